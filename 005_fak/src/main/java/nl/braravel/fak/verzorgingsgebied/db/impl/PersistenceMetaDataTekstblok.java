/*
 * Tells the jsql persistence layer how Tekstblok_Impl objects map onto a table: six plain fields,
 * their column names, types and defaults, and the primary key constraint. Java names start in
 * lower case, and javaToBONameMapping turns them into business-object names, several of them
 * capitalised, which are the keys of fieldNames and fieldDescriptions. getFieldName then lets the
 * ConnectionProvider's ORMapping choose the final column name, with the fieldNames value as its
 * default. The relation maps are never filled, so the relation lookups come back null, false or
 * empty.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence metadata for Tekstblok: a table with no relations, keyed on four columns. All state
 * is static and filled once in the static block.
 */
public class PersistenceMetaDataTekstblok implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	/**
	 * Java names only; none of them is a relation or a dotted path.
	 */
	private static java.util.Set javaVariableNames 					= new java.util.HashSet();
	private static java.util.Set javaPKVariableNames				= new java.util.HashSet();
	private static java.util.Set persistables						= new java.util.HashSet();
	private static java.util.Set backwardReferenceVariableNames		= new java.util.HashSet();
	private static java.util.HashMap relationType					= new java.util.HashMap();
	private static java.util.HashMap relationMultiplicity			= new java.util.HashMap();
	/**
	 * Keys are business-object names such as "Tekstblokkode" with a capital T, so the Java name
	 * "tekstblokkode" finds nothing here; fktDebiteurnummer and fktConceptNummer are spelled the
	 * same in both forms.
	 */
	private static java.util.HashMap fieldNames 					= new java.util.HashMap();
	private static java.util.HashMap fieldDescriptions 				= new java.util.HashMap();
	/**
	 * Bridges the two spellings: "regelnummer" maps to "Regelnummer", whose default column is
	 * D8OBNB.
	 */
	private static java.util.HashMap javaToBONameMapping 			= new java.util.HashMap();
	private static java.util.HashMap relationPMDs 					= new java.util.HashMap();
	private static java.util.HashMap associatedTables 				= new java.util.HashMap();
	private static java.util.HashMap associatedTableDefinitions 	= new java.util.HashMap();

	/**
	 * Created before the static block runs, which works because the private constructor touches
	 * none of the maps.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataTekstblok();

	private PersistenceMetaDataTekstblok() {}

	static {

		// Compared with the exact runtime class name in isPersistable.
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Tekstblok_Impl");
		javaVariableNames.add("fktDebiteurnummer");
		javaVariableNames.add("tekstblokkode");
		javaVariableNames.add("regelnummer");
		javaVariableNames.add("tekstRegel");
		javaVariableNames.add("fktConceptNummer");
		javaVariableNames.add("gebruiksgroepcode");
		// Regelnummer is part of the key: a text block has one row per line.
		javaPKVariableNames.add("gebruiksgroepcode");
		javaPKVariableNames.add("fktConceptNummer");
		javaPKVariableNames.add("tekstblokkode");
		javaPKVariableNames.add("regelnummer");
		


		fieldNames.put("fktDebiteurnummer","D8AWCD");
		fieldNames.put("Tekstblokkode","D8YACD");
		fieldNames.put("Regelnummer","D8OBNB");
		fieldNames.put("TekstRegel","D8KJTX");
		fieldNames.put("fktConceptNummer","D8AKNB");
		fieldNames.put("Gebruiksgroepcode","D8AGCD");

		fieldDescriptions.put("fktDebiteurnummer","fkt debiteur nummer");
		fieldDescriptions.put("Tekstblokkode","Tekstblokkode");
		fieldDescriptions.put("Regelnummer","Regelnummer");
		fieldDescriptions.put("TekstRegel","Tekst regel");
		fieldDescriptions.put("fktConceptNummer","fkt concept nummer");
		fieldDescriptions.put("Gebruiksgroepcode","Gebruiksgroepcode");

		javaToBONameMapping.put("fktDebiteurnummer","fktDebiteurnummer");
		javaToBONameMapping.put("tekstblokkode","Tekstblokkode");
		javaToBONameMapping.put("regelnummer","Regelnummer");
		javaToBONameMapping.put("tekstRegel","TekstRegel");
		javaToBONameMapping.put("fktConceptNummer","fktConceptNummer");
		javaToBONameMapping.put("gebruiksgroepcode","Gebruiksgroepcode");

		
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
		return "Tekstblok";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Offers the upper-cased object name as the default table name.
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The default table name FAD8CPP applies unless the ORMapping maps Tekstblok to another
		// name.
		return conProv.getORMapping().getTableName("Tekstblok","FAD8CPP");
	}

	public String getFieldDescription(String fieldName) {
		// Keyed by business-object name: "TekstRegel" gives "Tekst regel", while "tekstRegel"
		// gives null.
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Expects a business-object name; "Tekstblokkode" gives default column D8YACD, while the
		// Java spelling "tekstblokkode" passes a null default.
		return conProv.getORMapping().getTableFieldName(boFieldName,"Tekstblok",(String)fieldNames.get(boFieldName));
	}

	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Example: "gebruiksgroepcode" maps to "Gebruiksgroepcode", whose default column is
		// D8AGCD.
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "Tekstblok";
	}

	/**
	 * Every column is NOT NULL with an empty-string default, except the int Regelnummer, which
	 * defaults to 0; the column order must stay the same as in getColumnDefinitions.
	 */
	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Sizes: 9 characters for both fkt fields, 6 for the block code, 198 for the text line, 10
		// for the group code, and 5 digits for the line number.
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("fktDebiteurnummer", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",9,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Tekstblokkode", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",6,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Regelnummer", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",5,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("TekstRegel", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",198,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("fktConceptNummer", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",9,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Gebruiksgroepcode", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Each row is replaced by a five-entry array of column name, SQL type, default, NOT NULL
		// clause and description.
		String def[][] = new String[6][4];
		def[0] = new String[]{getFieldName("fktDebiteurnummer",conProv),conProv.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","fkt debiteur nummer"};
		def[1] = new String[]{getFieldName("Tekstblokkode",conProv),conProv.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL","Tekstblokkode"};
		def[2] = new String[]{getFieldName("Regelnummer",conProv),conProv.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","Regelnummer"};
		def[3] = new String[]{getFieldName("TekstRegel",conProv),conProv.getDBMapping().getSQLDefinition("String",198,0),"''"," NOT NULL","Tekst regel"};
		def[4] = new String[]{getFieldName("fktConceptNummer",conProv),conProv.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","fkt concept nummer"};
		def[5] = new String[]{getFieldName("Gebruiksgroepcode",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Gebruiksgroepcode"};		return def;
	}

	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap indexes = new java.util.HashMap();
		// The branch is empty, so the result is always an empty map, whatever the database mapping
		// reports.
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// no foreign key indexes for this table
		}
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Holds only the primary key, since this table has no foreign keys; the map key is the
		// bare name, while the name inside the SQL carries the connection prefix.
		java.util.HashMap constraints = new java.util.HashMap();

		// Column order in the key follows the order gebruiksgroepcode, concept number,
		// tekstblokkode, regelnummer, not the order of the table definition.
		constraints.put("JSQL_PK_TEKSTBLOK"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_TEKSTBLOK"+ " PRIMARY KEY("+getFieldName("Gebruiksgroepcode",conProv)+" , "+getFieldName("fktConceptNummer",conProv)+" , "+getFieldName("Tekstblokkode",conProv)+" , "+getFieldName("Regelnummer",conProv)+")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Null for any name, because this table has no relations.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String boFieldName,nl.quarara.jsql.sql.ConnectionProvider conProv, String assoTableName) {
		return null;
	}


	public nl.quarara.jsql.sql.PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
		// relationPMDs stays empty, so this returns null for every name, as do the relation type
		// and multiplicity lookups below.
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
		// Always false, since no backward reference names are added.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public java.util.Set getJavaVariableNames() {
		// Returns the shared static set itself, so a caller that changes it changes it for every
		// user.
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
		// Exact class-name match; a subclass is not persistable here, and a null obj throws
		// NullPointerException.
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// A fresh empty map on each call, because this table has no association tables.
		return new java.util.HashMap();
	}
}
