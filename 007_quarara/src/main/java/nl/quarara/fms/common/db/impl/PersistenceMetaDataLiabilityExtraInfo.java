/*
 * Describes how the LiabilityExtraInfo business object maps onto a relational table: its Java
 * fields, which of them form the key, their column names and descriptions, and the DDL for the
 * table and its primary key. Static sets and maps, filled once by the static initializer, back
 * every lookup, and the single instance returned by getInstance reads them. Table and column names
 * always pass through the connection provider's OR mapping, with the names held here only as
 * defaults. The provider's prefix is added to the table name in the CREATE TABLE text and to the
 * constraint name. The object has no relations, so the relation lookups stay empty.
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
 * Class for the mapping of the table FMSVEX to the persistable table version
 * of the business object LiabilityExtraInfo.<br>
 * <br>Table description:<br><i>Extra information of a commitment</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataLiabilityExtraInfo implements ExtendedPersistenceMetaData
{
	/**
	 * Java field names of the object; getJavaVariableNames hands out this shared set itself, so a
	 * caller that changes it changes it for every later caller.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * The key subset of javaVariableNames, matching the three columns in the primary key built by
	 * getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();

	/**
	 * Class names that isPersistable accepts; only the exact runtime class matches, not a
	 * subclass.
	 */
	private static Set persistables = new HashSet();

	/**
	 * These relation lookups get no entries here, so isBackwardReference is false and the relation
	 * getters return null for any name.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keyed by business-object field name (capitalized, e.g. "Text"), not by Java field name;
	 * values are the default column names used when the OR mapping gives no other.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Bridges Java field names to the keys of fieldNames, e.g. "liabilityNumber" to
	 * "LiabilityNumber".
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Created before the static block fills the sets and maps; this order works because the
	 * constructor touches none of them.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataLiabilityExtraInfo();
	
	/**
	 * Fills every lookup once at class load; the keys must match the literal names used in
	 * getTableDefinition, getColumnDefinitions and getConstraintDefinitions.
	 */
	static
	{
		persistables.add("nl.quarara.fms.common.db.impl.LiabilityExtraInfo_Impl");
		javaVariableNames.add("administration");
		javaVariableNames.add("bookyear");
		javaVariableNames.add("liabilityNumber");
		javaVariableNames.add("text");

		javaPKVariableNames.add("administration");
		javaPKVariableNames.add("bookyear");
		javaPKVariableNames.add("liabilityNumber");

		fieldNames.put("Administration", "VEX_ADMINISTRATION");
		fieldNames.put("Bookyear", "VEX_BOOKYEAR");
		fieldNames.put("LiabilityNumber", "VEX_LIABILITYNUMBER");
		fieldNames.put("Text", "VEX_TEXT");

		fieldDescriptions.put("Administration", "Administration");
		fieldDescriptions.put("Bookyear", "Bookyear");
		fieldDescriptions.put("LiabilityNumber", "Liability Number");
		fieldDescriptions.put("Text", "Text");

		javaToBONameMapping.put("administration", "Administration");
		javaToBONameMapping.put("bookyear", "Bookyear");
		javaToBONameMapping.put("liabilityNumber", "LiabilityNumber");
		javaToBONameMapping.put("text", "Text");

	}

	private PersistenceMetaDataLiabilityExtraInfo()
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
  	 * The table is persisted by this same singleton, not by a separate metadata object.
  	 */
  	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}

	public String getBusinessObjectName()
	{
		return "LiabilityExtraInfo";
	}

	/**
	 * Lets the OR mapping name another object's table, defaulting to the object name upper-cased,
	 * e.g. "LiabilityExtraInfo" gives "LIABILITYEXTRAINFO".
	 */
	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName("LiabilityExtraInfo", "FMSVEX");
	}

	public String getFieldDescription(String fieldName)
	{
		return (String)fieldDescriptions.get(fieldName); 
	}

	/**
	 * Unlike the two-argument form, the default column name is the field name upper-cased with no
	 * VEX_ part, e.g. "Text" gives "TEXT".
	 */
	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	/**
	 * The default column comes from fieldNames, so "Text" defaults to "VEX_TEXT"; the lookup is
	 * case sensitive, so the Java name "text" finds no default.
	 */
	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "LiabilityExtraInfo", (String)fieldNames.get(fieldname));
	}

	/**
	 * Two lookups: "text" maps to "Text", which getFieldName then resolves with default
	 * "VEX_TEXT".
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "Extra information of a commitment";
	}

	/**
	 * Every column is NOT NULL with a '' or 0 default; the primary key is not part of this text
	 * and comes from getConstraintDefinitions instead.
	 */
	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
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
			getFieldName( "Text", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1200,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}

	/**
	 * One row per column, in the same order as getTableDefinition: column name, SQL type, default
	 * literal, NOT NULL clause and description.
	 */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// Each inner array allocated here is replaced below by a five-element row, so rows have
		// five entries, not four.
		String[][] defs = new String[4][4] ;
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
			getFieldName("Text",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1200,0),"''"," NOT NULL","Text"
		};
		return defs;
	}

	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap indices = new HashMap() ;
		return indices ;
	}

	/**
	 * One entry keyed by constraint name, whose value is a CONSTRAINT clause over the three key
	 * columns; the prefix goes into the clause, not into the key.
	 */
	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		constraints.put("JSQL_PK_FMSVEX"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FMSVEX PRIMARY KEY(" + 
			getFieldName("Administration",connectionProvider) + " , " +
			getFieldName("Bookyear",connectionProvider) + " , " +
			getFieldName("LiabilityNumber",connectionProvider) + ")") ;
		return constraints ;
	}

	/**
	 * No relations, so there are no column pairs for any name.
	 */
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

	/**
	 * Compares getClass().getName(), so a null argument throws NullPointerException.
	 */
	public boolean isPersistable(Object object)
	{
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
