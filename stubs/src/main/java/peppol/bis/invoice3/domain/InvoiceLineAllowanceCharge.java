package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part InvoiceLineAllowanceCharge (see UBLComponent).
 */
public class InvoiceLineAllowanceCharge extends UBLComponent {

	public InvoiceLineAllowanceCharge(boolean chargeIndicator, Amount amount) {
		add("ChargeIndicator", chargeIndicator);
		add("Amount", amount);
	}

	public InvoiceLineAllowanceCharge withAllowanceChargeReason(String allowanceChargeReason) {
		add("AllowanceChargeReason", allowanceChargeReason);
		return this;
	}
}
