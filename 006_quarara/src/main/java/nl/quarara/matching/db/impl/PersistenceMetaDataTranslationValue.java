/*
 * Describes how TranslationValue_Impl objects map to a database table. A single shared instance
 * answers every call from static lookup tables, which are filled once when the class loads, or
 * from the ConnectionProvider passed in. The provider's ORMapping settles table and column names
 * and its DBMapping supplies SQL types. Its prefix goes in front of the table and constraint
 * names. getTableDefinition, getColumnDefinitions and getConstraintDefinitions build schema text
 * from those pieces. The relation lookups read maps that nothing here fills, so they answer null
 * or false.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataTranslationValue implements ExtendedPersistenceMetaData {

  private static Set javaVariableNames = new HashSet();
  /**
   * Subset of javaVariableNames that forms the composite primary key; it must name the same fields
   * as the PRIMARY KEY clause built in getConstraintDefinitions.
   */
  private static Set javaPKVariableNames = new HashSet();
  private static Set persistables = new HashSet();
  private static Set backwardReferenceVariableNames = new HashSet();
  /**
   * This map, relationMultiplicity, relationPMDs and associatedTables get no entries in this
   * class, so every lookup in them returns null.
   */
  private static HashMap relationType = new HashMap();
  private static HashMap relationMultiplicity = new HashMap();
  /**
   * Keyed by business-object field name with a capital first letter, such as "CaseSensitive",
   * giving the column name offered by getFieldName(String, ConnectionProvider).
   */
  private static HashMap fieldNames = new HashMap();
  private static HashMap fieldDescriptions = new HashMap();
  /**
   * Links Java field names to the business-object field names used as keys in fieldNames, for
   * example "valueFrom" to "ValueFrom".
   */
  private static HashMap javaToBONameMapping = new HashMap();
  private static HashMap relationPMDs = new HashMap();
  private static HashMap associatedTables = new HashMap();
  private static HashMap associatedTableDefinitions = new HashMap();

  /**
   * The one instance, returned by both getInstance and getPersistingPMD; the private constructor
   * keeps other code from making more.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataTranslationValue();

  private PersistenceMetaDataTranslationValue() {
  }

  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  static {
    persistables.add("nl.quarara.matching.db.impl.TranslationValue_Impl");

    javaVariableNames.add("tableId");
    javaVariableNames.add("valueFrom");
    javaVariableNames.add("valueTo");
    javaVariableNames.add("caseSensitive");

    javaPKVariableNames.add("tableId");
    javaPKVariableNames.add("valueFrom");

    fieldNames.put("TableId", "TABLEID");
    fieldNames.put("ValueFrom", "VALUEFROM");
    fieldNames.put("ValueTo", "VALUETO");
    fieldNames.put("CaseSensitive", "CASESENS");

    fieldDescriptions.put("TableId", "Table Id");
    fieldDescriptions.put("ValueFrom", "Value to translate");
    fieldDescriptions.put("ValueTo", "Translated value");
    fieldDescriptions.put("CaseSensitive", "Translate case sensitive");

    javaToBONameMapping.put("tableId", "TableId");
    javaToBONameMapping.put("valueFrom", "ValueFrom");
    javaToBONameMapping.put("valueTo", "ValueTo");
    javaToBONameMapping.put("caseSensitive", "CaseSensitive");

  }

  public String getBusinessObjectName() {
    return "TranslationValue";
  }

  /**
   * Resolves the table of any business object through the ORMapping, passing its upper-cased name,
   * such as "TRANSLATIONVALUE", as the second argument.
   */
  public String getTableName(String businessObjectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(businessObjectName, businessObjectName.toUpperCase());
  }

  /**
   * Same resolution for this object, but passing the short name "TRANSVAL" instead of the
   * upper-cased business object name.
   */
  public String getTableName(ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName("TranslationValue", "TRANSVAL");
  }

  public String getFieldDescription(String boFieldName) {
    return (String) fieldDescriptions.get(boFieldName);
  }

  public String getFieldName(String boFieldName, String tableName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(boFieldName, tableName, boFieldName.toUpperCase());
  }

  /**
   * Takes the column name from fieldNames, so "CaseSensitive" offers "CASESENS", and leaves the
   * final name to the ORMapping; a key missing from fieldNames passes null as that argument.
   */
  public String getFieldName(String boFieldName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(boFieldName, "TranslationValue", (String) fieldNames.get(boFieldName));
  }

  /**
   * Two-step lookup: "caseSensitive" maps to "CaseSensitive", which getFieldName turns into the
   * "CASESENS" candidate; an unknown Java name hands a null business field name on.
   */
  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
    String boFieldName = (String) javaToBONameMapping.get(javaFieldName);
    return getFieldName(boFieldName, connectionProvider);
  }

  public String getTableDescription() {
    return "Translation values";
  }

  /**
   * Joins the prefix, the resolved table name and one clause per column. TableId is a 10-long
   * String and ValueFrom and ValueTo are 30-long Strings, all with an empty-string default.
   * CaseSensitive is boolean with default 'false'. Every column is NOT NULL, and these values must
   * stay in step with getColumnDefinitions.
   */
  public String getTableDefinition(ConnectionProvider connectionProvider) {

    return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) +
                      " (" + getFieldName("TableId", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," +
                      getFieldName("ValueFrom", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," +
                      getFieldName("ValueTo", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," +
                      getFieldName("CaseSensitive", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t)");

  }

  /**
   * Each row holds column name, SQL type, default literal, nullability suffix and description, in
   * the same order and with the same values as getTableDefinition; each row is replaced by a
   * five-element array.
   */
  public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
    String[][] result = new String[4][4];

    result[0] = new String[] {
        getFieldName("TableId", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''",
        " NOT NULL", "Table Id"
    };
    result[1] = new String[] {
        getFieldName("ValueFrom", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''",
        " NOT NULL", "Value to translate"
    };
    result[2] = new String[] {
        getFieldName("ValueTo", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''",
        " NOT NULL", "Translated value"
    };
    result[3] = new String[] {
        getFieldName("CaseSensitive", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'",
        " NOT NULL", "Translate case sensitive"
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
   * One entry keyed by constraint name; the prefix goes only into the SQL constraint name, not the
   * map key, and the key columns are TableId then ValueFrom.
   */
  public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
    Map result = new HashMap();
    result.put("JSQL_PK_TRANSLATIONVALUE", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_TRANSLATIONVALUE PRIMARY KEY(" +
               getFieldName("TableId", connectionProvider) + " , " + getFieldName("ValueFrom", connectionProvider) + ")");

    return result;
  }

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

  public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
    return new HashMap();
  }

  public boolean definesTable() {
    return true;
  }

  /**
   * Compares the exact runtime class name, so a subclass of TranslationValue_Impl does not count;
   * a null argument throws NullPointerException.
   */
  public boolean isPersistable(Object object) {
    return (persistables.contains(object.getClass().getName()));
  }

  public String getClassNameConstraint(ConnectionProvider connectionProvider) {
    return null;
  }

}
