/*
 * Declares the contract for a persistent business object that extends BusinessObject. It has one
 * typed getter per stored property, most of them with a matching setter, plus string constants
 * that give each property's name. Two child relations, historieFactuurregel and historieBTW, are
 * reached through Query-driven lookups that return the children as objects, collections or DOM
 * nodes, and are edited through add and remove overloads. A whole record can be read out as a
 * HistorieFactuurkopDataBean and passed back through update, and delete is declared for removing
 * it. Every method declares throws Exception, so callers must catch or propagate a checked
 * Exception on each access, even plain reads.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import nl.quarara.jsql.BusinessObject;
import nl.quarara.jsql.Query;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Implementations must supply every accessor below plus the inherited BusinessObject members; the
 * interface holds no state itself, so all storage and lookup behaviour lives in the implementing
 * class.
 */
public interface HistorieFactuurkop extends BusinessObject {

	/**
	 * Each constant's value is the bean property name of the accessor it belongs to, formed by
	 * dropping get or set and lowering the first letter. For example, HST_F_BEDRAG holds
	 * hstFBedrag for getHstFBedrag and setHstFBedrag. Code that refers to a property by name can
	 * use these constants instead of repeating the literal.
	 */
	String HST_F_KRED_BEPERK_PERCT = "hstFKredBeperkPerct";
	String HST_FCMSPRS_SUBPROJ = "hstFCMSPRSSubproj";
	String HST_F_REKENING = "hstFRekening";
	String HST_F_BURGERSERVICENR = "hstFBurgerservicenr";
	String HST_F_FAKTUUR_KORTING_OPG = "hstFFaktuurKortingOpg";
	String HST_F_RELATIEKORT_PERCT = "hstFRelatiekortPerct";
	String HST_F_PERIODEKODE = "hstFPeriodekode";
	String HST_F_BEDRAG = "hstFBedrag";
	String HST_F_DEBITEURNUMMER = "hstFDebiteurnummer";
	String HST_F_CODE_VALUTA_GEBOEKT = "hstFCodeValutaGeboekt";
	String HST_F_BLOKKERINGSKODE = "hstFBlokkeringskode";
	String HST_F_BLOKKEER_AANMANING = "hstFBlokkeerAanmaning";
	String HST_F_KORREKTIEKODE_DC = "hstFKorrektiekodeDC";
	String HST_FCMSPRS_MEDEWERKER = "hstFCMSPRSMedewerker";
	String HST_F_POSTCODE = "hstFPostcode";
	String HST_F_BOEKJAAR = "hstFBoekjaar";
	/**
	 * Constants in the EF group keep the exact capitals of their accessors, as in eFFactuurTypeA
	 * for getEFFactuurTypeA. A retyped literal that differs only in case would therefore not match
	 * the property name held here.
	 */
	String EF_FACTUUR_TYPEA = "eFFactuurTypeA";
	String HST_F_FAKTUURKORT_BER_WYZ = "hstFFaktuurkortBerWyz";
	String HST_F_KREDIETTERMIJN = "hstFKrediettermijn";
	String EF_EMAIL_ADRESA = "eFEmailAdresA";
	String HST_F_HERKOMST = "hstFHerkomst";
	String HST_F_VERZENDOMSCHRIJVING = "hstFVerzendomschrijving";
	String HST_F_AFW_G_REK_REL_BGVN = "hstFAfwGRekRelBGVN";
	String HST_F_EXT_FACTUURNUMMER = "hstFExtFactuurnummer";
	String HST_F_RELATIEKORT_BER_WYZ = "hstFRelatiekortBerWyz";
	String HST_F_GOEDEREN_BEDRAG_OPG = "hstFGoederenBedragOpg";
	String HST_F_KOERSDATUM = "hstFKoersdatum";
	String HST_F_FACTUURCODE = "hstFFactuurcode";
	String HST_F_NUMMER = "hstFNummer";
	String HST_F_AFW_REL_BG_VOLGNR = "hstFAfwRelBGVolgnr";
	String HST_F_DATUM = "hstFDatum";
	String HST_F_AKTIVITEIT = "hstFAktiviteit";
	String HST_F_STAMKODE = "hstFStamkode";
	String HST_F_FAKT_PERC2_G_REK = "hstFFaktPerc2GRek";
	String HST_F_BANKKODE = "hstFBankkode";
	String HST_F_GOED_BEDR_EXCL_BTW = "hstFGoedBedrExclBTW";
	String HST_FCMSPRS_WERKSOORT = "hstFCMSPRSWerksoort";
	String HST_F_VERVAL_DATUM = "hstFVervalDatum";
	String HST_F_VERZAMELEN_JN = "hstFVerzamelenJN";
	String EF_METHODE_VERSTUURDA = "eFMethodeVerstuurdA";
	String HST_F_STATISTIEK3 = "hstFStatistiek3";
	String HST_F_REFERENTIE_OMSCHR = "hstFReferentieOmschr";
	String HST_F_FAKTUURKORTING_TOER = "hstFFaktuurkortingToer";
	String HST_F_BTW_SOORT = "hstFBtwSoort";
	String HST_FCMSPRS_HOOFDPROJ = "hstFCMSPRSHoofdproj";
	String HST_F_VERZAMELFAKTUUR_JN = "hstFVerzamelfaktuurJN";
	String HST_F_PERCENTAGE_G_REK = "hstFPercentageGRek";
	String HST_F_KOSTENPLAATS = "hstFKostenplaats";
	String HST_F_BETALINGSKORT_PCT = "hstFBetalingskortPct";
	String EF_EMAIL_ADRES_BCCA = "eFEmailAdresBccA";
	String HST_F_BEDRAG_INCL_BTW_JN = "hstFBedragInclBtwJn";
	String HST_F_PRESTATIE = "hstFPrestatie";
	String HST_F_ACC_ROUTE_CODE = "hstFAccRouteCode";
	String HST_F_TOTAAL_FAKTUUR_BEDR = "hstFTotaalFaktuurBedr";
	String HST_F_PERIODE = "hstFPeriode";
	/**
	 * ADM_ADMINISTRATIE_NUMMER names a property with a getter but no setter in this interface, so
	 * its value can be read but not changed through this contract.
	 */
	String ADM_ADMINISTRATIE_NUMMER = "admAdministratieNummer";
	String HST_F_BANKKODE_G_REKENING = "hstFBankkodeGRekening";
	String HST_F_GEBRUIKSGROEP_ATR = "hstFGebruiksgroepAtr";
	String HST_F_KRED_BEPERK_BER_WYZ = "hstFKredBeperkBerWyz";
	String HST_F_KOSTENDRAGER = "hstFKostendrager";
	String HST_F_GOEDEREN_BEDRAG = "hstFGoederenBedrag";
	String HST_F_BEDRAG_G_REKENING = "hstFBedragGRekening";
	String HST_F_DEBITEURNAAM = "hstFDebiteurnaam";
	String HST_F_KREDIET_BEPERK_OPG = "hstFKredietBeperkOpg";
	String HST_F_VALUTA = "hstFValuta";
	String HST_F_FAKTUURKORT_PCT = "hstFFaktuurkortPct";
	String HST_F_BLOKKEER_AUTO_BET = "hstFBlokkeerAutoBet";
	String HST_F_RELATIE_KORTING_OPG = "hstFRelatieKortingOpg";
	String HST_F_FIN_MUT_BEDRAG = "hstFFinMutBedrag";
	String HST_F_TOER_BETALINGSKORT = "hstFToerBetalingskort";
	String EF_EMAIL_ADRES_CCA = "eFEmailAdresCcA";
	/**
	 * The tim constants name two int properties, timTijd and timDatum, and two String properties,
	 * timWerkstation and timGebruiker; each of the four has both a getter and a setter.
	 */
	String TIM_TIJD = "timTijd";
	String TIM_DATUM = "timDatum";
	String HST_F_RUNNUMMER = "hstFRunnummer";
	String TIM_WERKSTATION = "timWerkstation";
	String TIM_GEBRUIKER = "timGebruiker";
	String HST_F_ELECTR_VERSTUURD = "hstFElectrVerstuurd";
	String HST_F_METHODE_VERSTUURD = "hstFMethodeVerstuurd";
	String HST_F_OORSPR_CONCEPTNR = "hstFOorsprConceptnr";
	String HST_F_INDICATIE_BIJLAGE = "hstFIndicatieBijlage";
	String HST_F_REDE_CREDITEREN = "hstFRedeCrediteren";
	String HST_F_BANK_VOLGNR_INCAS = "hstFBankVolgnrIncas";
	String HST_F_MANDAAT_ID = "hstFMandaatID";
	String HST_F_PRE_NOTIFICATIE = "hstFPreNotificatie";
	/**
	 * The last three EF constants map to a String, a java.util.Date and a java.sql.Time property
	 * in that order. This differs from the hst date properties, which are typed int.
	 */
	String EFE_MAIL_VERST_JNA = "eFEMailVerstJNA";
	String EF_DATUM_E_MAIL_VERSTA = "eFDatumEMailVerstA";
	String EF_TIJD_E_MAIL_VERSTA = "eFTijdEMailVerstA";

	/**
	 * These two values name child relations rather than scalar properties. Apart from the first
	 * letter, they match the stem of the getHistorieFactuurregel... and getHistorieBTW... lookup
	 * methods, not a single getter.
	 */
	String HISTORIE_FACTUURREGEL = "historieFactuurregel";
	String HISTORIE_BTW = "historieBTW";

	/**
	 * Every property whose name ends in Perct, Pct or Perc, or starts with Percentage, is typed
	 * BigDecimal, so callers receive exact decimal values rather than binary floating point.
	 */
	BigDecimal getHstFKredBeperkPerct() throws Exception;

	String getHstFCMSPRSSubproj() throws Exception;

	String getHstFRekening() throws Exception;

	/**
	 * An int getter returns a primitive, so an absent value can never come back as null; how a
	 * missing value is represented is left to the implementation.
	 */
	int getHstFBurgerservicenr() throws Exception;

	String getHstFFaktuurKortingOpg() throws Exception;

	BigDecimal getHstFRelatiekortPerct() throws Exception;

	String getHstFPeriodekode() throws Exception;

	/**
	 * The Bedrag-named properties typed long are hstFBedrag, hstFTotaalFaktuurBedr,
	 * hstFGoederenBedrag, hstFBedragGRekening and hstFFinMutBedrag. Not every amount-like name is
	 * numeric: getHstFGoederenBedragOpg and getHstFGoedBedrExclBTW return String.
	 */
	long getHstFBedrag() throws Exception;

	String getHstFDebiteurnummer() throws Exception;

	String getHstFCodeValutaGeboekt() throws Exception;

	String getHstFBlokkeringskode() throws Exception;

	String getHstFBlokkeerAanmaning() throws Exception;

	String getHstFKorrektiekodeDC() throws Exception;

	String getHstFCMSPRSMedewerker() throws Exception;

	String getHstFPostcode() throws Exception;

	/**
	 * getHstFBoekjaar returns a String while getHstFPeriode returns an int. Sorting or comparing
	 * the two needs different handling; for example, "9" sorts after "10" as a string but 9 sorts
	 * before 10 as an int.
	 */
	String getHstFBoekjaar() throws Exception;

	String getEFFactuurTypeA() throws Exception;

	String getHstFFaktuurkortBerWyz() throws Exception;

	int getHstFKrediettermijn() throws Exception;

	String getEFEmailAdresA() throws Exception;

	String getHstFHerkomst() throws Exception;

	String getHstFVerzendomschrijving() throws Exception;

	int getHstFAfwGRekRelBGVN() throws Exception;

	String getHstFExtFactuurnummer() throws Exception;

	String getHstFRelatiekortBerWyz() throws Exception;

	String getHstFGoederenBedragOpg() throws Exception;

	int getHstFKoersdatum() throws Exception;

	String getHstFFactuurcode() throws Exception;

	/**
	 * getHstFNummer has no matching setter in this interface, so this value can only be read
	 * through it; any change has to come through another path, such as the data bean passed to
	 * update.
	 */
	String getHstFNummer() throws Exception;

	int getHstFAfwRelBGVolgnr() throws Exception;

	/**
	 * getHstFDatum, getHstFVervalDatum and getHstFKoersdatum are int, not Date. Subtracting two of
	 * them is plain integer arithmetic, and no calendar rules apply unless the caller converts the
	 * values first.
	 */
	int getHstFDatum() throws Exception;

	String getHstFAktiviteit() throws Exception;

	String getHstFStamkode() throws Exception;

	BigDecimal getHstFFaktPerc2GRek() throws Exception;

	String getHstFBankkode() throws Exception;

	String getHstFGoedBedrExclBTW() throws Exception;

	String getHstFCMSPRSWerksoort() throws Exception;

	int getHstFVervalDatum() throws Exception;

	String getHstFVerzamelenJN() throws Exception;

	String getEFMethodeVerstuurdA() throws Exception;

	String getHstFStatistiek3() throws Exception;

	String getHstFReferentieOmschr() throws Exception;

	String getHstFFaktuurkortingToer() throws Exception;

	String getHstFBtwSoort() throws Exception;

	String getHstFCMSPRSHoofdproj() throws Exception;

	String getHstFVerzamelfaktuurJN() throws Exception;

	BigDecimal getHstFPercentageGRek() throws Exception;

	String getHstFKostenplaats() throws Exception;

	BigDecimal getHstFBetalingskortPct() throws Exception;

	String getEFEmailAdresBccA() throws Exception;

	String getHstFBedragInclBtwJn() throws Exception;

	String getHstFPrestatie() throws Exception;

	String getHstFAccRouteCode() throws Exception;

	long getHstFTotaalFaktuurBedr() throws Exception;

	int getHstFPeriode() throws Exception;

	/**
	 * getAdmAdministratieNummer is read-only here, like getHstFNummer; no setter for it appears
	 * among the setters below.
	 */
	String getAdmAdministratieNummer() throws Exception;

	String getHstFBankkodeGRekening() throws Exception;

	String getHstFGebruiksgroepAtr() throws Exception;

	String getHstFKredBeperkBerWyz() throws Exception;

	String getHstFKostendrager() throws Exception;

	long getHstFGoederenBedrag() throws Exception;

	long getHstFBedragGRekening() throws Exception;

	String getHstFDebiteurnaam() throws Exception;

	String getHstFKredietBeperkOpg() throws Exception;

	String getHstFValuta() throws Exception;

	BigDecimal getHstFFaktuurkortPct() throws Exception;

	String getHstFBlokkeerAutoBet() throws Exception;

	String getHstFRelatieKortingOpg() throws Exception;

	long getHstFFinMutBedrag() throws Exception;

	String getHstFToerBetalingskort() throws Exception;

	String getEFEmailAdresCcA() throws Exception;

	int getTimTijd() throws Exception;

	int getTimDatum() throws Exception;

	int getHstFRunnummer() throws Exception;

	String getTimWerkstation() throws Exception;

	String getTimGebruiker() throws Exception;

	String getHstFElectrVerstuurd() throws Exception;

	String getHstFMethodeVerstuurd() throws Exception;

	String getHstFOorsprConceptnr() throws Exception;

	String getHstFIndicatieBijlage() throws Exception;

	String getHstFRedeCrediteren() throws Exception;

	int getHstFBankVolgnrIncas() throws Exception;

	String getHstFMandaatID() throws Exception;

	String getHstFPreNotificatie() throws Exception;

	String getEFEMailVerstJNA() throws Exception;

	/**
	 * This getter returns a java.util.Date and the next returns a java.sql.Time, so the date and
	 * time of this event come back as two separate objects that the caller must combine if one
	 * instant is needed.
	 */
	Date getEFDatumEMailVerstA() throws Exception;

	Time getEFTijdEMailVerstA() throws Exception;

	String getEFEmailAdresB() throws Exception;

	int getEFAantalCCEMails() throws Exception;

	/**
	 * Each child relation offers five lookups driven by the same Query: a single object, a
	 * Collection, a DOM Document, a DocumentFragment, and an ArrayList of fragments. The
	 * single-object form returns the typed child, while the others return raw or DOM types.
	 */
	HistorieFactuurregel getHistorieFactuurregelObject( Query query ) throws Exception;

	/**
	 * The raw Collection type carries no element type, so elements arrive as Object and must be
	 * cast by the caller; a wrong cast fails only at run time.
	 */
	Collection getHistorieFactuurregelCollection( Query query ) throws Exception;

	/**
	 * A Document is a standalone DOM tree, while the DocumentFragment variant below returns a node
	 * meant to be inserted into another tree. Pick the form by whether the result will be merged
	 * into an existing document.
	 */
	Document getHistorieFactuurregelDocument( Query query ) throws Exception;

	DocumentFragment getHistorieFactuurregelDocumentFragment( Query query ) throws Exception;

	/**
	 * The raw ArrayList is named for document fragments but is not typed, so callers cast each
	 * element themselves.
	 */
	ArrayList getHistorieFactuurregelDocumentFragmentArrayList( Query query ) throws Exception;

	/**
	 * The HistorieBTW lookups mirror the five HistorieFactuurregel shapes above, taking the same
	 * Query parameter and returning the same container types.
	 */
	HistorieBTW getHistorieBTWObject( Query query ) throws Exception;

	Collection getHistorieBTWCollection( Query query ) throws Exception;

	Document getHistorieBTWDocument( Query query ) throws Exception;

	DocumentFragment getHistorieBTWDocumentFragment( Query query ) throws Exception;

	ArrayList getHistorieBTWDocumentFragmentArrayList( Query query ) throws Exception;

	/**
	 * Each setter takes the same type its getter returns, so a value read can be written back
	 * unchanged; like the getters, each declares throws Exception.
	 */
	void setHstFKredBeperkPerct( BigDecimal hstFKredBeperkPerct ) throws Exception;

	void setHstFCMSPRSSubproj( String hstFCMSPRSSubproj ) throws Exception;

	void setHstFRekening( String hstFRekening ) throws Exception;

	/**
	 * setHstFBurgerservicenr takes an int, so a value that needs more digits than an int can hold,
	 * or one with leading zeros, cannot be passed through this setter as is.
	 */
	void setHstFBurgerservicenr( int hstFBurgerservicenr ) throws Exception;

	void setHstFFaktuurKortingOpg( String hstFFaktuurKortingOpg ) throws Exception;

	void setHstFRelatiekortPerct( BigDecimal hstFRelatiekortPerct ) throws Exception;

	void setHstFPeriodekode( String hstFPeriodekode ) throws Exception;

	void setHstFBedrag( long hstFBedrag ) throws Exception;

	void setHstFDebiteurnummer( String hstFDebiteurnummer ) throws Exception;

	void setHstFCodeValutaGeboekt( String hstFCodeValutaGeboekt ) throws Exception;

	void setHstFBlokkeringskode( String hstFBlokkeringskode ) throws Exception;

	void setHstFBlokkeerAanmaning( String hstFBlokkeerAanmaning ) throws Exception;

	void setHstFKorrektiekodeDC( String hstFKorrektiekodeDC ) throws Exception;

	void setHstFCMSPRSMedewerker( String hstFCMSPRSMedewerker ) throws Exception;

	void setHstFPostcode( String hstFPostcode ) throws Exception;

	void setHstFBoekjaar( String hstFBoekjaar ) throws Exception;

	void setEFFactuurTypeA( String eFFactuurTypeA ) throws Exception;

	void setHstFFaktuurkortBerWyz( String hstFFaktuurkortBerWyz ) throws Exception;

	void setHstFKrediettermijn( int hstFKrediettermijn ) throws Exception;

	void setEFEmailAdresA( String eFEmailAdresA ) throws Exception;

	void setHstFHerkomst( String hstFHerkomst ) throws Exception;

	void setHstFVerzendomschrijving( String hstFVerzendomschrijving ) throws Exception;

	void setHstFAfwGRekRelBGVN( int hstFAfwGRekRelBGVN ) throws Exception;

	void setHstFExtFactuurnummer( String hstFExtFactuurnummer ) throws Exception;

	void setHstFRelatiekortBerWyz( String hstFRelatiekortBerWyz ) throws Exception;

	void setHstFGoederenBedragOpg( String hstFGoederenBedragOpg ) throws Exception;

	void setHstFKoersdatum( int hstFKoersdatum ) throws Exception;

	void setHstFFactuurcode( String hstFFactuurcode ) throws Exception;

	void setHstFAfwRelBGVolgnr( int hstFAfwRelBGVolgnr ) throws Exception;

	void setHstFDatum( int hstFDatum ) throws Exception;

	void setHstFAktiviteit( String hstFAktiviteit ) throws Exception;

	void setHstFStamkode( String hstFStamkode ) throws Exception;

	void setHstFFaktPerc2GRek( BigDecimal hstFFaktPerc2GRek ) throws Exception;

	void setHstFBankkode( String hstFBankkode ) throws Exception;

	void setHstFGoedBedrExclBTW( String hstFGoedBedrExclBTW ) throws Exception;

	void setHstFCMSPRSWerksoort( String hstFCMSPRSWerksoort ) throws Exception;

	void setHstFVervalDatum( int hstFVervalDatum ) throws Exception;

	void setHstFVerzamelenJN( String hstFVerzamelenJN ) throws Exception;

	void setEFMethodeVerstuurdA( String eFMethodeVerstuurdA ) throws Exception;

	void setHstFStatistiek3( String hstFStatistiek3 ) throws Exception;

	void setHstFReferentieOmschr( String hstFReferentieOmschr ) throws Exception;

	void setHstFFaktuurkortingToer( String hstFFaktuurkortingToer ) throws Exception;

	void setHstFBtwSoort( String hstFBtwSoort ) throws Exception;

	void setHstFCMSPRSHoofdproj( String hstFCMSPRSHoofdproj ) throws Exception;

	void setHstFVerzamelfaktuurJN( String hstFVerzamelfaktuurJN ) throws Exception;

	void setHstFPercentageGRek( BigDecimal hstFPercentageGRek ) throws Exception;

	void setHstFKostenplaats( String hstFKostenplaats ) throws Exception;

	void setHstFBetalingskortPct( BigDecimal hstFBetalingskortPct ) throws Exception;

	void setEFEmailAdresBccA( String eFEmailAdresBccA ) throws Exception;

	void setHstFBedragInclBtwJn( String hstFBedragInclBtwJn ) throws Exception;

	void setHstFPrestatie( String hstFPrestatie ) throws Exception;

	void setHstFAccRouteCode( String hstFAccRouteCode ) throws Exception;

	void setHstFTotaalFaktuurBedr( long hstFTotaalFaktuurBedr ) throws Exception;

	void setHstFPeriode( int hstFPeriode ) throws Exception;

	void setHstFBankkodeGRekening( String hstFBankkodeGRekening ) throws Exception;

	void setHstFGebruiksgroepAtr( String hstFGebruiksgroepAtr ) throws Exception;

	void setHstFKredBeperkBerWyz( String hstFKredBeperkBerWyz ) throws Exception;

	void setHstFKostendrager( String hstFKostendrager ) throws Exception;

	void setHstFGoederenBedrag( long hstFGoederenBedrag ) throws Exception;

	void setHstFBedragGRekening( long hstFBedragGRekening ) throws Exception;

	void setHstFDebiteurnaam( String hstFDebiteurnaam ) throws Exception;

	void setHstFKredietBeperkOpg( String hstFKredietBeperkOpg ) throws Exception;

	void setHstFValuta( String hstFValuta ) throws Exception;

	void setHstFFaktuurkortPct( BigDecimal hstFFaktuurkortPct ) throws Exception;

	void setHstFBlokkeerAutoBet( String hstFBlokkeerAutoBet ) throws Exception;

	void setHstFRelatieKortingOpg( String hstFRelatieKortingOpg ) throws Exception;

	void setHstFFinMutBedrag( long hstFFinMutBedrag ) throws Exception;

	void setHstFToerBetalingskort( String hstFToerBetalingskort ) throws Exception;

	void setEFEmailAdresCcA( String eFEmailAdresCcA ) throws Exception;

	/**
	 * setTimTijd and setTimDatum take int values, matching their getters, so time and date here
	 * are set as plain numbers rather than as Date or Time objects.
	 */
	void setTimTijd( int timTijd ) throws Exception;

	void setTimDatum( int timDatum ) throws Exception;

	void setHstFRunnummer( int hstFRunnummer ) throws Exception;

	void setTimWerkstation( String timWerkstation ) throws Exception;

	void setTimGebruiker( String timGebruiker ) throws Exception;

	void setHstFElectrVerstuurd( String hstFElectrVerstuurd ) throws Exception;

	void setHstFMethodeVerstuurd( String hstFMethodeVerstuurd ) throws Exception;

	void setHstFOorsprConceptnr( String hstFOorsprConceptnr ) throws Exception;

	void setHstFIndicatieBijlage( String hstFIndicatieBijlage ) throws Exception;

	void setHstFRedeCrediteren( String hstFRedeCrediteren ) throws Exception;

	void setHstFBankVolgnrIncas( int hstFBankVolgnrIncas ) throws Exception;

	void setHstFMandaatID( String hstFMandaatID ) throws Exception;

	void setHstFPreNotificatie( String hstFPreNotificatie ) throws Exception;

	void setEFEMailVerstJNA( String eFEMailVerstJNA ) throws Exception;

	void setEFDatumEMailVerstA( Date eFDatumEMailVerstA ) throws Exception;

	void setEFTijdEMailVerstA( Time eFTijdEMailVerstA ) throws Exception;

	void setEFEmailAdresB( String eFEmailAdresB ) throws Exception;

	void setEFAantalCCEMails( int eFAantalCCEMails ) throws Exception;

	/**
	 * add comes in two overloads, one child or a Collection of them. The Collection overload's raw
	 * type means the element type is not checked at compile time, so a collection holding other
	 * objects still compiles.
	 */
	void addHistorieFactuurregel( Collection historieFactuurregels ) throws Exception;

	void addHistorieFactuurregel( HistorieFactuurregel historieFactuurregel ) throws Exception;

	void addHistorieBTW( Collection historieBTWs ) throws Exception;

	void addHistorieBTW( HistorieBTW historieBTW ) throws Exception;

	/**
	 * The remove overloads mirror add, in single and raw Collection forms, for both child
	 * relations; their behaviour when a child is not present is up to the implementation.
	 */
	void removeHistorieFactuurregel( Collection historieFactuurregels ) throws Exception;

	void removeHistorieFactuurregel( HistorieFactuurregel historieFactuurregel ) throws Exception;

	void removeHistorieBTW( Collection historieBTWs ) throws Exception;

	void removeHistorieBTW( HistorieBTW historieBTW ) throws Exception;

	/**
	 * getDataBean and getHistorieFactuurkopDataBean share the same return type and take no
	 * arguments; the interface does not say whether they differ.
	 */
	HistorieFactuurkopDataBean getDataBean() throws Exception;

	HistorieFactuurkopDataBean getHistorieFactuurkopDataBean() throws Exception;

	@Override
	void delete() throws Exception;

	/**
	 * update takes a HistorieFactuurkopDataBean, the same type the two bean getters return. The
	 * types allow a bean taken from getDataBean to be edited and passed back, but the interface
	 * does not say which of its fields are applied.
	 */
	void update( HistorieFactuurkopDataBean databean ) throws Exception;

} // End of interface HistorieFactuurkop
