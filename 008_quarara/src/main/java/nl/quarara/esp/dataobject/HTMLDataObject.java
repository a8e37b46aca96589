package nl.quarara.esp.dataobject;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nl.quarara.esp.renderer.Renderer;

/**
 * The DataObject of a request from an HTML page: the screen is written by the renderer of the
 * configuration.
 */
public class HTMLDataObject extends HttpDataObject
{
  private static final long serialVersionUID = 1L;

  private transient Renderer renderer;

  public HTMLDataObject(Map files, Map params, HttpServletRequest request, HttpServletResponse response, ServletContext context)
  {
    super(files, params, request, response, context);
  }

  /**
   * The renderer of the configuration, made for the current screen on first use.
   */
  public Renderer getRenderer()
  {
    try
    {
      if (renderer == null)
        renderer = getConfiguration().createRenderer(getScreen());
      else
        renderer.setScreen(getScreen());
      return renderer;
    }
    catch (Exception e)
    {
      throw new IllegalStateException("No renderer for configuration " + getConfiguration().getId(), e);
    }
  }

  /**
   * The bytes of an uploaded file, by its file name or by the name of the form field it was
   * posted under (whose value is the file name).
   */
  public byte[] getFile(String fileName)
  {
    if (getFileMap() == null || getFileMap().containsKey(fileName) || getParameter(fileName) == null)
      return getMultiPartFormFile(fileName);
    return getMultiPartFormFile(getParameter(fileName));
  }
}
