/*
 * Builds the detail view of one approved invoice as four bordered grid panels followed by the
 * given button bar. Some fields are created by name through createAndAdd* calls, and others are
 * plain Fields filled at once from getters of the invoice bean. The payment panel reads from a
 * PaymentInfo built from the same bean. Every grid puts labels in column 0 and values from column
 * 1 on, with a first column 150 wide. The balance label and field are kept in members so that
 * setShowBalance can hide them after construction.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.meta.ScreenToApproveInvoicesBeanMeta;
import nl.quarara.fms.common.beans.PaymentInfo;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;

/**
 * The details of an approved invoice: relation, locations before and after, dates, amount and
 * (when there is an open item) the balance. The fields come from the screen program of the
 * approved invoices (updatePanel); the payment status (paid, last payment, still to pay, bank
 * account of the relation) from the payments of FMS (PaymentInfo).
 */
public class ApprovedInvoiceDetailPanel extends ApproveScreenPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept, together with balance, only so that setShowBalance can hide both; both are assigned
	 * inside the amount grid below.
	 */
	private Label balanceLabel;
	private Field balance;

	public ApprovedInvoiceDetailPanel(FloatBar buttonBar, RetrieveApprovedInvoiceAllInOneBean invoiceBean) throws Exception {
		// The parent gets the meta for the to-approve screen; the named fields such as
		// fKKPFaktuurStuknummer are created through the parent's createAndAdd* methods.
		super(new ScreenToApproveInvoicesBeanMeta());
		addUIObject(new Header("header-invoice-detail-info", "screen_name"));

		Panel panelHeader = new Panel("");
		panelHeader.setCSSClass("headerPanel");
		panelHeader.setForceBorder(true);
		ESPGridLayout headerLayout = new ESPGridLayout();
		// Only the label column gets a fixed width; the number, the administration code and its
		// name share row 1 in columns 1 and 2.
		headerLayout.setColumnWidths(new short[] { 150 });
		headerLayout.add(new Label("invoice-number"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		headerLayout.add(createAndAddField("fKKPFaktuurStuknummer", DISCARD_LABEL, true, "number"), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		headerLayout.add(new Label("administration"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		headerLayout.add(createAndAddField("administratie", DISCARD_LABEL, true), 1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		headerLayout.add(createAndAddField("administratieNaam", DISCARD_LABEL, true), 1, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeader.addUIObject(headerLayout);
		addUIObject(panelHeader);

		Panel panel1 = new Panel("");
		panel1.setForceBorder(true);
		ESPGridLayout relationLayout = new ESPGridLayout();
		// The fixed 150 of the first column lines the labels up with those of the other panels.
		relationLayout.setColumnWidths(new short[] { 150, 0, 0 });
		relationLayout.add(new Label("relation"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The relation is a master-code field of type "C " (with its trailing space), followed in
		// column 2 by the name-and-residence text, which is at most 50 long.
		relationLayout.add(createAndAddMastercodeField("relatie", "C ", DISCARD_LABEL, true), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		relationLayout.add(addInputComponent(new Field("Naam", "text").setValue(invoiceBean.getNaamWoonplaats()).setLength(50), true, true), 0, 2, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		relationLayout.add(new Label("telephone"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		relationLayout.add(createAndAddField("telefoon", DISCARD_LABEL, true), 1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		relationLayout.add(new Label("previous-location"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The last argument pair 1, 2 makes the location name span columns 1 and 2; as a two-row
		// span it would overlap the next-location field in row 3.
		relationLayout.add(createAndAddField("naamVorigeLocatie", DISCARD_LABEL, true), 2, 1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		relationLayout.add(new Label("next-location"), 3, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		relationLayout.add(createAndAddField("naamVolgendeLocatie", DISCARD_LABEL, true), 3, 1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel1.addUIObject(relationLayout);
		addUIObject(panel1);

		Panel panel2 = new Panel("");
		panel2.setForceBorder(true);
		ESPGridLayout amountLayout = new ESPGridLayout();
		amountLayout.setColumnWidths(new short[] { 150 });
		amountLayout.add(new Label("description"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		amountLayout.add(addInputComponent(new Field("invoice-description").setValue(invoiceBean.getFKKPOmschrijving()).setLength(30), true, true), 0, 1, 1,
				1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		amountLayout.add(new Label("invoice-date"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The raw invoice date is turned into text with String.valueOf and then formatted by
		// getFormattedDateFromDB10Pos; the field length 10 fits the formatted date.
		amountLayout.add(addInputComponent(new Field("invoice-date").setValue(
				FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(String.valueOf(invoiceBean.getFKKPFaktuurdatum()))).setLength(10), true, true), 1, 1, 1,
				1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		amountLayout.add(new Label("date-agreed"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The date agreed is built the same way from the route's handled date.
		amountLayout.add(addInputComponent(new Field("date-agreed").setValue(
				FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(String.valueOf(invoiceBean.getFKRTDatumAfgehandeld()))).setLength(10), true, true), 2, 1,
				1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		amountLayout.add(new Label("invoice-amount"), 3, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The amount is created by name as a decimal field, unlike the other values of this panel,
		// which are set from getters.
		amountLayout.add(createAndAddField("bedragOpgemaakt", DISCARD_LABEL, true, "decimal"), 3, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The assignments inside the add calls keep the label and field for setShowBalance.
		amountLayout.add(balanceLabel = new Label("invoice-balance"), 4, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		amountLayout.add(balance = createAndAddDecimalField("saldo", DISCARD_LABEL, true), 4, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel2.addUIObject(amountLayout);
		addUIObject(panel2);

		// One PaymentInfo from the invoice bean feeds all four payment fields below.
		PaymentInfo payment = new PaymentInfo(invoiceBean);
		Panel panel3 = new Panel("payment-status");
		panel3.setForceBorder(true);
		ESPGridLayout paymentLayout = new ESPGridLayout();
		paymentLayout.setColumnWidths(new short[] { 150 });
		paymentLayout.add(new Label("paid-amount"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		paymentLayout.add(addInputComponent(new Field("paid-amount").setValue(payment.getBetaald_bedrag()).setLength(15), true, true), 0, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		paymentLayout.add(new Label("last-payment-date"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		paymentLayout.add(addInputComponent(new Field("last-payment-date").setValue(payment.getLaatste_betaaldatum()).setLength(10), true, true), 1, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		paymentLayout.add(new Label("still-to-pay"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		paymentLayout.add(addInputComponent(new Field("still-to-pay").setValue(payment.getSaldo()).setLength(15), true, true), 2, 1, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		paymentLayout.add(new Label("iban"), 3, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// A null IBAN shows as empty text, and any other value is trimmed; 34 is the longest IBAN
		// the standard allows.
		paymentLayout.add(addInputComponent(new Field("iban").setValue(payment.getIban() == null ? "" : payment.getIban().trim()).setLength(34), true, true),
				3, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel3.addUIObject(paymentLayout);
		addUIObject(panel3);
		// The caller's button bar goes last, below all four panels.
		addUIObject(buttonBar);
	}

	/**
	 * Hides the balance (an invoice without an open item has none); true leaves it as it is.
	 */
	public void setShowBalance(boolean showBalance) {
		// Only false has an effect; once hidden, the balance is not shown again by a later call
		// with true.
		if (!showBalance) {
			balance.setHidden(true);
			balanceLabel.setHidden(true);
		}
	}
}
