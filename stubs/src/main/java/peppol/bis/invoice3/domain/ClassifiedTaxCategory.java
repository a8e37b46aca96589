package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part ClassifiedTaxCategory (see UBLComponent).
 */
public class ClassifiedTaxCategory extends UBLComponent {

	public ClassifiedTaxCategory(String a0, TaxScheme a1) {
		add("ID", a0);
		add("TaxScheme", a1);
	}

	public ClassifiedTaxCategory withPercent(String a0) {
		add("Percent", a0);
		return this;
	}
}
