package nl.quarara.fms.common.adapters;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;

/**
 * The page a session that came in by single sign-on ends on after logoff: there is no login
 * screen to return to.
 */
public class LogoutAdapter extends Adapter {

	private static final long serialVersionUID = 1L;

	public static final String PAGE = LogoutAdapter.class.getName();

	public LogoutAdapter(DataObject dataObject) {
		super(dataObject);
	}

	public DataObject main(DataObject dataObject) throws Exception {
		return logout(dataObject);
	}

	public DataObject logout(DataObject dataObject) throws Exception {
		clearScreen(false, true, false);
		dataObject.addUIObject(new Header("logged-off", "screen_name"));
		dataObject.addUIObject(new Label("msg-logged-off"));
		killOtherProcesses();
		return dataObject;
	}
}
