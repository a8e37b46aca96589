/*
 * Writes a one-row, two-column PDF table to Test.pdf in the working directory. main builds the
 * report, whose constructor hands the pair list from getCollection and the column layout to the
 * superclass, and then writes the bytes returned by createPdf. getRowValues turns each
 * NameValuePair into a name cell and a value cell.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.Rectangle;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.util.NameValuePair;

public class TestPdf extends PdfHelper {
	
	private static final String FILENAME = "Test.pdf";

	private static final String REPORTTITLE = "Test";
	
	private static final String[][] LABELS = {
		{"Name","Value"},
	};
	
	/**
	 * Widths 250 and 750 for the name and value columns; LABELS, SIZES and RIGHTALIGN each hold
	 * one entry per column.
	 */
	private static final int[] SIZES = {250,750};
	
	private static final boolean[] RIGHTALIGN = {false,false};

	public TestPdf() throws Exception {
		super(REPORTTITLE,null,getCollection(),LABELS, SIZES, RIGHTALIGN);
		// Replaces the page size with a 1000 by 1400 rectangle once the superclass constructor has
		// set up the document.
		document.setPageSize(new Rectangle(1000f,1400f));
	}
	
	public static void main(String[] args) throws Exception {
		FileOutputStream fos = new FileOutputStream(FILENAME);
		fos.write(new TestPdf().createPdf().toByteArray());
		fos.flush();
		fos.close();
		System.exit(0);
	}

	public static Collection<?> getCollection() throws Exception {
		Collection<NameValuePair> collection = new ArrayList<NameValuePair>();
		collection.add(new NameValuePair("12345678901234567890123456789012345678901234567890",
				"1234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890"));
		return collection;
	}

	protected String[] getRowValues(Object object) throws Exception {
		NameValuePair pair = (NameValuePair)object;
		// The row length comes from rightAlign, so the two flags give two cells; the array is
		// stored in the inherited value field and also returned.
		value = new String[rightAlign.length];
		value[0] = pair.getName();
		value[1] = pair.getValue();
		return value;
	}
}
