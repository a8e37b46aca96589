/*
 * Contract for one persisted HistorieTekstblok row with seven columns: getters for all of them,
 * setters for four, export to HistorieTekstblokDataBean, delete, and update from a bean.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface HistorieTekstblok extends BusinessObject {

    /**
     * Constant values equal the property names used by the getters and by the
     * HistorieTekstblokDataBean fields.
     */
    String HST_TTEKSTBLOKKODE = "hstTTekstblokkode" ;
    String HST_TREGELNUMMER = "hstTRegelnummer" ;
    String HST_TTEKST_REGEL = "hstTTekstRegel" ;
    String HST_FGEBRUIKSGROEP_ATR = "hstFGebruiksgroepAtr" ;
    String HST_FDEBITEURNUMMER = "hstFDebiteurnummer" ;
    String ADM_ADMINISTRATIE_NUMMER = "admAdministratieNummer" ;
    String HST_FNUMMER = "hstFNummer" ;


    /**
     * hstTTekstblokkode, admAdministratieNummer and hstFNummer are read-only here; no setters are
     * declared for them.
     */
    public String getHstTTekstblokkode() throws Exception; 

    /**
     * hstTRegelnummer is the only int column.
     */
    public int getHstTRegelnummer() throws Exception; 

    public String getHstTTekstRegel() throws Exception; 

    public String getHstFGebruiksgroepAtr() throws Exception; 

    public String getHstFDebiteurnummer() throws Exception; 

    public String getAdmAdministratieNummer() throws Exception; 

    public String getHstFNummer() throws Exception; 

    public void setHstTRegelnummer(int hstTRegelnummer) throws Exception; 

    public void setHstTTekstRegel(String hstTTekstRegel) throws Exception; 

    public void setHstFGebruiksgroepAtr(String hstFGebruiksgroepAtr) throws Exception; 

    public void setHstFDebiteurnummer(String hstFDebiteurnummer) throws Exception; 

    public HistorieTekstblokDataBean getDataBean() throws Exception; 

    public HistorieTekstblokDataBean getHistorieTekstblokDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(HistorieTekstblokDataBean dataBean) throws Exception;
 
}
