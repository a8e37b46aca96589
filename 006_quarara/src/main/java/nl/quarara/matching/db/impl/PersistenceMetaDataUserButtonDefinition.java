/*
 * Describes how UserButtonDefinition_Impl objects map to a database table. A single shared
 * instance answers every call from static lookup tables, which are filled once at class load, or
 * from the ConnectionProvider passed in. The provider's ORMapping settles table and column names,
 * its DBMapping supplies SQL types, and its prefix goes in front of table and constraint names.
 * getTableDefinition and getColumnDefinitions describe six columns, keyed on objId alone. Tooltip
 * is the only nullable one. The relation lookups read maps that nothing here fills, so they answer
 * null or false.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataUserButtonDefinition implements ExtendedPersistenceMetaData {

  private static Set javaVariableNames = new HashSet();
  /**
   * Only objId forms the primary key, matching the PRIMARY KEY clause in getConstraintDefinitions.
   */
  private static Set javaPKVariableNames = new HashSet();
  private static Set persistables = new HashSet();
  private static Set backwardReferenceVariableNames = new HashSet();
  private static HashMap relationType = new HashMap();
  private static HashMap relationMultiplicity = new HashMap();
  /**
   * Unlike the other keys, objId stays lower-case here and in fieldDescriptions, so lookups must
   * pass "objId" exactly. Tooltip has a column here but no entry in javaVariableNames.
   */
  private static HashMap fieldNames = new HashMap();
  private static HashMap fieldDescriptions = new HashMap();
  /**
   * Includes "tooltip", so getFieldNameForJavaField resolves it to a column even though
   * containsJavaVariable("tooltip") answers false.
   */
  private static HashMap javaToBONameMapping = new HashMap();
  private static HashMap relationPMDs = new HashMap();
  private static HashMap associatedTables = new HashMap();
  private static HashMap associatedTableDefinitions = new HashMap();

  /**
   * The one instance, returned by both getInstance and getPersistingPMD; the private constructor
   * keeps other code from making more.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataUserButtonDefinition();

  private PersistenceMetaDataUserButtonDefinition() {
  }

  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  static {
    persistables.add("nl.quarara.matching.db.impl.UserButtonDefinition_Impl");

    javaVariableNames.add("objId");
    javaVariableNames.add("matchSourceId");
    javaVariableNames.add("label");
    javaVariableNames.add("scriptId");
    javaVariableNames.add("usage");

    javaPKVariableNames.add("objId");

    fieldNames.put("objId", "USERBTNDEF_OBJID");
    fieldNames.put("MatchSourceId", "MSID");
    fieldNames.put("Label", "LABEL");
    fieldNames.put("ScriptId", "SCRIPTID");
    fieldNames.put("Usage", "USAGE");
    fieldNames.put("Tooltip", "TOOLTIP");

    fieldDescriptions.put("objId", "Object Id");
    fieldDescriptions.put("MatchSourceId", "MatchSource Id");
    fieldDescriptions.put("Label", "Button label");
    fieldDescriptions.put("ScriptId", "Script to be executed");
    fieldDescriptions.put("Usage", "Usage");
    fieldDescriptions.put("Tooltip", "Tooltip");

    javaToBONameMapping.put("objId", "objId");
    javaToBONameMapping.put("matchSourceId", "MatchSourceId");
    javaToBONameMapping.put("label", "Label");
    javaToBONameMapping.put("scriptId", "ScriptId");
    javaToBONameMapping.put("usage", "Usage");
    javaToBONameMapping.put("tooltip", "Tooltip");

  }

  public String getBusinessObjectName() {
    return "UserButtonDefinition";
  }

  /**
   * Resolves any business object's table through the ORMapping, passing its upper-cased name, such
   * as "USERBUTTONDEFINITION", as the second argument.
   */
  public String getTableName(String businessObjectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(businessObjectName, businessObjectName.toUpperCase());
  }

  /**
   * Same resolution for this object, passing the short name "USERBTNDEF" instead.
   */
  public String getTableName(ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName("UserButtonDefinition", "USERBTNDEF");
  }

  public String getFieldDescription(String boFieldName) {
    return (String) fieldDescriptions.get(boFieldName);
  }

  public String getFieldName(String boFieldName, String tableName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(boFieldName, tableName, boFieldName.toUpperCase());
  }

  /**
   * Takes the candidate column from fieldNames, so "MatchSourceId" offers "MSID"; the lower-case
   * "matchSourceId" is not a key there and passes null.
   */
  public String getFieldName(String boFieldName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(boFieldName, "UserButtonDefinition", (String) fieldNames.get(boFieldName));
  }

  /**
   * Two-step lookup: "label" maps to "Label", which offers "LABEL" to the ORMapping; an unknown
   * Java name hands a null business field name on.
   */
  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
    String boFieldName = (String) javaToBONameMapping.get(javaFieldName);
    return getFieldName(boFieldName, connectionProvider);
  }

  public String getTableDescription() {
    return "Userbutton definition";
  }

  /**
   * objId is an 18-digit long, MatchSourceId a 3-digit int and Usage a 1-digit int, each
   * defaulting to 0. Label and ScriptId are Strings of 30 and 10 defaulting to ''. All of these
   * are NOT NULL. Tooltip is byte[] with neither DEFAULT nor NOT NULL, so it is the one column
   * that may hold null.
   */
  public String getTableDefinition(ConnectionProvider connectionProvider) {

    return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) +
                      " (" + getFieldName("objId", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 18, 0) + " DEFAULT 0 NOT NULL\t," +
                      getFieldName("MatchSourceId", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                      getFieldName("Label", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," +
                      getFieldName("ScriptId", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," +
                      getFieldName("Usage", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 1, 0) + " DEFAULT 0 NOT NULL\t," +
                      getFieldName("Tooltip", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("byte[]", 0, 0) + "\t)");

  }

  /**
   * Rows list column name, SQL type, default literal, nullability suffix and description in table
   * order; the Tooltip row carries a null default and an empty suffix to mirror its bare clause in
   * getTableDefinition.
   */
  public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
    String[][] result = new String[6][4];

    result[0] = new String[] {
        getFieldName("objId", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 18, 0), "0",
        " NOT NULL", "Object Id"
    };
    result[1] = new String[] {
        getFieldName("MatchSourceId", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0), "0",
        " NOT NULL", "MatchSource Id"
    };
    result[2] = new String[] {
        getFieldName("Label", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''",
        " NOT NULL", "Button label"
    };
    result[3] = new String[] {
        getFieldName("ScriptId", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''",
        " NOT NULL", "Script to be executed"
    };
    result[4] = new String[] {
        getFieldName("Usage", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 1, 0), "0",
        " NOT NULL", "Usage"
    };
    result[5] = new String[] {
        getFieldName("Tooltip", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("byte[]", 0, 0), null,
        "", "Tooltip"
    };
    return result;
  }

  public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
    Map result = new HashMap();

    if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {

    }
    return result;
  }

  /**
   * Primary key on objId alone; the prefix goes in front of the SQL constraint name but not the
   * map key.
   */
  public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
    Map result = new HashMap();
    result.put("JSQL_PK_USERBUTTONDEFINITION", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_USERBUTTONDEFINITION PRIMARY KEY(" +
               getFieldName("objId", connectionProvider) + ")");

    return result;
  }

  /**
   * No relation columns are defined for this object, so this and getManyToManyColomnPairs return
   * null.
   */
  public String[][] getRelationColomnPairs(String randomObjectID, ConnectionProvider connectionProvider) {
    return null;
  }

  public String[][] getManyToManyColomnPairs(String randomObjectID, ConnectionProvider connectionProvider, String javaVariableNameOfOtherSideOfM2M) {
    return null;
  }

  public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
    return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
  }

  public String getRelationType(String javaVariableNameOfRelation) {
    return (String) relationType.get(javaVariableNameOfRelation);
  }

  public String getRelationMultiplicity(String javaVariableNameOfRelation) {
    return (String) relationMultiplicity.get(javaVariableNameOfRelation);
  }

  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
    return getTableName((String) associatedTables.get(javaVariableNameOfRelation), connectionProvider);

  }

  /**
   * Always false here, since backwardReferenceVariableNames stays empty.
   */
  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Hands out the shared static set itself, so a caller that changes it changes what every later
   * lookup and containsJavaVariable see.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }

  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }

  public boolean containsJavaVariable(String javaVariableName) {
    return javaVariableNames.contains(javaVariableName);
  }

  /**
   * Returns a new empty map on each call, so no association tables are created for this object.
   */
  public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
    return new HashMap();
  }

  public boolean definesTable() {
    return true;
  }

  /**
   * Compares the exact runtime class name, so a subclass of UserButtonDefinition_Impl does not
   * count; a null argument throws NullPointerException.
   */
  public boolean isPersistable(Object object) {
    return (persistables.contains(object.getClass().getName()));
  }

  public String getClassNameConstraint(ConnectionProvider connectionProvider) {
    return null;
  }

}
