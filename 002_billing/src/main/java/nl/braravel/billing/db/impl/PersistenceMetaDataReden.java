/*
 * Maps the Reden business object to its database table, whose primary key is made of three fields:
 * data environment, kind and code. Static maps, filled once at class load, translate between Java
 * field names, capitalised business names and FAKREDEN_ column names. A single shared instance
 * resolves those names through the connection provider's OR mapping. From the same names it builds
 * the CREATE TABLE text, the per-column rows and a three-column primary-key constraint, which
 * RedenManager_Impl's key queries match column for column.
 */
package nl.braravel.billing.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataReden implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	private static java.util.Set javaVariableNames = new java.util.HashSet();
	private static java.util.Set javaPKVariableNames = new java.util.HashSet();
	private static java.util.Set persistables = new java.util.HashSet();
	private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();
	private static java.util.HashMap relationType = new java.util.HashMap();
	private static java.util.HashMap relationMultiplicity = new java.util.HashMap();
	private static java.util.HashMap fieldNames = new java.util.HashMap();
	private static java.util.HashMap fieldDescriptions = new java.util.HashMap();
	private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();
	private static java.util.HashMap relationPMDs = new java.util.HashMap();
	private static java.util.HashMap associatedTables = new java.util.HashMap();
	private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();

	/**
	 * This singleton is built during class initialisation; RedenManager_Impl reads it through
	 * getInstance and uses it for all of its SQL naming.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataReden();

	private PersistenceMetaDataReden() {}

	static {

		// Only Reden_Impl, matched by its exact class name, passes isPersistable.
		persistables.add("nl.braravel.billing.db.impl.Reden_Impl");
		javaVariableNames.add("dataOmgeving");
		javaVariableNames.add("soortReden");
		javaVariableNames.add("codeReden");
		javaVariableNames.add("omschrijving");
		// A HashSet keeps no order, so the key order DataOmgeving, SoortReden, CodeReden is fixed
		// only where code spells it out, as in getConstraintDefinitions.
		javaPKVariableNames.add("dataOmgeving");
		javaPKVariableNames.add("soortReden");
		javaPKVariableNames.add("codeReden");

		// Maps each business name to its column name; all four columns carry the FAKREDEN_ prefix.
		fieldNames.put("DataOmgeving","FAKREDEN_DATAOMGEVING");
		fieldNames.put("SoortReden","FAKREDEN_SOORTREDEN");
		fieldNames.put("CodeReden","FAKREDEN_CODEREDEN");
		fieldNames.put("Omschrijving","FAKREDEN_OMSCHRIJVING");

		fieldDescriptions.put("DataOmgeving","dataOmgeving");
		fieldDescriptions.put("SoortReden","soortReden");
		fieldDescriptions.put("CodeReden","codeReden");
		fieldDescriptions.put("Omschrijving","omschrijving");

		javaToBONameMapping.put("dataOmgeving","DataOmgeving");
		javaToBONameMapping.put("soortReden","SoortReden");
		javaToBONameMapping.put("codeReden","CodeReden");
		javaToBONameMapping.put("omschrijving","Omschrijving");

	}

	/**
	 * per def singleton
	 */
	public static PersistenceMetaData getInstance() {
		return inst;
	}

	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	public String getBusinessObjectName() {
		return "Reden";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Hands Reden and FAKREDEN to the OR mapping; getTableDefinition and the manager's SQL put
		// the connection prefix in front of the result.
		return conProv.getORMapping().getTableName("Reden","FAKREDEN");
	}

	public String getFieldDescription(String fieldName) {
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Upper-cases the business field name for an arbitrary object, e.g. CodeReden becomes
		// CODEREDEN.
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Resolves through the stored column name, e.g. SoortReden gives FAKREDEN_SOORTREDEN.
		// Every statement the manager builds comes through here, so its column names change only
		// with this map or with the OR mapping.
		return conProv.getORMapping().getTableFieldName(boFieldName,"Reden",(String)fieldNames.get(boFieldName));
	}

	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// omschrijving resolves to Omschrijving and then to FAKREDEN_OMSCHRIJVING; an unknown Java
		// name yields a null business name.
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "Reden";
	}

	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The DB mapping gives each column type from its Java type and size: String 30 for the
		// data environment, int of size 1 for the kind, String 10 for the code and String 50 for
		// the description. Each column is NOT NULL with a 0 or empty-string default. The key
		// constraint is kept out of this statement.
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("DataOmgeving", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("SoortReden", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",1,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("CodeReden", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Omschrijving", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",50,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Rows follow the same column order as getTableDefinition, five strings each: column, SQL
		// type, default, null clause and Java field name.
		String def[][] = new String[4][4];
		def[0] = new String[]{getFieldName("DataOmgeving",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","dataOmgeving"};
		def[1] = new String[]{getFieldName("SoortReden",conProv),conProv.getDBMapping().getSQLDefinition("int",1,0),"0"," NOT NULL","soortReden"};
		def[2] = new String[]{getFieldName("CodeReden",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","codeReden"};
		def[3] = new String[]{getFieldName("Omschrijving",conProv),conProv.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","omschrijving"};
		return def;
	}

	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap indexes = new java.util.HashMap();
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// no foreign key indexes for this table
		}
		// Returns an empty map whether or not foreign-key column constraints are enabled.
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap constraints = new java.util.HashMap();

		// Joins the key columns with " , " in the order DataOmgeving, SoortReden, CodeReden, which
		// is also the order in which the manager binds its WHERE parameters.
		constraints.put("JSQL_PK_REDEN"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_REDEN"+ " PRIMARY KEY("+getFieldName("DataOmgeving",conProv)+" , "+getFieldName("SoortReden",conProv)+" , "+getFieldName("CodeReden",conProv)+")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Returns null, not an empty array, so callers must test for null.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String boFieldName,nl.quarara.jsql.sql.ConnectionProvider conProv, String assoTableName) {
		return null;
	}


	public nl.quarara.jsql.sql.PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
		// relationPMDs, relationType and relationMultiplicity receive no entries here, so these
		// three lookups return null for any name.
		return (nl.quarara.jsql.sql.PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
	}

	public String getRelationType(java.lang.String javaVariableNameOfRelation) {
		return (String) relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(java.lang.String javaVariableNameOfRelation) {
		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(String javaVariableNameOfRelation, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return getTableName((String) associatedTables.get(javaVariableNameOfRelation),conProv);
	}
	
	public boolean isBackwardReference(java.lang.String javaVariableNameOfRelation) {
		// Returns false for every name, since the backward-reference set stays empty.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public java.util.Set getJavaVariableNames() {
		// Returns the live static set, not a copy, so changes made by callers are shared.
		return javaVariableNames;
	}
	
	public java.util.Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaVariableName) {
		return javaVariableNames.contains(javaVariableName);
	}

	public boolean definesTable() {
		return true;
	}

	public boolean isPersistable(Object obj) {
		// Exact class-name match: a subclass of Reden_Impl does not count, and a null argument
		// throws NullPointerException.
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Returns a fresh empty map on each call.
		return new java.util.HashMap();
	}
}
