package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PayeeFinancialAccount (see UBLComponent).
 */
public class PayeeFinancialAccount extends UBLComponent {

	public PayeeFinancialAccount(String id) {
		add("ID", id);
	}

	public PayeeFinancialAccount withFinancialInstitutionBranch(FinancialInstitutionBranch financialInstitutionBranch) {
		add("FinancialInstitutionBranch", financialInstitutionBranch);
		return this;
	}
}
