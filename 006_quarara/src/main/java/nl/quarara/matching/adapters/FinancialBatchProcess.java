/*
 * Defines the financial batch process, whose single adapter is FinancialBatchAdapter, entered
 * through that adapter's show action. It also supplies the page name, the translated description,
 * the short-description key and the icon.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class FinancialBatchProcess extends ProjectProcess
{
    private static final long serialVersionUID = 3127750791968268255L;
    public static final String PAGE           = FinancialBatchProcess.class.getName();
    /**
     * Start page and start action together send the process to FinancialBatchAdapter.show, which
     * builds the screen on its first call.
     */
    public static final String START_PAGE     = FinancialBatchAdapter.PAGE;
    public static final String START_ACTION   = "show";
   
    public FinancialBatchProcess(DataObject object) throws Exception
    {
        super(object,PAGE);
        addAdapter(new FinancialBatchAdapter(this, object));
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
		return translate("Process.FinBatch");
	}

    public String getShortDescription()
	{
		// Unlike getDescription, this returns the language key itself without translating it.
		return "Process.FinBatch.short";
	}

	public String getProcessIconUrl()
    {
        return "compress.png";
    }

}
