/*
 * Holds the values of one document log entry as plain fields, with a getter and a setter each and
 * no other behaviour. DocumentLog's bean getters return this form, and the manager's create(bean)
 * and add(bean) take it. Because it is Serializable and holds no database link, it can be passed
 * between layers or stored as it is.
 */
package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

/**
 * Serializable copy of a DocumentLog row.
 */
public class DocumentLogDataBean implements Serializable
{
  /**
   * Text fields start as "" and numbers as 0, but the four date and time fields start as null, so
   * on a fresh bean only logDate, logTime, documentDate and documentTime need null checks.
   */
  protected long objId = 0;
  protected Date logDate = null;
  protected Time logTime = null;
  protected String documentKind = "";
  protected String documentType = "";
  protected String documentCategory = "";
  protected String companyId = "";
  protected String ledgerType = "";
  protected String ledgerPartnerId = "";
  protected String ledgerPartnerName = "";
  protected String language = "";
  protected String invoiceId = "";
  /**
   * An int, while ExtendedSpooledFileInfo delivers the reminder number as text (the example passes
   * ""), so whoever fills this bean from a spooled file has to turn that text into a number first;
   * 0 is also what an unset bean holds.
   */
  protected int reminderNumber = 0;
  protected String reminderCategory = "";
  protected Date documentDate = null;
  protected Time documentTime = null;
  protected String mailTo = "";
  protected String mailFrom = "";
  /**
   * Empty until set; the example reads it back after archiving as the PDF's place on the IFS.
   */
  protected String url = "";
  protected String refId = "";
  protected String refidFIS = "";
  protected String docName = "";
  protected int bookYear = 0;
  protected long voucherNumber = 0;
  protected String wBV = "";
  protected String daybook = "";
  protected String accountNumber = "";
  protected String costCenter = "";
  protected long systemItemNbr = 0;

  /**
   * Fixed, so a serialized bean still reads back after compatible changes such as an added field,
   * which then gets its Java default (null or 0) rather than the initializer above; a changed
   * field type fails on reading.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Leaves every field at its initial value, so a bean filled by setters carries only what was
   * set.
   */
  public DocumentLogDataBean()
  {
  }
  
  public long getObjId()
  {
    return objId;
  }
  /**
   * Returns the held Date itself, not a copy, so changing the returned object changes this bean;
   * the same holds for the other Date and Time getters and setters.
   */
  public Date getLogDate()
  {
    return logDate;
  }
  public Time getLogTime()
  {
    return logTime;
  }
  public String getDocumentKind()
  {
    return documentKind;
  }
  public String getDocumentType()
  {
    return documentType;
  }
  public String getDocumentCategory()
  {
    return documentCategory;
  }
  public String getCompanyId()
  {
    return companyId;
  }
  public String getLedgerType()
  {
    return ledgerType;
  }
  public String getLedgerPartnerId()
  {
    return ledgerPartnerId;
  }
  public String getLedgerPartnerName()
  {
    return ledgerPartnerName;
  }
  public String getLanguage()
  {
    return language;
  }
  public String getInvoiceId()
  {
    return invoiceId;
  }
  public int getReminderNumber()
  {
    return reminderNumber;
  }
  public String getReminderCategory()
  {
    return reminderCategory;
  }
  public Date getDocumentDate()
  {
    return documentDate;
  }
  public Time getDocumentTime()
  {
    return documentTime;
  }
  public String getMailTo()
  {
    return mailTo;
  }
  public String getMailFrom()
  {
    return mailFrom;
  }
  public String getUrl()
  {
    return url;
  }
  public String getRefId()
  {
    return refId;
  }
  public String getRefidFIS()
  {
    return refidFIS;
  }
  public String getDocName()
  {
    return docName;
  }
  public int getBookYear()
  {
    return bookYear;
  }
  public long getVoucherNumber()
  {
    return voucherNumber;
  }
  public String getWBV()
  {
    return wBV;
  }
  public String getDaybook()
  {
    return daybook;
  }
  public String getAccountNumber()
  {
    return accountNumber;
  }
  public String getCostCenter()
  {
    return costCenter;
  }
  public long getSystemItemNbr()
  {
    return systemItemNbr;
  }
  public void setObjId(long _objId)
  {
    // Setters store the value as given, null included, so the "" defaults hold only for fields
    // that were never set.
    objId = _objId;
  }
  public void setLogDate(Date _logDate)
  {
    logDate = _logDate;
  }
  public void setLogTime(Time _logTime)
  {
    logTime = _logTime;
  }
  public void setDocumentKind(String _documentKind)
  {
    documentKind = _documentKind;
  }
  public void setDocumentType(String _documentType)
  {
    documentType = _documentType;
  }
  public void setDocumentCategory(String _documentCategory)
  {
    documentCategory = _documentCategory;
  }
  public void setCompanyId(String _companyId)
  {
    companyId = _companyId;
  }
  public void setLedgerType(String _ledgerType)
  {
    ledgerType = _ledgerType;
  }
  public void setLedgerPartnerId(String _ledgerPartnerId)
  {
    ledgerPartnerId = _ledgerPartnerId;
  }
  public void setLedgerPartnerName(String _ledgerPartnerName)
  {
    ledgerPartnerName = _ledgerPartnerName;
  }
  public void setLanguage(String _language)
  {
    language = _language;
  }
  public void setInvoiceId(String _invoiceId)
  {
    invoiceId = _invoiceId;
  }
  public void setReminderNumber(int _reminderNumber)
  {
    reminderNumber = _reminderNumber;
  }
  public void setReminderCategory(String _reminderCategory)
  {
    reminderCategory = _reminderCategory;
  }
  public void setDocumentDate(Date _documentDate)
  {
    documentDate = _documentDate;
  }
  public void setDocumentTime(Time _documentTime)
  {
    documentTime = _documentTime;
  }
  public void setMailTo(String _mailTo)
  {
    mailTo = _mailTo;
  }
  public void setMailFrom(String _mailFrom)
  {
    mailFrom = _mailFrom;
  }
  public void setUrl(String _url)
  {
    url = _url;
  }
  public void setRefId(String _refId)
  {
    refId = _refId;
  }
  public void setRefidFIS(String _refidFIS)
  {
    refidFIS = _refidFIS;
  }
  public void setDocName(String _docName)
  {
    docName = _docName;
  }
  public void setBookYear(int _bookYear)
  {
    bookYear = _bookYear;
  }
  public void setVoucherNumber(long _voucherNumber)
  {
    voucherNumber = _voucherNumber;
  }
  public void setWBV(String _wBV)
  {
    wBV = _wBV;
  }
  public void setDaybook(String _daybook)
  {
    daybook = _daybook;
  }
  public void setAccountNumber(String _accountNumber)
  {
    accountNumber = _accountNumber;
  }
  public void setCostCenter(String _costCenter)
  {
    costCenter = _costCenter;
  }
  public void setSystemItemNbr(long _systemItemNbr)
  {
    systemItemNbr = _systemItemNbr;
  }
 }
