/*
 * Contract for one persisted HistorieSluittekstregel row: getters for its four columns, setters
 * for hstSSluittxtRglTekst and hstSSluittxtRglnr, export to HistorieSluittekstregelDataBean,
 * delete, and update from a bean.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface HistorieSluittekstregel extends BusinessObject {

    /**
     * Each constant's value equals the property name of the matching getter and of the
     * HistorieSluittekstregelDataBean field.
     */
    String HST_FNUMMER = "hstFNummer" ;
    String ADM_ADMINISTRATIE_NUMMER = "admAdministratieNummer" ;
    String HST_SSLUITTXT_RGL_TEKST = "hstSSluittxtRglTekst" ;
    String HST_SSLUITTXT_RGLNR = "hstSSluittxtRglnr" ;


    /**
     * hstFNummer and admAdministratieNummer have getters but no setters in this contract.
     */
    public String getHstFNummer() throws Exception; 

    public String getAdmAdministratieNummer() throws Exception; 

    public String getHstSSluittxtRglTekst() throws Exception; 

    public int getHstSSluittxtRglnr() throws Exception; 

    public void setHstSSluittxtRglTekst(String hstSSluittxtRglTekst) throws Exception; 

    public void setHstSSluittxtRglnr(int hstSSluittxtRglnr) throws Exception; 

    public HistorieSluittekstregelDataBean getDataBean() throws Exception; 

    public HistorieSluittekstregelDataBean getHistorieSluittekstregelDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(HistorieSluittekstregelDataBean dataBean) throws Exception;
 
}
