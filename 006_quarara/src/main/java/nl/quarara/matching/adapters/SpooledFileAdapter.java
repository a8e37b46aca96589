/*
 * Lists the user's spooled files from the host connection held by the session's LoginHelper in a
 * sortable, multi-select table, and lets the user download one file as text, as its last pages or
 * as PDF, or delete the selected files or all of them. The constructor builds every button once.
 * show builds the table on its first call and reuses it after that, while refresh discards it so
 * the next show reloads the list. Deletion is two steps that share the spooledFiles field:
 * confirmDelete or deleteAll fills it, then delete removes each entry and refreshes. Each download
 * reads the current selection and needs exactly one row.
 */
package nl.quarara.matching.adapters;

import java.util.ArrayList;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Dialog;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.util.DateTransformer;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MMUser;
import nl.quarara.util.SpooledFileConverter;
import nl.quarara.util.SpooledFileInfo;

public class SpooledFileAdapter extends Adapter
{
	private static final long serialVersionUID = -5976994467183432695L;

	/**
	 * The class name is both the table name and the adapter target of the delete-all dialog's
	 * action.
	 */
	public static final String PAGE = SpooledFileAdapter.class.getName();

	public static final String SHOW = "show";

	/**
	 * fbShow is the button bar of the list screen and fbDelete that of the delete confirmation
	 * screen; the constructor fills both.
	 */
	private FloatBar fbShow = new FloatBar();
	private FloatBar fbDelete = new FloatBar();
	/**
	 * Passed to TableHelper.createMenu as the per-row and header menus of the list table.
	 */
	private Action[] rowActions;
	private Action[] headerActions;

	private CollectionTable table = null;
	private CommonTable.SearchPanel searchPanel;

	/**
	 * NAMES, LABELS, SIZES and TRANSFORMERS are parallel arrays indexed by column, so adding or
	 * moving a column means editing all four at the same index; only index 3, the date, has a
	 * display transformer.
	 */
	private static final String[] NAMES = { "spoolfileName", "jobName", "jobNumber", "date", "time", "pages", "size" };
	private static final String[] LABELS =
	{
		"Label.Name",
		"Label.JobName", 
		"Label.Number",
		"Label.Date", 
		"Label.Time", 
		"Label.Pages", 
		"Label.Size" 
	};

	private static final short[] SIZES = { 90, 90, 60, 80, 70, 60, 60 };
	private static final Transformer[] TRANSFORMERS =
	{ 
		null, 
		null,
		null, 
		new DateTransformer(),
		null,
		null,
		null
	};

	/**
	 * Files waiting for deletion, set by confirmDelete or deleteAll and read by delete; the
	 * download methods use their own local arrays and leave it alone.
	 */
	private Object[] spooledFiles;
	/**
	 * Kept so deleteAll can remove the dialog it answers.
	 */
	private Dialog confirm;
	
	private LoginHelper loginHelper;
	/**
	 * Page count passed to SpooledFileConverter.getLastPages by downloadLastPages.
	 */
	private static final int NUMBER_OF_PAGES = 2;

	public SpooledFileAdapter(DataObject dobj) throws Exception
	{
		super(dobj);
		// Read once from the session; createTable, deleteAll and the downloads all dereference it,
		// so the session attribute has to be present when the adapter is built.
		loginHelper = (LoginHelper) dobj.getSessionAttribute(LoginHelper.LOGINHELPER);
		Action refresh = new Action("Button.Refresh", this, "refresh");
		Action downloadAsText = new Action("Button.DownloadAsText", 
				this, 
				"downloadAsText");
		// Each download action returns a BinaryObject rather than a screen, which is why it is
		// flagged as a download.
		downloadAsText.setIsDownloadAction(true);
		Action downloadLastPages = new Action("Button.DownloadLastPages", 
				this, 
				"downloadLastPages");
		downloadLastPages.setIsDownloadAction(true);
		Action downloadAsPdf = new Action("Button.DownloadAsPdf", 
				this, 
				"downloadAsPdf");
		downloadAsPdf.setIsDownloadAction(true);
		Action confirmDelete = new Action("Button.Delete", this, "confirmDelete");
		Action deleteAll = new Action("Button.DeleteAll", this, "confirmDeleteAll");
		fbShow.addAction(refresh);
		fbShow.addAction(downloadAsText);
		fbShow.addAction(downloadLastPages);
		fbShow.addAction(downloadAsPdf);
		fbShow.addAction(confirmDelete);
		fbShow.addAction(deleteAll);
		// The same Exit action is put on both button bars.
		Action finish = new Action("Button.Exit", this, "finish");
		fbShow.addAction(finish);
		rowActions = new Action[] 
		{ 
			downloadAsText, 
			downloadLastPages, 
			downloadAsPdf, 
			confirmDelete
		};
		headerActions = new Action[] { refresh, deleteAll };

		// OK runs delete on the stored spooledFiles; Back calls show, which reuses the cached
		// table with its selections cleared.
		fbDelete.addAction(new Action("Button.OK", this, "delete"));
		Action back = new Action("Button.Back", this, SHOW);
		fbDelete.addAction(back);
		fbDelete.addAction(finish);
	}

	public DataObject show(DataObject dobj) throws Exception
	{
		clearScreen(true, false, true);
		dobj.addUIObject(new Header("Title.SpooledFile", "screen_name"));
		// The table is built on first display only; later calls keep its rows, sort and paging and
		// just clear selections, so the list is not fetched again until refresh.
		if (table == null)
		{
			createTable();
		}
		else
		{
			table.undoSelections();
		}
		dobj.addUIObject(searchPanel);
		dobj.addUIObject(table);
		dobj.addUIObject(fbShow);
		return dobj;
	}

	private void createTable() throws Exception
	{
		// The list is fetched once here for the connection and user from loginHelper; the table
		// holds that snapshot.
		table = new CollectionTable(SpooledFileInfo.class,
				SpooledFileConverter.getSpoolFileList(loginHelper.getAs400(), 
						loginHelper.getUser()), 
						Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setIgnoreContext(Boolean.TRUE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		// Column labels are editable only for admin users; the session must hold an MMUser or the
		// cast result is null and dereferenced.
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(SIZES);
		table.setDisplayTransformers(TRANSFORMERS);
		// Sorted on NAMES[2], the job number, highest first.
		table.orderByColumn(NAMES[2]);
		table.setDescending(true);
		table.setSortable(true);
		table.setMultipleSelectable();
		TableHelper.createMenu(table, headerActions, rowActions);
		// The search panel is kept in a field because show adds it to the screen on every call.
		searchPanel = table.createSearch(NAMES, LABELS);
		searchPanel.setCSSClass("headerpanel");
		table.reload();
	}

	public DataObject refresh(DataObject dobj) throws Exception
	{
		// Dropping the cached table makes show build a new one from a fresh list.
		table = null;
		return show(dobj);
	}

	public DataObject confirmDeleteAll(DataObject dobj) throws Exception
	{
		// The dialog's action names this adapter by PAGE and the method deleteAll, which then
		// reads the user's answer through getDialogAnswer.
		confirm = new Dialog(new Message("remove_all?", "confirm"), 
				new Action("")
		.setAdapter(PAGE)
		.setMethod("deleteAll"));
		dobj.addUIObject(confirm);
		return dobj;
	}

	public DataObject deleteAll(DataObject dobj) throws Exception
	{
		// The dialog is removed first, whatever the answer.
		dobj.getScreen().removeUIObject(confirm, false);
		if ("true".equals(dobj.getDialogAnswer()))
		{
			// The full list is fetched again instead of using the table's rows, so files that
			// arrived after the table was loaded are deleted too.
			spooledFiles = SpooledFileConverter.getSpoolFileList(loginHelper.getAs400(), 
					loginHelper.getUser()).toArray();
			return delete(dobj);
		}
		else
		{
			return dobj;
		}
	}

	public DataObject confirmDelete(DataObject dobj) throws Exception
	{
		// The selection is captured now and kept until the user presses OK (delete) or Back.
		spooledFiles = TableHelper.getSelectedItems(table, dobj);
		clearScreen(true, false, true);
		dobj.addUIObject(new Header("Title.DeleteSpooledFiles", "screen_name"));
		dobj.addUIObject(createConfirmationTable());
		dobj.addUIObject(fbDelete);
		return dobj;
	}
	private CollectionTable createConfirmationTable() throws Exception
	{
		// The selected array is copied into a list for a second CollectionTable; the local
		// variable shadows the field so the main table stays intact for Back.
		ArrayList<Object> list = new ArrayList<Object>(spooledFiles.length);
		for (int i = 0; i < spooledFiles.length; i++)
		{
			list.add(spooledFiles[i]);
		}
		CollectionTable table = new CollectionTable(SpooledFileInfo.class, list, Constants.NUMBEROFTABLEROWS);
		table.setName(PAGE);
		table.setIgnoreContext(Boolean.TRUE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		// Unlike the main table, this one has no menu, no multiple selection and ascending order.
		table.orderByColumn(NAMES[2]);
		table.setColumnSizes(SIZES);
		table.setDisplayTransformers(TRANSFORMERS);
		table.setSortable(true);
		table.reload();
		return table;
	}
	public DataObject delete(DataObject dobj) throws Exception
	{
		// Files are deleted one by one; an exception stops the loop and skips the refresh, leaving
		// the earlier files already deleted.
		for (int i = 0; i < spooledFiles.length; i++)
		{
			SpooledFileInfo spooledFileInfo = 
				(SpooledFileInfo) spooledFiles[i];
			spooledFileInfo.getSpooledFile().delete();
		}
		// Reloads the list so the deleted rows disappear.
		return refresh(dobj);
	}

	public DataObject downloadLastPages(DataObject dobj) throws Exception
	{
		Object[] spooledFiles = TableHelper.getSelectedItems(table, dobj);
		// Exactly one row must be selected; zero or several only add an error message and keep the
		// screen.
		if (spooledFiles.length == 0)
		{
			dobj.addUIObject(new Message("NothingSelected", "error"));
			return dobj;
		}
		if (spooledFiles.length > 1)
		{
			dobj.addUIObject(new Message("OnlyOneSelectionAllowed", "error"));
			return dobj;
		}
		SpooledFileInfo spooledFileInfo = (SpooledFileInfo) spooledFiles[0];
		String type = "text/plain";
		// The last NUMBER_OF_PAGES pages are turned into a string and encoded with the platform
		// default charset, as getBytes() without arguments does; this path has no page-count
		// check.
		BinaryObject bobj = new BinaryObject(SpooledFileConverter.getLastPages(loginHelper.getAs400(), spooledFileInfo.getSpooledFile(), NUMBER_OF_PAGES)
		.toString()
		.getBytes(), type, dobj);
		bobj.openSaveAsDialog(spooledFileInfo.getSpoolfileName() + ".txt");
		return bobj;
	}

	public DataObject downloadAsText(DataObject dobj) throws Exception
	{
		Object[] spooledFiles = TableHelper.getSelectedItems(table, dobj);
		if (spooledFiles.length == 0)
		{
			dobj.addUIObject(new Message("NothingSelected", "error"));
			return dobj;
		}
		if (spooledFiles.length > 1)
		{
			dobj.addUIObject(new Message("OnlyOneSelectionAllowed", "error"));
			return dobj;
		}
		SpooledFileInfo spooledFileInfo = (SpooledFileInfo) spooledFiles[0];
		// Zero pages is reported as the file being in use; the 500-page cap follows, so 500 pages
		// download and 501 are refused.
		if (spooledFileInfo.getPages() == 0)
		{
			dobj.addUIObject(new Message("SpooledFile_in_use", "error"));
			return dobj;
		}
		if (spooledFileInfo.getPages() > 500)
		{
			dobj.addUIObject(new Message("Maximum_number_of_pages_exceeded_(500)", 
					"error"));
			return dobj;
		}
		String type = "text/plain";
		// The converted text is encoded with the platform default charset.
		BinaryObject bobj = new BinaryObject(SpooledFileConverter.cvtToText(spooledFileInfo)
		.toString()
		.getBytes(), type, dobj);
		bobj.openSaveAsDialog(spooledFileInfo.getSpoolfileName() + ".txt");
		return bobj;
	}

	public DataObject downloadAsPdf(DataObject dobj) throws Exception
	{
		Object[] spooledFiles = TableHelper.getSelectedItems(table, dobj);
		if (spooledFiles.length == 0)
		{
			dobj.addUIObject(new Message("NothingSelected", "error"));
			return dobj;
		}
		if (spooledFiles.length > 1)
		{
			dobj.addUIObject(new Message("OnlyOneSelectionAllowed", "error"));
			return dobj;
		}
		SpooledFileInfo spooledFileInfo = (SpooledFileInfo) spooledFiles[0];
		if (spooledFileInfo.getPages() == 0)
		{
			dobj.addUIObject(new Message("SpooledFile_in_use", "error"));
			return dobj;
		}
		if (spooledFileInfo.getPages() > 500)
		{
			dobj.addUIObject(new Message("Maximum_number_of_pages_exceeded_(500)", 
					"error"));
			return dobj;
		}
		String type = "application/pdf";
		// The converter's PDF bytes are passed as they are, with a .pdf name for the save dialog.
		BinaryObject bobj = new BinaryObject(SpooledFileConverter.cvtToPdf(spooledFileInfo), type, dobj);
		bobj.openSaveAsDialog(spooledFileInfo.getSpoolfileName() + ".pdf");
		return bobj;
	}

	@Override
	public String getDescription()
	{
		// The long description is translated here, while getShortDescription returns the bare key.
		return translate("Process.SpooledFile");
	}

	@Override
	public String getShortDescription()
	{
		return "Process.SpooledFile.short";
	}

}
