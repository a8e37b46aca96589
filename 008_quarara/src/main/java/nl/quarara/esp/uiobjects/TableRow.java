package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Map;

/**
 * A row of a table: its cells, the object it shows, and whether it is selected. A row of a
 * multiple select table posts "true" or "false" under its id. An action added to the row runs
 * when the row is clicked.
 */
public class TableRow extends UIObject {
	private static final long serialVersionUID = -3424611405282521597L;
	protected static final String tag = "table-row";

	public static final String ATTRIBUTE_SELECTABLE = "selectable";
	public static final String ATTRIBUTE_SELECTED = "selected";

	private Object object;

	public TableRow() {
	}

	public String getTag() {
		return tag;
	}

	public void add(UIObject cell) {
		addUIObject(cell);
	}

	/**
	 * @return The cells: the children of the row but its actions and context menu
	 */
	public ArrayList getCells() {
		ArrayList cells = new ArrayList();
		ArrayList children = getUIObjects();
		for (int i = 0; i < children.size(); i++) {
			Object child = children.get(i);
			if (!(child instanceof Action) && !(child instanceof ContextMenu))
				cells.add(child);
		}
		return cells;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public boolean isSelectable() {
		return "true".equals(getAttribute(ATTRIBUTE_SELECTABLE));
	}

	public void setSelectable(boolean selectable) {
		setAttribute(ATTRIBUTE_SELECTABLE, selectable ? "true" : null);
	}

	public boolean isSelected() {
		return "true".equals(getAttribute(ATTRIBUTE_SELECTED));
	}

	public void setSelected(boolean selected) {
		setAttribute(ATTRIBUTE_SELECTED, selected ? "true" : null);
	}

	public boolean isHidden() {
		return "true".equals(getAttribute(ATTRIBUTE_HIDDEN));
	}

	public void setHidden(boolean hidden) {
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}

	public void setCSSClass(String cssClass) {
		setAttribute(ATTRIBUTE_CSS_CLASS, cssClass);
	}

	public void setContextMenu(ContextMenu menu) {
		if (menu == null)
			return;
		setUIObject(menu, true, false);
		menu.setOwner(this);
	}

	public ContextMenu getContextMenu() {
		return (ContextMenu) getFirstUIObject(ContextMenu.class, null, false);
	}

	/**
	 * Takes the posted selection of a row of a multiple select table.
	 */
	protected void updateField(Map parameterMap) throws Exception {
		if (!isSelectable())
			return;
		String[] values = (String[]) parameterMap.get(getId());
		if (values == null || values.length == 0)
			return;
		boolean selected = false;
		for (int i = 0; i < values.length; i++) {
			if ("true".equals(values[i]) || "on".equals(values[i]))
				selected = true;
		}
		setSelected(selected);
	}
}
