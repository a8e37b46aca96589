/*
 * Contract of a persistent business object keyed by dataOmgeving, routeCode and gebruiksgroep,
 * which have getters only; routeOmschrijving is the one value with a setter. A RoutetabelDataBean
 * carries all four values out through getDataBean and back through update.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface Routetabel extends BusinessObject {

    String DATA_OMGEVING = "dataOmgeving" ;
    String ROUTE_CODE = "routeCode" ;
    String ROUTE_OMSCHRIJVING = "routeOmschrijving" ;
    String GEBRUIKSGROEP = "gebruiksgroep" ;


    public String getDataOmgeving() throws Exception; 

    public String getRouteCode() throws Exception; 

    public String getRouteOmschrijving() throws Exception; 

    public String getGebruiksgroep() throws Exception; 

    public void setRouteOmschrijving(String routeOmschrijving) throws Exception; 

    public RoutetabelDataBean getDataBean() throws Exception; 

    public RoutetabelDataBean getRoutetabelDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(RoutetabelDataBean dataBean) throws Exception;
 
}
