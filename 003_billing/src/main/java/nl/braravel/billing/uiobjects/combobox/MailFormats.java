package nl.braravel.billing.uiobjects.combobox;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * How invoices are attached to a mail: each as PDF (0), or all in one zip file (1).
 */
public class MailFormats extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_OPTIONVALUE = "0";

	public MailFormats(String name, String defaultValue) {
		super(name);
		addOption("mail-format-pdf", "0");
		addOption("mail-format-zip", "1");
		setDefaultOptionValue(defaultValue);
		setSelectedOptionValue(defaultValue);
	}
}
