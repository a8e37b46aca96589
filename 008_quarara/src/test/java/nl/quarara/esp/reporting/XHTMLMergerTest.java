/*
 * Merges an Invoice, read through an ObjectDataSource, into a small XHTML template with
 * XHTMLMerger, then renders the result with PDFHelper and reads the PDF back as text. The exact
 * merged string pins the rules: ${name} is filled in text and in attributes, an element with a
 * repeat attribute is written once per item of the named list and loses that attribute, and values
 * are escaped. The PDF shows an escaped value as plain text again.
 */
package nl.quarara.esp.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/**
 * A report: an invoice and its lines merged into an XHTML template, then made into a PDF.
 */
public class XHTMLMergerTest {

	public static class Invoice {
		public String getNumber() {
			return "F-1001";
		}

		public List getLines() {
			// Two lines give two copies of the repeated row; the second description holds < and >,
			// which the merge must escape.
			return Arrays.asList(new Line("Consultancy", "120,00"), new Line("Travel <km>", "30,50"));
		}
	}

	public static class Line {
		private String description;
		private String amount;

		Line(String description, String amount) {
			this.description = description;
			this.amount = amount;
		}

		public String getDescription() {
			return description;
		}

		public String getAmount() {
			return amount;
		}
	}

	/**
	 * ${number} resolves on the Invoice through getNumber; inside the repeated tr, ${description}
	 * and ${amount} resolve on each Line of getLines.
	 */
	private static final String TEMPLATE = "<html><body><h1 title=\"${number}\">Invoice ${number}</h1><table>"
		+ "<tr repeat=\"lines\"><td>${description}</td><td>${amount}</td></tr></table></body></html>";

	@Test
	public void mergesRowsIntoTemplateAndRendersPdf() throws Exception {
		String xhtml = new XHTMLMerger().process(new ObjectDataSource(new Invoice()), TEMPLATE);

		assertEquals("<html><body><h1 title=\"F-1001\">Invoice F-1001</h1><table>"
			+ "<tr><td>Consultancy</td><td>120,00</td></tr><tr><td>Travel &lt;km&gt;</td><td>30,50</td></tr></table></body></html>", xhtml);

		byte[] pdf = PDFHelper.createPDFByteArrayfromXHTML(xhtml);
		try (PDDocument document = Loader.loadPDF(pdf)) {
			String text = new PDFTextStripper().getText(document);
			assertTrue(text, text.contains("Invoice F-1001"));
			// In the XHTML the text is "Travel &lt;km&gt;"; rendering turns it back into "Travel
			// <km>".
			assertTrue(text, text.contains("Travel <km>"));
			assertTrue(text, text.contains("30,50"));
		}
	}
}
