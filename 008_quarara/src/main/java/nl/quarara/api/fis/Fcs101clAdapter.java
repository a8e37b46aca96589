/*
 * Has the same shape as the FCS100CL adapter plus one more String element, MSG. All four elements
 * (DTALIB, MSG, PGMLIB and ReturnCode) are read as String through FCS101CL.<element> paths.
 * initialize clears each one to "", writing ReturnCode by path because it has no setter.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FCS101CL: its parameters by name in the program call document.
 */
public class Fcs101clAdapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fcs101cl";
	final static String PGMNAME = "FCS101CL";

	public Fcs101clAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads ReturnCode, which has no setter in this class.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FCS101CL.ReturnCode");
	}

	public String getDTALIB() throws PcmlException {
		return (String)pcml.getValue("FCS101CL.DTALIB");
	}

	public void setDTALIB(String _DTALIB) throws PcmlException {
		pcml.setValue("FCS101CL.DTALIB",_DTALIB);
	}

	/**
	 * MSG has a setter as well as a getter, which initialize uses to blank it.
	 */
	public String getMSG() throws PcmlException {
		return (String)pcml.getValue("FCS101CL.MSG");
	}

	public void setMSG(String _MSG) throws PcmlException {
		pcml.setValue("FCS101CL.MSG",_MSG);
	}

	public String getPGMLIB() throws PcmlException {
		return (String)pcml.getValue("FCS101CL.PGMLIB");
	}

	public void setPGMLIB(String _PGMLIB) throws PcmlException {
		pcml.setValue("FCS101CL.PGMLIB",_PGMLIB);
	}

	/**
	 * Blanks ReturnCode first so getReturnCode does not report a value left from earlier use.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue("FCS101CL.ReturnCode","");
		setDTALIB("");
		setMSG("");
		setPGMLIB("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
