package nl.quarara.emap.application;

/**
 * The values of the current record of a file or an application, by field name.
 */
public interface Reader {

	public Object getValue(String field) throws Exception;
}
