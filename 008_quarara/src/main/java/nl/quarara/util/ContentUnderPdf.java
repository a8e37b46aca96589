package nl.quarara.util;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Lays every page of a PDF over the first page of another one (e.g. letter paper), on pages of the
 * latter's size.
 */
public class ContentUnderPdf {

	/**
	 * @param targetPdf a file the result is written to as well, or null
	 * @param leftMargin how far (in points) the source pages are moved to the right
	 * @param topMargin how far (in points) the source pages are moved down
	 * @return the resulting PDF
	 */
	public byte[] createPdf(byte[] sourcePdf, String targetPdf, byte[] contentUnderPdf, int leftMargin, int topMargin) throws Exception {
		PdfReader underReader = new PdfReader(contentUnderPdf);
		Rectangle pageSize = underReader.getPageSizeWithRotation(1);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		Document document = new Document(pageSize);
		PdfWriter writer = PdfWriter.getInstance(document, stream);
		document.open();
		PdfImportedPage under = writer.getImportedPage(underReader, 1);
		PdfReader reader = new PdfReader(sourcePdf);
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			writer.getDirectContentUnder().addTemplate(under, 0, 0);
			writer.getDirectContent().addTemplate(writer.getImportedPage(reader, i), leftMargin, -topMargin);
			document.newPage();
		}
		document.close();
		if (targetPdf != null) {
			FileOutputStream fos = new FileOutputStream(targetPdf);
			try {
				fos.write(stream.toByteArray());
			}
			finally {
				fos.close();
			}
		}
		return stream.toByteArray();
	}
}
