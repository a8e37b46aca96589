/*
 * Produces CSV rows of MatchDtaHor records for one match source, with invoice and creditor
 * numbers, creditor name, amounts and currency, and no grouping or totals. The constructor writes
 * a header extended with report-type information, sets up the login and an optional FIS adapter,
 * and resolves the invoice and creditor getter names. getRowValues builds each row and returns it
 * through getExtraInfo. createCsv lets the superclass build the output and then releases a login
 * this object opened itself.
 */
package nl.quarara.matching.reports;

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
import nl.quarara.matching.ui.GeneralHelper;

public class ToBeMatchedToCSV extends CSVHelper {

	private static final String[] LABELS = {
	"Invoice","Creditor","Name","ToBeMatched","NotProcessed","Remainder","ForeignCurrency","Currency",};

	private String valueField;
	private String valueField2;
	private BigDecimal ZERO = new BigDecimal(0);
	private Dcale1Adapter 	adapter 	= null;
	private LoginHelper 	loginHelper = null;
	private boolean 		doLogout	= false;
	private String reportType;
	
	/**
	 * The header is added before reportType is stored in its field, so the constructor argument is
	 * passed directly; primary is true here.
	 */
	public ToBeMatchedToCSV(Collection<?> collection, String reportType, int msId, DBData dbData) throws Exception {
		super(null,collection, null);
		MatchSource matchSource = MatchSourceBO.get(msId, dbData);
		boolean primary = true;		
		addTableHeader(getExtraHeaderInfo(reportType,LABELS,matchSource,primary));
		this.reportType = reportType;
		initialize(matchSource);
		HashMap<String, String> valueFields = MatchSourceBO.getValueFieldNameFor(matchSource,true);
		valueField = valueFields.get("FACTNR");
		valueField2 = valueFields.get("CREDNR");
	}
	
	/**
	 * Uses the session login when present, otherwise opens one and sets doLogout so that createCsv
	 * closes it.
	 */
	private void initialize(MatchSource matchSource) throws Exception {
		FetchMethodBean bean = matchSource.getFetchMethodBean();
		/*
		 * Not sure if logged in...
		 */
		loginHelper = (LoginHelper)ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
		if (loginHelper == null) {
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
    		adapter = new Dcale1Adapter(loginHelper.getAs400());
    		adapter.setHP1BDR(new BigDecimal(((FetchMethodFISBean)bean).getBedrijf()));
    		adapter.setHP1VST(new BigDecimal(((FetchMethodFISBean)bean).getVestiging()));
    		adapter.setHP1KDC("2");
    		adapter.setHP1AUT("N");
    	}
	}
	
	protected String[] getRowValues(Object object) throws Exception {
		MatchDtaHor matchDtaHor =	(MatchDtaHor)object;
		// Eight cells, one per label; the invoice and creditor numbers are parsed as int, which
		// drops leading zeros, and fall back to "0" on any exception.
		String[] value = new String[LABELS.length];
		try {
			value[0] = (String)MethodInvoker.invokeGetter(matchDtaHor, valueField);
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
		// The lookup uses the parsed creditor number; with no FIS adapter the name cell is empty.
		value[2] = adapter == null ? "" : retrieveCredName(value[1]);
		value[3] = IBSDecimal.format(matchDtaHor.getAmtToMatch(), 2, true);
		// For ALLOCATED, zero is not processed and the full amount to match remains; otherwise not
		// processed is matched plus accepted plus accepted rate, and the remainder is the
		// matchable amount.
		if (matchDtaHor.getState() == MatchStateEnum.ALLOCATED) {
			value[4] = IBSDecimal.format(ZERO, 2, true);
			value[5] = IBSDecimal.format(matchDtaHor.getAmtToMatch(), 2, true);
			value[6] = IBSDecimal.format(matchDtaHor.getAmtToMatchF(), 2, true);
		} else {
			value[4] = IBSDecimal.format(matchDtaHor.getAmtMatched().add(matchDtaHor.getAmtAccepted()).add(matchDtaHor.getAmtAcceptedRate()), 2, true);
			value[5] = IBSDecimal.format(matchDtaHor.getAmtMatchable(), 2, true);
			value[6] = IBSDecimal.format(matchDtaHor.getAmtMatchableF(), 2, true);
		}
		value[7] = matchDtaHor.getCurrency();
		// The row goes back through getExtraInfo together with the report type and the record.
		return getExtraInfo(reportType,value,matchDtaHor);
	}		
	/**
	 * The finally block releases a login opened by initialize, even when building the CSV throws.
	 */
	public byte[] createCsv() throws Exception {
		try {
			return super.createCsv();
		} finally {
			if (doLogout) loginHelper.logout();
		}
	}
	/**
	 * Leaves the name blank on any exception, on a failed call or when a message comes back; a
	 * non-blank return code gives a ??? text that shows the code.
	 */
	private String retrieveCredName(String credNr) throws Exception {
		String credNm = "";
		boolean success = false;
		String message = null;
		try {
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


}
