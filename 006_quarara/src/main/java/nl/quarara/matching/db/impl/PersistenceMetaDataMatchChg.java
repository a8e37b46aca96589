/*
 * Describes how MatchChg records map to a database table through one shared instance, which
 * answers from static sets and maps filled once at class load. Java field names map to
 * business-object field names, those map to default column names, and the provider's OR mapping
 * may substitute its own column and table names. The CREATE TABLE text, the column rows and the
 * five-column primary key all take their column names from getFieldName, so a renamed column shows
 * up in all three. The relation maps stay empty, so relation lookups return null or false.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataMatchChg implements ExtendedPersistenceMetaData {
    /**
     * Holds all eleven mapped fields; javaPKVariableNames below holds five of them.
     */
    private static Set javaVariableNames = new HashSet();
    /**
     * A HashSet keeps no order, so the key order callers get from getJavaPKFieldNames need not
     * match the column order in the primary-key constraint.
     */
    private static Set javaPKVariableNames = new HashSet();
    private static Set persistables = new HashSet();
    private static Set backwardReferenceVariableNames = new HashSet();
    private static HashMap relationType = new HashMap();
    private static HashMap relationMultiplicity = new HashMap();
    private static HashMap fieldNames = new HashMap();
    private static HashMap fieldDescriptions = new HashMap();
    private static HashMap javaToBONameMapping = new HashMap();
    private static HashMap relationPMDs = new HashMap();
    private static HashMap associatedTables = new HashMap();
    private static HashMap associatedTableDefinitions = new HashMap();

    /**
     * Built before the static block runs; the constructor reads no collection, so the instance
     * sees them filled once class initialization ends.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataMatchChg();

    static {
        persistables.add("nl.quarara.matching.db.impl.MatchChg_Impl");

        javaVariableNames.add("matchSourceId");
        javaVariableNames.add("applicationID");
        javaVariableNames.add("sourceId");
        javaVariableNames.add("legacyKey");
        javaVariableNames.add("creditor");
        javaVariableNames.add("amtToMatch");
        javaVariableNames.add("amtToMatchF");
        javaVariableNames.add("currency");
        javaVariableNames.add("rate");
        javaVariableNames.add("timestamp");
        javaVariableNames.add("user");

        javaPKVariableNames.add("matchSourceId");
        javaPKVariableNames.add("applicationID");
        javaPKVariableNames.add("sourceId");
        javaPKVariableNames.add("legacyKey");
        javaPKVariableNames.add("timestamp");

        // The business-object name for the first field contains a space, so callers must pass
        // "MatchSource Id" exactly; "MatchSourceId" finds no entry and yields a null default
        // column name.
        fieldNames.put("MatchSource Id", "MSID");
        fieldNames.put("ApplicationID", "APPID");
        fieldNames.put("SourceId", "SOURCEID");
        fieldNames.put("LegacyKey", "LEGACYKEY");
        fieldNames.put("Creditor", "CREDITOR");
        fieldNames.put("AmtToMatch", "AMTTOMATCH");
        fieldNames.put("AmtToMatchF", "AMTTOMTCHF");
        fieldNames.put("Currency", "CURRENCY");
        fieldNames.put("Rate", "RATE");
        fieldNames.put("Timestamp", "TIMESTAMP");
        fieldNames.put("User", "USER");


        fieldDescriptions.put("MatchSource Id", "MatchSource Id");
        fieldDescriptions.put("ApplicationID", "Application ID");
        fieldDescriptions.put("SourceId", "SourceId");
        fieldDescriptions.put("LegacyKey", "Unique key for legacy record");
        fieldDescriptions.put("Creditor", "Creditor");
        fieldDescriptions.put("AmtToMatch", "Amount to be matched");
        fieldDescriptions.put("AmtToMatchF", "Amount to be matched foreign");
        fieldDescriptions.put("Currency", "Currency");
        fieldDescriptions.put("Rate", "Exchange rate");
        fieldDescriptions.put("Timestamp", "Time record is added");
        fieldDescriptions.put("User", "User who added the record");


        javaToBONameMapping.put("matchSourceId", "MatchSource Id");
        javaToBONameMapping.put("applicationID", "ApplicationID");
        javaToBONameMapping.put("sourceId", "SourceId");
        javaToBONameMapping.put("legacyKey", "LegacyKey");
        javaToBONameMapping.put("creditor", "Creditor");
        javaToBONameMapping.put("amtToMatch", "AmtToMatch");
        javaToBONameMapping.put("amtToMatchF", "AmtToMatchF");
        javaToBONameMapping.put("currency", "Currency");
        javaToBONameMapping.put("rate", "Rate");
        javaToBONameMapping.put("timestamp", "Timestamp");
        javaToBONameMapping.put("user", "User");
    }

    private PersistenceMetaDataMatchChg() {
    }

    public static PersistenceMetaData getInstance() {
        return inst;
    }

    public PersistenceMetaData getPersistingPMD() {
        return inst;
    }

    public String getBusinessObjectName() {
        return "MatchChg";
    }

    /**
     * Defaults to the upper-cased business-object name; for "MatchChg" that is MATCHCHG, the same
     * default the one-argument form below uses.
     */
    public String getTableName(String businessObjectName, ConnectionProvider provider) {
       return provider.getORMapping().getTableName( businessObjectName, businessObjectName.toUpperCase());
    }

    public String getTableName(ConnectionProvider provider) {
       return provider.getORMapping().getTableName(getBusinessObjectName(), "MATCHCHG");
    }

  	public String getFieldDescription(String boFieldName) {
		return (String)fieldDescriptions.get(boFieldName);
	}

    /**
     * Upper-cases the given name for the default, so "MatchSource Id" would default to MATCHSOURCE
     * ID and "AmtToMatchF" to AMTTOMATCHF, not the MSID and AMTTOMTCHF kept in fieldNames.
     */
    public String getFieldName(String businessObjectFieldName, String businessObjectName, ConnectionProvider provider) {
     return provider.getORMapping().getTableFieldName(businessObjectFieldName,businessObjectName,businessObjectFieldName.toUpperCase());
    }

    /**
     * Looks up the default in fieldNames before asking the OR mapping, e.g. "AmtToMatchF" defaults
     * to AMTTOMTCHF.
     */
    public String getFieldName(String businessObjectFieldName, ConnectionProvider provider) {
       return provider.getORMapping().getTableFieldName(businessObjectFieldName,getBusinessObjectName(), (String)fieldNames.get(businessObjectFieldName));
    }

    /**
     * Resolves in two steps, e.g. amtToMatchF to "AmtToMatchF" to AMTTOMTCHF; a Java name absent
     * from javaToBONameMapping reaches getFieldName as null.
     */
    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
       return getFieldName((String) javaToBONameMapping.get(javaFieldName), provider );
    }


    public String getTableDescription() {
        return "MatchChg";
    }


    /**
     * Emits one column per field in a fixed order. The two amounts use precision 15 with 5
     * decimals and Rate uses 15 with 9. Numeric columns default to 0 or 0.00 and text columns to
     * '', while Timestamp is NOT NULL with no default at all. The primary key is added separately
     * through getConstraintDefinitions.
     */
    public String getTableDefinition(ConnectionProvider provider) {
        return ( new String (
            "CREATE TABLE " + provider.getPrefix() + getTableName(provider)+ " (" +
            getFieldName("MatchSource Id",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "int",3,0) + " DEFAULT 0 NOT NULL" + "\t," +

            getFieldName("ApplicationID",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "String",3,0) + " DEFAULT '' NOT NULL" + "\t," +

            getFieldName("SourceId",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "String",10,0) + " DEFAULT '' NOT NULL" + "\t," +

            getFieldName("LegacyKey",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "String",70,0) + " DEFAULT '' NOT NULL" + "\t," +

            getFieldName("Creditor",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "String",30,0) + " DEFAULT '' NOT NULL" + "\t," +

            getFieldName("AmtToMatch",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL" + "\t," +

            getFieldName("AmtToMatchF",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "BigDecimal",15,5) + " DEFAULT 0.00 NOT NULL" + "\t," +

            getFieldName("Currency",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "String",5,0) + " DEFAULT '' NOT NULL" + "\t," +

            getFieldName("Rate",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "BigDecimal",15,9) + " DEFAULT 0.00 NOT NULL" + "\t," +

            getFieldName("Timestamp",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "Timestamp",0,0) + " NOT NULL" + "\t," +

            getFieldName("User",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "String",10,0) + " DEFAULT '' NOT NULL" + "\t" + ")"
            )
        );
    }


    public String[][] getColumnDefinitions(ConnectionProvider provider) {
      // Rows follow the CREATE TABLE order, and each holds five entries despite the declared inner
      // size of four: column name, SQL type, default literal, null clause and description.
      // Timestamp's default entry is null because the table text gives it none.
      String[][] columnDefinition = new String[11][4];
      columnDefinition[0] = new String[] { getFieldName("MatchSource Id", provider), provider.getDBMapping().getSQLDefinition( "int",3,0), "0", " NOT NULL", "MatchSource Id"};

      columnDefinition[1] = new String[] { getFieldName("ApplicationID", provider), provider.getDBMapping().getSQLDefinition( "String",3,0), "''", " NOT NULL", "Application ID"};

      columnDefinition[2] = new String[] { getFieldName("SourceId", provider), provider.getDBMapping().getSQLDefinition( "String",10,0), "''", " NOT NULL", "SourceId"};

      columnDefinition[3] = new String[] { getFieldName("LegacyKey", provider), provider.getDBMapping().getSQLDefinition( "String",70,0), "''", " NOT NULL", "Unique key for legacy record"};

      columnDefinition[4] = new String[] { getFieldName("Creditor", provider), provider.getDBMapping().getSQLDefinition( "String",30,0), "''", " NOT NULL", "Creditor"};

      columnDefinition[5] = new String[] { getFieldName("AmtToMatch", provider), provider.getDBMapping().getSQLDefinition( "BigDecimal",15,5), "0.00", " NOT NULL", "Amount to be matched"};

      columnDefinition[6] = new String[] { getFieldName("AmtToMatchF", provider), provider.getDBMapping().getSQLDefinition( "BigDecimal",15,5), "0.00", " NOT NULL", "Amount to be matched foreign"};

      columnDefinition[7] = new String[] { getFieldName("Currency", provider), provider.getDBMapping().getSQLDefinition( "String",5,0), "''", " NOT NULL", "Currency"};

      columnDefinition[8] = new String[] { getFieldName("Rate", provider), provider.getDBMapping().getSQLDefinition( "BigDecimal",15,9), "0.00", " NOT NULL", "Exchange rate"};

      columnDefinition[9] = new String[] { getFieldName("Timestamp", provider), provider.getDBMapping().getSQLDefinition( "Timestamp",0,0), null, " NOT NULL", "Time record is added"};

      columnDefinition[10] = new String[] { getFieldName("User", provider), provider.getDBMapping().getSQLDefinition( "String",10,0), "''", " NOT NULL", "User who added the record"};

      return columnDefinition;
    }


    public Map getIndexDefinitions(ConnectionProvider provider) {
      Map indexDefinitions = new HashMap();

      // No indexes are defined, so the map is empty on both outcomes of
      // addConstraintForeignKeyColumns.
      if (provider.getDBMapping().addConstraintForeignKeyColumns())
      {

      }

      return indexDefinitions;
    }


    public Map getConstraintDefinitions(ConnectionProvider provider) {
       Map constraintDefinitions = new HashMap();
       // The key lists five columns in the order MatchSource Id, ApplicationID, SourceId,
       // LegacyKey, Timestamp, the same fields as javaPKVariableNames. The map key is the
       // unprefixed constraint name, while the emitted text adds the provider prefix.
       constraintDefinitions.put("JSQL_PK_MATCHCHG" ," CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MATCHCHG PRIMARY KEY("+ getFieldName("MatchSource Id", provider) + " , " + getFieldName("ApplicationID", provider) + " , " + getFieldName("SourceId", provider) + " , " + getFieldName("LegacyKey", provider) + " , " + getFieldName("Timestamp", provider) + ")" ) ;
       return constraintDefinitions;
    }


  /**
   * No relations are described for MatchChg, so no column pairs are given.
   */
  public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider provider) {
      return null;
  }


  public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider provider, String tableOfReference) {
      return null;
  }


  /**
   * The relation maps are never filled here, so this lookup and the two below return null, and
   * isBackwardReference returns false.
   */
  public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
      return ( (PersistenceMetaData ) relationPMDs.get(javaVariableNameOfRelation) );
  }


  public String getRelationType(String javaVariableNameOfRelation) {
      return ((String) relationType.get(javaVariableNameOfRelation));
  }


  public String getRelationMultiplicity(String javaVariableNameOfRelation) {
      return ((String) relationMultiplicity.get(javaVariableNameOfRelation));
  }


  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider) {
    return getTableName( (String) associatedTables.get(javaVariableNameOfRelation),provider );
  }


  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }


  /**
   * Hands out the shared static set itself; a caller that modifies it changes it for every user of
   * this class.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }

  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }


  public boolean containsJavaVariable(String javaFieldName) {
    return javaVariableNames.contains(javaFieldName);
  }


  public boolean definesTable() {
      return true;
  }


  /**
   * Matches only the exact runtime class name MatchChg_Impl, so subclasses are rejected; a null
   * argument throws NullPointerException at getClass.
   */
  public boolean isPersistable(Object object) {
      return persistables.contains(object.getClass().getName());
  }


  public String getClassNameConstraint(ConnectionProvider provider) {
	    return null;
  }

  public Map getAssociativeTableDefinitions(ConnectionProvider provider){
      // Builds a fresh empty map on each call, so one caller's changes to it never reach another
      // caller.
      return new HashMap();
  }

}
