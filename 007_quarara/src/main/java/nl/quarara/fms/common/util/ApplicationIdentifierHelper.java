package nl.quarara.fms.common.util;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.fms.common.api.FMSConnectionHelper;

/**
 * Shows in the page which FMS environment the session works in: user, operation area and (when
 * chosen) administration and book year, e.g. "JANSEN/01/100/2024".
 */
public class ApplicationIdentifierHelper {

	public static void setApplicationIdentifyingString(DataObject dataObject) throws Exception {
		StringBuffer buffer = new StringBuffer();
		append(buffer, FMSConnectionHelper.getActiveUserId());
		append(buffer, FMSConnectionHelper.getOperationArea());
		append(buffer, FMSConnectionHelper.getAdministration());
		append(buffer, FMSConnectionHelper.getBookyear());
		dataObject.setApplicationIdentifyingString(buffer.length() == 0 ? null : buffer.toString());
	}

	private static void append(StringBuffer buffer, String part) {
		if (part != null && part.trim().length() > 0) {
			if (buffer.length() > 0) {
				buffer.append('/');
			}
			buffer.append(part.trim());
		}
	}
}
