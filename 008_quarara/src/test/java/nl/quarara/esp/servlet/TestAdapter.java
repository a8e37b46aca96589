/*
 * Serves the test page. main clears and rebuilds the screen from the adapter's fields. Each float
 * bar action either changes the adapter's state and calls main again, or returns a file. The input
 * objects are fields created once, so the same instances go back on every rebuilt screen. Only the
 * count and upload text are made as new output fields on each call. designer builds a separate,
 * editable layout screen.
 */
package nl.quarara.esp.servlet;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.VariableScreen;
import nl.quarara.esp.util.AutocompleteDataSource;
import nl.quarara.esp.util.AutocompleteValueStream;

/**
 * A page of the test configuration: a counter action, a typed value, an upload, a download, a
 * check box, a field that completes currencies and a screen the user lays out.
 */
public class TestAdapter extends Adapter
{
  private static final long serialVersionUID = 1L;

  /**
   * Raised only by count and shown by main.
   */
  private int count;
  /**
   * Starts empty and is replaced by the decoded content of each upload.
   */
  private String uploaded = "";
  private Field text = new Field("text");
  private FileSelectionField file = new FileSelectionField("file", 40);
  private CheckBox urgent = new CheckBox("urgent");
  private Field currency = new Field("currency");
  private FloatBar bar = new FloatBar();

  public TestAdapter(DataObject dataObject)
  {
    super(dataObject);
    // The third argument names a method of this class, so renaming count, upload or download must
    // change these strings too.
    bar.addAction(new Action("count", this, "count"));
    bar.addAction(new Action("upload", this, "upload"));
    // setIsDownloadAction returns the action, so the call can be chained into addAction.
    bar.addAction(new Action("download", this, "download").setIsDownloadAction(true));
    bar.addAction(getCloseAction());
    currency.setAutocomplete(new AutocompleteDataSource()
    {
      public void fill(AutocompleteValueStream stream, String typed) throws Exception
      {
        // Matching uses the name, not the code, and ignores case. Typing kr streams DKK and ISK,
        // typing eur streams only EUR, and an empty text matches all three.
        String[][] currencies = { { "DKK", "Danish krone" }, { "EUR", "Euro" }, { "ISK", "Icelandic kr\u00f3na" } };
        for (int i = 0; i < currencies.length; i++)
          if (currencies[i][1].toLowerCase().contains(typed.toLowerCase()))
            stream.add(currencies[i][0], currencies[i][1]);
      }
    });
  }

  public DataObject main(DataObject dataObject) throws Exception
  {
    clearScreen();
    // Multipart, so the file field can post its content with the form.
    dataObject.getScreen().setMultipartScreen();
    dataObject.addUIObject(new Header("test", "screen_name"));
    dataObject.addUIObject(new OutputField("count", "text", String.valueOf(count), 5));
    dataObject.addUIObject(new OutputField("uploaded", "text", uploaded, 40));
    dataObject.addUIObject(text);
    dataObject.addUIObject(file);
    dataObject.addUIObject(urgent);
    dataObject.addUIObject(currency);
    dataObject.addUIObject(bar);
    return dataObject;
  }

  /**
   * A screen of the fields street and city that the user lays out; city stands in a group.
   */
  public DataObject designer(DataObject dataObject) throws Exception
  {
    clearScreen();
    // street is placed directly at left 10, top 10. city sits inside group $1, which is placed at
    // left 10, top 60 and is 400 by 80.
    VariableScreen screen = new VariableScreen("designer",
        "width:500;height:200;<--||name=street,left='10',top='10',width='300';name=$1(name=city,left='5',top='5',width='250';),left='10',top='60',width='400',height='80';")
    {
      private static final long serialVersionUID = 1L;

      // Every object the user adds in the designer becomes a plain Field of that name.
      public UIObject createUIObject(String name)
      {
        return new Field(name);
      }

      public void deleteUIObject(String name)
      {
      }

      public java.util.Map getUIObjectKeyLabelPairs()
      {
        // Each name maps to itself, so the designer offers street and city under their own names.
        java.util.Map pairs = new java.util.HashMap();
        pairs.put("street", "street");
        pairs.put("city", "city");
        return pairs;
      }
    };
    screen.setEditable(true);
    screen.setAllowedToAddOrEditScreen(true);
    dataObject.addUIObject(screen);
    return dataObject;
  }

  public DataObject count(DataObject dataObject) throws Exception
  {
    // Changes state first, then redraws through main with the same DataObject, so the new count
    // shows at once.
    count++;
    return main(dataObject);
  }

  public DataObject upload(DataObject dataObject) throws Exception
  {
    // The uploaded bytes are decoded as UTF-8 and shown in the uploaded output field.
    uploaded = new String(file.getFileContent(dataObject), "UTF-8");
    return main(dataObject);
  }

  public DataObject download(DataObject dataObject) throws Exception
  {
    // The file holds text= followed by the current value of the text field. For example, typing
    // abc gives the eight bytes text=abc.
    BinaryObject binary = new BinaryObject(("text=" + text.getValue()).getBytes("UTF-8"), BinaryObject.TYPE_TEXT, dataObject);
    binary.openSaveAsDialog("test.txt");
    // Returning the binary instead of the screen makes the reply the file, offered to save as
    // test.txt.
    return binary;
  }

  public String getShortDescription()
  {
    return "test";
  }
}
