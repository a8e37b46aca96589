package nl.quarara.spoolfilemanager.service.beans;

import java.io.Serializable;

/**
 * The answer of the archive: done or not, with a message, and the reference of a new document.
 */
public class ArchiveResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean ok;
	private String message;
	private String refId;

	public ArchiveResult(boolean ok, String message, String refId) {
		this.ok = ok;
		this.message = message;
		this.refId = refId;
	}

	public boolean isOk() {
		return ok;
	}

	public String getMessage() {
		return message;
	}

	public String getRefId() {
		return refId;
	}
}
