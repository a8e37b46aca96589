/*
 * Process that hosts a single ActiveEnvironmentAdapter and starts it through its show method.
 * getStartPage combines the process page name with the adapter page name to address that adapter
 * inside the process.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class ActiveEnvironmentProcess extends ProjectProcess {
    private static final long serialVersionUID = -4251410813653210732L;

    public static final String PAGE = ActiveEnvironmentProcess.class.getName();
    public static final String START_PAGE = ActiveEnvironmentAdapter.PAGE;
    public static final String START_ACTION = "show";

    public ActiveEnvironmentProcess(DataObject dataObject) throws Exception {
        super(dataObject, PAGE);
        // Passing true adds the finish button, so the user can close this process without picking
        // an environment.
        addAdapter(new ActiveEnvironmentAdapter(this, dataObject, true)); // allow finishing this process by finish button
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
        return translate("Process.ActiveEnvironment");
    }

    public String getShortDescription() {
        // Returns the untranslated key, whereas getDescription returns translated text.
        return "Process.ActiveEnvironment.short";
    }
}
