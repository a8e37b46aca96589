package nl.quarara.esp.uiobjects;

import java.util.Map;

import nl.quarara.esp.util.ODBCalculator;
import nl.quarara.esp.util.ObjectDataReader;

/**
 * An {@link ODBTable} that ends with a row of the totals its calculator computes over all
 * objects of the filter, and that can be shown as a chart (see {@link ChartAction}).
 */
public class ODBTotalTable extends ODBTable {
	private static final long serialVersionUID = 7208711005289751049L;

	private ODBQueryInfo queryInfo;
	private TableRow totalRow;

	public ODBTotalTable(ObjectDataReader reader, ODBQuery query, String[] keys, int pageSize, ODBQueryInfo queryInfo, ODBCalculator calculator)
			throws Exception {
		super(reader, query, keys, pageSize);
		this.queryInfo = queryInfo;
		setCalculator(calculator);
	}

	public ODBQueryInfo getQueryInfo() {
		return queryInfo;
	}

	/**
	 * The totals are computed again.
	 */
	public void resetTotals() {
		getODBCursor().resetCalculations();
		totalRow = null;
	}

	/**
	 * The row of the totals is made again from the totals.
	 */
	public void resetTotalRow() {
		totalRow = null;
	}

	/**
	 * @return The row with the total of each column the calculator computes
	 */
	public TableRow getTableRowAsLast() throws Exception {
		if (!getODBCursor().hasCalculator())
			return null;
		if (totalRow == null) {
			Map totals = getODBCursor().getCalculationResult();
			totalRow = new TableRow();
			totalRow.setCSSClass("total-row");
			String[] columns = getDisplayedColumns();
			for (int i = 0; i < columns.length; i++) {
				Object total = totals == null ? null : totals.get(columns[i]);
				OutputField cell = new OutputField(total);
				cell.setType(getColumnType(columns[i]));
				totalRow.add(cell);
			}
		}
		return totalRow;
	}
}
