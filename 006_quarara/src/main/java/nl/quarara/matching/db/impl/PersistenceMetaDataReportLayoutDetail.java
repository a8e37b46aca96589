/*
 * Supplies fixed persistence metadata for the ReportLayoutDetail business object: its Java fields,
 * which of them form the key, their column names and descriptions, and the SQL that creates its
 * table and primary key. A static initializer fills lookup tables keyed by Java field name or by
 * capitalised business-object name, and one shared instance answers every query from them. Column
 * and table names go through the connection provider's OR mapping, with this class's own names as
 * fallback arguments, and the provider prefix goes before the table and constraint names. No
 * relations are declared, so the relation lookups answer null or false.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataReportLayoutDetail implements ExtendedPersistenceMetaData { 
	/**
	 * Java field names of the persistable class; getJavaVariableNames hands out this same set, so
	 * a caller that changes it changes it for every user.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Key fields; they must name the same five fields as the PRIMARY KEY clause built in
	 * getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Class names accepted by isPersistable, matched against the exact runtime class name.
	 */
	private static Set persistables = new HashSet();
	/**
	 * This set and the relation maps below are never filled, so every relation lookup returns null
	 * and isBackwardReference returns false.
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
	private static PersistenceMetaData inst = new PersistenceMetaDataReportLayoutDetail();

	private PersistenceMetaDataReportLayoutDetail() {
		//private
	} 
	
	static {
		// Static fields initialise in text order, so every set and map above already exists when
		// this block fills them once at class load.
		persistables.add("nl.quarara.matching.db.impl.ReportLayoutDetail_Impl");
		javaVariableNames.add("matchSourceId");
		javaVariableNames.add("type");
		javaVariableNames.add("layout");
		javaVariableNames.add("aB");
		javaVariableNames.add("sourceFieldId");
		javaVariableNames.add("seqNr");
		javaVariableNames.add("sortingOrder");
		javaVariableNames.add("width");
		javaVariableNames.add("levelBreak");
		javaVariableNames.add("appendDescription");
		javaVariableNames.add("widthDescription");
		// Together, matchSourceId, type, layout, aB and sourceFieldId identify one detail row.
		javaPKVariableNames.add("matchSourceId");
		javaPKVariableNames.add("type");
		javaPKVariableNames.add("layout");
		javaPKVariableNames.add("aB");
		javaPKVariableNames.add("sourceFieldId");
		// Capitalised business-object names mapped to default column names, e.g. "SourceFieldId"
		// to "SOURCEFLD", used as the fallback in getFieldName.
		fieldNames.put("MatchSourceId", "MSID");
		fieldNames.put("Type", "TYPE");
		fieldNames.put("Layout", "LAYOUT");
		fieldNames.put("AB", "AB");
		fieldNames.put("SourceFieldId", "SOURCEFLD");
		fieldNames.put("SeqNr", "SEQNR");
		fieldNames.put("SortingOrder", "SORTING");
		fieldNames.put("Width", "WIDTH");
		fieldNames.put("LevelBreak", "LEVELBRK");
		fieldNames.put("AppendDescription", "APPENDDESC");
		fieldNames.put("WidthDescription", "WIDTH2");
		fieldDescriptions.put("MatchSourceId", "MatchSource Id");
		fieldDescriptions.put("Type", "Report type");
		fieldDescriptions.put("Layout", "Layout id");
		fieldDescriptions.put("AB", "A or B record");
		fieldDescriptions.put("SourceFieldId", "Sourcefield id");
		fieldDescriptions.put("SeqNr", "Sequence number");
		fieldDescriptions.put("SortingOrder", "Sorting ascending or descending");
		fieldDescriptions.put("Width", "Column width");
		fieldDescriptions.put("LevelBreak", "Levelbreak subtotal");
		fieldDescriptions.put("AppendDescription", "Append Description");
		fieldDescriptions.put("WidthDescription", "Column width description");
		// Bridges Java field names to the capitalised keys of fieldNames and fieldDescriptions,
		// e.g. "aB" to "AB".
		javaToBONameMapping.put("matchSourceId", "MatchSourceId");
		javaToBONameMapping.put("type", "Type");
		javaToBONameMapping.put("layout", "Layout");
		javaToBONameMapping.put("aB", "AB");
		javaToBONameMapping.put("sourceFieldId", "SourceFieldId");
		javaToBONameMapping.put("seqNr", "SeqNr");
		javaToBONameMapping.put("sortingOrder", "SortingOrder");
		javaToBONameMapping.put("width", "Width");
		javaToBONameMapping.put("levelBreak", "LevelBreak");
		javaToBONameMapping.put("appendDescription", "AppendDescription");
		javaToBONameMapping.put("widthDescription", "WidthDescription");
	} 
	
	/**
	 * The constructor is private, so every caller gets this one object.
	 */
	public static PersistenceMetaData getInstance(){
		return inst;
	}
	
	/**
	 * Returns the same singleton, so the persisting metadata is this object itself.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	public String getBusinessObjectName() {
		return "ReportLayoutDetail";
	}
	/**
	 * Passes the upper-cased object name as the fallback, e.g. "ReportLayoutDetail" gives
	 * "REPORTLAYOUTDETAIL".
	 */
	public String getTableName(String objectName,ConnectionProvider conProvider) {
		return conProvider.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}
	/**
	 * Uses the short name "REPORTDET" as the fallback, not the upper-cased object name.
	 */
	public String getTableName(ConnectionProvider conProvider) {
		return conProvider.getORMapping().getTableName("ReportLayoutDetail","REPORTDET");
	}

	public String getFieldDescription(String name) {
		return (String)fieldDescriptions.get(name);
	}
	/**
	 * Unlike the two-argument form, the fallback here is the upper-cased field name, not an entry
	 * from fieldNames.
	 */
	public String getFieldName(String fieldName,String objectName,ConnectionProvider conProvider) {
		return conProvider.getORMapping().getTableFieldName(fieldName,objectName,fieldName.toUpperCase());
	}
	/**
	 * Expects the capitalised name, e.g. "Width"; a name missing from fieldNames passes null as
	 * the fallback, since HashMap.get returns null.
	 */
	public String getFieldName(String name,ConnectionProvider conProvider) {
		return conProvider.getORMapping().getTableFieldName(name,"ReportLayoutDetail",(String)fieldNames.get(name));
	}
	/**
	 * Two lookups, e.g. "widthDescription" to "WidthDescription" to "WIDTH2"; an unknown Java name
	 * passes null on to getFieldName.
	 */
	public String getFieldNameForJavaField(String name, ConnectionProvider conProvider) {
		return getFieldName((String)javaToBONameMapping.get(name), conProvider);
	}

	public String getTableDescription() {
		return "Report layout detail";
	}

	public String getTableDefinition(ConnectionProvider conProvider) {
		// Builds CREATE TABLE with the prefix glued straight onto the table name, then each column
		// typed by the DB mapping from a Java type name and two numbers, e.g. ("String",10,0) for
		// Layout, with a default and NOT NULL; the columns and defaults must stay in step with
		// getColumnDefinitions.
		String tabDefinition = new String("CREATE TABLE " + conProvider.getPrefix()+getTableName(conProvider) + " (" +
				getFieldName("MatchSourceId",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("int",	3,0) +" DEFAULT 0 NOT NULL	," + 
				getFieldName("Type",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("int",	3,0) +" DEFAULT 0 NOT NULL	," + 
				getFieldName("Layout",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("String",	10,0) +" DEFAULT '' NOT NULL	," + 
				getFieldName("AB",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("String",	1,0) +" DEFAULT '' NOT NULL	," + 
				getFieldName("SourceFieldId",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("String",	10,0) +" DEFAULT '' NOT NULL	," + 
				getFieldName("SeqNr",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("int",	3,0) +" DEFAULT 0 NOT NULL	," + 
				getFieldName("SortingOrder",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("String",	1,0) +" DEFAULT 'A' NOT NULL	," + 
				getFieldName("Width",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("int",	3,0) +" DEFAULT 0 NOT NULL	," + 
				getFieldName("LevelBreak",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("boolean",	0,0) +" DEFAULT 'false' NOT NULL	," + 
				getFieldName("AppendDescription",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("boolean",	0,0) +" DEFAULT 'false' NOT NULL	," + 
				getFieldName("WidthDescription",conProvider)+ " "+ conProvider.getDBMapping().getSQLDefinition("int",	3,0) +" DEFAULT 20 NOT NULL	)"	);
		return tabDefinition;
	}

	public String[][] getColumnDefinitions(ConnectionProvider conProvider) {
		String[][] fieldDefinitions = new String[11][4];
		// Each row holds column name, SQL type, default literal, the NOT NULL clause and the
		// description, in the same column order and with the same values as getTableDefinition.
		fieldDefinitions[0] = new String[] {getFieldName("MatchSourceId",conProvider),conProvider.getDBMapping().getSQLDefinition("int",	3,0),"0", " NOT NULL","MatchSource Id"};
		fieldDefinitions[1] = new String[] {getFieldName("Type",conProvider),conProvider.getDBMapping().getSQLDefinition("int",	3,0),"0", " NOT NULL","Report type"};
		fieldDefinitions[2] = new String[] {getFieldName("Layout",conProvider),conProvider.getDBMapping().getSQLDefinition("String",	10,0),"''", " NOT NULL","Layout id"};
		fieldDefinitions[3] = new String[] {getFieldName("AB",conProvider),conProvider.getDBMapping().getSQLDefinition("String",	1,0),"''", " NOT NULL","A or B record"};
		fieldDefinitions[4] = new String[] {getFieldName("SourceFieldId",conProvider),conProvider.getDBMapping().getSQLDefinition("String",	10,0),"''", " NOT NULL","Sourcefield id"};
		fieldDefinitions[5] = new String[] {getFieldName("SeqNr",conProvider),conProvider.getDBMapping().getSQLDefinition("int",	3,0),"0", " NOT NULL","Sequence number"};
		fieldDefinitions[6] = new String[] {getFieldName("SortingOrder",conProvider),conProvider.getDBMapping().getSQLDefinition("String",	1,0),"'A'", " NOT NULL","Sorting ascending or descending"};
		fieldDefinitions[7] = new String[] {getFieldName("Width",conProvider),conProvider.getDBMapping().getSQLDefinition("int",	3,0),"0", " NOT NULL","Column width"};
		fieldDefinitions[8] = new String[] {getFieldName("LevelBreak",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",	0,0),"'false'", " NOT NULL","Levelbreak subtotal"};
		fieldDefinitions[9] = new String[] {getFieldName("AppendDescription",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",	0,0),"'false'", " NOT NULL","Append Description"};
		fieldDefinitions[10] = new String[] {getFieldName("WidthDescription",conProvider),conProvider.getDBMapping().getSQLDefinition("int",	3,0),"20", " NOT NULL","Column width description"};
		return fieldDefinitions;
	}

	/**
	 * Returns a new empty map on each call, as no association tables are defined.
	 */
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
		// The map key is the unprefixed constraint name, while the SQL fragment puts the provider
		// prefix before it; the five key columns match javaPKVariableNames.
		constraintDefinitions.put("JSQL_PK_REPORTLAYOUTDETAIL"," CONSTRAINT " + conProvider.getPrefix()+"JSQL_PK_REPORTLAYOUTDETAIL PRIMARY KEY(" + getFieldName("MatchSourceId",conProvider) + " , " + 
				getFieldName("Type",conProvider) + " , " + 
				getFieldName("Layout",conProvider) + " , " + 
				getFieldName("AB",conProvider) + " , " + 
				getFieldName("SourceFieldId",conProvider) + ")");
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
	 * Only an object whose class name is exactly ReportLayoutDetail_Impl matches, so a subclass
	 * does not; a null argument throws NullPointerException.
	 */
	public boolean isPersistable(Object persistable) {
		return persistables.contains(persistable.getClass().getName());
	}

	/**
	 * Always null: no class-name constraint is defined for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider conProvider) {
		return null;
	}
}
