package nl.quarara.esp.uiobjects;

import nl.quarara.esp.util.ChartDataSource;

/**
 * A chart of the data of a {@link ChartDataSource}: a caption, the labels of the axes and how
 * the values are shown are attributes; the data goes to the page as JSON (see
 * {@link #getDataAsJSON()}), where the page script draws the chart.
 */
public class Chart extends UIObject {
	private static final long serialVersionUID = 5024233689484627087L;
	protected static final String tag = "chart";

	private ChartDataSource chartDataSource;

	public Chart() {
	}

	/**
	 * @param chartType The type of chart, e.g. "column" or "ms-stacked-bar"
	 * @param chartDataSource The data
	 */
	public Chart(String chartType, ChartDataSource chartDataSource) {
		setChartType(chartType);
		this.chartDataSource = chartDataSource;
	}

	public String getTag() {
		return tag;
	}

	public void setChartDataSource(ChartDataSource chartDataSource) {
		this.chartDataSource = chartDataSource;
		setModified();
	}

	public ChartDataSource getChartDataSource() {
		return chartDataSource;
	}

	public void setCaption(String caption) {
		setAttribute("caption", caption);
	}

	public String getCaption() {
		return getAttribute("caption");
	}

	public void setSubCaption(String subCaption) {
		setAttribute("sub-caption", subCaption);
	}

	public String getSubCaption() {
		return getAttribute("sub-caption");
	}

	public void setXAxisLabel(String label) {
		setAttribute("x-axis-label", label);
	}

	public String getXAxisLabel() {
		return getAttribute("x-axis-label");
	}

	public void setYAxisLabel(String label) {
		setAttribute("y-axis-label", label);
	}

	public String getYAxisLabel() {
		return getAttribute("y-axis-label");
	}

	public void setWidth(int width) {
		setAttribute(ATTRIBUTE_WIDTH, String.valueOf(width));
	}

	public void setHeight(int height) {
		setAttribute(ATTRIBUTE_HEIGHT, String.valueOf(height));
	}

	public void set3D(boolean value) {
		setAttribute("3d", String.valueOf(value));
	}

	public void setBackgroundAlpha(String value) {
		setAttribute("background-alpha", value);
	}

	public void setCanvasBackgroundAlpha(String value) {
		setAttribute("canvas-background-alpha", value);
	}

	public void setChartType(String value) {
		setAttribute("chart-type", value);
	}

	public void setDecimalPrecision(int value) {
		setAttribute("decimal-precision", String.valueOf(value));
	}

	public void setDecimalSeparator(String value) {
		setAttribute("decimal-separator", value);
	}

	public void setThousandSeparator(String value) {
		setAttribute("thousand-separator", value);
	}

	public void setFormatNumber(boolean value) {
		setAttribute("format-number", String.valueOf(value));
	}

	public void setFormatNumberScale(boolean value) {
		setAttribute("format-number-scale", String.valueOf(value));
	}

	public void setNumberSuffix(String value) {
		setAttribute("number-suffix", value);
	}

	public void setRotateNames(boolean value) {
		setAttribute("rotate-names", String.valueOf(value));
	}

	public void setShowNames(boolean value) {
		setAttribute("show-names", String.valueOf(value));
	}

	public void setShowValues(boolean value) {
		setAttribute("show-values", String.valueOf(value));
	}

	/**
	 * Walks the data source. Before the first category, the subcategories name the series (with
	 * their colours); then each category gives its name and a value per series, or one value when
	 * it has no subcategories.
	 *
	 * @return {"series":[{"name","color"}],"categories":[{"name","link","tooltip","values":[..]}]}
	 */
	public String getDataAsJSON() throws Exception {
		StringBuffer sb = new StringBuffer("{\"series\":[");
		if (chartDataSource != null) {
			chartDataSource.reset();
			boolean first = true;
			while (chartDataSource.nextSubcategory()) {
				sb.append(first ? "" : ",").append("{\"name\":").append(quote(chartDataSource.getName())).append(",\"color\":")
						.append(quote(color(chartDataSource.getColor()))).append('}');
				first = false;
			}
		}
		sb.append("],\"categories\":[");
		if (chartDataSource != null) {
			boolean firstCategory = true;
			while (chartDataSource.nextCategory()) {
				String name = chartDataSource.getName();
				String color = color(chartDataSource.getColor());
				String link = chartDataSource.getLink();
				String tooltip = chartDataSource.getTooltip();
				String alpha = chartDataSource.getAlpha();
				StringBuffer values = new StringBuffer();
				// a bar of a series has the link of its own value (of its category and series)
				StringBuffer links = new StringBuffer();
				boolean linked = false;
				boolean subcategories = false;
				while (chartDataSource.nextSubcategory()) {
					if (name == null)
						name = chartDataSource.getName();
					String valueLink = chartDataSource.getLink();
					linked |= valueLink != null;
					links.append(subcategories ? "," : "").append(quote(valueLink));
					values.append(subcategories ? "," : "").append(number(chartDataSource.getValue()));
					subcategories = true;
				}
				if (!subcategories)
					values.append(number(chartDataSource.getValue()));
				sb.append(firstCategory ? "" : ",").append("{\"name\":").append(quote(name)).append(",\"color\":").append(quote(color))
						.append(",\"link\":").append(quote(link)).append(",\"tooltip\":").append(quote(tooltip)).append(alpha != null ? ",\"alpha\":" + quote(alpha) : "").append(linked ? ",\"links\":[" + links + "]" : "").append(",\"values\":[")
						.append(values).append("]}");
				firstCategory = false;
			}
			chartDataSource.reset();
		}
		return sb.append("]}").toString();
	}

	/**
	 * The data sources give a colour as its RGB number in hexadecimal ("0099FF"); the page takes
	 * it as a CSS colour ("#0099FF").
	 */
	private static String color(String value) {
		if (value == null || !value.trim().matches("[0-9a-fA-F]{1,6}"))
			return value;
		return "#" + ("000000" + value.trim()).substring(value.trim().length());
	}

	private static String number(String value) {
		if (value == null || value.trim().length() == 0)
			return "null";
		try {
			return new java.math.BigDecimal(value.trim()).toPlainString();
		} catch (NumberFormatException e) {
			return "null";
		}
	}

	private static String quote(String value) {
		if (value == null)
			return "null";
		StringBuffer sb = new StringBuffer("\"");
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '"' || c == '\\')
				sb.append('\\').append(c);
			else if (c < ' ')
				sb.append(String.format("\\u%04x", new Object[] { Integer.valueOf(c) }));
			else
				sb.append(c);
		}
		return sb.append('"').toString();
	}
}
