/*
 * Builds the windows that show corrections booked on an invoice line. createCorrectionsWindow asks
 * the correction API for all corrections of the line, then shows either a detail panel for a
 * single correction or a list panel for any other count. executeCorrectionDetailsWindowAction
 * opens a detail window for one chosen correction. Each panel gets a button bar whose back action
 * closes the window that holds it.
 */
package nl.quarara.fms.approval.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.approval.adapters.MainAdapter;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceLineCorrectionDetailPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceLineCorrectionsPanel;
import nl.quarara.fms.common.api.RetrieveInvoiceLineCorrections;
import nl.quarara.fms.common.api.RetrieveInvoiceLineCorrectionsFactory;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceLineCorrectionsBean;

public class CorrectieBoekingenHelper {

    public static final String SCHERMNAAM_ANDERE_ROUTE  = "other-route";
    public static final String SCHERMNAAM_TOEVOEGEN_ROUTE  = "add-route";
    public static final int    ACTIE_LOCATIE_WIJZIGEN   = 5;
    public static final int    ACTIE_LOCATIE_TOEVOEGEN  = 2;
    public static final int    ACTIE_LOCATIE_WISSEN     = 5;
    public static final int    ACTIE_HUIDIGE_LOCATIE    = 2;
    public static final int    ACTIE_VOLGENDE_LOCATIE   = 6;
    public static final int    ACTIE_WISSEN_ROUTE       = 5;
    public static final int    ACTIE_ANDERE_ROUTE       = 5;
    public static final int    ACTIE_NIEUWE_ROUTE       = 2;
    public static final int    ACTIE_ONDERHOUDEN_ROUTETABEL = 2;

    public static Window createCorrectionsWindow(MainAdapter adapter, RetrieveInvoiceBean invoice, InvoiceLineCRUDBean invoiceLine) throws Exception {
        Window window = new Window();
        Collection collection = getCodeLineCorrectionsCollection(adapter, invoiceLine);
        // Exactly one correction skips the list and opens its details directly; zero or several
        // corrections go to the list panel, so an empty result still shows an (empty) list.
        if (collection.size() == 1) {
            window.setLanguageCode("correction-entry");
            Iterator iterator = collection.iterator();
            iterator.hasNext();
            RetrieveInvoiceLineCorrectionsBean correctionBean = (RetrieveInvoiceLineCorrectionsBean) iterator.next();
            window.add(correctionDetailsPanel(adapter, window, invoiceLine, correctionBean));
        } else {
            window.setLanguageCode("correction-entrys");
            window.add(createCodeLineCorrectionsScreenPanel(adapter, window, collection, invoice, invoiceLine));
        }
        window.setTop("20%");
        window.setLeft("7%");
        return window;
    }

    /**
     * The button bar is handed to the panel before the back action is added, so the panel and this
     * method fill the same bar.
     */
    private static InvoiceLineCorrectionsPanel createCodeLineCorrectionsScreenPanel(MainAdapter adapter, Window window, Collection collection, RetrieveInvoiceBean invoice, InvoiceLineCRUDBean invoiceLine) throws Exception {
        FloatBar buttonBar = new FloatBar();

        InvoiceLineCorrectionsPanel correctionsPanel = new InvoiceLineCorrectionsPanel(adapter, buttonBar, invoiceLine, collection);

        // The back action closes the window it was created for, captured from the enclosing call,
        // and is marked as the bar's default action.
        buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
            @Override
            public boolean execute(DataObject object) throws Exception {
                window.closeWindow(object);
                return true;
            }
        }.setDefault(true).setIcon("resultset_previous.png"));
        return correctionsPanel;
    }

    /**
     * Returns a new list, empty when the API reports zero records, so callers can test its size
     * without a null check.
     */
    private static Collection getCodeLineCorrectionsCollection(MainAdapter adapter, InvoiceLineCRUDBean invoiceLine) throws Exception {
        ArrayList collection = new ArrayList();

        RetrieveInvoiceLineCorrections api;
        boolean eof = false;

        // The API is keyed on the invoice line's administration, batch, invoice document number,
        // line number and booking year; all five must be set before invoke.
        api = RetrieveInvoiceLineCorrectionsFactory.getInstance();
        api.setFKRGAfwijkendeAdministr(invoiceLine.getFKRGAfwijkendeAdministr());
        api.setBatchnummer(invoiceLine.getBatchnummer());
        api.setFKKPFaktuurStuknummer(invoiceLine.getFKKPFaktuurStuknummer());
        api.setFKRGFaktuurregel(invoiceLine.getFKRGFaktuurregel());
        api.setFKRGBoekjaarFAKT(invoiceLine.getFKRGBoekjaarFAKT());
        // This flag is passed to invoke, so the call is made with the adapter's rule for which
        // return codes may be ignored.
        api.invoke(MainAdapter.IGNORE_RETURNCODE_INVOICELINEHELPER);
        // The body runs at most once, because eof becomes true after the first pass; it reads only
        // the records fetched by this single invoke.
        for (; api.getAantalRecordsOpgehaald().intValue() != 0 && !eof; eof = true) {
            for (int i = 0; i < api.getAantalRecordsOpgehaald().intValue(); i++) {
                // Each bean is built from the API and a record index, from 0 up to the fetched
                // count minus one, so a count of 3 gives beans for 0, 1 and 2.
                collection.add(new RetrieveInvoiceLineCorrectionsBean(api, i));
            }
        }
        
        return collection;
    }

    /**
     * Adds the detail window to the data object's UI objects and always reports success.
     */
    public static boolean executeCorrectionDetailsWindowAction(DataObject object, MainAdapter adapter, InvoiceLineCRUDBean invoiceLine, RetrieveInvoiceLineCorrectionsBean correction) throws Exception {
        object.addUIObject(correctionDetailsWindow(adapter, invoiceLine, correction));
        return true;
    }

    private static Window correctionDetailsWindow(MainAdapter adapter, InvoiceLineCRUDBean invoiceLine, RetrieveInvoiceLineCorrectionsBean correction) throws Exception {
        Window window = new Window();
        window.setLanguageCode("change-route-location");
        window.add(correctionDetailsPanel(adapter, window, invoiceLine, correction));

        window.setTop("10%");
        window.setLeft("25%");
        return window;
    }

    private static InvoiceLineCorrectionDetailPanel correctionDetailsPanel(MainAdapter adapter, Window window, InvoiceLineCRUDBean invoiceLine, RetrieveInvoiceLineCorrectionsBean correction) throws Exception {
        FloatBar buttonBar = new FloatBar();

        // The invoice comes from the adapter's current invoice, not from a parameter, so the
        // adapter must already hold the invoice that owns this line.
        InvoiceLineCorrectionDetailPanel correctionDetailsPanel = new InvoiceLineCorrectionDetailPanel(buttonBar, adapter.getCurrentInvoice(), invoiceLine, correction);

        // Unlike the list panel's back button, this one is not marked as the default action.
        buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
            @Override
            public boolean execute(DataObject object) throws Exception {
                window.closeWindow(object);
                return true;
            }
        }.setIcon("resultset_previous.png"));
        return correctionDetailsPanel;
    }
}
