package nl.quarara.emap.application;

import nl.quarara.emap.db.ActionData;

/**
 * The application that an import writes to: init with the definition, then per record (or XML
 * level) init, setValue of its fields and write; close ends the run.
 */
public interface DataTarget {

	public void init(ActionData wrapper) throws Exception;

	public void init(String level) throws Exception;

	public void setValue(String field, String value) throws Exception;

	public void write(String level) throws Exception;

	public void close() throws Exception;
}
