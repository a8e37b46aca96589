/*
 * Maps a grouping-field record onto its own table, with five columns that together form the
 * primary key. Field names, column names and descriptions are fixed once in the static block and
 * shared through the single instance returned by getInstance. Every column name comes from
 * getFieldName, which gives its built-in name to the connection's ORMapping as a default. The
 * table, column and constraint methods all depend on that call, so they stay consistent when the
 * mapping renames a column. No relations are declared, so relation queries give null, false or
 * empty results.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataGroupingField implements ExtendedPersistenceMetaData {
    /**
     * Returned as is by getJavaVariableNames, so callers share and can change this set.
     */
    private static Set javaVariableNames = new HashSet();
    private static Set javaPKVariableNames = new HashSet();
    private static Set persistables = new HashSet();
    private static Set backwardReferenceVariableNames = new HashSet();
    /**
     * These relation tables are never filled, so getRelationType, getRelationMultiplicity and
     * getRelationPersistenceMetaData return null and isBackwardReference returns false.
     */
    private static HashMap relationType = new HashMap();
    private static HashMap relationMultiplicity = new HashMap();
    private static HashMap fieldNames = new HashMap();
    private static HashMap fieldDescriptions = new HashMap();
    private static HashMap javaToBONameMapping = new HashMap();
    private static HashMap relationPMDs = new HashMap();
    private static HashMap associatedTables = new HashMap();
    private static HashMap associatedTableDefinitions = new HashMap();
    /**
     * Built during class initialization before the static block. The empty constructor needs none
     * of the tables, so the order is harmless.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataGroupingField();
    static {
        // Matched against the exact runtime class name in isPersistable.
        persistables.add("nl.quarara.matching.db.impl.GroupingField_Impl");
        javaVariableNames.add("matchSourceId");
        javaVariableNames.add("applicationId");
        javaVariableNames.add("sourceId");
        javaVariableNames.add("sourceFieldId");
        javaVariableNames.add("type");
        // Every Java field is part of the key, so two rows differ only if at least one of the five
        // values differs.
        javaPKVariableNames.add("matchSourceId");
        javaPKVariableNames.add("applicationId");
        javaPKVariableNames.add("sourceId");
        javaPKVariableNames.add("sourceFieldId");
        javaPKVariableNames.add("type");

//BO field mapping
        fieldNames.put("MatchSourceId","MSID");
        // Default column names per business-object name. getFieldName passes them to the
        // ORMapping, e.g. "SourceFieldId" offers "SRCFLDID".
        fieldNames.put("ApplicationId","APPID");
        fieldNames.put("SourceId","SOURCEID");
        fieldNames.put("SourceFieldId","SRCFLDID");
        fieldNames.put("Type","TYPE");

//BO field descriptions
        fieldDescriptions.put("MatchSourceId","MatchSource Id");
        fieldDescriptions.put("ApplicationId","Application Id");
        fieldDescriptions.put("SourceId","Source Id");
        fieldDescriptions.put("SourceFieldId","SourceField Id");
        fieldDescriptions.put("Type","Grouping field type");

//Java var mapping
        javaToBONameMapping.put("matchSourceId","MatchSourceId");
        // Lets getFieldNameForJavaField turn "sourceId" into "SourceId" and so reach the default
        // column "SOURCEID".
        javaToBONameMapping.put("applicationId","ApplicationId");
        javaToBONameMapping.put("sourceId","SourceId");
        javaToBONameMapping.put("sourceFieldId","SourceFieldId");
        javaToBONameMapping.put("type","Type");

    }
    private PersistenceMetaDataGroupingField(){
    }
    public static PersistenceMetaData getInstance(){
        return inst;
    }
    public PersistenceMetaData getPersistingPMD(){
        return (PersistenceMetaData)inst;
    }
    public String getBusinessObjectName(){
        return "GroupingField";
    }
    public String getTableName(String objectName, ConnectionProvider connection){
        // The fallback table name is the upper-cased object name.
        return connection.getORMapping().getTableName(objectName,objectName.toUpperCase());
    }
    public String getTableName(ConnectionProvider connection){
        // The default table name "GROUPFLD" is fixed and does not come from the object name.
        return connection.getORMapping().getTableName("GroupingField","GROUPFLD");
    }
    public String getFieldDescription(String name){
        return (String)fieldDescriptions.get(name);
    }
    public String getFieldName(String javaVariableName, String objectName, ConnectionProvider connection){
        // The fallback is the upper-cased Java name, e.g. "applicationId" gives "APPLICATIONID",
        // not the "APPID" that fieldNames holds.
        return connection.getORMapping().getTableFieldName(javaVariableName,objectName,javaVariableName.toUpperCase());
    }
    public String getFieldName(String objectName,ConnectionProvider connection){
        return connection.getORMapping().getTableFieldName(objectName,"GroupingField",(String)fieldNames.get(objectName));
    }
    public String getFieldNameForJavaField(String objectName,ConnectionProvider connection){
        return getFieldName((String)javaToBONameMapping.get(objectName),connection);
    }
    public String getTableDescription(){
        return "Grouping field";
    }
    public String getTableDefinition(ConnectionProvider connection){
    // Lists the five columns in key order. String columns default to an empty literal, the numeric
    // one to 0, and Type to 'M'. The primary key is added separately through
    // getConstraintDefinitions.
    StringBuffer tableDefinition = new StringBuffer(400);
    tableDefinition.append("CREATE TABLE ");
    tableDefinition.append(connection.getPrefix());
    tableDefinition.append(getTableName(connection));
    tableDefinition.append(" (");
    tableDefinition.append(getFieldName("MatchSourceId",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("int",3,0));
    tableDefinition.append(" DEFAULT 0 NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("ApplicationId",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("String",3,0));
    tableDefinition.append(" DEFAULT '' NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("SourceId",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("String",10,0));
    tableDefinition.append(" DEFAULT '' NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("SourceFieldId",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("String",10,0));
    tableDefinition.append(" DEFAULT '' NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("Type",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("String",1,0));
    // The last column ends with a tab but no comma, before the closing parenthesis.
    tableDefinition.append(" DEFAULT 'M' NOT NULL" + "\t");
        tableDefinition.append(")");
		
		return tableDefinition.toString();
    }
    public String[][] getColumnDefinitions(ConnectionProvider connection){
        // Each row becomes a five-element array of column name, SQL type, default literal, null
        // clause and description. The defaults match the DEFAULT clauses of getTableDefinition,
        // including "'M'" for Type.
        String[][] columns= new String[5][4];
        columns[0] = new String [] { getFieldName("MatchSourceId",connection), connection.getDBMapping().getSQLDefinition("int",3,0), "0", " NOT NULL" , "MatchSource Id"};
        columns[1] = new String [] { getFieldName("ApplicationId",connection), connection.getDBMapping().getSQLDefinition("String",3,0), "''", " NOT NULL" , "Application Id"};
        columns[2] = new String [] { getFieldName("SourceId",connection), connection.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL" , "Source Id"};
        columns[3] = new String [] { getFieldName("SourceFieldId",connection), connection.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL" , "SourceField Id"};
        columns[4] = new String [] { getFieldName("Type",connection), connection.getDBMapping().getSQLDefinition("String",1,0), "'M'", " NOT NULL" , "Grouping field type"};
        return columns;
    }
    public Map getIndexDefinitions(ConnectionProvider connection){
		// The map stays empty in every case.
		Map m = new HashMap();
		if(connection.getDBMapping().addConstraintForeignKeyColumns()){
		}
		return m;
    }
    public Map getConstraintDefinitions(ConnectionProvider connection){
		Map m = new HashMap();
        // The key lists all five columns in table order, each name resolved through the ORMapping
        // so that it matches the CREATE TABLE text.
        m.put("JSQL_PK_GROUPINGFIELD", " CONSTRAINT " + connection.getPrefix() +"JSQL_PK_GROUPINGFIELD PRIMARY KEY(" + getFieldName("MatchSourceId", connection)+" , "+getFieldName("ApplicationId", connection)+" , "+getFieldName("SourceId", connection)+" , "+getFieldName("SourceFieldId", connection)+" , "+getFieldName("Type", connection)+")");
		return m;
    }
    public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connection){
        // With no relations there are no column pairs, so null is returned.
        return (String[][])null;
    }
    public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connection, String tableDefinition){
        return (String[][])null;
    }
    public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation){
        return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
    }
    public String getRelationType(String javaVariableNameOfRelation){
        return (String)relationType.get(javaVariableNameOfRelation);
    }
    public String getRelationMultiplicity(String javaVariableNameOfRelation){
        return (String)relationMultiplicity.get(javaVariableNameOfRelation);
    }
    public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connection){
        return getTableName((String)associatedTables.get(javaVariableNameOfRelation), connection);
    }
    public boolean isBackwardReference(String javaVariableNameOfRelation){
        return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }
    public Set getJavaVariableNames(){
        return javaVariableNames;
    }
    public Set getJavaPKFieldNames(){
        return javaPKVariableNames;
    }
    public boolean containsJavaVariable(String javaVariableName){
        return javaVariableNames.contains(javaVariableName);
    }
    public boolean definesTable(){
        return true;
    }
    public boolean isPersistable(Object inst){
        // A null argument fails here, because its class is read.
        return persistables.contains(inst.getClass().getName()); 
    }
    public String getClassNameConstraint(ConnectionProvider connection){
        return null;
    }

	public Map getAssociativeTableDefinitions(ConnectionProvider connection){
		 return new HashMap();
	}
}
