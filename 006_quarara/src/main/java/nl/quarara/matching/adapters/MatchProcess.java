/*
 * Sets up the matching process: the constructor registers a fixed list of adapters with the
 * process and then stores the process id in the session under "MainEspProcessId". The process
 * opens on MatchAdapter with the "show" action.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.matching.convert.ChangeAdapter;
import nl.quarara.matching.convert.ChangeRecordsAdapter;
import nl.quarara.matching.convert.ChangedDataWindow;
import nl.quarara.matching.convert.ChangedRecordsWindow;
import nl.quarara.matching.convert.CurrencyCodeWindow;

public class MatchProcess extends ProjectProcess {

  private static final long serialVersionUID = -5172300761026143064L;
  public static final String PAGE = MatchProcess.class.getName();
  public static final String START_PAGE = MatchAdapter.PAGE;
  public static final String START_ACTION = "show";

  /**
   * @param dataObject
   */
  public MatchProcess(DataObject dataObject) throws Exception {
    // The superclass is initialised with PAGE before any adapter is added; each adapter receives
    // this process and the same data object.
    super(dataObject, PAGE);

    addAdapter(new MatchAdapter(this, dataObject));
    addAdapter(new MatchAdapterTotal(this, dataObject));
    addAdapter(new MatchAdapterPrimary(this, dataObject));
    addAdapter(new MatchAdapterSecundary(this, dataObject));
    addAdapter(new MatchAdapterSettlement(this, dataObject));
    addAdapter(new MatchAdapterSettlementTotal(this, dataObject));
    addAdapter(new MatchDtaHorAdapter(this, dataObject));
    addAdapter(new EventAdapter(this, dataObject));
    addAdapter(new UserButtonInputAdapter(this, dataObject));
    addAdapter(new ReportAdapter(this, dataObject));
    addAdapter(new ActiveEnvironmentAdapter(this, dataObject, false));
    addAdapter(new EnvironmentAdapter(this, dataObject));
    addAdapter(new ChangeAdapter(this, dataObject));
    addAdapter(new ChangeRecordsAdapter(this, dataObject));
    addAdapter(new RevalueStartAdapter(this, dataObject));
    addAdapter(new SummaryAdapter(this, dataObject));
    addAdapter(new CurrencyCodeWindow(this, dataObject));
    addAdapter(new ChangedDataWindow(this, dataObject));
    addAdapter(new ChangedRecordsWindow(this, dataObject));

    // Written after all adapters are registered, under a fixed key.
    dataObject.setSessionAttribute("MainEspProcessId", getESPProcessId());
  }

  /**
   * Combines this process page with MatchAdapter's page into the name of the adapter that opens
   * first.
   */
  public static String getStartPage() {
    return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
  }

  /**
   * @see nl.quarara.matching.adapters.ProjectProcess#getProcessPageName()
   */
  public String getProcessPageName() {
    return PAGE;
  }

  /**
   * @see nl.quarara.esp.adapter.ESPProcess#getDefaultAction()
   */
  public String getDefaultAction() {
    return START_ACTION;
  }

  public String getDescription() {
    // The long description is returned translated, while getShortDescription returns its key
    // untranslated.
    return translate("Process.Matching");
  }

  public String getShortDescription() {
    return "Process.Matching.short";
  }

  public String getProcessIconUrl() {
    return "plugin.png";
  }

}
