/*
 * Describes how the ScriptOutput business object is stored in a relational table: its Java
 * variables, primary key, column names, SQL column types and primary key constraint. A single
 * static instance fills static sets and maps in its constructor, and every lookup method reads
 * those shared collections. Three key spaces meet here: lower-case Java variable names,
 * capitalised business-object names and default column names, linked by javaToBONameMapping and
 * then fieldNames. Physical table and column names come from the ConnectionProvider's ORMapping,
 * and column types come from its DBMapping, so the generated SQL depends on the provider.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataScriptOutput extends Object implements ExtendedPersistenceMetaData
{  
	// all variables that have become a field in the table
	// java variable name is used
	private static Set javaVariableNames = new HashSet();

	// all primary key variables that have become a field in the table
	// java variable name is used
	private static Set javaPKVariableNames = new HashSet();

	// class names of all persistables for this class
	private static Set persistables = new HashSet();

	// All variables representing backward references.
	// java variable name is used
	private static Set backwardReferenceVariableNames = new HashSet();

	/**
	 * No relations are registered for this object, so these two maps stay empty and
	 * getRelationType and getRelationMultiplicity return null for any name.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();

	// Map giving the corresponding tableField
	// for a certain variable
	private static HashMap fieldNames = new HashMap();

	// Map giving the corresponding tableField description
	// for a certain variable
	private static HashMap fieldDescriptions = new HashMap();

	// map giving the corresponding business object name 
	// for a certain java variable
	private static HashMap javaToBONameMapping = new HashMap();

	// Map giving the persistence meta data of all 
	// relations implemented as variables
	private static HashMap relationPMDs = new HashMap();

	// For all many-to-many relations defined here 
	// their associated tables.
	// java variable name is used
	private static HashMap associatedTables = new HashMap();

	// Map giving the definitions of all associated tables
	// as Strings with keys = associated table names
	private static HashMap associatedTableDefinitions = new HashMap();	

	/**
	 * Static fields are initialised in textual order, so this line has to stay after every
	 * collection above; if it came earlier, the constructor would add to fields that are still
	 * null and class loading would fail.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataScriptOutput();

	/**
	 * Private so the only instance is inst; running it fills the shared static collections once,
	 * when the class loads.
	 */
	private PersistenceMetaDataScriptOutput()
	{
		persistables.add("nl.quarara.matching.db.impl.ScriptOutput_Impl");

		// Lists all five table variables, and each is also a primary key part below; "value" has a
		// business-object name and a column but is not in this set, so
		// containsJavaVariable("value") returns false.
		javaVariableNames.add("applicationId");
		javaVariableNames.add("sourceId");
		javaVariableNames.add("type");
		javaVariableNames.add("id");
		javaVariableNames.add("key");

		javaPKVariableNames.add("applicationId");
		javaPKVariableNames.add("sourceId");
		javaPKVariableNames.add("type");
		javaPKVariableNames.add("id");
		javaPKVariableNames.add("key");

		// Keyed by capitalised business-object names, not Java variable names; each value is the
		// column name passed to the ORMapping in getFieldName.
		fieldNames.put("ApplicationId","APPID");
		fieldNames.put("SourceId","SOURCEID");
		fieldNames.put("Type","TYPE");
		fieldNames.put("Id","ID");
		fieldNames.put("Key","KEY");
		fieldNames.put("Value","VALUE");

		fieldDescriptions.put("ApplicationId","Application Id");
		fieldDescriptions.put("SourceId","Source Id");
		fieldDescriptions.put("Type","Script type: F(ill), P(rocess)");
		fieldDescriptions.put("Id","Id");
		fieldDescriptions.put("Key","Key");
		fieldDescriptions.put("Value","Value");

		javaToBONameMapping.put("applicationId","ApplicationId");
		javaToBONameMapping.put("sourceId","SourceId");
		javaToBONameMapping.put("type","Type");
		javaToBONameMapping.put("id","Id");
		javaToBONameMapping.put("key","Key");
		javaToBONameMapping.put("value","Value");
	}

	public static PersistenceMetaData getInstance()
	{
		return inst;
	}

	public PersistenceMetaData getPersistingPMD()
	{ // by default same as persisted PMD
		return inst;
	}
	
	public String getBusinessObjectName()
	{
		return "ScriptOutput";
	}

	public String getTableName(String objectName, ConnectionProvider provider)
	{
		// objectName must not be null, because toUpperCase is called on it to build the name
		// passed alongside it.
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider provider)
	{
		// Passes the business-object name and the fixed name SCRIPTOUT; the ORMapping decides
		// which table name is returned.
		return provider.getORMapping().getTableName("ScriptOutput", "SCRIPTOUT");
	}

	public String getFieldDescription(String name)
	{
		return (String)fieldDescriptions.get(name);
	}

	public String getFieldName(String fieldName, String objectName, ConnectionProvider provider)
	{
		return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	public String getFieldName(String name, ConnectionProvider provider)
	{
		// A name missing from fieldNames sends null as the third argument; the ORMapping receives
		// the object name "ScriptOutput" with every lookup.
		return provider.getORMapping().getTableFieldName(name, "ScriptOutput", (String)fieldNames.get(name));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
	{
		// Two lookups, for example "sourceId" maps to "SourceId", which getFieldName pairs with
		// "SOURCEID"; an unknown Java name becomes a null business-object name.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
	}

	public String getTableDescription()
	{
		return "Script output";
	}

	public String getTableDefinition(ConnectionProvider provider)
	{
		// Builds "CREATE TABLE <prefix><table> (" followed by each column as name, type and
		// clause, separated by a tab and comma, ending with a tab and ")". The column order, sizes
		// and defaults must match getColumnDefinitions and the key in getConstraintDefinitions;
		// only Value has no default and may be null.
		return new String("CREATE TABLE "+provider.getPrefix()+getTableName(provider)+" ("+
		getFieldName("ApplicationId", provider)        +" "+ provider.getDBMapping().getSQLDefinition("String", 3, 0)      +" DEFAULT '' NOT NULL"       +"	,"+
		getFieldName("SourceId", provider)        +" "+ provider.getDBMapping().getSQLDefinition("String", 10, 0)      +" DEFAULT '' NOT NULL"       +"	,"+
		getFieldName("Type", provider)        +" "+ provider.getDBMapping().getSQLDefinition("String", 1, 0)      +" DEFAULT '' NOT NULL"       +"	,"+
		getFieldName("Id", provider)        +" "+ provider.getDBMapping().getSQLDefinition("String", 10, 0)      +" DEFAULT '' NOT NULL"       +"	,"+
		getFieldName("Key", provider)        +" "+ provider.getDBMapping().getSQLDefinition("String", 30, 0)      +" DEFAULT '' NOT NULL"       +"	,"+
		getFieldName("Value", provider)        +" "+ provider.getDBMapping().getSQLDefinition("byte[]", 0, 0)         +""       +"	"+")");

	}

	public String[][] getColumnDefinitions(ConnectionProvider provider)
	{
		// Each row is replaced by a five-element array: column name, SQL type, default literal,
		// null clause and description.
		String columnDefinitions[][] = new String[6][4];
		columnDefinitions[0] = new String[]{getFieldName("ApplicationId", provider), 	     provider.getDBMapping().getSQLDefinition("String", 3, 0),	"''", 	" NOT NULL",	"Application Id"};
		columnDefinitions[1] = new String[]{getFieldName("SourceId", provider), 	     provider.getDBMapping().getSQLDefinition("String", 10, 0),	"''", 	" NOT NULL",	"Source Id"};
		columnDefinitions[2] = new String[]{getFieldName("Type", provider), 	     provider.getDBMapping().getSQLDefinition("String", 1, 0),	"''", 	" NOT NULL",	"Script type: F(ill), P(rocess)"};
		columnDefinitions[3] = new String[]{getFieldName("Id", provider), 	     provider.getDBMapping().getSQLDefinition("String", 10, 0),	"''", 	" NOT NULL",	"Id"};
		columnDefinitions[4] = new String[]{getFieldName("Key", provider), 	     provider.getDBMapping().getSQLDefinition("String", 30, 0),	"''", 	" NOT NULL",	"Key"};
		// Value is a byte[] column, so it has a null default and an empty null clause, matching
		// its plain entry in getTableDefinition.
		columnDefinitions[5] = new String[]{getFieldName("Value", provider), 	     provider.getDBMapping().getSQLDefinition("byte[]", 0, 0),	null, 	"",	"Value"};
		return columnDefinitions;
	}

	public Map getIndexDefinitions(ConnectionProvider provider)
	{
		// Nothing is ever put in this map, so the result is an empty map whatever the DBMapping
		// answers.
		Map indexDefinitions = new HashMap();

		if (provider.getDBMapping().addConstraintForeignKeyColumns())
		{
		}
		return indexDefinitions;
	}

	public Map getConstraintDefinitions(ConnectionProvider provider)
	{
		Map constraintDefinitions = new HashMap();

		// Maps the constraint name to its SQL clause; if the ORMapping keeps the default names,
		// the key is (APPID , SOURCEID , TYPE , ID , KEY), the same five variables held in
		// javaPKVariableNames.
		constraintDefinitions.put("JSQL_PK_SCRIPTOUTPUT"," CONSTRAINT "+provider.getPrefix()+"JSQL_PK_SCRIPTOUTPUT PRIMARY KEY("+getFieldName("ApplicationId", provider)
																												 +" , "+getFieldName("SourceId", provider)
																												 +" , "+getFieldName("Type", provider)
																												 +" , "+getFieldName("Id", provider)
																												 +" , "+getFieldName("Key", provider)+")");
		return constraintDefinitions;
	}

	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider)
	{
		// No relation columns exist, so both column-pair lookups return null for any field.
		String colomnPairs[][] = null;

		return colomnPairs;
	}

	public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type)
	{
		String colomnPairs[][] = null;

		return colomnPairs;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
	{
			return (PersistenceMetaData)relationPMDs.get(javaFieldName);
	}

	public String getRelationType(String javaVariableNameOfRelation)
	{
			return (String)relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider)
	{
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation), provider);
	}

	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames()
	{
		// Returns the static set itself, so a caller that changes it changes the answer of
		// containsJavaVariable for everyone.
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
		// Compares the exact runtime class name, so a subclass of ScriptOutput_Impl is not
		// accepted; a null object throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider provider)
	{
		return null;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider provider)
	{	
		// A new empty map on each call, so callers can change it without affecting this class.
		return new HashMap();
	}
}
