package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PaymentMeans (see UBLComponent).
 */
public class PaymentMeans extends UBLComponent {

	public PaymentMeans(PaymentMeansCode a0) {
		add("PaymentMeansCode", a0);
	}

	public PaymentMeans withPayeeFinancialAccount(PayeeFinancialAccount a0) {
		add("PayeeFinancialAccount", a0);
		return this;
	}
}
