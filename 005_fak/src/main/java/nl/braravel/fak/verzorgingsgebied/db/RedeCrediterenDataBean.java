/*
 * Holds the four String values of one RedeCrediteren record as a serializable bean, each starting
 * as "" rather than null; the setters store their argument unchecked, so null is accepted.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class RedeCrediterenDataBean implements Serializable {

    protected String rcCodeTekst = "";
    protected String gebruiksgroepcode = "";
    protected String rcTekst1 = "";
    protected String rcTekst2 = "";

    public String getRcCodeTekst() {

    	return rcCodeTekst;
    }

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    public String getRcTekst1() {

    	return rcTekst1;
    }

    public String getRcTekst2() {

    	return rcTekst2;
    }

    /**
     * Unlike the RedeCrediteren interface, the bean has setters for the two key fields as well, so
     * a bean passed to create can carry the full key.
     */
    public void setRcCodeTekst(String _rcCodeTekst) {

        this.rcCodeTekst = _rcCodeTekst;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

    public void setRcTekst1(String _rcTekst1) {

        this.rcTekst1 = _rcTekst1;
    }

    public void setRcTekst2(String _rcTekst2) {

        this.rcTekst2 = _rcTekst2;
    }

}
