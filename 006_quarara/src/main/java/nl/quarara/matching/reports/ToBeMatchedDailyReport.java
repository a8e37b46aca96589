/*
 * Builds a PDF table of daily amount movements for one match source. The constructor loads the
 * source, puts its description into the blank debit and credit headings, creates a ten-column
 * table and adds the header. processObject then adds one row of ten right-aligned amounts, each
 * formatted with two decimals, for each EventAmountBean it receives.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.Rectangle;

import java.util.Collection;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.bp.EventAmountBean;
import nl.quarara.matching.db.MatchSource;

public class ToBeMatchedDailyReport extends PdfHelper {

	/**
	 * The table has two heading lines, and column i of each line sits over value[i] in
	 * processObject; the two blank entries of the first line are filled for each instance.
	 */
	private static final String[][] LABELS = {
	{"Begin","","","Automatic","Manual","Accepted","Price","Rate","","End"},
	{"Amount","Debit","Credit","Matched","Matched","Difference","Difference","Difference","Writtenoff","Amount"},
	};

	private static final int[] SIZES = {10,10,10,10,10,10,10,10,10,10};

	private static final boolean[] RIGHTALIGN = {true,true,true,true,true,true,true,true,true,true};

	
	public ToBeMatchedDailyReport(String reportTitle, String[][] selections, Collection<?> collection, int msId, DBData dbData) throws Exception {
		// Only the title, selections and collection go to the superclass; the table is created
		// below, once the headings are known.
		super(reportTitle, selections, collection);
		document.setPageSize(new Rectangle(1000f,1400f));
		
		MatchSource ms = MatchSourceBO.get(msId, dbData);
		// The headings are copied from LABELS for this instance only;
		// both the debit and credit columns get the source description.
		String[][] labels = {LABELS[0].clone(), LABELS[1].clone()};
		labels[0][1] = ms.getDescriptionA();
		labels[0][2] = labels[0][1];
		
		// The layout has ten equal widths and every column right-aligned, matching the ten amounts
		// set in each row.
		createTable(true, labels, SIZES, RIGHTALIGN, null);
		addTableHeader();	
	}

	protected void processObject(Object object) throws Exception {
		EventAmountBean bean =	(EventAmountBean)object;
		// The row has one cell per alignment flag, so ten, and each bean amount is passed through
		// IBSDecimal.format with 2 decimals.
		String[] value = new String[rightAlign.length];
		value[0] = IBSDecimal.format(bean.getBeginAmount(), 2, true);
		// Column 1 is headed Debit and column 2 Credit; keep LABELS and this order in step.
		value[1] = IBSDecimal.format(bean.getCreateAmountDebit(), 2, true);
		value[2] = IBSDecimal.format(bean.getCreateAmountCredit(), 2, true);
		value[3] = IBSDecimal.format(bean.getAutomaticMatchAmount(), 2, true);
		value[4] = IBSDecimal.format(bean.getManualMatchAmount(), 2, true);
		value[5] = IBSDecimal.format(bean.getAcceptedAmount(), 2, true);
		value[6] = IBSDecimal.format(bean.getUpdateAcceptedPrice(), 2, true);
		value[7] = IBSDecimal.format(bean.getUpdateAcceptedRate(), 2, true);
		value[8] = IBSDecimal.format(bean.getAmountWrittenOff(), 2, true);
		value[9] = IBSDecimal.format(bean.getEndAmount(), 2, true);
		addTableRow(value);
	}

}
