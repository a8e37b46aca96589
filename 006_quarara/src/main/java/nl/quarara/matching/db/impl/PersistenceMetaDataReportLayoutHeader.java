/*
 * Supplies fixed persistence metadata for the ReportLayoutHeader business object, mirroring the
 * detail metadata but with six fields and a three-field key. Static lookup tables, filled once at
 * class load, link Java field names, capitalised business-object names, default column names and
 * descriptions. A single shared instance uses them to resolve names through the provider's OR
 * mapping and to build the CREATE TABLE statement, column rows and primary-key constraint. No
 * relations are declared.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataReportLayoutHeader implements ExtendedPersistenceMetaData { 
	/**
	 * Shared set returned as-is by getJavaVariableNames, so changes by a caller affect every user.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Key fields; they must agree with the three columns of the PRIMARY KEY clause in
	 * getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();
	private static Set persistables = new HashSet();
	/**
	 * Never filled, like the relation maps below, so relation lookups return null and
	 * isBackwardReference returns false.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	private static PersistenceMetaData inst = new PersistenceMetaDataReportLayoutHeader();

	private PersistenceMetaDataReportLayoutHeader() {
		//private
	} 
	
	static {
		// Runs after the field initialisers above, because static initialisers run in text order.
		persistables.add("nl.quarara.matching.db.impl.ReportLayoutHeader_Impl");
		javaVariableNames.add("matchSourceId");
		javaVariableNames.add("type");
		javaVariableNames.add("layout");
		javaVariableNames.add("description");
		javaVariableNames.add("landscape");
		javaVariableNames.add("printTotal");
		// matchSourceId, type and layout, the same fields that lead the detail table's key.
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("type");
		javaPKVariableNames.add("layout");
		// Default column names used as the fallback in getFieldName, e.g. "PrintTotal" to "TOTAL".
		fieldNames.put("MatchSourceId", "MSID");
		fieldNames.put("Type", "TYPE");
		fieldNames.put("Layout", "LAYOUT");
		fieldNames.put("Description", "DESCR");
		fieldNames.put("Landscape", "LANDSCAPE");
		fieldNames.put("PrintTotal", "TOTAL");
		fieldDescriptions.put("MatchSourceId", "MatchSource Id");
		fieldDescriptions.put("Type", "Report type");
		fieldDescriptions.put("Layout", "Layout id");
		fieldDescriptions.put("Description", "Report description");
		fieldDescriptions.put("Landscape", "Print landscape Y/N");
		fieldDescriptions.put("PrintTotal", "Print total general Y/N");
		// Lets getFieldNameForJavaField go from "printTotal" to "PrintTotal" and then to "TOTAL".
		javaToBONameMapping.put("matchSourceId", "MatchSourceId");
		javaToBONameMapping.put("type", "Type");
		javaToBONameMapping.put("layout", "Layout");
		javaToBONameMapping.put("description", "Description");
		javaToBONameMapping.put("landscape", "Landscape");
		javaToBONameMapping.put("printTotal", "PrintTotal");
	} 
	
	/**
	 * The constructor is private, so all callers share this one object.
	 */
	public static PersistenceMetaData getInstance(){
		return inst;
	}
	
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	public String getBusinessObjectName() {
		return "ReportLayoutHeader";
	}
	public String getTableName(String objectName,ConnectionProvider conProvider) {
		return conProvider.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}
	public String getTableName(ConnectionProvider conProvider) {
		// The fallback name is "REPORTHDR", not the upper-cased object name.
		return conProvider.getORMapping().getTableName("ReportLayoutHeader","REPORTHDR");
	}

	public String getFieldDescription(String name) {
		return (String)fieldDescriptions.get(name);
	}
	/**
	 * The fallback here is the upper-cased field name, e.g. "Landscape" gives "LANDSCAPE".
	 */
	public String getFieldName(String fieldName,String objectName,ConnectionProvider conProvider) {
		return conProvider.getORMapping().getTableFieldName(fieldName,objectName,fieldName.toUpperCase());
	}
	/**
	 * Expects the capitalised name; one missing from fieldNames passes null as the fallback.
	 */
	public String getFieldName(String name,ConnectionProvider conProvider) {
		return conProvider.getORMapping().getTableFieldName(name,"ReportLayoutHeader",(String)fieldNames.get(name));
	}
	public String getFieldNameForJavaField(String name, ConnectionProvider conProvider) {
		// An unknown Java name yields a null business-object name, which is passed on to
		// getFieldName.
		return getFieldName((String)javaToBONameMapping.get(name), conProvider);
	}

	public String getTableDescription() {
		return "Report layout ";
	}

	public String getTableDefinition(ConnectionProvider conProvider) {
		// Key columns come first, Description is sized ("String",30,0), and PrintTotal defaults to
		// 'true' while Landscape defaults to 'false'; keep these in step with
		// getColumnDefinitions.
		String tabDefinition = new String("CREATE TABLE " + conProvider.getPrefix()+getTableName(conProvider) + " (" +
				getFieldName("MatchSourceId",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("int",	3,0) +" DEFAULT 0 NOT NULL	," + 
				getFieldName("Type",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("int",	3,0) +" DEFAULT 0 NOT NULL	," + 
				getFieldName("Layout",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("String",	10,0) +" DEFAULT '' NOT NULL	," + 
				getFieldName("Description",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("String",	30,0) +" DEFAULT '' NOT NULL	," + 
				getFieldName("Landscape",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("boolean",	0,0) +" DEFAULT 'false' NOT NULL	," + 
				getFieldName("PrintTotal",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("boolean",	0,0) +" DEFAULT 'true' NOT NULL	)"	);
		return tabDefinition;
	}

	public String[][] getColumnDefinitions(ConnectionProvider conProvider) {
		// Each row lists column name, SQL type, default literal, the NOT NULL clause and the
		// description, in the same order as the table definition.
		String[][] fieldDefinitions = new String[6][4];
		fieldDefinitions[0] = new String[] {getFieldName("MatchSourceId",conProvider),conProvider.getDBMapping().getSQLDefinition("int",	3,0),"0", " NOT NULL","MatchSource Id"};
		fieldDefinitions[1] = new String[] {getFieldName("Type",conProvider),conProvider.getDBMapping().getSQLDefinition("int",	3,0),"0", " NOT NULL","Report type"};
		fieldDefinitions[2] = new String[] {getFieldName("Layout",conProvider),conProvider.getDBMapping().getSQLDefinition("String",	10,0),"''", " NOT NULL","Layout id"};
		fieldDefinitions[3] = new String[] {getFieldName("Description",conProvider),conProvider.getDBMapping().getSQLDefinition("String",	30,0),"''", " NOT NULL","Report description"};
		fieldDefinitions[4] = new String[] {getFieldName("Landscape",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",	0,0),"'false'", " NOT NULL","Print landscape Y/N"};
		fieldDefinitions[5] = new String[] {getFieldName("PrintTotal",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",	0,0),"'true'", " NOT NULL","Print total general Y/N"};
		return fieldDefinitions;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider conProvider) {
		return new HashMap();
	}


	public Map getIndexDefinitions(ConnectionProvider conProvider) {
		HashMap indexDefinitions = new HashMap();
		if (conProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		} 
		return indexDefinitions;
	}

	public Map getConstraintDefinitions(ConnectionProvider conProvider) {
		HashMap constraintDefinitions = new HashMap();
		// The key is the unprefixed constraint name, while the SQL fragment carries the provider
		// prefix; its columns must match javaPKVariableNames.
		constraintDefinitions.put("JSQL_PK_REPORTLAYOUTHEADER"," CONSTRAINT " + conProvider.getPrefix()+"JSQL_PK_REPORTLAYOUTHEADER PRIMARY KEY(" + getFieldName("MatchSourceId",conProvider) + " , " + 
				getFieldName("Type",conProvider) + " , " + 
				getFieldName("Layout",conProvider) + ")");
		return constraintDefinitions;
	}

	public String[][] getRelationColomnPairs(String variableName, ConnectionProvider conProvider) {
		return null;
	}

	public String[][] getManyToManyColomnPairs(String variableName, ConnectionProvider conProvider, String multiplicity) {
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String variableName) {
		return (PersistenceMetaData)relationPMDs.get(variableName);
	}

	public String getRelationType(String variableName) {
		return (String)relationType.get(variableName);
	}
	public String getRelationMultiplicity(String variableName) { 
		return (String)relationMultiplicity.get(variableName);
	}

	public String getAssociationTableName(String variableName, ConnectionProvider conProvider) {
		return getTableName((String)associatedTables.get(variableName),conProvider);
	}

	public boolean isBackwardReference(String variableName) {
		return backwardReferenceVariableNames.contains(variableName);
	}

	/**
	 * Returns the static set itself, not a copy.
	 */
	public Set getJavaVariableNames() {
		return javaVariableNames;
	}
	public Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}
	public boolean containsJavaVariable(String jjvn) {
		return javaVariableNames.contains(jjvn);
	}
	public boolean definesTable() {
		return true;
	}

	/**
	 * Compares the exact runtime class name with ReportLayoutHeader_Impl; a null argument throws
	 * NullPointerException.
	 */
	public boolean isPersistable(Object persistable) {
		return persistables.contains(persistable.getClass().getName());
	}

	/**
	 * Always null: this table has no class-name constraint.
	 */
	public String getClassNameConstraint(ConnectionProvider conProvider) {
		return null;
	}
}
