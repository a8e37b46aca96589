package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxScheme (see UBLComponent).
 */
public class TaxScheme extends UBLComponent {

	public TaxScheme(String a0) {
		add("ID", a0);
	}
}
