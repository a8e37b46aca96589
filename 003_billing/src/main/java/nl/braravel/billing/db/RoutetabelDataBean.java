/*
 * Serializable holder of the four Routetabel values with plain getters and setters; all fields
 * start as empty strings, and a setter given null stores null.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class RoutetabelDataBean implements Serializable {

    /**
     * The first, second and fourth fields form the key held by RoutetabelPK; only
     * routeOmschrijving lies outside it.
     */
    protected String dataOmgeving = "";
    protected String routeCode = "";
    protected String routeOmschrijving = "";
    protected String gebruiksgroep = "";

    public String getDataOmgeving() {

    	return dataOmgeving;
    }

    public String getRouteCode() {

    	return routeCode;
    }

    public String getRouteOmschrijving() {

    	return routeOmschrijving;
    }

    public String getGebruiksgroep() {

    	return gebruiksgroep;
    }

    public void setDataOmgeving(String _dataOmgeving) {

        this.dataOmgeving = _dataOmgeving;
    }

    public void setRouteCode(String _routeCode) {

        this.routeCode = _routeCode;
    }

    public void setRouteOmschrijving(String _routeOmschrijving) {

        this.routeOmschrijving = _routeOmschrijving;
    }

    public void setGebruiksgroep(String _gebruiksgroep) {

        this.gebruiksgroep = _gebruiksgroep;
    }

}
