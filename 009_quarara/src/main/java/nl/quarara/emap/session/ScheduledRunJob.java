package nl.quarara.emap.session;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.emap.adapters.ActionDefinitionHelper;
import nl.quarara.emap.application.ApplicationAdapter;
import nl.quarara.emap.application.ApplicationAdapterFactory;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.jeelog.Log;

import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Quartz entry point for the scheduled run of one mapping definition (its schedule is a cron
 * expression): an import processes every file of the definition that is waiting, an export writes
 * its file. The Quartz job and trigger name is the definition id, in group "EMAP".
 */
public class ScheduledRunJob implements Job {
	public static final String GROUP = "EMAP";
	public static final String ACTION_ID = "actionId";

	public void execute(JobExecutionContext context) throws JobExecutionException {
		long actionId = context.getJobDetail().getJobDataMap().getLong(ACTION_ID);
		try {
			ActionData actionData = ActionDataManagerFactory.getInstance().findByPrimaryKey(actionId);
			Log.info("Quartz: Start " + actionData.getDescription());
			run(actionData);
			Log.info("Quartz: End " + actionData.getDescription());
		} catch (Exception e) {
			Log.error(e);
			throw new JobExecutionException("Quartz: Fout bij uitvoeren geplande taak: " + e.getMessage());
		}
	}

	/**
	 * Runs a definition as the scheduler does.
	 */
	public static void run(ActionData actionData) throws Exception {
		ApplicationAdapter applicationAdapter = ApplicationAdapterFactory.getInstance(actionData);
		if ("send".equals(actionData.getProcessType())) {
			String[] messages = ActionDefinitionHelper.validateForImport(actionData);
			try {
				while (messages[0] == null) {
					applicationAdapter.send(actionData, messages[1], messages[2]);
					messages = ActionDefinitionHelper.validateForImport(actionData);
				}
				Log.info(messages[0]);
				if (actionData.getCombineFiles() && actionData.getDataTarget() != null) {
					actionData.getDataTarget().close();
					actionData.setDataTarget(null);
					applicationAdapter.moveFiles(actionData, false);
				}
			} catch (Exception e) {
				if (actionData.getCombineFiles() && actionData.getDataTarget() != null) {
					actionData.setDataTarget(null);
					applicationAdapter.moveFiles(actionData, true);
				}
				throw e;
			}
		} else {
			applicationAdapter.retrieve(actionData);
		}
	}

	/**
	 * Schedules every definition that has a schedule.
	 */
	public static void startScheduledRuns() throws Exception {
		Scheduler scheduler = new StdSchedulerFactory().getScheduler();
		scheduler.start();
		Collection actions = ActionDataManagerFactory.getInstance().getCollection(null);
		for (Iterator iterator = actions.iterator(); iterator.hasNext();) {
			try {
				schedule((ActionData) iterator.next());
			} catch (Exception e) {
				Log.error(e);
			}
		}
		Log.info("eMapping scheduled runs started");
	}

	public static void stopScheduledRuns() throws Exception {
		Scheduler scheduler = new StdSchedulerFactory().getScheduler();
		String[] names = scheduler.getJobNames(GROUP);
		for (int i = 0; i < names.length; i++) {
			scheduler.deleteJob(names[i], GROUP);
		}
	}

	/**
	 * Removes the scheduled run of a definition.
	 */
	public static void unschedule(long actionId) throws Exception {
		new StdSchedulerFactory().getScheduler().deleteJob(String.valueOf(actionId), GROUP);
	}

	/**
	 * (Re)schedules the run of a definition after its schedule changed; without schedule the run is
	 * removed.
	 */
	public static void schedule(ActionData actionData) throws Exception {
		Scheduler scheduler = new StdSchedulerFactory().getScheduler();
		String name = String.valueOf(actionData.getId());
		scheduler.deleteJob(name, GROUP);
		String schedule = actionData.getSchedule();
		if (schedule == null || schedule.trim().length() == 0) {
			return;
		}
		JobDetail jobDetail = new JobDetail(name, GROUP, ScheduledRunJob.class);
		jobDetail.getJobDataMap().put(ACTION_ID, actionData.getId());
		CronTrigger trigger = new CronTrigger(name, GROUP, schedule.trim());
		scheduler.scheduleJob(jobDetail, trigger);
	}
}
