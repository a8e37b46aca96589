/*
 * Wraps the FFIBXFR call: setP1ADNR writes the administration number into the inherited pcml
 * document, and getP1AUTC and getReturnCode read the outputs, each cast to String.
 */
package nl.quarara.api.fakfis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program FFIBXFR: the FIS parameters of an administration (P1ADNR); P1AUTC "N" when its concept invoices are not numbered automatically.
 */
public class FfibxfrAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.api.fakfis.pcml.ffibxfr";
	static final String PGMNAME = "FFIBXFR";

	public FfibxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setP1ADNR(String _P1ADNR) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1ADNR", _P1ADNR);
	}

	/**
	 * Reads P1AUTC as a String; initialize sets it to "", so reading it before any new value
	 * arrives gives "" rather than "N".
	 */
	public String getP1AUTC() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1AUTC");
	}

	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", "");
		pcml.setValue(PGMNAME + ".P1ADNR", "");
		pcml.setValue(PGMNAME + ".P1AUTC", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
