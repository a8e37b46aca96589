package nl.quarara.jsql.sql;

import java.io.Serializable;
import java.sql.Types;

/**
 * Maps the Java types of the business objects to SQL column definitions and JDBC types of the
 * database, and converts statements to the form the database takes. The database is H2 in DB2
 * mode (see DBConfigConnector). Whole numbers are stored as DECIMAL of their length, as on DB2 for
 * i, so that sums and free queries return them as BigDecimal.
 */
public class DBMapping implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the column type for a Java type name ("String", "int", "long", "BigDecimal",
	 * "boolean", "Date", "Time", "Timestamp", "byte[]") with its length and decimals.
	 */
	public String getSQLDefinition(String javaType, int length, int decimals) {
		if ("String".equals(javaType)) {
			return "VARCHAR(" + (length > 0 ? length : 32672) + ")";
		} else if ("int".equals(javaType)) {
			return "DECIMAL(" + (length > 0 ? length : 9) + ",0)";
		} else if ("long".equals(javaType)) {
			return "DECIMAL(" + (length > 0 ? length : 18) + ",0)";
		} else if ("BigDecimal".equals(javaType)) {
			return "DECIMAL(" + (length > 0 ? length : 31) + "," + decimals + ")";
		} else if ("boolean".equals(javaType)) {
			return "BOOLEAN";
		} else if ("Date".equals(javaType)) {
			return "DATE";
		} else if ("Time".equals(javaType)) {
			return "TIME";
		} else if ("Timestamp".equals(javaType)) {
			return "TIMESTAMP";
		} else if ("byte[]".equals(javaType)) {
			return "BLOB";
		}
		throw new IllegalArgumentException("No SQL type for " + javaType);
	}

	/**
	 * Returns the java.sql.Types value for a Java type name, as getSQLDefinition takes it.
	 */
	public int getJDBCTypeFor(String javaType) {
		if ("String".equals(javaType)) {
			return Types.VARCHAR;
		} else if ("int".equals(javaType)) {
			return Types.INTEGER;
		} else if ("long".equals(javaType)) {
			return Types.BIGINT;
		} else if ("BigDecimal".equals(javaType)) {
			return Types.DECIMAL;
		} else if ("boolean".equals(javaType)) {
			return Types.BOOLEAN;
		} else if ("Date".equals(javaType)) {
			return Types.DATE;
		} else if ("Time".equals(javaType)) {
			return Types.TIME;
		} else if ("Timestamp".equals(javaType)) {
			return Types.TIMESTAMP;
		} else if ("byte[]".equals(javaType)) {
			return Types.VARBINARY;
		}
		throw new IllegalArgumentException("No JDBC type for " + javaType);
	}

	/**
	 * The columns of a foreign key get an index of their own.
	 */
	public boolean addConstraintForeignKeyColumns() {
		return true;
	}

	/**
	 * The index type that begins the definition of the index on foreign key columns.
	 */
	public String getConstraintForeignKeyColumns() {
		return "INDEX";
	}

	public boolean cascadeDeletionSupport() {
		return true;
	}

	/**
	 * Returns the statement in the form the database takes; H2 in DB2 mode takes the statements as
	 * they are written.
	 */
	public String convertSQLStatement(String sql) {
		return sql;
	}

}
