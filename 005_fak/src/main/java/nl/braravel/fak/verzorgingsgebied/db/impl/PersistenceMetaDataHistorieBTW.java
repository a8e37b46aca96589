/*
 * Holds the persistence metadata for HistorieBTW records: which Java variables exist, how they map
 * to business-object names and default column codes, how the record links to HistorieFactuurkop,
 * and the SQL text that creates its table, index and constraints. Column lookups run from a Java
 * variable name to a business-object name and then to a default column code. The
 * ConnectionProvider's OR mapping receives that code as a fallback, and every table name in
 * generated SQL gets the provider's prefix. All lookup data sits in static collections that the
 * static initializer fills once, and one shared instance serves every caller.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataHistorieBTW implements ExtendedPersistenceMetaData {
	
	/**
	 * Holds plain names such as hstBBedrag as well as dotted paths through either relation, such
	 * as historieFactuurkop.hstFNummer, so containsJavaVariable accepts both forms.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Holds the three key variables (administratie nummer, factuur nummer and BTW toerekening),
	 * matching the three columns of the primary key built in getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();
	private static Set persistables = new HashSet();
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keyed by business-object name such as hst_bBedrag, not by Java variable name; the values are
	 * the default column codes.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Several dotted relation paths map to the same business-object name, so they all resolve to
	 * the same column.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	/**
	 * Static fields initialize in textual order, so this instance exists before the static block
	 * fills the collections; the empty constructor does not rely on them.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataHistorieBTW();
	
	static {		
		// isPersistable compares class names exactly, so only this class name is accepted.
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.HistorieBTW_Impl");
		javaVariableNames.add("hstBNettoRegelBedrag");
		javaVariableNames.add("hstBBedrag");
		javaVariableNames.add("hstBGoedBedrExclBTW");
		javaVariableNames.add("hstBBTWPercentage");
		javaVariableNames.add("admAdministratieNummer");
		javaVariableNames.add("ownedByHistorieFactuurkopAsHistorieBTW.admAdministratieNummer");
		javaVariableNames.add("historieFactuurkop.admAdministratieNummer");
		javaVariableNames.add("hstFNummer");
		javaVariableNames.add("ownedByHistorieFactuurkopAsHistorieBTW.hstFNummer");
		javaVariableNames.add("historieFactuurkop.hstFNummer");
		javaVariableNames.add("hstBBTWToerekening");
		javaVariableNames.add("hstBBTWGronslag");
		javaPKVariableNames.add("admAdministratieNummer");
		javaPKVariableNames.add("hstFNummer");
		javaPKVariableNames.add("hstBBTWToerekening");
		javaVariableNames.add("historieFactuurkop");
		javaVariableNames.add("ownedByHistorieFactuurkopAsHistorieBTW");
		fieldNames.put("hst_bNettoRegelBedrag","HBGKVA");
		fieldNames.put("hst_bBedrag","HBGLVA");
		fieldNames.put("hst_bGoed_bedr_exclBTW","HBE9VA");
		fieldNames.put("hst_bBTWPercentage","HBALPC");
		fieldNames.put("adm_AdministratieNummer","HBADNR");
		fieldNames.put("hst_fNummer","HBBGNB");
		fieldNames.put("hst_bBTWToerekening","HBEECD");
		fieldNames.put("hst_bBTWGronslag","HBA0VA");
		fieldDescriptions.put("hst_bNettoRegelBedrag","hst.b Netto regel bedrag");
		fieldDescriptions.put("hst_bBedrag","hst.b BTW bedrag");
		fieldDescriptions.put("hst_bGoed_bedr_exclBTW","hst.b Goed.bedr.excl BTW");
		fieldDescriptions.put("hst_bBTWPercentage","hst.b BTW percentage");
		fieldDescriptions.put("adm_AdministratieNummer","adm. administratie nummer");
		fieldDescriptions.put("hst_fNummer","hst.f nummer");
		fieldDescriptions.put("hst_bBTWToerekening","hst.b BTW toerekening");
		fieldDescriptions.put("hst_bBTWGronslag","hst.b BTW gronslag");
		javaToBONameMapping.put("hstBNettoRegelBedrag","hst_bNettoRegelBedrag");
		javaToBONameMapping.put("hstBBedrag","hst_bBedrag");
		javaToBONameMapping.put("hstBGoedBedrExclBTW","hst_bGoed_bedr_exclBTW");
		javaToBONameMapping.put("hstBBTWPercentage","hst_bBTWPercentage");
		javaToBONameMapping.put("admAdministratieNummer","adm_AdministratieNummer");
		javaToBONameMapping.put("ownedByHistorieFactuurkopAsHistorieBTW.admAdministratieNummer","adm_AdministratieNummer");
		javaToBONameMapping.put("historieFactuurkop.admAdministratieNummer","adm_AdministratieNummer");
		javaToBONameMapping.put("hstFNummer","hst_fNummer");
		javaToBONameMapping.put("ownedByHistorieFactuurkopAsHistorieBTW.hstFNummer","hst_fNummer");
		javaToBONameMapping.put("historieFactuurkop.hstFNummer","hst_fNummer");
		javaToBONameMapping.put("hstBBTWToerekening","hst_bBTWToerekening");
		javaToBONameMapping.put("hstBBTWGronslag","hst_bBTWGronslag");
		// Both relation names describe the same link to HistorieFactuurkop and are registered with
		// identical type, multiplicity and metadata; getRelationColomnPairs also treats them
		// alike.
		backwardReferenceVariableNames.add("historieFactuurkop");
		relationType.put("historieFactuurkop","Owning");
		relationMultiplicity.put("historieFactuurkop","One to many");
		// Calling getInstance here forces the HistorieFactuurkop metadata class to initialize
		// while this class is still initializing.
		relationPMDs.put("historieFactuurkop",PersistenceMetaDataHistorieFactuurkop.getInstance());
		backwardReferenceVariableNames.add("ownedByHistorieFactuurkopAsHistorieBTW");
		relationType.put("ownedByHistorieFactuurkopAsHistorieBTW","Owning");
		relationMultiplicity.put("ownedByHistorieFactuurkopAsHistorieBTW","One to many");
		relationPMDs.put("ownedByHistorieFactuurkopAsHistorieBTW",PersistenceMetaDataHistorieFactuurkop.getInstance());
	}
	
	private PersistenceMetaDataHistorieBTW() {
	}

	/**
	 * Returns the single shared instance; the private constructor prevents any other.
	 */
	public static PersistenceMetaData getInstance() {
		return inst;
	}
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}	

	public String getBusinessObjectName() {
		return "HistorieBTW";
	}
	public String getTableName(String objectName, ConnectionProvider provider) {
		// The uppercased object name is the fallback, so "HistorieBTW" falls back to "HISTORIEBTW"
		// unless the OR mapping supplies another name.
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}	
  public String getTableName (ConnectionProvider connectionProvider) {
    // The fallback table name "FAKPHB" is used unless the OR mapping overrides it. Every DDL and
    // join string in this class goes through this overload.
    return connectionProvider.getORMapping().getTableName("HistorieBTW", "FAKPHB");
  }
	public String getFieldDescription(String javaVariableName) {
		return (String)fieldDescriptions.get(javaVariableName);
	}
	public String getFieldName(String javaVariableName, String objectName, ConnectionProvider provider) {
		// Here the fallback column name is the uppercased variable name itself, not a code from
		// fieldNames.
		return provider.getORMapping().getTableFieldName(javaVariableName, objectName, javaVariableName.toUpperCase());
	}
  public String getFieldName (String javaVariableName, ConnectionProvider connectionProvider) {
    // Despite the parameter name, the argument must be a business-object name. For example,
    // "hst_bNettoRegelBedrag" falls back to "HBGKVA", while a Java name like "hstBBedrag" finds no
    // entry in fieldNames.
    return connectionProvider.getORMapping().getTableFieldName(javaVariableName, "HistorieBTW", (String)fieldNames.get(javaVariableName));
  }
  public String getFieldNameForJavaField (String javaVariableName, ConnectionProvider connectionProvider) {
    // Resolves in two steps. For example, "ownedByHistorieFactuurkopAsHistorieBTW.hstFNummer" maps
    // to "hst_fNummer", which falls back to column "HBBGNB".
    return getFieldName((String)javaToBONameMapping.get(javaVariableName), connectionProvider);
  }
	public String getTableDescription() {
		return "HistorieBTW";
	}

	public String getTableDefinition(ConnectionProvider connectionProvider) {
		StringBuffer result = new StringBuffer();
		// The provider prefix goes directly before the resolved table name, so a prefix of "X_"
		// with the fallback gives "X_FAKPHB".
		result.append("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " (");
		// Each column line ends in a tab and a comma, except the last, which closes the column
		// list with a parenthesis. A column added in the middle must follow this pattern.
		result.append(getFieldName("hst_bNettoRegelBedrag", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,");
		result.append(getFieldName("hst_bBedrag", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,");
		result.append(getFieldName("hst_bGoed_bedr_exclBTW", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,");
		// The only decimal column, with precision 5 and scale 2, so values such as 21.00 fit. The
		// numeric columns default to 0 and the String columns default to an empty string.
		result.append(getFieldName("hst_bBTWPercentage", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t,");
		result.append(getFieldName("adm_AdministratieNummer", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t,");
		result.append(getFieldName("hst_fNummer", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t,");
		result.append(getFieldName("hst_bBTWToerekening", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t,");
		result.append(getFieldName("hst_bBTWGronslag", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t)");
		return new String(result);
	}
	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
		// Each row lists the column name, SQL type, default value, null clause and description, in
		// the same order and with the same types as getTableDefinition.
		String[][] result = new String[8][4];
		result[0] = new String[] {getFieldName("hst_bNettoRegelBedrag", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0),"0"," NOT NULL","hst.b Netto regel bedrag"};
		result[1] = new String[] {getFieldName("hst_bBedrag", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0),"0"," NOT NULL","hst.b BTW bedrag"};
		result[2] = new String[] {getFieldName("hst_bGoed_bedr_exclBTW", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0),"0"," NOT NULL","hst.b Goed.bedr.excl BTW"};
		result[3] = new String[] {getFieldName("hst_bBTWPercentage", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2),"0"," NOT NULL","hst.b BTW percentage"};
		result[4] = new String[] {getFieldName("adm_AdministratieNummer", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0),"''"," NOT NULL","adm. administratie nummer"};
		result[5] = new String[] {getFieldName("hst_fNummer", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0),"''"," NOT NULL","hst.f nummer"};
		result[6] = new String[] {getFieldName("hst_bBTWToerekening", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0),"''"," NOT NULL","hst.b BTW toerekening"};
		result[7] = new String[] {getFieldName("hst_bBTWGronslag", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0),"0"," NOT NULL","hst.b BTW gronslag"};
		return result;
	}
public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
	Map result = new HashMap();
	// The index is added only when the database mapping asks for indexed foreign-key columns;
	// otherwise the returned map is empty.
	if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		// Indexes the two columns that form the foreign key to HistorieFactuurkop. The map key and
		// the index name both carry the provider prefix.
		result.put(connectionProvider.getPrefix() + "JSQL_FK_INDX_HISTORIEBTW",
						connectionProvider.getDBMapping().getConstraintForeignKeyColumns() + " " + 
						connectionProvider.getPrefix() + "JSQL_FK_INDX_HISTORIEBTW ON " + 
						connectionProvider.getPrefix() + getTableName(connectionProvider) + "(" + 
						getFieldName("adm_AdministratieNummer", connectionProvider) + " , " + 
						getFieldName("hst_fNummer", connectionProvider) + 
						")");
	}
	return result;
}
public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
	Map result = new HashMap();
		// The map key has no prefix, while the constraint name inside the SQL does. The primary
		// key covers administratie nummer, factuur nummer and BTW toerekening, so one factuur can
		// hold one row per toerekening.
		result.put("JSQL_PK_HISTORIEBTW",
						" CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_HISTORIEBTW PRIMARY KEY(" +
						getFieldName("adm_AdministratieNummer", connectionProvider) + " , " + 
						getFieldName("hst_fNummer", connectionProvider) + " , " +	
						getFieldName("hst_bBTWToerekening", connectionProvider) +
						")");
		// The foreign-key columns of this table are paired in order with the same business-object
		// names resolved through the HistorieFactuurkop metadata, so both tables' mappings apply.
		result.put("JSQL_FK_HS_HSTRBTW_1360467145",
						" CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_FK_HS_HSTRBTW_1360467145 FOREIGN KEY(" +
						getFieldName("adm_AdministratieNummer", connectionProvider) + " , " + 
						getFieldName("hst_fNummer", connectionProvider) + 
						") REFERENCES " + 
						connectionProvider.getPrefix() + nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop.getInstance().getTableName(connectionProvider) + " (" + 
						nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop.getInstance().getFieldName("adm_AdministratieNummer", connectionProvider) + " , " + 
						nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop.getInstance().getFieldName("hst_fNummer", connectionProvider) + 
						")" +
						((connectionProvider.getDBMapping().cascadeDeletionSupport())?" ON DELETE CASCADE " : ""));
	return result;
}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
		// Only the two relation names registered in the static block yield column pairs; any other
		// name returns null.
		if (!javaVariableNameOfRelation.equals("historieFactuurkop") && !javaVariableNameOfRelation.equals("ownedByHistorieFactuurkopAsHistorieBTW")) {
			return (String[][])null;
		}
		// Each pair holds the parent column first and this table's column second, both qualified
		// as prefix plus table name, a dot and the column. For example, with no prefix and
		// fallback names, the second pair holds the parent table's factuur nummer column and
		// "FAKPHB.HBBGNB".
		String[][] result = new String[][] {
				{connectionProvider.getPrefix() + nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop.getInstance().getTableName(connectionProvider) + 
					"." + nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop.getInstance().getFieldName("adm_AdministratieNummer", connectionProvider), 
					connectionProvider.getPrefix() + getTableName(connectionProvider) + 
				"." + getFieldName("adm_AdministratieNummer", connectionProvider)
				},
				{connectionProvider.getPrefix() + nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop.getInstance().getTableName(connectionProvider) + 
					"." + nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop.getInstance().getFieldName("hst_fNummer", connectionProvider), 
					connectionProvider.getPrefix() + getTableName(connectionProvider) + 
				"." + getFieldName("hst_fNummer", connectionProvider)
				}

		};
		return result;
	}
		/**
		 * This record has no many-to-many relations, so no column pairs exist for any name or
		 * owner flag.
		 */
		public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String isOwner) {
		return (String[][])null;
	}
  /**
   * Returns null for any name other than the two relation names registered in the static block.
   */
  public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
    return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
  }
	public String getRelationType(String javaVariableNameOfRelation) {
		return (String)relationType.get(javaVariableNameOfRelation);
	}
	public String getRelationMultiplicity(String javaVariableNameOfRelation) {
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}
	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
		return getTableName( (String)associatedTables.get(javaVariableNameOfRelation), connectionProvider);
	}
	/**
	 * Both registered relation names point back to the owning HistorieFactuurkop.
	 */
	public boolean isBackwardReference(String javaVariableNameOfRelation) {
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}
  /**
   * The shared static set itself is returned, so a change made by one caller affects every user of
   * this metadata.
   */
  public Set getJavaVariableNames() {
    return javaVariableNames;
  }
  public Set getJavaPKFieldNames() {
    return javaPKVariableNames;
  }
  public boolean containsJavaVariable(String javaVariableName) {
    return javaVariableNames.contains(javaVariableName);
  }
	public boolean definesTable() {
		return true;
	}
	/**
	 * Matches by exact runtime class name, so a subclass of HistorieBTW_Impl is not accepted; a
	 * null argument throws NullPointerException.
	 */
	public boolean isPersistable(Object javaObject) {
		return persistables.contains(javaObject.getClass().getName());
	}

	/**
	 * No class-name column distinguishes subtypes in this table, so there is no constraint to add.
	 */
	public String getClassNameConstraint(ConnectionProvider connectionProvider) {
		return null;
	}
	/**
	 * A new empty map is returned on each call, because this record defines no association tables.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
		return new HashMap();
	}
}
