package nl.quarara.emap.xml;

import java.io.Serializable;

/**
 * A field of an application that a mapping can read or fill: its name, type (N numeric, A text),
 * length and decimals, and whether it is for imports (I), exports (E) or both (B or empty).
 */
public class ColumnDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String type;
	private String length;
	private String precision;
	private String importType;

	public ColumnDefinition(String name, String type, String length, String precision, String importType) {
		this.name = name;
		this.type = type;
		this.length = length;
		this.precision = precision;
		this.importType = importType;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getLength() {
		return length;
	}

	public String getPrecision() {
		return precision;
	}

	public String getImport() {
		return importType;
	}
}
