/*
 * Describes how Journal objects map to a relational table for the jsql persistence layer, through
 * one shared instance. A static initializer fills lookup tables that chain Java field names (such
 * as batchId) to capitalised business-object names (BatchId) and then to default column names
 * (BATCHID). Every column name is passed through the provider's OR mapping, so the CREATE TABLE
 * text, column rows and primary key constraint all use the same resolved names. The static block
 * adds no relation entries, so the relation and association lookups have nothing to return.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataJournal implements ExtendedPersistenceMetaData {

  /**
   * Java field names of the persisted object, seven entries; read by containsJavaVariable and
   * getJavaVariableNames.
   */
  private static Set javaVariableNames = new HashSet();

  /**
   * Subset of javaVariableNames forming the composite key; it must name the same two fields as the
   * PRIMARY KEY clause in getConstraintDefinitions.
   */
  private static Set javaPKVariableNames = new HashSet();

  /**
   * Fully qualified class names that isPersistable accepts; only the exact runtime class name
   * matches, not subclasses.
   */
  private static Set persistables = new HashSet();

  /**
   * The static block adds nothing here, so isBackwardReference returns false for every name.
   */
  private static Set backwardReferenceVariableNames = new HashSet();

  /**
   * Keyed by relation variable name; it stays empty, so getRelationType returns null for any key.
   */
  private static HashMap relationType = new HashMap();

  private static HashMap relationMultiplicity = new HashMap();

  /**
   * Keyed by the capitalised business-object name (for example "BookYear"), not the Java name;
   * values are the column names handed to the OR mapping.
   */
  private static HashMap fieldNames = new HashMap();

  /**
   * Uses the same capitalised keys as fieldNames, so a Java name such as "bookYear" finds no
   * description.
   */
  private static HashMap fieldDescriptions = new HashMap();

  /**
   * Bridges lowercase Java names to the capitalised keys used by fieldNames and fieldDescriptions;
   * a field missing here cannot be resolved by getFieldNameForJavaField.
   */
  private static HashMap javaToBONameMapping = new HashMap();

  private static HashMap relationPMDs = new HashMap();

  private static HashMap associatedTables = new HashMap();

  private static HashMap associatedTableDefinitions = new HashMap();

  /**
   * Static initializers run in textual order, so this instance is built before the static block
   * fills the collections; the constructor reads none of them, and a constructor that did would
   * see them empty.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataJournal();

  static {
  // Adding a field means adding it to javaVariableNames, fieldNames, fieldDescriptions and
  // javaToBONameMapping, and to both getTableDefinition and getColumnDefinitions, or the lookups
  // and the DDL drift apart.
  persistables.add("nl.quarara.matching.db.impl.Journal_Impl");
  javaVariableNames.add("matchSourceId");
  javaVariableNames.add("id");
  javaVariableNames.add("batchId");
  javaVariableNames.add("bookYear");
  javaVariableNames.add("bookPeriod");
  javaVariableNames.add("note");
  javaVariableNames.add("state");
  // Primary keys
  javaPKVariableNames.add("matchSourceId");
  javaPKVariableNames.add("id");
  fieldNames.put("MatchSourceId", "MSID");
  fieldNames.put("Id", "JOURNALID");
  fieldNames.put("BatchId", "BATCHID");
  fieldNames.put("BookYear", "BOOKYEAR");
  fieldNames.put("BookPeriod", "BOOKPERIOD");
  fieldNames.put("Note", "NOTE");
  fieldNames.put("State", "STATE");
  fieldDescriptions.put("MatchSourceId", "MatchSource Id");
  fieldDescriptions.put("Id", "Journal id");
  fieldDescriptions.put("BatchId", "Batch id");
  fieldDescriptions.put("BookYear", "Deviating bookyear");
  fieldDescriptions.put("BookPeriod", "Deviation bookperiod");
  fieldDescriptions.put("Note", "Note");
  fieldDescriptions.put("State", "State");
  javaToBONameMapping.put("matchSourceId", "MatchSourceId");
  javaToBONameMapping.put("id", "Id");
  javaToBONameMapping.put("batchId", "BatchId");
  javaToBONameMapping.put("bookYear", "BookYear");
  javaToBONameMapping.put("bookPeriod", "BookPeriod");
  javaToBONameMapping.put("note", "Note");
  javaToBONameMapping.put("state", "State");
}
  /**
   * Private so that inst stays the only instance.
   */
  private PersistenceMetaDataJournal() {
}

  public static PersistenceMetaData getInstance() {
    return inst;
  }

  /**
   * The object that persists Journal rows is this same instance.
   */
  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() {
    return "Journal";
  }

  /**
   * Uses the upper-cased object name as the column-independent table name given to the OR mapping,
   * e.g. "Journal" gives "JOURNAL".
   */
  public String getTableName(String objectName, ConnectionProvider provider) {
    return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
  }

  public String getTableName(ConnectionProvider provider) {
    return provider.getORMapping().getTableName("Journal", "JOURNAL");
  }

  /**
   * Returns null for any name that is not one of the seven capitalised keys.
   */
  public String getFieldDescription(String name) {
    return (String)fieldDescriptions.get(name);
  }

  /**
   * Builds the column name by upper-casing the field name, not from fieldNames, e.g. "BookYear"
   * gives "BOOKYEAR".
   */
  public String getFieldName(String fieldName, String objectName, ConnectionProvider provider) {
    return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
  }

  /**
   * Expects the capitalised business-object name; the value from fieldNames, e.g. "JOURNALID" for
   * "Id", goes to the OR mapping together with the object name "Journal".
   */
  public String getFieldName(String name, ConnectionProvider provider) {
    return provider.getORMapping().getTableFieldName(name, "Journal", (String)fieldNames.get(name));
  }

  /**
   * Two-step lookup: "batchId" maps to "BatchId", which getFieldName resolves with "BATCHID" from
   * fieldNames.
   */
  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
    return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
  }

  public String getTableDescription() {
    return "Journal";
  }

  /**
   * With an empty prefix and no OR overrides the text starts "CREATE TABLE JOURNAL (MSID ..." and
   * lists seven NOT NULL columns separated by tab and comma; the last column has no trailing comma
   * before the closing parenthesis.
   */
  public String getTableDefinition(ConnectionProvider provider) {
    return new String("CREATE TABLE " + provider.getPrefix() + getTableName(provider) + " (" + 
                      getFieldName("MatchSourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," + 
                      getFieldName("Id", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT -1 NOT NULL\t," + 
                      getFieldName("BatchId", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + 
                      getFieldName("BookYear", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 4, 0) + " DEFAULT 0 NOT NULL\t," + 
                      getFieldName("BookPeriod", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + 
                      getFieldName("Note", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + 
                      getFieldName("State", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 1, 0) + " DEFAULT 0 NOT NULL\t" + 
                      ")");
  }

  /**
   * Each row holds column name, SQL type, default literal, not-null clause and description, in the
   * same order and with the same types as getTableDefinition; the Note default is the quoted SQL
   * literal rather than an empty Java string.
   */
  public String[][] getColumnDefinitions(ConnectionProvider provider) {
    String[][] columnDefinitions = new String[7][4];
    columnDefinitions[0] = new String[] {/* Column name */ getFieldName("MatchSourceId", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("int", 3, 0), 
                                         /* Default value */ "0", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "MatchSource Id"};
    columnDefinitions[1] = new String[] {/* Column name */ getFieldName("Id", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("long", 15, 0), 
                                         /* Default value */ "-1", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Journal id"};
    columnDefinitions[2] = new String[] {/* Column name */ getFieldName("BatchId", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("long", 15, 0), 
                                         /* Default value */ "0", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Batch id"};
    columnDefinitions[3] = new String[] {/* Column name */ getFieldName("BookYear", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("int", 4, 0), 
                                         /* Default value */ "0", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Deviating bookyear"};
    columnDefinitions[4] = new String[] {/* Column name */ getFieldName("BookPeriod", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("int", 2, 0), 
                                         /* Default value */ "0", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Deviation bookperiod"};
    columnDefinitions[5] = new String[] {/* Column name */ getFieldName("Note", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("String", 30, 0), 
                                         /* Default value */ "''", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Note"};
    columnDefinitions[6] = new String[] {/* Column name */ getFieldName("State", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("int", 1, 0), 
                                         /* Default value */ "0", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "State"};
    return columnDefinitions;
  }

  /**
   * Journal defines no indexes, so a fresh empty map is returned.
   */
  public Map getIndexDefinitions(ConnectionProvider provider) {
    Map map = new HashMap();
    if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
    }
    return map;
  }

  /**
   * The map key carries no prefix while the constraint name in the value does, e.g. " CONSTRAINT
   * JSQL_PK_JOURNAL PRIMARY KEY(MSID , JOURNALID)" with an empty prefix.
   */
  public Map getConstraintDefinitions(ConnectionProvider provider) {
    Map map = new HashMap();
    map.put("JSQL_PK_JOURNAL" , " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_JOURNAL PRIMARY KEY(" + getFieldName("MatchSourceId", provider) + " , " + getFieldName("Id", provider) + ")");
    return map;
  }

  /**
   * No relations exist, so there are no column pairs to report.
   */
  public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
    return (String[][])null;
  }

  public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type) {
    return (String[][])null;
  }

  /**
   * relationPMDs is never filled, so this returns null for any field.
   */
  public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
    return (PersistenceMetaData)relationPMDs.get(javaFieldName);
  }

  public String getRelationType(String javaVariableNameOfRelation) {
    return (String)relationType.get(javaVariableNameOfRelation);
  }

  public String getRelationMultiplicity(String javaVariableNameOfRelation) {
    return (String)relationMultiplicity.get(javaVariableNameOfRelation);
  }

  /**
   * Looks up the associated table's object name and resolves it through the two-argument
   * getTableName.
   */
  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider) {
    return getTableName((String)associatedTables.get(javaVariableNameOfRelation), provider);
  }

  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Hands out the shared static set itself, so a caller that changes it changes it for every user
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
   * Compares the runtime class name with persistables.
   */
  public boolean isPersistable(Object object) {
    return persistables.contains(object.getClass().getName());
  }

  public String getClassNameConstraint(ConnectionProvider provider) {
    return null;
  }

  /**
   * A new empty map on each call, since Journal has no association tables.
   */
  public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
    return new HashMap();
 }
}
