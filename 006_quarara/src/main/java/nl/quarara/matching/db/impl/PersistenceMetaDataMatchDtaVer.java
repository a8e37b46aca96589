/*
 * Describes how the MatchDtaVer business object is stored in one table, with one row per source
 * field and its value. The only instance is built while the class loads, and its constructor fills
 * the static sets and maps that every other method reads. Table and column names go through the
 * provider's OR mapping, which is given the default names held here. The CREATE TABLE text, column
 * rows and primary key are built from those mapped names; no index is defined. No relations are
 * registered, so the relation lookups find no entries.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class  PersistenceMetaDataMatchDtaVer implements ExtendedPersistenceMetaData  {

	// Attribute definitions
	private static Set javaVariableNames = new HashSet();
	/**
	 * Subset of javaVariableNames that forms the primary key; it must list the same five fields as
	 * the PRIMARY KEY built in getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();
	private static Set persistables = new HashSet();
	private static Set backwardReferenceVariableNames = new HashSet();
	/**
	 * No code in this class adds entries to this map or to the relation maps and sets below, so
	 * lookups in them return null, or false for the backward-reference set.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keyed by the capitalised business-object name, e.g. "SourceFieldId", not by the Java field
	 * name; the values are the default column names passed to the OR mapping.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Links Java field names to the business-object names that key fieldNames and
	 * fieldDescriptions, e.g. "value" to "Value".
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Declared after all the collections so they already exist when this constructor runs during
	 * class initialisation; placed above them, the constructor would dereference null fields.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataMatchDtaVer();
	
/**
 * Private, so inst is the only instance; the constructor runs once and fills the shared static
 * collections.
 */
private PersistenceMetaDataMatchDtaVer() {
	// isPersistable compares this against the exact runtime class name, so subclasses of that
	// class are not recognised.
	persistables.add("nl.quarara.matching.db.impl.MatchDtaVer_Impl");		
	javaVariableNames.add("matchSourceId");
	javaVariableNames.add("applicationId");
	javaVariableNames.add("sourceId");
	javaVariableNames.add("aB");
	javaVariableNames.add("legacyKey");
	javaVariableNames.add("sourceFieldId");
	javaVariableNames.add("value");

	// Adding sourceFieldId to the keys shared with the extension table lets each record hold one
	// row per source field; aB and value are not part of the key.
	javaPKVariableNames.add("matchSourceId");
	javaPKVariableNames.add("applicationId");
	javaPKVariableNames.add("sourceId");
	javaPKVariableNames.add("legacyKey");
	javaPKVariableNames.add("sourceFieldId");

	fieldNames.put("MatchSourceId", "MSID");	
	fieldNames.put("ApplicationId", "APPID");	
	fieldNames.put("SourceId", "SOURCEID");	
	fieldNames.put("AB", "AB");	
	fieldNames.put("LegacyKey", "LEGACYKEY");	
	// The default column for SourceFieldId is the abbreviation "SRCFLDID", not the upper-cased
	// name.
	fieldNames.put("SourceFieldId", "SRCFLDID");	
	fieldNames.put("Value", "VALUE");	

	fieldDescriptions.put("MatchSourceId", "MatchSource Id");	
	fieldDescriptions.put("ApplicationId", "Application Id");	
	fieldDescriptions.put("SourceId", "Source Id");	
	fieldDescriptions.put("AB", "A or B record");	
	fieldDescriptions.put("LegacyKey", "Unique key for legacy record");	
	fieldDescriptions.put("SourceFieldId", "SourceField Id");	
	fieldDescriptions.put("Value", "Value for sourceField");

	javaToBONameMapping.put("matchSourceId", "MatchSourceId");	
	javaToBONameMapping.put("applicationId", "ApplicationId");	
	javaToBONameMapping.put("sourceId", "SourceId");	
	javaToBONameMapping.put("aB", "AB");	
	javaToBONameMapping.put("legacyKey", "LegacyKey");	
	javaToBONameMapping.put("sourceFieldId", "SourceFieldId");	
	javaToBONameMapping.put("value", "Value");
}
/**
 * Method to get the singleton instance of this object...
 */
public static PersistenceMetaData getInstance() {
	return inst;
}
public PersistenceMetaData getPersistingPMD() {
	// Returns the same singleton as getInstance, because this object describes its own table.
	return inst;
}
public java.lang.String getBusinessObjectName() {
	return "MatchDtaVer";
}
/**
 * Return the name of the given object or table including prefixes...
 */
public java.lang.String getTableName(java.lang.String objectName, ConnectionProvider provider) {
	// The default passed to the OR mapping is the object name upper-cased, e.g. "MatchDtaVer"
	// gives "MATCHDTAVER".
	return provider.getORMapping().getTableName(objectName,objectName.toUpperCase()); 
}
/**
 * Return the name of the persisting table including prefixes...
 */
public java.lang.String getTableName(ConnectionProvider provider) {
	// The table for this object uses the shorter default "MATCHDTAV" instead of the upper-cased
	// object name.
	return provider.getORMapping().getTableName("MatchDtaVer","MATCHDTAV"); 
}
/**
 * Return the description for the requested attribute. 
 */
public java.lang.String getFieldDescription(java.lang.String name) {
	return (String) fieldDescriptions.get(name);
}
/**
 * Return the name of the field including prefixes...
 */
public java.lang.String getFieldName(java.lang.String fieldName, java.lang.String objectName, ConnectionProvider provider) {
	return provider.getORMapping().getTableFieldName(fieldName,objectName,fieldName.toUpperCase());
}
/**
 * Return the name of the field including prefixes...
 */
public java.lang.String getFieldName(java.lang.String name, ConnectionProvider provider) {
	// Takes a business-object name such as "Value", whose default column is "VALUE"; a name
	// missing from fieldNames passes a null default to the OR mapping.
	return provider.getORMapping().getTableFieldName(name,"MatchDtaVer",(String) fieldNames.get(name));
}
public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
    // Two lookups: "sourceFieldId" becomes "SourceFieldId", whose default column is "SRCFLDID"; an
    // unknown Java field passes a null name to getFieldName.
    return getFieldName((String) javaToBONameMapping.get(javaFieldName), provider);
}
public java.lang.String getTableDescription() {
	return "Match data Vertical";
}
/**
 * Return table definition for the persisting tables...
 */
public java.lang.String getTableDefinition(ConnectionProvider provider) {
	// Seven columns in the same order, with the same types and sizes, as in getColumnDefinitions;
	// Value holds at most 30 characters. Every column is NOT NULL, with default 0 for the int and
	// '' for the strings, and the provider's prefix is put before the mapped table name.
	return new String(		"CREATE TABLE " + provider.getPrefix() +
					getTableName(provider) + " (" + 
					getFieldName("MatchSourceId",provider) + " " + provider.getDBMapping().getSQLDefinition("int",3,0) + " DEFAULT 0 NOT NULL\t," +
 									getFieldName("ApplicationId",provider) + " " + provider.getDBMapping().getSQLDefinition("String",3,0) + " DEFAULT '' NOT NULL\t," +
 									getFieldName("SourceId",provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t," +
 									getFieldName("AB",provider) + " " + provider.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t," +
 									getFieldName("LegacyKey",provider) + " " + provider.getDBMapping().getSQLDefinition("String",70,0) + " DEFAULT '' NOT NULL\t," +
 									getFieldName("SourceFieldId",provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t," +
 									getFieldName("Value",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t)" 
				);
}
/**
 * Return table definitions for the persisting columns...
 */
public String[][] getColumnDefinitions(ConnectionProvider provider) {
    // Each row is replaced by a five-entry array: column name, SQL type, default literal,
    // nullability clause and description. The descriptions repeat the text in fieldDescriptions.
    String [][] sql = new String[7][4];
    sql[0] = new String[] {	getFieldName("MatchSourceId",provider), provider.getDBMapping().getSQLDefinition("int",3,0), "0", " NOT NULL" , "MatchSource Id"};
    sql[1] = new String[] {	getFieldName("ApplicationId",provider), provider.getDBMapping().getSQLDefinition("String",3,0), "''", " NOT NULL" , "Application Id"};
    sql[2] = new String[] {	getFieldName("SourceId",provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL" , "Source Id"};
    sql[3] = new String[] {	getFieldName("AB",provider), provider.getDBMapping().getSQLDefinition("String",1,0), "''", " NOT NULL" , "A or B record"};
    sql[4] = new String[] {	getFieldName("LegacyKey",provider), provider.getDBMapping().getSQLDefinition("String",70,0), "''", " NOT NULL" , "Unique key for legacy record"};
    sql[5] = new String[] {	getFieldName("SourceFieldId",provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL" , "SourceField Id"};
    sql[6] = new String[] {	getFieldName("Value",provider), provider.getDBMapping().getSQLDefinition("String",30,0), "''", " NOT NULL" , "Value for sourceField"};
    return sql;
}
public java.util.Map getIndexDefinitions(ConnectionProvider provider) {
	// No index is put into the map, so callers always receive an empty map.
	HashMap indices = new HashMap();
		if (provider.getDBMapping().addConstraintForeignKeyColumns());
	return indices;
}

public java.util.Map getConstraintDefinitions(ConnectionProvider provider) {
	HashMap constr = new HashMap();
	// The key columns match javaPKVariableNames: MatchSourceId, ApplicationId, SourceId, LegacyKey
	// and SourceFieldId.
	constr.put("JSQL_PK_MATCHDTAVER"," CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MATCHDTAVER "
		+ "PRIMARY KEY("
		+  getFieldName("MatchSourceId",provider) +  " , "
		+  getFieldName("ApplicationId",provider) +  " , "
		+  getFieldName("SourceId",provider) +  " , "
		+  getFieldName("LegacyKey",provider) +  " , "
		+  getFieldName("SourceFieldId",provider) + ")");
	return constr;
}
public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
    return null;
}
public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type) {
    return null;
}
public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
	return (PersistenceMetaData) relationPMDs.get(javaFieldName);
}
public String getRelationType (String javaVariableNameOfRelation) {
	return (String) relationType.get(javaVariableNameOfRelation);
}
public String getRelationMultiplicity (String javaVariableNameOfRelation) {
	return (String) relationMultiplicity.get(javaVariableNameOfRelation);
}
public String getAssociationTableName (String javaVariableNameOfRelation, ConnectionProvider provider) {
	return getTableName((String) associatedTables.get(javaVariableNameOfRelation),provider);
}
public boolean isBackwardReference (String javaVariableNameOfRelation) {
	return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
}
public java.util.Set getJavaVariableNames() {
	// Returns the shared static set itself, so a caller that changes it changes what every later
	// call sees.
	return javaVariableNames;
}
public java.util.Set getJavaPKFieldNames() {
    // Also the shared static set; changing it would alter the key that this class reports.
    return javaPKVariableNames;
}
public boolean containsJavaVariable (String javaFieldName) {
	return javaVariableNames.contains(javaFieldName);
}
public boolean definesTable() {
	return true;
}
public boolean isPersistable (Object object) {
	// A null object throws NullPointerException when its class is read.
	return persistables.contains(object.getClass().getName());
}

    public String getClassNameConstraint(ConnectionProvider provider) {
        return null;
    }

    public java.util.Map getAssociativeTableDefinitions(ConnectionProvider provider) {
        // No associative tables; each call returns a new empty map.
        return new HashMap();
    }
}
