/*
 * Builds a centered window over the field's table after running the field's
 * beforeSelectWindowHook. The table's row action hands the clicked row's object to field.select
 * and closes that same window. The table is reloaded and put in a panel, under a search built from
 * the field's search fields when it has any, and the window is added to the data object.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * The action of a reference field that opens the window to choose its value from a table; a
 * click on a row chooses its object and closes the window.
 */
public class DispWindowAction extends Action {
	private static final long serialVersionUID = -3311426116296437426L;

	private BaseSelectebleReferenceFields field;

	public DispWindowAction(BaseSelectebleReferenceFields field) {
		this.field = field;
		setIcon("magnifier.png");
		setRemoveScreenMessagesOnExecution(false);
	}

	public boolean execute(DataObject object) throws Exception {
		field.beforeSelectWindowHook(object);
		final Window window = new Window();
		// Without a selectable object text key, the field's language code titles the window.
		window.setLabel(field.selectableObjectTextKey != null ? field.selectableObjectTextKey : field.getLanguageCode());
		window.setLeft("centered");
		window.setTop("centered");
		final CommonTable table = field.getTable();
		table.setRowAction(new Action() {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				Object selected = CommonTable.getClickedTableRowObject(object);
				// With no row object, nothing is chosen and the window stays open.
				if (selected != null) {
					field.select(selected);
					window.closeWindow(object);
				}
				return true;
			}
		});
		table.reload();
		Panel panel = new Panel();
		if (field.searchFields != null) {
			// Labels for the search are used only when given; otherwise the table's search takes
			// its own.
			if (field.searchFieldLabels != null)
				panel.addUIObject(table.createSearch(field.searchFields, field.searchFieldLabels));
			else
				panel.addUIObject(table.createSearch(field.searchFields));
		}
		panel.addUIObject(table);
		window.add(panel);
		object.addUIObject(window);
		return true;
	}
}
