/*
 * Declares the business-object view of one Tekstblok row: getters for six columns, setters for
 * three, and delete and update working with a TekstblokDataBean. Each String constant equals the
 * matching TekstblokDataBean field name.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface Tekstblok extends BusinessObject {

    String FKT_DEBITEURNUMMER = "fktDebiteurnummer" ;
    String TEKSTBLOKKODE = "tekstblokkode" ;
    String REGELNUMMER = "regelnummer" ;
    String TEKST_REGEL = "tekstRegel" ;
    String FKT_CONCEPT_NUMMER = "fktConceptNummer" ;
    String GEBRUIKSGROEPCODE = "gebruiksgroepcode" ;


    public String getFktDebiteurnummer() throws Exception; 

    public String getTekstblokkode() throws Exception; 

    public int getRegelnummer() throws Exception; 

    public String getTekstRegel() throws Exception; 

    public String getFktConceptNummer() throws Exception; 

    public String getGebruiksgroepcode() throws Exception; 

    /**
     * Setters exist only for fktDebiteurnummer, regelnummer and tekstRegel. gebruiksgroepcode,
     * fktConceptNummer and tekstblokkode, three of the four TekstblokPK fields, can only be read
     * through this interface.
     */
    public void setFktDebiteurnummer(String fktDebiteurnummer) throws Exception; 

    public void setRegelnummer(int regelnummer) throws Exception; 

    public void setTekstRegel(String tekstRegel) throws Exception; 

    public TekstblokDataBean getDataBean() throws Exception; 

    public TekstblokDataBean getTekstblokDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(TekstblokDataBean dataBean) throws Exception;
 
}
