package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PriceAmount (see UBLComponent).
 */
public class PriceAmount extends UBLComponent {

	public PriceAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
