/*
 * Drives an HttpServlet in-process: request, response, session, config and context are each a
 * java.lang.reflect.Proxy whose handler answers the servlet API methods from plain maps, and send
 * calls HttpServlet.service through reflection. One Browser is one user: its session and its
 * cookie jar live across its get, post, upload and getPath calls, cookies the servlet adds are
 * sent with later requests, and the session proxy is made on the first getSession(true) and
 * dropped on invalidate. The shared CONTEXT serves files from WEBAPPS, searched in order.
 */
package nl.quarara.esp.servlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Test helper: a browser of one session that sends requests straight to a servlet (no server).
 * The servlet context serves the files of 008_quarara/src/test/webapp and 008_quarara/src/main/webapp,
 * and the manifest that the build writes beside the test classes (as jetty:run serves it).
 */
public class Browser
{
  /**
   * find searches these in order, so a file in the test webapp hides one of the same path in the
   * main webapp. The third entry is the folder that holds the test classes' location, joined with
   * "manifest".
   */
  static final String[] WEBAPPS = { "008_quarara/src/test/webapp", "008_quarara/src/main/webapp",
      new File(Browser.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getParent() + "/manifest" };
  /**
   * One context for every Browser and servlet; a session's getServletContext returns it too.
   */
  static final ServletContext CONTEXT = context();

  private final HttpServlet servlet;
  private HttpSession session;
  /**
   * Kept apart from session because an invalidated session proxy stays in that field; while this
   * is false, getSession and session(...) give null.
   */
  private boolean sessionValid;
  /**
   * Keyed by cookie name, so a cookie set again replaces the old one; the linked map keeps
   * first-set order, which is the order getCookies hands them to the servlet.
   */
  private final Map cookies = new LinkedHashMap();
  /**
   * Answers getLocale of every request; setLocale changes it for the requests that follow.
   */
  private Locale locale = Locale.ENGLISH;

  public static class Response
  {
    /**
     * Stays 200 unless the servlet calls setStatus, sendError or sendRedirect.
     */
    public int status = 200;
    public String contentType;
    /**
     * One value per name: a later setHeader or addHeader of the same name overwrites the earlier
     * one.
     */
    public final Map headers = new HashMap();
    public final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public String text() throws IOException
    {
      // UTF-8 matches the charset of the writer that send builds; bytes written through
      // getOutputStream are decoded the same way.
      return body.toString("UTF-8");
    }
  }

  public Browser(HttpServlet servlet) throws Exception
  {
    this.servlet = servlet;
    // Only a servlet without a config is initialised, so a servlet already used by another Browser
    // keeps its first init. The config answers getServletContext with CONTEXT and null to
    // everything else, init parameters included.
    if (servlet.getServletConfig() == null)
      servlet.init(proxy(ServletConfig.class, (p, m, a) -> "getServletContext".equals(m.getName()) ? CONTEXT : null));
  }

  public ServletConfig servletConfig()
  {
    return servlet.getServletConfig();
  }

  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }

  public HttpSession getSession()
  {
    // Null before the first getSession(true) and again after the session is invalidated.
    return sessionValid ? session : null;
  }

  public String getCookie(String name)
  {
    Cookie cookie = (Cookie)cookies.get(name);
    return cookie == null ? null : cookie.getValue();
  }

  /**
   * Sends a cookie with the following requests, as one that another site set would be.
   */
  public void setCookie(String name, String value)
  {
    cookies.put(name, new Cookie(name, value));
  }

  public Response get(String query) throws Exception
  {
    return send("GET", null, query, new HashMap(), null, null);
  }

  /** A form post (application/x-www-form-urlencoded) of name/value pairs. */
  public Response post(String query, String... nameValues) throws Exception
  {
    // nameValues alternate name and value; an odd count makes toMap index past the end on the last
    // name.
    return send("POST", null, query, toMap(nameValues), null, null);
  }

  /** A multipart post of name/value pairs and one file. */
  public Response upload(String query, String fileField, String fileName, byte[] file, String... nameValues) throws Exception
  {
    // Fixed boundary: it must not occur inside a value or the file, or the servlet would split the
    // body there.
    String boundary = "----espboundary";
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Each pair becomes one form-data part; for ("esp_cid", "esptest") the part is the boundary
    // line, a Content-Disposition line with name="esp_cid", an empty line and esptest.
    for (int i = 0; i < nameValues.length; i += 2)
      out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + nameValues[i] + "\"\r\n\r\n" + nameValues[i + 1] + "\r\n").getBytes("UTF-8"));
    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + fileName
        + "\"\r\nContent-Type: text/plain\r\n\r\n").getBytes("UTF-8"));
    out.write(file);
    // The closing delimiter is the boundary followed by "--".
    out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
    // The form map is empty, so the fields reach the servlet only through the body it reads from
    // getInputStream; parameters in the query string are still parsed.
    return send("POST", null, query, new HashMap(), "multipart/form-data; boundary=" + boundary, out.toByteArray());
  }

  /** A request of a servlet mapped to a path (path info). */
  public Response getPath(String pathInfo) throws Exception
  {
    // No query, so getQueryString answers null and only path info tells the servlet what is asked.
    return send("GET", pathInfo, null, new HashMap(), null, null);
  }

  private static Map toMap(String[] nameValues)
  {
    Map map = new LinkedHashMap();
    // Each value sits in a one-element array, the shape getParameterValues and getParameterMap
    // hand out; a name given twice keeps only its last value.
    for (int i = 0; i < nameValues.length; i += 2)
      map.put(nameValues[i], new String[] { nameValues[i + 1] });
    return map;
  }

  private Response send(final String method, final String pathInfo, final String query, final Map form, final String contentType, final byte[] body)
      throws Exception
  {
    final Map parameters = new LinkedHashMap();
    if (query != null)
    {
      // Only the first '=' splits a pair, and both sides are URL-decoded: "a=b%20c=d" gives a with
      // "b c=d". A pair with no '=' or an empty name ("=x") is dropped.
      String[] pairs = query.split("&");
      for (int i = 0; i < pairs.length; i++)
      {
        int eq = pairs[i].indexOf('=');
        if (eq > 0)
          parameters.put(URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"), new String[] { URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8") });
      }
    }
    // Form values go in after the query ones, so a name in both keeps the form value.
    parameters.putAll(form);
    // the cookies as the request sends them, whatever the answer sets
    final Cookie[] sent = cookies.isEmpty() ? null : (Cookie[])cookies.values().toArray(new Cookie[0]);
    // Request attributes live only for this one send.
    final Map attributes = new HashMap();
    // A map with the single key "e", because the handler lambda cannot assign to a local variable
    // but can change a map.
    final Map encoding = new HashMap();
    final Response response = new Response();
    // The writer buffers its text; it reaches body only when send flushes it after service
    // returns.
    final PrintWriter writer = new PrintWriter(new OutputStreamWriter(response.body, "UTF-8"));
    final ServletOutputStream output = new ServletOutputStream()
    {
      public void write(int b)
      {
        response.body.write(b);
      }

      public boolean isReady()
      {
        return true;
      }

      public void setWriteListener(WriteListener listener)
      {
      }
    };
    // An absent body reads as an empty stream.
    final InputStream in = new ByteArrayInputStream(body == null ? new byte[0] : body);
    // Methods not listed answer null; one with a primitive result, such as getIntHeader, would
    // then throw NullPointerException when the proxy unboxes it, so such a method needs its own
    // case.
    HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "getMethod": return method;
        case "getQueryString": return query;
        case "getPathInfo": return pathInfo;
        case "getParameterNames": return Collections.enumeration(parameters.keySet());
        case "getParameterValues": return parameters.get(a[0]);
        case "getParameter": return parameters.containsKey(a[0]) ? ((String[])parameters.get(a[0]))[0] : null;
        case "getParameterMap": return parameters;
        // Proxies pass null for a call without arguments, so getSession() creates a session;
        // getSession(false) only returns the valid one.
        case "getSession": return session((a == null || a.length == 0) || (Boolean)a[0]);
        // The snapshot taken before service: a cookie the servlet adds now is sent only from the
        // next request.
        case "getCookies": return sent;
        case "getLocale": return locale;
        // Only User-Agent is known, as "JUnit"; any other header is null.
        case "getHeader": return "User-Agent".equals(a[0]) ? "JUnit" : null;
        case "getHeaderNames": return Collections.enumeration(Collections.singletonList("User-Agent"));
        case "getContentType": return contentType;
        // -1 is the servlet API's value for an unknown length, here a request without body.
        case "getContentLength": return body == null ? -1 : body.length;
        case "getInputStream": return new ServletInputStream()
          {
            public int read() throws IOException
            {
              return in.read();
            }

            public boolean isFinished()
            {
              return false;
            }

            public boolean isReady()
            {
              return true;
            }

            public void setReadListener(ReadListener listener)
            {
            }
          };
        // Null until the servlet calls setCharacterEncoding on this request.
        case "getCharacterEncoding": return encoding.get("e");
        case "setCharacterEncoding": encoding.put("e", a[0]); return null;
        case "getAttribute": return attributes.get(a[0]);
        case "setAttribute": attributes.put(a[0], a[1]); return null;
        case "removeAttribute": attributes.remove(a[0]); return null;
        case "getContextPath": return "";
        // Every servlet looks deployed at the context root under /controller, whatever it is.
        case "getServletPath": return "/controller";
        case "getRequestURI": return "/controller";
        case "getScheme": return "http";
        case "getServerName": return "localhost";
        case "getServerPort": return 8080;
        case "getRemoteAddr": case "getLocalAddr": return "127.0.0.1";
        case "isUserInRole": return false;
        // Gives messages that print the request a short form, such as "GET esp_cid=esptest".
        case "toString": return method + " " + query;
        default: return null;
      }
    });
    HttpServletResponse httpResponse = proxy(HttpServletResponse.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "getWriter": return writer;
        case "getOutputStream": return output;
        case "setContentType": response.contentType = (String)a[0]; return null;
        case "setHeader": case "addHeader": response.headers.put(a[0], String.valueOf(a[1])); return null;
        // The date is stored as its number of milliseconds, not as a formatted date.
        case "setDateHeader": response.headers.put(a[0], String.valueOf(a[1])); return null;
        // A cookie with max age 0 is removed from the jar, as a browser drops it; any other
        // replaces the cookie of the same name.
        case "addCookie": if (((Cookie)a[0]).getMaxAge() == 0) cookies.remove(((Cookie)a[0]).getName()); else cookies.put(((Cookie)a[0]).getName(), a[0]); return null;
        // Only records the redirect; the servlet's code after sendRedirect still runs.
        case "sendRedirect": response.status = 302; response.headers.put("Location", a[0]); return null;
        // Covers both sendError forms; the first argument is the code and a message is ignored.
        case "sendError": response.status = (Integer)a[0]; return null;
        case "setStatus": response.status = (Integer)a[0]; return null;
        // URLs come back unchanged, with no session id written in.
        case "encodeRedirectURL": case "encodeURL": return a[0];
        case "isCommitted": return false;
        default: return null;
      }
    });
    // service(HttpServletRequest, HttpServletResponse) is protected in HttpServlet, hence
    // setAccessible. Method.invoke dispatches virtually, so a servlet that overrides service gets
    // the call, and otherwise HttpServlet routes by getMethod to doGet or doPost.
    java.lang.reflect.Method service = HttpServlet.class.getDeclaredMethod("service", HttpServletRequest.class, HttpServletResponse.class);
    service.setAccessible(true);
    try
    {
      service.invoke(servlet, request, httpResponse);
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      // Unwraps the reflection wrapper so a test sees the servlet's own exception.
      throw (Exception)e.getTargetException();
    }
    // Without this flush, text written through getWriter could stay in the writer's buffer and be
    // missing from the response.
    writer.flush();
    return response;
  }

  private HttpSession session(boolean create)
  {
    // A new session is made only when none is valid and create is true; otherwise the current one
    // or null comes back.
    if (!sessionValid && create)
    {
      // each session its own attributes; a session once invalidated stays so (as in a container)
      final Map sessionAttributes = new HashMap();
      // A one-element array so the lambda can change it; each session has its own flag, while
      // sessionValid concerns the browser's current one.
      final boolean[] valid = { true };
      sessionValid = true;
      final String id = "test" + System.nanoTime();
      session = proxy(HttpSession.class, (p, m, a) -> {
        // After invalidate, every method but getId, hashCode and equals throws
        // IllegalStateException, as a container's session does.
        if (!valid[0] && !"getId".equals(m.getName()) && !"hashCode".equals(m.getName()) && !"equals".equals(m.getName()))
          throw new IllegalStateException("session invalidated");
        switch (m.getName())
        {
          case "getId": return id;
          case "getAttribute": return sessionAttributes.get(a[0]);
          // A null value removes the attribute, as the servlet API prescribes.
          case "setAttribute": if (a[1] == null) sessionAttributes.remove(a[0]); else sessionAttributes.put(a[0], a[1]); return null;
          case "removeAttribute": sessionAttributes.remove(a[0]); return null;
          // A copy of the names, so the servlet may change attributes while it walks the
          // enumeration.
          case "getAttributeNames": return Collections.enumeration(new ArrayList(sessionAttributes.keySet()));
          // sessionValid goes false only when p is the browser's current session: then session !=
          // p is false and the whole expression is false. Invalidating an older proxy leaves the
          // current one alone.
          case "invalidate": valid[0] = false; sessionValid = sessionValid && session != p; sessionAttributes.clear(); return null;
          case "getServletContext": return CONTEXT;
          case "hashCode": return id.hashCode();
          // Equality is identity of the proxy, and hashCode follows the id.
          case "equals": return p == a[0];
          default: return null;
        }
      });
    }
    return sessionValid ? session : null;
  }

  /**
   * Returns the first WEBAPPS entry where the path is a regular file; folders do not count, and
   * null means none has it.
   */
  private static File find(String path)
  {
    for (int i = 0; i < WEBAPPS.length; i++)
    {
      File file = new File(WEBAPPS[i], path);
      if (file.isFile())
        return file;
    }
    return null;
  }

  private static ServletContext context()
  {
    return proxy(ServletContext.class, (p, m, a) -> {
      switch (m.getName())
      {
        // Each call opens a new FileInputStream, which the caller must close.
        case "getResourceAsStream": return find((String)a[0]) == null ? null : new FileInputStream(find((String)a[0]));
        case "getResource": return find((String)a[0]) == null ? null : find((String)a[0]).toURI().toURL();
        // Always resolved in the main webapp, whether or not the file exists there, not by the
        // search order of find.
        case "getRealPath": return new File(WEBAPPS[1], (String)a[0]).getAbsolutePath();
        // Only .png gets its own type; every other name answers text/plain.
        case "getMimeType": return ((String)a[0]).endsWith(".png") ? "image/png" : "text/plain";
        case "getServerInfo": return "test";
        case "getContextPath": return "";
        default: return null;
      }
    });
  }

  private static <T> T proxy(Class<T> type, InvocationHandler handler)
  {
    return type.cast(Proxy.newProxyInstance(Browser.class.getClassLoader(), new Class[] { type }, handler));
  }
}
