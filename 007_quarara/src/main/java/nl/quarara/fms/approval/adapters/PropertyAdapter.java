package nl.quarara.fms.approval.adapters;

import java.util.List;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Option;
import nl.quarara.util.NameValuePair;
import nl.quarara.util.PropertiesHelper;

/**
 * Shows one properties file as a sortable table, lets the user edit a single value, and writes the
 * whole list back to the selected file. The download action exports the rows the table currently
 * holds.
 */
public class PropertyAdapter extends Adapter
{
	private static final long  serialVersionUID = -881327376301481405L;
	public static final String PAGE             = PropertyAdapter.class.getName();

	private FloatBar fbShow = new FloatBar();
	private FloatBar fbEdit = new FloatBar();

	private Action[] rowActions;  // Actions to be shown in row context menu (right mouse click)
	private Action[] headerActions; // Actions to be shown in table context menu (right mouse click)

	private CollectionTable table = null; // The table which shows the properties

	private static final String[] LABELS = { "label-name", "Label.Value" };
	/**
	 * Column widths, one per entry in LABELS and in the same order.
	 */
	private static final short[]  SIZES  = { 200, 500 };

	private NameValuePair pair;

	private Field       name     = new Field("label-name");
	private Field       value    = new Field("Label.Value");
	private HeaderPanel headerPanel  = new HeaderPanel();
	/**
	 * Each entry becomes one combo option whose text adds ".properties". The selected option value
	 * is what gets passed to PropertiesHelper.
	 */
	private static final String[] FILES = { "jsql_config" };
	private ComboBox         files;

	public static final int NUMBEROFTABLEROWS = 12;


	public PropertyAdapter(DataObject dataObject) throws Exception
	{
		super(dataObject);

		showTaskBar(false);
		Option[] options = new Option[FILES.length];
		for (int i = 0; i < FILES.length; i++)
			options[i] = new Option(FILES[i], FILES[i] + ".properties");
		files = new ComboBox("PropertiesFile", options);
		files.setWidth("200");
		FileChangeAction fileChangeAction = new FileChangeAction();
		files.add(fileChangeAction);
		
		headerPanel.addUIObject(files);
		
		value.setLength(60);
		Action download = new Action("Button.Download", this, "download");
		download.setIsDownloadAction(true);
		fbShow.addAction(download);
		Action edit = new Action("Button.Edit", this, "edit");
		rowActions = new Action[] { edit };
		headerActions = new Action[] { download };

		Action save = new Action("Button.OK", this, "save");
		save.setDefault(true);
		Action cancel = new Action("Button.Cancel", this, "show");
		fbEdit.addAction(save);
		fbEdit.addAction(cancel);
	}

	/**
	 * This method shows the properties.
	 * 
	 * @param dataObject
	 *            The dataObject
	 * @return The dataObject.
	 * @throws Exception
	 */
	public DataObject show(DataObject dataObject) throws Exception
	{
		dataObject.clearScreen();

		dataObject.addUIObject(new Header("Title.Properties", "screen_name", null));
		dataObject.addUIObject(headerPanel);
		
		// The table is built once and reused on later calls, so its sort and paging survive.
		// FileChangeAction sets it to null to force a rebuild from the newly selected file.
		if (table == null)
			createTable();

		dataObject.addUIObject(table);
		dataObject.addUIObject(fbShow);

		return dataObject;
	}

	/**
	 * This method creates the table.
	 * 
	 * @throws Exception
	 */
	private void createTable() throws Exception
	{
		// The file is read only here, so the rows reflect whichever file was selected when the
		// table was built.
		table = new CollectionTable(NameValuePair.class, PropertiesHelper.getPropertyList(files.getSelectedOptionValue()), NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setColumnNames(NameValuePair.NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnSizes(SIZES);
		table.orderByColumn("name");
		table.setSortable(true);
		TableHelper.createMenu(table, headerActions, rowActions);
		table.reload();
	}

	/**
	 * This method shows edit properties.
	 * 
	 * @param dataObject
	 *            The dataObject
	 * @return The dataObject.
	 * @throws Exception
	 */
	public DataObject edit(DataObject dataObject) throws Exception
	{	
		// The edited row is kept in a field so that save() updates this same object. save() needs
		// edit() to have run first.
		pair = (NameValuePair) TableHelper.getSelectedItem(dataObject);
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Title.Properties", "screen_name", null));
		FieldGroup fg = new FieldGroup();
		name.setValue(pair.getName());
		// The name is the key of the row being updated, so only the value can be changed.
		name.setReadonly(true);
		value.setValue(pair.getValue());
		fg.add(name);
		fg.add(value);
		dataObject.addUIObject(fg);
		dataObject.addUIObject(fbEdit);

		return dataObject;
	}

	/**
	 * This method saves properties.
	 * 
	 * @param dataObject
	 *            The dataObject
	 * @return The dataObject.
	 * @throws Exception
	 */
	public DataObject save(DataObject dataObject) throws Exception
	{
		pair.setValue(value.getValue());
		// The row must be updated before saving, because the save writes the table's collection
		// and not the edit fields.
		table.updateRow(pair);
		table.reloadPage();
		// This overwrites the selected file with every row in the table. The table is displayed
		// again either way, and a non-null result is shown as a message on it.
		String message = (PropertiesHelper.savePropertyList((List) table.getCollection(), files.getSelectedOptionValue()));
		show(dataObject);
		if (message != null)
			dataObject.addUIObject(new Message(message));

		return dataObject;
	}


	/**
	 * This method downloads the properties.
	 * 
	 * @param dataObject
	 *            The dataObject
	 * @return The new dataObject.
	 * @throws Exception
	 */
	public DataObject download(DataObject dataObject) throws Exception
	{
		// The export is built from the in-memory rows, including saved edits, and not read again
		// from the file.
		BinaryObject bobj = new BinaryObject(PropertiesHelper.getBytes((List) table.getCollection()), "text/plain", dataObject);
		bobj.openSaveAsDialog(files.getSelectedOptionValue());
		return bobj;
	}


	/**
	 * This method returns the description of this process.
	 * 
	 * @return The description of the process.
	 */
	public String getDescription()
	{
		return translate("Process.Properties");
	}

	/**
	 * This method returns the short description of this process.
	 * 
	 * @return The short description of the process.
	 */
	public String getShortDescription()
	{
		return "Process.Properties.short";
	}
	
	/**
	 * Reloads the table when another properties file is selected.
	 */
	private class FileChangeAction extends Action
	{
		private static final long serialVersionUID = -5754487294837754394L;

		@Override
		public boolean execute(DataObject dataObject) throws Exception
		{
			dataObject.clearScreen();
			// Dropping the table makes show() call createTable(), which reads the newly selected
			// file.
			table = null;
			show(dataObject);
			return true;
		}
	}
}
