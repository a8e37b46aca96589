package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PaymentMeans (see UBLComponent).
 */
public class PaymentMeans extends UBLComponent {

	public PaymentMeans(PaymentMeansCode paymentMeansCode) {
		add("PaymentMeansCode", paymentMeansCode);
	}

	public PaymentMeans withPayeeFinancialAccount(PayeeFinancialAccount payeeFinancialAccount) {
		add("PayeeFinancialAccount", payeeFinancialAccount);
		return this;
	}
}
