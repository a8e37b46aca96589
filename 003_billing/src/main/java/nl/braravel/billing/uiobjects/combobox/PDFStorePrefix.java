package nl.braravel.billing.uiobjects.combobox;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * The folders under the archive folder the invoice PDFs are kept in: none (0), administration (1), and usage group (2), and book year (3).
 */
public class PDFStorePrefix extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public PDFStorePrefix(String name, String defaultValue) {
		super(name);
		addOption("pdf-store-prefix-geen", "0");
		addOption("pdf-store-prefix-administratie", "1");
		addOption("pdf-store-prefix-administratie-gebruiksgroep", "2");
		addOption("pdf-store-prefix-administratie-gebruiksgroep-boekjaar", "3");
		setDefaultOptionValue(defaultValue);
		setSelectedOptionValue(defaultValue);
	}
}
