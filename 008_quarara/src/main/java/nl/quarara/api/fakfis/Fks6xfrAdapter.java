/*
 * Passes WP0001 to host program FKS6XFR through the inherited pcml document and reads WP0002 back.
 * Unlike the FKNAW adapters, it keeps its return code in an element named ReturnCode.
 */
package nl.quarara.api.fakfis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program FKS6XFR: the administration (WP0002) of the usage group WP0001.
 */
public class Fks6xfrAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.api.fakfis.pcml.fks6xfr";
	static final String PGMNAME = "FKS6XFR";

	public Fks6xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setWP0001(String _WP0001) throws PcmlException {
		pcml.setValue(PGMNAME + ".WP0001", _WP0001);
	}

	public String getWP0002() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".WP0002");
	}

	/**
	 * Blanks the input, the output and the return code, so WP0002 reads as empty until something
	 * writes it.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", "");
		pcml.setValue(PGMNAME + ".WP0001", "");
		pcml.setValue(PGMNAME + ".WP0002", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
