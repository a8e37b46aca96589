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
 * Contains metadata of the MMRecovery persistable class.
 * 
 *  see {@link nl.quarara.jsql.sql.PersistenceMetaData} 
 */
public class PersistenceMetaDataMMRecovery implements ExtendedPersistenceMetaData {

	/**
	 * This set is shared and returned as-is by getJavaVariableNames. It leaves out "data", so
	 * containsJavaVariable("data") is false, while the name maps below still resolve "data" to the
	 * DATA column.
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
	 * The instance is created before the static block fills the maps. The empty private
	 * constructor does not read them, so the ordering is harmless.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataMMRecovery();

	static
	{
		// Matching is by exact runtime class name, so subclasses of MMRecovery_Impl are not
		// treated as persistable.
		persistables.add("nl.quarara.matching.db.impl.MMRecovery_Impl");
		
		//Java variable names
		javaVariableNames.add( "matchSourceId");
		javaVariableNames.add( "applicationId");
		javaVariableNames.add( "sourceId");
		javaVariableNames.add( "type");
		javaVariableNames.add( "creationDate");
		javaVariableNames.add( "recoverDate");
		javaVariableNames.add( "description");
		javaVariableNames.add( "version");
		javaVariableNames.add( "nrOfRecords");

		//Java variable names of PK fields
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("applicationId");
		javaPKVariableNames.add("sourceId");
		javaPKVariableNames.add("type");
		javaPKVariableNames.add("creationDate");

		//Business object field names
		fieldNames.put("MatchSourceId", "MSID");
		fieldNames.put("ApplicationId", "APPID");
		fieldNames.put("SourceId", "SOURCEID");
		fieldNames.put("Type", "TYPE");
		fieldNames.put("CreationDate", "DATECREATE");
		fieldNames.put("RecoverDate", "DATERECOVR");
		fieldNames.put("Description", "DESCR");
		fieldNames.put("Version", "VERSION");
		fieldNames.put("NrOfRecords", "RECORDS");
		fieldNames.put("Data", "DATA");

		//Field descriptions
		fieldDescriptions.put("MatchSourceId", "MatchSource Id");
		fieldDescriptions.put("ApplicationId", "Application Id");
		fieldDescriptions.put("SourceId", "Source Id");
		fieldDescriptions.put("Type", "Recovery type");
		fieldDescriptions.put("CreationDate", "CreationDate");
		fieldDescriptions.put("RecoverDate", "Date of last recovery");
		fieldDescriptions.put("Description", "Description");
		fieldDescriptions.put("Version", "Version");
		fieldDescriptions.put("NrOfRecords", "Number of records");
		fieldDescriptions.put("Data", "Record data");

		//Java variable names mapping to business object field names
		javaToBONameMapping.put( "matchSourceId", "MatchSourceId");
		javaToBONameMapping.put( "applicationId", "ApplicationId");
		javaToBONameMapping.put( "sourceId", "SourceId");
		javaToBONameMapping.put( "type", "Type");
		javaToBONameMapping.put( "creationDate", "CreationDate");
		javaToBONameMapping.put( "recoverDate", "RecoverDate");
		javaToBONameMapping.put( "description", "Description");
		javaToBONameMapping.put( "version", "Version");
		javaToBONameMapping.put( "nrOfRecords", "NrOfRecords");
		javaToBONameMapping.put( "data", "Data");

	}
	
	/**
	 * The constructor is private so that inst remains the single instance.
	 */
	private PersistenceMetaDataMMRecovery(){			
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
		return "MMRecovery";
	}

	/**
	* Returns the table name for the given business object name. 
	* @param boName business object name that resolves to the table name.
	* @param provider connection provider that can be provided with a table mapping configurator
	*/
	public String getTableName( String boName, ConnectionProvider provider ) {
		// Upper-casing gives the default name, such as "MMRecovery" becoming "MMRECOVERY". A null
		// boName throws.
		return provider.getORMapping().getTableName( boName, boName.toUpperCase() );
	}

	/**
	* Returns the table name of this persistence meta data 
	* @param provider connection provider that can be provided with a table mapping configurator
	*/
	public String getTableName( ConnectionProvider provider ) {
		// "MMRECOVERY" is used only when the OR mapping has no table name for "MMRecovery".
		return provider.getORMapping().getTableName( "MMRecovery", "MMRECOVERY" );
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
		// Derives the default by upper-casing, so "CreationDate" gives "CREATIONDATE" here rather
		// than "DATECREATE" from fieldNames.
		return provider.getORMapping().getTableFieldName( field, bo, field.toUpperCase() );
	}

	/**
	* Returns the table column name of the given business object fieldname. 
	* @param name business object fieldname to be resolved to table column name.
	* @param provider connection provider that can be provided with a table mapping configurator.
	*/
	public String getFieldName( String name, ConnectionProvider provider ) {
		// Names not in fieldNames give a null default column to the OR mapping.
		return provider.getORMapping().getTableFieldName( name, "MMRecovery", (String) fieldNames.get( name ) );
	}

	/**
	* Returns the table column name of the given java field name. 
	* @param name java field name to be resolved to table column name.
	* @param provider connection provider that can be provided with a table mapping configurator.
	*/
	public String getFieldNameForJavaField( String name, ConnectionProvider provider ) {
		// A java name missing from javaToBONameMapping passes null on to getFieldName.
		return getFieldName( (String) javaToBONameMapping.get( name), provider);
	}	

	/**
	* Returns the description of the table. 
	*/
	public String getTableDescription() {
		return "Savefile for recovery";
	}

	/**
	* Returns the table definition (create table statement) in db specific format 
	* @param provider connection provider that can be provided with a table mapping configurator.
	*/
	public String getTableDefinition( ConnectionProvider provider ) {
		// The numeric, string and timestamp columns are NOT NULL with fixed defaults. Timestamps
		// default to '2001-01-01 00:00:00'. The byte[] Data column has no DEFAULT and no NOT NULL,
		// so it is the only nullable column.
		return new String(
		   		"CREATE TABLE " + provider.getPrefix()+this.getTableName(provider) + " ("
				+ this.getFieldName("MatchSourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("int",3,0) + " DEFAULT 0 NOT NULL" + "	," 
				+ this.getFieldName("ApplicationId", provider) + " " + provider.getDBMapping().getSQLDefinition("String",3,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("SourceId", provider) + " " + provider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("Type", provider) + " " + provider.getDBMapping().getSQLDefinition("int",1,0) + " DEFAULT 0 NOT NULL" + "	," 
				+ this.getFieldName("CreationDate", provider) + " " + provider.getDBMapping().getSQLDefinition("Timestamp",0,0) + " DEFAULT '2001-01-01 00:00:00' NOT NULL" + "	," 
				+ this.getFieldName("RecoverDate", provider) + " " + provider.getDBMapping().getSQLDefinition("Timestamp",0,0) + " DEFAULT '2001-01-01 00:00:00' NOT NULL" + "	," 
				+ this.getFieldName("Description", provider) + " " + provider.getDBMapping().getSQLDefinition("String",50,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("Version", provider) + " " + provider.getDBMapping().getSQLDefinition("String",12,0) + " DEFAULT '' NOT NULL" + "	," 
				+ this.getFieldName("NrOfRecords", provider) + " " + provider.getDBMapping().getSQLDefinition("long",15,0) + " DEFAULT 0 NOT NULL" + "	," 
				+ this.getFieldName("Data", provider) + " " + provider.getDBMapping().getSQLDefinition("byte[]",0,0) + "	)"
			);
	}
	
	/**
	* Returns array of arrays of column definitions of table columns. For each column it returns a array with the
	*  <b>colum name</b>, the <b>SQL type definition</b>, the <b>default value</b>, the <b>null allowed indication</b>
	*  and the <b>description</b>
	* @param provider connection provider that can be provided with a table mapping configurator
	*/
	public String[][] getColumnDefinitions( ConnectionProvider provider ) {
		// Ten rows, one per column, in the same order as the CREATE TABLE statement. Each row is
		// replaced by a five-entry array.
		String[][] columndefs = new String[10][4];
		columndefs[0] = new String[] { this.getFieldName("MatchSourceId", provider), provider.getDBMapping().getSQLDefinition("int",3,0), "" + 0, " NOT NULL", "MatchSource Id" };			
		columndefs[1] = new String[] { this.getFieldName("ApplicationId", provider), provider.getDBMapping().getSQLDefinition("String",3,0), "''", " NOT NULL", "Application Id" };			
		columndefs[2] = new String[] { this.getFieldName("SourceId", provider), provider.getDBMapping().getSQLDefinition("String",10,0), "''", " NOT NULL", "Source Id" };			
		columndefs[3] = new String[] { this.getFieldName("Type", provider), provider.getDBMapping().getSQLDefinition("int",1,0), "" + 0, " NOT NULL", "Recovery type" };			
		columndefs[4] = new String[] { this.getFieldName("CreationDate", provider), provider.getDBMapping().getSQLDefinition("Timestamp",0,0), "'2001-01-01 00:00:00'", " NOT NULL", "CreationDate" };			
		columndefs[5] = new String[] { this.getFieldName("RecoverDate", provider), provider.getDBMapping().getSQLDefinition("Timestamp",0,0), "'2001-01-01 00:00:00'", " NOT NULL", "Date of last recovery" };			
		columndefs[6] = new String[] { this.getFieldName("Description", provider), provider.getDBMapping().getSQLDefinition("String",50,0), "''", " NOT NULL", "Description" };			
		columndefs[7] = new String[] { this.getFieldName("Version", provider), provider.getDBMapping().getSQLDefinition("String",12,0), "''", " NOT NULL", "Version" };			
		columndefs[8] = new String[] { this.getFieldName("NrOfRecords", provider), provider.getDBMapping().getSQLDefinition("long",15,0), "" + 0, " NOT NULL", "Number of records" };			
		// For the Data column the default is null and the null clause is an empty string, matching
		// its lack of DEFAULT and NOT NULL in getTableDefinition.
		columndefs[9] = new String[] { this.getFieldName("Data", provider), provider.getDBMapping().getSQLDefinition("byte[]",0,0), null, "", "Record data" };			
		return columndefs;
	}

	/**
	* Returns the map with indexname and the sql create index statelemts in db specific format 
	* @param provider connection provider that can be provided with a table mapping configurator.
	*/
	public Map getIndexDefinitions( ConnectionProvider provider ) {
		//Default indexes 
		Map indexes = new HashMap();
		// The branch holds no statements, so the returned map is always empty.
		if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
			//JSQLComment JSQL indexes
		}
		return indexes;
	}

	//JavaDoc of this method can be found in the corresponding interface definition: nl.quarara.jsql.sql.PersistenceMetaData
	public Map getConstraintDefinitions( ConnectionProvider provider ) {
		// Default constraints (Primary Keys etc)
		HashMap constraints = new HashMap();
		// The map key is unprefixed, while the constraint name inside the SQL gets the provider
		// prefix. The key spans five columns in the order declared in javaPKVariableNames' comment
		// block.
		constraints.put( "JSQL_PK_MMRECOVERY", " CONSTRAINT " + provider.getPrefix()+"JSQL_PK_MMRECOVERY PRIMARY KEY(" + getFieldName("MatchSourceId", provider) + " , " + getFieldName("ApplicationId", provider) + " , " + getFieldName("SourceId", provider) + " , " + getFieldName("Type", provider) + " , " + getFieldName("CreationDate", provider) + ")");		
		return constraints;
	}

	/**
	* Returns array of double string arrays containing primary key to foreign key mapping of relation and java field name of relation. 
	* @param javaVariableNameOfRelation java field name of relation.
	* @param dbmapping database mapping (used for persistence meta data that have many to many relations or inherits relations).
	*/
	public String[][] getRelationColomnPairs( String javaVariableNameOfRelation, ConnectionProvider dbmapping ) {
		// There are no relations, so null is returned, not an empty array. Callers must handle
		// null.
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
		// relationPMDs is never filled, so this lookup returns null for every name. The same holds
		// for the type and multiplicity lookups below.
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
		// With no associated tables, a null name reaches getTableName, and the toUpperCase call
		// there throws.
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
		// A null argument throws a NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	/**
	* Returns the sql string for the inheritance relation check. 
	*/
	public String getClassNameConstraint( ConnectionProvider inham ) {
		return   null ;
	}

	/**
	 * There are no many-to-many relations, so the result is always an empty map rather than null.
	 */
	public Map getAssociativeTableDefinitions( ConnectionProvider dbmapping ) {
		Map result = new HashMap();
		
		return result;
	}
}
