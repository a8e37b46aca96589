package nl.quarara.esp.util;

/**
 * An ObjectDataReader that also writes properties and tells which ones a class has.
 */
public interface DataMapper extends ObjectDataReader {

	public Class getDataObjectClass();

	public Class getReturnType(String key) throws Exception;

	public Class getParameterType(String key) throws Exception;

	public void setValue(Object object, String key, Object value) throws Exception;

	public String[] getGetterKeys();

	public boolean hasGetter(String name);

	public boolean hasSetter(String name);
}
