/*
 * Shows a read-only screen with only a close button. It lists the application name and version
 * supplied by the subclass, then the system, FMS release, user id and name, and operation area
 * taken from the FMS connection helper. nvl turns null into empty and trims the rest. The release
 * and operation-area lookups are caught, so that a failure there shows an empty field instead of
 * breaking the screen.
 */
package nl.quarara.fms.common.adapters;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.common.api.FMSConnectionHelper;

/**
 * Information about the application: its name and version, and the FMS system, FMS release,
 * user and operation area of the session.
 */
public abstract class InfoAdapter extends Adapter {

	private static final long serialVersionUID = 1L;

	public InfoAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	protected abstract String getApplicationVersion();

	protected abstract String getApplicationName();

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		dataObject.addUIObject(new Header("info", "screen_name", "esp-header-info"));
		Panel panel = new Panel();
		panel.setForceBorder(true);
		FieldGroup group = new FieldGroup(null, 200, -1);
		group.add(field("application", getApplicationName()));
		group.add(field("version", getApplicationVersion()));
		group.add(field("system", nvl(FMSConnectionHelper.getSystem())));
		String fmsVersion;
		try {
			fmsVersion = FMSConnectionHelper.getFMSVersieReleasenummer();
		} catch (Exception e) {
			fmsVersion = "";
		}
		group.add(field("fms-version", nvl(fmsVersion)));
		// Id and name are joined with one space; when both are missing the field holds a single
		// space.
		group.add(field("user", nvl(FMSConnectionHelper.getLogonUserId()) + " " + nvl(FMSConnectionHelper.getLogonUserName())));
		String operationArea;
		try {
			operationArea = FMSConnectionHelper.getOperationArea();
		} catch (Exception e) {
			operationArea = "";
		}
		group.add(field("operationarea", nvl(operationArea)));
		panel.addUIObject(group);
		dataObject.addUIObject(panel);
		FloatBar buttonBar = new FloatBar();
		buttonBar.addAction(getCloseAction().setIcon("cancel.png"));
		dataObject.addUIObject(buttonBar);
		return dataObject;
	}

	private static Field field(String label, String value) {
		// The size argument is the value length with a floor of 10: a 4-character value gets 10
		// and a 25-character one gets 25. A null value would throw here, which is why the other
		// callers go through nvl.
		Field field = new Field(label, Field.TYPE_TEXT, label, value, Math.max(value.length(), 10));
		field.setReadonly(true);
		return field;
	}

	private static String nvl(String value) {
		return value == null ? "" : value.trim();
	}

	public String getShortDescription() {
		return "info";
	}
}
