package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table APPLIC to the persistable table version
 * of the business object Application.<br>
 * <br>Table description:<br><i>Applications</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataApplication implements ExtendedPersistenceMetaData
{
	/**
	 * Holds the Java field names of the persistable; getJavaVariableNames hands out this same set,
	 * so a caller that changes it changes it for every user of this meta data.
	 */
	private static Set javaVariableNames = new HashSet();
	private static Set javaPKVariableNames = new HashSet();

	/**
	 * Fully qualified class names; isPersistable compares against the exact runtime class, so a
	 * subclass of Application_Impl is not counted unless its own name is added here.
	 */
	private static Set persistables = new HashSet();

	/**
	 * The relation and association maps below are never filled, so every lookup in them returns
	 * null and isBackwardReference always returns false.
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
	 * Created before the static block runs; the block only fills static collections, which the
	 * instance reads on each call, so this order is harmless.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataApplication();
	
	static
	{
		// The three registries below are keyed differently: javaVariableNames uses Java field
		// names, fieldNames and fieldDescriptions use business object names, and
		// javaToBONameMapping links the two. A new field needs an entry in each of them.
		persistables.add("nl.quarara.matching.db.impl.Application_Impl");
		javaVariableNames.add("id");
		javaVariableNames.add("description");
		javaVariableNames.add("descriptionShort");

		javaPKVariableNames.add("id");

		// Values are the default column names, used when the OR mapping has no override;
		// getTableDefinition, getColumnDefinitions and the primary key constraint all go through
		// this map.
		fieldNames.put("Id", "ID");
		fieldNames.put("Description", "DESCR");
		fieldNames.put("DescriptionShort", "DESCRSHORT");

		fieldDescriptions.put("Id", "Application id");
		fieldDescriptions.put("Description", "Description");
		fieldDescriptions.put("DescriptionShort", "Short description");

		javaToBONameMapping.put("id", "Id");			
		javaToBONameMapping.put("description", "Description");			
		javaToBONameMapping.put("descriptionShort", "DescriptionShort");			

	}
	
	/**
	 * Private so that getInstance is the only way to obtain this meta data.
	 */
	private PersistenceMetaDataApplication()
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
		return "Application";
	}

	/**
	 * Returns the table name mapped for the given object name, with the
	 * upper-cased object name as default. 
    */
	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// Example: "Application" falls back to "APPLICATION", not to "APPLIC"; only the
		// no-argument overload knows the short table name.
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/**
	 * Returns the Tables Name used when data of a persistable class
	 * instance is to be written to or read from the database. 
	 * Table names can be customized run-time 
    */
	public String getTableName(ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName("Application", "APPLIC");
	}

	/**
	 * Returns the description of a field of the table definition
	 * of a class which is described by this meta data. 
    */
	public String getFieldDescription(String fieldName)
	{
		// Keyed by business object name, so "Id" works but "id" returns null.
		return (String)fieldDescriptions.get(fieldName); 
	}

	/**
	 * Returns the table field name mapped for the given field of the given
	 * object, with the upper-cased field name as default. 
    */
	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		// The default here is the upper-cased name, not the entry in fieldNames; for "Description"
		// this gives "DESCRIPTION" rather than "DESCR".
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	
	/**
	 * Returns the Fieldname in a class instance to be used when data 
	 * is to be written to the database. Field names can be custom-
	 * ized run-time
    */
	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// A name not in fieldNames passes null as the default column name.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "Application", (String)fieldNames.get(fieldname));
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
		// Two-step lookup: "descriptionShort" maps to "DescriptionShort", then to the default
		// column "DESCRSHORT". An unknown Java name reaches getFieldName as null.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	/**
	 * Returns the description of the table.
    */
	public String getTableDescription()
	{
		return "Applications";
	}

	/**
	 * Returns the definition of the table corresponding to the class
	 * which is described by this meta data.
    */
	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// The prefix is put before the table name but not before the column names. Column lengths
		// and defaults must stay the same as in getColumnDefinitions.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "Id", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",30,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "DescriptionShort", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}
    
	/**
	 * Returns all columns and their definition.
    * <br>Each row holds: column name, sql definition, default value,
	 * " NOT NULL" and the column description.
    */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// The rows created here are replaced by five-element rows below, so each row really holds
		// five entries, not four.
		String[][] defs = new String[3][4] ;
		defs[0] = new String[] {
			getFieldName("Id",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Application id"
		};
		defs[1] = new String[] {
			getFieldName("Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Description"
		};
		defs[2] = new String[] {
			getFieldName("DescriptionShort",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Short description"
		};
		return defs;
	}
    
	/**
	 * Returns all indices and their definition; this table has none.
    */
	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap indices = new HashMap() ;
		// The branch is empty, so the map is returned empty whatever the database mapping answers.
		if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		
		}
		return indices ;
	}

    /**
 	  * Returns the Constraint definitions of the table corresponding to the class
	  * which is described by this meta data, keyed by constraint name.<br>
	  * With only the primary key constraint the definition looks like:<br><br>
	  *	CONSTRAINT JSQL_PK_APPLICATION PRIMARY KEY(ID)
	  */
	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		// The map key has no prefix, but the constraint name in the SQL carries the connection
		// prefix.
		constraints.put("JSQL_PK_APPLICATION"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_APPLICATION PRIMARY KEY(" + 
			getFieldName("Id",connectionProvider) + ")") ;
		return constraints ;
	}
	
	/**
	 * Returns the column pairs for a join over the given relation;
	 * null, as this table has no relations.
    */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// Callers get null rather than an empty array and must check for it.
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
		// With no associated tables, the lookup gives null and getTableName(String, ...) then
		// fails on toUpperCase.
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
		// A null argument throws a NullPointerException.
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
