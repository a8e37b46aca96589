package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part InvoiceAllowanceCharge (see UBLComponent).
 */
public class InvoiceAllowanceCharge extends UBLComponent {

	public InvoiceAllowanceCharge(boolean a0, Amount a1, TaxCategory a2) {
		add("ChargeIndicator", a0);
		add("Amount", a1);
		add("TaxCategory", a2);
	}

	public InvoiceAllowanceCharge withAllowanceChargeReason(String a0) {
		add("AllowanceChargeReason", a0);
		return this;
	}
}
