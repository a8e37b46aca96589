package nl.quarara.esp.util;

import java.util.Collection;

import nl.quarara.esp.uiobjects.ODBQuery;

/**
 * An ODBCursor that always shows the instances just fetched, also for rows it showed before, so
 * changes made elsewhere appear on the next fetch.
 */
public class UncachedODBCursor extends ODBCursor {

	private static final long serialVersionUID = 1L;

	public UncachedODBCursor(ObjectDataReader reader, ODBQuery odbq, String[] primaryKeys, int size) {
		super(reader, odbq, primaryKeys, size);
	}

	@Override
	protected Collection cache(Collection collection) throws Exception {
		return collection;
	}
}
