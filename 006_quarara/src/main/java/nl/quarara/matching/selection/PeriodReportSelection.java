/*
 * Builds the options for a periodic report on one match source: report type, book year, book
 * period and a report layout header panel. initialize fills the year and period with the month
 * before the current one and builds the layout panel from the match source, passing 50 or 60
 * depending on primary. load applies stored key=value entries to the fields and the primary flag,
 * and getSelectionAsString writes them back in the same format. The getters read the current field
 * values, so they reflect user input after the panel has been shown.
 */
package nl.quarara.matching.selection;

import java.math.BigInteger;
import java.util.Calendar;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.adapters.ReportLayoutHeaderPanel;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.ReportLayoutHeader;

public class PeriodReportSelection extends Selection {

	// Parameters
	public static final String SEPARATOR_PARM = ";";
	/**
	 * Keys of the key=value entries, separated by SEPARATOR_PARM; the type uses key 99 and load
	 * has no case for P_MSID, so the id stays as constructed.
	 */
	public static final int P_MSID = 0;
	public static final int P_PRIMARY = 1;
	public static final int P_BOOKYEAR = 2;
	public static final int P_BOOKPERIOD = 3;
	public static final int P_TYPE = 99;

	// Elements
	private NumberField fldBookYear;
	private NumberField fldBookPeriod;
	private ComboBox reportType;

	private int msId;
	private boolean primary;

	private Panel optionsPanel;
	private DBData dbData;

	/**
	 * Built once in initialize with the primary flag of that moment; a later primary change in
	 * load does not rebuild it.
	 */
	private ReportLayoutHeaderPanel layoutHeaderPnl;

	public PeriodReportSelection(int msId, boolean primary, DBData dbData) throws Exception {
		this.msId = msId;
		this.primary = primary;
		this.dbData = dbData;
		initialize();
	}

	// Method executed once when object is instantiated. Default values are set
	// only once.
	private void initialize() throws Exception {
		
		Calendar tmpCal = Calendar.getInstance();
		tmpCal.setTimeInMillis(System.currentTimeMillis());
		// Last period (default) is one month ago ... 
		tmpCal.add(Calendar.MONTH, -1);
		
		reportType = new ComboBox("reportType");
		reportType.setWidth("120");
		reportType.addOption("CSV", "csv");
		reportType.addOption(LanguageHelper.getString("Label.CSVenhanced"), "csv-c");
		reportType.addOption("PDF", "pdf");
		reportType.setSelectedOptionName("CSV");
		reportType.setMandatory(true);
		
		// Four digits wide with a minimum of 2012.
		fldBookYear = new NumberField("Label.bookYear", 4, false);
		fldBookYear.setValue(tmpCal.get(Calendar.YEAR));
		fldBookYear.setMinValue(new BigInteger("2012"), true);
		fldBookYear.setMandatory(true);
		
		fldBookPeriod = new NumberField("Label.bookPeriod", 2, false);
		// Calendar.MONTH counts from 0, so 1 is added to get a period from 1 to 12.
		fldBookPeriod.setValue(tmpCal.get(Calendar.MONTH)+1);
		fldBookPeriod.setMinValue(new BigInteger("01"), true);
		fldBookPeriod.setMaxValue(new BigInteger("12"), true);
		fldBookPeriod.setMandatory(true);
		
		layoutHeaderPnl = new ReportLayoutHeaderPanel(MatchSourceBO.get(msId, dbData), primary ? 50 : 60);
	}

	// get methods
	public int getMatchSourceId() throws Exception {
		return msId;
	}
	
	
	public boolean getPrimary() throws Exception {
		return primary;
	}


	public int getBookYear() throws Exception {
		return fldBookYear.getIntValue();
	}


	public int getBookPeriod() throws Exception {
		return fldBookPeriod.getIntValue();
	}


	public String getReportType() throws Exception {
		return reportType.getSelectedOptionValue();
	}


	@Override
	public Panel getPanel() throws Exception {
		// A new panel is built on every call; the blank paragraph separates the type selector from
		// the year and period fields.
		optionsPanel = new Panel("");
		optionsPanel.addUIObject(reportType);
		optionsPanel.addUIObject(new Paragraph(""));
		optionsPanel.addUIObject(fldBookYear);
		optionsPanel.addUIObject(fldBookPeriod);
		optionsPanel.addUIObject(layoutHeaderPnl);
		return optionsPanel;
	}

	
	public ReportLayoutHeader getReportLayout() throws Exception {
		return layoutHeaderPnl.getSelectedLayout();
	}
	
	@Override
	public void load(String values) throws Exception {
		if (values != null && values.trim().length() > 0) {
			String[] parameters = values.split(SEPARATOR_PARM);
			String[] parameter = new String[2];
			int key;
			String val;
			for (int i = 0; i < parameters.length; i++) {
				// Each entry must start with an integer key; a missing value becomes an empty
				// string, which turns primary false and makes year or period parsing throw.
				parameter = parameters[i].split("=");
				key = Integer.parseInt(parameter[0]);
				val = "";
				if (parameter.length == 2) {
					val = parameter[1];
				}

				switch (key) {
				case P_PRIMARY:
					// Only the flag changes; the layout panel keeps the 50 or 60 chosen at
					// construction.
					primary = Boolean.valueOf(val);
					break;
				case P_BOOKYEAR:
					fldBookYear.setValue(Integer.parseInt(val));
					break;
				case P_BOOKPERIOD:
					fldBookPeriod.setValue(Integer.parseInt(val));
					break;
				case P_TYPE:
					reportType.setSelectedOptionValue(val);
					break;
				}
			}
		}
	}
	
	
	@Override
	public String getSelectionAsString() throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append(P_MSID).append("=").append(msId).append(SEPARATOR_PARM);
		// With msId 5, primary true, period 3 and type pdf this writes
		// "0=5;1=true;2=<year>;3=3;99=pdf;", which load reads back except for the id.
		sb.append(P_PRIMARY).append("=").append(primary).append(SEPARATOR_PARM);
		sb.append(P_BOOKYEAR).append("=").append(fldBookYear.getIntValue()).append(SEPARATOR_PARM);
		sb.append(P_BOOKPERIOD).append("=").append(fldBookPeriod.getIntValue()).append(SEPARATOR_PARM);
		sb.append(P_TYPE).append("=").append(reportType.getSelectedOptionValue()).append(SEPARATOR_PARM);
		return sb.toString();
	}

	@Override
	public void validatePanel() throws Exception {
	}

}
