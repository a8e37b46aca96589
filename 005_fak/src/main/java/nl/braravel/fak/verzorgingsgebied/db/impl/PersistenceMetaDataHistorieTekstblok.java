/*
 * Supplies fixed persistence metadata for the HistorieTekstblok business object: which
 * implementation class may be stored, its seven fields, the four that form the key, and a column
 * code and description for each field. One shared instance exists, and a static block fills
 * class-wide sets and maps that every lookup method only reads. Names are resolved in two steps: a
 * Java variable name maps to a business-object field name, and that name's stored column code goes
 * with the object name to the connection's OR mapping, which returns the real column name. The
 * table, column and key definitions are built from those resolved names.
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
 * Holds no instance state; everything lives in static collections, so every caller of getInstance
 * sees the same metadata.
 */
public class PersistenceMetaDataHistorieTekstblok implements ExtendedPersistenceMetaData {

	/**
	 * Java-side names of all seven fields, read by getJavaVariableNames and containsJavaVariable.
	 */
	private static Set javaVariableNames = new HashSet();
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified class names that isPersistable accepts; the match is on the exact runtime
	 * class name, so a subclass is not accepted.
	 */
	private static Set persistables = new HashSet();
	/**
	 * This set and the relation, association and table-definition maps below are never filled in
	 * this class, so every relation lookup yields null or false.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keyed by business-object field name (underscore form); the value is the column code handed
	 * to the OR mapping by getFieldName.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	/**
	 * Static initializers run in textual order, so this instance exists before the static block
	 * fills the maps; the constructor reads none of them, so that order does no harm.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataHistorieTekstblok();

	static{
	
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.HistorieTekstblok_Impl");
		javaVariableNames.add("hstTTekstblokkode");
		javaVariableNames.add("hstTRegelnummer");
		javaVariableNames.add("hstTTekstRegel");
		javaVariableNames.add("hstFGebruiksgroepAtr");
		javaVariableNames.add("hstFDebiteurnummer");
		javaVariableNames.add("admAdministratieNummer");
		javaVariableNames.add("hstFNummer");
		// The key is four columns, in the order administratie, nummer, tekstblokkode, regelnummer
		// (one row per line of a text block); getConstraintDefinitions must list the same four fields.
		javaPKVariableNames.add("admAdministratieNummer");
		javaPKVariableNames.add("hstFNummer");
		javaPKVariableNames.add("hstTTekstblokkode");
		javaPKVariableNames.add("hstTRegelnummer");
		// These keys must match the values in javaToBONameMapping and the literal names used in
		// the definition methods, or getFieldName passes a null column code on.
		fieldNames.put("hst_tTekstblokkode", "D9YBCD");
		fieldNames.put("hst_tRegelnummer", "D9OCNB");
		fieldNames.put("hst_tTekstRegel", "D9KKTX");
		fieldNames.put("hst_fGebruiksgroep_atr_", "D9DHCD");
		fieldNames.put("hst_fDebiteurnummer", "D9C5CD");
		fieldNames.put("adm_AdministratieNummer", "D9ADNR");
		fieldNames.put("hst_fNummer", "D9BGNB");
		fieldDescriptions.put("hst_tTekstblokkode", "hst.t tekstblokkode");
		fieldDescriptions.put("hst_tRegelnummer", "hst.f regelnummer");
		fieldDescriptions.put("hst_tTekstRegel", "hst.t Tekst regel");
		fieldDescriptions.put("hst_fGebruiksgroep_atr_", "hst.f gebruiksgroep (atr)");
		fieldDescriptions.put("hst_fDebiteurnummer", "hst.f debiteurnummer");
		fieldDescriptions.put("adm_AdministratieNummer", "adm. administratie nummer");
		fieldDescriptions.put("hst_fNummer", "hst.f nummer");
		// Example: "hstTRegelnummer" maps to "hst_tRegelnummer", which fieldNames maps to
		// "D9OCNB".
		javaToBONameMapping.put("hstTTekstblokkode", "hst_tTekstblokkode");
		javaToBONameMapping.put("hstTRegelnummer", "hst_tRegelnummer");
		javaToBONameMapping.put("hstTTekstRegel", "hst_tTekstRegel");
		javaToBONameMapping.put("hstFGebruiksgroepAtr", "hst_fGebruiksgroep_atr_");
		javaToBONameMapping.put("hstFDebiteurnummer", "hst_fDebiteurnummer");
		javaToBONameMapping.put("admAdministratieNummer", "adm_AdministratieNummer");
		javaToBONameMapping.put("hstFNummer", "hst_fNummer");
	}

	/**
	 * Private, so the single instance in inst is the only one.
	 */
	private PersistenceMetaDataHistorieTekstblok(){
		super();
	}
	
	public static PersistenceMetaData getInstance(){
		return( inst );
	}
	
	/**
	 * Returns the same singleton; rows of this object are persisted through this metadata itself.
	 */
	public PersistenceMetaData getPersistingPMD(){
		return( inst );
	}
	
	public String getBusinessObjectName(){
		return(  "HistorieTekstblok" );
	}
	
	public String getTableName(String objectName, ConnectionProvider connectionProvider){
		// objectName must not be null, since it is upper-cased to supply the second argument.
		return(  connectionProvider.getORMapping().getTableName( objectName, objectName.toUpperCase() ) );
	}

	public String getTableName(ConnectionProvider connectionProvider){
		// Uses the fixed business-object name with this table's code, unlike the overload above,
		// which derives both from its argument.
		return(  connectionProvider.getORMapping().getTableName( "HistorieTekstblok", "FAD9CPP" ) );
	}

	public String getFieldDescription(String fieldName){
		// Keyed by the business-object field name, not the Java name; an unknown name gives null.
		return(  (String)fieldDescriptions.get( fieldName ) );
	}
	
	public String getFieldName(String fieldName, String objectName, ConnectionProvider connectionProvider){
		// fieldName must not be null; its upper-cased form is passed as the column code instead of
		// one looked up in fieldNames.
		return(  connectionProvider.getORMapping().getTableFieldName( fieldName, objectName, fieldName.toUpperCase() ) );
	}

	
	public String getFieldName(String fieldName, ConnectionProvider connectionProvider){
		// An unknown field name gives a null column code, which is passed on to the OR mapping as
		// is.
		return(  connectionProvider.getORMapping().getTableFieldName( fieldName, "HistorieTekstblok", (String)fieldNames.get( fieldName ) ) );
	}
	

	public String getFieldNameForJavaField(String javaVariableName,
			ConnectionProvider connectionProvider) {
		// Trace: "hstTRegelnummer" becomes "hst_tRegelnummer", whose code "D9OCNB" goes to
		// getTableFieldName with "HistorieTekstblok". An unknown Java name passes null to
		// getFieldName.
		return getFieldName((String) javaToBONameMapping.get(javaVariableName),
				connectionProvider);

	}


	public String getTableDescription(){
		return( "HistorieTekstblok" );
	}
	
	public String getTableDefinition(ConnectionProvider connectionProvider){
		// Builds the CREATE TABLE text from the connection prefix, the resolved table name and
		// each resolved column with its SQL type from the database mapping (type, length, scale).
		// String columns default to '' and int columns to 0, all NOT NULL. No key clause appears
		// here; the key comes from getConstraintDefinitions. The column list must stay in step
		// with getColumnDefinitions and the static maps.
		return
			new String(
					"CREATE TABLE " + connectionProvider.getPrefix() + getTableName( connectionProvider ) + " (" + 
					getFieldName( "hst_tTekstblokkode", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 6,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "hst_tRegelnummer", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "int", 5,0 ) + " DEFAULT 0 NOT NULL\t," + 
					getFieldName( "hst_tTekstRegel", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 198,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "hst_fGebruiksgroep_atr_", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 10,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "hst_fDebiteurnummer", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 9,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "adm_AdministratieNummer", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 5,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "hst_fNummer", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 9,0 ) + " DEFAULT '' NOT NULL\t)"
			);
	}
	
	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider){
		// Each row is replaced by a five-entry array: column name, SQL type, default, null clause
		// and description, in the same column order as getTableDefinition.
		String[][] data = new String[7][4];
		data[0]= new String[]{ getFieldName( "hst_tTekstblokkode", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 6,0 ), "''", " NOT NULL", "hst.t tekstblokkode"};
		data[1]= new String[]{ getFieldName( "hst_tRegelnummer", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "int", 5,0 ), "0", " NOT NULL", "hst.f regelnummer"};
		data[2]= new String[]{ getFieldName( "hst_tTekstRegel", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 198,0 ), "''", " NOT NULL", "hst.t Tekst regel"};
		data[3]= new String[]{ getFieldName( "hst_fGebruiksgroep_atr_", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 10,0 ), "''", " NOT NULL", "hst.f gebruiksgroep (atr)"};
		data[4]= new String[]{ getFieldName( "hst_fDebiteurnummer", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 9,0 ), "''", " NOT NULL", "hst.f debiteurnummer"};
		data[5]= new String[]{ getFieldName( "adm_AdministratieNummer", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 5,0 ), "''", " NOT NULL", "adm. administratie nummer"};
		data[6]= new String[]{ getFieldName( "hst_fNummer", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 9,0 ), "''", " NOT NULL", "hst.f nummer"};
		return (data);
	}
	
	public Map getIndexDefinitions(ConnectionProvider connectionProvider){
		Map indexes = new HashMap();
		// Nothing is added on either branch, so the result is an empty map.
		if( connectionProvider.getDBMapping().addConstraintForeignKeyColumns() ){
		
		}
		return( indexes );
	}
	
	public Map getConstraintDefinitions(ConnectionProvider connectionProvider){
		Map constraints = new HashMap();
		// The map key is the bare constraint name, while the value begins with a space and adds
		// the connection prefix to the constraint name in the SQL.
		constraints.put( "JSQL_PK_HISTORIETEKSTBLOK", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_HISTORIETEKSTBLOK PRIMARY KEY(" + getFieldName( "adm_AdministratieNummer" , connectionProvider ) + " , " + getFieldName( "hst_fNummer" , connectionProvider ) + " , " + getFieldName( "hst_tTekstblokkode" , connectionProvider ) + " , " + getFieldName( "hst_tRegelnummer" , connectionProvider ) + ")" );
	
		return( constraints );
	}




	
	public String[][] getRelationColomnPairs(String variableNameOfRelation, ConnectionProvider connectionProvider){
		// No relations are declared for this object, so there are no column pairs.
		return( (String[][])null );
	}


	public String[][] getManyToManyColomnPairs(String variableNameOfRelation, ConnectionProvider connectionProvider, String kvField){
		return( (String[][])null );
	}
	

	public PersistenceMetaData getRelationPersistenceMetaData(String variableName){
		return( (PersistenceMetaData)relationPMDs.get( variableName ) );
	}

	public String getRelationType(String variableNameOfRelation){
		return( (String)relationType.get( variableNameOfRelation ) );
	}

	public String getRelationMultiplicity(String variableNameOfRelation){
		return( (String)relationMultiplicity.get( variableNameOfRelation ) );
	}
	
	public String getAssociationTableName( String variableNameOfRelation, ConnectionProvider connectionProvider){
		return(  getTableName( (String)associatedTables.get( variableNameOfRelation ) , connectionProvider ) );
	}
	

	public boolean isBackwardReference(String variableNameOfRelation){
		return(  backwardReferenceVariableNames.contains( variableNameOfRelation ) );
	}

	
	public Set getJavaVariableNames(){
		// Returns the static set itself, so any change a caller makes is seen by every user of
		// this metadata.
		return ( javaVariableNames );
	}	
	
		
	
	public Set getJavaPKFieldNames(){
		return ( javaPKVariableNames );
	}	


	public boolean containsJavaVariable(String variableName){
		return ( javaVariableNames.contains( variableName) );
	}


public boolean definesTable(){
		
		// True: this object has a table of its own, defined by getTableDefinition.
		return true;
	
	}

	public boolean isPersistable( Object pers ){
		// pers must not be null, since its class name is read.
		return ( persistables.contains( pers.getClass().getName() ) );
	}

	
	public String getClassNameConstraint(ConnectionProvider connectionProvider){
		// Returns null, so no class-name constraint is produced for this table.
		return (null);
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider){
		// Returns a fresh empty map on each call, so callers may change it without affecting
		// others.
		return (new HashMap());
	}
}
