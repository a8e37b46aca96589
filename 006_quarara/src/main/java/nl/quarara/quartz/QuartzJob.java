/*
 * Runs one submitted job when Quartz fires its trigger. It reads the SubmittedJob from the job
 * data map and logs in to that job's schema with the application's configured system, user and
 * password. It then restores the job's stored locale and passes the match source id, type,
 * parameters and DB data to SubmittedJobHelper.executeJob. When the trigger has no further fire
 * time, the row and its Quartz entry are removed. Failures are logged and rethrown to Quartz, and
 * logout runs whenever a LoginHelper was built.
 */
package nl.quarara.quartz;

import java.util.Locale;

import nl.quarara.jeelog.Log;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;
import nl.quarara.matching.language.UserContext;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class QuartzJob implements Job {
  public static final String CLASSNAME = QuartzJob.class.getName();
  /**
   * Same key that SubmittedJobHelper.addQuartzJob uses when it stores the SubmittedJob in the
   * JobDataMap.
   */
  public static final String QUARTZ_SUBMITTEDJOB = "QZ_SBMJOB";

  @Override
  public void execute(JobExecutionContext context) throws JobExecutionException {
    String system = AppDBConfigProperties.getSystem();
    String userId = AppDBConfigProperties.getUser();
    String password = AppDBConfigProperties.getPassword();
    // Stays null if reading the job fails, so finally skips logout; once built, logout runs even
    // if login or the job throws.
    LoginHelper loginHelper = null;
    try {
      JobDataMap jobParameters = context.getJobDetail().getJobDataMap();
      SubmittedJob submittedJob =
          (SubmittedJob) jobParameters.get(QUARTZ_SUBMITTEDJOB);
      loginHelper = new LoginHelper(system, userId, password, submittedJob.getDBData().getSchema());
      loginHelper.login();
      // resolve locale
      UserContext.setLocale(new Locale(submittedJob.getLocale()));
      int jobType = submittedJob.getType();
      Log.info(
          "Quartz: Start " + SubmittedJobTypeEnum.getValue(jobType) + " (msid = " + submittedJob.getMatchSourceId() + ")");
      SubmittedJobHelper.executeJob(submittedJob.getMatchSourceId(), jobType, submittedJob.getParameters(),
          submittedJob.getDBData());
      // A one-off run time becomes a cron string with a fixed year, so after it fires there is no
      // next fire time and the row is deleted; recurring schedules keep theirs.
      if (!SubmittedJobHelper.hasNextRun(submittedJob)) {
        SubmittedJobHelper.deleteJob(submittedJob);
      }
      Log.info("Quartz: End " + SubmittedJobTypeEnum.getValue(jobType) + " (msid = " + submittedJob.getMatchSourceId() + ")");
    } catch (Exception e) {
      Log.info("Quartz: Error -> " + e.getMessage());
      e.printStackTrace();
      // Wrapping as JobExecutionException reports the failure to Quartz with the cause's message.
      throw new JobExecutionException("Quartz: Fout bij uitvoeren geplande taak: " + e.getMessage());
    } finally {
      if (loginHelper != null) {
        loginHelper.logout();
      }
    }
  }
}
