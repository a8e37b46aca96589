/*
 * Defines a process holding only an ExportAdapter. getStartPage qualifies that adapter's page by
 * this process's name, and entry uses its "show" action. getDescription translates its key, while
 * getShortDescription returns an untranslated ".short" key.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class ExportSystemFileProcess extends ProjectProcess
{
  private static final long serialVersionUID = -1599652630376647567L;
  public static final String PAGE = ExportSystemFileProcess.class.getName();
  public static final String START_PAGE = ExportAdapter.PAGE;
  public static final String START_ACTION = "show";

  public ExportSystemFileProcess(DataObject obj) throws Exception
  {
    super(obj, PAGE);
    addAdapter(new ExportAdapter(this, obj));
  }

  public static String getStartPage()
  {
    return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
  }

  public String getProcessPageName()
  {
    return PAGE;
  }

  public String getDefaultAction()
  {
    return START_ACTION;
  }

  public String getDescription()
  {
    return translate("Process.ExportSystemFile");
  }

  public String getShortDescription()
  {
    return "Process.ExportSystemFile.short";
  }

  public String getProcessIconUrl()
  {
    return "database_upload.png";
  }

}
