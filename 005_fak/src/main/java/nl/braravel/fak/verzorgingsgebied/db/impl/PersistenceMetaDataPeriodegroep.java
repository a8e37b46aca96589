/*
 * Describes how the Periodegroep business object maps to a database table: its ten fields, their
 * column codes and descriptions, a primary key on one column, and the SQL that creates the table.
 * A static block fills shared lookup tables once, when the class loads, and creates the single
 * instance that getInstance and getPersistingPMD return. Names go through two steps:
 * javaToBONameMapping turns a Java field name into a business-object field name, and getFieldName
 * resolves that name to a column through the connection provider's OR mapping, passing the stored
 * column code. Column and table SQL is built on each call from the connection provider's DB
 * mapping and prefix. No relations are filled in, so every relation lookup returns null.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * The private constructor and the static block make inst the only instance this class creates. All
 * behaviour reads the static tables, so the instance holds no state of its own.
 */
public class PersistenceMetaDataPeriodegroep implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData
{

	/**
	 * Java-side field names. getJavaVariableNames returns this same set, not a copy, so a caller
	 * that changes it changes it for every later caller.
	 */
	private static Set javaVariableNames;
	/**
	 * Java names of the primary key. Here the single entry is periodegroepCode, the column that
	 * getConstraintDefinitions uses for the key.
	 */
	private static Set javaPKVariableNames;
	/**
	 * Fully qualified class names that isPersistable accepts. The match is on the exact string, so
	 * a subclass with another name is not accepted.
	 */
	private static Set persistables;
	/**
	 * Stays empty, so isBackwardReference is false for every name.
	 */
	private static Set backwardReferenceVariableNames;
	/**
	 * Relation lookups are keyed by relation variable name. Nothing is added here, so
	 * getRelationType, getRelationMultiplicity and getRelationPersistenceMetaData return null for
	 * any key.
	 */
	private static HashMap relationType;
	private static HashMap relationMultiplicity;
	/**
	 * Keyed by business-object field name (the underscore form, such as tim_Datum), not by Java
	 * name. The value is the column code that getFieldName hands to the OR mapping.
	 */
	private static HashMap fieldNames;
	/**
	 * Also keyed by business-object field name. getColumnDefinitions repeats these texts as
	 * literals, so editing one place does not change the other.
	 */
	private static HashMap fieldDescriptions;
	/**
	 * Links the two naming schemes; for example, perGFaktVerwijderen maps to
	 * per_gFakt_verwijderen. getFieldNameForJavaField depends on it.
	 */
	private static HashMap javaToBONameMapping;
	private static HashMap relationPMDs;
	private static HashMap associatedTables;
	private static HashMap associatedTableDefinitions;
	private static PersistenceMetaData inst;

	/**
	 * static constructor PersistenceMetaDataPeriodegroep
	 * 
	*/
	static
	{
		// Every table is created before any entry is added, because the add and put calls further
		// down would throw on a null field.
		javaVariableNames = new HashSet();
		javaPKVariableNames = new HashSet();
		persistables = new HashSet();
		backwardReferenceVariableNames = new HashSet();
		relationType = new HashMap();
		relationMultiplicity = new HashMap();
		fieldNames = new HashMap();
		fieldDescriptions = new HashMap();
		javaToBONameMapping = new HashMap();
		relationPMDs = new HashMap();
		associatedTables = new HashMap();
		associatedTableDefinitions = new HashMap();
		// Creating the instance before the entries are added changes nothing, because the
		// constructor is empty and methods read the static tables only when they are called.
		inst = new PersistenceMetaDataPeriodegroep();
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Periodegroep_Impl");
		// Ten Java names. Each has a key in javaToBONameMapping, so getFieldNameForJavaField can
		// resolve all of them.
		javaVariableNames.add("timDatum");
		javaVariableNames.add("perGDdLaatsteVrijgave");
		javaVariableNames.add("perGFaktVerwijderen");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("perGReferentieTeller");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("periodegroepCode");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("perGGbLaatsteVrijgave");
		javaVariableNames.add("perGOmschrijving");
		javaPKVariableNames.add("periodegroepCode");
		// Column code for each business-object field. For example, getFieldName passes GRAMCD
		// along with periodegroepCode.
		fieldNames.put("tim_Datum", "GRAODT");
		fieldNames.put("per_gDdLaatsteVrijgave", "GRAADT");
		fieldNames.put("per_gFakt_verwijderen", "GRAMST");
		fieldNames.put("tim_Gebruiker", "GRABVN");
		fieldNames.put("per_gReferentieTeller", "GRAAQT");
		fieldNames.put("tim_Tijd", "GRAATM");
		fieldNames.put("periodegroepCode", "GRAMCD");
		fieldNames.put("tim_Werkstation", "GRAEVN");
		fieldNames.put("per_gGbLaatsteVrijgave", "GRANCD");
		fieldNames.put("per_gOmschrijving", "GRAHTX");
		fieldDescriptions.put("tim_Datum", "tim. datum");
		fieldDescriptions.put("per_gDdLaatsteVrijgave", "per.g dd laatste vrijgave");
		fieldDescriptions.put("per_gFakt_verwijderen", "per.g fakt.verwijderen");
		fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
		fieldDescriptions.put("per_gReferentieTeller", "per.g referentie teller");
		fieldDescriptions.put("tim_Tijd", "tim. tijd");
		fieldDescriptions.put("periodegroepCode", "periodegroep code");
		fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
		fieldDescriptions.put("per_gGbLaatsteVrijgave", "per.g gb laatste vrijgave");
		fieldDescriptions.put("per_gOmschrijving", "per.g omschrijving");
		// For periodegroepCode the Java name and the business-object name are the same; every
		// other name changes form here.
		javaToBONameMapping.put("timDatum", "tim_Datum");
		javaToBONameMapping.put("perGDdLaatsteVrijgave", "per_gDdLaatsteVrijgave");
		javaToBONameMapping.put("perGFaktVerwijderen", "per_gFakt_verwijderen");
		javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
		javaToBONameMapping.put("perGReferentieTeller", "per_gReferentieTeller");
		javaToBONameMapping.put("timTijd", "tim_Tijd");
		javaToBONameMapping.put("periodegroepCode", "periodegroepCode");
		javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
		javaToBONameMapping.put("perGGbLaatsteVrijgave", "per_gGbLaatsteVrijgave");
		javaToBONameMapping.put("perGOmschrijving", "per_gOmschrijving");
	}

	/**
	 * constructor PersistenceMetaDataPeriodegroep
	 * 
	*/
	private PersistenceMetaDataPeriodegroep()
	{
	}

	/**
	 * Returns the single instance from the static block, which is ready as soon as the class has
	 * loaded.
	 */
	public static PersistenceMetaData getInstance()
	{
		return inst;
	}

	/**
	 * returns java variablenames
	 * @return java.util.Set
	*/
	public java.util.Set getJavaVariableNames()
	{
		return javaVariableNames;
	}

	/**
	 * returns java PK variablenames
	 * @return java.util.Set
	*/
	public java.util.Set getJavaPKFieldNames()
	{
		return javaPKVariableNames;
	}

	/**
	 * is java variablename?
	 * @return boolean
	 * @param javaFieldName String
	*/
	public boolean containsJavaVariable(String javaFieldName)
	{
		// Exact, case-sensitive test on Java names: timDatum gives true, tim_Datum gives false.
		return javaVariableNames.contains(javaFieldName);
	}

	/**
	 * getPersistingPMD
	 * @return nl.quarara.jsql.sql.PersistenceMetaData
	*/
	public nl.quarara.jsql.sql.PersistenceMetaData getPersistingPMD()
	{
		// This metadata persists its own objects, so it returns itself.
		return inst;
	}

	/**
	 * definesTable
	 * @return boolean
	*/
	public boolean definesTable()
	{
		return true;
	}

	/**
	 * getAssociativeTableDefinitions
	 * @return java.util.Map
	 * @param connectionProvider ConnectionProvider
	*/
	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider)
	{
		// A new empty map on each call; this business object has no associative tables.
		return new HashMap();
	}

	/**
	 * getAssociationTableName
	 * @return String
	 * @param javaVariableNameOfRelation String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// Looks up the relation's entry in associatedTables and turns it into a table name through
		// the getTableName overload that upper-cases its argument.
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation), connectionProvider);
	}

	/**
	 * getBusinessObjectName
	 * @return String
	*/
	public String getBusinessObjectName()
	{
		// The same literal is passed to the OR mapping in getFieldName and getTableName.
		return "Periodegroep";
	}

	/**
	 * getClassNameConstraint
	 * @return String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		return null;
	}

	/**
	 * Builds one row per column, in the same order and with the same SQL types as
	 * getTableDefinition. Each row holds the mapped column name, the SQL type from the DB mapping,
	 * the default literal ("0" for int, "''" for String), the null clause and the description. For
	 * example, row 6 is periodegroepCode, with getSQLDefinition("String", 6, 0) and default ''.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider)
	{

		// Rows are allocated with four slots, but each row is then replaced by a five-element
		// array, so callers see five entries per row.
		String columnDefinitions[][] = new String[10][4];
		columnDefinitions[0] = new String[] { getFieldName("tim_Datum", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "tim. datum" };
		columnDefinitions[1] = new String[] { getFieldName("per_gDdLaatsteVrijgave", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "per.g dd laatste vrijgave" };
		columnDefinitions[2] = new String[] { getFieldName("per_gFakt_verwijderen", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "per.g fakt.verwijderen" };
		columnDefinitions[3] = new String[] { getFieldName("tim_Gebruiker", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. gebruiker" };
		columnDefinitions[4] = new String[] { getFieldName("per_gReferentieTeller", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "per.g referentie teller" };
		columnDefinitions[5] = new String[] { getFieldName("tim_Tijd", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0), "0", " NOT NULL", "tim. tijd" };
		columnDefinitions[6] = new String[] { getFieldName("periodegroepCode", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "periodegroep code" };
		columnDefinitions[7] = new String[] { getFieldName("tim_Werkstation", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. werkstation" };
		columnDefinitions[8] = new String[] { getFieldName("per_gGbLaatsteVrijgave", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "per.g gb laatste vrijgave" };
		columnDefinitions[9] = new String[] { getFieldName("per_gOmschrijving", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "per.g omschrijving" };
		return columnDefinitions;
	}

	/**
	 * getConstraintDefinitions
	 * @return java.util.Map
	 * @param connectionProvider ConnectionProvider
	*/
	public Map getConstraintDefinitions(ConnectionProvider connectionProvider)
	{
		// Builds one entry, keyed by the constraint name. With prefix P the value reads "
		// CONSTRAINT PJSQL_PK_PERIODEGROEP PRIMARY KEY(col)", where col is the mapped name of
		// periodegroepCode. The value starts with a space, and the prefix is joined straight onto
		// the constraint name.
		HashMap constraintDefinitions = new HashMap();
		constraintDefinitions.put("JSQL_PK_PERIODEGROEP", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_PERIODEGROEP PRIMARY KEY(" + getFieldName("periodegroepCode", connectionProvider) + ")");
		return constraintDefinitions;
	}

	/**
	 * getFieldDescription
	 * @return String
	 * @param fieldName String
	*/
	public String getFieldDescription(String fieldName)
	{
		// Expects a business-object field name. An unknown name, including a Java name such as
		// timDatum, gives null.
		return (String)fieldDescriptions.get(fieldName);
	}

	/**
	 * getFieldName
	 * @return String
	 * @param fieldName String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getFieldName(String fieldName, ConnectionProvider connectionProvider)
	{
		// Passes the business-object field name, this business object's name and the stored column
		// code; for example, per_gOmschrijving goes with GRAHTX. A Java name is not a key in
		// fieldNames, so the code passed would be null; getFieldNameForJavaField handles Java
		// names.
		return connectionProvider.getORMapping().getTableFieldName(fieldName , "Periodegroep", (String)fieldNames.get(fieldName));
	}

	/**
	 * getFieldName
	 * @return String
	 * @param fieldName String
     * @param boName String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getFieldName(String fieldName, String boName, ConnectionProvider connectionProvider)
	{
		// For fields of another business object. It does not look in fieldNames; the upper-cased
		// field name is the third argument instead (tim_Datum becomes TIM_DATUM). fieldName must
		// not be null, because toUpperCase is called on it.
		return connectionProvider.getORMapping().getTableFieldName(fieldName , boName, fieldName.toUpperCase());
	}

    /**
	 * getFieldNameForJavaField
	 * @return String
	 * @param javaFieldName String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Works in two steps: for example, timDatum becomes tim_Datum, which getFieldName resolves
		// with the code GRAODT.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	/**
	 * getIndexDefinitions
	 * @return java.util.Map
	 * @param connectionProvider ConnectionProvider
	*/
	public Map getIndexDefinitions(ConnectionProvider connectionProvider)
	{
		// A new map on each call; no index entries are put into it here.
		HashMap indexDefinitions = new HashMap();
		if(connectionProvider.getDBMapping().addConstraintForeignKeyColumns())
		{
		}
		return indexDefinitions;
	}

	/**
	 * getManyToManyColomnPairs
	 * @return String[][]
	 * @param javaVariableNameOfRelation String
	 * @param connectionProvider ConnectionProvider
	 * @param tableAlias String
	*/
	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String tableAlias)
	{
		// This business object has no many-to-many relations.
		return (String[][])null;
	}

	/**
	 * getRelationPersistenceMetaData
	 * @return nl.quarara.jsql.sql.PersistenceMetaData
	 * @param javaVariableName String
	*/
	public nl.quarara.jsql.sql.PersistenceMetaData getRelationPersistenceMetaData(String javaVariableName)
	{
		// relationPMDs has no entries, so this returns null.
		return (PersistenceMetaData)relationPMDs.get(javaVariableName);
	}

	/**
	 * getRelationColomnPairs
	 * @return String[][]
	 * @param javaVariableName String
	 * @param connectionProvider ConnectionProvider
	*/
	public String[][] getRelationColomnPairs(String javaVariableName, ConnectionProvider connectionProvider)
	{
		// With no relations, there are no join column pairs.
		return (String[][])null;
	}

	/**
	 * getRelationMultiplicity
	 * @return String
	 * @param javaVariableNameOfRelation String
	*/
	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	/**
	 * getRelationType
	 * @return String
	 * @param javaVariableNameOfRelation String
	*/
	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String)relationType.get(javaVariableNameOfRelation);
	}

	/**
	 * getTableDefinition
	 * @return String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getTableDefinition(ConnectionProvider connectionProvider)
	{
		// Joins the same columns, order and SQL types as getColumnDefinitions into one statement.
		// The prefix goes in front of the mapped table name. Each column reads name, type, DEFAULT
		// value and NOT NULL, and ends with a tab and a comma; the last one ends with a tab and
		// the closing parenthesis. The primary key is not in this text; getConstraintDefinitions
		// supplies it.
		return new String
		(
			"CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " ("
			+ getFieldName("tim_Datum", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("int",7,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("per_gDdLaatsteVrijgave", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("int",7,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("per_gFakt_verwijderen", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("tim_Gebruiker", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("per_gReferentieTeller", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("int",5,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("tim_Tijd", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("int",6,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("periodegroepCode", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",6,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("tim_Werkstation", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("per_gGbLaatsteVrijgave", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("per_gOmschrijving", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL\t)"
		);
	}

	public String getTableDescription()
	{
		return "Periodegroep";
	}

	/**
	 * getTableName
	 * @return String
	 * @param boName String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getTableName(String boName, ConnectionProvider connectionProvider)
	{
		// Generic lookup for any business object, with the upper-cased name as the second
		// argument: Periodegroep gives PERIODEGROEP.
		return connectionProvider.getORMapping().getTableName(boName,boName.toUpperCase());
	}

    /**
	 * getTableName
	 * @return String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getTableName(ConnectionProvider connectionProvider)
	{
		// This table's own name, passed with the stored code FAKPPG rather than an upper-cased
		// name.
		return connectionProvider.getORMapping().getTableName("Periodegroep","FAKPPG");
	}

	/**
	 * isBackwardReference
	 * @return boolean
	 * @param javaVariableName String
	*/
	public boolean isBackwardReference(String javaVariableName)
	{
		return backwardReferenceVariableNames.contains(javaVariableName);
	}

	/**
	 * isPersistable
	 * @return boolean
	 * @param persistable Object
	*/
	public boolean isPersistable(Object persistable)
	{
		// Compares the exact runtime class name. A null argument throws NullPointerException at
		// getClass.
		return persistables.contains(persistable.getClass().getName());
	}
}
