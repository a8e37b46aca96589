/*
 * Describes how MMUserGroup objects map to a database table through one shared instance, whose
 * answers come from static sets and maps filled once when the class loads. A Java field name is
 * looked up in javaToBONameMapping to get a business-object field name. fieldNames then turns that
 * into a default column name, and the provider's OR mapping has the final say on the column name.
 * The CREATE TABLE text, the column rows and the primary-key constraint all take their column
 * names from getFieldName, so they stay in step.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataMMUserGroup implements ExtendedPersistenceMetaData {
    /**
     * Lists only id and description; autEnvironment has a name mapping below but is not in this
     * set, so containsJavaVariable returns false for it.
     */
    private static Set javaVariableNames = new HashSet();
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
     * Created before the static block fills the collections; the constructor reads none of them
     * and every method reads the static collections at call time, so the instance sees them
     * filled.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataMMUserGroup();

    static {
        persistables.add("nl.quarara.matching.db.impl.MMUserGroup_Impl");

        javaVariableNames.add("id");
        javaVariableNames.add("description");

        javaPKVariableNames.add("id");

        fieldNames.put("Id", "ID");
        fieldNames.put("Description", "DESCR");
        fieldNames.put("AutEnvironment", "AUTENV");


        fieldDescriptions.put("Id", "Id");
        fieldDescriptions.put("Description", "Description");
        fieldDescriptions.put("AutEnvironment", "Authorisation for Environments");


        javaToBONameMapping.put("id", "Id");
        javaToBONameMapping.put("description", "Description");
        javaToBONameMapping.put("autEnvironment", "AutEnvironment");
    }

    private PersistenceMetaDataMMUserGroup() {
    }

    public static PersistenceMetaData getInstance() {
        return inst;
    }

    public PersistenceMetaData getPersistingPMD() {
        return inst;
    }

    public String getBusinessObjectName() {
        return "MMUserGroup";
    }

    /**
     * Defaults to the upper-cased business-object name, e.g. "MMUserGroup" gives MMUSERGROUP,
     * while the one-argument form below defaults to MMUSERGRP.
     */
    public String getTableName(String businessObjectName, ConnectionProvider provider) {
       return provider.getORMapping().getTableName( businessObjectName, businessObjectName.toUpperCase());
    }

    public String getTableName(ConnectionProvider provider) {
       return provider.getORMapping().getTableName(getBusinessObjectName(), "MMUSERGRP");
    }

  	public String getFieldDescription(String boFieldName) {
		return (String)fieldDescriptions.get(boFieldName);
	}

    /**
     * Unlike the two-argument form, the default column name here is just the upper-cased field
     * name, so "Description" defaults to DESCRIPTION rather than DESCR.
     */
    public String getFieldName(String businessObjectFieldName, String businessObjectName, ConnectionProvider provider) {
     return provider.getORMapping().getTableFieldName(businessObjectFieldName,businessObjectName,businessObjectFieldName.toUpperCase());
    }

    /**
     * The default comes from fieldNames, e.g. "Description" gives DESCR unless the OR mapping
     * overrides it; a name missing from fieldNames passes a null default.
     */
    public String getFieldName(String businessObjectFieldName, ConnectionProvider provider) {
       return provider.getORMapping().getTableFieldName(businessObjectFieldName,getBusinessObjectName(), (String)fieldNames.get(businessObjectFieldName));
    }

    /**
     * Chains two lookups: "description" maps to "Description", which then resolves to DESCR by
     * default.
     */
    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
       return getFieldName((String) javaToBONameMapping.get(javaFieldName), provider );
    }


    public String getTableDescription() {
        return "Usergroups";
    }


    /**
     * Columns are joined with a tab and a comma; the first two get an empty-string default and NOT
     * NULL, and the byte[] column gets neither. The primary key is not in this text; it comes from
     * getConstraintDefinitions.
     */
    public String getTableDefinition(ConnectionProvider provider) {
        return ( new String (
            "CREATE TABLE " + provider.getPrefix() + getTableName(provider)+ " (" +
            getFieldName("Id",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "String",10,0) + " DEFAULT '' NOT NULL" + "\t," +

            getFieldName("Description",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "String",50,0) + " DEFAULT '' NOT NULL" + "\t," +

            getFieldName("AutEnvironment",provider) + " " +
            provider.getDBMapping().getSQLDefinition( "byte[]",0,0) + "\t" + ")"
            )
        );
    }


    public String[][] getColumnDefinitions(ConnectionProvider provider) {
      // Each row is replaced below by a five-element array, so callers get column name, SQL type,
      // default literal (null when none), null clause and description, not the declared inner size
      // of four.
      String[][] columnDefinition = new String[3][4];
      columnDefinition[0] = new String[] { getFieldName("Id", provider), provider.getDBMapping().getSQLDefinition( "String",10,0), "''", " NOT NULL", "Id"};

      columnDefinition[1] = new String[] { getFieldName("Description", provider), provider.getDBMapping().getSQLDefinition( "String",50,0), "''", " NOT NULL", "Description"};

      columnDefinition[2] = new String[] { getFieldName("AutEnvironment", provider), provider.getDBMapping().getSQLDefinition( "byte[]",0,0), null, "", "Authorisation for Environments"};

      return columnDefinition;
    }


    public Map getIndexDefinitions(ConnectionProvider provider) {
      Map indexDefinitions = new HashMap();

      // No indexes are declared for this table, so the map is empty whichever way
      // addConstraintForeignKeyColumns answers.
      if (provider.getDBMapping().addConstraintForeignKeyColumns())
      {

      }

      return indexDefinitions;
    }


    public Map getConstraintDefinitions(ConnectionProvider provider) {
       Map constraintDefinitions = new HashMap();
       // The map key is the unprefixed constraint name, while the constraint text itself carries
       // the provider prefix.
       constraintDefinitions.put("JSQL_PK_MMUSERGROUP" ," CONSTRAINT " + provider.getPrefix() + "JSQL_PK_MMUSERGROUP PRIMARY KEY("+ getFieldName("Id", provider) + ")" ) ;
       return constraintDefinitions;
    }


  public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider provider) {
      return null;
  }


  public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider provider, String tableOfReference) {
      return null;
  }


  /**
   * relationPMDs, relationType, relationMultiplicity and backwardReferenceVariableNames are never
   * filled for this table, so these lookups return null or false.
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
   * Returns the shared static set itself, so a change made by one caller is seen by every user of
   * this metadata.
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
   * Compares the exact runtime class name, so a subclass of MMUserGroup_Impl is not accepted.
   */
  public boolean isPersistable(Object object) {
      return persistables.contains(object.getClass().getName());
  }


  public String getClassNameConstraint(ConnectionProvider provider) {
	    return null;
  }

  public Map getAssociativeTableDefinitions(ConnectionProvider provider){
      return new HashMap();
  }

}
