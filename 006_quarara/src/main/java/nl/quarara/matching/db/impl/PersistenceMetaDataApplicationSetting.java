package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table APPSET to the persistable table version
 * of the business object ApplicationSetting.<br>
 * <br>Table description:<br><i>Application settings</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataApplicationSetting implements ExtendedPersistenceMetaData
{
	/**
	 * Holds the Java field names; the same set is returned to callers, so a change made through
	 * getJavaVariableNames is shared by everyone.
	 */
	private static Set javaVariableNames = new HashSet();
	private static Set javaPKVariableNames = new HashSet();

	/**
	 * Matched against the exact runtime class name, so subclasses are not recognized.
	 */
	private static Set persistables = new HashSet();

	/**
	 * The relation and association maps stay empty, so lookups in them return null.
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
	 * Built before the static block; the instance reads the static collections lazily, so it sees
	 * them once they are filled.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataApplicationSetting();
	
	static
	{
		persistables.add("nl.quarara.matching.db.impl.ApplicationSetting_Impl");
		javaVariableNames.add("matchSourceId");
		javaVariableNames.add("applicationId");
		javaVariableNames.add("sourceId");
		javaVariableNames.add("keyField");
		javaVariableNames.add("value");

		// Four of the five fields form the key, so "value" is the only column that is not part of
		// it. This set must match the PRIMARY KEY column list in getConstraintDefinitions.
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("applicationId");
		javaPKVariableNames.add("sourceId");
		javaPKVariableNames.add("keyField");

		// Default column names per business object name; the OR mapping may override any of them
		// at run time.
		fieldNames.put("MatchSourceId", "MSID");
		fieldNames.put("ApplicationId", "APPID");
		fieldNames.put("SourceId", "SOURCEID");
		fieldNames.put("KeyField", "KEYFLD");
		fieldNames.put("Value", "VALUE");

		fieldDescriptions.put("MatchSourceId", "MatchSource Id");
		fieldDescriptions.put("ApplicationId", "Application Id");
		fieldDescriptions.put("SourceId", "Source Id");
		fieldDescriptions.put("KeyField", "Keyfield");
		fieldDescriptions.put("Value", "Value");

		javaToBONameMapping.put("matchSourceId", "MatchSourceId");			
		javaToBONameMapping.put("applicationId", "ApplicationId");			
		javaToBONameMapping.put("sourceId", "SourceId");			
		javaToBONameMapping.put("keyField", "KeyField");			
		javaToBONameMapping.put("value", "Value");			

	}
	
	/**
	 * Private so that only the shared instance exists.
	 */
	private PersistenceMetaDataApplicationSetting()
	{
	}

	/**
	 * Returns an instance of this class
	 */
	public static PersistenceMetaData getInstance()
	{
		return (PersistenceMetaData) inst;
    }
  
	/**
	 * Returns the PersistenceMetaData instance of the class that holds
	 * the fields that belong to this table; for this table that is
	 * this instance itself.
	 */
  	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}
    
   	///////////////////////////////////////////////////////////////////////////
   	// BUSINESS OBJECT                                                       //
   	///////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the name of the business object corresponding to 
	 * this table definition
	 */
	public String getBusinessObjectName()
	{
		return "ApplicationSetting";
	}

	/**
	 * Returns the table name mapped for the given object name, with the
	 * upper-cased object name as default. 
    */
	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// Falls back to the upper-cased object name, e.g. "ApplicationSetting" gives
		// "APPLICATIONSETTING", not "APPSET".
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/**
	 * Returns the Tables Name used when data of a persistable class
	 * instance is to be written to or read from the database. 
	 * Table names can be customized run-time 
    */
	public String getTableName(ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName("ApplicationSetting", "APPSET");
	}

	/**
	 * Returns the description of a field of the table definition
	 * of a class which is described by this meta data. 
    */
	public String getFieldDescription(String fieldName)
	{
		// Keyed by business object name ("KeyField"), not by Java name ("keyField").
		return (String)fieldDescriptions.get(fieldName); 
	}

	/**
	 * Returns the table field name mapped for the given field of the given
	 * object, with the upper-cased field name as default. 
    */
	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		// The default is the upper-cased name: "KeyField" gives "KEYFIELD", not "KEYFLD" from
		// fieldNames.
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	
	/**
	 * Returns the Fieldname in a class instance to be used when data 
	 * is to be written to the database. Field names can be custom-
	 * ized run-time
    */
	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// An unknown name passes null as the default column name.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "ApplicationSetting", (String)fieldNames.get(fieldname));
	}

	/**
	 * Returns the Fieldname for the field with the name passed 
	 * to be used when data is to be written to the database. 
	 * Field names can be customized run-time
	 * @param javaFieldName the name of the field as it is defined
	 * in the implementation
    */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Example: "keyField" maps to "KeyField", then to the default column "KEYFLD". An unmapped
		// Java name passes null on.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	/**
	 * Returns the description of the table.
    */
	public String getTableDescription()
	{
		return "Application settings";
	}

	/**
	 * Returns the definition of the table corresponding to the class
	 * which is described by this meta data.
    */
	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// MatchSourceId is the only numeric column, defaulting to 0; the string columns default to
		// ''. Any type, length or default must be kept equal in getColumnDefinitions.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "MatchSourceId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",3,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "ApplicationId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "SourceId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "KeyField", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Value", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}
    
	/**
	 * Returns all columns and their definition.
    * <br>Each row holds: column name, sql definition, default value,
	 * " NOT NULL" and the column description.
    */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// Each row is replaced below by a five-element array, so the declared second dimension of
		// 4 is not what callers receive.
		String[][] defs = new String[5][4] ;
		defs[0] = new String[] {
			getFieldName("MatchSourceId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",3,0),"0"," NOT NULL","MatchSource Id"
		};
		defs[1] = new String[] {
			getFieldName("ApplicationId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Application Id"
		};
		defs[2] = new String[] {
			getFieldName("SourceId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Source Id"
		};
		defs[3] = new String[] {
			getFieldName("KeyField",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Keyfield"
		};
		defs[4] = new String[] {
			getFieldName("Value",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","Value"
		};
		return defs;
	}
    
	/**
	 * Returns all indices and their definition; this table has none.
    */
	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap indices = new HashMap() ;
		// The branch is empty, so the returned map is always empty.
		if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		}
		return indices ;
	}

    /**
 	  * Returns the Constraint definitions of the table corresponding to the class
	  * which is described by this meta data, keyed by constraint name.<br>
	  * With only the primary key constraint the definition looks like:<br><br>
	  *	CONSTRAINT JSQL_PK_APPLICATIONSETTING PRIMARY KEY(MSID , APPID , SOURCEID , KEYFLD)
	  */
	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		// The column order here (MSID, APPID, SOURCEID, KEYFLD) decides the order of the key in
		// the database. Only the SQL name is prefixed; the map key is not.
		constraints.put("JSQL_PK_APPLICATIONSETTING"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_APPLICATIONSETTING PRIMARY KEY(" + 
			getFieldName("MatchSourceId",connectionProvider) + " , " +
			getFieldName("ApplicationId",connectionProvider) + " , " +
			getFieldName("SourceId",connectionProvider) + " , " +
			getFieldName("KeyField",connectionProvider) + ")") ;
		return constraints ;
	}
	
	/**
	 * Returns the column pairs for a join over the given relation;
	 * null, as this table has no relations.
    */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// Returns null, not an empty array.
		String[][] names = null;
		return names;
	}
	
	/**
	 * Returns the column pairs for a join over the given relation via an
	 * associative business object; null, as this table has no relations.
    */
	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		String[][] names = null;
		return names;
	}

	/**
	 * returns the persistence meta data of a (sub)class of a given relation 
	 * using the field name defined in the persistable
    */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	} 

	/**
	 * returns the (business object) relation type of a given relation 
	 * using the field name defined in the persistable
    */
	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String)relationType.get(javaVariableNameOfRelation);
	} 

	/**
	 * returns the multiplicity of a given relation 
	 * using the field name defined in the persistable
    */
	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	} 

	/**
	 * Returns the name of the associative table of the passed variable
    */
	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider)
	{
		// The lookup always yields null, so the call below throws on toUpperCase.
		return getTableName((String)associatedTables.get(variableName), connectionProvider);
	} 
	
	/**
	 * Returns true if the passed Java field name is registered as a
	 * backward reference
    */
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	/**
	 * Returns all java variable names
    */
	public Set getJavaVariableNames() 
	{
		return javaVariableNames;
	}

	/**
	 * Returns all primary key java variable names
    */
	public Set getJavaPKFieldNames() 
	{
		return javaPKVariableNames;
	}

	/**
	 * Returns true when this meta data contains the given java variable name
    */
	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}

	/**
	 * Returns true if this table is really defined, false if the table is inherited by this one
    */
	public boolean definesTable() 
	{
		return true;
	}

	/**
	 * Returns true if the class of the object passed is one of the
	 * persistable classes of this table.
	 */
	public boolean isPersistable(Object object)
	{
		// Throws a NullPointerException when the object is null.
		return persistables.contains(object.getClass().getName());
	}

	/**
	 * Returns sql to restrict class names; none for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		return null;
	}

	/**
	 * Return Map of associative table definitions where the key is the table 
	 * name and the value is the definition; empty for this table.
	 */
	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		HashMap defs = new HashMap() ;
		return defs ;
	}
}
