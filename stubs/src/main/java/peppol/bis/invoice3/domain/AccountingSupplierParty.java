package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part AccountingSupplierParty (see UBLComponent).
 */
public class AccountingSupplierParty extends UBLComponent {

	public AccountingSupplierParty(Party party) {
		add("Party", party);
	}
}
