/*
 * Shows the job logs of the IBM i command server jobs of a connection that a subclass supplies, on
 * a read-only text screen. main clears the screen and adds a header, the log text, and a float bar
 * with refresh and close. The refresh action calls main again, so the log is read anew each time.
 * getExpandedJobLog takes a connection and connects its command service. It writes each job's
 * number/user/name, followed by that job's messages. It hands the connection to
 * closeAS400Connection even when reading fails.
 */
package nl.quarara.esp.adapter;

import java.util.Enumeration;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.Job;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.TextArea;

/**
 * Shows the job log of the IBM i server job of the application's connection. The application
 * gives the connection (getAS400Connection) and may keep it open (closeAS400Connection).
 */
public abstract class AS400JobLogAdapter extends Adapter
{
  private static final long serialVersionUID = 1L;

  private FloatBar floatBar = new FloatBar();

  public AS400JobLogAdapter(DataObject dataObject)
  {
    super(dataObject);
    floatBar.addAction(new Action("refresh", this, "main"));
    floatBar.addAction(getCloseAction());
  }

  /**
   * Called once on each read of the log; the connection returned is always passed on to
   * closeAS400Connection afterwards.
   */
  protected abstract AS400 getAS400Connection() throws Exception;

  /**
   * Ends the connection after the log was read.
   */
  protected void closeAS400Connection(AS400 as400) throws Exception
  {
    // Override this to keep a shared connection open; by default every service is disconnected.
    as400.disconnectAllServices();
  }

  public DataObject main(DataObject dataObject) throws Exception
  {
    // Keeps the session menu bar and the task bar, and this call does not hide the task bar.
    clearScreen(true, false, true);
    Header header = new Header("joblog", "screen_name");
    header.setName("joblog");
    dataObject.addUIObject(header);
    TextArea log = new TextArea("joblog", TextArea.TYPE_PLAIN, "joblog", getExpandedJobLog(), 120);
    log.setHeight(30);
    log.setReadOnly(true);
    log.setDiscardLabel(true);
    dataObject.addUIObject(log);
    dataObject.addUIObject(floatBar);
    return dataObject;
  }

  /**
   * The messages of the job log, one a line: message id and text.
   */
  public String getExpandedJobLog() throws Exception
  {
    AS400 as400 = getAS400Connection();
    try
    {
      // The command service must be connected first, because getJobs(AS400.COMMAND) lists only the
      // jobs of connected services.
      as400.connectService(AS400.COMMAND);
      StringBuffer log = new StringBuffer();
      Job[] jobs = as400.getJobs(AS400.COMMAND);
      for (int i = 0; i < jobs.length; i++)
      {
        // Heading line of each job, in the form number/user/name.
        log.append(jobs[i].getNumber()).append('/').append(jobs[i].getUser()).append('/').append(jobs[i].getName()).append('\n');
        for (Enumeration messages = jobs[i].getJobLog().getMessages(); messages.hasMoreElements();)
        {
          AS400Message message = (AS400Message)messages.nextElement();
          // A message without an id gets an empty first column, so the tab still separates id and
          // text.
          log.append(message.getID() == null ? "" : message.getID()).append('\t').append(message.getText()).append('\n');
        }
      }
      return log.toString();
    }
    finally
    {
      // Runs in finally, so the connection is handed back even when listing jobs or messages
      // throws.
      closeAS400Connection(as400);
    }
  }

  public String getDescription()
  {
    // The translated text serves as the long description; the untranslated key below is non-null,
    // which gives this adapter a task bar entry.
    return translate("joblog");
  }

  public String getShortDescription()
  {
    return "joblog";
  }
}
