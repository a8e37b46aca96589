package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Amount (see UBLComponent).
 */
public class Amount extends UBLComponent {

	public Amount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
