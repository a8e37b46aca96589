/*
 * Edits match sources, each of which links two sources, through the generic DefaultEditor flow.
 * The create screen asks for the two sources and a description, and getCreatedObject turns that
 * into a new MatchSource. The update screen builds a header and a tab for each sub-panel and keeps
 * each panel in a field. getUpdatedObject reads those fields back, so it depends on
 * getScreenForUpdate having run first. deleteObject removes every row keyed by matchSourceId
 * before the base class deletes the match source itself.
 */
package nl.quarara.matching.adapters;

import java.util.Iterator;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.CronSchedulePanel;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.FinancialBatchBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.ExternalJobManagerFactory;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchManagerFactory;
import nl.quarara.matching.db.GroupingFieldManagerFactory;
import nl.quarara.matching.db.JrnTemplateManagerFactory;
import nl.quarara.matching.db.MMRecoveryManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserExclusionManagerFactory;
import nl.quarara.matching.db.MatchDtaExtManagerFactory;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchDtaTotalManagerFactory;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchFieldManagerFactory;
import nl.quarara.matching.db.MatchKeyManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.matching.db.SettlementKeyManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.StatisticsManagerFactory;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.SubmittedJobManagerFactory;
import nl.quarara.matching.db.ToleranceManagerFactory;
import nl.quarara.matching.db.UserButtonDefinitionManagerFactory;
import nl.quarara.matching.enums.MatchSourceStateEnum;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;
import nl.quarara.quartz.SubmittedJobHelper;

public class MatchSourceEditor extends DefaultEditor
{
	private static final long			serialVersionUID			= 1L;

	/**
	 * Set by getScreenForUpdate and read by getUpdatedObject; when a panel constructor throws, its
	 * field keeps the value it had before (null if no update screen was built yet).
	 */
	private MatchSourceGeneralPanel		matchSourceGeneralPanel;
	private MatchSourceLogicPanel		matchSourceLogicPanel;
	private MatchSourceScriptPanel		matchSourceScriptPanel;
	private MatchSourceFieldsPanel		matchSourceFieldsPanel;
	private MatchSourceUserButtonPanel	matchSourceUserButtonPanel;
	private MatchSourceJournalizePanel	matchSourceJournalizePanel;
	/**
	 * Hold the cron schedules shown on the Schedule tab; getUpdatedObject writes their cron
	 * strings into the import and export jobs.
	 */
	private CronSchedulePanel			scheduleInPanel;
	private CronSchedulePanel			scheduleOutPanel;
	/**
	 * One instance of each picker serves both the create and the update screen, so each screen
	 * method sets the readonly and mandatory flags again rather than relying on earlier state.
	 */
	private SourceReferenceField		refFldA;
	private SourceReferenceField		refFldB;
	/**
	 * Shared by both screens and capped at 50 characters by the constructor.
	 */
	private Field						description					= new Field("Label.description");
	/**
	 * Used for job lookups and for the cascading deletes; some calls use matchSource.getDBData()
	 * instead.
	 */
	private DBData						dbData;

	public MatchSourceEditor(MatchSourceManager manager, DBData dbData) throws Exception
	{
		super(manager);

		refFldA = new SourceReferenceField("Label.source", dbData);
		refFldB = new SourceReferenceField("Label.sourceLinked", dbData);
		refFldA.showDescription(false);
		refFldB.showDescription(false);
		description.setLength(50);
		description.setMaxLength(50);

		this.dbData = dbData;
	}

	@Override
	protected UIObject getScreenForCreate() throws Exception
	{
		// The pickers are switched back to editable and mandatory here because an earlier update
		// screen may have left them read-only.
		refFldA.setReadonly(false);
		refFldA.setMandatory(true);
		refFldA.setSelectableOnly(true);
		refFldA.setValue();

		refFldB.setReadonly(false);
		refFldB.setMandatory(true);
		refFldB.setSelectableOnly(true);
		refFldB.setValue();

		// Clears any description left over from a previously edited match source.
		description.setValue("");

		Panel panel = new Panel("Label.link");
		panel.addUIObject(refFldA);
		panel.addUIObject(refFldB);
		panel.addUIObject(description);

		return panel;
	}

	/**
	 * Rejects a missing source on either side, then rejects a pair that points to the same source,
	 * then builds the record through MatchSourceBO.
	 */
	public Object getCreatedObject(UIObject createScreen) throws Exception
	{
		Source sourceA = (Source) refFldA.getSelectedObject();
		Source sourceB = (Source) refFldB.getSelectedObject();

		if (sourceA == null)
		{
			refFldA.setInvalidTag();
			throw new UserErrorMessage("invalid_value");
		}

		if (sourceB == null)
		{
			refFldB.setInvalidTag();
			throw new UserErrorMessage("invalid_value");
		}

		// Both parts must be equal to count as the same source: A=(APP1,S1) with B=(APP1,S1) is
		// rejected, but A=(APP1,S1) with B=(APP2,S1) passes.
		if (sourceA.getApplicationId().equals(sourceB.getApplicationId()) && sourceA.getId().equals(sourceB.getId()))
		{
			refFldA.setInvalidTag();
			refFldB.setInvalidTag();
			throw new UserErrorMessage("values_should_not_be_equal");
		}

		// Any exception from creating the record or setting its values is shown to the user as
		// duplicate_key, whatever its real cause.
		try
		{
			MatchSource matchSource = MatchSourceBO.create(sourceA, sourceB, dbData);
			matchSource.setDescription(description.getValue());
			// New match sources start with 2 decimals for prices and 6 for rates.
			matchSource.setDecimalsPrice(2);
			matchSource.setDecimalsRate(6);

			return matchSource;
		}
		catch (Exception e)
		{
			throw new UserErrorMessage("duplicate_key");
		}
	}

	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception
	{
		MatchSource matchSource = (MatchSource) object;

		// only go in if matching is not running
		if (matchSource.getState() == MatchSourceStateEnum.BUSY)
		{
			throw new UserMessageException("system_busy");
		}

		// a, b instances
		refFldA.setMandatory(false);
		// The source pair is fixed after creation, so the header shows both sides read-only as
		// description text instead of selectable references.
		refFldA.setReadonly(true);
		refFldA.setLength(40);
		refFldA.setValueAsString(matchSource.getDescriptionA());

		refFldB.setMandatory(false);
		refFldB.setReadonly(true);
		refFldB.setLength(40);
		refFldB.setValueAsString(matchSource.getDescriptionB());

		// description
		description.setValue(matchSource.getDescription());

		// tab folder
		String msg = "";

		// tab algemeen
		TabbedPanel tabbedPanel = new TabbedPanel();
		tabbedPanel.setWidth(900);

		Tab tabGeneral = new Tab("Label.general").setIcon("color_wheel.png");

		try
		{
			// The assignment inside add keeps the panel reference for getUpdatedObject.
			tabGeneral.add(matchSourceGeneralPanel = new MatchSourceGeneralPanel(matchSource));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			msg = "Fout op panel 'Algemeen' (zie log): " + e.getMessage() + "\n";
		}
		tabbedPanel.add(tabGeneral);

		// tab fields
		Tab tabFields = new Tab("Label.fileLayout").setIcon("note_edit.png");

		try
		{
			tabFields.add(matchSourceFieldsPanel = new MatchSourceFieldsPanel(matchSource));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			msg = "Fout op panel 'Hoofdrubrieken' (zie log): " + e.getMessage() + "\n";
		}
		tabbedPanel.add(tabFields);

		// tab scripts
		Tab tabScripts = new Tab("Label.scripts").setIcon("note_edit.png");

		try
		{
			tabScripts.add(matchSourceScriptPanel = new MatchSourceScriptPanel(matchSource));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			msg = "Fout op panel 'Scripts' (zie log): " + e.getMessage() + "\n";
		}
		tabbedPanel.add(tabScripts);

		// tab logic
		Tab tabMatchFields = new Tab("Label.logic").setIcon("database_table.png");

		try
		{
			tabMatchFields.add(matchSourceLogicPanel = new MatchSourceLogicPanel(matchSource));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			msg = "Fout op panel 'Logica' (zie log): " + e.getMessage() + "\n";
		}
		tabbedPanel.add(tabMatchFields);

		// tab journal
		Tab tabJournal = new Tab("Label.journalize").setIcon("note_edit.png");

		try
		{
			tabJournal.add(matchSourceJournalizePanel = new MatchSourceJournalizePanel(matchSource));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			msg = "Fout op panel 'Journaliseren' (zie log): " + e.getMessage() + "\n";
		}
		tabbedPanel.add(tabJournal);

		// tab user buttons
		Tab tabUserButtons = new Tab("Label.buttons").setIcon("application_edit.png");

		try
		{
			tabUserButtons.add(matchSourceUserButtonPanel = new MatchSourceUserButtonPanel(matchSource));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			msg = "Fout op panel 'Buttons' (zie log): " + e.getMessage() + "\n";
		}
		tabbedPanel.add(tabUserButtons);

		// tab scheduler
		SubmittedJob jobImport = SubmittedJobHelper.getJob(dbData, matchSource.getMatchSourceId(), SubmittedJobTypeEnum.IMPORT_SCRIPT);
		SubmittedJob jobExport = SubmittedJobHelper.getJob(dbData, matchSource.getMatchSourceId(), SubmittedJobTypeEnum.EXPORT_SCRIPT);
		Tab tabSchedule = new Tab("Label.Schedule").setIcon("clock.png");
		Panel p1 = new Panel("Label.ScheduleIn");
		p1.addUIObject(scheduleInPanel = new CronSchedulePanel(jobImport == null ? null : jobImport.getRunSchedule()));
		Panel p2 = new Panel("Label.ScheduleOut");
		p2.addUIObject(scheduleOutPanel = new CronSchedulePanel(jobExport == null ? null : jobExport.getRunSchedule()));
		Panel pnl = new Panel();
		pnl.setForceBorder(false);
		pnl.addUIObject(new Paragraph(""));
		pnl.addUIObject(p1);
		pnl.addUIObject(new Paragraph(""));
		pnl.addUIObject(p2);
		tabSchedule.add(pnl);
		tabbedPanel.add(tabSchedule);

		// screen
		HeaderPanel header = new HeaderPanel();
		header.addUIObject(refFldA);
		header.addUIObject(refFldB);
		header.addUIObject(description);

		Panel panel = new Panel();
		panel.addUIObject(header);
		panel.addUIObject(tabbedPanel);
		// The red label appears only when at least one panel constructor threw.
		if (msg.length() > 0)
		{
			Label msgLabel = new Label(msg);
			msgLabel.setBackgroundColor("RED");
			msgLabel.setColor("WHITE");
			panel.addUIObject(msgLabel);
		}

		return panel;
	}

	@Override
	public Object getUpdatedObject(UIObject updateScreen) throws Exception
	{
		// Each panel's update receives the MatchSource returned by the previous one, so the order
		// decides which panel writes last; the general panel goes last.
		MatchSource matchSource = (MatchSource) super.getUpdatedObject(updateScreen);
		matchSource.setDescription(description.getValue());
		matchSource = matchSourceLogicPanel.update(matchSource);
		matchSource = matchSourceScriptPanel.update(matchSource);
		matchSource = matchSourceFieldsPanel.update(matchSource);
		matchSource = matchSourceJournalizePanel.update(matchSource);
		matchSource = matchSourceUserButtonPanel.update(matchSource);
		matchSource = matchSourceGeneralPanel.update(matchSource);
		matchSource.clearTransientData();

		// schedule
		String jobParameters = "0=" + matchSource.getMatchSourceId() + ";" + 1 + "=true";
		// The session's MMUser id is only used when a job has to be created.
		String userId = ((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).getId();
		SubmittedJob submittedJob = SubmittedJobHelper.getJob(matchSource.getDBData(), matchSource.getMatchSourceId(), SubmittedJobTypeEnum.IMPORT_SCRIPT);
		// The job is created when none exists, otherwise updated in place, so each match source
		// has at most one import job from this path.
		if (submittedJob == null)
		{
			SubmittedJobHelper.createJob(matchSource.getDBData(), matchSource.getMatchSourceId(), SubmittedJobTypeEnum.IMPORT_SCRIPT, jobParameters, scheduleInPanel.getCronString(), null, userId);
		}
		else
		{
			SubmittedJobHelper.updateJob(submittedJob, jobParameters, scheduleInPanel.getCronString(), null);
		}

		jobParameters = "0=" + matchSource.getMatchSourceId() + ";" + 1 + "=true";
		// The export job follows the same create-or-update rule, using the cron string from the
		// outgoing schedule panel.
		submittedJob = SubmittedJobHelper.getJob(matchSource.getDBData(), matchSource.getMatchSourceId(), SubmittedJobTypeEnum.EXPORT_SCRIPT);
		if (submittedJob == null)
		{
			SubmittedJobHelper.createJob(matchSource.getDBData(), matchSource.getMatchSourceId(), SubmittedJobTypeEnum.EXPORT_SCRIPT, jobParameters, scheduleOutPanel.getCronString(), null, userId);
		}
		else
		{
			SubmittedJobHelper.updateJob(submittedJob, jobParameters, scheduleOutPanel.getCronString(), null);
		}

		return matchSource;
	}

	@Override
	public void deleteObject(Object object) throws Exception
	{
		// Like the update screen, deletion is refused while the match source is BUSY.
		MatchSource matchSource = (MatchSource) object;

		// only go in if matching is not running
		if (matchSource.getState() == MatchSourceStateEnum.BUSY)
		{
			throw new UserMessageException("system_busy");
		}

		// For id 42 the filter is "matchSourceId=42"; the same filter is used for every dependent
		// table.
		String filter = "matchSourceId=" + matchSource.getMatchSourceId();
		ApplicationSettingManagerFactory.getInstance(dbData).generalDelete(filter);
		EventManagerFactory.getInstance(dbData).generalDelete(filter);
		ExternalJobManagerFactory.getInstance(dbData).generalDelete(filter);
		JrnTemplateManagerFactory.getInstance(dbData).generalDelete(filter);
		MatchFieldManagerFactory.getInstance(dbData).generalDelete(filter);
		MatchKeyManagerFactory.getInstance(dbData).generalDelete(filter);
		MatchDtaHorManagerFactory.getInstance(dbData).generalDelete(filter);
		MatchDtaVerManagerFactory.getInstance(dbData).generalDelete(filter);
		MatchDtaExtManagerFactory.getInstance(dbData).generalDelete(filter);
		MatchDtaTotalManagerFactory.getInstance(dbData).generalDelete(filter);
		MMRecoveryManagerFactory.getInstance(dbData).generalDelete(filter);
		MMUserExclusionManagerFactory.getInstance(dbData).generalDelete(filter);
		StatisticsManagerFactory.getInstance(dbData).generalDelete(filter);
		ToleranceManagerFactory.getInstance(dbData).generalDelete(filter);
		UserButtonDefinitionManagerFactory.getInstance(dbData).generalDelete(filter);

		// Each submitted job goes through SubmittedJobHelper.deleteJob before the later
		// generalDelete on the same table removes any remaining rows.
		ExecutableQuery qry = QueryFactory.create(SubmittedJob.class, filter);
		Iterator<?> submittedJobs = SubmittedJobManagerFactory.getInstance(matchSource.getDBData()).getCollection(qry).iterator();
		while (submittedJobs.hasNext())
		{
			SubmittedJobHelper.deleteJob((SubmittedJob) submittedJobs.next());
		}

		// Journals are deleted batch by batch while the batch rows still exist, because the batch
		// rows themselves are removed right after.
		qry = QueryFactory.create(FinancialBatch.class, filter);
		Iterator<?> batches = FinancialBatchManagerFactory.getInstance(matchSource.getDBData()).getCollection(qry).iterator();
		while (batches.hasNext())
		{
			FinancialBatchBO.deleteJournalsFor((FinancialBatch) batches.next());
		}

		FinancialBatchManagerFactory.getInstance(dbData).generalDelete(filter);
		GroupingFieldManagerFactory.getInstance(dbData).generalDelete(filter);
		SettlementKeyManagerFactory.getInstance(dbData).generalDelete(filter);
		SubmittedJobManagerFactory.getInstance(dbData).generalDelete(filter);

		// The match source row is deleted last, after all rows that refer to it.
		super.deleteObject(object);
	}
}
