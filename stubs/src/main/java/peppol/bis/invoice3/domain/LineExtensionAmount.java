package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part LineExtensionAmount (see UBLComponent).
 */
public class LineExtensionAmount extends UBLComponent {

	public LineExtensionAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
