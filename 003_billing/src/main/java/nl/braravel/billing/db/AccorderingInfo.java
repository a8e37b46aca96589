/*
 * Gives read and write access to one stored AccorderingInfo record through its column name
 * constants, field getters, setters, and copying to or from an AccorderingInfoDataBean. The five
 * values with no setter here are data omgeving, gebruiksgroep, conceptnummer, soortinfo and
 * timestamp, exactly the fields of AccorderingInfoPK. They fix the record's identity, so only
 * gebruikervan, gebruikernaar and emailadres can change in place.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface AccorderingInfo extends BusinessObject {

    /**
     * Each constant's text equals the matching field name in AccorderingInfoDataBean; for example,
     * CONCEPTNUMMER is "conceptnummer".
     */
    String DATA_OMGEVING = "dataOmgeving" ;
    String GEBRUIKSGROEP = "gebruiksgroep" ;
    String CONCEPTNUMMER = "conceptnummer" ;
    String SOORTINFO = "soortinfo" ;
    String TIMESTAMP_ACCINFO = "timestampAccinfo" ;
    String GEBRUIKERVAN = "gebruikervan" ;
    String GEBRUIKERNAAR = "gebruikernaar" ;
    String EMAILADRES = "emailadres" ;


    public String getDataOmgeving() throws Exception; 

    public String getGebruiksgroep() throws Exception; 

    public long getConceptnummer() throws Exception; 

    public String getSoortinfo() throws Exception; 

    public java.sql.Timestamp getTimestampAccinfo() throws Exception; 

    public String getGebruikervan() throws Exception; 

    public String getGebruikernaar() throws Exception; 

    public String getEmailadres() throws Exception; 

    public void setGebruikervan(String gebruikervan) throws Exception; 

    public void setGebruikernaar(String gebruikernaar) throws Exception; 

    public void setEmailadres(String emailadres) throws Exception; 

    public AccorderingInfoDataBean getDataBean() throws Exception; 

    public AccorderingInfoDataBean getAccorderingInfoDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(AccorderingInfoDataBean dataBean) throws Exception;
 
}
