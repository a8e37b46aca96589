package nl.quarara.api.util;

import java.math.BigDecimal;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Checks an application's licence for a module with the host: the licence program LICCHK in the
 * central library (the library list unless set) answers whether the module is licensed, the days
 * before the licence expires and the maximum number of users. A module is licensed only when the
 * host says so ("J"); every other answer is a refusal.
 */
public class LicenseChecker {

	private static final String NOT_VALID = "license_not_valid";

	protected AS400 as400;
	protected String centralLibrary = "*LIBL";

	public LicenseChecker(AS400 as400) throws Exception {
		this.as400 = as400;
	}

	public void setCentralLibrary(String centralLibrary) {
		this.centralLibrary = centralLibrary;
	}

	public Result validateLicense(String application, String module) throws Exception {
		LicenseProgramAdapter adapter = new LicenseProgramAdapter(as400);
		if (!"*LIBL".equals(centralLibrary)) {
			adapter.setPath(centralLibrary);
		}
		adapter.setValue("Applicatie", application);
		adapter.setValue("Module", module);
		Result result = new Result();
		if (!adapter.execute()) {
			result.setMessage(adapter.getFirstMessage());
			return result;
		}
		result.daysBeforeExpiration = ((BigDecimal) adapter.getValue("DagenTotVerloop")).intValue();
		result.maxUsers = ((BigDecimal) adapter.getValue("MaxGebruikers")).intValue();
		if ("J".equals(adapter.getValue("Gelicenseerd"))) {
			result.setOk();
		}
		else {
			String message = ((String) adapter.getValue("Bericht")).trim();
			result.setMessage(message.length() > 0 ? message : NOT_VALID);
		}
		return result;
	}

	/**
	 * The answer of a licence check. A refusal carries a message (key).
	 */
	public static class Result {

		private boolean ok;
		private String message;
		private int daysBeforeExpiration;
		private int maxUsers;

		public boolean isOk() {
			return ok;
		}

		public boolean isNOTOk() {
			return !ok;
		}

		public void setOk() {
			ok = true;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public int getDaysBeforeExpiration() {
			return daysBeforeExpiration;
		}

		/** 0: no maximum. */
		public int getMaxUsers() {
			return maxUsers;
		}
	}

	private static class LicenseProgramAdapter extends PcmlAdapter {

		static final String PCMLNAME = "nl.quarara.api.util.pcml.licchk";
		static final String PGMNAME = "LICCHK";

		LicenseProgramAdapter(AS400 as400) throws PcmlException {
			super(as400);
		}

		Object getValue(String name) throws PcmlException {
			return pcml.getValue(PGMNAME + "." + name);
		}

		void setValue(String name, Object value) throws PcmlException {
			pcml.setValue(PGMNAME + "." + name, value);
		}

		public String getReturnCode() throws PcmlException {
			return (String) getValue("ReturnCode");
		}

		protected void initialize() throws PcmlException {
			setValue("ReturnCode", "");
			setValue("Applicatie", "");
			setValue("Module", "");
			setValue("Gelicenseerd", "");
			setValue("DagenTotVerloop", new BigDecimal(0));
			setValue("MaxGebruikers", new BigDecimal(0));
			setValue("Bericht", "");
		}

		protected String getPcmlName() {
			return PCMLNAME;
		}

		protected String getPgmName() {
			return PGMNAME;
		}
	}
}
