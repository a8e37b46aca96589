/*
 * Supplies the fixed table and column metadata for the Script business object. That metadata is
 * six columns, a four-column primary key, and the mappings from Java field names to business names
 * to database column names. The collections are static and filled once by the static initializer,
 * and the single instance is reached through getInstance. Column names resolve through
 * javaToBONameMapping and fieldNames and are then handed, with the business object name, to the
 * connection provider's OR mapping. The DDL methods combine those names with the provider's prefix
 * and SQL type mapping to build the CREATE TABLE text, per-column rows and the primary-key
 * constraint.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataScript implements ExtendedPersistenceMetaData {
  /**
   * The command field is absent from this set although it has entries in all three name maps, so
   * containsJavaVariable returns false for it.
   */
  private static Set javaVariableNames = new HashSet();
  /**
   * applicationId, sourceId, type and id form the key, in the order used by
   * getConstraintDefinitions; description and command are not part of it.
   */
  private static Set javaPKVariableNames = new HashSet();
  /**
   * Matched against the exact runtime class name in isPersistable, so subclasses are not
   * recognised.
   */
  private static Set persistables = new HashSet();
  /**
   * This set and the relation and association maps below receive no entries in this class, so
   * every relation lookup returns null or false.
   */
  private static Set backwardReferenceVariableNames = new HashSet();
  private static HashMap relationType = new HashMap();
  private static HashMap relationMultiplicity = new HashMap();
  private static HashMap fieldNames = new HashMap();
  private static HashMap fieldDescriptions = new HashMap();
  private static HashMap javaToBONameMapping = new HashMap();
  private static HashMap relationPMDs = new HashMap();
  private static HashMap associatedTables = new HashMap();
  private static HashMap associatedTableDefinitions = new HashMap();

  private static PersistenceMetaData inst = new PersistenceMetaDataScript();

  static {
    persistables.add("nl.quarara.matching.db.impl.Script_Impl");
    {
      // Init javaVariableNames
      javaVariableNames.add("applicationId");
      javaVariableNames.add("sourceId");
      javaVariableNames.add("type");
      javaVariableNames.add("id");
      javaVariableNames.add("description");
    }

    {
      // Init javaPKVariableNames
      javaPKVariableNames.add("applicationId");
      javaPKVariableNames.add("sourceId");
      javaPKVariableNames.add("type");
      javaPKVariableNames.add("id");
    }

    {
      // Init fieldNames
      fieldNames.put("ApplicationId", "APPID");
      // Most column names are the business name upper-cased, but Description maps to DESCR and
      // Command to CMD, so the two-argument getFieldName depends on this map for them.
      fieldNames.put("SourceId", "SOURCEID");
      fieldNames.put("Type", "TYPE");
      fieldNames.put("Id", "ID");
      fieldNames.put("Description", "DESCR");
      fieldNames.put("Command", "CMD");
    }

    {
      // Init fieldDescriptions
      fieldDescriptions.put("ApplicationId", "Application Id");
      fieldDescriptions.put("SourceId", "Source Id");
      fieldDescriptions.put("Type", "Script type: F(ill), P(rocess)");
      fieldDescriptions.put("Id", "Id");
      fieldDescriptions.put("Description", "Description");
      fieldDescriptions.put("Command", "SQL/CL-command");
    }

    {
      // Init javaToBONameMapping
      javaToBONameMapping.put("applicationId", "ApplicationId");
      javaToBONameMapping.put("sourceId", "SourceId");
      javaToBONameMapping.put("type", "Type");
      javaToBONameMapping.put("id", "Id");
      javaToBONameMapping.put("description", "Description");
      javaToBONameMapping.put("command", "Command");
    }
  }

  private PersistenceMetaDataScript() {
  }

  public static PersistenceMetaData getInstance() {
    return inst;
  }

  /**
   * Returns this same instance, so this metadata also serves as the one used for persisting Script
   * rows.
   */
  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() {
    return "Script";
  }

  /**
   * Upper-cases the given object name as the default, for example Script gives SCRIPT, and lets
   * the OR mapping choose the final name.
   */
  public String getTableName(String objectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
  }

  public String getTableName(ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(getBusinessObjectName(), "SCRIPT");
  }

  public String getFieldDescription(String name) {
    return (String) fieldDescriptions.get(name);
  }

  /**
   * Builds the default by upper-casing the field name, so Description gives DESCRIPTION here while
   * the two-argument overload gives DESCR.
   */
  public String getFieldName(String fieldName, String objectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
  }

  /**
   * A business name absent from fieldNames reaches the OR mapping with null as its third argument.
   */
  public String getFieldName(String name, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(name, getBusinessObjectName(), (String) fieldNames.get(name));
  }

  /**
   * Example: description maps to Description, then to DESCR. A Java name missing from
   * javaToBONameMapping passes null on as the business name.
   */
  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
    return getFieldName((String) javaToBONameMapping.get(javaFieldName), connectionProvider);
  }

  public String getTableDescription() {
    return "Import/Export scripts";
  }

  /**
   * The Command column asks the database mapping for a byte[] type with length and scale 0 and,
   * unlike the other five, gets neither a default nor NOT NULL. The string columns default to an
   * empty literal. Entries are joined by a tab and comma, with no comma after the last.
   */
  public String getTableDefinition(ConnectionProvider connectionProvider) {
    return new String("CREATE TABLE " +
                      connectionProvider.getPrefix() +
                      getTableName(connectionProvider) +
                      " (" +
                     getFieldName("ApplicationId",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String",3,0) + " DEFAULT '' NOT NULL\t," +
                     getFieldName("SourceId",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t," +
                     getFieldName("Type",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t," +
                     getFieldName("Id",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t," +
                     getFieldName("Description",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t," +
                     getFieldName("Command",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("byte[]",0,0) + "\t" +
                     ")");
  }

  /**
   * Rows follow the CREATE TABLE order. The Command row has a null default and an empty null
   * clause, matching its DDL. Each row ends with the same text fieldDescriptions holds for that
   * column.
   */
  public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
    String[][] columnDefinitions = new String[6][4];
    columnDefinitions[0] = new String[]{getFieldName("ApplicationId",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String",3,0), "''", " NOT NULL", "Application Id"};
    columnDefinitions[1] = new String[]{getFieldName("SourceId",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Source Id"};
    columnDefinitions[2] = new String[]{getFieldName("Type",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String",1,0), "''", " NOT NULL", "Script type: F(ill), P(rocess)"};
    columnDefinitions[3] = new String[]{getFieldName("Id",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Id"};
    columnDefinitions[4] = new String[]{getFieldName("Description",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String",30,0), "''", " NOT NULL", "Description"};
    columnDefinitions[5] = new String[]{getFieldName("Command",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("byte[]",0,0), null, "", "SQL/CL-command"};
    return columnDefinitions;
  }

  /**
   * Returns an empty map on either branch, since neither adds an entry.
   */
  public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
    HashMap ids = new HashMap();
    if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
    }
    return ids;
  }

  /**
   * Produces one entry keyed JSQL_PK_SCRIPT. Its value begins with a space, prefixes the
   * constraint name with the connection prefix, and lists the four key columns.
   */
  public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
    HashMap cds = new HashMap();
      cds.put("JSQL_PK_SCRIPT"," CONSTRAINT " +
                        connectionProvider.getPrefix()+
                        "JSQL_PK_SCRIPT PRIMARY KEY(" +
                        getFieldName("ApplicationId",connectionProvider) + " , " +
                        getFieldName("SourceId",connectionProvider) + " , " +
                        getFieldName("Type",connectionProvider) + " , " +
                        getFieldName("Id",connectionProvider) + ")"
            );
    return cds;
  }

  /**
   * Script has no relations, so no column pairs are returned for any field.
   */
  public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider connectionProvider) {
    return null;
  }

  public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider connectionProvider, String type) {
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

  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Returns the shared static set itself, so changes made by a caller are seen by all later users
   * of this metadata.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }

  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }

  public boolean containsJavaVariable(String javaFieldName) {
    return javaVariableNames.contains(javaFieldName);
  }

  public boolean definesTable() {
    return true;
  }

  /**
   * Compares the exact runtime class name; a null argument throws NullPointerException from
   * getClass.
   */
  public boolean isPersistable(Object object) {
    return persistables.contains(object.getClass().getName());
  }

  public String getClassNameConstraint(ConnectionProvider connectionProvider) {
    return null;
  }

  /**
   * Returns a new empty map on each call, as this object has no associative tables.
   */
  public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
    return new HashMap();
  }

}
