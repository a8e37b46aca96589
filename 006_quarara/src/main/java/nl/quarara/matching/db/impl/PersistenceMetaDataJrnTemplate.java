/*
 * Supplies the fixed database description of the journal-template table to the persistence layer:
 * its column names, descriptions, SQL column types, CREATE TABLE text and primary-key constraint.
 * A single shared instance answers every query by reading static sets and maps that the static
 * initializer fills once when the class loads. Names pass through three layers. Java variable
 * names map to business names through javaToBONameMapping, business names map to default column
 * names through fieldNames, and the provider's OR mapping returns the name that is finally used.
 * The table has no relations, so most relation lookups answer null or false.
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
 * Metadata for one business object, JrnTemplate, whose row class is JrnTemplate_Impl; the
 * constructor is private, so callers reach it through getInstance.
 */
public class PersistenceMetaDataJrnTemplate implements ExtendedPersistenceMetaData {
	/**
	 * The 32 Java field names of the persistable row class, read by containsJavaVariable and
	 * getJavaVariableNames. The set is handed out without copying, so a caller that changes it
	 * changes it for every user of this metadata.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * The two Java fields forming the composite primary key; they match the columns named in the
	 * constraint built by getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified class names accepted by isPersistable; only an exact runtime class name
	 * matches.
	 */
	private static Set persistables = new HashSet();
	/**
	 * This set, the relation maps below and associatedTableDefinitions are never filled by this
	 * class. Lookups on them therefore return false or null.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Business name to default column name, for example AccountDebitDim3 to ACC1DIM3;
	 * getFieldName(String, ConnectionProvider) passes the value on to the OR mapping.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * Business name to human-readable description; getFieldDescription returns null for a name
	 * that is not a key here.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Java variable name to business name, for example accountDebit to AccountDebit; only
	 * getFieldNameForJavaField reads it.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	/**
	 * The shared instance holds no state of its own and reads the static collections only when a
	 * method is called. It therefore behaves the same even though it is created before the static
	 * block below runs.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataJrnTemplate();

	static {
		// Compared against object.getClass().getName() in isPersistable.
		persistables.add("nl.quarara.matching.db.impl.JrnTemplate_Impl");
		// Insertion order is irrelevant because HashSet keeps none; the column order of the table
		// comes from getTableDefinition and getColumnDefinitions instead.
		javaVariableNames.add("matchSourceId");
		javaVariableNames.add("eventType");
		javaVariableNames.add("accountDebit");
		javaVariableNames.add("accountDebitDim1");
		javaVariableNames.add("accountDebitDim2");
		javaVariableNames.add("accountDebitDim3");
		javaVariableNames.add("accountDebitDim4");
		javaVariableNames.add("accountDebitDim5");
		javaVariableNames.add("accountCredit");
		javaVariableNames.add("accountCreditDim1");
		javaVariableNames.add("accountCreditDim2");
		javaVariableNames.add("accountCreditDim3");
		javaVariableNames.add("accountCreditDim4");
		javaVariableNames.add("accountCreditDim5");
		javaVariableNames.add("accountAccept");
		javaVariableNames.add("accountAcceptDim1");
		javaVariableNames.add("accountAcceptDim2");
		javaVariableNames.add("accountAcceptDim3");
		javaVariableNames.add("accountAcceptDim4");
		javaVariableNames.add("accountAcceptDim5");
		javaVariableNames.add("accountAcceptPrice");
		javaVariableNames.add("accountAcceptPriceDim1");
		javaVariableNames.add("accountAcceptPriceDim2");
		javaVariableNames.add("accountAcceptPriceDim3");
		javaVariableNames.add("accountAcceptPriceDim4");
		javaVariableNames.add("accountAcceptPriceDim5");
		javaVariableNames.add("accountAcceptRate");
		javaVariableNames.add("accountAcceptRateDim1");
		javaVariableNames.add("accountAcceptRateDim2");
		javaVariableNames.add("accountAcceptRateDim3");
		javaVariableNames.add("accountAcceptRateDim4");
		javaVariableNames.add("accountAcceptRateDim5");
		// Both the source id and the event type are needed to identify a template row.
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("eventType");
		// Column names follow a pattern: the debit, credit and accept accounts become ACCOUNT1,
		// ACCOUNT2 and ACCOUNT3, and the price and rate variants add a P or R suffix. Dimension n
		// of each becomes ACCkDIMn, ACC3PDIMn or ACC3RDIMn.
		fieldNames.put("MatchSourceId", "MSID");
		fieldNames.put("EventType", "EVTTYPE");
		fieldNames.put("AccountDebit", "ACCOUNT1");
		fieldNames.put("AccountDebitDim1", "ACC1DIM1");
		fieldNames.put("AccountDebitDim2", "ACC1DIM2");
		fieldNames.put("AccountDebitDim3", "ACC1DIM3");
		fieldNames.put("AccountDebitDim4", "ACC1DIM4");
		fieldNames.put("AccountDebitDim5", "ACC1DIM5");
		fieldNames.put("AccountCredit", "ACCOUNT2");
		fieldNames.put("AccountCreditDim1", "ACC2DIM1");
		fieldNames.put("AccountCreditDim2", "ACC2DIM2");
		fieldNames.put("AccountCreditDim3", "ACC2DIM3");
		fieldNames.put("AccountCreditDim4", "ACC2DIM4");
		fieldNames.put("AccountCreditDim5", "ACC2DIM5");
		fieldNames.put("AccountAccept", "ACCOUNT3");
		fieldNames.put("AccountAcceptDim1", "ACC3DIM1");
		fieldNames.put("AccountAcceptDim2", "ACC3DIM2");
		fieldNames.put("AccountAcceptDim3", "ACC3DIM3");
		fieldNames.put("AccountAcceptDim4", "ACC3DIM4");
		fieldNames.put("AccountAcceptDim5", "ACC3DIM5");
		fieldNames.put("AccountAcceptPrice", "ACCOUNT3P");
		fieldNames.put("AccountAcceptPriceDim1", "ACC3PDIM1");
		fieldNames.put("AccountAcceptPriceDim2", "ACC3PDIM2");
		fieldNames.put("AccountAcceptPriceDim3", "ACC3PDIM3");
		fieldNames.put("AccountAcceptPriceDim4", "ACC3PDIM4");
		fieldNames.put("AccountAcceptPriceDim5", "ACC3PDIM5");
		fieldNames.put("AccountAcceptRate", "ACCOUNT3R");
		fieldNames.put("AccountAcceptRateDim1", "ACC3RDIM1");
		fieldNames.put("AccountAcceptRateDim2", "ACC3RDIM2");
		fieldNames.put("AccountAcceptRateDim3", "ACC3RDIM3");
		fieldNames.put("AccountAcceptRateDim4", "ACC3RDIM4");
		fieldNames.put("AccountAcceptRateDim5", "ACC3RDIM5");
		// Keyed by the same business names as fieldNames, so both maps must gain an entry for any
		// new column.
		fieldDescriptions.put("MatchSourceId", "MatchSource Id");
		fieldDescriptions.put("EventType", "Event type");
		fieldDescriptions.put("AccountDebit", "Account Debit");
		fieldDescriptions.put("AccountDebitDim1", "Account debit dimension 1");
		fieldDescriptions.put("AccountDebitDim2", "Account debit dimension 2");
		fieldDescriptions.put("AccountDebitDim3", "Account debit dimension 3");
		fieldDescriptions.put("AccountDebitDim4", "Account debit dimension 4");
		fieldDescriptions.put("AccountDebitDim5", "Account debit dimension 5");
		fieldDescriptions.put("AccountCredit", "Account Credit");
		fieldDescriptions.put("AccountCreditDim1", "Account credit dimension 1");
		fieldDescriptions.put("AccountCreditDim2", "Account credit dimension 2");
		fieldDescriptions.put("AccountCreditDim3", "Account credit dimension 3");
		fieldDescriptions.put("AccountCreditDim4", "Account credit dimension 4");
		fieldDescriptions.put("AccountCreditDim5", "Account credit dimension 5");
		fieldDescriptions.put("AccountAccept", "Account for difference");
		fieldDescriptions.put("AccountAcceptDim1", "Account accept dimension 1");
		fieldDescriptions.put("AccountAcceptDim2", "Account accept dimension 2");
		fieldDescriptions.put("AccountAcceptDim3", "Account accept dimension 3");
		fieldDescriptions.put("AccountAcceptDim4", "Account accept dimension 4");
		fieldDescriptions.put("AccountAcceptDim5", "Account accept dimension 5");
		fieldDescriptions.put("AccountAcceptPrice", "Account for difference price");
		fieldDescriptions.put("AccountAcceptPriceDim1", "Account accept price dimension 1");
		fieldDescriptions.put("AccountAcceptPriceDim2", "Account accept price dimension 2");
		fieldDescriptions.put("AccountAcceptPriceDim3", "Account accept price dimension 3");
		fieldDescriptions.put("AccountAcceptPriceDim4", "Account accept price dimension 4");
		fieldDescriptions.put("AccountAcceptPriceDim5", "Account accept price dimension 5");
		fieldDescriptions.put("AccountAcceptRate", "Account for difference exrate");
		fieldDescriptions.put("AccountAcceptRateDim1", "Account accept rate dimension 1");
		fieldDescriptions.put("AccountAcceptRateDim2", "Account accept rate dimension 2");
		fieldDescriptions.put("AccountAcceptRateDim3", "Account accept rate dimension 3");
		fieldDescriptions.put("AccountAcceptRateDim4", "Account accept rate dimension 4");
		fieldDescriptions.put("AccountAcceptRateDim5", "Account accept rate dimension 5");
		// Each entry only capitalises the first letter. A new column needs an entry here as well
		// as in javaVariableNames, fieldNames and fieldDescriptions, or getFieldNameForJavaField
		// passes null onward.
		javaToBONameMapping.put("matchSourceId", "MatchSourceId");
		javaToBONameMapping.put("eventType", "EventType");
		javaToBONameMapping.put("accountDebit", "AccountDebit");
		javaToBONameMapping.put("accountDebitDim1", "AccountDebitDim1");
		javaToBONameMapping.put("accountDebitDim2", "AccountDebitDim2");
		javaToBONameMapping.put("accountDebitDim3", "AccountDebitDim3");
		javaToBONameMapping.put("accountDebitDim4", "AccountDebitDim4");
		javaToBONameMapping.put("accountDebitDim5", "AccountDebitDim5");
		javaToBONameMapping.put("accountCredit", "AccountCredit");
		javaToBONameMapping.put("accountCreditDim1", "AccountCreditDim1");
		javaToBONameMapping.put("accountCreditDim2", "AccountCreditDim2");
		javaToBONameMapping.put("accountCreditDim3", "AccountCreditDim3");
		javaToBONameMapping.put("accountCreditDim4", "AccountCreditDim4");
		javaToBONameMapping.put("accountCreditDim5", "AccountCreditDim5");
		javaToBONameMapping.put("accountAccept", "AccountAccept");
		javaToBONameMapping.put("accountAcceptDim1", "AccountAcceptDim1");
		javaToBONameMapping.put("accountAcceptDim2", "AccountAcceptDim2");
		javaToBONameMapping.put("accountAcceptDim3", "AccountAcceptDim3");
		javaToBONameMapping.put("accountAcceptDim4", "AccountAcceptDim4");
		javaToBONameMapping.put("accountAcceptDim5", "AccountAcceptDim5");
		javaToBONameMapping.put("accountAcceptPrice", "AccountAcceptPrice");
		javaToBONameMapping.put("accountAcceptPriceDim1", "AccountAcceptPriceDim1");
		javaToBONameMapping.put("accountAcceptPriceDim2", "AccountAcceptPriceDim2");
		javaToBONameMapping.put("accountAcceptPriceDim3", "AccountAcceptPriceDim3");
		javaToBONameMapping.put("accountAcceptPriceDim4", "AccountAcceptPriceDim4");
		javaToBONameMapping.put("accountAcceptPriceDim5", "AccountAcceptPriceDim5");
		javaToBONameMapping.put("accountAcceptRate", "AccountAcceptRate");
		javaToBONameMapping.put("accountAcceptRateDim1", "AccountAcceptRateDim1");
		javaToBONameMapping.put("accountAcceptRateDim2", "AccountAcceptRateDim2");
		javaToBONameMapping.put("accountAcceptRateDim3", "AccountAcceptRateDim3");
		javaToBONameMapping.put("accountAcceptRateDim4", "AccountAcceptRateDim4");
		javaToBONameMapping.put("accountAcceptRateDim5", "AccountAcceptRateDim5");
	}

	/**
	 * Private so that getInstance and getPersistingPMD always hand out the one shared object.
	 */
	private PersistenceMetaDataJrnTemplate() {}

	public static PersistenceMetaData getInstance() {
		return inst;
	}

	/**
	 * Rows of this table are persisted by this same metadata, so the shared instance is returned.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	/**
	 * Logical name that getTableName(ConnectionProvider) and getFieldName(String,
	 * ConnectionProvider) pass to the OR mapping as the object name.
	 */
	public String getBusinessObjectName() {
		return "JrnTemplate";
	}

	/**
	 * For an arbitrary object name, the OR mapping receives that name and its upper-cased form,
	 * for example JrnTemplate and JRNTEMPLATE. A null objectName throws NullPointerException at
	 * toUpperCase.
	 */
	public String getTableName(String objectName, ConnectionProvider provider) {
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/**
	 * This table's own name: the OR mapping receives the business name and the fixed name
	 * JRNTMPLATE rather than the upper-cased business name that the other overload would pass.
	 */
	public String getTableName(ConnectionProvider provider) {
		return provider.getORMapping().getTableName("JrnTemplate", "JRNTMPLATE");
	}

	/**
	 * Lookup is by business name such as AccountDebit, not by Java variable name.
	 */
	public String getFieldDescription(String name) {
		return (String) fieldDescriptions.get(name);
	}

	/**
	 * Generic form for any object passes the upper-cased field name: AccountDebit gives
	 * ACCOUNTDEBIT, not this table's ACCOUNT1. For that reason, columns of this table go through
	 * the two-argument overload.
	 */
	public String getFieldName(String fieldName, String objectName, ConnectionProvider provider) {
		return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	/**
	 * Worked example: AccountCreditDim2 finds ACC2DIM2 in fieldNames, and the OR mapping is called
	 * with AccountCreditDim2, JrnTemplate and ACC2DIM2. An unknown name passes null as the last
	 * argument.
	 */
	public String getFieldName(String name, ConnectionProvider provider) {
		return provider.getORMapping().getTableFieldName(name, "JrnTemplate", (String) fieldNames.get(name));
	}

	/**
	 * Two lookups chain here. accountAcceptRate becomes AccountAcceptRate through
	 * javaToBONameMapping, then ACCOUNT3R through fieldNames inside getFieldName. A Java name
	 * missing from the first map sends null on as the business name.
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
		return getFieldName((String) javaToBONameMapping.get(javaFieldName), provider);
	}

	public String getTableDescription() {
		return "Journalling template";
	}

	/**
	 * Builds CREATE TABLE text from the provider prefix and table name, followed by 32 column
	 * clauses in the same order as getColumnDefinitions. Each clause is the column name, the SQL
	 * type from the DB mapping, a DEFAULT and NOT NULL; a tab and comma join the clauses. The two
	 * key columns are ints of size 3 and 2 with default 0, and every account column is a string of
	 * size 10 with default ''. The primary key is not in this text; it comes from
	 * getConstraintDefinitions. Adding a column means editing this method, getColumnDefinitions
	 * and the static maps together.
	 */
	public String getTableDefinition(ConnectionProvider provider) {
		// The prefix is joined directly to the table name with no separator, as it is for the
		// constraint name in getConstraintDefinitions.
		return new String(
			"CREATE TABLE "
				+ provider.getPrefix()
				+ getTableName(provider)
				+ " ("
				+ getFieldName("MatchSourceId", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("int", 3, 0)
				+ " DEFAULT 0 NOT NULL"
				+ "	,"
				+ getFieldName("EventType", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("int", 2, 0)
				+ " DEFAULT 0 NOT NULL"
				+ "	,"
				+ getFieldName("AccountDebit", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountDebitDim1", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountDebitDim2", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountDebitDim3", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountDebitDim4", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountDebitDim5", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountCredit", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountCreditDim1", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountCreditDim2", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountCreditDim3", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountCreditDim4", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountCreditDim5", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAccept", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptDim1", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptDim2", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptDim3", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptDim4", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptDim5", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptPrice", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptPriceDim1", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptPriceDim2", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptPriceDim3", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptPriceDim4", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptPriceDim5", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptRate", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptRateDim1", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptRateDim2", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptRateDim3", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptRateDim4", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	,"
				+ getFieldName("AccountAcceptRateDim5", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "	)");
	}

	/**
	 * Returns one row per column, in the same order as getTableDefinition. Each row holds the
	 * column name, the SQL type, the default as SQL text, the nullability clause with a leading
	 * space, and the description. Every row is replaced by a new five-element array, so the inner
	 * arrays made by the allocation are discarded.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider provider) {
		// 32 rows, one per entry in javaVariableNames; a row's index is its column position.
		String[][] columnDefinitions = new String[32][4];
		// Key columns default to 0, matching the CREATE TABLE text.
		columnDefinitions[0] = new String[] {
			getFieldName("MatchSourceId", provider),
			provider.getDBMapping().getSQLDefinition("int", 3, 0),
			"0",
			" NOT NULL",
			"MatchSource Id"};
		columnDefinitions[1] = new String[] {
			getFieldName("EventType", provider),
			provider.getDBMapping().getSQLDefinition("int", 2, 0),
			"0",
			" NOT NULL",
			"Event type"};
		// String columns carry the quoted SQL literal '' as their default, not an empty Java
		// string.
		columnDefinitions[2] = new String[] {
			getFieldName("AccountDebit", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account Debit"};
		columnDefinitions[3] = new String[] {
			getFieldName("AccountDebitDim1", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account debit dimension 1"};
		columnDefinitions[4] = new String[] {
			getFieldName("AccountDebitDim2", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account debit dimension 2"};
		columnDefinitions[5] = new String[] {
			getFieldName("AccountDebitDim3", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account debit dimension 3"};
		columnDefinitions[6] = new String[] {
			getFieldName("AccountDebitDim4", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account debit dimension 4"};
		columnDefinitions[7] = new String[] {
			getFieldName("AccountDebitDim5", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account debit dimension 5"};
		columnDefinitions[8] = new String[] {
			getFieldName("AccountCredit", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account Credit"};
		columnDefinitions[9] = new String[] {
			getFieldName("AccountCreditDim1", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account credit dimension 1"};
		columnDefinitions[10] = new String[] {
			getFieldName("AccountCreditDim2", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account credit dimension 2"};
		columnDefinitions[11] = new String[] {
			getFieldName("AccountCreditDim3", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account credit dimension 3"};
		columnDefinitions[12] = new String[] {
			getFieldName("AccountCreditDim4", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account credit dimension 4"};
		columnDefinitions[13] = new String[] {
			getFieldName("AccountCreditDim5", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account credit dimension 5"};
		// The descriptions in this method repeat fieldDescriptions literally, so a wording change
		// must be made in both places.
		columnDefinitions[14] = new String[] {
			getFieldName("AccountAccept", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account for difference"};
		columnDefinitions[15] = new String[] {
			getFieldName("AccountAcceptDim1", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept dimension 1"};
		columnDefinitions[16] = new String[] {
			getFieldName("AccountAcceptDim2", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept dimension 2"};
		columnDefinitions[17] = new String[] {
			getFieldName("AccountAcceptDim3", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept dimension 3"};
		columnDefinitions[18] = new String[] {
			getFieldName("AccountAcceptDim4", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept dimension 4"};
		columnDefinitions[19] = new String[] {
			getFieldName("AccountAcceptDim5", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept dimension 5"};
		columnDefinitions[20] = new String[] {
			getFieldName("AccountAcceptPrice", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account for difference price"};
		columnDefinitions[21] = new String[] {
			getFieldName("AccountAcceptPriceDim1", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept price dimension 1"};
		columnDefinitions[22] = new String[] {
			getFieldName("AccountAcceptPriceDim2", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept price dimension 2"};
		columnDefinitions[23] = new String[] {
			getFieldName("AccountAcceptPriceDim3", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept price dimension 3"};
		columnDefinitions[24] = new String[] {
			getFieldName("AccountAcceptPriceDim4", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept price dimension 4"};
		columnDefinitions[25] = new String[] {
			getFieldName("AccountAcceptPriceDim5", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept price dimension 5"};
		columnDefinitions[26] = new String[] {
			getFieldName("AccountAcceptRate", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account for difference exrate"};
		columnDefinitions[27] = new String[] {
			getFieldName("AccountAcceptRateDim1", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept rate dimension 1"};
		columnDefinitions[28] = new String[] {
			getFieldName("AccountAcceptRateDim2", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept rate dimension 2"};
		columnDefinitions[29] = new String[] {
			getFieldName("AccountAcceptRateDim3", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept rate dimension 3"};
		columnDefinitions[30] = new String[] {
			getFieldName("AccountAcceptRateDim4", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept rate dimension 4"};
		columnDefinitions[31] = new String[] {
			getFieldName("AccountAcceptRateDim5", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Account accept rate dimension 5"};
		return columnDefinitions;
	}

	/**
	 * A new empty map is returned on each call; no index definitions are added for this table.
	 */
	public Map getIndexDefinitions(ConnectionProvider provider) {
		HashMap map = new HashMap();
		if (provider.getDBMapping().addConstraintForeignKeyColumns()) {

        }
        return map;
	}

	/**
	 * One entry, keyed by the bare constraint name, whose value is a constraint clause carrying
	 * the provider prefix in its name. With the default column names it ends in PRIMARY KEY(MSID ,
	 * EVTTYPE), the same two columns as javaPKVariableNames.
	 */
	public Map getConstraintDefinitions(ConnectionProvider provider) {
		HashMap map = new HashMap();
		map.put(
			"JSQL_PK_JRNTEMPLATE",
			" CONSTRAINT "
				+ provider.getPrefix()
				+ "JSQL_PK_JRNTEMPLATE PRIMARY KEY("
				+ getFieldName("MatchSourceId", provider)
				+ " , "
				+ getFieldName("EventType", provider)
				+ ")");
		return map;
	}

	/**
	 * This table has no relation columns, so null is returned for any field; callers get null
	 * rather than an empty array.
	 */
	public String[][] getRelationColomnPairs(
		String javaFieldName,
		ConnectionProvider provider) {
		return null;
	}

	/**
	 * Likewise null for any field and type, since no many-to-many relations are defined.
	 */
	public String[][] getManyToManyColomnPairs(
		String javaFieldName,
		ConnectionProvider provider,
		String type) {
		return null;
	}

	/**
	 * relationPMDs is empty, so this returns null for every name.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
		return (PersistenceMetaData) relationPMDs.get(javaFieldName);
	}

	public String getRelationType(String javaVariableNameOfRelation) {
		return (String) relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation) {
		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}

	/**
	 * associatedTables has no entries, so the lookup yields null. getTableName(String,
	 * ConnectionProvider) then calls toUpperCase on that null, which throws NullPointerException.
	 */
	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider) {
		return getTableName((String) associatedTables.get(javaVariableNameOfRelation), provider);
	}

	/**
	 * Always false, since the backward-reference set stays empty.
	 */
	public boolean isBackwardReference(String javaVariableNameOfRelation) {
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	/**
	 * Returns the shared static set itself, not a copy.
	 */
	public Set getJavaVariableNames() {
		return javaVariableNames;
	}

	/**
	 * Also the shared set itself; it holds matchSourceId and eventType.
	 */
	public Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName) {
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable() {
		 return true;
	}

	/**
	 * Compares the exact runtime class name, so a subclass of JrnTemplate_Impl is not accepted. A
	 * null object throws NullPointerException at getClass.
	 */
	public boolean isPersistable(Object object) {
		return persistables.contains(object.getClass().getName());
	}

	/**
	 * No class-name column restricts rows of this table, so null is returned.
	 */
	public String getClassNameConstraint(ConnectionProvider provider) {
		return null;
	}

	/**
	 * A fresh empty map on each call; associatedTableDefinitions is not consulted.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
		return new HashMap();
	}
}
