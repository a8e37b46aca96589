package nl.quarara.esp.util;

/**
 * Type marker: a reader that answers Null.class for a column tells the ODBCursor that the column
 * may hold null, so its filters test with IS NULL / IS NOT NULL.
 */
public final class Null {

	private Null() {
	}
}
