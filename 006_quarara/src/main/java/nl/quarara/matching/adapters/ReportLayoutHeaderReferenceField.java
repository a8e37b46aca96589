/*
 * Turns a typed layout code into a report layout header of a fixed match source and report type.
 * The query field lists only headers filtered by both ids. On every change the listener looks up
 * the entered code by primary key. It then either sets the selected object and its description, or
 * clears the selection and flags the field.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.ReportLayoutHeaderManager;
import nl.quarara.matching.db.ReportLayoutHeaderPK;

public class ReportLayoutHeaderReferenceField extends ODBQueryReferenceField {
	private static final long serialVersionUID = -8395133889287480853L;
	private ReportLayoutHeaderManager mgr;

	public ReportLayoutHeaderReferenceField(ReportLayoutHeaderManager mgr, MatchSource matchSource, int reportType,
			String label) throws Exception {
		super(mgr);
		this.mgr = mgr;
		setLabel(label);
		setFilter("matchSourceId" + "=" + matchSource.getMatchSourceId() + " AND "
				+ "type" + "=" + reportType);
		setName(getClass().getName());
		setTableFields(new String[] { "layout", "description" });
		setTableHeaderLabels(new String[] { "Label.layout", "Label.description" });
		setTableHeaderSizes(new short[] { 100, 300 });
		setValueField("layout");
		setLabelWidth(200);
		setDescriptionField("description");
		setDescriptionLength(40);
		// These three key fields match the primary key the listener builds, so a row picked from
		// the list identifies exactly one header.
		setTableKeys(new String[] { "matchSourceId", "type",
				"layout" });
		setLength(10);
		setMaxLength(10);
		addOnChangeListener(new MyListener(matchSource, reportType));
	}

	private class MyListener implements EventListener {
		private static final long serialVersionUID = -931307976778106199L;
		/**
		 * One key object is reused per listener; source id and type stay fixed and only the layout
		 * part changes with each event.
		 */
		private ReportLayoutHeaderPK key = new ReportLayoutHeaderPK();

		public MyListener(MatchSource matchSource, int reportType) throws Exception {
			key.setMatchSourceId(matchSource.getMatchSourceId());
			key.setType(reportType);
		}

		public void event(UIObject uiObject, String event) throws Exception {
			// Clearing the description and the invalid mark first means nothing from a previous
			// value remains when the field is blank or the lookup fails.
			setDescription("");
			removeInvalidTag();
			String fieldId = getValue().trim();
			if (fieldId.length() == 0) {
				setSelectedObject(null);
				return;
			}
			key.setLayout(fieldId);
			try {
				ReportLayoutHeader layout = mgr.findByPrimaryKey(key);
				setSelectedObject(layout);
				setDescription(layout.getDescription());
			} catch (FinderException e) {
				setSelectedObject(null);
				// A missing key leaves the field marked invalid with no selection and reports
				// "key_not_found" to the user.
				setInvalidTag();
				throw new UserMessageException("key_not_found");
			}
		}
	}
}
