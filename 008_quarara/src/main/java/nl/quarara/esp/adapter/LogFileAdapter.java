package nl.quarara.esp.adapter;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.LogFileHelper;

/**
 * Lists the log files of the server (LogFileHelper.getLogRoot()) to view, download or delete.
 */
public class LogFileAdapter extends ReportFileAdapter
{
  private static final long serialVersionUID = 1L;

  public LogFileAdapter(DataObject dataObject)
  {
    super(dataObject);
    setBasePath(LogFileHelper.getLogRoot());
  }

  protected String getTitle()
  {
    return "Title.LogFiles";
  }

  /**
   * The list with a close action, as the menus open it.
   */
  public DataObject showWithClose(DataObject dataObject) throws Exception
  {
    setCloseShown(true);
    return show(dataObject);
  }
}
