/*
 * Holds the database mapping for the FISBTW business object and answers every lookup through one
 * shared instance. A static initializer fills the name tables: Java variable name to
 * business-object name, business-object name to default column code, plus descriptions and the
 * primary-key names. Table and column names are resolved through the connection's OR mapping,
 * which receives a default it may override. The CREATE TABLE text, column definitions and
 * primary-key constraint are built from those resolved names, the connection prefix and its DB
 * type mapping. The relation and association maps get no entries here, so their lookups return
 * null.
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
 * Persistence metadata for the FISBTW business object.
 */
public class PersistenceMetaDataFISBTW implements ExtendedPersistenceMetaData
{

	/* Class variables */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Java names of the primary-key fields; all four also appear in javaVariableNames.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified class names that isPersistable accepts.
	 */
	private static Set persistables = new HashSet();
	private static Set backwardReferenceVariableNames = new HashSet();
	/**
	 * This map and the relation maps below it are never filled in this class, so every get on them
	 * returns null.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keyed by business-object name, not Java name; values are the default column codes handed to
	 * the OR mapping.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Java variable name to business-object name, used by getFieldNameForJavaField to reach the
	 * fieldNames keys.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	
	/* end Class variables */






	private static PersistenceMetaData inst = new PersistenceMetaDataFISBTW();
	/**
	 * Runs once at class load, after inst has been created, and completes before getInstance can
	 * return, so the tables are full before any lookup.
	 */
	static
	{
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.FISBTW_Impl");
		
		javaVariableNames.add("berekeningswijze");
		javaVariableNames.add("fISBedrijf");
		javaVariableNames.add("btw");
		javaVariableNames.add("fISVestiging");
		javaVariableNames.add("toerekening");
		javaVariableNames.add("fISBoekjaar");
		javaVariableNames.add("fISPercentageRekenen");
		javaVariableNames.add("rekeningBTW");
		javaVariableNames.add("verrekeningswijze");
		// These four must match the columns of the PRIMARY KEY built in getConstraintDefinitions.
		javaPKVariableNames.add("fISBedrijf");
		javaPKVariableNames.add("fISVestiging");
		javaPKVariableNames.add("fISBoekjaar");
		javaPKVariableNames.add("toerekening");
		
		
		// For example, Java name "fISBedrijf" maps to "FISBedrijf", whose default column is
		// "DGJ7NB".
		fieldNames.put("Berekeningswijze","DGFLST");
		fieldNames.put("FISBedrijf","DGJ7NB");
		fieldNames.put("Btw","DGA888");
		fieldNames.put("FISVestiging","DGJ6NB");
		fieldNames.put("Toerekening","DGA889");
		fieldNames.put("FISBoekjaar","DGJ8NB");
		fieldNames.put("FISPercentageRekenen","DGCRPC");
		fieldNames.put("RekeningBTW","DGE9DD");
		fieldNames.put("Verrekeningswijze","DGFMST");
		
		
		// The same texts are repeated as the fifth element of each row in getColumnDefinitions, so
		// a change here must be made there too.
		fieldDescriptions.put("Berekeningswijze", "Berekeningswijze");

		fieldDescriptions.put("FISBedrijf", "FIS bedrijf");

		fieldDescriptions.put("Btw", "$Btw");

		fieldDescriptions.put("FISVestiging", "FIS vestiging");

		fieldDescriptions.put("Toerekening", "$Toerekening");

		fieldDescriptions.put("FISBoekjaar", "FIS boekjaar");

		fieldDescriptions.put("FISPercentageRekenen", "FIS percentage rekenen");

		fieldDescriptions.put("RekeningBTW", "Rekening BTW");

		fieldDescriptions.put("Verrekeningswijze", "Verrekeningswijze");

		// The business-object name is the Java name with its first letter upper-cased.
		javaToBONameMapping.put("berekeningswijze", "Berekeningswijze");
		javaToBONameMapping.put("fISBedrijf", "FISBedrijf");
		javaToBONameMapping.put("btw", "Btw");
		javaToBONameMapping.put("fISVestiging", "FISVestiging");
		javaToBONameMapping.put("toerekening", "Toerekening");
		javaToBONameMapping.put("fISBoekjaar", "FISBoekjaar");
		javaToBONameMapping.put("fISPercentageRekenen", "FISPercentageRekenen");
		javaToBONameMapping.put("rekeningBTW", "RekeningBTW");
		javaToBONameMapping.put("verrekeningswijze", "Verrekeningswijze");
	}

	/**
	 * doesn't allow a instance of this class to be constructed other then from this class
	 */
	private PersistenceMetaDataFISBTW()
	{

	}

	/**
	 * Every caller gets the same instance, created during class initialization.
	 */
	public static PersistenceMetaData getInstance()
	{
		return inst;
	}

	/**
	 * This object persists itself rather than delegating to another metadata object.
	 */
	public PersistenceMetaData getPersistingPMD()
	{
		return inst;
	}

	public String getBusinessObjectName()
	{
		return "FISBTW";
	}
	
	/**
	 * The upper-cased id is the default table name, so "abc" becomes "ABC" unless the mapping
	 * overrides it; a null id throws NullPointerException at toUpperCase.
	 */
	public String getTableName(String widoId, ConnectionProvider con)
	{
		return con.getORMapping().getTableName(widoId, widoId.toUpperCase());
	}

	@Override
	public String getTableName(ConnectionProvider con)
	{
		// "FKDGCPP" is the default physical name for business object "FISBTW".
		return con.getORMapping().getTableName("FISBTW","FKDGCPP");
	}

	public String getFieldDescription(String bONaam)
	{
		// Keyed by business-object name; an unknown name yields null.
		return (String) fieldDescriptions.get(bONaam);
	}
	
	
/**
 * Gets the table field name for a field name under the given reference prefix,
 * defaulting to the upper-cased field name.
 */
	public String getFieldName(String fieldName, String referencePrefix, ConnectionProvider con)
	{
		// The upper-cased field name is the default when the mapping has no entry for it.
		return con.getORMapping().getTableFieldName(fieldName, referencePrefix, fieldName.toUpperCase());
	}
	
	@Override
	public String getFieldName(String bONaam, ConnectionProvider con)
	{
		// "FISBTW" serves as the reference prefix, and the default comes from fieldNames; an
		// unknown name passes a null default.
		return con.getORMapping().getTableFieldName(bONaam, "FISBTW", (String) fieldNames.get(bONaam));
	}
	
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider con)
	{
		// For example, "rekeningBTW" becomes "RekeningBTW", whose default column is "DGE9DD"; an
		// unknown Java name passes null on to getFieldName.
		String boFieldName = (String) javaToBONameMapping.get(javaFieldName);
		return getFieldName(boFieldName, con);
	}
	
	public String getTableDescription()
	{
		return "FISBTW";
	}
	
	/**
	 * The table name is the connection prefix followed by the mapped name, so a prefix "X_" with
	 * the default mapping gives "X_FKDGCPP".
	 */
	public String getTableDefinition(ConnectionProvider con)
	{
		// Every column is declared NOT NULL with DEFAULT '', the numeric ones with DEFAULT 0.
		// Column order and SQL types must stay in step with getColumnDefinitions.
		return new String("CREATE TABLE "+con.getPrefix()+getTableName(con)+" ("
				+ getFieldName("Berekeningswijze", con)+" "+con.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"
		 		+ getFieldName("FISBedrijf", con)+" "+con.getDBMapping().getSQLDefinition("int",3,0)+" DEFAULT 0 NOT NULL	,"
		 		+ getFieldName("Btw", con)+" "+con.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"
		 		+ getFieldName("FISVestiging", con)+" "+con.getDBMapping().getSQLDefinition("int",3,0)+" DEFAULT 0 NOT NULL	,"
		 		+ getFieldName("Toerekening", con)+" "+con.getDBMapping().getSQLDefinition("String",6,0)+" DEFAULT '' NOT NULL	,"
		 		+ getFieldName("FISBoekjaar", con)+" "+con.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL	,"
		 		+ getFieldName("FISPercentageRekenen", con)+" "+con.getDBMapping().getSQLDefinition("BigDecimal",5,2)+" DEFAULT 0 NOT NULL	,"
		 		+ getFieldName("RekeningBTW", con)+" "+con.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"
		 		+ getFieldName("Verrekeningswijze", con)+" "+con.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	)");
		 
	}
	
	/**
	 * Each row holds column name, SQL type, default literal, null clause and description, in the
	 * same order as getTableDefinition.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider con)
	{
		// Each row is replaced by a five-element array below, so the second dimension of this
		// allocation has no effect on the result.
		String[][] kolomDefinities = new String[9][4];
		
		kolomDefinities[0] = new String[] { getFieldName("Berekeningswijze", con), con.getDBMapping().getSQLDefinition( "String", 1, 0), "''", " NOT NULL", "Berekeningswijze"  };
		kolomDefinities[1] = new String[] { getFieldName("FISBedrijf", con), con.getDBMapping().getSQLDefinition( "int", 3, 0), "0", " NOT NULL", "FIS bedrijf"  };
		kolomDefinities[2] = new String[] { getFieldName("Btw", con), con.getDBMapping().getSQLDefinition( "String", 1, 0), "''", " NOT NULL", "$Btw"  };
		kolomDefinities[3] = new String[] { getFieldName("FISVestiging", con), con.getDBMapping().getSQLDefinition( "int", 3, 0), "0", " NOT NULL", "FIS vestiging"  };
		kolomDefinities[4] = new String[] { getFieldName("Toerekening", con), con.getDBMapping().getSQLDefinition( "String", 6, 0), "''", " NOT NULL", "$Toerekening"  };
		kolomDefinities[5] = new String[] { getFieldName("FISBoekjaar", con), con.getDBMapping().getSQLDefinition( "int", 2, 0), "0", " NOT NULL", "FIS boekjaar"  };
		kolomDefinities[6] = new String[] { getFieldName("FISPercentageRekenen", con), con.getDBMapping().getSQLDefinition( "BigDecimal", 5, 2), "0", " NOT NULL", "FIS percentage rekenen"  };
		kolomDefinities[7] = new String[] { getFieldName("RekeningBTW", con), con.getDBMapping().getSQLDefinition( "String", 9, 0), "''", " NOT NULL", "Rekening BTW"  };
		kolomDefinities[8] = new String[] { getFieldName("Verrekeningswijze", con), con.getDBMapping().getSQLDefinition( "String", 1, 0), "''", " NOT NULL", "Verrekeningswijze"  };
		
		return kolomDefinities;
	}
	
	/**
	 * The returned map is empty in every case, whatever addConstraintForeignKeyColumns returns.
	 */
	public Map getIndexDefinitions(ConnectionProvider con)
	{
		Map indexes = new HashMap();
		if (con.getDBMapping().addConstraintForeignKeyColumns())
		{
		
		}
  
		
		return indexes;
	}
	
	public Map getConstraintDefinitions(ConnectionProvider con)
	{
		Map constraints = new HashMap();
	
 
				
		// The constraint name carries the connection prefix, but the map key below does not; the
		// key columns are listed in the order bedrijf, vestiging, boekjaar, toerekening.
		String primKey = " CONSTRAINT "+con.getPrefix()+"JSQL_PK_FISBTW PRIMARY KEY("
		+getFieldName("FISBedrijf", con)+" , "+getFieldName("FISVestiging", con)+" , "+getFieldName("FISBoekjaar", con)+" , "+getFieldName("Toerekening", con)+")";
		constraints.put("JSQL_PK_FISBTW",primKey);
		
		
		/* No fk references present, return default values*/
			 
		return constraints;
	}
	
	/**
	 * Returns null, so no class-name constraint is added for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider con)
	{
		return (String)null;
	}
	
	/**
	 * Returns null for every relation name, as the object has no relations.
	 */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider conn)
	{
		String[][] nullColoms = null;
		return nullColoms;
	}
	
	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider conn, String foreignTableAlias)
	{
		String[][] nullColoms = null;
		return nullColoms;
	}

	/**
	 * Returns null for any name, since relationPMDs stays empty.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
	}
	
	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String) relationType.get(javaVariableNameOfRelation);
	}
	
	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}	

	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider conn)
	{
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation), conn);
	}
	
	/**
	 * Returns false for every name, as backwardReferenceVariableNames is never filled.
	 */
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}
	
	/**
	 * The shared static set itself is returned, so a caller that changes it affects every user of
	 * this metadata.
	 */
	public Set getJavaVariableNames()
	{
		return javaVariableNames;
	}
	
	public Set getJavaPKFieldNames()
	{
		return javaPKVariableNames;
	}
	
	public boolean containsJavaVariable(String javaVariableName)
	{
		return javaVariableNames.contains(javaVariableName);
	}


	/**
	 * Returning true marks this class as the owner of a physical table.
	 */
	public boolean definesTable()
	{
		return true;
	}

	

	

	/**
	 * A new empty map on each call; this object has no associative tables.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider conn)
	{
		Map assocTables = new HashMap();
 
		return assocTables;
	}

	@Override
	public boolean isPersistable(Object con)
	{
		// Matches the exact runtime class name, so a subclass of FISBTW_Impl is not accepted, and
		// a null argument throws NullPointerException.
		return persistables.contains(con.getClass().getName());
	}
	
	
}
