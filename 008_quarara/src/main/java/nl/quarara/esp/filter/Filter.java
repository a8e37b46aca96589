package nl.quarara.esp.filter;

import java.io.Serializable;

/**
 * A replacement applied to a page template before it is used (see PageHelper): oldValue becomes
 * newValue, or, with a selectUntil, the text from oldValue up to and including selectUntil does.
 * An occurrence where the text starts with one of the excludes is left alone.
 */
public class Filter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String oldValue;

	private String selectUntil;

	private String newValue;

	private String[] excludes;

	public Filter(String oldValue, String selectUntil, String newValue, String[] excludes) {
		this.oldValue = oldValue;
		this.selectUntil = selectUntil == null ? "" : selectUntil;
		this.newValue = newValue == null ? "" : newValue;
		this.excludes = excludes == null ? new String[0] : excludes;
	}

	public String getOldValue() {
		return oldValue;
	}

	/**
	 * @return "" when the filter replaces oldValue alone
	 */
	public String getSelectUntil() {
		return selectUntil;
	}

	public String getNewValue() {
		return newValue;
	}

	public String[] getExcludes() {
		return excludes;
	}
}
