/*
 * Maintenance screen for applications. It combines a paged, sortable, multi-select table with
 * search, filters, CSV and PDF download and a refresh action, plus an editor opened in windows.
 * Building is put off until the first show: it first gets the manager from dbData, then builds the
 * table, editor and panel on it. Later show calls reuse that panel and only clear the screen and
 * add it again.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationManager;
import nl.quarara.matching.db.ApplicationManagerFactory;
import nl.quarara.matching.db.MMUser;

public class ApplicationAdapter extends ProjectProcessAwareAdapter {
    private static final long serialVersionUID = 8782355121966110309L;

    public static final String PAGE = ApplicationAdapter.class.getName();
    /**
     * NAMES, LABELS, SIZES and SORTABLE are parallel arrays with one entry per column, in the same
     * order. Adding a column means extending all four.
     */
    private static final String[] NAMES = new String[]{"id", "descriptionShort", "description"};
    private static final String[] LABELS = new String[]{"Label.id", "Label.application-id", "Label.description"};
    private static final short[] SIZES = new short[]{60, 100, 300};
    private static final boolean[] SORTABLE = new boolean[]{true, true, true};

    private MaintenancePanel maintenancePanel;
    private DefaultEditor editor;
    private ApplicationManager manager;
    /**
     * Refresh calls show again, which reuses the panel that is already built.
     */
    private Action refresh = new Action("Button.Refresh")
            .setAdapter(getProcessAdapterPageName(PAGE))
            .setMethod("show")
            .setIcon("arrow_refresh.png");

    public ApplicationAdapter(ESPProcess process, DataObject dataObject) throws Exception {
        super(process, dataObject);
    }

    public DataObject show(DataObject dataObject) throws Exception {
        if (!initialized) {
            // The manager must be set before initialize, because the table and the editor are both
            // built on it.
            manager = ApplicationManagerFactory.getInstance(dbData);
            initialize(dataObject);
        }
        clearScreen(true, false);
        dataObject.addUIObject(maintenancePanel);
        return dataObject;
    }

    private void initialize(DataObject dataObject) throws Exception {
        ODBTable table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
        table.setName("ApplicationAdapter");
        table.setColumnNames(NAMES);
        table.setColumnLabels(LABELS);
        // Only admin users may edit the column labels.
        table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
        table.setColumnSortable(SORTABLE);
        table.setColumnSizes(SIZES);
        table.setMultipleSelectable();
        table.addDownloadCSVContextAction("Label.Applications");
        table.addDownloadPDFContextAction("Label.Applications");
        TableHelper.createMenu(table, new Action[]{refresh}, null);
        editor = new ApplicationEditor(manager, dbData);
        maintenancePanel = new MaintenancePanel(Application.class,
                "Label.Application",
                "Label.Applications",
                table, editor, finish);
        // The same names and labels serve both as the search columns and as the filter columns.
        maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true));
        maintenancePanel.setUseWindows(true);
        table.hideCreateFilterAction(((MMUser) dataObject.getSessionAttribute("MMUser")).getHideCreateFilter());
        // The flag is set last, so if building fails part way, the next show starts over.
        initialized = true;
    }
}
