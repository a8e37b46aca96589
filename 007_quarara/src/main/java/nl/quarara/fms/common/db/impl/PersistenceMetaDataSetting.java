/*
 * Describes how Setting objects map onto one settings table with 34 columns and a primary key on
 * administration alone, so the table holds at most one row per administration. A singleton fills
 * its lookup tables once at class load, and its methods either answer lookups from them or build
 * SQL text. Names pass through the connection provider's OR mapping, which gets the hard-coded
 * names as candidates. CREATE TABLE text, column rows and the key clause are built on each call
 * from those resolved names and the provider's DB type mapping. The relation collections are never
 * filled, so relation lookups return null or false.
 */
package nl.quarara.fms.common.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table FMSSET to the persistable table version
 * of the business object Setting.<br>
 * <br>Table description:<br><i>Settings of FMS Invoer Verplichtingen per administration</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataSetting implements ExtendedPersistenceMetaData
{
	/**
	 * The 34 persistable Java field names. getJavaVariableNames returns this same set object, so a
	 * caller's change to it is seen everywhere.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Holds only "administration". This is the single column of the PRIMARY KEY built in
	 * getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();

	/**
	 * Exact runtime class names accepted by isPersistable.
	 */
	private static Set persistables = new HashSet();

	/**
	 * Read by the relation methods below but never added to. Their lookups return null, and
	 * isBackwardReference returns false for any name.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Maps a business object name to its candidate column, always "SET_" plus the name
	 * upper-cased, e.g. "PathPDFOrderForm" to "SET_PATHPDFORDERFORM". A name missing here sends
	 * null to the OR mapping.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * Labels keyed by business object name. They reappear as the last element of each
	 * getColumnDefinitions row.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Maps a Java field name to its business object name, which differs only in an upper-case
	 * first letter.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Created before the static block fills the collections. This is harmless because the private
	 * constructor reads none of them.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataSetting();
	
	static
	{
		persistables.add("nl.quarara.fms.common.db.impl.Setting_Impl");
		// Adding a field here also needs an entry in fieldNames, fieldDescriptions and
		// javaToBONameMapping, plus a column in getTableDefinition and getColumnDefinitions.
		// Without them, its lookups give null.
		javaVariableNames.add("administration");
		javaVariableNames.add("liabilityNumber");
		javaVariableNames.add("orderFormNumber");
		javaVariableNames.add("addOrderFormNumber");
		javaVariableNames.add("useVAT");
		javaVariableNames.add("useBookingsCombination");
		javaVariableNames.add("creditorNumberMandatory");
		javaVariableNames.add("useDescriptionFromLiability");
		javaVariableNames.add("gebruikOrderBevestiging");
		javaVariableNames.add("overnemenKenmerk");
		javaVariableNames.add("autoProcess");
		javaVariableNames.add("adresTypeAflevering");
		javaVariableNames.add("defaultQuantity");
		javaVariableNames.add("pathPDFOrderForm");
		javaVariableNames.add("pathCustomOrderForm");
		// The eight column code fields share one pattern. Each becomes a three-character string
		// column.
		javaVariableNames.add("columnCode01");
		javaVariableNames.add("columnCode02");
		javaVariableNames.add("columnCode03");
		javaVariableNames.add("columnCode04");
		javaVariableNames.add("columnCode05");
		javaVariableNames.add("columnCode06");
		javaVariableNames.add("columnCode07");
		javaVariableNames.add("columnCode08");
		// Five description fields of 30 characters and five one-character Dvi fields, numbered 1
		// to 5.
		javaVariableNames.add("dimension1Description");
		javaVariableNames.add("dimension2Description");
		javaVariableNames.add("dimension3Description");
		javaVariableNames.add("dimension4Description");
		javaVariableNames.add("dimension5Description");
		javaVariableNames.add("dimension1Dvi");
		javaVariableNames.add("dimension2Dvi");
		javaVariableNames.add("dimension3Dvi");
		javaVariableNames.add("dimension4Dvi");
		javaVariableNames.add("dimension5Dvi");
		javaVariableNames.add("settingsReserve1");

		// With administration as the only key field, a second row for the same administration
		// violates the primary key.
		javaPKVariableNames.add("administration");

		// Same 34 keys as javaToBONameMapping's values. Lookups miss if the two disagree in
		// spelling.
		fieldNames.put("Administration", "SET_ADMINISTRATION");
		fieldNames.put("LiabilityNumber", "SET_LIABILITYNUMBER");
		fieldNames.put("OrderFormNumber", "SET_ORDERFORMNUMBER");
		fieldNames.put("AddOrderFormNumber", "SET_ADDORDERFORMNUMBER");
		fieldNames.put("UseVAT", "SET_USEVAT");
		fieldNames.put("UseBookingsCombination", "SET_USEBOOKINGSCOMBINATION");
		fieldNames.put("CreditorNumberMandatory", "SET_CREDITORNUMBERMANDATORY");
		fieldNames.put("UseDescriptionFromLiability", "SET_USEDESCRIPTIONFROMLIABILITY");
		fieldNames.put("GebruikOrderBevestiging", "SET_GEBRUIKORDERBEVESTIGING");
		fieldNames.put("OvernemenKenmerk", "SET_OVERNEMENKENMERK");
		fieldNames.put("AutoProcess", "SET_AUTOPROCESS");
		fieldNames.put("AdresTypeAflevering", "SET_ADRESTYPEAFLEVERING");
		fieldNames.put("DefaultQuantity", "SET_DEFAULTQUANTITY");
		fieldNames.put("PathPDFOrderForm", "SET_PATHPDFORDERFORM");
		fieldNames.put("PathCustomOrderForm", "SET_PATHCUSTOMORDERFORM");
		fieldNames.put("ColumnCode01", "SET_COLUMNCODE01");
		fieldNames.put("ColumnCode02", "SET_COLUMNCODE02");
		fieldNames.put("ColumnCode03", "SET_COLUMNCODE03");
		fieldNames.put("ColumnCode04", "SET_COLUMNCODE04");
		fieldNames.put("ColumnCode05", "SET_COLUMNCODE05");
		fieldNames.put("ColumnCode06", "SET_COLUMNCODE06");
		fieldNames.put("ColumnCode07", "SET_COLUMNCODE07");
		fieldNames.put("ColumnCode08", "SET_COLUMNCODE08");
		fieldNames.put("Dimension1Description", "SET_DIMENSION1DESCRIPTION");
		fieldNames.put("Dimension2Description", "SET_DIMENSION2DESCRIPTION");
		fieldNames.put("Dimension3Description", "SET_DIMENSION3DESCRIPTION");
		fieldNames.put("Dimension4Description", "SET_DIMENSION4DESCRIPTION");
		fieldNames.put("Dimension5Description", "SET_DIMENSION5DESCRIPTION");
		fieldNames.put("Dimension1Dvi", "SET_DIMENSION1DVI");
		fieldNames.put("Dimension2Dvi", "SET_DIMENSION2DVI");
		fieldNames.put("Dimension3Dvi", "SET_DIMENSION3DVI");
		fieldNames.put("Dimension4Dvi", "SET_DIMENSION4DVI");
		fieldNames.put("Dimension5Dvi", "SET_DIMENSION5DVI");
		fieldNames.put("SettingsReserve1", "SET_SETTINGSRESERVE1");

		// Each label puts a space before an upper-case letter that follows a non-upper-case
		// character, e.g. "PathPDFOrderForm" gives "Path PDFOrder Form". New entries following
		// this pattern keep the labels uniform.
		fieldDescriptions.put("Administration", "Administration");
		fieldDescriptions.put("LiabilityNumber", "Liability Number");
		fieldDescriptions.put("OrderFormNumber", "Order Form Number");
		fieldDescriptions.put("AddOrderFormNumber", "Add Order Form Number");
		fieldDescriptions.put("UseVAT", "Use VAT");
		fieldDescriptions.put("UseBookingsCombination", "Use Bookings Combination");
		fieldDescriptions.put("CreditorNumberMandatory", "Creditor Number Mandatory");
		fieldDescriptions.put("UseDescriptionFromLiability", "Use Description From Liability");
		fieldDescriptions.put("GebruikOrderBevestiging", "Gebruik Order Bevestiging");
		fieldDescriptions.put("OvernemenKenmerk", "Overnemen Kenmerk");
		fieldDescriptions.put("AutoProcess", "Auto Process");
		fieldDescriptions.put("AdresTypeAflevering", "Adres Type Aflevering");
		fieldDescriptions.put("DefaultQuantity", "Default Quantity");
		fieldDescriptions.put("PathPDFOrderForm", "Path PDFOrder Form");
		fieldDescriptions.put("PathCustomOrderForm", "Path Custom Order Form");
		fieldDescriptions.put("ColumnCode01", "Column Code01");
		fieldDescriptions.put("ColumnCode02", "Column Code02");
		fieldDescriptions.put("ColumnCode03", "Column Code03");
		fieldDescriptions.put("ColumnCode04", "Column Code04");
		fieldDescriptions.put("ColumnCode05", "Column Code05");
		fieldDescriptions.put("ColumnCode06", "Column Code06");
		fieldDescriptions.put("ColumnCode07", "Column Code07");
		fieldDescriptions.put("ColumnCode08", "Column Code08");
		fieldDescriptions.put("Dimension1Description", "Dimension1 Description");
		fieldDescriptions.put("Dimension2Description", "Dimension2 Description");
		fieldDescriptions.put("Dimension3Description", "Dimension3 Description");
		fieldDescriptions.put("Dimension4Description", "Dimension4 Description");
		fieldDescriptions.put("Dimension5Description", "Dimension5 Description");
		fieldDescriptions.put("Dimension1Dvi", "Dimension1 Dvi");
		fieldDescriptions.put("Dimension2Dvi", "Dimension2 Dvi");
		fieldDescriptions.put("Dimension3Dvi", "Dimension3 Dvi");
		fieldDescriptions.put("Dimension4Dvi", "Dimension4 Dvi");
		fieldDescriptions.put("Dimension5Dvi", "Dimension5 Dvi");
		fieldDescriptions.put("SettingsReserve1", "Settings Reserve1");

		// Every Java name upper-cases its first letter to get the key used by fieldNames, e.g.
		// "useVAT" to "UseVAT".
		javaToBONameMapping.put("administration", "Administration");
		javaToBONameMapping.put("liabilityNumber", "LiabilityNumber");
		javaToBONameMapping.put("orderFormNumber", "OrderFormNumber");
		javaToBONameMapping.put("addOrderFormNumber", "AddOrderFormNumber");
		javaToBONameMapping.put("useVAT", "UseVAT");
		javaToBONameMapping.put("useBookingsCombination", "UseBookingsCombination");
		javaToBONameMapping.put("creditorNumberMandatory", "CreditorNumberMandatory");
		javaToBONameMapping.put("useDescriptionFromLiability", "UseDescriptionFromLiability");
		javaToBONameMapping.put("gebruikOrderBevestiging", "GebruikOrderBevestiging");
		javaToBONameMapping.put("overnemenKenmerk", "OvernemenKenmerk");
		javaToBONameMapping.put("autoProcess", "AutoProcess");
		javaToBONameMapping.put("adresTypeAflevering", "AdresTypeAflevering");
		javaToBONameMapping.put("defaultQuantity", "DefaultQuantity");
		javaToBONameMapping.put("pathPDFOrderForm", "PathPDFOrderForm");
		javaToBONameMapping.put("pathCustomOrderForm", "PathCustomOrderForm");
		javaToBONameMapping.put("columnCode01", "ColumnCode01");
		javaToBONameMapping.put("columnCode02", "ColumnCode02");
		javaToBONameMapping.put("columnCode03", "ColumnCode03");
		javaToBONameMapping.put("columnCode04", "ColumnCode04");
		javaToBONameMapping.put("columnCode05", "ColumnCode05");
		javaToBONameMapping.put("columnCode06", "ColumnCode06");
		javaToBONameMapping.put("columnCode07", "ColumnCode07");
		javaToBONameMapping.put("columnCode08", "ColumnCode08");
		javaToBONameMapping.put("dimension1Description", "Dimension1Description");
		javaToBONameMapping.put("dimension2Description", "Dimension2Description");
		javaToBONameMapping.put("dimension3Description", "Dimension3Description");
		javaToBONameMapping.put("dimension4Description", "Dimension4Description");
		javaToBONameMapping.put("dimension5Description", "Dimension5Description");
		javaToBONameMapping.put("dimension1Dvi", "Dimension1Dvi");
		javaToBONameMapping.put("dimension2Dvi", "Dimension2Dvi");
		javaToBONameMapping.put("dimension3Dvi", "Dimension3Dvi");
		javaToBONameMapping.put("dimension4Dvi", "Dimension4Dvi");
		javaToBONameMapping.put("dimension5Dvi", "Dimension5Dvi");
		javaToBONameMapping.put("settingsReserve1", "SettingsReserve1");

	}

	/**
	 * Private, so getInstance hands out the only instance.
	 */
	private PersistenceMetaDataSetting()
	{
	}

	/**
	 * Returns an instance of this class
	 */
	public static PersistenceMetaData getInstance()
	{
		return (PersistenceMetaData) inst;
    }
  
  	/**
  	 * Returns its own singleton because this metadata persists itself.
  	 */
  	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}

	public String getBusinessObjectName()
	{
		return "Setting";
	}

	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// The candidate is the given name upper-cased, e.g. "Foo" gives ("Foo", "FOO").
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider)
	{
		// FMSSET is only the candidate. The name used after the prefix in getTableDefinition is
		// whatever the OR mapping returns.
		return connectionProvider.getORMapping().getTableName("Setting", "FMSSET");
	}

	public String getFieldDescription(String fieldName)
	{
		// Keyed by business object name, e.g. "UseVAT" gives "Use VAT". A Java name such as
		// "useVAT" is not a key and gives null.
		return (String)fieldDescriptions.get(fieldName); 
	}

	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		// Candidate is the upper-cased field name, e.g. "UseVAT" gives "USEVAT", without the SET_
		// part held in fieldNames.
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// The main column resolver: the candidate comes from fieldNames, e.g. "AutoProcess" gives
		// "SET_AUTOPROCESS". The SQL builders call it once per column.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "Setting", (String)fieldNames.get(fieldname));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Example: "defaultQuantity" maps to "DefaultQuantity", then to candidate
		// "SET_DEFAULTQUANTITY". An unknown Java name passes null on.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "Settings of FMS Invoer Verplichtingen per administration";
	}

	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// Emits prefix plus table name, then 34 comma-separated column entries, each name, mapped
		// type, DEFAULT and NOT NULL. Types: Administration String 5; the two numbers int 9;
		// single-letter strings for the yes/no style fields and Dvi fields; AdresTypeAflevering
		// String 2; DefaultQuantity long 15; both paths String 255; column codes String 3;
		// dimension descriptions String 30; SettingsReserve1 String 10 last, without a trailing
		// comma.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "Administration", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "LiabilityNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",9,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "OrderFormNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",9,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "AddOrderFormNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "UseVAT", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "UseBookingsCombination", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "CreditorNumberMandatory", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "UseDescriptionFromLiability", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "GebruikOrderBevestiging", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "OvernemenKenmerk", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "AutoProcess", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "AdresTypeAflevering", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",2,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "DefaultQuantity", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "PathPDFOrderForm", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "PathCustomOrderForm", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnCode01", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnCode02", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnCode03", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnCode04", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnCode05", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnCode06", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnCode07", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ColumnCode08", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension1Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",30,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension2Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",30,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension3Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",30,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension4Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",30,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension5Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",30,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension1Dvi", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension2Dvi", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension3Dvi", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension4Dvi", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension5Dvi", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "SettingsReserve1", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}

	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// One row per column, 34 in all, indices 0 to 33 in the same order as getTableDefinition.
		// Adding a column means enlarging this array and appending a row. Each row is replaced by
		// a five-element array: column, SQL type, default literal, null clause, description.
		String[][] defs = new String[34][4] ;
		// Row 0 is the key column. Its string default is the two-character literal '' rather than
		// an empty Java string.
		defs[0] = new String[] {
			getFieldName("Administration",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Administration"
		};
		// Numeric columns use the literal 0 as default, matching DEFAULT 0 in the CREATE TABLE
		// text.
		defs[1] = new String[] {
			getFieldName("LiabilityNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",9,0),"0"," NOT NULL","Liability Number"
		};
		defs[2] = new String[] {
			getFieldName("OrderFormNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",9,0),"0"," NOT NULL","Order Form Number"
		};
		// Rows 3 to 10 are all one-character strings defaulting to '', the same as in
		// getTableDefinition.
		defs[3] = new String[] {
			getFieldName("AddOrderFormNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Add Order Form Number"
		};
		defs[4] = new String[] {
			getFieldName("UseVAT",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Use VAT"
		};
		defs[5] = new String[] {
			getFieldName("UseBookingsCombination",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Use Bookings Combination"
		};
		defs[6] = new String[] {
			getFieldName("CreditorNumberMandatory",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Creditor Number Mandatory"
		};
		defs[7] = new String[] {
			getFieldName("UseDescriptionFromLiability",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Use Description From Liability"
		};
		defs[8] = new String[] {
			getFieldName("GebruikOrderBevestiging",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Gebruik Order Bevestiging"
		};
		defs[9] = new String[] {
			getFieldName("OvernemenKenmerk",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Overnemen Kenmerk"
		};
		defs[10] = new String[] {
			getFieldName("AutoProcess",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Auto Process"
		};
		defs[11] = new String[] {
			getFieldName("AdresTypeAflevering",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",2,0),"''"," NOT NULL","Adres Type Aflevering"
		};
		// The only long column: length 15, default 0.
		defs[12] = new String[] {
			getFieldName("DefaultQuantity",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Default Quantity"
		};
		// Both path columns allow 255 characters.
		defs[13] = new String[] {
			getFieldName("PathPDFOrderForm",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","Path PDFOrder Form"
		};
		defs[14] = new String[] {
			getFieldName("PathCustomOrderForm",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","Path Custom Order Form"
		};
		// Rows 15 to 22 cover ColumnCode01 to ColumnCode08, three characters each.
		defs[15] = new String[] {
			getFieldName("ColumnCode01",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Column Code01"
		};
		defs[16] = new String[] {
			getFieldName("ColumnCode02",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Column Code02"
		};
		defs[17] = new String[] {
			getFieldName("ColumnCode03",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Column Code03"
		};
		defs[18] = new String[] {
			getFieldName("ColumnCode04",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Column Code04"
		};
		defs[19] = new String[] {
			getFieldName("ColumnCode05",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Column Code05"
		};
		defs[20] = new String[] {
			getFieldName("ColumnCode06",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Column Code06"
		};
		defs[21] = new String[] {
			getFieldName("ColumnCode07",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Column Code07"
		};
		defs[22] = new String[] {
			getFieldName("ColumnCode08",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Column Code08"
		};
		// Rows 23 to 27 are the dimension descriptions (30 characters). Rows 28 to 32 are the
		// one-character Dvi columns.
		defs[23] = new String[] {
			getFieldName("Dimension1Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Dimension1 Description"
		};
		defs[24] = new String[] {
			getFieldName("Dimension2Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Dimension2 Description"
		};
		defs[25] = new String[] {
			getFieldName("Dimension3Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Dimension3 Description"
		};
		defs[26] = new String[] {
			getFieldName("Dimension4Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Dimension4 Description"
		};
		defs[27] = new String[] {
			getFieldName("Dimension5Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Dimension5 Description"
		};
		defs[28] = new String[] {
			getFieldName("Dimension1Dvi",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Dimension1 Dvi"
		};
		defs[29] = new String[] {
			getFieldName("Dimension2Dvi",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Dimension2 Dvi"
		};
		defs[30] = new String[] {
			getFieldName("Dimension3Dvi",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Dimension3 Dvi"
		};
		defs[31] = new String[] {
			getFieldName("Dimension4Dvi",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Dimension4 Dvi"
		};
		defs[32] = new String[] {
			getFieldName("Dimension5Dvi",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Dimension5 Dvi"
		};
		// The last row, index 33. It must be the final column so that row count and CREATE TABLE
		// order agree.
		defs[33] = new String[] {
			getFieldName("SettingsReserve1",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Settings Reserve1"
		};
		return defs;
	}

	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		// No indices are defined, so an empty map comes back on every call.
		HashMap indices = new HashMap() ;
		return indices ;
	}

	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		// Single constraint keyed by its unprefixed name. The clause adds the provider's prefix,
		// starts with a space and lists only the administration column.
		constraints.put("JSQL_PK_FMSSET"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FMSSET PRIMARY KEY(" + 
			getFieldName("Administration",connectionProvider) + ")") ;
		return constraints ;
	}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		return null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	} 

	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String)relationType.get(javaVariableNameOfRelation);
	} 

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	} 

	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider)
	{
		return getTableName((String)associatedTables.get(variableName), connectionProvider);
	} 
	
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames() 
	{
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames() 
	{
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable() 
	{
		return true;
	}

	public boolean isPersistable(Object object)
	{
		// Compares exact runtime class names, so a subclass is refused. A null object throws
		// NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		return null;
	}

	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		// No association tables, so every call returns a new empty map.
		HashMap defs = new HashMap() ;
		return defs ;
	}
}
