/*
 * Holds one mail-template row as plain fields. MailTemplate.getDataBean returns it, and
 * MailTemplateManager.create and add and MailTemplate.update accept it; only the bean has a setter
 * for the index key. A fresh bean has index 0, empty strings and both flags false.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class MailTemplateDataBean implements Serializable {

    protected int index = 0;
    protected String naam = "";
    protected String template = "";
    protected boolean wijzigbaar = false;
    protected boolean wisbaar = false;
    protected String verzorgingsgebied = "";

    public int getIndex() {

    	return index;
    }

    public String getNaam() {

    	return naam;
    }

    public String getTemplate() {

    	return template;
    }

    public boolean getWijzigbaar() {

    	return wijzigbaar;
    }

    public boolean getWisbaar() {

    	return wisbaar;
    }

    public String getVerzorgingsgebied() {

    	return verzorgingsgebied;
    }

    /**
     * Any int is accepted; since 0 is also the default, an unset index cannot be told apart from
     * an explicit 0.
     */
    public void setIndex(int _index) {

        this.index = _index;
    }

    public void setNaam(String _naam) {

        this.naam = _naam;
    }

    public void setTemplate(String _template) {

        this.template = _template;
    }

    public void setWijzigbaar(boolean _wijzigbaar) {

        this.wijzigbaar = _wijzigbaar;
    }

    public void setWisbaar(boolean _wisbaar) {

        this.wisbaar = _wisbaar;
    }

    public void setVerzorgingsgebied(String _verzorgingsgebied) {

        this.verzorgingsgebied = _verzorgingsgebied;
    }

}
