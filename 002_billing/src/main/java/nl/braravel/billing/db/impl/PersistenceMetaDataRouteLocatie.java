/*
 * Describes how RouteLocatie objects map onto a relational table. Static sets and maps are filled
 * once at class load with the Java variable names, key names, business-to-column names and the
 * relation to the owning route table, and a single shared instance answers lookups from them.
 * Every table and column name goes through the provider's OR mapping, with the codes stored here
 * used only as defaults. The provider's prefix and DB mapping shape the CREATE TABLE text, the
 * column rows, the foreign key index and the key constraints. Methods that involve the owner ask
 * the Routetabel metadata singleton for its table and column names.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataRouteLocatie implements ExtendedPersistenceMetaData {

	/**
	 * Java-side names this object exposes, including dotted paths that reach the owner's key
	 * fields through the relation.
	 */
	static private Set javaVariableNames				= new HashSet();
	static private Set javaPKVariableNames			= new HashSet();
	/**
	 * Exact runtime class names accepted by isPersistable.
	 */
	static private Set persistables					= new HashSet();
	/**
	 * Relation names that point back to the owner; only the owner relation is listed.
	 */
	static private Set backwardReferenceVariableNames	= new HashSet();

	static private HashMap relationType 			= new HashMap();
	static private HashMap relationMultiplicity 	= new HashMap();
	/**
	 * Business name to default column code, used as the fallback by the two-argument getFieldName.
	 */
	static private HashMap fieldNames 			= new HashMap();
	static private HashMap fieldDescriptions 		= new HashMap();
	/**
	 * Java variable name, dotted or not, to business name; the bare relation name has no entry.
	 */
	static private HashMap javaToBONameMapping 	= new HashMap();
	static private HashMap relationPMDs 			= new HashMap();
	/**
	 * Receives no entries in this class, so lookups in getAssociationTableName find null.
	 */
	static private HashMap associatedTables 		= new HashMap();
	static private HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Declared above the static block so it is already set when class initialization recurses: the
	 * block below calls PersistenceMetaDataRoutetabel.getInstance(), whose own initializer calls
	 * back into getInstance() here before this block finishes.
	 */
	static private PersistenceMetaData inst          = new PersistenceMetaDataRouteLocatie();

	static {
		persistables.add("nl.braravel.billing.db.impl.RouteLocatie_Impl");
		javaVariableNames.add("dataOmgeving");
		// Dotted entries name the owner's key values from this side of the relation.
		javaVariableNames.add("ownedByRoutetabelAsRouteLocatie.dataOmgeving");
		javaVariableNames.add("routeCode");
		javaVariableNames.add("ownedByRoutetabelAsRouteLocatie.routeCode");
		javaVariableNames.add("gebruiksgroep");
		javaVariableNames.add("ownedByRoutetabelAsRouteLocatie.gebruiksgroep");
		javaVariableNames.add("volgnummerRoute");
		javaVariableNames.add("locatie");
		javaVariableNames.add("bedragVanaf");
		// The primary key is the three owner key parts plus the sequence number, matching the PK
		// constraint built below.
		javaPKVariableNames.add("dataOmgeving");
		javaPKVariableNames.add("routeCode");
		javaPKVariableNames.add("gebruiksgroep");
		javaPKVariableNames.add("volgnummerRoute");
		javaVariableNames.add("ownedByRoutetabelAsRouteLocatie");
		fieldNames.put("DataOmgeving", "DATAOMG");
		fieldNames.put("RouteCode", "RTCODE");
		fieldNames.put("Gebruiksgroep", "GGROEP");
		fieldNames.put("VolgnummerRoute", "VOLGNR");
		fieldNames.put("Locatie", "LOCATIE");
		fieldNames.put("BedragVanaf", "BEDRV");
		fieldDescriptions.put("DataOmgeving", "DataOmgeving");
		fieldDescriptions.put("RouteCode", "RouteCode");
		fieldDescriptions.put("Gebruiksgroep", "Gebruiksgroep");
		fieldDescriptions.put("VolgnummerRoute", "VolgnummerRoute");
		fieldDescriptions.put("Locatie", "Locatie");
		fieldDescriptions.put("BedragVanaf", "BedragVanaf");
		javaToBONameMapping.put("dataOmgeving", "DataOmgeving");
		javaToBONameMapping.put("ownedByRoutetabelAsRouteLocatie.dataOmgeving", "DataOmgeving");
		javaToBONameMapping.put("routeCode", "RouteCode");
		javaToBONameMapping.put("ownedByRoutetabelAsRouteLocatie.routeCode", "RouteCode");
		javaToBONameMapping.put("gebruiksgroep", "Gebruiksgroep");
		javaToBONameMapping.put("ownedByRoutetabelAsRouteLocatie.gebruiksgroep", "Gebruiksgroep");
		javaToBONameMapping.put("volgnummerRoute", "VolgnummerRoute");
		javaToBONameMapping.put("locatie", "Locatie");
		javaToBONameMapping.put("bedragVanaf", "BedragVanaf");
		backwardReferenceVariableNames.add("ownedByRoutetabelAsRouteLocatie");
		relationType.put("ownedByRoutetabelAsRouteLocatie", "Owning");
		relationMultiplicity.put("ownedByRoutetabelAsRouteLocatie", "One to many");
		// Links the relation to the owner's metadata so callers can resolve its table and columns.
		relationPMDs.put("ownedByRoutetabelAsRouteLocatie", PersistenceMetaDataRoutetabel.getInstance());
	}

	/**
	 * Private so that inst stays the only instance.
	 */
	private PersistenceMetaDataRouteLocatie(){
	}

	static public PersistenceMetaData getInstance(){
		return PersistenceMetaDataRouteLocatie.inst;
	}

	public PersistenceMetaData getPersistingPMD(){
		return PersistenceMetaDataRouteLocatie.inst;
	}

	public String getBusinessObjectName(){
		return "RouteLocatie";
	}

	/**
	 * The default table name is the object name upper-cased, e.g. "RouteLocatie" gives
	 * "ROUTELOCATIE", unlike the "RTLOC" default used by the one-argument form.
	 */
	public String getTableName(String objectName, ConnectionProvider provider){
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider provider){
		// The OR mapping receives the business name and the default code and chooses the name; the
		// prefix is not included, so callers prepend it.
		return provider.getORMapping().getTableName("RouteLocatie", "RTLOC");
	}

	public String getFieldDescription(String name){
		return (String)fieldDescriptions.get(name);
	}

	public String getFieldName(String fieldName, String objectName, ConnectionProvider provider){
		// The default column name is the field name upper-cased, e.g. "Locatie" gives "LOCATIE".
		return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	public String getFieldName(String name, ConnectionProvider provider){
		// The default code comes from fieldNames, e.g. "BedragVanaf" gives "BEDRV"; a name not in
		// the map passes a null default.
		return provider.getORMapping().getTableFieldName((String)name, "RouteLocatie", (String)fieldNames.get(name));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider){
		// Two-step lookup: "ownedByRoutetabelAsRouteLocatie.routeCode" maps to "RouteCode", which
		// then gets the default "RTCODE" from the method above.
		return (getFieldName((String)javaToBONameMapping.get(javaFieldName), provider));
	}

	public String getTableDescription(){
		return "RouteLocatie";
	}

	public String getTableDefinition(ConnectionProvider provider) {
		// Each column is written as its name, a DB-specific type, a default and NOT NULL, with the
		// prefix glued to the table name. For example, BedragVanaf is a BigDecimal with 15 digits
		// and 2 decimals and defaults to 0.00. Column order and types must stay in step with
		// getColumnDefinitions.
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
				((getFieldName("Gebruiksgroep", provider))) +
				" " +
				((provider.getDBMapping().getSQLDefinition("String", 10, 0))) +
				" DEFAULT '' NOT NULL	" +
				"," +
				((getFieldName("VolgnummerRoute", provider))) +
				" " +
				((provider.getDBMapping().getSQLDefinition("int", 5, 0))) +
				" DEFAULT 0 NOT NULL	" +
				"," +
				((getFieldName("Locatie", provider))) +
				" " +
				((provider.getDBMapping().getSQLDefinition("String", 10, 0))) +
				" DEFAULT '' NOT NULL	" +
				"," +
				((getFieldName("BedragVanaf", provider))) +
				" " +
				((provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 2))) +
				" DEFAULT 0.00 NOT NULL	)"
			)
		);
	}

	public String[][] getColumnDefinitions(ConnectionProvider provider){
		// Each row holds the column name, SQL type, default literal, null clause and business
		// name, in the same order as the CREATE TABLE text.
		String [][]columnDefinitions = new String[6][4];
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
			getFieldName("Gebruiksgroep", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Gebruiksgroep"};
		columnDefinitions[3] = new String[]{
			getFieldName("VolgnummerRoute", provider),
			provider.getDBMapping().getSQLDefinition("int", 5, 0),
			"0",
			" NOT NULL",
			"VolgnummerRoute"};
		columnDefinitions[4] = new String[]{
			getFieldName("Locatie", provider),
			provider.getDBMapping().getSQLDefinition("String", 10, 0),
			"''",
			" NOT NULL",
			"Locatie"};
		columnDefinitions[5] = new String[]{
			getFieldName("BedragVanaf", provider),
			provider.getDBMapping().getSQLDefinition("BigDecimal", 15, 2),
			"0.00",
			" NOT NULL",
			"BedragVanaf"};
		return(columnDefinitions);
	}

	public Map getIndexDefinitions(ConnectionProvider provider){
		// Stays empty unless the DB mapping asks for indexes on foreign key columns.
		HashMap ht = new HashMap();
		if (provider.getDBMapping().addConstraintForeignKeyColumns()){
			// Both the key and the index name carry the prefix; the indexed columns are the three
			// that form the foreign key to the owner table.
			ht.put(provider.getPrefix() + "JSQL_FK_INDX_ROUTELOCATIE", provider.getDBMapping().getConstraintForeignKeyColumns() +
																	   " " + (provider.getPrefix()) +
																	   "JSQL_FK_INDX_ROUTELOCATIE" +
																	   " ON " +
																	   provider.getPrefix() +
																	   getTableName(provider) +
																	   "(" +
																	   getFieldName("DataOmgeving", provider) +
																	   " , " +
																	   getFieldName("RouteCode", provider) +
																	   " , " +
																	   getFieldName("Gebruiksgroep", provider) + ")");
		}
		return ht;
	}

	public Map getConstraintDefinitions(ConnectionProvider provider){
		HashMap ht = new HashMap();
		// Map keys omit the prefix, while the constraint names in the SQL include it. The primary
		// key spans four columns, so several rows can share one owner.
		ht.put("JSQL_PK_ROUTELOCATIE", " CONSTRAINT " + (provider.getPrefix()) + "JSQL_PK_ROUTELOCATIE" + " PRIMARY KEY(" + getFieldName("DataOmgeving", provider) + " , " + getFieldName("RouteCode", provider) + " , " + getFieldName("Gebruiksgroep", provider) + " , " + getFieldName("VolgnummerRoute", provider) + ")");
		// The foreign key columns pair by position with the owner's key columns. ON DELETE CASCADE
		// is added only when the DB mapping reports support for it.
		ht.put("JSQL_FK_RT_RTLCT_N498802785", " CONSTRAINT " +
											  (provider.getPrefix()) +
											  "JSQL_FK_RT_RTLCT_N498802785" + " FOREIGN KEY(" +
											  getFieldName("DataOmgeving", provider) +
											  " , " +
											  getFieldName("RouteCode", provider) +
											  " , " +
											  getFieldName("Gebruiksgroep", provider) +
											  ") REFERENCES " +
									 		  (provider.getPrefix()) +
									 		  PersistenceMetaDataRoutetabel.getInstance().getTableName(provider) +
									 		  " (" +
									 		  PersistenceMetaDataRoutetabel.getInstance().getFieldName("DataOmgeving", provider) +
									 		  " , " +
									 		  PersistenceMetaDataRoutetabel.getInstance().getFieldName("RouteCode", provider) +
									 		  " , " +
									 		  PersistenceMetaDataRoutetabel.getInstance().getFieldName("Gebruiksgroep", provider) + ")" +
									 		  (provider.getDBMapping().cascadeDeletionSupport() ? " ON DELETE CASCADE " : ""));
		return ht;
	}

	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider){
		if ( javaFieldName.equals("ownedByRoutetabelAsRouteLocatie")){
			// Each pair is {owner table.column, this table.column}, both prefixed, with one pair
			// per shared key part.
			return new String[][]{{(provider.getPrefix()) + PersistenceMetaDataRoutetabel.getInstance().getTableName(provider) + "." + PersistenceMetaDataRoutetabel.getInstance().getFieldName("DataOmgeving", provider), (provider.getPrefix()) + getTableName(provider) + "." + getFieldName("DataOmgeving", provider)},
			{(provider.getPrefix()) + PersistenceMetaDataRoutetabel.getInstance().getTableName(provider) + "." + PersistenceMetaDataRoutetabel.getInstance().getFieldName("RouteCode", provider), (provider.getPrefix()) + getTableName(provider) + "." + getFieldName("RouteCode", provider)},
			{(provider.getPrefix()) + PersistenceMetaDataRoutetabel.getInstance().getTableName(provider) + "." + PersistenceMetaDataRoutetabel.getInstance().getFieldName("Gebruiksgroep", provider), (provider.getPrefix()) + getTableName(provider) + "." + getFieldName("Gebruiksgroep", provider)}};
		}
		// Any other name, including the dotted paths, yields null.
		return (String[][])null;
	}

	public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider,String type){
		// No many-to-many relation exists here, so every name yields null.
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
		// True only for the owner relation name.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames(){
		// Returns the shared static set itself, so changes made by a caller affect every later
		// lookup.
		return PersistenceMetaDataRouteLocatie.javaVariableNames;
	}

	public Set getJavaPKFieldNames(){
		return PersistenceMetaDataRouteLocatie.javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName){
		return PersistenceMetaDataRouteLocatie.javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable(){
		return true;
	}

	public boolean isPersistable(Object object){
		// Compares the exact runtime class name, so a subclass of RouteLocatie_Impl does not
		// match; a null object throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
		// A fresh empty map on each call, since no association tables are defined.
		return new HashMap();
	}

	public String getClassNameConstraint(ConnectionProvider provider) {
		// No class-name constraint applies, so callers get null.
		return null;
	}

}
