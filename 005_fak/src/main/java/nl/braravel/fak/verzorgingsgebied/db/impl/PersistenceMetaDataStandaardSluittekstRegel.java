/*
 * Describes to the jsql persistence layer how StandaardSluittekstRegel_Impl objects map onto a
 * table: their Java field names, the business-object names those translate to, default column
 * names, column types, keys, and the owning relation to the StandaardSluittekst metadata. A static
 * block fills the shared static maps once when the class loads, and every instance method only
 * reads them, so the singleton from getInstance holds no state of its own. A Java name goes
 * through javaToBONameMapping to a business-object name. getFieldName then passes that name, with
 * its default column from fieldNames, to the ConnectionProvider's ORMapping, which gives the final
 * column name. The DDL methods build CREATE TABLE, column, index and constraint strings from those
 * names, with the connection prefix on the table and constraint names.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataStandaardSluittekstRegel implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	/**
	 * Every Java name this metadata accepts, including the two relation names and the dotted paths
	 * from each relation to the shared code column.
	 */
	private static java.util.Set javaVariableNames 					= new java.util.HashSet();
	/**
	 * Composite key of code plus line number, matching the one-to-many owning relation below.
	 */
	private static java.util.Set javaPKVariableNames				= new java.util.HashSet();
	private static java.util.Set persistables						= new java.util.HashSet();
	private static java.util.Set backwardReferenceVariableNames		= new java.util.HashSet();
	private static java.util.HashMap relationType					= new java.util.HashMap();
	private static java.util.HashMap relationMultiplicity			= new java.util.HashMap();
	/**
	 * Keyed by business-object name, not Java name; the value is only the default column name,
	 * which the ORMapping may replace.
	 */
	private static java.util.HashMap fieldNames 					= new java.util.HashMap();
	private static java.util.HashMap fieldDescriptions 				= new java.util.HashMap();
	/**
	 * Java name to business-object name. Both dotted relation paths land on standaardSluittxtCode,
	 * so the foreign key column is the same column as the first key column.
	 */
	private static java.util.HashMap javaToBONameMapping 			= new java.util.HashMap();
	private static java.util.HashMap relationPMDs 					= new java.util.HashMap();
	private static java.util.HashMap associatedTables 				= new java.util.HashMap();
	private static java.util.HashMap associatedTableDefinitions 	= new java.util.HashMap();

	/**
	 * Created during class initialisation before the static block runs, which works because the
	 * private constructor touches none of the maps.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataStandaardSluittekstRegel();

	private PersistenceMetaDataStandaardSluittekstRegel() {}

	static {

		// Compared with the exact runtime class name in isPersistable.
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.StandaardSluittekstRegel_Impl");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("timDatum");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("standaardSluittxtTekst");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("standaardSluittxtRglnr");
		javaVariableNames.add("standaardSluittxtCode");
		javaVariableNames.add("ownedByStandaardSluittekstAsStandaardSluittekstregel.standaardSluittxtCode");
		javaVariableNames.add("standaardSluittekst.standaardSluittxtCode");
		javaPKVariableNames.add("standaardSluittxtCode");
		javaPKVariableNames.add("standaardSluittxtRglnr");

		javaVariableNames.add("standaardSluittekst");
		javaVariableNames.add("ownedByStandaardSluittekstAsStandaardSluittekstregel");

		fieldNames.put("tim_Gebruiker","DRABVN");
		fieldNames.put("tim_Datum","DRAODT");
		fieldNames.put("tim_Tijd","DRAATM");
		fieldNames.put("standaardSluittxtTekst","DRACNA");
		fieldNames.put("tim_Werkstation","DRAEVN");
		fieldNames.put("standaardSluittxtRglnr","DRAJNB");
		fieldNames.put("standaardSluittxtCode","DRARCD");

		fieldDescriptions.put("tim_Gebruiker","tim. gebruiker");
		fieldDescriptions.put("tim_Datum","tim. datum");
		fieldDescriptions.put("tim_Tijd","tim. tijd");
		fieldDescriptions.put("standaardSluittxtTekst","standaard sluittxt tekst");
		fieldDescriptions.put("tim_Werkstation","tim. werkstation");
		fieldDescriptions.put("standaardSluittxtRglnr","standaard sluittxt rglnr");
		fieldDescriptions.put("standaardSluittxtCode","standaard sluittxt code");

		javaToBONameMapping.put("timGebruiker","tim_Gebruiker");
		javaToBONameMapping.put("timDatum","tim_Datum");
		javaToBONameMapping.put("timTijd","tim_Tijd");
		javaToBONameMapping.put("standaardSluittxtTekst","standaardSluittxtTekst");
		javaToBONameMapping.put("timWerkstation","tim_Werkstation");
		javaToBONameMapping.put("standaardSluittxtRglnr","standaardSluittxtRglnr");
		javaToBONameMapping.put("standaardSluittxtCode","standaardSluittxtCode");
		javaToBONameMapping.put("ownedByStandaardSluittekstAsStandaardSluittekstregel.standaardSluittxtCode","standaardSluittxtCode");
		javaToBONameMapping.put("standaardSluittekst.standaardSluittxtCode","standaardSluittxtCode");

		// Both relation names describe the same owning link to StandaardSluittekst; they share
		// type, multiplicity and metadata, and getRelationColomnPairs answers both with the same
		// column pair.
		backwardReferenceVariableNames.add("standaardSluittekst");
		relationType.put("standaardSluittekst","Owning");
		relationMultiplicity.put("standaardSluittekst","One to many");
		relationPMDs.put("standaardSluittekst",nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardSluittekst.getInstance());
		backwardReferenceVariableNames.add("ownedByStandaardSluittekstAsStandaardSluittekstregel");
		relationType.put("ownedByStandaardSluittekstAsStandaardSluittekstregel","Owning");
		relationMultiplicity.put("ownedByStandaardSluittekstAsStandaardSluittekstregel","One to many");
		relationPMDs.put("ownedByStandaardSluittekstAsStandaardSluittekstregel",nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardSluittekst.getInstance());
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
		return "StandaardSluittekstRegel";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Offers the upper-cased object name as the default, so "Foo" asks the ORMapping with
		// default "FOO".
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// The default table name FAKPDR applies unless the ORMapping maps StandaardSluittekstRegel
		// to another name.
		return conProv.getORMapping().getTableName("StandaardSluittekstRegel","FAKPDR");
	}

	public String getFieldDescription(String fieldName) {
		// Keyed by business-object name, so "tim_Datum" returns "tim. datum" while the Java name
		// "timDatum" returns null.
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Takes the default column from fieldNames, so "standaardSluittxtRglnr" gives DRAJNB
		// unless the ORMapping overrides it. Java names such as timDatum are not keys of
		// fieldNames, so callers holding Java names go through getFieldNameForJavaField.
		return conProv.getORMapping().getTableFieldName(boFieldName,"StandaardSluittekstRegel",(String)fieldNames.get(boFieldName));
	}

	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Example: "standaardSluittekst.standaardSluittxtCode" maps to "standaardSluittxtCode" and
		// then to default column DRARCD.
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "StandaardSluittekstRegel";
	}

	/**
	 * Every column is NOT NULL with an empty-string default, the int columns with 0; the column
	 * order must stay the same as in getColumnDefinitions.
	 */
	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Sizes passed to getSQLDefinition: 10 characters for user and workstation, 72 for the
		// text, 6 for the code, and 7, 6 and 5 digits for date, time and line number.
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("tim_Gebruiker", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("tim_Datum", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",7,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("tim_Tijd", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",6,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("standaardSluittxtTekst", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",72,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("tim_Werkstation", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("standaardSluittxtRglnr", conProv) + " " + conProv.getDBMapping().getSQLDefinition("int",5,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("standaardSluittxtCode", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",6,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Each row is replaced by a five-entry array of column name, SQL type, default, NOT NULL
		// clause and description, in the same order as getTableDefinition.
		String def[][] = new String[7][4];
		def[0] = new String[]{getFieldName("tim_Gebruiker",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","tim. gebruiker"};
		def[1] = new String[]{getFieldName("tim_Datum",conProv),conProv.getDBMapping().getSQLDefinition("int",7,0),"0"," NOT NULL","tim. datum"};
		def[2] = new String[]{getFieldName("tim_Tijd",conProv),conProv.getDBMapping().getSQLDefinition("int",6,0),"0"," NOT NULL","tim. tijd"};
		def[3] = new String[]{getFieldName("standaardSluittxtTekst",conProv),conProv.getDBMapping().getSQLDefinition("String",72,0),"''"," NOT NULL","standaard sluittxt tekst"};
		def[4] = new String[]{getFieldName("tim_Werkstation",conProv),conProv.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","tim. werkstation"};
		def[5] = new String[]{getFieldName("standaardSluittxtRglnr",conProv),conProv.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","standaard sluittxt rglnr"};
		def[6] = new String[]{getFieldName("standaardSluittxtCode",conProv),conProv.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL","standaard sluittxt code"};
		return def;
	}

	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap indexes = new java.util.HashMap();
		// The foreign key index on the code column is only produced when the database mapping asks
		// for it; otherwise the returned map is empty.
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// The map key and the index name both carry the connection prefix, and the statement
			// begins with whatever getConstraintForeignKeyColumns returns.
			indexes.put(conProv.getPrefix()+"JSQL_FK_INDX_STNDRDS_723237791",conProv.getDBMapping().getConstraintForeignKeyColumns()+" "+conProv.getPrefix()+"JSQL_FK_INDX_STNDRDS_723237791"+" ON "+conProv.getPrefix()+getTableName(conProv)+"("+getFieldName("standaardSluittxtCode",conProv)+")"); //FK
		}
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap constraints = new java.util.HashMap();

		// Map keys are bare constraint names, while the names inside the SQL carry the prefix; the
		// key lists code first, then line number.
		constraints.put("JSQL_PK_STNDRDSLTTKS_723237791"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_STNDRDSLTTKS_723237791"+ " PRIMARY KEY("+getFieldName("standaardSluittxtCode",conProv)+" , "+getFieldName("standaardSluittxtRglnr",conProv)+")");
		// The foreign key takes the parent table and its code column from the parent's own
		// metadata, so ORMapping renames reach both sides. ON DELETE CASCADE is appended only when
		// the database mapping reports cascade support.
		constraints.put("JSQL_FK_ST_STNDRDSLT_402625599"," CONSTRAINT "+conProv.getPrefix()+"JSQL_FK_ST_STNDRDSLT_402625599"+ " FOREIGN KEY("+getFieldName("standaardSluittxtCode",conProv)+") REFERENCES "+conProv.getPrefix()+ PersistenceMetaDataStandaardSluittekst.getInstance().getTableName(conProv)+" ("+PersistenceMetaDataStandaardSluittekst.getInstance().getFieldName("standaardSluittxtCode",conProv)+")"+(conProv.getDBMapping().cascadeDeletionSupport()?" ON DELETE CASCADE ":"")); //FK
		return constraints;
	}

	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// A null name throws NullPointerException, and any name other than the two relation names
		// gets null.
		if (boFieldName.equals("standaardSluittekst") || boFieldName.equals("ownedByStandaardSluittekstAsStandaardSluittekstregel") ) {
			// A single pair: the parent's code column first and this table's code column second,
			// each qualified with its prefixed table name.
			return new String[][]{{conProv.getPrefix()+ PersistenceMetaDataStandaardSluittekst.getInstance().getTableName(conProv)+"."+PersistenceMetaDataStandaardSluittekst.getInstance().getFieldName("standaardSluittxtCode",conProv),conProv.getPrefix()+getTableName(conProv)+"."+getFieldName("standaardSluittxtCode",conProv)}};
		}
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
		// Returns the shared static set itself, so a caller that changes it changes it for every
		// user of this metadata.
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
		// Exact class-name match, so a subclass of StandaardSluittekstRegel_Impl is not
		// persistable here, and a null obj throws NullPointerException.
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// A fresh empty map on each call, because this table has no many-to-many relations.
		return new java.util.HashMap();
	}
}
