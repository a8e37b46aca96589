/*
 * Gives the persistence framework fixed table metadata for the HistorieNAW business object: which
 * Java fields it has, which of them form the primary key, and how each maps to a column. Static
 * tables, filled once at class load, link three naming levels: Java variable names (hstNLand) map
 * to business-object names (hst_nLand), which map to default column names. Each real table or
 * column name is resolved through the provider's OR mapping, with that default passed in. The one
 * instance from getInstance serves both DDL generation and field lookups, while relation,
 * association and index queries come back null, false or empty.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence Meta Data for HistorieNAW.
 *
 */

public class PersistenceMetaDataHistorieNAW implements ExtendedPersistenceMetaData
{

   /**
    * Java-side field names of the persisted object; these are the keys of javaToBONameMapping and
    * the names containsJavaVariable checks.
    */
   private static Set javaVariableNames = new HashSet();
   /**
    * Subset of javaVariableNames forming the primary key; a HashSet has no defined order, so the
    * key column order is fixed in getConstraintDefinitions instead.
    */
   private static Set javaPKVariableNames = new HashSet();
   /**
    * Fully qualified class names accepted by isPersistable; the match is exact, so a subclass of
    * the listed class is not accepted.
    */
   private static Set persistables = new HashSet();
   /**
    * Nothing in this class adds to this set, so isBackwardReference is false for every name.
    */
   private static Set backwardReferenceVariableNames = new HashSet();
   /**
    * Like relationMultiplicity below, never filled here, so lookups return null for any relation
    * name.
    */
   private static HashMap relationType = new HashMap();
   private static HashMap relationMultiplicity = new HashMap();
   /**
    * Business-object field name to default column name; getFieldName passes the entry to the OR
    * mapping as the fallback.
    */
   private static HashMap fieldNames = new HashMap();
   /**
    * Business-object field name to readable description; also repeated as the last entry of each
    * getColumnDefinitions row.
    */
   private static HashMap fieldDescriptions = new HashMap();
   /**
    * Java variable name to business-object field name, the bridge getFieldNameForJavaField uses
    * before the column lookup.
    */
   private static HashMap javaToBONameMapping = new HashMap();
   /**
    * This and the two association tables below stay empty, so relation metadata lookups yield
    * null.
    */
   private static HashMap relationPMDs = new HashMap();
   private static HashMap associatedTables = new HashMap();
   private static HashMap associatedTableDefinitions = new HashMap();
   /**
    * Built during class initialisation before the static block fills the tables; this works
    * because the constructor reads none of them.
    */
   private static PersistenceMetaData inst = new PersistenceMetaDataHistorieNAW();

   /**
    * Each field needs matching entries in javaVariableNames, javaToBONameMapping, fieldNames and
    * fieldDescriptions, or lookups for it yield null.
    */
   static
   {
      persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.HistorieNAW_Impl");
        javaVariableNames.add("hstNLand");
        javaVariableNames.add("admAdministratieNummer");
        javaVariableNames.add("hstNSoortVGF");
        javaVariableNames.add("hstNStraat");
        javaVariableNames.add("hstNPostcode");
        javaVariableNames.add("hstNHuisnummerToev");
        javaVariableNames.add("hstNProvincie");
        javaVariableNames.add("hstNRegel3");
        javaVariableNames.add("hstNRegel4");
        javaVariableNames.add("hstNWoonplaats");
        javaVariableNames.add("hstNRegel2");
        javaVariableNames.add("hstNRegel5");
        javaVariableNames.add("hstNHuisnummer");
        javaVariableNames.add("hstFNummer");
        javaVariableNames.add("hstNRegel1");
        // Key is administration number, f-number and the soort field together, the same three
        // columns getConstraintDefinitions puts in the primary key.
        javaPKVariableNames.add("admAdministratieNummer");

        javaPKVariableNames.add("hstFNummer");

        javaPKVariableNames.add("hstNSoortVGF");
      fieldNames.put("hst_nLand", "HNQKCD");
        fieldNames.put("adm_AdministratieNummer", "HNADNR");
        fieldNames.put("hst_nSoortV_g_f", "HNCBST");
        fieldNames.put("hst_nStraat", "HNJHNA");
        fieldNames.put("hst_nPostcode", "HNDICD");
        fieldNames.put("hst_nHuisnummerToev", "HNHOTX");
        fieldNames.put("hst_nProvincie", "HNQLCD");
        fieldNames.put("hst_nRegel3", "HNB3NA");
        fieldNames.put("hst_nRegel4", "HNB4NA");
        fieldNames.put("hst_nWoonplaats", "HNJINA");
        fieldNames.put("hst_nRegel2", "HNB2NA");
        fieldNames.put("hst_nRegel5", "HNB5NA");
        fieldNames.put("hst_nHuisnummer", "HNKANB");
        fieldNames.put("hst_fNummer", "HNBGNB");
        fieldNames.put("hst_nRegel1", "HNB1NA");
      fieldDescriptions.put("hst_nLand","hst.n land");
        fieldDescriptions.put("adm_AdministratieNummer","adm. administratie nummer");
        fieldDescriptions.put("hst_nSoortV_g_f","hst.n soort v g f");
        fieldDescriptions.put("hst_nStraat","hst.n straat");
        fieldDescriptions.put("hst_nPostcode","hst.n postcode");
        fieldDescriptions.put("hst_nHuisnummerToev","hst.n huisnummer toev");
        fieldDescriptions.put("hst_nProvincie","hst.n provincie");
        fieldDescriptions.put("hst_nRegel3","hst.n regel 3");
        fieldDescriptions.put("hst_nRegel4","hst.n regel 4");
        fieldDescriptions.put("hst_nWoonplaats","hst.n woonplaats");
        fieldDescriptions.put("hst_nRegel2","hst.n regel 2");
        fieldDescriptions.put("hst_nRegel5","hst.n regel 5");
        fieldDescriptions.put("hst_nHuisnummer","hst.n huisnummer");
        fieldDescriptions.put("hst_fNummer","hst.f nummer");
        fieldDescriptions.put("hst_nRegel1","hst.n regel 1");
      javaToBONameMapping.put("hstNLand","hst_nLand");
        javaToBONameMapping.put("admAdministratieNummer","adm_AdministratieNummer");
        javaToBONameMapping.put("hstNSoortVGF","hst_nSoortV_g_f");
        javaToBONameMapping.put("hstNStraat","hst_nStraat");
        javaToBONameMapping.put("hstNPostcode","hst_nPostcode");
        javaToBONameMapping.put("hstNHuisnummerToev","hst_nHuisnummerToev");
        javaToBONameMapping.put("hstNProvincie","hst_nProvincie");
        javaToBONameMapping.put("hstNRegel3","hst_nRegel3");
        javaToBONameMapping.put("hstNRegel4","hst_nRegel4");
        javaToBONameMapping.put("hstNWoonplaats","hst_nWoonplaats");
        javaToBONameMapping.put("hstNRegel2","hst_nRegel2");
        javaToBONameMapping.put("hstNRegel5","hst_nRegel5");
        javaToBONameMapping.put("hstNHuisnummer","hst_nHuisnummer");
        javaToBONameMapping.put("hstFNummer","hst_fNummer");
        javaToBONameMapping.put("hstNRegel1","hst_nRegel1");
   }

   /**
    * Private, so the shared inst is the only instance.
    */
   private PersistenceMetaDataHistorieNAW()
   {
   }

   /**
    * Every caller shares this one instance and, through it, the static tables.
    */
   public static PersistenceMetaData getInstance()
   {
      return inst;
   }

   /**
    * This object persists itself, so the persisting metadata is the same singleton.
    */
   public PersistenceMetaData getPersistingPMD()
   {
      return inst;
   }

   /**
    * Same literal that getTableName and getFieldName pass as the OR-mapping key.
    */
   public String getBusinessObjectName()
   {
      return "HistorieNAW";
   }

   /**
    * Resolves any object's table, offering the upper-cased object name as default, e.g.
    * HistorieNAW gives default HISTORIENAW.
    */
   public String getTableName(String objectName, ConnectionProvider provider)
   {
      return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
   }

   /**
    * Own table looked up under HistorieNAW with FAKPHN as default; the provider prefix is not part
    * of this name, getTableDefinition prepends it.
    */
   @Override
   public String getTableName(ConnectionProvider provider)
   {
      return provider.getORMapping().getTableName("HistorieNAW", "FAKPHN");
   }

   /**
    * Keyed by business-object name (hst_nLand), not the Java name; an unknown name gives null.
    */
   public String getFieldDescription(String name)
   {
      return (String)fieldDescriptions.get(name);
   }

   /**
    * Generic form for any object: the default column is the upper-cased field name, e.g. hst_nLand
    * gives HST_NLAND.
    */
   public String getFieldName(String fieldName, String objectName, ConnectionProvider provider)
   {
      return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
   }

   /**
    * Expects the business-object name and takes its fieldNames entry as default column; a name
    * missing from fieldNames sends null as the default.
    */
   @Override
   public String getFieldName(String name, ConnectionProvider provider)
   {
      return provider.getORMapping().getTableFieldName(name, "HistorieNAW", (String)fieldNames.get(name));
   }

   /**
    * Two steps: hstNHuisnummer maps to hst_nHuisnummer through javaToBONameMapping, then to its
    * column through getFieldName; a name missing from the mapping reaches getFieldName as null.
    */
   public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
   {
      return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
   }

   public String getTableDescription()
   {
      return "HistorieNAW";
   }

   /**
    * Builds CREATE TABLE from prefix plus getTableName, then one clause per column: mapped name,
    * SQL type from the DB mapping for Java type and length, a default ('' for strings, 0 for the
    * int house number) and NOT NULL. Only the last clause lacks the trailing comma, so a column
    * added at the end must move that comma. The primary key is not in this statement;
    * getConstraintDefinitions supplies it.
    */
   public String getTableDefinition(ConnectionProvider provider)
   {
      return new String("CREATE TABLE " +provider.getPrefix()+ getTableName(provider) + " (" +
              /* hstNLand java name :: hst_nLand*/
                        getFieldName("hst_nLand", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 30, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* admAdministratieNummer java name :: adm_AdministratieNummer*/
                        getFieldName("adm_AdministratieNummer", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 5, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNSoortVGF java name :: hst_nSoortV_g_f*/
                        getFieldName("hst_nSoortV_g_f", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 1, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNStraat java name :: hst_nStraat*/
                        getFieldName("hst_nStraat", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 35, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNPostcode java name :: hst_nPostcode*/
                        getFieldName("hst_nPostcode", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 9, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNHuisnummerToev java name :: hst_nHuisnummerToev*/
                        getFieldName("hst_nHuisnummerToev", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 7, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNProvincie java name :: hst_nProvincie*/
                        getFieldName("hst_nProvincie", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 6, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNRegel3 java name :: hst_nRegel3*/
                        getFieldName("hst_nRegel3", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 35, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNRegel4 java name :: hst_nRegel4*/
                        getFieldName("hst_nRegel4", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 35, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNWoonplaats java name :: hst_nWoonplaats*/
                        getFieldName("hst_nWoonplaats", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 26, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNRegel2 java name :: hst_nRegel2*/
                        getFieldName("hst_nRegel2", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 35, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNRegel5 java name :: hst_nRegel5*/
                        getFieldName("hst_nRegel5", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 35, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNHuisnummer java name :: hst_nHuisnummer*/
                        getFieldName("hst_nHuisnummer", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("int", 5, 0) +
                        " DEFAULT 0 NOT NULL	,"+
            /* hstFNummer java name :: hst_fNummer*/
                        getFieldName("hst_fNummer", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 9, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstNRegel1 java name :: hst_nRegel1*/
                        getFieldName("hst_nRegel1", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 35, 0) +
                        " DEFAULT '' NOT NULL	"+
            ")");
   }

    /**
     * Same fifteen columns, order, types and defaults as getTableDefinition, so both must change
     * together. Each row is replaced by a five-entry array literal: column name, SQL type, default
     * literal, nullability clause, description.
     */
    public String[][] getColumnDefinitions(ConnectionProvider provider){
        String[][] columnDefinitions = new String[15][4];

        //hst.n land (java: hstNLand)
        columnDefinitions[0] = new String[]{getFieldName("hst_nLand",provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''" , " NOT NULL" , "hst.n land"};

        //adm. administratie nummer (java: admAdministratieNummer)
        columnDefinitions[1] = new String[]{getFieldName("adm_AdministratieNummer",provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''" , " NOT NULL" , "adm. administratie nummer"};

        //hst.n soort v g f (java: hstNSoortVGF)
        columnDefinitions[2] = new String[]{getFieldName("hst_nSoortV_g_f",provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''" , " NOT NULL" , "hst.n soort v g f"};

        //hst.n straat (java: hstNStraat)
        columnDefinitions[3] = new String[]{getFieldName("hst_nStraat",provider), provider.getDBMapping().getSQLDefinition("String", 35, 0), "''" , " NOT NULL" , "hst.n straat"};

        //hst.n postcode (java: hstNPostcode)
        columnDefinitions[4] = new String[]{getFieldName("hst_nPostcode",provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''" , " NOT NULL" , "hst.n postcode"};

        //hst.n huisnummer toev (java: hstNHuisnummerToev)
        columnDefinitions[5] = new String[]{getFieldName("hst_nHuisnummerToev",provider), provider.getDBMapping().getSQLDefinition("String", 7, 0), "''" , " NOT NULL" , "hst.n huisnummer toev"};

        //hst.n provincie (java: hstNProvincie)
        columnDefinitions[6] = new String[]{getFieldName("hst_nProvincie",provider), provider.getDBMapping().getSQLDefinition("String", 6, 0), "''" , " NOT NULL" , "hst.n provincie"};

        //hst.n regel 3 (java: hstNRegel3)
        columnDefinitions[7] = new String[]{getFieldName("hst_nRegel3",provider), provider.getDBMapping().getSQLDefinition("String", 35, 0), "''" , " NOT NULL" , "hst.n regel 3"};

        //hst.n regel 4 (java: hstNRegel4)
        columnDefinitions[8] = new String[]{getFieldName("hst_nRegel4",provider), provider.getDBMapping().getSQLDefinition("String", 35, 0), "''" , " NOT NULL" , "hst.n regel 4"};

        //hst.n woonplaats (java: hstNWoonplaats)
        columnDefinitions[9] = new String[]{getFieldName("hst_nWoonplaats",provider), provider.getDBMapping().getSQLDefinition("String", 26, 0), "''" , " NOT NULL" , "hst.n woonplaats"};

        //hst.n regel 2 (java: hstNRegel2)
        columnDefinitions[10] = new String[]{getFieldName("hst_nRegel2",provider), provider.getDBMapping().getSQLDefinition("String", 35, 0), "''" , " NOT NULL" , "hst.n regel 2"};

        //hst.n regel 5 (java: hstNRegel5)
        columnDefinitions[11] = new String[]{getFieldName("hst_nRegel5",provider), provider.getDBMapping().getSQLDefinition("String", 35, 0), "''" , " NOT NULL" , "hst.n regel 5"};

        //hst.n huisnummer (java: hstNHuisnummer)
        columnDefinitions[12] = new String[]{getFieldName("hst_nHuisnummer",provider), provider.getDBMapping().getSQLDefinition("int", 5, 0), "0" , " NOT NULL" , "hst.n huisnummer"};

        //hst.f nummer (java: hstFNummer)
        columnDefinitions[13] = new String[]{getFieldName("hst_fNummer",provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''" , " NOT NULL" , "hst.f nummer"};

        //hst.n regel 1 (java: hstNRegel1)
        columnDefinitions[14] = new String[]{getFieldName("hst_nRegel1",provider), provider.getDBMapping().getSQLDefinition("String", 35, 0), "''" , " NOT NULL" , "hst.n regel 1"};

        return columnDefinitions;
   }

    public Map getIndexDefinitions(ConnectionProvider provider){
        HashMap indexDefinitions = new HashMap();
        if ( provider.getDBMapping().addConstraintForeignKeyColumns() ){
        }
        // Callers get an empty map; no index definitions are registered for this table.
        return indexDefinitions;
   }

    /**
     * Single primary-key constraint, named with the provider prefix like the table; its columns
     * come through getFieldName in the order administration number, f-number, soort, so they match
     * the names in the CREATE TABLE.
     */
    public Map getConstraintDefinitions(ConnectionProvider provider){
        HashMap constraintDefinitions = new HashMap();
        constraintDefinitions.put("JSQL_PK_HISTORIENAW"," CONSTRAINT "+provider.getPrefix()+"JSQL_PK_HISTORIENAW PRIMARY KEY(" + getFieldName("adm_AdministratieNummer", provider) + " , " + getFieldName("hst_fNummer", provider) + " , " + getFieldName("hst_nSoortV_g_f", provider) + ")");
        return constraintDefinitions;
   }

    /**
     * No associative tables, so the map is always empty.
     */
    public Map getAssociativeTableDefinitions(ConnectionProvider provider){
        HashMap tableDefinitions = new HashMap();
        return tableDefinitions;
   }

    /**
     * This object has no relations, so there are no column pairs for any field.
     */
    public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider){
      return null;
   }

    /**
     * Likewise null for many-to-many pairs, whatever the type.
     */
    public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type ){
        return null;
   }

    /**
     * relationPMDs is never filled, so this and the type and multiplicity lookups below return
     * null for every name.
     */
    public PersistenceMetaData getRelationPersistenceMetaData( String javaFieldName ){
      return (PersistenceMetaData) relationPMDs.get(javaFieldName);
   }


    public String getRelationType(String javaVariableNameOfRelation){
      return (String)relationType.get(javaVariableNameOfRelation);
    }

    public String getRelationMultiplicity(String javaVariableNameOfRelation){
      return (String)relationMultiplicity.get(javaVariableNameOfRelation);
   }

    public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider){
      return getTableName((String)associatedTables.get(javaVariableNameOfRelation),provider);
    }

    /**
     * No class-name constraint is added for this table.
     */
    public String getClassNameConstraint(ConnectionProvider provider){
      return null;
    }

    public boolean isBackwardReference(String javaVariableNameOfRelation){
      return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }

    /**
     * Returns the shared static set itself, so a caller that changes it changes it for every user
     * of this class.
     */
    public Set getJavaVariableNames(){
        return javaVariableNames;
    }

    public Set getJavaPKFieldNames(){
        return javaPKVariableNames;
    }

    /**
     * Checks Java variable names such as hstNLand, not business-object or column names.
     */
    public boolean containsJavaVariable(String javaFieldName){
        return javaVariableNames.contains(javaFieldName);
    }

    /**
     * This metadata defines its own table, the one getTableDefinition creates.
     */
    public boolean definesTable(){
      return true;
    }

    /**
     * Exact runtime class-name match against persistables; a null object throws
     * NullPointerException from getClass.
     */
    @Override
    public boolean isPersistable(Object object){
      return persistables.contains(object.getClass().getName());
   }
}
