/*
 * Supplies the fixed text keys of the mapping program as public string constants. They start with
 * a long run of Dutch field labels for relation and account master data, followed by grouped
 * labels for FIS2000, FMS, data container and SEPA fields. A few markers close the file: the two
 * source systems, the all-fields choice and the transfer direction. The class holds no state and
 * no logic, and every member is a static final String read by name, so the exact characters of
 * each value are the contract.
 */
package nl.quarara.emap;

/**
 * Being abstract with nothing to implement, the class only groups names under one type, and each
 * constant is read as Constants.NAME. Every initializer is a literal, so Java treats these as
 * compile-time constants and copies the value into each class that uses it; after changing a
 * value, recompile those classes too or they keep the old text.
 */
public abstract class Constants {
	/**
	 * Values are label texts, not identifiers, so they contain spaces, dots, slashes and mixed
	 * case; code that looks a field up by one of these keys must use the string exactly as written
	 * here.
	 */
	public static final String BEDRIJFSNUMMER= "Bedrijfsnummer";
	public static final String VESTIGINGSNUMMER= "Vestigingsnummer";
	public static final String REKENINGNUMMER= "Rekeningnummer";
	public static final String KOSTENPLAATS= "Kostenplaats";
	public static final String KOSTENDRAGER= "Kostendrager";
	public static final String AKTIVITEIT= "Aktviteit";
	public static final String PRESTATIE= "Prestatie";
	public static final String NUMMER= "Nummer";
	/**
	 * The four search fields differ only in the digit after a space, from "Zoekgegeven 1" to
	 * "Zoekgegeven 4".
	 */
	public static final String ZOEKGEGEVEN1= "Zoekgegeven 1";
	public static final String ZOEKGEGEVEN2= "Zoekgegeven 2";
	public static final String ZOEKGEGEVEN3= "Zoekgegeven 3";
	public static final String ZOEKGEGEVEN4= "Zoekgegeven 4";
	/**
	 * The five address lines follow the same word, space, digit pattern as the search fields.
	 */
	public static final String ADRESREGEL_1= "Adresregel 1";
	public static final String ADRESREGEL_2= "Adresregel 2";
	public static final String ADRESREGEL_3= "Adresregel 3";
	public static final String ADRESREGEL_4= "Adresregel 4";
	public static final String ADRESREGEL_5= "Adresregel 5";
	public static final String POSTCODE= "Postcode";
	public static final String REGELNUMMER_WOONPLAATS= "Regelnummer woonplaats";
	public static final String POSITIE_POSTCODE= "Positie postcode";
	public static final String TELEFOONNUMMER= "Telefoonnummer";
	public static final String SELECTIECODE= "Selectiecode";
	public static final String KREDIETLIMIET= "Kredietlimiet";
	public static final String KREDIETTERMIJN= "Krediettermijn";
	public static final String CARENZDAGEN= "Carenzdagen";
	public static final String POSTEN_VERZAMELEN= "Posten verzamelen";
	public static final String TEKSTCODE_AANMANING= "Tekstcode aanmaning";
	public static final String TEKSTCODE_REKOVERZ= "Tekstcode rek.overz.";
	public static final String TEKSTCODE_WISSEL= "Tekstcode wissel";
	public static final String TEKSTCODE_CHEQUE= "Tekstcode cheque";
	public static final String TAALCODE= "Taalcode";
	public static final String VALUTACODE= "Valutacode";
	public static final String VERZAMELNUMMER= "Verzamelnummer";
	public static final String RELATIENUMMER= "Relatienummer";
	/**
	 * The "-j/n" suffix is part of the value, so a lookup under plain "Code onderaannemer" would
	 * not match this key.
	 */
	public static final String CODE_ONDERAANNEMER= "Code onderaannemer -j/n";
	public static final String PERC_G_REKENING= "Perc.g-rekening";
	public static final String EINDDATUM_FISCUS= "Einddatum fiscus";
	public static final String EINDDATUM_BEDRIJFSVERENIGING= "Einddatum bedrijfsvereniging";
	public static final String CODE_CREDITEURENKORTING= "Code crediteurenkorting";
	public static final String LAAGSTE_AANMANINGSNUMMER= "Laagste aanmaningsnummer";
	public static final String HOOGSTE_AANMANINGSNUMMER= "Hoogste aanmaningsnummer";
	public static final String BANKID_AUTOM_BET_INC= "Bankid. Autom. Bet/inc";
	public static final String CREDITNOTAS_VERREKENEN= "Creditnotas verrekenen";
	public static final String FAXNUMMER= "Faxnummer";
	public static final String ELECTRONISCH_DOCUMENT= "Electronisch document";
	public static final String SOORT_XML= "Soort XML";
	public static final String LANDENCODE= "Landencode";
	public static final String OB_NUMMER= "Ob-nummer";
	public static final String OB_AANG_PLICHTIG= "Ob-aang.plichtig -j/n-";
	public static final String EAN_ADRESCODE= "Ean adrescode";
	/**
	 * This value has two spaces between "automatisch" and "betalen", and any text compared with it
	 * must contain both.
	 */
	public static final String CODE_AUTOMATISCH_BETALEN_INCASSO= "Code automatisch  betalen/incasso";
	public static final String TEKSTCODE_REK_CRT= "Tekstcode rek.crt";
	public static final String VOORKEUR_BASISVAL= "Voorkeur basisval";
	public static final String TEKSTCODE_OLA= "Tekstcode ola";
	public static final String AFSPRAAKGROEP= "Afspraakgroep";
	public static final String AFSPRAAK_VANAF_AANMANING= "Afspraak vanaf aanmaning";
	public static final String AFSPRAAK_VANAF_SALDO= "Afspraak vanaf saldo";
	public static final String WWW_WEB_SITE= "WWW Web-site";
	public static final String EMAIL_ADRES= "Email-adres";
	public static final String METHODE_VERSTUREN_E_FACT= "Methode versturen e-Fact.";
	public static final String UITV_MEDIUM_AANMANINGEN= "Uitv.medium aanmaningen";
	public static final String FACTUUR_E_MAILADRES= "Factuur e-mailadres";
	public static final String UITV_MEDIUM_REK_OVERZICHTEN= "Uitv.medium rek.overzichten";
	public static final String CONSOLIDATORNUMMER= "Consolidatornummer";
	public static final String AFDRUKKEN_FACTUUR_FAK= "Afdrukken factuur (fak)";	
	public static final String BURGERSERVICENUMMER= "Burgerservicenummer";
	public static final String KVK_NUMMER= "Kvk-nummer";
	public static final String CODE_RELATIEBEHEERDER= "Code relatiebeheerder";
	public static final String AANMANINGSPROFIEL= "Aanmaningsprofiel";
	public static final String INVOERDATUM_STAMGEGEVEN= "Invoerdatum stamgegeven";
	public static final String SUFFIX_MAILADRESSEN= "Suffix mailadressen";
	/**
	 * The DDMMJJJJ part is just text in the label; no date is formatted or parsed here.
	 */
	public static final String VRIJE_RUBRIEK_1_DDMMJJJJ= "Vrije rubriek 1 DDMMJJJJ";
	public static final String VRIJE_RUBRIEK_2_DDMMJJJJ= "Vrije rubriek 2 DDMMJJJJ";
	public static final String VRIJE_RUBRIEK_3= "Vrije rubriek 3";
	public static final String VRIJE_RUBRIEK_4= "Vrije rubriek 4";
	public static final String VRIJE_RUBRIEK_5= "Vrije rubriek 5";
	public static final String VRIJE_RUBRIEK_6= "Vrije rubriek 6";
	public static final String VRIJE_RUBRIEK_7= "Vrije rubriek 7";
	public static final String VRIJE_RUBRIEK_8= "Vrije rubriek 8";
	public static final String VRIJE_RUBRIEK_9= "Vrije rubriek 9";
	public static final String VRIJE_RUBRIEK_10= "Vrije rubriek 10";
	public static final String SIGNALERING_AANMAKEN= "Signalering aanmaken J/N";
	public static final String PRS_NIVEAU_FACTURERING= "Prs niveau facturering";
	public static final String PRS_NIVEAU_CREDITNOTAS= "Prs niveau creditnotas";
	public static final String PRS_BTW_PLICHTIG= "PRS BTW-plichtig";
	public static final String ISO_LANDENCODE_RELATIE= "Iso-landencode relatie";
	public static final String ACCORDERINGSROUTE= "Accorderingsroute";
	public static final String UITV_MEDIUM_BETAALSPECIFIC= "Uitv.medium betaalspecific.";
	public static final String UITV_MEDIUM_INCASSOSPECIFIC= "Uitv.medium incassospecific.";
	/**
	 * The value ends with a space after FAKFIS, which counts in any equality test on this key.
	 */
	public static final String UITV_MEDIUM_FACTUREN_FAKFIS= "Uitv.medium facturen FAKFIS ";
	public static final String AANM_ALTIJD_AFDR_VANAF_RAPPL= "Aanm.altijd afdr.vanaf rappl";
	public static final String STATUS_GECONTR_ONDERHOUD= "Status gecontr.onderhoud";
	public static final String MUTATIENR_GECONTR_ONDERHOUD= "Mutatienr. Gecontr.onderhoud";
	public static final String ACC_ROUTE_FAK7= "Acc.route fak7";
	/* Velden FIS2000 */
	public static final String BTW_NUMMER= "Rel. BTW-nummer";
	public static final String RELATIE= "Relatie";
	public static final String RELATIE_STAMCODE= "Relatie stamkode";
	public static final String DEPOTNUMMER= "Depotnummer";
	/* Velden FMS */
	public static final String IBAN_NUMMER= "IBAN-Nummer";
	public static final String BSN_NUMMER= "BSN-Nummer";
	public static final String TERMIJN_BETALING= "FM Termijnbetaling";
	public static final String ISO_REFERENTIE= "ISO-referentie";
	public static final String BETALINGSKENMERK_LANG= "FM Betalingskenmerk lang";
	public static final String BETAALSCHEMA_VERPLICHT= "Betaalschema verplicht";
	public static final String BETALEN_ZONDER_ACCORDERING= "Betalen zonder accordering";
	public static final String CLEARINGMEMBER_ID= "Clearing Member ID";
	public static final String PEPPOL_ID= "Peppol-ID";
	public static final String FILE_NAME= "FileName";
	public static final String LAST_USE_DATE= "Datum laatst gebruikt";
	public static final String OMSCHRIJVING="Omschrijving";
	public static final String OMSCHRIJVING_LANG="Omschrijving-lang";
	/* Datacontainer velden */
	public static final String DC_MUT_DATE = "Mutatiedatum Stamgegeven";
	public static final String DC_MUT_TIME = "Mutatietijd Stamgegeven";
	public static final String DC_MUT_USER = "Mutatie user Stamgegeven";
	public static final String INACTIEF = "Relatie Inactief";
	/* Sepa velden */
	public static final String LANGE_NAAM_SEPA = "Gebruik lange Naam SEPA";
	/**
	 * The parentheses are part of both values.
	 */
	public static final String BINNENLAND = "(Binnenland)";
	public static final String BUITENLAND = "(Buitenland)";
	public static final String NAAM_REKENINGHOUDER= "Naam Rekeninghouder";
	public static final String FACTUURBEDRAG = "Factuurbedrag";

	/**
	 * The "TS" prefix makes these date, time and user labels differ from the DC_MUT_* values
	 * above, so both sets can serve as keys side by side.
	 */
	public static final String MUT_DATE = "TS Mutatiedatum";
	public static final String MUT_TIME = "TS Mutatietijd";
	public static final String MUT_USER = "TS Mutatie user";
	public static final String TS_PT_TEXT = "TS Purpose Trade text";
	public static final String TS_PT_CODE = "TS Purpose Trade code";
	
	/**
	 * One key standing for every field at once, kept apart from the individual labels.
	 */
	public static final String ALLE_VELDEN = "Alle Velden";
	
	/**
	 * Unlike the labels above, these three values are camelCase words with no spaces.
	 */
	public static final String ADMINISTRATION_FIS= "administrationFIS";
	public static final String CREDIT_FIS= "creditFIS";
	public static final String DEBIT_FIS= "debitFIS";
	
	public static final String FIS2000= "FIS2000";
	public static final String FMS= "FMS";
	
	/**
	 * Names and values use different words: EXPORT holds "retrieve" and IMPORT holds "send", so
	 * code testing a direction compares against those values, not the constant names.
	 */
	public static final String EXPORT = "retrieve";
	public static final String IMPORT = "send";
	
}
