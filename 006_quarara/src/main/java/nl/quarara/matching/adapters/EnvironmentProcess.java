/*
 * Process with one adapter, EnvironmentAdapter. Its start page joins this process's PAGE with that
 * adapter's PAGE, and the default action "show" opens the environment list. getDescription returns
 * translated text, but getShortDescription returns the untranslated key.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

/**
 * Maintenance of the environments (data libraries); administrators only.
 */
public class EnvironmentProcess extends ProjectProcess
{
	private static final long serialVersionUID = 1L;

	public static final String PAGE = EnvironmentProcess.class.getName();
	public static final String START_PAGE = EnvironmentAdapter.PAGE;
	public static final String START_ACTION = "show";

	public EnvironmentProcess(DataObject dataObject) throws Exception
	{
		super(dataObject, PAGE);
		addAdapter(new EnvironmentAdapter(this, dataObject));
	}

	public static String getStartPage()
	{
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}

	public String getProcessPageName()
	{
		return PAGE;
	}

	public String getDefaultAction() { return START_ACTION; }

	public String getDescription()
	{
		return translate("Process.Environment");
	}

	public String getShortDescription()
	{
		return "Process.Environment.short";
	}

	public String getProcessIconUrl() { return "database_gear.png"; }
}
