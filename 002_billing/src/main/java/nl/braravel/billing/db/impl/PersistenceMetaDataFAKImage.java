/*
 * Maps FAKImage_Impl objects onto a three-column table holding an int key, a name string and a
 * binary file column. A static block fills the name maps once, at class load, and the one private
 * instance answers every lookup from those shared static maps. Table and column names are not
 * fixed here. Each is a built default passed to the connection provider's OR mapping, and SQL
 * types come from its DB mapping, so the generated DDL follows the connected database. The
 * relation maps are never filled, so this object has no relations.
 */
package nl.braravel.billing.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataFAKImage implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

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
	 * Created after the static sets and maps above exist but before the static block runs. The
	 * constructor touches no state, so this order is harmless, and callers outside the class only
	 * see the instance once the block has filled the maps.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataFAKImage();

	private PersistenceMetaDataFAKImage() {}

	static {

		// isPersistable compares exact runtime class names against this set, so only FAKImage_Impl
		// itself matches and a subclass would not.
		persistables.add("nl.braravel.billing.db.impl.FAKImage_Impl");
		javaVariableNames.add("index");
		javaVariableNames.add("naam");
		javaVariableNames.add("file");
		javaPKVariableNames.add("index");

		// Keys are business-object field names with a capital first letter. Values are the default
		// column names offered to the OR mapping.
		fieldNames.put("Index","FAKIMAGE_INDEX");
		fieldNames.put("Naam","FAKIMAGE_NAAM");
		fieldNames.put("File","FAKIMAGE_FILE");

		fieldDescriptions.put("Index","index");
		fieldDescriptions.put("Naam","naam");
		fieldDescriptions.put("File","file");

		// Links Java field names to the capitalised keys of fieldNames, which is the first lookup
		// step in getFieldNameForJavaField.
		javaToBONameMapping.put("index","Index");
		javaToBONameMapping.put("naam","Naam");
		javaToBONameMapping.put("file","File");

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
		return "FAKImage";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName("FAKImage","FAKIMAGE");
	}

	public String getFieldDescription(String fieldName) {
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The default is only the upper-cased field name. For example, Naam gives NAAM, not the
		// FAKIMAGE_NAAM that the two-argument overload offers.
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Keys are case-sensitive. A name not in fieldNames, such as naam, passes a null default.
		return conProv.getORMapping().getTableFieldName(boFieldName,"FAKImage",(String)fieldNames.get(boFieldName));
	}

	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Two lookups: naam gives Naam, then Naam gives the default FAKIMAGE_NAAM for the OR
		// mapping.
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "FAKImage";
	}

	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The prefix goes straight before the mapped table name. Index and Naam get DEFAULT and
		// NOT NULL clauses. File gets neither, so it may hold null.
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("Index", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",5,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("Naam", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",100,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("File", conProv) + " " + conProv.getDBMapping().getSQLDefinition("byte[]",0,0) + "	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		String def[][] = new String[3][4];
		// Each row holds the column name, SQL type, default literal, NOT NULL clause and Java
		// field name, in the same order as getTableDefinition.
		def[0] = new String[]{getFieldName("Index",conProv),conProv.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","index"};
		def[1] = new String[]{getFieldName("Naam",conProv),conProv.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","naam"};
		// A null default and an empty clause mark File as nullable with no default, matching the
		// DDL.
		def[2] = new String[]{getFieldName("File",conProv),conProv.getDBMapping().getSQLDefinition("byte[]",0,0),null,"","file"};
		return def;
	}

	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The map comes back empty whichever way the DB mapping answers, because the branch adds
		// nothing.
		java.util.HashMap indexes = new java.util.HashMap();
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// no foreign key indexes for this table
		}
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap constraints = new java.util.HashMap();

		// The map key has no prefix but the constraint name does. With prefix T_, the value reads
		// CONSTRAINT T_JSQL_PK_FAKIMAGE PRIMARY KEY(...) around the mapped Index column.
		constraints.put("JSQL_PK_FAKIMAGE"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_FAKIMAGE"+ " PRIMARY KEY("+getFieldName("Index",conProv)+")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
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
		// Returns the shared static set itself, so a caller that changes it also changes what
		// containsJavaVariable answers.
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
		// A null argument throws NullPointerException from getClass.
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// A new empty map on each call, because this table has no association tables.
		return new java.util.HashMap();
	}
}
