/*
 * Holds fixed metadata that tells the persistence layer how MatchSource_Impl objects map onto one
 * database table, and hands it out as one shared instance. A static initializer fills the name
 * tables: Java property names map to business-object names, and those map to default column names
 * and descriptions. Table and column names are not returned raw; each is passed to the connection
 * provider's OR mapping along with its default, so the mapping can override it.
 * getColumnDefinitions feeds getTableDefinition to build the CREATE TABLE text, and
 * getConstraintDefinitions adds the primary key. The relation maps are never filled here, so every
 * relation lookup finds nothing.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataMatchSource implements ExtendedPersistenceMetaData{

    /**
     * Property names of MatchSource_Impl that are stored as plain columns; getJavaVariableNames
     * returns this set and containsJavaVariable checks against it.
     */
    private static Set javaVariableNames = new HashSet();
    /**
     * Java property names that make up the primary key; only matchSourceId is added, matching the
     * PRIMARY KEY built in getConstraintDefinitions.
     */
    private static Set javaPKVariableNames = new HashSet();
    /**
     * Fully qualified class names that isPersistable accepts; compared against the object's exact
     * runtime class name.
     */
    private static Set persistables = new HashSet();
    /**
     * Relation names treated as backward references by isBackwardReference; nothing is added, so
     * that method returns false.
     */
    private static Set backwardReferenceVariableNames = new HashSet();
    /**
     * Relation name to relation type; no entries are put, so getRelationType returns null for
     * every name.
     */
    private static HashMap relationType = new HashMap();
    /**
     * Relation name to multiplicity; stays empty like relationType, so getRelationMultiplicity
     * returns null.
     */
    private static HashMap relationMultiplicity = new HashMap();
    /**
     * Business-object field name to default column name; getFieldName(String, ConnectionProvider)
     * passes the value as the fallback the OR mapping may override.
     */
    private static HashMap fieldNames = new HashMap();
    /**
     * Business-object field name to a human-readable description, read by getFieldDescription; the
     * texts match the fifth element of each row in getColumnDefinitions.
     */
    private static HashMap fieldDescriptions = new HashMap();
    /**
     * Java property name to business-object field name, the first step getFieldNameForJavaField
     * takes before the fieldNames lookup.
     */
    private static HashMap javaToBONameMapping = new HashMap();
    /**
     * Relation name to the metadata of the related class; stays empty, so
     * getRelationPersistenceMetaData returns null.
     */
    private static HashMap relationPMDs = new HashMap();
    /**
     * Relation name to association table name, read by getAssociationTableName; no entries are
     * put.
     */
    private static HashMap associatedTables = new HashMap();
    private static HashMap associatedTableDefinitions = new HashMap();
    
    
    /**
     * Static fields initialize in textual order, so the collections above exist before this
     * instance is created; the static block below fills them afterwards, still before any caller
     * can reach the class.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataMatchSource();

    static {
    
    // The class name is stored, so isPersistable matches MatchSource_Impl itself and not a
    // subclass, whose getClass().getName() differs.
    persistables.add(nl.quarara.matching.db.impl.MatchSource_Impl.class.getName());
    
    // Each name added here needs a matching javaToBONameMapping entry, and that business-object
    // name a fieldNames entry; otherwise getFieldNameForJavaField hands a null lookup down to the
    // OR mapping.
    javaVariableNames.add("matchSourceId");
    javaVariableNames.add("applicationA");
    javaVariableNames.add("sourceA");
    javaVariableNames.add("applicationB");
    javaVariableNames.add("sourceB");
    javaVariableNames.add("description");
    javaVariableNames.add("state");
    javaVariableNames.add("stateInfo");
    javaVariableNames.add("matchOnAmount");
    javaVariableNames.add("matchOnPrice");
    javaVariableNames.add("matchOnQuantity");
    javaVariableNames.add("useDetailMatching");
    javaVariableNames.add("useQtyPrice");
    javaVariableNames.add("autoApprove");
    javaVariableNames.add("confirmApprove");
    javaVariableNames.add("lastRunMatch");
    javaVariableNames.add("lastRunPre");
    javaVariableNames.add("lastRunPost");
    javaVariableNames.add("scriptA1In");
    javaVariableNames.add("scriptA2In");
    javaVariableNames.add("schedAIn");
    javaVariableNames.add("scriptAOut");
    javaVariableNames.add("schedAOut");
    javaVariableNames.add("scriptB1In");
    javaVariableNames.add("scriptB2In");
    javaVariableNames.add("schedBIn");
    javaVariableNames.add("scriptBOut");
    javaVariableNames.add("schedBOut");
    javaVariableNames.add("stdCurrency");
    javaVariableNames.add("currencyChange");
    javaVariableNames.add("decimalsRate");
    javaVariableNames.add("decimalsQuantity");
    javaVariableNames.add("decimalsPrice");
    javaVariableNames.add("fetchMethod");
    javaVariableNames.add("field01A");
    javaVariableNames.add("field02A");
    javaVariableNames.add("field03A");
    javaVariableNames.add("field04A");
    javaVariableNames.add("field05A");
    javaVariableNames.add("field06A");
    javaVariableNames.add("field07A");
    javaVariableNames.add("field08A");
    javaVariableNames.add("field09A");
    javaVariableNames.add("field10A");
    javaVariableNames.add("field11A");
    javaVariableNames.add("field12A");
    javaVariableNames.add("field13A");
    javaVariableNames.add("field14A");
    javaVariableNames.add("field15A");
    javaVariableNames.add("field01B");
    javaVariableNames.add("field02B");
    javaVariableNames.add("field03B");
    javaVariableNames.add("field04B");
    javaVariableNames.add("field05B");
    javaVariableNames.add("field06B");
    javaVariableNames.add("field07B");
    javaVariableNames.add("field08B");
    javaVariableNames.add("field09B");
    javaVariableNames.add("field10B");
    javaVariableNames.add("field11B");
    javaVariableNames.add("field12B");
    javaVariableNames.add("field13B");
    javaVariableNames.add("field14B");
    javaVariableNames.add("field15B");
    // Java names keep the business-object capitals after a lowered first letter, so "cCDATE" maps
    // to "CCDATE" and "fORMAT" to "FORMAT" in javaToBONameMapping.
    javaVariableNames.add("cCDATE");
    javaVariableNames.add("fORMAT");
    javaVariableNames.add("journal");
    javaVariableNames.add("journal1");
    javaVariableNames.add("table");
    javaVariableNames.add("functionaris");


    // Must stay consistent with the column used in getConstraintDefinitions, which builds the
    // primary key from the MatchSourceId column.
    javaPKVariableNames.add("matchSourceId");



    // Keys are business-object names, not Java names; for example "Application_A" yields the
    // default column "APPID1", which the OR mapping may still replace.
    fieldNames.put("MatchSourceId", "MSID");
    fieldNames.put("Application_A", "APPID1");
    fieldNames.put("Source_A", "SOURCEID1");
    fieldNames.put("Application_B", "APPID2");
    fieldNames.put("Source_B", "SOURCEID2");
    fieldNames.put("Description", "DESCR");
    fieldNames.put("State", "STATE");
    fieldNames.put("StateInfo", "STATEINFO");
    fieldNames.put("MatchOnAmount", "MATCHONAMT");
    fieldNames.put("MatchOnPrice", "MATCHONPRC");
    fieldNames.put("MatchOnQuantity", "MATCHONQTY");
    fieldNames.put("UseDetailMatching", "USEDETMTCH");
    fieldNames.put("UseQtyPrice", "USEQTYPRC");
    fieldNames.put("AutoApprove", "AUTAPPROVE");
    fieldNames.put("ConfirmApprove", "CNFAPPROVE");
    fieldNames.put("LastRunMatch", "LASTRUNMAT");
    fieldNames.put("LastRunPre", "LASTRUNPRE");
    fieldNames.put("LastRunPost", "LASTRUNPOS");
    fieldNames.put("Script_A1_in", "SCRIPTA1_I");
    fieldNames.put("Script_A2_in", "SCRIPTA2_I");
    fieldNames.put("Sched_A_in", "SCHEDA_I");
    fieldNames.put("Script_A_out", "SCRIPTA_O");
    fieldNames.put("Sched_A_out", "SCHEDA_O");
    fieldNames.put("Script_B1_in", "SCRIPTB1_I");
    fieldNames.put("Script_B2_in", "SCRIPTB2_I");
    fieldNames.put("Sched_B_in", "SCHEDB_I");
    fieldNames.put("Script_B_out", "SCRIPTB_O");
    fieldNames.put("Sched_B_out", "SCHEDB_O");
    fieldNames.put("StdCurrency", "STDCURR");
    fieldNames.put("CurrencyChange", "CURRCHG");
    fieldNames.put("DecimalsRate", "DECRATE");
    fieldNames.put("DecimalsQuantity", "DECQTY");
    fieldNames.put("DecimalsPrice", "DECPRICE");
    fieldNames.put("FetchMethod", "FETCHMETHD");
    fieldNames.put("Field01_A", "FLD01A");
    fieldNames.put("Field02_A", "FLD02A");
    fieldNames.put("Field03_A", "FLD03A");
    fieldNames.put("Field04_A", "FLD04A");
    fieldNames.put("Field05_A", "FLD05A");
    fieldNames.put("Field06_A", "FLD06A");
    fieldNames.put("Field07_A", "FLD07A");
    fieldNames.put("Field08_A", "FLD08A");
    fieldNames.put("Field09_A", "FLD09A");
    fieldNames.put("Field10_A", "FLD10A");
    fieldNames.put("Field11_A", "FLD11A");
    fieldNames.put("Field12_A", "FLD12A");
    fieldNames.put("Field13_A", "FLD13A");
    fieldNames.put("Field14_A", "FLD14A");
    fieldNames.put("Field15_A", "FLD15A");
    fieldNames.put("Field01_B", "FLD01B");
    fieldNames.put("Field02_B", "FLD02B");
    fieldNames.put("Field03_B", "FLD03B");
    fieldNames.put("Field04_B", "FLD04B");
    fieldNames.put("Field05_B", "FLD05B");
    fieldNames.put("Field06_B", "FLD06B");
    fieldNames.put("Field07_B", "FLD07B");
    fieldNames.put("Field08_B", "FLD08B");
    fieldNames.put("Field09_B", "FLD09B");
    fieldNames.put("Field10_B", "FLD10B");
    fieldNames.put("Field11_B", "FLD11B");
    fieldNames.put("Field12_B", "FLD12B");
    fieldNames.put("Field13_B", "FLD13B");
    fieldNames.put("Field14_B", "FLD14B");
    fieldNames.put("Field15_B", "FLD15B");
    // These defaults repeat the key; "Journal" and "Journal1" keep mixed case as column defaults,
    // unlike the upper-case defaults above.
    fieldNames.put("CCDATE", "CCDATE");
    fieldNames.put("FORMAT", "FORMAT");
    fieldNames.put("Journal", "Journal");
    fieldNames.put("Journal1", "Journal1");
    // The key is lower-case "table", the same string javaToBONameMapping produces and
    // getColumnDefinitions passes to getFieldName, so all three must change together.
    fieldNames.put("table", "TABLE");
    fieldNames.put("Functionaris", "FUNCTIONARIS");

    
    // Keyed by business-object name like fieldNames; getFieldDescription returns null for a Java
    // name such as "matchSourceId" because no such key exists.
    fieldDescriptions.put("MatchSourceId", "MatchSource Id");
    fieldDescriptions.put("Application_A", "Application FROM");
    fieldDescriptions.put("Source_A", "Source FROM");
    fieldDescriptions.put("Application_B", "Application TO");
    fieldDescriptions.put("Source_B", "Source TO");
    fieldDescriptions.put("Description", "Description");
    fieldDescriptions.put("State", "Status");
    fieldDescriptions.put("StateInfo", "Status Info");
    fieldDescriptions.put("MatchOnAmount", "Do matching on amount");
    fieldDescriptions.put("MatchOnPrice", "Do matching on price");
    fieldDescriptions.put("MatchOnQuantity", "Do matching on quantity");
    fieldDescriptions.put("UseDetailMatching", "Use detail matching");
    fieldDescriptions.put("UseQtyPrice", "Use quantity and price");
    fieldDescriptions.put("AutoApprove", "Approve automatically");
    fieldDescriptions.put("ConfirmApprove", "Confirm Approve unfinished records");
    fieldDescriptions.put("LastRunMatch", "Last run match-engine");
    fieldDescriptions.put("LastRunPre", "Last run pre-script");
    fieldDescriptions.put("LastRunPost", "Last run post-script");
    fieldDescriptions.put("Script_A1_in", "Import script A");
    fieldDescriptions.put("Script_A2_in", "Import script A post-process");
    fieldDescriptions.put("Sched_A_in", "Schedule script_A_in");
    fieldDescriptions.put("Script_A_out", "Export script A");
    fieldDescriptions.put("Sched_A_out", "Schedule script_A_out");
    fieldDescriptions.put("Script_B1_in", "Import script B");
    fieldDescriptions.put("Script_B2_in", "Import script B post-process");
    fieldDescriptions.put("Sched_B_in", "Schedule script_B_in");
    fieldDescriptions.put("Script_B_out", "Export script B");
    fieldDescriptions.put("Sched_B_out", "Schedule script_B_out");
    fieldDescriptions.put("StdCurrency", "SWIFT code standard currency");
    fieldDescriptions.put("CurrencyChange", "changes currencies?");
    fieldDescriptions.put("DecimalsRate", "Decimals for rate");
    fieldDescriptions.put("DecimalsQuantity", "Decimals for quantity");
    fieldDescriptions.put("DecimalsPrice", "Decimals for price");
    fieldDescriptions.put("FetchMethod", "Fetch method for Accountnumbers");
    fieldDescriptions.put("Field01_A", "Hor.Fieldname 01 FROM");
    fieldDescriptions.put("Field02_A", "Hor.Fieldname 02 FROM");
    fieldDescriptions.put("Field03_A", "Hor.Fieldname 03 FROM");
    fieldDescriptions.put("Field04_A", "Hor.Fieldname 04 FROM");
    fieldDescriptions.put("Field05_A", "Hor.Fieldname 05 FROM");
    fieldDescriptions.put("Field06_A", "Hor.Fieldname 06 FROM");
    fieldDescriptions.put("Field07_A", "Hor.Fieldname 07 FROM");
    fieldDescriptions.put("Field08_A", "Hor.Fieldname 08 FROM");
    fieldDescriptions.put("Field09_A", "Hor.Fieldname 09 FROM");
    fieldDescriptions.put("Field10_A", "Hor.Fieldname 10 FROM");
    fieldDescriptions.put("Field11_A", "Hor.Fieldname 11 FROM");
    fieldDescriptions.put("Field12_A", "Hor.Fieldname 12 FROM");
    fieldDescriptions.put("Field13_A", "Hor.Fieldname 13 FROM");
    fieldDescriptions.put("Field14_A", "Hor.Fieldname 14 FROM");
    fieldDescriptions.put("Field15_A", "Hor.Fieldname 15 FROM");
    fieldDescriptions.put("Field01_B", "Hor.Fieldname 01 TO");
    fieldDescriptions.put("Field02_B", "Hor.Fieldname 02 TO");
    fieldDescriptions.put("Field03_B", "Hor.Fieldname 03 TO");
    fieldDescriptions.put("Field04_B", "Hor.Fieldname 04 TO");
    fieldDescriptions.put("Field05_B", "Hor.Fieldname 05 TO");
    fieldDescriptions.put("Field06_B", "Hor.Fieldname 06 TO");
    fieldDescriptions.put("Field07_B", "Hor.Fieldname 07 TO");
    fieldDescriptions.put("Field08_B", "Hor.Fieldname 08 TO");
    fieldDescriptions.put("Field09_B", "Hor.Fieldname 09 TO");
    fieldDescriptions.put("Field10_B", "Hor.Fieldname 10 TO");
    fieldDescriptions.put("Field11_B", "Hor.Fieldname 11 TO");
    fieldDescriptions.put("Field12_B", "Hor.Fieldname 12 TO");
    fieldDescriptions.put("Field13_B", "Hor.Fieldname 13 TO");
    fieldDescriptions.put("Field14_B", "Hor.Fieldname 14 TO");
    fieldDescriptions.put("Field15_B", "Hor.Fieldname 15 TO");
    fieldDescriptions.put("CCDATE", "field for currency date");
    fieldDescriptions.put("FORMAT", "format ccdate");
    fieldDescriptions.put("Journal", "Dagboek FIS");
    fieldDescriptions.put("Journal1", "Dagboek  FMS");
    fieldDescriptions.put("table", "Tabelnummer");
    fieldDescriptions.put("Functionaris", "Functionaris");


    
    // First step of the Java-to-column chain: "sourceA" becomes "Source_A", which fieldNames turns
    // into the default column "SOURCEID1".
    javaToBONameMapping.put("matchSourceId", "MatchSourceId");
    javaToBONameMapping.put("applicationA", "Application_A");
    javaToBONameMapping.put("sourceA", "Source_A");
    javaToBONameMapping.put("applicationB", "Application_B");
    javaToBONameMapping.put("sourceB", "Source_B");
    javaToBONameMapping.put("description", "Description");
    javaToBONameMapping.put("state", "State");
    javaToBONameMapping.put("stateInfo", "StateInfo");
    javaToBONameMapping.put("matchOnAmount", "MatchOnAmount");
    javaToBONameMapping.put("matchOnPrice", "MatchOnPrice");
    javaToBONameMapping.put("matchOnQuantity", "MatchOnQuantity");
    javaToBONameMapping.put("useDetailMatching", "UseDetailMatching");
    javaToBONameMapping.put("useQtyPrice", "UseQtyPrice");
    javaToBONameMapping.put("autoApprove", "AutoApprove");
    javaToBONameMapping.put("confirmApprove", "ConfirmApprove");
    javaToBONameMapping.put("lastRunMatch", "LastRunMatch");
    javaToBONameMapping.put("lastRunPre", "LastRunPre");
    javaToBONameMapping.put("lastRunPost", "LastRunPost");
    javaToBONameMapping.put("scriptA1In", "Script_A1_in");
    javaToBONameMapping.put("scriptA2In", "Script_A2_in");
    javaToBONameMapping.put("schedAIn", "Sched_A_in");
    javaToBONameMapping.put("scriptAOut", "Script_A_out");
    javaToBONameMapping.put("schedAOut", "Sched_A_out");
    javaToBONameMapping.put("scriptB1In", "Script_B1_in");
    javaToBONameMapping.put("scriptB2In", "Script_B2_in");
    javaToBONameMapping.put("schedBIn", "Sched_B_in");
    javaToBONameMapping.put("scriptBOut", "Script_B_out");
    javaToBONameMapping.put("schedBOut", "Sched_B_out");
    javaToBONameMapping.put("stdCurrency", "StdCurrency");
    javaToBONameMapping.put("currencyChange", "CurrencyChange");
    javaToBONameMapping.put("decimalsRate", "DecimalsRate");
    javaToBONameMapping.put("decimalsQuantity", "DecimalsQuantity");
    javaToBONameMapping.put("decimalsPrice", "DecimalsPrice");
    javaToBONameMapping.put("fetchMethod", "FetchMethod");
    javaToBONameMapping.put("field01A", "Field01_A");
    javaToBONameMapping.put("field02A", "Field02_A");
    javaToBONameMapping.put("field03A", "Field03_A");
    javaToBONameMapping.put("field04A", "Field04_A");
    javaToBONameMapping.put("field05A", "Field05_A");
    javaToBONameMapping.put("field06A", "Field06_A");
    javaToBONameMapping.put("field07A", "Field07_A");
    javaToBONameMapping.put("field08A", "Field08_A");
    javaToBONameMapping.put("field09A", "Field09_A");
    javaToBONameMapping.put("field10A", "Field10_A");
    javaToBONameMapping.put("field11A", "Field11_A");
    javaToBONameMapping.put("field12A", "Field12_A");
    javaToBONameMapping.put("field13A", "Field13_A");
    javaToBONameMapping.put("field14A", "Field14_A");
    javaToBONameMapping.put("field15A", "Field15_A");
    javaToBONameMapping.put("field01B", "Field01_B");
    javaToBONameMapping.put("field02B", "Field02_B");
    javaToBONameMapping.put("field03B", "Field03_B");
    javaToBONameMapping.put("field04B", "Field04_B");
    javaToBONameMapping.put("field05B", "Field05_B");
    javaToBONameMapping.put("field06B", "Field06_B");
    javaToBONameMapping.put("field07B", "Field07_B");
    javaToBONameMapping.put("field08B", "Field08_B");
    javaToBONameMapping.put("field09B", "Field09_B");
    javaToBONameMapping.put("field10B", "Field10_B");
    javaToBONameMapping.put("field11B", "Field11_B");
    javaToBONameMapping.put("field12B", "Field12_B");
    javaToBONameMapping.put("field13B", "Field13_B");
    javaToBONameMapping.put("field14B", "Field14_B");
    javaToBONameMapping.put("field15B", "Field15_B");
    javaToBONameMapping.put("cCDATE", "CCDATE");
    javaToBONameMapping.put("fORMAT", "FORMAT");
    javaToBONameMapping.put("journal", "Journal");
    javaToBONameMapping.put("journal1", "Journal1");
    javaToBONameMapping.put("table", "table");
    javaToBONameMapping.put("functionaris", "Functionaris");

    }
    /**
     * Private so that inst stays the only instance; callers reach it through getInstance or
     * getPersistingPMD.
     */
    private PersistenceMetaDataMatchSource(){}

    /**
     * Returns the single shared metadata object created during class initialization.
     */
    public static PersistenceMetaData getInstance() {
        return inst;
    }
    /**
     * Returns this same instance, so the metadata that persists the object is this class itself.
     */
    public PersistenceMetaData getPersistingPMD(){
        return inst;
    }

    /**
     * This constant is used as the prefix passed to getTableFieldName and as the accessed table
     * name in getTableName(ConnectionProvider).
     */
    public String getBusinessObjectName() {
        return "MatchSource";
    }

    public String getTableName(String accessedName,ConnectionProvider manager) {
        // The OR mapping gets the accessed name plus its upper-cased form as the default, so
        // "MatchSource" would default to "MATCHSOURCE"; accessedName must not be null since
        // toUpperCase is called on it.
        return manager.getORMapping().getTableName(accessedName,accessedName.toUpperCase());
    }

    public String getTableName(ConnectionProvider manager) {
        // Resolves this class's own table, offering "MATCHSRC" as the default that the provider's
        // OR mapping may override.
        return manager.getORMapping().getTableName("MatchSource","MATCHSRC");
    }

    /**
     * Returns null for any name not in fieldDescriptions, including Java property names.
     */
    public String getFieldDescription(String accessedFieldName) {
        return (String) fieldDescriptions.get(accessedFieldName);
    }
    
    public String getFieldName(String fieldName, String prefix, ConnectionProvider _prov) {
        
        
      // Unlike the two-argument overload, the default column here is the upper-cased field name
      // rather than a fieldNames entry, and the caller chooses the prefix; for example "Source_A"
      // defaults to "SOURCE_A", not "SOURCEID1".
      return _prov.getORMapping().getTableFieldName( fieldName, prefix, fieldName.toUpperCase());
    }

    public String getFieldName(String accessedFieldName, ConnectionProvider _prov) {
       // Uses the business-object name as prefix and the fieldNames entry as default; a name
       // missing from fieldNames sends a null default to the OR mapping.
       return  _prov.getORMapping().getTableFieldName( accessedFieldName, getBusinessObjectName(), (String)fieldNames.get(accessedFieldName) );     
    }
    
    public String getFieldNameForJavaField(String _javaFieldName,ConnectionProvider _prov){
        // Two lookups then the OR mapping: "matchSourceId" becomes "MatchSourceId", whose default
        // column is "MSID", and getTableFieldName gives the final column name.
        return getFieldName((String)javaToBONameMapping.get(_javaFieldName), _prov);
    }

   

    public String getTableDescription() {
        
        // Fixed description of the table; it does not depend on the connection provider.
        return "Linked sources";
    }

    /**
     * Builds one CREATE TABLE statement from the rows of getColumnDefinitions, using the
     * provider's prefix on the table name; the description in each row's fifth element is not
     * written into the SQL.
     */
    public String getTableDefinition(ConnectionProvider manager) {
      
      // get the column definitions
      String[][] cd = getColumnDefinitions(manager);

     // get the create table specifications for this table
      String retrn = new String("CREATE TABLE "+manager.getPrefix()+getTableName(manager)+" (");
      // add fields; columns without a default value (timestamps) get no DEFAULT clause
             for (int i=0;i<cd.length;i++) {
          // Each fragment is name, type, an optional DEFAULT clause and the nullability text,
          // which starts with its own space or is empty; the MatchSourceId row gives "<column>
          // <type> DEFAULT 0 NOT NULL" and a Timestamp row just "<column> <type>", each followed
          // by a tab.
          retrn += cd[i][0]+" "+cd[i][1]+(cd[i][2] != null ? " DEFAULT "+cd[i][2] : "")+cd[i][3]+"\t";
          // Commas separate rows, so the last row is followed directly by the closing parenthesis.
          if (i<cd.length-1)
            retrn += ",";
    }

            // end
            retrn += ")";
            
          
    
      return  retrn;

        
    }

    /**
     * Each row holds the column name from getFieldName, the SQL type from the provider's DB
     * mapping for a Java type, length and scale, the default literal or null, the nullability text
     * and a description; getTableDefinition reads the first four.
     */
    public String[][] getColumnDefinitions(ConnectionProvider _prov) {
        
        // The first dimension must equal the number of rows filled below, because
        // getTableDefinition loops over all of it; each row is replaced by a five-element array,
        // so the inner length of 4 is never used.
        String[][] col = new String[70][4];
             // Primary key column: an int of length 3 with default 0, and the column
             // getConstraintDefinitions places in the PRIMARY KEY clause.
             col[0] = new String[] { getFieldName("MatchSourceId",_prov), _prov.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "MatchSource Id"};
             col[1] = new String[] { getFieldName("Application_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "Application FROM"};
             col[2] = new String[] { getFieldName("Source_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Source FROM"};
             col[3] = new String[] { getFieldName("Application_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "Application TO"};
             col[4] = new String[] { getFieldName("Source_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Source TO"};
             col[5] = new String[] { getFieldName("Description",_prov), _prov.getDBMapping().getSQLDefinition("String", 50, 0), "''", " NOT NULL", "Description"};
             col[6] = new String[] { getFieldName("State",_prov), _prov.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "Status"};
             col[7] = new String[] { getFieldName("StateInfo",_prov), _prov.getDBMapping().getSQLDefinition("String", 50, 0), "''", " NOT NULL", "Status Info"};
             // Boolean defaults are quoted string literals, written verbatim into the DEFAULT
             // clause; only MatchOnAmount defaults to 'true', every other flag to 'false'.
             col[8] = new String[] { getFieldName("MatchOnAmount",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'true'", " NOT NULL", "Do matching on amount"};
             col[9] = new String[] { getFieldName("MatchOnPrice",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Do matching on price"};
             col[10] = new String[] { getFieldName("MatchOnQuantity",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Do matching on quantity"};
             col[11] = new String[] { getFieldName("UseDetailMatching",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Use detail matching"};
             col[12] = new String[] { getFieldName("UseQtyPrice",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Use quantity and price"};
             col[13] = new String[] { getFieldName("AutoApprove",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Approve automatically"};
             col[14] = new String[] { getFieldName("ConfirmApprove",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Confirm Approve unfinished records"};
             // The three Timestamp columns have a null default and empty nullability text, so they
             // get no DEFAULT clause and no NOT NULL.
             col[15] = new String[] { getFieldName("LastRunMatch",_prov), _prov.getDBMapping().getSQLDefinition("Timestamp", 0, 0), null, "", "Last run match-engine"};
             col[16] = new String[] { getFieldName("LastRunPre",_prov), _prov.getDBMapping().getSQLDefinition("Timestamp", 0, 0), null, "", "Last run pre-script"};
             col[17] = new String[] { getFieldName("LastRunPost",_prov), _prov.getDBMapping().getSQLDefinition("Timestamp", 0, 0), null, "", "Last run post-script"};
             col[18] = new String[] { getFieldName("Script_A1_in",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Import script A"};
             col[19] = new String[] { getFieldName("Script_A2_in",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Import script A post-process"};
             col[20] = new String[] { getFieldName("Sched_A_in",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Schedule script_A_in"};
             col[21] = new String[] { getFieldName("Script_A_out",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Export script A"};
             col[22] = new String[] { getFieldName("Sched_A_out",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Schedule script_A_out"};
             col[23] = new String[] { getFieldName("Script_B1_in",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Import script B"};
             col[24] = new String[] { getFieldName("Script_B2_in",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Import script B post-process"};
             col[25] = new String[] { getFieldName("Sched_B_in",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Schedule script_B_in"};
             col[26] = new String[] { getFieldName("Script_B_out",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Export script B"};
             col[27] = new String[] { getFieldName("Sched_B_out",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Schedule script_B_out"};
             // Currency code column of length 3 defaulting to 'EUR', sized for a three-letter
             // code.
             col[28] = new String[] { getFieldName("StdCurrency",_prov), _prov.getDBMapping().getSQLDefinition("String", 3, 0), "'EUR'", " NOT NULL", "SWIFT code standard currency"};
             col[29] = new String[] { getFieldName("CurrencyChange",_prov), _prov.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "changes currencies?"};
             col[30] = new String[] { getFieldName("DecimalsRate",_prov), _prov.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "Decimals for rate"};
             col[31] = new String[] { getFieldName("DecimalsQuantity",_prov), _prov.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "Decimals for quantity"};
             col[32] = new String[] { getFieldName("DecimalsPrice",_prov), _prov.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "Decimals for price"};
             col[33] = new String[] { getFieldName("FetchMethod",_prov), _prov.getDBMapping().getSQLDefinition("String", 50, 0), "''", " NOT NULL", "Fetch method for Accountnumbers"};
             col[34] = new String[] { getFieldName("Field01_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 01 FROM"};
             col[35] = new String[] { getFieldName("Field02_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 02 FROM"};
             col[36] = new String[] { getFieldName("Field03_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 03 FROM"};
             col[37] = new String[] { getFieldName("Field04_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 04 FROM"};
             col[38] = new String[] { getFieldName("Field05_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 05 FROM"};
             col[39] = new String[] { getFieldName("Field06_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 06 FROM"};
             col[40] = new String[] { getFieldName("Field07_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 07 FROM"};
             col[41] = new String[] { getFieldName("Field08_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 08 FROM"};
             col[42] = new String[] { getFieldName("Field09_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 09 FROM"};
             col[43] = new String[] { getFieldName("Field10_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 10 FROM"};
             col[44] = new String[] { getFieldName("Field11_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 11 FROM"};
             col[45] = new String[] { getFieldName("Field12_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 12 FROM"};
             col[46] = new String[] { getFieldName("Field13_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 13 FROM"};
             col[47] = new String[] { getFieldName("Field14_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 14 FROM"};
             col[48] = new String[] { getFieldName("Field15_A",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 15 FROM"};
             col[49] = new String[] { getFieldName("Field01_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 01 TO"};
             col[50] = new String[] { getFieldName("Field02_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 02 TO"};
             col[51] = new String[] { getFieldName("Field03_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 03 TO"};
             col[52] = new String[] { getFieldName("Field04_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 04 TO"};
             col[53] = new String[] { getFieldName("Field05_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 05 TO"};
             col[54] = new String[] { getFieldName("Field06_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 06 TO"};
             col[55] = new String[] { getFieldName("Field07_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 07 TO"};
             col[56] = new String[] { getFieldName("Field08_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 08 TO"};
             col[57] = new String[] { getFieldName("Field09_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 09 TO"};
             col[58] = new String[] { getFieldName("Field10_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 10 TO"};
             col[59] = new String[] { getFieldName("Field11_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 11 TO"};
             col[60] = new String[] { getFieldName("Field12_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 12 TO"};
             col[61] = new String[] { getFieldName("Field13_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 13 TO"};
             col[62] = new String[] { getFieldName("Field14_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 14 TO"};
             col[63] = new String[] { getFieldName("Field15_B",_prov), _prov.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Hor.Fieldname 15 TO"};
             // CCDATE is an int of length 2 with default 99, the only numeric default in this
             // table besides 0.
             col[64] = new String[] { getFieldName("CCDATE",_prov), _prov.getDBMapping().getSQLDefinition("int", 2, 0), "99", " NOT NULL", "field for currency date"};
             col[65] = new String[] { getFieldName("FORMAT",_prov), _prov.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "format ccdate"};
             col[66] = new String[] { getFieldName("Journal",_prov), _prov.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "Dagboek FIS"};
             col[67] = new String[] { getFieldName("Journal1",_prov), _prov.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "Dagboek  FMS"};
             col[68] = new String[] { getFieldName("table",_prov), _prov.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "Tabelnummer"};
             // Index 69 is the last slot of the 70-row array; adding a column means raising the
             // array size and adding the row with the next index.
             col[69] = new String[] { getFieldName("Functionaris",_prov), _prov.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "Functionaris"};
        

      return col;
        
    }
    
   /**
    * Returns an empty map in every case; the provider's addConstraintForeignKeyColumns is still
    * called, but its result adds nothing.
    */
   public Map getIndexDefinitions(ConnectionProvider _prov) {

      HashMap indexes = new HashMap();
          if(_prov.getDBMapping().addConstraintForeignKeyColumns()){
    }
      return indexes;
    
  }
    public Map getConstraintDefinitions(ConnectionProvider _prov) {
        // One entry keyed by the unprefixed constraint name; the clause text starts with a space
        // so it can follow a comma in DDL.
        HashMap pkconstraint=new HashMap();
        // The constraint name gets the provider prefix and the column comes from getFieldName, so
        // with prefix "X_" and no override this yields " CONSTRAINT X_JSQL_PK_MATCHSOURCE PRIMARY
        // KEY(MSID)".
        pkconstraint.put("JSQL_PK_MATCHSOURCE"," CONSTRAINT "+_prov.getPrefix()+"JSQL_PK_MATCHSOURCE PRIMARY KEY("+getFieldName("MatchSourceId",_prov)+")");
        return pkconstraint;
    }

    /**
     * Returns null for every relation name, so callers must accept null as the answer for this
     * class.
     */
    public String[][] getRelationColomnPairs(String javaVariableNameOfRelation,ConnectionProvider _prov){
     return (String[][]) null;   
    }
    
    /**
     * Also returns null whatever the relation name or table name.
     */
    public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation,ConnectionProvider _prov, String tableName){
     return (String[][]) null;   
    }


    public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
        // Looks up relationPMDs, which stays empty, so the result is null.
        return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
    }

    
    
    public String getRelationType(String javaVariableNameOfRelation) {
        // Null for every name, because relationType is never filled.
        return (String) relationType.get(javaVariableNameOfRelation);
    }

    public String getRelationMultiplicity(String javaVariableNameOfRelation) {
        // Null for every name, because relationMultiplicity is never filled.
        return (String) relationMultiplicity.get(javaVariableNameOfRelation);
    }

    
    public String getAssociationTableName(String javaVariableNameOfRelation,ConnectionProvider _prov){
        // Looks up the stored table name for the relation, then resolves it through
        // getTableName(String, ConnectionProvider), which upper-cases it as the default.
        return getTableName((String)associatedTables.get(javaVariableNameOfRelation),_prov);
    }
    
    
    public boolean isBackwardReference(String javaVariableNameOfRelation) {
        // False for every name, since backwardReferenceVariableNames has no entries.
        return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }
   
    /** 
     *  Used for a persistent class the return value of this method contains 
     *  the java variable field variables that also represent a properties 
     *  instead of a one-many or one-one relation.
     */
    public Set getJavaVariableNames() {
        // Returns the static set itself rather than a copy, so a caller that changes it changes it
        // for every user of this metadata.
        return javaVariableNames;
    }
    
    public Set getJavaPKFieldNames(){
        // Also the shared static set; it holds only "matchSourceId".
        return javaPKVariableNames;
    }
    
    public boolean containsJavaVariable(String javaVariableName) {
        // Membership test on the same set getJavaVariableNames returns; names are case-sensitive,
        // so "MatchSourceId" is not found.
        return javaVariableNames.contains(javaVariableName);
    }

    public boolean definesTable() {
        // True: this metadata owns a table of its own, the one getTableDefinition creates.
        return true;
    }
    public boolean isPersistable(Object obj){
        // Compares exact runtime class names, so only MatchSource_Impl instances pass; a null
        // argument throws NullPointerException from getClass.
        return persistables.contains(obj.getClass().getName());
    }


    public String getClassNameConstraint(ConnectionProvider prov) {
        
        // Null: no class-name condition is supplied for this table.
        return null;
    }

  public Map getAssociativeTableDefinitions(ConnectionProvider _prov) {
  
    // A new empty map on each call, so callers may change it without affecting later calls.
    return new HashMap();
  } 


    
}
