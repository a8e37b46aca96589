/*
 * Lets the user pick one of the operation areas they are authorized for from a sortable,
 * searchable table built once in the constructor. Picking a row destroys every
 * OperationAreaDependentComponent in the active processes, then, only if the area differs from the
 * current one, switches the connection to it, stores it in the user's approval settings and
 * refreshes the application identifier. The static getSelectOperationArea tells callers whether
 * there is a choice to make at all.
 */
package nl.quarara.fms.approval.adapters;

import java.util.ArrayList;
import java.util.Vector;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.common.api.ChangeApproveUserSettings;
import nl.quarara.fms.common.api.ChangeApproveUserSettingsFactory;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.api.as400.adapter.IgnoreReturnCodes;
import nl.quarara.fms.common.api.bean.RetrieveOperationAreaBean;
import nl.quarara.fms.common.apihelpers.OperationAreaHelper;
import nl.quarara.fms.common.interfaces.OperationAreaDependentComponent;
import nl.quarara.fms.common.util.ApplicationIdentifierHelper;

@SuppressWarnings("Duplicates")
public class OperationAreaAdapter extends FMSApproveAdapter {

    Panel mainPanel;
    private boolean reloadAdaptersNeeded = false;
    private static final ReturnCodeHandler IGNORE_RETURNCODE_AUTHORIZEDADMINISTRATIONSHELPER = new IgnoreReturnCodes(new String[]{"USR0246"});

    public OperationAreaAdapter(DataObject dataObject) throws Exception {
        super(dataObject);
        setSingleton(true);


        // The area list is read once here, so areas granted later only appear in a newly built
        // adapter.
        ArrayList collection = OperationAreaHelper.getAuthorizedOperationAreas(FMSConnectionHelper.getAS400Connection().getUserId(), false);
        mainPanel = createChooseOperationAreaPanel(collection);
    }

    /**
     * True only for more than one authorized area: a null list, or one with 0 or 1 entries, gives
     * false.
     */
    public static boolean getSelectOperationArea() throws Exception {
        ArrayList collection = OperationAreaHelper.getAuthorizedOperationAreas(FMSConnectionHelper.getAS400Connection().getUserId(), false);
        if (collection != null && collection.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    public DataObject main(DataObject dataObject) throws Exception {
        clearScreen(true, false);
        dataObject.addUIObject(mainPanel);
        return dataObject;
    }

    private Panel createChooseOperationAreaPanel(ArrayList operationAreas) throws Exception {
        Panel panel = new Panel();
        panel.addUIObject(new Header("select-operationarea", "screen_name"));
        CollectionTable selectOperationAreasTable = new CollectionTable(RetrieveOperationAreaBean.class, operationAreas, 20);
        selectOperationAreasTable.setName("SelectOperationAreaTable");
        selectOperationAreasTable.setTextCodeMultipleObjects("operationAreas");
        selectOperationAreasTable.setTextCodeSingleObject("operationArea");

        selectOperationAreasTable.setColumnNames(new String[]{"verzorgingsgebied", "verzorgingsgebiedNaam"});
        selectOperationAreasTable.setColumnLabels(new String[]{"operationArea", "name"});
        // 130 plus 850 is 980, the same width given to the search panel below, so both line up.
        selectOperationAreasTable.setColumnSizes(new short[]{130, 850});
        selectOperationAreasTable.setSortable(true);

        selectOperationAreasTable.setRowAction(new Action(this, "destroyAndResumePreviousActiveProcess") {
            private static final long serialVersionUID = 1L;

            @SuppressWarnings("rawtypes")
            @Override
            public boolean execute(DataObject object) throws Exception {
                ActiveProcesses processes = object.getActiveProcesses();
                Vector adapters = processes.elements();
                for (int i = 0; i < adapters.size(); i++) {
                    // Each dependent component found here must be an FMSApproveAdapter for the
                    // cast below. The index is stepped back after each destroy so that, as the
                    // destroyed adapter leaves the list, the entry moving into its slot is still
                    // checked.
                    if (adapters.get(i) instanceof OperationAreaDependentComponent) {
                        ((FMSApproveAdapter) adapters.get(i)).destroyAdapter(OperationAreaAdapter.this.dataObject);
                        i--;
                    }
                }
                // The flag is reset before the selection, which sets it again only when the area
                // really changes.
                reloadAdaptersNeeded = false;
                // The row object is fetched from getObject under its key and passed on as a
                // RetrieveOperationAreaBean.
                selectOperationArea((RetrieveOperationAreaBean) getObject("jBJCTSTjSQL"));
                return false;
            }
        });

        selectOperationAreasTable.reload();

        CommonTable.SearchPanel searchPanel = selectOperationAreasTable.createSearch(new String[]{"verzorgingsgebied", "verzorgingsgebiedNaam",});
        searchPanel.setCSSClass("headerPanel");
        searchPanel.setWidth(980);
        panel.addUIObject(searchPanel);

        panel.addUIObject(selectOperationAreasTable);
        panel.addUIObject(getCloseAction());

        return panel;

    }

    private void selectOperationArea(RetrieveOperationAreaBean operationArea) throws Exception {
        // Choosing the current area again does nothing beyond the destroy already done by the row
        // action.
        if (!FMSConnectionHelper.getOperationArea().equals(operationArea.getVerzorgingsgebied())) {
            // The connection is switched before the settings call, and the identifier is refreshed
            // last, once the new area is in place.
            FMSConnectionHelper.changeOperationAreaAfterSelection(operationArea.getVerzorgingsgebied());
            ChangeApproveUserSettings changeApproveUserSettingsApi = ChangeApproveUserSettingsFactory.getInstance();
            changeApproveUserSettingsApi.setGebruiker(FMSConnectionHelper.getAS400Connection().getUserId());
            changeApproveUserSettingsApi.setEigenInstellingen("V");
            changeApproveUserSettingsApi.setGBEVerzorgingsgebied(operationArea.getVerzorgingsgebied());
            changeApproveUserSettingsApi.invoke();
            ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
            reloadAdaptersNeeded = true;

        }

    }

    /**
     * Builds a new panel from the given list on each call, separate from mainPanel and with its
     * own row action bound to this adapter.
     */
    public Panel getChooseOperationAreaPanel(ArrayList operationAreas) throws Exception {
        Panel panel = new Panel();
        panel = createChooseOperationAreaPanel(operationAreas);
        return panel;
    }

    protected String getAdapterName() {
        return "select-operationarea";
    }

    // Intentionally empty
    @Override
    public void close() throws Exception {
    }

    public void reload() throws Exception {

    }
}
