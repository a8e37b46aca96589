/*
 * Defines the reorganize process: it registers one ReorganizeAdapter and starts on that adapter's
 * show action, and getStartPage combines the process and adapter page names. The other getters
 * supply the page name, title, short title key and icon.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class ReorganizeProcess extends ProjectProcess
{
    private static final long serialVersionUID = 7939544753489718062L;

    public static final String PAGE = ReorganizeProcess.class.getName();

    public static final String START_PAGE = ReorganizeAdapter.PAGE;

    public static final String START_ACTION = "show";

    public ReorganizeProcess(DataObject dataObject) throws Exception
    {
        super(dataObject, PAGE);
        addAdapter(new ReorganizeAdapter(this, dataObject));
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
        return translate("Process.Reorganize");
    }

    /**
     * Unlike getDescription, which translates its key, this returns the key untranslated.
     */
    public String getShortDescription()
    {
        return "Process.Reorganize.short";
    }

    public String getProcessIconUrl()
    {
        return "database_gear.png";
    }
}
