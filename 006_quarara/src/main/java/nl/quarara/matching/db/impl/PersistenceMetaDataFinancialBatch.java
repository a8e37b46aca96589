/*
 * Describes how a financial-batch object maps onto one database table: which Java fields it has,
 * what their columns are called and described as, and the SQL that creates the table and its
 * primary key. Fixed name tables are filled once in the static block and shared by every caller
 * through the single instance from getInstance. Column names pass through the connection's
 * ORMapping, which gets the built-in name as its default, so getTableDefinition,
 * getColumnDefinitions and getConstraintDefinitions all build on getFieldName. No relations or
 * association tables are declared, so every relation lookup comes back empty.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataFinancialBatch implements ExtendedPersistenceMetaData {
    /**
     * Lower camel Java field names of the persisted object. getJavaVariableNames hands out this
     * very set, so a change by one caller is seen by all.
     */
    private static Set javaVariableNames = new HashSet();
    private static Set javaPKVariableNames = new HashSet();
    private static Set persistables = new HashSet();
    private static Set backwardReferenceVariableNames = new HashSet();
    /**
     * No entries are ever put into the relation maps or the backward-reference set, so their
     * lookups give null or false.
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
     * Created while the class initializes, before the static block runs. This is harmless because
     * the constructor reads none of the tables.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataFinancialBatch();
    static {
        // isPersistable compares against this exact runtime class name, so subclasses of that
        // class do not match.
        persistables.add("nl.quarara.matching.db.impl.FinancialBatch_Impl");
        javaVariableNames.add("id");
        javaVariableNames.add("description");
        javaVariableNames.add("state");
        javaVariableNames.add("matchSourceId");
        javaVariableNames.add("bookYear");
        javaVariableNames.add("bookPeriod");
        javaVariableNames.add("nrOfJournals");
        // The only key field. It must agree with the PRIMARY KEY column that
        // getConstraintDefinitions builds from "Id".
        javaPKVariableNames.add("id");

//BO field mapping
        fieldNames.put("Id","ID");
        // Keys are business-object names, values are default column names, so
        // getFieldName("Description", c) offers "DESCR" to the ORMapping.
        fieldNames.put("Description","DESCR");
        fieldNames.put("State","STATE");
        fieldNames.put("MatchSourceId","MSID");
        fieldNames.put("BookYear","BOOKYEAR");
        fieldNames.put("BookPeriod","BOOKPERIOD");
        fieldNames.put("NrOfJournals","JOURNALS");

//BO field descriptions
        fieldDescriptions.put("Id","Batch id");
        fieldDescriptions.put("Description","Description");
        fieldDescriptions.put("State","State");
        fieldDescriptions.put("MatchSourceId","Originator");
        fieldDescriptions.put("BookYear","Bookyear");
        fieldDescriptions.put("BookPeriod","Book period");
        fieldDescriptions.put("NrOfJournals","Number of journals");

//Java var mapping
        javaToBONameMapping.put("id","Id");
        // Bridges Java names to business-object names, so getFieldNameForJavaField("bookYear", c)
        // goes to "BookYear" and then to the default column "BOOKYEAR".
        javaToBONameMapping.put("description","Description");
        javaToBONameMapping.put("state","State");
        javaToBONameMapping.put("matchSourceId","MatchSourceId");
        javaToBONameMapping.put("bookYear","BookYear");
        javaToBONameMapping.put("bookPeriod","BookPeriod");
        javaToBONameMapping.put("nrOfJournals","NrOfJournals");

    }
    /**
     * Private, so the shared instance is the only one.
     */
    private PersistenceMetaDataFinancialBatch(){
    }
    public static PersistenceMetaData getInstance(){
        return inst;
    }
    public PersistenceMetaData getPersistingPMD(){
        return (PersistenceMetaData)inst;
    }
    public String getBusinessObjectName(){
        return "FinancialBatch";
    }
    public String getTableName(String objectName, ConnectionProvider connection){
        // The default is the upper-cased object name, e.g. "FinancialBatch" gives
        // "FINANCIALBATCH". The ORMapping decides the final name.
        return connection.getORMapping().getTableName(objectName,objectName.toUpperCase());
    }
    public String getTableName(ConnectionProvider connection){
        // Unlike the method above, the default here is the fixed name "FINBATCH", not the
        // upper-cased object name.
        return connection.getORMapping().getTableName("FinancialBatch","FINBATCH");
    }
    public String getFieldDescription(String name){
        return (String)fieldDescriptions.get(name);
    }
    public String getFieldName(String javaVariableName, String objectName, ConnectionProvider connection){
        // The default column name is the upper-cased Java name, e.g. "matchSourceId" gives
        // "MATCHSOURCEID", not the "MSID" held in fieldNames.
        return connection.getORMapping().getTableFieldName(javaVariableName,objectName,javaVariableName.toUpperCase());
    }
    public String getFieldName(String objectName,ConnectionProvider connection){
        // The name looked up in fieldNames is only the default passed to the ORMapping, which may
        // map the column to another name.
        return connection.getORMapping().getTableFieldName(objectName,"FinancialBatch",(String)fieldNames.get(objectName));
    }
    public String getFieldNameForJavaField(String objectName,ConnectionProvider connection){
        return getFieldName((String)javaToBONameMapping.get(objectName),connection);
    }
    public String getTableDescription(){
        return "Financial batch";
    }
    public String getTableDefinition(ConnectionProvider connection){
    // Builds "CREATE TABLE <prefix><table> (" followed by one "<column> <type> DEFAULT <value> NOT
    // NULL" entry per field, separated by tab and comma. The primary key is not included here; it
    // comes from getConstraintDefinitions.
    StringBuffer tableDefinition = new StringBuffer(400);
    tableDefinition.append("CREATE TABLE ");
    tableDefinition.append(connection.getPrefix());
    tableDefinition.append(getTableName(connection));
    tableDefinition.append(" (");
    tableDefinition.append(getFieldName("Id",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("long",15,0));
    tableDefinition.append(" DEFAULT 0 NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("Description",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("String",30,0));
    tableDefinition.append(" DEFAULT '' NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("State",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("int",1,0));
    tableDefinition.append(" DEFAULT 0 NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("MatchSourceId",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("int",3,0));
    tableDefinition.append(" DEFAULT 0 NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("BookYear",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("int",4,0));
    tableDefinition.append(" DEFAULT 0 NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("BookPeriod",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("int",2,0));
    tableDefinition.append(" DEFAULT 0 NOT NULL" + "\t,");
    tableDefinition.append(getFieldName("NrOfJournals",connection));
    tableDefinition.append(" " + connection.getDBMapping().getSQLDefinition("long",15,0));
    // The last column has no trailing comma, so the closing parenthesis ends the list cleanly.
    tableDefinition.append(" DEFAULT 0 NOT NULL" + "\t");
        tableDefinition.append(")");
		
		return tableDefinition.toString();
    }
    public String[][] getColumnDefinitions(ConnectionProvider connection){
        // Each row is replaced by a five-element array: column, SQL type, default, null clause,
        // description. The columns are in the same order and with the same sizes as
        // getTableDefinition.
        String[][] columns= new String[7][4];
        columns[0] = new String [] { getFieldName("Id",connection), connection.getDBMapping().getSQLDefinition("long",15,0), "0", " NOT NULL" , "Batch id"};
        columns[1] = new String [] { getFieldName("Description",connection), connection.getDBMapping().getSQLDefinition("String",30,0), "''", " NOT NULL" , "Description"};
        columns[2] = new String [] { getFieldName("State",connection), connection.getDBMapping().getSQLDefinition("int",1,0), "0", " NOT NULL" , "State"};
        columns[3] = new String [] { getFieldName("MatchSourceId",connection), connection.getDBMapping().getSQLDefinition("int",3,0), "0", " NOT NULL" , "Originator"};
        columns[4] = new String [] { getFieldName("BookYear",connection), connection.getDBMapping().getSQLDefinition("int",4,0), "0", " NOT NULL" , "Bookyear"};
        columns[5] = new String [] { getFieldName("BookPeriod",connection), connection.getDBMapping().getSQLDefinition("int",2,0), "0", " NOT NULL" , "Book period"};
        columns[6] = new String [] { getFieldName("NrOfJournals",connection), connection.getDBMapping().getSQLDefinition("long",15,0), "0", " NOT NULL" , "Number of journals"};
        return columns;
    }
    public Map getIndexDefinitions(ConnectionProvider connection){
		// Always returns an empty map, whatever the database mapping reports.
		Map m = new HashMap();
		if(connection.getDBMapping().addConstraintForeignKeyColumns()){
		}
		return m;
    }
    public Map getConstraintDefinitions(ConnectionProvider connection){
		Map m = new HashMap();
        // The map key is the bare constraint name, while the SQL text puts the connection prefix
        // in front of it, just as getTableDefinition does for the table.
        m.put("JSQL_PK_FINANCIALBATCH", " CONSTRAINT " + connection.getPrefix() +"JSQL_PK_FINANCIALBATCH PRIMARY KEY(" + getFieldName("Id", connection)+")");
		return m;
    }
    public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connection){
        // The object has no relations, so there are no column pairs to return.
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
        // inst must not be null, since its class name is read.
        return persistables.contains(inst.getClass().getName()); 
    }
    public String getClassNameConstraint(ConnectionProvider connection){
        return null;
    }

	public Map getAssociativeTableDefinitions(ConnectionProvider connection){
		 return new HashMap();
	}
}
