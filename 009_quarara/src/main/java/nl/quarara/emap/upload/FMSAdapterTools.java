package nl.quarara.emap.upload;

import com.ibm.as400.access.AS400;

import nl.quarara.api.util.QmhrtvmAdapter;

/**
 * Texts of the return codes of the FMS programs, from the FMS message file.
 */
public class FMSAdapterTools {

	private AS400 as400;

	public FMSAdapterTools(AS400 as400) {
		this.as400 = as400;
	}

	/**
	 * The text of the message (first seven characters of the return code) in message file
	 * FMSMSG; the return code itself when the host has no such message.
	 */
	public String getMessage(String returnCode) {
		String id = returnCode.trim();
		if (id.length() > 7) {
			id = id.substring(0, 7);
		}
		try {
			return new QmhrtvmAdapter(as400).getMessage(id, "FMSMSG", "*LIBL");
		} catch (Exception e) {
			return returnCode;
		}
	}
}
