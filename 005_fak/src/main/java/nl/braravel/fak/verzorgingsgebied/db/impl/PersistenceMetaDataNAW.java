/*
 * Describes how the NAW business object maps onto a relational table for a persistence layer,
 * using fixed static tables of Java field names, column names and descriptions. The static
 * initializer fills these tables once at class load, and a single instance answers every lookup
 * against them. Column and table names pass through the connection's OR mapping, so a
 * ConnectionProvider can rename what this class proposes. The DDL methods build a CREATE TABLE
 * statement, per-column definitions and a composite primary key constraint from the same lookups.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataNAW implements ExtendedPersistenceMetaData
{
  /**
   * Java field names this object persists; containsJavaVariable and getJavaVariableNames answer
   * from it.
   */
  private static Set javaVariableNames = new HashSet();
  private static Set javaPKVariableNames = new HashSet();
  /**
   * Fully qualified class names accepted by isPersistable.
   */
  private static Set persistables = new HashSet();
  private static Set backwardReferenceVariableNames = new HashSet();
  /**
   * The relation, association and backward-reference collections are filled nowhere in this class,
   * so their lookups find nothing.
   */
  private static HashMap relationType = new HashMap();
  private static HashMap relationMultiplicity = new HashMap();
  /**
   * Maps a field key to its default column name, before the OR mapping may override it.
   */
  private static HashMap fieldNames = new HashMap();
  private static HashMap fieldDescriptions = new HashMap();
  /**
   * Maps a Java field name to the key used in fieldNames and fieldDescriptions.
   */
  private static HashMap javaToBONameMapping = new HashMap();
  private static HashMap relationPMDs = new HashMap();
  private static HashMap associatedTables = new HashMap();
  private static HashMap associatedTableDefinitions = new HashMap();
  /**
   * Created during static initialization; the constructor touches none of the collections, so
   * building it before the static block runs is harmless.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataNAW();

  /**
   * Runs once when the class loads, after the collections above exist, and populates them; every
   * lookup below depends on this content.
   */
  static
  {
    persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.NAW_Impl");
    javaVariableNames.add("nawPostcode");
    javaVariableNames.add("nawRegel2");
    javaVariableNames.add("nawRegel4");
    javaVariableNames.add("nawRegel3");
    javaVariableNames.add("fktConceptNummer");
    javaVariableNames.add("nawRegel5");
    javaVariableNames.add("nawRegel1");
    javaVariableNames.add("nawSoortVG");
    // The two primary key fields; getConstraintDefinitions builds the primary key from the same
    // pair.
    javaPKVariableNames.add("fktConceptNummer");
    javaPKVariableNames.add("nawSoortVG");
    fieldNames.put("nawPostcode", "NABZCD");
    fieldNames.put("nawRegel2", "NAA3NA");
    fieldNames.put("nawRegel4", "NAA5NA");
    fieldNames.put("nawRegel3", "NAA4NA");
    fieldNames.put("fktConceptNummer", "NAAKNB");
    fieldNames.put("nawRegel5", "NAA6NA");
    fieldNames.put("nawRegel1", "NAA2NA");
    fieldNames.put("nawSoortV_g", "NABEST");
    fieldDescriptions.put("nawPostcode", "naw postcode");
    fieldDescriptions.put("nawRegel2", "naw regel 2");
    fieldDescriptions.put("nawRegel4", "naw regel 4");
    fieldDescriptions.put("nawRegel3", "naw regel 3");
    fieldDescriptions.put("fktConceptNummer", "fkt concept nummer");
    fieldDescriptions.put("nawRegel5", "naw regel 5");
    fieldDescriptions.put("nawRegel1", "naw regel 1");
    fieldDescriptions.put("nawSoortV_g", "naw soort v g");
    javaToBONameMapping.put("nawPostcode", "nawPostcode");
    javaToBONameMapping.put("nawRegel2", "nawRegel2");
    javaToBONameMapping.put("nawRegel4", "nawRegel4");
    javaToBONameMapping.put("nawRegel3", "nawRegel3");
    javaToBONameMapping.put("fktConceptNummer", "fktConceptNummer");
    javaToBONameMapping.put("nawRegel5", "nawRegel5");
    javaToBONameMapping.put("nawRegel1", "nawRegel1");
    javaToBONameMapping.put("nawSoortVG", "nawSoortV_g");
  }

  private PersistenceMetaDataNAW()
  {
  }

  public static PersistenceMetaData getInstance()
  {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD()
  {
    return inst;
  }

  public String getBusinessObjectName()
  {
    return "NAW";
  }

  /**
   * Passes the upper-cased business object name alongside the original, so "naw" is sent as
   * ("naw", "NAW").
   */
  public String getTableName(String bOName, ConnectionProvider con)
  {
    return con.getORMapping().getTableName(bOName, bOName.toUpperCase());
  }

  /**
   * Sends the fixed pair NAW and FAKPNA to the OR mapping, which returns the table name actually
   * used.
   */
  public String getTableName(ConnectionProvider con)
  {
    return con.getORMapping().getTableName("NAW", "FAKPNA");
  }

  public String getFieldDescription(String javaFieldName)
  {
    return (String)fieldDescriptions.get(javaFieldName);
  }

  /**
   * Same pattern as the table lookup: the upper-cased field name goes along with the original.
   */
  public String getFieldName(String bOFieldName, String bOName, ConnectionProvider con)
  {
    return con.getORMapping().getTableFieldName(bOFieldName, bOName, bOFieldName.toUpperCase());
  }

  /**
   * Looks up the default column in fieldNames and lets the OR mapping resolve it; for a key absent
   * from fieldNames the proposed column is null.
   */
  public String getFieldName(String javaFieldName, ConnectionProvider con)
  {
    return con.getORMapping().getTableFieldName(javaFieldName, "NAW", (String)fieldNames.get(javaFieldName));
  }

  /**
   * Translates a Java name first, then resolves its column: "nawSoortVG" becomes "nawSoortV_g",
   * whose default column is "NABEST".
   */
  public String getFieldNameForJavaField(String JavaFieldName, ConnectionProvider con)
  {
    return getFieldName((String)javaToBONameMapping.get(JavaFieldName), con);
  }

  public String getTableDescription()
  {
    return "NAW";
  }

  /**
   * Concatenates prefix, table name and, for each column, its name, the DB-specific type for a
   * String of the given length, an empty-string default and NOT NULL, separated by tab-comma. For
   * nawPostcode the type comes from getSQLDefinition("String", 6, 0).
   */
  public String getTableDefinition(ConnectionProvider aConnectionProvider)
  {
    return new String("CREATE TABLE " + aConnectionProvider.getPrefix() + getTableName(aConnectionProvider) + " (" + getFieldName("nawPostcode", aConnectionProvider) + " " + aConnectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " " + "DEFAULT ''" + " NOT NULL" + "\t," + getFieldName("nawRegel2", aConnectionProvider) + " " + aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0) + " " + "DEFAULT ''" + " NOT NULL" + "\t," + getFieldName("nawRegel4", aConnectionProvider) + " " + aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0) + " " + "DEFAULT ''" + " NOT NULL" + "\t," + getFieldName("nawRegel3", aConnectionProvider) + " " + aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0) + " " + "DEFAULT ''" + " NOT NULL" + "\t," + getFieldName("fktConceptNummer", aConnectionProvider) + " " + aConnectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " " + "DEFAULT ''" + " NOT NULL" + "\t," + getFieldName("nawRegel5", aConnectionProvider) + " " + aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0) + " " + "DEFAULT ''" + " NOT NULL" + "\t," + getFieldName("nawRegel1", aConnectionProvider) + " " + aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0) + " " + "DEFAULT ''" + " NOT NULL" + "\t," + getFieldName("nawSoortV_g", aConnectionProvider) + " " + aConnectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " " + "DEFAULT ''" + " NOT NULL" + "\t" + ")");
  }

  /**
   * Each row holds column name, SQL type, default literal, null clause and description, in the
   * same column order and with the same lengths as getTableDefinition.
   */
  public String[][] getColumnDefinitions(ConnectionProvider aConnectionProvider)
  {
    String[][] columnDefs = new String[8][4];
    columnDefs[0] = new String[] { getFieldName("nawPostcode", aConnectionProvider), aConnectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "naw postcode" };
    columnDefs[1] = new String[] { getFieldName("nawRegel2", aConnectionProvider), aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0), "''", " NOT NULL", "naw regel 2" };
    columnDefs[2] = new String[] { getFieldName("nawRegel4", aConnectionProvider), aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0), "''", " NOT NULL", "naw regel 4" };
    columnDefs[3] = new String[] { getFieldName("nawRegel3", aConnectionProvider), aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0), "''", " NOT NULL", "naw regel 3" };
    columnDefs[4] = new String[] { getFieldName("fktConceptNummer", aConnectionProvider), aConnectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt concept nummer" };
    columnDefs[5] = new String[] { getFieldName("nawRegel5", aConnectionProvider), aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0), "''", " NOT NULL", "naw regel 5" };
    columnDefs[6] = new String[] { getFieldName("nawRegel1", aConnectionProvider), aConnectionProvider.getDBMapping().getSQLDefinition("String", 35, 0), "''", " NOT NULL", "naw regel 1" };
    columnDefs[7] = new String[] { getFieldName("nawSoortV_g", aConnectionProvider), aConnectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "naw soort v g" };
    return columnDefs;
  }

  /**
   * Returns a new empty map, so no index is declared for this table.
   */
  public Map getIndexDefinitions(ConnectionProvider aConnectionProvider)
  {
    Map indexDefs = new HashMap();
    if (aConnectionProvider.getDBMapping().addConstraintForeignKeyColumns());
    return indexDefs;
  }

  /**
   * The map key is the bare constraint name, while the SQL text prefixes it with the connection
   * prefix; the key is a composite of the concept number and soort columns.
   */
  public Map getConstraintDefinitions(ConnectionProvider aConnectionProvider)
  {
    Map constraintDefs = new HashMap();
    constraintDefs.put("JSQL_PK_NAW", " CONSTRAINT " + aConnectionProvider.getPrefix() + "JSQL_PK_NAW" + " " + "PRIMARY KEY" + "(" + getFieldName("fktConceptNummer", aConnectionProvider) + " , " + getFieldName("nawSoortV_g", aConnectionProvider) + ")");
    return constraintDefs;
  }

  /**
   * No associative tables; an empty map, not null.
   */
  public Map getAssociativeTableDefinitions(ConnectionProvider aConnectionProvider)
  {
    return new HashMap();
  }

  /**
   * This object declares no relations, so both column-pair lookups return null.
   */
  public String[][] getRelationColomnPairs(String javaVariableName, ConnectionProvider aConnectionProvider)
  {
    return ((String[][])null);
  }

  public String[][] getManyToManyColomnPairs(String javaVariableName, ConnectionProvider aConnectionProvider, String classNameThisObject)
  {
    return ((String[][])null);
  }

  /**
   * These relation lookups read the empty relation collections and return null (or false for
   * isBackwardReference) for every name.
   */
  public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
  {
    return ((PersistenceMetaData)relationPMDs.get(javaFieldName));
  }

  public String getRelationType(String javaVariableNameOfRelation)
  {
    return ((String)relationType.get(javaVariableNameOfRelation));
  }

  public String getRelationMultiplicity(String javaVariableNameOfRelation)
  {
    return ((String)relationMultiplicity.get(javaVariableNameOfRelation));
  }

  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider aConnectionProvider)
  {
    return getTableName((String)associatedTables.get(javaVariableNameOfRelation), aConnectionProvider);
  }

  public boolean isBackwardReference(String javaVariableNameOfRelation)
  {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Returns the shared static set itself rather than a copy, so changes by a caller affect every
   * later lookup.
   */
  public Set getJavaVariableNames()
  {
    return ((Set)javaVariableNames);
  }

  public Set getJavaPKFieldNames()
  {
    return javaPKVariableNames;
  }

  public boolean containsJavaVariable(String javaVariableName)
  {
    return javaVariableNames.contains(javaVariableName);
  }

  public boolean definesTable()
  {
    return true;
  }

  /**
   * Matches on the exact runtime class name, so a subclass of NAW_Impl is not accepted; a null
   * argument fails on getClass().
   */
  public boolean isPersistable(Object pers)
  {
    return persistables.contains(pers.getClass().getName());
  }

  /**
   * No class-name constraint applies to this table.
   */
  public String getClassNameConstraint(ConnectionProvider aConnectionProvider)
  {
    return null;
  }
}
