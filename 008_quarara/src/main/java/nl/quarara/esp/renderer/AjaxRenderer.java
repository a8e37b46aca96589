package nl.quarara.esp.renderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.servlet.http.HttpServletResponse;

import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.layout.LayoutConstraints;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.AbsoluteLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Chart;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.Screen;
import nl.quarara.esp.uiobjects.Table;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.VariableScreen;

/**
 * Writes a screen as HTML in the page template, and later changes of it as an update: a
 * JavaScript answer to the page's XMLHttpRequest that replaces the screen's part of the page.
 * The page script is the classpath resource nl/quarara/esp/renderer/AjaxRenderer.js (see
 * getMatchingJavaScript); it posts the form back with esp_aid (the clicked action or changed
 * field), esp_page and esp_action and runs the answer.
 *
 * Every UI object becomes an element by its tag: inputs and actions as form controls named by
 * their id, containers as a div of class "esp-&lt;tag&gt;" around their children.
 */
public class AjaxRenderer extends Renderer
{
  protected String mainScript;
  private ArrayList instructions = new ArrayList();
  private String sourcePage;
  private String sourceAction;
  /** The name the radio buttons being written post under: that of their group. */
  private String radioGroupName;

  public AjaxRenderer(Configuration config, Screen screen)
  {
    super(config, screen);
  }

  /**
   * Queues a JavaScript statement for the page, run after the screen is shown.
   */
  public void addInstruction(String instruction)
  {
    instructions.add(instruction);
  }

  /**
   * The page and method that made the screen; the page posts them back as esp_spage and
   * esp_saction.
   */
  public void setSource(String page, String action)
  {
    sourcePage = page;
    sourceAction = action;
  }

  protected String getMainJavaScript()
  {
    if (mainScript == null)
      mainScript = getMatchingJavaScript(getClass());
    return mainScript;
  }

  /**
   * The full page part: style sheets, the page script, the form with the screen and the
   * statements that start it.
   */
  public void render(Screen screen, PrintWriter writer)
  {
    setScreen(screen);
    BufferImpl buffer = getBufferImpl();
    try
    {
      buffer.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
      buffer.append(escape(getCSSMap() + "/esp.css"));
      buffer.appendln("\"/>");
      String skin = (String)ESPSessionContext.getSessionAttribute("esp_skin");
      if (skin != null && skin.matches("[\\w-]+"))
      {
        buffer.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
        buffer.append(escape(getCSSMap() + "/" + skin + ".css"));
        buffer.appendln("\"/>");
      }
      buffer.append("<script type=\"text/javascript\">\n");
      buffer.append(getMainJavaScript());
      buffer.appendln("</script>");
      if (getJavaScriptFile() != null)
      {
        buffer.append("<script type=\"text/javascript\" src=\"");
        buffer.append(escape(getJavaScriptFile()));
        buffer.appendln("\"></script>");
      }
      buffer.appendln("<form id=\"esp_form\" action=\"controller\" method=\"post\" onsubmit=\"return false;\">");
      buffer.append("<div id=\"esp_screen\">");
      appendScreen(buffer, screen);
      buffer.appendln("</div>");
      buffer.appendln("</form>");
      buffer.appendln("<iframe id=\"esp_download\" name=\"esp_download\" style=\"display:none\"></iframe>");
      buffer.append("<script type=\"text/javascript\">\n");
      appendPageInstructions(buffer);
      buffer.appendln("</script>");
      buffer.print(writer);
      writer.flush();
    }
    finally
    {
      returnBuffer(buffer);
    }
  }

  /**
   * Answers the page's request with the changed screen.
   */
  public void updateScreen(HttpDataObject dataObject) throws Exception
  {
    setScreen(dataObject.getScreen());
    HttpServletResponse response = dataObject.getResponse();
    response.setContentType("text/javascript; charset=UTF-8");
    response.setHeader("Cache-Control", "no-cache");
    BufferImpl buffer = getBufferImpl();
    try
    {
      appendUpdateInstructions(buffer);
      PrintWriter writer = response.getWriter();
      buffer.print(writer);
      writer.flush();
    }
    finally
    {
      returnBuffer(buffer);
    }
  }

  /**
   * The statements run when the full page is loaded.
   */
  protected void appendPageInstructions(BufferImpl buffer)
  {
    buffer.appendln("espInit();");
    appendInstructions(buffer);
  }

  /**
   * The answer to the page's request: the screen's new HTML, then the queued statements.
   */
  protected void appendUpdateInstructions(BufferImpl buffer)
  {
    BufferImpl screenBuffer = getBufferImpl();
    try
    {
      appendScreen(screenBuffer, getScreen());
      buffer.append("espReplace(");
      buffer.append(quote(screenBuffer.toString()));
      buffer.appendln(");");
    }
    finally
    {
      returnBuffer(screenBuffer);
    }
    appendInstructions(buffer);
  }

  private void appendInstructions(BufferImpl buffer)
  {
    ArrayList list = JavaScriptInstructionSet.getInstructions();
    instructions.addAll(list);
    list.clear();
    for (int i = 0; i < instructions.size(); i++)
      buffer.appendln((String)instructions.get(i));
    instructions.clear();
    Screen screen = getScreen();
    UIObject focus = screen == null ? null : findFocus(screen);
    if (focus != null)
      buffer.appendln("espFocus(" + quote(focus.getId()) + ");");
  }

  private UIObject findFocus(UIObject object)
  {
    if (!object.hasUIObjects())
      return null;
    ArrayList children = object.getUIObjects();
    for (int i = 0; i < children.size(); i++)
    {
      UIObject child = (UIObject)children.get(i);
      if ("true".equals(child.getAttribute("focus")) && !isHidden(child))
        return child;
      UIObject found = findFocus(child);
      if (found != null)
        return found;
    }
    return null;
  }

  /**
   * The screen's part of the page: the hidden fields of the conversation and the objects.
   */
  protected void appendScreen(BufferImpl buffer, Screen screen)
  {
    if (screen == null)
      return;
    Configuration configuration = getConfiguration();
    buffer.append("<div class=\"esp-screen\"");
    if (screen.isMultipartScreen())
      buffer.append(" data-multipart=\"true\"");
    buffer.appendln(">");
    appendHidden(buffer, "esp_cid", configuration == null ? null : configuration.getId());
    appendHidden(buffer, "esp_spage", sourcePage);
    appendHidden(buffer, "esp_saction", sourceAction);
    appendHidden(buffer, "esp_page", null);
    appendHidden(buffer, "esp_action", null);
    appendHidden(buffer, "esp_aid", null);
    appendHidden(buffer, "event", null);
    appendHidden(buffer, "esp_context", null);
    appendChildren(buffer, screen);
    buffer.appendln("</div>");
  }

  private void appendHidden(Buffer buffer, String name, String value)
  {
    buffer.append("<input type=\"hidden\" name=\"");
    buffer.append(name);
    buffer.append("\" value=\"");
    buffer.append(escape(value));
    buffer.append("\"/>");
  }

  protected void appendChildren(Buffer buffer, UIObject object)
  {
    if (!object.hasUIObjects())
      return;
    ArrayList children = object.getUIObjects();
    boolean grid = "grid-layout".equals(object.getTag());
    if (grid)
    {
      // the cells of a grid in reading order (row, then column), as the grid places them
      children = new ArrayList(children);
      Collections.sort(children, new Comparator()
      {
        public int compare(Object a, Object b)
        {
          return Integer.compare(cell((UIObject)a), cell((UIObject)b));
        }

        private int cell(UIObject object)
        {
          LayoutConstraints constraints = object.getDataContainer().getLayoutConstraints();
          return constraints instanceof ESPGridLayoutConstraints ? ((ESPGridLayoutConstraints)constraints).getRow() * 1000
              + ((ESPGridLayoutConstraints)constraints).getColumn() : Integer.MAX_VALUE;
        }
      });
    }
    for (int i = 0; i < children.size(); i++)
    {
      UIObject child = (UIObject)children.get(i);
      LayoutConstraints constraints = child.getDataContainer().getLayoutConstraints();
      if (grid && constraints instanceof ESPGridLayoutConstraints)
        appendGridCell(buffer, child, (ESPGridLayoutConstraints)constraints);
      else
        appendObject(buffer, child);
    }
  }

  /**
   * An object in its cell of a grid: its outer element gets the row and column of the cell
   * (counted from 0 in the constraints, from 1 in CSS) and the cells it spans.
   */
  private void appendGridCell(Buffer buffer, UIObject object, ESPGridLayoutConstraints cell)
  {
    BufferImpl part = getBufferImpl();
    try
    {
      appendObject(part, object);
      String html = part.toString();
      String place = "grid-row:" + (cell.getRow() + 1) + " / span " + cell.getRowSpan() + ";grid-column:" + (cell.getColumn() + 1) + " / span "
          + cell.getColumnSpan() + ";";
      int end = html.indexOf('>');
      int style = html.indexOf(" style=\"");
      if (style > 0 && style < end)
        html = html.substring(0, style + 8) + place + html.substring(style + 8);
      else if (end > 0)
      {
        end = html.charAt(end - 1) == '/' ? end - 1 : end;
        html = html.substring(0, end) + " style=\"" + place + "\"" + html.substring(end);
      }
      buffer.append(html);
    }
    finally
    {
      returnBuffer(part);
    }
  }

  /**
   * Writes one object and its children; an object that fails is shown as the error.
   */
  protected void appendObject(Buffer buffer, UIObject object)
  {
    // a hidden action that takes Enter (a search panel's search without its button) is written hidden
    if (object == null || isHidden(object) && !"true".equals(object.getAttribute("enter")))
      return;
    try
    {
      String tag = object.getTag();
      if (object instanceof Action)
        appendAction(buffer, (Action)object, Table.NAV_NEXT.equals(object.getName()) ? "&gt;" : Table.NAV_PREVIOUS.equals(object.getName()) ? "&lt;" : "&#8226;");
      else if ("esp-instruction-set".equals(tag) || "help-context".equals(tag) || "redirectAction".equals(tag) || "option".equals(tag))
        return;
      else if ("message".equals(tag))
        appendText(buffer, object, "div", "esp-message esp-" + object.getType());
      else if ("header".equals(tag))
        appendText(buffer, object, "h2", "esp-header");
      else if ("label".equals(tag) || "app-string".equals(tag))
        appendText(buffer, object, "span", "esp-" + tag);
      else if ("paragraph".equals(tag))
        appendText(buffer, object, "p", "esp-paragraph");
      else if ("separator".equals(tag))
        buffer.append("<hr class=\"esp-separator\"/>");
      else if ("image".equals(tag))
        appendImage(buffer, object);
      else if ("output-field".equals(tag))
        appendOutputField(buffer, object);
      else if ("field".equals(tag) || "text-area".equals(tag) || "check-box".equals(tag) || "combo-box".equals(tag)
          || "radio-button".equals(tag) || tag.endsWith("-selection-field") || "reference-field".equals(tag))
        appendInput(buffer, object);
      else if ("field-group".equals(tag))
        appendFieldGroup(buffer, object);
      else if ("window".equals(tag))
        appendWindow(buffer, object);
      else if ("table".equals(tag))
        appendTable(buffer, object);
      else if ("context-menu".equals(tag))
        appendContextMenu(buffer, object, null, contextItems(object, false));
      else if ("login-panel".equals(tag))
        appendLoginPanel(buffer, object);
      else if ("radio-group".equals(tag))
        appendRadioGroup(buffer, object);
      else if ("chart".equals(tag))
        appendChart(buffer, (Chart)object);
      else if ("progress-bar".equals(tag))
        appendProgressBar(buffer, object);
      else if (object instanceof VariableScreen)
        appendVariableScreen(buffer, (VariableScreen)object);
      else if (object instanceof AbsoluteLayout)
        appendAbsoluteLayout(buffer, (AbsoluteLayout)object, null);
      else
        appendContainer(buffer, object);
    }
    catch (Throwable t)
    {
      renderException(object, buffer, t);
    }
  }

  protected boolean isHidden(UIObject object)
  {
    return "true".equals(object.getAttribute("hidden"));
  }

  /**
   * Opens an element with the id, the class of the tag (and the object's own class), the
   * tooltip and the size of the object.
   */
  private void open(Buffer buffer, String element, UIObject object, String cssClass)
  {
    open(buffer, element, object, cssClass, "");
  }

  private void open(Buffer buffer, String element, UIObject object, String cssClass, String extraStyle)
  {
    buffer.append("<");
    buffer.append(element);
    buffer.append(" id=\"");
    buffer.append(escape(object.getId()));
    buffer.append("\" class=\"");
    buffer.append(escape(cssClass));
    if (object.getAttribute("class") != null)
    {
      buffer.append(" ");
      buffer.append(escape(object.getAttribute("class")));
    }
    buffer.append("\"");
    if (object.getTooltip() != null)
    {
      buffer.append(" title=\"");
      buffer.append(escape(object.getTooltip()));
      buffer.append("\"");
    }
    if (object.getAttribute("autoreload") != null)
      appendData(buffer, "autoreload", object.getAttribute("autoreload"));
    String style = getStyle(object) + extraStyle;
    if (style.length() > 0)
    {
      buffer.append(" style=\"");
      buffer.append(escape(style));
      buffer.append("\"");
    }
  }

  private String getStyle(UIObject object)
  {
    StringBuffer style = new StringBuffer();
    String width = object.getAttribute("width");
    if (width != null && width.matches("\\d+"))
      style.append("width:").append(width).append("px;");
    String columns = "grid-layout".equals(object.getTag()) ? object.getAttribute("column-widths") : null;
    if (columns != null && columns.matches("\\d+(,\\d+)*"))
      style.append("grid-template-columns:").append(columns.replace(",", "px ")).append("px;");
    String background = object.getAttribute("background-color");
    if (background != null)
      style.append("background-color:").append(background).append(";");
    return style.toString();
  }

  private void appendText(Buffer buffer, UIObject object, String element, String cssClass)
  {
    open(buffer, element, object, cssClass);
    buffer.append(">");
    buffer.append(replaceLineEndsWithBreaks(text(object.getLabel())));
    appendChildren(buffer, object);
    buffer.append("</");
    buffer.append(element);
    buffer.append(">");
  }

  private void appendImage(Buffer buffer, UIObject object)
  {
    ArrayList actions = object.getActions(false);
    Action action = actions.size() > 0 ? (Action)actions.get(0) : null;
    String url = action != null ? action.getUrl() : null;
    if (url != null)
    {
      buffer.append("<a href=\"");
      buffer.append(escape(url));
      buffer.append("\" target=\"_blank\">");
    }
    else if (action != null)
    {
      // an image with an action of the screen posts it when clicked, as its button would
      buffer.append("<a href=\"#\" id=\"");
      buffer.append(escape(action.getId()));
      buffer.append("\" onclick=\"espAction(this);return false;\"");
      appendData(buffer, "page", action.getPageid());
      appendData(buffer, "method", action.getMethod());
      appendData(buffer, "confirm", LanguageHelper.getString(action.getConfirmationMessage()));
      buffer.append(">");
    }
    open(buffer, "img", object, "esp-image");
    buffer.append(" src=\"");
    buffer.append(escape(getImageURL(object.getAttribute("src"))));
    buffer.append("\" alt=\"");
    buffer.append(text(object.getLabel()));
    buffer.append("\"");
    if (object.getAttribute("height") != null)
    {
      buffer.append(" height=\"");
      buffer.append(escape(object.getAttribute("height")));
      buffer.append("\"");
    }
    buffer.append("/>");
    if (action != null)
      buffer.append("</a>");
  }

  /**
   * An image name is taken from the image base of the configuration; a path or address as it is.
   */
  protected String getImageURL(String source)
  {
    if (source == null)
      return "";
    if (source.indexOf('/') >= 0 || source.indexOf(':') >= 0)
      return source;
    return getImageBase() + "/" + source;
  }

  /**
   * A button; one without label and icon shows the given mark.
   */
  private void appendAction(Buffer buffer, Action action, String emptyMark)
  {
    open(buffer, "button", action, "esp-action" + (action.isDefault() ? " esp-default" : ""));
    buffer.append(" type=\"button\" onclick=\"espAction(this)\"");
    appendData(buffer, "page", action.getPageid());
    appendData(buffer, "method", action.getMethod());
    appendData(buffer, "url", action.getUrl());
    appendData(buffer, "confirm", LanguageHelper.getString(action.getConfirmationMessage()));
    appendData(buffer, "script", action.getJavaScriptInstruction());
    if (action.isDownloadAction())
      appendData(buffer, "download", "true");
    if (action.isValidationEnabled())
      appendData(buffer, "validate", "true");
    if (action.isDisabled())
      buffer.append(" disabled=\"disabled\"");
    if (isHidden(action))
      buffer.append(" hidden=\"hidden\"");
    buffer.append(">");
    if (action.getIcon() != null)
    {
      buffer.append("<img src=\"");
      buffer.append(escape(getImageURL(action.getIcon())));
      buffer.append("\" alt=\"\"/>");
    }
    if (action.getIcon() == null && (action.getLabel() == null || action.getLabel().length() == 0))
      buffer.append(emptyMark);
    else
      buffer.append(text(action.getLabel()));
    buffer.append("</button>");
    // the menu of an action (a task bar entry's close) follows its button
    ArrayList menus = action.getUIObjects("context-menu", false);
    for (int i = 0; i < menus.size(); i++)
      appendContextMenu(buffer, (UIObject)menus.get(i), null, contextItems((UIObject)menus.get(i), false));
  }

  private void appendData(Buffer buffer, String name, String value)
  {
    if (value == null)
      return;
    buffer.append(" data-");
    buffer.append(name);
    buffer.append("=\"");
    buffer.append(escape(value));
    buffer.append("\"");
  }

  private void appendLabel(Buffer buffer, UIObject object)
  {
    if (object.getDiscardLabel() || object.getLabel() == null || object.getLabel().length() == 0)
      return;
    buffer.append("<label class=\"esp-field-label");
    if ("true".equals(object.getAttribute("mandatory")))
      buffer.append(" esp-mandatory");
    buffer.append("\" for=\"");
    buffer.append(escape(object.getId()));
    buffer.append("\">");
    buffer.append(text(object.getLabel()));
    buffer.append("</label>");
  }

  private void appendOutputField(Buffer buffer, UIObject object)
  {
    buffer.append("<div class=\"esp-row\">");
    appendLabel(buffer, object);
    open(buffer, "span", object, "esp-output-field");
    buffer.append(">");
    buffer.append(replaceLineEndsWithBreaks(escape(object.getAttribute("value"))));
    buffer.append("</span>");
    appendChildren(buffer, object);
    buffer.append("</div>");
  }

  /**
   * A form control under the name of its id, with its label and the message of a failed check.
   */
  private void appendInput(Buffer buffer, UIObject object)
  {
    String tag = object.getTag();
    String value = object.getAttribute("value");
    boolean readonly = "true".equals(object.getAttribute("readonly")) || object.isDisabled();
    boolean onChange = object.hasListenersForEvent("onChange");
    String cssClass = "esp-" + tag + ("true".equals(object.getAttribute("invalid")) ? " esp-invalid" : "")
        + ("upper".equals(object.getType()) ? " esp-upper" : "");
    buffer.append("<div class=\"esp-row\">");
    if (!"check-box".equals(tag) && !"radio-button".equals(tag))
      appendLabel(buffer, object);
    if ("text-area".equals(tag))
    {
      open(buffer, "textarea", object, cssClass);
      appendControlAttributes(buffer, object, readonly, onChange);
      buffer.append(">");
      buffer.append(escape(value));
      buffer.append("</textarea>");
    }
    else if ("combo-box".equals(tag))
    {
      open(buffer, "select", object, cssClass);
      appendControlAttributes(buffer, object, readonly, onChange);
      buffer.append(">");
      ArrayList options = object.getUIObjects("option", false);
      for (int i = 0; i < options.size(); i++)
      {
        UIObject option = (UIObject)options.get(i);
        buffer.append("<option value=\"");
        buffer.append(escape(option.getAttribute("value")));
        buffer.append("\"");
        if ("true".equals(option.getAttribute("selected")))
          buffer.append(" selected=\"selected\"");
        buffer.append(">");
        buffer.append(text(option.getLabel()));
        buffer.append("</option>");
      }
      buffer.append("</select>");
    }
    else if ("check-box".equals(tag) || "radio-button".equals(tag))
    {
      boolean checkBox = "check-box".equals(tag);
      open(buffer, "input", object, cssClass);
      buffer.append(checkBox ? " type=\"checkbox\"" : " type=\"radio\"");
      buffer.append(" name=\"");
      buffer.append(escape(checkBox ? object.getId() : radioGroupName));
      buffer.append("\" value=\"");
      buffer.append(escape(checkBox ? "true" : value));
      buffer.append("\"");
      if (checkBox ? "true".equals(value) : "true".equals(object.getAttribute("selected")))
        buffer.append(" checked=\"checked\"");
      if (readonly)
        buffer.append(" disabled=\"disabled\"");
      if (onChange)
        buffer.append(" onchange=\"espEvent(this,'onChange')\"");
      buffer.append("/>");
      if (checkBox)
        appendHidden(buffer, object.getId(), "false");
      appendLabel(buffer, object);
    }
    else
    {
      open(buffer, "input", object, cssClass);
      String type = "text";
      if ("password".equals(object.getType()))
        type = "password";
      else if ("file-selection-field".equals(tag))
        type = "file";
      buffer.append(" type=\"");
      buffer.append(type);
      buffer.append("\"");
      if (!"file".equals(type) && !"password".equals(type))
      {
        buffer.append(" value=\"");
        buffer.append(escape(value));
        buffer.append("\"");
      }
      String length = object.getAttribute("length");
      if (length != null && length.matches("\\d+"))
      {
        buffer.append(" size=\"");
        buffer.append(length);
        buffer.append("\"");
      }
      String maxLength = object.getAttribute("maxlength");
      if (maxLength != null && maxLength.matches("\\d+"))
      {
        buffer.append(" maxlength=\"");
        buffer.append(maxLength);
        buffer.append("\"");
      }
      // a field with autocomplete asks the page's script for its values (ESP's esp_stream)
      String autocomplete = object.getAttribute("autocomplete");
      if (autocomplete != null)
        buffer.append(" autocomplete=\"off\"");
      if ("true".equals(autocomplete) && !readonly)
      {
        buffer.append(" list=\"");
        buffer.append(escape(object.getId()));
        buffer.append("_list\" oninput=\"espAutocomplete(this)\"");
      }
      appendControlAttributes(buffer, object, readonly, onChange);
      buffer.append("/>");
      if ("true".equals(autocomplete) && !readonly)
      {
        buffer.append("<datalist id=\"");
        buffer.append(escape(object.getId()));
        buffer.append("_list\"></datalist>");
      }
    }
    if ("true".equals(object.getAttribute("showdesc")) && object.getAttribute("description") != null)
    {
      buffer.append("<span class=\"esp-description\">");
      buffer.append(escape(object.getAttribute("description")));
      buffer.append("</span>");
    }
    String error = object.getDataContainer().getError();
    if (error != null)
    {
      buffer.append("<span class=\"esp-error\">");
      buffer.append(escape(error));
      buffer.append("</span>");
    }
    appendChildren(buffer, object);
    buffer.append("</div>");
  }

  private void appendControlAttributes(Buffer buffer, UIObject object, boolean readonly, boolean onChange)
  {
    buffer.append(" name=\"");
    buffer.append(escape(object.getId()));
    buffer.append("\"");
    if (readonly)
      buffer.append(" readonly=\"readonly\"");
    if ("combo-box".equals(object.getTag()) && readonly)
      buffer.append(" disabled=\"disabled\"");
    if (onChange)
      buffer.append(" onchange=\"espEvent(this,'onChange')\"");
  }

  private void appendFieldGroup(Buffer buffer, UIObject object)
  {
    open(buffer, "fieldset", object, "esp-field-group");
    buffer.append(">");
    if (object.getLabel() != null && object.getLabel().length() > 0)
    {
      buffer.append("<legend>");
      buffer.append(text(object.getLabel()));
      buffer.append("</legend>");
    }
    appendChildren(buffer, object);
    buffer.append("</fieldset>");
  }

  /**
   * A window over the screen; a modal one (the default) covers the screen, a non-modal one lets
   * the screen be used beside it.
   */
  private void appendWindow(Buffer buffer, UIObject object)
  {
    boolean modal = !"false".equals(object.getAttribute("modal"));
    buffer.append(modal ? "<div class=\"esp-window-layer\">" : "<div>");
    open(buffer, "div", object, modal ? "esp-window" : "esp-window esp-window-free");
    buffer.append(">");
    if (object.getLabel() != null && object.getLabel().length() > 0)
    {
      buffer.append("<div class=\"esp-window-title\">");
      buffer.append(text(object.getLabel()));
      buffer.append("</div>");
    }
    appendChildren(buffer, object);
    buffer.append("</div></div>");
  }

  /**
   * A table: its header row, then each row; the cells are the children of the rows.
   */
  private void appendTable(Buffer buffer, UIObject object)
  {
    open(buffer, "div", object, "esp-table");
    buffer.append(">");
    if (object.getLabel() != null && object.getLabel().length() > 0)
    {
      buffer.append("<div class=\"esp-table-title\">");
      buffer.append(text(object.getLabel()));
      buffer.append("</div>");
    }
    buffer.append("<table>");
    ArrayList children = object.getUIObjects();
    UIObject rowActionObject = object.getAttribute("row-action") == null ? null : object.getUIOBjectById(object.getAttribute("row-action"), false);
    Action rowAction = rowActionObject instanceof Action ? (Action)rowActionObject : null;
    UIObject tableMenu = object instanceof Table ? ((Table)object).getContextMenu() : null;
    ArrayList rowItems = contextItems(tableMenu, true);
    for (int i = 0; i < children.size(); i++)
    {
      UIObject child = (UIObject)children.get(i);
      if (isHidden(child))
        continue;
      String tag = child.getTag();
      if ("table-header".equals(tag) || "table-row".equals(tag))
      {
        boolean header = "table-header".equals(tag);
        open(buffer, "tr", child, header ? "esp-table-header" : "esp-table-row" + ("true".equals(child.getAttribute("selected")) ? " esp-selected" : ""));
        if (!header && rowAction != null)
        {
          buffer.append(" onclick=\"espRowClick(event, this)\"");
          appendData(buffer, "action", rowAction.getId());
          appendData(buffer, "page", rowAction.getPageid());
          appendData(buffer, "method", rowAction.getMethod());
        }
        buffer.append(">");
        if (!header && child.getAttribute("selectable") != null)
        {
          // a single select table gets the id of the chosen row under its own id (Table.updateField)
          boolean single = object instanceof Table && ((Table)object).isSingleSelect();
          buffer.append(single ? "<td><input type=\"radio\" name=\"" : "<td><input type=\"checkbox\" name=\"");
          buffer.append(escape(single ? object.getId() : child.getId()));
          buffer.append("\" value=\"");
          buffer.append(single ? escape(child.getId()) : "true");
          buffer.append("\"");
          if ("true".equals(child.getAttribute("selected")))
            buffer.append(" checked=\"checked\"");
          buffer.append("/>");
          if (!single)
            appendHidden(buffer, child.getId(), "false");
          buffer.append("</td>");
        }
        else if (header && object.getAttribute("selectable") != null)
          buffer.append("<th></th>");
        ArrayList cells = child.getUIObjects();
        for (int j = 0; j < cells.size(); j++)
        {
          UIObject cell = (UIObject)cells.get(j);
          if ("context-menu".equals(cell.getTag()))
            continue;
          buffer.append(header ? "<th>" : "<td>");
          if (header && "table-header-field".equals(cell.getTag()))
          {
            buffer.append(text(cell.getLabel()));
            ArrayList sortActions = cell.getActions(false);
            for (int k = 0; k < sortActions.size(); k++)
              appendAction(buffer, (Action)sortActions.get(k), "&#8597;");
          }
          else
            appendObject(buffer, cell);
          buffer.append(header ? "</th>" : "</td>");
        }
        ArrayList menus = child.getUIObjects("context-menu", false);
        UIObject menu = menus.size() > 0 ? (UIObject)menus.get(0) : null;
        ArrayList items = menu == null ? new ArrayList() : new ArrayList(menu.getUIObjects());
        // a row's menu also offers the items of the table's menu that work on a row, unless it is shown alone
        if (!header && (menu == null || menu.getAttribute(ContextMenu.ATTRIBUTE_UNIQUE) == null))
          items.addAll(rowItems);
        if (items.size() > 0)
        {
          buffer.append(header ? "<th>" : "<td>");
          appendContextMenu(buffer, menu == null ? tableMenu : menu, child.getId(), items);
          buffer.append(header ? "</th>" : "</td>");
        }
        buffer.append("</tr>");
      }
    }
    buffer.append("</table>");
    for (int i = 0; i < children.size(); i++)
    {
      UIObject child = (UIObject)children.get(i);
      if (!"table-header".equals(child.getTag()) && !"table-row".equals(child.getTag()) && child != rowAction)
        appendObject(buffer, child);
    }
    buffer.append("</div>");
  }

  /**
   * A menu that opens on a click, with the items; its actions post the id of the object it was
   * opened on (a row) as esp_context. A menu without items is left out.
   */
  private void appendContextMenu(Buffer buffer, UIObject object, String contextId, ArrayList items)
  {
    if (items.isEmpty())
      return;
    open(buffer, "details", object, "esp-context-menu");
    appendData(buffer, "context", contextId);
    buffer.append("><summary>&#8942;</summary><div class=\"esp-context-items\">");
    for (int i = 0; i < items.size(); i++)
      appendObject(buffer, (UIObject)items.get(i));
    buffer.append("</div></details>");
  }

  /**
   * The items of the menu that work on a row (ContextAction.TARGET_ROW), or the others: a menu
   * opened on no row leaves out those that need one.
   */
  private ArrayList contextItems(UIObject menu, boolean row)
  {
    ArrayList items = new ArrayList();
    for (int i = 0; menu != null && i < menu.getUIObjects().size(); i++)
    {
      Object item = menu.getUIObjects().get(i);
      if (row == (item instanceof ContextAction && ((ContextAction)item).getContextTarget() == ContextAction.TARGET_ROW))
        items.add(item);
    }
    return items;
  }

  /**
   * The login panel: its header, the fields, action and message, and the version.
   */
  private void appendLoginPanel(Buffer buffer, UIObject object)
  {
    open(buffer, "div", object, "esp-login-panel");
    buffer.append(">");
    if (object.getAttribute("header") != null)
    {
      buffer.append("<h2 class=\"esp-header\">");
      buffer.append(text(LanguageHelper.getString(object.getAttribute("header"))));
      buffer.append("</h2>");
    }
    appendChildren(buffer, object);
    if (object.getAttribute("version") != null)
    {
      buffer.append("<div class=\"esp-version\">");
      buffer.append(escape(object.getAttribute("version")));
      buffer.append("</div>");
    }
    buffer.append("</div>");
  }

  /**
   * A group of radio buttons, which post their value under the group's name.
   */
  private void appendRadioGroup(Buffer buffer, UIObject object)
  {
    String outer = radioGroupName;
    radioGroupName = object.getName();
    try
    {
      appendContainer(buffer, object);
    }
    finally
    {
      radioGroupName = outer;
    }
  }

  /**
   * A chart: its data (Chart.getDataAsJSON) for the page script, which draws it.
   */
  private void appendChart(Buffer buffer, Chart chart) throws Exception
  {
    open(buffer, "div", chart, "esp-chart");
    appendData(buffer, "chart", chart.getDataAsJSON());
    appendData(buffer, "type", chart.getAttribute("chart-type"));
    buffer.append(">");
    String[] labels = { "caption", "sub-caption", "x-axis-label", "y-axis-label" };
    for (int i = 0; i < labels.length; i++)
    {
      if (chart.getAttribute(labels[i]) != null)
      {
        buffer.append("<div class=\"esp-chart-");
        buffer.append(labels[i]);
        buffer.append("\">");
        buffer.append(text(LanguageHelper.getString(chart.getAttribute(labels[i]))));
        buffer.append("</div>");
      }
    }
    buffer.append("</div>");
  }

  private void appendProgressBar(Buffer buffer, UIObject object)
  {
    String to = object.getAttribute("to") == null ? "0" : object.getAttribute("to");
    open(buffer, "div", object, "esp-progress-bar");
    buffer.append("><progress max=\"100\" value=\"");
    buffer.append(escape(to));
    buffer.append("\"></progress>");
    if ("true".equals(object.getAttribute("show-percentage")))
    {
      buffer.append(" ");
      buffer.append(escape(to));
      buffer.append("%");
    }
    buffer.append("</div>");
  }

  /**
   * A screen the user lays out: an editable one shows its start tool bar, in edit mode also the
   * edit tool bar and menu, each made anew for the drawing; then its layout in the screen's size.
   * The page's designer posts the changes back under the screen's id (data-tabsequence: the tab
   * order is being set).
   */
  private void appendVariableScreen(Buffer buffer, VariableScreen screen) throws Exception
  {
    screen.removeUIObjects(VariableScreen.EditToolBar.class, false);
    screen.removeUIObjects(VariableScreen.EditContextMenu.class, false);
    if (screen.getEditable())
    {
      screen.getStartToolBar();
      if (screen.isInEditMode())
      {
        screen.getEditToolBar();
        screen.getEditContextMenu();
      }
    }
    open(buffer, "div", screen, "esp-variable-screen");
    appendData(buffer, "tabsequence", screen.isInSettingTabSequenceMode() ? "true" : null);
    buffer.append(">");
    // the bars and the menu above the layout
    ArrayList children = screen.getUIObjects();
    for (int i = 0; i < children.size(); i++)
      if (!(children.get(i) instanceof AbsoluteLayout))
        appendObject(buffer, (UIObject)children.get(i));
    for (int i = 0; i < children.size(); i++)
      if (children.get(i) instanceof AbsoluteLayout && !isHidden((UIObject)children.get(i)))
        appendAbsoluteLayout(buffer, (AbsoluteLayout)children.get(i), pixels("height", screen.getHeight()));
    buffer.append("</div>");
  }

  /**
   * An absolute layout: each object at the place and in the size the layout gives it (left, top,
   * width, height, the width of its label in pixels; its class and tab index), in an element of
   * class esp-absle that names the object (data-id, data-name). The page moves the objects of an
   * unlocked layout.
   */
  private void appendAbsoluteLayout(Buffer buffer, AbsoluteLayout layout, String style)
  {
    open(buffer, "div", layout, "esp-absolute-layout" + (layout.isLocked() ? "" : " esp-unlocked"), style == null ? "" : style);
    appendData(buffer, "name", layout.getName());
    buffer.append(">");
    if (layout.getLabel() != null && layout.getLabel().length() > 0)
    {
      buffer.append("<span class=\"esp-absolute-layout-label\">");
      buffer.append(text(LanguageHelper.getString(layout.getLabel())));
      buffer.append("</span>");
    }
    ArrayList children = layout.getUIObjects();
    for (int i = 0; i < children.size(); i++)
    {
      UIObject child = (UIObject)children.get(i);
      if (isHidden(child))
        continue;
      if (layout.getAttributesMap(child) == null)
      {
        appendObject(buffer, child);
        continue;
      }
      // a label that the layout gives an object overrules the object's own, shown in the session's
      // language when it is a text code (else as the layout gives it)
      if (layout.hasCustomLabel(child))
        child.setLabel(layout.getCustomLabel(child)).setTranslatedLabel(LanguageHelper.getString(layout.getCustomLabel(child)));
      buffer.append("<div class=\"esp-absle");
      if (layout.getCSSClass(child).length() > 0)
        buffer.append(" " + escape(layout.getCSSClass(child)));
      buffer.append("\"");
      appendData(buffer, "id", child.getId());
      appendData(buffer, "name", child.getName());
      appendData(buffer, "tabindex", layout.getTabIndex(child).length() > 0 ? layout.getTabIndex(child) : null);
      buffer.append(" style=\"");
      buffer.append(pixels("left", layout.getLeft(child)) + pixels("top", layout.getTop(child)) + pixels("width", layout.getWidth(child))
          + pixels("height", layout.getHeight(child)) + pixels("--label-width", layout.getCustomLabelWidth(child)));
      buffer.append("\">");
      appendObject(buffer, child);
      buffer.append("</div>");
    }
    buffer.append("</div>");
  }

  /**
   * A style property of a number of pixels, or nothing when the value is no number.
   */
  private static String pixels(String property, String value)
  {
    return value != null && value.trim().matches("-?\\d+") ? property + ":" + value.trim() + "px;" : "";
  }

  private void appendContainer(Buffer buffer, UIObject object)
  {
    String tag = object.getTag();
    open(buffer, "div", object, "esp-" + tag);
    buffer.append(">");
    if (object.getLabel() != null && object.getLabel().length() > 0 && !"screen".equals(tag))
    {
      buffer.append("<span class=\"esp-");
      buffer.append(tag);
      buffer.append("-label\">");
      buffer.append(text(object.getLabel()));
      buffer.append("</span>");
    }
    appendChildren(buffer, object);
    buffer.append("</div>");
  }

  /**
   * Text for HTML content and attribute values; null gives the empty string.
   */
  public static String escape(String text)
  {
    if (text == null)
      return "";
    StringBuffer result = null;
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      String replacement = c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '&' ? "&amp;" : c == '"' ? "&quot;" : c == '\'' ? "&#39;" : null;
      if (replacement != null && result == null)
        result = new StringBuffer(text.substring(0, i));
      if (result != null)
      {
        if (replacement != null)
          result.append(replacement);
        else
          result.append(c);
      }
    }
    return result == null ? text : result.toString();
  }

  /**
   * A text of the code (a label, caption or header) for HTML content and attribute values: escaped
   * as escape does, but the code may write characters as HTML entities ("Kopi&amp;euml;ren",
   * "&amp;nbsp;"), which are kept so that the page shows the characters they stand for. Values (of
   * fields, typed by users) go through escape.
   */
  public static String text(String text)
  {
    return escape(text).replaceAll("&amp;(#[0-9]+|#[xX][0-9a-fA-F]+|[A-Za-z][A-Za-z0-9]*);", "&$1;");
  }

  /**
   * A JavaScript string literal of the text.
   */
  public static String quote(String text)
  {
    if (text == null)
      return "null";
    StringBuffer result = new StringBuffer(text.length() + 16);
    result.append('"');
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '"': result.append("\\\""); break;
        case '\\': result.append("\\\\"); break;
        case '\n': result.append("\\n"); break;
        case '\r': result.append("\\r"); break;
        case '\t': result.append("\\t"); break;
        case '<': result.append("\\u003c"); break;
        default:
          if (c < 0x20 || c == 0x2028 || c == 0x2029)
            result.append(String.format("\\u%04x", (int)c));
          else
            result.append(c);
      }
    }
    result.append('"');
    return result.toString();
  }
}
