/*
 * Describes one table column: its data type, its CSS class, an optional action and a display
 * length. The length is kept twice: setLength writes both the original copy and the current value.
 * Client resizing in updateField and saved settings in readSetting change only the current value,
 * so resetLength can restore what the code first set.
 */
package nl.quarara.esp.uiobjects;

import java.util.Map;

public class TableHeaderField extends UIObject {
	private static final long serialVersionUID = 1L;
	protected static final String tag = "table-header-field";
	public static final String TYPE_TEXT = "text";
	public static final String TYPE_NUMBER = "number";
	public static final String TYPE_DECIMAL = "decimal";
	public static final String TYPE_DATE = "date";
	public static final String TYPE_TIME = "time";
	public static final String TYPE_TIMESTAMP = "timestamp";
	public static final String TYPE_BOOLEAN = "boolean";
	public static final String ATTRIBUTE_LENGTH = "length";
	public static final String ORG_ATTRIBUTE_LENGTH = "org_" + ATTRIBUTE_LENGTH;

	public TableHeaderField() {
	}

	public TableHeaderField(String label) {
		super(label);
	}

	public TableHeaderField(String label, int length) {
		super(label, TYPE_TEXT);
		setLength(String.valueOf(length));
	}

	public TableHeaderField(String label, String type, int length) {
		super(label, type);
		setLength(String.valueOf(length));
	}

	public TableHeaderField(String label, String type) {
		super(label, type);
	}

	public TableHeaderField(String label, String type, String length) {
		super(label, type);
		setLength(length);
	}

	public TableHeaderField setAction(Action action) {
		addUIObject(action);
		return this;
	}

	public TableHeaderField setLength(String length) {
		// Writing the org copy here is what gives resetLength something to restore.
		setAttribute(ORG_ATTRIBUTE_LENGTH, length);
		setAttribute(ATTRIBUTE_LENGTH, length);
		return this;
	}

	public String getLength() {
		return getAttribute(ATTRIBUTE_LENGTH);
	}

	public String getTag() {
		return tag;
	}

	public String getCSSClass() {
		return getAttribute("class");
	}

	public void setCSSClass(String cssclass) {
		setAttribute("class", cssclass);
	}

	public void updateField(Map parameter) {
		// Reads "<id>_width" and strips a trailing "px", so "120px" stores length "120"; the
		// original length is not touched.
		String v[] = (String[]) parameter.get(getId() + "_width");

		if (v != null && v.length > 0) {
			String width = v[0];
			if (width.endsWith("px")) {
				width = width.substring(0, width.length() - 2);
			}
			setAttribute(ATTRIBUTE_LENGTH, width);
		}
	}

	public void resetLength() {
		String orgLength = getAttribute(ORG_ATTRIBUTE_LENGTH);
		// A field whose length was never set through setLength has no original, and its current
		// length stays as it is.
		if (orgLength != null) {
			setAttribute(ATTRIBUTE_LENGTH, orgLength);
		}
	}

	/**
	 * Parses a "name=value|name=value" string and takes the value stored under this field's name.
	 * For "a=10|col=80|b=5" and name "col": x=5 follows '|', char 8 is '=', e=11, so length
	 * becomes "80".
	 */
	public void readSetting(final String setting) {
		final String name = getName();
		// Without a name nothing can match, so the setting is ignored.
		if (name == null || name.length() == 0)
			return;

		int x = 0;
		while ((x = setting.indexOf(name, x)) >= 0) {
			// A hit counts only at the start or right after '|', and only when '=' follows, so
			// "xcol=1" or a value that contains the name is skipped and x++ resumes the search.
			if ((x == 0 || (x > 0 && setting.charAt(x - 1) == '|')) && x + name.length() < setting.length()
					&& setting.charAt(x + name.length()) == '=') {
				int e = setting.indexOf("|", x + name.length() + 1);
				if (e < 0) {
					e = setting.length();
				}
				setAttribute(ATTRIBUTE_LENGTH, setting.substring(x + name.length() + 1, e));
				break;
			}
			x++;
		}
	}
}
