package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Item (see UBLComponent).
 */
public class Item extends UBLComponent {

	public Item(String a0, ClassifiedTaxCategory a1) {
		add("Name", a0);
		add("ClassifiedTaxCategory", a1);
	}
}
