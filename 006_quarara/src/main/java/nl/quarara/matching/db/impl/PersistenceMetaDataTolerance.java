/*
 * Describes to the jsql persistence layer how Tolerance objects map onto one table: which Java
 * fields exist, which of them form the key, how they map to column names, and the SQL that creates
 * the table and its primary key. A static block fills the name sets and lookup maps once, when the
 * class loads, and one shared instance is handed out by getInstance and getPersistingPMD. A column
 * name is found by going from Java field to business-object field to default column, and the
 * result is then passed through the provider's ORMapping. Column types come from the provider's
 * DBMapping. No relations or association tables are defined, so the relation lookups find nothing.
 */
package nl.quarara.matching.db.impl;

/**
 * Implements the ExtendedPersistenceMetaData contract for a single table, and keeps all of its
 * state in static collections, so every reference to this class sees the same data. Column names,
 * types and descriptions are repeated in fieldNames, fieldDescriptions, getTableDefinition and
 * getColumnDefinitions, so a change to one column has to be made in all four places.
 */
public class PersistenceMetaDataTolerance implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {
        
    // Java variable names
    private static java.util.Set javaVariableNames = new java.util.HashSet();
    /**
     * Java field names that make up the primary key; the same four columns, in the same order,
     * appear in the PRIMARY KEY clause built by getConstraintDefinitions.
     */
    private static java.util.Set javaPKVariableNames = new java.util.HashSet();
    /**
     * Fully qualified class names accepted by isPersistable; the match is on the exact runtime
     * class name, so a subclass of Tolerance_Impl would not match.
     */
    private static java.util.Set persistables = new java.util.HashSet();
    /**
     * Never filled here, so isBackwardReference returns false for every name.
     */
    private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();

    // Relation types
    private static java.util.HashMap relationType = new java.util.HashMap();
    
    /**
     * Left empty like relationType, so getRelationMultiplicity returns null for any relation name.
     */
    private static java.util.HashMap relationMultiplicity = new java.util.HashMap();
    
    // BusinessObjectField names
    private static java.util.HashMap fieldNames = new java.util.HashMap();
    
    /**
     * Keyed by business-object field name, not by Java name; these texts are the same as the last
     * entry of each row in getColumnDefinitions.
     */
    private static java.util.HashMap fieldDescriptions = new java.util.HashMap();
    
    /**
     * Maps Java field names to the business-object field names that are the keys of fieldNames and
     * fieldDescriptions; getFieldNameForJavaField does this lookup first.
     */
    private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();
    
    // Relatie PersistenceMetaData instances
    private static java.util.HashMap relationPMDs = new java.util.HashMap();
    
    // Relaties waarvoor een koppeltabel is. De key is de JavaVarName
    private static java.util.HashMap associatedTables = new java.util.HashMap();

    // Koppeltabel-beschrijving. De key is de JavaVariableName
    private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();
    
    // Instantiation       
    static {  
        // The static block runs once, during class initialisation, before inst below is assigned.
        // No other code in this class writes to these collections, so after loading they serve as
        // fixed tables.
        persistables.add("nl.quarara.matching.db.impl.Tolerance_Impl");
        
        // All 24 persisted Java fields: four key fields, then four comparators, eight tolerance
        // amounts and eight tolerance percentages, with each group numbered 1 to 4.
        javaVariableNames.add("matchSourceId");
        javaVariableNames.add("sourceFieldA");
        javaVariableNames.add("value");
        javaVariableNames.add("currency");
        javaVariableNames.add("comparator1");
        javaVariableNames.add("comparator2");
        javaVariableNames.add("comparator3");
        javaVariableNames.add("comparator4");
        javaVariableNames.add("toleranceAmountPos1");
        javaVariableNames.add("toleranceAmountPos2");
        javaVariableNames.add("toleranceAmountPos3");
        javaVariableNames.add("toleranceAmountPos4");
        javaVariableNames.add("toleranceAmountNeg1");
        javaVariableNames.add("toleranceAmountNeg2");
        javaVariableNames.add("toleranceAmountNeg3");
        javaVariableNames.add("toleranceAmountNeg4");
        javaVariableNames.add("tolerancePercPos1");
        javaVariableNames.add("tolerancePercPos2");
        javaVariableNames.add("tolerancePercPos3");
        javaVariableNames.add("tolerancePercPos4");
        javaVariableNames.add("tolerancePercNeg1");
        javaVariableNames.add("tolerancePercNeg2");
        javaVariableNames.add("tolerancePercNeg3");
        javaVariableNames.add("tolerancePercNeg4");
        
        // Four of the 24 fields form the composite key: a Tolerance row is identified by source
        // id, source field, value and currency taken together.
        javaPKVariableNames.add("matchSourceId");
        javaPKVariableNames.add("sourceFieldA");
        javaPKVariableNames.add("value");
        javaPKVariableNames.add("currency");
        
        // Default column name for each business-object field; getFieldName(String,
        // ConnectionProvider) passes it to the provider's ORMapping as the last argument, so
        // "ToleranceAmountNeg3" supplies "TOLAMTN3".
        fieldNames.put("MatchSourceId", "MSID");
        fieldNames.put("SourceField_A", "FLD1");
        fieldNames.put("Value", "VALUE");
        fieldNames.put("Currency", "CURRENCY");
        fieldNames.put("Comparator1", "COMP1");
        fieldNames.put("Comparator2", "COMP2");
        fieldNames.put("Comparator3", "COMP3");
        fieldNames.put("Comparator4", "COMP4");
        fieldNames.put("ToleranceAmountPos1", "TOLAMTP1");
        fieldNames.put("ToleranceAmountPos2", "TOLAMTP2");
        fieldNames.put("ToleranceAmountPos3", "TOLAMTP3");
        fieldNames.put("ToleranceAmountPos4", "TOLAMTP4");
        fieldNames.put("ToleranceAmountNeg1", "TOLAMTN1");
        fieldNames.put("ToleranceAmountNeg2", "TOLAMTN2");
        fieldNames.put("ToleranceAmountNeg3", "TOLAMTN3");
        fieldNames.put("ToleranceAmountNeg4", "TOLAMTN4");
        fieldNames.put("TolerancePercPos1", "TOLPERCP1");
        fieldNames.put("TolerancePercPos2", "TOLPERCP2");
        fieldNames.put("TolerancePercPos3", "TOLPERCP3");
        fieldNames.put("TolerancePercPos4", "TOLPERCP4");
        fieldNames.put("TolerancePercNeg1", "TOLPERCN1");
        fieldNames.put("TolerancePercNeg2", "TOLPERCN2");
        fieldNames.put("TolerancePercNeg3", "TOLPERCN3");
        fieldNames.put("TolerancePercNeg4", "TOLPERCN4");
        
        // Going by these texts, suffix 1 stands for Amount, 2 for Price, 3 for Quantity and 4 for
        // Total amount, across the comparators, amounts and percentages alike.
        fieldDescriptions.put("MatchSourceId", "MatchSource Id");
        fieldDescriptions.put("SourceField_A", "Field FROM");
        fieldDescriptions.put("Value", "Value");
        fieldDescriptions.put("Currency", "Iso-code currency");
        fieldDescriptions.put("Comparator1", "Comparator operand for Amount");
        fieldDescriptions.put("Comparator2", "Comparator operand for Price");
        fieldDescriptions.put("Comparator3", "Comparator operand for Quantity");
        fieldDescriptions.put("Comparator4", "Comparator operand for Total amount");
        fieldDescriptions.put("ToleranceAmountPos1", "ToleranceAmount positive value for Amount");
        fieldDescriptions.put("ToleranceAmountPos2", "ToleranceAmount positive value for Price");
        fieldDescriptions.put("ToleranceAmountPos3", "ToleranceAmount positive value for Quantity");
        fieldDescriptions.put("ToleranceAmountPos4", "ToleranceAmount positive value for Total amount");
        fieldDescriptions.put("ToleranceAmountNeg1", "ToleranceAmount negative value for Amount");
        fieldDescriptions.put("ToleranceAmountNeg2", "ToleranceAmount negative value for Price");
        fieldDescriptions.put("ToleranceAmountNeg3", "ToleranceAmount negative value for Quantity");
        fieldDescriptions.put("ToleranceAmountNeg4", "ToleranceAmount negative value for Total amount");
        fieldDescriptions.put("TolerancePercPos1", "Tolerance percentage positive value for Amount");
        fieldDescriptions.put("TolerancePercPos2", "Tolerance percentage positive value for Price");
        fieldDescriptions.put("TolerancePercPos3", "Tolerance percentage positive value for Quantity");
        fieldDescriptions.put("TolerancePercPos4", "Tolerance percentage positive value for Total amount");
        fieldDescriptions.put("TolerancePercNeg1", "Tolerance percentage negative value for Amount");
        fieldDescriptions.put("TolerancePercNeg2", "Tolerance percentage negative value for Price");
        fieldDescriptions.put("TolerancePercNeg3", "Tolerance percentage negative value for Quantity");
        fieldDescriptions.put("TolerancePercNeg4", "Tolerance percentage negative value for Total amount");
        
        // Apart from "sourceFieldA", which becomes "SourceField_A", each entry only upper-cases
        // the first letter of the Java name.
        javaToBONameMapping.put("matchSourceId", "MatchSourceId");
        javaToBONameMapping.put("sourceFieldA", "SourceField_A");
        javaToBONameMapping.put("value", "Value");
        javaToBONameMapping.put("currency", "Currency");
        javaToBONameMapping.put("comparator1", "Comparator1");
        javaToBONameMapping.put("comparator2", "Comparator2");
        javaToBONameMapping.put("comparator3", "Comparator3");
        javaToBONameMapping.put("comparator4", "Comparator4");
        javaToBONameMapping.put("toleranceAmountPos1", "ToleranceAmountPos1");
        javaToBONameMapping.put("toleranceAmountPos2", "ToleranceAmountPos2");
        javaToBONameMapping.put("toleranceAmountPos3", "ToleranceAmountPos3");
        javaToBONameMapping.put("toleranceAmountPos4", "ToleranceAmountPos4");
        javaToBONameMapping.put("toleranceAmountNeg1", "ToleranceAmountNeg1");
        javaToBONameMapping.put("toleranceAmountNeg2", "ToleranceAmountNeg2");
        javaToBONameMapping.put("toleranceAmountNeg3", "ToleranceAmountNeg3");
        javaToBONameMapping.put("toleranceAmountNeg4", "ToleranceAmountNeg4");
        javaToBONameMapping.put("tolerancePercPos1", "TolerancePercPos1");
        javaToBONameMapping.put("tolerancePercPos2", "TolerancePercPos2");
        javaToBONameMapping.put("tolerancePercPos3", "TolerancePercPos3");
        javaToBONameMapping.put("tolerancePercPos4", "TolerancePercPos4");
        javaToBONameMapping.put("tolerancePercNeg1", "TolerancePercNeg1");
        javaToBONameMapping.put("tolerancePercNeg2", "TolerancePercNeg2");
        javaToBONameMapping.put("tolerancePercNeg3", "TolerancePercNeg3");
        javaToBONameMapping.put("tolerancePercNeg4", "TolerancePercNeg4");
        
    }
    
    // The Singleton instantiation 
    private static nl.quarara.jsql.sql.PersistenceMetaData inst = new PersistenceMetaDataTolerance();
    
    /**
     * Private, so the only instance is the static inst; the constructor reads none of the static
     * collections.
     */
    private PersistenceMetaDataTolerance() { }
    
    /**
     * Returns the shared instance; callers get this table's metadata here, since no other instance
     * can be built.
     */
    public static nl.quarara.jsql.sql.PersistenceMetaData getInstance() {
        return inst;
    }

    /**
     * This metadata persists its own objects, so the persisting metadata is this same singleton.
     */
    public nl.quarara.jsql.sql.PersistenceMetaData getPersistingPMD() {
        return inst;
    }
    
    public String getBusinessObjectName() {
        return "Tolerance";
    }
    
    /**
     * Table name for any object name: the provider's ORMapping receives the name and its
     * upper-case form, for example "Tolerance" with "TOLERANCE". objectName must not be null,
     * because toUpperCase is called on it.
     */
    public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider provider) {
        return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
    }

    /**
     * Makes the same call as the two-argument overload with the object name fixed to "Tolerance",
     * so both return the same result for that name.
     */
    public String getTableName(nl.quarara.jsql.sql.ConnectionProvider provider) {
        return provider.getORMapping().getTableName("Tolerance", "TOLERANCE");
    }

    /**
     * Expects a business-object field name such as "Currency"; a Java name such as "currency", or
     * any unknown name, gives null.
     */
    public String getFieldDescription(String name) {
        return (String)fieldDescriptions.get(name);
    }

    /**
     * Generic variant for any object: the suggested column is just the upper-cased field name,
     * unlike the overload below, which takes it from fieldNames.
     */
    public String getFieldName(String fieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider provider) {
        return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
    }
    
    /**
     * Passes the business-object field name, the object name "Tolerance" and the column from
     * fieldNames to the provider's ORMapping, which returns the column name to use. A name missing
     * from fieldNames sends null as the third argument.
     */
    public String getFieldName(String name, nl.quarara.jsql.sql.ConnectionProvider provider) {
        return provider.getORMapping().getTableFieldName(name, "Tolerance", (String)fieldNames.get(name));
    }

    /**
     * Two lookups in sequence: "toleranceAmountPos2" maps to "ToleranceAmountPos2", whose default
     * column is "TOLAMTP2", and the ORMapping then decides the final name. An unknown Java name
     * gives null at the first lookup, and the provider is then called with null values.
     */
    public String getFieldNameForJavaField(String javaFieldName, nl.quarara.jsql.sql.ConnectionProvider provider) {
        return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
    }
    
    /**
     * Free-text description of the table, separate from its SQL name.
     */
    public String getTableDescription() {
        return "Deviating Tolerances";
    }
    
    /**
     * Builds CREATE TABLE for the prefixed table with all 24 columns, in the order used by
     * getColumnDefinitions. Each column is its mapped name, the provider's SQL type for (Java
     * type, length, scale), a default and NOT NULL, with a tab before each comma. The primary key
     * is not part of this text; it comes from getConstraintDefinitions. Amount columns use
     * ("BigDecimal", 15, 5) and percentage columns use ("int", 3, 0).
     */
    public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider provider) {
        return new String( "CREATE TABLE " + provider.getPrefix()+ getTableName(provider) + " (" +
                           getFieldName("MatchSourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                           getFieldName("SourceField_A", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," +
                           getFieldName("Value", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," +
                           getFieldName("Currency", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL\t," +
                           getFieldName("Comparator1", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '=' NOT NULL\t," +
                           getFieldName("Comparator2", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '=' NOT NULL\t," +
                           getFieldName("Comparator3", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '=' NOT NULL\t," +
                           getFieldName("Comparator4", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '=' NOT NULL\t," +
                           getFieldName("ToleranceAmountPos1", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," +
                           getFieldName("ToleranceAmountPos2", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," +
                           getFieldName("ToleranceAmountPos3", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," +
                           getFieldName("ToleranceAmountPos4", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," +
                           getFieldName("ToleranceAmountNeg1", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," +
                           getFieldName("ToleranceAmountNeg2", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," +
                           getFieldName("ToleranceAmountNeg3", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," +
                           getFieldName("ToleranceAmountNeg4", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," +
                           getFieldName("TolerancePercPos1", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                           getFieldName("TolerancePercPos2", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                           getFieldName("TolerancePercPos3", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                           getFieldName("TolerancePercPos4", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                           getFieldName("TolerancePercNeg1", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                           getFieldName("TolerancePercNeg2", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                           getFieldName("TolerancePercNeg3", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
                           getFieldName("TolerancePercNeg4", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t)" );
    }

    public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider provider) {
        // Allocates 24 rows, one per column; each row is then replaced by an array of its own.
        String[][] columnDefinitions = new String[24][4];
        // Each row holds five entries: column name, SQL type, default value, null clause with a
        // leading space, and the description also kept in fieldDescriptions. Rows 0 to 3 are the
        // key columns.
        columnDefinitions[0] = new String[]{getFieldName("MatchSourceId", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "MatchSource Id"};
        columnDefinitions[1] = new String[]{getFieldName("SourceField_A", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0) ,"''"," NOT NULL", "Field FROM"};
        columnDefinitions[2] = new String[]{getFieldName("Value", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0) ,"''"," NOT NULL", "Value"};
        columnDefinitions[3] = new String[]{getFieldName("Currency", provider), provider.getDBMapping().getSQLDefinition("String", 3, 0) ,"''"," NOT NULL", "Iso-code currency"};
        // Rows 4 to 7 are one-character comparator columns defaulting to '=', for Amount, Price,
        // Quantity and Total amount in that order.
        columnDefinitions[4] = new String[]{getFieldName("Comparator1", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0) ,"'='"," NOT NULL", "Comparator operand for Amount"};
        columnDefinitions[5] = new String[]{getFieldName("Comparator2", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0) ,"'='"," NOT NULL", "Comparator operand for Price"};
        columnDefinitions[6] = new String[]{getFieldName("Comparator3", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0) ,"'='"," NOT NULL", "Comparator operand for Quantity"};
        columnDefinitions[7] = new String[]{getFieldName("Comparator4", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0) ,"'='"," NOT NULL", "Comparator operand for Total amount"};
        // Rows 8 to 15 are the amount tolerances, positive 1 to 4 and then negative 1 to 4, typed
        // ("BigDecimal", 15, 5) with default 0.00.
        columnDefinitions[8] = new String[]{getFieldName("ToleranceAmountPos1", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00" ," NOT NULL", "ToleranceAmount positive value for Amount"};
        columnDefinitions[9] = new String[]{getFieldName("ToleranceAmountPos2", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00" ," NOT NULL", "ToleranceAmount positive value for Price"};
        columnDefinitions[10] = new String[]{getFieldName("ToleranceAmountPos3", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00" ," NOT NULL", "ToleranceAmount positive value for Quantity"};
        columnDefinitions[11] = new String[]{getFieldName("ToleranceAmountPos4", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00" ," NOT NULL", "ToleranceAmount positive value for Total amount"};
        columnDefinitions[12] = new String[]{getFieldName("ToleranceAmountNeg1", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00" ," NOT NULL", "ToleranceAmount negative value for Amount"};
        columnDefinitions[13] = new String[]{getFieldName("ToleranceAmountNeg2", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00" ," NOT NULL", "ToleranceAmount negative value for Price"};
        columnDefinitions[14] = new String[]{getFieldName("ToleranceAmountNeg3", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00" ," NOT NULL", "ToleranceAmount negative value for Quantity"};
        columnDefinitions[15] = new String[]{getFieldName("ToleranceAmountNeg4", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00" ," NOT NULL", "ToleranceAmount negative value for Total amount"};
        // Rows 16 to 23 are the percentage tolerances, positive and then negative, typed ("int",
        // 3, 0) with default 0.
        columnDefinitions[16] = new String[]{getFieldName("TolerancePercPos1", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "Tolerance percentage positive value for Amount"};
        columnDefinitions[17] = new String[]{getFieldName("TolerancePercPos2", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "Tolerance percentage positive value for Price"};
        columnDefinitions[18] = new String[]{getFieldName("TolerancePercPos3", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "Tolerance percentage positive value for Quantity"};
        columnDefinitions[19] = new String[]{getFieldName("TolerancePercPos4", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "Tolerance percentage positive value for Total amount"};
        columnDefinitions[20] = new String[]{getFieldName("TolerancePercNeg1", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "Tolerance percentage negative value for Amount"};
        columnDefinitions[21] = new String[]{getFieldName("TolerancePercNeg2", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "Tolerance percentage negative value for Price"};
        columnDefinitions[22] = new String[]{getFieldName("TolerancePercNeg3", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "Tolerance percentage negative value for Quantity"};
        columnDefinitions[23] = new String[]{getFieldName("TolerancePercNeg4", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0) ,"0"," NOT NULL", "Tolerance percentage negative value for Total amount"};
        // Order, types and defaults must stay the same as in getTableDefinition, which writes out
        // the same columns by hand.
        return columnDefinitions;
    }

    /**
     * Returns a new map with no entries, so no index is defined for this table.
     */
    public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider provider) {
        java.util.HashMap map = new java.util.HashMap();
        if ( provider.getDBMapping().addConstraintForeignKeyColumns() ) {
        }
        return map;
    }

    /**
     * One entry, keyed by the constraint name without the prefix; the value is the clause, with
     * provider.getPrefix() put in front of the constraint name.
     */
    public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider provider) {
        java.util.HashMap map = new java.util.HashMap();
        // Key columns follow the order of javaPKVariableNames: MatchSourceId, SourceField_A,
        // Value, Currency. Each is resolved through getFieldName, so a rename made by the
        // ORMapping also applies here.
        map.put("JSQL_PK_TOLERANCE"," CONSTRAINT " + provider.getPrefix() + "JSQL_PK_TOLERANCE PRIMARY KEY(" +
                getFieldName("MatchSourceId", provider) + " , " +
                getFieldName("SourceField_A", provider) + " , " +
                getFieldName("Value", provider) + " , " +
                getFieldName("Currency", provider) +
                ")");
        return map;
    }

    /**
     * No relations exist, so this returns null for every field.
     */
    public String[][] getRelationColomnPairs(String javaFieldName, nl.quarara.jsql.sql.ConnectionProvider provider) {
        return (String[][]) null;
    }

    /**
     * Returns null for every field and type, since there are no many-to-many relations.
     */
    public String[][] getManyToManyColomnPairs(String javaFieldName, nl.quarara.jsql.sql.ConnectionProvider provider, String type) {
        return (String[][]) null;
    }

    /**
     * relationPMDs is never filled, so this returns null for any name.
     */
    public nl.quarara.jsql.sql.PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
        return (nl.quarara.jsql.sql.PersistenceMetaData)relationPMDs.get(javaFieldName);
    }

    /**
     * relationType is empty, so every lookup returns null.
     */
    public String getRelationType(String javaVariableNameOfRelation) {
        return (String)relationType.get(javaVariableNameOfRelation);
    }
    
    public String getRelationMultiplicity(String javaVariableNameOfRelation) {
        return (String)relationMultiplicity.get(javaVariableNameOfRelation);
    }
    
    /**
     * Looks up the association table name in associatedTables and passes the result to
     * getTableName(String, ConnectionProvider).
     */
    public String getAssociationTableName(String javaVariableNameOfRelation, nl.quarara.jsql.sql.ConnectionProvider provider) {
        return getTableName((String)associatedTables.get(javaVariableNameOfRelation), provider);  
    }

    public boolean isBackwardReference(String javaVariableNameOfRelation) {
        return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }

    /**
     * Returns the shared static set itself, not a copy, so a caller that changes it changes it for
     * every user of this metadata.
     */
    public java.util.Set getJavaVariableNames() { return javaVariableNames; }
    
    /**
     * Returns the shared key set, which holds Java field names rather than column names.
     */
    public java.util.Set getJavaPKFieldNames() { return javaPKVariableNames; }
    
    /**
     * Checks against the 24 Java names only, so "value" matches but the business-object name
     * "Value" does not.
     */
    public boolean containsJavaVariable(String javaFieldName) {
        return javaVariableNames.contains(javaFieldName);
    }
    
    /**
     * Always true: this metadata describes a table of its own, created by getTableDefinition.
     */
    public boolean definesTable() {
        return true;
    }   
    
    /**
     * Compares the object's runtime class name with persistables; a null object throws
     * NullPointerException at getClass.
     */
    public boolean isPersistable(Object object) {
        return persistables.contains(object.getClass().getName());
    }

    /**
     * Returns null, as no class-name constraint is defined for this table.
     */
    public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider provider) {
        return null;
    }

    /**
     * Returns a new empty map on each call, since there are no association tables.
     */
    public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider provider) {
        return new java.util.HashMap(); 
    }

}
