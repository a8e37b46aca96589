/*
 * All state is static. setProperties swaps the settings, and each message goes through write,
 * which filters by level, finds the calling class from the stack, filters by path prefixes, fills
 * the line template and prints under the class lock.
 */
package nl.quarara.jeelog;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * The suite's log. Messages are written to standard out (errors and warnings to standard
 * error) in the line format of the settings. InfoLevel decides which message types are
 * written: debug, info, warn or error (or 0 to 3); IncludePathList and ExcludePathList are
 * comma separated class name prefixes of the callers whose messages are kept or dropped.
 */
public class Log
{
  /**
   * The index is the numeric level.
   */
  private static final String[] TYPES = {"DEBUG", "INFO", "WARN", "ERROR"};

  /**
   * Starts at INFO, so debug messages are dropped until settings change it.
   */
  private static int level = 1;
  private static boolean printErrorStackTrace = true;
  private static String lineDefinition = "[%{MESSAGETYPE}%\t] [%{TIMESTAMP}%] - %{MESSAGE}%";
  private static String[] includePaths = new String[0];
  private static String[] excludePaths = new String[0];

  public static synchronized void setProperties(Properties properties)
  {
    // "warn" becomes "WARN" and sets 2, as "2" does; an unknown or absent value leaves the level
    // as it was.
    String infoLevel = properties.getProperty("InfoLevel", "").trim().toUpperCase();

    for (int i = 0; i < TYPES.length; i++)
    {
      if (infoLevel.equals(TYPES[i]) || infoLevel.equals(String.valueOf(i)))
      {
        level = i;
      }
    }

    // Empty keeps the current setting; any text other than "true" (any case) turns traces off.
    String print = properties.getProperty("PrintErrorStackTrace", "");

    if (print.length() > 0)
    {
      printErrorStackTrace = Boolean.valueOf(print).booleanValue();
    }

    String line = properties.getProperty("LineDefinition", "");

    if (line.trim().length() > 0)
    {
      lineDefinition = line;
    }

    // Unlike the other settings, an absent list resets to empty instead of keeping the old one.
    includePaths = split(properties.getProperty("IncludePathList"));
    excludePaths = split(properties.getProperty("ExcludePathList"));
  }

  /**
   * Whether debug messages are written.
   */
  public static boolean debug()
  {
    return level == 0;
  }

  public static void debug(String message)
  {
    write(0, message, null);
  }

  public static void info(String message)
  {
    write(1, message, null);
  }

  public static void warn(String message)
  {
    write(2, message, null);
  }

  public static void error(String message)
  {
    write(3, message, null);
  }

  public static void error(Throwable throwable)
  {
    write(3, String.valueOf(throwable), throwable);
  }

  private static String[] split(String list)
  {
    if (list == null || list.trim().length() == 0)
    {
      return new String[0];
    }

    String[] parts = list.split(",");

    for (int i = 0; i < parts.length; i++)
    {
      parts[i] = parts[i].trim();
    }

    return parts;
  }

  private static boolean accepted(String caller)
  {
    for (int i = 0; i < excludePaths.length; i++)
    {
      // Excludes are tested first, so they win over includes; empty entries are skipped.
      if (excludePaths[i].length() > 0 && caller.startsWith(excludePaths[i]))
      {
        return false;
      }
    }

    if (includePaths.length == 0)
    {
      return true;
    }

    for (int i = 0; i < includePaths.length; i++)
    {
      // An empty entry (from "a,,b") matches every caller.
      if (caller.startsWith(includePaths[i]))
      {
        return true;
      }
    }

    return false;
  }

  private static void write(int type, String message, Throwable throwable)
  {
    // Done before the stack walk, so dropped messages cost little.
    if (type < level)
    {
      return;
    }

    String caller = "";
    StackTraceElement[] stack = new Throwable().getStackTrace();

    if (stack.length > 2)
    {
      // Index 0 is write, 1 the public method, 2 its caller; this holds only while every public
      // method calls write directly.
      caller = stack[2].getClassName();
    }

    if (!accepted(caller))
    {
      return;
    }

    // MESSAGE is replaced last, so placeholders inside the message text are left as typed; a null
    // message shows as "null".
    String line = lineDefinition.replace("%{MESSAGETYPE}%", TYPES[type])
      .replace("%{TIMESTAMP}%", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()))
      .replace("%{CLASS}%", caller)
      .replace("%{THREAD}%", Thread.currentThread().getName())
      .replace("%{MESSAGE}%", String.valueOf(message));
    // WARN and ERROR go to standard error.
    PrintStream out = type >= 2 ? System.err : System.out;

    // Keeps a line and its stack trace together; it is the same monitor setProperties locks.
    synchronized (Log.class)
    {
      out.println(line);

      if (throwable != null && printErrorStackTrace)
      {
        throwable.printStackTrace(out);
      }
    }
  }
}
