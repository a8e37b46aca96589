package nl.quarara.fms.common.helpers;

import nl.quarara.esp.uiobjects.ComboBox;

/**
 * Combo box of a setting: its name and label are the name of the setting, its options the
 * labels and values the setting can take.
 */
public class SettingsComboBox extends ComboBox {

	private static final long serialVersionUID = 1L;

	public SettingsComboBox(String name, String[] optionLabels, String[] optionValues, String selectedValue) {
		super(name, optionLabels, optionValues, selectedValue == null ? null : selectedValue.trim());
		setName(name);
	}
}
