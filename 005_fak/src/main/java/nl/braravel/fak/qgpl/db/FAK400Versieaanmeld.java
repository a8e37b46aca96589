/*
 * Business-object view of one FAK400Versieaanmeld row, keyed by gebruikersCode. The code is
 * read-only, versieIndicatie can be read and set, and the row can be copied to a bean, updated
 * from one, or deleted.
 */
package nl.braravel.fak.qgpl.db;

import nl.quarara.jsql.BusinessObject;

public interface FAK400Versieaanmeld extends BusinessObject {

    String GEBRUIKERS_CODE = "gebruikersCode" ;
    String VERSIE_INDICATIE = "versieIndicatie" ;


    public String getGebruikersCode() throws Exception; 

    public String getVersieIndicatie() throws Exception; 

    public void setVersieIndicatie(String versieIndicatie) throws Exception; 

    public FAK400VersieaanmeldDataBean getDataBean() throws Exception; 

    public FAK400VersieaanmeldDataBean getFAK400VersieaanmeldDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(FAK400VersieaanmeldDataBean dataBean) throws Exception;
 
}
