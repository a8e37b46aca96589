/*
 * Import runs in three requests. show builds a new upload form on every call. read decodes the
 * uploaded bytes, keeps the text in importString and shows it in an ImportPanel. doImport hands
 * that text, the panel with the user's choices, the overwrite checkbox and dbData to ImportHelper,
 * then finishes the process. The fields carry state from one request to the next, so the three
 * must run in this order.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.matching.ImportHelper;

/**
 * Imports a system file made by the export into the active environment: the file is uploaded,
 * its contents shown per data type (ImportPanel), and the chosen types written by ImportHelper.
 */
public class ImportAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = 1L;
	public static final String PAGE = ImportAdapter.class.getName();

	private FileSelectionField file;
	private CheckBox overWrite;
	private ImportPanel importPanel;
	private String importString;

	/**
	 * With validation on, the mandatory file field is checked before read runs.
	 */
	private Action read = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE))
		.setMethod("read").setValidationEnabled(true).setIcon("tick.png");
	private Action doImport = new Action("Button.Import").setAdapter(getProcessAdapterPageName(PAGE))
		.setMethod("doImport").setIcon("database_download.png");

	public ImportAdapter(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		// The fields are created again on each show, so the overwrite box starts unchecked every
		// time.
		file = new FileSelectionField("Label.ImportFile", 40);
		file.setMandatory(true);
		overWrite = new CheckBox("Label.overWrite");
		overWrite.setOrientationCheckBFirst();
		FieldGroup fg = new FieldGroup();
		fg.add(file);
		fg.add(overWrite);
		FloatBar fb = new FloatBar();
		fb.addAction(read);
		fb.addAction(finish);
		clearScreen(true, false);
		dataObject.addUIObject(new Header("Title.ImportSystemFile", "screen_name"));
		dataObject.addUIObject(fg);
		dataObject.addUIObject(fb);
		return dataObject;
	}

	/**
	 * Reads the uploaded file and shows what it holds.
	 */
	public DataObject read(DataObject dataObject) throws Exception
	{
		byte[] content = file.getFileContent(dataObject);
		// A missing or empty upload stops here with "file_not_found", before any panel is built.
		if (content == null || content.length == 0)
		{
			throw new UserMessageException("file_not_found");
		}
		// Decoded as UTF-8, the encoding the export writes.
		importString = new String(content, "UTF-8");
		importPanel = new ImportPanel();
		// The panel receives the file name as well as its contents.
		importPanel.setValues(file.getValue(), importString);
		clearScreen(true, false);
		dataObject.addUIObject(new Header("Title.ImportSystemFile", "screen_name"));
		dataObject.addUIObject(importPanel);
		FloatBar fb = new FloatBar();
		fb.addAction(doImport);
		fb.addAction(cancel);
		dataObject.addUIObject(fb);
		return dataObject;
	}

	public DataObject doImport(DataObject dataObject) throws Exception
	{
		// The overwrite choice comes from the checkbox on the first screen, read only at this
		// moment.
		new ImportHelper(importString, importPanel, overWrite.getValueAsBoolean(), dbData).importFromString();
		dataObject.addUIObject(new Message(LanguageHelper.getString("KLAAR")));
		// The "KLAAR" message is added before finish, so it appears on the screen that finish
		// produces.
		return finish(dataObject);
	}
}
