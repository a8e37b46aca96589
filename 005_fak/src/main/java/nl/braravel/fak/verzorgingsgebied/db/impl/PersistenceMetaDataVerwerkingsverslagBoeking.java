/*
 * Describes to the jsql persistence layer how VerwerkingsverslagBoeking_Impl objects map onto one
 * database table, through a single shared instance whose maps a static block fills. Names pass
 * through three layers: a Java field name maps through javaToBONameMapping to a business-object
 * name, and that name keys fieldNames for a default column code, which the connection's OR mapping
 * may override. The same business-object names drive the CREATE TABLE text, the per-column
 * definitions and the primary-key constraint, so the static maps and those methods must list the
 * same twelve columns. The relation maps and sets get no entries, so relation lookups answer null
 * or false.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataVerwerkingsverslagBoeking implements ExtendedPersistenceMetaData
{
	/**
	 * Java field names of the persistent class; getJavaVariableNames returns this static set
	 * itself, so a change made by a caller is seen by every later call.
	 */
	private static Set                     javaVariableNames         = new HashSet   ();
	/**
	 * The two Java fields of the key; their business-object names are the PRIMARY KEY columns in
	 * getConstraintDefinitions.
	 */
	private static Set                     javaPKVariableNames       = new HashSet   ();
	/**
	 * Exact runtime class names that isPersistable accepts.
	 */
	private static Set                     persistables              = new HashSet   ();
	/**
	 * This set and the relation maps below it get no entries anywhere in this class, so their
	 * lookups return null and isBackwardReference returns false.
	 */
	private static Set                     backwardReferenceVariableNames = new HashSet   ();
	private static HashMap                 relationType              = new HashMap   ();
	private static HashMap                 relationMultiplicity      = new HashMap   ();
	/**
	 * Keyed by business-object name, not Java name (for example "GebruikersCode", not
	 * "gebruikersCode"); the value is the default column code handed to the OR mapping.
	 */
	private static HashMap                 fieldNames                = new HashMap   ();
	private static HashMap                 fieldDescriptions         = new HashMap   ();
	/**
	 * Java name to business-object name, the bridge getFieldNameForJavaField uses to reach
	 * fieldNames.
	 */
	private static HashMap                 javaToBONameMapping       = new HashMap   ();
    private static HashMap                 relationPMDs              = new HashMap   ();
    private static HashMap                 associatedTables          = new HashMap   ();
    private static HashMap                 associatedTableDefinitions= new HashMap   ();
    /**
     * Created while the static fields initialise, before the static block runs; the empty
     * constructor reads no map, so that order does no harm.
     */
    private static PersistenceMetaData     inst                      = new PersistenceMetaDataVerwerkingsverslagBoeking();

	static
	{
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.VerwerkingsverslagBoeking_Impl");

		javaVariableNames.add("goederenBedragExclBTW");
		javaVariableNames.add("gebruikersCode");
		javaVariableNames.add("volgnummerVeld");
		javaVariableNames.add("fktConceptNummer");
		javaVariableNames.add("fktStamkode");
		javaVariableNames.add("fktDatum");
		javaVariableNames.add("fktDebiteurnummer");
		javaVariableNames.add("goedBedragExclBTWNo");
		javaVariableNames.add("faktuurBedragNietOpg");
		javaVariableNames.add("faktuurBedrag");
		javaVariableNames.add("nawRegel5");
		javaVariableNames.add("nawRegel1");

		javaPKVariableNames.add("gebruikersCode");
		javaPKVariableNames.add("volgnummerVeld");

		fieldNames.put("goederenBedragExcl_BTW","FJG8NA");
		fieldNames.put("GebruikersCode","FJACCD");
		fieldNames.put("VolgnummerVeld","FJRYNB");
		fieldNames.put("fktConceptNummer","FJAKNB");
		fieldNames.put("fktStamkode","FJA3CD");
		fieldNames.put("fktDatum","FJABDT");
		fieldNames.put("fktDebiteurnummer","FJAWCD");
		fieldNames.put("Goed_bedragExcl_BTWNo","FJMRNB");
		fieldNames.put("FaktuurBedragNietOpg","FJMSNB");
		fieldNames.put("FaktuurBedrag","FJHANA");
		fieldNames.put("nawRegel5","FJA6NA");
		fieldNames.put("nawRegel1","FJA2NA");

		fieldDescriptions.put("goederenBedragExcl_BTW","GoederenBedragExcl BTW");
		fieldDescriptions.put("GebruikersCode","GebruikersCode");
		fieldDescriptions.put("VolgnummerVeld","VolgnummerVeld");
		fieldDescriptions.put("fktConceptNummer","FktConceptNummer");
		fieldDescriptions.put("fktStamkode","FktStamkode");
		fieldDescriptions.put("fktDatum","FktDatum");
		fieldDescriptions.put("fktDebiteurnummer","FktDebiteurnummer");
		fieldDescriptions.put("Goed_bedragExcl_BTWNo","Goed bedragExcl BTWNo");
		fieldDescriptions.put("FaktuurBedragNietOpg","FaktuurBedragNietOpg");
		fieldDescriptions.put("FaktuurBedrag","FaktuurBedrag");
		fieldDescriptions.put("nawRegel5","NawRegel5");
		fieldDescriptions.put("nawRegel1","NawRegel1");

		javaToBONameMapping.put("goederenBedragExclBTW", "goederenBedragExcl_BTW");
		javaToBONameMapping.put("gebruikersCode", "GebruikersCode");
		javaToBONameMapping.put("volgnummerVeld", "VolgnummerVeld");
		javaToBONameMapping.put("fktConceptNummer", "fktConceptNummer");
		javaToBONameMapping.put("fktStamkode", "fktStamkode");
		javaToBONameMapping.put("fktDatum", "fktDatum");
		javaToBONameMapping.put("fktDebiteurnummer", "fktDebiteurnummer");
		javaToBONameMapping.put("goedBedragExclBTWNo", "Goed_bedragExcl_BTWNo");
		javaToBONameMapping.put("faktuurBedragNietOpg", "FaktuurBedragNietOpg");
		javaToBONameMapping.put("faktuurBedrag", "FaktuurBedrag");
		javaToBONameMapping.put("nawRegel5", "nawRegel5");
		javaToBONameMapping.put("nawRegel1", "nawRegel1");
	}

	/**
	 * Private so that inst stays the only instance; callers go through getInstance.
	 */
	private PersistenceMetaDataVerwerkingsverslagBoeking()
	{
	}

	public static PersistenceMetaData getInstance()
	{
		return inst;
	}

	/**
	 * The persisting metadata is this same singleton.
	 */
	public PersistenceMetaData getPersistingPMD()
	{
		return inst;
	}

	public String getBusinessObjectName()
	{
		return "VerwerkingsverslagBoeking";
	}

	/**
	 * The default table name is the object name in upper case, so "Foo" gives "FOO" unless the OR
	 * mapping says otherwise; a null objectName fails at toUpperCase.
	 */
	public String getTableName(String objectName, ConnectionProvider dbc)
	{
		return dbc.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider dbc)
	{
		// FAFJCPP is only the default; the connection's OR mapping may return another name for
		// "VerwerkingsverslagBoeking".
		return dbc.getORMapping().getTableName("VerwerkingsverslagBoeking","FAFJCPP");
	}

	public String getFieldDescription(String fieldName)
	{
		return (String) fieldDescriptions.get(fieldName);
	}

	/**
	 * Unlike the two-argument overload, this ignores fieldNames and offers the upper-cased field
	 * name as the default.
	 */
	public String getFieldName(String fieldName, String tableName, ConnectionProvider dbc)
	{
		return dbc.getORMapping().getTableFieldName(fieldName, tableName, fieldName.toUpperCase());
	}

	public String getFieldName(String fieldName, ConnectionProvider dbc)
	{
		// Looks up the default column code by business-object name; a Java name such as
		// "gebruikersCode" finds no entry and passes null as the default.
		return dbc.getORMapping().getTableFieldName(fieldName, "VerwerkingsverslagBoeking", (String) fieldNames.get(fieldName));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider dbc)
	{
		// Two-step lookup: "goedBedragExclBTWNo" maps to "Goed_bedragExcl_BTWNo", whose default
		// column code is "FJMRNB", and the OR mapping may then rename it.
		return getFieldName((String) javaToBONameMapping.get(javaFieldName), dbc);
	}

	public String getTableDescription()
	{
		return "VerwerkingsverslagBoeking";
	}

	public String getTableDefinition(ConnectionProvider dbc)
	{
		StringBuffer sb = new StringBuffer();
		// The prefix goes before the mapped table name, so with prefix "T_" and no override the
		// text starts "CREATE TABLE T_FAFJCPP (". Each column part ends in a tab and a comma, and
		// only the last one closes the parenthesis, so a new column must be added before it.
		sb.append("CREATE TABLE " +dbc.getPrefix() + getTableName(dbc) + " (");
		// getSQLDefinition gets a Java type name and two sizes; the same triples appear in
		// getColumnDefinitions and must stay equal to these.
		sb.append(getFieldName("goederenBedragExcl_BTW", dbc) + " " + dbc.getDBMapping().getSQLDefinition("String",17, 0) + " DEFAULT '' NOT NULL\t,");
		sb.append(getFieldName("GebruikersCode", dbc) + " " + dbc.getDBMapping().getSQLDefinition("String",10, 0) + " DEFAULT '' NOT NULL\t,");
		// Numeric columns such as this one get DEFAULT 0, the string columns DEFAULT ''.
		sb.append(getFieldName("VolgnummerVeld", dbc) + " " + dbc.getDBMapping().getSQLDefinition("int",5, 0) + " DEFAULT 0 NOT NULL\t,");
		sb.append(getFieldName("fktConceptNummer", dbc) + " " + dbc.getDBMapping().getSQLDefinition("String",9, 0) + " DEFAULT '' NOT NULL\t,");
		sb.append(getFieldName("fktStamkode", dbc) + " " + dbc.getDBMapping().getSQLDefinition("String",2, 0) + " DEFAULT '' NOT NULL\t,");
		sb.append(getFieldName("fktDatum", dbc) + " " + dbc.getDBMapping().getSQLDefinition("int",7, 0) + " DEFAULT 0 NOT NULL\t,");
		sb.append(getFieldName("fktDebiteurnummer", dbc) + " " + dbc.getDBMapping().getSQLDefinition("String",9, 0) + " DEFAULT '' NOT NULL\t,");
		sb.append(getFieldName("Goed_bedragExcl_BTWNo", dbc) + " " + dbc.getDBMapping().getSQLDefinition("long",15, 0) + " DEFAULT 0 NOT NULL\t,");
		sb.append(getFieldName("FaktuurBedragNietOpg", dbc) + " " + dbc.getDBMapping().getSQLDefinition("long",15, 0) + " DEFAULT 0 NOT NULL\t,");
		sb.append(getFieldName("FaktuurBedrag", dbc) + " " + dbc.getDBMapping().getSQLDefinition("String",17, 0) + " DEFAULT '' NOT NULL\t,");
		sb.append(getFieldName("nawRegel5", dbc) + " " + dbc.getDBMapping().getSQLDefinition("String",35, 0) + " DEFAULT '' NOT NULL\t,");
		sb.append(getFieldName("nawRegel1", dbc) + " " + dbc.getDBMapping().getSQLDefinition("String",35, 0) + " DEFAULT '' NOT NULL\t)");
		return new String(sb);
	}

	public String[][] getColumnDefinitions(ConnectionProvider dbc)
	{
		// Each row is replaced by a five-entry array: column name, SQL type, default literal, "
		// NOT NULL" with a leading space, and the description also held in fieldDescriptions. Row
		// order follows getTableDefinition, and the outer size 12 must grow with any new column.
		String columnDefinitions[][] = new String[12][4];
	 	columnDefinitions[0] = new String[]{getFieldName("goederenBedragExcl_BTW", dbc),dbc.getDBMapping().getSQLDefinition("String",17, 0),"''", " NOT NULL", "GoederenBedragExcl BTW"};
		columnDefinitions[1] = new String[]{getFieldName("GebruikersCode", dbc),dbc.getDBMapping().getSQLDefinition("String",10, 0),"''", " NOT NULL", "GebruikersCode"};
		columnDefinitions[2] = new String[]{getFieldName("VolgnummerVeld", dbc),dbc.getDBMapping().getSQLDefinition("int",5, 0),"0", " NOT NULL", "VolgnummerVeld"};
		columnDefinitions[3] = new String[]{getFieldName("fktConceptNummer", dbc),dbc.getDBMapping().getSQLDefinition("String",9, 0),"''", " NOT NULL", "FktConceptNummer"};
		columnDefinitions[4] = new String[]{getFieldName("fktStamkode", dbc),dbc.getDBMapping().getSQLDefinition("String",2, 0),"''", " NOT NULL", "FktStamkode"};
		columnDefinitions[5] = new String[]{getFieldName("fktDatum", dbc),dbc.getDBMapping().getSQLDefinition("int",7, 0),"0", " NOT NULL", "FktDatum"};
		columnDefinitions[6] = new String[]{getFieldName("fktDebiteurnummer", dbc),dbc.getDBMapping().getSQLDefinition("String",9, 0),"''", " NOT NULL", "FktDebiteurnummer"};
		columnDefinitions[7] = new String[]{getFieldName("Goed_bedragExcl_BTWNo", dbc),dbc.getDBMapping().getSQLDefinition("long",15, 0),"0", " NOT NULL", "Goed bedragExcl BTWNo"};
		columnDefinitions[8] = new String[]{getFieldName("FaktuurBedragNietOpg", dbc),dbc.getDBMapping().getSQLDefinition("long",15, 0),"0", " NOT NULL", "FaktuurBedragNietOpg"};
		columnDefinitions[9] = new String[]{getFieldName("FaktuurBedrag", dbc),dbc.getDBMapping().getSQLDefinition("String",17, 0),"''", " NOT NULL", "FaktuurBedrag"};
		columnDefinitions[10] = new String[]{getFieldName("nawRegel5", dbc),dbc.getDBMapping().getSQLDefinition("String",35, 0),"''", " NOT NULL", "NawRegel5"};
		columnDefinitions[11] = new String[]{getFieldName("nawRegel1", dbc),dbc.getDBMapping().getSQLDefinition("String",35, 0),"''", " NOT NULL", "NawRegel1"};
		return columnDefinitions;
	}

	public Map getIndexDefinitions(ConnectionProvider dbc)
	{
		// The returned map holds no entries, whatever the DB mapping answers.
		HashMap indexes = new HashMap();
		if(dbc.getDBMapping().addConstraintForeignKeyColumns())
		{
		}
		return indexes;
	}

	public Map getConstraintDefinitions(ConnectionProvider dbc)
	{
		HashMap constraints = new HashMap();
		// The constraint name is prefixed here but the map key is not. The key is the user's column
		// with the sequence number: a user's report holds a line for each invoice booked.
		constraints.put("JSQL_PK_VRWRKNGSVRSL_176406728", " CONSTRAINT "+dbc.getPrefix() + "JSQL_PK_VRWRKNGSVRSL_176406728" + " PRIMARY KEY(" +  getFieldName("GebruikersCode",dbc) + ", " + getFieldName("VolgnummerVeld",dbc) + ")");
		return constraints;
	}

	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider dbc)
	{
        // There are no relations, so callers get null here, not an empty array.
        return (String[][])null;
	}

	public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider dbc, String persistableClassName)
	{
	    return (String[][])null;
	}

    public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
    {
        return (PersistenceMetaData)relationPMDs.get(javaFieldName);
    }

	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String)relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider dbc)
	{
		return getTableName((String) associatedTables.get(javaVariableNameOfRelation), dbc);
	}

	public boolean isBackwardReference(String objectName)
	{
		return backwardReferenceVariableNames.contains(objectName);
	}

	public Set getJavaVariableNames()
	{
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames()
	{
		// Holds Java names, not the business-object names used in the constraint.
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String name)
	{
	  return javaVariableNames.contains(name);
	}


	public boolean definesTable()
	{
		// Always true; the table comes from getTableDefinition.
		return true;
	}

	public boolean isPersistable(Object o)
	{
		// Matches the exact runtime class name, so a subclass of VerwerkingsverslagBoeking_Impl is
		// not accepted; a null argument throws NullPointerException at getClass.
		return persistables.contains(o.getClass().getName());
	}

    public String getClassNameConstraint(ConnectionProvider dbc)
    {
        return null;
    }
    public Map getAssociativeTableDefinitions(ConnectionProvider dbc)
    {
        // A new empty map on each call, since this table has no associative tables.
        return new HashMap();
    }
}
