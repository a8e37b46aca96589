package nl.quarara.api;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Base of the program adapters: one IBM i program with its parameters by qualified name
 * ("PGM.STRUCT.FIELD", with indices for arrays) in the program call document of getPcmlName().
 * initialize() gives every parameter its start value when the adapter is built; execute() calls the
 * program, after which the output parameters are read back. The program's return code is a
 * parameter of each program (getReturnCode()).
 */
public abstract class PcmlAdapter {

	protected AS400 as400;
	protected ProgramCallDocument pcml;
	private AS400Message[] messageList = new AS400Message[0];

	public PcmlAdapter(AS400 as400) throws PcmlException {
		this.as400 = as400;
		pcml = new ProgramCallDocument(as400, getPcmlName());
		initialize();
	}

	protected abstract String getPcmlName();

	protected abstract String getPgmName();

	protected abstract void initialize() throws PcmlException;

	public abstract String getReturnCode() throws Exception;

	/**
	 * Calls the program from this library instead of from the library list.
	 */
	public void setPath(String library) throws PcmlException {
		pcml.setPath(getPgmName(), QSYSObjectPathName.toPath(library.trim(), getPgmName(), "PGM"));
	}

	/**
	 * Calls the program. false: the call failed; getFirstMessage() tells why.
	 */
	public boolean execute() throws PcmlException {
		boolean ok = pcml.callProgram(getPgmName());
		messageList = pcml.getMessageList(getPgmName());
		return ok;
	}

	/**
	 * The text of the first message of the last call; "" when there was none.
	 */
	public String getFirstMessage() {
		if (messageList == null || messageList.length == 0) {
			return "";
		}
		return messageList[0].getText();
	}
}
