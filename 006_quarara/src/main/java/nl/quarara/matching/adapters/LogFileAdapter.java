/*
 * Lists log files and directories in a sortable, searchable table and lets the user browse into
 * directories, download a file or delete selected entries. The current directory is held in home
 * (null means the top-level listing), and root records where upward navigation stops. The table is
 * cached and rebuilt by show only after a method sets it to null, which refresh, back, directory
 * navigation and delete all do. Deletion takes two calls: confirmDelete stores the selection in
 * files and shows it, then delete removes each stored entry.
 */
package nl.quarara.matching.adapters;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TableRowMethod;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LogFileHelper;
import nl.quarara.matching.ReportFile;

public class LogFileAdapter extends Adapter {

	private static final long serialVersionUID = -7607992639608447765L;
	/**
	 * The class name doubles as the table name for both the browse table and the confirmation
	 * table.
	 */
	public static final String PAGE = LogFileAdapter.class.getName();

	/**
	 * Button bar for the browse screen; fbDelete is the bar for the confirmation screen.
	 */
	private FloatBar fbShow = new FloatBar();
	private FloatBar fbDelete = new FloatBar();
	/**
	 * Kept as a field so show can hide it at the top level, where back has no home to go up from.
	 */
	private Action back;
	protected TableRowMethod tableRowMethod      = new FileRowMethod();
	/**
	 * Order matters: FileRowMethod picks entries by position, 0 for files and 1 for directories.
	 */
	private Action[] rowActions;
	private Action[] headerActions;

	private CollectionTable table = null;
	private CommonTable.SearchPanel searchPanel;

	/**
	 * NAMES, LABELS and SIZES are parallel by index, e.g. column 3 is "size" with label
	 * "Label.Size" and width 70.
	 */
	private static final String[] NAMES = {"name", "date", "time", "size", "directory"};
	private static final String[] LABELS = {"Label.Name","Label.Date","Label.Time","Label.Size","Label.Directory"};
	private static final short[] SIZES = {250,80,70,70,70};
	
	/**
	 * Selection carried from confirmDelete to delete.
	 */
	private Object[] files;
	/**
	 * Parent of the first directory opened; back returns to the top level once it reaches this
	 * path.
	 */
	private String root;
	private ReportFile home;

	public LogFileAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		showTaskBar(false);

		// Each Action binds a label to a method of this adapter by name, so "back" calls
		// back(DataObject).
		back = new Action("Button.Back",this,"back");
		Action refresh = new Action("Button.Refresh",this,"refresh");
		Action delete = new Action("Button.Delete",this,"confirmDelete");
		fbShow.addAction(back);
		fbShow.addAction(refresh);
		fbShow.addAction(delete);

		Action download = new Action("Button.Download",this,"download");
		download.setIsDownloadAction(true);
		// Open and download both call download, which decides by whether the selected entry is a
		// directory.
		Action open = new Action("Button.Open",this,"download");
		rowActions = new Action[] {download,open,delete};
		headerActions = new Action[] {refresh};

		Action ok = new Action("Button.OK",this,"delete");
		fbDelete.addAction(ok);
		// Back returns to show, which reuses the cached browse table without rereading the
		// directory.
		fbDelete.addAction(new Action("Button.Back",this,"show"));
	}

	public DataObject show(DataObject dataObject) throws Exception {
		clearScreen(true,false,true);
		Header header;
		// Inside a directory the translated title gets the directory name appended and a help id.
		if (home != null) {
			header = new Header(dataObject.translate("Title.LogFiles",dataObject.getLocale()) + " - " + home.getName(),"screen_name");
			header.setHelpId("Title.LogFiles");
		} else {
			header = new Header("Title.LogFiles","screen_name");
		}
		dataObject.addUIObject(header);

		// Built lazily; a null table makes show reread the listing.
		if (table == null) {
			createTable();
		}
		dataObject.addUIObject(searchPanel);
		dataObject.addUIObject(table);

		back.setHidden(home == null);

		dataObject.addUIObject(fbShow);

		return dataObject;
	}
	
	private void createTable() throws Exception {
		File file = null;
		if (home!= null) {
			file = home.getFile();
		}
		// Rows are ReportFile objects from LogFileHelper.getFiles, given home's file or null at
		// the top level.
		table = new CollectionTable(ReportFile.class,LogFileHelper.getFiles(file),Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.setMultipleSelectable();
		TableHelper.createMenu(table, headerActions, rowActions, tableRowMethod);
		searchPanel = table.createSearch(NAMES, LABELS);
		table.reload();
	}

	public DataObject refresh(DataObject dataObject) throws Exception {
		// Dropping the cached table makes show build it again from the current listing.
		table = null;
		return show(dataObject);
	}

	public DataObject back(DataObject dataObject) throws Exception {
		String parent = home.getFile().getParent();
		// Paths are compared as strings: with root /logs and home /logs/a/b, back moves to
		// /logs/a, and the next back finds parent /logs equal to root and clears home.
		if (parent.equals(root)) {
			home = null;
		} else {
			home = new ReportFile(new File(parent));
		}
		table = null;
		return show(dataObject);
	}
	
	public DataObject download(DataObject dataObject) throws Exception {
		ReportFile reportFile = (ReportFile)TableHelper.getSelectedItem(dataObject);
		Action action = dataObject.getExecutedActionObject();
		
		// A directory becomes the new home; root is set only on the first descent, so it stays the
		// parent of the first directory entered.
		if (reportFile.getFile().isDirectory()) {
			home = reportFile;
			if (root == null) {
				root = home.getFile().getParent();
			}
			// The flag is set per call because the open and download actions share this method: a
			// directory yields a page, a file yields content.
			action.setIsDownloadAction(false);
			table = null;
			return show(dataObject);
		} else {
			action.setIsDownloadAction(true);
			// The file's bytes are returned as text/plain with a save-as dialog named after the
			// file.
			BinaryObject bobj = new BinaryObject(LogFileHelper.getBytes(reportFile.getFile()),"text/plain",dataObject);
			bobj.openSaveAsDialog(reportFile.getName());
			return bobj;
		}
	}
	

	public DataObject confirmDelete(DataObject dataObject) throws Exception {
		files = TableHelper.getSelectedItems(table, dataObject);
		
		clearScreen(true,false,true);
		dataObject.addUIObject(new Header("Title.DeleteLogFiles","screen_name"));
		dataObject.addUIObject(createConfirmationTable());
		dataObject.addUIObject(fbDelete);
		return dataObject;
	}

	private CollectionTable createConfirmationTable() throws Exception  {
		// Copies the stored selection into a list; this local table shadows the field, so the
		// cached browse table is left as it was.
		ArrayList<Object> list = new ArrayList<Object>(files.length);
		for (int i=0;i<files.length;i++) {
			list.add(files[i]);
		}
		CollectionTable table = new CollectionTable(ReportFile.class,list,Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.reload();
		return table;
	}
	
	public DataObject delete(DataObject dataObject) throws Exception {
		ReportFile reportFile;
		for (int i=0;i<files.length;i++) {
			reportFile = (ReportFile)files[i];
			// A failed delete adds an error naming the file, and the loop goes on with the other
			// entries.
			if (!LogFileHelper.delete(reportFile.getFile())) {
				dataObject.addUIObject(new Message(reportFile.getName() + " " + dataObject.translate("deletion_failed",dataObject.getLocale()),"error"));
			}
		}
		table = null;
		return show(dataObject);	
	}

	public String getDescription() {
		return translate("Process.LogFiles");
	}
	
	public String getShortDescription() {
		// Returned as the untranslated key, unlike getDescription.
		return "Process.LogFiles.short";
	}

	/**
	 * Called for each created row, it gives the row a context menu with one item taken from the
	 * rowActions argument, which shadows the field of the same name.
	 */
	private class FileRowMethod implements TableRowMethod, Serializable {

		private static final long serialVersionUID = 5587843220765380751L;

		public void postprocesCreatedRow(TableRow row, ContextAction rowActions[]) throws Exception {
			ReportFile file = (ReportFile)row.getObject();
			
			// Files get the download action, directories the open action
			int actionIndex = 0;
			if (file.getFile().isDirectory()) {
				actionIndex = 1;
			}
			
			ContextMenu menu = new ContextMenu();
			ContextAction action = new ContextAction(rowActions[actionIndex].getName());
			action.setAdapter(rowActions[actionIndex].getPageid());
			action.setMethod(rowActions[actionIndex].getMethod());
			// Only the file entry is flagged as a download, so opening a directory returns a page.
			if (actionIndex == 0) {
				action.setIsDownloadAction(true);
			}
			menu.addContextMenuItem(action);
			row.setContextMenu(menu);
		}

	}

}
