/*
 * Drives the approval application ("oap") through FMSBrowser as a given user, then checks the
 * screen text or HTML and the rows the screens wrote through FMSData. Most tests start from the
 * shared helpers. invoice inserts a FACTUUR row and one ROUTE row per user, state reads that
 * FACTUUR row back, detail opens the main list and the invoice's row, and approvedList marks
 * BUDGET2's route step approved and shows it on the approved list. Tests that build panels or
 * beans directly still create an FMSBrowser first, so the session context and logon user exist.
 * Mail is captured because the GreenMail rule and the settings written by setUp use the same local
 * SMTP port.
 */
package nl.quarara.fms.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import nl.quarara.esp.dataobject.HTMLDataObject;
import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Screen;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.FMSBrowser;
import nl.quarara.fms.approval.adapters.ApprovedAdapter;
import nl.quarara.fms.approval.adapters.GeneralSettingsAdapter;
import nl.quarara.fms.approval.adapters.MainAdapter;
import nl.quarara.fms.approval.adapters.MaintenanceInvoicesAdapter;
import nl.quarara.fms.approval.screens.budgethouder.GrafiekenInvoiceCodingLinesDetailPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceLineCorrectionDetailPanel;
import nl.quarara.fms.common.FMSDBConfigProperties;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.InvoiceLineCRUD;
import nl.quarara.fms.common.api.InvoiceLineCRUDFactory;
import nl.quarara.fms.common.api.RetrieveInvoice;
import nl.quarara.fms.common.api.RetrieveInvoiceGrafieken;
import nl.quarara.fms.common.api.RetrieveInvoiceLineCorrections;
import nl.quarara.fms.common.api.RetrieveScreenDefinitionFields;
import nl.quarara.fms.common.api.RetrieveScreenDefinitionFieldsFactory;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceLineCorrectionsBean;
import nl.quarara.fms.common.api.bean.RetrieveScreenDefinitionFieldsBean;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceField;
import nl.quarara.fms.standin.FMSData;
import nl.quarara.jsql.UserSettings;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.Settings;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;

import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Jobs of FMS approval, run from the screens as a budget holder would (behind the licence check:
 * the logged-in state is built directly), on invoices of the stand-in FMS.
 */
public class ApprovalJobsTest {

	/**
	 * Local SMTP server for the mail test. Its port 3092 must match the port setUp writes into the
	 * mail settings, or forwardingByMailSendsTheScannedInvoiceAsPDF finds no message.
	 */
	@Rule
	public GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3092, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	/**
	 * Created per test by setUp and deleted by tearDown; Settings.PATH_PROPERTY points at it while
	 * a test runs.
	 */
	private File settingsFile;

	/**
	 * A settings file of the test's own, whose mail server is the local one.
	 */
	@Before
	public void setUp() throws Exception {
		// The temporary file only provides a path; its content is what Settings.save writes below.
		settingsFile = File.createTempFile("fms-settings", ".xml");
		// Loaded before the path property is changed, so the copy saved below keeps the settings
		// in effect until now, apart from the mail server.
		Settings settings = Settings.load();
		// From here on the settings path is the temporary file; tearDown clears the property
		// again.
		System.setProperty(Settings.PATH_PROPERTY, settingsFile.getPath());
		EmailSettings mail = new EmailSettings();
		// Host and port are given as strings and must name the GreenMail server of the rule.
		mail.setSmtpHost("127.0.0.1");
		mail.setSmtpPort("3092");
		settings.setEmailSettings(mail);
		// Written to the path set above, before any screen of the test runs.
		Settings.save(settings);
	}

	@After
	public void tearDown() {
		// Cleared so tests that follow no longer use the path of a deleted file.
		System.clearProperty(Settings.PATH_PROPERTY);
		// The result of delete is ignored, so a leftover temporary file does not fail the test.
		settingsFile.delete();
	}

	/**
	 * An invoice of the stand-in FMS on a route of the users given (at the first).
	 */
	static void invoice(int number, String[] route) throws Exception {
		// Only the invoice number and the first user vary: administration '100', batch 9, invoice
		// amount 121, 100 still to account for, route code STD, starting at route step 1. The
		// description 'Test <number>' is the text tests look for on screen. route must hold at
		// least one user, because route[0] is read as the current location.
		FMSData.update("INSERT INTO FACTUUR (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"Boekjaar\", \"FKKPBoekingsperiode\", "
				+ "\"RelStamkode\", \"Relatie\", \"NaamWoonplaats\", \"FKKPOmschrijving\", \"Valuta\", \"ValutaNaamVerkort\", \"FKKPFaktuurbedrag\", "
				+ "\"FKKPTeVerantwBedrag\", \"FKKPFaktuurdatum\", \"FKKPVervaldatum\", \"FKKPDatumOntvangst\", \"FKKPExternFaktuurnummer\", "
				+ "\"FKKPBetalingskenmerk\", \"RTTBRouteCode\", \"FKKPHuidigeLocatie\", \"FKRTVolgnrRoute\") VALUES ('100', 9, ?, '2025', 1, 'C', '5001', "
				+ "'Kantoorhandel De Pen, Utrecht', 'Test " + number + "', 'EUR', 'EUR', 121, 100, 20250102, 20250201, 20250103, 'T', '', 'STD', ?, 1)",
				new Object[] { new BigDecimal(number), route[0] });
		// One ROUTE row per user, numbered from 1 in array order, so {"BUDGET1", "BUDGET2"} gives
		// steps 1 and 2.
		for (int i = 0; i < route.length; i++) {
			FMSData.update("INSERT INTO ROUTE (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"FKRTVolgnrRoute\", \"GEBRGebruiker\") "
					+ "VALUES ('100', 9, ?, ?, ?)", new Object[] { new BigDecimal(number), new BigDecimal(i + 1), route[i] });
		}
	}

	static Map state(int number) throws Exception {
		// Read anew on every call, so assertions see what the screens last wrote, keyed by column
		// name.
		return FMSData.row("SELECT * FROM FACTUUR WHERE \"FKKPFaktuurStuknummer\" = ?", new Object[] { new BigDecimal(number) });
	}

	/**
	 * Leaves a new session of the user on the invoice detail.
	 */
	static FMSBrowser detail(String user, int number) throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", user);
		// Fails early when the invoice is not on the user's list, for example when it is at
		// another location of its route.
		assertTrue(browser.open(MainAdapter.PAGE, "main").contains(Integer.toString(number)));
		browser.clickRow(Integer.toString(number));
		return browser;
	}

	@Test
	public void theInvoicesToApproveAreReadInPagesAndTheInvoiceOpenIsLocked() throws Exception {
		// 55 invoices, 251000 to 251054, at a user of their own, so the count in the heading does
		// not depend on the invoices of other tests.
		for (int i = 0; i < 55; i++) {
			invoice(251000 + i, new String[] { "PAGINA" });
		}
		FMSBrowser browser = new FMSBrowser("oap", "PAGINA");
		String list = browser.open(MainAdapter.PAGE, "main");
		// The heading counts all 55 invoices.
		assertTrue(list, list.contains("Invoices to approve (55)"));
		browser.clickRow("251000");
		// Opening the detail writes the user into Vergrendeld. Back sets it to an empty string,
		// not null, which is what the next assertion compares.
		assertEquals("PAGINA", state(251000).get("Vergrendeld"));
		browser.click("Back");
		assertEquals("", state(251000).get("Vergrendeld"));
	}

	@Test
	public void anInvoiceOfAnotherUserIsRejectedFromTheListOfAllInvoices() throws Exception {
		// Rows 240002 and 240003 come from the data FMSData already holds, not from invoice().
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		String all = browser.open(MaintenanceInvoicesAdapter.class.getName(), "main");
		assertTrue(all, all.contains("240003") && all.contains("240002"));
		browser.clickRow("240003");
		// The first click opens the rejection window. The second click uses the same label and
		// hits the window's button, because click takes the last button with that label.
		browser.click("Reject");
		browser.click("Reject", browser.field("Reason of rejection"), "02");
		assertEquals("A", state(240003).get("FKKPVerwerkingsstatus"));
	}

	@Test
	public void approvingPassesTheInvoiceToTheNextLocationOfItsRoute() throws Exception {
		// A two-step route: the invoice starts at BUDGET1.
		invoice(250001, new String[] { "BUDGET1", "BUDGET2" });
		FMSBrowser browser = detail("BUDGET1", 250001);
		// The screen returned after approving no longer lists the invoice.
		assertFalse(browser.click("Approve").contains("Test 250001"));
		assertEquals("BUDGET2", state(250001).get("FKKPHuidigeLocatie"));
		// A new FMSBrowser is a separate session, so this checks BUDGET2's own main list.
		assertTrue(new FMSBrowser("oap", "BUDGET2").open(MainAdapter.PAGE, "main").contains("Test 250001"));
		// detail makes a further session of BUDGET2 instead of reusing the one above.
		browser = detail("BUDGET2", 250001);
		browser.click("Approve");
		// Approving at the last step changes the processing status instead of moving the location.
		assertEquals("G", state(250001).get("FKKPVerwerkingsstatus"));
	}

	@Test
	public void rejectingTakesTheInvoiceOffTheRouteWithTheReason() throws Exception {
		invoice(250002, new String[] { "BUDGET1" });
		FMSBrowser browser = detail("BUDGET1", 250002);
		browser.click("Reject");
		// The reason code is posted in the field found by its label, "Reason of rejection".
		assertFalse(browser.click("Reject", browser.field("Reason of rejection"), "02").contains("Test 250002"));
		assertEquals("A", state(250002).get("FKKPVerwerkingsstatus"));
		// The reason ends up in the ROUTE row, while the status is kept in FACTUUR.
		assertEquals("02", FMSData.row("SELECT \"FKRTCodeRedenAfkeuren\" FROM ROUTE WHERE \"FKKPFaktuurStuknummer\" = 250002", new Object[0]).get(
				"FKRTCodeRedenAfkeuren"));
	}

	@Test
	public void forwardingShowsTheInvoiceToTheOtherUser() throws Exception {
		invoice(250003, new String[] { "BUDGET1" });
		FMSBrowser browser = detail("BUDGET1", 250003);
		browser.click("Forward");
		// lookup opens the window of values of the User field; its text must list BUDGET2 with its
		// name.
		assertTrue(browser.lookup("User").contains("BUDGET2 Piet de Vries"));
		// Clicks the bullet button (&#8226;) in the row of BUDGET2's name in that window, which
		// picks the user.
		browser.clickInRow("&#8226;", "Piet de Vries");
		browser.click("Send");
		assertEquals("J", state(250003).get("FKKPFactuurDoorgestuurd"));
		String forwarded = new FMSBrowser("oap", "BUDGET2").open(MainAdapter.PAGE, "main");
		// The other user's main list gets a heading of forwarded invoices with a count of 1.
		assertTrue(forwarded, forwarded.contains("Invoices forwarded to you (1)"));
	}

	@Test
	public void puttingOnHoldKeepsTheReason() throws Exception {
		invoice(250004, new String[] { "BUDGET1" });
		FMSBrowser browser = detail("BUDGET1", 250004);
		browser.click("Put on hold");
		// The waiting reason code 01 is stored with the route fields, and the flag FKKPWachtenOp
		// is set in FACTUUR.
		browser.click("Put on hold", browser.field("Reason of waiting"), "01");
		assertEquals("J", state(250004).get("FKKPWachtenOp"));
		assertEquals("01", state(250004).get("FKRTCodeRedenWachtOp"));
	}

	@Test
	public void theTextOfAnEarlierHoldShowsItsLinesWhenTheInvoiceIsPutOnHoldAgain() throws Exception {
		invoice(250016, new String[] { "BUDGET1" });
		FMSBrowser browser = detail("BUDGET1", 250016);
		browser.click("Put on hold");
		// textArea gives the last text area on the screen, here the one in the hold window, and
		// the posted text holds a line break.
		browser.click("Put on hold", browser.field("Reason of waiting"), "01", browser.textArea(), "Levering nog niet compleet\nPallet volgt");
		browser.click("Back");
		// Release and hold again are items of the row's menu on the main list, reached after Back.
		browser.clickInRow("Release hold", "250016");
		browser.clickInRow("Put on hold", "250016");
		// The earlier text must be back in the textarea with its line break intact, not as a
		// single run of text.
		assertTrue(browser.html(), browser.html().contains(">Levering nog niet compleet\nPallet volgt</textarea>"));
	}

	@Test
	public void codingLinesAndRouteOfAnInvoiceAreShown() throws Exception {
		// 240001 is an invoice FMSData already holds, with coding lines.
		FMSBrowser browser = detail("BUDGET1", 240001);
		String lines = browser.click("Coding lines");
		assertTrue(lines, lines.contains("Papier A4") && lines.contains("4100"));
		String line = browser.clickRow("Papier A4");
		// A coding line may open as a read-only or an editable detail, so either heading passes.
		assertTrue(line, line.contains("Details of the coding line") || line.contains("Edit the coding line"));
		// A fresh detail, because the browser is left on the coding-line screen.
		browser = detail("BUDGET1", 240001);
		String route = browser.click("Route");
		assertTrue(route, route.contains("Jan Jansen") && route.contains("Piet de Vries"));
	}

	/**
	 * An FMS program that has answered nothing yet (every value null), to fill a bean from.
	 */
	static Object unanswered(Class type) {
		// Every method of the proxy returns null. A used method with a primitive return type would
		// fail when that null is unboxed, so only object-valued getters can be left unanswered.
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				return null;
			}
		});
	}

	@Test
	public void theDetailOfACorrectionShowsTheExternalInvoiceNumberPaymentReferenceAndDateReceivedOfItsInvoice() throws Exception {
		// Made only to set the session context and logon user before the panel is built.
		new FMSBrowser("oap", "BUDGET1");
		// The beans are built on unanswered proxies at record 0 and then filled by setters, so
		// only the values set here matter.
		RetrieveInvoiceBean invoice = new RetrieveInvoiceBean((RetrieveInvoice) unanswered(RetrieveInvoice.class), 0);
		invoice.setFKKPExternFaktuurnummer("F-2025-77");
		invoice.setFKKPBetalingskenmerk("1234 5678");
		// The received date is a yyyymmdd number, and the panel must show it as day-month-year
		// with dashes.
		invoice.setFKKPDatumOntvangst(new BigDecimal(20250105));
		InvoiceLineCRUDBean line = new InvoiceLineCRUDBean((InvoiceLineCRUD) unanswered(InvoiceLineCRUD.class));
		line.setFKKPFaktuurStuknummer(new BigDecimal(240001));
		line.setFKRGFaktuurregel(BigDecimal.ONE);
		RetrieveInvoiceLineCorrectionsBean correction = new RetrieveInvoiceLineCorrectionsBean(
				(RetrieveInvoiceLineCorrections) unanswered(RetrieveInvoiceLineCorrections.class), 0);
		correction.setAdministratie("100");
		// The correction's cost centre 110 is set but must not be the value of any component.
		correction.setBoekingKostenplaats("110");
		correction.setBoekingBedrag(new BigDecimal("12.50"));
		correction.setBoekingValuta("EUR");
		correction.setBoekingBoekdatum(new BigDecimal(20250110));
		correction.setBoekingValutadatum(new BigDecimal(20250210));
		InvoiceLineCorrectionDetailPanel panel = new InvoiceLineCorrectionDetailPanel(new FloatBar(), invoice, line, correction);
		assertEquals("F-2025-77", ((InputComponent) panel.getInputComponent("invoice-external")).getValue());
		ArrayList values = new ArrayList();
		// Collects the value of every input component of the panel, so the checks below do not
		// depend on component names.
		for (Iterator i = panel.getInputComponents().iterator(); i.hasNext();) {
			values.add(((InputComponent) i.next()).getValue());
		}
		// The values are compared as whole strings: the payment reference and the formatted
		// received date must be present, and "110" must not be.
		assertTrue(values.toString(), values.contains("1234 5678") && !values.contains("110") && values.contains("05-01-2025"));
	}

	@Test
	public void myApprovedInvoicesListsWhatTheUserApprovedWithItsPaymentStatus() throws Exception {
		invoice(250005, new String[] { "BUDGET2", "BUDGET1" });
		// BUDGET2 is step 1 and has approved, with flag J and a handling date, while the invoice
		// stays on the route at BUDGET1.
		FMSData.update("UPDATE ROUTE SET \"FKRTGebrGeaccordeerd\" = 'J', \"FKRTDatumAfgehandeld\" = 20250105 WHERE \"FKKPFaktuurStuknummer\" = 250005 "
				+ "AND \"GEBRGebruiker\" = 'BUDGET2'", new Object[0]);
		FMSBrowser browser = new FMSBrowser("oap", "BUDGET2");
		// The main page is opened before the approved-invoices page, just as approvedList does.
		browser.open(MainAdapter.PAGE, "main");
		browser.open(ApprovedAdapter.class.getName(), "main");
		String approved = browser.click("Apply selection");
		assertTrue(approved, approved.contains("250005"));
		// an invoice is shown only when one is selected
		String none = browser.click("Show invoice");
		assertTrue(none, none.contains("Error Close No invoices have been selected."));
		// A JDBC connection of its own to the database of FMSDBConfigProperties, for the host
		// table FMSDTA.DCFICPP, which FMSData does not fill.
		Connection host = DriverManager.getConnection(FMSDBConfigProperties.getURL(), FMSDBConfigProperties.getUser(), FMSDBConfigProperties.getPassword());
		try {
			// A row for invoice 250005 with an amount of -100.00; the cleanup deletes it by
			// FIL1NB, the column that holds the invoice number.
			host.createStatement().executeUpdate("INSERT INTO FMSDTA.DCFICPP VALUES ('100', 'C', '5001', 250005, -100.00, 20250110)");
			assertTrue(browser.clickRow("250005").contains("Payment status"));
			String html = browser.html();
			// The payment detail must show 100.00 and 21.00 among its field values, and the date
			// in day-month-year form.
			assertTrue(html, html.contains("value=\"100.00\"") && html.contains("value=\"10-01-2025\"") && html.contains("value=\"21.00\""));
		} finally {
			// Deleted in finally, so the shared host table holds no row for 250005 even when an
			// assertion fails.
			host.createStatement().executeUpdate("DELETE FROM FMSDTA.DCFICPP WHERE FIL1NB = 250005");
			host.close();
		}
	}

	/**
	 * The list of my approved invoices of BUDGET2 in the browser, with an invoice BUDGET2 approved on
	 * its route.
	 */
	static FMSBrowser approvedList(FMSBrowser browser, int number) throws Exception {
		// The same setup as myApprovedInvoicesListsWhatTheUserApprovedWithItsPaymentStatus, for
		// any number. The browser is passed in, so a caller can set session attributes first.
		invoice(number, new String[] { "BUDGET2", "BUDGET1" });
		FMSData.update("UPDATE ROUTE SET \"FKRTGebrGeaccordeerd\" = 'J', \"FKRTDatumAfgehandeld\" = 20250105 WHERE \"FKKPFaktuurStuknummer\" = ? "
				+ "AND \"GEBRGebruiker\" = 'BUDGET2'", new Object[] { new BigDecimal(number) });
		browser.open(MainAdapter.PAGE, "main");
		browser.open(ApprovedAdapter.class.getName(), "main");
		// Apply selection fills the list; without it the list stays empty.
		browser.click("Apply selection");
		return browser;
	}

	/**
	 * The detail of an approved invoice shows what the screen program of the approved invoices
	 * answers: the administration's name, the next location, the amount and, as it is still an
	 * open item, its balance.
	 */
	@Test
	public void theDetailOfAnApprovedInvoiceShowsItsAdministrationLocationsAmountAndBalance() throws Exception {
		FMSBrowser browser = approvedList(new FMSBrowser("oap", "BUDGET2"), 250011);
		String detail = browser.clickRow("250011");
		assertTrue(detail, detail.contains("Balance"));
		String html = browser.html();
		// The amount appears with a decimal comma (121,00) and the balance with a point (100.00),
		// so both formats are checked in the raw HTML.
		assertTrue(html, html.contains("value=\"Gemeente Voorbeeld\"") && html.contains("value=\"Jan Jansen\"")
				&& html.contains("value=\"121,00\"") && html.contains("value=\"100.00\""));
	}

	/**
	 * The route of an approved invoice, an item of the table's menu, opens from the menu of its row.
	 */
	@Test
	public void theRouteOfAnApprovedInvoiceOpensFromTheMenuOfItsRow() throws Exception {
		FMSBrowser browser = approvedList(new FMSBrowser("oap", "BUDGET2"), 250013);
		String route = browser.clickInRow("Route", "250013");
		// The route text lists step 1, BUDGET2, as Current with its handling date and approval
		// flag J, followed by BUDGET1.
		assertTrue(route, route.contains("BUDGET2 Piet de Vries Current 05-01-2025 J BUDGET1 Jan Jansen"));
	}

	@Test
	public void theRouteOfAnApprovedInvoiceShowsTheNameOfItsRoute() throws Exception {
		FMSBrowser browser = approvedList(new FMSBrowser("oap", "BUDGET2"), 250014);
		browser.clickInRow("Route", "250014");
		// STD is the route code invoice() writes; its name comes from the route table.
		assertTrue(browser.html(), browser.html().contains("value=\"STD\"") && browser.html().contains("value=\"Standaardroute\""));
	}

	/**
	 * Apply selection with another administration keeps it as the user's default in FMS: his next
	 * session starts with it.
	 */
	@Test
	public void anotherAdministrationOfTheSelectionIsTheDefaultOfTheNextSession() throws Exception {
		// A user of its own, whose row makes administration 100 the starting administration.
		FMSData.update("INSERT INTO GEBRUIKER VALUES ('ADMIN200', 'Ad Min', '', '001', '100')", new Object[0]);
		FMSBrowser browser = new FMSBrowser("oap", "ADMIN200");
		browser.open(MainAdapter.PAGE, "main");
		browser.open(ApprovedAdapter.class.getName(), "main");
		// Posts 200 in the Administration field along with the click.
		browser.click("Apply selection", browser.field("Administration"), "200");
		// A new session of the same user reads the user settings anew.
		new FMSBrowser("oap", "ADMIN200");
		// Trimmed, because only the code itself is compared.
		assertEquals("200", FMSConnectionHelper.getRetrieveUserSettingsAllBean().getGBEAdministratie().trim());
	}

	/**
	 * A selection of more than 1000 approved invoices warns that not all are shown, at the first
	 * Apply selection already.
	 */
	@Test
	public void moreThan1000ApprovedInvoicesAreWarnedOfAtTheFirstSelection() throws Exception {
		// SYSTEM_RANGE(1, 1000) yields X from 1 to 1000, so 260000 + X inserts invoices 260001 to
		// 261000, the range the finally block deletes.
		FMSData.update("INSERT INTO FACTUUR (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"Boekjaar\", \"FKKPBoekingsperiode\", "
				+ "\"RelStamkode\", \"Relatie\", \"NaamWoonplaats\", \"FKKPOmschrijving\", \"Valuta\", \"ValutaNaamVerkort\", \"FKKPFaktuurbedrag\", "
				+ "\"FKKPTeVerantwBedrag\", \"FKKPFaktuurdatum\", \"FKKPVervaldatum\", \"FKKPDatumOntvangst\", \"FKKPExternFaktuurnummer\", "
				+ "\"FKKPBetalingskenmerk\", \"RTTBRouteCode\", \"FKKPHuidigeLocatie\", \"FKRTVolgnrRoute\") SELECT '100', 9, 260000 + X, '2025', 1, 'C', "
				+ "'5001', 'Kantoorhandel De Pen, Utrecht', 'Test', 'EUR', 'EUR', 121, 100, 20250102, 20250201, 20250103, 'T', '', 'STD', 'DUIZEND', 1 "
				+ "FROM SYSTEM_RANGE(1, 1000)", new Object[0]);
		// One approved route row per invoice, all at DUIZEND, so that user's approved list holds
		// all of them.
		FMSData.update("INSERT INTO ROUTE (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"FKRTVolgnrRoute\", \"GEBRGebruiker\", "
				+ "\"FKRTGebrGeaccordeerd\", \"FKRTDatumAfgehandeld\") SELECT '100', 9, 260000 + X, 1, 'DUIZEND', 'J', 20250105 FROM SYSTEM_RANGE(1, 1000)",
				new Object[0]);
		try {
			FMSBrowser browser = new FMSBrowser("oap", "DUIZEND");
			browser.open(MainAdapter.PAGE, "main");
			browser.open(ApprovedAdapter.class.getName(), "main");
			// The warning must already be on the screen after the first Apply selection.
			String approved = browser.click("Apply selection");
			assertTrue(approved, approved.contains("More than 1000 invoices were found; not all of them are shown."));
		} finally {
			// ROUTE rows are deleted before FACTUUR rows, in finally, so the 1000 invoices are
			// gone even when the assertion fails.
			FMSData.update("DELETE FROM ROUTE WHERE \"FKKPFaktuurStuknummer\" BETWEEN 260001 AND 261000", new Object[0]);
			FMSData.update("DELETE FROM FACTUUR WHERE \"FKKPFaktuurStuknummer\" BETWEEN 260001 AND 261000", new Object[0]);
		}
	}

	/**
	 * Behind the check of the dossier module (DSB licensed in the session, as the check leaves it),
	 * an approved invoice offers its dossier: the stand-in FMS gives the address of the invoice's
	 * dossier in the document archive, which the viewer opens.
	 */
	@Test
	public void theDossierOfAnApprovedInvoiceOpensInTheViewer() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BUDGET2");
		// The licence flag is set on the session before approvedList opens the screens, so the
		// approved list offers the dossier item.
		browser.getSession().setAttribute(FMSConnectionHelper.DSB_LICENSED, Boolean.TRUE);
		approvedList(browser, 250012);
		// The document id is set after the list is shown and before the menu item is clicked.
		FMSData.update("UPDATE FACTUUR SET \"IMGDocumentID\" = 'DOC240001' WHERE \"FKKPFaktuurStuknummer\" = 250012", new Object[0]);
		browser.clickInRow("Dossier of the invoice", "250012");
		String html = browser.html();
		// The viewer call in the HTML carries the document path, followed by further arguments
		// after the comma.
		assertTrue(html, html.contains("fms-documents/DOC240001.tif',"));
	}

	@Test
	public void forwardingByMailSendsTheScannedInvoiceAsPDF() throws Exception {
		FMSBrowser browser = detail("BUDGET1", 240001);
		browser.click("Forward");
		// The window names the attachment. The check leaves out the first letter, so it passes
		// whether the name starts with F or f.
		assertTrue(browser.click("Send by e-mail to").contains("actuur240001.pdf"));
		// Recipient and subject are posted in the fields found by their labels.
		browser.click("Send", browser.field("To"), "accountant@example.com", browser.field("Subject"), "Factuur 240001");
		// GreenMail holds what the screens sent through the SMTP server set in setUp.
		MimeMessage[] messages = greenMail.getReceivedMessages();
		assertEquals(1, messages.length);
		assertEquals("accountant@example.com", messages[0].getAllRecipients()[0].toString());
		MimeMultipart parts = (MimeMultipart) messages[0].getContent();
		// The attachment is the second body part, at index 1.
		assertEquals("factuur240001.pdf", parts.getBodyPart(1).getFileName());
		// PDFBox parses the attachment bytes; the scanned invoice must give a one-page PDF.
		PDDocument pdf = Loader.loadPDF(parts.getBodyPart(1).getInputStream().readAllBytes());
		assertEquals(1, pdf.getNumberOfPages());
		pdf.close();
		// The recipient is kept in FACTUURINFO, in the row whose DOISoortInfo is '6'.
		assertEquals("accountant@example.com", FMSData.row("SELECT \"DOIEmailadres\" FROM FACTUURINFO WHERE \"FKKPFaktuurStuknummer\" = 240001 "
				+ "AND \"DOISoortInfo\" = '6'", new Object[0]).get("DOIEmailadres"));
	}

	@Test
	public void onAMobileDeviceTheScannedInvoiceIsDownloadedAsPDF() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BUDGET1");
		// A User-Agent naming an iPad is put in the session before the main page opens; under it
		// the invoice is offered as a download.
		browser.getSession().setAttribute("User-Agent", "Mozilla/5.0 (iPad; CPU OS 16_0 like Mac OS X) Mobile/15E148");
		browser.open(MainAdapter.PAGE, "main");
		browser.clickRow("240001");
		// A null row text sends an empty esp_context, because the button is not part of a table
		// row.
		Browser.Response image = browser.download("Show invoice", null);
		// The file name is taken from the Content-Disposition header of the response, with a
		// capital F.
		assertTrue(image.headers.get("Content-Disposition").toString().contains("Factuur240001.pdf"));
		PDDocument pdf = Loader.loadPDF(image.body.toByteArray());
		assertEquals(1, pdf.getNumberOfPages());
		pdf.close();
	}

	@Test
	public void editingTheRouteAddsALocationAndTheLocationsOfARoute() throws Exception {
		invoice(250006, new String[] { "BUDGET1" });
		FMSBrowser browser = new FMSBrowser("oap", "BUDGET1");
		browser.open(MainAdapter.PAGE, "main");
		// Edit route is an item of the row's menu on the main list.
		browser.clickInRow("Edit route", "250006");
		browser.click("Add location");
		// Saving the new location with user BUDGET2 adds it as step 2 after BUDGET1.
		String route = browser.click("Save", browser.field("User"), "BUDGET2");
		assertTrue(route, route.contains("2 BUDGET2 Piet de Vries"));
		browser.click("Add route");
		// Picking Spoedroute appends that route's locations, so BEHEER becomes step 3.
		route = browser.clickRow("Spoedroute");
		assertTrue(route, route.contains("3 BEHEER Beheerder FMS"));
		// The invoice's route code changes from STD to SPOED.
		assertEquals("SPOED", state(250006).get("RTTBRouteCode"));
	}

	@Test
	public void anInvoiceIsCodedFromTheInputTemplateOfItsRelation() throws Exception {
		invoice(250007, new String[] { "BUDGET1" });
		// Relation 5002 has an input template; invoice() writes relation 5001.
		FMSData.update("UPDATE FACTUUR SET \"Relatie\" = '5002' WHERE \"FKKPFaktuurStuknummer\" = 250007", new Object[0]);
		FMSBrowser browser = detail("BUDGET1", 250007);
		browser.click("Coding lines");
		assertTrue(browser.click("Input template").contains("1 Automatisering"));
		String lines = browser.clickRow("Automatisering");
		// The template writes two lines, of 2000.00 and 500.00.
		assertTrue(lines, lines.contains("1 4200 110 Hardware 2000.00") && lines.contains("2 4200 120 Installatie 500.00"));
		// 2000 + 500 = 2500 is now accounted for. compareTo is used because BigDecimal.equals also
		// compares the scale, so 2500 would not equal 2500.00.
		assertEquals(0, new BigDecimal("2500").compareTo((BigDecimal) state(250007).get("FKKPReedsVerantwBedrag")));
	}

	@Test
	public void anInvoiceIsCodedByHandOnTheCodingScreenOfTheSettings() throws Exception {
		invoice(250008, new String[] { "BUDGET1" });
		FMSBrowser browser = detail("BUDGET1", 250008);
		browser.click("Coding lines");
		browser.click("Add");
		// No amount is posted, so the line takes the 100 still to account for from invoice().
		String lines = browser.click("Save", browser.field("Omschrijving"), "Toner", browser.field("Rekening"), "4100", browser.field("Kostenplaats"), "110");
		assertTrue(lines, lines.contains("1 4100 110 Toner 100.00"));
		assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) state(250008).get("FKKPReedsVerantwBedrag")));
		// The saved line amount is checked both on the screen and in FACTUURREGEL.
		assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) FMSData.row("SELECT * FROM FACTUURREGEL WHERE \"FKKPFaktuurStuknummer\" = 250008",
				new Object[0]).get("FKRGBedrag")));
	}

	/**
	 * The amount still to account for keeps its cents: in the header of the coding lines and as the
	 * amount a new line starts from.
	 */
	@Test
	public void theAmountStillToAccountForKeepsItsCents() throws Exception {
		invoice(250015, new String[] { "BUDGET1" });
		// 100.50 replaces the 100 that invoice() writes, to catch any rounding of the cents.
		FMSData.update("UPDATE FACTUUR SET \"FKKPTeVerantwBedrag\" = 100.50 WHERE \"FKKPFaktuurStuknummer\" = 250015", new Object[0]);
		FMSBrowser browser = detail("BUDGET1", 250015);
		browser.click("Coding lines");
		assertTrue(browser.html(), browser.html().contains("value=\"100.50\""));
		browser.click("Add");
		String lines = browser.click("Save", browser.field("Omschrijving"), "Toner", browser.field("Rekening"), "4100", browser.field("Kostenplaats"), "110");
		// The new line starts at 100.50, not at 100 or 101.
		assertTrue(lines, lines.contains("1 4100 110 Toner 100.50"));
	}

	/**
	 * On a coding screen with the VAT calculation fields, net amount and percentage make the line
	 * amount net plus VAT.
	 */
	@Test
	public void theVATCalculationFieldsMakeTheLineAmountNetPlusVAT() throws Exception {
		invoice(250016, new String[] { "BUDGET1" });
		// Adds the Netto field to screen 01 of administration 100; the values are positional.
		FMSData.update("INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 11, 'NETTO', 'Netto', 'Netto bedrag (rekenveld)', 13, 'P', 'J', '')",
				new Object[0]);
		// Adds the BTW % field to the same screen.
		FMSData.update("INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 12, 'BTWPERC', 'BTW %', 'BTW Percentage(rekenveld)', 5, 'P', 'J', '')",
				new Object[0]);
		try {
			FMSBrowser browser = detail("BUDGET1", 250016);
			browser.click("Coding lines");
			browser.click("Add");
			// change posts the value with an onChange event, so the screen recalculates without
			// saving.
			browser.change("Netto", "1000");
			browser.change("BTW %", "21");
			// A net amount of 1000 at 21 percent gives 1000 + 210 = 1210.00 as the line amount.
			assertTrue(browser.html(), browser.html().contains("value=\"1210.00\""));
		} finally {
			// The two rows are removed by their rubric names, so later coding screens do not show
			// these fields.
			FMSData.update("DELETE FROM SCHERMRUBRIEK WHERE \"VSIRubriek\" IN ('NETTO', 'BTWPERC')", new Object[0]);
		}
	}

	/**
	 * A new line of the coding screen of the charts starts, as the other coding screen's, with the
	 * amount still to account for as its line amount, not as its price or VAT amount.
	 */
	@Test
	public void aNewCodingLineOfTheChartsStartsWithTheAmountStillToAccountForAsItsLineAmount() throws Exception {
		// Made only so the session context and logon user exist for the API and the panel.
		new FMSBrowser("oap", "BUDGET1");
		RetrieveInvoiceGrafiekenBean invoice = new RetrieveInvoiceGrafiekenBean((RetrieveInvoiceGrafieken) unanswered(RetrieveInvoiceGrafieken.class), 0);
		invoice.setAdministratie("100");
		invoice.setFKKPVerwerkingsstatus("");
		// 100.50 still to account for and nothing accounted for yet.
		invoice.setFKKPTeVerantwBedrag(new BigDecimal("100.50"));
		invoice.setFKKPReedsVerantwBedrag(BigDecimal.ZERO);
		RetrieveScreenDefinitionFields api = RetrieveScreenDefinitionFieldsFactory.getInstance();
		api.setAdministratie("100");
		api.setVSDSchermCode("01");
		api.setVSDApproveschermJN("J");
		// The screen definitions of screen 01 with the approval flag J, read through the factory
		// API.
		api.invoke();
		ArrayList definitions = new ArrayList();
		for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
			// One bean per record found, in the order the API returned them.
			definitions.add(new RetrieveScreenDefinitionFieldsBean(api, i));
		}
		GrafiekenInvoiceCodingLinesDetailPanel panel = new GrafiekenInvoiceCodingLinesDetailPanel(invoice, null, new Panel(), definitions, new FloatBar(), true,
				"N");
		// A new line starts with the amount still to account for as its line amount, and its VAT
		// amount is empty.
		assertEquals("100.50", panel.getInputComponentValue("fKRGBedrag"));
		assertEquals("", panel.getInputComponentValue("fKRGBTWBedrag"));
		panel.updatePanel(InvoiceLineCRUDFactory.getInstance());
		// The same must hold after updatePanel and after initNieuweRegel, which starts a further
		// new line.
		panel.initNieuweRegel();
		assertEquals("100.50", panel.getInputComponentValue("fKRGBedrag"));
		assertFalse(panel.getInputComponentValue("fKRGBTWBedrag").contains("100"));
	}

	@Test
	public void aCodingLineSavedUnchangedInADutchSessionKeepsItsAmounts() throws Exception {
		invoice(250014, new String[] { "BUDGET1" });
		FMSData.update("INSERT INTO FACTUURREGEL VALUES ('100', 9, 250014, 1, 'Toner', 21.00, 0, 1, 21.00, '4100', '110', '10', 'A1', 'P1')", new Object[0]);
		FMSBrowser browser = new FMSBrowser("oap", "BUDGET1");
		// A Dutch locale gives Dutch button labels and a decimal comma, hence "Coderingsregels",
		// "Opslaan" and 21,00.
		browser.setLocale(new Locale("nl"));
		browser.open(MainAdapter.PAGE, "main");
		browser.clickRow("250014");
		browser.click("Coderingsregels");
		browser.clickRow("Toner");
		assertTrue(browser.html(), browser.html().contains("value=\"21,00\""));
		// Saved without any change; the comma form must be read back as 21.
		browser.click("Opslaan");
		Map line = FMSData.row("SELECT * FROM FACTUURREGEL WHERE \"FKKPFaktuurStuknummer\" = 250014", new Object[0]);
		assertEquals(0, new BigDecimal("21").compareTo((BigDecimal) line.get("FKRGBedrag")));
		assertEquals(0, BigDecimal.ONE.compareTo((BigDecimal) line.get("FKRGAantal")));
		// Amount, quantity and price must each keep their value after the round trip through the
		// Dutch screen.
		assertEquals(0, new BigDecimal("21").compareTo((BigDecimal) line.get("FKRGPrijs")));
	}

	/**
	 * The search field remembered in the search window of a coding field comes first the next
	 * time, also when it is the third of the field's search fields.
	 */
	@Test
	public void theSearchFieldRememberedInTheSearchWindowOfACodingFieldComesFirst() throws Exception {
		new FMSBrowser("oap", "BUDGET1");
		// Three search fields 1, 2 and 3, with labels Grootboek, description and extra.
		FMSAlgemeenReferenceField field = new FMSAlgemeenReferenceField("RK", "Grootboek", new String[] { "1", "2", "3" }, new String[] { "Grootboek",
				"description", "extra" }, new String[] { "1" }, "", false, true);
		// A data object with empty maps and a bare Screen is enough for the field's first action
		// to open its window on that screen.
		HTMLDataObject data = new HTMLDataObject(new HashMap(), new HashMap(), null, null, null);
		data.setUIObject(new Screen(null));
		data.getScreen().addObject(field);
		((Action) field.getActions(false).get(0)).execute(data);
		Window window = (Window) data.getScreen().getFirstUIObject(Window.class, null, false);
		((ComboBox) window.getFirstUIObject(ComboBox.class, null, true)).setSelectedOptionValue("3");
		UserSettings settings = new UserSettings(FMSConnectionHelper.getDBDataCommonLibrary(), "BUDGET1");
		try {
			((Action) window.getUIOBjectByName(Action.class, "save-searchfield", true)).execute(data);
			// The chosen field moves to the front and the others keep their order: 1, 2, 3 with 3
			// chosen gives 3;1;2, and the labels move the same way.
			assertEquals("searchFields=3;1;2|searchFieldLabels=extra;Grootboek;description", settings.getValue("Grootboek", "RF"));
		} finally {
			// Removed in finally, so other tests see no remembered search field.
			settings.remove("Grootboek", "RF");
		}
	}

	@Test
	public void aMistypedAmountOfACodingLineIsRefused() throws Exception {
		invoice(250009, new String[] { "BUDGET1" });
		FMSBrowser browser = detail("BUDGET1", 250009);
		browser.click("Coding lines");
		browser.click("Add");
		// "1o,00" and "1o.00" hold the letter o in place of a zero, so neither can be read as a
		// number.
		String messages = browser.click("Save", browser.field("Omschrijving"), "Toner", browser.field("Bedrag"), "1o,00", browser.field("Prijs"), "1o.00",
				browser.field("Rekening"), "4100", browser.field("Kostenplaats"), "110");
		// Both fields get a message of their own in the same response.
		assertTrue(messages, messages.contains("The field Bedrag holds no valid number") && messages.contains("The field Prijs holds no valid number"));
		// Nothing is saved when a field is refused.
		assertTrue(FMSData.rows("SELECT * FROM FACTUURREGEL WHERE \"FKKPFaktuurStuknummer\" = 250009", new Object[0]).isEmpty());
	}

	@Test
	public void theScannedInvoiceOpensInTheViewerWhereTheGeneralSettingsPlaceIt() throws Exception {
		FMSBrowser browser = new FMSBrowser("oap", "BEHEER");
		browser.open(MainAdapter.PAGE, "main");
		browser.open(GeneralSettingsAdapter.class.getName(), "main");
		// BEHEER saves the viewer position and size on the general settings screen.
		browser.click("Save", browser.field("Left"), "10", browser.field("Top"), "20", browser.field("Width"), "640", browser.field("Height"), "480");
		// The general settings are the UserSettings of "default" with an empty context; the
		// context is cleared so the removal below hits the same entry.
		UserSettings general = new UserSettings(FMSConnectionHelper.getDBDataCommonLibrary(), "default");
		general.setContext("");
		try {
			// The settings are read for another user, BUDGET1.
			browser = detail("BUDGET1", 240001);
			browser.click("Show invoice");
			String html = browser.html();
			// The viewer call ends with left, top, width and height, 10,20,640,480, as saved
			// above.
			assertTrue(html, html.contains("fms-documents/DOC240001.tif',10,20,640,480);"));
		} finally {
			// Removed in finally, so later viewer tests start without these values.
			general.remove("ExternalViewer", "SP");
		}
	}
}
