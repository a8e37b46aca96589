/*
 * Describes how MatchDtaHor_Impl objects map onto one relational table: which Java fields exist,
 * which of them form the primary key, what each column is called, typed and described, and the SQL
 * that creates the table, its indexes and its key constraint. All name data sits in static sets
 * and maps that the static initializer fills once, and the single instance returned by getInstance
 * and getPersistingPMD shares them. Column names resolve in two hops: the Java field name goes to
 * a business-object name through javaToBONameMapping, then to a default column through fieldNames,
 * and the ConnectionProvider's OR mapping has the final say on both table and column names. The
 * DDL builders call getFieldName and the provider's DB mapping for every column, so their output
 * depends on the provider passed in. The relation and backward-reference lookups answer with null
 * or false, and getAssociativeTableDefinitions with an empty map, because their backing
 * collections receive no entries here.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.Map;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Implements ExtendedPersistenceMetaData for the business object named MatchDtaHor. Every instance
 * method reads only static state, so results do not depend on which reference a caller holds, and
 * the private constructor keeps inst the only instance created.
 */
public class PersistenceMetaDataMatchDtaHor implements ExtendedPersistenceMetaData {
    /**
     * Java field names of the persisted object, 57 entries in lower camel case; these are the
     * names accepted by containsJavaVariable and used as keys of javaToBONameMapping. A HashSet
     * keeps no insertion order, so callers iterating it get no column order.
     */
    private static java.util.Set javaVariableNames = new java.util.HashSet();
    /**
     * The four Java fields forming the primary key; they must name the same columns as the PRIMARY
     * KEY built in getConstraintDefinitions.
     */
    private static java.util.Set javaPKVariableNames = new java.util.HashSet();
    /**
     * Fully qualified class names accepted by isPersistable, compared with the exact runtime class
     * name, so a subclass of a listed class is not matched.
     */
    private static java.util.Set persistables = new java.util.HashSet();
    /**
     * Read by isBackwardReference; nothing adds to it in this class, so that method returns false
     * for every name.
     */
    private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();
    /**
     * Relation lookups keyed by field name; relationType, relationMultiplicity and relationPMDs
     * get no entries here, so their getters return null.
     */
    private static java.util.HashMap relationType = new java.util.HashMap();
    private static java.util.HashMap relationMultiplicity = new java.util.HashMap();
    /**
     * Business-object field name (capitalised, e.g. AmtToMatch) to default column name
     * (AMTTOMATCH); the provider's OR mapping may replace this default in getFieldName.
     */
    private static java.util.HashMap fieldNames = new java.util.HashMap();
    /**
     * Business-object field name to a readable description; keyed like fieldNames, not by Java
     * name, so getFieldDescription("amtToMatch") yields null while "AmtToMatch" yields "Amount to
     * be matched".
     */
    private static java.util.HashMap fieldDescriptions = new java.util.HashMap();
    /**
     * Java field name to business-object field name, the first hop of getFieldNameForJavaField.
     */
    private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();
    private static java.util.HashMap relationPMDs = new java.util.HashMap();
    /**
     * Association-table logical names keyed by field name, read by getAssociationTableName; this
     * class puts nothing into it.
     */
    private static java.util.HashMap associatedTables = new java.util.HashMap();
    private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();

    /**
     * Created during class initialisation after the collections above, because static initialisers
     * run in textual order, but before the static block fills them. The constructor touches none
     * of them, and class initialisation completes before getInstance can return to an outside
     * caller, so such callers see the filled maps.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataMatchDtaHor();

    static {
        // Registers the implementation class whose instances isPersistable accepts.
        persistables.add("nl.quarara.matching.db.impl.MatchDtaHor_Impl");
        // The 57 Java field names, added in the same order as the columns in the DDL. Each needs a
        // key in javaToBONameMapping whose value is in turn a key of fieldNames and
        // fieldDescriptions; otherwise the chain in getFieldNameForJavaField hands null to the
        // provider.
        javaVariableNames.add("matchSourceId");
        javaVariableNames.add("applicationId");
        javaVariableNames.add("sourceId");
        javaVariableNames.add("aB");
        // legacyKey is one of the four key fields added below, while groupKey is only indexed,
        // together with the fields behind MatchSourceId and AB.
        javaVariableNames.add("legacyKey");
        javaVariableNames.add("groupKey");
        javaVariableNames.add("value01");
        javaVariableNames.add("value02");
        javaVariableNames.add("value03");
        javaVariableNames.add("value04");
        javaVariableNames.add("value05");
        javaVariableNames.add("value06");
        javaVariableNames.add("value07");
        javaVariableNames.add("value08");
        javaVariableNames.add("value09");
        javaVariableNames.add("value10");
        javaVariableNames.add("value11");
        javaVariableNames.add("value12");
        javaVariableNames.add("value13");
        javaVariableNames.add("value14");
        javaVariableNames.add("value15");
        javaVariableNames.add("documentId");
        javaVariableNames.add("amtToMatch");
        javaVariableNames.add("amtToMatchF");
        javaVariableNames.add("amtMatched");
        javaVariableNames.add("amtMatchedF");
        javaVariableNames.add("amtSettled");
        javaVariableNames.add("amtSettledF");
        javaVariableNames.add("amtMatchable");
        javaVariableNames.add("amtMatchableF");
        javaVariableNames.add("amtAccepted");
        javaVariableNames.add("amtAcceptedF");
        javaVariableNames.add("amtAcceptedPrice");
        javaVariableNames.add("amtAcceptedRate");
        javaVariableNames.add("amtWrittenOff");
        javaVariableNames.add("amtWrittenOffF");
        javaVariableNames.add("qtyToMatch");
        javaVariableNames.add("qtyMatched");
        javaVariableNames.add("qtyMatchable");
        javaVariableNames.add("qtySettled");
        javaVariableNames.add("price");
        javaVariableNames.add("rate");
        javaVariableNames.add("currency");
        javaVariableNames.add("journal1");
        javaVariableNames.add("journal1State");
        javaVariableNames.add("journal2");
        javaVariableNames.add("journal2State");
        javaVariableNames.add("extendedValues");
        javaVariableNames.add("creationTime");
        javaVariableNames.add("processTime");
        javaVariableNames.add("changed");
        javaVariableNames.add("note");
        javaVariableNames.add("state");
        javaVariableNames.add("currencyChanged");
        javaVariableNames.add("journal3State");
        javaVariableNames.add("journal3");
        javaVariableNames.add("amountReValue");
        // Primary-key Java fields, a subset of the names above; they correspond to the four
        // columns, in this order, that getConstraintDefinitions places in PRIMARY KEY.
        javaPKVariableNames.add("matchSourceId");
        javaPKVariableNames.add("applicationId");
        javaPKVariableNames.add("sourceId");
        javaPKVariableNames.add("legacyKey");

        // Default column names per business-object field. Several differ from the upper-cased
        // field name, for example CreationTime to DATESTAMP, Note to NOTEFLD, CurrencyChanged to
        // CURR_CHG and AmtSettled to AMTSETTLE. This matters because the three-argument
        // getFieldName defaults to the upper-cased name and ignores this map.
        fieldNames.put("MatchSourceId", "MSID");
        fieldNames.put("ApplicationId", "APPID");
        fieldNames.put("SourceId", "SOURCEID");
        fieldNames.put("AB", "AB");
        fieldNames.put("LegacyKey", "LEGACYKEY");
        fieldNames.put("GroupKey", "GROUPKEY");
        fieldNames.put("Value01", "VAL01");
        fieldNames.put("Value02", "VAL02");
        fieldNames.put("Value03", "VAL03");
        fieldNames.put("Value04", "VAL04");
        fieldNames.put("Value05", "VAL05");
        fieldNames.put("Value06", "VAL06");
        fieldNames.put("Value07", "VAL07");
        fieldNames.put("Value08", "VAL08");
        fieldNames.put("Value09", "VAL09");
        fieldNames.put("Value10", "VAL10");
        fieldNames.put("Value11", "VAL11");
        fieldNames.put("Value12", "VAL12");
        fieldNames.put("Value13", "VAL13");
        fieldNames.put("Value14", "VAL14");
        fieldNames.put("Value15", "VAL15");
        fieldNames.put("DocumentId", "DOCID");
        fieldNames.put("AmtToMatch", "AMTTOMATCH");
        fieldNames.put("AmtToMatchF", "AMTTOMTCHF");
        fieldNames.put("AmtMatched", "AMTMATCHED");
        fieldNames.put("AmtMatchedF", "AMTMATCHDF");
        fieldNames.put("AmtSettled", "AMTSETTLE");
        fieldNames.put("AmtSettledF", "AMTSETTLEF");
        fieldNames.put("AmtMatchable", "AMTMTCHBLE");
        fieldNames.put("AmtMatchableF", "AMTMTCHBLF");
        fieldNames.put("AmtAccepted", "AMTACCEPT");
        fieldNames.put("AmtAcceptedF", "AMTACCEPTF");
        fieldNames.put("AmtAcceptedPrice", "AMTACCEPTP");
        fieldNames.put("AmtAcceptedRate", "AMTACCEPTR");
        fieldNames.put("AmtWrittenOff", "AMTWROFF");
        fieldNames.put("AmtWrittenOffF", "AMTWROFFF");
        fieldNames.put("QtyToMatch", "QTYTOMATCH");
        fieldNames.put("QtyMatched", "QTYMATCHED");
        fieldNames.put("QtyMatchable", "QTYMTCHBLE");
        fieldNames.put("QtySettled", "QTYSETTLED");
        fieldNames.put("Price", "PRICE");
        fieldNames.put("Rate", "RATE");
        fieldNames.put("Currency", "CURRENCY");
        fieldNames.put("Journal1", "JOURNAL1");
        fieldNames.put("Journal1State", "JRN1STATE");
        fieldNames.put("Journal2", "JOURNAL2");
        fieldNames.put("Journal2State", "JRN2STATE");
        fieldNames.put("ExtendedValues", "EXTVAL");
        fieldNames.put("CreationTime", "DATESTAMP");
        fieldNames.put("ProcessTime", "PROCTIME");
        fieldNames.put("Changed", "CHANGED");
        fieldNames.put("Note", "NOTEFLD");
        fieldNames.put("State", "STATE");
        fieldNames.put("CurrencyChanged", "CURR_CHG");
        fieldNames.put("Journal3State", "JRN3STATE");
        fieldNames.put("Journal3", "JOURNAL3");
        fieldNames.put("AmountReValue", "AMTREVALUE");

        // Descriptions per business-object field. getColumnDefinitions repeats the same strings as
        // literals in its last column, so an edit here must be mirrored there to keep the two in
        // step.
        fieldDescriptions.put("MatchSourceId", "MatchSource Id");
        fieldDescriptions.put("ApplicationId", "Application Id");
        fieldDescriptions.put("SourceId", "Source Id");
        fieldDescriptions.put("AB", "A or B record");
        fieldDescriptions.put("LegacyKey", "Unique key for legacy record");
        fieldDescriptions.put("GroupKey", "Group key");
        fieldDescriptions.put("Value01", "Value 01");
        fieldDescriptions.put("Value02", "Value 02");
        fieldDescriptions.put("Value03", "Value 03");
        fieldDescriptions.put("Value04", "Value 04");
        fieldDescriptions.put("Value05", "Value 05");
        fieldDescriptions.put("Value06", "Value 06");
        fieldDescriptions.put("Value07", "Value 07");
        fieldDescriptions.put("Value08", "Value 08");
        fieldDescriptions.put("Value09", "Value 09");
        fieldDescriptions.put("Value10", "Value 10");
        fieldDescriptions.put("Value11", "Value 11");
        fieldDescriptions.put("Value12", "Value 12");
        fieldDescriptions.put("Value13", "Value 13");
        fieldDescriptions.put("Value14", "Value 14");
        fieldDescriptions.put("Value15", "Value 15");
        fieldDescriptions.put("DocumentId", "DocumentId");
        fieldDescriptions.put("AmtToMatch", "Amount to be matched");
        fieldDescriptions.put("AmtToMatchF", "Amount to be matched foreign currency");
        fieldDescriptions.put("AmtMatched", "Amount matched");
        fieldDescriptions.put("AmtMatchedF", "Amount matched foreign currency");
        fieldDescriptions.put("AmtSettled", "Amount settled");
        fieldDescriptions.put("AmtSettledF", "Amount settled foreign currency");
        fieldDescriptions.put("AmtMatchable", "Amount still matchable");
        fieldDescriptions.put("AmtMatchableF", "Amount still matchable foreign currency");
        fieldDescriptions.put("AmtAccepted", "Amount accepted");
        fieldDescriptions.put("AmtAcceptedF", "Amount accepted foreign currency");
        fieldDescriptions.put("AmtAcceptedPrice", "Total amount accepted price");
        fieldDescriptions.put("AmtAcceptedRate", "Total amount accepted rate");
        fieldDescriptions.put("AmtWrittenOff", "Amount written off");
        fieldDescriptions.put("AmtWrittenOffF", "Amount written off foreign currency");
        fieldDescriptions.put("QtyToMatch", "Quantity to be matched");
        fieldDescriptions.put("QtyMatched", "Quantity matched");
        fieldDescriptions.put("QtyMatchable", "Quantity still matchable");
        fieldDescriptions.put("QtySettled", "Quantity settled");
        fieldDescriptions.put("Price", "Price");
        fieldDescriptions.put("Rate", "Exchange rate");
        fieldDescriptions.put("Currency", "Currency");
        fieldDescriptions.put("Journal1", "Journal for create");
        fieldDescriptions.put("Journal1State", "Status journal 1");
        fieldDescriptions.put("Journal2", "Journal for close");
        fieldDescriptions.put("Journal2State", "Status journal 2");
        fieldDescriptions.put("ExtendedValues", "Record has extended values");
        fieldDescriptions.put("CreationTime", "CreationTime");
        fieldDescriptions.put("ProcessTime", "ProcessTime");
        fieldDescriptions.put("Changed", "Changed by automatic matching");
        fieldDescriptions.put("Note", "Zijn er notities");
        fieldDescriptions.put("State", "Status");
        fieldDescriptions.put("CurrencyChanged", "ValutaCode veranderd");
        fieldDescriptions.put("Journal3State", "Status journal 3");
        fieldDescriptions.put("Journal3", "Journal for revalue");
        fieldDescriptions.put("AmountReValue", "Amount Revalue");

        // Java-to-business-object names. The entries upper-case the first letter of the Java name,
        // e.g. aB to AB and amountReValue to AmountReValue.
        javaToBONameMapping.put("matchSourceId", "MatchSourceId");
        javaToBONameMapping.put("applicationId", "ApplicationId");
        javaToBONameMapping.put("sourceId", "SourceId");
        javaToBONameMapping.put("aB", "AB");
        javaToBONameMapping.put("legacyKey", "LegacyKey");
        javaToBONameMapping.put("groupKey", "GroupKey");
        javaToBONameMapping.put("value01", "Value01");
        javaToBONameMapping.put("value02", "Value02");
        javaToBONameMapping.put("value03", "Value03");
        javaToBONameMapping.put("value04", "Value04");
        javaToBONameMapping.put("value05", "Value05");
        javaToBONameMapping.put("value06", "Value06");
        javaToBONameMapping.put("value07", "Value07");
        javaToBONameMapping.put("value08", "Value08");
        javaToBONameMapping.put("value09", "Value09");
        javaToBONameMapping.put("value10", "Value10");
        javaToBONameMapping.put("value11", "Value11");
        javaToBONameMapping.put("value12", "Value12");
        javaToBONameMapping.put("value13", "Value13");
        javaToBONameMapping.put("value14", "Value14");
        javaToBONameMapping.put("value15", "Value15");
        javaToBONameMapping.put("documentId", "DocumentId");
        javaToBONameMapping.put("amtToMatch", "AmtToMatch");
        javaToBONameMapping.put("amtToMatchF", "AmtToMatchF");
        javaToBONameMapping.put("amtMatched", "AmtMatched");
        javaToBONameMapping.put("amtMatchedF", "AmtMatchedF");
        javaToBONameMapping.put("amtSettled", "AmtSettled");
        javaToBONameMapping.put("amtSettledF", "AmtSettledF");
        javaToBONameMapping.put("amtMatchable", "AmtMatchable");
        javaToBONameMapping.put("amtMatchableF", "AmtMatchableF");
        javaToBONameMapping.put("amtAccepted", "AmtAccepted");
        javaToBONameMapping.put("amtAcceptedF", "AmtAcceptedF");
        javaToBONameMapping.put("amtAcceptedPrice", "AmtAcceptedPrice");
        javaToBONameMapping.put("amtAcceptedRate", "AmtAcceptedRate");
        javaToBONameMapping.put("amtWrittenOff", "AmtWrittenOff");
        javaToBONameMapping.put("amtWrittenOffF", "AmtWrittenOffF");
        javaToBONameMapping.put("qtyToMatch", "QtyToMatch");
        javaToBONameMapping.put("qtyMatched", "QtyMatched");
        javaToBONameMapping.put("qtyMatchable", "QtyMatchable");
        javaToBONameMapping.put("qtySettled", "QtySettled");
        javaToBONameMapping.put("price", "Price");
        javaToBONameMapping.put("rate", "Rate");
        javaToBONameMapping.put("currency", "Currency");
        javaToBONameMapping.put("journal1", "Journal1");
        javaToBONameMapping.put("journal1State", "Journal1State");
        javaToBONameMapping.put("journal2", "Journal2");
        javaToBONameMapping.put("journal2State", "Journal2State");
        javaToBONameMapping.put("extendedValues", "ExtendedValues");
        javaToBONameMapping.put("creationTime", "CreationTime");
        javaToBONameMapping.put("processTime", "ProcessTime");
        javaToBONameMapping.put("changed", "Changed");
        javaToBONameMapping.put("note", "Note");
        javaToBONameMapping.put("state", "State");
        javaToBONameMapping.put("currencyChanged", "CurrencyChanged");
        javaToBONameMapping.put("journal3State", "Journal3State");
        javaToBONameMapping.put("journal3", "Journal3");
        javaToBONameMapping.put("amountReValue", "AmountReValue");
    }

    /**
     * Private so that inst stays the only instance; the object holds no instance state of its own.
     */
    private PersistenceMetaDataMatchDtaHor() {
    }

    /**
     * Returns the shared instance typed as PersistenceMetaData; a caller needing the
     * ExtendedPersistenceMetaData methods must cast.
     */
    public static PersistenceMetaData getInstance() {
        return inst;
    }

    /**
     * The object persists through its own metadata, so the persisting metadata is this same
     * singleton.
     */
    public PersistenceMetaData getPersistingPMD() {
        return inst;
    }

    /**
     * The same literal serves as the logical table name in getTableName(provider) and
     * getFieldName(fieldName, provider).
     */
    public String getBusinessObjectName() {
        return "MatchDtaHor";
    }

    /**
     * Resolves any logical table name through the provider's OR mapping and offers the upper-cased
     * name as the default; MatchDtaHor would default to MATCHDTAHOR here. A null name throws
     * NullPointerException at toUpperCase.
     */
    public String getTableName(String defaultTableName, ConnectionProvider provider) {
        return provider.getORMapping().getTableName(defaultTableName, defaultTableName.toUpperCase());
    }

    /**
     * Resolves this object's own table from the logical name MatchDtaHor with default MATCHDTAH,
     * shorter than the MATCHDTAHOR the other overload would offer. getTableDefinition and
     * getIndexDefinitions put provider.getPrefix() in front of this result.
     */
    public String getTableName(ConnectionProvider provider) {
        return provider.getORMapping().getTableName("MatchDtaHor", "MATCHDTAH");
    }

    /**
     * Looks up by business-object name; Java names and unknown names return null, since
     * HashMap.get yields null for a missing key.
     */
    public String getFieldDescription(String fieldName) {
        return (String) fieldDescriptions.get(fieldName);
    }

    /**
     * Resolves a column of any named table, defaulting to the upper-cased field name rather than
     * the fieldNames entry. For CreationTime it offers CREATIONTIME, not DATESTAMP. A null
     * fieldName throws NullPointerException at toUpperCase.
     */
    public String getFieldName(String fieldName, String tableName, ConnectionProvider provider) {
        return provider.getORMapping().getTableFieldName(fieldName, tableName, fieldName.toUpperCase());
    }

    /**
     * Resolves a column of this object's table. The OR mapping receives the business-object name,
     * the logical table MatchDtaHor and the fieldNames default, so AmtSettled yields AMTSETTLE
     * unless the mapping overrides it. Every column name in the DDL of this class comes from here.
     */
    public String getFieldName(String fieldName, ConnectionProvider provider) {
        return provider.getORMapping().getTableFieldName(fieldName, "MatchDtaHor", (String) fieldNames.get(fieldName));
    }

    /**
     * Two-hop lookup: amtToMatchF maps to AmtToMatchF, whose default column is AMTTOMTCHF, and the
     * provider then resolves the final name. A Java name missing from javaToBONameMapping reaches
     * the provider as null for both the field name and its default, because HashMap accepts a null
     * key and finds nothing for it.
     */
    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
        return this.getFieldName((String) javaToBONameMapping.get(javaFieldName), provider);
    }

    /**
     * Fixed readable table description, the same for every provider.
     */
    public String getTableDescription() {
        return "Match data Horizontal";
    }

    /**
     * Builds the whole CREATE TABLE statement from the prefixed table name and one entry per
     * column. Each entry is the resolved column name, the provider's SQL type for a Java type with
     * length and scale, a DEFAULT literal and NOT NULL. CreationTime and ProcessTime get neither a
     * default nor NOT NULL. Rate uses scale 9 where the other decimals use 5, and boolean columns
     * default to the quoted string 'false'. The entry for AB, for example, is the resolved AB
     * column, the type for a String of length 1, then DEFAULT '' NOT NULL.
     */
    public String getTableDefinition(ConnectionProvider provider) {
        // A column added here must be added at the same position in getColumnDefinitions and in
        // the static lists. Each entry ends with a tab and a comma, except the final AmountReValue
        // entry, which ends with a tab and the closing parenthesis, so a column appended after it
        // must take over that ending.
        return new String("CREATE TABLE " + provider.getPrefix() + this.getTableName(provider) + " (" + this.getFieldName("MatchSourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("ApplicationId", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("SourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("AB", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("LegacyKey", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 70, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("GroupKey", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 50, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value01", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value02", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value03", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value04", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value05", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value06", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value07", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value08", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value09", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value10", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value11", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value12", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value13", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value14", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Value15", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("DocumentId", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 32, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("AmtToMatch", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtToMatchF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtMatched", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtMatchedF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtSettled", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtSettledF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtMatchable", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtMatchableF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtAccepted", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtAcceptedF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtAcceptedPrice", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtAcceptedRate", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtWrittenOff", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("AmtWrittenOffF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("QtyToMatch", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("QtyMatched", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("QtyMatchable", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("QtySettled", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("Price", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("Rate", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 9) + " DEFAULT 0.00 NOT NULL\t," + this.getFieldName("Currency", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("Journal1", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("Journal1State", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 1, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("Journal2", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("Journal2State", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 1, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("ExtendedValues", provider) + " " + provider.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t," + this.getFieldName("CreationTime", provider) + " " + provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0) + "\t," + this.getFieldName("ProcessTime", provider) + " " + provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0) + "\t," + this.getFieldName("Changed", provider) + " " + provider.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t," + this.getFieldName("Note", provider) + " " + provider.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t," + this.getFieldName("State", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("CurrencyChanged", provider) + " " + provider.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t," + this.getFieldName("Journal3State", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 1, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("Journal3", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("AmountReValue", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t)");

    }

    /**
     * Returns the same 57 columns as getTableDefinition, one row each and in the same order, as
     * data instead of SQL. The array size must equal the number of assignments: extra rows stay as
     * arrays of nulls, and a 58th assignment throws ArrayIndexOutOfBoundsException.
     */
    public String[][] getColumnDefinitions(ConnectionProvider provider) {
        String[][] columnDefinitions = new String[57][4];
        // Each row is a five-element array that replaces the row allocated above: [0] resolved
        // column name, [1] provider SQL type, [2] default literal as written after DEFAULT, [3]
        // nullability suffix, [4] description. For MatchSourceId this gives the resolved MSID, the
        // type for an int of length 3, "0", " NOT NULL" and "MatchSource Id".
        columnDefinitions[0] = new String[]{this.getFieldName("MatchSourceId", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "MatchSource Id"};
        columnDefinitions[1] = new String[]{this.getFieldName("ApplicationId", provider), provider.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "Application Id"};
        columnDefinitions[2] = new String[]{this.getFieldName("SourceId", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Source Id"};
        columnDefinitions[3] = new String[]{this.getFieldName("AB", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "A or B record"};
        columnDefinitions[4] = new String[]{this.getFieldName("LegacyKey", provider), provider.getDBMapping().getSQLDefinition("String", 70, 0), "''", " NOT NULL", "Unique key for legacy record"};
        columnDefinitions[5] = new String[]{this.getFieldName("GroupKey", provider), provider.getDBMapping().getSQLDefinition("String", 50, 0), "''", " NOT NULL", "Group key"};
        columnDefinitions[6] = new String[]{this.getFieldName("Value01", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 01"};
        columnDefinitions[7] = new String[]{this.getFieldName("Value02", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 02"};
        columnDefinitions[8] = new String[]{this.getFieldName("Value03", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 03"};
        columnDefinitions[9] = new String[]{this.getFieldName("Value04", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 04"};
        columnDefinitions[10] = new String[]{this.getFieldName("Value05", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 05"};
        columnDefinitions[11] = new String[]{this.getFieldName("Value06", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 06"};
        columnDefinitions[12] = new String[]{this.getFieldName("Value07", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 07"};
        columnDefinitions[13] = new String[]{this.getFieldName("Value08", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 08"};
        columnDefinitions[14] = new String[]{this.getFieldName("Value09", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 09"};
        columnDefinitions[15] = new String[]{this.getFieldName("Value10", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 10"};
        columnDefinitions[16] = new String[]{this.getFieldName("Value11", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 11"};
        columnDefinitions[17] = new String[]{this.getFieldName("Value12", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 12"};
        columnDefinitions[18] = new String[]{this.getFieldName("Value13", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 13"};
        columnDefinitions[19] = new String[]{this.getFieldName("Value14", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 14"};
        columnDefinitions[20] = new String[]{this.getFieldName("Value15", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 15"};
        columnDefinitions[21] = new String[]{this.getFieldName("DocumentId", provider), provider.getDBMapping().getSQLDefinition("String", 32, 0), "''", " NOT NULL", "DocumentId"};
        columnDefinitions[22] = new String[]{this.getFieldName("AmtToMatch", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount to be matched"};
        columnDefinitions[23] = new String[]{this.getFieldName("AmtToMatchF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount to be matched foreign currency"};
        columnDefinitions[24] = new String[]{this.getFieldName("AmtMatched", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount matched"};
        columnDefinitions[25] = new String[]{this.getFieldName("AmtMatchedF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount matched foreign currency"};
        columnDefinitions[26] = new String[]{this.getFieldName("AmtSettled", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount settled"};
        columnDefinitions[27] = new String[]{this.getFieldName("AmtSettledF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount settled foreign currency"};
        columnDefinitions[28] = new String[]{this.getFieldName("AmtMatchable", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount still matchable"};
        columnDefinitions[29] = new String[]{this.getFieldName("AmtMatchableF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount still matchable foreign currency"};
        columnDefinitions[30] = new String[]{this.getFieldName("AmtAccepted", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount accepted"};
        columnDefinitions[31] = new String[]{this.getFieldName("AmtAcceptedF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount accepted foreign currency"};
        columnDefinitions[32] = new String[]{this.getFieldName("AmtAcceptedPrice", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Total amount accepted price"};
        columnDefinitions[33] = new String[]{this.getFieldName("AmtAcceptedRate", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Total amount accepted rate"};
        columnDefinitions[34] = new String[]{this.getFieldName("AmtWrittenOff", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount written off"};
        columnDefinitions[35] = new String[]{this.getFieldName("AmtWrittenOffF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount written off foreign currency"};
        columnDefinitions[36] = new String[]{this.getFieldName("QtyToMatch", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Quantity to be matched"};
        columnDefinitions[37] = new String[]{this.getFieldName("QtyMatched", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Quantity matched"};
        columnDefinitions[38] = new String[]{this.getFieldName("QtyMatchable", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Quantity still matchable"};
        columnDefinitions[39] = new String[]{this.getFieldName("QtySettled", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Quantity settled"};
        columnDefinitions[40] = new String[]{this.getFieldName("Price", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Price"};
        // The exchange rate keeps scale 9 against 5 for the other decimals, matching
        // getTableDefinition.
        columnDefinitions[41] = new String[]{this.getFieldName("Rate", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 9), "0.00", " NOT NULL", "Exchange rate"};
        columnDefinitions[42] = new String[]{this.getFieldName("Currency", provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "Currency"};
        columnDefinitions[43] = new String[]{this.getFieldName("Journal1", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "Journal for create"};
        columnDefinitions[44] = new String[]{this.getFieldName("Journal1State", provider), provider.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "Status journal 1"};
        columnDefinitions[45] = new String[]{this.getFieldName("Journal2", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "Journal for close"};
        columnDefinitions[46] = new String[]{this.getFieldName("Journal2State", provider), provider.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "Status journal 2"};
        // Boolean defaults keep their quotes, 'false', exactly as in getTableDefinition.
        columnDefinitions[47] = new String[]{this.getFieldName("ExtendedValues", provider), provider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Record has extended values"};
        // The two timestamp rows carry a null default and an empty nullability suffix, so
        // consumers must treat element [2] as possibly null. Every other row has a non-null
        // default and " NOT NULL".
        columnDefinitions[48] = new String[]{this.getFieldName("CreationTime", provider), provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0), null, "", "CreationTime"};
        columnDefinitions[49] = new String[]{this.getFieldName("ProcessTime", provider), provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0), null, "", "ProcessTime"};
        columnDefinitions[50] = new String[]{this.getFieldName("Changed", provider), provider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Changed by automatic matching"};
        columnDefinitions[51] = new String[]{this.getFieldName("Note", provider), provider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "Zijn er notities"};
        columnDefinitions[52] = new String[]{this.getFieldName("State", provider), provider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "Status"};
        columnDefinitions[53] = new String[]{this.getFieldName("CurrencyChanged", provider), provider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "ValutaCode veranderd"};
        columnDefinitions[54] = new String[]{this.getFieldName("Journal3State", provider), provider.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "Status journal 3"};
        columnDefinitions[55] = new String[]{this.getFieldName("Journal3", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "Journal for revalue"};
        // Last column, matching the final entry of getTableDefinition.
        columnDefinitions[56] = new String[]{this.getFieldName("AmountReValue", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Amount Revalue"};

        return columnDefinitions;
    }

    /**
     * Returns index fragments keyed by the unprefixed index name. Each value starts with " INDEX
     * " and carries the prefixed index name, the prefixed table name and the resolved columns; the
     * surrounding statement is left to the caller. A new map is built on every call, so callers
     * may modify it.
     */
    public Map getIndexDefinitions(ConnectionProvider provider) {
        HashMap def = new HashMap();
        // Covers ApplicationId, SourceId and LegacyKey, the last three primary-key columns in key
        // order, without MatchSourceId.
        def.put("JSQL_INDX_MT_APPLCT_N533298348", " INDEX  " + provider.getPrefix() + "JSQL_INDX_MT_APPLCT_N533298348 ON " + provider.getPrefix() + this.getTableName(provider) + "(" + this.getFieldName("ApplicationId", provider) + "  , " + this.getFieldName("SourceId", provider) + "  , " + this.getFieldName("LegacyKey", provider) + " )");
        // Covers MatchSourceId, AB and GroupKey in that order.
        def.put("JSQL_INDX_MATCHDTAHOR_GROUPKEY", " INDEX  " + provider.getPrefix() + "JSQL_INDX_MATCHDTAHOR_GROUPKEY ON " + provider.getPrefix() + this.getTableName(provider) + "(" + this.getFieldName("MatchSourceId", provider) + "  , " + this.getFieldName("AB", provider) + "  , " + this.getFieldName("GroupKey", provider) + " )");
        // Five-column index that starts with the MatchSourceId, ApplicationId, SourceId key prefix
        // and adds Currency and AmtMatchableF.
        def.put("JSQL_INDX_MATCHDTAHOR_MATCHING", " INDEX  " + provider.getPrefix() + "JSQL_INDX_MATCHDTAHOR_MATCHING ON " + provider.getPrefix() + this.getTableName(provider) + "(" + this.getFieldName("MatchSourceId", provider) + "  , " + this.getFieldName("ApplicationId", provider) + "  , " + this.getFieldName("SourceId", provider) + "  , " + this.getFieldName("Currency", provider) + "  , " + this.getFieldName("AmtMatchableF", provider) + " )");
        // Single-column indexes on Journal1 and Journal2; Journal3 gets none.
        def.put("JSQL_INDX_MATCHDTAHOR_JOURNAL1", " INDEX  " + provider.getPrefix() + "JSQL_INDX_MATCHDTAHOR_JOURNAL1 ON " + provider.getPrefix() + this.getTableName(provider) + "(" + this.getFieldName("Journal1", provider) + " )");
        def.put("JSQL_INDX_MATCHDTAHOR_JOURNAL2", " INDEX  " + provider.getPrefix() + "JSQL_INDX_MATCHDTAHOR_JOURNAL2 ON " + provider.getPrefix() + this.getTableName(provider) + "(" + this.getFieldName("Journal2", provider) + " )");

        if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
        }
        return def;
    }

    /**
     * Returns one constraint fragment, the primary key, keyed by JSQL_PK_MATCHDTAHOR. Unlike the
     * index fragments, the text names only the prefixed constraint and its columns, not the table.
     */
    public Map getConstraintDefinitions(ConnectionProvider provider) {
        HashMap def = new HashMap();
        // The column order MatchSourceId, ApplicationId, SourceId, LegacyKey matches the entries
        // of javaPKVariableNames; changing one without the other makes getJavaPKFieldNames
        // disagree with the table's key.
        def.put("JSQL_PK_MATCHDTAHOR", " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MATCHDTAHOR PRIMARY KEY(" + this.getFieldName("MatchSourceId", provider) + " , " + this.getFieldName("ApplicationId", provider) + " , " + this.getFieldName("SourceId", provider) + " , " + this.getFieldName("LegacyKey", provider) + ")");
        return def;
    }

    /**
     * The object declares no relations, so callers receive null here, not an empty array.
     */
    public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
        return (String[][]) null;
    }

    /**
     * Likewise null for many-to-many pairs, whatever type is passed.
     */
    public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type) {
        return (String[][]) null;
    }

    /**
     * Null for every name, because relationPMDs receives no entries in this class.
     */
    public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
        return (PersistenceMetaData) relationPMDs.get(javaFieldName);
    }

    /**
     * Null for every field, since relationType stays empty.
     */
    public String getRelationType(String fieldName) {
        return (String) relationType.get(fieldName);
    }

    /**
     * Null for every field, since relationMultiplicity stays empty.
     */
    public String getRelationMultiplicity(String fieldName) {
        return (String) relationMultiplicity.get(fieldName);
    }

    /**
     * Takes the association's logical table name from associatedTables and resolves it through the
     * two-argument getTableName, which offers the upper-cased name as the default.
     */
    public String getAssociationTableName(String fieldName, ConnectionProvider provider) {
        return this.getTableName((String) associatedTables.get(fieldName), provider);
    }

    /**
     * False for every field, since the backing set stays empty.
     */
    public boolean isBackwardReference(String fieldName) {
        return backwardReferenceVariableNames.contains(fieldName);
    }

    /**
     * Returns the static set itself, shared by all callers, not a copy; changing it changes what
     * containsJavaVariable reports.
     */
    public java.util.Set getJavaVariableNames() {
        return javaVariableNames;
    }

    /**
     * Returns the live static set of the four key fields, as Java names rather than column names.
     */
    public java.util.Set getJavaPKFieldNames() {
        return javaPKVariableNames;
    }

    /**
     * Tests Java names only; a business-object name such as AmtToMatch returns false because the
     * set holds amtToMatch.
     */
    public boolean containsJavaVariable(String javaVariableName) {
        return javaVariableNames.contains(javaVariableName);
    }

    /**
     * Reports that this object has its own table, the one that getTableName(provider) resolves.
     */
    public boolean definesTable() {
        return true;
    }

    /**
     * Compares the runtime class name exactly. A null argument throws NullPointerException at
     * getClass, and an instance of a subclass returns false.
     */
    public boolean isPersistable(Object obj) {
        return persistables.contains(obj.getClass().getName());
    }

    /**
     * Returns null: no class-name constraint is defined for this table.
     */
    public String getClassNameConstraint(ConnectionProvider provider) {
        return null;
    }

    /**
     * Returns a fresh empty map on each call; this object defines no associative tables.
     */
    public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
        return new HashMap();
    }

}
