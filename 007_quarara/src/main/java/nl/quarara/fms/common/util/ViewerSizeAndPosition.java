package nl.quarara.fms.common.util;

import nl.quarara.vegas.SettingsStore;

/**
 * Position and size of the external invoice viewer of a user, kept in the settings store in the
 * same form as billing keeps them.
 */
public class ViewerSizeAndPosition extends nl.braravel.billing.util.ViewerSizeAndPosition {

	public ViewerSizeAndPosition() throws Exception {
		super();
	}

	/**
	 * A user (nor the default user) that never placed the viewer keeps the blank position and size.
	 */
	public void readValues(SettingsStore store) throws Exception {
		if (store.getValue("ExternalViewer", "SP") != null) {
			super.readValues(store);
		}
	}
}
