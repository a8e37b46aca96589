/*
 * Interface for one Bloktekst business object with seven attributes, including txtblokVolgnummer
 * and bouwsteencode besides blokcode. It has a getter for every attribute and a setter for every
 * attribute except blokcode. It also converts to and from BloktekstDataBean and can delete itself.
 * Its tim* attributes have the same names and types as those of Blok.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface Bloktekst extends BusinessObject {

    /**
     * The constant values are the camel-case property names, and the four TIM_* constants repeat
     * the strings used in Blok.
     */
    String TXTBLOK_VOLGNUMMER = "txtblokVolgnummer" ;
    String TIM_WERKSTATION = "timWerkstation" ;
    String TIM_DATUM = "timDatum" ;
    String BOUWSTEENCODE = "bouwsteencode" ;
    String BLOKCODE = "blokcode" ;
    String TIM_TIJD = "timTijd" ;
    String TIM_GEBRUIKER = "timGebruiker" ;


    public int getTxtblokVolgnummer() throws Exception; 

    public String getTimWerkstation() throws Exception; 

    public int getTimDatum() throws Exception; 

    public String getBouwsteencode() throws Exception; 

    public String getBlokcode() throws Exception; 

    public int getTimTijd() throws Exception; 

    public String getTimGebruiker() throws Exception; 

    /**
     * txtblokVolgnummer and bouwsteencode can both be changed after creation, while blokcode
     * cannot.
     */
    public void setTxtblokVolgnummer(int txtblokVolgnummer) throws Exception; 

    public void setTimWerkstation(String timWerkstation) throws Exception; 

    public void setTimDatum(int timDatum) throws Exception; 

    public void setBouwsteencode(String bouwsteencode) throws Exception; 

    public void setTimTijd(int timTijd) throws Exception; 

    public void setTimGebruiker(String timGebruiker) throws Exception; 

    public BloktekstDataBean getDataBean() throws Exception; 

    public BloktekstDataBean getBloktekstDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(BloktekstDataBean dataBean) throws Exception;
 
}
