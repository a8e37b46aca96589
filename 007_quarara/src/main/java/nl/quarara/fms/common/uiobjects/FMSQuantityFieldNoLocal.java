package nl.quarara.fms.common.uiobjects;

/**
 * Input of an FMS quantity as FMS shows it: the text uses the decimal and grouping characters of
 * the FMS settings (FMSConnectionHelper.getAmountPunctuation()), not those of the browser; read
 * and checked as an FMS amount.
 */
public class FMSQuantityFieldNoLocal extends FMSAmountFieldNoLocal {

	private static final long serialVersionUID = 1L;

	public FMSQuantityFieldNoLocal(String label, String value) {
		super(label, value);
	}
}
