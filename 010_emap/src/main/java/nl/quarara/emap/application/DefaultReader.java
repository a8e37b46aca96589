package nl.quarara.emap.application;

import java.util.HashMap;

/**
 * The values read from one record of an import file, by application field, for the filters of the
 * definition.
 */
public class DefaultReader implements Reader {

	private String kind;
	private String application;
	private HashMap values = new HashMap();

	public DefaultReader(String kind, String application) {
		this.kind = kind;
		this.application = application;
	}

	public String getKind() {
		return kind;
	}

	public String getApplication() {
		return application;
	}

	public void clearValues() {
		values.clear();
	}

	public void setValue(String field, String value) {
		values.put(field, value);
	}

	public Object getValue(String field) throws Exception {
		return values.get(field);
	}
}
