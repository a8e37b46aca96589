/*
 * Builds a window holding one file field and one action. When the action runs, it reads the chosen
 * file's bytes and closes the window. It then hands the bytes to the adapter given to getWindow,
 * or adds an error message when no content came in. getWindow builds a fresh window and field on
 * each call and stores them in the fields the action reads.
 */
package nl.quarara.emap.uiobjects;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Window;

/**
 * A window in which the user chooses a file; its content goes to update(byte[], DataObject) of the
 * adapter that opened the window.
 */
public class FileSelectWindow implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String actionLabel;
	private FileSelectionField fileField;
	private Window window;

	public FileSelectWindow(String title, String actionLabel) {
		this.title = title;
		this.actionLabel = actionLabel;
	}

	public Window getWindow(final Adapter adapter) throws Exception {
		window = new Window();
		window.setLabel(title);
		fileField = new FileSelectionField("Bestand", 50);
		window.add(fileField);
		FloatBar bar = new FloatBar();
		Action ok = new Action(actionLabel) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				byte[] bytes = fileField.getFileContent(dataObject);
				// The window is closed before the check, so on an empty file it is gone and only
				// the "no_file_selected" message remains to show.
				window.closeWindow(dataObject);
				// Null and zero-length content both count as no file, and the adapter is then not
				// called.
				if (bytes == null || bytes.length == 0) {
					dataObject.addUIObject(new Message("no_file_selected", "error"));
					return true;
				}
				adapter.update(bytes, dataObject);
				return true;
			}
		};
		bar.addAction(ok);
		window.add(bar);
		return window;
	}
}
