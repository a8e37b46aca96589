package nl.quarara.emap.uiobjects;

import nl.quarara.esp.uiobjects.ComboBox;

/**
 * How a line of a translation table compares the value with its "from" value: equal to,
 * containing, starting with, or multiplying the value by its "to" value.
 */
public class CompareTranslateComboBox extends ComboBox {

	private static final long serialVersionUID = 1L;

	public CompareTranslateComboBox(String label) {
		super(label);
		addOption("gelijk_aan", "equals");
		addOption("bevat", "contains");
		addOption("begint_met", "startswith");
		addOption("vermenigvuldigen", "multiply");
		setDefaultOptionValue("equals");
	}
}
