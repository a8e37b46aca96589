package nl.quarara.emap.application;

/**
 * The records that an export reads from an application: init before the first record, hasNext
 * moves to the next record, getValue reads its fields.
 */
public interface DataSource extends Reader {

	public void init(FilterInterface filter) throws Exception;

	public boolean hasNext(String level, Long actionId) throws Exception;

	public void close() throws Exception;
}
