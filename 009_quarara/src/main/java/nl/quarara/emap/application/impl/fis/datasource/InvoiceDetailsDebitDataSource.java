/*
 * Streams debtor item rows from an AS400 FIS system for one action, one row per successful hasNext
 * call. init logs in, fixes the companies to process from the filter and opens a JDBC statement.
 * hasNext then walks company by company. For each company it checks table DCIA to see whether the
 * company is skipped or reads its debtors through a central company, selects debtor numbers from
 * DCAPSS using the action's selection rows, and reads each debtor's items through a
 * DcalsldAdapter. The cursor state lives in shared fields (the adapters, resultSetDebtor,
 * bedrijfVestiging and next), and getValue reads the adapters that hasNext left positioned. close
 * releases the adapters, the connection and the AS400 session.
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

public class InvoiceDetailsDebitDataSource extends FISDataSource {
	/**
	 * Only stores the binding; no login or connection happens until init.
	 */
	public InvoiceDetailsDebitDataSource(FisAS400Binding fisAS400Binding) throws Exception {
		fisBinding = fisAS400Binding;
	}

	/**
	 * Debtor adapter; null tells hasNext that the debtor lookup for the current company has to be
	 * set up again.
	 */
	Dcase0Adapter dcase0Adapter = null;
	FagladmAdapter fagladmAdapter;
	FisAS400Binding fisBinding;
	FilterInterface filter;
	/**
	 * Company and branch whose debtors are read while centraleAdministratie is true, filled from
	 * DCIA by defineCentralAdministration.
	 */
	String centraleBedrijf = null;
	String centraleVestiging = null;
	boolean centraleAdministratie = false;
	/**
	 * Set when DCIA has IAKCDC 1 for the company; hasNext then skips that company without reading
	 * any rows.
	 */
	boolean centraleAdministratieOnly = false;
	/**
	 * Copied from the action's unique flag; when true, hasNext returns only the first item per
	 * company, branch and account key.
	 */
	boolean uniqueDC = false;

	String bedrijf = null;
	String vestiging = null;
	BigDecimal rekeningnr = null;
	/**
	 * Company_branch keys already taken from the iterator, so a pair listed twice is processed
	 * once.
	 */
	HashSet<String> bedrijfVestigingen = new HashSet<>();
	/**
	 * Company_branch_account keys already returned while uniqueDC is set; never cleared, so the
	 * rule spans every company of one run.
	 */
	HashSet<String> bedrijfVestigingenRekening = new HashSet<>();
	String bedrijfVestiging = null;
	String bedrijfVestigingRekening = null;
	/**
	 * True when the next pass must fetch the next debtor row; false means the next call keeps
	 * reading items of the current debtor.
	 */
	boolean next = false;

	Iterator fisCompanyIterator;
	FISCompany currentFISCompany;

	AS400Enhanced as400;
	DcalsldAdapter dcalsldAdapter = null;
	/**
	 * Bank account adapter, replaced by getBankdata for each returned row.
	 */
	Dcald3Adapter dcald3Adapter = null;
	Statement statement;
	Connection con;
	/**
	 * Result of the latest DCIA lookup, produced on the shared statement.
	 */
	ResultSet resultSet;
	/**
	 * Debtor numbers of the current company; null triggers a new query, and after its last row it
	 * is closed and reset to null.
	 */
	ResultSet resultSetDebtor;
	/**
	 * Working values for one selection condition in getResultSetDebtors, rewritten for each
	 * selection row.
	 */
	String betweenAnd = "";
	String operator = "";
	String quote1 = "";
	String quote2 = "";
	String quote3 = "";
	String quote4 = "";

	/**
	 * Must run before hasNext: it logs in, fixes the company list from the filter and opens the
	 * shared statement that every DCIA query reuses.
	 */
	@Override
	public void init(FilterInterface filter) throws Exception {
		this.filter = filter;
		as400 = fisBinding.login();
		fisCompanyIterator = getFISCompanies(fisBinding, filter).iterator();

		con = fisBinding.getConnection();
		statement = con.createStatement();
	}

	/**
	 * Maps a report field label to a getter: item fields come from dcalsldAdapter, bank fields
	 * from dcald3Adapter and debtor fields from dcase0Adapter. Labels are matched exactly and
	 * case-sensitively, and an unknown label returns an empty string instead of failing. After
	 * hasNext returned true, all three adapters are set; before that, a null adapter makes the
	 * call throw a NullPointerException.
	 */
	@Override
	public Object getValue(String finfield) throws Exception {
		if ("Bedrijfsnummer".equals(finfield))
			return dcalsldAdapter.getPMBDR();
		else if ("Vestigingsnummer".equals(finfield))
			return dcalsldAdapter.getPMVST();
		else if ("Rekeningnummer".equals(finfield))
			return dcalsldAdapter.getPMNR();
		else if ("Faktuurnummer".equals(finfield))
			return dcalsldAdapter.getPMFAKT();
		else if ("Peildatum factuur".equals(finfield))
			return dcalsldAdapter.getPMFDAT();
		else if ("Peilperiode factuur".equals(finfield))
			return dcalsldAdapter.getPMFPER();
		else if ("Peildatum betaling".equals(finfield))
			return dcalsldAdapter.getPMBDAT();
		else if ("Peilperiode betaling".equals(finfield))
			return dcalsldAdapter.getPMBPER();
		else if ("Historie".equals(finfield))
			return dcalsldAdapter.getPMAFL();
		else if ("Stuurcode basisvaluta".equals(finfield))
			return dcalsldAdapter.getPMCODB();
		else if ("Korting 1 alternatief".equals(finfield))
			return dcalsldAdapter.getPMEUK1();
		else if ("Korting 2 alternatief".equals(finfield))
			return dcalsldAdapter.getPMEUK2();
		else if ("Korting 1 EV alternatief".equals(finfield))
			return dcalsldAdapter.getPMEUV1();
		else if ("Korting 2 EV alternatief".equals(finfield))
			return dcalsldAdapter.getPMEUV2();
		else if ("Alternatief factuursaldo".equals(finfield))
			return dcalsldAdapter.getPMSFKS();
		else if ("Alternatief factuurbedrag".equals(finfield))
			return dcalsldAdapter.getPMSFKB();
		else if ("Alternatief betaald bedrag".equals(finfield))
			return dcalsldAdapter.getPMSBTB();
		else if ("Alternatief bedragen vermeld in".equals(finfield))
			return dcalsldAdapter.getPMCDSC();
		else if ("Bedragen basisvaluta vermeld in".equals(finfield))
			return dcalsldAdapter.getPMCDPR();
		else if ("Herberekening korting".equals(finfield))
			return dcalsldAdapter.getPMHKRT();
		else if ("Peildatum 2 kortingsberekening".equals(finfield))
			return dcalsldAdapter.getPMEVDT();
		else if ("Peildatum 1 kortingsberekening".equals(finfield))
			return dcalsldAdapter.getPMVALD();
		else if ("Valutacode".equals(finfield))
			return dcalsldAdapter.getPMVALK();
		else if ("Saldo basisvaluta".equals(finfield))
			return dcalsldAdapter.getPMSLD();
		else if ("Saldo vreemde valuta".equals(finfield))
			return dcalsldAdapter.getPMSLDV();
		else if ("Boekingsdatum".equals(finfield))
			return dcalsldAdapter.getPMDAT();
		else if ("Dagboeknummer".equals(finfield))
			return dcalsldAdapter.getPMFDBN();
		else if ("Vervaldatum".equals(finfield))
			return dcalsldAdapter.getPMFVDT();
		else if ("Factuurbedrag basisvaluta".equals(finfield))
			return dcalsldAdapter.getPMFFBD();
		else if ("Factuurbedrag vreemde valuta".equals(finfield))
			return dcalsldAdapter.getPMFFBV();
		else if ("Betaald bedrag basisvaluta".equals(finfield))
			return dcalsldAdapter.getPMFBBD();
		else if ("Betaald bedrag vreemde valuta".equals(finfield))
			return dcalsldAdapter.getPMFBBV();
		else if ("Aantal aanmaningen".equals(finfield))
			return dcalsldAdapter.getPMFAAN();
		else if ("Omschrijving".equals(finfield))
			return dcalsldAdapter.getPMFOMS();
		else if ("Kostendrager".equals(finfield))
			return dcalsldAdapter.getPMFKD();
		else if ("Kostenplaats".equals(finfield))
			return dcalsldAdapter.getPMFKP();
		else if ("Status in bewaking".equals(finfield))
			return dcalsldAdapter.getPMFDCB();
		else if ("Bedrag onderweg".equals(finfield))
			return dcalsldAdapter.getPMONDW();
		else if ("Korting 1 peildatum 1".equals(finfield))
			return dcalsldAdapter.getPMKRT1();
		else if ("Korting 2 peildatum 1".equals(finfield))
			return dcalsldAdapter.getPMKRT2();
		else if ("Reknr. korting 1 peildatum 1".equals(finfield))
			return dcalsldAdapter.getPMKRR1();
		else if ("Reknr. korting 2 peildatum 1".equals(finfield))
			return dcalsldAdapter.getPMKRR2();
		else if ("Boekjaar".equals(finfield))
			return dcalsldAdapter.getPMBJR();
		else if ("Periode".equals(finfield))
			return dcalsldAdapter.getPMPER();
		else if ("Korting 1 peildatum 2".equals(finfield))
			return dcalsldAdapter.getPMKEV1();
		else if ("Korting 2 peildatum 2".equals(finfield))
			return dcalsldAdapter.getPMKEV2();
		else if ("Betaling/incasso bedrag onderweg".equals(finfield))
			return dcalsldAdapter.getPMKDCB();
		else if ("Bankvolgnummer".equals(finfield))
			return dcalsldAdapter.getPMBVLG();
		else if ("Bank Rekeningnummer".equals(finfield))
			return dcald3Adapter.getD3RNRA();
		else if ("IBAN Rekeningnummer".equals(finfield))
			return dcald3Adapter.getD3IBAN();
		else if ("BIC Code".equals(finfield))
			return dcald3Adapter.getD3BIC();
		else if ("PMMRBV".equals(finfield))
			return dcalsldAdapter.getPMMRBV();
		else if ("Datum laatste betaling factuur".equals(finfield))
			return dcalsldAdapter.getPMLBDT();
		else if ("Kostenplaats korting 1".equals(finfield))
			return dcalsldAdapter.getPMKRP1();
		else if ("Kostenplaats korting 2".equals(finfield))
			return dcalsldAdapter.getPMKRP2();
		else if ("Kostendrager korting 1".equals(finfield))
			return dcalsldAdapter.getPMKRD1();
		else if ("Kostendrager korting 2".equals(finfield))
			return dcalsldAdapter.getPMKRD2();
		else if ("Bedrijf bronadministratie".equals(finfield))
			return dcalsldAdapter.getPMBBDR();
		else if ("Vestiging bronadministratie".equals(finfield))
			return dcalsldAdapter.getPMBVST();
		else if ("PMCDGB".equals(finfield))
			return dcalsldAdapter.getPMCDGB();
		else if ("documentid.".equals(finfield))
			return dcalsldAdapter.getPMDCID();
		else if ("factuurnummer lang".equals(finfield))
			return dcalsldAdapter.getPMFAKTX();
		else if ("factuuromschrijving-2".equals(finfield))
			return dcalsldAdapter.getPMFOMS2();
		else if ("IBAN-rekening VANAF (bij betalingen)".equals(finfield))
			return dcalsldAdapter.getPMIBAV();
		else if ("IBAN-rekening NAAR  (bij betalingen)".equals(finfield))
			return dcalsldAdapter.getPMIBAN();
		else if ("betaalkenmerk".equals(finfield))
			return dcalsldAdapter.getPMBTKMX();
		else if ("ISO-referentie".equals(finfield))
			return dcalsldAdapter.getPMIREF();
		else if ("Nummer".equals(finfield))
			return dcase0Adapter.getE0NR();
		else if ("Selectienummer".equals(finfield))
			return dcase0Adapter.getE0SNR();
		else if ("Zoekgegeven 1".equals(finfield))
			return dcase0Adapter.getE0ZK1();
		else if ("Zoekgegeven 2".equals(finfield))
			return dcase0Adapter.getE0ZK2();
		else if ("Zoekgegeven 3".equals(finfield))
			return dcase0Adapter.getE0ZK3();
		else if ("Zoekgegeven 4".equals(finfield))
			return dcase0Adapter.getE0ZK4();
		else if ("Adresregel 1".equals(finfield))
			return dcase0Adapter.getE0ADR1();
		else if ("Adresregel 2".equals(finfield))
			return dcase0Adapter.getE0ADR2();
		else if ("Adresregel 3".equals(finfield))
			return dcase0Adapter.getE0ADR3();
		else if ("Adresregel 4".equals(finfield))
			return dcase0Adapter.getE0ADR4();
		else if ("Adresregel 5".equals(finfield))
			return dcase0Adapter.getE0ADR5();
		else if ("Postcode".equals(finfield))
			return dcase0Adapter.getE0PSTK();
		else if ("Regelnummer woonplaats".equals(finfield))
			return dcase0Adapter.getE0RWPL();
		else if ("Positie postcode".equals(finfield))
			return dcase0Adapter.getE0PSPK();
		else if ("Telefoonnummer".equals(finfield))
			return dcase0Adapter.getE0TELF();
		else if ("Kredietlimiet".equals(finfield))
			return dcase0Adapter.getE0KRDL();
		else if ("Krediettermijn".equals(finfield))
			return dcase0Adapter.getE0KRTM();
		else if ("Accorderingsroute".equals(finfield))
			return dcase0Adapter.getE0AKRT();
		else if ("Www website".equals(finfield))
			return dcase0Adapter.getE0URL();
		else if ("E-mailadres".equals(finfield))
			return dcase0Adapter.getE0MAIL();
		else if ("Vrije rubriek 1 DDMMJJJJ".equals(finfield))
			return dcase0Adapter.getE0VR01();
		else if ("Vrije rubriek 2 DDMMJJJJ".equals(finfield))
			return dcase0Adapter.getE0VR02();
		else if ("Vrije rubriek 3".equals(finfield))
			return dcase0Adapter.getE0VR03();
		else if ("Vrije rubriek 4".equals(finfield))
			return dcase0Adapter.getE0VR04();
		else if ("Vrije rubriek 5".equals(finfield))
			return dcase0Adapter.getE0VR05();
		else if ("Vrije rubriek 6".equals(finfield))
			return dcase0Adapter.getE0VR06();
		else if ("Vrije rubriek 7".equals(finfield))
			return dcase0Adapter.getE0VR07();
		else if ("Vrije rubriek 8".equals(finfield))
			return dcase0Adapter.getE0VR08();
		else if ("Vrije rubriek 9".equals(finfield))
			return dcase0Adapter.getE0VR09();
		else if ("Vrije rubriek 10".equals(finfield))
			return dcase0Adapter.getE0VR10();
		else if ("Selectiecode".equals(finfield))
			return dcase0Adapter.getE0SELK();
		else if ("Code automaticsch betalen/incasso".equals(finfield))
			return dcase0Adapter.getE0KAB1();
		else if ("Nr. Subgrootboek 2 pos".equals(finfield))
			return dcase0Adapter.getE0NSGX();
		else if ("Verzamelnummer".equals(finfield))
			return dcase0Adapter.getE0VRZN();
		else if ("Relatienummer".equals(finfield))
			return dcase0Adapter.getE0RLNR();
		else
			return "";
	}

	/**
	 * Returns true once the adapters sit on the next item row, or false when no company is left;
	 * level is not read. Each stage is guarded by a state field being null or set, so every call
	 * resumes where the previous one stopped: pick a company, query its debtors, position the
	 * debtor adapter, then read items.
	 */
	@Override
	public boolean hasNext(String level, Long actionId) throws Exception {
		// Each pass either returns or clears some state, so that the following pass moves on to
		// the next item, debtor or company.
		while (true) {
			if (bedrijfVestiging == null) { // Nieuwe bedrijf en vestiging
				if (fisCompanyIterator.hasNext()) {
					currentFISCompany = (FISCompany) fisCompanyIterator.next();
					bedrijf = Integer.toString(currentFISCompany.getCompanyId());
					vestiging = Integer.toString(currentFISCompany.getBranchId());
					bedrijfVestiging = bedrijf + "_" + vestiging;
					// Skips pairs already seen, and ends the whole walk with false if the iterator
					// runs out while skipping. Example: companies 1_1, 1_1, 2_1 yield 1_1 and then
					// 2_1.
					while (bedrijfVestigingen.contains(bedrijfVestiging)) {
						if (fisCompanyIterator.hasNext()) {
							currentFISCompany = (FISCompany) fisCompanyIterator.next();
							bedrijf = Integer.toString(currentFISCompany.getCompanyId());
							vestiging = Integer.toString(currentFISCompany.getBranchId());
							bedrijfVestiging = bedrijf + "_" + vestiging;
						} else
							return false;
					}
					bedrijfVestigingen.add(bedrijfVestiging);
					// Sets the central flags that decide whose debtors are queried and keyed in
					// the debtor adapter.
					defineCentralAdministration();
					// A central-only company produces no rows; clearing the key sends the loop
					// back for the next company.
					if (centraleAdministratieOnly) {
						bedrijfVestiging = null;
						continue;
					}
				} else
					return false;
			}

			// Queries DCAPSS once per company; the cursor then stays open across calls until it
			// has no more rows.
			if (resultSetDebtor == null)
				getResultSetDebtors(actionId);

			// Prepares the debtor lookup with sort NR and P0KDCD 1, using the central company when
			// one applies. The item adapter is dropped and next is set, so the first debtor row is
			// fetched just below.
			if (dcase0Adapter == null) {
				dcase0Adapter = new Dcase0Adapter(as400);
				dcase0Adapter.setP0STK(" ");
				if (centraleAdministratie) {
					dcase0Adapter.setP0BEDR(new BigDecimal(centraleBedrijf));
					dcase0Adapter.setP0VEST(new BigDecimal(centraleVestiging));
				} else {
					dcase0Adapter.setP0BEDR(new BigDecimal(bedrijf));
					dcase0Adapter.setP0VEST(new BigDecimal(vestiging));
				}
				dcase0Adapter.setP0SORT("NR");
				dcase0Adapter.setP0KDCD(new BigDecimal(1));
				dcalsldAdapter = null;
				next = true;
			}

			if (next) {
				// Copies the key of the next debtor row into the debtor adapter before it is
				// executed.
				if (resultSetDebtor.next()) {
					dcase0Adapter.setP0BEDR(resultSetDebtor.getBigDecimal("SSBEDR"));
					dcase0Adapter.setP0VEST(resultSetDebtor.getBigDecimal("SSVEST"));
					dcase0Adapter.setP0NR(resultSetDebtor.getBigDecimal("SSNR"));
					dcase0Adapter.setP0KDCD(new BigDecimal(1));
				} else {
					// No debtors left: closing the query's own statement and clearing every cursor
					// field makes the next pass move to the next company.
					resultSetDebtor.getStatement().close();
					resultSetDebtor = null;
					dcase0Adapter = null;
					bedrijfVestiging = null;
					dcalsldAdapter = null;
				}
				if (resultSetDebtor != null) {
					// Executes the debtor lookup, and succesfullyReadNext judges its return code
					// against the listed codes. On success, when no item adapter exists or the
					// previous one reports PMSTAT N, a fresh item adapter is built for this
					// debtor's account. It carries the action's options for null invoices,
					// uniqueness and AConto.
					if (succesfullyReadNext(dcase0Adapter.execute(), dcase0Adapter.getP0RTC()
							.trim(), new String[] { "N", "R", "S", "F", "A" }, dcase0Adapter, as400))
						if (dcalsldAdapter == null || dcalsldAdapter.getPMSTAT().trim().equalsIgnoreCase("N")) {
							dcalsldAdapter = new DcalsldAdapter(as400);
							dcalsldAdapter.setPMSTK("F");
							// The item adapter takes the company's own bedrijf and vestiging even
							// when debtors come through a central company; only the account number
							// comes from the debtor record.
							dcalsldAdapter.setPMBDR(new BigDecimal(bedrijf));
							dcalsldAdapter.setPMVST(new BigDecimal(vestiging));
							rekeningnr = dcase0Adapter.getE0NR();
							dcalsldAdapter.setPMNR(rekeningnr);
							dcalsldAdapter.setPMFAKTX("0000000000000");
							// The action row is looked up again each time a new item adapter is
							// built.
							ActionData actionData = ActionDataManagerFactory.getInstance().findByPrimaryKey(actionId);
							if (actionData.getExcludeNullInvoices())
								dcalsldAdapter.setPMCDUS("1");
							else
								dcalsldAdapter.setPMCDUS("");
							if (actionData.getUniqueDC()) {
								uniqueDC = true;
							} else
								uniqueDC = false;
							if (actionData.getAConto())
								dcalsldAdapter.setPMACON("1");
							else
								dcalsldAdapter.setPMACON(" ");
						}
					// Return code R also gets a fresh item adapter under the same condition. This
					// branch sets only the null-invoice option: uniqueDC keeps its last value and
					// PMACON is left unset.
					if (dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("R"))
						if (dcalsldAdapter == null || dcalsldAdapter.getPMSTAT().trim().equalsIgnoreCase("N")) {
							dcalsldAdapter = new DcalsldAdapter(as400);
							dcalsldAdapter.setPMSTK("F");
							dcalsldAdapter.setPMBDR(new BigDecimal(bedrijf));
							dcalsldAdapter.setPMVST(new BigDecimal(vestiging));
							rekeningnr = dcase0Adapter.getE0NR();
							dcalsldAdapter.setPMNR(rekeningnr);
							dcalsldAdapter.setPMFAKTX("0000000000000");
							ActionData actionData = ActionDataManagerFactory.getInstance().findByPrimaryKey(actionId);
							if (actionData.getExcludeNullInvoices())
								dcalsldAdapter.setPMCDUS("1");
							else
								dcalsldAdapter.setPMCDUS("");
						}
				}
			}
			// Items are read only while the debtor return code is blank or R.
			if (resultSetDebtor != null) {
				if (dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("") || dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("R")) {
					// Executes the item adapter again. With next false, the following call repeats
					// this step on the same adapter, so consecutive calls walk one debtor's items.
					if (succesfullyReadNext(dcalsldAdapter.execute(), dcalsldAdapter.getPMSTAT().trim(), new String[] { "N", "F", "A" }, dcalsldAdapter, as400)) {
						if (!uniqueDC) {
							getBankdata();
							next = false;
							return true;
						} else {
							// With uniqueDC, a key already returned is skipped. For example, a
							// second item for 10_1_4711 sets next and drops the adapter, so the
							// loop moves to the next debtor.
							bedrijfVestigingRekening = dcalsldAdapter.getPMBDR() + "_" + dcalsldAdapter.getPMVST() + "_" + dcalsldAdapter.getPMNR();
							if (!bedrijfVestigingenRekening.contains(bedrijfVestigingRekening)) {
								bedrijfVestigingenRekening.add(bedrijfVestigingRekening);
								getBankdata();
								next = false;
								return true;
							} else {
								next = true;
								dcalsldAdapter = null;
							}
						}
					}
					// PMSTAT N makes the next pass fetch the next debtor row and build a new item
					// adapter.
					if (dcalsldAdapter != null && dcalsldAdapter.getPMSTAT().trim().equalsIgnoreCase("N"))
						next = true;
				}
				// Any other debtor return code abandons the company: clearing the debtor adapter
				// and company key sends the loop to the next company.
				if (!dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("") && !dcase0Adapter.getP0RTC().trim().equalsIgnoreCase("R")) {
					dcase0Adapter = null;
					bedrijfVestiging = null;
					dcalsldAdapter = null;
				}
			}
		}
	}

	/**
	 * Reads the DCIA row for the current company and branch. IAKCDC 1 makes the company
	 * central-only. Otherwise a positive IACBDR makes IACBDR and IACVST the central company,
	 * unless they equal the company itself. Example: company 10 branch 1 with IACBDR 5 and IACVST
	 * 2 reads the debtors of 5/2, while IACBDR 10 and IACVST 1 reads its own. No row leaves both
	 * flags false.
	 */
	private void defineCentralAdministration() throws SQLException {
		bedrijf = Integer.toString(currentFISCompany.getCompanyId());
		vestiging = Integer.toString(currentFISCompany.getBranchId());

		// Runs on the shared statement from init, so each query replaces the previous DCIA result
		// set.
		StringBuffer selectStatement = getStringBuffer();

		selectStatement.append("SELECT ");
		selectStatement.append("IABEDR, IAVEST, IAKCDC, IACBDR, IACVST ");
		selectStatement.append("FROM ");
		selectStatement.append(fisBinding.getDtaLib());
		selectStatement.append(".DCIA ");
		selectStatement.append(" WHERE ");
		selectStatement.append(fisBinding.getDtaLib());
		selectStatement.append(".DCIA.IABEDR = ");
		selectStatement.append(bedrijf);
		selectStatement.append(" and " + fisBinding.getDtaLib());
		selectStatement.append(".DCIA.IAVEST = ");
		selectStatement.append(vestiging);
		resultSet = statement.executeQuery(selectStatement.toString());
		// Both flags are reset first, so values from the previous company never carry over.
		centraleAdministratie = false;
		centraleAdministratieOnly = false;
		if (resultSet.next()) {
			centraleAdministratie = false;
			if (resultSet.getString("IAKCDC").equalsIgnoreCase("1"))
				centraleAdministratieOnly = true;
			else {
				if (resultSet.getBigDecimal("IACBDR").intValue() > 0) {
					centraleAdministratie = true;
					centraleBedrijf = resultSet.getString("IACBDR");
					centraleVestiging = resultSet.getString("IACVST");
				}
				if (resultSet.getString("IABEDR").equalsIgnoreCase(resultSet.getString("IACBDR")) && resultSet.getString("IAVEST").equalsIgnoreCase(resultSet.getString("IACVST")))
					centraleAdministratie = false;
			}
		}
	}

	/**
	 * Replaces the bank adapter for each returned row and fills it only when the item has a bank
	 * sequence number PMBVLG; otherwise getValue reads bank fields from an adapter that was never
	 * executed. The key combines the company's own bedrijf and vestiging with the debtor's E0KDCD
	 * and E0NR and with PMBVLG. new BigDecimal throws if PMBVLG is not numeric. The adapter runs
	 * twice, first with HP1STK S and then with R.
	 */
	private void getBankdata() throws Exception {
		dcald3Adapter = new Dcald3Adapter(as400);
		if (!dcalsldAdapter.getPMBVLG().equalsIgnoreCase("")) {
			dcald3Adapter.setHP1STK("S");
			dcald3Adapter.setHP1BDR(new BigDecimal(bedrijf));
			dcald3Adapter.setHP1VST(new BigDecimal(vestiging));
			dcald3Adapter.setHP1KDC(dcase0Adapter.getE0KDCD() + "");
			dcald3Adapter.setHP1NR(dcase0Adapter.getE0NR());
			dcald3Adapter.setHP1VNR(new BigDecimal(dcalsldAdapter.getPMBVLG()));
			dcald3Adapter.execute();
			dcald3Adapter.setHP1STK("R");
			dcald3Adapter.execute();
		}
	}

	// Doubles single quotes so a value cannot end the SQL string literal it is placed in
	private static String escapeSql(String value) {
		return value.replace("'", "''");
	}

	/**
	 * Builds and runs the debtor query for the current or central company. It has fixed conditions
	 * on SSBEDR, SSVEST and SSKDCD, then one condition per selection row of the action in sequence
	 * order, and results are sorted by company, branch and number.
	 */
	private void getResultSetDebtors(Long actionId) throws Exception {
		// A local statement, separate from the shared field, so this cursor stays open while DCIA
		// queries run on the other; hasNext closes it through resultSetDebtor.getStatement().
		Statement statement = con.createStatement();
		StringBuffer selectStatement = getStringBuffer();
		selectStatement.append("SELECT SSBEDR, SSVEST, SSNR FROM ");
		String lib = fisBinding.getDtaLib();
		selectStatement.append(lib);
		selectStatement.append(".DCAPSS ");
		String ssBedrijf, ssVest;
		// Debtors belong to the central company when one applies, matching the keys set on the
		// debtor adapter.
		if (centraleAdministratie) {
			ssBedrijf = centraleBedrijf;
			ssVest = centraleVestiging;
		} else {
			ssBedrijf = bedrijf;
			ssVest = vestiging;
		}
		selectStatement.append("WHERE SSBEDR =  '" + ssBedrijf);

		selectStatement.append("' AND SSVEST =  '" + ssVest);
		selectStatement.append(" 'AND SSKDCD = 1");

		new DefaultReader("invoice_detailsDebitFIS", "fis2000");
		boolean where = true;
		// Selection rows for this action, in their sequence order.
		Collection selectionScreenRowList = SelectionDataManagerFactory.getInstance().getCollection(
				QueryFactory.create("actionId=" + actionId, "sequence"));

		String field;
		for (Iterator iterator = selectionScreenRowList.iterator(); iterator.hasNext();) {
			SelectionData selectionData = (SelectionData) iterator.next();
			// A row with a field but no AND/OR connector is joined with AND.
			if (selectionData.getField().trim().length() > 0 && selectionData.getSelectionAndOr().trim().length() == 0)
				selectStatement.append(" AND ");
			selectStatement.append(" " + selectionData.getSelectionAndOr() + " ");
			field = "";
			quote1 = "'";
			quote2 = "'";
			quote3 = "'";
			quote4 = "'";
			// DcapssEnum maps the screen field to the DCAPSS column.
			field = DcapssEnum.getValue(selectionData.getField());

			// Underscores become spaces, e.g. NOT_LIKE becomes NOT LIKE.
			operator = selectionData.getOperatorField().replace("_", " ");

			// Any operator containing LIKE wraps both values in percent signs, e.g. NOT LIKE with
			// AB gives NOT LIKE '%AB%'.
			if (operator.contains("LIKE")) {
				quote1 = "'%";
				quote2 = "%'";
				quote3 = "'%";
				quote4 = "%'";
			} else if (operator.contains("startswith")) {
				operator = "LIKE ";
				quote1 = "'";
				quote2 = "%'";
			} else if (operator.contains("endswith")) {
				field = "TRIM(" + DcapssEnum.getValue(selectionData.getField()) + ")";
				operator = " LIKE ";
				quote1 = "'%";
				quote2 = "'";
			} else {
				// Other operators quote both values plainly.
				quote3 = quote1;
				quote4 = quote2;
			}
			// A second value gives a two-value form such as BETWEEN '100' AND '200'. Without it,
			// the second quotes are blanked so that only the first value is written.
			if (selectionData.getValueField2().trim().length() > 0) {
				betweenAnd = " AND ";
			} else {
				betweenAnd = " ";
				quote3 = "";
				quote4 = "";
			}
			// Both values pass through escapeSql; the first is trimmed, the second is not.
			selectStatement.append(field + " " + operator + " " + quote1 + escapeSql(selectionData.getValueField1().trim()) + quote2 + betweenAnd + quote3 + escapeSql(selectionData.getValueField2()) + quote4);
		}

		selectStatement.append(" ORDER BY ssbedr,ssvest,ssnr ");
		resultSetDebtor = statement.executeQuery(selectStatement.toString());
		// Hands the buffer back once the query has run.
		returnStringBuffer(selectStatement);
	}

	/**
	 * Sends each item or debtor adapter still held a final call with code C, then closes the JDBC
	 * connection and logs out of the AS400; the bank adapter is not called. The fields are cleared
	 * afterwards, so a repeated close sends no further adapter calls or logout.
	 */
	@Override
	public void close() throws Exception {
		if (dcalsldAdapter != null) {
			dcalsldAdapter.setPMSTK("C");
			dcalsldAdapter.execute();
		}
		if (dcase0Adapter != null) {
			dcase0Adapter.setP0STK("C");
			dcase0Adapter.execute();
		}
		if (con != null)
			con.close();
		if (fisBinding != null)
			fisBinding.logout();
		fisBinding = null;
		dcase0Adapter = null;
		dcalsldAdapter = null;
		fagladmAdapter = null;
	}
}
