package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part InvoiceAllowanceCharge (see UBLComponent).
 */
public class InvoiceAllowanceCharge extends UBLComponent {

	public InvoiceAllowanceCharge(boolean chargeIndicator, Amount amount, TaxCategory taxCategory) {
		add("ChargeIndicator", chargeIndicator);
		add("Amount", amount);
		add("TaxCategory", taxCategory);
	}

	public InvoiceAllowanceCharge withAllowanceChargeReason(String allowanceChargeReason) {
		add("AllowanceChargeReason", allowanceChargeReason);
		return this;
	}
}
