/*
 * Contract of a persistent business object whose key values dataOmgeving, soortReden and codeReden
 * have getters only, while omschrijving can also be set. All four values travel together as a
 * RedenDataBean, read through getDataBean and written back through update.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface Reden extends BusinessObject {

    String DATA_OMGEVING = "dataOmgeving" ;
    String SOORT_REDEN = "soortReden" ;
    String CODE_REDEN = "codeReden" ;
    String OMSCHRIJVING = "omschrijving" ;


    public String getDataOmgeving() throws Exception; 

    public int getSoortReden() throws Exception; 

    public String getCodeReden() throws Exception; 

    public String getOmschrijving() throws Exception; 

    public void setOmschrijving(String omschrijving) throws Exception; 

    public RedenDataBean getDataBean() throws Exception; 

    public RedenDataBean getRedenDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(RedenDataBean dataBean) throws Exception;
 
}
