package nl.quarara.esp.reporting;

import java.io.Serializable;

/**
 * The rows of a listing (see PDFListing), read row by row.
 */
public interface DataModel extends Serializable {

	/**
	 * Moves to the next row.
	 *
	 * @return false when there are no more rows
	 */
	public boolean nextRow() throws Exception;

	/**
	 * @return the value of the given column (from 0) in the current row
	 */
	public Object getColumnValue(int column);
}
