package nl.braravel.fak.qgpl.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>Deze klasse bevat meta data van persistentie van de FAK400Versie klasse.
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 * @see nl.braravel.fak.qgpl.db.impl.FAK400Versie_Impl
 */
public class PersistenceMetaDataFAK400Versie implements
		nl.quarara.jsql.sql.ExtendedPersistenceMetaData {
	private static Set javaVariableNames = new HashSet();

	private static Set javaPKVariableNames = new HashSet();

	private static Set persistables = new HashSet();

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
	 * Static initializers run in textual order, so this instance exists before the static block
	 * fills the maps. That works because the constructor reads none of them.
	 */
	private static nl.quarara.jsql.sql.PersistenceMetaData inst = new PersistenceMetaDataFAK400Versie();

	/**
	 * <p>Statische initializer om meta waarden te vullen.
	 */
	static {
		// Holds the implementation class name that isPersistable compares against.
		persistables.add("nl.braravel.fak.qgpl.db.impl.FAK400Versie_Impl");

		// attribute ids voor java variable names; Attribute die overeenkomen
		// met een kolom uit de database tabel
		javaVariableNames.add("objId");
		javaVariableNames.add("versieAlgVerzBibl");
		javaVariableNames.add("versiePTFLocatie");
		javaVariableNames.add("versiePTFBibl");
		javaVariableNames.add("versieProgrammaLocatie");
		javaVariableNames.add("versieRuntimeLocatie");
		javaVariableNames.add("versieProgrammaBibl");
		javaVariableNames.add("versieEnrty1Locatie");
		javaVariableNames.add("versieIndicatie");
		javaVariableNames.add("versieAlgVerzLocatie");
		javaVariableNames.add("versieRuntimeBibl");
		javaVariableNames.add("versieAlgBestBibl");
		javaVariableNames.add("versieEntry1Bibl");
		javaVariableNames.add("versieAlgBestLocatie");
		// objId is the only key field, matching the single column in the primary key constraint.
		javaPKVariableNames.add("objId");

		// Map BO names naar fieldnames in database tabel
		fieldNames.put("objId", "FAD1REP_OBJID");
		fieldNames.put("VersieAlg_verz_Bibl", "D1JVTX");
		fieldNames.put("VersiePTFLocatie", "D1L0NB");
		fieldNames.put("VersiePTFBibl", "D1JYTX");
		fieldNames.put("VersieProgrammaLocatie", "D1GLNO");
		fieldNames.put("VersieRuntimeLocatie", "D1LZNB");
		fieldNames.put("VersieProgrammaBibl", "D1JTTX");
		fieldNames.put("VersieEnrty1Locatie", "D1L2NB");
		fieldNames.put("VersieIndicatie", "D1E1TS");
		fieldNames.put("VersieAlg_verz_Locatie", "D1LYNB");
		fieldNames.put("VersieRuntimeBibl", "D1JWTX");
		fieldNames.put("VersieAlg_best_Bibl", "D1JUTX");
		fieldNames.put("VersieEntry1Bibl", "D1JZTX");
		fieldNames.put("VersieAlg_bestLocatie", "D1LXNB");

		// Map BO name on descriptions in database
		fieldDescriptions.put("objId", "Object Id");
		fieldDescriptions.put("VersieAlg_verz_Bibl", "Versie alg.verz. bibl");
		fieldDescriptions.put("VersiePTFLocatie", "Versie PTF locatie");
		fieldDescriptions.put("VersiePTFBibl", "Versie PTF bibl");
		fieldDescriptions.put("VersieProgrammaLocatie",
				"Versie Programma locatie");
		fieldDescriptions.put("VersieRuntimeLocatie", "Versie runtime locatie");
		fieldDescriptions.put("VersieProgrammaBibl", "Versie programma bibl");
		fieldDescriptions.put("VersieEnrty1Locatie", "Versie enrty 1 locatie");
		fieldDescriptions.put("VersieIndicatie", "Versie indicatie");
		fieldDescriptions.put("VersieAlg_verz_Locatie",
				"Versie alg.verz. locatie");
		fieldDescriptions.put("VersieRuntimeBibl", "Versie runtime bibl");
		fieldDescriptions.put("VersieAlg_best_Bibl", "Versie alg.best. bibl");
		fieldDescriptions.put("VersieEntry1Bibl", "Versie entry 1 bibl");
		fieldDescriptions.put("VersieAlg_bestLocatie",
				"Versie alg.best locatie");

		// Java variable names start lower-case and BO names differ in spelling, such as
		// "versieAlgBestLocatie" and "VersieAlg_bestLocatie". Every entry in javaVariableNames
		// needs a key here, and its value must be a key in fieldNames and fieldDescriptions.
		javaToBONameMapping.put("objId", "objId");
		javaToBONameMapping.put("versieAlgVerzBibl", "VersieAlg_verz_Bibl");
		javaToBONameMapping.put("versiePTFLocatie", "VersiePTFLocatie");
		javaToBONameMapping.put("versiePTFBibl", "VersiePTFBibl");
		javaToBONameMapping
				.put("versieProgrammaLocatie", "VersieProgrammaLocatie");
		javaToBONameMapping.put("versieRuntimeLocatie", "VersieRuntimeLocatie");
		javaToBONameMapping.put("versieProgrammaBibl", "VersieProgrammaBibl");
		javaToBONameMapping.put("versieEnrty1Locatie", "VersieEnrty1Locatie");
		javaToBONameMapping.put("versieIndicatie", "VersieIndicatie");
		javaToBONameMapping.put("versieAlgVerzLocatie",
				"VersieAlg_verz_Locatie");
		javaToBONameMapping.put("versieRuntimeBibl", "VersieRuntimeBibl");
		javaToBONameMapping.put("versieAlgBestBibl", "VersieAlg_best_Bibl");
		javaToBONameMapping.put("versieEntry1Bibl", "VersieEntry1Bibl");
		javaToBONameMapping.put("versieAlgBestLocatie", "VersieAlg_bestLocatie");

	}

	/**
	 * Private constructor.
	 * @see #getInstance
	 */
	private PersistenceMetaDataFAK400Versie() {
	}

	/**
	 * <p>getInstance.
	 * @return a {@link nl.quarara.jsql.sql.PersistenceMetaData} object.
	 */
	public static nl.quarara.jsql.sql.PersistenceMetaData getInstance() {
		return inst;
	}

	/**
	 * <p>getPersistingPMD.
	 * @return a {@link nl.quarara.jsql.sql.PersistenceMetaData} object.
	 */
	public nl.quarara.jsql.sql.PersistenceMetaData getPersistingPMD() {
		// The persisting metadata is this same singleton, because the object maps to its own
		// table.
		return inst;
	}

	/**
	 * Geef de naam van het persistent business object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getBusinessObjectName() {
		// The same literal appears as the BO name in getFieldName and getTableName(ds) and as the
		// table description; keep them equal.
		return "FAK400Versie";
	}

	/**
	 * <p>getTableName.
	 * @param name a {@link java.lang.String} object.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getTableName(String name,
			nl.quarara.jsql.sql.ConnectionProvider ds) {
		// The upper-cased name is the default table name, so name must not be null.
		return ds.getORMapping().getTableName(name, name.toUpperCase());
	}

	/**
	 * <p>getTableName.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.lang.String} object.
	 */
	@Override
	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider ds) {
		// "FAD1REP" is the default physical table name. The column names in fieldNames share its
		// "D1" stem, and "FAD1REP_OBJID" starts with it.
		return ds.getORMapping().getTableName("FAK400Versie", "FAD1REP");
	}

	/**
	 * Geef een beschrijving van het veld dat overeenkomt met de BO naam
	 * 
	 * @param name
	 *            a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getFieldDescription(String name) {
		return (String) fieldDescriptions.get(name);
	}

	/**
	 * <p>getFieldName.
	 * @param name a {@link java.lang.String} object.
	 * @param boName a {@link java.lang.String} object.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getFieldName(String name, String boName,
			nl.quarara.jsql.sql.ConnectionProvider ds) {
		return ds.getORMapping().getTableFieldName(name, boName,
				name.toUpperCase());
	}

	/**
	 * <p>getFieldName.
	 * @param name a {@link java.lang.String} object.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.lang.String} object.
	 */
	@Override
	public String getFieldName(String name, nl.quarara.jsql.sql.ConnectionProvider ds) {
		// The fieldNames entry is passed as the default column name, together with the fixed BO
		// name "FAK400Versie". A name missing from fieldNames passes null as that default.
		return ds.getORMapping().getTableFieldName(name, "FAK400Versie",
				(String) fieldNames.get(name));
	}

	/**
	 * <p>getFieldNameForJavaField.
	 * @param javaVariableName a {@link java.lang.String} object.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getFieldNameForJavaField(String javaVariableName,
			nl.quarara.jsql.sql.ConnectionProvider ds) {
		// This is a two-step lookup: Java name to BO name, then BO name to column. For example,
		// "versieAlgVerzBibl" becomes "VersieAlg_verz_Bibl", which becomes "D1JVTX". An unknown
		// Java name yields a null BO name, and getFieldName then passes a null default.
		return getFieldName((String) javaToBONameMapping.get(javaVariableName),
				ds);
	}

	/**
	 * Geef een beschrijving van de tabel.
	 * @return a {@link java.lang.String} object.
	 */
	public String getTableDescription() {
		return "FAK400Versie";
	}

	/**
	 * Geeft create script for creating table
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider ds) {
		// Columns follow the same order as getColumnDefinitions, and the primary key is added
		// separately by getConstraintDefinitions. Column names go through getFieldName, so a
		// mapping override changes this script too. The prefix from ds is placed directly before
		// the table name.
		return new String("CREATE TABLE " + ds.getPrefix()
				+ getTableName(ds) + " (" + getFieldName("objId", ds) + " "
				+ ds.getDBMapping().getSQLDefinition("long", 18, 0)
				+ " DEFAULT 0 NOT NULL\t," + getFieldName("VersieAlg_verz_Bibl", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL\t," + getFieldName("VersiePTFLocatie", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("int", 2, 0)
				+ " DEFAULT 0 NOT NULL\t," + getFieldName("VersiePTFBibl", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL\t,"
				+ getFieldName("VersieProgrammaLocatie", ds) + " "
				+ ds.getDBMapping().getSQLDefinition("int", 2, 0)
				+ " DEFAULT 0 NOT NULL\t," + getFieldName("VersieRuntimeLocatie", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("int", 2, 0)
				+ " DEFAULT 0 NOT NULL\t," + getFieldName("VersieProgrammaBibl", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL\t," + getFieldName("VersieEnrty1Locatie", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("int", 2, 0)
				+ " DEFAULT 0 NOT NULL\t," + getFieldName("VersieIndicatie", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("String", 1, 0)
				+ " DEFAULT '' NOT NULL\t,"
				+ getFieldName("VersieAlg_verz_Locatie", ds) + " "
				+ ds.getDBMapping().getSQLDefinition("int", 2, 0)
				+ " DEFAULT 0 NOT NULL\t," + getFieldName("VersieRuntimeBibl", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL\t,"
				+ getFieldName("VersieAlg_best_Bibl", ds) + " "
				+ ds.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL\t," + getFieldName("VersieEntry1Bibl", ds)
				+ " " + ds.getDBMapping().getSQLDefinition("String", 10, 0)
				+ " DEFAULT '' NOT NULL\t,"
				+ getFieldName("VersieAlg_bestLocatie", ds) + " "
				+ ds.getDBMapping().getSQLDefinition("int", 2, 0)
				+ " DEFAULT 0 NOT NULL\t" + ")");
	}

	/**
	 * <p>Geef database definities voor de kolommen uit de database tabel, dit
	 * zijn de attributen die geen relaties zijn.</p>
	 * <p>Deze methode wordt gebruikt tijdens het aanmaken van database
	 * tabellen.</p>
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return an array of {@link java.lang.String} objects.
	 */
	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider ds) {
		// Each row holds, in order, column name, SQL type, default value, null clause and
		// description. There are 14 rows, one per entry in javaVariableNames.
		String[][] colDefs = new String[14][4];
		// The long(18,0) key column defaults to 0, and every other column defaults to ''.
		colDefs[0] = new String[] { getFieldName("objId", ds),
				ds.getDBMapping().getSQLDefinition("long", 18, 0), "0",
				" NOT NULL", "Object Id" };
		colDefs[1] = new String[] { getFieldName("VersieAlg_verz_Bibl", ds),
				ds.getDBMapping().getSQLDefinition("String", 10, 0), "''",
				" NOT NULL", "Versie alg.verz. bibl" };
		colDefs[2] = new String[] { getFieldName("VersiePTFLocatie", ds),
				ds.getDBMapping().getSQLDefinition("int", 2, 0), "0",
				" NOT NULL", "Versie PTF locatie" };
		colDefs[3] = new String[] { getFieldName("VersiePTFBibl", ds),
				ds.getDBMapping().getSQLDefinition("String", 10, 0), "''",
				" NOT NULL", "Versie PTF bibl" };
		colDefs[4] = new String[] { getFieldName("VersieProgrammaLocatie", ds),
				ds.getDBMapping().getSQLDefinition("int", 2, 0), "0",
				" NOT NULL", "Versie Programma locatie" };
		colDefs[5] = new String[] { getFieldName("VersieRuntimeLocatie", ds),
				ds.getDBMapping().getSQLDefinition("int", 2, 0), "0",
				" NOT NULL", "Versie runtime locatie" };
		colDefs[6] = new String[] { getFieldName("VersieProgrammaBibl", ds),
				ds.getDBMapping().getSQLDefinition("String", 10, 0), "''",
				" NOT NULL", "Versie programma bibl" };
		colDefs[7] = new String[] { getFieldName("VersieEnrty1Locatie", ds),
				ds.getDBMapping().getSQLDefinition("int", 2, 0), "0",
				" NOT NULL", "Versie enrty 1 locatie" };
		// This is the only one-character column; the other String columns are 10 long and the int
		// columns have 2 digits.
		colDefs[8] = new String[] { getFieldName("VersieIndicatie", ds),
				ds.getDBMapping().getSQLDefinition("String", 1, 0), "''",
				" NOT NULL", "Versie indicatie" };
		colDefs[9] = new String[] { getFieldName("VersieAlg_verz_Locatie", ds),
				ds.getDBMapping().getSQLDefinition("int", 2, 0), "0",
				" NOT NULL", "Versie alg.verz. locatie" };
		colDefs[10] = new String[] { getFieldName("VersieRuntimeBibl", ds),
				ds.getDBMapping().getSQLDefinition("String", 10, 0), "''",
				" NOT NULL", "Versie runtime bibl" };
		colDefs[11] = new String[] { getFieldName("VersieAlg_best_Bibl", ds),
				ds.getDBMapping().getSQLDefinition("String", 10, 0), "''",
				" NOT NULL", "Versie alg.best. bibl" };
		colDefs[12] = new String[] { getFieldName("VersieEntry1Bibl", ds),
				ds.getDBMapping().getSQLDefinition("String", 10, 0), "''",
				" NOT NULL", "Versie entry 1 bibl" };
		colDefs[13] = new String[] { getFieldName("VersieAlg_bestLocatie", ds),
				ds.getDBMapping().getSQLDefinition("int", 2, 0), "0",
				" NOT NULL", "Versie alg.best locatie" };

		return colDefs;
	}

	/**
	 * <p>
	 * Geef een set met SQL expressions om de indexes te creëren.
	 * </p>
	 * <p>
	 * Deze methode wordt gebruikt tijdens het aanmaken van database tabellen.
	 * </p>
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.util.Map} object.
	 */
	public Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider ds) {
		java.util.HashMap constraintMap = new java.util.HashMap();
		if ( ds.getDBMapping().addConstraintForeignKeyColumns() ) {
		}
		return constraintMap;
	}

	/**
	 * <p>
	 * Geef een set met indexes en constraints.
	 * </p>
	 * <p>
	 * Deze methode wordt gebruikt tijdens het aanmaken van database tabellen.
	 * </p>
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.util.Map} object.
	 */
	public Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider ds) {
		java.util.HashMap constraintMap = new java.util.HashMap();
		// The map key is unprefixed, while the constraint name inside the SQL carries the prefix
		// from ds. The key column is resolved through getFieldName, so it follows any mapping
		// override.
		constraintMap.put(
				"JSQL_PK_FAK400VERSIE",
				" CONSTRAINT "
						+ ds.getPrefix()
						+ "JSQL_PK_FAK400VERSIE PRIMARY KEY("
						+ getFieldName("objId", ds) + ")");
		return constraintMap;
	}

	/**
	 * Krijg de set behorende bij de relatie die gedefinieerd is in het
	 * persistente object met de opgegeven naam.
	 * @param relationVariableName a {@link java.lang.String} object.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return an array of {@link java.lang.String} objects.
	 */
	public String[][] getRelationColomnPairs(String relationVariableName,
			nl.quarara.jsql.sql.ConnectionProvider ds) {
		// This object defines no relations, so there are no column pairs to return.
		return (String[][]) null;
	}

	/**
	 * <p>getManyToManyColomnPairs.
	 * @param relationVariableName a {@link java.lang.String} object.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @param associatedTableName a {@link java.lang.String} object.
	 * @return an array of {@link java.lang.String} objects.
	 */
	public String[][] getManyToManyColomnPairs(String relationVariableName,
			nl.quarara.jsql.sql.ConnectionProvider ds, String associatedTableName) {
		return (String[][]) null;
	}

	/**
	 * <p>getRelationPersistenceMetaData.
	 * @param s a {@link java.lang.String} object.
	 * @return a {@link nl.quarara.jsql.sql.PersistenceMetaData} object.
	 */
	public nl.quarara.jsql.sql.PersistenceMetaData getRelationPersistenceMetaData(
			String s) {
		// relationPMDs is never filled, so this returns null for every name; the same holds for
		// relationType and relationMultiplicity.
		return (nl.quarara.jsql.sql.PersistenceMetaData) relationPMDs.get(s);
	}

	/**
	 * <p>getRelationType.
	 * @param s a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getRelationType(String s) {
		return (String) relationType.get(s);
	}

	/**
	 * <p>getRelationMultiplicity.
	 * @param s a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getRelationMultiplicity(String s) {
		return (String) relationMultiplicity.get(s);
	}

	/**
	 * <p>getAssociationTableName.
	 * @param s a {@link java.lang.String} object.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getAssociationTableName(String s,
			nl.quarara.jsql.sql.ConnectionProvider ds) {
		// associatedTables is never filled here, so the lookup yields null for every key.
		return getTableName((String) associatedTables.get(s), ds);
	}

	/**
	 * <p>isBackwardReference.
	 * @param s a {@link java.lang.String} object.
	 * @return a boolean.
	 */
	public boolean isBackwardReference(String s) {
		// backwardReferenceVariableNames is empty, so this is always false.
		return (backwardReferenceVariableNames.contains(s));
	}

	/**
	 * Geef set van alle java variable names.
	 * @return a {@link java.util.Set} object.
	 */
	public Set getJavaVariableNames() {
		return javaVariableNames;
	}

	/**
	 * <p>getJavaPKFieldNames.
	 * @return a {@link java.util.Set} object.
	 */
	public Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	/**
	 * <p>containsJavaVariable.
	 * @param s a {@link java.lang.String} object.
	 * @return a boolean.
	 */
	public boolean containsJavaVariable(String s) {
		return (javaVariableNames.contains(s));
	}

	/**
	 * <p>definesTable.
	 * @return a boolean.
	 */
	public boolean definesTable() {
		// Always true, so table creation uses getTableDefinition and getColumnDefinitions for this
		// object.
		return true;
	}

	/**
	 * <p>isPersistable.
	 * @param protoType a {@link java.lang.Object} object.
	 * @return a boolean.
	 */
	@Override
	public boolean isPersistable(Object protoType) {
		// Matches on the exact runtime class name, so only FAK400Versie_Impl itself qualifies and
		// a subclass does not. protoType must not be null.
		return persistables.contains(protoType.getClass().getName());
	}

	/**
	 * Krijg de check constraint voor de opgegeven prefix zodat de juiste class
	 * type in de database kolom staat.
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider ds) {
		// No class-name check constraint is produced; callers receive null.
		return null;
	}

	/**
	 * Geeft create script for creating of all associated tables to this table
	 * @param ds a {@link nl.quarara.jsql.sql.ConnectionProvider} object.
	 * @return a {@link java.util.Map} object.
	 */
	public Map getAssociativeTableDefinitions(
			nl.quarara.jsql.sql.ConnectionProvider ds) {
		// A new empty map is returned on each call, because no associative tables exist.
		return new HashMap();
	}

}
