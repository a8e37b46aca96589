package nl.quarara.esp.servlet;

import java.io.InputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import nl.quarara.esp.filter.Filter;
import nl.quarara.esp.xml.XMLFactory;
import nl.quarara.esp.xml.XMLHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the ESP configuration named by esp_cid from WEB-INF/esp/&lt;id&gt;.xml (the folder can be
 * set with the init parameter "configurationPath" of the ESP servlet). Without esp_cid the
 * configuration "Configuration" is read. The form:
 *
 * <pre>
 * &lt;configuration application="matching"&gt;
 *   &lt;login-page&gt;nl.x.LoginAdapter&lt;/login-page&gt;      adapter of the login screen
 *   &lt;default-page&gt;nl.x.P:nl.x.A&lt;/default-page&gt;      start page after login
 *   &lt;default-action&gt;show&lt;/default-action&gt;
 *   &lt;renderer&gt;nl.quarara.esp.renderer.AjaxRenderer&lt;/renderer&gt;
 *   &lt;event-listener-factory&gt;nl.x.ListenerFactory&lt;/event-listener-factory&gt;
 *   &lt;text-paths&gt;nl/x/Texts&lt;/text-paths&gt;
 *   &lt;locale from="nl_BE" to="nl"/&gt;                     optional locale mappings
 *   &lt;external page="..." action="..."/&gt;               pages a bookmark may open after login
 *   &lt;page name="main" url="esp/page.html"&gt;&lt;insert type="BODY" tag="%ESP_BODY%"/&gt;&lt;/page&gt;
 * &lt;/configuration&gt;
 * </pre>
 *
 * Other elements: login-action, menu-bar (class of the application's menu bar), css-path, image-base, javascript, max-upload-size,
 * secure-connections, help-prefix, proxy-host, proxy-port, proxy-user, proxy-password. Without a
 * page "main" the page template esp/page.html with the insert %ESP_BODY% is used.
 */
public abstract class ConfigFactory
{
  public static final String DEFAULT_ID = "Configuration";
  public static final String DEFAULT_PATH = "/WEB-INF/esp/";

  public static Configuration getConfiguration(String id, ServletConfig servletConfig, String webAppUrl) throws ServletException
  {
    if (id == null)
      id = DEFAULT_ID;
    if (!id.matches("[\\w.-]+"))
      throw new ServletException("Invalid ESP configuration id: " + id);
    ServletContext context = servletConfig.getServletContext();
    String path = servletConfig.getInitParameter("configurationPath");
    if (path == null)
      path = DEFAULT_PATH;
    try
    {
      InputStream in = context.getResourceAsStream(path + id + ".xml");
      if (in == null)
        throw new ServletException("No ESP configuration " + path + id + ".xml");
      Document document;
      try
      {
        document = XMLFactory.getBuilder().parse(in);
      }
      finally
      {
        in.close();
      }
      return read(id, document.getDocumentElement(), context, webAppUrl);
    }
    catch (ServletException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new ServletException("ESP configuration " + id + ": " + e.getMessage(), e);
    }
  }

  static Configuration read(String id, Element root, ServletContext context, String webAppUrl)
  {
    Configuration configuration = new Configuration(id, context, webAppUrl);
    if (root.hasAttribute("application"))
      configuration.set("application", root.getAttribute("application"));
    NodeList children = root.getChildNodes();
    for (int i = 0; i < children.getLength(); i++)
    {
      Node node = children.item(i);
      if (node.getNodeType() != Node.ELEMENT_NODE)
        continue;
      Element element = (Element)node;
      String name = element.getTagName();
      if ("locale".equals(name))
        configuration.mapLocale(element.getAttribute("from"), element.getAttribute("to"));
      else if ("external".equals(name))
        configuration.addExternalPage(element.getAttribute("page"), element.hasAttribute("action") ? element.getAttribute("action") : null);
      else if ("page".equals(name))
        readPage(configuration, element);
      else
        configuration.set(name, element.getTextContent().trim());
    }
    if (!configuration.hasPage(Configuration.MAIN_PAGE))
    {
      Configuration.Page page = configuration.addPage(Configuration.MAIN_PAGE, "esp/page.html", false);
      page.inserts.add(new String[] { "BODY", "%ESP_BODY%" });
    }
    return configuration;
  }

  private static void readPage(Configuration configuration, Element element)
  {
    Configuration.Page page = configuration.addPage(element.getAttribute("name"), element.getAttribute("url"),
        "true".equals(element.getAttribute("use-proxy")));
    Element[] inserts = XMLHelper.getNamedChildElements(element, "insert");
    for (int i = 0; i < inserts.length; i++)
      page.inserts.add(new String[] { inserts[i].getAttribute("type"), inserts[i].getAttribute("tag") });
    Element[] filters = XMLHelper.getNamedChildElements(element, "filter");
    for (int i = 0; i < filters.length; i++)
    {
      String excludes = filters[i].getAttribute("excludes");
      page.filters.add(new Filter(filters[i].getAttribute("old"), filters[i].getAttribute("until"), filters[i].getAttribute("new"),
          excludes.length() == 0 ? null : excludes.split(",")));
    }
  }
}
