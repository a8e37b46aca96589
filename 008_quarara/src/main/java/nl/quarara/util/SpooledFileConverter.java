package nl.quarara.util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SpooledFile;
import com.ibm.as400.access.SpooledFileList;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Lists the spooled files of a user and turns a spooled file (text, a form feed between pages) into
 * text or PDF: one PDF page a spooled page, in a fixed-width font.
 */
public class SpooledFileConverter {

	private static final float MARGIN = 36;
	private static final float MAXIMUM_FONT_SIZE = 10;
	/** The width of a character of a fixed-width font, in font size units. */
	private static final float CHARACTER_WIDTH = 0.6f;

	public static List getSpoolFileList(AS400 as400, String user) throws Exception {
		List result = new ArrayList();
		SpooledFileList list = new SpooledFileList(as400);
		list.setUserFilter(user);
		list.openSynchronously();
		try {
			for (Enumeration e = list.getObjects(); e.hasMoreElements();) {
				result.add(new SpooledFileInfo((SpooledFile) e.nextElement()));
			}
		} finally {
			list.close();
		}
		return result;
	}

	/**
	 * The pages of a spooled file's text; a form feed ends a page, a form feed at the end adds no
	 * empty page.
	 */
	static String[] getPages(String text) {
		if (text.length() == 0) {
			return new String[0];
		}
		if (text.endsWith("\f")) {
			text = text.substring(0, text.length() - 1);
		}
		return text.split("\f", -1);
	}

	public static StringBuffer cvtToText(SpooledFileInfo info) throws Exception {
		return new StringBuffer(info.getText());
	}

	/**
	 * The last numberOfPages pages, a form feed between pages.
	 */
	public static StringBuffer getLastPages(AS400 as400, SpooledFile spooledFile, int numberOfPages) throws Exception {
		String[] pages = getPages(new SpooledFileInfo(spooledFile).getText());
		StringBuffer sb = new StringBuffer();
		for (int i = Math.max(0, pages.length - numberOfPages); i < pages.length; i++) {
			if (sb.length() > 0) {
				sb.append('\f');
			}
			sb.append(pages[i]);
		}
		return sb;
	}

	/**
	 * A4, landscape when a line is longer than 80 characters, Courier in the size that fits.
	 */
	public static byte[] cvtToPdf(SpooledFileInfo info) throws Exception {
		String[] pages = getPages(info.getText());
		return cvtToPdf(pages, getMaximumLineLength(pages) <= 80, false, null, null, 0);
	}

	/**
	 * @param portrait false: landscape
	 * @param letter US letter instead of A4
	 * @param contentUnder a PDF whose first page is drawn under every page, or null
	 * @param fontName a PDF font name, null for Courier
	 * @param fontSize 0: the size at which the longest line and the lines of the longest page fit the page
	 */
	public static byte[] cvtToPdf(SpooledFileInfo info, boolean portrait, boolean letter, byte[] contentUnder, String fontName, float fontSize)
			throws Exception {
		return cvtToPdf(getPages(info.getText()), portrait, letter, contentUnder, fontName, fontSize);
	}

	private static byte[] cvtToPdf(String[] pages, boolean portrait, boolean letter, byte[] contentUnder, String fontName, float fontSize)
			throws Exception {
		Rectangle pageSize = letter ? PageSize.LETTER : PageSize.A4;
		if (!portrait) {
			pageSize = pageSize.rotate();
		}
		BaseFont font = BaseFont.createFont(fontName == null ? BaseFont.COURIER : fontName, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
		if (fontSize <= 0) {
			int length = Math.max(1, getMaximumLineLength(pages));
			fontSize = Math.min(MAXIMUM_FONT_SIZE, (pageSize.getWidth() - 2 * MARGIN) / (length * CHARACTER_WIDTH));
			int lineCount = 1;
			for (int p = 0; p < pages.length; p++) {
				lineCount = Math.max(lineCount, pages[p].split("\r?\n", -1).length);
			}
			fontSize = Math.min(fontSize, (pageSize.getHeight() - 2 * MARGIN) / (1 + 1.2f * (lineCount - 1)));
		}
		float leading = fontSize * 1.2f;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(pageSize);
		PdfWriter writer = PdfWriter.getInstance(document, out);
		document.open();
		PdfImportedPage under = contentUnder == null ? null : writer.getImportedPage(new PdfReader(contentUnder), 1);
		for (int p = 0; p < Math.max(1, pages.length); p++) {
			if (under != null) {
				writer.getDirectContentUnder().addTemplate(under, 0, 0);
			}
			PdfContentByte cb = writer.getDirectContent();
			cb.beginText();
			cb.setFontAndSize(font, fontSize);
			float y = pageSize.getHeight() - MARGIN - fontSize;
			String[] lines = p < pages.length ? pages[p].split("\r?\n", -1) : new String[0];
			for (int i = 0; i < lines.length; i++) {
				cb.setTextMatrix(MARGIN, y);
				cb.showText(lines[i]);
				y -= leading;
			}
			cb.endText();
			writer.setPageEmpty(false);
			document.newPage();
		}
		document.close();
		return out.toByteArray();
	}

	private static int getMaximumLineLength(String[] pages) {
		int length = 0;
		for (int p = 0; p < pages.length; p++) {
			String[] lines = pages[p].split("\r?\n");
			for (int i = 0; i < lines.length; i++) {
				length = Math.max(length, lines[i].length());
			}
		}
		return length;
	}
}
