/*
 * Describes how LiabilityTextsAndSettings objects map onto one table keyed by administration,
 * bookyear, liability number and type, through a singleton whose lookup tables are filled once at
 * class load. Table and column names are resolved by the connection provider's OR mapping from the
 * hard-coded candidates. The CREATE TABLE text, column rows and primary key clause are all rebuilt
 * from those resolved names on each call. Java field names reach a column through
 * javaToBONameMapping, then fieldNames. The relation collections stay empty, so relation queries
 * answer null or false.
 */
package nl.quarara.fms.common.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table FMSVTX to the persistable table version
 * of the business object LiabilityTextsAndSettings.<br>
 * <br>Table description:<br><i>Header (type 1) and footer (type 2) text of the order form of a commitment</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataLiabilityTextsAndSettings implements ExtendedPersistenceMetaData
{
	/**
	 * This same set object is handed out by getJavaVariableNames. Any change a caller makes to it
	 * is therefore seen by every user of the class.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Includes "type", so the same liability can hold one row per type value. Must match the
	 * PRIMARY KEY list in getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();

	/**
	 * isPersistable accepts only an exact match on one of these class names.
	 */
	private static Set persistables = new HashSet();

	/**
	 * None of these relation collections is filled here, so their lookups give null, or false for
	 * isBackwardReference.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Maps a business object name to its candidate column, e.g. "Type" to "VTX_TYPE". A name
	 * absent here sends null to the OR mapping.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Turns "liabilityNumber" into "LiabilityNumber", the key used by fieldNames and
	 * fieldDescriptions.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Created before the static block runs. That is fine because the empty constructor touches
	 * none of the collections.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataLiabilityTextsAndSettings();
	
	/**
	 * All five fields are listed in each table, in the column order used by the SQL builders.
	 */
	static
	{
		persistables.add("nl.quarara.fms.common.db.impl.LiabilityTextsAndSettings_Impl");
		javaVariableNames.add("administration");
		javaVariableNames.add("bookyear");
		javaVariableNames.add("liabilityNumber");
		javaVariableNames.add("type");
		javaVariableNames.add("text");

		javaPKVariableNames.add("administration");
		javaPKVariableNames.add("bookyear");
		javaPKVariableNames.add("liabilityNumber");
		javaPKVariableNames.add("type");

		fieldNames.put("Administration", "VTX_ADMINISTRATION");
		fieldNames.put("Bookyear", "VTX_BOOKYEAR");
		fieldNames.put("LiabilityNumber", "VTX_LIABILITYNUMBER");
		fieldNames.put("Type", "VTX_TYPE");
		fieldNames.put("Text", "VTX_TEXT");

		fieldDescriptions.put("Administration", "Administration");
		fieldDescriptions.put("Bookyear", "Bookyear");
		fieldDescriptions.put("LiabilityNumber", "Liability Number");
		fieldDescriptions.put("Type", "Type");
		fieldDescriptions.put("Text", "Text");

		javaToBONameMapping.put("administration", "Administration");
		javaToBONameMapping.put("bookyear", "Bookyear");
		javaToBONameMapping.put("liabilityNumber", "LiabilityNumber");
		javaToBONameMapping.put("type", "Type");
		javaToBONameMapping.put("text", "Text");

	}

	/**
	 * Private, so getInstance's object is the only one.
	 */
	private PersistenceMetaDataLiabilityTextsAndSettings()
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
  	 * This metadata persists itself, so it returns its own singleton.
  	 */
  	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}

	public String getBusinessObjectName()
	{
		return "LiabilityTextsAndSettings";
	}

	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// The candidate table name is the given name upper-cased, e.g. "Foo" gives "FOO".
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider)
	{
		// The OR mapping may replace the FMSVTX candidate. The SQL builders use whatever it
		// returns.
		return connectionProvider.getORMapping().getTableName("LiabilityTextsAndSettings", "FMSVTX");
	}

	public String getFieldDescription(String fieldName)
	{
		return (String)fieldDescriptions.get(fieldName); 
	}

	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		// Its candidate is the upper-cased field name, e.g. "Type" gives "TYPE", not "VTX_TYPE"
		// from fieldNames.
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// Takes the candidate from fieldNames, e.g. "LiabilityNumber" gives "VTX_LIABILITYNUMBER".
		// This is the path every SQL builder here uses.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "LiabilityTextsAndSettings", (String)fieldNames.get(fieldname));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Example: "type" becomes "Type", which gives the candidate "VTX_TYPE". An unknown Java
		// name passes null along.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "Header (type 1) and footer (type 2) text of the order form of a commitment";
	}

	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// Concatenates prefix, table name and, per column, name, mapped type, DEFAULT ('' or 0)
		// and NOT NULL. Type is an int of length 3, and the 1200-length Text column comes last
		// without a trailing comma.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "Administration", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Bookyear", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",4,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "LiabilityNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",9,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Type", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",3,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Text", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1200,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}

	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// Five rows, each a five-element array (column, SQL type, default literal, " NOT NULL",
		// description). They are in the same order and have the same types as getTableDefinition.
		String[][] defs = new String[5][4] ;
		defs[0] = new String[] {
			getFieldName("Administration",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Administration"
		};
		defs[1] = new String[] {
			getFieldName("Bookyear",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","Bookyear"
		};
		defs[2] = new String[] {
			getFieldName("LiabilityNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",9,0),"0"," NOT NULL","Liability Number"
		};
		defs[3] = new String[] {
			getFieldName("Type",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",3,0),"0"," NOT NULL","Type"
		};
		defs[4] = new String[] {
			getFieldName("Text",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1200,0),"''"," NOT NULL","Text"
		};
		return defs;
	}

	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		// No indices, so the map is always empty.
		HashMap indices = new HashMap() ;
		return indices ;
	}

	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		// Only one constraint: its key lacks the prefix but the clause includes it. The column
		// order matches javaPKVariableNames, with Type last.
		constraints.put("JSQL_PK_FMSVTX"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FMSVTX PRIMARY KEY(" + 
			getFieldName("Administration",connectionProvider) + " , " +
			getFieldName("Bookyear",connectionProvider) + " , " +
			getFieldName("LiabilityNumber",connectionProvider) + " , " +
			getFieldName("Type",connectionProvider) + ")") ;
		return constraints ;
	}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		return null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	} 

	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String)relationType.get(javaVariableNameOfRelation);
	} 

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	} 

	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider)
	{
		return getTableName((String)associatedTables.get(variableName), connectionProvider);
	} 
	
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames() 
	{
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames() 
	{
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable() 
	{
		return true;
	}

	public boolean isPersistable(Object object)
	{
		// The exact class name must match, so subclasses are refused. A null argument throws
		// NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		return null;
	}

	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		HashMap defs = new HashMap() ;
		return defs ;
	}
}
