package nl.quarara.esp.adapter;

import java.io.Serializable;
import java.util.Vector;

/**
 * The adapters (processes) that are open in one session, in the order they were opened, and the
 * ones closed since the last request.
 */
public class ActiveProcesses implements Serializable
{
  private static final long serialVersionUID = 1L;

  private Vector processes = new Vector();
  private Vector closedProcesses = new Vector();
  private int lastProcessId;

  public synchronized int createProcessId()
  {
    return ++lastProcessId;
  }

  /**
   * A singleton takes the place of an earlier instance of its class.
   */
  public synchronized void addActiveProcess(Adapter adapter) throws Exception
  {
    Adapter present = getActiveProcessById(adapter.getESPProcessId());
    if (present != null)
      removeActiveProcess(present);
    processes.add(adapter);
  }

  public synchronized void removeActiveProcess(Adapter adapter)
  {
    if (processes.remove(adapter))
      closedProcesses.add(adapter);
  }

  /**
   * Finds a process by its key; a key with a process id also finds a singleton of that name.
   */
  public synchronized Adapter getActiveProcessById(String id)
  {
    if (id == null)
      return null;
    for (int i = 0; i < processes.size(); i++)
    {
      Adapter adapter = (Adapter)processes.get(i);
      if (id.equals(adapter.getESPProcessId()))
        return adapter;
    }
    int index = id.indexOf(nl.quarara.esp.helpers.UIObjectRepresentitive.PROCESS_ID_SEPERATOR);
    if (index > 0)
    {
      String name = id.substring(0, index);
      for (int i = 0; i < processes.size(); i++)
      {
        Adapter adapter = (Adapter)processes.get(i);
        if (adapter.isSingleton() && name.equals(adapter.getESPProcessId()))
          return adapter;
      }
    }
    return null;
  }

  /**
   * The open processes themselves; removing an adapter shows in this vector at once.
   */
  public Vector elements()
  {
    return processes;
  }

  public Vector getClosedProcesses()
  {
    return closedProcesses;
  }

  public synchronized void clearClosedProcesses()
  {
    closedProcesses.clear();
  }
}
