/*
 * Describes how MMIn_Impl objects map onto one database table, using a persistence layer reached
 * through ConnectionProvider. It covers which Java fields are stored, which three form the primary
 * key, and the name, type and description of each column, and it builds the CREATE TABLE text and
 * the primary-key constraint. Class initialisation fills static name tables once, and every method
 * then reads them. A Java field name becomes a business-object name via javaToBONameMapping, and
 * that becomes a default column name via fieldNames, which the provider's ORMapping may replace.
 * One shared instance is reachable through getInstance and getPersistingPMD.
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
 * Singleton metadata holder whose tables all live in static fields, so every caller sees the same
 * data. Adding a column means matching entries in javaVariableNames, javaToBONameMapping,
 * fieldNames and fieldDescriptions, a clause in getTableDefinition, and a row in
 * getColumnDefinitions with the array size raised. These are kept in step by hand, and nothing
 * checks them against each other.
 */
public class PersistenceMetaDataMMIn implements ExtendedPersistenceMetaData
{
	/**
	 * Persisted Java field names, written with a lower-case first letter, 41 in all: 3 key, 30
	 * value, ExtendedValues, 4 text and amount, and 3 numeric fields.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * The three key fields; in business-object spelling they are the columns listed in the PRIMARY
	 * KEY built by getConstraintDefinitions. Being a HashSet, it carries no column order.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified class names that isPersistable accepts.
	 */
	private static Set persistables = new HashSet();
	/**
	 * Queried by isBackwardReference; no name is added in this class, so that method answers false
	 * for every field.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();

	/** here we can finetune persistence for collections */
	private static HashMap relationType = new HashMap();
	/** here we can finetune persistence for collections */
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Default column name per business-object name (upper-case first letter, e.g. MatchSourceId),
	 * not per Java name. The default is not always the upper-cased key: MatchSourceId gives MSID,
	 * Value07 gives VAL07 and AmtToMatchF gives AMTTOMTCHF, so look the name up rather than
	 * deriving it.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * Readable text per business-object name; the same strings appear again as the fifth entry of
	 * each row in getColumnDefinitions, so a change must be made in both places.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Bridges a Java field name to the business-object name used as key in fieldNames and
	 * fieldDescriptions, e.g. amtToMatchF to AmtToMatchF.
	 */
	private static HashMap javaToBONameMapping = new HashMap();

	/** stores references to PersistenceMetaData for object relations */
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Created during class initialisation before the static blocks below have filled the tables;
	 * this works because the private constructor reads none of them, and a call from another class
	 * triggers and waits for that initialisation.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataMMIn();

	/**
	 * Only MMIn_Impl itself is registered; a subclass has a different runtime name and is rejected
	 * by isPersistable.
	 */
	static
	{
		persistables.add("nl.quarara.matching.db.impl.MMIn_Impl");
	}

	/**
	 * Ordinary columns first, then the key subset; every name added here has a counterpart in
	 * javaToBONameMapping.
	 */
	static
	{

		javaVariableNames.add("matchSourceId"); // -- Unique id for matchsource
		javaVariableNames.add("legacyKey"); // -- Unique id for legacy data

		javaVariableNames.add("seqNr"); // -- SeqNr for consecutive legacy
										// entries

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
		javaVariableNames.add("extendedValues"); // - See value01 to value30

		javaVariableNames.add("documentId");
		javaVariableNames.add("currency");
		javaVariableNames.add("amtToMatch"); // Amount to be matched in total
		javaVariableNames.add("amtToMatchF"); // Amount to be matched in foreign currentcy (from matchsource)

		javaVariableNames.add("price");
		javaVariableNames.add("quantity");
		javaVariableNames.add("rate"); // -- Conversion scale to base currency

		// These three must stay equal to the columns in getConstraintDefinitions; because the key
		// is composite, one legacy key can appear in several rows that differ in seqNr or match
		// source.
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("legacyKey");
		javaPKVariableNames.add("seqNr");

	}

	/** here we can finetune persistence in the table column definitions */
	static
	{
		// Keys here are business-object names; getFieldName(String, ConnectionProvider) hands the
		// value to the provider's ORMapping as the default column name, and the mapping may return
		// a different one.
		fieldNames.put("MatchSourceId", "MSID");
		fieldNames.put("LegacyKey", "LEGACYKEY");
		fieldNames.put("SeqNr", "SEQNR");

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
		fieldNames.put("ExtendedValues", "EXTVALUES");

		fieldNames.put("DocumentId", "DOCID");
		fieldNames.put("Currency", "CURRENCY");
		fieldNames.put("AmtToMatch", "AMTTOMATCH");
		fieldNames.put("AmtToMatchF", "AMTTOMTCHF");

		fieldNames.put("Price", "PRICE");
		fieldNames.put("Quantity", "QUANTITY");
		fieldNames.put("Rate", "RATE");

	}

	static
	{
		// Read only by getFieldDescription, with the same capitalised keys as fieldNames.
		fieldDescriptions.put("MatchSourceId", "MatchSource Id"); // Unique id
																	// for
																	// matchsource
		fieldDescriptions.put("LegacyKey", "Unique key for legacy record"); // Unique
																			// id
																			// for
																			// legacy
																			// data

		fieldDescriptions.put("SeqNr", "Sequence number"); // Seq nr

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
		fieldDescriptions.put("ExtendedValues", "Extended values"); // - See
																	// value01
																	// to value30

		fieldDescriptions.put("DocumentId", "DocumentId");
		fieldDescriptions.put("Currency", "Currency");
		fieldDescriptions.put("AmtToMatch", "Amount to be matched"); // Amount
																		// to be
																		// matched
																		// in
																		// total
		fieldDescriptions.put("AmtToMatchF", "Amount to be matched foreign currency"); // Amount
																						// to
																						// be
																						// matched
																						// in
																						// foreign
																						// currentcy
																						// (from
																						// matchsource)

		fieldDescriptions.put("Price", "Price");
		fieldDescriptions.put("Quantity", "Quantity");
		fieldDescriptions.put("Rate", "Exchange rate"); // Conversion scale to
														// base currency

	}

	static
	{
		// Each Java name in javaVariableNames has an entry here; a name missing from this map
		// would make getFieldNameForJavaField pass null on to getFieldName.
		javaToBONameMapping.put("matchSourceId", "MatchSourceId");
		javaToBONameMapping.put("legacyKey", "LegacyKey");
		javaToBONameMapping.put("seqNr", "SeqNr");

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
		javaToBONameMapping.put("extendedValues", "ExtendedValues");

		javaToBONameMapping.put("documentId", "DocumentId");
		javaToBONameMapping.put("currency", "Currency");
		javaToBONameMapping.put("amtToMatch", "AmtToMatch");
		javaToBONameMapping.put("amtToMatchF", "AmtToMatchF");

		javaToBONameMapping.put("price", "Price");
		javaToBONameMapping.put("quantity", "Quantity");
		javaToBONameMapping.put("rate", "Rate");

	}

	/**
	 * Private so that inst stays the only instance.
	 */
	private PersistenceMetaDataMMIn()
	{
	}

	/**
	 * Returns the object created at class initialisation; each call yields the same instance.
	 */
	public static PersistenceMetaData getInstance()
	{
		return inst;
	}

	/**
	 * This metadata persists its own objects, so it returns itself rather than another
	 * PersistenceMetaData.
	 */
	public PersistenceMetaData getPersistingPMD()
	{
		return inst;
	}

	/**
	 * Business-object name used as the ORMapping lookup key for the table name and for every
	 * column name.
	 */
	public String getBusinessObjectName()
	{
		return "MMIn";
	}

	/**
	 * Resolves a table name for any definition string, which serves both as the lookup key and,
	 * upper-cased, as the default; e.g. abc is looked up with default ABC. A null definition
	 * throws NullPointerException from toUpperCase.
	 */
	public String getTableName(String tableDefinition, ConnectionProvider provider)
	{
		return (provider.getORMapping().getTableName(tableDefinition, tableDefinition.toUpperCase()));
	}

	/**
	 * Looks up this class's own table under key MMIn with default MMIN; the provider prefix is not
	 * included, and getTableDefinition adds it itself.
	 */
	public String getTableName(ConnectionProvider provider)
	{
		return (provider.getORMapping().getTableName(getBusinessObjectName(), "MMIN"));
	}

	/**
	 * Expects a business-object name such as Rate, which gives Exchange rate; a Java name such as
	 * rate, or an unknown name, yields null.
	 */
	public String getFieldDescription(String fieldName)
	{
		return ((String)fieldDescriptions.get(fieldName));
	}

	/**
	 * Generic variant: the field definition is the lookup key and, upper-cased, the default, and
	 * the caller supplies the business object instead of MMIn. A null definition throws
	 * NullPointerException.
	 */
	public String getFieldName(String fieldDefinition, String busObject, ConnectionProvider provider)
	{
		return (provider.getORMapping().getTableFieldName(fieldDefinition, busObject, fieldDefinition.toUpperCase()));
	}

	/**
	 * Despite the parameter name, the key must be a business-object name: AmtToMatchF asks the
	 * ORMapping with default AMTTOMTCHF, while amtToMatchF finds no entry and passes null as the
	 * default. Java names go through getFieldNameForJavaField instead.
	 */
	public String getFieldName(String javaFieldName, ConnectionProvider provider)
	{
		return (provider.getORMapping().getTableFieldName(javaFieldName, getBusinessObjectName(),
				(String)fieldNames.get(javaFieldName)));
	}

	/**
	 * Two-step lookup: Java name to business-object name via javaToBONameMapping, then to column
	 * name via getFieldName; e.g. seqNr becomes SeqNr, then default SEQNR.
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
	{

		return (getFieldName(((String)javaToBONameMapping.get(javaFieldName)), provider));
	}

	public String getTableDescription()
	{
		return "MultiMatching Importfile";
	}

	/**
	 * Builds one CREATE TABLE statement from the provider prefix, the resolved table name and 41
	 * column clauses. Each clause is the column name, the SQL type from the DB mapping, a DEFAULT
	 * literal and NOT NULL, followed by a tab and a comma, and the last clause closes the
	 * parenthesis. The primary key is not part of this text; getConstraintDefinitions supplies it
	 * separately.
	 */
	public String getTableDefinition(ConnectionProvider provider)
	{

		String tDef = "CREATE TABLE " + provider.getPrefix() + getTableName(provider);

		// Key columns first. With prefix P_ and an ORMapping that keeps defaults, the text begins
		// CREATE TABLE P_MMIN (MSID, then the DB mapping's text for int, 3, 0, then DEFAULT 0 NOT
		// NULL, a tab and a comma, and continues the same way for LEGACYKEY and SEQNR.
		tDef = tDef + " (" + getFieldName("MatchSourceId", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL	,"
				+ getFieldName("LegacyKey", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 70, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("SeqNr", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL	,";

		// Value01 to Value10, each requested from the DB mapping as String, 30, 0 and defaulting
		// to the empty string literal.
		tDef = tDef + getFieldName("Value01", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value02", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value03", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value04", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value05", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value06", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value07", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value08", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value09", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value10", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	,";

		// Value11 to Value20, defined exactly like the first ten.
		tDef = tDef + getFieldName("Value11", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value12", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value13", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value14", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value15", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value16", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value17", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value18", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value19", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value20", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	,";

		// Value21 to Value30, then ExtendedValues requested as String, 1000, 0; its clause still
		// ends with a comma because the amount columns follow.
		tDef = tDef + getFieldName("Value21", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value22", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value23", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value24", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value25", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value26", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value27", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value28", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("Value29", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Value30", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("ExtendedValues", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 1000, 0) + " DEFAULT '' NOT NULL	,";

		// Text and amount columns; both amounts ask for BigDecimal, 15, 5 and default to 0.00.
		tDef = tDef + getFieldName("DocumentId", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("String", 32, 0) + " DEFAULT '' NOT NULL	,"
				+ getFieldName("Currency", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 5, 0)
				+ " DEFAULT '' NOT NULL	," + getFieldName("AmtToMatch", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL	,"
				+ getFieldName("AmtToMatchF", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL	,";

		// Rate differs from Price and Quantity only in asking for BigDecimal, 15, 9; its clause
		// ends with a closing parenthesis instead of a comma, so a column added after it must take
		// over that parenthesis.
		tDef = tDef + getFieldName("Price", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL	,"
				+ getFieldName("Quantity", provider) + " "
				+ provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5) + " DEFAULT 0.00 NOT NULL	,"
				+ getFieldName("Rate", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 9)
				+ " DEFAULT 0.00 NOT NULL	)";

		return tDef;
	}

	/**
	 * Column-by-column form of the same table, in the same order as getTableDefinition. Each row
	 * holds the column name, the SQL type, the default literal, the NOT NULL clause with a leading
	 * space, and the description, and row i matches the i-th clause of the CREATE TABLE text.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider provider)
	{
		// 41 rows, one per column; each row is later replaced by a five-element array, so the
		// inner length 4 given here does not limit it.
		String[][] columnDefinitions = new String[41][4];
		// String defaults are kept as the quoted literal '' and numeric ones as bare 0 or 0.00, in
		// the form used inside the SQL text.
		columnDefinitions[0] = new String[]
		{
				getFieldName("MatchSourceId", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL",
				"MatchSource Id" // Unique id for matchsource
		};

		columnDefinitions[1] = new String[]
		{
				getFieldName("LegacyKey", provider), provider.getDBMapping().getSQLDefinition("String", 70, 0), "''", " NOT NULL",
				"Unique key for legacy record" // Unique id for legacy data
		};

		columnDefinitions[2] = new String[]
		{
				getFieldName("SeqNr", provider), provider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL",
				"Sequence number" // Seq nr

		};

		columnDefinitions[3] = new String[]
		{ getFieldName("Value01", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 01" };

		columnDefinitions[4] = new String[]
		{ getFieldName("Value02", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 02" };

		columnDefinitions[5] = new String[]
		{ getFieldName("Value03", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 03" };

		columnDefinitions[6] = new String[]
		{ getFieldName("Value04", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 04" };

		columnDefinitions[7] = new String[]
		{ getFieldName("Value05", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 05" };

		columnDefinitions[8] = new String[]
		{ getFieldName("Value06", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 06" };

		columnDefinitions[9] = new String[]
		{ getFieldName("Value07", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 07" };

		columnDefinitions[10] = new String[]
		{ getFieldName("Value08", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 08" };

		columnDefinitions[11] = new String[]
		{ getFieldName("Value09", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 09" };

		columnDefinitions[12] = new String[]
		{ getFieldName("Value10", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 10" };

		columnDefinitions[13] = new String[]
		{ getFieldName("Value11", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 11" };

		columnDefinitions[14] = new String[]
		{ getFieldName("Value12", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 12" };

		columnDefinitions[15] = new String[]
		{ getFieldName("Value13", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 13" };

		columnDefinitions[16] = new String[]
		{ getFieldName("Value14", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 14" };

		columnDefinitions[17] = new String[]
		{ getFieldName("Value15", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 15" };

		columnDefinitions[18] = new String[]
		{ getFieldName("Value16", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 16" };

		columnDefinitions[19] = new String[]
		{ getFieldName("Value17", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 17" };

		columnDefinitions[20] = new String[]
		{ getFieldName("Value18", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 18" };

		columnDefinitions[21] = new String[]
		{ getFieldName("Value19", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 19" };

		columnDefinitions[22] = new String[]
		{ getFieldName("Value20", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 20" };

		columnDefinitions[23] = new String[]
		{ getFieldName("Value21", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 21" };

		columnDefinitions[24] = new String[]
		{ getFieldName("Value22", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 22" };

		columnDefinitions[25] = new String[]
		{ getFieldName("Value23", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 23" };

		columnDefinitions[26] = new String[]
		{ getFieldName("Value24", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 24" };

		columnDefinitions[27] = new String[]
		{ getFieldName("Value25", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 25" };

		columnDefinitions[28] = new String[]
		{ getFieldName("Value26", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 26" };

		columnDefinitions[29] = new String[]
		{ getFieldName("Value27", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 27" };

		columnDefinitions[30] = new String[]
		{ getFieldName("Value28", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 28" };

		columnDefinitions[31] = new String[]
		{ getFieldName("Value29", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 29" };

		columnDefinitions[32] = new String[]
		{ getFieldName("Value30", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Value 30" };

		columnDefinitions[33] = new String[]
		{
				getFieldName("ExtendedValues", provider), provider.getDBMapping().getSQLDefinition("String", 1000, 0), "''", " NOT NULL",
				"Extended values" // - See value01 to value30

		};

		// Rows 34 to 40 follow the CREATE TABLE order: DocumentId, Currency, the two amounts,
		// Price, Quantity and Rate.
		columnDefinitions[34] = new String[]
		{ getFieldName("DocumentId", provider), provider.getDBMapping().getSQLDefinition("String", 32, 0), "''", " NOT NULL", "DocumentId" };

		columnDefinitions[35] = new String[]
		{ getFieldName("Currency", provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "Currency" };

		columnDefinitions[36] = new String[]
		{
				getFieldName("AmtToMatch", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL",
				"Amount to be matched" // Amount to be matched in total
		};

		columnDefinitions[37] = new String[]
		{
				getFieldName("AmtToMatchF", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL",
				"Amount to be matched foreign currency" // Amount to be matched
														// in foreign currentcy
														// (from matchsource)

		};

		columnDefinitions[38] = new String[]
		{ getFieldName("Price", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Price" };

		columnDefinitions[39] = new String[]
		{ getFieldName("Quantity", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5), "0.00", " NOT NULL", "Quantity" };

		columnDefinitions[40] = new String[]
		{
				getFieldName("Rate", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 9), "0.00", " NOT NULL",
				"Exchange rate" // Conversion scale to base currency

		};

		return (columnDefinitions);
	}

	/**
	 * Returns a new empty map on each call; the DB mapping's foreign-key flag is queried, but
	 * nothing is added for either answer, as this table declares no foreign keys.
	 */
	public Map getIndexDefinitions(ConnectionProvider provider)
	{
		HashMap fkIndizes = new HashMap();

		if (provider.getDBMapping().addConstraintForeignKeyColumns())
		{

		}
		return (fkIndizes);
	}

	/**
	 * One entry keyed by the unprefixed name JSQL_PK_MMIN, whose value is a clause beginning with
	 * a space. With prefix P_ and default column names it reads CONSTRAINT P_JSQL_PK_MMIN PRIMARY
	 * KEY(MSID , LEGACYKEY , SEQNR). The column order here fixes the key order, since
	 * javaPKVariableNames has none.
	 */
	public Map getConstraintDefinitions(ConnectionProvider provider)
	{
		HashMap constraints = new HashMap();

		constraints.put("JSQL_PK_MMIN", " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MMIN PRIMARY KEY(" + getFieldName("MatchSourceId", provider) + " , " + getFieldName("LegacyKey", provider)
				+ " , " + getFieldName("SeqNr", provider) + ")");

		return (constraints);
	}

	/**
	 * The table has no relation columns, so any field name gives null instead of an array.
	 */
	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider)
	{
		return null;
	}

	/**
	 * As with relation pairs, any field name and type give null.
	 */
	public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type)
	{
		return null;
	}

	/**
	 * Looked up in relationPMDs, which receives no entries in this class, so every name gives
	 * null.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
	{
		return ((PersistenceMetaData)relationPMDs.get(javaFieldName));
	}

	/**
	 * relationType receives no entries in this class, so every name gives null.
	 */
	public String getRelationType(String javaFieldName)
	{
		return ((String)relationType.get(javaFieldName));
	}

	/**
	 * relationMultiplicity receives no entries in this class, so every name gives null.
	 */
	public String getRelationMultiplicity(String javaFieldName)
	{
		return ((String)relationMultiplicity.get(javaFieldName));
	}

	public String getAssociationTableName(String javaFieldName, ConnectionProvider cp)
	{
		return getTableName((String)associatedTables.get(javaFieldName), cp);
	}

	public boolean isBackwardReference(String javaFieldName)
	{
		return backwardReferenceVariableNames.contains(javaFieldName);
	}

	/**
	 * Returns the shared static set itself, not a copy; a caller that adds or removes names
	 * changes it for every user of this metadata.
	 */
	public Set getJavaVariableNames()
	{
		return javaVariableNames;
	}

	/**
	 * Shared in the same way as getJavaVariableNames: callers receive the static key set itself.
	 */
	public Set getJavaPKFieldNames()
	{
		return javaPKVariableNames;
	}

	/**
	 * Case-sensitive check against Java names: rate matches, Rate does not.
	 */
	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable()
	{
		return true;
	}

	/**
	 * Compares the exact runtime class name, so only MMIn_Impl instances match; a null argument
	 * throws NullPointerException from getClass.
	 */
	public boolean isPersistable(Object persistable)
	{
		return persistables.contains(persistable.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider provider)
	{
		// no restriction on the persisted class names
		return null;
	}

	/**
	 * A fresh empty map on each call, as no associative tables are defined for MMIn.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider provider)
	{
		HashMap result = new HashMap();

		return (result);
	}
}
