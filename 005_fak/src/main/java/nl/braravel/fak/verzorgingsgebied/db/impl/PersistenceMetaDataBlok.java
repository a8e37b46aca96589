/*
 * Describes how Blok objects map onto one database table. Static sets and maps are filled once in
 * the static initializer with the Java field names, the primary key, the default column codes and
 * the column descriptions, and a single shared instance answers lookups against them. A column
 * name is resolved in three steps: the Java field name goes through javaToBONameMapping to a
 * business-object name, then through fieldNames to a default column code, and finally the
 * connection provider's OR mapping returns the name it chooses. The DDL methods build the CREATE
 * TABLE text, the column rows and the primary-key constraint from these lookups. The relation maps
 * and sets stay empty.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataBlok implements ExtendedPersistenceMetaData {

/**
 * Java-side names in camel case. They differ from the business-object names that key fieldNames
 * and fieldDescriptions (timWerkstation against tim_Werkstation), so using the wrong kind of name
 * in a lookup returns null.
 */
private static Set javaVariableNames = new HashSet();
  private static Set javaPKVariableNames = new HashSet();
  /**
   * Holds class names checked by isPersistable. Only an exact match on the fully qualified runtime
   * class name counts.
   */
  private static Set persistables = new HashSet();
  /**
   * Nothing is added to this set, so isBackwardReference returns false for every name.
   */
  private static Set backwardReferenceVariableNames = new HashSet();

  /**
   * relationType, relationMultiplicity, relationPMDs and associatedTables are never filled in this
   * class, so their getters return null for any key.
   */
  private static HashMap relationType=new HashMap();
  private static HashMap relationMultiplicity=new HashMap();
  /**
   * Keyed by business-object field name. The value is the default column code that getFieldName
   * passes to the OR mapping, which may replace it.
   */
  private static HashMap fieldNames = new HashMap();
  private static HashMap fieldDescriptions = new HashMap();
  /**
   * Bridges Java names to business-object names. For example, timTijd maps to tim_Tijd, and
   * fieldNames then turns that into the default column BLAATM.
   */
  private static HashMap javaToBONameMapping = new HashMap();
  private static HashMap relationPMDs = new HashMap();
  private static HashMap associatedTables = new HashMap();
  private static HashMap associatedTableDefinitions = new HashMap();

  static{
    persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Blok_Impl");

    javaVariableNames.add("timWerkstation");
    javaVariableNames.add("timDatum");
    javaVariableNames.add("timGebruiker");
    javaVariableNames.add("blokcode");
    javaVariableNames.add("timTijd");
    javaVariableNames.add("blokOmschrijving");
    javaVariableNames.add("blokAantalRegels");

    ////////////////////////////////////////
    //primary key
    javaPKVariableNames.add("blokcode");

    fieldNames.put("tim_Werkstation","BLAEVN");
    fieldNames.put("tim_Datum","BLAODT");
    fieldNames.put("tim_Gebruiker","BLABVN");
    fieldNames.put("blokcode","BLKOLB");
    fieldNames.put("tim_Tijd","BLAATM");
    fieldNames.put("blokOmschrijving","BLBOMX");
    fieldNames.put("blokAantalRegels","BLANRG");

    fieldDescriptions.put("tim_Werkstation","tim. werkstation");
    fieldDescriptions.put("tim_Datum","tim. datum");
    fieldDescriptions.put("tim_Gebruiker","tim. gebruiker");
    fieldDescriptions.put("blokcode","blokcode");
    fieldDescriptions.put("tim_Tijd","tim. tijd");
    fieldDescriptions.put("blokOmschrijving","blok omschrijving");
    fieldDescriptions.put("blokAantalRegels","blok aantal regels");

    javaToBONameMapping.put("timWerkstation","tim_Werkstation");
    javaToBONameMapping.put("timDatum","tim_Datum");
    javaToBONameMapping.put("timGebruiker","tim_Gebruiker");
    javaToBONameMapping.put("blokcode","blokcode");
    javaToBONameMapping.put("timTijd","tim_Tijd");
    javaToBONameMapping.put("blokOmschrijving","blokOmschrijving");
    javaToBONameMapping.put("blokAantalRegels","blokAantalRegels");

  }

  /**
   * The one instance, returned by both getInstance and getPersistingPMD. The private constructor
   * prevents any other instance from being created.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataBlok();

  private PersistenceMetaDataBlok() {
  }

  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }


  public String getBusinessObjectName() {
    return "Blok";
  }

  /**
   * The given key serves both as the OR-mapping lookup key and, upper-cased, as the default name.
   * For example, a key of Blok defaults to BLOK.
   */
  public String getTableName(String pkey_of_DB, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(pkey_of_DB, pkey_of_DB.toUpperCase());
  }

  public String getTableName(ConnectionProvider connectionProvider) {
    // Looks up key Blok with default FAKPBL. No prefix is applied here; callers that build SQL add
    // it themselves.
    return connectionProvider.getORMapping().getTableName("Blok", "FAKPBL");
  }

  /**
   * Expects a business-object name such as tim_Datum, not the Java name timDatum. Any name not in
   * the map yields null.
   */
  public String getFieldDescription(String boFieldName){
    return (String)fieldDescriptions.get( boFieldName);
  }


  /**
   * The default column is the upper-cased field name, so the codes in fieldNames are not used on
   * this path.
   */
  public String getFieldName(String bo_field_name, String pkey_of_DB, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(bo_field_name, pkey_of_DB, bo_field_name.toUpperCase());
  }

	public String getFieldName(String bo_field_name, ConnectionProvider connectionProvider) {
    // Takes the default column from fieldNames. For example, blokcode defaults to BLKOLB unless
    // the OR mapping defines another name. A name missing from the map passes null as the default.
    return connectionProvider.getORMapping().getTableFieldName(bo_field_name, "Blok", (String) fieldNames.get(bo_field_name));
  }


  public String getFieldNameForJavaField( String javaFieldName, ConnectionProvider connectionProvider) {
    // Two lookups in a row. For example, timDatum becomes tim_Datum, which defaults to column
    // BLAODT before the OR mapping's choice is applied.
    return getFieldName( (String)javaToBONameMapping.get(javaFieldName), connectionProvider);
  }



  public String getTableDescription(){
    return "Blok";
  }

  /**
   * Every column name comes from getFieldName and every type from the provider's DB mapping, so
   * changing either mapping changes the DDL without edits here.
   */
  public String getTableDefinition(ConnectionProvider connectionProvider) {

    // Column order, types and sizes must match getColumnDefinitions. Int columns receive
    // DEFAULT 0. The prefix is placed before the mapped table name.
    return new String("CREATE TABLE "+ connectionProvider.getPrefix() + getTableName(connectionProvider)+" ("+
        getFieldName("tim_Werkstation", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)+" DEFAULT '' NOT NULL\t,"+
        getFieldName("tim_Datum", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0)+" DEFAULT 0 NOT NULL\t,"+
        getFieldName("tim_Gebruiker", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)+" DEFAULT '' NOT NULL\t,"+
        getFieldName("blokcode", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0)+" DEFAULT '' NOT NULL\t,"+
        getFieldName("tim_Tijd", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0)+" DEFAULT 0 NOT NULL\t,"+
        getFieldName("blokOmschrijving", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0)+" DEFAULT '' NOT NULL\t,"+
        getFieldName("blokAantalRegels", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0)+" DEFAULT 0 NOT NULL\t)");
  }


	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {

		 // Each row holds the resolved column, the SQL type, the default literal, the null clause
		 // and the description. The descriptions repeat the values in fieldDescriptions, so change
		 // both together.
		 String[][] def={
	  	 {getFieldName("tim_Werkstation", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0),"''"," NOT NULL","tim. werkstation"},
	       {getFieldName("tim_Datum", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0),"0"," NOT NULL","tim. datum"},
	       {getFieldName("tim_Gebruiker", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0),"''"," NOT NULL","tim. gebruiker"},
	       {getFieldName("blokcode", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0),"''"," NOT NULL","blokcode"},
	       {getFieldName("tim_Tijd", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0),"0"," NOT NULL","tim. tijd"},
	       {getFieldName("blokOmschrijving", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0),"''"," NOT NULL","blok omschrijving"},
	       {getFieldName("blokAantalRegels", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0),"0"," NOT NULL","blok aantal regels"}
	       
		};

		return def;
	}


  /**
   * Returns a new empty map in every case, whatever addConstraintForeignKeyColumns reports.
   */
  public Map getIndexDefinitions(ConnectionProvider connectionProvider){
    Map indices = new HashMap();
    if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()){
    }

    return indices;
  }



  public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
    Map constraints = new HashMap();
    // The map key is the bare constraint name, while the SQL text carries the provider prefix and
    // starts with a space. With prefix P_, for example, the text is CONSTRAINT P_JSQL_PK_BLOK
    // PRIMARY KEY(column of blokcode).
    constraints.put("JSQL_PK_BLOK", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_BLOK PRIMARY KEY(" + 
      getFieldName("blokcode", connectionProvider) + ")");
    return constraints;
  }


  public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider connectionProvider) {
    // Returns null, not an empty array, for any field name.
    return null;
  }

  public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider connectionProvider, String relation_table_name) {
    return null;
  }


  public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
    return ((PersistenceMetaData) relationPMDs.get(javaFieldName));
  }


  public String getRelationType(String javaVariableNameOfRelation) {
    return (String) relationType.get(javaVariableNameOfRelation);
  }

  public String getRelationMultiplicity(String javaVariableNameOfRelation) {
    return (String) relationMultiplicity.get(javaVariableNameOfRelation);
  }

  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
    // Takes the relation's associated-table key from associatedTables and resolves it with the
    // keyed getTableName, which uses the upper-cased key as the default name.
    return getTableName((String) associatedTables.get(javaVariableNameOfRelation), connectionProvider);
  }


  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Returns the shared static set itself, so any change a caller makes to it is seen by every
   * later caller.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }

  /**
   * Contains only blokcode, whose column is also the one named in the primary-key constraint.
   */
  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }

  public boolean containsJavaVariable(String s) {
    return javaVariableNames.contains(s);
  }

  public boolean definesTable() {
    return true;
  }

  public boolean isPersistable(Object object) {
    // Compares the exact runtime class name, so an instance of a subclass of Blok_Impl is not
    // counted as persistable.
    return persistables.contains(object.getClass().getName());
  }

/**
 * Deze tabel heeft geen classname constraint.
 * @return null
 */
public String getClassNameConstraint(ConnectionProvider connectionProvider){
    return null ;
}


	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
		// Returns a fresh empty map on each call, so callers may modify it.
		return new HashMap();
	}



}
