/*
 * Describes to a persistence layer how SourceField_Impl objects map onto one table of ten columns,
 * keyed by the three columns ApplicationId, SourceId and Id. A static initializer fills the name
 * tables once: the Java variable names, their key subset, default column names and descriptions
 * per business-object name, and the Java-to-business-object name mapping. Table and column names
 * are resolved by the provider's ORMapping from these defaults, and column types by its DBMapping.
 * The results feed the CREATE TABLE text, the column definition rows and the primary-key
 * constraint. getInstance exposes the single shared instance.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataSourceField implements 
  ExtendedPersistenceMetaData {

  /**
   * The two Java-name sets use lower-camel names such as "returnField", while fieldNames and
   * fieldDescriptions use business-object names such as "ReturnField". javaToBONameMapping
   * translates from the first form to the second.
   */
  private static Set javaVariableNames = new HashSet();
  private static Set javaPKVariableNames = new HashSet();
  private static Set persistables = new HashSet();
  /**
   * Nothing in this class fills the relation tables. So the relation lookups return null, and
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
  private static PersistenceMetaData inst = new 
    PersistenceMetaDataSourceField();

  static {
    persistables.add("nl.quarara.matching.db.impl.SourceField_Impl");
    javaVariableNames.add("applicationId");
    javaVariableNames.add("sourceId");
    javaVariableNames.add("id");
    javaVariableNames.add("description");
    javaVariableNames.add("descriptionShort");
    javaVariableNames.add("type");
    javaVariableNames.add("length");
    javaVariableNames.add("decimals");
    javaVariableNames.add("returnValue");
    javaVariableNames.add("returnField");
    // A three-part key, in the same order as the PRIMARY KEY column list built in
    // getConstraintDefinitions.
    javaPKVariableNames.add("applicationId");
    javaPKVariableNames.add("sourceId");
    javaPKVariableNames.add("id");
    // Default column names offered to the ORMapping; several are shortened, for example
    // "DescriptionShort" offers "DESCR2" and "ReturnField" offers "RTNFIELD".
    fieldNames.put("ApplicationId", "APPID");
    fieldNames.put("SourceId", "SOURCEID");
    fieldNames.put("Id", "ID");
    fieldNames.put("Description", "DESCR");
    fieldNames.put("DescriptionShort", "DESCR2");
    fieldNames.put("Type", "TYPE");
    fieldNames.put("Length", "LENGTH");
    fieldNames.put("Decimals", "DECIMALS");
    fieldNames.put("ReturnValue", "RETURNVAL");
    fieldNames.put("ReturnField", "RTNFIELD");
    // getColumnDefinitions repeats these texts as string literals instead of reading this map, so
    // an edit here must be repeated there to keep the two in step.
    fieldDescriptions.put("ApplicationId", "Application Id");
    fieldDescriptions.put("SourceId", "Source Id");
    fieldDescriptions.put("Id", "Sourcefield Id");
    fieldDescriptions.put("Description", "Description");
    fieldDescriptions.put("DescriptionShort", "Description short");
    fieldDescriptions.put("Type", "Data type (Alfa, Num, Date, Boolean)");
    fieldDescriptions.put("Length", "Sourcefield length");
    fieldDescriptions.put("Decimals", "Sourcefield decimals");
    fieldDescriptions.put("ReturnValue", "Return value Y/N");
    fieldDescriptions.put("ReturnField", "Veld voor returnvalue");
    javaToBONameMapping.put("applicationId", "ApplicationId");
    javaToBONameMapping.put("sourceId", "SourceId");
    javaToBONameMapping.put("id", "Id");
    javaToBONameMapping.put("description", "Description");
    javaToBONameMapping.put("descriptionShort", "DescriptionShort");
    javaToBONameMapping.put("type", "Type");
    javaToBONameMapping.put("length", "Length");
    javaToBONameMapping.put("decimals", "Decimals");
    javaToBONameMapping.put("returnValue", "ReturnValue");
    javaToBONameMapping.put("returnField", "ReturnField");
  }
	private PersistenceMetaDataSourceField() {

  }
  
  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() {
    return "SourceField";
  }

  /**
   * The default is the upper-cased object name: "SourceField" offers "SOURCEFIELD", whereas the
   * one-argument overload offers "SOURCEFLD".
   */
  public String getTableName(String objectName, ConnectionProvider
    provider) {
    return provider.getORMapping().getTableName(objectName, objectName.
      toUpperCase() );
  }

  public String getTableName(ConnectionProvider provider) {
    return provider.getORMapping().getTableName("SourceField", "SOURCEFLD");
  }

  public String getFieldDescription(String name) {
    return (String) fieldDescriptions.get(name);
  }

  /**
   * The default is the upper-cased field name, not the fieldNames entry: "ReturnField" offers
   * "RETURNFIELD" rather than "RTNFIELD".
   */
  public String getFieldName(String fieldName, String objectName,
    ConnectionProvider provider) {
    return provider.getORMapping().getTableFieldName(fieldName,
      objectName, fieldName.toUpperCase() );
  }

  public String getFieldName(String name, ConnectionProvider provider) {
    return provider.getORMapping().getTableFieldName(name, "SourceField",
      (String)fieldNames.get(name) );
  }

  /**
   * "returnValue" maps to "ReturnValue", which getFieldName resolves with default "RETURNVAL". An
   * unknown Java name reaches getFieldName as null.
   */
  public String getFieldNameForJavaField(String javaFieldName,
    ConnectionProvider provider) {
    return getFieldName( (String) javaToBONameMapping.get(javaFieldName),
      provider);
  }

  public String getTableDescription() {
    return "Datasource field";
  }

  /**
   * Builds the columns in the same order as getColumnDefinitions. Defaults follow the type: string
   * columns use '', the int columns Length and Decimals use 0, and the boolean ReturnValue uses
   * the quoted literal 'false'. Each type comes from getSQLDefinition with kind, length and scale,
   * e.g. ("int", 3, 0) for Length and ("boolean", 0, 0) for ReturnValue. The primary key is added
   * separately through getConstraintDefinitions.
   */
  public String getTableDefinition(ConnectionProvider provider) {
    return new String("CREATE TABLE " + provider.getPrefix() +
      getTableName(provider) + " (" + getFieldName("ApplicationId",
      provider) + " " + provider.getDBMapping().getSQLDefinition("String",
      3, 0) + " DEFAULT '' NOT NULL	," +
      getFieldName("SourceId", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 10, 0) +
      " DEFAULT '' NOT NULL	," +
      getFieldName("Id", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL	," +
      getFieldName("Description", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 30, 0) +
      " DEFAULT '' NOT NULL	," +
      getFieldName("DescriptionShort", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 10, 0) +
      " DEFAULT '' NOT NULL	," +
      getFieldName("Type", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL	," +
      getFieldName("Length", provider) + " " + provider.getDBMapping().
      getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL	," +
      getFieldName("Decimals", provider) + " " + provider.getDBMapping().
      getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL	," +
      getFieldName("ReturnValue", provider) + " " + provider.getDBMapping().
      getSQLDefinition("boolean", 0, 0) +
      " DEFAULT 'false' NOT NULL	," +
      getFieldName("ReturnField", provider) + " " + provider.getDBMapping().
      getSQLDefinition("String", 10, 0) +
      " DEFAULT '' NOT NULL	)");
  }

  /**
   * Each row holds five strings: column name, SQL type, default as SQL literal text quoted as in
   * getTableDefinition ("''", "0", "'false'"), null clause with a leading space, and description.
   */
  public String[][] getColumnDefinitions(ConnectionProvider provider) {
    String[][] columnDefinitions = new String[10][4];
    columnDefinitions[0] = new String[] {getFieldName("ApplicationId",
      provider), provider.getDBMapping().getSQLDefinition("String", 3, 0),"''", " NOT NULL", "Application Id"};
    columnDefinitions[1] = new String[] {getFieldName("SourceId",
      provider), provider.getDBMapping().getSQLDefinition("String", 10, 0),"''", " NOT NULL", "Source Id"};
    columnDefinitions[2] = new String[] {getFieldName("Id", provider),
      provider.getDBMapping().getSQLDefinition("String", 10, 0),"''", " NOT NULL", "Sourcefield Id"};
    columnDefinitions[3] = new String[] {getFieldName("Description",
      provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),"''", " NOT NULL", "Description"};
    columnDefinitions[4] = new String[] {getFieldName("DescriptionShort",
      provider), provider.getDBMapping().getSQLDefinition("String", 10, 0),"''", " NOT NULL", "Description short"};
    columnDefinitions[5] = new String[] {getFieldName("Type", provider),
      provider.getDBMapping().getSQLDefinition("String", 1, 0),"''", " NOT NULL", "Data type (Alfa, Num, Date, Boolean)"};
    columnDefinitions[6] = new String[] {getFieldName("Length", provider),
      provider.getDBMapping().getSQLDefinition("int", 3, 0),"0", " NOT NULL", "Sourcefield length"};
    columnDefinitions[7] = new String[] {getFieldName("Decimals", provider),
      provider.getDBMapping().getSQLDefinition("int", 2, 0),"0", " NOT NULL", "Sourcefield decimals"};
    columnDefinitions[8] = new String[] {getFieldName("ReturnValue",
      provider), provider.getDBMapping().getSQLDefinition("boolean", 0, 0),"'false'", " NOT NULL", "Return value Y/N"};
    columnDefinitions[9] = new String[] {getFieldName("ReturnField",
      provider), provider.getDBMapping().getSQLDefinition("String", 10, 0),"''", " NOT NULL", "Veld voor returnvalue"};
    return columnDefinitions;
  }

  public Map getIndexDefinitions(ConnectionProvider provider) {
    HashMap map = new HashMap();
    if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
    }
    return map;
  }

  /**
   * The key is the bare constraint name, while the value prefixes that name with
   * provider.getPrefix(). The column list is ApplicationId, SourceId, Id.
   */
  public Map getConstraintDefinitions(ConnectionProvider provider) {
    HashMap map = new HashMap();
    map.put("JSQL_PK_SOURCEFIELD"," CONSTRAINT " + provider.getPrefix() +
      "JSQL_PK_SOURCEFIELD PRIMARY KEY(" + getFieldName("ApplicationId",
      provider) + " , " + getFieldName("SourceId", provider) +
      " , " + getFieldName("Id", provider) +")");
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
   * Returns the static set itself, so changes by a caller are seen by every user of this class.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }

  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }

  /**
   * Checks Java names only: "returnField" is found, but the business-object name "ReturnField"
   * returns false.
   */
  public boolean containsJavaVariable(String javaFieldName) {
    return javaVariableNames.contains(javaFieldName);
  }

  public boolean definesTable() {
    return true;
  }

  /**
   * Compares the exact runtime class name, so only SourceField_Impl instances match, not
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
