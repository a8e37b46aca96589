/*
 * Writes mapped records as financial mutation lines to an IBM i host through FagimpfaAdapter
 * program calls, then closes the batch and can submit a job that processes it. init logs in
 * through the binding, reads the data library and the mapping schema name, and opens a JDBC
 * connection with two statements; init must run before anything else. Each write call turns the
 * inherited value map into one line with createInvoice and then clears the map. When the action
 * asks for it, the account number is looked up before the line is sent. close sends a closing
 * call, submits FAG150CL when the action is directly executable, and always logs out; deleteBatch
 * removes the batch under the user returned by the latest line written.
 */
package nl.quarara.emap.application.impl.fis.datatarget;

import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.LocalDataArea;
import com.ibm.as400.data.PcmlException;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;

import nl.quarara.api.fis.Fag150clAdapter;
import nl.quarara.api.fis.FagimpfaAdapter;
import nl.quarara.emap.EMappingException;
import nl.quarara.emap.FisAS400Binding;
import nl.quarara.emap.application.AbstractDataTarget;
import nl.quarara.emap.application.DateConverter;
import nl.quarara.emap.boadapters.MappingDefinitionBO;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.TranslateDefinition;
import nl.quarara.emap.db.TranslateDefinitionLine;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.emap.helpers.FISRelationSearcher;
import nl.quarara.esp.util.GeneralObjectConverter;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.PropertiesHelper;

public class InvoiceDataTarget extends AbstractDataTarget {
	/**
	 * Action settings (user, mutation type, debit/credit, job queue, flags) read by every step;
	 * set in init.
	 */
	ActionData wrapper;
	FisAS400Binding fisBinding;
	AS400Enhanced as400;
	/**
	 * Used by closeInvoice and deleteBatch; createInvoice works with its own local adapter
	 * instead.
	 */
	FagimpfaAdapter fagimpfaAdapter;

	Fag150clAdapter fag150clAdapter;
	/**
	 * Set from P1AFGI after each successfully written line and null until then; deleteBatch uses
	 * the null to tell that no batch exists, and directExecuteInvoice writes it into the local
	 * data area.
	 */
	String AfwUser;
	String dataLibrary;
	/**
	 * Read in init from the emap_db_schema key of jsql_config.properties; null when the key is
	 * absent.
	 */
	String mapLibrary;
	Connection con;
	Statement statement;
	/**
	 * Kept apart from statement so account lookups in executeQuery run on their own statement.
	 */
	Statement statementAccount;
	private static final String DCAPSS = "DCAPSS";
	private static final String SSKVKN = "SSKVKN";
	private static final String AND = " and "; 
	private static final String OR = " or ";
	/**
	 * Nine-digit zero-padding pattern for Conceptnummer values, so 42 becomes "000000042".
	 */
	private static final String FORMATSTRING = "000000000";

	/**
	 * Only stores the binding; the login and connection wait for init.
	 */
	public InvoiceDataTarget(FisAS400Binding binding) throws Exception {
		super();
		fisBinding = binding;
	}
	/**
	 * Shared by all instances to apply a mapping's conversion in
	 * applyTranslationsAndDefaultValues.
	 */
	private static GeneralObjectConverter gen = new GeneralObjectConverter();

	TranslateDefinition translateDefinition;
	/**
	 * Both caches are filled together on the first translation lookup and keyed by table id; the
	 * detail cache holds only tables that have at least one line.
	 */
	private HashMap translationTableDetailProxy = null;
	private HashMap translationTableProxy = null;

	@Override
	public void init(ActionData wrapper) throws Exception {

		Log.debug("init");
		this.wrapper = wrapper;

		// This AS400 session is used by every adapter call, command call and data area write
		// below.
		as400 = fisBinding.login();
		dataLibrary = wrapper.getDataLibrary();

		Properties properties = PropertiesHelper.getProperties("jsql_config.properties");
		mapLibrary = properties.getProperty("emap_db_schema", null);

		con = fisBinding.getConnection();
		statement = con.createStatement();
		statementAccount = con.createStatement();
	}

	/**
	 * Marker value that applyTranslationsAndDefaultValues replaces with today's date.
	 */
	private static final String EXECUTING_DATE = "executing_date";
	private static final String FixedValue = "V";

	/**
	 * Clears values after each line so the next record starts from an empty map; if createInvoice
	 * throws, the clear is skipped and the old values remain.
	 */
	@Override
	public void write(String level) throws Exception {
		Log.debug("write");
		createInvoice();
		values.clear();
	}
	

	/**
	 * Sends one line: P1 fields carry the call header, ZD fields the journal data and ZB fields
	 * the line itself, after which the adapter runs and its result is checked.
	 */
	protected void createInvoice() throws Exception {
		FagimpfaAdapter fagimpfaAdapter = new FagimpfaAdapter(as400);
		String account = "";

		String gebruikersId = wrapper.getUserID().trim();
		// The trimmed user ID must start with '#' or a letter, so "#ADMIN" and "JAN" pass and
		// "1USER" is rejected; an ID that is blank after trimming fails at charAt(0) instead.
		if ('#' != gebruikersId.charAt(0) && !Character.isLetter(gebruikersId.charAt(0))) {
			throw new IllegalArgumentException("gebrid_max_10_karakters_eerste_een_letter"); //$NON-NLS-1$
		}

		if (Log.debug()) {
			Log.debug(new StringBuilder("GebruikersId : ").append(wrapper.getUserID()).toString()); //$NON-NLS-1$
		}

		// An empty P1STK marks a normal line; closeInvoice sends "C" and deleteBatch sends "D" in
		// this field.
		fagimpfaAdapter.setP1STK("");
		fagimpfaAdapter.setP1GEBR(wrapper.getUserID());
		fagimpfaAdapter.setP1WBV(wrapper.getSoortMutatie());
		fagimpfaAdapter.setP1DCFACT(wrapper.getCreditDebit());
		fagimpfaAdapter.setP1DCBEDRAG("B");

		fagimpfaAdapter.setZDSTAT(wrapper.getDocGerichtOfFinMutatie());
		fagimpfaAdapter.setZDBDR(getMandatoryBigDecimal("DB Bedrijfsnummer"));
		fagimpfaAdapter.setZDVST(getBigDecimal("DB Vestigingsnummer"));
		fagimpfaAdapter.setZDDBNR(getMandatoryBigDecimal("DB Dagboeknummer"));
		fagimpfaAdapter.setZDBJR(getMandatoryBigDecimal("DB Boekjaar"));
		fagimpfaAdapter.setZDBPER(getMandatoryBigDecimal("DB Boekingsperiode"));

		// The account comes either from FISRelationSearcher or straight from the mapped FM
		// Rekeningnr; new BigDecimal throws NumberFormatException when the looked-up text is not
		// numeric.
		if (wrapper.getRetrieveAccount()){
			fagimpfaAdapter.setZBREK(new BigDecimal(retrieveAccountNumber()));
		} else {
			fagimpfaAdapter.setZBREK(getMandatoryBigDecimal("FM Rekeningnr"));
		}

		// With zero-line suppression on, an FM Bedrag of zero (0.00 counts too, through
		// doubleValue) returns before the adapter runs, so no line is written and AfwUser keeps
		// its previous value.
		if (wrapper.getSuppressZeroLines()){
			if (getBigDecimal("FM Bedrag").doubleValue() != 0) {
			}else{
				return;
			}
		} 
		createInvoiceOptionalFields(fagimpfaAdapter);

		// Failure is reported in two ways: execute returning false gives the first message, and a
		// non-blank P1RTC return code gives P1MSG.
		if (!fagimpfaAdapter.execute()) {
			throw new RuntimeException(fagimpfaAdapter.getFirstMessage());
		}
		if (fagimpfaAdapter.getP1RTC().trim().length() > 0) {
			throw new RuntimeException(new StringBuilder("fagimpfaAdapter: ").append(fagimpfaAdapter.getP1MSG()) //$NON-NLS-1$
					.toString());
		}
		AfwUser = fagimpfaAdapter.getP1AFGI(); 
	}

	/**
	 * Lets FISRelationSearcher resolve the account from company, branch and the mapped FM
	 * Rekeningnr text, on the shared connection.
	 */
	private String retrieveAccountNumber() throws Exception, SQLException {
		FISRelationSearcher rs = new FISRelationSearcher(con, wrapper);

		String account = 
			rs.retrieveAccountNumber(getMandatoryBigDecimal("DB Bedrijfsnummer"), 
					getBigDecimal("DB Vestigingsnummer"), 
						getString("FM Rekeningnr"));

		return account;
	}

	/**
	 * Builds its own SELECT against DCAPSS in the data library, filtered on company, branch and
	 * the debit/credit code, then adds a condition per account-selecting mapping.
	 */
	private String retrieveAccountNumber(String test) throws Exception, SQLException {
		String fieldName = "SSNR";
		String account = "";

		//Create SQL Select statement
		StringBuffer selectStatement = getStringBuffer();
		selectStatement.append("SELECT SSNR FROM ");
		selectStatement.append(dataLibrary);
		selectStatement.append(".DCAPSS ");
		selectStatement.append(" WHERE ");
		selectStatement.append(dataLibrary);
		selectStatement.append(".DCAPSS.SSBEDR = ");
		selectStatement.append(getMandatoryBigDecimal("DB Bedrijfsnummer"));
		selectStatement.append(" and ").append(dataLibrary);
		selectStatement.append(".DCAPSS.SSVEST = ");
		selectStatement.append(getMandatoryBigDecimal("DB Vestigingsnummer"));
		selectStatement.append(" and ").append(dataLibrary);
		selectStatement.append(".DCAPSS.SSKDCD = ");
		
		// SSKDCD: 1 for debit, 2 for credit
		if("D".equalsIgnoreCase(wrapper.getCreditDebit()))
		{
			selectStatement.append("1");
		}
		if("C".equalsIgnoreCase(wrapper.getCreditDebit()))
		{
			selectStatement.append("2");
		}
		// Get the mappings that select the account
		ArrayList<Mapping> mutationData = MappingDefinitionBO.getMappingRKCollection(wrapper.getActionDataDataBean().getId());
		Iterator iterMd = mutationData.iterator();

		// Conditions pile up in the same buffer and the query runs once per mapping, so the second
		// query also carries the first mapping's condition and the account returned is the last
		// query's result.
		while (iterMd.hasNext()) {
			Mapping md = (Mapping)iterMd.next();
			if (md.getFieldMasterFile().equalsIgnoreCase("Kvk-nummer")) {
				selectStatement.append(getStatement(AND, DCAPSS, SSKVKN));
			} else if (md.getFieldMasterFile().equalsIgnoreCase("Rel. BTW-nummer")) {
				selectStatement.append(getStatement(AND, DCAPSS, "SSOBNR"));
			}else if (md.getFieldMasterFile().equalsIgnoreCase("BSN-Nummer")) {
				selectStatement.append(getBSNStatement(AND));
			}else if (md.getFieldMasterFile().equalsIgnoreCase("IBAN-Nummer")) {
				// An IBAN mapping moves the query to DCAPSB through getIBANStatement, whose result
				// column is SBNR.
				fieldName = "SBNR";
				selectStatement = getIBANStatement(selectStatement, AND);
			}
			if(md.getFieldMasterFile().equalsIgnoreCase("Alle Velden")) {
				account = getAllStatement(selectStatement);
			} else {
				account = executeQuery(selectStatement, fieldName);
			}
		}
		// An empty result after all mappings, including when no mapping exists, ends in this
		// exception.
		if (account.trim().length() < 1)  {
			throw new RuntimeException(new StringBuilder("Geen Rekeningnr.").append(account).append(" gevonden.").toString());			
		}
		if (account == null || account.trim().length() < 1) {
			throw new RuntimeException("Geen selectie gespecificeerd of selectie geeft geen resultaat.");
		}
		return account;
	}

	/**
	 * Tries the KvK, BTW and BSN conditions together on DCAPSS first; for FM Rekeningnr 12345 the
	 * added text is " and LIB.DCAPSS.SSKVKN= '12345' or LIB.DCAPSS.SSOBNR= '12345'", plus an SSBSN
	 * clause only when the value is numeric.
	 */
	private String getAllStatement(StringBuffer selectStatement) throws SQLException, Exception {
		StringBuffer SelectAllStatement = new StringBuffer();
		String account = "";
		SelectAllStatement.append(selectStatement);
		SelectAllStatement.append(getStatement(AND, DCAPSS, SSKVKN));
		SelectAllStatement.append(getStatement(OR, DCAPSS, "SSOBNR"));
		SelectAllStatement.append(getBSNStatement(OR));
		account = executeQuery(SelectAllStatement, "SSNR");
		// Fall back to the IBAN when nothing was found
		if (account.trim().equals("")){
			// Rebuilds from the original base query so the KvK, BTW and BSN conditions do not
			// carry into the IBAN query.
			SelectAllStatement.setLength(0);
			SelectAllStatement.append(selectStatement);
			SelectAllStatement = getIBANStatement(SelectAllStatement, AND);
			account = executeQuery(SelectAllStatement, "SBNR");
		}
		return account;
	}

	/**
	 * Produces text such as " and LIB.DCAPSS.SSKVKN= 'value'", with the mapped FM Rekeningnr as
	 * the compared value and the library, file and field names inserted as given.
	 */
	private StringBuffer getStatement(String andOR, String file, String field)
			throws SQLException, Exception {
		StringBuffer statement = getStringBuffer();

		statement.append(andOR).append(dataLibrary);
		statement.append(".").append(file.trim()).append(".").append(field.trim()).append("= '");
		String rekeningnr = getString("FM Rekeningnr");
		// Escape quotes so the value stays inside the SQL string literal
		if (rekeningnr != null) {
			rekeningnr = rekeningnr.replace("'", "''");
		}
		statement.append(rekeningnr).append("'");
		return statement;
	}

	/**
	 * Adds the SBIBAN condition, then renames the file and the SS columns to their SB forms so the
	 * whole query runs on DCAPSB: "SELECT SSNR FROM LIB.DCAPSS WHERE LIB.DCAPSS.SSBEDR = 1"
	 * becomes "SELECT SBNR FROM LIB.DCAPSB WHERE LIB.DCAPSB.SBBEDR = 1".
	 */
	private StringBuffer getIBANStatement(StringBuffer selectStatement,	String andOR) throws SQLException, Exception {
		StringBuffer selectStatementIBAN = getStringBuffer();
		selectStatementIBAN.append(selectStatement);
		selectStatementIBAN.append(getStatement(andOR, "DCAPSB", "SBIBAN"));
		String s = selectStatementIBAN.toString().replaceAll(DCAPSS,"DCAPSB");
		s = s.replace("SSNR", "SBNR");
		s = s.replace("SSBEDR","SBBEDR");
		s = s.replace("SSVEST","SBVEST");
		s = s.replace("SSKDCD","SBKDCD");
		selectStatementIBAN = new StringBuffer(s);
		return selectStatementIBAN;
	}

	/**
	 * The BSN condition is added only when getBigDecimal accepts FM Rekeningnr; any exception from
	 * it leaves the buffer empty, so no BSN clause is added.
	 */
	private StringBuffer getBSNStatement(String andOR) throws SQLException, Exception {
		StringBuffer selectStatementBSN = getStringBuffer();
		try {
			getBigDecimal("FM Rekeningnr");
			selectStatementBSN.append(getStatement(andOR, DCAPSS, "SSBSN"));
		} catch (Exception e) {
		}
		return selectStatementBSN;
	}

	/**
	 * Returns "" when no rows match and the shared value when every row has the same one; rows
	 * 1001 and 1001 give "1001", while 1001 and 1002 throw "Meerdere Rekeningnrs.1001, 1002
	 * gevonden.". The result set is closed on both paths.
	 */
	private String executeQuery(StringBuffer selectStatement, String fieldName) throws SQLException, Exception {
		ResultSet resultSet = statementAccount.executeQuery(selectStatement.toString());
		String account = "";
		String previousAccount = "";
		boolean first = true;

		while (resultSet.next())	{// All found rows must refer to the same account
			account = resultSet.getString(fieldName);
			if (first){
				first = false;
				previousAccount = resultSet.getString(fieldName);
			} else {
				if (account.compareTo(previousAccount) != 0) {
					resultSet.close();
					throw new RuntimeException(new StringBuilder("Meerdere Rekeningnrs.").append(previousAccount).append(", ").append(account)
							.append(" ").append("gevonden.").toString());
				}
			} 
		}
		resultSet.close();
		return account;
	}




	/**
	 * Appends one quoted value to the query, chosen by the MAPFTYP column of the mapping row.
	 */
	private void testFileType(Mapping md, StringBuffer selectStatement, ResultSet resultSetMap) throws SQLException, Exception {
		//***************test Filetype************************************************



		if (resultSetMap.getString("MAPFTYP").equalsIgnoreCase("V")){//Code for Fixedvalue
			selectStatement.append("'").append(applyTranslationsAndDefaultValues(md,resultSetMap.getString("MAPFVAL").trim(), true).trim()).append("'");
		}else if (resultSetMap.getString("MAPFTYP").equalsIgnoreCase("D")){//Code Direct Value
			selectStatement.append("'").append(resultSetMap.getString("MAPFVAL").trim()).append("'");
		}else if (resultSetMap.getString("MAPFTYP").equalsIgnoreCase("*")){//Code ExecutingDate
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			String dateNow = formatter.format(calendar.getTime());
			// Today's date is taken as yyyyMMdd and converted from the "eeyymmdd" layout into the
			// row's MAPFORMAT layout.
			selectStatement.append("'").append(DateConverter.convert("eeyymmdd",resultSetMap.getString("MAPFORMAT"),dateNow).trim()).append("'");
		}else{ //Fieldname
			selectStatement.append("'").append(resultSetMap.getString("MAPFLD").trim()).append("'");
		}
	}
	/**
	 * Shared by all instances, so access goes through the synchronized block in getStringBuffer.
	 */
	private static Stack stringBuffers = new java.util.Stack();

	/**
	 * Hands out a pooled buffer when the stack has one and a new buffer otherwise; a popped buffer
	 * is removed from the pool, so no two callers receive it at once.
	 */
	public static StringBuffer getStringBuffer()
	{
		// Reuse a pooled buffer when one is available
		synchronized (stringBuffers)
		{
			if (!stringBuffers.empty())
			{
				return ((StringBuffer) stringBuffers.pop());
			}
			else
			{
				return (new StringBuffer());
			}
		}
	}

	/**
	 * Copies every optional mapped value onto its ZD or ZB field; the getLimitted calls pass a
	 * limit, such as 20 for FM Omschrijving or 9 for the cost carrier numbers.
	 */
	private void createInvoiceOptionalFields(FagimpfaAdapter fagimpfaAdapter) throws PcmlException, Exception, EMappingException {
		fagimpfaAdapter.setZDSCHN(getBigDecimal("DB Schermnummer"));
		fagimpfaAdapter.setZDSCHN2(getBigDecimal("DB Schermnummer-2"));
		fagimpfaAdapter.setZDTTBK(getString("DB Teken Tegenboeking"));
		fagimpfaAdapter.setZBBED(getBigDecimal("FM Bedrag"));
		fagimpfaAdapter.setZBOMS(getLimittedString("FM Omschrijving",20));
		fagimpfaAdapter.setZBOMS2(getString("FM Omschrijving 2"));
		fagimpfaAdapter.setZDDNR(getLimittedBigDecimal("DB Kostendragernr",9));
		fagimpfaAdapter.setZDPNR(getLimittedBigDecimal("DB Kostenplaatsnr",9));
		fagimpfaAdapter.setZDKKD(getLimittedString("DB Code Kostendrager" ,5));
		fagimpfaAdapter.setZDTREK(getLimittedBigDecimal("DB Tegenrekening",9));
		fagimpfaAdapter.setZDKKP(getString("DB Code Kostenplaats"));
		fagimpfaAdapter.setZDBED(getBigDecimal("DB Dagboektelling"));
		fagimpfaAdapter.setZDCODB(getString("DB Code Basisvaluta"));
		fagimpfaAdapter.setZBOMS2(getString("FM Omschrijving 2"));
		fagimpfaAdapter.setZBAANT(getBigDecimal("FM Aantal"));
		fagimpfaAdapter.setZBDNR(getLimittedBigDecimal("FM Kostendragernr",9));
		fagimpfaAdapter.setZBPNR(getLimittedBigDecimal("FM Kostenplaatsnr",5));
		fagimpfaAdapter.setZBSTN(getBigDecimal("FM Stuknummer"));
		fagimpfaAdapter.setZBBDAT(getBigDecimal("FM Boekstukdatum (ddmmjj)"));
		fagimpfaAdapter.setZBVDAT(getBigDecimal("FM Vervaldatum (ddmmjj)"));
		fagimpfaAdapter.setZBREFN(getBigDecimal("FM Referentie Periodeverdeling"));
		fagimpfaAdapter.setZBKOR(getString("FM Correctieboek (J=Ja)"));
		fagimpfaAdapter.setZBKPC(getBigDecimal("FM Percentage-Code"));
		fagimpfaAdapter.setZBVALK(getBigDecimal("FM Valutacode"));
		fagimpfaAdapter.setZBAPC(getBigDecimal("FM Afw. Percentage"));
		fagimpfaAdapter.setZBBVG(getBigDecimal("FM Bedrag Vr. Geld"));
		fagimpfaAdapter.setZBBDR(getBigDecimal("FM Afw. Bedrijf"));
		fagimpfaAdapter.setZBVST(getBigDecimal("FM Afw. Vestiging"));
		fagimpfaAdapter.setZBPCR(getBigDecimal("FM Afw. Perc.Rekening"));
		fagimpfaAdapter.setZBAPER(getBigDecimal("FM Afw. Periode"));
		fagimpfaAdapter.setZBAPCB(getBigDecimal("FM Afw. Perc.Bedr."));
		fagimpfaAdapter.setZBABJR(getBigDecimal("FM Afw. Boekjaar"));
		fagimpfaAdapter.setZBPTOT(getBigDecimal("FM Periode T/M"));
		fagimpfaAdapter.setZBBJRT(getBigDecimal("FM Boekjaar T/M"));
		fagimpfaAdapter.setZBTREK(getBigDecimal("FM Tegenrekening"));
		fagimpfaAdapter.setZBCOMP(getBigDecimal("FM Extra Comptabel Bedrag"));
		fagimpfaAdapter.setZBIND1(getString("FM Individueel-1"));
		fagimpfaAdapter.setZBIND2(getString("FM Individueel-2"));
		fagimpfaAdapter.setZBIND3(getString("FM Individueel-3"));
		fagimpfaAdapter.setZBBTW2(getBigDecimal("FM BTW-Bedrag-2"));
		fagimpfaAdapter.setZBDOKX(getBigDecimal("FM Factuurnummer"));
		fagimpfaAdapter.setZBKDMS(getString("FM Code Maatstaf"));
		fagimpfaAdapter.setZBIFR1(getString("FM Interface-Rubriek 1"));
		fagimpfaAdapter.setZBIFR2(getString("FM Interface-Rubriek 2"));
		fagimpfaAdapter.setZBIFR3(getString("FM Interface-Rubriek 3"));
		fagimpfaAdapter.setZBIFR4(getString("FM Interface-Rubriek 4"));
		fagimpfaAdapter.setZBIFR5(getString("FM Interface-Rubriek 5"));
		fagimpfaAdapter.setZBIFR6(getString("FM Interface-Rubriek 6"));
		fagimpfaAdapter.setZBKTB(getString("FM Code Tegenboek"));
		fagimpfaAdapter.setZBKFB(getString("FM Code Fact.Betaling"));
		fagimpfaAdapter.setZBVPLR(getBigDecimal("FM Verpl.Nr / Regelnr"));
		fagimpfaAdapter.setZBGIRO(getBigDecimal("FM Gironnummer"));
		fagimpfaAdapter.setZBSTN1(getBigDecimal("FM Statistieknummer 1"));
		fagimpfaAdapter.setZBSTN2(getBigDecimal("FM Statistieknummer 2"));
		fagimpfaAdapter.setZBSTN3(getBigDecimal("FM Statistieknummer 3"));
		fagimpfaAdapter.setZBBETK(getString("FM Betalingskenmerk"));
		fagimpfaAdapter.setZBKEN1(getString("FM Kenmerk 1"));
		fagimpfaAdapter.setZBVOM1(getString("FM Vervolgomschrijving 1"));
		fagimpfaAdapter.setZBKEN2(getString("FM Kenmerk 2"));
		fagimpfaAdapter.setZBVOM2(getString("FM Vervolgomschrijving 2"));
		fagimpfaAdapter.setZBBCMB(getBigDecimal("FM Boekingscombinatie"));
		fagimpfaAdapter.setZBDOSS(getBigDecimal("FM Dossiernummer"));
		fagimpfaAdapter.setZBLAND(getString("FM Landcode"));
		fagimpfaAdapter.setZBBLOK(getString("FM Blokkeringscode"));
		fagimpfaAdapter.setZBAANM(getString("FM Aanmaningsnummer"));
		fagimpfaAdapter.setZBBVLG(getBigDecimal("FM Bankvolgnummer"));
		fagimpfaAdapter.setZBPGRK(getString("FM Percentage G-Rekening"));
		fagimpfaAdapter.setZBICTK(getString("FM OBT-Code"));
		fagimpfaAdapter.setZBFKTB(getBigDecimal("FM Factuurbedrag"));
		fagimpfaAdapter.setZBBGRK(getBigDecimal("FM Bedrag G-Rekening"));
		fagimpfaAdapter.setZBSKR2(getString("FM Code Soort Korting-2 Pos"));
		fagimpfaAdapter.setZBCODB(getString("FM Code Basisvaluta"));
		fagimpfaAdapter.setZBALTB(getBigDecimal("FM Alternatief Bedrag"));
		fagimpfaAdapter.setZBDCIX(getString("FM Document Id. Extended"));
		fagimpfaAdapter.setZBAKRX(getString("FM Acc. Route   Extended"));
		fagimpfaAdapter.setZBKAM(getString("FM Altern.Mut J/N (sch 2)"));
		fagimpfaAdapter.setZBTRMB(getString("FM Termijnbetaling"));
		fagimpfaAdapter.setZBIREF(getString("FM ISO-referentie"));
		fagimpfaAdapter.setZBBETX(getString("FM Betalingskenmerk lang"));
	}

	/**
	 * Steps run in this order: default value for empty input, date format conversion, translation
	 * table lines, fixed-value and executing-date overrides, conversion, and Conceptnummer
	 * padding.
	 */
	@SuppressWarnings("unchecked")
	private String applyTranslationsAndDefaultValues(Mapping md, String value, boolean Outgoing)
	throws Exception {
		long translationTableId = md.getTranslateTableId();

		// A null value, or a blank one when a table is set, takes the default value of the
		// mapping's translation table.
		if (value == null || (value.trim().length() == 0 && translationTableId > 0)) {
			translateDefinition = TranslateDefinitionManagerFactory.getInstance().findByPrimaryKey(translationTableId);
			value = translateDefinition.getDefaultValue();
		}

		if (value == null) {
			value = "";
		}

		// Dates are converted only when a format is set and the value is longer than one
		// character; Outgoing picks the direction, and the original format falls back to ddmmyy.
		if (! "".equalsIgnoreCase(md.getFormat()) && value.length() > 1 && value != "0") {
			String formatOriginal = md.getFormatOriginal();
			if (formatOriginal == null || formatOriginal.trim().length() == 0) {
				formatOriginal = "ddmmyy";
			}
			if (Outgoing) {
				value = DateConverter.convert(md.getFormat(), formatOriginal, value);
			} else {
				value = DateConverter.convert(formatOriginal, md.getFormat(), value);
			}
		}

		if (translationTableId > 0) {
			// The first lookup loads every translation table and its lines once; later calls on
			// this instance reuse the caches.
			if (translationTableDetailProxy == null) {
				translationTableProxy = new HashMap();
				translationTableDetailProxy = new HashMap();
				Collection translationTables = TranslateDefinitionManagerFactory.getInstance().getCollection(QueryFactory.create());
				Iterator ti = translationTables.iterator();
				while (ti.hasNext()) {
					TranslateDefinition translationTable = (TranslateDefinition)ti.next();
					translationTableProxy.put(translationTable.getId(), translationTable);
					Collection translationTableDetails = translationTable.getTranslateDefinitionLinesCollection(QueryFactory.create());
					if (translationTableDetails.size() > 0) {
						translationTableDetailProxy.put(translationTable.getId(), translationTableDetails);
					}
				}
			}
			if (translationTableDetailProxy.containsKey(translationTableId)) {
				String savedValue = value;
				Collection translationTableDetails = (Collection)translationTableDetailProxy.get(translationTableId);
				Iterator ttdi = translationTableDetails.iterator();
				// Lines apply in order to the current value, so a later line can match an earlier
				// result: equals A→B followed by startswith B→C turns A into C.
				while (ttdi.hasNext()) {
					TranslateDefinitionLine translationTableDetail = (TranslateDefinitionLine)ttdi.next();
					if (translationTableDetail.getType().equals("equals")) {
						if (value.equals(translationTableDetail.getFrom())) {
							value = translationTableDetail.getTo();
						}
					}
					if (translationTableDetail.getType().equals("contains")) {
						if (value.indexOf(translationTableDetail.getFrom()) >= 0) {
							value = translationTableDetail.getTo();
						}
					}
					if (translationTableDetail.getType().equals("startswith")) {
						if (value.startsWith(translationTableDetail.getFrom())) {
							value = translationTableDetail.getTo();
						}
					}
				}
				// When no line changed the value, the table default applies if it is not blank;
				// otherwise, with the zeroes/blanks flag set, a numeric value becomes "0" and any
				// other value "".
				if (value.equals(savedValue)) {
					TranslateDefinition translationTable = (TranslateDefinition)translationTableProxy.get(translationTableId);
					if (translationTable.getDefaultValue().trim().length() > 0) {
						value = translationTable.getDefaultValue();
					} else {
						translateDefinition = TranslateDefinitionManagerFactory.getInstance().findByPrimaryKey(md.getTranslateTableId());
						if (translateDefinition.getZeroesBlancs()) {
							try {
								Integer.parseInt(value.trim());
								value = "0";
							} catch (Exception e) {
								value = "";
							}
						}
					}
				}
			}
		}
		
		// Fixed value mappings without a translation table use their fixed value
		if (translationTableId == 0 && md.getOddField() && md.getFixedValue()!= null && md.getFieldType().equals(FixedValue)) {
			value = md.getFixedValue();
		}
		
		
		// A direct-value ("D") field without a translation table also takes the mapping's fixed
		// value.
		if (translationTableId == 0 && md.getOddField() && md.getFixedValue()!= null && md.getFieldType().equals("D")) {
			value = md.getFixedValue();
		}
		
		// Executing date mappings
		if (translationTableId == 0 && md.getOddField() && md.getFixedValue() != null && md.getFieldType().equals("*")) {
			value = EXECUTING_DATE;
		}
		
		// Replace the executing date marker with today's date
		if (value!= null && value.equalsIgnoreCase(EXECUTING_DATE)) {
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			String dateNow = formatter.format(calendar.getTime());
			// Returning here skips the conversion and the Conceptnummer padding below.
			value = DateConverter.convert("eeyymmdd", md.getFormat(), dateNow);
			return value;

		} else {
			String conversion = md.getConversion();
			if (conversion != null && conversion.trim().length() > 0) {
				// The converter's result is turned back into text with String.valueOf.
				value = String.valueOf(gen.convert(value,conversion));
			}
		}
		
		// Pads Conceptnummer to nine digits, so "42" becomes "000000042"; a non-numeric value
		// throws NumberFormatException.
		if (md.getField().equalsIgnoreCase("Conceptnummer")) {
			DecimalFormat fmt = new DecimalFormat(FORMATSTRING);
			 value = fmt.format(Integer.parseInt(value.trim()));
		}

		return value;
	}

	/**
	 * Acts only when the action is directly executable: it sets the job's inquiry reply, adds the
	 * extra library, fills the local data area and submits FAG150CL through runCommand.
	 */
	private void directExecuteInvoice(String AfwUser)
			throws Exception, AS400SecurityException,
			ErrorCompletingRequestException, IOException, InterruptedException,
			PropertyVetoException {
		Log.info(new StringBuilder("Wrapper start ").append(wrapper.getDirectExcutable()).toString());
		System.out.println(new StringBuilder("Wrapper start ").append(wrapper.getDirectExcutable()).toString());

		if (wrapper.getDirectExcutable() == true) {

			CommandCall cmd = new CommandCall(as400);
			cmd.run("CHGJOB INQMSGRPY(*DFT)");
			cmd.run(new StringBuilder("ADDLIBLE ").append(wrapper.getExtraLibrary().trim()).toString());

			LocalDataArea dataArea = new LocalDataArea(as400);
			// Clearing first keeps earlier content out of the positions that are not written
			// below.
			dataArea.clear();

			dataArea.write("E", 8);
			dataArea.write("001", 9);
			dataArea.write("8", 38);
			dataArea.write("N", 39);
			dataArea.write("N", 50);
			dataArea.write("J", 68);

			// Position 87 gets the user returned by the adapter, falling back to the action's user
			// ID when that is empty.
			if (AfwUser != null && AfwUser.trim().length() > 0) {
				dataArea.write(AfwUser, 87);
			} else {
				dataArea.write(wrapper.getUserID(), 87);
			}
			// Only mutation types W, B and V write a flag string at position 232; any other type
			// leaves it as cleared.
			if ("W".equalsIgnoreCase(wrapper.getSoortMutatie())) {
				dataArea.write("00000000", 232);
			} else if ("B".equalsIgnoreCase(wrapper.getSoortMutatie())) {
				dataArea.write("00000001", 232);
			} else if ("V".equalsIgnoreCase(wrapper.getSoortMutatie())) {
				dataArea.write("00010000", 232); 

			}
			wrapper.getDescription();
			// Library and queue are upper-cased, so "qgpl" and "qbatch" give JOBQ(QGPL/QBATCH).
			String command = new StringBuilder("SBMJOB CMD(CALL PGM(*LIBL/FAG150CL)) JOB(eMapping) JOBQ(").append(wrapper
						.getJobQLibrary().trim().toUpperCase()).append("/").append(wrapper.getJobQ().trim()
						.toUpperCase()).append(")").toString(); //$NON-NLS-1$
			Log.info(command);
			System.out.println(command);
			runCommand(cmd, command);
		}
		Log.info(new StringBuilder("Wrapper ended ").append(wrapper.getDirectExcutable()).toString()); //$NON-NLS-1$
		System.out.println(new StringBuilder("Wrapper ended ").append(wrapper.getDirectExcutable()).toString()); //$NON-NLS-1$
	}

	/**
	 * Sends only P1STK "C", with no user or line fields, and checks the result in the same two
	 * ways as createInvoice.
	 */
	private void closeInvoice() throws Exception {
		fagimpfaAdapter = new FagimpfaAdapter(as400);
		fagimpfaAdapter.setP1STK("C");
		if (!fagimpfaAdapter.execute()) {
			throw new RuntimeException(fagimpfaAdapter.getFirstMessage());
		}
		if (fagimpfaAdapter.getP1RTC().trim().length() > 0) {
			throw new RuntimeException(new StringBuilder("fagimpfaAdapter: ") //$NON-NLS-1$
					.append(fagimpfaAdapter.getP1MSG()).toString());
		}
	}

	/**
	 * The batch is closed before the job is submitted, so a failed close means no submission.
	 */
	@Override
	public void close() throws Exception {
		Log.debug("close"); //$NON-NLS-1$
		// A failure while closing stops the job submission and is passed on to the caller. Logout
		// always runs in the finally block, and its own errors are ignored.
		try {
			closeInvoice();
			directExecuteInvoice(AfwUser);
		}
		finally {
			try {
				fisBinding.logout();
			} catch (Exception e) {
				;
			}
			// con is null when init did not reach getConnection, so close can still run after a
			// failed init.
			if (con != null) {
				con.close();
			}
		}
		// release the binding
		fisBinding = null; 
	}

	/**
	 * Deletes the batch under AfwUser with P1STK "D"; when no line was written, AfwUser is null
	 * and nothing happens.
	 */
	public void deleteBatch() throws Exception {
		if(AfwUser != null){// Only when a batch was created
			fagimpfaAdapter = new FagimpfaAdapter(as400);
			fagimpfaAdapter.setP1STK("D");
			fagimpfaAdapter.setP1GEBR(AfwUser);
			if (!fagimpfaAdapter.execute()) {
				throw new RuntimeException(fagimpfaAdapter.getFirstMessage());
			}
			if (fagimpfaAdapter.getP1RTC().trim().length() > 0) {
				throw new RuntimeException(new StringBuilder("fagimpfaAdapter: ") //$NON-NLS-1$
						.append(fagimpfaAdapter.getP1MSG()).toString());
			}
		}
	}
}
