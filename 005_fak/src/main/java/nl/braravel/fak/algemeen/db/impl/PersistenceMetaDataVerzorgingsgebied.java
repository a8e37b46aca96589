/*
 * Supplies the persistence metadata for the Verzorgingsgebied business object: which Java fields
 * it has, which of them form the key, how they map to column names, and the SQL that creates its
 * table. All the data sits in static sets and maps that the static initializer fills once. The
 * single instance held in inst reads them on each call, so any later change to them is seen by
 * every caller. A Java variable name reaches its column in two steps: first to a business-object
 * name through javaToBONameMapping, then to a column code through fieldNames, and the connection
 * provider's OR mapping decides the final name. The DDL methods build every column name through
 * that same lookup, so the table and constraint text match what getFieldName returns.
 */
package nl.braravel.fak.algemeen.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataVerzorgingsgebied implements ExtendedPersistenceMetaData {
	/**
	 * Java field names of the object in camelCase; containsJavaVariable checks this set and
	 * getJavaVariableNames returns it unchanged.
	 */
	private static Set javaVariableNames = new HashSet();
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified runtime class names accepted by isPersistable.
	 */
	private static Set persistables = new HashSet();
	/**
	 * The static block never adds to this set, so isBackwardReference returns false for every
	 * name.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();

	/**
	 * The static initializer puts no entries in any of these relation maps, so every relation
	 * lookup on this object returns null.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keyed by business-object name, for example "tim_Tijd", not by Java name; the value is the
	 * column code handed to the OR mapping.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Links Java names to the business-object names that key fieldNames and fieldDescriptions.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	/**
	 * Created before the static block runs, which works because the constructor does nothing and
	 * every map read happens at call time.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataVerzorgingsgebied();

	static {
		// Compared with getClass().getName(), so only this exact class counts as persistable, not
		// a subclass of it.
		persistables.add("nl.braravel.fak.algemeen.db.impl.Verzorgingsgebied_Impl");



		// FIELDS



		javaVariableNames.add("verzGebiedBibliotheek");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("verzGebiedCMSPRS");
		javaVariableNames.add("verzGebiedTekst");
		javaVariableNames.add("timDatum");
		javaVariableNames.add("verzorgingsgebiedNaam");
		// Nine Java names in total, each with a matching entry in javaToBONameMapping below.
		javaVariableNames.add("verzGebied");


		// PRIMARY KEYS



		javaPKVariableNames.add("verzorgingsgebiedNaam");


		// FIELDNAMES



		fieldNames.put("Verz_GebiedBibliotheek", "GVAGTX"); // Verz. gebied bibliotheek
		fieldNames.put("tim_Tijd", "GVAATM"); // tim. tijd
		fieldNames.put("tim_Gebruiker", "GVABVN"); // tim. gebruiker
		fieldNames.put("tim_Werkstation", "GVAEVN"); // tim. werkstation
		fieldNames.put("Verz_GebiedCMS_PRS", "GVM1TX"); // Verz. gebied CMS PRS
		fieldNames.put("Verz_GebiedTekst", "GVAFTX"); // Verz. gebied tekst
		fieldNames.put("tim_Datum", "GVAODT"); // tim. datum
		fieldNames.put("VerzorgingsgebiedNaam", "GVADCD"); // Verzorgingsgebied naam
		fieldNames.put("Verz_Gebied", "GVEZTX"); // Verz. gebied FMS400

		// FIELDDESCRIPTIONS

		fieldDescriptions.put("Verz_GebiedBibliotheek", "Verz. gebied bibliotheek"); // Verz. gebied bibliotheek
		fieldDescriptions.put("tim_Tijd", "tim. tijd"); // tim. tijd
		fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker"); // tim. gebruiker
		fieldDescriptions.put("tim_Werkstation", "tim. werkstation"); // tim. werkstation
		fieldDescriptions.put("Verz_GebiedCMS_PRS", "Verz. gebied CMS PRS"); // Verz. gebied CMS PRS
		fieldDescriptions.put("Verz_GebiedTekst", "Verz. gebied tekst"); // Verz. gebied tekst
		fieldDescriptions.put("tim_Datum", "tim. datum"); // tim. datum
		fieldDescriptions.put("VerzorgingsgebiedNaam", "Verzorgingsgebied naam"); // Verzorgingsgebied naam
		fieldDescriptions.put("Verz_Gebied", "Verz. gebied FMS400"); // Verz. gebied FMS400

		// JAVATOBONAMEMAPPING

		javaToBONameMapping.put("verzGebiedBibliotheek", "Verz_GebiedBibliotheek");
		javaToBONameMapping.put("timTijd", "tim_Tijd");
		javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
		javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
		javaToBONameMapping.put("verzGebiedCMSPRS", "Verz_GebiedCMS_PRS");
		javaToBONameMapping.put("verzGebiedTekst", "Verz_GebiedTekst");
		javaToBONameMapping.put("timDatum", "tim_Datum");
		javaToBONameMapping.put("verzorgingsgebiedNaam", "VerzorgingsgebiedNaam");
		javaToBONameMapping.put("verzGebied", "Verz_Gebied");

	}

	/**
	 * Private so that inst stays the only instance; callers reach it through getInstance or
	 * getPersistingPMD.
	 */
	private PersistenceMetaDataVerzorgingsgebied() {
	}

	public static PersistenceMetaData getInstance() {
		return inst;
	}

	/**
	 * Returns the same singleton, so this object is itself the metadata used when persisting.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	public String getBusinessObjectName() {
		return "Verzorgingsgebied";
	}

	public String getTableName(String objectName, ConnectionProvider connectionProvider) {
		// Passes the object name together with its upper-cased form, for example
		// "Verzorgingsgebied" and "VERZORGINGSGEBIED", to the OR mapping, which returns the table
		// name.
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

		@Override
		public String getTableName(ConnectionProvider connectionProvider ) {
		// Fixed variant that passes the object name "Verzorgingsgebied" with "FAKPVG" as the
		// second argument; getTableDefinition uses this overload.
		return connectionProvider.getORMapping().getTableName("Verzorgingsgebied", "FAKPVG");
		}

	public String getFieldDescription(String fieldNameDescription) {
		// Expects a business-object name such as "tim_Datum"; a Java name like "timDatum" is not a
		// key here and yields null.
		return (String) fieldDescriptions.get(fieldNameDescription);
	}

	public String getFieldName(String javaName, String tableGroup, ConnectionProvider connectionProvider) {
		// Unlike the two-argument overload, this one skips fieldNames and passes the upper-cased
		// Java name, so "timTijd" becomes "TIMTIJD" rather than "GVAATM".
		return connectionProvider.getORMapping().getTableFieldName(javaName, tableGroup, javaName.toUpperCase());
	}

	@Override
	public String getFieldName(String fieldNameDescription, ConnectionProvider connectionProvider) {
		// Example: "tim_Tijd" looks up "GVAATM" and passes it with the group "Verzorgingsgebied";
		// an unknown name passes null as the third argument.
		return connectionProvider.getORMapping().getTableFieldName(fieldNameDescription, "Verzorgingsgebied", (String) fieldNames.get(fieldNameDescription));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
		// Two-step lookup: "timTijd" maps to "tim_Tijd", which getFieldName then resolves through
		// fieldNames to "GVAATM". A Java name with no mapping gives null here, and that null is
		// passed on.
		String fieldName = (String) javaToBONameMapping.get(javaFieldName);
		return getFieldName(fieldName, connectionProvider);
	}

	public String getTableDescription() {
		return "Verzorgingsgebied";
	}

	public String getTableDefinition(ConnectionProvider connectionProvider) {
		// The prefix goes before the table name. The columns follow in a fixed order, each NOT
		// NULL with an empty-string or zero default, separated by a comma and a tab. The primary
		// key is not part of this statement and comes from getConstraintDefinitions.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " ("
		+ getFieldName("Verz_GebiedBibliotheek", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)  + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("tim_Tijd", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0)  + " DEFAULT 0 NOT NULL\t,"
		+ getFieldName("tim_Gebruiker", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)  + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("tim_Werkstation", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)  + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Verz_GebiedCMS_PRS", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0)  + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Verz_GebiedTekst", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0)  + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("tim_Datum", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0)  + " DEFAULT 0 NOT NULL\t,"
		+ getFieldName("VerzorgingsgebiedNaam", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0)  + " DEFAULT '' NOT NULL\t,"
		+ getFieldName("Verz_Gebied", connectionProvider) + " " +  connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0)  + " DEFAULT '' NOT NULL\t)");
	}

	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
		// Each row below is replaced by a new five-element array, so every row has length five
		// despite the allocation: column name, SQL type, default literal, nullability clause and
		// description.
		String[][] fieldDefinition = new String[9][4];
		fieldDefinition[0] = new String[]{getFieldName("Verz_GebiedBibliotheek", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Verz. gebied bibliotheek"};
		fieldDefinition[1] = new String[]{getFieldName("tim_Tijd", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0), "0", " NOT NULL", "tim. tijd"};
		fieldDefinition[2] = new String[]{getFieldName("tim_Gebruiker", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. gebruiker"};
		fieldDefinition[3] = new String[]{getFieldName("tim_Werkstation", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. werkstation"};
		fieldDefinition[4] = new String[]{getFieldName("Verz_GebiedCMS_PRS", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Verz. gebied CMS PRS"};
		fieldDefinition[5] = new String[]{getFieldName("Verz_GebiedTekst", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Verz. gebied tekst"};
		fieldDefinition[6] = new String[]{getFieldName("tim_Datum", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "tim. datum"};
		fieldDefinition[7] = new String[]{getFieldName("VerzorgingsgebiedNaam", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "Verzorgingsgebied naam"};
		fieldDefinition[8] = new String[]{getFieldName("Verz_Gebied", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "Verz. gebied FMS400"};
		return fieldDefinition;
	}

	public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
		// this table has no foreign key columns, so no extra indexes are added
		HashMap indices = new HashMap();
		if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		}

		return indices;
	}

	public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
		HashMap constraints = new HashMap();
		// The map key has no prefix, while the constraint name inside the SQL text does start with
		// connectionProvider.getPrefix(). The key column is VerzorgingsgebiedNaam, the only entry
		// in javaPKVariableNames.
		constraints.put("JSQL_PK_VERZORGINGSGEBIED", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_VERZORGINGSGEBIED PRIMARY KEY(" + getFieldName("VerzorgingsgebiedNaam", connectionProvider) + ")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
		// Returns null for any relation name, in line with the empty relation maps.
		return (String[][]) null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String associationTableName) {
		return (String[][]) null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
		return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
	}

	public String getRelationType(String javaVariableNameOfRelation) {
		return (String) relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation) {
		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
		// Looks up the association's object name in associatedTables and resolves it through the
		// two-argument getTableName.
		return (String) getTableName((String) associatedTables.get(javaVariableNameOfRelation), connectionProvider);
	}

	public boolean isBackwardReference(String fieldJavaName) {
		return backwardReferenceVariableNames.contains(fieldJavaName);
	}

	public Set getJavaVariableNames() {
		// Returns the shared static set itself, so a change made by one caller is visible to every
		// user of this metadata.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String name) {
		return javaVariableNames.contains(name);
	}

	public boolean definesTable() {
		return true;
	}

	@Override
	public boolean isPersistable(Object o) {
		// The argument must be non-null, since its class is read directly.
		return persistables.contains(o.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider) {
		return (String) null;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
		// Returns a fresh empty map on every call, so this object declares no associative tables.
		return new HashMap();
	}
}
