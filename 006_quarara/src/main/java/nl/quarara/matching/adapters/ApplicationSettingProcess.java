/*
 * Settings process that holds one ApplicationSettingAdapter and starts it with the "show" action.
 * The long description is translated from a key, but the short description is returned as an
 * untranslated key.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class ApplicationSettingProcess extends ProjectProcess 
{
	private static final long serialVersionUID = -2819154517749567407L;
	public static final String PAGE = ApplicationSettingProcess.class.getName();
	public static final String START_PAGE = ApplicationSettingAdapter.PAGE;
	public static final String START_ACTION = "show";
	
	public ApplicationSettingProcess(DataObject dataObject) throws Exception
	{
		super(dataObject, PAGE);
    	addAdapter(new ApplicationSettingAdapter(this, dataObject));
	}

	public static String getStartPage()
	{
		// Combines the process name with the adapter name to give the page to open first.
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}

	public String getProcessPageName()
	{
		return PAGE;
	}

	public String getDefaultAction() { return START_ACTION; }

	public String getDescription()
	{
		return translate("Process.Settings");
	}

	public String getShortDescription()
	{
		// Returned untranslated, unlike getDescription.
		return "Process.Settings.short"; 
	}
	
    public String getProcessIconUrl() {return "wrench.png";}
}
