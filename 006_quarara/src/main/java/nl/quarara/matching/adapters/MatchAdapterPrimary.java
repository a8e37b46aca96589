/*
 * Shows the primary-side records of a match source in a maintenance panel and carries out the
 * actions chosen on them. show builds the panel once through initialize, which takes the match
 * source and work mode from the session, and on later calls only adds its headers and the same
 * panel again. Each action method reads the selected row or rows from the table and then either
 * calls the business-object helpers and reloads the page, or stores a record and the work mode in
 * the session and redirects to another adapter. writeOff, writeOffOK and writeOffCancel form a
 * loop across requests that shares selectedRecords, recordToWriteOff and continueWriteOff.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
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
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.esp.util.ODBCalculatorImpl;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.SettlementKeyBO;
import nl.quarara.matching.bp.MatchBP;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.oap.OapHelper;
import nl.quarara.matching.oap.OapSendButton;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MatchDtaHorDataReader;
import nl.quarara.matching.ui.MatchDtaHorTable;
import nl.quarara.matching.ui.UserButton;

public class MatchAdapterPrimary extends ProjectProcessAwareAdapter {
    private static final long serialVersionUID = -8192691215639453077L;
    /**
     * Passed to getProcessAdapterPageName so that actions, windows and redirects come back to this
     * adapter.
     */
    public static String PAGE = MatchAdapterPrimary.class.getName();

    private MaintenancePanel maintenancePanel;
    private MatchDtaHorTable table;
    private MatchSource matchSource;
    private Source sourceA;
    private MatchDtaHor recordToWriteOff;
    /**
     * Keeps its place in the selection between requests during a stepwise write-off; null means no
     * run is open.
     */
    private Iterator<?> selectedRecords;
    /**
     * Set to true when a write-off run starts and to false by writeOffCancel, which makes the next
     * writeOff call end the run.
     */
    boolean continueWriteOff;
    private OapSendButton oap;
    private Window writeOffWindow;
    private MatchDtaHorManager manager;

    /**
     * Replaced in initialize by the values of the write-off template; the six empty slots are only
     * used if that never happens.
     */
    private String[] defaultAccountsForWriteOff = new String[6];
    /**
     * Each action calls the method of the same name on this adapter; initialize sets which ones
     * are hidden.
     */
    private Action accept = new Action("Button.Approve").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("approve").setIcon("emoticon_smile.png");
    private Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("arrow_left.png");
    private Action eventInfo = new Action("Label.history").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("eventInfo").setIcon("database.png");
    private Action matches = new Action("Label.matches").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("matches").setIcon("table_relationship.png");
    private Action autMatch = new Action("Label.AutMatching").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("autMatch").setIcon("table_relationship.png");
    private Action matchInfo = new Action("Label.matchInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("matchInfo").setIcon("information.png");
    private Action disApprove = new Action("Button.Disapprove").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("disApprove").setIcon("emoticon_unhappy.png");
    private Action processNote = new Action("Label.ProcessNote").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("processNote").setIcon("pencil.png");
    private Action settle = new Action("Label.settle").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("settle").setIcon("arrow_merge.png");
    private Action settleInfo = new Action("Label.settleInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("settleInfo").setIcon("arrow_merge.png");
    private Action writeOff = new Action("Label.writeOff").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("writeOff").setIcon("money_delete.png");
    private Action fullWriteOff = new Action("Label.FullwriteOff").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("fullWriteOff").setIcon("money_delete.png");

    private boolean edit = false;
    /**
     * Always true here; passed to the helpers and table so that they work on the primary side of
     * the match source.
     */
    private boolean primary = true;
    private boolean showOap = false;
    private boolean useDetailMatching;

    public MatchAdapterPrimary(ESPProcess process, DataObject dataObject) throws Exception {
        super(process, dataObject);
    }

    @Override
    public DataObject show(DataObject object) throws Exception {
        // The manager must be set before initialize, because the editor built there receives it.
        if (!initialized) {
            manager = MatchDtaHorManagerFactory.getInstance(dbData);
            initialize(object);
        }

        // The same maintenancePanel instance is added again on each call, so the table keeps its
        // selection, filter and page between requests.
        clearScreen(true, false);
        String title = LanguageHelper.getString(edit ? "Title.ManualMatching" : "Title.Info");
        if (useDetailMatching) {
            title += " (" + LanguageHelper.getString("Label.detailLines") + ")";
        }
        Header screenHeader = new Header(title, "screen_name");
        screenHeader.setLabel(title);
        screenHeader.setHelpId(edit ? "Title.ManualMatching" : "Title.Info");
        object.addUIObject(screenHeader);
        object.addUIObject(new Header(matchSource.getDescriptionA() + " - " + matchSource.getDescriptionB(), "sub_screen_name"));

        object.addUIObject(maintenancePanel);
        return object;
    }

    private void initialize(DataObject object) throws Exception {
        matchSource = (MatchSource) object.getSessionAttribute("SessionAttr_MatchSource");
        // Needs a Boolean under "Workmode"; if it is missing, unboxing throws a
        // NullPointerException and initialized stays false.
        edit = ((Boolean) object.getSessionAttribute("Workmode")).booleanValue();

        sourceA = matchSource.getSourceAObject();
        showOap = OapHelper.showOapButton(matchSource, primary);
        // Approve, automatic matching and disapprove exist only in edit mode; settle needs edit
        // mode with OAP, and settleInfo needs view mode with OAP.
        accept.setHidden(!edit);
        autMatch.setHidden(!edit);
        disApprove.setHidden(!edit);
        settle.setHidden(!edit || !showOap);
        settleInfo.setHidden(edit || !showOap);
        useDetailMatching = matchSource.useDetailMatching(primary);

        defaultAccountsForWriteOff = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_A).getValues(1);
        GeneralHelper.loginToFinancials(matchSource);
        DefaultEditor editor = new MatchDtaHorEditor(manager, matchSource, primary, null, null, null);

        table = new MatchDtaHorTable(new MatchDtaHorDataReader(matchSource, null, primary), matchSource, primary, edit, !edit || useDetailMatching);

        oap = new OapSendButton("Label.oap", table, matchSource, primary);
        // The OAP button shows only in edit mode, with OAP in use and without detail matching.
        oap.setHidden(!edit || !showOap || useDetailMatching);

        // Null entries stand in the menu array when detail matching leaves out settle or
        // settleInfo.
        if (edit) {
            TableHelper.createMenu(table, null, new Action[] { matches, accept, eventInfo, matchInfo, writeOff, fullWriteOff, oap, //
                        !useDetailMatching ? settle : null, processNote });
        } else {
            TableHelper.createMenu(table, null, new Action[] { matches, eventInfo, !useDetailMatching ? settleInfo : null });
        }

        String filter = (String) object.getSessionAttribute("SessionAttr_GroupKey");
        if (filter != null) {
            // The group key from the session is placed between quotes in the filter expression,
            // its quotes doubled.
            table.setFilter("groupKey='" + filter.replace("'", "''") + "'", null);
        }

        // Called after setFilter, so the filter action is created with the group key filter
        // already set.
        table.createFilterAction();
        table.setRowAction(matches);
        table.setSelectable(true);
        table.setMultipleSelect(true);
        // Each listed amount column is summed over the table rows.
        HashMap<String, String> columnsToCalculate = new HashMap<String, String>();
        columnsToCalculate.put("amtToMatch", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtMatched", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtMatchable", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtAccepted", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtAcceptedPrice", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtAcceptedRate", ODBCalculatorImpl.SUM);
        columnsToCalculate.put("amtSettled", ODBCalculatorImpl.SUM);
        table.setColumnsToCalculate(columnsToCalculate);

        // Records can only be viewed through the details window; creating, editing and deleting
        // are turned off.
        maintenancePanel = new MaintenancePanel(MatchDtaHor.class, sourceA.getDescriptionSingle(), sourceA.getDescriptionMultiple(), table, editor, null);
        maintenancePanel.setUseWindows(true);
        maintenancePanel.setCreateEnabled(false);
        maintenancePanel.setDeleteEnabled(false);
        maintenancePanel.setDetailsEnabled(true);
        maintenancePanel.setShowHeaders(false);
        maintenancePanel.setEditEnabled(false);

        maintenancePanel.setMainTopPanel(table.getSearchPanel());

        maintenancePanel.addActionForMainButtonBar(matches);
        maintenancePanel.addActionForMainButtonBar(accept);
        maintenancePanel.addActionForMainButtonBar(eventInfo);
        maintenancePanel.addActionForMainButtonBar(matchInfo);
        maintenancePanel.addActionForMainButtonBar(writeOff);
        maintenancePanel.addActionForMainButtonBar(fullWriteOff);
        // Settle buttons are added only without detail matching; their hidden flags from above
        // still decide whether they show.
        if (!useDetailMatching) {
            maintenancePanel.addActionForMainButtonBar(settle);
            maintenancePanel.addActionForMainButtonBar(settleInfo);
        }
        maintenancePanel.addActionForMainButtonBar(oap);
        maintenancePanel.addActionForMainButtonBar(processNote);

        // User buttons are added only in edit mode; each one runs the userButton method.
        if (edit) {
            UserButton[] userButton = GeneralHelper.getUserButtons(matchSource, 1, getProcessAdapterPageName(PAGE), "userButton");
            for (int i = 0; i < userButton.length; i++) {
                maintenancePanel.addActionForMainButtonBar(userButton[i]);
            }
        }

        maintenancePanel.addActionForMainButtonBar(back);
        maintenancePanel.addActionForMainButtonBar(finish);

        // Set last, so that an exception earlier in this method makes the next show call run
        // initialize again.
        initialized = true;
    }

    /**
     * For each selected row, a nonzero matchable amount is accepted first and then the record is
     * approved; with a matchable amount of 0.00 only approve runs. With no selection the loop is
     * skipped and only the page reloads.
     */
    public DataObject approve(DataObject object) throws Exception {
        MatchDtaHor matchDtaHor = null;
        Collection<?> col = GeneralHelper.getSelectedRows(table, object);
        Iterator<?> selectedRecords = col.iterator();

        while (selectedRecords.hasNext()) {
            TableRow row = (TableRow) selectedRecords.next();
            matchDtaHor = (MatchDtaHor) row.getObject();

            if (matchDtaHor.getAmtMatchableF().doubleValue() != 0.00) {
                MatchDtaHorBO.accept(matchSource, matchDtaHor, false);
            }

            MatchDtaHorBO.approve(matchSource, matchDtaHor, false);
            // Marking the row changed, clearing its selection and updating it in the table makes
            // the new state visible before the reload.
            matchDtaHor.setChanged(true);
            table.unSelect(matchDtaHor);
            table.updateRow(matchDtaHor);
        }
        table.reloadPage();
        return object;
    }

    /**
     * Runs automatic matching on the single selected record, then opens the secondary screen for
     * it with reset.
     */
    public DataObject autMatch(DataObject object) throws Exception {
        MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
        new MatchBP(matchSource, false).match(matchDtaHor);

        // Cleared before the record is put into the session for the secondary screen.
        matchDtaHor.setChanged(false);
        object.setSessionAttribute("SessionAttr_PrimaryRecord", matchDtaHor);
        object.setSessionAttribute("Workmode", new Boolean(edit));
        object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterSecundary.PAGE), "reset", getProcess().getProcessId()));

        return object;
    }

    /**
     * Detail matching on the match source is checked first; without it, edit mode leads back to
     * the matching screen and view mode leads to the info screen.
     */
    public DataObject back(DataObject object) throws Exception {
        if (matchSource.getUseDetailMatching()) {
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterTotal.PAGE), "show", getProcess().getProcessId()));
        } else if (edit) {
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapter.PAGE), "show", getProcess().getProcessId()));
        } else {
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(InfoAdapter.PAGE), "show", getProcess().getProcessId()));
        }
        return object;
    }

    /**
     * The back adapter and method stored here make the event screen return to this adapter's show,
     * and the secondary record is cleared so that the history covers only the primary record.
     */
    public DataObject eventInfo(DataObject object) throws Exception {
        MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);

        object.setSessionAttribute("SessionAttr_PrimaryRecord", matchDtaHor);
        object.setSessionAttribute("SessionAttr_SecundaryRecord", null);
        object.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
        object.setSessionAttribute("SessionAttr_BackMethod", "show");
        object.setSessionAttribute("Workmode", new Boolean(edit));

        object.addUIObject(new RedirectAction(getProcessAdapterPageName(EventAdapter.PAGE), "reset", getProcess().getProcessId()));

        return object;
    }

    public DataObject matches(DataObject object) throws Exception {
        MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
        if (useDetailMatching && edit) {
        }
        matchDtaHor.setChanged(false);
        object.setSessionAttribute("SessionAttr_PrimaryRecord", matchDtaHor);

        // showForm is called before the work mode is set and the secondary screen is opened.
        GeneralHelper.showForm(object);

        // Records in state 90 or higher, or with a pending OAP, are opened read-only
        if (matchDtaHor.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE || OapHelper.isOapPending(matchDtaHor)) {
            object.setSessionAttribute("Workmode", Boolean.FALSE);
        } else {
            // Otherwise the secondary screen opens in the same work mode as this screen.
            object.setSessionAttribute("Workmode", new Boolean(edit));
        }
        object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterSecundary.PAGE), "reset", getProcess().getProcessId()));

        return object;
    }

    public DataObject matchInfo(DataObject object) throws Exception {
        // This local back action returns to show instead of the back method, so closing the info
        // goes back to this list.
        Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_left.png");
        MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
        matchDtaHor.setChanged(false);

        object.addUIObject(GeneralHelper.createMatchInfo(matchSource, true, matchDtaHor, back));
        return object;
    }

    /**
     * Uses the same pattern as matchInfo, but builds settlement information instead of match
     * information.
     */
    public DataObject settleInfo(DataObject object) throws Exception {
        Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_left.png");
        MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
        matchDtaHor.setChanged(false);

        object.addUIObject(GeneralHelper.createSettleInfo(matchSource, true, matchDtaHor, back));
        return object;
    }

    /**
     * Only the single selected item is disapproved, unlike approve, which handles every selected
     * row.
     */
    public DataObject disApprove(DataObject object) throws Exception {
        MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
        MatchDtaHorBO.disApprove(matchSource, matchDtaHor);
        table.reloadPage();
        return object;
    }

    public DataObject settle(DataObject object) throws Exception {
        MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
        String invoiceNumber = MatchDtaHorBO.getPrimarySettledInvoice(matchSource, matchDtaHor);
        // An invoice number other than "0" means the record is already settled; that number is
        // appended to the message of the UserMessageException.
        if (!invoiceNumber.equals("0")) {
            StringBuffer message = new StringBuffer();
            message.append(LanguageHelper.getString("cannot_be_settled") + " ");
            message.append(LanguageHelper.getString("record_already_settled") + " ");
            message.append(invoiceNumber);
            throw new UserMessageException(message.toString());
        } else {
            // If validation throws, the selection and the session stay unchanged and no redirect
            // is added.
            SettlementKeyBO.validateForSettlement(matchDtaHor);

            table.unSelect(matchDtaHor);
            object.setSessionAttribute("SessionAttr_PrimaryRecord", matchDtaHor);
            object.setSessionAttribute("Workmode", new Boolean(edit));
            GeneralHelper.showForm(object);
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterSettlement.PAGE), "reset", getProcess().getProcessId()));
        }

        return object;
    }

    /**
     * Other screens redirect here to show their changes: the primary record from the session is
     * updated in the table, then any extra records listed under SessionAttr_Refresh_All.
     */
    public DataObject refreshPage(DataObject object) throws Exception {

        // Refresh the own table
        MatchDtaHor matchDtaHor = (MatchDtaHor) object.getSessionAttribute("SessionAttr_PrimaryRecord");
        table.updateRow(matchDtaHor);

        ArrayList<MatchDtaHor> additionalRecordsToRefresh = (ArrayList<MatchDtaHor>) object.getSessionAttribute("SessionAttr_Refresh_All");
        if (additionalRecordsToRefresh != null) {
            // Removed before use, so the list is only handled once even if show is called again.
            object.removeSessionAttribute("SessionAttr_Refresh_All");
            Iterator<MatchDtaHor> iter = additionalRecordsToRefresh.iterator();
            while (iter.hasNext()) {
                matchDtaHor = iter.next();
                // Each extra record reloads its data before its row is updated.
                matchDtaHor.refreshData();
                table.updateRow(matchDtaHor);
            }
        }

        table.reloadPage();
        object.setSessionAttribute("Workmode", new Boolean(edit));
        // Ends on show so that the panel is drawn again in the same work mode.
        object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));

        return object;
    }

    public DataObject processNote(DataObject object) throws Exception {
        MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
        object.setSessionAttribute("SessionAttr_MatchDta", matchDtaHor);

        // The note window posts back to processNotePost on this adapter.
        object.addUIObject(new ProcessNoteWindow(matchDtaHor, primary, edit, getProcessAdapterPageName(PAGE), "processNotePost"));
        return object;
    }

    public DataObject processNotePost(DataObject object) throws Exception {
        // ----- refresh the own page so the new state will be visible in
        // the table
        table.unSelect();
        table.reloadPage();
        return object;
    }

    public DataObject fullWriteOff(DataObject object) throws Exception {

        // This shares the selectedRecords field with writeOff. Any stepwise write-off still open
        // is ended here, so this loop always reads the current selection.
        Collection<?> col = GeneralHelper.getSelectedRows(table, object);
        // Any write-off run still open is dropped, because the field now holds a new iterator.
        selectedRecords = col.iterator();

        BigDecimal amtToWriteOffF;
        try {
            while (selectedRecords.hasNext()) {
                TableRow row = (TableRow) selectedRecords.next();
                recordToWriteOff = (MatchDtaHor) row.getObject();
                // Writes off matchable plus already written-off plus accepted; for example, 100 +
                // 20 + 30 gives 150.
                amtToWriteOffF = recordToWriteOff.getAmtMatchableF().add(recordToWriteOff.getAmtWrittenOffF()).add(recordToWriteOff.getAmtAcceptedF());

                // The same default accounts are passed for both account arguments.
                MatchDtaHorBO.writeOff(matchSource, recordToWriteOff, amtToWriteOffF, defaultAccountsForWriteOff, defaultAccountsForWriteOff, true);
            }
        } finally {
            // Cleared in finally, so an exception partway through does not leave a half-used
            // iterator for a later writeOff call.
            selectedRecords = null;
        }

        table.unSelect();

        table.reloadPage();
        object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));
        return object;
    }

    /**
     * Opens one write-off window per request. The first call takes the current selection and
     * starts a run; each window posts to writeOffOK or writeOffCancel, which call this method
     * again. With three rows selected: OK on the first opens the second, and Cancel there ends the
     * run. Rows selected after the run starts are not included.
     */
    public DataObject writeOff(DataObject object) throws Exception {

        if (selectedRecords == null) {
            Collection<?> col = GeneralHelper.getSelectedRows(table, object);
            selectedRecords = col.iterator();
            continueWriteOff = true;
        }

        // The run ends when the iterator is used up or after a cancel; the else branch then clears
        // the iterator, reloads and goes back to show.
        if (selectedRecords.hasNext() && continueWriteOff) {
            TableRow row = (TableRow) selectedRecords.next();
            recordToWriteOff = (MatchDtaHor) row.getObject();

            try {
                writeOffWindow = new WriteOffWindow(matchSource, recordToWriteOff, defaultAccountsForWriteOff, getProcessAdapterPageName(PAGE), "writeOffOK",
                        "writeOffCancel", getProcessId());
            } catch (Exception e) {
                // The run ends here, so that a later call reads the new selection.
                selectedRecords = null;
                throw e;
            }
            object.addUIObject(writeOffWindow);
        } else {
            selectedRecords = null;
            table.reloadPage();
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));
        }
        return object;
    }

    public DataObject writeOffOK(DataObject object) throws Exception {
        // Reloads the record's data after the window has posted, then updates its row and clears
        // its selection before moving on.
        recordToWriteOff.refreshData();
        table.updateRow(recordToWriteOff);
        table.unSelect(recordToWriteOff);
        return writeOff(object);
    }

    public DataObject writeOffCancel(DataObject object) throws Exception {
        // Clears the selection only for the cancelled record; records confirmed earlier were
        // already unselected in writeOffOK.
        table.unSelect(recordToWriteOff);
        continueWriteOff = false;
        return writeOff(object);
    }

    /**
     * Without an executed user button the screen returns to show. Otherwise the match source, the
     * button, a redirect back to this adapter with reset, and the selected records are stored for
     * the input adapter, which is then started.
     */
    public DataObject userButton(DataObject object) throws Exception {
        ArrayList<MatchDtaHor> selectedRecords = GeneralHelper.getAtLeastOneSelectedItem(table, object);
        RedirectAction action = new RedirectAction(getProcessAdapterPageName(PAGE), "reset", getProcess().getProcessId());

        UserButton userButton = (UserButton) object.getExecutedActionObject();
        if (userButton != null) {
            object.setSessionAttribute(UserButtonInputAdapter.USRBTN_MATCHSOURCE, matchSource);
            object.setSessionAttribute(UserButtonInputAdapter.USRBTN_USRBTN, userButton);
            object.setSessionAttribute(UserButtonInputAdapter.USRBTN_REDIRECT, action);
            object.setSessionAttribute(UserButtonInputAdapter.USRBTN_RECORDS, selectedRecords);
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(UserButtonInputAdapter.PAGE), UserButtonInputAdapter.START_ACTION, getProcess()
                    .getProcessId()));
        } else {
            object.setSessionAttribute("Workmode", new Boolean(edit));
            object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));
        }

        return object;
    }
}
