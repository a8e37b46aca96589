/*
 * Declares the persistent record that ties a usage group code to a book year value and holds, per
 * pairing, string settings plus a touch stamp of date, time, user and workstation. Callers read
 * and write it through typed getters and setters, move its contents as a whole through a
 * GebruiksgroepBoekjaarDataBean, and remove it through delete; every method may throw any checked
 * Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface GebruiksgroepBoekjaar extends BusinessObject
{
  /**
   * Each constant's value is the camel-case property name of its matching getter, for example
   * GBR_G_REKENING is "gbrGRekening" for getGbrGRekening, so a renamed property needs its constant
   * changed with it.
   */
  static final String GBR_G_ACCEPTGIRO_S_RETOUR       = "gbrGAcceptgiroSRetour";
  static final String GBR_G_BOEKJAAR                  = "gbrGBoekjaar";
  static final String GBR_G_CREDIT_BLANCO_ACC         = "gbrGCreditBlancoAcc";
  static final String GBR_G_DAGBOEK                   = "gbrGDagboek";
  static final String GBR_G_FORMULIERCODE             = "gbrGFormuliercode";
  static final String GBR_G_INCAS_BETAALT_STOR        = "gbrGIncasBetaaltStor";
  static final String GBR_G_REKENING                  = "gbrGRekening";
  static final String GEBRUIKSGROEPCODE               = "gebruiksgroepcode";
  static final String TIM_DATUM                       = "timDatum";
  static final String TIM_GEBRUIKER                   = "timGebruiker";
  static final String TIM_TIJD                        = "timTijd";
  static final String TIM_WERKSTATION                 = "timWerkstation";

  // ----------------------------------------------------------------------------------
  // Getters          
  // ----------------------------------------------------------------------------------
  public int getTimDatum() throws Exception;

  public String getTimWerkstation() throws Exception;

  public String getGbrGCreditBlancoAcc() throws Exception;

  public String getGbrGRekening() throws Exception;

  public String getGbrGAcceptgiroSRetour() throws Exception;

  public String getGbrGDagboek() throws Exception;

  /**
   * No setter is declared for gebruiksgroepcode or gbrGBoekjaar, so through this interface both
   * can only be read.
   */
  public String getGebruiksgroepcode() throws Exception;

  public int getTimTijd() throws Exception;

  public String getTimGebruiker() throws Exception;

  public String getGbrGIncasBetaaltStor() throws Exception;

  public String getGbrGBoekjaar() throws Exception;

  public String getGbrGFormuliercode() throws Exception;

  // ----------------------------------------------------------------------------------
  // Setters          
  // ----------------------------------------------------------------------------------
  public void setTimDatum(int timDatum) throws Exception;

  public void setTimWerkstation(String timWerkstation) throws Exception;

  public void setGbrGCreditBlancoAcc(String gbrGCreditBlancoAcc) throws Exception;

  public void setGbrGRekening(String gbrGRekening) throws Exception;

  public void setGbrGAcceptgiroSRetour(String gbrGAcceptgiroSRetour) throws Exception;

  public void setGbrGDagboek(String gbrGDagboek) throws Exception;

  public void setTimTijd(int timTijd) throws Exception;

  public void setTimGebruiker(String timGebruiker) throws Exception;

  public void setGbrGIncasBetaaltStor(String gbrGIncasBetaaltStor) throws Exception;

  public void setGbrGFormuliercode(String gbrGFormuliercode) throws Exception;

  // ----------------------------------------------------------------------------------
  // Extra databeans        
  // ----------------------------------------------------------------------------------
  GebruiksgroepBoekjaarDataBean getDataBean() throws Exception;

  GebruiksgroepBoekjaarDataBean getGebruiksgroepBoekjaarDataBean() throws Exception;

  public void delete() throws Exception;

  /**
   * Takes a whole data bean, the bulk counterpart of the single-property setters above.
   */
  public void update(GebruiksgroepBoekjaarDataBean dataBean) throws Exception;

}
