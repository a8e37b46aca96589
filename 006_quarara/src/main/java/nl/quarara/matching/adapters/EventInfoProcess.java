/*
 * Defines the event-info process. The constructor registers the choice adapter and then
 * EventInfoAdapter. Entry goes to the choice adapter's page, qualified by this process, through
 * "show".
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class EventInfoProcess extends ProjectProcess
{
  private static final long serialVersionUID = -7646622596782934155L;

  public final static String PAGE = EventInfoProcess.class.getName();
  public static final String START_PAGE = EventInfoChoiceAdapter.PAGE;
  public static final String START_ACTION = "show";

  public EventInfoProcess(DataObject obj) throws Exception
  {
    super(obj, PAGE);
    addAdapter(new EventInfoChoiceAdapter(this, obj));
    addAdapter(new EventInfoAdapter(this, obj));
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
    // Returns the translated text, while getShortDescription returns the untranslated key.
    return translate("Process.EventInfo"); 
  }

  public String getShortDescription()
  {
    return "Process.EventInfo"; 
  }

  public String getProcessIconUrl()
  {
    return "database.png";
  }

}
