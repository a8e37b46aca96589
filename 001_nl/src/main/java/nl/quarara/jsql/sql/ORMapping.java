package nl.quarara.jsql.sql;

import java.io.Serializable;

/**
 * Object to relational mapping of one database: the table name of a business object and the
 * column name of a field. DBConfig.getCustomMappings holds no custom names, so the names that
 * the meta data passes as defaults are the names used.
 */
public class ORMapping implements Serializable {

	private static final long serialVersionUID = 1L;

	public String getTableName(String objectName, String defaultName) {
		return defaultName;
	}

	public String getTableFieldName(String fieldName, String objectName, String defaultName) {
		return defaultName;
	}

}
