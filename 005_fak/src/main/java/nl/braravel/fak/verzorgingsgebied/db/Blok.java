/*
 * Interface for one Blok business object. It has string constants that name its seven attributes,
 * getters for all seven, and setters for every attribute except blokcode. It also converts to and
 * from BlokDataBean and can delete itself. blokcode, which has no setter here, is the single
 * string key that BlokManager uses for create, findOrCreate, findByPrimaryKey and
 * removeByPrimaryKey.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface Blok extends BusinessObject {

    /**
     * Each constant's value is the camel-case name of the matching getter and setter property, for
     * example TIM_DATUM is "timDatum".
     */
    String TIM_WERKSTATION = "timWerkstation" ;
    String TIM_DATUM = "timDatum" ;
    String TIM_GEBRUIKER = "timGebruiker" ;
    String BLOKCODE = "blokcode" ;
    String TIM_TIJD = "timTijd" ;
    String BLOK_OMSCHRIJVING = "blokOmschrijving" ;
    String BLOK_AANTAL_REGELS = "blokAantalRegels" ;


    public String getTimWerkstation() throws Exception; 

    public int getTimDatum() throws Exception; 

    public String getTimGebruiker() throws Exception; 

    public String getBlokcode() throws Exception; 

    public int getTimTijd() throws Exception; 

    public String getBlokOmschrijving() throws Exception; 

    public int getBlokAantalRegels() throws Exception; 

    public void setTimWerkstation(String timWerkstation) throws Exception; 

    public void setTimDatum(int timDatum) throws Exception; 

    public void setTimGebruiker(String timGebruiker) throws Exception; 

    public void setTimTijd(int timTijd) throws Exception; 

    public void setBlokOmschrijving(String blokOmschrijving) throws Exception; 

    public void setBlokAantalRegels(int blokAantalRegels) throws Exception; 

    public BlokDataBean getDataBean() throws Exception; 

    public BlokDataBean getBlokDataBean() throws Exception; 

    public void delete() throws Exception; 

    /**
     * Takes the whole BlokDataBean at once, as the counterpart of getDataBean.
     */
    public void update(BlokDataBean dataBean) throws Exception;
 
}
