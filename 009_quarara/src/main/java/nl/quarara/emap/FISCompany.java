package nl.quarara.emap;

/**
 * A company (bedrijf) and branch (vestiging) of FIS2000.
 */
public class FISCompany {

	private int companyId;
	private int branchId;

	public FISCompany(int companyId, int branchId) {
		this.companyId = companyId;
		this.branchId = branchId;
	}

	public int getCompanyId() {
		return companyId;
	}

	public int getBranchId() {
		return branchId;
	}
}
