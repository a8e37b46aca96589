package nl.quarara.fms.div;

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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.fms.FMSBrowser;
import nl.quarara.fms.common.FMSDBConfigProperties;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.FMSDBManager;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingDataBean;
import nl.quarara.fms.common.db.SettingManager;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.div.adapters.HistoryAdapter;
import nl.quarara.fms.div.adapters.MainAdapter;
import nl.quarara.fms.div.uiobjects.LiabilityMaintenanceTopPanel;
import nl.quarara.fms.standin.FMSData;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.Settings;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Jobs of FMS commitments, run from the screens as a budget holder would (behind the licence
 * check: the logged-in state is built directly), on the master data of the stand-in FMS; mail
 * goes to a local mail server named in a settings file of the test's own.
 */
public class CommitmentJobsTest {

	/**
	 * A local SMTP server on port 3091 runs for the span of each test; setUp writes this host and
	 * port into the mail settings, and the sending test reads what it received.
	 */
	@Rule
	public GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3091, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	/**
	 * Temp file the settings path property points at during a test; tearDown clears the property
	 * and deletes it.
	 */
	private File settingsFile;
	/**
	 * Setting of administration "100", found or created in setUp; tests change its flags, and
	 * setUp resets part of them each run.
	 */
	private Setting setting;
	private String userId;
	private User user;
	/**
	 * Browser for the "div" application whose session carries the logon user set in setUp.
	 */
	private FMSBrowser browser;

	@Before
	public void setUp() throws Exception {
		settingsFile = File.createTempFile("fms-settings", ".xml");
		// Settings are loaded before the path property is redirected and saved after it, so the
		// current settings, with only the mail server changed, end up in the temp file.
		Settings suiteSettings = Settings.load();
		System.setProperty(Settings.PATH_PROPERTY, settingsFile.getPath());
		EmailSettings mail = new EmailSettings();
		// Must match the GreenMailRule's host and port, or the sending test finds no message.
		mail.setSmtpHost("127.0.0.1");
		mail.setSmtpPort("3091");
		suiteSettings.setEmailSettings(mail);
		Settings.save(suiteSettings);

		// Millis modulo 100000000 keeps at most eight digits; at 1700000012345 ms the id is
		// "DV12345".
		userId = "DV" + (System.currentTimeMillis() % 100000000L);
		browser = new FMSBrowser("div", userId);
		// The data manager gets its pool from the common library before any SettingManager or
		// UserHelper call below needs a connection.
		new FMSDBManager().init(DBConnectionPool.getInstance(FMSConnectionHelper.getDBDataCommonLibrary()));
		SettingManager settings = SettingManagerFactory.getInstance();
		try {
			setting = settings.findByPrimaryKey("100");
		} catch (Exception e) {
			SettingDataBean settingBean = new SettingDataBean();
			settingBean.setAdministration("100");
			setting = settings.create(settingBean);
		}
		// Flags go back to known values each run because tests below switch VAT and booking
		// combinations on; the two dimension descriptions become the labels by which tests find
		// the Rekening and Kostenplaats fields.
		setting.setUseVAT("0");
		setting.setUseBookingsCombination("0");
		setting.setAddOrderFormNumber("0");
		setting.setPathPDFOrderForm("");
		setting.setDimension1Dvi("1");
		setting.setDimension1Description("Rekening");
		setting.setDimension2Dvi("1");
		setting.setDimension2Description("Kostenplaats");
		UserDataBean bean = new UserDataBean();
		bean.setUserId(userId);
		bean.setName("Jan Jansen");
		bean.setEmailAddress("jan.jansen@example.com");
		bean.setRole(2);
		bean.setBudgetHolder("1");
		bean.setOperationArea("001");
		user = UserHelper.getUserManager().create(bean);
		// Authorized for himself, so the main screen lists his administrations directly; a test
		// that adds a second authorized user gets a user choice first.
		user.addAuthorizations(user);
		// The logon bean stands in for the login, so screens open without the login and licence
		// check.
		browser.setLogonUserDataBean(user.getUserDataBean());
		FMSData.update("INSERT INTO GEBRUIKER VALUES (?, 'Jan Jansen', 'jan.jansen@example.com', '001', '100')", new Object[] { userId });
	}

	@After
	public void tearDown() throws Exception {
		UserHelper.deleteUser(user);
		// The property is cleared before the file is deleted, so no later code is pointed at a
		// missing file.
		System.clearProperty(Settings.PATH_PROPERTY);
		settingsFile.delete();
	}

	/**
	 * Happy path shared by several tests: header first, then one line that is rejected for an
	 * unknown account and coded through the account lookup, then the commitment is saved; each
	 * step asserts its page, so a failure shows the HTML it got.
	 */
	private void enterCommitment(String description) throws Exception {
		assertTrue(browser.open(MainAdapter.class.getName(), "main").contains("Gemeente Voorbeeld"));
		browser.clickRow("Gemeente Voorbeeld");
		browser.click("Add");
		// Only the creditor number is typed; the name and city seen in the list are filled from
		// it.
		String list = browser.click("Save", browser.field("Description"), description, browser.field("Creditor"), "5001", browser.field("E-mail"),
				"inkoop@example.com");
		assertTrue(list, list.contains(description + " 5001 Kantoorhandel De Pen Utrecht"));
		browser.clickRow(description);
		browser.click("Add line");
		// Account 9999 is not accepted, so the page stays on the new line screen instead of
		// returning to the lines.
		String wrong = browser.click("Save", browser.field("Description"), "Papier A4", browser.field("Quantity"), "10", browser.field("Price"),
				"4.50", browser.field("Rekening"), "9999", browser.field("Kostenplaats"), "110");
		assertTrue(wrong, wrong.contains("New commitment line"));
		assertTrue(browser.lookup("Rekening").contains("4200 Automatisering"));
		// The bullet in the lookup row puts that account into the Rekening field, so the next Save
		// passes.
		browser.clickInRow("&#8226;", "Kantoorbenodigdheden");
		String lines = browser.click("Save");
		// Quantity is shown with three decimals and the amount is quantity times price: 10 × 4.50
		// = 45.00.
		assertTrue(lines, lines.contains("Papier A4 10.000 4.50 45.00"));
		list = browser.click("Save commitment");
		// The list now shows the commitment total, equal to its single line.
		assertTrue(list, list.contains(description + " 5001 Kantoorhandel De Pen Utrecht 45.00"));
	}

	/**
	 * Enters the commitment with a second line, Pennen, and gives its lines whose description is
	 * like the pattern extra information.
	 */
	private void enterTwoLinesWithExtraInformation(String description, String lines) throws Exception {
		enterCommitment(description);
		// The header saved by enterCommitment is opened again to add a second line of quantity 1
		// at price 2 on account 4100.
		browser.clickRow(description);
		browser.click("Add line");
		browser.click("Save", browser.field("Description"), "Pennen", browser.field("Quantity"), "1", browser.field("Price"), "2",
				browser.field("Rekening"), "4100", browser.field("Kostenplaats"), "110");
		// Direct connection with the application's own database settings, closed in the finally
		// block.
		Connection connection = DriverManager.getConnection(FMSDBConfigProperties.getURL(), FMSDBConfigProperties.getUser(), FMSDBConfigProperties.getPassword());
		try {
			String schema = FMSDBConfigProperties.getSchema();
			// Inserts one FMSVRX row per line of this commitment whose description matches the
			// LIKE pattern, joining each line to its header by administration, book year and
			// liability number: "%" marks both lines, "Pennen" only the second. Lines are FMSVRG
			// rows before the commitment is saved, as the cancel test checks, so the insert finds
			// them.
			PreparedStatement statement = connection.prepareStatement("INSERT INTO " + schema + ".FMSVRX SELECT VRG_ADMINISTRATION, VRG_BOOKYEAR, "
					+ "VRG_LIABILITYNUMBER, VRG_LINENUMBER, ? FROM " + schema + ".FMSVRG JOIN " + schema + ".FMSVPL ON VPL_ADMINISTRATION = "
					+ "VRG_ADMINISTRATION AND VPL_BOOKYEAR = VRG_BOOKYEAR AND VPL_LIABILITYNUMBER = VRG_LIABILITYNUMBER WHERE VPL_DESCRIPTION = ? AND VRG_DESCRIPTION LIKE ?");
			// The text carries the user id, by which count finds these rows.
			statement.setString(1, "Extra " + userId);
			statement.setString(2, description);
			statement.setString(3, lines);
			statement.executeUpdate();
		} finally {
			connection.close();
		}
	}

	/**
	 * The rows of the application's table (in the common library) whose column holds the value.
	 */
	private int count(String table, String column, String value) throws Exception {
		Connection connection = DriverManager.getConnection(FMSDBConfigProperties.getURL(), FMSDBConfigProperties.getUser(), FMSDBConfigProperties.getPassword());
		try {
			// Table and column are pasted into the SQL, so only fixed names from this class go
			// there; the value is bound.
			PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM " + FMSDBConfigProperties.getSchema() + "." + table + " WHERE "
					+ column + " = ?");
			statement.setString(1, value);
			ResultSet result = statement.executeQuery();
			// COUNT(*) always yields one row, so next() needs no check; no match gives 0.
			result.next();
			return result.getInt(1);
		} finally {
			connection.close();
		}
	}

	@Test
	public void aNewCommitmentIsNotSavedWithoutItsRequiredFields() throws Exception {
		// A mandatory creditor number makes an empty header fail on two fields at once.
		setting.setCreditorNumberMandatory("1");
		assertTrue(browser.open(MainAdapter.class.getName(), "main").contains("Gemeente Voorbeeld"));
		browser.clickRow("Gemeente Voorbeeld");
		browser.click("Add");
		String messages = browser.click("Save");
		assertTrue(messages, messages.contains("The field Description is mandatory") && messages.contains("The field Creditor is mandatory"));
		// Nothing of this user reached FMSVPL.
		assertEquals(0, count("FMSVPL", "VPL_USERID", userId));
	}

	@Test
	public void aLineOfANewCommitmentIsNotSavedWithoutItsDescription() throws Exception {
		assertTrue(browser.open(MainAdapter.class.getName(), "main").contains("Gemeente Voorbeeld"));
		browser.clickRow("Gemeente Voorbeeld");
		browser.click("Add");
		// "Lines" moves to the line screen, posting the header fields along.
		browser.click("Lines", browser.field("Description"), "Toner " + userId, browser.field("Creditor"), "5001");
		// The line has no description and a price holding a letter, so both checks fire in one
		// save.
		String messages = browser.click("Save", browser.field("Quantity"), "3", browser.field("Price"), "1o,00", browser.field("Rekening"), "4100",
				browser.field("Kostenplaats"), "110");
		assertTrue(messages, messages.contains("The field Description is mandatory") && messages.contains("The field Price holds no valid number"));
		// Leaves the unsaved commitment.
		browser.click("Cancel");
	}

	@Test
	public void cancelOfANewCommitmentAtItsLinesLeavesNoLinesBehind() throws Exception {
		assertTrue(browser.open(MainAdapter.class.getName(), "main").contains("Gemeente Voorbeeld"));
		browser.clickRow("Gemeente Voorbeeld");
		browser.click("Add");
		browser.click("Lines", browser.field("Description"), "Inkt " + userId, browser.field("Creditor"), "5001");
		// "New line" stores the line and opens a fresh one, so its FMSVRG row exists before the
		// header is saved.
		browser.click("New line", browser.field("Description"), "Cartridge " + userId, browser.field("Quantity"), "2", browser.field("Price"), "30",
				browser.field("Rekening"), "4100", browser.field("Kostenplaats"), "110");
		assertEquals(1, count("FMSVRG", "VRG_DESCRIPTION", "Cartridge " + userId));
		// Cancel removes the header and the stored line alike.
		browser.click("Cancel");
		assertEquals(0, count("FMSVPL", "VPL_USERID", userId));
		assertEquals(0, count("FMSVRG", "VRG_DESCRIPTION", "Cartridge " + userId));
	}

	@Test
	public void aCommitmentIsEnteredWithALineCodedOnCheckedDimensions() throws Exception {
		// All checks are inside enterCommitment.
		enterCommitment("Kantoorpapier");
	}

	@Test
	public void theBudgetHolderWorksForTheUserAndInTheBookYearHeChooses() throws Exception {
		UserDataBean bean = new UserDataBean();
		// Same digits under another prefix: "DV12345" gives "DW12345".
		bean.setUserId("DW" + userId.substring(2));
		bean.setName("Kees Klaassen");
		bean.setRole(2);
		bean.setBudgetHolder("1");
		bean.setOperationArea("001");
		User other = UserHelper.getUserManager().create(bean);
		FMSData.update("INSERT INTO GEBRUIKER VALUES (?, 'Kees Klaassen', '', '001', '100')", new Object[] { other.getUserId() });
		try {
			// A second authorization makes the main screen first ask which user to work for.
			user.addAuthorizations(other);
			String users = browser.open(MainAdapter.class.getName(), "main");
			assertTrue(users, users.contains("Choose the user") && users.contains("Jan Jansen"));
			assertTrue(browser.clickRow("Kees Klaassen").contains("Gemeente Voorbeeld"));
			browser.clickRow("Gemeente Voorbeeld");
			// The book year choice is opened directly by its adapter method.
			String years = browser.open(MainAdapter.class.getName(), "selectBookyear");
			assertTrue(years, years.contains("Choose the book year"));
			browser.clickRow("2024");
			// FMSConnectionHelper reads the active user and book year from the session
			// ESPSessionContext holds, so the browser's session is put there first.
			ESPSessionContext.setSession(browser.getSession());
			assertEquals(other.getUserId(), FMSConnectionHelper.getActiveUserId());
			assertEquals("2024", FMSConnectionHelper.getBookyear());
		} finally {
			// The second user is removed even when an assert fails.
			UserHelper.deleteUser(other);
		}
	}

	@Test
	public void theBudgetOfTheDimensionsOfALineIsShown() throws Exception {
		// The budget column is B01, the column code of the row inserted below, which is for the
		// clock's current year.
		setting.setColumnCode01("B01");
		String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
		FMSData.update("INSERT INTO BUDGET (\"Administratie\", \"Boekjaar\", \"KolomKode\", \"Rekening\", \"Kostenplaats\", \"Bedrag\") "
				+ "VALUES ('100', ?, 'B01', '4300', '110', 7500.00)", new Object[] { year });
		assertTrue(browser.open(MainAdapter.class.getName(), "main").contains("Gemeente Voorbeeld"));
		browser.clickRow("Gemeente Voorbeeld");
		browser.click("Add");
		browser.click("Save", browser.field("Description"), "Verhuizing " + userId, browser.field("Creditor"), "5001");
		browser.clickRow("Verhuizing " + userId);
		browser.click("Add line");
		String budget = browser.click("Budget information", browser.field("Rekening"), "4300", browser.field("Kostenplaats"), "110");
		// Only the start of the value is matched, so 7500 passes however many decimals it is shown
		// with.
		assertTrue(budget, budget.contains("Begroting") && browser.html().contains("value=\"7500"));
	}

	@Test
	public void theOrderFormAndTheExportsOfTheListAreDownloaded() throws Exception {
		String description = "Nietjes " + userId;
		enterCommitment(description);
		// The order form is fetched for the row with this description.
		Browser.Response orderForm = browser.download("Order form", description);
		assertTrue(orderForm.text().startsWith("%PDF"));
		// PDFBox loads the bytes and extracts the text; the document is closed before the asserts.
		PDDocument pdf = Loader.loadPDF(orderForm.body.toByteArray());
		String text = new PDFTextStripper().getText(pdf);
		pdf.close();
		assertTrue(text, text.contains("Gemeente Voorbeeld") && text.contains("Kantoorhandel De Pen") && text.contains("Papier A4") && text.contains("45.00"));
		// The form carries today's date in day-month-year order.
		assertTrue(text, text.contains("Date " + new SimpleDateFormat("dd-MM-yyyy").format(new Date())));
		// A null row downloads the export of the whole list.
		String csv = browser.download("CSV", null).text();
		assertTrue(csv, csv.contains(description) && csv.contains("Kantoorhandel De Pen"));
		// ISO-8859-1 turns each byte into one char, so the PDF header is compared byte for byte.
		assertTrue(new String(browser.download("PDF", null).body.toByteArray(), "ISO-8859-1").startsWith("%PDF"));
	}

	@Test
	public void sendingBooksTheCommitmentInFMSAndMailsItsOrderFormToTheCreditor() throws Exception {
		String description = "Toner " + userId;
		enterCommitment(description);
		// The row's checkbox is posted as "true" with the Send button.
		browser.click("Send", browser.rowId(description), "true");
		String mail = browser.click("OK");
		assertTrue(mail, mail.contains("Send e-mail"));
		String list = browser.click("Send e-mail");
		// A sent commitment leaves the list.
		assertFalse(list, list.contains(description));

		Map sent = FMSData.row("SELECT * FROM VERPLICHTING WHERE \"VPTROmschrijving\" = ?", new Object[] { description });
		assertEquals("5001", sent.get("VPTRRelatie"));
		Map line = FMSData.row("SELECT * FROM VERPLICHTINGREGEL WHERE \"Batchnummer\" = ? AND \"VPTRTransaktieVolgnr\" = ?", new Object[] {
				sent.get("Batchnummer"), sent.get("VPTRTransaktieVolgnr") });
		// compareTo ignores scale, so 45.00 also matches a stored 45.0 or 45.0000.
		assertEquals(0, new BigDecimal("45.00").compareTo((BigDecimal) line.get("VPMUBedrag")));

		MimeMessage[] messages = greenMail.getReceivedMessages();
		// Exactly one mail; when this fails, the list page is the message.
		assertEquals(list, 1, messages.length);
		assertEquals("inkoop@example.com", messages[0].getAllRecipients()[0].toString());
		assertEquals(description, messages[0].getSubject());
		// The second body part holds the order form; parameters after ";" are cut off before the
		// content type is compared.
		assertEquals("application/pdf", ((MimeMultipart) messages[0].getContent()).getBodyPart(1).getContentType().replaceAll(";.*", "").trim());
	}

	@Test
	public void aSentCommitmentIsInTheHistoryAndIsCopiedBackToTheCommitmentsToSend() throws Exception {
		String description = "Enveloppen " + userId;
		enterCommitment(description);
		browser.click("Send", browser.rowId(description), "true");
		browser.click("OK");
		// Not mailing still takes the commitment out of the list.
		assertFalse(browser.click("Do not send e-mail").contains(description));
		String history = browser.open(HistoryAdapter.class.getName(), "main");
		assertTrue(history, history.contains(description));
		// Copy from the history returns it, with its total, to the commitments to send.
		String copied = browser.click("Copy", browser.rowId(description), "true");
		assertTrue(copied, copied.contains("copied"));
		assertTrue(browser.open(MainAdapter.class.getName(), "main").contains(description + " 5001 Kantoorhandel De Pen Utrecht 45.00"));
	}

	@Test
	public void aLineFromABookingCombinationKeepsItsVATOnTheBudgetUnlessTheBCFCompensatesIt() throws Exception {
		// Both switched on here; setUp sets them back to "0" for the next test.
		setting.setUseVAT("1");
		setting.setUseBookingsCombination("1");
		String description = "Bureaus " + userId;
		assertTrue(browser.open(MainAdapter.class.getName(), "main").contains("Gemeente Voorbeeld"));
		browser.clickRow("Gemeente Voorbeeld");
		browser.click("Add");
		browser.click("Save", browser.field("Description"), description, browser.field("Creditor"), "5001");
		browser.clickRow(description);
		browser.click("Add line");
		// Changing the booking combination fills the line's description and account 4100.
		assertTrue(browser.change("Booking combination", "KB01").contains("Kantoor Burgerzaken"));
		assertTrue(browser.html().contains("value=\"Kantoorartikelen Burgerzaken\"") && browser.html().contains("value=\"4100\""));
		// Amount 100 and then a not reclaimable VAT of 21 % are posted in separate saves.
		browser.click("Save", browser.field("Amount"), "100");
		browser.click("Save", browser.field("VAT % not reclaimable"), "21");
		// For the booking combination line the amount stays 100.00: the 21 % is not added.
		assertTrue(browser.click("Save").contains("Kantoorartikelen Burgerzaken 1.000 100.00 100.00"));
		browser.click("Add line");
		browser.click("Save", browser.field("Description"), "Bureau", browser.field("Amount"), "200", browser.field("Rekening"), "4200",
				browser.field("Kostenplaats"), "110");
		browser.click("Save", browser.field("VAT % not reclaimable"), "21");
		// For the freely coded line the 21 % is added: 200 × 1.21 = 242.00.
		assertTrue(browser.html(), browser.html().contains("value=\"242.00\""));
		assertTrue(browser.click("Save").contains("Bureau 200.00 242.00"));
	}

	/**
	 * The page posts every field of its form: the name and address of the creditor go empty, as
	 * shown, with the typed creditor number whose change fills them.
	 */
	@Test
	public void aTypedCreditorKeepsTheNameAndAddressItsChangeFilled() throws Exception {
		String description = "Pennen " + userId;
		assertTrue(browser.open(MainAdapter.class.getName(), "main").contains("Gemeente Voorbeeld"));
		browser.clickRow("Gemeente Voorbeeld");
		browser.click("Add");
		List form = new ArrayList();
		// Collects id and value of every text input on the page as alternating entries, for
		// example ["12", "", "13", ""].
		Matcher inputs = Pattern.compile("<input id=\"(\\d+)\" class=\"esp-[^\"]*\" type=\"text\" value=\"([^\"]*)\"").matcher(browser.html());
		while (inputs.find()) {
			form.add(inputs.group(1));
			form.add(inputs.group(2));
		}
		// The slot after a field's id holds its value: Description with id "12" sets index 1.
		form.set(form.indexOf(browser.field("Description")) + 1, description);
		form.set(form.indexOf(browser.field("Creditor")) + 1, "5001");
		// Posting all fields sends the creditor's name and address empty, as shown; the list must
		// still show the name that the creditor number filled.
		String list = browser.click("Save", (String[]) form.toArray(new String[form.size()]));
		assertTrue(list, list.contains(description + " 5001 Kantoorhandel De Pen Utrecht"));
	}

	@Test
	public void deletingALineKeepsTheExtraInformationOfTheOtherLine() throws Exception {
		// "%" gives both lines extra information.
		enterTwoLinesWithExtraInformation("Lampen " + userId, "%");
		// Deleting one line returns to the lines, still listing the other.
		assertTrue(browser.clickInRow("Delete", "Papier A4").contains("Pennen"));
		// Exactly the other line's FMSVRX row remains.
		assertEquals(1, count("FMSVRX", "VRX_TEXT", "Extra " + userId));
	}

	@Test
	public void theExtraInformationIconIsShownAgainForALineThatHasIt() throws Exception {
		String description = "Kabels " + userId;
		// Only the Pennen line gets extra information.
		enterTwoLinesWithExtraInformation(description, "Pennen");
		browser.click("Save commitment");
		// Sent without mail, so the commitment moves to the history.
		browser.click("Send", browser.rowId(description), "true");
		browser.click("OK");
		browser.click("Do not send e-mail");
		browser.open(HistoryAdapter.class.getName(), "main");
		browser.clickRow(description);
		// The line without extra information is viewed first.
		assertTrue(browser.clickRow("Papier A4").contains("Commitment line"));
		browser.click("Back");
		browser.clickRow("Pennen");
		// The icon without a height attribute is the shown one.
		assertTrue(browser.html(), browser.html().contains("alt=\"Extra information\"/>"));
	}

	@Test
	public void theExtraInformationIconOfACommitmentIsShownOnItsEditAndNewScreensAfterTheDetailsOfOneWithout() throws Exception {
		String description = "Stiften " + userId;
		enterCommitment(description);
		browser.click("Details", browser.rowId(description), "true");
		// Details of a commitment without extra information render the icon with height 0.
		assertTrue(browser.html(), browser.html().contains("alt=\"Extra information\" height=\"0\"/>"));
		browser.click("Back");
		browser.clickRow(description);
		// The edit screen opened afterwards shows the icon again without a height.
		assertTrue(browser.html(), browser.html().contains("alt=\"Extra information\"/>"));
		browser.click("Cancel");
		browser.click("Details", browser.rowId(description), "true");
		browser.click("Back");
		browser.click("Add");
		// The new screen after those details also shows it without a height.
		assertTrue(browser.html(), browser.html().contains("alt=\"Extra information\"/>"));
	}

	@Test
	public void theTopPanelOfACommitmentShowsItsBudgetHolderDescriptionAndCreditor() throws Exception {
		// The proxy answers getDescription with the description and every other method with the
		// creditor name.
		Liability liability = (Liability) Proxy.newProxyInstance(Liability.class.getClassLoader(), new Class[] { Liability.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				return method.getName().equals("getDescription") ? "Lampen" : "Kantoorhandel De Pen";
			}
		});
		ArrayList fields = new LiabilityMaintenanceTopPanel(user, liability, null).getUIObjects(Field.class, true);
		// Field 0 is the user's name, field 2 the description and field 3 the creditor; field 1 is
		// not checked.
		assertEquals("Jan Jansen", ((Field) fields.get(0)).getValue());
		assertEquals("Lampen", ((Field) fields.get(2)).getValue());
		assertEquals("Kantoorhandel De Pen", ((Field) fields.get(3)).getValue());
	}
}
