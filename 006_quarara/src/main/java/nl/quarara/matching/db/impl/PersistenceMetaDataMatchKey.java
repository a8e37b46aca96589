/*
 * Maps MatchKey_Impl objects onto one database table with eleven columns, a three-column primary
 * key and one index, and declares no relations. Names pass through three layers: a Java field name
 * such as legacyKeyA maps to the business-object name LegacyKey_A, and getFieldName hands that
 * name to the connection's ORMapping along with a default column name such as KEY1. The static
 * block fills every lookup table and creates the single instance, and each method reads those
 * tables. DDL text is rebuilt on each call from the ConnectionProvider's prefix, OR mapping and DB
 * type mapping.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataMatchKey implements ExtendedPersistenceMetaData
{
/**
 * Java field names of MatchKey_Impl; getJavaVariableNames returns this same static Set, so a
 * caller that modifies it changes it for every user.
 */
static private Set javaVariableNames;
/**
 * The subset of Java fields forming the key; it matches the three columns of the primary key built
 * in getConstraintDefinitions.
 */
static private Set javaPKVariableNames;
/**
 * Fully qualified class names that isPersistable accepts.
 */
static private Set persistables;
static private Set backwardReferenceVariableNames;
/**
 * Business-object name to default column name, passed to ORMapping as the fallback when it has no
 * mapping of its own.
 */
static private HashMap fieldNames;
static private HashMap fieldDescriptions;
/**
 * Java field name to business-object name, the first hop in getFieldNameForJavaField.
 */
static private HashMap javaToBONameMapping;
/**
 * The static block leaves the relation maps and backwardReferenceVariableNames empty, so their
 * lookups give null or false.
 */
static private HashMap relationPMDs;
static private HashMap associatedTables;
static private HashMap associatedTableDefinitions;
static private HashMap relationType;
static private HashMap relationMultiplicity;
static private PersistenceMetaData inst;

/**
 * Private, so the static block's inst is the only instance this class creates.
 */
private PersistenceMetaDataMatchKey()
{
}

public static PersistenceMetaData getInstance() {
   return inst;
}

public PersistenceMetaData getPersistingPMD() {
   return inst;
}

public String getBusinessObjectName() {
   return "MatchKey";
}

/**
 * The default table name is the given name in upper case; a null name throws NullPointerException
 * at toUpperCase.
 */
public String getTableName(String commandTableName, ConnectionProvider connectionProvider) {
   return connectionProvider.getORMapping().getTableName(commandTableName,commandTableName.toUpperCase());
}

public String getTableName(ConnectionProvider connectionProvider) {
   // ORMapping may replace the default "MATCHKEY"; the prefix is not included here and is added by
   // the DDL builders.
   return connectionProvider.getORMapping().getTableName("MatchKey","MATCHKEY");
}

public String getFieldDescription(String fieldName) {
   return (String) fieldDescriptions.get(fieldName);
}

public String getFieldName(String nameInCommand, String objectType, ConnectionProvider connectionProvider) {
   return connectionProvider.getORMapping().getTableFieldName(nameInCommand, objectType,nameInCommand.toUpperCase());
}

public String getFieldName(String nameInCommand, ConnectionProvider connectionProvider) {
   // For "MatchSourceId" the default handed to ORMapping is "MSID"; a name missing from fieldNames
   // passes a null default.
   return connectionProvider.getORMapping().getTableFieldName(nameInCommand,"MatchKey",(String) fieldNames.get(nameInCommand));
}

public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
   // Example: "legacyKeyA" becomes "LegacyKey_A", whose default column is "KEY1"; an unknown Java
   // name reaches getFieldName as null.
   return getFieldName((String) javaToBONameMapping.get(javaFieldName),connectionProvider);
}

public String getTableDescription() {
   return "Matched LegacyKeys";
}

public String getTableDefinition(ConnectionProvider connectionProvider)
{
   // Columns appear in the same order as in getColumnDefinitions; each is the mapped name, the
   // type from getSQLDefinition(type, length, scale), a default and NOT NULL. Keys and indexes are
   // left out and come from getConstraintDefinitions and getIndexDefinitions.
   return new String("CREATE TABLE "
   +connectionProvider.getPrefix()
   +getTableName(connectionProvider)
   +" ("
   +getFieldName("MatchSourceId", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("int",3,0)+" DEFAULT 0 NOT NULL	,"
   +getFieldName("LegacyKey_A", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("String",70,0)+" DEFAULT '' NOT NULL	,"
   +getFieldName("LegacyKey_B", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("String",70,0)+" DEFAULT '' NOT NULL	,"
   +getFieldName("AmtMatched", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5)+" DEFAULT 0.00 NOT NULL	,"
   +getFieldName("AmtMatchedF", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5)+" DEFAULT 0.00 NOT NULL	,"
   +getFieldName("AmtAcceptedPrice", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5)+" DEFAULT 0.00 NOT NULL	,"
   +getFieldName("AmtAcceptedRate", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5)+" DEFAULT 0.00 NOT NULL	,"
   +getFieldName("Quantity", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5)+" DEFAULT 0.00 NOT NULL	,"
   +getFieldName("Price", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5)+" DEFAULT 0.00 NOT NULL	,"
   +getFieldName("Timestamp", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("Timestamp",0,0)+" DEFAULT '2010-01-01 00:00:00' NOT NULL	,"
   +getFieldName("State", connectionProvider)+" "+connectionProvider.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL	)"
   );
}

public String[][] getColumnDefinitions(ConnectionProvider connectionProvider)
{
   // Each row holds column name, SQL type, default literal, null clause and description; rows must
   // stay in step with getTableDefinition when a column changes.
   String[][] map = new String[11][4];
map[0]=new String[] {
   getFieldName("MatchSourceId", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int",3,0), "0"," NOT NULL", "MatchSource Id"
   };
map[1]=new String[] {
   getFieldName("LegacyKey_A", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String",70,0), "''"," NOT NULL", "LegacyKey FROM"
   };
map[2]=new String[] {
   getFieldName("LegacyKey_B", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String",70,0), "''"," NOT NULL", "LegacyKey TO"
   };
map[3]=new String[] {
   getFieldName("AmtMatched", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5), "0.00"," NOT NULL", "Amount matched"
   };
map[4]=new String[] {
   getFieldName("AmtMatchedF", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5), "0.00"," NOT NULL", "Amount matched foreign currency"
   };
map[5]=new String[] {
   getFieldName("AmtAcceptedPrice", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5), "0.00"," NOT NULL", "Amount accepted Price"
   };
map[6]=new String[] {
   getFieldName("AmtAcceptedRate", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5), "0.00"," NOT NULL", "Amount accepted Rate"
   };
map[7]=new String[] {
   getFieldName("Quantity", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5), "0.00"," NOT NULL", "Quantity matched"
   };
map[8]=new String[] {
   getFieldName("Price", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5), "0.00"," NOT NULL", "Price used for matching"
   };
// The default is quoted because it is pasted into SQL as a literal.
map[9]=new String[] {
   getFieldName("Timestamp", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("Timestamp",0,0), "'2010-01-01 00:00:00'"," NOT NULL", "Timestamp"
   };
map[10]=new String[] {
   getFieldName("State", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int",2,0), "0"," NOT NULL", "Status"
   };
return map; 
   }

public Map getIndexDefinitions(ConnectionProvider connectionProvider)
{
HashMap map = new HashMap();
// The text starts with INDEX, not a full CREATE statement; the map key omits the prefix, while the
// command text includes it.
StringBuffer createCommand = new StringBuffer(" INDEX ");
 createCommand.append(" "+connectionProvider.getPrefix());
 createCommand.append("JSQL_INDX_MATCHKEY_KEY2 ON ");
 // The indexed columns are MatchSourceId, LegacyKey_B and State, given by their mapped names; with
 // default names this gives "(MSID  , KEY2  , STATE )".
 createCommand.append(connectionProvider.getPrefix()+getTableName(connectionProvider)
  +"("+getFieldName("MatchSourceId", connectionProvider)+"  , "
  +getFieldName("LegacyKey_B", connectionProvider)+"  , "
  +getFieldName("State", connectionProvider)+" )");
 if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
    }
map.put("JSQL_INDX_MATCHKEY_KEY2", createCommand.toString());
return map; 
   }

public Map getConstraintDefinitions(ConnectionProvider connectionProvider)
{
HashMap map = new HashMap();
StringBuffer createCommand = new StringBuffer(" CONSTRAINT ");
 createCommand.append(connectionProvider.getPrefix());
 // The key columns match javaPKVariableNames, so each LegacyKey_A and LegacyKey_B pair appears at
 // most once per MatchSourceId.
 createCommand.append("JSQL_PK_MATCHKEY PRIMARY KEY("
  +getFieldName("MatchSourceId", connectionProvider)+" , "
  +getFieldName("LegacyKey_A", connectionProvider)+" , "
  +getFieldName("LegacyKey_B", connectionProvider)+")");
map.put("JSQL_PK_MATCHKEY", createCommand.toString());
return map; 
   }

public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider connectionProvider)
{
// Returns null, not an empty array, so callers must check for null.
return (String[][])null; 
   }

public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider connectionProvider, String persistenceString)
{
return (String[][])null; 
   }

public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
   return (PersistenceMetaData) relationPMDs.get(javaFieldName);
}

public String getRelationType(String javaVariableNameOfRelation) {
 return (String) relationType.get(javaVariableNameOfRelation);
}

public String getRelationMultiplicity(String javaVariableNameOfRelation) {
 return (String) relationMultiplicity.get(javaVariableNameOfRelation);
}

public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
  // associatedTables is left empty, so boClassName is null and getTableName then throws
  // NullPointerException at toUpperCase.
  String boClassName = (String) associatedTables.get(javaVariableNameOfRelation);  
  return getTableName(boClassName,connectionProvider);
}

public boolean isBackwardReference(String javaVariableNameOfRelation) {
 return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
}

public Set getJavaVariableNames() {
   return javaVariableNames;
}

public Set getJavaPKFieldNames() {
   return javaPKVariableNames;
}

public boolean containsJavaVariable(String javaVariableName) {
   return javaVariableNames.contains(javaVariableName);
}

public boolean definesTable() {
   return true;
}

public boolean isPersistable(Object objectToBePersisted) {
 // The exact runtime class name must match, so subclasses of MatchKey_Impl are rejected; a null
 // argument throws NullPointerException.
 return persistables.contains(objectToBePersisted.getClass().getName());
}

public String getClassNameConstraint(ConnectionProvider connectionProvider) {
 return (String) null;
}

public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider)
{
 // Returns a new empty map on each call, so callers may modify it without affecting this class.
 return new HashMap();
   }

static {
inst = new PersistenceMetaDataMatchKey();
javaVariableNames = new HashSet();
javaPKVariableNames = new HashSet();
persistables = new HashSet();
backwardReferenceVariableNames = new HashSet();
relationType = new HashMap();
relationMultiplicity = new HashMap();
fieldNames = new HashMap();
fieldDescriptions = new HashMap();
javaToBONameMapping = new HashMap();
relationPMDs = new HashMap();
associatedTables = new HashMap();
associatedTableDefinitions = new HashMap();
// Only this one class name is accepted by isPersistable.
persistables.add("nl.quarara.matching.db.impl.MatchKey_Impl");
javaVariableNames.add("matchSourceId");
javaVariableNames.add("legacyKeyA");
javaVariableNames.add("legacyKeyB");
javaVariableNames.add("amtMatched");
javaVariableNames.add("amtMatchedF");
javaVariableNames.add("amtAcceptedPrice");
javaVariableNames.add("amtAcceptedRate");
javaVariableNames.add("quantity");
javaVariableNames.add("price");
javaVariableNames.add("timestamp");
javaVariableNames.add("state");
javaPKVariableNames.add("matchSourceId");
javaPKVariableNames.add("legacyKeyA");
javaPKVariableNames.add("legacyKeyB");
// These keys must match the business-object names used in getTableDefinition, getColumnDefinitions
// and the DDL builders, or getFieldName gets a null default.
fieldNames.put("MatchSourceId","MSID");
fieldNames.put("LegacyKey_A","KEY1");
fieldNames.put("LegacyKey_B","KEY2");
fieldNames.put("AmtMatched","AMTMATCHED");
fieldNames.put("AmtMatchedF","AMTMATCHDF");
fieldNames.put("AmtAcceptedPrice","AMTACCEPTP");
fieldNames.put("AmtAcceptedRate","AMTACCEPTR");
fieldNames.put("Quantity","QUANTITY");
fieldNames.put("Price","PRICE");
fieldNames.put("Timestamp","TIMESTAMP");
fieldNames.put("State","STATE");
// These texts repeat the description literals in getColumnDefinitions; change both together.
fieldDescriptions.put("MatchSourceId","MatchSource Id");
fieldDescriptions.put("LegacyKey_A","LegacyKey FROM");
fieldDescriptions.put("LegacyKey_B","LegacyKey TO");
fieldDescriptions.put("AmtMatched","Amount matched");
fieldDescriptions.put("AmtMatchedF","Amount matched foreign currency");
fieldDescriptions.put("AmtAcceptedPrice","Amount accepted Price");
fieldDescriptions.put("AmtAcceptedRate","Amount accepted Rate");
fieldDescriptions.put("Quantity","Quantity matched");
fieldDescriptions.put("Price","Price used for matching");
fieldDescriptions.put("Timestamp","Timestamp");
fieldDescriptions.put("State","Status");
// Each Java field name in javaVariableNames has an entry here, so getFieldNameForJavaField
// resolves all eleven.
javaToBONameMapping.put("matchSourceId","MatchSourceId");
javaToBONameMapping.put("legacyKeyA","LegacyKey_A");
javaToBONameMapping.put("legacyKeyB","LegacyKey_B");
javaToBONameMapping.put("amtMatched","AmtMatched");
javaToBONameMapping.put("amtMatchedF","AmtMatchedF");
javaToBONameMapping.put("amtAcceptedPrice","AmtAcceptedPrice");
javaToBONameMapping.put("amtAcceptedRate","AmtAcceptedRate");
javaToBONameMapping.put("quantity","Quantity");
javaToBONameMapping.put("price","Price");
javaToBONameMapping.put("timestamp","Timestamp");
javaToBONameMapping.put("state","State");
}

}
