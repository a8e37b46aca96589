package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * A drop down list to choose one of its options. The value of the combo box is the value of the
 * selected option; the page posts it under the id of the combo box. An action added to the combo
 * box runs when the user chooses another option.
 */
public class ComboBox extends InputComponent {
	private static final long serialVersionUID = -2596826519103815541L;
	protected static final String tag = "combo-box";

	private String defaultOptionValue = null;
	/** Options are sorted on their label when there are more than this. */
	private int sortThreshold = Integer.MAX_VALUE;

	public ComboBox() {
	}

	public ComboBox(String label) {
		super(label);
	}

	public ComboBox(String label, Option[] options) {
		super(label);
		for (int i = 0; i < options.length; i++)
			addOption(options[i]);
	}

	/**
	 * @param label The label
	 * @param optionLabels The labels of the options
	 * @param optionValues The values of the options, in the order of the labels; a label without a
	 *            value makes no option
	 * @param selectedValue The value of the option that is selected
	 */
	public ComboBox(String label, String[] optionLabels, String[] optionValues, String selectedValue) {
		super(label);
		for (int i = 0; i < optionLabels.length && i < optionValues.length; i++)
			addOption(optionLabels[i], optionValues[i]);
		setSelectedOptionValue(selectedValue, false);
	}

	public String getTag() {
		return tag;
	}

	public ComboBox addOption(String label, String value) {
		return addOption(new Option(label, value), false);
	}

	public ComboBox addOption(String label, String value, boolean selected) {
		return addOption(new Option(label, value), selected);
	}

	public ComboBox addOption(Option option) {
		return addOption(option, false);
	}

	/**
	 * Adds the option; the first option, or the option added as selected, becomes the selected
	 * one.
	 */
	public ComboBox addOption(Option option, boolean selected) {
		addUIObject(option);
		if (getOptions().size() > sortThreshold)
			sortOptions();
		if (selected || getSelectedOption() == null)
			selectOption(option);
		return this;
	}

	public void clearOptions() {
		removeUIObjects(Option.class, false);
	}

	public ArrayList getOptions() {
		return getUIObjects(Option.class, false);
	}

	/**
	 * The options are sorted on their label when there are more than the threshold.
	 */
	public void setSortThreshold(int sortThreshold) {
		this.sortThreshold = sortThreshold;
		if (getOptions().size() > sortThreshold)
			sortOptions();
	}

	private void sortOptions() {
		ArrayList options = getOptions();
		Collections.sort(options, new Comparator() {
			public int compare(Object o1, Object o2) {
				String l1 = ((Option) o1).getLabel();
				String l2 = ((Option) o2).getLabel();
				return String.valueOf(l1).compareToIgnoreCase(String.valueOf(l2));
			}
		});
		removeUIObjects(Option.class, false);
		for (int i = 0; i < options.size(); i++)
			addUIObject((UIObject) options.get(i));
	}

	/**
	 * The action runs when the user chooses another option.
	 */
	public void add(Action action) {
		addUIObject(action);
	}

	public Option getSelectedOption() {
		ArrayList options = getOptions();
		for (int i = 0; i < options.size(); i++) {
			if (((Option) options.get(i)).isSelected())
				return (Option) options.get(i);
		}
		return null;
	}

	public String getSelectedOptionValue() {
		Option option = getSelectedOption();
		return option == null ? null : option.getValue();
	}

	/**
	 * @return The value of the selected option; empty when none is selected
	 */
	public String getValue() {
		String value = getSelectedOptionValue();
		return value == null ? "" : value;
	}

	private void selectOption(Option selected) {
		ArrayList options = getOptions();
		for (int i = 0; i < options.size(); i++)
			((Option) options.get(i)).setSelected(options.get(i) == selected);
		super.setValueAsString(selected == null ? null : selected.getValue());
	}

	private Option findOption(String value, boolean byLabel) {
		ArrayList options = getOptions();
		for (int i = 0; i < options.size(); i++) {
			Option option = (Option) options.get(i);
			String s = byLabel ? option.getLanguageCode() : option.getValue();
			if (s == null ? value == null : s.equals(value))
				return option;
		}
		return null;
	}

	public void setSelectedOption(Option option) {
		selectOption(option);
	}

	public void setSelectedOptionValue(String value) {
		setSelectedOptionValue(value, false);
	}

	/**
	 * Selects the option with the value; an unknown value leaves the selection as it is.
	 *
	 * @param fireEvent Whether the change listeners are notified when the selection changes
	 */
	public void setSelectedOptionValue(String value, boolean fireEvent) {
		Option option = findOption(value, false);
		if (option == null || option == getSelectedOption())
			return;
		selectOption(option);
		if (fireEvent)
			notifyChange();
	}

	/**
	 * Selects the option with the label (code).
	 */
	public void setSelectedOptionName(String label) {
		Option option = findOption(label, true);
		if (option != null)
			selectOption(option);
	}

	/**
	 * Selects the option with the value; a changed selection notifies the change listeners, as a
	 * choice of the user does.
	 */
	public void setValueAsString(String value) {
		setSelectedOptionValue(value, true);
	}

	public void setDefaultOptionValue(String value) {
		defaultOptionValue = value;
	}

	public String getDefaultOptionValue() {
		return defaultOptionValue;
	}

	public void setWidth(String width) {
		setAttribute(ATTRIBUTE_WIDTH, width);
	}

	protected void updateField(Map parameterMap) {
		if (readOnly || isDisabled())
			return;
		String[] values = (String[]) parameterMap.get(getId());
		if (values == null || values.length == 0)
			return;
		Option option = findOption(values[0], false);
		if (option != null && option != getSelectedOption()) {
			selectOption(option);
			notifyChange();
		}
	}
}
