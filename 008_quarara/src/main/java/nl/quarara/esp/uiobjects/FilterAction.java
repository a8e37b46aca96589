package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.util.ODBCursor;
import nl.quarara.vegas.Setting;
import nl.quarara.vegas.SettingsStore;

/**
 * The action that opens the window to filter the objects of an {@link ODBTable} on conditions
 * over its columns, e.g. "amount &gt; 100". A filter with a name is kept in the settings store of
 * the user, so it can be chosen again. The values of the conditions go to the query as
 * parameters.
 */
public class FilterAction extends Action {
	private static final long serialVersionUID = -1011802417298553183L;

	/** Type of the filters in the settings store. */
	public static final String SETTINGS_TYPE = "TF";
	/** Length of a key of a setting. */
	private static final int KEY_LENGTH = 37;
	private static final String[] OPERATORS = { "==", "!=", "<", "<=", ">", ">=", "LIKE" };
	private static final String[] OPERATOR_LABELS = { "=", "<>", "<", "<=", ">", ">=", "contains" };
	private static final String PARAMETER = "espFilter";

	private ODBTable table;
	private String[] names;
	private String[] labels;
	private int conditions;
	private FilterBean activeFilter;
	private Collection filters = new TreeSet();

	/**
	 * A filter: its name and its conditions, as "column;operator;value" joined by '|'.
	 */
	public static class FilterBean implements Serializable, Comparable {
		private static final long serialVersionUID = 1L;
		public static final String NAME = "name";

		private String name;
		private String definition;

		public FilterBean(String name, String definition) {
			this.name = name;
			this.definition = definition;
		}

		public String getName() {
			return name;
		}

		public String getDefinition() {
			return definition;
		}

		public int compareTo(Object o) {
			return String.valueOf(name).compareTo(String.valueOf(((FilterBean) o).name));
		}

		public String toString() {
			return name;
		}
	}

	public FilterAction(ODBTable table, String[] names, String[] labels, int conditions) {
		super("filter");
		setIcon("table_gear.png");
		setRemoveScreenMessagesOnExecution(false);
		this.table = table;
		this.names = names;
		this.labels = labels;
		this.conditions = conditions;
	}

	/**
	 * A name longer than a key of a setting continues in the second key.
	 *
	 * @return The first and the second key; the second is null when the name fits in the first
	 */
	public static String[] splitNameInKey1AndKey2(String name) {
		if (name.length() <= KEY_LENGTH)
			return new String[] { name, null };
		return new String[] { name.substring(0, KEY_LENGTH), name.substring(KEY_LENGTH, Math.min(name.length(), 2 * KEY_LENGTH)) };
	}

	/**
	 * Reads the filters of the table from the settings store.
	 */
	public void init(DataObject object) throws Exception {
		filters = new TreeSet();
		SettingsStore store = ESPSessionContext.getSettingsStore();
		if (store == null || table.getName() == null)
			return;
		Collection settings = store.getSettings(table.getName(), SETTINGS_TYPE);
		for (Iterator it = settings.iterator(); it.hasNext();) {
			Setting setting = (Setting) it.next();
			String name = setting.getKey2() == null ? setting.getKey1() : setting.getKey1() + setting.getKey2();
			filters.add(new FilterBean(name, setting.getValue()));
		}
	}

	public Collection getFilterBeanCollection() {
		return filters;
	}

	public FilterBean getActiveFilter() {
		return activeFilter;
	}

	/**
	 * Filters the table on the conditions of the filter; null shows all objects again.
	 */
	public void setActiveFilter(FilterBean filter) throws Exception {
		ODBCursor cursor = table.getODBCursor();
		Map parameters = new HashMap();
		if (cursor.getFilterParameters() != null) {
			for (Iterator it = cursor.getFilterParameters().keySet().iterator(); it.hasNext();) {
				Object key = it.next();
				if (!String.valueOf(key).startsWith(PARAMETER))
					parameters.put(key, cursor.getFilterParameters().get(key));
			}
		}
		StringBuffer expression = new StringBuffer();
		if (filter != null && filter.getDefinition() != null) {
			String[] conditions = filter.getDefinition().split("\\|");
			for (int i = 0; i < conditions.length; i++) {
				String[] parts = conditions[i].split(";", 3);
				if (parts.length < 3 || parts[2].length() == 0)
					continue;
				if (expression.length() > 0)
					expression.append(" && ");
				Object value = toValue(parts[0], parts[1], parts[2]);
				parameters.put(PARAMETER + i, value);
				String condition = parts[0] + ' ' + parts[1] + ' ' + PARAMETER + i;
				// a moment is on a date when it lies in that day: = and <> take the day, <= and > its end
				if (TableHeaderField.TYPE_TIMESTAMP.equals(table.getColumnType(parts[0])) && value instanceof java.util.Date) {
					String c = parts[0], start = PARAMETER + i, end = PARAMETER + "End" + i;
					parameters.put(end, CommonTable.dayAfter((java.util.Date) value));
					if ("==".equals(parts[1]))
						condition = "(" + c + " >= " + start + " && " + c + " < " + end + ")";
					else if ("!=".equals(parts[1]))
						condition = "(" + c + " < " + start + " || " + c + " >= " + end + ")";
					else if ("<=".equals(parts[1]))
						condition = c + " < " + end;
					else if (">".equals(parts[1]))
						condition = c + " >= " + end;
				}
				expression.append(condition);
				// a record with no date is not before a date: its column's form of no date is left out
				if (parts[1].startsWith("<") && TableHeaderField.TYPE_DATE.equals(table.getColumnType(parts[0])) && !(value instanceof java.util.Date)) {
					expression.append(" && ").append(parts[0]).append(" != ").append(PARAMETER).append("None").append(i);
					parameters.put(PARAMETER + "None" + i, value instanceof Number ? Integer.valueOf(0) : "");
				}
			}
		}
		activeFilter = filter;
		cursor.setFilter(cursor.getFilter(), parameters);
		cursor.setInternalFilter(expression.length() == 0 ? null : expression.toString());
		table.setFilterName(filter == null ? null : filter.getName());
	}

	/**
	 * @return The typed value as the type of the column needs it, converted as the search panel
	 *         of the table converts a value
	 */
	private Object toValue(String column, String operator, String value) throws Exception {
		if ("LIKE".equals(operator))
			return "%" + value + "%";
		// a number kept in one notation (1234.56) is read as the user of the session writes it
		if (isNumber(column)) {
			try {
				BigDecimal number = new BigDecimal(value.trim());
				DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(InputComponent.getUserLocale());
				format.setGroupingUsed(false);
				format.setMinimumFractionDigits(Math.max(number.scale(), 0));
				format.setMaximumFractionDigits(Math.max(number.scale(), 0));
				value = format.format(number);
			} catch (NumberFormatException e) {
				// kept as typed (1.234,56) by a filter saved before: read as the session writes it
			}
		}
		Object typed = value.trim();
		Object component = table.getInputComponents() == null ? null : table.getInputComponents().get(column);
		// a moment is filtered on the date typed
		boolean date = table.isDateColumn(column);
		try {
			// a number, read as the user of the session writes it, in the form the column's own
			// decimal field shows it (with its decimals)
			if (component instanceof DecimalField)
				typed = ((DecimalField) component).getFormat().format(table.toNumber(column, value));
			// the whole value is a date, as DateField reads it
			if (date)
				typed = table.toDate(column, value);
			// the column's transformer gets the text (a date its date), as in the search
			return table.toQueryValue(column, typed);
		} catch (Exception e) {
			throw new UserErrorMessage(ESPTranslationContext.getTranslationHelper().translate(
					date ? "tmp-invalid-date" : "tmp-invalid-number", "value", true));
		}
	}

	/**
	 * Opens the window to make, choose or remove a filter.
	 */
	public boolean execute(DataObject object) throws Exception {
		init(object);
		final Window window = new Window();
		window.setLabel("filter");
		window.setLeft("centered");
		window.setTop("centered");

		final ComboBox saved = new ComboBox("saved-filters");
		saved.addOption("", "");
		for (Iterator it = filters.iterator(); it.hasNext();) {
			String name = ((FilterBean) it.next()).getName();
			saved.addOption(name, name);
		}
		if (activeFilter != null)
			saved.setSelectedOptionValue(activeFilter.getName());

		ESPGridLayout grid = new ESPGridLayout();
		final ComboBox[] columns = new ComboBox[conditions];
		final ComboBox[] operators = new ComboBox[conditions];
		final Field[] values = new Field[conditions];
		for (int i = 0; i < conditions; i++) {
			columns[i] = new ComboBox(null, labels, names, names.length > 0 ? names[0] : null);
			operators[i] = new ComboBox(null, OPERATOR_LABELS, OPERATORS, "==");
			values[i] = new Field("value");
			columns[i].setDiscardLabel(true);
			operators[i].setDiscardLabel(true);
			values[i].setDiscardLabel(true);
			grid.add(columns[i], i, 0);
			grid.add(operators[i], i, 1);
			grid.add(values[i], i, 2);
		}
		final Field nameField = new Field("filter-name");
		nameField.setMaxLength(2 * KEY_LENGTH);

		FieldGroup group = new FieldGroup(null, 150, -1);
		group.add(saved);
		group.add(grid);
		group.add(nameField);
		window.add(group);

		FloatBar bar = new FloatBar();
		bar.addAction(new Action("apply") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				FilterBean filter = getTypedFilter(nameField.getValue(), columns, operators, values);
				if (filter == null)
					filter = getFilter(saved.getSelectedOptionValue());
				setActiveFilter(filter);
				if (filter != null && nameField.getValue() != null && nameField.getValue().trim().length() > 0)
					store(filter);
				table.reloadPage(0);
				window.closeWindow(object);
				return true;
			}
		}.setDefault(true).setIcon("tick.png"));
		bar.addAction(new Action("remove-filter") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				FilterBean filter = getFilter(saved.getSelectedOptionValue());
				if (filter != null)
					remove(filter);
				setActiveFilter(null);
				table.reloadPage(0);
				window.closeWindow(object);
				return true;
			}
		}.setIcon("delete.png"));
		window.add(bar);
		object.addUIObject(window);
		return true;
	}

	private FilterBean getFilter(String name) {
		for (Iterator it = filters.iterator(); it.hasNext();) {
			FilterBean filter = (FilterBean) it.next();
			if (filter.getName().equals(name))
				return filter;
		}
		return null;
	}

	/**
	 * @return The filter of the conditions with a value, or null when none has one
	 */
	private FilterBean getTypedFilter(String name, ComboBox[] columns, ComboBox[] operators, Field[] values) {
		StringBuffer definition = new StringBuffer();
		for (int i = 0; i < values.length; i++) {
			String value = values[i].getValue();
			if (value == null || value.trim().length() == 0)
				continue;
			if (definition.length() > 0)
				definition.append('|');
			String column = columns[i].getSelectedOptionValue(), operator = operators[i].getSelectedOptionValue();
			// a number is kept in one notation (1234.56), whatever the language of the session, as a date is
			BigDecimal number = "LIKE".equals(operator) || !isNumber(column) ? null : CommonTable.readNumber(value);
			definition.append(column).append(';').append(operator).append(';')
					.append(number == null ? value.replace('|', ' ') : number.toPlainString());
		}
		if (definition.length() == 0)
			return null;
		return new FilterBean(name == null || name.trim().length() == 0 ? "" : name.trim(), definition.toString());
	}

	/**
	 * @return Whether the column holds a number (its type, or its own decimal field)
	 */
	private boolean isNumber(String column) {
		return table.isNumberColumn(column) || table.getInputComponents() != null && table.getInputComponents().get(column) instanceof DecimalField;
	}

	private void store(FilterBean filter) throws Exception {
		SettingsStore store = ESPSessionContext.getSettingsStore();
		if (store == null || table.getName() == null)
			return;
		String[] keys = splitNameInKey1AndKey2(filter.getName());
		store.remove(table.getName(), SETTINGS_TYPE, keys[0], keys[1]);
		store.setValue(filter.getDefinition(), table.getName(), SETTINGS_TYPE, keys[0], keys[1]);
		filters.add(filter);
	}

	private void remove(FilterBean filter) throws Exception {
		SettingsStore store = ESPSessionContext.getSettingsStore();
		if (store == null || table.getName() == null)
			return;
		String[] keys = splitNameInKey1AndKey2(filter.getName());
		store.remove(table.getName(), SETTINGS_TYPE, keys[0], keys[1]);
		filters.remove(filter);
	}
}
