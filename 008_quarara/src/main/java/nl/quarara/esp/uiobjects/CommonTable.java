package nl.quarara.esp.uiobjects;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.util.AbstractCursor;
import nl.quarara.esp.util.Cursor;
import nl.quarara.esp.util.KeyedTransformer;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.ObjectMeta;

/**
 * A table whose rows show the columns of its objects: the value of each column is read with the
 * object data reader and shown through the display transformer of the column. A sortable table
 * sorts on a column when its header is clicked; a search panel searches the objects on a column.
 * The column widths, the columns shown, the page size and the sorting are the settings of the
 * table.
 */
public abstract class CommonTable extends AbstractTable {
	private static final long serialVersionUID = -6094183463436407245L;

	public static final String ATTRIBUTE_ROW_ACTION = "row-action";
	public static final String ATTRIBUTE_LABELS_EDITABLE = "labels-editable";
	private static final String ROW_ACTION = "esp-row-action";
	private static final short DEFAULT_COLUMN_SIZE = 100;

	protected ObjectDataReader reader;

	// no initializer: a constructor of AbstractTable may build the table before it would run
	private boolean built;
	private String[] columnNames = new String[0];
	private String[] columnLabels;
	private String[] columnTypes;
	private String[] columnTooltipCodes;
	private String[] columnsToDisplay;
	private short[] columnSizes;
	private boolean[] columnSortable;
	private Transformer[] displayTransformers;
	private Transformer[] keyTransformers;
	private boolean sortable = false;
	private Map inputComponents;
	private SearchPanel searchPanel;
	private boolean settingsApplied = false;
	/** The sorting the table was made with, before its settings were applied. */
	private String madeOrderColumn;
	private boolean madeDescending;

	public CommonTable(ObjectDataReader reader, Cursor cursor) {
		super(cursor);
		this.reader = reader;
	}

	public CommonTable(ObjectDataReader reader, Cursor cursor, boolean multipleSelect) {
		super(cursor, multipleSelect);
		this.reader = reader;
	}

	public ObjectDataReader getReader() {
		return reader;
	}

	/*
	 * Columns
	 */

	public void setColumnNames(String[] names) {
		String[] oldNames = columnNames;
		columnNames = names == null ? new String[0] : names;
		if (columnLabels != null) {
			// the labels stay with their columns
			String[] labels = new String[columnNames.length];
			for (int i = 0; i < labels.length; i++) {
				for (int j = 0; j < oldNames.length && j < columnLabels.length; j++) {
					if (oldNames[j].equals(columnNames[i]))
						labels[i] = columnLabels[j];
				}
			}
			columnLabels = labels;
		}
		resetColumns();
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	public void setColumnLabels(String[] labels) {
		columnLabels = labels;
		resetColumns();
	}

	public String[] getColumnLabels() {
		String[] labels = new String[columnNames.length];
		for (int i = 0; i < labels.length; i++)
			labels[i] = getColumnLabel(i);
		return labels;
	}

	/**
	 * @param types The type of each column: "text", "number", "decimal", "date", "time",
	 *            "timestamp" or "boolean"
	 */
	public void setColumnTypes(String[] types) {
		columnTypes = types;
		resetColumns();
	}

	/**
	 * @return The type of the column, "text" when none is given
	 */
	public String getColumnType(String name) {
		int i = indexOf(name);
		if (i >= 0 && columnTypes != null && i < columnTypes.length && columnTypes[i] != null)
			return columnTypes[i];
		return TableHeaderField.TYPE_TEXT;
	}

	public void setColumnSizes(short[] sizes) {
		columnSizes = sizes;
		resetColumns();
	}

	public void setColumnTooltipCodes(String[] codes) {
		columnTooltipCodes = codes;
		resetColumns();
	}

	/**
	 * @param names The columns that are shown, in their order; all columns when null
	 */
	public void setColumnsToDisplay(String[] names) {
		columnsToDisplay = names;
		resetColumns();
	}

	public void setColumnSortable(boolean[] sortable) {
		columnSortable = sortable;
		resetColumns();
	}

	/**
	 * A sortable table sorts on a (sortable) column when its header is clicked.
	 */
	public void setSortable(boolean sortable) {
		this.sortable = sortable;
		resetColumns();
	}

	/**
	 * Lets the page offer to change the column labels.
	 */
	public void setColumnLabelsEditable(boolean editable) {
		setAttribute(ATTRIBUTE_LABELS_EDITABLE, editable ? "true" : null);
	}

	/**
	 * @param transformers For each column the transformer that turns the value of the object into
	 *            what the cell shows (a text or a UI object); null shows the value as text
	 */
	public void setDisplayTransformers(Transformer[] transformers) {
		displayTransformers = transformers;
	}

	Transformer[] getDisplayTransformers() {
		return displayTransformers;
	}

	/**
	 * @param transformers For each column the transformer that turns a value typed in the search
	 *            panel into the value to search
	 */
	public void setKeyTransformers(Transformer[] transformers) {
		keyTransformers = transformers;
	}

	/**
	 * @param components The input components to type a search value of a column in, by column name
	 */
	public void setInputComponents(Map components) {
		inputComponents = components;
		if (searchPanel != null)
			searchPanel.showValueComponent();
	}

	public Map getInputComponents() {
		return inputComponents;
	}

	private int indexOf(String name) {
		for (int i = 0; i < columnNames.length; i++) {
			if (columnNames[i].equals(name))
				return i;
		}
		return -1;
	}

	private String getColumnLabel(int i) {
		if (columnLabels != null && i < columnLabels.length && columnLabels[i] != null)
			return columnLabels[i];
		return columnNames[i];
	}

	/**
	 * @return The names of the columns that are shown
	 */
	protected String[] getDisplayedColumns() {
		return columnsToDisplay != null ? columnsToDisplay : columnNames;
	}

	/**
	 * The header is built again with the columns as they are now.
	 */
	private void resetColumns() {
		_header = null;
		removeUIObjects(TableHeader.class, null, false);
	}

	/**
	 * Takes the columns from the meta data of the objects when none are given.
	 */
	public void setVegasObjectMetaData(ObjectMeta meta) {
		if (columnNames.length > 0 || meta == null)
			return;
		AttributeMeta[] attributes = meta.getAttributes();
		String[] names = new String[attributes.length];
		String[] labels = new String[attributes.length];
		for (int i = 0; i < attributes.length; i++) {
			names[i] = attributes[i].getName();
			labels[i] = attributes[i].getTextKey();
		}
		setColumnNames(names);
		setColumnLabels(labels);
	}

	/*
	 * Building
	 */

	protected TableHeader getTableHeader() throws Exception {
		return createTableHeader();
	}

	/**
	 * @return The header of the displayed columns, with their labels, types, sizes and sort
	 *         actions; a subclass may build its own
	 */
	protected TableHeader createTableHeader() throws Exception {
		TableHeader header = new TableHeader();
		String[] displayed = getDisplayedColumns();
		for (int d = 0; d < displayed.length; d++) {
			int i = indexOf(displayed[d]);
			if (i < 0)
				continue;
			short size = columnSizes != null && i < columnSizes.length ? columnSizes[i] : DEFAULT_COLUMN_SIZE;
			TableHeaderField field = new TableHeaderField(getColumnLabel(i), getColumnType(columnNames[i]), size);
			field.setName(columnNames[i]);
			if (columnTooltipCodes != null && i < columnTooltipCodes.length)
				field.setTooltipcode(columnTooltipCodes[i]);
			if (sortable && (columnSortable == null || i >= columnSortable.length || columnSortable[i]))
				field.setAction(new SortAction(columnNames[i]));
			header.add(field);
		}
		return header;
	}

	/**
	 * Makes a row with a cell for each column that is shown.
	 */
	protected TableRow createTableRow(Object object) throws Exception {
		CommonRow row = new CommonRow(object);
		String[] displayed = getDisplayedColumns();
		for (int d = 0; d < displayed.length; d++) {
			int i = indexOf(displayed[d]);
			if (i >= 0)
				row.add(createCell(object, i));
		}
		return row;
	}

	private UIObject createCell(Object object, int i) throws Exception {
		Object value = reader.getValue(object, columnNames[i]);
		if (displayTransformers != null && i < displayTransformers.length && displayTransformers[i] != null)
			value = displayTransformers[i].transform(value);
		if (value instanceof Image && ((Image) value).getName() == null)
			((Image) value).setName(columnNames[i]);
		if (value instanceof UIObject)
			return (UIObject) value;
		OutputField cell = new OutputField(toText(value));
		cell.setType(getColumnType(columnNames[i]));
		cell.setName(columnNames[i]);
		return cell;
	}

	/**
	 * @return The text the cell of the column shows for the object, else the object's value
	 */
	Object getShownValue(Object object, String column) throws Exception {
		int i = indexOf(column);
		UIObject cell = i < 0 ? null : createCell(object, i);
		return cell instanceof OutputField ? ((OutputField) cell).getValue() : reader.getValue(object, column);
	}

	private static String toText(Object value) {
		if (value == null)
			return "";
		// a number with the decimal separator of the session, as readNumber reads it (120,00 in Dutch)
		if (value instanceof BigDecimal)
			return ((BigDecimal) value).toPlainString().replace('.', DecimalFormatSymbols.getInstance(InputComponent.getUserLocale()).getDecimalSeparator());
		if (value instanceof Date)
			return new SimpleDateFormat(DateField.DATE_PATTERN).format((Date) value);
		return String.valueOf(value);
	}

	/**
	 * Builds the table; the row action stays.
	 */
	protected void buildTable() throws Exception {
		built = true;
		Action rowAction = getAction(ROW_ACTION, false);
		applySettings();
		super.buildTable();
		if (rowAction != null)
			addUIObject(rowAction);
	}

	/**
	 * A row taken from memory shows the values its object has now in its text and image cells (an
	 * icon that came or went, or changed, in its place), and is then handed to
	 * {@link #preprocesRestoreRowFromMemory(TableRow)}.
	 */
	protected TableRow preprocesRestoreRowFromMemory(Object object, TableRow row) throws Exception {
		ArrayList cells = row.getUIObjects();
		for (int c = 0; object != null && c < cells.size(); c++) {
			if (cells.get(c) instanceof OutputField || cells.get(c) instanceof Image) {
				UIObject cell = (UIObject) cells.get(c);
				int i = cell.getName() == null ? -1 : indexOf(cell.getName());
				UIObject fresh = i < 0 ? null : createCell(object, i);
				if (cell instanceof OutputField && fresh instanceof OutputField)
					((OutputField) cell).setValueAsString(((OutputField) fresh).getValue());
				else if (fresh instanceof OutputField || fresh instanceof Image)
					cells.set(c, fresh);
			}
		}
		preprocesRestoreRowFromMemory(row);
		return row;
	}

	/**
	 * Can be overridden to change a row that is shown again from memory.
	 */
	protected void preprocesRestoreRowFromMemory(TableRow row) throws Exception {
	}

	/**
	 * Loads the first page of a table that was never built (one shown before any reload).
	 */
	public void reloadWhenNotBuilt() throws Exception {
		if (!built)
			reload();
	}

	/**
	 * Builds the table again from the objects, from the first page.
	 */
	public void reload() throws Exception {
		if (cursor != null)
			cursor.clear();
		if (storedEntrys != null)
			storedEntrys.clear();
		buildTable();
	}

	/*
	 * Sorting
	 */

	/**
	 * Sorts the objects on the column; sorting again on the same column turns the order round.
	 */
	public abstract void orderByColumn(String name) throws Exception;

	public abstract void setDescending(boolean descending) throws Exception;

	protected abstract String getOrderColumn();

	protected abstract boolean getDescending();

	/**
	 * Sorts on its column and builds the table again.
	 */
	private class SortAction extends Action {
		private static final long serialVersionUID = 1L;
		private String column;

		SortAction(String column) {
			this.column = column;
			setRemoveScreenMessagesOnExecution(false);
		}

		public boolean execute(DataObject object) throws Exception {
			orderByColumn(column);
			reloadPage(0);
			if (getAutoSaveSettings())
				saveCurrentTableSettings();
			return true;
		}
	}

	/*
	 * Settings
	 */

	protected int getPageSize() {
		return cursor instanceof AbstractCursor ? ((AbstractCursor) cursor).getPageSize() : 0;
	}

	protected void appendSettings(StringBuffer settings) {
		if (columnsToDisplay != null) {
			settings.append(settings.length() > 0 ? "|" : "").append("columnsToDisplay=");
			for (int i = 0; i < columnsToDisplay.length; i++)
				settings.append(i > 0 ? ";" : "").append(columnsToDisplay[i]);
		}
		if (getPageSize() > 0)
			settings.append(settings.length() > 0 ? "|" : "").append("pageSize=").append(getPageSize());
		if (getOrderColumn() != null)
			settings.append(settings.length() > 0 ? "|" : "").append("sortedColumn=").append(getOrderColumn()).append("|desc=").append(getDescending());
	}

	/**
	 * Takes the columns shown, the page size and the sorting from the settings, once.
	 */
	private void applySettings() throws Exception {
		if (settingsApplied)
			return;
		settingsApplied = true;
		madeOrderColumn = getOrderColumn();
		madeDescending = getDescending();
		String settings = getSettings();
		if (settings == null)
			return;
		String columns = getSetting(settings, "columnsToDisplay");
		if (columns != null && columns.length() > 0)
			setColumnsToDisplay(columns.split(";"));
		String pageSize = getSetting(settings, "pageSize");
		if (pageSize != null && cursor instanceof AbstractCursor) {
			try {
				((AbstractCursor) cursor).setPageSize(Integer.parseInt(pageSize));
			} catch (NumberFormatException e) {
				Log.error(e);
			}
		}
		String sorted = getSetting(settings, "sortedColumn");
		if (sorted != null && indexOf(sorted) >= 0) {
			if (!sorted.equals(getOrderColumn()))
				orderByColumn(sorted);
			setDescending("true".equals(getSetting(settings, "desc")));
		}
	}

	/**
	 * The stored settings are dropped and the rows are shown in the order the table was made with.
	 */
	protected void resetTableSettings() throws Exception {
		super.resetTableSettings();
		if (!settingsApplied)
			return;
		if (madeOrderColumn == null ? getOrderColumn() != null : !madeOrderColumn.equals(getOrderColumn()))
			orderByColumn(madeOrderColumn);
		setDescending(madeDescending);
		reloadPage(0);
	}

	/*
	 * Clicking
	 */

	/**
	 * @param action The action that runs when a row is clicked; null for none
	 */
	public void setRowAction(Action action) {
		removeUIObjects(Action.class, ROW_ACTION, false);
		setAttribute(ATTRIBUTE_ROW_ACTION, null);
		if (action != null) {
			action.setName(ROW_ACTION);
			addUIObject(action);
			setAttribute(ATTRIBUTE_ROW_ACTION, action.getId());
		}
	}

	/**
	 * @return The row of a table on the screen that the user clicked (the page posts its id as
	 *         esp_context), or null
	 */
	public static TableRow getClickedTableRow(DataObject object) {
		String id = object.getString(ContextAction.PARAMETER_CONTEXT);
		UIObject row = id == null ? null : object.getScreen().getUIOBjectById(id);
		return row instanceof TableRow ? (TableRow) row : null;
	}

	public static Object getClickedTableRowObject(DataObject object) {
		TableRow row = getClickedTableRow(object);
		return row == null ? null : row.getObject();
	}

	/*
	 * Searching
	 */

	/**
	 * Shows only the objects whose column holds the value given (a text, a date a date field gave).
	 */
	protected abstract void search(String column, Object value) throws Exception;

	/**
	 * Shows all objects again.
	 */
	public abstract void clearSearch() throws Exception;

	public SearchPanel createSearch() throws Exception {
		return createSearch(getDisplayedColumns());
	}

	public SearchPanel createSearch(String[] names) throws Exception {
		String[] labels = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			int x = indexOf(names[i]);
			labels[i] = x < 0 ? names[i] : getColumnLabel(x);
		}
		return createSearch(names, labels);
	}

	public SearchPanel createSearch(String[] names, String[] labels) throws Exception {
		searchPanel = new SearchPanel(names, labels);
		searchPanel.showValueComponent();
		return searchPanel;
	}

	/**
	 * @param names The columns to search on
	 * @param showSearch Whether the search action is shown
	 * @param showClear Whether the clear action is shown
	 * @param searchOnChange Whether the search runs when another column is chosen
	 */
	public SearchPanel createSearch(String[] names, boolean showSearch, boolean showClear, boolean searchOnChange) throws Exception {
		SearchPanel panel = createSearch(names);
		panel.configure(showSearch, showClear, searchOnChange);
		return panel;
	}

	public SearchPanel createSearch(String[] names, String[] labels, String[] defaultValues, boolean showSearch, boolean showClear, boolean searchOnChange) throws Exception {
		SearchPanel panel = createSearch(names, labels);
		panel.configure(showSearch, showClear, searchOnChange);
		if (defaultValues != null && defaultValues.length > 0)
			panel.setDefaultSearchField(defaultValues[0]);
		return panel;
	}

	/**
	 * @return The value given for the column as the search takes it: through the key transformer
	 *         of the column, else the input transformer of the search panel
	 */
	Object toSearchValue(String column, Object value) {
		int i = indexOf(column);
		if (keyTransformers != null && i >= 0 && i < keyTransformers.length && keyTransformers[i] != null)
			return keyTransformers[i].transform(value);
		if (searchPanel != null && searchPanel.defaultInputTransformer != null)
			return searchPanel.defaultInputTransformer.transform(value, column);
		return value;
	}

	/**
	 * @return The key the key transformer of the column makes of the value, else the value
	 */
	Object toKey(String column, Object value) {
		int i = indexOf(column);
		return keyTransformers != null && i >= 0 && i < keyTransformers.length && keyTransformers[i] != null ? keyTransformers[i].transform(value) : value;
	}

	boolean isNumberColumn(String column) {
		String type = getColumnType(column);
		return TableHeaderField.TYPE_NUMBER.equals(type) || TableHeaderField.TYPE_DECIMAL.equals(type);
	}

	/**
	 * @return The number of the text as the user of the session writes it (with its grouping, the
	 *         whole text), a number as it is; null when the text is no number or holds a grouping
	 *         separator that is not followed by three digits before the decimal separator (21,00
	 *         in English)
	 */
	static BigDecimal readNumber(Object value) {
		if (value instanceof Number)
			return new BigDecimal(value.toString());
		DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(InputComponent.getUserLocale());
		format.setParseBigDecimal(true);
		String text = String.valueOf(value).trim();
		ParsePosition position = new ParsePosition(0);
		Number number = format.parse(text, position);
		DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
		String grouping = Pattern.quote(String.valueOf(symbols.getGroupingSeparator()));
		if (text.indexOf(symbols.getGroupingSeparator()) >= 0
				&& !text.matches("-?\\d{1,3}(" + grouping + "\\d{3})*(" + Pattern.quote(String.valueOf(symbols.getDecimalSeparator())) + "\\d*)?"))
			return null;
		return number == null || position.getIndex() != text.length() ? null : (BigDecimal) number;
	}

	/**
	 * @return The number of the value given for the column ({@link #readNumber(Object)})
	 * @throws UserErrorMessage the invalid-number message naming the column, when it is no number
	 */
	BigDecimal toNumber(String column, Object value) throws Exception {
		BigDecimal number = readNumber(value);
		if (number == null)
			throw new UserErrorMessage(ESPTranslationContext.getTranslationHelper().translate("tmp-invalid-number",
					indexOf(column) < 0 ? column : getColumnLabel(indexOf(column)), true));
		return number;
	}

	boolean isDateColumn(String column) {
		String type = getColumnType(column);
		return TableHeaderField.TYPE_DATE.equals(type) || TableHeaderField.TYPE_TIMESTAMP.equals(type);
	}

	/**
	 * @return The date of the text as a date field reads it (dd-MM-yyyy, the whole text)
	 * @throws UserErrorMessage the invalid-date message naming the column, when it is no date
	 */
	Date toDate(String column, Object value) throws Exception {
		DateField field = new DateField();
		field.setValueAsString(String.valueOf(value));
		Date date = field.getValueAsDate();
		if (date == null)
			throw new UserErrorMessage(ESPTranslationContext.getTranslationHelper().translate("tmp-invalid-date",
					indexOf(column) < 0 ? column : getColumnLabel(indexOf(column)), true));
		return date;
	}

	/**
	 * @return The start of the day after the date: a moment lies in the date's day when it is
	 *         before it
	 */
	static Date dayAfter(Date date) {
		Calendar next = Calendar.getInstance();
		next.setTime(date);
		next.add(Calendar.DATE, 1);
		return next.getTime();
	}

	public SearchPanel getSearchPanel() throws Exception {
		if (searchPanel == null)
			createSearch();
		return searchPanel;
	}

	/**
	 * The panel to search the objects of the table on one of its columns: a choice of the column,
	 * the value to search and the actions to search and to show all objects again.
	 */
	public class SearchPanel extends Panel {
		private static final long serialVersionUID = 1L;

		private ComboBox columnBox;
		private Field valueField;
		private KeyedTransformer defaultInputTransformer;
		private Action searchAction;
		private Action clearAction;
		private FloatBar bar = new FloatBar();

		SearchPanel(String[] names, String[] labels) {
			columnBox = new ComboBox(null, labels, names, names.length > 0 ? names[0] : null);
			columnBox.setDiscardLabel(true);
			valueField = new Field("search-value");
			valueField.setDiscardLabel(true);
			searchAction = new Action("search") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject object) throws Exception {
					search();
					return true;
				}
			}.setDefault(true).setIcon("find.png");
			clearAction = new Action("clear") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject object) throws Exception {
					getValueComponent().setValue();
					getValueComponent().removeInvalidTag();
					clearSearch();
					return true;
				}
			}.setIcon("cross.png");
			if (names.length > 1)
				addUIObject(columnBox);
			addUIObject(valueField);
			// the chosen column's own input component takes the place of the search field
			columnBox.addOnChangeListener(new nl.quarara.esp.event.EventListener() {
				private static final long serialVersionUID = 1L;

				public void event(UIObject object, String eventType) throws Exception {
					showValueComponent();
				}
			});
			bar.addAction(searchAction);
			bar.addAction(clearAction);
			addUIObject(bar);
		}

		void configure(boolean showSearch, boolean showClear, boolean searchOnChange) {
			searchAction.setHidden(!showSearch);
			// without its button the search stays the action of Enter in the panel's fields
			searchAction.setAttribute("enter", showSearch ? null : "true");
			clearAction.setHidden(!showClear);
			if (searchOnChange) {
				columnBox.addOnChangeListener(new nl.quarara.esp.event.EventListener() {
					private static final long serialVersionUID = 1L;

					public void event(UIObject object, String eventType) throws Exception {
						if (getValueComponent().getValue() != null && getValueComponent().getValue().length() > 0)
							search();
					}
				});
			}
		}

		public void setDefaultSearchField(String name) {
			columnBox.setSelectedOptionValue(name);
			showValueComponent();
		}

		public void setDefaultInputTransformer(KeyedTransformer transformer) {
			defaultInputTransformer = transformer;
		}

		public void addAction(Action action) {
			bar.addAction(action);
		}

		public String getSearchColumn() {
			return columnBox.getSelectedOptionValue();
		}

		/**
		 * @return The input component of the chosen column, else the search field
		 */
		private InputComponent getValueComponent() {
			if (inputComponents != null && inputComponents.get(getSearchColumn()) instanceof InputComponent)
				return (InputComponent) inputComponents.get(getSearchColumn());
			return valueField;
		}

		/**
		 * Puts the input component of the chosen column in the panel.
		 */
		private void showValueComponent() {
			InputComponent component = getValueComponent();
			ArrayList inputs = getUIObjects(InputComponent.class, false);
			for (int i = 0; i < inputs.size(); i++) {
				if (inputs.get(i) != columnBox && inputs.get(i) != component)
					removeUIObject((UIObject) inputs.get(i), false);
			}
			if (!containsUIObject(component, false)) {
				component.setDiscardLabel(true);
				insertChildBefore(component, bar);
			}
		}

		/**
		 * Searches the value typed for the chosen column.
		 */
		void search() throws Exception {
			String column = getSearchColumn();
			getValueComponent().removeInvalidTag();
			Object value = getValueComponent().getValue();
			// a value chosen from a choice is searched, also "" (billing's Status factuur Open); an option without label shows all
			Option option = getValueComponent() instanceof ComboBox ? ((ComboBox) getValueComponent()).getSelectedOption() : null;
			if (value == null || String.valueOf(value).trim().length() == 0 && (option == null || option.getName() == null || option.getName().length() == 0)) {
				clearSearch();
				return;
			}
			// a value the column's own field refuses gets the field's message, and the rows stay
			getValueComponent().validate();
			// a decimal field gives its number as it shows it (with its decimals), a date field its date
			if (getValueComponent() instanceof DecimalField)
				value = ((DecimalField) getValueComponent()).getFormat().format(((DecimalField) getValueComponent()).getBigDecimal());
			if (getValueComponent() instanceof DateField && ((DateField) getValueComponent()).getValueAsDate() != null)
				value = ((DateField) getValueComponent()).getValueAsDate();
			CommonTable.this.search(column, value);
		}
	}
}
