/*
 * Describes one database-backed settings record to the persistence layer: its Java field names,
 * its primary key, its column names and column types. From these it builds CREATE TABLE text and
 * constraint text. All lookup collections are static and are filled once in the static block, and
 * the single instance from getInstance answers every query from them. A column name is resolved in
 * two steps: javaToBONameMapping turns a Java field name into a business-object name, and that
 * name selects a proposed column name in fieldNames, which is handed to the connection provider's
 * OR mapping. The relation queries read maps that this class never fills, so they answer null or
 * false.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 *
 * Een klasse die als Singleton instance aan de JSQL-tool wordt doorgegeven.
 * Deze klasse heeft de meta-informatie over de IngisSettings klasse. Bijvoorbeeld
 * de velden en hun namen, de objectnaam enz.
 *
 */
public class PersistenceMetaDataIngisSettings implements ExtendedPersistenceMetaData {
	/**
	 * Java field names of the persisted class, spelled as in Java with a lower-case first letter;
	 * containsJavaVariable and getJavaVariableNames read this set.
	 */
	private static Set                 javaVariableNames 				= new HashSet();
	/**
	 * Subset of javaVariableNames forming the primary key; must stay in step with the PRIMARY KEY
	 * columns built in getConstraintDefinitions.
	 */
	private static Set                 javaPKVariableNames 				= new HashSet();
	/**
	 * Runtime class names accepted by isPersistable; it holds the one implementation class name.
	 */
	private static Set                 persistables 					= new HashSet();
	/**
	 * This set, relationType, relationMultiplicity, relationPMDs and associatedTables get no
	 * entries in this class, so the relation getters below return null and isBackwardReference
	 * returns false for any name.
	 */
	private static Set                 backwardReferenceVariableNames	= new HashSet();
	private static HashMap             relationType						= new HashMap();
	private static HashMap             relationMultiplicity				= new HashMap();
	/**
	 * Maps a business-object field name to its proposed column name. Most keys are capitalised, so
	 * a Java spelling such as "bank1" finds nothing here.
	 */
	private static HashMap             fieldNames						= new HashMap();
	/**
	 * Maps a business-object field name to a display description; getFieldDescription reads it.
	 */
	private static HashMap             fieldDescriptions				= new HashMap();
	/**
	 * Maps a Java field name to a business-object field name, the bridge getFieldNameForJavaField
	 * crosses before consulting fieldNames; "huisnummerRef" becomes "HuisnummerRef".
	 */
	private static HashMap             javaToBONameMapping				= new HashMap();
	private static HashMap             relationPMDs						= new HashMap();
	private static HashMap             associatedTables					= new HashMap();
	private static HashMap             associatedTableDefinitions		= new HashMap();
	/**
	 * Created during class initialisation before the static block runs; the constructor reads no
	 * state, and class initialisation completes before getInstance can hand this out, so callers
	 * see filled collections.
	 */
	private static PersistenceMetaData inst				 				= new PersistenceMetaDataIngisSettings();

	static {
		// The implementation class name, compared by isPersistable against an object's runtime
		// class name.
		persistables.add("nl.braravel.billing.db.impl.IngisSettings_Impl");
		javaVariableNames.add("dataOmgeving");
		javaVariableNames.add("administratie");
		javaVariableNames.add("testURL");
		javaVariableNames.add("prodURL");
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
		javaVariableNames.add("userNameTest");
		javaVariableNames.add("passwordTest");
		javaVariableNames.add("userNameProd");
		javaVariableNames.add("passwordProd");
		javaVariableNames.add("purchaseOrdernumberPrefix");
		// Both key fields also appear in javaVariableNames above; adding a key field means
		// updating both sets and the constraint text in getConstraintDefinitions.
		javaPKVariableNames.add("dataOmgeving");
		javaPKVariableNames.add("administratie");
		
		// Each key must equal a value in javaToBONameMapping; otherwise the column name passed on
		// for that Java field is null.
		fieldNames.put("DataOmgeving","FAKINGIS_DATAOMGEVING");
		fieldNames.put("Administratie","FAKINGIS_ADMINISTRATIE");
		fieldNames.put("TestURL","FAKINGIS_TESTURL");
		fieldNames.put("ProdURL","FAKINGIS_PRODURL");
		fieldNames.put("Bank1","FAKINGIS_BANK1");
		fieldNames.put("Bank2","FAKINGIS_BANK2");
		fieldNames.put("useInvoiceBankcode","FAKINGIS_USEINVOICEBANKCODE");
		fieldNames.put("Naam1Ref","FAKINGIS_NAAM1REF");
		fieldNames.put("Naam2Ref","FAKINGIS_NAAM2REF");
		fieldNames.put("Naam3Ref","FAKINGIS_NAAM3REF");
		fieldNames.put("Naam4Ref","FAKINGIS_NAAM4REF");
		fieldNames.put("Naam5Ref","FAKINGIS_NAAM5REF");
		fieldNames.put("StraatRef","FAKINGIS_STRAATREF");
		fieldNames.put("HuisnummerRef","FAKINGIS_HUISNUMMERREF");
		fieldNames.put("AfdelingRef","FAKINGIS_AFDELINGREF");
		fieldNames.put("LandRef","FAKINGIS_LANDREF");
		fieldNames.put("userNameTest","FAKINGIS_USERNAMETEST");
		fieldNames.put("passwordTest","FAKINGIS_PASSWORDTEST");
		fieldNames.put("userNameProd","FAKINGIS_USERNAMEPROD");
		fieldNames.put("passwordProd","FAKINGIS_PASSWORDPROD");
		fieldNames.put("purchaseOrdernumberPrefix","FK_PRCHSRDRNMBRPRFX_1594039141");
		
		// Keyed like fieldNames, and mostly the description repeats the key; the keys with a
		// lower-case first letter get a capitalised description, so "passwordTest" gives
		// "PasswordTest".
		fieldDescriptions.put("DataOmgeving","DataOmgeving");
		fieldDescriptions.put("Administratie","Administratie");
		fieldDescriptions.put("TestURL","TestURL");
		fieldDescriptions.put("ProdURL","ProdURL");
		fieldDescriptions.put("Bank1","Bank1");
		fieldDescriptions.put("Bank2","Bank2");
		fieldDescriptions.put("useInvoiceBankcode","UseInvoiceBankcode");
		fieldDescriptions.put("Naam1Ref","Naam1Ref");
		fieldDescriptions.put("Naam2Ref","Naam2Ref");
		fieldDescriptions.put("Naam3Ref","Naam3Ref");
		fieldDescriptions.put("Naam4Ref","Naam4Ref");
		fieldDescriptions.put("Naam5Ref","Naam5Ref");
		fieldDescriptions.put("StraatRef","StraatRef");
		fieldDescriptions.put("HuisnummerRef","HuisnummerRef");
		fieldDescriptions.put("AfdelingRef","AfdelingRef");
		fieldDescriptions.put("LandRef","LandRef");
		fieldDescriptions.put("userNameTest","UserNameTest");
		fieldDescriptions.put("passwordTest","PasswordTest");
		fieldDescriptions.put("userNameProd","UserNameProd");
		fieldDescriptions.put("passwordProd","PasswordProd");
		fieldDescriptions.put("purchaseOrdernumberPrefix","PurchaseOrdernumberPrefix");
		
		// Most entries only capitalise the first letter. Six entries, such as useInvoiceBankcode
		// and the user name and password fields, keep the Java spelling, which matches their
		// lower-case keys in fieldNames.
		javaToBONameMapping.put("dataOmgeving","DataOmgeving");
		javaToBONameMapping.put("administratie","Administratie");
		javaToBONameMapping.put("testURL","TestURL");
		javaToBONameMapping.put("prodURL","ProdURL");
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
		javaToBONameMapping.put("userNameTest","userNameTest");
		javaToBONameMapping.put("passwordTest","passwordTest");
		javaToBONameMapping.put("userNameProd","userNameProd");
		javaToBONameMapping.put("passwordProd","passwordProd");
		javaToBONameMapping.put("purchaseOrdernumberPrefix","purchaseOrdernumberPrefix");
		
	}

	/*
	 * private Constructor voorkomt het direct aanmaken van deze klasse. */
	private PersistenceMetaDataIngisSettings(){
	}


	/*
	 * getter voor instance
	 */
	public static PersistenceMetaData getInstance(){
		return inst;
	}
	
	/**
	 * Returns the same singleton, so the metadata used to persist these objects is this instance
	 * itself.
	 */
	public PersistenceMetaData getPersistingPMD(){
		return inst;
	}
	
	/*
	 * Geef de naam van de klasse terug (zonder package-naam)
	 */
	public String getBusinessObjectName() {
		// Must match the literal object name given to the OR mapping in getTableName and
		// getFieldName below.
		return "IngisSettings";
	}



	/**
	 * Works for any object name by passing the upper-cased name along with it to the OR mapping,
	 * e.g. "IngisSettings" goes with "INGISSETTINGS".
	 */
	public String getTableName(String objectName, ConnectionProvider jsqlEngine) {
		return jsqlEngine.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/**
	 * Gives the OR mapping this class's object name together with "FAKINGIS" as the proposed table
	 * name; getTableDefinition puts the provider prefix in front of the result.
	 */
	public String getTableName(ConnectionProvider jsqlEngine) {
		return jsqlEngine.getORMapping().getTableName("IngisSettings", "FAKINGIS");
	}

	/**
	 * Expects a business-object field name; a Java-only spelling or an unknown name returns null.
	 */
	public String getFieldDescription(String jsqlFieldName){
		return (String)fieldDescriptions.get(jsqlFieldName);
	}
	
	/**
	 * Unlike the two-argument form, this ignores fieldNames and proposes the upper-cased field
	 * name, so "Bank1" is proposed as "BANK1" rather than "FAKINGIS_BANK1".
	 */
	public String getFieldName(String jsqlFieldName, String objectName, ConnectionProvider connProvider) {
		return connProvider.getORMapping().getTableFieldName(jsqlFieldName, objectName, jsqlFieldName.toUpperCase());
	}
	/**
	 * Expects a business-object field name and proposes its column from fieldNames, e.g. "LandRef"
	 * proposes "FAKINGIS_LANDREF"; an unknown name proposes null.
	 */
	public String getFieldName(String jsqlFieldName, ConnectionProvider connProvider) {
		return connProvider.getORMapping().getTableFieldName(jsqlFieldName,  "IngisSettings", (String)fieldNames.get(jsqlFieldName ) );
	}
	
	/**
	 * Translates first and then resolves: "straatRef" becomes "StraatRef" and then
	 * "FAKINGIS_STRAATREF". A name missing from javaToBONameMapping reaches getFieldName as null.
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connProvider ){
		return getFieldName((String)javaToBONameMapping.get(javaFieldName) , connProvider);
	}
  
  public String getTableDescription() {
    return "IngisSettings";
  }
  
  /**
   * Builds one CREATE TABLE statement with all 21 columns, in the same order and with the same
   * types and defaults as getColumnDefinitions. Columns are joined by a tab and comma, and only
   * the last one ends with a bare tab, so adding a column at the end means moving that comma. The
   * primary key is not in this text; getConstraintDefinitions supplies it.
   */
  public String getTableDefinition(ConnectionProvider connProvider) {
    return new String(
      "CREATE TABLE "
      + connProvider.getPrefix()
      + getTableName(connProvider)
      + " ("
      +
getFieldName("DataOmgeving",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",255,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("Administratie",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",5,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("TestURL",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",255,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("ProdURL",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",255,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("Bank1",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",4,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("Bank2",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",4,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("useInvoiceBankcode",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT 'false' NOT NULL" + "\t," +
 getFieldName("Naam1Ref",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("Naam2Ref",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("Naam3Ref",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("Naam4Ref",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("Naam5Ref",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("StraatRef",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("HuisnummerRef",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("AfdelingRef",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("LandRef",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("userNameTest",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("passwordTest",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("userNameProd",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("passwordProd",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",30,0) + " DEFAULT '' NOT NULL" + "\t," +
 getFieldName("purchaseOrdernumberPrefix",connProvider)+ " " + connProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL" + "\t" +
    ")"
      );
  }

	/**
	 * Returns one row per column in the order of getTableDefinition; each row holds the column
	 * name, SQL type, default literal, NOT NULL clause and description.
	 */
	public String[][] getColumnDefinitions( ConnectionProvider connProvider ) {
		// Every row is replaced below by a five-element array, so the inner size 4 has no effect.
		// The outer size must grow with each added column, or the assignment throws
		// ArrayIndexOutOfBoundsException.
		String[][] columnDefs = new String[21][4];
				columnDefs[0] = new String[] {
				  getFieldName("DataOmgeving", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",255,0),
					"''",
					" NOT NULL","DataOmgeving"
				};
				columnDefs[1] = new String[] {
				  getFieldName("Administratie", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",5,0),
					"''",
					" NOT NULL","Administratie"
				};
				columnDefs[2] = new String[] {
				  getFieldName("TestURL", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",255,0),
					"''",
					" NOT NULL","TestURL"
				};
				columnDefs[3] = new String[] {
				  getFieldName("ProdURL", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",255,0),
					"''",
					" NOT NULL","ProdURL"
				};
				columnDefs[4] = new String[] {
				  getFieldName("Bank1", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",4,0),
					"''",
					" NOT NULL","Bank1"
				};
				columnDefs[5] = new String[] {
				  getFieldName("Bank2", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",4,0),
					"''",
					" NOT NULL","Bank2"
				};
				// The only boolean column; its default is the quoted literal 'false', as in
				// getTableDefinition.
				columnDefs[6] = new String[] {
				  getFieldName("useInvoiceBankcode", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("boolean",0,0),
					"'false'",
					" NOT NULL","UseInvoiceBankcode"
				};
				columnDefs[7] = new String[] {
				  getFieldName("Naam1Ref", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","Naam1Ref"
				};
				columnDefs[8] = new String[] {
				  getFieldName("Naam2Ref", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","Naam2Ref"
				};
				columnDefs[9] = new String[] {
				  getFieldName("Naam3Ref", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","Naam3Ref"
				};
				columnDefs[10] = new String[] {
				  getFieldName("Naam4Ref", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","Naam4Ref"
				};
				columnDefs[11] = new String[] {
				  getFieldName("Naam5Ref", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","Naam5Ref"
				};
				columnDefs[12] = new String[] {
				  getFieldName("StraatRef", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","StraatRef"
				};
				columnDefs[13] = new String[] {
				  getFieldName("HuisnummerRef", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","HuisnummerRef"
				};
				columnDefs[14] = new String[] {
				  getFieldName("AfdelingRef", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","AfdelingRef"
				};
				columnDefs[15] = new String[] {
				  getFieldName("LandRef", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","LandRef"
				};
				columnDefs[16] = new String[] {
				  getFieldName("userNameTest", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","UserNameTest"
				};
				columnDefs[17] = new String[] {
				  getFieldName("passwordTest", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","PasswordTest"
				};
				columnDefs[18] = new String[] {
				  getFieldName("userNameProd", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","UserNameProd"
				};
				columnDefs[19] = new String[] {
				  getFieldName("passwordProd", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",30,0),
					"''",
					" NOT NULL","PasswordProd"
				};
				// Index 20 is the last slot of the 21-row array.
				columnDefs[20] = new String[] {
				  getFieldName("purchaseOrdernumberPrefix", connProvider),
				  connProvider.getDBMapping().getSQLDefinition("String",10,0),
					"''",
					" NOT NULL","PurchaseOrdernumberPrefix"
				};
		return columnDefs;
	}


  /**
   * Asks the DB mapping whether foreign-key columns get constraints, but adds nothing in either
   * case, so the caller gets an empty map.
   */
  public Map getIndexDefinitions( ConnectionProvider connProvider) {
    HashMap indexDefs = new HashMap();
    	if ( connProvider.getDBMapping().addConstraintForeignKeyColumns() ) {
      
    	}
	return indexDefs;
  }

  /**
   * Holds one entry keyed by the unprefixed constraint name. Its text names the prefixed
   * constraint and a composite primary key over the two columns in javaPKVariableNames, resolved
   * through getFieldName.
   */
  public Map getConstraintDefinitions(ConnectionProvider connProvider) {
    HashMap defs = new HashMap();    
    defs.put("JSQL_PK_INGISSETTINGS",  
               " CONSTRAINT " +    connProvider.getPrefix() + "JSQL_PK_INGISSETTINGS PRIMARY KEY(" +getFieldName("DataOmgeving",connProvider) + " , "  +  getFieldName("Administratie",connProvider)  +")" 
             );
     return defs;
  }

	/*
	 * opvragen van de relation column pair naam voor een object. Uit deze klasse wordt niet
	 * gerefereerd.
	 */
	public String[][] getRelationColomnPairs( String javaFieldName, ConnectionProvider connProvider ){
		return null;
	}
	/*
	 * opvragen van de many to many column pair naam voor een object. Uit deze klasse wordt niet
	 * gerefereerd.
	 */
	public String[][] getManyToManyColomnPairs( String javaFieldName, ConnectionProvider connProvider, String type ){
		return null;
	}
	
	/*
	 * geef het PersistenceMetaData object terug van de klasse die de javaFieldName als
	 * MasterClass heeft. 
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName){
		// Reads relationPMDs, which has no entries, so the answer is null for every name.
		return (PersistenceMetaData)relationPMDs.get( javaFieldName);	
	}

	/*
	 * geef de relatie-type terug die in de klasse gedefinieerd is voor het gevraagde javaFieldName
	 */
	public String getRelationType(String javaVariableNameOfRelation) {
		return (String)relationType.get(javaVariableNameOfRelation);
	}
	
	/*
	 * geef de multipliciteit terug die in de klasse gedefinieerd is voor het
	 * gevraagde javaFieldName
	 */
	public String getRelationMultiplicity(String javaVariableNameOfRelation) {
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}
	
	/*
	 * geef voor een m-n relatie de naam van de associatietabel terug
	 */
	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connProvider ) {
		// Looks up the association object name in associatedTables and resolves it with the
		// object-name form of getTableName.
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation), connProvider );
	}
	
	/*
	 * Geef voor een m-n terug of inderdaad een backward-reference gemaakt moet worden
	 */
	public boolean isBackwardReference( String javaVariableNameOfRelation ){
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}		

	/*
	 * Geef een set terug van de javaVariabelNamen die in de klasse als 
	 * variabele voorkomen.
	 */
	public Set getJavaVariableNames() {
		// Returns the shared static set itself, so a change made by a caller shows up in every
		// later query.
		return javaVariableNames;
	}
	
	/*
	 * Geef een set terug van de veldnamen zoals deze in de pk zitten.
	 */
	public Set getJavaPKFieldNames() {
		// Like getJavaVariableNames, returns the shared set itself, holding dataOmgeving and
		// administratie.
		return javaPKVariableNames;
	}
	
	/*
	 * Geef terug of de gevraagde java-veldnaam voorkomt in deze klasse
	 */
	public boolean containsJavaVariable( String javaFieldName ) {
		return javaVariableNames.contains( javaFieldName );
	}

	/**
	 * Answers true, in line with the table text built by getTableDefinition.
	 */
	public boolean definesTable() {
		return true;
	}
	public boolean isPersistable(Object classNameToTry) {
		// The argument is an object, not a class name: its runtime class name is compared. Passing
		// the string "nl.braravel.billing.db.impl.IngisSettings_Impl" gives false, because its
		// class is java.lang.String.
		return persistables.contains( classNameToTry.getClass().getName() );
	}
	/**
	 * This table defines no class-name constraint, so null is returned.
	 */
	public String getClassNameConstraint(ConnectionProvider connProvider) {
		return null;
	}

	/**
	 * Returns a new empty map on each call, because this class defines no association tables.
	 */
	public Map getAssociativeTableDefinitions( ConnectionProvider connProvider ){
	  Map assocTableDefs = new HashMap();
	  return assocTableDefs;
	}
	
}
