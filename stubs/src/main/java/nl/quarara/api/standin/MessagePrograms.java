package nl.quarara.api.standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Properties;

import nl.quarara.fms.standin.FMSData;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the host's Retrieve Message API QMHRTVM (format RTVM0100, asked by
 * nl.quarara.api.util.QmhrtvmAdapter): the text of a message of a message file. FMS's message
 * file FMSMSG is the message table of the stand-in FMS (BERICHT, nl.quarara.fms.standin.FMSData);
 * another message file is the resource message-files/NAME.properties of the stand-ins (FAK's
 * FKFKMSG). As the API does, it answers exception CPF2407 for a message file that the host does
 * not hold and CPF2419 for a message that the file does not hold.
 */
public class MessagePrograms implements ProgramCallDocument.ProgramSet {

	public void register() {
		ProgramCallDocument.registerProgram("QMHRTVM", new RetrieveMessage());
	}

	static class RetrieveMessage implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String id = text(document.getValue("QMHRTVM.MessageIdentifier"));
			String file = text(document.getValue("QMHRTVM.QualifiedMessageFileName.MessageFile"));
			String message = null;
			String exception = "CPF2419";
			if ("FMSMSG".equals(file)) {
				Map row = FMSData.row("SELECT \"Message\" FROM BERICHT WHERE \"MessageId\" = ?", new Object[] { id });
				message = row == null ? null : text(row.get("Message"));
			} else {
				Properties texts = messageFile(file);
				if (texts == null) {
					exception = "CPF2407";
				} else {
					message = texts.getProperty(id);
				}
			}
			document.setValue("QMHRTVM.Receiver.Message", message == null ? "" : message);
			document.setValue("QMHRTVM.Receiver.LengthOfMessageReturned", new BigDecimal(message == null ? 0 : message.length()));
			document.setValue("QMHRTVM.ErrorCode.ExceptionId", message == null ? exception : "");
		}
	}

	/**
	 * The texts of the message file by message id, null when the stand-ins hold no such file.
	 */
	static Properties messageFile(String file) throws PcmlException {
		InputStream in = MessagePrograms.class.getClassLoader().getResourceAsStream("message-files/" + file + ".properties");
		if (in == null) {
			return null;
		}
		try {
			Properties texts = new Properties();
			try {
				texts.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
			return texts;
		} catch (Exception e) {
			throw new PcmlException("QMHRTVM: " + e.getMessage());
		}
	}

	static String text(Object value) {
		return value == null ? "" : value.toString().trim();
	}
}
