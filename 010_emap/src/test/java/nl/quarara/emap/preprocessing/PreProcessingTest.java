/*
 * Points the application properties at a temporary folder for each test, then runs the
 * preprocessing listener's steps and the directory cleanup against files made there. setUp saves
 * the current property list and writes a copy that adds FileRootPath, ArchiveMode and ArchiveURL
 * entries. tearDown writes the saved list back. The archive test also reads the spool file
 * manager's archive through ServiceHandler and removes the document it checked.
 */
package nl.quarara.emap.preprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.utility.DirectoryCleaner;
import nl.quarara.spoolfilemanager.service.beans.ArchiveDocument;
import nl.quarara.spoolfilemanager.service.servlet.ServiceHandler;
import nl.quarara.util.NameValuePair;
import nl.quarara.util.PropertiesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One run of the preprocessing folder listener on a zip bundle of an invoice: the bundle is
 * unpacked and archived, the invoice image goes to the spool file manager's archive, and the
 * invoice XML, stamped with the reference of its image, waits in NotProcessed for its import.
 * The cleanup of the folders removes the processed, exported and faulty files older than the
 * clearing period.
 */
public class PreProcessingTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The list as it was read before the test, written back unchanged in tearDown.
	 */
	private List settings;

	@Before
	public void setUp() throws Exception {
		settings = PropertiesHelper.getPropertyList(ApplicationProperty.FILENAME);
		List changed = new ArrayList();
		for (Iterator i = settings.iterator(); i.hasNext();) {
			NameValuePair pair = (NameValuePair) i.next();
			// Builds a new list of copied pairs, so the saved list is not the one extended below.
			changed.add(new NameValuePair(pair.getName(), pair.getValue()));
		}
		// These entries are appended after the copied ones, even when the file already holds the
		// same names.
		changed.add(new NameValuePair("FileRootPath", folder.getRoot().getPath()));
		changed.add(new NameValuePair("ArchiveMode", "SFM"));
		changed.add(new NameValuePair("ArchiveURL", "EMAP"));
		PropertiesHelper.savePropertyList(changed, ApplicationProperty.FILENAME);
	}

	@After
	public void tearDown() throws Exception {
		PropertiesHelper.savePropertyList(settings, ApplicationProperty.FILENAME);
	}

	@Test
	public void bundleIsUnpackedArchivedAndItsXmlQueued() throws Exception {
		// The clock value makes the entry names and the image bytes differ from run to run, so the
		// fetched document can be matched to this run's key.
		String key = String.valueOf(System.currentTimeMillis());
		File preProcessing = folder.newFolder("PreProcessing");
		File notProcessed = folder.newFolder("NotProcessed");
		File archive = folder.newFolder("Archive");
		byte[] image = ("%PDF-1.4 invoice " + key).getBytes("ISO-8859-1");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(preProcessing, "invoices.zip")));
		// The XML and PDF entries share the base name factuur[key] and differ only in extension.
		zip.putNextEntry(new ZipEntry("factuur[" + key + "].xml"));
		zip.write("<invoice><number>1001</number></invoice>".getBytes("UTF-8"));
		zip.putNextEntry(new ZipEntry("factuur[" + key + "].pdf"));
		zip.write(image);
		zip.close();

		// what each run of PreProcessingFolderListener does
		ApplicationProperty properties = ApplicationProperty.getInstance();
		File unzipFolder = new File(folder.getRoot(), properties.getRoute());
		assertTrue(PreProcessingFolderListener.unzip(preProcessing, unzipFolder, properties.getUnzipPattern()));
		PreProcessingHelper.proces(preProcessing, properties.getDataPattern(), properties.getImagePattern(), properties.getAttachmentPattern());

		assertEquals(0, preProcessing.list().length);
		assertEquals(1, archive.list((d, n) -> n.startsWith("invoices") && n.endsWith(".zip")).length);
		File[] queued = notProcessed.listFiles();
		assertEquals(1, queued.length);
		String xml = new String(Files.readAllBytes(queued[0].toPath()), "UTF-8");
		assertTrue(xml, xml.contains("<number>1001</number>"));
		// Takes the value of the last docId attribute in the text, for example <image docId="A7"/>
		// gives A7. The greedy leading .* makes the last match win, and if there is no docId the
		// whole XML comes back unchanged.
		String refId = xml.replaceAll("(?s).*docId=\"([^\"]*)\".*", "$1");
		ArchiveDocument document = ServiceHandler.getDocument(refId);
		assertEquals("factuur[" + key + "].pdf", document.getDocName());
		assertEquals("EMAP", document.getType());
		assertTrue(java.util.Arrays.equals(image, document.getContent()));
		// This call is not in a finally block, so a failed assertion above leaves the document in
		// the archive.
		ServiceHandler.removeDocument(refId);
	}

	@Test
	public void zipInsideABundleIsUnpackedToo() throws Exception {
		File preProcessing = folder.newFolder("PreProcessing");
		folder.newFolder("Archive");
		// The inner zip is built in memory and then stored as the entry invoices.zip of
		// bundle.zip.
		java.io.ByteArrayOutputStream inner = new java.io.ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(inner);
		zip.putNextEntry(new ZipEntry("factuur[1].xml"));
		zip.write("<invoice/>".getBytes("UTF-8"));
		zip.close();
		zip = new ZipOutputStream(new FileOutputStream(new File(preProcessing, "bundle.zip")));
		zip.putNextEntry(new ZipEntry("invoices.zip"));
		zip.write(inner.toByteArray());
		zip.close();

		ApplicationProperty properties = ApplicationProperty.getInstance();
		PreProcessingFolderListener.unzip(preProcessing, new File(folder.getRoot(), properties.getRoute()), properties.getUnzipPattern());

		// Each zip unpacks into a folder named after it without .zip, nested for the inner one,
		// and the inner zip file itself is gone afterwards.
		assertTrue(new File(preProcessing, "bundle/invoices/factuur[1].xml").exists());
		assertFalse(new File(preProcessing, "bundle/invoices.zip").exists());
	}

	@Test
	public void filesOlderThanTheClearingPeriodAreCleared() throws Exception {
		String[] names = { "Processed", "Export", "Errors", "NotProcessed" };
		// Age in days for each folder, matched index for index with names.
		int[] days = { 40, 32, 2, 40 };
		File[] files = new File[names.length];
		for (int i = 0; i < names.length; i++) {
			files[i] = new File(folder.newFolder(names[i]), "file.csv");
			files[i].createNewFile();
			// 24L keeps the product in long: 40 days is 3,456,000,000 ms, which is past the int
			// limit of 2,147,483,647.
			files[i].setLastModified(System.currentTimeMillis() - days[i] * 24L * 60 * 60 * 1000);
		}

		DirectoryCleaner.clean();

		assertFalse(files[0].exists());
		assertFalse(files[1].exists());
		assertTrue(files[2].exists());
		// The 2-day file in Errors stays, and NotProcessed is not cleared even at 40 days.
		assertTrue(files[3].exists());
	}
}
