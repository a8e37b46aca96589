package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

/**
 * Adapter for the FMS program FMSRTVMSG: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class FMS_Message_Adapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.fmsrtvmsg";
	final static String PGMNAME = "FMSRTVMSG";

	public FMS_Message_Adapter(AS400 asCon) {
		super(asCon);
	}

	public String getFirstLevelMessageText() {
		return (String)getValue("FMSRTVMSG.FirstLevelMessageText");
	}

	public void setFirstLevelMessageText(String _FirstLevelMessageText) {
		setValue("FMSRTVMSG.FirstLevelMessageText",_FirstLevelMessageText);
	}

	public String getMessageId() {
		return (String)getValue("FMSRTVMSG.MessageId");
	}

	public void setMessageId(String _MessageId) {
		setValue("FMSRTVMSG.MessageId",_MessageId);
	}

	protected void initialize() {
		setFirstLevelMessageText("");
		setMessageId("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
