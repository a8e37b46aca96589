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
	 * Column names that DB2 for i takes as they are, but that are key words in H2.
	 */
	private static final String[] KEY_WORD_COLUMNS = { "KEY", "TABLE", "USER", "VALUE", "VALUES" };

	/**
	 * Returns the statement in the form the database takes: a column named as an H2 key word (see
	 * KEY_WORD_COLUMNS) is quoted. Such a word is a key word still where a "(" follows it (PRIMARY
	 * KEY(...), VALUES (...)) and, for TABLE, after CREATE, ALTER, DROP or TRUNCATE. Text in quotes
	 * is left alone.
	 */
	public String convertSQLStatement(String sql) {
		if (sql == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(sql.length() + 16);
		String previousWord = "";
		int length = sql.length();
		int i = 0;
		while (i < length) {
			char c = sql.charAt(i);
			if (c == '\'' || c == '"') {
				int end = sql.indexOf(c, i + 1);
				while (end >= 0 && end + 1 < length && sql.charAt(end + 1) == c) {
					end = sql.indexOf(c, end + 2);
				}
				end = end < 0 ? length : end + 1;
				out.append(sql.substring(i, end));
				i = end;
			} else if (Character.isLetter(c) || c == '_') {
				int end = i;
				while (end < length && (Character.isLetterOrDigit(sql.charAt(end)) || "_$#@".indexOf(sql.charAt(end)) >= 0)) {
					end++;
				}
				String word = sql.substring(i, end);
				String upper = word.toUpperCase();
				int next = end;
				while (next < length && Character.isWhitespace(sql.charAt(next))) {
					next++;
				}
				boolean keyWord = next < length && sql.charAt(next) == '(' || "TABLE".equals(upper)
						&& ("CREATE".equals(previousWord) || "ALTER".equals(previousWord) || "DROP".equals(previousWord)
								|| "TRUNCATE".equals(previousWord));
				if (!keyWord && isKeyWordColumn(upper)) {
					out.append('"').append(upper).append('"');
				} else {
					out.append(word);
				}
				previousWord = upper;
				i = end;
			} else {
				out.append(c);
				i++;
			}
		}
		return out.toString();
	}

	private static boolean isKeyWordColumn(String word) {
		for (int i = 0; i < KEY_WORD_COLUMNS.length; i++) {
			if (KEY_WORD_COLUMNS[i].equals(word)) {
				return true;
			}
		}
		return false;
	}

}
