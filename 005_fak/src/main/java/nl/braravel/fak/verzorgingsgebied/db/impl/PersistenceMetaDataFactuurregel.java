/*
 * Supplies the object-relational metadata for Factuurregel_Impl objects through one shared
 * instance. That instance is built during class initialisation and maps the objects onto a single
 * table with 69 columns. Static collections, filled once in the static block, hold the names.
 * Lookups go from java-style name to BO-style name to a default column code, and the connection
 * provider's OR mapping may replace that code with another column name. The DDL methods (table,
 * columns, index, constraints) build their SQL from the same BO-style keys, using the connection's
 * prefix and type mapping. Two relation names lead to the Factuur metadata, and they share one
 * join column, the concept number.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/** This class is a singleton.  */
public class PersistenceMetaDataFactuurregel implements ExtendedPersistenceMetaData {

	/**
	 * Every name that containsJavaVariable accepts: the java-style column names, two dotted
	 * relation paths to the concept number and, added after the primary key names, the two
	 * relation names themselves. BO-style names such as "fkt_rBedrag" are not in it.
	 */
	private static Set javaVariableNames = new HashSet(); 
	/**
	 * The three java-style names whose columns form the primary key; through javaToBONameMapping
	 * they match the three columns listed in the PRIMARY KEY constraint.
	 */
	private static Set javaPKVariableNames = new HashSet(); 
	/**
	 * Fully qualified class names whose instances isPersistable accepts; matching is by exact
	 * runtime class name.
	 */
	private static Set persistables = new HashSet();
	/**
	 * Relation names for which isBackwardReference returns true.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	/**
	 * Relation name to relation kind text, read by getRelationType.
	 */
	private static HashMap relationType = new HashMap();
	/**
	 * Relation name to multiplicity text, read by getRelationMultiplicity.
	 */
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * BO-style name to default column identifier. getFieldName(String, ConnectionProvider) passes
	 * this value as the fallback when the OR mapping has no override, so a key missing here gives
	 * a null fallback.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * BO-style name to a readable description; the keys are the same BO-style names as in
	 * fieldNames, not the java-style ones.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Java-style name to BO-style name, the first step of getFieldNameForJavaField. Both dotted
	 * relation paths resolve to "fktConceptNummer", so they end up on the same column as the plain
	 * concept number.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	/**
	 * Relation name to the metadata of the related type; both relation names point at the same
	 * Factuur metadata instance.
	 */
	private static HashMap relationPMDs = new HashMap();
	/**
	 * Relation name to association table key, read by getAssociationTableName; the static block
	 * puts nothing in it.
	 */
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();
	/**
	 * Static fields initialise in declaration order, so the collections above already exist when
	 * this line runs, and the static block below fills them afterwards. The constructor touches
	 * none of them, so that order is harmless, and once class initialisation has finished
	 * getInstance returns the fully populated instance.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataFactuurregel(); 

	/**
	 * This static block maps database column identifiers to java variable names;
	 * it also stores the set of all java variable names.
	 */
	static { 
		// The only class name registered, so isPersistable is true just for objects whose
		// getClass().getName() equals it exactly, not for subclasses.
		persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Factuurregel_Impl");
		
		// Java-style names are camel-case forms of the BO-style keys used further down. Renaming
		// one here needs the matching key in javaToBONameMapping changed too, or
		// getFieldNameForJavaField will find nothing for it.
		javaVariableNames.add("fktRPeriodeverdeling");
		javaVariableNames.add("fktRKostenplaats");
		javaVariableNames.add("bouwsteencode");
		javaVariableNames.add("fktRMutatieIndiv3");
		javaVariableNames.add("fktRAktiviteit");
		javaVariableNames.add("fktROmschrijving2");
		javaVariableNames.add("fktRIndividueel1");
		javaVariableNames.add("fktRAfwPeriode");
		javaVariableNames.add("fktRBerekendBedrag");
		javaVariableNames.add("fktRAantalDecAantal");
		javaVariableNames.add("fktRIndividueel3");
		javaVariableNames.add("fktRBoekjaarTM");
		javaVariableNames.add("fktRDossiernummer");
		javaVariableNames.add("fktRPrijs");
		javaVariableNames.add("fktRStatusGecumuleerd");
		javaVariableNames.add("fktRArtikelnummer");
		javaVariableNames.add("fktRStatus");
		javaVariableNames.add("fktRKorrektiekodeDC");
		javaVariableNames.add("fktRSubnummer");
		javaVariableNames.add("cMSPRSMedewerker");
		javaVariableNames.add("fktRRekening");
		javaVariableNames.add("fktRMutatieIndiv1");
		javaVariableNames.add("fktRPeriodeTot");
		javaVariableNames.add("cMSPRSSubproject");
		javaVariableNames.add("fktRStatistiekkode3");
		javaVariableNames.add("fktRAfwBoekjaar");
		javaVariableNames.add("fktRIndividueel4");
		javaVariableNames.add("fktROmschrijving1");
		javaVariableNames.add("fktRStatusTermijnregel");
		javaVariableNames.add("cMSPRSWerksoort");
		javaVariableNames.add("fktConceptNummer");
		// Dotted paths reach the concept number through each relation; they are accepted names but
		// get no column of their own and map to the local concept number column.
		javaVariableNames.add("ownedByFactuurAsFactuurregel.fktConceptNummer");
		javaVariableNames.add("factuur.fktConceptNummer");
		javaVariableNames.add("fktREenheid");
		javaVariableNames.add("fktRMutatieIndiv6");
		javaVariableNames.add("fktRFaktAfgedruktJN");
		javaVariableNames.add("fktRMutatieIndiv7");
		javaVariableNames.add("fktRIndividueel2");
		javaVariableNames.add("fktRToerekeningKorting");
		javaVariableNames.add("fktRBedrag");
		javaVariableNames.add("fktRFoutcode");
		javaVariableNames.add("fktRMutatieIndiv2");
		javaVariableNames.add("fktRPrestatie");
		javaVariableNames.add("fktRHernummeringsHulp");
		javaVariableNames.add("fktRKostendrager");
		javaVariableNames.add("fktRMutatieIndiv4");
		javaVariableNames.add("fktRAfwAdministratie");
		javaVariableNames.add("fktRBoekjaarTot");
		javaVariableNames.add("fktRIndividueel5");
		javaVariableNames.add("fktRMutatieIndiv5");
		javaVariableNames.add("fktRPrijsPer");
		javaVariableNames.add("fktRDatum");
		javaVariableNames.add("termijnkode");
		javaVariableNames.add("fktRSoortRegel");
		javaVariableNames.add("fktRReserveStatus2");
		javaVariableNames.add("cMSPRSHoofdproject");
		javaVariableNames.add("fktROmschrijvingKoppel");
		javaVariableNames.add("fktRTekstregelJN");
		javaVariableNames.add("fktRBTWToerekeningAtr");
		javaVariableNames.add("fktRGRekeningJN");
		javaVariableNames.add("fktRBtwBedrag");
		javaVariableNames.add("fktRGewijzigdJN");
		javaVariableNames.add("fktRPeriodeTM");
		javaVariableNames.add("fktRKombinatiekode");
		javaVariableNames.add("fktRFACMutatieIndicat");
		javaVariableNames.add("fktRKortingspercentage");
		javaVariableNames.add("fktRNummer");
		javaVariableNames.add("fktRAantal");
		javaVariableNames.add("fktRMutatieIndiv8");
		javaVariableNames.add("fktRBTWPercentage");
		javaVariableNames.add("fktROmschrijvingLang");
		
		/** Java variable names representing primary key fields*/
		javaPKVariableNames.add("fktConceptNummer");
		javaPKVariableNames.add("fktRNummer");
		javaPKVariableNames.add("fktRSubnummer");
		
		/** Relation variable names */
		javaVariableNames.add("factuur");
		// These two names go into the same set as the column names, so containsJavaVariable is
		// true for them. javaToBONameMapping has no entry for them, though, so
		// getFieldNameForJavaField cannot resolve them to a column.
		javaVariableNames.add("ownedByFactuurAsFactuurregel");
		
		// Keys here are BO-style names with underscores and, once, a hyphen
		// ("fkt_rG-rekeningJ_n"). getTableDefinition, getColumnDefinitions and the constraint
		// methods look columns up by exactly these keys, so a key renamed here must be renamed in
		// all of them.
		fieldNames.put("fkt_rPeriodeverdeling","FRBDCD");
		fieldNames.put("fkt_rKostenplaats","FRBKCD");
		fieldNames.put("bouwsteencode","FRWUOB");
		fieldNames.put("fkt_rMutatieIndiv_3","FRAFNA");
		fieldNames.put("fkt_rAktiviteit","FRBACD");
		fieldNames.put("fkt_rOmschrijving2","FRAKTX");
		fieldNames.put("fkt_rIndividueel1","FRALNA");
		fieldNames.put("fkt_rAfwPeriode","FRATNB");
		fieldNames.put("fkt_rBerekendBedrag","FRAGVA");
		fieldNames.put("fkt_rAantalDec_Aantal","FRASNB");
		fieldNames.put("fkt_rIndividueel3","FRANNA");
		fieldNames.put("fkt_rBoekjaarT_m","FREPDD");
		fieldNames.put("fkt_rDossiernummer","FRE6DD");
		fieldNames.put("fkt_rPrijs","FRAAPR");
		fieldNames.put("fkt_rStatusGecumuleerd","FRUNST");
		fieldNames.put("fkt_rArtikelnummer","FRBICD");
		fieldNames.put("fkt_rStatus","FRUOST");
		fieldNames.put("fkt_rKorrektiekodeD_C","FRL0ST");
		fieldNames.put("fkt_rSubnummer","FRAXNB");
		fieldNames.put("CMS_PRSMedewerker","FRA0DD");
		fieldNames.put("fkt_rRekening","FRBFCD");
		fieldNames.put("fkt_rMutatieIndiv_1","FRAUNB");
		fieldNames.put("fkt_rPeriodeTot","FRRNNB");
		fieldNames.put("CMS_PRSSubproject","FRAYDD");
		fieldNames.put("fkt_rStatistiekkode3","FRE5DD");
		fieldNames.put("fkt_rAfwBoekjaar","FRA8CD");
		fieldNames.put("fkt_rIndividueel4","FRAONA");
		fieldNames.put("fkt_rOmschrijving1","FRAJTX");
		fieldNames.put("fkt_rStatusTermijnregel","FRBVST");
		fieldNames.put("CMS_PRSWerksoort","FRAZDD");
		fieldNames.put("fktConceptNummer","FRAKNB");
		fieldNames.put("fkt_rEenheid","FRA7CD");
		fieldNames.put("fkt_rMutatieIndiv_6","FRAINA");
		fieldNames.put("fkt_rFakt_AfgedruktJ_n","FRBXST");
		fieldNames.put("fkt_rMutatieIndiv_7","FRAJNA");
		fieldNames.put("fkt_rIndividueel2","FRAMNA");
		fieldNames.put("fkt_rToerekeningKorting","FRBHCD");
		fieldNames.put("fkt_rBedrag","FRCNVA");
		fieldNames.put("fkt_rFoutcode","FRE8DD");
		fieldNames.put("fkt_rMutatieIndiv_2","FRAVNB");
		fieldNames.put("fkt_rPrestatie","FRBECD");
		fieldNames.put("fkt_rHernummeringsHulp","FRAWNB");
		fieldNames.put("fkt_rKostendrager","FRBCCD");
		fieldNames.put("fkt_rMutatieIndiv_4","FRAGNA");
		fieldNames.put("fkt_rAfwAdministratie","FRA9CD");
		fieldNames.put("fkt_rBoekjaarTot","FRE7DD");
		fieldNames.put("fkt_rIndividueel5","FRAPNA");
		fieldNames.put("fkt_rMutatieIndiv_5","FRAHNA");
		fieldNames.put("fkt_rPrijsPer","FRACQT");
		fieldNames.put("fkt_rDatum","FRAEDT");
		fieldNames.put("termijnkode","FRBLCD");
		fieldNames.put("fkt_rSoortRegel","FRAWST");
		fieldNames.put("fkt_rReserveStatus2","FRUPST");
		fieldNames.put("CMS_PRSHoofdproject","FRAXDD");
		fieldNames.put("fkt_rOmschrijvingKoppel","FRAXST");
		fieldNames.put("fkt_rTekstregelJ_n","FRB9ST");
		fieldNames.put("fkt_rBTWToerekeningAtr","FRBGCD");
		fieldNames.put("fkt_rG-rekeningJ_n","FRAYST");
		fieldNames.put("fkt_rBtwBedrag","FRAHVA");
		fieldNames.put("fkt_rGewijzigdJ_n","FRBWST");
		fieldNames.put("fkt_rPeriodeT_m","FRRINB");
		fieldNames.put("fkt_rKombinatiekode","FRO5CD");
		fieldNames.put("fkt_rFACMutatieIndicat","FRWYST");
		fieldNames.put("fkt_rKortingspercentage","FRAOPC");
		fieldNames.put("fkt_rNummer","FRARNB");
		fieldNames.put("fkt_rAantal","FRABQT");
		fieldNames.put("fkt_rMutatieIndiv_8","FRAKNA");
		fieldNames.put("fkt_rBTWPercentage","FRCSPC");
		fieldNames.put("fkt_rOmschrijvingLang","FRQXTX");
		
		// These texts are repeated literally as the last element of each row in
		// getColumnDefinitions; editing one place leaves the other unchanged.
		fieldDescriptions.put("fkt_rPeriodeverdeling","fkt.r periodeverdeling");
		fieldDescriptions.put("fkt_rKostenplaats","fkt.r kostenplaats");
		fieldDescriptions.put("bouwsteencode","bouwsteencode");
		fieldDescriptions.put("fkt_rMutatieIndiv_3","fkt.r mutatie indiv. 3");
		fieldDescriptions.put("fkt_rAktiviteit","fkt.r aktiviteit");
		fieldDescriptions.put("fkt_rOmschrijving2","fkt.r omschrijving 2");
		fieldDescriptions.put("fkt_rIndividueel1","fkt.r individueel 1");
		fieldDescriptions.put("fkt_rAfwPeriode","fkt.r afw periode");
		fieldDescriptions.put("fkt_rBerekendBedrag","fkt.r berekend bedrag");
		fieldDescriptions.put("fkt_rAantalDec_Aantal","fkt.r aantal dec. aantal");
		fieldDescriptions.put("fkt_rIndividueel3","fkt.r individueel 3");
		fieldDescriptions.put("fkt_rBoekjaarT_m","Fkt.r Boekjaar t m");
		fieldDescriptions.put("fkt_rDossiernummer","fkt.r dossiernummer");
		fieldDescriptions.put("fkt_rPrijs","fkt.r prijs");
		fieldDescriptions.put("fkt_rStatusGecumuleerd","Fkt.r status gecumuleerd");
		fieldDescriptions.put("fkt_rArtikelnummer","fkt.r artikelnummer");
		fieldDescriptions.put("fkt_rStatus","fkt.r status");
		fieldDescriptions.put("fkt_rKorrektiekodeD_C","fkt.r korrektiekode D C");
		fieldDescriptions.put("fkt_rSubnummer","fkt.r subnummer");
		fieldDescriptions.put("CMS_PRSMedewerker","CMS PRS Medewerker");
		fieldDescriptions.put("fkt_rRekening","fkt.r rekening");
		fieldDescriptions.put("fkt_rMutatieIndiv_1","fkt.r mutatie indiv. 1");
		fieldDescriptions.put("fkt_rPeriodeTot","fkt.r periode tot");
		fieldDescriptions.put("CMS_PRSSubproject","CMS PRS Subproject");
		fieldDescriptions.put("fkt_rStatistiekkode3","fkt.r statistiekkode 3");
		fieldDescriptions.put("fkt_rAfwBoekjaar","fkt.r afw boekjaar");
		fieldDescriptions.put("fkt_rIndividueel4","fkt.r individueel 4");
		fieldDescriptions.put("fkt_rOmschrijving1","fkt.r omschrijving 1");
		fieldDescriptions.put("fkt_rStatusTermijnregel","fkt.r status termijnregel");
		fieldDescriptions.put("CMS_PRSWerksoort","CMS PRS Werksoort");
		fieldDescriptions.put("fktConceptNummer","fkt concept nummer");
		fieldDescriptions.put("fkt_rEenheid","fkt.r eenheid");
		fieldDescriptions.put("fkt_rMutatieIndiv_6","fkt.r mutatie indiv. 6");
		fieldDescriptions.put("fkt_rFakt_AfgedruktJ_n","fkt.r fakt. afgedrukt j n");
		fieldDescriptions.put("fkt_rMutatieIndiv_7","fkt.r mutatie indiv. 7");
		fieldDescriptions.put("fkt_rIndividueel2","fkt.r individueel 2");
		fieldDescriptions.put("fkt_rToerekeningKorting","fkt.r toerekening korting");
		fieldDescriptions.put("fkt_rBedrag","fkt.r bedrag");
		fieldDescriptions.put("fkt_rFoutcode","fkt.r foutcode");
		fieldDescriptions.put("fkt_rMutatieIndiv_2","fkt.r mutatie indiv. 2");
		fieldDescriptions.put("fkt_rPrestatie","fkt.r prestatie");
		fieldDescriptions.put("fkt_rHernummeringsHulp","fkt.r hernummerings hulp");
		fieldDescriptions.put("fkt_rKostendrager","fkt.r kostendrager");
		fieldDescriptions.put("fkt_rMutatieIndiv_4","fkt.r mutatie indiv. 4");
		fieldDescriptions.put("fkt_rAfwAdministratie","fkt.r afw administratie");
		fieldDescriptions.put("fkt_rBoekjaarTot","fkt.r boekjaar tot");
		fieldDescriptions.put("fkt_rIndividueel5","fkt.r individueel 5");
		fieldDescriptions.put("fkt_rMutatieIndiv_5","fkt.r mutatie indiv. 5");
		fieldDescriptions.put("fkt_rPrijsPer","fkt.r prijs per");
		fieldDescriptions.put("fkt_rDatum","fkt.r datum");
		fieldDescriptions.put("termijnkode","termijnkode");
		fieldDescriptions.put("fkt_rSoortRegel","fkt.r soort regel");
		fieldDescriptions.put("fkt_rReserveStatus2","fkt.r reserve status 2");
		fieldDescriptions.put("CMS_PRSHoofdproject","CMS PRS Hoofdproject");
		fieldDescriptions.put("fkt_rOmschrijvingKoppel","fkt.r omschrijving koppel");
		fieldDescriptions.put("fkt_rTekstregelJ_n","fkt.r tekstregel j n");
		fieldDescriptions.put("fkt_rBTWToerekeningAtr","fkt.r BTW toerekening atr");
		fieldDescriptions.put("fkt_rG-rekeningJ_n","fkt.r g-rekening j n");
		fieldDescriptions.put("fkt_rBtwBedrag","fkt.r btw bedrag");
		fieldDescriptions.put("fkt_rGewijzigdJ_n","fkt.r gewijzigd j n");
		fieldDescriptions.put("fkt_rPeriodeT_m","Fkt.r Periode t m");
		fieldDescriptions.put("fkt_rKombinatiekode","fkt.r kombinatiekode");
		fieldDescriptions.put("fkt_rFACMutatieIndicat","Fkt.r FAC Mutatie Indicat");
		fieldDescriptions.put("fkt_rKortingspercentage","fkt.r kortingspercentage");
		fieldDescriptions.put("fkt_rNummer","fkt.r nummer");
		fieldDescriptions.put("fkt_rAantal","fkt.r aantal");
		fieldDescriptions.put("fkt_rMutatieIndiv_8","fkt.r mutatie indiv. 8");
		fieldDescriptions.put("fkt_rBTWPercentage","fkt.r BTW Percentage");
		fieldDescriptions.put("fkt_rOmschrijvingLang","fkt.r Omschrijving lang");
		
		// Most entries turn camel case into the BO spelling, for example "fktRBedrag" to
		// "fkt_rBedrag" and "fktRMutatieIndiv3" to "fkt_rMutatieIndiv_3". "bouwsteencode",
		// "termijnkode" and "fktConceptNummer" map to themselves.
		javaToBONameMapping.put("fktRPeriodeverdeling","fkt_rPeriodeverdeling");
		javaToBONameMapping.put("fktRKostenplaats","fkt_rKostenplaats");
		javaToBONameMapping.put("bouwsteencode","bouwsteencode");
		javaToBONameMapping.put("fktRMutatieIndiv3","fkt_rMutatieIndiv_3");
		javaToBONameMapping.put("fktRAktiviteit","fkt_rAktiviteit");
		javaToBONameMapping.put("fktROmschrijving2","fkt_rOmschrijving2");
		javaToBONameMapping.put("fktRIndividueel1","fkt_rIndividueel1");
		javaToBONameMapping.put("fktRAfwPeriode","fkt_rAfwPeriode");
		javaToBONameMapping.put("fktRBerekendBedrag","fkt_rBerekendBedrag");
		javaToBONameMapping.put("fktRAantalDecAantal","fkt_rAantalDec_Aantal");
		javaToBONameMapping.put("fktRIndividueel3","fkt_rIndividueel3");
		javaToBONameMapping.put("fktRBoekjaarTM","fkt_rBoekjaarT_m");
		javaToBONameMapping.put("fktRDossiernummer","fkt_rDossiernummer");
		javaToBONameMapping.put("fktRPrijs","fkt_rPrijs");
		javaToBONameMapping.put("fktRStatusGecumuleerd","fkt_rStatusGecumuleerd");
		javaToBONameMapping.put("fktRArtikelnummer","fkt_rArtikelnummer");
		javaToBONameMapping.put("fktRStatus","fkt_rStatus");
		javaToBONameMapping.put("fktRKorrektiekodeDC","fkt_rKorrektiekodeD_C");
		javaToBONameMapping.put("fktRSubnummer","fkt_rSubnummer");
		javaToBONameMapping.put("cMSPRSMedewerker","CMS_PRSMedewerker");
		javaToBONameMapping.put("fktRRekening","fkt_rRekening");
		javaToBONameMapping.put("fktRMutatieIndiv1","fkt_rMutatieIndiv_1");
		javaToBONameMapping.put("fktRPeriodeTot","fkt_rPeriodeTot");
		javaToBONameMapping.put("cMSPRSSubproject","CMS_PRSSubproject");
		javaToBONameMapping.put("fktRStatistiekkode3","fkt_rStatistiekkode3");
		javaToBONameMapping.put("fktRAfwBoekjaar","fkt_rAfwBoekjaar");
		javaToBONameMapping.put("fktRIndividueel4","fkt_rIndividueel4");
		javaToBONameMapping.put("fktROmschrijving1","fkt_rOmschrijving1");
		javaToBONameMapping.put("fktRStatusTermijnregel","fkt_rStatusTermijnregel");
		javaToBONameMapping.put("cMSPRSWerksoort","CMS_PRSWerksoort");
		javaToBONameMapping.put("fktConceptNummer","fktConceptNummer");
		// Trace: getFieldNameForJavaField("ownedByFactuurAsFactuurregel.fktConceptNummer") becomes
		// "fktConceptNummer", whose fieldNames fallback is "FRAKNB", the same column as row 30 of
		// getColumnDefinitions.
		javaToBONameMapping.put("ownedByFactuurAsFactuurregel.fktConceptNummer","fktConceptNummer");
		javaToBONameMapping.put("factuur.fktConceptNummer","fktConceptNummer");
		javaToBONameMapping.put("fktREenheid","fkt_rEenheid");
		javaToBONameMapping.put("fktRMutatieIndiv6","fkt_rMutatieIndiv_6");
		javaToBONameMapping.put("fktRFaktAfgedruktJN","fkt_rFakt_AfgedruktJ_n");
		javaToBONameMapping.put("fktRMutatieIndiv7","fkt_rMutatieIndiv_7");
		javaToBONameMapping.put("fktRIndividueel2","fkt_rIndividueel2");
		javaToBONameMapping.put("fktRToerekeningKorting","fkt_rToerekeningKorting");
		javaToBONameMapping.put("fktRBedrag","fkt_rBedrag");
		javaToBONameMapping.put("fktRFoutcode","fkt_rFoutcode");
		javaToBONameMapping.put("fktRMutatieIndiv2","fkt_rMutatieIndiv_2");
		javaToBONameMapping.put("fktRPrestatie","fkt_rPrestatie");
		javaToBONameMapping.put("fktRHernummeringsHulp","fkt_rHernummeringsHulp");
		javaToBONameMapping.put("fktRKostendrager","fkt_rKostendrager");
		javaToBONameMapping.put("fktRMutatieIndiv4","fkt_rMutatieIndiv_4");
		javaToBONameMapping.put("fktRAfwAdministratie","fkt_rAfwAdministratie");
		javaToBONameMapping.put("fktRBoekjaarTot","fkt_rBoekjaarTot");
		javaToBONameMapping.put("fktRIndividueel5","fkt_rIndividueel5");
		javaToBONameMapping.put("fktRMutatieIndiv5","fkt_rMutatieIndiv_5");
		javaToBONameMapping.put("fktRPrijsPer","fkt_rPrijsPer");
		javaToBONameMapping.put("fktRDatum","fkt_rDatum");
		javaToBONameMapping.put("termijnkode","termijnkode");
		javaToBONameMapping.put("fktRSoortRegel","fkt_rSoortRegel");
		javaToBONameMapping.put("fktRReserveStatus2","fkt_rReserveStatus2");
		javaToBONameMapping.put("cMSPRSHoofdproject","CMS_PRSHoofdproject");
		javaToBONameMapping.put("fktROmschrijvingKoppel","fkt_rOmschrijvingKoppel");
		javaToBONameMapping.put("fktRTekstregelJN","fkt_rTekstregelJ_n");
		javaToBONameMapping.put("fktRBTWToerekeningAtr","fkt_rBTWToerekeningAtr");
		javaToBONameMapping.put("fktRGRekeningJN","fkt_rG-rekeningJ_n");
		javaToBONameMapping.put("fktRBtwBedrag","fkt_rBtwBedrag");
		javaToBONameMapping.put("fktRGewijzigdJN","fkt_rGewijzigdJ_n");
		javaToBONameMapping.put("fktRPeriodeTM","fkt_rPeriodeT_m");
		javaToBONameMapping.put("fktRKombinatiekode","fkt_rKombinatiekode");
		javaToBONameMapping.put("fktRFACMutatieIndicat","fkt_rFACMutatieIndicat");
		javaToBONameMapping.put("fktRKortingspercentage","fkt_rKortingspercentage");
		javaToBONameMapping.put("fktRNummer","fkt_rNummer");
		javaToBONameMapping.put("fktRAantal","fkt_rAantal");
		javaToBONameMapping.put("fktRMutatieIndiv8","fkt_rMutatieIndiv_8");
		javaToBONameMapping.put("fktRBTWPercentage","fkt_rBTWPercentage");
		javaToBONameMapping.put("fktROmschrijvingLang","fkt_rOmschrijvingLang");
		
		// Both relations are registered with identical type, multiplicity and target metadata, so
		// every relation lookup in this class answers the same for "factuur" and
		// "ownedByFactuurAsFactuurregel".
		backwardReferenceVariableNames.add("factuur");
		relationType.put("factuur","Owning");
		relationMultiplicity.put("factuur","One to many");
		// Calling the Factuur metadata's static getInstance here, during this class's
		// initialisation, makes the JVM initialise that class first if it has not been already.
		relationPMDs.put("factuur",PersistenceMetaDataFactuur.getInstance());
		backwardReferenceVariableNames.add("ownedByFactuurAsFactuurregel");
		relationType.put("ownedByFactuurAsFactuurregel","Owning");
		relationMultiplicity.put("ownedByFactuurAsFactuurregel","One to many");
		relationPMDs.put("ownedByFactuurAsFactuurregel",PersistenceMetaDataFactuur.getInstance());
		
	}

	/**
	 * Private so that inst stays the only instance; all callers go through getInstance.
	 */
	private PersistenceMetaDataFactuurregel() {}

	/**
	 * Retrieve this instance
	 */
	public static PersistenceMetaData getInstance() 
	{ 
		// Returns the instance created during class initialisation; there is no lazy creation or
		// locking here.
		return inst;
	} 
	
	/**
	 * Return PMD of persisting top parent; for this class that is the instance itself.
	 */
	public PersistenceMetaData getPersistingPMD()
	{ 
		// Returns the same object as getInstance, consistent with definesTable returning true.
		return inst;
		
	} 
	
	/**
	 *	Interface methods
	 */ 
	public String getBusinessObjectName() {
		// This string is also the key passed to the OR mapping in getTableName(ConnectionProvider)
		// and getFieldName(String, ConnectionProvider). Those literals are separate, so a change
		// here does not carry over to them.
		return "Factuurregel"; 
	}
	
	/**
	 * Resolves any table key through the OR mapping, offering the upper-cased key as the default;
	 * for "Factuurregel" the fallback is "FACTUURREGEL". A null key throws NullPointerException at
	 * toUpperCase before the mapping is asked.
	 */
	public String getTableName(String tableFieldName, nl.quarara.jsql.sql.ConnectionProvider connP) { 
		return connP.getORMapping().getTableName(tableFieldName, tableFieldName.toUpperCase());
	}
	/**
	 * The table for this type: the OR mapping is asked with key "Factuurregel" and fallback
	 * "FAKPFR". The result carries no prefix; the DDL and join methods put connP.getPrefix() in
	 * front themselves.
	 */
	public String getTableName(nl.quarara.jsql.sql.ConnectionProvider connP) { 
		return connP.getORMapping().getTableName("Factuurregel", "FAKPFR");
	}
	
	/**
	 * Keys are BO-style names, so "fkt_rBedrag" gives "fkt.r bedrag"; a java-style name such as
	 * "fktRBedrag", or any unknown name, returns null.
	 */
	public String getFieldDescription(String javaVariableName)
	{
		return (String) fieldDescriptions.get(javaVariableName);
	}
	
	/**
	 * Column lookup for an arbitrary table: the OR mapping may rename tableFieldName within
	 * tableName, otherwise the upper-cased field name is used, e.g. "fkt_rBedrag" falls back to
	 * "FKT_RBEDRAG". fieldNames is not consulted here.
	 */
	public String getFieldName(String tableFieldName, String tableName, nl.quarara.jsql.sql.ConnectionProvider connP) { 
		return connP.getORMapping().getTableFieldName(tableFieldName, tableName, tableFieldName.toUpperCase());	
	}
	
	/**
	 * Despite the parameter name, this expects a BO-style key. The OR mapping gets the key, the
	 * fixed table key "Factuurregel" and the fieldNames code as fallback, so "fkt_rNummer" falls
	 * back to "FRARNB". Every DDL method below resolves its columns through this overload.
	 */
	public String getFieldName(String javaVariableName, nl.quarara.jsql.sql.ConnectionProvider connP) { 
		return connP.getORMapping().getTableFieldName(javaVariableName, "Factuurregel", (String)fieldNames.get(javaVariableName));	
	}
	/**
	 * Two-step lookup: java-style name to BO-style name, then the overload above. Example:
	 * "fktRSubnummer" becomes "fkt_rSubnummer", whose fallback is "FRAXNB". A name with no mapping
	 * reaches the OR mapping as a null key with a null fallback.
	 */
	public String getFieldNameForJavaField(String JavaFieldName, nl.quarara.jsql.sql.ConnectionProvider connP) {
		return getFieldName((String)javaToBONameMapping.get(JavaFieldName), connP);
	}
	
	/**
	 * Same text as getBusinessObjectName.
	 */
	public String getTableDescription() { 
		return "Factuurregel";
	}
	
	/**
	 * Builds one CREATE TABLE statement: the prefix plus the table name, then each column as "name
	 * type DEFAULT x NOT NULL", comma-separated. The SQL type comes from the connection's DB
	 * mapping for a java type, length and scale; text columns default to '' and numeric ones to 0.
	 */
	public String getTableDefinition(nl.quarara.jsql.sql.ConnectionProvider connP) { 
	// Column order matches getColumnDefinitions row by row. No key is declared in this text, since
	// primary and foreign keys come from getConstraintDefinitions. A tab precedes each comma, and
	// the last column closes the parenthesis. Example: "fkt_rKortingspercentage" asks the DB
	// mapping for a BigDecimal with length 5 and scale 2.
	return new String( "CREATE TABLE " + connP.getPrefix() + getTableName(connP) + " ("+
			getFieldName("fkt_rPeriodeverdeling", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",6,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rKostenplaats", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("bouwsteencode", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",6,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rMutatieIndiv_3", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",15,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rAktiviteit", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rOmschrijving2", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",30,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rIndividueel1", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rAfwPeriode", connP) + " "+ connP.getDBMapping().getSQLDefinition("int",2,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rBerekendBedrag", connP) + " "+ connP.getDBMapping().getSQLDefinition("long",15,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rAantalDec_Aantal", connP) + " "+ connP.getDBMapping().getSQLDefinition("int",2,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rIndividueel3", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",5,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rBoekjaarT_m", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",4,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rDossiernummer", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rPrijs", connP) + " "+ connP.getDBMapping().getSQLDefinition("long",15,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rStatusGecumuleerd", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rArtikelnummer", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",15,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rStatus", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rKorrektiekodeD_C", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rSubnummer", connP) + " "+ connP.getDBMapping().getSQLDefinition("int",5,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("CMS_PRSMedewerker", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",8,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rRekening", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rMutatieIndiv_1", connP) + " "+ connP.getDBMapping().getSQLDefinition("long",15,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rPeriodeTot", connP) + " "+ connP.getDBMapping().getSQLDefinition("int",2,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("CMS_PRSSubproject", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",14,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rStatistiekkode3", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rAfwBoekjaar", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",4,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rIndividueel4", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",7,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rOmschrijving1", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",30,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rStatusTermijnregel", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("CMS_PRSWerksoort", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",8,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fktConceptNummer", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rEenheid", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",6,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rMutatieIndiv_6", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rFakt_AfgedruktJ_n", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rMutatieIndiv_7", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rIndividueel2", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",3,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rToerekeningKorting", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",6,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rBedrag", connP) + " "+ connP.getDBMapping().getSQLDefinition("long",15,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rFoutcode", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",7,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rMutatieIndiv_2", connP) + " "+ connP.getDBMapping().getSQLDefinition("long",15,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rPrestatie", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rHernummeringsHulp", connP) + " "+ connP.getDBMapping().getSQLDefinition("int",5,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rKostendrager", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rMutatieIndiv_4", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",15,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rAfwAdministratie", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",5,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rBoekjaarTot", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",4,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rIndividueel5", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rMutatieIndiv_5", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rPrijsPer", connP) + " "+ connP.getDBMapping().getSQLDefinition("int",5,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rDatum", connP) + " "+ connP.getDBMapping().getSQLDefinition("int",7,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("termijnkode", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",6,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rSoortRegel", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rReserveStatus2", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("CMS_PRSHoofdproject", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",14,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rOmschrijvingKoppel", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rTekstregelJ_n", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rBTWToerekeningAtr", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",6,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rG-rekeningJ_n", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rBtwBedrag", connP) + " "+ connP.getDBMapping().getSQLDefinition("long",15,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rGewijzigdJ_n", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rPeriodeT_m", connP) + " "+ connP.getDBMapping().getSQLDefinition("int",2,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rKombinatiekode", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",9,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rFACMutatieIndicat", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rKortingspercentage", connP) + " "+ connP.getDBMapping().getSQLDefinition("BigDecimal",5,2) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rNummer", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",5,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rAantal", connP) + " "+ connP.getDBMapping().getSQLDefinition("long",15,0) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rMutatieIndiv_8", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",1,0) +" DEFAULT '' NOT NULL	,"+
			getFieldName("fkt_rBTWPercentage", connP) + " "+ connP.getDBMapping().getSQLDefinition("BigDecimal",5,2) +" DEFAULT 0 NOT NULL	,"+
			getFieldName("fkt_rOmschrijvingLang", connP) + " "+ connP.getDBMapping().getSQLDefinition("String",100,0) +" DEFAULT '' NOT NULL	)" );
	}
		
	/**
	 * Returns one row per column, 69 rows in the same order as getTableDefinition. Each row holds
	 * the resolved column name, SQL type, default literal, nullability text with a leading space,
	 * and the description. A fresh array is built, and every name is resolved again, on each call.
	 */
	public String[][] getColumnDefinitions(nl.quarara.jsql.sql.ConnectionProvider connP) { 
	String[][] columnDefinitions = new String[69][4];
	// Defaults are SQL literals without the DEFAULT keyword: "''" for text columns and "0" for
	// int, long and BigDecimal columns.
	columnDefinitions[0] = new String[] {getFieldName("fkt_rPeriodeverdeling", connP),connP.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL", "fkt.r periodeverdeling"};
	columnDefinitions[1] = new String[] {getFieldName("fkt_rKostenplaats", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r kostenplaats"};
	columnDefinitions[2] = new String[] {getFieldName("bouwsteencode", connP),connP.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL", "bouwsteencode"};
	columnDefinitions[3] = new String[] {getFieldName("fkt_rMutatieIndiv_3", connP),connP.getDBMapping().getSQLDefinition("String",15,0),"''"," NOT NULL", "fkt.r mutatie indiv. 3"};
	columnDefinitions[4] = new String[] {getFieldName("fkt_rAktiviteit", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r aktiviteit"};
	columnDefinitions[5] = new String[] {getFieldName("fkt_rOmschrijving2", connP),connP.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL", "fkt.r omschrijving 2"};
	columnDefinitions[6] = new String[] {getFieldName("fkt_rIndividueel1", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r individueel 1"};
	columnDefinitions[7] = new String[] {getFieldName("fkt_rAfwPeriode", connP),connP.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL", "fkt.r afw periode"};
	columnDefinitions[8] = new String[] {getFieldName("fkt_rBerekendBedrag", connP),connP.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL", "fkt.r berekend bedrag"};
	columnDefinitions[9] = new String[] {getFieldName("fkt_rAantalDec_Aantal", connP),connP.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL", "fkt.r aantal dec. aantal"};
	columnDefinitions[10] = new String[] {getFieldName("fkt_rIndividueel3", connP),connP.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL", "fkt.r individueel 3"};
	columnDefinitions[11] = new String[] {getFieldName("fkt_rBoekjaarT_m", connP),connP.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL", "Fkt.r Boekjaar t m"};
	columnDefinitions[12] = new String[] {getFieldName("fkt_rDossiernummer", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r dossiernummer"};
	columnDefinitions[13] = new String[] {getFieldName("fkt_rPrijs", connP),connP.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL", "fkt.r prijs"};
	columnDefinitions[14] = new String[] {getFieldName("fkt_rStatusGecumuleerd", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "Fkt.r status gecumuleerd"};
	columnDefinitions[15] = new String[] {getFieldName("fkt_rArtikelnummer", connP),connP.getDBMapping().getSQLDefinition("String",15,0),"''"," NOT NULL", "fkt.r artikelnummer"};
	columnDefinitions[16] = new String[] {getFieldName("fkt_rStatus", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r status"};
	columnDefinitions[17] = new String[] {getFieldName("fkt_rKorrektiekodeD_C", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r korrektiekode D C"};
	columnDefinitions[18] = new String[] {getFieldName("fkt_rSubnummer", connP),connP.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL", "fkt.r subnummer"};
	columnDefinitions[19] = new String[] {getFieldName("CMS_PRSMedewerker", connP),connP.getDBMapping().getSQLDefinition("String",8,0),"''"," NOT NULL", "CMS PRS Medewerker"};
	columnDefinitions[20] = new String[] {getFieldName("fkt_rRekening", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r rekening"};
	columnDefinitions[21] = new String[] {getFieldName("fkt_rMutatieIndiv_1", connP),connP.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL", "fkt.r mutatie indiv. 1"};
	columnDefinitions[22] = new String[] {getFieldName("fkt_rPeriodeTot", connP),connP.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL", "fkt.r periode tot"};
	columnDefinitions[23] = new String[] {getFieldName("CMS_PRSSubproject", connP),connP.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL", "CMS PRS Subproject"};
	columnDefinitions[24] = new String[] {getFieldName("fkt_rStatistiekkode3", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r statistiekkode 3"};
	columnDefinitions[25] = new String[] {getFieldName("fkt_rAfwBoekjaar", connP),connP.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL", "fkt.r afw boekjaar"};
	columnDefinitions[26] = new String[] {getFieldName("fkt_rIndividueel4", connP),connP.getDBMapping().getSQLDefinition("String",7,0),"''"," NOT NULL", "fkt.r individueel 4"};
	columnDefinitions[27] = new String[] {getFieldName("fkt_rOmschrijving1", connP),connP.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL", "fkt.r omschrijving 1"};
	columnDefinitions[28] = new String[] {getFieldName("fkt_rStatusTermijnregel", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r status termijnregel"};
	columnDefinitions[29] = new String[] {getFieldName("CMS_PRSWerksoort", connP),connP.getDBMapping().getSQLDefinition("String",8,0),"''"," NOT NULL", "CMS PRS Werksoort"};
	// Row 30 is the concept number column, the one used in the foreign key, the foreign key index
	// and the relation join.
	columnDefinitions[30] = new String[] {getFieldName("fktConceptNummer", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt concept nummer"};
	columnDefinitions[31] = new String[] {getFieldName("fkt_rEenheid", connP),connP.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL", "fkt.r eenheid"};
	columnDefinitions[32] = new String[] {getFieldName("fkt_rMutatieIndiv_6", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r mutatie indiv. 6"};
	columnDefinitions[33] = new String[] {getFieldName("fkt_rFakt_AfgedruktJ_n", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r fakt. afgedrukt j n"};
	columnDefinitions[34] = new String[] {getFieldName("fkt_rMutatieIndiv_7", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r mutatie indiv. 7"};
	columnDefinitions[35] = new String[] {getFieldName("fkt_rIndividueel2", connP),connP.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL", "fkt.r individueel 2"};
	columnDefinitions[36] = new String[] {getFieldName("fkt_rToerekeningKorting", connP),connP.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL", "fkt.r toerekening korting"};
	columnDefinitions[37] = new String[] {getFieldName("fkt_rBedrag", connP),connP.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL", "fkt.r bedrag"};
	columnDefinitions[38] = new String[] {getFieldName("fkt_rFoutcode", connP),connP.getDBMapping().getSQLDefinition("String",7,0),"''"," NOT NULL", "fkt.r foutcode"};
	columnDefinitions[39] = new String[] {getFieldName("fkt_rMutatieIndiv_2", connP),connP.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL", "fkt.r mutatie indiv. 2"};
	columnDefinitions[40] = new String[] {getFieldName("fkt_rPrestatie", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r prestatie"};
	columnDefinitions[41] = new String[] {getFieldName("fkt_rHernummeringsHulp", connP),connP.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL", "fkt.r hernummerings hulp"};
	columnDefinitions[42] = new String[] {getFieldName("fkt_rKostendrager", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r kostendrager"};
	columnDefinitions[43] = new String[] {getFieldName("fkt_rMutatieIndiv_4", connP),connP.getDBMapping().getSQLDefinition("String",15,0),"''"," NOT NULL", "fkt.r mutatie indiv. 4"};
	columnDefinitions[44] = new String[] {getFieldName("fkt_rAfwAdministratie", connP),connP.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL", "fkt.r afw administratie"};
	columnDefinitions[45] = new String[] {getFieldName("fkt_rBoekjaarTot", connP),connP.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL", "fkt.r boekjaar tot"};
	columnDefinitions[46] = new String[] {getFieldName("fkt_rIndividueel5", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r individueel 5"};
	columnDefinitions[47] = new String[] {getFieldName("fkt_rMutatieIndiv_5", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r mutatie indiv. 5"};
	columnDefinitions[48] = new String[] {getFieldName("fkt_rPrijsPer", connP),connP.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL", "fkt.r prijs per"};
	columnDefinitions[49] = new String[] {getFieldName("fkt_rDatum", connP),connP.getDBMapping().getSQLDefinition("int",7,0),"0"," NOT NULL", "fkt.r datum"};
	columnDefinitions[50] = new String[] {getFieldName("termijnkode", connP),connP.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL", "termijnkode"};
	columnDefinitions[51] = new String[] {getFieldName("fkt_rSoortRegel", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r soort regel"};
	columnDefinitions[52] = new String[] {getFieldName("fkt_rReserveStatus2", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r reserve status 2"};
	columnDefinitions[53] = new String[] {getFieldName("CMS_PRSHoofdproject", connP),connP.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL", "CMS PRS Hoofdproject"};
	columnDefinitions[54] = new String[] {getFieldName("fkt_rOmschrijvingKoppel", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r omschrijving koppel"};
	columnDefinitions[55] = new String[] {getFieldName("fkt_rTekstregelJ_n", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r tekstregel j n"};
	columnDefinitions[56] = new String[] {getFieldName("fkt_rBTWToerekeningAtr", connP),connP.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL", "fkt.r BTW toerekening atr"};
	columnDefinitions[57] = new String[] {getFieldName("fkt_rG-rekeningJ_n", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r g-rekening j n"};
	columnDefinitions[58] = new String[] {getFieldName("fkt_rBtwBedrag", connP),connP.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL", "fkt.r btw bedrag"};
	columnDefinitions[59] = new String[] {getFieldName("fkt_rGewijzigdJ_n", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r gewijzigd j n"};
	columnDefinitions[60] = new String[] {getFieldName("fkt_rPeriodeT_m", connP),connP.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL", "Fkt.r Periode t m"};
	columnDefinitions[61] = new String[] {getFieldName("fkt_rKombinatiekode", connP),connP.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL", "fkt.r kombinatiekode"};
	columnDefinitions[62] = new String[] {getFieldName("fkt_rFACMutatieIndicat", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "Fkt.r FAC Mutatie Indicat"};
	columnDefinitions[63] = new String[] {getFieldName("fkt_rKortingspercentage", connP),connP.getDBMapping().getSQLDefinition("BigDecimal",5,2),"0"," NOT NULL", "fkt.r kortingspercentage"};
	columnDefinitions[64] = new String[] {getFieldName("fkt_rNummer", connP),connP.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL", "fkt.r nummer"};
	columnDefinitions[65] = new String[] {getFieldName("fkt_rAantal", connP),connP.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL", "fkt.r aantal"};
	columnDefinitions[66] = new String[] {getFieldName("fkt_rMutatieIndiv_8", connP),connP.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL", "fkt.r mutatie indiv. 8"};
	columnDefinitions[67] = new String[] {getFieldName("fkt_rBTWPercentage", connP),connP.getDBMapping().getSQLDefinition("BigDecimal",5,2),"0"," NOT NULL", "fkt.r BTW Percentage"};
	// Last index is 68. Adding a column needs a larger first dimension above and a new row here,
	// plus matching entries in getTableDefinition, fieldNames, fieldDescriptions,
	// javaToBONameMapping and javaVariableNames.
	columnDefinitions[68] = new String[] {getFieldName("fkt_rOmschrijvingLang", connP),connP.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL", "fkt.r Omschrijving lang"};
	// The caller receives a new array each time, so changing it affects nothing here.
	return columnDefinitions;
	}
	
	/**
	 * Returns at most one index, on the concept number column, keyed by the prefixed index name.
	 */
	public Map getIndexDefinitions(nl.quarara.jsql.sql.ConnectionProvider connP) { 
		HashMap indexdefinitions = new HashMap();
			// The DB mapping decides whether a separate index on the foreign key column is wanted;
			// when it says no, the map stays empty.
			if(connP.getDBMapping().addConstraintForeignKeyColumns()) { 
				// The value starts with the DB mapping's foreign key column clause; with prefix
				// "P" it reads "<clause> PJSQL_FK_INDX_FACTUURREGEL ON P<table>(<concept
				// column>)".
				indexdefinitions.put (connP.getPrefix()+"JSQL_FK_INDX_FACTUURREGEL", connP.getDBMapping().getConstraintForeignKeyColumns()+ " "+ connP.getPrefix() +"JSQL_FK_INDX_FACTUURREGEL ON "+ connP.getPrefix() + getTableName(connP) +"(" + getFieldName("fktConceptNummer", connP) + ")" );
			}
		// A new map on each call, so callers may change it freely.
		return indexdefinitions;
	}
	
	/**
	 * Always returns two entries, the primary key and the foreign key to Factuur. Map keys are the
	 * bare constraint names, while the names inside the SQL text carry the connection prefix.
	 */
	public Map getConstraintDefinitions(nl.quarara.jsql.sql.ConnectionProvider connP) { 
		HashMap constraintHashmap = new HashMap();
			// Primary key columns fktConceptNummer, fkt_rNummer and fkt_rSubnummer, in that order;
			// they are the BO-style forms of the three names in javaPKVariableNames.
			constraintHashmap.put("JSQL_PK_FACTUURREGEL", " CONSTRAINT "+ connP.getPrefix() + "JSQL_PK_FACTUURREGEL PRIMARY KEY("+ getFieldName("fktConceptNummer",connP)+" , "+ getFieldName("fkt_rNummer",connP)+" , "+ getFieldName("fkt_rSubnummer",connP)+")");
		// Links this table's concept number column to the Factuur table's concept number column,
		// both resolved by their own metadata and both prefixed. " ON DELETE CASCADE " is appended
		// only when the DB mapping reports cascade support; otherwise the database's default
		// referential action applies.
		constraintHashmap.put("JSQL_FK_FC_FCTRRGL_N767888385", " CONSTRAINT "+connP.getPrefix()+"JSQL_FK_FC_FCTRRGL_N767888385 FOREIGN KEY("+getFieldName("fktConceptNummer",connP)+") REFERENCES "+connP.getPrefix()+PersistenceMetaDataFactuur.getInstance().getTableName(connP)+" ("+PersistenceMetaDataFactuur.getInstance().getFieldName("fktConceptNummer",connP)+")"+( (connP.getDBMapping().cascadeDeletionSupport())?(" ON DELETE CASCADE "):(""))+"");
		return constraintHashmap;
	}
	
	/**
	 * For either relation name, returns one pair of fully qualified columns to join on, the
	 * Factuur column first and this table's column second, as in {"P<Factuur table>.<its concept
	 * column>", "P<this table>.<concept column>"}. variableName must not be null, since equals is
	 * called on it.
	 */
	public String[][] getRelationColomnPairs(String variableName, nl.quarara.jsql.sql.ConnectionProvider connP) {
		// Both relation names denote the same link, so they share one join condition.
		if(variableName.equals("factuur") || variableName.equals("ownedByFactuurAsFactuurregel")) {
			String[][] columnPairs = new String[1][2];
			columnPairs[0] = new String[] {connP.getPrefix()+ PersistenceMetaDataFactuur.getInstance().getTableName(connP)+"." +PersistenceMetaDataFactuur.getInstance().getFieldName("fktConceptNummer",connP),connP.getPrefix()+ getTableName(connP)+"."+ getFieldName("fktConceptNummer", connP)};
			return columnPairs;
		}
		
		// Any other name, column names included, yields null, so callers must check the result
		// before indexing it.
		return (String[][])null;
	}
	
	/**
	 * This type has no many-to-many relations; the result is null for any arguments.
	 */
	public String[][] getManyToManyColomnPairs(String t1,nl.quarara.jsql.sql.ConnectionProvider connP,String t2) {
		return (String[][])null;
	}
	
	/**
	 * Both relation names give the Factuur metadata; any other name gives null.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String variableName) {
		return(PersistenceMetaData) relationPMDs.get(variableName);
	} 
	
	/**
	 * "Owning" for both relation names, null otherwise.
	 */
	public String getRelationType(String variableName) {
		return (String) relationType.get(variableName);
	}
	
	/**
	 * "One to many" for both relation names, null otherwise.
	 */
	public String getRelationMultiplicity(String variableName) {
		return (String) relationMultiplicity.get(variableName);
	}
	
	/**
	 * associatedTables is left empty by the static block, so the key handed to
	 * getTableName(String, ConnectionProvider) is null for every variableName.
	 */
	public String getAssociationTableName(String variableName, nl.quarara.jsql.sql.ConnectionProvider connP) { 
		return getTableName((String)associatedTables.get(variableName), connP);
	}
	
	/**
	 * True only for "factuur" and "ownedByFactuurAsFactuurregel".
	 */
	public boolean isBackwardReference(String variableName) {
		return (backwardReferenceVariableNames.contains(variableName));
	}
	
	/**
	 * Returns the shared static set itself, not a copy; any change a caller makes to it is seen by
	 * every later user of this metadata.
	 */
	public java.util.Set getJavaVariableNames() {
		return javaVariableNames;
	}
	
	/**
	 * Also returns the live static set, holding the java-style names "fktConceptNummer",
	 * "fktRNummer" and "fktRSubnummer".
	 */
	public java.util.Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}
	
	/**
	 * Matches java-style names, the two dotted paths and the two relation names. A BO-style key
	 * such as "fkt_rNummer" gives false unless it equals a java name, as "fktConceptNummer",
	 * "bouwsteencode" and "termijnkode" do.
	 */
	public boolean containsJavaVariable(String name) {
		return (javaVariableNames.contains(name)); 
	}
	
	/**
	 * This metadata has its own table, the one built by getTableDefinition.
	 */
	public boolean definesTable() {
		return true;
	}
			
	/** 
	* Determines whether the class of the given object is persisted through this PMD.
	*/ 
	public boolean isPersistable(Object persistable)
	{ 
		// Exact match of the runtime class name against persistables; a null argument throws
		// NullPointerException at getClass.
		return persistables.contains(persistable.getClass().getName()); 	
	} 
			
	/** 
	* No class name constraint applies to this table; always returns null.
	 */
	public String getClassNameConstraint(nl.quarara.jsql.sql.ConnectionProvider connP) {
		return null;
	}
	
	/**
	 * A new empty map on every call: no associative tables belong to this type, and changes to the
	 * returned map affect nothing here.
	 */
	public Map getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider connP) {
		return new HashMap();
	}
	
}
