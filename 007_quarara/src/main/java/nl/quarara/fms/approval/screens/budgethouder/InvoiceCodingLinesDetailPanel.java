/*
 * Builds the detail screen for one coding line of an invoice, as a field grid generated from
 * screen definitions, and binds those fields to an InvoiceLineCRUDBean. Both constructors fix the
 * read-only state and then build the screen in one order: the title header, the caller's header
 * panel, the field grid, an optional info block and the button bar. Change listeners on the
 * booking-combination field, the account field, the book-year field and two BTW calculation fields
 * send a check call through InvoiceLineCRUD or recompute the line amount, then refresh the panel
 * with the returned data. The panel keeps hidden values from the last updatePanel (dimensions, t1
 * to t9, control fields) and writes them back in updateBean. Book year and administration resolve
 * from the screen field first, then the line bean, then the invoice header.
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
import nl.quarara.fms.approval.helpers.InfoHelper;
import nl.quarara.fms.approval.helpers.InvoiceHelper;
import nl.quarara.fms.approval.screens.ApproveInvoiceLinesScreenPanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.InvoiceLineCRUD;
import nl.quarara.fms.common.api.InvoiceLineCRUDFactory;
import nl.quarara.fms.common.api.RetrieveInvoiceInfo;
import nl.quarara.fms.common.api.RetrieveInvoiceInfoFactory;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.api.as400.adapter.EkoaxfrAdapter;
import nl.quarara.fms.common.api.as400.adapter.IgnoreReturnCodes;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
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
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceFieldWithoutSearch;
import nl.quarara.fms.common.uiobjects.referencefields.FMSIndividualReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.VerplichtingReferenceField;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.AdministrationProvider;
import nl.quarara.fms.common.util.FMSTextAreaHelper;

/*
 TODO: Herzien ivm formattering/ parsing van amount & quantity velden zodat het overal hetzelfde is.
 TODO: Opschonen ivm meer dan 30 private definities.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class InvoiceCodingLinesDetailPanel extends ApproveInvoiceLinesScreenPanel implements AdministrationProvider {
    private final static String BTW_BEDRAG = "#DR9TK";
    private static final String FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
    private static final String ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
    // Both labels are matched case-insensitively against the field keys in createField and used as
    // input-component names by the Rekenveld getters. The two calculation fields only work when
    // the screen definitions include them under exactly these keys.
    private static final String BTWPERCENTAGE_REKENVELD = "BTW Percentage(rekenveld)";
    private static final String BTWNETTOBEDRAG_REKENVELD = "Netto bedrag (rekenveld)";
    // Action code passed to AccountHelper.getAccountInformation after a combination or account
    // change, in place of a line bean.
    private static final String ACTIE_NOCHG = "*NOCHG";
    // createMainPanel checks each field's trimmed rubriek code against this handler, and an
    // accepted code sets btwOpScherm.
    public static final ReturnCodeHandler BTW_RUBRIEKEN = new IgnoreReturnCodes(
        new String[]{
            BTW_BEDRAG,
            "#1C3PC",
            "#1J5CE",
            "#1Y2VA",
            "#1Y3VA",
            "#1Y4VA"});

    // Line being shown. It is null when a new line is created, which createField and
    // createReferenceField use to leave amounts and reference values empty. updatePanel replaces
    // it with the refreshed data.
    private InvoiceLineCRUDBean invoiceLineBean;
    private String amountFormatCode;
    // Fixed in buildScreen before any field is created. The reference fields take it as a
    // constructor argument, and updateUIObject applies it to every component on each panel update.
    private boolean readOnly = false;
    private boolean eersteKeer = true;

    // Relation and base code of the invoice header, read lazily by the obligation reference field.
    // They stay null when the approved-invoice constructor is used.
    private String relatie;
    private String stamkode;

    // Stays false until a caller enables it. While false, the booking-combination listener does
    // nothing, and the account listener only does the plain account lookup without a check call.
    private boolean reactToBookingCombinationEvents = false;
    private RetrieveInvoiceBean invoice;
    private RetrieveApprovedInvoiceAllInOneBean approvedInvoice;
    // Hidden values copied from the bean in updatePanel and sent back in updateBean, so a check
    // call receives the same dimensions the previous call returned.
    private String dim1, dim2, dim3, dim4, dim5;
    // Carried unchanged from the last updatePanel into the next updateBean, the same way as the
    // dim fields.
    private String t1, t2, t3, t4, t5, t6, t7, t8, t9;
    // Set by the first updatePanel. Until then getAfwijkendeAdministration returns the bean's
    // value without falling back to the invoice header.
    private boolean init = false;
    // Result of the scan in createMainPanel, exposed through isBtwOpScherm.
    private boolean btwOpScherm = false;
    private String soortControleUitvoeren;
    private String eersteKeerBCFOphalen;
    private String toerekening;
    private BigDecimal afwijkendToerekeningsBedrag;
    private BigDecimal bedragGrondslag;
    // Amount still to account for, used to prefill amount fields. Only the open-invoice
    // constructor sets it, so on the approved-invoice path it stays null and no field is
    // prefilled.
    private BigDecimal teVerantwoordenBedrag;
    // Fields keyed by the untrimmed rubriek code. updatePanel uses the map to focus the field
    // named by the error rubriek, so that code has to match the definition's code exactly, spaces
    // included.
    private HashMap<String, Field> schermVelden = new HashMap<String, Field>();
    // Holds the amount field created most recently for any of the six amount keys, except the one
    // created for fKRGBedrag on a new line.
    private FMSAmountFieldNoLocal amountFieldFKRGBedrag;
    // Set only when fKRGBedrag is built for a new line (no line bean). initNieuweRegel resets this
    // field.
    private FMSAmountFieldNoLocal amountFieldFKRGBedragBedragKey;

    // Opens the screen for an invoice that can still be edited. infoAkkorderenTonen must not be
    // null, because equals is called on it. Only the values "1" and "2" add an info block.
    // typeScreen is stored first because getInvoiceDisplayOrEdit later reads it through
    // getScreenType.
    public InvoiceCodingLinesDetailPanel(RetrieveInvoiceBean invoice, InvoiceLineCRUDBean bean, Panel headerPanel, Collection screenDefinitions, FloatBar buttonBar, boolean enableCoding, String infoAkkorderenTonen, String typeScreen) throws Exception {
        super(new InvoiceLineCRUDBeanMeta());
        super.setScreenType(typeScreen);
        // The fractions are kept when subtracting. For example, 1250.75 to account for and 200.40
        // already accounted for give 1250.75 − 200.40 = 1050.35. The result prefills the amount
        // fields in createField.
        BigDecimal teVerantwoordenTotaal = invoice.getFKKPTeVerantwBedrag();
        BigDecimal reedsVerantwoord = invoice.getFKKPReedsVerantwBedrag();
        BigDecimal verschil = teVerantwoordenTotaal.subtract(reedsVerantwoord);
        this.teVerantwoordenBedrag = verschil;

        // The invoice header is stored before buildScreen, because the read-only check and the
        // reference-field callbacks read this.invoice.
        this.invoice = invoice;
        String administrator = invoice.getAdministratie(); // TODO nodig?!
        String boekJaar = invoice.getBoekjaar();
        this.relatie = invoice.getRelatie();
        this.stamkode = invoice.getRelStamkode();
        // When a line bean is given, its book year replaces the header's book year in this local.
        if (bean != null) {
            boekJaar = bean.getFKRGBoekjaarFAKT(); //todo is dit wel het juiste ? of toch invoice.getBookyear ?
        }

        String valuta = invoice.getValuta();
        Panel infoPanel = null;
        // "1" asks InvoiceHelper for info of kind "A" and "2" for kind " ". The block is added
        // only when that collection is non-empty.
        if (infoAkkorderenTonen.equals("1") || infoAkkorderenTonen.equals("2")) {
            String soortInfo = " ";
            if (infoAkkorderenTonen.equals("1")) {
                soortInfo = "A";
            }
            Collection infoCollection = InvoiceHelper.getInfoCollection(invoice, soortInfo);
            if (infoCollection != null && infoCollection.size() > 0) {
                infoPanel = this.infoScreen(infoCollection, screenDefinitions);
            }
        }
        // this.amountFormatCode has not been assigned yet at this point, so buildScreen receives
        // and stores null.
        this.buildScreen(bean, headerPanel, screenDefinitions, buttonBar, this.amountFormatCode, enableCoding, infoPanel);

        // Set to false once the screen has been built.
        this.eersteKeer = false;
    }


    // Opens the screen for an approved invoice. this.invoice stays null here, so buildScreen makes
    // the screen read-only whatever enableCoding says. No info block and no prefilled amount are
    // shown.
    public InvoiceCodingLinesDetailPanel(RetrieveApprovedInvoiceAllInOneBean invoice, InvoiceLineCRUDBean bean, Panel headerPanel, Collection screenDefinitions, FloatBar buttonBar, boolean enableCoding) throws Exception {
        super(new InvoiceLineCRUDBeanMeta());

        this.approvedInvoice = invoice;
        String administrator = invoice.getAdministratie();
        String boekJaar = null;
        if (bean != null) {
            boekJaar = bean.getFKRGBoekjaarFAKT();
        }
        String valuta = invoice.getValuta();

        // No info panel is passed, so buildScreen adds the button bar directly after the field
        // grid.
        this.buildScreen(bean, headerPanel, screenDefinitions, buttonBar, this.amountFormatCode, enableCoding, null);

        this.eersteKeer = false;
    }


    // invoiceLineBean and readOnly are set first because every field created by createMainPanel
    // reads them. Setting them after building would leave new-line detection and read-only state
    // wrong on the fields.
    private void buildScreen(InvoiceLineCRUDBean bean, Panel headerPanel, Collection screenDefinitions, FloatBar buttonBar, String amountFormatCode, boolean coderenToegestaan, Panel infoPanel) throws Exception {
        this.invoiceLineBean = bean;
        this.amountFormatCode = amountFormatCode;

        if (coderenToegestaan) {
            // && binds before ||, so the screen is read-only for a status of "55" or "60" on an
            // open invoice, or for any approved invoice. Otherwise coding stays editable.
            if (this.invoice != null && (this.invoice.getFKKPVerwerkingsstatus().equals("55") || this.invoice.getFKKPVerwerkingsstatus().equals("60")) || approvedInvoice != null) {
                this.readOnly = true;
            } else {
                this.readOnly = false;
            }
        } else {
            this.readOnly = true;
        }
        // The header template depends on the situation: the create template when there is no line
        // bean, the details template when read-only, and the edit template otherwise. For example,
        // a null bean gives the create template even if the screen is read-only.
        String tempateCode = (bean == null) ? "tmp-maintenance-header-create" : ((this.readOnly) ? "tmp-maintenance-header-details" : "tmp-maintenance-header-edit");

        addUIObject(new Header(null, "screen_name").setLabel(tempateCode, "coding-line", true));
        addUIObject(headerPanel);
        // The spacer label and the info panel go between the field grid and the button bar, so the
        // buttons stay last.
        addUIObject(createMainPanel(screenDefinitions));
        if (infoPanel != null) {
            addUIObject(new Label("&nbsp;"));
            addUIObject(infoPanel);
        }
        addUIObject(buttonBar);

    }


    // Lays out one input field per screen definition, in definition order. It also fills
    // schermVelden and btwOpScherm as side effects. An empty collection skips the while loop and
    // returns a bordered panel with an empty grid.
    public Panel createMainPanel(Collection screenDefinitions) throws Exception {
        Panel inputPanel = new Panel();
        Iterator iter;
        int rowCalculator = 0;
        int columnCalculator = 0;
        inputPanel.setForceBorder(true);
        inputPanel.setWidth(980);
        ESPGridLayout grid = new ESPGridLayout();
        grid.setColumnWidths(new short[]{200, 275, 200, 275});


        iter = screenDefinitions.iterator();

        // Once the iterator is exhausted, iter.next throws NoSuchElementException. The catch
        // swallows it, so the remaining cells of the current pass stay empty and the while
        // condition then ends the loop. For example, 30 definitions fill rows 0 to 11 with 24
        // fields, and the second pass puts the last 6 fields in rows 12 to 14.
        while (iter.hasNext()) {
            // Each pass offers 12 rows × 4 grid columns. The column++ below, together with the
            // loop increment, moves two columns per field, so fields land in columns 0 and 2
            // (label/input pairs of width 200 + 275), which gives at most 24 fields per pass. With
            // more than 24 definitions the while loop starts another pass 12 rows further down.
            for (int row = 0; row < 12; row++) {
                for (int column = 0; column < 4; column++) {
                    try {
                        RetrieveScreenDefinitionFieldsBean definition = (RetrieveScreenDefinitionFieldsBean) iter.next();

                        // trim is applied only for this check. The map key below uses the
                        // untrimmed code.
                        if (BTW_RUBRIEKEN.handle(definition.getVSIRubriek().trim())) {
                            this.btwOpScherm = true;
                        }

                        Field schermVeld = createAndAddInputComponent(definition);
                        // column++ runs only after a successful add. When next throws, the column
                        // is not advanced, and the remaining columns of the row just throw again.
                        grid.add(schermVeld, row + rowCalculator, column, 1, 2, FILL_NONE, ANCHOR_WEST);
                        schermVelden.put(definition.getVSIRubriek(), schermVeld);
                        column++;
                    } catch (NoSuchElementException ex) {
                        //do nothing
                    }
                }
            }
            rowCalculator += 12;
        }


        inputPanel.addUIObject(grid);
        return inputPanel;
    }

    // A definition with referencefield "1" takes the reference path and gets autocomplete
    // disabled. This also holds when createReferenceField falls back to createField for a key it
    // does not know. All other definitions get a plain field from createField.
    private Field createAndAddInputComponent(RetrieveScreenDefinitionFieldsBean definition) throws Exception {
        Field field;
        String omschrijving = definition.getRubriekOmschrijving();
        if ("1".equals(definition.getReferencefield())) {
            field = createReferenceField(definition);
            field.setAutocompleteDisabled();
        } else {
            field = createField(definition);
        }
        // addAndFormatField names the field and registers it in inputComponents. Without that
        // step, getInputComponent lookups by key would not find it.
        if (field != null) {
            addAndFormatField(field, definition);
        }

        return field;
    }

    // Picks the field class by the definition's key (RubriekOmschrijving). Matching is exact for
    // the amount, quantity and period keys and case-insensitive for the rest. Unknown keys get a
    // plain Field labelled with VSIOmschrijving.
    private Field createField(RetrieveScreenDefinitionFieldsBean definition) {
        String key = definition.getRubriekOmschrijving();
        // All six keys get the same amount field type, and each is prefilled with
        // teVerantwoordenBedrag when that is set. For example, 1050.35 to account for appears in
        // every one of these fields that is on screen.
        if ("fKRGBedrag".equals(key) || "fKRGPrijs".equals(key) || "fKRGAfwijkendToerBedr".equals(key) || "fKRGBedragGrondslag".equals(key) || "fKRGBTWBedrag".equals(key) || "fKRGNietTerugvBedrag".equals(key)) {
            // On a new line, fKRGBedrag is kept in its own field so that initNieuweRegel can reset
            // it. The other amount keys, and fKRGBedrag on an existing line, share
            // amountFieldFKRGBedrag.
            if (invoiceLineBean == null && "fKRGBedrag".equals(key)) {
                amountFieldFKRGBedragBedragKey = new FMSAmountFieldNoLocal(definition.getVSIOmschrijving(), null);
                if (this.teVerantwoordenBedrag != null) {
                    amountFieldFKRGBedragBedragKey.setValueAsString(NumberHelper.format(this.teVerantwoordenBedrag, FMSConnectionHelper.getAmountPunctuation()));
                }
                return amountFieldFKRGBedragBedragKey;

            } else {
                amountFieldFKRGBedrag = new FMSAmountFieldNoLocal(definition.getVSIOmschrijving(), null);
                if (this.teVerantwoordenBedrag != null) {
                    amountFieldFKRGBedrag.setValueAsString(NumberHelper.format(this.teVerantwoordenBedrag, FMSConnectionHelper.getAmountPunctuation()));
                }
                return amountFieldFKRGBedrag;
            }
        } else if ("fKRGAantal".equals(key)) {
            return new FMSQuantityFieldNoLocal(definition.getVSIOmschrijving(), null);
        } else if ("fKRGBoekingsperiodeFAKT".equals(key)) {
            return new FMSBookPeriodField(definition.getVSIOmschrijving(), null);
        } else if ("fKRGBoekdatum".equalsIgnoreCase(key)) {
            return new DateSelectionField(definition.getVSIOmschrijving());
        } else if ("bTWBedragUitvoerveld".equalsIgnoreCase(key)) {
            // setType is overridden so that whatever type addAndFormatField sets later (text,
            // upper or decimal) becomes "decimal" for this output field.
            return new Field(definition.getVSIOmschrijving()) {
                public void setType(String type) {
                    super.setType("decimal");
                }
            };
        } else if (BTWPERCENTAGE_REKENVELD.equalsIgnoreCase(key)) {
            //Voor dit dummy veld wordt het aangepakt
            FMSAmountFieldNoLocal amountBTWPerc = new FMSAmountFieldNoLocal(definition.getVSIOmschrijving(), null);
            // Recomputes fKRGBedrag whenever the percentage changes. It reads the net calculation
            // field and writes fKRGBedrag without null checks, so both fields have to be on
            // screen.
            amountBTWPerc.addOnChangeListener(new EventListener() {
                @Override
                public void event(UIObject object, String type) throws Exception {
                    BigDecimal rekenAmount = null;
                    BigDecimal regelBedrag = null;
                    BigDecimal amountBTWPercBigDecimal = null;
                    // The typed text is parsed and written back in the standard amount format
                    // before any calculation, so the field shows the normalized value even when no
                    // calculation follows.
                    String formattedAmount = amountBTWPerc.getValue();
                    amountBTWPercBigDecimal = NumberHelper.parse(formattedAmount, FMSConnectionHelper.getAmountPunctuation());
                    amountBTWPerc.setValue(NumberHelper.format(amountBTWPercBigDecimal, FMSConnectionHelper.getAmountPunctuation()));

                    // Only whole parts are compared, so a percentage of 0.5 truncates to 0 and
                    // leaves fKRGBedrag unchanged, as does a net amount below 1.
                    if (amountBTWPercBigDecimal.longValue() != 0 && getRekenveldBTWNettoBedragLong() != 0) {
                        int decimals = 2;
                        // Both values are cut to whole numbers by longValue before multiplying.
                        // The quotient is rounded HALF_UP to two decimals. For example, percentage
                        // 21 and net 1000 give 21 × 1000 / 10^2 = 210.00, and 15 × 333 / 10^2 =
                        // 49.95.
                        rekenAmount = new BigDecimal(String.valueOf(amountBTWPercBigDecimal.longValue() * getRekenveldBTWNettoBedragLong()));
                        rekenAmount = rekenAmount.divide(new BigDecimal(Math.pow(10, decimals)), decimals, BigDecimal.ROUND_HALF_UP);
                        // The cast requires fKRGBedrag to be an FMSAmountFieldNoLocal, which
                        // createField produces for that key.
                        FMSAmountFieldNoLocal regelBedragField = (FMSAmountFieldNoLocal) getInputComponent("fKRGBedrag");
                        regelBedrag = new BigDecimal(String.valueOf(getRekenveldBTWNettoBedragLong()));
                        // The line amount becomes net plus the computed part, so the example above
                        // writes 1000 + 210.00 = 1210.00 into fKRGBedrag.
                        regelBedrag = regelBedrag.add(rekenAmount);
                        formattedAmount = NumberHelper.format(regelBedrag, FMSConnectionHelper.getAmountPunctuation());
                        regelBedragField.setValue(formattedAmount);
                    }
                }
            });
            return amountBTWPerc;
        } else if (BTWNETTOBEDRAG_REKENVELD.equalsIgnoreCase(key)) {
            //Voor dit dummy veld wordt het aangepakt
            FMSAmountFieldNoLocal amountBTWBedrag = new FMSAmountFieldNoLocal(definition.getVSIOmschrijving(), null);
            // Recomputes fKRGBedrag when the net calculation field changes, using the percentage
            // field through getRekenveldBTWPercentageLong.
            amountBTWBedrag.addOnChangeListener(new EventListener() {
                @Override
                public void event(UIObject object, String type) throws Exception {
                    BigDecimal rekenAmount = null;
                    BigDecimal regelBedrag = null;
                    BigDecimal amountBTWBedragBigDecimal = null;
                    String formattedAmount = amountBTWBedrag.getValue();
                    amountBTWBedragBigDecimal = NumberHelper.parse(formattedAmount, FMSConnectionHelper.getAmountPunctuation());
                    amountBTWBedrag.setValue(NumberHelper.format(amountBTWBedragBigDecimal, FMSConnectionHelper.getAmountPunctuation()));
                    // For example, net 999.60 and percentage 6 truncate to 999 and 6. That gives 6
                    // × 999 / 100 = 59.94, and fKRGBedrag becomes 999 + 59.94 = 1058.94.
                    if (amountBTWBedragBigDecimal.longValue() != 0 && getRekenveldBTWPercentageLong() != 0) {
                        int decimals = 2;
                        // This mirrors the percentage listener with the roles swapped: percentage
                        // × net / 10^2, rounded HALF_UP to two decimals and added to the truncated
                        // net. It needs the percentage calculation field on screen.
                        rekenAmount = new BigDecimal(String.valueOf(getRekenveldBTWPercentageLong() * amountBTWBedragBigDecimal.longValue()));
                        rekenAmount = rekenAmount.divide(new BigDecimal(Math.pow(10, decimals)), decimals, BigDecimal.ROUND_HALF_UP);
                        FMSAmountFieldNoLocal regelBedragField = (FMSAmountFieldNoLocal) getInputComponent("fKRGBedrag");
                        // The net part added back is the truncated whole number, not the typed
                        // amount, so any fraction of the net is lost from the line amount.
                        regelBedrag = new BigDecimal(String.valueOf(amountBTWBedragBigDecimal.longValue()));
                        regelBedrag = regelBedrag.add(rekenAmount);
                        formattedAmount = NumberHelper.format(regelBedrag, FMSConnectionHelper.getAmountPunctuation());
                        regelBedragField.setValue(formattedAmount);
                    }

                }
            });
            return amountBTWBedrag;
        } else {
            return new Field(definition.getVSIOmschrijving());
        }
    }

    // Builds the reference field for the key. Most branches subclass the field to supply
    // administration and book year through callbacks. The callbacks are evaluated when the field
    // needs them, so they reflect the values on screen at that moment rather than at construction.
    // Unknown keys fall through to createField.
    private Field createReferenceField(RetrieveScreenDefinitionFieldsBean definition) throws Exception {
        String key = definition.getRubriekOmschrijving();
        // For a new line the reference fields start empty. Otherwise they show the names or values
        // from the line bean.
        boolean newLine = (invoiceLineBean != null) ? false : true; // Aan nieuwe regel reference velden niet vullen met waarden


        if ("fKRGKombinatieFAKT".equalsIgnoreCase(key)) {
            // The last constructor argument makes the combination field read-only together with
            // the screen.
            BookingCombinationReferenceField combinatie = new BookingCombinationReferenceField("KB", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getKombinatieNaam(), this.readOnly) {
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
            combinatie.showDescription(true);
            // Sends the line with the new combination to a check call, refreshes the panel from
            // the result, unlocks the dimension fields and reloads the account details. It needs
            // invoiceLineBean for the batch, invoice and line numbers, so it only works once a
            // line bean exists.
            combinatie.addOnChangeListener(new EventListener() {
                public void event(UIObject object, String type) throws Exception {
                    // The listener stays registered but does nothing until
                    // setReactToBookingCombinationEvents(true).
                    if (reactToBookingCombinationEvents) {
                        InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
                        api.setAdministratie(getAfwijkendeAdministration());
                        api.setFKRGBoekjaarFAKT(getBookyear());
                        api.setBatchnummer(invoiceLineBean.getBatchnummer());
                        api.setFKKPFaktuurStuknummer(invoiceLineBean.getFKKPFaktuurStuknummer());
                        api.setFKRGFaktuurregel(invoiceLineBean.getFKRGFaktuurregel());
                        updateBean(api);
                        // The action code and the control kind are set after updateBean, because
                        // updateBean copies the stored soortControleUitvoeren onto the API and
                        // would overwrite a value set earlier.
                        api.setAPIActieCode("*CHKNOERR2");
                        api.setSoortControleUitvoeren("1");
                        // Check errors are swallowed on this path, so updatePanel still runs and
                        // shows whatever the API holds after the failed call.
                        try {
                            api.invoke();
                        } catch (Exception e) {
                            // fouten van de controle worden genegeerd
                        }
                        // updatePanel turns the API into a new InvoiceLineCRUDBean (through the
                        // EkoaxfrAdapter cast) and rebinds the screen. Every read of
                        // invoiceLineBean below sees the refreshed line.
                        updatePanel(api);
                        InputComponent dimensie1 = (InputComponent) getInputComponent("rekening");
                        InputComponent dimensie2 = (InputComponent) getInputComponent("kostenplaats");
                        InputComponent dimensie3 = (InputComponent) getInputComponent("kostendrager");
                        InputComponent dimensie4 = (InputComponent) getInputComponent("aktiviteit");
                        InputComponent dimensie5 = (InputComponent) getInputComponent("prestatie");
                        // When the deviating-administration field is not on screen, the
                        // administration comes from the refreshed bean. Otherwise the value typed
                        // on screen is used.
                        InputComponent afwAdmIC = (InputComponent) getInputComponent("fKRGAfwijkendeAdministr");
                        String afwAdm = "";
                        if (afwAdmIC == null) {
                            afwAdm = invoiceLineBean.getFKRGAfwijkendeAdministr();
                        } else {
                            afwAdm = afwAdmIC.getValue();
                        }

                        // Dimensions 2 to 5 are unlocked before the account lookup, but only on an
                        // editable screen.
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
                        // The account lookup runs only when the account field is on screen, and it
                        // passes ACTIE_NOCHG instead of the line bean.
                        if (dimensie1 != null) {
                            AccountHelper.getAccountInformation(afwAdm, getBookyear(), dimensie1, dimensie2, dimensie3, dimensie4, dimensie5, ACTIE_NOCHG);
                        }
                        // After the lookup, dimensions 2 to 5 are set to not mandatory, whatever
                        // the lookup did to them.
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

        } else if ("rekening".equalsIgnoreCase(key)) {
            // The account field gets the shared account listener, so changing the account reloads
            // the dimension fields.
            FMSAlgemeenReferenceField rekening = new FMSAlgemeenReferenceField("RK", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getBoekingRekeningNaam(), this.readOnly, true) {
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
            // The same listener instance type is attached to the book-year field, so a change of
            // book year also refreshes the account details.
            rekening.addOnChangeListener(getAccountAction());
            return rekening;
        } else if ("kostenplaats".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("KP", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getBoekingKplNaam(), this.readOnly, true) {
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
        } else if ("kostendrager".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("KD", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getBoekingKdrNaam(), this.readOnly, true) {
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
        } else if ("aktiviteit".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("AK", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getBoekingAktiviteitNaam(), this.readOnly, true) {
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
        } else if ("prestatie".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("PR", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getBoekingPrestatieNaam(), this.readOnly, true) {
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
        } else if ("fKRGMutatieInd1".equalsIgnoreCase(key)) {
            // Both branches of the ternary give "", so the indicator fields start empty for new
            // and existing lines alike.
            return new FMSIndividualReferenceField("I1", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : "") {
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
        } else if ("fKRGMutatieInd2".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I2", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : "") {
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

        } else if ("fKRGMutatieInd3".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I3", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : "") {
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

        } else if ("fKRGMutatieInd4".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I4", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : "") {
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

        } else if ("fKRGMutatieInd5".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I5", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : "") {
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

        } else if ("fKRGMutatieInd6".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I6", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : "") {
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

        } else if ("fKRGMutatieInd7".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I7", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : "") {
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

        } else if ("fKRGMutatieInd8".equalsIgnoreCase(key)) {
            return new FMSIndividualReferenceField("I8", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : "") {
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
        } else if ("fKRGToerekBTWFAKT".equalsIgnoreCase(key)) {
            // Unlike the other branches, this field takes its administration from
            // getAdministration rather than the deviating administration.
            return new FMSAlgemeenReferenceField("TR", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getFKRGToerekBTWFAKT()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        } else if ("fKRGToerekKortingFAKT".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("TK", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getFKRGToerekKortingFAKT()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        } else if ("fKRGPeriodeverdFAKT".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("PV", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getFKRGPeriodeverdFAKT()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        } else if ("fKRGPeriodeverdVPLRSV".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("VR", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getFKRGPeriodeverdVPLRSV()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        } else if ("fKRGOmrekeneenheid".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("OE", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getFKRGOmrekeneenheid()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        } else if ("cRDTCrediet".equalsIgnoreCase(key)) {
            // Uses the FMSAlgemeenReferenceFieldII variant and, like the other branches, no user
            // callback.
            return new FMSAlgemeenReferenceFieldII("53", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"},
                                                 (newLine) ? "" : invoiceLineBean.getCRDTCrediet()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
        } else if ("fKRGBoekjaarFAKT".equalsIgnoreCase(key)) {
            // The book-year field is built without an initial value and shows no description.
            FMSAlgemeenReferenceField fmsAlgemeenReferenceField = new FMSAlgemeenReferenceField("BJ", definition.getVSIOmschrijving(), new String[]{"1"}, new String[]{definition.getVSIOmschrijving()}, new String[]{"1"}) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(false);
            // A book-year change reruns the account lookup, which reads the new year through
            // getBookyear.
            fmsAlgemeenReferenceField.addOnChangeListener(getAccountAction());
            return fmsAlgemeenReferenceField;
        } else if ("fKRGBkjrVerdTMFAKT".equalsIgnoreCase(key)) {
            FMSAlgemeenReferenceField fmsAlgemeenReferenceField = new FMSAlgemeenReferenceField("BJ", definition.getVSIOmschrijving(), new String[]{"1"}, new String[]{definition.getVSIOmschrijving()}, new String[]{"1"}) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(false);
            return fmsAlgemeenReferenceField;
        } else if ("fKRGAfwijkendeAdministr".equalsIgnoreCase(key)) {
            // The deviating administration typed here is what getAfwijkendeAdministration returns
            // first, so every field using that callback follows this field.
            FMSAlgemeenReferenceField fmsAlgemeenReferenceField = new FMSAlgemeenReferenceField("AD", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, (newLine) ? "" : invoiceLineBean.getFKRGAfwijkendeAdministr()) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(false);
            return fmsAlgemeenReferenceField;
        } else if ("fKRGCMSPRSHoofdproject".equalsIgnoreCase(key)) {
            //Specifieke waarden voor dit veld begin
            return new CmsPrsDimensieReferenceField("HP", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, new String[]{"2"}, true) {
                // Only the main-project field supplies the user from getInvoiceDisplayOrEdit. The
                // work-type and employee fields below use the plain constructor.
                protected String getVervangendeGebruiker() {
                    return getInvoiceDisplayOrEdit();
                }
            };
        } else if ("fKRGCMSPRSWerksoort".equalsIgnoreCase(key)) {
            return new CmsPrsDimensieReferenceField("WS", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, new String[]{"2"}, true);
        } else if ("fKRGCMSPRSMedewerker".equalsIgnoreCase(key)) {
            return new CmsPrsDimensieReferenceField("MW", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, new String[]{"2"}, true);
        } else if ("fKRGCMSPRSSubproject".equalsIgnoreCase(key)) {
            // The sub-project field receives the line bean and asks for its main project through
            // getMainProject. That resolves to the main-project field on screen when present,
            // otherwise to the bean's value or "".
            return new CmsPrsSubProjectReferenceField(invoiceLineBean, "Hoofdproject", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}, new String[]{"2"}) {
                protected String getMainProject(InvoiceLineCRUDBean invoiceLineBean) {
                    return getHoofdprojectForSelectSubprojects(invoiceLineBean);
                }


                //Specifieke waarden voor dit veld begin
                private String getHoofdprojectForSelectSubprojects(InvoiceLineCRUDBean invoiceLineBean) {
                    // invullen veld.
                    if (InvoiceCodingLinesDetailPanel.this.getInputComponentValue("fKRGCMSPRSHoofdproject") == null) {
                        // For example, with no main-project field on screen and a null bean value,
                        // the lookup gets "".
                        if (invoiceLineBean.getFKRGCMSPRSHoofdproject() != null) {
                            return invoiceLineBean.getFKRGCMSPRSHoofdproject();
                        } else {
                            return "";
                        }
                    } else {
                        // A main-project field on screen wins even when it is blank, because only
                        // a missing field returns null.
                        return InvoiceCodingLinesDetailPanel.this.getInputComponentValue("fKRGCMSPRSHoofdproject");
                    }
                }
                //Specifieke waarden voor dit veld einde
            };
        } else if ("reservering".equalsIgnoreCase(key)) {
            return new FMSAlgemeenReferenceField("RS", definition.getVSIOmschrijving(), new String[]{"1", "2"}, new String[]{definition.getVSIOmschrijving(), "description"}, new String[]{"1"}) {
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
        } else if ("vPBKVerplichting".equalsIgnoreCase(key)) {
            // Relation and base code are read from the panel when the lookup runs, taken from the
            // open invoice header.
            return new VerplichtingReferenceField("Relatie", definition.getVSIOmschrijving(), new String[]{"1", "2", "3", "4"}, new String[]{"Relatie", definition.getVSIOmschrijving(), "description", "bonnummer"}, new String[]{"2"}, true, relatie) {
                protected String getRelation() {
                    return InvoiceCodingLinesDetailPanel.this.relatie;
                }

                protected String getStamkode() {
                    return InvoiceCodingLinesDetailPanel.this.stamkode;
                }
            };
        } else if ("fKRGFACMutatieindicatie".equalsIgnoreCase(key)) {
            //Specifieke waarden voor dit veld begin
            FMSAlgemeenReferenceFieldWithoutSearch fmsAlgemeenReferenceField = new FMSAlgemeenReferenceFieldWithoutSearch("MI", definition.getVSIOmschrijving(), new String[]{"1"}, new String[]{definition.getVSIOmschrijving()}, new String[]{"1"}) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(true);
            // The length is fixed at 1 here, but addAndFormatField runs later and sets the length
            // again from the definition.
            fmsAlgemeenReferenceField.setLength(1);
            return fmsAlgemeenReferenceField;
        } else if ("fKRGVPLRSVAfgewerkt".equalsIgnoreCase(key)) {
            FMSAlgemeenReferenceFieldWithoutSearch fmsAlgemeenReferenceField = new FMSAlgemeenReferenceFieldWithoutSearch("VA", definition.getVSIOmschrijving(), new String[]{"1"}, new String[]{definition.getVSIOmschrijving()}, new String[]{"1"}) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(true);
            fmsAlgemeenReferenceField.setLength(1);
            return fmsAlgemeenReferenceField;
        } else if ("fKRGKorrektiekodeDC".equalsIgnoreCase(key)) {
            FMSAlgemeenReferenceFieldWithoutSearch fmsAlgemeenReferenceField = new FMSAlgemeenReferenceFieldWithoutSearch("KK", definition.getVSIOmschrijving(), new String[]{"1"}, new String[]{definition.getVSIOmschrijving()}, new String[]{"1"}) {
                protected String getFKRGAfwijkendeAdministratie() {
                    return getAfwijkendeAdministration();
                }

                protected String getFKRGBoekjaar() {
                    return getBookyear();
                }
            };
            fmsAlgemeenReferenceField.showDescription(true);
            fmsAlgemeenReferenceField.setLength(1);
            return fmsAlgemeenReferenceField;
            //Specifieke waarden voor dit veld eind
        } else {
            // Keys without a reference branch still get a normal field, and the caller disables
            // autocomplete on it.
            return createField(definition);
        }
    }

    // Shared listener for the account and book-year fields. It unlocks dimensions 2 to 5, reloads
    // the account details when an account is filled in and, if combination events are enabled,
    // also runs a check call. It reads the account field's value without a null check, so the
    // account field has to be on screen.
    private EventListener getAccountAction() {
        return new EventListener() {
            public void event(UIObject object, String type) throws Exception {
                InputComponent dimensie1 = (InputComponent) getInputComponent("rekening");
                InputComponent dimensie2 = (InputComponent) getInputComponent("kostenplaats");
                InputComponent dimensie3 = (InputComponent) getInputComponent("kostendrager");
                InputComponent dimensie4 = (InputComponent) getInputComponent("aktiviteit");
                InputComponent dimensie5 = (InputComponent) getInputComponent("prestatie");
                InputComponent afwAdmIC = (InputComponent) getInputComponent("fKRGAfwijkendeAdministr");
                String afwAdm = "";
                // Same fallback as in the combination listener: the bean's deviating
                // administration is used only when that field is absent.
                if (afwAdmIC == null) {
                    afwAdm = invoiceLineBean.getFKRGAfwijkendeAdministr();
                } else {
                    afwAdm = afwAdmIC.getValue();
                }

                // The unlocking happens before the empty-account test, so editable dimension
                // fields open up even when the account is cleared.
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
                // With an empty account, the lookup, the mandatory reset and the check call are
                // all skipped.
                if (!dimensie1.getValue().equals("")) {
                    // With events enabled, the lookup gets the line bean. Otherwise it gets
                    // ACTIE_NOCHG and the bean's stored deviating administration, not the value
                    // typed on screen.
                    if (reactToBookingCombinationEvents) {
                        AccountHelper.getAccountInformation(afwAdm, getBookyear(), dimensie1, dimensie2, dimensie3, dimensie4, dimensie5, invoiceLineBean);
                    } else {
                        AccountHelper.getAccountInformation(invoiceLineBean.getFKRGAfwijkendeAdministr(), getBookyear(), dimensie1, dimensie2, dimensie3, dimensie4, dimensie5, ACTIE_NOCHG);
                    }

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

                    // The check call only runs when combination events are enabled. It is not
                    // wrapped in a try, so unlike the combination listener, a failing invoke
                    // propagates and skips the panel refresh.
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
                        // *CHKNOERR is used here, while the combination listener uses *CHKNOERR2.
                        api.invoke();
                        updatePanel(api);
                        AccountHelper.getAccountInformation(afwAdm, getBookyear(), dimensie1, dimensie2, dimensie3, dimensie4, dimensie5, ACTIE_NOCHG);
                    }
                }

            }
        };
    }

    // Turns a created field into a registered input component. The name comes from
    // RubriekOmschrijving, read-only from input "N", the type from VSRTypeRubriek, and length and
    // maximum length from VSRRubrieklengte.
    private void addAndFormatField(Field field, RetrieveScreenDefinitionFieldsBean definition) {
        String rubNaam = definition.getVSIOmschrijving();
        if (rubNaam.length() == 1) {
            rubNaam = rubNaam.toLowerCase();
        } else if (rubNaam.length() > 1) {
            rubNaam = rubNaam.substring(0, 1).toLowerCase() + rubNaam.substring(1).toUpperCase();
        }
        // The field name is the same key that createField and createReferenceField dispatch on,
        // such as "rekening", which the getInputComponent calls in this class use.
        field.setName(definition.getRubriekOmschrijving());

        String soort = definition.getVSRTypeRubriek();
        String input = definition.getInputField();
        // Read-only is only ever switched on here, never off. Later updateUIObject can still lock
        // more fields when the screen is read-only.
        if ("N".equalsIgnoreCase(input)) {
            field.setReadonly(true);
        }
        // "P" gives decimal and any other kind gives text, and "U" then overrides to upper. For
        // example, "U" ends as upper and "P" as decimal.
        if ("P".equalsIgnoreCase(soort)) {
            field.setType("decimal");
        } else {
            field.setType("text");
        }

        if ("U".equalsIgnoreCase(soort)) {
            field.setType("upper");
        }

        // VSRRubrieklengte must not be null, since intValue is called on it. The same number sets
        // both the visible length and the maximum input length.
        field.setLength(definition.getVSRRubrieklengte().intValue());
        field.setMaxLength(definition.getVSRRubrieklengte().intValue());
        // inputComponents is the list that getInputComponent and the update methods work with, so
        // a field is only bound after this add.
        inputComponents.add(field);
    }


    // Fills the API for a check or save call in three layers: the current line bean's values, then
    // the hidden state from the last updatePanel, then super.updateBean. Because super.updateBean
    // runs last, anything it sets on the API replaces the values copied before it.
    public void updateBean(InvoiceLineCRUD bean) throws Exception {
        // invoiceLineBean must not be null here, so a check call on a new line fails before any
        // field is copied.
        updateApiWithBean(bean, invoiceLineBean);

        // The dimensions come from the cached fields, which updatePanel overwrites, so they match
        // the bean of the last refresh.
        bean.setDim1(dim1);
        bean.setDim2(dim2);
        bean.setDim3(dim3);
        bean.setDim4(dim4);
        bean.setDim5(dim5);

        // The control fields are taken from the last refresh. The combination and account
        // listeners then override soortControleUitvoeren and the action code after this method.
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
        // Screen values are applied last.
        super.updateBean(bean);
    }

    // Copies the bean's coding fields one by one onto the API. A field not listed here reaches the
    // API only through super.updateBean or the hidden state above.
    private void updateApiWithBean(InvoiceLineCRUD bean, InvoiceLineCRUDBean invoiceLineBean) throws Exception {
        bean.setRekening(invoiceLineBean.getRekening());
        bean.setKostenplaats(invoiceLineBean.getKostenplaats());
        bean.setKostendrager(invoiceLineBean.getKostendrager());
        bean.setAktiviteit(invoiceLineBean.getAktiviteit());
        bean.setPrestatie(invoiceLineBean.getPrestatie());
        bean.setCRDTCrediet(invoiceLineBean.getCRDTCrediet());
        bean.setFKRGAantal(invoiceLineBean.getFKRGAantal());
        bean.setFKRGAdmAfbFaktuur(invoiceLineBean.getFKRGAdmAfbFaktuur());
        bean.setFKRGAdmVPLRSV(invoiceLineBean.getFKRGAdmVPLRSV());
        bean.setFKRGAfwijkendeAdministr(invoiceLineBean.getFKRGAfwijkendeAdministr());
        bean.setFKRGAfwijkendToerBedr(invoiceLineBean.getFKRGAfwijkendToerBedr());
        bean.setFKRGBedragGrondslag(invoiceLineBean.getFKRGBedragGrondslag());
        bean.setFKRGBkjrVerdTMFAKT(invoiceLineBean.getFKRGBkjrVerdTMFAKT());
        bean.setFKRGBkjrVerdTMVPRS(invoiceLineBean.getFKRGBkjrVerdTMVPRS());
        bean.setFKRGBoekdatum(invoiceLineBean.getFKRGBoekdatum());
        bean.setFKRGBoekingsperiodeFAKT(invoiceLineBean.getFKRGBoekingsperiodeFAKT());
        bean.setFKRGBoekjaarFAKT(invoiceLineBean.getFKRGBoekjaarFAKT());
        bean.setFKRGBoekjaarVPLRSV(invoiceLineBean.getFKRGBoekjaarVPLRSV());
        bean.setFKRGBTWBedrag(invoiceLineBean.getFKRGBTWBedrag());
        bean.setFKRGBTWPercentage(invoiceLineBean.getFKRGBTWPercentage());
        bean.setFKRGCMSPRSHoofdproject(invoiceLineBean.getFKRGCMSPRSHoofdproject());
        bean.setFKRGCMSPRSMedewerker(invoiceLineBean.getFKRGCMSPRSMedewerker());
        bean.setFKRGCMSPRSSubproject(invoiceLineBean.getFKRGCMSPRSSubproject());
        bean.setFKRGCMSPRSWerksoort(invoiceLineBean.getFKRGCMSPRSWerksoort());
        bean.setFKRGExternArtikelnummer(invoiceLineBean.getFKRGExternArtikelnummer());
        bean.setFKRGFACMutatieindicatie(invoiceLineBean.getFKRGFACMutatieindicatie());
        bean.setFKRGInternArtikelnummer(invoiceLineBean.getFKRGInternArtikelnummer());
        bean.setFKRGKombinatieFAKT(invoiceLineBean.getFKRGKombinatieFAKT());
        bean.setFKRGKorrektiekodeDC(invoiceLineBean.getFKRGKorrektiekodeDC());
        bean.setFKRGMutatieInd1(invoiceLineBean.getFKRGMutatieInd1());
        bean.setFKRGMutatieInd2(invoiceLineBean.getFKRGMutatieInd2());
        bean.setFKRGMutatieInd3(invoiceLineBean.getFKRGMutatieInd3());
        bean.setFKRGMutatieInd4(invoiceLineBean.getFKRGMutatieInd4());
        bean.setFKRGMutatieInd5(invoiceLineBean.getFKRGMutatieInd5());
        bean.setFKRGMutatieInd6(invoiceLineBean.getFKRGMutatieInd6());
        bean.setFKRGMutatieInd7(invoiceLineBean.getFKRGMutatieInd7());
        bean.setFKRGMutatieInd8(invoiceLineBean.getFKRGMutatieInd8());
        bean.setFKRGNietTerugvBedrag(invoiceLineBean.getFKRGNietTerugvBedrag());
        bean.setFKRGOmrekeneenheid(invoiceLineBean.getFKRGOmrekeneenheid());
        bean.setFKRGOmschrijving(invoiceLineBean.getFKRGOmschrijving());
        bean.setFKRGStuknummer(invoiceLineBean.getFKRGStuknummer());
        bean.setFKRGPeriodeverdFAKT(invoiceLineBean.getFKRGPeriodeverdFAKT());
        bean.setFKRGPeriodeverdVPLRSV(invoiceLineBean.getFKRGPeriodeverdVPLRSV());
        bean.setFKRGPerVerdTMFAKT(invoiceLineBean.getFKRGPerVerdTMFAKT());
        bean.setFKRGPerVerdTmVPRS(invoiceLineBean.getFKRGPerVerdTmVPRS());
        bean.setFKRGPrijs(invoiceLineBean.getFKRGPrijs());
        bean.setFKRGToerekBTWFAKT(invoiceLineBean.getFKRGToerekBTWFAKT());
        bean.setFKRGToerekKortingFAKT(invoiceLineBean.getFKRGToerekKortingFAKT());
        bean.setFKRGVPLRSVAfgewerkt(invoiceLineBean.getFKRGVPLRSVAfgewerkt());
        bean.setPeriodeAfboeking(invoiceLineBean.getPeriodeAfboeking());
        bean.setReservering(invoiceLineBean.getReservering());
        bean.setVPBKVerplichting(invoiceLineBean.getVPBKVerplichting());
        bean.setFKRGGebruikerscode1(invoiceLineBean.getFKRGGebruikerscode1());
        bean.setFKRGGebruikerscode2(invoiceLineBean.getFKRGGebruikerscode2());
        bean.setFKRGGebruikerscode3(invoiceLineBean.getFKRGGebruikerscode3());

    }

    // Rebinds the screen to a line. A bean is used as it is, and any other object must be an
    // EkoaxfrAdapter, which is wrapped in a new InvoiceLineCRUDBean. The hidden state is cached
    // before super.updatePanel and init is set after it.
    public void updatePanel(Object api) throws Exception {
        if (api instanceof InvoiceLineCRUDBean) {
            this.invoiceLineBean = (InvoiceLineCRUDBean) api;
        } else {
            this.invoiceLineBean = new InvoiceLineCRUDBean((EkoaxfrAdapter) api);
        }

        // The field named by the first error rubriek of the returned line gets focus. The lookup
        // uses the same untrimmed code that createMainPanel stored.
        Field keyFoutUiObject = this.schermVelden.get(invoiceLineBean.getSchermrubriekFout1());
        if (keyFoutUiObject != null) {
            keyFoutUiObject.requestFocus(true);
        }
        // These caches are what the next updateBean sends, which keeps hidden values
        // round-tripping between check calls.
        this.dim1 = invoiceLineBean.getRekening();
        this.dim2 = invoiceLineBean.getKostenplaats();
        this.dim3 = invoiceLineBean.getKostendrager();
        this.dim4 = invoiceLineBean.getAktiviteit();
        this.dim5 = invoiceLineBean.getPrestatie();
        this.soortControleUitvoeren = invoiceLineBean.getSoortControleUitvoeren();
        this.eersteKeerBCFOphalen = invoiceLineBean.getEersteKeerBCFOphalen();
        this.toerekening = invoiceLineBean.getToerekening();
        this.afwijkendToerekeningsBedrag = invoiceLineBean.getAfwijkendToerekBedrag();
        this.bedragGrondslag = invoiceLineBean.getBedragGrondslag();
        this.t1 = invoiceLineBean.getT1();
        this.t2 = invoiceLineBean.getT2();
        this.t3 = invoiceLineBean.getT3();
        this.t4 = invoiceLineBean.getT4();
        this.t5 = invoiceLineBean.getT5();
        this.t6 = invoiceLineBean.getT6();
        this.t7 = invoiceLineBean.getT7();
        this.t8 = invoiceLineBean.getT8();
        this.t9 = invoiceLineBean.getT9();

        // super.updatePanel triggers updateUIObject for each component, which locks them on a
        // read-only screen.
        super.updatePanel(invoiceLineBean);
        // From here on getAfwijkendeAdministration may fall back to the invoice header
        // administration.
        this.init = true;
    }

    // A read-only screen locks each component before its value is set. The cast requires every
    // bound component to be an InputComponent.
    protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception {
        if (this.readOnly) {
            ((InputComponent) uiObject).setReadonly(true);
        }
        super.updateUIObject(key, uiObject, bean);
    }


    // Resolves the book year in order: the trimmed screen field, then the bean's non-blank book
    // year (returned untrimmed), then the header's book year. For example, a blank field and a
    // bean value of "2023 " give "2023 ". On the approved path with both empty, approvedInvoice
    // supplies the year.
    public String getBookyear() {
        String value = getInputComponentValue("fKRGBoekjaarFAKT");
        if (value != null && value.trim().length() > 0) {
            return new String(value.trim());
        } else {
            if (invoiceLineBean != null && invoiceLineBean.getFKRGBoekjaarFAKT() != null && invoiceLineBean.getFKRGBoekjaarFAKT().trim().length() > 0) {
                return new String(invoiceLineBean.getFKRGBoekjaarFAKT());
            } else {
                // The open invoice takes precedence, and approvedInvoice is only reached when no
                // open invoice was given.
                if (invoice != null) {
                    return invoice.getBoekjaar();
                }
                return approvedInvoice.getBoekjaar();
            }
        }
    }

    // Resolves the administration. A non-blank screen field wins (trimmed). A blank but present
    // field, or a missing or blank bean value, falls back to the invoice header. Only an absent
    // field together with a non-blank bean value returns the bean's value.
    public String getAdministration() {
        String value = getInputComponentValue("administratie");
        if (value != null && value.trim().length() > 0) {
            return new String(value.trim());
        } else if (getInputComponentValue("administratie") != null || invoiceLineBean == null || invoiceLineBean.getAdministratie() == null || invoiceLineBean.getAdministratie().trim().length() <= 0) {
            return (invoice != null) ? invoice.getAdministratie() : approvedInvoice.getAdministratie();
        } else {
            return invoiceLineBean.getAdministratie();
        }
    }

    // Resolves the deviating administration that most reference fields use. A non-blank screen
    // field wins. Before the first updatePanel, init is false, so the bean's value is returned as
    // it is, which requires a non-null invoiceLineBean at that time.
    public String getAfwijkendeAdministration() {
        String value = getInputComponentValue("fKRGAfwijkendeAdministr");
        if (value != null && value.trim().length() > 0) {
            return new String(value.trim());
        } else if (init && (getInputComponentValue("fKRGAfwijkendeAdministr") != null || invoiceLineBean == null || invoiceLineBean.getFKRGAfwijkendeAdministr() == null || invoiceLineBean.getFKRGAfwijkendeAdministr().trim().length() <= 0)) {
            if (invoice != null) {
                return invoice.getAdministratie();
            }
            if (approvedInvoice != null) {
                return approvedInvoice.getAdministratie();
            }
            return "";
        } else {
            // Reached before init for every case, and after init only when the field is absent and
            // the bean has a non-blank value.
            return invoiceLineBean.getFKRGAfwijkendeAdministr();
        }
    }

    // setInputComponentValue returns true only when the field is absent, so the bean's book year
    // changes only when no book-year field is on screen. When the field exists, only the screen
    // value changes. invoiceLineBean must not be null on the absent path.
    public void setBookyear(String bookyear) {
        if (setInputComponentValue("fKRGBoekjaarFAKT", bookyear)) {
            invoiceLineBean.setFKRGBoekjaarFAKT(bookyear);
        }
    }

    // Same rule as setBookyear: either the "administratie" field or the bean is updated, never
    // both.
    public void setAdministration(String administration) {
        if (setInputComponentValue("administratie", administration)) {
            invoiceLineBean.setAdministratie(administration);
        }
    }

    // Returns null only for a key with no component. A present but empty field returns its value,
    // which the resolve methods above rely on to tell the two cases apart.
    public String getInputComponentValue(String key) {
        InputComponent ic = (InputComponent) getInputComponent(key);

        return (ic == null) ? null : ic.getValue();
    }

    /**
     * Returns true when no input component exists for the key, false when the value was set.
     */
    public boolean setInputComponentValue(String key, Object value) {
        InputComponent ic = (InputComponent) getInputComponent(key);

        // For example, setting "fKRGBoekjaarFAKT" when that field is not on screen returns true
        // and changes nothing here.
        if (ic == null) {
            return true;
        } else {
            ic.setValueAsString((value == null) ? "" : String.valueOf(value));
            return false;
        }
    }


    // Enables or disables the combination listener and the check call in the account listener. It
    // does not rerun either listener.
    public void setReactToBookingCombinationEvents(boolean reactToBookingCombinationEvents) {
        this.reactToBookingCombinationEvents = reactToBookingCombinationEvents;
    }

    // Parses the raw trimmed text with the BigDecimal constructor, without the amount punctuation
    // that the Long variant applies. Blank or absent gives 0.
    public BigDecimal getRekenveldBTWNettoBedrag() {
        String nettoBedrag = getInputComponentValue(BTWNETTOBEDRAG_REKENVELD);
        if (nettoBedrag != null && nettoBedrag.trim().length() > 0) {
            return new BigDecimal(nettoBedrag.trim());
        } else {
            return new BigDecimal(0);
        }
    }

    // Returns the whole part of the net calculation field, parsed with the amount punctuation. The
    // field must be on screen, since its value is read without a null check.
    public long getRekenveldBTWNettoBedragLong() throws Exception {
        FMSAmountFieldNoLocal amountField = (FMSAmountFieldNoLocal) getInputComponent(BTWNETTOBEDRAG_REKENVELD);
        String formattedAmount = amountField.getValue();
        return NumberHelper.parse(formattedAmount, FMSConnectionHelper.getAmountPunctuation()).longValue();
    }

    // Same parsing as getRekenveldBTWNettoBedrag, for the percentage field.
    public BigDecimal getRekenveldBTWPercentage() {
        String rekenPercentage = getInputComponentValue(BTWPERCENTAGE_REKENVELD);
        if (rekenPercentage != null && rekenPercentage.trim().length() > 0) {
            return new BigDecimal(rekenPercentage.trim());
        } else {
            return new BigDecimal(0);
        }
    }

    // Whole part of the percentage, so 21.9 gives 21. Like the net variant, the field must be on
    // screen.
    public long getRekenveldBTWPercentageLong() throws Exception {
        FMSAmountFieldNoLocal amountField = (FMSAmountFieldNoLocal) getInputComponent(BTWPERCENTAGE_REKENVELD);
        String formattedAmount = amountField.getValue();
        return NumberHelper.parse(formattedAmount, FMSConnectionHelper.getAmountPunctuation()).longValue();
    }

    /**
     * Scherm
     * parameter Collection infoForwardedCollection
     * parameter Collection screenDefinitions
     */
    private Panel xinfoScreen(Collection infoForwardedCollection, Collection screenDefinitions) throws Exception {
        //wordt de methode wel aangeroepen?
        Panel bodyPanel = new Panel("accorderings-info");
        bodyPanel.setForceBorder(true);
        bodyPanel.setWidth("100%");
        // The height comes from getBlokHeigth with the info collection and the screen definitions.
        bodyPanel.setHeight(this.getBlokHeigth(infoForwardedCollection, screenDefinitions, 1));
        // A null or empty collection returns the empty bordered panel.
        if (infoForwardedCollection != null && infoForwardedCollection.size() > 0) {

            ArrayList<ESPGridLayout> textInfoGridArayList = new ArrayList<ESPGridLayout>();
            String gebruikerVanSav = "";
            String soortInfoSav = "";
            // The saved sender, date, time and kind start empty or zero, so the first entry can
            // only merge when its sender is "", its date and time equal that zero, and its kind is
            // "1".
            BigDecimal dateSav = new BigDecimal(0);
            BigDecimal timeSav = new BigDecimal(0);
            StringBuffer sbGebuikerNaar = new StringBuffer();
            Iterator iter = infoForwardedCollection.iterator();
            // Per RetrieveInvoiceInfo op te halen uit invoiceheader wordt
            //een aparte panel gegenereerd aan de hand van bodyGrid.
            while (iter.hasNext()) {
                // One grid with an icon, a header and a text area is built per entry. Merged
                // entries replace the previous grid instead of adding one.
                RetrieveInvoiceInfoBean bean = (RetrieveInvoiceInfoBean) iter.next();
                ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
                String date = FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(bean.getDOIDatum().toString());
                String time = FMSDateAndTimeTransformer.getFormattedTime(bean.getDOITijd().toString());
                Label infoHeader = new Label("");
                Image image = new Image("");

                //Samenvoegen van de info bij gelijke soort, datum van tijd.
                if (gebruikerVanSav.equalsIgnoreCase(bean.getGEBRVAN()) && dateSav.equals(bean.getDOIDatum()) && timeSav.equals(bean.getDOITijd()) && soortInfoSav.equalsIgnoreCase(bean.getDOISoortInfo()) && soortInfoSav.equalsIgnoreCase("1")) {
                    // For kind "1" entries with the same sender, date and time as the previous
                    // one, the recipient is appended. For example, recipients A then B give "A;B".
                    sbGebuikerNaar = sbGebuikerNaar.append(";" + bean.getGEBRNAAR());
                    // The previous grid is removed, so the grid built for this entry, with the
                    // combined recipient list, replaces it.
                    textInfoGridArayList.remove(textInfoGridArayList.size() - 1);
                } else {

                    // Otherwise the buffer is reset to this entry's recipient alone, which starts
                    // a new recipient list.
                    sbGebuikerNaar = sbGebuikerNaar.replace(0, sbGebuikerNaar.length() > 0 ? sbGebuikerNaar.length() : 0, bean.getGEBRNAAR());
                }
                infoHeader = InfoHelper.getInfoHeader(sbGebuikerNaar, bean, date, time, infoHeader);

                image = InfoHelper.getInfoImage(bean);

                Span span = new Span(infoHeader, "smallText");
                // De velden op het scherm toevoegen aan een set 'panelBodyGridLayout'.
                panelBodyGridLayout.add(image, 0, 0, 1, 1, FILL_NONE, ANCHOR_WEST);
                panelBodyGridLayout.add(span, 0, 1, 1, 1, FILL_NONE, ANCHOR_WEST);

                TextArea textarea = new TextArea("textArea");
                // The text area is registered through addInputComponent before it is placed in the
                // grid, and its text is converted by FMSTextAreaHelper at width 135.
                panelBodyGridLayout.add(this.addInputComponent(textarea, true, true), 1, 0, 1, 5, FILL_NONE, ANCHOR_WEST);
                String accorderingsinfo = bean.getDOIInformatietekst();
                textarea.setValueAsString(FMSTextAreaHelper.fromDataBase12xVariabel(bean.getDOIInformatietekst(), 135));
                textarea.setLength(145);
                textarea.setHeight(3);

                // Voeg alle grids die opgeslagen zijn toe.
                textInfoGridArayList.add(panelBodyGridLayout);
                // The saved values always come from the last entry, so merging only chains
                // consecutive matching entries.
                gebruikerVanSav = bean.getGEBRVAN();
                dateSav = bean.getDOIDatum();
                timeSav = bean.getDOITijd();
                soortInfoSav = bean.getDOISoortInfo();
            }
            // Grids are added in entry order after merging.
            Iterator iter1 = textInfoGridArayList.iterator();
            while (iter1.hasNext()) {
                bodyPanel.addUIObject((ESPGridLayout) iter1.next());
            }
            return bodyPanel;
        }
        return bodyPanel;
    }

    // Reads all info records for the approved invoice page by page. The first invoke reads, then
    // "Next" is repeated until the API reports "Close". Each call's AANTALRECORDS gives the number
    // of beans taken from that page.
    private Collection getInfoForwardedCollection(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception {
        ArrayList collection = new ArrayList();
        RetrieveInvoiceInfo api = RetrieveInvoiceInfoFactory.getInstance();
        api.setADMINISTRKEY(invoice.getAdministratie());
        api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
        // The second setSTUURCODE replaces this value, so the first invoke runs with "Read".
        api.setSTUURCODE("D");
        api.setAANTALRECORDS(new BigDecimal("50"));
        api.setSTUURCODE("Read");
        api.setIndFaktFOHistFakt(invoice.getIndFaktFOHistFakt());
        api.invoke();
        // The 50 set above is a request. After invoke, the loop uses the count the API returns.
        for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
            collection.add(new RetrieveInvoiceInfoBean(api, i));
        }
        // The loop ends only when the API returns "Close" as its control code.
        while (!api.getSTUURCODE().equals("Close")) {
            api.setSTUURCODE("Next");
            api.invoke();
            for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
                collection.add(new RetrieveInvoiceInfoBean(api, i));
            }
        }
        // An empty result is reported to the user as an exception rather than returned.
        if (collection.size() == 0) {
            throw new UserMessageException("Geen info aanwezig!");
        }
        return collection;
    }

    // Supplies the user the reference lookups run for: the forwarding user on a FORWARDED screen,
    // the invoice's current location otherwise, and "" for an approved invoice.
    private String getInvoiceDisplayOrEdit() {
        if (this.invoice != null && this.getScreenType().equalsIgnoreCase("FORWARDED")) {
            return this.invoice.getDOIGebruikerVan();
        } else if (invoice != null) {
            return this.invoice.getFKKPHuidigeLocatie();
        } else {
            return "";
        }

    }

    // Refills the new-line amount field with the remaining amount. The field exists only if the
    // screen was built without a line bean and with a fKRGBedrag definition, otherwise this call
    // fails.
    public void initNieuweRegel() {
        amountFieldFKRGBedragBedragKey.setValueAsString(NumberHelper.format(this.teVerantwoordenBedrag, FMSConnectionHelper.getAmountPunctuation()));
    }

    // True when createMainPanel accepted at least one rubriek code through BTW_RUBRIEKEN. It is
    // meaningful only after the constructor has built the grid.
    public boolean isBtwOpScherm(){
        return this.btwOpScherm;
    }
}
