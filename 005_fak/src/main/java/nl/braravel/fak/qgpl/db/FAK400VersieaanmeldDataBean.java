/*
 * Serializable value holder for a FAK400Versieaanmeld row: user code and version indication, both
 * starting as "" and stored as given.
 */
package nl.braravel.fak.qgpl.db;

import java.io.Serializable;

public class FAK400VersieaanmeldDataBean implements Serializable {

    protected String gebruikersCode = "";
    protected String versieIndicatie = "";

    public String getGebruikersCode() {

    	return gebruikersCode;
    }

    public String getVersieIndicatie() {

    	return versieIndicatie;
    }

    public void setGebruikersCode(String _gebruikersCode) {

        this.gebruikersCode = _gebruikersCode;
    }

    public void setVersieIndicatie(String _versieIndicatie) {

        this.versieIndicatie = _versieIndicatie;
    }

}
