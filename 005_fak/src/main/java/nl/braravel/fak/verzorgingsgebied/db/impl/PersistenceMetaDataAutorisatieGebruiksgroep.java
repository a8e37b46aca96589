/*
 * Describes to the jsql persistence layer how AutorisatieGebruiksgroep_Impl objects map onto one
 * table of seven non-null columns keyed on gebruikersCode. A static block fills the name tables
 * once at class load, and the single shared instance answers every lookup from them. A Java
 * variable name is turned into a business-object field name through javaToBONameMapping, then into
 * a column name through fieldNames and the provider's OR mapping. The CREATE TABLE text, the
 * column rows and the primary-key clause are rebuilt on each call from the ConnectionProvider
 * passed in, so prefix, table and column names follow that provider. No relations are declared.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataAutorisatieGebruiksgroep implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	/**
	 * Java spellings of the seven persistent fields, handed out by getJavaVariableNames and
	 * checked by containsJavaVariable.
	 */
	private static java.util.Set javaVariableNames = new java.util.HashSet();
	/**
	 * Must stay in step with the column named in the PRIMARY KEY clause of
	 * getConstraintDefinitions.
	 */
	private static java.util.Set javaPKVariableNames = new java.util.HashSet();
	/**
	 * Holds the exact runtime class names that isPersistable accepts.
	 */
	private static java.util.Set persistables = new java.util.HashSet();
	/**
	 * This set and the relation and association maps after it are never filled in this class, so
	 * lookups in them give null or false.
	 */
	private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();
	private static java.util.HashMap relationType = new java.util.HashMap();
	private static java.util.HashMap relationMultiplicity = new java.util.HashMap();
	/**
	 * Keyed by business-object spelling, for example "tim_Werkstation", not the Java spelling
	 * "timWerkstation"; the upper-case value goes to the OR mapping as the column name.
	 */
	private static java.util.HashMap fieldNames = new java.util.HashMap();
	private static java.util.HashMap fieldDescriptions = new java.util.HashMap();
	/**
	 * Java spelling to business-object spelling; keys are case-sensitive, so "gebruiksNaam" maps
	 * to "GebruiksNaam".
	 */
	private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();
	private static java.util.HashMap relationPMDs = new java.util.HashMap();
	private static java.util.HashMap associatedTables = new java.util.HashMap();
	private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();

	/**
	 * Static initialisers run in source order, so this instance exists before the static block
	 * fills the sets; the empty constructor reads none of them, so that order is harmless.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataAutorisatieGebruiksgroep();

	private PersistenceMetaDataAutorisatieGebruiksgroep() {}

	static {

		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.AutorisatieGebruiksgroep_Impl");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("gebruiksNaam");
		javaVariableNames.add("gebruikersCode");
		javaVariableNames.add("timDatum");
		javaVariableNames.add("gebruiksgroepcode");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("timGebruiker");
		javaPKVariableNames.add("gebruikersCode");

		fieldNames.put("tim_Werkstation","TIM_WERKSTATION");
		fieldNames.put("GebruiksNaam","GEBRUIKSNAAM");
		fieldNames.put("GebruikersCode","GEBRUIKERSCODE");
		fieldNames.put("tim_Datum","TIM_DATUM");
		fieldNames.put("Gebruiksgroepcode","GEBRUIKSGROEPCODE");
		fieldNames.put("tim_Tijd","TIM_TIJD");
		fieldNames.put("tim_Gebruiker","TIM_GEBRUIKER");

		fieldDescriptions.put("tim_Werkstation","timWerkstation");
		fieldDescriptions.put("GebruiksNaam","gebruiksNaam");
		fieldDescriptions.put("GebruikersCode","gebruikersCode");
		fieldDescriptions.put("tim_Datum","timDatum");
		fieldDescriptions.put("Gebruiksgroepcode","gebruiksgroepcode");
		fieldDescriptions.put("tim_Tijd","timTijd");
		fieldDescriptions.put("tim_Gebruiker","timGebruiker");

		javaToBONameMapping.put("timWerkstation","tim_Werkstation");
		javaToBONameMapping.put("gebruiksNaam","GebruiksNaam");
		javaToBONameMapping.put("gebruikersCode","GebruikersCode");
		javaToBONameMapping.put("timDatum","tim_Datum");
		javaToBONameMapping.put("gebruiksgroepcode","Gebruiksgroepcode");
		javaToBONameMapping.put("timTijd","tim_Tijd");
		javaToBONameMapping.put("timGebruiker","tim_Gebruiker");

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
		return "AutorisatieGebruiksgroep";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	/**
	 * Hands the business-object name and the fixed table name to the OR mapping; no prefix is
	 * added here, which getTableDefinition does itself.
	 */
	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableName("AutorisatieGebruiksgroep","FAKPAG");
	}

	public String getFieldDescription(String fieldName) {
		return (String)fieldDescriptions.get(fieldName);
	}

	/**
	 * Used for any object name; a null boFieldName throws NullPointerException at toUpperCase
	 * before the mapping is reached.
	 */
	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	/**
	 * Only business-object spellings find an entry in fieldNames; a Java spelling such as
	 * "gebruiksNaam" passes null as the column name.
	 */
	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableFieldName(boFieldName,"AutorisatieGebruiksgroep",(String)fieldNames.get(boFieldName));
	}

	/**
	 * Two lookups, for example "timDatum" becomes "tim_Datum" and then "TIM_DATUM", which the OR
	 * mapping then resolves.
	 */
	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "AutorisatieGebruiksgroep";
	}

	/**
	 * Every column gets a type from the DB mapping, a default of '' or 0 and NOT NULL; the primary
	 * key is left out here and comes from getConstraintDefinitions.
	 */
	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("tim_Werkstation", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("GebruiksNaam", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("GebruikersCode", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("tim_Datum", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",7,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("Gebruiksgroepcode", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("tim_Tijd", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",6,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("tim_Gebruiker", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The inner length of four is not kept, since each row is replaced by a five-element array
		// of column name, SQL type, default, null clause and Java variable name.
		String def[][] = new String[7][4];
		def[0] = new String[]{getFieldName("tim_Werkstation",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","timWerkstation"};
		def[1] = new String[]{getFieldName("GebruiksNaam",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","gebruiksNaam"};
		def[2] = new String[]{getFieldName("GebruikersCode",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","gebruikersCode"};
		def[3] = new String[]{getFieldName("tim_Datum",conProv),conProv.getDBMapping().getSQLDefinition("int",7,0),"0"," NOT NULL","timDatum"};
		def[4] = new String[]{getFieldName("Gebruiksgroepcode",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","gebruiksgroepcode"};
		def[5] = new String[]{getFieldName("tim_Tijd",conProv),conProv.getDBMapping().getSQLDefinition("int",6,0),"0"," NOT NULL","timTijd"};
		def[6] = new String[]{getFieldName("tim_Gebruiker",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","timGebruiker"};
		return def;
	}

	/**
	 * The foreign-key flag is queried, but the map is returned empty whichever way it answers.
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

		// The map key is the bare constraint name, while the SQL text carries the provider prefix,
		// for example a prefix "X_" gives "X_JSQL_PK_AUTORISATIEGEBRUIKSGROEP".
		constraints.put("JSQL_PK_AUTORISATIEGEBRUIKSGROEP"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_AUTORISATIEGEBRUIKSGROEP"+ " PRIMARY KEY("+getFieldName("GebruikersCode",conProv)+")");
		return constraints;
	}

	/**
	 * Both column-pair lookups return null, not an empty array, because the table has no
	 * relations.
	 */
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

	/**
	 * Returns the shared static set itself, so changing it alters the metadata for every caller.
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
	 * Matches the exact class name, so a subclass of AutorisatieGebruiksgroep_Impl is rejected,
	 * and a null argument throws NullPointerException.
	 */
	public boolean isPersistable(Object obj) {
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return new java.util.HashMap();
	}
}
