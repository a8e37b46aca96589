/*
 * Describes to a persistence layer how Source_Impl objects map onto one database table with four
 * string columns and a two-column primary key. A static initializer fills the lookup tables once,
 * when the class loads: the Java variable names, their primary-key subset, default column names
 * and descriptions per business-object name, and the Java-to-business-object name mapping. Table
 * and column names are resolved through the provider's ORMapping, which receives the defaults from
 * these tables. SQL types come from the provider's DBMapping, so the text built by
 * getTableDefinition, getColumnDefinitions and getConstraintDefinitions depends on the provider
 * passed in. A single shared instance is exposed through getInstance.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataSource implements 
  ExtendedPersistenceMetaData {

  /**
   * The two Java-name sets are keyed by lower-camel names such as "applicationId", while
   * fieldNames and fieldDescriptions use business-object names such as "ApplicationId".
   * javaToBONameMapping bridges the two.
   */
  private static Set javaVariableNames = new HashSet();
  private static Set javaPKVariableNames = new HashSet();
  private static Set persistables = new HashSet();
  /**
   * Nothing in this class adds entries to the relation tables. So getRelationType,
   * getRelationMultiplicity and getRelationPersistenceMetaData return null, and
   * isBackwardReference returns false, for every name.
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
   * Initialized in textual order before the static block runs; the constructor reads none of the
   * tables, so that order has no effect.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataSource();

  static {
    persistables.add("nl.quarara.matching.db.impl.Source_Impl");
    javaVariableNames.add("applicationId");
    javaVariableNames.add("id");
    javaVariableNames.add("descriptionSingle");
    javaVariableNames.add("descriptionMultiple");
    javaPKVariableNames.add("applicationId");
    javaPKVariableNames.add("id");
    // Default column names handed to the ORMapping, for example getFieldName("DescriptionSingle",
    // provider) offers "DESCRSINGL".
    fieldNames.put("ApplicationId", "APPID");
    fieldNames.put("Id", "ID");
    fieldNames.put("DescriptionSingle", "DESCRSINGL");
    fieldNames.put("DescriptionMultiple", "DESCRMULT");
    fieldDescriptions.put("ApplicationId", "Application Id");
    fieldDescriptions.put("Id", "Source Id");
    fieldDescriptions.put("DescriptionSingle", "Description (single)");
    fieldDescriptions.put("DescriptionMultiple", "Description (multiple)");
    javaToBONameMapping.put("applicationId", "ApplicationId");
    javaToBONameMapping.put("id", "Id");
    javaToBONameMapping.put("descriptionSingle", "DescriptionSingle");
    javaToBONameMapping.put("descriptionMultiple", "DescriptionMultiple");
  }
	private PersistenceMetaDataSource() {

  }
  
  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() {
    return "Source";
  }

  /**
   * The default table name is the object name upper-cased, so "Source" offers "SOURCE".
   */
  public String getTableName(String objectName, ConnectionProvider
    provider) {
    return provider.getORMapping().getTableName(objectName, objectName.
      toUpperCase() );
  }

  public String getTableName(ConnectionProvider provider) {
    return provider.getORMapping().getTableName("Source", "SOURCE");
  }

  public String getFieldDescription(String name) {
    return (String) fieldDescriptions.get(name);
  }

  /**
   * Unlike the two-argument overload, the default here is the upper-cased field name rather than
   * the fieldNames entry: "DescriptionSingle" offers "DESCRIPTIONSINGLE", not "DESCRSINGL".
   */
  public String getFieldName(String fieldName, String objectName,
    ConnectionProvider provider) {
    return provider.getORMapping().getTableFieldName(fieldName,
      objectName, fieldName.toUpperCase() );
  }

  public String getFieldName(String name, ConnectionProvider provider) {
    return provider.getORMapping().getTableFieldName(name, "Source",
      (String)fieldNames.get(name) );
  }

  /**
   * A two-step lookup: "descriptionSingle" maps to "DescriptionSingle", which getFieldName
   * resolves with default "DESCRSINGL". A name absent from javaToBONameMapping reaches
   * getFieldName as null.
   */
  public String getFieldNameForJavaField(String javaFieldName,
    ConnectionProvider provider) {
    return getFieldName( (String) javaToBONameMapping.get(javaFieldName),
      provider);
  }

  public String getTableDescription() {
    return "Datasource";
  }

  /**
   * Concatenates the provider prefix, the resolved table name and, per column, the resolved name,
   * the DBMapping type, an empty-string DEFAULT and NOT NULL. With prefix "X_" and a mapping that
   * returns its defaults, the text starts "CREATE TABLE X_SOURCE (APPID ". The primary key is not
   * part of this statement; getConstraintDefinitions supplies it.
   */
  public String getTableDefinition(ConnectionProvider provider) {
    return new String("CREATE TABLE " + provider.getPrefix() +
      getTableName(provider) + " (" + getFieldName("ApplicationId",
      provider) + " " + provider.getDBMapping().getSQLDefinition("String",
      3, 0) + " DEFAULT '' NOT NULL	," +
      getFieldName("Id", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 10, 0) +
      " DEFAULT '' NOT NULL	," +
      getFieldName("DescriptionSingle", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 30, 0) +
      " DEFAULT '' NOT NULL	," +
      getFieldName("DescriptionMultiple", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 30, 0) +
      " DEFAULT '' NOT NULL	)");
  }

  /**
   * Each row holds five strings in order: column name, SQL type, default as SQL literal text, null
   * clause with a leading space, and description. Row order matches the column order of
   * getTableDefinition.
   */
  public String[][] getColumnDefinitions(ConnectionProvider provider) {
    String[][] columnDefinitions = new String[4][4];
    columnDefinitions[0] = new String[] {getFieldName("ApplicationId",
      provider), provider.getDBMapping().getSQLDefinition("String", 3, 0),"''", " NOT NULL", "Application Id"};
    columnDefinitions[1] = new String[] {getFieldName("Id", provider),
      provider.getDBMapping().getSQLDefinition("String", 10, 0),"''", " NOT NULL", "Source Id"};
    columnDefinitions[2] = new String[] {getFieldName("DescriptionSingle",
      provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),"''", " NOT NULL", "Description (single)"};
    columnDefinitions[3] = new String[] {getFieldName("DescriptionMultiple",
      provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),"''", " NOT NULL", "Description (multiple)"};
    return columnDefinitions;
  }

  public Map getIndexDefinitions(ConnectionProvider provider) {
    HashMap map = new HashMap();
    if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
    }
    return map;
  }

  /**
   * The map key is the bare constraint name, while the value prefixes that name with
   * provider.getPrefix(). The key columns are ApplicationId then Id, the same pair as
   * javaPKVariableNames.
   */
  public Map getConstraintDefinitions(ConnectionProvider provider) {
    HashMap map = new HashMap();
    map.put("JSQL_PK_SOURCE"," CONSTRAINT " + provider.getPrefix() +
      "JSQL_PK_SOURCE PRIMARY KEY(" + getFieldName("ApplicationId",
      provider) + " , " + getFieldName("Id", provider) +")");
    return map;
  }

  public String[][] getRelationColomnPairs(String javaFieldName,
    ConnectionProvider provider) {
    
    return (String[][]) null;
  }

  public String[][] getManyToManyColomnPairs(String javaFieldName,
    ConnectionProvider provider, String type) {
    
    return (String[][]) null;
  }

  public PersistenceMetaData getRelationPersistenceMetaData(String
    javaFieldName) {
    return (PersistenceMetaData)relationPMDs.get(javaFieldName);
  }

  public String getRelationType(String javaVariableNameOfRelation) {
    return (String)relationType.get(javaVariableNameOfRelation);
  }

  public String getRelationMultiplicity(String javaVariableNameOfRelation) {
    return (String)relationMultiplicity.get(javaVariableNameOfRelation);
  }

  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider) {
    return getTableName((String) associatedTables.get(javaVariableNameOfRelation), provider);
  }

  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Returns the static set itself, so a caller that changes it changes it for every user of this
   * class.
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
   * Matches the exact runtime class name, so only instances of Source_Impl itself qualify, not
   * subclasses; a null argument throws NullPointerException.
   */
  public boolean isPersistable(Object object) {
    return persistables.contains(object.getClass().getName());
  }

  public String getClassNameConstraint(ConnectionProvider provider) {
    return null;
  }

  public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
    return new HashMap();
  }
}
