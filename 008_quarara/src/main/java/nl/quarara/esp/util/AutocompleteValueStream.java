package nl.quarara.esp.util;

import java.io.Serializable;
import java.util.Collection;

/**
 * Receives the answers of an AutocompleteDataSource: values, each with optional descriptions, read
 * from objects by attribute name when asked.
 */
public interface AutocompleteValueStream extends Serializable {

	public void add(Object object) throws Exception;

	public void add(Object value, Object... descriptions) throws Exception;

	public void add(Object[] values) throws Exception;

	public void add(Object[] values, String valueAttribute, String... descriptionAttribute) throws Exception;

	public void add(Collection list) throws Exception;

	public void add(Collection list, String valueAttribute, String... descriptionAttribute) throws Exception;

	/**
	 * Ends the answer; later adds are ignored.
	 */
	public void close() throws Exception;

	public String getContentType();
}
