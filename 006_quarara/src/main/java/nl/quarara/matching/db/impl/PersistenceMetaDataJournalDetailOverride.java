package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

//JSQLComment PersistenceMetaData

/**
 * Contains metadata of the JournalDetailOverride persistable class.
 * 
 *  see {@link nl.quarara.jsql.sql.PersistenceMetaData} 
 */
public class PersistenceMetaDataJournalDetailOverride implements ExtendedPersistenceMetaData {

	/**
	 * Field order in this set is not kept, so callers cannot rely on it to order columns. The same
	 * Set object is handed out by getJavaVariableNames, so it is shared across all callers.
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
	 * The single instance is created before the static block below fills the maps. This works
	 * because the private constructor reads none of them, and getInstance can only be reached
	 * after class initialisation has finished.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataJournalDetailOverride();

	static
	{
		// Only the exact runtime class name listed here counts as persistable. A subclass or proxy
		// of JournalDetailOverride_Impl has a different getName() and is rejected.
		persistables.add("nl.quarara.matching.db.impl.JournalDetailOverride_Impl");
		
		//Java variable names
		javaVariableNames.add( "matchSourceId");
		javaVariableNames.add( "journalId");
		javaVariableNames.add( "journalDetailType");
		javaVariableNames.add( "accountId");
		javaVariableNames.add( "dim1");
		javaVariableNames.add( "dim2");
		javaVariableNames.add( "dim3");
		javaVariableNames.add( "dim4");
		javaVariableNames.add( "dim5");

		//Java variable names of PK fields
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("journalId");
		javaPKVariableNames.add("journalDetailType");

		//Business object field names
		fieldNames.put("MatchSourceId", "MSID");
		fieldNames.put("JournalId", "JOURNALID");
		fieldNames.put("JournalDetailType", "DETAILTYPE");
		fieldNames.put("AccountId", "ACCOUNTID");
		fieldNames.put("Dim1", "DIM1");
		fieldNames.put("Dim2", "DIM2");
		fieldNames.put("Dim3", "DIM3");
		fieldNames.put("Dim4", "DIM4");
		fieldNames.put("Dim5", "DIM5");

		//Field descriptions
		fieldDescriptions.put("MatchSourceId", "MatchSource Id");
		fieldDescriptions.put("JournalId", "Journal Id");
		fieldDescriptions.put("JournalDetailType", "Journal detail type");
		fieldDescriptions.put("AccountId", "Journal account id");
		fieldDescriptions.put("Dim1", "Dimension 1");
		fieldDescriptions.put("Dim2", "Dimension 2");
		fieldDescriptions.put("Dim3", "Dimension 3");
		fieldDescriptions.put("Dim4", "Dimension 4");
		fieldDescriptions.put("Dim5", "Dimension 5");

		//Java variable names mapping to business object field names
		javaToBONameMapping.put( "matchSourceId", "MatchSourceId");
		javaToBONameMapping.put( "journalId", "JournalId");
		javaToBONameMapping.put( "journalDetailType", "JournalDetailType");
		javaToBONameMapping.put( "accountId", "AccountId");
		javaToBONameMapping.put( "dim1", "Dim1");
		javaToBONameMapping.put( "dim2", "Dim2");
		javaToBONameMapping.put( "dim3", "Dim3");
		javaToBONameMapping.put( "dim4", "Dim4");
		javaToBONameMapping.put( "dim5", "Dim5");

	}
	
	/**
	 * The constructor is private so that the static inst remains the only instance.
	 */
	private PersistenceMetaDataJournalDetailOverride(){			
	}
	
	/**
	* Returns a PersistenceMetaData instance.
	*/
	public static PersistenceMetaData getInstance() {
		return  inst;
	}
	
	/**
	* Returns the PersistenceMetaData instance.
	*/
	public PersistenceMetaData getPersistingPMD() {
		return  inst;
	}

	/**
	* Returns the Business Object name associated with this persistence meta data. 
	*/
	public String getBusinessObjectName() {
		return "JournalDetailOverride";
	}

	/**
	* Returns the table name for the given business object name. 
	* @param boName business object name that resolves to the table name.
	* @param provider connection provider that can be provided with a table mapping configurator
	*/
	public String getTableName( String boName, ConnectionProvider provider ) {
		// The upper-cased business object name is only the default. For example,
		// "JournalDetailOverride" falls back to "JOURNALDETAILOVERRIDE" unless the OR mapping
		// supplies a name. A null boName throws here.
		return provider.getORMapping().getTableName( boName, boName.toUpperCase() );
	}

	/**
	* Returns the table name of this persistence meta data 
	* @param provider connection provider that can be provided with a table mapping configurator
	*/
	public String getTableName( ConnectionProvider provider ) {
		// The fixed default "JRNDETOVR" applies when the OR mapping has no entry for this business
		// object, so it differs from the upper-cased name the other overload would produce.
		return provider.getORMapping().getTableName( "JournalDetailOverride", "JRNDETOVR" );
	}

	/**
	* Returns the description of the given business object field name. 
	* @param name business object field name.
	*/
	public String getFieldDescription( String name ) {
		return (String) fieldDescriptions.get( name );
	}

	/**
	* Returns the table column name of the given business object fieldname. 
	* @param field business object fieldname to be resolved to table column name.
	* @param bo business object, used for resolving from table mapping configurator
	* @param provider connection provider.
	*/
	public String getFieldName( String field, String bo, ConnectionProvider provider ) {
		// The column default here is derived by upper-casing the field, not taken from fieldNames.
		// For "JournalDetailType" this gives "JOURNALDETAILTYPE" rather than "DETAILTYPE".
		return provider.getORMapping().getTableFieldName( field, bo, field.toUpperCase() );
	}

	/**
	* Returns the table column name of the given business object fieldname. 
	* @param name business object fieldname to be resolved to table column name.
	* @param provider connection provider that can be provided with a table mapping configurator.
	*/
	public String getFieldName( String name, ConnectionProvider provider ) {
		// A name not in fieldNames passes a null default to the OR mapping.
		return provider.getORMapping().getTableFieldName( name, "JournalDetailOverride", (String) fieldNames.get( name ) );
	}

	/**
	* Returns the table column name of the given java field name. 
	* @param name java field name to be resolved to table column name.
	* @param provider connection provider that can be provided with a table mapping configurator.
	*/
	public String getFieldNameForJavaField( String name, ConnectionProvider provider ) {
		// Goes through the business object name, so the column for "journalDetailType" resolves
		// via "JournalDetailType" to the default "DETAILTYPE".
		return getFieldName( (String) javaToBONameMapping.get( name), provider);
	}	

	/**
	* Returns the description of the table. 
	*/
	public String getTableDescription() {
		return "Journal detail account override";
	}

	/**
	* Returns the table definition (create table statement) in db specific format 
	* @param provider connection provider that can be provided with a table mapping configurator.
	*/
	public String getTableDefinition( ConnectionProvider provider ) {
		// The prefix is prepended to the mapped table name. Every column is NOT NULL with a
		// type-matching default: 0 for numbers and '' for strings. The column order here matches
		// the rows of getColumnDefinitions.
		return new String(
		   		"CREATE TABLE " + provider.getPrefix()+this.getTableName(provider) + " ("
				+ this.getFieldName("MatchSourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("int",3,0) + " DEFAULT 0 NOT NULL" + "	," 
				+ this.getFieldName("JournalId", provider) + " " + provider.getDBMapping().getSQLDefinition("long",15,0) + " DEFAULT 0 NOT NULL" + "	," 
				+ this.getFieldName("JournalDetailType", provider) + " " + provider.getDBMapping().getSQLDefinition("int",2,0) + " DEFAULT 0 NOT NULL" + "	," 
				+ this.getFieldName("AccountId", provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("Dim1", provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("Dim2", provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("Dim3", provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("Dim4", provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("Dim5", provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL" + "	)"
			);
	}
	
	/**
	* Returns array of arrays of column definitions of table columns. For each column it returns a array with the
	*  <b>colum name</b>, the <b>SQL type definition</b>, the <b>default value</b>, the <b>null allowed indication</b>
	*  and the <b>description</b>
	* @param provider connection provider that can be provided with a table mapping configurator
	*/
	public String[][] getColumnDefinitions( ConnectionProvider provider ) {
		// Each row is replaced by a five-entry array: name, SQL type, default, null clause, and
		// description. The row index follows the column order of getTableDefinition.
		String[][] columndefs = new String[9][4];
		columndefs[0] = new String[] { this.getFieldName("MatchSourceId", provider), provider.getDBMapping().getSQLDefinition("int",3,0), "" + 0, " NOT NULL", "MatchSource Id" };			
		columndefs[1] = new String[] { this.getFieldName("JournalId", provider), provider.getDBMapping().getSQLDefinition("long",15,0), "" + 0, " NOT NULL", "Journal Id" };			
		columndefs[2] = new String[] { this.getFieldName("JournalDetailType", provider), provider.getDBMapping().getSQLDefinition("int",2,0), "" + 0, " NOT NULL", "Journal detail type" };			
		columndefs[3] = new String[] { this.getFieldName("AccountId", provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Journal account id" };			
		columndefs[4] = new String[] { this.getFieldName("Dim1", provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Dimension 1" };			
		columndefs[5] = new String[] { this.getFieldName("Dim2", provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Dimension 2" };			
		columndefs[6] = new String[] { this.getFieldName("Dim3", provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Dimension 3" };			
		columndefs[7] = new String[] { this.getFieldName("Dim4", provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Dimension 4" };			
		columndefs[8] = new String[] { this.getFieldName("Dim5", provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Dimension 5" };			
		return columndefs;
	}

	/**
	* Returns the map with indexname and the sql create index statelemts in db specific format 
	* @param provider connection provider that can be provided with a table mapping configurator.
	*/
	public Map getIndexDefinitions( ConnectionProvider provider ) {
		//Default indexes 
		Map indexes = new HashMap();
		// The branch is empty, so the map is returned empty whether or not foreign key columns are
		// enabled.
		if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
			//JSQLComment JSQL indexes
		}
		return indexes;
	}

	//JavaDoc of this method can be found in the corresponding interface definition: nl.quarara.jsql.sql.PersistenceMetaData
	public Map getConstraintDefinitions( ConnectionProvider provider ) {
		// Default constraints (Primary Keys etc)
		HashMap constraints = new HashMap();
		// The map key carries no prefix, but the constraint name in the SQL does. Key column order
		// is MSID, JOURNALID, DETAILTYPE, or their mapped names.
		constraints.put( "JSQL_PK_JOURNALDETAILOVERRIDE", " CONSTRAINT " + provider.getPrefix()+"JSQL_PK_JOURNALDETAILOVERRIDE PRIMARY KEY(" + getFieldName("MatchSourceId", provider) + " , " + getFieldName("JournalId", provider) + " , " + getFieldName("JournalDetailType", provider) + ")");		
		return constraints;
	}

	/**
	* Returns array of double string arrays containing primary key to foreign key mapping of relation and java field name of relation. 
	* @param javaVariableNameOfRelation java field name of relation.
	* @param dbmapping database mapping (used for persistence meta data that have many to many relations or inherits relations).
	*/
	public String[][] getRelationColomnPairs( String javaVariableNameOfRelation, ConnectionProvider dbmapping ) {
		// This type has no relations, so callers receive null rather than an empty array.
		String[][] colomnPairs = null;
		
		return colomnPairs;
	}

	/**
	* Returns array of double string arrays containing primary key to (intermediate) primary key mapping of m:n relation. 
	* @param javaVariableNameOfRelation java field name of relation.
	* @param dbmapping database mapping (used for persistence meta data that have many to many relations or inherits relations (will also be sub, super and other m:n relations)).
	* @param primaryKeyTableName the primary key table name.
	*/
	public String[][] getManyToManyColomnPairs( String javaVariableNameOfRelation, ConnectionProvider dbmapping, String primaryKeyTableName ) {
		String[][] colomnPairs = null;
		
		return colomnPairs;
	}
	
	/**
	* Returns the persistence meta data instance of the given relation java field name. 
	* @param javaVariableNameOfRelation java field name of relation.
	*/
	public PersistenceMetaData getRelationPersistenceMetaData( String javaVariableNameOfRelation ) {
		// The relation maps are never filled, so these lookups return null for any name.
		return (PersistenceMetaData) relationPMDs.get( javaVariableNameOfRelation );
	}

	/**
	* Returns relation type of relation java field name. 
	* @param javaVariableNameOfRelation java field name of relation.
	*/
	public String getRelationType( String javaVariableNameOfRelation ) {
		return (String) relationType.get( javaVariableNameOfRelation );
	}

	/**
	* Returns relation multiplicity of relation java field name. 
	* @param javaVariableNameOfRelation java field name of relation.
	*/
	public String getRelationMultiplicity( String javaVariableNameOfRelation ) {
		return (String) relationMultiplicity.get( javaVariableNameOfRelation );
	}

	/**
	* Returns the association table name of the generated m:n tables (if exists). 
	* @param javaVariableNameOfRelation java field name of relation.
	* @param dbmapping database mapping.
	*/
	public String getAssociationTableName( String javaVariableNameOfRelation, ConnectionProvider dbmapping ) {
		// The associatedTables map is empty, so a null boName reaches getTableName, whose
		// toUpperCase call throws.
		return getTableName((String) associatedTables.get( javaVariableNameOfRelation ), dbmapping);
	}

	/**
	* Returns the information if the relation is realted to a javafield or not.
	* @param javaVariableNameOfRelation java field name of relation.
	*/
	public boolean isBackwardReference( String javaVariableNameOfRelation ) {
		return (backwardReferenceVariableNames.contains( javaVariableNameOfRelation));
	}

	/**
	* Returns set of java variable names, if there is an m:n relation,
	* the name is included otherwise the java variable names are returned. 
	*/
	public Set getJavaVariableNames() {
		return  javaVariableNames;
	}

	/**
	* Returns set of java variable names of pk fields, if relation,
	* variable name is included.
	*/
	public Set getJavaPKFieldNames() {
		return  javaPKVariableNames;
	}

	/**
	* Returns true iff the java field name to check is businessobject java field (or backward relation).
	* @param javaVariableName the java field name to check.
	*/
	public boolean containsJavaVariable( String javaVariableName) {
		return javaVariableNames.contains( javaVariableName );
	}

	/**
	* Returns true iff this persistence meta data defines a separate table (if not a sub table (composition) is defined).
	*/
	public boolean definesTable( ) {
		return true ;
	}

	/**
	* Returns true iff the object is persitable. 
	* @param object the object to test on being persistable.
	*/
	public boolean isPersistable(Object object) {
		// A null object throws a NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	/**
	* Returns the sql string for the inheritance relation check. 
	*/
	public String getClassNameConstraint( ConnectionProvider inham ) {
		return   null ;
	}

	public Map getAssociativeTableDefinitions( ConnectionProvider dbmapping ) {
		Map result = new HashMap();
		
		return result;
	}
}
