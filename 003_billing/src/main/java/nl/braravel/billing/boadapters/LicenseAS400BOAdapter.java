package nl.braravel.billing.boadapters;

import com.ibm.as400.access.AS400;

import nl.quarara.api.util.LicenseChecker;

/**
 * Asks the host whether FAK is licensed for a module (ACC, BIL, XML, PEP). A licence that ends
 * within the warning period is licensed with a warning.
 */
public class LicenseAS400BOAdapter {

	static final String APPLICATION = "FAK";
	static final int WARNING_DAYS = 30;

	public Result validateLicense(AS400 as400, LicenseChecker checker, String module) throws Exception {
		LicenseChecker.Result answer = checker.validateLicense(APPLICATION, module);
		Result result = new Result();
		if (answer.isOk()) {
			result.setOk(true);
			if (answer.getDaysBeforeExpiration() > 0 && answer.getDaysBeforeExpiration() <= WARNING_DAYS) {
				result.warning = true;
				result.addMessage("msg-licentie-verloopt-over " + answer.getDaysBeforeExpiration());
			}
		} else {
			result.addMessage(answer.getMessage());
		}
		return result;
	}

	public static class Result extends DefaultResult {

		private static final long serialVersionUID = 1L;

		private boolean warning;

		public boolean isWarning() {
			return warning;
		}
	}
}
