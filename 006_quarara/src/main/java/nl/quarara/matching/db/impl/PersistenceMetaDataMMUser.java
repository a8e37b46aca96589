/*
 * Describes how MMUser objects map onto one database table for the JSQL persistence layer: which
 * Java fields exist, which of them forms the key, what their column names and descriptions are,
 * and how to build the CREATE TABLE text and the primary key constraint. A static block fills
 * shared name tables once when the class loads, and the single instance returned by getInstance
 * answers every query from them. Column names flow from a Java field name through
 * javaToBONameMapping to a business name, then through fieldNames and the provider's ORMapping to
 * the final column. Relation lookups exist to satisfy the interface, but their maps stay empty, so
 * this object declares no relations.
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
 * JSQL PersistencyMetaData for MMUser
 * 
 */
public class PersistenceMetaDataMMUser implements ExtendedPersistenceMetaData
{
    private static Set              javaVariableNames = new HashSet();
    private static Set              javaPKVariableNames = new HashSet();
    /**
     * Holds exact runtime class names that isPersistable accepts.
     */
    private static Set              persistables = new HashSet();
    /**
     * Nothing in this class adds to this set or to relationType, relationMultiplicity,
     * relationPMDs or associatedTables, so their lookups yield false or null for every name.
     */
    private static Set              backwardReferenceVariableNames = new HashSet();
    private static HashMap          relationType = new HashMap();
    private static HashMap          relationMultiplicity = new HashMap();
    /**
     * Keyed by business name (capitalised, e.g. "UserGroup"), not by Java field name; each value
     * is the candidate column name, e.g. "USERGRPID".
     */
    private static HashMap          fieldNames = new HashMap();
    private static HashMap          fieldDescriptions = new HashMap();
    private static HashMap          javaToBONameMapping = new HashMap();
    private static HashMap          relationPMDs = new HashMap();
    private static HashMap          associatedTables = new HashMap();
    private static HashMap          associatedTableDefinitions = new HashMap();
    /**
     * Created while the class initialises, before the static block runs; the constructor does
     * nothing, so by the time getInstance can return it all tables below are filled.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataMMUser();

    /**
     * Runs once at class load. All three name tables must cover the same eight fields, because a
     * name missing from javaToBONameMapping or fieldNames turns into a null lookup in
     * getFieldNameForJavaField or getFieldName.
     */
    static
    {
        persistables.add( "nl.quarara.matching.db.impl.MMUser_Impl" );
        javaVariableNames.add( "id" );
        javaVariableNames.add( "description" );
        javaVariableNames.add( "userGroup" );
        javaVariableNames.add( "defaultEnvironment" );
        javaVariableNames.add( "admin" );
        javaVariableNames.add( "changeJrn" );
        javaVariableNames.add( "showDoc" );
        javaVariableNames.add( "hideCreateFilter" );
        javaPKVariableNames.add( "id" );
        fieldNames.put( "Id","ID" );
        fieldNames.put( "Description","DESCR" );
        fieldNames.put( "UserGroup","USERGRPID" );
        fieldNames.put( "DefaultEnvironment","DFLTENV" );
        fieldNames.put( "Admin","ADMIN" );
        fieldNames.put( "ChangeJrn","CHGJRN" );
        fieldNames.put( "ShowDoc","SHOWDOC" );
        fieldNames.put( "HideCreateFilter","HIDECRTFLT" );
        fieldDescriptions.put( "Id","User Id" );
        fieldDescriptions.put( "Description","Description" );
        fieldDescriptions.put( "UserGroup","Usergroup id" );
        fieldDescriptions.put( "DefaultEnvironment","Default environment" );
        fieldDescriptions.put( "Admin","Administrator Y/N" );
        fieldDescriptions.put( "ChangeJrn","Change Journal" );
        fieldDescriptions.put( "ShowDoc","Show document" );
        fieldDescriptions.put( "HideCreateFilter","Hide createfilter" );
        javaToBONameMapping.put( "id","Id" );
        javaToBONameMapping.put( "description","Description" );
        javaToBONameMapping.put( "userGroup","UserGroup" );
        javaToBONameMapping.put( "defaultEnvironment","DefaultEnvironment" );
        javaToBONameMapping.put( "admin","Admin" );
        javaToBONameMapping.put( "changeJrn","ChangeJrn" );
        javaToBONameMapping.put( "showDoc","ShowDoc" );
        javaToBONameMapping.put( "hideCreateFilter","HideCreateFilter" );
    }

    /**
     * Private so that inst stays the only instance.
     */
    private PersistenceMetaDataMMUser()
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
        return "MMUser";
    }

    public String getTableName( String objectName,ConnectionProvider provider )
    {
        // The candidate table name is just the upper-cased object name, e.g. "MMUser" gives
        // "MMUSER"; the ORMapping receives both and picks the name used.
        return provider.getORMapping().getTableName( objectName,objectName.toUpperCase() );
    }

    public String getTableName( ConnectionProvider provider )
    {
        return provider.getORMapping().getTableName( "MMUser","MMUSER" );
    }

    public String getFieldDescription( String name )
    {
        return ( String )fieldDescriptions.get( name );
    }

    public String getFieldName( String fieldName,String objectName,ConnectionProvider provider )
    {
        // Unlike the two-argument overload, this ignores fieldNames and offers the upper-cased
        // field name, so "UserGroup" gives "USERGROUP", not "USERGRPID".
        return provider.getORMapping().getTableFieldName( fieldName,objectName,fieldName.toUpperCase() );
    }
    public String getFieldName( String name, ConnectionProvider provider )
    {
        // Passes the business name, this object's name and the column from fieldNames to the
        // ORMapping; for "UserGroup" the candidate column is "USERGRPID". A name absent from
        // fieldNames passes null as the candidate.
        return provider.getORMapping().getTableFieldName( name, "MMUser", ( String )fieldNames.get( name ) );
    }
    public String getFieldNameForJavaField( String javaFieldName, ConnectionProvider provider )
    {
        // Two lookups in a row: "showDoc" becomes "ShowDoc" via javaToBONameMapping, then
        // getFieldName offers candidate column "SHOWDOC" to the ORMapping.
        return getFieldName( ( String )javaToBONameMapping.get( javaFieldName ), provider );
    }
    public String getTableDescription()
    {
        return "MultiMatching users";
    }
    public String getTableDefinition( ConnectionProvider provider )
    {
        // Builds one statement from the provider prefix plus table name, then each column as
        // mapped name, DBMapping type, a DEFAULT and NOT NULL, with a tab and comma between
        // columns and none after the last. Strings default to '' and booleans to 'false'. Column
        // order matches getColumnDefinitions, and the primary key is left out here because
        // getConstraintDefinitions supplies it.
        return new String( "CREATE TABLE " + provider.getPrefix() + getTableName( provider ) + " (" +
                           getFieldName( "Id", provider ) + " " + provider.getDBMapping().getSQLDefinition( "String", 10, 0 ) + " DEFAULT '' NOT NULL	," +
                           getFieldName( "Description", provider ) + " " + provider.getDBMapping().getSQLDefinition( "String", 30, 0 ) + " DEFAULT '' NOT NULL	," +
                           getFieldName( "UserGroup", provider ) + " " + provider.getDBMapping().getSQLDefinition( "String", 10, 0 ) + " DEFAULT '' NOT NULL	," +
                           getFieldName( "DefaultEnvironment", provider ) + " " + provider.getDBMapping().getSQLDefinition( "String", 10, 0 ) + " DEFAULT '' NOT NULL	," +
                           getFieldName( "Admin", provider ) + " " + provider.getDBMapping().getSQLDefinition( "boolean", 0, 0 ) + " DEFAULT 'false' NOT NULL	," +
                           getFieldName( "ChangeJrn", provider ) + " " + provider.getDBMapping().getSQLDefinition( "boolean", 0, 0 ) + " DEFAULT 'false' NOT NULL	," +
                           getFieldName( "ShowDoc", provider ) + " " + provider.getDBMapping().getSQLDefinition( "boolean", 0, 0 ) + " DEFAULT 'false' NOT NULL	," +
                           getFieldName( "HideCreateFilter", provider ) + " " + provider.getDBMapping().getSQLDefinition( "boolean", 0, 0 ) + " DEFAULT 'false' NOT NULL	" +
                           ")" );
    }

    public String[][] getColumnDefinitions( ConnectionProvider provider )
    {
        String[][] columnDefinitions = new String[8][4];

        // Each row holds five strings: column name, SQL type, default literal, null clause and
        // description; the description repeats the fieldDescriptions entry, so both must be
        // changed together.
        columnDefinitions[0] = new String[] { getFieldName( "Id", provider ), provider.getDBMapping().getSQLDefinition( "String", 10, 0 ), "''", " NOT NULL", "User Id" };
        columnDefinitions[1] = new String[] { getFieldName( "Description", provider ), provider.getDBMapping().getSQLDefinition( "String", 30, 0 ), "''", " NOT NULL", "Description" };
        columnDefinitions[2] = new String[] { getFieldName( "UserGroup", provider ), provider.getDBMapping().getSQLDefinition( "String", 10, 0 ), "''", " NOT NULL", "Usergroup id" };
        columnDefinitions[3] = new String[] { getFieldName( "DefaultEnvironment", provider ), provider.getDBMapping().getSQLDefinition( "String", 10, 0 ), "''", " NOT NULL", "Default environment" };
        columnDefinitions[4] = new String[] { getFieldName( "Admin", provider ), provider.getDBMapping().getSQLDefinition( "boolean", 0, 0 ), "'false'", " NOT NULL", "Administrator Y/N" };
        columnDefinitions[5] = new String[] { getFieldName( "ChangeJrn", provider ), provider.getDBMapping().getSQLDefinition( "boolean", 0, 0 ), "'false'", " NOT NULL", "Change Journal" };
        columnDefinitions[6] = new String[] { getFieldName( "ShowDoc", provider ), provider.getDBMapping().getSQLDefinition( "boolean", 0, 0 ), "'false'", " NOT NULL", "Show document" };
        columnDefinitions[7] = new String[] { getFieldName( "HideCreateFilter", provider ), provider.getDBMapping().getSQLDefinition( "boolean", 0, 0 ), "'false'", " NOT NULL", "Hide createfilter" };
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

        // The map key is the bare constraint name, while the SQL text puts provider.getPrefix() in
        // front of it; with prefix "X_" and the ORMapping keeping "ID" the value reads "
        // CONSTRAINT X_JSQL_PK_MMUSER PRIMARY KEY(ID)".
        map.put( "JSQL_PK_MMUSER"," CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MMUSER PRIMARY KEY(" + getFieldName( "Id", provider ) + ")" );
        return map;
    }

    /**
     * Returns null for any field, as no field of this object is backed by foreign-key column
     * pairs.
     */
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
        // Returns the shared static set itself, not a copy, so a caller that changes it changes it
        // for every user of this class.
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
        // Compares the exact runtime class name, so only MMUser_Impl matches and a subclass does
        // not; the object must be non-null.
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
