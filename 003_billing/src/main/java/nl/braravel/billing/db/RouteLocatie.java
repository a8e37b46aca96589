/*
 * Contract of a persistent business object keyed by dataOmgeving, routeCode, gebruiksgroep and
 * volgnummerRoute, which have getters only, while locatie and bedragVanaf can be set. A
 * RouteLocatieDataBean carries all six values out through getDataBean and back in through update.
 */
package nl.braravel.billing.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public interface RouteLocatie extends BusinessObject {

    String DATA_OMGEVING = "dataOmgeving" ;
    String ROUTE_CODE = "routeCode" ;
    String GEBRUIKSGROEP = "gebruiksgroep" ;
    String VOLGNUMMER_ROUTE = "volgnummerRoute" ;
    String LOCATIE = "locatie" ;
    /**
     * Each constant holds the exact spelling of the matching RouteLocatieDataBean field.
     */
    String BEDRAG_VANAF = "bedragVanaf" ;


    public String getDataOmgeving() throws Exception; 

    public String getRouteCode() throws Exception; 

    public String getGebruiksgroep() throws Exception; 

    public int getVolgnummerRoute() throws Exception; 

    public String getLocatie() throws Exception; 

    public BigDecimal getBedragVanaf() throws Exception; 

    public void setLocatie(String locatie) throws Exception; 

    public void setBedragVanaf(BigDecimal bedragVanaf) throws Exception; 

    public RouteLocatieDataBean getDataBean() throws Exception; 

    public RouteLocatieDataBean getRouteLocatieDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(RouteLocatieDataBean dataBean) throws Exception;
 
}
