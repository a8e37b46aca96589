/*
 * Shows the files of a folder in a sortable, searchable table with multiple selection, and lets
 * the user open subfolders, go back up, download a file, or delete a selection after a
 * confirmation screen. createTable builds the table lazily from home (the opened subfolder) or
 * otherwise from basePath. Every action that changes the folder or its files sets table to null,
 * so the next show rebuilds it. confirmDelete keeps the selection in files for delete to read, so
 * delete only works after confirmDelete. fbShow holds the list's buttons and fbDelete the
 * confirmation's OK and Back.
 */
package nl.quarara.esp.adapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.LogFileHelper;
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
import nl.quarara.esp.util.ReportFile;

/**
 * Lists the files of a folder (the base path) and its subfolders: a file can be downloaded or
 * deleted, a folder opened.
 */
public class ReportFileAdapter extends Adapter
{
  private static final long serialVersionUID = 1L;

  /**
   * These three arrays are parallel by index (column name, label text code, width). NAMES[0] is
   * also the column the list is first sorted by.
   */
  private static final String[] NAMES = { "name", "date", "time", "size", "directory" };
  private static final String[] LABELS = { "Label.Name", "Label.Date", "Label.Time", "Label.Size", "Label.Directory" };
  private static final short[] SIZES = { 250, 80, 70, 70, 70 };

  private FloatBar fbShow = new FloatBar();
  private FloatBar fbDelete = new FloatBar();
  private Action back;
  private Action close;
  private Action[] rowActions;
  private Action[] headerActions;
  private TableRowMethod tableRowMethod = new FileRowMethod();

  private CollectionTable table;
  private CommonTable.SearchPanel searchPanel;
  private Object[] files;
  private String basePath;
  /**
   * home is the subfolder opened below the base folder; null means the base folder itself is
   * listed.
   */
  private ReportFile home;

  public ReportFileAdapter(DataObject dataObject)
  {
    super(dataObject);
    showTaskBar(false);

    back = new Action("Button.Back", this, "back");
    Action refresh = new Action("Button.Refresh", this, "refresh");
    Action delete = new Action("Button.Delete", this, "confirmDelete");
    close = getCloseAction();
    close.setHidden(true);
    fbShow.addAction(back);
    fbShow.addAction(refresh);
    fbShow.addAction(delete);
    fbShow.addAction(close);

    Action download = new Action("Button.Download", this, "download");
    download.setIsDownloadAction(true);
    Action open = new Action("Button.Open", this, "download");
    // The order matters: FileRowMethod takes index 0 for a file row, 1 for a folder row and 2 for
    // every row. Open reuses download, which opens the row's item when it is a folder.
    rowActions = new Action[] { download, open, delete };
    headerActions = new Action[] { refresh };

    fbDelete.addAction(new Action("Button.OK", this, "delete"));
    fbDelete.addAction(new Action("Button.Back", this, "show"));
  }

  /**
   * The folder whose files are shown.
   */
  public void setBasePath(String basePath)
  {
    this.basePath = basePath;
    // Clearing both makes the next show list the new folder from its top.
    home = null;
    table = null;
  }

  /**
   * The text code of the screen's header.
   */
  protected String getTitle()
  {
    return "Title.ReportFiles";
  }

  /**
   * Shows the files with a close action, for a page opened from a menu.
   */
  public void setCloseShown(boolean shown)
  {
    close.setHidden(!shown);
  }

  public String getDefaultAction()
  {
    return "show";
  }

  public DataObject main(DataObject dataObject) throws Exception
  {
    return show(dataObject);
  }

  public DataObject show(DataObject dataObject) throws Exception
  {
    clearScreen(true, false, true);
    Header header;
    // Inside a subfolder the title is translated here so the folder name can be appended, and the
    // help id keeps the untranslated code. At the base folder the header gets the text code
    // itself.
    if (home != null)
    {
      header = new Header(dataObject.translate(getTitle(), dataObject.getLocale()) + " - " + home.getName(), "screen_name");
      header.setHelpId(getTitle());
    }
    else
      header = new Header(getTitle(), "screen_name");
    dataObject.addUIObject(header);

    // The table is reused between shows, so its sort, search and paging stay until an action
    // clears it.
    if (table == null)
      createTable();
    dataObject.addUIObject(searchPanel);
    dataObject.addUIObject(table);

    // Back is only offered inside a subfolder, because back() reads home.
    back.setHidden(home == null);
    dataObject.addUIObject(fbShow);
    return dataObject;
  }

  private void createTable() throws Exception
  {
    // If neither home nor basePath is set, null is passed on as the folder.
    File folder = home != null ? home.getFile() : basePath != null ? new File(basePath) : null;
    table = new CollectionTable(ReportFile.class, LogFileHelper.getFiles(folder), 12);
    table.setName(getClass().getName());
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

  public DataObject refresh(DataObject dataObject) throws Exception
  {
    table = null;
    return show(dataObject);
  }

  /**
   * Back to the folder above, up to the base folder.
   */
  public DataObject back(DataObject dataObject) throws Exception
  {
    File parent = home.getFile().getParentFile();
    // For example, with basePath /logs and home /logs/a/b, the parent /logs/a differs from the
    // base, so home becomes /logs/a. From /logs/a the parent equals /logs, so home becomes null
    // and the base folder is listed. Without a basePath the log root counts as the base.
    File base = basePath != null ? new File(basePath) : new File(LogFileHelper.getLogRoot());
    if (parent == null || parent.getAbsoluteFile().equals(base.getAbsoluteFile()))
      home = null;
    else
      home = new ReportFile(parent);
    table = null;
    return show(dataObject);
  }

  /**
   * A file of a row is sent to the user, a folder opened.
   */
  public DataObject download(DataObject dataObject) throws Exception
  {
    ReportFile reportFile = (ReportFile)TableHelper.getSelectedItem(dataObject);
    // With no row selected the list is shown again.
    if (reportFile == null)
      return show(dataObject);
    if (reportFile.getFile().isDirectory())
    {
      home = reportFile;
      table = null;
      return show(dataObject);
    }
    // The file's bytes go out as text with a Save As dialog under the file's name. This
    // BinaryObject is returned instead of the screen, so this step answers with the download.
    BinaryObject binaryObject = new BinaryObject(LogFileHelper.getBytes(reportFile.getFile()), BinaryObject.TYPE_TEXT, dataObject);
    binaryObject.openSaveAsDialog(reportFile.getName());
    return binaryObject;
  }

  public DataObject confirmDelete(DataObject dataObject) throws Exception
  {
    // The selection is kept in files for delete; an empty selection stays on the list.
    files = TableHelper.getSelectedItems(table, dataObject);
    if (files.length == 0)
      return show(dataObject);
    clearScreen(true, false, true);
    dataObject.addUIObject(new Header("Title.DeleteLogFiles", "screen_name"));
    ArrayList list = new ArrayList(files.length);
    for (int i = 0; i < files.length; i++)
      list.add(files[i]);
    // The confirmation lists the same columns as the main table, but without menus, sorting or
    // search.
    CollectionTable confirmation = new CollectionTable(ReportFile.class, list, 12);
    confirmation.setName(getClass().getName());
    confirmation.setColumnNames(NAMES);
    confirmation.setColumnLabels(LABELS);
    confirmation.setColumnSizes(SIZES);
    confirmation.reload();
    dataObject.addUIObject(confirmation);
    dataObject.addUIObject(fbDelete);
    return dataObject;
  }

  public DataObject delete(DataObject dataObject) throws Exception
  {
    ArrayList failed = new ArrayList();
    // Every selected file is tried even after a failure, and the names of the failed ones are
    // collected.
    for (int i = 0; i < files.length; i++)
    {
      ReportFile reportFile = (ReportFile)files[i];
      if (!LogFileHelper.delete(reportFile.getFile()))
        failed.add(reportFile.getName());
    }
    table = null;
    // show rebuilds the screen first and the error messages are added after it, so they appear on
    // the fresh list. show's result is not needed because it fills this same dataObject.
    show(dataObject);
    for (int i = 0; i < failed.size(); i++)
      dataObject.addUIObject(new Message(failed.get(i) + " " + dataObject.translate("deletion_failed", dataObject.getLocale()), Message.TYPE_ERROR));
    return dataObject;
  }

  public String getDescription()
  {
    return translate(getTitle());
  }

  public String getShortDescription()
  {
    return getTitle();
  }

  /**
   * A file row gets the download action, a folder row the open action, both the delete action.
   */
  private static class FileRowMethod implements TableRowMethod, Serializable
  {
    private static final long serialVersionUID = 1L;

    public void postprocesCreatedRow(TableRow row, ContextAction[] rowActions) throws Exception
    {
      ReportFile file = (ReportFile)row.getObject();
      ContextMenu menu = new ContextMenu();
      // A folder row gets index 1 (open), a file row index 0 (download).
      menu.addContextMenuItem(rowActions[file.getFile().isDirectory() ? 1 : 0]);
      menu.addContextMenuItem(rowActions[2]);
      row.setContextMenu(menu);
    }
  }
}
