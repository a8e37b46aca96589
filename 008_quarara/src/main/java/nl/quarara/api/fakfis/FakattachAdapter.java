/*
 * Wraps the FAKATTACH call: the concept number, folder and file name go into the inherited pcml
 * document under qualified names starting with FAKATTACH. The result is read back from ReturnCode,
 * which initialize resets to "" along with the inputs.
 */
package nl.quarara.api.fakfis;

import java.math.BigDecimal;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program FAKATTACH: attaches the file OBJECT of the IFS folder DIRECTORY to the concept invoice CONCEPTNUMMER.
 */
public class FakattachAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.api.fakfis.pcml.fakattach";
	static final String PGMNAME = "FAKATTACH";

	public FakattachAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
	 * The concept number is a BigDecimal here, and initialize resets it to BigDecimal.ZERO, so it
	 * must be set after initialize.
	 */
	public void setCONCEPTNUMMER(BigDecimal _CONCEPTNUMMER) throws PcmlException {
		pcml.setValue(PGMNAME + ".CONCEPTNUMMER", _CONCEPTNUMMER);
	}

	public void setDIRECTORY(String _DIRECTORY) throws PcmlException {
		pcml.setValue(PGMNAME + ".DIRECTORY", _DIRECTORY);
	}

	public void setOBJECT(String _OBJECT) throws PcmlException {
		pcml.setValue(PGMNAME + ".OBJECT", _OBJECT);
	}

	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", "");
		pcml.setValue(PGMNAME + ".CONCEPTNUMMER", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".DIRECTORY", "");
		pcml.setValue(PGMNAME + ".OBJECT", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
