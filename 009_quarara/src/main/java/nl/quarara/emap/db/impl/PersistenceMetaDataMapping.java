package nl.quarara.emap.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table MAPPING to the persistable table version
 * of the business object Mapping.<br>
 * <br>Table description:<br><i>Mapping lines</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataMapping implements ExtendedPersistenceMetaData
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

	private static PersistenceMetaData inst = new PersistenceMetaDataMapping();
	
	static
	{
		persistables.add("nl.quarara.emap.db.impl.Mapping_Impl");
		javaVariableNames.add("actionId");
		javaVariableNames.add("mappingId");
		javaVariableNames.add("levelId");
		javaVariableNames.add("fieldId");
		javaVariableNames.add("field");
		javaVariableNames.add("fieldType");
		javaVariableNames.add("fixedValue");
		javaVariableNames.add("format");
		javaVariableNames.add("formatOriginal");
		javaVariableNames.add("xMLPath");
		javaVariableNames.add("columnHead");
		javaVariableNames.add("conversion");
		javaVariableNames.add("translateTableId");
		javaVariableNames.add("oddField");
		javaVariableNames.add("skipZeroBlankField");
		javaVariableNames.add("wrapField");
		javaVariableNames.add("fieldReferenceID");
		javaVariableNames.add("referenceCSVColumnId");
		javaVariableNames.add("keyRetrieveAccount");
		javaVariableNames.add("fieldMasterFile");
		javaVariableNames.add("selected");

		javaPKVariableNames.add("actionId");
		javaPKVariableNames.add("mappingId");
		javaPKVariableNames.add("levelId");
		javaPKVariableNames.add("fieldId");

		fieldNames.put("ActionId", "MAPACTID");
		fieldNames.put("MappingId", "MAPMAPID");
		fieldNames.put("LevelId", "MAPLVLID");
		fieldNames.put("FieldId", "MAPFLDID");
		fieldNames.put("Field", "MAPFLD");
		fieldNames.put("FieldType", "MAPFTYP");
		fieldNames.put("FixedValue", "MAPFVAL");
		fieldNames.put("Format", "MAPFORMAT");
		fieldNames.put("FormatOriginal", "MAPFORMOR");
		fieldNames.put("XMLPath", "MAPXMLPATH");
		fieldNames.put("ColumnHead", "MAPCOLHEAD");
		fieldNames.put("Conversion", "MAPCONV");
		fieldNames.put("TranslateTableId", "MAPTRTID");
		fieldNames.put("OddField", "MAPODD");
		fieldNames.put("SkipZeroBlankField", "MAPSKIP0");
		fieldNames.put("WrapField", "MAPWRAP");
		fieldNames.put("FieldReferenceID", "MAPFLDREF");
		fieldNames.put("ReferenceCSVColumnId", "MAPCSVREF");
		fieldNames.put("KeyRetrieveAccount", "MAPKEYRK");
		fieldNames.put("FieldMasterFile", "MAPFLDRK");
		fieldNames.put("Selected", "MAPSEL");

		fieldDescriptions.put("ActionId", "ActionId");
		fieldDescriptions.put("MappingId", "MappingId");
		fieldDescriptions.put("LevelId", "LevelId");
		fieldDescriptions.put("FieldId", "FieldId");
		fieldDescriptions.put("Field", "Field");
		fieldDescriptions.put("FieldType", "FieldType");
		fieldDescriptions.put("FixedValue", "FixedValue");
		fieldDescriptions.put("Format", "Format");
		fieldDescriptions.put("FormatOriginal", "FormatOriginal");
		fieldDescriptions.put("XMLPath", "XMLPath");
		fieldDescriptions.put("ColumnHead", "ColumnHead");
		fieldDescriptions.put("Conversion", "Conversion");
		fieldDescriptions.put("TranslateTableId", "TranslateTableId");
		fieldDescriptions.put("OddField", "OddField");
		fieldDescriptions.put("SkipZeroBlankField", "SkipZeroBlankField");
		fieldDescriptions.put("WrapField", "WrapField");
		fieldDescriptions.put("FieldReferenceID", "FieldReferenceID");
		fieldDescriptions.put("ReferenceCSVColumnId", "ReferenceCSVColumnId");
		fieldDescriptions.put("KeyRetrieveAccount", "KeyRetrieveAccount");
		fieldDescriptions.put("FieldMasterFile", "FieldMasterFile");
		fieldDescriptions.put("Selected", "Selected");

		javaToBONameMapping.put("actionId", "ActionId");			
		javaToBONameMapping.put("mappingId", "MappingId");			
		javaToBONameMapping.put("levelId", "LevelId");			
		javaToBONameMapping.put("fieldId", "FieldId");			
		javaToBONameMapping.put("field", "Field");			
		javaToBONameMapping.put("fieldType", "FieldType");			
		javaToBONameMapping.put("fixedValue", "FixedValue");			
		javaToBONameMapping.put("format", "Format");			
		javaToBONameMapping.put("formatOriginal", "FormatOriginal");			
		javaToBONameMapping.put("xMLPath", "XMLPath");			
		javaToBONameMapping.put("columnHead", "ColumnHead");			
		javaToBONameMapping.put("conversion", "Conversion");			
		javaToBONameMapping.put("translateTableId", "TranslateTableId");			
		javaToBONameMapping.put("oddField", "OddField");			
		javaToBONameMapping.put("skipZeroBlankField", "SkipZeroBlankField");			
		javaToBONameMapping.put("wrapField", "WrapField");			
		javaToBONameMapping.put("fieldReferenceID", "FieldReferenceID");			
		javaToBONameMapping.put("referenceCSVColumnId", "ReferenceCSVColumnId");			
		javaToBONameMapping.put("keyRetrieveAccount", "KeyRetrieveAccount");			
		javaToBONameMapping.put("fieldMasterFile", "FieldMasterFile");			
		javaToBONameMapping.put("selected", "Selected");			

	}
	
	private PersistenceMetaDataMapping()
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
		return "Mapping";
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
		return connectionProvider.getORMapping().getTableName("Mapping", "MAPPING");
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
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "Mapping", (String)fieldNames.get(fieldname));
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
		return "Mapping lines";
	}

	/**
	 * Returns the definition of the table corresponding to the class
	 * which is described by this meta data.
    */
	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "ActionId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "MappingId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "LevelId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "FieldId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Field", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "FieldType", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "FixedValue", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Format", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "FormatOriginal", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "XMLPath", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnHead", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Conversion", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1000,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "TranslateTableId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "OddField", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "SkipZeroBlankField", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "WrapField", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "FieldReferenceID", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",5,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "ReferenceCSVColumnId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",5,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "KeyRetrieveAccount", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "FieldMasterFile", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Selected", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	" +	")") ;
	}
    
	/**
	 * Returns all columns and their definition.
    * <br>Each row holds: column name, sql definition, default value,
	 * " NOT NULL" and the column description.
    */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		String[][] defs = new String[21][4] ;
		defs[0] = new String[] {
			getFieldName("ActionId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","ActionId"
		};
		defs[1] = new String[] {
			getFieldName("MappingId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","MappingId"
		};
		defs[2] = new String[] {
			getFieldName("LevelId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","LevelId"
		};
		defs[3] = new String[] {
			getFieldName("FieldId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","FieldId"
		};
		defs[4] = new String[] {
			getFieldName("Field",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","Field"
		};
		defs[5] = new String[] {
			getFieldName("FieldType",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","FieldType"
		};
		defs[6] = new String[] {
			getFieldName("FixedValue",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","FixedValue"
		};
		defs[7] = new String[] {
			getFieldName("Format",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","Format"
		};
		defs[8] = new String[] {
			getFieldName("FormatOriginal",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","FormatOriginal"
		};
		defs[9] = new String[] {
			getFieldName("XMLPath",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","XMLPath"
		};
		defs[10] = new String[] {
			getFieldName("ColumnHead",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","ColumnHead"
		};
		defs[11] = new String[] {
			getFieldName("Conversion",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1000,0),"''"," NOT NULL","Conversion"
		};
		defs[12] = new String[] {
			getFieldName("TranslateTableId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","TranslateTableId"
		};
		defs[13] = new String[] {
			getFieldName("OddField",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","OddField"
		};
		defs[14] = new String[] {
			getFieldName("SkipZeroBlankField",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","SkipZeroBlankField"
		};
		defs[15] = new String[] {
			getFieldName("WrapField",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","WrapField"
		};
		defs[16] = new String[] {
			getFieldName("FieldReferenceID",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",5,0),"0"," NOT NULL","FieldReferenceID"
		};
		defs[17] = new String[] {
			getFieldName("ReferenceCSVColumnId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",5,0),"0"," NOT NULL","ReferenceCSVColumnId"
		};
		defs[18] = new String[] {
			getFieldName("KeyRetrieveAccount",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","KeyRetrieveAccount"
		};
		defs[19] = new String[] {
			getFieldName("FieldMasterFile",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","FieldMasterFile"
		};
		defs[20] = new String[] {
			getFieldName("Selected",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","Selected"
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
		constraints.put("JSQL_PK_MAPPING"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_MAPPING PRIMARY KEY(" + 
			getFieldName("ActionId",connectionProvider) + " , " +
			getFieldName("MappingId",connectionProvider) + " , " +
			getFieldName("LevelId",connectionProvider) + " , " +
			getFieldName("FieldId",connectionProvider) + ")") ;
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
