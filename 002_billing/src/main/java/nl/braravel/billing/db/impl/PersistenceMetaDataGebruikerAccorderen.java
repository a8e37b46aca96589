package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Metadata for the GebruikerAccorderen business object. It links three name forms: Java field
 * names (such as "eMailadres"), business object field names (such as "E-mailadres") and default
 * column names (such as "EMAIL"). The ConnectionProvider's OR mapping may replace the table and
 * column names. All state is static and shared, so there is one instance per class loader.
 */
public class PersistenceMetaDataGebruikerAccorderen implements ExtendedPersistenceMetaData
{
	private static Set javaVariableNames = new HashSet();
	private static Set javaPKVariableNames = new HashSet();
	private static Set persistables = new HashSet();
	/**
	 * The relation sets and maps below are never filled in this class. For this object, relation
	 * lookups return null and isBackwardReference returns false.
	 */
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
	 * Static fields initialise in textual order, so this instance exists before the static block
	 * below fills the sets and maps. That is harmless only because the constructor reads none of
	 * them.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataGebruikerAccorderen();

	static {
		// Normal variables
		javaVariableNames.add("gebruiker");
		javaVariableNames.add("gebruikerNaam");
		javaVariableNames.add("eMailadres");
		javaVariableNames.add("datumAfwezig01");
		javaVariableNames.add("datumAfwezig02");
		javaVariableNames.add("datumAfwezig03");
		javaVariableNames.add("datumAfwezig04");
		javaVariableNames.add("datumAfwezig05");
		javaVariableNames.add("datumAfwezig06");
		javaVariableNames.add("datumAfwezig07");
		javaVariableNames.add("datumAfwezig08");
		javaVariableNames.add("datumAfwezig09");
		javaVariableNames.add("datumAfwezig10");
		javaVariableNames.add("periodeAfwezigVanaf");
		javaVariableNames.add("periodeAfwezigTm");
		javaVariableNames.add("vervanger");
		javaVariableNames.add("tijdstipLaatsteMail");
		javaVariableNames.add("mailVerstMaandag");
		javaVariableNames.add("mailVerstDinsdag");
		javaVariableNames.add("mailVerstWoensdag");
		javaVariableNames.add("mailVerstDonderdag");
		javaVariableNames.add("mailVerstVrijdag");
		javaVariableNames.add("mailVerstZaterdag");
		javaVariableNames.add("mailVerstZondag");

		// PK fields
		javaPKVariableNames.add("gebruiker");

		// isPersistable compares this exact runtime class name, so a subclass or proxy of the
		// implementation is not accepted.
		persistables.add("nl.braravel.billing.db.impl.GebruikerAccorderen_Impl");

		// Keys are business object field names and values are default column names. Every key must
		// match the strings passed to getFieldName in getTableDefinition and getColumnDefinitions.
		fieldNames.put("Gebruiker", "GEBR");
		fieldNames.put("GebruikerNaam", "GBRACC_GEBRUIKERNAAM");
		fieldNames.put("E-mailadres", "EMAIL");
		fieldNames.put("DatumAfwezig01", "DTAFW01");
		fieldNames.put("DatumAfwezig02", "DTAFW02");
		fieldNames.put("DatumAfwezig03", "DTAFW03");
		fieldNames.put("DatumAfwezig04", "DTAFW04");
		fieldNames.put("DatumAfwezig05", "DTAFW05");
		fieldNames.put("DatumAfwezig06", "DTAFW06");
		fieldNames.put("DatumAfwezig07", "DTAFW07");
		fieldNames.put("DatumAfwezig08", "DTAFW08");
		fieldNames.put("DatumAfwezig09", "DTAFW09");
		fieldNames.put("DatumAfwezig10", "DTAFW10");
		fieldNames.put("PeriodeAfwezigVanaf", "PERAFWV");
		fieldNames.put("PeriodeAfwezigTm", "PERAFWTM");
		fieldNames.put("Vervanger", "VERVANG");
		fieldNames.put("TijdstipLaatsteMail", "TSMAIL");
		fieldNames.put("MailVerstMaandag", "MAILMA");
		fieldNames.put("MailVerstDinsdag", "MAILDI");
		fieldNames.put("MailVerstWoensdag", "MAILWO");
		fieldNames.put("MailVerstDonderdag", "MAILDO");
		fieldNames.put("MailVerstVrijdag", "MAILVR");
		fieldNames.put("MailVerstZaterdag", "MAILZA");
		fieldNames.put("MailVerstZondag", "MAILZO");

		// Each description is identical to its business object field name.
		fieldDescriptions.put("Gebruiker", "Gebruiker");
		fieldDescriptions.put("GebruikerNaam", "GebruikerNaam");
		fieldDescriptions.put("E-mailadres", "E-mailadres");
		fieldDescriptions.put("DatumAfwezig01", "DatumAfwezig01");
		fieldDescriptions.put("DatumAfwezig02", "DatumAfwezig02");
		fieldDescriptions.put("DatumAfwezig03", "DatumAfwezig03");
		fieldDescriptions.put("DatumAfwezig04", "DatumAfwezig04");
		fieldDescriptions.put("DatumAfwezig05", "DatumAfwezig05");
		fieldDescriptions.put("DatumAfwezig06", "DatumAfwezig06");
		fieldDescriptions.put("DatumAfwezig07", "DatumAfwezig07");
		fieldDescriptions.put("DatumAfwezig08", "DatumAfwezig08");
		fieldDescriptions.put("DatumAfwezig09", "DatumAfwezig09");
		fieldDescriptions.put("DatumAfwezig10", "DatumAfwezig10");
		fieldDescriptions.put("PeriodeAfwezigVanaf", "PeriodeAfwezigVanaf");
		fieldDescriptions.put("PeriodeAfwezigTm", "PeriodeAfwezigTm");
		fieldDescriptions.put("Vervanger", "Vervanger");
		fieldDescriptions.put("TijdstipLaatsteMail", "TijdstipLaatsteMail");
		fieldDescriptions.put("MailVerstMaandag", "MailVerstMaandag");
		fieldDescriptions.put("MailVerstDinsdag", "MailVerstDinsdag");
		fieldDescriptions.put("MailVerstWoensdag", "MailVerstWoensdag");
		fieldDescriptions.put("MailVerstDonderdag", "MailVerstDonderdag");
		fieldDescriptions.put("MailVerstVrijdag", "MailVerstVrijdag");
		fieldDescriptions.put("MailVerstZaterdag", "MailVerstZaterdag");
		fieldDescriptions.put("MailVerstZondag", "MailVerstZondag");

		// Every entry in javaVariableNames needs an entry here, or getFieldNameForJavaField
		// resolves to a null business object name.
		javaToBONameMapping.put("gebruiker", "Gebruiker");
		javaToBONameMapping.put("gebruikerNaam", "GebruikerNaam");
		javaToBONameMapping.put("eMailadres", "E-mailadres");
		javaToBONameMapping.put("datumAfwezig01", "DatumAfwezig01");
		javaToBONameMapping.put("datumAfwezig02", "DatumAfwezig02");
		javaToBONameMapping.put("datumAfwezig03", "DatumAfwezig03");
		javaToBONameMapping.put("datumAfwezig04", "DatumAfwezig04");
		javaToBONameMapping.put("datumAfwezig05", "DatumAfwezig05");
		javaToBONameMapping.put("datumAfwezig06", "DatumAfwezig06");
		javaToBONameMapping.put("datumAfwezig07", "DatumAfwezig07");
		javaToBONameMapping.put("datumAfwezig08", "DatumAfwezig08");
		javaToBONameMapping.put("datumAfwezig09", "DatumAfwezig09");
		javaToBONameMapping.put("datumAfwezig10", "DatumAfwezig10");
		javaToBONameMapping.put("periodeAfwezigVanaf", "PeriodeAfwezigVanaf");
		javaToBONameMapping.put("periodeAfwezigTm", "PeriodeAfwezigTm");
		javaToBONameMapping.put("vervanger", "Vervanger");
		javaToBONameMapping.put("tijdstipLaatsteMail", "TijdstipLaatsteMail");
		javaToBONameMapping.put("mailVerstMaandag", "MailVerstMaandag");
		javaToBONameMapping.put("mailVerstDinsdag", "MailVerstDinsdag");
		javaToBONameMapping.put("mailVerstWoensdag", "MailVerstWoensdag");
		javaToBONameMapping.put("mailVerstDonderdag", "MailVerstDonderdag");
		javaToBONameMapping.put("mailVerstVrijdag", "MailVerstVrijdag");
		javaToBONameMapping.put("mailVerstZaterdag", "MailVerstZaterdag");
		javaToBONameMapping.put("mailVerstZondag", "MailVerstZondag");
	}

	private PersistenceMetaDataGebruikerAccorderen()
	{
	}

	/**
	 * Get the instance of this <code>PersistenceMetaData</code>
	 * @return the instance
	 */
	public static PersistenceMetaData getInstance()
	{
		return inst;
	}

	/**
	 * Get the instance of this meta data, responsible for table creation, persistency, etc.
	 * @return The instance which is also responsible for persisting the objects described by this meta data.
	 */
	public PersistenceMetaData getPersistingPMD()
	{
		// This metadata persists its own objects because it defines its own table, see
		// definesTable.
		return inst;
	}

	/**
	 * Get the business object name related to this persistence meta data
	 * @return the name
	 */
	public String getBusinessObjectName()
	{
		return "GebruikerAccorderen";
	}

	/**
	 * Get the table name, related to the business object name
	 * @param boName business object name
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return the table name
	 */
	public String getTableName(String boName, ConnectionProvider connectionProvider)
	{
		// The default table name is boName upper-cased, e.g. "GebruikerAccorderen" gives
		// "GEBRUIKERACCORDEREN". The overload without boName defaults to "GBRACC" instead. A null
		// boName throws before the mapping is consulted.
		return connectionProvider.getORMapping().getTableName(boName, boName.toUpperCase());
	}

	/**
	 * Get the table name, related to this persistence meta data
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return the table name
	 */
	public String getTableName(ConnectionProvider connectionProvider)
	{
		// Every column and constraint statement in this class builds on this name, with
		// connectionProvider.getPrefix() in front.
		return connectionProvider.getORMapping().getTableName(getBusinessObjectName(), "GBRACC");
	}

	/**
	 * Get the description of a field, given the business object attribute name.
	 * @param boFldName the business object attribute name
	 * @return the description or null when the field does not exist
	 */
	public String getFieldDescription(String boFldName)
	{
		return (String) fieldDescriptions.get(boFldName);
	}

	/**
	 * Get the attribute name based upon the given business object attribute name, business object name
	 * and connection provider
	 * @param boFldName business object attribute name
	 * @param boName business object name
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return the associated attribute name or null when the combination does not exist
	 */
	public String getFieldName(String boFldName, String boName, ConnectionProvider connectionProvider)
	{
		// The default here is the upper-cased business object field name, not the entry in
		// fieldNames. For example, "E-mailadres" defaults to "E-MAILADRES", while the two-argument
		// overload defaults to "EMAIL". The overloads only agree when the OR mapping supplies the
		// name.
		return connectionProvider.getORMapping().getTableFieldName(boFldName, boName, boFldName.toUpperCase());
	}

	/**
	 * Get the table attribute name based upon the given business object attribute name
	 * @param boFldName business object attribute name
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return the associated attribute name or null when the combination does not exist
	 */
	public String getFieldName(String boFldName, ConnectionProvider connectionProvider)
	{
		// The default column name comes from fieldNames, keyed by the business object field name.
		// An unknown name, or a Java name such as "eMailadres", passes a null default to the OR
		// mapping, so that name must be the business object form.
		return connectionProvider.getORMapping().getTableFieldName(boFldName, "GebruikerAccorderen", (String) fieldNames.get(boFldName));
	}

	/**
	 * Get the corresponding table field name of the given java field name
	 * @param javaFieldName full name of the java Field
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return the field name
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Two-step lookup from Java name to business object name to column. For example,
		// "eMailadres" becomes "E-mailadres", which gives the default "EMAIL". A Java name missing
		// from javaToBONameMapping reaches getFieldName as null.
		return getFieldName((String) javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	/**
	 * Get a description of the meta data
	 * @return the description
	 */
	public String getTableDescription()
	{
		return "GebruikerAccorderen";
	}

	/**
	 * Get the definition to create a table in a database
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return the table definition
	 */
	public String getTableDefinition(ConnectionProvider connectionProvider)
	{
		StringBuffer tabledefinition = new StringBuffer();
		tabledefinition.append("CREATE TABLE ");
		tabledefinition.append(connectionProvider.getPrefix());
		tabledefinition.append(getTableName(connectionProvider)).append(" (");
		// The column text is name, space, SQL type from the DB mapping, then any default. String
		// columns get DEFAULT '' NOT NULL so a row never stores null for them.
		tabledefinition.append(getFieldName("Gebruiker", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)).append(" DEFAULT '' NOT NULL");
		// Columns are separated by a tab and a comma. The last column is followed only by the
		// closing parenthesis, so a new column needs a separator before it.
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("GebruikerNaam", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0)).append(" DEFAULT '' NOT NULL");
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("E-mailadres", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("String", 255, 0)).append(" DEFAULT '' NOT NULL");
		tabledefinition.append("\t,");
		// Date and timestamp columns have no default and no NOT NULL, so an absent date is stored
		// as null.
		tabledefinition.append(getFieldName("DatumAfwezig01", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig02", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig03", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig04", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig05", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig06", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig07", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig08", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig09", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("DatumAfwezig10", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("PeriodeAfwezigVanaf", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("PeriodeAfwezigTm", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0));
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("Vervanger", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)).append(" DEFAULT '' NOT NULL");
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("TijdstipLaatsteMail", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("Timestamp", 0, 0));
		tabledefinition.append("\t,");
		// Booleans default to 'false' and are NOT NULL. These defaults must stay in step with the
		// matching rows in getColumnDefinitions.
		tabledefinition.append(getFieldName("MailVerstMaandag", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0)).append(" DEFAULT 'false' NOT NULL");
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("MailVerstDinsdag", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0)).append(" DEFAULT 'false' NOT NULL");
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("MailVerstWoensdag", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0)).append(" DEFAULT 'false' NOT NULL");
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("MailVerstDonderdag", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0)).append(" DEFAULT 'false' NOT NULL");
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("MailVerstVrijdag", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0)).append(" DEFAULT 'false' NOT NULL");
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("MailVerstZaterdag", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0)).append(" DEFAULT 'false' NOT NULL");
		tabledefinition.append("\t,");
		tabledefinition.append(getFieldName("MailVerstZondag", connectionProvider)).append(" ").append(connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0)).append(" DEFAULT 'false' NOT NULL");
		// The statement is built in the same column order as getColumnDefinitions.
		tabledefinition.append("\t)");
		return tabledefinition.toString();
	}

	/**
	 * Get the column definitions used to create the table
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return a two dimensional array holding the definitions in format:
	 *   [column name, column definition, default value, null constraint, business object field name].
	 */
	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider)
	{
		// The size 24 must equal the number of rows filled below and the 24 names in
		// javaVariableNames. Adding a column without resizing gives an
		// ArrayIndexOutOfBoundsException, and an unfilled slot is left null.
		String[][] tableFieldDefinitions = new String[24][];
		// Each row holds column name, SQL type, default literal with its quotes, constraint text
		// with a leading space, and business object field name. The row order follows
		// getTableDefinition.
		tableFieldDefinitions[0] = new String[] {getFieldName("Gebruiker", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Gebruiker"};
		tableFieldDefinitions[1] = new String[] {getFieldName("GebruikerNaam", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "GebruikerNaam"};
		tableFieldDefinitions[2] = new String[] {getFieldName("E-mailadres", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "E-mailadres"};
		// Nullable columns have a null default and an empty constraint string, not null, so
		// callers can append the constraint without a check.
		tableFieldDefinitions[3] = new String[] {getFieldName("DatumAfwezig01", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig01"};
		tableFieldDefinitions[4] = new String[] {getFieldName("DatumAfwezig02", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig02"};
		tableFieldDefinitions[5] = new String[] {getFieldName("DatumAfwezig03", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig03"};
		tableFieldDefinitions[6] = new String[] {getFieldName("DatumAfwezig04", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig04"};
		tableFieldDefinitions[7] = new String[] {getFieldName("DatumAfwezig05", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig05"};
		tableFieldDefinitions[8] = new String[] {getFieldName("DatumAfwezig06", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig06"};
		tableFieldDefinitions[9] = new String[] {getFieldName("DatumAfwezig07", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig07"};
		tableFieldDefinitions[10] = new String[] {getFieldName("DatumAfwezig08", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig08"};
		tableFieldDefinitions[11] = new String[] {getFieldName("DatumAfwezig09", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig09"};
		tableFieldDefinitions[12] = new String[] {getFieldName("DatumAfwezig10", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "DatumAfwezig10"};
		tableFieldDefinitions[13] = new String[] {getFieldName("PeriodeAfwezigVanaf", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "PeriodeAfwezigVanaf"};
		tableFieldDefinitions[14] = new String[] {getFieldName("PeriodeAfwezigTm", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Date", 0, 0), null, "", "PeriodeAfwezigTm"};
		tableFieldDefinitions[15] = new String[] {getFieldName("Vervanger", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Vervanger"};
		tableFieldDefinitions[16] = new String[] {getFieldName("TijdstipLaatsteMail", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("Timestamp", 0, 0), null, "", "TijdstipLaatsteMail"};
		// Boolean defaults are written as the quoted text 'false', the same literal that
		// getTableDefinition emits.
		tableFieldDefinitions[17] = new String[] {getFieldName("MailVerstMaandag", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "MailVerstMaandag"};
		tableFieldDefinitions[18] = new String[] {getFieldName("MailVerstDinsdag", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "MailVerstDinsdag"};
		tableFieldDefinitions[19] = new String[] {getFieldName("MailVerstWoensdag", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "MailVerstWoensdag"};
		tableFieldDefinitions[20] = new String[] {getFieldName("MailVerstDonderdag", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "MailVerstDonderdag"};
		tableFieldDefinitions[21] = new String[] {getFieldName("MailVerstVrijdag", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "MailVerstVrijdag"};
		tableFieldDefinitions[22] = new String[] {getFieldName("MailVerstZaterdag", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "MailVerstZaterdag"};
		tableFieldDefinitions[23] = new String[] {getFieldName("MailVerstZondag", connectionProvider) , connectionProvider.getDBMapping().getSQLDefinition("boolean", 0, 0), "'false'", " NOT NULL", "MailVerstZondag"};
		return tableFieldDefinitions;
	}

	/**
	 * Get the index definitions used to create the table
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return a <code>Map</code> of index definitions; this table defines none, so the map is empty.
	 */
	public Map getIndexDefinitions(ConnectionProvider connectionProvider)
	{
		Map indexDefs = new HashMap();

		if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		}

		return indexDefs;
	}

	/**
	 * Get the constraint definitions used to create the table
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return A map containing the name of the constraint as a key value and as a value
	 *  a string containing the definition.
	 */
	public Map getConstraintDefinitions(ConnectionProvider connectionProvider)
	{
		Map constraintDefs = new HashMap();

		StringBuffer constraintDef = new StringBuffer();
		// The map key is the unprefixed name, while the emitted SQL names the constraint with the
		// prefix, e.g. prefix "X_" gives X_JSQL_PK_GEBRUIKERACCORDEREN.
		String constraintName = "JSQL_PK_GEBRUIKERACCORDEREN";
		// The primary key covers only the Gebruiker column, matching the single entry in
		// javaPKVariableNames. Changing one requires changing the other.
		constraintDef.append(" CONSTRAINT ").append(connectionProvider.getPrefix()).append(constraintName).append(" PRIMARY KEY(").append(getFieldName("Gebruiker", connectionProvider)).append(")");
		constraintDefs.put(constraintName, constraintDef.toString());

		return constraintDefs;
	}

	/**
	 * Get column combinations which are used to get then related object from the database
	 *
	 * @param relName the name of the relation field as defined in the business object descriptor (Java name)
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return the mapping between local and related fields or null when no relationship exists
	 */
	public String[][] getRelationColomnPairs(String relName, ConnectionProvider connectionProvider)
	{
		return null;
	}

	/**
	 * Get column combinations which are used to get the related objects from the database
	 *
	 * @param relName the name of the relation field as defined in the business object descriptor (Java name)
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @param boRelFldName name of the business object property as defined in the relation descriptor
	 * @return the mapping between local and related fields or null when no relationship exists
	 */
	public String[][] getManyToManyColomnPairs(String relName, ConnectionProvider connectionProvider, String boRelFldName)
	{
		return null;
	}

	/**
	 * Get the <code>PersistenceMetaData</code> of the related object corresponding to the given relation name
	 * @param relationName the name of the relation
	 * @return the <code>PersistenceMetaData</code> or null when the relation does not exist.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String relationName)
	{
		// Always null here, because relationPMDs is never filled.
		return (PersistenceMetaData) relationPMDs.get(relationName);
	}

	/**
	 * Get the type of the relation associated with the given relation name
	 * @param relationName the name of the relation
	 * @return the relation type or null when the relation does not exist
	 */
	public String getRelationType(String relationName)
	{
		return (String) relationType.get(relationName);
	}

	/**
	 * Get the multiplicity of the relation with the given relation name
	 * @param relationName the name of the relation
	 * @return the relation multiplicity or null when the relationship does not exist
	 */
	public String getRelationMultiplicity(String relationName)
	{
		return (String) relationMultiplicity.get(relationName);
	}

	/**
	 * Get the name of the association table in case of a M-M relation
	 * @param relationName the name of the relation
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return the name of the association table
	 */
	public String getAssociationTableName(String relationName, ConnectionProvider connectionProvider)
	{
		return getTableName((String) associatedTables.get(relationName), connectionProvider);
	}

	/**
	 * Check if this meta data represents a backward reference (one-to-one)
	 * @param relationName the name of the relation
	 * @return true when the related instance is persisted by the other persistence meta data.
	 */
	public boolean isBackwardReference(String relationName)
	{
		// Always false here, because no backward references are registered.
		return backwardReferenceVariableNames.contains(relationName);
	}

	/**
	 * get the java attribute names
	 * @return a <code>Set</code> containing java attribute names as <code>String</code>s.
	 */
	public Set getJavaVariableNames()
	{
		// Returns the shared static set itself, so a caller that modifies it changes the metadata
		// for every user of this class.
		return javaVariableNames;
	}

	/**
	 * Get the java attribute names of the primary key attributes
	 * @return a <code>Set</code> containing java attribute names as <code>String</code>s.
	 */
	public Set getJavaPKFieldNames()
	{
		// The same shared static set, holding only "gebruiker".
		return javaPKVariableNames;
	}

	/**
	 * Check if this <code>PersistenceMetaData</code> contains the given java variable name.
	 * @param javaVariableName name to search for
	 * @return true when the name is found else false
	 */
	public boolean containsJavaVariable(String javaVariableName)
	{
		return javaVariableNames.contains(javaVariableName);
	}

	/**
	 * Indicate if this meta data defines its own table
	 * @return true
	 */
	public boolean definesTable()
	{
		return true;
	}

	/**
	 * Check to see if the given object is persistable by this <code>PersistenceMetaData</code>
	 * @param instanceOfBusinessObject instance to check
	 * @return true when persistable
	 */
	public boolean isPersistable(Object instanceOfBusinessObject)
	{
		// The argument must not be null, because getClass() is called on it.
		return persistables.contains(instanceOfBusinessObject.getClass().getName());
	}

	/**
	 * Get the creation statement related to the base class constraints
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return null, not applicable for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		// No class-name constraint is generated for this table.
		return null;
	}

	/**
	 * Get the association table definitions related to this <code>PersistenceMetaData</code>
	 * @param connectionProvider a <code>ConnectionProvider</code> used by the application
	 * @return an empty map, this table has no association tables.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider)
	{
		// A new empty map on each call, so callers may modify it freely.
		return new HashMap();
	}
}
