/*
 * Builds the options for a mark-date report on one match source: a test date when the report is
 * daily, otherwise a report type and, when totals are allowed, a totals checkbox. The constructor
 * fixes msId, daily and totalize, and initialize creates the fields once with their defaults. load
 * resets the date to today, applies stored key=value entries, and, when totals are allowed, runs
 * TypeChangeAction to set the checkbox's visibility and value. getSelectionAsString serialises the
 * id, date, type and totals state in the same key format.
 */
package nl.quarara.matching.selection;

import java.util.Date;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.GroupingField;
import nl.quarara.matching.db.GroupingFieldManagerFactory;
import nl.quarara.matching.db.MatchSource;

public class MarkDateReportSelection extends Selection {

	// Parameters
	public static final String SEPARATOR_PARM = ";";
	/**
	 * Keys of the key=value entries, separated by SEPARATOR_PARM; load has no case for P_MSID, so
	 * the id stays as given to the constructor.
	 */
	public static final int P_MSID = 0;
	public static final int P_DATE = 1;
	public static final int P_TYPE = 2;
	public static final int P_TOTALS = 3;

	// Elements
	private DateSelectionField fldTestdate;
	private ComboBox reportType;
	private CheckBox totals;

	private int msId;
	/**
	 * Chooses the panel layout: the date field alone when true, the type selector (plus totals)
	 * when false.
	 */
	private boolean daily;
	/**
	 * When true, the type selector triggers TypeChangeAction and the totals checkbox can appear on
	 * the panel.
	 */
	private boolean totalize;

	/**
	 * Kept so TypeChangeAction can mark the built panel modified; it stays null until getPanel
	 * runs.
	 */
	private Panel optionsPanel;

	private Action typeChangeAction = new TypeChangeAction();
	private DBData dbData;

	public MarkDateReportSelection(int msId, boolean daily, boolean totalize, DBData dbData) throws Exception {
		this.msId = msId;
		this.daily = daily;
		this.totalize = totalize;
		this.dbData = dbData;
		initialize();
	}

	// Method executed once when object is instantiated. Default values are set
	// only once.
	private void initialize() throws Exception {
		fldTestdate = new DateSelectionField("report_testdate");
		fldTestdate.setMandatory(true);
		
		reportType = new ComboBox("reportType");
		reportType.setWidth("120");
		// The empty first option gives a blank choice; "CSV" is preselected by its display name,
		// so the initial value is "csv".
		reportType.addOption("", "");
		reportType.addOption("CSV", "csv");
		reportType.addOption(LanguageHelper.getString("Label.CSVenhanced"), "csv-c");
		reportType.addOption("PDF", "pdf");
		reportType.setSelectedOptionName("CSV");
		reportType.setMandatory(true);
		if (totalize) {
			reportType.add(typeChangeAction);
		}
		
		totals = new CheckBox("totalize");
		// Hidden until TypeChangeAction finds the pdf type selected.
		totals.setHidden(true);
	}

	// get methods
	public int getMatchSourceId() throws Exception {
		return msId;
	}
	
	
	public Date getTestdate() throws Exception {
		return fldTestdate.getValueAsDate();
	}


	public String getReportType() throws Exception {
		return reportType.getSelectedOptionValue();
	}


	public boolean getTotalize() throws Exception {
		return totals.isChecked();
	}


	@Override
	public Panel getPanel() throws Exception {
		// A new panel is built on every call and stored, so TypeChangeAction always marks the
		// latest one modified.
		optionsPanel = new Panel("");
		if (daily) {
			optionsPanel.addUIObject(fldTestdate);
		} else {
			optionsPanel.addUIObject(reportType);
			if (totalize) {
				optionsPanel.addUIObject(totals);
			}
		}
		return optionsPanel;
	}

	@Override
	public void load(String values) throws Exception {
		// The date defaults to today and is replaced only by a P_DATE entry.
		fldTestdate.setValue(new Date());
		
		if (values != null && values.trim().length() > 0) {
			String[] parameters = values.split(SEPARATOR_PARM);
			String[] parameter = new String[2];
			int key;
			String val;
			for (int i = 0; i < parameters.length; i++) {
				parameter = parameters[i].split("=");
				// A missing or non-numeric key throws; an entry such as "2=" has no value part and
				// yields an empty value instead of failing.
				key = Integer.parseInt(parameter[0]);
				val = "";
				if (parameter.length == 2) {
					val = parameter[1];
				}

				switch (key) {
				case P_DATE:
					// P_DATE values are parsed in yyyyMMdd form, the same form
					// getSelectionAsString writes.
					fldTestdate.setValue(DateHelper.convertStringYYYYMMDDtoDate(val));
					break;
				case P_TYPE:
					reportType.setSelectedOptionValue(val);
					break;
				case P_TOTALS:
					totals.setValueAsString(val);
					break;
				}
			}
		}
		// Runs after the entries are applied so visibility follows the loaded type; for pdf it
		// also sets the checkbox from the grouping fields, replacing a loaded P_TOTALS value.
		if (totalize) {
			typeChangeAction.execute(null);
		}
	}
	
	
	@Override
	public String getSelectionAsString() throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append(P_MSID).append("=").append(msId).append(SEPARATOR_PARM);
		// A null date is written as 0; otherwise the date is written as yyyyMMdd so load can parse
		// it back.
		sb.append(P_DATE).append("=").append(fldTestdate.getValueAsDate() == null ? 0 : DateHelper.convertDateToStringYYYYMMDD(fldTestdate.getValueAsDate()))
				.append(SEPARATOR_PARM);
		sb.append(P_TYPE).append("=").append(reportType.getSelectedOptionValue()).append(SEPARATOR_PARM);
		sb.append(P_TOTALS).append("=").append(totals.getValue()).append(SEPARATOR_PARM);
		return sb.toString();
	}

	@Override
	public void validatePanel() throws Exception {
	}

	
	/**
	 * Shows the totals checkbox only for the pdf report type and checks it when the match source
	 * has a grouping field for side A's application with type "M" and source field "FACTNR"; for
	 * other types it is hidden with its value untouched.
	 */
	private class TypeChangeAction extends Action {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean execute(DataObject object) throws Exception {
			totals.setHidden(true);
			if (getReportType().equals("pdf")) {
				totals.setHidden(false);
				// check whether there are groupingfields defined
				MatchSource matchSource = MatchSourceBO.get(msId, dbData);
				Query query = QueryFactory.create(GroupingField.class);
				String filter = "matchSourceId = " + msId + " AND " +
						"applicationId" + " = '" + matchSource.getApplicationA() + "' AND " +
						"type" + " = '" + "M" + "' AND " +
						"sourceFieldId" + " = '" + "FACTNR" + "'";
				query.setFilter(filter);
				GroupingField groupingField = GroupingFieldManagerFactory.getInstance(dbData).getFirstObject(query);
				// Checked exactly when at least one matching grouping field exists.
				totals.setValue(groupingField != null);
			}
			// The panel may not have been built yet when load calls this, hence the null check.
			if (optionsPanel != null) {
				optionsPanel.setModified();
			}
			return true;
		}
	}

}
