/*
 * Declares the contract for one PeriodegroepDebiteurenReg record as a BusinessObject. It holds a
 * String constant naming each attribute, a typed getter for each attribute and a setter for every
 * attribute except the object id. Record-level methods hand out or accept a
 * PeriodegroepDebiteurenRegDataBean. Each constant's value is its getter's name with get removed
 * and the first letter lowered: OBJ_ID is objId for getObjId. This lets name-based code and
 * accessor calls be matched by value. Every member is declared to throw Exception, so callers must
 * handle or propagate a failure on any single read or write.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Extending BusinessObject lets an instance be passed wherever that library type is expected,
 * while the members below add the attribute-level access for this record.
 */
public interface PeriodegroepDebiteurenReg extends BusinessObject {

  /**
   * Key of the object id. getObjId reads it as a long and no setter is declared for it, whereas
   * every other key here has both a getter and a setter.
   */
  public static final String OBJ_ID                  = "objId"                  ;
  /**
   * The constants are listed in a different order from the accessors below, so match a key to its
   * accessor by its string value, not by position.
   */
  public static final String FKT_RFAC_MUTATIE_INDICAT= "fktRFACMutatieIndicat"   ;
  public static final String FKT_R_KOSTENDRAGER      = "fktRKostendrager"       ; 
  /**
   * fktRAantalDecAantal is an int while fktRAantal is a long. Copying fktRAantal into this
   * attribute needs a cast to int, which changes any value outside the int range.
   */
  public static final String FKT_R_AANTAL_DEC_AANTAL = "fktRAantalDecAantal"    ; 
  public static final String TERMIJNKODE             = "termijnkode"            ; 
  public static final String FKT_R_REKENING          = "fktRRekening"           ; 
  public static final String FKT_R_BOEKJAAR_TM       = "fktRBoekjaarTM"         ; 
  public static final String BOUWSTEENCODE_ATR       = "bouwsteencodeAtr"       ; 
  /**
   * fktRDatum is an int, as are timDatum, fktRPeriodeTM, fktRPeriodeTot and fktRAfwPeriode. The
   * related boekjaar keys (fktRBoekjaarTM, fktRBoekjaarTot, fktRAfwBoekjaar) are Strings, so do
   * not assume one type across these keys.
   */
  public static final String FKT_R_DATUM             = "fktRDatum"              ; 
  public static final String FKT_R_SOORT_REGEL       = "fktRSoortRegel"         ; 
  public static final String FKT_R_PRESTATIE         = "fktRPrestatie"          ; 
  public static final String GEBRUIKSGROEPCODE       = "gebruiksgroepcode"      ; 
  public static final String FKT_RG_REKENING_JN      = "fktRGRekeningJN"        ; 
  public static final String FKT_R_BOEKJAAR_TOT      = "fktRBoekjaarTot"        ; 
  public static final String FKT_R_KOSTENPLAATS      = "fktRKostenplaats"       ; 
  /**
   * The eight fktRMutatieIndiv keys do not share a type. Indiv1 and Indiv2 are long and Indiv3
   * through Indiv8 are String, so code that walks them as one series must branch on the index.
   */
  public static final String FKT_R_MUTATIE_INDIV4    = "fktRMutatieIndiv4"      ; 
  public static final String FKT_R_MUTATIE_INDIV6    = "fktRMutatieIndiv6"      ;
  public static final String FKT_R_EENHEID           = "fktREenheid"            ; 
  public static final String FKT_R_TOEREKENING_KORTING= "fktRToerekeningKorting" ; 
  public static final String FKT_R_MUTATIE_INDIV2    = "fktRMutatieIndiv2"      ; 
  /**
   * The tim keys split by type: timWerkstation and timGebruiker are String, timDatum and timTijd
   * are int. The same four values with the same types are declared in StandaardFactuur.
   */
  public static final String TIM_WERKSTATION         = "timWerkstation"         ; 
  public static final String FKT_R_PERIODE_TM        = "fktRPeriodeTM"          ; 
  /**
   * The cMSPRS values start with a lower-case c and keep the rest upper case, because only the
   * first letter of the getter suffix is lowered. String equals is case-sensitive, so a retyped
   * name with different casing will not match.
   */
  public static final String CMSPRS_MEDEWERKER       = "cMSPRSMedewerker"       ; 
  public static final String FKT_R_AKTIVITEIT        = "fktRAktiviteit"         ; 
  public static final String FKT_R_MUTATIE_INDIV8    = "fktRMutatieIndiv8"      ; 
  public static final String FKT_R_KOMBINATIEKODE    = "fktRKombinatiekode"     ; 
  public static final String TIM_GEBRUIKER           = "timGebruiker"           ; 
  public static final String TIM_DATUM               = "timDatum"               ; 
  public static final String FKT_R_STATISTIEKKODE3   = "fktRStatistiekkode3"    ; 
  public static final String FKT_R_INDIVIDUEEL2      = "fktRIndividueel2"       ; 
  public static final String FKT_RBTW_TOEREKENING_ATR= "fktRBTWToerekeningAtr"  ; 
  public static final String VOLGNUMMER              = "volgnummer"             ; 
  public static final String CMSPRS_HOOFDPROJECT     = "cMSPRSHoofdproject"     ; 
  public static final String DEBITEURNUMMER_CDE      = "debiteurnummerCDE"      ; 
  public static final String FKT_R_INDIVIDUEEL4      = "fktRIndividueel4"       ; 
  public static final String FKT_R_OMSCHRIJVING2     = "fktROmschrijving2"      ; 
  /**
   * gewijzigdJN, like fktRGRekeningJN, is typed String rather than boolean, so the declared type
   * implies no conversion to true or false.
   */
  public static final String GEWIJZIGD_JN            = "gewijzigdJN"            ; 
  public static final String FKT_R_INDIVIDUEEL5      = "fktRIndividueel5"       ; 
  public static final String FKT_R_AFW_ADMINISTRATIE = "fktRAfwAdministratie"   ; 
  public static final String FKT_R_DOSSIERNUMMER     = "fktRDossiernummer"      ; 
  public static final String FKT_R_AFW_BOEKJAAR      = "fktRAfwBoekjaar"        ; 
  public static final String FKT_R_PERIODEVERDELING  = "fktRPeriodeverdeling"   ; 
  public static final String FKT_R_OMSCHRIJVING1     = "fktROmschrijving1"      ; 
  public static final String CMSPRS_WERKSOORT        = "cMSPRSWerksoort"        ; 
  public static final String FKT_R_AFW_PERIODE       = "fktRAfwPeriode"         ; 
  public static final String FKT_R_MUTATIE_INDIV5    = "fktRMutatieIndiv5"      ; 
  /**
   * periodegroepCode is a String key with the same value and type as
   * StandaardFactuur.PERIODEGROEP_CODE, giving code that handles both records one common attribute
   * name.
   */
  public static final String PERIODEGROEP_CODE       = "periodegroepCode"       ; 
  public static final String FKT_R_KORREKTIEKODE_DC  = "fktRKorrektiekodeDC"    ; 
  public static final String FKT_R_INDIVIDUEEL3      = "fktRIndividueel3"       ; 
  public static final String TIM_TIJD                = "timTijd"                ; 
  public static final String FKT_R_MUTATIE_INDIV3    = "fktRMutatieIndiv3"      ; 
  public static final String FKT_R_PRIJS_PER         = "fktRPrijsPer"           ; 
  public static final String FKT_R_MUTATIE_INDIV1    = "fktRMutatieIndiv1"      ; 
  public static final String FKT_R_ARTIKELNUMMER     = "fktRArtikelnummer"      ; 
  public static final String FKT_R_PERIODE_TOT       = "fktRPeriodeTot"         ; 
  public static final String FKT_R_MUTATIE_INDIV7    = "fktRMutatieIndiv7"      ; 
  /**
   * fktRBedrag and fktRPrijs are long and fktRPrijsPer is int. No decimal type appears in this
   * interface, so all three travel as whole numbers.
   */
  public static final String FKT_R_BEDRAG            = "fktRBedrag"             ; 
  public static final String FKT_R_PRIJS             = "fktRPrijs"              ; 
  public static final String FKT_R_INDIVIDUEEL1      = "fktRIndividueel1"       ; 
  public static final String CMSPRS_SUBPROJECT       = "cMSPRSSubproject"       ; 
  public static final String FKT_R_AANTAL            = "fktRAantal"             ;
  
  /**
   * The id is a primitive long, so an absent id cannot be signalled by null through this getter.
   */
  long getObjId() throws Exception;

  String getFktRFACMutatieIndicat() throws Exception;

  String getFktRKostendrager() throws Exception;

  /**
   * Primitive return types such as this int cannot be null, so through the getter alone a caller
   * cannot tell an unset value from 0.
   */
  int getFktRAantalDecAantal() throws Exception;

  String getTermijnkode() throws Exception;

  String getFktRRekening() throws Exception;

  String getFktRBoekjaarTM() throws Exception;

  String getBouwsteencodeAtr() throws Exception;

  String getFktRSoortRegel() throws Exception;

  int getFktRDatum() throws Exception;

  String getFktRBoekjaarTot() throws Exception;

  String getFktRPrestatie() throws Exception;

  String getGebruiksgroepcode() throws Exception;

  String getFktRMutatieIndiv4() throws Exception;

  String getFktRMutatieIndiv6() throws Exception;

  String getFktRKostenplaats() throws Exception;

  String getFktREenheid() throws Exception;

  String getFktRToerekeningKorting() throws Exception;

  /**
   * Like getFktRMutatieIndiv1 and unlike the other getters in the Indiv series, this returns a
   * primitive long and has no null state.
   */
  long getFktRMutatieIndiv2() throws Exception;

  String getTimWerkstation() throws Exception;

  int getFktRPeriodeTM() throws Exception;

  String getCMSPRSMedewerker() throws Exception;

  String getFktRAktiviteit() throws Exception;

  String getFktRMutatieIndiv8() throws Exception;

  String getFktRKombinatiekode() throws Exception;

  String getTimGebruiker() throws Exception;

  int getTimDatum() throws Exception;

  String getFktRStatistiekkode3() throws Exception;

  String getFktRIndividueel2() throws Exception;

  String getFktRBTWToerekeningAtr() throws Exception;

  int getVolgnummer() throws Exception;

  String getCMSPRSHoofdproject() throws Exception;

  String getDebiteurnummerCDE() throws Exception;

  String getFktRIndividueel4() throws Exception;

  String getFktROmschrijving2() throws Exception;

  String getGewijzigdJN() throws Exception;

  String getFktRIndividueel5() throws Exception;

  String getFktRAfwAdministratie() throws Exception;

  String getFktRDossiernummer() throws Exception;

  String getFktRGRekeningJN() throws Exception;

  String getFktRAfwBoekjaar() throws Exception;

  String getFktRPeriodeverdeling() throws Exception;

  String getFktROmschrijving1() throws Exception;

  String getCMSPRSWerksoort() throws Exception;

  int getFktRAfwPeriode() throws Exception;

  String getFktRMutatieIndiv5() throws Exception;

  String getPeriodegroepCode() throws Exception;

  String getFktRKorrektiekodeDC() throws Exception;

  String getFktRIndividueel3() throws Exception;

  int getTimTijd() throws Exception;

  String getFktRMutatieIndiv3() throws Exception;

  int getFktRPrijsPer() throws Exception;

  long getFktRMutatieIndiv1() throws Exception;

  String getFktRArtikelnummer() throws Exception;

  int getFktRPeriodeTot() throws Exception;

  String getFktRMutatieIndiv7() throws Exception;

  long getFktRBedrag() throws Exception;

  long getFktRPrijs() throws Exception;

  String getFktRIndividueel1() throws Exception;

  String getCMSPRSSubproject() throws Exception;

  long getFktRAantal() throws Exception;

  /**
   * Each setter takes the same Java type its getter returns, so a value read from one instance can
   * go straight into another instance's setter. By language rules the String setters accept null
   * and the primitive ones do not.
   */
  void setFktRFACMutatieIndicat(String fktRFACMutatieIndicat) throws Exception;

  void setFktRKostendrager(String fktRKostendrager) throws Exception;

  void setFktRAantalDecAantal(int fktRAantalDecAantal) throws Exception;

  void setTermijnkode(String termijnkode) throws Exception;

  void setFktRRekening(String fktRRekening) throws Exception;

  void setFktRBoekjaarTM(String fktRBoekjaarTM) throws Exception;

  void setBouwsteencodeAtr(String bouwsteencodeAtr) throws Exception;

  void setFktRSoortRegel(String fktRSoortRegel) throws Exception;

  void setFktRDatum(int fktRDatum) throws Exception;

  void setFktRBoekjaarTot(String fktRBoekjaarTot) throws Exception;

  void setFktRPrestatie(String fktRPrestatie) throws Exception;

  void setGebruiksgroepcode(String gebruiksgroepcode) throws Exception;

  void setFktRMutatieIndiv4(String fktRMutatieIndiv4) throws Exception;

  void setFktRMutatieIndiv6(String fktRMutatieIndiv6) throws Exception;

  void setFktRKostenplaats(String fktRKostenplaats) throws Exception;

  void setFktREenheid(String fktREenheid) throws Exception;

  void setFktRToerekeningKorting(String fktRToerekeningKorting) throws Exception;

  /**
   * Takes a long to match getFktRMutatieIndiv2, so an int argument widens to long automatically.
   */
  void setFktRMutatieIndiv2(long fktRMutatieIndiv2) throws Exception;

  void setTimWerkstation(String timWerkstation) throws Exception;

  void setFktRPeriodeTM(int fktRPeriodeTM) throws Exception;

  void setCMSPRSMedewerker(String cMSPRSMedewerker) throws Exception;

  void setFktRAktiviteit(String fktRAktiviteit) throws Exception;

  void setFktRMutatieIndiv8(String fktRMutatieIndiv8) throws Exception;

  void setFktRKombinatiekode(String fktRKombinatiekode) throws Exception;

  void setTimGebruiker(String timGebruiker) throws Exception;

  void setTimDatum(int timDatum) throws Exception;

  void setFktRStatistiekkode3(String fktRStatistiekkode3) throws Exception;

  void setFktRIndividueel2(String fktRIndividueel2) throws Exception;

  void setFktRBTWToerekeningAtr(String fktRBTWToerekeningAtr) throws Exception;

  void setVolgnummer(int volgnummer) throws Exception;

  void setCMSPRSHoofdproject(String cMSPRSHoofdproject) throws Exception;

  void setDebiteurnummerCDE(String debiteurnummerCDE) throws Exception;

  void setFktRIndividueel4(String fktRIndividueel4) throws Exception;

  void setFktROmschrijving2(String fktROmschrijving2) throws Exception;

  void setGewijzigdJN(String gewijzigdJN) throws Exception;

  void setFktRIndividueel5(String fktRIndividueel5) throws Exception;

  void setFktRAfwAdministratie(String fktRAfwAdministratie) throws Exception;

  void setFktRDossiernummer(String fktRDossiernummer) throws Exception;

  /**
   * The parameter is spelled fktRGrekeningJN, which differs in case from the constant value.
   * Parameter names have no effect on callers, so FKT_RG_REKENING_JN remains the attribute key to
   * use.
   */
  void setFktRGRekeningJN(String fktRGrekeningJN) throws Exception;

  void setFktRAfwBoekjaar(String fktRAfwBoekjaar) throws Exception;

  void setFktRPeriodeverdeling(String fktRPeriodeverdeling) throws Exception;

  void setFktROmschrijving1(String fktROmschrijving1) throws Exception;

  void setCMSPRSWerksoort(String cMSPRSWerksoort) throws Exception;

  void setFktRAfwPeriode(int fktRAfwPeriode) throws Exception;

  void setFktRMutatieIndiv5(String fktRMutatieIndiv5) throws Exception;

  void setPeriodegroepCode(String periodegroepCode) throws Exception;

  void setFktRKorrektiekodeDC(String fktRKorrektiekodeDC) throws Exception;

  void setFktRIndividueel3(String fktRIndividueel3) throws Exception;

  void setTimTijd(int timTijd) throws Exception;

  void setFktRMutatieIndiv3(String fktRMutatieIndiv3) throws Exception;

  void setFktRPrijsPer(int fktRPrijsPer) throws Exception;

  void setFktRMutatieIndiv1(long fktRMutatieIndiv1) throws Exception;

  void setFktRArtikelnummer(String fktRArtikelnummer) throws Exception;

  void setFktRPeriodeTot(int fktRPeriodeTot) throws Exception;

  void setFktRMutatieIndiv7(String fktRMutatieIndiv7) throws Exception;

  void setFktRBedrag(long fktRBedrag) throws Exception;

  void setFktRPrijs(long fktRPrijs) throws Exception;

  void setFktRIndividueel1(String fktRIndividueel1) throws Exception;

  void setCMSPRSSubproject(String cMSPRSSubproject) throws Exception;

  void setFktRAantal(long fktRAantal) throws Exception;

  /**
   * Returns the record as a PeriodegroepDebiteurenRegDataBean, the same type update accepts, so a
   * bean obtained here fits the update signature.
   */
  PeriodegroepDebiteurenRegDataBean getDataBean() throws Exception;

  /**
   * Declares the same return type as getDataBean. Nothing in the interface says whether the two
   * calls return the same bean object, so do not rely on identity between them.
   */
  PeriodegroepDebiteurenRegDataBean getPeriodegroepDebiteurenRegDataBean() throws Exception;

  /**
   * Takes no arguments, so the call targets the instance it is invoked on. Like every member, it
   * reports failure by throwing Exception.
   */
  void delete() throws Exception;

  /**
   * Accepts a whole data bean rather than single attributes, making it the one method here that
   * passes many values in one call. Its parameter type matches what getDataBean returns.
   */
  void update(PeriodegroepDebiteurenRegDataBean periodegroepDebiteurenRegDataBean) throws Exception;
}
