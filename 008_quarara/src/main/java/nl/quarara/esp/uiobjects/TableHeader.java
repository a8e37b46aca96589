/*
 * A table header row that holds TableHeaderField children and an optional context menu. It reports
 * itself modified when its own state or any direct child is modified, so a change to one column
 * makes the whole header count as changed.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

public class TableHeader extends UIObject {
	private static final long serialVersionUID = -2406728875503939897L;
	protected static final String tag = "table-header";

	public TableHeader() {
	}

	public TableHeader(String label) {
		super(label);
	}

	public TableHeader(String label, String type) {
		super(label, type);
	}

	public TableHeader(String label, String type, String name) {
		super(label, type, name);
	}

	public TableHeaderField add(TableHeaderField tableHeader) {
		addUIObject(tableHeader);
		return tableHeader;
	}

	public String getTag() {
		return tag;
	}

	public TableHeaderField addAsFirst(TableHeaderField tableHeader) {
		addUIObject(0, tableHeader);
		return tableHeader;
	}

	public TableHeaderField[] getTableHeaderFields() {
		// When an element is removed the following ones shift left, so i-- makes the loop look at
		// the same index again.
		ArrayList list = getUIObjects(false);
		for (int i = 0; i < list.size(); i++) {
			if (!(list.get(i) instanceof TableHeaderField)) {
				list.remove(i--);
			}
		}
		return (TableHeaderField[]) list.toArray(new TableHeaderField[list.size()]);
	}

	public void setContextMenu(ContextMenu contextMenu) {
		setUIObject(contextMenu, true, false);
	}

	public ContextMenu getContextMenu() {
		return (ContextMenu) getFirstUIObject("context-menu", null, false);
	}

	public boolean isModified() {
		// Inherited state is checked first; otherwise the first modified direct child ends the
		// scan.
		if (super.isModified())
			return true;
		if (uiObjects != null)
			for (int i = 0; i < uiObjects.size(); i++) {
				if (((UIObject) uiObjects.get(i)).isModified())
					return true;
			}
		return false;
	}
}
