package nl.quarara.vegas.suite;

import java.util.StringTokenizer;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import nl.quarara.jeelog.Log;

/**
 * The start of the suite (web.xml): installs the applications named in the context parameter
 * "suite.applications" (class names of Application implementations, separated by white space or
 * commas) and hands the context and session events to Suite.
 */
public class SuiteListener implements ServletContextListener, HttpSessionListener
{
  public static final String APPLICATIONS = "suite.applications";

  public void contextInitialized(ServletContextEvent event)
  {
    String names = event.getServletContext().getInitParameter(APPLICATIONS);
    if (names != null)
    {
      StringTokenizer tokenizer = new StringTokenizer(names, " \t\r\n,");
      while (tokenizer.hasMoreTokens())
      {
        String name = tokenizer.nextToken();
        try
        {
          Suite.addInstalledApplication((Application)Class.forName(name).getConstructor(new Class[0]).newInstance(new Object[0]));
          Log.info("Installed application " + name);
        }
        catch (Exception e)
        {
          Log.error("Application " + name + " can't be installed: " + e);
          Log.error(e);
        }
      }
    }
    Suite.contextInitialized(event);
  }

  public void contextDestroyed(ServletContextEvent event)
  {
    Suite.contextDestroyed(event);
  }

  public void sessionCreated(HttpSessionEvent event)
  {
    Suite.sessionCreated(event);
  }

  public void sessionDestroyed(HttpSessionEvent event)
  {
    Suite.sessionDestroyed(event);
  }
}
