/*
 * Supplies the persistence metadata for one business object, PeriodegroepDebiteurenReg, which is
 * stored in a single table whose default name is FAE5CPP and which has 61 columns. A static
 * initializer fills fixed lookup tables once: the set of Java variable names, a map from those
 * names to business-object names, and maps from business-object names to default column names and
 * to descriptions. Name lookups pass through these tables and then through the
 * ConnectionProvider's ORMapping, which decides the table and column names that are actually used.
 * The DDL methods build CREATE TABLE text, per-column rows and a primary-key constraint from the
 * same names. All state is static and is reached through the single instance from getInstance; no
 * relation entries are registered, so the relation lookups answer null, false or an empty map.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.Map;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Each fact about a column is written in several places: the Java name set, the name mapping, the
 * column-name and description maps, the getTableDefinition string and a row in
 * getColumnDefinitions. Adding, removing or renaming a column means editing all of them together,
 * or the different views of the table stop agreeing.
 */
public class PersistenceMetaDataPeriodegroepDebiteurenReg implements nl.quarara.jsql.sql.ExtendedPersistenceMetaData {
	/**
	 * Holds the camelCase Java attribute names, 61 after the static block runs.
	 * containsJavaVariable checks against this set, and getJavaVariableNames hands out the set
	 * itself, so a caller that changes it changes it for every user of this class.
	 */
	private static java.util.Set javaVariableNames = new java.util.HashSet();

	/**
	 * Holds only "objId" after initialization. It is the Java-side counterpart of the single
	 * column named in the primary-key constraint built by getConstraintDefinitions.
	 */
	private static java.util.Set javaPKVariableNames = new java.util.HashSet();

	/**
	 * Fully qualified runtime class names that isPersistable accepts. The match is an exact string
	 * comparison, so the class hierarchy is not consulted.
	 */
	private static java.util.Set persistables = new java.util.HashSet();

	/**
	 * No entries are added to this set in this class, so isBackwardReference returns false for
	 * every name.
	 */
	private static java.util.Set backwardReferenceVariableNames = new java.util.HashSet();

	/**
	 * Stays empty in this class, so getRelationType returns null for any relation name.
	 */
	private static java.util.HashMap relationType = new java.util.HashMap();

	/**
	 * Stays empty in this class, so getRelationMultiplicity returns null for any relation name.
	 */
	private static java.util.HashMap relationMultiplicity = new java.util.HashMap();

	/**
	 * Keyed by business-object name (for example "fkt_rBoekjaarT_m"), not by Java name; the value
	 * is the default column name that getFieldName(Name, provider) passes to the ORMapping. An
	 * unknown key yields null.
	 */
	private static java.util.HashMap fieldNames = new java.util.HashMap();

	/**
	 * Keyed by business-object name, like fieldNames. The same description text is repeated as the
	 * fifth entry of each row in getColumnDefinitions, so the two must be changed together.
	 */
	private static java.util.HashMap fieldDescriptions = new java.util.HashMap();

	/**
	 * Maps each Java variable name to its business-object name and is the bridge used by
	 * getFieldNameForJavaField. Keys and values are case-sensitive; for example "bouwsteencodeAtr"
	 * maps to "BouwsteencodeAtr", and "fktRGRekeningJN" maps to "fkt_rG-rekeningJ_n".
	 */
	private static java.util.HashMap javaToBONameMapping = new java.util.HashMap();

	/**
	 * Stays empty in this class, so getRelationPersistenceMetaData returns null for any name.
	 */
	private static java.util.HashMap relationPMDs = new java.util.HashMap();

	/**
	 * Stays empty in this class; getAssociationTableName looks names up here before delegating, so
	 * that lookup always yields null.
	 */
	private static java.util.HashMap associatedTables = new java.util.HashMap();

	private static java.util.HashMap associatedTableDefinitions = new java.util.HashMap();

	/**
	 * Static fields are initialized in source order, so this instance is created before the static
	 * block below fills the maps. This works because the constructor does nothing; code added to
	 * the constructor would see empty tables. The instance has no fields of its own, so every
	 * getter reads the shared static tables.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataPeriodegroepDebiteurenReg();

	static {
		// The only accepted class name. Because isPersistable compares class names exactly, this
		// string must be updated if the implementation class is renamed or moved to another
		// package.
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.PeriodegroepDebiteurenReg_Impl");
		// Each Java name added from here on needs a matching key in javaToBONameMapping. Without
		// one, getFieldNameForJavaField would pass a null business-object name on to getFieldName.
		javaVariableNames.add("objId");
		javaVariableNames.add("fktRFACMutatieIndicat");
		javaVariableNames.add("fktRKostendrager");
		javaVariableNames.add("fktRAantalDecAantal");
		javaVariableNames.add("termijnkode");
		javaVariableNames.add("fktRRekening");
		javaVariableNames.add("fktRBoekjaarTM");
		javaVariableNames.add("bouwsteencodeAtr");
		javaVariableNames.add("fktRSoortRegel");
		javaVariableNames.add("fktRDatum");
		javaVariableNames.add("fktRBoekjaarTot");
		javaVariableNames.add("fktRPrestatie");
		javaVariableNames.add("gebruiksgroepcode");
		javaVariableNames.add("fktRMutatieIndiv4");
		javaVariableNames.add("fktRMutatieIndiv6");
		javaVariableNames.add("fktRKostenplaats");
		javaVariableNames.add("fktREenheid");
		javaVariableNames.add("fktRToerekeningKorting");
		javaVariableNames.add("fktRMutatieIndiv2");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("fktRPeriodeTM");
		javaVariableNames.add("cMSPRSMedewerker");
		javaVariableNames.add("fktRAktiviteit");
		javaVariableNames.add("fktRMutatieIndiv8");
		javaVariableNames.add("fktRKombinatiekode");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("timDatum");
		javaVariableNames.add("fktRStatistiekkode3");
		javaVariableNames.add("fktRIndividueel2");
		javaVariableNames.add("fktRBTWToerekeningAtr");
		javaVariableNames.add("volgnummer");
		javaVariableNames.add("cMSPRSHoofdproject");
		javaVariableNames.add("debiteurnummerCDE");
		javaVariableNames.add("fktRIndividueel4");
		javaVariableNames.add("fktROmschrijving2");
		javaVariableNames.add("gewijzigdJN");
		javaVariableNames.add("fktRIndividueel5");
		javaVariableNames.add("fktRAfwAdministratie");
		javaVariableNames.add("fktRDossiernummer");
		javaVariableNames.add("fktRGRekeningJN");
		javaVariableNames.add("fktRAfwBoekjaar");
		javaVariableNames.add("fktRPeriodeverdeling");
		javaVariableNames.add("fktROmschrijving1");
		javaVariableNames.add("cMSPRSWerksoort");
		javaVariableNames.add("fktRAfwPeriode");
		javaVariableNames.add("fktRMutatieIndiv5");
		javaVariableNames.add("periodegroepCode");
		javaVariableNames.add("fktRKorrektiekodeDC");
		javaVariableNames.add("fktRIndividueel3");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("fktRMutatieIndiv3");
		javaVariableNames.add("fktRPrijsPer");
		javaVariableNames.add("fktRMutatieIndiv1");
		javaVariableNames.add("fktRArtikelnummer");
		javaVariableNames.add("fktRPeriodeTot");
		javaVariableNames.add("fktRMutatieIndiv7");
		javaVariableNames.add("fktRBedrag");
		javaVariableNames.add("fktRPrijs");
		javaVariableNames.add("fktRIndividueel1");
		javaVariableNames.add("cMSPRSSubproject");
		javaVariableNames.add("fktRAantal");
		// Only objId forms the key. It must stay consistent with the PRIMARY KEY column in
		// getConstraintDefinitions.
		javaPKVariableNames.add("objId");
		// Keys from here on are business-object names, not Java names. A few, such as objId,
		// termijnkode and periodegroepCode, are spelled the same in both. objId's default column
		// name is the default table name FAE5CPP followed by "_OBJID".
		fieldNames.put("objId", "FAE5CPP_OBJID");
		fieldNames.put("fkt_rFACMutatieIndicat", "E5WYST");
		fieldNames.put("fkt_rKostendrager", "E5BCCD");
		fieldNames.put("fkt_rAantalDec_Aantal", "E5ASNB");
		fieldNames.put("termijnkode", "E5BLCD");
		fieldNames.put("fkt_rRekening", "E5BFCD");
		fieldNames.put("fkt_rBoekjaarT_m", "E5EPDD");
		// The key starts with an upper-case B, while the Java name starts with a lower-case b.
		// HashMap lookups are case-sensitive, so callers must use this exact spelling.
		fieldNames.put("BouwsteencodeAtr", "E5AWDD");
		fieldNames.put("fkt_rSoortRegel", "E5AWST");
		fieldNames.put("fkt_rDatum", "E5AEDT");
		fieldNames.put("fkt_rBoekjaarTot", "E5E7DD");
		fieldNames.put("fkt_rPrestatie", "E5BECD");
		fieldNames.put("Gebruiksgroepcode", "E5AGCD");
		fieldNames.put("fkt_rMutatieIndiv_4", "E5AGNA");
		fieldNames.put("fkt_rMutatieIndiv_6", "E5AINA");
		fieldNames.put("fkt_rKostenplaats", "E5BKCD");
		fieldNames.put("fkt_rEenheid", "E5A7CD");
		fieldNames.put("fkt_rToerekeningKorting", "E5BHCD");
		fieldNames.put("fkt_rMutatieIndiv_2", "E5AVNB");
		fieldNames.put("tim_Werkstation", "E5AEVN");
		fieldNames.put("fkt_rPeriodeT_m", "E5RINB");
		fieldNames.put("CMS_PRSMedewerker", "E5A0DD");
		fieldNames.put("fkt_rAktiviteit", "E5BACD");
		fieldNames.put("fkt_rMutatieIndiv_8", "E5AKNA");
		fieldNames.put("fkt_rKombinatiekode", "E5O5CD");
		fieldNames.put("tim_Gebruiker", "E5ABVN");
		fieldNames.put("tim_Datum", "E5AODT");
		fieldNames.put("fkt_rStatistiekkode3", "E5E5DD");
		fieldNames.put("fkt_rIndividueel2", "E5AMNA");
		fieldNames.put("fkt_rBTWToerekeningAtr", "E5BGCD");
		fieldNames.put("Volgnummer", "E5F3NB");
		fieldNames.put("CMS_PRSHoofdproject", "E5AXDD");
		fieldNames.put("DebiteurnummerCDE", "E5AVDD");
		fieldNames.put("fkt_rIndividueel4", "E5AONA");
		fieldNames.put("fkt_rOmschrijving2", "E5AKTX");
		fieldNames.put("gewijzigdJ_n", "E5GWJN");
		fieldNames.put("fkt_rIndividueel5", "E5APNA");
		fieldNames.put("fkt_rAfwAdministratie", "E5A9CD");
		fieldNames.put("fkt_rDossiernummer", "E5E6DD");
		// This business-object name contains a hyphen, which the Java name fktRGRekeningJN drops.
		// Lookups in this map and in fieldDescriptions must use the hyphenated form.
		fieldNames.put("fkt_rG-rekeningJ_n", "E5AYST");
		fieldNames.put("fkt_rAfwBoekjaar", "E5A8CD");
		fieldNames.put("fkt_rPeriodeverdeling", "E5BDCD");
		fieldNames.put("fkt_rOmschrijving1", "E5AJTX");
		fieldNames.put("CMS_PRSWerksoort", "E5AZDD");
		fieldNames.put("fkt_rAfwPeriode", "E5ATNB");
		fieldNames.put("fkt_rMutatieIndiv_5", "E5AHNA");
		fieldNames.put("periodegroepCode", "E5AMCD");
		fieldNames.put("fkt_rKorrektiekodeD_C", "E5L0ST");
		fieldNames.put("fkt_rIndividueel3", "E5ANNA");
		fieldNames.put("tim_Tijd", "E5AATM");
		fieldNames.put("fkt_rMutatieIndiv_3", "E5AFNA");
		fieldNames.put("fkt_rPrijsPer", "E5ACQT");
		fieldNames.put("fkt_rMutatieIndiv_1", "E5AUNB");
		fieldNames.put("fkt_rArtikelnummer", "E5BICD");
		fieldNames.put("fkt_rPeriodeTot", "E5RNNB");
		fieldNames.put("fkt_rMutatieIndiv_7", "E5AJNA");
		fieldNames.put("fkt_rBedrag", "E5CNVA");
		fieldNames.put("fkt_rPrijs", "E5AAPR");
		fieldNames.put("fkt_rIndividueel1", "E5ALNA");
		fieldNames.put("CMS_PRSSubproject", "E5AYDD");
		fieldNames.put("fkt_rAantal", "E5ABQT");
		// Uses the same 61 business-object keys as fieldNames. getFieldDescription reads these
		// values, and they also appear as the descriptions in getColumnDefinitions.
		fieldDescriptions.put("objId", "Object Id");
		fieldDescriptions.put("fkt_rFACMutatieIndicat", "Fkt.r FAC Mutatie Indicat");
		fieldDescriptions.put("fkt_rKostendrager", "fkt.r kostendrager");
		fieldDescriptions.put("fkt_rAantalDec_Aantal", "fkt.r aantal dec. aantal");
		fieldDescriptions.put("termijnkode", "termijnkode");
		fieldDescriptions.put("fkt_rRekening", "fkt.r rekening");
		fieldDescriptions.put("fkt_rBoekjaarT_m", "Fkt.r Boekjaar t m");
		fieldDescriptions.put("BouwsteencodeAtr", "Bouwsteencode atr");
		fieldDescriptions.put("fkt_rSoortRegel", "fkt.r soort regel");
		fieldDescriptions.put("fkt_rDatum", "fkt.r datum");
		fieldDescriptions.put("fkt_rBoekjaarTot", "fkt.r boekjaar tot");
		fieldDescriptions.put("fkt_rPrestatie", "fkt.r prestatie");
		fieldDescriptions.put("Gebruiksgroepcode", "Gebruiksgroepcode");
		fieldDescriptions.put("fkt_rMutatieIndiv_4", "fkt.r mutatie indiv. 4");
		fieldDescriptions.put("fkt_rMutatieIndiv_6", "fkt.r mutatie indiv. 6");
		fieldDescriptions.put("fkt_rKostenplaats", "fkt.r kostenplaats");
		fieldDescriptions.put("fkt_rEenheid", "fkt.r eenheid");
		fieldDescriptions.put("fkt_rToerekeningKorting", "fkt.r toerekening korting");
		fieldDescriptions.put("fkt_rMutatieIndiv_2", "fkt.r mutatie indiv. 2");
		fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
		fieldDescriptions.put("fkt_rPeriodeT_m", "Fkt.r Periode t m");
		fieldDescriptions.put("CMS_PRSMedewerker", "CMS PRS Medewerker");
		fieldDescriptions.put("fkt_rAktiviteit", "fkt.r aktiviteit");
		fieldDescriptions.put("fkt_rMutatieIndiv_8", "fkt.r mutatie indiv. 8");
		fieldDescriptions.put("fkt_rKombinatiekode", "fkt.r kombinatiekode");
		fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
		fieldDescriptions.put("tim_Datum", "tim. datum");
		fieldDescriptions.put("fkt_rStatistiekkode3", "fkt.r statistiekkode 3");
		fieldDescriptions.put("fkt_rIndividueel2", "fkt.r individueel 2");
		fieldDescriptions.put("fkt_rBTWToerekeningAtr", "fkt.r BTW toerekening atr");
		fieldDescriptions.put("Volgnummer", "Volgnummer");
		fieldDescriptions.put("CMS_PRSHoofdproject", "CMS PRS Hoofdproject");
		fieldDescriptions.put("DebiteurnummerCDE", "Debiteurnummer CDE");
		fieldDescriptions.put("fkt_rIndividueel4", "fkt.r individueel 4");
		fieldDescriptions.put("fkt_rOmschrijving2", "fkt.r omschrijving 2");
		fieldDescriptions.put("gewijzigdJ_n", "gewijzigd j n");
		fieldDescriptions.put("fkt_rIndividueel5", "fkt.r individueel 5");
		fieldDescriptions.put("fkt_rAfwAdministratie", "fkt.r afw administratie");
		fieldDescriptions.put("fkt_rDossiernummer", "fkt.r dossiernummer");
		fieldDescriptions.put("fkt_rG-rekeningJ_n", "fkt.r g-rekening j n");
		fieldDescriptions.put("fkt_rAfwBoekjaar", "fkt.r afw boekjaar");
		fieldDescriptions.put("fkt_rPeriodeverdeling", "fkt.r periodeverdeling");
		fieldDescriptions.put("fkt_rOmschrijving1", "fkt.r omschrijving 1");
		fieldDescriptions.put("CMS_PRSWerksoort", "CMS PRS Werksoort");
		fieldDescriptions.put("fkt_rAfwPeriode", "fkt.r afw periode");
		fieldDescriptions.put("fkt_rMutatieIndiv_5", "fkt.r mutatie indiv. 5");
		fieldDescriptions.put("periodegroepCode", "periodegroep code");
		fieldDescriptions.put("fkt_rKorrektiekodeD_C", "fkt.r korrektiekode D C");
		fieldDescriptions.put("fkt_rIndividueel3", "fkt.r individueel 3");
		fieldDescriptions.put("tim_Tijd", "tim. tijd");
		fieldDescriptions.put("fkt_rMutatieIndiv_3", "fkt.r mutatie indiv. 3");
		fieldDescriptions.put("fkt_rPrijsPer", "fkt.r prijs per");
		fieldDescriptions.put("fkt_rMutatieIndiv_1", "fkt.r mutatie indiv. 1");
		fieldDescriptions.put("fkt_rArtikelnummer", "fkt.r artikelnummer");
		fieldDescriptions.put("fkt_rPeriodeTot", "fkt.r periode tot");
		fieldDescriptions.put("fkt_rMutatieIndiv_7", "fkt.r mutatie indiv. 7");
		fieldDescriptions.put("fkt_rBedrag", "fkt.r bedrag");
		fieldDescriptions.put("fkt_rPrijs", "fkt.r prijs");
		fieldDescriptions.put("fkt_rIndividueel1", "fkt.r individueel 1");
		fieldDescriptions.put("CMS_PRSSubproject", "CMS PRS Subproject");
		fieldDescriptions.put("fkt_rAantal", "fkt.r aantal");
		// Every Java name in javaVariableNames appears here once. Trace: "fktRBoekjaarTM" maps to
		// "fkt_rBoekjaarT_m", which fieldNames maps to the default column "E5EPDD".
		javaToBONameMapping.put("objId", "objId");
		javaToBONameMapping.put("fktRFACMutatieIndicat", "fkt_rFACMutatieIndicat");
		javaToBONameMapping.put("fktRKostendrager", "fkt_rKostendrager");
		javaToBONameMapping.put("fktRAantalDecAantal", "fkt_rAantalDec_Aantal");
		javaToBONameMapping.put("termijnkode", "termijnkode");
		javaToBONameMapping.put("fktRRekening", "fkt_rRekening");
		javaToBONameMapping.put("fktRBoekjaarTM", "fkt_rBoekjaarT_m");
		javaToBONameMapping.put("bouwsteencodeAtr", "BouwsteencodeAtr");
		javaToBONameMapping.put("fktRSoortRegel", "fkt_rSoortRegel");
		javaToBONameMapping.put("fktRDatum", "fkt_rDatum");
		javaToBONameMapping.put("fktRBoekjaarTot", "fkt_rBoekjaarTot");
		javaToBONameMapping.put("fktRPrestatie", "fkt_rPrestatie");
		javaToBONameMapping.put("gebruiksgroepcode", "Gebruiksgroepcode");
		javaToBONameMapping.put("fktRMutatieIndiv4", "fkt_rMutatieIndiv_4");
		javaToBONameMapping.put("fktRMutatieIndiv6", "fkt_rMutatieIndiv_6");
		javaToBONameMapping.put("fktRKostenplaats", "fkt_rKostenplaats");
		javaToBONameMapping.put("fktREenheid", "fkt_rEenheid");
		javaToBONameMapping.put("fktRToerekeningKorting", "fkt_rToerekeningKorting");
		javaToBONameMapping.put("fktRMutatieIndiv2", "fkt_rMutatieIndiv_2");
		javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
		javaToBONameMapping.put("fktRPeriodeTM", "fkt_rPeriodeT_m");
		javaToBONameMapping.put("cMSPRSMedewerker", "CMS_PRSMedewerker");
		javaToBONameMapping.put("fktRAktiviteit", "fkt_rAktiviteit");
		javaToBONameMapping.put("fktRMutatieIndiv8", "fkt_rMutatieIndiv_8");
		javaToBONameMapping.put("fktRKombinatiekode", "fkt_rKombinatiekode");
		javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
		javaToBONameMapping.put("timDatum", "tim_Datum");
		javaToBONameMapping.put("fktRStatistiekkode3", "fkt_rStatistiekkode3");
		javaToBONameMapping.put("fktRIndividueel2", "fkt_rIndividueel2");
		javaToBONameMapping.put("fktRBTWToerekeningAtr", "fkt_rBTWToerekeningAtr");
		javaToBONameMapping.put("volgnummer", "Volgnummer");
		javaToBONameMapping.put("cMSPRSHoofdproject", "CMS_PRSHoofdproject");
		javaToBONameMapping.put("debiteurnummerCDE", "DebiteurnummerCDE");
		javaToBONameMapping.put("fktRIndividueel4", "fkt_rIndividueel4");
		javaToBONameMapping.put("fktROmschrijving2", "fkt_rOmschrijving2");
		javaToBONameMapping.put("gewijzigdJN", "gewijzigdJ_n");
		javaToBONameMapping.put("fktRIndividueel5", "fkt_rIndividueel5");
		javaToBONameMapping.put("fktRAfwAdministratie", "fkt_rAfwAdministratie");
		javaToBONameMapping.put("fktRDossiernummer", "fkt_rDossiernummer");
		javaToBONameMapping.put("fktRGRekeningJN", "fkt_rG-rekeningJ_n");
		javaToBONameMapping.put("fktRAfwBoekjaar", "fkt_rAfwBoekjaar");
		javaToBONameMapping.put("fktRPeriodeverdeling", "fkt_rPeriodeverdeling");
		javaToBONameMapping.put("fktROmschrijving1", "fkt_rOmschrijving1");
		javaToBONameMapping.put("cMSPRSWerksoort", "CMS_PRSWerksoort");
		javaToBONameMapping.put("fktRAfwPeriode", "fkt_rAfwPeriode");
		javaToBONameMapping.put("fktRMutatieIndiv5", "fkt_rMutatieIndiv_5");
		javaToBONameMapping.put("periodegroepCode", "periodegroepCode");
		javaToBONameMapping.put("fktRKorrektiekodeDC", "fkt_rKorrektiekodeD_C");
		javaToBONameMapping.put("fktRIndividueel3", "fkt_rIndividueel3");
		javaToBONameMapping.put("timTijd", "tim_Tijd");
		javaToBONameMapping.put("fktRMutatieIndiv3", "fkt_rMutatieIndiv_3");
		javaToBONameMapping.put("fktRPrijsPer", "fkt_rPrijsPer");
		javaToBONameMapping.put("fktRMutatieIndiv1", "fkt_rMutatieIndiv_1");
		javaToBONameMapping.put("fktRArtikelnummer", "fkt_rArtikelnummer");
		javaToBONameMapping.put("fktRPeriodeTot", "fkt_rPeriodeTot");
		javaToBONameMapping.put("fktRMutatieIndiv7", "fkt_rMutatieIndiv_7");
		javaToBONameMapping.put("fktRBedrag", "fkt_rBedrag");
		javaToBONameMapping.put("fktRPrijs", "fkt_rPrijs");
		javaToBONameMapping.put("fktRIndividueel1", "fkt_rIndividueel1");
		javaToBONameMapping.put("cMSPRSSubproject", "CMS_PRSSubproject");
		javaToBONameMapping.put("fktRAantal", "fkt_rAantal");
	}

	/**
	 * Private so that getInstance, backed by the static inst, is the only way to obtain this
	 * metadata.
	 */
	private PersistenceMetaDataPeriodegroepDebiteurenReg() {
	}

	/**
	 * Returns the one shared instance created during class initialization. It is never null once
	 * the class has loaded.
	 */
	public static PersistenceMetaData getInstance() {
		return inst;
	}

	/**
	 * Returns this same singleton, so objects described here are persisted by this metadata itself
	 * and not by a separate delegate.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}

	/**
	 * The same literal is used as the logical table name in getTableName(provider) and
	 * getFieldName(Name, provider), and as getTableDescription. The values must stay equal for the
	 * ORMapping lookups to refer to this object.
	 */
	public String getBusinessObjectName() {
		return "PeriodegroepDebiteurenReg";
	}

	/**
	 * Resolves any logical table name through the ORMapping, offering the upper-cased name as the
	 * default; for example, "abc" proposes "ABC". Name must not be null because toUpperCase is
	 * called on it before the ORMapping is reached. This overload does not use the FAE5CPP
	 * default.
	 */
	public String getTableName(String Name, ConnectionProvider connectionProvider) {
		return connectionProvider.getORMapping().getTableName(Name, Name.toUpperCase());
	}

	/**
	 * Asks the ORMapping for this object's table, proposing FAE5CPP when it has no override. The
	 * connection prefix is not included in the result; getTableDefinition adds it in front.
	 */
	public String getTableName(ConnectionProvider connectionProvider) {
		return connectionProvider.getORMapping().getTableName("PeriodegroepDebiteurenReg", "FAE5CPP");
	}

	/**
	 * Expects a business-object name. A Java name whose business-object form differs, such as
	 * "fktRBoekjaarTM", finds nothing and yields null.
	 */
	public String getFieldDescription(String Name) {
		return (String) fieldDescriptions.get(Name);
	}

	/**
	 * For a column of any named table. The default proposed to the ORMapping is simply the
	 * upper-cased name, not the entry in fieldNames; for example, "objId" proposes "OBJID" and not
	 * "FAE5CPP_OBJID". Name must be non-null.
	 */
	public String getFieldName(String Name, String table, ConnectionProvider connectionProvider) {
		return connectionProvider.getORMapping().getTableFieldName(Name, table, Name.toUpperCase());
	}

	/**
	 * Resolves a column of this table. The default comes from fieldNames, so "fkt_rBedrag"
	 * proposes "E5CNVA". A name missing from fieldNames passes a null default to the ORMapping.
	 */
	public String getFieldName(String Name, ConnectionProvider connectionProvider) {
		return connectionProvider.getORMapping().getTableFieldName(Name, "PeriodegroepDebiteurenReg", (String) fieldNames.get(Name));
	}

	/**
	 * Translates the Java name to its business-object name first, then resolves the column as
	 * above. For example, "fktRBoekjaarTM" becomes "fkt_rBoekjaarT_m", which proposes "E5EPDD". An
	 * unknown Java name sends null down both steps.
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
		return getFieldName((String) javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	/**
	 * Returns the same literal as getBusinessObjectName.
	 */
	public String getTableDescription() {
		return "PeriodegroepDebiteurenReg";
	}

	/**
	 * Builds one statement: "CREATE TABLE " followed by the prefix, the table name and " (". Each
	 * column then adds its resolved name, a space, the DB mapping's SQL type for a Java type name
	 * and length, and " DEFAULT 0 NOT NULL" for int and long or " DEFAULT '' NOT NULL" for String,
	 * each ending with a tab and a comma. The last column ends with a tab and ")" instead. For
	 * example, the first column adds the objId name, then getSQLDefinition("long", 18, 0), then "
	 * DEFAULT 0 NOT NULL". The column order, types and lengths match rows 0 to 60 of
	 * getColumnDefinitions.
	 */
	public String getTableDefinition(ConnectionProvider connectionProvider) {
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " (" + getFieldName("objId", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 18, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rFACMutatieIndicat", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rKostendrager", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rAantalDec_Aantal", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("termijnkode", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rRekening", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rBoekjaarT_m", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("BouwsteencodeAtr", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rSoortRegel", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rDatum", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rBoekjaarTot", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rPrestatie", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("Gebruiksgroepcode", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rMutatieIndiv_4", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rMutatieIndiv_6", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rKostenplaats", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rEenheid", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rToerekeningKorting", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rMutatieIndiv_2", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("tim_Werkstation", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rPeriodeT_m", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("CMS_PRSMedewerker", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rAktiviteit", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rMutatieIndiv_8", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rKombinatiekode", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("tim_Gebruiker", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("tim_Datum", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rStatistiekkode3", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rIndividueel2", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rBTWToerekeningAtr", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("Volgnummer", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("CMS_PRSHoofdproject", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("DebiteurnummerCDE", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rIndividueel4", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 7, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rOmschrijving2", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("gewijzigdJ_n", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rIndividueel5", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rAfwAdministratie", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rDossiernummer", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rG-rekeningJ_n", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rAfwBoekjaar", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rPeriodeverdeling", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rOmschrijving1", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("CMS_PRSWerksoort", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rAfwPeriode", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rMutatieIndiv_5", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("periodegroepCode", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rKorrektiekodeD_C", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rIndividueel3", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("tim_Tijd", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rMutatieIndiv_3", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rPrijsPer", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rMutatieIndiv_1", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rArtikelnummer", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rPeriodeTot", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rMutatieIndiv_7", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rBedrag", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rPrijs", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("fkt_rIndividueel1", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("CMS_PRSSubproject", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("fkt_rAantal", connectionProvider) + " " + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t)");
	}

	/**
	 * Describes the same 61 columns, in the same order, as getTableDefinition. Each row holds five
	 * strings: the resolved column name, the SQL type, the default literal ("0" or "''"), " NOT
	 * NULL" with a leading space, and the description from fieldDescriptions. The name and type
	 * are resolved again through the provider on every call.
	 */
	public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
		// The 4 only sizes the placeholder rows. Each row is then replaced by a five-element
		// array, so every returned row has length 5. The row count, 61, must equal the number of
		// assignments below, and the last index used is 60.
		String[][] columnDefinitions = new String[61][4];
		// The numeric columns have the default 0, the others ''.
		columnDefinitions[0] = new String[] { getFieldName("objId", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 18, 0), "0", " NOT NULL", "Object Id" };
		columnDefinitions[1] = new String[] { getFieldName("fkt_rFACMutatieIndicat", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "Fkt.r FAC Mutatie Indicat" };
		columnDefinitions[2] = new String[] { getFieldName("fkt_rKostendrager", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r kostendrager" };
		columnDefinitions[3] = new String[] { getFieldName("fkt_rAantalDec_Aantal", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "fkt.r aantal dec. aantal" };
		columnDefinitions[4] = new String[] { getFieldName("termijnkode", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "termijnkode" };
		columnDefinitions[5] = new String[] { getFieldName("fkt_rRekening", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r rekening" };
		columnDefinitions[6] = new String[] { getFieldName("fkt_rBoekjaarT_m", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "Fkt.r Boekjaar t m" };
		columnDefinitions[7] = new String[] { getFieldName("BouwsteencodeAtr", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "Bouwsteencode atr" };
		columnDefinitions[8] = new String[] { getFieldName("fkt_rSoortRegel", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r soort regel" };
		columnDefinitions[9] = new String[] { getFieldName("fkt_rDatum", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "fkt.r datum" };
		columnDefinitions[10] = new String[] { getFieldName("fkt_rBoekjaarTot", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "fkt.r boekjaar tot" };
		columnDefinitions[11] = new String[] { getFieldName("fkt_rPrestatie", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r prestatie" };
		columnDefinitions[12] = new String[] { getFieldName("Gebruiksgroepcode", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "Gebruiksgroepcode" };
		columnDefinitions[13] = new String[] { getFieldName("fkt_rMutatieIndiv_4", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "fkt.r mutatie indiv. 4" };
		columnDefinitions[14] = new String[] { getFieldName("fkt_rMutatieIndiv_6", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r mutatie indiv. 6" };
		columnDefinitions[15] = new String[] { getFieldName("fkt_rKostenplaats", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r kostenplaats" };
		columnDefinitions[16] = new String[] { getFieldName("fkt_rEenheid", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "fkt.r eenheid" };
		columnDefinitions[17] = new String[] { getFieldName("fkt_rToerekeningKorting", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "fkt.r toerekening korting" };
		columnDefinitions[18] = new String[] { getFieldName("fkt_rMutatieIndiv_2", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt.r mutatie indiv. 2" };
		columnDefinitions[19] = new String[] { getFieldName("tim_Werkstation", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. werkstation" };
		columnDefinitions[20] = new String[] { getFieldName("fkt_rPeriodeT_m", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "Fkt.r Periode t m" };
		columnDefinitions[21] = new String[] { getFieldName("CMS_PRSMedewerker", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "CMS PRS Medewerker" };
		columnDefinitions[22] = new String[] { getFieldName("fkt_rAktiviteit", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r aktiviteit" };
		columnDefinitions[23] = new String[] { getFieldName("fkt_rMutatieIndiv_8", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r mutatie indiv. 8" };
		columnDefinitions[24] = new String[] { getFieldName("fkt_rKombinatiekode", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r kombinatiekode" };
		columnDefinitions[25] = new String[] { getFieldName("tim_Gebruiker", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. gebruiker" };
		columnDefinitions[26] = new String[] { getFieldName("tim_Datum", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "tim. datum" };
		columnDefinitions[27] = new String[] { getFieldName("fkt_rStatistiekkode3", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r statistiekkode 3" };
		columnDefinitions[28] = new String[] { getFieldName("fkt_rIndividueel2", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "fkt.r individueel 2" };
		columnDefinitions[29] = new String[] { getFieldName("fkt_rBTWToerekeningAtr", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "fkt.r BTW toerekening atr" };
		columnDefinitions[30] = new String[] { getFieldName("Volgnummer", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "Volgnummer" };
		columnDefinitions[31] = new String[] { getFieldName("CMS_PRSHoofdproject", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "CMS PRS Hoofdproject" };
		columnDefinitions[32] = new String[] { getFieldName("DebiteurnummerCDE", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "Debiteurnummer CDE" };
		columnDefinitions[33] = new String[] { getFieldName("fkt_rIndividueel4", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 7, 0), "''", " NOT NULL", "fkt.r individueel 4" };
		columnDefinitions[34] = new String[] { getFieldName("fkt_rOmschrijving2", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "fkt.r omschrijving 2" };
		columnDefinitions[35] = new String[] { getFieldName("gewijzigdJ_n", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "gewijzigd j n" };
		columnDefinitions[36] = new String[] { getFieldName("fkt_rIndividueel5", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r individueel 5" };
		columnDefinitions[37] = new String[] { getFieldName("fkt_rAfwAdministratie", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "fkt.r afw administratie" };
		columnDefinitions[38] = new String[] { getFieldName("fkt_rDossiernummer", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt.r dossiernummer" };
		columnDefinitions[39] = new String[] { getFieldName("fkt_rG-rekeningJ_n", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r g-rekening j n" };
		columnDefinitions[40] = new String[] { getFieldName("fkt_rAfwBoekjaar", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "fkt.r afw boekjaar" };
		columnDefinitions[41] = new String[] { getFieldName("fkt_rPeriodeverdeling", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "fkt.r periodeverdeling" };
		columnDefinitions[42] = new String[] { getFieldName("fkt_rOmschrijving1", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "fkt.r omschrijving 1" };
		columnDefinitions[43] = new String[] { getFieldName("CMS_PRSWerksoort", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "CMS PRS Werksoort" };
		columnDefinitions[44] = new String[] { getFieldName("fkt_rAfwPeriode", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "fkt.r afw periode" };
		columnDefinitions[45] = new String[] { getFieldName("fkt_rMutatieIndiv_5", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r mutatie indiv. 5" };
		columnDefinitions[46] = new String[] { getFieldName("periodegroepCode", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "periodegroep code" };
		columnDefinitions[47] = new String[] { getFieldName("fkt_rKorrektiekodeD_C", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r korrektiekode D C" };
		columnDefinitions[48] = new String[] { getFieldName("fkt_rIndividueel3", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "fkt.r individueel 3" };
		columnDefinitions[49] = new String[] { getFieldName("tim_Tijd", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0), "0", " NOT NULL", "tim. tijd" };
		columnDefinitions[50] = new String[] { getFieldName("fkt_rMutatieIndiv_3", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "fkt.r mutatie indiv. 3" };
		columnDefinitions[51] = new String[] { getFieldName("fkt_rPrijsPer", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "fkt.r prijs per" };
		columnDefinitions[52] = new String[] { getFieldName("fkt_rMutatieIndiv_1", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt.r mutatie indiv. 1" };
		columnDefinitions[53] = new String[] { getFieldName("fkt_rArtikelnummer", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "fkt.r artikelnummer" };
		columnDefinitions[54] = new String[] { getFieldName("fkt_rPeriodeTot", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "fkt.r periode tot" };
		columnDefinitions[55] = new String[] { getFieldName("fkt_rMutatieIndiv_7", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r mutatie indiv. 7" };
		columnDefinitions[56] = new String[] { getFieldName("fkt_rBedrag", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt.r bedrag" };
		columnDefinitions[57] = new String[] { getFieldName("fkt_rPrijs", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt.r prijs" };
		columnDefinitions[58] = new String[] { getFieldName("fkt_rIndividueel1", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt.r individueel 1" };
		columnDefinitions[59] = new String[] { getFieldName("CMS_PRSSubproject", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "CMS PRS Subproject" };
		// This last index, 60, fills the final slot of the 61-row array. Adding a column means
		// raising the array size and appending a row here, in the same position as in
		// getTableDefinition.
		columnDefinitions[60] = new String[] { getFieldName("fkt_rAantal", connectionProvider), connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt.r aantal" };
		return columnDefinitions;
	}

	/**
	 * Returns a new, empty map on every call, so no secondary indexes are defined for this table.
	 */
	public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
		HashMap indices = new HashMap();
		// The if statement has an empty body. addConstraintForeignKeyColumns is still called, but
		// its result does not change what is returned.
		if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns());
		return indices;
	}

	/**
	 * Returns a single constraint, the primary key on objId. The map key is the bare constraint
	 * name, while the connection prefix is added only inside the SQL value.
	 */
	public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
		HashMap constraints = new HashMap();
		// With prefix "P_" and a resolved objId column "FAE5CPP_OBJID", the value is " CONSTRAINT
		// P_JSQL_PK_PRDGRPDBTRNR_956767530 PRIMARY KEY(FAE5CPP_OBJID)". There is no space between
		// "PRIMARY KEY" and the parenthesis.
		constraints.put("JSQL_PK_PRDGRPDBTRNR_956767530", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_PRDGRPDBTRNR_956767530" + " PRIMARY KEY" + "(" + getFieldName("objId", connectionProvider) + ")");
		return constraints;
	}

	/**
	 * Returns null for every relation name, since this object has no column pairs to join on.
	 */
	public String[][] getRelationColomnPairs(String relationJavaVariableName, ConnectionProvider connectionProvider) {
		String[][] relationColomnPairs = (String[][])null;
		return relationColomnPairs;
	}

	/**
	 * Returns null whatever the relation name and forward-bound class name are; neither argument
	 * is read.
	 */
	public String[][] getManyToManyColomnPairs(String relationJavaVariableName, ConnectionProvider connectionProvider, String classNameOfForwardBoundId) {
		String[][] associatedColomnPairs = (String[][])null;
		return associatedColomnPairs;
	}

	/**
	 * Reads relationPMDs, which holds no entries, so the result is null.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String relationJavaVariableName) {
		return (PersistenceMetaData) relationPMDs.get(relationJavaVariableName);
	}

	/**
	 * Reads relationType, which holds no entries, so the result is null.
	 */
	public String getRelationType(String javaVariableNameOfRelation) {
		return (String) relationType.get(javaVariableNameOfRelation);
	}

	/**
	 * Reads relationMultiplicity, which holds no entries, so the result is null.
	 */
	public String getRelationMultiplicity(String javaVariableNameOfRelation) {
		return (String) relationMultiplicity.get(javaVariableNameOfRelation);
	}

	/**
	 * The lookup in associatedTables yields null. That null is then passed to getTableName(String,
	 * provider), which calls toUpperCase on it.
	 */
	public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
		return getTableName((String) associatedTables.get(javaVariableNameOfRelation), connectionProvider);
	}

	/**
	 * Checks a set that holds no entries, so the answer is false for any name.
	 */
	public boolean isBackwardReference(String javaVariableNameOfRelation) {
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	/**
	 * Returns the static set itself, holding 61 camelCase names, not a copy made here.
	 */
	public java.util.Set getJavaVariableNames() {
		return javaVariableNames;
	}

	/**
	 * Returns the static set holding "objId". Like getJavaVariableNames, it is the shared set
	 * itself.
	 */
	public java.util.Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	/**
	 * Matches Java names only: "fktRBedrag" gives true, while the business-object form
	 * "fkt_rBedrag" gives false.
	 */
	public boolean containsJavaVariable(String javaVariableName) {
		return javaVariableNames.contains(javaVariableName);
	}

	/**
	 * Always true, meaning this metadata owns the table that getTableDefinition creates.
	 */
	public boolean definesTable() {
		return true;
	}

	/**
	 * Compares the exact runtime class name with persistables, so an instance of a subclass gives
	 * false. A null obj throws NullPointerException from getClass.
	 */
	public boolean isPersistable(Object obj) {
		return persistables.contains(obj.getClass().getName());
	}

	/**
	 * Returns null for any provider, so no class-name condition is contributed for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider connectionProvider) {
		return null;
	}

	/**
	 * Returns a new empty map on each call, so a caller that fills it does not affect any other
	 * call.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
		return new HashMap();
	}
}
