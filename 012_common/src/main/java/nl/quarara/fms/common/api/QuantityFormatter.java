package nl.quarara.fms.common.api;

/**
 * Formats FMS quantities, stored as whole numbers with DECIMALS implied decimals.
 */
public class QuantityFormatter extends FMSFormatter {

	private static final long serialVersionUID = 1L;

	public static final int DECIMALS = 3;

	public QuantityFormatter() {
		super(DECIMALS);
	}
}
