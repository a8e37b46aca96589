package nl.quarara.esp.servlet;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.OutputField;

/**
 * A page of the test configuration: a counter action, a typed value, an upload and a download.
 */
public class TestAdapter extends Adapter
{
  private static final long serialVersionUID = 1L;

  private int count;
  private String uploaded = "";
  private Field text = new Field("text");
  private FileSelectionField file = new FileSelectionField("file", 40);
  private FloatBar bar = new FloatBar();

  public TestAdapter(DataObject dataObject)
  {
    super(dataObject);
    bar.addAction(new Action("count", this, "count"));
    bar.addAction(new Action("upload", this, "upload"));
    bar.addAction(new Action("download", this, "download").setIsDownloadAction(true));
    bar.addAction(getCloseAction());
  }

  public DataObject main(DataObject dataObject) throws Exception
  {
    clearScreen();
    dataObject.getScreen().setMultipartScreen();
    dataObject.addUIObject(new Header("test", "screen_name"));
    dataObject.addUIObject(new OutputField("count", "text", String.valueOf(count), 5));
    dataObject.addUIObject(new OutputField("uploaded", "text", uploaded, 40));
    dataObject.addUIObject(text);
    dataObject.addUIObject(file);
    dataObject.addUIObject(bar);
    return dataObject;
  }

  public DataObject count(DataObject dataObject) throws Exception
  {
    count++;
    return main(dataObject);
  }

  public DataObject upload(DataObject dataObject) throws Exception
  {
    uploaded = new String(file.getFileContent(dataObject), "UTF-8");
    return main(dataObject);
  }

  public DataObject download(DataObject dataObject) throws Exception
  {
    BinaryObject binary = new BinaryObject(("text=" + text.getValue()).getBytes("UTF-8"), BinaryObject.TYPE_TEXT, dataObject);
    binary.openSaveAsDialog("test.txt");
    return binary;
  }

  public String getShortDescription()
  {
    return "test";
  }
}
