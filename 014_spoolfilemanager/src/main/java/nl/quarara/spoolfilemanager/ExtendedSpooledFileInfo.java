package nl.quarara.spoolfilemanager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.util.SpooledFileInfo;

/**
 * A spooled file with the data of the document it holds, by name: companyId, documentType (e.g.
 * AANMAN, REKOVZ, XTER...), reportName, language, ledgerType, ledgerPartnerId, ledgerPartnerName,
 * invoiceId, reminderNumber, reminderCategory, documentCategory, specificationNumber, mailTo,
 * mailFrom, subject, attachmentName, font and fontSize. A name without a value gives null.
 */
public class ExtendedSpooledFileInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private SpooledFileInfo spooledFileInfo;
	private Map attributes;

	public ExtendedSpooledFileInfo(SpooledFileInfo spooledFileInfo, Map attributes) {
		this.spooledFileInfo = spooledFileInfo;
		this.attributes = attributes == null ? new HashMap() : attributes;
	}

	public SpooledFileInfo getSpooledFileInfo() {
		return spooledFileInfo;
	}

	/**
	 * The value of a data name of the document, null when it has none.
	 */
	public String getAttribute(String name) {
		Object value = attributes.get(name);
		return value == null ? null : value.toString();
	}

	public String getCompanyId() {
		return getAttribute("companyId");
	}

	public String getDocumentType() {
		return getAttribute("documentType");
	}

	public String getReportName() {
		return getAttribute("reportName");
	}

	public String getLanguage() {
		return getAttribute("language");
	}

	public String getLedgerType() {
		return getAttribute("ledgerType");
	}

	public String getLedgerPartnerId() {
		return getAttribute("ledgerPartnerId");
	}

	public String getLedgerPartnerName() {
		return getAttribute("ledgerPartnerName");
	}

	public String getInvoiceId() {
		return getAttribute("invoiceId");
	}

	public String getReminderNumber() {
		return getAttribute("reminderNumber");
	}

	public String getReminderCategory() {
		return getAttribute("reminderCategory");
	}

	public String getDocumentCategory() {
		return getAttribute("documentCategory");
	}

	public String getSpecificationNumber() {
		return getAttribute("specificationNumber");
	}

	public String getMailTo() {
		return getAttribute("mailTo");
	}

	public String getMailFrom() {
		return getAttribute("mailFrom");
	}

	public String getSubject() {
		return getAttribute("subject");
	}

	public String getAttachmentName() {
		return getAttribute("attachmentName");
	}

	public String getFont() {
		return getAttribute("font");
	}

	public String getFontSize() {
		return getAttribute("fontSize");
	}
}
