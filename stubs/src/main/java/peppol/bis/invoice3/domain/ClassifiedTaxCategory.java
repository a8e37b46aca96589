package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part ClassifiedTaxCategory (see UBLComponent).
 */
public class ClassifiedTaxCategory extends UBLComponent {

	public ClassifiedTaxCategory(String id, TaxScheme taxScheme) {
		add("ID", id);
		add("TaxScheme", taxScheme);
	}

	public ClassifiedTaxCategory withPercent(String percent) {
		add("Percent", percent);
		return this;
	}
}
