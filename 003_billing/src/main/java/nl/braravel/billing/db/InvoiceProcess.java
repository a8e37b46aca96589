/*
 * Defines the contract for a persisted invoice-process record. It has a constant naming each
 * property, a typed getter for every column and setters only for the non-key columns. It also has
 * calls that copy, store, remove or overwrite the record through an InvoiceProcessDataBean. Four
 * values have no setters: dataOmgeving, administratie, gebruiksgroep and conceptfactuurnummer.
 * They are the same four held by InvoiceProcessPK and taken by InvoiceProcessManager.create, so
 * they identify the record. Instances come from InvoiceProcessManager, which
 * InvoiceProcessManagerFactory supplies, and every method declares Exception, so even plain
 * getters must be handled or rethrown.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface InvoiceProcess extends BusinessObject {

    /**
     * Each constant is the exact spelling of the matching InvoiceProcessDataBean field, not of the
     * getter: F_AKVERSIE is "fAKVersie" while the getter is getFAKVersie, and P_DFCREATED is
     * "pDFCreated" for getPDFCreated. Nothing ties these strings to the fields at compile time, so
     * rename a field and its constant together.
     */
    String DATA_OMGEVING = "dataOmgeving" ;
    String ADMINISTRATIE = "administratie" ;
    String GEBRUIKSGROEP = "gebruiksgroep" ;
    String CONCEPTFACTUURNUMMER = "conceptfactuurnummer" ;
    String DEFINITIEFFACTUURNUMMER = "definitieffactuurnummer" ;
    String RUNNUMMER = "runnummer" ;
    String OBJECT = "object" ;
    String OMSCHRIJVING = "omschrijving" ;
    String STATUS = "status" ;
    String ERROR = "error" ;
    String ADD_WRITING_PAPER = "addWritingPaper" ;
    String ADD_WRITING_PAPER_AT_SENDING = "addWritingPaperAtSending" ;
    String FACTUUR_DATUM = "factuurDatum" ;
    String PERIODE = "periode" ;
    String BOEKJAAR = "boekjaar" ;
    String GEBR_ID = "gebrID" ;
    String VOLGNR = "volgnr" ;
    String TRANSNR = "transnr" ;
    String USER_ID = "userID" ;
    String SYSTEEM = "systeem" ;
    String PASSWORD = "password" ;
    String DATA_BIBLIOTHEEK = "dataBibliotheek" ;
    String GEBRUIKSGROEP_BOEKJAAR = "gebruiksgroepBoekjaar" ;
    String F_AKVERSIE = "fAKVersie" ;
    String P_DFCREATED = "pDFCreated" ;
    String SENT = "sent" ;
    String PRINTED = "printed" ;
    String METHODE_VERSTUREN = "methodeVersturen" ;
    String ATTACHMENTS = "attachments" ;
    String FACTUUR_AFDRUKKEN = "factuurAfdrukken" ;
    String GEGEVENS_SOORT = "gegevensSoort" ;
    String SOORT_XML = "soortXML" ;
    String SUBMIT_SEQUENCE = "submitSequence" ;
    String TPL_INDEX = "tplIndex" ;
    String BP_INDEX = "bpIndex" ;
    String JOB_LOG = "jobLog" ;
    String SUBMIT_TIME_STAMP = "submitTimeStamp" ;
    String START_TIME_STAMP = "startTimeStamp" ;
    String END_TIME_STAMP = "endTimeStamp" ;
    String SESSION_NUMBER = "sessionNumber" ;


    /**
     * These four key getters have no matching setters in this interface, so the interface gives no
     * single-field way to change which record this is.
     */
    public String getDataOmgeving() throws Exception; 

    public String getAdministratie() throws Exception; 

    public String getGebruiksgroep() throws Exception; 

    public long getConceptfactuurnummer() throws Exception; 

    public long getDefinitieffactuurnummer() throws Exception; 

    public long getRunnummer() throws Exception; 

    /**
     * Returns an untyped Object, so callers must cast it to whatever type was stored through
     * setObject.
     */
    public Object getObject() throws Exception; 

    public String getOmschrijving() throws Exception; 

    public int getStatus() throws Exception; 

    public boolean getError() throws Exception; 

    public boolean getAddWritingPaper() throws Exception; 

    public boolean getAddWritingPaperAtSending() throws Exception; 

    public String getFactuurDatum() throws Exception; 

    public String getPeriode() throws Exception; 

    public String getBoekjaar() throws Exception; 

    public String getGebrID() throws Exception; 

    public String getVolgnr() throws Exception; 

    public String getTransnr() throws Exception; 

    public String getUserID() throws Exception; 

    public String getSysteem() throws Exception; 

    public String getPassword() throws Exception; 

    public String getDataBibliotheek() throws Exception; 

    public String getGebruiksgroepBoekjaar() throws Exception; 

    public String getFAKVersie() throws Exception; 

    public boolean getPDFCreated() throws Exception; 

    public boolean getSent() throws Exception; 

    public boolean getPrinted() throws Exception; 

    public String getMethodeVersturen() throws Exception; 

    public boolean getAttachments() throws Exception; 

    public String getFactuurAfdrukken() throws Exception; 

    public String getGegevensSoort() throws Exception; 

    public String getSoortXML() throws Exception; 

    public long getSubmitSequence() throws Exception; 

    public int getTplIndex() throws Exception; 

    public int getBpIndex() throws Exception; 

    public String getJobLog() throws Exception; 

    /**
     * The bean counterparts of the three timestamps default to null, so check for null before
     * using the submit, start or end time.
     */
    public java.sql.Timestamp getSubmitTimeStamp() throws Exception; 

    public java.sql.Timestamp getStartTimeStamp() throws Exception; 

    public java.sql.Timestamp getEndTimeStamp() throws Exception; 

    public long getSessionNumber() throws Exception; 

    /**
     * Setters begin with definitieffactuurnummer; conceptfactuurnummer, the fourth key part, has
     * none, so the concept number is fixed while the definitive number can be assigned afterwards.
     */
    public void setDefinitieffactuurnummer(long definitieffactuurnummer) throws Exception; 

    public void setRunnummer(long runnummer) throws Exception; 

    public void setObject(Object object) throws Exception; 

    public void setOmschrijving(String omschrijving) throws Exception; 

    public void setStatus(int status) throws Exception; 

    public void setError(boolean error) throws Exception; 

    public void setAddWritingPaper(boolean addWritingPaper) throws Exception; 

    public void setAddWritingPaperAtSending(boolean addWritingPaperAtSending) throws Exception; 

    public void setFactuurDatum(String factuurDatum) throws Exception; 

    public void setPeriode(String periode) throws Exception; 

    public void setBoekjaar(String boekjaar) throws Exception; 

    public void setGebrID(String gebrID) throws Exception; 

    public void setVolgnr(String volgnr) throws Exception; 

    public void setTransnr(String transnr) throws Exception; 

    public void setUserID(String userID) throws Exception; 

    public void setSysteem(String systeem) throws Exception; 

    public void setPassword(String password) throws Exception; 

    public void setDataBibliotheek(String dataBibliotheek) throws Exception; 

    public void setGebruiksgroepBoekjaar(String gebruiksgroepBoekjaar) throws Exception; 

    public void setFAKVersie(String fAKVersie) throws Exception; 

    public void setPDFCreated(boolean pDFCreated) throws Exception; 

    public void setSent(boolean sent) throws Exception; 

    public void setPrinted(boolean printed) throws Exception; 

    public void setMethodeVersturen(String methodeVersturen) throws Exception; 

    public void setAttachments(boolean attachments) throws Exception; 

    public void setFactuurAfdrukken(String factuurAfdrukken) throws Exception; 

    public void setGegevensSoort(String gegevensSoort) throws Exception; 

    public void setSoortXML(String soortXML) throws Exception; 

    public void setSubmitSequence(long submitSequence) throws Exception; 

    public void setTplIndex(int tplIndex) throws Exception; 

    public void setBpIndex(int bpIndex) throws Exception; 

    public void setJobLog(String jobLog) throws Exception; 

    public void setSubmitTimeStamp(java.sql.Timestamp submitTimeStamp) throws Exception; 

    public void setStartTimeStamp(java.sql.Timestamp startTimeStamp) throws Exception; 

    public void setEndTimeStamp(java.sql.Timestamp endTimeStamp) throws Exception; 

    public void setSessionNumber(long sessionNumber) throws Exception; 

    /**
     * Both this method and getInvoiceProcessDataBean return an InvoiceProcessDataBean. The
     * interface sets no rule on whether the result is a fresh copy or shared state, so do not rely
     * on edits to it reaching the record.
     */
    public InvoiceProcessDataBean getDataBean() throws Exception; 

    public InvoiceProcessDataBean getInvoiceProcessDataBean() throws Exception; 

    /**
     * Only this record type in the package declares save; MailHistory and MailTemplate offer just
     * delete and update, so this is the explicit store call after setter changes.
     */
    public void save() throws Exception; 

    public void delete() throws Exception; 

    /**
     * Takes a whole InvoiceProcessDataBean rather than one field, so every column the bean holds,
     * including the key fields it has setters for, is handed over in a single call.
     */
    public void update(InvoiceProcessDataBean dataBean) throws Exception;
 
}
