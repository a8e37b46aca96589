package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxCategory (see UBLComponent).
 */
public class TaxCategory extends UBLComponent {

	public TaxCategory(String a0, TaxScheme a1) {
		add("ID", a0);
		add("TaxScheme", a1);
	}

	public TaxCategory withPercent(String a0) {
		add("Percent", a0);
		return this;
	}
}
