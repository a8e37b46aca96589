/*
 * Static access to the DocumentViewer.properties resource. Every getter calls getProperties, which
 * loads a fresh Properties copy from the classpath, so nothing is cached between calls. getAction
 * combines four getters and therefore loads the resource four times.
 */
package nl.quarara.matching;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import nl.quarara.cm.web.ViewerParameter;
import nl.quarara.esp.uiobjects.Action;

public abstract class DocumentViewerProperties
{
  // -------------------------------------------------------------------
  // PRIVATE METHODS
  // -------------------------------------------------------------------
  
  private static Properties getProperties() throws Exception
  {
    Properties properties = new Properties();
    
    InputStream inputStream = DocumentViewerProperties.class.getClassLoader().getResourceAsStream("DocumentViewer.properties");
    // A missing resource throws IOException "file_not_found"; the stream is closed in finally even
    // if load fails.
    if (inputStream == null)
    {
      throw new IOException("file_not_found");
    }
    try
    {
      properties.load(inputStream);
    }
    finally
    {
      inputStream.close();
    }
    
    return properties;
  }
  
  // -------------------------------------------------------------------
  // PUBLIC METHODS
  // -------------------------------------------------------------------
  
  public static Action getAction(String documentId) throws Exception
  {
    // The document id and the account values read from the resource are encoded by ViewerParameter
    // and appended as the query string of the base "URL" entry.
    ViewerParameter in = new ViewerParameter(documentId, getUserId(), getPassword(), getUserName(), false);
    String url = getURL() + "?" + in.encode();
    
    return new Action("Button.Document", "link", "", null , url);
  }
  
  /**
   * Looks up an environment-specific key, e.g. "prod" gives "URL_PROD"; if that key is absent it
   * falls back to the plain "URL" entry. A null environment throws.
   */
  public static String getURL(String environment) throws Exception 
  {
    StringBuilder sb = new StringBuilder();
    sb.append("URL_" + environment.toUpperCase());
    
    String url = getProperties().getProperty(sb.toString(), null);
    if (url != null)
    {
      return url;
    }
    
    return getURL();
  }
  
  public static String getURL() throws Exception
  {
    return getProperties().getProperty("URL", null);
  }

  public static String getSystem() throws Exception
  {
    return getProperties().getProperty("system", null);
  }

  public static String getUserId() throws Exception
  {
    return getProperties().getProperty("userId", null);
  }

  public static String getPassword() throws Exception
  {
    return getProperties().getProperty("password", null);
  }

  public static String getUserName() throws Exception
  {
    return getProperties().getProperty("userName", null);
  }

  public static String getApplication() throws Exception
  {
    // Unlike the other entries, application defaults to "1" instead of null.
    return getProperties().getProperty("application", "1");
  }

  
}
