package nl.quarara.fms.common.helpers;

/**
 * FMS flags answer yes as "J", "Y" or "1".
 */
public class ConfirmHelper {

	public static boolean isConfirm(String value) {
		if (value == null) {
			return false;
		}
		String v = value.trim();
		return v.equalsIgnoreCase("J") || v.equalsIgnoreCase("Y") || v.equals("1");
	}
}
