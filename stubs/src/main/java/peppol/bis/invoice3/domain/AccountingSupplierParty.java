package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part AccountingSupplierParty (see UBLComponent).
 */
public class AccountingSupplierParty extends UBLComponent {

	public AccountingSupplierParty(Party a0) {
		add("Party", a0);
	}
}
