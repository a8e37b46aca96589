/*
 * Describes how JournalDetail objects map to the JOURNALDET table, through one shared instance
 * that the persistence layer reads. A static initializer fills tables that chain Java field names
 * (such as accountType) to capitalised business-object names (AccountType) and then to column
 * names (ACCOUNTTYP). All column names go through the provider's OR mapping, so the CREATE TABLE
 * text, column rows, unique index and three-column primary key use the same resolved names. Rows
 * are keyed by matchSourceId, journalId and dissection, and the MSID and JOURNALID column names
 * are the same as the Journal table's key columns.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataJournalDetail implements ExtendedPersistenceMetaData {

  /**
   * Java field names of the persisted object, twelve entries; containsJavaVariable and
   * getJavaVariableNames read this set.
   */
  private static Set javaVariableNames = new HashSet();

  /**
   * The three composite key fields; they must match the PRIMARY KEY columns in
   * getConstraintDefinitions.
   */
  private static Set javaPKVariableNames = new HashSet();

  /**
   * Exact class names accepted by isPersistable; a subclass of the listed class does not match.
   */
  private static Set persistables = new HashSet();

  /**
   * Nothing is added here, so isBackwardReference is false for every name.
   */
  private static Set backwardReferenceVariableNames = new HashSet();

  /**
   * Keyed by relation variable name; no entries are added, so getRelationType returns null.
   */
  private static HashMap relationType = new HashMap();

  private static HashMap relationMultiplicity = new HashMap();

  /**
   * Keyed by capitalised business-object name; values are the column names passed to the OR
   * mapping, some shortened, e.g. "ACCOUNTTYP" rather than "ACCOUNTTYPE".
   */
  private static HashMap fieldNames = new HashMap();

  /**
   * Same capitalised keys as fieldNames; the AccountType entry lists the allowed codes 1 to 3.
   */
  private static HashMap fieldDescriptions = new HashMap();

  /**
   * Maps each lowercase Java name to the capitalised key used by the other two maps; a Java field
   * absent here yields a null key in getFieldName.
   */
  private static HashMap javaToBONameMapping = new HashMap();

  private static HashMap relationPMDs = new HashMap();

  private static HashMap associatedTables = new HashMap();

  private static HashMap associatedTableDefinitions = new HashMap();

  /**
   * Created before the static block runs, because static initializers run in textual order; the
   * empty constructor touches no collection, so nothing depends on them being filled yet.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataJournalDetail();

  static {
  // A new field needs entries in all four collections and in getTableDefinition,
  // getColumnDefinitions and, if indexed, getIndexDefinitions.
  persistables.add("nl.quarara.matching.db.impl.JournalDetail_Impl");
  javaVariableNames.add("matchSourceId");
  javaVariableNames.add("journalId");
  javaVariableNames.add("dissection");
  javaVariableNames.add("accountId");
  javaVariableNames.add("accountType");
  javaVariableNames.add("amount");
  javaVariableNames.add("eventType");
  javaVariableNames.add("dim1");
  javaVariableNames.add("dim2");
  javaVariableNames.add("dim3");
  javaVariableNames.add("dim4");
  javaVariableNames.add("dim5");
  // Primary keys
  javaPKVariableNames.add("matchSourceId");
  // journalId and dissection together with matchSourceId identify one detail line; dissection is
  // the sequence number within a journal.
  javaPKVariableNames.add("journalId");
  javaPKVariableNames.add("dissection");
  fieldNames.put("MatchSourceId", "MSID");
  fieldNames.put("JournalId", "JOURNALID");
  fieldNames.put("Dissection", "DISSECTION");
  fieldNames.put("AccountId", "ACCOUNTID");
  fieldNames.put("AccountType", "ACCOUNTTYP");
  fieldNames.put("Amount", "AMOUNT");
  fieldNames.put("EventType", "EVENTTYPE");
  fieldNames.put("Dim1", "DIM1");
  fieldNames.put("Dim2", "DIM2");
  fieldNames.put("Dim3", "DIM3");
  fieldNames.put("Dim4", "DIM4");
  fieldNames.put("Dim5", "DIM5");
  fieldDescriptions.put("MatchSourceId", "MatchSource Id");
  fieldDescriptions.put("JournalId", "Journal Id");
  fieldDescriptions.put("Dissection", "Dissection sequence number");
  fieldDescriptions.put("AccountId", "Journal account id");
  fieldDescriptions.put("AccountType", "1=Rek, 2=TegenRek, 3=Verschil");
  fieldDescriptions.put("Amount", "Amount");
  fieldDescriptions.put("EventType", "Event type");
  fieldDescriptions.put("Dim1", "Dimension 1");
  fieldDescriptions.put("Dim2", "Dimension 2");
  fieldDescriptions.put("Dim3", "Dimension 3");
  fieldDescriptions.put("Dim4", "Dimension 4");
  fieldDescriptions.put("Dim5", "Dimension 5");
  javaToBONameMapping.put("matchSourceId", "MatchSourceId");
  javaToBONameMapping.put("journalId", "JournalId");
  javaToBONameMapping.put("dissection", "Dissection");
  javaToBONameMapping.put("accountId", "AccountId");
  javaToBONameMapping.put("accountType", "AccountType");
  javaToBONameMapping.put("amount", "Amount");
  javaToBONameMapping.put("eventType", "EventType");
  javaToBONameMapping.put("dim1", "Dim1");
  javaToBONameMapping.put("dim2", "Dim2");
  javaToBONameMapping.put("dim3", "Dim3");
  javaToBONameMapping.put("dim4", "Dim4");
  javaToBONameMapping.put("dim5", "Dim5");
}
  /**
   * Private so the singleton in inst is the only instance.
   */
  private PersistenceMetaDataJournalDetail() {
}

  public static PersistenceMetaData getInstance() {
    return inst;
  }

  /**
   * JournalDetail rows are persisted by this same instance.
   */
  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() {
    return "JournalDetail";
  }

  /**
   * The default table name is the upper-cased object name, so "JournalDetail" here gives
   * "JOURNALDETAIL", unlike the fixed "JOURNALDET" of the one-argument overload.
   */
  public String getTableName(String objectName, ConnectionProvider provider) {
    return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
  }

  /**
   * Fixed name "JOURNALDET" is given to the OR mapping, which resolves the final table name for
   * "JournalDetail".
   */
  public String getTableName(ConnectionProvider provider) {
    return provider.getORMapping().getTableName("JournalDetail", "JOURNALDET");
  }

  /**
   * Keyed by capitalised names such as "Dim1"; a lowercase Java name returns null.
   */
  public String getFieldDescription(String name) {
    return (String)fieldDescriptions.get(name);
  }

  /**
   * The default column is the upper-cased field name, so "AccountType" gives "ACCOUNTTYPE", not
   * the "ACCOUNTTYP" that the two-argument overload uses.
   */
  public String getFieldName(String fieldName, String objectName, ConnectionProvider provider) {
    return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
  }

  /**
   * Takes the capitalised name and passes "JournalDetail" plus the fieldNames value, e.g.
   * "Dissection" with "DISSECTION", to the OR mapping.
   */
  public String getFieldName(String name, ConnectionProvider provider) {
    return provider.getORMapping().getTableFieldName(name, "JournalDetail", (String)fieldNames.get(name));
  }

  /**
   * "eventType" becomes "EventType", which getFieldName resolves with "EVENTTYPE" from fieldNames.
   */
  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
    return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
  }

  public String getTableDescription() {
    return "Journal detail";
  }

  /**
   * With an empty prefix and no OR overrides this yields "CREATE TABLE JOURNALDET (MSID ..." with
   * twelve NOT NULL columns; Amount uses the BigDecimal definition with arguments 15 and 5 and
   * default 0.00, while the text columns default to the empty SQL string ''.
   */
  public String getTableDefinition(ConnectionProvider provider) {
    return new String("CREATE TABLE " + provider.getPrefix() + getTableName(provider) + " (" + 
                      getFieldName("MatchSourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," + 
                      getFieldName("JournalId", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT -1 NOT NULL\t," + 
                      getFieldName("Dissection", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT -1 NOT NULL\t," + 
                      getFieldName("AccountId", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + 
                      getFieldName("AccountType", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 1, 0) + " DEFAULT 0 NOT NULL\t," + 
                      getFieldName("Amount", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + 
                      getFieldName("EventType", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT -1 NOT NULL\t," + 
                      getFieldName("Dim1", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + 
                      getFieldName("Dim2", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + 
                      getFieldName("Dim3", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + 
                      getFieldName("Dim4", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + 
                      getFieldName("Dim5", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t" + 
                      ")");
  }

  /**
   * Twelve rows in the same order and with the same type arguments and defaults as
   * getTableDefinition, each holding column name, SQL type, default literal, not-null clause and
   * description.
   */
  public String[][] getColumnDefinitions(ConnectionProvider provider) {
    String[][] columnDefinitions = new String[12][4];
    columnDefinitions[0] = new String[] {/* Column name */ getFieldName("MatchSourceId", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("int", 3, 0), 
                                         /* Default value */ "0", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "MatchSource Id"};
    columnDefinitions[1] = new String[] {/* Column name */ getFieldName("JournalId", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("long", 15, 0), 
                                         /* Default value */ "-1", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Journal Id"};
    columnDefinitions[2] = new String[] {/* Column name */ getFieldName("Dissection", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("int", 5, 0), 
                                         /* Default value */ "-1", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Dissection sequence number"};
    columnDefinitions[3] = new String[] {/* Column name */ getFieldName("AccountId", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("String", 10, 0), 
                                         /* Default value */ "''", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Journal account id"};
    columnDefinitions[4] = new String[] {/* Column name */ getFieldName("AccountType", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("int", 1, 0), 
                                         /* Default value */ "0", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "1=Rek, 2=TegenRek, 3=Verschil"};
    columnDefinitions[5] = new String[] {/* Column name */ getFieldName("Amount", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), 
                                         /* Default value */ "0.00", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Amount"};
    columnDefinitions[6] = new String[] {/* Column name */ getFieldName("EventType", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("int", 2, 0), 
                                         /* Default value */ "-1", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Event type"};
    columnDefinitions[7] = new String[] {/* Column name */ getFieldName("Dim1", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("String", 10, 0), 
                                         /* Default value */ "''", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Dimension 1"};
    columnDefinitions[8] = new String[] {/* Column name */ getFieldName("Dim2", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("String", 10, 0), 
                                         /* Default value */ "''", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Dimension 2"};
    columnDefinitions[9] = new String[] {/* Column name */ getFieldName("Dim3", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("String", 10, 0), 
                                         /* Default value */ "''", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Dimension 3"};
    columnDefinitions[10] = new String[] {/* Column name */ getFieldName("Dim4", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("String", 10, 0), 
                                         /* Default value */ "''", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Dimension 4"};
    columnDefinitions[11] = new String[] {/* Column name */ getFieldName("Dim5", provider), 
                                         /* DB field type and size */ provider.getDBMapping().getSQLDefinition("String", 10, 0), 
                                         /* Default value */ "''", 
                                         /* Not null */ " NOT NULL", 
                                         /* Description of column */ "Dimension 5"};
    return columnDefinitions;
  }

  /**
   * Builds one unique index whose key in the map lacks the prefix while the index and table names
   * in the value carry it.
   */
  public Map getIndexDefinitions(ConnectionProvider provider) {
    Map map = new HashMap();
    // Columns appear in the order MSID, JOURNALID, ACCOUNTTYP, DISSECTION, so AccountType precedes
    // Dissection, unlike in the primary key.
    map.put("JSQL_INDX_JR_JR_L1_1868874592" , 
      " UNIQUE INDEX  " + provider.getPrefix() + "JSQL_INDX_JR_JR_L1_1868874592 ON " + provider.getPrefix() + getTableName(provider) + "(" +
       getFieldName("MatchSourceId", provider) + "  , " + getFieldName("JournalId", provider) + "  , " + getFieldName("AccountType", provider) + "  , " +
       getFieldName("Dissection", provider) + " )");
    if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
    }
    return map;
  }

  /**
   * Yields, with an empty prefix, " CONSTRAINT JSQL_PK_JOURNALDETAIL PRIMARY KEY(MSID , JOURNALID
   * , DISSECTION)"; the column order follows javaPKVariableNames as listed in the static block.
   */
  public Map getConstraintDefinitions(ConnectionProvider provider) {
    Map map = new HashMap();
    map.put("JSQL_PK_JOURNALDETAIL" , " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_JOURNALDETAIL PRIMARY KEY(" + getFieldName("MatchSourceId", provider) + " , " + getFieldName("JournalId", provider) + " , " + getFieldName("Dissection", provider) + ")");
    return map;
  }

  /**
   * JournalDetail declares no relations, so no column pairs exist.
   */
  public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
    return (String[][])null;
  }

  /**
   * No many-to-many relations are declared, so null is returned for any field and type.
   */
  public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type) {
    return (String[][])null;
  }

  /**
   * relationPMDs receives no entries, so every lookup is null.
   */
  public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
    return (PersistenceMetaData)relationPMDs.get(javaFieldName);
  }

  public String getRelationType(String javaVariableNameOfRelation) {
    return (String)relationType.get(javaVariableNameOfRelation);
  }

  /**
   * relationMultiplicity stays empty, so any key yields null.
   */
  public String getRelationMultiplicity(String javaVariableNameOfRelation) {
    return (String)relationMultiplicity.get(javaVariableNameOfRelation);
  }

  /**
   * Resolves the object name found in associatedTables through the two-argument getTableName.
   */
  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider) {
    return getTableName((String)associatedTables.get(javaVariableNameOfRelation), provider);
  }

  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Returns the shared static set itself rather than a copy; changes made by a caller are seen
   * everywhere.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }

  /**
   * Same shared-set behaviour as getJavaVariableNames, for the three key fields.
   */
  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }

  public boolean containsJavaVariable(String javaFieldName) {
    return javaVariableNames.contains(javaFieldName);
  }

  /**
   * JournalDetail owns its own table, as getTableDefinition shows.
   */
  public boolean definesTable() {
    return true;
  }

  /**
   * Matches on the exact runtime class name; a null argument throws NullPointerException when
   * getClass is called.
   */
  public boolean isPersistable(Object object) {
    return persistables.contains(object.getClass().getName());
  }

  /**
   * This metadata adds no class name constraint and returns null.
   */
  public String getClassNameConstraint(ConnectionProvider provider) {
    return null;
  }

  /**
   * A new empty map on each call, as JournalDetail has no association tables.
   */
  public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
    return new HashMap();
 }
}
