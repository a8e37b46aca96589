/*
 * Tells the jsql persistence layer how GebruiksgroepExtend_Impl objects map onto a four-column
 * table keyed on a long objId rather than on the group code. Name tables are filled once in a
 * static block and served by one shared instance. A Java variable name goes through
 * javaToBONameMapping to its business-object spelling, then through fieldNames and the provider's
 * OR mapping to a column name. The CREATE TABLE text, the column rows and the primary-key clause
 * are built from the ConnectionProvider passed to each call. Relation lookups all come back empty
 * or null.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataGebruiksgroepExtend implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	private static java.util.Set javaVariableNames = new java.util.HashSet();
	/**
	 * The key is objId alone, matching the single column in getConstraintDefinitions;
	 * gebruiksgroepcode is a plain column, so the same code may appear on several rows.
	 */
	private static java.util.Set javaPKVariableNames = new java.util.HashSet();
	private static java.util.Set persistables = new java.util.HashSet();
	/**
	 * Stays empty, like all the relation and association maps that follow, so isBackwardReference
	 * is false for every name.
	 */
	private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();
	private static java.util.HashMap relationType = new java.util.HashMap();
	private static java.util.HashMap relationMultiplicity = new java.util.HashMap();
	/**
	 * Business-object spelling to column name; "objId" is spelled the same in both, while the
	 * other three keys start with a capital G.
	 */
	private static java.util.HashMap fieldNames = new java.util.HashMap();
	private static java.util.HashMap fieldDescriptions = new java.util.HashMap();
	/**
	 * Case matters: "gebruiksgroepJobq" maps to "GebruiksgroepJobq", and any other casing finds
	 * nothing.
	 */
	private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();
	private static java.util.HashMap relationPMDs = new java.util.HashMap();
	private static java.util.HashMap associatedTables = new java.util.HashMap();
	private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();

	/**
	 * Created before the static block runs, which causes no harm because the constructor touches
	 * no static field.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataGebruiksgroepExtend();

	private PersistenceMetaDataGebruiksgroepExtend() {}

	static {

		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.GebruiksgroepExtend_Impl");
		javaVariableNames.add("objId");
		javaVariableNames.add("gebruiksgroepJobq");
		javaVariableNames.add("gebruiksgroepcode");
		javaVariableNames.add("gebruiksgroepJobqLaatst");
		javaPKVariableNames.add("objId");

		fieldNames.put("objId","OBJID");
		fieldNames.put("GebruiksgroepJobq","GEBRUIKSGROEPJOBQ");
		fieldNames.put("Gebruiksgroepcode","GEBRUIKSGROEPCODE");
		fieldNames.put("GebruiksgroepJobqLaatst","GEBRUIKSGROEPJOBQLAATST");

		fieldDescriptions.put("objId","objId");
		fieldDescriptions.put("GebruiksgroepJobq","gebruiksgroepJobq");
		fieldDescriptions.put("Gebruiksgroepcode","gebruiksgroepcode");
		fieldDescriptions.put("GebruiksgroepJobqLaatst","gebruiksgroepJobqLaatst");

		javaToBONameMapping.put("objId","objId");
		javaToBONameMapping.put("gebruiksgroepJobq","GebruiksgroepJobq");
		javaToBONameMapping.put("gebruiksgroepcode","Gebruiksgroepcode");
		javaToBONameMapping.put("gebruiksgroepJobqLaatst","GebruiksgroepJobqLaatst");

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
		return "GebruiksgroepExtend";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	/**
	 * Sends the business-object name and fixed table name to the OR mapping without a prefix;
	 * getTableDefinition prepends it.
	 */
	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName("GebruiksgroepExtend","FAKPGE");
	}

	public String getFieldDescription(String fieldName) {
		return (String)fieldDescriptions.get(fieldName);
	}

	/**
	 * The upper-cased boFieldName is the column name offered to the mapping, so a null name throws
	 * NullPointerException.
	 */
	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	/**
	 * A name absent from fieldNames, such as the Java spelling "gebruiksgroepJobq", hands null to
	 * the mapping as the column name.
	 */
	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableFieldName(boFieldName,"GebruiksgroepExtend",(String)fieldNames.get(boFieldName));
	}

	/**
	 * Two lookups, for example "gebruiksgroepJobqLaatst" becomes "GebruiksgroepJobqLaatst" and
	 * then "GEBRUIKSGROEPJOBQLAATST".
	 */
	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "GebruiksgroepExtend";
	}

	/**
	 * objId asks the DB mapping for a long with length and scale 0 and default 0; the three string
	 * columns are 10 characters with default ''. The primary key is added separately.
	 */
	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("objId", conProv) + " " + conProv.getDBMapping().getSQLDefinition("long",0,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("GebruiksgroepJobq", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Gebruiksgroepcode", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("GebruiksgroepJobqLaatst", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Rows are replaced by five-element arrays, so the declared inner length of four does not
		// apply; the fifth entry is the Java variable name.
		String def[][] = new String[4][4];
		def[0] = new String[]{getFieldName("objId",conProv),conProv.getDBMapping().getSQLDefinition("long",0,0),"0"," NOT NULL","objId"};
		def[1] = new String[]{getFieldName("GebruiksgroepJobq",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","gebruiksgroepJobq"};
		def[2] = new String[]{getFieldName("Gebruiksgroepcode",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","gebruiksgroepcode"};
		def[3] = new String[]{getFieldName("GebruiksgroepJobqLaatst",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","gebruiksgroepJobqLaatst"};
		return def;
	}

	/**
	 * The foreign-key flag is read, but nothing is ever added, so the result is empty.
	 */
	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap indexes = new java.util.HashMap();
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// no foreign key indexes for this table
		}
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap constraints = new java.util.HashMap();

		// The SQL text prefixes the constraint name, while the map key stays unprefixed.
		constraints.put("JSQL_PK_GEBRUIKSGROEPEXTEND"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_GEBRUIKSGROEPEXTEND"+ " PRIMARY KEY("+getFieldName("objId",conProv)+")");
		return constraints;
	}

	/**
	 * Returns null because the table has no relation columns.
	 */
	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}

	public String[][] getManyToManyColomnPairs(String boFieldName,nl.quarara.jsql.sql.ConnectionProvider conProv, String assoTableName) {
		return null;
	}


	/**
	 * Reads a map that is never filled, so the result is null for any name.
	 */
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

	/**
	 * Exposes the static set directly, so a caller that edits it changes what containsJavaVariable
	 * reports.
	 */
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

	/**
	 * Requires the exact class GebruiksgroepExtend_Impl; a subclass or null is not accepted, and
	 * null throws.
	 */
	public boolean isPersistable(Object obj) {
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	/**
	 * Always a new empty map, as there are no association tables.
	 */
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return new java.util.HashMap();
	}
}
