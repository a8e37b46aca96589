/*
 * Builds a window in which the user picks a currency from the CURRENCY table of the schema that
 * belongs to the secondary record kept in the session. show must run first: it stores the record's
 * DBData in a field, which getCurrencyCodes then uses for its query, and it sets the window field
 * that both actions and back rely on. Pressing OK copies the chosen value into the
 * "SessionAttr_Currency" session attribute and closes the window. Pressing back closes the window
 * and routes to this class's back method, which redirects to the adapter and method that were
 * stored in the session beforehand.
 */
package nl.quarara.matching.convert;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.adapters.DescribableReferenceField;
import nl.quarara.matching.adapters.ProjectProcessAwareAdapter;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.ui.Describable;
import nl.quarara.matching.ui.GeneralHelper;

public class CurrencyCodeWindow extends ProjectProcessAwareAdapter
{
  public static final String PAGE = CurrencyCodeWindow.class.getName();

  private static final long serialVersionUID = 1L;
  
  private DescribableReferenceField currencyField;
  private DBData                    dbData;
  private Window                    window;
  private Panel                     panel;
  private HeaderPanel               headerPanel;

  public CurrencyCodeWindow(ESPProcess process, DataObject dataObject) throws Exception
  {
    super(process, dataObject);
  }
  
  public DataObject show(DataObject dataObject) throws Exception
  {
    MatchDtaHor record = (MatchDtaHor) dataObject.getSessionAttribute("SessionAttr_SecundaryRecord");
    dbData = record.getDBData();

    window = new Window();
    window.setLabel("Label.ChooseCurrency");


    panel = new Panel();
    headerPanel = new HeaderPanel();
    // The choices come from getCurrencyCodes, so the list reflects the database at the moment the
    // window is opened. Because the field is mandatory, a value is required before OK.
    currencyField = new DescribableReferenceField("FIS_BBVLK", getCurrencyCodes(), 20, false);
    currencyField.setMandatory(true);
    headerPanel.addUIObject(currencyField);
    panel.addUIObject(headerPanel);
    FloatBar fb = new FloatBar();
    
    // OK stores the selection and closes the window; its chained setters route the request to the
    // show method of the ChangedDataWindow page.
    Action ok = new Action("OK")
    {
      private static final long serialVersionUID = 1L;

      public boolean execute(DataObject dataObject) throws Exception
      {
        // The value is stored as a session attribute so it is still available after this window
        // has closed.
        dataObject.setSessionAttribute("SessionAttr_Currency", currencyField.getValue());
        getWindow().closeWindow(dataObject);
        return false; 
      }
    }.setAdapter(getProcessAdapterPageName(ChangedDataWindow.PAGE)).setMethod("show").setIcon("tick.png");
    
    // Back only closes the window itself; its setters route the request to this class's back
    // method, which does the redirect.
    Action back = new Action("back")
    {
      private static final long serialVersionUID = 1L;

      public boolean execute(DataObject dataObject) throws Exception
      {
        getWindow().closeWindow(dataObject);
        return false; 
      }
    }.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("arrow_left.png");
    
    fb.addAction(ok);
    fb.addAction(back);
    panel.addUIObject(fb);
    window.add(panel);
    dataObject.addUIObject(window);	
    
    return dataObject;
  }
  
  /**
   * Reads the target adapter and method from two session attributes, removes this window from the
   * screen, and adds a redirect for the current process id. It uses the window field set in show,
   * so show must have run first.
   */
  public DataObject back(DataObject dataObject) throws Exception
  {
    String adapter = (String) dataObject.getSessionAttribute("SessionAttr_BackAdapter");
    String method = (String) dataObject.getSessionAttribute("SessionAttr_BackMethod");
    dataObject.getScreen().removeUIObject(window, false);
    dataObject.addUIObject(new RedirectAction(adapter, method, getProcess().getProcessId()));
    return dataObject;
  }
  
  /**
   * Selects ISOCODE and DESCR from the CURRENCY table in dbData's schema, keeping only rows whose
   * currencyF is not a single blank. Each row becomes a Describable(id, description), in the order
   * the query returns them. An empty result gives an empty list. Both columns are cast to String.
   */
  private Collection<Describable> getCurrencyCodes() throws Exception
  {
    ArrayList<Describable> list = new ArrayList<Describable>();
    
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT ISOCODE, DESCR FROM ");
    sb.append(dbData.getSchema()+".CURRENCY ");
    sb.append("WHERE currencyF <> ' '");
    
    Object[][] result = GeneralHelper.executeQuery(sb.toString(), dbData);
    if(result.length > 0)
    {
      for (int i = 0; i < result.length; i++)
      {
        String id = (String) result[i][0];
        String description = (String) result[i][1];
        
        list.add(new Describable(id, description));
      }
    }
    
    return list;
  }
  
  /**
   * Lets the anonymous actions reach the window built in show; it is null until show has run.
   */
  private Window getWindow() 
  {
    return window;
  }
}
