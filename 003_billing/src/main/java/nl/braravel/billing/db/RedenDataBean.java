/*
 * Serializable holder of the four Reden values, with unchecked getters and setters, that lets a
 * whole record be passed to create, add and update at once.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class RedenDataBean implements Serializable {

    /**
     * Strings start empty and soortReden starts at 0, so a fresh bean returns no null until a
     * setter stores one.
     */
    protected String dataOmgeving = "";
    protected int soortReden = 0;
    protected String codeReden = "";
    protected String omschrijving = "";

    public String getDataOmgeving() {

    	return dataOmgeving;
    }

    public int getSoortReden() {

    	return soortReden;
    }

    public String getCodeReden() {

    	return codeReden;
    }

    public String getOmschrijving() {

    	return omschrijving;
    }

    public void setDataOmgeving(String _dataOmgeving) {

        this.dataOmgeving = _dataOmgeving;
    }

    public void setSoortReden(int _soortReden) {

        this.soortReden = _soortReden;
    }

    public void setCodeReden(String _codeReden) {

        this.codeReden = _codeReden;
    }

    public void setOmschrijving(String _omschrijving) {

        this.omschrijving = _omschrijving;
    }

}
