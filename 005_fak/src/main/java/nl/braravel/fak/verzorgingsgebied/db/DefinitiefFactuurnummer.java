/*
 * Business-object view of one DefinitiefFactuurnummer record, found by the gebruiksgroepcode and
 * fktConceptNummer pair held in DefinitiefFactuurnummerPK. Its state can be copied out as, or
 * replaced from, a DefinitiefFactuurnummerDataBean.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface DefinitiefFactuurnummer extends BusinessObject {

    String FKT_CONCEPT_NUMMER = "fktConceptNummer" ;
    String GEBRUIKSGROEPCODE = "gebruiksgroepcode" ;
    String FKT_FAKTUURNUMMER = "fktFaktuurnummer" ;


    public String getFktConceptNummer() throws Exception; 

    public String getGebruiksgroepcode() throws Exception; 

    public int getFktFaktuurnummer() throws Exception; 

    /**
     * fktFaktuurnummer is the only property with a setter here; the two key strings can only be
     * read.
     */
    public void setFktFaktuurnummer(int fktFaktuurnummer) throws Exception; 

    public DefinitiefFactuurnummerDataBean getDataBean() throws Exception; 

    public DefinitiefFactuurnummerDataBean getDefinitiefFactuurnummerDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(DefinitiefFactuurnummerDataBean dataBean) throws Exception;
 
}
