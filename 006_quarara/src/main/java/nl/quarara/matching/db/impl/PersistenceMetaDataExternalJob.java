/*
 * Describes how ExternalJob_Impl objects map onto a three-column table: the Java fields, the
 * two-field primary key, the column names and descriptions, and the DDL for the table and its
 * primary key constraint. The static initializer fills the lookup tables once, and all instance
 * methods read them through the single shared instance. Column names resolve from Java field name
 * to business field name through javaToBONameMapping, then to a column name through fieldNames,
 * with the ConnectionProvider's ORMapping returning the final names. No relations or indexes are
 * defined, so those lookups return null, false or an empty map.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataExternalJob implements ExtendedPersistenceMetaData{
	  /**
	   * Holds the three Java fields; the first two also form the primary key.
	   */
	  private static Set       javaVariableNames     = new HashSet();
	  private static Set       javaPKVariableNames      = new HashSet();
	  private static Set       persistables          = new HashSet() ;
	  private static Set       backwardReferenceVariableNames = new HashSet();
	  private static HashMap   relationType          = new HashMap();
	  private static HashMap   relationMultiplicity  = new HashMap();
	  /**
	   * Business field name to the column name offered to the ORMapping, e.g. "Parameters" to
	   * "PARMS".
	   */
	  private static HashMap	 fieldNames	          = new HashMap();
	  private static HashMap	 fieldDescriptions	    = new HashMap();
	  private static HashMap	 javaToBONameMapping	  = new HashMap();
	  private static HashMap	 relationPMDs	        = new HashMap();
	  private static HashMap	 associatedTables	    = new HashMap();
	  private static HashMap	 associatedTableDefinitions = new HashMap();
	  /**
	   * Built before the static block runs; the empty constructor reads no static state.
	   */
	  private static PersistenceMetaData inst		      = new PersistenceMetaDataExternalJob();

	  
	  static {
		  // isPersistable compares this against the exact runtime class name.
		  persistables.add("nl.quarara.matching.db.impl.ExternalJob_Impl");

		  javaVariableNames.add("matchSourceId");
		  			  javaVariableNames.add("type");
		  			  javaVariableNames.add("parameters");
		  
		  javaPKVariableNames.add("matchSourceId");
		  			 javaPKVariableNames.add("type");

		  fieldNames.put("MatchSourceId","MSID");
		  			fieldNames.put("Type","TYPE");
		  			fieldNames.put("Parameters","PARMS");


		  fieldDescriptions.put("MatchSourceId","MatchSource Id");
		  			 fieldDescriptions.put("Type","Job type");
		  			 fieldDescriptions.put("Parameters","Job parameters");


		  javaToBONameMapping.put("matchSourceId","MatchSourceId");
		  			 javaToBONameMapping.put("type","Type");
		  			 javaToBONameMapping.put("parameters","Parameters");


	  }
  private PersistenceMetaDataExternalJob() {}


  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() { return "ExternalJob"; }

  public String getTableName(String objectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
  }

  public String getTableName(ConnectionProvider connectionProvider) {
    // Offers "EXTJOB", not the upper-cased business name "EXTERNALJOB" that the objectName
    // overload would offer.
    return connectionProvider.getORMapping().getTableName(getBusinessObjectName(), "EXTJOB");
  }

  public String getFieldDescription(String fieldName) {
    return (String)fieldDescriptions.get(fieldName);
  }

  public String getFieldName(String businessFieldName, String objectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(businessFieldName, objectName, businessFieldName.toUpperCase());
  }

  public String getFieldName(String businessFieldName, ConnectionProvider connectionProvider) {
    // "Type" gives "TYPE"; a business name missing from fieldNames passes null to the ORMapping.
    return connectionProvider.getORMapping().getTableFieldName(businessFieldName, getBusinessObjectName(), (String)fieldNames.get(businessFieldName));
  }

  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
    // Two lookups, e.g. "parameters" maps to "Parameters" and then to "PARMS"; an unknown Java
    // name passes null on.
    return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
  }

  public String getTableDescription() { return "External Job Entry"; }

  public String getTableDefinition(ConnectionProvider connectionProvider)
  {
	  // Builds a CREATE TABLE whose three columns are all NOT NULL with defaults; Parameters is a
	  // String of length 1000 defaulting to an empty string literal, and the last column has no
	  // trailing comma.
	  return new String("CREATE TABLE " + connectionProvider.getPrefix() +  getTableName(connectionProvider) +
			  " ("

			  	 + getFieldName("MatchSourceId",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 3,0) + " DEFAULT " + 0 + " NOT NULL	,"
			  	 + getFieldName("Type",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 3,0) + " DEFAULT " + 0 + " NOT NULL	,"
			  	 + getFieldName("Parameters",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1000,0) + " DEFAULT '" + "" + "' NOT NULL	"
			  +")");
  }

  public String[][] getColumnDefinitions(ConnectionProvider connectionProvider)  {
	  // Each row becomes a five-element array of column name, SQL type, default literal, null
	  // clause and description, in the same column order as getTableDefinition.
	  String[][] columnDefinitions =new String[3][4];
	  columnDefinitions[0] = new String[]{ getFieldName("MatchSourceId",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0),   "" + 0 + "", " NOT NULL", "MatchSource Id"};
	  columnDefinitions[1] = new String[]{ getFieldName("Type",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0),   "" + 0 + "", " NOT NULL", "Job type"};
	  columnDefinitions[2] = new String[]{ getFieldName("Parameters",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 1000, 0),   "''", " NOT NULL", "Job parameters"};
	  return columnDefinitions;
  }

  public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
	  // Returns an empty map, since nothing is put into it.
	  HashMap definitions = new HashMap();
	  if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		}
	  return definitions;
  }

  public Map getConstraintDefinitions(ConnectionProvider connectionProvider)
  {
	  HashMap definitions = new HashMap();
	  // Primary key over match source and type, so each match source holds at most one job of each
	  // type.
	  definitions.put("JSQL_PK_EXTERNALJOB"," CONSTRAINT " + connectionProvider.getPrefix() +  "JSQL_PK_EXTERNALJOB PRIMARY KEY("
	  +getFieldName("MatchSourceId",connectionProvider) + " , " +  getFieldName("Type",connectionProvider) + ")");
	  return definitions;
	  }

  public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider connectionProvider) { 
  	return null; 
    }

  public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider connectionProvider, String tmpTableName) { 
  	return null; 
    }

  public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
    // relationPMDs stays empty, so this returns null for any name.
    return (PersistenceMetaData) relationPMDs.get((String) javaFieldName);
  }

  public String getRelationType(String javaVariableNameOfRelation) {
    return (String)relationType.get(javaVariableNameOfRelation);
  }

  public String getRelationMultiplicity(String javaVariableNameOfRelation) { 
    return (String)relationMultiplicity.get(javaVariableNameOfRelation);
  }

  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
    return getTableName((String)associatedTables.get(javaVariableNameOfRelation), connectionProvider);
  }

  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Returns the shared static set itself, so changes by a caller are seen by every user.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }

  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }


  public boolean containsJavaVariable(String javaVarName) {
    return javaVariableNames.contains(javaVarName);
  }

  public boolean definesTable(){
  	return true;
  	}

  public boolean isPersistable(Object object){
		// A subclass of ExternalJob_Impl has a different class name and is not matched; a null
		// object throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

public String getClassNameConstraint(ConnectionProvider connectionProvider) {
	return null;
}
  
public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
	// A new empty map on each call; associatedTableDefinitions is not read.
	return new HashMap();
  }
}
