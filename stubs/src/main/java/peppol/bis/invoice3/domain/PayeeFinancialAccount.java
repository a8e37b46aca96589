package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PayeeFinancialAccount (see UBLComponent).
 */
public class PayeeFinancialAccount extends UBLComponent {

	public PayeeFinancialAccount(String a0) {
		add("ID", a0);
	}

	public PayeeFinancialAccount withFinancialInstitutionBranch(FinancialInstitutionBranch a0) {
		add("FinancialInstitutionBranch", a0);
		return this;
	}
}
