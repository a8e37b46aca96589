/*
 * Wraps one HTTP request/response pair and its session, giving the controller a single parameter
 * view plus session-backed state. The request constructor builds the parameter map, re-decoding
 * escaped query values as UTF-8 and parsing a multipart body when the map is empty or has a
 * "multipart" key; the other constructor reuses maps already held by an HttpDataObject. Adapters
 * and processes are found or created through the session's ActiveProcesses, keyed via a current
 * process id also kept in the session. Configuration, authentication flag, saved query string and
 * pre-login request are session attributes, and createConfiguration wipes nearly all of them.
 */
package nl.quarara.esp.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.helpers.ByteBuffer;
import nl.quarara.esp.helpers.UIObjectRepresentitive;
import nl.quarara.esp.multipart.FilePart;
import nl.quarara.esp.multipart.MultipartParser;
import nl.quarara.esp.multipart.ParamPart;
import nl.quarara.esp.multipart.Part;
import nl.quarara.jeelog.Log;

public class ESPConversation
{
	/**
	 * Set by endSession(); finalize invalidates the session only when this is true.
	 */
	private boolean endSession;
	
	public static final String PREVIOUS_BINARY_DATA_OBJECT = "PREVDO";
	public static final String ACTIVE_PROCESSES = "ACTIVE_PROCESSES";
	public static final String CURRENT_PROCESS_ID = "CURRENT_PID";
	public static final String MULTIPART_MESSAGE = "MULTIPART_MESSAGE";
	private HttpServletRequest request;
	private HttpServletResponse response;
	private HttpSession session;
	
	private Configuration conf;
	
	private Map parameterMap;
	private Map fileMap;

	public ESPConversation(HttpServletRequest request, HttpServletResponse response) 
	{
		this.request = request;
		this.response = response;
		session = request.getSession(true);
		conf = (Configuration)session.getAttribute("esp_config");
		// With no configuration stored yet, the browser locale is used unmapped.
		ESPUserContext.setLocale(conf==null?request.getLocale():conf.getMappedLocale(request.getLocale()));

		// Must run before getParameter below, which dereferences parameterMap.
		getParameterMaps(request);
		// The session is invalidated immediately, so later session attribute calls through this
		// object would throw IllegalStateException.
		if ("invalidate".equals(getParameter("id")))
		{
			endSession();
			session.invalidate();
			ESPSessionContext.setSession(null);
		}
	}

	/**
	 * No parsing happens here, so a multipart body is not read a second time; the maps are taken
	 * as the data object holds them.
	 */
	public ESPConversation(HttpDataObject hdo) 
	{
		this.request = hdo.getRequest();
		this.response = hdo.getResponse();
		this.session = hdo.getRequest().getSession();
		conf = (Configuration)session.getAttribute("esp_config");
		ESPUserContext.setLocale(conf==null?request.getLocale():conf.getMappedLocale(request.getLocale()));
		this.parameterMap = hdo.getParameterMap();
		this.fileMap = hdo.getFileMap();
	}

	/**
	 * Example: for query "name=caf%C3%A9&x=1", "name" contains an escape, so its values come from
	 * the UTF-8 decode below, while "x" keeps whatever the container decoded.
	 */
	public void getParameterMaps(HttpServletRequest request)
	{
		
		if(Log.debug())
			Log.debug(request.toString());
		
		// Collect all UTF-8 encoded query string parameters
		HashMap params = new HashMap();
		HashSet escapedKeys = new HashSet();
		String queryString = request.getQueryString();
		if (queryString != null)
		{
			StringTokenizer tokenizer = new StringTokenizer(request.getQueryString(),"&",false);
			try
			{
				while (tokenizer.hasMoreTokens())
				{
					String token = tokenizer.nextToken();
					int i = token.indexOf("=");
					// Tokens with no key, and keys none of whose values contain escapes, are left to
					// the container's own decoding.
					if (i>0)
					{
						String key = token.substring(0,i);
						String value;
						try
						{
							// URLDecoder also turns "+" into a space; a malformed escape throws
							// and the token is skipped, so if another value of the same key is
							// escaped, the list used lacks this one.
							value = URLDecoder.decode(token.substring(i+1),"UTF-8");
						}
						catch (IllegalArgumentException iae)
						{
							continue;
						}
						ArrayList values = (ArrayList)params.get(key);
						if (values==null)
						{
							values = new ArrayList(1);
							params.put(key, values);
						}
						values.add(value);
						// One escaped token is enough to mark the key; then all its values come
						// from this list, in query order.
						if (token.indexOf("%")>-1)
							escapedKeys.add(key);
					}
				}
			}
			catch (UnsupportedEncodingException use){}
		}

		parameterMap = new HashMap();
		Enumeration paramNames  = request.getParameterNames();
		while (paramNames.hasMoreElements())
		{
			Object key = paramNames.nextElement();
			String[] values = request.getParameterValues((String)key);
			// Names found only in the form body are never marked, so the container's values stay;
			// for a marked name only its query-string values are used.
			if (escapedKeys.contains(key))
			{
				ArrayList valueArray = (ArrayList)params.get(key);
				values = (String[])valueArray.toArray(new String[valueArray.size()]);
			}
			parameterMap.put(key,values);
		}

		// Clears a message left by an earlier parse of the same request.
		request.removeAttribute(MULTIPART_MESSAGE);
		// Multipart bodies are not decoded by the container, so an empty map, or an explicit
		// "multipart" parameter, triggers parsing here.
		if (parameterMap.isEmpty() || parameterMap.containsKey("multipart"))
		{
			try
			{
				// Uses the configured size when positive, otherwise 512000 bytes.
				int max = conf!=null&&conf.getMaxUploadSize()>0?conf.getMaxUploadSize():512000;
				MultipartParser mpp = new MultipartParser(request, max);
				Part part = mpp.readNextPart();
				getParameterMap();
				while (part!=null)
				{
					if (part.isParam())
					{
						ParamPart param = (ParamPart)part;
						// Repeated field names accumulate in arrival order after any values
						// already present.
						parameterMap.put(param.getName(), appendValue((String[])parameterMap.get(param.getName()), param.getStringValue()));
					}
					else
					if (part.isFile())
					{
						FilePart file = (FilePart)part;
						ByteBuffer buffer = new ByteBuffer();
						buffer.name = file.getFileName();
						ByteArrayOutputStream boas = new ByteArrayOutputStream();
						file.writeTo(boas);
						buffer.data = boas.toByteArray();
						if (fileMap==null)
							fileMap = new HashMap(1);
						// Files are keyed by client file name, so two parts with the same file
						// name keep only the last; the field itself maps to that file name,
						// replacing earlier values.
						fileMap.put(file.getFileName(), buffer);
						parameterMap.put(file.getName(), new String[] { file.getFileName()});
					}
					part = mpp.readNextPart();
				}
			}
			catch (IOException e)
			{
				String message = e.getMessage();
				// A size overflow becomes the key "msg-file-to-big"; other messages are stored
				// verbatim. Parts read before the failure stay in the maps.
				if (message != null && message.startsWith("Posted content length of"))
					message = "msg-file-to-big";
				request.setAttribute(MULTIPART_MESSAGE, message);
			}
		}
  }

	/**
	 * Returns only the first value; null when the name is absent or has an empty array.
	 */
	public String getParameter(String name)
	{
		String[] values = (String[])parameterMap.get(name);
		if (values!=null && values.length>0)
			return values[0];
		else
			return null;
	}

	//---------------------------------------------------------

	public String getInsertInPage()
	{
		return getParameter("esp_insert");
	}
	
	public String getRerouteToPage()
	{
		return getParameter("esp_reroute");
	}
	
	public String getURL()
	{
		// Context path plus servlet path, without path info or query string.
		return request.getContextPath()+request.getServletPath();
	}

	public String getRequestId()
	{
		return (String)request.getAttribute("esp_rid");
	}

	public String getForwardedRequest()
	{
		return getParameter("esp_frqst");
	}

	public boolean isRequestForwarded()
	{
		return getForwardedRequest() != null;
	}

	public boolean isSelf()
	{
		return getParameter("esp_self")!=null;
	}
	
	public ActiveProcesses getActiveProcesses()
	{
		return getActiveProcesses(session);
	}

	/**
	 * Creates and stores an empty ActiveProcesses on first access, so callers never get null.
	 */
	public static ActiveProcesses getActiveProcesses(HttpSession session) {
		Object activeProcesses = session.getAttribute(ACTIVE_PROCESSES);
		if(activeProcesses == null) {
			Log.debug("active process was null, create new active process");
			activeProcesses = new ActiveProcesses();
			session.setAttribute(
					ACTIVE_PROCESSES,
					activeProcesses);
		}
		return (ActiveProcesses)activeProcesses;
	}

	public static void setActiveProcesses(HttpSession session, ActiveProcesses activeProcesses) {
		session.setAttribute(
				ACTIVE_PROCESSES,
				activeProcesses);
  	}

	/**
	 * Stored as a decimal string; an empty string stands for none set.
	 */
	public String getCurrentProcessId()
	{
		String sPid = (String)session.getAttribute(CURRENT_PROCESS_ID);
		if (sPid == null) {
			sPid = "";
		}
		return sPid;
	}

	public void setCurrentProcessId(int processId)
	{
		session.setAttribute(CURRENT_PROCESS_ID,Integer.toString(processId));
	}

	public void saveRequestQueryString()
	{
		String queryString = request.getQueryString();
		// Without a query string any earlier saved one is kept.
		if (queryString == null)
		{
			return;
		}
		session.setAttribute("esp_sqs", queryString);
	}

	public String getSavedQueryString()
	{
		return getSessionAttributeAsString("esp_sqs");
	}

	public String saveRemoteUser()
	{
		String user = request.getRemoteUser();
		request.setAttribute("esp_remote_user", user);
		return user;
	}

	/**
	 * An id like "X" + PROCESS_ID_SEPERATOR + "7" first makes 7 the current process id (a
	 * non-numeric suffix throws NumberFormatException) and continues with "X". This must precede
	 * getActiveProcess, whose lookup key depends on the current id. If the rest contains
	 * NAME_SEPERATOR, the part before it names the process and the part after names the adapter
	 * inside it.
	 */
	public Adapter getAdapter(String adapterId, boolean allowCreate, DataObject dataObject) throws Exception
	{
		if(adapterId == null || adapterId.equals("")) {
			return null;
		}
		String strippedAdapterId = adapterId;
		//getting info about current process
		int foundIndex = adapterId.indexOf(UIObjectRepresentitive.PROCESS_ID_SEPERATOR);
		if (foundIndex >= 0)
		{
			strippedAdapterId = adapterId.substring(0,foundIndex);
			setCurrentProcessId(Integer.parseInt(adapterId.substring(foundIndex+1).trim()));
		}


		foundIndex = strippedAdapterId.indexOf(ESPProcess.NAME_SEPERATOR);
		if (foundIndex >= 0) {
			return getProcessAdapter(
					strippedAdapterId.substring(0,foundIndex),
					strippedAdapterId.substring(foundIndex+1),
					allowCreate,
					dataObject);
		}
		else {
			Object adapter = getActiveProcess(strippedAdapterId);
			if (adapter == null) {
				if(!allowCreate) {
					return null;
				}
				adapter = createAdapter(strippedAdapterId, dataObject);
				addActiveProcess((Adapter)adapter);
			}
			// Even an already active adapter becomes the current process.
			setCurrentProcessId(((Adapter)adapter).getProcessId());
			return (Adapter)adapter;
		}
	}

	/**
	 * The current process id changes only when the process is newly created. The active object
	 * must be an ESPProcess, and a newly created inner adapter must be a ProcessAwareAdapter, or
	 * the casts throw.
	 */
	public Adapter getProcessAdapter(
		String processId,
		String adapterId,
		boolean allowCreate,
		DataObject dataObject) throws Exception {
		if (processId == null || processId.equals("")) {
			return null;
		}
		Object processObject = getActiveProcess(processId);
		if(processObject == null) {
			if(!allowCreate) {
				return null;
			}
			processObject = createAdapter(processId, dataObject);
			addActiveProcess((Adapter)processObject);
			setCurrentProcessId(((Adapter)processObject).getProcessId());
		}
		ESPProcess theProcess = (ESPProcess)processObject;
		Adapter adapter = theProcess.getAdapterByName(adapterId);
		if(adapter == null) {
			if(!allowCreate) {
				return null;
			}
			adapter = createAdapter(adapterId, dataObject);
			theProcess.addAdapter((ProcessAwareAdapter)adapter);
		}
		return adapter;
	}

	public Adapter createAdapter(String adapterId, DataObject dataObject) throws Exception
	{
		return Adapter.getInstance(adapterId, dataObject);
	}

	/**
	 * Returns false only for null; exceptions from the registry are swallowed and true is still
	 * returned.
	 */
	public boolean addActiveProcess(Adapter adapter)
	{
		if (adapter == null)
		{
			return false;
		}
		ActiveProcesses activeProcesses = getActiveProcesses();
		try
		{
			activeProcesses.addActiveProcess(adapter);
		}
		catch (Exception ex)
		{
		}
		return true;
	}

	public Adapter getActiveProcess(String adapterId)
	{
		if (adapterId == null || adapterId.equals(""))
		{
			return null;
		}
		ActiveProcesses activeProcesses = getActiveProcesses();
		// The lookup key is built from the id and the session's current process id, so the result
		// depends on the last setCurrentProcessId.
		return activeProcesses.getActiveProcessById(Adapter.getESPProcessId(adapterId, getCurrentProcessId()));
	}

	public HttpDataObject getPreviousDataObject()
	{
		Object dataObject = null;
		try
		{
			// An invalidated session throws IllegalStateException here; that is treated as no
			// previous data object.
			dataObject = session.getAttribute(PREVIOUS_BINARY_DATA_OBJECT);
		}
		catch (java.lang.IllegalStateException ise)
		{
			if(Log.debug())
				Log.debug("SessionAttribute PREVDO not available.");
		}
		if (dataObject == null) {
			return null;
		}
		else {
			return (HttpDataObject)dataObject;
		}
	}

	public void removePreviousDataObject() {
	  session.removeAttribute(PREVIOUS_BINARY_DATA_OBJECT);
  }

	public boolean isAuthenticated() {
		Object authenticated = session.getAttribute("esp_authenticated");
		return (authenticated != null);
	}

	public String getRequestURI() {
		return request.getRequestURI();
	}

	public ServletOutputStream getServletOutputStream() throws IOException {
		return response.getOutputStream();
	}

	public void sendRedirect(String forwardedData) throws IOException {
		response.sendRedirect(response.encodeRedirectURL(forwardedData));
   	}

	/**
	 * Setting stores both a session flag and an HttpOnly cookie, Secure when the configuration
	 * asks for it; clearing removes only the session flag, not the cookie.
	 */
	public void setAuthenticated(boolean authenticated) {
		if (authenticated) {
			session.setAttribute("esp_authenticated","true");
			Cookie cookie = new Cookie("esp_authenticated","true");
			cookie.setHttpOnly(true);

			if(conf!=null && conf.isSecureConnections())
				cookie.setSecure(true);
			response.addCookie(cookie);
		}
		else {
			session. removeAttribute("esp_authenticated");
		}
	}

	/**
	 * Only the first stored request is kept; later calls do nothing until it is removed. An
	 * accessible non-login target replays the current parameters, otherwise the defaults are used.
	 * Example: defaults page "home", action "show", id "cfg" and esp_insert "p2" give
	 * "controller?esp_page=home&esp_action=show&esp_cid=cfg&esp_frqst=p2&updateLookAndFeel=true".
	 */
	public void savePreLoginRequest() throws Exception {
		if (getPreLoginRequest() != null) {
			return;
	  	}
	  	boolean debug = Log.debug();
		String pageid = getTargetPage();
		String actionid = getTargetAction();
		Configuration configuration = getConfiguration();
		String query = "";
		if (pageid != null && !pageid.equals(configuration.getLoginPage()) && configuration.isExternalAccessible(pageid,actionid)){
			query = getQueryString();
	  	}
		else
		{
			query = "esp_page="+configuration.getDefaultPage()+"&"+
			 		"esp_action"+"="+configuration.getDefaultAction()+"&"+
			 		"esp_cid"+"="+configuration.getId();
	  	}
		if (debug) {
			Log.debug("Query = " + query);
	  	}
		String insert = getInsertInPage();
		if (insert != null)
			query += "&esp_frqst=" + insert;
		setPreLoginRequest(
			"controller?" + query + "&" +
			"updateLookAndFeel" + "=true"
		);
		if (debug) {
			Log.debug("Storing request: " + getRequestURI() + "?" + query);
	   	}
	}

	public void setPreLoginRequest(String preLoginRequest) {
		session.setAttribute("PreLoginRequest",preLoginRequest);
  	}

	public String getPreLoginRequest() {
		return getSessionAttributeAsString("PreLoginRequest");
  	}

	public void setRequestId(String id) {
		request.setAttribute("esp_rid",id);
  	}

	/////////////////////////////////////////////////////
	// Convenience methods                             //
	/////////////////////////////////////////////////////

	public String getTargetPage() {
		return getParameter("esp_page");
  	}

	public String getTargetAction() {
		return getParameter("esp_action");
   	}

	public String getSourcePage() {
		return getParameter("esp_spage");
  	}

	public String getSourceAction() {
		return getParameter("esp_saction");
   	}

	/**
	 * Reloads when nothing is stored or the stored id differs from esp_cid, which defaults to
	 * "Configuration" when absent. Example: stored id "Configuration" with esp_cid=shop reloads
	 * and sets the id to "shop". Reloading wipes the session.
	 */
	public Configuration getConfiguration(HttpServlet servlet)
						throws ServletException
	{
		String configFile = getParameter("esp_cid");
		Configuration configuration = getConfiguration();
		if (configuration == null || !configuration.getId().equals(configFile==null ? "Configuration" : configFile))
		{
			configuration = createConfiguration(servlet);
			if (configFile != null) {
				configuration.setId(configFile);
			}
			if(configuration != null)
			{
				ESPUserContext.setLocale(configuration.getMappedLocale(request.getLocale()));
			}
		}
		return configuration;
	}
	
	public Configuration getConfiguration() {
		Object attribute = session.getAttribute("esp_config");
		if (attribute == null) {
			return null;
	  	}
	  	else {
			return (Configuration)attribute;
	  	}
  	}

	private Configuration createConfiguration(HttpServlet servlet)
					throws ServletException
	{
	   	boolean debug = Log.debug();
		long start = debug ? System.currentTimeMillis() : 0;
		StringBuffer buffer = new StringBuffer();
		buffer.append(request.getScheme());
		buffer.append("://");
		buffer.append(request.getServerName());
		buffer.append(":");
		buffer.append(request.getServerPort());
		buffer.append(request.getContextPath());
		String webAppUrl = buffer.toString();
		if(debug)Log.debug("webappurl: "+webAppUrl);
		Configuration configuration = ConfigFactory.getConfiguration(
		getParameter("esp_cid"),servlet.getServletConfig(), webAppUrl);

		// clear session contents, but keep URL parameters...
		Enumeration names = session.getAttributeNames();
		while (names.hasMoreElements()) {
			String name = (String)names.nextElement();
			if (!"esp_URLparameters".equals(name))
				session.removeAttribute(name);
		}
		session.setAttribute("userAgentJavaEnabled",request.getParameter("userAgentJavaEnabled"));
		session.setAttribute("User-Agent",request.getHeader("User-Agent"));
		session.setAttribute("esp_config",configuration);
		
		ESPSessionContext.setSession(session);
		
		if (debug) {
			Log.info("Initialised in " + (System.currentTimeMillis() - start) + " milliseconds!");
		}
		return configuration;
	}

	/**
	 * Each name appears once with its first value, each prefixed by "&", so a non-empty result
	 * starts with "&"; order follows HashMap iteration. esp_reroute and esp_insert are left out,
	 * and a value that fails to encode is logged and skipped.
	 */
	public String getQueryString()
	{
		StringBuffer buf = new StringBuffer();
		Iterator keys = parameterMap.keySet().iterator();
		while (keys.hasNext())
		{
			String name = (String)keys.next();
			if (!name.equals("esp_reroute") && !name.equals("esp_insert"))
				try
				{
					buf.append("&"+name+"="+URLEncoder.encode(getParameter(name)));
				}
				catch (Exception e)
				{
					Log.error(e);
				}
		}
		return buf.toString();
	}

	public HttpServletRequest getRequest() {
		return request;
 	}

	public HttpServletResponse getResponse() {
		return response;
 	}

	public HttpSession getSession() {
		return session;
	}

	/////////////////////////////////////////////////////
	// Helper methods                                  //
	/////////////////////////////////////////////////////


	private String getSessionAttributeAsString(String attributeName) {
		Object attribute = session.getAttribute(attributeName);
		if (attribute == null) {
			return null;
	  }
	  else {
			return (String)attribute;
	  }
  }

	/**
	 * Creates an empty map on first use so callers never get null.
	 */
	public Map getParameterMap()
	{
		if (parameterMap==null)
			parameterMap = new HashMap();
		return parameterMap;
	}

	/**
	 * Null when no file part was parsed.
	 */
	public Map getFileMap()
	{
		return fileMap;
	}

	/**
	 * Builds a new array one longer; the input array is never modified.
	 */
	private static String[] appendValue(String[] values, String value)
	{
		if (values==null)
			return new String[] { value };
		String[] result = new String[values.length+1];
		System.arraycopy(values, 0, result, 0, values.length);
		result[values.length] = value;
		return result;
	}

	//---------------------------------------------------------

	public Vector getClosedProcesses()
	{
		return getActiveProcesses().getClosedProcesses();
	}

	//---------------------------------------------------------

	public void clearClosedProcesses()
	{
		getActiveProcesses().clearClosedProcesses();
	}
	
	//---------------------------------------------------------

	public void endSession()
	{
		endSession = true;
	}

	//---------------------------------------------------------

	public boolean isSessionEnded()
	{
		return endSession;
	}

	//---------------------------------------------------------

	public void finalize()
	{
		if (endSession)
		{
			session.invalidate();
		}
  }
}
