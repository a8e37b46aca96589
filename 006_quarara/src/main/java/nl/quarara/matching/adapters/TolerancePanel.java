/*
 * Builds an editing panel for a tolerance record with four slots: amount, price, quantity and
 * total amount. Each slot has a comparator combo box plus an upper-limit and a lower-limit pair
 * made of a percentage field and a decimal field. The constructor either starts from a default
 * bean or takes the existing Tolerance's bean, and `initialize` creates every field, registers one
 * ComparatorListener per combo box, runs each listener once to set the initial visibility, then
 * attaches the slot containers to the panel. All methods and the listeners share the same field
 * instances, so `setReadonly`, `validate` and `update` always act on all four slots, including
 * slots that are hidden or never attached. Callers read the result back with `update`, which
 * validates first and then copies every field into the given Tolerance.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;
import java.math.BigInteger;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.ToleranceDataBean;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.ToleranceEnum;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;

/**
 * Slot numbers run 1 to 4 across every field family below: 1 is amount, 2 is price, 3 is quantity,
 * 4 is total amount, matching the combo box label keys used in initialize.
 */
public class TolerancePanel extends FieldGroup
{
	private static final long serialVersionUID = 5796284076244890046L;

	/**
	 * One comparator per slot; its selected option value decides, through the matching listener,
	 * which limit fields of that slot are shown and which are reset.
	 */
	private ComboBox					comparator1;
	private ComboBox					comparator2;
	private ComboBox					comparator3;
	private ComboBox					comparator4;

	/**
	 * These are created during field initialization, before the constructor body runs, so
	 * initialize can both register them and call them directly; the constructor argument is the
	 * slot the listener controls.
	 */
	private ComparatorListener			comparatorListener1		= new ComparatorListener(1);
	private ComparatorListener			comparatorListener2		= new ComparatorListener(2);
	private ComparatorListener			comparatorListener3		= new ComparatorListener(3);
	private ComparatorListener			comparatorListener4		= new ComparatorListener(4);

	/**
	 * Upper-limit decimal fields. Fraction digits differ by slot: 1 and 4 use the currency's
	 * decimals, 2 uses price decimals, 3 uses quantity decimals.
	 */
	private DecimalField				toleranceAmountPos1;
	private DecimalField				toleranceAmountPos2;
	private DecimalField				toleranceAmountPos3;
	private DecimalField				toleranceAmountPos4;

	/**
	 * Lower-limit decimal fields, configured exactly like their upper-limit counterparts of the
	 * same slot.
	 */
	private DecimalField				toleranceAmountNeg1;
	private DecimalField				toleranceAmountNeg2;
	private DecimalField				toleranceAmountNeg3;
	private DecimalField				toleranceAmountNeg4;

	/**
	 * Upper-limit percentage fields, each limited to three characters, so 100 can be typed but
	 * 1000 cannot.
	 */
	private NumberField					tolerancePercentagePos1;
	private NumberField					tolerancePercentagePos2;
	private NumberField					tolerancePercentagePos3;
	private NumberField					tolerancePercentagePos4;

	private NumberField					tolerancePercentageNeg1;
	private NumberField					tolerancePercentageNeg2;
	private NumberField					tolerancePercentageNeg3;
	private NumberField					tolerancePercentageNeg4;
	
	/**
	 * The fgTolerance groups are per-slot containers holding the comparator and both limit groups;
	 * fgPos and fgNeg each hold one percentage field followed by one amount field.
	 */
	private FieldGroup					fgToleranceAmt;
	private FieldGroup					fgTolerancePrc;
	private FieldGroup					fgToleranceQty;
	private FieldGroup					fgToleranceTot;
	private FieldGroup					fgPos1;
	private FieldGroup					fgPos2;
	private FieldGroup					fgPos3;
	private FieldGroup					fgPos4;
	private FieldGroup					fgNeg1;
	private FieldGroup					fgNeg2;
	private FieldGroup					fgNeg3;
	private FieldGroup					fgNeg4;

	/**
	 * Currency taken from the bean in initialize; the listeners use it to format the amount labels
	 * of slots 1, 2 and 4, while slot 3 labels never include it.
	 */
	private String						currency;
	/**
	 * Chooses the layout in initialize: a grid of all four slots when true, only the amount slot
	 * otherwise.
	 */
	private boolean						useDetailMatching;

	//
	// CONSTRUCTOR
	//
	public TolerancePanel(String label, Tolerance tolerance, MatchSource matchSource) throws Exception
	{
		forceBorder(false);
		// Must be set before initialize runs, because initialize reads this field to pick the
		// layout.
		useDetailMatching = matchSource.getUseDetailMatching();

		// A null tolerance means a new record, so a bean is filled with defaults: the match
		// source's standard currency, "=" on every comparator and zero for all sixteen limits.
		// Since "=" is neither "$" nor "%", the initial listener run hides every limit group of a
		// new record.
		if (tolerance == null) // new one
		{
			ToleranceDataBean bean = new ToleranceDataBean();

			bean.setCurrency(matchSource.getStdCurrency());
			bean.setComparator1("=");
			bean.setComparator2("=");
			bean.setComparator3("=");
			bean.setComparator4("=");
			bean.setToleranceAmountPos1(BigDecimal.ZERO);
			bean.setToleranceAmountPos2(BigDecimal.ZERO);
			bean.setToleranceAmountPos3(BigDecimal.ZERO);
			bean.setToleranceAmountPos4(BigDecimal.ZERO);
			bean.setToleranceAmountNeg1(BigDecimal.ZERO);
			bean.setToleranceAmountNeg2(BigDecimal.ZERO);
			bean.setToleranceAmountNeg3(BigDecimal.ZERO);
			bean.setToleranceAmountNeg4(BigDecimal.ZERO);
			bean.setTolerancePercPos1(0);
			bean.setTolerancePercPos2(0);
			bean.setTolerancePercPos3(0);
			bean.setTolerancePercPos4(0);
			bean.setTolerancePercNeg1(0);
			bean.setTolerancePercNeg2(0);
			bean.setTolerancePercNeg3(0);
			bean.setTolerancePercNeg4(0);
			
			initialize(bean, matchSource);
		}
		else 
		{
			// An existing record is shown with its stored values as they are; its stored
			// comparator values drive the first listener run.
			initialize(tolerance.getToleranceDataBean(), matchSource);
		}
	}

	//
	// PRIVATE METHODS
	//
	private void initialize(ToleranceDataBean bean, MatchSource matchSource) throws Exception
	{
		// Used both as display length and as maximum input length of every amount field, so at
		// most ten characters can be entered.
		int l = 10;
		currency = bean.getCurrency();
		// Decimals follow the bean's currency, which for an existing record may differ from the
		// match source's standard currency.
		int decCurrency = matchSource.getDecimals(currency);
		int decQuantity = matchSource.getDecimalsQuantity();
		int decPrice = matchSource.getDecimalsPrice();


		toleranceAmountPos1 = new DecimalField("Label.amount");
		toleranceAmountPos1.setLength(l);
		toleranceAmountPos1.setMaxLength(l);
		// Setting min and max fraction digits to the same value fixes the number of decimals; with
		// two currency decimals a stored value always shows two digits after the separator.
		toleranceAmountPos1.setMinFractionDigits(decCurrency);
		toleranceAmountPos1.setMaxFractionDigits(decCurrency);
		toleranceAmountPos1.setHelpId("toleranceAmountPos1");
		// The stored BigDecimal goes through DecimalToAmountTransformer and is turned into a
		// String by concatenation, since setValue is fed text here.
		toleranceAmountPos1.setValue("" + new DecimalToAmountTransformer().transform(bean.getToleranceAmountPos1()));

		toleranceAmountPos2 = new DecimalField("Label.amount");
		toleranceAmountPos2.setLength(l);
		toleranceAmountPos2.setMaxLength(l);
		// Slot 2 is price, so its limits use the match source's price decimals instead of the
		// currency's.
		toleranceAmountPos2.setMinFractionDigits(decPrice);
		toleranceAmountPos2.setMaxFractionDigits(decPrice);
		toleranceAmountPos2.setValue("" + new DecimalToAmountTransformer().transform(bean.getToleranceAmountPos2()));
		toleranceAmountPos2.setHelpId("toleranceAmountPos2");

		toleranceAmountPos3 = new DecimalField("Label.amount");
		toleranceAmountPos3.setLength(l);
		toleranceAmountPos3.setMaxLength(l);
		// Slot 3 is quantity, so its limits use quantity decimals.
		toleranceAmountPos3.setMinFractionDigits(decQuantity);
		toleranceAmountPos3.setMaxFractionDigits(decQuantity);
		toleranceAmountPos3.setValue("" + new DecimalToAmountTransformer().transform(bean.getToleranceAmountPos3()));
		toleranceAmountPos3.setHelpId("toleranceAmountPos3");

		toleranceAmountPos4 = new DecimalField("Label.amount");
		toleranceAmountPos4.setLength(l);
		toleranceAmountPos4.setMaxLength(l);
		// Slot 4 is total amount and uses currency decimals again, like slot 1.
		toleranceAmountPos4.setMinFractionDigits(decCurrency);
		toleranceAmountPos4.setMaxFractionDigits(decCurrency);
		toleranceAmountPos4.setValue("" + new DecimalToAmountTransformer().transform(bean.getToleranceAmountPos4()));
		toleranceAmountPos4.setHelpId("toleranceAmountPos4");


		// Lower-limit amount fields, set up identically to the upper ones per slot so both bounds
		// accept the same precision.
		toleranceAmountNeg1 = new DecimalField("Label.amount");
		toleranceAmountNeg1.setLength(l);
		toleranceAmountNeg1.setMaxLength(l);
		toleranceAmountNeg1.setMinFractionDigits(decCurrency);
		toleranceAmountNeg1.setMaxFractionDigits(decCurrency);
		toleranceAmountNeg1.setValue("" + new DecimalToAmountTransformer().transform(bean.getToleranceAmountNeg1()));
		toleranceAmountNeg1.setHelpId("toleranceAmountNeg1");

		toleranceAmountNeg2 = new DecimalField("Label.amount");
		toleranceAmountNeg2.setLength(l);
		toleranceAmountNeg2.setMaxLength(l);
		toleranceAmountNeg2.setMinFractionDigits(decPrice);
		toleranceAmountNeg2.setMaxFractionDigits(decPrice);
		toleranceAmountNeg2.setValue("" + new DecimalToAmountTransformer().transform(bean.getToleranceAmountNeg2()));
		toleranceAmountNeg2.setHelpId("toleranceAmountNeg2");

		toleranceAmountNeg3 = new DecimalField("Label.amount");
		toleranceAmountNeg3.setLength(l);
		toleranceAmountNeg3.setMaxLength(l);
		toleranceAmountNeg3.setMinFractionDigits(decQuantity);
		toleranceAmountNeg3.setMaxFractionDigits(decQuantity);
		toleranceAmountNeg3.setValue("" + new DecimalToAmountTransformer().transform(bean.getToleranceAmountNeg3()));
		toleranceAmountNeg3.setHelpId("toleranceAmountNeg3");

		toleranceAmountNeg4 = new DecimalField("Label.amount");
		toleranceAmountNeg4.setLength(l);
		toleranceAmountNeg4.setMaxLength(l);
		toleranceAmountNeg4.setMinFractionDigits(decCurrency);
		toleranceAmountNeg4.setMaxFractionDigits(decCurrency);
		toleranceAmountNeg4.setValue("" + new DecimalToAmountTransformer().transform(bean.getToleranceAmountNeg4()));
		toleranceAmountNeg4.setHelpId("toleranceAmountNeg4");

		
		// Each percentage field is built from the bean's int value; setMaxLength caps input at
		// three characters.
		tolerancePercentagePos1 = new NumberField("Label.percentage", bean.getTolerancePercPos1(), 3);
		tolerancePercentagePos1.setMaxLength(3);
		tolerancePercentagePos1.setHelpId("tolerancePercentagePos1");

		tolerancePercentagePos2 = new NumberField("Label.percentage", bean.getTolerancePercPos2(), 3);
		tolerancePercentagePos2.setMaxLength(3);
		tolerancePercentagePos2.setHelpId("tolerancePercentagePos2");

		tolerancePercentagePos3 = new NumberField("Label.percentage", bean.getTolerancePercPos3(), 3);
		tolerancePercentagePos3.setMaxLength(3);
		tolerancePercentagePos3.setHelpId("tolerancePercentagePos3");

		tolerancePercentagePos4 = new NumberField("Label.percentage", bean.getTolerancePercPos4(), 3);
		tolerancePercentagePos4.setMaxLength(3);
		tolerancePercentagePos4.setHelpId("tolerancePercentagePos4");


		// Lower-limit percentage fields, mirroring the upper ones.
		tolerancePercentageNeg1 = new NumberField("Label.percentage", bean.getTolerancePercNeg1(), 3);
		tolerancePercentageNeg1.setMaxLength(3);
		tolerancePercentageNeg1.setHelpId("tolerancePercentageNeg1");

		tolerancePercentageNeg2 = new NumberField("Label.percentage", bean.getTolerancePercNeg2(), 3);
		tolerancePercentageNeg2.setMaxLength(3);
		tolerancePercentageNeg2.setHelpId("tolerancePercentageNeg2");

		tolerancePercentageNeg3 = new NumberField("Label.percentage", bean.getTolerancePercNeg3(), 3);
		tolerancePercentageNeg3.setMaxLength(3);
		tolerancePercentageNeg3.setHelpId("tolerancePercentageNeg3");

		tolerancePercentageNeg4 = new NumberField("Label.percentage", bean.getTolerancePercNeg4(), 3);
		tolerancePercentageNeg4.setMaxLength(3);
		tolerancePercentageNeg4.setHelpId("tolerancePercentageNeg4");

		
		// All four combo boxes offer the ToleranceEnum options; the stored comparator is selected
		// before the listener is registered, so the initial state is applied by the explicit
		// listener calls further down rather than by this selection.
		comparator1 = EnumHelper.createComboBox("Label.toleranceForAmount", ToleranceEnum.getCollection(), false);
		comparator1.setWidth("100");
		comparator1.setSelectedOptionValue(bean.getComparator1(), false);
		comparator1.addOnChangeListener(comparatorListener1);
		comparator1.setHelpId("comparator1");

		// Price slot comparator, wired to the listener for slot 2.
		comparator2 = EnumHelper.createComboBox("Label.toleranceForPrice", ToleranceEnum.getCollection(), false);
		comparator2.setWidth("100");
		comparator2.setSelectedOptionValue(bean.getComparator2(), false);
		comparator2.addOnChangeListener(comparatorListener2);
		comparator2.setHelpId("comparator2");

		// Quantity slot comparator, wired to the listener for slot 3.
		comparator3 = EnumHelper.createComboBox("Label.toleranceForQuantity", ToleranceEnum.getCollection(), false);
		comparator3.setWidth("100");
		comparator3.setSelectedOptionValue(bean.getComparator3(), false);
		comparator3.addOnChangeListener(comparatorListener3);
		comparator3.setHelpId("comparator3");
		
		// Total amount slot comparator, wired to the listener for slot 4.
		comparator4 = EnumHelper.createComboBox("Label.toleranceForTotAmount", ToleranceEnum.getCollection(), false);
		comparator4.setWidth("100");
		comparator4.setSelectedOptionValue(bean.getComparator4(), false);
		comparator4.addOnChangeListener(comparatorListener4);
		comparator4.setHelpId("comparator4");
		
		
		// The limit groups must exist before the listeners are called below, because every
		// listener branch sets their hidden flag.
		fgPos1 = new FieldGroup("Label.upperLimit");
		fgPos1.add(tolerancePercentagePos1);
		fgPos1.add(toleranceAmountPos1);

		fgNeg1 = new FieldGroup("Label.lowerLimit");
		fgNeg1.add(tolerancePercentageNeg1);
		fgNeg1.add(toleranceAmountNeg1);

		fgPos2 = new FieldGroup("Label.upperLimit");
		fgPos2.add(tolerancePercentagePos2);
		fgPos2.add(toleranceAmountPos2);

		fgNeg2 = new FieldGroup("Label.lowerLimit");
		fgNeg2.add(tolerancePercentageNeg2);
		fgNeg2.add(toleranceAmountNeg2);

		fgPos3 = new FieldGroup("Label.upperLimit");
		fgPos3.add(tolerancePercentagePos3);
		fgPos3.add(toleranceAmountPos3);

		fgNeg3 = new FieldGroup("Label.lowerLimit");
		fgNeg3.add(tolerancePercentageNeg3);
		fgNeg3.add(toleranceAmountNeg3);

		fgPos4 = new FieldGroup("Label.upperLimit");
		fgPos4.add(tolerancePercentagePos4);
		fgPos4.add(toleranceAmountPos4);

		fgNeg4 = new FieldGroup("Label.lowerLimit");
		fgNeg4.add(tolerancePercentageNeg4);
		fgNeg4.add(toleranceAmountNeg4);

		
		// Runs each listener once with an empty event type so field visibility, labels and resets
		// match the loaded comparators. Example: a stored "$" on slot 1 hides and zeroes both slot
		// 1 percentages and shows both amounts labelled with the currency.
		comparatorListener1.event(comparator1,"");
		comparatorListener2.event(comparator2,"");
		comparatorListener3.event(comparator3,"");
		comparatorListener4.event(comparator4,"");
		
		// Each slot container orders its content as comparator, upper limit group, lower limit
		// group.
		fgToleranceAmt = new FieldGroup();
		fgToleranceAmt.add(comparator1);
		fgToleranceAmt.add(fgPos1);
		fgToleranceAmt.add(fgNeg1);

		fgTolerancePrc = new FieldGroup();
		fgTolerancePrc.add(comparator2);
		fgTolerancePrc.add(fgPos2);
		fgTolerancePrc.add(fgNeg2);

		fgToleranceQty = new FieldGroup();
		fgToleranceQty.add(comparator3);
		fgToleranceQty.add(fgPos3);
		fgToleranceQty.add(fgNeg3);

		fgToleranceTot = new FieldGroup();
		fgToleranceTot.add(comparator4);
		fgToleranceTot.add(fgPos4);
		fgToleranceTot.add(fgNeg4);

		// With detail matching, all four slot containers go into a grid at positions (0,0)
		// quantity, (0,1) price, (1,0) amount and (1,1) total.
		if (useDetailMatching)
		{
			ESPGridLayout grid = new ESPGridLayout();
			grid.add(fgToleranceQty,0,0);		
			grid.add(fgTolerancePrc,0,1);
			grid.add(fgToleranceAmt,1,0);
			grid.add(fgToleranceTot,1,1);
			
			addUIObject(grid);
		}
		else
		{
			// Without detail matching only the amount slot is attached; the other three are still
			// built and still read by validate and update, keeping whatever values they were
			// loaded or reset with.
			addUIObject(fgToleranceAmt);
		}		
		// Called last because it needs all four containers; the total slot is shown exactly when
		// detail matching is on.
		showFieldGroup(matchSource.getMatchOnAmount(),matchSource.getMatchOnPrice(),matchSource.getMatchOnQuantity(),matchSource.getUseDetailMatching());
	}

	//
	// PUBLIC METHODS
	//
	public void showFieldGroup(boolean showAmt, boolean showPrc, boolean showQty, boolean showTot)
	{
		fgToleranceAmt.setHidden(! showAmt);
		fgTolerancePrc.setHidden(! showPrc);
		fgToleranceQty.setHidden(! showQty);
		fgToleranceTot.setHidden(! showTot);
	}
	
	/**
	 * Switches all twenty editable controls, four combo boxes and sixteen limit fields, between
	 * editable and read-only; the containing groups are not touched.
	 */
	public void setReadonly(boolean b)
	{
		comparator1.setReadonly(b);
		tolerancePercentagePos1.setReadonly(b);
		tolerancePercentageNeg1.setReadonly(b);
		toleranceAmountPos1.setReadonly(b);
		toleranceAmountNeg1.setReadonly(b);
		comparator2.setReadonly(b);
		tolerancePercentagePos2.setReadonly(b);
		tolerancePercentageNeg2.setReadonly(b);
		toleranceAmountPos2.setReadonly(b);
		toleranceAmountNeg2.setReadonly(b);
		comparator3.setReadonly(b);
		tolerancePercentagePos3.setReadonly(b);
		tolerancePercentageNeg3.setReadonly(b);
		toleranceAmountPos3.setReadonly(b);
		toleranceAmountNeg3.setReadonly(b);
		comparator4.setReadonly(b);
		tolerancePercentagePos4.setReadonly(b);
		tolerancePercentageNeg4.setReadonly(b);
		toleranceAmountPos4.setReadonly(b);
		toleranceAmountNeg4.setReadonly(b);
		
	}

	/**
	 * Validation runs before any setter, so a failure throws before the tolerance is changed.
	 * Afterwards all four slots are written, hidden ones included, and the same instance that was
	 * passed in is returned.
	 */
	public Tolerance update(Tolerance tolerance) throws Exception
	{
		validate();
		tolerance.setComparator1(comparator1.getSelectedOptionValue());
		tolerance.setToleranceAmountPos1(toleranceAmountPos1.getBigDecimal());
		tolerance.setToleranceAmountNeg1(toleranceAmountNeg1.getBigDecimal());
		// Percentages are stored as int values, while amounts are stored as BigDecimal.
		tolerance.setTolerancePercPos1(tolerancePercentagePos1.getIntValue());
		tolerance.setTolerancePercNeg1(tolerancePercentageNeg1.getIntValue());

		tolerance.setComparator2(comparator2.getSelectedOptionValue());
		tolerance.setToleranceAmountPos2(toleranceAmountPos2.getBigDecimal());
		tolerance.setToleranceAmountNeg2(toleranceAmountNeg2.getBigDecimal());
		tolerance.setTolerancePercPos2(tolerancePercentagePos2.getIntValue());
		tolerance.setTolerancePercNeg2(tolerancePercentageNeg2.getIntValue());

		tolerance.setComparator3(comparator3.getSelectedOptionValue());
		tolerance.setToleranceAmountPos3(toleranceAmountPos3.getBigDecimal());
		tolerance.setToleranceAmountNeg3(toleranceAmountNeg3.getBigDecimal());
		tolerance.setTolerancePercPos3(tolerancePercentagePos3.getIntValue());
		tolerance.setTolerancePercNeg3(tolerancePercentageNeg3.getIntValue());

		tolerance.setComparator4(comparator4.getSelectedOptionValue());
		tolerance.setToleranceAmountPos4(toleranceAmountPos4.getBigDecimal());
		tolerance.setToleranceAmountNeg4(toleranceAmountNeg4.getBigDecimal());
		tolerance.setTolerancePercPos4(tolerancePercentagePos4.getIntValue());
		tolerance.setTolerancePercNeg4(tolerancePercentageNeg4.getIntValue());
		
		return tolerance;
	}

	/**
	 * Checks slots 1 to 4 in order, and within each slot upper percentage, upper amount, lower
	 * percentage, lower amount. The first negative value found is marked invalid and a
	 * UserMessageException with the key "must_be_positive_value" is thrown, so at most one field
	 * is flagged per call. Zero passes every check.
	 */
	public void validate() throws Exception
	{
		if (tolerancePercentagePos1.getIntValue() < 0)
		{
			tolerancePercentagePos1.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		// Amount fields are compared through their double value rather than as BigDecimal.
		if (toleranceAmountPos1.getDoubleValue() < 0)
		{
			toleranceAmountPos1.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (tolerancePercentageNeg1.getIntValue() < 0)
		{
			tolerancePercentageNeg1.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (toleranceAmountNeg1.getDoubleValue() < 0)
		{
			toleranceAmountNeg1.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}

		if (tolerancePercentagePos2.getIntValue() < 0)
		{
			tolerancePercentagePos2.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (toleranceAmountPos2.getDoubleValue() < 0)
		{
			toleranceAmountPos2.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (tolerancePercentageNeg2.getIntValue() < 0)
		{
			tolerancePercentageNeg2.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (toleranceAmountNeg2.getDoubleValue() < 0)
		{
			toleranceAmountNeg2.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		
		if (tolerancePercentagePos3.getIntValue() < 0)
		{
			tolerancePercentagePos3.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (toleranceAmountPos3.getDoubleValue() < 0)
		{
			toleranceAmountPos3.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (tolerancePercentageNeg3.getIntValue() < 0)
		{
			tolerancePercentageNeg3.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (toleranceAmountNeg3.getDoubleValue() < 0)
		{
			toleranceAmountNeg3.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}

		if (tolerancePercentagePos4.getIntValue() < 0)
		{
			tolerancePercentagePos4.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (toleranceAmountPos4.getDoubleValue() < 0)
		{
			toleranceAmountPos4.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (tolerancePercentageNeg4.getIntValue() < 0)
		{
			tolerancePercentageNeg4.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
		if (toleranceAmountNeg4.getDoubleValue() < 0)
		{
			toleranceAmountNeg4.setInvalidTag();
			throw new UserMessageException("must_be_positive_value");
		}
	}

	//
	// INNER CLASSES
	//
	private class ComparatorListener implements EventListener
	{
		private static final long serialVersionUID = -2262613567225919593L;
		/**
		 * Slot number 1 to 4; the event method compares it with each slot number in turn, so any
		 * other value changes nothing.
		 */
		private int				  index;

		//
		// CONSTRUCTOR
		//
		public ComparatorListener(int index) throws Exception
		{
			this.index = index;
		}

		//
		// PUBLIC METHODS
		//
		@Override
		public void event(UIObject object, String eventType) throws Exception
		{
			// The cast relies on this listener only being registered on and invoked with ComboBox
			// objects, as done in initialize.
			String val =((ComboBox)object).getSelectedOptionValue();
			
			// "$" branch: percentages are hidden and set to zero but the amount values are kept.
			// Example: switching slot 1 from "%" with 5 percent and amount 10 to "$" leaves
			// percentage 0 and amount 10.
			if (val.equals("$"))
			{
				if (index == 1)
				{
					tolerancePercentagePos1.setHidden(true);
					tolerancePercentagePos1.setValue(BigInteger.ZERO);
					tolerancePercentageNeg1.setHidden(true);
					tolerancePercentageNeg1.setValue(BigInteger.ZERO);
					toleranceAmountPos1.setHidden(false);
					// The amount label is formatted with the panel's currency, and the help id is
					// set again together with the new label.
					toleranceAmountPos1.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount", currency));
					toleranceAmountPos1.setHelpId("toleranceAmountPos1");
					toleranceAmountNeg1.setHidden(false);
					toleranceAmountNeg1.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount", currency));
					toleranceAmountNeg1.setHelpId("toleranceAmountNeg1");
					fgPos1.setHidden(false);
					fgNeg1.setHidden(false);
				}

				if (index == 2)
				{
					tolerancePercentagePos2.setHidden(true);
					tolerancePercentagePos2.setValue(BigInteger.ZERO);
					tolerancePercentageNeg2.setHidden(true);
					tolerancePercentageNeg2.setValue(BigInteger.ZERO);
					toleranceAmountPos2.setHidden(false);
					toleranceAmountPos2.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount", currency));
					toleranceAmountPos2.setHelpId("toleranceAmountPos2");
					toleranceAmountNeg2.setHidden(false);
					toleranceAmountNeg2.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount", currency));
					toleranceAmountNeg2.setHelpId("toleranceAmountNeg2");
					fgPos2.setHidden(false);
					fgNeg2.setHidden(false);
				}

				if (index == 3)
				{
					tolerancePercentagePos3.setHidden(true);
					tolerancePercentagePos3.setValue(BigInteger.ZERO);
					tolerancePercentageNeg3.setHidden(true);
					tolerancePercentageNeg3.setValue(BigInteger.ZERO);
					toleranceAmountPos3.setHidden(false);
					// Slot 3 holds quantities, so its label comes from the language bundle without
					// a currency.
					toleranceAmountPos3.setLabel(LanguageHelper.getString("Label.tolerance-amount"));
					toleranceAmountPos3.setHelpId("toleranceAmountPos3");
					toleranceAmountNeg3.setHidden(false);
					toleranceAmountNeg3.setLabel(LanguageHelper.getString("Label.tolerance-amount"));
					toleranceAmountNeg3.setHelpId("toleranceAmountNeg3");
					fgPos3.setHidden(false);
					fgNeg3.setHidden(false);
				}

				if (index == 4)
				{
					tolerancePercentagePos4.setHidden(true);
					tolerancePercentagePos4.setValue(BigInteger.ZERO);
					tolerancePercentageNeg4.setHidden(true);
					tolerancePercentageNeg4.setValue(BigInteger.ZERO);
					toleranceAmountPos4.setHidden(false);
					toleranceAmountPos4.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount", currency));
					toleranceAmountPos4.setHelpId("toleranceAmountPos4");
					toleranceAmountNeg4.setHidden(false);
					toleranceAmountNeg4.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount", currency));
					toleranceAmountNeg4.setHelpId("toleranceAmountNeg4");
					fgPos4.setHidden(false);
					fgNeg4.setHidden(false);
				}
			}
			else
			{
				// "%" branch: both percentage and amount fields are shown and nothing is reset, so
				// values typed under another comparator stay in place; the amount is labelled as a
				// maximum.
				if (val.equals("%"))
				{
					if (index == 1)
					{
						tolerancePercentagePos1.setHidden(false);
						tolerancePercentageNeg1.setHidden(false);
						toleranceAmountPos1.setHidden(false);
						toleranceAmountPos1.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount-max", currency));
						toleranceAmountPos1.setHelpId("toleranceAmountPos1");
						toleranceAmountNeg1.setHidden(false);
						toleranceAmountNeg1.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount-max", currency));
						toleranceAmountNeg1.setHelpId("toleranceAmountNeg1");
						fgPos1.setHidden(false);
						fgNeg1.setHidden(false);
					}

					if (index == 2)
					{
						tolerancePercentagePos2.setHidden(false);
						tolerancePercentageNeg2.setHidden(false);
						toleranceAmountPos2.setHidden(false);
						// Slot 2 uses the price-specific maximum label, still formatted with the
						// currency.
						toleranceAmountPos2.setLabel(GeneralHelper.formatLabel("Label.tolerance-price-max", currency));
						toleranceAmountPos2.setHelpId("toleranceAmountPos2");
						toleranceAmountNeg2.setHidden(false);
						toleranceAmountNeg2.setLabel(GeneralHelper.formatLabel("Label.tolerance-price-max", currency));
						toleranceAmountNeg2.setHelpId("toleranceAmountNeg2");
						fgPos2.setHidden(false);
						fgNeg2.setHidden(false);
					}

					if (index == 3)
					{
						tolerancePercentagePos3.setHidden(false);
						tolerancePercentageNeg3.setHidden(false);
						toleranceAmountPos3.setHidden(false);
						// Slot 3 uses the quantity maximum label without a currency, as in the "$"
						// branch.
						toleranceAmountPos3.setLabel(LanguageHelper.getString("Label.tolerance-quantity-max"));
						toleranceAmountPos3.setHelpId("toleranceAmountPos3");
						toleranceAmountNeg3.setHidden(false);
						toleranceAmountNeg3.setLabel(LanguageHelper.getString("Label.tolerance-quantity-max"));
						toleranceAmountNeg3.setHelpId("toleranceAmountNeg3");
						fgPos3.setHidden(false);
						fgNeg3.setHidden(false);
					}

					if (index == 4)
					{
						tolerancePercentagePos4.setHidden(false);
						tolerancePercentageNeg4.setHidden(false);
						toleranceAmountPos4.setHidden(false);
						toleranceAmountPos4.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount-max", currency));
						toleranceAmountPos4.setHelpId("toleranceAmountPos4");
						toleranceAmountNeg4.setHidden(false);
						toleranceAmountNeg4.setLabel(GeneralHelper.formatLabel("Label.tolerance-amount-max", currency));
						toleranceAmountNeg4.setHelpId("toleranceAmountNeg4");
						fgPos4.setHidden(false);
						fgNeg4.setHidden(false);
					}
				}
				else
				{
					// Any other comparator value, such as the default "=", hides every limit field
					// and group of the slot and resets all four values to zero, so update later
					// writes zeros for that slot.
					if (index == 1)
					{
						tolerancePercentagePos1.setHidden(true);
						tolerancePercentagePos1.setValue(BigInteger.ZERO);
						tolerancePercentageNeg1.setHidden(true);
						tolerancePercentageNeg1.setValue(BigInteger.ZERO);
						toleranceAmountPos1.setHidden(true);
						toleranceAmountPos1.setValue(BigDecimal.ZERO);
						toleranceAmountNeg1.setHidden(true);
						toleranceAmountNeg1.setValue(BigDecimal.ZERO);
						fgPos1.setHidden(true);
						fgNeg1.setHidden(true);
					}

					if (index == 2)
					{
						tolerancePercentagePos2.setHidden(true);
						tolerancePercentagePos2.setValue(BigInteger.ZERO);
						tolerancePercentageNeg2.setHidden(true);
						tolerancePercentageNeg2.setValue(BigInteger.ZERO);
						toleranceAmountPos2.setHidden(true);
						toleranceAmountPos2.setValue(BigDecimal.ZERO);
						toleranceAmountNeg2.setHidden(true);
						toleranceAmountNeg2.setValue(BigDecimal.ZERO);
						fgPos2.setHidden(true);
						fgNeg2.setHidden(true);
					}

					if (index == 3)
					{
						tolerancePercentagePos3.setHidden(true);
						tolerancePercentagePos3.setValue(BigInteger.ZERO);
						tolerancePercentageNeg3.setHidden(true);
						tolerancePercentageNeg3.setValue(BigInteger.ZERO);
						toleranceAmountPos3.setHidden(true);
						toleranceAmountPos3.setValue(BigDecimal.ZERO);
						toleranceAmountNeg3.setHidden(true);
						toleranceAmountNeg3.setValue(BigDecimal.ZERO);
						fgPos3.setHidden(true);
						fgNeg3.setHidden(true);
					}

					if (index == 4)
					{
						tolerancePercentagePos4.setHidden(true);
						tolerancePercentagePos4.setValue(BigInteger.ZERO);
						tolerancePercentageNeg4.setHidden(true);
						tolerancePercentageNeg4.setValue(BigInteger.ZERO);
						toleranceAmountPos4.setHidden(true);
						toleranceAmountPos4.setValue(BigDecimal.ZERO);
						toleranceAmountNeg4.setHidden(true);
						toleranceAmountNeg4.setValue(BigDecimal.ZERO);
						fgPos4.setHidden(true);
						fgNeg4.setHidden(true);
					}
				}
			}

		}

	}

}
