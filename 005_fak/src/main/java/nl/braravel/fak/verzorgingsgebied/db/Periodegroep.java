/*
 * Declares a period-group record as a library BusinessObject. It has ten properties with getters,
 * nine setters, a bean view, delete, and a bulk update from PeriodegroepDataBean. Every method
 * throws a checked Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface Periodegroep extends BusinessObject {

    String TIM_DATUM = "timDatum" ;
    /**
     * perGDdLaatsteVrijgave is an int, while the similarly named perGGbLaatsteVrijgave is a
     * String, so the two are read and compared in different ways.
     */
    String PER_GDD_LAATSTE_VRIJGAVE = "perGDdLaatsteVrijgave" ;
    String PER_GFAKT_VERWIJDEREN = "perGFaktVerwijderen" ;
    String TIM_GEBRUIKER = "timGebruiker" ;
    /**
     * The reference counter is an int property, so any change made through the setter is limited
     * to the int range.
     */
    String PER_GREFERENTIE_TELLER = "perGReferentieTeller" ;
    String TIM_TIJD = "timTijd" ;
    /**
     * PERIODEGROEP_CODE holds the same string as the KlantCategorie constant of that name, so both
     * record types share the property spelling.
     */
    String PERIODEGROEP_CODE = "periodegroepCode" ;
    String TIM_WERKSTATION = "timWerkstation" ;
    String PER_GGB_LAATSTE_VRIJGAVE = "perGGbLaatsteVrijgave" ;
    String PER_GOMSCHRIJVING = "perGOmschrijving" ;


    public int getTimDatum() throws Exception; 

    public int getPerGDdLaatsteVrijgave() throws Exception; 

    public String getPerGFaktVerwijderen() throws Exception; 

    public String getTimGebruiker() throws Exception; 

    public int getPerGReferentieTeller() throws Exception; 

    public int getTimTijd() throws Exception; 

    public String getPeriodegroepCode() throws Exception; 

    public String getTimWerkstation() throws Exception; 

    public String getPerGGbLaatsteVrijgave() throws Exception; 

    public String getPerGOmschrijving() throws Exception; 

    /**
     * Every property has a setter except periodegroepCode, which cannot be changed through this
     * interface.
     */
    public void setTimDatum(int timDatum) throws Exception; 

    public void setPerGDdLaatsteVrijgave(int perGDdLaatsteVrijgave) throws Exception; 

    public void setPerGFaktVerwijderen(String perGFaktVerwijderen) throws Exception; 

    public void setTimGebruiker(String timGebruiker) throws Exception; 

    public void setPerGReferentieTeller(int perGReferentieTeller) throws Exception; 

    public void setTimTijd(int timTijd) throws Exception; 

    public void setTimWerkstation(String timWerkstation) throws Exception; 

    public void setPerGGbLaatsteVrijgave(String perGGbLaatsteVrijgave) throws Exception; 

    public void setPerGOmschrijving(String perGOmschrijving) throws Exception; 

    public PeriodegroepDataBean getDataBean() throws Exception; 

    public PeriodegroepDataBean getPeriodegroepDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(PeriodegroepDataBean dataBean) throws Exception;
 
}
