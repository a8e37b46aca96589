/*
 * Offers the FMS column codes as a searchable list. getColumnCodes pages through the
 * RetrieveColumnCodes program into NumberNameBean objects. getNextCollection rereads that full
 * list for every search page, then skips and filters it in memory. Each chosen bean fills the
 * table row and, when selected, the field's value and description.
 */
package nl.quarara.fms.common.uiobjects.referencefields;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.api.RetrieveColumnCodes;
import nl.quarara.fms.common.api.RetrieveColumnCodesFactory;
import nl.quarara.fms.common.apihelpers.ColumnCodeHelper;
import nl.quarara.fms.common.beans.NumberNameBean;
import nl.quarara.fms.common.uiobjects.APIReferenceField;

/**
 * Reference field on the column codes (budget columns) FMS defines. The list is read at once
 * ("Read", then "Next" until the program answers "Close" or no more records) and filtered here.
 */
public class ColumnCodeReferenceField extends APIReferenceField {

	private static final long serialVersionUID = 1L;

	/**
	 * Caps the Read/Next loop at 100 program calls, so a program that never answers "Close" or an
	 * empty batch still ends the loop.
	 */
	private static final int MAX_CALLS = 100;

	public ColumnCodeReferenceField(String label) throws Exception {
		// Search field "1" is the code and "2" the description; the labels pair with them by
		// position.
		super(label, new String[] { "1", "2" }, new String[] { label, "description" });
		setPositionFields(new String[] { "1" });
		setType(TYPE_UPPER);
		setLength(4);
		setDescriptionLength(30);
		addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				// A blank value clears the description without calling the helper.
				setDescription(getValue().trim().length() == 0 ? "" : ColumnCodeHelper.getColumnCodeDescription(getValue()));
			}
		});
	}

	/**
	 * All column codes of FMS.
	 */
	protected ArrayList getColumnCodes() throws Exception {
		ArrayList codes = new ArrayList();
		RetrieveColumnCodes api = RetrieveColumnCodesFactory.getInstance();
		api.setSTUURCODE("Read");
		for (int call = 0; call < MAX_CALLS; call++) {
			// The record count is set to zero before each call and read back afterwards as the
			// size of the batch returned.
			api.setAANTALRECORDS(new BigDecimal(0));
			api.invoke();
			// A null count counts as zero, which ends the loop below.
			int found = api.getAANTALRECORDS() == null ? 0 : api.getAANTALRECORDS().intValue();
			for (int i = 0; i < found; i++) {
				codes.add(new NumberNameBean(api.getKLDFKolomKode(i), api.getKLDFOmschrijving(i)));
			}
			// The records of the closing batch have already been added above, so stopping here
			// loses none.
			if (found == 0 || "Close".equalsIgnoreCase(api.getSTUURCODE().trim())) {
				break;
			}
			api.setSTUURCODE("Next");
		}
		return codes;
	}

	protected Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception {
		ArrayList result = new ArrayList();
		String text = filter == null ? "" : filter.trim().toUpperCase();
		// With no previous bean the list starts at its first code; otherwise beans are skipped up
		// to and including the one equal to previous.
		boolean started = previous == null;
		Iterator iter = getColumnCodes().iterator();
		while (iter.hasNext() && result.size() < max) {
			NumberNameBean bean = (NumberNameBean) iter.next();
			if (!started) {
				started = bean.equals(previous);
				continue;
			}
			String number = bean.getNumber().trim().toUpperCase();
			String name = bean.getName().trim().toUpperCase();
			// An empty filter keeps every code. In position mode a code is kept when it sorts at
			// or after the filter, e.g. filter "B" keeps "B1" and "C" but not "A9". Otherwise
			// field "2" matches the text inside the description and any other field matches inside
			// the code, all trimmed and upper case.
			if (text.length() == 0 || (position && number.compareTo(text) >= 0) || (!position && "2".equals(filterField) && name.indexOf(text) >= 0)
					|| (!position && !"2".equals(filterField) && number.indexOf(text) >= 0)) {
				result.add(bean);
			}
		}
		return result;
	}

	protected TableHeader createTableHeader() throws Exception {
		TableHeader header = new TableHeader();
		header.add(new TableHeaderField(getLanguageCode(), "text", 100));
		header.add(new TableHeaderField("description", "text", 300));
		return header;
	}

	protected TableRow createTableRow(Object object) throws Exception {
		TableRow row = new TableRow();
		row.add(new OutputField(((NumberNameBean) object).getNumber()));
		row.add(new OutputField(((NumberNameBean) object).getName()));
		return row;
	}

	protected void setSelectedObject(Object object) throws Exception {
		setValueAsString(((NumberNameBean) object).getNumber().trim());
		setDescription(((NumberNameBean) object).getName().trim());
	}
}
