/*
 * Process that hosts a single ApplicationAdapter and starts it with show. It also supplies a
 * translated description, an untranslated short key and an icon name. getStartPage addresses the
 * adapter inside this process.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class ApplicationProcess extends ProjectProcess {
    private static final long serialVersionUID = 3127750791968268255L;

    public static final String PAGE = ApplicationProcess.class.getName();
    public static final String START_PAGE = ApplicationAdapter.PAGE;
    public static final String START_ACTION = "show";

    public ApplicationProcess(DataObject dataObject) throws Exception {
        super(dataObject, PAGE);
        // No finish flag is passed here; the adapter places finish in its maintenance panel
        // itself.
        addAdapter(new ApplicationAdapter(this, dataObject));
    }

    public static String getStartPage() {
        return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
    }

    public String getProcessPageName() {
        return PAGE;
    }

    public String getDefaultAction() {
        return START_ACTION;
    }

    public String getDescription() {
        return translate("Process.Application");
    }

    public String getShortDescription() {
        return "Process.Application.short";
    }

    public String getProcessIconUrl() {
        return "application.png";
    }
}
