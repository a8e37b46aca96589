package nl.quarara.emap.application;

/**
 * The filters of a definition: ommit is true for a record (or a field value) that the filters
 * leave out.
 */
public interface FilterInterface {

	public boolean ommit(Reader reader) throws Exception;

	public boolean ommit(String key, Object value);

	public boolean hasFilterFor(String key);
}
