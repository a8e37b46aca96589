package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.SettingsStore;

/**
 * A table: a header, rows and the buttons to page through the rows. Rows can be selected: in a
 * single select table the page posts the id of the selected row under the id of the table, in a
 * multiple select table each row posts "true" or "false" under its own id. The column widths the
 * user sets are kept in the settings store of the user under the name of the table.
 */
public class Table extends UIObject {
	private static final long serialVersionUID = 6000327434716322520L;
	protected static final String tag = "table";

	public static final String ATTRIBUTE_SELECTABLE = "selectable";
	public static final String ATTRIBUTE_MULTIPLE_SELECT = "multiple-select";
	public static final String ATTRIBUTE_HIDE_STATUS_BAR = "hide-status-bar";
	public static final String ATTRIBUTE_HIDE_TABLE_HEADER = "hide-table-header";
	public static final String ATTRIBUTE_SCROLL_TOP = "scrollTop";
	public static final String ATTRIBUTE_FILTER_NAME = "filter-name";
	public static final String ATTRIBUTE_EVEN = "even";

	public static final String NAV_NEXT = "esp-nav-next";
	public static final String NAV_PREVIOUS = "esp-nav-previous";

	/** Type of the settings of a table in the settings store. */
	public static final String SETTINGS_TYPE = "TS";
	private static final String RESET_TABLE_SETTINGS = "esp-reset-table-settings";

	/** The stripe of the next row that is added. */
	protected boolean even = false;
	/** While set, every row that is added is selected. */
	protected boolean selectAll = false;
	/** Set once the table has been given its context menu. */
	protected boolean initializedContextMenus = false;

	private boolean autoSaveSettings = true;
	private boolean ignoreContext = false;
	private String defaultSettings = null;
	private String textCodeSingleObject;
	private String textCodeMultipleObjects;

	public Table() {
	}

	public Table(String label) {
		super(label);
	}

	public String getTag() {
		return tag;
	}

	public void setTableHeader(TableHeader header) {
		if (header == null)
			return;
		removeUIObjects(TableHeader.class, false);
		setFirstUIObject(header);
		readSettings(header);
	}

	public TableHeader getHeader() {
		return (TableHeader) getFirstUIObject(TableHeader.class, null, false);
	}

	/**
	 * Adds a row; rows are striped, and while select all is on every added row is selected.
	 */
	public void add(TableRow row) {
		if (row == null)
			return;
		row.setAttribute(ATTRIBUTE_EVEN, String.valueOf(even));
		even = !even;
		if (isSelectable()) {
			row.setSelectable(true);
			if (selectAll)
				row.setSelected(true);
		}
		addUIObject(row);
	}

	/**
	 * Removes the rows, keeping the header and the actions.
	 */
	public void clearTable() {
		removeUIObjects(TableRow.class, false);
		even = false;
	}

	public void addNavNext(Action action) {
		addNavigation(action, NAV_NEXT, false);
	}

	public void addNavNextDisabled(Action action) {
		addNavigation(action, NAV_NEXT, true);
	}

	public void addNavPrev(Action action) {
		addNavigation(action, NAV_PREVIOUS, false);
	}

	public void addNavPrevDisabled(Action action) {
		addNavigation(action, NAV_PREVIOUS, true);
	}

	private void addNavigation(Action action, String name, boolean disabled) {
		action.setName(name);
		action.setRemoveScreenMessagesOnExecution(false);
		action.setDisabled(disabled);
		addUIObject(action);
	}

	public void setContextMenu(ContextMenu menu) {
		if (menu == null)
			return;
		setUIObject(menu, true, false);
		menu.setOwner(this);
		initializedContextMenus = true;
		try {
			appendTableSettingsContextActions(menu);
		} catch (Exception e) {
			Log.error(e);
		}
	}

	public ContextMenu getContextMenu() {
		return (ContextMenu) getFirstUIObject(ContextMenu.class, null, false);
	}

	/**
	 * Adds the item to go back to the column widths the table was made with, for a table whose
	 * settings are stored.
	 */
	protected void appendTableSettingsContextActions(ContextMenu contextMenu) throws Exception {
		if (contextMenu == null || getName() == null || ESPSessionContext.getSettingsStore() == null
				|| contextMenu.getAction(RESET_TABLE_SETTINGS, false) != null)
			return;
		ContextAction reset = new ContextAction(RESET_TABLE_SETTINGS, ContextAction.TARGET_TABLE) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				resetTableSettings();
				return true;
			}
		};
		reset.setName(RESET_TABLE_SETTINGS);
		reset.setIcon("table_refresh.png");
		contextMenu.addContextMenuItem(reset);
	}

	/**
	 * Drops the stored settings and gives the columns their original widths.
	 */
	protected void resetTableSettings() throws Exception {
		SettingsStore store = ESPSessionContext.getSettingsStore();
		if (store != null && getName() != null) {
			String context = store.getContext();
			if (ignoreContext)
				store.setContext("");
			try {
				store.remove(getName(), SETTINGS_TYPE);
			} finally {
				store.setContext(context);
			}
		}
		TableHeader header = getHeader();
		if (header != null) {
			TableHeaderField[] fields = header.getTableHeaderFields();
			for (int i = 0; i < fields.length; i++)
				fields[i].resetLength();
		}
		resetHeader();
	}

	/**
	 * The header is built again on the next build of the table.
	 */
	protected void resetHeader() throws Exception {
	}

	public boolean getAutoSaveSettings() {
		return autoSaveSettings;
	}

	public void setAutoSaveSettings(boolean autoSaveSettings) {
		this.autoSaveSettings = autoSaveSettings;
	}

	/**
	 * @param settings The settings the table has as long as the user stored none, in the form
	 *            "name=width|...|columnsToDisplay=a;b|pageSize=n|sortedColumn=name|desc=true"
	 */
	public void setDefaultSettings(String settings) {
		defaultSettings = settings;
	}

	/**
	 * Takes the default settings, and their table width and height as the size of the table.
	 */
	public void setDefaultSettingsAndReplaceTableDimensionsWithDefaultDimensions(String settings) {
		setDefaultSettings(settings);
		StringTokenizer tokens = new StringTokenizer(settings, "|");
		while (tokens.hasMoreTokens()) {
			String setting = tokens.nextToken();
			int is = setting.indexOf('=');
			if (is < 0) {
				continue;
			}
			String name = setting.substring(0, is).trim();
			String value = setting.substring(is + 1).trim();
			if ("tableWidth".equals(name)) {
				setWidth(Integer.parseInt(value));
			} else if ("tableHeight".equals(name)) {
				setHeight(Integer.parseInt(value));
			}
		}
	}

	/**
	 * With ignore context the settings of the table are the same in every context (application)
	 * of the settings store.
	 */
	public void setIgnoreContext(Boolean ignoreContext) {
		this.ignoreContext = Boolean.TRUE.equals(ignoreContext);
	}

	/**
	 * @return The settings the user stored for the table, else the default settings, or null
	 */
	protected String getSettings() {
		String settings = null;
		try {
			SettingsStore store = ESPSessionContext.getSettingsStore();
			if (store != null && getName() != null) {
				String context = store.getContext();
				if (ignoreContext)
					store.setContext("");
				try {
					settings = store.getValue(getName(), SETTINGS_TYPE);
				} finally {
					store.setContext(context);
				}
			}
		} catch (Exception e) {
			Log.error(e);
		}
		return settings == null || settings.length() == 0 ? defaultSettings : settings;
	}

	/**
	 * @return The value of the key in settings of the form "key=value|key=value", or null
	 */
	protected static String getSetting(String settings, String key) {
		if (settings == null)
			return null;
		int x = ("|" + settings).indexOf("|" + key + "=");
		if (x < 0)
			return null;
		int start = x + key.length() + 1;
		int end = settings.indexOf('|', start);
		return settings.substring(start, end < 0 ? settings.length() : end);
	}

	/**
	 * Stores the settings of the table for the user: the column widths of the header followed by
	 * what {@link #appendSettings(StringBuffer)} adds.
	 */
	public void saveCurrentTableSettings() throws Exception {
		SettingsStore store = ESPSessionContext.getSettingsStore();
		TableHeader header = getHeader();
		if (store == null || getName() == null || header == null)
			return;
		StringBuffer sb = new StringBuffer();
		TableHeaderField[] fields = header.getTableHeaderFields();
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getName() == null || fields[i].getLength() == null)
				continue;
			if (sb.length() > 0)
				sb.append('|');
			sb.append(fields[i].getName()).append('=').append(fields[i].getLength());
		}
		appendSettings(sb);
		String context = store.getContext();
		if (ignoreContext)
			store.setContext("");
		try {
			store.setValue(sb.toString(), getName(), SETTINGS_TYPE);
		} finally {
			store.setContext(context);
		}
	}

	/**
	 * Adds the settings of a subclass, each as "|key=value".
	 */
	protected void appendSettings(StringBuffer settings) {
	}

	/**
	 * Gives the columns of the header the widths of the settings of this table.
	 */
	protected void readSettings(TableHeader header) {
		String settings = getSettings();
		if (settings == null)
			return;
		TableHeaderField[] fields = header.getTableHeaderFields();
		for (int i = 0; i < fields.length; i++)
			fields[i].readSetting(settings);
	}

	/*
	 * Selection
	 */

	public boolean isSelectable() {
		return "true".equals(getAttribute(ATTRIBUTE_SELECTABLE));
	}

	public void setSelectable(boolean selectable) {
		setAttribute(ATTRIBUTE_SELECTABLE, selectable ? "true" : null);
	}

	public boolean getMultipleSelect() {
		return "true".equals(getAttribute(ATTRIBUTE_MULTIPLE_SELECT));
	}

	/**
	 * Choosing single or multiple select also makes the table selectable (the applications set it
	 * alone).
	 */
	public void setMultipleSelect(boolean multipleSelect) {
		setAttribute(ATTRIBUTE_MULTIPLE_SELECT, multipleSelect ? "true" : null);
		setSelectable(true);
	}

	/**
	 * Makes the table selectable with more than one row at a time.
	 */
	public void setMultipleSelectable() {
		setSelectable(true);
		setMultipleSelect(true);
	}

	/**
	 * Makes the table selectable with one row at a time.
	 */
	public void setSingleSelectable() {
		setSelectable(true);
		setMultipleSelect(false);
	}

	public boolean isSingleSelect() {
		return isSelectable() && !getMultipleSelect();
	}

	/**
	 * Every row added from now on is selected, until undoSelectAll.
	 */
	public void selectAll() {
		selectAll = true;
		ArrayList rows = getTableRows();
		for (int i = 0; i < rows.size(); i++)
			((TableRow) rows.get(i)).setSelected(true);
	}

	public void undoSelectAll() {
		selectAll = false;
	}

	/**
	 * @return The rows of the table that are selected
	 */
	public ArrayList getSelectedRows() {
		ArrayList selected = new ArrayList();
		ArrayList rows = getTableRows();
		for (int i = 0; i < rows.size(); i++) {
			if (((TableRow) rows.get(i)).isSelected())
				selected.add(rows.get(i));
		}
		return selected;
	}

	/**
	 * Unselects the rows of the table.
	 */
	public void unSelect() {
		ArrayList rows = getTableRows();
		for (int i = 0; i < rows.size(); i++)
			((TableRow) rows.get(i)).setSelected(false);
	}

	protected ArrayList getTableRows() {
		return getUIObjects(TableRow.class, false);
	}

	/**
	 * In a single select table the page posts the id of the selected row under the id of the
	 * table; the posted scroll position is kept.
	 */
	protected void updateField(Map parameterMap) throws Exception {
		String top = getParameter(parameterMap, getId() + "_" + ATTRIBUTE_SCROLL_TOP);
		if (top != null)
			setScrollTop(top);
		if (isSingleSelect()) {
			String[] values = (String[]) parameterMap.get(getId());
			if (values != null && values.length > 0) {
				ArrayList rows = getTableRows();
				for (int i = 0; i < rows.size(); i++) {
					TableRow row = (TableRow) rows.get(i);
					row.setSelected(row.getId().equals(values[0]));
				}
			}
		}
	}

	/**
	 * When a column width changed, the settings are stored again.
	 */
	public void updateFields(Map parameterMap) throws Exception {
		TableHeader header = getHeader();
		String before = header == null ? null : getWidths(header);
		super.updateFields(parameterMap);
		if (header != null && getAutoSaveSettings() && !getWidths(header).equals(before)) {
			try {
				saveCurrentTableSettings();
			} catch (Exception e) {
				Log.error(e);
			}
		}
	}

	private static String getWidths(TableHeader header) {
		StringBuffer sb = new StringBuffer();
		TableHeaderField[] fields = header.getTableHeaderFields();
		for (int i = 0; i < fields.length; i++)
			sb.append(fields[i].getLength()).append(',');
		return sb.toString();
	}

	/*
	 * Columns
	 */

	/**
	 * @return The header fields in the order the columns are shown; a selectable table starts
	 *         with the column of the select boxes
	 */
	public ArrayList getTableHeaderFieldsAccordingToColumnSequence() {
		ArrayList list = new ArrayList();
		if (isSelectable())
			list.add(new TableHeaderField("", TableHeaderField.TYPE_BOOLEAN, 20));
		TableHeader header = getHeader();
		if (header != null) {
			TableHeaderField[] fields = header.getTableHeaderFields();
			for (int i = 0; i < fields.length; i++)
				list.add(fields[i]);
		}
		return list;
	}

	/**
	 * @return The cells of the row in the order of the columns; a selectable table starts with the
	 *         select box of the row
	 */
	public ArrayList getTableRowUIObjectsAccordingToColumnSequence(TableRow row) {
		ArrayList list = new ArrayList();
		if (isSelectable())
			list.add(new CheckBox(null, row.isSelected()));
		list.addAll(row.getCells());
		return list;
	}

	/*
	 * Counting
	 */

	/**
	 * @return Whether the table knows the number of objects it pages through
	 */
	public boolean hasCounter() {
		return false;
	}

	/**
	 * @return The number of objects the table pages through, when it has a counter
	 */
	public long getCount() throws Exception {
		return getTableRows().size();
	}

	/*
	 * Look
	 */

	public boolean getHideStatusBar() {
		return "true".equals(getAttribute(ATTRIBUTE_HIDE_STATUS_BAR));
	}

	public void setHideStatusBar(boolean hide) {
		setAttribute(ATTRIBUTE_HIDE_STATUS_BAR, hide ? "true" : null);
	}

	public void setHideTableHeader(boolean hide) {
		setAttribute(ATTRIBUTE_HIDE_TABLE_HEADER, hide ? "true" : null);
	}

	/**
	 * @return The width in pixels; 1000 when none is set
	 */
	public int getWidth() {
		return getAttributeAsInteger(ATTRIBUTE_WIDTH, 1000);
	}

	public void setWidth(int width) {
		setAttribute(ATTRIBUTE_WIDTH, String.valueOf(width));
	}

	public void setHeight(int height) {
		setAttribute(ATTRIBUTE_HEIGHT, String.valueOf(height));
	}

	public void setScrollTop(String scrollTop) {
		setAttribute(ATTRIBUTE_SCROLL_TOP, scrollTop);
	}

	public String getFilterName() {
		return getAttribute(ATTRIBUTE_FILTER_NAME);
	}

	public void setFilterName(String filterName) {
		setAttribute(ATTRIBUTE_FILTER_NAME, filterName);
	}

	/**
	 * @param textCode The text code of one object of the table, e.g. "invoice"
	 */
	public void setTextCodeSingleObject(String textCode) {
		textCodeSingleObject = textCode;
	}

	public String getTextCodeSingleObject() {
		return textCodeSingleObject;
	}

	/**
	 * @param textCode The text code of more objects of the table, e.g. "invoices"
	 */
	public void setTextCodeMultipleObjects(String textCode) {
		textCodeMultipleObjects = textCode;
	}

	public String getTextCodeMultipleObjects() {
		return textCodeMultipleObjects;
	}
}
