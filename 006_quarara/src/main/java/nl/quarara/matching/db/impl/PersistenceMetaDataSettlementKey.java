/*
 * Describes how the SettlementKey business object is stored in a relational table: ten Java
 * variables, a three-part primary key, column names, SQL types with defaults, and one primary key
 * constraint. A single static instance fills shared static sets and maps in its constructor; every
 * other method only reads them or asks the ConnectionProvider. A Java variable name is translated
 * through javaToBONameMapping to a business-object name, which fieldNames turns into a default
 * column name that the provider's ORMapping may change. getTableDefinition, getColumnDefinitions
 * and getConstraintDefinitions each list the same columns independently, so a column change has to
 * be made in all three.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataSettlementKey extends Object implements ExtendedPersistenceMetaData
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
	 * No relations are registered, so these maps stay empty and the relation lookups further down
	 * return null.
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
	 * Must remain below all the static collections: static initialisers run in textual order, and
	 * the constructor called here adds to them.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataSettlementKey();

	/**
	 * Runs once, when the class loads, and is private so inst is the only instance.
	 */
	private PersistenceMetaDataSettlementKey()
	{
		persistables.add("nl.quarara.matching.db.impl.SettlementKey_Impl");

		// Names the ten Java variables that map to columns; the Java names drop the underscore
		// that the business-object names keep, e.g. legacyKeyA1 against LegacyKey_A1.
		javaVariableNames.add("matchSourceId");
		javaVariableNames.add("legacyKeyA1");
		javaVariableNames.add("legacyKeyA2");
		javaVariableNames.add("amtSettled");
		javaVariableNames.add("amtSettledF");
		javaVariableNames.add("amtAcceptedPrice");
		javaVariableNames.add("amtAcceptedRate");
		javaVariableNames.add("qtySettled");
		javaVariableNames.add("timestamp");
		javaVariableNames.add("state");

		// The primary key is MatchSourceId with the two legacy keys; the amounts, quantity,
		// timestamp and state are not part of it.
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("legacyKeyA1");
		javaPKVariableNames.add("legacyKeyA2");

		// Keyed by business-object names; both legacy keys use the underscore form, so a lookup
		// with "LegacyKeyA1" finds nothing and gives null.
		fieldNames.put("MatchSourceId","MSID");
		fieldNames.put("LegacyKey_A1","KEY1");
		fieldNames.put("LegacyKey_A2","KEY2");
		fieldNames.put("AmtSettled","AMTSETTLE");
		fieldNames.put("AmtSettledF","AMTSETTLEF");
		fieldNames.put("AmtAcceptedPrice","AMTACCEPTP");
		fieldNames.put("AmtAcceptedRate","AMTACCEPTR");
		fieldNames.put("QtySettled","QTYSETTLED");
		fieldNames.put("Timestamp","TIMESTAMP");
		fieldNames.put("State","STATE");

		fieldDescriptions.put("MatchSourceId","MatchSource Id");
		fieldDescriptions.put("LegacyKey_A1","LegacyKey FROM");
		fieldDescriptions.put("LegacyKey_A2","LegacyKey TO");
		fieldDescriptions.put("AmtSettled","Amount matched");
		fieldDescriptions.put("AmtSettledF","Amount matched foreign currency");
		fieldDescriptions.put("AmtAcceptedPrice","Amount accepted Price");
		fieldDescriptions.put("AmtAcceptedRate","Amount accepted Rate");
		fieldDescriptions.put("QtySettled","Quantity settled");
		fieldDescriptions.put("Timestamp","Timestamp");
		fieldDescriptions.put("State","Status");

		// Bridges Java names to the keys of fieldNames and fieldDescriptions, for example
		// amtSettledF gives AmtSettledF, whose column is AMTSETTLEF.
		javaToBONameMapping.put("matchSourceId","MatchSourceId");
		javaToBONameMapping.put("legacyKeyA1","LegacyKey_A1");
		javaToBONameMapping.put("legacyKeyA2","LegacyKey_A2");
		javaToBONameMapping.put("amtSettled","AmtSettled");
		javaToBONameMapping.put("amtSettledF","AmtSettledF");
		javaToBONameMapping.put("amtAcceptedPrice","AmtAcceptedPrice");
		javaToBONameMapping.put("amtAcceptedRate","AmtAcceptedRate");
		javaToBONameMapping.put("qtySettled","QtySettled");
		javaToBONameMapping.put("timestamp","Timestamp");
		javaToBONameMapping.put("state","State");
	}

	public static PersistenceMetaData getInstance()
	{
		// Shared singleton, and getPersistingPMD returns the same object.
		return inst;
	}

	public PersistenceMetaData getPersistingPMD()
	{ // by default same as persisted PMD
		return inst;
	}
	
	public String getBusinessObjectName()
	{
		return "SettlementKey";
	}

	public String getTableName(String objectName, ConnectionProvider provider)
	{
		// Upper-cases objectName to build the name passed with it, so a null objectName throws
		// NullPointerException.
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider provider)
	{
		// The default table name is SETTLEKEY, not the upper-cased business-object name; the
		// ORMapping makes the final choice.
		return provider.getORMapping().getTableName("SettlementKey", "SETTLEKEY");
	}

	public String getFieldDescription(String name)
	{
		return (String)fieldDescriptions.get(name);
	}

	public String getFieldName(String fieldName, String objectName, ConnectionProvider provider)
	{
		// Used for objects other than this one: the upper-cased field name stands in for a
		// fieldNames lookup.
		return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	public String getFieldName(String name, ConnectionProvider provider)
	{
		// Always sends "SettlementKey" as the object name, with the column from fieldNames; an
		// unknown name sends null.
		return provider.getORMapping().getTableFieldName(name, "SettlementKey", (String)fieldNames.get(name));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
	{
		// Example: "legacyKeyA2" gives "LegacyKey_A2", then getFieldName pairs it with "KEY2"; a
		// Java name not in the map passes null into getFieldName.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
	}

	public String getTableDescription()
	{
		return "Settled LegacyKeys";
	}

	public String getTableDefinition(ConnectionProvider provider)
	{
		// Concatenates the prefix, the table name and ten column clauses, each "name type DEFAULT
		// x NOT NULL", joined by a tab and comma and closed by a tab and ")".
		return new String("CREATE TABLE "+provider.getPrefix()+getTableName(provider)+" ("+
		getFieldName("MatchSourceId", provider)        +" "+ provider.getDBMapping().getSQLDefinition("int", 3, 0)      +" DEFAULT 0 NOT NULL"       +"	,"+
		getFieldName("LegacyKey_A1", provider)        +" "+ provider.getDBMapping().getSQLDefinition("String", 70, 0)      +" DEFAULT '' NOT NULL"       +"	,"+
		getFieldName("LegacyKey_A2", provider)        +" "+ provider.getDBMapping().getSQLDefinition("String", 70, 0)      +" DEFAULT '' NOT NULL"       +"	,"+
		getFieldName("AmtSettled", provider)        +" "+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5)      +" DEFAULT 0.00 NOT NULL"       +"	,"+
		getFieldName("AmtSettledF", provider)        +" "+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5)      +" DEFAULT 0.00 NOT NULL"       +"	,"+
		getFieldName("AmtAcceptedPrice", provider)        +" "+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5)      +" DEFAULT 0.00 NOT NULL"       +"	,"+
		getFieldName("AmtAcceptedRate", provider)        +" "+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5)      +" DEFAULT 0.00 NOT NULL"       +"	,"+
		getFieldName("QtySettled", provider)        +" "+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5)      +" DEFAULT 0.00 NOT NULL"       +"	,"+
		getFieldName("Timestamp", provider)        +" "+ provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0)      +" DEFAULT '2010-01-01 00:00:00' NOT NULL"       +"	,"+
		getFieldName("State", provider)        +" "+ provider.getDBMapping().getSQLDefinition("int", 2, 0)      +" DEFAULT 0 NOT NULL"       +"	"+")");

	}

	public String[][] getColumnDefinitions(ConnectionProvider provider)
	{
		// Each row is replaced by a five-element array: column name, SQL type, default literal,
		// null clause and description; the defaults are the same literals used in
		// getTableDefinition, and the timestamp default keeps its quotes.
		String columnDefinitions[][] = new String[10][4];
		columnDefinitions[0] = new String[]{getFieldName("MatchSourceId", provider), 	     provider.getDBMapping().getSQLDefinition("int", 3, 0),	"0", 	" NOT NULL",	"MatchSource Id"};
		columnDefinitions[1] = new String[]{getFieldName("LegacyKey_A1", provider), 	     provider.getDBMapping().getSQLDefinition("String", 70, 0),	"''", 	" NOT NULL",	"LegacyKey FROM"};
		columnDefinitions[2] = new String[]{getFieldName("LegacyKey_A2", provider), 	     provider.getDBMapping().getSQLDefinition("String", 70, 0),	"''", 	" NOT NULL",	"LegacyKey TO"};
		columnDefinitions[3] = new String[]{getFieldName("AmtSettled", provider), 	     provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),	"0.00", 	" NOT NULL",	"Amount matched"};
		columnDefinitions[4] = new String[]{getFieldName("AmtSettledF", provider), 	     provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),	"0.00", 	" NOT NULL",	"Amount matched foreign currency"};
		columnDefinitions[5] = new String[]{getFieldName("AmtAcceptedPrice", provider), 	     provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),	"0.00", 	" NOT NULL",	"Amount accepted Price"};
		columnDefinitions[6] = new String[]{getFieldName("AmtAcceptedRate", provider), 	     provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),	"0.00", 	" NOT NULL",	"Amount accepted Rate"};
		columnDefinitions[7] = new String[]{getFieldName("QtySettled", provider), 	     provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),	"0.00", 	" NOT NULL",	"Quantity settled"};
		columnDefinitions[8] = new String[]{getFieldName("Timestamp", provider), 	     provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0),	"'2010-01-01 00:00:00'", 	" NOT NULL",	"Timestamp"};
		// The last row is State; unlike the other table, no column here is nullable, so every row
		// carries " NOT NULL".
		columnDefinitions[9] = new String[]{getFieldName("State", provider), 	     provider.getDBMapping().getSQLDefinition("int", 2, 0),	"0", 	" NOT NULL",	"Status"};
		return columnDefinitions;
	}

	public Map getIndexDefinitions(ConnectionProvider provider)
	{
		// Returned empty whatever addConstraintForeignKeyColumns answers, because nothing is
		// added.
		Map indexDefinitions = new HashMap();

		if (provider.getDBMapping().addConstraintForeignKeyColumns())
		{
		}
		return indexDefinitions;
	}

	public Map getConstraintDefinitions(ConnectionProvider provider)
	{
		Map constraintDefinitions = new HashMap();

		// Key columns are joined with " , " in the order MatchSourceId, LegacyKey_A1,
		// LegacyKey_A2; the provider prefix goes before the constraint name in the SQL but not in
		// the map key.
		constraintDefinitions.put("JSQL_PK_SETTLEMENTKEY"," CONSTRAINT "+provider.getPrefix()+"JSQL_PK_SETTLEMENTKEY PRIMARY KEY("+getFieldName("MatchSourceId", provider)
																												 +" , "+getFieldName("LegacyKey_A1", provider)
																												 +" , "+getFieldName("LegacyKey_A2", provider)+")");
		return constraintDefinitions;
	}

	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider)
	{
		// This object has no relations, so both column-pair lookups return null.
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
			// Always null, because relationPMDs is never filled.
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
		// Always false, because no backward reference names are registered.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames()
	{
		// Returns the live static set, not a copy; changes a caller makes would also show in
		// containsJavaVariable.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames()
	{
		// Holds the three Java names matchSourceId, legacyKeyA1 and legacyKeyA2, in HashSet order
		// rather than key column order.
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
		// Matches only the exact class SettlementKey_Impl by its runtime name; a subclass gives
		// false and a null argument throws.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider provider)
	{
		return null;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider provider)
	{	
		// A fresh empty map on each call, because there are no associative tables.
		return new HashMap();
	}
}
