package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Singleton holding the persistence metadata for the BTWGegevens business object. All lookup
 * tables are static and filled once in the static block, so every caller shares the same sets and
 * maps.
 */
public class PersistenceMetaDataBTWGegevens implements ExtendedPersistenceMetaData   {

    private static Set javaVariableNames = new HashSet();
    private static Set javaPKVariableNames = new HashSet();
    private static Set persistables = new HashSet();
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
     * This is created before the static block runs. That works only because the constructor is
     * empty; the maps are filled afterwards and are complete before any caller can reach
     * getInstance().
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataBTWGegevens();

 

    static 
    {

    persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.BTWGegevens_Impl");

      // assemble java variable names.
    
    javaVariableNames.add( "bTWToerekening");
    // Java names here are field names of the implementation class. They are mapped to
    // business-object names in javaToBONameMapping, and from there to columns in fieldNames.
    javaVariableNames.add( "fktRSoortRegel");
    javaVariableNames.add( "bTWGoedBedragExclBTW");
    javaVariableNames.add( "bTWBedragKredBeperk");
    javaVariableNames.add( "bTWBedragRegKorting");
    javaVariableNames.add( "bTWGrondslag");
    javaVariableNames.add( "fktConceptNummer");
    // Dotted paths through either relation reach the same key column. Both map to
    // "fktConceptNummer" below, so a query on factuur.fktConceptNummer uses this table's own
    // BWAKNB column without a join.
    javaVariableNames.add( "ownedByFactuurAsBTWgegevens.fktConceptNummer");
    javaVariableNames.add( "factuur.fktConceptNummer");
    javaVariableNames.add( "bTWNettoRegelBedrag");
    javaVariableNames.add( "bTWReferentieTeller");
    javaVariableNames.add( "bTWBedragFaktKorting");
    javaVariableNames.add( "bTWPercentage");
    javaVariableNames.add( "bTWBTWBedrag");
    javaVariableNames.add( "bTWBedragRelKorting");
    
    // The primary key is made of these three fields. They must stay in step with the PRIMARY KEY
    // columns built in getConstraintDefinitions.
    javaPKVariableNames.add( "fktConceptNummer");
    javaPKVariableNames.add( "fktRSoortRegel");
    javaPKVariableNames.add( "bTWToerekening");
    
      // assemble java references
    
    javaVariableNames.add( "factuur");

    // The relation names are added to the same set as the plain fields, so containsJavaVariable
    // also returns true for them.
    javaVariableNames.add( "ownedByFactuurAsBTWgegevens");

    // builds the HashMap fieldName.

    // resulting table  fieldNames.
    
      fieldNames.put("BTW_Toerekening", "BWREOT");
      // Keys are business-object names, not Java names. Each value is the default column name
      // handed to the OR mapping, which may replace it.
      fieldNames.put("fkt_rSoortRegel", "BWAWST");
      fieldNames.put("BTW_Goed_bedragExclBTW", "BWE8VA");
      fieldNames.put("BTW_BedragKred_beperk_", "BWJQVA");
      fieldNames.put("BTW_BedragReg_Korting", "BWJRVA");
      fieldNames.put("BTW_Grondslag", "BWDNRG");
      fieldNames.put("fktConceptNummer", "BWAKNB");
      fieldNames.put("BTW_NettoRegelBedrag", "BWGDVA");
      fieldNames.put("BTW_ReferentieTeller", "BWATQT");
      fieldNames.put("BTW_BedragFakt_Korting", "BWJNVA");
      fieldNames.put("BTW_Percentage", "BWCREP");
      fieldNames.put("BTW_BTWBedrag", "BWGEVA");
      fieldNames.put("BTW_BedragRel_Korting", "BWJTVA");
    
    // builds the HashMap fieldDescriptions
    
      fieldDescriptions.put("BTW_Toerekening", "BTW. Toerekening");
      fieldDescriptions.put("fkt_rSoortRegel", "fkt.r soort regel");
      fieldDescriptions.put("BTW_Goed_bedragExclBTW", "BTW. Goed.bedrag excl BTW");
      fieldDescriptions.put("BTW_BedragKred_beperk_", "BTW. Bedrag kred.beperk.");
      fieldDescriptions.put("BTW_BedragReg_Korting", "BTW. Bedrag Reg. korting");
      fieldDescriptions.put("BTW_Grondslag", "BTW. grondslag");
      fieldDescriptions.put("fktConceptNummer", "fkt concept nummer");
      fieldDescriptions.put("BTW_NettoRegelBedrag", "BTW. Netto regel bedrag");
      fieldDescriptions.put("BTW_ReferentieTeller", "BTW. Referentie teller");
      fieldDescriptions.put("BTW_BedragFakt_Korting", "BTW. Bedrag Fakt. korting");
      fieldDescriptions.put("BTW_Percentage", "BTW. percentage");
      fieldDescriptions.put("BTW_BTWBedrag", "BTW. BTW bedrag");
      fieldDescriptions.put("BTW_BedragRel_Korting", "BTW. Bedrag Rel. korting");
    
    // builds the HashMap javaToBONameMapping.
    
      javaToBONameMapping.put("bTWToerekening", "BTW_Toerekening");
      javaToBONameMapping.put("fktRSoortRegel", "fkt_rSoortRegel");
      javaToBONameMapping.put("bTWGoedBedragExclBTW", "BTW_Goed_bedragExclBTW");
      javaToBONameMapping.put("bTWBedragKredBeperk", "BTW_BedragKred_beperk_");
      javaToBONameMapping.put("bTWBedragRegKorting", "BTW_BedragReg_Korting");
      javaToBONameMapping.put("bTWGrondslag", "BTW_Grondslag");
      javaToBONameMapping.put("fktConceptNummer", "fktConceptNummer");
      // Three Java names lead to one business-object name. For example, "factuur.fktConceptNummer"
      // gives "fktConceptNummer", which gives "BWAKNB".
      javaToBONameMapping.put("ownedByFactuurAsBTWgegevens.fktConceptNummer", "fktConceptNummer");
      javaToBONameMapping.put("factuur.fktConceptNummer", "fktConceptNummer");
      javaToBONameMapping.put("bTWNettoRegelBedrag", "BTW_NettoRegelBedrag");
      javaToBONameMapping.put("bTWReferentieTeller", "BTW_ReferentieTeller");
      javaToBONameMapping.put("bTWBedragFaktKorting", "BTW_BedragFakt_Korting");
      javaToBONameMapping.put("bTWPercentage", "BTW_Percentage");
      javaToBONameMapping.put("bTWBTWBedrag", "BTW_BTWBedrag");
      javaToBONameMapping.put("bTWBedragRelKorting", "BTW_BedragRel_Korting");
    
    // builds the Set backwardReferenceVariableNames.
    backwardReferenceVariableNames.add("factuur");

    // builds the HashMap relationType.
    relationType.put("factuur", "Owning");

    // builds the HashMap relationMultiplicity.
    relationMultiplicity.put("factuur", "One to many");

   // builds the HashMap relationPMDs.
    relationPMDs.put("factuur", PersistenceMetaDataFactuur.getInstance());

    
    // builds the Set backwardReferenceVariableNames.
    backwardReferenceVariableNames.add("ownedByFactuurAsBTWgegevens");

    // builds the HashMap relationType.
    relationType.put("ownedByFactuurAsBTWgegevens", "Owning");

    // builds the HashMap relationMultiplicity.
    relationMultiplicity.put("ownedByFactuurAsBTWgegevens", "One to many");

   // builds the HashMap relationPMDs.
    relationPMDs.put("ownedByFactuurAsBTWgegevens", PersistenceMetaDataFactuur.getInstance());

    }

        /**
     Constructor is made private to enforce singleton pattern.
    */
 
    private PersistenceMetaDataBTWGegevens()
    {
    }
    
    /**
     * Returns the one shared instance. No new instances can be made because the constructor is
     * private.
     */
    public static PersistenceMetaData getInstance()
    {
    return inst;
    }

    /**
     * This object persists its own table (definesTable returns true), so the persisting metadata
     * is itself.
     */
    public  PersistenceMetaData getPersistingPMD()
    {
    return inst;
    }
    
    public String getBusinessObjectName()
    {
    return "BTWGegevens";

    }


    public String getTableName(String tableName,ConnectionProvider cp)
    {
      // The upper-cased name is only the default. The OR mapping of the connection provider may
      // return a different table name.
      return cp.getORMapping().getTableName(tableName,
                                        tableName.toUpperCase());
      
    }

    /**
     * method to get Table Name.
     * 
     * <p>
     * this method returns the unique database name that identifies the table for
     * the persisting class, as known by the underlying database.
     * There is always only one tableName per businessobject.
     * </p>
     * 
     * @param cp
     *            holds a connectionprovider with a valid connection. This
     *            method is used in the implementation find methods that use sql
     *            statements for retrieval of data.
     * @return the name of the database table where this class defines its data.
     */

    public String getTableName(ConnectionProvider cp)
    {
      // "FAKPBW" is the default physical table name for "BTWGegevens". The OR mapping may override
      // it per connection.
      return cp.getORMapping().getTableName("BTWGegevens",
                                        "FAKPBW" ) ;
                                   
    }

    /**
     * method to get Table Field Description.
     * 
     * @param fieldname
     *           the name used in the implementation by the class.
     * @return the descriptive name of the field.  
     */
    public String getFieldDescription(String fieldname)
    {
    // Expects a business-object name such as "BTW_Grondslag", not a Java field name. Returns null
    // for names not in the map.
    return (String) fieldDescriptions.get(fieldname);
    }

  
    /**
     * method to get Table Field Name.
     * 
     * @param fieldName
     *           the name used in the implementation by the class.
     * @param className name of the class.
     * @param cp connection provider
     * @return the underlying database name of the field.  
     */
    public String getFieldName(String fieldName, String className, ConnectionProvider cp){
        // Throws NullPointerException when fieldName is null, because of toUpperCase. The
        // upper-cased name is only the default.
        return cp.getORMapping().getTableFieldName(fieldName,
                                               className,
                                               fieldName.toUpperCase());
    }

    /**
     * method to get Table Field Name.
     * 
     * <p>
     * this method returns the unique database name of the field as known
     * by the underlying database.
     * </p>
     * 
     * @param cp
     *            provides the connection through which the name must exist in
     *            the database.
     * @return the underlying database name of the field.
     */

    public String getFieldName(String fieldname, ConnectionProvider cp)
    {
      // For a name missing from fieldNames, the default handed to the OR mapping is null.
      return  cp.getORMapping().getTableFieldName(fieldname,
                                              "BTWGegevens",
                                              (String)fieldNames.get(fieldname));
                                              
    }

  
    /**
     * method to get Table Field Name.
     * 
     * <p>
     * this method returns the unique database name of the field as known
     * by the underlying database.
     * </p>
     * 
     * @param cp
     *            provides the connection through which the name must exist in
     *            the database.
     * @param javaFieldName
     *           the name used in the implementation as a field variable.
     *           
     * @return the underlying database name of the field.
     */

    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider cp)
    {
    // Translates in two steps. For example, "bTWGrondslag" becomes "BTW_Grondslag", which becomes
    // the column "BWDNRG" unless the OR mapping overrides it.
    return getFieldName( (String)javaToBONameMapping.get(javaFieldName), cp);
    }
    
    public String getTableDescription()
    {
    return "BTWGegevens";
    }

    /**
     * Constructs the table definition part of a create table statement.
     * 
     * <p>
     * With this definition the table is created in the database.
     * </p>
     * 
     * @param cp
     *            is the connectionprovider.
     * @return the create table statement.
     */
    

    public String getTableDefinition( ConnectionProvider cp )
    {
      String def = "CREATE TABLE " ;
    
      def += cp.getPrefix()  + getTableName(cp)  + " (" ;
    
      // The column order here matches the rows of getColumnDefinitions. Every column is NOT NULL.
      def += getFieldName("BTW_Toerekening" , cp)+ " " + cp.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t,";
      def += getFieldName("fkt_rSoortRegel" , cp)+ " " + cp.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t,";
      def += getFieldName("BTW_Goed_bedragExclBTW" , cp)+ " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,";
      def += getFieldName("BTW_BedragKred_beperk_" , cp)+ " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,";
      def += getFieldName("BTW_BedragReg_Korting" , cp)+ " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,";
      def += getFieldName("BTW_Grondslag" , cp)+ " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,";
      def += getFieldName("fktConceptNummer" , cp)+ " " + cp.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t,";
      def += getFieldName("BTW_NettoRegelBedrag" , cp)+ " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,";
      def += getFieldName("BTW_ReferentieTeller" , cp)+ " " + cp.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL\t,";
      def += getFieldName("BTW_BedragFakt_Korting" , cp)+ " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,";
      // Precision 5 with scale 2 holds values up to 999.99, for example 21.00.
      def += getFieldName("BTW_Percentage" , cp)+ " " + cp.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t,";
      def += getFieldName("BTW_BTWBedrag" , cp)+ " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,";
      // The last column closes the list with ")" instead of the "," used after every other column.
      def += getFieldName("BTW_BedragRel_Korting" , cp)+ " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t)";

    
      return new String( def);
                                              
    }
    
    /**
     * Constructs a 2 dimensional String array with column definitions.
     * 
     * <p>
     * The definitions are needed for constructing the 'create table' statement.
     * Per column a string array is constructed with the following order:
     * 1) FieldName
     * 2) Field type + length as known in this database.
     * 3) Default value
     * 4) NULL/NOT NULL
     * 5) Column Description
     * </p>
     * 
     * @param cp
     *            is the connectionprovider.
     * @return 2-dimensional String array with column definitions .
     */
    
    public String[][] getColumnDefinitions(ConnectionProvider cp )
    {
      // Row i describes the same column as the i-th column of the CREATE TABLE in
      // getTableDefinition. Each row holds name, type, default, null clause and description.
      String results[][] = new String[13][4];
    
      results[0] = new String[] { getFieldName("BTW_Toerekening" , cp), cp.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "BTW. Toerekening"};            
      results[1] = new String[] { getFieldName("fkt_rSoortRegel" , cp), cp.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r soort regel"};            
      results[2] = new String[] { getFieldName("BTW_Goed_bedragExclBTW" , cp), cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "BTW. Goed.bedrag excl BTW"};            
      results[3] = new String[] { getFieldName("BTW_BedragKred_beperk_" , cp), cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "BTW. Bedrag kred.beperk."};            
      results[4] = new String[] { getFieldName("BTW_BedragReg_Korting" , cp), cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "BTW. Bedrag Reg. korting"};            
      results[5] = new String[] { getFieldName("BTW_Grondslag" , cp), cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "BTW. grondslag"};            
      results[6] = new String[] { getFieldName("fktConceptNummer" , cp), cp.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt concept nummer"};            
      results[7] = new String[] { getFieldName("BTW_NettoRegelBedrag" , cp), cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "BTW. Netto regel bedrag"};            
      results[8] = new String[] { getFieldName("BTW_ReferentieTeller" , cp), cp.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "BTW. Referentie teller"};            
      results[9] = new String[] { getFieldName("BTW_BedragFakt_Korting" , cp), cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "BTW. Bedrag Fakt. korting"};            
      results[10] = new String[] { getFieldName("BTW_Percentage" , cp), cp.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL", "BTW. percentage"};            
      results[11] = new String[] { getFieldName("BTW_BTWBedrag" , cp), cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "BTW. BTW bedrag"};            
      results[12] = new String[] { getFieldName("BTW_BedragRel_Korting" , cp), cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "BTW. Bedrag Rel. korting"};            
    
      return results;
    }


  /**
     * Returns map with table index definitions.
     * 
     * <p>
     * The key of the map contains the name of the index and the value the definition 
     * of the index. The foreign key index is only added when the database mapping asks for it.
     * </p>
     * @param cp
     *            is the connectionprovider.
     * @return map with table index definitions.
     */
    public Map getIndexDefinitions(ConnectionProvider cp)
    {  
        Map results = new HashMap();

        // The foreign-key index is added only when the database mapping asks for it. Otherwise the
        // returned map is empty.
        if (cp.getDBMapping().addConstraintForeignKeyColumns())
        {
        // Unlike the constraint keys below, the map key here carries the connection prefix.
        results.put(cp.getPrefix() + "JSQL_FK_INDX_BTWGEGEVENS","" +  
            cp.getDBMapping().getConstraintForeignKeyColumns()+ 
            " " + cp.getPrefix() + "JSQL_FK_INDX_BTWGEGEVENS ON " + cp.getPrefix() + getTableName(cp) + "(" + 
            getFieldName("fktConceptNummer" , cp) + ")"
                );
        }
      
        return results;
    }

    /**
     * method to get table constraint definitions
     * 
     * @param cp connectionprovider
     * @return the map with the constraint definitions: key is constraint and object 
     *         value is definition.
     */
    public Map getConstraintDefinitions(ConnectionProvider cp)
    {  
        Map results = new HashMap();

            // The key columns are listed in the order concept number, soort regel, toerekening.
            // They are the same three fields as javaPKVariableNames.
            results.put("JSQL_PK_BTWGEGEVENS",
                " CONSTRAINT " +cp.getPrefix()+ "JSQL_PK_BTWGEGEVENS" + 
                    " PRIMARY KEY(" +  
                    getFieldName("fktConceptNummer" , cp)   + " , " +   
                    getFieldName("fkt_rSoortRegel" , cp)   + " , " +   
                    getFieldName("BTW_Toerekening" , cp)   + ")"
                     );
        
        
            
            // References the concept-number column of the Factuur table through that table's own
            // metadata. This way, prefixes and OR-mapping overrides on either side are applied.
            results.put("JSQL_FK_BT_BTWGGVNS_N121535701",
                " CONSTRAINT " +cp.getPrefix()+ "JSQL_FK_BT_BTWGGVNS_N121535701" + 
                    " FOREIGN KEY(" +  
                    getFieldName("fktConceptNummer" , cp)   +        ")" + 
                    " REFERENCES " + cp.getPrefix() + PersistenceMetaDataFactuur.getInstance().getTableName(cp) + " (" + PersistenceMetaDataFactuur.getInstance().getFieldName("fktConceptNummer",cp)  + ")" +
                    ((cp.getDBMapping().cascadeDeletionSupport()) ? " ON DELETE CASCADE " : "")
                     );
          
      return results;
    }


    /**
     * Returns foreign key definitions.
     * 
     * <p>
     * The foreign keys must be specified for each colomnpair:
     * <ul>
     * <li>foreigntable.foreignkey = table.key
     * <li>foreigntable.foreignkey+1 = table.key+1
     * etc.
     * </ul>
     * </p>
     * 
     * @param javaFieldName
     *            is the java object field name , which presentation in this database must be returned
     * @param cp
     *            is the connectionprovider with the type of database
     * @return the relations colomn pairs, or null when the field is not a relation.
     */
    public String[][] getRelationColomnPairs(String javaFieldName , ConnectionProvider cp)
    {
      String[][] results;
      String table;
      String foreigntable;

      // Both relation names describe the same link to Factuur and yield the same single column
      // pair. Throws NullPointerException when javaFieldName is null.
      if (javaFieldName.equals("factuur") ||
          javaFieldName.equals("ownedByFactuurAsBTWgegevens") )
      {
      table = cp.getPrefix() + getTableName(cp)+ ".";
      foreigntable = cp.getPrefix() + PersistenceMetaDataFactuur.getInstance().getTableName(cp) + ".";

      // One pair, because the foreign key has one column.
      results = new String[1][];
                                                                                                                            
      // reference table
      String keyOfTable;

      foreigntable += PersistenceMetaDataFactuur.getInstance().getFieldName("fktConceptNummer", cp);
      keyOfTable = table + getFieldName("fktConceptNummer", cp);

      // Each pair holds the foreign column first and this table's column second, both qualified as
      // prefix + table + "." + column.
      results[0] = new String[] { foreigntable, keyOfTable};

      }
      else
      {
      // Any name other than the two relations returns null, including plain field names.
      results = (String[][]) null;
      }
   
      return results;
    }

    /**
     * Returns foreign key definitions for relations were a separate 'standard' table is needed.
     * 
     * <p>
     * This business object has no such relations, so null is returned.
     * </p>
     * 
     * @param javaFieldName
     *            is the java object field name , which presentation in this database must be returned
     * @param cp
     *            is the connectionprovider with the type of database
     * @return null.
     */
    public String[][] getManyToManyColomnPairs(String javaFieldName , ConnectionProvider cp , String table)
    {
      String[][] results;
      // Always null, because this object has no many-to-many relations.
      results = (String[][]) null;
    
      return results;
    }
    /**
     * method to get a persitence meta data object from an relational field name.
     * 
     * @param javaFieldName
     * the name of the variable in the java object references an relation.
     * @return the persistencemetadata object which is responsible for the referenced table.
     */
    public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
    {
      // Filled only for "factuur" and "ownedByFactuurAsBTWgegevens"; any other name gives null.
      return (PersistenceMetaData) relationPMDs.get(javaFieldName);
    }

    /**
     * method to get a relation type from an relational field name.
     * 
     * @param javaVariableNameOfRelation
     * the name of the variable in the java object references an relation.
     * @return the type of relation.
     */
    public String getRelationType(String javaVariableNameOfRelation)
    {
    // Both relations are "Owning". Names that are not relations give null.
    return (String) relationType.get(javaVariableNameOfRelation);
    }

    /**
     * method to get a relation multiplicity from an relational variable name.
     * Multiplicity is extracted from the relation. It is a String representation in english 
     * containing e.g. "one to one" or "one to many" etc. 
     * 
     * @param javaVariableNameOfRelation
     * the name of the variable in the java object references an relation.
     * @return the multiplicity of the referenced table.
     */
    public String getRelationMultiplicity( String javaVariableNameOfRelation)
    {
    return (String) relationMultiplicity.get(javaVariableNameOfRelation);
    }

    /**
     * method to get a table name from an java associative table variable name.
     * 
     * @param javaVariableNameOfRelation
     * the name of the variable in the java object references an relation.
     * @param cp
     * is the connectionprovider with the type of database
     * @return the table name in this database.
     */
    public String getAssociationTableName( String javaVariableNameOfRelation, ConnectionProvider cp)
    {  
    return getTableName((String)associatedTables.get(javaVariableNameOfRelation),cp);
    }
    
    /**
     * Returns true if this table variable relates to a table refering this table.
     * 
     * @param javaVariableNameOfRelation
     *            is the java object field name , which presentation in this
     *            database must be returned
     */
    public boolean isBackwardReference( String javaVariableNameOfRelation)
    {
    // True for both relation names, since both point to the owning Factuur.
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }

    /**
     * method to get set containing java variables implemented in this class.
     * This java variables contain the names of the fields and the references of the 
     * attached business object.
     *  
     * @return the Set containing the java variable names of this businessobject.
     */
    public Set getJavaVariableNames()
    {
    // Returns the shared static set itself. Changes made by a caller affect every user of this
    // metadata.
    return javaVariableNames;
    }
    
    /**
     * method to get set containing java variables that are used as primary keys.
     * @return the Set containing the primary key variable names used for this businessobject.
     */
    public Set getJavaPKFieldNames()
    {
    // Returns the shared static set itself, as with getJavaVariableNames.
    return javaPKVariableNames;
    }

    /** 
     * method which returns true if a java variablename is present in the class.
     * The names of the fields and references are known to this class and part of 
     * this object. 
     * @return true if java variablename is present in this class. 
     */
    public boolean containsJavaVariable(String javaFieldName)
    {
    return javaVariableNames.contains(javaFieldName);
    }
    

    /**
     * method to get creation state of the table.
     * 
     * @return true if for this instance of persistence a separate table must be created for
     * the attached businessobject  
     */
    public boolean definesTable()
    {
    return true;
    }

  /**
     * Checks whether the class of the given object is persisted by this meta data.
     * 
     * @param objectToPersist 
     *            object given to the persistence solution
     * @return true if the class of the object is one of the persistable classes.
     */

    public boolean isPersistable(Object objectToPersist)
    {    
    // Matches the exact runtime class name only, so subclasses of BTWGegevens_Impl are not
    // persistable. A null argument throws NullPointerException.
    return persistables.contains(objectToPersist.getClass().getName()) ;
    }
    
    /**
     * method to get class name constraint.
     * 
     * @param cp connectionprovider
     * @return null, no class name constraint applies to this table.
     */
    public String getClassNameConstraint(ConnectionProvider cp)
    {  
      return null;
    }
   
    /**
     * Returns all definitions for storing this object in an ASSOCIATIVE table.
     * 
     * <p>
     * This business object has no associative tables, so the map is empty.
     * </p>
     * 
     * @param cp
     *            is the connectionprovider
     * @return an empty map.
     */   

    public Map getAssociativeTableDefinitions( ConnectionProvider cp )
    {
      // A new empty map on each call, so callers may modify it without affecting other callers.
      Map results = new HashMap();

     return results;
    }

}
