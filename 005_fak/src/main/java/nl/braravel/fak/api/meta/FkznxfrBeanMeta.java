/*
 * Describes the fields of one bean to generic code through the BeanMeta contract. Each field name
 * is published as a string constant, and a single static array pairs every one of those names with
 * a BeanFieldMeta entry built from a kind tag, a Java value type, a number and two more arguments.
 * Callers either take the whole array to walk every field in declaration order, or ask for one
 * entry by its exact name string. The array is static, so all instances share one table and an
 * instance carries no state of its own. Nothing needs to be called first, because the table is
 * filled when the class initializes.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable adds no state to write here. The table is static, and Java serialization does not
 * write static fields, so a deserialized instance reads the same table that the class loaded.
 */
public class FkznxfrBeanMeta implements BeanMeta, Serializable {
  /**
   * Each constant's value is the exact string stored as the name of one array entry below, and it
   * is the string that the by-name lookup compares against. The match is case-sensitive, so a
   * caller must pass the value, not the constant's identifier. Changing a value here changes which
   * lookups succeed for callers that pass the old string literally.
   */
  public static final String FKTCONCEPTNUMMER = "fktConceptNummer";
  public static final String FKTHOOGSTEFAKTUURREGEL = "fktHoogsteFaktuurregel";
  public static final String FKTBANKKODE = "fktBankkode";
  public static final String FKTPRESTATIE = "fktPrestatie";
  public static final String FKTREFERENTIEOMSCHR = "fktReferentieOmschr";
  public static final String FKTVERZENDCODE = "fktVerzendcode";
  public static final String FKTVERZENDOMSCHRIJVING = "fktVerzendomschrijving";
  public static final String FKTHERKOMST = "fktHerkomst";
  public static final String FKTPOSTCODE = "fktPostcode";
  /**
   * This value and periodegroepCode lack the fkt prefix that most values here carry, so code that
   * builds these names from a pattern will not produce them.
   */
  public static final String STANDAARDSLUITTXTCODE = "standaardSluittxtCode";
  public static final String FKTBANKKODEGREKENING = "fktBankkodeGRekening";
  public static final String FKTBEDRAGGREKENING = "fktBedragGRekening";
  public static final String FKTPERCENTAGEGREKENING = "fktPercentageGRekening";
  public static final String FKTBEDRAGGREKENINGINT = "fktBedragGRekeningInt";
  public static final String FKTFAKTUURNUMMER = "fktFaktuurnummer";
  public static final String FKTDATUM = "fktDatum";
  public static final String FKTGOEDERENBEDRAG = "fktGoederenBedrag";
  public static final String FKTTOTAALFAKTUURBEDRAG = "fktTotaalFaktuurBedrag";
  public static final String FKTFINMUTBEDRAG = "fktFinMutBedrag";
  public static final String FKTBEDRAG = "fktBedrag";
  public static final String FKTBEDRAGINCLBTWJN = "fktBedragInclBTWJN";
  public static final String FKTBTWSOORT = "fktBTWSoort";
  public static final String FKTBETALINGSKORTPERCT = "fktBetalingskortPerct";
  public static final String FKTKOERSDATUM = "fktKoersdatum";
  public static final String FKTVALUTA = "fktValuta";
  public static final String FKTKREDIETTERMIJN = "fktKrediettermijn";
  public static final String FKTTOEREKENINGFAKTKORT = "fktToerekeningFaktKort";
  public static final String FKTSTAMKODE = "fktStamkode";
  public static final String FKTDEBITEURNUMMER = "fktDebiteurnummer";
  public static final String FKTAKTIVITEIT = "fktAktiviteit";
  public static final String FKTKOSTENDRAGER = "fktKostendrager";
  public static final String FKTKOSTENPLAATS = "fktKostenplaats";
  public static final String FKTPERIODE = "fktPeriode";
  public static final String PERIODEGROEPCODE = "periodegroepCode";
  public static final String FKTFAKTCONCPTAFGEDRUKT = "fktFaktConcptAfgedrukt";
  public static final String FKTBOEKJAAR = "fktBoekjaar";
  public static final String FKTFAKTUURWIJZIGBAAR = "fktFaktuurWijzigbaar";
  public static final String FKTGESELEKTEERDVRUN = "fktGeselekteerdVRun";
  public static final String FKTVERZAMELENJN = "fktVerzamelenJN";
  public static final String FKTVERZAMELFAKTUURJN = "fktVerzamelfaktuurJN";
  public static final String FKTTERMIJNFAKTUURJN = "fktTermijnfaktuurJN";
  public static final String FKTHISTORIEBEWARENJN = "fktHistorieBewarenJN";
  public static final String FKTAANTALBTWREGELS = "fktAantalBTWRegels";
  public static final String FKTREKENING = "fktRekening";
  public static final String FKTKOMBINATIEKODE = "fktKombinatiekode";
  public static final String FKTKORREKTIEKODEDC = "fktKorrektiekodeDC";
  public static final String FKTBLOKKEERAUTOBET = "fktBlokkeerAutoBet";
  public static final String FKTBLOKKEERAANMANING = "fktBlokkeerAanmaning";
  public static final String FKTBLOKKERINGSKODE = "fktBlokkeringskode";
  public static final String FKTAFWRELBGVOLGNR = "fktAfwRelBGVolgnr";
  public static final String FKTFAKTPERC2GREK = "fktFaktPerc2GRek";
  public static final String FKTAFWGREKRELBGVN = "fktAfwGRekRelBGVN";
  public static final String FKTTOERBETALINGSKORT = "fktToerBetalingskort";
  public static final String FKTSTATISTIEKKODE3 = "fktStatistiekkode3";
  public static final String FKTFACTUURCODE = "fktFactuurcode";
  public static final String FKTELFACTAFDRUKKEN = "fktElFactAfdrukken";
  public static final String FKTVERVALDATUM = "fktVervalDatum";
  public static final String FKTBURGERSERVICENR = "fktBurgerservicenr";
  /**
   * These four values start with a lowercase c followed by uppercase letters, unlike the fkt
   * group. A name spelled from the constant identifier in another case makes the lookup return
   * null.
   */
  public static final String CMSPRSHOOFDPROJECT = "cMSPRSHoofdproject";
  public static final String CMSPRSSUBPROJECT = "cMSPRSSubproject";
  public static final String CMSPRSWERKSOORT = "cMSPRSWerksoort";
  public static final String CMSPRSMEDEWERKER = "cMSPRSMedewerker";
  public static final String FKTEXTERNFACTUURNUMMER = "fktExternFactuurnummer";
  public static final String FKTSTATUSFACTUUR = "fktStatusFactuur";
  public static final String FKTCODEAFDRUKKEN = "fktCodeAfdrukken";
  public static final String FKTFOUTCODE = "fktFoutcode";
  public static final String FKTRESERVESTATUS = "fktReserveStatus";
  public static final String FKTACCROUTECODE = "fktAccRouteCode";
  public static final String FKTMETHODEVERSTUURD = "fktMethodeVerstuurd";
  public static final String FKTINDICATIEBIJLAGE = "fktIndicatieBijlage";
  public static final String FKTREDECREDITEREN = "fktRedeCrediteren";
  public static final String FKTMANDAATID = "fktMandaatID";
  public static final String FKTBANKVOLGNRINCASSO = "fktBankVolgnrIncasso";
  public static final String FKTPRENOTIFICATIE = "fktPreNotificatie";
  /**
   * These last three names are listed and looked up like every other field. Each of their entries
   * uses kind text and String.class.
   */
  public static final String __UNNAMED_1 = "__unnamed_1";
  public static final String WP0001 = "wP0001";
  public static final String WP0002 = "wP0002";

  /**
   * Holds one entry per constant above, in the same order and with no name repeated, so a lookup
   * by name can match at most one entry. Every entry tagged amount uses BigDecimal.class and every
   * entry tagged text uses String.class; keep that pairing when adding a field. The fifth argument
   * is 0 in every entry. Because the array is package-private, other classes in this package can
   * also read or write it directly.
   */
  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
      new BeanFieldMeta(FKTCONCEPTNUMMER , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTHOOGSTEFAKTUURREGEL , "amount"  , BigDecimal.class , 5  , 0 , "")
    , new BeanFieldMeta(FKTBANKKODE , "text"  , String.class , 4  , 0 , "")
    , new BeanFieldMeta(FKTPRESTATIE , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTREFERENTIEOMSCHR , "text"  , String.class , 30  , 0 , "")
    , new BeanFieldMeta(FKTVERZENDCODE , "text"  , String.class , 6  , 0 , "")
    , new BeanFieldMeta(FKTVERZENDOMSCHRIJVING , "text"  , String.class , 30  , 0 , "")
    , new BeanFieldMeta(FKTHERKOMST , "text"  , String.class , 3  , 0 , "")
    , new BeanFieldMeta(FKTPOSTCODE , "text"  , String.class , 6  , 0 , "")
    , new BeanFieldMeta(STANDAARDSLUITTXTCODE , "text"  , String.class , 6  , 0 , "")
    , new BeanFieldMeta(FKTBANKKODEGREKENING , "text"  , String.class , 4  , 0 , "")
    , new BeanFieldMeta(FKTBEDRAGGREKENING , "amount"  , BigDecimal.class , 15  , 0 , "")
    , new BeanFieldMeta(FKTPERCENTAGEGREKENING , "amount"  , BigDecimal.class , 5  , 0 , "")
    , new BeanFieldMeta(FKTBEDRAGGREKENINGINT , "amount"  , BigDecimal.class , 15  , 0 , "")
    , new BeanFieldMeta(FKTFAKTUURNUMMER , "amount"  , BigDecimal.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTDATUM , "amount"  , BigDecimal.class , 7  , 0 , "")
    , new BeanFieldMeta(FKTGOEDERENBEDRAG , "amount"  , BigDecimal.class , 15  , 0 , "")
    , new BeanFieldMeta(FKTTOTAALFAKTUURBEDRAG , "amount"  , BigDecimal.class , 15  , 0 , "")
    , new BeanFieldMeta(FKTFINMUTBEDRAG , "amount"  , BigDecimal.class , 15  , 0 , "")
    , new BeanFieldMeta(FKTBEDRAG , "amount"  , BigDecimal.class , 15  , 0 , "")
    , new BeanFieldMeta(FKTBEDRAGINCLBTWJN , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTBTWSOORT , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTBETALINGSKORTPERCT , "amount"  , BigDecimal.class , 5  , 0 , "")
    , new BeanFieldMeta(FKTKOERSDATUM , "amount"  , BigDecimal.class , 7  , 0 , "")
    , new BeanFieldMeta(FKTVALUTA , "text"  , String.class , 4  , 0 , "")
    , new BeanFieldMeta(FKTKREDIETTERMIJN , "amount"  , BigDecimal.class , 3  , 0 , "")
    , new BeanFieldMeta(FKTTOEREKENINGFAKTKORT , "text"  , String.class , 6  , 0 , "")
    , new BeanFieldMeta(FKTSTAMKODE , "text"  , String.class , 2  , 0 , "")
    , new BeanFieldMeta(FKTDEBITEURNUMMER , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTAKTIVITEIT , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTKOSTENDRAGER , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTKOSTENPLAATS , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTPERIODE , "amount"  , BigDecimal.class , 3  , 0 , "")
    , new BeanFieldMeta(PERIODEGROEPCODE , "text"  , String.class , 6  , 0 , "")
    , new BeanFieldMeta(FKTFAKTCONCPTAFGEDRUKT , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTBOEKJAAR , "text"  , String.class , 4  , 0 , "")
    , new BeanFieldMeta(FKTFAKTUURWIJZIGBAAR , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTGESELEKTEERDVRUN , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTVERZAMELENJN , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTVERZAMELFAKTUURJN , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTTERMIJNFAKTUURJN , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTHISTORIEBEWARENJN , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTAANTALBTWREGELS , "amount"  , BigDecimal.class , 3  , 0 , "")
    , new BeanFieldMeta(FKTREKENING , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTKOMBINATIEKODE , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTKORREKTIEKODEDC , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTBLOKKEERAUTOBET , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTBLOKKEERAANMANING , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTBLOKKERINGSKODE , "text"  , String.class , 4  , 0 , "")
    , new BeanFieldMeta(FKTAFWRELBGVOLGNR , "amount"  , BigDecimal.class , 3  , 0 , "")
    , new BeanFieldMeta(FKTFAKTPERC2GREK , "amount"  , BigDecimal.class , 5  , 0 , "")
    , new BeanFieldMeta(FKTAFWGREKRELBGVN , "amount"  , BigDecimal.class , 3  , 0 , "")
    , new BeanFieldMeta(FKTTOERBETALINGSKORT , "text"  , String.class , 6  , 0 , "")
    , new BeanFieldMeta(FKTSTATISTIEKKODE3 , "text"  , String.class , 9  , 0 , "")
    , new BeanFieldMeta(FKTFACTUURCODE , "text"  , String.class , 5  , 0 , "")
    , new BeanFieldMeta(FKTELFACTAFDRUKKEN , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTVERVALDATUM , "amount"  , BigDecimal.class , 7  , 0 , "")
    , new BeanFieldMeta(FKTBURGERSERVICENR , "amount"  , BigDecimal.class , 9  , 0 , "")
    , new BeanFieldMeta(CMSPRSHOOFDPROJECT , "text"  , String.class , 14  , 0 , "")
    , new BeanFieldMeta(CMSPRSSUBPROJECT , "text"  , String.class , 14  , 0 , "")
    , new BeanFieldMeta(CMSPRSWERKSOORT , "text"  , String.class , 8  , 0 , "")
    , new BeanFieldMeta(CMSPRSMEDEWERKER , "text"  , String.class , 8  , 0 , "")
    , new BeanFieldMeta(FKTEXTERNFACTUURNUMMER , "text"  , String.class , 20  , 0 , "")
    , new BeanFieldMeta(FKTSTATUSFACTUUR , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTCODEAFDRUKKEN , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTFOUTCODE , "text"  , String.class , 7  , 0 , "")
    , new BeanFieldMeta(FKTRESERVESTATUS , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTACCROUTECODE , "text"  , String.class , 12  , 0 , "")
    , new BeanFieldMeta(FKTMETHODEVERSTUURD , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTINDICATIEBIJLAGE , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(FKTREDECREDITEREN , "text"  , String.class , 3  , 0 , "")
    , new BeanFieldMeta(FKTMANDAATID , "text"  , String.class , 35  , 0 , "")
    , new BeanFieldMeta(FKTBANKVOLGNRINCASSO , "amount"  , BigDecimal.class , 3  , 0 , "")
    , new BeanFieldMeta(FKTPRENOTIFICATIE , "text"  , String.class , 1  , 0 , "")
    , new BeanFieldMeta(__UNNAMED_1 , "text"  , String.class , 28  , 0 , "")
    , new BeanFieldMeta(WP0001 , "text"  , String.class , 3  , 0 , "")
    , new BeanFieldMeta(WP0002 , "text"  , String.class , 10  , 0 , "")
    };

  /**
   * Returns the shared static array itself rather than a copy. A caller that assigns into it
   * changes what every instance and every later by-name lookup sees. The order is the declaration
   * order, starting with the fktConceptNummer entry and ending with the wP0002 entry.
   */
  public BeanFieldMeta[] getBeanFieldMeta() {
    return beanFieldMeta;
  }

  /**
   * Finds the entry whose name equals the given string by a linear scan from the first entry,
   * returning the first match. For example, "fktDatum" is compared against fifteen names before it
   * matches the sixteenth entry, at index 15, so that amount entry with BigDecimal.class and 7 is
   * returned. "FKTDATUM" matches nothing because equals is case-sensitive, so the call returns
   * null.
   */
  public BeanFieldMeta getBeanFieldMeta(String name) {
    // A null name yields null instead of the NullPointerException that name.equals would throw
    // below.
    if (beanFieldMeta == null || name == null ) {
      return null;
    }
    // Each call compares against up to every entry, so its cost grows with the number of fields.
    // The array order would decide which entry wins only if a name were repeated, which the
    // current table avoids.
    for ( int i = 0 ; i < beanFieldMeta.length ; i ++ ) {
      // The argument, already checked for null, sits on the left of equals. An entry whose getName
      // returned null would therefore simply not match rather than throw.
      if ( name.equals( beanFieldMeta[i].getName() ) ) {
        return beanFieldMeta[i];
      }
    }
    // Reached when no entry's name equals the argument, for example a name from another bean or a
    // value spelled in a different case. Callers must handle null here rather than expect an
    // exception.
    return null;
  }
}
