package nl.quarara.emap;

/**
 * A company (bedrijf) and branch (vestiging) of FIS2000.
 */
public class FISCompany {

	private String companyId;
	private String branchId;

	public FISCompany(String companyId, String branchId) {
		this.companyId = companyId;
		this.branchId = branchId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getBranchId() {
		return branchId;
	}
}
