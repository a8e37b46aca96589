package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part LegalMonetaryTotal (see UBLComponent).
 */
public class LegalMonetaryTotal extends UBLComponent {

	public LegalMonetaryTotal(LineExtensionAmount a0, TaxExclusiveAmount a1, TaxInclusiveAmount a2, PayableAmount a3) {
		add("LineExtensionAmount", a0);
		add("TaxExclusiveAmount", a1);
		add("TaxInclusiveAmount", a2);
		add("PayableAmount", a3);
	}

	public LegalMonetaryTotal withAllowanceTotalAmount(AllowanceTotalAmount a0) {
		add("AllowanceTotalAmount", a0);
		return this;
	}

	public LegalMonetaryTotal withChargeTotalAmount(ChargeTotalAmount a0) {
		add("ChargeTotalAmount", a0);
		return this;
	}
}
