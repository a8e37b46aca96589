/*
 * Describes how the AccorderingInfo record maps to a database table, using static lookup tables
 * that are filled once when the class loads. The tables list the Java variables, the primary-key
 * subset and a default column name per business-object field. Each column lookup goes through the
 * ConnectionProvider's OR mapping and passes the default from these tables as the last argument.
 * getTableDefinition, getColumnDefinitions and getConstraintDefinitions all build their SQL text
 * from those resolved names. One shared instance, made during class initialization, is handed out
 * by getInstance and getPersistingPMD.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * 
 *         This class contains constant information about mapping from
 *         records and fields to their database equivalents and vice versa.
 */
public class PersistenceMetaDataAccorderingInfo implements ExtendedPersistenceMetaData
{

   /**
    * Java variable names of the record, used by containsJavaVariable and returned as-is by
    * getJavaVariableNames.
    */
   private static Set javaVariableNames = new HashSet();
   /**
    * Composite primary key of five variables. Being a HashSet, its iteration order is not the
    * order of the add calls, so getConstraintDefinitions writes its own column order.
    */
   private static Set javaPKVariableNames = new HashSet();
   /**
    * Fully qualified class names that isPersistable accepts, compared by exact runtime class name.
    */
   private static Set persistables = new HashSet();
   
   private static Set backwardReferenceVariableNames = new HashSet();
   
   /**
    * Relation lookup tables keyed by a relation's Java variable name; HashMap.get yields null for
    * any name without an entry.
    */
   private static HashMap relationType = new HashMap();
   private static HashMap relationMultiplicity = new HashMap();
   /**
    * Keys are business-object field names, mostly capitalised, mapped to default column names,
    * e.g. "Conceptnummer" to "CONCNR".
    */
   private static HashMap fieldNames = new HashMap();
   private static HashMap fieldDescriptions = new HashMap();
   /**
    * Translates Java variable names into fieldNames keys, so "conceptnummer" becomes
    * "Conceptnummer" and then "CONCNR".
    */
   private static HashMap javaToBONameMapping = new HashMap();
   private static HashMap relationPMDs = new HashMap();
   private static HashMap associatedTables = new HashMap();
   private static HashMap associatedTableDefinitions = new HashMap();
   
   

   /**
    * Created before the static block below runs, because static initializers execute in textual
    * order. The constructor reads none of the tables, and they are all filled before class
    * initialization completes.
    */
   private static PersistenceMetaData inst = new PersistenceMetaDataAccorderingInfo();

   /**
    * Private so that the shared instance from getInstance is the only one.
    */
   private PersistenceMetaDataAccorderingInfo()
   {
   }
   
   public static PersistenceMetaData getInstance()
   {
      return inst;
   }

   /**
    * This metadata persists its own record, so the persisting metadata is the same shared
    * instance.
    */
   public PersistenceMetaData getPersistingPMD()
   {
      return inst;
   }
   
   /**
    * Runs once at class load and fills every lookup table used by the methods below.
    */
   static
   {
        persistables.add("nl.braravel.billing.db.impl.AccorderingInfo_Impl");
      javaVariableNames.add("dataOmgeving");
      javaVariableNames.add("gebruiksgroep");
      javaVariableNames.add("conceptnummer");
      javaVariableNames.add("soortinfo");
      javaVariableNames.add("timestampAccinfo");
      javaVariableNames.add("gebruikervan");
      javaVariableNames.add("gebruikernaar");
      javaVariableNames.add("emailadres");
      

      // Must stay in step with the PRIMARY KEY columns built in getConstraintDefinitions.
      javaPKVariableNames.add("dataOmgeving");
      javaPKVariableNames.add("conceptnummer");
      javaPKVariableNames.add("gebruiksgroep");
      javaPKVariableNames.add("soortinfo");
      javaPKVariableNames.add("timestampAccinfo");
      

      
      fieldNames.put("DataOmgeving","DATAOMG");
      fieldNames.put("Gebruiksgroep","GGROEP");
      fieldNames.put("Conceptnummer","CONCNR");
      fieldNames.put("Soortinfo","SRTINFO");
      fieldNames.put("TimestampAccinfo","TSINFO");
      fieldNames.put("Gebruikervan","GEBRVAN");
      fieldNames.put("Gebruikernaar","GEBRNAAR");
      fieldNames.put("emailadres","EMAIL");
      fieldNames.put("Infotekst","INFO");
      
      fieldDescriptions.put("DataOmgeving","DataOmgeving");
      fieldDescriptions.put("Gebruiksgroep","Gebruiksgroep");
      fieldDescriptions.put("Conceptnummer","Conceptnummer");
      fieldDescriptions.put("Soortinfo","Soortinfo");
      fieldDescriptions.put("TimestampAccinfo","TimestampAccinfo");
      fieldDescriptions.put("Gebruikervan","Gebruikervan");
      fieldDescriptions.put("Gebruikernaar","Gebruikernaar");
      fieldDescriptions.put("emailadres","Emailadres");
      fieldDescriptions.put("Infotekst","Infotekst");

      javaToBONameMapping.put("dataOmgeving","DataOmgeving");
      javaToBONameMapping.put("gebruiksgroep","Gebruiksgroep");
      javaToBONameMapping.put("conceptnummer","Conceptnummer");
      javaToBONameMapping.put("soortinfo","Soortinfo");
      javaToBONameMapping.put("timestampAccinfo","TimestampAccinfo"); 
      javaToBONameMapping.put("gebruikervan","Gebruikervan");
      javaToBONameMapping.put("gebruikernaar","Gebruikernaar");
      // Maps to the lowercase key because the fieldNames and fieldDescriptions entries for this
      // field are also spelled "emailadres".
      javaToBONameMapping.put("emailadres","emailadres");
      javaToBONameMapping.put("infotekst","Infotekst");

     
   }

   public String getBusinessObjectName()
   {
      return "AccorderingInfo";
   }

   public String getTableName(String objectName, ConnectionProvider connectionProvider)
   {
      // The default table name is the upper-cased object name, e.g. "Foo" gives "FOO". A null
      // objectName throws NullPointerException here.
      return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
   }

   @Override
   public String getTableName(ConnectionProvider connectionProvider)
   {

      // "ACCINF" is only the default handed to the OR mapping, which decides the name actually
      // returned.
      return connectionProvider.getORMapping().getTableName("AccorderingInfo", "ACCINF");
   }

   public String getFieldDescription(String javaFieldName)
   {

      // Keyed by business-object name, not by Java variable name; an unknown key returns null.
      return (String) fieldDescriptions.get(javaFieldName);
   }

   public String getFieldName(String fieldName, String objectName, ConnectionProvider connectionProvider)
   {
      // Generic variant whose default column name is the upper-cased field name.
      return connectionProvider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
   }

   @Override
   public String getFieldName(String javaVariableName, ConnectionProvider connectionProvider)
   {
      // Expects a fieldNames key such as "Soortinfo", whose default is "SRTINFO". A name with no
      // entry passes null as the default.
      return connectionProvider.getORMapping().getTableFieldName(javaVariableName, "AccorderingInfo", (String) fieldNames.get(javaVariableName));
   }

   public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connctionProvider)
   {
      // Two-step lookup: "timestampAccinfo" maps to "TimestampAccinfo", whose default column is
      // "TSINFO", before the OR mapping resolves it.
      return getFieldName((String) javaToBONameMapping.get(javaFieldName), connctionProvider);
   }

   public String getTableDescription()
   {
      return "AccorderingInfo"; 
   }

   public String getTableDefinition(ConnectionProvider connectionProvider)
   {
      // Concatenates the prefix and table name, then for each column its resolved name, the
      // DBMapping SQL type for the given type key and size figures, a default and NOT NULL. The
      // timestamp column has no DEFAULT, Infotekst is nullable, and the primary key is added
      // separately as a constraint.
      return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " (" + getFieldName("DataOmgeving", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," +   getFieldName("Gebruiksgroep", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t,"  + getFieldName("Conceptnummer", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("Soortinfo", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("TimestampAccinfo", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("Timestamp", 0, 0) + " NOT NULL\t," + getFieldName("Gebruikervan", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("Gebruikernaar", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t,"+ getFieldName("emailadres", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL\t,"+ getFieldName("Infotekst", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("byte[]", 0, 0) + "\t)");
   }
   /**
    * String 0 - fieldname String 1 - database datatype String 2 - Default value
    * String 3 - possible NOT NULL String 4 - description
    */
   public String[][] getColumnDefinitions(ConnectionProvider connectionProvider)
   {
      // Only the row count of nine takes effect: each row is replaced below by a five-element
      // array in the order the Javadoc gives.
      String[][] columnDefinitions = new String[9][4];

      columnDefinitions[0] = new String[] { getFieldName("DataOmgeving", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "DataOmgeving" };
      columnDefinitions[1] = new String[] { getFieldName("Gebruiksgroep", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''" , " NOT NULL", "Gebruiksgroep" };
      columnDefinitions[2] = new String[] { getFieldName("Conceptnummer", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "Conceptnummer" };
      columnDefinitions[3] = new String[] { getFieldName("Soortinfo", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 2, 0), "''", " NOT NULL", "Soortinfo" };
      // A null default here matches the missing DEFAULT clause for this column in
      // getTableDefinition.
      columnDefinitions[4] = new String[] { getFieldName("TimestampAccinfo", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("Timestamp", 0, 0), (String) null, " NOT NULL", "TimestampAccinfo" };
      columnDefinitions[5] = new String[] { getFieldName("Gebruikervan", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''" , " NOT NULL", "Gebruikervan" }; 
      columnDefinitions[6] = new String[] { getFieldName("Gebruikernaar", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''" , " NOT NULL", "Gebruikernaar" };
      columnDefinitions[7] = new String[] { getFieldName("emailadres", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 255, 0), "''" , " NOT NULL", "Emailadres" };
      // An empty string in the NOT NULL slot marks this binary column as nullable.
      columnDefinitions[8] = new String[] { getFieldName("Infotekst", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("byte[]", 0, 0), (String) null, "", "Infotekst" };

      return columnDefinitions;
   }

   public Map getIndexDefinitions(ConnectionProvider connectionProvider)
   {
      // Returns an empty map whatever the provider's foreign-key setting.
      HashMap indexDefinitions = new HashMap();
      if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns())
      {

      }
      return indexDefinitions;
   }

   public Map getConstraintDefinitions(ConnectionProvider connectionProvider)
   {
      HashMap constraintDefinitions = new HashMap();
      // The map key is the bare constraint name, while the SQL text puts the connection prefix in
      // front of it. The column order here is the key order of the constraint.
      constraintDefinitions.put("JSQL_PK_ACCORDERINGINFO", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_ACCORDERINGINFO PRIMARY KEY(" + getFieldName("DataOmgeving", connectionProvider) + " , " + getFieldName("Conceptnummer", connectionProvider) + " , " + getFieldName("Gebruiksgroep", connectionProvider) + " , " + getFieldName("Soortinfo", connectionProvider) + " , " + getFieldName("TimestampAccinfo", connectionProvider) + ")"); 

      return constraintDefinitions;
   }

   public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
   {
      // Returns null for every relation name.
      return (String[][]) null;
   }

   public String[][] getManyToManyColomnPairs(String javaVariableNameOfMasterRelation, ConnectionProvider connectionProvider, String javaVariableNameOfIndexedRelation)
   {
      return (String[][]) null;
   }

   public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
   {
      // Returns null for any name without an entry in relationPMDs.
      return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);

   }

   public String getRelationType(String javaVariableNameOfRelation)
   {
      return (String) this.relationType.get(javaVariableNameOfRelation);
   }

   public String getRelationMultiplicity(String javaVariableNameOfRelation)
   {
      return (String) this.relationMultiplicity.get(javaVariableNameOfRelation);
   }

   public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
   {
      // A name with no associated table gives getTableName a null objectName, whose upper-casing
      // then throws NullPointerException.
      return getTableName(((String) this.associatedTables.get(javaVariableNameOfRelation)), connectionProvider);
   }

   public boolean isBackwardReference(String javaVariableNameOfRelation)
   {
      // Unknown names yield false.
      return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
   }

   public Set getJavaVariableNames()
   {
      // Returns the shared static set itself, so callers must not modify it or every user sees the
      // change.
      return javaVariableNames;
   }

   public Set getJavaPKFieldNames()
   {
      // Also the shared static set, and its iteration order is not the primary-key column order.
      return javaPKVariableNames;
   }

   public boolean containsJavaVariable(String javaVariableName)
   {
      return this.javaVariableNames.contains(javaVariableName);
   }

   public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider)
   {
      // Returns a new empty map on each call.
      HashMap definitions = new HashMap();
      return definitions;
   }

   public boolean definesTable()
   {
      // True because this metadata owns its table, as built by getTableDefinition.
      return true;
   }

   public String getClassNameConstraint(ConnectionProvider provider)
   {
      return (String) null;
   }
   
   @Override
   public boolean isPersistable(Object objectToCheck)
   {
      
      // Compares the exact runtime class name, so a subclass of the listed class is rejected and a
      // null argument throws NullPointerException.
      return persistables.contains(objectToCheck.getClass().getName());
   }
  
}
