package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxCategory (see UBLComponent).
 */
public class TaxCategory extends UBLComponent {

	public TaxCategory(String id, TaxScheme taxScheme) {
		add("ID", id);
		add("TaxScheme", taxScheme);
	}

	public TaxCategory withPercent(String percent) {
		add("Percent", percent);
		return this;
	}
}
