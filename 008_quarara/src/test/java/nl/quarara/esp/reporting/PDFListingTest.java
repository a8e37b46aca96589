/*
 * Builds a CollectionTable of thirty Country beans, makes its PDF, and reads the PDF back as text
 * with PDFBox to find the title, the subtitle, the header line and the first and last rows.
 * Country is a plain bean whose getters getCode and getName match the column names code and name.
 */
package nl.quarara.esp.reporting;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import nl.quarara.esp.uiobjects.CollectionTable;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/**
 * A listing gives a PDF of a table: all its rows over all pages, with the column headers.
 */
public class PDFListingTest {

	public static class Country {
		private String code;
		private String name;

		public Country(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}

	@Test
	public void listsAllRowsOfATableAsPdf() throws Exception {
		ArrayList countries = new ArrayList();
		for (int i = 0; i < 30; i++) {
			countries.add(new Country("C" + i, "Country " + i));
		}
		// Thirty rows; the check below looks for the first, C0, and the last, C29, so a listing
		// that stops early fails.
		CollectionTable table = new CollectionTable(Country.class, countries, 10);
		table.setColumnNames(new String[] { "code", "name" });
		table.setColumnLabels(new String[] { "Code", "Name" });
		table.reload();

		// The two strings come back as the title and subtitle checked below; the booleans are
		// passed as they are.
		byte[] pdf = table.getPDF(true, false, true, true, "Countries", "All countries");

		try (PDDocument document = Loader.loadPDF(pdf)) {
			String text = new PDFTextStripper().getText(document);
			assertTrue(text, text.contains("Countries"));
			assertTrue(text, text.contains("All countries"));
			// PDFTextStripper separates the cells of one printed line with a space, so the labels
			// read "Code Name" and the first row "C0 Country 0".
			assertTrue(text, text.contains("Code Name"));
			assertTrue(text, text.contains("C0 Country 0"));
			assertTrue(text, text.contains("C29 Country 29"));
		}
	}
}
