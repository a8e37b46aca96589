/*
 * Drives a screen that lists match totals for one side of a match source, in maintenance or
 * inquiry mode. The first show call reads the session attributes set by the calling page and
 * builds the table, menus and maintenance panel. Every show then recalculates changed records,
 * refreshes each row that an action touched, and renders the header and panel. The row actions
 * approve, disapprove, open detail lines or start a settlement, and most of them redirect either
 * back to show or to another page in the same process.
 */
package nl.quarara.matching.adapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.esp.util.ODBCalculatorImpl;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.oap.OapHelper;
import nl.quarara.matching.oap.OapSendButton;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MatchDtaTotTable;

public class MatchAdapterTotal extends ProjectProcessAwareAdapter {
    private static final long serialVersionUID = -2711779386139152715L;

    /**
     * Passed through getProcessAdapterPageName so that actions and redirects target this page
     * within the current process.
     */
    public static final String PAGE = MatchAdapterTotal.class.getName();

    private MatchSource matchSource;
    private Source source;

    private OapSendButton oap;

    private MaintenancePanel maintenancePanel;

    private MatchDtaTotTable table;

    /**
     * Each action names the method on this adapter that runs when it is pressed. Instance
     * initializers run after the superclass constructor, so getProcessAdapterPageName can be
     * called here.
     */
    private Action refresh = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("reset")
            .setIcon("arrow_refresh.png");
    private Action detailLines = new Action("Label.detailLines").setAdapter(getProcessAdapterPageName(PAGE))
            .setMethod("detailLines").setIcon("table_relationship.png");
    private Action approve = new Action("Button.Approve").setAdapter(getProcessAdapterPageName(PAGE))
            .setMethod("approve").setIcon("emoticon_smile.png");
    private Action disApprove = new Action("Button.Disapprove").setAdapter(getProcessAdapterPageName(PAGE))
            .setMethod("disApprove").setIcon("emoticon_unhappy.png");
    private Action settle = new Action("Label.settle").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("settle")
            .setIcon("arrow_merge.png");
    private Action settleInfo = new Action("Label.settleInfo").setAdapter(getProcessAdapterPageName(PAGE))
            .setMethod("settleInfo").setIcon("arrow_merge.png");

    /**
     * The same list instance is stored as a session attribute during initialize. Each show
     * refreshes, unselects and redraws every record in it.
     */
    private ArrayList<MatchDtaTotal> totalRecordsToUpdate = new ArrayList<MatchDtaTotal>();

    /**
     * These three are read once from session attributes. edit picks maintenance or inquiry,
     * primary picks source A or B, and mono picks where detailLines redirects.
     */
    private boolean edit = false;
    private boolean primary = true;
    private boolean mono = false;
    
    private boolean showOap = false;

    /**
     * The page the back action pointed to when the screen was first opened. detailLines retargets
     * the shared back action at this page, so show restores it before every render.
     */
    private String backAdapter;

    public MatchAdapterTotal(ESPProcess process, DataObject dataObject) throws Exception {
        super(process, dataObject);
    }

    @Override
    public DataObject show(DataObject object) throws Exception {
        // initialized is set only at the end of initialize, so a failure partway through is
        // retried on the next show.
        if (!initialized) {
            initialize(object);
        }

        // Runs before the rows are refreshed, so refreshData picks up the recalculated values.
        MatchDtaTotalBO.recalculateChangedRecords(matchSource, primary);

        MatchDtaTotal matchDtaTotal = null;
        Iterator<MatchDtaTotal> iter = totalRecordsToUpdate.iterator();

        while (iter.hasNext()) {
            matchDtaTotal = iter.next();
            matchDtaTotal.refreshData();
            // The record is unselected before its row is redrawn.
            table.unSelect(matchDtaTotal);
            table.updateRow(matchDtaTotal);
        }

        // Reloaded after the per-row updates, so the page shows the refreshed rows.
        table.reloadPage();

        back.setAdapter(backAdapter);

        // Clears the screen before the header and panel are added, so they are not added on top of
        // earlier output.
        clearScreen(true, false);

        // With edit true the title is the "Label.maintain" text followed by the plural source
        // description. With edit false it uses "Label.Inquiry".
        Header header = new Header(LanguageHelper.getString(edit ? "Label.maintain" : "Label.Inquiry") + " "
                + source.getDescriptionMultiple(), "screen_name");
        header.setHelpId(edit ? "Label.Maintain" : "Label.Inquiry");
        object.addUIObject(header);
        object.addUIObject(maintenancePanel);

        return object;
    }

    private void initialize(DataObject object) throws Exception {
        // If any of these attributes is absent, the Boolean casts unbox null and throw a
        // NullPointerException.
        matchSource = (MatchSource) getProcessAttribute("SessionAttr_MatchSource");
        primary = (Boolean) getProcessAttribute("SessionAttr_Primary");
        back = ((Action) getProcessAttribute("SessionAttr_BackButton")).setIcon("arrow_left.png");
        edit = (Boolean) getProcessAttribute("Workmode");
        mono = (Boolean) getProcessAttribute("WorkmodeMono");

        backAdapter = back.getDataContainer().getChildElement("page");

        // primary true selects source A and false selects source B. The choice drives the titles
        // and panel descriptions.
        source = primary ? matchSource.getSourceAObject() : matchSource.getSourceBObject();

        showOap = OapHelper.showOapButton(matchSource, primary);

        // Create global objects
        object.setSessionAttribute("SessionAttr_TotalRecords_To_Refresh", totalRecordsToUpdate);
        

        // Happens before the table and send button are built from the same match source.
        GeneralHelper.loginToFinancials(matchSource);

        DefaultEditor editor = new DefaultEditor(MatchDtaTotal.class);
        table = new MatchDtaTotTable(matchSource, primary, edit);
        oap = new OapSendButton("Label.oap", table, matchSource, primary);
        // The send button is visible only when edit and showOap are both true.
        oap.setHidden(!edit || !showOap);

        if (edit) {
            // Null entries stand for actions that do not apply in this mode. In inquiry mode
            // settleInfo appears only for the primary side.
            TableHelper.createMenu(table, new Action[] { refresh }, new Action[] { detailLines, approve, disApprove, showOap ? oap : null, settle });
        } else {
            TableHelper.createMenu(table, new Action[] { refresh }, new Action[] { detailLines, primary && !edit ? settleInfo : null });
        }

        // Clicking a row opens its detail lines, the same as the detailLines button.
        table.setRowAction(detailLines);

        // Each listed amount and quantity column gets a SUM calculation.
        HashMap<String, String> columnsToCalculate = new HashMap<String, String>();
        columnsToCalculate.put("amtToMatch", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtMatched", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtMatchable", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtAccepted", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtAcceptedPrice", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtAcceptedRate", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtSettled", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtWrittenOff", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("qtyToMatch", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("qtyMatched", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("qtyMatchable", ODBCalculatorImpl.SUM);
        table.setColumnsToCalculate(columnsToCalculate);

        // Create, delete, details and edit are all disabled, so rows change only through the
        // custom actions added below.
        maintenancePanel = new MaintenancePanel(MatchDtaTotal.class, source.getDescriptionSingle(),
                source.getDescriptionMultiple(), table, editor, finish);
        maintenancePanel.setUseWindows(true);
        maintenancePanel.setCreateEnabled(false);
        maintenancePanel.setDeleteEnabled(false);
        maintenancePanel.setDetailsEnabled(false);
        maintenancePanel.setShowHeaders(false);
        maintenancePanel.setEditEnabled(false);
        maintenancePanel.setMainTopPanel(table.getSearchPanel());

        // Null is passed for buttons that do not apply, mirroring the menu rules above. For
        // example, in inquiry mode on the primary side the buttons are detailLines, refresh, back
        // and settleInfo.
        maintenancePanel.addActionForMainButtonBar(detailLines);
        maintenancePanel.addActionForMainButtonBar(edit ? approve : null);
        maintenancePanel.addActionForMainButtonBar(edit ? disApprove : null);
        maintenancePanel.addActionForMainButtonBar(edit && showOap ? oap : null);
        maintenancePanel.addActionForMainButtonBar(edit ? settle : null);
        maintenancePanel.addActionForMainButtonBar(refresh);
        maintenancePanel.addActionForMainButtonBar(back);
        maintenancePanel.addActionForMainButtonBar(!edit && primary ? settleInfo : null);

        initialized = true;
    }

    public DataObject detailLines(DataObject object) throws Exception {

        MatchDtaTotal matchDtaTotal = (MatchDtaTotal) GeneralHelper.getSelectedItem(table, object);
        // Queued so that the row is refreshed when control returns to show.
        totalRecordsToUpdate.add(matchDtaTotal);

        object.setSessionAttribute("SessionAttr_Primary", new Boolean(primary));
        object.setSessionAttribute("SessionAttr_GroupKey", matchDtaTotal.getGroupKey());
        // Mutates the shared back action so the detail page returns here. show later restores
        // backAdapter.
        object.setSessionAttribute("SessionAttr_BackButton", back.setAdapter(getProcessAdapterPageName(PAGE)));

        // Totals at or beyond PREPARED_FOR_CLOSE always open read-only, even when this screen is
        // in edit mode.
        if (matchDtaTotal.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE) {
            object.setSessionAttribute("Workmode", Boolean.FALSE);
        } else {
            object.setSessionAttribute("Workmode", new Boolean(edit));
        }

        // mono sends the user to the horizontal detail adapter. Otherwise they go to the primary
        // detail adapter, and either target starts at reset.
        if (mono) {
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchDtaHorAdapter.PAGE), "reset", getProcess()
                    .getProcessId()));
        } else {
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterPrimary.PAGE), "reset", getProcess()
                    .getProcessId()));
        }

        return object;
    }

    /**
     * Queues the record, approves it, then redirects to show, which recalculates and redraws the
     * queued row.
     */
    public DataObject approve(DataObject object) throws Exception {
        MatchDtaTotal matchDtaTotal = (MatchDtaTotal) GeneralHelper.getSelectedItem(table, object);
        totalRecordsToUpdate.add(matchDtaTotal);
        MatchDtaTotalBO.approve(matchDtaTotal);

        object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));
        return object;
    }

    /**
     * Same flow as approve, calling disApprove instead.
     */
    public DataObject disApprove(DataObject object) throws Exception {
        MatchDtaTotal matchDtaTotal = (MatchDtaTotal) GeneralHelper.getSelectedItem(table, object);
        totalRecordsToUpdate.add(matchDtaTotal);
        MatchDtaTotalBO.disApprove(matchDtaTotal);

        object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));
        return object;
    }

    public DataObject settle(DataObject object) throws Exception {
        MatchDtaTotal matchDtaTotal = (MatchDtaTotal) GeneralHelper.getSelectedItem(table, object);
        // Validation runs first. If it throws, the exception propagates and no redirect or session
        // change happens. Unlike approve, the record is not queued for refresh.
        MatchDtaTotalBO.validateForSettle(matchDtaTotal);

        table.unSelect(matchDtaTotal);

        // Hands the selected total and the current mode to the settlement page, which starts at
        // reset.
        object.setSessionAttribute("SessionAttr_PrimaryRecord", matchDtaTotal);
        object.setSessionAttribute("Workmode", new Boolean(edit));

        GeneralHelper.showForm(object);
        object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterSettlementTotal.PAGE), "reset", getProcess()
                .getProcessId()));
        return object;
    }
    
    public DataObject settleInfo(DataObject object) throws Exception {
        // A local back action that shadows the field. It returns to show on this page without
        // altering the shared back action.
        Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_left.png");
        MatchDtaTotal matchDtaTotal = (MatchDtaTotal) GeneralHelper.getSelectedItem(table, object);
        // Adds the settle information view for the selected total on the current side.
        object.addUIObject(GeneralHelper.createSettleInfoTotal(matchSource, primary, matchDtaTotal, back));
        return object;
    }
}
