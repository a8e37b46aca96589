package nl.quarara.fms.common.licence;

import nl.quarara.api.util.LicenseChecker;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.fms.common.api.FMSConnectionHelper;

/**
 * Checks the licence of an FMS web module on the host the session is signed on to.
 */
public class LicenseHelper {

	public static final String APPLICATION = "FMS";

	/**
	 * Days before the end of a valid licence from which the user is warned.
	 */
	public static final int EXPIRE_WARNING_DAYS = 30;

	public static LicenceCheckResult validateLicense(String module) throws Exception {
		LicenseChecker.Result result = new LicenseChecker(FMSConnectionHelper.getAS400Connection()).validateLicense(APPLICATION, module);
		String message = ESPTranslationContext.getTranslationHelper().translate(result.getMessage());
		if (!result.isOk()) {
			return new LicenceCheckResult(false, message, null);
		}
		int days = result.getDaysBeforeExpiration();
		if (days > 0 && days <= EXPIRE_WARNING_DAYS) {
			return new LicenceCheckResult(true, message, ESPTranslationContext.getTranslationHelper().translate("msg-licence-expires") + ": " + days);
		}
		return new LicenceCheckResult(true, message, null);
	}
}
