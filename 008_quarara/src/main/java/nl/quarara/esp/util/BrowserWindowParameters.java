package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * The features of a BrowserWindow as window.open takes them.
 */
public class BrowserWindowParameters implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean resizable = false;

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	/**
	 * @return the features text of window.open, e.g. "resizable=yes"
	 */
	public String getFeatures() {
		return "resizable=" + (resizable ? "yes" : "no");
	}
}
