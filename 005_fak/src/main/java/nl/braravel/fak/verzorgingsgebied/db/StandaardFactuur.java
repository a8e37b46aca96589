/*
 * Declares the contract for one StandaardFactuur record as a BusinessObject. It holds a String
 * constant naming each attribute, a typed getter per attribute and a setter for each attribute
 * except stdFNummer. Record-level methods exchange a StandaardFactuurDataBean. Constant values are
 * the getter names minus get with the first letter lowered: STD_F_DATUM is stdFDatum for
 * getStdFDatum. Types vary by attribute: BigDecimal for the three percentage-named keys, long for
 * the amount keys, int for dates and several numeric codes, and String for the rest. Every member
 * is declared to throw Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

/**
 * No objId attribute is declared here, unlike PeriodegroepDebiteurenReg, so an id getter is not
 * part of this contract.
 */
public interface StandaardFactuur extends BusinessObject {

  public static final String STD_F_PRESTATIE             = "stdFPrestatie";
  /**
   * stdFTotaalFaktuurBdr is one of four long amount keys, together with stdFBedragGRekening,
   * stdFGoederenBedrag and stdFFinMutBedrag. None of them uses BigDecimal, so they carry no scale
   * of their own.
   */
  public static final String STD_F_TOTAAL_FAKTUUR_BDR    = "stdFTotaalFaktuurBdr";
  public static final String TIM_TIJD                    = "timTijd";
  public static final String STD_F_VERVAL_DATUM          = "stdFVervalDatum";
  public static final String STD_F_STATISTIEK3           = "stdFStatistiek3";
  public static final String STD_F_BEDRAG_G_REKENING     = "stdFBedragGRekening";
  public static final String STD_F_KREDIETTERMIJN        = "stdFKrediettermijn";
  /**
   * stdFBetalingskortPct is a BigDecimal, like stdFFaktPerc2GRek and stdFPctGRekening. These three
   * keep their own scale and, as object types, can be null, unlike the long amounts.
   */
  public static final String STD_F_BETALINGSKORT_PCT     = "stdFBetalingskortPct";
  public static final String STD_F_AFW_G_REK_REL_BGVN    = "stdFAfwGRekRelBGVN";
  public static final String TIM_GEBRUIKER               = "timGebruiker";
  public static final String STD_F_KOMBINATIEKODE        = "stdFKombinatiekode";
  public static final String STD_F_HISTORIE_BEWAREN_JN   = "stdFHistorieBewarenJN";
  public static final String STD_F_VERZENDCODE           = "stdFVerzendcode";
  public static final String STD_F_MEDEWERKER            = "stdFMedewerker";
  public static final String STD_F_BANKKODE              = "stdFBankkode";
  public static final String STD_F_TOER_BETALINGSKORT    = "stdFToerBetalingskort";
  public static final String STD_F_HERKOMST              = "stdFHerkomst";
  public static final String STD_F_FAKT_PERC2_G_REK      = "stdFFaktPerc2GRek";
  public static final String STD_F_TOEREKENING_FAK_KRT   = "stdFToerekeningFakKrt";
  public static final String STD_F_BOEKJAAR              = "stdFBoekjaar";
  public static final String STD_F_EL_FACTUUR_AFDR       = "stdFElFactuurAfdr";
  public static final String STD_F_HOOGSTE_FAKTUUR_RGL   = "stdFHoogsteFaktuurRgl";
  public static final String STD_F_PCT_G_REKENING        = "stdFPctGRekening";
  public static final String STD_F_AKTIVITEIT            = "stdFAktiviteit";
  public static final String STD_F_BLOKKEER_AANMANING    = "stdFBlokkeerAanmaning";
  /**
   * stdFNummer has a getter but no setter in this interface, so through these accessors it can be
   * read but not assigned.
   */
  public static final String STD_F_NUMMER                = "stdFNummer";
  public static final String STD_F_AFW_REL_BG_VOLGNR     = "stdFAfwRelBGVolgnr";
  public static final String TIM_WERKSTATION             = "timWerkstation";
  public static final String STD_F_FACTUURCODE           = "stdFFactuurcode";
  public static final String STD_F_PERIODE               = "stdFPeriode";
  /**
   * This value ends in Jn with a lower-case n, while the other flag keys end in JN. Lookups by
   * string are case-sensitive, so use this constant rather than retyping the name.
   */
  public static final String STD_F_BEDRAG_INCL_BTW_JN    = "stdFBedragInclBTWJn";
  public static final String STD_F_EXTERN_FACT_NUMMER    = "stdFExternFactNummer";
  public static final String STD_F_TERMIJNFAKTUUR_JN     = "stdFTermijnfaktuurJN";
  public static final String STD_F_REFERENTIE_OMSCHR     = "stdFReferentieOmschr";
  public static final String STD_F_REKENING              = "stdFRekening";
  public static final String STD_F_GOEDEREN_BEDRAG       = "stdFGoederenBedrag";
  public static final String STD_F_KORREKTIEKODE_DC      = "stdFKorrektiekodeDC";
  public static final String TIM_DATUM                   = "timDatum";
  public static final String STD_F_VERZENDOMSCHRIJVING   = "stdFVerzendomschrijving";
  public static final String STD_F_KOSTENDRAGER          = "stdFKostendrager";
  public static final String STD_F_FIN_MUT_BEDRAG        = "stdFFinMutBedrag";
  public static final String STD_F_DATUM                 = "stdFDatum";
  public static final String STD_F_BLOKKERINGSKODE       = "stdFBlokkeringskode";
  public static final String STD_F_KOSTENPLAATS          = "stdFKostenplaats";
  /**
   * This key and standaardSluittxtCode lack the stdF prefix the other invoice keys carry.
   * periodegroepCode also appears with the same value in PeriodegroepDebiteurenReg.
   */
  public static final String PERIODEGROEP_CODE           = "periodegroepCode";
  public static final String STD_F_VALUTA                = "stdFValuta";
  public static final String STD_F_HOOFDPROJECT          = "stdFHoofdproject";
  public static final String STD_F_BTW_SOORT             = "stdFBtwSoort";
  public static final String STD_F_STAMKODE              = "stdFStamkode";
  public static final String STD_F_DEBITEURNUMMER        = "stdFDebiteurnummer";
  /**
   * stdFBurgerservicenr is an int, so leading zeros are not kept. A number above Integer.MAX_VALUE
   * (2147483647) cannot be stored.
   */
  public static final String STD_F_BURGERSERVICENR       = "stdFBurgerservicenr";
  /**
   * stdFKoersdatum, stdFDatum and stdFVervalDatum are int attributes, as are timDatum and
   * stdFPeriode, while stdFBoekjaar is a String. Date comparisons on these are integer
   * comparisons.
   */
  public static final String STD_F_KOERSDATUM            = "stdFKoersdatum";
  public static final String STD_F_VERZAMELEN_JN         = "stdFVerzamelenJN";
  public static final String STD_F_BLOKKEER_AUTO_BET     = "stdFBlokkeerAutoBet";
  public static final String STANDAARD_SLUITTXT_CODE     = "standaardSluittxtCode";
  public static final String STD_F_BANKKODE_G_REKENING   = "stdFBankkodeGRekening";
  public static final String STD_F_WERKSOORT             = "stdFWerksoort";
  public static final String STD_F_SUBPROJECT            = "stdFSubproject";


  String getStdFPrestatie() throws Exception;

  /**
   * Returns a primitive long with no null state, so a zero total and a never-filled one look the
   * same to the caller.
   */
  long getStdFTotaalFaktuurBdr() throws Exception;

  int getTimTijd() throws Exception;

  int getStdFVervalDatum() throws Exception;

  String getStdFStatistiek3() throws Exception;

  long getStdFBedragGRekening() throws Exception;

  int getStdFKrediettermijn() throws Exception;

  /**
   * As an object type the result can be null, so arithmetic on it needs a null check first. The
   * same holds for getStdFFaktPerc2GRek and getStdFPctGRekening.
   */
  BigDecimal getStdFBetalingskortPct() throws Exception;

  int getStdFAfwGRekRelBGVN() throws Exception;

  String getTimGebruiker() throws Exception;

  String getStdFKombinatiekode() throws Exception;

  String getStdFHistorieBewarenJN() throws Exception;

  String getStdFVerzendcode() throws Exception;

  String getStdFMedewerker() throws Exception;

  String getStdFBankkode() throws Exception;

  String getStdFToerBetalingskort() throws Exception;

  String getStdFHerkomst() throws Exception;

  BigDecimal getStdFFaktPerc2GRek() throws Exception;

  String getStdFToerekeningFakKrt() throws Exception;

  String getStdFBoekjaar() throws Exception;

  String getStdFElFactuurAfdr() throws Exception;

  /**
   * Primitive int, like getStdFAfwRelBGVolgnr and getStdFKrediettermijn, so these values are
   * always some number and never null.
   */
  int getStdFHoogsteFaktuurRgl() throws Exception;

  BigDecimal getStdFPctGRekening() throws Exception;

  String getStdFAktiviteit() throws Exception;

  String getStdFBlokkeerAanmaning() throws Exception;

  String getStdFNummer() throws Exception;

  int getStdFAfwRelBGVolgnr() throws Exception;

  String getTimWerkstation() throws Exception;

  String getStdFFactuurcode() throws Exception;

  int getStdFPeriode() throws Exception;

  String getStdFBedragInclBTWJn() throws Exception;

  String getStdFExternFactNummer() throws Exception;

  String getStdFTermijnfaktuurJN() throws Exception;

  String getStdFReferentieOmschr() throws Exception;

  String getStdFRekening() throws Exception;

  long getStdFGoederenBedrag() throws Exception;

  String getStdFKorrektiekodeDC() throws Exception;

  int getTimDatum() throws Exception;

  String getStdFVerzendomschrijving() throws Exception;

  String getStdFKostendrager() throws Exception;

  long getStdFFinMutBedrag() throws Exception;

  int getStdFDatum() throws Exception;

  String getStdFBlokkeringskode() throws Exception;

  String getStdFKostenplaats() throws Exception;

  String getPeriodegroepCode() throws Exception;

  String getStdFValuta() throws Exception;

  String getStdFHoofdproject() throws Exception;

  String getStdFBtwSoort() throws Exception;

  String getStdFStamkode() throws Exception;

  String getStdFDebiteurnummer() throws Exception;

  int getStdFBurgerservicenr() throws Exception;

  int getStdFKoersdatum() throws Exception;

  String getStdFVerzamelenJN() throws Exception;

  String getStdFBlokkeerAutoBet() throws Exception;

  String getStandaardSluittxtCode() throws Exception;

  String getStdFBankkodeGRekening() throws Exception;

  String getStdFWerksoort() throws Exception;

  String getStdFSubproject() throws Exception;

  /**
   * Every setter takes its getter's type. By language rules null is a legal argument for the
   * String and BigDecimal setters, while the int and long setters always receive a number.
   */
  void setStdFPrestatie(String stdFPrestatie) throws Exception;

  void setStdFTotaalFaktuurBdr(long stdFTotaalFaktuurBdr) throws Exception;

  void setTimTijd(int timTijd) throws Exception;

  void setStdFVervalDatum(int stdFVervalDatum) throws Exception;

  void setStdFStatistiek3(String stdFStatistiek3) throws Exception;

  void setStdFBedragGRekening(long stdFBedragGRekening) throws Exception;

  void setStdFKrediettermijn(int stdFKrediettermijn) throws Exception;

  /**
   * BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal under equals but equal
   * under compareTo. Choose the comparison deliberately when checking whether this value changed.
   */
  void setStdFBetalingskortPct(BigDecimal stdFBetalingskortPct) throws Exception;

  void setStdFAfwGRekRelBGVN(int stdFAfwGRekRelBGVN) throws Exception;

  void setTimGebruiker(String timGebruiker) throws Exception;

  void setStdFKombinatiekode(String stdFKombinatiekode) throws Exception;

  void setStdFHistorieBewarenJN(String stdFHistorieBewarenJN) throws Exception;

  void setStdFVerzendcode(String stdFVerzendcode) throws Exception;

  void setStdFMedewerker(String stdFMedewerker) throws Exception;

  void setStdFBankkode(String stdFBankkode) throws Exception;

  void setStdFToerBetalingskort(String stdFToerBetalingskort) throws Exception;

  void setStdFHerkomst(String stdFHerkomst) throws Exception;

  void setStdFFaktPerc2GRek(BigDecimal stdFFaktPerc2GRek) throws Exception;

  void setStdFToerekeningFakKrt(String stdFToerekeningFakKrt) throws Exception;

  void setStdFBoekjaar(String stdFBoekjaar) throws Exception;

  void setStdFElFactuurAfdr(String stdFElFactuurAfdr) throws Exception;

  void setStdFHoogsteFaktuurRgl(int stdFHoogsteFaktuurRgl) throws Exception;

  /**
   * Same BigDecimal type as the other two percentage setters; passing a long amount here needs an
   * explicit conversion such as BigDecimal.valueOf.
   */
  void setStdFPctGRekening(BigDecimal stdFPctGRekening) throws Exception;

  void setStdFAktiviteit(String stdFAktiviteit) throws Exception;

  void setStdFBlokkeerAanmaning(String stdFBlokkeerAanmaning) throws Exception;

  void setStdFAfwRelBGVolgnr(int stdFAfwRelBGVolgnr) throws Exception;

  void setTimWerkstation(String timWerkstation) throws Exception;

  void setStdFFactuurcode(String stdFFactuurcode) throws Exception;

  void setStdFPeriode(int stdFPeriode) throws Exception;

  void setStdFBedragInclBTWJn(String stdFBedragInclBTWJn) throws Exception;

  void setStdFExternFactNummer(String stdFExternFactNummer) throws Exception;

  void setStdFTermijnfaktuurJN(String stdFTermijnfaktuurJN) throws Exception;

  void setStdFReferentieOmschr(String stdFReferentieOmschr) throws Exception;

  void setStdFRekening(String stdFRekening) throws Exception;

  void setStdFGoederenBedrag(long stdFGoederenBedrag) throws Exception;

  void setStdFKorrektiekodeDC(String stdFKorrektiekodeDC) throws Exception;

  void setTimDatum(int timDatum) throws Exception;

  void setStdFVerzendomschrijving(String stdFVerzendomschrijving) throws Exception;

  void setStdFKostendrager(String stdFKostendrager) throws Exception;

  void setStdFFinMutBedrag(long stdFFinMutBedrag) throws Exception;

  void setStdFDatum(int stdFDatum) throws Exception;

  void setStdFBlokkeringskode(String stdFBlokkeringskode) throws Exception;

  void setStdFKostenplaats(String stdFKostenplaats) throws Exception;

  void setPeriodegroepCode(String periodegroepCode) throws Exception;

  void setStdFValuta(String stdFValuta) throws Exception;

  void setStdFHoofdproject(String stdFHoofdproject) throws Exception;

  void setStdFBtwSoort(String stdFBtwSoort) throws Exception;

  void setStdFStamkode(String stdFStamkode) throws Exception;

  void setStdFDebiteurnummer(String stdFDebiteurnummer) throws Exception;

  void setStdFBurgerservicenr(int stdFBurgerservicenr) throws Exception;

  void setStdFKoersdatum(int stdFKoersdatum) throws Exception;

  void setStdFVerzamelenJN(String stdFVerzamelenJN) throws Exception;

  void setStdFBlokkeerAutoBet(String stdFBlokkeerAutoBet) throws Exception;

  void setStandaardSluittxtCode(String standaardSluittxtCode) throws Exception;

  void setStdFBankkodeGRekening(String stdFBankkodeGRekening) throws Exception;

  void setStdFWerksoort(String stdFWerksoort) throws Exception;

  void setStdFSubproject(String stdFSubproject) throws Exception;

  /**
   * Returns a StandaardFactuurDataBean, the same type update accepts, so a bean read here can be
   * given back to update.
   */
  StandaardFactuurDataBean getDataBean() throws Exception;

  /**
   * Has the same return type as getDataBean. The interface does not state whether both return the
   * same object, so code should not depend on it.
   */
  StandaardFactuurDataBean getStandaardFactuurDataBean() throws Exception;

  /**
   * Takes no arguments and acts on the instance it is called on. Any failure arrives as a thrown
   * Exception.
   */
  void delete() throws Exception;

  /**
   * Takes the record's values as one StandaardFactuurDataBean rather than through the individual
   * setters above. Its parameter type matches getDataBean's result.
   */
  void update(StandaardFactuurDataBean standaardFactuurDataBean) throws Exception;
}
