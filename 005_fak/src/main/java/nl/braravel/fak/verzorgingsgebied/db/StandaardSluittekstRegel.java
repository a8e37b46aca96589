/*
 * Declares the business-object view of one StandaardSluittekstRegel row: a getter for each column,
 * setters for the non-key columns, and delete and update for writing back. Each String constant
 * equals the matching field name in StandaardSluittekstRegelDataBean, so code can refer to a
 * column by constant. getDataBean and getStandaardSluittekstRegelDataBean both return that bean
 * type.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface StandaardSluittekstRegel extends BusinessObject {

    String TIM_GEBRUIKER = "timGebruiker" ;
    String TIM_DATUM = "timDatum" ;
    String TIM_TIJD = "timTijd" ;
    String STANDAARD_SLUITTXT_TEKST = "standaardSluittxtTekst" ;
    String TIM_WERKSTATION = "timWerkstation" ;
    String STANDAARD_SLUITTXT_RGLNR = "standaardSluittxtRglnr" ;
    String STANDAARD_SLUITTXT_CODE = "standaardSluittxtCode" ;


    public String getTimGebruiker() throws Exception; 

    public int getTimDatum() throws Exception; 

    public int getTimTijd() throws Exception; 

    public String getStandaardSluittxtTekst() throws Exception; 

    public String getTimWerkstation() throws Exception; 

    public int getStandaardSluittxtRglnr() throws Exception; 

    public String getStandaardSluittxtCode() throws Exception; 

    /**
     * The setters cover only the five columns outside StandaardSluittekstRegelPK, so
     * standaardSluittxtCode and standaardSluittxtRglnr are read-only through this interface.
     */
    public void setTimGebruiker(String timGebruiker) throws Exception; 

    public void setTimDatum(int timDatum) throws Exception; 

    public void setTimTijd(int timTijd) throws Exception; 

    public void setStandaardSluittxtTekst(String standaardSluittxtTekst) throws Exception; 

    public void setTimWerkstation(String timWerkstation) throws Exception; 

    public StandaardSluittekstRegelDataBean getDataBean() throws Exception; 

    public StandaardSluittekstRegelDataBean getStandaardSluittekstRegelDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(StandaardSluittekstRegelDataBean dataBean) throws Exception;
 
}
