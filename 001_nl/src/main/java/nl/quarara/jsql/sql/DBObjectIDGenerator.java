/*
 * Hands out increasing numeric ids per business object name, and describes its own table as
 * extended persistence meta data so that schema code can create that table. getNewID looks up the
 * table and column names through the provider's ORMapping and picks either the active
 * transaction's update connection or a plain connection. It raises the counter with an UPDATE,
 * inserts 1 when no row matched, and otherwise reads the new value back. Outside a transaction,
 * calls synchronize on a static lock and commit on their own; inside one, they synchronize on the
 * connection and end with the transaction.
 */
package nl.quarara.jsql.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.AtomicDBTransaction;

/**
 * Hands out ids for business objects whose key is a generated number. The table AUTOID holds per
 * business object name (BONAME) the highest id handed out (HIGHESTID). Being persistence meta
 * data itself, the generator is listed with the tables of an application, so that the DBManager
 * creates its table.
 */
public class DBObjectIDGenerator implements ExtendedPersistenceMetaData {

	/**
	 * The single instance; getNewID uses it for the table and column name lookups.
	 */
	private static final DBObjectIDGenerator instance = new DBObjectIDGenerator();

	/**
	 * Shared by every call made outside a transaction, so those calls run one at a time per loaded
	 * class.
	 */
	private static final Object lock = new Object();

	/**
	 * Maps each Java field name to its default column name; getFieldName passes these as defaults
	 * to the ORMapping.
	 */
	private static final HashMap fieldNames = new HashMap();
	private static final HashMap fieldDescriptions = new HashMap();
	/**
	 * Filled from the keys of fieldNames, so containsJavaVariable accepts exactly boName and
	 * highestId.
	 */
	private static final Set javaVariableNames = new HashSet();
	/**
	 * boName is the only key field, matching the primary key that getConstraintDefinitions
	 * declares.
	 */
	private static final Set javaPKVariableNames = new HashSet();

	static {
		fieldNames.put("boName", "BONAME");
		fieldNames.put("highestId", "HIGHESTID");
		fieldDescriptions.put("boName", "Business object");
		fieldDescriptions.put("highestId", "Highest id handed out");
		javaVariableNames.addAll(fieldNames.keySet());
		javaPKVariableNames.add("boName");
	}

	private DBObjectIDGenerator() {
	}

	public static DBObjectIDGenerator getInstance() {
		return instance;
	}

	/**
	 * Returns the next id for the business object: one more than the highest handed out, 1 for the
	 * first. Inside an active transaction the id is taken on the transaction's connection, whose
	 * row lock keeps others from the row until it ends; outside one, the update and the select run
	 * as one transaction of their own.
	 */
	public static long getNewID(String businessObjectName, ConnectionProvider provider) throws Exception {
		// The prefix is joined here in the same way as in getTableDefinition, so these statements
		// address the table created from that definition.
		String table = provider.getPrefix() + instance.getTableName(provider);
		String boName = instance.getFieldName("boName", provider);
		String highestId = instance.getFieldName("highestId", provider);
		// A transaction provider that is not active is handled like a plain provider: it gets its
		// own connection and its own commit.
		boolean inTransaction = provider instanceof AtomicDBTransaction && ((AtomicDBTransaction) provider).isActive();
		// Using the transaction's connection keeps the row lock that the UPDATE takes until that
		// transaction commits or rolls back.
		DBConnection dbc = inTransaction
				? ((AtomicDBTransaction) provider).getConnectionForUpdate(null) : provider.getConnection();
		// Threads sharing a transaction's connection take turns on that connection; every call
		// outside a transaction shares the static lock.
		synchronized (inTransaction ? (Object) dbc : lock) {
			try {
				if (!inTransaction) {
					// With auto-commit off, the update and the read become one unit; the finally
					// block also depends on this flag to know that it must clean up.
					dbc.getConnection().setAutoCommit(false);
				}
				// 1 is the result only on the insert path; the select path overwrites it.
				long id = 1;
				// Incrementing in SQL both raises the counter and locks the row, so the later
				// SELECT reads this call's own value: a HIGHESTID of 4 becomes 5, and 5 is
				// returned.
				PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.jsql.sql.DBObjectIDGenerator.update",
						"UPDATE " + table + " SET " + highestId + " = " + highestId + " + 1 WHERE " + boName + " = ?");
				prep.setString(1, businessObjectName);
				// Zero updated rows means the name has no row yet, so a row starting at 1 is
				// inserted.
				if (prep.executeUpdate() == 0) {
					prep = dbc.getPreparedStatement("nl.quarara.jsql.sql.DBObjectIDGenerator.insert", "INSERT INTO " + table
							+ " (" + boName + ", " + highestId + ") VALUES (?, 1)");
					prep.setString(1, businessObjectName);
					prep.executeUpdate();
				} else {
					prep = dbc.getPreparedStatement("nl.quarara.jsql.sql.DBObjectIDGenerator.select", "SELECT " + highestId
							+ " FROM " + table + " WHERE " + boName + " = ?");
					prep.setString(1, businessObjectName);
					ResultSet rs = prep.executeQuery();
					try {
						// The row exists because the UPDATE has just matched it, so the result of
						// next() is not checked.
						rs.next();
						id = rs.getLong(1);
					} finally {
						rs.close();
					}
				}
				if (!inTransaction) {
					// Auto-commit stays off after this commit, so the finally block still runs its
					// rollback, which has nothing left to undo, and then restores auto-commit.
					dbc.getConnection().commit();
				}
				return id;
			} finally {
				try {
					// On an exception before the commit, this rollback undoes the increment; in
					// either case the connection goes back with auto-commit on.
					if (!inTransaction && !dbc.getConnection().getAutoCommit()) {
						dbc.getConnection().rollback();
						dbc.getConnection().setAutoCommit(true);
					}
				} finally {
					// Kept in an inner finally so that the connection is returned even when the
					// rollback or setAutoCommit throws.
					provider.returnConnection(dbc);
				}
			}
		}
	}

	/**
	 * The generator both defines the table and holds its fields, so it is its own persisting meta
	 * data.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return this;
	}

	/**
	 * "AutoId" is also the object name passed to the ORMapping for the table and column lookups.
	 */
	public String getBusinessObjectName() {
		return "AutoId";
	}

	/**
	 * The default table name is the object name in upper case; for example, "Order" gives "ORDER".
	 */
	public String getTableName(String objectName, ConnectionProvider connectionProvider) {
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider) {
		return connectionProvider.getORMapping().getTableName("AutoId", "AUTOID");
	}

	public String getFieldDescription(String fieldName) {
		return (String) fieldDescriptions.get(fieldName);
	}

	/**
	 * The default column name is the field name in upper case.
	 */
	public String getFieldName(String fieldName, String objectName, ConnectionProvider connectionProvider) {
		return connectionProvider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	/**
	 * An unknown field has no entry in fieldNames, so a null default is passed on; the ORMapping
	 * returns that null unchanged.
	 */
	public String getFieldName(String fieldName, ConnectionProvider connectionProvider) {
		return connectionProvider.getORMapping().getTableFieldName(fieldName, "AutoId", (String) fieldNames.get(fieldName));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
		return getFieldName(javaFieldName, connectionProvider);
	}

	public String getTableDescription() {
		return "Generated ids";
	}

	/**
	 * Gives the same columns as getColumnDefinitions: a 255-character name defaulting to '' and a
	 * 15-digit counter defaulting to 0, both NOT NULL.
	 */
	public String getTableDefinition(ConnectionProvider connectionProvider) {
		return "CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " ("
				+ getFieldName("boName", connectionProvider) + " "
				+ connectionProvider.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL, "
				+ getFieldName("highestId", connectionProvider) + " "
				+ connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL)";
	}

	/**
	 * Each row holds the column name, its SQL type, its default, " NOT NULL" and its description.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
		return new String[][] {
				{ getFieldName("boName", connectionProvider),
						connectionProvider.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL",
						getFieldDescription("boName") },
				{ getFieldName("highestId", connectionProvider),
						connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL",
						getFieldDescription("highestId") } };
	}

	public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
		return new HashMap();
	}

	public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
		HashMap constraints = new HashMap();
		// The key stays unprefixed and the constraint name gets the prefix; one row per name is
		// what lets the update-or-insert step keep a single counter per name.
		constraints.put("JSQL_PK_AUTOID", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_AUTOID PRIMARY KEY("
				+ getFieldName("boName", connectionProvider) + ")");
		return constraints;
	}

	/**
	 * The table has no relations, so every relation lookup below returns null or false.
	 */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
		return null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider,
			String thisTableName) {
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
		return null;
	}

	public String getRelationType(String javaVariableNameOfRelation) {
		return null;
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation) {
		return null;
	}

	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider) {
		return null;
	}

	public boolean isBackwardReference(String javaVariableNameOfRelation) {
		return false;
	}

	public Set getJavaVariableNames() {
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName) {
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable() {
		return true;
	}

	/**
	 * Returns false for any object, because the generator keeps its rows only through getNewID.
	 */
	public boolean isPersistable(Object object) {
		return false;
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider) {
		return null;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
		return new HashMap();
	}

}
