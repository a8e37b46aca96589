/*
 * Carries three String values linking a debtor number to a period group and usage-group code, as a
 * serializable bean with plain getters and setters. It is the form PeriodegroepDebiteurenManager
 * accepts in create and add.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class PeriodegroepDebiteurenDataBean implements Serializable {

    /**
     * All three fields start as "" and accept null through their setters.
     */
    protected String gebruiksgroepcode = "";
    protected String debiteurnummerCDE = "";
    protected String periodegroepCode = "";

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    public String getDebiteurnummerCDE() {

    	return debiteurnummerCDE;
    }

    public String getPeriodegroepCode() {

    	return periodegroepCode;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

    public void setDebiteurnummerCDE(String _debiteurnummerCDE) {

        this.debiteurnummerCDE = _debiteurnummerCDE;
    }

    public void setPeriodegroepCode(String _periodegroepCode) {

        this.periodegroepCode = _periodegroepCode;
    }

}
