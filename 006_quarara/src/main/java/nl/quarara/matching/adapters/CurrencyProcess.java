/*
 * Currency process that holds one CurrencyAdapter and starts it with the "show" action. The long
 * description is translated from a key, while the short description is returned as its key. It
 * names money.png as its icon.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class CurrencyProcess extends ProjectProcess 
{
    private static final long serialVersionUID = -8263421185247791684L;
   
    public static final String PAGE = CurrencyProcess.class.getName();
    public static final String START_PAGE = CurrencyAdapter.PAGE;
    public static final String START_ACTION = "show";
   
    public CurrencyProcess(DataObject dataObject) throws Exception
    {
        super(dataObject, PAGE);
        addAdapter(new CurrencyAdapter(this, dataObject));
    }
    
    public static String getStartPage()
    {
        // Combines the process and adapter names to give the first page to open.
        return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
    }
    
    public String getProcessPageName()
    {
        return PAGE;
    }
   
    public String getDefaultAction() { return START_ACTION; }
   
    public String getDescription()
    {
        return translate("Process.Currency");
    }
    
    public String getShortDescription()
	{
		return "Process.Currency.short";
	}
	
	public String getProcessIconUrl() { return "money.png"; }
}
