package nl.quarara.esp.uiobjects;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.helpers.UIObjectRepresentitive;

/**
 * Put on the screen by an adapter to have ESP go on with another page (adapter) and method;
 * ESP takes it off the screen with consumeRedirectAction.
 */
public class RedirectAction extends Action {
	private static final long serialVersionUID = -4120264856062934049L;
	protected static final String tag = "redirectAction";

	public RedirectAction(String page, String method) {
		super(null, page, method);
	}

	/**
	 * @param processId The process id of the adapter instance to go to; a page that already ends
	 *        in it (as ProcessAwareAdapter.getProcessAdapterPageName gives) is taken as it is
	 */
	public RedirectAction(String page, String method, int processId) {
		super(null, page.endsWith(UIObjectRepresentitive.PROCESS_ID_SEPERATOR + processId) ? page : Adapter.getESPProcessId(page, String.valueOf(processId)), method);
	}

	public RedirectAction(Adapter adapter, String method) {
		super(null, adapter, method);
	}

	public String getTag() {
		return tag;
	}
}
