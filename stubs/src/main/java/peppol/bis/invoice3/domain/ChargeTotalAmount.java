package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part ChargeTotalAmount (see UBLComponent).
 */
public class ChargeTotalAmount extends UBLComponent {

	public ChargeTotalAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
