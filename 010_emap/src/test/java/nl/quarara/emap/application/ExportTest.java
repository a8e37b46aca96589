/*
 * Tests the export side of the application adapters against host tables in the FISDTA library of
 * the e-mapping database. setUp points the default DBData at that database and inserts a DCIA row
 * for the company number id % 1000. Each test defines an action with id, its mappings and, where
 * needed, level breaks, conditions and filters, then runs it through ApplicationAdapterFactory or
 * the Run screen. tearDown deletes the host rows by company number and the definition rows by id,
 * so everything a test creates must use the shared id. Output files are export<id>.<extension>
 * under Export and are removed in finally.
 */
package nl.quarara.emap.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import nl.quarara.emap.EMapBrowser;
import nl.quarara.emap.EMappingDBConfigProperties;
import nl.quarara.emap.adapters.FileAdapter;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.ConditionDataBean;
import nl.quarara.emap.db.ConditionManagerFactory;
import nl.quarara.emap.db.FilterDataBean;
import nl.quarara.emap.db.FilterManagerFactory;
import nl.quarara.emap.db.LevelBreakDataBean;
import nl.quarara.emap.db.LevelBreakManagerFactory;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.session.StartStopServlet;
import nl.quarara.jsql.DBData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;


/**
 * Exports of the open items of FIS: a CSV export of the debtors from the Run screen gets its
 * heading line of the mapped columns even when FIS holds no open items, and an export that fails
 * leaves no file under its name; with open items (each
 * account with two invoices booked, the second paid: a zero balance) an XML export writes a
 * debtor element at each change of account (level break) with its invoices, leaving out those
 * with a zero balance (condition), and a creditor export writes a CSV line an invoice, with the
 * creditor's bank account; the web
 * service's export answers the XML of the debtor its filter parameter names.
 */
public class ExportTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own id from the clock:
	 * 800000 plus the milliseconds mod 90000, which lies in 800000..889999. id % 1000 is the
	 * company number of the host rows, so 812345 gives company 345.
	 */
	private long id = 800000 + System.currentTimeMillis() % 90000;
	private Connection connection;

	@Before
	public void setUp() throws Exception {
		StartStopServlet.createFolders();
		// the host's database of the stand-in FIS: the e-mapping database
		DBData.setDefaultDBData(new DBData("fis", "fisemap", EMappingDBConfigProperties.getJDBCDriver(), EMappingDBConfigProperties.getURL(), "FISDTA",
				EMappingDBConfigProperties.getUser(), EMappingDBConfigProperties.getPassword()));
		// A direct JDBC connection with the same URL and credentials, used to insert and delete
		// host rows outside the code under test; tearDown closes it.
		connection = DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(),
				EMappingDBConfigProperties.getPassword());
		// One company row with its other columns zero or blank; the branch test later flags it and
		// adds a second branch.
		connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCIA VALUES (" + (id % 1000) + ", 0, ' ', 0, 0)");
	}

	@After
	public void tearDown() throws Exception {
		// Deletes by company number, so every row any test inserted for id % 1000 goes, whatever
		// its ledger or account.
		connection.createStatement().executeUpdate("DELETE FROM FISDTA.DCIA WHERE IABEDR = " + (id % 1000));
		connection.createStatement().executeUpdate("DELETE FROM FISDTA.DCAPSS WHERE SSBEDR = " + (id % 1000));
		connection.createStatement().executeUpdate("DELETE FROM FISDTA.FABBH WHERE BBBDR = " + (id % 1000));
		connection.close();
		// Rows that point at the action go first, then the action row itself.
		FilterManagerFactory.getInstance().generalDelete("actionId=" + id);
		LevelBreakManagerFactory.getInstance().generalDelete("actionId=" + id);
		ConditionManagerFactory.getInstance().generalDelete("actionId=" + id);
		MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
		ActionDataManagerFactory.getInstance().generalDelete("id=" + id);
	}

	/**
	 * Stores the action row under id. kind chooses a debtor or creditor export, and extension
	 * chooses CSV or XML and names the output file together with setFile. The ; separator, Unix
	 * line ends, UTF-8 and the heading line are what the expected file contents below depend on.
	 */
	private ActionData define(String kind, String extension) throws Exception {
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind(kind);
		bean.setApplication("FIS2000");
		bean.setProcessType("retrieve");
		bean.setExtension(extension);
		bean.setDescription("test " + id);
		bean.setFile("export" + id);
		bean.setSeparation(";");
		bean.setEndOfLine("unix");
		bean.setEncoding("UTF-8");
		bean.setHeading(true);
		bean.setDataLibrary("FISDTA");
		return ActionDataManagerFactory.getInstance().create(bean);
	}

	/**
	 * mappingId groups fields into a record: 0 for flat CSV, 1000 and 2000 for the XML levels.
	 * fieldId orders them. Type R rows give a record its element path, and type B rows are fields.
	 * In CSV an empty columnHead puts the field name in the heading, as Faktuurnummer shows.
	 */
	private void map(long mappingId, long fieldId, String type, String field, String xmlPath, String columnHead) throws Exception {
		MappingDataBean mapping = new MappingDataBean();
		mapping.setActionId(id);
		mapping.setMappingId(mappingId);
		mapping.setFieldId(fieldId);
		mapping.setFieldType(type);
		mapping.setField(field);
		mapping.setXMLPath(xmlPath);
		mapping.setColumnHead(columnHead);
		MappingManagerFactory.getInstance().create(mapping);
	}

	/**
	 * FIS with open items: the accounts of the ledger (1 debtors, 2 creditors) in the account file,
	 * each with two invoices booked: 1 of 100.50 and 2 of 50, paid.
	 */
	private void openItems(int ledger, int... accounts) throws Exception {
		// Each account gets one DCAPSS row and three FABBH bookings with sequence j = 0..2.
		// Invoice 2 is booked at 50 and -50, so it nets to 0, and invoice 1 stays at 100.50.
		for (int i = 0; i < accounts.length; i++) {
			connection.createStatement().executeUpdate(
					"INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR) VALUES (" + (id % 1000) + ", 0, " + ledger + ", " + accounts[i] + ")");
			String[] bookings = { "1, 100.50", "2, 50", "2, -50" };
			for (int j = 0; j < bookings.length; j++) {
				connection.createStatement().executeUpdate("INSERT INTO FISDTA.FABBH (BBBDR, BBVST, BBKDCD, BBRNR, BBSNX, BBDOKN, BBBED) VALUES (" + (id % 1000)
						+ ", 0, " + ledger + ", " + accounts[i] + ", " + j + ", " + bookings[j] + ")");
			}
		}
	}

	/**
	 * Same name that define gives with setFile, plus the action's extension.
	 */
	private File exportFile(ActionData actionData) throws Exception {
		return new File(ApplicationProperty.getInstance().getFileRootPath(), "Export/export" + id + "." + actionData.getExtension());
	}

	@Test
	public void exportWritesItsFileWithHeadingIntoExport() throws Exception {
		ActionData actionData = define("invoice_detailsDebitFIS", "csv");
		map(0, 1, "B", "Rekeningnummer", "", "Debiteur");
		map(0, 2, "B", "Faktuurnummer", "", "");
		map(0, 3, "B", "Saldo basisvaluta", "", "Saldo");
		File export = exportFile(actionData);
		try {
			EMapBrowser browser = new EMapBrowser("APPSYSBEH");
			browser.open(FileAdapter.class.getName(), "show");
			// Run starts the export for the selected row. While it runs the screen offers Refresh,
			// which the loop below polls.
			String text = browser.click("Run", browser.rowId("test " + id), "true");
			// Up to 50 polls 200 ms apart, about 10 seconds, until Refresh is gone.
			for (int i = 0; i < 50 && text.contains("Refresh"); i++) {
				Thread.sleep(200);
				text = browser.click("Refresh");
			}
			// Only the company row exists, with no open items, so the file holds just the heading
			// built from the three mappings.
			assertEquals("Debiteur;Faktuurnummer;Saldo\n", new String(Files.readAllBytes(export.toPath()), "UTF-8"));
		} finally {
			export.delete();
		}
	}

	/** An export that a fault stops (a data library FIS does not hold) leaves no file under its name: only its temporary file. */
	@Test
	public void failedExportLeavesNoFileUnderItsName() throws Exception {
		ActionData actionData = define("invoice_detailsDebitFIS", "csv");
		ActionDataDataBean bean = actionData.getActionDataDataBean();
		// A data library name that does not exist, so the retrieve fails partway.
		bean.setDataLibrary("NOLIB" + id % 1000);
		actionData.update(bean);
		map(0, 1, "B", "Rekeningnummer", "", "Debiteur");
		File export = exportFile(actionData);
		// The name the export writes to before the file gets its own name; finally removes it.
		File temporary = new File(export.getParentFile(), "tmp#" + export.getName());
		try {
			ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
			// fail throws an AssertionError, an Error and not an Exception, so the catch below
			// does not swallow it.
			fail();
		} catch (Exception e) {
			// the data library is not found
		} finally {
			temporary.delete();
		}
		// Checked after finally, so it holds whether retrieve failed or not.
		assertFalse(export.exists());
	}

	/**
	 * Record 1000 is the debtor element with its number; record 2000 is the invoice under it with
	 * number and balance. The level break on Rekeningnummer at 1000 starts a new debtor when the
	 * account changes. The exclude condition at 2000 drops invoices whose balance equals 0. Open
	 * items are made for accounts 4711 and 4712.
	 */
	private ActionData defineXML() throws Exception {
		ActionData actionData = define("invoice_detailsDebitFIS", "xml");
		map(1000, 0, "R", "debtor", "/debtors/debtor", "");
		map(1000, 1, "B", "Rekeningnummer", "number", "");
		map(2000, 0, "R", "invoice", "/debtors/debtor/invoice", "");
		map(2000, 1, "B", "Faktuurnummer", "number", "");
		map(2000, 2, "B", "Saldo basisvaluta", "balance", "");
		LevelBreakDataBean levelBreak = new LevelBreakDataBean();
		levelBreak.setActionId(id);
		levelBreak.setMappingId(1000);
		levelBreak.setField("Rekeningnummer");
		LevelBreakManagerFactory.getInstance().create(levelBreak);
		ConditionDataBean condition = new ConditionDataBean();
		condition.setActionId(id);
		condition.setMappingId(2000);
		condition.setSequence(1);
		condition.setConditionIncludeExclude("exclude");
		condition.setField("Saldo basisvaluta");
		condition.setOperatorField("=");
		condition.setValueField("0");
		ConditionManagerFactory.getInstance().create(condition);
		openItems(1, 4711, 4712);
		return actionData;
	}

	@Test(timeout = 60000)
	public void xmlExportBreaksOnTheAccountAndLeavesOutWhatItsConditionExcludes() throws Exception {
		ActionData actionData = defineXML();
		File export = exportFile(actionData);
		try {
			ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);

			Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(export);
			XPath xpath = XPathFactory.newInstance().newXPath();
			// Two accounts give two debtors. Of each one's two invoices, invoice 2 nets 50 - 50 =
			// 0 and is excluded, so invoice 1 of 100.50 is left, written as 100.5.
			assertEquals("2", xpath.evaluate("count(/debtors/debtor)", xml));
			assertEquals("4712", xpath.evaluate("/debtors/debtor[2]/number", xml));
			assertEquals("1", xpath.evaluate("count(/debtors/debtor[1]/invoice)", xml));
			assertEquals("1 100.5", xpath.evaluate("concat(/debtors/debtor[1]/invoice/number, ' ', /debtors/debtor[1]/invoice/balance)", xml));
		} finally {
			export.delete();
		}
	}

	/** An XML export, by a run or by the web service, gives its database connection back: a later one opens no new one. */
	@Test(timeout = 60000)
	public void xmlExportGivesItsConnectionBack() throws Exception {
		ActionData actionData = defineXML();
		try {
			ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
			// The highest session id is taken after a first run, so sessions that run opened count
			// as already there; any session opened later gets a higher id.
			ResultSet last = connection.createStatement().executeQuery("SELECT MAX(SESSION_ID) FROM INFORMATION_SCHEMA.SESSIONS");
			last.next();
			ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
			// The web service path, with no parameters and user WSUSER, must hand its connection
			// back too.
			ApplicationAdapterFactory.getInstance(actionData).retrieveWebFile(actionData, "", "WSUSER");
			PreparedStatement opened = connection.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID > ?");
			opened.setInt(1, last.getInt(1));
			ResultSet count = opened.executeQuery();
			count.next();
			// Neither the second run nor the web service call may have opened a session after the
			// mark.
			assertEquals(0, count.getInt(1));
		} finally {
			exportFile(actionData).delete();
		}
	}

	@Test
	public void webServiceExportAnswersTheDebtorOfItsFilter() throws Exception {
		ActionData actionData = defineXML();
		FilterDataBean filter = new FilterDataBean();
		filter.setActionId(id);
		filter.setSequence(1);
		filter.setActionIncludeExclude("include");
		filter.setField("Rekeningnummer");
		filter.setOperatorField("=");
		// $PARM1 is filled from the web service call's parameter string.
		filter.setValueField("$PARM1");
		FilterManagerFactory.getInstance().create(filter);
		try {
			// $PARM1=4712 sets the filter value, so only account 4712 is read and 4711 is left
			// out.
			byte[] answer = ApplicationAdapterFactory.getInstance(actionData).retrieveWebFile(actionData, "$PARM1=4712", "WSUSER");

			Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(answer));
			XPath xpath = XPathFactory.newInstance().newXPath();
			assertEquals("1", xpath.evaluate("count(/debtors/debtor)", xml));
			assertEquals("4712", xpath.evaluate("/debtors/debtor/number", xml));
		} finally {
			exportFile(actionData).delete();
		}
	}

	@Test(timeout = 60000)
	public void creditorExportWritesALineAnInvoice() throws Exception {
		// The creditor kind reads ledger 2, so the open items below use ledger 2 too.
		ActionData actionData = define("invoice_detailsCreditFIS", "csv");
		map(0, 1, "B", "Rekeningnummer", "", "Crediteur");
		map(0, 2, "B", "Faktuurnummer", "", "");
		map(0, 3, "B", "IBAN Rekeningnummer", "", "IBAN");
		map(0, 4, "B", "BIC Code", "", "BIC");
		openItems(2, 300);
		// with the creditor's bank account
		connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCAPSB (SBBEDR, SBVEST, SBKDCD, SBNR, SBIBAN, SBBIC) VALUES (" + (id % 1000)
				+ ", 0, 2, 300, 'NL91ABNA0417164300', 'ABNANL2A')");
		File export = exportFile(actionData);
		try {
			ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
			// Two lines for invoices 1 and 2. No condition is defined here, so the invoice with a
			// zero balance is kept. Each line carries the bank data of the DCAPSB row.
			assertEquals("Crediteur;Faktuurnummer;IBAN;BIC\n300;1;NL91ABNA0417164300;ABNANL2A\n300;2;NL91ABNA0417164300;ABNANL2A\n",
					new String(Files.readAllBytes(export.toPath()), "UTF-8"));
		} finally {
			export.delete();
			connection.createStatement().executeUpdate("DELETE FROM FISDTA.DCAPSB WHERE SBBEDR = " + (id % 1000));
		}
	}

	/**
	 * A branch that FIS keeps in its central administration only is left out; the branch after it
	 * is exported (debtors and creditors).
	 */
	@Test(timeout = 60000)
	public void exportReadsTheBranchAfterOneOfTheCentralAdministrationOnly() throws Exception {
		// Branch 0 of the company is flagged and a branch 1 is added. Only branch 1 gets open
		// items below, so a file with account 500 shows the branch after the flagged one was read.
		connection.createStatement().executeUpdate("UPDATE FISDTA.DCIA SET IAKCDC = '1' WHERE IABEDR = " + (id % 1000));
		connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCIA VALUES (" + (id % 1000) + ", 1, ' ', 0, 0)");
		String[] kinds = { "invoice_detailsDebitFIS", "invoice_detailsCreditFIS" };
		// Runs once for debtors (ledger 1) and once for creditors (ledger 2) with the same id. The
		// finally deletes the mappings and the action row before the next define reuses that id.
		for (int ledger = 1; ledger <= 2; ledger++) {
			ActionData actionData = define(kinds[ledger - 1], "csv");
			map(0, 1, "B", "Rekeningnummer", "", "Rekening");
			map(0, 2, "B", "Faktuurnummer", "", "");
			connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR) VALUES (" + (id % 1000) + ", 1, " + ledger + ", 500)");
			connection.createStatement().executeUpdate("INSERT INTO FISDTA.FABBH (BBBDR, BBVST, BBKDCD, BBRNR, BBSNX, BBDOKN, BBBED) VALUES (" + (id % 1000) + ", 1, "
					+ ledger + ", 500, 0, 1, 100.50)");
			File export = exportFile(actionData);
			try {
				ApplicationAdapterFactory.getInstance(actionData).retrieve(actionData);
				// Heading plus the single invoice of branch 1.
				assertEquals("Rekening;Faktuurnummer\n500;1\n", new String(Files.readAllBytes(export.toPath()), "UTF-8"));
			} finally {
				export.delete();
				MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
				ActionDataManagerFactory.getInstance().generalDelete("id=" + id);
			}
		}
	}
}
