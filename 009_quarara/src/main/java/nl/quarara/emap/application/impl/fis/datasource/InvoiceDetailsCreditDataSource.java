/*
 * Streams invoice lines for a reporting action out of an AS400 financial system, one line per
 * successful hasNext call, walking every company/branch pair returned by getFISCompanies. For each
 * pair it reads DCIA to decide whether to skip the pair or to use a central administration, then
 * queries DCAPSS for debtor numbers narrowed by the action's selection criteria. Each debtor row
 * drives a Dcase0Adapter call, whose current record feeds a DcalsldAdapter that reads invoice
 * lines, with a Dcald3Adapter fetching bank data per line. Callers must run init first, then
 * alternate hasNext and getValue, and finish with close; all progress lives in the instance
 * fields.
 */
package nl.quarara.emap.application.impl.fis.datasource;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import nl.quarara.api.fis.Dcald3Adapter;
import nl.quarara.api.fis.DcalsldAdapter;
import nl.quarara.api.fis.Dcase0Adapter;
import nl.quarara.api.fis.FagladmAdapter;
import nl.quarara.emap.FISCompany;
import nl.quarara.emap.FisAS400Binding;
import nl.quarara.emap.application.DefaultReader;
import nl.quarara.emap.application.FilterInterface;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.SelectionData;
import nl.quarara.emap.db.SelectionDataManagerFactory;
import nl.quarara.emap.enums.DcapssEnum;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.util.AS400Enhanced;

/**
 * Data source whose hasNext acts as a resumable loop: the fields below record where it stopped, so
 * each call picks up at the same company, debtor and invoice cursor.
 */
public class InvoiceDetailsCreditDataSource extends FISDataSource {

	/**
	 * Null means the current company/branch has not been set up yet, so hasNext builds a fresh
	 * debtor adapter before reading the first DCAPSS row.
	 */
	Dcase0Adapter dcase0Adapter = null;
	FagladmAdapter fagladmAdapter;
	FisAS400Binding fisBinding;
	FilterInterface filter;
	
	/**
	 * Central company and branch as strings from DCIA IACBDR/IACVST; only used while
	 * centraleAdministratie is true.
	 */
	String centraleBedrijf = null;
	String centraleVestiging = null;
	/**
	 * Set by defineCentralAdministration for the current pair: the first switches debtor lookups
	 * to the central pair, the second makes hasNext skip the pair entirely.
	 */
	boolean centraleAdministratie = false;
	boolean centraleAdministratieOnly = false;
	/**
	 * Copied from the action's getUniqueDC when a new invoice adapter is created; when true only
	 * the first invoice line per company/branch/account is returned.
	 */
	boolean uniqueDC = false;
	String bedrijf = null;
	String vestiging = null;
	BigDecimal rekeningnr = null;
	/**
	 * Keys "company_branch" already processed, so a pair that the company iterator yields twice is
	 * read only once.
	 */
	HashSet<String> bedrijfVestigingen = new HashSet<String>();
	/**
	 * Keys "company_branch_account" already returned while uniqueDC is on, e.g. "1_10_4711"; never
	 * cleared, so the rule holds for the whole run.
	 */
	HashSet<String> bedrijfVestigingenRekening = new HashSet<String>();
	/**
	 * Null means hasNext must take the next company from the iterator.
	 */
	String bedrijfVestiging = null;
	String bedrijfVestigingRekening = null;
	/**
	 * True when hasNext must advance to the next debtor row before reading invoice lines; false
	 * after a line was returned so the next call continues the same invoice cursor.
	 */
	boolean next = false;
	Iterator fisCompanyIterator;
	FISCompany currentFISCompany;
	AS400Enhanced as400;
	DcalsldAdapter dcalsldAdapter = null;
	Dcald3Adapter dcald3Adapter = null;
	/**
	 * Shared statement for the DCIA lookups; debtor queries get their own statement because a new
	 * query on a JDBC statement closes its previous result set.
	 */
	Statement statement;
	Connection con;
	ResultSet resultSet;
	/**
	 * DCAPSS rows for the current company/branch; null until getResultSetDebtors runs and again
	 * after the last row is consumed.
	 */
	ResultSet resultSetDebtor;
	/**
	 * Scratch values for building one selection criterion; all four quotes are reset at the start
	 * of each criterion.
	 */
	String betweenAnd = "";
	String operator   = "";
	String quote1 = "";
	String quote2 = "";
	String quote3 = "";
	String quote4 = "";

	/**
	 * Only stores the binding; login, connection and statement are created in init.
	 */
	public InvoiceDetailsCreditDataSource(FisAS400Binding binding) throws Exception {
		this.fisBinding = binding;
	}

	/**
	 * Must run before hasNext: it logs in for the adapters, builds the company iterator from the
	 * filter and opens the JDBC connection and statement used for the queries.
	 */
	@Override
	public void init(FilterInterface filter) throws Exception {
		this.filter = filter;
		this.as400 = fisBinding.login();
		fisCompanyIterator = getFISCompanies(fisBinding, filter).iterator();
		con = fisBinding.getConnection();
		statement = con.createStatement();
	}

	/**
	 * Maps a display label to the matching getter of the record read by the last successful
	 * hasNext: invoice fields from dcalsldAdapter, debtor fields from dcase0Adapter, bank fields
	 * from dcald3Adapter; any unknown label yields an empty string rather than an error.
	 */
	@Override
	public Object getValue(String finfield) throws Exception {
		if ("Bedrijfsnummer".equals(finfield))return dcalsldAdapter.getPMBDR();
		if ("Vestigingsnummer".equals(finfield))return dcalsldAdapter.getPMVST();
		if ("Rekeningnummer".equals(finfield))return dcalsldAdapter.getPMNR();
		if ("Faktuurnummer".equals(finfield))return dcalsldAdapter.getPMFAKT();
		if ("Peildatum factuur".equals(finfield))return dcalsldAdapter.getPMFDAT();
		if ("Peilperiode factuur".equals(finfield))return dcalsldAdapter.getPMFPER();
		if ("Peildatum betaling".equals(finfield))return dcalsldAdapter.getPMBDAT();
		if ("Peilperiode betaling".equals(finfield))return dcalsldAdapter.getPMBPER();
		if ("Historie".equals(finfield))return dcalsldAdapter.getPMAFL();
		if ("Stuurcode basisvaluta".equals(finfield))return dcalsldAdapter.getPMCODB();
		if ("Korting 1 alternatief".equals(finfield))return dcalsldAdapter.getPMEUK1();
		if ("Korting 2 alternatief".equals(finfield))return dcalsldAdapter.getPMEUK2();
		if ("Korting 1 EV alternatief".equals(finfield))return dcalsldAdapter.getPMEUV1();
		if ("Korting 2 EV alternatief".equals(finfield))return dcalsldAdapter.getPMEUV2();
		if ("Alternatief factuursaldo".equals(finfield))return dcalsldAdapter.getPMSFKS();
		if ("Alternatief factuurbedrag".equals(finfield))return dcalsldAdapter.getPMSFKB();
		if ("Alternatief betaald bedrag".equals(finfield))return dcalsldAdapter.getPMSBTB();
		if ("Alternatief bedragen vermeld in".equals(finfield))return dcalsldAdapter.getPMCDSC();
		if ("Bedragen basisvaluta vermeld in".equals(finfield))return dcalsldAdapter.getPMCDPR();
		if ("Herberekening korting".equals(finfield))return dcalsldAdapter.getPMHKRT();
		if ("Peildatum 2 kortingsberekening".equals(finfield))return dcalsldAdapter.getPMEVDT();
		if ("Peildatum 1 kortingsberekening".equals(finfield))return dcalsldAdapter.getPMVALD();
		if ("Valutacode".equals(finfield))return dcalsldAdapter.getPMVALK();
		if ("Saldo basisvaluta".equals(finfield))return dcalsldAdapter.getPMSLD();
		if ("Saldo vreemde valuta".equals(finfield))return dcalsldAdapter.getPMSLDV();
		if ("Boekingsdatum".equals(finfield))return dcalsldAdapter.getPMDAT();
		if ("Dagboeknummer".equals(finfield))return dcalsldAdapter.getPMFDBN();
		if ("Vervaldatum".equals(finfield))return dcalsldAdapter.getPMFVDT();
		if ("Factuurbedrag basisvaluta".equals(finfield))return dcalsldAdapter.getPMFFBD();
		if ("Factuurbedrag vreemde valuta".equals(finfield))return dcalsldAdapter.getPMFFBV();
		if ("Betaald bedrag basisvaluta".equals(finfield))return dcalsldAdapter.getPMFBBD();
		if ("Betaald bedrag vreemde valuta".equals(finfield))return dcalsldAdapter.getPMFBBV();
		if ("Aantal aanmaningen".equals(finfield))return dcalsldAdapter.getPMFAAN();
		if ("Omschrijving".equals(finfield))return dcalsldAdapter.getPMFOMS();
		if ("Kostendrager".equals(finfield))return dcalsldAdapter.getPMFKD();
		if ("Kostenplaats".equals(finfield))return dcalsldAdapter.getPMFKP();
		if ("Status in bewaking".equals(finfield))return dcalsldAdapter.getPMFDCB();
		if ("Bedrag onderweg".equals(finfield))return dcalsldAdapter.getPMONDW();
		if ("Korting 1 peildatum 1".equals(finfield))return dcalsldAdapter.getPMKRT1();
		if ("Korting 2 peildatum 1".equals(finfield))return dcalsldAdapter.getPMKRT2();
		if ("Reknr. korting 1 peildatum 1".equals(finfield))return dcalsldAdapter.getPMKRR1();
		if ("Reknr. korting 2 peildatum 1".equals(finfield))return dcalsldAdapter.getPMKRR2();
		if ("Boekjaar".equals(finfield))return dcalsldAdapter.getPMBJR();
		if ("Periode".equals(finfield))return dcalsldAdapter.getPMPER();
		if ("Korting 1 peildatum 2".equals(finfield))return dcalsldAdapter.getPMKEV1();
		if ("Korting 2 peildatum 2".equals(finfield))return dcalsldAdapter.getPMKEV2();
		if ("Betaling/incasso bedrag onderweg".equals(finfield))return dcalsldAdapter.getPMKDCB();
		if ("Bankvolgnummer".equals(finfield))return dcalsldAdapter.getPMBVLG();
		// getBankdata creates a new bank adapter for every returned line but executes it only when
		// PMBVLG is non-empty, so these three fields come from an adapter that was not executed
		// for lines without a bank sequence number.
		if ("Bank Rekeningnummer".equals(finfield))return dcald3Adapter.getD3RNRA();
		if ("IBAN Rekeningnummer".equals(finfield))return dcald3Adapter.getD3IBAN();
		if ("BIC Code".equals(finfield))return dcald3Adapter.getD3BIC();
		if ("PMMRBV".equals(finfield))return dcalsldAdapter.getPMMRBV();
		if ("Datum laatste betaling factuur".equals(finfield))return dcalsldAdapter.getPMLBDT();
		if ("Kostenplaats korting 1".equals(finfield))return dcalsldAdapter.getPMKRP1();
		if ("Kostenplaats korting 2".equals(finfield))return dcalsldAdapter.getPMKRP2();
		if ("Kostendrager korting 1".equals(finfield))return dcalsldAdapter.getPMKRD1();
		if ("Kostendrager korting 2".equals(finfield))return dcalsldAdapter.getPMKRD2();
		if ("Bedrijf bronadministratie".equals(finfield))return dcalsldAdapter.getPMBBDR();
		if ("Vestiging bronadministratie".equals(finfield))return dcalsldAdapter.getPMBVST();
		if ("PMCDGB".equals(finfield))return dcalsldAdapter.getPMCDGB();
		if ("documentid.".equals(finfield))return dcalsldAdapter.getPMDCID();
		if ("factuurnummer lang".equals(finfield))return dcalsldAdapter.getPMFAKTX();
		if ("factuuromschrijving-2".equals(finfield))return dcalsldAdapter.getPMFOMS2();
		if ("IBAN-rekening VANAF (bij betalingen)".equals(finfield))return dcalsldAdapter.getPMIBAV();
		if ("IBAN-rekening NAAR  (bij betalingen)".equals(finfield))return dcalsldAdapter.getPMIBAN();
		if ("betaalkenmerk".equals(finfield))return dcalsldAdapter.getPMBTKMX();
		if ("ISO-referentie".equals(finfield))return dcalsldAdapter.getPMIREF();
		if ("Nummer".equals(finfield))return dcase0Adapter.getE0NR();
		if ("Selectienummer".equals(finfield))return dcase0Adapter.getE0SNR();
		if ("Zoekgegeven 1".equals(finfield))return dcase0Adapter.getE0ZK1();
		if ("Zoekgegeven 2".equals(finfield))return dcase0Adapter.getE0ZK2();
		if ("Zoekgegeven 3".equals(finfield))return dcase0Adapter.getE0ZK3();
		if ("Zoekgegeven 4".equals(finfield))return dcase0Adapter.getE0ZK4();
		if ("Adresregel 1".equals(finfield))return dcase0Adapter.getE0ADR1();
		if ("Adresregel 2".equals(finfield))return dcase0Adapter.getE0ADR2();
		if ("Adresregel 3".equals(finfield))return dcase0Adapter.getE0ADR3();
		if ("Adresregel 4".equals(finfield))return dcase0Adapter.getE0ADR4();
		if ("Adresregel 5".equals(finfield))return dcase0Adapter.getE0ADR5();
		if ("Postcode".equals(finfield))return dcase0Adapter.getE0PSTK();
		if ("Regelnummer woonplaats".equals(finfield))return dcase0Adapter.getE0RWPL();
		if ("Positie postcode".equals(finfield))return dcase0Adapter.getE0PSPK();
		if ("Telefoonnummer".equals(finfield))return dcase0Adapter.getE0TELF();
		if ("Kredietlimiet".equals(finfield))return dcase0Adapter.getE0KRDL();
		if ("Krediettermijn".equals(finfield))return dcase0Adapter.getE0KRTM();
		if ("Accorderingsroute".equals(finfield))return dcase0Adapter.getE0AKRT();
		if ("Www website".equals(finfield))return dcase0Adapter.getE0URL();
		if ("E-mailadres".equals(finfield))return dcase0Adapter.getE0MAIL();
		if ("Vrije rubriek 1 DDMMJJJJ".equals(finfield))return dcase0Adapter.getE0VR01();
		if ("Vrije rubriek 2 DDMMJJJJ".equals(finfield))return dcase0Adapter.getE0VR02();
		if ("Vrije rubriek 3".equals(finfield))return dcase0Adapter.getE0VR03();
		if ("Vrije rubriek 4".equals(finfield))return dcase0Adapter.getE0VR04();
		if ("Vrije rubriek 5".equals(finfield))return dcase0Adapter.getE0VR05();
		if ("Vrije rubriek 6".equals(finfield))return dcase0Adapter.getE0VR06();
		if ("Vrije rubriek 7".equals(finfield))return dcase0Adapter.getE0VR07();
		if ("Vrije rubriek 8".equals(finfield))return dcase0Adapter.getE0VR08();
		if ("Vrije rubriek 9".equals(finfield))return dcase0Adapter.getE0VR09();
		if ("Vrije rubriek 10".equals(finfield))return dcase0Adapter.getE0VR10();
		if ("Selectiecode".equals(finfield))return dcase0Adapter.getE0SELK();
		if ("Code automaticsch betalen/incasso".equals(finfield))return dcase0Adapter.getE0KAB1();
		if ("Nr. Subgrootboek 2 pos".equals(finfield))return dcase0Adapter.getE0NSGX();
		if ("Verzamelnummer".equals(finfield))return dcase0Adapter.getE0VRZN();
		if ("Relatienummer".equals(finfield))return dcase0Adapter.getE0RLNR();
		return  "";
	}

	/**
	 * Loops until it can return true with one invoice line loaded or false when no companies
	 * remain; each pass either picks a company, advances a debtor, or reads the next invoice line,
	 * and the parameter level is not used.
	 */
	@Override
	public boolean hasNext(String level, Long actionId) throws Exception {
		while (true) {
			if (bedrijfVestiging == null) {
				if (fisCompanyIterator.hasNext()) {
					currentFISCompany=(FISCompany) fisCompanyIterator.next();
					
					this.bedrijf = Integer.toString(currentFISCompany.getCompanyId());
					this.vestiging = Integer.toString(currentFISCompany.getBranchId());
					bedrijfVestiging = bedrijf + "_" + vestiging;
					// Skips pairs already seen; if the iterator runs out while skipping, the whole
					// data source ends with false.
					while (bedrijfVestigingen.contains(bedrijfVestiging)) {
						if (fisCompanyIterator.hasNext()) {
							currentFISCompany=(FISCompany) fisCompanyIterator.next();
							bedrijf = Integer.toString(currentFISCompany.getCompanyId());
							vestiging = Integer.toString(currentFISCompany.getBranchId());
							bedrijfVestiging = bedrijf + "_" + vestiging;
						} else {
							return false;
						}
					}
					// The pair is recorded before the DCIA check, so a central-only pair is also
					// never revisited.
					bedrijfVestigingen.add(bedrijfVestiging);
					defineCentralAdministration();
					// Pairs with IAKCDC "1" are dropped here, so no debtor query or adapter is
					// ever created for them.
					if (centraleAdministratieOnly) {
						// Loop and go to next bedrijfVestiging
						bedrijfVestiging = null;
						continue;
					}
				} else {
					return false;
				}
			}
			// Only here when the bedrijfVestiging != null or a new bedrijfVestiging
			// is found.

			if (resultSetDebtor == null) {
				// First time only per bedrijfVestiging
				getResultSetDebtors(actionId);
			}
			// First pass for this pair: company and branch point at the central pair when one
			// applies, and the debtor code 2 matches the SSKDCD = 2 filter of the debtor query.
			if (dcase0Adapter == null) {
				// New bedrijfVestiging found
				dcase0Adapter = new Dcase0Adapter(this.as400);

				dcase0Adapter.setP0STK(" ");
		
				if (centraleAdministratie) {
					dcase0Adapter.setP0BEDR(new BigDecimal(centraleBedrijf));
					dcase0Adapter.setP0VEST(new BigDecimal(centraleVestiging));
				} else {
					dcase0Adapter.setP0BEDR(new BigDecimal(bedrijf));
					dcase0Adapter.setP0VEST(new BigDecimal(vestiging));
				}
				dcase0Adapter.setP0SORT("NR");
				dcase0Adapter.setP0KDCD(new BigDecimal(2));
				// Clearing the invoice adapter and setting next forces the following block to read
				// the first debtor row before any invoice call.
				dcalsldAdapter = null;
				next = true;
			}
			if (next) {
				// Each DCAPSS row overwrites the company, branch and account of the debtor call,
				// so a central administration's rows are looked up under their own SSBEDR/SSVEST.
				if (resultSetDebtor.next()) {
					dcase0Adapter.setP0BEDR(resultSetDebtor.getBigDecimal("SSBEDR"));
					dcase0Adapter.setP0VEST(resultSetDebtor.getBigDecimal("SSVEST"));
					dcase0Adapter.setP0NR(resultSetDebtor.getBigDecimal("SSNR"));
					dcase0Adapter.setP0KDCD(new BigDecimal(2));
				} else {
					// No more debtors: the result set and the statement created in
					// getResultSetDebtors are both closed, and clearing the three references makes
					// the loop move to the next company.
					Statement debtorStatement = resultSetDebtor.getStatement();
					resultSetDebtor.close();
					debtorStatement.close();
					resultSetDebtor = null;
					dcase0Adapter = null;
					bedrijfVestiging = null;
					dcalsldAdapter = null;
				}
			
				if (resultSetDebtor != null) {
					// The codes in the array are the return codes succesfullyReadNext accepts from
					// the debtor call; the return code itself is checked again below.
					if (succesfullyReadNext(dcase0Adapter.execute(), dcase0Adapter.getP0RTC().trim(), new String [] {"N","R","S","F","A"}, dcase0Adapter, as400)) {
						// A new invoice cursor is only started when none exists or the previous
						// one reported PMSTAT "N"; otherwise the open cursor keeps its position.
						if (dcalsldAdapter == null || dcalsldAdapter.getPMSTAT().trim().equalsIgnoreCase("N")) {
							// New DcalsldAdapter
							dcalsldAdapter = new DcalsldAdapter(as400);
							dcalsldAdapter.setPMSTK("F");
							// Invoices are read under the company/branch from the iterator, not
							// the central pair, with the account taken from the debtor record just
							// read.
							dcalsldAdapter.setPMBDR(new BigDecimal(this.bedrijf));
							dcalsldAdapter.setPMVST(new BigDecimal(this.vestiging));
							rekeningnr = dcase0Adapter.getE0NR();
							dcalsldAdapter.setPMNR(rekeningnr);
							dcalsldAdapter.setPMFAKTX("0000000000000");

							// The action is looked up again for every new invoice adapter, and its
							// flags set PMCDUS to "1" or blank and refresh uniqueDC.
							ActionData actionData = ActionDataManagerFactory.getInstance().findByPrimaryKey(actionId);
							if (actionData.getExcludeNullInvoices()){
								dcalsldAdapter.setPMCDUS("1");
							}else{
								dcalsldAdapter.setPMCDUS("");
							}

							if (actionData.getUniqueDC()){
								this.uniqueDC = true;
							}else {
								this.uniqueDC = false;
							}

						}
					}
					
					// Return code "R" from the debtor call also starts an invoice cursor; this
					// branch additionally sets PMACON from the action's getAConto flag.
					if (dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("R")) {
						if (dcalsldAdapter == null || dcalsldAdapter.getPMSTAT().trim().equalsIgnoreCase("N")) {
							// New DcalsldAdapter
							dcalsldAdapter = new DcalsldAdapter(as400);
							dcalsldAdapter.setPMSTK("F");
							dcalsldAdapter.setPMBDR(new BigDecimal(this.bedrijf));
							dcalsldAdapter.setPMVST(new BigDecimal(this.vestiging));
							rekeningnr = dcase0Adapter.getE0NR();
							dcalsldAdapter.setPMNR(rekeningnr);
							dcalsldAdapter.setPMFAKTX("0000000000000");

							ActionData actionData = ActionDataManagerFactory.getInstance().findByPrimaryKey(actionId);
							if (actionData.getExcludeNullInvoices()){
								dcalsldAdapter.setPMCDUS("1");
							}else{
								dcalsldAdapter.setPMCDUS("");
							}
							if (actionData.getAConto()){
								dcalsldAdapter.setPMACON("1");
							}else{
								dcalsldAdapter.setPMACON(" ");
							}
						}
					}
					
				}
			}
			// Second stage runs only while a debtor row is active, that is, not right after the
			// result set was closed above.
			if (resultSetDebtor != null) {
				if (dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("") ||
						dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("R")		
					) {
					// Reads the next invoice line with the accepted PMSTAT codes; success means
					// the adapter now holds a line that getValue can expose.
					if (succesfullyReadNext(dcalsldAdapter.execute(), dcalsldAdapter.getPMSTAT().trim(), new String [] {"N","F","A"}, dcalsldAdapter, as400)) {
						if (!this.uniqueDC) {
							// Read bank data
							getBankdata();	
							next = false;
							return true;
						} else {
							// Key example: company 1, branch 10, account 4711 gives "1_10_4711";
							// the first line for it is returned and every later line with the same
							// key is skipped.
							bedrijfVestigingRekening = dcalsldAdapter.getPMBDR()+"_"+dcalsldAdapter.getPMVST() +"_"+ dcalsldAdapter.getPMNR();
							if (!bedrijfVestigingenRekening.contains(bedrijfVestigingRekening)) {
								bedrijfVestigingenRekening.add(bedrijfVestigingRekening);
								getBankdata();	
								next = false;
								return true;
							} else {
								// A skipped line drops the invoice adapter and sets next, so the
								// following pass moves to the next debtor.
								next = true;
								dcalsldAdapter = null;
							}
						}
					}
					if (dcalsldAdapter != null) {
						// PMSTAT "N" moves on to the next debtor while keeping the adapter, which
						// the block above then replaces with a new one.
						if (dcalsldAdapter.getPMSTAT().trim().equalsIgnoreCase("N")) {
							next = true;
						}
					} 
				}
				// Any debtor return code other than blank or "R" ends this company/branch, and the
				// loop takes the next pair from the iterator.
				if (!dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("") &&
					!dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("R")) {
					// End of bedrijfVestiging read next
					dcase0Adapter = null;
					bedrijfVestiging = null;
					dcalsldAdapter = null;
				}
			}
		}
	}

	/**
	 * Reads the single DCIA row for the current pair into the two central-administration flags;
	 * with no row both stay false and the pair is read under its own numbers.
	 */
	private void defineCentralAdministration() throws SQLException {
		bedrijf = Integer.toString(currentFISCompany.getCompanyId());
		vestiging = Integer.toString(currentFISCompany.getBranchId());
		StringBuffer selectStatement = getStringBuffer();
		selectStatement.append("SELECT IABEDR, IAVEST, IAKCDC, IACBDR, IACVST FROM ");
		selectStatement.append(fisBinding.getDtaLib());
		selectStatement.append(".DCIA ");
		selectStatement.append(" WHERE ");
		selectStatement.append(fisBinding.getDtaLib());
		selectStatement.append(".DCIA.IABEDR = ");
		selectStatement.append(bedrijf);
		selectStatement.append(" and " + fisBinding.getDtaLib());
		selectStatement.append(".DCIA.IAVEST = ");
		selectStatement.append(vestiging);


		// Runs on the shared statement, which also closes any result set this statement returned
		// before.
		resultSet = statement.executeQuery(selectStatement.toString());
		this.centraleAdministratie = false;
		this.centraleAdministratieOnly = false;
		if (resultSet.next()) {
			// Default No centraleAdministratie
			this.centraleAdministratie = false;
			// Example: IAKCDC "1" marks the pair as central-only, and hasNext then skips it.
			if (resultSet.getString("IAKCDC").equalsIgnoreCase("1")) {
				// IAKCDC == 1: alleen centrale administratie, deze
				// bedrijf/vestiging wordt overgeslagen
				this.centraleAdministratieOnly = true;
			} else {
				// Example: row 3/1 with IACBDR 5 and IACVST 1 switches debtor lookups to 5/1; an
				// IACBDR of 0 leaves the pair using its own numbers.
				if (resultSet.getBigDecimal("IACBDR").intValue() > 0) {
					this.centraleAdministratie = true;
					this.centraleBedrijf = resultSet.getString("IACBDR");
					this.centraleVestiging = resultSet.getString("IACVST");
				}
				// Example: row 5/1 whose IACBDR/IACVST are also 5/1 is itself the central
				// administration, so the flag is turned back off.
				if (resultSet.getString("IABEDR").equalsIgnoreCase(resultSet.getString("IACBDR")) &&
				    resultSet.getString("IAVEST").equalsIgnoreCase(resultSet.getString("IACVST"))) {
					// uit te lezen bedrijf/vestiging is de centrale administratie
					this.centraleAdministratie = false;
				}
			}
		}
	}

	
	
	/**
	 * Builds a new bank adapter for each returned line so getValue never sees the previous line's
	 * bank data; the key combines company, branch, debtor code, account and the invoice's bank
	 * sequence number.
	 */
	private void getBankdata() throws Exception {

		dcald3Adapter = new Dcald3Adapter(as400);
		if (!dcalsldAdapter.getPMBVLG().equalsIgnoreCase("")) {
			dcald3Adapter.setHP1STK("S");
			dcald3Adapter.setHP1BDR(new BigDecimal(this.bedrijf));
			dcald3Adapter.setHP1VST(new BigDecimal(this.vestiging));
			dcald3Adapter.setHP1KDC(dcase0Adapter.getE0KDCD() +"");
			dcald3Adapter.setHP1NR(dcase0Adapter.getE0NR());
			// PMBVLG is parsed with new BigDecimal, which throws NumberFormatException if the
			// non-empty value is not numeric.
			dcald3Adapter.setHP1VNR(new BigDecimal(dcalsldAdapter.getPMBVLG()));
			dcald3Adapter.execute();
			// The adapter is executed twice on the same key, first with HP1STK "S" and then with
			// "R", and getValue reads whatever the second call leaves in it.
			dcald3Adapter.setHP1STK("R");
			dcald3Adapter.execute();
		}
	}

	/**
	 * Opens the DCAPSS query for the current pair, or for the central pair when
	 * centraleAdministratie is set, using a statement of its own so later DCIA queries leave this
	 * result set open.
	 */
	private void getResultSetDebtors(Long actionId) throws Exception {
		Statement statement = con.createStatement();
		StringBuffer selectStatement = getStringBuffer();
		selectStatement.append("SELECT SSBEDR, SSVEST, SSNR FROM ");
		String lib = fisBinding.getDtaLib();
		selectStatement.append(lib);
		selectStatement.append(".DCAPSS ");

		String ssBedrijf;
		String ssVest;

		if (centraleAdministratie) {
			ssBedrijf = this.centraleBedrijf;
			ssVest = this.centraleVestiging;
		} else {
			ssBedrijf = this.bedrijf;
			ssVest = this.vestiging;
		}
		selectStatement.append("WHERE SSBEDR = "+" '"+ssBedrijf);
		selectStatement.append("' AND SSVEST = "+" '"+ssVest);	
		selectStatement.append(" 'AND SSKDCD = 2");
		new DefaultReader("invoice_detailsCreditFIS", "fis2000");

		boolean where = true;

		String field = "";

		Iterator i = null;
		Collection c;


		// Append the selection criteria of the action
		c = SelectionDataManagerFactory.getInstance()
				.getCollection(QueryFactory.create("actionId=" + actionId, "sequence"));

		i = c.iterator();
		while (i.hasNext()) {
			SelectionData selectionData = (SelectionData) i.next();
			// A criterion with a field but no AND/OR of its own is joined with AND, so the default
			// combines criteria conjunctively.
			if (selectionData.getField().trim().length() > 0
					&& selectionData.getSelectionAndOr().trim().length() == 0) {
				selectStatement.append(" AND ");
			}
			selectStatement.append(" " + selectionData.getSelectionAndOr() + " ");
			field = "";
			quote1 = "'";
			quote2 = "'";
			quote3 = "'";
			quote4 = "'";
			// The selection field name is translated to a DCAPSS column through DcapssEnum before
			// use.
			field = DcapssEnum.getValue(selectionData.getField());
			// Underscores become spaces, e.g. "NOT_LIKE" becomes "NOT LIKE", which still contains
			// "LIKE" and gets % on both sides of each value.
			operator = selectionData.getOperatorField().replace("_", " ");

			if (operator.contains("LIKE")) {
				quote1 = "'%";
				quote2 = "%'";
				quote3 = "'%";
				quote4 = "%'";
			} else if (operator.contains("startswith") ){
				operator = "LIKE ";
				quote1 = "'";
				quote2 = "%'";
			} else if (operator.contains("endswith") ){
				field = "TRIM(" + DcapssEnum.getValue(selectionData.getField()) + ")";
				operator = " LIKE ";
				quote1 = "'%";
				quote2 = "'";
			}else {
				// Plain operators use the same quotes for the second value as for the first.
				quote3 = quote1;
				quote4 = quote2;
			}

			// A second value turns the criterion into a range, e.g. operator BETWEEN with 100 and
			// 200 gives column BETWEEN '100' AND '200'.
			if (selectionData.getValueField2().trim().length() > 0) {
				betweenAnd = " AND ";
			}
			else {
				// With one value the second quotes are emptied, so only a trailing space follows
				// the first value.
				betweenAnd = " ";
				quote3 = "";
				quote4 = "";
			}

			// Quotes in the values are doubled so they stay inside the SQL literal
			selectStatement.append(
					field +
							" " + operator          +
							" " + quote1             +
							selectionData.getValueField1().trim().replace("'", "''")   +
							quote2             +
							betweenAnd           +
							quote3             +
							selectionData.getValueField2().replace("'", "''")          +
							quote4);
		}

		// Sorting by company, branch and account makes the debtor rows, and so the returned
		// invoice lines, come out in account order.
		selectStatement.append(" ORDER BY ssbedr,ssvest,ssnr ");

		resultSetDebtor = statement.executeQuery(selectStatement.toString());

		returnStringBuffer(selectStatement);
	}

	/**
	 * Sends "C" through any adapter still held, then closes the connection and logs out; the
	 * references are cleared so a second call skips the adapter and logout steps.
	 */
	@Override
	public void close() throws Exception {
		if(dcalsldAdapter != null){
			dcalsldAdapter.setPMSTK("C");
			dcalsldAdapter.execute();
		}
		if(dcase0Adapter !=null){
			dcase0Adapter.setP0STK("C");
			dcase0Adapter.execute();
		}
		if (con != null) {
			con.close();
		}
		if (fisBinding != null) {
			fisBinding.logout();
		}
		fisBinding = null;
		dcase0Adapter = null;
		dcalsldAdapter = null;
		fagladmAdapter = null;
	}



}
