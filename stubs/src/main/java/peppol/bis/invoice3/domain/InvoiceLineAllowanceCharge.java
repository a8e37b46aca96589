package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part InvoiceLineAllowanceCharge (see UBLComponent).
 */
public class InvoiceLineAllowanceCharge extends UBLComponent {

	public InvoiceLineAllowanceCharge(boolean a0, Amount a1) {
		add("ChargeIndicator", a0);
		add("Amount", a1);
	}

	public InvoiceLineAllowanceCharge withAllowanceChargeReason(String a0) {
		add("AllowanceChargeReason", a0);
		return this;
	}
}
