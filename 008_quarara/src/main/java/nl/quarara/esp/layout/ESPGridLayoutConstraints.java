package nl.quarara.esp.layout;

import nl.quarara.esp.uiobjects.UIObjectDatacontainer;

/**
 * The cell of a UI object in an {@link ESPGridLayout}: row and column, the number of rows and
 * columns it spans, their weights, how it fills the cell and where it is anchored in it.
 */
public class ESPGridLayoutConstraints implements LayoutConstraints {
	private static final long serialVersionUID = 6050290418787613478L;

	public static final String GRID_FILL_NONE = "none";
	public static final String GRID_FILL_HORIZONTAL = "horizontal";
	public static final String GRID_FILL_VERTICAL = "vertical";
	public static final String GRID_FILL_BOTH = "both";

	public static final String GRID_ANCHOR_CENTER = "center";
	public static final String GRID_ANCHOR_NORTH = "north";
	public static final String GRID_ANCHOR_NORTHEAST = "northeast";
	public static final String GRID_ANCHOR_EAST = "east";
	public static final String GRID_ANCHOR_SOUTHEAST = "southeast";
	public static final String GRID_ANCHOR_SOUTH = "south";
	public static final String GRID_ANCHOR_SOUTHWEST = "southwest";
	public static final String GRID_ANCHOR_WEST = "west";
	public static final String GRID_ANCHOR_NORTHWEST = "northwest";

	private int row;
	private int column;
	private int rowSpan = 1;
	private int columnSpan = 1;
	private double rowWeight = 0.0;
	private double columnWeight = 0.0;
	private String fill = GRID_FILL_NONE;
	private String anchor = GRID_ANCHOR_WEST;

	public ESPGridLayoutConstraints(int row, int column, int rowSpan, int columnSpan, String fill, String anchor) {
		this.row = row;
		this.column = column;
		setRowSpan(rowSpan);
		setColumnSpan(columnSpan);
		if (fill != null)
			this.fill = fill;
		if (anchor != null)
			this.anchor = anchor;
	}

	/**
	 * A copy of the grid constraints that the data container holds; one cell at row 0, column 0
	 * when it holds none.
	 */
	public ESPGridLayoutConstraints(UIObjectDatacontainer dataContainer) {
		LayoutConstraints constraints = dataContainer.getLayoutConstraints();
		if (constraints instanceof ESPGridLayoutConstraints) {
			ESPGridLayoutConstraints c = (ESPGridLayoutConstraints) constraints;
			row = c.row;
			column = c.column;
			rowSpan = c.rowSpan;
			columnSpan = c.columnSpan;
			rowWeight = c.rowWeight;
			columnWeight = c.columnWeight;
			fill = c.fill;
			anchor = c.anchor;
		}
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getRowSpan() {
		return rowSpan;
	}

	/**
	 * A span of less than one cell counts as one cell.
	 */
	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan < 1 ? 1 : rowSpan;
	}

	public int getColumnSpan() {
		return columnSpan;
	}

	public void setColumnSpan(int columnSpan) {
		this.columnSpan = columnSpan < 1 ? 1 : columnSpan;
	}

	public double getRowWeight() {
		return rowWeight;
	}

	public void setRowWeight(double rowWeight) {
		this.rowWeight = rowWeight;
	}

	public double getColumnWeight() {
		return columnWeight;
	}

	public void setColumnWeight(double columnWeight) {
		this.columnWeight = columnWeight;
	}

	public String getFill() {
		return fill;
	}

	public void setFill(String fill) {
		this.fill = fill;
	}

	public String getAnchor() {
		return anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}
}
