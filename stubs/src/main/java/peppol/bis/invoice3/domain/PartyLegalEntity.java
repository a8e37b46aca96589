package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PartyLegalEntity (see UBLComponent).
 */
public class PartyLegalEntity extends UBLComponent {

	public PartyLegalEntity(String registrationName) {
		add("RegistrationName", registrationName);
	}

	public PartyLegalEntity withCompanyID(CompanyID companyID) {
		add("CompanyID", companyID);
		return this;
	}
}
