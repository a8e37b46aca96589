/*
 * Describes how MatchField objects map onto one database table, using static sets and maps that
 * the static initializer fills once. Java field names map to business-object names,
 * business-object names map to column codes and descriptions, and three fields are marked as the
 * primary key. Actual table and column names are worked out at call time through the
 * ConnectionProvider's OR mapping, which receives the codes from these maps. The same resolved
 * names feed the CREATE TABLE text, the per-column definitions and the primary-key constraint, all
 * through the one shared instance that getInstance returns.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataMatchField implements ExtendedPersistenceMetaData
{
    /**
     * Every Java field a persistent MatchField carries. containsJavaVariable tests membership
     * here, and getJavaVariableNames hands out this same set object, so a change a caller makes is
     * seen by every user of the class.
     */
    static private Set javaVariableNames = new HashSet();
    /**
     * The three Java fields whose columns form the primary key. They must stay in step with the
     * columns listed in getConstraintDefinitions.
     */
    static private Set javaPKVariableNames = new HashSet();
    /**
     * Class names that isPersistable accepts. The check compares exact runtime class names, so a
     * subclass of MatchField_Impl is not accepted.
     */
    static private Set persistables = new HashSet();
    /**
     * This set and the relation and association maps below get no entries anywhere in this class.
     * Lookups in them return null and contains returns false.
     */
    static private Set backwardReferenceVariableNames = new HashSet();
    static private HashMap relationType = new HashMap();
    static private HashMap relationMultiplicity = new HashMap();
    /**
     * Business-object name to column code, for example SourceField_A to FLD1. Keys match exactly,
     * so the C and D keys must be passed with their leading space, as getTableDefinition and
     * getColumnDefinitions do.
     */
    static private HashMap fieldNames = new HashMap();
    static private HashMap fieldDescriptions = new HashMap();
    /**
     * Java field name to business-object name, for example sourceFieldA to SourceField_A. This is
     * the first step of getFieldNameForJavaField.
     */
    static private HashMap javaToBONameMapping = new HashMap();
    static private HashMap relationPMDs = new HashMap();
    static private HashMap associatedTables = new HashMap();
    static private HashMap associatedTableDefinitions = new HashMap();
    static private PersistenceMetaData inst;

    /**
     * Runs when the class loads, before getInstance can be called, so callers of getInstance never
     * see inst as null. The maps filled here are shared by that single instance.
     */
    static
    {
        inst = new PersistenceMetaDataMatchField();
        persistables.add("nl.quarara.matching.db.impl.MatchField_Impl");
        javaVariableNames.add("matchSourceId");
        javaVariableNames.add("sourceFieldA");
        javaVariableNames.add("sourceFieldB");
        javaVariableNames.add("sourceFieldC");
        javaVariableNames.add("sourceFieldD");
        javaVariableNames.add("seqNr");
        javaVariableNames.add("translationA");
        javaVariableNames.add("selectionScriptA");
        javaVariableNames.add("translationB");
        javaVariableNames.add("selectionScriptB");
        javaVariableNames.add("manualMatchComparator");
        javaPKVariableNames.add("matchSourceId");
        javaPKVariableNames.add("sourceFieldA");
        javaPKVariableNames.add("sourceFieldB");
        fieldNames.put("MatchSourceId", "MSID");
        fieldNames.put("SourceField_A", "FLD1");
        fieldNames.put("SourceField_B", "FLD2");
        fieldNames.put(" SourceField_C", "FLD3");
        fieldNames.put(" SourceField_D", "FLD4");
        fieldNames.put("SeqNr", "SEQNR");
        fieldNames.put("Translation_A", "TRANS1");
        fieldNames.put("SelectionScript_A", "SCRIPT1");
        fieldNames.put("Translation_B", "TRANS2");
        fieldNames.put("SelectionScript_B", "SCRIPT2");
        fieldNames.put("ManualMatchComparator", "MANUALCOMP");
        fieldDescriptions.put("MatchSourceId", "MatchSource Id");
        fieldDescriptions.put("SourceField_A", "Field FROM");
        fieldDescriptions.put("SourceField_B", "Field TO");
        fieldDescriptions.put(" SourceField_C", "Field TO1");
        fieldDescriptions.put(" SourceField_D", "Field TO2");
        fieldDescriptions.put("SeqNr", "SequenceNr");
        fieldDescriptions.put("Translation_A", "Translation table sourceField_A");
        fieldDescriptions.put("SelectionScript_A", "Selection script sourceField_A");
        fieldDescriptions.put("Translation_B", "Translation table sourceField_B");
        fieldDescriptions.put("SelectionScript_B", "Selection script sourceField_B");
        fieldDescriptions.put("ManualMatchComparator", "Manual match comparator");
        javaToBONameMapping.put("matchSourceId", "MatchSourceId");
        javaToBONameMapping.put("sourceFieldA", "SourceField_A");
        javaToBONameMapping.put("sourceFieldB", "SourceField_B");
        javaToBONameMapping.put("sourceFieldC", " SourceField_C");
        javaToBONameMapping.put("sourceFieldD", " SourceField_D");
        javaToBONameMapping.put("seqNr", "SeqNr");
        javaToBONameMapping.put("translationA", "Translation_A");
        javaToBONameMapping.put("selectionScriptA", "SelectionScript_A");
        javaToBONameMapping.put("translationB", "Translation_B");
        javaToBONameMapping.put("selectionScriptB", "SelectionScript_B");
        javaToBONameMapping.put("manualMatchComparator", "ManualMatchComparator");
    }

    /**
     * Private, so the instance created in the static initializer stays the only one.
     */
    private PersistenceMetaDataMatchField()
    {
    }

    public static PersistenceMetaData getInstance()
    {
        return inst;
    }

    @Override
    public PersistenceMetaData getPersistingPMD()
    {
        return inst;
    }

    public String getBusinessObjectName()
    {
        return "MatchField";
    }

    public String getTableName(String objectName, ConnectionProvider provider)
    {
        // The second argument is the upper-cased object name, so "MatchField" gives "MATCHFIELD".
        // A null objectName throws NullPointerException here.
        return (provider.getORMapping().getTableName(objectName, objectName.toUpperCase()));
    }

    public String getTableName(ConnectionProvider provider)
    {
        // Hands the OR mapping the business-object name together with the fixed code MATCHFLD, and
        // returns whatever name the mapping gives back.
        return (provider.getORMapping().getTableName("MatchField", "MATCHFLD"));
    }

    public String getFieldDescription(String name)
    {
        // Returns null for any name that is not a key in fieldDescriptions.
        return (String)fieldDescriptions.get(name);
    }

    public String getFieldName(String fieldName, String objectName, ConnectionProvider provider)
    {
        // The generic form takes the upper-cased field name as its code instead of looking it up
        // in fieldNames. For example, "SeqNr" gives "SEQNR".
        return (provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase()));
    }

    public String getFieldName(String name, ConnectionProvider provider)
    {
        // Looks up the code in fieldNames, then lets the OR mapping decide. For example,
        // "SourceField_A" sends ("SourceField_A", "MatchField", "FLD1"). An unknown name sends
        // null as the code.
        return (provider.getORMapping().getTableFieldName(name, "MatchField", (String)fieldNames.get(name)));
    }

    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
    {
        // Takes two lookups. For example, "sourceFieldA" becomes "SourceField_A" through
        // javaToBONameMapping, and then getFieldName resolves it with code FLD1. An unknown Java
        // name reaches getFieldName as null.
        return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
    }

    public String getTableDescription()
    {
        return "Linked sourceFields";
    }

    public String getTableDefinition(ConnectionProvider provider)
    {
        // Puts the provider prefix in front of the resolved table name. Each of the 11 columns is
        // written as name, SQL type from the DB mapping, default, and NOT NULL, with columns
        // separated by a tab and a comma. The order and types here must match getColumnDefinitions
        // and the key columns in getConstraintDefinitions.
        return (
            new String(
            "CREATE TABLE " +
            provider.getPrefix() +
            getTableName(provider) +
            " (" +
            getFieldName("MatchSourceId", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("int", 3, 0) +
            " DEFAULT 0 NOT NULL" +
            "\t," +
            getFieldName("SourceField_A", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) +
            " DEFAULT '' NOT NULL" +
            "\t," +
            getFieldName("SourceField_B", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) +
            " DEFAULT '' NOT NULL" +
            "\t," +
            getFieldName(" SourceField_C", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) +
            " DEFAULT '' NOT NULL" +
            "\t," +
            getFieldName(" SourceField_D", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) +
            " DEFAULT '' NOT NULL" +
            "\t," +
            getFieldName("SeqNr", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("int", 3, 0) +
            " DEFAULT 0 NOT NULL" +
            "\t," +
            getFieldName("Translation_A", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) +
            " DEFAULT '' NOT NULL" +
            "\t," +
            getFieldName("SelectionScript_A", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) +
            " DEFAULT '' NOT NULL" +
            "\t," +
            getFieldName("Translation_B", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) +
            " DEFAULT '' NOT NULL" +
            "\t," +
            getFieldName("SelectionScript_B", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) +
            " DEFAULT '' NOT NULL" +
            "\t," +
            getFieldName("ManualMatchComparator", provider) +
            " " +
            provider.getDBMapping().getSQLDefinition("String", 1, 0) +
            " DEFAULT '' NOT NULL" +
            "\t)"));
    }

    public String[][] getColumnDefinitions(ConnectionProvider provider)
    {
        // Each row is filled in below as a five-element array in the same column order as
        // getTableDefinition.
        String[][] columnDefinitions = new String[11][4];
        // Each row holds the column name, SQL type, default literal, nullability clause and
        // description. The descriptions repeat the fieldDescriptions text, so both must be changed
        // together.
        columnDefinitions[0] = new String[] { getFieldName("MatchSourceId", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "MatchSource Id" };
        columnDefinitions[1] = new String[] { getFieldName("SourceField_A", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Field FROM" };
        columnDefinitions[2] = new String[] { getFieldName("SourceField_B", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Field TO" };
        columnDefinitions[3] = new String[] { getFieldName(" SourceField_C", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Field TO1" };
        columnDefinitions[4] = new String[] { getFieldName(" SourceField_D", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Field TO2" };
        columnDefinitions[5] = new String[] { getFieldName("SeqNr", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "SequenceNr" };
        columnDefinitions[6] = new String[] { getFieldName("Translation_A", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Translation table sourceField_A" };
        columnDefinitions[7] = new String[] { getFieldName("SelectionScript_A", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Selection script sourceField_A" };
        columnDefinitions[8] = new String[] { getFieldName("Translation_B", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Translation table sourceField_B" };
        columnDefinitions[9] = new String[] { getFieldName("SelectionScript_B", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Selection script sourceField_B" };
        columnDefinitions[10] = new String[] { getFieldName("ManualMatchComparator", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "Manual match comparator" };
        return (columnDefinitions);
    }

    public Map getIndexDefinitions(ConnectionProvider provider)
    {
        // The returned map stays empty, so no index definitions are given for this table.
        HashMap map = new HashMap();
        if (provider.getDBMapping().addConstraintForeignKeyColumns())
        {
        }
        return (map);
    }

    public Map getConstraintDefinitions(ConnectionProvider provider)
    {
        HashMap map = new HashMap();
        // The map key is the constraint name without a prefix, while the SQL text carries the
        // provider prefix. For example, prefix "X_" gives " CONSTRAINT X_JSQL_PK_MATCHFIELD
        // PRIMARY KEY(" followed by the three key columns and ")".
        map.put(
            "JSQL_PK_MATCHFIELD",
            " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MATCHFIELD PRIMARY KEY(" +
            getFieldName("MatchSourceId", provider) +
            " , " +
            getFieldName("SourceField_A", provider) +
            " , " +
            getFieldName("SourceField_B", provider) +
            ")");
        return map;
    }

    public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider)
    {
        // Returns null rather than an empty array, so callers must check for null before they
        // iterate.
        return (String[][])null;
    }

    public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type)
    {
        // Also returns null for any field and type.
        return (String[][])null;
    }

    public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
    {
        // relationPMDs has no entries, so this returns null for every field name.
        return ((PersistenceMetaData)relationPMDs.get(javaFieldName));
    }

    public String getRelationType(String javaVariableNameOfRelation)
    {
        // Returns null for every name, because relationType stays empty.
        return ((String)relationType.get(javaVariableNameOfRelation));
    }

    public String getRelationMultiplicity(String javaVariableNameOfRelation)
    {
        // Returns null for every name, because relationMultiplicity stays empty.
        return ((String)relationMultiplicity.get(javaVariableNameOfRelation));
    }

    public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider)
    {
        return (getTableName((String)associatedTables.get(javaVariableNameOfRelation), provider));
    }

    public boolean isBackwardReference(String javaVariableNameOfRelation)
    {
        // Returns false for every name, because the set stays empty.
        return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }

    public Set getJavaVariableNames()
    {
        return javaVariableNames;
    }

    public Set getJavaPKFieldNames()
    {
        // Returns the shared set itself, which holds matchSourceId, sourceFieldA and sourceFieldB.
        return javaPKVariableNames;
    }

    public boolean containsJavaVariable(String javaFieldName)
    {
        // Exact, case-sensitive match against the eleven names added in the static initializer.
        return (javaVariableNames.contains(javaFieldName));
    }

    public boolean definesTable()
    {
        // Returns true: this metadata has its own table, whose DDL comes from getTableDefinition.
        return true;
    }

    public boolean isPersistable(Object object)
    {
        // Compares the runtime class name of the object. A null object throws
        // NullPointerException.
        return persistables.contains(object.getClass().getName());
    }

    public String getClassNameConstraint(ConnectionProvider provider)
    {
        // Returns null for every provider.
        return null;
    }

    public Map getAssociativeTableDefinitions(ConnectionProvider provider)
    {
        // Each call returns a new empty map, so callers may change it without touching shared
        // state.
        return new HashMap();
    }
}
