/*
 * Describes how SubmittedJob business objects are stored in a database table. The names, keys and
 * labels are held in static sets and maps that the static block fills once, and a single shared
 * instance serves them. Table and column names are resolved through the provider's OR mapping,
 * with fixed defaults as the fallback, and these names feed the generated CREATE TABLE text, the
 * column rows and the primary-key constraint. The relation lookups read maps that nothing in this
 * class fills, so they return null or false.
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
 * PersistenceMetaData implementation of BO <code>nl.quarara.matching.db.impl.SubmittedJob</code>
 * 
 * @see nl.quarara.matching.db.impl.SubmittedJob
 */
public class PersistenceMetaDataSubmittedJob implements ExtendedPersistenceMetaData
	{
    /**
     * Holds seven Java field names. "parameters" and "runSchedule" have columns and BO mappings
     * but are not in this set, so containsJavaVariable returns false for them.
     */
    private static Set javaVariableNames = new HashSet();
    /**
     * jobNumber is the only key field, matching the JSQL_PK_SUBMITTEDJOB constraint.
     */
    private static Set javaPKVariableNames = new HashSet();
    /**
     * Holds fully qualified class names that isPersistable compares exactly, so a subclass of a
     * listed class does not match.
     */
    private static Set persistables = new HashSet();

/*Backward relation declarations */
    private static Set backwardReferenceVariableNames = new HashSet();

/*Relation type declarations*/
    private static HashMap relationType = new HashMap();

/*Collection Types declarations */
    private static HashMap relationMultiplicity = new HashMap();
    
/*FieldNames declarations*/     
    private static HashMap fieldNames = new HashMap();
    /**
     * Keyed by BO field name (such as "JobNumber"), not by Java field name; getFieldDescription
     * returns null for any other key.
     */
    private static HashMap fieldDescriptions = new HashMap();
    
/*Java name to Business Object name mapping declarations*/     
    private static HashMap javaToBONameMapping = new HashMap();

/*Related PersistenceMetaData's*/     
    private static HashMap relationPMDs = new HashMap();
    
/*Related AssciationTable's*/     
    private static HashMap associatedTables = new HashMap();

    private static HashMap associatedTableDefinitions = new HashMap();

    /**
     * Created while the static fields initialise, before the static block runs. This is harmless
     * because the private constructor reads nothing and every method reads the maps only when
     * called.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataSubmittedJob();



// variables
    static 
        {
        // Registers the _Impl class name rather than SubmittedJob, so only instances of that
        // concrete class count as persistable.
        persistables.add("nl.quarara.matching.db.impl.SubmittedJob_Impl");
/*Model field names*/    
        javaVariableNames.add("jobNumber");
        // Listed in lower camel case, the same form used as keys of javaToBONameMapping.
        javaVariableNames.add("matchSourceId");
        javaVariableNames.add("type");
        javaVariableNames.add("runTime");
        javaVariableNames.add("userId");
        javaVariableNames.add("locale");
        javaVariableNames.add("blocked");

/*Model pk field names*/     
        javaPKVariableNames.add("jobNumber");
    
/*FieldNames mapping*/
        fieldNames.put("JobNumber", "JOBNUMBER");
        // Maps BO field names to default column names. These are only fallbacks, passed to the OR
        // mapping, which may return an override.
        fieldNames.put("MatchSourceId", "MSID");
        fieldNames.put("Type", "TYPE");
        fieldNames.put("Parameters", "PARMS");
        fieldNames.put("RunSchedule", "CRON");
        fieldNames.put("RunTime", "RUNTIME");
        fieldNames.put("UserId", "USER");
        fieldNames.put("Locale", "LOCALE");
        fieldNames.put("Blocked", "BLOCKED");

/*FieldDescriptions mapping*/

        fieldDescriptions.put("JobNumber", "Jobnumber");
        // These strings are repeated word for word as the fifth element of each row in
        // getColumnDefinitions.
        fieldDescriptions.put("MatchSourceId", "MatchSource Id");
        fieldDescriptions.put("Type", "Job type");
        fieldDescriptions.put("Parameters", "Job parameters");
        fieldDescriptions.put("RunSchedule", "Cron scheduletime ");
        fieldDescriptions.put("RunTime", "Runtime single job");
        fieldDescriptions.put("UserId", "User id");
        fieldDescriptions.put("Locale", "Job locale");
        fieldDescriptions.put("Blocked", "Job is blocked");


/*Java name to Business Object name mapping */
        javaToBONameMapping.put("jobNumber", "JobNumber");
        // First step of a two-step lookup: "runTime" maps to "RunTime", and fieldNames then gives
        // the default column "RUNTIME".
        javaToBONameMapping.put("matchSourceId", "MatchSourceId");
        javaToBONameMapping.put("type", "Type");
        javaToBONameMapping.put("parameters", "Parameters");
        javaToBONameMapping.put("runSchedule", "RunSchedule");
        javaToBONameMapping.put("runTime", "RunTime");
        javaToBONameMapping.put("userId", "UserId");
        javaToBONameMapping.put("locale", "Locale");
        javaToBONameMapping.put("blocked", "Blocked");

        };   

// methods
    private PersistenceMetaDataSubmittedJob()
        {};


    public static PersistenceMetaData getInstance()
        {
        return inst;
        }

    public PersistenceMetaData getPersistingPMD()
        {
        return inst;
        }

    public String getBusinessObjectName()
        {
        return "SubmittedJob";
        }

    public String getTableName(String objectName, ConnectionProvider provider)
        {
        // For an arbitrary object the default table name is its name in upper case, for example
        // "Foo" becomes "FOO".
        return provider.getORMapping().getTableName( objectName , objectName.toUpperCase());
        }
        
    public String getTableName(ConnectionProvider provider)
        {
        // "SBMJOB" is used unless the OR mapping defines another name for "SubmittedJob".
        return provider.getORMapping().getTableName( "SubmittedJob" , "SBMJOB");
        }
        
    public String getFieldDescription(String name)
        {
        return (String) fieldDescriptions.get(name);
        }

    public String getFieldName(String fieldName, String objectName, ConnectionProvider provider)
        {
        // The default column name is the field name in upper case, for example "runTime" becomes
        // "RUNTIME".
        return provider.getORMapping().getTableFieldName( fieldName , objectName , fieldName.toUpperCase() );
        }

    public String getFieldName(String name, ConnectionProvider provider)
        {
        // The fallback comes from fieldNames. A name missing from that map passes null as the
        // default.
        return provider.getORMapping().getTableFieldName( name , "SubmittedJob" , (String) fieldNames.get(name) );
        }

    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
        {
        // Returns the OR-mapped column for a Java field, for example "locale" becomes "Locale",
        // then "LOCALE" unless overridden.
        return (String) getFieldName((String) javaToBONameMapping.get(javaFieldName), provider);
        }

    public String getTableDescription()
        {
        return "Submitted jobs";
        }
    public String getTableDefinition(ConnectionProvider provider)
        {
        // Every column name comes through getFieldName, so OR-mapping overrides reach the DDL, and
        // the provider prefix goes before the table name only. Parameters, RunSchedule and RunTime
        // get no DEFAULT and no NOT NULL, so they may hold nulls. The column order matches
        // getColumnDefinitions.
        return new String("CREATE TABLE " + provider.getPrefix() + getTableName(provider) + " ("
            + getFieldName("JobNumber", provider) + " " +
            provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," +
            getFieldName("MatchSourceId", provider) + " " +
            provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
            getFieldName("Type", provider) + " " +
            provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t," +
            getFieldName("Parameters", provider) + " " +
            provider.getDBMapping().getSQLDefinition("byte[]", 0, 0) + "\t," +
            getFieldName("RunSchedule", provider) + " " +
            provider.getDBMapping().getSQLDefinition("byte[]", 0, 0) + "\t," +
            getFieldName("RunTime", provider) + " " +
            provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0) + "\t," +
            getFieldName("UserId", provider) + " " +
            provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," +
            getFieldName("Locale", provider) + " " +
            provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT 'nl_NL' NOT NULL\t," +
            getFieldName("Blocked", provider) + " " +
            provider.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t)" );
        }

    public String[][] getColumnDefinitions(ConnectionProvider provider)
        {
        // The 9×4 allocation is replaced row by row, so each row ends up with five elements:
        // column name, SQL type, default, nullability suffix and description.
        String[][] columnDefinitions = new String[9][4];

        columnDefinitions[0] = new String[] {
            getFieldName("JobNumber", provider) , provider.getDBMapping().getSQLDefinition("long", 15, 0) ,
            "0" , " NOT NULL" , 
            "Jobnumber" };
        columnDefinitions[1] = new String[] {
            getFieldName("MatchSourceId", provider) , provider.getDBMapping().getSQLDefinition("int", 3, 0) ,
            "0" , " NOT NULL" , 
            "MatchSource Id" };
        columnDefinitions[2] = new String[] {
            getFieldName("Type", provider) , provider.getDBMapping().getSQLDefinition("int", 3, 0) ,
            "0" , " NOT NULL" , 
            "Job type" };
        // A null default and an empty suffix mark this column as nullable, the same as in
        // getTableDefinition.
        columnDefinitions[3] = new String[] {
            getFieldName("Parameters", provider) , provider.getDBMapping().getSQLDefinition("byte[]", 0, 0) ,
            null , "" , 
            "Job parameters" };
        columnDefinitions[4] = new String[] {
            getFieldName("RunSchedule", provider) , provider.getDBMapping().getSQLDefinition("byte[]", 0, 0) ,
            null , "" , 
            "Cron scheduletime " };
        columnDefinitions[5] = new String[] {
            getFieldName("RunTime", provider) , provider.getDBMapping().getSQLDefinition("Timestamp", 0, 0) ,
            null , "" , 
            "Runtime single job" };
        columnDefinitions[6] = new String[] {
            getFieldName("UserId", provider) , provider.getDBMapping().getSQLDefinition("String", 10, 0) ,
            "''" , " NOT NULL" , 
            "User id" };
        // The default keeps its SQL quotes, so callers can paste it straight into DDL.
        columnDefinitions[7] = new String[] {
            getFieldName("Locale", provider) , provider.getDBMapping().getSQLDefinition("String", 5, 0) ,
            "'nl_NL'" , " NOT NULL" , 
            "Job locale" };
        columnDefinitions[8] = new String[] {
            getFieldName("Blocked", provider) , provider.getDBMapping().getSQLDefinition("boolean", 0, 0) ,
            "'false'" , " NOT NULL" , 
            "Job is blocked" };
        return columnDefinitions;
        }

    public Map getIndexDefinitions(ConnectionProvider provider)
        {
        // No secondary indexes are defined for this table, so the map comes back empty whatever
        // addConstraintForeignKeyColumns returns.
        HashMap indexes = new HashMap();
                        
        if (provider.getDBMapping().addConstraintForeignKeyColumns())
            {
            }
        
        return indexes;
        }

    public Map getConstraintDefinitions(ConnectionProvider provider)
        {
        HashMap constraints = new HashMap();

        // The map key has no prefix, but the constraint name inside the clause starts with the
        // provider prefix. The clause begins with a space, and the key column goes through
        // getFieldName.
        constraints.put( "JSQL_PK_SUBMITTEDJOB" , 
            " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_SUBMITTEDJOB PRIMARY KEY(" + getFieldName("JobNumber", provider) + ")" );
        return constraints;
        }

    public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider)
        {
        // SubmittedJob has no relations, so there are no column pairs to join on.
        return null;
        }

    public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type)
        {
        return null;
        }
        
    public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
        {
        // relationPMDs is never filled here, so this returns null for every field name.
        return (PersistenceMetaData) relationPMDs.get(javaFieldName);
        }

/*
 * Important method to retrieve Reflection type information from the PersistenceMetaData
*/
    public String getRelationType(String javaVariableNameOfRelation)
        {
        // Reads relationType, which stays empty here, so every lookup yields null.
        return (String) relationType.get(javaVariableNameOfRelation);
        }

    public String getRelationMultiplicity(String javaVariableNameOfRelation)
        {
        return (String) relationMultiplicity.get(javaVariableNameOfRelation);
        }

    public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connProvider)
        {
        // associatedTables is empty, so the name handed to getTableName is null.
        return getTableName((String) associatedTables.get(javaVariableNameOfRelation), connProvider);
        }

    public boolean isBackwardReference(String javaVariableNameOfRelation)
        {
        // backwardReferenceVariableNames stays empty, so this is false for every name.
        return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
        }

    public Set getJavaVariableNames()
        {
        // Returns the shared static set itself, not a copy, so changes made through it are seen by
        // every caller.
        return javaVariableNames;
        }

    public Set getJavaPKFieldNames()
        {
        // Returns the shared static set, so changes made through it are seen by every caller as
        // well.
        return javaPKVariableNames;
        }

    public boolean containsJavaVariable(String javaFieldName)
        {
        return javaVariableNames.contains(javaFieldName);
        }
    
    public boolean definesTable()
        {
        return true;
        }

    public boolean isPersistable(Object object)
        {
        // The argument must be non-null because getClass is called on it, and the match is on the
        // exact runtime class name.
        return persistables.contains(object.getClass().getName());
        }

    public String getClassNameConstraint(ConnectionProvider connProvider)
        {
        // Returns null for any provider.
        return null;
        }
        
    public Map getAssociativeTableDefinitions(ConnectionProvider provider)
        {
        // Builds a new empty map on each call, because there are no association tables.
        return new HashMap();
        }
    }
