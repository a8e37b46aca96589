package nl.quarara.esp.util;

import java.io.Serializable;

import nl.quarara.esp.renderer.JavaScriptInstructionSet;

/**
 * A second browser window (e.g. a document viewer) that the server opens, loads and closes
 * through script sent with the next response. The window is found by its name.
 */
public class BrowserWindow implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String url;

	private BrowserWindowParameters parameters;

	private boolean opened = false;

	public BrowserWindow(String name, String url, BrowserWindowParameters parameters) {
		this.name = name;
		this.url = url;
		this.parameters = parameters == null ? new BrowserWindowParameters() : parameters;
	}

	/**
	 * The address the window shows when it is opened; an open window goes there at once.
	 */
	public void load(String url) {
		this.url = url;
		if(opened) {
			open();
		}
	}

	public void open() {
		JavaScriptInstructionSet.addInstruction("window.open('" + escape(url) + "','" + escape(name) + "','" + escape(parameters.getFeatures()) + "');");
		opened = true;
	}

	public void close() {
		if(opened) {
			JavaScriptInstructionSet.addInstruction("window.open('','" + escape(name) + "').close();");
			opened = false;
		}
	}

	/**
	 * Brings the window of the application back to the front.
	 */
	public static void focusMainBrowserWindow() {
		JavaScriptInstructionSet.addInstruction("window.focus();");
	}

	private static String escape(String text) {
		if(text == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for(int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if(c == '\'' || c == '\\') {
				buffer.append('\\');
			}
			if(c == '<') {
				buffer.append("\\x3c");
			} else if(c == '\n' || c == '\r') {
				buffer.append(' ');
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
