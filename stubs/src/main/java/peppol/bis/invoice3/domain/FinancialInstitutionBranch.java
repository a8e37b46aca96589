package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part FinancialInstitutionBranch (see UBLComponent).
 */
public class FinancialInstitutionBranch extends UBLComponent {

	public FinancialInstitutionBranch(String id) {
		add("ID", id);
	}
}
