/*
 * Supplies the fixed object-relational metadata for the NAWExtend business object: its twelve
 * invoice-address and key fields, their column codes, descriptions, three-part primary key and
 * CREATE TABLE text. One shared instance is handed out by getInstance, and every lookup reads
 * static sets and maps filled once in the static initializer. Java variable names are first
 * translated to business-object names through javaToBONameMapping, then to column codes through
 * fieldNames, and the final names come from the connection's OR mapping. The relation maps get no
 * entries, so relation type, multiplicity and metadata lookups return null and isBackwardReference
 * returns false.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
* Persistence metadata for Business Object NAWExtend
*/
public class  PersistenceMetaDataNAWExtend implements ExtendedPersistenceMetaData {
    /**
     * Java-side names of all twelve persisted fields; containsJavaVariable and
     * getJavaVariableNames read this set.
     */
    private static Set<String> javaVariableNames = new HashSet<String>();
    /**
     * Java names of the three primary-key fields, the same columns that getConstraintDefinitions
     * puts in the PRIMARY KEY.
     */
    private static Set<String> javaPKVariableNames = new HashSet<String>();
    /**
     * Fully qualified class names accepted by isPersistable.
     */
    private static Set<String> persistables = new HashSet<String>();
    /**
     * Receives no entries in this class, so isBackwardReference returns false for any name.
     */
    private static Set<String> backwardReferenceVariableNames = new HashSet<String>();
    /**
     * relationType, relationMultiplicity and relationPMDs receive no entries either, so their
     * getters return null for any relation name.
     */
    private static HashMap<String, String> relationType = new HashMap<String, String>();
    private static HashMap<String, String> relationMultiplicity = new HashMap<String, String>();
    /**
     * Maps business-object names, not Java names, to column codes; note the capitalised keys such
     * as FaktuurAdresNaam2 and Gebruiksgroepcode and the key nawSoortV_g.
     */
    private static HashMap<String, String> fieldNames  = new HashMap<String, String>();
    /**
     * Keyed by the same business-object names as fieldNames, so getFieldDescription expects those
     * spellings.
     */
    private static HashMap<String, String> fieldDescriptions  = new HashMap<String, String>();
    /**
     * Translates Java variable names to the business-object names used as keys above; five entries
     * differ, e.g. gebruiksgroepcode becomes Gebruiksgroepcode and nawSoortVG becomes nawSoortV_g.
     */
    private static HashMap<String, String> javaToBONameMapping  = new HashMap<String, String>();
	private static HashMap<String,PersistenceMetaData> relationPMDs = new HashMap<String, PersistenceMetaData>();
    private static HashMap<String,String> associatedTables = new HashMap<String, String>();
    private static HashMap<String,Map<String,Map<String,String>>> associatedTableDefinitions = new HashMap<String, Map<String, Map<String, String>>>();
	/**
	 * The single shared instance; its constructor does no work, so creating it before the static
	 * block fills the maps does not matter, because every method reads the static state at call
	 * time.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataNAWExtend();

	static {
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.NAWExtend_Impl");
		javaVariableNames.add("faktuurAdresHuisnr");

		javaVariableNames.add("faktuurAdresNaam2");

		javaVariableNames.add("faktuurAdresNaam1");

		javaVariableNames.add("faktuurAdresStraat");

		javaVariableNames.add("faktuurAdresWoonplaats");

		javaVariableNames.add("faktuurAdresPostkode");

		javaVariableNames.add("fktConceptNummer");

		javaVariableNames.add("gebruiksgroepcode");

		javaVariableNames.add("faktuurAdresNaam3");

		javaVariableNames.add("faktuurAdresHuisnrToev");

		javaVariableNames.add("nawSoortVG");

		javaVariableNames.add("faktuurAdresLand");

        javaPKVariableNames.add("gebruiksgroepcode");

		javaPKVariableNames.add("fktConceptNummer");

		javaPKVariableNames.add("nawSoortVG");


		// Example: nawSoortV_g maps to the column code DVBEST, which getFieldName passes on to the
		// OR mapping.
		fieldNames.put("faktuurAdresHuisnr","DVHJNB");
		fieldNames.put("FaktuurAdresNaam2","DVHGNA");
		fieldNames.put("FaktuurAdresNaam1","DVHFNA");
		fieldNames.put("faktuurAdresStraat","DVHBNA");
		fieldNames.put("faktuurAdresWoonplaats","DVHCNA");
		fieldNames.put("faktuurAdresPostkode","DVMZCD");
		fieldNames.put("fktConceptNummer","DVAKNB");
		fieldNames.put("Gebruiksgroepcode","DVAGCD");
		fieldNames.put("FaktuurAdresNaam3","DVHHNA");
		fieldNames.put("faktuurAdresHuisnrToev","DVEYTX");
		fieldNames.put("nawSoortV_g","DVBEST");
		fieldNames.put("faktuurAdresLand","DVHDNA");

		fieldDescriptions.put("faktuurAdresHuisnr","faktuur adres huisnr");
		fieldDescriptions.put("FaktuurAdresNaam2","Faktuur adres naam 2");
		fieldDescriptions.put("FaktuurAdresNaam1","Faktuur adres naam 1");
		fieldDescriptions.put("faktuurAdresStraat","faktuur adres straat");
		fieldDescriptions.put("faktuurAdresWoonplaats","faktuur adres woonplaats");
		fieldDescriptions.put("faktuurAdresPostkode","faktuur adres postkode");
		fieldDescriptions.put("fktConceptNummer","fkt concept nummer");
		fieldDescriptions.put("Gebruiksgroepcode","gebruiksgroepcode");
		fieldDescriptions.put("FaktuurAdresNaam3","Faktuur adres naam 3");
		fieldDescriptions.put("faktuurAdresHuisnrToev","faktuur adres huisnr toev");
		fieldDescriptions.put("nawSoortV_g","naw soort v g");
		fieldDescriptions.put("faktuurAdresLand","faktuur adres land");

		// Worked path: getFieldNameForJavaField("gebruiksgroepcode", cp) finds Gebruiksgroepcode
		// here, then DVAGCD in fieldNames, and asks the OR mapping for the final column name.
		javaToBONameMapping.put("faktuurAdresHuisnr","faktuurAdresHuisnr");
		javaToBONameMapping.put("faktuurAdresNaam2","FaktuurAdresNaam2");
		javaToBONameMapping.put("faktuurAdresNaam1","FaktuurAdresNaam1");
		javaToBONameMapping.put("faktuurAdresStraat","faktuurAdresStraat");
		javaToBONameMapping.put("faktuurAdresWoonplaats","faktuurAdresWoonplaats");
		javaToBONameMapping.put("faktuurAdresPostkode","faktuurAdresPostkode");
		javaToBONameMapping.put("fktConceptNummer","fktConceptNummer");
		javaToBONameMapping.put("gebruiksgroepcode","Gebruiksgroepcode");
		javaToBONameMapping.put("faktuurAdresNaam3","FaktuurAdresNaam3");
		javaToBONameMapping.put("faktuurAdresHuisnrToev","faktuurAdresHuisnrToev");
		javaToBONameMapping.put("nawSoortVG","nawSoortV_g");
		javaToBONameMapping.put("faktuurAdresLand","faktuurAdresLand");

	}

	/**
	 * Private, so instances come only from the static inst field.
	 */
	private PersistenceMetaDataNAWExtend() {
	}

	public static PersistenceMetaData getInstance() {
		return inst;
	}

	/**
	 * Returns the same shared instance as getInstance.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}


	public String getBusinessObjectName() {
		return "NAWExtend";
	}

	public String getTableName(String inheritanceType,ConnectionProvider cp) {
		// Uses the inheritance type both as the lookup key and, upper-cased, as the last argument,
		// so the type must not be null.
		return cp.getORMapping().getTableName(inheritanceType,inheritanceType.toUpperCase());
	}
	public String getTableName(ConnectionProvider cp) {
		// Passes the business-object name NAWExtend and the fixed table code FADVCPP to the OR
		// mapping; getTableDefinition uses the result.
		return cp.getORMapping().getTableName(getBusinessObjectName(),"FADVCPP");
	}

	/**
	 * Returns null for any name that is not a key of fieldDescriptions; e.g. faktuurAdresNaam1
	 * gives null while FaktuurAdresNaam1 gives its description.
	 */
	public String getFieldDescription(String javaVariableNameField) {
		return (String)fieldDescriptions.get(javaVariableNameField);
	}

	public String getFieldName(String fieldName, String inheritanceType, ConnectionProvider cp) {
		// Gives the OR mapping the field name, the inheritance type and the upper-cased field
		// name, so the field name must not be null.
		return cp.getORMapping().getTableFieldName(fieldName,inheritanceType,fieldName.toUpperCase());
	}
	public String getFieldName(String javaVariableNameField, ConnectionProvider cp) {
		// Looks the business-object name up in fieldNames and hands the column code, null for an
		// unknown name, to the OR mapping together with NAWExtend.
		return cp.getORMapping().getTableFieldName(javaVariableNameField, getBusinessObjectName(), (String)fieldNames.get(javaVariableNameField));
	}
	public String getFieldNameForJavaField(String javaVariableNameField, ConnectionProvider cp) {
		// Two-step translation: Java name to business-object name via javaToBONameMapping, then
		// the overload above; an unknown Java name sends null into that lookup.
		return getFieldName((String)javaToBONameMapping.get(javaVariableNameField), cp);
	}

	public String getTableDescription() {
		return "NAWExtend";
	}

	/**
	 * The table name carries the connection prefix, and each column clause ends with a tab,
	 * followed by a comma except after the last one.
	 */
	public String getTableDefinition(ConnectionProvider cp) {
		// The column order and sizes must match getColumnDefinitions. Each column gets DEFAULT ''
		// NOT NULL, the int column faktuurAdresHuisnr DEFAULT 0 NOT NULL.
		return new String ("CREATE TABLE " + cp.getPrefix() +
														 getTableName(cp) + " ("+
														 getFieldName("faktuurAdresHuisnr",cp) + " "+cp.getDBMapping().getSQLDefinition("int",5,0)+" DEFAULT 0 NOT NULL"+"\t,"+
														 getFieldName("FaktuurAdresNaam2",cp) + " "+cp.getDBMapping().getSQLDefinition("String",35,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("FaktuurAdresNaam1",cp) + " "+cp.getDBMapping().getSQLDefinition("String",35,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("faktuurAdresStraat",cp) + " "+cp.getDBMapping().getSQLDefinition("String",35,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("faktuurAdresWoonplaats",cp) + " "+cp.getDBMapping().getSQLDefinition("String",26,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("faktuurAdresPostkode",cp) + " "+cp.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("fktConceptNummer",cp) + " "+cp.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("Gebruiksgroepcode",cp) + " "+cp.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("FaktuurAdresNaam3",cp) + " "+cp.getDBMapping().getSQLDefinition("String",35,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("faktuurAdresHuisnrToev",cp) + " "+cp.getDBMapping().getSQLDefinition("String",7,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("nawSoortV_g",cp) + " "+cp.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL"+"\t,"+
														 getFieldName("faktuurAdresLand",cp) + " "+cp.getDBMapping().getSQLDefinition("String",30,0)+" DEFAULT '' NOT NULL"+"\t" +
														 ")");
	}

	public String[][] getColumnDefinitions(ConnectionProvider cp) {
		// Each row is replaced by a five-element array of column name, SQL type, default value,
		// NOT NULL clause and description, in the same column order as getTableDefinition.
		String[][] columns = new String[12][4];
		columns[0] = new String[]{getFieldName("faktuurAdresHuisnr",cp), cp.getDBMapping().getSQLDefinition("int",5,0), "0"," NOT NULL","faktuur adres huisnr"};
		columns[1] = new String[]{getFieldName("FaktuurAdresNaam2",cp), cp.getDBMapping().getSQLDefinition("String",35,0), "''"," NOT NULL","Faktuur adres naam 2"};
		columns[2] = new String[]{getFieldName("FaktuurAdresNaam1",cp), cp.getDBMapping().getSQLDefinition("String",35,0), "''"," NOT NULL","Faktuur adres naam 1"};
		columns[3] = new String[]{getFieldName("faktuurAdresStraat",cp), cp.getDBMapping().getSQLDefinition("String",35,0), "''"," NOT NULL","faktuur adres straat"};
		columns[4] = new String[]{getFieldName("faktuurAdresWoonplaats",cp), cp.getDBMapping().getSQLDefinition("String",26,0), "''"," NOT NULL","faktuur adres woonplaats"};
		columns[5] = new String[]{getFieldName("faktuurAdresPostkode",cp), cp.getDBMapping().getSQLDefinition("String",9,0), "''"," NOT NULL","faktuur adres postkode"};
		columns[6] = new String[]{getFieldName("fktConceptNummer",cp), cp.getDBMapping().getSQLDefinition("String",9,0), "''"," NOT NULL","fkt concept nummer"};
		columns[7] = new String[]{getFieldName("Gebruiksgroepcode",cp), cp.getDBMapping().getSQLDefinition("String",10,0), "''"," NOT NULL","gebruiksgroepcode"};
		columns[8] = new String[]{getFieldName("FaktuurAdresNaam3",cp), cp.getDBMapping().getSQLDefinition("String",35,0), "''"," NOT NULL","Faktuur adres naam 3"};
		columns[9] = new String[]{getFieldName("faktuurAdresHuisnrToev",cp), cp.getDBMapping().getSQLDefinition("String",7,0), "''"," NOT NULL","faktuur adres huisnr toev"};
		columns[10] = new String[]{getFieldName("nawSoortV_g",cp), cp.getDBMapping().getSQLDefinition("String",1,0), "''"," NOT NULL","naw soort v g"};
		columns[11] = new String[]{getFieldName("faktuurAdresLand",cp), cp.getDBMapping().getSQLDefinition("String",30,0), "''"," NOT NULL","faktuur adres land"};
		return columns;
	}

	/**
	 * The returned map is empty whichever way the foreign-key check answers.
	 */
	public Map getIndexDefinitions(ConnectionProvider cp) {
		Map indexes = new HashMap();
		if ( cp.getDBMapping().addConstraintForeignKeyColumns()) {
		}
		return indexes;
	}

	public Map getConstraintDefinitions(ConnectionProvider cp) {
		Map constraints = new HashMap();
		// The order Gebruiksgroepcode, fktConceptNummer, nawSoortV_g fixes the column order of the
		// composite primary key; the constraint name gets the same connection prefix as the table.
		constraints.put("JSQL_PK_NAWEXTEND", " CONSTRAINT "+cp.getPrefix()+"JSQL_PK_NAWEXTEND PRIMARY KEY(" + getFieldName("Gebruiksgroepcode",cp) + " , " + getFieldName("fktConceptNummer",cp) + " , " + getFieldName("nawSoortV_g",cp) + ")");
		return constraints;
	}


	/**
	 * Both column-pair lookups return null for any relation name.
	 */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider cp) {
		return (String[][])null;
	}
	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider cp, String tableNr) {
		return (String[][])null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	}
	public String getRelationType(String javaVariableNameOfRelation) {
		return (String)relationType.get(javaVariableNameOfRelation);
	}
	public String getRelationMultiplicity(String javaVariableNameOfRelation) {
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}
	public String getAssociationTableName(String javaVariableName, ConnectionProvider cp) {
		// Reads associatedTables, which gets no entries in this class, and passes the result to
		// the inheritance-type overload of getTableName.
		return getTableName((String)associatedTables.get(javaVariableName), cp);
	}
	public boolean isBackwardReference(String javaVariableName) {
		return backwardReferenceVariableNames.contains(javaVariableName);
	}

	public Set getJavaVariableNames() {
		// Returns the static set itself, so changes made by one caller are seen by every later
		// caller.
		return javaVariableNames;
	}
    public Set getJavaPKFieldNames() {
        return javaPKVariableNames;
    }
	/**
	 * Expects Java spellings such as nawSoortVG, not business-object names such as nawSoortV_g.
	 */
	public boolean containsJavaVariable(String javaVariableName) {
		return javaVariableNames.contains(javaVariableName);
	}
	public boolean definesTable() {
		return true;
	}
	/**
	 * Compares the exact runtime class name, so a subclass of NAWExtend_Impl does not match, and
	 * obj must not be null.
	 */
	public boolean isPersistable(Object obj) {
		return persistables.contains(obj.getClass().getName());
	}
	public String getClassNameConstraint(ConnectionProvider cp) {
		return null;
	}
	/**
	 * Builds a fresh empty map on each call, so no association tables are defined for NAWExtend.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider cp) {
		Map maps = new HashMap();
		return maps;
	}
}
