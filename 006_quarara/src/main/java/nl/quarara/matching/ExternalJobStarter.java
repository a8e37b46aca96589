/*
 * Runs queued external job rows on a timer, with one polling task per environment. startPolling
 * without arguments walks every Environment and schedules a fixed-delay task for its DBData on a
 * shared single-thread scheduler, with the interval taken from the EXT_JOB application setting.
 * Each run reads all ExternalJob rows of that environment, executes each through
 * SubmittedJobHelper and deletes it afterwards. The futures are kept by schema so stopPolling can
 * cancel them before shutting the scheduler down; a later startPolling creates a new scheduler.
 */
package nl.quarara.matching;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.ExternalJob;
import nl.quarara.matching.db.ExternalJobManagerFactory;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;
import nl.quarara.quartz.SubmittedJobHelper;

public class ExternalJobStarter 
{

  private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
  /**
   * Shared by the tasks of all environments on this starter: while one run is active, any other
   * run returns at once instead of working alongside it. The finally block clears it again, also
   * after an error.
   */
  private boolean processingActive;
  /**
   * The scheduled task of each environment, by its data library, so that stopPolling cancels the
   * task of the environment given.
   */
  private static Map<String, ScheduledFuture<?>> scheduledFutures = new HashMap<String, ScheduledFuture<?>>();

  public void startPolling()throws Exception
  {
    Iterator<?> iterator = EnvironmentManagerFactory.getInstance().getCollection(null).iterator();
    while(iterator.hasNext()) 
    {
      Environment environment = (Environment)iterator.next();
      startPolling(BOAdapter.getDBData(environment.getMMDtaLib()));
    }
  }

  public void startPolling(DBData dbData)throws Exception
  {
    Runnable task;
    task = new Runnable()
    {
      @Override
      public void run() 
      {
        try
        {
          if (processingActive) return;
          processingActive = true;
  
          Iterator<ExternalJob> iterator = (Iterator<ExternalJob>)ExternalJobManagerFactory.getInstance(dbData).getCollection(null).iterator();
          while(iterator.hasNext()) 
          {
            ExternalJob job = iterator.next();
            start(job);
          }
        } catch (Exception e1)
  	    {
  	    	Log.error("MultiMatching: External job run ended with error: " + e1.getMessage());
  	    	e1.printStackTrace();
  	    	return;
  	    }
        finally 
        {
          processingActive = false;
        }
      }
    };
  
    
    int processInterval = 0;
    try
    {
      // The setting holds minutes: "5" gives 300 seconds, so the first run comes after 300 seconds
      // and each later run 300 seconds after the previous one ends. A missing or non-numeric value
      // leaves 0, and nothing is scheduled for this environment.
      processInterval = 60*Integer.parseInt(ApplicationSettingBO.getValue(0, "MM", "" , "EXT_JOB", dbData));
    } catch (Exception e1)
	{
    }

    if (processInterval != 0 && scheduler.isShutdown()) scheduler = Executors.newScheduledThreadPool(1);
    if (processInterval != 0) scheduledFutures.put(dbData.getSchema(), scheduler.scheduleWithFixedDelay(task, processInterval, processInterval, TimeUnit.SECONDS));
    

  }

  public void stopPolling()throws Exception
  {
    Iterator<?> iterator = EnvironmentManagerFactory.getInstance().getCollection(null).iterator();
    while(iterator.hasNext()) 
    {
      Environment environment = (Environment)iterator.next();
      stopPolling(BOAdapter.getDBData(environment.getMMDtaLib()));
    }
    scheduler.shutdownNow();
  }

  public void stopPolling(DBData dbData)throws Exception
  {
    try
    {
      // remove returns null for a schema without a task, and the exception that follows from
      // calling cancel on it is ignored, as is any failure reading the schema.
      scheduledFutures.remove(dbData.getSchema()).cancel(true);
    } catch (Exception e)
    {
    }
  }

  private void start(ExternalJob job)throws Exception
  {
    int msId = job.getMatchSourceId();
    int jobType = job.getType();
    String parameters = job.getParameters();

    String jobDescr = SubmittedJobTypeEnum.getValue(jobType) == null ? "" + jobType : SubmittedJobTypeEnum.getValue(jobType);
    String description = "MultiMatching: External job '" + jobDescr + "' (msId = " + msId + ")";

    Log.info(description + " - Start");
    System.out.println(description + " - Start");

    try
    {
      SubmittedJobHelper.executeJob(msId, jobType, parameters, job.getDBData());

      Log.info(description + " - Ended normally");
      System.out.println(description + " - Ended normally");
    } 
    catch (Exception e)
    {
      Log.error(description + " - Ended with error: " + e.getMessage());
      System.out.println(description + " - Ended with error: " + e.getMessage());
      e.printStackTrace();
    } 
    finally
    {
      // The job row is deleted whether executeJob succeeded or failed, so a failed job is not
      // picked up by the next run. If delete itself throws, the exception reaches run, which logs
      // it and skips the remaining jobs of that run.
      job.delete();
    }
  }

}
