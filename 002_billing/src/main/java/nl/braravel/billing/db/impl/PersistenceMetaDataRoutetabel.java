/*
 * Describes how Routetabel objects map onto a relational table, in the same pattern as the
 * RouteLocatie metadata. Static sets and maps filled at class load feed a single shared instance.
 * All table and column names go through the provider's OR mapping, with the stored codes as
 * defaults. This table owns the routeLocatie relation, whose column pairs come from the
 * RouteLocatie metadata singleton. The generated schema has a three-column primary key and defines
 * no foreign keys or indexes of its own.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataRoutetabel implements ExtendedPersistenceMetaData {

	static private Set javaVariableNames				= new HashSet();
	static private Set javaPKVariableNames			= new HashSet();
	static private Set persistables					= new HashSet();
	/**
	 * Receives no entries, so isBackwardReference is false for every name; only the RouteLocatie
	 * side marks its relation as backward.
	 */
	static private Set backwardReferenceVariableNames	= new HashSet();

	static private HashMap relationType 			= new HashMap();
	static private HashMap relationMultiplicity 	= new HashMap();
	static private HashMap fieldNames 			= new HashMap();
	static private HashMap fieldDescriptions 		= new HashMap();
	static private HashMap javaToBONameMapping 	= new HashMap();
	static private HashMap relationPMDs 			= new HashMap();
	static private HashMap associatedTables 		= new HashMap();
	static private HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Set before the static block runs, so when RouteLocatie's initializer calls back into
	 * getInstance() during the initialization cycle, it gets this object rather than null.
	 */
	static private PersistenceMetaData inst          = new PersistenceMetaDataRoutetabel();

	static {
		persistables.add("nl.braravel.billing.db.impl.Routetabel_Impl");
		javaVariableNames.add("dataOmgeving");
		javaVariableNames.add("routeCode");
		javaVariableNames.add("routeOmschrijving");
		javaVariableNames.add("gebruiksgroep");
		javaPKVariableNames.add("dataOmgeving");
		javaPKVariableNames.add("routeCode");
		// These three key parts are also the columns that RouteLocatie's foreign key references.
		javaPKVariableNames.add("gebruiksgroep");
		// The relation name counts as a Java variable but has no entry in javaToBONameMapping, so
		// getFieldNameForJavaField passes a null business name for it.
		javaVariableNames.add("routeLocatie");
		fieldNames.put("DataOmgeving", "DATAOMG");
		fieldNames.put("RouteCode", "RTCODE");
		fieldNames.put("RouteOmschrijving", "RTOMS");
		fieldNames.put("Gebruiksgroep", "GGROEP");
		fieldDescriptions.put("DataOmgeving", "DataOmgeving");
		fieldDescriptions.put("RouteCode", "RouteCode");
		fieldDescriptions.put("RouteOmschrijving", "RouteOmschrijving");
		fieldDescriptions.put("Gebruiksgroep", "Gebruiksgroep");
		javaToBONameMapping.put("dataOmgeving", "DataOmgeving");
		javaToBONameMapping.put("routeCode", "RouteCode");
		javaToBONameMapping.put("routeOmschrijving", "RouteOmschrijving");
		javaToBONameMapping.put("gebruiksgroep", "Gebruiksgroep");
		relationType.put("routeLocatie", "Owning");
		relationMultiplicity.put("routeLocatie", "One to many");
		// Points the owned relation at the child metadata so relation lookups can reach
		// RouteLocatie's table and columns.
		relationPMDs.put("routeLocatie", PersistenceMetaDataRouteLocatie.getInstance());
	}

	private PersistenceMetaDataRoutetabel(){
	}

	static public PersistenceMetaData getInstance(){
		return PersistenceMetaDataRoutetabel.inst;
	}

	public PersistenceMetaData getPersistingPMD(){
		return PersistenceMetaDataRoutetabel.inst;
	}

	public String getBusinessObjectName(){
		return "Routetabel";
	}

	public String getTableName(String objectName, ConnectionProvider provider){
		// The default is the upper-cased object name, e.g. "Routetabel" gives "ROUTETABEL", not
		// "RTTBL".
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider provider){
		// The OR mapping may replace the default "RTTBL"; callers add the prefix.
		return provider.getORMapping().getTableName("Routetabel", "RTTBL");
	}

	public String getFieldDescription(String name){
		return (String)fieldDescriptions.get(name);
	}

	public String getFieldName(String fieldName, String objectName, ConnectionProvider provider){
		return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	public String getFieldName(String name, ConnectionProvider provider){
		// The default column code comes from fieldNames, e.g. "RouteOmschrijving" gives "RTOMS";
		// unknown names pass a null default.
		return provider.getORMapping().getTableFieldName((String)name, "Routetabel", (String)fieldNames.get(name));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider){
		// For example, "routeOmschrijving" maps to "RouteOmschrijving", which then gets the
		// default "RTOMS".
		return (getFieldName((String)javaToBONameMapping.get(javaFieldName), provider));
	}

	public String getTableDescription(){
		return "Routetabel";
	}

	public String getTableDefinition(ConnectionProvider provider) {
		// RouteOmschrijving is the one wider text column, 30 characters against 10 for the others.
		// Keep this order and these types matching getColumnDefinitions.
		return (
			new String(
				"CREATE TABLE " +
				((provider.getPrefix())) +
				((getTableName(provider))) +
				" (" +
				((getFieldName("DataOmgeving", provider))) +
				" " +
				((provider.getDBMapping().getSQLDefinition("String", 10, 0))) +
				" DEFAULT '' NOT NULL	" +
				"," +
				((getFieldName("RouteCode", provider))) +
				" " +
				((provider.getDBMapping().getSQLDefinition("String", 10, 0))) +
				" DEFAULT '' NOT NULL	" +
				"," +
				((getFieldName("RouteOmschrijving", provider))) +
				" " +
				((provider.getDBMapping().getSQLDefinition("String", 30, 0))) +
				" DEFAULT '' NOT NULL	" +
				"," +
				((getFieldName("Gebruiksgroep", provider))) +
				" " +
				((provider.getDBMapping().getSQLDefinition("String", 10, 0))) +
				" DEFAULT '' NOT NULL	)"
			)
		);
	}

	public String[][] getColumnDefinitions(ConnectionProvider provider){
		// Rows follow the CREATE TABLE order: column name, SQL type, default literal, null clause,
		// business name.
		String [][]columnDefinitions = new String[4][4];
		columnDefinitions[0] = new String[]{
			getFieldName("DataOmgeving", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"DataOmgeving"};
		columnDefinitions[1] = new String[]{
			getFieldName("RouteCode", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"RouteCode"};
		columnDefinitions[2] = new String[]{
			getFieldName("RouteOmschrijving", provider),
			provider.getDBMapping().getSQLDefinition("String", 30, 0),
			"''",
			" NOT NULL",
			"RouteOmschrijving"};
		columnDefinitions[3] = new String[]{
			getFieldName("Gebruiksgroep", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Gebruiksgroep"};
		return(columnDefinitions);
	}

	public Map getIndexDefinitions(ConnectionProvider provider){
		HashMap ht = new HashMap();
		// The branch adds nothing, so the result is empty whatever the DB mapping reports; the
		// foreign key index is built on the RouteLocatie side.
		if (provider.getDBMapping().addConstraintForeignKeyColumns()){
		}
		return ht;
	}

	public Map getConstraintDefinitions(ConnectionProvider provider){
		HashMap ht = new HashMap();
		// The key omits the prefix, while the constraint name in the SQL carries it.
		ht.put("JSQL_PK_ROUTETABEL", " CONSTRAINT " + (provider.getPrefix()) + "JSQL_PK_ROUTETABEL" + " PRIMARY KEY(" + getFieldName("DataOmgeving", provider) + " , " + getFieldName("RouteCode", provider) + " , " + getFieldName("Gebruiksgroep", provider) + ")");
		return ht;
	}

	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider){
		if ( javaFieldName.equals("routeLocatie")){
			// Each pair is {RouteLocatie table.column, Routetabel table.column}, both prefixed.
			// The child side comes first here, the reverse of the pairs RouteLocatie returns for
			// its owner relation.
			return new String[][]{{(provider.getPrefix()) + PersistenceMetaDataRouteLocatie.getInstance().getTableName(provider) + "." + PersistenceMetaDataRouteLocatie.getInstance().getFieldName("DataOmgeving", provider), (provider.getPrefix()) + getTableName(provider) + "." + getFieldName("DataOmgeving", provider)},
			{(provider.getPrefix()) + PersistenceMetaDataRouteLocatie.getInstance().getTableName(provider) + "." + PersistenceMetaDataRouteLocatie.getInstance().getFieldName("RouteCode", provider), (provider.getPrefix()) + getTableName(provider) + "." + getFieldName("RouteCode", provider)},
			{(provider.getPrefix()) + PersistenceMetaDataRouteLocatie.getInstance().getTableName(provider) + "." + PersistenceMetaDataRouteLocatie.getInstance().getFieldName("Gebruiksgroep", provider), (provider.getPrefix()) + getTableName(provider) + "." + getFieldName("Gebruiksgroep", provider)}};
		}
		// Only routeLocatie has pairs; other names give null.
		return (String[][])null;
	}

	public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider,String type){
		return (String[][])null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName){
		return (PersistenceMetaData)relationPMDs.get(javaFieldName);
	}

	public String getRelationType(String javaVariableNameOfRelation){
		return (String)relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation){
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider){
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation), provider);
	}

	public boolean isBackwardReference(String javaVariableNameOfRelation){
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames(){
		// Returns the shared static set, not a copy, so changes made by a caller persist.
		return PersistenceMetaDataRoutetabel.javaVariableNames;
	}

	public Set getJavaPKFieldNames(){
		return PersistenceMetaDataRoutetabel.javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName){
		return PersistenceMetaDataRoutetabel.javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable(){
		return true;
	}

	public boolean isPersistable(Object object){
		// Exact class name match against Routetabel_Impl, so subclasses do not match and a null
		// object throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
		return new HashMap();
	}

	public String getClassNameConstraint(ConnectionProvider provider) {
		return null;
	}

}
