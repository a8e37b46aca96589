/*
 * Carries seven log options as plain string bean properties, each with a getter and a setter and
 * nothing more: no parsing, checking or defaults beyond the empty string. Settings holds it as an
 * optional part, and hasLogSettings tests it for null.
 */
package nl.quarara.suite.beans;

import java.io.Serializable;

/**
 * The settings of the log (nl.quarara.jeelog.Log), as Suite passes them on.
 */
public class LogSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field starts as the empty string rather than null, so a new instance returns empty text
	 * from every getter until a setter stores something else, null included.
	 */
	private String infoLevel = "";
	/**
	 * Kept as text like the other fields, not as a boolean, so turning it into a flag is left to
	 * whoever reads these settings.
	 */
	private String printErrorStackTrace = "";
	private String lineDefinition = "";
	private String includePathList = "";
	private String excludePathList = "";
	private String includeThreadLocalList = "";
	private String excludeThreadLocalList = "";

	public String getInfoLevel() {
		return infoLevel;
	}

	public void setInfoLevel(String infoLevel) {
		this.infoLevel = infoLevel;
	}

	public String getPrintErrorStackTrace() {
		return printErrorStackTrace;
	}

	public void setPrintErrorStackTrace(String printErrorStackTrace) {
		this.printErrorStackTrace = printErrorStackTrace;
	}

	public String getLineDefinition() {
		return lineDefinition;
	}

	public void setLineDefinition(String lineDefinition) {
		this.lineDefinition = lineDefinition;
	}

	public String getIncludePathList() {
		return includePathList;
	}

	public void setIncludePathList(String includePathList) {
		this.includePathList = includePathList;
	}

	public String getExcludePathList() {
		return excludePathList;
	}

	public void setExcludePathList(String excludePathList) {
		this.excludePathList = excludePathList;
	}

	public String getIncludeThreadLocalList() {
		return includeThreadLocalList;
	}

	public void setIncludeThreadLocalList(String includeThreadLocalList) {
		this.includeThreadLocalList = includeThreadLocalList;
	}

	public String getExcludeThreadLocalList() {
		return excludeThreadLocalList;
	}

	public void setExcludeThreadLocalList(String excludeThreadLocalList) {
		this.excludeThreadLocalList = excludeThreadLocalList;
	}

}
