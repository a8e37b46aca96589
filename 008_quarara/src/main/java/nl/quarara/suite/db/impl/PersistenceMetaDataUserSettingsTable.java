/*
 * Describes how the user settings business object maps onto its table: column names, descriptions,
 * the CREATE TABLE text, per-column definitions and the one index. The static sets and maps are
 * filled once in the static block and only read by the instance methods. The single instance is
 * shared through getInstance and getPersistingPMD. A field name can pass through three steps: a
 * Java variable name maps to a business-object name, that maps to a default column name, and the
 * ConnectionProvider's OR mapping turns the default into the name actually used. No relations or
 * primary key columns are registered, so the relation lookups return null or false and the
 * constraint and associative-table maps are empty.
 */
package nl.quarara.suite.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table JSQLUSRST to the persistable table version
 * of the business object UserSettingsTable.<br>
 * <br>Table description:<br><i>User settings</i><br>
 * The columns are in the order in which the import of settings writes them. The key columns may
 * be null, so the table has no primary key.
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataUserSettingsTable implements ExtendedPersistenceMetaData
{
	/**
	 * Java field names of the persisted attributes; containsJavaVariable checks against them, and
	 * the keys of javaToBONameMapping are the same twelve names.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Receives no entries, because the table has no primary key, so getJavaPKFieldNames returns an
	 * empty set.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified class names that isPersistable accepts.
	 */
	private static Set persistables = new HashSet();
	/**
	 * This set and the relation maps below it get no entries, so the relation getters return null
	 * or false for any name.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Business-object field name, capitalised as in "Key1", to its default column name; the OR
	 * mapping may replace that default.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * Business-object field name to readable description, read by getFieldDescription.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Java variable name such as "sequenceNumber" to business-object name such as
	 * "SequenceNumber"; this is the first step of getFieldNameForJavaField.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();

	/**
	 * Built before the static block below fills the collections; the empty constructor reads none
	 * of them.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataUserSettingsTable();

	static
	{
		persistables.add("nl.quarara.suite.db.impl.UserSettingsTable_Impl");
		javaVariableNames.add("user");
		javaVariableNames.add("context");
		javaVariableNames.add("function");
		javaVariableNames.add("type");
		javaVariableNames.add("key1");
		javaVariableNames.add("key2");
		javaVariableNames.add("key3");
		javaVariableNames.add("value");
		javaVariableNames.add("sequenceNumber");
		javaVariableNames.add("userType");
		javaVariableNames.add("userEdit");
		javaVariableNames.add("extraInfo");

		// Default column names; getTableDefinition, getColumnDefinitions and getIndexDefinitions
		// look them up by these capitalised keys.
		fieldNames.put("User", "US_USER");
		fieldNames.put("Context", "US_CONTEXT");
		fieldNames.put("Function", "US_FUNCTN");
		fieldNames.put("Type", "US_TYPE");
		fieldNames.put("Key1", "US_KEY1");
		fieldNames.put("Key2", "US_KEY2");
		fieldNames.put("Key3", "US_KEY3");
		fieldNames.put("Value", "US_VALUE");
		fieldNames.put("SequenceNumber", "US_SQNCNBR");
		fieldNames.put("UserType", "US_USRTYPE");
		fieldNames.put("UserEdit", "US_USREDIT");
		fieldNames.put("ExtraInfo", "US_XTRINFO");

		fieldDescriptions.put("User", "User");
		fieldDescriptions.put("Context", "Context");
		fieldDescriptions.put("Function", "Function");
		fieldDescriptions.put("Type", "Type");
		fieldDescriptions.put("Key1", "Key 1");
		fieldDescriptions.put("Key2", "Key 2");
		fieldDescriptions.put("Key3", "Key 3");
		fieldDescriptions.put("Value", "Value");
		fieldDescriptions.put("SequenceNumber", "Sequence number");
		fieldDescriptions.put("UserType", "User type (U user, G generic)");
		fieldDescriptions.put("UserEdit", "User may edit");
		fieldDescriptions.put("ExtraInfo", "Extra information");

		javaToBONameMapping.put("user", "User");
		javaToBONameMapping.put("context", "Context");
		javaToBONameMapping.put("function", "Function");
		javaToBONameMapping.put("type", "Type");
		javaToBONameMapping.put("key1", "Key1");
		javaToBONameMapping.put("key2", "Key2");
		javaToBONameMapping.put("key3", "Key3");
		javaToBONameMapping.put("value", "Value");
		javaToBONameMapping.put("sequenceNumber", "SequenceNumber");
		javaToBONameMapping.put("userType", "UserType");
		javaToBONameMapping.put("userEdit", "UserEdit");
		javaToBONameMapping.put("extraInfo", "ExtraInfo");
	}

	/**
	 * Private, so the shared inst is the only instance.
	 */
	private PersistenceMetaDataUserSettingsTable()
	{
	}

	/**
	 * Returns an instance of this class
	 */
	public static PersistenceMetaData getInstance()
	{
		return (PersistenceMetaData) inst;
	}

	/**
	 * This metadata persists itself, so it returns its own shared instance rather than another
	 * PMD.
	 */
	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}

	public String getBusinessObjectName()
	{
		return "UserSettingsTable";
	}

	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// Generic form: the default table name is the object name in upper case, so "Foo" gives
		// "FOO" before the OR mapping is applied.
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider)
	{
		// The default is JSQLUSRST under the business-object name UserSettingsTable; the OR
		// mapping decides the final name, and callers add the connection prefix themselves.
		return connectionProvider.getORMapping().getTableName("UserSettingsTable", "JSQLUSRST");
	}

	public String getFieldDescription(String fieldName)
	{
		// Keyed by business-object name, so "Key1" yields "Key 1" while the Java name "key1"
		// yields null.
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		// Generic form for any object: the default column name is the field name in upper case.
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// An unknown field name reaches the OR mapping with a null default.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "UserSettingsTable", (String)fieldNames.get(fieldname));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Two lookups: "userEdit" becomes "UserEdit", then its default column "US_USREDIT", which
		// the OR mapping may rename.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "User settings";
	}

	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// The table name gets the connection prefix, and each column's SQL type comes from the DB
		// mapping for a Java type, length and scale. User, Value, SequenceNumber, UserType and
		// UserEdit are NOT NULL with defaults; Context, Function, Type, the three keys and
		// ExtraInfo allow null. No PRIMARY KEY clause is written. Keep columns, types and defaults
		// in step with getColumnDefinitions.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "User", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL," +
			getFieldName( "Context", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					"," +
			getFieldName( "Function", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",128,0) +
					"," +
			getFieldName( "Type", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",2,0) +
					"," +
			getFieldName( "Key1", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",128,0) +
					"," +
			getFieldName( "Key2", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",128,0) +
					"," +
			getFieldName( "Key3", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",128,0) +
					"," +
			getFieldName( "Value", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1024,0) +
					" DEFAULT '' NOT NULL," +
			getFieldName( "SequenceNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",3,0) +
					" DEFAULT 0 NOT NULL," +
			getFieldName( "UserType", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL," +
			getFieldName( "UserEdit", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT 'false' NOT NULL," +
			getFieldName( "ExtraInfo", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",512,0) +
			")") ;
	}

	/**
	 * Returns all columns and their definition.
	 * <br>Each row holds: column name, sql definition, default value,
	 * " NOT NULL" and the column description.
	 */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// Twelve rows in the same column order, with the same types as getTableDefinition. Each
		// row is the name, the SQL type, the default (null when there is none), " NOT NULL" or an
		// empty string, and the description.
		String[][] defs = new String[12][];
		defs[0] = new String[] {
			getFieldName("User",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","User"
		};
		defs[1] = new String[] {
			getFieldName("Context",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),null,"","Context"
		};
		defs[2] = new String[] {
			getFieldName("Function",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",128,0),null,"","Function"
		};
		defs[3] = new String[] {
			getFieldName("Type",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",2,0),null,"","Type"
		};
		defs[4] = new String[] {
			getFieldName("Key1",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",128,0),null,"","Key 1"
		};
		defs[5] = new String[] {
			getFieldName("Key2",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",128,0),null,"","Key 2"
		};
		defs[6] = new String[] {
			getFieldName("Key3",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",128,0),null,"","Key 3"
		};
		// Defaults are SQL literals with their quotes, such as "''" and "'false'", while
		// SequenceNumber's default is the bare "0".
		defs[7] = new String[] {
			getFieldName("Value",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",1024,0),"''"," NOT NULL","Value"
		};
		defs[8] = new String[] {
			getFieldName("SequenceNumber",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("int",3,0),"0"," NOT NULL","Sequence number"
		};
		defs[9] = new String[] {
			getFieldName("UserType",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","User type (U user, G generic)"
		};
		defs[10] = new String[] {
			getFieldName("UserEdit",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"'false'"," NOT NULL","User may edit"
		};
		defs[11] = new String[] {
			getFieldName("ExtraInfo",connectionProvider),
			connectionProvider.getDBMapping().getSQLDefinition("String",512,0),null,"","Extra information"
		};
		return defs;
	}

	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap indices = new HashMap() ;
		// One index named JSQL_INDX_JSQLUSRST over User, Function and Type; the prefix goes on
		// both the index name and the table name. The text starts at " INDEX " and has no CREATE
		// keyword.
		indices.put("JSQL_INDX_JSQLUSRST"," INDEX " + connectionProvider.getPrefix() + "JSQL_INDX_JSQLUSRST ON " + connectionProvider.getPrefix() + getTableName(connectionProvider) + "(" +
			getFieldName("User",connectionProvider) + ", " + getFieldName("Function",connectionProvider) + ", " + getFieldName("Type",connectionProvider) + ")");
		return indices ;
	}

	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		// No constraints: each call returns a new empty map.
		return new HashMap() ;
	}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// No relations are defined, so there are no column pairs to join on.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	}

	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String)relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider)
	{
		return getTableName((String)associatedTables.get(variableName), connectionProvider);
	}

	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		// backwardReferenceVariableNames stays empty, so this is false for every name.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames()
	{
		// Returns the shared static set itself, so a caller that changes it changes it for every
		// user of this class.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames()
	{
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable()
	{
		return true;
	}

	public boolean isPersistable(Object object)
	{
		// Matches the exact runtime class name, so a subclass of UserSettingsTable_Impl is not
		// accepted; a null object throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		// This table has no class-name column, so there is no constraint text.
		return null;
	}

	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider)
	{
		return new HashMap() ;
	}
}
