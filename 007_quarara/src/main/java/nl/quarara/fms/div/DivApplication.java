package nl.quarara.fms.div;

import nl.quarara.vegas.suite.ApplicationAdapter;

/**
 * FMS Invoer Verplichtingen ("div") in the suite: budget holders enter purchase commitments and
 * send them to FMS. Its screens are those of the ESP configuration "div" (login
 * nl.quarara.fms.div.adapters.LoginAdapter, start page MainAdapter).
 */
public class DivApplication extends ApplicationAdapter {

	public static final String APPLICATION = "div";

	public String getApplicationName() {
		return APPLICATION;
	}

	public String getApplicationLabel() {
		return "FMS Invoer Verplichtingen";
	}

	public String getTextCodePaths() {
		return "nl/quarara/fms/div/Texts";
	}
}
