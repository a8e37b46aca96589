package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;

/**
 * An action that answers with a file (a download) instead of a screen.
 */
public abstract class BinaryAction extends Action {
	private static final long serialVersionUID = 4398290856620001574L;

	public BinaryAction(String label) {
		super(label);
		setIsDownloadAction(true);
	}

	/**
	 * @return The file to send to the user
	 */
	public abstract BinaryObject getBinaryObject(DataObject object) throws Exception;
}
