/*
 * Maps the Liability business object onto table FMSVPL: 27 columns keyed by administration,
 * bookyear and liabilityNumber, where string columns default to '' and numeric ones to 0. Three
 * owning relations use that key: lines and texts, both one to many, and extraInformation, one to
 * one. Each is joined to its child metadata class by pairing the three key columns by business
 * object field name. Static lookups turn Java variable names into business object names and then
 * into default VPL_ column names. The ConnectionProvider's ORMapping resolves those before they go
 * into the generated DDL, column rows and primary-key constraint. One shared instance serves all
 * callers.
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
 * Class for the mapping of the table FMSVPL to the persistable table version
 * of the business object Liability.<br>
 * <br>Table description:<br><i>Commitments (verplichtingen) entered for FMS</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataLiability implements ExtendedPersistenceMetaData
{
	/**
	 * The 27 Java variable names of Liability_Impl that have a column; a field left out here is
	 * reported false by containsJavaVariable.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * The three-part key; it must list the same fields as the JSQL_PK_FMSVPL constraint and as the
	 * pairs built in getRelationColomnPairs.
	 */
	private static Set javaPKVariableNames = new HashSet();

	/**
	 * isPersistable accepts only an exact Liability_Impl class name.
	 */
	private static Set persistables = new HashSet();

	/**
	 * No names are added here, so isBackwardReference gives false for lines, texts and
	 * extraInformation alike.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	/**
	 * Relation kind by Java relation name; the static block fills it for the three relations
	 * together with relationMultiplicity below.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Business object field name to default column name; getFieldName passes the value as the
	 * third argument of ORMapping.getTableFieldName.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * Human-readable labels by business object field name; getColumnDefinitions repeats the same
	 * labels as literal strings, so a change here does not reach those rows.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Java name to business object name; each of the 27 Java names has an entry, which
	 * getFieldNameForJavaField needs to reach a column.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	/**
	 * Looked up only after the three hard-coded relation names in getRelationPersistenceMetaData
	 * have failed to match.
	 */
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Created during class initialisation before the static block runs; the constructor touches no
	 * map, so the order does no harm.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataLiability();
	
	/**
	 * The four name maps must stay in step: each Java name maps to one business object name, which
	 * then needs a fieldNames and a fieldDescriptions entry.
	 */
	static
	{
		persistables.add("nl.quarara.fms.common.db.impl.Liability_Impl");
		javaVariableNames.add("administration");
		javaVariableNames.add("bookyear");
		javaVariableNames.add("liabilityNumber");
		javaVariableNames.add("userId");
		javaVariableNames.add("masterCode");
		javaVariableNames.add("creditorNumber");
		javaVariableNames.add("name1");
		javaVariableNames.add("name2");
		javaVariableNames.add("name3");
		javaVariableNames.add("street");
		javaVariableNames.add("houseNumber");
		javaVariableNames.add("houseNumberExtension");
		javaVariableNames.add("postalCode");
		javaVariableNames.add("city");
		javaVariableNames.add("email");
		javaVariableNames.add("date");
		javaVariableNames.add("description");
		javaVariableNames.add("reference");
		javaVariableNames.add("offerNumber");
		javaVariableNames.add("orderFormNumber");
		javaVariableNames.add("amount");
		javaVariableNames.add("history");
		javaVariableNames.add("gebruikOrderBevestiging");
		javaVariableNames.add("afleverAdresNummer");
		javaVariableNames.add("afleverAdresType");
		javaVariableNames.add("kontaktPersoon");
		javaVariableNames.add("gesprokenMet");

		// Key fields in Java form; they correspond to the Administration, Bookyear and
		// LiabilityNumber columns used in the constraint and the relation joins.
		javaPKVariableNames.add("administration");
		javaPKVariableNames.add("bookyear");
		javaPKVariableNames.add("liabilityNumber");

		// Each default column is VPL_ followed by the upper-cased business object name, e.g.
		// "PostalCode" gives VPL_POSTALCODE.
		fieldNames.put("Administration", "VPL_ADMINISTRATION");
		fieldNames.put("Bookyear", "VPL_BOOKYEAR");
		fieldNames.put("LiabilityNumber", "VPL_LIABILITYNUMBER");
		fieldNames.put("UserId", "VPL_USERID");
		fieldNames.put("MasterCode", "VPL_MASTERCODE");
		fieldNames.put("CreditorNumber", "VPL_CREDITORNUMBER");
		fieldNames.put("Name1", "VPL_NAME1");
		fieldNames.put("Name2", "VPL_NAME2");
		fieldNames.put("Name3", "VPL_NAME3");
		fieldNames.put("Street", "VPL_STREET");
		fieldNames.put("HouseNumber", "VPL_HOUSENUMBER");
		fieldNames.put("HouseNumberExtension", "VPL_HOUSENUMBEREXTENSION");
		fieldNames.put("PostalCode", "VPL_POSTALCODE");
		fieldNames.put("City", "VPL_CITY");
		fieldNames.put("Email", "VPL_EMAIL");
		fieldNames.put("Date", "VPL_DATE");
		fieldNames.put("Description", "VPL_DESCRIPTION");
		fieldNames.put("Reference", "VPL_REFERENCE");
		fieldNames.put("OfferNumber", "VPL_OFFERNUMBER");
		fieldNames.put("OrderFormNumber", "VPL_ORDERFORMNUMBER");
		fieldNames.put("Amount", "VPL_AMOUNT");
		fieldNames.put("History", "VPL_HISTORY");
		fieldNames.put("GebruikOrderBevestiging", "VPL_GEBRUIKORDERBEVESTIGING");
		fieldNames.put("AfleverAdresNummer", "VPL_AFLEVERADRESNUMMER");
		fieldNames.put("AfleverAdresType", "VPL_AFLEVERADRESTYPE");
		fieldNames.put("KontaktPersoon", "VPL_KONTAKTPERSOON");
		fieldNames.put("GesprokenMet", "VPL_GESPROKENMET");

		// Labels split the business object name into words, e.g. "HouseNumberExtension" gives
		// "House Number Extension".
		fieldDescriptions.put("Administration", "Administration");
		fieldDescriptions.put("Bookyear", "Bookyear");
		fieldDescriptions.put("LiabilityNumber", "Liability Number");
		fieldDescriptions.put("UserId", "User Id");
		fieldDescriptions.put("MasterCode", "Master Code");
		fieldDescriptions.put("CreditorNumber", "Creditor Number");
		fieldDescriptions.put("Name1", "Name1");
		fieldDescriptions.put("Name2", "Name2");
		fieldDescriptions.put("Name3", "Name3");
		fieldDescriptions.put("Street", "Street");
		fieldDescriptions.put("HouseNumber", "House Number");
		fieldDescriptions.put("HouseNumberExtension", "House Number Extension");
		fieldDescriptions.put("PostalCode", "Postal Code");
		fieldDescriptions.put("City", "City");
		fieldDescriptions.put("Email", "Email");
		fieldDescriptions.put("Date", "Date");
		fieldDescriptions.put("Description", "Description");
		fieldDescriptions.put("Reference", "Reference");
		fieldDescriptions.put("OfferNumber", "Offer Number");
		fieldDescriptions.put("OrderFormNumber", "Order Form Number");
		fieldDescriptions.put("Amount", "Amount");
		fieldDescriptions.put("History", "History");
		fieldDescriptions.put("GebruikOrderBevestiging", "Gebruik Order Bevestiging");
		fieldDescriptions.put("AfleverAdresNummer", "Aflever Adres Nummer");
		fieldDescriptions.put("AfleverAdresType", "Aflever Adres Type");
		fieldDescriptions.put("KontaktPersoon", "Kontakt Persoon");
		fieldDescriptions.put("GesprokenMet", "Gesproken Met");

		// Each Java name is its business object name with a lowercase first letter, e.g.
		// "orderFormNumber" to "OrderFormNumber".
		javaToBONameMapping.put("administration", "Administration");
		javaToBONameMapping.put("bookyear", "Bookyear");
		javaToBONameMapping.put("liabilityNumber", "LiabilityNumber");
		javaToBONameMapping.put("userId", "UserId");
		javaToBONameMapping.put("masterCode", "MasterCode");
		javaToBONameMapping.put("creditorNumber", "CreditorNumber");
		javaToBONameMapping.put("name1", "Name1");
		javaToBONameMapping.put("name2", "Name2");
		javaToBONameMapping.put("name3", "Name3");
		javaToBONameMapping.put("street", "Street");
		javaToBONameMapping.put("houseNumber", "HouseNumber");
		javaToBONameMapping.put("houseNumberExtension", "HouseNumberExtension");
		javaToBONameMapping.put("postalCode", "PostalCode");
		javaToBONameMapping.put("city", "City");
		javaToBONameMapping.put("email", "Email");
		javaToBONameMapping.put("date", "Date");
		javaToBONameMapping.put("description", "Description");
		javaToBONameMapping.put("reference", "Reference");
		javaToBONameMapping.put("offerNumber", "OfferNumber");
		javaToBONameMapping.put("orderFormNumber", "OrderFormNumber");
		javaToBONameMapping.put("amount", "Amount");
		javaToBONameMapping.put("history", "History");
		javaToBONameMapping.put("gebruikOrderBevestiging", "GebruikOrderBevestiging");
		javaToBONameMapping.put("afleverAdresNummer", "AfleverAdresNummer");
		javaToBONameMapping.put("afleverAdresType", "AfleverAdresType");
		javaToBONameMapping.put("kontaktPersoon", "KontaktPersoon");
		javaToBONameMapping.put("gesprokenMet", "GesprokenMet");

		// The three relation names must match the literals in getRelationColomnPairs and
		// getRelationPersistenceMetaData.
		relationType.put("lines", "Owning");
		relationMultiplicity.put("lines", "One to many");
		relationType.put("texts", "Owning");
		relationMultiplicity.put("texts", "One to many");
		// Unlike lines and texts, extraInformation is recorded as one to one, though it is joined
		// on the same three key columns.
		relationType.put("extraInformation", "Owning");
		relationMultiplicity.put("extraInformation", "One to one");
	}

	/**
	 * Private so the only instance is the one built in the static field.
	 */
	private PersistenceMetaDataLiability()
	{
	}

	/**
	 * Returns an instance of this class
	 */
	public static PersistenceMetaData getInstance()
	{
		// The same object on every call, so every caller sees the same static maps.
		return (PersistenceMetaData) inst;
    }
  
  	/**
  	 * Returns itself, since this class persists its own table.
  	 */
  	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}

	public String getBusinessObjectName()
	{
		return "Liability";
	}

	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// For a name other than Liability, the upper-cased name goes to ORMapping as second
		// argument, e.g. "Line" gives "LINE".
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider)
	{
		// Table FMSVPL resolved under the name Liability; both the DDL and the key constraint
		// build on this result.
		return connectionProvider.getORMapping().getTableName("Liability", "FMSVPL");
	}

	public String getFieldDescription(String fieldName)
	{
		// Keyed by business object name: "Amount" gives "Amount", while an unknown or lowerCamel
		// name gives null.
		return (String)fieldDescriptions.get(fieldName); 
	}

	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// Resolves a business object field of Liability; an unknown name sends null as the third
		// argument of getTableFieldName.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "Liability", (String)fieldNames.get(fieldname));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Example: "liabilityNumber" becomes "LiabilityNumber", then VPL_LIABILITYNUMBER goes to
		// ORMapping for the final column name.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "Commitments (verplichtingen) entered for FMS";
	}

	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// Numeric columns (LiabilityNumber, HouseNumber, OfferNumber, OrderFormNumber, Amount,
		// AfleverAdresNummer) get DEFAULT 0, all others DEFAULT '', and every column is NOT NULL;
		// the types come from DBMapping.getSQLDefinition for each Java type name and size.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "Administration", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Bookyear", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",4,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "LiabilityNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",9,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "UserId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "MasterCode", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",2,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "CreditorNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",9,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Name1", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",40,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Name2", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",40,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Name3", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",40,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Street", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",40,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "HouseNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",5,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "HouseNumberExtension", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "PostalCode", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "City", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",40,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Email", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Date", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",8,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Reference", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",30,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "OfferNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",9,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "OrderFormNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",9,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Amount", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "History", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "GebruikOrderBevestiging", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "AfleverAdresNummer", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",9,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "AfleverAdresType", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",2,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "KontaktPersoon", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",40,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "GesprokenMet", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",40,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}

	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// 27 rows, one per column, in the same order as getTableDefinition; each row holds column
		// name, SQL type, default literal, null clause and label.
		String[][] defs = new String[27][4] ;
		// Row 0 is the first key part: a string of size 5 defaulting to ''.
		defs[0] = new String[] {
			getFieldName("Administration",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Administration"
		};
		defs[1] = new String[] {
			getFieldName("Bookyear",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","Bookyear"
		};
		// Row 2 is the numeric key part, an int of size 9, so its default is "0" rather than "''".
		defs[2] = new String[] {
			getFieldName("LiabilityNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",9,0),"0"," NOT NULL","Liability Number"
		};
		defs[3] = new String[] {
			getFieldName("UserId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","User Id"
		};
		defs[4] = new String[] {
			getFieldName("MasterCode",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",2,0),"''"," NOT NULL","Master Code"
		};
		defs[5] = new String[] {
			getFieldName("CreditorNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","Creditor Number"
		};
		defs[6] = new String[] {
			getFieldName("Name1",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",40,0),"''"," NOT NULL","Name1"
		};
		defs[7] = new String[] {
			getFieldName("Name2",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",40,0),"''"," NOT NULL","Name2"
		};
		defs[8] = new String[] {
			getFieldName("Name3",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",40,0),"''"," NOT NULL","Name3"
		};
		defs[9] = new String[] {
			getFieldName("Street",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",40,0),"''"," NOT NULL","Street"
		};
		// HouseNumber is numeric, while the extension in row 11 is a string of size 5.
		defs[10] = new String[] {
			getFieldName("HouseNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","House Number"
		};
		defs[11] = new String[] {
			getFieldName("HouseNumberExtension",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","House Number Extension"
		};
		defs[12] = new String[] {
			getFieldName("PostalCode",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Postal Code"
		};
		defs[13] = new String[] {
			getFieldName("City",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",40,0),"''"," NOT NULL","City"
		};
		defs[14] = new String[] {
			getFieldName("Email",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","Email"
		};
		// Date is declared as a string of size 8 with '' as default, not as a date type.
		defs[15] = new String[] {
			getFieldName("Date",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",8,0),"''"," NOT NULL","Date"
		};
		defs[16] = new String[] {
			getFieldName("Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","Description"
		};
		defs[17] = new String[] {
			getFieldName("Reference",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Reference"
		};
		// OfferNumber asks for a long of size 9, while OrderFormNumber in row 19 asks for an int
		// of the same size.
		defs[18] = new String[] {
			getFieldName("OfferNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",9,0),"0"," NOT NULL","Offer Number"
		};
		defs[19] = new String[] {
			getFieldName("OrderFormNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",9,0),"0"," NOT NULL","Order Form Number"
		};
		// Amount is the widest numeric column: a long of size 15 defaulting to 0.
		defs[20] = new String[] {
			getFieldName("Amount",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Amount"
		};
		defs[21] = new String[] {
			getFieldName("History",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","History"
		};
		defs[22] = new String[] {
			getFieldName("GebruikOrderBevestiging",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Gebruik Order Bevestiging"
		};
		defs[23] = new String[] {
			getFieldName("AfleverAdresNummer",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",9,0),"0"," NOT NULL","Aflever Adres Nummer"
		};
		defs[24] = new String[] {
			getFieldName("AfleverAdresType",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",2,0),"''"," NOT NULL","Aflever Adres Type"
		};
		defs[25] = new String[] {
			getFieldName("KontaktPersoon",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",40,0),"''"," NOT NULL","Kontakt Persoon"
		};
		// Row 26 is the last; adding a column means growing the array and appending a row in the
		// matching position.
		defs[26] = new String[] {
			getFieldName("GesprokenMet",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",40,0),"''"," NOT NULL","Gesproken Met"
		};
		return defs;
	}

	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		// No secondary indexes: each call returns a new empty map.
		HashMap indices = new HashMap() ;
		return indices ;
	}

	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		// The map key JSQL_PK_FMSVPL has no prefix, while the constraint name in the SQL does; key
		// columns follow in the order Administration, Bookyear, LiabilityNumber.
		constraints.put("JSQL_PK_FMSVPL"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FMSVPL PRIMARY KEY(" + 
			getFieldName("Administration",connectionProvider) + " , " +
			getFieldName("Bookyear",connectionProvider) + " , " +
			getFieldName("LiabilityNumber",connectionProvider) + ")") ;
		return constraints ;
	}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// Each row is {column here, column in the LiabilityLine metadata}, built for
		// Administration, Bookyear and LiabilityNumber, so the child rows are found by the full
		// key.
		if ("lines".equals(javaVariableNameOfRelation)) {
			return new String[][] {
				{ getFieldName("Administration", connectionProvider), PersistenceMetaDataLiabilityLine.getInstance().getFieldName("Administration", connectionProvider) },
				{ getFieldName("Bookyear", connectionProvider), PersistenceMetaDataLiabilityLine.getInstance().getFieldName("Bookyear", connectionProvider) },
				{ getFieldName("LiabilityNumber", connectionProvider), PersistenceMetaDataLiabilityLine.getInstance().getFieldName("LiabilityNumber", connectionProvider) },
			};
		}
		// Same three key fields, paired with the columns
		// PersistenceMetaDataLiabilityTextsAndSettings resolves for them.
		if ("texts".equals(javaVariableNameOfRelation)) {
			return new String[][] {
				{ getFieldName("Administration", connectionProvider), PersistenceMetaDataLiabilityTextsAndSettings.getInstance().getFieldName("Administration", connectionProvider) },
				{ getFieldName("Bookyear", connectionProvider), PersistenceMetaDataLiabilityTextsAndSettings.getInstance().getFieldName("Bookyear", connectionProvider) },
				{ getFieldName("LiabilityNumber", connectionProvider), PersistenceMetaDataLiabilityTextsAndSettings.getInstance().getFieldName("LiabilityNumber", connectionProvider) },
			};
		}
		// The one-to-one extraInformation relation is joined on the same three key fields as the
		// collections.
		if ("extraInformation".equals(javaVariableNameOfRelation)) {
			return new String[][] {
				{ getFieldName("Administration", connectionProvider), PersistenceMetaDataLiabilityExtraInfo.getInstance().getFieldName("Administration", connectionProvider) },
				{ getFieldName("Bookyear", connectionProvider), PersistenceMetaDataLiabilityExtraInfo.getInstance().getFieldName("Bookyear", connectionProvider) },
				{ getFieldName("LiabilityNumber", connectionProvider), PersistenceMetaDataLiabilityExtraInfo.getInstance().getFieldName("LiabilityNumber", connectionProvider) },
			};
		}
		// Any other relation name, null included, gives null.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		// No many-to-many relation exists, so there are no association column pairs.
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		// The relation names are checked before the map lookup, so these three always resolve to
		// the child metadata singletons.
		if ("lines".equals(javaVariableNameOfRelation)) return PersistenceMetaDataLiabilityLine.getInstance();
		if ("texts".equals(javaVariableNameOfRelation)) return PersistenceMetaDataLiabilityTextsAndSettings.getInstance();
		if ("extraInformation".equals(javaVariableNameOfRelation)) return PersistenceMetaDataLiabilityExtraInfo.getInstance();
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	} 

	public String getRelationType(String javaVariableNameOfRelation)
	{
		// "Owning" for the three relations, null for any other name.
		return (String)relationType.get(javaVariableNameOfRelation);
	} 

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		// "One to many" for lines and texts, "One to one" for extraInformation.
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
		// Returns the static set itself, not a copy, so changes by a caller affect all users.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames() 
	{
		// Returns the three Java key names, not column names.
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable() 
	{
		// This metadata creates its own table, FMSVPL.
		return true;
	}

	public boolean isPersistable(Object object)
	{
		// Exact class-name comparison: a subclass of Liability_Impl fails, and a null argument
		// throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		// No class-name discriminator column is needed for this table.
		return null;
	}

	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		// No association tables, so a new empty map is returned each time.
		HashMap defs = new HashMap() ;
		return defs ;
	}
}
