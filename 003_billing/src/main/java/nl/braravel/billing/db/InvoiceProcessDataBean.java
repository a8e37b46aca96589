/*
 * Holds one invoice-process row as plain fields with getters and setters. It is the type
 * InvoiceProcess.getDataBean returns, and InvoiceProcessManager.create and add and
 * InvoiceProcess.update accept it as input. Unlike InvoiceProcess, it also has setters for the
 * four key fields, so a new record can be described by filling a bean, key included, and passing
 * it to the manager. Fields are protected, so subclasses can read and write them directly without
 * the setters. No method validates or converts anything; each setter stores exactly what it is
 * given, null included.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding or removing a field makes previously serialized beans fail to deserialize.
 */
public class InvoiceProcessDataBean implements Serializable {

    /**
     * Strings start as the empty string rather than null, so a fresh bean yields null for them
     * only after a setter has been passed null.
     */
    protected String dataOmgeving = "";
    protected String administratie = "";
    protected String gebruiksgroep = "";
    /**
     * Numeric fields start at 0, so an unset conceptfactuurnummer reads the same as one explicitly
     * set to 0.
     */
    protected long conceptfactuurnummer = 0;
    protected long definitieffactuurnummer = 0;
    protected long runnummer = 0;
    /**
     * Typed as Object inside a Serializable bean: serializing the bean throws
     * NotSerializableException if this holds an instance whose class is not Serializable, while
     * null serializes without trouble.
     */
    protected Object object = null;
    protected String omschrijving = "";
    /**
     * A bare int with no named values in this class; setStatus accepts any int.
     */
    protected int status = 0;
    protected boolean error = false;
    protected boolean addWritingPaper = false;
    protected boolean addWritingPaperAtSending = false;
    protected String factuurDatum = "";
    protected String periode = "";
    protected String boekjaar = "";
    protected String gebrID = "";
    protected String volgnr = "";
    protected String transnr = "";
    protected String userID = "";
    protected String systeem = "";
    protected String password = "";
    protected String dataBibliotheek = "";
    protected String gebruiksgroepBoekjaar = "";
    protected String fAKVersie = "";
    protected boolean pDFCreated = false;
    protected boolean sent = false;
    protected boolean printed = false;
    protected String methodeVersturen = "";
    protected boolean attachments = false;
    protected String factuurAfdrukken = "";
    protected String gegevensSoort = "";
    protected String soortXML = "";
    protected long submitSequence = 0;
    protected int tplIndex = 0;
    protected int bpIndex = 0;
    protected String jobLog = "";
    /**
     * Timestamps start as null, unlike the strings, so an unset time must be null-checked before
     * calling methods on it.
     */
    protected java.sql.Timestamp submitTimeStamp = null;
    protected java.sql.Timestamp startTimeStamp = null;
    protected java.sql.Timestamp endTimeStamp = null;
    protected long sessionNumber = 0;

    public String getDataOmgeving() {

    	return dataOmgeving;
    }

    public String getAdministratie() {

    	return administratie;
    }

    public String getGebruiksgroep() {

    	return gebruiksgroep;
    }

    public long getConceptfactuurnummer() {

    	return conceptfactuurnummer;
    }

    public long getDefinitieffactuurnummer() {

    	return definitieffactuurnummer;
    }

    public long getRunnummer() {

    	return runnummer;
    }

    /**
     * Returns the stored reference itself, so mutating the returned object also changes what this
     * bean holds.
     */
    public Object getObject() {

    	return object;
    }

    public String getOmschrijving() {

    	return omschrijving;
    }

    public int getStatus() {

    	return status;
    }

    public boolean getError() {

    	return error;
    }

    public boolean getAddWritingPaper() {

    	return addWritingPaper;
    }

    public boolean getAddWritingPaperAtSending() {

    	return addWritingPaperAtSending;
    }

    public String getFactuurDatum() {

    	return factuurDatum;
    }

    public String getPeriode() {

    	return periode;
    }

    public String getBoekjaar() {

    	return boekjaar;
    }

    public String getGebrID() {

    	return gebrID;
    }

    public String getVolgnr() {

    	return volgnr;
    }

    public String getTransnr() {

    	return transnr;
    }

    public String getUserID() {

    	return userID;
    }

    public String getSysteem() {

    	return systeem;
    }

    public String getPassword() {

    	return password;
    }

    public String getDataBibliotheek() {

    	return dataBibliotheek;
    }

    public String getGebruiksgroepBoekjaar() {

    	return gebruiksgroepBoekjaar;
    }

    public String getFAKVersie() {

    	return fAKVersie;
    }

    public boolean getPDFCreated() {

    	return pDFCreated;
    }

    public boolean getSent() {

    	return sent;
    }

    public boolean getPrinted() {

    	return printed;
    }

    public String getMethodeVersturen() {

    	return methodeVersturen;
    }

    public boolean getAttachments() {

    	return attachments;
    }

    public String getFactuurAfdrukken() {

    	return factuurAfdrukken;
    }

    public String getGegevensSoort() {

    	return gegevensSoort;
    }

    public String getSoortXML() {

    	return soortXML;
    }

    public long getSubmitSequence() {

    	return submitSequence;
    }

    public int getTplIndex() {

    	return tplIndex;
    }

    public int getBpIndex() {

    	return bpIndex;
    }

    public String getJobLog() {

    	return jobLog;
    }

    /**
     * Returns the bean's own Timestamp instance; java.sql.Timestamp is mutable, so calling setTime
     * or setNanos on the result alters this bean too.
     */
    public java.sql.Timestamp getSubmitTimeStamp() {

    	return submitTimeStamp;
    }

    public java.sql.Timestamp getStartTimeStamp() {

    	return startTimeStamp;
    }

    public java.sql.Timestamp getEndTimeStamp() {

    	return endTimeStamp;
    }

    public long getSessionNumber() {

    	return sessionNumber;
    }

    /**
     * Setters for the key fields dataOmgeving through conceptfactuurnummer exist on the bean but
     * not on InvoiceProcess, so they matter only for beans handed to InvoiceProcessManager.create,
     * add or InvoiceProcess.update.
     */
    public void setDataOmgeving(String _dataOmgeving) {

        this.dataOmgeving = _dataOmgeving;
    }

    public void setAdministratie(String _administratie) {

        this.administratie = _administratie;
    }

    public void setGebruiksgroep(String _gebruiksgroep) {

        this.gebruiksgroep = _gebruiksgroep;
    }

    public void setConceptfactuurnummer(long _conceptfactuurnummer) {

        this.conceptfactuurnummer = _conceptfactuurnummer;
    }

    public void setDefinitieffactuurnummer(long _definitieffactuurnummer) {

        this.definitieffactuurnummer = _definitieffactuurnummer;
    }

    public void setRunnummer(long _runnummer) {

        this.runnummer = _runnummer;
    }

    public void setObject(Object _object) {

        this.object = _object;
    }

    public void setOmschrijving(String _omschrijving) {

        this.omschrijving = _omschrijving;
    }

    public void setStatus(int _status) {

        this.status = _status;
    }

    public void setError(boolean _error) {

        this.error = _error;
    }

    public void setAddWritingPaper(boolean _addWritingPaper) {

        this.addWritingPaper = _addWritingPaper;
    }

    public void setAddWritingPaperAtSending(boolean _addWritingPaperAtSending) {

        this.addWritingPaperAtSending = _addWritingPaperAtSending;
    }

    public void setFactuurDatum(String _factuurDatum) {

        this.factuurDatum = _factuurDatum;
    }

    public void setPeriode(String _periode) {

        this.periode = _periode;
    }

    public void setBoekjaar(String _boekjaar) {

        this.boekjaar = _boekjaar;
    }

    public void setGebrID(String _gebrID) {

        this.gebrID = _gebrID;
    }

    public void setVolgnr(String _volgnr) {

        this.volgnr = _volgnr;
    }

    public void setTransnr(String _transnr) {

        this.transnr = _transnr;
    }

    public void setUserID(String _userID) {

        this.userID = _userID;
    }

    public void setSysteem(String _systeem) {

        this.systeem = _systeem;
    }

    public void setPassword(String _password) {

        this.password = _password;
    }

    public void setDataBibliotheek(String _dataBibliotheek) {

        this.dataBibliotheek = _dataBibliotheek;
    }

    public void setGebruiksgroepBoekjaar(String _gebruiksgroepBoekjaar) {

        this.gebruiksgroepBoekjaar = _gebruiksgroepBoekjaar;
    }

    public void setFAKVersie(String _fAKVersie) {

        this.fAKVersie = _fAKVersie;
    }

    public void setPDFCreated(boolean _pDFCreated) {

        this.pDFCreated = _pDFCreated;
    }

    public void setSent(boolean _sent) {

        this.sent = _sent;
    }

    public void setPrinted(boolean _printed) {

        this.printed = _printed;
    }

    public void setMethodeVersturen(String _methodeVersturen) {

        this.methodeVersturen = _methodeVersturen;
    }

    public void setAttachments(boolean _attachments) {

        this.attachments = _attachments;
    }

    public void setFactuurAfdrukken(String _factuurAfdrukken) {

        this.factuurAfdrukken = _factuurAfdrukken;
    }

    public void setGegevensSoort(String _gegevensSoort) {

        this.gegevensSoort = _gegevensSoort;
    }

    public void setSoortXML(String _soortXML) {

        this.soortXML = _soortXML;
    }

    /**
     * Stored as given, with no check for ordering or uniqueness against other beans.
     */
    public void setSubmitSequence(long _submitSequence) {

        this.submitSequence = _submitSequence;
    }

    public void setTplIndex(int _tplIndex) {

        this.tplIndex = _tplIndex;
    }

    public void setBpIndex(int _bpIndex) {

        this.bpIndex = _bpIndex;
    }

    public void setJobLog(String _jobLog) {

        this.jobLog = _jobLog;
    }

    /**
     * Keeps the caller's Timestamp instance, not a copy, so changing that object later also
     * changes this bean's value; the same holds for the start and end setters.
     */
    public void setSubmitTimeStamp(java.sql.Timestamp _submitTimeStamp) {

        this.submitTimeStamp = _submitTimeStamp;
    }

    public void setStartTimeStamp(java.sql.Timestamp _startTimeStamp) {

        this.startTimeStamp = _startTimeStamp;
    }

    public void setEndTimeStamp(java.sql.Timestamp _endTimeStamp) {

        this.endTimeStamp = _endTimeStamp;
    }

    public void setSessionNumber(long _sessionNumber) {

        this.sessionNumber = _sessionNumber;
    }

}
