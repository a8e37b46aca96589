package nl.quarara.util;

import java.io.Serializable;

/**
 * A name with its value, e.g. a property or a code with its label; NAMES are the column names of
 * a table of pairs.
 */
public class NameValuePair implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String[] NAMES = { "name", "value" };

	private String name;
	private String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
