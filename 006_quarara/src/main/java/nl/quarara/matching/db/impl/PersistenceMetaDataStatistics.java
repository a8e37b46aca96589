/*
 * Describes how a match-run statistics object is stored in a relational table: its Java fields,
 * column names, descriptions, DDL, column rows and primary key. A single shared instance fills
 * static sets and maps once when the class loads. The lookup methods resolve names through those
 * maps and pass them to the ConnectionProvider's OR mapping, which has the final say on table and
 * column names. The DB mapping supplies the SQL types. Java field names go to business-object
 * field names and then to column names, so the two maps must use the same keys.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * PMD for <code>nl.quarara.matching.db.impl.Statistics_Impl</code>.<br>
 * 
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataStatistics implements ExtendedPersistenceMetaData {

    /**
     * The Java field names of the stored class, 22 entries; containsJavaVariable checks against
     * this set and getJavaVariableNames hands it out directly.
     */
    private static Set javaVariableNames = new HashSet();
    /**
     * Primary-key fields; they must name the same two columns as the PRIMARY KEY in
     * getConstraintDefinitions.
     */
    private static Set javaPKVariableNames = new HashSet();
    /**
     * Fully qualified class names accepted by isPersistable; matched by exact name only.
     */
    private static Set persistables = new HashSet();
    /**
     * The constructor puts no names here, so isBackwardReference returns false for every argument.
     */
    private static Set backwardReferenceVariableNames = new HashSet();

    /**
     * The relation maps from here down get no entries from the constructor, so their lookups
     * return null for any key.
     */
    private static HashMap relationType = new HashMap();
    private static HashMap relationMultiplicity = new HashMap();
    /**
     * Business-object field name to the column name offered to the OR mapping, e.g. "BeginMatch"
     * to "STARTRUN".
     */
    private static HashMap fieldNames = new HashMap();
    /**
     * Business-object field name to its human-readable text; getColumnDefinitions repeats these
     * texts as literals, so a change must be made in both places.
     */
    private static HashMap fieldDescriptions = new HashMap();
    /**
     * Java field name to business-object field name, e.g. "newRecAAmount" to "NewRec_A_Amount";
     * getFieldNameForJavaField depends on it.
     */
    private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
    private static HashMap associatedTableDefinitions = new HashMap();

    /**
     * Must stay below the collection fields: static initializers run in textual order, and the
     * constructor writes into those collections, which would still be null if this line came
     * first.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataStatistics();

    /**
     * Private, so the instance held in inst is the only one, and the static collections are filled
     * exactly once.
     */
    private PersistenceMetaDataStatistics() {
        persistables.add("nl.quarara.matching.db.impl.Statistics_Impl");

        javaVariableNames.add("matchSourceId");
        javaVariableNames.add("applicationA");
        javaVariableNames.add("sourceA");
        javaVariableNames.add("applicationB");
        javaVariableNames.add("sourceB");
        javaVariableNames.add("beginMatch");
        javaVariableNames.add("endMatch");
        javaVariableNames.add("process");
        javaVariableNames.add("newRecA");
        javaVariableNames.add("newRecAAmount");
        javaVariableNames.add("newRecB");
        javaVariableNames.add("newRecBAmount");
        javaVariableNames.add("matchLevel1");
        javaVariableNames.add("matchLevel1Amount");
        javaVariableNames.add("matchLevel2");
        javaVariableNames.add("matchLevel2Amount");
        javaVariableNames.add("matchLevel3");
        javaVariableNames.add("matchLevel3Amount");
        javaVariableNames.add("matchLevel4");
        javaVariableNames.add("matchLevel4Amount");
        javaVariableNames.add("matchLevel5");
        javaVariableNames.add("matchLevel5Amount");
            
        // A composite key: a row is identified by match source together with the start of the run.
        javaPKVariableNames.add("matchSourceId");
        javaPKVariableNames.add("beginMatch");
            
        // Keys here are the business-object names used in javaToBONameMapping values, not the
        // camel-case Java names.
        fieldNames.put("MatchSourceId", "MSID");
        fieldNames.put("Application_A", "APPID1");
        fieldNames.put("Source_A", "SOURCEID1");
        fieldNames.put("Application_B", "APPID2");
        fieldNames.put("Source_B", "SOURCEID2");
        fieldNames.put("BeginMatch", "STARTRUN");
        fieldNames.put("EndMatch", "ENDRUN");
        fieldNames.put("Process", "PROCESS");
        fieldNames.put("NewRec_A", "NEWREC1");
        fieldNames.put("NewRec_A_Amount", "NEWRECAMT1");
        fieldNames.put("NewRec_B", "NEWREC2");
        fieldNames.put("NewRec_B_Amount", "NEWRECAMT2");
        fieldNames.put("MatchLevel1", "MATCHLVL1");
        fieldNames.put("MatchLevel1Amount", "MATCHAMT1");
        fieldNames.put("MatchLevel2", "MATCHLVL2");
        fieldNames.put("MatchLevel2Amount", "MATCHAMT2");
        fieldNames.put("MatchLevel3", "MATCHLVL3");
        fieldNames.put("MatchLevel3Amount", "MATCHAMT3");
        fieldNames.put("MatchLevel4", "MATCHLVL4");
        fieldNames.put("MatchLevel4Amount", "MATCHAMT4");
        fieldNames.put("MatchLevel5", "MATCHLVL5");
        fieldNames.put("MatchLevel5Amount", "MATCHAMT5");
            
        fieldDescriptions.put("MatchSourceId", "MatchSource Id");
        fieldDescriptions.put("Application_A", "Application FROM");
        fieldDescriptions.put("Source_A", "Source FROM");
        fieldDescriptions.put("Application_B", "Application TO");
        fieldDescriptions.put("Source_B", "Source TO");
        fieldDescriptions.put("BeginMatch", "Startdate/time matchrun");
        fieldDescriptions.put("EndMatch", "Enddate/time matchrun");
        fieldDescriptions.put("Process", "Process");
        fieldDescriptions.put("NewRec_A", "Number of new records FROM");
        fieldDescriptions.put("NewRec_A_Amount", "Total amount of new records FROM");
        fieldDescriptions.put("NewRec_B", "Number of new records TO");
        fieldDescriptions.put("NewRec_B_Amount", "Total amount of new records TO");
        fieldDescriptions.put("MatchLevel1", "Match level 1: Match");
        fieldDescriptions.put("MatchLevel1Amount", "Match level 1: Amount");
        fieldDescriptions.put("MatchLevel2", "Match level 2: Incomplete on subrecords");
        fieldDescriptions.put("MatchLevel2Amount", "Match level 2: Amount");
        fieldDescriptions.put("MatchLevel3", "Match level 3: Incomplete - within perc");
        fieldDescriptions.put("MatchLevel3Amount", "Match level 3: Amount");
        fieldDescriptions.put("MatchLevel4", "Match level 4: Incomplete - outside perc");
        fieldDescriptions.put("MatchLevel4Amount", "Match level 4: Amount");
        fieldDescriptions.put("MatchLevel5", "Match level 5: Match incomplete");
        fieldDescriptions.put("MatchLevel5Amount", "Match level 5: Amount");
        
        javaToBONameMapping.put("matchSourceId", "MatchSourceId");
        javaToBONameMapping.put("applicationA", "Application_A");
        javaToBONameMapping.put("sourceA", "Source_A");
        javaToBONameMapping.put("applicationB", "Application_B");
        javaToBONameMapping.put("sourceB", "Source_B");
        javaToBONameMapping.put("beginMatch", "BeginMatch");
        javaToBONameMapping.put("endMatch", "EndMatch");
        javaToBONameMapping.put("process", "Process");
        javaToBONameMapping.put("newRecA", "NewRec_A");
        javaToBONameMapping.put("newRecAAmount", "NewRec_A_Amount");
        javaToBONameMapping.put("newRecB", "NewRec_B");
        javaToBONameMapping.put("newRecBAmount", "NewRec_B_Amount");
        javaToBONameMapping.put("matchLevel1", "MatchLevel1");
        javaToBONameMapping.put("matchLevel1Amount", "MatchLevel1Amount");
        javaToBONameMapping.put("matchLevel2", "MatchLevel2");
        javaToBONameMapping.put("matchLevel2Amount", "MatchLevel2Amount");
        javaToBONameMapping.put("matchLevel3", "MatchLevel3");
        javaToBONameMapping.put("matchLevel3Amount", "MatchLevel3Amount");
        javaToBONameMapping.put("matchLevel4", "MatchLevel4");
        javaToBONameMapping.put("matchLevel4Amount", "MatchLevel4Amount");
        javaToBONameMapping.put("matchLevel5", "MatchLevel5");
        javaToBONameMapping.put("matchLevel5Amount", "MatchLevel5Amount");
    }


    /**
     * Returns the shared instance; there is no lazy creation, so the maps are already filled by
     * the time any caller gets it.
     */
    public static PersistenceMetaData getInstance(){
        return inst;
    }

    
    /**
     * Returns the same shared instance, so this table's metadata is its own persisting metadata.
     */
    public PersistenceMetaData getPersistingPMD(){
        return inst;
    }

     /** @see nl.quarara.jsql.sql.PersistenceMetaData#getBusinessObjectName() */
	public String getBusinessObjectName(){
		// The same literal "Statistics" is passed in getTableName(cp) and getFieldName, so a
		// rename must touch all three.
		return "Statistics";
	}
/**
 * Passes the given name and its upper-cased form to the OR mapping, e.g. "Statistics" and
 * "STATISTICS", and returns whatever the mapping decides.
 */
public String getTableName(String boName, ConnectionProvider cp){
   String dbName = boName.toUpperCase();
   return cp.getORMapping().getTableName(boName, dbName);  
}

/**
 * Resolves this class's own table by way of the general overload with the fixed business-object
 * name.
 */
public String getTableName(ConnectionProvider cp){
   return getTableName("Statistics", cp);
}

/**
 * Returns null for a name that is not a key in fieldDescriptions.
 */
public String getFieldDescription(String boFieldName){
   return (String) fieldDescriptions.get(boFieldName);
}

/**
 * The upper-cased field name is offered as the column name, e.g. "BeginMatch" becomes
 * "BEGINMATCH", not the "STARTRUN" that the single-table overload uses.
 */
public String getFieldName(String boFieldName, String boName, ConnectionProvider cp){
   String dbName = boFieldName.toUpperCase();
   return cp.getORMapping().getTableFieldName(boFieldName, boName, dbName);  
}

/**
 * Offers the column name from fieldNames, e.g. "NewRec_A" with "NEWREC1"; an unknown field name
 * sends null as the third argument.
 */
public String getFieldName(String boFieldName, ConnectionProvider cp){
   return cp.getORMapping().getTableFieldName(boFieldName, "Statistics", (String) fieldNames.get(boFieldName));
}

/**
 * Two lookups: "beginMatch" goes to "BeginMatch", which goes to "STARTRUN", and then through the
 * OR mapping; an unknown Java name reaches getFieldName as null, and HashMap.get(null) then also
 * yields null.
 */
public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider cp){
   return getFieldName((String) javaToBONameMapping.get(javaFieldName), cp);
}

/**
 * A fixed text; it is not routed through the OR mapping as the names are.
 */
public String getTableDescription() {
        return "Matchrun statistics";
}


/**
 * Builds the DDL from the prefix, the mapped table name and 22 columns in the same order as
 * getColumnDefinitions. Each column is NOT NULL with a default, and its SQL type comes from the DB
 * mapping given a Java type name, a length and a scale, e.g. ("BigDecimal", 15, 2) for amounts.
 * Only the last column lacks a trailing comma, so adding a column means moving that comma.
 */
public String getTableDefinition(ConnectionProvider cp){
    return new String("CREATE TABLE " + cp.getPrefix() + getTableName(cp) + " (" +
              getFieldName("MatchSourceId", cp) + " " + cp.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL	," +
              getFieldName("Application_A", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL	," +
              getFieldName("Source_A", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL	," +
              getFieldName("Application_B", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL	," +
              getFieldName("Source_B", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL	," +
              getFieldName("BeginMatch", cp) + " " + cp.getDBMapping().getSQLDefinition("Timestamp", 0, 0) + " DEFAULT '2010-01-01 00:00:00' NOT NULL	," +
              getFieldName("EndMatch", cp) + " " + cp.getDBMapping().getSQLDefinition("Timestamp", 0, 0) + " DEFAULT '2010-01-01 00:00:00' NOT NULL	," +
              getFieldName("Process", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 50, 0) + " DEFAULT '' NOT NULL	," +
              getFieldName("NewRec_A", cp) + " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL	," +
              getFieldName("NewRec_A_Amount", cp) + " " + cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2) + " DEFAULT 0.00 NOT NULL	," +
              getFieldName("NewRec_B", cp) + " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL	," +
              getFieldName("NewRec_B_Amount", cp) + " " + cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2) + " DEFAULT 0.00 NOT NULL	," +
              getFieldName("MatchLevel1", cp) + " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL	," +
              getFieldName("MatchLevel1Amount", cp) + " " + cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2) + " DEFAULT 0.00 NOT NULL	," +
              getFieldName("MatchLevel2", cp) + " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL	," +
              getFieldName("MatchLevel2Amount", cp) + " " + cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2) + " DEFAULT 0.00 NOT NULL	," +
              getFieldName("MatchLevel3", cp) + " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL	," +
              getFieldName("MatchLevel3Amount", cp) + " " + cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2) + " DEFAULT 0.00 NOT NULL	," +
              getFieldName("MatchLevel4", cp) + " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL	," +
              getFieldName("MatchLevel4Amount", cp) + " " + cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2) + " DEFAULT 0.00 NOT NULL	," +
              getFieldName("MatchLevel5", cp) + " " + cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL	," +
              getFieldName("MatchLevel5Amount", cp) + " " + cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2) + " DEFAULT 0.00 NOT NULL	" +
              ")");
}


/**
 * Each row is replaced by a five-element array: column name, SQL type, default literal,
 * nullability text and description. The four-wide rows from the allocation are discarded. Types,
 * defaults and order must stay in step with getTableDefinition, which builds the same columns
 * separately.
 */
public String[][] getColumnDefinitions(ConnectionProvider cp) {
    String[][] columnDefinitions = new String[22][4];
        
    columnDefinitions[0] = new String[] {
        getFieldName("MatchSourceId", cp),
        cp.getDBMapping().getSQLDefinition("int", 3, 0),
        "0",
        " NOT NULL",
        "MatchSource Id"
    };
        
    columnDefinitions[1] = new String[] {
        getFieldName("Application_A", cp),
        cp.getDBMapping().getSQLDefinition("String", 3, 0),
        "''",
        " NOT NULL",
        "Application FROM"
    };
        
    columnDefinitions[2] = new String[] {
        getFieldName("Source_A", cp),
        cp.getDBMapping().getSQLDefinition("String", 10, 0),
        "''",
        " NOT NULL",
        "Source FROM"
    };
        
    columnDefinitions[3] = new String[] {
        getFieldName("Application_B", cp),
        cp.getDBMapping().getSQLDefinition("String", 3, 0),
        "''",
        " NOT NULL",
        "Application TO"
    };
        
    columnDefinitions[4] = new String[] {
        getFieldName("Source_B", cp),
        cp.getDBMapping().getSQLDefinition("String", 10, 0),
        "''",
        " NOT NULL",
        "Source TO"
    };
        
    // The timestamp default is a quoted literal, the same text used in getTableDefinition.
    columnDefinitions[5] = new String[] {
        getFieldName("BeginMatch", cp),
        cp.getDBMapping().getSQLDefinition("Timestamp", 0, 0),
        "'2010-01-01 00:00:00'",
        " NOT NULL",
        "Startdate/time matchrun"
    };
        
    columnDefinitions[6] = new String[] {
        getFieldName("EndMatch", cp),
        cp.getDBMapping().getSQLDefinition("Timestamp", 0, 0),
        "'2010-01-01 00:00:00'",
        " NOT NULL",
        "Enddate/time matchrun"
    };
        
    columnDefinitions[7] = new String[] {
        getFieldName("Process", cp),
        cp.getDBMapping().getSQLDefinition("String", 50, 0),
        "''",
        " NOT NULL",
        "Process"
    };
        
    columnDefinitions[8] = new String[] {
        getFieldName("NewRec_A", cp),
        cp.getDBMapping().getSQLDefinition("long", 15, 0),
        "0",
        " NOT NULL",
        "Number of new records FROM"
    };
        
    columnDefinitions[9] = new String[] {
        getFieldName("NewRec_A_Amount", cp),
        cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2),
        "0.00",
        " NOT NULL",
        "Total amount of new records FROM"
    };
        
    columnDefinitions[10] = new String[] {
        getFieldName("NewRec_B", cp),
        cp.getDBMapping().getSQLDefinition("long", 15, 0),
        "0",
        " NOT NULL",
        "Number of new records TO"
    };
        
    columnDefinitions[11] = new String[] {
        getFieldName("NewRec_B_Amount", cp),
        cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2),
        "0.00",
        " NOT NULL",
        "Total amount of new records TO"
    };
        
    columnDefinitions[12] = new String[] {
        getFieldName("MatchLevel1", cp),
        cp.getDBMapping().getSQLDefinition("long", 15, 0),
        "0",
        " NOT NULL",
        "Match level 1: Match"
    };
        
    columnDefinitions[13] = new String[] {
        getFieldName("MatchLevel1Amount", cp),
        cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2),
        "0.00",
        " NOT NULL",
        "Match level 1: Amount"
    };
        
    columnDefinitions[14] = new String[] {
        getFieldName("MatchLevel2", cp),
        cp.getDBMapping().getSQLDefinition("long", 15, 0),
        "0",
        " NOT NULL",
        "Match level 2: Incomplete on subrecords"
    };
        
    columnDefinitions[15] = new String[] {
        getFieldName("MatchLevel2Amount", cp),
        cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2),
        "0.00",
        " NOT NULL",
        "Match level 2: Amount"
    };
        
    columnDefinitions[16] = new String[] {
        getFieldName("MatchLevel3", cp),
        cp.getDBMapping().getSQLDefinition("long", 15, 0),
        "0",
        " NOT NULL",
        "Match level 3: Incomplete - within perc"
    };
        
    columnDefinitions[17] = new String[] {
        getFieldName("MatchLevel3Amount", cp),
        cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2),
        "0.00",
        " NOT NULL",
        "Match level 3: Amount"
    };
        
    columnDefinitions[18] = new String[] {
        getFieldName("MatchLevel4", cp),
        cp.getDBMapping().getSQLDefinition("long", 15, 0),
        "0",
        " NOT NULL",
        "Match level 4: Incomplete - outside perc"
    };
        
    columnDefinitions[19] = new String[] {
        getFieldName("MatchLevel4Amount", cp),
        cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2),
        "0.00",
        " NOT NULL",
        "Match level 4: Amount"
    };
        
    columnDefinitions[20] = new String[] {
        getFieldName("MatchLevel5", cp),
        cp.getDBMapping().getSQLDefinition("long", 15, 0),
        "0",
        " NOT NULL",
        "Match level 5: Match incomplete"
    };
        
    columnDefinitions[21] = new String[] {
        getFieldName("MatchLevel5Amount", cp),
        cp.getDBMapping().getSQLDefinition("BigDecimal", 15, 2),
        "0.00",
        " NOT NULL",
        "Match level 5: Amount"
    };
        
    // The outer array has exactly 22 rows, and every index from 0 to 21 is assigned above.
    return columnDefinitions;
}

/**
 * Returns an empty map whatever the DB mapping answers.
 */
public Map getIndexDefinitions(ConnectionProvider cp){
	HashMap indexesMap = new HashMap();
    if (cp.getDBMapping().addConstraintForeignKeyColumns()) {
    }
	return indexesMap;
}

/**
 * Returns one entry keyed "JSQL_PK_STATISTICS". The prefix is added to the constraint name in the
 * SQL but not to the map key. The key columns are the mapped names of MatchSourceId and
 * BeginMatch, in that order.
 */
public Map getConstraintDefinitions(ConnectionProvider cp){
	HashMap constraintsMap = new HashMap();
    constraintsMap.put("JSQL_PK_STATISTICS", " CONSTRAINT " + cp.getPrefix() + "JSQL_PK_STATISTICS PRIMARY KEY(" + getFieldName("MatchSourceId", cp) + " , " + getFieldName("BeginMatch", cp) + ")");
	return constraintsMap;
}

/**
 * Returns null for every field; this table declares no relation columns.
 */
public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider cp){
	return null;
}

/**
 * Returns null for any arguments.
 */
public String[][] getManyToManyColomnPairs(String from, ConnectionProvider cp, String associationTableName){
	return null;
}

/**
 * Looks up relationPMDs, which holds no entries, so the result is null.
 */
public PersistenceMetaData getRelationPersistenceMetaData(String JavaFieldVariableName){
	return (PersistenceMetaData) relationPMDs.get(JavaFieldVariableName);
}

public String getRelationType(String javaVariableNameOfRelation){
	return (String) relationType.get(javaVariableNameOfRelation);
}

public String getRelationMultiplicity(String javaVariableNameOfRelation){
	return (String) relationMultiplicity.get(javaVariableNameOfRelation);
}

/**
 * Looks up the business-object name of the association and resolves it the same way as any other
 * table name.
 */
public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider cp){
	return getTableName((String) associatedTables.get(javaVariableNameOfRelation), cp);
}

/**
 * Always false here, since backwardReferenceVariableNames is never filled.
 */
public boolean isBackwardReference(String javaVariableNameOfRelation){
	return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
}

	/**
	 * Hands out the shared static set itself, so a caller that changes it changes it for every
	 * user of this metadata.
	 */
	public Set getJavaVariableNames() {
		return javaVariableNames ;
	}

	/**
	 * Also the shared static set, containing "matchSourceId" and "beginMatch".
	 */
	public Set getJavaPKFieldNames(){
	    return javaPKVariableNames;
	}

	/**
	 * True for the primary-key names too, since they also appear in javaVariableNames.
	 */
	public boolean containsJavaVariable(String javaVariableName) {
		return javaVariableNames.contains(javaVariableName);
	}

	/**
	 * True: this metadata produces its own CREATE TABLE through getTableDefinition.
	 */
	public boolean definesTable() {
		return true;
	}

	/**
	 * Compares the runtime class name exactly, so a subclass of the listed class is rejected; a
	 * null argument throws NullPointerException at getClass.
	 */
	public boolean isPersistable(Object obj) {
		String className = obj.getClass().getName();
		return persistables.contains(className);
	}

    /**
     * Returns null for any connection.
     */
    public String getClassNameConstraint(ConnectionProvider cp) {
        return null;
    }

    /**
     * Returns a new empty map on each call, so callers may modify it without affecting this class.
     */
    public Map getAssociativeTableDefinitions(ConnectionProvider cp) {
        return new HashMap();
    }

}
