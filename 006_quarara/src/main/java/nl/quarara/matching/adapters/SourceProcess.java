/*
 * Groups the source, source-field and script adapters into one process page. It names the source
 * adapter and its show action as the place to start, and supplies the process's description keys
 * and icon.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

/**
 * Process for maintaining sources, their fields and scripts.
 * 
 */
public class SourceProcess extends ProjectProcess
{
	private static final long	serialVersionUID	= 7294788337030260954L;

	public static final String	PAGE				= SourceProcess.class.getName();

	/**
	 * New instance.
	 *
	 * @param dataObject the data object
	 * @throws Exception the exception
	 */
	public SourceProcess(DataObject dataObject) throws Exception
	{
		super(dataObject, PAGE);
		// The adapters are registered in this order: sources, their fields, their scripts.
		addAdapter(new SourceAdapter(this, dataObject));
		addAdapter(new SourceFieldAdapter(this, dataObject));
		addAdapter(new ScriptAdapter(this, dataObject));
	}

	public static final String	START_PAGE	= SourceAdapter.PAGE;
	public static final String	START_ACTION	= "show";

	public static String getStartPage()
	{
		// Combines the process page and the start adapter's page into the name the framework uses
		// to open this process.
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
		// The long description is translated here, while getShortDescription returns its key
		// untranslated.
		return translate("Process.source");
	}

	public String getShortDescription()
	{
		return "Process.source.short";
	}

	public String getProcessIconUrl()
	{
		return "door_in.png";
	}
}
