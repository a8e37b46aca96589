/*
 * Serializable holder of the six RouteLocatie values, with getters and setters that neither check
 * nor copy what they get.
 */
package nl.braravel.billing.db;

import java.io.Serializable;
import java.math.BigDecimal;

public class RouteLocatieDataBean implements Serializable {

    protected String dataOmgeving = "";
    protected String routeCode = "";
    protected String gebruiksgroep = "";
    protected int volgnummerRoute = 0;
    protected String locatie = "";
    /**
     * Starts at 0.00 with scale 2; the setScale call with HALF_EVEN rounding leaves this value as
     * it is, since it already has two decimals.
     */
    protected BigDecimal bedragVanaf = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);

    public String getDataOmgeving() {

    	return dataOmgeving;
    }

    public String getRouteCode() {

    	return routeCode;
    }

    public String getGebruiksgroep() {

    	return gebruiksgroep;
    }

    public int getVolgnummerRoute() {

    	return volgnummerRoute;
    }

    public String getLocatie() {

    	return locatie;
    }

    public BigDecimal getBedragVanaf() {

    	return bedragVanaf;
    }

    public void setDataOmgeving(String _dataOmgeving) {

        this.dataOmgeving = _dataOmgeving;
    }

    public void setRouteCode(String _routeCode) {

        this.routeCode = _routeCode;
    }

    public void setGebruiksgroep(String _gebruiksgroep) {

        this.gebruiksgroep = _gebruiksgroep;
    }

    public void setVolgnummerRoute(int _volgnummerRoute) {

        this.volgnummerRoute = _volgnummerRoute;
    }

    public void setLocatie(String _locatie) {

        this.locatie = _locatie;
    }

    public void setBedragVanaf(BigDecimal _bedragVanaf) {

        // The amount is stored as passed, so null or another scale, such as 5.5 with scale 1,
        // reaches the bean unchanged.
        this.bedragVanaf = _bedragVanaf;
    }

}
