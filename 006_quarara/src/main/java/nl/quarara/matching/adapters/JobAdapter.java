/*
 * Shows the batch jobs that BatchJobHelper returns for the session's LoginHelper, in a sortable,
 * multi-select table with a search panel. Hold, release and delete each first show a confirmation
 * screen listing the selected jobs. The chosen jobs are kept in the jobs field, so a confirm
 * method must run before its matching hold, release or delete. After acting, the table is set to
 * null so that show() rebuilds it from a fresh job list. Refresh does the same without acting on
 * any job.
 */
package nl.quarara.matching.adapters;

import java.util.ArrayList;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.util.DateTransformer;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.BatchJob;
import nl.quarara.matching.BatchJobHelper;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MMUser;

public class JobAdapter extends Adapter
{
	private static final long serialVersionUID = 995837385434209030L;
	public static final String PAGE = JobAdapter.class.getName();
	public static final String SHOW = "show";

	/**
	 * There is one button bar for the list screen and one per confirmation screen. Each
	 * confirmation bar offers OK, Back and Exit.
	 */
	private FloatBar fbShow = new FloatBar();
	private FloatBar fbHold = new FloatBar();
	private FloatBar fbRelease = new FloatBar();
	private FloatBar fbDelete = new FloatBar();

	private Action[] rowActions;
	private Action[] headerActions;

	private CollectionTable table = null;
	private CommonTable.SearchPanel searchPanel;

	/**
	 * The four column arrays line up by index and hold ten entries each. Only index 3, jobDate,
	 * and index 5, scheduleDate, get a DateTransformer.
	 */
	private static final String[] NAMES = new String[] { "number", "name", "className", "jobDate", "jobTime", "scheduleDate", "scheduleTime", "status", "statusInJobQueue", "completionStatus" };
	private static final String[] LABELS = new String[] { "Label.Number", "Label.Name", "Label.JobDescription", "Label.JobDate", "Label.JobTime", "Label.ScheduleDate", "Label.ScheduleTime", "Label.Status", "Label.QueueStatus", "Label.CompletionStatus" };
	private static final short[] SIZES = new short[] { 60, 90, 200, 75, 70, 80, 80, 65, 65, 70 };
	private static final Transformer[] TRANSFORMERS = new Transformer[] { null, null, null, new DateTransformer(), null, new DateTransformer(), null, null, null, null };
	
	/**
	 * The jobs field is filled by confirmHold, confirmRelease or confirmDelete from the list
	 * table's selection. It is read by whichever of hold, release or delete follows.
	 */
	private Object[] jobs;

	private LoginHelper loginHelper;

	public JobAdapter(DataObject dataObject) throws Exception
	{
		super(dataObject);

		// The login helper is read from the session once, at construction, and is used for every
		// job fetch and job action.
		loginHelper = (LoginHelper) dataObject.getSessionAttribute(LoginHelper.LOGINHELPER);

		Action refresh = new Action("Button.Refresh", this, "refresh");
		Action confirmHold = new Action("Button.Hold", this, "confirmHold");
		Action confirmRelease = new Action("Button.Release", this, "confirmRelease");
		Action confirmDelete = new Action("Button.Delete", this, "confirmDelete");
		// These two actions point to other adapters' page names directly, not through this
		// adapter.
		Action messages = new Action("Button.MessageQueue").setAdapter(MessageQueueAdapter.PAGE).setMethod("show");
		Action spooledfiles = new Action("Button.SpooledFiles").setAdapter(SpooledFileAdapter.PAGE).setMethod("show");

		fbShow.addAction(refresh);
		fbShow.addAction(confirmHold);
		fbShow.addAction(confirmRelease);
		fbShow.addAction(confirmDelete);
		fbShow.addAction(messages);
		fbShow.addAction(spooledfiles);
		Action finish = new Action("Button.Exit", this, "finish");
		fbShow.addAction(finish);
		rowActions = new Action[] {confirmHold, confirmRelease, confirmDelete};
		headerActions = new Action[] {refresh};

		Action hold = new Action("Button.OK", this, "hold");
		fbHold.addAction(hold);
		// One Back action is shared by all three confirmation bars. It calls show(), which, with
		// the table still in place, only undoes the selections.
		Action backScreen = new Action("Button.Back", this, "show");
		fbHold.addAction(backScreen);
		fbHold.addAction(finish);

		Action release = new Action("Button.OK", this, "release");
		fbRelease.addAction(release);
		fbRelease.addAction(backScreen);
		fbRelease.addAction(finish);

		Action delete = new Action("Button.OK", this, "delete");
		fbDelete.addAction(delete);
		fbDelete.addAction(backScreen);
		fbDelete.addAction(finish);
	}

	/**
	 * Toon de jobs.
	 */
	public DataObject show(DataObject dataObject) throws Exception
	{
		clearScreen(true, false, true);

		dataObject.addUIObject(new Header("Title.Jobs", "screen_name"));
		// A null table means either the first visit or a request for fresh data after refresh,
		// hold, release or delete. Otherwise the existing table is kept and only its selections
		// are cleared.
		if (table == null)
		{
			createTable();
		}
		else
		{
			table.undoSelections();
		}

		dataObject.addUIObject(searchPanel);
		dataObject.addUIObject(table);
		dataObject.addUIObject(fbShow);

		return dataObject;
	}

	private void createTable() throws Exception
	{
		// The job list is fetched only here, so jobs stay as they were at build time until the
		// table is nulled. The search panel is recreated along with the table.
		table = new CollectionTable(BatchJob.class, BatchJobHelper.getBatchJobs(loginHelper), Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setIgnoreContext(Boolean.TRUE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		// Together with setDescending, this sorts on number from highest to lowest.
		table.orderByColumn(NAMES[0]);
		table.setDescending(true);
		table.setColumnSizes(SIZES);
		table.setDisplayTransformers(TRANSFORMERS);
		table.setSortable(true);
		table.setMultipleSelectable();
		TableHelper.createMenu(table, headerActions, rowActions);
		table.setRowAction(null);

		searchPanel = table.createSearch(NAMES, LABELS);
		searchPanel.setCSSClass("headerpanel");
		table.reload();
	}

	/**
	 * Refresh de table met de jobs.
	 */
	public DataObject refresh(DataObject dataObject) throws Exception
	{
		table = null;
		return show(dataObject);
	}

	/**
	 * Vraag confirmatie voor hold van de job.
	 */
	public DataObject confirmHold(DataObject dataObject) throws Exception
	{
		// The selection is captured before the screen is cleared and kept for the OK action on the
		// confirmation screen.
		jobs = TableHelper.getSelectedItems(table, dataObject);

		clearScreen(true, false, true);

		dataObject.addUIObject(new Header("Title.HoldJobs", "screen_name"));
		dataObject.addUIObject(createConfirmationTable());
		dataObject.addUIObject(fbHold);

		return dataObject;
	}

	/**
	 * Vraag confirmatie voor release van de job.
	 */
	public DataObject confirmRelease(DataObject dataObject) throws Exception
	{
		jobs = TableHelper.getSelectedItems(table, dataObject);

		clearScreen(true, false, true);

		dataObject.addUIObject(new Header("Title.ReleaseJobs", "screen_name"));
		dataObject.addUIObject(createConfirmationTable());
		dataObject.addUIObject(fbRelease);

		return dataObject;
	}

	/**
	 * Vraag confirmatie voor delete van de job.
	 */
	public DataObject confirmDelete(DataObject dataObject) throws Exception
	{
		jobs = TableHelper.getSelectedItems(table, dataObject);

		clearScreen(true, false, true);

		dataObject.addUIObject(new Header("Title.DeleteJobs", "screen_name"));
		dataObject.addUIObject(createConfirmationTable());
		dataObject.addUIObject(fbDelete);

		return dataObject;
	}

	private CollectionTable createConfirmationTable() throws Exception
	{
		// The selected array is copied into a list for the CollectionTable. The list is sized to
		// the number of selected jobs.
		ArrayList list = new ArrayList(jobs.length);

		for (int i = 0; i < jobs.length; i++)
		{
			list.add(jobs[i]);
		}

		// The confirmation table is read-only: it is not multi-selectable, has no menu, and shares
		// the list table's page name.
		CollectionTable table = new CollectionTable(BatchJob.class, list, Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setIgnoreContext(Boolean.TRUE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setDisplayTransformers(TRANSFORMERS);
		table.setSortable(true);

		table.reload();

		return table;
	}

	/**
	 * Hold de jobs.
	 */
	public DataObject hold(DataObject dataObject) throws Exception
	{
		// Null entries are skipped. A non-null message returned for a job is shown as a Message,
		// and the loop continues with the remaining jobs.
		for (int i = 0; i < jobs.length; i++)
		{
			BatchJob queuedJob = (BatchJob) jobs[i];

			if (queuedJob != null)
			{
				String message = BatchJobHelper.holdJob(loginHelper, queuedJob);

				if (message != null)
				{
					dataObject.addUIObject(new Message(message));
				}
			}
		}

		// Leg de tabel opnieuw op en ga naar de startpagina.
		table = null;

		return show(dataObject);
	}

	/**
	 * Release de jobs.
	 */
	public DataObject release(DataObject dataObject) throws Exception
	{
		for (int i = 0; i < jobs.length; i++)
		{
			BatchJob queuedJob = (BatchJob) jobs[i];

			if (queuedJob != null)
			{
				String message = BatchJobHelper.releaseJob(loginHelper, queuedJob);

				if (message != null)
				{
					dataObject.addUIObject(new Message(message));
				}
			}
		}

		// Leg de tabel opnieuw op en ga naar de startpagina.
		table = null;

		return show(dataObject);
	}

	/**
	 * Delete de jobs.
	 */
	public DataObject delete(DataObject dataObject) throws Exception
	{
		for (int i = 0; i < jobs.length; i++)
		{
			BatchJob queuedJob = (BatchJob) jobs[i];

			if (queuedJob != null)
			{
				String message = BatchJobHelper.deleteJob(loginHelper, queuedJob);

				if (message != null)
				{
					dataObject.addUIObject(new Message(message));
				}
			}
		}

		// Leg de tabel opnieuw op en ga naar de startpagina.
		table = null;

		return show(dataObject);
	}

	public String getDescription()
	{
		return translate("Process.Jobs");
	}
	
	public String getShortDescription()
	{
		return "Process.Jobs.short";
	}

	public String getDefaultAction()
	{
		return SHOW;
	}
}
