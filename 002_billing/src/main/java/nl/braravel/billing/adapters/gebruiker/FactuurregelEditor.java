/*
 * Edits the invoice lines of the adapter's active concept invoice. It builds the create and update
 * screens and hangs change listeners on three fields: the line type, which enables or disables the
 * other fields; the building-block code, which fills the screen from that block; and the account,
 * which fills the bound dimensions. Create and delete pass through FactuurregelValidationManager
 * and the connectors, and text-block lines also add or remove their text blocks. Create, update
 * and delete each flag the adapter's line panel for reordering. The editor works on adapter state
 * it shares with the rest of the screen: activeInvoice, dcGegevensBean and factuurEditor.
 */
package nl.braravel.billing.adapters.gebruiker;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.FactuurregelConnector;
import nl.braravel.billing.connectors.TekstblokConnector;
import nl.braravel.billing.dbhelpers.BouwsteenHelper;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.FactuurregelHelper;
import nl.braravel.billing.dbhelpers.TekstblokHelper;
import nl.braravel.billing.uiobjects.combobox.factuurregel.SoortRegel;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.validations.FactuurregelValidationManager;
import nl.braravel.billing.validations.ValidationManager;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.braravel.fak.verzorgingsgebied.db.Bouwsteen;
import nl.braravel.fak.verzorgingsgebied.db.BouwsteenManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.VariableScreen;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.ObjectMeta;

class FactuurregelEditor extends BillingEditor {
    private static final long serialVersionUID   = -1861544583324635694L;
    /**
     * Fixed when the editor is built. If the invoice's changeability changes later, the editor
     * does not see it.
     */
    final boolean factuurIsWijzigbaar;
    final ConceptFacturenAdapter adapter;
    /**
     * The account field that already carries the dimension listener. Comparing against it keeps
     * one field from getting a second listener.
     */
    private InputComponent rekeningListenerIC;

    FactuurregelEditor(ConceptFacturenAdapter adapter, String name, ObjectMeta objectMeta, String defaultLayout, Connector connector, ValidationManager validationManager, Set fieldKeys, boolean factuurIsWijzigbaar) throws Exception {
        super(name, objectMeta, defaultLayout, connector, validationManager, fieldKeys);
        this.adapter = adapter;
        this.factuurIsWijzigbaar = factuurIsWijzigbaar;
    }

    /**
     * Ignores the line passed in and gives the same answer for every line of the invoice.
     */
    public boolean allowEdit(Object object) throws Exception {
        return factuurIsWijzigbaar;
    }

    @Override
    protected InputComponent createInputComponent(String key) {
        try {
            return postCreateInputComponent(super.createInputComponent(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
        return postCreateInputComponent(super.getNewInputComponent(am));
    }

    /**
     * Picks listeners by field name. Fields other than the line type and the building-block code
     * come back unchanged.
     */
    public InputComponent postCreateInputComponent(InputComponent ic) throws Exception {
        if ("fktRSoortRegel".equals(ic.getName())) {
            ic.addOnChangeListener(new EventListener() {
                public void event(UIObject object, String type) throws Exception {
                    SoortRegel soortregel = (SoortRegel) object;
                    adjustScreenToSelectedSoortregel(soortregel.getSelectedOptionValue());
                }
            });

        } else if ("bouwsteencode".equals(ic.getName())) {
            ic.addOnChangeListener(new EventListener() {

                public void event(UIObject object, String type) throws Exception {
                    InputComponent bouwSteenIC = (InputComponent) object;
                    // A null or blank code does nothing, so clearing the field leaves the line as
                    // it is.
                    if ((bouwSteenIC.getValue() != null) && (bouwSteenIC.getValue().trim().length() > 0)) {
                        // Single quotes are doubled so the code stays inside the SQL string
                        // literal. If several blocks match, only the first is used.
                        Bouwsteen bouwsteen = BouwsteenManagerFactory.getInstance().getFirstObject(QueryFactory
                            .create("bouwsteencode='" + bouwSteenIC.getValue().replace("'", "''") + "'"));
                        // An unknown code finds no building block, so the screen keeps its current
                        // values.
                        if (bouwsteen == null) {
                            return;
                        }
                        // Writes into the adapter's line editor, not necessarily into this
                        // instance.
                        FactuurregelHelper.kopieerVanuitBouwsteenNaarScherm(bouwsteen, adapter.factuurregelEditor);

                        // A text-block building block forces the line type to "#"; other blocks
                        // leave the line type as it is.
                        boolean isTekstblokBouwsteen = BouwsteenHelper.isTekstblokBouwsteen(bouwsteen.getBouwsteencode());
                        if (isTekstblokBouwsteen) {
                            // Zet Soortregel op #
                            SoortRegel soortregel = (SoortRegel) getInputComponent("fktRSoortRegel");
                            if (soortregel != null) {
                                soortregel.setSelectedOptionValue("#");
                            }
                        }
                    }
                }
            });
        }

        return ic;
    }

    /*
     * ******************************************************************************** New
     * ********************************************************************************
     */
    @Override
    public UIObject getCreateScreen() throws Exception {
        // The generated screen is wrapped in a new panel, and that panel is returned.
        Panel createFactuurregelsPanel = new Panel();

        VariableScreen variableScreen = (VariableScreen) super.getCreateScreen();
        createFactuurregelsPanel.addUIObject(variableScreen);

        // zet het volgende regelnummer
        getInputComponent("fktRNummer").setValueAsString(adapter.getNieuwFactuurregelnummer(adapter.activeInvoice));
        // zet het conceptnummer
        getInputComponent("fktConceptNummer").setMandatory(false);
        // The concept number is filled from the active invoice and is no longer required input.
        getInputComponent("fktConceptNummer").setValueAsString(adapter.activeInvoice.getFktConceptNummer());

        // focus op bedrag
        if (getInputComponent("fktRBedrag") != null) {
            getInputComponent("fktRBedrag").requestFocus(true);
        }

        // bouwsteencode leegmaken
        if (getInputComponent("bouwsteencode") != null) {
            getInputComponent("bouwsteencode").setValueAsString("");
        }

        // positioneer op Soortregel
        SoortRegel soortregel = (SoortRegel) getInputComponent("fktRSoortRegel");
        if (soortregel != null) {
            // A configured default line type takes precedence. If none is configured, whatever the
            // combo box already shows is used; either way that value then sets which fields are
            // enabled. For example, a configured "T" disables every field except the line type.
            String invoiceLineType = ApplicationConfiguration.getInstance().getInvoiceLineDefault();
            if (invoiceLineType != null && invoiceLineType.trim().length() != 0) {
                soortregel.setSelectedOptionValue(invoiceLineType);
            } else {
                invoiceLineType = soortregel.getSelectedOptionValue();
            }

            adjustScreenToSelectedSoortregel(invoiceLineType);
        }

        // Flags the line panel for reordering, as the update and delete paths also do.
        adapter.factuurregelsMaintenancePanel.setReorderNeeded(true);
        return createFactuurregelsPanel;
    }

    @Override
    public UIObject getUpdateScreen(Object object) throws Exception {
        // perpareer het data object
        FactuurregelDataBean factuurregel = (FactuurregelDataBean) object;

        // als de factuur niet wijzigbaar is wordt het detail scherm getoond
        if (adapter.activeInvoice != null && !FactuurHelper.isWijzigbaar(adapter.activeInvoice)) {
            return getDetailsScreen(factuurregel);
        }

        VariableScreen variableScreen = (VariableScreen) super.getUpdateScreen(factuurregel);

        // Als de rekening gewijzigd wordt, de gebonden dimensies vullen
        InputComponent rekeningIC = getInputComponent("fktRRekening");
        // The account field gets its listener once, however often this screen is built;
        // adjustScreenToSelectedSoortregel does not add another to the same field.
        if (rekeningIC != rekeningListenerIC) {
            rekeningListenerIC = rekeningIC;
            rekeningIC.addOnChangeListener(new EventListener() {
                public void event(UIObject object, String type) throws Exception {
                    setDimensieGebondenValues(object);
                }
            });
        }

        // indien de BTW soort van de factuur 'N' is, worden de BTW opties niet getoond
        adjustScreenToSelectedBTW_SOORT();

        // de invoervelden togglen afhankelijk van de soort regel
        SoortRegel soortregel = (SoortRegel) getInputComponent("fktRSoortRegel");
        if (soortregel != null) {
            adjustScreenToSelectedSoortregel(soortregel.getSelectedOptionValue());
        }

        // focus op bedrag
        if (getInputComponent("fktRBedrag") != null) {
            getInputComponent("fktRBedrag").requestFocus(true);
        }

        return variableScreen;
    }

    final void setDimensieGebondenValues(UIObject object) throws Exception {
        /* Vul de gebonden dimensies op basis van de rekening */
        InputComponent rekeningIC = (InputComponent) object;
        // These five dimension fields, together with the account field, are handed to ApiHelper,
        // which fills them from the chosen account.
        InputComponent kostenplaatsIC = getInputComponent("fktRKostenplaats");
        InputComponent kostendragerIC = getInputComponent("fktRKostendrager");
        InputComponent activiteitIC = getInputComponent("fktRAktiviteit");
        InputComponent prestatieIC = getInputComponent("fktRPrestatie");
        InputComponent statistiekCode3IC = getInputComponent("fktRStatistiekkode3");

        ApiHelper.setGebondenDimensiesValues(rekeningIC, kostenplaatsIC, kostendragerIC, activiteitIC, prestatieIC, statistiekCode3IC);
    }

    @Override
    public void updateObject(Object o, UIObject uiobject) throws Exception {
        // Wijzigen, alleen wijzigingen invoeren in factuurregel
        Factuurregel factuurregel = FactuurregelHelper.getFactuurregelFromDataBean((FactuurregelDataBean) o);

        super.updateObject(factuurregel, uiobject);
        // The status is blanked after the screen input has been copied, so no value from the
        // screen can set it.
        factuurregel.setFktRStatus("");
        // The table holds copies of the lines: it shows the changed line as stored, and the
        // invoice's Save writes that one.
        adapter.factuurregelsMaintenancePanel.setReorderNeeded(true);

        // Rebuilds the invoice screen from the adapter's data object so it shows the changed line.
        adapter.updateFactuurScreen(adapter.dataObject, false);
    }

    @Override
    public void deleteObject(Object o) throws Exception {
        Factuurregel factuurregel = FactuurregelHelper.getFactuurregelFromDataBean((FactuurregelDataBean) o);

        // If validation fails, nothing is deleted, but the reorder flag below is still set.
        if (isValid(FactuurregelValidationManager.getInstance().validateForDelete(factuurregel.getFactuurregelDataBean()))) {

            // verwijder eerst de factuurregel
            FactuurregelConnector.getInstance().delete(factuurregel);

            // check of het een tekstblokregel is: zoja verwijder dan de tekstblokken
            if (FactuurregelHelper.isTekstblokRegel(factuurregel)) {
                TekstblokConnector.getInstance().deleteTekstblokRegels(adapter.activeInvoice, factuurregel.getFktRNummer());
            }
        }

        adapter.factuurregelsMaintenancePanel.setReorderNeeded(true);
    }

    public Object getCreatedObject(UIObject uiobject) throws Exception {
        // The bean comes from the validation manager and is filled from the screen before it is
        // validated.
        FactuurregelDataBean factuurregelDataBean = (FactuurregelDataBean) FactuurregelValidationManager.getInstance().getBean();
        super.setInputOnObject(factuurregelDataBean, uiobject);

        if (isValid(FactuurregelValidationManager.getInstance().validateForCreate(factuurregelDataBean))) {
            // resetFoutstatus returns the bean to use, so the result is assigned back.
            factuurregelDataBean = FactuurregelHelper.resetFoutstatus(factuurregelDataBean);

            // maak eerst het factuurregel object
            FactuurregelConnector.getInstance().create(adapter.activeInvoice, factuurregelDataBean);

            // check of het een tekstblokregel is: zoja voeg dan tekstblokken toe
            if (FactuurregelHelper.isTekstblokRegel(factuurregelDataBean)) {
                String bouwsteenCode = factuurregelDataBean.getBouwsteencode();
                // A text-block line without a building-block code is created without any text
                // blocks.
                if ((bouwsteenCode != null) && (bouwsteenCode.trim().length() > 0)) {
                    Collection tekstblokCollection = TekstblokHelper.getTekstblokCollectionAsDataBeans(bouwsteenCode);
                    TekstblokConnector.getInstance().setTekstblok(adapter.activeInvoice, factuurregelDataBean.getFktRNummer(),
                        tekstblokCollection);
                }
            }
        }

        adapter.factuurregelsMaintenancePanel.setReorderNeeded(true);
        // The bean is returned whether or not it passed validation.
        return factuurregelDataBean;
    }

    /*
     * ****************************************************************************************
     * Internal Methods
     * ****************************************************************************************
     */

    private void adjustScreenToSelectedBTW_SOORT() throws Exception {
        // de BTW opties togglen afhankelijk van de BTW-soort van de factuur

        SoortRegel soortregel = (SoortRegel) getInputComponent("fktRSoortRegel");
        if (soortregel != null) {
            // gebruik eerst de BTW soort uit het factuurscherm, anders die van de actieve factuur
            InputComponent factuurBTWsoortIC = adapter.factuurEditor.getInputComponent("fktBTWSoort");
            // The BTW type on the invoice screen, which may not be saved yet, is preferred. The
            // active invoice's stored type is used only when that field is absent.
            String factuurBTWsoort = factuurBTWsoortIC != null ? factuurBTWsoortIC.getValue() : adapter.activeInvoice
                .getFktBTWSoort();
            // Only "N" hides the BTW options. A null or any other value shows them.
            soortregel.showBTWOptions((!"N".equals(factuurBTWsoort)));
        }
    }

    /**
     * Sets every field except the line type. Types "#", "S", "P" and "T" disable them, though "S"
     * re-enables the two description fields; any other type enables them all. For example, "S"
     * leaves only fktROmschrijving1 and fktROmschrijving2 editable. After that the account becomes
     * mandatory for "B", "C" and "F", and the panel is marked as modified.
     */
    final void adjustScreenToSelectedSoortregel(String soortregelValue) throws Exception {
        // The cast assumes the field map is a HashMap; any other map type throws
        // ClassCastException here.
        HashMap map = (HashMap) getInputComponentMap();
        Set set = map.keySet();
        Iterator it = set.iterator();

        while (it.hasNext()) {
            String key = (String) it.next();
            if (!"fktRSoortRegel".equals(key)) {
                InputComponent ic = getInputComponent(key);

                if ("#".equals(soortregelValue) || "S".equals(soortregelValue) || "P".equals(soortregelValue)
                        || "T".equals(soortregelValue)) {
                    if ("S".equals(soortregelValue)
                            && ("fktROmschrijving1".equals(ic.getName()) || "fktROmschrijving2".equals(ic.getName()))) {
                        ic.setDisabled(false);
                    } else {
                        ic.setDisabled(true);
                    }
                } else {
                    ic.setDisabled(false);
                }
            }
        }
        InputComponent rekeningIc = getInputComponent("fktRRekening");
        if (rekeningIc != null) {
            // The account is mandatory only for types "B", "C" and "F", and optional for every
            // other value, including null.
            if (("B".equals(soortregelValue)) || ("C".equals(soortregelValue)) || ("F".equals(soortregelValue))) {
                rekeningIc.setMandatory(true);
            } else {
                rekeningIc.setMandatory(false);
            }
            // Adds the listener only once per account field, so repeated type changes do not pile
            // up listeners on the account field.
            if (rekeningIc != rekeningListenerIC) {
                rekeningListenerIC = rekeningIc;
                rekeningIc.addOnChangeListener(new EventListener() {
                    public void event(UIObject object, String type) throws Exception {
                        setDimensieGebondenValues(object);
                    }
                });
            }
        }

        // Marks the line panel as modified every time this runs, including when a screen is first
        // built.
        adapter.factuurregelsMaintenancePanel.setModified();
    }

    @Override
    public UIObject getUIObject(String key) throws Exception {
        // The debtor data is loaded once from the active invoice and cached on the adapter, where
        // other screens share it.
        if (adapter.dcGegevensBean == null) {
            adapter.dcGegevensBean = ApiHelper.getDCGegevens(adapter.activeInvoice);
        }

        if ("relatie".equals(key)) {
            // The "relatie" field is read-only and shows the debtor number and name from the
            // cached data, so it cannot be edited per line.
            ReferenceField field = (ReferenceField) ReferenceFieldHelper.getDebtorReferenceField("relatie");
            field.setLabel("relatie");
            field.setName("relatie");
            field.setValue(adapter.dcGegevensBean.getRelatienummer());
            field.setDescription(adapter.dcGegevensBean.getNaam1());
            field.setReadonly(true);
            return field;
        } else {
            return super.getUIObject(key);
        }
    }

    @Override
    public Map getKeyLabelPairs() {
        Map map = super.getKeyLabelPairs();

        // The key is added with an empty label so that the layout asks getUIObject for the debtor
        // field.
        map.put("relatie", "");
        return map;
    }

}
