/*
 * Contract for one administration record in the business-object layer. Every property has a String
 * name constant and a getter, and all of them except the administration number also have a setter.
 * timDatum, timTijd and the other numeric properties are int, while the rest are Strings. The
 * record can be returned as an AdministratieDataBean, written back from one through update, or
 * removed with delete. Every method may throw Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public abstract interface Administratie extends BusinessObject
{
   /**
    * Each constant holds the camel-case property name that matches its accessor. For example,
    * ADM_SOORT_ADM is "admSoortAdm", which pairs with getAdmSoortAdm and setAdmSoortAdm. Renaming
    * an accessor without changing its constant breaks that pairing.
    */
   public static final String ADM_ADMINISTRATIE_NUMMER = "admAdministratieNummer";
   public static final String ADM_AANTAL_POS_KLANT_KAT = "admAantalPosKlantKat";
   public static final String ADM_GEBR_GRP_OMS_IN_BOEK = "admGebrGrpOmsInBoek";
   public static final String TIM_DATUM               = "timDatum";
   public static final String ADM_KLANT_KAT_VANAF     = "admKlantKatVanaf";
   public static final String ADM_SOORT_ADM           = "admSoortAdm";
   public static final String TIM_WERKSTATION         = "timWerkstation";
   public static final String ADM_STARTCONCEPTNUMMER  = "admStartconceptnummer";
   public static final String TIM_GEBRUIKER           = "timGebruiker";
   public static final String ADM_HISTORIE_VERWIJDEREN = "admHistorieVerwijderen";
   public static final String ADM_VOLGNUM_FAKTUURLIJST = "admVolgnumFaktuurlijst";
   public static final String ADM_STARTFAKTUURNUMMER  = "admStartfaktuurnummer";
   public static final String ADM_PERIODE_VERWIJD_HIST = "admPeriodeVerwijdHist";
   public static final String ADM_PLAATS_KLANT_KATEG  = "admPlaatsKlantKateg";
   public static final String ADM_LAATSTE_FAKT_RUN_NR = "admLaatsteFaktRunNr";
   public static final String ADM_AUTOM_NUM_DEF_VERW  = "admAutomNumDefVerw";
   public static final String ADM_AUTOM_NUM_CONCEPT   = "admAutomNumConcept";
   public static final String TIM_TIJD                = "timTijd";
   /**
    * There are eighteen getters, one for each constant, and each return type follows its property.
    * timDatum and timTijd come back as int, while timGebruiker and timWerkstation come back as
    * Strings.
    */
   public abstract String getAdmSoortAdm() throws Exception;
   public abstract String getTimWerkstation() throws Exception;
   public abstract String getAdmGebrGrpOmsInBoek() throws Exception;
   public abstract int getTimDatum() throws Exception;
   public abstract int getAdmStartconceptnummer() throws Exception;
   public abstract String getTimGebruiker() throws Exception;
   public abstract String getAdmHistorieVerwijderen() throws Exception;
   public abstract int getAdmVolgnumFaktuurlijst() throws Exception;
   public abstract int getAdmStartfaktuurnummer() throws Exception;
   public abstract int getAdmAantalPosKlantKat() throws Exception;
   public abstract int getAdmKlantKatVanaf() throws Exception;
   public abstract String getAdmPlaatsKlantKateg() throws Exception;
   public abstract int getAdmLaatsteFaktRunNr() throws Exception;
   public abstract String getAdmAutomNumDefVerw() throws Exception;
   public abstract String getAdmAutomNumConcept() throws Exception;
   public abstract int getAdmPeriodeVerwijdHist() throws Exception;
   public abstract int getTimTijd() throws Exception;
   /**
    * The administration number has a getter but no setter, so this interface cannot change it.
    */
   public abstract String getAdmAdministratieNummer() throws Exception;
   /**
    * Seventeen setters follow, and each one takes the same type that its getter returns.
    */
   public abstract void setAdmSoortAdm(String value) throws Exception;
   public abstract void setTimWerkstation( String value ) throws Exception;
   public abstract void setAdmGebrGrpOmsInBoek( String value ) throws Exception;
   public abstract void setTimDatum( int value ) throws Exception;
   public abstract void setAdmStartconceptnummer( int value ) throws Exception;
   public abstract void setTimGebruiker( String value ) throws Exception;
   public abstract void setAdmHistorieVerwijderen( String value ) throws Exception;
   public abstract void setAdmVolgnumFaktuurlijst( int value ) throws Exception;
   public abstract void setAdmStartfaktuurnummer( int value ) throws Exception;
   public abstract void setAdmAantalPosKlantKat( int value ) throws Exception;
   public abstract void setAdmKlantKatVanaf( int value ) throws Exception;
   public abstract void setAdmPlaatsKlantKateg( String value ) throws Exception;
   public abstract void setAdmLaatsteFaktRunNr( int value ) throws Exception;
   public abstract void setAdmAutomNumDefVerw( String value ) throws Exception;
   public abstract void setAdmAutomNumConcept( String value ) throws Exception;
   public abstract void setAdmPeriodeVerwijdHist( int value ) throws Exception;
   public abstract void setTimTijd( int value ) throws Exception;
   /**
    * Both methods return an AdministratieDataBean, which is the type that update accepts.
    */
   public abstract AdministratieDataBean getDataBean() throws Exception;
   public abstract AdministratieDataBean getAdministratieDataBean() throws Exception;
   public abstract void delete() throws Exception;
   /**
    * Takes new values as one whole data bean instead of through the individual setters.
    */
   public abstract void update(AdministratieDataBean db) throws Exception;
}
