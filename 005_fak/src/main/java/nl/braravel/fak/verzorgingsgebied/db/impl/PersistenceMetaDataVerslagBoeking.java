/*
 * Describes how the VerslagBoeking business object is stored in a database table: which Java
 * variables it has, how they map to business-object field names and default column names, and the
 * SQL used to create its table and primary key. Names pass through three layers: Java variable
 * name, then business-object name via javaToBONameMapping, then a default column name via
 * fieldNames. The connection provider's OR mapping then gives the final column or table name. The
 * lookup tables are static and filled once in the static initializer. One shared instance serves
 * every caller.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Every method answers from the static tables or from fixed literals. The only per-call input is
 * the ConnectionProvider, which supplies the OR mapping, the DB type mapping and the table prefix.
 */
public class PersistenceMetaDataVerslagBoeking implements ExtendedPersistenceMetaData

{
	/**
	 * Java-side variable names, in the form used as keys of javaToBONameMapping. Twenty-two
	 * entries, one per column in getColumnDefinitions.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Holds only "gebruikersCode", the Java name of the column that getConstraintDefinitions puts
	 * in the primary key.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Matched against the exact runtime class name in isPersistable.
	 */
	private static Set persistables = new HashSet();
	private static Set backwardReferenceVariableNames = new HashSet();
	/**
	 * No entries are put into this map or the four below it in this class, so lookups in them
	 * yield null.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	/**
	 * Built before the static block runs. The constructor reads none of the tables, so this is
	 * harmless, and the tables are filled by the time class initialization finishes.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataVerslagBoeking();

	static
	{
		// Registers the one implementation class that isPersistable accepts.
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.VerslagBoeking_Impl");

		// The Java variable names:
		javaVariableNames.add("bedragNietOpgemaakt");
		javaVariableNames.add("fktKostendrager");
		javaVariableNames.add("omschrijving");
		javaVariableNames.add("volgnummer");
		javaVariableNames.add("cMSPRSMedewerker");
		javaVariableNames.add("fktRekening");
		javaVariableNames.add("cMSPRSWerksoort");
		javaVariableNames.add("fktStatistiekkode3");
		javaVariableNames.add("toerekening");
		javaVariableNames.add("fktRAantal");
		javaVariableNames.add("fktKorrektiekodeDC");
		javaVariableNames.add("fktDatum");
		javaVariableNames.add("gebruikersCode");
		javaVariableNames.add("fktStamkode");
		javaVariableNames.add("cMSPRSSubproject");
		javaVariableNames.add("fktPrestatie");
		javaVariableNames.add("fktConceptNummer");
		javaVariableNames.add("fktDebiteurnummer");
		javaVariableNames.add("valuta");
		javaVariableNames.add("fktAktiviteit");
		javaVariableNames.add("fktKostenplaats");
		javaVariableNames.add("cMSPRSHoofdproject");

		// The PK java variable names.
		javaPKVariableNames.add("gebruikersCode");

		// The actual fieldnames as used in the business objects.
		// Key is the actual fieldname, value is the field name used for
		// persistence.
		fieldNames.put("bedrag_nietOpgemaakt_", "FIRBDR");
		// Keys here and in fieldDescriptions are business-object names, not Java names: they
		// differ in case and underscores, as in "CMS_PRSMedewerker" against "cMSPRSMedewerker". A
		// lookup with a Java name therefore returns null.
		fieldNames.put("fktKostendrager", "FIAXCD");
		fieldNames.put("Omschrijving", "FIHTTX");
		fieldNames.put("Volgnummer", "FIF3NB");
		fieldNames.put("CMS_PRSMedewerker", "FIA0DD");
		fieldNames.put("fktRekening", "FIO2CD");
		fieldNames.put("CMS_PRSWerksoort", "FIAZDD");
		fieldNames.put("fktStatistiekkode3", "FIE2DD");
		fieldNames.put("Toerekening", "FIA889");
		fieldNames.put("fkt_rAantal", "FIABQT");
		fieldNames.put("fktKorrektiekodeD_C", "FILZST");
		fieldNames.put("fktDatum", "FIABDT");
		fieldNames.put("GebruikersCode", "FIACCD");
		fieldNames.put("fktStamkode", "FIA3CD");
		fieldNames.put("CMS_PRSSubproject", "FIAYDD");
		fieldNames.put("fktPrestatie", "FIA0CD");
		fieldNames.put("fktConceptNummer", "FIAKNB");
		fieldNames.put("fktDebiteurnummer", "FIAWCD");
		fieldNames.put("valuta", "FIVAL");
		fieldNames.put("fktAktiviteit", "FIATCD");
		fieldNames.put("fktKostenplaats", "FIAYCD");
		fieldNames.put("CMS_PRSHoofdproject", "FIAXDD");

		// The same description strings are repeated literally as the fifth element of each row in
		// getColumnDefinitions, so a change here must be made there too.
		fieldDescriptions.put("bedrag_nietOpgemaakt_", "Bedrag nietOpgemaakt ");
		fieldDescriptions.put("fktKostendrager", "FktKostendrager");
		fieldDescriptions.put("Omschrijving", "Omschrijving");
		fieldDescriptions.put("Volgnummer", "Volgnummer");
		fieldDescriptions.put("CMS_PRSMedewerker", "CMS PRSMedewerker");
		fieldDescriptions.put("fktRekening", "FktRekening");
		fieldDescriptions.put("CMS_PRSWerksoort", "CMS PRSWerksoort");
		fieldDescriptions.put("fktStatistiekkode3", "FktStatistiekkode3");
		fieldDescriptions.put("Toerekening", "Toerekening");
		fieldDescriptions.put("fkt_rAantal", "Fkt rAantal");
		fieldDescriptions.put("fktKorrektiekodeD_C", "FktKorrektiekodeD C");
		fieldDescriptions.put("fktDatum", "FktDatum");
		fieldDescriptions.put("GebruikersCode", "GebruikersCode");
		fieldDescriptions.put("fktStamkode", "FktStamkode");
		fieldDescriptions.put("CMS_PRSSubproject", "CMS PRSSubproject");
		fieldDescriptions.put("fktPrestatie", "FktPrestatie");
		fieldDescriptions.put("fktConceptNummer", "FktConceptNummer");
		fieldDescriptions.put("fktDebiteurnummer", "FktDebiteurnummer");
		fieldDescriptions.put("valuta", "Valuta");
		fieldDescriptions.put("fktAktiviteit", "FktAktiviteit");
		fieldDescriptions.put("fktKostenplaats", "FktKostenplaats");
		fieldDescriptions.put("CMS_PRSHoofdproject", "CMS PRSHoofdproject");

		// The mappings from Java-variable name to business object name (the
		// persistence name)
		javaToBONameMapping.put("bedragNietOpgemaakt", "bedrag_nietOpgemaakt_");
		// Worked example: Java name "fktRAantal" maps to business name "fkt_rAantal", whose
		// default column in fieldNames is "FIABQT".
		javaToBONameMapping.put("fktKostendrager", "fktKostendrager");
		javaToBONameMapping.put("omschrijving", "Omschrijving");
		javaToBONameMapping.put("volgnummer", "Volgnummer");
		javaToBONameMapping.put("cMSPRSMedewerker", "CMS_PRSMedewerker");
		javaToBONameMapping.put("fktRekening", "fktRekening");
		javaToBONameMapping.put("cMSPRSWerksoort", "CMS_PRSWerksoort");
		javaToBONameMapping.put("fktStatistiekkode3", "fktStatistiekkode3");
		javaToBONameMapping.put("toerekening", "Toerekening");
		javaToBONameMapping.put("fktRAantal", "fkt_rAantal");
		javaToBONameMapping.put("fktKorrektiekodeDC", "fktKorrektiekodeD_C");
		javaToBONameMapping.put("fktDatum", "fktDatum");
		javaToBONameMapping.put("gebruikersCode", "GebruikersCode");
		javaToBONameMapping.put("fktStamkode", "fktStamkode");
		javaToBONameMapping.put("cMSPRSSubproject", "CMS_PRSSubproject");
		javaToBONameMapping.put("fktPrestatie", "fktPrestatie");
		javaToBONameMapping.put("fktConceptNummer", "fktConceptNummer");
		javaToBONameMapping.put("fktDebiteurnummer", "fktDebiteurnummer");
		javaToBONameMapping.put("valuta", "valuta");
		javaToBONameMapping.put("fktAktiviteit", "fktAktiviteit");
		javaToBONameMapping.put("fktKostenplaats", "fktKostenplaats");
		javaToBONameMapping.put("cMSPRSHoofdproject", "CMS_PRSHoofdproject");

	}

	/**
	 * Private so that inst stays the only instance; callers go through getInstance.
	 */
	private PersistenceMetaDataVerslagBoeking()
	{
		// do nothing
	}

	public static PersistenceMetaData getInstance()
	{
		return inst;
	}

	/**
	 * Returns the shared instance, so this metadata also persists the object itself.
	 */
	public PersistenceMetaData getPersistingPMD()
	{
		return inst;
	}

	public String getBusinessObjectName()
	{
		// Same literal used as the object name in getTableName(cp) and getFieldName(fieldname,
		// cp), and returned by getTableDescription.
		return "VerslagBoeking";
	}

	/*
	 * Return the table name for the given object name, as mapped by the OR
	 * mapping of the connection provider.
	 */
	public String getTableName(String objectName, ConnectionProvider cp)
	{
		// For any other object the suggested table name is just the upper-cased object name, for
		// example "VerslagBoeking" gives "VERSLAGBOEKING". objectName must not be null, because
		// toUpperCase is called on it.
		return cp.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/*
	 * Return the table name of this business object, as mapped by the OR
	 * mapping of the connection provider.
	 */
	public String getTableName(ConnectionProvider cp)
	{
		// Unlike the general overload, the name offered to the OR mapping is the fixed "FAFICPP",
		// not the upper-cased object name.
		return cp.getORMapping().getTableName("VerslagBoeking", "FAFICPP");
	}

	public String getFieldDescription(String fieldname)
	{
		// Keyed by business-object name, such as "fkt_rAantal"; a Java name or an unknown name
		// gives null.
		return (String) fieldDescriptions.get(fieldname);
	}

	public String getFieldName(String fieldName, String objectName, ConnectionProvider cp)
	{
		// The suggested column name is the field name upper-cased, for example "valuta" gives
		// "VALUTA". This differs from the two-argument overload, which takes it from fieldNames.
		return cp.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	/*
	 * Return the column name for the given business object field name, as
	 * mapped by the OR mapping of the connection provider.
	 */
	public String getFieldName(String fieldname, ConnectionProvider cp)
	{
		// For a business-object name not in fieldNames, the third argument passed to the OR
		// mapping is null.
		return cp.getORMapping().getTableFieldName(fieldname, "VerslagBoeking", (String) fieldNames.get(fieldname));
	}

	/*
	 * Return the fieldname corresponding to the given javaFieldName
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider cp)
	{
		// Two lookups are chained: Java name to business-object name, then business-object name to
		// column. An unknown Java name yields null for the first lookup, and that null is passed
		// on to getFieldName as it is.
		return getFieldName((String) javaToBONameMapping.get(javaFieldName), cp);
	}

	/*
	 * Return the description of this class, usually the name of the class.
	 */
	public String getTableDescription()
	{
		return "VerslagBoeking";
	}

	/**
	 * Columns are emitted in a fixed order, and every one carries DEFAULT '' NOT NULL, the numeric
	 * columns DEFAULT 0 NOT NULL. The table prefix of the connection provider is put before the
	 * mapped table name.
	 */
	public String getTableDefinition(ConnectionProvider cp)
	{
		// Columns are listed in the same order as the rows of getColumnDefinitions, and each entry
		// ends with a tab before its comma. The primary key is not part of this statement; it
		// comes from getConstraintDefinitions. Type text is delegated to the DB mapping, so
		// "long", 15, 0 may give different SQL per database.
		return (new String(

		"CREATE TABLE " + cp.getPrefix() + getTableName(cp) + " (" + getFieldName("bedrag_nietOpgemaakt_", cp)
				+ " " + cp.getDBMapping().getSQLDefinition("long", 15, (int) 0) + " DEFAULT 0 NOT NULL" + "	,"
				+ getFieldName("fktKostendrager", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 9, 0)
				+ " DEFAULT '' NOT NULL" + "	," + getFieldName("Omschrijving", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("Volgnummer", cp) + " " + cp.getDBMapping().getSQLDefinition("int", 5, 0)
				+ " DEFAULT 0 NOT NULL" + "	," + getFieldName("CMS_PRSMedewerker", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("fktRekening", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 9, 0)
				+ " DEFAULT '' NOT NULL" + "	," + getFieldName("CMS_PRSWerksoort", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("fktStatistiekkode3", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 9, 0)
				+ " DEFAULT '' NOT NULL" + "	," + getFieldName("Toerekening", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("fkt_rAantal", cp) + " " + cp.getDBMapping().getSQLDefinition("long", 15, (int) 0)
				+ " DEFAULT 0 NOT NULL" + "	," + getFieldName("fktKorrektiekodeD_C", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("fktDatum", cp) + " " + cp.getDBMapping().getSQLDefinition("int", 7, 0)
				+ " DEFAULT 0 NOT NULL" + "	," + getFieldName("GebruikersCode", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("fktStamkode", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 2, 0)
				+ " DEFAULT '' NOT NULL" + "	," + getFieldName("CMS_PRSSubproject", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("fktPrestatie", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 9, 0)
				+ " DEFAULT '' NOT NULL" + "	," + getFieldName("fktConceptNummer", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("fktDebiteurnummer", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 9, 0)
				+ " DEFAULT '' NOT NULL" + "	," + getFieldName("valuta", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("fktAktiviteit", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 9, 0)
				+ " DEFAULT '' NOT NULL" + "	," + getFieldName("fktKostenplaats", cp) + " "
				+ cp.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL" + "	,"
				+ getFieldName("CMS_PRSHoofdproject", cp) + " " + cp.getDBMapping().getSQLDefinition("String", 14, 0)
				+ " DEFAULT '' NOT NULL" + "	)"

		));

	}

	/**
	 * Each row holds five strings: column name, SQL type, default literal, the NOT NULL clause
	 * with a leading space, and description. Numeric columns carry default "0" and string columns
	 * "''". The array size of 22 must equal the number of rows filled below, or a trailing row
	 * stays null.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider cp)
	{
		String values[][] = new String[22][];

		// Row order matches the column order in getTableDefinition, so a column added or moved
		// must be changed in both places.
		values[0] = new String[] { getFieldName("bedrag_nietOpgemaakt_", cp),
				cp.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "Bedrag nietOpgemaakt " };
		values[1] = new String[] { getFieldName("fktKostendrager", cp),
				cp.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "FktKostendrager" };
		values[2] = new String[] { getFieldName("Omschrijving", cp),
				cp.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "Omschrijving" };
		values[3] = new String[] { getFieldName("Volgnummer", cp), cp.getDBMapping().getSQLDefinition("int", 5, 0),
				"0", " NOT NULL", "Volgnummer" };
		values[4] = new String[] { getFieldName("CMS_PRSMedewerker", cp),
				cp.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "CMS PRSMedewerker" };
		values[5] = new String[] { getFieldName("fktRekening", cp), cp.getDBMapping().getSQLDefinition("String", 9, 0),
				"''", " NOT NULL", "FktRekening" };
		values[6] = new String[] { getFieldName("CMS_PRSWerksoort", cp),
				cp.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "CMS PRSWerksoort" };
		values[7] = new String[] { getFieldName("fktStatistiekkode3", cp),
				cp.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "FktStatistiekkode3" };
		values[8] = new String[] { getFieldName("Toerekening", cp), cp.getDBMapping().getSQLDefinition("String", 6, 0),
				"''", " NOT NULL", "Toerekening" };
		values[9] = new String[] { getFieldName("fkt_rAantal", cp), cp.getDBMapping().getSQLDefinition("long", 15, 0),
				"0", " NOT NULL", "Fkt rAantal" };
		values[10] = new String[] { getFieldName("fktKorrektiekodeD_C", cp),
				cp.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "FktKorrektiekodeD C" };
		values[11] = new String[] { getFieldName("fktDatum", cp), cp.getDBMapping().getSQLDefinition("int", 7, 0),
				"0", " NOT NULL", "FktDatum" };
		values[12] = new String[] { getFieldName("GebruikersCode", cp),
				cp.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "GebruikersCode" };
		values[13] = new String[] { getFieldName("fktStamkode", cp), cp.getDBMapping().getSQLDefinition("String", 2, 0),
				"''", " NOT NULL", "FktStamkode" };
		values[14] = new String[] { getFieldName("CMS_PRSSubproject", cp),
				cp.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "CMS PRSSubproject" };
		values[15] = new String[] { getFieldName("fktPrestatie", cp),
				cp.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "FktPrestatie" };
		values[16] = new String[] { getFieldName("fktConceptNummer", cp),
				cp.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "FktConceptNummer" };
		values[17] = new String[] { getFieldName("fktDebiteurnummer", cp),
				cp.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "FktDebiteurnummer" };
		values[18] = new String[] { getFieldName("valuta", cp), cp.getDBMapping().getSQLDefinition("String", 4, 0),
				"''", " NOT NULL", "Valuta" };
		values[19] = new String[] { getFieldName("fktAktiviteit", cp),
				cp.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "FktAktiviteit" };
		values[20] = new String[] { getFieldName("fktKostenplaats", cp),
				cp.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "FktKostenplaats" };
		values[21] = new String[] { getFieldName("CMS_PRSHoofdproject", cp),
				cp.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "CMS PRSHoofdproject" };

		return values;

	}

	/**
	 * A new map is created on each call and no entries are added here, so callers always receive
	 * an empty map that they may change freely.
	 */
	public Map getIndexDefinitions(ConnectionProvider jcp)
	{
		Map values = new HashMap();

		/* If the Foreign key has to appear as Constraint (not index). */
		if (jcp.getDBMapping().addConstraintForeignKeyColumns())
		{
		}

		return values;
	}

	/**
	 * The map key has no prefix, but the constraint name inside the SQL does. For example, with
	 * prefix "X_" and GebruikersCode mapped to FIACCD, the value is " CONSTRAINT
	 * X_JSQL_PK_VERSLAGBOEKING PRIMARY KEY(FIACCD)".
	 */
	public Map getConstraintDefinitions(ConnectionProvider jcp)
	{
		Map values = new HashMap();

		values.put("JSQL_PK_VERSLAGBOEKING",
				" CONSTRAINT " + jcp.getPrefix() + "JSQL_PK_VERSLAGBOEKING PRIMARY KEY("
						+ getFieldName("GebruikersCode", jcp) + ")");

		return values;
	}

	/**
	 * Returns null for any relation name; no relation column pairs are defined for this object.
	 */
	public String[][] getRelationColomnPairs(String relationFieldName, ConnectionProvider jcp)
	{
		String[][] result = null;

		return result;
	}

	/**
	 * Returns null for any table or relation name.
	 */
	public String[][] getManyToManyColomnPairs(String tableName, ConnectionProvider jcp, String relationFieldName)
	{
		String[][] result = null;

		return result;
	}

	/**
	 * relationPMDs receives no entries in this class, so the result is null for every relation
	 * name.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String relationName)
	{
		return (PersistenceMetaData) relationPMDs.get(relationName);
	}

	public String getRelationType(String relationName)
	{
		return (String) relationType.get(relationName);
	}

	public String getRelationMultiplicity(String relationName)
	{
		return (String) relationMultiplicity.get(relationName);
	}

	/**
	 * The relation name is first resolved to an object name through associatedTables, and the
	 * general getTableName overload then turns it into a table name.
	 */
	public String getAssociationTableName(String relationName, ConnectionProvider jcp)
	{
		return getTableName((String) associatedTables.get(relationName), jcp);
	}

	/**
	 * backwardReferenceVariableNames stays empty here, so this returns false for every name.
	 */
	public boolean isBackwardReference(String variableName)
	{
		return backwardReferenceVariableNames.contains(variableName);
	}

	public Set getJavaVariableNames()
	{
		// Returns the shared static set itself, not a copy; adding to or removing from it changes
		// the answers of containsJavaVariable for all callers.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames()
	{
		// Holds Java names, not column names, even though the method name speaks of field names.
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String variableName)
	{
		// Expects the Java form of a name, such as "fktRAantal"; the business form "fkt_rAantal"
		// is not found.
		return javaVariableNames.contains(variableName);
	}

	public boolean definesTable()
	{
		return true;
	}

	/**
	 * Whether the specified object is persistable using this meta data object.
	 *
	 */
	public boolean isPersistable(Object persistable)
	{
		// Compares the exact runtime class name, so a subclass of the registered class is not
		// accepted. persistable must not be null, because getClass is called on it.
		return persistables.contains(persistable.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider jcp)
	{
		// Null means no class-name constraint is added for this table.
		return null;
	}

	public Map getAssociativeTableDefinitions(ConnectionProvider jcp)
	{
		// A fresh empty map on every call, so changes by a caller do not carry over.
		return new HashMap(); // No associative tables.
	}

}
