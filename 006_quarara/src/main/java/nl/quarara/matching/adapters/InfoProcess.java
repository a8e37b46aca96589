/*
 * Groups the information screen with the matching, event and external adapters it can lead to,
 * registering seven adapters in one process. InfoAdapter.show is the entry point, and the process
 * name, start page and icon are exposed through the overrides.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class InfoProcess extends ProjectProcess
{
	private static final long serialVersionUID = 6811776579417013810L;
	public static final String PAGE = InfoProcess.class.getName();
	/**
	 * The process starts on InfoAdapter with START_ACTION "show", the method that builds the match
	 * source list.
	 */
	public static final String START_PAGE = InfoAdapter.PAGE;
	public static final String START_ACTION = "show";

	public InfoProcess(DataObject dataObject) throws Exception
	{
		super(dataObject, PAGE);

		// Maak de adapters beschikbaar...
		addAdapter(new InfoAdapter(this, dataObject));
		// InfoAdapter redirects to MatchAdapterTotal, MatchAdapterPrimary and MatchDtaHorAdapter,
		// so those adapters must be registered here for the redirects to resolve.
		addAdapter(new MatchAdapterTotal(this, dataObject));
		addAdapter(new MatchAdapterPrimary(this, dataObject));
		addAdapter(new MatchAdapterSecundary(this, dataObject));
		addAdapter(new MatchDtaHorAdapter(this, dataObject));
		addAdapter(new EventAdapter(this, dataObject));
		addAdapter(new ExternalAdapter(this, dataObject));
	}

	public static String getStartPage()
	{
		// This method is static, so the start page can be found without an instance, by combining
		// this process's page name with InfoAdapter's.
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
		return translate("Process.Info");
	}

	public String getShortDescription()
	{
		// Unlike getDescription, the short description is returned as an untranslated key.
		return "Process.Info.short";
	}

	public String getProcessIconUrl()
	{
		return "information.png";
	}
}
