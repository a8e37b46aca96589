package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PartyTaxScheme (see UBLComponent).
 */
public class PartyTaxScheme extends UBLComponent {

	public PartyTaxScheme(String companyID, TaxScheme taxScheme) {
		add("CompanyID", companyID);
		add("TaxScheme", taxScheme);
	}
}
