/*
 * Loads DocumentViewer.properties from the classpath once, at construction, and answers four
 * lookups from that copy; each returns null for a missing key. A missing resource makes the
 * constructor throw IOException "file_not_found". The stream is closed in finally even when
 * loading fails.
 */
package nl.quarara.matching;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DocumentViewerHelper
{
  private Properties properties = new Properties();

  public DocumentViewerHelper() throws Exception
  {
    InputStream inputStream = DocumentViewerHelper.class.getClassLoader().getResourceAsStream("DocumentViewer.properties");

    if (inputStream == null)
    {
      throw new IOException("file_not_found");
    }

    try
    {
      this.properties.load(inputStream);
    }
    finally
    {
      inputStream.close();
    }
  }

  public String getURL() throws Exception
  {
    return this.properties.getProperty("URL", null);
  }

  public String getUserId() throws Exception
  {
    return this.properties.getProperty("userId", null);
  }

  public String getPassword() throws Exception
  {
    return this.properties.getProperty("password", null);
  }

  public String getUserName() throws Exception
  {
    return this.properties.getProperty("userName", null);
  }

}
