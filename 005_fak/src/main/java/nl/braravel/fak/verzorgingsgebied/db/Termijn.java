/*
 * Declares the business-object view of one Termijn row, identified by a long objId. objId has a
 * getter but no setter, and TermijnDataBean has no objId field, so callers cannot set the id
 * through this interface or the bean.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface Termijn extends BusinessObject {

    /**
     * Each constant's value matches a getter's property name, and OBJ_ID is the only one with no
     * counterpart field in TermijnDataBean.
     */
    String OBJ_ID = "objId" ;
    String TERM_OMSCHRIJVING = "termOmschrijving" ;
    String TIM_WERKSTATION = "timWerkstation" ;
    String TIM_GEBRUIKER = "timGebruiker" ;
    String TERMIJNKODE = "termijnkode" ;


    public long getObjId() throws Exception; 

    public String getTermOmschrijving() throws Exception; 

    public String getTimWerkstation() throws Exception; 

    public String getTimGebruiker() throws Exception; 

    public String getTermijnkode() throws Exception; 

    public void setTermOmschrijving(String termOmschrijving) throws Exception; 

    public void setTimWerkstation(String timWerkstation) throws Exception; 

    public void setTimGebruiker(String timGebruiker) throws Exception; 

    public void setTermijnkode(String termijnkode) throws Exception; 

    public TermijnDataBean getDataBean() throws Exception; 

    public TermijnDataBean getTermijnDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(TermijnDataBean dataBean) throws Exception;
 
}
