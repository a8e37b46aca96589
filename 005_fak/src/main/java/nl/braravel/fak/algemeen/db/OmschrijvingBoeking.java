/*
 * Declares a persisted booking-description record with six text attributes. Each attribute has a
 * getter and a string constant that holds its attribute name. Every accessor may throw. Changes
 * can be applied one field at a time or from an OmschrijvingBoekingDataBean through update, and
 * delete removes the record.
 */
package nl.braravel.fak.algemeen.db;

import nl.quarara.jsql.BusinessObject;

public interface OmschrijvingBoeking extends BusinessObject {

    String OMSCHRIJVING_REGEL = "omschrijvingRegel" ;
    String OMSCHRIJVING_KORTING = "omschrijvingKorting" ;
    String OMSCHRIJVING_BTW = "omschrijvingBTW" ;
    String OMSCHRIJVING_DEBITEUR = "omschrijvingDebiteur" ;
    String VOLGNUMMER_OMSCHRIJVING = "volgnummerOmschrijving" ;
    String OMSCHRIJVING = "omschrijving" ;


    public String getOmschrijvingRegel() throws Exception; 

    public String getOmschrijvingKorting() throws Exception; 

    public String getOmschrijvingBTW() throws Exception; 

    public String getOmschrijvingDebiteur() throws Exception; 

    /**
     * Unlike the other attributes it has no setter here; the manager's create, find and remove
     * methods take a value under this name as the key.
     */
    public String getVolgnummerOmschrijving() throws Exception; 

    public String getOmschrijving() throws Exception; 

    public void setOmschrijvingRegel(String omschrijvingRegel) throws Exception; 

    public void setOmschrijvingKorting(String omschrijvingKorting) throws Exception; 

    public void setOmschrijvingBTW(String omschrijvingBTW) throws Exception; 

    public void setOmschrijvingDebiteur(String omschrijvingDebiteur) throws Exception; 

    public void setOmschrijving(String omschrijving) throws Exception; 

    public OmschrijvingBoekingDataBean getDataBean() throws Exception; 

    public OmschrijvingBoekingDataBean getOmschrijvingBoekingDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(OmschrijvingBoekingDataBean dataBean) throws Exception;
 
}
