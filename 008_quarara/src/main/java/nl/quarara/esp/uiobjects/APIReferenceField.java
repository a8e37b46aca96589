package nl.quarara.esp.uiobjects;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.util.AbstractCursorManager;

/**
 * A reference field whose values come from a program interface (API) that is read a block at a
 * time. Its action opens a window to search (or position) on one of the search fields; the table
 * shows the results, and clicking a row hands its object to {@link #setSelectedObject(Object)}.
 */
public abstract class APIReferenceField extends ReferenceField {
	private static final long serialVersionUID = 5180394432224727283L;

	private String[] searchFieldNames;
	private String[] searchFieldLabels;
	private Set positionFields;
	private Set searchFields;
	private Set filterFields;

	/**
	 * @param label The label of the field
	 * @param searchFields The names of the fields the window can search on
	 * @param searchFieldLabels Their labels
	 */
	public APIReferenceField(String label, String[] searchFields, String[] searchFieldLabels) {
		super(label);
		this.searchFieldNames = searchFields;
		this.searchFieldLabels = searchFieldLabels;
		addUIObject(new SearchWindowAction());
	}

	/**
	 * @param previous The last object of the previous block, null for the first block
	 * @param filter The text to search or to position on
	 * @param filterField The field to search on
	 * @param position Whether to position on the text instead of searching it
	 * @param max The maximum number of objects
	 * @return The next block of objects, or null when there are no more
	 */
	protected abstract Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception;

	protected abstract TableHeader createTableHeader() throws Exception;

	protected abstract TableRow createTableRow(Object object) throws Exception;

	/**
	 * Takes the chosen object as the value of the field.
	 */
	protected abstract void setSelectedObject(Object object) throws Exception;

	/**
	 * @param fields The search fields the API can position on instead of search
	 */
	public void setPositionFields(String[] fields) {
		positionFields = toSet(fields);
	}

	/**
	 * @param fields The search fields the API can search on; null for all
	 */
	public void setSearchFields(String[] fields) {
		searchFields = toSet(fields);
	}

	/**
	 * @param fields The search fields the API can filter on; the window searches on them too
	 */
	public void setFilterFields(String[] fields) {
		filterFields = toSet(fields);
	}

	private static Set toSet(String[] fields) {
		if (fields == null)
			return null;
		Set set = new HashSet();
		for (int i = 0; i < fields.length; i++)
			set.add(fields[i]);
		return set;
	}

	/**
	 * Opens the window to search the values.
	 */
	private class SearchWindowAction extends Action {
		private static final long serialVersionUID = 1L;

		SearchWindowAction() {
			setIcon("magnifier.png");
			setRemoveScreenMessagesOnExecution(false);
		}

		public boolean execute(DataObject object) throws Exception {
			Window window = new Window();
			window.setLabel(getLanguageCode());
			window.setLeft("centered");
			window.setTop("centered");
			SelectionTable table = new SelectionTable(window);
			Panel panel = new Panel();
			panel.addUIObject(table.createSearchPanel());
			panel.addUIObject(table);
			window.add(panel);
			object.addUIObject(window);
			return true;
		}
	}

	/**
	 * The table of the results of the API.
	 */
	private class SelectionTable extends AbstractTable {
		private static final long serialVersionUID = 1L;

		private Window window;
		private ComboBox fieldBox;
		private Field filterField = new Field("filter");
		/** Whether the next block is read by positioning. */
		private boolean position;

		SelectionTable(Window window) throws Exception {
			super(null);
			this.window = window;
			cursor = new APICursor(12);
			filterField.setDiscardLabel(true);
		}

		UIObject createSearchPanel() {
			Panel panel = new Panel();
			final Action searchAction = new Action("search") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject object) throws Exception {
					load(false);
					return true;
				}
			}.setDefault(true);
			final Action positionAction = new Action("position") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject object) throws Exception {
					load(true);
					return true;
				}
			};
			if (searchFieldNames != null && searchFieldNames.length > 0) {
				String[] labels = new String[searchFieldNames.length];
				for (int i = 0; i < labels.length; i++)
					labels[i] = searchFieldLabels != null && i < searchFieldLabels.length ? searchFieldLabels[i] : searchFieldNames[i];
				fieldBox = new ComboBox(null, labels, searchFieldNames, searchFieldNames[0]);
				fieldBox.setDiscardLabel(true);
				fieldBox.addOnChangeListener(new EventListener() {
					private static final long serialVersionUID = 1L;

					public void event(UIObject object, String eventType) {
						showActions(searchAction, positionAction);
					}
				});
				panel.addUIObject(fieldBox);
			}
			panel.addUIObject(filterField);
			FloatBar bar = new FloatBar();
			bar.addAction(positionAction);
			bar.addAction(searchAction);
			panel.addUIObject(bar);
			showActions(searchAction, positionAction);
			return panel;
		}

		/**
		 * Shows the actions the chosen field allows.
		 */
		private void showActions(Action searchAction, Action positionAction) {
			String field = getSearchField();
			boolean canPosition = positionFields != null && positionFields.contains(field);
			boolean canSearch = searchFields == null || searchFields.contains(field) || filterFields != null && filterFields.contains(field);
			positionAction.setHidden(!canPosition);
			searchAction.setHidden(!canSearch);
			positionAction.setDefault(canPosition);
			searchAction.setDefault(!canPosition);
		}

		private String getSearchField() {
			return fieldBox == null ? "search-string" : fieldBox.getSelectedOptionValue();
		}

		void load(boolean position) throws Exception {
			this.position = position;
			clearTable();
			cursor.clear();
			reloadPage();
		}

		protected TableHeader getTableHeader() throws Exception {
			return createTableHeader();
		}

		/**
		 * The row of the object, with the action that chooses it.
		 */
		protected TableRow createTableRow(final Object object) throws Exception {
			TableRow row = APIReferenceField.this.createTableRow(object);
			row.add(new Action() {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject data) throws Exception {
					APIReferenceField.this.setSelectedObject(object);
					APIReferenceField.this.removeInvalidTag();
					APIReferenceField.this.notifyListeners(EVENT_ON_CHANGE);
					window.closeWindow(data);
					return true;
				}
			});
			return row;
		}

		/**
		 * Reads the blocks of the API, forward only.
		 */
		private class APICursor extends AbstractCursorManager {
			private static final long serialVersionUID = 1L;

			APICursor(int pageSize) {
				super(pageSize);
			}

			protected Collection addCollection(Object last) throws Exception {
				return getNextCollection(last, filterField.getValue(), getSearchField(), position && last == null, getPageSize() + 1);
			}

			protected Collection addCollectionBefore(Object first) throws Exception {
				return null;
			}

			protected boolean hasSameKey(Object a, Object b) {
				return a == null ? b == null : a.equals(b);
			}
		}
	}
}
