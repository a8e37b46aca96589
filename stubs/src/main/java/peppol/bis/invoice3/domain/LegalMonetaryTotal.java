package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part LegalMonetaryTotal (see UBLComponent).
 */
public class LegalMonetaryTotal extends UBLComponent {

	public LegalMonetaryTotal(LineExtensionAmount lineExtensionAmount, TaxExclusiveAmount taxExclusiveAmount, TaxInclusiveAmount taxInclusiveAmount, PayableAmount payableAmount) {
		add("LineExtensionAmount", lineExtensionAmount);
		add("TaxExclusiveAmount", taxExclusiveAmount);
		add("TaxInclusiveAmount", taxInclusiveAmount);
		add("PayableAmount", payableAmount);
	}

	public LegalMonetaryTotal withAllowanceTotalAmount(AllowanceTotalAmount allowanceTotalAmount) {
		add("AllowanceTotalAmount", allowanceTotalAmount);
		return this;
	}

	public LegalMonetaryTotal withChargeTotalAmount(ChargeTotalAmount chargeTotalAmount) {
		add("ChargeTotalAmount", chargeTotalAmount);
		return this;
	}
}
