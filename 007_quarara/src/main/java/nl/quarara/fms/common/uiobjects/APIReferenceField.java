/*
 * A reference field whose action opens a popup selection window where the user filters, searches
 * or positions through objects that a subclass supplies page by page, and picks one to pass back
 * to that subclass. The window action builds a search panel and a paged table, and the table's
 * cursor calls getNextCollection with the filter text, the chosen search field and the current
 * mode. The mode flag, the window and the search actions are shared by the field, the window and
 * the table, and closing the window resets them. When saving is enabled, the order of search
 * fields and labels is read from and written to the settings store under the field's name, so a
 * saved choice comes first the next time the window opens.
 */
package nl.quarara.fms.common.uiobjects;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.AbstractTable;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.AbstractCursorManager;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.Setting;
import nl.quarara.vegas.SettingsStore;

/**
 * Subclasses supply the data through getNextCollection, build the header and rows, and receive the
 * picked object; everything else about the popup is handled here.
 */
public abstract class APIReferenceField extends nl.quarara.esp.uiobjects.APIReferenceField { // Create a RefField stub for using it as a Table Selection component.
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Reset to null on every search, position, clear and window close.
	 */
	Object pointer;
	/**
	 * The popup that is open at the moment, or null when none is open; a new one replaces the old
	 * one each time the action runs.
	 */
	Window window;
	/**
	 * Exists only while a window is open; it is created when the window opens and set back to null
	 * when it closes.
	 */
	Field filterField;
	
	String label;
	
	String[] searchFields;
	String[] searchFieldLabels;
	
	/**
	 * A null set means every search field allows positioning.
	 */
	Set positionFieldsSet;
	/**
	 * A null set means every field allows searching, but an empty set allows none.
	 */
	Set searchFieldsSet;
	
	Action positionAction;
	Action searchAction;
	
	Action saveSearchAction;
	
	/**
	 * Passed to each new selection table when the window opens.
	 */
	boolean hideStatusBar = false;
	boolean saveActionEnabled = false;
	
	String textCodeSingleObject;
	String textCodeMultipleObjects;
	
	/**
	 * Zero means the window keeps its default position; any other value is passed to the window as
	 * a string.
	 */
	public int top = 0;
	public int left = 0;
	
	
	// '0' = search, '1' = position, '2' = continue after positioning
	char type;
	/**
	 * Obtained only when saving is enabled, either in the constructor or again when the window
	 * closes.
	 */
	private SettingsStore settingsStore;
	public static final String TYPE_REFERENCEFIELD = "RF";
	Collection settings = null;
	
	
	// Methods we need to implement for our specific type:
	
	protected abstract Collection getNextCollection(Object location, String arg, String searchFieldName, boolean position, int max) throws Exception;
	
	protected abstract TableHeader createTableHeader() throws Exception; // Subclass must be able to construct TableHeader
	
	protected abstract TableRow createTableRow(Object currentObject) throws Exception; // Subclass must be able to construct TableRow
	
	protected abstract void setSelectedObject(Object type) throws Exception; // Subclass must be able to handle the selection
	
	
	
	public APIReferenceField(String name, String[] searchFields, String[] searchFieldLabels, boolean showSaveAction) throws Exception {
		super(name, searchFields, searchFieldLabels);
		// The field's own setAction is final and only logs, so the window action has to be
		// installed through super.
		super.setAction(new DispWindowAction());
		
		/*
		 * Check VEGAS settings for searchFields
		 */
		this.saveActionEnabled = showSaveAction;
		this.label = name;
		
		if ( showSaveAction ) {
			settingsStore = ESPSessionContext.getSettingsStore();
			settingsStore.getUsers();
			
			// The stored value holds entries separated by pipes, such as
			// "searchFields=code;name|searchFieldLabels=Code;Name".
			String settingsString = settingsStore.getValue(name, APIReferenceField.TYPE_REFERENCEFIELD );
			
			settings = settingsStore.getSettings(name, APIReferenceField.TYPE_REFERENCEFIELD );
			
			Setting setting = null;
			
			Iterator iter = settings.iterator();
			
			while ( iter.hasNext() ) {
				setting = (Setting)iter.next();
				setting.getFunction();
			}
			
			// The value of searchFields begins 13 characters after its key, which is the length of
			// "searchFields=", and ends at the next pipe.
			int x;
			
			// Set searchFields
			if ( (x = settingsString.indexOf("searchFields=")) > -1 ) {
				// first pipe is end of searchFields
				int end = settingsString.indexOf("|", x + 13 );
				// With no pipe after the key, the list runs to the end of the string.
				if ( end < 0 ) { end = settingsString.length(); }
				// This replaces the parameter, not the field, so the stored list takes effect when
				// the parameter is copied below.
				searchFields = this.getColumnsToDisplay( settingsString.substring(x + 13, end ) );
			}
			
			// set Searchfield Labels
			if ( (x = settingsString.indexOf("|searchFieldLabels=")) > 0 ) {
				// Second pipe is end of searchFieldLabels
				int end = settingsString.indexOf("|", x + 19 );
				// The labels key is searched with its leading pipe, so it is found only after
				// another entry; its value starts 19 characters on.
				if ( end < 0 ) { end = settingsString.length(); }
				searchFieldLabels = this.getColumnsToDisplay( settingsString.substring(x + 19, end ) );
			}
		}
		
		// Either the arrays the caller passed or the ones read from the settings store, which take
		// precedence.
		this.searchFields = searchFields;
		this.searchFieldLabels = searchFieldLabels;
	}
	
	public APIReferenceField(String name, String[] searchFields, String[] searchFieldLabels) throws Exception { // No information on text codes
		super(name, searchFields, searchFieldLabels);
		super.setAction(new DispWindowAction());
		this.searchFields = searchFields;
		this.searchFieldLabels = searchFieldLabels;
		
	}
	
	public APIReferenceField(String name, String[] searchFields, String[] searchFieldLabels, String textCodeSingleObject, String textCodeMultipleObjects) throws Exception {
		super(name, searchFields, searchFieldLabels);
		super.setAction(new DispWindowAction());
		this.searchFields = searchFields;
		this.searchFieldLabels = searchFieldLabels;
		this.textCodeMultipleObjects = textCodeMultipleObjects;
		this.textCodeSingleObject = textCodeSingleObject;
	}
	
	/**
	 * Whether the value (as typed) is a valid code; subclasses that check codes against the API
	 * override it. By default every value is valid.
	 */
	public boolean isValid(Object value) throws Exception {
		return true;
	}

	/**
	 * If an API has less advanced searchfields, then the specified fields are positioned.
	 * @param fieldArray
	 */
	public void setPositionFields(String[] fieldArray) {
		// Null or empty clears the set, which lets every field position.
		if ((fieldArray != null) && (fieldArray.length > 0)){
			positionFieldsSet = new HashSet(fieldArray.length);
			for (int i = 0; i < fieldArray.length; i++) positionFieldsSet.add(fieldArray[i]);
		} else positionFieldsSet = null;
	}
	
	/**
	 * Override setAction to avoid removal of autowired action.
	 */
	@Override
	public final void setAction(Action action) {
		// Only logs an error, so the window action installed by the constructors stays in place.
		Log.error("This does nothing");
	}
	
	public final void addAction(Action action) {
		Log.error("This does nothing");
	}
	
	
	protected class DispWindowAction extends Action {
		private static final long serialVersionUID = 1L;
		
		public boolean execute(DataObject attrs) throws Exception {
			// Closing the old window first runs its reset before the new window takes over the
			// shared fields.
			if (window != null) {
				window.closeWindow(attrs);
			} // Close previous window.
			window = new Window() {
				public boolean closeWindow(DataObject d) {
					// Clearing the shared state makes the next open start from scratch instead of
					// reusing this window's actions and filter.
					pointer = null;
					filterField = null;
					positionAction = null;
					searchAction = null;
					saveSearchAction = null;
					window = null;
					APIReferenceField.this.requestFocus(true);
					
					if ( saveActionEnabled) {
						// Recover settings when window is closed
						try {
							// Reloading the stored order here makes a search field saved during
							// this window come first next time; any failure while reading is
							// ignored, and the window still closes.
							settingsStore = ESPSessionContext.getSettingsStore();
							settingsStore.getUsers();
							
							String settingsString = settingsStore.getValue(APIReferenceField.this.label, APIReferenceField.TYPE_REFERENCEFIELD );
							
							settings = settingsStore.getSettings(APIReferenceField.this.label, APIReferenceField.TYPE_REFERENCEFIELD );
							
							Setting setting = null;
							
							Iterator iter = settings.iterator();
							
							while ( iter.hasNext() ) {
								setting = (Setting)iter.next();
								setting.getFunction();
							}
							
							int x;
							
							// Set searchFields
							if ( (x = settingsString.indexOf("searchFields=")) > -1 ) {
								// first pipe is end of searchFields
								int end = settingsString.indexOf("|", x + 13 );
								if ( end < 0 ) { end = settingsString.length(); }
								// These assign the outer field's arrays directly, so the next
								// window's combo box is built from the stored order.
								searchFields = getColumnsToDisplay( settingsString.substring(x + 13, end ) );
							}
							
							// set Searchfield Labels
							if ( (x = settingsString.indexOf("|searchFieldLabels=")) > 0 ) {
								// Second pipe is end of searchFieldLabels
								int end = settingsString.indexOf("|", x + 19 );
								if ( end < 0 ) { end = settingsString.length(); }
								searchFieldLabels = getColumnsToDisplay( settingsString.substring(x + 19, end ) );
							}
						} catch (Exception e) { }
					}
					
					return super.closeWindow(d);
				}
			};
			
			// This must exist before the table loads, because the cursor reads its value for the
			// first page.
			filterField = new Field("filter");
			filterField.setDiscardLabel(true);
			
			if (top != 0) window.setTop(Integer.toString(top));
			if (left != 0) window.setLeft(Integer.toString(left));
			
			// The search fields may change between calls to this field, so the search panel and table are rebuilt each time.
			window.setLabel(attrs.translate("tmp-search-title", APIReferenceField.this.getLanguageCode(), true, APIReferenceField.this.getLocale()));
			APISelectionFieldTable table = new APISelectionFieldTable();
			table.setHideStatusBar(hideStatusBar);
			
			// Both text codes are handed to the table only when the single-object code is not
			// blank.
			if ( textCodeSingleObject != null && textCodeSingleObject.trim().length() > 0 ) {
				table.setTextCodeSingleObject(textCodeSingleObject);
				table.setTextCodeMultipleObjects(textCodeMultipleObjects);
			}
			
			// The search selector and the search actions are created here; reloadPage below needs
			// them, so this call must come first.
			UIObject searchPanel = table.createSearchPanel();
			
			Panel panel = new Panel();
			panel.addUIObject(searchPanel);
			panel.addUIObject(table);
			table.reloadPage();
			
			window.add(panel);
			attrs.addUIObject(window);
			return true;
		}
		
	}
	
	public int getTop() {
		return top;
	}
	
	public void setTop(int top) {
		this.top = top;
	}
	
	public int getLeft() {
		return left;
	}
	
	public void setLeft(int left) {
		this.left = left;
	}
	
	public void setFilterFieldValue(String filterValue) {
		// Works only while the selection window is open, because filterField is null otherwise.
		filterField.setValue(filterValue);
	}
	
	public void setSearchFields(String[] fieldArray) {
		// Unlike setPositionFields, an empty array gives an empty set, which hides the search
		// action for every field.
		if (fieldArray != null) {
			searchFieldsSet = new HashSet(fieldArray.length);
			for (int i = 0; i < fieldArray.length; i++) searchFieldsSet.add(fieldArray[i]);
		} else searchFieldsSet = null;
	}
	
	/*
	 * Method to split the semicolon-separated String into String-array
	 */
	private String[] getColumnsToDisplay(String passedColumnNames) {
		// StringTokenizer skips empty tokens, so "a;;b" gives {"a","b"} and an empty string gives
		// an empty array.
		StringTokenizer st = new StringTokenizer( passedColumnNames, ";", false );
		String[] columnNames = new String[st.countTokens()];
		
		int x = 0;
		
		while ( st.hasMoreTokens() ) {
			columnNames[x++] = st.nextToken();
		}
		
		return columnNames;
	}
	
	
	private class APISelectionFieldTable extends AbstractTable {
		private static final long serialVersionUID = 1L;
		
		UIObject searchSelector;
		
		public APISelectionFieldTable() {
			super(null);
			// Pages hold 12 rows.
			cursor = new APICursor(12);
			// A blank mode behaves like a search on the first load: the filter and the search
			// field are sent and positioning is off.
			APIReferenceField.this.type = ' ';
		}
		
		public UIObject createSearchPanel() {
			GridLayoutPanel panel = new GridLayoutPanel();
			panel.setForceBorder(true);
			final FloatBar bar = new FloatBar();
			positionAction = new Action("position") {
				private static final long serialVersionUID = 1L;
				
				public boolean execute(DataObject attrs) throws Exception {
					// Changes the mode, then drops the table contents and the cursor position so
					// the reload starts again from the first page.
					APIReferenceField.this.type = '1';
					pointer = null;
					clearTable();
					cursor.clear();
					reloadPage();
					return true;
				}
				
			};
			searchAction = new Action("search") {
				private static final long serialVersionUID = 1L;
				
				public boolean execute(DataObject attrs) throws Exception {
					APIReferenceField.this.type = '0';
					pointer = null;
					clearTable();
					cursor.clear();
					reloadPage();
					return true;
				}
				
			};
			
			if ( saveActionEnabled ) {
				saveSearchAction = new Action("save-searchfield") {
					private static final long serialVersionUID = 1L;
					
					public boolean execute(DataObject attrs) throws Exception {
						// We have to update the VEGAS settings for reference field with the chosen searchfield
						
						StringBuffer tableSettings = new StringBuffer();
						String searchField = null;
						int index = 0;
						
						// When there are no search fields the selector is a Label, so there is
						// nothing to save.
						if ( !(searchSelector instanceof ComboBox) ) {
							return true;
						}
						searchField = ((ComboBox)searchSelector).getSelectedOptionValue();
						
						// now find its index and use that
						for (int i=0;i<searchFields.length;i++) {
							// The comparison ignores case, and the last match wins; with no match
							// the index stays 0.
							if ( searchFields[i].equalsIgnoreCase(searchField) ) {
								index = i;
							}
						}
						
						// For fields {a,b,c} with labels {A,B,C} and c selected, the result is
						// "searchFields=c;a;b|searchFieldLabels=C;A;B". Index 0 is already first,
						// so the current order is written unchanged.
						if ( index > 0 ) {
							// Write the chosen searchField and its label first, the others after it in their order
							tableSettings.append("searchFields=");
							tableSettings.append(searchFields[index]);
							for (int i=0;i<searchFields.length;i++) {
								if ( i != index ) {
									tableSettings.append(";");
									tableSettings.append(searchFields[i]);
								}
							}
							
							if ( tableSettings.length() > 0 ) {
								tableSettings.append("|");
							}
							
							tableSettings.append("searchFieldLabels=");
							// Needs searchFieldLabels to have an entry at the chosen index.
							tableSettings.append(searchFieldLabels[index]);
							for (int i=0;i<searchFieldLabels.length;i++) {
								if ( i != index ) {
									tableSettings.append(";");
									tableSettings.append(searchFieldLabels[i]);
								}
							}
						} else {
							// Write searchFields and labels in their current order
							tableSettings.append("searchFields=");
							for (int i=0;i<searchFields.length;i++) {
								if ( i > 0 ) {
									tableSettings.append(";");
								}
								tableSettings.append(searchFields[i]);
							}
							
							if ( tableSettings.length() > 0 ) {
								tableSettings.append("|");
							}
							
							tableSettings.append("searchFieldLabels=");
							for (int i=0;i<searchFieldLabels.length;i++) {
								if ( i > 0 ) {
									tableSettings.append(";");
								}
								tableSettings.append(searchFieldLabels[i]);
							}
						}
						
						String tableSettingsStr = tableSettings.toString();
						
						// Write settings into the settings store:
						settingsStore.setUsers(settingsStore.getUsers());
						// Stored under the field's name with type "RF", the same key that the
						// constructor and the close handler read back.
						settingsStore.setValue(tableSettingsStr, APIReferenceField.this.label, APIReferenceField.TYPE_REFERENCEFIELD );
						
						
						return true;
					}
					
				};
			}
			
			Action clearAction = new Action("clear") {
				private static final long serialVersionUID = 1L;
				
				public boolean execute(DataObject attrs) throws Exception {
					filterField.setValue();
					pointer = null;
					clearTable();
					cursor.clear();
					reloadPage();
					return true;
				}
				
			};
			if (searchSelector == null) {
				if ((searchFields != null) && (searchFields.length != 0)) {
					searchSelector = new ComboBox();
					searchSelector.setDiscardLabel(true);
					
					for (int i = 0; i < searchFields.length; i++) {
						String field = searchFields[i];
						// Falls back to the field name when the labels are missing or shorter than
						// the fields.
						String label = ((searchFieldLabels != null) && (searchFieldLabels.length > i)) ? searchFieldLabels[i] : field;
						((ComboBox)searchSelector).addOption(label, field);
						((ComboBox)searchSelector).getSelectedOptionValue();
						int b = 1;
					}
					// Sets up the buttons for the selected option: position becomes the default
					// only if that field can position, otherwise search is the default.
					if ((positionFieldsSet != null) && (positionFieldsSet.contains(((ComboBox)searchSelector).getSelectedOptionValue()))){
						positionAction.setHidden(false);
						positionAction.setDefault(true);
					} else {
						positionAction.setHidden(true);
						searchAction.setDefault(true);
					}
					
					// Without position fields no listener is added and activateButtons never runs,
					// so searchFieldsSet has no effect here.
					if (positionFieldsSet != null) {
						((ComboBox)searchSelector).addOnChangeListener(new EventListener() {
							public void event(UIObject o, String eventName) throws Exception {
								String field = ((ComboBox)o).getSelectedOptionValue();
								if ((positionFieldsSet != null) && (positionFieldsSet.contains(field))){
									positionAction.setHidden(false);
									positionAction.setDefault(true);
									searchAction.setDefault(false);
								} else {
									positionAction.setHidden(true);
									positionAction.setDefault(false);
									searchAction.setDefault(true);
								}
								activateButtons(field);
								// Marks the bar as modified after its buttons change.
								bar.setModified();
							}
						});
						activateButtons(((ComboBox)searchSelector).getSelectedOptionValue());
					}
				} else {
					// The label's name, "search-string", is sent as the search field name when
					// there is nothing to choose.
					searchSelector = new Label("search-string");
					positionAction.setHidden(true);
					searchAction.setDefault(true);
				}
			}
			bar.addAction(positionAction);
			bar.addAction(searchAction);
			
			if ( saveActionEnabled ) {
				bar.addAction(saveSearchAction);
			}
			
			bar.addAction(clearAction);
			panel.getGridLayout().setColumnWidths(new short[] { 150, 200 });
			panel.getGridLayout().add(searchSelector, 0, 0, 1, 1, "0");
			
			panel.getGridLayout().add(filterField, 0, 1, 1, 1, "0");
			panel.getGridLayout().add(bar, 1, 0, 1, 2, "0");
			
			return panel;
		}
		
		protected void activateButtons(String field) {
			// A field counts as allowed when its set is null or contains it. For example, if both
			// sets are null, both actions are shown and position is the default; if only search is
			// allowed, position is hidden and search is the default.
			boolean position = ((positionFieldsSet == null) || (positionFieldsSet.contains(field)));
			boolean search = ((searchFieldsSet == null) || (searchFieldsSet.contains(field)));
			positionAction.setHidden(!position);
			searchAction.setHidden(!search);
			if ((search) && (position)){
				searchAction.setDefault(false);
				positionAction.setDefault(true);
			} else {
				searchAction.setDefault(search);
				positionAction.setDefault(position);
			}
		}
		
		
		// Get the header directly from the subclass:
		protected TableHeader getTableHeader() throws Exception {
			// The header is built by the subclass.
			return APIReferenceField.this.createTableHeader();
		}
		
		
		// Transform object into TableRow object with a selection action:
		protected TableRow createTableRow(final Object object) throws Exception {
			
			// The row comes from the subclass; an action is added to it that picks this object.
			TableRow row = APIReferenceField.this.createTableRow(object);
			
			row.add(new Action() {
				private static final long serialVersionUID = 1L;
				
				public boolean execute(DataObject attrs) throws Exception {
					// The subclass gets the object before the window closes, and closing then
					// resets the shared state.
					APIReferenceField.this.setSelectedObject(object);
					if (window != null) window.closeWindow(attrs);
					return true;
				}
				
			});
			return row;
		}
		
		
		private class APICursor extends AbstractCursorManager {
			
			public APICursor(int pageSize) {
				super(pageSize);
			}
			
			
			/**
			 * Called by the cursor manager for each page, starting from the given location.
			 */
			protected Collection addCollection(Object location) throws Exception {
				String searchFieldName;
				if ( searchSelector instanceof ComboBox ) {
					searchFieldName = ((ComboBox)searchSelector).getSelectedOptionValue();
				} else {
					searchFieldName = searchSelector.getName();
				}
				
				// Asks for one more than the page size, 13 for a page of 12. In mode '2' the
				// filter and field name are sent empty and positioning is off, so later pages
				// follow on from the location alone.
				Collection c = APIReferenceField.this.getNextCollection(location, (APIReferenceField.this.type != '2') ? filterField.getValue() : "",
					(APIReferenceField.this.type != '2') ? searchFieldName : "",
					(APIReferenceField.this.type == '1'),
					getPageSize() + 1);
				// Only the first page after Position is fetched with positioning on; after that
				// the mode switches to continue.
				if (APIReferenceField.this.type == '1') APIReferenceField.this.type = '2';
				return c;
			}
			
			
			protected Collection addCollectionBefore(Object location) throws Exception {
				// No earlier collection is supplied.
				return null;
			}
			
			protected boolean hasSameKey(Object a, Object b) {
				// Keys are equal when both are null or when equals holds.
				return (a == null) ? (b == null) : (a.equals(b));
			}
			
		}
	}
	
}
