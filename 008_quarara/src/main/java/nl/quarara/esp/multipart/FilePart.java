package nl.quarara.esp.multipart;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An uploaded file of a multipart request.
 */
public class FilePart extends Part
{
  private String fileName;
  private String contentType;
  private byte[] data;

  FilePart(String name, String fileName, String contentType, byte[] data)
  {
    super(name);
    this.fileName = fileName;
    this.contentType = contentType;
    this.data = data;
  }

  /**
   * The file name without the client's folders.
   */
  public String getFileName()
  {
    return fileName;
  }

  public String getContentType()
  {
    return contentType;
  }

  /**
   * Writes the file's bytes and returns their number.
   */
  public long writeTo(OutputStream out) throws IOException
  {
    out.write(data);
    return data.length;
  }

  public boolean isFile()
  {
    return true;
  }
}
