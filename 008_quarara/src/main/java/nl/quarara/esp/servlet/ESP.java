package nl.quarara.esp.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.DataObjectFactory;
import nl.quarara.esp.dataobject.HTMLDataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.helpers.UIObjectRepresentitive;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.renderer.AjaxRenderer;
import nl.quarara.esp.renderer.JavaScriptInstructionSet;
import nl.quarara.esp.renderer.Renderer;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.BinaryAction;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Screen;
import nl.quarara.esp.uiobjects.ThrowableCollection;
import nl.quarara.esp.uiobjects.ThrowableUserMessage;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DragAndDropBean;
import nl.quarara.esp.util.PageHelper;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.suite.Suite;

/**
 * The ESP front servlet (mapped at /controller). One request: the conversation reads the
 * parameters (esp_cid, esp_page, esp_action, esp_aid, event), the posted values go into the screen
 * of the session, then the clicked action or the named adapter method runs and the screen that
 * comes back is written by the renderer: as a full page, or as an update when the page asks with
 * updates=true. A user who has not logged in gets the login page of the configuration.
 */
public class ESP extends HttpServlet
{
  private static final long serialVersionUID = 1L;

  /** The builders (manifest Built-By) whose builds show the task bar on the About screen; none are known. */
  public static final Collection owner = Collections.EMPTY_LIST;

  private static final int MAX_REDIRECTS = 10;
  private static final Set textPathsAdded = Collections.synchronizedSet(new HashSet());

  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    process(request, response);
  }

  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    process(request, response);
  }

  protected void process(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    if (request.getCharacterEncoding() == null)
      request.setCharacterEncoding("UTF-8");
    JavaScriptInstructionSet.getInstructions().clear();
    ESPConversation conversation = new ESPConversation(request, response);
    if (conversation.isSessionEnded())
    {
      String cid = conversation.getParameter("esp_cid");
      response.sendRedirect(response.encodeRedirectURL("controller" + (cid == null ? "" : "?esp_cid=" + java.net.URLEncoder.encode(cid, "UTF-8"))));
      return;
    }
    ESPSessionContext.setSession(conversation.getSession());
    Configuration configuration = conversation.getConfiguration(this);
    ESPSessionContext.setSession(conversation.getSession());
    if (textPathsAdded.add(configuration.getId()))
      LanguageHelper.addBasePaths(configuration.getTextPaths());
    if (conversation.getParameter("esp_stream") != null)
    {
      try
      {
        streamData(conversation);
      }
      finally
      {
        ESPSessionContext.setSession(null);
      }
      return;
    }
    ESPEventListener listener = null;
    try
    {
      listener = configuration.getESPEventListener();
    }
    catch (Exception e)
    {
      Log.error(e);
    }
    Suite.onInitRequest(request, response);
    if (listener != null)
      listener.onInitRequest(request, response);
    HTMLDataObject dataObject = null;
    try
    {
      dataObject = (HTMLDataObject)DataObjectFactory.createDataObject(configuration, conversation, getServletContext());
      Screen screen = (Screen)conversation.getSession().getAttribute(HttpDataObject.SCREEN);
      if (screen != null)
        dataObject.setUIObject(screen);
      initSkin(dataObject);
      DataObject result = handle(conversation, configuration, dataObject);
      if (result instanceof BinaryObject)
      {
        ((BinaryObject)result).fillStream();
        return;
      }
      // an upload that was refused (too big) is told on the screen that comes back
      String multipartMessage = (String)request.getAttribute(ESPConversation.MULTIPART_MESSAGE);
      if (multipartMessage != null)
        result.addUIObject(new Message(multipartMessage, Message.TYPE_ERROR));
      render(conversation, (HttpDataObject)result);
    }
    catch (Exception e)
    {
      Log.error(e);
      Suite.onException(request, response);
      if (listener != null)
        listener.onException(request, response);
      renderError(conversation, dataObject, e);
    }
    finally
    {
      if (listener != null)
        listener.onExitRequest(request, response);
      Suite.onExitRequest(request, response);
      try
      {
        conversation.clearClosedProcesses();
      }
      catch (IllegalStateException e)
      {
        // the session ended during the request
      }
      ESPSessionContext.setSession(null);
    }
  }

  /**
   * What an object of the screen streams to the page, as JSON: the values of an autocomplete
   * field (esp_stream, its id) that match the typed text (esp_query); an empty list for any other.
   */
  private void streamData(ESPConversation conversation) throws IOException
  {
    Screen screen = (Screen)conversation.getSession().getAttribute(HttpDataObject.SCREEN);
    UIObject object = screen == null ? null : screen.getUIOBjectById(conversation.getParameter("esp_stream"));
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    try
    {
      if (object == null || object.filldataStream(data, null, conversation.getParameter("esp_query")) == null)
        data.reset();
    }
    catch (IOException e)
    {
      Log.error(e);
      data.reset();
    }
    HttpServletResponse response = conversation.getResponse();
    response.setContentType("application/json; charset=UTF-8");
    response.setHeader("Cache-Control", "no-cache");
    response.getOutputStream().write(data.size() == 0 ? "[]".getBytes("UTF-8") : data.toByteArray());
  }

  /**
   * The skin: the esp_skin parameter changes it; a new session takes it from the cookie.
   */
  private void initSkin(HTMLDataObject dataObject) throws Exception
  {
    String skin = dataObject.getParameter("esp_skin");
    if (skin == null && dataObject.getSessionAttribute("esp_skin") == null)
    {
      Cookie cookie = dataObject.getCookieFromClient("esp_skin");
      if (cookie != null)
        dataObject.setSessionAttribute("esp_skin", cookie.getValue());
    }
    if (skin != null && skin.matches("[\\w-]+"))
      dataObject.changeSkin(skin);
  }

  /**
   * Runs the request on the screen: posted values, then the event, action or adapter method, then
   * the redirects the result asks for.
   */
  protected DataObject handle(ESPConversation conversation, Configuration configuration, HTMLDataObject dataObject) throws Exception
  {
    String page = empty(conversation.getTargetPage());
    String method = empty(conversation.getTargetAction());
    Screen screen = (Screen)conversation.getSession().getAttribute(HttpDataObject.SCREEN);

    // a post without a page (the event of a field) belongs to the page of the screen it came from
    if (!conversation.isAuthenticated() && !isLoginPage(configuration, page != null ? page : empty(conversation.getSourcePage())))
    {
      conversation.savePreLoginRequest();
      page = configuration.getLoginPage();
      method = configuration.getLoginAction();
      screen = null;
    }
    if (page == null && screen == null)
    {
      page = configuration.getDefaultPage();
      method = configuration.getDefaultAction();
    }

    DataObject result = dataObject;
    Throwable thrown = null;
    try
    {
      String aid = conversation.getParameter("esp_aid");
      UIObject target = null;
      // the actions and listeners of an adapter's screen run on this request, as its methods do
      Vector processes = dataObject.getActiveProcesses().elements();
      for (int i = 0; i < processes.size(); i++)
        ((Adapter)processes.get(i)).setDataObject(dataObject);
      if (screen != null)
      {
        screen.updateFields(dataObject.getParameterMap());
        drop(conversation, screen);
        target = aid == null ? null : screen.getUIOBjectById(aid);
      }
      if (target instanceof Action)
      {
        Action action = (Action)target;
        dataObject.setExecutedAction(action);
        // the object of the table row that was clicked goes with the action (the applications'
        // row actions read it as getObject("jBJCTSTjSQL"))
        Object rowObject = CommonTable.getClickedTableRowObject(dataObject);
        if (rowObject != null)
          action.putObject("jBJCTSTjSQL", rowObject);
        if (action.isRemoveScreenMessagesOnExecution())
          dataObject.removeMessages();
        if (action.isValidationEnabled())
          screen.validateAll();
        if (action instanceof BinaryAction)
          return ((BinaryAction)action).getBinaryObject(dataObject);
        // false goes on to the method the action names, else to the redirect it left, else to the page's method
        if (!action.execute(dataObject) && (action.getMethod() != null || dataObject.getScreen().getUIObjects("redirectAction", false).isEmpty()))
        {
          String actionPage = action.getPageid() != null ? action.getPageid() : page != null ? page : empty(conversation.getSourcePage());
          result = invoke(conversation, dataObject, actionPage, action.getMethod() != null ? action.getMethod() : method);
        }
      }
      else if (target != null)
        target.invoke(dataObject.getParameterMap());
      else if (page != null)
        result = invoke(conversation, dataObject, page, method);
    }
    catch (Exception e)
    {
      thrown = getUserMessage(e);
      if (thrown == null)
        throw e;
      if (dataObject.getScreen() != screen && screen != null)
        dataObject.setUIObject(screen);
      result = dataObject;
    }

    for (int i = 0; i < MAX_REDIRECTS && result instanceof HttpDataObject; i++)
    {
      RedirectAction redirect = ((HttpDataObject)result).consumeRedirectAction();
      if (redirect == null)
        break;
      try
      {
        result = invoke(conversation, (HTMLDataObject)result, redirect.getPageid(), redirect.getMethod());
      }
      catch (Exception e)
      {
        Throwable message = getUserMessage(e);
        if (message == null)
          throw e;
        addMessages((HttpDataObject)result, message);
      }
    }
    // the message of the request shows on the screen its redirects end on
    if (thrown != null)
      addMessages(dataObject, thrown);
    return result;
  }

  /**
   * A drop of the page (event "drop"): esp_drop holds the ids of the dragged object, of the object
   * it was dragged from and of the one it was dropped on, then the page positions (x, y) of the
   * dragged object and of the target and the target's left and top border. The target hears
   * "receive", then the source, when it is another object, "remove".
   */
  private void drop(ESPConversation conversation, Screen screen) throws Exception
  {
    String drop = conversation.getParameter("esp_drop");
    if (drop == null || !"drop".equals(conversation.getParameter("event")))
      return;
    String[] values = drop.split(",");
    DragAndDropBean bean = new DragAndDropBean();
    bean.draggedObject = screen.getUIOBjectById(values[0]);
    bean.sourceObject = screen.getUIOBjectById(values[1]);
    bean.targetObject = screen.getUIOBjectById(values[2]);
    if (bean.draggedObject == null || bean.sourceObject == null || bean.targetObject == null)
      return;
    bean.draggedObjectX = Integer.parseInt(values[3]);
    bean.draggedObjectY = Integer.parseInt(values[4]);
    bean.targetX = Integer.parseInt(values[5]);
    bean.targetY = Integer.parseInt(values[6]);
    bean.targetBorderLeft = Integer.parseInt(values[7]);
    bean.targetBorderTop = Integer.parseInt(values[8]);
    bean.targetObject.notifyDragDropListeners(bean, "receive");
    if (bean.sourceObject != bean.targetObject)
      bean.sourceObject.notifyDragDropListeners(bean, "remove");
  }

  /**
   * A parameter the page sent empty counts as not sent.
   */
  private static String empty(String value)
  {
    return value == null || value.length() == 0 ? null : value;
  }

  private boolean isLoginPage(Configuration configuration, String page)
  {
    if (page == null || configuration.getLoginPage() == null)
      return false;
    int index = page.indexOf(UIObjectRepresentitive.PROCESS_ID_SEPERATOR);
    return configuration.getLoginPage().equals(index < 0 ? page : page.substring(0, index));
  }

  /**
   * Calls DataObject method(DataObject) of the adapter of the page; the adapter is created when it
   * is not active yet.
   */
  protected DataObject invoke(ESPConversation conversation, HTMLDataObject dataObject, String page, String method) throws Exception
  {
    Adapter adapter = conversation.getAdapter(page, true, dataObject);
    if (adapter == null)
      throw new ServletException("No page " + page);
    adapter.setDataObject(dataObject);
    if (adapter instanceof ProcessAwareAdapter)
      ((ProcessAwareAdapter)adapter).getProcess().setDataObject(dataObject);
    if (method == null || method.length() == 0)
      method = adapter.getDefaultAction();
    conversation.getSession().setAttribute("esp_current_page", adapter.getPageName());
    conversation.getSession().setAttribute("esp_current_action", method);
    if (Log.debug())
      Log.debug("ESP: " + adapter.getPageName() + "." + method);
    try
    {
      return (DataObject)adapter.getClass().getMethod(method, new Class[] { DataObject.class }).invoke(adapter, new Object[] { dataObject });
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable cause = e.getTargetException();
      if (cause instanceof Exception)
        throw (Exception)cause;
      throw (Error)cause;
    }
  }

  /**
   * The message for the user in the exception or in its causes (a listener's message arrives
   * wrapped in a RuntimeException), or null.
   */
  private Throwable getUserMessage(Throwable e)
  {
    for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause())
      if (t instanceof ThrowableUserMessage || t instanceof ThrowableCollection)
        return t;
    return null;
  }

  /**
   * Puts the text of a user message (or of each message of a collection) on the screen.
   */
  private void addMessages(HttpDataObject dataObject, Throwable e)
  {
    if (e instanceof ThrowableCollection)
    {
      Throwable[] throwables = ((ThrowableCollection)e).getThrowables();
      for (int i = 0; i < throwables.length; i++)
        addMessages(dataObject, throwables[i]);
      if (throwables.length > 0 || e.getMessage() == null || e.getMessage().length() == 0)
        return;
    }
    dataObject.addUIObject(new Message(e.getMessage(), Message.TYPE_ERROR));
  }

  /**
   * Keeps the screen for the next request and writes it: an update for the page's own request,
   * else the full page in the page template.
   */
  protected void render(ESPConversation conversation, HttpDataObject dataObject) throws Exception
  {
    Screen screen = dataObject.getScreen();
    dataObject.getRootUIObject(ESPUserContext.getLocale());
    conversation.getSession().setAttribute(HttpDataObject.SCREEN, screen);
    Renderer renderer = ((HTMLDataObject)dataObject).getRenderer();
    if (renderer instanceof AjaxRenderer)
      ((AjaxRenderer)renderer).setSource((String)conversation.getSession().getAttribute("esp_current_page"),
          (String)conversation.getSession().getAttribute("esp_current_action"));
    HttpServletResponse response = conversation.getResponse();
    response.setHeader("Cache-Control", "no-cache, no-store");
    if ("true".equals(conversation.getParameter("updates")))
      renderer.updateScreen(dataObject);
    else
    {
      response.setContentType("text/html; charset=UTF-8");
      String body = renderer.render(screen);
      PageHelper pageHelper = new PageHelper(conversation.getConfiguration());
      String page = pageHelper.buildPage(Configuration.MAIN_PAGE, body, conversation.getRequest());
      PrintWriter writer = response.getWriter();
      writer.write(page == null ? body : page);
      writer.flush();
    }
    screen.resetModified();
  }

  /**
   * A failure the page can't show: the error on the screen when there is one, else as text.
   */
  private void renderError(ESPConversation conversation, HttpDataObject dataObject, Exception e) throws IOException
  {
    try
    {
      if (dataObject != null && !conversation.getResponse().isCommitted())
      {
        dataObject.addUIObject(new Message(e.getMessage() == null ? e.getClass().getName() : e.getMessage(), Message.TYPE_ERROR));
        render(conversation, dataObject);
        return;
      }
    }
    catch (Exception again)
    {
      Log.error(again);
    }
    if (!conversation.getResponse().isCommitted())
    {
      conversation.getResponse().sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
  }
}
