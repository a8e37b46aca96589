/*
 * Process that holds the one UserToolInvokeAdapter and starts on that adapter's page with its show
 * action; getStartPage combines the process page and the adapter page into the name that opens it.
 */
package nl.quarara.matching.usertool;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.matching.adapters.ProjectProcess;

/**
 * Process that runs a user tool (a UserTool class of this package, chosen by its name).
 */
public class UserToolProcess extends ProjectProcess {
	private static final long serialVersionUID = 1L;

	public static final String PAGE = UserToolProcess.class.getName();
	public static final String START_PAGE = UserToolInvokeAdapter.PAGE;
	public static final String START_ACTION = "show";

	public UserToolProcess(DataObject dataObject) throws Exception {
		super(dataObject, PAGE);
		addAdapter(new UserToolInvokeAdapter(this, dataObject));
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
		return translate("Process.UserTool");
	}

	/**
	 * Returns the text key itself, untranslated, unlike getDescription.
	 */
	public String getShortDescription() {
		return "Process.UserTool.short";
	}
}
