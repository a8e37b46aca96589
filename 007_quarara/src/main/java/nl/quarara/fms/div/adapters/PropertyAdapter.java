/*
 * Lets a user browse, edit, save and download the entries of a properties file chosen in a combo
 * box. show renders the file's entries as a sortable table, which is built on first use and kept
 * until the file selection changes. The row edit action opens a form for one entry. save writes
 * that entry back into the table and then saves the whole table collection to the selected file.
 */
package nl.quarara.fms.div.adapters;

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

public class PropertyAdapter extends Adapter
{
   private static final long serialVersionUID = -881327376301481405L;

   public static final String PAGE = PropertyAdapter.class.getName();

   // Buttonbars
   private FloatBar fbShow = new FloatBar();
   private FloatBar fbEdit = new FloatBar();

   // Row and collection actions
   private Action[] rowActions;
   private Action[] headerActions;

   private CollectionTable table = null;

   /**
    * Column labels and pixel widths, matched by position to the column names taken from
    * NameValuePair.NAMES.
    */
   private static final String[] LABELS =
   { "label-name", "Label.Value", };
   private static final short[] SIZES =
   { 200, 500, };

   /**
    * The entry opened by edit. save writes into it, so save relies on edit having run first.
    */
   private NameValuePair pair;

   private Field name = new Field("label-name");
   private Field value = new Field("Label.Value");

   // Header with the 'files' ComboBox
   private HeaderPanel headerPanel = new HeaderPanel();

   // Names of the properties files that can be edited
   private static final String[] FILES =
   { "jsql_config" };
   private ComboBox files;

   public static final int NUMBEROFTABLEROWS = 12;


   public PropertyAdapter(DataObject dataObject) throws Exception
   {
      super(dataObject);

      showTaskBar(false);

      Option[] choices = new Option[FILES.length];
      for (int i = 0; i < FILES.length; i++)
      {
         // Each option pairs the bare name with that name plus ".properties". The selected option
         // value is what PropertiesHelper reads and saves, and it is also the download file name.
         choices[i] = new Option(FILES[i], FILES[i] + ".properties");
      }

      files = new ComboBox("PropertiesFile", choices);
      files.setWidth("200");
      FileChangeAction fileChangeAction = new FileChangeAction();
      // Attaching the action to the combo makes a file switch drop the cached table and redraw the
      // screen.
      files.add(fileChangeAction);
      headerPanel.addUIObject(files);

      value.setLength(60);

      Action download = new Action("Button.Download", this, "download");
      download.setIsDownloadAction(true);
      fbShow.addAction(download);

      Action edit = new Action("Button.Edit", this, "edit");

      rowActions = new Action[]
      { edit };

      headerActions = new Action[]
      { download };

      Action save = new Action("Button.OK", this, "save");
      save.setDefault(true);
      // Cancel only re-shows the table, which discards the typed value because save is the only
      // step that copies it into the entry.
      Action cancel = new Action("Button.Cancel", this, "show");

      fbEdit.addAction(save);
      fbEdit.addAction(cancel);
   }


   public DataObject show(DataObject dataObject) throws Exception
   {
      dataObject.clearScreen();
      dataObject.addUIObject(new Header("Title.Properties", "screen_name", null));
      dataObject.addUIObject(headerPanel);

      // The table is built once per file. FileChangeAction sets it to null so that the next show
      // reloads it from the newly chosen file.
      if (table == null)
      {
         createTable();
      }
      dataObject.addUIObject(table);

      dataObject.addUIObject(fbShow);

      return dataObject;
   }


   private void createTable() throws Exception
   {
      // Loads the selected file's entries as NameValuePair rows, 12 per page and ordered by name,
      // with download in the header menu and edit on each row.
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


   public DataObject edit(DataObject dataObject) throws Exception
   {
      pair = (NameValuePair) TableHelper.getSelectedItem(dataObject);

      clearScreen(true, false, true);
      dataObject.addUIObject(new Header("Title.Properties", "screen_name", null));

      FieldGroup fg = new FieldGroup();

      name.setValue(pair.getName());
      // The name is read-only, so the form can change only the value.
      name.setReadonly(true);
      value.setValue(pair.getValue());

      fg.add(name);
      fg.add(value);
      dataObject.addUIObject(fg);
      dataObject.addUIObject(fbEdit);

      return dataObject;
   }


   public DataObject save(DataObject dataObject) throws Exception
   {
      // The edited value goes into the pair, and the row and current page refresh. The full
      // collection is then saved, and any text returned by the save is shown as a message under
      // the redrawn table.
      pair.setValue(value.getValue());
      table.updateRow(pair);
      table.reloadPage();
      String message = PropertiesHelper.savePropertyList((List) table.getCollection(), files.getSelectedOptionValue());
      show(dataObject);
      if (message != null)
      {
         dataObject.addUIObject(new Message(message));
      }
      return dataObject;
   }


   public DataObject download(DataObject dataObject) throws Exception
   {
      // Serializes the table's current collection, saved edits included, as plain text and offers
      // it under the selected option value.
      BinaryObject bobj = new BinaryObject(PropertiesHelper.getBytes((List) table.getCollection()), "text/plain", dataObject);
      bobj.openSaveAsDialog(files.getSelectedOptionValue());
      return bobj;
   }


   public String getDescription()
   {
      return translate("Process.Properties");
   }


   public String getShortDescription()
   {
      return "Process.Properties.short";
   }

   private class FileChangeAction extends Action
   {
      private static final long serialVersionUID = -5754487294837754394L;


      @Override
      public boolean execute(DataObject dataObject) throws Exception
      {
         // Clears the screen, discards the table and calls show, which rebuilds the table from the
         // newly selected file.
         dataObject.clearScreen();
         table = null;
         show(dataObject);
         return true;
      }
   }
}
