package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.FAKAPI;
import nl.braravel.fak.api.ReturnCodeHandler;
import nl.quarara.esp.uiobjects.UserMessageException;

/**
 * Base of the FAK program adapters: the program call of nl.quarara.api.PcmlAdapter as a FAKAPI.
 * The subclasses read and write the parameters through pcml by path.
 */
public abstract class PcmlAdapter extends nl.quarara.api.PcmlAdapter implements FAKAPI {

	public PcmlAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Calls the program. Only a call that fails on the host throws; the return code the program
	 * sets is left to the caller.
	 */
	public void invoke() throws Exception {
		if (!execute()) {
			throw new Exception(getPgmName() + ": " + getFirstMessage());
		}
	}

	/**
	 * Calls the program. A non-blank return code that the handler does not handle is an error,
	 * shown to the user with that code.
	 */
	public void invoke(ReturnCodeHandler returnCodeHandler) throws Exception {
		invoke();
		String returnCode = getReturnCode();
		if (returnCode != null && returnCode.trim().length() > 0
				&& (returnCodeHandler == null || !returnCodeHandler.handle(returnCode.trim()))) {
			throw new UserMessageException(returnCode.trim());
		}
	}
}
