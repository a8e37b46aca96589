/*
 * Gives typed access to the three String elements of the FCS100CL call in the inherited pcml
 * object: DTALIB, PGMLIB, and a ReturnCode that callers can read but not set. initialize blanks
 * all three, writing ReturnCode by path because it has no setter.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FCS100CL: its parameters by name in the program call document.
 */
public class Fcs100clAdapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fcs100cl";
	final static String PGMNAME = "FCS100CL";

	public Fcs100clAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the ReturnCode element, which initialize sets to an empty string.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FCS100CL.ReturnCode");
	}

	public String getDTALIB() throws PcmlException {
		return (String)pcml.getValue("FCS100CL.DTALIB");
	}

	public void setDTALIB(String _DTALIB) throws PcmlException {
		pcml.setValue("FCS100CL.DTALIB",_DTALIB);
	}

	public String getPGMLIB() throws PcmlException {
		return (String)pcml.getValue("FCS100CL.PGMLIB");
	}

	public void setPGMLIB(String _PGMLIB) throws PcmlException {
		pcml.setValue("FCS100CL.PGMLIB",_PGMLIB);
	}

	/**
	 * Blanks ReturnCode first so a stale code from earlier use is not read back.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue("FCS100CL.ReturnCode","");
		setDTALIB("");
		setPGMLIB("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
