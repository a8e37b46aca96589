package nl.quarara.api.fakfis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program APSPXFR: the numbering of the usage group WP0001: WP0003 "J" when FAK numbers the concept invoices of its users, "N" when it does not.
 */
public class ApspxfrAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.api.fakfis.pcml.apspxfr";
	static final String PGMNAME = "APSPXFR";

	public ApspxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setWP0001(String _WP0001) throws PcmlException {
		pcml.setValue(PGMNAME + ".WP0001", _WP0001);
	}

	public String getWP0003() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".WP0003");
	}

	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", "");
		pcml.setValue(PGMNAME + ".WP0001", "");
		pcml.setValue(PGMNAME + ".WP0003", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
