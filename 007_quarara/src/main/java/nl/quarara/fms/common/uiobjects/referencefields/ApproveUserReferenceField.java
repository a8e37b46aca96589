/*
 * Each lookup (the description after a change, every page of the selection window) calls
 * getApproveUsers again, so the user list is read anew from FMS every time and nothing is cached
 * between calls. getApproveUsers pages through the program, and getNextCollection filters and
 * pages that list in memory for the selection window. The chosen user's bean is kept in
 * selectedObjects; setSelectedObject fills it and the change listener empties it.
 */
package nl.quarara.fms.common.uiobjects.referencefields;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveApproveUsersOap;
import nl.quarara.fms.common.api.RetrieveApproveUsersOapFactory;
import nl.quarara.fms.common.api.bean.RetrieveApproveUsersOapBean;
import nl.quarara.fms.common.uiobjects.APIReferenceField;

/**
 * Reference field on the users of the operation area of the session that may approve invoices.
 * The list is read at once ("Read", then "Next" until the program answers "Close" or no more
 * records) and filtered here on user (field "1") or name (field "2").
 */
public class ApproveUserReferenceField extends APIReferenceField {

	private static final long serialVersionUID = 1L;

	/**
	 * Together with RECORDS_PER_CALL this caps the list at 100 × 100 = 10,000 users; reading stops
	 * after the hundredth call even if FMS would give more.
	 */
	private static final int MAX_CALLS = 100;
	private static final int RECORDS_PER_CALL = 100;

	/**
	 * Holds at most one bean, because setSelectedObject clears it before adding and the change
	 * listener clears it on a typed value.
	 */
	private ArrayList selectedObjects = new ArrayList();

	public ApproveUserReferenceField(String label) throws Exception {
		super(label, new String[] { "1", "2" }, new String[] { label, "description" });
		setPositionFields(new String[] { "1" });
		setType(TYPE_UPPER);
		setLength(12);
		setMaxLength(10);
		setDescriptionLength(30);
		addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				selectedObjects.clear();
				// The name is found by reading the full user list again, which costs one or more
				// program calls per change.
				setDescription(getUserName(getValue()));
			}
		});
	}

	/**
	 * The users that may approve, in the order FMS gives them.
	 */
	protected ArrayList getApproveUsers() throws Exception {
		ArrayList users = new ArrayList();
		RetrieveApproveUsersOap api = RetrieveApproveUsersOapFactory.getInstance();
		api.setVERZGEBCODE(FMSConnectionHelper.getOperationArea());
		// "Read" starts the list; after each call that is not the last, the loop sets "Next" so
		// the program continues where it stopped.
		api.setSTUURCODE("Read");
		for (int call = 0; call < MAX_CALLS; call++) {
			// Set before every call, since the same field carries back the number of records
			// found, which is read right after the invoke.
			api.setAANTALRECORDS(new BigDecimal(RECORDS_PER_CALL));
			api.invoke();
			int found = api.getAANTALRECORDS() == null ? 0 : api.getAANTALRECORDS().intValue();
			for (int i = 0; i < found; i++) {
				users.add(new RetrieveApproveUsersOapBean(api, i));
			}
			// The program signals the end either by returning no records or by answering "Close"
			// in the control code.
			if (found == 0 || "Close".equalsIgnoreCase(api.getSTUURCODE().trim())) {
				break;
			}
			api.setSTUURCODE("Next");
		}
		return users;
	}

	/**
	 * @return the name of the user, "" for a blank or unknown user
	 */
	protected String getUserName(String user) throws Exception {
		if (user == null || user.trim().length() == 0) {
			return "";
		}
		Iterator iter = getApproveUsers().iterator();
		while (iter.hasNext()) {
			RetrieveApproveUsersOapBean bean = (RetrieveApproveUsersOapBean) iter.next();
			if (user.trim().equalsIgnoreCase(bean.getGEBRUIKER().trim())) {
				return bean.getGEBRUIKERNAAM().trim();
			}
		}
		return "";
	}

	protected Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception {
		ArrayList result = new ArrayList();
		String text = filter == null ? "" : filter.trim().toUpperCase();
		// Paging resumes after the previous bean: with users A, B, C and previous B, A is skipped,
		// B switches started on and is skipped by continue, and C is the first one considered.
		boolean started = previous == null;
		Iterator iter = getApproveUsers().iterator();
		while (iter.hasNext() && result.size() < max) {
			RetrieveApproveUsersOapBean bean = (RetrieveApproveUsersOapBean) iter.next();
			String user = bean.getGEBRUIKER().trim().toUpperCase();
			if (!started) {
				started = user.equals(((RetrieveApproveUsersOapBean) previous).getGEBRUIKER().trim().toUpperCase());
				continue;
			}
			String name = bean.getGEBRUIKERNAAM().trim().toUpperCase();
			// An empty filter keeps all users. Positioning keeps users that sort at or after the
			// filter, e.g. "JA" keeps "JAN" and "KEES" but not "HENK". Searching matches part of
			// the name for field "2", else part of the user.
			if (text.length() == 0 || (position && user.compareTo(text) >= 0) || (!position && "2".equals(filterField) && name.indexOf(text) >= 0)
					|| (!position && !"2".equals(filterField) && user.indexOf(text) >= 0)) {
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
		row.add(new OutputField(((RetrieveApproveUsersOapBean) object).getGEBRUIKER()));
		row.add(new OutputField(((RetrieveApproveUsersOapBean) object).getGEBRUIKERNAAM()));
		return row;
	}

	protected void setSelectedObject(Object object) throws Exception {
		RetrieveApproveUsersOapBean bean = (RetrieveApproveUsersOapBean) object;
		selectedObjects.clear();
		selectedObjects.add(bean);
		setValueAsString(bean.getGEBRUIKER().trim());
		setDescription(bean.getGEBRUIKERNAAM().trim());
	}

	/**
	 * @return the users chosen in the selection window since the value was last typed in
	 */
	public List<RetrieveApproveUsersOapBean> getSelectedObjects() {
		// Returns a copy, so callers cannot change the field's own list.
		return new ArrayList<RetrieveApproveUsersOapBean>(selectedObjects);
	}
}
