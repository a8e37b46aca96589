/*
 * Lets a user view, edit and download the entries of one of two properties files chosen in a combo
 * box. The constructor builds the combo box, the floating button bars and the table menu actions
 * once. show lazily builds a table of NameValuePair rows loaded from the selected file and caches
 * it. edit copies the selected pair into two fields; save writes the new value into the table and
 * then writes the whole table collection to the file; download streams it as plain text. Choosing
 * another file drops the cached table so the next show reloads it.
 */
package nl.quarara.matching.adapters;

import java.util.List;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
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
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.util.NameValuePair;
import nl.quarara.util.PropertiesHelper;

public class PropertyAdapter extends Adapter {
	private static final long serialVersionUID = -881327376301481405L;

	public static final String PAGE = PropertyAdapter.class.getName();
	
	private FloatBar fbShow = new FloatBar();
	private FloatBar fbEdit = new FloatBar();
	private Action[] rowActions;
	private Action[] headerActions;
	private CollectionTable table = null;
	private static final String[]	LABELS = new String[] { "Label.Name", "Label.Value" };
	private static final short[]	SIZES  = new short [] { 200,           500          };
	private NameValuePair pair;
	private Field name = new Field("Label.Name");
	private Field value = new Field("Label.Value");
	private HeaderPanel headerPanel = new HeaderPanel();
	private static final String[] FILES = { "DocumentViewer", "jeeLog" };
	private ComboBox files;

	public PropertyAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		showTaskBar (false);
		// Each option pairs a base name with the same name plus .properties, e.g. jeeLog with
		// jeeLog.properties.
		Option[] options = new Option[FILES.length];
		for (int i=0; i<FILES.length; i++) {
			options[i] = new Option(FILES[i], FILES[i] + ".properties");
		}
		files = new ComboBox("PropertiesFile", options);
		files.setWidth("200");
		// Selecting a file fires FileChangeAction, which discards the cached table.
		FileChangeAction fileChangeAction = new FileChangeAction();
		files.add(fileChangeAction);
		headerPanel.addUIObject(files);
		value.setLength(60);
		// Download appears both in the show button bar and in the table header menu, while edit is
		// offered per row.
		Action download = new Action("Button.Download", this, "download");
		download.setIsDownloadAction(true);
		fbShow.addAction(download);
		Action edit = new Action("Button.Edit", this, "edit");
		rowActions = new Action[]{edit};
		headerActions = new Action[]{download};
		final Action save = new Action("Button.OK",     this, "save");
		save.setDefault(true);
		// Cancel on the edit screen just returns to show without touching the table or the file.
		final Action cancel   = new Action("Button.Cancel", this, "show");
		fbEdit.addAction(save);
		fbEdit.addAction(cancel);
	}

	public DataObject show(DataObject dataObject) throws Exception {
		clearScreen(true, false, true);
		dataObject.addUIObject( new Header("Title.Properties", "screen_name", null));
		dataObject.addUIObject(headerPanel);
		// The table is cached across calls and rebuilt only when null, which happens on first use
		// and after a file change.
		if (table == null) {
			createTable();
		}
		dataObject.addUIObject(table);
		dataObject.addUIObject(fbShow);
		return dataObject;
	}


	private void createTable() throws Exception {
		table = new CollectionTable(NameValuePair.class, PropertiesHelper.getPropertyList(files.getSelectedOptionValue()), Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setColumnNames(NameValuePair.NAMES);
		table.setColumnLabels(LABELS);
		MMUser user = (MMUser)ESPSessionContext.getSessionAttribute("MMUser");
		// Column labels become editable only for admin users; with no MMUser in the session the
		// table keeps its default.
		if (user != null) {
			table.setColumnLabelsEditable(user.isAdmin());
		}
		table.setColumnSizes(SIZES);
		table.orderByColumn("name"); //$NON-NLS-1$
		table.setSortable(true);
		TableHelper.createMenu(table, headerActions, rowActions);
		table.reload();
	}

	public DataObject edit(DataObject dataObject) throws Exception {
		// The selected pair is kept in a field because save, in a later request, writes into it;
		// save therefore requires edit to have run first.
		pair = (NameValuePair)TableHelper.getSelectedItem(dataObject);
		clearScreen(true, false, true);
		dataObject.addUIObject( new Header("Title.Properties", "screen_name", null));
		FieldGroup fg = new FieldGroup();
		name.setValue(pair.getName());
		// The name is read-only, so only the value of an existing entry can change.
		name.setReadonly(true);
		value.setValue(pair.getValue());
		fg.add(name);
		fg.add(value);
		dataObject.addUIObject(fg);
		dataObject.addUIObject(fbEdit);
		return dataObject;
	}

	public DataObject save(DataObject dataObject) throws Exception {
		pair.setValue(value.getValue());
		// The row is updated before saving so the file is written from the table's collection
		// holding the new value; show then redraws the screen, and a non-null helper result is
		// shown as a message.
		table.updateRow(pair);
		table.reloadPage();
		String message = PropertiesHelper.savePropertyList((List) table.getCollection(), files.getSelectedOptionValue());
		show(dataObject);
		if (message != null) dataObject.addUIObject(new Message(message));
		return dataObject;
	}

	public DataObject download(DataObject dataObject) throws Exception {
		// The download is built from the table's current collection, not reread from disk, and the
		// save-as dialog is named after the selected option value.
		BinaryObject bobj = new BinaryObject(PropertiesHelper.getBytes((List) table.getCollection()), "text/plain", dataObject); //$NON-NLS-1$
		bobj.openSaveAsDialog(files.getSelectedOptionValue());
		return bobj;
	}

	public String getDescription() {
		return (translate("Process.Properties")); //$NON-NLS-1$
	}
	
	public String getShortDescription() {
		return ("Process.Properties.short"); //$NON-NLS-1$
	}
	
	private class FileChangeAction extends Action {
		private static final long serialVersionUID = -5754487294837754394L;
		
		/**
		 * Clearing the screen and nulling the table forces show to reload the newly chosen file.
		 */
		public boolean execute(DataObject dataObject) throws Exception {
			dataObject.clearScreen();
			PropertyAdapter.this.table = null;
			PropertyAdapter.this.show(dataObject);
			return true;
		}
	};
}
