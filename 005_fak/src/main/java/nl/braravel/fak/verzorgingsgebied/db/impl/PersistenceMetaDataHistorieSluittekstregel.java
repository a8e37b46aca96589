/*
 * Describes to the persistence framework the table holding HistorieSluittekstregel rows: four
 * fields, a three-part primary key and a default column name per field. Static tables filled at
 * class load link Java names (hstSSluittxtRglTekst) to business-object names
 * (hst_sSluittxtRglTekst) and those to default columns, which the provider's OR mapping resolves
 * to real names. One shared instance answers both DDL queries and field lookups; relation,
 * association and index queries yield null, false or empty maps.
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
 * Persistence Meta Data for HistorieSluittekstregel.
 *
 */

public class PersistenceMetaDataHistorieSluittekstregel implements ExtendedPersistenceMetaData
{

   /**
    * Shared with getJavaVariableNames, which hands out this set itself rather than a copy.
    */
   private static Set javaVariableNames = new HashSet();
   private static Set javaPKVariableNames = new HashSet();
   private static Set persistables = new HashSet();
   /**
    * Never filled here, so isBackwardReference is false for every name.
    */
   private static Set backwardReferenceVariableNames = new HashSet();
   private static HashMap relationType = new HashMap();
   private static HashMap relationMultiplicity = new HashMap();
   /**
    * Business-object name to default column, the third argument getFieldName passes to
    * getTableFieldName.
    */
   private static HashMap fieldNames = new HashMap();
   private static HashMap fieldDescriptions = new HashMap();
   private static HashMap javaToBONameMapping = new HashMap();
   /**
    * This map and the two association maps below are never filled, so relation lookups give null.
    */
   private static HashMap relationPMDs = new HashMap();
   private static HashMap associatedTables = new HashMap();
   private static HashMap associatedTableDefinitions = new HashMap();
   /**
    * Constructed before the static block runs; the constructor touches none of the tables, so
    * their later filling does not affect it.
    */
   private static PersistenceMetaData inst = new PersistenceMetaDataHistorieSluittekstregel();

   /**
    * Each field needs an entry in all four naming tables; a field left out of javaToBONameMapping
    * makes getFieldNameForJavaField pass null on.
    */
   static
   {
      persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.HistorieSluittekstregel_Impl");
        javaVariableNames.add("hstFNummer");
        javaVariableNames.add("admAdministratieNummer");
        javaVariableNames.add("hstSSluittxtRglTekst");
        javaVariableNames.add("hstSSluittxtRglnr");
        // Key is admAdministratieNummer, hstFNummer and the line number hstSSluittxtRglnr, one row
        // per line of the closing text.
        javaPKVariableNames.add("admAdministratieNummer");

        javaPKVariableNames.add("hstFNummer");
        javaPKVariableNames.add("hstSSluittxtRglnr");
      fieldNames.put("hst_fNummer", "HSBGNB");
        fieldNames.put("adm_AdministratieNummer", "HSADNR");
        fieldNames.put("hst_sSluittxtRglTekst", "HSB7NA");
        fieldNames.put("hst_sSluittxtRglnr", "HSBJNB");
      fieldDescriptions.put("hst_fNummer","hst.f nummer");
        fieldDescriptions.put("adm_AdministratieNummer","adm. administratie nummer");
        fieldDescriptions.put("hst_sSluittxtRglTekst","hst.s sluittxt rgl tekst");
        fieldDescriptions.put("hst_sSluittxtRglnr","hst.s sluittxt rglnr");
      javaToBONameMapping.put("hstFNummer","hst_fNummer");
        javaToBONameMapping.put("admAdministratieNummer","adm_AdministratieNummer");
        javaToBONameMapping.put("hstSSluittxtRglTekst","hst_sSluittxtRglTekst");
        javaToBONameMapping.put("hstSSluittxtRglnr","hst_sSluittxtRglnr");
   }

   private PersistenceMetaDataHistorieSluittekstregel()
   {
   }

   /**
    * Single shared instance; every caller sees the same static tables.
    */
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
      return "HistorieSluittekstregel";
   }

   /**
    * Default for any object is its upper-cased name, e.g. HistorieSluittekstregel gives
    * HISTORIESLUITTEKSTREGEL.
    */
   public String getTableName(String objectName, ConnectionProvider provider)
   {
      return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
   }

   /**
    * Own table under HistorieSluittekstregel with FAKPHS as default, without the provider prefix
    * that getTableDefinition and the constraint add.
    */
   @Override
   public String getTableName(ConnectionProvider provider)
   {
      return provider.getORMapping().getTableName("HistorieSluittekstregel", "FAKPHS");
   }

   /**
    * Keyed by business-object name; unknown names give null.
    */
   public String getFieldDescription(String name)
   {
      return (String)fieldDescriptions.get(name);
   }

   public String getFieldName(String fieldName, String objectName, ConnectionProvider provider)
   {
      return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
   }

   /**
    * Takes the business-object name; hst_sSluittxtRglnr uses its fieldNames entry as default
    * column.
    */
   @Override
   public String getFieldName(String name, ConnectionProvider provider)
   {
      return provider.getORMapping().getTableFieldName(name, "HistorieSluittekstregel", (String)fieldNames.get(name));
   }

   /**
    * hstSSluittxtRglnr becomes hst_sSluittxtRglnr, then its column through getFieldName.
    */
   public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
   {
      return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
   }

   public String getTableDescription()
   {
      return "HistorieSluittekstregel";
   }

   /**
    * CREATE TABLE with four columns, among them the 72-long text and the int line number; strings
    * default to '' and the line number to 0, all NOT NULL. The last clause has no comma, and the
    * key comes separately from getConstraintDefinitions.
    */
   public String getTableDefinition(ConnectionProvider provider)
   {
      return new String("CREATE TABLE " +provider.getPrefix()+ getTableName(provider) + " (" +
              /* hstFNummer java name :: hst_fNummer*/
                        getFieldName("hst_fNummer", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 9, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* admAdministratieNummer java name :: adm_AdministratieNummer*/
                        getFieldName("adm_AdministratieNummer", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 5, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstSSluittxtRglTekst java name :: hst_sSluittxtRglTekst*/
                        getFieldName("hst_sSluittxtRglTekst", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("String", 72, 0) +
                        " DEFAULT '' NOT NULL	,"+
            /* hstSSluittxtRglnr java name :: hst_sSluittxtRglnr*/
                        getFieldName("hst_sSluittxtRglnr", provider)+
          " "+ provider.getDBMapping().getSQLDefinition("int", 5, 0) +
                        " DEFAULT 0 NOT NULL	"+
            ")");
   }

    /**
     * Rows mirror getTableDefinition in order, type and default, so both must change together;
     * each row is name, SQL type, default, nullability, description.
     */
    public String[][] getColumnDefinitions(ConnectionProvider provider){
        String[][] columnDefinitions = new String[4][4];

        //hst.f nummer (java: hstFNummer)
        columnDefinitions[0] = new String[]{getFieldName("hst_fNummer",provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''" , " NOT NULL" , "hst.f nummer"};

        //adm. administratie nummer (java: admAdministratieNummer)
        columnDefinitions[1] = new String[]{getFieldName("adm_AdministratieNummer",provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''" , " NOT NULL" , "adm. administratie nummer"};

        //hst.s sluittxt rgl tekst (java: hstSSluittxtRglTekst)
        columnDefinitions[2] = new String[]{getFieldName("hst_sSluittxtRglTekst",provider), provider.getDBMapping().getSQLDefinition("String", 72, 0), "''" , " NOT NULL" , "hst.s sluittxt rgl tekst"};

        //hst.s sluittxt rglnr (java: hstSSluittxtRglnr)
        columnDefinitions[3] = new String[]{getFieldName("hst_sSluittxtRglnr",provider), provider.getDBMapping().getSQLDefinition("int", 5, 0), "0" , " NOT NULL" , "hst.s sluittxt rglnr"};

        return columnDefinitions;
   }

    public Map getIndexDefinitions(ConnectionProvider provider){
        HashMap indexDefinitions = new HashMap();
        if ( provider.getDBMapping().addConstraintForeignKeyColumns() ){
        }
        // Empty map: no indexes are registered for this table.
        return indexDefinitions;
   }

    public Map getConstraintDefinitions(ConnectionProvider provider){
        HashMap constraintDefinitions = new HashMap();
        // Constraint name gets the same provider prefix as the table, with key columns in the
        // order administration number, f-number, then line number.
        constraintDefinitions.put("JSQL_PK_HSTRSLTTKST_1110027558"," CONSTRAINT "+provider.getPrefix()+"JSQL_PK_HSTRSLTTKST_1110027558 PRIMARY KEY(" + getFieldName("adm_AdministratieNummer", provider) + " , " + getFieldName("hst_fNummer", provider) + " , " + getFieldName("hst_sSluittxtRglnr", provider) + ")");
        return constraintDefinitions;
   }

    /**
     * No associative tables, so always an empty map.
     */
    public Map getAssociativeTableDefinitions(ConnectionProvider provider){
        HashMap tableDefinitions = new HashMap();
        return tableDefinitions;
   }

    /**
     * No relations, so null here and from getManyToManyColomnPairs.
     */
    public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider){
      return null;
   }

    public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type ){
        return null;
   }

    /**
     * relationPMDs stays empty, so null for every field, as with the type and multiplicity lookups
     * below.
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

    public String getClassNameConstraint(ConnectionProvider provider){
      return null;
    }

    /**
     * Always false, as the backward-reference set stays empty.
     */
    public boolean isBackwardReference(String javaVariableNameOfRelation){
      return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }

    public Set getJavaVariableNames(){
        return javaVariableNames;
    }

    /**
     * Returns the shared key set of the three key fields, in no defined order.
     */
    public Set getJavaPKFieldNames(){
        return javaPKVariableNames;
    }

    public boolean containsJavaVariable(String javaFieldName){
        return javaVariableNames.contains(javaFieldName);
    }

    /**
     * This metadata defines its own table, the one built by getTableDefinition.
     */
    public boolean definesTable(){
      return true;
    }

    /**
     * Matches the exact runtime class name, so subclasses are refused, and a null object throws
     * from getClass.
     */
    @Override
    public boolean isPersistable(Object object){
      return persistables.contains(object.getClass().getName());
   }
}
