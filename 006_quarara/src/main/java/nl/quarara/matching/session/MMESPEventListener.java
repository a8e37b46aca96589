package nl.quarara.matching.session;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPEventAdapter;
import nl.quarara.matching.language.UserContext;

/**
 * Listener for ESP events; sets the user's locale at the start of each request.
 */
public class MMESPEventListener extends ESPEventAdapter {
	/** 
	 * Stores the locale of the current request in the UserContext.
	 * @see nl.quarara.esp.servlet.ESPEventAdapter#onInitRequest(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void onInitRequest(HttpServletRequest request, HttpServletResponse response) {

		/* 1. Retrieve the esp config object from the http session */
		Configuration conf 	= (Configuration) request.getSession().getAttribute("esp_config");
		
		/* 2. Use the mapped locale if a config is present, otherwise the request locale, and store it in the UserContext */
		UserContext.setLocale(conf == null ? request.getLocale() : conf.getMappedLocale(request.getLocale()));

	}

	/** 
	 * Nothing to do at the end of a request.
	 * @see nl.quarara.esp.servlet.ESPEventAdapter#onExitRequest(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void onExitRequest(HttpServletRequest request, HttpServletResponse response) {}

	
	/** 
	 * Nothing to do on an exception.
	 * @see nl.quarara.esp.servlet.ESPEventAdapter#onException(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void onException(HttpServletRequest request, HttpServletResponse response) {}

}
