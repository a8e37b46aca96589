package nl.quarara.esp.util;

import java.io.Serializable;

import nl.quarara.esp.uiobjects.TableRow;

/**
 * One object of a Cursor together with the TableRow a table built for it, so the row (and its
 * selection) is kept while the user pages.
 */
public class CursorEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object object;

	private TableRow row;

	public CursorEntry(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public TableRow getRow() {
		return row;
	}

	public void setRow(TableRow row) {
		this.row = row;
	}
}
