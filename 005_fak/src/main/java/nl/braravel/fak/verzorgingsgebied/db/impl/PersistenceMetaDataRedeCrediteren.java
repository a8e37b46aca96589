/*
 * Describes how RedeCrediteren objects map onto a table whose default name is FAKPRC: four text
 * fields, with Gebruiksgroepcode and rcCodeTekst together forming the key. The class initializer
 * fills shared static maps once, and the single instance answers name lookups from them, resolving
 * column names through the provider's OR mapping. RedeCrediteren_Impl obtains this instance for
 * its INSERT, its UPDATE and its column reads. The same lookups produce the CREATE TABLE text and
 * the composite primary key clause. No relations are declared.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataRedeCrediteren implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	private static java.util.Set javaVariableNames = new java.util.HashSet();
	private static java.util.Set javaPKVariableNames = new java.util.HashSet();
	private static java.util.Set persistables = new java.util.HashSet();
	/**
	 * Neither this set nor the relation maps below get any entries in the static block, so lookups
	 * in them yield false or null.
	 */
	private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();
	private static java.util.HashMap relationType = new java.util.HashMap();
	private static java.util.HashMap relationMultiplicity = new java.util.HashMap();
	/**
	 * Keyed by business-object name, so "Gebruiksgroepcode" is capitalized here while its Java
	 * name is not; the other three fields are spelled the same in both forms.
	 */
	private static java.util.HashMap fieldNames = new java.util.HashMap();
	private static java.util.HashMap fieldDescriptions = new java.util.HashMap();
	private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();
	private static java.util.HashMap relationPMDs = new java.util.HashMap();
	private static java.util.HashMap associatedTables = new java.util.HashMap();
	private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();

	private static PersistenceMetaData inst = new PersistenceMetaDataRedeCrediteren();

	private PersistenceMetaDataRedeCrediteren() {}

	static {

		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.RedeCrediteren_Impl");
		javaVariableNames.add("rcCodeTekst");
		javaVariableNames.add("gebruiksgroepcode");
		javaVariableNames.add("rcTekst1");
		javaVariableNames.add("rcTekst2");
		// Two fields form the key. HashSet keeps no insertion order, so iterating this set need
		// not yield gebruiksgroepcode first.
		javaPKVariableNames.add("gebruiksgroepcode");
		javaPKVariableNames.add("rcCodeTekst");

		fieldNames.put("rcCodeTekst","RCCODETEKST");
		fieldNames.put("Gebruiksgroepcode","GEBRUIKSGROEPCODE");
		fieldNames.put("rcTekst1","RCTEKST1");
		fieldNames.put("rcTekst2","RCTEKST2");

		fieldDescriptions.put("rcCodeTekst","rcCodeTekst");
		fieldDescriptions.put("Gebruiksgroepcode","gebruiksgroepcode");
		fieldDescriptions.put("rcTekst1","rcTekst1");
		fieldDescriptions.put("rcTekst2","rcTekst2");

		javaToBONameMapping.put("rcCodeTekst","rcCodeTekst");
		javaToBONameMapping.put("gebruiksgroepcode","Gebruiksgroepcode");
		javaToBONameMapping.put("rcTekst1","rcTekst1");
		javaToBONameMapping.put("rcTekst2","rcTekst2");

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
		return "RedeCrediteren";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Passes the upper-cased object name as the second argument, so this overload would offer
		// "REDECREDITEREN" where the own-table overload passes FAKPRC.
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName("RedeCrediteren","FAKPRC");
	}

	public String getFieldDescription(String fieldName) {
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Upper-cases the BO field name instead of looking it up, for example "rcTekst1" becomes
		// "RCTEKST1".
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The lookup is case-sensitive: "Gebruiksgroepcode" finds "GEBRUIKSGROEPCODE", but
		// "gebruiksgroepcode" finds nothing and passes null on.
		return conProv.getORMapping().getTableFieldName(boFieldName,"RedeCrediteren",(String)fieldNames.get(boFieldName));
	}

	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// For example, Java "gebruiksgroepcode" maps to BO "Gebruiksgroepcode", which fieldNames
		// maps to "GEBRUIKSGROEPCODE" before the OR mapping is asked.
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "RedeCrediteren";
	}

	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The columns are rcCodeTekst with 3 characters, Gebruiksgroepcode with 10, and rcTekst1
		// and rcTekst2 with 30 each, all NOT NULL with an empty-string default. The key is added
		// separately through getConstraintDefinitions.
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("rcCodeTekst", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",3,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Gebruiksgroepcode", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("rcTekst1", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("rcTekst2", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		String def[][] = new String[4][4];
		// Each row holds five entries: column name, SQL type, default, not-null clause and Java
		// field name; the order of the rows follows the CREATE TABLE text.
		def[0] = new String[]{getFieldName("rcCodeTekst",conProv),conProv.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","rcCodeTekst"};
		def[1] = new String[]{getFieldName("Gebruiksgroepcode",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","gebruiksgroepcode"};
		def[2] = new String[]{getFieldName("rcTekst1",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","rcTekst1"};
		def[3] = new String[]{getFieldName("rcTekst2",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","rcTekst2"};
		return def;
	}

	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap indexes = new java.util.HashMap();
		// No index is added whichever way this check goes, so the map is always returned empty.
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// no foreign key indexes for this table
		}
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap constraints = new java.util.HashMap();

		// The key clause lists Gebruiksgroepcode before rcCodeTekst, the same order
		// RedeCrediteren_Impl uses in its UPDATE WHERE clause and in its cache key. Only the
		// constraint name inside the SQL gets the provider prefix, not the map key.
		constraints.put("JSQL_PK_REDECREDITEREN"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_REDECREDITEREN"+ " PRIMARY KEY("+getFieldName("Gebruiksgroepcode",conProv)+" , "+getFieldName("rcCodeTekst",conProv)+")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// No foreign-key columns exist for this object, so null is returned for every field name.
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
		// Returns the shared static set, not a copy; changes through it affect every caller.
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
		// Compares the exact runtime class name, so only RedeCrediteren_Impl itself passes, not a
		// subclass.
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Returns a fresh empty map on each call, since no association tables exist.
		return new java.util.HashMap();
	}
}
