/*
 * Lets a user define, save and show aggregated charts over the rows behind an ODBTotalTable.
 * execute picks the window to show from three shared fields: a pending create window, a pending
 * edit window, or a list of saved chart definitions read from the session SettingsStore, built on
 * first use. The definition window's combo boxes (value, category, subcategory or series, type,
 * filter) are read by showChart. It builds a GROUP BY query string, runs it through FreeQuery,
 * works out calculated, compared and divide-by-hundred columns, and passes the rows to the inner
 * TableChartDataSource that the Chart walks by category and subcategory. Definitions are stored as
 * a pipe-separated "name=value" string under the table name and the "CT" key, and readSetting
 * parses them back.
 */
package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.helpers.UserSettingsHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.util.ChartDataSource;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.Setting;
import nl.quarara.vegas.SettingsStore;

/**
 * One instance keeps the whole chart UI state as fields: the three windows, the combo boxes, the
 * series list and the current Chart. Each rebuild of the definition window replaces these fields,
 * and showChart and storeChart always read the most recent ones.
 */
public class ChartAction extends Action {
	private static final long serialVersionUID = -7606001243755803470L;

	/**
	 * Used both as the action's label and as its name.
	 */
	public static final String LABEL = "set-chart";

	/**
	 * Component name given to every saved-chart table that getChartTablePanel builds.
	 */
	private static final String CHART_TABLE = "chartTable";

	/**
	 * Table of the list window only, since the save-as window passes setChartTable false;
	 * reloadChartTable refreshes it in place, or rebuilds the list window while it is still null.
	 */
	private CollectionTable chartTable;
	/**
	 * Source table whose column names, filter action, cursor, query info and name drive the query
	 * and also form the storage key of saved charts.
	 */
	private ODBTotalTable table;

	/**
	 * Candidates for the category and subcategory boxes, kept parallel to myColumnLabels by index.
	 */
	private String[] myColumnNames;
	private String[] myColumnLabels;
	/**
	 * Window listing saved charts; execute shows it once the create and edit windows are both
	 * null.
	 */
	private Window listWindow;

	/**
	 * Definition window for a new chart; while it is non-null, execute shows it before anything
	 * else, and closing or cancelling it sets it back to null.
	 */
	private Window createWindow;

	/**
	 * Definition window for a saved chart, set by a row click or a context action and cleared on
	 * close or cancel.
	 */
	private Window editWindow;

	/**
	 * Taken from the session in init; while it is null no saved charts are listed and the
	 * definition window offers no save actions.
	 */
	private SettingsStore settingsStore;

	/**
	 * Replaced by createChartPanel on every definition-window build; showChart fills in its type,
	 * data source, labels and captions.
	 */
	protected Chart chart;

	private ChartSettingsPanel chartSettingsPanel;

	/**
	 * Supplies the business-object class, extra (calculated or compared) columns, imports, query
	 * parameters and the columns to divide by hundred.
	 */
	private ODBQueryInfo queryInfo;

	/**
	 * Drill-down target for chart links; when null, TableChartDataSource.getLink returns null.
	 */
	private Action details;

	private Tab tab;

	private FieldGroup fg;

	private ComboBox categoryBox;

	/**
	 * Holds the series grid and its "+"/"-" buttons; built only in multi-series mode.
	 */
	private FieldGroup fgSeries;

	/**
	 * The "-" button; createSeriesGrid enables it only while more than one series exists.
	 */
	private Action remove;

	/**
	 * The series grid currently inside fgSeries, so createSeriesGrid can remove it before adding
	 * its replacement.
	 */
	private ESPGridLayout grid;

	private static final String GRID_FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;

	private static final String GRID_ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;

	/**
	 * ComboBoxes in display order: exactly one subcategory box when a y value is chosen, else one
	 * box per series, each paired with a ColorSelectionField in colors.
	 */
	protected ArrayList series;

	/**
	 * Keyed by the series ComboBox itself, so adding and removing a box must update series and
	 * colors together.
	 */
	private HashMap colors;

	/**
	 * Y-axis column; its empty option switches the definition window into multi-series mode.
	 */
	private ComboBox valueBox;

	protected ComboBox chartType;

	/**
	 * Lets the user pick one of the table's saved filters by name; an empty value means no filter.
	 */
	private CollectionReferenceField filter;

	/**
	 * Copied from the boxes at the start of showChart and read again by the data source when it
	 * builds links.
	 */
	protected String xField;

	protected String yField;

	/**
	 * Divisor for columns listed in queryInfo.getColumnsDivideByHundred, always with scale 2 and
	 * half-up rounding.
	 */
	private static final BigDecimal HUNDRED = new BigDecimal("100");
	/**
	 * Larger results raise msg-selection-to-large instead of being cut off.
	 */
	private static final int MAXRECORDS = 100; // max number of records per chart

	/**
	 * When true, the "new-chart" button is hidden and no "save-as" action is added.
	 */
	private boolean hideCreateAction;

	public ChartAction(ODBTotalTable table, String[] columnNames, String[] columnLabels, ODBQueryInfo queryInfo,
			Action details, boolean hideCreateAction) {
		super();
		setLabel(LABEL);
		setName(LABEL);
		setIcon("chart_bar.png");
		this.table = table;
		this.hideCreateAction = hideCreateAction;
		this.queryInfo = queryInfo;
		this.details = details;
		myColumnNames = columnNames;
		myColumnLabels = columnLabels;
		// Missing labels fall back to the names; the combo-box loops read labels at each name's
		// index, so the label array must be at least as long.
		if (myColumnLabels == null) {
			myColumnLabels = myColumnNames;
		}
	}

	/**
	 * Always returns true. The order of checks gives a pending create window priority over an edit
	 * window, and both over the list window.
	 */
	public boolean execute(DataObject dataObject) throws Exception {
		// Runs on every invocation before any window is chosen, so the filter beans used by the
		// filter field and showChart are ready.
		table.getFilterAction().init(dataObject);
		if (createWindow != null) {
			dataObject.addUIObject(createWindow);
			return true;
		}
		if (editWindow != null) {
			dataObject.addUIObject(editWindow);
			return true;
		}
		// The lazy init runs only while listWindow is null; once a list exists it is reused on
		// later calls.
		if (listWindow == null) {
			init(dataObject);
			if (createWindow != null) {
				dataObject.addUIObject(createWindow);
				return true;
			}

		}
		dataObject.addUIObject(listWindow);
		return true;
	}

	/**
	 * The definition window is built only when there is no settings store, or the store holds no
	 * charts for this table.
	 */
	private void init(DataObject dataObject) throws Exception {
		settingsStore = ESPSessionContext.getSettingsStore();
		if (settingsStore != null) {
			Collection collection = getChartBeanCollection();
			if (collection != null && collection.size() > 0) {
				listWindow = createInitialSelectionWindow(collection);
				return;
			}
		}
		createWindow = createChartDefinitionWindow(null, dataObject);
	}

	/**
	 * The row action builds the edit window and shows the chart at once; the edit window is only
	 * kept in editWindow here, and the next execute of this action shows it.
	 */
	private Window createInitialSelectionWindow(Collection chartBeanCollection) throws Exception {
		final Window initialSelectionWindow = new Window();
		initialSelectionWindow.setLabel("select-chart");
		initialSelectionWindow.setLeft("200px");
		initialSelectionWindow.setTop("60px");

		Action rowAction = new Action() {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception {
				ChartBean chartBean = (ChartBean) CommonTable.getClickedTableRowObject(dataObject);
				editWindow = createChartDefinitionWindow(chartBean, dataObject);
				showChart(dataObject, chartBean);
				return true;
			}
		};

		ContextActionProvider contextActionProvider = new ContextActionProvider();
		initialSelectionWindow.addUIObject(getChartTablePanel(chartBeanCollection, rowAction, contextActionProvider,
				true));

		FloatBar fbar = new FloatBar();
		// Closes the list and opens an empty definition window; the cancel and close actions of
		// that window re-add listWindow.
		Action action = new Action("new-chart") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception {
				initialSelectionWindow.closeWindow(dataObject);
				createWindow = createChartDefinitionWindow(null, dataObject);
				dataObject.addUIObject(createWindow);
				return true;
			}
		};
		fbar.addAction(action);
		// Still added to the bar, only hidden, when hideCreateAction is set.
		action.setHidden(hideCreateAction);
		fbar.addAction(new Action("cancel") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) {
				initialSelectionWindow.closeWindow(dataObject);
				return true;
			}
		});
		initialSelectionWindow.addUIObject(fbar);
		return initialSelectionWindow;
	}

	/**
	 * With a null contextActionProvider the rows get only the delete entry, and only for editable
	 * charts; setChartTable decides whether this table becomes chartTable.
	 */
	private Panel getChartTablePanel(Collection chartBeanCollection, Action rowAction,
			final ContextActionProvider contextActionProvider, boolean setChartTable) throws Exception {
		final Panel panel = new Panel();
		CollectionTable table = new CollectionTable(ChartBean.class, chartBeanCollection, 50) {
			private static final long serialVersionUID = 1L;

			// Reused for every row; it is cleared at the start and after its items are copied into
			// the menu, so no action leaks into the next row.
			private ArrayList contextActionList = new ArrayList(3);

			@Override
			protected void postprocesCreatedRow(TableRow row) throws Exception {
				super.postprocesCreatedRow(row);
				contextActionList.clear();
				ChartBean bean = (ChartBean) row.getObject();
				if (contextActionProvider != null) {
					contextActionProvider.addContextActions(contextActionList, bean);
				}
				// Delete removes the setting from the store, then the bean from this table's
				// collection, then reloads so the row disappears.
				if (bean.getEditable()) {
					contextActionList.add(new ContextAction("delete", ContextAction.TARGET_ROW) {
						private static final long serialVersionUID = 1L;

						public boolean execute(DataObject dataObject) throws Exception {
							CommonRow row = (CommonRow) getContextedUIObject();
							ChartBean bean = (ChartBean) row.getObject();
							deleteChart(bean.getName());
							removeObject(bean);
							reload();
							return true;
						}
					});
				}
				// A context menu is created only when there is at least one action, and an
				// existing row menu gets the new items appended.
				if (contextActionList.size() > 0) {
					ContextMenu menu = row.getContextMenu();
					if (menu == null) {
						menu = new ContextMenu();
						row.setContextMenu(menu);
					}
					for (int i = 0; i < contextActionList.size(); i++) {
						menu.addContextMenuItem((ContextAction) contextActionList.get(i));
					}
					contextActionList.clear();
				}
			}
		};

		table.setRowAction(rowAction);
		table.setName(CHART_TABLE);
		table.setSortable(true);
		table.setHeight(250);
		table.setColumnNames(new String[] { ChartBean.NAME, ChartBean.FILTER });
		table.setColumnLabels(new String[] { ChartBean.NAME, ChartBean.FILTER });
		table.setColumnSizes(new short[] { 300, 200 });
		// A search panel is added only when more than 10 charts are listed.
		if (chartBeanCollection.size() > 10) {
			CommonTable.SearchPanel searchPanel = table.createSearch();
			panel.addUIObject(searchPanel);
		}
		panel.addUIObject(table);
		table.reload();
		if (setChartTable) {
			chartTable = table;
		}
		return panel;
	}

	/**
	 * When no list table exists yet, the list window is rebuilt from the store; otherwise the
	 * table gets the fresh collection and keeps its page size.
	 */
	private void reloadChartTable() throws Exception {
		if (chartTable == null) {
			listWindow = createInitialSelectionWindow(getChartBeanCollection());
		} else {
			chartTable.setNewCollection(ChartBean.class, getChartBeanCollection(), chartTable.getPageSize());
			chartTable.reloadPage();
		}
	}

	/**
	 * A null chartBean gives an empty "new chart" window; a bean fills the controls from its
	 * stored string. The close action and the cancel button share the same logic, clearing
	 * whichever of createWindow or editWindow is set.
	 */
	private Window createChartDefinitionWindow(final ChartBean chartBean, DataObject dataObject) throws Exception {
		Window window = new Window(new CloseWindowAction(null, null, null) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) {
				if (createWindow != null) {
					createWindow.closeWindow(dataObject);
					createWindow = null;
					dataObject.addUIObject(listWindow);
				}
				if (editWindow != null) {
					editWindow.closeWindow(dataObject);
					editWindow = null;
				}
				return true;
			}
		});
		window.setTop("10%");
		window.setRight("15%");
		window.setLabel(chartBean == null ? "set-chart-window-title" : "update-chart-window-title");

		// Only saved charts show their name, as a read-only field.
		if (chartBean != null) {
			FieldGroup group = new FieldGroup("", 80, -1);
			group.forceBorder(true);
			Field chartNameField = new Field("chart", "text", "chartName", chartBean.getName());
			chartNameField.setLength(50);
			chartNameField.setReadonly(true);
			group.add(chartNameField);
			window.add(group);
		}
		// createChartPanel replaces the chart, combo boxes, tab and series state held in the
		// fields, so any earlier definition window no longer matches them.
		window.add(createChartPanel(chartBean));

		FloatBar fbar = new FloatBar();
		// Validation runs before showChart, and this is the window's default action.
		fbar.addAction(new Action("show") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception {
				showChart(dataObject, chartBean);
				return true;
			}
		}.setDefault(true).setValidationEnabled(true));
		fbar.addAction(new Action("cancel") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) {
				if (createWindow != null) {
					createWindow.closeWindow(dataObject);
					createWindow = null;
					dataObject.addUIObject(listWindow);
				}
				if (editWindow != null) {
					editWindow.closeWindow(dataObject);
					editWindow = null;
				}
				return true;
			}
		});

		// Without a settings store neither saving nor read-only handling applies.
		if (settingsStore != null) {

			// Charts whose setting is not user-editable open read-only and get no "save" button.
			if (chartBean != null && !chartBean.getEditable()) {
				window.setReadonly();
			}
			if (chartBean != null && chartBean.getEditable()) {
				// Overwrites the chart under its existing name, reusing its Setting, then
				// refreshes the list.
				fbar.addAction(new Action("save") { // update
					private static final long serialVersionUID = 1L;

					@Override
					public boolean execute(DataObject dataObject) throws Exception {
						storeChart(chartBean.getName(), chartBean.getSetting());
						reloadChartTable();
						return true;
					}
				}.setValidationEnabled(true));
			}
			if (!hideCreateAction) {
				fbar.addAction(new OpenSaveAsChartWindowAction());
			}
		}
		window.addUIObject(fbar);
		return window;
	}

	/**
	 * Reads the current definition controls, builds a grouped query, runs it, turns extra and
	 * divide-by-hundred columns into chart values, and opens a new window holding the chart. It
	 * throws a UserMessageException when there is no data or there are more than MAXRECORDS rows.
	 */
	protected void showChart(DataObject dataObject, ChartBean chartBean) throws Exception {
		// Copies the settings-panel inputs into the chart before it is filled.
		if (chartSettingsPanel != null) {
			chartSettingsPanel.updateChart();
		}

		if (categoryBox != null) {
			xField = categoryBox.getSelectedOptionValue();
		}
		if (valueBox != null) {
			yField = valueBox.getSelectedOptionValue();
		}

		table.resetTotals();

		table.setFilter(null, null);
		ArrayList columns = new ArrayList();
		String className = queryInfo.getBoClass().getName();
		// Simple class name for the FROM clause, e.g. "a.b.Order" gives "Order".
		String boName = className.substring(className.lastIndexOf('.') + 1);
		// The filter bean is looked up by name among the filter field's collection; an unknown
		// name clears the active filter and filter name.
		if (filter != null && filter.getValue().length() > 0) {
			FilterAction.FilterBean filterBean = null;
			boolean filterFound = false;
			Iterator iterator = filter.getCollection().iterator();
			while (iterator.hasNext()) {
				filterBean = (FilterAction.FilterBean) iterator.next();
				if (filterBean.getName().equals(filter.getValue())) {
					table.getFilterAction().setActiveFilter(filterBean);
					table.setFilterName(filterBean.getName());
					filterFound = true;
					break;
				}
			}
			if (!filterFound) {
				table.getFilterAction().setActiveFilter(null);
				table.setFilterName(null);
			}
		} else {
			// With no filter chosen, a reset cursor is reloaded before its internal filter is read
			// below.
			table.setFilter(null, null);
			if (table.getODBCursor().isResetted()) {
				table.reload();
			}
		}
		// Copies the cursor's current filter into the query info, so getWhereClause below reflects
		// the chosen filter.
		table.getQueryInfo().setFilter(table.getODBCursor().getInternalFilter());

		String query;
		// Number of leading result columns copied unchanged: 1 for the category alone, 2 when a
		// subcategory column follows it.
		int startIndex = 1;
		query = "SELECT " + xField;
		ArrayList xSub = null;
		HashMap xColor = null;
		String xSubField = null;
		// Maps each summed column name to its result position as a string; position 0 is always
		// xField, so numbering starts at 1.
		HashMap totals = new HashMap();
		CalculatedColumn calculatedColumn = null;
		ComparedColumn comparedColumn = null;
		// Counts compared columns met while building a multi-series query; each one widens the
		// result rows by one slot.
		int extraColumns = 0;
		// Multi-series mode. Example: series "amount" (number) and "status" (text) give "SELECT
		// cat, SUM(amount), COUNT(*) FROM Order<where> GROUP BY cat ORDER BY cat" with totals
		// {amount=1, status=2}.
		if (yField.length() == 0) {
			if (colors != null) {
				xColor = new HashMap(1);
			}
			xSub = new ArrayList();
			Iterator iterator = series.iterator();
			int index = 1;
			while (iterator.hasNext()) {
				ComboBox box = (ComboBox) iterator.next();
				xSubField = box.getSelectedOptionValue();
				// For an extra-column series, every extra column of queryInfo is visited, not only
				// the selected one; the operands of calculated columns are summed so their totals
				// can be fed back later.
				if (queryInfo.getExtraColumns() != null && queryInfo.getExtraColumns().containsKey(xSubField)) {

					Iterator iter = queryInfo.getExtraColumns().entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry e = (Map.Entry) iter.next();
						Object value = e.getValue();
						if (value instanceof ComparedColumn) {
							comparedColumn = (ComparedColumn) value;
							extraColumns++;
						}
						if (value instanceof CalculatedColumn) {
							calculatedColumn = (CalculatedColumn) value;
							if (!queryInfo.getExtraColumns().containsKey(calculatedColumn.getColumn1())) {
								query += ", SUM(" + calculatedColumn.getColumn1() + ")";
								totals.put(calculatedColumn.getColumn1(), "" + (index++));
								columns.add(calculatedColumn.getColumn1());
							}
							// The second operand is queried only when it is non-empty, is not
							// "fixed_value" and is not itself an extra column.
							if (calculatedColumn.getColumn2() != null && !"".equals(calculatedColumn.getColumn2())
									&& !"fixed_value".equals(calculatedColumn.getColumn2())
									&& !queryInfo.getExtraColumns().containsKey(calculatedColumn.getColumn2())) {
								query += ", SUM(" + calculatedColumn.getColumn2() + ")";
								totals.put(calculatedColumn.getColumn2(), "" + (index++));
								columns.add(calculatedColumn.getColumn2());
							}
						}
					}
				} else {
					String columnType = table.getColumnType(xSubField);
					if ("number".equals(columnType) || "decimal".equals(columnType)) {
						query += ", SUM(" + xSubField + ")";
					} else {
						query += ", COUNT(*)";
					}
					totals.put(xSubField, "" + (index++));
					columns.add(xSubField);
				}
				// Series labels are kept in series order; TableChartDataSource pairs them with
				// result columns 1..n by position.
				xSub.add(LanguageHelper.getString(findLabel(xSubField)));
				if (xColor != null) {
					// xColor exists only when the colors map does, and records each series' chosen
					// colour under its field name.
					xColor.put(xSubField, ((ColorSelectionField) colors.get(box)).getValue());
				}
			}
			query += " FROM " + boName + table.getQueryInfo().getWhereClause() + " GROUP BY " + xField + " ORDER BY "
					+ xField;
		} else {
			// Single-value mode: the first series box is the optional subcategory, added right
			// after xField and also grouped and ordered on.
			if (series != null) {
				xSubField = ((ComboBox) series.get(0)).getSelectedOptionValue();
				if (xSubField.length() > 0) {
					query += ", " + xSubField;
					startIndex = 2;
				}
			}
			if (queryInfo.getExtraColumns() != null && queryInfo.getExtraColumns().containsKey(yField)) {
				int index = 1;
				// The operand positions shift by one when a subcategory column sits at position 1.
				if (xSubField != null && xSubField.length() > 0) {
					index++;
				}
				Iterator iterator = queryInfo.getExtraColumns().entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry e = (Map.Entry) iterator.next();
					Object value = e.getValue();
					if (value instanceof ComparedColumn) {
						comparedColumn = (ComparedColumn) value;
					}
					if (value instanceof CalculatedColumn) {
						calculatedColumn = (CalculatedColumn) value;
						if (!queryInfo.getExtraColumns().containsKey(calculatedColumn.getColumn1())) {
							query += ", SUM(" + calculatedColumn.getColumn1() + ")";
							totals.put(calculatedColumn.getColumn1(), "" + (index++));
							columns.add(calculatedColumn.getColumn1());
						}
						if (calculatedColumn.getColumn2() != null && !"".equals(calculatedColumn.getColumn2())
								&& !"fixed_value".equals(calculatedColumn.getColumn2())
								&& !queryInfo.getExtraColumns().containsKey(calculatedColumn.getColumn2())) {
							query += ", SUM(" + calculatedColumn.getColumn2() + ")";
							totals.put(calculatedColumn.getColumn2(), "" + (index++));
							columns.add(calculatedColumn.getColumn2());
						}
					}

				}
			} else {
				// Numeric y columns are summed; any other column type is counted with COUNT(*).
				String columnType = table.getColumnType(yField);
				if ("number".equals(columnType) || "decimal".equals(columnType)) {
					query += ", SUM(" + yField + ")";
				} else {
					query += ", COUNT(*)";
				}

				// Keeps columns aligned with the result positions after startIndex for the
				// divide-by-hundred lookup below.
				columns.add(yField);
			}

			// Example: xField "region" and subcategory "year" give "... GROUP BY region, year
			// ORDER BY region, year".
			query += " FROM " + boName + table.getQueryInfo().getWhereClause() + " GROUP BY " + xField;
			if (xSubField != null && xSubField.length() != 0) {
				query += ", " + xSubField + " ORDER BY " + xField + ", " + xSubField;
			} else {
				query += " ORDER BY " + xField;
			}
		}

		Log.debug(query);

		// Runs against the business-object class with its extra imports and parameters; results
		// may be cached.
		FreeQuery qry = QueryFactory.createFreeQuery(queryInfo.getBoClass(), query);
		if (queryInfo.getExtraImports() != null) {
			for (int i = 0; i < queryInfo.getExtraImports().length; i++) {
				qry.addImport(queryInfo.getExtraImports()[i]);
			}
		}
		qry.setParameters(queryInfo.getParameters());

		qry.setCacheable(true);
		Object[][] data = qry.getResultArray();

		// This check also protects the later reads of data[0].
		if (data.length == 0) {
			throw new UserMessageException("msg-no-data");
		} else if (data.length > MAXRECORDS) {
			throw new UserMessageException("msg-selection-to-large");
		}

		Object[][] resultData = null;

		// replace calculated columns and divide by hundred where appropriate
		if (calculatedColumn == null && comparedColumn == null) {
			resultData = new Object[data.length][data[0].length];
			Object[] columnArray = columns.toArray();
			for (int i = 0; i < data.length; i++) {
				int j;
				for (j = 0; j < startIndex; j++) {
					resultData[i][j] = data[i][j];
				}
				int k = 0;
				for (; j < data[0].length; j++) {
					if (queryInfo.getColumnsDivideByHundred() != null
							&& (queryInfo.getColumnsDivideByHundred().contains((String) columnArray[k++]))) {
						resultData[i][j] = ((BigDecimal) data[i][j]).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP);
					} else {
						resultData[i][j] = data[i][j];
					}
				}
			}
		} else {
			// Per row, holds the raw operand sums by column name that CalculatedColumn.getValue
			// combines.
			HashMap totalMap = new HashMap();
			if (yField.length() == 0) {
				// Each compared column adds a slot beyond the query's own width.
				resultData = new Object[data.length][data[0].length + extraColumns];
				for (int i = 0; i < data.length; i++) {
					Iterator iterator = series.iterator();
					int j = 0;
					resultData[i][j++] = data[i][0];
					// Row restriction such as "region = 'North'", passed to compared and
					// calculated columns so they evaluate for this category only.
					String select = xField + " = '" + data[i][0] + "'";
					while (iterator.hasNext()) {
						ComboBox box = (ComboBox) iterator.next();
						xSubField = box.getSelectedOptionValue();
						// For an extra-column series, totalMap is refilled from this row's operand
						// sums before the extra column's value is computed.
						if (queryInfo.getExtraColumns().containsKey(xSubField)) {
							Iterator iter = queryInfo.getExtraColumns().entrySet().iterator();
							while (iter.hasNext()) {
								Map.Entry e = (Map.Entry) iter.next();
								Object value = e.getValue();
								if (value instanceof CalculatedColumn) {
									calculatedColumn = (CalculatedColumn) value;
									if (!queryInfo.getExtraColumns().containsKey(calculatedColumn.getColumn1())) {
										int index = Integer.parseInt((String) totals.get(calculatedColumn.getColumn1()));
										if (queryInfo.getColumnsDivideByHundred() != null
												&& queryInfo.getColumnsDivideByHundred().contains(
														calculatedColumn.getColumn1())) {
											totalMap.put(calculatedColumn.getColumn1(),
													((BigDecimal) data[i][index]).divide(HUNDRED, 2,
															BigDecimal.ROUND_HALF_UP));
										} else {
											totalMap.put(calculatedColumn.getColumn1(), data[i][index]);
										}
									}

									if (calculatedColumn.getColumn2() != null
											&& !"".equals(calculatedColumn.getColumn2())
											&& !"fixed_value".equals(calculatedColumn.getColumn2())
											&& !queryInfo.getExtraColumns().containsKey(calculatedColumn.getColumn2())) {
										int index = Integer.parseInt((String) totals.get(calculatedColumn.getColumn2()));
										if (queryInfo.getColumnsDivideByHundred() != null
												&& queryInfo.getColumnsDivideByHundred().contains(
														calculatedColumn.getColumn2())) {
											totalMap.put(calculatedColumn.getColumn2(),
													((BigDecimal) data[i][index]).divide(HUNDRED, 2,
															BigDecimal.ROUND_HALF_UP));
										} else {
											totalMap.put(calculatedColumn.getColumn2(), data[i][index]);
										}
									}
								}
							}

							Object value = queryInfo.getExtraColumns().get(xSubField);
							if (value instanceof ComparedColumn) {
								resultData[i][j++] = ((ComparedColumn) value).getValue(select);
							}
							if (value instanceof CalculatedColumn) {
								// The table's total row is reset before each calculated value is
								// computed.
								table.resetTotalRow();
								resultData[i][j++] = ((CalculatedColumn) value).getValue(totalMap, select);
							}

						} else {
							// A plain series reads its value at the position recorded in totals
							// while the query was built.
							int index = Integer.parseInt((String) totals.get(xSubField));
							if (queryInfo.getColumnsDivideByHundred() != null
									&& queryInfo.getColumnsDivideByHundred().contains(xSubField)) {
								resultData[i][j++] = ((BigDecimal) data[i][index]).divide(HUNDRED, 2,
										BigDecimal.ROUND_HALF_UP);
							} else {
								resultData[i][j++] = data[i][index];
							}
						}
					}
				}
			} else {
				// Output rows are category, optional subcategory, and value, so they have 3 or 2
				// slots.
				if (xSubField != null && xSubField.length() != 0) {
					resultData = new Object[data.length][3];
				} else {
					resultData = new Object[data.length][2];
				}
				for (int i = 0; i < data.length; i++) {
					// totalMap is rebuilt for every row from that row's operand sums, whatever y
					// column was chosen.
					Iterator iter = queryInfo.getExtraColumns().entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry e = (Map.Entry) iter.next();
						Object value = e.getValue();
						if (value instanceof CalculatedColumn) {
							calculatedColumn = (CalculatedColumn) value;
							if (!queryInfo.getExtraColumns().containsKey(calculatedColumn.getColumn1())) {
								int index = Integer.parseInt((String) totals.get(calculatedColumn.getColumn1()));
								if (queryInfo.getColumnsDivideByHundred() != null
										&& queryInfo.getColumnsDivideByHundred().contains(calculatedColumn.getColumn1())) {
									totalMap.put(calculatedColumn.getColumn1(),
											((BigDecimal) data[i][index]).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP));
								} else {
									totalMap.put(calculatedColumn.getColumn1(), data[i][index]);
								}
							}

							if (calculatedColumn.getColumn2() != null && !"".equals(calculatedColumn.getColumn2())
									&& !"fixed_value".equals(calculatedColumn.getColumn2())
									&& !queryInfo.getExtraColumns().containsKey(calculatedColumn.getColumn2())) {
								int index = Integer.parseInt((String) totals.get(calculatedColumn.getColumn2()));
								if (queryInfo.getColumnsDivideByHundred() != null
										&& queryInfo.getColumnsDivideByHundred().contains(calculatedColumn.getColumn2())) {
									totalMap.put(calculatedColumn.getColumn2(),
											((BigDecimal) data[i][index]).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP));
								} else {
									totalMap.put(calculatedColumn.getColumn2(), data[i][index]);
								}
							}
						}
					}

					resultData[i][0] = data[i][0];
					String select = xField + " = '" + data[i][0] + "'";
					Object value = queryInfo.getExtraColumns().get(yField);

					// A y column that is not an extra column is copied as queried.
					if (value == null) {
						if (xSubField != null && xSubField.length() != 0) { // if series grouping has been selected
							resultData[i][1] = data[i][1];
							resultData[i][2] = data[i][2];
						} else {
							resultData[i][1] = data[i][1];
						}
					}

					// With a subcategory, the select also pins the subcategory value, e.g. "region
					// = 'North' AND year = '2'".
					if (value instanceof ComparedColumn) {
						if (xSubField != null && xSubField.length() != 0) {
							resultData[i][1] = data[i][1];
							select += " AND " + xSubField + " = '" + data[i][1] + "'";
							resultData[i][2] = ((ComparedColumn) value).getValue(select);
						} else {
							resultData[i][1] = ((ComparedColumn) value).getValue(select);
						}
					}

					if (value instanceof CalculatedColumn) {
						if (xSubField != null && xSubField.length() != 0) {
							resultData[i][1] = data[i][1];
							select += " AND " + xSubField + " = '" + data[i][1] + "'";
							table.resetTotalRow();
							resultData[i][2] = ((CalculatedColumn) value).getValue(totalMap, select);
						} else {
							resultData[i][1] = ((CalculatedColumn) value).getValue(totalMap, select);
						}
					}
				}
			}
		}
		data = resultData;

		table.resetTotals();

		// The chosen option value, e.g. "column" or "ms-column", is also used as the chart type.
		String type = chartType.getSelectedOptionValue();
		TableChartDataSource tableChartDataSource = new TableChartDataSource(type, data, details, xSub, xColor);
		this.chart.setChartType(type);
		chart.setChartDataSource(tableChartDataSource);

		// Category names are rotated once there are more than 10 categories.
		if (tableChartDataSource.getNumberOfCategories() > 10) {
			this.chart.setRotateNames(true);
		}
		// Axis labels are set only when still empty; createChartFieldGroup may already have set
		// them from the saved settings.
		if (this.chart.getXAxisLabel() == null) {
			this.chart.setXAxisLabel(LanguageHelper.getString(findLabel(xField)));
		}
		if (this.chart.getYAxisLabel() == null) {
			this.chart.setYAxisLabel(LanguageHelper.getString(findLabel(yField)));
		}
		// Only saved charts get a caption, with '<' replaced by a space.
		if (this.chart.getCaption() == null && chartBean != null) {
			this.chart.setCaption(chartBean.getName().replace('<', ' '));
		}
		// In single-value mode the subcaption is the subcategory field name, when a series box
		// exists.
		if (yField.length() > 0 && this.chart.getSubCaption() == null && series != null) {
			this.chart.setSubCaption(((ComboBox) series.get(0)).getSelectedOptionValue());
		}

		// A new window holding the shared chart is added on every call.
		Window window = new Window();
		window.setRight("1");
		window.setTop("20");
		window.setLabel("chart");
		Panel panel = new Panel();
		panel.addUIObject(chart);
		window.add(panel);
		dataObject.addUIObject(window);
	}

	/**
	 * Returns the label at the index of the matching column name, or the field itself when nothing
	 * matches. Example: names {"cat"} with labels {"Category"} turn "cat" into "Category".
	 */
	private String findLabel(String field) {
		String result = field;
		if (myColumnNames == null) {
			return result;
		}
		for (int i = 0; i < myColumnNames.length; i++) {
			if (field.equals(myColumnNames[i])) {
				result = myColumnLabels[i];
				break;
			}
		}
		return result;
	}

	/**
	 * Holds the category list x, the optional subcategory list xSub and a map of value strings.
	 * The Chart walks it with nextCategory and nextSubcategory and reads name, value, colour and
	 * link for the current position.
	 */
	private class TableChartDataSource implements ChartDataSource {
		private static final long serialVersionUID = 7662135239962442983L;

		private String chartType;
		private Object category = null;
		private Object subCategory = null;

		private HashMap xColor;
		private ArrayList x = null;
		/**
		 * Iterators are transient; after deserialization they are null and nextCategory or
		 * nextSubcategory calls reset to rebuild them.
		 */
		private transient Iterator categories;
		private ArrayList xSub = null;
		private transient Iterator subCategories = null;
		private HashMap values;
		private Action action;

		/**
		 * Handles three row shapes: 2 columns with no subcategory, 3 columns where distinct
		 * column-1 values become sorted subcategories, and multi-series rows whose columns 1..n
		 * match the given xSub labels. Within this constructor, xSub refers to the parameter.
		 */
		public TableChartDataSource(String chartType, Object[][] data, Action action, ArrayList xSub, HashMap xColor)
				throws Exception {
			this.chartType = chartType;
			this.action = action;
			this.xColor = xColor;
			x = new ArrayList(data.length);
			if (xSub == null) {
				if (data[0].length == 3) {
					xSub = new ArrayList(data.length);
				}
				values = new HashMap(data.length);
				for (int i = 0; i < data.length; i++) {
					if (xSub != null) {
						// A zero BigDecimal is skipped, so a row such as ("North", "A", 0) adds no
						// category, subcategory or value; non-BigDecimal values are always kept.
						if (!(data[i][2] instanceof BigDecimal) || ((BigDecimal) data[i][2]).doubleValue() != 0) { // skip
																													// 0
																													// values
							if (!x.contains(data[i][0])) {
								x.add(data[i][0]);
							}
							if (!xSub.contains(data[i][1])) {
								xSub.add(data[i][1]);
							}
							// Key is category and subcategory joined by one space, e.g. "North A",
							// which getValue rebuilds the same way.
							values.put(String.valueOf(data[i][0]) + ' ' + String.valueOf(data[i][1]),
									String.valueOf(data[i][2]));
						}
					} else {
						if (!(data[i][1] instanceof BigDecimal) || ((BigDecimal) data[i][1]).doubleValue() != 0) { // skip
																													// 0
																													// values
							x.add(data[i][0]);
							// Here the raw category object is the key, matching getValue's lookup
							// without subcategories.
							values.put(data[i][0], String.valueOf(data[i][1]));
						}
					}
				}
				categories = x.iterator();
				if (xSub != null) {
					// Subcategories are sorted, so their values must be mutually comparable.
					Collections.sort(xSub);
					this.xSub = xSub;
					subCategories = xSub.iterator();
				}
			} else {
				this.xSub = xSub;
				subCategories = xSub.iterator();
				values = new HashMap(data.length);
				for (int i = 0; i < data.length; i++) {
					int j = 1;
					Iterator iterator = xSub.iterator();
					while (iterator.hasNext()) {

						// A zero is skipped while still advancing both j and the label iterator,
						// so later columns stay paired with their labels.
						if (data[i][j] instanceof BigDecimal && ((BigDecimal) data[i][j]).doubleValue() == 0) // skip 0
																												// values
						{
							j++;
							iterator.next();
							continue;
						}
						if (!x.contains(data[i][0])) {
							x.add(data[i][0]);
						}
						values.put(String.valueOf(data[i][0]) + ' ' + iterator.next(), String.valueOf(data[i][j++]));
					}
				}
				categories = x.iterator();
			}
		}

		/**
		 * Returns null while a category is current on an "ms-column" chart. Otherwise it uses the
		 * colour stored for the current subcategory, or a random colour from 0 to 0xFFFFFF as
		 * upper-case hex without zero padding, e.g. 0xABC gives "ABC".
		 */
		public String getColor() throws Exception {
			if (category != null && "ms-column".equals(chartType)) {
				return null;
			}
			if (xColor != null) {
				String value = (String) xColor.get(subCategory);
				if (value != null && value.trim().length() > 0) {
					return value;
				}
			}
			return Integer.toHexString((int) (0x1000000 * Math.random())).toUpperCase();
		}

		/**
		 * Builds a JavaScript invokeAdapter call for the details action. Parameter values are
		 * URL-encoded and then escaped by toScriptString. The parameter names match what
		 * getWhereClause reads; subcategory parameters are sent only in single-value mode with
		 * subcategories.
		 */
		public String getLink() throws Exception {
			if (action == null) {
				return null;
			}
			if (subCategories != null && yField.length() > 0) {
				return "invokeAdapter('" + action.getPageid() + "','" + action.getMethod()
						+ "', 'categoryName=" + toScriptString(categoryBox.getSelectedOptionValue()) + "&category="
						+ toScriptString(URLEncoder.encode(String.valueOf(category), "UTF-8")) + "&subCategoryName="
						+ toScriptString(((ComboBox) series.get(0)).getSelectedOptionValue()) + "&subCategory="
						+ toScriptString(URLEncoder.encode(String.valueOf(subCategory), "UTF-8")) + "');";
			}
			String catValue = xField;
			if (categoryBox != null) {
				catValue = categoryBox.getSelectedOptionValue();
			}
			return "invokeAdapter('" + action.getPageid() + "','" + action.getMethod() + "', 'categoryName="
					+ toScriptString(catValue) + "&category=" + toScriptString(URLEncoder.encode(String.valueOf(category), "UTF-8")) + "');";
		}

		/**
		 * With subcategories, a null category means a series name is wanted, so the subcategory is
		 * returned; single quotes become spaces.
		 */
		public String getName() throws Exception {
			if (subCategories == null) {
				return String.valueOf(category).replace('\'', ' ').trim();
			} else {
				if (category == null) {
					return String.valueOf(subCategory).replace('\'', ' ').trim();
				} else {
					return String.valueOf(category).replace('\'', ' ').trim();
				}
			}
		}

		public Boolean getShowName() throws Exception {
			return null;
		}

		/**
		 * Without subcategories the map key is the category object; with them it is "category
		 * subcategory", and there is no value before a category is chosen.
		 */
		public String getValue() throws Exception {
			if (subCategories == null) {
				return (String) values.get(category);
			} else {
				if (category == null) {
					return null;
				}
				return (String) values.get(category + " " + subCategory);
			}
		}

		public String getAlpha() throws Exception {
			return null;
		}

		public String getTooltip() throws Exception {
			return null;
		}

		/**
		 * Moving to a new category restarts the subcategory iterator, so each category goes
		 * through all subcategories.
		 */
		public boolean nextCategory() throws Exception {
			if (categories == null) {
				reset();
			}
			if (categories.hasNext()) {
				if (xSub != null) {
					subCategories = xSub.iterator();
				}
				category = categories.next();
				return true;
			}
			return false;
		}

		public boolean nextSubcategory() throws Exception {
			if (categories == null) {
				reset();
			}
			if (subCategories == null) {
				return false;
			}
			if (subCategories.hasNext()) {
				subCategory = subCategories.next();
				return true;
			}
			return false;
		}

		/**
		 * Clears the current position and restarts both iterators from the stored lists.
		 */
		public void reset() {
			category = null;
			subCategory = null;
			categories = x.iterator();
			if (xSub != null) {
				subCategories = xSub.iterator();
			}
		}

		public int getNumberOfCategories() {
			return x.size();
		}
	}

	/**
	 * Builds a new 950x510 chart that uses the user's locale separators and 2 decimals, the value
	 * and category boxes, and the settings panel on a new tab. The returned settings panel is what
	 * the definition window shows.
	 */
	private Panel createChartPanel(ChartBean chartBean) throws Exception {
		chart = new Chart();
		this.chart.setWidth(950);
		this.chart.setHeight(510);

		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(ESPUserContext.getLocale());
		this.chart.setThousandSeparator("" + decimalFormatSymbols.getGroupingSeparator());
		this.chart.setDecimalSeparator("" + decimalFormatSymbols.getDecimalSeparator());
		this.chart.setDecimalPrecision(2);
		this.chart.setFormatNumber(true);

		valueBox = new ComboBox("y-axis");
		// The empty first option is what selects multi-series mode.
		valueBox.addOption("", "");
		String[] columnNames = table.getColumnNames();
		String[] columnLabels = table.getColumnLabels();
		if (columnLabels == null) {
			columnLabels = columnNames;
		}
		for (int i = 0; i < columnNames.length; i++) {
			// Columns past the end of the label array use their name as the label.
			if (i >= columnLabels.length) {
				valueBox.addOption(columnNames[i], columnNames[i]);
			} else {
				valueBox.addOption(columnLabels[i], columnNames[i]);
			}
		}
		categoryBox = new ComboBox("category");
		for (int i = 0; i < myColumnNames.length; i++) {
			categoryBox.addOption(myColumnLabels[i], myColumnNames[i]);
		}

		chartType = new ComboBox("type");

		tab = new Tab("category");

		chartSettingsPanel = new ChartSettingsPanel(tab, this.chart, 0, false);

		// Restores every settings-panel input whose name appears in the saved string.
		if (chartBean != null) {
			HashMap inputComponentList = chartSettingsPanel.getInputComponentList();
			for (Iterator iter = inputComponentList.keySet().iterator(); iter.hasNext();) {
				String name = (String) iter.next();
				String value = readSetting(chartBean.getValue(), name);
				if (value != null) {
					((InputComponent) inputComponentList.get(name)).setValueAsString(value);
				}
			}
		}

		createChartFieldGroup(chartBean);
		return chartSettingsPanel;
	}

	/**
	 * Builds the field group for either mode and restores saved choices when settings are given.
	 * It is called again with null whenever valueBox switches between empty and non-empty.
	 */
	private void createChartFieldGroup(ChartBean chartBean) throws Exception {
		String settings = null;
		if (chartBean != null) {
			settings = chartBean.getValue();
		}
		fg = new FieldGroup();
		fg.forceBorder(false);
		String value = readSetting(settings, "yField");
		if (value != null) {
			valueBox.setSelectedOptionValue(value);
		}
		fg.add(valueBox);
		valueBox.add(new Action() {
			private static final long serialVersionUID = 0L;
			private String oldValue = "";

			@Override
			public boolean execute(DataObject object) throws Exception {
				// Rebuilds only when the value moves between empty and non-empty, so changing from
				// one column to another keeps the current controls; the rebuild drops the saved
				// settings.
				if (("".equals(valueBox.getValue()) && !"".equals(oldValue))
						|| (!"".equals(valueBox.getValue()) && "".equals(oldValue))) {
					createChartFieldGroup(null);
				}
				oldValue = valueBox.getValue();
				return true;
			}
		});

		chart.setYAxisLabel(ESPTranslationContext.getTranslationHelper().translate(valueBox.getSelectedOptionValue()));
		value = readSetting(settings, "xField");
		if (value != null) {
			categoryBox.setSelectedOptionValue(value);
			chart.setXAxisLabel(ESPTranslationContext.getTranslationHelper().translate(value));
		}
		fg.add(categoryBox);
		// The series and colours are reset on every build, so earlier boxes no longer belong to
		// the chart.
		series = new ArrayList(1);
		colors = new HashMap(1);
		// Single-value mode: one subcategory box with an empty option, built from myColumnNames.
		if (!"".equals(valueBox.getValue())) {
			ComboBox box = new ComboBox("subCategory");
			box.addOption("", "");
			for (int i = 0; i < myColumnNames.length; i++) {
				box.addOption(myColumnLabels[i], myColumnNames[i]);
			}
			value = readSetting(settings, "xSubField");
			if (value != null) {
				box.setSelectedOptionValue(value);
			}
			series.add(box);
			fg.add(box);
			EventListener listener = new EventListener() {
				private static final long serialVersionUID = 0L;

				// A chosen subcategory offers the multi-series types; none offers column, pie and
				// line, with column preselected.
				public void event(UIObject object, String type) throws Exception {
					chartType.removeAllChildUIObjects();
					if (((ComboBox) object).getSelectedOptionValue().length() > 0) {
						chartType.addOption("column", "ms-column", true);
						chartType.addOption("stacked-column", "ms-stacked-column");
						chartType.addOption("line", "ms-line");
					} else {
						chartType.addOption("column", "column", true);
						chartType.addOption("pie", "pie");
						chartType.addOption("line", "line");
					}
				}

			};
			box.addOnChangeListener(listener);
			// Called once so chartType has options that match the restored subcategory.
			listener.event(box, null);
		} else {
			// Multi-series mode: a grid of series boxes from the table's columns, each with a
			// colour field, plus "+" and "-" buttons.
			fgSeries = new FieldGroup();
			FloatBar fb = new FloatBar();
			fb.addAction(new Action("+") {
				private static final long serialVersionUID = 0L;

				@Override
				public boolean execute(DataObject object) {
					ComboBox box = new ComboBox("series");
					String[] columnNames = table.getColumnNames();
					String[] columnLabels = table.getColumnLabels();
					if (columnLabels == null) {
						columnLabels = columnNames;
					}
					for (int i = 0; i < columnNames.length; i++) {
						if (i >= columnLabels.length) {
							box.addOption(columnNames[i], columnNames[i]);
						} else {
							box.addOption(columnLabels[i], columnNames[i]);
						}
					}
					series.add(box);
					colors.put(box, new ColorSelectionField("color"));
					createSeriesGrid();
					return true;
				}
			}.setWidth(25));
			// Removes the last series and its colour; createSeriesGrid keeps the button disabled
			// when only one is left.
			remove = new Action("-") {
				private static final long serialVersionUID = 0L;

				@Override
				public boolean execute(DataObject object) {
					colors.remove(series.get(series.size() - 1));
					series.remove(series.size() - 1);
					createSeriesGrid();
					return true;
				}
			}.setWidth(25);
			fb.addAction(remove);
			fgSeries.add(fb);

			String[] columnNames = table.getColumnNames();
			String[] columnLabels = table.getColumnLabels();
			if (columnLabels == null) {
				columnLabels = columnNames;
			}

			// Restores xSubField0, xSubField1, ... until a key is missing. Example:
			// "|xSubField0=amount|xSubFieldColor0=FF0000|xSubField1=qty" gives two boxes, the
			// second with a null colour.
			int j = 0;
			for (value = readSetting(settings, "xSubField" + j); value != null; value = readSetting(settings,
					"xSubField" + j)) {
				ComboBox box = new ComboBox("series");
				for (int i = 0; i < columnNames.length; i++) {
					if (i >= columnLabels.length) {
						box.addOption(columnNames[i], columnNames[i]);
					} else {
						box.addOption(columnLabels[i], columnNames[i]);
					}
				}
				box.setSelectedOptionValue(value);
				series.add(box);
				ColorSelectionField color = new ColorSelectionField("color");
				value = readSetting(settings, "xSubFieldColor" + j++);
				color.setValue(value);
				colors.put(box, color);
			}
			// At least one series box is always present.
			if (series.size() == 0) {
				ComboBox box = new ComboBox("series");
				for (int i = 0; i < columnNames.length; i++) {
					if (i >= columnLabels.length) {
						box.addOption(columnNames[i], columnNames[i]);
					} else {
						box.addOption(columnLabels[i], columnNames[i]);
					}
				}
				series.add(box);
				colors.put(box, new ColorSelectionField("color"));
			}
			createSeriesGrid();
			fg.add(fgSeries);
			// Multi-series charts are always offered the "ms-" types only.
			chartType.removeAllChildUIObjects();
			chartType.addOption("column", "ms-column", true);
			chartType.addOption("stacked-column", "ms-stacked-column");
			chartType.addOption("line", "ms-line");
		}
		// The saved type is selected only after the options above exist.
		value = readSetting(settings, "type");
		if (value != null) {
			chartType.setSelectedOptionValue(value);
		}
		fg.add(chartType);
		Collection filterBeanCollection = table.getFilterAction().getFilterBeanCollection();
		filter = new CollectionReferenceField("filter", filterBeanCollection, FilterAction.FilterBean.class);
		filter.setValueField("name");
		filter.setDescriptionField("name");
		filter.setTableFields(new String[] { "name" });
		filter.showDescription(false);
		filter.setTableHeaderSizes(new short[] { 410 });
		// A search is added to the filter field only when more than 10 filters exist.
		if (filterBeanCollection.size() > 10) {
			filter.setSearchFields(new String[] { "name" });
		}
		filter.addValidation();
		filter.setLength(50);
		value = readSetting(settings, "filter");
		if (value != null) {
			filter.setValue(value);
		}
		fg.add(filter);
		// Earlier field groups are removed from the tab so only the new one is shown.
		tab.removeUIObjects(FieldGroup.class, false);
		tab.add(fg);
	}

	/**
	 * Builds a fresh grid with one row per series, the box in column 0 and its colour field in
	 * column 1, and swaps it in for the previous grid.
	 */
	private void createSeriesGrid() {
		remove.setEnabled(series.size() > 1);
		ESPGridLayout newGrid = new ESPGridLayout();
		int row = 0;
		for (Iterator iterator = series.iterator(); iterator.hasNext();) {
			ComboBox box = (ComboBox) iterator.next();
			newGrid.add(box, row, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			newGrid.add((ColorSelectionField) colors.get(box), row++, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}
		if (grid != null) {
			fgSeries.removeUIObject(grid, false);
		}
		grid = newGrid;
		fgSeries.add(grid);
	}

	/**
	 * Returns the value of name in a "|key=value" string, or null when it is absent or settings is
	 * null. A match must start the string or follow '|' and be followed by '='. Example: "xField"
	 * in "|yField=amount|xField=region" gives "region", and "xSubField" is not matched inside
	 * "|xSubField0=a".
	 */
	private static String readSetting(String settings, String name) {
		if (settings == null) {
			return null;
		}

		int x = 0;
		while ((x = settings.indexOf(name, x)) >= 0) {
			if ((x != 0 && (x <= 0 || settings.charAt(x - 1) != '|')) || x >= settings.length() - 1
					|| settings.charAt(x + name.length()) != '=') {
				x++;
				continue;
			}
			// The value ends at the next '|' or at the end of the string, so an empty value such
			// as "filter=" gives "".
			int end = settings.indexOf("|", x + name.length() + 1);
			if (end < 0) {
				end = settings.length();
			}
			return settings.substring(x + name.length() + 1, end);
		}
		return null;
	}

	/**
	 * Opens a window listing existing charts, where a row click copies that chart's name into the
	 * name field, and saves the current definition under the typed name.
	 */
	private class OpenSaveAsChartWindowAction extends Action {
		private static final long serialVersionUID = 1L;

		public OpenSaveAsChartWindowAction() {
			super("save-as");
			setValidationEnabled(true);
		}

		public boolean execute(DataObject dataObject) throws Exception {
			final Field saveAsField = new Field("save-as", "text").setLength(50);
			saveAsField.setMaxLength(70);
			saveAsField.setMandatory(true);
			saveAsField.requestFocus(true);

			final Window window = new Window();
			window.add(new CloseWindowAction(window, null, null));
			window.setLabel("save-chart");
			window.setLeft("200px");
			window.setTop("60px");

			final Collection chartBeanCollection = getChartBeanCollection();
			Action rowAction = new Action() {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					ChartBean chartBean = (ChartBean) CommonTable.getClickedTableRowObject(dataObject);
					if (chartBean != null) {
						saveAsField.setValue(chartBean.getName());
					}
					return true;
				}
			};
			window.addUIObject(getChartTablePanel(chartBeanCollection, rowAction, null, false));

			FieldGroup fieldGroup = new FieldGroup(null, 120, -1);
			fieldGroup.addUIObject(saveAsField);
			window.addUIObject(fieldGroup);

			FloatBar fbar = new FloatBar();

			Action saveChart = new Action("save") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					// A matching name that is not editable is refused; an editable one is deleted
					// and stored again only after the user confirms.
					ChartBean bean = getChartBeanWithSameName();
					if (bean != null) {
						if (!bean.getEditable()) {
							throw new UserMessageException("notEditable");
						}
						dataObject.addUIObject(new ConfirmationWindow("chart-already-exists",
								"question-do-you-want-to-overwrite-existing-chart", new Action() {
									private static final long serialVersionUID = 1L;

									public boolean execute(DataObject dataObject) throws Exception {
										deleteChart();
										storeChart();
										window.closeWindow(dataObject);
										reloadChartTable();
										return true;
									}
								}));
					} else {
						storeChart();
						window.closeWindow(dataObject);
						reloadChartTable();
					}
					return true;
				}

				private void deleteChart() throws Exception {
					ChartAction.this.deleteChart(saveAsField.getValue());
				}

				private void storeChart() throws Exception {
					// A null Setting is passed, so the chart is stored as a new entry under the
					// typed name.
					ChartAction.this.storeChart(saveAsField.getValue(), null);
				}

				// Compares the trimmed input with the names loaded when this window opened.
				private ChartBean getChartBeanWithSameName() {
					for (Iterator iter = chartBeanCollection.iterator(); iter.hasNext();) {
						ChartBean bean = (ChartBean) iter.next();
						if (saveAsField.getValue().trim().equals(bean.getName())) {
							return bean;
						}
					}
					return null;
				}
			};

			saveChart.setDefault(true);
			saveChart.setValidationEnabled(true);
			fbar.addAction(saveChart);
			fbar.addAction(new Action("cancel") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) {
					window.closeWindow(dataObject);
					return true;
				}
			});
			window.addUIObject(fbar);
			dataObject.addUIObject(window);
			return true;
		}
	}

	/**
	 * The chart name is split into the two setting keys, the reverse of getChartBeanCollection
	 * joining key1 and key2.
	 */
	private void deleteChart(String chartName) throws Exception {
		String[] keys = FilterAction.splitNameInKey1AndKey2(chartName);
		settingsStore.remove(table.getName(), "CT", keys[0], keys[1]);
	}

	/**
	 * Writes each non-empty settings-panel input as "|name=value", then filter, xField, yField and
	 * type. Multi-series charts add indexed xSubFieldN and xSubFieldColorN; single-value charts
	 * add xSubField only when a subcategory is chosen. A null setting creates a new entry, an
	 * existing one is updated.
	 */
	private void storeChart(String chartName, Setting setting) throws Exception {
		HashMap inputComponentList = chartSettingsPanel.getInputComponentList();
		StringBuffer sb = new StringBuffer();
		for (Iterator iter = inputComponentList.keySet().iterator(); iter.hasNext();) {
			String name = (String) iter.next();
			String value = ((InputComponent) inputComponentList.get(name)).getValue();
			if (value != null && value.length() > 0) {
				sb.append('|');
				sb.append(name);
				sb.append('=');
				sb.append(value);
			}
		}

		String xField = categoryBox.getSelectedOptionValue();
		String yField = valueBox.getSelectedOptionValue();

		sb.append("|filter=" + filter.getValue() + "|xField=" + xField + "|yField=" + yField + "|type="
				+ chartType.getSelectedOptionValue());
		if (yField.length() == 0) {
			int i = 0;
			for (Iterator iterator = series.iterator(); iterator.hasNext();) {
				ComboBox box = (ComboBox) iterator.next();
				sb.append('|');
				sb.append("xSubField");
				sb.append(i);
				sb.append('=');
				sb.append(box.getSelectedOptionValue());
				sb.append('|');
				sb.append("xSubFieldColor");
				sb.append(i++);
				sb.append('=');
				sb.append(((ColorSelectionField) colors.get(box)).getValue());
			}
		} else {
			ComboBox box = (ComboBox) series.get(0);
			String xSubField = box.getSelectedOptionValue();
			if (xSubField.length() > 0) {
				sb.append('|');
				sb.append("xSubField");
				sb.append('=');
				sb.append(box.getSelectedOptionValue());
			}
		}
		UserSettingsHelper.store(setting, table.getName(), "CT", chartName, sb.toString());
	}

	/**
	 * The name is key1, or key1 followed by key2; settings whose name equals the previous one are
	 * skipped. The TreeSet sorts charts by name and drops equal names.
	 */
	private Collection getChartBeanCollection() throws Exception {
		TreeSet set = new TreeSet();
		String name;
		String sName = null;
		Collection settings = settingsStore.getSettings(table.getName(), "CT");
		for (Iterator iter = settings.iterator(); iter.hasNext();) {
			Setting setting = (Setting) iter.next();
			name = setting.getKey2() == null ? setting.getKey1() : setting.getKey1() + setting.getKey2();
			if (name.equals(sName)) {
				continue;
			}
			sName = name;
			set.add(new ChartBean(name, setting.getValue(), setting));
		}
		return set;
	}

	/**
	 * Sorts by name and takes the filter name from the stored string for the list's filter column.
	 */
	protected class ChartBean implements Serializable, Comparable {
		private static final long serialVersionUID = 1L;

		public static final String NAME = "name";
		public static final String FILTER = "filter";
		private String name;
		private String value;
		private String filter;
		private Setting setting;

		public ChartBean(String name, String value, Setting setting) {
			this.name = name;
			this.value = value;
			this.filter = ChartAction.readSetting(value, "filter");
			this.setting = setting;
		}

		public int compareTo(Object o) {
			return name.compareTo(((ChartBean) o).getName());
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public String getFilter() {
			return filter;
		}

		/**
		 * Editability comes from the stored setting's user-edit flag.
		 */
		public boolean getEditable() {
			return setting.getUserEdit();
		}

		public Setting getSetting() {
			return setting;
		}
	}

	/**
	 * Adds "show", which opens the chart and keeps its edit window for the next execute, and
	 * "update", which opens the definition window only.
	 */
	private class ContextActionProvider implements Serializable {
		private static final long serialVersionUID = 1L;

		public void addContextActions(ArrayList contextActions, final ChartBean bean) {
			contextActions.add(new ContextAction("show") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					CommonRow row = (CommonRow) getContextedUIObject();
					ChartBean chartBean = (ChartBean) row.getObject();
					editWindow = createChartDefinitionWindow(chartBean, dataObject);
					showChart(dataObject, chartBean);
					return true;
				}
			});
			contextActions.add(new ContextAction("update") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					CommonRow row = (CommonRow) getContextedUIObject();
					ChartBean chartBean = (ChartBean) row.getObject();
					editWindow = createChartDefinitionWindow(chartBean, dataObject);
					dataObject.addUIObject(editWindow);
					return true;
				}
			});
		}
	}

	/**
	 * Rebuilds the drill-down condition from the parameters getLink sends. Column names are
	 * checked and single quotes in values are doubled. Example: categoryName "region", category
	 * "A'B" gives "region = 'A''B'"; a non-empty subCategoryName adds an AND clause.
	 */
	public static String getWhereClause(DataObject object) {
		String whereClause = checkColumnName(object.getString("categoryName")) + " = '"
				+ object.getString("category").replace("'", "''") + "'";
		if (object.getString("subCategoryName").length() > 0) {
			whereClause += " AND " + checkColumnName(object.getString("subCategoryName")) + " = '"
					+ object.getString("subCategory").replace("'", "''") + "'";
		}
		return whereClause;
	}

	/**
	 * Only letters, digits, '_' and '.' are accepted, e.g. "order.total" passes and "a b" throws
	 * IllegalArgumentException.
	 */
	private static String checkColumnName(String name) {
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
				throw new IllegalArgumentException("Invalid column name: " + name);
			}
		}
		return name;
	}

	private static String toScriptString(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int k = hex.length(); k < 4; k++) {
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		return sb.toString();
	}

}
