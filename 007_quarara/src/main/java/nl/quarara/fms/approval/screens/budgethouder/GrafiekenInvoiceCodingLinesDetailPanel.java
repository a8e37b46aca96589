/*
 * Builds the detail screen for one invoice coding line. Screen-definition records become a
 * bordered grid of input fields, placed between a header panel and a button bar, with an optional
 * panel of invoice info. Each definition becomes a plain, amount, date or reference field, chosen
 * by its field key. Values move between the panel and an invoice-line API through updateBean and
 * updatePanel, which also carry working values (dim1 to dim5, control flags, t1 to t9) from one
 * call to the next. Book year and administration resolve from the screen field first, then the
 * line bean, then the invoice. The account and combination listeners call the line API only after
 * setReactToBookingCombinationEvents(true).
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Span;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.approval.helpers.InvoiceHelper;
import nl.quarara.fms.approval.screens.ApproveInvoiceLinesScreenPanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.InvoiceLineCRUD;
import nl.quarara.fms.common.api.InvoiceLineCRUDFactory;
import nl.quarara.fms.common.api.RetrieveInvoiceInfo;
import nl.quarara.fms.common.api.RetrieveInvoiceInfoFactory;
import nl.quarara.fms.common.api.as400.adapter.EkoaxfrAdapter;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceInfoBean;
import nl.quarara.fms.common.api.bean.RetrieveScreenDefinitionFieldsBean;
import nl.quarara.fms.common.api.meta.InvoiceLineCRUDBeanMeta;
import nl.quarara.fms.common.apihelpers.AccountHelper;
import nl.quarara.fms.common.helpers.NumberHelper;
import nl.quarara.fms.common.uiobjects.FMSAmountFieldNoLocal;
import nl.quarara.fms.common.uiobjects.FMSBookPeriodField;
import nl.quarara.fms.common.uiobjects.FMSQuantityFieldNoLocal;
import nl.quarara.fms.common.uiobjects.referencefields.BookingCombinationReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.CmsPrsDimensieReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.CmsPrsSubProjectReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceFieldII;
import nl.quarara.fms.common.uiobjects.referencefields.FMSIndividualReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.VerplichtingReferenceField;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.AdministrationProvider;
import nl.quarara.fms.common.util.FMSTextAreaHelper;

/**
 * Factuurregels detail scherm/lijst
 */
public class GrafiekenInvoiceCodingLinesDetailPanel extends ApproveInvoiceLinesScreenPanel implements AdministrationProvider {

    /**
     * Fill setting shared by every grid.add call in this class, both in the main field grid and in
     * the info rows built by testScreen.
     */
    private static final String          FILL_NONE                       = ESPGridLayoutConstraints.GRID_FILL_NONE;

    /**
     * Anchor setting shared by every grid.add call in this class, so all cells in both grids line
     * up on the same side.
     */
    private static final String          ANCHOR_WEST                     = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;

    /**
     * Matched case-insensitively against a definition's field key in createField, and used as the
     * lookup key when the listeners and getters read this field back.
     */
    private static final String          BTWPERCENTAGE_REKENVELD         = "BTW Percentage(rekenveld)";

    /**
     * Same dual use as the percentage key: it selects the net-amount branch in createField and is
     * the key used to read the net amount back in the listeners and getters.
     */
    private static final String          BTWNETTOBEDRAG_REKENVELD        = "Netto bedrag (rekenveld)";

    /**
     * Passed as the last argument of AccountHelper.getAccountInformation in place of the line
     * bean. Only the account listener's event-driven first lookup passes the bean instead.
     */
    private static final String          ACTIE_NOCHG                     = "*NOCHG";

    /**
     * De factuur regel bean
     */
    private InvoiceLineCRUDBean          invoiceLineBean;

    /**
     * Welke 'decimalen formatting' moet worden gebruikt
     */
    private String                       amountFormatCode;

    /**
     * Alleen bekijken
     */
    private boolean                      readOnly                        = false;

    /**
     * Is dit nu de eerste keer?
     */
    private boolean                      eersteKeer                      = true;

    /**
     * Set only by the constructor for an invoice still in the approval flow. It stays null for an
     * approved invoice, and the vPBKVerplichting field reads it through getRelation.
     */
    private String                       relatie;

    /**
     * Filled from the invoice alongside relatie and handed to the vPBKVerplichting field through
     * getStamkode. It stays null when the panel shows an approved invoice.
     */
    private String                       stamkode;

    /**
     * Starts false, so the booking-combination listener does nothing and the account listener
     * skips its API check until a caller switches this on through the setter.
     */
    private boolean                      reactToBookingCombinationEvents = false;

    /**
     * Exactly one of invoice and approvedInvoice is set, depending on the constructor used. The
     * fallbacks in getBookyear, getAdministration and getAfwijkendeAdministration test invoice
     * first.
     */
    private RetrieveInvoiceGrafiekenBean invoice;

    /**
     * A non-null value forces the panel to read-only in buildScreen, even when coding is allowed.
     */
    private RetrieveApprovedInvoiceAllInOneBean approvedInvoice;

    /**
     * dim1 to dim5 hold the account, kostenplaats, kostendrager, aktiviteit and prestatie values
     * of the last bean seen by updatePanel. updateBean writes them back to the API, so they
     * survive a round trip through it.
     */
    private String                       dim1;

    private String                       dim2;

    private String                       dim3;

    private String                       dim4;

    private String                       dim5;

    /**
     * t1 to t9 are opaque working values. updatePanel copies them from the line bean and
     * updateBean hands them back to the API unchanged, so the API gets back what it last returned.
     */
    private String                       t1;

    private String                       t2;

    private String                       t3;

    private String                       t4;

    private String                       t5;

    private String                       t6;

    private String                       t7;

    private String                       t8;

    private String                       t9;

    /**
     * Stays false until the first updatePanel. Until then, getAfwijkendeAdministration prefers the
     * line bean's alternate administration over an empty screen field.
     */
    private boolean                      init                            = false;

    /**
     * This and the next four fields are also filled by updatePanel and sent back by updateBean.
     * The listeners then override the control type with "1" after updateBean has run.
     */
    private String                       soortControleUitvoeren;

    private String                       eersteKeerBCFOphalen; 

    private String                       toerekening;

    private BigDecimal                   afwijkendToerekeningsBedrag;

    private BigDecimal                   bedragGrondslag;

    /**
     * The amount still to be accounted for on the invoice, set only by the first constructor
     * before the screen is built. Both the prefill in createField and initNieuweRegel format it
     * into the line amount field.
     */
    private BigDecimal                   teVerantwoordenBedrag;

    /**
     * Maps each definition's VSIRubriek to its field so updatePanel can move focus to the field
     * that an API error names. If two definitions share a code, the later one replaces the
     * earlier.
     */
    private HashMap<String, Field>       schermVelden                    = new HashMap<String, Field>();
    
    /**
     * Assigned by createField only when a definition with key fKRGBedrag is built. It stays null
     * on a screen without that field.
     */
    private FMSAmountFieldNoLocal        amountFieldFKRGBedrag;
    
    /**
     * @param invoice
     * @param FactuurRegelBean
     * @param headerPanel
     * @param schermDefinities
     * @param buttonBar
     * @param enableCoding
     * @param infoAkkorderenTonen
     */
    public GrafiekenInvoiceCodingLinesDetailPanel(RetrieveInvoiceGrafiekenBean invoice, InvoiceLineCRUDBean FactuurRegelBean, Panel headerPanel, Collection schermDefinities, FloatBar buttonBar, boolean enableCoding, String infoAkkorderenTonen)
            throws Exception {
        // This constructor serves an invoice still in the approval flow. It derives the open
        // amount and the relation codes, optionally builds an info panel, then builds the screen.
        // The amount must be set before buildScreen, because field creation reads it.
        super(new InvoiceLineCRUDBeanMeta());

        // The fractions are kept when subtracting. For example, 150.75 to account for and
        // 50.25 already accounted for gives 150.75 - 50.25 = 100.50. This must run before buildScreen,
        // because createField uses it to prefill the amount of a new line.
        BigDecimal amountToAccountFor = invoice.getFKKPTeVerantwBedrag();
        BigDecimal amountAccountedFor = invoice.getFKKPReedsVerantwBedrag();
        BigDecimal amountStillToAccountFor = amountToAccountFor.subtract(amountAccountedFor);
        teVerantwoordenBedrag = amountStillToAccountFor;
        
        // Stored before buildScreen because the read-only decision and the reference-field getters
        // consult it while the fields are being created.
        this.invoice = invoice;
        invoice.getAdministratie();
        invoice.getBoekjaar();
        // Captured here for the vPBKVerplichting reference field, whose overrides return these
        // values when it looks up entries.
        relatie = invoice.getRelatie();
        stamkode = invoice.getRelStamkode();
        if (FactuurRegelBean != null) {
            FactuurRegelBean.getFKRGBoekjaarFAKT();
        }
        invoice.getValuta();

        // Stays null unless an info mode applies and there are records to show. buildScreen then
        // leaves out the spacer and the info panel.
        Panel infoPanel = null;
        // Only "1" and "2" produce info. "1" asks InvoiceHelper for kind "A", "2" for a single
        // blank, and any other value skips the info panel. The argument must not be null, since
        // equals is called on it.
        if (infoAkkorderenTonen.equals("1") || infoAkkorderenTonen.equals("2")) {
            String soortInfo = " ";
            if (infoAkkorderenTonen.equals("1")) {
                soortInfo = "A";
            }
            Collection infoCollection = InvoiceHelper.getInfoCollection(invoice, soortInfo);
            // A null or empty collection leaves infoPanel null, so no info section or spacer is
            // added.
            if ((infoCollection != null) && (infoCollection.size() > 0)) {
                infoPanel = infoScreen(infoCollection, schermDefinities);
            }
        }
        // A null line bean here means a new line. buildScreen then picks the create template, and
        // the amount field starts at the open amount.
        buildScreen(FactuurRegelBean, headerPanel, schermDefinities, buttonBar, amountFormatCode, enableCoding, infoPanel);
        // Set after the build, marking that the screen's first construction is finished.
        eersteKeer = false;
    }

    /**
     * @param invoice
     * @param FactuurRegelBean
     * @param headerPanel
     * @param schermDefinities
     * @param buttonBar
     * @param enableCoding
     */
    public GrafiekenInvoiceCodingLinesDetailPanel(RetrieveApprovedInvoiceAllInOneBean invoice, InvoiceLineCRUDBean FactuurRegelBean, Panel headerPanel, Collection schermDefinities, FloatBar buttonBar, boolean enableCoding)
            throws Exception {
        // This constructor serves an already approved invoice. It has no open amount, no relation
        // codes and no info panel. Because approvedInvoice is set, buildScreen makes the panel
        // read-only whatever enableCoding says.
        super(new InvoiceLineCRUDBeanMeta());
        approvedInvoice = invoice;
        invoice.getAdministratie();
        if (FactuurRegelBean != null) {
            FactuurRegelBean.getFKRGBoekjaarFAKT();
        }
        invoice.getValuta();
        // Passing null leaves out the info spacer and panel for approved invoices.
        buildScreen(FactuurRegelBean, headerPanel, schermDefinities, buttonBar, amountFormatCode, enableCoding, null);
        eersteKeer = false;
    }

    /**
     * Het scherm opbouwen
     * 
     * @param FactuurRegelBean
     * @param headerPanel
     * @param schermDefinities
     * @param buttonBar
     * @param amountFormatCode
     * @param coderenToegestaan
     * @param infoPanel
     * @throws Exception
     */
    private void buildScreen(InvoiceLineCRUDBean FactuurRegelBean, Panel headerPanel, Collection schermDefinities, FloatBar buttonBar, String amountFormatCode, boolean coderenToegestaan, Panel infoPanel) throws Exception {
        // The line bean is stored before the grid is built, because createReferenceField decides
        // new-line prefill from it, and createField decides from it whether to prefill the amount.
        invoiceLineBean = FactuurRegelBean;
        this.amountFormatCode = amountFormatCode;
        // Truth table: if coding is not allowed, the panel is read-only. If it is allowed, the
        // panel is read-only for an approved invoice or for status "55" or "60", and editable
        // otherwise. For example, coding allowed with status "50" gives an editable panel.
        if (coderenToegestaan) {
            if ((invoice != null && ((invoice.getFKKPVerwerkingsstatus().equals("55")) || (invoice.getFKKPVerwerkingsstatus().equals("60")))) || approvedInvoice != null)
                readOnly = true;
            else
                readOnly = false;
        } else {
            readOnly = true; // Als geen coderen toegestaan dan read only
        }

        // A null line bean always selects the create template, even on a read-only panel.
        // Otherwise the details template is used when read-only and the edit template when
        // editable.
        String tempateCode = FactuurRegelBean == null ? "tmp-maintenance-header-create" : readOnly ? "tmp-maintenance-header-details" : "tmp-maintenance-header-edit";

        // The order of addUIObject calls sets the screen layout: title header, caller's header
        // panel, field grid, optional spacer with info, then the button bar last.
        addUIObject(new Header(null, "screen_name").setLabel(tempateCode, "coding-line", true));

        addUIObject(headerPanel);
        addUIObject(createMainPanel(schermDefinities));
        if (infoPanel != null) {
        	// A non-breaking-space label adds a blank gap between the field grid and the info
        	// panel.
        	addUIObject(new Label("&nbsp;"));
        	addUIObject(infoPanel);
        }
        addUIObject(buttonBar);
    }

    /**
     * Het gedeelte van het scherm wat de invoervelden bevat
     * 
     * @return
     * @throws Exception
     */
    public Panel createMainPanel(Collection schermDefinities) throws Exception {
        // Returns a 980-wide bordered panel holding one grid. The grid's four columns add up to
        // 950.
        Panel inputPanel = new Panel();
        int rowCalculator = 0;
        int columnCalculator = 0;
        inputPanel.setForceBorder(true);
        inputPanel.setWidth(980);

        ESPGridLayout grid = new ESPGridLayout();
        // Four columns alternating 200 and 275 wide. Each field is placed at column 0 or 2, in a
        // cell two columns wide.
        grid.setColumnWidths(new short[] { 200, 275, 200, 275 });
        Iterator iter = schermDefinities.iterator();

        // Each outer pass fills a block of 12 rows with two fields per row, so at most 24
        // definitions per block. The next pass starts 12 rows lower.
        while (iter.hasNext()) {
            for (int row = 0; row < 12; row++) {
                // The column counter is raised both in the loop header and after each placed
                // field, so it steps 0, 2. For example, 30 definitions fill rows 0 to 11 with 24
                // fields, then rows 12 to 14 with the last 6.
                for (int column = 0; column < 4; column++) {
                    try {
                        // When the iterator runs out mid-block, next throws
                        // NoSuchElementException. Each remaining cell of that block takes the
                        // catch below, then hasNext ends the outer loop.
                        RetrieveScreenDefinitionFieldsBean definition = (RetrieveScreenDefinitionFieldsBean) iter.next();
                        Field schermVeld = createAndAddInputComponent(definition);
                        grid.add(schermVeld, rowCalculator + row, column, 1, 2, FILL_NONE, ANCHOR_WEST);
                        // Registered under VSIRubriek, not under the field name, because
                        // updatePanel looks up error fields by the screen code the API returns.
                        schermVelden.put(definition.getVSIRubriek(), schermVeld);
                        column++;
                    } catch (NoSuchElementException e) {
                        // geen definities meer; overige cellen blijven leeg
                    }

                }
            }
            // Moves the next block of definitions below the current one. After 30 definitions,
            // rowCalculator ends at 24.
            rowCalculator += 12;
        }
        inputPanel.addUIObject(grid);
        return inputPanel;
    }

    private Field createAndAddInputComponent(RetrieveScreenDefinitionFieldsBean definition) throws Exception {
        String key = definition.getRubriekOmschrijving();
        Field field;
        // Definitions flagged "1" go to the reference-field factory. For keys it does not know, it
        // falls back to createField, so autocomplete is also turned off on those plain fields.
        if ("1".equals(definition.getReferencefield())) {
            field = createReferenceField(definition);
            field.setAutocompleteDisabled();
        } else {
            field = createField(definition);
        }

        // Only non-null fields are named, typed, sized and added to inputComponents. The field is
        // returned either way for placement in the grid.
        if (field != null) {
            addAndFormatField(field, definition);
        }
        return field;
    }

    /**
     * Maakt een invoerveld aan dat geen ReferenceField is.
     * 
     * @param definition
     * @return
     */
    private Field createField(RetrieveScreenDefinitionFieldsBean definition) {
        // The six amount keys, fKRGAantal and fKRGBoekingsperiodeFAKT are matched exactly,
        // case-sensitively. All later keys are matched ignoring case.
        String key = definition.getRubriekOmschrijving();
        // All six amount keys get the same field type, which parses and formats using the
        // connection's amount punctuation.
        if("fKRGBedrag".equals(key) || "fKRGPrijs".equals(key) || "fKRGAfwijkendToerBedr".equals(key) || "fKRGBedragGrondslag".equals(key) || "fKRGBTWBedrag".equals(key) || "fKRGNietTerugvBedrag".equals(key)){
            // Only the line amount (fKRGBedrag) is kept in amountFieldFKRGBedrag, the field that
            // initNieuweRegel writes to. On a new line (no line bean) it starts at the amount still
            // to be accounted for; the other amount fields start empty.
            FMSAmountFieldNoLocal amountField = new FMSAmountFieldNoLocal(definition.getVSIOmschrijving(), null);
            if("fKRGBedrag".equals(key)){
                amountFieldFKRGBedrag = amountField;
                if(invoiceLineBean == null){
                    // For a new line, the amount starts at the open amount of the invoice. With
                    // 150.75 to account for and 50.25 accounted for, the field shows 100.50 in the
                    // connection's amount punctuation.
                    amountField.setValueAsString(NumberHelper.format(teVerantwoordenBedrag, FMSConnectionHelper.getAmountPunctuation()));
                }
            }
            return amountField;
        }
        if ("fKRGAantal".equals(key)) {
            return new FMSQuantityFieldNoLocal(definition.getVSIOmschrijving(), null);
        }
        if ("fKRGBoekingsperiodeFAKT".equals(key)) {
            return new FMSBookPeriodField(definition.getVSIOmschrijving(), null);
        }
        if ("fKRGBoekdatum".equalsIgnoreCase(key)) {
            return new DateSelectionField(definition.getVSIOmschrijving());
        }
        // addAndFormatField calls setType after creation, so this override turns its "text" and
        // "upper" calls into "decimal" as well.
        if ("bTWBedragUitvoerveld".equalsIgnoreCase(key)) {
            return new Field(definition.getVSIOmschrijving()) {
                // Dit veld is altijd decimaal, ongeacht het opgegeven type
                public void setType(String type) {
                    super.setType("decimal");
                }
            };
        }
        // Typing a percentage recalculates the line amount from this percentage and the net amount
        // field. The net field is read through getRekenveldBTWNettoBedragLong.
        if (BTWPERCENTAGE_REKENVELD.equalsIgnoreCase(key)) {
            final FMSAmountFieldNoLocal amountBTWPerc = new FMSAmountFieldNoLocal(definition.getVSIOmschrijving(), null);
            amountBTWPerc.addOnChangeListener(new EventListener() {
                public void event(UIObject object, String type) throws Exception
                {
                    BigDecimal rekenAmount = null;
                    BigDecimal regelBedrag = null;
                    BigDecimal amountBTWPercBigDecimal = null;
                    
                    // The typed text is parsed and formatted back into the same field, so its
                    // display takes the standard amount notation.
                    String formattedAmount = amountBTWPerc.getValue();
                    amountBTWPercBigDecimal = NumberHelper.parse(formattedAmount, FMSConnectionHelper.getAmountPunctuation());
                    amountBTWPerc.setValue(NumberHelper.format(amountBTWPercBigDecimal, FMSConnectionHelper.getAmountPunctuation()));

                    // Both whole parts must be non-zero. A percentage of 0.5 has longValue 0, so
                    // nothing is recalculated and fKRGBedrag keeps its value.
                    if(amountBTWPercBigDecimal.longValue() != 0 && getRekenveldBTWNettoBedragLong() != 0){
                        int decimals = 2;
                        // Both percentage and net amount are cut to whole numbers by longValue
                        // before multiplying, and the product is divided by 10^2 at scale 2. With
                        // percentage 21 and net 1000 this gives 21000 / 100 = 210.00, and
                        // fKRGBedrag becomes 1000 + 210.00 = 1210.00.
                        rekenAmount = new BigDecimal(String.valueOf(amountBTWPercBigDecimal.longValue() * getRekenveldBTWNettoBedragLong()));
                        // The product is a whole number divided by 100, so the quotient has at
                        // most two decimals and the half-up rounding never changes the result.
                        rekenAmount = rekenAmount.divide(new BigDecimal(Math.pow(10, decimals)), decimals, BigDecimal.ROUND_HALF_UP); // afrondingsmodus 4 (ROUND_HALF_UP)
                        
                        // fKRGBedrag is looked up when the event fires, not when the field is
                        // created. The cast holds because createField builds that key as an
                        // FMSAmountFieldNoLocal.
                        FMSAmountFieldNoLocal bedragField = (FMSAmountFieldNoLocal) getInputComponent("fKRGBedrag");
                        // The line amount starts from the whole part of the net amount, not from
                        // the typed value, so any fraction of the net is dropped from fKRGBedrag
                        // too.
                        regelBedrag = new BigDecimal(String.valueOf(getRekenveldBTWNettoBedragLong()));
                        regelBedrag = regelBedrag.add(rekenAmount);
                        formattedAmount = NumberHelper.format(regelBedrag, FMSConnectionHelper.getAmountPunctuation());
                        bedragField.setValue(formattedAmount);
                    }
                }
            });
            return amountBTWPerc;
        }
        if (BTWNETTOBEDRAG_REKENVELD.equalsIgnoreCase(key)) {
            // Typing a net amount triggers the same recalculation as typing a percentage. It reads
            // the percentage through getRekenveldBTWPercentageLong.
            final FMSAmountFieldNoLocal amountBTWBedrag = new FMSAmountFieldNoLocal(definition.getVSIOmschrijving(), null);
            amountBTWBedrag.addOnChangeListener(new EventListener() {
                public void event(UIObject object, String type) throws Exception
                {
                    BigDecimal rekenAmount = null;
                    BigDecimal regelBedrag = null;
                    BigDecimal amountBTWBedragBigDecimal = null;
                    
                    // Parsed and reformatted in place, like the percentage field, before the whole
                    // part is used in the calculation.
                    String formattedAmount = amountBTWBedrag.getValue();
                    amountBTWBedragBigDecimal = NumberHelper.parse(formattedAmount, FMSConnectionHelper.getAmountPunctuation());
                    amountBTWBedrag.setValue(NumberHelper.format(amountBTWBedragBigDecimal, FMSConnectionHelper.getAmountPunctuation()));

                    // With net 1000 and percentage 21 this computes 21000 / 100 = 210.00 and sets
                    // fKRGBedrag to 1210.00. A zero whole part in either field leaves the line
                    // amount unchanged.
                    if(amountBTWBedragBigDecimal.longValue() != 0 && getRekenveldBTWPercentageLong() != 0){
                        int decimals = 2;
                        // This mirrors the percentage listener, so fKRGBedrag always becomes net +
                        // net * percentage / 10^2, whichever of the two fields changed. Fractions
                        // of both inputs are dropped first, so a net of 1000.75 is used as 1000.
                        rekenAmount = new BigDecimal(String.valueOf(getRekenveldBTWPercentageLong() * amountBTWBedragBigDecimal.longValue()));
                        rekenAmount = rekenAmount.divide(new BigDecimal(Math.pow(10, decimals)), decimals, BigDecimal.ROUND_HALF_UP); // afrondingsmodus 4 (ROUND_HALF_UP)
                        
                        FMSAmountFieldNoLocal bedragField = (FMSAmountFieldNoLocal) getInputComponent("fKRGBedrag");
                        // Only the whole part of the typed net amount is added to the tax,
                        // matching the percentage listener.
                        regelBedrag = new BigDecimal(String.valueOf(amountBTWBedragBigDecimal.longValue()));
                        regelBedrag = regelBedrag.add(rekenAmount);
                        formattedAmount = NumberHelper.format(regelBedrag, FMSConnectionHelper.getAmountPunctuation());
                        bedragField.setValue(formattedAmount);
                    }
                }
            });
            return amountBTWBedrag;
        }

        // Any key not matched above becomes a plain field. addAndFormatField later sets its type
        // from the definition.
        return new Field(definition.getVSIOmschrijving());
    }

    /**
     * Maps a definition's field key, ignoring case, to a reference field with its own lookup code.
     * Most variants override getters so their lookups use this panel's alternate administration,
     * book year and current location.
     */
    private Field createReferenceField(RetrieveScreenDefinitionFieldsBean definition) throws Exception {
        String key = definition.getRubriekOmschrijving();
        // A null line bean means a new line. The reference fields then start with an empty value
        // instead of the line's stored name or code.
        boolean newLine;
        if (invoiceLineBean != null)
            newLine = false;
        else
            newLine = true;

        if ("fKRGKombinatieFAKT".equalsIgnoreCase(key)) {
            // The booking-combination field ("KB") shows codes only, because
            // showDescription(false) is set below. Its lookups use the alternate administration,
            // the resolved book year and the invoice's current location.
            final BookingCombinationReferenceField combinatie = new BookingCombinationReferenceField("KB", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getKombinatieNaam(), readOnly) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }

                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }

            };
            combinatie.showDescription(false);
            combinatie.addOnChangeListener(new EventListener() {

                public void event(UIObject object, String type) throws Exception {
                    // The whole reaction is gated. Until setReactToBookingCombinationEvents(true)
                    // is called, changing the combination triggers no API call and no dimension
                    // update.
                    if (reactToBookingCombinationEvents) {
                        InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
                        api.setAdministratie(getAfwijkendeAdministration());
                        api.setFKRGBoekjaarFAKT(getBookyear());
                        // The batch, document and line numbers come from invoiceLineBean, so a
                        // line bean must already be present when this listener runs.
                        api.setBatchnummer(invoiceLineBean.getBatchnummer());
                        api.setFKKPFaktuurStuknummer(invoiceLineBean.getFKKPFaktuurStuknummer());
                        api.setFKRGFaktuurregel(invoiceLineBean.getFKRGFaktuurregel());
                        // updateBean loads the bean and carried values into the API first, then
                        // the action code and control type are set. The later settings therefore
                        // win over anything updateBean wrote to the same setters.
                        updateBean(api);
                        api.setAPIActieCode("*CHKNOERR2");
                        api.setSoortControleUitvoeren("1");
                        // Any exception from this check is dropped. The panel is still refreshed
                        // from whatever state the API holds after the call.
                        try {
                            api.invoke();
                        } catch (Exception e) {
                        }
                        // updatePanel rebuilds invoiceLineBean from the API. That carries the
                        // checked values, and any error field, into the screen and into the
                        // carried working fields.
                        updatePanel(api);
                        // Each dimension field may be absent from the screen, so every use below
                        // checks for null first.
                        InputComponent dimensie1 = (InputComponent) getInputComponent("rekening");
                        InputComponent dimensie2 = (InputComponent) getInputComponent("kostenplaats");
                        InputComponent dimensie3 = (InputComponent) getInputComponent("kostendrager");
                        InputComponent dimensie4 = (InputComponent) getInputComponent("aktiviteit");
                        InputComponent dimensie5 = (InputComponent) getInputComponent("prestatie");
                        InputComponent afwAdmIC = (InputComponent) getInputComponent("fKRGAfwijkendeAdministr");
                        String afwAdm = "";
                        // Without an alternate-administration field on screen, the line bean's
                        // value is used. This listener never falls back to the panel's own
                        // administration.
                        if (afwAdmIC == null) {
                            afwAdm = invoiceLineBean.getFKRGAfwijkendeAdministr();
                        } else {
                            afwAdm = afwAdmIC.getValue();
                        }
                        // On an editable panel, dimensions 2 to 5 are unlocked before the account
                        // lookup. On a read-only panel they keep their locked state.
                        if (!readOnly) {
                            if (dimensie2 != null) {
                                dimensie2.setReadonly(false);
                            }
                            if (dimensie3 != null) {
                                dimensie3.setReadonly(false);
                            }
                            if (dimensie4 != null) {
                                dimensie4.setReadonly(false);
                            }
                            if (dimensie5 != null) {
                                dimensie5.setReadonly(false);
                            }
                        }
                        if (dimensie1 != null) {
                            // The account lookup runs only when the account field is on the
                            // screen, because the lookup receives it as the first dimension.
                            AccountHelper.getAccountInformation(afwAdm, getBookyear(), dimensie1, dimensie2, dimensie3, dimensie4, dimensie5, ACTIE_NOCHG);
                        }
                        // De overige dimensies mogen niet verplicht zijn.
                        if (dimensie2 != null) {
                            dimensie2.setMandatory(false);
                        }
                        if (dimensie3 != null) {
                            dimensie3.setMandatory(false);
                        }
                        if (dimensie4 != null) {
                            dimensie4.setMandatory(false);
                        }
                        if (dimensie5 != null) {
                            dimensie5.setMandatory(false);
                        }
                    }
                }
            });
            return combinatie;
        }
        // The account field ("RK") starts with the line's account name, or empty for a new line.
        // Its listener below always runs the account lookup, and runs an extra API check only when
        // events are enabled.
        if ("rekening".equalsIgnoreCase(key)) {
            FMSAlgemeenReferenceField rekening = new FMSAlgemeenReferenceField("RK", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getBoekingRekeningNaam(), readOnly) {

                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
            rekening.addOnChangeListener(new EventListener() {

                public void event(UIObject object, String type) throws Exception {
                    // dimensie1 is this listener's own account field, fetched by key. Its value is
                    // read below without a null check.
                    InputComponent dimensie1 = (InputComponent) getInputComponent("rekening");
                    InputComponent dimensie2 = (InputComponent) getInputComponent("kostenplaats");
                    InputComponent dimensie3 = (InputComponent) getInputComponent("kostendrager");
                    InputComponent dimensie4 = (InputComponent) getInputComponent("aktiviteit");
                    InputComponent dimensie5 = (InputComponent) getInputComponent("prestatie");
                    InputComponent afwAdmIC = (InputComponent) getInputComponent("fKRGAfwijkendeAdministr");
                    String afwAdm = "";
                    if (afwAdmIC == null) {
                        // For a new line with no alternate-administration field, the panel's own
                        // resolved alternate administration is used instead of the bean.
                        afwAdm = invoiceLineBean == null ? getAfwijkendeAdministration() : invoiceLineBean.getFKRGAfwijkendeAdministr();
                    } else {
                        afwAdm = afwAdmIC.getValue();
                    }
                    if (!readOnly) {
                        if (dimensie2 != null) {
                            dimensie2.setReadonly(false);
                        }
                        if (dimensie3 != null) {
                            dimensie3.setReadonly(false);
                        }
                        if (dimensie4 != null) {
                            dimensie4.setReadonly(false);
                        }
                        if (dimensie5 != null) {
                            dimensie5.setReadonly(false);
                        }
                    }
                    // An empty account does nothing further. The dimensions stay as the unlock
                    // step above left them, and no lookup or API call is made.
                    if (!dimensie1.getValue().equals("")) {
                        if (reactToBookingCombinationEvents) {
                            // Passing the line bean, instead of ACTIE_NOCHG, is the only lookup
                            // variant used while reacting to events. The other branch takes the
                            // line's own administration, or the panel's one for a new line.
                            AccountHelper.getAccountInformation(afwAdm, getBookyear(), dimensie1, dimensie2, dimensie3, dimensie4, dimensie5, invoiceLineBean);
                        } else {
                            // When events are off, the lookup uses the line's alternate
                            // administration, or the panel's for a new line, and ignores any value
                            // typed in the alternate-administration field.
                            AccountHelper.getAccountInformation(invoiceLineBean == null ? getAfwijkendeAdministration() : invoiceLineBean.getFKRGAfwijkendeAdministr(), getBookyear(), dimensie1, dimensie2, dimensie3, dimensie4, dimensie5, ACTIE_NOCHG);
                        }
                        // De overige dimensies mogen niet verplicht zijn.
                        if (dimensie2 != null) {
                            dimensie2.setMandatory(false);
                        }
                        if (dimensie3 != null) {
                            dimensie3.setMandatory(false);
                        }
                        if (dimensie4 != null) {
                            dimensie4.setMandatory(false);
                        }
                        if (dimensie5 != null) {
                            dimensie5.setMandatory(false);
                        }

                        // With events enabled, the order is: lookup, API check, panel refresh,
                        // then a second lookup with ACTIE_NOCHG against the refreshed fields.
                        // Unlike the combination listener, exceptions from this invoke are not
                        // caught here.
                        if (reactToBookingCombinationEvents) {
                            InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
                            api.setAdministratie(getAfwijkendeAdministration());
                            api.setFKRGBoekjaarFAKT(getBookyear());
                            api.setBatchnummer(invoiceLineBean.getBatchnummer());
                            api.setFKKPFaktuurStuknummer(invoiceLineBean.getFKKPFaktuurStuknummer());
                            api.setFKRGFaktuurregel(invoiceLineBean.getFKRGFaktuurregel());
                            updateBean(api);
                            api.setAPIActieCode("*CHKNOERR");
                            api.setSoortControleUitvoeren("1");
                            api.invoke();
                            updatePanel(api);
                            AccountHelper.getAccountInformation(afwAdm, getBookyear(), dimensie1, dimensie2, dimensie3, dimensie4, dimensie5, ACTIE_NOCHG);
                        }

                    }
                }
            });

            return rekening;
        }
        // The kostenplaats, kostendrager, aktiviteit and prestatie fields follow the account
        // field's setup but have no listeners. Their editable and mandatory state is changed by
        // the account and combination listeners.
        if ("kostenplaats".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("KP", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getBoekingKplNaam(), readOnly) {

                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("kostendrager".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("KD", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getBoekingKdrNaam(), readOnly){

                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("aktiviteit".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("AK", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getBoekingAktiviteitNaam(), readOnly){
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }

        if ("prestatie".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("PR", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getBoekingPrestatieNaam(), readOnly){
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        // The eight fKRGMutatieInd fields (I1 to I8) start empty for both new and existing lines,
        // because both branches of the conditional give an empty string.
        if ("fKRGMutatieInd1".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I1", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : "") {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("fKRGMutatieInd2".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I2", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : "") {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("fKRGMutatieInd3".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I3", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : "") {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("fKRGMutatieInd4".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I4", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : "") {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("fKRGMutatieInd5".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I5", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : "") {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("fKRGMutatieInd6".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I6", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : "") {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("fKRGMutatieInd7".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I7", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : "") {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("fKRGMutatieInd8".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I8", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : "") {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        // This field is the only one here whose lookups use getAdministration, the main
        // administration, rather than the alternate one. It also has no current-location override.
        if ("fKRGToerekBTWFAKT".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("TR", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getFKRGToerekBTWFAKT()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        }

        // This field and the next three (TK, PV, VR, OE) prefill the line's stored code and use
        // the alternate administration and book year. None overrides the current-location getter.
        if ("fKRGToerekKortingFAKT".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("TK", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getFKRGToerekKortingFAKT()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        }
        if ("fKRGPeriodeverdFAKT".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("PV", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getFKRGPeriodeverdFAKT()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        }
        if ("fKRGPeriodeverdVPLRSV".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("VR", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getFKRGPeriodeverdVPLRSV()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        }

        if ("fKRGOmrekeneenheid".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("OE", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getFKRGOmrekeneenheid()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        }
        // The cRDTCrediet field uses the second general reference-field type with lookup code
        // "53", prefilled from the line's value.
        if ("cRDTCrediet".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceFieldII("53", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getCRDTCrediet()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        }
        // Book-year fields show a single column with no initial value and no description. The same
        // "BJ" lookup serves both the booking year and the deferral book year below.
        if ("fKRGBoekjaarFAKT".equalsIgnoreCase(key)) {
            FMSAlgemeenReferenceField fmsAlgemeenReferenceField = new FMSAlgemeenReferenceField("BJ", definition.getVSIOmschrijving(), new String[] { "1" }, new String[] { definition.getVSIOmschrijving() }, new String[] { "1" }) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(false);
            return fmsAlgemeenReferenceField;
        }

        if ("fKRGBkjrVerdTMFAKT".equalsIgnoreCase(key)) {
            FMSAlgemeenReferenceField fmsAlgemeenReferenceField = new FMSAlgemeenReferenceField("BJ", definition.getVSIOmschrijving(), new String[] { "1" }, new String[] { definition.getVSIOmschrijving() }, new String[] { "1" }) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(false);
            return fmsAlgemeenReferenceField;
        }

        // The alternate-administration field ("AD") prefills the line's value with its description
        // hidden. The listeners and getAfwijkendeAdministration read it back by the same key.
        if ("fKRGAfwijkendeAdministr".equalsIgnoreCase(key)) {
            FMSAlgemeenReferenceField fmsAlgemeenReferenceField = new FMSAlgemeenReferenceField("AD", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, newLine ? "" : invoiceLineBean.getFKRGAfwijkendeAdministr()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(false);
            return fmsAlgemeenReferenceField;
        }

        // The hoofdproject field reports the invoice's current location as its replacement user.
        // The werksoort and medewerker fields below override nothing.
        if ("fKRGCMSPRSHoofdproject".equalsIgnoreCase(key)) {
            return new CmsPrsDimensieReferenceField("HP", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, new String[] { "2" }, true) {
                protected String getVervangendeGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        }
        if ("fKRGCMSPRSWerksoort".equalsIgnoreCase(key)) {
            return new CmsPrsDimensieReferenceField("WS", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, new String[] { "2" }, true);
        }
        if ("fKRGCMSPRSMedewerker".equalsIgnoreCase(key)) {
            return new CmsPrsDimensieReferenceField("MW", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, new String[] { "2" }, true);
        }
        if ("fKRGCMSPRSSubproject".equalsIgnoreCase(key)) {
            // The subproject field is handed the line bean as it is at construction and the label
            // "Hoofdproject". It resolves its main project through the getter below each time it
            // asks.
            return new CmsPrsSubProjectReferenceField(invoiceLineBean, "Hoofdproject", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }, new String[] { "2" }) {
                protected String getMainProject(InvoiceLineCRUDBean invoiceLineBean) {
                    return getHoofdprojectForSelectSubprojects(invoiceLineBean);
                }

                private String getHoofdprojectForSelectSubprojects(InvoiceLineCRUDBean invoiceLineBean) {
                    // Zonder hoofdproject-veld op het scherm wordt het hoofdproject van de regel gebruikt
                    if (getInputComponentValue("fKRGCMSPRSHoofdproject") == null) {
                        // Once a hoofdproject field exists on screen, its value is returned even
                        // when empty. The line bean's project is used only when no such field is
                        // present.
                        if (invoiceLineBean != null && invoiceLineBean.getFKRGCMSPRSHoofdproject() != null)
                            return invoiceLineBean.getFKRGCMSPRSHoofdproject();
                        else
                            return "";
                    }
                    return getInputComponentValue("fKRGCMSPRSHoofdproject");
                }

            };
        }
        if ("reservering".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("RS", definition.getVSIOmschrijving(), new String[] { "1", "2" }, new String[] { definition.getVSIOmschrijving(), "description" }, new String[] { "1" }) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }
                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
                protected String getOrgineleGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };                        	
        }          
        if ("vPBKVerplichting".equalsIgnoreCase(key)) {
            // The commitment field looks entries up by relation and stamkode from the invoice.
            // Both are null when the panel shows an approved invoice.
            return new VerplichtingReferenceField("Relatie", definition.getVSIOmschrijving(), new String[] { "1", "2", "3", "4" }, new String[] { "Relatie", definition.getVSIOmschrijving(), "description", "bonnummer" }, new String[] { "2" }, true, relatie) {
                protected String getRelation() {
                    return relatie;
                }

                protected String getStamkode() {
                    return stamkode;
                }
            };
        }
        // Reference-flagged keys not listed above fall back to createField and are built as plain,
        // amount or date fields.
        return createField(definition);

    }

    private void addAndFormatField(Field field, RetrieveScreenDefinitionFieldsBean definition) {
        String rubNaam = definition.getVSIOmschrijving();
        if (rubNaam.length() == 1) {
            rubNaam = rubNaam.toLowerCase();
        } else if (rubNaam.length() > 1) {
            rubNaam = rubNaam.substring(0, 1).toLowerCase() + rubNaam.substring(1).toUpperCase();
        }
        // The field is named after the definition's field key, the same strings this class passes
        // to getInputComponent, such as "fKRGBedrag" or "rekening".
        field.setName(definition.getRubriekOmschrijving());
        String soort = definition.getVSRTypeRubriek();
        String input = definition.getInputField();
        // Input flag "N" locks the field whatever the panel's mode. updateUIObject can lock it
        // too, but nothing in this class unlocks it.
        if ("N".equalsIgnoreCase(input)) {
            field.setReadonly(true);
        }
        // Type "P" gives decimal, "U" gives upper (set after text is set), and any other type
        // gives text. The bTWBedragUitvoerveld override turns all of these into decimal.
        if ("P".equalsIgnoreCase(soort)) {
            field.setType("decimal");
        } else
            field.setType("text");
        if ("U".equalsIgnoreCase(soort)) {
            field.setType("upper");
        }
        // Display length and maximum input length both come from the definition's field length.
        field.setLength(definition.getVSRRubrieklengte().intValue());
        field.setMaxLength(definition.getVSRRubrieklengte().intValue());
        // Adding to the inherited inputComponents collection is what later lets updateBean,
        // updatePanel and updateUIObject reach this field.
        inputComponents.add(field);

    }

    public void updateBean(InvoiceLineCRUD bean) throws Exception {
        // The line bean's values are copied first, so a line bean must be present. The carried
        // working values follow, and super.updateBean runs last, so its writes replace any value
        // set here through the same setter.
        updateApiWithBean(bean, invoiceLineBean);
        bean.setDim1(dim1);
        bean.setDim2(dim2);
        bean.setDim3(dim3);
        bean.setDim4(dim4);
        bean.setDim5(dim5);
        bean.setSoortControleUitvoeren(soortControleUitvoeren);
        bean.setEersteKeerBCFOphalen(eersteKeerBCFOphalen);
        bean.setToerekening(toerekening);
        bean.setAfwijkendToerekBedrag(afwijkendToerekeningsBedrag);
        bean.setBedragGrondslag(bedragGrondslag);
        bean.setT1(t1);
        bean.setT2(t2);
        bean.setT3(t3);
        bean.setT4(t4);
        bean.setT5(t5);
        bean.setT6(t6);
        bean.setT7(t7);
        bean.setT8(t8);
        bean.setT9(t9);
        super.updateBean(bean);
    }

    /**
     * Copies the dimension, amount, period, project, indicator and reference values of the source
     * line bean into the API, one setter per value.
     */
    private void updateApiWithBean(InvoiceLineCRUD bean, InvoiceLineCRUDBean sourceBean) throws Exception {
        bean.setRekening(sourceBean.getRekening());
        bean.setKostenplaats(sourceBean.getKostenplaats());
        bean.setKostendrager(sourceBean.getKostendrager());
        bean.setAktiviteit(sourceBean.getAktiviteit());
        bean.setPrestatie(sourceBean.getPrestatie());

        bean.setCRDTCrediet(sourceBean.getCRDTCrediet());
        bean.setFKRGAantal(sourceBean.getFKRGAantal());
        bean.setFKRGAdmAfbFaktuur(sourceBean.getFKRGAdmAfbFaktuur());
        bean.setFKRGAdmVPLRSV(sourceBean.getFKRGAdmVPLRSV());
        bean.setFKRGAfwijkendeAdministr(sourceBean.getFKRGAfwijkendeAdministr());
        bean.setFKRGAfwijkendToerBedr(sourceBean.getFKRGAfwijkendToerBedr());
        bean.setFKRGBedragGrondslag(sourceBean.getFKRGBedragGrondslag());
        bean.setFKRGBkjrVerdTMFAKT(sourceBean.getFKRGBkjrVerdTMFAKT());
        bean.setFKRGBkjrVerdTMVPRS(sourceBean.getFKRGBkjrVerdTMVPRS());

        bean.setFKRGBoekdatum(sourceBean.getFKRGBoekdatum());
        bean.setFKRGBoekingsperiodeFAKT(sourceBean.getFKRGBoekingsperiodeFAKT());
        bean.setFKRGBoekjaarFAKT(sourceBean.getFKRGBoekjaarFAKT());
        bean.setFKRGBoekjaarVPLRSV(sourceBean.getFKRGBoekjaarVPLRSV());
        bean.setFKRGBTWBedrag(sourceBean.getFKRGBTWBedrag());
        bean.setFKRGBTWPercentage(sourceBean.getFKRGBTWPercentage());
        bean.setFKRGCMSPRSHoofdproject(sourceBean.getFKRGCMSPRSHoofdproject());

        bean.setFKRGCMSPRSMedewerker(sourceBean.getFKRGCMSPRSMedewerker());
        bean.setFKRGCMSPRSSubproject(sourceBean.getFKRGCMSPRSSubproject());
        bean.setFKRGCMSPRSWerksoort(sourceBean.getFKRGCMSPRSWerksoort());
        bean.setFKRGExternArtikelnummer(sourceBean.getFKRGExternArtikelnummer());

        bean.setFKRGFACMutatieindicatie(sourceBean.getFKRGFACMutatieindicatie());
        bean.setFKRGInternArtikelnummer(sourceBean.getFKRGInternArtikelnummer());
        bean.setFKRGKombinatieFAKT(sourceBean.getFKRGKombinatieFAKT());
        bean.setFKRGKorrektiekodeDC(sourceBean.getFKRGKorrektiekodeDC());

        bean.setFKRGMutatieInd1(sourceBean.getFKRGMutatieInd1());
        bean.setFKRGMutatieInd2(sourceBean.getFKRGMutatieInd2());
        bean.setFKRGMutatieInd3(sourceBean.getFKRGMutatieInd3());
        bean.setFKRGMutatieInd4(sourceBean.getFKRGMutatieInd4());
        bean.setFKRGMutatieInd5(sourceBean.getFKRGMutatieInd5());
        bean.setFKRGMutatieInd6(sourceBean.getFKRGMutatieInd6());
        bean.setFKRGMutatieInd7(sourceBean.getFKRGMutatieInd7());
        bean.setFKRGMutatieInd8(sourceBean.getFKRGMutatieInd8());
        bean.setFKRGNietTerugvBedrag(sourceBean.getFKRGNietTerugvBedrag());
        bean.setFKRGOmrekeneenheid(sourceBean.getFKRGOmrekeneenheid());
        bean.setFKRGOmschrijving(sourceBean.getFKRGOmschrijving());

        bean.setFKRGPeriodeverdFAKT(sourceBean.getFKRGPeriodeverdFAKT());
        bean.setFKRGPeriodeverdVPLRSV(sourceBean.getFKRGPeriodeverdVPLRSV());
        bean.setFKRGPerVerdTMFAKT(sourceBean.getFKRGPerVerdTMFAKT());
        bean.setFKRGPerVerdTmVPRS(sourceBean.getFKRGPerVerdTmVPRS());
        bean.setFKRGPrijs(sourceBean.getFKRGPrijs());
        bean.setFKRGToerekBTWFAKT(sourceBean.getFKRGToerekBTWFAKT());
        bean.setFKRGToerekKortingFAKT(sourceBean.getFKRGToerekKortingFAKT());
        bean.setFKRGVPLRSVAfgewerkt(sourceBean.getFKRGVPLRSVAfgewerkt());
        bean.setPeriodeAfboeking(sourceBean.getPeriodeAfboeking());
        bean.setReservering(sourceBean.getReservering());
        bean.setVPBKVerplichting(sourceBean.getVPBKVerplichting());
        bean.setFKRGGebruikerscode1(sourceBean.getFKRGGebruikerscode1());
        bean.setFKRGGebruikerscode2(sourceBean.getFKRGGebruikerscode2());
        bean.setFKRGGebruikerscode3(sourceBean.getFKRGGebruikerscode3());
    }

    public void updatePanel(Object api) throws Exception {
        // Accepts either a line bean or the API after invoke. Any other object must be an
        // EkoaxfrAdapter, or the cast fails.
        if (api instanceof InvoiceLineCRUDBean) {
            invoiceLineBean = (InvoiceLineCRUDBean) api;
        } else {
            invoiceLineBean = new InvoiceLineCRUDBean((EkoaxfrAdapter) api);
        }
        // Focus op het veld waarin de fout zit
        Field keyFoutUiObject = schermVelden.get(invoiceLineBean.getSchermrubriekFout1());
        if (keyFoutUiObject != null) {
            keyFoutUiObject.requestFocus(true);
        }
        // Everything not shown as a field is kept here, so the next updateBean can send it back
        // with the rest of the line.
        dim1 = invoiceLineBean.getRekening();
        dim2 = invoiceLineBean.getKostenplaats();
        dim3 = invoiceLineBean.getKostendrager();
        dim4 = invoiceLineBean.getAktiviteit();
        dim5 = invoiceLineBean.getPrestatie();

        soortControleUitvoeren = invoiceLineBean.getSoortControleUitvoeren();
        eersteKeerBCFOphalen = invoiceLineBean.getEersteKeerBCFOphalen();
        toerekening = invoiceLineBean.getToerekening();
        afwijkendToerekeningsBedrag = invoiceLineBean.getAfwijkendToerekBedrag();
        bedragGrondslag = invoiceLineBean.getBedragGrondslag();

        t1 = invoiceLineBean.getT1();
        t2 = invoiceLineBean.getT2();
        t3 = invoiceLineBean.getT3();
        t4 = invoiceLineBean.getT4();
        t5 = invoiceLineBean.getT5();
        t6 = invoiceLineBean.getT6();
        t7 = invoiceLineBean.getT7();
        t8 = invoiceLineBean.getT8();
        t9 = invoiceLineBean.getT9();
        // The screen fields are refreshed from the bean before init is set, so
        // getAfwijkendeAdministration keeps preferring the bean while this refresh is running.
        super.updatePanel(invoiceLineBean);
        init = true;
    }

    protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception {
        // On a read-only panel, every refreshed component is locked before its value is written.
        // The cast assumes only input components are refreshed.
        if (readOnly) {
            ((InputComponent) uiObject).setReadonly(true);
        }
        super.updateUIObject(key, uiObject, bean);
    }

    public String getBookyear() {

        // Resolution order: a non-blank screen value (trimmed), then the line's stored year if no
        // such field exists, then the invoice's year. For example, a blank field on screen skips
        // the line bean and returns the invoice's year.
        String value = getInputComponentValue("fKRGBoekjaarFAKT");
        if ((value != null) && (value.trim().length() > 0)) {
            return new String(value.trim());
        } else if (((getInputComponentValue("fKRGBoekjaarFAKT") == null) && (invoiceLineBean != null)) && (invoiceLineBean.getFKRGBoekjaarFAKT() != null)
                && (invoiceLineBean.getFKRGBoekjaarFAKT().trim().length() > 0)) {
            return new String(invoiceLineBean.getFKRGBoekjaarFAKT());
        } else if (invoice != null)
            return invoice.getBoekjaar();
        else {
            // Reached only when invoice is null, so approvedInvoice must be set or this throws.
            return approvedInvoice.getBoekjaar();

        }
    }

    public String getAdministration() {
        // Same order as getBookyear, with key "administratie": the trimmed screen value, then the
        // line's untrimmed administration when no field exists, then the invoice's administration.
        String value = getInputComponentValue("administratie");
        if ((value != null) && (value.trim().length() > 0)) {
            return new String(value.trim());
        } else if (((getInputComponentValue("administratie") == null) && (invoiceLineBean != null)) && (invoiceLineBean.getAdministratie() != null) && (invoiceLineBean.getAdministratie().trim().length() > 0)) {
            return invoiceLineBean.getAdministratie();
        } else
            return invoice != null ? invoice.getAdministratie() : approvedInvoice.getAdministratie();
    }

    public String getAfwijkendeAdministration() {
        // Unlike the other two getters, the line bean's value also wins over a blank screen field
        // until the first updatePanel. Without any invoice it returns an empty string.
        String value = getInputComponentValue("fKRGAfwijkendeAdministr");
        if ((value != null) && (value.trim().length() > 0)) {
            return new String(value.trim());
        } else if ((!init || (getInputComponentValue("fKRGAfwijkendeAdministr") == null)) && (invoiceLineBean != null)
                && (invoiceLineBean.getFKRGAfwijkendeAdministr() != null) && (invoiceLineBean.getFKRGAfwijkendeAdministr().trim().length() > 0)) {
            return invoiceLineBean.getFKRGAfwijkendeAdministr();
        } else {
            if (invoice != null)
                return invoice.getAdministratie();
            else if (approvedInvoice != null)
                return approvedInvoice.getAdministratie();
            else
                return "";
        }
    }

    public void setBookyear(String bookyear) {
        // setInputComponentValue returns true only when the field is absent. The bean is updated
        // only then, and the bean must not be null in that case.
        if (setInputComponentValue("fKRGBoekjaarFAKT", bookyear)) {
            invoiceLineBean.setFKRGBoekjaarFAKT(bookyear);
        }
    }

    public void setAdministration(String administration) {
        // Follows the same inverted rule as setBookyear: the line bean's administration changes
        // only when there is no "administratie" field on screen.
        if (setInputComponentValue("administratie", administration)) {
            invoiceLineBean.setAdministratie(administration);
        }
    }

    public String getInputComponentValue(String key) {
        InputComponent ic = (InputComponent) getInputComponent(key);
        // Returns null when no component has this key. Callers use that to tell a missing field
        // from an empty one.
        return ic == null ? null : ic.getValue();
    }

    /**
     * @return true als er geen invoercomponent met deze sleutel is
     */
    public boolean setInputComponentValue(String key, Object value) {
        // The result is true when nothing was written because the component is missing, and false
        // after a successful write.
        InputComponent ic = (InputComponent) getInputComponent(key);
        if (ic == null) {
            return true;
        }
        // A null value clears the field, because it is written as an empty string. Other values
        // are written as their string form.
        ic.setValueAsString(value == null ? "" : String.valueOf(value));
        return false;
    }

    public void setReactToBookingCombinationEvents(boolean reactToBookingCombinationEvents) {
        // Turns on the API checks in the combination and account listeners. Those checks need a
        // line bean, so it should be switched on only when one exists.
        this.reactToBookingCombinationEvents = reactToBookingCombinationEvents;
    }

    public BigDecimal getRekenveldBTWNettoBedrag() {
        // The raw trimmed text goes to the BigDecimal constructor, not to NumberHelper, and a
        // missing or blank field gives zero.
        String nettoBedrag = getInputComponentValue(BTWNETTOBEDRAG_REKENVELD);
        if ((nettoBedrag != null) && (nettoBedrag.trim().length() > 0)) {
            return new BigDecimal(nettoBedrag.trim());
        }
        else return new BigDecimal(0);
    }
    
    public long getRekenveldBTWNettoBedragLong() throws Exception {
        // Parses with the connection's amount punctuation and keeps only the whole part, so
        // 1000.75 gives 1000. The net field must exist on screen.
        FMSAmountFieldNoLocal amountField = (FMSAmountFieldNoLocal) getInputComponent(BTWNETTOBEDRAG_REKENVELD);
        String formattedAmount = amountField.getValue();
        return NumberHelper.parse(formattedAmount,FMSConnectionHelper.getAmountPunctuation()).longValue();
    }
    
    public BigDecimal getRekenveldBTWPercentage() {
        // Same raw parsing as the net-amount getter: the trimmed text of the percentage field, or
        // zero when it is missing or blank.
        String rekenPercentage = getInputComponentValue(BTWPERCENTAGE_REKENVELD);
        if ((rekenPercentage != null) && (rekenPercentage.trim().length() > 0)) {
            return new BigDecimal(rekenPercentage.trim());
        }
        else return new BigDecimal(0);
    }
    
    public long getRekenveldBTWPercentageLong() throws Exception {
        // The whole part of the percentage field through NumberHelper, so 21.9 gives 21. The
        // listeners use this in the tax calculation.
        FMSAmountFieldNoLocal amountField = (FMSAmountFieldNoLocal) getInputComponent(BTWPERCENTAGE_REKENVELD);
        String formattedAmount = amountField.getValue();
        return NumberHelper.parse(formattedAmount,FMSConnectionHelper.getAmountPunctuation()).longValue();
    }
    
    

    /**
     * Builds a 130-high bordered panel with one small grid per info record: an icon and header
     * line, then the text below. A null or empty collection gives the empty panel.
     */
    private Panel testScreen(Collection infoForwardedCollection) throws Exception {

        Panel bodyPanel = new Panel("accorderings-info");
        bodyPanel.setForceBorder(true);
        bodyPanel.setWidth("100%");
        bodyPanel.setHeight(130);

        if ((infoForwardedCollection != null) && (infoForwardedCollection.size() > 0)) {
            Iterator iter = infoForwardedCollection.iterator();
            while (iter.hasNext()) {
                RetrieveInvoiceInfoBean bean = (RetrieveInvoiceInfoBean) iter.next();
                ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
                // Date and time come from the record's database values, formatted for display, and
                // are reused in every header text.
                String date = FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(bean.getDOIDatum().toString());
                String time = FMSDateAndTimeTransformer.getFormattedTime(bean.getDOITijd().toString());
                Label infoHeader = new Label("");
                Image image = new Image("");

                // The kind code picks the icon and sentence. Each code has its own branch, and a
                // code with no branch keeps the empty label and image.
                if ("4".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " werd deze factuur " + "in de wacht gezet:");
                    image = new Image("wait", "clock.png");
                }

                if ("1".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " stuurde " + bean.getGEBRVAN() + " deze factuur naar " + bean.getGEBRNAAR() + ":");
                    image = new Image("relayed", "arrow_right.png");
                }
                if ("6".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " stuurde " + bean.getGEBRVAN() + " deze factuur naar " + bean.getDOIEmailadres() + ":");
                    image = new Image("relayed", "email_go.png");
                }
                if ("2".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " stuurde " + bean.getGEBRVAN() + " deze factuur naar " + bean.getGEBRNAAR() + ":");
                    image = new Image("sent-back", "arrow_left.png");
                }
                if ("3".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " werd deze factuur geaccordeerd door " + bean.getGEBRVAN() + ":");
                    image = new Image("approved", "thumb_up.png");
                }

                if ("5".equals(bean.getDOISoortInfo())) {
                    // Rejections without a reason code get a one-line header. Otherwise the reason
                    // code and description follow on a new line.
                    if (bean.getARACodeRedenAfkeuren().trim().equals("")) {
                        infoHeader = new Label("Op " + date + ", om " + time + " werd deze factuur afgekeurd door " + bean.getGEBRVAN() + " :");
                    } else {
                        infoHeader = new Label("Op " + date + ", om " + time + " werd deze factuur afgekeurd door " + bean.getGEBRVAN() + ":" + "\n" + "Reden: " + bean.getARACodeRedenAfkeuren() + " " + bean.getARAOmschrijvingAfkeuren());
                    }
                    image = new Image("rejected", "thumb_down.png");
                }

                if ("7".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " werd deze factuur teruggestuurd niet accoord door " + bean.getGEBRVAN() + ":");
                    image = new Image("sent-back-not-agreed2", "thumb_down_back.png");
                }

                if ("8".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " werd deze factuur teruggestuurd accoord door " + bean.getGEBRVAN() + ":");
                    image = new Image("sent-back-agreed2", "thumb_up_back.png");
                }

                if ("9".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " werd deze factuur afgehandeld door " + bean.getGEBRVAN() + ":");
                    image = new Image("settled", "cog_go.png");
                }
                if ("B".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " werd deze afgekeurde factuur afgehandeld door " + bean.getGEBRVAN() + ":");
                    image = new Image("settled", "cog_go.png");
                }

                if ("A".equals(bean.getDOISoortInfo())) {
                    infoHeader = new Label("Op " + date + ", om " + time + " werd deze algemene info aangemaakt door " + bean.getGEBRVAN() + ":");
                    image = new Image("general-information", "information.png");
                }

                Span span = new Span(infoHeader, "smallText");
                panelBodyGridLayout.add(image, 0, 0, 1, 1, FILL_NONE, ANCHOR_WEST);
                panelBodyGridLayout.add(span, 0, 1, 1, 1, FILL_NONE, ANCHOR_WEST);
                TextArea textarea = new TextArea("textArea");

                // The text area is registered as an input component and spans five columns of the
                // row below the header. Its text is wrapped from the stored form at 135
                // characters, in a box 145 wide and 3 rows high.
                panelBodyGridLayout.add(addInputComponent(textarea, true, true), 1, 0, 1, 5, FILL_NONE, ANCHOR_WEST);
                textarea.setValueAsString(FMSTextAreaHelper.fromDataBase12xVariabel(bean.getDOIInformatietekst(), 135));
                textarea.setLength(145);
                textarea.setHeight(3);
                bodyPanel.addUIObject(panelBodyGridLayout);
                
            }
            return bodyPanel;

        } else
            return bodyPanel;

    }

    private Collection getInfoForwardedCollection(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception {
        ArrayList collection = new ArrayList();
        // Fetches the info records in blocks: an initial "Read" call, then "Next" calls until the
        // API reports "Close". Every record of every block is collected.
        RetrieveInvoiceInfo api = RetrieveInvoiceInfoFactory.getInstance();
        api.setADMINISTRKEY(invoice.getAdministratie());
        api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
        api.setSTUURCODE("D");
        // The requested block size is 50. After each invoke, the same property gives the number of
        // records that call actually returned.
        api.setAANTALRECORDS(new BigDecimal("50"));
        api.setSTUURCODE("Read");

        api.setIndFaktFOHistFakt(invoice.getIndFaktFOHistFakt());
        api.invoke();
        for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
            collection.add(new RetrieveInvoiceInfoBean(api, i));
        }
        // Volgende blokken ophalen tot de API "Close" teruggeeft
        while (!api.getSTUURCODE().equals("Close")) {
            api.setSTUURCODE("Next");
            api.invoke();
            for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
                collection.add(new RetrieveInvoiceInfoBean(api, i));
            }
        }
        // No records at all is reported to the user as an exception rather than returned as an
        // empty collection.
        if (collection.size() == 0) {
            throw new UserMessageException("Geen info aanwezig!");
        }
        return collection;
    }
    
    /**
     * Supplies the current location of an invoice still in the approval flow to reference fields
     * and the hoofdproject field. For an approved invoice it gives an empty string.
     */
    private String getInvoiceDisplayOrEdit(){
        if(invoice!=null){
            return invoice.getFKKPHuidigeLocatie();
        }else{
            return "";
        }
    }
    
    /**
     * Zet het bedrag van een nieuwe regel op het nog te verantwoorden bedrag.
     */
    public void initNieuweRegel() {
        // The amount field must already exist, so this only works after the screen is built with
        // the line amount (fKRGBedrag).
        amountFieldFKRGBedrag.setValueAsString(NumberHelper.format(teVerantwoordenBedrag, FMSConnectionHelper.getAmountPunctuation()));
    }
}
