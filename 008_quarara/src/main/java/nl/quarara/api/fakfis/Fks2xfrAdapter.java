package nl.quarara.api.fakfis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program FKS2XFR: closes the concept invoice of the session.
 */
public class Fks2xfrAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.api.fakfis.pcml.fks2xfr";
	static final String PGMNAME = "FKS2XFR";

	public Fks2xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
	 * The message of the host for the last call, null when there was none.
	 */
	public String getMessage() {
		String message = getFirstMessage();
		return message.length() == 0 ? null : message;
	}

	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
