/*
 * Lets a user pick a report for the match source held in the session, then produce it at once or
 * schedule it. show lists the report types for that source in a window. Clicking a row calls
 * selection, which parses the row's name as a report code, builds the matching selection panel and
 * swaps the window for a form with a SubmitPanel. print validates, then either runs the report's
 * business process in the request or creates a submitted job of the matching type. State passes
 * between these three calls only through fields, so they must run in that order.
 */
package nl.quarara.matching.adapters;

import java.sql.Timestamp;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.Constants;
import nl.quarara.matching.bp.PeriodReportBP;
import nl.quarara.matching.bp.ToBeMatchedDailyReportBP;
import nl.quarara.matching.bp.ToBeMatchedReportBP;
import nl.quarara.matching.bp.ToBeReceivedDailyReportBP;
import nl.quarara.matching.bp.ToBeReceivedReportBP;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.ReportTypeEnum;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;
import nl.quarara.matching.selection.MarkDateReportSelection;
import nl.quarara.matching.selection.PeriodReportSelection;
import nl.quarara.matching.selection.Selection;
import nl.quarara.quartz.SubmittedJobHelper;
import nl.quarara.util.NameValuePair;

public class ReportAdapter extends ProjectProcessAwareAdapter
{
    private static final long serialVersionUID = -8090732575614571356L;

    public static final String PAGE = ReportAdapter.class.getName();

    public static final String START_ACTION = "show";

    private Selection selection;

    private SubmitPanel submitPanel;

    private MatchSource matchSource;

    private int msId;

    /**
     * Taken from the session match source in show; used both for interactive runs and for
     * submitted jobs.
     */
    private DBData dbData;

    /**
     * Row action of the report list; it calls selection for the clicked row.
     */
    private Action select = new Action("").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("selection");

    private Action print = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("print").setValidationEnabled(true).setDefault(true).setIcon("tick.png");

    /**
     * The window shown at the moment: show opens the list window, selection closes it and opens
     * the form window, and print closes that one.
     */
    private Window window;

    /**
     * Report code parsed in selection and read again by print to pick the business process or job
     * type; the codes handled are 10, 20, 30, 40, 50 and 60.
     */
    private int reportType;

    public ReportAdapter(ESPProcess process, DataObject dataObject) throws Exception
    {
        super(process, dataObject);
    }

    @Override
    public DataObject show(DataObject dataObject) throws Exception
    {
        // The match source must already be in the session under this attribute; show reads it once
        // and caches its id and database for the later calls.
        matchSource = (MatchSource) dataObject.getSessionAttribute("SessionAttr_MatchSource");
        msId = matchSource.getMatchSourceId();
        dbData = matchSource.getDBData();

        OutputField matchSourceFld = new OutputField(matchSource.getDescriptionA() + " - " + matchSource.getDescriptionB());
        matchSourceFld.setLabel("Label.MatchSource");
        HeaderPanel headerPanel = new HeaderPanel();
        headerPanel.addUIObject(matchSourceFld);

        // Rows are name/value pairs for this source: the name holds the numeric report code that
        // selection parses, and the value becomes the title of the form window.
        CollectionTable table = new CollectionTable(NameValuePair.class, ReportTypeEnum.getCollection(matchSource), Constants.NUMBEROFTABLEROWS);
        table.setName(PAGE);
        table.setColumnNames(new String[] { "value" });
        table.setColumnLabels(new String[] { "Label.Report" });
        table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
        table.setColumnSizes(new short[] { 600 });
        // Rows are not marked as selected; a click fires the row action instead.
        table.setSelectable(false);
        table.setRowAction(select);
        table.reload();

        Panel form = new Panel();
        form.addUIObject(headerPanel);
        form.addUIObject(table);

        window = new Window();
        window.setLabel("Title.SelectReport");
        window.add(form);
        dataObject.addUIObject(window);
        return dataObject;
    }

    public DataObject selection(DataObject dataObject) throws Exception
    {
        NameValuePair pair = (NameValuePair) TableHelper.getSelectedItem(dataObject);
        // For example, a row named "50" yields PeriodReportSelection with true, and print later
        // runs PeriodReportBP or submits PERIODREPORT_SOURCEA. A row named "60" builds the same
        // class with false and submits PERIODREPORT_SOURCEB. A name that is not a number throws
        // NumberFormatException.
        reportType = Integer.parseInt(pair.getName());
        switch (reportType)
        {
            // Codes 10 to 40 use MarkDateReportSelection with different flag pairs; 30 and 40 pass
            // the same flags and differ only in the business process or job type that print picks.
            case 10:
                selection = new MarkDateReportSelection(msId, false, true, dbData);
                break;
            case 20:
                selection = new MarkDateReportSelection(msId, false, false, dbData);
                break;
            case 30:
                selection = new MarkDateReportSelection(msId, true, false, dbData);
                break;
            case 40:
                selection = new MarkDateReportSelection(msId, true, false, dbData);
                break;
            case 50:
                selection = new PeriodReportSelection(msId, true, dbData);
                break;
            case 60:
                selection = new PeriodReportSelection(msId, false, dbData);
                break;
        }
        OutputField matchSourceFld = new OutputField(matchSource.getDescriptionA() + " - " + matchSource.getDescriptionB());
        matchSourceFld.setLabel("Label.MatchSource");
        HeaderPanel headerPanel = new HeaderPanel();
        headerPanel.addUIObject(matchSourceFld);

        submitPanel = new SubmitPanel("");

        FloatBar fb = new FloatBar();
        fb.addAction(print);

        Panel form = new Panel();
        form.addUIObject(headerPanel);
        form.addUIObject(selection.getPanel());
        form.addUIObject(submitPanel);
        form.addUIObject(fb);

        // The list window is closed before the form window replaces it in the field, so print can
        // later close the form window.
        window.closeWindow(dataObject);
        window = new Window();
        window.setLabel(pair.getValue());
        window.add(form);
        dataObject.addUIObject(window);

        return dataObject;
    }

    public DataObject print(DataObject dataObject) throws Exception
    {
        // The window is closed after validation, so a validation failure leaves the window open.
        selection.validatePanel();
        window.closeWindow(dataObject);
        // All inputs are read up front, so each branch below only chooses between running now and
        // creating a job with the same user, selection string and run time.
        String userId = ((MMUser) dataObject.getSessionAttribute("MMUser")).getId();
        String selectionAsString = selection.getSelectionAsString();
        Timestamp runTime = submitPanel.getRunTime();
        boolean interactive = submitPanel.getExecutiontime().equals(SubmitPanel.INTERACTIVE);
        // Each code pairs one business process with one job type. The cast must match the
        // selection class that selection built for the same code, so the two switches must be kept
        // in step.
        switch (reportType)
        {
            case 10:
                if (interactive)
                {
                    new ToBeMatchedReportBP().execute((MarkDateReportSelection) selection, dbData);
                }
                else
                {
                    SubmittedJobHelper.createJob(dbData, msId, SubmittedJobTypeEnum.TOBEMATCHEDREPORT, selectionAsString, null, runTime, userId);
                }
                break;
            case 20:
                if (interactive)
                {
                    new ToBeReceivedReportBP().execute((MarkDateReportSelection) selection, dbData);
                }
                else
                {
                    SubmittedJobHelper.createJob(dbData, msId, SubmittedJobTypeEnum.TOBERECEIVEDREPORT, selectionAsString, null, runTime, userId);
                }
                break;
            case 30:
                if (interactive)
                {
                    new ToBeMatchedDailyReportBP().execute((MarkDateReportSelection) selection, dbData);
                }
                else
                {
                    SubmittedJobHelper.createJob(dbData, msId, SubmittedJobTypeEnum.TOBEMATCHEDDAILYREPORT, selectionAsString, null, runTime, userId);
                }
                break;
            case 40:
                if (interactive)
                {
                    new ToBeReceivedDailyReportBP().execute((MarkDateReportSelection) selection, dbData);
                }
                else
                {
                    SubmittedJobHelper.createJob(dbData, msId, SubmittedJobTypeEnum.TOBERECEIVEDDAILYREPORT, selectionAsString, null, runTime, userId);
                }
                break;
            case 50:
                if (interactive)
                {
                    new PeriodReportBP().execute((PeriodReportSelection) selection, dbData);
                }
                else
                {
                    SubmittedJobHelper.createJob(dbData, msId, SubmittedJobTypeEnum.PERIODREPORT_SOURCEA, selectionAsString, null, runTime, userId);
                }
                break;
            case 60:
                if (interactive)
                {
                    new PeriodReportBP().execute((PeriodReportSelection) selection, dbData);
                }
                else
                {
                    SubmittedJobHelper.createJob(dbData, msId, SubmittedJobTypeEnum.PERIODREPORT_SOURCEB, selectionAsString, null, runTime, userId);
                }
                break;
        }
        // The message only tells which path was taken: done for an interactive run, submitted for
        // a job.
        if (interactive)
        {
            dataObject.addUIObject(new Message(LanguageHelper.getString("KLAAR")));
        }
        else
        {
            dataObject.addUIObject(new Message(LanguageHelper.getString("SUBMITTED")));
        }
        return finish(dataObject);
    }
}
