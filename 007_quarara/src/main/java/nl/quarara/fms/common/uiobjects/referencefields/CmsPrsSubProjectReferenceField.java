package nl.quarara.fms.common.uiobjects.referencefields;

import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;

/**
 * Reference field on the CMS/PRS sub projects ("SP") of the main project of an invoice line.
 */
public class CmsPrsSubProjectReferenceField extends CmsPrsDimensieReferenceField {

	private static final long serialVersionUID = 1L;

	private InvoiceLineCRUDBean invoiceLineBean;
	private String mainProjectKey;

	/**
	 * @param invoiceLineBean the invoice line (null for a new line)
	 * @param mainProjectKey the name of the main project of the line
	 */
	public CmsPrsSubProjectReferenceField(InvoiceLineCRUDBean invoiceLineBean, String mainProjectKey, String label, String[] searchFields,
			String[] searchFieldLabels, String[] positionFields, String[] onlySearchFields) throws Exception {
		super("SP", label, searchFields, searchFieldLabels, positionFields, onlySearchFields, true);
		this.invoiceLineBean = invoiceLineBean;
		this.mainProjectKey = mainProjectKey;
	}

	public String getMainProjectKey() {
		return mainProjectKey;
	}

	/**
	 * The main project of the line; by default the one stored on it.
	 */
	protected String getMainProject(InvoiceLineCRUDBean invoiceLineBean) {
		if (invoiceLineBean == null || invoiceLineBean.getFKRGCMSPRSHoofdproject() == null) {
			return "";
		}
		return invoiceLineBean.getFKRGCMSPRSHoofdproject();
	}

	protected String getHoofdproject() {
		return getMainProject(invoiceLineBean);
	}
}
