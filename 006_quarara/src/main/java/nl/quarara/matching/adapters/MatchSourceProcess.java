/*
 * Defines a process identified by its class name that bundles MatchSourceAdapter and
 * ToleranceAdapter. It starts on MatchSourceAdapter's page with the "show" action.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class MatchSourceProcess extends ProjectProcess
{
	private static final long serialVersionUID = 864581997889236256L;
	public static final String PAGE = MatchSourceProcess.class.getName();
	public static final String START_PAGE = MatchSourceAdapter.PAGE;
	public static final String START_ACTION = "show";
	 
	public MatchSourceProcess(DataObject caller) throws Exception
	{
		
		super(caller,PAGE);
		// Both adapters are registered in this order and get the same caller.
		addAdapter(new MatchSourceAdapter(this,caller));
		addAdapter(new ToleranceAdapter(this,caller));
	}
	
	public static String getStartPage()
	{
		// Combines this process's page name with MatchSourceAdapter's page to form the start page
		// name.
		return ESPProcess.getProcessAdapterName(MatchSourceProcess.PAGE,START_PAGE);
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
		return translate("Process.MatchSource");
	}

	public String getShortDescription()
	{
		return "Process.MatchSource.short";
	}

	public String getProcessIconUrl()
	{
		return "table_relationship.png";
	}
}
