/*
 * Each test follows the same order: it registers a match source through MatchingFixture, seeds
 * host tables or files in IFS folders, and binds a fill script to side A or B through MATCHSRC's
 * SCRIPTA1_I or SCRIPTB1_I. It then runs "Automatic matching" in the browser and asserts the rows
 * that land in MATCHDTAH or MATCHDTAX, the import files written, or the files moved. The tests
 * share the fixture environment, so keys and script names embed the match source id, and
 * translation tables are inserted only when absent. Tests that read IFS folders point the
 * as400.ifs.root system property at a temporary directory and restore the old value in a finally
 * block.
 */
package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

import com.ibm.as400.access.CommandCall;

/**
 * The loading scripts, run with the match source: a fill script
 * "JAVA:nl.quarara.matching.script.fis.FisInkFact FISDTA 1 1" reads the purchase invoices of FIS
 * (files FAGPMM and FABBH of the FIS data library, FIS level from data area FAGVERSLEV); the JDA
 * script reads the pipe-separated files of the IFS folder named in translation table JDA; the ACE
 * scripts read the goods receipts into an import file and add the order numbers of the invoices;
 * FisInkFact_xml writes the FIS invoices as an import file.
 */
public class LoadingScriptsTest
{
	/**
	 * Starts a browser session for every test; when the start screen asks for an environment it
	 * picks the fixture's, so each run works in the same environment whose tables the test seeded.
	 */
	private MatchingBrowser open() throws Exception
	{
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		return browser;
	}

	@Test
	public void fisPurchaseInvoices() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("FIS", new String[0], new String[0]);
		// msId is folded into creditor numbers, script names and the browser selection, so this
		// run's rows stay apart from rows other tests leave in the shared environment.
		int msId = matchSource.getMatchSourceId();
		String data = MatchingFixture.ENVIRONMENT + ".";
		// Runs host-files.sql from the classpath; it must come before the FISDTA inserts below,
		// which write to host tables.
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		MatchingFixture.createScript("FIS", "FACT", "F", "FISINK" + msId, "JAVA:nl.quarara.matching.script.fis.FisInkFact FISDTA 1 1");
		// shown with the name of their creditor
		MatchingFixture.execute("INSERT INTO " + data + "SOURCEFLD (APPID, SOURCEID, ID, DESCR, TYPE, LENGTH, DECIMALS) VALUES ('FIS', 'FACT', 'CREDNM', 'CREDNM', 'A', 30, 0)");
		MatchingFixture.execute("INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR, SSADR1) VALUES (1, 1, 2, ?, 'Kantoorhandel De Pen')", 1000 + msId);
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=?, FLD02A=? WHERE MSID=?", "FISINK" + msId, "CREDNM", msId);
		// the FIS invoices are booked on the credit account of the journal template of event 0
		MatchingFixture.execute("INSERT INTO " + data + "JRNTMPLATE (MSID, EVTTYPE, ACCOUNT1, ACCOUNT2) VALUES (?, ?, ?, ?)", msId, 0, "1600", "1600");
		MatchingFixture.execute("INSERT INTO FISDTA.FAGPMM (MMBDR, MMVST, MMKDCD, MMNR, MMDOKN, MMBTCH, MMBKBJ, MMBKSN, MMBKS2, MMBBED, MMBVRG, MMKRSV, MMAANT, "
				+ "MMPRYS, MMORDR, MMREKN) VALUES (1, 1, 2, ?, 5001, 1, 2026, 1, 1, 250, 250, 1, 1, 250, 'ORD9', 1600)", 1000 + msId);
		MatchingFixture.execute("INSERT INTO FISDTA.FABBH (BBBDR, BBVST, BBBJR, BBRNR, BBDOKN, BBKVVD, BBBTCH, BBSNX, BBSNF2, BBPER, BBDAT, BBBED, BBVRG) "
				+ "VALUES (1, 1, 26, ?, 5001, 1, 1, 1, 1, 12, 20261217, 250, 250)", 1000 + msId);

		MatchingBrowser browser = open();
		LoginHelper loginHelper = (LoginHelper) browser.getSession().getAttribute(LoginHelper.LOGINHELPER);
		// Creates the FAGVERSLEV data area through a CommandCall on the AS400 connection kept in
		// the session's LoginHelper; it has to exist before matching starts, because the fill
		// script reads it.
		new CommandCall(loginHelper.getAs400()).run("CRTDTAARA DTAARA(FISDTA/FAGVERSLEV) TYPE(*CHAR) LEN(10) VALUE('12.01.003')");
		// The trailing space in the option label keeps "Test 1 " from also matching "Test 12".
		String screen = browser.click("Automatic matching", browser.select("Test " + msId + " "));
		assertTrue(screen, screen.contains("Processing finished"));

		List<Object[]> rows = MatchingFixture.query("SELECT LEGACYKEY, AMTTOMATCH, VAL02 FROM " + data + "MATCHDTAH WHERE MSID=? AND AB=?", msId, "A");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0)[0].toString(), rows.get(0)[0].toString().contains(String.valueOf(1000 + msId)));
		// compareTo is used instead of equals because BigDecimal.equals also compares scale, so
		// 250 and 250.00 would differ.
		assertEquals(0, new BigDecimal("250").compareTo((BigDecimal) rows.get(0)[1]));
		assertEquals("Kantoorhandel De Pen", rows.get(0)[2].toString().trim());
	}

	@Test
	public void fmsPurchaseInvoices() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("FMS", new String[0], new String[0]);
		int msId = matchSource.getMatchSourceId();
		String data = MatchingFixture.ENVIRONMENT + ".";
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		// operation area 001 of the stand-in FMS (data library FMSDTA), administration 100
		MatchingFixture.createScript("FMS", "FACT", "F", "FMSINK" + msId, "JAVA:nl.quarara.matching.script.fms.FmsInkFact 001 100 2026");
		// invoice 240001 of creditor 5001 in the stand-in FMS (booking 7001), shown with the creditor's name, the booking's description
		// and cost unit and its third individual column
		String[] fields = { "CREDNM", "OMSCHR1", "KSTDR", "INDIV3" };
		for (int i = 0; i < fields.length; i++)
		{
			MatchingFixture.execute("INSERT INTO " + data + "SOURCEFLD (APPID, SOURCEID, ID, DESCR, TYPE, LENGTH, DECIMALS) VALUES ('FMS', 'FACT', ?, ?, 'A', 30, 0)", fields[i], fields[i]);
		}
		// The fetch method "2/001/100/2026" carries the same area, administration and year as the
		// script arguments "001 100 2026".
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=?, FETCHMETHD=?, FLD02A=?, FLD03A=?, FLD04A=?, FLD05A=? WHERE MSID=?", "FMSINK" + msId, "2/001/100/2026",
				fields[0], fields[1], fields[2], fields[3], msId);
		// Invoice 240001 of creditor '5001' with BLKCVB 32000; the order number is built in SQL as
		// 'ORD' followed by msId.
		MatchingFixture.execute("INSERT INTO FMSDTA.FOBLREP (BLAACD, BLSXCI, BLEENP, BLBBN9, BLAYN5, BLTRST, BLWZCD, BLSWCI, BLKCVB, BLKBVB, BLH6QT, BLKDVB, BLJQTM, BLJOTM) "
				+ "VALUES ('100', '2024', 7001, 240001, 1, 'C', '5001', 'EUR', 32000, 0, 1, 0, 'ORD' || ?, '')", msId);

		MatchingBrowser browser = open();
		String screen = browser.click("Automatic matching", browser.select("Test " + msId + " "));
		assertTrue(screen, screen.contains("Processing finished"));

		List<Object[]> rows = MatchingFixture.query("SELECT LEGACYKEY, AMTTOMATCH, DOCID, VAL02, VAL03, VAL04, VAL05 FROM " + data + "MATCHDTAH WHERE MSID=? AND AB=?", msId, "A");
		assertEquals(1, rows.size());
		// The legacy key starts with administration '100', then the invoice number zero-padded to
		// 13 digits: 240001 becomes "0000000240001".
		assertTrue(rows.get(0)[0].toString(), rows.get(0)[0].toString().startsWith("100.0000000240001."));
		// The inserted 32000 is expected back as 320, so the script divides that column by 100.
		assertEquals(0, new BigDecimal("320").compareTo((BigDecimal) rows.get(0)[1]));
		// The document id, description, cost unit and individual column are not inserted by this
		// test; they rely on host data already present for creditor 5001 and booking 7001.
		assertEquals("DOC240001|Kantoorhandel De Pen|Papier en pennen|10|CONTRACT-17", rows.get(0)[2].toString().trim() + "|" + rows.get(0)[3].toString().trim() + "|"
				+ rows.get(0)[4].toString().trim() + "|" + rows.get(0)[5].toString().trim() + "|" + rows.get(0)[6].toString().trim());
	}

	@Test
	public void fmsInvoiceLineWithoutAnOrderOfItsOwn() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("FMO", new String[0], new String[0]);
		int msId = matchSource.getMatchSourceId();
		String data = MatchingFixture.ENVIRONMENT + ".";
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		MatchingFixture.createScript("FMO", "FACT", "F", "FMSINK" + msId, "JAVA:nl.quarara.matching.script.fms.FmsInkFact 001 100 2026");
		MatchingFixture.execute("INSERT INTO " + data + "SOURCEFLD (APPID, SOURCEID, ID, DESCR, TYPE, LENGTH, DECIMALS) VALUES ('FMO', 'FACT', 'ORDER', 'ORDER', 'A', 30, 0)");
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=?, FETCHMETHD=?, FLD02A=? WHERE MSID=? ", "FMSINK" + msId, "2/001/100/2026", "ORDER", msId);
		// the invoice's line has no order (BLJQTM blank); the invoice's order lines (FOADREP) name two orders
		int invoice = 260000 + msId;
		MatchingFixture.execute("INSERT INTO FMSDTA.FOBLREP (BLAACD, BLSXCI, BLEENP, BLBBN9, BLAYN5, BLTRST, BLWZCD, BLSWCI, BLKCVB, BLKBVB, BLH6QT, BLKDVB, BLJQTM, BLJOTM) "
				+ "VALUES ('100', '2024', 7002, ?, 1, 'C', '5001', 'EUR', 5000, 0, 1, 0, '', '')", invoice);
		// Two order lines for the same invoice, ORDA then ORDB; the line itself has a blank
		// BLJQTM.
		MatchingFixture.execute("INSERT INTO FMSDTA.FOADREP (ADAACD, ADBAN9, ADFWTM) VALUES ('100', ?, 'ORDA'), ('100', ?, 'ORDB')", String.valueOf(invoice), String.valueOf(invoice));

		MatchingBrowser browser = open();
		String screen = browser.click("Automatic matching", browser.select("Test " + msId + " "));
		assertTrue(screen, screen.contains("Processing finished"));

		// the first order is the line's order, the second goes with it as an extended value
		List<Object[]> rows = MatchingFixture.query("SELECT LEGACYKEY, VAL02 FROM " + data + "MATCHDTAH WHERE MSID=? AND AB=?", msId, "A");
		assertEquals(1, rows.size());
		// VAL02 holds the first order because FLD02A maps to field ORDER.
		assertEquals("ORDA", rows.get(0)[1].toString().trim());
		// VALUES is quoted because it is an SQL keyword; the extended row is found by the header
		// row's own legacy key.
		List<Object[]> extended = MatchingFixture.query("SELECT \"VALUES\" FROM " + data + "MATCHDTAX WHERE MSID=? AND LEGACYKEY=?", msId, rows.get(0)[0]);
		// The second order travels as "name=value" text, here "ORDER=ORDB".
		assertEquals("ORDER=ORDB", extended.get(0)[0].toString().trim());
	}

	@Test
	public void aceReceiptsAndOrders() throws Exception
	{
		String data = MatchingFixture.ENVIRONMENT + ".";
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		// the goods receipts of ACE (company 1) are written as the import file of side B (the XML_IN folder)
		MatchSource receipts = MatchingFixture.createMatchSource("ACR", new String[0], new String[0]);
		int msId = receipts.getMatchSourceId();
		File in = MatchingFixture.tempDirectory("acein");
		ApplicationSettingBO.setValue(0, "ACR", "", "XML_IN", in.getPath(), receipts.getDBData());
		// Creditor 30000 + msId links the receipt header, its line, the supplier's address row and
		// the FIS invoice of this run.
		MatchingFixture.execute("INSERT INTO FISDTA.MIGLGO01 (GOBEDR, GOVEST, GOCRED, GOBSTN, GOBSTR, GOVLGG, GOBSDT) VALUES (1, 1, ?, 4711, 1, 1, 170126)", 30000 + msId);
		MatchingFixture.execute("INSERT INTO FISDTA.MIGLGE01 (GEBEDR, GEVEST, GECRED, GEBSTN, GEBSTR, GEVLGG, GEPRDC, GEAMSY, GEAMTR, GEPCUR) VALUES (1, 1, ?, 4711, 1, 1, 'ART1', 123.45, 123.45, 'EUR')", 30000 + msId);
		// the amount in system currency (AMSY, written in cents) is a field of the source with 2 decimals
		MatchingFixture.execute("INSERT INTO " + data + "SOURCEFLD (APPID, SOURCEID, ID, DESCR, TYPE, LENGTH, DECIMALS) VALUES ('ACR', 'ONTV', 'AMSY', 'Bedrag', 'M', 15, 2)");
		MatchingFixture.execute("INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR, SSZK1, SSRWPL, SSADR2) VALUES (1, 1, 2, ?, 'Supplier', 2, 'Utrecht')", 30000 + msId);
		MatchingFixture.createScript("ACR", "ONTV", "F", "ACE" + msId, "JAVA:nl.quarara.matching.script.ace.AceGoedOntv FISDTA 1");
		// the purchase invoices of FIS are written as the import file of side A, their total in cents (a field with 2 decimals)
		MatchingFixture.execute("INSERT INTO FISDTA.FAGPFC (FCBDR, FCVST, FCCRED, FCSTN, FCFCDT, FCKDCD) VALUES (1, 1, ?, 5002, 170126, 2)", 30000 + msId);
		MatchingFixture.execute("INSERT INTO FISDTA.FABBH (BBBDR, BBVST, BBRNR, BBDOKN, BBTOBJ, BBBED, BBANT) VALUES (1, 1, ?, 5002, '1', -98.76, 1)", 30000 + msId);
		MatchingFixture.execute("INSERT INTO " + data + "SOURCEFLD (APPID, SOURCEID, ID, DESCR, TYPE, LENGTH, DECIMALS) VALUES ('ACR', 'FACT', 'TOTBEDRAG', 'Totaal', 'M', 15, 2)");
		MatchingFixture.createScript("ACR", "FACT", "F", "FISX" + msId, "JAVA:nl.quarara.matching.script.fis.FisInkFact_xml FISDTA 1 1");
		// One source gets both scripts: FisInkFact_xml fills side A and AceGoedOntv fills side B.
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=?, SCRIPTB1_I=? WHERE MSID=?", "FISX" + msId, "ACE" + msId, msId);

		// the order numbers of ACE (file MIGPIB) complete the invoices loaded by the fill script of side A
		MatchSource orders = MatchingFixture.createMatchSource("ACO", new String[0], new String[0]);
		int ordersId = orders.getMatchSourceId();
		// MIGPIB ties invoice 5001 of creditor 30000 + ordersId to order 4711, the value
		// AceBestelnrs is expected to fill in.
		MatchingFixture.execute("INSERT INTO FISDTA.MIGPIB (IBBEDR, IBVEST, IBCRED, IBFAKN, IBBSTN) VALUES (1, 1, ?, 5001, 4711)", 30000 + ordersId);
		// The script has three steps separated by ";\n". First it inserts an MMIN row INV1 whose
		// VAL03 is the creditor and VAL06 the invoice 5001. Then it runs AceBestelnrs. Last it
		// adds a #DEFINE_FIELDNAMES row naming VAL08 "ORDERNR". {#MMDTALIB} and {#MSID} are
		// placeholders that are filled in when the script runs.
		MatchingFixture.createScript("ACO", "FACT", "F", "ACO" + ordersId,
				"INSERT INTO {#MMDTALIB}.MMIN (MSID, LEGACYKEY, SEQNR, VAL01, VAL02, VAL03, VAL06, CURRENCY, AMTTOMATCH) VALUES ({#MSID}, 'INV1', 0, '1', '1', '"
						+ (30000 + ordersId) + "', '5001', 'EUR', 80);\nJAVA:nl.quarara.matching.script.ace.AceBestelnrs FISDTA;\n"
						+ "INSERT INTO {#MMDTALIB}.MMIN (MSID, LEGACYKEY, SEQNR, VAL08) VALUES ({#MSID}, '#DEFINE_FIELDNAMES', 0, 'ORDERNR')");
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=? WHERE MSID=?", "ACO" + ordersId, ordersId);

		MatchingBrowser browser = open();
		assertTrue(browser.click("Automatic matching", browser.select("Test " + msId + " ")).contains("Processing finished"));
		String receipt = new String(Files.readAllBytes(new File(in, "ONTV.xml").toPath()), "UTF-8");
		// The key joins the first five receipt values, GOBEDR, GOVEST, GOCRED, GOBSTN and GOBSTR,
		// with slashes. GOBSDT 170126 is expected as BSDT 20260117. SSZK1 and SSADR2 of the
		// address row come out as NAAM and PLTS.
		assertTrue(receipt, receipt.contains("key=\"1/1/" + (30000 + msId) + "/4711/1\"") && receipt.contains("<var name=\"BSDT\" val=\"20260117\"/>")
				&& receipt.contains("<var name=\"NAAM\" val=\"Supplier\"/>") && receipt.contains("<var name=\"PLTS\" val=\"Utrecht\"/>"));
		List<Object[]> loaded = MatchingFixture.query("SELECT AMTTOMATCH, CURRENCY FROM " + data + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", msId, "1/1/" + (30000 + msId) + "/4711/1");
		assertEquals(0, new BigDecimal("123.45").compareTo((BigDecimal) loaded.get(0)[0]));
		assertEquals("EUR", loaded.get(0)[1].toString().trim());
		// The invoice key is "1/1/<creditor>/5002"; FABBH holds -98.76, but 98.76 is expected, so
		// the sign is dropped.
		loaded = MatchingFixture.query("SELECT AMTTOMATCH FROM " + data + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", msId, "1/1/" + (30000 + msId) + "/5002");
		assertEquals(0, new BigDecimal("98.76").compareTo((BigDecimal) loaded.get(0)[0]));
		assertTrue(browser.click("Automatic matching", browser.select("Test " + ordersId + " ")).contains("Processing finished"));
		// VAL01 was inserted as '1' and must now be order 4711, zero-padded to 9 digits.
		assertEquals("000004711", MatchingFixture.query("SELECT VAL01 FROM " + data + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", ordersId, "INV1").get(0)[0].toString().trim());
	}

	@Test
	public void fisInvoiceOfSixLinesAsImportFile() throws Exception
	{
		// FisInkFact_xml writes the first five lines of an invoice as details; its total is that of all six lines of 10.00
		MatchSource matchSource = MatchingFixture.createMatchSource("FX6", new String[0], new String[0]);
		int msId = matchSource.getMatchSourceId();
		String data = MatchingFixture.ENVIRONMENT + ".";
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		File in = MatchingFixture.tempDirectory("fx6in");
		ApplicationSettingBO.setValue(0, "FX6", "", "XML_IN", in.getPath(), matchSource.getDBData());
		MatchingFixture.execute("INSERT INTO FISDTA.FAGPFC (FCBDR, FCVST, FCCRED, FCSTN, FCFCDT, FCKDCD) VALUES (1, 1, ?, 5006, 170126, 2)", 40000 + msId);
		// Six lines of -10 for invoice 5006; the expected total is 6 × 10 = 60, which includes the
		// sixth line that is not written as a detail.
		for (int i = 0; i < 6; i++)
		{
			MatchingFixture.execute("INSERT INTO FISDTA.FABBH (BBBDR, BBVST, BBRNR, BBDOKN, BBTOBJ, BBBED, BBANT) VALUES (1, 1, ?, 5006, '1', -10, 1)", 40000 + msId);
		}
		MatchingFixture.execute("INSERT INTO " + data + "SOURCEFLD (APPID, SOURCEID, ID, DESCR, TYPE, LENGTH, DECIMALS) VALUES ('FX6', 'FACT', 'TOTBEDRAG', 'Totaal', 'M', 15, 2)");
		MatchingFixture.createScript("FX6", "FACT", "F", "FISX" + msId, "JAVA:nl.quarara.matching.script.fis.FisInkFact_xml FISDTA 1 1");
		// SCRIPTB1_I is blanked so side B has no fill script in this run.
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=?, SCRIPTB1_I='' WHERE MSID=?", "FISX" + msId, msId);

		MatchingBrowser browser = open();
		assertTrue(browser.click("Automatic matching", browser.select("Test " + msId + " ")).contains("Processing finished"));
		List<Object[]> loaded = MatchingFixture.query("SELECT AMTTOMATCH FROM " + data + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", msId, "1/1/" + (40000 + msId) + "/5006");
		assertEquals(0, new BigDecimal("60").compareTo((BigDecimal) loaded.get(0)[0]));
	}

	@Test
	public void jdaFiles() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("JDA", new String[0], new String[0]);
		int msId = matchSource.getMatchSourceId();
		String data = MatchingFixture.ENVIRONMENT + ".";
		File root = MatchingFixture.tempDirectory("ifs");
		new File(root, "jda/in").mkdirs();
		new File(root, "jda/done").mkdirs();
		new File(root, "jda/error").mkdirs();
		String[] fields = new String[36];
		Arrays.fill(fields, "");
		fields[0] = "C1";
		fields[1] = "INV";
		fields[4] = "ACC" + msId;
		fields[10] = "2";
		fields[11] = "50";
		fields[12] = "100";
		fields[13] = "EUR";
		fields[14] = "100";
		fields[34] = "REF1";
		FileWriter writer = new FileWriter(new File(root, "jda/in/jda.txt"));
		writer.write(String.join("|", fields) + "\n");
		writer.close();
		// The translation table is created only once per environment, since other tests may
		// already have added it. Its paths are relative to as400.ifs.root: DIRECTORY is read from,
		// VERWERKT receives processed files, ERROR failed ones.
		if (MatchingFixture.query("SELECT * FROM " + data + "TRANS WHERE TABLEID=?", "JDA").isEmpty())
		{
			MatchingFixture.execute("INSERT INTO " + data + "TRANS (TABLEID, DESCR) VALUES (?, ?)", "JDA", "JDA");
			String value = "INSERT INTO " + data + "TRANSVAL (TABLEID, VALUEFROM, VALUETO, CASESENS) VALUES ('JDA', ?, ?, FALSE)";
			MatchingFixture.execute(value, "DIRECTORY", "/jda/in/");
			MatchingFixture.execute(value, "VERWERKT", "/jda/done/");
			MatchingFixture.execute(value, "ERROR", "/jda/error/");
		}
		MatchingFixture.createScript("JDA", "FACT", "F", "JDA" + msId, "JAVA:nl.quarara.matching.script.jda.JdaScript");
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=? WHERE MSID=?", "JDA" + msId, msId);

		// The old value is saved so the finally block can restore it, or clear it when it was
		// unset, so later tests do not read this run's temporary folder.
		String ifsRoot = System.getProperty("as400.ifs.root");
		System.setProperty("as400.ifs.root", root.getPath());
		try
		{
			MatchingBrowser browser = open();
			assertTrue(browser.click("Automatic matching", browser.select("Test " + msId + " ")).contains("Processing finished"));
		}
		finally
		{
			if (ifsRoot == null)
				System.clearProperty("as400.ifs.root");
			else
				System.setProperty("as400.ifs.root", ifsRoot);
		}
		List<Object[]> rows = MatchingFixture.query("SELECT LEGACYKEY, AMTTOMTCHF, DOCID FROM " + data + "MATCHDTAH WHERE MSID=? AND AB=?", msId, "A");
		assertEquals(1, rows.size());
		assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) rows.get(0)[1]));
		assertEquals("REF1", rows.get(0)[2].toString().trim());
		// After a successful run the input file is found in the done folder.
		assertTrue(new File(root, "jda/done/jda.txt").exists());
	}

	@Test
	public void maskFiles() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("MSK", new String[0], new String[0]);
		int msId = matchSource.getMatchSourceId();
		String data = MatchingFixture.ENVIRONMENT + ".";
		File root = MatchingFixture.tempDirectory("ifs");
		new File(root, "mask/in").mkdirs();
		new File(root, "mask/done").mkdirs();
		new File(root, "mask/error").mkdirs();
		// The mask line has 41 semicolon-separated columns. Column 1 becomes the legacy key, 3
		// becomes VAL01 and 34 DOCID. Column 36 holds the amount with a decimal comma: "75,5"
		// loads as 75.5.
		String[] fields = new String[41];
		Arrays.fill(fields, "");
		fields[1] = "M" + msId;
		fields[3] = "ORDM";
		fields[34] = "DOCM";
		fields[35] = "EUR";
		fields[36] = "75,5";
		fields[37] = "75,5";
		fields[40] = "1";
		// the file's one line is followed by an empty line
		String name = "MS" + String.format("%03d", msId) + ".csv";
		FileWriter writer = new FileWriter(new File(root, "mask/in/" + name));
		// The trailing empty line is written on purpose; the run must still finish and load the
		// one row.
		writer.write(String.join(";", fields) + "\n\n");
		writer.close();
		if (MatchingFixture.query("SELECT * FROM " + data + "TRANS WHERE TABLEID=?", "MASK").isEmpty())
		{
			MatchingFixture.execute("INSERT INTO " + data + "TRANS (TABLEID, DESCR) VALUES (?, ?)", "MASK", "MASK");
			String value = "INSERT INTO " + data + "TRANSVAL (TABLEID, VALUEFROM, VALUETO, CASESENS) VALUES ('MASK', ?, ?, FALSE)";
			MatchingFixture.execute(value, "DIRECTORY", "/mask/in/");
			MatchingFixture.execute(value, "VERWERKT", "/mask/done/");
			MatchingFixture.execute(value, "ERROR", "/mask/error/");
			// Only the MASK table gets a PREFIX row here; it matches the "MS" at the start of the
			// file name.
			MatchingFixture.execute(value, "PREFIX", "MS");
		}
		MatchingFixture.createScript("MSK", "FACT", "F", "MASK" + msId, "JAVA:nl.quarara.matching.script.mask.MaskScript");
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=? WHERE MSID=?", "MASK" + msId, msId);

		String ifsRoot = System.getProperty("as400.ifs.root");
		System.setProperty("as400.ifs.root", root.getPath());
		try
		{
			MatchingBrowser browser = open();
			assertTrue(browser.click("Automatic matching", browser.select("Test " + msId + " ")).contains("Processing finished"));
		}
		finally
		{
			if (ifsRoot == null)
				System.clearProperty("as400.ifs.root");
			else
				System.setProperty("as400.ifs.root", ifsRoot);
		}
		List<Object[]> rows = MatchingFixture.query("SELECT VAL01, AMTTOMATCH, DOCID FROM " + data + "MATCHDTAH WHERE MSID=? AND AB=? AND LEGACYKEY=?", msId, "A", "M" + msId);
		assertEquals(1, rows.size());
		assertEquals("ORDM", rows.get(0)[0].toString().trim());
		assertEquals(0, new BigDecimal("75.5").compareTo((BigDecimal) rows.get(0)[1]));
		assertEquals("DOCM", rows.get(0)[2].toString().trim());
		assertTrue(new File(root, "mask/done/" + name).exists());
	}

	@Test
	public void jdaAndMaskFilesWithAmountsOfMoreThanFiveDecimalsAreLoaded() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("JDM", new String[0], new String[0]);
		int msId = matchSource.getMatchSourceId();
		String data = MatchingFixture.ENVIRONMENT + ".";
		File root = MatchingFixture.tempDirectory("ifs");
		// Both scripts read from the same temporary IFS root, so both folder trees are created
		// under it.
		String[] folders = { "jda/in", "jda/done", "jda/error", "mask/in", "mask/done", "mask/error" };
		for (int i = 0; i < folders.length; i++)
			new File(root, folders[i]).mkdirs();
		// side A: a JDA line with a price, quantity and amount of six and more decimals
		String[] fields = new String[36];
		Arrays.fill(fields, "");
		fields[0] = "C1";
		fields[1] = "INV";
		fields[4] = "ACC" + msId;
		fields[10] = "2.0000001";
		fields[11] = "50.1234567";
		fields[12] = "100.123456";
		fields[13] = "EUR";
		fields[14] = "100";
		fields[34] = "REF1";
		FileWriter writer = new FileWriter(new File(root, "jda/in/jda.txt"));
		writer.write(String.join("|", fields) + "\n");
		writer.close();
		// side B: a mask line with amounts of six decimals
		fields = new String[41];
		Arrays.fill(fields, "");
		fields[1] = "M" + msId;
		fields[34] = "DOCM";
		fields[35] = "EUR";
		fields[36] = "75,123456";
		fields[37] = "75,123456";
		fields[40] = "1";
		writer = new FileWriter(new File(root, "mask/in/MS" + String.format("%03d", msId) + ".csv"));
		writer.write(String.join(";", fields) + "\n");
		writer.close();
		// Pairs of table id and folder name; the loop steps by 2 and reads tables[t] and tables[t
		// + 1]. When this test creates the tables, the JDA table also gets a PREFIX row.
		String[] tables = { "JDA", "jda", "MASK", "mask" };
		for (int t = 0; t < tables.length; t += 2)
		{
			if (MatchingFixture.query("SELECT * FROM " + data + "TRANS WHERE TABLEID=?", tables[t]).isEmpty())
			{
				MatchingFixture.execute("INSERT INTO " + data + "TRANS (TABLEID, DESCR) VALUES (?, ?)", tables[t], tables[t]);
				String value = "INSERT INTO " + data + "TRANSVAL (TABLEID, VALUEFROM, VALUETO, CASESENS) VALUES (?, ?, ?, FALSE)";
				MatchingFixture.execute(value, tables[t], "DIRECTORY", "/" + tables[t + 1] + "/in/");
				MatchingFixture.execute(value, tables[t], "VERWERKT", "/" + tables[t + 1] + "/done/");
				MatchingFixture.execute(value, tables[t], "ERROR", "/" + tables[t + 1] + "/error/");
				MatchingFixture.execute(value, tables[t], "PREFIX", "MS");
			}
		}
		MatchingFixture.createScript("JDM", "FACT", "F", "JDA" + msId, "JAVA:nl.quarara.matching.script.jda.JdaScript");
		// The mask script is registered under source ONTV and bound to side B, so both sides of
		// one match source load in one run.
		MatchingFixture.createScript("JDM", "ONTV", "F", "MASK" + msId, "JAVA:nl.quarara.matching.script.mask.MaskScript");
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=?, SCRIPTB1_I=? WHERE MSID=?", "JDA" + msId, "MASK" + msId, msId);

		String ifsRoot = System.getProperty("as400.ifs.root");
		System.setProperty("as400.ifs.root", root.getPath());
		try
		{
			MatchingBrowser browser = open();
			String screen = browser.click("Automatic matching", browser.select("Test " + msId + " "));
			assertTrue(screen, screen.contains("Processing finished"));
		}
		finally
		{
			if (ifsRoot == null)
				System.clearProperty("as400.ifs.root");
			else
				System.setProperty("as400.ifs.root", ifsRoot);
		}
		// ORDER BY AB puts side A (the JDA line) first and side B (the mask line) second, which
		// the two assertions below rely on.
		List<Object[]> rows = MatchingFixture.query("SELECT AB, AMTTOMTCHF FROM " + data + "MATCHDTAH WHERE MSID=? ORDER BY AB", msId);
		assertEquals(2, rows.size());
		// 100.123456 and 75,123456 are both expected rounded to two decimals, 100.12 and 75.12.
		assertEquals(0, new BigDecimal("100.12").compareTo((BigDecimal) rows.get(0)[1]));
		assertEquals(0, new BigDecimal("75.12").compareTo((BigDecimal) rows.get(1)[1]));
		assertTrue(new File(root, "jda/done/jda.txt").exists());
	}

	@Test
	public void multiEntryImport() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("MME", new String[0], new String[0]);
		int msId = matchSource.getMatchSourceId();
		String data = MatchingFixture.ENVIRONMENT + ".";
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		// the entries of source "INV<msId>" of the multi-entry library MMEDTA: a header field (the order) and a detail field
		String source = "INV" + msId;
		// ORDERNR is a header field (HEADERFLD "true") and ARTICLE a detail field, both at SEQNR
		// 1, for source INV<msId> of library MMEDTA.
		MatchingFixture.execute("INSERT INTO MMEDTA.SOURCEFLD (ID, SOURCEID, HEADERFLD, SYSTEMFLD, SEQNR) VALUES (?, ?, ?, ?, ?)", "ORDERNR", source, "true", "false", 1);
		MatchingFixture.execute("INSERT INTO MMEDTA.SOURCEFLD (ID, SOURCEID, HEADERFLD, SYSTEMFLD, SEQNR) VALUES (?, ?, ?, ?, ?)", "ARTICLE", source, "false", "false", 1);
		MatchingFixture.execute("INSERT INTO MMEDTA.ENTRYHDR (SOURCEID, ENTRYNR, CURRENCY, DOCID, RATE, FIELD01) VALUES (?, ?, ?, ?, ?, ?)", source, 7, "EUR", "DOC7", 1, "ORD7");
		MatchingFixture.execute("INSERT INTO MMEDTA.ENTRYDET (SOURCEID, ENTRYNR, ENTRYSUBNR, STATUS, QTY, PRICE, AMOUNT, FIELD01) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				source, 7, 2, 0, 3, 10, 30, "ART1");
		MatchingFixture.createScript("MME", "FACT", "F", "MME" + msId, "JAVA:nl.quarara.matching.script.MultiEntryImport MMEDTA " + source);
		MatchingFixture.execute("UPDATE " + data + "MATCHSRC SET SCRIPTA1_I=? WHERE MSID=?", "MME" + msId, msId);

		MatchingBrowser browser = open();
		assertTrue(browser.click("Automatic matching", browser.select("Test " + msId + " ")).contains("Processing finished"));

		// The legacy key is the source id, then entry 7 and sub-number 2, each zero-padded to 15
		// digits.
		List<Object[]> rows = MatchingFixture.query("SELECT VAL01, AMTTOMATCH, DOCID FROM " + data + "MATCHDTAH WHERE MSID=? AND AB=? AND LEGACYKEY=?", msId, "A",
				source + ".000000000000007.000000000000002");
		assertEquals(1, rows.size());
		// The header's FIELD01 "ORD7" lands in VAL01 of the loaded detail row.
		assertEquals("ORD7", rows.get(0)[0].toString().trim());
		assertEquals(0, new BigDecimal("30").compareTo((BigDecimal) rows.get(0)[1]));
		// After the import the detail's status goes from 0 to 9.
		assertEquals(9, ((Number) MatchingFixture.query("SELECT STATUS FROM MMEDTA.ENTRYDET WHERE SOURCEID=?", source).get(0)[0]).intValue());
	}
}
