/*
 * Supplies fixed persistence metadata for the KlantCategorie business object: the one
 * implementation class that may be stored, its nine fields, the single field that forms the key,
 * and a column code and description for each field. One shared instance is created at class load,
 * and a static block fills class-wide sets and maps that the lookup methods only read. A Java
 * variable name is first mapped to a business-object field name; that name's column code is then
 * handed, with the object name, to the connection's OR mapping to obtain the column name. The
 * table, column and key definitions are assembled from those resolved names.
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
 * All metadata sits in static collections rather than instance fields, so the single instance from
 * getInstance is shared by every caller.
 */
public class PersistenceMetaDataKlantCategorie implements ExtendedPersistenceMetaData {

	/**
	 * Java-side names of all nine fields, consulted by containsJavaVariable and returned by
	 * getJavaVariableNames.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Holds only "kategorie", so the key is a single column.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Matched against the exact runtime class name in isPersistable, so subclasses of the listed
	 * class are rejected.
	 */
	private static Set persistables = new HashSet();
	/**
	 * None of these relation, association or table-definition collections is filled here, so the
	 * relation lookups return null or false.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Maps each Java name to its business-object field name; two entries, periodegroepCode and
	 * kategorie, map to themselves.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	/**
	 * Created before the static block runs because static initializers run in textual order;
	 * harmless, as the constructor reads no map.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataKlantCategorie();

	static{
	
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.KlantCategorie_Impl");
		javaVariableNames.add("katToerekeningRelKort");
		javaVariableNames.add("periodegroepCode");
		javaVariableNames.add("timDatum");
		javaVariableNames.add("katToerekeningKredBep");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("katVerzamelenJN");
		javaVariableNames.add("kategorie");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("timWerkstation");
		// The key column must match the field listed in getConstraintDefinitions.
		javaPKVariableNames.add("kategorie");
		// Keys must equal the javaToBONameMapping values and the names used in the definition
		// methods; a mismatch yields a null column code.
		fieldNames.put("kat_ToerekeningRel_kort", "KKEFCD");
		fieldNames.put("periodegroepCode", "KKAMCD");
		fieldNames.put("tim_Datum", "KKAODT");
		fieldNames.put("kat_ToerekeningKred_bep", "KKEGCD");
		fieldNames.put("tim_Gebruiker", "KKABVN");
		fieldNames.put("kat_VerzamelenJ_n", "KKALST");
		fieldNames.put("kategorie", "KKAKCD");
		fieldNames.put("tim_Tijd", "KKAATM");
		fieldNames.put("tim_Werkstation", "KKAEVN");
		fieldDescriptions.put("kat_ToerekeningRel_kort", "kat. toerekening rel.kort");
		fieldDescriptions.put("periodegroepCode", "periodegroep code");
		fieldDescriptions.put("tim_Datum", "tim. datum");
		fieldDescriptions.put("kat_ToerekeningKred_bep", "kat. toerekening kred.bep");
		fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
		fieldDescriptions.put("kat_VerzamelenJ_n", "kat. verzamelen j n");
		fieldDescriptions.put("kategorie", "kategorie");
		fieldDescriptions.put("tim_Tijd", "tim. tijd");
		fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
		// Example: "katVerzamelenJN" maps to "kat_VerzamelenJ_n", whose column code is "KKALST".
		javaToBONameMapping.put("katToerekeningRelKort", "kat_ToerekeningRel_kort");
		javaToBONameMapping.put("periodegroepCode", "periodegroepCode");
		javaToBONameMapping.put("timDatum", "tim_Datum");
		javaToBONameMapping.put("katToerekeningKredBep", "kat_ToerekeningKred_bep");
		javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
		javaToBONameMapping.put("katVerzamelenJN", "kat_VerzamelenJ_n");
		javaToBONameMapping.put("kategorie", "kategorie");
		javaToBONameMapping.put("timTijd", "tim_Tijd");
		javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
	}

	/**
	 * Private constructor; inst is the only instance.
	 */
	private PersistenceMetaDataKlantCategorie(){
		super();
	}
	
	public static PersistenceMetaData getInstance(){
		return( inst );
	}
	
	/**
	 * Returns the singleton itself as the metadata that persists this object.
	 */
	public PersistenceMetaData getPersistingPMD(){
		return( inst );
	}
	
	public String getBusinessObjectName(){
		return(  "KlantCategorie" );
	}
	
	public String getTableName(String objectName, ConnectionProvider connectionProvider){
		// objectName must not be null, as it is upper-cased for the second argument.
		return(  connectionProvider.getORMapping().getTableName( objectName, objectName.toUpperCase() ) );
	}

	public String getTableName(ConnectionProvider connectionProvider){
		// Resolves the table with the fixed business-object name and table code, not from a
		// caller's argument.
		return(  connectionProvider.getORMapping().getTableName( "KlantCategorie", "FAKPKK" ) );
	}

	public String getFieldDescription(String fieldName){
		// Lookup is by business-object field name; a Java name or unknown name returns null.
		return(  (String)fieldDescriptions.get( fieldName ) );
	}
	
	public String getFieldName(String fieldName, String objectName, ConnectionProvider connectionProvider){
		// Uses the upper-cased fieldName as the column code rather than the fieldNames entry;
		// fieldName must not be null.
		return(  connectionProvider.getORMapping().getTableFieldName( fieldName, objectName, fieldName.toUpperCase() ) );
	}

	
	public String getFieldName(String fieldName, ConnectionProvider connectionProvider){
		// An unknown field name leaves the column code null, and that null goes to the OR mapping
		// unchanged.
		return(  connectionProvider.getORMapping().getTableFieldName( fieldName, "KlantCategorie", (String)fieldNames.get( fieldName ) ) );
	}
	

	public String getFieldNameForJavaField(String javaVariableName,
			ConnectionProvider connectionProvider) {
		// Trace: "timWerkstation" becomes "tim_Werkstation", and its code "KKAEVN" goes to
		// getTableFieldName with "KlantCategorie". An unknown Java name sends null on.
		return getFieldName((String) javaToBONameMapping.get(javaVariableName),
				connectionProvider);

	}


	public String getTableDescription(){
		return( "KlantCategorie" );
	}
	
	public String getTableDefinition(ConnectionProvider connectionProvider){
		// Joins the connection prefix, the resolved table name and each resolved column with the
		// SQL type from the database mapping for the given type, length and scale. String columns
		// get DEFAULT '' and int columns DEFAULT 0, all NOT NULL. The key is not declared here but
		// in getConstraintDefinitions, and the column order must match getColumnDefinitions.
		return
			new String(
					"CREATE TABLE " + connectionProvider.getPrefix() + getTableName( connectionProvider ) + " (" + 
					getFieldName( "kat_ToerekeningRel_kort", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 6,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "periodegroepCode", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 6,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "tim_Datum", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "int", 7,0 ) + " DEFAULT 0 NOT NULL\t," + 
					getFieldName( "kat_ToerekeningKred_bep", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 6,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "tim_Gebruiker", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 10,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "kat_VerzamelenJ_n", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 1,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "kategorie", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 12,0 ) + " DEFAULT '' NOT NULL\t," + 
					getFieldName( "tim_Tijd", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "int", 6,0 ) + " DEFAULT 0 NOT NULL\t," + 
					getFieldName( "tim_Werkstation", connectionProvider ) + " " + connectionProvider.getDBMapping().getSQLDefinition( "String", 10,0 ) + " DEFAULT '' NOT NULL\t)"
			);
	}
	
	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider){
		// Every row is replaced by a five-entry array: column name, SQL type, default, null
		// clause, description; the nine rows follow the order of getTableDefinition.
		String[][] data = new String[9][4];
		data[0]= new String[]{ getFieldName( "kat_ToerekeningRel_kort", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 6,0 ), "''", " NOT NULL", "kat. toerekening rel.kort"};
		data[1]= new String[]{ getFieldName( "periodegroepCode", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 6,0 ), "''", " NOT NULL", "periodegroep code"};
		data[2]= new String[]{ getFieldName( "tim_Datum", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "int", 7,0 ), "0", " NOT NULL", "tim. datum"};
		data[3]= new String[]{ getFieldName( "kat_ToerekeningKred_bep", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 6,0 ), "''", " NOT NULL", "kat. toerekening kred.bep"};
		data[4]= new String[]{ getFieldName( "tim_Gebruiker", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 10,0 ), "''", " NOT NULL", "tim. gebruiker"};
		data[5]= new String[]{ getFieldName( "kat_VerzamelenJ_n", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 1,0 ), "''", " NOT NULL", "kat. verzamelen j n"};
		data[6]= new String[]{ getFieldName( "kategorie", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 12,0 ), "''", " NOT NULL", "kategorie"};
		data[7]= new String[]{ getFieldName( "tim_Tijd", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "int", 6,0 ), "0", " NOT NULL", "tim. tijd"};
		data[8]= new String[]{ getFieldName( "tim_Werkstation", connectionProvider ), connectionProvider.getDBMapping().getSQLDefinition( "String", 10,0 ), "''", " NOT NULL", "tim. werkstation"};
		return (data);
	}
	
	public Map getIndexDefinitions(ConnectionProvider connectionProvider){
		Map indexes = new HashMap();
		// Neither branch adds an entry, so the returned map is always empty.
		if( connectionProvider.getDBMapping().addConstraintForeignKeyColumns() ){
		
		}
		return( indexes );
	}
	
	public Map getConstraintDefinitions(ConnectionProvider connectionProvider){
		Map constraints = new HashMap();
		// Keyed by the bare constraint name; the SQL value starts with a space, prefixes the
		// constraint name and uses the resolved name of the single key column.
		constraints.put( "JSQL_PK_KLANTCATEGORIE", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_KLANTCATEGORIE PRIMARY KEY(" + getFieldName( "kategorie" , connectionProvider ) + ")" );
	
		return( constraints );
	}




	
	public String[][] getRelationColomnPairs(String variableNameOfRelation, ConnectionProvider connectionProvider){
		// No relations exist for this object, so null is returned for any relation name.
		return( (String[][])null );
	}


	public String[][] getManyToManyColomnPairs(String variableNameOfRelation, ConnectionProvider connectionProvider, String kvField){
		return( (String[][])null );
	}
	

	public PersistenceMetaData getRelationPersistenceMetaData(String variableName){
		// relationPMDs is empty, so this returns null for every name.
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
		// Hands out the static set itself, so changes made by a caller affect all later users.
		return ( javaVariableNames );
	}	
	
		
	
	public Set getJavaPKFieldNames(){
		return ( javaPKVariableNames );
	}	


	public boolean containsJavaVariable(String variableName){
		return ( javaVariableNames.contains( variableName) );
	}


public boolean definesTable(){
		
		// Always true: KlantCategorie is stored in a table of its own.
		return true;
	
	}

	public boolean isPersistable( Object pers ){
		// pers must not be null; only an object of the exact listed class returns true.
		return ( persistables.contains( pers.getClass().getName() ) );
	}

	
	public String getClassNameConstraint(ConnectionProvider connectionProvider){
		// Returns null, meaning no class-name constraint is supplied for this table.
		return (null);
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider){
		// A new empty map each call; callers may fill it without touching shared state.
		return (new HashMap());
	}
}
