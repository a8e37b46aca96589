/*
 * Describes an archived document as a persisted object: each property of the document log has a
 * String constant, a getter and a setter, and the object converts to DocumentLogDataBean.
 * Instances come from DocumentLogManager, reached through DocumentLogManagerFactory, which finds
 * them by query or by the long key objId. The example looks entries up with query text such as
 * "invoiceId='...'", sorts them by "logDate DESC, logTime DESC" and reads getUrl of the newest.
 * Every method declares Exception, so even a getter call has to be handled.
 */
package nl.quarara.spoolfilemanager.db;

import java.sql.Time;
import java.util.Date;

import nl.quarara.jsql.BusinessObject;

/**
 * An archived document of the spool file manager: what it is, whom it concerns, where its PDF is and to whom it was mailed.
 */
public interface DocumentLog extends BusinessObject
{
    /**
     * Each value is the property name exactly as query text spells it; INVOICE_ID, LOG_DATE and
     * LOG_TIME are the names the example's condition and ordering use.
     */
    public static final String OBJ_ID = "objId";
    public static final String LOG_DATE = "logDate";
    public static final String LOG_TIME = "logTime";
    public static final String DOCUMENT_KIND = "documentKind";
    public static final String DOCUMENT_TYPE = "documentType";
    public static final String DOCUMENT_CATEGORY = "documentCategory";
    public static final String COMPANY_ID = "companyId";
    public static final String LEDGER_TYPE = "ledgerType";
    public static final String LEDGER_PARTNER_ID = "ledgerPartnerId";
    public static final String LEDGER_PARTNER_NAME = "ledgerPartnerName";
    public static final String LANGUAGE = "language";
    public static final String INVOICE_ID = "invoiceId";
    public static final String REMINDER_NUMBER = "reminderNumber";
    public static final String REMINDER_CATEGORY = "reminderCategory";
    public static final String DOCUMENT_DATE = "documentDate";
    public static final String DOCUMENT_TIME = "documentTime";
    public static final String MAIL_TO = "mailTo";
    public static final String MAIL_FROM = "mailFrom";
    public static final String URL = "url";
    public static final String REF_ID = "refId";
    public static final String REFID_FIS = "refidFIS";
    public static final String DOC_NAME = "docName";
    public static final String BOOK_YEAR = "bookYear";
    public static final String VOUCHER_NUMBER = "voucherNumber";
    public static final String W_BV = "wBV";
    public static final String DAYBOOK = "daybook";
    public static final String ACCOUNT_NUMBER = "accountNumber";
    public static final String COST_CENTER = "costCenter";
    public static final String SYSTEM_ITEM_NBR = "systemItemNbr";

  /**
   * objId is the key that findByPrimaryKey and removeByPrimaryKey take; SFMDBManager's table list
   * includes DBObjectIDGenerator, which its comment describes as generating the document log's
   * keys.
   */
  public long getObjId() throws Exception;
  public Date getLogDate() throws Exception;
  /**
   * Date and time of entry are separate properties, so ordering by moment of entry needs both, as
   * in "logDate DESC, logTime DESC"; documentDate and documentTime are split the same way.
   */
  public Time getLogTime() throws Exception;
  public String getDocumentKind() throws Exception;
  public String getDocumentType() throws Exception;
  public String getDocumentCategory() throws Exception;
  public String getCompanyId() throws Exception;
  public String getLedgerType() throws Exception;
  public String getLedgerPartnerId() throws Exception;
  public String getLedgerPartnerName() throws Exception;
  public String getLanguage() throws Exception;
  public String getInvoiceId() throws Exception;
  /**
   * An int here, though ExtendedSpooledFileInfo carries the reminder number as text and the
   * example sets it to an empty string.
   */
  public int getReminderNumber() throws Exception;
  public String getReminderCategory() throws Exception;
  public Date getDocumentDate() throws Exception;
  public Time getDocumentTime() throws Exception;
  public String getMailTo() throws Exception;
  public String getMailFrom() throws Exception;
  /**
   * Shown by the example as a place on the host's IFS; Constants.getFilePath gives the archive
   * folder the PDFs go to, which always ends with "/".
   */
  public String getUrl() throws Exception;
  public String getRefId() throws Exception;
  public String getRefidFIS() throws Exception;
  public String getDocName() throws Exception;
  public int getBookYear() throws Exception;
  public long getVoucherNumber() throws Exception;
  public String getWBV() throws Exception;
  public String getDaybook() throws Exception;
  public String getAccountNumber() throws Exception;
  public String getCostCenter() throws Exception;
  public long getSystemItemNbr() throws Exception;
  public void setObjId(long newValue) throws Exception;
  public void setLogDate(Date newValue) throws Exception;
  public void setLogTime(Time newValue) throws Exception;
  public void setDocumentKind(String newValue) throws Exception;
  public void setDocumentType(String newValue) throws Exception;
  public void setDocumentCategory(String newValue) throws Exception;
  public void setCompanyId(String newValue) throws Exception;
  public void setLedgerType(String newValue) throws Exception;
  public void setLedgerPartnerId(String newValue) throws Exception;
  public void setLedgerPartnerName(String newValue) throws Exception;
  public void setLanguage(String newValue) throws Exception;
  public void setInvoiceId(String newValue) throws Exception;
  public void setReminderNumber(int newValue) throws Exception;
  public void setReminderCategory(String newValue) throws Exception;
  public void setDocumentDate(Date newValue) throws Exception;
  public void setDocumentTime(Time newValue) throws Exception;
  public void setMailTo(String newValue) throws Exception;
  public void setMailFrom(String newValue) throws Exception;
  public void setUrl(String newValue) throws Exception;
  public void setRefId(String newValue) throws Exception;
  public void setRefidFIS(String newValue) throws Exception;
  public void setDocName(String newValue) throws Exception;
  public void setBookYear(int newValue) throws Exception;
  public void setVoucherNumber(long newValue) throws Exception;
  public void setWBV(String newValue) throws Exception;
  public void setDaybook(String newValue) throws Exception;
  public void setAccountNumber(String newValue) throws Exception;
  public void setCostCenter(String newValue) throws Exception;
  public void setSystemItemNbr(long newValue) throws Exception;
  /**
   * Both return a DocumentLogDataBean, the serializable form that the manager's create and add
   * also take.
   */
  public DocumentLogDataBean getDataBean() throws Exception;
  public DocumentLogDataBean getDocumentLogDataBean() throws Exception;
  /**
   * delete removes this entry, while update takes a whole DocumentLogDataBean rather than a single
   * value.
   */
  public void delete() throws Exception;
  public void update(DocumentLogDataBean dataBean) throws Exception;
}
