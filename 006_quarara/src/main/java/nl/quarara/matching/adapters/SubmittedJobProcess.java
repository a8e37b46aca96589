/*
 * Registers SubmittedJobAdapter as this process's only adapter and starts at that adapter's show
 * method. getStartPage combines this process's page name with the adapter's page. getDescription
 * returns a translated text, while getShortDescription returns the untranslated key.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class SubmittedJobProcess extends ProjectProcess {
	private static final long serialVersionUID = 3220863253073368960L;

	public static final String PAGE = SubmittedJobProcess.class.getName();
	public static final String START_PAGE = SubmittedJobAdapter.PAGE;
	public static final String START_ACTION = "show";

	public SubmittedJobProcess(DataObject object) throws Exception {
		super(object, PAGE);
		addAdapter(new SubmittedJobAdapter(this, object));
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
		return translate("Process.SubmittedJobs");
	}

	public String getShortDescription() {
		return "Process.SubmittedJobs.short";
	}

	public String getProcessIconUrl() {
		return "clock.png";
	}
}
