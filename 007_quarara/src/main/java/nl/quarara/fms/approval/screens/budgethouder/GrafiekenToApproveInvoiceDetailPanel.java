/*
 * Builds a read-only detail view of one invoice from a RetrieveInvoiceGrafiekenBean. It has a
 * header with the invoice number and a status line, a relation block, and a block of dates,
 * amounts and references, with the caller's button bar at the bottom. The constructor first stores
 * the screen type and the forwarded and waiting flags, then calls setScreenStatus, which writes
 * status icons and messages into the shared header grid. After construction, setShowBalance can
 * hide the balance row. setScreenStatus can be called again once setInvoiceIsForwarded or
 * setInvoiceIsInWait has changed a flag.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.util.ArrayList;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Span;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.meta.ScreenToApproveInvoicesBeanMeta;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;

public class GrafiekenToApproveInvoiceDetailPanel extends ApproveScreenPanel {
	static final String	INVOICE_DATE			 = "invoice-date";
	static final String	DUEDATE					 = "due-date";
	static final String	DATE_RECEIVED			 = "date-received";
	static final String	AMOUNT					 = "amount";
	static final String	PAYMENT_CHARACTERISTIC	 = "payment-characteristic";
	/**
	 * The status image and message get these two names so that setScreenStatus can find and remove
	 * them later by name.
	 */
	static final String	IMAGEDOORGESTUURD		 = "image-doorgestuurd";
	static final String	MESSAGEACTIE			 = "message-actie";
	static final String	INVOICE_NUMBER_EXTERNAL	 = "invoice-external";

	/**
	 * Both flags are read by setScreenStatus, so they must hold their values before that method
	 * runs; the constructor sets them from the bean first.
	 */
	private boolean		invoiceIsForwarded		 = false;
	private boolean		invoiceIsInWait			 = false;

	/**
	 * The balance label and field are kept as references only so that setShowBalance can hide them
	 * after construction.
	 */
	private Label		balanceLabel;
	private Field		balance;

	/**
	 * Only "TOAPPROVE" lets setScreenStatus act, and only "FORWARDED" adds the forwarded-by line
	 * in the constructor; any other value adds no status line. A null value throws
	 * NullPointerException at the first equals call.
	 */
	private String		screenType;

	/**
	 * This grid is shared by the constructor and setScreenStatus, which adds to whichever grid
	 * this field holds at the time of the call.
	 */
	private ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
	
	public GrafiekenToApproveInvoiceDetailPanel(FloatBar  buttonBar, RetrieveInvoiceGrafiekenBean invoiceBean, String screen) throws Exception {
		super(new ScreenToApproveInvoicesBeanMeta());
		this.screenType = screen;
		// ConfirmHelper.isConfirm turns the bean's forwarded and waiting indicators into booleans;
		// these lines must run before setScreenStatus reads them.
		this.invoiceIsForwarded = ConfirmHelper.isConfirm(invoiceBean.getFKKPFactuurDoorgestuurd());
		this.invoiceIsInWait = ConfirmHelper.isConfirm(invoiceBean.getFKKPWachtenOp());

		addUIObject(new Header("header-invoice-detail-info", "screen_name"));
		// add invoice information
		Panel panelHeader = new Panel("");
		panelHeader.setCSSClass("headerPanel");
		panelHeader.setForceBorder(true);
		panelHeader.setWidth(980);
		// This replaces the grid made by the field initializer. setScreenStatus is called after
		// this line, so its icons land in the grid that is added to panelHeader below.
		panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] {150});

		panelHeaderGridLayout.add(new Label("invoice-number"), 1, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		// Unlike the literal-valued fields, this one is bound by the bean-property key through the
		// meta, so updatePanel-style refreshes can fill it.
		panelHeaderGridLayout.add(createAndAddField("fKKPFaktuurStuknummer", DISCARD_LABEL, true,
				"number"), 1, 1, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);

		// Controleren of de factuur is doorgestuurd of in wacht op.
		setScreenStatus(invoiceBean);
		// Als de factuur is doorgestuurd.
		if (screenType.equals("FORWARDED")) {
			// A null name or one of only whitespace adds nothing. The arrow and message are not
			// given the IMAGEDOORGESTUURD or MESSAGEACTIE names, so the removal loop in
			// setScreenStatus does not match them.
			if (invoiceBean.getDOIGebruikerVan() != null && invoiceBean.getDOIGebruikerVan().trim().length() > 0) {
				Image image = new Image("", "arrow_right.png").setCSSClass("img16pxrow");
				panelHeaderGridLayout.add(image, 1, 3, 1, 1, GRID_FILL_NONE,
						GRID_ANCHOR_WEST);
				String message = ESPTranslationContext.getTranslationHelper().translate(
						"msg-invoice-has-been-forwarded");
				// The text is built as the translated forwarded message, a space, the translation
				// of "by" in lower case, a space, then the name. For example, a name of "Jansen"
				// gives "<message> <by> Jansen".
				message = message + " "
						+ ESPTranslationContext.getTranslationHelper().translate("by").toLowerCase() + " ";
				message += invoiceBean.getNaamDoorgestuurdVan();
				Label label = new Label(message);
				Span span = new Span(label, "smallText");
				panelHeaderGridLayout.add(span, 1, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			}
		}
		panelHeader.addUIObject(panelHeaderGridLayout);
		addUIObject(panelHeader);
		// add supplier info
		Panel panel1 = new Panel("");
		panel1.setWidth(980);
		panel1.setForceBorder(true);

		ESPGridLayout panel1GridLayout = new ESPGridLayout();
		panel1GridLayout.setColumnWidths(new short[] {150, 0, 0, 0, 230});
		panel1GridLayout.add(new Label("relation"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The literal "C " is passed to the master-code helper as it stands.
		panel1GridLayout.add(createAndAddMastercodeField("relatie", "C ", DISCARD_LABEL, true), 0, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);

		// The name and place come straight from the bean instead of through a meta key, so a later
		// bean-driven refresh does not touch this field.
		Field nameField = new Field("Naam", "text").setValue(invoiceBean.getNaamWoonplaats()).setLength(50);
		panel1GridLayout.add(addInputComponent(nameField, true, true), 0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel1.addUIObject(panel1GridLayout);

		ESPGridLayout panel3GridLayout = new ESPGridLayout();
		panel3GridLayout.setColumnWidths(new short[] {150});
		panel3GridLayout.add(new Label("telephone"), 0, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel3GridLayout.add(createAndAddField("telefoon", DISCARD_LABEL, true), 0, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel3GridLayout.add(new Label("previous-location"), 1, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel3GridLayout.add(createAndAddField("naamVorigeLocatie", DISCARD_LABEL, true), 1, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel3GridLayout.add(new Label("next-location"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel3GridLayout.add(createAndAddField("naamVolgendeLocatie", DISCARD_LABEL, true), 2, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel1.addUIObject(panel3GridLayout);
		addUIObject(panel1);

		// add detail info
		Panel panel2 = new Panel("");
		panel2.setWidth(980);
		panel2.setForceBorder(true);
		ESPGridLayout panel2GridLayout = new ESPGridLayout();
		panel2GridLayout.setColumnWidths(new short[] {150});
		panel2GridLayout.add(new Label("description"), 0, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		Field descriptionField = new Field(PAYMENT_CHARACTERISTIC).setValue(invoiceBean.getFKKPOmschrijving()).setLength(30);
		panel2GridLayout.add(addInputComponent(descriptionField, true, true), 0, 1, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);

		panel2GridLayout.add(new Label(INVOICE_DATE), 1, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		// Each date is turned to text and reformatted by getFormattedDateFromDB10Pos into a field
		// 10 characters long. A null date on the bean throws NullPointerException here.
		panel2GridLayout.add(addInputComponent(new Field(INVOICE_DATE).setValue(
				FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(invoiceBean.getFKKPFaktuurdatum().toString()))
				.setLength(10), true, true), 1, 1, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);

		panel2GridLayout.add(new Label(DUEDATE), 1, 2, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel2GridLayout.add(addInputComponent(new Field(DUEDATE).setValue(
				FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(invoiceBean.getFKKPVervaldatum().toString()))
				.setLength(10), true, true), 1, 3, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);

		panel2GridLayout.add(new Label(DATE_RECEIVED), 2, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel2GridLayout.add(addInputComponent(new Field(DATE_RECEIVED).setValue(
				FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(invoiceBean.getFKKPDatumOntvangst().toString()))
				.setLength(10), true, true), 2, 1, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);

		panel2GridLayout.add(new Label("invoice-amount"), 3, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		// The amount is a decimal field filled once from getBedragOpgemaakt. The balance field
		// below is bound by the key "bedragOpgemaakt" through createAndAddDecimalField.
		panel2GridLayout.add(addInputComponent(new Field(AMOUNT, "decimal").setValue(
				invoiceBean.getBedragOpgemaakt()).setLength(17), true, true), 3, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The assignments inside add() keep both references for setShowBalance while placing them
		// in the grid.
		panel2GridLayout.add(balanceLabel = new Label("invoice-balance"), 4, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel2GridLayout.add(balance = createAndAddDecimalField("bedragOpgemaakt", DISCARD_LABEL, true), 4, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel2GridLayout.add(new Label(PAYMENT_CHARACTERISTIC), 5, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel2GridLayout.add(addInputComponent(
				new Field(PAYMENT_CHARACTERISTIC).setValue(invoiceBean.getFKKPBetalingskenmerk()), true, true), 5, 1, 1,
				2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel2GridLayout.add(new Label("payment-discount"), 6, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel2GridLayout.add(
				addInputComponent(new Field(PAYMENT_CHARACTERISTIC).setValue(invoiceBean.getFKKPToerekBetKorting()),
						true, true), 6, 1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel2GridLayout.add(new Label(INVOICE_NUMBER_EXTERNAL), 7, 0, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel2GridLayout.add(
				addInputComponent(new Field(INVOICE_NUMBER_EXTERNAL).setValue(invoiceBean.getFKKPExternFaktuurnummer()),
						true, true), 7, 1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel2.addUIObject(panel2GridLayout);

		addUIObject(panel2);

		// The caller's button bar is added last, so it sits below all three panels.
		addUIObject(buttonBar);
	}

	/**
	 * Flags are only ever switched on: passing false leaves any flag already set on the component
	 * unchanged. Every call appends to the inherited inputComponents list with no check for
	 * duplicates.
	 */
	@Override
	protected InputComponent addInputComponent(InputComponent ic, boolean discardLabel, boolean readonly)
			throws Exception {
		if (discardLabel) {
			ic.setDiscardLabel(discardLabel);
		}
		if (readonly) {
			ic.setReadonly(readonly);
		}
		inputComponents.add(ic);
		return ic;
	}

	/**
	 * Hides the 'balance' field.
	 * 
	 * @param showBalance
	 *            , true or false
	 */
	public void setShowBalance(boolean showBalance) {
		// Passing true does nothing, so a row that has been hidden is not shown again by this
		// method.
		if (!showBalance) {
			balance.setHidden(true);
			balanceLabel.setHidden(true);
		}
	}

	/**
	 * Het panel met de factuur status verwerken.
	 * 
	 * @param invoiceBean
	 */
	public void setScreenStatus(RetrieveInvoiceGrafiekenBean invoiceBean) {
		// For every screen type other than "TOAPPROVE", the header is left unchanged.
		if (screenType.equals("TOAPPROVE")) {
			// The waiting state is checked before the forwarded state, so a waiting invoice shows
			// the clock icon even when it is also forwarded.
			if (invoiceIsInWait) {
				Image image = new Image("", "clock.png");
				image.setName(IMAGEDOORGESTUURD);
				panelHeaderGridLayout.add(image, 1, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

				String message = ESPTranslationContext.getTranslationHelper().translate("msg-invoice-in-wait");
				Label label = new Label(message);
				Span span = new Span(label, "smallText");
				span.setName(MESSAGEACTIE);
				panelHeaderGridLayout.add(span, 1, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			} else {
				if (!invoiceIsForwarded) {
					// Factuur is niet doorgestuurd, dus alle messages en afbeeldingen verwijderen.
					ArrayList uiObjects = new ArrayList();
					uiObjects = panelHeaderGridLayout.getUIObjects();
					// This clears the named status icon and message when the invoice is neither
					// waiting nor forwarded, which undoes an earlier call that added them.
					for (int i = 0, size = uiObjects.size(); i < size; i++) {
						UIObject uiObject = (UIObject) uiObjects.get(i);
						if (MESSAGEACTIE.equals(uiObject.getName()) || IMAGEDOORGESTUURD.equals(uiObject.getName())) {
							panelHeaderGridLayout.removeUIObject(uiObject, true);
							// After a removal, the index and size are stepped back so the loop
							// checks the same position again. Later entries shift down into the
							// removed slot and would otherwise be skipped.
							i--;
							size--;
						}
					}
				} else {
					// Voeg de contramesage toe
					if ("1".equals(invoiceBean.getFKRTFactuurDoorgestuurd())) {
						Image image = new Image("", "arrow_right.png").setCSSClass("img16pxrow");
						image.setName(IMAGEDOORGESTUURD);
						panelHeaderGridLayout.add(image, 1, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

						String message = ESPTranslationContext.getTranslationHelper().translate(
								"msg-invoice-has-been-forwarded");
						message = message + " " + ESPTranslationContext.getTranslationHelper().translate("to2").toLowerCase() + " ";
						message += invoiceBean.getNaamDoorgestuurdNaar();
						Label label = new Label(message);
						Span span = new Span(label, "smallText");
						span.setName(MESSAGEACTIE);
						panelHeaderGridLayout.add(span, 1, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					} else
					if ("6".equals(invoiceBean.getFKRTFactuurDoorgestuurd())) {
						Image image = new Image("", "email_go.png").setCSSClass("img16pxrow");
						image.setName(IMAGEDOORGESTUURD);
						panelHeaderGridLayout.add(image, 1, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

						String message = ESPTranslationContext.getTranslationHelper().translate(
								"msg-invoice-has-been-forwarded");
						message = message + " " + ESPTranslationContext.getTranslationHelper().translate("to2").toLowerCase() + " ";
						message += invoiceBean.getDOIEmailadres();
						Label label = new Label(message);
						Span span = new Span(label, "smallText");
						span.setName(MESSAGEACTIE);
						panelHeaderGridLayout.add(span, 1, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
					}
				}
			}
		}
	}

	/**
	 * Zet de invoiceIsForwarded status.
	 * 
	 * @param invoiceIsForwarded
	 */
	public void setInvoiceIsForwarded(boolean invoiceIsForwarded) {
		// Only the flag changes here; the header shows the new state after setScreenStatus is
		// called again.
		this.invoiceIsForwarded = invoiceIsForwarded;
	}

	/**
	 * Zet de invoiceIsInWait status.
	 * 
	 * @param invoiceIsInWait
	 */
	public void setInvoiceIsInWait(boolean invoiceIsInWait) {
		// As with setInvoiceIsForwarded, the clock icon appears or disappears only on the next
		// setScreenStatus call.
		this.invoiceIsInWait = invoiceIsInWait;
	}
}
