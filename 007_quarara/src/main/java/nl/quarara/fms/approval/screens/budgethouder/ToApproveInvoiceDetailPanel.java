/*
 * Shows the details of one invoice for approval screens, and builds the whole view in the
 * constructor from a RetrieveInvoiceBean. The view has a header grid with the invoice number and a
 * status icon and message, then a relation block with contact and route locations, then an invoice
 * block with dates, amounts and payment fields, and last the caller's button bar. The forwarded
 * and in-wait flags come from the bean and decide what setScreenStatus does: it adds or removes
 * named status objects in the shared header grid. setShowBalance and the two flag setters change
 * the panel after it is built.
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
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.meta.ScreenToApproveInvoicesBeanMeta;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;

public class ToApproveInvoiceDetailPanel  extends ApproveScreenPanel{

    static final String INVOICE_DATE             = "invoice-date";
    static final String DUEDATE              = "due-date";
    static final String DATE_RECEIVED              = "date-received";
    static final String AMOUNT =  "amount";
    static final String PAYMENT_CHARACTERISTIC = "payment-characteristic";
    static final String IMAGEDOORGESTUURD = "image-doorgestuurd";
    static final String MESSAGEACTIE = "message-actie";
    static final String INVOICE_NUMBER_EXTERNAL = "invoice-external";

    /**
     * Set in the constructor from the bean's confirm indicators and replaceable through the
     * setters. setScreenStatus reads both flags to choose which status to show.
     */
    private boolean invoiceIsForwarded = false;
    private boolean invoiceIsInWait = false;
    private Label balanceLabel;
    private Field balance;
    private String screenType;
    /**
     * Shared by the constructor and setScreenStatus, so status icons and messages land in the
     * header grid. The constructor replaces this first instance with a new one before anything is
     * added.
     */
    private ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();


    /**
     * screen picks the mode. With "TOAPPROVE", setScreenStatus shows wait or forwarded status;
     * with "FORWARDED", the header shows who forwarded the invoice. A null screen throws at the
     * equals checks.
     */
    public ToApproveInvoiceDetailPanel(FloatBar buttonBar, RetrieveInvoiceBean invoiceBean, String screen) throws Exception {
        super(new ScreenToApproveInvoicesBeanMeta());
        this.screenType = screen;
        super.setScreenType(screen);
        // Both flags must be set before setScreenStatus runs below, because it branches on them.
        invoiceIsForwarded = ConfirmHelper.isConfirm(invoiceBean.getFKKPFactuurDoorgestuurd());
        invoiceIsInWait = ConfirmHelper.isConfirm(invoiceBean.getFKKPWachtenOp());

        addUIObject(new Header("header-invoice-detail-info", "screen_name"));

        Panel panelHeader = new Panel("");
        panelHeader.setCSSClass("headerPanel");
        panelHeader.setForceBorder(true);
        panelHeader.setWidth(980);

        panelHeaderGridLayout = new ESPGridLayout();

        panelHeaderGridLayout.setColumnWidths(new short[] { 150 });
        panelHeaderGridLayout.add(new Label("invoice-number"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panelHeaderGridLayout.add(createAndAddField("fKKPFaktuurStuknummer", DISCARD_LABEL, true, "number"), 1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        // Runs after the invoice-number row exists and the flags are set. Its icon and message go
        // to the positions 1,3 and 1,4 that the forwarded-by block below also uses, but the two
        // need different screen types, so they never both add.
        setScreenStatus(invoiceBean);

        if (screenType.equals("FORWARDED")){
        	
        	// The forwarded-by line appears only when the sending user is present and not blank.
        	// It reads: the translated notice, a space, the lowercased translation of "by", a
        	// space, then the sender's name.
        	if (invoiceBean.getDOIGebruikerVan() != null && invoiceBean.getDOIGebruikerVan().trim().length() > 0 ) {
        		Image image = new Image("", "arrow_right.png");
        		image.setCSSClass("img16pxrow");
        		panelHeaderGridLayout.add(image, 1, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        		String message = ESPTranslationContext.getTranslationHelper().translate("msg-invoice-has-been-forwarded");
        		message += " " + ESPTranslationContext.getTranslationHelper().translate("by").toLowerCase() + " ";
        		message += invoiceBean.getNaamDoorgestuurdVan();
        		Label label = new Label( message);
        		UIObject spanMessage = new Span(label, "smallText");
        		panelHeaderGridLayout.add(spanMessage, 1, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        	}
        }
        panelHeader.addUIObject(panelHeaderGridLayout);

        addUIObject(panelHeader);


        Panel panel1 = new Panel("");
        panel1.setWidth(980);
        panel1.setForceBorder(true);

        ESPGridLayout panel1GridLayout = new ESPGridLayout();

        panel1GridLayout.setColumnWidths(new short[] { 150, 0, 0, 0, 230 });

        panel1GridLayout.add(new Label("relation"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel1GridLayout.add(createAndAddMastercodeField("relatie", "C ", DISCARD_LABEL, true), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        // The name field is built here, with its value taken straight from the bean's
        // name-and-place. The createAndAdd fields beside it are not given values this way.
        panel1GridLayout.add(addInputComponent(new Field("Naam", "text").setValue(invoiceBean.getNaamWoonplaats()).setLength(50), true, true), 0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel1.addUIObject(panel1GridLayout);

        ESPGridLayout panel3GridLayout = new ESPGridLayout();

        panel3GridLayout.setColumnWidths(new short[] { 150 });

        panel3GridLayout.add(new Label("telephone"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel3GridLayout.add(createAndAddField("telefoon", DISCARD_LABEL, true), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel3GridLayout.add(new Label("previous-location"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel3GridLayout.add(createAndAddField("naamVorigeLocatie", DISCARD_LABEL, true), 1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel3GridLayout.add(new Label("next-location"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel3GridLayout.add(createAndAddField("naamVolgendeLocatie", DISCARD_LABEL, true), 2, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        
        panel1.addUIObject(panel3GridLayout);

        addUIObject(panel1);

        Panel panel2 = new Panel("");
        panel2.setWidth(980);
        panel2.setForceBorder(true);

        ESPGridLayout panel2GridLayout = new ESPGridLayout();

        panel2GridLayout.setColumnWidths(new short[] { 150 });

        panel2GridLayout.add(new Label("description"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel2GridLayout.add(addInputComponent(new Field(PAYMENT_CHARACTERISTIC).setValue(invoiceBean.getFKKPOmschrijving()).setLength(30), true, true), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel2GridLayout.add(new Label("invoice-date"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        // toString is called on each bean date, so the invoice, due and received dates must all be
        // non-null. Each value goes through the 10-position date formatter into a field of length
        // 10.
        panel2GridLayout.add(addInputComponent(new Field(INVOICE_DATE).setValue(FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(invoiceBean.getFKKPFaktuurdatum().toString())).setLength(10), true, true), 1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel2GridLayout.add(new Label("due-date"), 1, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel2GridLayout.add(addInputComponent(new Field(DUEDATE).setValue(FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(invoiceBean.getFKKPVervaldatum().toString())).setLength(10), true, true), 1, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel2GridLayout.add(new Label("date-received"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel2GridLayout.add(addInputComponent(new Field(DATE_RECEIVED).setValue(FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(invoiceBean.getFKKPDatumOntvangst().toString())).setLength(10), true, true), 2, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel2GridLayout.add(new Label("invoice-amount"), 3, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel2GridLayout.add(addInputComponent(new Field(AMOUNT, "decimal").setValue(invoiceBean.getBedragOpgemaakt()).setLength(17), true, true), 3, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        
        // The balance label and field are kept in fields so setShowBalance can hide them later.
        panel2GridLayout.add(balanceLabel = new Label("invoice-balance"), 4, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel2GridLayout.add((balance = createAndAddDecimalField("bedragOpgemaakt", DISCARD_LABEL, true)), 4, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel2GridLayout.add(new Label("payment-characteristic"), 5, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        // These last three rows pass 2 instead of 1 in the final size argument of their value
        // cell, unlike every other cell in this grid.
        panel2GridLayout.add(addInputComponent(new Field(PAYMENT_CHARACTERISTIC).setValue(invoiceBean.getFKKPBetalingskenmerk()), true, true), 5, 1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel2GridLayout.add(new Label("payment-discount"), 6, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel2GridLayout.add(addInputComponent(new Field(PAYMENT_CHARACTERISTIC).setValue(invoiceBean.getFKKPToerekBetKorting()), true, true), 6, 1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);

        panel2GridLayout.add(new Label("invoice-external"), 7, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
        panel2GridLayout.add(addInputComponent(new Field(INVOICE_NUMBER_EXTERNAL).setValue(invoiceBean.getFKKPExternFaktuurnummer()), true, true), 7, 1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);


        panel2.addUIObject(panel2GridLayout);

        addUIObject(panel2);
        // Added last, so the buttons come after all the invoice panels.
        addUIObject(buttonBar);

    }

    /**
     * Flags are only switched on. A false argument leaves the component's existing label and
     * read-only settings as they were. Each component is also recorded in the inherited
     * inputComponents list and then returned, which lets the call sit inside a grid add.
     */
    @Override
    protected InputComponent addInputComponent(InputComponent ic, boolean discardLabel, boolean readOnly) throws Exception {
        if(discardLabel){
            ic.setDiscardLabel(discardLabel);
        }
        if(readOnly){
            ic.setReadonly(readOnly);
        }
        inputComponents.add(ic);
        return ic;
    }

    /**
     * Only hides. Passing true does not show a balance that an earlier call hid. Both fields are
     * assigned in the constructor, so this can be called any time after construction.
     */
    public void setShowBalance(boolean showBalance) {
        if (!showBalance) {
            balance.setHidden(true);
            balanceLabel.setHidden(true);
        }
    }

    /**
     * Acts only on the TOAPPROVE screen type and checks waiting before forwarded. Waiting shows a
     * clock icon. Neither flag removes earlier status objects. Forwarded shows an arrow or mail
     * icon, depending on the bean's forwarding code. Each object added here is named so that a
     * later call can find and remove it.
     */
    public void setScreenStatus(RetrieveInvoiceBean invoiceBean){

        if (screenType.equals("TOAPPROVE")){


            if(invoiceIsInWait){
                Image image = (new Image("", "clock.png"));
                image.setName(IMAGEDOORGESTUURD);
                panelHeaderGridLayout.add(image, 1, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
                String message = ESPTranslationContext.getTranslationHelper().translate("msg-invoice-in-wait");
                Label label = new Label(message);
                UIObject spanMessage = new Span(label, "smallText");
                spanMessage.setName(MESSAGEACTIE);
                panelHeaderGridLayout.add(spanMessage, 1, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
            } else if(!invoiceIsForwarded){
                // Objects are matched by the two names given to status items in this method, so
                // other header objects stay in place.
                ArrayList uiObjects = new ArrayList();
                uiObjects = panelHeaderGridLayout.getUIObjects();
                int size = uiObjects.size();

                // Remove the status image and message; the list shrinks as objects are removed
                for(int i = 0; i < size; i++){
                UIObject uiObject = (UIObject) uiObjects.get(i);
                    if (MESSAGEACTIE.equals(uiObject.getName()) || IMAGEDOORGESTUURD.equals(uiObject.getName())){
                        panelHeaderGridLayout.removeUIObject(uiObject, true);
                        // Stepping i and size back makes the next pass read the same index again.
                        // That index now holds the element that followed the removed one.
                        i--; size--;
                    }
                }

            } else if (invoiceIsForwarded){

                // "1": forwarded to a user, "6": forwarded by e-mail
                if( "1".equals(invoiceBean.getFKRTFactuurDoorgestuurd())){
                    Image image = new Image("", "arrow_right.png");
                	image.setCSSClass("img16pxrow");
                    image.setName(IMAGEDOORGESTUURD);
                    panelHeaderGridLayout.add(image, 1, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

                    String message = ESPTranslationContext.getTranslationHelper().translate("msg-invoice-has-been-forwarded");
                    // The message reads: the notice, the lowercased "to2" translation, then the
                    // recipient's name. The e-mail branch below uses the e-mail address instead.
                    message += " " + ESPTranslationContext.getTranslationHelper().translate("to2").toLowerCase() +" ";
                    message += invoiceBean.getNaamDoorgestuurdNaar();
                    Label label = new Label( message);
                    UIObject spanMessage = new Span(label, "smallText");
                    spanMessage.setName(MESSAGEACTIE);
                    panelHeaderGridLayout.add(spanMessage, 1, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
                } else if( "6".equals(invoiceBean.getFKRTFactuurDoorgestuurd())){
                    Image image = new Image("", "email_go.png");
                	image.setCSSClass("img16pxrow");
                    image.setName(IMAGEDOORGESTUURD);
                    panelHeaderGridLayout.add(image, 1, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

                    String message = ESPTranslationContext.getTranslationHelper().translate("msg-invoice-has-been-forwarded");
                    message += " " + ESPTranslationContext.getTranslationHelper().translate("to2").toLowerCase() +" ";
                    message += invoiceBean.getDOIEmailadres();
                    Label label = new Label( message);
                    UIObject spanMessage = new Span(label, "smallText");
                    spanMessage.setName(MESSAGEACTIE);
                    panelHeaderGridLayout.add(spanMessage, 1, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
                }

            }
        }

    }
    /**
     * Changing a flag has no visible effect until setScreenStatus is called again with an invoice
     * bean.
     */
    public void setInvoiceIsForwarded(boolean invoiceIsForwarded) {
        this.invoiceIsForwarded = invoiceIsForwarded;
    }
    public void setInvoiceIsInWait(boolean invoiceIsInWait) {
        this.invoiceIsInWait = invoiceIsInWait;
    }
}
