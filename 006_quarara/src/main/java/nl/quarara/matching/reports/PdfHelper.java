/*
 * Builds a paged PDF report in memory with iText. A subclass's constructor sets up the table
 * columns; createPdf then feeds each collection item through processObject into addTableRow and
 * returns the finished bytes as a ByteArrayOutputStream. Rows pass through handleCumulator first,
 * so level-break subtotal rows from the Cumulator come before the row that starts a new group,
 * while updateLevelTotals keeps its own per-level BigDecimal totals. As the registered page event,
 * the class draws the title, date, selections and logo at each page start, and a "Page N of"
 * footer whose total is written into a shared template when the document closes. The table, the
 * row shading flag and the column arrays are shared mutable state, so the columns must be set by a
 * constructor or createTable before rows are added.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nl.quarara.api.fis.Dcale1Adapter;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.Cumulator;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.FetchMethodBean;
import nl.quarara.matching.FetchMethodFISBean;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutDetail;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.ui.GeneralHelper;

/**
 *
 * Set de voor een pdf file benodigde velden.
 *
 */
public abstract class PdfHelper extends PdfPageEventHelper
{
	/**
	 * Page sizes in points: 1400 wide by 1000 high for landscape layouts and the reverse for
	 * portrait; setReportLayout picks one by the layout's landscape flag.
	 */
	protected static final Rectangle A4LANDSCAPE = new Rectangle(1400, 1000);
	protected static final Rectangle A4PORTRAIT  = new Rectangle(1000, 1400);

	protected Document document;
	private String reportTitle;
	private Collection<?> collection;

	public static final String FILETYPE = "pdf";

	/**
	 * Per column, true right-aligns the cell text; it is indexed like the row values, so it must
	 * have at least one entry per cell in any row.
	 */
	protected boolean[] rightAlign;
	private String[][] selections;
	protected PdfPTable table = null;
	private PdfPCell defaultCell;
	/**
	 * Row shading toggle: true means the next row gets white fill and false the 0.90 gray;
	 * createTable resets it so each table starts white.
	 */
	private boolean odd = true;
	/**
	 * Holds the total page count: created on page 1, placed into every footer, and filled in only
	 * when the document closes.
	 */
	private PdfTemplate tpl;
	private BaseFont baseFont;
	private Font boldFont;

	protected String[] sortFields;
	protected String[][] labels;
	protected boolean[] translateLabel;
	private int antColumns;
	private int[] sizes;
	/**
	 * Row buffers used by setCell and the no-argument addTableRow; they are not created in this
	 * class, so a subclass must allocate them with one slot per column first.
	 */
	protected String value[];
	protected boolean[] translate;
	protected boolean[] bold;

	protected boolean hasDescription[];

	protected String[] totals;
	protected List<?> fields;
	/**
	 * Per sort position, the string form of an index into previous and totalAmount, or null when
	 * that position has no subtotal; updateLevelTotals never reads position 0.
	 */
	protected String[] level;
	/**
	 * Highest level position that has broken so far; addTotalRow() prints the pending subtotals
	 * from here down to position 1 at the end of the report.
	 */
	protected int lastLevel = 0;
	/**
	 * Last seen group value per level index; null means the next row starts a fresh group for that
	 * level.
	 */
	protected String[] previous;
	/**
	 * Running subtotals as [total column][level index]; stays null when no levels are given.
	 */
	protected BigDecimal[][] totalAmount;
	protected BigDecimal[] totalGenAmount;
	protected static final BigDecimal ZERO = new BigDecimal(0);
	protected String totalText = LanguageHelper.getString("nl.quarara.matching.language", "Total");
	protected String totalGenText = LanguageHelper.getString("nl.quarara.matching.language", "General");

	protected String[][] reportLabels;
	protected int[] reportSizes;
	protected boolean[] reportRightAlign;
	protected MatchSource matchSource;
	protected Cumulator cumulator;
	/**
	 * One retriever per variable column; a description column holds a retriever built from the
	 * adapter, which turns the preceding column's code into text.
	 */
	protected RetrieveVariableFieldValueMethod retrieveMethod[];
	protected SourceField sourceFields[];
	protected int nrOfVariableFields;
	protected int nrOfFixedFields;
	protected int nrOfHeaderRows;
	protected int stdDecimals = 2;
	/**
	 * Number of input items, printed as the line count under the cumulator's grand total.
	 */
	protected int collectionSize;

	/**
	 * Adds level subtotals on top of the plain table. totals must be non-null because its length
	 * sizes the grand-total array. A null level leaves previous and totalAmount unset, so
	 * updateLevelTotals must not be called in that case.
	 */
	protected PdfHelper(String reportTitle, String[][] selections, Collection<?> collection, String[][] labels, int[] sizes,
			        boolean[] rightAlign, List<?> fields, String[] sortFields, String[] level, String[] totals) throws Exception
	{
		this(reportTitle, selections, collection, labels, sizes, rightAlign);

		this.sortFields = sortFields;
		this.fields = fields;
		this.level = level;
		this.totals = totals;

		totalGenAmount = new BigDecimal[totals.length];
		for (int c = 0; c < totals.length; c++)
			totalGenAmount[c] = ZERO;

		if (level != null)
		{
			previous = new String[level.length];
			totalAmount = new BigDecimal[totals.length][level.length];
		}
	}

	/**
	 * Builds the table at once, so labels[0].length sets the column count and sizes and alignRight
	 * must match it; the header rows are added before any data row.
	 */
	protected PdfHelper(String reportTitle, String[][] selections, Collection<?> collection, String[][] labels, int[] sizes,
			        boolean[] alignRight) throws Exception
	{
		this(reportTitle, selections, collection);
		this.labels = labels;
		this.sizes = sizes;
		this.rightAlign = alignRight;

		createTable(false);

		addTableHeader();
	}
	/**
	 * Only prepares the document and fonts; no table exists yet, so rows can be added only after
	 * createTable has run. The margins are left 20, right 5, top 40, bottom 40, which leaves room
	 * for the header and footer text drawn 20 points outside the content area.
	 */
	protected PdfHelper(String reportTitle, String[][] selections, Collection<?> collection) throws Exception
	{
		this.reportTitle = reportTitle;
		this.selections = selections;
		this.collection = collection;
		collectionSize = collection.size();

		document = new Document();

		document.setMargins(20, 5, 40, 40);

		document.addTitle(LanguageHelper.getString("nl.quarara.matching.language", reportTitle));
		// Cp1252 encoding, not embedded; baseFont is used for text drawn directly on the page and
		// boldFont for bold cells.
		baseFont = BaseFont.createFont("Helvetica", "Cp1252", false);
		boldFont = FontFactory.getFont("Helvetica-Bold", "Cp1252", false);
	}

	/**
	 * Derives the report columns from a stored layout. Each layout detail gives one column, plus a
	 * description column right after it when its source field has a description, and the fixed
	 * fields are appended last. For example, with three details of which the second has a
	 * description, the variable columns are 0, 1 (code), 2 (its description) and 3, and two fixed
	 * fields take columns 4 and 5. Only the last header row gets labels for variable columns;
	 * fixed fields fill every header row.
	 */
	protected void setReportLayout(ReportLayoutHeader reportLayout, String[][] fixedFieldLabel, int[] fixedFieldSize,
			                       boolean[] fixedFieldRightAlign) throws Exception
	{
		Collection<ReportLayoutDetail> layoutDetails = reportLayout.getReportLayoutDetails();

		document.setPageSize(reportLayout.getLandscape() ? A4LANDSCAPE : A4PORTRAIT);

		matchSource = MatchSourceBO.get(reportLayout.getMatchSourceId(), reportLayout.getDBData());
		stdDecimals = matchSource.getStdDecimals();
		// Adds the description columns to the count so the arrays below have room for both code
		// and description columns.
		nrOfVariableFields = layoutDetails.size() + reportLayout.getNrOfDescriptionFields();
		nrOfFixedFields = fixedFieldRightAlign.length;
		nrOfHeaderRows = fixedFieldLabel.length;
		cumulator = new Cumulator(nrOfVariableFields + nrOfFixedFields, stdDecimals);
		sourceFields = new SourceField[nrOfVariableFields];
		hasDescription = new boolean[nrOfVariableFields];
		retrieveMethod = new RetrieveVariableFieldValueMethod[nrOfVariableFields];
		reportLabels = new String[nrOfHeaderRows][nrOfVariableFields + nrOfFixedFields];
		reportSizes = new int[nrOfVariableFields + nrOfFixedFields];
		reportRightAlign = new boolean[nrOfVariableFields + nrOfFixedFields];

		FetchMethodBean bean = matchSource.getFetchMethodBean();
		LoginHelper loginHelper = (LoginHelper) ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
		GeneralHelper.loginToFinancials(matchSource.getFetchMethod(), loginHelper);

		// Creditor names come from FIS; with another fetch method the adapter stays null.
		Dcale1Adapter adapter = null;
		if (bean instanceof FetchMethodFISBean)
		{
			adapter = new Dcale1Adapter(loginHelper.getAs400());
			adapter.setHP1BDR(new BigDecimal(((FetchMethodFISBean) bean).getBedrijf()));
			adapter.setHP1VST(new BigDecimal(((FetchMethodFISBean) bean).getVestiging()));
			adapter.setHP1KDC("2");
			adapter.setHP1AUT("N");
		}

		int i = 0;
		// c is the running column index; it advances once per column written, including
		// description columns, and continues into the fixed fields.
		int c = 0;
		Iterator<ReportLayoutDetail> details = layoutDetails.iterator();
		while (details.hasNext())
		{
			ReportLayoutDetail detail = details.next();
			String description;
			boolean alignRight;
			SourceField sourceField = detail.retrieveSourceField(matchSource);

			// When the match source does not resolve the layout's field, the raw field id becomes
			// the label and the column is left-aligned; source fields of type M or N are
			// right-aligned.
			if (sourceField == null)
			{
				description = detail.getSourceFieldId();
				alignRight = false;
			}
			else
			{
				description = sourceField.getDescriptionShort();
				alignRight = "M".equals(sourceField.getType()) || "N".equals(sourceField.getType());
			}

			// The level break is registered on the code column's index, before any description
			// column is added.
			if (detail.getLevelBreak())
				cumulator.addLevelBreak(c, description);
			sourceFields[c] = sourceField;
			// A field that was not found has no description.
			hasDescription[c] = sourceField != null && sourceField.hasDescription(matchSource);
			retrieveMethod[c] = new RetrieveVariableFieldValueMethod(matchSource, detail.getAB().equals("A"), sourceField);
			reportLabels[nrOfHeaderRows - 1][c] = description;
			reportSizes[c] = detail.getWidth();
			// The post-increment moves c past this column, so a description column, if any, lands
			// at the next index.
			reportRightAlign[c++] = alignRight;
			// Fields with a description get an extra column holding that description
			if (sourceField != null && sourceField.hasDescription(matchSource))
			{
				retrieveMethod[c] = new RetrieveVariableFieldValueMethod(adapter);
				reportLabels[nrOfHeaderRows - 1][c] = LanguageHelper.getString("nl.quarara.matching.ui", "Label.description");
				reportSizes[c] = detail.getWidthDescription();
				reportRightAlign[c++] = false;
			}
		}
		// Fixed fields continue at the column after the last variable column; each takes one label
		// per header row from fixedFieldLabel[r][i].
		for (i = 0; i < nrOfFixedFields; i++)
		{
			for (int r = 0; r < nrOfHeaderRows; r++)
			{
				reportLabels[r][c] = fixedFieldLabel[r][i];
			}
			reportSizes[c] = fixedFieldSize[i];
			reportRightAlign[c++] = fixedFieldRightAlign[i];
		}
	}

	/**
	 * Fills the variable columns of a row from one source object, reusing the caller's array. When
	 * column i has a description, its code is read first and then looked up by the next retriever,
	 * and i is advanced inside the loop so that column is not fetched from the object again.
	 * Example: columns 0 (code) and 1 (description): i=0 reads the code, moves to 1 and stores the
	 * description, and the loop continues at 2.
	 */
	protected String[] fillVariableFieldValuesFromObject(String value[], Object object) throws Exception
	{
		int i;
		String code;
		for (i = 0; i < nrOfVariableFields; i++)
		{
			value[i] = retrieveMethod[i].retrieveVariableFieldValue(object);
			if (hasDescription[i])
			{
				code = value[i++];
				value[i] = retrieveMethod[i].retrieveVariableFieldValue(code);
			}
		}

		return value;
	}
	/**
	 * Replaces the column setup and starts a new table; later rows and headers take their labels,
	 * sizes and alignment from these arrays. A null translateLabel makes addTableHeader translate
	 * every label.
	 */
	protected void createTable(boolean border, String[][] labels, int[] sizes, boolean[] alignRight, boolean[] translateLabel) throws Exception
	{
		this.labels = labels;
		this.sizes = sizes;
		this.rightAlign = alignRight;
		this.translateLabel = translateLabel;

		createTable(border);
	}

	/**
	 * Flushes the current table into the document before replacing it, so a report can hold
	 * several tables one after another. The column count comes from the first label row, and sizes
	 * gives relative widths across the full page width. Default cells have no border and 5 points
	 * of bottom padding; with border true, a TableEvent draws one frame around the table on each
	 * page.
	 */
	protected void createTable(boolean border) throws Exception
	{
		if (table != null)
			document.add(table);

		odd = true;
		antColumns = labels[0].length;
		table = new PdfPTable(antColumns);
		table.setWidths(sizes);
		table.setWidthPercentage(100);
		defaultCell = table.getDefaultCell();
		defaultCell.setBorder(PdfPCell.NO_BORDER);
		defaultCell.setPaddingBottom(5);
		if (border)
			table.setTableEvent(new TableEvent());
	}

	/**
	 *
	 * Creeert de pdf.
	 */
	public ByteArrayOutputStream createPdf() throws Exception
	{
		// The order matters: the page event is set before open so headers and footers are drawn,
		// the totals rows follow the last item, the last table is flushed, and closing the
		// document fires onCloseDocument, which fills in the page count.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		PdfWriter writer = PdfWriter.getInstance(document, stream);
		writer.setPageEvent(this);
		document.open();

		if (selections != null && selections.length > 1)
		{
			document.newPage();
		}

		if (Log.debug())
			Log.debug("" + collection.size());

		Iterator<?> iterator = collection.iterator();
		while (iterator.hasNext())
		{
			processObject(iterator.next());
		}
		addTotalRow();
		addTotalGenRow();
		if (table != null)
			document.add(table);
		document.close();

		writer.close();
		if (Log.debug())
			Log.debug("" + stream.size());
		return stream;
	}

	/**
	 * Default per-item handling: one row from getRowValues, with no translation or bold;
	 * subclasses override either method.
	 */
	protected void processObject(Object object) throws Exception
	{
		addTableRow( getRowValues(object), null, null );
	}
	/**
	 * The default returns no cells, so addTableRow adds nothing to the table but still runs the
	 * cumulator and flips the row shading.
	 */
	protected String[] getRowValues(Object object) throws Exception
	{
		return new String[0];
	}

	/**
	 * Adds every label row as header rows, which iText repeats at the top of each page. Labels are
	 * white bold Helvetica on black, translated per column unless translateLabel is set and false
	 * for that column, and right-aligned where rightAlign says so.
	 */
	protected void addTableHeader() throws Exception
	{
		String s;
		Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD);
		font.setColor(BaseColor.WHITE);
		PdfPCell cell;

		table.setHeaderRows(labels.length);
		for (int i = 0; i < labels.length; i++)
		{
			for (int j = 0; j < labels[0].length; j++)
			{
				s = labels[i][j];
				if (translateLabel == null || translateLabel[j])
					s = LanguageHelper.getString("nl.quarara.matching.language", s);
				cell = new PdfPCell(new Paragraph(s, font));
				cell.setBackgroundColor(BaseColor.BLACK);
				if (rightAlign[j])
					cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);
			}
		}
	}
	/**
	 * Stores one cell in the row buffers for the next addTableRow(); the buffers are overwritten
	 * cell by cell and not cleared between rows.
	 */
	protected void setCell(int i, String value, boolean translate, boolean bold) throws Exception
	{
		this.value[i] = value;
		this.translate[i] = translate;
		this.bold[i] = bold;
	}
	protected void addTableRow() throws Exception
	{
		addTableRow(value, translate, bold);
	}
	protected void addTableRow(String[] value) throws Exception
	{
		addTableRow(value, null, null);
	}
	protected void addTableRow(String[] value, boolean[] translate) throws Exception
	{
		addTableRow(value, translate, null);
	}
	/**
	 * Writes one data row. Level-break rows from the cumulator are emitted first, so a subtotal
	 * appears above the row that starts the next group. Shading is set on the default cell and
	 * applies to cells added as text or phrases afterward. A null value becomes a single space, so
	 * the row still has one cell per column. Translated text is written back into the caller's
	 * array.
	 */
	protected void addTableRow(String[] value, boolean[] translate, boolean[] bold) throws Exception
	{
		handleCumulator(value);
		defaultCell = table.getDefaultCell();
		if (odd)
		{
			defaultCell.setGrayFill(1f);
			odd = false;
		}
		else
		{
			defaultCell.setGrayFill(0.90f);
			odd = true;
		}

		for (int i = 0; i < value.length; i++)
		{
			if (value[i] == null)
			{
				table.addCell(" ");
			}
			else
			{
				// Alignment is reset to left for every cell because the default cell keeps its
				// last setting.
				defaultCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				if (rightAlign[i])
					defaultCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				if (translate != null && translate[i])
					value[i] = LanguageHelper.getString("nl.quarara.matching.language", value[i]);
				if (bold != null && bold[i])
					table.addCell(new Phrase(value[i], boldFont));
				else
					table.addCell(value[i]);
			}
		}
	}

	/**
	 * With a cumulator, checks whether these values close any group. For each break found, from
	 * the highest index down to 0, it adds a bold subtotal row and resets that level, and only
	 * then adds the values to the running totals. Without a cumulator it does nothing.
	 */
	protected void handleCumulator(String[] values) throws Exception
	{
		if (cumulator != null)
		{
			String[][] levelBreak = cumulator.getLevelBreaksFor(values);
			for (int lvl = levelBreak.length - 1; lvl >= 0; lvl--)
			{
				if (levelBreak[lvl] != null)
				{
					addLevelBreakRow(levelBreak[lvl]);
					cumulator.resetLevelBreak(lvl);
				}
			}
			cumulator.add(values);
		}
	}

	/**
	 * Writes a subtotal or total row with every cell bold. It does not pass through
	 * handleCumulator, so its values are not added to any total. It shares the shading toggle with
	 * data rows.
	 */
	protected void addLevelBreakRow(String[] value) throws Exception
	{
		defaultCell = table.getDefaultCell();
		if (odd)
		{
			defaultCell.setGrayFill(1f);
			odd = false;
		}
		else
		{
			defaultCell.setGrayFill(0.90f);
			odd = true;
		}

		for (int i = 0; i < value.length; i++)
		{
			if (rightAlign[i])
				defaultCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			else
				defaultCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(new Phrase(value[i], boldFont));
		}
	}

	/**
	 * Spacer row of single spaces, sized to the current table; it goes through addTableRow, so it
	 * also passes through the cumulator and takes a shading step.
	 */
	protected void addEmptyTableRow() throws Exception
	{
		int i;
		String value[] = new String[antColumns];

		for (i = 0; i < value.length; i++)
		{
			value[i] = " ";
		}
		addTableRow(value);
	}

	/**
	 * Keeps per-level subtotals without the cumulator. Levels are walked from the last position
	 * down to 1; each non-null level is paired with a sort field taken from the end, and its group
	 * value is read from the row column that fields names. Example: sortFields {a, b} and level
	 * {null, "0", "1"} pair position 2 with b and position 1 with a. The grand total accumulates
	 * every amount.
	 */
	protected void updateLevelTotals(String[] value, BigDecimal[] amount) throws Exception
	{
		String newValue = null;
		String sIndex;
		int index;
		int k = sortFields.length;

		for (int i = level.length - 1; i > 0; i--)
		{
			sIndex = level[i];
			if (sIndex != null)
			{
				index = Integer.parseInt(sIndex);
				newValue = value[fields.indexOf(sortFields[--k])];

				// First row of a group for this level: its totals start at zero.
				if (previous[index] == null)
				{
					for (int c = 0; c < totals.length; c++)
						totalAmount[c][index] = ZERO;
				}
				else
				{
					// A changed value closes the group: its subtotal row is printed, and this
					// level and every level at a higher position get zero totals and no previous
					// value.
					if (!newValue.equals(previous[index]))
					{
						addTotalRow(index);
						lastLevel = i;
						for (int j = level.length - 1; j >= i; j--)
						{
							sIndex = level[j];
							if (sIndex != null)
							{
								int jindex = Integer.parseInt(sIndex);

								for (int c = 0; c < totals.length; c++)
									totalAmount[c][jindex] = ZERO;

								previous[jindex] = null;
							}
						}
					}
				}
				previous[index] = newValue;
				for (int c = 0; c < totals.length; c++)
					totalAmount[c][index] = totalAmount[c][index].add(amount[c]);
			}
		}

		for (int c = 0; c < totals.length; c++)
			totalGenAmount[c] = totalGenAmount[c].add(amount[c]);
	}

	/**
	 * Subtotal row for one level index: the label goes in column 0, the closed group's value in
	 * column 1, and each total is formatted into the column whose name in fields matches it; a
	 * blank spacer row follows.
	 */
	protected void addTotalRow(int index) throws Exception
	{
		String value[] = new String[rightAlign.length];

		value[0] = totalText;
		value[1] = previous[index];

		for (int c = 0; c < totals.length; c++)
			value[fields.indexOf(totals[c])] = IBSDecimal.format(totalAmount[c][index]);

	    addTableRow(value);
	    addEmptyTableRow();
	}
	/**
	 * At report end, prints the open subtotals from lastLevel down to position 1; if no level ever
	 * broke, lastLevel is 0 and nothing is printed.
	 */
	protected void addTotalRow() throws Exception
	{
		int i;
		String sIndex;

		for (i = lastLevel; i > 0; i--)
		{
			sIndex = level[i];
			if (sIndex != null)
				addTotalRow(Integer.parseInt(sIndex));
		}
	}
	/**
	 * The cumulator path takes precedence. Otherwise a grand-total row is printed only when totals
	 * exist, using the same column placement as subtotal rows.
	 */
	protected void addTotalGenRow() throws Exception
	{
		if (cumulator != null)
		{
			addTotalGenRow2();
			return;
		}

		if (totals == null)
			return;

		String value[] = new String[rightAlign.length];

		value[0] = totalText;
		value[1] = totalGenText;

		for (int c = 0; c < totals.length; c++)
			value[fields.indexOf(totals[c])] = IBSDecimal.format(totalGenAmount[c]);

		addTableRow(value);
	}
	/**
	 * First passes an all-empty row through handleCumulator so the cumulator can emit the subtotal
	 * rows still open. It then prints the cumulator's general totals with the label in column 0,
	 * followed by a second row with the number of input lines.
	 */
	protected void addTotalGenRow2() throws Exception
	{
		String cell[] = new String[reportRightAlign.length];
		Arrays.fill(cell, "");

		handleCumulator(cell);

		BigDecimal generalTotal[] = cumulator.getGeneralTotal();
		for (int c = 0; c < generalTotal.length; c++)
		{
			// Amounts use the match source's standard decimals; the next line overwrites column 0
			// with the label.
			cell[c] = IBSDecimal.format(generalTotal[c], stdDecimals, true);
		}
		cell[0] = totalText + " " + totalGenText;
		addLevelBreakRow(cell);

		cell = new String[reportRightAlign.length];
		Arrays.fill(cell, "");
		cell[0] = "" + collectionSize + " " + LanguageHelper.getString("nl.quarara.matching.language", "lines");
		addLevelBreakRow(cell);
	}

	/**
	 * Draws a single rectangle around the table's part on each page: x runs from the first to the
	 * last column edge of the first row, and y from the bottom of the last row to the top of the
	 * first.
	 */
	private class TableEvent implements PdfPTableEvent
	{
		public void tableLayout(PdfPTable table, float[][] width, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases)
		{
			float[] widths = width[0];
			PdfContentByte cb = canvases[PdfPTable.TEXTCANVAS];
			cb.saveState();
			cb.rectangle(widths[0], heights[heights.length - 1], widths[widths.length - 1] - widths[0], heights[0] - heights[heights.length - 1]);
			cb.stroke();
			cb.restoreState();
		}
	}

	/**
	 * Runs at the start of every page. On page 1 it creates the shared page-count template; with
	 * more than one selection, page 1 also gets the logo, title and selection list, while later
	 * pages get only the title. Every page gets the date and time, right-aligned 20 points above
	 * the content area. Saving and restoring the graphics state keeps these settings out of the
	 * page content.
	 */
	public void onStartPage(PdfWriter writer, Document document)
	{
    	PdfContentByte cb = writer.getDirectContent();
    	cb.saveState();

    	int size;

    	if (writer.getPageNumber() == 1)
    	{
    		tpl = writer.getDirectContent().createTemplate(100, 100);
    		tpl.setBoundingBox(new Rectangle(-20, -20, 100, 100));
    	}

    	if (selections != null && selections.length > 1)
    	{
    		if (writer.getPageNumber() == 1)
    		{
    			addImage(cb);
    			addReportTitle(cb);
       			if (selections != null)
       				addSelections(cb);
    		}
    		else
    		{
    			addReportTitle(cb);
    		}
    	}
    	else
    	{
    		addReportTitle(cb);
    	}

		String text = DateHelper.getDate()+"  "+DateHelper.getTime();
    	size = 12;
    	float textSize = baseFont.getWidthPoint(text, size);

    	cb.beginText();
        cb.setFontAndSize(baseFont, size);
		float textBase = document.top() + 20;
		cb.setTextMatrix(document.right()-textSize, textBase);
        cb.showText(text);
        cb.endText();

		cb.restoreState();
	}

	/**
	 * Places the classpath image PrintLogo.gif with its left edge 60 points left of the content
	 * centre, near the top. Any failure to load or place it is swallowed, so the page is produced
	 * without the logo.
	 */
	protected void addImage(PdfContentByte cb)
	{
    	try
		{
    		ClassLoader cl = PdfHelper.class.getClassLoader();
			URL url = cl.getResource("PrintLogo.gif");
			Image image = Image.getInstance(url);
			image.setAbsolutePosition(-60 + (document.left() + document.right())/2, document.top()-50);
			cb.addImage(image);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Draws the translated report title centred 20 points above the content area. With exactly one
	 * selection, that selection's translated label and value also appear at the left edge on the
	 * same line.
	 */
	protected void addReportTitle(PdfContentByte cb)
	{
		cb.beginText();
    	int size = 14;
		float textBase = document.top() + 20;
        cb.setFontAndSize(baseFont, size);
    	if (selections != null && selections.length == 1)
    	{
    		cb.setTextMatrix(20, textBase);
			cb.showText(LanguageHelper.getString("nl.quarara.matching.language", selections[0][0])+":");
    		cb.showText(selections[0][1]);
    	}
        String text = LanguageHelper.getString("nl.quarara.matching.language", reportTitle);
    	float textSize = baseFont.getWidthPoint(text, size);
    	float position = ((document.left()+document.right()) - textSize) / 2;
        cb.setTextMatrix(position, textBase);
    	cb.showText(text);

    	cb.endText();
	}

	/**
	 * Lists the selections on page 1, one per line and 20 points apart, starting 90 points below
	 * the content top; the label sits at left plus 150 and the value 150 further right. Entries
	 * keyed Password or System are skipped, and an orderBy value is shown through
	 * BOAdapter.transLateOrderBy.
	 */
	protected void addSelections(PdfContentByte cb)
	{
		int i;
		cb.beginText();
    	int size = 12;
        cb.setFontAndSize(baseFont, size);
        float position = document.left()+150;
        float textBase = document.top() - 70;
        for (i=0;i<selections.length;i++)
        {
        	if ( !selections[i][0].equals("Password") && !selections[i][0].equals("System") )
        	{
        		textBase -= 20;
                cb.setTextMatrix(position, textBase);
    			cb.showText(LanguageHelper.getString("nl.quarara.matching.language", selections[i][0])+":");
    			cb.setTextMatrix(position + 150, textBase);
    			if ("orderBy".equals(selections[i][0]))
    			{
    				cb.showText(BOAdapter.transLateOrderBy(selections[i][1]));
    			}
    			else
    			{
    				cb.showText(selections[i][1]);
    			}
        	}
        }
        cb.endText();
	}

	/**
	 * Draws the centred footer "Page N of", then places the page-count template right after it;
	 * the template's number is written only at close, so all pages show the same total.
	 */
	public void onEndPage(PdfWriter writer, Document document)
	{
    	PdfContentByte cb = writer.getDirectContent();
    	cb.saveState();
    	String text = LanguageHelper.getString("nl.quarara.matching.language", "Page")+" "+ writer.getPageNumber() + " "+LanguageHelper.getString("nl.quarara.matching.language", "of")+" ";
    	int size = 12;
    	float textSize = baseFont.getWidthPoint(text, size);

		float textBase = document.bottom() - 20;
		cb.beginText();
        cb.setFontAndSize(baseFont, size);
		float position = ((document.left()+document.right()) - textSize) / 2;
		cb.setTextMatrix(position, textBase);
        cb.showText(text);
        cb.endText();
        cb.addTemplate(tpl, position+textSize, textBase);

    	cb.restoreState();
	}
	/**
	 * When the document closes, the writer's page number is already one past the last page, so
	 * subtracting one writes the total page count into the template that every footer references.
	 */
	public void onCloseDocument(PdfWriter writer, Document document)
	{
    	tpl.beginText();
        tpl.setFontAndSize(baseFont, 12);
        tpl.setTextMatrix(0, 0);
        tpl.showText("" + (writer.getPageNumber() - 1));
        tpl.endText();
	}
}
