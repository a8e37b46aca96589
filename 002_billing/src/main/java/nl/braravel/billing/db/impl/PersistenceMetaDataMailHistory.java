/*
 * Holds fixed object-relational metadata for mail history records: which Java fields exist, which
 * of them form the key, how business-object names map to column names and descriptions, and how to
 * build the table's SQL. Static sets and maps are filled once at class load and shared by the
 * single instance that getInstance hands out. Name lookups go through the provider's OR mapping,
 * with this class supplying the default column or table name. The table has twelve columns and a
 * five-column composite primary key; no relation maps get entries here, so relation lookups come
 * back empty.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataMailHistory implements ExtendedPersistenceMetaData {
	/**
	 * Holds eleven Java field names; mailBody has column and name mappings below but is not listed
	 * here, so getJavaVariableNames and containsJavaVariable leave it out.
	 */
	private static Set javaVariableNames = new HashSet();
	private static Set javaPKVariableNames = new HashSet();
	private static Set persistables = new HashSet();
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keys are business-object names such as "Subject", not Java names; values are the default
	 * column names handed to the OR mapping.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	static {
		persistables.add("nl.braravel.billing.db.impl.MailHistory_Impl");

		javaVariableNames.add("dataOmgeving");
		javaVariableNames.add("administratie");
		javaVariableNames.add("gebruiksgroep");
		javaVariableNames.add("factuurnummer");
		javaVariableNames.add("mailTimeStamp");
		javaVariableNames.add("fromAddress");
		javaVariableNames.add("toAddress");
		javaVariableNames.add("cCAddress");
		javaVariableNames.add("bCCAddress");
		javaVariableNames.add("subject");
		javaVariableNames.add("importance");

		// Primary Keys For Table MLHIST

		javaPKVariableNames.add("dataOmgeving");
		javaPKVariableNames.add("administratie");
		javaPKVariableNames.add("gebruiksgroep");
		javaPKVariableNames.add("factuurnummer");
		javaPKVariableNames.add("mailTimeStamp");

		// Field names


		fieldNames.put("DataOmgeving", "DATAOMG");
		fieldNames.put("Administratie", "ADMIN");
		fieldNames.put("Gebruiksgroep", "GEBRGRP");
		fieldNames.put("Factuurnummer", "DFACTNR");
		fieldNames.put("MailTimeStamp", "MLTIME");
		fieldNames.put("FromAddress", "FROMADDR");
		fieldNames.put("ToAddress", "TOADDR");
		fieldNames.put("CCAddress", "CCADDR");
		fieldNames.put("BCCAddress", "BCCADDR");
		fieldNames.put("Subject", "SUBJECT");
		fieldNames.put("Importance", "MLIMP");
		fieldNames.put("MailBody", "MLBODY");

		// Field descriptions

		fieldDescriptions.put("DataOmgeving", "Dataomgeving");
		fieldDescriptions.put("Administratie", "Administratie");
		fieldDescriptions.put("Gebruiksgroep", "Gebruiksgroep");
		fieldDescriptions.put("Factuurnummer", "Factuurnummer");
		fieldDescriptions.put("MailTimeStamp", "Mail timestamp");
		fieldDescriptions.put("FromAddress", "FromAddress");
		fieldDescriptions.put("ToAddress", "To Address");
		fieldDescriptions.put("CCAddress", "CC Address");
		fieldDescriptions.put("BCCAddress", "BCC Address");
		fieldDescriptions.put("Subject", "Subject");
		fieldDescriptions.put("Importance", "Importance");
		fieldDescriptions.put("MailBody", "Mail body");

		// Java name -> BO name
		javaToBONameMapping.put("dataOmgeving", "DataOmgeving");

		javaToBONameMapping.put("administratie", "Administratie");

		javaToBONameMapping.put("gebruiksgroep", "Gebruiksgroep");

		javaToBONameMapping.put("factuurnummer", "Factuurnummer");

		javaToBONameMapping.put("mailTimeStamp", "MailTimeStamp");

		javaToBONameMapping.put("fromAddress", "FromAddress");

		javaToBONameMapping.put("toAddress", "ToAddress");

		javaToBONameMapping.put("cCAddress", "CCAddress");

		javaToBONameMapping.put("bCCAddress", "BCCAddress");

		javaToBONameMapping.put("subject", "Subject");

		javaToBONameMapping.put("importance", "Importance");

		javaToBONameMapping.put("mailBody", "MailBody");

	}
 
	/**
	 * Declared after the static block, and static initializers run in textual order, so the maps
	 * are filled before this instance exists.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataMailHistory();


	private PersistenceMetaDataMailHistory() {	}

	public static PersistenceMetaData getInstance() {
		return inst;
	}

	/**
	 * Returns the same singleton, so this metadata is also the one that persists its own objects.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	public String getBusinessObjectName() {
		return "MailHistory";
	}

	public String getTableName(String objectName, ConnectionProvider provider) {
		// The default table name is the object name in upper case, for example "MailHistory" gives
		// "MAILHISTORY", unlike the fixed "MLHIST" used by the overload below.
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	@Override
	public String getTableName(ConnectionProvider provider) {
		return provider.getORMapping().getTableName("MailHistory", "MLHIST");
	}

	public String getFieldDescription(String name) {
		return (String) fieldDescriptions.get(name);
	}

	public String getFieldName(
		String fieldName,
		String objectName,
		ConnectionProvider provider) {
		// The default column name is the field name in upper case, for example "Subject" gives
		// "SUBJECT".
		return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	@Override
	public String getFieldName(String name, ConnectionProvider provider) {
		// Expects a business-object name; "Importance" passes the default "MLIMP" and
		// "MailTimeStamp" passes "MLTIME" to the OR mapping, which may override them.
		return provider.getORMapping().getTableFieldName(name, "MailHistory", (String) fieldNames.get(name));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
		// Resolves in two steps: Java name "cCAddress" maps to business name "CCAddress", whose
		// default column is "CCADDR".
		return getFieldName((String) javaToBONameMapping.get(javaFieldName), provider);
	}

	public String getTableDescription() {
		return "Mail History";
	}

	/**
	 * Builds CREATE TABLE with the provider prefix before the table name and columns in the same
	 * order as getColumnDefinitions. MailTimeStamp gets NOT NULL without a default, and MailBody
	 * gets neither a default nor NOT NULL, so it is the only nullable column.
	 */
	public String getTableDefinition(ConnectionProvider provider) {
		return new String(
			"CREATE TABLE "
				+ provider.getPrefix()
				+ getTableName(provider)
				+ " ("
				+ getFieldName("DataOmgeving", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 3, 0)
				+ " DEFAULT '' NOT NULL"
				+ "\t,"
				+ getFieldName("Administratie", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 5, 0)
				+ " DEFAULT '' NOT NULL"
				+ "\t,"
				+ getFieldName("Gebruiksgroep", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL"
				+ "\t,"
				+ getFieldName("Factuurnummer", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("long", 15, 0)
				+ " DEFAULT 0 NOT NULL"
				+ "\t,"
				+ getFieldName("MailTimeStamp", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0)
				+ " NOT NULL"
				+ "\t,"
				+ getFieldName("FromAddress", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 254, 0)
				+ " DEFAULT '' NOT NULL"
				+ "\t,"
				+ getFieldName("ToAddress", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 254, 0)
				+ " DEFAULT '' NOT NULL"
				+ "\t,"
				+ getFieldName("CCAddress", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 254, 0)
				+ " DEFAULT '' NOT NULL"
				+ "\t,"
				+ getFieldName("BCCAddress", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 254, 0)
				+ " DEFAULT '' NOT NULL"
				+ "\t,"
				+ getFieldName("Subject", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("String", 80, 0)
				+ " DEFAULT '' NOT NULL"
				+ "\t,"
				+ getFieldName("Importance", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("boolean", 0, 0)
				+ " DEFAULT 'false' NOT NULL"
				+ "\t,"
				+ getFieldName("MailBody", provider)
				+ " "
				+ provider.getDBMapping().getSQLDefinition("byte[]", 0, 0)
				+ "\t)");
	}

	public String[][] getColumnDefinitions(ConnectionProvider provider) {
		// Each row is then replaced by a five-element array of column name, SQL type, default
		// literal or null, nullability suffix and description, so rows are five long, not four.
		String[][] columnDefinitions = new String[12][4];

		columnDefinitions[0] =
			new String[] {
				getFieldName("DataOmgeving", provider),
				provider.getDBMapping().getSQLDefinition("String", 3, 0),
				"''",
				" NOT NULL",
				"Dataomgeving" };
		columnDefinitions[1] =
			new String[] {
				getFieldName("Administratie", provider),
				provider.getDBMapping().getSQLDefinition("String", 5, 0),
				"''",
				" NOT NULL",
				"Administratie" };
		columnDefinitions[2] =
			new String[] {
				getFieldName("Gebruiksgroep", provider),
				provider.getDBMapping().getSQLDefinition("String", 10, 0),
				"''",
				" NOT NULL",
				"Gebruiksgroep" };
		columnDefinitions[3] =
			new String[] {
				getFieldName("Factuurnummer", provider),
				provider.getDBMapping().getSQLDefinition("long", 15, 0),
				"0",
				" NOT NULL",
				"Factuurnummer" };
		// Null default means no DEFAULT clause, matching the table definition, while the column
		// still stays NOT NULL.
		columnDefinitions[4] =
			new String[] {
				getFieldName("MailTimeStamp", provider),
				provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0),
				null,
				" NOT NULL",
				"Mail timestamp" };
		columnDefinitions[5] =
			new String[] {
				getFieldName("FromAddress", provider),
				provider.getDBMapping().getSQLDefinition("String", 254, 0),
				"''",
				" NOT NULL",
				"FromAddress" };
		columnDefinitions[6] =
			new String[] {
				getFieldName("ToAddress", provider),
				provider.getDBMapping().getSQLDefinition("String", 254, 0),
				"''",
				" NOT NULL",
				"To Address" };
		columnDefinitions[7] =
			new String[] {
				getFieldName("CCAddress", provider),
				provider.getDBMapping().getSQLDefinition("String", 254, 0),
				"''",
				" NOT NULL",
				"CC Address" };
		columnDefinitions[8] =
			new String[] {
				getFieldName("BCCAddress", provider),
				provider.getDBMapping().getSQLDefinition("String", 254, 0),
				"''",
				" NOT NULL",
				"BCC Address" };
		columnDefinitions[9] =
			new String[] {
				getFieldName("Subject", provider),
				provider.getDBMapping().getSQLDefinition("String", 80, 0),
				"''",
				" NOT NULL",
				"Subject" };
		// The default is the quoted literal 'false', the same text the table definition emits for
		// this column.
		columnDefinitions[10] =
			new String[] {
				getFieldName("Importance", provider),
				provider.getDBMapping().getSQLDefinition("boolean", 0, 0),
				"'false'",
				" NOT NULL",
				"Importance" };
		// An empty nullability suffix leaves the body column nullable, and it has no default.
		columnDefinitions[11] =
			new String[] {
				getFieldName("MailBody", provider),
				provider.getDBMapping().getSQLDefinition("byte[]", 0, 0),
				null,
				"",
				"Mail body" };

		return columnDefinitions;
	}

	public Map getIndexDefinitions(ConnectionProvider provider) {
		HashMap map = new HashMap();
		// No index is defined for this table; the map comes back empty whatever the mapping
		// reports.
		if (provider.getDBMapping().addConstraintForeignKeyColumns())
		{
		}
		return map;
	}

	public Map getConstraintDefinitions(ConnectionProvider provider) {
		HashMap map = new HashMap();
		// The map key is the bare constraint name, while the SQL puts the provider prefix before
		// it; key columns follow the first five columns of the table definition.
		map.put(
			"JSQL_PK_MAILHISTORY",
			" CONSTRAINT "
				+ provider.getPrefix()
				+ "JSQL_PK_MAILHISTORY PRIMARY KEY("
				+ getFieldName("DataOmgeving", provider)
				+ " , "
				+ getFieldName("Administratie", provider)
				+ " , "
				+ getFieldName("Gebruiksgroep", provider)
				+ " , "
				+ getFieldName("Factuurnummer", provider)
				+ " , "
				+ getFieldName("MailTimeStamp", provider)
				+ ")");
		return map;
	}

	/**
	 * There are no relation fields, so no column pairs exist for any Java field name.
	 */
	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
		return null;
	}

	public String[][] getManyToManyColomnPairs(
		String javaFieldName,
		ConnectionProvider provider,
		String type) {
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
		// relationPMDs never receives entries, so this returns null for every name.
		return (PersistenceMetaData) relationPMDs.get(javaFieldName);
	}

	public String getRelationType(String javaVariableNameOfRelation) {

		return (String) relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation) {

		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(
		String javaVariableNameOfRelation,
		ConnectionProvider provider) {
		// associatedTables has no entries, so the lookup yields null and getTableName then calls
		// toUpperCase on null, which throws a NullPointerException.
		return getTableName((String) associatedTables.get(javaVariableNameOfRelation), provider);
	}

	public boolean isBackwardReference(String javaVariableNameOfRelation) {
		// backwardReferenceVariableNames stays empty, so this is false for every name.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames() {
		// Returns the shared static set itself, so changes made by a caller affect every user of
		// this metadata.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames() {
		// Returns the shared static set of the five key fields itself.
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName) {
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable() {
		return true;
	}

	@Override
	public boolean isPersistable(Object object) {
		// Matches the exact runtime class name against MailHistory_Impl, so a subclass yields
		// false, and a null argument throws a NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider provider) {
		// Always null for this table.
		return null;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
		// A new empty map on each call, because this table has no associative tables.
		return new HashMap();
	}
}
