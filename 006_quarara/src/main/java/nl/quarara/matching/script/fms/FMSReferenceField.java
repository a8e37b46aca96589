/*
 * A lookup field for one FMS dimension, chosen by index. It builds its own FMSHelper from the
 * LoginHelper and takes its type and maximum length from the host's dimension attributes, except
 * for administration, which is fixed. The search table shows code/description pairs that
 * FMSHelper.getNextCollection delivers page by page. Each value set on the field goes through
 * unFormatId, validate checks it against the host, and a change listener refreshes the
 * description. checkEvent switches the listener's lookup off while a selected row is copied into
 * the field.
 */
package nl.quarara.matching.script.fms;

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

public class FMSReferenceField extends FinancialReferenceField
{
	private static final long serialVersionUID = 2846852398310739108L;
	private FMSHelper fmsHelper;
	/**
	 * Cleared only during setSelectedObject, so that the change listener skips its lookup there.
	 */
	private boolean checkEvent = true;

	// constructor die de source-settings (type van lookup) meegeeft
	public FMSReferenceField(LoginHelper loginHelper, String label, int index, String company) throws Exception
	{
		// This constructor always validates and also records the company.
		this(loginHelper, label, index, true);
		this.company = company;
	}

	public FMSReferenceField(LoginHelper loginHelper, String label, int index, boolean validate) throws Exception
	{
		super(loginHelper, label, index, validate);
		this.index = index;
		fmsHelper = new FMSHelper(loginHelper);
		// Administration ids are fixed at 5 upper-case characters. Other dimensions ask the host
		// whether they are numeric and how long they may be, and are displayed 10 wide.
		if (index == FMSDimensionEnum.ADMINISTRATION)
		{
			setLength(5);
			setMaxLength(5);
			setType("upper");
		} else
		{
			String[] dimensionAttributes = fmsHelper.getDimensionAttributes(index);
			if (dimensionAttributes[0].equals("N"))
				setType("number");
			else
				setType("upper");

			setMaxLength(Integer.parseInt(dimensionAttributes[1]));
			setLength(10);
		}

		setPositionFields(new String[]
		{
			NAMES[0]
		});
		setSearchFields(new String[]
		{
			NAMES[1]
		});

		setDescriptionLength(40);
		determineHelpId();
		this.addOnChangeListener(new MyListener());

	}

	private void determineHelpId() throws Exception
	{
		switch (index)
		{
			case FMSDimensionEnum.MAINACCOUNT :
				setHelpId("GLMainAccount");
				break;
			case FMSDimensionEnum.DAYBOOK :
				setHelpId("GLDayBook");
				break;
			case FMSDimensionEnum.DEBTOR :
				setHelpId("EXTDimension");
				break;
			case FMSDimensionEnum.CREDITOR :
				setHelpId("EXTDimension");
				break;
			case FMSDimensionEnum.RELATION :
				setHelpId("EXTDimension");
				break;
			default :
				setHelpId("FINDimension");
				break;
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
			return null;

		NameValuePair pair = (NameValuePair) object;
		TableRow row = new TableRow();

		row.add(new OutputField(pair.getName()));
		row.add(new OutputField(pair.getValue()));

		return row;
	}

	protected Collection<?> getNextCollection(Object previousObject, String filter, String filterField, boolean position, int max) throws Exception
	{
		// After a page shorter than max, later continuation calls return null without a host call.
		// A first page, with previousObject null, always queries.
		if (!moreRecs && previousObject != null)
			return null;
		Collection<?> result = fmsHelper.getNextCollection(previousObject, max, filter, filterField, position, index);
		if (result == null)
		{
			moreRecs = false;
			return null;
		} else
			moreRecs = result.size() >= max;

		return result;
	}

	@Override
	public void validate() throws Exception
	{
		super.validate();

		if (validate && !getReadonly())
		{
			// A blank value clears the formatted id and the description without a host lookup.
			if (getValue().trim().length() == 0)
			{
				formattedId = "";
				setDescription("");
			} else
			{

				// An unknown key marks the field invalid and throws "key_not_found". A found key
				// stores the host's name as formattedId.
				NameValuePair pair = fmsHelper.getNameValuePair(getValue(), index);
				if (pair == null)
				{
					setInvalidTag();
					throw new UserErrorMessage("key_not_found");
				} else
				{
					formattedId = pair.getName();
					setDescription(pair.getValue());
				}
			}
		} else
		{
			// For fields that are not validating or are read-only, only the formatted id is
			// derived, through EKO9X, and the description is left alone.
			formattedId = fmsHelper.formatId(getValue().trim(), index);
		}
	}

	protected void setSelectedObject(Object object) throws Exception
	{
		NameValuePair pair = (NameValuePair) object;
		// Suppresses the listener's lookup while the value is set. The row's description is then
		// applied directly.
		checkEvent = false;
		setValue(pair.getName().trim());
		checkEvent = true;
		setDescription(pair.getValue());
	}

	public Field setValue(String value)
	{
		// Every value passes through unFormatId, so "00042" is stored as "42" on a numeric
		// dimension.
		return super.setValue(fmsHelper.unFormatId(value, index));
	}

	private class MyListener implements EventListener
	{
		private static final long serialVersionUID = 2680984705342842641L;

		public void event(UIObject object, String eventType) throws Exception
		{
			// The invalid tag is removed on every event, even when checkEvent suppresses the
			// lookup.
			removeInvalidTag();

			if (!checkEvent)
				return;

			// A blank value or the administration index clears the description without a host
			// call.
			if (getValue().trim().length() == 0 || FMSReferenceField.this.index == FMSDimensionEnum.ADMINISTRATION)
			{
				setDescription("");
				return;
			} else
			{
				String description = null;
				if (FMSReferenceField.this.index == FMSDimensionEnum.ADMINISTRATION)
					description = fmsHelper.getAdministrationDescription(getValue());
				else
					description = fmsHelper.getDescription(getValue(), index);

				if (description != null)
				{
					setDescription(description);
					return;
				}
				setDescription("");
				setInvalidTag();

			}
		}

	}
}
