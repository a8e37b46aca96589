package nl.quarara.emap.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table TRANSDEFL to the persistable table version
 * of the business object TranslateDefinitionLine.<br>
 * <br>Table description:<br><i>Translation table lines</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataTranslateDefinitionLine implements ExtendedPersistenceMetaData
{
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

	private static PersistenceMetaData inst = new PersistenceMetaDataTranslateDefinitionLine();
	
	static
	{
		persistables.add("nl.quarara.emap.db.impl.TranslateDefinitionLine_Impl");
		javaVariableNames.add("translateDefinitionId");
		javaVariableNames.add("sequence");
		javaVariableNames.add("from");
		javaVariableNames.add("to");
		javaVariableNames.add("type");

		javaPKVariableNames.add("translateDefinitionId");
		javaPKVariableNames.add("sequence");

		fieldNames.put("TranslateDefinitionId", "TDLTRDID");
		fieldNames.put("Sequence", "TDLSEQ");
		fieldNames.put("From", "TDLFROM");
		fieldNames.put("To", "TDLTO");
		fieldNames.put("Type", "TDLTYPE");

		fieldDescriptions.put("TranslateDefinitionId", "TranslateDefinitionId");
		fieldDescriptions.put("Sequence", "Sequence");
		fieldDescriptions.put("From", "From");
		fieldDescriptions.put("To", "To");
		fieldDescriptions.put("Type", "Type");

		javaToBONameMapping.put("translateDefinitionId", "TranslateDefinitionId");			
		javaToBONameMapping.put("sequence", "Sequence");			
		javaToBONameMapping.put("from", "From");			
		javaToBONameMapping.put("to", "To");			
		javaToBONameMapping.put("type", "Type");			

	}
	
	private PersistenceMetaDataTranslateDefinitionLine()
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
		return "TranslateDefinitionLine";
	}

	/**
	 * Returns the table name mapped for the given object name, with the
	 * upper-cased object name as default. 
    */
	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/**
	 * Returns the Tables Name used when data of a persistable class
	 * instance is to be written to or read from the database. 
	 * Table names can be customized run-time 
    */
	public String getTableName(ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName("TranslateDefinitionLine", "TRANSDEFL");
	}

	/**
	 * Returns the description of a field of the table definition
	 * of a class which is described by this meta data. 
    */
	public String getFieldDescription(String fieldName)
	{
		return (String)fieldDescriptions.get(fieldName); 
	}

	/**
	 * Returns the table field name mapped for the given field of the given
	 * object, with the upper-cased field name as default. 
    */
	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	
	/**
	 * Returns the Fieldname in a class instance to be used when data 
	 * is to be written to the database. Field names can be custom-
	 * ized run-time
    */
	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "TranslateDefinitionLine", (String)fieldNames.get(fieldname));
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
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	/**
	 * Returns the description of the table.
    */
	public String getTableDescription()
	{
		return "Translation table lines";
	}

	/**
	 * Returns the definition of the table corresponding to the class
	 * which is described by this meta data.
    */
	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "TranslateDefinitionId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Sequence", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",5,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "From", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "To", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Type", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}
    
	/**
	 * Returns all columns and their definition.
    * <br>Each row holds: column name, sql definition, default value,
	 * " NOT NULL" and the column description.
    */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		String[][] defs = new String[5][4] ;
		defs[0] = new String[] {
			getFieldName("TranslateDefinitionId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","TranslateDefinitionId"
		};
		defs[1] = new String[] {
			getFieldName("Sequence",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","Sequence"
		};
		defs[2] = new String[] {
			getFieldName("From",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","From"
		};
		defs[3] = new String[] {
			getFieldName("To",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","To"
		};
		defs[4] = new String[] {
			getFieldName("Type",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","Type"
		};
		return defs;
	}
    
	/**
	 * Returns all indices and their definition; this table has none.
    */
	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap indices = new HashMap() ;
		if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		}
		return indices ;
	}

    /**
 	  * Returns the Constraint definitions of the table corresponding to the class
	  * which is described by this meta data, keyed by constraint name.
	  */
	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		constraints.put("JSQL_PK_TRANSLATEDEFINITIONLINE"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_TRANSLATEDEFINITIONLINE PRIMARY KEY(" + 
			getFieldName("TranslateDefinitionId",connectionProvider) + " , " +
			getFieldName("Sequence",connectionProvider) + ")") ;
		return constraints ;
	}
	
	/**
	 * Returns the column pairs for a join over the given relation;
	 * null, as this table has no relations.
    */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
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
