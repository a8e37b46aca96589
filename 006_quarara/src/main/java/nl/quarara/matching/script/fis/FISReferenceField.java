/*
 * Provides an input field for a FIS dimension code that fills in the code's description and offers
 * a paged pick list. The constructor sets the field up for its dimension index. The change
 * listener, validate and the pick list all resolve codes through FISHelper: debtor and creditor
 * codes use the DC calls without the book year, and every other dimension uses the general calls
 * with it. setValue stores values unformatted, and validate derives formattedId. The checkEvent
 * flag is shared between setSelectedObject and the listener, so that choosing a pick-list row does
 * not cause a second lookup.
 */
package nl.quarara.matching.script.fis;

import java.util.Collection;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.script.FinancialReferenceField;
import nl.quarara.util.NameValuePair;

public class FISReferenceField extends FinancialReferenceField
{
	private static final long serialVersionUID = -4857650391998501416L;
	private String companyId;
	private String bookYear;
	private FISHelper fisHelper;
	private boolean checkEvent = true;

	public FISReferenceField(LoginHelper loginHelper, String label, int index, String companyId, String brancheId, String bookYear, boolean validate) throws Exception
	{
		super(loginHelper, label, index, validate);
		// Joins the trimmed company and branch into one key, e.g. " 12 " and "3" become "12/3",
		// which is passed to every FISHelper call.
		this.companyId = companyId.trim() + "/" + brancheId.trim();
		this.bookYear = bookYear;
		this.index = index;

		fisHelper = new FISHelper(loginHelper);
		setType("number");
		setLength(10);
		setPositionFields(new String[]{NAMES[0]});
		setSearchFields(new String[]{NAMES[1]});
		// The administration dimension is filtered and positioned on the first column only, has no
		// search field and allows 7 characters; the other dimensions keep searching on the second
		// column.
		if (index == FISDimensionEnum.ADMINISTRATION)
		{
			setFilterFields(new String[]{NAMES[0]});
			setPositionFields(new String[]{NAMES[0]});
			setSearchFields(null);
			setMaxLength(7);
			setLength(7);
		}
		else if (index == FISDimensionEnum.DAYBOOK)
		{
			setMaxLength(3);
		}
		else if (index == FISDimensionEnum.COSTCENTRE)
		{
			setMaxLength(5);
		}
		else
		{
			setMaxLength(9);
		}
		setDescriptionLength(40);
		determineHelpId();
		addOnChangeListener(new MyListener());
	}

	private void determineHelpId() throws Exception
	{
		switch (index)
		{
			case FISDimensionEnum.DAYBOOK:
				setHelpId("GLDayBook");
				break;
			case FISDimensionEnum.MAINACCOUNT:
				setHelpId("GLMainAccount");
				break;
			case FISDimensionEnum.DEBTOR:
				setHelpId("EXTDimension");
				break;
			case FISDimensionEnum.CREDITOR:
				setHelpId("EXTDimension");
				break;
			default:
				setHelpId("FINDimension");
		}
	}

	protected TableHeader createTableHeader() throws Exception
	{
		TableHeader header = new TableHeader();
		header.add(new TableHeaderField(LABELS[0], 80));
		header.add(new TableHeaderField(LABELS[1], 280));
		return header;
	}

	protected TableRow createTableRow(Object object) throws Exception
	{
		if (object == null)
		{
			return null;
		}
		NameValuePair pair = (NameValuePair) object;
		TableRow row = new TableRow();
		row.add(new OutputField(pair.getName()));
		row.add(new OutputField(pair.getValue()));
		return row;
	}

	protected Collection<?> getNextCollection(Object previousObject, String filter, String filterField, boolean position, int max) throws Exception
	{
		// A null previousObject marks the first page, which is always fetched; later pages stop
		// once the previous fetch returned fewer than max rows.
		if (!moreRecs && previousObject != null)
			return null;
		Collection<?> result;
		if (index == FISDimensionEnum.DEBTOR || index == FISDimensionEnum.CREDITOR)
		{
			result = fisHelper.getNextDCCollection(previousObject, max, filter, filterField, position, companyId, index);
		}
		else
		{
			result = fisHelper.getNextCollection(previousObject, max, filter, filterField, position, companyId, bookYear, index);
		}

		if (result == null)
		{
			moreRecs = false;
			return null;
		}
		// A full page means more rows may follow: with max 20, a page of 20 rows keeps paging on
		// and a page of 12 rows ends it.
		moreRecs = result.size() >= max ? true : false;

		return result;
	}

	public void validate() throws Exception
	{
		super.validate();

		// Without validation, or when read-only, only formattedId is derived and no lookup is
		// done.
		if (!validate || getReadonly())
		{
			formattedId = FISHelper.formatId(getValue().trim(), index);
			return;
		}

		if (getValue().trim().length() == 0)
		{
			formattedId = "";
			setDescription("");
			return;
		}

		// A code with no description is rejected, and the field is marked invalid before the error
		// is thrown.
		String desc = getDescription(getValue().trim());
		if (desc == null)
		{
			setInvalidTag();
			throw new UserErrorMessage("key_not_found");
		}

        // For the administration dimension, formattedId keeps whatever value it had before.
        if (index != FISDimensionEnum.ADMINISTRATION)
            formattedId = FISHelper.formatId(getValue().trim(), index);

	}

	private String getDescription(String id) throws Exception
	{
		if (index == FISDimensionEnum.DEBTOR || index == FISDimensionEnum.CREDITOR)
		{
			return fisHelper.getDCDescription(id, companyId, index);
		}
		return fisHelper.getDescription(id, companyId, bookYear, index);
	}

	protected void setSelectedObject(Object object) throws Exception
	{
		NameValuePair pair = (NameValuePair) object;

		// checkEvent is cleared only around setValue, so the listener skips its lookup if that
		// call fires it; the description comes from the selected pair instead.
		checkEvent = false;
		setValue(pair.getName());
		checkEvent = true;
		setDescription(pair.getValue());
	}

	/**
	 * Stores the form produced by FISHelper.unFormatId, while validate rebuilds the formatted form
	 * in formattedId.
	 */
	public Field setValue(String value)
	{
		try
		{
			// Fall back to the raw value when it cannot be unformatted
			return super.setValue(FISHelper.unFormatId(value));
		}
		catch (Exception e)
		{
			return super.setValue(value);
		}
	}

	private class MyListener implements EventListener
	{
		private static final long serialVersionUID = 2680984705342842641L;

		/**
		 * @see nl.quarara.esp.event.EventListener#event(nl.quarara.esp.uiobjects.UIObject, java.lang.String)
		 */
		public void event(UIObject object, String eventType) throws Exception
		{
			// The invalid mark is cleared on every change, even when the lookup is suppressed.
			removeInvalidTag();
			if (!checkEvent)
			{
				return;
			}
			if (getValue().trim().length() == 0)
			{
				setDescription("");
				return;
			}

			String description = getDescription(getValue().trim());
			if (description != null)
			{
				setDescription(description);
				return;
			}
			// Unlike validate, an unknown code here only clears the description and marks the
			// field; it does not throw.
			setDescription("");
			setInvalidTag();
		}
	}

}
