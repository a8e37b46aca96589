package nl.braravel.billing.uiobjects.combobox.factuur;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * How the invoice goes to the relation: digitally and on paper (D), by e-mail (E), to Ingis (A,
 * its Anachron portal) or through Peppol (P); the invoice processes screen lists them by these codes.
 */
public class MethodeVersturen extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public MethodeVersturen(String name) {
		super(name);
		addOption("versturen-papier", "D");
		addOption("versturen-email", "E");
		addOption("versturen-ingis", "A");
		addOption("versturen-peppol", "P");
	}
}
