/*
 * Defines one stored mail-history record, with a typed getter for every column. Setters exist only
 * for the sending details: the from, to, cc and bcc addresses, subject, importance flag and body.
 * The five values without setters are dataOmgeving, administratie, gebruiksgroep, factuurnummer
 * and mailTimeStamp. They match MailHistoryPK and MailHistoryManager.create, so they identify a
 * record. The interface offers delete and update with a MailHistoryDataBean but, unlike
 * InvoiceProcess, no save.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface MailHistory extends BusinessObject {

    String DATA_OMGEVING = "dataOmgeving" ;
    String ADMINISTRATIE = "administratie" ;
    String GEBRUIKSGROEP = "gebruiksgroep" ;
    String FACTUURNUMMER = "factuurnummer" ;
    String MAIL_TIME_STAMP = "mailTimeStamp" ;
    String FROM_ADDRESS = "fromAddress" ;
    String TO_ADDRESS = "toAddress" ;
    /**
     * C_CADDRESS is "cCAddress" and B_CCADDRESS is "bCCAddress", following the bean field spelling
     * while the getters are getCCAddress and getBCCAddress.
     */
    String C_CADDRESS = "cCAddress" ;
    String B_CCADDRESS = "bCCAddress" ;
    String SUBJECT = "subject" ;
    String IMPORTANCE = "importance" ;
    String MAIL_BODY = "mailBody" ;


    public String getDataOmgeving() throws Exception; 

    public String getAdministratie() throws Exception; 

    public String getGebruiksgroep() throws Exception; 

    public long getFactuurnummer() throws Exception; 

    public java.sql.Timestamp getMailTimeStamp() throws Exception; 

    public String getFromAddress() throws Exception; 

    public String getToAddress() throws Exception; 

    public String getCCAddress() throws Exception; 

    public String getBCCAddress() throws Exception; 

    public String getSubject() throws Exception; 

    public boolean getImportance() throws Exception; 

    public String getMailBody() throws Exception; 

    public void setFromAddress(String fromAddress) throws Exception; 

    public void setToAddress(String toAddress) throws Exception; 

    public void setCCAddress(String cCAddress) throws Exception; 

    public void setBCCAddress(String bCCAddress) throws Exception; 

    public void setSubject(String subject) throws Exception; 

    public void setImportance(boolean importance) throws Exception; 

    public void setMailBody(String mailBody) throws Exception; 

    public MailHistoryDataBean getDataBean() throws Exception; 

    public MailHistoryDataBean getMailHistoryDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(MailHistoryDataBean dataBean) throws Exception;
 
}
