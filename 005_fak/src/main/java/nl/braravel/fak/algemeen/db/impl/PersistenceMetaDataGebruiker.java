/*
 * Describes the persistence metadata for the Gebruiker business object: one table of thirteen
 * string and int columns, keyed on GebruikersCode. A single instance is built eagerly and reached
 * through getInstance. It answers from static sets and maps that the static initializer fills
 * once. Column names pass through three layers: a camelCase Java variable maps to a
 * business-object field name via javaToBONameMapping, and that name maps to a built-in column code
 * in fieldNames. The code is then handed to the connection's OR mapping together with the field
 * and table names. The same resolution, plus the connection prefix, feeds the CREATE TABLE text,
 * the per-column definitions and the primary key constraint. No relations are declared, so the
 * relation lookups return null.
 */
package nl.braravel.fak.algemeen.db.impl;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataGebruiker implements ExtendedPersistenceMetaData {

  /**
   * Java field names of Gebruiker_Impl known to this metadata; containsJavaVariable and
   * getJavaVariableNames read this set.
   */
  private static java.util.Set javaVariableNames = new java.util.HashSet();

  /**
   * Primary key subset of javaVariableNames; it holds only gebruikersCode, matching the
   * GebruikersCode column used in the JSQL_PK_GEBRUIKER constraint.
   */
  private static java.util.Set javaPKVariableNames = new java.util.HashSet();

  /**
   * Fully qualified runtime class names accepted by isPersistable.
   */
  private static java.util.Set persistables = new java.util.HashSet();

  /**
   * Nothing is added to this set, so isBackwardReference returns false for every field.
   */
  private static java.util.Set backwardReferenceVariableNames =
    new java.util.HashSet();

  /**
   * Like relationMultiplicity and relationPMDs below, this map stays empty, so getRelationType and
   * the other relation lookups return null for any field.
   */
  private static java.util.HashMap relationType = new java.util.HashMap();

  private static java.util.HashMap relationMultiplicity = new java.util.HashMap();

  /**
   * Maps a business-object field name, not a Java variable name, to its built-in column code, e.g.
   * "tim_Datum" to "GKAODT".
   */
  private static java.util.HashMap fieldNames = new java.util.HashMap();

  /**
   * Maps a business-object field name to a readable label for getFieldDescription; the same labels
   * appear again as the last entry of each getColumnDefinitions row.
   */
  private static java.util.HashMap fieldDescriptions = new java.util.HashMap();

  /**
   * Maps a Java variable name to its business-object field name, mostly by capitalisation and
   * underscores, e.g. "timDatum" to "tim_Datum"; groepGebruikersCod12758 maps to itself.
   */
  private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();

  private static java.util.HashMap relationPMDs = new java.util.HashMap();

  private static java.util.HashMap associatedTables = new java.util.HashMap();

  private static java.util.HashMap associatedTableDefinitions =
    new java.util.HashMap();

  /**
   * Created during class initialization, before the static block runs. This is harmless because
   * the constructor reads no state and every method reads the static collections only when called.
   */
  private static PersistenceMetaData inst = new PersistenceMetaDataGebruiker();

  private PersistenceMetaDataGebruiker() {
    // Private constructor.
    //
    // De instantie van deze class is aan te roepen via
    // PersistenceMetaDataGebruiker.getInstance()
  }

  static {
    // isPersistable compares this exact class name.
    persistables.add("nl.braravel.fak.algemeen.db.impl.Gebruiker_Impl");

    javaVariableNames.add("gebruikersNaam");

    javaVariableNames.add("vorigBoekjaar");

    javaVariableNames.add("timGebruiker");

    javaVariableNames.add("vorigGebrGroep");

    javaVariableNames.add("gebrSecurityKontrole");

    javaVariableNames.add("timDatum");

    javaVariableNames.add("groepGebruikersCod12758");

    javaVariableNames.add("gebruikersCode");

    javaVariableNames.add("timWerkstation");

    javaVariableNames.add("timTijd");

    javaVariableNames.add("gebrIndicatieGroep");

    javaVariableNames.add("vorigVerzGebied");

    javaVariableNames.add("gebrAutCode");

    // Must stay in step with the GebruikersCode column named in getConstraintDefinitions.
    javaPKVariableNames.add("gebruikersCode");

    // Keys here must match the names passed to getFieldName in getTableDefinition,
    // getColumnDefinitions and getConstraintDefinitions; a missing key hands null to the OR
    // mapping as the built-in column name.
    fieldNames.put("GebruikersNaam", "GKADTX");
    fieldNames.put("VorigBoekjaar", "GKM4CD");
    fieldNames.put("tim_Gebruiker", "GKABVN");
    fieldNames.put("VorigGebr_Groep", "GKM3CD");
    fieldNames.put("Gebr_SecurityKontrole", "GKBYST");
    fieldNames.put("tim_Datum", "GKAODT");
    fieldNames.put("groepGebruikersCod12758", "GKM5CD");
    fieldNames.put("GebruikersCode", "GKACCD");
    fieldNames.put("tim_Werkstation", "GKAEVN");
    fieldNames.put("tim_Tijd", "GKAATM");
    fieldNames.put("Gebr_IndicatieGroep", "GKAETX");
    fieldNames.put("VorigVerz_Gebied", "GKM2CD");
    fieldNames.put("Gebr_Aut_Code", "GKW7ST");

    fieldDescriptions.put("GebruikersNaam", "Gebruikers naam");
    fieldDescriptions.put("VorigBoekjaar", "Vorig boekjaar");
    fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
    fieldDescriptions.put("VorigGebr_Groep", "Vorig gebr. groep");
    fieldDescriptions.put("Gebr_SecurityKontrole", "Gebr. security kontrole");
    fieldDescriptions.put("tim_Datum", "tim. datum");
    fieldDescriptions.put("groepGebruikersCod12758", "groep Gebruikers code");
    fieldDescriptions.put("GebruikersCode", "Gebruikers code");
    fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
    fieldDescriptions.put("tim_Tijd", "tim. tijd");
    fieldDescriptions.put("Gebr_IndicatieGroep", "Gebr. indicatie groep");
    fieldDescriptions.put("VorigVerz_Gebied", "Vorig verz. gebied");
    fieldDescriptions.put("Gebr_Aut_Code", "Gebr. aut. code");

    // Each value must be a key of fieldNames, otherwise getFieldNameForJavaField passes null on to
    // getFieldName.
    javaToBONameMapping.put("gebruikersNaam", "GebruikersNaam");
    javaToBONameMapping.put("vorigBoekjaar", "VorigBoekjaar");
    javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
    javaToBONameMapping.put("vorigGebrGroep", "VorigGebr_Groep");
    javaToBONameMapping.put("gebrSecurityKontrole", "Gebr_SecurityKontrole");
    javaToBONameMapping.put("timDatum", "tim_Datum");
    javaToBONameMapping.put("groepGebruikersCod12758",
                            "groepGebruikersCod12758");
    javaToBONameMapping.put("gebruikersCode", "GebruikersCode");
    javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
    javaToBONameMapping.put("timTijd", "tim_Tijd");
    javaToBONameMapping.put("gebrIndicatieGroep", "Gebr_IndicatieGroep");
    javaToBONameMapping.put("vorigVerzGebied", "VorigVerz_Gebied");
    javaToBONameMapping.put("gebrAutCode", "Gebr_Aut_Code");


  }

  /**
   * Returns the one eagerly created instance; because the constructor is private, no other
   * instance is made.
   */
  public static PersistenceMetaData getInstance() {
    return inst;
  }

  /**
   * Gebruiker persists through its own metadata, so the singleton itself is returned.
   */
  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() {
    return "Gebruiker";
  }

  /**
   * Uses the upper-cased table variable as the built-in table name, e.g. "gebruiker" gives
   * "GEBRUIKER", instead of the fixed code used by the overload below.
   */
  public String getTableName(String tableVar, ConnectionProvider cp) {
    return cp.getORMapping().getTableName(tableVar, tableVar.toUpperCase());
  }


  /**
   * Passes the business-object name "Gebruiker" with the built-in table code "FAKPGK"; the OR
   * mapping decides the final name, and getTableDefinition puts cp.getPrefix() in front of it.
   */
  public String getTableName(ConnectionProvider cp) {
    return cp.getORMapping().getTableName("Gebruiker", "FAKPGK");
  }

  /**
   * Keyed by business-object field name; an unknown name gives null.
   */
  public String getFieldDescription(String fieldName) {
    return (String)fieldDescriptions.get(fieldName);
  }

  /**
   * Uses the upper-cased field name as the built-in column name instead of the fieldNames code,
   * e.g. "tim_Datum" is sent with "TIM_DATUM" for the given table variable.
   */
  public String getFieldName(String fieldName, String tableVar,
                             ConnectionProvider cp) {
    return cp.getORMapping().getTableFieldName(fieldName, tableVar,
                                               fieldName.toUpperCase());
  }

  /**
   * Expects a business-object field name; e.g. "tim_Datum" is sent with table "Gebruiker" and
   * built-in code "GKAODT".
   */
  public String getFieldName(String fieldName, ConnectionProvider cp) {
    return cp.getORMapping().getTableFieldName(fieldName, "Gebruiker",
                                               (String)fieldNames.get(fieldName));
  }

  /**
   * Two-step lookup: "timDatum" becomes "tim_Datum" through javaToBONameMapping, then the overload
   * above resolves it with built-in code "GKAODT".
   */
  public String getFieldNameForJavaField(String variabelenaam,
                                         ConnectionProvider cp) {
    return getFieldName((String) javaToBONameMapping.get(variabelenaam), cp);
  }

  public String getTableDescription() {
    return "Gebruiker";
  }

  /**
   * Each column clause is built from the resolved column name, the SQL type the DB mapping gives
   * for the Java type and length, the DEFAULT literal and NOT NULL. With prefix "P_", and an OR
   * mapping that keeps the built-in codes, the text starts "CREATE TABLE P_FAKPGK (GKADTX ".
   */
  public String getTableDefinition(ConnectionProvider cp) {
      // The column order here must match getColumnDefinitions and the key names in fieldNames.
      // Every column is NOT NULL with DEFAULT '', the int columns tim_Datum and tim_Tijd with
      // DEFAULT 0. Columns are separated by a tab and a comma, and the last one has no comma before
      // the closing parenthesis.
      return new String("CREATE TABLE " + cp.getPrefix() +
                        getTableName(cp) + " (" +

                        getFieldName("GebruikersNaam", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 30, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("VorigBoekjaar", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 4, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("tim_Gebruiker", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 10, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("VorigGebr_Groep", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 3, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("Gebr_SecurityKontrole", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 1, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("tim_Datum", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("int", 7, 0) +
                        " DEFAULT " + "0" +
                        " NOT NULL" + "	," +

                        getFieldName("groepGebruikersCod12758", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 10, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("GebruikersCode", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 10, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("tim_Werkstation", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 10, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("tim_Tijd", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("int", 6, 0) +
                        " DEFAULT " + "0" +
                        " NOT NULL" + "	," +

                        getFieldName("Gebr_IndicatieGroep", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 1, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("VorigVerz_Gebied", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 3, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" + "	," +

                        getFieldName("Gebr_Aut_Code", cp) + " " +
                        cp.getDBMapping().getSQLDefinition("String", 1, 0) +
                        " DEFAULT " + "\'" + "\'" +
                        " NOT NULL" +
                        "\t)");
  }

  /**
   * Each row holds, in order: the resolved column name, the SQL type from the DB mapping, the
   * default literal ('' or 0), the NOT NULL clause with its leading space, and the description.
   * Rows 5 and 9 are the int columns tim_Datum (length 7) and tim_Tijd (length 6).
   */
  public String[][] getColumnDefinitions(ConnectionProvider cp) {

      String[][] columnDefinitions = new String[13][4];


      columnDefinitions[0] = new String[]{
                             getFieldName("GebruikersNaam", cp),
                             cp.getDBMapping().getSQLDefinition("String", 30, 0),
                             "\'" + "\'",
                             " NOT NULL",
                             "Gebruikers naam"};

      columnDefinitions[1] = new String[]{
                             getFieldName("VorigBoekjaar", cp),
                             cp.getDBMapping().getSQLDefinition("String", 4, 0),
                             "\'" + "\'",
                             " NOT NULL",
                             "Vorig boekjaar"};

      columnDefinitions[2] = new String[]{
                             getFieldName("tim_Gebruiker", cp),
                             cp.getDBMapping().getSQLDefinition("String", 10, 0),
                             "\'" + "\'",
                             " NOT NULL",
                             "tim. gebruiker"};

      columnDefinitions[3] = new String[]{
                             getFieldName("VorigGebr_Groep", cp),
                             cp.getDBMapping().getSQLDefinition("String", 3, 0),
                             "\'" + "\'",
                             " NOT NULL",
                             "Vorig gebr. groep"};

      columnDefinitions[4] = new String[]{
                             getFieldName("Gebr_SecurityKontrole", cp),
                             cp.getDBMapping().getSQLDefinition("String", 1, 0),
                             "\'" + "\'",
                             " NOT NULL",
                             "Gebr. security kontrole"};

      columnDefinitions[5] = new String[]{
                             getFieldName("tim_Datum", cp),
                             cp.getDBMapping().getSQLDefinition("int", 7, 0),
                             "0",
                             " NOT NULL",
                             "tim. datum"};

      columnDefinitions[6] = new String[]{
                             getFieldName("groepGebruikersCod12758", cp),
                             cp.getDBMapping().getSQLDefinition("String", 10, 0),
                             "\'" + "\'",
                             " NOT NULL",
                             "groep Gebruikers code"};

      columnDefinitions[7] = new String[]{
                             getFieldName("GebruikersCode", cp),
                             cp.getDBMapping().getSQLDefinition("String", 10, 0),
                             "\'" + "\'",
                             " NOT NULL",
                             "Gebruikers code"};

      columnDefinitions[8] = new String[]{
                             getFieldName("tim_Werkstation", cp),
                             cp.getDBMapping().getSQLDefinition("String", 10, 0),
                             "\'" + "\'",
                             " NOT NULL",
                             "tim. werkstation"};

      columnDefinitions[9] = new String[]{
                             getFieldName("tim_Tijd", cp),
                             cp.getDBMapping().getSQLDefinition("int", 6, 0),
                             "0",
                             " NOT NULL",
                             "tim. tijd"};

      columnDefinitions[10] = new String[]{
                              getFieldName("Gebr_IndicatieGroep", cp),
                              cp.getDBMapping().getSQLDefinition("String", 1, 0),
                              "\'" + "\'",
                              " NOT NULL",
                              "Gebr. indicatie groep"};

      columnDefinitions[11] = new String[]{
                              getFieldName("VorigVerz_Gebied", cp),
                              cp.getDBMapping().getSQLDefinition("String", 3, 0),
                              "\'" + "\'",
                              " NOT NULL",
                              "Vorig verz. gebied"};

      columnDefinitions[12] = new String[]{
                              getFieldName("Gebr_Aut_Code", cp),
                              cp.getDBMapping().getSQLDefinition("String", 1, 0),
                              "\'" + "\'",
                              " NOT NULL",
                              "Gebr. aut. code"};

      return columnDefinitions;
    }

  public java.util.Map getIndexDefinitions(ConnectionProvider cp) {

      // A new map is built on each call, so entries a caller adds stay local to that call.
      java.util.Map indexDefinitions = new java.util.HashMap();

      if (cp.getDBMapping().addConstraintForeignKeyColumns()) {
      }

      return indexDefinitions;
  }


  /**
   * Holds one constraint, keyed by its unprefixed name, while the SQL text carries the prefix.
   * E.g. prefix "P_" gives " CONSTRAINT P_JSQL_PK_GEBRUIKER PRIMARY KEY(" followed by the resolved
   * GebruikersCode column and ")".
   */
  public java.util.Map getConstraintDefinitions(ConnectionProvider cp) {

    java.util.Map constraints = new java.util.HashMap();
    constraints.put(
        "JSQL_PK_GEBRUIKER",
        " CONSTRAINT " + cp.getPrefix() +
        "JSQL_PK_GEBRUIKER" + " " +
        "PRIMARY KEY" + "(" + getFieldName("GebruikersCode", cp) + ")");

    return constraints;
  }



  /**
   * Gebruiker declares no relation fields, so no column pairs exist for any name.
   */
  public String[][] getRelationColomnPairs(String relationFieldName,
                                           ConnectionProvider cp) {
    return (String[][]) null;
  }

  /**
   * No many-to-many relations are declared, so null is returned whatever the arguments.
   */
  public String[][] getManyToManyColomnPairs(String relationFieldName,
                                             ConnectionProvider cp,
                                             String recursiveFieldName) {
    return (String[][]) null;
  }

  /**
   * relationPMDs is never filled, so this returns null.
   */
  public PersistenceMetaData getRelationPersistenceMetaData(String
      relationFieldName) {
    return (PersistenceMetaData) relationPMDs.get(relationFieldName);
  }

  public String getRelationType(String field) {
    return (String) relationType.get(field);
  }

  public String getRelationMultiplicity(String field) {
    return (String) relationMultiplicity.get(field);
  }

  /**
   * Looks up the field's associated table variable and resolves it through getTableName(String,
   * ConnectionProvider).
   */
  public String getAssociationTableName(String field, ConnectionProvider cp) {
    return getTableName((String) associatedTables.get(field), cp);
  }

  public boolean isBackwardReference(String field) {
    return backwardReferenceVariableNames.contains(field);
  }


  /**
   * Returns the shared static set itself, so a change made by a caller is seen by every later
   * call.
   */
  public java.util.Set getJavaVariableNames() {
    return javaVariableNames;
  }

  public java.util.Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }

  /**
   * Matches Java variable names exactly, e.g. "timDatum" is found but its business-object name
   * "tim_Datum" is not.
   */
  public boolean containsJavaVariable(String suspectVariableName) {
    return javaVariableNames.contains(suspectVariableName);
  }


  /**
   * This metadata owns a table of its own, the one getTableDefinition creates.
   */
  public boolean definesTable() { return true; }

  /**
   * Compares the exact runtime class name, so a subclass of Gebruiker_Impl is not counted as
   * persistable.
   */
  public boolean isPersistable(Object o) {
    return persistables.contains(o.getClass().getName());
  }

  /**
   * No association tables are declared; a new empty map is returned on each call.
   */
  public java.util.Map getAssociativeTableDefinitions(ConnectionProvider cp) {
    return new java.util.HashMap();
  }

  /**
   * No class-name constraint is defined, so null is returned.
   */
  public String getClassNameConstraint(ConnectionProvider cp) {
    return null;
  }

}
