package nl.quarara.fms.common.api;

import java.io.Serializable;

/**
 * The operation area, administration and book year one screen works in. The session's connection
 * is switched to them when the screen becomes active again (FMSUIAdapter.changeFMSAdapterConnection).
 */
public class FMSAdapterConnection implements Serializable {

	private static final long serialVersionUID = 1L;

	private String operationArea = "";
	private String administration = "";
	private String bookyear = "";

	public String getOperationArea() {
		return operationArea;
	}

	public void setOperationArea(String operationArea) {
		this.operationArea = operationArea == null ? "" : operationArea;
	}

	public String getAdministration() {
		return administration;
	}

	public void setAdministration(String administration) {
		this.administration = administration == null ? "" : administration;
	}

	public String getBookyear() {
		return bookyear;
	}

	public void setBookyear(String bookyear) {
		this.bookyear = bookyear == null ? "" : bookyear;
	}
}
