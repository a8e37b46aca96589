package nl.quarara.jsql.sql;

import java.util.Map;

/**
 * PersistenceMetaData that also describes the table itself: its definition, columns, indices and
 * constraints. The DBManager creates and alters tables from it.
 */
public interface ExtendedPersistenceMetaData extends PersistenceMetaData {

	/**
	 * Returns the meta data of the class that holds the fields of this table.
	 */
	PersistenceMetaData getPersistingPMD();

	String getFieldDescription(String businessObjectFieldName);

	String getTableDescription();

	/**
	 * Returns the CREATE TABLE statement of the table.
	 */
	String getTableDefinition(ConnectionProvider connectionProvider);

	/**
	 * Returns a row per column: name, SQL definition, default value (or null), " NOT NULL" or ""
	 * and the description.
	 */
	String[][] getColumnDefinitions(ConnectionProvider connectionProvider);

	/**
	 * Returns the index definitions by index name; each value follows "CREATE".
	 */
	Map getIndexDefinitions(ConnectionProvider connectionProvider);

	/**
	 * Returns the constraint definitions by constraint name; each value follows "ALTER TABLE ... ADD".
	 */
	Map getConstraintDefinitions(ConnectionProvider connectionProvider);

	/**
	 * Returns the CREATE TABLE statements of associative tables by table name.
	 */
	Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider);

	/**
	 * Returns false when the table is defined by another meta data.
	 */
	boolean definesTable();

	boolean isPersistable(Object object);

}
