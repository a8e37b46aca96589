package nl.quarara.esp.reporting;

import java.io.Serializable;

/**
 * The data a merger puts into a template: values by key, and rows to repeat a part of the
 * template for. While rows of a path are walked (hasNext), keys are read from the current row.
 */
public interface DataSource extends Serializable {

	/**
	 * @return the value of key in the current row, null when it has none
	 */
	public Object getValue(String key) throws Exception;

	/**
	 * Moves to the next row of path (relative to the current row); the first call starts the rows.
	 *
	 * @return false when there are no more rows (the current row is then the one before the path)
	 */
	public boolean hasNext(String path) throws Exception;
}
