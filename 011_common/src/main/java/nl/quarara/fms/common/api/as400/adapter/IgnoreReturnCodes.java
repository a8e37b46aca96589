package nl.quarara.fms.common.api.as400.adapter;

import nl.quarara.fms.common.api.ReturnCodeHandler;

/**
 * Handles exactly the codes it is given, so that a call that returns one of them goes on.
 */
public class IgnoreReturnCodes implements ReturnCodeHandler {

	private static final long serialVersionUID = 1L;

	private String[] returnCodes;

	public IgnoreReturnCodes(String[] returnCodes) {
		this.returnCodes = returnCodes;
	}

	public boolean handle(String returnCode) {
		for (int i = 0; i < returnCodes.length; i++) {
			if (returnCodes[i].equals(returnCode)) {
				return true;
			}
		}
		return false;
	}
}
