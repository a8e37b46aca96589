package nl.braravel.billing.uiobjects.combobox;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * The folder under the reports folder the booking reports are written to: by user, administration, or administration and usage group.
 */
public class ReportPDFStorePrefix extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public static final String GEBRUIKER = "GEBRUIKER";
	public static final String ADMINISTRATIE = "ADMINISTRATIE";
	public static final String ADMINISTRATIE_GEBRUIKSGROEP = "ADMINISTRATIE_GEBRUIKSGROEP";
	public static final String DEFAULT_OPTIONVALUE = GEBRUIKER;

	public ReportPDFStorePrefix(String name, String defaultValue) {
		super(name);
		addOption("report-store-gebruiker", "GEBRUIKER");
		addOption("report-store-administratie", "ADMINISTRATIE");
		addOption("report-store-administratie-gebruiksgroep", "ADMINISTRATIE_GEBRUIKSGROEP");
		setDefaultOptionValue(defaultValue);
		setSelectedOptionValue(defaultValue);
	}
}
