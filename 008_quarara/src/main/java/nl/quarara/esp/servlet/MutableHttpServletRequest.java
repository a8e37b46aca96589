package nl.quarara.esp.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * An HttpServletRequestWrapper class that can be used to make mutable <code>HttpServletRequest</code> instances.
 *
 */
public class MutableHttpServletRequest extends HttpServletRequestWrapper {
	
	/* parameters */
	protected final Map parameterMap = new HashMap();
	
	
	/**
	 * Constructor.
	 * @param request the original HttpServletRequest
	 */
	public MutableHttpServletRequest(HttpServletRequest request) {
		super(request);
		// The parameters are copied at construction, so later changes to the wrapped request are
		// not seen.
		this.parameterMap.putAll(request.getParameterMap());
	}
	
	public Map getParameterMap() {
		return parameterMap;
	}
	
	/**
	 * Values may be String or String[] since setParameter accepts any object; an empty array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public String getParameter(String key) {
		Object value = this.parameterMap.get(key);
		
		if (value instanceof String[]) {
			return ((String[])value)[0];
		} else if (value instanceof String) {
			return (String)value;
		} else {
			return null;
		}
	}
	
	public String[] getParameterValues(String key) {
		Object value = this.parameterMap.get(key);
		
		// A plain String value set through setParameter is returned as a one-element array, like getParameter.
		if (value instanceof String[]) {
			return (String[])value;
		} else if (value instanceof String) {
			return new String[] { (String)value };
		} else {
			
			return null;
		}
	}
	
	public void setParameter(String key, Object value) {
		parameterMap.put(key,  value);
	}
}
