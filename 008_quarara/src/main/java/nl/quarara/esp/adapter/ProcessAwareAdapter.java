package nl.quarara.esp.adapter;

import nl.quarara.esp.dataobject.DataObject;

/**
 * An adapter that is one page of an ESPProcess. It shares the process id of its process and is
 * addressed as "process:adapter", so it is found through the process.
 */
public abstract class ProcessAwareAdapter extends Adapter
{
  private static final long serialVersionUID = 1L;

  private ESPProcess process;

  public ProcessAwareAdapter(ESPProcess process, DataObject dataObject)
  {
    super(dataObject);
    this.process = process;
  }

  public ESPProcess getProcess()
  {
    return process;
  }

  public int getProcessId()
  {
    return process.getProcessId();
  }

  /**
   * The esp_page value of the named adapter of this adapter's process.
   */
  public String getProcessAdapterPageName(String adapterName)
  {
    return getESPProcessId(ESPProcess.getProcessAdapterName(process.getAdapterClassName(), adapterName), String.valueOf(getProcessId()));
  }

  public String getPageName()
  {
    return getProcessAdapterPageName(getAdapterClassName());
  }

  public String getDefaultAction()
  {
    return process.getDefaultAction();
  }

  /**
   * The pages of a process end with it.
   */
  public void destroyAdapter(DataObject dataObject) throws Exception
  {
    process.destroyAdapter(dataObject);
  }
}
