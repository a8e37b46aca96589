/*
 * Declares the contract for an invoice business object in the jsql framework: string keys naming
 * its properties, typed getters and setters for each scalar field, and accessors for two child
 * sets, the BTWgegevens rows and the Factuurregel rows. Scalar fields are read with no arguments.
 * Each child set is fetched by passing a Query and choosing a shape: a DOM Document, a
 * DocumentFragment, an ArrayList of fragments, a Collection, or a single object. Children are
 * attached or detached through add and remove overloads that take one object or a Collection.
 * Whole-record state passes through FactuurDataBean via the bean getters and update, and every
 * method is declared to throw Exception, so callers must catch or propagate it.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * BusinessObjectinterface for Factuur
 *
 */

public interface Factuur extends nl.quarara.jsql.BusinessObject
{
    /**
     * Each key is the matching getter name with get removed and the first letter lowercased: for
     * example, FKT_BTW_SOORT is fktBTWSoort for getFktBTWSoort. Interface fields are implicitly
     * public static final, and String literals are compile-time constants, so callers compile the
     * value into their own classes. Changing a value therefore means recompiling every class that
     * uses it.
     */
    static final String FKT_BTW_SOORT = "fktBTWSoort";
    static final String FKT_KOMBINATIEKODE = "fktKombinatiekode";
    static final String FKT_FAKT_CONCPT_AFGEDRUKT = "fktFaktConcptAfgedrukt";
    static final String FKT_PERCENTAGE_G_REKENING = "fktPercentageGRekening";
    static final String FKT_FAKT_PERC2_G_REK = "fktFaktPerc2GRek";
    static final String CMSPRS_MEDEWERKER = "cMSPRSMedewerker";
    static final String FKT_ACC_ROUTE_CODE = "fktAccRouteCode";
    static final String FKT_EXTERN_FACTUURNUMMER = "fktExternFactuurnummer";
    /**
     * This key is spelled with a c, while FKT_FAKTUURNUMMER and others use a k. The keys mix both
     * spellings, so copy them exactly rather than normalising them.
     */
    static final String FKT_FACTUURCODE = "fktFactuurcode";
    static final String FKT_AANTAL_BTW_REGELS = "fktAantalBTWRegels";
    /**
     * Names the BTWgegevens child set rather than a scalar column. The constant splits the prefix
     * as BT_W, but the value keeps the bTWgegevens spelling used by the child accessor methods.
     */
    static final String BT_WGEGEVENS = "bTWgegevens";
    static final String FKT_BANKKODE_G_REKENING = "fktBankkodeGRekening";
    static final String CMSPRS_SUBPROJECT = "cMSPRSSubproject";
    static final String FKT_BEDRAG_G_REKENING = "fktBedragGRekening";
    static final String FKT_AFW_REL_BG_VOLGNR = "fktAfwRelBGVolgnr";
    static final String FKT_AFW_G_REK_REL_BGVN = "fktAfwGRekRelBGVN";
    static final String FKT_BANKKODE = "fktBankkode";
    static final String FKT_FAKTUURNUMMER = "fktFaktuurnummer";
    /**
     * The tim keys form their own group. timGebruiker and timWerkstation are String properties,
     * while timDatum and timTijd are int properties.
     */
    static final String TIM_GEBRUIKER = "timGebruiker";
    static final String FKT_DATUM = "fktDatum";
    static final String TIM_DATUM = "timDatum";
    static final String FKT_RESERVE_STATUS = "fktReserveStatus";
    static final String FKT_BURGERSERVICENR = "fktBurgerservicenr";
    static final String FKT_KOSTENPLAATS = "fktKostenplaats";
    static final String CMSPRS_HOOFDPROJECT = "cMSPRSHoofdproject";
    static final String FKT_BANK_VOLGNR_INCASSO = "fktBankVolgnrIncasso";
    static final String FKT_BOEKJAAR = "fktBoekjaar";
    static final String FKT_BEDRAG = "fktBedrag";
    static final String FKT_PERIODE = "fktPeriode";
    static final String FKT_CONCEPT_NUMMER = "fktConceptNummer";
    static final String FKT_AKTIVITEIT = "fktAktiviteit";
    static final String FKT_STAMKODE = "fktStamkode";
    /**
     * Names the Factuurregel child set. Unlike most keys it has no fkt prefix, matching the
     * unprefixed Factuurregel accessors.
     */
    static final String FACTUURREGEL = "factuurregel";
    static final String FKT_VERZENDOMSCHRIJVING = "fktVerzendomschrijving";
    /**
     * This key is distinct from FKT_BEDRAG_G_REKENING, and both map to long properties. The Int
     * suffix therefore separates two stored values, not two types.
     */
    static final String FKT_BEDRAG_G_REKENING_INT = "fktBedragGRekeningInt";
    static final String FKT_HERKOMST = "fktHerkomst";
    static final String FKT_GEBRUIKSGROEPCODE = "fktGebruiksgroepcode";
    static final String FKT_REFERENTIE_OMSCHR = "fktReferentieOmschr";
    static final String FKT_HUIDIGE_LOCATIE = "fktHuidigeLocatie";
    /**
     * Only the Faktuur spelling has a key and a setter here. The getter list declares both
     * getFktFactuurWijzigbaar and getFktFaktuurWijzigbaar.
     */
    static final String FKT_FAKTUUR_WIJZIGBAAR = "fktFaktuurWijzigbaar";
    static final String FKT_PRE_NOTIFICATIE = "fktPreNotificatie";
    static final String FKT_REKENING = "fktRekening";
    static final String FKT_EL_FACT_AFDRUKKEN = "fktElFactAfdrukken";
    static final String FKT_HOOGSTE_FAKTUURREGEL = "fktHoogsteFaktuurregel";
    static final String FKT_STATISTIEKKODE3 = "fktStatistiekkode3";
    static final String FKT_FIN_MUT_BEDRAG = "fktFinMutBedrag";
    static final String FKT_HISTORIE_BEWAREN_JN = "fktHistorieBewarenJN";
    static final String FKT_MANDAAT_ID = "fktMandaatID";
    static final String FKT_KOERSDATUM = "fktKoersdatum";
    static final String FKT_INDICATIE_BIJLAGE = "fktIndicatieBijlage";
    static final String FKT_PRESTATIE = "fktPrestatie";
    static final String FKT_BETALINGSKORT_PERCT = "fktBetalingskortPerct";
    static final String FKT_CODE_AFDRUKKEN = "fktCodeAfdrukken";
    static final String FKT_TERMIJNFAKTUUR_JN = "fktTermijnfaktuurJN";
    static final String FKT_FOUTCODE = "fktFoutcode";
    static final String FKT_BLOKKEER_AUTO_BET = "fktBlokkeerAutoBet";
    static final String FKT_DEBITEURNUMMER = "fktDebiteurnummer";
    static final String FKT_GESELEKTEERD_V_RUN = "fktGeselekteerdVRun";
    static final String FKT_BLOKKEER_AANMANING = "fktBlokkeerAanmaning";
    static final String TIM_WERKSTATION = "timWerkstation";
    static final String FKT_BEDRAG_INCL_BTWJN = "fktBedragInclBTWJN";
    static final String PERIODEGROEP_CODE = "periodegroepCode";
    static final String FKT_STATUS_FACTUUR = "fktStatusFactuur";
    static final String STANDAARD_SLUITTXT_CODE = "standaardSluittxtCode";
    static final String TIM_TIJD = "timTijd";
    static final String FKT_TOTAAL_FAKTUUR_BEDRAG = "fktTotaalFaktuurBedrag";
    static final String FKT_GOEDEREN_BEDRAG = "fktGoederenBedrag";
    static final String FKT_VERVAL_DATUM = "fktVervalDatum";
    static final String FKT_VERZAMELFAKTUUR_JN = "fktVerzamelfaktuurJN";
    static final String FKT_KOSTENDRAGER = "fktKostendrager";
    static final String FKT_KREDIETTERMIJN = "fktKrediettermijn";
    static final String FKT_TOER_BETALINGSKORT = "fktToerBetalingskort";
    static final String FKT_VERZENDCODE = "fktVerzendcode";
    static final String FKT_VALUTA = "fktValuta";
    static final String FKT_STATUS_ACCORDEREN = "fktStatusAccorderen";
    static final String FKT_KORREKTIEKODE_DC = "fktKorrektiekodeDC";
    static final String FKT_TOEREKENING_FAKT_KORT = "fktToerekeningFaktKort";
    static final String FKT_VERZAMELEN_JN = "fktVerzamelenJN";
    static final String CMSPRS_WERKSOORT = "cMSPRSWerksoort";
    static final String FKT_POSTCODE = "fktPostcode";
    static final String FKT_REDE_CREDITEREN = "fktRedeCrediteren";
    static final String FKT_METHODE_VERSTUURD = "fktMethodeVerstuurd";
    static final String FKT_BLOKKERINGSKODE = "fktBlokkeringskode";
    
    
    // getters
    Document getBTWgegevensDocument(Query query)throws Exception;
    /**
     * Child accessors take a Query from the same jsql library, while scalar getters take none.
     * Both child sets can be requested as a Document, a DocumentFragment, an ArrayList of
     * fragments, a Collection or a single object. ArrayList and Collection are raw types, so
     * element types are not checked at compile time and callers must cast each element.
     */
    ArrayList getFactuurregelDocumentFragmentArrayList(Query query)throws Exception;
    /**
     * Money amounts are long: this one, fktBedrag, fktGoederenBedrag, fktTotaalFaktuurBedrag and
     * both G-rekening amounts. Arithmetic on them is integer arithmetic, and the interface fixes
     * no scale for them.
     */
    long getFktFinMutBedrag()throws Exception;
    String getFktBTWSoort()throws Exception;
    String getFktValuta()throws Exception;
    /**
     * Both getDataBean and getFactuurDataBean return FactuurDataBean, and nothing in the interface
     * tells the two apart. Check the implementation before relying on either one's behaviour.
     */
    FactuurDataBean getDataBean()throws Exception;
    String getFktKombinatiekode()throws Exception;
    String getFktReserveStatus()throws Exception;
    String getFktBlokkeerAanmaning()throws Exception;
    int getFktAfwGRekRelBGVN()throws Exception;
    String getFktStatusFactuur()throws Exception;
    String getPeriodegroepCode()throws Exception;
    String getFktCodeAfdrukken()throws Exception;
    String getFktGebruiksgroepcode()throws Exception;
    String getCMSPRSHoofdproject()throws Exception;
    String getFktAccRouteCode()throws Exception;
    long getFktBedragGRekeningInt()throws Exception;
    String getFktFaktConcptAfgedrukt()throws Exception;
    String getFktElFactAfdrukken()throws Exception;
    String getFktVerzamelfaktuurJN()throws Exception;
    String getFktHistorieBewarenJN()throws Exception;
    String getFktKorrektiekodeDC()throws Exception;
    /**
     * Date-like fields are plain int rather than a date type: timDatum, fktDatum, fktVervalDatum
     * and fktKoersdatum. timTijd is an int as well, and this interface does not fix the encoding
     * of any of them.
     */
    int getTimDatum()throws Exception;
    int getFktHoogsteFaktuurregel()throws Exception;
    int getFktPeriode()throws Exception;
    /**
     * delete and update are declared among the getters. update takes a FactuurDataBean, the same
     * type that the two bean getters return.
     */
    void delete()throws Exception;
    String getStandaardSluittxtCode()throws Exception;
    String getFktBlokkeerAutoBet()throws Exception;
    String getTimWerkstation()throws Exception;
    String getFktDebiteurnummer()throws Exception;
    /**
     * Together with fktBetalingskortPerct and fktFaktPerc2GRek, this is one of the only three
     * BigDecimal properties. All three are percentages, so they keep exact decimal values where
     * the money amounts use long.
     */
    BigDecimal getFktPercentageGRekening()throws Exception;
    String getFktGeselekteerdVRun()throws Exception;
    /**
     * This getter and the next differ only in spelling, Factuur against Faktuur. Any implementing
     * class must still provide both, because every interface method is abstract unless given a
     * default body.
     */
    String getFktFactuurWijzigbaar()throws Exception;
    String getFktFaktuurWijzigbaar()throws Exception;

    String getFktIndicatieBijlage()throws Exception;
    /**
     * Returns BTWgegevens data as a BTWGegevens object. The type name has a capital G, while the
     * method names use a lowercase g, so match each spelling exactly when searching or calling.
     */
    BTWGegevens getBTWgegevensObject(Query query)throws Exception;
    BigDecimal getFktBetalingskortPerct()throws Exception;
    int getFktVervalDatum()throws Exception;
    String getFktExternFactuurnummer()throws Exception;
    int getFktAfwRelBGVolgnr()throws Exception;
    /**
     * This is the Factuurregel counterpart of getBTWgegevensDocument. It returns the child rows as
     * a whole DOM Document rather than a fragment.
     */
    Document getFactuurregelDocument(Query query)throws Exception;
    String getFktBedragInclBTWJN()throws Exception;
    String getFktRekening()throws Exception;
    int getFktDatum()throws Exception;
    void update(FactuurDataBean factuurdatabean)throws Exception;
    String getTimGebruiker()throws Exception;
    /**
     * A DocumentFragment belongs to the document that created it. To insert it into a different
     * Document, the caller must first bring it over with importNode or adoptNode.
     */
    DocumentFragment getFactuurregelDocumentFragment(Query query)throws Exception;
    String getFktConceptNummer()throws Exception;
    int getFktBankVolgnrIncasso()throws Exception;
    String getFktAktiviteit()throws Exception;
    int getFktFaktuurnummer()throws Exception;
    String getFktToerBetalingskort()throws Exception;
    Collection getBTWgegevensCollection(Query query)throws Exception;
    String getFktMandaatID()throws Exception;
    long getFktGoederenBedrag()throws Exception;
    Collection getFactuurregelCollection(Query query)throws Exception;
    long getFktBedrag()throws Exception;
    String getFktToerekeningFaktKort()throws Exception;
    long getFktBedragGRekening()throws Exception;
    int getTimTijd()throws Exception;
    String getFktVerzendcode()throws Exception;
    String getFktBlokkeringskode()throws Exception;
    String getFktBoekjaar()throws Exception;
    String getCMSPRSSubproject()throws Exception;
    String getFktBankkode()throws Exception;
    String getFktBankkodeGRekening()throws Exception;
    String getFktTermijnfaktuurJN()throws Exception;
    /**
     * fktAantalBTWRegels and fktHoogsteFaktuurregel are stored int fields with their own setters.
     * Nothing in this interface ties them to the add or remove methods, so confirm how the
     * implementation keeps them consistent with the child sets.
     */
    int getFktAantalBTWRegels()throws Exception;
    /**
     * Stored as int, so leading zeros in the number are not kept. The maximum, 2147483647, allows
     * nine-digit values but not every ten-digit one.
     */
    int getFktBurgerservicenr()throws Exception;
    String getFktPrestatie()throws Exception;
    int getFktKrediettermijn()throws Exception;
    String getFktKostendrager()throws Exception;
    BigDecimal getFktFaktPerc2GRek()throws Exception;
    String getFktHuidigeLocatie()throws Exception;
    String getFktRedeCrediteren()throws Exception;
    String getFktMethodeVerstuurd()throws Exception;
    String getFktVerzendomschrijving()throws Exception;
    int getFktKoersdatum()throws Exception;
    String getFktHerkomst()throws Exception;
    String getFktStatistiekkode3()throws Exception;
    String getFktPreNotificatie()throws Exception;
    String getFktFoutcode()throws Exception;
    String getFktStamkode()throws Exception;
    String getCMSPRSMedewerker()throws Exception;
    String getCMSPRSWerksoort()throws Exception;
    String getFktVerzamelenJN()throws Exception;
    long getFktTotaalFaktuurBedrag()throws Exception;
    String getFktPostcode()throws Exception;
    String getFktReferentieOmschr()throws Exception;
    String getFktStatusAccorderen()throws Exception;
    /**
     * This is the second getter that returns FactuurDataBean, alongside getDataBean. It takes no
     * Query, unlike the child accessors.
     */
    FactuurDataBean getFactuurDataBean()throws Exception;
    String getFktKostenplaats()throws Exception;

    /**
     * This is the BTWgegevens counterpart of getFactuurregelDocumentFragmentArrayList. The list is
     * a raw ArrayList, so each element must be cast to DocumentFragment before use.
     */
    ArrayList getBTWgegevensDocumentFragmentArrayList(Query query)throws Exception;
    String getFktFactuurcode()throws Exception;
    DocumentFragment getBTWgegevensDocumentFragment(Query query)throws Exception;

    // setters
    void setFktBTWSoort(String fullActivity)throws Exception;
    /**
     * Parameter names such as fullActivity, fullName, fullNumber and fullAmount do not name the
     * field being set. For example, setTimTijd takes an int named fullName, so rely on the method
     * name to know which property changes.
     */
    void setFktCodeAfdrukken(String fullActivity)throws Exception;
    void setFktGebruiksgroepcode(String fullActivity)throws Exception;
    void setFktBoekjaar(String fullActivity)throws Exception;
    void setFktBedragGRekeningInt(long fullName)throws Exception;
    void setFktKombinatiekode(String fullActivity)throws Exception;
    void setFktReserveStatus(String fullActivity)throws Exception;
    void setFktValuta(String fullActivity)throws Exception;
    void setPeriodegroepCode(String fullActivity)throws Exception;
    void setFktAfwRelBGVolgnr(int fullName)throws Exception;
    void setFktAfwGRekRelBGVN(int fullNumber)throws Exception;
    void setTimTijd(int fullName)throws Exception;
    void setCMSPRSHoofdproject(String fullActivity)throws Exception;
    void setFktAktiviteit(String fullActivity)throws Exception;
    void setFktFaktConcptAfgedrukt(String fullActivity)throws Exception;
    void setFktElFactAfdrukken(String fullActivity)throws Exception;
    /**
     * Overloaded with a form that takes a single Factuurregel. Because this Collection is raw, a
     * collection of any element type compiles, and no element type is enforced at compile time.
     */
    void addFactuurregel(Collection collection)throws Exception;
    void setFktAccRouteCode(String fullActivity)throws Exception;
    void setFktVerzamelfaktuurJN(String fullActivity)throws Exception;
    void setFktHistorieBewarenJN(String fullActivity)throws Exception;
    void setFktBankkodeGRekening(String fullActivity)throws Exception;
    void setFktKorrektiekodeDC(String fullActivity)throws Exception;
    void setFktHoogsteFaktuurregel(int fullNumber)throws Exception;
    /**
     * Mirrors the Collection form of addFactuurregel. A single-object overload,
     * removeFactuurregel(Factuurregel), is also declared.
     */
    void removeFactuurregel(Collection collection)throws Exception;
    void setFktPeriode(int fullNumber)throws Exception;
    /**
     * removeBTWgegevens has the same two overloads as addBTWgegevens, one for a single BTWGegevens
     * and one for a raw Collection. Overload selection depends on the static type of the argument.
     */
    void removeBTWgegevens(BTWGegevens btwgegevens)throws Exception;
    void removeBTWgegevens(Collection collection)throws Exception;
    void setStandaardSluittxtCode(String fullActivity)throws Exception;
    void setFktBlokkeerAutoBet(String fullActivity)throws Exception;
    void setFktFaktuurWijzigbaar(String fullActivity)throws Exception;
    void addBTWgegevens(BTWGegevens btwgegevens)throws Exception;
    void setTimWerkstation(String fullActivity)throws Exception;
    void setFktDebiteurnummer(String fullActivity)throws Exception;
    /**
     * One of the three BigDecimal setters. Because BigDecimal is an object, the caller may pass
     * null, and this interface does not say how that is handled.
     */
    void setFktPercentageGRekening(BigDecimal fullAmount)throws Exception;
    void setFktGeselekteerdVRun(String fullActivity)throws Exception;
    void setFktBlokkeerAanmaning(String fullActivity)throws Exception;
    void setFktBedragInclBTWJN(String fullActivity)throws Exception;
    void addBTWgegevens(Collection collection)throws Exception;
    void setFktVervalDatum(int fullNumber)throws Exception;
    void setFktExternFactuurnummer(String fullActivity)throws Exception;
    void setFktRekening(String fullActivity)throws Exception;
    void setFktDatum(int fullNumber)throws Exception;
    void setTimGebruiker(String fullActivity)throws Exception;
    void addFactuurregel(Factuurregel factuurregel)throws Exception;
    void setFktReferentieOmschr(String fullActivity)throws Exception;
    void setFktBankVolgnrIncasso(int fullNumber)throws Exception;
    void setFktFaktuurnummer(int fullNumber)throws Exception;
    /**
     * fktFinMutBedrag is one of the long money setters. Its value is independent of fktBedrag as
     * far as this interface shows.
     */
    void setFktFinMutBedrag(long fullName)throws Exception;
    void removeFactuurregel(Factuurregel factuurregel)throws Exception;
    void setFktStamkode(String fullActivity)throws Exception;
    void setFktTotaalFaktuurBedrag(long fullName)throws Exception;
    void setCMSPRSSubproject(String fullActivity)throws Exception;
    void setFktGoederenBedrag(long fullName)throws Exception;
    void setFktToerBetalingskort(String fullActivity)throws Exception;
    void setFktPreNotificatie(String fullActivity)throws Exception;
    void setFktMandaatID(String fullActivity)throws Exception;
    void setCMSPRSWerksoort(String fullActivity)throws Exception;
    void setCMSPRSMedewerker(String fullActivity)throws Exception;
    void setFktBedrag(long fullName)throws Exception;
    void setFktVerzamelenJN(String fullActivity)throws Exception;
    void setFktToerekeningFaktKort(String fullActivity)throws Exception;
    void setFktStatusAccorderen(String fullActivity)throws Exception;
    void setFktBlokkeringskode(String fullActivity)throws Exception;
    void setTimDatum(int fullNumber)throws Exception;
    void setFktKrediettermijn(int fullNumber)throws Exception;
    void setFktPrestatie(String fullActivity)throws Exception;
    void setFktBedragGRekening(long fullName)throws Exception;
    void setFktKostenplaats(String fullActivity)throws Exception;
    void setFktFoutcode(String fullActivity)throws Exception;
    void setFktBetalingskortPerct(BigDecimal fullAmount)throws Exception;
    void setFktTermijnfaktuurJN(String fullActivity)throws Exception;
    void setFktPostcode(String fullActivity)throws Exception;
    void setFktMethodeVerstuurd(String fullActivity)throws Exception;
    void setFktVerzendcode(String fullActivity)throws Exception;
    void setFktFaktPerc2GRek(BigDecimal fullAmount)throws Exception;
    void setFktRedeCrediteren(String fullActivity)throws Exception;
    void setFktHerkomst(String fullActivity)throws Exception;
    void setFktAantalBTWRegels(int fullNumber)throws Exception;
    void setFktBurgerservicenr(int fullNumber)throws Exception;
    void setFktKoersdatum(int fullNumber)throws Exception;
    void setFktIndicatieBijlage(String fullActivity)throws Exception;
    void setFktStatistiekkode3(String fullActivity)throws Exception;
    void setFktKostendrager(String fullActivity)throws Exception;
    void setFktBankkode(String fullActivity)throws Exception;
    void setFktVerzendomschrijving(String fullActivity)throws Exception;

    
    /**
     * The explicit public modifier is redundant on interface methods. This setter behaves like the
     * others, and the next declaration has the same modifier.
     */
    public void setFktFaktuurcode(String fullActivity)throws Exception;

    public void setFktHuidigeLocatie(String fullActivity) throws Exception;
    
    /**
     * Pairs with getFktStatusFactuur and the FKT_STATUS_FACTUUR key. It is a String, like the
     * other status and code fields.
     */
    void setFktStatusFactuur(String fullActivity)throws Exception;

    // Proxies
    public Factuurregel getFactuurregelObject(Query query) throws Exception;
}
