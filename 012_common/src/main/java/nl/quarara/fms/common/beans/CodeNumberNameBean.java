/*
 * Holds six strings that the constructor sets once and that are only read afterwards, as the class
 * has no setters. VerplichtingHelper fills value1 to value3 with the committed amount, the open
 * amount and the order form number.
 */
package nl.quarara.fms.common.beans;

import java.io.Serializable;

/**
 * A code, a number and a name with three more values, as a lookup lists a row.
 */
public class CodeNumberNameBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String number;
	private String name;
	private String value1;
	private String value2;
	private String value3;

	/**
	 * No value is checked, so any of them may be null.
	 */
	public CodeNumberNameBean(String code, String number, String name, String value1, String value2, String value3) {
		this.code = code;
		this.number = number;
		this.name = name;
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
	}

	public String getCode() {
		return code;
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public String getValue1() {
		return value1;
	}

	public String getValue2() {
		return value2;
	}

	public String getValue3() {
		return value3;
	}
}
