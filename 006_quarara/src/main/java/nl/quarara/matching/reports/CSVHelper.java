/*
 * Builds a semicolon-separated report in one shared buffer and returns it as bytes. The
 * constructor writes the selection block and the header row first. createCsv then appends one
 * quoted row for each element of the collection, in iteration order, using the values a subclass
 * returns from getRowValues. getExtraInfo and getExtraHeaderInfo let a subclass append more
 * columns to a row or header for the csv-c report type. The buffer is never reset, so a second
 * createCsv call appends the rows again.
 */
package nl.quarara.matching.reports;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.jeelog.Log;
import nl.quarara.matching.Constants;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.language.LanguageHelper;

public abstract class CSVHelper
{
  // Declaration of private variables.
  private Collection<?> collection;
  
  // Constant declaration
  public static final String FILETYPE = "csv";

  // Buffer holding the csv content.
  private StringBuffer sb = new StringBuffer();

  /**
   * Constructor for a csv report.
   */
  protected CSVHelper(String[][] selections, Collection<?> collection, String[] labels) throws Exception
  {
    // Kept for createCsv; a null collection fails there on its first use, not here.
    this.collection = collection;

    // Put selections in.
    if (selections != null)
    {
      // Each selection entry needs at least two elements and a non-null name, or this call fails.
      addSelections(selections);
    }

    // Put columns in.
    if (labels != null)
    {
      addTableHeader(labels);
    } 
  }

  public byte[] createCsv() throws Exception
  {
    if (Log.debug()) Log.debug("" + collection.size());

    // Add records.
    Iterator<?> iterator = collection.iterator();
    while (iterator.hasNext())
    {
      addRow(getRowValues(iterator.next()));
    }

    if (Log.debug()) Log.debug("" + sb.length());
    return sb.toString().getBytes();
  }

  public byte[] createCsv(ResultSet rs) throws Exception
  {
    return sb.toString().getBytes();
  }

  protected abstract String[] getRowValues(Object row) throws Exception;

  // Add selections, skipping password and system.
  protected void addSelections(String[][] selections)
  {
    for (int i = 0; i < selections.length; i++)
    {
      // Exact, case-sensitive match, so only these two spellings are left out.
      if (!selections[i][0].equals("Password") && !selections[i][0].equals("System"))
      {
        sb.append(LanguageHelper.getString("nl.quarara.matching.language", selections[i][0]));
        sb.append(';');
        if (selections[i][1] != null)
        {
          // An orderBy value is translated before it is written; any other value is written raw,
          // unquoted and unescaped, unlike the values addRow writes.
          if ("orderBy".equals(selections[i][0]))
          {
            sb.append(BOAdapter.transLateOrderBy(selections[i][1]));
          }
          else
          {
            sb.append(selections[i][1]);
          }
        }
        // A null value still ends the line, leaving just the label and a semicolon.
        sb.append(Constants.EOL);
      }
    }

    // Add date
    sb.append(DateHelper.getDate());
    // The date and time line is written even when every selection was skipped.
    sb.append(';');
    sb.append(DateHelper.getTime());
    sb.append(Constants.EOL);
  }

  // Add the table header
  protected void addTableHeader(String[] labels) throws Exception
  {
    // Each label is followed by a semicolon, so the header ends in a trailing separator, as rows
    // do.
    for (int i = 0; i < labels.length; i++)
    {
      sb.append(LanguageHelper.getString("nl.quarara.matching.language", labels[i]));
      sb.append(';');
    }
    sb.append(Constants.EOL);
  }

  // Add row to report.
  protected void addRow(String[] value) throws Exception
  {
    for (int i = 0; i < value.length; i++)
    {
      // Embedded double quotes in a value are doubled; a null value is written as null. A value
      // starting with =, +, - or @ gets a quote in front, so a spreadsheet does not take it as a
      // formula; a plain number such as -40,00 stays a number.
      sb.append('"');
      // A lone "-" or "+1e3" gets the quote, because the second pattern needs one or more digits,
      // dots or commas after the sign and nothing else.
      if (String.valueOf(value[i]).matches("(?s)[=+@-].*") && !String.valueOf(value[i]).matches("[-+][0-9.,]+"))
      {
        sb.append('\'');
      }
      sb.append(String.valueOf(value[i]).replace("\"", "\"\""));
      sb.append('"');
      sb.append(';');
    }
    sb.append(Constants.EOL);
  }
  
  protected String[] getExtraInfo(String reportType, String[] value, MatchDtaHor matchDtaHor) throws Exception
  {
    // Only the exact string csv-c widens the row; a null reportType fails here.
    if (reportType.equals("csv-c"))
    {
      String[] moreValues = MatchDtaHorBO.getExtraInfo(matchDtaHor);
      // Extra values follow the given ones, so 3 values plus 2 extras give a 5-column row.
      String[] allValues = new String[value.length + moreValues.length];
      System.arraycopy(value, 0, allValues, 0, value.length);
      System.arraycopy(moreValues, 0, allValues, value.length, moreValues.length);
      return allValues;
    }
    else
    {
      return value;
    }    
  }

  protected String[] getExtraHeaderInfo(String reportType, String[] value, MatchSource matchSource, boolean primary) throws Exception
  {
    if (reportType.equals("csv-c"))
    {
      // The primary flag is passed on as given, so the extra header columns match the side that
      // the row data comes from.
      String[] moreValues = MatchDtaHorBO.getExtraHeaderInfo(matchSource, primary);
      String[] allValues = new String[value.length + moreValues.length];
      System.arraycopy(value, 0, allValues, 0, value.length);
      System.arraycopy(moreValues, 0, allValues, value.length, moreValues.length);
      return allValues;
    }
    else
    {
      return value;
    }
  }
}
