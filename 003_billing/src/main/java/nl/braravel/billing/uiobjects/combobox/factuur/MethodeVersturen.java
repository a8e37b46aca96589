package nl.braravel.billing.uiobjects.combobox.factuur;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * How the invoice goes to the relation: on paper (D), by e-mail (E), to Ingis (I) or through Peppol (P).
 */
public class MethodeVersturen extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public MethodeVersturen(String name) {
		super(name);
		addOption("versturen-papier", "D");
		addOption("versturen-email", "E");
		addOption("versturen-ingis", "I");
		addOption("versturen-peppol", "P");
	}
}
