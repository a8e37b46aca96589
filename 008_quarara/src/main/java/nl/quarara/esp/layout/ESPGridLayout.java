package nl.quarara.esp.layout;

import nl.quarara.esp.uiobjects.UIObject;

/**
 * A layout that places its children in the cells of a grid. Each child keeps its cell as
 * {@link ESPGridLayoutConstraints} in its data container.
 */
public class ESPGridLayout extends UIObject {
	private static final long serialVersionUID = -1660364553009432398L;
	protected static final String tag = "grid-layout";

	public static final String ATTRIBUTE_COLUMN_WIDTHS = "column-widths";
	public static final String ATTRIBUTE_ROW_HEIGHTS = "row-heights";
	public static final String ATTRIBUTE_CELL_PADDING = "cell-padding";
	public static final String ATTRIBUTE_CELL_SPACING = "cell-spacing";
	public static final String ATTRIBUTE_PADDING_TOP = "padding-top";
	public static final String ATTRIBUTE_PADDING_BOTTOM = "padding-bottom";

	public ESPGridLayout() {
	}

	public String getTag() {
		return tag;
	}

	public void add(UIObject object, int row, int column) {
		add(object, row, column, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
	}

	public void add(UIObject object, int row, int column, int rowSpan, int columnSpan, String fill) {
		add(object, row, column, rowSpan, columnSpan, fill, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
	}

	/**
	 * Places the object in the cell at row and column (counted from 0).
	 */
	public void add(UIObject object, int row, int column, int rowSpan, int columnSpan, String fill, String anchor) {
		if (object == null)
			return;
		object.setLayoutConstraints(new ESPGridLayoutConstraints(row, column, rowSpan, columnSpan, fill, anchor));
		addUIObject(object);
	}

	/**
	 * @param widths The widths of the columns in pixels
	 */
	public void setColumnWidths(short[] widths) {
		setAttribute(ATTRIBUTE_COLUMN_WIDTHS, join(widths));
	}

	public void setRowHeights(short[] heights) {
		setAttribute(ATTRIBUTE_ROW_HEIGHTS, join(heights));
	}

	private static String join(short[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				sb.append(',');
			sb.append(values[i]);
		}
		return sb.toString();
	}

	public void setCellPadding(int padding) {
		setAttribute(ATTRIBUTE_CELL_PADDING, String.valueOf(padding));
	}

	public void setCellSpacing(int spacing) {
		setAttribute(ATTRIBUTE_CELL_SPACING, String.valueOf(spacing));
	}

	public void setPaddingTop(int padding) {
		setAttribute(ATTRIBUTE_PADDING_TOP, String.valueOf(padding));
	}

	public void setPaddingBottom(int padding) {
		setAttribute(ATTRIBUTE_PADDING_BOTTOM, String.valueOf(padding));
	}

	public void setWidth(int width) {
		setAttribute(ATTRIBUTE_WIDTH, String.valueOf(width));
	}

	public void setWidth(String width) {
		setAttribute(ATTRIBUTE_WIDTH, width);
	}

	public void setHidden(boolean hidden) {
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}

	public boolean isHidden() {
		return "true".equals(getAttribute(ATTRIBUTE_HIDDEN));
	}
}
