package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Amount (see UBLComponent).
 */
public class Amount extends UBLComponent {

	public Amount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
