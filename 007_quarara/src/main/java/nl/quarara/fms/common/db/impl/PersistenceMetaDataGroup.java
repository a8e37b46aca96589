/*
 * Describes how the Group business object maps onto table FMSGRP: three string columns, a
 * two-column primary key, and one owning one-to-many relation, groupUsers, that points at the
 * GroupUsers metadata. A static block fills lookups that turn lowerCamel Java variable names into
 * UpperCamel business object names, and those into default GRP_ column names. The
 * ConnectionProvider's ORMapping resolves those names before they go into generated CREATE TABLE
 * text, column rows and the key constraint. All state is static and shared through the one
 * instance that getInstance returns.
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
 * Class for the mapping of the table FMSGRP to the persistable table version
 * of the business object Group.<br>
 * <br>Table description:<br><i>Approval groups</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataGroup implements ExtendedPersistenceMetaData
{
	/**
	 * Java variable names of Group_Impl that map to columns; containsJavaVariable tests against
	 * this set and getJavaVariableNames hands it out.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * The key subset of those names; it must name the same fields as the JSQL_PK_FMSGRP constraint
	 * built in getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();

	/**
	 * Fully qualified class names that isPersistable accepts; matching is by exact name, so a
	 * subclass of Group_Impl is not accepted.
	 */
	private static Set persistables = new HashSet();

	/**
	 * Relation names for which isBackwardReference answers true; this class adds none, so
	 * groupUsers, like any other name, gives false.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	/**
	 * Keyed by Java relation name; the static block records groupUsers as Owning here and as One
	 * to many in relationMultiplicity.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Business object field name to default column name, passed to ORMapping.getTableFieldName as
	 * its third argument.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Bridge from Java names to the UpperCamel keys used by fieldNames and fieldDescriptions;
	 * getFieldNameForJavaField depends on both maps sharing those keys.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	/**
	 * Consulted by getRelationPersistenceMetaData only after its hard-coded groupUsers check.
	 */
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Built during class initialisation, after the maps above exist but before the static block
	 * fills them; the empty constructor reads none of them, so that order does no harm.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataGroup();
	
	/**
	 * A new column needs matching entries in javaVariableNames, javaToBONameMapping, fieldNames
	 * and fieldDescriptions, plus its text in getTableDefinition and getColumnDefinitions.
	 */
	static
	{
		persistables.add("nl.quarara.fms.common.db.impl.Group_Impl");
		javaVariableNames.add("groepSleutel");
		javaVariableNames.add("groupCode");
		javaVariableNames.add("description");

		javaPKVariableNames.add("groepSleutel");
		javaPKVariableNames.add("groupCode");

		fieldNames.put("GroepSleutel", "GRP_GROEPSLEUTEL");
		fieldNames.put("GroupCode", "GRP_GROUPCODE");
		fieldNames.put("Description", "GRP_DESCRIPTION");

		fieldDescriptions.put("GroepSleutel", "Groep Sleutel");
		fieldDescriptions.put("GroupCode", "Group Code");
		fieldDescriptions.put("Description", "Description");

		javaToBONameMapping.put("groepSleutel", "GroepSleutel");
		javaToBONameMapping.put("groupCode", "GroupCode");
		javaToBONameMapping.put("description", "Description");

		// The name groupUsers must equal the literal tested in getRelationColomnPairs and
		// getRelationPersistenceMetaData, or the relation resolves to null.
		relationType.put("groupUsers", "Owning");
		relationMultiplicity.put("groupUsers", "One to many");
	}

	private PersistenceMetaDataGroup()
	{
	}

	/**
	 * Returns an instance of this class
	 */
	public static PersistenceMetaData getInstance()
	{
		// Every call returns the same object, so all callers share the static maps.
		return (PersistenceMetaData) inst;
    }
  
  	/**
  	 * Returns itself, since this metadata persists its own table.
  	 */
  	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}

	public String getBusinessObjectName()
	{
		return "Group";
	}

	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// Resolves any object's table through ORMapping, passing the upper-cased name as second
		// argument, e.g. "Group" gives "GROUP", not FMSGRP.
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider)
	{
		// Fixed to the Group object with FMSGRP as second argument; the DDL and constraint methods
		// below take their table name from here.
		return connectionProvider.getORMapping().getTableName("Group", "FMSGRP");
	}

	public String getFieldDescription(String fieldName)
	{
		// Keyed by business object name, so "GroupCode" returns "Group Code" while "groupCode"
		// returns null.
		return (String)fieldDescriptions.get(fieldName); 
	}

	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// An unknown business object field name sends null as the third argument to
		// getTableFieldName.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "Group", (String)fieldNames.get(fieldname));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Two hops: "groupCode" becomes "GroupCode", which carries GRP_GROUPCODE into the
		// ORMapping lookup.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "Approval groups";
	}

	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// The prefix is joined straight onto the resolved table name with no separator, and every
		// column is declared DEFAULT '' NOT NULL.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "GroepSleutel", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "GroupCode", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}

	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// Each row holds column name, SQL type, default literal, null clause and description, in
		// the same order as the CREATE TABLE columns.
		String[][] defs = new String[3][4] ;
		defs[0] = new String[] {
			getFieldName("GroepSleutel",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Groep Sleutel"
		};
		defs[1] = new String[] {
			getFieldName("GroupCode",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Group Code"
		};
		defs[2] = new String[] {
			getFieldName("Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","Description"
		};
		return defs;
	}

	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap indices = new HashMap() ;
		return indices ;
	}

	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		// The map key carries no prefix, while the constraint name inside the SQL does; the key
		// columns are resolved the same way as in getTableDefinition.
		constraints.put("JSQL_PK_FMSGRP"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FMSGRP PRIMARY KEY(" + 
			getFieldName("GroepSleutel",connectionProvider) + " , " +
			getFieldName("GroupCode",connectionProvider) + ")") ;
		return constraints ;
	}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// Pairs each Group key column with the column GroupUsers resolves for the same name,
		// giving the join to the owned rows.
		if ("groupUsers".equals(javaVariableNameOfRelation)) {
			return new String[][] {
				{ getFieldName("GroepSleutel", connectionProvider), PersistenceMetaDataGroupUsers.getInstance().getFieldName("GroepSleutel", connectionProvider) },
				{ getFieldName("GroupCode", connectionProvider), PersistenceMetaDataGroupUsers.getInstance().getFieldName("GroupCode", connectionProvider) },
			};
		}
		// Any other name, null included, yields null.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		if ("groupUsers".equals(javaVariableNameOfRelation)) return PersistenceMetaDataGroupUsers.getInstance();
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
		// Returns the static set itself, so a caller that changes it changes the metadata for
		// every user.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames() 
	{
		// Despite the name, returns Java variable names (groepSleutel, groupCode), not column
		// names.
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
		// Compares the runtime class name exactly; a null argument throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		return null;
	}

	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		// A new empty map on each call, as Group has no association table.
		HashMap defs = new HashMap() ;
		return defs ;
	}
}
