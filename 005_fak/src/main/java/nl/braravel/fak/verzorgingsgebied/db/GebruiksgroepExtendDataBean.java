/*
 * Carries three String values, each defaulting to "", that GebruiksgroepExtendManager.create and
 * add accept. It has no field for the numeric _objId that the manager's lookup and removal use, so
 * that key does not travel in this bean.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class GebruiksgroepExtendDataBean implements Serializable {

    protected String gebruiksgroepJobq = "";
    protected String gebruiksgroepcode = "";
    protected String gebruiksgroepJobqLaatst = "";

    public String getGebruiksgroepJobq() {

    	return gebruiksgroepJobq;
    }

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    public String getGebruiksgroepJobqLaatst() {

    	return gebruiksgroepJobqLaatst;
    }

    public void setGebruiksgroepJobq(String _gebruiksgroepJobq) {

        this.gebruiksgroepJobq = _gebruiksgroepJobq;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

    public void setGebruiksgroepJobqLaatst(String _gebruiksgroepJobqLaatst) {

        this.gebruiksgroepJobqLaatst = _gebruiksgroepJobqLaatst;
    }

}
