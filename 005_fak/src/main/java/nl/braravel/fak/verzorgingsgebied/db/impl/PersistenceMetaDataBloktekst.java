/*
 * Describes how Bloktekst objects map onto one database table. The static initializer fills sets
 * and maps with seven Java field names, the primary-key field, default column codes and
 * descriptions, and a single shared instance serves all lookups. A column name is resolved by
 * mapping the Java name to a business-object name, taking that name's default code from
 * fieldNames, and letting the connection provider's OR mapping return the final name. The CREATE
 * TABLE text, the column rows and the primary-key constraint are all built from these lookups. The
 * relation structures remain empty.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataBloktekst implements ExtendedPersistenceMetaData {

/**
 * Camel-case Java names. Most differ from the business-object keys used in fieldNames and
 * fieldDescriptions (timTijd against tim_Tijd); only txtblokVolgnummer, bouwsteencode and blokcode
 * are spelled the same on both sides.
 */
private static Set javaVariableNames = new HashSet();
  private static Set javaPKVariableNames = new HashSet();
  /**
   * Holds class names checked by isPersistable. Only the exact fully qualified runtime class name
   * of an object matches.
   */
  private static Set persistables = new HashSet();
  /**
   * Never filled, so isBackwardReference is false for all names.
   */
  private static Set backwardReferenceVariableNames = new HashSet();

  /**
   * These four relation maps receive no entries in this class, so their lookups return null
   * whatever key is passed.
   */
  private static HashMap relationType=new HashMap();
  private static HashMap relationMultiplicity=new HashMap();
  /**
   * Business-object name to default column code, used as the fallback that the OR mapping may
   * override.
   */
  private static HashMap fieldNames = new HashMap();
  private static HashMap fieldDescriptions = new HashMap();
  /**
   * Maps Java names to business-object names. For example, timGebruiker maps to tim_Gebruiker, and
   * fieldNames then gives default column BTABVN.
   */
  private static HashMap javaToBONameMapping = new HashMap();
  private static HashMap relationPMDs = new HashMap();
  private static HashMap associatedTables = new HashMap();
  private static HashMap associatedTableDefinitions = new HashMap();

  static{
    persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Bloktekst_Impl");

    javaVariableNames.add("txtblokVolgnummer");
    javaVariableNames.add("timWerkstation");
    javaVariableNames.add("timDatum");
    javaVariableNames.add("bouwsteencode");
    javaVariableNames.add("blokcode");
    javaVariableNames.add("timTijd");
    javaVariableNames.add("timGebruiker");

    ////////////////////////////////////////
    //primary key
    javaPKVariableNames.add("blokcode");

    fieldNames.put("txtblokVolgnummer","BTVVVV");
    fieldNames.put("tim_Werkstation","BTAEVN");
    fieldNames.put("tim_Datum","BTAODT");
    fieldNames.put("bouwsteencode","BTWUOB");
    fieldNames.put("blokcode","BTKOLB");
    fieldNames.put("tim_Tijd","BTAATM");
    fieldNames.put("tim_Gebruiker","BTABVN");

    fieldDescriptions.put("txtblokVolgnummer","txtblok volgnummer");
    fieldDescriptions.put("tim_Werkstation","tim. werkstation");
    fieldDescriptions.put("tim_Datum","tim. datum");
    fieldDescriptions.put("bouwsteencode","bouwsteencode");
    fieldDescriptions.put("blokcode","blokcode");
    fieldDescriptions.put("tim_Tijd","tim. tijd");
    fieldDescriptions.put("tim_Gebruiker","tim. gebruiker");

    javaToBONameMapping.put("txtblokVolgnummer","txtblokVolgnummer");
    javaToBONameMapping.put("timWerkstation","tim_Werkstation");
    javaToBONameMapping.put("timDatum","tim_Datum");
    javaToBONameMapping.put("bouwsteencode","bouwsteencode");
    javaToBONameMapping.put("blokcode","blokcode");
    javaToBONameMapping.put("timTijd","tim_Tijd");
    javaToBONameMapping.put("timGebruiker","tim_Gebruiker");

  }

  /**
   * The single instance handed out by getInstance and getPersistingPMD. The private constructor
   * stops further instances.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataBloktekst();

  private PersistenceMetaDataBloktekst() {
  }

  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }


  public String getBusinessObjectName() {
    return "Bloktekst";
  }

  /**
   * Uses the key as lookup key and its upper-cased form as the default. For example, Bloktekst
   * defaults to BLOKTEKST.
   */
  public String getTableName(String pkey_of_DB, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(pkey_of_DB, pkey_of_DB.toUpperCase());
  }

  public String getTableName(ConnectionProvider connectionProvider) {
    // Key Bloktekst with default FAKPBT. No prefix is added here.
    return connectionProvider.getORMapping().getTableName("Bloktekst", "FAKPBT");
  }

  /**
   * Needs the business-object spelling, such as tim_Tijd. The Java spelling timTijd or any unknown
   * name returns null.
   */
  public String getFieldDescription(String boFieldName){
    return (String)fieldDescriptions.get( boFieldName);
  }


  /**
   * Defaults the column to the upper-cased field name and ignores the codes in fieldNames.
   */
  public String getFieldName(String bo_field_name, String pkey_of_DB, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(bo_field_name, pkey_of_DB, bo_field_name.toUpperCase());
  }

	/**
	 * For example, bouwsteencode defaults to BTWUOB unless the OR mapping supplies another column.
	 * A name absent from fieldNames sends null as the default.
	 */
	public String getFieldName(String bo_field_name, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableFieldName(bo_field_name, "Bloktekst", (String) fieldNames.get(bo_field_name));
  }


  public String getFieldNameForJavaField( String javaFieldName, ConnectionProvider connectionProvider) {
    // Chains the two maps. For example, txtblokVolgnummer maps to itself, which defaults to column
    // BTVVVV before the OR mapping's override.
    return getFieldName( (String)javaToBONameMapping.get(javaFieldName), connectionProvider);
  }



  public String getTableDescription(){
    return "Bloktekst";
  }

  /**
   * Column order, types and sizes must stay equal to getColumnDefinitions. Text columns default to
   * an empty string, int columns to 0, and every column is NOT NULL.
   */
  public String getTableDefinition(ConnectionProvider connectionProvider) {

    // The prefix goes directly before the mapped table name. With prefix P_ and no table override,
    // for example, the statement starts CREATE TABLE P_FAKPBT (.
    return new String("CREATE TABLE "+ connectionProvider.getPrefix() + getTableName(connectionProvider)+" ("+
        getFieldName("txtblokVolgnummer", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0)+" DEFAULT 0 NOT NULL\t,"+
        getFieldName("tim_Werkstation", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)+" DEFAULT '' NOT NULL\t,"+
        getFieldName("tim_Datum", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0)+" DEFAULT 0 NOT NULL\t,"+
        getFieldName("bouwsteencode", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0)+" DEFAULT '' NOT NULL\t,"+
        getFieldName("blokcode", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0)+" DEFAULT '' NOT NULL\t,"+
        getFieldName("tim_Tijd", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0)+" DEFAULT 0 NOT NULL\t,"+
        getFieldName("tim_Gebruiker", connectionProvider)+" " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)+" DEFAULT '' NOT NULL\t)");
  }


	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {

		 // Row format: column, SQL type, default ("''", or "0" for a number), null clause,
		 // description. The order matches the CREATE TABLE statement.
		 String[][] def={
	  	 {getFieldName("txtblokVolgnummer", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0),"0"," NOT NULL","txtblok volgnummer"},
	       {getFieldName("tim_Werkstation", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0),"''"," NOT NULL","tim. werkstation"},
	       {getFieldName("tim_Datum", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0),"0"," NOT NULL","tim. datum"},
	       {getFieldName("bouwsteencode", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0),"''"," NOT NULL","bouwsteencode"},
	       {getFieldName("blokcode", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0),"''"," NOT NULL","blokcode"},
	       {getFieldName("tim_Tijd", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0),"0"," NOT NULL","tim. tijd"},
	       {getFieldName("tim_Gebruiker", connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0),"''"," NOT NULL","tim. gebruiker"}
	       
		};

		// Each call builds and returns a new array, so callers may change it without affecting
		// other callers.
		return def;
	}


  /**
   * Produces an empty map for every provider, whatever addConstraintForeignKeyColumns returns.
   */
  public Map getIndexDefinitions(ConnectionProvider connectionProvider){
    Map indices = new HashMap();
    if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()){
    }

    return indices;
  }



  public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
    Map constraints = new HashMap();
    // The map key omits the prefix but the SQL text includes it. With prefix P_, for example, the
    // text is CONSTRAINT P_JSQL_PK_BLOKTEKST PRIMARY KEY(column of blokcode), with a leading
    // space.
    constraints.put("JSQL_PK_BLOKTEKST", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_BLOKTEKST PRIMARY KEY(" + 
      getFieldName("blokcode", connectionProvider) + ")");
    return constraints;
  }


  /**
   * Gives null, not an empty array, for any field.
   */
  public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider connectionProvider) {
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
    // Reads the relation's associated-table key from associatedTables, then resolves it with the
    // keyed getTableName, which upper-cases the key as its default.
    return getTableName((String) associatedTables.get(javaVariableNameOfRelation), connectionProvider);
  }


  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  public Set getJavaVariableNames() {
    // Hands out the static set itself, not a copy, so changes made through it affect every user.
    return javaVariableNames;
  }

  public Set getJavaPKFieldNames() {
    // Holds only blokcode, the same field used in the constraint built by
    // getConstraintDefinitions.
    return javaPKVariableNames;
  }

  public boolean containsJavaVariable(String s) {
    return javaVariableNames.contains(s);
  }

  public boolean definesTable() {
    return true;
  }

  public boolean isPersistable(Object object) {
    // Only an exact runtime class name match counts, so subclasses of Bloktekst_Impl are rejected.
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
		// Builds a fresh empty map on every call.
		return new HashMap();
	}



}
