/*
 * Renders a PDF list of MatchDtaHor records for one match source, showing invoice number, creditor
 * number and name, three amounts, the foreign amount and the currency. The constructor sets up the
 * header, zeroed totals, the getter names for the invoice and creditor fields, and a FIS lookup
 * adapter. processObject formats each record and adds its amounts both to group totals and to
 * general totals; when totalizing, it emits a subtotal row whenever the invoice or creditor
 * changes. addTotalGenRow writes the grand totals and the line count, then releases a login that
 * the report opened itself.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.Rectangle;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;

import nl.quarara.api.fis.Dcale1Adapter;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.FetchMethodBean;
import nl.quarara.matching.FetchMethodFISBean;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.ui.GeneralHelper;

public class ToBeMatchedReport extends PdfHelper {

	private static final String[][] LABELS = {
	{"Invoice","Creditor","","Goods","Not","Goods","Foreign",""},
	{"Number","Number","Name","Amount","Processed","Remainder","Currency","Currency"},
	};

	private static final int[] SIZES = {10,10,30,10,10,10,10,10};

	private static final boolean[] RIGHTALIGN = {false,false,false,true,true,true,true,false};

	/**
	 * Getter names found under the keys FACTNR and CREDNR in the source's value fields;
	 * processObject reads them from each record by reflection.
	 */
	private String valueField;
	private String valueField2;
	private boolean totalize;
	private boolean printDetails = true;
	/**
	 * Totals of the current invoice/creditor group: [0] goods amount, [1] not processed, [2]
	 * remainder. They are reset to zero after each subtotal row, and totalGenAmount uses the same
	 * indexes.
	 */
	private BigDecimal[] totals;
	/**
	 * Invoice and creditor numbers of the previous record; faktnr stays null until the first
	 * record, so the first record never closes an empty group.
	 */
	private String faktnr = null;
	private String crednr = null;
	/**
	 * Number of records in the collection at construction time, printed under the grand total.
	 */
	private int size;
	private BigDecimal ZERO = new BigDecimal(0);
	private Dcale1Adapter 	adapter 	= null;
	private LoginHelper 	loginHelper = null;
	/**
	 * True only when this report opened its own login; processObject clears it on failure so that
	 * logout is not called twice.
	 */
	private boolean 		doLogout	= false;

	public ToBeMatchedReport(String reportTitle, Collection<?> collection, int msId, boolean totalize, DBData dbData) throws Exception {
		super(reportTitle,null,collection);
		document.setPageSize(new Rectangle(1000f,1400f));
		size = collection.size();

		createTable(true, LABELS, SIZES, RIGHTALIGN, null);
		addTableHeader();

        /*
         * General Totals, are being accumulated to after/during the processing of EVERY object.
         */
		totalGenAmount = new BigDecimal[3];
		// totalGenAmount is inherited; filling it with three zeros lets the adds in processObject
		// start from 0.
		for (int c= 0; c < totalGenAmount.length; c++) totalGenAmount[c] = ZERO;
		totals = new BigDecimal[3];
		for (int c= 0; c < totals.length; c++) totals[c] = ZERO;
		
		MatchSource matchSource = MatchSourceBO.get(msId, dbData);
		initialize(matchSource);
		HashMap<String, String> valueFields = MatchSourceBO.getValueFieldNameFor(matchSource,true);
		valueField = valueFields.get("FACTNR");
		valueField2 = valueFields.get("CREDNR");
		this.totalize = totalize;
		// With detail matching, detail rows are hidden and totalizing is forced on, so only
		// subtotal and grand total rows appear, whatever totalize was passed.
		if (matchSource.getUseDetailMatching()) {
			printDetails = false;
			this.totalize = true;
		}
	}
	
	private void initialize(MatchSource matchSource) throws Exception {
		FetchMethodBean bean = matchSource.getFetchMethodBean();
		/*
		 * Not sure if logged in...
		 */
		loginHelper = (LoginHelper)ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
		if (loginHelper == null) {
			// Without a session login a dedicated one is opened, and closed again in
			// addTotalGenRow, or in processObject when a row fails.
			loginHelper = new LoginHelper(AppDBConfigProperties.getSystem(), AppDBConfigProperties.getUser(), AppDBConfigProperties.getPassword(), AppDBConfigProperties.getSchema());
			loginHelper.login();
			doLogout = true;
		}
    	/*
    	 * Init
    	 */
    	GeneralHelper.loginToFinancials(matchSource.getFetchMethod(), loginHelper);
    	// Creditor names come from FIS; with another fetch method the adapter stays null.
    	if (bean instanceof FetchMethodFISBean) {
    		// Company and branch come from the FIS fetch bean and stay fixed; retrieveCredName
    		// sets only the creditor number on each call.
    		adapter = new Dcale1Adapter(loginHelper.getAs400());
    		adapter.setHP1BDR(new BigDecimal(((FetchMethodFISBean)bean).getBedrijf()));
    		adapter.setHP1VST(new BigDecimal(((FetchMethodFISBean)bean).getVestiging()));
    		adapter.setHP1KDC("2");
    		adapter.setHP1AUT("N");
    	}
	}
	
	private String retrieveCredName(String credNr) throws Exception {
		String credNm = "";
		boolean success = false;
		String message = null;
		try {
			// A non-numeric number, a failed call, a message or any exception leaves the name
			// blank; a non-blank return code gives a ??? text that shows the code.
			adapter.setHP1NR(new BigDecimal(Integer.parseInt(credNr)));
			success = adapter.execute();
			message = adapter.getFirstMessage();
    		if (success && (message == null || message.trim().length() == 0)) {
    			if (adapter.getHP1RTC().trim().length() == 0) {
    				credNm = adapter.getE1ADR1();
    			} else {
    				credNm = "??? (Returncode='" + adapter.getHP1RTC() + "')";
    			}
    		}
		} catch (Exception e) { }
		return credNm;
	}
	
	protected void processObject(Object object) throws Exception {
		try {
		MatchDtaHor matchDtaHor =	(MatchDtaHor)object;
		String[] value = new String[rightAlign.length];
		try {
			value[0] = (String)MethodInvoker.invokeGetter(matchDtaHor, valueField);
			// Parsing as int drops leading zeros, so "000123" becomes "123"; any exception,
			// including a null or non-numeric value, gives "0". The creditor number below is
			// handled the same way.
			value[0] = "" + Integer.parseInt(value[0]);
		} catch (Exception e) {
			value[0] = "0";
		}
		try {
			value[1] = (String)MethodInvoker.invokeGetter(matchDtaHor, valueField2);
			value[1] = "" + Integer.parseInt(value[1]);
		} catch (Exception e) {
			value[1] = "0";
		}
		// A new invoice after an earlier one, or the same invoice with another creditor, prints
		// the finished group's subtotal and clears totals before this record is counted. Example:
		// records 1/A, 1/A, 1/B, 2/B get subtotal rows just before the third and the fourth
		// record.
		if (totalize) {
			if (!value[0].equals(faktnr) && faktnr != null) {
				addTotalRow();
				for (int c= 0; c < totals.length; c++) totals[c] = ZERO;
			}
			if (value[0].equals(faktnr) && !value[1].equals(crednr)) {
				addTotalRow();
				for (int c= 0; c < totals.length; c++) totals[c] = ZERO;
			}
		}
		faktnr = value[0];
		crednr = value[1];
		/*
		 * Calculate new Totals...
		 */
		BigDecimal amount = new BigDecimal(matchDtaHor.getAmtToMatch().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		totals[0] = totals[0].add(amount);
		totalGenAmount[0] = totalGenAmount[0].add(amount);
		value[2] = adapter == null ? "" : retrieveCredName(crednr);
		value[3] = IBSDecimal.format(amount, 2, true);
		// An ALLOCATED record counts zero as not processed and its whole amount to match as
		// remainder. Otherwise not processed is matched plus accepted plus accepted rate, and the
		// remainder is the matchable amount. The foreign amount column follows the same split.
		if (matchDtaHor.getState() == MatchStateEnum.ALLOCATED) {
			amount = new BigDecimal(ZERO.toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
			totals[1] = totals[1].add(amount);
			totalGenAmount[1] = totalGenAmount[1].add(amount);
			value[4] = IBSDecimal.format(amount, 2, true);
			amount = new BigDecimal(matchDtaHor.getAmtToMatch().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
			totals[2] = totals[2].add(amount);
			totalGenAmount[2] = totalGenAmount[2].add(amount);
			value[5] = IBSDecimal.format(amount, 2, true);
			value[6] = IBSDecimal.format(matchDtaHor.getAmtToMatchF(), 2, true);
		} else {
			amount = new BigDecimal(matchDtaHor.getAmtMatched().add(matchDtaHor.getAmtAccepted()).add(matchDtaHor.getAmtAcceptedRate()).toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
			totals[1] = totals[1].add(amount);
			totalGenAmount[1] = totalGenAmount[1].add(amount);;
			value[4] = IBSDecimal.format(amount, 2, true);
			amount = new BigDecimal(matchDtaHor.getAmtMatchable().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
			totals[2] = totals[2].add(amount);
			totalGenAmount[2] = totalGenAmount[2].add(amount);
			value[5] = IBSDecimal.format(amount, 2, true);
			value[6] = IBSDecimal.format(matchDtaHor.getAmtMatchableF(), 2, true);
		}
		value[7] = matchDtaHor.getCurrency();
		// The totals above were already added, so records hidden when printDetails is false still
		// count.
		if (printDetails) addTableRow(value);
		} catch (Exception e) {
			// A failing row ends the report before addTotalGenRow, so the own login is released here.
			if (doLogout) {
				doLogout = false;
				loginHelper.logout();
			}
			throw e;
		}
	}

	/**
	 * The subtotal row prefixes the invoice number with the inherited totalText, shows the
	 * creditor number and puts the three group totals in cells 3 to 5.
	 */
	protected void addTotalRow() throws Exception {
		if (totalize && faktnr != null) {
			String[] value = new String[rightAlign.length];
			value[0] = totalText + " " + faktnr;
			value[1] = crednr;
			for (int c=0; c<totals.length; c++) {
				value[c+3] = IBSDecimal.format(totals[c]);
			}
			addTableRow(value);
		}
	}
	
	/**
	 * Writes the grand totals in cells 3 to 5, then a row with the record count; a login this
	 * report opened is released last.
	 */
	protected void addTotalGenRow() throws Exception {
		String[] value = new String[rightAlign.length];
		value[0] = totalText;
		for (int c=0; c<totalGenAmount.length; c++) {
			value[c+3] = IBSDecimal.format(totalGenAmount[c]);
		}
		addTableRow(value);
		value = new String[rightAlign.length];
		value[0] = "" + size + " " + LanguageHelper.getString("nl.quarara.matching.language","lines");
		addTableRow(value);
		if (doLogout) loginHelper.logout();
	}

}
