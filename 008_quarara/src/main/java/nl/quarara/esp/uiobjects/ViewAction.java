/*
 * Opens a centered window with a combo box of skins: a "default" option with an empty value, then
 * each style sheet found in the configured CSS folder except the main one. Choosing OK switches
 * the session's skin, closes the window and reloads the page.
 */
package nl.quarara.esp.uiobjects;

import java.util.Iterator;
import java.util.Set;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.SuperDataObject;
import nl.quarara.esp.renderer.JavaScriptInstructionSet;
import nl.quarara.esp.servlet.ESPSessionContext;

/**
 * Lets the user choose the view (skin) of the pages: one of the style sheets next to the main style
 * sheet of the configuration.
 */
public class ViewAction extends Action {
	private static final long serialVersionUID = 8866612103367709466L;
	private static final String MAIN_STYLE_SHEET = "esp.css";

	public ViewAction() {
		super("view");
	}

	public boolean execute(DataObject object) throws Exception {
		final Window window = new Window();
		window.setLabel("view");
		window.setLeft("centered");
		window.setTop("centered");
		final ComboBox skins = new ComboBox("skin");
		skins.addOption("default", "");
		String cssPath = object.getConfiguration().getCssPath();
		// getResourcePaths wants a directory path ending in '/', so one is added when missing; it
		// returns null when there is no such folder.
		Set paths = ESPSessionContext.getSession().getServletContext().getResourcePaths(cssPath.endsWith("/") ? cssPath : cssPath + "/");
		if (paths != null) {
			for (Iterator it = paths.iterator(); it.hasNext();) {
				String path = (String) it.next();
				String file = path.substring(path.lastIndexOf('/') + 1);
				// The option label and value are the file name without ".css", e.g. "dark.css"
				// gives "dark".
				if (file.endsWith(".css") && !file.equals(MAIN_STYLE_SHEET))
					skins.addOption(file.substring(0, file.length() - 4), file.substring(0, file.length() - 4));
			}
		}
		// Preselects the skin already kept in the session, so the box opens on the current choice.
		String current = (String) object.getSessionAttribute("esp_skin");
		if (current != null)
			skins.setSelectedOptionValue(current);
		FieldGroup group = new FieldGroup();
		group.add(skins);
		window.add(group);
		FloatBar bar = new FloatBar();
		bar.addAction(new Action("button-ok") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				((SuperDataObject) object).changeSkin(skins.getSelectedOptionValue());
				window.closeWindow(object);
				JavaScriptInstructionSet.addInstruction("location.reload();");
				return true;
			}
		}.setDefault(true).setIcon("tick.png"));
		window.add(bar);
		object.addUIObject(window);
		return true;
	}
}
