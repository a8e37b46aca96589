/*
 * Describes how MatchDtaTotal_Impl objects map onto a single database table. It keeps static name
 * sets and lookup maps, filled once at class load, and one shared instance that answers lookups
 * through the ExtendedPersistenceMetaData methods. Table and column names always pass through the
 * provider's OR mapping, which receives a built-in default it may override, so getFieldName is the
 * hub that getTableDefinition, getColumnDefinitions and getConstraintDefinitions all call. A Java
 * field name reaches its column in two steps: javaToBONameMapping turns it into a business-object
 * name, and fieldNames gives that name's default column. No relations are defined, so every
 * relation map stays empty and most relation lookups return null or false.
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
 * PersistenceMetaData class for MatchDtaTotal.
 */
public class PersistenceMetaDataMatchDtaTotal implements ExtendedPersistenceMetaData
{
	/**
	 * Java-side field names, all starting lower case; containsJavaVariable and
	 * getJavaVariableNames read this set, and it must hold the same names as the keys of
	 * javaToBONameMapping.
	 */
	private static Set javaVariableNames=new HashSet();
	/**
	 * Java names of the three key fields, in no particular order because it is a HashSet; they
	 * must match the columns named in the primary key built by getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames=new HashSet();
	/**
	 * Fully qualified class names that isPersistable accepts; only the exact runtime class name
	 * counts, so a subclass of MatchDtaTotal_Impl is not accepted.
	 */
	private static Set persistables=new HashSet();
	/**
	 * Never filled here, so isBackwardReference answers false for every name.
	 */
	private static Set backwardReferenceVariableNames=new HashSet();
	/**
	 * Relation name to relation type; empty, so getRelationType returns null for any name.
	 */
	private static HashMap relationType=new HashMap();
	/**
	 * Relation name to multiplicity; empty, so getRelationMultiplicity returns null for any name.
	 */
	private static HashMap relationMultiplicity=new HashMap();
	/**
	 * Business-object field name (upper camel case, such as "AmtToMatch") to default column name;
	 * getFieldName passes that default to the OR mapping.
	 */
	private static HashMap fieldNames=new HashMap();
	/**
	 * Business-object field name to a readable description; the same texts are repeated as the
	 * fifth entry of each row in getColumnDefinitions.
	 */
	private static HashMap fieldDescriptions=new HashMap();
	/**
	 * Bridges the lower-case Java names in javaVariableNames to the business-object names used as
	 * keys of fieldNames and fieldDescriptions.
	 */
	private static HashMap javaToBONameMapping=new HashMap();
	/**
	 * Relation name to the metadata of the related type; empty, so getRelationPersistenceMetaData
	 * returns null.
	 */
	private static HashMap relationPMDs=new HashMap();
	/**
	 * Relation name to association table object name; empty, which getAssociationTableName relies
	 * on.
	 */
	private static HashMap associatedTables=new HashMap();
	/**
	 * Never read or written by any method of this class.
	 */
	private static HashMap associatedTableDefinitions=new HashMap();
	/**
	 * Runs once when the class is initialised, filling the sets and maps before any method can
	 * read them. The singleton field inst is declared after this block, so its initialiser runs
	 * after the block, and the instance never sees an unfilled map.
	 */
	static
	{
		// Fill persistables
		persistables.add("nl.quarara.matching.db.impl.MatchDtaTotal_Impl");
		// Fill javaVariableNames
		javaVariableNames.add("matchSourceId");
		// Each Java name added here also needs a matching entry in javaToBONameMapping below;
		// otherwise getFieldNameForJavaField looks up null and passes null on as the field name.
		javaVariableNames.add("aB");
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
		javaVariableNames.add("currency");
		javaVariableNames.add("changed");
		javaVariableNames.add("state");
		// Fill javaPKVariableNames
		javaPKVariableNames.add("matchSourceId");
		// The three primary key fields; together they identify a single row, matching the PRIMARY
		// KEY clause in getConstraintDefinitions.
		javaPKVariableNames.add("aB");
		javaPKVariableNames.add("groupKey");
		// Fill fieldNames
		fieldNames.put("MatchSourceId", "MSID");
		// Default column names are not always the upper-cased business name: "AmtToMatchF" maps to
		// "AMTTOMTCHF" here, while upper-casing would give "AMTTOMATCHF"; only the two-argument
		// getFieldName uses this map.
		fieldNames.put("AB", "AB");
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
		fieldNames.put("Currency", "CURRENCY");
		fieldNames.put("Changed", "CHANGED");
		fieldNames.put("State", "STATE");
		// Fill fieldDescriptions
		fieldDescriptions.put("MatchSourceId", "MatchSource Id");
		// Keys here are business-object names, so getFieldDescription("AmtMatched") returns
		// "Amount matched" while getFieldDescription("amtMatched") returns null.
		fieldDescriptions.put("AB", "A or B record");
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
		fieldDescriptions.put("AmtWrittenOff", "Total amount written off");
		fieldDescriptions.put("AmtWrittenOffF", "Total amount written off foreign currency");
		fieldDescriptions.put("QtyToMatch", "Quantity to be matched");
		fieldDescriptions.put("QtyMatched", "Quantity matched");
		fieldDescriptions.put("QtyMatchable", "Quantity still matchable");
		fieldDescriptions.put("Currency", "Currency");
		fieldDescriptions.put("Changed", "Changed by automatic matching");
		fieldDescriptions.put("State", "Status");
		// Fill javaToBONameMapping
		javaToBONameMapping.put("matchSourceId", "MatchSourceId");
		// Lower-case Java name to business-object name, for example "aB" to "AB" and "amtToMatchF"
		// to "AmtToMatchF"; getFieldNameForJavaField chains this with fieldNames.
		javaToBONameMapping.put("aB", "AB");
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
		javaToBONameMapping.put("currency", "Currency");
		javaToBONameMapping.put("changed", "Changed");
		javaToBONameMapping.put("state", "State");
	}
	/**
	 * Single shared instance, created once at class load; getInstance and getPersistingPMD both
	 * return it, so every caller shares the same static maps.
	 */
	private static PersistenceMetaData inst=new PersistenceMetaDataMatchDtaTotal();
	/**
	 * Private so that inst stays the only instance of this class.
	 */
	private PersistenceMetaDataMatchDtaTotal()
		{}
	
	public static PersistenceMetaData getInstance()
	{
		return inst;
	}
	
	/**
	 * This type stores its own rows, so the metadata that persists it is this same singleton.
	 */
	public PersistenceMetaData getPersistingPMD()
	{
		return inst;
	}
	public String getBusinessObjectName()
	{
		return "MatchDtaTotal";
	}
	/**
	 * Resolves any object name, not only this one: the default table name offered to the OR
	 * mapping is the upper-cased object name, so "MatchDtaTotal" would default to "MATCHDTATOTAL"
	 * here, while the one-argument overload defaults to "MATCHDTAT". A null objectName makes
	 * toUpperCase throw a NullPointerException.
	 */
	public String getTableName(String objectName, ConnectionProvider provider)
	{
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}
	/**
	 * Table name of this type; the OR mapping of the provider may replace the default "MATCHDTAT".
	 * The provider's prefix is not added here; getTableDefinition adds it in front.
	 */
	public String getTableName(ConnectionProvider provider)
	{
		return provider.getORMapping().getTableName("MatchDtaTotal", "MATCHDTAT");
	}
	public String getFieldDescription(String name)
	{
		return((String)fieldDescriptions.get(name));
	}
	/**
	 * Unlike the two-argument overload, the default column offered to the OR mapping is just the
	 * upper-cased field name, so ("AmtMatchedF", ...) would default to "AMTMATCHEDF" rather than
	 * the "AMTMATCHDF" kept in fieldNames.
	 */
	public String getFieldName(String fieldName, String objectName, ConnectionProvider provider)
	{
		return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}
	/**
	 * Expects a business-object name such as "AmtSettled"; its default column "AMTSETTLE" comes
	 * from fieldNames and is passed, with the fixed object name, to the OR mapping, which may
	 * return another name. An unknown name passes a null default.
	 */
	public String getFieldName(String name, ConnectionProvider provider)
	{
		return provider.getORMapping().getTableFieldName(name, "MatchDtaTotal", (String)fieldNames.get(name));
	}
	/**
	 * Two lookups: for "amtWrittenOffF" the map gives "AmtWrittenOffF", and the two-argument
	 * getFieldName turns that into the default column "AMTWROFFF". An unknown Java name turns into
	 * a null business name.
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
	{
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
	}
	public String getTableDescription()
	{
		return "Match data Totals";
	}
	/**
	 * Builds a CREATE TABLE statement from the prefix, the table name and one clause per column,
	 * each of the form column name, SQL type from the provider's DB mapping, DEFAULT value, NOT
	 * NULL, with a tab and comma between clauses and a tab and closing parenthesis after the last.
	 * Types are given as Java type, length and scale, for example BigDecimal with 15 and 5 for
	 * every amount and quantity. The column order and defaults must stay the same as in
	 * getColumnDefinitions, and the primary key is not part of this statement but comes from
	 * getConstraintDefinitions.
	 */
	public String getTableDefinition(ConnectionProvider provider)
	{
		return new String("CREATE TABLE " + provider.getPrefix() + getTableName(provider) + " ("
		+ getFieldName("MatchSourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t,"
		+ getFieldName("AB", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("GroupKey", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 50, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value01", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value02", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value03", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value04", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value05", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value06", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value07", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value08", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value09", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value10", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value11", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value12", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value13", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value14", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Value15", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("DocumentId", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 32, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("AmtToMatch", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtToMatchF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtMatched", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtMatchedF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtSettled", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtSettledF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtMatchable", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtMatchableF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAccepted", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAcceptedF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAcceptedPrice", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtAcceptedRate", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtWrittenOff", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("AmtWrittenOffF", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("QtyToMatch", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("QtyMatched", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("QtyMatchable", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL\t,"
		+ getFieldName("Currency", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Changed", provider) + " " + provider.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t,"
		+ getFieldName("State", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t)");
	}
	/**
	 * Returns one row per column, in the same order as the CREATE TABLE statement: index 0 is
	 * MatchSourceId and index 38 is State. Each row is replaced by a five-entry array holding
	 * column name, SQL type, default literal, the text " NOT NULL" with its leading space, and the
	 * description. The default literals keep their SQL quoting, so String columns carry "''" and
	 * the boolean column carries "'false'".
	 */
	public String[][] getColumnDefinitions(ConnectionProvider provider)
	{
		String[][] columnDefinitions=new String[39][4];
		columnDefinitions[0] = new String[]{getFieldName("MatchSourceId", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0),  "0", " NOT NULL", "MatchSource Id"};
		columnDefinitions[1] = new String[]{getFieldName("AB", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0),  "''", " NOT NULL", "A or B record"};
		columnDefinitions[2] = new String[]{getFieldName("GroupKey", provider), provider.getDBMapping().getSQLDefinition("String", 50, 0),  "''", " NOT NULL", "Group key"};
		columnDefinitions[3] = new String[]{getFieldName("Value01", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 01"};
		columnDefinitions[4] = new String[]{getFieldName("Value02", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 02"};
		columnDefinitions[5] = new String[]{getFieldName("Value03", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 03"};
		columnDefinitions[6] = new String[]{getFieldName("Value04", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 04"};
		columnDefinitions[7] = new String[]{getFieldName("Value05", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 05"};
		columnDefinitions[8] = new String[]{getFieldName("Value06", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 06"};
		columnDefinitions[9] = new String[]{getFieldName("Value07", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 07"};
		columnDefinitions[10] = new String[]{getFieldName("Value08", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 08"};
		columnDefinitions[11] = new String[]{getFieldName("Value09", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 09"};
		columnDefinitions[12] = new String[]{getFieldName("Value10", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 10"};
		columnDefinitions[13] = new String[]{getFieldName("Value11", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 11"};
		columnDefinitions[14] = new String[]{getFieldName("Value12", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 12"};
		columnDefinitions[15] = new String[]{getFieldName("Value13", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 13"};
		columnDefinitions[16] = new String[]{getFieldName("Value14", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 14"};
		columnDefinitions[17] = new String[]{getFieldName("Value15", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0),  "''", " NOT NULL", "Value 15"};
		columnDefinitions[18] = new String[]{getFieldName("DocumentId", provider), provider.getDBMapping().getSQLDefinition("String", 32, 0),  "''", " NOT NULL", "DocumentId"};
		columnDefinitions[19] = new String[]{getFieldName("AmtToMatch", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount to be matched"};
		columnDefinitions[20] = new String[]{getFieldName("AmtToMatchF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount to be matched foreign currency"};
		columnDefinitions[21] = new String[]{getFieldName("AmtMatched", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount matched"};
		columnDefinitions[22] = new String[]{getFieldName("AmtMatchedF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount matched foreign currency"};
		columnDefinitions[23] = new String[]{getFieldName("AmtSettled", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount settled"};
		columnDefinitions[24] = new String[]{getFieldName("AmtSettledF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount settled foreign currency"};
		columnDefinitions[25] = new String[]{getFieldName("AmtMatchable", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount still matchable"};
		columnDefinitions[26] = new String[]{getFieldName("AmtMatchableF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount still matchable foreign currency"};
		columnDefinitions[27] = new String[]{getFieldName("AmtAccepted", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount accepted"};
		columnDefinitions[28] = new String[]{getFieldName("AmtAcceptedF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Amount accepted foreign currency"};
		columnDefinitions[29] = new String[]{getFieldName("AmtAcceptedPrice", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Total amount accepted price"};
		columnDefinitions[30] = new String[]{getFieldName("AmtAcceptedRate", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Total amount accepted rate"};
		columnDefinitions[31] = new String[]{getFieldName("AmtWrittenOff", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Total amount written off"};
		columnDefinitions[32] = new String[]{getFieldName("AmtWrittenOffF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Total amount written off foreign currency"};
		columnDefinitions[33] = new String[]{getFieldName("QtyToMatch", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Quantity to be matched"};
		columnDefinitions[34] = new String[]{getFieldName("QtyMatched", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Quantity matched"};
		columnDefinitions[35] = new String[]{getFieldName("QtyMatchable", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),  "0.00", " NOT NULL", "Quantity still matchable"};
		columnDefinitions[36] = new String[]{getFieldName("Currency", provider), provider.getDBMapping().getSQLDefinition("String", 5, 0),  "''", " NOT NULL", "Currency"};
		columnDefinitions[37] = new String[]{getFieldName("Changed", provider), provider.getDBMapping().getSQLDefinition("boolean", 0, 0),  "'false'", " NOT NULL", "Changed by automatic matching"};
		columnDefinitions[38] = new String[]{getFieldName("State", provider), provider.getDBMapping().getSQLDefinition("int", 2, 0),  "0", " NOT NULL", "Status"};
		return columnDefinitions;
	}
	/**
	 * Returns a new empty map on each call, whatever the DB mapping answers, so no index is
	 * defined for this table.
	 */
	public Map getIndexDefinitions(ConnectionProvider provider)
	{
		Map map=new HashMap();
		if(provider.getDBMapping().addConstraintForeignKeyColumns())
		{
		}
		return map;
	}

	/**
	 * Returns a single entry keyed by the bare constraint name, while the clause itself names the
	 * constraint with the provider's prefix in front. The key covers the three columns of
	 * javaPKVariableNames in the order MatchSourceId, AB, GroupKey, each resolved through the OR
	 * mapping.
	 */
	public Map getConstraintDefinitions(ConnectionProvider provider)
	{
		Map map=new HashMap();
		map.put("JSQL_PK_MATCHDTATOTAL", " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MATCHDTATOTAL PRIMARY KEY(" + getFieldName("MatchSourceId", provider) + " , " + getFieldName("AB", provider) + " , " + getFieldName("GroupKey", provider) + ")");
		return map;
	}

	/**
	 * No relations exist on this type, so there are no column pairs to return for any field.
	 */
	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider)
	{
		return null;
	}
	/**
	 * Returns null for every field and every type value, as no many-to-many relation is defined.
	 */
	public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type)
	{
		return null;
	}
	/**
	 * Looks the name up in relationPMDs, which is empty, so the answer is null.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
	{
		return(PersistenceMetaData)relationPMDs.get(javaFieldName);
	}
	/**
	 * Looks the name up in relationType, which is empty, so the answer is null.
	 */
	public String getRelationType(String javaVariableNameOfRelation)
	{
		return(String)relationType.get(javaVariableNameOfRelation);
	}
	/**
	 * Looks the name up in relationMultiplicity, which is empty, so the answer is null.
	 */
	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return(String)relationMultiplicity.get(javaVariableNameOfRelation);
	}
	/**
	 * The association table name is found in associatedTables and then resolved by the
	 * two-argument getTableName. With that map empty the lookup gives null, and getTableName calls
	 * toUpperCase on it, so the call throws a NullPointerException for any name.
	 */
	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider)
	{
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation), provider);
	}
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}
	/**
	 * Returns the shared static set itself, not a copy, so any change a caller makes is seen by
	 * every later caller.
	 */
	public Set getJavaVariableNames()
	{
		return javaVariableNames;
	}
	/**
	 * Returns the shared static set of key field names; as with getJavaVariableNames, callers
	 * receive the set itself.
	 */
	public Set getJavaPKFieldNames()
	{
		return javaPKVariableNames;
	}
	/**
	 * Case sensitive: "amtToMatch" is contained, while the business name "AmtToMatch" is not.
	 */
	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}
	/**
	 * This type has its own table, built by getTableDefinition.
	 */
	public boolean definesTable()
	{
		return true;
	}
	/**
	 * Compares the object's runtime class name with the names in persistables; a null object
	 * throws a NullPointerException.
	 */
	public boolean isPersistable(Object object)
	{
		return persistables.contains(object.getClass().getName());
	}

	/**
	 * No class-name column is used to tell stored types apart, so there is no constraint to
	 * return.
	 */
	public String getClassNameConstraint(ConnectionProvider provider)
	{
		return null;
	}

	/**
	 * Returns a new empty map on each call, since no association tables are defined for this type.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider provider)
	{
		return new HashMap();
	}
}
