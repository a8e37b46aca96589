/*
 * Describes how EverbindingSettings objects map onto a table. A singleton, filled by a static
 * block, registers 22 fields with their column names, descriptions and Java-to-logical name pairs.
 * For a given ConnectionProvider it builds the CREATE TABLE text, 22 column rows and a primary key
 * over DataOmgeving and Administratie. Every table and column lookup passes the names defined here
 * to the provider's OR mapping. The relation maps are never filled, so relation lookups return
 * null and isBackwardReference returns false.
 */
package nl.braravel.billing.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataEverbindingSettings implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {

	/**
	 * Static collections filled once by the static block and shared by every caller. The relation
	 * and association maps stay empty.
	 */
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
	 * Created before the static block fills the collections. The constructor reads nothing, so
	 * that order causes no harm.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataEverbindingSettings();

	/**
	 * Private, so getInstance always hands out the same object.
	 */
	private PersistenceMetaDataEverbindingSettings() {}

	static {

		// isPersistable accepts only instances whose class name is exactly this one.
		persistables.add("nl.braravel.billing.db.impl.EverbindingSettings_Impl");
		// The 22 Java field names. These are hash sets, so the order written here carries no
		// meaning.
		javaVariableNames.add("dataOmgeving");
		javaVariableNames.add("administratie");
		javaVariableNames.add("oautURL");
		javaVariableNames.add("clientID");
		javaVariableNames.add("websURL");
		javaVariableNames.add("bank1");
		javaVariableNames.add("bank2");
		javaVariableNames.add("useInvoiceBankcode");
		javaVariableNames.add("naam1Ref");
		javaVariableNames.add("naam2Ref");
		javaVariableNames.add("naam3Ref");
		javaVariableNames.add("naam4Ref");
		javaVariableNames.add("naam5Ref");
		javaVariableNames.add("straatRef");
		javaVariableNames.add("huisnummerRef");
		javaVariableNames.add("afdelingRef");
		javaVariableNames.add("landRef");
		javaVariableNames.add("partyID");
		javaVariableNames.add("subscriptKey");
		javaVariableNames.add("userNameProd");
		javaVariableNames.add("passwordProd");
		javaVariableNames.add("clientSec");
		// Two Java fields form the key together, matching the composite PRIMARY KEY built in
		// getConstraintDefinitions.
		javaPKVariableNames.add("dataOmgeving");
		javaPKVariableNames.add("administratie");

		// Logical name to column name. Each column is the logical name in upper case, so "OautURL"
		// maps to "OAUTURL".
		fieldNames.put("DataOmgeving","DATAOMGEVING");
		fieldNames.put("Administratie","ADMINISTRATIE");
		fieldNames.put("OautURL","OAUTURL");
		fieldNames.put("ClientID","CLIENTID");
		fieldNames.put("WebsURL","WEBSURL");
		fieldNames.put("Bank1","BANK1");
		fieldNames.put("Bank2","BANK2");
		// Three logical names keep a lower-case first letter: useInvoiceBankcode, userNameProd and
		// passwordProd. Lookups must use exactly that spelling, because "UseInvoiceBankcode" finds
		// no entry.
		fieldNames.put("useInvoiceBankcode","USEINVOICEBANKCODE");
		fieldNames.put("Naam1Ref","NAAM1REF");
		fieldNames.put("Naam2Ref","NAAM2REF");
		fieldNames.put("Naam3Ref","NAAM3REF");
		fieldNames.put("Naam4Ref","NAAM4REF");
		fieldNames.put("Naam5Ref","NAAM5REF");
		fieldNames.put("StraatRef","STRAATREF");
		fieldNames.put("HuisnummerRef","HUISNUMMERREF");
		fieldNames.put("AfdelingRef","AFDELINGREF");
		fieldNames.put("LandRef","LANDREF");
		fieldNames.put("PartyID","PARTYID");
		fieldNames.put("SubscriptKey","SUBSCRIPTKEY");
		fieldNames.put("userNameProd","USERNAMEPROD");
		fieldNames.put("passwordProd","PASSWORDPROD");
		fieldNames.put("ClientSec","CLIENTSEC");

		// The descriptions are the Java field names, so getFieldDescription("Bank1") returns
		// "bank1".
		fieldDescriptions.put("DataOmgeving","dataOmgeving");
		fieldDescriptions.put("Administratie","administratie");
		fieldDescriptions.put("OautURL","oautURL");
		fieldDescriptions.put("ClientID","clientID");
		fieldDescriptions.put("WebsURL","websURL");
		fieldDescriptions.put("Bank1","bank1");
		fieldDescriptions.put("Bank2","bank2");
		fieldDescriptions.put("useInvoiceBankcode","useInvoiceBankcode");
		fieldDescriptions.put("Naam1Ref","naam1Ref");
		fieldDescriptions.put("Naam2Ref","naam2Ref");
		fieldDescriptions.put("Naam3Ref","naam3Ref");
		fieldDescriptions.put("Naam4Ref","naam4Ref");
		fieldDescriptions.put("Naam5Ref","naam5Ref");
		fieldDescriptions.put("StraatRef","straatRef");
		fieldDescriptions.put("HuisnummerRef","huisnummerRef");
		fieldDescriptions.put("AfdelingRef","afdelingRef");
		fieldDescriptions.put("LandRef","landRef");
		fieldDescriptions.put("PartyID","partyID");
		fieldDescriptions.put("SubscriptKey","subscriptKey");
		fieldDescriptions.put("userNameProd","userNameProd");
		fieldDescriptions.put("passwordProd","passwordProd");
		fieldDescriptions.put("ClientSec","clientSec");

		// For most fields this only upper-cases the first letter. The three lower-case logical
		// names map to themselves.
		javaToBONameMapping.put("dataOmgeving","DataOmgeving");
		javaToBONameMapping.put("administratie","Administratie");
		javaToBONameMapping.put("oautURL","OautURL");
		javaToBONameMapping.put("clientID","ClientID");
		javaToBONameMapping.put("websURL","WebsURL");
		javaToBONameMapping.put("bank1","Bank1");
		javaToBONameMapping.put("bank2","Bank2");
		javaToBONameMapping.put("useInvoiceBankcode","useInvoiceBankcode");
		javaToBONameMapping.put("naam1Ref","Naam1Ref");
		javaToBONameMapping.put("naam2Ref","Naam2Ref");
		javaToBONameMapping.put("naam3Ref","Naam3Ref");
		javaToBONameMapping.put("naam4Ref","Naam4Ref");
		javaToBONameMapping.put("naam5Ref","Naam5Ref");
		javaToBONameMapping.put("straatRef","StraatRef");
		javaToBONameMapping.put("huisnummerRef","HuisnummerRef");
		javaToBONameMapping.put("afdelingRef","AfdelingRef");
		javaToBONameMapping.put("landRef","LandRef");
		javaToBONameMapping.put("partyID","PartyID");
		javaToBONameMapping.put("subscriptKey","SubscriptKey");
		javaToBONameMapping.put("userNameProd","userNameProd");
		javaToBONameMapping.put("passwordProd","passwordProd");
		javaToBONameMapping.put("clientSec","ClientSec");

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
		return "EverbindingSettings";
	}

	public String getTableName(String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// For another object name, the upper-cased name is passed as the table name.
		return conProv.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Looks up this object's table, passing FAKEVBSET as the table name.
		return conProv.getORMapping().getTableName("EverbindingSettings","FAKEVBSET");
	}

	public String getFieldDescription(String fieldName) {
		return (String)fieldDescriptions.get(fieldName);
	}

	public String getFieldName(String boFieldName, String objectName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Passes the upper-cased field name, which for this class is the same column name
		// fieldNames holds.
		return conProv.getORMapping().getTableFieldName(boFieldName,objectName,boFieldName.toUpperCase());
	}

	public String getFieldName(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// An unknown or wrongly capitalised logical name passes null as the column name.
		return conProv.getORMapping().getTableFieldName(boFieldName,"EverbindingSettings",(String)fieldNames.get(boFieldName));
	}

	public String getFieldNameForJavaField(String javaNameOfField,nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// "clientSec" becomes "ClientSec", whose column name CLIENTSEC is passed to the OR
		// mapping. A Java name that is not registered passes null through both steps.
		return getFieldName((String)javaToBONameMapping.get(javaNameOfField),conProv);
	}
	
	public String getTableDescription() {
		return "EverbindingSettings";
	}

	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Every column is NOT NULL with a default: strings default to '' and the single boolean to
		// 0. String lengths run from 4 for Bank1 and Bank2 up to 255 for DataOmgeving, OautURL and
		// WebsURL; Administratie, the second key column, has length 5.
		return new String(
			"CREATE TABLE " + conProv.getPrefix() + getTableName(conProv) + " (" + 
			getFieldName("DataOmgeving", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",255,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Administratie", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",5,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("OautURL", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",255,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("ClientID", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",50,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("WebsURL", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",255,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Bank1", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",4,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Bank2", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",4,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("useInvoiceBankcode", conProv) + " " + conProv.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT " + "0" + " NOT NULL	," + 
			getFieldName("Naam1Ref", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Naam2Ref", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Naam3Ref", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Naam4Ref", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("Naam5Ref", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("StraatRef", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("HuisnummerRef", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("AfdelingRef", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("LandRef", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("PartyID", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",50,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("SubscriptKey", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",80,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("userNameProd", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("passwordProd", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT " + "''" + " NOT NULL	," + 
			getFieldName("ClientSec", conProv) + " " + conProv.getDBMapping().getSQLDefinition("String",80,0) + " DEFAULT " + "''" + " NOT NULL	)"
		);
	}

	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// Each of the 22 rows is replaced by a 5-element array: column name, SQL type, default,
		// NOT NULL clause and Java name. The declared width of 4 does not limit them.
		String def[][] = new String[22][4];
		// Row order follows the column order of getTableDefinition, and the lengths and defaults
		// are the same.
		def[0] = new String[]{getFieldName("DataOmgeving",conProv),conProv.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","dataOmgeving"};
		def[1] = new String[]{getFieldName("Administratie",conProv),conProv.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","administratie"};
		def[2] = new String[]{getFieldName("OautURL",conProv),conProv.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","oautURL"};
		def[3] = new String[]{getFieldName("ClientID",conProv),conProv.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","clientID"};
		def[4] = new String[]{getFieldName("WebsURL",conProv),conProv.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","websURL"};
		def[5] = new String[]{getFieldName("Bank1",conProv),conProv.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","bank1"};
		def[6] = new String[]{getFieldName("Bank2",conProv),conProv.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","bank2"};
		// The boolean column's default is written as "0", the same as in getTableDefinition.
		def[7] = new String[]{getFieldName("useInvoiceBankcode",conProv),conProv.getDBMapping().getSQLDefinition("boolean",0,0),"0"," NOT NULL","useInvoiceBankcode"};
		def[8] = new String[]{getFieldName("Naam1Ref",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","naam1Ref"};
		def[9] = new String[]{getFieldName("Naam2Ref",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","naam2Ref"};
		def[10] = new String[]{getFieldName("Naam3Ref",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","naam3Ref"};
		def[11] = new String[]{getFieldName("Naam4Ref",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","naam4Ref"};
		def[12] = new String[]{getFieldName("Naam5Ref",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","naam5Ref"};
		def[13] = new String[]{getFieldName("StraatRef",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","straatRef"};
		def[14] = new String[]{getFieldName("HuisnummerRef",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","huisnummerRef"};
		def[15] = new String[]{getFieldName("AfdelingRef",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","afdelingRef"};
		def[16] = new String[]{getFieldName("LandRef",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","landRef"};
		def[17] = new String[]{getFieldName("PartyID",conProv),conProv.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","partyID"};
		def[18] = new String[]{getFieldName("SubscriptKey",conProv),conProv.getDBMapping().getSQLDefinition("String",80,0),"''"," NOT NULL","subscriptKey"};
		def[19] = new String[]{getFieldName("userNameProd",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","userNameProd"};
		def[20] = new String[]{getFieldName("passwordProd",conProv),conProv.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","passwordProd"};
		def[21] = new String[]{getFieldName("ClientSec",conProv),conProv.getDBMapping().getSQLDefinition("String",80,0),"''"," NOT NULL","clientSec"};
		return def;
	}

	public java.util.Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap indexes = new java.util.HashMap();
		// The branch is empty, so the returned map is always empty.
		if (conProv.getDBMapping().addConstraintForeignKeyColumns()) {
			// no foreign key indexes for this table
		}
		return indexes;
	}

	public java.util.Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		java.util.HashMap constraints = new java.util.HashMap();

		// A composite key listing DataOmgeving then Administratie, separated by " , ". The
		// constraint name carries the provider prefix.
		constraints.put("JSQL_PK_EVERBINDINGSETTINGS"," CONSTRAINT "+conProv.getPrefix()+"JSQL_PK_EVERBINDINGSETTINGS"+ " PRIMARY KEY("+getFieldName("DataOmgeving",conProv)+" , "+getFieldName("Administratie",conProv)+")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String boFieldName, nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// No relations are defined, so there are no column pairs.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String boFieldName,nl.quarara.jsql.sql.ConnectionProvider conProv, String assoTableName) {
		return null;
	}


	public nl.quarara.jsql.sql.PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
		// relationPMDs is never filled, so this returns null for any name.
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
		// The set is empty, so this is always false.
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
		// Compares the exact runtime class name, so a subclass of EverbindingSettings_Impl is not
		// persistable.
		return persistables.contains(obj.getClass().getName());
	}

	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		return null;
	}
	
	public java.util.Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider conProv) {
		// A new empty map on each call, since this table has no associative tables.
		return new java.util.HashMap();
	}
}
