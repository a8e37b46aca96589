/*
 * Contract of a persistent business object with seventeen values, keyed by dataOmgeving,
 * gebruiksgroep, conceptnummer and volgnummerRoute, which have getters only; the other thirteen,
 * routeCode among them, can each be set one by one. getDataBean returns all values as a
 * RoutetabelFactuurDataBean and update takes one back.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface RoutetabelFactuur extends BusinessObject {

    String DATA_OMGEVING = "dataOmgeving" ;
    /**
     * conceptnummer is the only long value; here it comes before routeCode, but in the key and in
     * create it follows gebruiksgroep.
     */
    String CONCEPTNUMMER = "conceptnummer" ;
    String ROUTE_CODE = "routeCode" ;
    String GEBRUIKSGROEP = "gebruiksgroep" ;
    String VOLGNUMMER_ROUTE = "volgnummerRoute" ;
    String LOCATIE = "locatie" ;
    String INDICATIE_LOCATIE = "indicatieLocatie" ;
    String TIMESTAMP_ONTVANGEN = "timestampOntvangen" ;
    String TIMESTAMP_AFGEHANDELD = "timestampAfgehandeld" ;
    String DOORGESTUURD = "doorgestuurd" ;
    String GEBRUIKER_DOORGESTUURD = "gebruikerDoorgestuurd" ;
    /**
     * The constant keeps the spelling tmestampDoorgestuurd of the bean field and of both
     * accessors; the three only line up while all are spelled alike.
     */
    String TMESTAMP_DOORGESTUURD = "tmestampDoorgestuurd" ;
    String AFGEKEURD = "afgekeurd" ;
    String REDEN_AFKEUREN = "redenAfkeuren" ;
    String WACHT_OP = "wachtOp" ;
    String REDEN_WACHT_OP = "redenWachtOp" ;
    String GEBRUIKER_GEACCORDEERD = "gebruikerGeaccordeerd" ;


    public String getDataOmgeving() throws Exception; 

    public long getConceptnummer() throws Exception; 

    public String getRouteCode() throws Exception; 

    public String getGebruiksgroep() throws Exception; 

    public int getVolgnummerRoute() throws Exception; 

    public String getLocatie() throws Exception; 

    public int getIndicatieLocatie() throws Exception; 

    /**
     * The three Timestamp values are null until set, because the bean starts them at null rather
     * than at a default time.
     */
    public java.sql.Timestamp getTimestampOntvangen() throws Exception; 

    public java.sql.Timestamp getTimestampAfgehandeld() throws Exception; 

    /**
     * doorgestuurd, afgekeurd and wachtOp are plain ints; this contract puts no range on them.
     */
    public int getDoorgestuurd() throws Exception; 

    public String getGebruikerDoorgestuurd() throws Exception; 

    public java.sql.Timestamp getTmestampDoorgestuurd() throws Exception; 

    public int getAfgekeurd() throws Exception; 

    public String getRedenAfkeuren() throws Exception; 

    public int getWachtOp() throws Exception; 

    public String getRedenWachtOp() throws Exception; 

    public String getGebruikerGeaccordeerd() throws Exception; 

    /**
     * routeCode is settable although it is stored beside the key; it is not part of
     * RoutetabelFactuurPK, so changing it leaves the key as it was.
     */
    public void setRouteCode(String routeCode) throws Exception; 

    public void setLocatie(String locatie) throws Exception; 

    public void setIndicatieLocatie(int indicatieLocatie) throws Exception; 

    public void setTimestampOntvangen(java.sql.Timestamp timestampOntvangen) throws Exception; 

    public void setTimestampAfgehandeld(java.sql.Timestamp timestampAfgehandeld) throws Exception; 

    public void setDoorgestuurd(int doorgestuurd) throws Exception; 

    public void setGebruikerDoorgestuurd(String gebruikerDoorgestuurd) throws Exception; 

    public void setTmestampDoorgestuurd(java.sql.Timestamp tmestampDoorgestuurd) throws Exception; 

    public void setAfgekeurd(int afgekeurd) throws Exception; 

    public void setRedenAfkeuren(String redenAfkeuren) throws Exception; 

    public void setWachtOp(int wachtOp) throws Exception; 

    public void setRedenWachtOp(String redenWachtOp) throws Exception; 

    public void setGebruikerGeaccordeerd(String gebruikerGeaccordeerd) throws Exception; 

    public RoutetabelFactuurDataBean getDataBean() throws Exception; 

    public RoutetabelFactuurDataBean getRoutetabelFactuurDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(RoutetabelFactuurDataBean dataBean) throws Exception;
 
}
