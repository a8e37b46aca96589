/*
 * Declares a business object with three properties whose name constants equal the
 * SluittekstregelDataBean field names. Only sluittekstRegeltekst can be set; fktConceptNummer and
 * the int sluittekstRegelnummer, which form SluittekstregelPK, are read-only here.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

public interface Sluittekstregel extends BusinessObject {

    String SLUITTEKST_REGELTEKST = "sluittekstRegeltekst" ;
    String SLUITTEKST_REGELNUMMER = "sluittekstRegelnummer" ;
    String FKT_CONCEPT_NUMMER = "fktConceptNummer" ;


    public String getSluittekstRegeltekst() throws Exception; 

    public int getSluittekstRegelnummer() throws Exception; 

    public String getFktConceptNummer() throws Exception; 

    public void setSluittekstRegeltekst(String sluittekstRegeltekst) throws Exception; 

    public SluittekstregelDataBean getDataBean() throws Exception; 

    public SluittekstregelDataBean getSluittekstregelDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(SluittekstregelDataBean dataBean) throws Exception;
 
}
