/*
 * Process with one adapter, ImportAdapter. Its start page joins this process's PAGE with that
 * adapter's PAGE, and the default action "show" opens the upload form. getDescription returns
 * translated text, but getShortDescription returns the key "Process.ImportSystemFile.short"
 * untranslated.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class ImportSystemFileProcess extends ProjectProcess
{
  private static final long serialVersionUID = 1L;
  public static final String PAGE = ImportSystemFileProcess.class.getName();
  public static final String START_PAGE = ImportAdapter.PAGE;
  public static final String START_ACTION = "show";

  public ImportSystemFileProcess(DataObject obj) throws Exception
  {
    super(obj, PAGE);
    addAdapter(new ImportAdapter(this, obj));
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
    return translate("Process.ImportSystemFile");
  }

  public String getShortDescription()
  {
    return "Process.ImportSystemFile.short";
  }

  public String getProcessIconUrl()
  {
    return "database_download.png";
  }

}
