/*
 * Builds a settings panel for a MatchSource: it loads the quantity/price flag, standard currency,
 * price, quantity and rate decimal counts, and report folder into fields, arranged in three field
 * groups. A private listener shows or hides the price and quantity decimal fields according to the
 * checkbox, and it runs once during setup so the initial layout matches the loaded flag. update
 * calls validate, then copies the field values back into the given MatchSource and returns it.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.MatchSource;

public class MatchSourceGeneralPanel extends Panel {
	private static final long serialVersionUID = 1L;

	private Field reportFolder;
	private DecimalField decPrice;
	private DecimalField decQuantity;
	private DecimalField decRate;
	private CheckBox useQtyPrice;
	/**
	 * Created in the field initializer so it already exists when initialize registers it and calls
	 * it directly.
	 */
	private UseQtyPriceListener useQtyPriceListener = new UseQtyPriceListener();
	private CurrencyReferenceField stdCurrency;

	public MatchSourceGeneralPanel(MatchSource matchSource) throws Exception {
		initialize(matchSource);
	}

	private void initialize(MatchSource matchSource) throws Exception {
		useQtyPrice = new CheckBox("Label.useQtyPrice");
		useQtyPrice.setReadonly(true);
		useQtyPrice.setValue(matchSource.getUseQtyPrice());
		useQtyPrice.addOnChangeListener(useQtyPriceListener);
		stdCurrency = new CurrencyReferenceField("Label.stdCurrency", CurrencyManagerFactory.getInstance(matchSource.getDBData()));
		stdCurrency.setMandatory(true);
		stdCurrency.setValue(matchSource.getStdCurrency());
		decPrice = new DecimalField("Label.price", 1, 0, false);
		decPrice.setValue(matchSource.getDecimalsPrice());
		decQuantity = new DecimalField("Label.quantity", 1, 0, false);
		decQuantity.setValue(matchSource.getDecimalsQuantity());
		decRate = new DecimalField("Label.rate", 1, 0, false);
		decRate.setValue(matchSource.getDecimalsRate());
		decRate.setMandatory(true);
		reportFolder = new Field("Label.reportFolder");
		reportFolder.setLength(50);
		reportFolder.setMaxLength(250);
		reportFolder.setMandatory(true);
		reportFolder.setValue(matchSource.getReportFolder());

		// Event triggers
		useQtyPriceListener.event(null, "");

		FieldGroup fg = new FieldGroup("");
		fg.add(useQtyPrice);
		fg.add(stdCurrency);
		addUIObject(fg);

		FieldGroup fgDecimals = new FieldGroup("Label.decimals");
		fgDecimals.add(decPrice);
		fgDecimals.add(decQuantity);
		fgDecimals.add(decRate);
		addUIObject(fgDecimals);

		fg = new FieldGroup("Label.output");
		fg.add(reportFolder);
		addUIObject(fg);
	}

	public MatchSource update(MatchSource matchSource) throws Exception {
		validate();

		boolean useQ = useQtyPrice.getValueAsBoolean();
		matchSource.setUseQtyPrice(useQ);
		matchSource.setStdCurrency(stdCurrency.getValue());
		// When the flag is off, zero is stored whatever the hidden fields hold; for example, a
		// price field showing 2 with the box unchecked saves 0.
		matchSource.setDecimalsPrice(useQ ? decPrice.getBigDecimal().intValue() : 0);
		matchSource.setDecimalsQuantity(useQ ? decQuantity.getBigDecimal().intValue() : 0);
		// Rate is copied unconditionally because its field stays visible and mandatory in both
		// states.
		matchSource.setDecimalsRate(decRate.getBigDecimal().intValue());
		matchSource.setReportFolder(reportFolder.getValue());
		return matchSource;
	}

	public void validate() throws Exception {
	}

	/**
	 * Ignores both event arguments and reads the outer fields, which lets initialize call it with
	 * null and an empty type.
	 */
	private class UseQtyPriceListener implements EventListener {

		private static final long serialVersionUID = 1L;

		@Override
		public void event(UIObject object, String type) throws Exception {
			// Hidden and mandatory are toggled together so a hidden field is never required.
			decQuantity.setHidden(!useQtyPrice.isChecked());
			decQuantity.setMandatory(useQtyPrice.isChecked());
			decPrice.setHidden(!useQtyPrice.isChecked());
			decPrice.setMandatory(useQtyPrice.isChecked());
		}
	}

}
