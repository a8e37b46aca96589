package nl.quarara.esp.uiobjects;

/**
 * A row that a {@link CommonTable} makes for one of its objects, with a cell for each column.
 */
public class CommonRow extends TableRow {
	private static final long serialVersionUID = -2092457219416298436L;

	public CommonRow(Object object) {
		setObject(object);
	}
}
