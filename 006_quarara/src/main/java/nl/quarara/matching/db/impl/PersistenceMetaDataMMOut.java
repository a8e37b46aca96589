/*
 * Describes how MMOut_Impl objects map onto one relational table. Static sets and maps, filled
 * once when the class loads, hold the Java field names, the primary-key fields, business-object
 * names, default column names and column descriptions. Every column and table name goes through
 * the connection's OR mapping, which may replace the default, so a lookup runs from Java field
 * name to business-object name to default column name to mapped column name. Table creation is
 * split between getTableDefinition or getColumnDefinitions for the columns and
 * getConstraintDefinitions for the three-column primary key. All state is static and is reached
 * through the one instance that getInstance and getPersistingPMD return.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Singleton metadata for the "MMOut" business object. The relation-related maps and sets get no
 * entries in the static block, so relation lookups find nothing and return null, false or an empty
 * map.
 */
public class PersistenceMetaDataMMOut implements ExtendedPersistenceMetaData {

	/**
	 * Lower-camel Java field names of the persisted object, 46 in all (3 key fields, Value01 to
	 * Value30, and 13 amount and quantity fields); containsJavaVariable and getJavaVariableNames
	 * read this set.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * The three key fields, a subset of javaVariableNames; being a HashSet it keeps no order, so
	 * the key column order is fixed only in getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified runtime class names that isPersistable accepts, matched as exact strings.
	 */
	private static Set persistables = new HashSet();
	/**
	 * No names are added, so isBackwardReference answers false for every relation name.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	
	/**
	 * Gets no entries, so getRelationType returns null for any name; relationMultiplicity below
	 * behaves the same for getRelationMultiplicity.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keyed by business-object name (leading capital, e.g. "AmtMatched"), giving the default
	 * column name that the OR mapping falls back to.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * Keyed by business-object name, not Java name; getFieldDescription returns null for a key
	 * that is absent here.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Java field name to business-object name; in every entry only the first letter changes case,
	 * e.g. "qtyMatched" to "QtyMatched".
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	/**
	 * Gets no entries, so getRelationPersistenceMetaData returns null for any field name.
	 */
	private static HashMap relationPMDs = new HashMap();
	/**
	 * Gets no entries; getAssociationTableName looks its object name up here.
	 */
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Static initializers run in text order, so this instance is built after the sets and maps
	 * above exist but before the static block fills them; the constructor reads none of them, so
	 * the order has no effect now, but a constructor that read the maps would see them empty.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataMMOut();

	static {

		// Only an object whose class has exactly this name counts as persistable; a subclass has a
		// different name and does not match.
		persistables.add("nl.quarara.matching.db.impl.MMOut_Impl");
		// Adding or removing a column means changing this set, fieldNames, fieldDescriptions and
		// javaToBONameMapping, plus the column lists in getTableDefinition and
		// getColumnDefinitions, because those two methods spell out every column themselves rather
		// than reading these maps.
		javaVariableNames.add("matchSourceId");
		javaVariableNames.add("legacyKey1");
		javaVariableNames.add("legacyKey2");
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
		javaVariableNames.add("value16");
		javaVariableNames.add("value17");
		javaVariableNames.add("value18");
		javaVariableNames.add("value19");
		javaVariableNames.add("value20");
		javaVariableNames.add("value21");
		javaVariableNames.add("value22");
		javaVariableNames.add("value23");
		javaVariableNames.add("value24");
		javaVariableNames.add("value25");
		javaVariableNames.add("value26");
		javaVariableNames.add("value27");
		javaVariableNames.add("value28");
		javaVariableNames.add("value29");
		javaVariableNames.add("value30");
		javaVariableNames.add("amtMatched");
		javaVariableNames.add("amtMatchedF");
		javaVariableNames.add("qtyMatched");
		javaVariableNames.add("amtAccepted1");
		javaVariableNames.add("amtAccepted1F");
		javaVariableNames.add("amtAccepted2");
		javaVariableNames.add("amtAccepted2F");
		javaVariableNames.add("amtAcceptedPrice");
		javaVariableNames.add("amtAcceptedRate");
		javaVariableNames.add("amtWriteOff1");
		javaVariableNames.add("amtWriteOff1F");
		javaVariableNames.add("amtWriteOff2");
		javaVariableNames.add("amtWriteOff2F");
		
		// These three names form the primary key; getConstraintDefinitions lists the same three
		// columns by business-object name.
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("legacyKey1");
		javaPKVariableNames.add("legacyKey2");

		// Default column names are not simple upper-casings of the key: "AmtMatchedF" maps to
		// "AMTMATCHDF" and "AmtAccepted1F" to "AMTACCPT1F", so getFieldName(name, session) and the
		// upper-casing getFieldName(name, objectName, session) give different defaults for the
		// same name.
		fieldNames.put("MatchSourceId", "MSID");
		fieldNames.put("LegacyKey1", "LEGACYKEY1");
		fieldNames.put("LegacyKey2", "LEGACYKEY2");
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
		fieldNames.put("Value16", "VAL16");
		fieldNames.put("Value17", "VAL17");
		fieldNames.put("Value18", "VAL18");
		fieldNames.put("Value19", "VAL19");
		fieldNames.put("Value20", "VAL20");
		fieldNames.put("Value21", "VAL21");
		fieldNames.put("Value22", "VAL22");
		fieldNames.put("Value23", "VAL23");
		fieldNames.put("Value24", "VAL24");
		fieldNames.put("Value25", "VAL25");
		fieldNames.put("Value26", "VAL26");
		fieldNames.put("Value27", "VAL27");
		fieldNames.put("Value28", "VAL28");
		fieldNames.put("Value29", "VAL29");
		fieldNames.put("Value30", "VAL30");
		fieldNames.put("AmtMatched", "AMTMATCHED");
		fieldNames.put("AmtMatchedF", "AMTMATCHDF");
		fieldNames.put("QtyMatched", "QTYMATCHED");
		fieldNames.put("AmtAccepted1", "AMTACCEPT1");
		fieldNames.put("AmtAccepted1F", "AMTACCPT1F");
		fieldNames.put("AmtAccepted2", "AMTACCEPT2");
		fieldNames.put("AmtAccepted2F", "AMTACCPT2F");
		fieldNames.put("AmtAcceptedPrice", "AMTACCEPTP");
		fieldNames.put("AmtAcceptedRate", "AMTACCEPTR");
		fieldNames.put("AmtWriteOff1", "AMTWROFF1");
		fieldNames.put("AmtWriteOff1F", "AMTWROFF1F");
		fieldNames.put("AmtWriteOff2", "AMTWROFF2");
		fieldNames.put("AmtWriteOff2F", "AMTWROFF2F");


		// Each text here is repeated literally as the fifth entry of the matching row in
		// getColumnDefinitions, so a changed description must be changed in both places.
		fieldDescriptions.put("MatchSourceId", "MatchSource Id");
		fieldDescriptions.put("LegacyKey1", "Unique key for legacy record");
		fieldDescriptions.put("LegacyKey2", "Unique key for legacy record");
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
		fieldDescriptions.put("Value16", "Value 16");
		fieldDescriptions.put("Value17", "Value 17");
		fieldDescriptions.put("Value18", "Value 18");
		fieldDescriptions.put("Value19", "Value 19");
		fieldDescriptions.put("Value20", "Value 20");
		fieldDescriptions.put("Value21", "Value 21");
		fieldDescriptions.put("Value22", "Value 22");
		fieldDescriptions.put("Value23", "Value 23");
		fieldDescriptions.put("Value24", "Value 24");
		fieldDescriptions.put("Value25", "Value 25");
		fieldDescriptions.put("Value26", "Value 26");
		fieldDescriptions.put("Value27", "Value 27");
		fieldDescriptions.put("Value28", "Value 28");
		fieldDescriptions.put("Value29", "Value 29");
		fieldDescriptions.put("Value30", "Value 30");
		fieldDescriptions.put("AmtMatched", "Amount matched standard currency");
		fieldDescriptions.put("AmtMatchedF", "Amount matched foreign currency");
		fieldDescriptions.put("QtyMatched", "Quantity matched");
		fieldDescriptions.put("AmtAccepted1", "Amount accepted 1");
		fieldDescriptions.put("AmtAccepted1F", "Amount accepted 1 foreign currency");
		fieldDescriptions.put("AmtAccepted2", "Amount accepted 2");
		fieldDescriptions.put("AmtAccepted2F", "Amount accepted 2 foreign currency");
		fieldDescriptions.put("AmtAcceptedPrice", "Amount accepted Price");
		fieldDescriptions.put("AmtAcceptedRate", "Amount accepted Rate");
		fieldDescriptions.put("AmtWriteOff1", "Amount written off 1");
		fieldDescriptions.put("AmtWriteOff1F", "Amount written off 1 foreign currency");
		fieldDescriptions.put("AmtWriteOff2", "Amount written off 2");
		fieldDescriptions.put("AmtWriteOff2F", "Amount written off 2 foreign currency");

		// getFieldNameForJavaField goes through this map; a Java name missing here yields null and
		// that null is passed on to getFieldName.
		javaToBONameMapping.put("matchSourceId", "MatchSourceId");
		javaToBONameMapping.put("legacyKey1", "LegacyKey1");
		javaToBONameMapping.put("legacyKey2", "LegacyKey2");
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
		javaToBONameMapping.put("value16", "Value16");
		javaToBONameMapping.put("value17", "Value17");
		javaToBONameMapping.put("value18", "Value18");
		javaToBONameMapping.put("value19", "Value19");
		javaToBONameMapping.put("value20", "Value20");
		javaToBONameMapping.put("value21", "Value21");
		javaToBONameMapping.put("value22", "Value22");
		javaToBONameMapping.put("value23", "Value23");
		javaToBONameMapping.put("value24", "Value24");
		javaToBONameMapping.put("value25", "Value25");
		javaToBONameMapping.put("value26", "Value26");
		javaToBONameMapping.put("value27", "Value27");
		javaToBONameMapping.put("value28", "Value28");
		javaToBONameMapping.put("value29", "Value29");
		javaToBONameMapping.put("value30", "Value30");
		javaToBONameMapping.put("amtMatched", "AmtMatched");
		javaToBONameMapping.put("amtMatchedF", "AmtMatchedF");
		javaToBONameMapping.put("qtyMatched", "QtyMatched");
		javaToBONameMapping.put("amtAccepted1", "AmtAccepted1");
		javaToBONameMapping.put("amtAccepted1F", "AmtAccepted1F");
		javaToBONameMapping.put("amtAccepted2", "AmtAccepted2");
		javaToBONameMapping.put("amtAccepted2F", "AmtAccepted2F");
		javaToBONameMapping.put("amtAcceptedPrice", "AmtAcceptedPrice");
		javaToBONameMapping.put("amtAcceptedRate", "AmtAcceptedRate");
		javaToBONameMapping.put("amtWriteOff1", "AmtWriteOff1");
		javaToBONameMapping.put("amtWriteOff1F", "AmtWriteOff1F");
		javaToBONameMapping.put("amtWriteOff2", "AmtWriteOff2");
		javaToBONameMapping.put("amtWriteOff2F", "AmtWriteOff2F");
		
	}
	
	/**
	 * Private so that the static inst field stays the only instance.
	 */
	private PersistenceMetaDataMMOut() {
	}

	/**
	 * Returns the one shared instance built during class loading; all its data is static, so every
	 * caller sees the same sets and maps.
	 */
	public static PersistenceMetaData getInstance() {
		return inst;
	}
	
	/**
	 * The same singleton as getInstance, so the object persists through its own metadata.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	/**
	 * The same literal "MMOut" is passed as the object name in getTableName(ConnectionProvider)
	 * and getFieldName(String, ConnectionProvider).
	 */
	public String getBusinessObjectName() {
		return "MMOut";
	}

	/**
	 * Resolves the table name for any object name through the session's OR mapping, offering the
	 * upper-cased object name as the default, e.g. "MMOut" gives default "MMOUT"; objectName must
	 * not be null since toUpperCase is called on it.
	 */
	public String getTableName(String objectName, ConnectionProvider session){
		return session.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}
	
	/**
	 * Table name for this object through the OR mapping, with "MMOUT" as the default, the same
	 * result as calling getTableName("MMOut", session).
	 */
	public String getTableName(ConnectionProvider session){
		return session.getORMapping().getTableName("MMOut", "MMOUT");
	}
	
	/**
	 * Plain map lookup by business-object name, e.g. "QtyMatched" gives "Quantity matched"; a Java
	 * name such as "qtyMatched" finds nothing and returns null.
	 */
	public String getFieldDescription(String name){
		return (String)fieldDescriptions.get(name);
	}

	/**
	 * Column name for a field of any object, defaulting to the upper-cased field name; for this
	 * object's own fields prefer the two-argument overload, whose defaults come from fieldNames.
	 */
	public String getFieldName(String fieldName, String objectName, ConnectionProvider session){
		return session.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}
	
	/**
	 * Takes a business-object name, finds its default column in fieldNames and lets the OR mapping
	 * override it for object "MMOut"; e.g. "AmtWriteOff1" passes default "AMTWROFF1".
	 */
	public String getFieldName(String name, ConnectionProvider session){
		return session.getORMapping().getTableFieldName(name, "MMOut", (String)fieldNames.get(name));
	}
	
	/**
	 * Two lookups in sequence: "amtMatchedF" becomes "AmtMatchedF" through javaToBONameMapping,
	 * then getFieldName supplies default "AMTMATCHDF" and the mapped column name is returned.
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider session){
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), session);
	}

	public String getTableDescription() {
		return "MultiMatching Exportfile";
	}

	/**
	 * Builds one CREATE TABLE statement: prefix plus mapped table name, then each of the 46
	 * columns as name, dialect type from the DB mapping for a Java type name and two numbers, a
	 * default and NOT NULL, separated by tab and comma and closed by tab and parenthesis.
	 */
	public String getTableDefinition(ConnectionProvider provider){
		// Defaults follow the type: 0 for the int column, '' for the String columns, 0.00 for the
		// BigDecimal columns; the primary key is not in this statement and comes from
		// getConstraintDefinitions.
		return (new String("CREATE TABLE " + provider.getPrefix() + getTableName(provider) + " ("
		+ getFieldName("MatchSourceId",provider) + " " + provider.getDBMapping().getSQLDefinition("int",3,0) + " DEFAULT 0 NOT NULL\t,"
		+ getFieldName("LegacyKey1",provider) + " " + provider.getDBMapping().getSQLDefinition("String",70,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("LegacyKey2",provider) + " " + provider.getDBMapping().getSQLDefinition("String",70,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value01",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value02",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value03",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value04",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value05",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value06",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value07",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value08",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value09",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value10",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value11",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value12",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value13",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value14",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value15",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value16",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value17",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value18",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value19",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value20",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value21",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value22",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value23",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value24",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value25",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value26",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value27",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value28",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value29",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value30",provider) + " " + provider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("AmtMatched",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtMatchedF",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("QtyMatched",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAccepted1",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAccepted1F",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAccepted2",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAccepted2F",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAcceptedPrice",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAcceptedRate",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtWriteOff1",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtWriteOff1F",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtWriteOff2",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtWriteOff2F",provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL\t)"
		));
		}

	/**
	 * Returns the same 46 columns as getTableDefinition, in the same order, one row each, for
	 * callers that build or compare columns one by one.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider provider) { 
		// Each row is then replaced by a new array of five entries: column name, SQL type, default
		// value, null clause with a leading space, and description; the default lacks the DEFAULT
		// keyword that getTableDefinition adds.
		String[][] columnDefinitions = new String[46][4];
		// Row order must match getTableDefinition; row indexes 0 to 2 are the key columns, 3 to 32
		// are Value01 to Value30, and 33 to 45 are the amounts and quantity.
		columnDefinitions[0] = new String[]{getFieldName("MatchSourceId",provider),provider.getDBMapping().getSQLDefinition("int",3,0),"0"," NOT NULL","MatchSource Id"};
		columnDefinitions[1] = new String[]{getFieldName("LegacyKey1",provider),provider.getDBMapping().getSQLDefinition("String",70,0),"''"," NOT NULL","Unique key for legacy record"};
		columnDefinitions[2] = new String[]{getFieldName("LegacyKey2",provider),provider.getDBMapping().getSQLDefinition("String",70,0),"''"," NOT NULL","Unique key for legacy record"};
		columnDefinitions[3] = new String[]{getFieldName("Value01",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 01"};
		columnDefinitions[4] = new String[]{getFieldName("Value02",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 02"};
		columnDefinitions[5] = new String[]{getFieldName("Value03",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 03"};
		columnDefinitions[6] = new String[]{getFieldName("Value04",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 04"};
		columnDefinitions[7] = new String[]{getFieldName("Value05",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 05"};
		columnDefinitions[8] = new String[]{getFieldName("Value06",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 06"};
		columnDefinitions[9] = new String[]{getFieldName("Value07",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 07"};
		columnDefinitions[10] = new String[]{getFieldName("Value08",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 08"};
		columnDefinitions[11] = new String[]{getFieldName("Value09",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 09"};
		columnDefinitions[12] = new String[]{getFieldName("Value10",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 10"};
		columnDefinitions[13] = new String[]{getFieldName("Value11",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 11"};
		columnDefinitions[14] = new String[]{getFieldName("Value12",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 12"};
		columnDefinitions[15] = new String[]{getFieldName("Value13",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 13"};
		columnDefinitions[16] = new String[]{getFieldName("Value14",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 14"};
		columnDefinitions[17] = new String[]{getFieldName("Value15",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 15"};
		columnDefinitions[18] = new String[]{getFieldName("Value16",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 16"};
		columnDefinitions[19] = new String[]{getFieldName("Value17",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 17"};
		columnDefinitions[20] = new String[]{getFieldName("Value18",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 18"};
		columnDefinitions[21] = new String[]{getFieldName("Value19",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 19"};
		columnDefinitions[22] = new String[]{getFieldName("Value20",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 20"};
		columnDefinitions[23] = new String[]{getFieldName("Value21",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 21"};
		columnDefinitions[24] = new String[]{getFieldName("Value22",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 22"};
		columnDefinitions[25] = new String[]{getFieldName("Value23",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 23"};
		columnDefinitions[26] = new String[]{getFieldName("Value24",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 24"};
		columnDefinitions[27] = new String[]{getFieldName("Value25",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 25"};
		columnDefinitions[28] = new String[]{getFieldName("Value26",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 26"};
		columnDefinitions[29] = new String[]{getFieldName("Value27",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 27"};
		columnDefinitions[30] = new String[]{getFieldName("Value28",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 28"};
		columnDefinitions[31] = new String[]{getFieldName("Value29",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 29"};
		columnDefinitions[32] = new String[]{getFieldName("Value30",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Value 30"};
		columnDefinitions[33] = new String[]{getFieldName("AmtMatched",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount matched standard currency"};
		columnDefinitions[34] = new String[]{getFieldName("AmtMatchedF",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount matched foreign currency"};
		columnDefinitions[35] = new String[]{getFieldName("QtyMatched",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Quantity matched"};
		columnDefinitions[36] = new String[]{getFieldName("AmtAccepted1",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount accepted 1"};
		columnDefinitions[37] = new String[]{getFieldName("AmtAccepted1F",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount accepted 1 foreign currency"};
		columnDefinitions[38] = new String[]{getFieldName("AmtAccepted2",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount accepted 2"};
		columnDefinitions[39] = new String[]{getFieldName("AmtAccepted2F",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount accepted 2 foreign currency"};
		columnDefinitions[40] = new String[]{getFieldName("AmtAcceptedPrice",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount accepted Price"};
		columnDefinitions[41] = new String[]{getFieldName("AmtAcceptedRate",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount accepted Rate"};
		columnDefinitions[42] = new String[]{getFieldName("AmtWriteOff1",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount written off 1"};
		columnDefinitions[43] = new String[]{getFieldName("AmtWriteOff1F",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount written off 1 foreign currency"};
		columnDefinitions[44] = new String[]{getFieldName("AmtWriteOff2",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount written off 2"};
		columnDefinitions[45] = new String[]{getFieldName("AmtWriteOff2F",provider),provider.getDBMapping().getSQLDefinition("BigDecimal",15,5),"0.00"," NOT NULL","Amount written off 2 foreign currency"};
		return columnDefinitions;
	}

	/**
	 * Returns a new map on each call, and no entry is put into it, so this object defines no
	 * indexes beyond its primary key.
	 */
	public Map getIndexDefinitions(ConnectionProvider provider) {
		HashMap map = new HashMap();
		if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
		}
		return map;
	}

	/**
	 * One entry, keyed by the unprefixed name "JSQL_PK_MMOUT", whose value is a constraint clause
	 * ready to add to a table; the constraint name itself carries the provider prefix.
	 */
	public Map getConstraintDefinitions(ConnectionProvider provider) {
        HashMap map = new HashMap();
		// Key column order is MatchSourceId, LegacyKey1, LegacyKey2, each resolved through the OR
		// mapping so it agrees with the names used in getTableDefinition.
		map.put("JSQL_PK_MMOUT", " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MMOUT PRIMARY KEY(" + getFieldName("MatchSourceId",provider) + " , " + getFieldName("LegacyKey1",provider) + " , " + getFieldName("LegacyKey2",provider) + ")");
		return map;
	}

	/**
	 * Always null: this object declares no relation columns to pair.
	 */
	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
		return (String[][])null;
	}

	/**
	 * Always null, whatever the type argument, since no many-to-many relations are declared.
	 */
	public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type) {
		return (String[][])null;
	}

	/**
	 * Looks up relationPMDs, which is empty, so null is returned for every field name.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
		return (PersistenceMetaData) relationPMDs.get(javaFieldName);
	}
	
	/**
	 * Looks up relationType, which is empty, so the result is null for any relation name.
	 */
	public String getRelationType(String javaVariableNameOfRelation){
		return (String) relationType.get(javaVariableNameOfRelation);
	}

	/**
	 * Looks up relationMultiplicity, which is empty, so the result is null for any relation name.
	 */
	public String getRelationMultiplicity(String javaVariableNameOfRelation){
		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}

	/**
	 * Finds the associated object name in associatedTables and resolves it through
	 * getTableName(String, ConnectionProvider), which uses the OR mapping and the upper-cased
	 * object name as default.
	 */
	public String getAssociationTableName(String javaVariableNameOfRelation,ConnectionProvider provider){
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation),provider);
	}
	
	/**
	 * Membership test on backwardReferenceVariableNames; the set is empty, so this is false for
	 * every name.
	 */
	public boolean isBackwardReference(String javaVariableNameOfRelation){
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}
	
	/**
	 * Returns the shared static set itself, not a copy, so a change made by a caller is seen by
	 * every later caller of this metadata.
	 */
	public Set getJavaVariableNames() {
		return javaVariableNames;
	}
	
	/**
	 * Returns the shared three-name key set itself; like getJavaVariableNames, changes by a caller
	 * affect every user.
	 */
	public Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	/**
	 * Case-sensitive test against the lower-camel Java names, so "amtMatched" is found and
	 * "AmtMatched" is not.
	 */
	public boolean containsJavaVariable(String javaFieldName) {
		return javaVariableNames.contains(javaFieldName);
	}

	/**
	 * True because this object owns the table built by getTableDefinition and
	 * getConstraintDefinitions.
	 */
	public boolean definesTable(){
		return true;
	}
	
	/**
	 * Compares the runtime class name with the persistables set; a null object throws
	 * NullPointerException from getClass.
	 */
	public boolean isPersistable(Object object) {
		return persistables.contains(object.getClass().getName());
	}

	/**
	 * Null: no class-name column or check constraint is defined for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider provider) {
		return null;
	}
	
	/**
	 * A new empty map on each call, since no associative tables are defined.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
		return new HashMap();
	}


}
