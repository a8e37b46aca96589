/*
 * Builds the details and edit screens for one submitted job. Each screen has a header with match
 * source, type and submitter, then the job's selection and cron panels from SubmittedJobHelper,
 * set read-only, with a blocked checkbox added to the cron panel. getScreenForDetails stores the
 * cron panel and the checkbox in fields, and updateObject reads them back. A screen must therefore
 * be built for the same job before updateObject is called.
 */
package nl.quarara.matching.adapters;

import java.sql.Timestamp;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.SubmittedJobManager;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;
import nl.quarara.matching.selection.Selection;
import nl.quarara.quartz.SubmittedJobHelper;

public class SubmittedJobEditor extends DefaultEditor {
	private static final long serialVersionUID = 1L;
	private Panel selectionPanel;
	private Panel cronPanel;
	private CheckBox blocked;

	public SubmittedJobEditor(SubmittedJobManager manager) throws Exception {
		super(manager);
	}

	@Override
	protected UIObject getScreenForDetails(Object object) throws Exception {
		SubmittedJob submittedJob = (SubmittedJob) object;
		MatchSource matchSource = MatchSourceBO.get(submittedJob.getMatchSourceId(), submittedJob.getDBData());

		// The match source shows as its id followed by both descriptions, e.g. "12 (Bank -
		// Ledger)".
		OutputField fldMatchSource = new OutputField(
				matchSource.getMatchSourceId() + " (" + matchSource.getDescriptionA() + " - " + matchSource.getDescriptionB() + ")");
		fldMatchSource.setLabel("Label.MatchSource");
		OutputField fldType = new OutputField(SubmittedJobTypeEnum.getValue(submittedJob.getType()));
		fldType.setLabel("Label.type");
		OutputField fldUser = new OutputField(submittedJob.getUserId());
		fldUser.setLabel("Label.submitted-by");

		HeaderPanel headerPanel = new HeaderPanel();

		headerPanel.addUIObject(fldMatchSource);
		headerPanel.addUIObject(fldType);
		headerPanel.addUIObject(fldUser);

		// The checkbox is the input component registered under "blocked". It mirrors the job's
		// stored flag and is read-only on the details screen.
		blocked = (CheckBox) getInputComponent("blocked");
		blocked.setValue(submittedJob.getBlocked());
		blocked.setOrientationCheckBFirst();
		blocked.setReadonly(true);

		ESPGridLayout grid = new ESPGridLayout();
		grid.add(blocked, 0, 0);
		selectionPanel = getSelectionPanel(submittedJob);
		cronPanel = getCronPanel(submittedJob);
		cronPanel.addUIObject(grid);

		Panel panel = new Panel();
		panel.addUIObject(headerPanel);
		panel.addUIObject(selectionPanel);
		panel.addUIObject(cronPanel);
		return panel;
	}

	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception {
		// Reuses the details screen, then makes the checkbox editable and, when the cron panel is
		// a SubmitPanel, calls setReadonly(false) on it.
		UIObject panel = getScreenForDetails(object);
		if (cronPanel instanceof SubmitPanel) {
			((SubmitPanel) cronPanel).setReadonly(false);
		}
		blocked.setReadonly(false);
		return panel;
	}

	@Override
	public void updateObject(Object object, UIObject screen) throws Exception {
		SubmittedJob submittedJob = (SubmittedJob) object;
		if (cronPanel instanceof SubmitPanel) {
			Timestamp runTime = ((SubmitPanel) cronPanel).getRunTime();
			SubmittedJobHelper.updateJob(submittedJob, submittedJob.getParameters(), null, runTime);
		}
		if (blocked.getValueAsBoolean() != submittedJob.getBlocked()) {
			if (blocked.getValueAsBoolean()) {
				SubmittedJobHelper.blockJob(submittedJob);
			} else {
				SubmittedJobHelper.unBlockJob(submittedJob);
			}
		}
	}

	public Panel getSelectionPanel(SubmittedJob submittedJob) throws Exception {
		Selection selection = SubmittedJobHelper.getSelection(submittedJob);
		if (selection != null) {
			Panel selectionPanel = selection.getPanel();
			selectionPanel.setReadonly(true);
			return selectionPanel;
		}
		return null;
	}

	public Panel getCronPanel(SubmittedJob submittedJob) throws Exception {
		Panel panel = SubmittedJobHelper.getCronPanel(submittedJob);
		if (panel != null) {
			panel.setReadonly(true);
		}
		return panel;
	}

	/**
	 * Deletion is allowed when the job has a run time other than Constants.NULLDATE, or when
	 * hasNextRun reports no further run. A job with a null run time that still has a next run
	 * cannot be deleted.
	 */
	public boolean allowDelete(Object object) throws Exception {
		SubmittedJob submittedJob = (SubmittedJob)object;
		if (((submittedJob.getRunTime() != null) && (!submittedJob.getRunTime().equals(Constants.NULLDATE)))
			|| !SubmittedJobHelper.hasNextRun(submittedJob)
		) {
			return true;
		}
		return false;
	}
}
