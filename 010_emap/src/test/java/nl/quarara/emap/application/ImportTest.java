/*
 * Drives imports end to end: each test creates an action definition keyed by the field id, plus
 * its mapping rows (and, for XML, a structure row), and writes an input file named test<id> into
 * NotProcessed. It then runs the definition through the Run screen of EMapBrowser, through an
 * adapter from ApplicationAdapterFactory, or through the web service servlet. It checks the screen
 * text, the folder the file ends in, the error file, or rows read back over JDBC. Because id ties
 * the definitions, mappings, translation table, web-services user and file names together,
 * tearDown can remove exactly those records and files; tests that run several definitions clean up
 * and move id on each round.
 */
package nl.quarara.emap.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import nl.braravel.billing.db.InvoiceAttachmentsManagerFactory;
import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.quarara.emap.EMapBrowser;
import nl.quarara.emap.EMappingDBConfigProperties;
import nl.quarara.emap.adapters.ActionDefinitionProcess;
import nl.quarara.emap.adapters.FileAdapter;
import nl.quarara.emap.application.impl.fis.FISApplicationAdapter;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.db.StructureDataBean;
import nl.quarara.emap.db.StructureManagerFactory;
import nl.quarara.emap.db.TranslateDefinitionDataBean;
import nl.quarara.emap.db.TranslateDefinitionLineDataBean;
import nl.quarara.emap.db.TranslateDefinitionLineManagerFactory;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.emap.db.UserDataBean;
import nl.quarara.emap.db.UserManagerFactory;
import nl.quarara.emap.db.WebServicesAction;
import nl.quarara.emap.db.WebServicesActionManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.session.StartStopServlet;
import nl.quarara.emap.session.WebServiceServlet;
import nl.quarara.emap.xml.ColumnDefinition;
import nl.quarara.emap.xml.DefinitionsReader;
import nl.quarara.esp.servlet.Browser;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Imports of FIS invoices on the local database and the stand-in host: the dry runs ("Example"
 * of the Run screen) of a CSV and of an XML file show the application fields each record fills, with translation,
 * date conversion and fixed values applied; a run from the Run screen moves a good file to
 * Processed and a file with a faulty line to Errors, beside an error file naming the fault, as do
 * the runs of ledger lines and posting proposals; concept invoices of FAK on FIS and on FMS, on
 * definitions made on the screens, take their attachments to the host, where FAK attaches them to the
 * concept invoice; the web service's import runs for a user with web services only,
 * behind the licence check, and answers the fault of a record that FIS refuses.
 */
public class ImportTest {

	/**
	 * Key shared by every record and file a test makes: 900000 plus the clock's milliseconds mod
	 * 90000, so it lies from 900000 to 989999. With remainder 12345, id is 912345, and id % 1000
	 * gives company 345, the number the JDBC tests use for their FIS rows and delete by.
	 */
	private long id = 900000 + System.currentTimeMillis() % 90000;
	/**
	 * NotProcessed folder, set by file(); tests reach Processed and Errors through its parent, so
	 * file() must run before those checks.
	 */
	private File folder;

	/**
	 * Shorthand for an invoiceFIS definition on application FIS2000.
	 */
	private ActionData define(String extension, String userId) throws Exception {
		return define("invoiceFIS", "FIS2000", extension, userId);
	}

	/**
	 * Creates and returns a send definition under the current id, reading files named test<id>
	 * with semicolon separators from data library FISDTA. Its description "test <id>" is how rowId
	 * finds its row on the Run screen. A second definition in one test needs a new id first, since
	 * this one reuses the key.
	 */
	private ActionData define(String kind, String application, String extension, String userId) throws Exception {
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind(kind);
		bean.setApplication(application);
		bean.setProcessType("send");
		bean.setExtension(extension);
		bean.setDescription("test " + id);
		bean.setFile("test" + id);
		bean.setSeparation(";");
		bean.setUserID(userId);
		bean.setDataLibrary("FISDTA");
		return ActionDataManagerFactory.getInstance().create(bean);
	}

	/**
	 * Writes the content as UTF-8 to NotProcessed/test<id>.<extension>; Files.write truncates an
	 * existing file of that name, so later runs of the same test overwrite the earlier input.
	 */
	private File file(String extension, String content) throws Exception {
		folder = new File(ApplicationProperty.getInstance().getFileRootPath(), "NotProcessed");
		File file = new File(folder, "test" + id + "." + extension);
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		return file;
	}

	@Before
	public void setUp() throws Exception {
		// Runs before each test, ahead of any write into NotProcessed.
		StartStopServlet.createFolders();
		// the host's database of the stand-in FIS: the e-mapping database
		DBData.setDefaultDBData(new DBData("fis", "fisemap", EMappingDBConfigProperties.getJDBCDriver(), EMappingDBConfigProperties.getURL(), "FISDTA",
				EMappingDBConfigProperties.getUser(), EMappingDBConfigProperties.getPassword()));
	}

	/**
	 * Removes every record keyed by the current id: mappings and structures, translation lines
	 * before their table, the definition, the web-services user WS<id> and its action. It also
	 * deletes files in NotProcessed, Processed and Errors whose names contain test<id>, which
	 * includes the error files. It only knows the current id, so looping tests call it themselves
	 * before id changes.
	 */
	@After
	public void tearDown() throws Exception {
		MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
		StructureManagerFactory.getInstance().generalDelete("actionId=" + id);
		TranslateDefinitionLineManagerFactory.getInstance().generalDelete("translateDefinitionId=" + id);
		TranslateDefinitionManagerFactory.getInstance().generalDelete("id=" + id);
		ActionDataManagerFactory.getInstance().generalDelete("id=" + id);
		UserManagerFactory.getInstance().generalDelete("userId='WS" + id + "'");
		WebServicesActionManagerFactory.getInstance().generalDelete("webServicesActionId=" + id);
		String[] names = { "NotProcessed", "Processed", "Errors" };
		for (int i = 0; i < names.length; i++) {
			File[] files = new File(ApplicationProperty.getInstance().getFileRootPath(), names[i]).listFiles();
			// listFiles answers null for a missing folder; the loop condition skips it then.
			for (int j = 0; files != null && j < files.length; j++) {
				if (files[j].getName().contains("test" + id)) {
					files[j].delete();
				}
			}
		}
	}

	@Test
	public void csvDryRunShowsTheMappedFields() throws Exception {
		define("csv", "EMAP");
		TranslateDefinitionDataBean table = new TranslateDefinitionDataBean();
		table.setId(id);
		table.setDescription("test " + id);
		TranslateDefinitionManagerFactory.getInstance().create(table);
		TranslateDefinitionLineDataBean translation = new TranslateDefinitionLineDataBean();
		translation.setTranslateDefinitionId(id);
		translation.setSequence(1);
		translation.setFrom("NL");
		translation.setTo("Nederland");
		translation.setType("equals");
		TranslateDefinitionLineManagerFactory.getInstance().create(translation);
		// Mapping 1 takes CSV columns in order: column 0 to company, 1 to description, 2 to
		// country code through translation table id (NL becomes Nederland), and 3 to the document
		// date. That date is read as dd-mm-eeyy and written as ddmmyy, so 31-01-2025 becomes
		// 310125. Field 4 is the fixed value 2025.
		map(1, 0, "C", "DB Bedrijfsnummer", "", "", 0, "", "");
		map(1, 1, "C", "FM Omschrijving", "", "", 0, "", "");
		map(1, 2, "C", "FM Landcode", "", "", id, "", "");
		map(1, 3, "C", "FM Boekstukdatum (ddmmjj)", "", "", 0, "dd-mm-eeyy", "ddmmyy");
		map(1, 4, "V", "DB Boekjaar", "", "2025", 0, "", "");
		// The quoted second column keeps its semicolon, giving "Huur; januari"; the trailing
		// separator leaves the fifth column empty, and the fixed value supplies the year.
		file("csv", "12;\"Huur; januari\";NL;31-01-2025;\n");

		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		browser.open(FileAdapter.class.getName(), "show");
		// Clicks Example on this definition's row with file test<id>.csv; the answer lists each
		// field as "name = value".
		String example = browser.click("Example", browser.rowId("test " + id), "true", browser.field("File"), "test" + id + ".csv");
		assertTrue(example, example.contains("DB Bedrijfsnummer = 12"));
		assertTrue(example, example.contains("FM Omschrijving = Huur; januari"));
		assertTrue(example, example.contains("FM Landcode = Nederland"));
		assertTrue(example, example.contains("FM Boekstukdatum (ddmmjj) = 310125"));
		assertTrue(example, example.contains("DB Boekjaar = 2025"));
		// A dry run leaves the input file in NotProcessed.
		assertTrue(new File(folder, "test" + id + ".csv").exists());
	}

	/**
	 * Builds an XML definition: structure row R names /invoices/invoice as the record path,
	 * mapping row 0 of type R repeats it, and the T rows read the company and description child
	 * elements of each record. Callers add T rows from field id 3 on.
	 */
	private ActionData defineXML() throws Exception {
		ActionData actionData = define("xml", "EMAP");
		StructureDataBean structure = new StructureDataBean();
		structure.setActionId(id);
		structure.setSequence(1);
		structure.setType("R");
		structure.setName("invoice");
		structure.setPath("/invoices/invoice");
		structure.setDescription("invoice");
		StructureManagerFactory.getInstance().create(structure);
		map(1, 0, "R", "invoice", "/invoices/invoice", "", 0, "", "");
		map(1, 1, "T", "DB Bedrijfsnummer", "company", "", 0, "", "");
		map(1, 2, "T", "FM Omschrijving", "description", "", 0, "", "");
		return actionData;
	}

	@Test
	public void xmlDryRunShowsTheFieldsOfEachRecord() throws Exception {
		ActionData actionData = defineXML();
		file("xml", "<invoices><invoice><company>12</company><description>Huur</description></invoice>"
				+ "<invoice><company>13</company><description>Gas</description></invoice></invoices>");

		// Calls the adapter's dry run directly with file name and extension, without the screen.
		String example = new FISApplicationAdapter().sendExampleXML(actionData, "test" + id, "xml");
		// Index comparisons check record order: the first invoice's fields precede the second's.
		assertTrue(example, example.indexOf("DB Bedrijfsnummer = 12") < example.indexOf("FM Omschrijving = Huur"));
		assertTrue(example, example.indexOf("FM Omschrijving = Huur") < example.indexOf("DB Bedrijfsnummer = 13"));
		assertTrue(example, example.contains("FM Omschrijving = Gas"));
	}

	@Test
	public void xmlImportOfDebtorInvoicesBooksThemInFIS() throws Exception {
		ActionData actionData = defineXML();
		ActionDataDataBean bean = actionData.getActionDataDataBean();
		// The definition is switched to debtor invoices ("D") and stored before the run.
		bean.setCreditDebit("D");
		actionData.update(bean);
		String[] fields = { "DB Vestigingsnummer", "DB Dagboeknummer", "DB Boekjaar", "DB Boekingsperiode", "FM Rekeningnr", "FM Factuurnummer", "FM Bedrag" };
		for (int i = 0; i < fields.length; i++) {
			// Field ids 3 to 9 follow defineXML's mappings and are read from elements f0 to f6 of
			// the record.
			map(1, i + 3, "T", fields[i], "f" + i, "", 0, "", "");
		}
		int company = (int) (id % 1000);
		Connection connection = DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(),
				EMappingDBConfigProperties.getPassword());
		try {
			// Adds debtor 4711 (kind 1, branch 0) of the company to DCAPSS before the file that
			// books on account 4711 is written.
			connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR) VALUES (" + company + ", 0, 1, 4711)");
			file("xml", "<invoices><invoice><company>" + company + "</company><description>Huur</description><f0>0</f0><f1>7</f1><f2>2025</f2><f3>1</f3>"
					+ "<f4>4711</f4><f5>20250001</f5><f6>121</f6></invoice></invoices>");

			ApplicationAdapterFactory.getInstance(actionData).send(actionData, "test" + id, "xml");

			ResultSet booked = connection.createStatement().executeQuery("SELECT BBKDCD, BBRNR, BBDOKN, BBBED, BBOMS, BBGEBR FROM FISDTA.FABBH WHERE BBBDR = " + company);
			assertTrue(booked.next());
			// Expects exactly one FABBH row: kind 1, account 4711, document 20250001, amount
			// 121.00, description Huur and user EMAP.
			assertEquals("1 4711 20250001 121.00 Huur EMAP", booked.getInt(1) + " " + booked.getInt(2) + " " + booked.getLong(3) + " " + booked.getBigDecimal(4) + " "
					+ booked.getString(5) + " " + booked.getString(6));
			assertFalse(booked.next());
		} finally {
			// Runs in finally so that a failed assertion still clears FABBH, then DCAPSS, for this
			// company.
			connection.createStatement().executeUpdate("DELETE FROM FISDTA.FABBH WHERE BBBDR = " + company);
			connection.createStatement().executeUpdate("DELETE FROM FISDTA.DCAPSS WHERE SSBEDR = " + company);
			connection.close();
		}
	}

	@Test
	public void runMovesTheFileToProcessedOrToErrorsWithItsErrorFile() throws Exception {
		define("csv", "EMAP");
		String[] fields = { "DB Bedrijfsnummer", "DB Vestigingsnummer", "DB Dagboeknummer", "DB Boekjaar", "DB Boekingsperiode", "FM Rekeningnr", "FM Bedrag" };
		for (int i = 0; i < fields.length; i++) {
			// Mapping 0 puts CSV columns 0 to 6 on field ids 1 to 7.
			map(0, i + 1, "C", fields[i], "", "", 0, "", "");
		}
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		// All columns are filled, so the file leaves NotProcessed and exactly one file containing
		// test<id> lands in Processed.
		run(browser, "12;0;7;2025;1;8000;100,50\n");
		assertFalse(new File(folder, "test" + id + ".csv").exists());
		assertEquals(1, new File(folder.getParentFile(), "Processed").list((d, n) -> n.contains("test" + id)).length);

		// The account column is empty here; the page must mention Errors, and exactly one
		// test<id>…errors.csv must name FM Rekeningnr.
		String text = run(browser, "12;0;7;2025;1;;100,50\n");
		assertTrue(text, text.contains("Errors"));
		File[] errors = new File(folder.getParentFile(), "Errors").listFiles((d, n) -> n.startsWith("test" + id) && n.endsWith("errors.csv"));
		assertEquals(1, errors.length);
		// The error file is read as ISO-8859-1.
		assertTrue(new String(Files.readAllBytes(errors[0].toPath()), "ISO-8859-1").contains("FM Rekeningnr"));
	}

	@Test
	public void failedImportDeletesOnlyItsOwnBookings() throws Exception {
		ActionData actionData = define("csv", "EMAP");
		String[] fields = { "DB Bedrijfsnummer", "DB Vestigingsnummer", "DB Dagboeknummer", "DB Boekjaar", "DB Boekingsperiode", "FM Rekeningnr", "FM Bedrag" };
		for (int i = 0; i < fields.length; i++) {
			map(0, i + 1, "C", fields[i], "", "", 0, "", "");
		}
		int company = (int) (id % 1000);
		Connection connection = DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(),
				EMappingDBConfigProperties.getPassword());
		try {
			file("csv", company + ";0;7;2025;1;8000;100,50\n");
			// First import books account 8000 for the company.
			ApplicationAdapterFactory.getInstance(actionData).send(actionData, "test" + id, "csv");
			// Second file: a good line on 8001 followed by a line without an account, so the send
			// must throw.
			file("csv", company + ";0;7;2025;1;8001;5\n" + company + ";0;7;2025;1;;5\n");
			try {
				ApplicationAdapterFactory.getInstance(actionData).send(actionData, "test" + id, "csv");
				fail();
			} catch (Exception e) {
				// the faulty line is reported in the error file
			}

			// Only the 8000 booking is left: the failed run kept none of its lines, including the
			// good 8001 line, while the earlier run's booking stayed.
			ResultSet booked = connection.createStatement().executeQuery("SELECT BBRNR FROM FISDTA.FABBH WHERE BBBDR = " + company);
			assertTrue(booked.next());
			assertEquals(8000, booked.getInt(1));
			assertFalse(booked.next());
		} finally {
			connection.createStatement().executeUpdate("DELETE FROM FISDTA.FABBH WHERE BBBDR = " + company);
			connection.close();
		}
	}

	@Test
	public void ledgerLinesAndPostingProposalsWithAFaultyLineGoToErrors() throws Exception {
		// FIS holds debtor 4711 of administration <company>/0
		int company = (int) (id % 1000);
		// Each row gives the kind, its field names mapped to columns in order, file content whose
		// second line leaves a mandatory field empty, and the field the error file must start
		// with. The posting proposal's first line uses the company whose debtor is inserted below;
		// its second line has no company.
		String[][] kinds = {
				{ "generalLedgerFIS", "DB Bedrijfsnummer;DB Vestigingsnummer;DB Dagboeknummer;DB Boekjaar;DB Boekingsperiode;FM Rekeningnr;FM Bedrag",
						"12;0;7;2025;1;8000;100,50\n12;0;7;2025;1;;5\n", "FM Rekeningnr" },
				{ "postingProposalFIS", "Bedrijfsnummer;Vestigingsnummer;Stamsoort;D/C-nummer;Transactiekode", company + ";0;1;4711;A\n;0;1;4711;A\n", "Bedrijfsnummer" } };
		Connection connection = DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(),
				EMappingDBConfigProperties.getPassword());
		// The DCIA and DCAPSS rows are inserted once for both rounds and removed in finally,
		// together with any DCPD5 proposals the run kept.
		connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCIA VALUES (" + company + ", 0, ' ', 0, 0)");
		connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR) VALUES (" + company + ", 0, 1, 4711)");
		try {
			for (int k = 0; k < kinds.length; k++) {
				// Each kind gets a fresh id, so its definition, mappings and files are separate
				// from the previous round's.
				id++;
				ActionData actionData = define(kinds[k][0], "FIS2000", "csv", "EMAP");
				String[] fields = kinds[k][1].split(";");
				for (int i = 0; i < fields.length; i++) {
					map(0, i + 1, "C", fields[i], "", "", 0, "", "");
				}
				file("csv", kinds[k][2]);
				try {
					// A thrown fault is expected and ignored; the check is on the error file.
					ApplicationAdapterFactory.getInstance(actionData).send(actionData, "test" + id, "csv");
				} catch (Exception e) {
					// the faulty line is reported in the error file
				}
				File[] errors = new File(folder.getParentFile(), "Errors").listFiles((d, n) -> n.startsWith("test" + id) && n.endsWith("errors.csv"));
				assertEquals(kinds[k][0], 1, errors.length);
				String text = new String(Files.readAllBytes(errors[0].toPath()), "ISO-8859-1");
				// The error line must begin with "<field> is verplicht;", for example "FM
				// Rekeningnr is verplicht;".
				assertTrue(text, text.startsWith(kinds[k][3] + " is verplicht;"));
				// Cleans this round's records and files before id advances; @After then cleans
				// only the last id.
				tearDown();
			}
		} finally {
			// Table and column pairs that become one DELETE per table for the company.
			String[] files = { "DCPD5 WHERE D5BEDR", "DCAPSS WHERE SSBEDR", "DCIA WHERE IABEDR" };
			for (int i = 0; i < files.length; i++) {
				connection.createStatement().executeUpdate("DELETE FROM FISDTA." + files[i] + " = " + company);
			}
			connection.close();
		}
	}

	@Test
	public void postingProposalsAreKeptInFISAndAnUnknownCreditorGoesToErrors() throws Exception {
		define("postingProposalFIS", "FIS2000", "csv", "EMAP");
		String[] fields = { "Bedrijfsnummer", "Vestigingsnummer", "Stamsoort", "D/C-nummer", "Transactiekode", "Bedrag" };
		for (int i = 0; i < fields.length; i++) {
			map(0, i + 1, "C", fields[i], "", "", 0, "", "");
		}
		int company = (int) (id % 1000);
		Connection connection = DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(),
				EMappingDBConfigProperties.getPassword());
		try {
			// FIS holds creditor 300 of administration <company>/0
			connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCIA VALUES (" + company + ", 0, ' ', 0, 0)");
			// Registers creditor 300 (kind 2, branch 0) of the company.
			connection.createStatement().executeUpdate("INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR) VALUES (" + company + ", 0, 2, 300)");
			EMapBrowser browser = new EMapBrowser("APPSYSBEH");
			// Runs two proposals for creditor 300 through the Run screen.
			run(browser, company + ";0;2;300;HUUR;100,50\n" + company + ";0;2;300;GAS;20\n");
			// Ordering by transaction code puts GAS before HUUR.
			ResultSet kept = connection.createStatement().executeQuery("SELECT D5NR, D5TRKD, D5BED FROM FISDTA.DCPD5 WHERE D5BEDR = " + company + " ORDER BY D5TRKD");
			assertTrue(kept.next());
			assertEquals("300 GAS 20.00", kept.getInt(1) + " " + kept.getString(2) + " " + kept.getBigDecimal(3));
			assertTrue(kept.next());
			assertEquals("300 HUUR 100.50", kept.getInt(1) + " " + kept.getString(2) + " " + kept.getBigDecimal(3));
			assertFalse(kept.next());

			// Creditor 301 is not in DCAPSS, so the run goes to Errors with "Crediteur 301 bestaat
			// niet" in the error file.
			String text = run(browser, company + ";0;2;301;HUUR;5\n");
			assertTrue(text, text.contains("Errors"));
			File[] errors = new File(folder.getParentFile(), "Errors").listFiles((d, n) -> n.startsWith("test" + id) && n.endsWith("errors.csv"));
			assertEquals(1, errors.length);
			assertTrue(new String(Files.readAllBytes(errors[0].toPath()), "ISO-8859-1").contains("Crediteur 301 bestaat niet"));
		} finally {
			connection.createStatement().executeUpdate("DELETE FROM FISDTA.DCPD5 WHERE D5BEDR = " + company);
			connection.createStatement().executeUpdate("DELETE FROM FISDTA.DCAPSS WHERE SSBEDR = " + company);
			connection.createStatement().executeUpdate("DELETE FROM FISDTA.DCIA WHERE IABEDR = " + company);
			connection.close();
		}
	}

	@Test
	public void conceptInvoicesTakeTheirAttachmentsToTheHost() throws Exception {
		// Keeps the current IFS root so finally can restore or clear it, then points it at a new
		// temporary directory where the uploaded attachment is looked for.
		String ifs = System.getProperty("as400.ifs.root");
		System.setProperty("as400.ifs.root", Files.createTempDirectory("ifs").toString());
		// the FAK files and billing's tables: e-mapping's usage group 01 of administration 100
		// numbers its concept invoices by hand
		DBData fakFiles = DBData.getDefaultDBData("verzorgingsgebied");
		// Current defaults for both keys are kept so finally can set them back.
		DBData billingTables = DBData.getDefaultDBData("billing");
		// A relative path, resolved against the working directory.
		System.setProperty(BillingPathHelper.WEB_FOLDER, new File("008_quarara/src/main/webapp").getAbsolutePath());
		String[][] keys = { { "verzorgingsgebied", "FAKDTA" }, { "billing", "BILLING" } };
		for (int i = 0; i < keys.length; i++) {
			// Both keys get one in-memory H2 database in DB2 mode, with schemas FAKDTA and
			// BILLING; DB_CLOSE_DELAY=-1 keeps it alive while no connection is open.
			DBData dbData = new DBData(keys[i][0], "emapimport_" + keys[i][0], "org.h2.Driver", "jdbc:h2:mem:emapimport;MODE=DB2;DB_CLOSE_DELAY=-1",
					keys[i][1], "sa", "");
			DBData.setDefaultDBData(dbData);
			DBConnectionPool.getInstance(dbData);
		}
		GebruiksgroepDataBean group = new GebruiksgroepDataBean();
		group.setGebruiksgroepcode("01");
		group.setAdmAdministratieNummer("100");
		group.setGbrGrpAutNumConc("N");
		GebruiksgroepManagerFactory.getInstance().create(group);
		try {
			String[] applications = { "FAKFIS", "FAKFMS" };
			for (int a = 0; a < applications.length; a++) {
				// the definition as a user makes it, with a column for each field of its kind
				String name = "Facturen " + applications[a] + " " + id;
				EMapBrowser browser = new EMapBrowser("APPSYSBEH");
				// Makes the definition through the definition screens: New, then application, send
				// and CSV, then kind invoice<app>, description and file name facturen.
				browser.open(ActionDefinitionProcess.getStartPage(), "show");
				browser.click("New");
				browser.click("OK", browser.field("Application"), applications[a], browser.field("Kind of process"), "send", browser.field("File type"), "CSV");
				browser.click("OK", browser.field("Kind"), "invoice" + applications[a], browser.field("Description"), name, browser.field("File name"), "facturen");
				// Finds the new definition by its unique description and adopts its id, so file
				// names, cleanup and the attachment name follow it.
				ActionData actionData = ActionDataManagerFactory.getInstance().getFirstObject(QueryFactory.create("description='" + name + "'"));
				id = actionData.getId();
				// The kind's column definitions fix the order of the CSV columns.
				ColumnDefinition[] columns = DefinitionsReader.getColumnDefinitions("invoice" + applications[a], applications[a].toLowerCase());
				String[][] filled = { { "Stamcode", "D" }, { "Relatienummer", "12345" }, { "Conceptnummer", "" + (a + 1) }, { "GroepsIndicator", "bijlage" + id },
						{ "Factuur datum", "01012025" } };
				// Each column gets the value listed under its name, or an empty string. The
				// concept number is 1 on FAKFIS and 2 on FAKFMS, which the attachment lookup below
				// uses.
				String[] values = new String[columns.length];
				for (int i = 0; i < columns.length; i++) {
					values[i] = "";
					for (int f = 0; f < filled.length; f++) {
						values[i] = filled[f][0].equals(columns[i].getName()) ? filled[f][1] : values[i];
					}
				}
				// Named after the GroepsIndicator value bijlage<id>, in a folder named after the
				// application.
				File attachment = new File(ApplicationProperty.getInstance().getFileRootPath(), applications[a] + "/bijlage" + id + ".pdf");
				Files.write(attachment.toPath(), ("%PDF " + id).getBytes("ISO-8859-1"));
				String line = String.join(";", values);
				// The same invoice line twice.
				file("csv", line + "\n" + line + "\n");

				ApplicationAdapterFactory.getInstance(actionData).send(actionData, "test" + id, "csv");

				assertEquals(1, new File(folder.getParentFile(), "Processed").list((d, n) -> n.contains("test" + id)).length);
				// The run removes the attachment from its folder.
				assertFalse(attachment.exists());
				// The upload must be under the temporary IFS root, in the FAK attachment folder,
				// with the same bytes.
				File uploaded = new File(System.getProperty("as400.ifs.root"), ApplicationProperty.getInstance().getFakFolderInvoiceAttachment() + "/bijlage" + id + ".pdf");
				assertEquals("%PDF " + id, new String(Files.readAllBytes(uploaded.toPath()), "ISO-8859-1"));
				// FAK attached it to the concept invoice, where billing shows it
				assertEquals("bijlage" + id + ".pdf", InvoiceAttachmentsManagerFactory.getInstance()
						.getFirstObject(QueryFactory.create("conceptfactuurnummer=" + (a + 1))).getName().trim());
				// Must run before the next application, because the next round replaces id.
				tearDown();
			}
		} finally {
			// Puts the saved defaults back whether or not the rounds passed.
			DBData.setDefaultDBData(fakFiles);
			DBData.setDefaultDBData(billingTables);
			if (ifs == null) {
				System.clearProperty("as400.ifs.root");
			} else {
				System.setProperty("as400.ifs.root", ifs);
			}
		}
	}

	@Test
	public void webServiceImportAsksTheLicenceAndAUserWithWebServices() throws Exception {
		// Stored XML definition for the web-service calls below.
		ActionData actionData = defineXML();
		// The servlet call for this definition and user EMAP must answer status 403.
		Browser.Response response = new Browser(new WebServiceServlet()).get("id=" + id + "&user=EMAP&password=secret");
		assertEquals(403, response.status);

		String xml = "<invoices><invoice><company>12</company></invoice></invoices>";
		UserDataBean user = new UserDataBean();
		user.setUserId("WS" + id);
		// User WS<id> is stored without web services.
		UserManagerFactory.getInstance().create(user);
		try {
			ApplicationAdapterFactory.getInstance(actionData).sendWebFile(actionData, xml, "WS" + id);
			fail();
		} catch (Exception e) {
			// A user without web services is refused with "Fout tijdens validatie: reden 8".
			assertEquals("Fout tijdens validatie: reden 8", e.getMessage());
		}
		user.setWebServices(true);
		// Stores the user with web services switched on.
		UserManagerFactory.getInstance().findByPrimaryKey("WS" + id).update(user);
		// an upload that breaks off answers its fault, and leaves the action free for the next call
		try {
			// Truncated XML must make the call throw.
			ApplicationAdapterFactory.getInstance(actionData).sendWebFile(actionData, "<invoices><invoice>", "WS" + id);
			fail();
		} catch (Exception e) {
			// the XML ends before its elements do
		}
		// the record lacks its journal: the call answers that fault, and leaves the action free for the next call
		try {
			ApplicationAdapterFactory.getInstance(actionData).sendWebFile(actionData, xml, "WS" + id);
			fail();
		} catch (Exception e) {
			// The fault names the missing field DB Dagboeknummer.
			assertTrue(e.getMessage(), e.getMessage().contains("DB Dagboeknummer"));
		}
		// After the failed calls, the stored web-services action holds user WS<id> and key 0.
		WebServicesAction action = WebServicesActionManagerFactory.getInstance().findByPrimaryKey(id);
		assertEquals("WS" + id, action.getWebServicesUserId());
		assertEquals(0, action.getWebServicesKey());
	}

	/**
	 * Writes the CSV and clicks Run on the definition's row. While the page offers Refresh, it
	 * waits 200 ms and clicks again, at most 50 times (about ten seconds), then returns the last
	 * page text.
	 */
	private String run(EMapBrowser browser, String content) throws Exception {
		file("csv", content);
		browser.open(FileAdapter.class.getName(), "show");
		String text = browser.click("Run", browser.rowId("test " + id), "true", browser.field("File"), "test" + id + ".csv");
		for (int i = 0; i < 50 && text.contains("Refresh"); i++) {
			Thread.sleep(200);
			text = browser.click("Refresh");
		}
		return text;
	}

	/**
	 * Stores one mapping row for the current id. A non-empty fixed value also sets the odd-field
	 * flag; the two format arguments give the input and output date patterns.
	 */
	private void map(long mappingId, long fieldId, String type, String field, String xmlPath, String fixedValue, long translateTableId, String format,
			String formatOriginal) throws Exception {
		MappingDataBean mapping = new MappingDataBean();
		mapping.setActionId(id);
		mapping.setMappingId(mappingId);
		mapping.setFieldId(fieldId);
		mapping.setFieldType(type);
		mapping.setField(field);
		mapping.setXMLPath(xmlPath);
		mapping.setFixedValue(fixedValue);
		mapping.setOddField(fixedValue.length() > 0);
		mapping.setTranslateTableId(translateTableId);
		mapping.setFormat(format);
		mapping.setFormatOriginal(formatOriginal);
		MappingManagerFactory.getInstance().create(mapping);
	}
}
