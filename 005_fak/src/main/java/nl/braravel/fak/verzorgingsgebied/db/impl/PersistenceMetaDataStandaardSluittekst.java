/*
 * Describes how the StandaardSluittekst business object maps to a table: seven columns, a primary
 * key on the code column, and the SQL that creates the table. It also declares one relation,
 * standaardSluittekstregel, as an owning one-to-many link to the metadata that
 * PersistenceMetaDataStandaardSluittekstRegel.getInstance returns. The static block fills shared
 * lookup tables once and creates the single instance. Because that block calls the other class's
 * getInstance, loading this class also initializes that class. Java field names go through
 * javaToBONameMapping to business-object names, which getFieldName resolves to columns through the
 * OR mapping; getRelationColomnPairs joins the child's code column to this table's code column.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * The private constructor makes inst the only instance created here; all state lives in the static
 * tables.
 */
public class PersistenceMetaDataStandaardSluittekst implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData
{

	/**
	 * Java names, including the relation name standaardSluittekstregel, which has no column.
	 * getJavaVariableNames returns this same set.
	 */
	private static Set javaVariableNames;
	private static Set javaPKVariableNames;
	private static Set persistables;
	/**
	 * isPersistable compares a runtime class name to these entries as exact strings.
	 */
	private static Set backwardReferenceVariableNames;
	/**
	 * Stays empty, so isBackwardReference is false even for the relation.
	 */
	private static HashMap relationType;
	/**
	 * Keyed by relation variable name; only standaardSluittekstregel gets an entry, and any other
	 * name yields null.
	 */
	private static HashMap relationMultiplicity;
	/**
	 * Keyed by business-object field name. The description field's key is standaardSluittxtOmsch_,
	 * with a trailing underscore.
	 */
	private static HashMap fieldNames;
	private static HashMap fieldDescriptions;
	private static HashMap javaToBONameMapping;
	/**
	 * Child metadata for each relation name, returned by getRelationPersistenceMetaData.
	 */
	private static HashMap relationPMDs;
	private static HashMap associatedTables;
	private static HashMap associatedTableDefinitions;
	private static PersistenceMetaData inst;

	/**
	 * static constructor PersistenceMetaDataStandaardSluittekst
	 * 
	*/
	static
	{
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
		// The constructor is empty, so creating the instance before filling the tables does not
		// affect it.
		inst = new PersistenceMetaDataStandaardSluittekst();
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.StandaardSluittekst_Impl");
		// Eight Java names: seven columns plus the relation that is added below the primary key.
		javaVariableNames.add("standaardSluittxtOmsch");
		javaVariableNames.add("standaardSluittxtCode");
		javaVariableNames.add("standaardSluittxtReftel");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("timDatum");
		// The key column; getConstraintDefinitions and getRelationColomnPairs both use it.
		javaPKVariableNames.add("standaardSluittxtCode");
		// A relation, not a column. It gets relation entries below but no fieldNames or
		// javaToBONameMapping entry, so containsJavaVariable is true for it while
		// getColumnDefinitions has no row for it.
		javaVariableNames.add("standaardSluittekstregel");
		// The business-object name ends in an underscore and the Java name does not, so a lookup
		// of standaardSluittxtOmsch in this map gives null.
		fieldNames.put("standaardSluittxtOmsch_", "DTAITX");
		fieldNames.put("standaardSluittxtCode", "DTARCD");
		fieldNames.put("standaardSluittxtReftel", "DTAMNB");
		fieldNames.put("tim_Werkstation", "DTAEVN");
		fieldNames.put("tim_Tijd", "DTAATM");
		fieldNames.put("tim_Gebruiker", "DTABVN");
		fieldNames.put("tim_Datum", "DTAODT");
		fieldDescriptions.put("standaardSluittxtOmsch_", "standaard sluittxt omsch.");
		fieldDescriptions.put("standaardSluittxtCode", "standaard sluittxt code");
		fieldDescriptions.put("standaardSluittxtReftel", "standaard sluittxt reftel");
		fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
		fieldDescriptions.put("tim_Tijd", "tim. tijd");
		fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
		fieldDescriptions.put("tim_Datum", "tim. datum");
		// This is where the underscore is added: standaardSluittxtOmsch maps to
		// standaardSluittxtOmsch_.
		javaToBONameMapping.put("standaardSluittxtOmsch", "standaardSluittxtOmsch_");
		javaToBONameMapping.put("standaardSluittxtCode", "standaardSluittxtCode");
		javaToBONameMapping.put("standaardSluittxtReftel", "standaardSluittxtReftel");
		javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
		javaToBONameMapping.put("timTijd", "tim_Tijd");
		javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
		javaToBONameMapping.put("timDatum", "tim_Datum");
		// Relation data keyed by the Java variable name: owning, one to many, with the child's
		// metadata instance.
		relationType.put("standaardSluittekstregel", "Owning");
		relationMultiplicity.put("standaardSluittekstregel", "One to many");
		// Calling getInstance here initializes the child metadata class while this class is still
		// initializing.
		relationPMDs.put("standaardSluittekstregel", nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardSluittekstRegel.getInstance());
	}

	/**
	 * constructor PersistenceMetaDataStandaardSluittekst
	 * 
	*/
	private PersistenceMetaDataStandaardSluittekst()
	{
	}

	/**
	 * Returns the single instance built in the static block.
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
		// Also true for the relation name, which has no column.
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
		// A new empty map on each call; there are no associative tables.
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
		// Turns the entry in associatedTables into a table name through the getTableName overload
		// that upper-cases it.
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation), connectionProvider);
	}

	/**
	 * getBusinessObjectName
	 * @return String
	*/
	public String getBusinessObjectName()
	{
		return "StandaardSluittekst";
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

	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider)
	{

		// Each row is then replaced by a five-element array: name, type, default, null clause,
		// description.
		String columnDefinitions[][] = new String[7][4];
		// Seven rows, in the same order and types as getTableDefinition; for example, row 0 is the
		// description column, with getSQLDefinition("String", 15, 0) and default ''.
		columnDefinitions[0] = new String[] { getFieldName("standaardSluittxtOmsch_", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "standaard sluittxt omsch." };
		columnDefinitions[1] = new String[] { getFieldName("standaardSluittxtCode", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "standaard sluittxt code" };
		columnDefinitions[2] = new String[] { getFieldName("standaardSluittxtReftel", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "standaard sluittxt reftel" };
		columnDefinitions[3] = new String[] { getFieldName("tim_Werkstation", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. werkstation" };
		columnDefinitions[4] = new String[] { getFieldName("tim_Tijd", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0), "0", " NOT NULL", "tim. tijd" };
		columnDefinitions[5] = new String[] { getFieldName("tim_Gebruiker", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. gebruiker" };
		columnDefinitions[6] = new String[] { getFieldName("tim_Datum", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "tim. datum" };
		return columnDefinitions;
	}

	/**
	 * getConstraintDefinitions
	 * @return java.util.Map
	 * @param connectionProvider ConnectionProvider
	*/
	public Map getConstraintDefinitions(ConnectionProvider connectionProvider)
	{
		HashMap constraintDefinitions = new HashMap();
		// Primary key on the mapped standaardSluittxtCode column. The prefix is joined straight
		// onto the constraint name, and the value starts with a space.
		constraintDefinitions.put("JSQL_PK_STANDAARDSLUITTEKST", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_STANDAARDSLUITTEKST PRIMARY KEY(" + getFieldName("standaardSluittxtCode", connectionProvider) + ")");
		return constraintDefinitions;
	}

	/**
	 * getFieldDescription
	 * @return String
	 * @param fieldName String
	*/
	public String getFieldDescription(String fieldName)
	{
		// Expects business-object names; for example, standaardSluittxtOmsch_ finds a description
		// and standaardSluittxtOmsch gives null.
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
		// For example, standaardSluittxtCode goes with code DTARCD; names missing from fieldNames
		// pass null as the code.
		return connectionProvider.getORMapping().getTableFieldName(fieldName , "StandaardSluittekst", (String)fieldNames.get(fieldName));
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
		// Upper-cases fieldName as the third argument, so fieldName must not be null.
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
		// For example, standaardSluittxtOmsch becomes standaardSluittxtOmsch_ and then resolves
		// with DTAITX. The relation name has no mapping and no column.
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
		// There are no many-to-many relations.
		return (String[][])null;
	}

	/**
	 * getRelationPersistenceMetaData
	 * @return nl.quarara.jsql.sql.PersistenceMetaData
	 * @param javaVariableName String
	*/
	public nl.quarara.jsql.sql.PersistenceMetaData getRelationPersistenceMetaData(String javaVariableName)
	{
		// Returns the child metadata for standaardSluittekstregel and null for any other name.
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
		// Only this one relation has a join. Because equals is called on the argument, a null name
		// throws NullPointerException.
		if(javaVariableName.equals("standaardSluittekstregel"))
		{
			// A single pair: first the prefixed child table and its code column, then the prefixed
			// table of this object and its code column, each as table.column. The child column
			// name comes from the child metadata's own getFieldName.
			return new String[][] { {
				connectionProvider.getPrefix() + nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardSluittekstRegel.getInstance().getTableName(connectionProvider)
				+ "." + nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardSluittekstRegel.getInstance().getFieldName("standaardSluittxtCode", connectionProvider)
				,
				connectionProvider.getPrefix() + getTableName(connectionProvider) + "." + getFieldName("standaardSluittxtCode", connectionProvider)} };
		}
		else
		{
			// No other relation names have join columns.
			return (String[][])null;
		}
	}

	/**
	 * getRelationMultiplicity
	 * @return String
	 * @param javaVariableNameOfRelation String
	*/
	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		// "One to many" for the relation, null for anything else.
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	/**
	 * getRelationType
	 * @return String
	 * @param javaVariableNameOfRelation String
	*/
	public String getRelationType(String javaVariableNameOfRelation)
	{
		// "Owning" for the relation, null for anything else.
		return (String)relationType.get(javaVariableNameOfRelation);
	}

	/**
	 * getTableDefinition
	 * @return String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getTableDefinition(ConnectionProvider connectionProvider)
	{
		// The same seven columns as getColumnDefinitions, in one CREATE TABLE statement that
		// starts with the prefix. A tab and a comma separate the columns, and the last ends with a
		// tab and a closing parenthesis. The primary key comes from getConstraintDefinitions.
		return new String
		(
			"CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " ("
			+ getFieldName("standaardSluittxtOmsch_", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",15,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("standaardSluittxtCode", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",6,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("standaardSluittxtReftel", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("int",5,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("tim_Werkstation", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("tim_Tijd", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("int",6,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("tim_Gebruiker", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("tim_Datum", connectionProvider)  + " " + connectionProvider.getDBMapping().getSQLDefinition("int",7,0) + " DEFAULT 0 NOT NULL\t)"
		);
	}

	public String getTableDescription()
	{
		return "StandaardSluittekst";
	}

	/**
	 * getTableName
	 * @return String
	 * @param boName String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getTableName(String boName, ConnectionProvider connectionProvider)
	{
		// The upper-cased business-object name is the second argument, so boName must not be null.
		return connectionProvider.getORMapping().getTableName(boName,boName.toUpperCase());
	}

    /**
	 * getTableName
	 * @return String
	 * @param connectionProvider ConnectionProvider
	*/
	public String getTableName(ConnectionProvider connectionProvider)
	{
		// This table's name, passed with the stored code FAKPDT.
		return connectionProvider.getORMapping().getTableName("StandaardSluittekst","FAKPDT");
	}

	/**
	 * isBackwardReference
	 * @return boolean
	 * @param javaVariableName String
	*/
	public boolean isBackwardReference(String javaVariableName)
	{
		// The set is empty, so this is always false.
		return backwardReferenceVariableNames.contains(javaVariableName);
	}

	/**
	 * isPersistable
	 * @return boolean
	 * @param persistable Object
	*/
	public boolean isPersistable(Object persistable)
	{
		// Exact class-name match; a null argument throws NullPointerException.
		return persistables.contains(persistable.getClass().getName());
	}
}
