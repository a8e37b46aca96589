/*
 * Wraps one servlet request and response, with their decoded parameters and uploaded files, so
 * screen code can read parameters, attributes, session values and cookies through a single object.
 * Parameters are kept as a map of String arrays: getString returns the first element or a default,
 * and getParameter returns the first element or null. The copy constructor shares the source's
 * parameter and file maps rather than copying them, so a setParameter on either object is visible
 * through both. Session-backed values go through request.getSession(), which creates a session
 * when none exists.
 */
package nl.quarara.esp.dataobject;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.helpers.ByteBuffer;
import nl.quarara.esp.helpers.DateHelper;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPConversation;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.jeelog.Log;
import nl.quarara.util.http.DecodedURLParameters;
import nl.quarara.util.socket.requestdispatcher.ExternalRequest;
import nl.quarara.vegas.input.Validator;

public abstract class HttpDataObject extends SuperDataObject
{
	public static final String SCREEN = "esp_scr&8n%";

	/**
	 * Being transient, these three are null after deserialization until updateConversation
	 * restores request and response; context is set only by the constructors.
	 */
	protected transient HttpServletRequest request;
	protected transient HttpServletResponse response;
	protected transient ServletContext context;
	/**
	 * result holds the string form of the last attribute read, and only while debug logging is on.
	 */
	private String posted_id, result;
	private ExternalRequest externalRequest;
	/**
	 * Each value is a String array per parameter name; the map may be null until getParameterMap
	 * first creates an empty one.
	 */
	private HashMap parameterMap;
	/**
	 * Maps upload field names to ByteBuffer objects, as read by getMultiPartFormFile.
	 */
	private Map fileMap;
	protected Configuration conf;//FixMe: dit is onlogisch?
	protected int view;
	private Action executedAction;

	public HttpDataObject(Map files, Map params,
			HttpServletRequest _request, HttpServletResponse _response,
			ServletContext _context)
	{
		request = _request;
		response = _response;
		context = _context;
		setParameterMap(params);
		fileMap = files;
		// Must come after setParameterMap because getString reads parameterMap; a missing esp_rid
		// gives "" rather than null.
		posted_id = getString("esp_rid");
	}

	/**
	 * getHeader returns only the first value of a repeated header, so multi-valued headers are
	 * reduced to one entry.
	 */
	public Map<String, String> getRequestHeadersInMap() {
		Map<String, String> result = new HashMap<String, String>();
		Enumeration headerNames = request.getHeaderNames();
		while (headerNames.hasMoreElements()) {
			String key = (String) headerNames.nextElement();
			String value = request.getHeader(key);
			result.put(key, value);
		}
		return result;
	}

	/**
	 * When dataObject is not an HttpDataObject, every field keeps its default; conf, view and
	 * executedAction are never copied.
	 */
	public HttpDataObject(DataObject dataObject)
	{
		if(dataObject instanceof HttpDataObject)
		{
			HttpDataObject httpDataObject = (HttpDataObject)dataObject;
			request = httpDataObject.getRequest();
			response = httpDataObject.getResponse();
			context = httpDataObject.getContext();
			posted_id = httpDataObject.getString("esp_rid");

			// The screen is deliberately not copied here
			parameterMap = httpDataObject.parameterMap;
			fileMap = httpDataObject.fileMap;

		}
	}

	public boolean hasExternalRequest()
	{
		// True for any value, even a blank one, whereas getExternalRequest returns null for a
		// blank value.
		return getParameter(DecodedURLParameters.PARAMETER_ID) != null;
	}

	public void removeExternalRequest() throws Exception {
		externalRequest = null;
	}

	/**
	 * Parses the parameter once and caches the result; after removeExternalRequest, the next call
	 * parses the same parameter again.
	 */
	public ExternalRequest getExternalRequest() throws Exception {
		if (externalRequest != null) {
			return externalRequest;
		}
		String pd = null;
		pd = getParameter(DecodedURLParameters.PARAMETER_ID);
		System.out.println("received parameter length=" + (pd == null ? 0 : pd.length()));
		if (pd != null && pd.trim().length() != 0) {
			externalRequest = new ExternalRequest(pd);
			return externalRequest;
		} else {
			return null;
		}
	}

	public String getRemoteUser()
	{
		return request.getRemoteUser();
	}

	public String getRemoteIpAddress()
	{
		String ip = request.getHeader("x-forwarded-for");
		// Headers are tried in order, skipping empty and "unknown" values; for example,
		// x-forwarded-for "unknown" with Proxy-Client-IP unset falls through to
		// WL-Proxy-Client-IP, then to the socket address. The chosen header is returned as is.
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			ip = request.getHeader("Proxy-Client-IP");
		}
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			ip = request.getHeader("WL-Proxy-Client-IP");
		}
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			ip = request.getRemoteAddr();
		}
		return ip;
	}

	public String getLocalIpAddress()
	{
		return request.getLocalAddr();
	}

	public boolean isUserInRole(String role)
	{
		return request.isUserInRole(role);
	}

	public void setAttribute(String key, Object object)
	{
		request.setAttribute(key, object);
		if (Log.debug()) Log.debug("HttpDataObject::setAttribute(" + key + ", " + object + ") called.");
	}

	public Object getAttribute(String key)
	{
		Object object = request.getAttribute(key);
		if (Log.debug())
		{
			result = "null";
			if (object != null)
				result = object.toString();
			Log.debug("HttpDataObject::getAttribute(" + key + ") called. result= " + result);
		}
		return object;
	}

	public void removeAttribute(String key)
	{
		request.removeAttribute(key);
	}

	public final Map getParameterMap()
	{
		// Lazily creating the map means callers never receive null, even after
		// setParameterMap(null).
		if (parameterMap == null)
		{
			parameterMap = new HashMap(0);
		}
		return parameterMap;
	}

	public String getDocBase()
	{
		return context.getRealPath("");
	}

	public String getCurrentID()
	{
		// Reads the request attribute at call time, unlike getPostedID, which holds the parameter
		// captured at construction.
		return (String) request.getAttribute("esp_rid");
	}

	public String getPostedID()
	{
		return posted_id;
	}

	public String getString(String name)
	{
		return getString(name, "");
	}
	public String getString(String name, String defaultvalue)
	{
		String[] values = (String[])getParameterMap().get(name);
		// An empty array is treated like a missing name, so the default is returned in both cases.
		if(values == null || values.length == 0)
		{
			return defaultvalue;
		}
		else
		{
			return values[0];
		}
	}

	public String getString(String name, Validator[] validators)throws Exception
	{
		// Validators see "" when the parameter is absent; the first one that throws stops the loop
		// and the value is not returned.
		String value = getString(name);
		for(int x=0;x<validators.length;x++)
		{
			validators[x].validate(value,name); //FixMe: temp validatie
		}
		return value;
	}

	public String getString(String name, String defaultValue, Validator[] validators)
	throws Exception
	{
		String value = getString(name, defaultValue);
		for(int x=0;x<validators.length;x++)
		{
			validators[x].validate(value,name);
		}
		return value;
	}

	public Date getDate(String name)
	{

		String value = getString(name);
		// A missing parameter yields "", which maps to null instead of being parsed.
		if (value.equals("")) return null;

		return nl.quarara.esp.helpers.DateHelper.getDMJToSQLDate(value);

	}

	public void setViewAction(int _viewAction)
	{
		view = _viewAction;
	}

	public int getViewAction()
	{
		return view;
	}

	public void setSessionAttribute(String key, Object object)
	{
		// Passing null removes the key, so setSessionAttribute(key, null) equals
		// removeSessionAttribute(key).
		if (object == null)
			request.getSession().removeAttribute(key);
		else
			request.getSession().setAttribute(key, object);
	}

	public void removeSessionAttribute(String key)
	{
		request.getSession().removeAttribute(key);
	}

	public Object getSessionAttribute(String key)
	{
		return request.getSession().getAttribute(key);
	}

	public ServletContext getContext()
	{
		return context;
	}

	public HttpServletRequest getRequest()
	{
		return request;
	}

	public HttpServletResponse getResponse()
	{
		return response;
	}

	public Configuration getConfiguration()
	{
		// Once found, the configuration is cached, so later session changes are not seen; a null
		// lookup is retried on every call.
		if(conf == null)
			conf = (Configuration)request.getSession().getAttribute("esp_config");
		return conf;
	}

	public final Configuration getCurrentConfig()
	{
		return getConfiguration();
	}

	/**
	 * Method all subclasses should use to determine the executed action.
	 */
	public Action getExecutedActionObject()
	{
		// Looks the action up by the esp_aid parameter only while nothing is cached. A non-Action
		// object leaves the field null, so the next call repeats the lookup.
		if(executedAction == null && screen != null)
			try
		{
				executedAction = (Action)screen.getUIOBjectById(getString("esp_aid"));
		}
		catch(ClassCastException e)
		{
			executedAction = null;
		}
		return executedAction;
	}

	public void setExecutedAction(Action action)
	{
		executedAction = action;
	}

	public DataObject newInstance()
	{
		// Builds a fresh object from this object's request, response, configuration and context.
		ESPConversation conversation = new ESPConversation(getRequest(), getResponse());
		return DataObjectFactory.createDataObject(getConfiguration(), conversation, getContext());
	}

	public ActiveProcesses getActiveProcesses()
	{
		HttpSession session = request.getSession();
		return ESPConversation.getActiveProcesses(session);
	}

	public void setActiveProcesses(ActiveProcesses ap)
	{
		ESPConversation.setActiveProcesses(request.getSession(), ap);
	}

	public void setCurrentProcessId(int processId)
	{
		// Stored as a String, so process 42 becomes "42".
		request.getSession().setAttribute("CURRENT_PID", Integer.toString(processId));
	}

	public Cookie getCookieFromClient(String name)
	{
		if(name == null)
			throw new java.lang.IllegalArgumentException("Name for cookie can't be null.");
		// Returns the first cookie whose name matches; it is null when the request carries no
		// cookies.
		Cookie[] cookies = request.getCookies();
		if(cookies != null)
			for (int i=0; i<cookies.length; i++)
				if(cookies[i].getName().equals(name))
					return cookies[i];
		return null;
	}

	public void setCookieInClient(Cookie cookie)
	{
		response.addCookie(cookie);
	}

	public void setParameterMap(Map map)
	{
		// A HashMap is stored by reference and shared with the caller; any other Map is copied
		// into a new HashMap; null is stored as is.
		if(map != null && !(map instanceof java.util.HashMap))
			parameterMap = new HashMap(map);
		else
			parameterMap = (HashMap)map;
	}

	public void setParameter(String key, String parameter)
	{
		getParameterMap().put(key, new String[]{parameter});
	}

	public String getParameter(String name)
	{
		String[] value = (String[])getParameterMap().get(name);
		if(value != null && value.length > 0)
			return value[0];
		else
			return null;
	}


	public byte[] getMultiPartFormFile(String name)
	{
		if(fileMap != null && fileMap.containsKey(name))
		{
			ByteBuffer buf = (ByteBuffer) fileMap.get(name);
			return buf.data;
		}
		// Returns an empty array, never null, when no files were uploaded or the name is absent.
		return new byte[0];
	}

	public String[] getMultiPartedFormFilenames()
	{
		if(fileMap == null)
		{
			return new String[0];
		}
		else
		{
			return (String[])fileMap.keySet().toArray(new String[fileMap.size()]);
		}
	}

	public void updateConversation(ESPConversation conversation)
	{
		// Only request and response are replaced; context, parameters and files stay as they were.
		request = conversation.getRequest();
		response = conversation.getResponse();
	}

	/**
	 * Returns the id of the current HTTP session.
	 */
	public String getSessionUniqueString()
	{
		return request.getSession().getId();
	}


	public Map getFileMap() {
		return fileMap;
	}

	public void setReadyState() {
		// Does nothing by default
	}

	public void clearScreenMessages()
	{
		// Without a screen nothing is cleared, including messages.
		if (screen != null)
		{
			removeMessages();
			screen.removeInvalidTags();
		}
	}
	
}
