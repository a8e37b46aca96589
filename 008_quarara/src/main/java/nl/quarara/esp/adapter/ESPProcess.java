package nl.quarara.esp.adapter;

import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.esp.dataobject.DataObject;

/**
 * A process: a group of ProcessAwareAdapters that work together under one process id and one
 * task bar entry. Its pages are addressed as process name, NAME_SEPERATOR, adapter name.
 */
public abstract class ESPProcess extends Adapter
{
  private static final long serialVersionUID = 1L;

  public static final String NAME_SEPERATOR = ":";

  private String processName;
  private ArrayList adapters = new ArrayList();
  private Adapter activeAdapter;
  private HashMap attributes = new HashMap();

  public ESPProcess(DataObject dataObject, String processName)
  {
    super(dataObject);
    this.processName = processName;
  }

  public static String getProcessAdapterName(String processName, String adapterName)
  {
    return processName + NAME_SEPERATOR + adapterName;
  }

  public String getAdapterClassName()
  {
    return processName;
  }

  public void addAdapter(ProcessAwareAdapter adapter)
  {
    adapters.add(adapter);
  }

  /**
   * Finds a page of this process by its adapter name; the page found is the one the process is
   * at, so the task bar and resume come back to it.
   */
  public Adapter getAdapterByName(String adapterName)
  {
    for (int i = 0; i < adapters.size(); i++)
    {
      Adapter adapter = (Adapter)adapters.get(i);
      if (adapter.getAdapterClassName().equals(adapterName))
      {
        activeAdapter = adapter;
        return adapter;
      }
    }
    return null;
  }

  /**
   * A value the pages of this process share.
   */
  public Object getAttribute(String key)
  {
    return attributes.get(key);
  }

  public void setAttribute(String key, Object value)
  {
    attributes.put(key, value);
  }

  public void removeAttribute(String key)
  {
    attributes.remove(key);
  }

  public String getPageName()
  {
    return activeAdapter != null ? activeAdapter.getPageName() : super.getPageName();
  }

  /**
   * Shows the page the process is at, or its first page.
   */
  public DataObject resume(DataObject dataObject) throws Exception
  {
    Adapter adapter = activeAdapter;
    if (adapter == null && adapters.size() > 0)
      adapter = (Adapter)adapters.get(0);
    if (adapter == null)
      return super.resume(dataObject);
    return adapter.resume(dataObject);
  }

  public void destroyAdapter(DataObject dataObject) throws Exception
  {
    dataObject.getActiveProcesses().removeActiveProcess(this);
  }
}
