package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * A field to choose a file to upload. The screen that holds it must be a multipart screen; the
 * uploaded file is posted under the id of the field.
 */
public class FileSelectionField extends Field {
	private static final long serialVersionUID = 2271300391227914316L;
	protected static final String tag = "file-selection-field";

	public FileSelectionField(String label, int length) {
		super(label, "file");
		setLength(length);
	}

	public String getTag() {
		return tag;
	}

	/**
	 * @return The content of the uploaded file, or an empty array when no file was sent
	 */
	public byte[] getFileContent(DataObject object) {
		return object.getFile(getId());
	}

	/**
	 * The page sends a file, not a value, so the checks of a typed value do not apply; the action
	 * that reads the file checks its content.
	 */
	public void validate() throws Exception {
	}
}
