package nl.quarara.esp.uiobjects;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The settings of a chart on a tab: its captions, the labels of the axes and how the values are
 * shown. {@link #updateChart()} gives the chart the settings.
 */
public class ChartSettingsPanel extends Panel {
	private static final long serialVersionUID = -7930389911227707785L;

	private Chart chart;
	private HashMap inputComponents = new HashMap();

	/**
	 * @param tab The tab the settings are put on
	 * @param chart The chart
	 * @param labelWidth The width of the labels; 0 for the default
	 * @param numberSettings Whether the settings of the numbers (suffix, decimals) are offered
	 */
	public ChartSettingsPanel(Tab tab, Chart chart, int labelWidth, boolean numberSettings) {
		this.chart = chart;
		FieldGroup group = new FieldGroup(null, labelWidth > 0 ? labelWidth : 150, -1);
		add(group, "caption", new Field("caption").setLength(50));
		add(group, "sub-caption", new Field("sub-caption").setLength(50));
		add(group, "x-axis-label", new Field("x-axis-label").setLength(30));
		add(group, "y-axis-label", new Field("y-axis-label").setLength(30));
		add(group, "3d", new CheckBox("3d"));
		add(group, "show-values", new CheckBox("show-values"));
		add(group, "show-names", new CheckBox("show-names", true));
		add(group, "rotate-names", new CheckBox("rotate-names"));
		if (numberSettings) {
			add(group, "number-suffix", new Field("number-suffix").setLength(5));
			add(group, "decimal-precision", new NumberField("decimal-precision", 2L, 1));
		}
		addUIObject(group);
		tab.add(this);
	}

	private void add(FieldGroup group, String name, InputComponent component) {
		component.setName(name);
		inputComponents.put(name, component);
		group.add(component);
	}

	/**
	 * @return The input components of the settings by name
	 */
	public HashMap getInputComponentList() {
		return inputComponents;
	}

	private String getValue(String name) {
		InputComponent component = (InputComponent) inputComponents.get(name);
		return component == null ? null : component.getValue();
	}

	/**
	 * Gives the chart the settings.
	 */
	public void updateChart() {
		chart.setCaption(getValue("caption"));
		chart.setSubCaption(getValue("sub-caption"));
		chart.setXAxisLabel(getValue("x-axis-label"));
		chart.setYAxisLabel(getValue("y-axis-label"));
		chart.set3D("true".equals(getValue("3d")));
		chart.setShowValues("true".equals(getValue("show-values")));
		chart.setShowNames("true".equals(getValue("show-names")));
		chart.setRotateNames("true".equals(getValue("rotate-names")));
		if (inputComponents.containsKey("number-suffix"))
			chart.setNumberSuffix(getValue("number-suffix"));
		if (inputComponents.containsKey("decimal-precision")) {
			try {
				chart.setDecimalPrecision(((NumberField) inputComponents.get("decimal-precision")).getIntValue());
			} catch (NumberFormatException e) {
				((NumberField) inputComponents.get("decimal-precision")).setInvalidTag();
			}
		}
	}
}
