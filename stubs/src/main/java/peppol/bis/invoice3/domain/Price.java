package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Price (see UBLComponent).
 */
public class Price extends UBLComponent {

	public Price(PriceAmount priceAmount) {
		add("PriceAmount", priceAmount);
	}

	public Price withBaseQuantity(BaseQuantity baseQuantity) {
		add("BaseQuantity", baseQuantity);
		return this;
	}
}
