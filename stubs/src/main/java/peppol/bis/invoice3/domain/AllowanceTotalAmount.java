package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part AllowanceTotalAmount (see UBLComponent).
 */
public class AllowanceTotalAmount extends UBLComponent {

	public AllowanceTotalAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
