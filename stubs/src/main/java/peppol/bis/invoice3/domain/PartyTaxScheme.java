package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PartyTaxScheme (see UBLComponent).
 */
public class PartyTaxScheme extends UBLComponent {

	public PartyTaxScheme(String a0, TaxScheme a1) {
		add("CompanyID", a0);
		add("TaxScheme", a1);
	}
}
