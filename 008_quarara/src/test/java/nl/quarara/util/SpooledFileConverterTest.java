/*
 * Tests turning spooled files into text and PDF through SpooledFileConverter, using temp folders
 * set as the IFS and spool roots before each test. A spool file's name carries its job number, job
 * name and spool file name, as the assertions on SpooledFileInfo show. The first test also lays a
 * letterhead template under the PDF with ContentUnderPdf and passes files through the IFS helpers
 * write and read. The other two tests check that a 132-column spool file comes out landscape and
 * that a full 66-line page of it stays within the page.
 */
package nl.quarara.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.FilteredTextRenderListener;
import com.itextpdf.text.pdf.parser.LocationTextExtractionStrategy;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RegionTextRenderFilter;
import com.itextpdf.text.pdf.parser.RenderFilter;

/**
 * A user's spooled file read into text and into PDF on letter paper from the IFS, the PDF written
 * to the IFS and read back.
 */
public class SpooledFileConverterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * One AS400 object per test instance, shared by the converter calls and the IFS helpers.
	 */
	private AS400 as400 = new AS400("LOCAL", "MATCHER", "secret");

	@Before
	public void host() throws Exception {
		System.setProperty("as400.ifs.root", folder.newFolder("ifs").getPath());
		System.setProperty("as400.spool.root", folder.newFolder("spool").getPath());
		File user = new File(System.getProperty("as400.spool.root"), "MATCHER");
		user.mkdirs();
		// Each form feed ends a page, so this spool file has two pages.
		Files.write(new File(user, "012345.MM0004.QSYSPRT.1.txt").toPath(), "Invoice 1\nTotal 10,00\fInvoice 2\nTotal 20,00\f".getBytes("UTF-8"));
	}

	@Test
	public void spooledFileToTextAndPdfOnLetterPaper() throws Exception {
		// The user is given in lower case, yet the file under the MATCHER folder is found.
		List files = SpooledFileConverter.getSpoolFileList(as400, "matcher");
		assertEquals(1, files.size());
		SpooledFileInfo info = (SpooledFileInfo) files.get(0);
		assertEquals("QSYSPRT", info.getSpoolfileName());
		assertEquals("MM0004", info.getJobName());
		assertEquals("012345", info.getJobNumber());
		assertEquals(2, info.getPages());
		assertEquals("Invoice 1\nTotal 10,00\fInvoice 2\nTotal 20,00\f", SpooledFileConverter.cvtToText(info).toString());
		// Asking for the last 1 page yields only the second page, without its form feed.
		assertEquals("Invoice 2\nTotal 20,00", SpooledFileConverter.getLastPages(as400, info.getSpooledFile(), 1).toString());

		write("/home/mm/templates/DEFAULT.pdf", letterPaper());
		// The template is first passed to cvtToPdf, then laid under the result by ContentUnderPdf
		// with the arguments 20 and 20.
		byte[] pdf = SpooledFileConverter.cvtToPdf(info, true, false, read("/home/mm/templates/DEFAULT.pdf"), null, 0);
		pdf = new ContentUnderPdf().createPdf(pdf, null, read("/home/mm/templates/DEFAULT.pdf"), 20, 20);
		write("/home/mm/archive/QSYSPRT.pdf", pdf);

		PdfReader reader = new PdfReader(read("/home/mm/archive/QSYSPRT.pdf"));
		assertEquals(2, reader.getNumberOfPages());
		// The page is expected to keep the A4 width of the template.
		assertEquals(PageSize.A4.getWidth(), reader.getPageSize(2).getWidth(), 0.1);
		String page2 = PdfTextExtractor.getTextFromPage(reader, 2);
		// Page 2 must hold the second spool page and the letterhead, and nothing of the first
		// page.
		assertTrue(page2, page2.contains("Invoice 2") && page2.contains("Total 20,00") && page2.contains("LETTERHEAD"));
		assertTrue(!page2.contains("Invoice 1"));
	}

	@Test
	public void wideSpooledFileGoesLandscape() throws Exception {
		File user = new File(System.getProperty("as400.spool.root"), "MATCHER");
		StringBuffer line = new StringBuffer();
		// Builds one 132-character line of the digits 0 to 9, repeated.
		for (int i = 0; i < 132; i++) {
			line.append(i % 10);
		}
		Files.write(new File(user, "012346.MM0005.QSYSPRT.1.txt").toPath(), line.toString().getBytes("UTF-8"));
		// The folder now holds the file from @Before and this one; the test expects this one as
		// the second entry.
		SpooledFileInfo info = (SpooledFileInfo) SpooledFileConverter.getSpoolFileList(as400, "MATCHER").get(1);
		PdfReader reader = new PdfReader(SpooledFileConverter.cvtToPdf(info));
		// In landscape the rotated page width equals the A4 height.
		assertEquals(PageSize.A4.getHeight(), reader.getPageSizeWithRotation(1).getWidth(), 0.1);
		assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains(line.toString()));
	}

	@Test
	public void aFullWidePageFitsOnTheLandscapePage() throws Exception {
		File user = new File(System.getProperty("as400.spool.root"), "MATCHER");
		StringBuffer text = new StringBuffer();
		for (int i = 1; i <= 66; i++) {
			text.append(i < 10 ? "Line 0" + i : "Line " + i);
			for (int c = 7; c < 132; c++) {
				text.append('.');
			}
			text.append('\n');
		}
		Files.write(new File(user, "012347.MM0006.QSYSPRT.1.txt").toPath(), text.toString().getBytes("UTF-8"));
		SpooledFileInfo info = (SpooledFileInfo) SpooledFileConverter.getSpoolFileList(as400, "MATCHER").get(1);
		PdfReader reader = new PdfReader(SpooledFileConverter.cvtToPdf(info));
		RenderFilter onThePage = new RegionTextRenderFilter(reader.getPageSize(1));
		String page = PdfTextExtractor.getTextFromPage(reader, 1, new FilteredTextRenderListener(new LocationTextExtractionStrategy(), onThePage));
		assertTrue(page, page.contains("Line 01") && page.contains("Line 66"));
	}

	/**
	 * Builds a one-page A4 PDF that holds only LETTERHEAD, to serve as the template.
	 */
	private byte[] letterPaper() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(PageSize.A4);
		PdfWriter.getInstance(document, out);
		document.open();
		document.add(new Paragraph("LETTERHEAD"));
		document.close();
		return out.toByteArray();
	}

	private void write(String path, byte[] data) throws Exception {
		IFSFileOutputStream out = new IFSFileOutputStream(new IFSFile(as400, path));
		out.write(data);
		out.close();
	}

	private byte[] read(String path) throws Exception {
		IFSFile file = new IFSFile(as400, path);
		byte[] data = new byte[(int) file.length()];
		IFSFileInputStream in = new IFSFileInputStream(file);
		// A single read may return fewer bytes than asked for, so the loop keeps reading until the
		// array is full.
		for (int offset = 0; offset < data.length;) {
			offset += in.read(data, offset, data.length - offset);
		}
		in.close();
		return data;
	}
}
