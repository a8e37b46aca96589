package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part LineExtensionAmount (see UBLComponent).
 */
public class LineExtensionAmount extends UBLComponent {

	public LineExtensionAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
