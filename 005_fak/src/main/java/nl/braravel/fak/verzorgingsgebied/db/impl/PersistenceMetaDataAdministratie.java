package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * <p>Title: Persistence meta data of Administratie.</p>
 * <p>Description: Implementation of the interface that defines the persistence meta data of the
 * Administratie. All OR-mapping information is available in this class.</p>
 */
public class PersistenceMetaDataAdministratie implements  ExtendedPersistenceMetaData {
  /**
   * The Java field names, BO names, column names and descriptions below are kept in four separate
   * collections. Each of the 18 properties must appear in all of them, and getTableDefinition and
   * getColumnDefinitions must list them too, or a lookup for that property returns null.
   */
  private static Set                             javaVariableNames         = new HashSet();
  private static Set                             javaPKVariableNames         = new HashSet();
  private static Set                             persistables = new HashSet();
  private static Set                             backwardReferenceVariableNames = new HashSet();
  /**
   * Nothing in this class adds entries to relationType, relationMultiplicity, relationPMDs,
   * associatedTables or backwardReferenceVariableNames. The relation lookups below therefore
   * answer null or false for every name.
   */
  private static HashMap                         relationType = new HashMap();
  private static HashMap                         relationMultiplicity = new HashMap();
  private static HashMap                         fieldNames = new HashMap();
  private static HashMap                         fieldDescriptions = new HashMap();
  private static HashMap                         javaToBONameMapping = new HashMap();
  private static HashMap                         relationPMDs = new HashMap();
  private static HashMap                         associatedTables = new HashMap();
  //Tabeldefinities van associatieve tabellen.
  private static HashMap associatedTableDefinitions = new HashMap();

  // inst -object van PersistenceMetaDataAdministratie-klasse;
  private static PersistenceMetaData inst = new PersistenceMetaDataAdministratie();

  static {
    // isPersistable compares against these exact class names. A subclass of Administratie_Impl is
    // not accepted unless its own name is added here.
    persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Administratie_Impl"); 
    
    // Java-side field names. These are the keys for containsJavaVariable and javaToBONameMapping.
    javaVariableNames.add("admSoortAdm");
    javaVariableNames.add("timWerkstation");
    javaVariableNames.add("admGebrGrpOmsInBoek");
    javaVariableNames.add("timDatum");
    javaVariableNames.add("admStartconceptnummer");
    javaVariableNames.add("timGebruiker");
    javaVariableNames.add("admHistorieVerwijderen");
    javaVariableNames.add("admVolgnumFaktuurlijst");
    javaVariableNames.add("admStartfaktuurnummer");
    javaVariableNames.add("admAantalPosKlantKat");
    javaVariableNames.add("admKlantKatVanaf");
    javaVariableNames.add("admPlaatsKlantKateg");
    javaVariableNames.add("admLaatsteFaktRunNr");
    javaVariableNames.add("admAutomNumDefVerw");
    javaVariableNames.add("admAutomNumConcept");
    javaVariableNames.add("admPeriodeVerwijdHist");
    javaVariableNames.add("timTijd");
    javaVariableNames.add("admAdministratieNummer");

    //mapping met de JavaFields die de primary key vormen
    javaPKVariableNames.add("admAdministratieNummer");
    
    // Keys are BO property names, the underscored form, not Java field names. The values are only
    // the default column names handed to the OR mapping, which may map a property to a different
    // column.
    fieldNames.put("adm_SoortAdm_", "ADW2ST");
    fieldNames.put("tim_Werkstation", "ADAEVN");
    fieldNames.put("adm_Gebr_grp_omsInBoek", "ADGGOB");
    fieldNames.put("tim_Datum", "ADAODT");
    fieldNames.put("adm_Startconceptnummer", "ADSTCN");
    fieldNames.put("tim_Gebruiker", "ADABVN");
    fieldNames.put("adm_HistorieVerwijderen", "ADHSVW");
    fieldNames.put("adm_Volgnum_faktuurlijst", "ADVGNF");
    fieldNames.put("adm_Startfaktuurnummer", "ADSFNR");
    fieldNames.put("adm_AantalPosKlantKat", "ADANPS");
    fieldNames.put("adm_KlantKat_Vanaf", "ADKKVA");
    fieldNames.put("adm_PlaatsKlantKateg_", "ADPLKK");
    fieldNames.put("adm_LaatsteFakt_runNr", "ADLRUN");
    fieldNames.put("adm_Autom_num_Def_verw_", "ADANDV");
    fieldNames.put("adm_Autom_num_Concept", "ADAUTC");
    fieldNames.put("adm_PeriodeVerwijd_hist", "ADPEVW");
    fieldNames.put("tim_Tijd", "ADAATM");
    fieldNames.put("adm_AdministratieNummer", "ADADNR");

    // Keyed by BO property name, like fieldNames. An unknown name yields null from
    // getFieldDescription.
    fieldDescriptions.put("adm_SoortAdm_", "adm. soort adm.");
    fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
    fieldDescriptions.put("adm_Gebr_grp_omsInBoek", "adm. gebr.grp.oms in boek");
    fieldDescriptions.put("tim_Datum", "tim. datum");
    fieldDescriptions.put("adm_Startconceptnummer", "adm. startconceptnummer");
    fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
    fieldDescriptions.put("adm_HistorieVerwijderen", "adm. historie verwijderen");
    fieldDescriptions.put("adm_Volgnum_faktuurlijst", "adm. volgnum.faktuurlijst");
    fieldDescriptions.put("adm_Startfaktuurnummer", "adm. startfaktuurnummer");
    fieldDescriptions.put("adm_AantalPosKlantKat", "adm. aantal pos klant kat");
    fieldDescriptions.put("adm_KlantKat_Vanaf", "adm. klant kat. vanaf");
    fieldDescriptions.put("adm_PlaatsKlantKateg_", "adm. plaats klant kateg.");
    fieldDescriptions.put("adm_LaatsteFakt_runNr", "adm. laatste fakt.run nr");
    fieldDescriptions.put("adm_Autom_num_Def_verw_", "adm. autom.num. def.verw.");
    fieldDescriptions.put("adm_Autom_num_Concept", "adm. autom.num. concept");
    fieldDescriptions.put("adm_PeriodeVerwijd_hist", "adm. periode verwijd.hist");
    fieldDescriptions.put("tim_Tijd", "tim. tijd");
    fieldDescriptions.put("adm_AdministratieNummer", "adm. administratie nummer");

    // Translates a Java field name to its BO property name, for example "timDatum" to "tim_Datum".
    // This is the first step of getFieldNameForJavaField.
    javaToBONameMapping.put("admSoortAdm", "adm_SoortAdm_");
    javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
    javaToBONameMapping.put("admGebrGrpOmsInBoek", "adm_Gebr_grp_omsInBoek");
    javaToBONameMapping.put("timDatum", "tim_Datum");
    javaToBONameMapping.put("admStartconceptnummer", "adm_Startconceptnummer");
    javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
    javaToBONameMapping.put("admHistorieVerwijderen", "adm_HistorieVerwijderen");
    javaToBONameMapping.put("admVolgnumFaktuurlijst", "adm_Volgnum_faktuurlijst");
    javaToBONameMapping.put("admStartfaktuurnummer", "adm_Startfaktuurnummer");
    javaToBONameMapping.put("admAantalPosKlantKat", "adm_AantalPosKlantKat");
    javaToBONameMapping.put("admKlantKatVanaf", "adm_KlantKat_Vanaf");
    javaToBONameMapping.put("admPlaatsKlantKateg", "adm_PlaatsKlantKateg_");
    javaToBONameMapping.put("admLaatsteFaktRunNr", "adm_LaatsteFakt_runNr");
    javaToBONameMapping.put("admAutomNumDefVerw", "adm_Autom_num_Def_verw_");
    javaToBONameMapping.put("admAutomNumConcept", "adm_Autom_num_Concept");
    javaToBONameMapping.put("admPeriodeVerwijdHist", "adm_PeriodeVerwijd_hist");
    javaToBONameMapping.put("timTijd", "tim_Tijd");
    javaToBONameMapping.put("admAdministratieNummer", "adm_AdministratieNummer");
  }

  //Private constructor since Singleton.
  private PersistenceMetaDataAdministratie() {
    
  }
  
  /**
   * The single shared instance is created while the class initializes, before the static block
   * fills the collections. That order is harmless only because the constructor reads none of them.
   */
  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() {
    return "Administratie";
  }

  /**
   * Returns the name of the table that stores the BOs for the given class.
   *
   * @param className BO class name
   * @return the corresponding table name
   */
  public String getTableName(String className, ConnectionProvider connectionProvider) {
    // The default table name is the class name in upper case, for example "Administratie" becomes
    // "ADMINISTRATIE". The OR mapping decides whether that default is used. A null className
    // throws NullPointerException.
    return connectionProvider.getORMapping().getTableName(className,className.toUpperCase());
  }

  /**
   * Returns the name of the table for the BO of this class.
   *
   * @return the name of the table that stores BOs corresponding ot this PMD
   */
  @Override
  public String getTableName(ConnectionProvider connectionProvider) {
    // "FAKPAD" is only the default table name. The OR mapping may return another name for
    // "Administratie".
    return connectionProvider.getORMapping().getTableName("Administratie","FAKPAD");
  }

  /**
   * Returns a description for the database field
   */
  public String getFieldDescription(String fieldName) {
    return (String)fieldDescriptions.get(fieldName);
  }

  /**
   * Returns the name of the field in the table that stores the instances of
   * the given class that corresponds to the business object (BO) property
   * boFieldName.
   *
   * @param boFieldName name of the BO property
   * @param className BO class name
   * @return the corresponding field name
   */
  public String getFieldName(String boFieldName, String className, ConnectionProvider connectionProvider) {
    // The default column name is the upper-cased property name. A null boFieldName throws
    // NullPointerException before the mapping is consulted.
    return connectionProvider.getORMapping().getTableFieldName(boFieldName,className,boFieldName.toUpperCase());
  }

  /**
   * Returns the name of the field that stores the property boFieldName of the
   * BOs corresponding to this PMD.
   *
   * @param boFieldName name of the BO property
   * @return the corresponding field name
   */
  @Override
  public String getFieldName(String boFieldName, ConnectionProvider connectionProvider) {
    // The default comes from fieldNames. For example, "tim_Datum" gives the default "ADAODT". A
    // name not in fieldNames passes a null default to the OR mapping.
    return connectionProvider.getORMapping().getTableFieldName(boFieldName,"Administratie",(String)fieldNames.get(boFieldName));
  }

  /**
   * Returns the name of the field that stores the Java field javaFieldName of the
   * BOs corresponding to this PMD.
   *
   * @param javaFieldName name of the Java field
   * @return the corresponding field name
   */
  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
    // Two lookups: Java name to BO name, then BO name to column. For example, "timDatum" becomes
    // "tim_Datum", which defaults to "ADAODT". An unknown Java name reaches getFieldName as null.
    return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
  }

  /**
   * Returns a description for the table.
   */
  public String getTableDescription() {
    return "Administratie";
  }

  /**
   * Returns the SQL definition of the table using the provided mapping.
   *
   * @param connectionProvider the connectionProvider.
   * @return SQL definition of the table
   */
  public String getTableDefinition(ConnectionProvider connectionProvider) {
    // The outer buffer only wraps the inner one, so the result equals aStringBuf's content.
    StringBuffer sqlStatementBuf = new StringBuffer();
    StringBuffer aStringBuf = new StringBuffer();
    aStringBuf.append("CREATE TABLE ");
    // The connection prefix goes directly before the mapped table name, with no separator added
    // here.
    aStringBuf.append(connectionProvider.getPrefix());
    aStringBuf.append(getTableName(connectionProvider)).append(" (");
    // The first column has no leading comma. Every later column starts with "\t,", so reordering
    // must keep the unprefixed entry first.
    aStringBuf.append(getFieldName("adm_SoortAdm_", connectionProvider)).append(" ");
    // The numeric arguments are length and decimals as passed to the DB mapping. For example,
    // ("String", 10, 0) is a ten-character column.
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("tim_Werkstation", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_Gebr_grp_omsInBoek", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("tim_Datum", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_Startconceptnummer", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 9, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("tim_Gebruiker", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_HistorieVerwijderen", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_Volgnum_faktuurlijst", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_Startfaktuurnummer", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 9, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_AantalPosKlantKat", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_KlantKat_Vanaf", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_PlaatsKlantKateg_", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_LaatsteFakt_runNr", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_Autom_num_Def_verw_", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_Autom_num_Concept", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("adm_PeriodeVerwijd_hist", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    aStringBuf.append("\t,").append(getFieldName("tim_Tijd", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0));
    aStringBuf.append(" DEFAULT 0 NOT NULL");
    // The key column comes last. It is also the only column named in the primary key constraint of
    // getConstraintDefinitions.
    aStringBuf.append("\t,").append(getFieldName("adm_AdministratieNummer", connectionProvider)).append(" ");
    aStringBuf.append(connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0));
    aStringBuf.append(" DEFAULT '' NOT NULL");
    // The closing parenthesis follows the last column directly. No constraints are written inline;
    // they come from getConstraintDefinitions.
    aStringBuf.append("\t)");
    sqlStatementBuf.append(aStringBuf);
    return new String(sqlStatementBuf);
  }

  /**
   * Rows here must stay in the same order and carry the same types and lengths as the columns in
   * getTableDefinition, so both describe one table.
   */
  public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
    // The inner arrays of length 4 are all replaced below by five-element arrays: name, SQL type,
    // default, " NOT NULL", comment.
    String[][] columnDefs = new String[18][4];
    //columnDefs[i] = {Kolom naam, SQL-formaat(excl. NOT NULL), zo nodig (DEFAULT vaarde (met quotes), default als null, anders lege string(geen orde belang)) " NOT NULL", zo nodig comment}

    columnDefs[0] = new String[] { getFieldName("adm_SoortAdm_", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0),
                                             "''", " NOT NULL", "adm. soort adm."};
    // Each comment string repeats the matching entry in fieldDescriptions. Both must be changed
    // together.
    columnDefs[1] = new String[] { getFieldName("tim_Werkstation", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0),
                                             "''", " NOT NULL", "tim. werkstation"};
    columnDefs[2] = new String[] { getFieldName("adm_Gebr_grp_omsInBoek", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0),
                                             "''", " NOT NULL", "adm. gebr.grp.oms in boek"};
    columnDefs[3] = new String[] { getFieldName("tim_Datum", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0),
                                             "0", " NOT NULL", "tim. datum"};
    columnDefs[4] = new String[] { getFieldName("adm_Startconceptnummer", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("int", 9, 0),
                                             "0", " NOT NULL", "adm. startconceptnummer"};
    columnDefs[5] = new String[] { getFieldName("tim_Gebruiker", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0),
                                             "''", " NOT NULL", "tim. gebruiker"};
    columnDefs[6] = new String[] { getFieldName("adm_HistorieVerwijderen", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0),
                                             "''", " NOT NULL", "adm. historie verwijderen"};
    columnDefs[7] = new String[] { getFieldName("adm_Volgnum_faktuurlijst", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0),
                                             "0", " NOT NULL", "adm. volgnum.faktuurlijst"};
    columnDefs[8] = new String[] { getFieldName("adm_Startfaktuurnummer", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("int", 9, 0),
                                             "0", " NOT NULL", "adm. startfaktuurnummer"};
    columnDefs[9] = new String[] { getFieldName("adm_AantalPosKlantKat", connectionProvider),
                                             connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0),
                                             "0", " NOT NULL", "adm. aantal pos klant kat"};
    columnDefs[10] = new String[] { getFieldName("adm_KlantKat_Vanaf", connectionProvider),
                                              connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0),
                                              "0", " NOT NULL", "adm. klant kat. vanaf"};
    columnDefs[11] = new String[] { getFieldName("adm_PlaatsKlantKateg_", connectionProvider),
                                              connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0),
                                              "''", " NOT NULL", "adm. plaats klant kateg."};
    columnDefs[12] = new String[] { getFieldName("adm_LaatsteFakt_runNr", connectionProvider),
                                              connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0),
                                              "0", " NOT NULL", "adm. laatste fakt.run nr"};
    columnDefs[13] = new String[] { getFieldName("adm_Autom_num_Def_verw_", connectionProvider),
                                              connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0),
                                              "''", " NOT NULL", "adm. autom.num. def.verw."};
    columnDefs[14] = new String[] { getFieldName("adm_Autom_num_Concept", connectionProvider),
                                              connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0),
                                              "''", " NOT NULL", "adm. autom.num. concept"};
    columnDefs[15] = new String[] { getFieldName("adm_PeriodeVerwijd_hist", connectionProvider),
                                              connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0),
                                              "0", " NOT NULL", "adm. periode verwijd.hist"};
    columnDefs[16] = new String[] { getFieldName("tim_Tijd", connectionProvider),
                                              connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0),
                                              "0", " NOT NULL", "tim. tijd"};
    // Row 17 is the primary key column. The array size of 18 must grow if a column is added, or
    // the assignment throws ArrayIndexOutOfBoundsException.
    columnDefs[17] = new String[] { getFieldName("adm_AdministratieNummer", connectionProvider),
                                              connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0),
                                              "''", " NOT NULL", "adm. administratie nummer"};
    return columnDefs;
  }

  /**
   * Interface PersistenceMetaData method
   * Returns a map containing the index statements.
   * @param connectionProvider the connectionProvider.
   */
  public Map getIndexDefinitions(ConnectionProvider connectionProvider){
    // No index is defined for this table, so the map is always empty.
    Map indexMap = new HashMap();
    // Called for its effect on the DB mapping only. Its result is not used.
    connectionProvider.getDBMapping().addConstraintForeignKeyColumns();
    return indexMap;
  }

  /**
   * Returns the constraint definitions of the table using the provided mapping.
   * Contains the primary key constraint.
   *
   * @param connectionProvider the connectionProvider.
   * @return map of constraint name to constraint definition
   */
  public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
    // The map key has no connection prefix, but the constraint name written into the SQL does. For
    // example, with prefix "X" the key is "JSQL_PK_ADMINISTRATIE" and the SQL names
    // "XJSQL_PK_ADMINISTRATIE".
    Map constraintMap = new HashMap();
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(" CONSTRAINT ");
    stringBuffer.append(connectionProvider.getPrefix());
    stringBuffer.append("JSQL_PK_ADMINISTRATIE");
    stringBuffer.append(" PRIMARY KEY(");
    // The primary key is the single column for adm_AdministratieNummer. This matches the only
    // entry in javaPKVariableNames.
    stringBuffer.append(getFieldName("adm_AdministratieNummer", connectionProvider)).append(")");
    constraintMap.put("JSQL_PK_ADMINISTRATIE", stringBuffer.toString());
    return constraintMap;
  }

  /**
   * Returns the column pairs for this relation.
   * Returns null if there are no relation pairs.
   *
   * @param javaFieldName name of the fieldName of the relation
   * @param connectionProvider the connectionProvider.
   * @return column pairs array
   */
  public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider connectionProvider) {
    // This table has no relations, so there are never column pairs.
    return null;
  }

  /**
   * Returns the column pairs for this many-to-many relation.
   * Returns null if there are no relation pairs.
   *
   * @param javaFieldName name of the fieldName of the relation
   * @param connectionProvider the connectionProvider.
   * @param direction the type of the relation end
   * @return column pairs array
   */
  public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider connectionProvider, String direction) {
    // There are no many-to-many relations, so there are never column pairs.
    return null;
  }

  /**
   * Returns the PMD for the relation with the java field name provided.
   * Returns null if the java variable name provided is not a relation.
   * 
   * @param javaFieldName the java field name of the relation.
   * @return PersistenceMetaData of the relation
   */
  public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
    // relationPMDs stays empty, so this returns null for every field name.
    return (PersistenceMetaData)relationPMDs.get(javaFieldName);    
  }
  
  /**
   * Returns the type of the relation.
   *
   * @param javaVariableNameOfRelation name of the variable
   * @return relation type
   */
  public  String getRelationType(String javaVariableNameOfRelation) {
    // Always null here, since relationType is never filled.
    return (String)relationType.get(javaVariableNameOfRelation);
  }

  /**
   * Returns the multiplicity of the relation.
   * @param javaVariableNameOfRelation name op het java veld
   * @return multiplicity van de relatie
   */
  public String getRelationMultiplicity(String javaVariableNameOfRelation) {
    // Always null here, since relationMultiplicity is never filled.
    return (String)relationMultiplicity.get(javaVariableNameOfRelation);
  }

  /**
   * Returns name of the association table for the manyToMany relation.
   *
   * @param javaVariableNameOfRelation name of the variable
   * @param connectionProvider the connectionProvider.
   * @return association table name
   */
  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
    // associatedTables is empty, so a null className reaches getTableName, where toUpperCase
    // throws NullPointerException.
    return getTableName((String)associatedTables.get(javaVariableNameOfRelation), connectionProvider);
  }

  /**
   * Returns true if the relation is a backward reference.
   *
   * @param javaVariableNameOfRelation name of the variable
   * @return true if backward reference
   */
  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    // Always false, since no backward references are registered.
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
}

  /**
   * Returns the java variable names of the persisted fields.
   */
   public Set getJavaVariableNames() {
    // This returns the shared static set itself. A caller that modifies it changes the metadata
    // for every user of this class.
    return javaVariableNames;
  }

  /**
   * Java field names of the key columns. It holds only "admAdministratieNummer". The same
   * shared-set caution applies.
   */
  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;}
  
   /**
   * Hulpmethode om op efficiente wijze te bepalen of dee variablenaam al dan niet voorkomt.
   * @param variable de java variabelenaam
   * @return true indien de variabele voorkomt
   */
  public boolean containsJavaVariable(String variable){
      // This is a hash lookup on Java field names. BO property names such as "tim_Datum" are not
      // found.
      return javaVariableNames.contains(variable);
  }

  /**
   * Interface PersistenceMetaData method
   * Geeft info over of deze PersistenceMetaData een tabel definieert.
   * @return true indien deze PersistenceMetaData een database tabel definieert
   */
  public boolean definesTable() {
    // This metadata describes a real table, created through getTableDefinition.
    return true;
  }  
  
  /**
   * Interface PersistenceMetaData method
   * @return true indien het object bewaard kan worden met deze PersistenceMetaData
   */
  @Override
  public boolean isPersistable(Object object) {
    // This is an exact runtime class name match. A null object throws NullPointerException.
    return persistables.contains(object.getClass().getName());
  }

  /**
   * Interface PersistenceMetaData method
   * @return de class name constraint; null indien er geen is
   */
  public String getClassNameConstraint(ConnectionProvider connectionProvider){
    // There is no discriminator constraint, because the table holds only one class.
    return null;
  }
  
  /**
   * Interface PersistenceMetaData method
   * Returnt een map met daarin alle de tabel definities van de associatieve relaties.
   *
   * @param connectionProvider the connectionProvider.
   * @return map of associative table definitions
   */
  public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
	  // A new empty map is returned on each call, since there are no associative tables.
	  return new HashMap();
  }

}
