/*
 * Describes how RoutetabelFactuur_Impl objects map onto one database table. A static initializer
 * fills fixed sets and maps of Java field names, business names, column names and key fields, and
 * one shared instance answers every lookup. Java field names lead to business names through
 * javaToBONameMapping, business names lead to column names through fieldNames, and the
 * ConnectionProvider's OR mapping then resolves the final table or column name. The table
 * definition, column definitions and primary key constraint all build names through getFieldName,
 * so they always agree with each other.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataRoutetabelFactuur implements ExtendedPersistenceMetaData 
{
	//begin collection section
	private static Set javaVariableNames;
	/**
	 * Holds the four key fields as an unordered set; the column order of the primary key is fixed
	 * separately in getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames;
	/**
	 * Fully qualified class names that isPersistable compares against an object's runtime class
	 * name.
	 */
	private static Set persistables;
	/**
	 * This set and the relation maps below are created but never filled here, so relation lookups
	 * return null or false.
	 */
	private static Set backwardReferenceVariableNames;
	private static HashMap relationType;
	private static HashMap relationMultiplicity;
	private static HashMap fieldNames;
	private static HashMap fieldDescriptions;
	private static HashMap javaToBONameMapping;
	private static HashMap relationPMDs;
	private static HashMap associatedTables;
	private static HashMap associatedTableDefinitions;
	private static PersistenceMetaData inst;
	//end collection section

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
		// The instance is created before the maps are filled, which works because the constructor
		// reads nothing and every method reads the static collections only when called.
		inst = new PersistenceMetaDataRoutetabelFactuur();
		
		persistables.add("nl.braravel.billing.db.impl.RoutetabelFactuur_Impl");

		javaVariableNames.add("dataOmgeving");
		javaVariableNames.add("conceptnummer");
		javaVariableNames.add("routeCode");
		javaVariableNames.add("gebruiksgroep");
		javaVariableNames.add("volgnummerRoute");
		javaVariableNames.add("locatie");
		javaVariableNames.add("indicatieLocatie");
		javaVariableNames.add("timestampOntvangen");
		javaVariableNames.add("timestampAfgehandeld");
		javaVariableNames.add("doorgestuurd");
		javaVariableNames.add("gebruikerDoorgestuurd");
		javaVariableNames.add("tmestampDoorgestuurd");
		javaVariableNames.add("afgekeurd");
		javaVariableNames.add("redenAfkeuren");
		javaVariableNames.add("wachtOp");
		javaVariableNames.add("redenWachtOp");
		javaVariableNames.add("gebruikerGeaccordeerd");

		javaPKVariableNames.add("dataOmgeving");
		javaPKVariableNames.add("gebruiksgroep");
		javaPKVariableNames.add("conceptnummer");
		javaPKVariableNames.add("volgnummerRoute");

		// Keys are business names and values are this table's column names. The key
		// "TimestampOntvangen " ends in a space, and the same spaced string is used in every other
		// map and in both SQL builders, so a lookup without the space returns null.
		fieldNames.put("DataOmgeving","DATAOMG");
		fieldNames.put("Conceptnummer","CONCNR");
		fieldNames.put("RouteCode","RTCODE");
		fieldNames.put("Gebruiksgroep","GGROEP");
		fieldNames.put("VolgnummerRoute","VOLGNR");
		fieldNames.put("Locatie","LOCATIE");
		fieldNames.put("IndicatieLocatie","INDLOC");
		fieldNames.put("TimestampOntvangen ","TSONTV");
		fieldNames.put("TimestampAfgehandeld","TSAFGEH");
		fieldNames.put("Doorgestuurd","DOORGEST");
		fieldNames.put("GebruikerDoorgestuurd","GEBRDOOR");
		fieldNames.put("TmestampDoorgestuurd","TSDOOR");
		fieldNames.put("Afgekeurd","AFGEK");
		fieldNames.put("RedenAfkeuren","REDENAFG");
		fieldNames.put("WachtOp","WACHTOP");
		fieldNames.put("RedenWachtOp","REDENW");
		fieldNames.put("GebruikerGeaccordeerd","GEBRGEAC");

		// Each description equals its business name, spaced key included.
		fieldDescriptions.put("DataOmgeving","DataOmgeving");
		fieldDescriptions.put("Conceptnummer","Conceptnummer");
		fieldDescriptions.put("RouteCode","RouteCode");
		fieldDescriptions.put("Gebruiksgroep","Gebruiksgroep");
		fieldDescriptions.put("VolgnummerRoute","VolgnummerRoute");
		fieldDescriptions.put("Locatie","Locatie");
		fieldDescriptions.put("IndicatieLocatie","IndicatieLocatie");
		fieldDescriptions.put("TimestampOntvangen ","TimestampOntvangen ");
		fieldDescriptions.put("TimestampAfgehandeld","TimestampAfgehandeld");
		fieldDescriptions.put("Doorgestuurd","Doorgestuurd");
		fieldDescriptions.put("GebruikerDoorgestuurd","GebruikerDoorgestuurd");
		fieldDescriptions.put("TmestampDoorgestuurd","TmestampDoorgestuurd");
		fieldDescriptions.put("Afgekeurd","Afgekeurd");
		fieldDescriptions.put("RedenAfkeuren","RedenAfkeuren");
		fieldDescriptions.put("WachtOp","WachtOp");
		fieldDescriptions.put("RedenWachtOp","RedenWachtOp");
		fieldDescriptions.put("GebruikerGeaccordeerd","GebruikerGeaccordeerd");

		// Bridges the lower-camel Java names to the business-name keys used by fieldNames and
		// fieldDescriptions.
		javaToBONameMapping.put("dataOmgeving","DataOmgeving");
		javaToBONameMapping.put("conceptnummer","Conceptnummer");
		javaToBONameMapping.put("routeCode","RouteCode");
		javaToBONameMapping.put("gebruiksgroep","Gebruiksgroep");
		javaToBONameMapping.put("volgnummerRoute","VolgnummerRoute");
		javaToBONameMapping.put("locatie","Locatie");
		javaToBONameMapping.put("indicatieLocatie","IndicatieLocatie");
		javaToBONameMapping.put("timestampOntvangen","TimestampOntvangen ");
		javaToBONameMapping.put("timestampAfgehandeld","TimestampAfgehandeld");
		javaToBONameMapping.put("doorgestuurd","Doorgestuurd");
		javaToBONameMapping.put("gebruikerDoorgestuurd","GebruikerDoorgestuurd");
		javaToBONameMapping.put("tmestampDoorgestuurd","TmestampDoorgestuurd");
		javaToBONameMapping.put("afgekeurd","Afgekeurd");
		javaToBONameMapping.put("redenAfkeuren","RedenAfkeuren");
		javaToBONameMapping.put("wachtOp","WachtOp");
		javaToBONameMapping.put("redenWachtOp","RedenWachtOp");
		javaToBONameMapping.put("gebruikerGeaccordeerd","GebruikerGeaccordeerd");

	}
	
	//begin constructordefinition section
	private PersistenceMetaDataRoutetabelFactuur()
	{
	}
	//end constructordefinition section

	public static PersistenceMetaData getInstance()
	{
		// Class initialization runs once, so every caller gets the same instance.
		return inst;
	}
	
	public PersistenceMetaData getPersistingPMD()
	{
		// The table is persisted through this same metadata instance.
		return inst;
	}
	
	public String getBusinessObjectName()
	{
		return "RoutetabelFactuur";
	}

	public String getTableName(String localDatabaseAlias,ConnectionProvider cp)
	{
		// Passes the alias as the lookup key and its upper-cased form as the second argument, the
		// slot the other overload fills with "RTFACT".
		return cp.getORMapping().getTableName(localDatabaseAlias,localDatabaseAlias.toUpperCase());
	}

	public String getTableName( ConnectionProvider cp)
	{
		// Every SQL builder below goes through this overload, so all of them use the same resolved
		// table name.
		return cp.getORMapping().getTableName( "RoutetabelFactuur","RTFACT");
	}
	
	public String getFieldDescription(String fieldName)
	{
		// Exact map lookup that returns null for any unknown name.
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String fieldName, String localDatabaseAlias, ConnectionProvider cp)
	{
		// Upper-cases the business name itself instead of consulting fieldNames, so "RouteCode"
		// gives "ROUTECODE" here but "RTCODE" in the overload below.
		return cp.getORMapping().getTableFieldName(fieldName,localDatabaseAlias,fieldName.toUpperCase());
	}

	public String getFieldName(String fieldName, ConnectionProvider cp)
	{
		// The business name picks this table's column name from fieldNames before the OR mapping
		// resolves it against "RoutetabelFactuur".
		return cp.getORMapping().getTableFieldName(fieldName,"RoutetabelFactuur",(String)fieldNames.get(fieldName));
	}

	public String getFieldNameForJavaField(String javaFieldName,ConnectionProvider cp)
	{
		// Two-step translation: "routeCode" maps to "RouteCode", which leads to "RTCODE" in the
		// call above. A name missing from javaToBONameMapping sends null onward.
		String tmp = getFieldName((String)javaToBONameMapping.get(javaFieldName),cp);
		return tmp;
	}

	public String getTableDescription()
	{
		return "RoutetabelFactuur";
	}

	

	public String getTableDefinition(ConnectionProvider cp)
	{
		// Uses the connection prefix, then the resolved table name, then one column per field in
		// fixed order. Each column gets an SQL type from the DB mapping (String 10, long 15, int 5
		// or 2, Timestamp 0,0). String columns default to '' and numeric columns to 0, both NOT
		// NULL. The three Timestamp columns carry no default or NOT NULL. Each column ends in a
		// tab, and every column except the last also gets a comma.
		return new String("CREATE TABLE "+cp.getPrefix()+ 
			this.getTableName(cp)+" (" 
			+(getFieldName("DataOmgeving",cp))+" "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL\t"+","
			+(getFieldName("Conceptnummer",cp))+" "+cp.getDBMapping().getSQLDefinition("long",15,0)+" DEFAULT 0 NOT NULL\t"+","
			+(getFieldName("RouteCode",cp))+" "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL\t"+","
			+(getFieldName("Gebruiksgroep",cp))+" "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL\t"+","
			+(getFieldName("VolgnummerRoute",cp))+" "+cp.getDBMapping().getSQLDefinition("int",5,0)+" DEFAULT 0 NOT NULL\t"+","
			+(getFieldName("Locatie",cp))+" "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL\t"+","
			+(getFieldName("IndicatieLocatie",cp))+" "+cp.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL\t"+","
			+(getFieldName("TimestampOntvangen ",cp))+" "+cp.getDBMapping().getSQLDefinition("Timestamp",0,0)+"\t"+","
			+(getFieldName("TimestampAfgehandeld",cp))+" "+cp.getDBMapping().getSQLDefinition("Timestamp",0,0)+"\t"+","
			+(getFieldName("Doorgestuurd",cp))+" "+cp.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL\t"+","
			+(getFieldName("GebruikerDoorgestuurd",cp))+" "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL\t"+","
			+(getFieldName("TmestampDoorgestuurd",cp))+" "+cp.getDBMapping().getSQLDefinition("Timestamp",0,0)+"\t"+","
			+(getFieldName("Afgekeurd",cp))+" "+cp.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL\t"+","
			+(getFieldName("RedenAfkeuren",cp))+" "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL\t"+","
			+(getFieldName("WachtOp",cp))+" "+cp.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL\t"+","
			+(getFieldName("RedenWachtOp",cp))+" "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL\t"+","
			+(getFieldName("GebruikerGeaccordeerd",cp))+" "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL\t"
			+")"
		);
	}
	
	public String[][] getColumnDefinitions(ConnectionProvider cp)
	{
		// Each row holds the column name, SQL type, default literal, not-null clause and business
		// name, in the same column order as getTableDefinition. Timestamp rows have a null default
		// and an empty clause, matching their bare definition there.
		String[][] tmp = 
			new String[][]{ 
			{(getFieldName("DataOmgeving",cp)),cp.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","DataOmgeving"}
			,{(getFieldName("Conceptnummer",cp)),cp.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Conceptnummer"}
			,{(getFieldName("RouteCode",cp)),cp.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","RouteCode"}
			,{(getFieldName("Gebruiksgroep",cp)),cp.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Gebruiksgroep"}
			,{(getFieldName("VolgnummerRoute",cp)),cp.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","VolgnummerRoute"}
			,{(getFieldName("Locatie",cp)),cp.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Locatie"}
			,{(getFieldName("IndicatieLocatie",cp)),cp.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL","IndicatieLocatie"}
			,{(getFieldName("TimestampOntvangen ",cp)),cp.getDBMapping().getSQLDefinition("Timestamp",0,0),null,"","TimestampOntvangen "}
			,{(getFieldName("TimestampAfgehandeld",cp)),cp.getDBMapping().getSQLDefinition("Timestamp",0,0),null,"","TimestampAfgehandeld"}
			,{(getFieldName("Doorgestuurd",cp)),cp.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL","Doorgestuurd"}
			,{(getFieldName("GebruikerDoorgestuurd",cp)),cp.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","GebruikerDoorgestuurd"}
			,{(getFieldName("TmestampDoorgestuurd",cp)),cp.getDBMapping().getSQLDefinition("Timestamp",0,0),null,"","TmestampDoorgestuurd"}
			,{(getFieldName("Afgekeurd",cp)),cp.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL","Afgekeurd"}
			,{(getFieldName("RedenAfkeuren",cp)),cp.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","RedenAfkeuren"}
			,{(getFieldName("WachtOp",cp)),cp.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL","WachtOp"}
			,{(getFieldName("RedenWachtOp",cp)),cp.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","RedenWachtOp"}
			,{(getFieldName("GebruikerGeaccordeerd",cp)),cp.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","GebruikerGeaccordeerd"}
		};
		return tmp;
	}

	public Map getIndexDefinitions(ConnectionProvider cp)
	{
		Map indexes =  new HashMap();
		// The map comes back empty whether or not the DB mapping asks for foreign-key columns.
		if(cp.getDBMapping().addConstraintForeignKeyColumns())
		{
		}
		return indexes;
	}
	
	public Map getConstraintDefinitions(ConnectionProvider cp)
	{
		Map constraints = new HashMap();
		// The map key is the bare constraint name, while the SQL text puts the connection prefix
		// in front of it. The key columns are listed as DataOmgeving, Gebruiksgroep,
		// Conceptnummer, VolgnummerRoute.
		constraints.put("JSQL_PK_ROUTETABELFACTUUR"," CONSTRAINT "+cp.getPrefix()+"JSQL_PK_ROUTETABELFACTUUR PRIMARY KEY("+
			getFieldName("DataOmgeving",cp)+" , "+getFieldName("Gebruiksgroep",cp)+" , "+getFieldName("Conceptnummer",cp)+" , "+getFieldName("VolgnummerRoute",cp)+"" +
			")"
			);
		return constraints;
	}	

	public String[][] getRelationColomnPairs(String script,ConnectionProvider cp)
	{
		// With no relations defined, callers always get null rather than an empty array.
		String[][] tmp = 
			null;
		return tmp;
	}
	
	public String[][] getManyToManyColomnPairs(String script,ConnectionProvider cp,String orderColumn)
	{
		// Returns null for any script or order column, as the relation pairs do.
		String[][] tmp = 
			null;
		return tmp;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		// relationPMDs stays empty, so this returns null for every name.
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	}

	public String getRelationType(String javaVariableNameOfRelation)
	{
		// Returns null for every name, since relationType stays empty.
		return (String)relationType.get(javaVariableNameOfRelation);
	}

	public String  getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String  getAssociationTableName(String javaVariableNameOfRelation,ConnectionProvider cp)
	{
		// Looks up the association table's name and resolves it through the alias overload of
		// getTableName.
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation),cp);
	}

	public boolean  isBackwardReference(String javaVariableNameOfRelation)
	{
		// Returns false for every name, since the backward-reference set stays empty.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}
    
	public Set getJavaVariableNames()
	{
		// Returns the shared static set itself, so a caller that changes it changes it for every
		// user of this metadata.
		return javaVariableNames;
	}
    
	public Set getJavaPKFieldNames()
	{
		// Also the shared static set, with no defined order.
		return javaPKVariableNames;
	}
    
	public boolean containsJavaVariable(String javaVariableName)
	{
		// Matches Java field names only, not business names such as "RouteCode".
		return javaVariableNames.contains(javaVariableName);
	}
    
	public boolean  definesTable()
	{
		// Always true, so this metadata always describes a real table of its own.
		return true;
	}

	public boolean isPersistable(Object p)
	{
		// Requires an exact runtime class match, so a subclass does not count; a null argument
		// throws NullPointerException.
		return persistables.contains(p.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider cp)
	{
		// Returns null because no class-name constraint is added.
		return null;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider cp)
	{
		// Returns a new empty map on each call, as there are no association tables.
		return new HashMap();
	}
	
}
