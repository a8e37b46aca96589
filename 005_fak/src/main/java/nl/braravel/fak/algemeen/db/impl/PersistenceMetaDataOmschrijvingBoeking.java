/*
 * Holds the fixed mapping metadata for the OmschrijvingBoeking business object and answers lookups
 * about it through a single shared instance. The static initializer fills sets and maps with the
 * Java field names, the business-object field names and the default column names. Table and column
 * names are resolved through the connection provider's OR mapping, which is passed the
 * business-object name together with the default name kept here. The DDL builders combine those
 * resolved names with the provider's DB type mapping. The object has no relations: the relation
 * maps are never filled in this class, so relation lookups return null or false.
 */
package nl.braravel.fak.algemeen.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataOmschrijvingBoeking implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	/**
	 * Java field names of the persistable class, read by getJavaVariableNames and
	 * containsJavaVariable.
	 */
	private static java.util.Set javaVariableNames = new java.util.HashSet();
	/**
	 * Java names of the primary key fields; only volgnummerOmschrijving is added, matching the
	 * PRIMARY KEY built in getConstraintDefinitions.
	 */
	private static java.util.Set javaPKVariableNames = new java.util.HashSet();
	/**
	 * Fully qualified class names accepted by isPersistable; the match is on the exact runtime
	 * class name, so a subclass of OmschrijvingBoeking_Impl is not accepted.
	 */
	private static java.util.Set persistables = new java.util.HashSet();
	/**
	 * Nothing in this class adds to this set, so isBackwardReference returns false for every name.
	 */
	private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();
	/**
	 * Relation maps stay empty here, so getRelationType and getRelationMultiplicity return null
	 * for any name.
	 */
	private static java.util.HashMap relationType = new java.util.HashMap();
	private static java.util.HashMap relationMultiplicity = new java.util.HashMap();
	/**
	 * Business-object field name mapped to its default column name, which is the name upper-cased,
	 * e.g. "VolgnummerOmschrijving" to "VOLGNUMMEROMSCHRIJVING".
	 */
	private static java.util.HashMap fieldNames = new java.util.HashMap();
	/**
	 * Business-object field name mapped to the description returned by getFieldDescription, which
	 * here is the Java field name.
	 */
	private static java.util.HashMap fieldDescriptions = new java.util.HashMap();
	/**
	 * Java field name mapped to business-object field name; this is the first hop of
	 * getFieldNameForJavaField.
	 */
	private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();
	/**
	 * Never filled in this class, so getRelationPersistenceMetaData returns null.
	 */
	private static java.util.HashMap relationPMDs = new java.util.HashMap();
	private static java.util.HashMap associatedTables = new java.util.HashMap();
	private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();

	/**
	 * The shared instance, created when the class loads; the private constructor prevents any
	 * other instances.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataOmschrijvingBoeking();

	private PersistenceMetaDataOmschrijvingBoeking() {}

	static {

		// Registers the implementation class so that isPersistable accepts its instances.
		persistables.add("nl.braravel.fak.algemeen.db.impl.OmschrijvingBoeking_Impl");
		javaVariableNames.add("omschrijvingRegel");
		javaVariableNames.add("omschrijvingKorting");
		javaVariableNames.add("omschrijvingBTW");
		javaVariableNames.add("omschrijvingDebiteur");
		javaVariableNames.add("volgnummerOmschrijving");
		javaVariableNames.add("omschrijving");
		javaPKVariableNames.add("volgnummerOmschrijving");

		fieldNames.put("OmschrijvingRegel","OMSCHRIJVINGREGEL");
		fieldNames.put("OmschrijvingKorting","OMSCHRIJVINGKORTING");
		fieldNames.put("OmschrijvingBTW","OMSCHRIJVINGBTW");
		fieldNames.put("OmschrijvingDebiteur","OMSCHRIJVINGDEBITEUR");
		fieldNames.put("VolgnummerOmschrijving","VOLGNUMMEROMSCHRIJVING");
		fieldNames.put("Omschrijving","OMSCHRIJVING");

		fieldDescriptions.put("OmschrijvingRegel","omschrijvingRegel");
		fieldDescriptions.put("OmschrijvingKorting","omschrijvingKorting");
		fieldDescriptions.put("OmschrijvingBTW","omschrijvingBTW");
		fieldDescriptions.put("OmschrijvingDebiteur","omschrijvingDebiteur");
		fieldDescriptions.put("VolgnummerOmschrijving","volgnummerOmschrijving");
		fieldDescriptions.put("Omschrijving","omschrijving");

		javaToBONameMapping.put("omschrijvingRegel","OmschrijvingRegel");
		javaToBONameMapping.put("omschrijvingKorting","OmschrijvingKorting");
		javaToBONameMapping.put("omschrijvingBTW","OmschrijvingBTW");
		javaToBONameMapping.put("omschrijvingDebiteur","OmschrijvingDebiteur");
		javaToBONameMapping.put("volgnummerOmschrijving","VolgnummerOmschrijving");
		javaToBONameMapping.put("omschrijving","Omschrijving");

	}

	/**
	 * per def singleton
	 */
	public static PersistenceMetaData getInstance() {
		// Every caller gets the same instance, so the static tables are shared by all of them.
		return inst;
	}

	/**
	 * This metadata persists its own table, so it returns itself.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	public String getBusinessObjectName() {
		return "OmschrijvingBoeking";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Lets the OR mapping resolve any object name and passes the upper-cased name as the
		// default, e.g. "OmschrijvingBoeking" gives "OMSCHRIJVINGBOEKING"; a null objectName
		// throws at toUpperCase.
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Passes the fixed name "FAKPOB" rather than the upper-cased business-object name.
		return conProv.getORMapping().getTableName("OmschrijvingBoeking","FAKPOB");
	}

	public String getFieldDescription(String fieldName) {
		// Returns null for a name that is not one of the six fields.
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Takes the default column name from fieldNames; an unknown boFieldName passes a null
		// default to the mapping.
		return conProv.getORMapping().getTableFieldName(boFieldName,"OmschrijvingBoeking",(String)fieldNames.get(boFieldName));
	}

	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Resolves in two hops, e.g. "omschrijvingBTW" becomes "OmschrijvingBTW" and then the
		// default "OMSCHRIJVINGBTW".
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "OmschrijvingBoeking";
	}

	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Builds CREATE TABLE from the prefix plus the resolved table name and six columns, each
		// typed by the DB mapping with default '' and NOT NULL; five columns have length 30 and
		// VolgnummerOmschrijving has length 1. The primary key is not included here; it comes from
		// getConstraintDefinitions.
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("OmschrijvingRegel", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("OmschrijvingKorting", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("OmschrijvingBTW", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("OmschrijvingDebiteur", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("VolgnummerOmschrijving", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Omschrijving", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Each row is filled with the resolved column name, SQL type, default literal, not-null
		// clause and Java field name, in the same column order as getTableDefinition.
		String def[][] = new String[6][4];
		def[0] = new String[]{getFieldName("OmschrijvingRegel",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","omschrijvingRegel"};
		def[1] = new String[]{getFieldName("OmschrijvingKorting",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","omschrijvingKorting"};
		def[2] = new String[]{getFieldName("OmschrijvingBTW",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","omschrijvingBTW"};
		def[3] = new String[]{getFieldName("OmschrijvingDebiteur",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","omschrijvingDebiteur"};
		def[4] = new String[]{getFieldName("VolgnummerOmschrijving",conProv),conProv.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","volgnummerOmschrijving"};
		def[5] = new String[]{getFieldName("Omschrijving",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","omschrijving"};
		return def;
	}

	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap indexes = new java.util.HashMap();
		// The map is returned empty whether or not the mapping asks for foreign key columns,
		// because this table has no relations.
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// no foreign key indexes for this table
		}
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap constraints = new java.util.HashMap();

		// The map key is the bare constraint name, while the SQL text puts the connection prefix
		// in front of it.
		constraints.put("JSQL_PK_OMSCHRIJVINGBOEKING"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_OMSCHRIJVINGBOEKING"+ " PRIMARY KEY("+getFieldName("VolgnummerOmschrijving",conProv)+")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// No relations exist, so there are no column pairs to return.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String boFieldName,nl.quarara.jsql.sql.ConnectionProvider conProv, String assoTableName) {
		return null;
	}


	public nl.quarara.jsql.sql.PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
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
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public java.util.Set getJavaVariableNames() {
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
		// Compares the exact class name with the registered set; a null obj throws at getClass.
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// No class-name discriminator applies to this table.
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Returns a new empty map on each call, because this table has no association tables.
		return new java.util.HashMap();
	}
}
