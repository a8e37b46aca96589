package nl.quarara.esp.reporting.itext;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import nl.quarara.esp.reporting.DataModel;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * A PDF listing of a table: a title, optionally a first page that tells the selection, and the rows
 * of a DataModel as a table whose header row repeats on every page. Landscape unless set to
 * portrait.
 */
public class PDFListing implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Column types: text, boolean (shown as "x" when true), number or date (right aligned) */
	private static final int TYPE_TEXT = 0;

	private static final int TYPE_BOOLEAN = 1;

	private static final int TYPE_NUMBER = 2;

	private boolean includeSelectionPage;

	private int numberOfColumns;

	private DataModel model;

	private String[] headerLabels;

	private int[] columnWidths;

	private int[] columnTypes;

	private String title;

	private String selectionString;

	private boolean portrait = false;

	/**
	 * @param headerLabels the column headers, null for none
	 * @param columnWidths the relative widths of the columns
	 * @param columnTypes per column TYPE_TEXT, TYPE_BOOLEAN or TYPE_NUMBER
	 */
	public PDFListing(boolean includeSelectionPage, int numberOfColumns, DataModel model, String[] headerLabels, int[] columnWidths, int[] columnTypes) {
		this.includeSelectionPage = includeSelectionPage;
		this.numberOfColumns = numberOfColumns;
		this.model = model;
		this.headerLabels = headerLabels;
		this.columnWidths = columnWidths;
		this.columnTypes = columnTypes;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param selectionString the text of the selection page, e.g. the filter the rows were chosen by
	 */
	public void setSelectionString(String selectionString) {
		this.selectionString = selectionString;
	}

	public void setPortrait(boolean portrait) {
		this.portrait = portrait;
	}

	public byte[] getPDF() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(portrait ? PageSize.A4 : PageSize.A4.rotate(), 30, 30, 30, 30);
		PdfWriter.getInstance(document, out);
		if(title != null) {
			document.addTitle(title);
		}
		document.open();
		Font titleFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14);
		Font headerFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8);
		Font cellFont = FontFactory.getFont(FontFactory.HELVETICA, 8);

		if(title != null) {
			document.add(new Paragraph(title, titleFont));
		}
		if(includeSelectionPage) {
			document.add(new Paragraph(selectionString == null ? "" : selectionString, cellFont));
			document.newPage();
			if(title != null) {
				document.add(new Paragraph(title, titleFont));
			}
		}

		if(numberOfColumns > 0) {
			PdfPTable table = new PdfPTable(numberOfColumns);
			table.setWidthPercentage(100);
			table.setSpacingBefore(8);
			float[] widths = new float[numberOfColumns];
			for(int i = 0; i < numberOfColumns; i++) {
				widths[i] = columnWidths != null && i < columnWidths.length && columnWidths[i] > 0 ? columnWidths[i] : 70;
			}
			table.setWidths(widths);
			if(headerLabels != null) {
				for(int i = 0; i < numberOfColumns; i++) {
					PdfPCell cell = new PdfPCell(new Phrase(headerLabels[i] == null ? "" : headerLabels[i], headerFont));
					cell.setGrayFill(0.85f);
					cell.setHorizontalAlignment(getType(i) == TYPE_NUMBER ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT);
					table.addCell(cell);
				}
				table.setHeaderRows(1);
			}
			while(model.nextRow()) {
				for(int i = 0; i < numberOfColumns; i++) {
					PdfPCell cell = new PdfPCell(new Phrase(getText(i, model.getColumnValue(i)), cellFont));
					int type = getType(i);
					cell.setHorizontalAlignment(type == TYPE_NUMBER ? Element.ALIGN_RIGHT : type == TYPE_BOOLEAN ? Element.ALIGN_CENTER : Element.ALIGN_LEFT);
					table.addCell(cell);
				}
			}
			document.add(table);
		}
		document.close();
		return out.toByteArray();
	}

	private int getType(int column) {
		return columnTypes != null && column < columnTypes.length ? columnTypes[column] : TYPE_TEXT;
	}

	private String getText(int column, Object value) {
		if(value == null) {
			return "";
		}
		if(getType(column) == TYPE_BOOLEAN || value instanceof Boolean) {
			return Boolean.TRUE.equals(value) || "true".equals(value) ? "x" : "";
		}
		return String.valueOf(value);
	}
}
