/*
 * Holds the persistence metadata for Bouwsteen objects and answers the jsql
 * ExtendedPersistenceMetaData queries from it: column names, field descriptions, the CREATE TABLE
 * text, per-column definition rows and the primary-key constraint. A static initializer fills the
 * name sets and three string maps once, and every method reads that shared static state through
 * one instance. Names pass through three layers. A Java variable name maps to a business-object
 * field name in javaToBONameMapping, that name maps to a default column code in fieldNames, and
 * the code goes to the provider's ORMapping with the object name "Bouwsteen", whose answer is
 * used. The relation maps get no entries here, so lookups in them find nothing.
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
 * Stateless apart from the static tables below, so the one instance can serve any number of
 * ConnectionProviders; only the provider argument varies between calls.
 */
public class PersistenceMetaDataBouwsteen implements ExtendedPersistenceMetaData {

	/**
	 * The 59 camelCase Java variable names of the persisted object, the key column bouwsteencode
	 * included; containsJavaVariable and getJavaVariableNames read this set.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Java names of the primary-key fields; holds only bouwsteencode, the same field that
	 * getConstraintDefinitions puts in the PRIMARY KEY clause.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified class names that isPersistable accepts; matched against the exact runtime
	 * class name, so a subclass of Bouwsteen_Impl is not in it.
	 */
	private static Set persistables = new HashSet();
	/**
	 * No names are added to this set here, so isBackwardReference is false for every argument.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();

	/**
	 * Neither relation map gets an entry in this class, so getRelationType and
	 * getRelationMultiplicity return null for any name.
	 */
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();

	/**
	 * Business-object field name (the underscore form) to default column code; the code is only
	 * the fallback handed to ORMapping.getTableFieldName in getFieldName.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * Business-object field name to readable description; keyed like fieldNames, not by Java
	 * variable name.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Java variable name to business-object field name; the first hop in getFieldNameForJavaField,
	 * with one entry per member of javaVariableNames.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	/**
	 * This map and the two below get no entries here, so relation and association lookups in them
	 * return null.
	 */
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();


	/**
	 * Single shared instance behind getInstance and getPersistingPMD. Static initializers run in
	 * text order, so the maps above exist before this constructor runs, and the static block fills
	 * them before any caller can reach the instance.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataBouwsteen();
	static {
		// Only Bouwsteen_Impl is registered, so isPersistable accepts exactly that runtime class.
		persistables.add( "nl.braravel.fak.verzorgingsgebied.db.impl.Bouwsteen_Impl");
		// Each name added here needs a matching key in javaToBONameMapping; otherwise
		// getFieldNameForJavaField looks up null in fieldNames and passes a null default to the
		// ORMapping.
		javaVariableNames.add("bwstBouwsteenOmschr");
		javaVariableNames.add("bwstKorrektiekodeDC");
		javaVariableNames.add("bwstSubproject");
		javaVariableNames.add("timWerkstation");
		javaVariableNames.add("bwstIndividueel5");
		javaVariableNames.add("bouwsteencode");
		javaVariableNames.add("bwstHoofdproject");
		javaVariableNames.add("bwstAantal");
		javaVariableNames.add("bwstMutIndividueel8");
		javaVariableNames.add("termijnkode");
		javaVariableNames.add("bwstPrijs");
		javaVariableNames.add("bwstKostenplaats");
		javaVariableNames.add("bwstAantalDecAantal");
		javaVariableNames.add("bwstIndividueel1");
		javaVariableNames.add("bwstReferentieTeller");
		javaVariableNames.add("bwstAfwBoekjaar");
		javaVariableNames.add("bwstMutIndividueel6");
		javaVariableNames.add("bwstAfwAdministratie");
		javaVariableNames.add("bwstPrestatie");
		javaVariableNames.add("bwstBTWToerekeningAtr");
		javaVariableNames.add("bwstPeriodeTot");
		javaVariableNames.add("bwstOmschrijving1");
		javaVariableNames.add("bwstPeriodeverdeling");
		javaVariableNames.add("bwstBoekjaarTM");
		javaVariableNames.add("bwstWerksoort");
		javaVariableNames.add("bwstPeriodeTM");
		javaVariableNames.add("bwstInvoerVerplicht");
		javaVariableNames.add("bwstRekening");
		javaVariableNames.add("bwstMutIndividueel7");
		javaVariableNames.add("bwstDossiernummer");
		javaVariableNames.add("bwstKombinatiekode");
		javaVariableNames.add("bwstPrijsPer");
		javaVariableNames.add("bwstOmschrijving2");
		javaVariableNames.add("bwstKostendrager");
		javaVariableNames.add("bwstMutIndividueel1");
		javaVariableNames.add("bwstIndividueel2");
		javaVariableNames.add("bwstAfwPeriode");
		javaVariableNames.add("bwstEenheid");
		javaVariableNames.add("bwstFACMutInd");
		javaVariableNames.add("bWSTGRekeningJN");
		javaVariableNames.add("timTijd");
		javaVariableNames.add("bwstMutIndividueel4");
		javaVariableNames.add("timDatum");
		javaVariableNames.add("bwstToerekeningKorting");
		javaVariableNames.add("bwstMutIndividueel3");
		javaVariableNames.add("bwstSoortRegel");
		javaVariableNames.add("bwstBoekjaarTot");
		javaVariableNames.add("bwstMedewerker");
		javaVariableNames.add("bwstIndividueel3");
		javaVariableNames.add("bwstMutIndividueel2");
		javaVariableNames.add("bwstAktiviteit");
		javaVariableNames.add("bwstStatistiek3");
		javaVariableNames.add("bwstOmschrijvingKopp");
		javaVariableNames.add("bwstArtikelnummer");
		javaVariableNames.add("bwstDatum");
		javaVariableNames.add("timGebruiker");
		javaVariableNames.add("bwstIndividueel4");
		javaVariableNames.add("bwstMutIndividueel5");
		javaVariableNames.add("bwstBedrag");
	     // The key is listed twice on purpose: in javaVariableNames as an ordinary field and here
	     // as the primary key.
	     javaPKVariableNames.add("bouwsteencode");

		// Keys here must match the strings used in getTableDefinition and getColumnDefinitions,
		// since both resolve column names by calling getFieldName with these keys. For example,
		// "bwst_Bedrag" gives the default code "BSIRVA".
		fieldNames.put("bwst_BouwsteenOmschr_", "BSSMO");
		fieldNames.put("bwst_KorrektiekodeD_C", "BSL1ST");
		fieldNames.put("bwst_Subproject", "BSBPDD");
		fieldNames.put("tim_Werkstation", "BSAEVN");
		fieldNames.put("bwst_Individueel5", "BSDNI5");
		fieldNames.put("bouwsteencode", "BSWUOB");
		fieldNames.put("bwst_Hoofdproject", "BSBODD");
		fieldNames.put("bwst_Aantal", "BSTNAA");
		fieldNames.put("bwst_Mut_Individueel8", "BSNIM8");
		fieldNames.put("termijnkode", "BSBLCD");
		fieldNames.put("bwst_Prijs", "BSSYRP");
		fieldNames.put("bwst_Kostenplaats", "BSLPK");
		fieldNames.put("bwst_AantalDec_Aantal", "BSCNAC");
		fieldNames.put("bwst_Individueel1", "BSDNI1");
		fieldNames.put("bwst_ReferentieTeller", "BSTFER");
		fieldNames.put("bwst_AfwBoekjaar", "BSBWFA");
		fieldNames.put("bwst_Mut_Individueel6", "BSNIM6");
		fieldNames.put("bwst_AfwAdministratie", "BSAWFA");
		fieldNames.put("bwst_Prestatie", "BSTRP");
		fieldNames.put("bwst_BTWToerekeningAtr", "BSWTBT");
		fieldNames.put("bwst_PeriodeTot", "BSRMNB");
		fieldNames.put("bwst_Omschrijving1", "BSSMO1");
		fieldNames.put("bwst_Periodeverdeling", "BSVREP");
		fieldNames.put("bwst_BoekjaarT_m", "BSERDD");
		fieldNames.put("bwst_Werksoort", "BSBQDD");
		fieldNames.put("bwst_PeriodeT_m", "BSRKNB");
		fieldNames.put("bwst_InvoerVerplicht", "BSHDST");
		fieldNames.put("bwst_Rekening", "BSKEK");
		fieldNames.put("bwst_Mut_Individueel7", "BSNIM7");
		fieldNames.put("bwst_Dossiernummer", "BSE0DD");
		fieldNames.put("bwst_Kombinatiekode", "BSO6CD");
		fieldNames.put("bwst_PrijsPer", "BSREPP");
		fieldNames.put("bwst_Omschrijving2", "BSSMO2");
		fieldNames.put("bwst_Kostendrager", "BSRDK");
		fieldNames.put("bwst_Mut_Individueel1", "BSNIM1");
		fieldNames.put("bwst_Individueel2", "BSDNI2");
		fieldNames.put("bwst_AfwPeriode", "BSPWAP");
		fieldNames.put("bwst_Eenheid", "BSHREN");
		fieldNames.put("bwst_FACMut_Ind_", "BSW0ST");
		// This key, unlike the rest, is upper case and holds a hyphen; its Java name is
		// "bWSTGRekeningJN", so the mapping below is the only way to get from one form to the
		// other.
		fieldNames.put("BWST_G-rekeningJ_N", "BSIVST");
		fieldNames.put("tim_Tijd", "BSAATM");
		fieldNames.put("bwst_Mut_Individueel4", "BSNIM4");
		fieldNames.put("tim_Datum", "BSAODT");
		fieldNames.put("bwst_ToerekeningKorting", "BSKTOK");
		fieldNames.put("bwst_Mut_Individueel3", "BSNIM3");
		fieldNames.put("bwst_SoortRegel", "BSLGRS");
		fieldNames.put("bwst_BoekjaarTot", "BSE1DD");
		fieldNames.put("bwst_Medewerker", "BSBRDD");
		fieldNames.put("bwst_Individueel3", "BSDNI3");
		fieldNames.put("bwst_Mut_Individueel2", "BSNIM2");
		fieldNames.put("bwst_Aktiviteit", "BSTKA");
		fieldNames.put("bwst_Statistiek3", "BSEZDD");
		fieldNames.put("bwst_OmschrijvingKopp", "BSKSOM");
		fieldNames.put("bwst_Artikelnummer", "BSNTRA");
		fieldNames.put("bwst_Datum", "BSTAD");
		fieldNames.put("tim_Gebruiker", "BSABVN");
		fieldNames.put("bwst_Individueel4", "BSDNI4");
		fieldNames.put("bwst_Mut_Individueel5", "BSNIM5");
		fieldNames.put("bwst_Bedrag", "BSIRVA");
		// Same keys as fieldNames. The text also appears hard-coded as the fifth entry of each row
		// in getColumnDefinitions, so a change here must be repeated there.
		fieldDescriptions.put("bwst_BouwsteenOmschr_", "bwst. bouwsteen omschr.");
		fieldDescriptions.put("bwst_KorrektiekodeD_C", "bwst. korrektiekode D C");
		fieldDescriptions.put("bwst_Subproject", "bwst. Subproject");
		fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
		fieldDescriptions.put("bwst_Individueel5", "bwst. individueel 5");
		fieldDescriptions.put("bouwsteencode", "bouwsteencode");
		fieldDescriptions.put("bwst_Hoofdproject", "bwst. Hoofdproject");
		fieldDescriptions.put("bwst_Aantal", "bwst. aantal");
		fieldDescriptions.put("bwst_Mut_Individueel8", "bwst. mut. individueel 8");
		fieldDescriptions.put("termijnkode", "termijnkode");
		fieldDescriptions.put("bwst_Prijs", "bwst. prijs");
		fieldDescriptions.put("bwst_Kostenplaats", "bwst. kostenplaats");
		fieldDescriptions.put("bwst_AantalDec_Aantal", "bwst. aantal dec. aantal");
		fieldDescriptions.put("bwst_Individueel1", "bwst. individueel 1");
		fieldDescriptions.put("bwst_ReferentieTeller", "bwst. referentie teller");
		fieldDescriptions.put("bwst_AfwBoekjaar", "bwst. afw boekjaar");
		fieldDescriptions.put("bwst_Mut_Individueel6", "bwst. mut. individueel 6");
		fieldDescriptions.put("bwst_AfwAdministratie", "bwst. afw administratie");
		fieldDescriptions.put("bwst_Prestatie", "bwst. prestatie");
		fieldDescriptions.put("bwst_BTWToerekeningAtr", "bwst. BTW toerekening atr");
		fieldDescriptions.put("bwst_PeriodeTot", "bwst. periode tot");
		fieldDescriptions.put("bwst_Omschrijving1", "bwst. omschrijving 1");
		fieldDescriptions.put("bwst_Periodeverdeling", "bwst. periodeverdeling");
		fieldDescriptions.put("bwst_BoekjaarT_m", "bwst. boekjaar t m");
		fieldDescriptions.put("bwst_Werksoort", "bwst. Werksoort");
		fieldDescriptions.put("bwst_PeriodeT_m", "bwst. periode t m");
		fieldDescriptions.put("bwst_InvoerVerplicht", "bwst. invoer verplicht");
		fieldDescriptions.put("bwst_Rekening", "bwst. rekening");
		fieldDescriptions.put("bwst_Mut_Individueel7", "bwst. mut. individueel 7");
		fieldDescriptions.put("bwst_Dossiernummer", "bwst. dossiernummer");
		fieldDescriptions.put("bwst_Kombinatiekode", "bwst. kombinatiekode");
		fieldDescriptions.put("bwst_PrijsPer", "bwst. prijs per");
		fieldDescriptions.put("bwst_Omschrijving2", "bwst. omschrijving 2");
		fieldDescriptions.put("bwst_Kostendrager", "bwst. kostendrager");
		fieldDescriptions.put("bwst_Mut_Individueel1", "bwst. mut. individueel 1");
		fieldDescriptions.put("bwst_Individueel2", "bwst. individueel 2");
		fieldDescriptions.put("bwst_AfwPeriode", "bwst. afw periode");
		fieldDescriptions.put("bwst_Eenheid", "bwst. eenheid");
		fieldDescriptions.put("bwst_FACMut_Ind_", "bwst. FAC mut. ind.");
		fieldDescriptions.put("BWST_G-rekeningJ_N", "BWST. G-rekening J N");
		fieldDescriptions.put("tim_Tijd", "tim. tijd");
		fieldDescriptions.put("bwst_Mut_Individueel4", "bwst. mut. individueel 4");
		fieldDescriptions.put("tim_Datum", "tim. datum");
		fieldDescriptions.put("bwst_ToerekeningKorting", "bwst. toerekening korting");
		fieldDescriptions.put("bwst_Mut_Individueel3", "bwst. mut. individueel 3");
		fieldDescriptions.put("bwst_SoortRegel", "bwst. soort regel");
		fieldDescriptions.put("bwst_BoekjaarTot", "bwst. boekjaar tot");
		fieldDescriptions.put("bwst_Medewerker", "bwst. Medewerker");
		fieldDescriptions.put("bwst_Individueel3", "bwst. individueel 3");
		fieldDescriptions.put("bwst_Mut_Individueel2", "bwst. mut. individueel 2");
		fieldDescriptions.put("bwst_Aktiviteit", "bwst. aktiviteit");
		fieldDescriptions.put("bwst_Statistiek3", "bwst. statistiek 3");
		fieldDescriptions.put("bwst_OmschrijvingKopp", "bwst. omschrijving kopp");
		fieldDescriptions.put("bwst_Artikelnummer", "bwst. artikelnummer");
		fieldDescriptions.put("bwst_Datum", "bwst. datum");
		fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
		fieldDescriptions.put("bwst_Individueel4", "bwst. individueel 4");
		fieldDescriptions.put("bwst_Mut_Individueel5", "bwst. mut. individueel 5");
		fieldDescriptions.put("bwst_Bedrag", "bwst. bedrag");
		
		// Maps each Java variable name to its business-object name. Lookups are exact,
		// case-sensitive string keys; for example, "bwstBoekjaarTM" gives "bwst_BoekjaarT_m",
		// which then gives the code "BSERDD".
		javaToBONameMapping.put("bwstBouwsteenOmschr", "bwst_BouwsteenOmschr_");
		javaToBONameMapping.put("bwstKorrektiekodeDC", "bwst_KorrektiekodeD_C");
		javaToBONameMapping.put("bwstSubproject", "bwst_Subproject");
		javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
		javaToBONameMapping.put("bwstIndividueel5", "bwst_Individueel5");
		javaToBONameMapping.put("bouwsteencode", "bouwsteencode");
		javaToBONameMapping.put("bwstHoofdproject", "bwst_Hoofdproject");
		javaToBONameMapping.put("bwstAantal", "bwst_Aantal");
		javaToBONameMapping.put("bwstMutIndividueel8", "bwst_Mut_Individueel8");
		javaToBONameMapping.put("termijnkode", "termijnkode");
		javaToBONameMapping.put("bwstPrijs", "bwst_Prijs");
		javaToBONameMapping.put("bwstKostenplaats", "bwst_Kostenplaats");
		javaToBONameMapping.put("bwstAantalDecAantal", "bwst_AantalDec_Aantal");
		javaToBONameMapping.put("bwstIndividueel1", "bwst_Individueel1");
		javaToBONameMapping.put("bwstReferentieTeller", "bwst_ReferentieTeller");
		javaToBONameMapping.put("bwstAfwBoekjaar", "bwst_AfwBoekjaar");
		javaToBONameMapping.put("bwstMutIndividueel6", "bwst_Mut_Individueel6");
		javaToBONameMapping.put("bwstAfwAdministratie", "bwst_AfwAdministratie");
		javaToBONameMapping.put("bwstPrestatie", "bwst_Prestatie");
		javaToBONameMapping.put("bwstBTWToerekeningAtr", "bwst_BTWToerekeningAtr");
		javaToBONameMapping.put("bwstPeriodeTot", "bwst_PeriodeTot");
		javaToBONameMapping.put("bwstOmschrijving1", "bwst_Omschrijving1");
		javaToBONameMapping.put("bwstPeriodeverdeling", "bwst_Periodeverdeling");
		javaToBONameMapping.put("bwstBoekjaarTM", "bwst_BoekjaarT_m");
		javaToBONameMapping.put("bwstWerksoort", "bwst_Werksoort");
		javaToBONameMapping.put("bwstPeriodeTM", "bwst_PeriodeT_m");
		javaToBONameMapping.put("bwstInvoerVerplicht", "bwst_InvoerVerplicht");
		javaToBONameMapping.put("bwstRekening", "bwst_Rekening");
		javaToBONameMapping.put("bwstMutIndividueel7", "bwst_Mut_Individueel7");
		javaToBONameMapping.put("bwstDossiernummer", "bwst_Dossiernummer");
		javaToBONameMapping.put("bwstKombinatiekode", "bwst_Kombinatiekode");
		javaToBONameMapping.put("bwstPrijsPer", "bwst_PrijsPer");
		javaToBONameMapping.put("bwstOmschrijving2", "bwst_Omschrijving2");
		javaToBONameMapping.put("bwstKostendrager", "bwst_Kostendrager");
		javaToBONameMapping.put("bwstMutIndividueel1", "bwst_Mut_Individueel1");
		javaToBONameMapping.put("bwstIndividueel2", "bwst_Individueel2");
		javaToBONameMapping.put("bwstAfwPeriode", "bwst_AfwPeriode");
		javaToBONameMapping.put("bwstEenheid", "bwst_Eenheid");
		javaToBONameMapping.put("bwstFACMutInd", "bwst_FACMut_Ind_");
		// Spelled with the capital "WST" exactly as listed in javaVariableNames; any other
		// spelling misses both the map and the set.
		javaToBONameMapping.put("bWSTGRekeningJN", "BWST_G-rekeningJ_N");
		javaToBONameMapping.put("timTijd", "tim_Tijd");
		javaToBONameMapping.put("bwstMutIndividueel4", "bwst_Mut_Individueel4");
		javaToBONameMapping.put("timDatum", "tim_Datum");
		javaToBONameMapping.put("bwstToerekeningKorting", "bwst_ToerekeningKorting");
		javaToBONameMapping.put("bwstMutIndividueel3", "bwst_Mut_Individueel3");
		javaToBONameMapping.put("bwstSoortRegel", "bwst_SoortRegel");
		javaToBONameMapping.put("bwstBoekjaarTot", "bwst_BoekjaarTot");
		javaToBONameMapping.put("bwstMedewerker", "bwst_Medewerker");
		javaToBONameMapping.put("bwstIndividueel3", "bwst_Individueel3");
		javaToBONameMapping.put("bwstMutIndividueel2", "bwst_Mut_Individueel2");
		javaToBONameMapping.put("bwstAktiviteit", "bwst_Aktiviteit");
		javaToBONameMapping.put("bwstStatistiek3", "bwst_Statistiek3");
		javaToBONameMapping.put("bwstOmschrijvingKopp", "bwst_OmschrijvingKopp");
		javaToBONameMapping.put("bwstArtikelnummer", "bwst_Artikelnummer");
		javaToBONameMapping.put("bwstDatum", "bwst_Datum");
		javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
		javaToBONameMapping.put("bwstIndividueel4", "bwst_Individueel4");
		javaToBONameMapping.put("bwstMutIndividueel5", "bwst_Mut_Individueel5");
		javaToBONameMapping.put("bwstBedrag", "bwst_Bedrag");
	}

	/**
	 * Private so the only instance is the static inst, reached through getInstance.
	 */
	private PersistenceMetaDataBouwsteen() {
	}
	
	/**
	 * Returns the same object on every call; all its state is static and filled before the first
	 * call can return.
	 */
	public static PersistenceMetaData getInstance() {
		return inst;
	}
	
	/**
	 * Bouwsteen is persisted by its own metadata, so the object returns itself.
	 */
	public PersistenceMetaData getPersistingPMD() {
		return inst;
	}
     
	/**
	 * This is also the object name passed to ORMapping in getTableName(provider) and
	 * getFieldName(name, provider).
	 */
	public String getBusinessObjectName() {
		return "Bouwsteen";
	}

	/**
	 * Table name for another object name; the default offered to ORMapping is that name
	 * upper-cased, for example "Artikel" gives "ARTIKEL". A null objectName throws
	 * NullPointerException at toUpperCase before ORMapping is asked.
	 */
	public String getTableName(String objectName, ConnectionProvider provider) {
		return provider.getORMapping().getTableName(objectName,objectName.toUpperCase());
	}

	/**
	 * Default table name is "FAKPBS"; ORMapping may replace it. getTableDefinition puts
	 * provider.getPrefix() in front of the result, and this method does not.
	 */
	public String getTableName(ConnectionProvider provider) {
		return provider.getORMapping().getTableName("Bouwsteen","FAKPBS");
	}

	/**
	 * Expects the business-object name, not the Java name: "bwst_Bedrag" gives "bwst. bedrag",
	 * while "bwstBedrag" gives null.
	 */
	public String getFieldDescription(String name) {
		return (String) fieldDescriptions.get(name);
	}

	/**
	 * Column name for a field of some other object; the default offered to ORMapping is the field
	 * name upper-cased, with no use of the fieldNames table.
	 */
	public String getFieldName(String fieldName, String objectName, ConnectionProvider provider) {
		return provider.getORMapping().getTableFieldName(fieldName,objectName,fieldName.toUpperCase());
	}

	/**
	 * Core column lookup for this object: fieldNames supplies the default code and ORMapping gets
	 * the last word. An unknown name gives a null default, which is still passed on to the
	 * mapping.
	 */
	public String getFieldName(String name,ConnectionProvider provider) {
		return provider.getORMapping().getTableFieldName(name,"Bouwsteen",(String)fieldNames.get(name));
	}

	/**
	 * Two-step lookup: Java name to business-object name, then getFieldName. For example,
	 * "bouwsteencode" maps to itself and then to the default code "BSWUOB".
	 */
	public String getFieldNameForJavaField(String javaFieldName,ConnectionProvider provider){
		return getFieldName((String)javaToBONameMapping.get(javaFieldName),provider);
	}
		
	/**
	 * Same literal as getBusinessObjectName; no separate description text is stored for the table.
	 */
	public String getTableDescription() {
		return "Bouwsteen";
	}

	/**
	 * Builds the CREATE TABLE statement from the same column list as getColumnDefinitions. Every
	 * column is NOT NULL with an empty-string default (0 for the numeric ones), and types come
	 * from the provider's DB mapping as (java type, length, decimals). For example, ("long",15,0) for bwst_Bedrag gives a
	 * whole number of up to 15 digits. If a column is added or reordered here, change
	 * getColumnDefinitions and the three static maps to match.
	 */
	public String getTableDefinition(ConnectionProvider provider) {
		// Column names go through getFieldName, so ORMapping overrides apply here just as they do
		// in queries. The primary key is absent from this text; it comes from
		// getConstraintDefinitions. Each column is followed by a tab before its comma, and the
		// statement ends without a semicolon.
		return new String("CREATE TABLE "+provider.getPrefix()+getTableName(provider)+" ("+getFieldName("bwst_BouwsteenOmschr_",provider)+" "+provider.getDBMapping().getSQLDefinition("String",30,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_KorrektiekodeD_C",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Subproject",provider)+" "+provider.getDBMapping().getSQLDefinition("String",14,0)+" DEFAULT '' NOT NULL	,"+getFieldName("tim_Werkstation",provider)+" "+provider.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Individueel5",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bouwsteencode",provider)+" "+provider.getDBMapping().getSQLDefinition("String",6,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Hoofdproject",provider)+" "+provider.getDBMapping().getSQLDefinition("String",14,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Aantal",provider)+" "+provider.getDBMapping().getSQLDefinition("long",15,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Mut_Individueel8",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("termijnkode",provider)+" "+provider.getDBMapping().getSQLDefinition("String",6,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Prijs",provider)+" "+provider.getDBMapping().getSQLDefinition("long",15,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Kostenplaats",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_AantalDec_Aantal",provider)+" "+provider.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Individueel1",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_ReferentieTeller",provider)+" "+provider.getDBMapping().getSQLDefinition("int",5,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_AfwBoekjaar",provider)+" "+provider.getDBMapping().getSQLDefinition("String",4,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Mut_Individueel6",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_AfwAdministratie",provider)+" "+provider.getDBMapping().getSQLDefinition("String",5,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Prestatie",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_BTWToerekeningAtr",provider)+" "+provider.getDBMapping().getSQLDefinition("String",6,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_PeriodeTot",provider)+" "+provider.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Omschrijving1",provider)+" "+provider.getDBMapping().getSQLDefinition("String",30,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Periodeverdeling",provider)+" "+provider.getDBMapping().getSQLDefinition("String",6,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_BoekjaarT_m",provider)+" "+provider.getDBMapping().getSQLDefinition("String",4,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Werksoort",provider)+" "+provider.getDBMapping().getSQLDefinition("String",8,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_PeriodeT_m",provider)+" "+provider.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_InvoerVerplicht",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Rekening",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Mut_Individueel7",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Dossiernummer",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Kombinatiekode",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_PrijsPer",provider)+" "+provider.getDBMapping().getSQLDefinition("int",5,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Omschrijving2",provider)+" "+provider.getDBMapping().getSQLDefinition("String",30,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Kostendrager",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Mut_Individueel1",provider)+" "+provider.getDBMapping().getSQLDefinition("long",15,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Individueel2",provider)+" "+provider.getDBMapping().getSQLDefinition("String",3,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_AfwPeriode",provider)+" "+provider.getDBMapping().getSQLDefinition("int",2,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Eenheid",provider)+" "+provider.getDBMapping().getSQLDefinition("String",6,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_FACMut_Ind_",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("BWST_G-rekeningJ_N",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("tim_Tijd",provider)+" "+provider.getDBMapping().getSQLDefinition("int",6,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Mut_Individueel4",provider)+" "+provider.getDBMapping().getSQLDefinition("String",15,0)+" DEFAULT '' NOT NULL	,"+getFieldName("tim_Datum",provider)+" "+provider.getDBMapping().getSQLDefinition("int",7,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_ToerekeningKorting",provider)+" "+provider.getDBMapping().getSQLDefinition("String",6,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Mut_Individueel3",provider)+" "+provider.getDBMapping().getSQLDefinition("String",15,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_SoortRegel",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_BoekjaarTot",provider)+" "+provider.getDBMapping().getSQLDefinition("String",4,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Medewerker",provider)+" "+provider.getDBMapping().getSQLDefinition("String",8,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Individueel3",provider)+" "+provider.getDBMapping().getSQLDefinition("String",5,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Mut_Individueel2",provider)+" "+provider.getDBMapping().getSQLDefinition("long",15,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("bwst_Aktiviteit",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Statistiek3",provider)+" "+provider.getDBMapping().getSQLDefinition("String",9,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_OmschrijvingKopp",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Artikelnummer",provider)+" "+provider.getDBMapping().getSQLDefinition("String",15,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Datum",provider)+" "+provider.getDBMapping().getSQLDefinition("int",7,0)+" DEFAULT 0 NOT NULL	,"+getFieldName("tim_Gebruiker",provider)+" "+provider.getDBMapping().getSQLDefinition("String",10,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Individueel4",provider)+" "+provider.getDBMapping().getSQLDefinition("String",7,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Mut_Individueel5",provider)+" "+provider.getDBMapping().getSQLDefinition("String",1,0)+" DEFAULT '' NOT NULL	,"+getFieldName("bwst_Bedrag",provider)+" "+provider.getDBMapping().getSQLDefinition("long",15,0)+" DEFAULT 0 NOT NULL	)");
	}

	/**
	 * returns column definitions for the userobject table
	 * index 0 equals fieldname of database table
	 * index 1 equals database type (sql) of this field
	 * index 2 equals default value of this field as it should appear in the create table statement
	 * index 3 equals the constraints which should appear for this field in the create table statement
	 * index 4 equals the description of this field
	 * @return String[][]
	 */
	public String[][] getColumnDefinitions(ConnectionProvider provider){
		// Row count 59 equals the number of columns. Each row below is replaced by a five-element
		// array, so the inner length of 4 given here never limits a row.
		final String[][] columnDefinitions = new String[59][4];
		// Rows follow the same column order as getTableDefinition. Entry 2 is the literal SQL
		// default text, quoted empty string for text columns, and entry 3 starts with a space so
		// it can be appended directly.
		columnDefinitions[0] = new String[]{
			getFieldName("bwst_BouwsteenOmschr_",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","bwst. bouwsteen omschr."};
		columnDefinitions[1] = new String[]{
			getFieldName("bwst_KorrektiekodeD_C",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. korrektiekode D C"};
		columnDefinitions[2] = new String[]{
			getFieldName("bwst_Subproject",provider),provider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","bwst. Subproject"};
		columnDefinitions[3] = new String[]{
			getFieldName("tim_Werkstation",provider),provider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","tim. werkstation"};
		columnDefinitions[4] = new String[]{
			getFieldName("bwst_Individueel5",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. individueel 5"};
		columnDefinitions[5] = new String[]{
			getFieldName("bouwsteencode",provider),provider.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL","bouwsteencode"};
		columnDefinitions[6] = new String[]{
			getFieldName("bwst_Hoofdproject",provider),provider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","bwst. Hoofdproject"};
		// A numeric column: "long" with length 15 and default "0" unquoted, while text columns use
		// "''".
		columnDefinitions[7] = new String[]{
			getFieldName("bwst_Aantal",provider),provider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","bwst. aantal"};
		columnDefinitions[8] = new String[]{
			getFieldName("bwst_Mut_Individueel8",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. mut. individueel 8"};
		columnDefinitions[9] = new String[]{
			getFieldName("termijnkode",provider),provider.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL","termijnkode"};
		columnDefinitions[10] = new String[]{
			getFieldName("bwst_Prijs",provider),provider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","bwst. prijs"};
		columnDefinitions[11] = new String[]{
			getFieldName("bwst_Kostenplaats",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. kostenplaats"};
		columnDefinitions[12] = new String[]{
			getFieldName("bwst_AantalDec_Aantal",provider),provider.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL","bwst. aantal dec. aantal"};
		columnDefinitions[13] = new String[]{
			getFieldName("bwst_Individueel1",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. individueel 1"};
		columnDefinitions[14] = new String[]{
			getFieldName("bwst_ReferentieTeller",provider),provider.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","bwst. referentie teller"};
		columnDefinitions[15] = new String[]{
			getFieldName("bwst_AfwBoekjaar",provider),provider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","bwst. afw boekjaar"};
		columnDefinitions[16] = new String[]{
			getFieldName("bwst_Mut_Individueel6",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. mut. individueel 6"};
		columnDefinitions[17] = new String[]{
			getFieldName("bwst_AfwAdministratie",provider),provider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","bwst. afw administratie"};
		columnDefinitions[18] = new String[]{
			getFieldName("bwst_Prestatie",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. prestatie"};
		columnDefinitions[19] = new String[]{
			getFieldName("bwst_BTWToerekeningAtr",provider),provider.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL","bwst. BTW toerekening atr"};
		columnDefinitions[20] = new String[]{
			getFieldName("bwst_PeriodeTot",provider),provider.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL","bwst. periode tot"};
		columnDefinitions[21] = new String[]{
			getFieldName("bwst_Omschrijving1",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","bwst. omschrijving 1"};
		columnDefinitions[22] = new String[]{
			getFieldName("bwst_Periodeverdeling",provider),provider.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL","bwst. periodeverdeling"};
		columnDefinitions[23] = new String[]{
			getFieldName("bwst_BoekjaarT_m",provider),provider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","bwst. boekjaar t m"};
		columnDefinitions[24] = new String[]{
			getFieldName("bwst_Werksoort",provider),provider.getDBMapping().getSQLDefinition("String",8,0),"''"," NOT NULL","bwst. Werksoort"};
		columnDefinitions[25] = new String[]{
			getFieldName("bwst_PeriodeT_m",provider),provider.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL","bwst. periode t m"};
		columnDefinitions[26] = new String[]{
			getFieldName("bwst_InvoerVerplicht",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. invoer verplicht"};
		columnDefinitions[27] = new String[]{
			getFieldName("bwst_Rekening",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. rekening"};
		columnDefinitions[28] = new String[]{
			getFieldName("bwst_Mut_Individueel7",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. mut. individueel 7"};
		columnDefinitions[29] = new String[]{
			getFieldName("bwst_Dossiernummer",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. dossiernummer"};
		columnDefinitions[30] = new String[]{
			getFieldName("bwst_Kombinatiekode",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. kombinatiekode"};
		columnDefinitions[31] = new String[]{
			getFieldName("bwst_PrijsPer",provider),provider.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","bwst. prijs per"};
		columnDefinitions[32] = new String[]{
			getFieldName("bwst_Omschrijving2",provider),provider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","bwst. omschrijving 2"};
		columnDefinitions[33] = new String[]{
			getFieldName("bwst_Kostendrager",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. kostendrager"};
		columnDefinitions[34] = new String[]{
			getFieldName("bwst_Mut_Individueel1",provider),provider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","bwst. mut. individueel 1"};
		columnDefinitions[35] = new String[]{
			getFieldName("bwst_Individueel2",provider),provider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","bwst. individueel 2"};
		columnDefinitions[36] = new String[]{
			getFieldName("bwst_AfwPeriode",provider),provider.getDBMapping().getSQLDefinition("int",2,0),"0"," NOT NULL","bwst. afw periode"};
		columnDefinitions[37] = new String[]{
			getFieldName("bwst_Eenheid",provider),provider.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL","bwst. eenheid"};
		columnDefinitions[38] = new String[]{
			getFieldName("bwst_FACMut_Ind_",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. FAC mut. ind."};
		columnDefinitions[39] = new String[]{
			getFieldName("BWST_G-rekeningJ_N",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","BWST. G-rekening J N"};
		columnDefinitions[40] = new String[]{
			getFieldName("tim_Tijd",provider),provider.getDBMapping().getSQLDefinition("int",6,0),"0"," NOT NULL","tim. tijd"};
		columnDefinitions[41] = new String[]{
			getFieldName("bwst_Mut_Individueel4",provider),provider.getDBMapping().getSQLDefinition("String",15,0),"''"," NOT NULL","bwst. mut. individueel 4"};
		columnDefinitions[42] = new String[]{
			getFieldName("tim_Datum",provider),provider.getDBMapping().getSQLDefinition("int",7,0),"0"," NOT NULL","tim. datum"};
		columnDefinitions[43] = new String[]{
			getFieldName("bwst_ToerekeningKorting",provider),provider.getDBMapping().getSQLDefinition("String",6,0),"''"," NOT NULL","bwst. toerekening korting"};
		columnDefinitions[44] = new String[]{
			getFieldName("bwst_Mut_Individueel3",provider),provider.getDBMapping().getSQLDefinition("String",15,0),"''"," NOT NULL","bwst. mut. individueel 3"};
		columnDefinitions[45] = new String[]{
			getFieldName("bwst_SoortRegel",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. soort regel"};
		columnDefinitions[46] = new String[]{
			getFieldName("bwst_BoekjaarTot",provider),provider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","bwst. boekjaar tot"};
		columnDefinitions[47] = new String[]{
			getFieldName("bwst_Medewerker",provider),provider.getDBMapping().getSQLDefinition("String",8,0),"''"," NOT NULL","bwst. Medewerker"};
		columnDefinitions[48] = new String[]{
			getFieldName("bwst_Individueel3",provider),provider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","bwst. individueel 3"};
		columnDefinitions[49] = new String[]{
			getFieldName("bwst_Mut_Individueel2",provider),provider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","bwst. mut. individueel 2"};
		columnDefinitions[50] = new String[]{
			getFieldName("bwst_Aktiviteit",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. aktiviteit"};
		columnDefinitions[51] = new String[]{
			getFieldName("bwst_Statistiek3",provider),provider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","bwst. statistiek 3"};
		columnDefinitions[52] = new String[]{
			getFieldName("bwst_OmschrijvingKopp",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. omschrijving kopp"};
		columnDefinitions[53] = new String[]{
			getFieldName("bwst_Artikelnummer",provider),provider.getDBMapping().getSQLDefinition("String",15,0),"''"," NOT NULL","bwst. artikelnummer"};
		columnDefinitions[54] = new String[]{
			getFieldName("bwst_Datum",provider),provider.getDBMapping().getSQLDefinition("int",7,0),"0"," NOT NULL","bwst. datum"};
		columnDefinitions[55] = new String[]{
			getFieldName("tim_Gebruiker",provider),provider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","tim. gebruiker"};
		columnDefinitions[56] = new String[]{
			getFieldName("bwst_Individueel4",provider),provider.getDBMapping().getSQLDefinition("String",7,0),"''"," NOT NULL","bwst. individueel 4"};
		columnDefinitions[57] = new String[]{
			getFieldName("bwst_Mut_Individueel5",provider),provider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","bwst. mut. individueel 5"};
		columnDefinitions[58] = new String[]{
			getFieldName("bwst_Bedrag",provider),provider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","bwst. bedrag"};
		// Built anew on each call, so callers may change the array; the ORMapping and DBMapping
		// are queried again each time.
		return columnDefinitions;
	}

	/**
	 * Returns a new empty map for every provider; the addConstraintForeignKeyColumns flag is read,
	 * but neither outcome adds an entry.
	 */
	public Map getIndexDefinitions(ConnectionProvider provider){
		HashMap map = new HashMap();
		if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
		}
		
		return map;
	}

	/**
	 * One entry, keyed by the unprefixed constraint name; the value uses the prefixed name.
	 */
	public Map getConstraintDefinitions(ConnectionProvider provider){
		HashMap map = new HashMap();
		// With a prefix of "X_" and the default column code this gives " CONSTRAINT
		// X_JSQL_PK_BOUWSTEEN PRIMARY KEY(BSWUOB)", starting with a space so it can follow a
		// column list directly.
		map.put("JSQL_PK_BOUWSTEEN"," CONSTRAINT "+provider.getPrefix()+"JSQL_PK_BOUWSTEEN PRIMARY KEY("+getFieldName("bouwsteencode",provider)+")");
		return map;
	}

	/**
	 * return persistance info for a relation.
	 * @param javaFieldName
	 * @param provider
	 * @return the column pairs of the relation.
	 */
	public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
		// Returns null for every field name; this object defines no relation columns.
		return (String[][])null;
	}

	public String[][] getManyToManyColomnPairs(
		String javaFieldName,
		ConnectionProvider provider,
		String type) {
		// Returns null for every field name and type, so no many-to-many column pairs exist for
		// this object.
		return (String[][])null;
	}

	/**
	 * relationPMDs has no entries, so this is null for any name.
	 */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
		return (PersistenceMetaData) relationPMDs.get(javaFieldName);
	}


	/**
	 * Returns null for any name, because relationType is never filled.
	 */
	public String getRelationType(String javaVariableNameOfRelation){
		return (String)relationType.get(javaVariableNameOfRelation);
	}

	/**
	 * Returns null for any name, because relationMultiplicity is never filled.
	 */
	public String getRelationMultiplicity(String javaVariableNameOfRelation){
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	}

	/**
	 * associatedTables has no entries, so the lookup yields null and that null goes into
	 * getTableName(String, ConnectionProvider), which calls toUpperCase on its first argument.
	 */
	public String getAssociationTableName(String javaVariableNameOfRelation,ConnectionProvider provider) {
		return getTableName((String)associatedTables.get(javaVariableNameOfRelation),provider);
	}

	/**
	 * Returns false for every name, since backwardReferenceVariableNames stays empty.
	 */
	public boolean isBackwardReference(String javaVariableNameOfRelation){
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	/**
	 * Returns the shared static set itself, not a copy, so a caller that changes it changes what
	 * every other caller sees.
	 */
	public Set getJavaVariableNames(){
		return javaVariableNames;
	}

	/**
	 * Also the live static set; holds just "bouwsteencode".
	 */
	public Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	/**
	 * Exact, case-sensitive match against the Java names, not the business-object names:
	 * "bwstBedrag" is found, "bwst_Bedrag" is not.
	 */
	public boolean containsJavaVariable(String javaFieldName){
		return javaVariableNames.contains(javaFieldName);
	}

	/**
	 * Always true: the metadata owns a table of its own, built by getTableDefinition.
	 */
	public boolean definesTable() {
		return true;
	}

	/**
	 * Compares the exact runtime class name, so a subclass gives false; a null object throws
	 * NullPointerException at getClass.
	 */
	public boolean isPersistable(Object object) {
		return persistables.contains(object.getClass().getName());
	}

	/**
	 * Returns null for every provider; no class-name condition is set for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider provider){
		return null;
	}

  /*
   * (niet-Javadoc)
   * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getAssociativeTableDefinitions(nl.quarara.jsql.sql.ConnectionProvider)
   */
  public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
    // A new empty map on each call; Bouwsteen sets up no associative tables.
    return new HashMap();
  }
}
