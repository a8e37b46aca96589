/*
 * Supplies the approval application's name and version to the shared info screen, appending the
 * fix version when one is set.
 */
package nl.quarara.fms.approval.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.fms.approval.FixVersion;

public class InfoAdapter extends nl.quarara.fms.common.adapters.InfoAdapter {

	public InfoAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	protected String getApplicationVersion() {
		String version = "21.01.001";

		String fixVersion = FixVersion.getFixVersion();
		// A null or blank fix leaves the base; fix "2" gives "21.01.001 FIX 2".
		if (fixVersion != null && fixVersion.trim().length() > 0)
			version = version + " FIX " + fixVersion;
		return version;
	}

	protected String getApplicationName() {
		return "FMS Online Approval";
	}

}
