/*
 * Declares a customer-category record as a library BusinessObject. It has nine properties read
 * through getters, eight setters, a bean view of all values, delete, and a bulk update from a
 * KlantCategorieDataBean. Every method throws a checked Exception, so even a simple getter call
 * must handle or rethrow it.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface KlantCategorie extends BusinessObject {

    /**
     * Each constant holds the property name in the same spelling as its getter without the get
     * prefix, for example "timDatum" for getTimDatum.
     */
    String KAT_TOEREKENING_REL_KORT = "katToerekeningRelKort" ;
    String PERIODEGROEP_CODE = "periodegroepCode" ;
    String TIM_DATUM = "timDatum" ;
    String KAT_TOEREKENING_KRED_BEP = "katToerekeningKredBep" ;
    String TIM_GEBRUIKER = "timGebruiker" ;
    String KAT_VERZAMELEN_JN = "katVerzamelenJN" ;
    String KATEGORIE = "kategorie" ;
    String TIM_TIJD = "timTijd" ;
    String TIM_WERKSTATION = "timWerkstation" ;


    public String getKatToerekeningRelKort() throws Exception; 

    public String getPeriodegroepCode() throws Exception; 

    /**
     * timDatum and timTijd are the only int properties; all others are Strings.
     */
    public int getTimDatum() throws Exception; 

    public String getKatToerekeningKredBep() throws Exception; 

    public String getTimGebruiker() throws Exception; 

    public String getKatVerzamelenJN() throws Exception; 

    public String getKategorie() throws Exception; 

    public int getTimTijd() throws Exception; 

    public String getTimWerkstation() throws Exception; 

    /**
     * Setters exist for every property except kategorie, the single value KlantCategorieManager
     * uses to find and remove records, so the key cannot be changed through this interface.
     */
    public void setKatToerekeningRelKort(String katToerekeningRelKort) throws Exception; 

    public void setPeriodegroepCode(String periodegroepCode) throws Exception; 

    public void setTimDatum(int timDatum) throws Exception; 

    public void setKatToerekeningKredBep(String katToerekeningKredBep) throws Exception; 

    public void setTimGebruiker(String timGebruiker) throws Exception; 

    public void setKatVerzamelenJN(String katVerzamelenJN) throws Exception; 

    public void setTimTijd(int timTijd) throws Exception; 

    public void setTimWerkstation(String timWerkstation) throws Exception; 

    public KlantCategorieDataBean getDataBean() throws Exception; 

    public KlantCategorieDataBean getKlantCategorieDataBean() throws Exception; 

    public void delete() throws Exception; 

    /**
     * Takes a whole KlantCategorieDataBean at once, instead of calling the single-field setters
     * one by one.
     */
    public void update(KlantCategorieDataBean dataBean) throws Exception;
 
}
