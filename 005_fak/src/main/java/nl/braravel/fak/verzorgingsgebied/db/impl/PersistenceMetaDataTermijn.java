/*
 * Describes how Termijn_Impl objects map onto one database table: Java variable names,
 * business-object attribute names, column names, descriptions, and the SQL that creates the table
 * and its primary-key constraint. The static block fills the lookup sets and maps once when the
 * class loads, and the single instance is handed out by getInstance and getPersistingPMD. A column
 * name is found in two steps: javaToBONameMapping turns a Java variable name into an attribute
 * name, then fieldNames gives that attribute's stored column, which is passed with the attribute
 * and object names to the connection provider's OR mapping. The relation and association maps are
 * never filled, so relation lookups find nothing.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataTermijn implements ExtendedPersistenceMetaData
{
	/**
	 * Holds camelCase Java names such as "timDatum", while fieldNames and fieldDescriptions are
	 * keyed by underscored attribute names such as "tim_Datum"; only "objId" and "termijnkode" are
	 * spelled the same in both.
	 */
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
	 * Static initializers run in textual order, so the collections above already exist when this
	 * instance is built, and the static block below fills them before any caller can reach the
	 * instance.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataTermijn();

	static
	{
		// Persistables
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Termijn_Impl");

		// Java Variable names in persistent objects:
		javaVariableNames.add("objId");
		// These camelCase names are the keys of javaToBONameMapping, not of fieldNames or
		// fieldDescriptions.
		javaVariableNames.add("timDatum");
		javaVariableNames.add("termOmschrijving");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("termReferentieTeller");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("termijnkode");

		// Java Variable names for the primarykey
		javaPKVariableNames.add("objId");

		// FieldNames for Object-Oriented fields
		fieldNames.put("objId", "FAKPTM_OBJID");
		// Keys here are attribute names, so looking up a Java name like "timDatum" directly
		// returns null.
		fieldNames.put("tim_Datum", "TMAODT");
		fieldNames.put("term_Omschrijving", "TMATTX");
		fieldNames.put("tim_Werkstation", "TMAEVN");
		fieldNames.put("tim_Gebruiker", "TMABVN");
		fieldNames.put("term_ReferentieTeller", "TMAHQT");
		fieldNames.put("tim_Tijd", "TMAATM");
		fieldNames.put("termijnkode", "TMBLCD");

		// FieldDescriptions
		fieldDescriptions.put("objId", "Object Id");
		fieldDescriptions.put("tim_Datum", "tim. datum");
		fieldDescriptions.put("term_Omschrijving", "term. omschrijving");
		fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
		fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
		fieldDescriptions.put("term_ReferentieTeller", "term. referentie teller");
		fieldDescriptions.put("tim_Tijd", "tim. tijd");
		fieldDescriptions.put("termijnkode", "termijnkode");

		// Java names to persistent object attribute names
		javaToBONameMapping.put("objId", "objId");
		javaToBONameMapping.put("timDatum", "tim_Datum");
		javaToBONameMapping.put("termOmschrijving", "term_Omschrijving");
		javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
		javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
		javaToBONameMapping.put("termReferentieTeller", "term_ReferentieTeller");
		javaToBONameMapping.put("timTijd", "tim_Tijd");
		javaToBONameMapping.put("termijnkode", "termijnkode");
	}

	/**
	 * Private so that inst stays the only instance.
	 */
	private PersistenceMetaDataTermijn()
	{
	// Do nothing
	}

	/**
	 * Get the singleton instance of this PMD
	 */
	public static PersistenceMetaData getInstance()
	{
		return inst;
	}

	/*
	 * Methods for retrieving information
	 */
	public PersistenceMetaData getPersistingPMD()
	{
		return inst;
	}

	public String getBusinessObjectName()
	{
		return "Termijn";
	}

	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// The upper-cased object name is passed as the default table name, e.g. "Termijn" gives
		// "TERMIJN"; objectName must not be null.
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider)
	{
		// The default table name for this object is "FAKPTM".
		return connectionProvider.getORMapping().getTableName("Termijn", "FAKPTM");
	}

	public String getFieldDescription(String fieldName)
	{
		return (String) fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String fieldName, String objectName, ConnectionProvider connectionProvider)
	{
		// The upper-cased attribute name is passed as the default column, e.g. "tim_Datum" gives
		// "TIM_DATUM".
		return connectionProvider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	public String getFieldName(String fieldName, ConnectionProvider connectionProvider)
	{
		// fieldName must be an attribute name; any other name gives a null default column from
		// fieldNames.
		return connectionProvider.getORMapping().getTableFieldName(fieldName, "Termijn", (String) fieldNames.get(fieldName));
	}

	public String getFieldNameForJavaField(String fieldName, ConnectionProvider connectionProvider)
	{
		// Example: "timDatum" maps to "tim_Datum", whose stored column "TMAODT" is then passed to
		// the OR mapping.
		return getFieldName((String) javaToBONameMapping.get(fieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "Termijn";
	}

	public String getTableDefinition(ConnectionProvider connectionProvider)
	{
		// Columns follow the same order and types as getColumnDefinitions, and the table name
		// carries the provider's prefix. Numeric columns default to 0 and string columns to '',
		// and every column is NOT NULL, e.g. tim_Datum becomes an int of precision 7.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " (" + getFieldName("objId", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 18, 0) + " DEFAULT 0 NOT NULL	," + getFieldName("tim_Datum", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL	," + getFieldName("term_Omschrijving", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0) + " DEFAULT '' NOT NULL	," + getFieldName("tim_Werkstation", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL	," + getFieldName("tim_Gebruiker", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL	," + getFieldName("term_ReferentieTeller", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL	," + getFieldName("tim_Tijd", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0) + " DEFAULT 0 NOT NULL	," + getFieldName("termijnkode", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL	)");
	}

	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider)
	{
		// Each row is replaced below by a five-element array holding column name, SQL type,
		// default literal, nullability clause and description.
		String[][] columnDefinitions = new String[8][4];

		// The description is written out here rather than read from fieldDescriptions, so a change
		// to one must be copied to the other.
		columnDefinitions[0] = new String[] {getFieldName("objId", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 18, 0), "0", " NOT NULL", "Object Id"};
		columnDefinitions[1] = new String[] {getFieldName("tim_Datum", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "tim. datum"};
		columnDefinitions[2] = new String[] {getFieldName("term_Omschrijving", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "term. omschrijving"};
		columnDefinitions[3] = new String[] {getFieldName("tim_Werkstation", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. werkstation"};
		columnDefinitions[4] = new String[] {getFieldName("tim_Gebruiker", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. gebruiker"};
		columnDefinitions[5] = new String[] {getFieldName("term_ReferentieTeller", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "term. referentie teller"};
		columnDefinitions[6] = new String[] {getFieldName("tim_Tijd", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0), "0", " NOT NULL", "tim. tijd"};
		columnDefinitions[7] = new String[] {getFieldName("termijnkode", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "termijnkode"};

		return columnDefinitions;
	}

	public Map getIndexDefinitions(ConnectionProvider connectionProvider)
	{
		// No index definitions are added, so the returned map stays empty whichever way the check
		// goes.
		Map result = new HashMap();

		if((connectionProvider.getDBMapping()).addConstraintForeignKeyColumns())
		{
		}
		return result;
	}

	public Map getConstraintDefinitions(ConnectionProvider connectionProvider)
	{
		Map result = new HashMap();

		// The provider prefix is applied to the constraint name as well as to the table, and objId
		// is the only key column.
		result.put("JSQL_PK_TERMIJN", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_TERMIJN PRIMARY KEY(" + getFieldName("objId", connectionProvider) + ")");
		return result;
	}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// Always null, since no relation columns are defined for this object.
		String[][] result = null;

		return result;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String sourceOrTarget)
	{
		// Always null for any relation name and either side of the relation.
		String[][] result = null;

		return result;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		// relationPMDs is never filled, so this returns null for every name.
		return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
	}

	public String getRelationType(String javaVariableNameOfRelation)
	{
		// relationType is never filled, so every lookup returns null.
		return (String) relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		// relationMultiplicity is never filled, so every lookup returns null.
		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// Resolves the associated object name through the object-name overload of getTableName.
		return getTableName((String) associatedTables.get(javaVariableNameOfRelation), connectionProvider);
	}

	public boolean isBackwardReference(String javaVariableName)
	{
		// backwardReferenceVariableNames is empty, so this is false for every name.
		return backwardReferenceVariableNames.contains(javaVariableName);
	}

	public Set getJavaVariableNames()
	{
		// Returns the shared static set itself, so a caller that changes it changes it for every
		// later lookup.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames()
	{
		// Holds only "objId", matching the single primary-key constraint.
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaVariableName)
	{
		// Expects camelCase Java names; attribute names such as "tim_Datum" return false.
		return javaVariableNames.contains(javaVariableName);
	}

	public boolean definesTable()
	{
		// This metadata owns a table of its own, created by getTableDefinition.
		return true;
	}

	public boolean isPersistable(Object object)
	{
		// Matches the exact runtime class name, so a subclass of Termijn_Impl is not persistable;
		// a null object throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		// No class-name constraint is needed, so null is returned.
		return null;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider provider)
	{
		// Returns a new empty map on each call because this object has no association tables.
		return new HashMap();
	}
}
