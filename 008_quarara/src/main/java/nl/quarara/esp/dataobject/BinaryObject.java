package nl.quarara.esp.dataobject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import nl.quarara.esp.helpers.ESPGZIPOutputStream;
import nl.quarara.esp.renderer.AjaxRenderer;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jeelog.Log;

import org.w3c.dom.DocumentFragment;

@SuppressWarnings("serial")
public class BinaryObject extends HttpDataObject
{
  private static final long serialVersionUID = 1L;
  private final static String notImplemented = " not implemented in BinaryObject!!!";

  /**
   * Bits and Bytes type
   */
  public final static String TYPE_BIN = "application/octet-stream";

  /**
   * Adobe Acrobat
   */
  public final static String TYPE_PDF = "application/pdf";

  /**
   * Microsoft Word and Microsoft Excel
   * TODO: Check whether these types have Platform dependencies and
   *       act upon it accordingly.
   */
  public final static String TYPE_WORD = "application/msword";
  public final static String TYPE_POSTSCRIPT = "application/postscript";
  public final static String TYPE_EXCEL = "application/vnd.ms-excel";

  /**
   * XML and Plain Text
   */
  public final static String TYPE_XML = "text/xml";
  public final static String TYPE_TEXT = "text/plain";

  /**
   * Java Files (source/class/package)
   */
  public final static String TYPE_CLASS = "application/java";
  public final static String TYPE_JAR = "application/x-java-archive";
  public final static String TYPE_ZIP = "application/zip";

  /**
   * Image types
   */
  public final static String TYPE_GIF = "image/gif";
  public final static String TYPE_JPEG = "image/jpeg";
  public final static String TYPE_PNG = "image/png";
  public final static String TYPE_TIFF = "image/tiff";
  public final static String TYPE_BITMAP = "image/x-xbitmap";

  /**
   * Audio types
   */
  public final static String TYPE_AU = "audio/basic";
  public final static String TYPE_SND = TYPE_AU;
  public final static String TYPE_AIFF = "audio/x-aiff";
  public final static String TYPE_MS_WINDOWS_SOUNDFILE = "audio/x-wav";
  public final static String TYPE_MIDI = "audio/midi";
  public final static String TYPE_MP1 = "audio/x-mpeg";
  public final static String TYPE_MP2 = "audio/x-mpeg";
  public final static String TYPE_MP3 = "audio/x-mpeg";
  public final static String TYPE_WAV = TYPE_MS_WINDOWS_SOUNDFILE;

  /**
   * Video types
   */
  public final static String TYPE_MPEG = "video/mpeg";
  public final static String TYPE_QUICKTIME = "video/quicktime";

  private byte[] bytes;
  private String contentType, name, description;
  private boolean openSaveAsDialog = false;

  /**
   * Converts an InputStream to a byte[] and calls the other constructor
   * 
   * @param inputStream The InputStream to be used as the underlying data
   * @param _contentType The content type of the DataObject
   */
  public BinaryObject(InputStream inputStream, String _contentType, DataObject dataObject)
    {
      // Reads the whole stream into memory first; if reading fails, getByteArray returns null and
      // this object holds null bytes.
      this(getByteArray(inputStream), _contentType, dataObject);
    }

  /**
   * Initializes the object with the byte[] with the given Content-Type
   * 
   * @param _bytes The byte[] which this DataObject will have
   * @param _contentType The content type associated with this object
   */
  public BinaryObject(byte[] _bytes, String _contentType, DataObject dataObject)
    {
      // The wrapped object supplies request, response, context and parameters; the cast only picks
      // the DataObject constructor.
      super(dataObject);
      bytes = _bytes;
      contentType = _contentType;
      wrappedDataObject = dataObject;
      // A download started from an Ajax-rendered page always gets a "Save as" dialog, whatever
      // openSaveAsDialog or noSaveAsDialog later sets unless changed before fillStream.
      if(dataObject instanceof HTMLDataObject
          && ((HTMLDataObject)dataObject).getRenderer() instanceof AjaxRenderer)
        openSaveAsDialog = true;
    }

  /**
   * Returns the associated byte array
   * 
   * @return The byte[] associated with this object
   */
  public byte[] getBytes()
  {
    return bytes;
  }

  /**
   * Returns the Content Type associated with this object
   * 
   * @return The Content Type associated with this DataObject
   */
  public String getContentType()
  {
    return contentType;
  }

  /**
   * Sets the name to be be used in a possible
   * "Save as" dialog and the content disposition
   * HTTP header.
   */
  public void setName(String _name)
  {
    name = _name;
  }

  /**
   * Calling this method will make this object open a "Save as"
   * dialog so the user can save the file to disk.
   */
  public void openSaveAsDialog(String _name)
  {
    openSaveAsDialog = true;
    name = _name;
  }
 
  public void noSaveAsDialog()
  {
    openSaveAsDialog = false;
  }

  public void setDescription(String _description)
  {
    description = _description;
  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

  public boolean getOpenSaveAsDialog()
  {
    return openSaveAsDialog;
  }

  /**
   * Writes the bytes to the HTTP response. Headers must all be set before the first write, because
   * once the servlet response commits they are ignored.
   */
  public void fillStream() throws IOException
  {
    String userAgent = (String)getSessionAttribute("User-Agent");

    // Expires in three seconds
    response.setDateHeader("Expires", System.currentTimeMillis() + 3000);

    byte[] bytes = getBytes();
    if(bytes == null)
      throw new IOException("No binary data available to write");
    String contentType = getContentType();
    boolean openSaveAsDialog = getOpenSaveAsDialog();
    String name = getName();
    // An empty or null name becomes "data", so the filename header is never empty; e.g. a PDF
    // without name is sent as "data.pdf".
    if(name == null || name.equals(""))
      name = "data";

    // If no extention in name add the default extention
    if(name.indexOf('.') < 0)
      name += getDefaultExtention();

    String description = getDescription();
    response.setHeader("Content-Description", description == null ? "" : description);

    // On iPhone, iPad and iPod the real type is kept so the device can show the file; elsewhere
    // octet-stream forces a download instead of in-browser rendering.
    if(openSaveAsDialog)
    {
      // Set HTTP header
      if(userAgent != null && userAgent.matches("(.)*i[pP](([oa]d)|(hone))(.)*"))
        response.setContentType(contentType);
      else
        response.setContentType("application/octet-stream"); // Never HTML

      // Set Content-Disposition HTTP header
      response.setHeader("Content-Disposition", "attachment;filename=\"" + name + "\"");
    }
    else
    {
      // Set HTTP header
      response.setContentType(contentType);
      // Inline content is kept in the session under "PREVDO", so this object and its bytes stay in
      // memory for the session's lifetime.
      request.getSession().setAttribute("PREVDO", this);

      // Set Content-Disposition HTTP header
      response.setHeader("Content-Disposition", "inline;filename=\"" + name + "\"");
    }

    // The gzip decision is made once per session and cached; a later request with other
    // Accept-Encoding headers still uses the first answer.
    String encode = (String)getSessionAttribute("esp_encode_data");
    if(encode == null)
    {
      String encodings = request.getHeader("Accept-Encoding");
      // No gzip for unknown or Android user agents
      if( userAgent == null
          || userAgent.matches("(.)*[aA]ndroid(.)*")
          || encodings == null
          || encodings.indexOf("gzip") == -1)
          encode = "false";
      else
        encode = "true";
      setSessionAttribute("esp_encode_data", encode);
    }

    OutputStream out = response.getOutputStream();
    // Headers for gzip must precede the first write below.
    if( encode.equals("true"))
    {
      response.setHeader("Content-Encoding", "gzip");
      out = new nl.quarara.esp.helpers.ESPGZIPOutputStream(out);
    }

    // Set the content length unless the request asks not to
    String persistenceFlag = request.getParameter("usePersistence");
    // Only the literal value "no" turns persistence off; any other value or a missing parameter
    // keeps it on.
    boolean usePersistence = persistenceFlag == null || !persistenceFlag.equals("no");
    if(usePersistence)
    {
      int size;
      // With gzip the byte count differs from the array length, so -1 is passed to leave the
      // length unset.
      if(out instanceof nl.quarara.esp.helpers.ESPGZIPOutputStream)
        size = -1; // Compressed length is unknown
      else
        size = bytes.length;
      response.setContentLength(size);
    }

    // Write to the output stream
    out.write(bytes);

    // Close (flush) the output stream
    out.flush();
    out.close();
  }

  /**
   * Returns null, not an empty array, when reading fails; the error is logged and the stack trace
   * is only printed in debug mode.
   */
  private static byte[] getByteArray(InputStream inputStream)
  {
    try
    {
      // Reads the binary data
      DataInputStream in = new DataInputStream(new BufferedInputStream(inputStream));

      // Set up the destination
      ByteArrayOutputStream out = new ByteArrayOutputStream();

      // Read the data (max 96 bytes for each read)
      byte[] buf = new byte[96];
      byte[] rslt;
      int l;
      // Copies in 96-byte chunks until end of stream; an empty stream yields a zero-length array.
      while((l = in.read(buf, 0, buf.length)) != -1)
        out.write(buf, 0, l);
      rslt = out.toByteArray();

      // Close all
      in.close();
      out.close();
      return rslt;
    }
    catch(Exception e)
    {
      Log.error("Reading binary data failed: " + e);
      if(inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch(IOException ce)
        {
        }
      }
      if(Log.debug())
      {
        e.printStackTrace();
      }
    }
    return null;
  }

  private DataObject wrappedDataObject;

  /**
   * These DataObject operations have no meaning for binary content; they only log an error and
   * change nothing.
   */
  public Collection getUIObjects(){Log.error("getUIObjects() method "+notImplemented); return null;}
  public void addData(String key, String object){ Log.error("addData method "+notImplemented);  }
  public void addData(DocumentFragment object){ Log.error("addData method "+notImplemented);  }
  public void addUIObject(UIObject object){ Log.error("addUIObject method "+notImplemented); }
  public void setUIObject(Object object){ Log.error("addUIObject "+" method "+notImplemented); }
  public void translateUIObjects(Locale locale){ Log.error("translateUIObjects method " +notImplemented);}
  public Action getExecutedActionObject(){ return null; }
  //getDialogAnswer() haalt answer van dialog; valt helaas niet onder DataObject/DataObject terwijl je het tijdens elke ESP-request nodig hebt.
  public String getDialogAnswer()
  {
    Map p = getParameterMap();
    Object o = p.get("esp_dialogAnswer");
    // A missing answer returns null without an error.
    if(o == null){return null;}// FixME is stil dus geen exceptie!
    // Parameter values are stored as String arrays; only the first value is returned.
    String [] s = (String [])o;
    return s[0];
  
  }
  public void updateScreen()throws Exception
  {
    
  }
  /**
   * Passes the ready state on to the wrapped object so its own state handling still runs.
   */
  public void setReadyState()
  {
    if(wrappedDataObject instanceof HttpDataObject)
      ((HttpDataObject)wrappedDataObject).setReadyState();
  }
  

  /**
   * Returns a default extention belonging to the
   * specified content type. If that content type is
   * not in the list an empty string is returned.
   */
  public String getDefaultExtention()
  {
    if(TYPE_AIFF.equals(contentType))
    {
      return ".aif";
    }
    else if(TYPE_AU.equals(contentType))
    {
      return ".au";
    }
    else if(TYPE_BIN.equals(contentType))
    {
      return ".bin";
    }
    else if(TYPE_BITMAP.equals(contentType))
    {
      return ".bmp";
    }
    else if(TYPE_CLASS.equals(contentType))
    {
      return ".class";
    }
    else if(TYPE_EXCEL.equals(contentType))
    {
      return ".xls";
    }
    else if(TYPE_GIF.equals(contentType))
    {
      return ".gif";
    }
    else if(TYPE_JAR.equals(contentType))
    {
      return ".jar";
    }
    else if(TYPE_JPEG.equals(contentType))
    {
      return ".jpeg";
    }
    else if(TYPE_MIDI.equals(contentType))
    {
      return ".midi";
    }
    else if(TYPE_MP1.equals(contentType))
    {
      return ".mpa";
    }
    else if(TYPE_MP2.equals(contentType))
    {
      return ".mp2";
    }
    else if(TYPE_MP3.equals(contentType))
    {
      return ".mp3";
    }
    else if(TYPE_MPEG.equals(contentType))
    {
      return ".mpeg";
    }
    else if(TYPE_MS_WINDOWS_SOUNDFILE.equals(contentType))
    {
      return ".wav";
    }
    else if(TYPE_PDF.equals(contentType))
    {
      return ".pdf";
    }
    else if(TYPE_PNG.equals(contentType))
    {
      return ".png";
    }
    else if(TYPE_POSTSCRIPT.equals(contentType))
    {
      return ".ps";
    }
    else if(TYPE_QUICKTIME.equals(contentType))
    {
      return ".mov";
    }
    else if(TYPE_SND.equals(contentType))
    {
      return ".snd";
    }
    else if(TYPE_TEXT.equals(contentType))
    {
      return ".txt";
    }
    else if(TYPE_TIFF.equals(contentType))
    {
      return ".tiff";
    }
    else if(TYPE_WAV.equals(contentType))
    {
      return ".pdf";
    }
    else if(TYPE_WORD.equals(contentType))
    {
      return ".doc";
    }
    else if(TYPE_XML.equals(contentType))
    {
      return ".xml";
    }
    else if(TYPE_ZIP.equals(contentType))
    {
      return ".zip";
    }
    else
    {
      return "";
    }
  }

  /**
   * Throws NullPointerException when contentType is null.
   */
  public boolean encodingAllowed()
  {
    return
        contentType.startsWith("text/") ||
        contentType.equals("application/msword") ||
        contentType.equals("application/vnd.ms-excel");
  }

}
