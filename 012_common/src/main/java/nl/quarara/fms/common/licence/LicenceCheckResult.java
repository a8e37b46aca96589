package nl.quarara.fms.common.licence;

import java.io.Serializable;

/**
 * The answer of a licence check: valid or not with its message, and a warning when a valid licence
 * expires soon.
 */
public class LicenceCheckResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean ok;
	private String message;
	private String expireWarning;

	public LicenceCheckResult(boolean ok, String message, String expireWarning) {
		this.ok = ok;
		this.message = message;
		this.expireWarning = expireWarning;
	}

	public boolean isOK() {
		return ok;
	}

	public String getMessage() {
		return message;
	}

	public boolean hasExpireWarning() {
		return ok && expireWarning != null;
	}

	public String getExpireWarning() {
		return expireWarning;
	}
}
