package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Price (see UBLComponent).
 */
public class Price extends UBLComponent {

	public Price(PriceAmount a0) {
		add("PriceAmount", a0);
	}

	public Price withBaseQuantity(BaseQuantity a0) {
		add("BaseQuantity", a0);
		return this;
	}
}
