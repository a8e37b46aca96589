/*
 * Carries one archived document between callers and ServiceHandler, in both directions.
 * ServiceHandler.addNewDocument copies these fields into a new document log entry and writes the
 * content to a file. ServiceHandler.getDocument builds a new instance from a log entry and that
 * entry's file. Every String field starts as "", so getters return "" rather than null unless a
 * setter was given null. The content, date and time fields start as null.
 */
package nl.quarara.spoolfilemanager.service.beans;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

/**
 * A document handed to or read from the archive of the spool file manager: its content (PDF),
 * name, type and the keys it is found by.
 */
public class ArchiveDocument implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Written to the archive file as it is. When read back, it holds the whole file, loaded into
	 * memory at once.
	 */
	private byte[] content;
	/**
	 * When empty or null, addNewDocument uses the reference instead, both as the stored name and
	 * as the base of the file name.
	 */
	private String docName = "";
	private String type = "";
	private String companyId = "";
	/**
	 * When null, addNewDocument stores the moment of the call. The time field below behaves the
	 * same way.
	 */
	private Date documentDate;
	private Time documentTime;
	private String invoiceId = "";
	private String language = "";
	private String ledgerPartnerId = "";
	private String ledgerPartnerName = "";
	/**
	 * addNewDocument copies this value into both the document kind and the ledger type of the log
	 * entry.
	 */
	private String ledgerType = "";
	private String mailFrom = "";
	private String mailTo = "";
	/**
	 * When empty or null, addNewDocument makes the reference "SFM" followed by the generated key
	 * of the log entry.
	 */
	private String refId = "";

	public byte[] getContent() { return content; }
	public void setContent(byte[] content) { this.content = content; }
	public String getDocName() { return docName; }
	public void setDocName(String docName) { this.docName = docName; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getCompanyId() { return companyId; }
	public void setCompanyId(String companyId) { this.companyId = companyId; }
	public Date getDocumentDate() { return documentDate; }
	public void setDocumentDate(Date documentDate) { this.documentDate = documentDate; }
	public Time getDocumentTime() { return documentTime; }
	public void setDocumentTime(Time documentTime) { this.documentTime = documentTime; }
	public String getInvoiceId() { return invoiceId; }
	public void setInvoiceId(String invoiceId) { this.invoiceId = invoiceId; }
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
	public String getLedgerPartnerId() { return ledgerPartnerId; }
	public void setLedgerPartnerId(String ledgerPartnerId) { this.ledgerPartnerId = ledgerPartnerId; }
	public String getLedgerPartnerName() { return ledgerPartnerName; }
	public void setLedgerPartnerName(String ledgerPartnerName) { this.ledgerPartnerName = ledgerPartnerName; }
	public String getLedgerType() { return ledgerType; }
	public void setLedgerType(String ledgerType) { this.ledgerType = ledgerType; }
	public String getMailFrom() { return mailFrom; }
	public void setMailFrom(String mailFrom) { this.mailFrom = mailFrom; }
	public String getMailTo() { return mailTo; }
	public void setMailTo(String mailTo) { this.mailTo = mailTo; }
	public String getRefId() { return refId; }
	public void setRefId(String refId) { this.refId = refId; }
}
