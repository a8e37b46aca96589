package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part OrderReference (see UBLComponent).
 */
public class OrderReference extends UBLComponent {

	public OrderReference(String id) {
		add("ID", id);
	}
}
