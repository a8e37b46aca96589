package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part AccountingCustomerParty (see UBLComponent).
 */
public class AccountingCustomerParty extends UBLComponent {

	public AccountingCustomerParty(Party party) {
		add("Party", party);
	}
}
