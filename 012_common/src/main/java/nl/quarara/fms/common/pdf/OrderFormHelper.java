/*
 * Renders the order form of a commitment as PDF bytes in memory. getOrderFormPDF first picks the
 * header and footer texts. It then adds, in order, the right-aligned sender block from the company
 * address, the title with the order form number, the creditor address, a two-column table of order
 * data, the header, a four-column table of lines with a total, any extra information and the
 * footer. The small helpers format address lines, table rows and right-aligned number cells, and
 * every label is translated for the session.
 */
package nl.quarara.fms.common.pdf;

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

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.DateField;
import nl.quarara.fms.common.api.AmountFormatter;
import nl.quarara.fms.common.api.bean.RetrieveCompanyAdressBean;
import nl.quarara.fms.common.apihelpers.CompanyAddressHelper;
import nl.quarara.fms.common.apihelpers.LiabilityHelper;
import nl.quarara.fms.common.api.QuantityFormatter;
import nl.quarara.fms.common.beans.OrderFormBean;
import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityTextsAndSettings;
import nl.quarara.fms.common.helpers.FMSDateAndTimeHelper;
import nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper;

/**
 * The order form of a commitment as PDF: the company of the administration (the sender), the
 * creditor, the order data, the header text, the lines and the footer text. The texts of the commitment itself (type 1 header, type 2 footer) come
 * before the default texts.
 */
public class OrderFormHelper {

	/**
	 * The page is A4 with 50-point margins on each side; the bytes are taken only after
	 * document.close, which finishes the PDF in the stream.
	 */
	public static byte[] getOrderFormPDF(OrderFormBean bean) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(PageSize.A4, 50, 50, 50, 50);
		PdfWriter.getInstance(document, out);
		document.open();
		Font bold = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
		Font normal = FontFactory.getFont(FontFactory.HELVETICA, 10);

		String header = null;
		String footer = null;
		List texts = bean.getTextsCollection();
		// A null text list is skipped, and when there are several texts of one type the last one
		// wins.
		for (Iterator iter = texts == null ? null : texts.iterator(); iter != null && iter.hasNext();) {
			LiabilityTextsAndSettings text = (LiabilityTextsAndSettings) iter.next();
			if (text.getType() == 1) {
				header = text.getText();
			} else if (text.getType() == 2) {
				footer = text.getText();
			}
		}
		// Without a text of its own, the default for the confirmation flag is used; if that
		// default is null too, an empty paragraph is printed below.
		if (header == null) {
			header = TextsAndSettingsHelper.getOrderHeaderText(bean.getGebruikOrderBevestiging());
		}
		if (footer == null) {
			footer = TextsAndSettingsHelper.getOrderFooterText(bean.getGebruikOrderBevestiging());
		}

		RetrieveCompanyAdressBean company = CompanyAddressHelper.getCompanyAddress();
		// A house number that is null or zero is left out, so street "Dorpsstraat", number 0 and
		// extension "A" give "Dorpsstraat  A"; blank parts add no line.
		Paragraph sender = new Paragraph(line(company.getNaam1()) + line(company.getNaam2())
				+ line(company.getStraat() + " " + (company.getHuisnummer() == null || company.getHuisnummer().signum() == 0 ? "" : company.getHuisnummer().toPlainString())
						+ " " + company.getToevoegingHuisnummer()) + line(company.getPostkode() + " " + company.getWoonplaats()) + line(company.getTelefoon()), normal);
		sender.setAlignment(Element.ALIGN_RIGHT);
		document.add(sender);
		// Only the exact flag "1" makes the title an order confirmation; any other value, null
		// included, gives an order form.
		document.add(new Paragraph(translate("1".equals(bean.getGebruikOrderBevestiging()) ? "order-confirmation" : "order-form") + " " + bean.getOrderFormNumber(), bold));
		document.add(new Paragraph(" "));
		document.add(new Paragraph(line(bean.getName1()) + line(bean.getName2()) + line(bean.getName3())
				+ line(bean.getStreet() + " " + (bean.getHouseNumber() == 0 ? "" : String.valueOf(bean.getHouseNumber())) + " " + bean.getHouseNumberExtension())
				+ line(bean.getPostalCode() + " " + bean.getCity()), normal));
		document.add(new Paragraph(" "));
		PdfPTable data = new PdfPTable(2);
		data.setWidthPercentage(100);
		addRow(data, translate("creditor"), bean.getCreditorNumber(), normal);
		// the stored date (yyyyMMdd) in the form the edit screen shows it
		Date date = FMSDateAndTimeHelper.getDate(bean.getDate());
		// A blank or "0" stored date gives an empty cell.
		addRow(data, translate("date"), date == null ? "" : new SimpleDateFormat(DateField.DATE_PATTERN).format(date), normal);
		addRow(data, translate("reference"), bean.getReference(), normal);
		// Offer number 0 means there is none, and the cell shows blank.
		addRow(data, translate("offer-number"), bean.getOfferNumber() == 0 ? "" : String.valueOf(bean.getOfferNumber()), normal);
		addRow(data, translate("contact-person"), bean.getContactPersoon(), normal);
		addRow(data, translate("budget-holder"), bean.getBudgetHolder(), normal);
		addRow(data, translate("department"), bean.getDepartment(), normal);
		addRow(data, translate("description"), bean.getDescription(), normal);
		document.add(data);
		document.add(new Paragraph(" "));
		document.add(new Paragraph(header == null ? "" : header, normal));
		document.add(new Paragraph(" "));

		AmountFormatter amountFormatter = new AmountFormatter();
		QuantityFormatter quantityFormatter = new QuantityFormatter();
		// Widths 6:2:2:2 give the description half the table; the first row, the headings, repeats
		// on each page the table runs onto.
		PdfPTable lines = new PdfPTable(new float[] { 6, 2, 2, 2 });
		lines.setWidthPercentage(100);
		lines.setHeaderRows(1);
		lines.addCell(new Phrase(translate("description"), bold));
		lines.addCell(new Phrase(translate("quantity"), bold));
		lines.addCell(new Phrase(translate("price"), bold));
		lines.addCell(new Phrase(translate("amount"), bold));
		// The total is the sum of the same line amounts printed in the last column, kept as a
		// long. Quantity and price 0 print blank, but the amount always prints, even when it is 0.
		long total = 0;
		for (Iterator iter = bean.getLines() == null ? null : bean.getLines().iterator(); iter != null && iter.hasNext();) {
			LiabilityLine line = (LiabilityLine) iter.next();
			lines.addCell(new Phrase(line.getDescription(), normal));
			lines.addCell(number(line.getQuantity() == 0 ? "" : quantityFormatter.format(new Long(line.getQuantity())), normal));
			lines.addCell(number(line.getPrice() == 0 ? "" : amountFormatter.format(new Long(line.getPrice())), normal));
			lines.addCell(number(amountFormatter.format(new Long(LiabilityHelper.getLineAmount(line))), normal));
			total += LiabilityHelper.getLineAmount(line);
		}
		// Two empty cells fill the total row to four, so the sum lands under the amount column.
		lines.addCell(new Phrase(translate("total"), bold));
		lines.addCell("");
		lines.addCell("");
		lines.addCell(number(amountFormatter.format(new Long(total)), bold));
		document.add(lines);
		document.add(new Paragraph(" "));
		if (bean.getExtraInformation() != null) {
			document.add(new Paragraph(bean.getExtraInformation(), normal));
			document.add(new Paragraph(" "));
		}
		document.add(new Paragraph(footer == null ? "" : footer, normal));
		document.close();
		return out.toByteArray();
	}

	private static String translate(String code) {
		return ESPTranslationContext.getTranslationHelper().translate(code);
	}

	private static String line(String text) {
		// Null or blank gives "", and anything else is trimmed and ends with a newline: "  Leiden
		// " becomes "Leiden\n". Empty address parts therefore leave no blank lines.
		return text == null || text.trim().length() == 0 ? "" : text.trim() + "\n";
	}

	private static void addRow(PdfPTable table, String label, String value, Font font) {
		table.addCell(new Phrase(label, font));
		// A null value prints as an empty cell.
		table.addCell(new Phrase(value == null ? "" : value, font));
	}

	private static PdfPCell number(String text, Font font) {
		PdfPCell cell = new PdfPCell(new Phrase(text, font));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		return cell;
	}
}
