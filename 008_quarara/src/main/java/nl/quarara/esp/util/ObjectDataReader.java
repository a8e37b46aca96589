package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * Reads the value and the type of a named column (property) of an object. Tables, cursors and
 * reports read their rows through it.
 */
public interface ObjectDataReader extends Serializable {

	public Object getValue(Object object, String key) throws Exception;

	public Class getType(String key) throws Exception;
}
