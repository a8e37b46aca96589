/*
 * Describes how the MailTemplate business object maps to one database table, for the persistence
 * framework. Static sets and maps, filled once when the class loads, hold the Java field names,
 * the single key field, the business-to-column names and the Java-to-business names. One shared
 * instance answers lookups by resolving business field names through the connection provider's OR
 * mapping. It builds the CREATE TABLE text, the per-column rows and the primary-key constraint
 * from those same names. The static block adds no relation entries, so the relation lookups find
 * nothing.
 */
package nl.braravel.billing.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataMailTemplate implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	/**
	 * Java field names in lower camel case, as on the entity class; containsJavaVariable and
	 * getJavaVariableNames read this set.
	 */
	private static java.util.Set javaVariableNames = new java.util.HashSet();
	/**
	 * Holds only index, the sole key field, which matches the single Index column in the
	 * constraint from getConstraintDefinitions.
	 */
	private static java.util.Set javaPKVariableNames = new java.util.HashSet();
	/**
	 * Fully qualified implementation class names that isPersistable compares against.
	 */
	private static java.util.Set persistables = new java.util.HashSet();
	private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();
	/**
	 * The relation maps, relationPMDs and associatedTables get no entries in this class, so
	 * getRelationType, getRelationMultiplicity and getRelationPersistenceMetaData return null for
	 * every name.
	 */
	private static java.util.HashMap relationType = new java.util.HashMap();
	private static java.util.HashMap relationMultiplicity = new java.util.HashMap();
	/**
	 * Keyed by capitalised business name, e.g. Naam to FAKMLTMPL_NAAM; the two-argument
	 * getFieldName reads it.
	 */
	private static java.util.HashMap fieldNames = new java.util.HashMap();
	private static java.util.HashMap fieldDescriptions = new java.util.HashMap();
	/**
	 * Java name to business name, e.g. naam to Naam; getFieldNameForJavaField chains this map with
	 * fieldNames.
	 */
	private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();
	private static java.util.HashMap relationPMDs = new java.util.HashMap();
	private static java.util.HashMap associatedTables = new java.util.HashMap();
	private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();

	/**
	 * Created during class initialisation after the maps above exist; the empty constructor reads
	 * none of them, so it does not matter that the static block fills them only afterwards.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataMailTemplate();

	private PersistenceMetaDataMailTemplate() {}

	static {

		// The static block runs once at class load, so every lookup through the singleton already
		// sees these entries.
		persistables.add("nl.braravel.billing.db.impl.MailTemplate_Impl");
		javaVariableNames.add("index");
		javaVariableNames.add("naam");
		javaVariableNames.add("template");
		javaVariableNames.add("wijzigbaar");
		javaVariableNames.add("wisbaar");
		javaVariableNames.add("verzorgingsgebied");
		javaPKVariableNames.add("index");

		// The keys here are business names, and every column name shares the FAKMLTMPL prefix that
		// is also passed to getTableName.
		fieldNames.put("Index","FAKMLTMPL_INDEX");
		fieldNames.put("Naam","FAKMLTMPL_NAAM");
		fieldNames.put("Template","FAKMLTMPL_TEMPLATE");
		fieldNames.put("Wijzigbaar","FAKMLTMPL_WIJZIGBAAR");
		fieldNames.put("Wisbaar","FAKMLTMPL_WISBAAR");
		fieldNames.put("Verzorgingsgebied","FAKMLTMPL_VERZORGINGSGEBIED");

		fieldDescriptions.put("Index","index");
		fieldDescriptions.put("Naam","naam");
		fieldDescriptions.put("Template","template");
		fieldDescriptions.put("Wijzigbaar","wijzigbaar");
		fieldDescriptions.put("Wisbaar","wisbaar");
		fieldDescriptions.put("Verzorgingsgebied","verzorgingsgebied");

		javaToBONameMapping.put("index","Index");
		javaToBONameMapping.put("naam","Naam");
		javaToBONameMapping.put("template","Template");
		javaToBONameMapping.put("wijzigbaar","Wijzigbaar");
		javaToBONameMapping.put("wisbaar","Wisbaar");
		javaToBONameMapping.put("verzorgingsgebied","Verzorgingsgebied");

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
		return "MailTemplate";
	}

	/**
	 * Generic form for any object name, which is passed along with its upper-cased version, e.g.
	 * MailTemplate and MAILTEMPLATE; a null objectName throws NullPointerException at toUpperCase.
	 */
	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Hands MailTemplate and FAKMLTMPL to the OR mapping; callers such as getTableDefinition
		// put the connection prefix in front of the result.
		return conProv.getORMapping().getTableName("MailTemplate","FAKMLTMPL");
	}

	public String getFieldDescription(String fieldName) {
		// Keys are capitalised business names, so a lower-case Java name such as naam returns
		// null.
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Uses the upper-cased business name instead of a stored column name, so Naam for any
		// object hands NAAM to the OR mapping.
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Looks up the stored column first: Naam gives FAKMLTMPL_NAAM, which goes to the OR
		// mapping together with MailTemplate; an unknown name passes null in that position.
		return conProv.getORMapping().getTableFieldName(boFieldName,"MailTemplate",(String)fieldNames.get(boFieldName));
	}

	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Two steps: template maps to Template, then getFieldName resolves it to
		// FAKMLTMPL_TEMPLATE; an unknown Java name reaches getFieldName as null.
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "MailTemplate";
	}

	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Starts with the prefix and table name. For each field it adds the mapped column name and
		// the SQL type the DB mapping gives for the Java type and size (String 100 for Naam,
		// String 32000 for Template, int 5 for Index). Each column gets a DEFAULT of 0 or an empty
		// string, plus NOT NULL. The primary key is not part of this text; it comes from
		// getConstraintDefinitions.
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("Index", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",5,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("Naam", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",100,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Template", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",32000,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Wijzigbaar", conProv) + " " + conProv.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("Wisbaar", conProv) + " " + conProv.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("Verzorgingsgebied", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Each row becomes a five-element array of column name, SQL type, default literal, null
		// clause and Java field name, in the same column order as getTableDefinition.
		String def[][] = new String[6][4];
		def[0] = new String[]{getFieldName("Index",conProv),conProv.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","index"};
		def[1] = new String[]{getFieldName("Naam",conProv),conProv.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","naam"};
		def[2] = new String[]{getFieldName("Template",conProv),conProv.getDBMapping().getSQLDefinition("String",32000,0),"''"," NOT NULL","template"};
		def[3] = new String[]{getFieldName("Wijzigbaar",conProv),conProv.getDBMapping().getSQLDefinition("boolean",0,0),"0"," NOT NULL","wijzigbaar"};
		def[4] = new String[]{getFieldName("Wisbaar",conProv),conProv.getDBMapping().getSQLDefinition("boolean",0,0),"0"," NOT NULL","wisbaar"};
		def[5] = new String[]{getFieldName("Verzorgingsgebied",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","verzorgingsgebied"};
		return def;
	}

	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap indexes = new java.util.HashMap();
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// no foreign key indexes for this table
		}
		// Returns an empty map whether or not the DB mapping asks for foreign-key column
		// constraints.
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap constraints = new java.util.HashMap();

		// Adds one entry keyed by the constraint name. Its value starts with a space and puts the
		// connection prefix before the constraint name too, e.g. prefix X_ gives CONSTRAINT
		// X_JSQL_PK_MAILTEMPLATE PRIMARY KEY(<Index column>).
		constraints.put("JSQL_PK_MAILTEMPLATE"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_MAILTEMPLATE"+ " PRIMARY KEY("+getFieldName("Index",conProv)+")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Returns null rather than an empty array, so callers must test for null.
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
		// Hands out the shared static set itself, not a copy, so a caller's change affects every
		// later lookup.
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
		// Matches the exact runtime class name, so only MailTemplate_Impl qualifies and a subclass
		// does not; a null obj throws NullPointerException.
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Returns a new empty map on every call, so callers may change it without affecting
		// others.
		return new java.util.HashMap();
	}
}
