package nl.braravel.fak.uiobjects.combobox;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * The master code an invoice is addressed to: debtor (D), and where the financial package has
 * them creditor (C) and relation (R).
 */
public class Stamcode extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public Stamcode(String name) {
		super(name);
		String inrichting = BillingConnectionHelper.getFAKSessionBean() == null ? "D" : BillingConnectionHelper.getFAKSessionBean().getStamcodeInrichting();
		addOption("stamcode-debiteur", "D");
		if (inrichting.indexOf('C') >= 0) {
			addOption("stamcode-crediteur", "C");
		}
		if (inrichting.indexOf('R') >= 0) {
			addOption("stamcode-relatie", "R");
		}
		setDefaultOptionValue("D");
		setSelectedOptionValue("D");
	}
}
