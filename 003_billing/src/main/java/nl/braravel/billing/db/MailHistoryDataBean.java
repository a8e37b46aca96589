/*
 * Holds one mail-history row as plain fields. MailHistory.getDataBean returns it, and
 * MailHistoryManager.create and add and MailHistory.update accept it. It has setters for all five
 * key fields. mailTimeStamp is one of them but defaults to null, so a bean built without calling
 * setMailTimeStamp carries a null key part.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class MailHistoryDataBean implements Serializable {

    protected String dataOmgeving = "";
    protected String administratie = "";
    protected String gebruiksgroep = "";
    protected long factuurnummer = 0;
    protected java.sql.Timestamp mailTimeStamp = null;
    protected String fromAddress = "";
    protected String toAddress = "";
    protected String cCAddress = "";
    protected String bCCAddress = "";
    protected String subject = "";
    /**
     * Only a boolean, so it can mark a mail as important or not but holds no graded level.
     */
    protected boolean importance = false;
    protected String mailBody = "";

    public String getDataOmgeving() {

    	return dataOmgeving;
    }

    public String getAdministratie() {

    	return administratie;
    }

    public String getGebruiksgroep() {

    	return gebruiksgroep;
    }

    public long getFactuurnummer() {

    	return factuurnummer;
    }

    /**
     * Returns the stored Timestamp reference itself, so mutating the result changes this bean's
     * key part.
     */
    public java.sql.Timestamp getMailTimeStamp() {

    	return mailTimeStamp;
    }

    public String getFromAddress() {

    	return fromAddress;
    }

    public String getToAddress() {

    	return toAddress;
    }

    public String getCCAddress() {

    	return cCAddress;
    }

    public String getBCCAddress() {

    	return bCCAddress;
    }

    public String getSubject() {

    	return subject;
    }

    public boolean getImportance() {

    	return importance;
    }

    public String getMailBody() {

    	return mailBody;
    }

    public void setDataOmgeving(String _dataOmgeving) {

        this.dataOmgeving = _dataOmgeving;
    }

    public void setAdministratie(String _administratie) {

        this.administratie = _administratie;
    }

    public void setGebruiksgroep(String _gebruiksgroep) {

        this.gebruiksgroep = _gebruiksgroep;
    }

    public void setFactuurnummer(long _factuurnummer) {

        this.factuurnummer = _factuurnummer;
    }

    /**
     * Keeps the caller's Timestamp instance; because Timestamp is mutable, later changes to that
     * object alter this bean's key value.
     */
    public void setMailTimeStamp(java.sql.Timestamp _mailTimeStamp) {

        this.mailTimeStamp = _mailTimeStamp;
    }

    public void setFromAddress(String _fromAddress) {

        this.fromAddress = _fromAddress;
    }

    public void setToAddress(String _toAddress) {

        this.toAddress = _toAddress;
    }

    public void setCCAddress(String _cCAddress) {

        this.cCAddress = _cCAddress;
    }

    public void setBCCAddress(String _bCCAddress) {

        this.bCCAddress = _bCCAddress;
    }

    public void setSubject(String _subject) {

        this.subject = _subject;
    }

    public void setImportance(boolean _importance) {

        this.importance = _importance;
    }

    public void setMailBody(String _mailBody) {

        this.mailBody = _mailBody;
    }

}
