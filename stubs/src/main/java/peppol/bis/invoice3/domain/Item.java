package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Item (see UBLComponent).
 */
public class Item extends UBLComponent {

	public Item(String name, ClassifiedTaxCategory classifiedTaxCategory) {
		add("Name", name);
		add("ClassifiedTaxCategory", classifiedTaxCategory);
	}
}
