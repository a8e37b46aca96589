package nl.quarara.fms.common.api;

/**
 * Formats FMS amounts, stored in cents.
 */
public class AmountFormatter extends FMSFormatter {

	private static final long serialVersionUID = 1L;

	public static final int DECIMALS = 2;

	public AmountFormatter() {
		super(DECIMALS);
	}
}
