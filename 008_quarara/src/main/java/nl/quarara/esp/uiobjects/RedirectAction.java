package nl.quarara.esp.uiobjects;

import nl.quarara.esp.adapter.Adapter;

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
	 * @param processId The process id of the adapter instance to go to
	 */
	public RedirectAction(String page, String method, int processId) {
		super(null, Adapter.getESPProcessId(page, String.valueOf(processId)), method);
	}

	public RedirectAction(Adapter adapter, String method) {
		super(null, adapter, method);
	}

	public String getTag() {
		return tag;
	}
}
