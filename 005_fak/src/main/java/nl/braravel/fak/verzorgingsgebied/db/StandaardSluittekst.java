/*
 * Describes one StandaardSluittekst business object: a code, a text, an int reference and four tim
 * fields. Each is read through a getter and named by a String constant that matches the getter's
 * property name. Every property except standaardSluittxtCode also has a setter. update takes a
 * whole StandaardSluittekstDataBean, delete takes no arguments, and every method may throw
 * Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface StandaardSluittekst extends BusinessObject {

    /**
     * Each constant's value is the lower-camel-case property name, for example TIM_DATUM is
     * "timDatum" for getTimDatum, so code that handles fields by name can use these constants
     * instead of literals.
     */
    String STANDAARD_SLUITTXT_OMSCH = "standaardSluittxtOmsch" ;
    String STANDAARD_SLUITTXT_CODE = "standaardSluittxtCode" ;
    String STANDAARD_SLUITTXT_REFTEL = "standaardSluittxtReftel" ;
    String TIM_WERKSTATION = "timWerkstation" ;
    String TIM_TIJD = "timTijd" ;
    String TIM_GEBRUIKER = "timGebruiker" ;
    String TIM_DATUM = "timDatum" ;


    public String getStandaardSluittxtOmsch() throws Exception; 

    public String getStandaardSluittxtCode() throws Exception; 

    public int getStandaardSluittxtReftel() throws Exception; 

    public String getTimWerkstation() throws Exception; 

    public int getTimTijd() throws Exception; 

    public String getTimGebruiker() throws Exception; 

    public int getTimDatum() throws Exception; 

    public void setStandaardSluittxtOmsch(String standaardSluittxtOmsch) throws Exception; 

    public void setStandaardSluittxtReftel(int standaardSluittxtReftel) throws Exception; 

    public void setTimWerkstation(String timWerkstation) throws Exception; 

    public void setTimTijd(int timTijd) throws Exception; 

    public void setTimGebruiker(String timGebruiker) throws Exception; 

    public void setTimDatum(int timDatum) throws Exception; 

    public StandaardSluittekstDataBean getDataBean() throws Exception; 

    public StandaardSluittekstDataBean getStandaardSluittekstDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(StandaardSluittekstDataBean dataBean) throws Exception;
 
}
