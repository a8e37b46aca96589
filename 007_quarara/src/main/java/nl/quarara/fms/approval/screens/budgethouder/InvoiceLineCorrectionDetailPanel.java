/*
 * Builds a read-only detail screen for one invoice line correction. The constructor adds a screen
 * header and a corrections header, then a bordered relation panel and a bordered invoice-data
 * panel, and finally the given button bar. Field values come from the correction, invoice and
 * invoice line beans. Dates are formatted from their toString() text and the amount through
 * AmountHelper. Each field goes through the overridden addInputComponent and is made readonly
 * without its own label. setShowBalance works only after construction, because it uses the balance
 * label and field that the constructor assigns.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceLineCorrectionsBean;
import nl.quarara.fms.common.api.meta.ScreenToApproveInvoicesBeanMeta;
import nl.quarara.fms.common.helpers.AmountHelper;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;

public class InvoiceLineCorrectionDetailPanel extends ApproveScreenPanel {
	
	/**
	 * These keys serve both as Label text codes and as Field names, so each label and its field
	 * share one key.
	 */
	static final String INVOICE_DATE = "invoice-date";
	static final String DUEDATE = "due-date";
	static final String DATE_RECEIVED = "date-received";
	static final String AMOUNT = "amount";
	static final String PAYMENT_CHARACTERISTIC = "payment-characteristic";
	static final String IMAGEDOORGESTUURD = "image-doorgestuurd";
	static final String MESSAGEACTIE = "message-actie";
	static final String INVOICE_NUMBER_EXTERNAL = "invoice-external";

	private boolean invoiceIsForwarded = false;
	private boolean invoiceIsInWait = false;
	
	/**
	 * Kept as fields, together with balance below, so setShowBalance can hide this row after the
	 * constructor has built it; both stay null until the constructor reaches the balance row.
	 */
	private Label balanceLabel;
	private Field balance;
	private ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();

	/**
	 * Lays out the screen header, the corrections header, two bordered 980-wide panels and finally
	 * the button bar. The correction must have non-null booking and value dates, and the invoice a
	 * date received, because they are converted with toString().
	 */
	public InvoiceLineCorrectionDetailPanel(FloatBar buttonBar, RetrieveInvoiceBean invoice, InvoiceLineCRUDBean invoiceLine, RetrieveInvoiceLineCorrectionsBean correction) throws Exception {
		super(new ScreenToApproveInvoicesBeanMeta());
		
		// Components are added in display order: header first, then the two panels, and the button
		// bar last.
		addUIObject(new Header("header-invoice-detail-info", "screen_name"));
		 
		// Corrections header
		addCorrectionsHeader(invoiceLine, 692);
		
		Panel panel1 = new Panel("");
		panel1.setWidth(980);
		panel1.setForceBorder(true);
		{
			ESPGridLayout panel1GridLayout = new ESPGridLayout();
			// Five columns are declared, but only the first and last get a width; the middle three
			// keep Java's array default of 0.
			short[] columnWidths = new short[5];
			columnWidths[0] = 150;
			columnWidths[4] = 230;
			panel1GridLayout.setColumnWidths(columnWidths);
	
			// header line 1
			panel1GridLayout.add(new Label("relation"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			// The relation row takes three cells: label, master code field and name field. Fields
			// from createAndAdd calls take only a key, while new Field instances get their value
			// set here from the beans.
			panel1GridLayout.add(createAndAddMastercodeField("relatie", "C ", DISCARD_LABEL, true), 0,
					1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			// The field named Naam shows the correction's boekingRekening, capped at 50
			// characters.
			panel1GridLayout.add(addInputComponent(new Field("Naam", "text").setValue(correction.getBoekingRekening()).setLength(50), true, true), 0,
					2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel1.addUIObject(panel1GridLayout);
		}
		// A second grid inside panel1 with its own 150-wide first column, so these labels line up
		// with the relation label above.
		ESPGridLayout panel3GridLayout = new ESPGridLayout();
		{
			panel3GridLayout.setColumnWidths(new short[]{150});
			panel3GridLayout.add(new Label("telephone"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel3GridLayout.add(createAndAddField("telefoon", DISCARD_LABEL, true), 0, 1, 1, 1, GRID_FILL_NONE,
					GRID_ANCHOR_WEST);
			panel3GridLayout.add(new Label("previous-location"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel3GridLayout.add(createAndAddField("naamVorigeLocatie", DISCARD_LABEL, true), 1, 1, 1, 1, GRID_FILL_NONE,
					GRID_ANCHOR_WEST);
			panel3GridLayout.add(new Label("next-location"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel3GridLayout.add(createAndAddField("naamVolgendeLocatie", DISCARD_LABEL, true), 2, 1, 1, 1, GRID_FILL_NONE,
					GRID_ANCHOR_WEST);
			panel1.addUIObject(panel3GridLayout);
		}
		addUIObject(panel1);

		Panel panel2 = new Panel("");
		panel2.setWidth(980);
		panel2.setForceBorder(true);
		{
			ESPGridLayout panel2GridLayout = new ESPGridLayout();
			panel2GridLayout.setColumnWidths(new short[]{150});
			panel2GridLayout.add(new Label("description"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(addInputComponent(new Field("payment-characteristic").setValue(correction.getBoekingOmschrijving()).setLength(30), true, true), 0,
					1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			
			panel2GridLayout.add(new Label(INVOICE_DATE), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			// The booking date's toString() is reformatted by getFormattedDateFromDB10Pos and
			// shown in a field of length 10; the due date below follows the same path with the
			// value date.
			panel2GridLayout.add(addInputComponent(new Field(INVOICE_DATE).setValue(FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(correction.getBoekingBoekdatum().toString())).setLength(10), true, true), 1,
					1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			// The due date shares row 1 with the invoice date, in the third and fourth cells.
			panel2GridLayout.add(new Label(DUEDATE), 1, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(addInputComponent(new Field(DUEDATE).setValue(FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(correction.getBoekingValutadatum().toString())).setLength(10), true, true), 1,
					3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(new Label(DATE_RECEIVED), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			
			// Date received is the only date taken from the invoice bean rather than from the
			// correction.
			panel2GridLayout.add(addInputComponent(new Field(DATE_RECEIVED).setValue(FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(invoice.getFKKPDatumOntvangst().toString())).setLength(10), true, true), 2,
					1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(new Label("invoice-amount"), 3, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			
			// The amount is formatted with the correction's own administration and currency, so it
			// displays in the booking's currency.
			panel2GridLayout.add(addInputComponent(new Field(AMOUNT, "decimal").setValue(AmountHelper.getFormattedAmount(correction.getAdministratie(), correction.getBoekingValuta(),correction.getBoekingBedrag())).setLength(17), true, true), 3,
					1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			
			// The assignments inside add() keep references to the balance label and field, which
			// setShowBalance needs later.
			panel2GridLayout.add(balanceLabel = new Label("invoice-balance"), 4, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(balance = createAndAddDecimalField("bedragOpgemaakt", DISCARD_LABEL, true), 4, 1, 1, 1, GRID_FILL_NONE,
					GRID_ANCHOR_WEST);
			panel2GridLayout.add(new Label(PAYMENT_CHARACTERISTIC), 5, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(addInputComponent(new Field(PAYMENT_CHARACTERISTIC).setValue(invoice.getFKKPBetalingskenmerk()), true, true), 5,
					1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(new Label("payment-discount"), 6, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(addInputComponent(new Field(PAYMENT_CHARACTERISTIC).setValue(invoiceLine.getFKRGToerekKortingFAKT()), true, true), 6,
					1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(new Label(INVOICE_NUMBER_EXTERNAL), 7, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2GridLayout.add(addInputComponent(new Field(INVOICE_NUMBER_EXTERNAL).setValue(invoice.getFKKPExternFaktuurnummer()), true, true), 7,
					1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel2.addUIObject(panel2GridLayout);
			}
			addUIObject(panel2);
			
			addUIObject(buttonBar);
	}
	// Readonly en discardlabel toevoegen
		@Override
		protected InputComponent addInputComponent(InputComponent ic, boolean discardLabel, boolean readonly) throws Exception {
			if (discardLabel) {
				ic.setDiscardLabel(discardLabel);
			}
			if (readonly) {
				ic.setReadonly(readonly);
			}
			inputComponents.add(ic);
			return ic;
		}
	public void setShowBalance(boolean showBalance) {
		// Only hiding is supported: passing true does nothing, so a balance hidden once stays
		// hidden. This must run after construction, or balance is still null.
		if (!showBalance) {
			balance.setHidden(true);
			balanceLabel.setHidden(true);
		}
	}

	public void setInvoiceIsForwarded(boolean invoiceIsForwarded) {
		this.invoiceIsForwarded = invoiceIsForwarded;
	}
	
	public void setInvoiceIsInWait(boolean invoiceIsInWait) {
		this.invoiceIsInWait = invoiceIsInWait;
	}
	
}
