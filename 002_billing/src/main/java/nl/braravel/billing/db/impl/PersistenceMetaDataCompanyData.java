/*
 * Holds the persistence metadata for the CompanyData business object. It is a single shared
 * instance whose static lookup tables are filled once by the static block. Column names are
 * resolved in two steps: a Java field name maps to a business-object name, and that name maps to a
 * default column name, which the ConnectionProvider's OR mapping may override. The table DDL, the
 * per-column definitions and the primary-key constraint are all built from those resolved names
 * plus SQL types from the DB mapping. The relation maps are never filled here, so every relation
 * lookup yields null, false or an empty result.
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
 * Only one instance exists, held in inst, so all callers share the same static tables.
 */
public class PersistenceMetaDataCompanyData implements ExtendedPersistenceMetaData {
	/**
	 * Lower-camel Java field names of the persisted class, 29 in all; containsJavaVariable and
	 * getJavaVariableNames read this set directly.
	 */
	private static Set			javaVariableNames			= new HashSet();
	/**
	 * Holds only administratie, which matches the single-column primary key built in
	 * getConstraintDefinitions.
	 */
	private static Set			javaPKVariableNames			= new HashSet();
	/**
	 * Fully qualified class names that isPersistable accepts by exact string match.
	 */
	private static Set			persistables				= new HashSet();
	/**
	 * This set and the relation maps below are never filled by the static block, so their lookups
	 * return false or null for every name.
	 */
	private static Set			backwardReferenceVariableNames	= new HashSet();
	private static HashMap		relationType				= new HashMap();
	private static HashMap		relationMultiplicity		= new HashMap();
	/**
	 * Business-object name to default column name; getFieldName(String, ConnectionProvider) passes
	 * this value as the fallback to the OR mapping.
	 */
	private static HashMap		fieldNames					= new HashMap();
	/**
	 * Every description equals its key, so getFieldDescription returns the business-object name
	 * unchanged for known names.
	 */
	private static HashMap		fieldDescriptions			= new HashMap();
	/**
	 * Bridges Java names to business-object names; it is not plain capitalisation, since
	 * eMailAddress maps to E-mailAddress.
	 */
	private static HashMap		javaToBONameMapping			= new HashMap();
	private static HashMap		relationPMDs				= new HashMap();
	private static HashMap		associatedTables			= new HashMap();
	private static HashMap		associatedTableDefinitions	= new HashMap();
	/**
	 * Static initialisers run in textual order, so all maps already exist when inst is
	 * constructed; the static block then fills them, which is safe because the constructor touches
	 * none of them.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataCompanyData();
	static {
		persistables.add("nl.braravel.billing.db.impl.CompanyData_Impl");
		javaVariableNames.add("administratie");
		javaVariableNames.add("companyName");
		javaVariableNames.add("name1");
		javaVariableNames.add("name2");
		javaVariableNames.add("name3");
		javaVariableNames.add("name4");
		javaVariableNames.add("name5");
		javaVariableNames.add("name6");
		javaVariableNames.add("name7");
		javaVariableNames.add("name8");
		javaVariableNames.add("name9");
		javaVariableNames.add("name10");
		javaVariableNames.add("street");
		javaVariableNames.add("houseNumber");
		javaVariableNames.add("postalCode");
		javaVariableNames.add("city");
		javaVariableNames.add("country");
		javaVariableNames.add("iSOCountry");
		javaVariableNames.add("department");
		javaVariableNames.add("contactPerson");
		javaVariableNames.add("vATNumber");
		javaVariableNames.add("chamberOfCommerceNo");
		javaVariableNames.add("chamberOfCommerceLocation");
		javaVariableNames.add("eMailAddress");
		javaVariableNames.add("website");
		javaVariableNames.add("telephone");
		javaVariableNames.add("fax");
		javaVariableNames.add("oINnumber");
		javaVariableNames.add("peppolID");
		javaPKVariableNames.add("administratie");
		fieldNames.put("Administratie","FAKCD_ADMINISTRATIE");
		fieldNames.put("CompanyName","FAKCD_COMPANYNAME");
		fieldNames.put("Name1","FAKCD_NAME1");
		fieldNames.put("Name2","FAKCD_NAME2");
		fieldNames.put("Name3","FAKCD_NAME3");
		fieldNames.put("Name4","FAKCD_NAME4");
		fieldNames.put("Name5","FAKCD_NAME5");
		fieldNames.put("Name6","FAKCD_NAME6");
		fieldNames.put("Name7","FAKCD_NAME7");
		fieldNames.put("Name8","FAKCD_NAME8");
		fieldNames.put("Name9","FAKCD_NAME9");
		fieldNames.put("Name10","FAKCD_NAME10");
		fieldNames.put("Street","FAKCD_STREET");
		fieldNames.put("HouseNumber","FAKCD_HOUSENUMBER");
		fieldNames.put("PostalCode","FAKCD_POSTALCODE");
		fieldNames.put("City","FAKCD_CITY");
		fieldNames.put("Country","FAKCD_COUNTRY");
		fieldNames.put("ISOCountry","FAKCD_ISOCOUNTRY");
		fieldNames.put("Department","FAKCD_DEPARTMENT");
		fieldNames.put("ContactPerson","FAKCD_CONTACTPERSON");
		fieldNames.put("VATNumber","FAKCD_VATNUMBER");
		fieldNames.put("ChamberOfCommerceNo","FAKCD_CHAMBEROFCOMMERCENO");
		// This default column name does not follow the FAKCD_ prefix pattern of the other entries,
		// so code that derives names from that pattern would miss it.
		fieldNames.put("ChamberOfCommerceLocation","FK_CHMBRFCMMRCLCTN_N1265885193");
		// The business-object key contains a hyphen while the column name uses an underscore in
		// its place, so lookups must use the hyphenated key.
		fieldNames.put("E-mailAddress","FAKCD_E_MAILADDRESS");
		fieldNames.put("Website","FAKCD_WEBSITE");
		fieldNames.put("Telephone","FAKCD_TELEPHONE");
		fieldNames.put("Fax","FAKCD_FAX");
		fieldNames.put("OINnumber","FAKCD_OINNUMBER");
		fieldNames.put("PeppolID","FAKCD_PEPPOLID");
		fieldDescriptions.put("Administratie","Administratie");
		fieldDescriptions.put("CompanyName","CompanyName");
		fieldDescriptions.put("Name1","Name1");
		fieldDescriptions.put("Name2","Name2");
		fieldDescriptions.put("Name3","Name3");
		fieldDescriptions.put("Name4","Name4");
		fieldDescriptions.put("Name5","Name5");
		fieldDescriptions.put("Name6","Name6");
		fieldDescriptions.put("Name7","Name7");
		fieldDescriptions.put("Name8","Name8");
		fieldDescriptions.put("Name9","Name9");
		fieldDescriptions.put("Name10","Name10");
		fieldDescriptions.put("Street","Street");
		fieldDescriptions.put("HouseNumber","HouseNumber");
		fieldDescriptions.put("PostalCode","PostalCode");
		fieldDescriptions.put("City","City");
		fieldDescriptions.put("Country","Country");
		fieldDescriptions.put("ISOCountry","ISOCountry");
		fieldDescriptions.put("Department","Department");
		fieldDescriptions.put("ContactPerson","ContactPerson");
		fieldDescriptions.put("VATNumber","VATNumber");
		fieldDescriptions.put("ChamberOfCommerceNo","ChamberOfCommerceNo");
		fieldDescriptions.put("ChamberOfCommerceLocation","ChamberOfCommerceLocation");
		fieldDescriptions.put("E-mailAddress","E-mailAddress");
		fieldDescriptions.put("Website","Website");
		fieldDescriptions.put("Telephone","Telephone");
		fieldDescriptions.put("Fax","Fax");
		fieldDescriptions.put("OINnumber","OINnumber");
		fieldDescriptions.put("PeppolID","PeppolID");
		javaToBONameMapping.put("administratie","Administratie");
		javaToBONameMapping.put("companyName","CompanyName");
		javaToBONameMapping.put("name1","Name1");
		javaToBONameMapping.put("name2","Name2");
		javaToBONameMapping.put("name3","Name3");
		javaToBONameMapping.put("name4","Name4");
		javaToBONameMapping.put("name5","Name5");
		javaToBONameMapping.put("name6","Name6");
		javaToBONameMapping.put("name7","Name7");
		javaToBONameMapping.put("name8","Name8");
		javaToBONameMapping.put("name9","Name9");
		javaToBONameMapping.put("name10","Name10");
		javaToBONameMapping.put("street","Street");
		javaToBONameMapping.put("houseNumber","HouseNumber");
		javaToBONameMapping.put("postalCode","PostalCode");
		javaToBONameMapping.put("city","City");
		javaToBONameMapping.put("country","Country");
		javaToBONameMapping.put("iSOCountry","ISOCountry");
		javaToBONameMapping.put("department","Department");
		javaToBONameMapping.put("contactPerson","ContactPerson");
		javaToBONameMapping.put("vATNumber","VATNumber");
		javaToBONameMapping.put("chamberOfCommerceNo","ChamberOfCommerceNo");
		javaToBONameMapping.put("chamberOfCommerceLocation","ChamberOfCommerceLocation");
		javaToBONameMapping.put("eMailAddress","E-mailAddress");
		javaToBONameMapping.put("website","Website");
		javaToBONameMapping.put("telephone","Telephone");
		javaToBONameMapping.put("fax","Fax");
		javaToBONameMapping.put("oINnumber","OINnumber");
		javaToBONameMapping.put("peppolID","PeppolID");
	}
	/**
	 * Private so inst stays the only instance; use getInstance.
	 */
	private PersistenceMetaDataCompanyData() {
	}
	public static PersistenceMetaData getInstance() {
		return inst;
	}
	/**
	 * Returns the same singleton, so this metadata persists its own objects rather than delegating
	 * to another metadata object.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}
	public String getBusinessObjectName() {
		return "CompanyData";
	}
	/**
	 * Uses the upper-cased module name as the default table name, e.g. "link" gives default
	 * "LINK"; a null moduleName throws NullPointerException on toUpperCase.
	 */
	public String getTableName(String  moduleName, ConnectionProvider cp) {
		return cp.getORMapping().getTableName(moduleName, moduleName.toUpperCase());
	}
	@Override
	public String getTableName(ConnectionProvider cp) {
		// The OR mapping is asked for the CompanyData table with "FAKCD" as the default, so a
		// configured mapping can rename the table without changing this code.
		return cp.getORMapping().getTableName("CompanyData" ,"FAKCD");
	}
	/**
	 * Keyed by business-object name such as "City"; a Java name such as "city" or an unknown name
	 * returns null.
	 */
	public String getFieldDescription(String name){
		return (String)fieldDescriptions.get(name);
	}
	/**
	 * Unlike the two-argument overload, the default here is just the upper-cased name, e.g.
	 * "Street" gives "STREET" rather than "FAKCD_STREET".
	 */
	public String getFieldName(String name, String moduleName, ConnectionProvider cp){
		return cp.getORMapping().getTableFieldName(name, moduleName, name.toUpperCase());
	}
	@Override
	public String getFieldName(String name, ConnectionProvider cp){
		// Example: "City" looks up the default "FAKCD_CITY" and hands it to the OR mapping for the
		// CompanyData module; a name absent from fieldNames passes a null default.
		return cp.getORMapping().getTableFieldName(name, "CompanyData", (String)fieldNames.get(name));
	}
	public String getFieldNameForJavaField(String javaName, ConnectionProvider cp) {
		// Two-step lookup: "eMailAddress" becomes "E-mailAddress", whose default column is
		// "FAKCD_E_MAILADDRESS".
		return getFieldName((String)javaToBONameMapping.get(javaName), cp);
	}
	public String getTableDescription() {
		// Fixed human-readable table description, independent of any connection.
		return "Bedrijfsgegevens";
	}
	/**
	 * Builds CREATE TABLE text from the prefixed table name and one clause per column, each a
	 * column name resolved through getFieldName, an SQL string type of the given length from the
	 * DB mapping, and DEFAULT '' NOT NULL. Only the last clause has no trailing comma. The primary
	 * key is not part of this text; it comes from getConstraintDefinitions. Column names, order
	 * and lengths (e.g. ISOCountry 2, PostalCode 7, VATNumber 17) must stay identical to
	 * getColumnDefinitions.
	 */
	public String getTableDefinition(ConnectionProvider cp) {
		return 
		new String("CREATE TABLE "+cp.getPrefix()+getTableName(cp) + " (" 
		+ getFieldName("Administratie", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("CompanyName", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name1", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name2", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name3", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name4", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name5", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name6", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name7", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name8", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name9", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Name10", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Street", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("HouseNumber", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 12, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("PostalCode", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 7, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("City", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Country", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("ISOCountry", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Department", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("ContactPerson", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("VATNumber", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 17, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("ChamberOfCommerceNo", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("ChamberOfCommerceLocation", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("E-mailAddress", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Website", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Telephone", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("Fax", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("OINnumber", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 20, 0) + " DEFAULT '' NOT NULL	,"
		+ getFieldName("PeppolID", cp) + " "+ cp.getDBMapping().getSQLDefinition("String", 50, 0) + " DEFAULT '' NOT NULL	"
			+")");
	}
	/**
	 * Each row holds five entries in a fixed order: column name, SQL type, default literal, null
	 * clause with a leading space, and business-object name. Rows follow the same order and
	 * lengths as getTableDefinition, so any column change has to be made in both methods.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider cp) {
		String[][] result = { 
			{ getFieldName("Administratie", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Administratie"}, 
			{ getFieldName("CompanyName", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "CompanyName"}, 
			{ getFieldName("Name1", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name1"}, 
			{ getFieldName("Name2", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name2"}, 
			{ getFieldName("Name3", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name3"}, 
			{ getFieldName("Name4", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name4"}, 
			{ getFieldName("Name5", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name5"}, 
			{ getFieldName("Name6", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name6"}, 
			{ getFieldName("Name7", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name7"}, 
			{ getFieldName("Name8", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name8"}, 
			{ getFieldName("Name9", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name9"}, 
			{ getFieldName("Name10", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Name10"}, 
			{ getFieldName("Street", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Street"}, 
			{ getFieldName("HouseNumber", cp) , cp.getDBMapping().getSQLDefinition("String", 12, 0), "''", " NOT NULL", "HouseNumber"}, 
			{ getFieldName("PostalCode", cp) , cp.getDBMapping().getSQLDefinition("String", 7, 0), "''", " NOT NULL", "PostalCode"}, 
			{ getFieldName("City", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "City"}, 
			{ getFieldName("Country", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Country"}, 
			{ getFieldName("ISOCountry", cp) , cp.getDBMapping().getSQLDefinition("String", 2, 0), "''", " NOT NULL", "ISOCountry"}, 
			{ getFieldName("Department", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Department"}, 
			{ getFieldName("ContactPerson", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "ContactPerson"}, 
			{ getFieldName("VATNumber", cp) , cp.getDBMapping().getSQLDefinition("String", 17, 0), "''", " NOT NULL", "VATNumber"}, 
			{ getFieldName("ChamberOfCommerceNo", cp) , cp.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "ChamberOfCommerceNo"}, 
			{ getFieldName("ChamberOfCommerceLocation", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "ChamberOfCommerceLocation"}, 
			{ getFieldName("E-mailAddress", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "E-mailAddress"}, 
			{ getFieldName("Website", cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0), "''", " NOT NULL", "Website"}, 
			{ getFieldName("Telephone", cp) , cp.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Telephone"}, 
			{ getFieldName("Fax", cp) , cp.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Fax"}, 
			{ getFieldName("OINnumber", cp) , cp.getDBMapping().getSQLDefinition("String", 20, 0), "''", " NOT NULL", "OINnumber"}, 
			{ getFieldName("PeppolID", cp) , cp.getDBMapping().getSQLDefinition("String", 50, 0), "''", " NOT NULL", "PeppolID"}, 
		};
		return result;
	}
	public Map getIndexDefinitions(ConnectionProvider cp) {
		Map indices = new HashMap();
		// The branch body is empty, so the returned map is empty whatever the DB mapping answers.
		if (cp.getDBMapping().addConstraintForeignKeyColumns()) {
 		}
		return indices;
	}
	public Map getConstraintDefinitions(ConnectionProvider cp){
		Map constraints = new HashMap();
		// The map key is the unprefixed constraint name while the SQL text carries the connection
		// prefix; the key only covers the Administratie column, matching javaPKVariableNames.
		constraints.put("JSQL_PK_COMPANYDATA", " CONSTRAINT " + cp.getPrefix()+"JSQL_PK_COMPANYDATA" + " PRIMARY KEY(" + getFieldName("Administratie",cp) + ")");
		return constraints;
	}
	/**
	 * Returns null because this object declares no relations.
	 */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider cp) {
		return null;
	}
	/**
	 * Returns null for the same reason, whatever pmdName is given.
	 */
	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider cp, String pmdName) {
		return null;
	}
	public PersistenceMetaData getRelationPersistenceMetaData(String name) {
		// relationPMDs is never filled, so this returns null for every name.
		return (PersistenceMetaData) relationPMDs.get(name);
	}
	public String getRelationType(String javaVariableNameOfRelation) {
		// relationType is never filled, so every name yields null.
		return (String) relationType.get(javaVariableNameOfRelation);
	}
	public String getRelationMultiplicity(String javaVariableNameOfRelation) {
		// relationMultiplicity is never filled, so every name yields null.
		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}
	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider cp) {
		// A name missing from associatedTables yields null here, and getTableName then throws
		// NullPointerException on toUpperCase.
		String tmpName = (String)associatedTables.get(javaVariableNameOfRelation);
		return getTableName(tmpName, cp);
	}
	public boolean isBackwardReference(String javaVariableNameOfRelation) {
		// backwardReferenceVariableNames is never filled, so this is false for every name.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}
	public Set getJavaVariableNames() {
		// Returns the shared static set itself, so a caller that modifies it changes the metadata
		// seen by every other caller.
		return javaVariableNames;
	}
	public Set getJavaPKFieldNames() {
		// Also the shared static set, currently holding only administratie.
		return javaPKVariableNames;
	}
	public boolean containsJavaVariable(String _name) {
		// Matching is exact and case-sensitive: "street" is true, "Street" is false.
		return javaVariableNames.contains(_name);
	}
	public boolean definesTable() {
		// True because this metadata owns the CompanyData table built by getTableDefinition.
		return true;
	}
	@Override
	public boolean isPersistable(Object o) {
		// Compares the runtime class name exactly, so a subclass instance gives false and a null
		// argument throws NullPointerException.
		return persistables.contains(o.getClass().getName());
	}
	public String getClassNameConstraint(ConnectionProvider cp) {
		// Null means no class-name constraint applies to rows of this table.
		return null;
	}
	public Map getAssociativeTableDefinitions(ConnectionProvider cp) {
		// A new empty map on each call, so callers may modify it without affecting later calls.
		return new HashMap();
	}
}
