/*
 * Describes how MMUserExclusion records map onto one table for the JSQL persistence layer, in the
 * same shape as PersistenceMetaDataMMUser: a static block fills shared name tables at class load,
 * and the single instance answers lookups of fields, columns, descriptions and DDL from them. Each
 * row is identified by three fields together, matchSourceId, seqNr and userId, which form a
 * composite primary key. The table has two int columns and one string column, and no relations are
 * declared.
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
 * JSQL PersistencyMetaData for MMUserExclusion
 *
 */
public class PersistenceMetaDataMMUserExclusion implements ExtendedPersistenceMetaData
{
    private static Set              javaVariableNames = new HashSet();
    /**
     * Every Java field is a key field, so this set holds the same three names as
     * javaVariableNames.
     */
    private static Set              javaPKVariableNames = new HashSet();
    private static Set              persistables = new HashSet();
    private static Set              backwardReferenceVariableNames = new HashSet();
    private static HashMap          relationType = new HashMap();
    private static HashMap          relationMultiplicity = new HashMap();
    private static HashMap          fieldNames = new HashMap();
    private static HashMap          fieldDescriptions = new HashMap();
    private static HashMap          javaToBONameMapping = new HashMap();
    private static HashMap          relationPMDs = new HashMap();
    private static HashMap          associatedTables = new HashMap();
    private static HashMap          associatedTableDefinitions = new HashMap();
    private static PersistenceMetaData inst = new PersistenceMetaDataMMUserExclusion();

    /**
     * Business names here ("MatchSourceId", "SeqNr", "UserId") must match across fieldNames,
     * fieldDescriptions and javaToBONameMapping, since getFieldNameForJavaField needs both of its
     * lookups to hit.
     */
    static
    {
        persistables.add( "nl.quarara.matching.db.impl.MMUserExclusion_Impl" );
        javaVariableNames.add( "matchSourceId" );
        javaVariableNames.add( "seqNr" );
        javaVariableNames.add( "userId" );
        javaPKVariableNames.add( "matchSourceId" );
        javaPKVariableNames.add( "seqNr" );
        javaPKVariableNames.add( "userId" );
        fieldNames.put( "MatchSourceId","MSID" );
        fieldNames.put( "SeqNr","SEQNR" );
        fieldNames.put( "UserId","USERID" );
        fieldDescriptions.put( "MatchSourceId","MatchSource Id" );
        fieldDescriptions.put( "SeqNr","SequenceNr matchfield" );
        fieldDescriptions.put( "UserId","User Id for exception" );
        javaToBONameMapping.put( "matchSourceId","MatchSourceId" );
        javaToBONameMapping.put( "seqNr","SeqNr" );
        javaToBONameMapping.put( "userId","UserId" );
    }

    private PersistenceMetaDataMMUserExclusion()
    {
    }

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
        return "MMUserExclusion";
    }

    public String getTableName( String objectName,ConnectionProvider provider )
    {
        return provider.getORMapping().getTableName( objectName,objectName.toUpperCase() );
    }

    public String getTableName( ConnectionProvider provider )
    {
        // The candidate table name is abbreviated, so it differs from what the objectName overload
        // derives: upper-casing "MMUserExclusion" gives "MMUSEREXCLUSION", while this passes
        // "MMUSEREXCL".
        return provider.getORMapping().getTableName( "MMUserExclusion","MMUSEREXCL" );
    }

    public String getFieldDescription( String name )
    {
        return ( String )fieldDescriptions.get( name );
    }

    public String getFieldName( String fieldName,String objectName,ConnectionProvider provider )
    {
        return provider.getORMapping().getTableFieldName( fieldName,objectName,fieldName.toUpperCase() );
    }
    public String getFieldName( String name, ConnectionProvider provider )
    {
        // For "MatchSourceId" the candidate column is "MSID" from fieldNames, not the
        // "MATCHSOURCEID" that the three-argument overload would offer.
        return provider.getORMapping().getTableFieldName( name, "MMUserExclusion", ( String )fieldNames.get( name ) );
    }
    public String getFieldNameForJavaField( String javaFieldName, ConnectionProvider provider )
    {
        // For example "matchSourceId" maps to "MatchSourceId", which then yields candidate column
        // "MSID".
        return getFieldName( ( String )javaToBONameMapping.get( javaFieldName ), provider );
    }
    public String getTableDescription()
    {
        return "User exclusion for manual match";
    }
    public String getTableDefinition( ConnectionProvider provider )
    {
        // Both int columns use size 3 and default 0, and UserId is a 10-wide string defaulting to
        // ''. Columns appear in key order, and the composite key itself comes from
        // getConstraintDefinitions.
        return new String( "CREATE TABLE " + provider.getPrefix() + getTableName( provider ) + " (" +
                           getFieldName( "MatchSourceId", provider ) + " " + provider.getDBMapping().getSQLDefinition( "int", 3, 0 ) + " DEFAULT 0 NOT NULL	," +
                           getFieldName( "SeqNr", provider ) + " " + provider.getDBMapping().getSQLDefinition( "int", 3, 0 ) + " DEFAULT 0 NOT NULL	," +
                           getFieldName( "UserId", provider ) + " " + provider.getDBMapping().getSQLDefinition( "String", 10, 0 ) + " DEFAULT '' NOT NULL	" +
                           ")" );
    }

    public String[][] getColumnDefinitions( ConnectionProvider provider )
    {
        String[][] columnDefinitions = new String[3][4];

        // Same five-part rows as for MMUser: name, type, default, null clause, description; the
        // int default is the unquoted literal "0", the string default the quoted "''".
        columnDefinitions[0] = new String[] { getFieldName( "MatchSourceId", provider ), provider.getDBMapping().getSQLDefinition( "int", 3, 0 ), "0", " NOT NULL", "MatchSource Id" };
        columnDefinitions[1] = new String[] { getFieldName( "SeqNr", provider ), provider.getDBMapping().getSQLDefinition( "int", 3, 0 ), "0", " NOT NULL", "SequenceNr matchfield" };
        columnDefinitions[2] = new String[] { getFieldName( "UserId", provider ), provider.getDBMapping().getSQLDefinition( "String", 10, 0 ), "''", " NOT NULL", "User Id for exception" };
        return columnDefinitions;
    }

    /**
     * Returns a new empty map on each call, so no index is defined for this table.
     */
    public Map getIndexDefinitions( ConnectionProvider provider )
    {
        HashMap map = new HashMap();
        if ( provider.getDBMapping().addConstraintForeignKeyColumns() )
        {
        }
        return map;
    }

    public Map getConstraintDefinitions( ConnectionProvider provider )
    {
        HashMap map = new HashMap();

        // Lists the key columns in the fixed order MatchSourceId, SeqNr, UserId joined by " , ";
        // if the ORMapping keeps the candidates this reads PRIMARY KEY(MSID , SEQNR , USERID). The
        // HashSet in javaPKVariableNames has no defined order, so this string, not that set, fixes
        // the column order.
        map.put( "JSQL_PK_MMUSEREXCLUSION"," CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MMUSEREXCLUSION PRIMARY KEY(" + getFieldName( "MatchSourceId", provider ) + " , " + getFieldName( "SeqNr", provider ) + " , " + getFieldName( "UserId", provider ) + ")" );
        return map;
    }

    public String[][] getRelationColomnPairs( String javaFieldName, ConnectionProvider provider )
    {
        return ( String[][] )null;
    }

    public String[][] getManyToManyColomnPairs( String javaFieldName, ConnectionProvider provider, String type )
    {
        return ( String[][] )null;
    }

    public PersistenceMetaData getRelationPersistenceMetaData( String javaFieldName )
    {
        return ( PersistenceMetaData )relationPMDs.get( javaFieldName );
    }

    public String getRelationType( String javaVariableNameOfRelation )
    {
        return ( String )relationType.get( javaVariableNameOfRelation );
    }

    public String getRelationMultiplicity( String javaVariableNameOfRelation )
    {
        return ( String )relationMultiplicity.get( javaVariableNameOfRelation );
    }

    public String getAssociationTableName( String javaVariableNameOfRelation,ConnectionProvider provider )
    {
        return getTableName( ( String )associatedTables.get( javaVariableNameOfRelation ), provider );
    }

    public boolean isBackwardReference( String javaVariableNameOfRelation )
    {
        return backwardReferenceVariableNames.contains( javaVariableNameOfRelation );
    }

    public Set getJavaVariableNames()
    {
        // Returns the shared static set itself, so changes by one caller are seen by all.
        return javaVariableNames;
    }

    public Set getJavaPKFieldNames()
    {
        return javaPKVariableNames;
    }

    public boolean containsJavaVariable( String javaFieldName )
    {
        return javaVariableNames.contains( javaFieldName );
    }

    public boolean definesTable()
    {
        return true;
    }

    public boolean isPersistable( Object object )
    {
        // Matches only the exact runtime class MMUserExclusion_Impl; the object must be non-null.
        return persistables.contains( object.getClass().getName() );
    }

    public String getClassNameConstraint( ConnectionProvider provider )
    {
        return null;
    }

    public Map getAssociativeTableDefinitions( ConnectionProvider provider )
    {
        return new HashMap();
    }

}
