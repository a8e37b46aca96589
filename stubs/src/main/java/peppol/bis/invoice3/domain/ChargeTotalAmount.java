package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part ChargeTotalAmount (see UBLComponent).
 */
public class ChargeTotalAmount extends UBLComponent {

	public ChargeTotalAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
