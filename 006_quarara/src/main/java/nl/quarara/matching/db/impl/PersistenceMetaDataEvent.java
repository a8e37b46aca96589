/*
 * Describes how Event_Impl objects map onto one relational table, as metadata for the jsql
 * persistence layer. It records which Java fields exist and which form the primary key, what
 * column each field maps to, and the DDL text for the table, its primary key constraint and its
 * three indexes. All lookup tables are static, filled once in the static initializer and read by
 * every instance method through the single shared instance. Column names are resolved in two
 * steps: Java field name to business field name through javaToBONameMapping, then business field
 * name to column name through fieldNames. The ConnectionProvider's ORMapping returns the final
 * table and column names, and no relations are defined, so the relation maps stay empty.
 */
package nl.quarara.matching.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataEvent implements ExtendedPersistenceMetaData{
	  /**
	   * Java field names of Event_Impl, read by containsJavaVariable and getJavaVariableNames; it
	   * holds twelve names and not processNote.
	   */
	  private static Set       javaVariableNames     = new HashSet();
	  /**
	   * The four primary key fields; getConstraintDefinitions writes its column order by hand
	   * instead of reading this set, which as a HashSet has no defined iteration order.
	   */
	  private static Set       javaPKVariableNames      = new HashSet();
	  /**
	   * Exact runtime class names that isPersistable accepts.
	   */
	  private static Set       persistables          = new HashSet() ;
	  /**
	   * Nothing in this class adds to this set or to relationType, relationMultiplicity,
	   * relationPMDs, associatedTables or associatedTableDefinitions, so lookups on them return
	   * false or null.
	   */
	  private static Set       backwardReferenceVariableNames = new HashSet();
	  private static HashMap   relationType          = new HashMap();
	  private static HashMap   relationMultiplicity  = new HashMap();
	  /**
	   * Maps a business field name to the column name passed as the third argument to
	   * ORMapping.getTableFieldName, e.g. "LegacyKey_A" to "KEY1".
	   */
	  private static HashMap	 fieldNames	          = new HashMap();
	  /**
	   * Keyed by business field name, not Java name; getColumnDefinitions repeats these texts as
	   * literals instead of reading this map, so both must be kept in step.
	   */
	  private static HashMap	 fieldDescriptions	    = new HashMap();
	  /**
	   * First step of getFieldNameForJavaField, from Java field name to business field name;
	   * unlike javaVariableNames it has an entry for processNote.
	   */
	  private static HashMap	 javaToBONameMapping	  = new HashMap();
	  private static HashMap	 relationPMDs	        = new HashMap();
	  private static HashMap	 associatedTables	    = new HashMap();
	  private static HashMap	 associatedTableDefinitions = new HashMap();
	  /**
	   * Created before the static block runs, since static initializers execute in textual order;
	   * the constructor reads no static state, so the still-empty maps do no harm.
	   */
	  private static PersistenceMetaData inst		      = new PersistenceMetaDataEvent();

	  
	  static {
		  // Compared against object.getClass().getName() in isPersistable, so the fully qualified
		  // name must match exactly.
		  persistables.add("nl.quarara.matching.db.impl.Event_Impl");

		  javaVariableNames.add("matchSourceId");
		  			  javaVariableNames.add("legacyKeyA");
		  			  javaVariableNames.add("legacyKeyB");
		  			  javaVariableNames.add("timestamp");
		  			  javaVariableNames.add("userId");
		  			  javaVariableNames.add("type");
		  			  javaVariableNames.add("amount");
		  			  javaVariableNames.add("amountF");
		  			  javaVariableNames.add("processCode");
		  			  javaVariableNames.add("bookYear");
		  			  javaVariableNames.add("bookPeriod");
		  			  javaVariableNames.add("journal3");
		  
		  javaPKVariableNames.add("matchSourceId");
		  			 javaPKVariableNames.add("legacyKeyA");
		  			 javaPKVariableNames.add("legacyKeyB");
		  			 javaPKVariableNames.add("timestamp");

		  fieldNames.put("MatchSourceId","MSID");
		  			fieldNames.put("LegacyKey_A","KEY1");
		  			fieldNames.put("LegacyKey_B","KEY2");
		  			fieldNames.put("Timestamp","TIMESTAMP");
		  			fieldNames.put("UserId","USERID");
		  			fieldNames.put("Type","TYPE");
		  			fieldNames.put("Amount","AMOUNT");
		  			fieldNames.put("AmountF","AMOUNTF");
		  			fieldNames.put("ProcessCode","PROCCODE");
		  			fieldNames.put("ProcessNote","PROCNOTE");
		  			fieldNames.put("BookYear","BOOKYEAR");
		  			fieldNames.put("BookPeriod","BOOKPERIOD");
		  			fieldNames.put("Journal3","JOURNAL3");


		  fieldDescriptions.put("MatchSourceId","MatchSource Id");
		  			 fieldDescriptions.put("LegacyKey_A","LegacyKey FROM");
		  			 fieldDescriptions.put("LegacyKey_B","LegacyKey TO");
		  			 fieldDescriptions.put("Timestamp","Timestamp");
		  			 fieldDescriptions.put("UserId","User Id");
		  			 fieldDescriptions.put("Type","Event type");
		  			 fieldDescriptions.put("Amount","Amount");
		  			 fieldDescriptions.put("AmountF","Amount foreign currency");
		  			 fieldDescriptions.put("ProcessCode","Process code");
		  			 fieldDescriptions.put("ProcessNote","Process Note");
		  			 fieldDescriptions.put("BookYear","Bookyear");
		  			 fieldDescriptions.put("BookPeriod","Bookperiod");
		  			 fieldDescriptions.put("Journal3","Journal for revalue");


		  javaToBONameMapping.put("matchSourceId","MatchSourceId");
		  			 javaToBONameMapping.put("legacyKeyA","LegacyKey_A");
		  			 javaToBONameMapping.put("legacyKeyB","LegacyKey_B");
		  			 javaToBONameMapping.put("timestamp","Timestamp");
		  			 javaToBONameMapping.put("userId","UserId");
		  			 javaToBONameMapping.put("type","Type");
		  			 javaToBONameMapping.put("amount","Amount");
		  			 javaToBONameMapping.put("amountF","AmountF");
		  			 javaToBONameMapping.put("processCode","ProcessCode");
		  			 javaToBONameMapping.put("processNote","ProcessNote");
		  			 javaToBONameMapping.put("bookYear","BookYear");
		  			 javaToBONameMapping.put("bookPeriod","BookPeriod");
		  			 javaToBONameMapping.put("journal3","Journal3");


	  }
  /**
   * Private so that inst stays the only instance; callers go through getInstance.
   */
  private PersistenceMetaDataEvent() {}


  public static PersistenceMetaData getInstance() {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    return inst;
  }

  public String getBusinessObjectName() { return "Event"; }

  /**
   * Passes the object name together with its upper-cased form to the ORMapping, e.g. "Event" and
   * "EVENT", and returns what the ORMapping gives back.
   */
  public String getTableName(String objectName, ConnectionProvider connectionProvider) {
    return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
  }

  public String getTableName(ConnectionProvider connectionProvider) {
    // Offers "EVENT" for business object "Event"; getTableDefinition and getIndexDefinitions call
    // this and put connectionProvider.getPrefix() in front of the result.
    return connectionProvider.getORMapping().getTableName(getBusinessObjectName(), "EVENT");
  }

  /**
   * Looks up by business field name, so "LegacyKey_A" gives "LegacyKey FROM" while the Java name
   * "legacyKeyA" gives null.
   */
  public String getFieldDescription(String fieldName) {
    return (String)fieldDescriptions.get(fieldName);
  }

  public String getFieldName(String businessFieldName, String objectName, ConnectionProvider connectionProvider) {
    // Unlike the two-argument form, this skips fieldNames and offers the upper-cased business
    // name, e.g. "BookYear" becomes "BOOKYEAR".
    return connectionProvider.getORMapping().getTableFieldName(businessFieldName, objectName, businessFieldName.toUpperCase());
  }

  public String getFieldName(String businessFieldName, ConnectionProvider connectionProvider) {
    // Offers the mapped column from fieldNames, e.g. "Journal3" gives "JOURNAL3"; an unknown
    // business name passes null as that argument. Every DDL method here names its columns through
    // this overload.
    return connectionProvider.getORMapping().getTableFieldName(businessFieldName, getBusinessObjectName(), (String)fieldNames.get(businessFieldName));
  }

  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
    // Two lookups: "legacyKeyB" maps to "LegacyKey_B", which maps to "KEY2"; an unknown Java name
    // yields null as the business name handed to getFieldName.
    return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
  }

  public String getTableDescription() { return "Event"; }

  public String getTableDefinition(ConnectionProvider connectionProvider)
  {
	  // Builds one CREATE TABLE statement with thirteen columns in the same order as
	  // getColumnDefinitions. Every column but ProcessNote gets a DEFAULT and NOT NULL,
	  // ProcessNote gets only its type, and the last column has no trailing comma. Each type comes
	  // from the DBMapping given a Java type name, length and scale, e.g. "BigDecimal" with 15 and
	  // 5 for both amount columns.
	  return new String("CREATE TABLE " + connectionProvider.getPrefix() +  getTableName(connectionProvider) +
			  " ("

			  	 + getFieldName("MatchSourceId",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 3,0) + " DEFAULT " + 0 + " NOT NULL	,"
			  	 + getFieldName("LegacyKey_A",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 70,0) + " DEFAULT '" + "" + "' NOT NULL	,"
			  	 + getFieldName("LegacyKey_B",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 70,0) + " DEFAULT '" + "" + "' NOT NULL	,"
			  	 + getFieldName("Timestamp",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("Timestamp", 0,0) + " DEFAULT '" + "2010-01-01 00:00:00" + "' NOT NULL	,"
			  	 + getFieldName("UserId",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10,0) + " DEFAULT '" + "" + "' NOT NULL	,"
			  	 + getFieldName("Type",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 2,0) + " DEFAULT " + 0 + " NOT NULL	,"
			  	 + getFieldName("Amount",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 15,5) + " DEFAULT " + "0.00" + " NOT NULL	,"
			  	 + getFieldName("AmountF",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 15,5) + " DEFAULT " + "0.00" + " NOT NULL	,"
			  	 + getFieldName("ProcessCode",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 2,0) + " DEFAULT " + 0 + " NOT NULL	,"
			  	 + getFieldName("ProcessNote",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("byte[]", 0,0) + "	,"
			  	 + getFieldName("BookYear",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 4,0) + " DEFAULT " + 0 + " NOT NULL	,"
			  	 + getFieldName("BookPeriod",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 2,0) + " DEFAULT " + 0 + " NOT NULL	,"
			  	 + getFieldName("Journal3",connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15,0) + " DEFAULT " + 0 + " NOT NULL	"
			  +")");
  }

  public String[][] getColumnDefinitions(ConnectionProvider connectionProvider)  {
	  // Each row is replaced below by a five-element array of column name, SQL type, default
	  // literal, null clause and description, so callers see inner arrays of length 5, not the 4
	  // given here.
	  String[][] columnDefinitions =new String[13][4];
	  columnDefinitions[0] = new String[]{ getFieldName("MatchSourceId",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0),   "" + 0 + "", " NOT NULL", "MatchSource Id"};
	  columnDefinitions[1] = new String[]{ getFieldName("LegacyKey_A",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 70, 0),   "''", " NOT NULL", "LegacyKey FROM"};
	  columnDefinitions[2] = new String[]{ getFieldName("LegacyKey_B",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 70, 0),   "''", " NOT NULL", "LegacyKey TO"};
	  columnDefinitions[3] = new String[]{ getFieldName("Timestamp",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("Timestamp", 0, 0),   "'" + "2010-01-01 00:00:00" + "'", " NOT NULL", "Timestamp"};
	  columnDefinitions[4] = new String[]{ getFieldName("UserId",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0),   "''", " NOT NULL", "User Id"};
	  columnDefinitions[5] = new String[]{ getFieldName("Type",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0),   "" + 0 + "", " NOT NULL", "Event type"};
	  columnDefinitions[6] = new String[]{ getFieldName("Amount",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),   "" + "0.00" + "", " NOT NULL", "Amount"};
	  columnDefinitions[7] = new String[]{ getFieldName("AmountF",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 15, 5),   "" + "0.00" + "", " NOT NULL", "Amount foreign currency"};
	  columnDefinitions[8] = new String[]{ getFieldName("ProcessCode",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0),   "" + 0 + "", " NOT NULL", "Process code"};
	  // ProcessNote has a null default and an empty null clause, matching its bare definition in
	  // getTableDefinition.
	  columnDefinitions[9] = new String[]{ getFieldName("ProcessNote",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("byte[]", 0, 0),   null,"", "Process Note"};
	  columnDefinitions[10] = new String[]{ getFieldName("BookYear",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 4, 0),   "" + 0 + "", " NOT NULL", "Bookyear"};
	  columnDefinitions[11] = new String[]{ getFieldName("BookPeriod",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0),   "" + 0 + "", " NOT NULL", "Bookperiod"};
	  columnDefinitions[12] = new String[]{ getFieldName("Journal3",connectionProvider),connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0),   "" + 0 + "", " NOT NULL", "Journal for revalue"};
	  return columnDefinitions;
  }

  public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
	  HashMap definitions = new HashMap();
	  // Each value is an index clause keyed by its unprefixed name, while the name inside the
	  // clause carries the connection prefix; being a HashMap, it gives no fixed iteration order.
	  // L1 is unique over match source, process code, key A, key B, type and timestamp.
	  definitions.put("JSQL_INDX_EVENT_EVENT_L1"," UNIQUE INDEX  " + connectionProvider.getPrefix() +  
		"JSQL_INDX_EVENT_EVENT_L1 ON " + connectionProvider.getPrefix() +  getTableName(connectionProvider) + "(" +getFieldName("MatchSourceId",connectionProvider) + "  , "+
			getFieldName("ProcessCode",connectionProvider) + "  , "+
			getFieldName("LegacyKey_A",connectionProvider) + "  , "+
			getFieldName("LegacyKey_B",connectionProvider) + "  , "+
			getFieldName("Type",connectionProvider) + "  , "+
			getFieldName("Timestamp",connectionProvider) + " )");
	  
	  // L2 is unique over match source, key A, type and timestamp, so two rows that differ only in
	  // key B or process code cannot both be stored.
	  definitions.put("JSQL_INDX_EVENT_EVENT_L2"," UNIQUE INDEX  " + connectionProvider.getPrefix() +  
		"JSQL_INDX_EVENT_EVENT_L2 ON " + connectionProvider.getPrefix() +  getTableName(connectionProvider) + "(" +getFieldName("MatchSourceId",connectionProvider) + "  , "+
			getFieldName("LegacyKey_A",connectionProvider) + "  , "+
			getFieldName("Type",connectionProvider) + "  , "+
			getFieldName("Timestamp",connectionProvider) + " )");
	  
	  // L3 is not unique, so several rows may share match source, key B, type and timestamp.
	  definitions.put("JSQL_INDX_EVENT_EVENT_L3"," INDEX  " + connectionProvider.getPrefix() +  
		"JSQL_INDX_EVENT_EVENT_L3 ON " + connectionProvider.getPrefix() +  getTableName(connectionProvider) + "(" +getFieldName("MatchSourceId",connectionProvider) + "  , "+
			getFieldName("LegacyKey_B",connectionProvider) + "  , "+
			getFieldName("Type",connectionProvider) + "  , "+
			getFieldName("Timestamp",connectionProvider) + " )");
	  
	  if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		}
	  return definitions;
  }

  public Map getConstraintDefinitions(ConnectionProvider connectionProvider)
  {
	  HashMap definitions = new HashMap();
	  // The primary key columns follow the order in which javaPKVariableNames is filled: match
	  // source, key A, key B, timestamp.
	  definitions.put("JSQL_PK_EVENT"," CONSTRAINT " + connectionProvider.getPrefix() +  "JSQL_PK_EVENT PRIMARY KEY("
	  +getFieldName("MatchSourceId",connectionProvider) + " , " +  getFieldName("LegacyKey_A",connectionProvider) + " , " +  getFieldName("LegacyKey_B",connectionProvider) + " , " +  getFieldName("Timestamp",connectionProvider) + ")");
	  return definitions;
	  }

  /**
   * Returns null; this class defines no relation fields.
   */
  public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider connectionProvider) { 
  	return null; 
    }

  public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider connectionProvider, String tmpTableName) { 
  	return null; 
    }

  public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
    // relationPMDs is never filled, so this returns null for any name.
    return (PersistenceMetaData) relationPMDs.get((String) javaFieldName);
  }

  public String getRelationType(String javaVariableNameOfRelation) {
    return (String)relationType.get(javaVariableNameOfRelation);
  }

  public String getRelationMultiplicity(String javaVariableNameOfRelation) { 
    return (String)relationMultiplicity.get(javaVariableNameOfRelation);
  }

  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
    return getTableName((String)associatedTables.get(javaVariableNameOfRelation), connectionProvider);
  }

  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * Returns the shared static set itself, not a copy, so a caller that changes it changes it for
   * every user of this metadata.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }

  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }


  public boolean containsJavaVariable(String javaVarName) {
    return javaVariableNames.contains(javaVarName);
  }

  public boolean definesTable(){
  	return true;
  	}

  public boolean isPersistable(Object object){
		// Matches the exact runtime class name, so a subclass of Event_Impl is not accepted; a
		// null object throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

public String getClassNameConstraint(ConnectionProvider connectionProvider) {
	return null;
}
  
/**
 * Returns a new empty map on each call; associatedTableDefinitions is not read.
 */
public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
	return new HashMap();
  }
}
