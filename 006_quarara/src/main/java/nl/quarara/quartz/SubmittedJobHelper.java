/*
 * Keeps SubmittedJob rows and Quartz scheduler entries in step and runs the work behind them. Each
 * job is registered under its job number as both job and trigger name in group "DEFAULT", with a
 * CronTrigger built from the row's run schedule and the row itself in the data map, so QuartzJob
 * can later pass it to executeJob. Creating, updating and unblocking a job, and scheduler startup,
 * all go through addQuartzJob, which first removes any existing entry; deleting and blocking
 * remove it. Next and last run times are read back from the trigger. Each call fetches the
 * scheduler from a new StdSchedulerFactory, which hands back the same default scheduler.
 */
package nl.quarara.quartz;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import nl.quarara.esp.uiobjects.CronSchedulePanel;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.Constants;
import nl.quarara.matching.adapters.SubmitPanel;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.bp.MatchBP;
import nl.quarara.matching.bp.PeriodReportBP;
import nl.quarara.matching.bp.ProcessBP;
import nl.quarara.matching.bp.ReorganizeBP;
import nl.quarara.matching.bp.ToBeMatchedDailyReportBP;
import nl.quarara.matching.bp.ToBeMatchedReportBP;
import nl.quarara.matching.bp.ToBeReceivedDailyReportBP;
import nl.quarara.matching.bp.ToBeReceivedReportBP;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.SubmittedJobDataBean;
import nl.quarara.matching.db.SubmittedJobManagerFactory;
import nl.quarara.matching.db.impl.SubmittedJobManager_Impl;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;
import nl.quarara.matching.language.UserContext;
import nl.quarara.matching.selection.ExportDataSelection;
import nl.quarara.matching.selection.ImportDataSelection;
import nl.quarara.matching.selection.MarkDateReportSelection;
import nl.quarara.matching.selection.PeriodReportSelection;
import nl.quarara.matching.selection.ReorganizeSelection;
import nl.quarara.matching.selection.Selection;

import org.quartz.CronTrigger;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

public abstract class SubmittedJobHelper {
  public static void startScheduler() throws Exception {
    Scheduler scheduler = new StdSchedulerFactory().getScheduler();
    scheduler.start();
    // The scheduler is started before the stored jobs are added, so jobs whose times are due can
    // fire as soon as they are scheduled.
    addAllQuartzJobs(scheduler);
    Log.info("Scheduler started");
  }

  public static void stopScheduler() throws Exception {
    new StdSchedulerFactory().getScheduler().shutdown();
    Log.info("Scheduler stopped");
  }

  /**
   * With a run time and no schedule, the schedule is derived from the run time by
   * retrieveCronString; a schedule that is given takes precedence over the run time.
   */
  public static SubmittedJob createJob(DBData dbData, int matchSourceId, int jobType, String jobParameters, String runSchedule, Timestamp runTime, String userId) throws Exception {
    if (runTime != null && (runSchedule == null || runSchedule.trim().length() == 0)) {
      runSchedule = retrieveCronString(runTime);
    }
    if (runTime == null) {
      // The row always stores a run time; with no run time the schedule comes only from
      // runSchedule.
      runTime = Constants.NULLDATE;
    }

    SubmittedJobDataBean bean = new SubmittedJobDataBean();
    bean.setJobNumber(getNewJobNumber(dbData));
    bean.setMatchSourceId(matchSourceId);
    bean.setType(jobType);
    bean.setParameters(jobParameters);
    bean.setRunSchedule(runSchedule);
    bean.setRunTime(runTime);
    bean.setUserId(userId);
    // The current user's locale is stored so that QuartzJob can restore it when the job fires
    // without a user session.
    bean.setLocale(UserContext.getLocale().toString());
    bean.setBlocked(false);
    SubmittedJob submittedJob = SubmittedJobManagerFactory.getInstance(dbData).create(bean);
    // Scheduling after the row is created means a schedule that Quartz refuses (one that never
    // fires, as a run time already past) deletes the new row again; the error reaches the caller.
    try {
      addQuartzJob(submittedJob);
    } catch (SchedulerException e) {
      submittedJob.delete();
      throw e;
    }

    return submittedJob;
  }

  public static void updateJob(SubmittedJob submittedJob, String newJobParameters, String newRunSchedule, Timestamp newRunTime) throws Exception {
    if (newRunTime != null && (newRunSchedule == null || newRunSchedule.trim().length() == 0)) {
      newRunSchedule = retrieveCronString(newRunTime);
    }
    if (newRunTime == null) {
      newRunTime = Constants.NULLDATE;
    }

    // Editing the job's own bean keeps its job number, type, match source, user and blocked flag
    // unchanged.
    SubmittedJobDataBean bean = submittedJob.getSubmittedJobDataBean();
    bean.setParameters(newJobParameters);
    bean.setRunTime(newRunTime);
    bean.setRunSchedule(newRunSchedule);
    bean.setLocale(UserContext.getLocale().toString());
    submittedJob.update(bean);
    // The row is updated before rescheduling, and addQuartzJob replaces the old trigger under the
    // same job number.
    addQuartzJob(submittedJob);
  }

  public static void deleteJob(SubmittedJob submittedJob) throws Exception {
    // The Quartz entry is removed first, so the row is not deleted while the job is still
    // scheduled.
    deleteQuartzJob(submittedJob.getJobNumber());
    submittedJob.delete();
  }

  public static void blockJob(SubmittedJob submittedJob) throws Exception {
    submittedJob.setBlocked(true);
    deleteQuartzJob(submittedJob.getJobNumber());
  }

  public static void unBlockJob(SubmittedJob submittedJob) throws Exception {
    // The flag must be cleared first, because addQuartzJob returns without scheduling a blocked
    // job.
    submittedJob.setBlocked(false);
    addQuartzJob(submittedJob);
  }

  public static SubmittedJob getJob(DBData dbData, int matchSourceId, int jobType) throws Exception {
    // Returns the first row for this match source and type; any exception while building or
    // running the query yields null.
    try {
      StringBuffer sb = new StringBuffer();
      sb.append("SELECT * FROM SubmittedJob WHERE ");
      sb.append("matchSourceId=" + matchSourceId + " AND ");
      sb.append("type=" + jobType);
      FreeQuery qry = QueryFactory.createFreeQuery((SubmittedJobManager_Impl) SubmittedJobManagerFactory.getInstance(dbData), sb.toString());
      return (SubmittedJob) qry.getFirstObject();
    } catch (Exception e) {
      return null;
    }
  }

  public static Date getNextRun(SubmittedJob submittedJob) throws Exception {
    // A missing or blocked job has no next run, whatever trigger may exist.
    if (submittedJob == null || submittedJob.getBlocked()) {
      return null;
    } else {
      return getNextRun(submittedJob.getJobNumber());
    }
  }

  /**
   * False when no trigger exists or it will not fire again; QuartzJob uses this after a run to
   * decide whether to delete the job.
   */
  public static boolean hasNextRun(SubmittedJob submittedJob) throws Exception {
    CronTrigger trigger = getTrigger(submittedJob.getJobNumber());
    return (trigger != null && trigger.getNextFireTime() != null);
  }

  private static void addAllQuartzJobs(Scheduler scheduler) throws Exception {
    Iterator<?> iterator;
    // Jobs from every environment are loaded, each from the DB data of its MMDtaLib, using an
    // unfiltered query that returns all rows.
    iterator = EnvironmentManagerFactory.getInstance().getCollection(null).iterator();
    while (iterator.hasNext()) {
      Environment environment = (Environment) iterator.next();
      Query qry = QueryFactory.create(SubmittedJob.class);
      Iterator<?> records = SubmittedJobManagerFactory.getInstance(BOAdapter.getDBData(environment.getMMDtaLib())).getCollection(qry).iterator();
      while (records.hasNext()) {
        SubmittedJob submittedJob = (SubmittedJob) records.next();
        if (!submittedJob.getBlocked()) {
          try {
            addQuartzJob(submittedJob);
          } catch (SchedulerException e) {
            // A job that will never fire (a run time passed while the suite was down) stays
            // unscheduled, so the user can give it another run time; the other jobs still start.
            Log.error("Job " + submittedJob.getJobNumber() + " not scheduled: " + e.getMessage());
          }
        }
      }
    }
  }

  private static void addQuartzJob(SubmittedJob submittedJob) throws Exception {
    // Removing any existing entry first lets this method reschedule a job; Quartz rejects
    // scheduling a second job with a name already in use.
    deleteQuartzJob(submittedJob.getJobNumber());

    // Blocked jobs and jobs with an empty schedule end up with no Quartz entry at all.
    if (submittedJob.getBlocked() || submittedJob.getRunSchedule() == null || (submittedJob.getRunSchedule().trim().length() == 0)) {
      return;
    }

    String jobNumberText = "" + submittedJob.getJobNumber();
    // Quartz instantiates QuartzJob, resolved by class name, each time the trigger fires.
    JobDetail detail = new JobDetail(jobNumberText, "DEFAULT", Class.forName(QuartzJob.CLASSNAME));
    JobDataMap map = detail.getJobDataMap();
    Map<String, Object> jobData = new HashMap<String, Object>();
    // The whole SubmittedJob object goes into the data map, so the job runs with the row values it
    // had when it was scheduled.
    jobData.put(QuartzJob.QUARTZ_SUBMITTEDJOB, submittedJob);
    map.putAll(jobData);
    // Job and trigger share the job number as name; an invalid cron string fails here with a parse
    // error, before anything is scheduled.
    CronTrigger trigger = new CronTrigger(jobNumberText, "DEFAULT", jobNumberText, "DEFAULT", submittedJob.getRunSchedule());
    Scheduler sched = new StdSchedulerFactory().getScheduler();
    try {
      sched.scheduleJob(detail, trigger);
      // The job detail and trigger are read back from the scheduler, and their job class and cron
      // expression are logged.
      detail = sched.getJobDetail(jobNumberText, "DEFAULT");
      Log.info(detail.getJobClass().getName());
      trigger = (CronTrigger) sched.getTrigger(jobNumberText, "DEFAULT");
      Log.info(trigger.getCronExpression());
    } catch (SchedulerException e) {
      // The row stays; createJob deletes a new one, and the caller sees the error.
      throw e;
    }
  }

  private static void deleteQuartzJob(long jobNumber) throws Exception {
    Scheduler sched = new StdSchedulerFactory().getScheduler();
    // Deletes only when a job with this name exists in "DEFAULT"; deleting a Quartz job also
    // removes its triggers.
    if (sched.getJobDetail(jobNumber + "", "DEFAULT") != null) {
      sched.deleteJob(jobNumber + "", "DEFAULT");
    }
  }

  public static Date getLastRun(long jobNumber) throws Exception {
    CronTrigger trigger = getTrigger(jobNumber);
    // Null when the job is not scheduled, otherwise the last time the trigger fired, which may
    // itself be null.
    return (trigger == null ? null : trigger.getPreviousFireTime());
  }

  private static Date getNextRun(long jobNumber) throws Exception {
    CronTrigger trigger = getTrigger(jobNumber);
    return (trigger == null ? null : trigger.getNextFireTime());
  }

  private static CronTrigger getTrigger(long jobNumber) throws Exception {
    Scheduler sched = new StdSchedulerFactory().getScheduler();
    // The cast holds for names used here, since addQuartzJob registers only CronTriggers under job
    // numbers.
    return (CronTrigger) sched.getTrigger(jobNumber + "", "DEFAULT");
  }

  private static long getNewJobNumber(DBData dbData) throws Exception {
    // The job number is drawn from Random; the dbData argument is not used.
    return Math.abs(new Random().nextInt());
  }

  /**
   * Builds the selection object matching the job type and loads the stored parameter string into
   * it, mirroring the selections that executeJob builds.
   */
  public static Selection getSelection(SubmittedJob submittedJob) throws Exception {
    Selection selection = null;
    int jobType = submittedJob.getType();
    DBData dbData = submittedJob.getDBData();
    // job types: 10 match, 20 process, 100-105 reports, 900 reorganize
    switch (jobType) {
      case SubmittedJobTypeEnum.IMPORT_SCRIPT:
        selection = new ImportDataSelection(submittedJob.getMatchSourceId(), dbData);
        break;
      case SubmittedJobTypeEnum.EXPORT_SCRIPT:
        selection = new ExportDataSelection(submittedJob.getMatchSourceId(), dbData);
        break;
      case SubmittedJobTypeEnum.TOBEMATCHEDREPORT:
        selection = new MarkDateReportSelection(submittedJob.getMatchSourceId(), false, true, dbData);
        break;
      case SubmittedJobTypeEnum.TOBERECEIVEDREPORT:
        selection = new MarkDateReportSelection(submittedJob.getMatchSourceId(), false, false, dbData);
        break;
      case SubmittedJobTypeEnum.TOBEMATCHEDDAILYREPORT:
        selection = new MarkDateReportSelection(submittedJob.getMatchSourceId(), true, false, dbData);
        break;
      case SubmittedJobTypeEnum.TOBERECEIVEDDAILYREPORT:
        selection = new MarkDateReportSelection(submittedJob.getMatchSourceId(), true, false, dbData);
        break;
      case SubmittedJobTypeEnum.PERIODREPORT_SOURCEA:
        selection = new PeriodReportSelection(submittedJob.getMatchSourceId(), true, dbData);
        break;
      case SubmittedJobTypeEnum.PERIODREPORT_SOURCEB:
        selection = new PeriodReportSelection(submittedJob.getMatchSourceId(), false, dbData);
        break;
      case SubmittedJobTypeEnum.REORGANIZE:
        selection = new ReorganizeSelection(submittedJob.getMatchSourceId());
        break;
      default:
        break;
    }
    selection.load(submittedJob.getParameters());
    return selection;
  }

  /**
   * Import and export script jobs are edited with a cron schedule panel; report and reorganize
   * jobs use a SubmitPanel preset to the stored run time; other types get null.
   */
  public static Panel getCronPanel(SubmittedJob submittedJob) throws Exception {
    int jobType = submittedJob.getType();
    switch (jobType) {
      case SubmittedJobTypeEnum.IMPORT_SCRIPT:
        return new CronSchedulePanel(submittedJob.getRunSchedule());
      case SubmittedJobTypeEnum.EXPORT_SCRIPT:
        return new CronSchedulePanel(submittedJob.getRunSchedule());
      case SubmittedJobTypeEnum.TOBEMATCHEDREPORT:
        SubmitPanel submitPanel = new SubmitPanel("");
        submitPanel.setRunTime(submittedJob.getRunTime());
        return submitPanel;
      case SubmittedJobTypeEnum.TOBERECEIVEDREPORT:
        SubmitPanel submitPanel2 = new SubmitPanel("");
        submitPanel2.setRunTime(submittedJob.getRunTime());
        return submitPanel2;
      case SubmittedJobTypeEnum.TOBEMATCHEDDAILYREPORT:
        SubmitPanel submitPanel3 = new SubmitPanel("");
        submitPanel3.setRunTime(submittedJob.getRunTime());
        return submitPanel3;
      case SubmittedJobTypeEnum.TOBERECEIVEDDAILYREPORT:
        SubmitPanel submitPanel4 = new SubmitPanel("");
        submitPanel4.setRunTime(submittedJob.getRunTime());
        return submitPanel4;
      case SubmittedJobTypeEnum.PERIODREPORT_SOURCEA:
        SubmitPanel submitPanel5 = new SubmitPanel("");
        submitPanel5.setRunTime(submittedJob.getRunTime());
        return submitPanel5;
      case SubmittedJobTypeEnum.PERIODREPORT_SOURCEB:
        SubmitPanel submitPanel6 = new SubmitPanel("");
        submitPanel6.setRunTime(submittedJob.getRunTime());
        return submitPanel6;
      case SubmittedJobTypeEnum.REORGANIZE:
        SubmitPanel submitPanel7 = new SubmitPanel("");
        submitPanel7.setRunTime(submittedJob.getRunTime());
        return submitPanel7;
      default:
        break;
    }
    return null;
  }

  /**
   * Builds a cron string with seconds 0, then minute, hour, day of month, month and year, in the
   * default time zone, so the job fires exactly once.
   */
  private static String retrieveCronString(Timestamp runTime) throws Exception {
    Calendar tmpCal = Calendar.getInstance();
    tmpCal.setTime(runTime);
    StringBuffer runSchedule = new StringBuffer("0 ");
    runSchedule.append(tmpCal.get(Calendar.MINUTE)).append(" ");
    runSchedule.append(tmpCal.get(Calendar.HOUR_OF_DAY)).append(" ");
    runSchedule.append(tmpCal.get(Calendar.DAY_OF_MONTH)).append(" ");
    // Calendar months count from 0, hence the +1, and "?" fills day-of-week because day-of-month
    // is set. For example, 09:05 on day 3 of Calendar month 11 gives "0 5 9 3 12 ? " followed by
    // the year.
    runSchedule.append(tmpCal.get(Calendar.MONTH) + 1).append(" ? ");
    runSchedule.append(tmpCal.get(Calendar.YEAR));
    return runSchedule.toString();
  }

  public static void executeJob(int msId, int jobType, String parameters, DBData dbData) throws Exception {
    if (UserContext.getLocale() == null) {
      // Falls back to "nl" when no locale is set for this thread, such as when the method is
      // called outside QuartzJob.
      UserContext.setLocale(new Locale("nl"));
    }
    // The match source is looked up by primary key in the job's own DB data before the switch
    // dispatches on the job type.
    MatchSource matchSource = MatchSourceManagerFactory.getInstance(dbData).findByPrimaryKey(msId);
    switch (jobType) {
      case SubmittedJobTypeEnum.IMPORT_SCRIPT:
        // Match and process jobs work on the match source directly, and the parameters are
        // ignored.
        new MatchBP(matchSource, true).match();
        break;
      case SubmittedJobTypeEnum.EXPORT_SCRIPT:
        new ProcessBP(matchSource, true).process();
        break;
      case SubmittedJobTypeEnum.TOBEMATCHEDREPORT:
        // Report and reorganize jobs build the same selection types as getSelection, load the
        // stored parameters, and hand the selection to the business process.
        MarkDateReportSelection selection = new MarkDateReportSelection(msId, false, true, dbData);
        selection.load(parameters);
        new ToBeMatchedReportBP().execute(selection, dbData);
        break;
      case SubmittedJobTypeEnum.TOBERECEIVEDREPORT:
        MarkDateReportSelection selection1 = new MarkDateReportSelection(msId, false, false, dbData);
        selection1.load(parameters);
        new ToBeReceivedReportBP().execute(selection1, dbData);
        break;
      case SubmittedJobTypeEnum.TOBEMATCHEDDAILYREPORT:
        MarkDateReportSelection selection2 = new MarkDateReportSelection(msId, true, false, dbData);
        selection2.load(parameters);
        new ToBeMatchedDailyReportBP().execute(selection2, dbData);
        break;
      case SubmittedJobTypeEnum.TOBERECEIVEDDAILYREPORT:
        MarkDateReportSelection selection3 = new MarkDateReportSelection(msId, true, false, dbData);
        selection3.load(parameters);
        new ToBeReceivedDailyReportBP().execute(selection3, dbData);
        break;
      case SubmittedJobTypeEnum.PERIODREPORT_SOURCEA:
        PeriodReportSelection periodSelection1 = new PeriodReportSelection(msId, true, dbData);
        periodSelection1.load(parameters);
        new PeriodReportBP().execute(periodSelection1, dbData);
        break;
      case SubmittedJobTypeEnum.PERIODREPORT_SOURCEB:
        PeriodReportSelection periodSelection2 = new PeriodReportSelection(msId, false, dbData);
        periodSelection2.load(parameters);
        new PeriodReportBP().execute(periodSelection2, dbData);
        break;
      case SubmittedJobTypeEnum.REORGANIZE:
        ReorganizeSelection selection5 = new ReorganizeSelection(msId);
        selection5.load(parameters);
        new ReorganizeBP().execute(selection5, dbData);
        break;
      // Unknown job types do nothing and raise no error.
      default:
        break;
    }
  }
}
