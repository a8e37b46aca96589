package nl.quarara.emap.session;

import nl.quarara.vegas.suite.ApplicationAdapter;

/**
 * The e-mapping application ("emap") in the suite: its texts. Its start (StartStopServlet) and
 * version answer (ServiceServlet) are servlets of web.xml; its screens are those of the ESP
 * configuration "emap" (login Login, menu SharedMenuBar).
 */
public class EMappingApplication extends ApplicationAdapter {

	public String getApplicationName() {
		return "emap";
	}

	public String getApplicationLabel() {
		return "eMapping";
	}

	public String getTextCodePaths() {
		return "nl/quarara/emap/uiobjects/Texts";
	}
}
