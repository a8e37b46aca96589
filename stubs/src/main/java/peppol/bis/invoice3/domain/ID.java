package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part ID (see UBLComponent).
 */
public class ID extends UBLComponent {

	public ID(String value) {
		text = value;
	}
}
