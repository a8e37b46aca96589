/*
 * Supplies, for each kind of invoice-related data block, the set of field names that a DataBlock
 * check should skip. The invoice, invoice line, historical and standard sets are static HashSets
 * built once when the class loads and shared across the JVM. The invoice and historical getters
 * add project field names to those shared sets when the user's group is not linked to CMSPRS, and
 * this class never removes names, so those additions stay for every later caller. The other
 * getters build a new HashSet on each call, so the caller owns it and may change it.
 */
package nl.braravel.billing.util.helpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;

/**
 * All members are static, so every caller of a getter that returns a shared set gets the same
 * instance.
 */
public class KeySetExcludeHelper {
	// Veld namen die uitgesloten kunnen worden van een DataBlock controle
	protected static Set factuurExcludeKeySet = new HashSet(Arrays.asList(new String[] {
			"fktAantalBTWRegels", "fktAfwGRekRelBGVN", "fktAfwRelBGVolgnr", "fktBankkodeGRekening",
			"fktBedrag", "fktBedragGRekeningInt", "fktBlokkeringskode", "fktElFactAfdrukken",
			"fktFaktConcptAfgedrukt", "fktFaktPerc2GRek", "fktFaktuurnummer", "factuurregel",
			"fktFaktuurWijzigbaar", "fktFinMutBedrag", "fktFoutcode", "fktHoogsteFaktuurregel",
			"fktPostcode", "fktRekening", "fktReserveStatus", "fktTermijnfaktuurJN",
			"fktVerzendcode", "fktPreNotificatie"
	}));
	
	protected static Set factuurregelExcludeKeySet = new HashSet(Arrays.asList(new String[] {
			"factuur", "fktRBtwBedrag", "fktRFaktAfgedruktJN", "fktRGewijzigdJN",
			"fktRHernummeringsHulp", "fktRKortingspercentage", "fktROmschrijvingKoppel",
			"fktRStatusGecumuleerd", "fktRReserveStatus2", "fktRStatusTermijnregel", "termijnkode",
			"fktRFoutcode", "fktRStatus"
	}));
	
	protected static Set historischeFactuurExcludeKeySet = new HashSet(Arrays.asList(new String[] {
			"hstFBedrag", "hstFGoederenBedragOpg", "admAdministratieNummer", "hstFAfwGRekRelBGVN",
			"hstFAfwRelBGVolgnr", "hstFBankkodeGRekening", "hstFBedragGRekening",
			"hstFBlokkeringskode", "hstFCodeValutaGeboekt", "eFEmailAdresBccA", "eFEmailAdresCcA",
			"eFMethodeVerstuurdA", "eFTijdEMailVerstA", "hstFFaktuurkortBerWyz", "hstFFinMutBedrag",
			"hstFGoedBedrExclBTW", "hstFGoederenBedrag", "hstFGoederenBedragOpg", "hstFAccRouteCode",
			"hstFKredBeperkBerWyz", "hstFKredBeperkPerct", "hstFKredietBeperkOpg",
			"hstFPercentageGRek", "hstFRelatieKortingOpg", "hstFRelatiekortBerWyz",
			"hstFRelatiekortPerct", "hstFVerzamelenJN", "hstFPreNotificatie"
	}));
	
	protected static Set historischeFactuurregelExcludeKeySet = new HashSet(Arrays.asList(new String[] {
			"hstFNummer", "hstRBTWBedrag", "hstRKortingspercentage", "hstROmschrijvingKopp",
			"hstRTermijnkodeAtr"
	}));
	
	protected static Set standaardFactuurExcludeKeySet = new HashSet(Arrays.asList(new String[] {
			"stdFBlokkeringskode", "stdFElFactuurAfdr", "stdFHoogsteFaktuurRgl"
	}));
	
	protected static Set standaardFactuurregelExcludeKeySet = new HashSet(Arrays.asList(new String[] {
			"stdFrNummer"
	}));
	
	/**
	 * Only this field is final, which fixes the reference but not the contents, so names added
	 * through the returned set still affect every caller.
	 */
	protected final static Set standaardSluittekstExcludeKeySet = new HashSet(Arrays.asList(new String[] {
			"standaardSluittxtReftel", "timDatum", "timGebruiker", "timTijd", "timWerkstation"
	}));
	
	/**
	 * Geeft alle keys terug die niet gecontroleerd moeten worden op een DataBlock
	 */
	public static Set getFactuurExcludeKeySet() throws Exception {
		// The user type is checked first, so isGekoppeldMetCMSPRS runs only for type "G" users;
		// for any other type the set comes back with only its initial names.
		if (BillingConnectionHelper.getOrCreateFAKSessionBean().getTypeGebruiker().equals("G") &&
				!GebruiksgroepHelper.isGekoppeldMetCMSPRS()) {
			// These adds change the shared static set, so after one call from a "G" user without
			// CMSPRS, later callers of any type also get the four cMSPRS names.
			factuurExcludeKeySet.add("cMSPRSHoofdproject");
			factuurExcludeKeySet.add("cMSPRSSubproject");
			factuurExcludeKeySet.add("cMSPRSMedewerker");
			factuurExcludeKeySet.add("cMSPRSWerksoort");
		}
		
		return factuurExcludeKeySet;
	}
	
	/**
	 * Geeft alle keys terug die niet gecontroleerd moeten worden op een DataBlock
	 */
	public static Set getFactuurregelExcludeKeySet() throws Exception {
		if (BillingConnectionHelper.getOrCreateFAKSessionBean().getTypeGebruiker().equals("G") &&
				!GebruiksgroepHelper.isGekoppeldMetCMSPRS()) {
			factuurregelExcludeKeySet.add("cMSPRSHoofdproject");
			factuurregelExcludeKeySet.add("cMSPRSSubproject");
			factuurregelExcludeKeySet.add("cMSPRSMedewerker");
			factuurregelExcludeKeySet.add("cMSPRSWerksoort");
		}
		// These four adds run on every call, whatever the user type. fktRFoutcode and fktRStatus
		// are already in the initial set, so adding them leaves it unchanged; the set grows by at
		// most two names, and only on the first call.
		factuurregelExcludeKeySet.add("fktRFoutcode");
		factuurregelExcludeKeySet.add("fktRStatus");
		factuurregelExcludeKeySet.add("fktRSubnummer");
		factuurregelExcludeKeySet.add("fktRTekstregelJN");
		
		return factuurregelExcludeKeySet;
	}
	
	/**
	 * Geeft alle keys terug die niet gecontroleerd moeten worden op een DataBlock
	 */
	public static Set getHistorischeFactuurExcludeKeySet() throws Exception {
		// Unlike the invoice getters, this one does not check the user type: only the CMSPRS link
		// decides whether the hstFCMSPRS names are added.
		if (!GebruiksgroepHelper.isGekoppeldMetCMSPRS()) {
			historischeFactuurExcludeKeySet.add("hstFCMSPRSHoofdproj");
			historischeFactuurExcludeKeySet.add("hstFCMSPRSSubproj");
			historischeFactuurExcludeKeySet.add("hstFCMSPRSMedewerker");
			historischeFactuurExcludeKeySet.add("hstFCMSPRSWerksoort");
		}
		
		return historischeFactuurExcludeKeySet;
	}
	
	/**
	 * Geeft alle keys terug die niet gecontroleerd moeten worden op een DataBlock
	 */
	public static Set getHistorischeFactuurregelExcludeKeySet() throws Exception {
		// Same rule as the historical invoice set, but with the line-level hstR names; once added
		// they stay for the whole JVM.
		if (!GebruiksgroepHelper.isGekoppeldMetCMSPRS()) {
			historischeFactuurregelExcludeKeySet.add("hstRHoofdproject");
			historischeFactuurregelExcludeKeySet.add("hstRSubproject");
			historischeFactuurregelExcludeKeySet.add("hstRMedewerker");
			historischeFactuurregelExcludeKeySet.add("hstRWerksoort");
		}
		
		return historischeFactuurregelExcludeKeySet;
	}
	
	/**
	 * Geeft alle keys terug die niet gecontroleerd moeten worden op een DataBlock
	 */
	public static Set getStandaardFactuurExcludeKeySet() throws Exception {
		// Returns the shared static set itself, so a caller that adds or removes names changes the
		// result of every later call.
		return standaardFactuurExcludeKeySet;
	}
	
	/**
	 * Geeft alle keys terug die niet gecontroleerd moeten worden op een DataBlock
	 */
	public static Set getStandaardFactuurregelExcludeKeySet() throws Exception {
		return standaardFactuurregelExcludeKeySet;
	}
	
	/**
	 * Geeft alle keys van een DataBlock terug die niet gecontroleerd moeten worden.
	 */
	public static Set getStandaardSluittekstExcludeKeySet() throws Exception {
		return standaardSluittekstExcludeKeySet;
	}
	
	public static HashSet getAdministratieExcludeKeySet() {
		// A new set is built on each call, so changes a caller makes to it stay with that caller.
		HashSet set =  new HashSet();
		
		set.add("admSoortAdm");
		set.add("timDatum");
		set.add("timGebruiker");
		set.add("timTijd");
		set.add("timWerkstation");
		
		return set;
	}
	
	/**
	 * Geef alle keys terug die niet gecontroleerd moeten worden voor een datablock
	 */
	public static HashSet getGebruiksgroepExcludeKeySet() {
		HashSet set = new HashSet();
		
		set.add("timDatum");
		set.add("timGebruiker");
		set.add("timTijd");
		set.add("timWerkstation");
		
		return set;
	}
	
	/**
	 * Returns an empty set, so the check for this block skips no fields.
	 */
	public static HashSet getPeriodegroepExcludeKeySet() {
		HashSet set = new HashSet();
		
		return set;
	}
	
	public static HashSet getGebruiksgroepBoekjaarExcludeKeySet() {
		HashSet set =  new HashSet();
		
		set.add("timDatum");
		set.add("timGebruiker");
		set.add("timTijd");
		set.add("timWerkstation");
		
		return set;
	}
	
	public static HashSet getInvoiceProcessExcludeKeySet() {
		HashSet set =  new HashSet();
		
		set.add("fAKVersie");
		set.add("systeem");
		set.add("password");
		set.add("methodeVersturen");
		set.add("transnr");
		set.add("volgnr");
		set.add("dataBibliotheek");
		set.add("addWritingPaperAtSending");
		set.add("addWritingPaper");
		set.add("bpIndex");
		set.add("tplIndex");
		set.add("soortXML");
		set.add("submitSequence");
		// A second add of a name already in the set leaves the set unchanged, so it holds 14
		// distinct names.
		set.add("fAKVersie");
		set.add("object");
		
		return set;
	}
	
	/**
	 * Holds the same single name as the route location set; each call still returns its own new
	 * instance.
	 */
	public static HashSet getRoutetabelExcludeKeySet() {
		HashSet set = new HashSet();
		set.add("dataOmgeving");
		
		return set;
	}
	
	public static HashSet getRouteLocatieExcludeKeySet() {
		HashSet set = new HashSet();
		set.add("dataOmgeving");
		
		return set;
	}
	
	/**
	 * Empty, like the periodegroep set: every field of this block is checked.
	 */
	public static HashSet getGebruikerAccorderenExcludeKeySet() {
		HashSet set =  new HashSet();
		
		return set;
	}
	
	/**
	 * Besides dataOmgeving, soortReden is also skipped.
	 */
	public static HashSet getRedenExcludeKeySet() {
		HashSet set =  new HashSet();
		
		set.add("dataOmgeving");
		set.add("soortReden");
		
		return set;
	}
	
	/**
	 * Geeft alle keys terug die niet gecontroleerd moeten worden op een DataBlock
	 */
	public static HashSet getMailHistoryExcludeKeySet() {
		// Returns a new empty set, so no mail history field is excluded.
		HashSet set =  new HashSet();
		
		return set;
	}
	
	public static HashSet getVerzorgingsgebiedExcludeKeySet() {
		HashSet set =  new HashSet();
		
		set.add("timGebruiker");
		set.add("timDatum");
		set.add("timTijd");
		set.add("timWerkstation");
		
		return set;
	}
	
	public static HashSet getAutorisatieVerzorgingsgebiedExcludeKeySet() {
		HashSet set =  new HashSet();
		
		set.add("timGebruiker");
		set.add("timDatum");
		set.add("timTijd");
		set.add("timWerkstation");
		
		return set;
	}
	
	/**
	 * Geeft alle keys terug die niet gecontroleerd moeten worden op een DataBlock
	 */
	public static HashSet getGebruikerExcludeKeySet() {
		// Skips the four tim fields, the same names as the verzorgingsgebied and gebruiksgroep
		// sets, each returned as a separate instance.
		HashSet set =  new HashSet();
		
		set.add("timGebruiker");
		set.add("timDatum");
		set.add("timTijd");
		set.add("timWerkstation");
		
		return set;
	}
}
