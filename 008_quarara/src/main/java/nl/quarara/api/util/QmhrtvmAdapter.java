/*
 * Retrieves the text of one message description through the host Retrieve Message API. getMessage
 * first blanks every input and output via initialize, then sets the message id and the qualified
 * message file, and runs the call through the inherited execute. After the call it checks the
 * error code structure and the returned length before it reads the text. getReturnCode reads the
 * exception id of the error code structure, since this API has no return code field of its own.
 */
package nl.quarara.api.util;

import java.math.BigDecimal;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * The host's Retrieve Message API (QMHRTVM, format RTVM0100): the text of a message description in
 * a message file.
 */
public class QmhrtvmAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.api.util.pcml.qmhrtvm";
	static final String PGMNAME = "QMHRTVM";

	public QmhrtvmAdapter(AS400 as400) throws PcmlException {
		super(as400);
	}

	/**
	 * The first-level text of message messageId in messageFile of library; an exception when the
	 * host has no such message.
	 */
	public String getMessage(String messageId, String messageFile, String library) throws Exception {
		// Blanking first means a text or exception id left over from an earlier call on this
		// adapter cannot pass for this call's result.
		initialize();
		pcml.setValue("QMHRTVM.MessageIdentifier", messageId);
		pcml.setValue("QMHRTVM.QualifiedMessageFileName.MessageFile", messageFile);
		pcml.setValue("QMHRTVM.QualifiedMessageFileName.Library", library);
		// False means the program call itself failed; its first message becomes the exception
		// text.
		if (!execute()) {
			throw new Exception(getFirstMessage());
		}
		// Either failure gives the not-found exception: a non-blank exception id, or a call that
		// returned zero bytes of text. For example: "Message ABC0001 not found in message file
		// MYLIB/MYMSGF."
		if (getReturnCode().trim().length() > 0 || ((BigDecimal) pcml.getValue("QMHRTVM.Receiver.LengthOfMessageReturned")).intValue() == 0) {
			throw new Exception("Message " + messageId + " not found in message file " + library + "/" + messageFile + ".");
		}
		return (String) pcml.getValue("QMHRTVM.Receiver.Message");
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("QMHRTVM.ErrorCode.ExceptionId");
	}

	protected void initialize() throws PcmlException {
		pcml.setValue("QMHRTVM.Receiver.LengthOfMessageReturned", new BigDecimal(0));
		pcml.setValue("QMHRTVM.Receiver.Message", "");
		pcml.setValue("QMHRTVM.FormatName", "RTVM0100");
		pcml.setValue("QMHRTVM.MessageIdentifier", "");
		pcml.setValue("QMHRTVM.QualifiedMessageFileName.MessageFile", "");
		pcml.setValue("QMHRTVM.QualifiedMessageFileName.Library", "");
		// These two options are fixed for every call: substitution variables are replaced and
		// format control characters are left out.
		pcml.setValue("QMHRTVM.ReplaceSubstitutionValues", "*YES");
		pcml.setValue("QMHRTVM.ReturnFormatControlCharacters", "*NO");
		pcml.setValue("QMHRTVM.ErrorCode.ExceptionId", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
