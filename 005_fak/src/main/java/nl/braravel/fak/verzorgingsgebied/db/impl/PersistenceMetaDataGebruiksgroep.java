/*
 * Supplies the fixed object-relational metadata for the Gebruiksgroep table: which Java variables
 * are persistent, how each maps to a business-object name and then to a table column, and how to
 * emit the CREATE TABLE text, the column rows and the primary-key constraint. All lookup tables
 * are static collections, filled once by the static initializer and shared through one
 * private-constructor instance obtained from getInstance. Table and column names always pass
 * through the ConnectionProvider's OR mapping, with the literals here only as fallback arguments,
 * and SQL types come from its DB mapping, so the same metadata can yield different DDL per
 * provider. No relations are defined, so most relation lookups return null, false or empty
 * results.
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
 * Holds no per-instance state, because every collection is static. The singleton field is created
 * before the static block runs, which works only because the constructor reads none of the
 * collections. The relation collections (relationType, relationMultiplicity, relationPMDs,
 * associatedTables, backwardReferenceVariableNames) receive no entries anywhere in this class, so
 * lookups against them return null or false.
 */
public class PersistenceMetaDataGebruiksgroep implements ExtendedPersistenceMetaData
{
	//=========== the fields
	/** the java variable names of the persistent fields */
	private static Set javaVariableNames = new HashSet();

	/** the java variable names of the primary key fields */
	private static Set javaPKVariableNames = new HashSet();

	/** the persistable */
	private static Set persistables = new HashSet();

	/** the backward reference names */
	private static Set backwardReferenceVariableNames = new HashSet();

	/** the relation type of the names parameter */
	private static HashMap relationType = new HashMap();

	/** the relation multiplicity of the names parameter */
	private static HashMap relationMultiplicity = new HashMap();

	/** the table field names mapped on the business object field names */
	private static HashMap fieldNames = new HashMap();

	/** the field descriptions mapped on the business object field names */
	private static HashMap fieldDescriptions = new HashMap();

	/** the business object field names mapped on the java variable names */
	private static HashMap javaToBONameMapping = new HashMap();

	/** the relation meta data mapped on the java variable names */
	private static HashMap relationPMDs = new HashMap();

	/** the associated tables */
	private static HashMap associatedTables = new HashMap();

	/** the associated table definitions */
	private static HashMap associatedTableDefinitions = new HashMap();

	/** the instance variable */
	private static PersistenceMetaData inst = new PersistenceMetaDataGebruiksgroep();

	//========== static initializers
	static
	{
		// isPersistable compares this exact fully qualified name with an object's runtime class
		// name, so only instances of that class itself qualify, not its subclasses.
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Gebruiksgroep_Impl");
		// The 44 persistent Java variable names. Each must also be a key in javaToBONameMapping
		// below, or getFieldNameForJavaField finds no business-object name for it. HashSet
		// iteration order is not insertion order, so callers iterating getJavaVariableNames get no
		// stable column order.
		javaVariableNames.add("gbrGrpOmschrijving");
		javaVariableNames.add("timDatum");
		javaVariableNames.add("gbrGrpIndiv2Omschr");
		javaVariableNames.add("gebrGrpAantInvSessie");
		javaVariableNames.add("standVerzendadrestype");
		javaVariableNames.add("koppelingCMSPRSJN");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("gbrGrpIndiv2InGebr");
		javaVariableNames.add("gbrGrpIndiv3Omschr");
		javaVariableNames.add("gebrGrpVolgordeAfdruk");
		javaVariableNames.add("gebrGrpHistOvzNJM");
		javaVariableNames.add("gbrGrpLaatstUitgConc");
		javaVariableNames.add("gbrGrpIndiv4Omschr");
		javaVariableNames.add("gbrGrpIndiv1InGebr");
		javaVariableNames.add("gbrGrpFaktuurVan");
		javaVariableNames.add("gebrGrpStatusVerwerk");
		javaVariableNames.add("gebrGrpFmDefVerwFkt");
		javaVariableNames.add("admAdministratieNummer");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("gbrGrpIndiv5InGebr");
		javaVariableNames.add("gebrGrpAantVerwerk");
		javaVariableNames.add("gebrGrpFormsnoFaktuur");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("gbrGrpConceptTM");
		javaVariableNames.add("gebruiksgroepcode");
		javaVariableNames.add("gbrGrpIndiv1Omschr");
		javaVariableNames.add("gbrGrpConceptVan");
		javaVariableNames.add("gbrGrpFaktuurTM");
		javaVariableNames.add("gebrGrpFaktuurkode");
		javaVariableNames.add("gebrGrpNaarBankkode");
		javaVariableNames.add("gbrGrpIndiv3InGebr");
		javaVariableNames.add("gbrGrpIndiv5Omschr");
		javaVariableNames.add("gebrGrpExternGeauth");
		javaVariableNames.add("gbrGrpIndiv4InGebr");
		javaVariableNames.add("standGoederenadrestype");
		javaVariableNames.add("gbrGrpLaatstUitgFakt");
		javaVariableNames.add("reserve1Nbr3");
		javaVariableNames.add("gbrGrpIndexMailtemp");
		javaVariableNames.add("reserve2Nbr3");
		javaVariableNames.add("gbrGrpIndexBriefpap");
		javaVariableNames.add("gbrGrpIndexFactTemp");
		javaVariableNames.add("gbrGrpRouteCode");
		javaVariableNames.add("gbrGrpAutNumConc");
		javaVariableNames.add("gbrGrpAutoNumDef");
		// The single primary-key variable. Through javaToBONameMapping it becomes the
		// business-object name Gebruiksgroepcode, the same column that getConstraintDefinitions
		// puts in the PRIMARY KEY clause.
		javaPKVariableNames.add("gebruiksgroepcode");
		// Maps business-object names, not Java names, to default column names. getFieldName hands
		// these to the OR mapping only as the fallback argument, so the column actually used may
		// differ. A business-object name missing here yields a null fallback.
		fieldNames.put("gbr_grp_Omschrijving", "GGG4TX");
		fieldNames.put("tim_Datum", "GGAODT");
		fieldNames.put("gbr_grp_Indiv_2Omschr_", "GGANTX");
		fieldNames.put("gebr_grp_AantInv_sessie", "GGAINB");
		fieldNames.put("Stand_Verzendadrestype", "GGPZCD");
		fieldNames.put("KoppelingCMS_PRSJ_N", "GGUDST");
		fieldNames.put("tim_Gebruiker", "GGABVN");
		fieldNames.put("gbr_grp_Indiv_2InGebr", "GGA0ST");
		fieldNames.put("gbr_grp_Indiv_3Omschr_", "GGAOTX");
		fieldNames.put("gebr_grp_VolgordeAfdruk", "GGAIST");
		fieldNames.put("gebr_grp_Hist_ovzN_j_m", "GGAGST");
		fieldNames.put("gbr_grp_LaatstUitg_conc", "GGL7NB");
		fieldNames.put("gbr_grp_Indiv_4Omschr_", "GGAPTX");
		fieldNames.put("gbr_grp_Indiv_1InGebr", "GGAZST");
		fieldNames.put("gbr_grp_Faktuur_Van", "GGL5NB");
		fieldNames.put("gebr_grp_StatusVerwerk_", "GGAKST");
		fieldNames.put("gebr_grp_FmDefVerwFkt", "GGAHST");
		fieldNames.put("adm_AdministratieNummer", "GGADNR");
		fieldNames.put("tim_Tijd", "GGAATM");
		fieldNames.put("gbr_grp_Indiv_5InGebr", "GGA3ST");
		fieldNames.put("gebr_grp_AantVerwerk_", "GGAHNB");
		fieldNames.put("gebr_grp_FormsnoFaktuur", "GGAICD");
		fieldNames.put("tim_Werkstation", "GGAEVN");
		fieldNames.put("gbr_grp_Concept_T_m", "GGL4NB");
		fieldNames.put("Gebruiksgroepcode", "GGAGCD");
		fieldNames.put("gbr_grp_Indiv_1Omschr_", "GGAMTX");
		fieldNames.put("gbr_grp_Concept_Van", "GGL3NB");
		fieldNames.put("gbr_grp_Faktuur_T_m", "GGL6NB");
		fieldNames.put("gebr_grp_Faktuurkode", "GGAHCD");
		fieldNames.put("gebr_grp_NaarBankkode", "GGAJCD");
		fieldNames.put("gbr_grp_Indiv_3InGebr", "GGA1ST");
		fieldNames.put("gbr_grp_Indiv_5Omschr_", "GGAQTX");
		fieldNames.put("gebr_grp_ExternGeauth_", "GGAJST");
		fieldNames.put("gbr_grp_Indiv_4InGebr", "GGA2ST");
		fieldNames.put("Stand_Goederenadrestype", "GGPYCD");
		fieldNames.put("gbr_grp_LaatstUitg_fakt", "GGL8NB");
		fieldNames.put("Reserve1Nbr3", "GGRUNB");
		fieldNames.put("gbr_grp_IndexMailtemp_", "GGRSNB");
		fieldNames.put("Reserve2Nbr3", "GGRVNB");
		fieldNames.put("gbr_grp_IndexBriefpap_", "GGRRNB");
		fieldNames.put("gbr_grp_IndexFact_temp_", "GGRTNB");
		fieldNames.put("gbr_grp_RouteCode", "GGGFDD");
		// Unlike the entries above, these two business-object names reuse the camel-case Java
		// variable names unchanged, so javaToBONameMapping maps each of them to itself.
		fieldNames.put("gbrGrpAutNumConc", "GGUEST");
		fieldNames.put("gbrGrpAutoNumDef", "GGUFST");
		// Descriptions keyed by the same business-object names. getColumnDefinitions repeats these
		// texts as literals in its fifth column, so a change here must be repeated there to keep
		// both outputs in step.
		fieldDescriptions.put("gbr_grp_Omschrijving", "gbr.grp. omschrijving");
		fieldDescriptions.put("tim_Datum", "tim. datum");
		fieldDescriptions.put("gbr_grp_Indiv_2Omschr_", "gbr.grp. indiv.2 omschr.");
		fieldDescriptions.put("gebr_grp_AantInv_sessie", "gebr.grp. aant inv.sessie");
		fieldDescriptions.put("Stand_Verzendadrestype", "Stand. verzendadrestype");
		fieldDescriptions.put("KoppelingCMS_PRSJ_N", "Koppeling CMS PRS J N");
		fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
		fieldDescriptions.put("gbr_grp_Indiv_2InGebr", "gbr.grp. indiv.2 in gebr");
		fieldDescriptions.put("gbr_grp_Indiv_3Omschr_", "gbr.grp. indiv.3 omschr.");
		fieldDescriptions.put("gebr_grp_VolgordeAfdruk", "gebr.grp. volgorde afdruk");
		fieldDescriptions.put("gebr_grp_Hist_ovzN_j_m", "gebr.grp. hist.ovz n j m");
		fieldDescriptions.put("gbr_grp_LaatstUitg_conc", "gbr.grp. laatst uitg.conc");
		fieldDescriptions.put("gbr_grp_Indiv_4Omschr_", "gbr.grp. indiv.4 omschr.");
		fieldDescriptions.put("gbr_grp_Indiv_1InGebr", "gbr.grp. indiv.1 in gebr");
		fieldDescriptions.put("gbr_grp_Faktuur_Van", "gbr.grp. faktuur  van");
		fieldDescriptions.put("gebr_grp_StatusVerwerk_", "gebr.grp. status verwerk.");
		fieldDescriptions.put("gebr_grp_FmDefVerwFkt", "gebr.grp. fm def verw fkt");
		fieldDescriptions.put("adm_AdministratieNummer", "adm. administratie nummer");
		fieldDescriptions.put("tim_Tijd", "tim. tijd");
		fieldDescriptions.put("gbr_grp_Indiv_5InGebr", "gbr.grp. indiv.5 in gebr");
		fieldDescriptions.put("gebr_grp_AantVerwerk_", "gebr.grp. aant verwerk.");
		fieldDescriptions.put("gebr_grp_FormsnoFaktuur", "gebr.grp. formsno faktuur");
		fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
		fieldDescriptions.put("gbr_grp_Concept_T_m", "gbr.grp. concept  t m");
		fieldDescriptions.put("Gebruiksgroepcode", "Gebruiksgroepcode");
		fieldDescriptions.put("gbr_grp_Indiv_1Omschr_", "gbr.grp. indiv.1 omschr.");
		fieldDescriptions.put("gbr_grp_Concept_Van", "gbr.grp. concept  van");
		fieldDescriptions.put("gbr_grp_Faktuur_T_m", "gbr.grp. faktuur  t m");
		fieldDescriptions.put("gebr_grp_Faktuurkode", "gebr.grp. faktuurkode");
		fieldDescriptions.put("gebr_grp_NaarBankkode", "gebr.grp. naar bankkode");
		fieldDescriptions.put("gbr_grp_Indiv_3InGebr", "gbr.grp. indiv.3 in gebr");
		fieldDescriptions.put("gbr_grp_Indiv_5Omschr_", "gbr.grp. indiv.5 omschr.");
		fieldDescriptions.put("gebr_grp_ExternGeauth_", "gebr.grp. extern geauth.");
		fieldDescriptions.put("gbr_grp_Indiv_4InGebr", "gbr.grp. indiv.4 in gebr");
		fieldDescriptions.put("Stand_Goederenadrestype", "Stand. goederenadrestype");
		fieldDescriptions.put("gbr_grp_LaatstUitg_fakt", "gbr.grp. laatst uitg.fakt");
		fieldDescriptions.put("Reserve1Nbr3", "Reserve 1 nbr 3");
		fieldDescriptions.put("gbr_grp_IndexMailtemp_", "gbr.grp. index mailtemp.");
		fieldDescriptions.put("Reserve2Nbr3", "Reserve 2 nbr 3");
		fieldDescriptions.put("gbr_grp_IndexBriefpap_", "gbr.grp. index briefpap.");
		fieldDescriptions.put("gbr_grp_IndexFact_temp_", "gbr.grp. index fact.temp.");
		fieldDescriptions.put("gbr_grp_RouteCode", "Gbr grp RouteCode");
		fieldDescriptions.put("gbrGrpAutNumConc", "gbrGrpAutNumConc");
		fieldDescriptions.put("gbrGrpAutoNumDef", "gbrGrpAutoNumDef");
		// Maps Java variable names to business-object names, the first of the two lookups in
		// getFieldNameForJavaField. For example, timDatum maps to tim_Datum, whose fallback column
		// in fieldNames is GGAODT.
		javaToBONameMapping.put("gbrGrpOmschrijving", "gbr_grp_Omschrijving");
		javaToBONameMapping.put("timDatum", "tim_Datum");
		javaToBONameMapping.put("gbrGrpIndiv2Omschr", "gbr_grp_Indiv_2Omschr_");
		javaToBONameMapping.put("gebrGrpAantInvSessie", "gebr_grp_AantInv_sessie");
		javaToBONameMapping.put("standVerzendadrestype", "Stand_Verzendadrestype");
		javaToBONameMapping.put("koppelingCMSPRSJN", "KoppelingCMS_PRSJ_N");
		javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
		javaToBONameMapping.put("gbrGrpIndiv2InGebr", "gbr_grp_Indiv_2InGebr");
		javaToBONameMapping.put("gbrGrpIndiv3Omschr", "gbr_grp_Indiv_3Omschr_");
		javaToBONameMapping.put("gebrGrpVolgordeAfdruk", "gebr_grp_VolgordeAfdruk");
		javaToBONameMapping.put("gebrGrpHistOvzNJM", "gebr_grp_Hist_ovzN_j_m");
		javaToBONameMapping.put("gbrGrpLaatstUitgConc", "gbr_grp_LaatstUitg_conc");
		javaToBONameMapping.put("gbrGrpIndiv4Omschr", "gbr_grp_Indiv_4Omschr_");
		javaToBONameMapping.put("gbrGrpIndiv1InGebr", "gbr_grp_Indiv_1InGebr");
		javaToBONameMapping.put("gbrGrpFaktuurVan", "gbr_grp_Faktuur_Van");
		javaToBONameMapping.put("gebrGrpStatusVerwerk", "gebr_grp_StatusVerwerk_");
		javaToBONameMapping.put("gebrGrpFmDefVerwFkt", "gebr_grp_FmDefVerwFkt");
		javaToBONameMapping.put("admAdministratieNummer", "adm_AdministratieNummer");
		javaToBONameMapping.put("timTijd", "tim_Tijd");
		javaToBONameMapping.put("gbrGrpIndiv5InGebr", "gbr_grp_Indiv_5InGebr");
		javaToBONameMapping.put("gebrGrpAantVerwerk", "gebr_grp_AantVerwerk_");
		javaToBONameMapping.put("gebrGrpFormsnoFaktuur", "gebr_grp_FormsnoFaktuur");
		javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
		javaToBONameMapping.put("gbrGrpConceptTM", "gbr_grp_Concept_T_m");
		javaToBONameMapping.put("gebruiksgroepcode", "Gebruiksgroepcode");
		javaToBONameMapping.put("gbrGrpIndiv1Omschr", "gbr_grp_Indiv_1Omschr_");
		javaToBONameMapping.put("gbrGrpConceptVan", "gbr_grp_Concept_Van");
		javaToBONameMapping.put("gbrGrpFaktuurTM", "gbr_grp_Faktuur_T_m");
		javaToBONameMapping.put("gebrGrpFaktuurkode", "gebr_grp_Faktuurkode");
		javaToBONameMapping.put("gebrGrpNaarBankkode", "gebr_grp_NaarBankkode");
		javaToBONameMapping.put("gbrGrpIndiv3InGebr", "gbr_grp_Indiv_3InGebr");
		javaToBONameMapping.put("gbrGrpIndiv5Omschr", "gbr_grp_Indiv_5Omschr_");
		javaToBONameMapping.put("gebrGrpExternGeauth", "gebr_grp_ExternGeauth_");
		javaToBONameMapping.put("gbrGrpIndiv4InGebr", "gbr_grp_Indiv_4InGebr");
		javaToBONameMapping.put("standGoederenadrestype", "Stand_Goederenadrestype");
		javaToBONameMapping.put("gbrGrpLaatstUitgFakt", "gbr_grp_LaatstUitg_fakt");
		javaToBONameMapping.put("reserve1Nbr3", "Reserve1Nbr3");
		javaToBONameMapping.put("gbrGrpIndexMailtemp", "gbr_grp_IndexMailtemp_");
		javaToBONameMapping.put("reserve2Nbr3", "Reserve2Nbr3");
		javaToBONameMapping.put("gbrGrpIndexBriefpap", "gbr_grp_IndexBriefpap_");
		javaToBONameMapping.put("gbrGrpIndexFactTemp", "gbr_grp_IndexFact_temp_");
		javaToBONameMapping.put("gbrGrpRouteCode", "gbr_grp_RouteCode");
		javaToBONameMapping.put("gbrGrpAutNumConc", "gbrGrpAutNumConc");
		javaToBONameMapping.put("gbrGrpAutoNumDef", "gbrGrpAutoNumDef");
	}

	//==========constructor
	private PersistenceMetaDataGebruiksgroep()
	{
	}

	/**
	 * Returns the one shared instance built during class initialisation. Because the constructor
	 * is private, no other instance can be made outside this class.
	 */
	static public PersistenceMetaData getInstance()
	{
		return inst;
	}

	//========== own methods
	public PersistenceMetaData getPersistingPMD()
	{
		// The persisting metadata is this same singleton, so callers asking for it get the object
		// getInstance returns.
		return inst;
	}

	/**
	 * The same logical name that getTableName(provider) and getFieldName pass to the OR mapping.
	 */
	public String getBusinessObjectName()
	{
		return "Gebruiksgroep";
	}

	public String getTableName(String objectName, ConnectionProvider provider)
	{
		// Resolves a table for an arbitrary object name, offering the upper-cased object name as
		// the fallback; Gebruiksgroep gives GEBRUIKSGROEP. A null objectName throws
		// NullPointerException at toUpperCase before the OR mapping is consulted.
		return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider provider)
	{
		// Resolves this class's own table. The OR mapping receives the logical name Gebruiksgroep
		// with FAKPGG as the fallback physical name, rather than the upper-cased object name that
		// the overload above would offer.
		return provider.getORMapping().getTableName("Gebruiksgroep", "FAKPGG");
	}

	public String getFieldDescription(String name)
	{
		// A plain lookup keyed by business-object name, not Java variable name; an unknown name,
		// or a Java name such as timDatum, returns null.
		return (String)fieldDescriptions.get(name);
	}

	public String getFieldName(String fieldName, String objectName, ConnectionProvider provider)
	{
		// The generic form, for objects other than this one. The fallback column is the field name
		// upper-cased, so tim_Datum gives TIM_DATUM, and fieldNames is not consulted at all.
		return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
	}

	public String getFieldName(String name, ConnectionProvider provider)
	{
		// Column for one of this table's business-object names, with the fallback taken from
		// fieldNames; for example, Gebruiksgroepcode offers GGAGCD. Every column name in
		// getTableDefinition, getColumnDefinitions and getConstraintDefinitions is resolved
		// through this method.
		return provider.getORMapping().getTableFieldName(name, "Gebruiksgroep", (String)fieldNames.get(name));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider)
	{
		// A two-step lookup: Java variable name to business-object name via javaToBONameMapping,
		// then business-object name to column via getFieldName. gebruiksgroepcode becomes
		// Gebruiksgroepcode and then the mapped form of GGAGCD. An unknown Java name sends null
		// into getFieldName, which then also finds a null fallback.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), provider);
	}

	public String getTableDescription()
	{
		// Returns the same text as getBusinessObjectName.
		return "Gebruiksgroep";
	}

	/**
	 * Builds the full CREATE TABLE statement. It starts with the provider prefix and the resolved
	 * table name, then lists all 44 columns in a fixed order. Each column is written as its
	 * resolved name, the provider SQL type for a Java type with length and scale, DEFAULT '' for
	 * String or DEFAULT 0 for int, and NOT NULL. The primary key is not part of this text; it
	 * comes separately from getConstraintDefinitions.
	 */
	public String getTableDefinition(ConnectionProvider provider)
	{
		// For example, the first column is the resolved gbr_grp_Omschrijving name, then the DB
		// mapping's definition for String with length 25 and scale 0, then DEFAULT '' NOT NULL.
		// Columns are separated by a tab followed by a comma, and the text ends with a tab and
		// closing parenthesis, with no semicolon. Column order, types and lengths must stay
		// identical to getColumnDefinitions.
		return new String("CREATE TABLE " + provider.getPrefix() + this.getTableName(provider) + " (" + this.getFieldName("gbr_grp_Omschrijving",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 25, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("tim_Datum",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_2Omschr_",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gebr_grp_AantInv_sessie",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("Stand_Verzendadrestype",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("KoppelingCMS_PRSJ_N",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("tim_Gebruiker",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_2InGebr",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_3Omschr_",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gebr_grp_VolgordeAfdruk",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gebr_grp_Hist_ovzN_j_m",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_LaatstUitg_conc",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_4Omschr_",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_1InGebr",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Faktuur_Van",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gebr_grp_StatusVerwerk_",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gebr_grp_FmDefVerwFkt",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("adm_AdministratieNummer",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("tim_Tijd",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 6, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_5InGebr",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gebr_grp_AantVerwerk_",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 1, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gebr_grp_FormsnoFaktuur",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("tim_Werkstation",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Concept_T_m",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("Gebruiksgroepcode",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_1Omschr_",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Concept_Van",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gbr_grp_Faktuur_T_m",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gebr_grp_Faktuurkode",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gebr_grp_NaarBankkode",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_3InGebr",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_5Omschr_",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gebr_grp_ExternGeauth_",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_Indiv_4InGebr",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("Stand_Goederenadrestype",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbr_grp_LaatstUitg_fakt",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("Reserve1Nbr3",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gbr_grp_IndexMailtemp_",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("Reserve2Nbr3",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gbr_grp_IndexBriefpap_",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gbr_grp_IndexFact_temp_",provider) + " " + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL" + "	," + this.getFieldName("gbr_grp_RouteCode",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 12, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbrGrpAutNumConc",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	," + this.getFieldName("gbrGrpAutoNumDef",provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL" + "	)");
	}

	public String[][] getColumnDefinitions(ConnectionProvider provider)
	{
		// The outer array has one row per column, 44 in all. Each row allocated here with length
		// four is replaced below by a five-element array, so every returned row has length five.
		String[][] columnDefinitions = new String[44][4];
		// Row layout: resolved column name, provider SQL type, default literal as SQL text ('' for
		// strings, 0 for ints), the NOT NULL clause with its leading space, and the field
		// description. Row index follows the column order of getTableDefinition, so index 0 is its
		// first column.
		columnDefinitions[0] = new String[] { getFieldName("gbr_grp_Omschrijving", provider), provider.getDBMapping().getSQLDefinition("String", 25, 0), "''", " NOT NULL", "gbr.grp. omschrijving" };
		columnDefinitions[1] = new String[] { getFieldName("tim_Datum", provider), provider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "tim. datum" };
		columnDefinitions[2] = new String[] { getFieldName("gbr_grp_Indiv_2Omschr_", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "gbr.grp. indiv.2 omschr." };
		columnDefinitions[3] = new String[] { getFieldName("gebr_grp_AantInv_sessie", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "gebr.grp. aant inv.sessie" };
		columnDefinitions[4] = new String[] { getFieldName("Stand_Verzendadrestype", provider), provider.getDBMapping().getSQLDefinition("String", 2, 0), "''", " NOT NULL", "Stand. verzendadrestype" };
		columnDefinitions[5] = new String[] { getFieldName("KoppelingCMS_PRSJ_N", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "Koppeling CMS PRS J N" };
		columnDefinitions[6] = new String[] { getFieldName("tim_Gebruiker", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. gebruiker" };
		columnDefinitions[7] = new String[] { getFieldName("gbr_grp_Indiv_2InGebr", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gbr.grp. indiv.2 in gebr" };
		columnDefinitions[8] = new String[] { getFieldName("gbr_grp_Indiv_3Omschr_", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "gbr.grp. indiv.3 omschr." };
		columnDefinitions[9] = new String[] { getFieldName("gebr_grp_VolgordeAfdruk", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gebr.grp. volgorde afdruk" };
		columnDefinitions[10] = new String[] { getFieldName("gebr_grp_Hist_ovzN_j_m", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gebr.grp. hist.ovz n j m" };
		columnDefinitions[11] = new String[] { getFieldName("gbr_grp_LaatstUitg_conc", provider), provider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "gbr.grp. laatst uitg.conc" };
		columnDefinitions[12] = new String[] { getFieldName("gbr_grp_Indiv_4Omschr_", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "gbr.grp. indiv.4 omschr." };
		columnDefinitions[13] = new String[] { getFieldName("gbr_grp_Indiv_1InGebr", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gbr.grp. indiv.1 in gebr" };
		columnDefinitions[14] = new String[] { getFieldName("gbr_grp_Faktuur_Van", provider), provider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "gbr.grp. faktuur  van" };
		columnDefinitions[15] = new String[] { getFieldName("gebr_grp_StatusVerwerk_", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gebr.grp. status verwerk." };
		columnDefinitions[16] = new String[] { getFieldName("gebr_grp_FmDefVerwFkt", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gebr.grp. fm def verw fkt" };
		columnDefinitions[17] = new String[] { getFieldName("adm_AdministratieNummer", provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "adm. administratie nummer" };
		// tim_Tijd is an int of length 6 and tim_Datum, at index 1, an int of length 7; both
		// default to 0 like every other int column here.
		columnDefinitions[18] = new String[] { getFieldName("tim_Tijd", provider), provider.getDBMapping().getSQLDefinition("int", 6, 0), "0", " NOT NULL", "tim. tijd" };
		columnDefinitions[19] = new String[] { getFieldName("gbr_grp_Indiv_5InGebr", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gbr.grp. indiv.5 in gebr" };
		columnDefinitions[20] = new String[] { getFieldName("gebr_grp_AantVerwerk_", provider), provider.getDBMapping().getSQLDefinition("int", 1, 0), "0", " NOT NULL", "gebr.grp. aant verwerk." };
		columnDefinitions[21] = new String[] { getFieldName("gebr_grp_FormsnoFaktuur", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "gebr.grp. formsno faktuur" };
		columnDefinitions[22] = new String[] { getFieldName("tim_Werkstation", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. werkstation" };
		columnDefinitions[23] = new String[] { getFieldName("gbr_grp_Concept_T_m", provider), provider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "gbr.grp. concept  t m" };
		// Index 24 is the primary-key column. Its row carries no key marker, because the key is
		// declared only by getConstraintDefinitions.
		columnDefinitions[24] = new String[] { getFieldName("Gebruiksgroepcode", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Gebruiksgroepcode" };
		columnDefinitions[25] = new String[] { getFieldName("gbr_grp_Indiv_1Omschr_", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "gbr.grp. indiv.1 omschr." };
		columnDefinitions[26] = new String[] { getFieldName("gbr_grp_Concept_Van", provider), provider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "gbr.grp. concept  van" };
		columnDefinitions[27] = new String[] { getFieldName("gbr_grp_Faktuur_T_m", provider), provider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "gbr.grp. faktuur  t m" };
		columnDefinitions[28] = new String[] { getFieldName("gebr_grp_Faktuurkode", provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "gebr.grp. faktuurkode" };
		columnDefinitions[29] = new String[] { getFieldName("gebr_grp_NaarBankkode", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "gebr.grp. naar bankkode" };
		columnDefinitions[30] = new String[] { getFieldName("gbr_grp_Indiv_3InGebr", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gbr.grp. indiv.3 in gebr" };
		columnDefinitions[31] = new String[] { getFieldName("gbr_grp_Indiv_5Omschr_", provider), provider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "gbr.grp. indiv.5 omschr." };
		columnDefinitions[32] = new String[] { getFieldName("gebr_grp_ExternGeauth_", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gebr.grp. extern geauth." };
		columnDefinitions[33] = new String[] { getFieldName("gbr_grp_Indiv_4InGebr", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gbr.grp. indiv.4 in gebr" };
		columnDefinitions[34] = new String[] { getFieldName("Stand_Goederenadrestype", provider), provider.getDBMapping().getSQLDefinition("String", 2, 0), "''", " NOT NULL", "Stand. goederenadrestype" };
		columnDefinitions[35] = new String[] { getFieldName("gbr_grp_LaatstUitg_fakt", provider), provider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "gbr.grp. laatst uitg.fakt" };
		columnDefinitions[36] = new String[] { getFieldName("Reserve1Nbr3", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "Reserve 1 nbr 3" };
		columnDefinitions[37] = new String[] { getFieldName("gbr_grp_IndexMailtemp_", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "gbr.grp. index mailtemp." };
		columnDefinitions[38] = new String[] { getFieldName("Reserve2Nbr3", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "Reserve 2 nbr 3" };
		columnDefinitions[39] = new String[] { getFieldName("gbr_grp_IndexBriefpap_", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "gbr.grp. index briefpap." };
		columnDefinitions[40] = new String[] { getFieldName("gbr_grp_IndexFact_temp_", provider), provider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "gbr.grp. index fact.temp." };
		columnDefinitions[41] = new String[] { getFieldName("gbr_grp_RouteCode", provider), provider.getDBMapping().getSQLDefinition("String", 12, 0), "''", " NOT NULL", "Gbr grp RouteCode" };
		// The last two rows use descriptions equal to their business-object names, matching the
		// fieldDescriptions entries for them.
		columnDefinitions[42] = new String[] { getFieldName("gbrGrpAutNumConc", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gbrGrpAutNumConc" };
		columnDefinitions[43] = new String[] { getFieldName("gbrGrpAutoNumDef", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gbrGrpAutoNumDef" };
		// The arrays are built fresh on each call, so a caller may modify the result without
		// affecting later calls.
		return columnDefinitions;
	}

	/**
	 * The returned map is always empty, whatever the DB mapping answers, because no index entry is
	 * added on either path.
	 */
	public Map getIndexDefinitions(ConnectionProvider provider)
	{
		HashMap map = new HashMap();
		if(provider.getDBMapping().addConstraintForeignKeyColumns())
		{
		}
		return map;
	}

	public Map getConstraintDefinitions(ConnectionProvider provider)
	{
		HashMap map = new HashMap();
		// The map key is the bare constraint name, while the name inside the SQL fragment carries
		// the provider prefix. With a prefix of X_, the value is " CONSTRAINT
		// X_JSQL_PK_GEBRUIKSGROEP PRIMARY KEY(" followed by the resolved Gebruiksgroepcode column
		// and ")".
		map.put("JSQL_PK_GEBRUIKSGROEP", " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_GEBRUIKSGROEP PRIMARY KEY(" + this.getFieldName("Gebruiksgroepcode", provider) + ")");
		// Holds exactly one entry, the primary key; no foreign-key constraints are produced for
		// this table.
		return map;
	}

	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider)
	{
		// No relations are defined, so there are no column pairs; callers get null, not an empty
		// array, and must check for it.
		return (String[][])null;
	}

	public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type)
	{
		// Likewise null for many-to-many pairs, whatever the type argument.
		return (String[][])null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName)
	{
		// relationPMDs has no entries, so this returns null for every name.
		return (PersistenceMetaData)relationPMDs.get(javaFieldName);
	}

	public String getRelationType(String javaVariableNameOfRelation)
	{
		// relationType has no entries, so this returns null for every name.
		return (String)relationType.get(javaVariableNameOfRelation);
	}

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		// relationMultiplicity has no entries, so this returns null for every name.
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider)
	{
		// associatedTables has no entries, so the lookup gives null. getTableName(String,
		// provider) then throws NullPointerException when it upper-cases that null.
		return this.getTableName((String)associatedTables.get(javaVariableNameOfRelation), provider);
	}

	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		// backwardReferenceVariableNames has no entries, so this is false for every name.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	/**
	 * @return java.util.Set getJavaVariableNames
	 */
	public Set getJavaVariableNames()
	{
		// Returns the shared static set itself, not a copy. Anything a caller adds or removes
		// changes the metadata for every user of this class.
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames()
	{
		// Also the live static set, holding one entry, gebruiksgroepcode. Despite the method name,
		// it holds Java variable names, not column names.
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName)
	{
		// Checks Java variable names only. A business-object name such as tim_Datum returns false,
		// while gbrGrpAutNumConc returns true because it is also a Java name.
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable()
	{
		// Reports that this metadata defines its own table, the one named by
		// getTableName(provider) and created by getTableDefinition.
		return true;
	}

	public boolean isPersistable(Object object)
	{
		// Compares the runtime class name for exact equality. A null object throws
		// NullPointerException, and an instance of a subclass of the persistable class returns
		// false.
		return persistables.contains(object.getClass().getName());
	}

	/**
	 * @return java.lang.String getClassNameConstraint
	 */
	public String getClassNameConstraint(ConnectionProvider provider)
	{
		// No class-name constraint is produced for this table; the result is null for every
		// provider, so callers must check for it.
		return null;
	}

	/**
	 * @return a map with associative table definitions
	 * @param provider nl.quarara.jsql.sql.ConnectionProvider
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider provider)
	{
		// A new empty map is returned on each call, because this table has no associative tables.
		return new HashMap();
	}
}
