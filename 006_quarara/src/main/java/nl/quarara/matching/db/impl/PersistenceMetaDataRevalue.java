/*
 * Supplies the persistence layer with the fixed table and column metadata for the Revalue business
 * object. That metadata is seven columns, a five-column primary key, and the mappings between Java
 * field names, business field names and database column names. All lookup data lives in static
 * collections filled once by the static initializer, and the single shared instance is reached
 * through getInstance. Names resolve from a Java field name through javaToBONameMapping to a
 * business name, then through fieldNames to a column name, which goes to the connection provider's
 * OR mapping with the business object name. The DDL methods build the CREATE TABLE text,
 * per-column rows and the primary-key constraint from those names plus the provider's prefix and
 * SQL type mapping.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataRevalue implements ExtendedPersistenceMetaData {
  /**
   * Holds the Java field names, which are lower-camel, while fieldNames and fieldDescriptions are
   * keyed by the capitalised business names.
   */
  private static Set javaVariableNames = new HashSet();
  /**
   * The key leaves out journal3state and amountRevalue; the other five appear, in the same order,
   * in getConstraintDefinitions.
   */
  private static Set javaPKVariableNames = new HashSet();
  /**
   * Holds fully qualified class names; isPersistable matches the runtime class name exactly, so a
   * subclass of the listed class is not accepted.
   */
  private static Set persistables = new HashSet();
  /**
   * This set and the relation, association and table-definition maps below receive no entries
   * anywhere in this class, so every relation lookup returns null or false.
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

  /**
   * Created during class initialization before the static block fills the collections; the
   * constructor reads none of them, so that order does not matter for it.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataRevalue();

  static {
    persistables.add("nl.quarara.matching.db.impl.Revalue_Impl");
    {
      // Init javaVariableNames
      javaVariableNames.add("matchsourceID");
      javaVariableNames.add("applicationID");
      javaVariableNames.add("sourceid");
      javaVariableNames.add("legacykey");
      javaVariableNames.add("journal3state");
      javaVariableNames.add("journal3");
      javaVariableNames.add("amountRevalue");
    }

    {
      // Init javaPKVariableNames
      javaPKVariableNames.add("matchsourceID");
      javaPKVariableNames.add("applicationID");
      javaPKVariableNames.add("sourceid");
      javaPKVariableNames.add("legacykey");
      javaPKVariableNames.add("journal3");
    }

    {
      // Init fieldNames
      fieldNames.put("MatchsourceID", "MSID");
      // Column names are not derived from the business names: Journal3state becomes JRN3STATE and
      // AmountRevalue becomes AMTREVALUE, so the two-argument getFieldName depends on this map for
      // them.
      fieldNames.put("ApplicationID", "APPID");
      fieldNames.put("Sourceid", "SOURCEID");
      fieldNames.put("Legacykey", "LEGACYKEY");
      fieldNames.put("Journal3state", "JRN3STATE");
      fieldNames.put("Journal3", "JOURNAL3");
      fieldNames.put("AmountRevalue", "AMTREVALUE");
    }

    {
      // Init fieldDescriptions
      fieldDescriptions.put("MatchsourceID", "MatchsourceID");
      fieldDescriptions.put("ApplicationID", "ApplicationID");
      fieldDescriptions.put("Sourceid", "Sourceid");
      fieldDescriptions.put("Legacykey", "Legacykey");
      // The description text differs from its key only in letter case, and the same text is
      // repeated as the last entry of that column's row in getColumnDefinitions.
      fieldDescriptions.put("Journal3state", "Journal3State");
      fieldDescriptions.put("Journal3", "Journal3");
      fieldDescriptions.put("AmountRevalue", "AmountRevalue");
    }

    {
      // Init javaToBONameMapping
      javaToBONameMapping.put("matchsourceID", "MatchsourceID");
      // Each Java name maps to the same word with its first letter upper-cased;
      // getFieldNameForJavaField relies on this map rather than capitalising the name itself.
      javaToBONameMapping.put("applicationID", "ApplicationID");
      javaToBONameMapping.put("sourceid", "Sourceid");
      javaToBONameMapping.put("legacykey", "Legacykey");
      javaToBONameMapping.put("journal3state", "Journal3state");
      javaToBONameMapping.put("journal3", "Journal3");
      javaToBONameMapping.put("amountRevalue", "AmountRevalue");
    }
  }

  private PersistenceMetaDataRevalue() {
  }

  public static PersistenceMetaData getInstance() {
    return inst;
  }

  /**
   * Returns the same instance, so this metadata also serves as the one used for persisting Revalue
   * rows.
   */
  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() {
    return "Revalue";
  }

  /**
   * Derives the default table name by upper-casing the given object name, for example Revalue
   * gives REVALUE, and passes both to the OR mapping, which decides the name returned.
   */
  public String getTableName(String objectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
  }

  /**
   * Passes the literal REVALUE rather than computing it; this is the name combined with the prefix
   * in the DDL.
   */
  public String getTableName(ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(getBusinessObjectName(), "REVALUE");
  }

  public String getFieldDescription(String name) {
    return (String) fieldDescriptions.get(name);
  }

  /**
   * Upper-cases the field name it gets, so Journal3state yields JOURNAL3STATE here while the
   * two-argument overload yields JRN3STATE from fieldNames; the two are not interchangeable for
   * this object.
   */
  public String getFieldName(String fieldName, String objectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
  }

  /**
   * A business name missing from fieldNames reaches the OR mapping with null as its third
   * argument.
   */
  public String getFieldName(String name, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(name, getBusinessObjectName(), (String) fieldNames.get(name));
  }

  /**
   * Two-step lookup: journal3state maps to Journal3state, which getFieldName turns into JRN3STATE
   * before the OR mapping is consulted.
   */
  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
    return getFieldName((String) javaToBONameMapping.get(javaFieldName), connectionProvider);
  }

  public String getTableDescription() {
    return "Herwaardering";
  }

  /**
   * Builds one CREATE TABLE statement from the provider prefix plus table name. Each column
   * follows as its resolved name, then the SQL type the database mapping gives for the Java type,
   * length and scale, then a default and NOT NULL. Columns are separated by a tab and comma, with
   * none after the last. For example, AmountRevalue asks for BigDecimal with length 15 and scale 5
   * and defaults to 0.00.
   */
  public String getTableDefinition(ConnectionProvider connectionProvider) {
    return new String("CREATE TABLE " +
                      connectionProvider.getPrefix() +
                      getTableName(connectionProvider) +
                      " (" +
                     getFieldName("MatchsourceID",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int",3,0) + " DEFAULT 0 NOT NULL\t," +
                     getFieldName("ApplicationID",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String",3,0) + " DEFAULT '' NOT NULL\t," +
                     getFieldName("Sourceid",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t," +
                     getFieldName("Legacykey",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String",70,0) + " DEFAULT '' NOT NULL\t," +
                     getFieldName("Journal3state",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int",1,0) + " DEFAULT 0 NOT NULL\t," +
                     getFieldName("Journal3",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long",15,0) + " DEFAULT 0 NOT NULL\t," +
                     getFieldName("AmountRevalue",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t" +
                     ")");
  }

  /**
   * Returns one row per column in the same order and with the same types and defaults as
   * getTableDefinition. Each row holds the column name, SQL type, default literal, null clause
   * with a leading space, and description.
   */
  public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
    String[][] columnDefinitions = new String[7][4];
    columnDefinitions[0] = new String[]{getFieldName("MatchsourceID",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int",3,0), "0", " NOT NULL", "MatchsourceID"};
    columnDefinitions[1] = new String[]{getFieldName("ApplicationID",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String",3,0), "''", " NOT NULL", "ApplicationID"};
    columnDefinitions[2] = new String[]{getFieldName("Sourceid",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Sourceid"};
    columnDefinitions[3] = new String[]{getFieldName("Legacykey",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String",70,0), "''", " NOT NULL", "Legacykey"};
    columnDefinitions[4] = new String[]{getFieldName("Journal3state",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int",1,0), "0", " NOT NULL", "Journal3State"};
    columnDefinitions[5] = new String[]{getFieldName("Journal3",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long",15,0), "0", " NOT NULL", "Journal3"};
    columnDefinitions[6] = new String[]{getFieldName("AmountRevalue",connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",15,5), "0.00", " NOT NULL", "AmountRevalue"};
    return columnDefinitions;
  }

  /**
   * Returns an empty map whatever the database mapping answers, since neither branch adds an
   * entry.
   */
  public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
    HashMap ids = new HashMap();
    if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
    }
    return ids;
  }

  /**
   * Produces one entry keyed JSQL_PK_REVALUE. Its value starts with a space, puts the connection
   * prefix before the constraint name, and lists the key columns in javaPKVariableNames order.
   */
  public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
    HashMap cds = new HashMap();
      cds.put("JSQL_PK_REVALUE"," CONSTRAINT " +
                        connectionProvider.getPrefix()+
                        "JSQL_PK_REVALUE PRIMARY KEY(" +
                        getFieldName("MatchsourceID",connectionProvider) + " , " +
                        getFieldName("ApplicationID",connectionProvider) + " , " +
                        getFieldName("Sourceid",connectionProvider) + " , " +
                        getFieldName("Legacykey",connectionProvider) + " , " +
                        getFieldName("Journal3",connectionProvider) + ")"
            );
    return cds;
  }

  /**
   * Revalue has no relations, so no column pairs are returned for any field.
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
   * Returns the shared static set itself, so any change a caller makes is seen by every later
   * caller.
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
