package nl.quarara.jsql.sql;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;

import nl.quarara.jeelog.Log;

/**
 * COLUMN_NAME String => column name
DATA_TYPE int => SQL type from java.sql.Types.
TYPE_NAME String => Data source dependent type name, for a UDT the type name is fully qualified
COLUMN_SIZE int => column size.
BUFFER_LENGTH is not used.
DECIMAL_DIGITS int => the number of fractional digits. Null is returned for data types where DECIMAL_DIGITS is not applicable.
NUM_PREC_RADIX int => Radix (typically either 10 or 2)
NULLABLE int => is NULL allowed.
REMARKS String => comment describing column (may be null)
COLUMN_DEF String => default value for the column, which should be interpreted as a string when the value is enclosed in single quotes (may be null)
SQL_DATA_TYPE int => unused
SQL_DATETIME_SUB int => unused
CHAR_OCTET_LENGTH int => for char types the maximum number of bytes in the column
ORDINAL_POSITION int => index of column in table (starting at 1)
IS_NULLABLE String => "NO" means column definitely does not allow NULL values; "YES" means the column might allow NULL values. An empty string means nobody knows.
SCOPE_CATLOG String => catalog of table that is the scope of a reference attribute (null if DATA_TYPE isn't REF)
SCOPE_SCHEMA String => schema of table that is the scope of a reference attribute (null if the DATA_TYPE isn't REF)
SCOPE_TABLE String => table name that this the scope of a reference attribure (null if the DATA_TYPE isn't REF)
SOURCE_DATA_TYPE short => source type of a distinct type or user-generated Ref type,SQL type from java.sql.Types (null if DATA_TYPE isn't DISTINCT or user-generated REF)
 * 
 */
public class ColumnDefinition {
	
	/**
	 * An String representing the Catalog this table belongs to, can be null
	 */
	public String	tableCatalog;

	/**
	 * An String representing the Schema this table belongs to, can be null as well
	 */
	public String	tableSchema;

	/**
	 * An String with the name of the table
	 */
	public String	tableName;

	/**
	 * An String with the name of the column
	 */
	public String	columnName;

	/**
	 * An integer with a value taken from java.sql.Types
	 */
	public int		sqlType=-1;

	/**
	 * An String with the data source dependent name for the type
	 */
	public String	typeName;

	/**
	 * An integer representing the size of the column
	 */
	public int		columnSize=-1;

	/**
	 * An integer representing the number of fractional digits
	 */
	public int		decimalDigits=-1;

	/**
	 * The radix of the column, typically 10 or 2
	 */
	public int		numberPrecisionRadix=-1;

	/**
	 * An integer representing wether it's possible to have null in a field: <br>
	 * 0 means impossible, <br>
	 * 1 means possible, <br>
	 * 2 means unknown
	 */
	public int		nullable;

	/**
	 * An String representing any additional comments on the field
	 */
	public String	remarks;

	/**
	 * a string with a expression used to describe the default value for the field
	 */
	public String	columnDefinition					= "";

	/**
	 * int => for char types the maximum number of bytes in the column
	 */
	public int		charOctetLength						=-1;

	/**
	 * int => index of column in table, starting at 1
	 */
	public int		ordinalPosition						=-1;

	/**
	 * "NO", "YES" or an empty string when unknown
	 */
	public String	isNullable;

	/**
	 * The catalog of the table that is the scope of a reference attribute
	 */
	public String	scopeCatlog;

	/**
	 * The schema of the table that is the scope of a reference attribute
	 */
	public String	scopeSchema;

	/**
	 * The name of the table that is the scope of a reference attribute
	 */
	public String	scopeTable;

	/**
	 * The source type of a distinct or user-generated Ref type, a value from java.sql.Types
	 */
	public short	sourceDataType=-1;

	/**
	 * Returns a HashMap with the column definitions of the matching tables. As key
	 * the upper case column name is used while as value the corresponding ColumnDefinition instance is used.
	 * Uses the column name pattern "_%".
	 * @return HashMap with Column Definitions
	 */
	public static HashMap getColumnDefinitions(  String schemaPattern, String tablePattern, DatabaseMetaData meta) {
		return getColumnDefinitions( schemaPattern, tablePattern, "_%", meta);
	}
	
	/**
	 * Returns a HashMap with the column definitions matching the given patterns. As key
	 * the upper case column name is used while as value the corresponding ColumnDefinition instance is used.
	 * An empty schema pattern is treated as null.
	 * 
	 * @return HashMap with Column Definitions
	 */
	public static HashMap getColumnDefinitions(  String schemaPattern, String tablePattern, String columnPattern, DatabaseMetaData meta) {
		HashMap ht = new HashMap();
		ResultSet rs = null;
		// An empty schema pattern becomes null. For DatabaseMetaData.getColumns, null does not
		// narrow the search by schema, while "" matches only columns without a schema.
		String _schemaPattern = (schemaPattern != null && !schemaPattern.equals("")) ? schemaPattern : null;
		try {
			rs = meta.getColumns( null, _schemaPattern, tablePattern, columnPattern);
			for (;rs.next();) {
				ColumnDefinition td = new ColumnDefinition(rs, meta);
				// Keys are upper case column names. When the patterns match several tables sharing
				// a column name, a later row replaces an earlier one, so only one definition per
				// name survives.
				ht.put(td.columnName.toUpperCase(), td);
			}

		}
		catch (Exception e) {
			Log.error( e.getMessage());
			e.printStackTrace();
		}
		finally {
			// A failure to close is ignored, so it cannot replace the collected result.
			try {
				if (rs != null)
					rs.close();
			}
			catch (Exception E) {}
		}
		return ht;
	}

	/**
	 * Reads the current row of a getColumns result by position, in the JDBC column order. Each
	 * step first checks the column count, so a driver returning fewer columns leaves the remaining
	 * fields at their defaults (-1, null or ""). A read error is logged and leaves the fields read
	 * so far.
	 */
	private ColumnDefinition(ResultSet rs, DatabaseMetaData meta) {
		try {

			ResultSetMetaData rsmd = rs.getMetaData();
			int z = rsmd.getColumnCount();

			if (z < 1)
				return;
			tableCatalog = rs.getString(1);

			if (z < 2)
				return;
			tableSchema = rs.getString(2);

			if (z < 3)
				return;
			tableName = rs.getString(3);

			if (z < 4)
				return;
			columnName = rs.getString(4);

			if (z < 5)
				return;
			sqlType = rs.getInt(5);

			if (z < 6)
				return;
			typeName = rs.getString(6);

			if (z < 7)
				return;
			columnSize = rs.getInt(7);

			// Column 8, BUFFER_LENGTH, is not used and is skipped.
			if (z < 9)
				return;
			// When DECIMAL_DIGITS is NULL, getInt gives 0, so a NULL and a zero scale look the
			// same here.
			decimalDigits = rs.getInt(9);

			if (z < 10)
				return;
			numberPrecisionRadix = rs.getInt(10);

			if (z < 11)
				return;
			nullable = rs.getInt(11);

			if (z < 12)
				return;
			remarks = rs.getString(12);

			if (z < 13)
				return;
			// getString may return null, which replaces the "" default.
			columnDefinition = rs.getString(13);

			// Columns 14 and 15, SQL_DATA_TYPE and SQL_DATETIME_SUB, are not used and are skipped.
			if (z < 16)
				return;
			charOctetLength = rs.getInt(16);

			if (z < 17)
				return;
			ordinalPosition = rs.getInt(17);

			if (z < 18)
				return;
			isNullable = rs.getString(18);

			if (z < 19)
				return;
			scopeCatlog = rs.getString(19);

			if (z < 20)
				return;
			scopeSchema = rs.getString(20);

			if (z < 21)
				return;
			scopeTable = rs.getString(21);

			if (z < 22)
				return;
			// When SOURCE_DATA_TYPE is NULL, getShort gives 0, not the -1 default.
			sourceDataType = rs.getShort(22);
		}
		catch (Exception e) {
			Log.error( e.getMessage());
			e.printStackTrace();
		}

	}

}
