package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.FMSAPI;
import nl.quarara.fms.common.api.Fmsrtvmsg;
import nl.quarara.fms.common.api.FmsrtvmsgFactory;
import nl.quarara.fms.common.api.ReturnCodeHandler;

/**
 * Base of the FMS program adapters: the program call of nl.quarara.api.PcmlAdapter as an FMSAPI.
 * The subclasses read and write the parameters through pcml by path.
 */
public abstract class PcmlAdapter extends nl.quarara.api.PcmlAdapter implements FMSAPI {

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
	 * thrown with the FMS message text of that code.
	 */
	public void invoke(ReturnCodeHandler returnCodeHandler) throws Exception {
		invoke();
		String returnCode = getReturnCode();
		if (returnCode != null && returnCode.trim().length() > 0
				&& (returnCodeHandler == null || !returnCodeHandler.handle(returnCode.trim()))) {
			Fmsrtvmsg retrieveMessageApi = FmsrtvmsgFactory.getInstance(as400);
			retrieveMessageApi.setMessageId(returnCode.trim());
			retrieveMessageApi.invoke();
			String message = retrieveMessageApi.getMessage();
			throw new UserMessageException(message == null || message.trim().length() == 0 ? returnCode.trim() : message.trim());
		}
	}
}
