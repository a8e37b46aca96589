package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxScheme (see UBLComponent).
 */
public class TaxScheme extends UBLComponent {

	public TaxScheme(String id) {
		add("ID", id);
	}
}
