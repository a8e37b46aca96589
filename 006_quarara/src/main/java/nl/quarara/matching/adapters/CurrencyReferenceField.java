/*
 * Upper-case input for a three-character currency code, with a lookup table listing code and
 * description. The code is the value and the description is shown next to it. Setting a code looks
 * up its description, and validation rejects a code that does not exist.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyManager;

public class CurrencyReferenceField extends ODBQueryReferenceField
{
	private static final long serialVersionUID = -8983331851067991530L;
	private static final String[] NAMES = {"isoCode", "description"};
	private static final String[] LABELS = {"Label.Currency", "Label.Description"};
	private static final short[] SIZES   = {90, 290};

	private CurrencyManager mgr;
	private Currency currency;

	public CurrencyReferenceField(String label, CurrencyManager mgr) throws Exception
	{
		super(mgr);
		this.mgr = mgr;
		setLabel(label);
		setName(this.getClass().getName());
		setType("upper");
		setTableFields(NAMES);
		setTableHeaderLabels(LABELS);
		setValueField(NAMES[0]);
		setDescriptionField(NAMES[1]);
		setTableKeys(new String[]{NAMES[0]});
		setTableHeaderSizes(SIZES);

		setLength(3);
		setMaxLength(3);
		setDescriptionLength(30);
	}

	/**
	 * Any lookup failure, including an unknown code, shows "???" as the description instead of
	 * raising an error.
	 */
	public Field setValue(String value)
	{
		super.setValue(value);
		try
		{
			setDescription(mgr.findByPrimaryKey(value).getDescription());
		} catch (Exception e)
		{
			setDescription("???");
		}
		return this;		  
	}

	public void setValue(Currency currency) throws Exception
	{
		// A null currency clears both the description and the value.
		if(currency==null)
		{
			setDescription("");
			setValue();
			return;
		}
		setValue(currency.getIsoCode());
		// The object's own description replaces the one that setValue(String) has just looked up.
		setDescription(currency.getDescription());
	}

	/**
	 * Errors while taking the selected row are ignored, and the selection is always reported as
	 * handled.
	 */
	protected boolean selectedValueExecuteHook(DataObject dataObject)
	{
		try
		{
			currency = (Currency) getSelectedObject();
			setValue(currency);
		} catch (Exception e) {}
		return true;
	}

	public void validate() throws Exception
	{
		// Runs the base checks first, then requires that the code is a stored currency.
		super.validate();
		currency = getCurrency();
		if(currency == null)
		{
			setInvalidTag();
			throw new UserErrorMessage("key_not_found");
		}
		setDescription(currency.getDescription());
	}

	public Currency getCurrency() throws Exception
	{
		// A blank value returns null without a lookup, so validate reports it as key_not_found;
		// otherwise the trimmed code is looked up.
		if(getValue().trim().length() == 0) return null;
		return mgr.findByPrimaryKey(getValue().trim());		  
	}
}
