package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PartyLegalEntity (see UBLComponent).
 */
public class PartyLegalEntity extends UBLComponent {

	public PartyLegalEntity(String a0) {
		add("RegistrationName", a0);
	}

	public PartyLegalEntity withCompanyID(CompanyID a0) {
		add("CompanyID", a0);
		return this;
	}
}
