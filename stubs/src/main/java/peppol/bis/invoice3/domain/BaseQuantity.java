package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part BaseQuantity (see UBLComponent).
 */
public class BaseQuantity extends UBLComponent {

	public BaseQuantity(String value) {
		text = value;
	}
}
