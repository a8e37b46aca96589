/*
 * Assembles pages from template texts fetched by URL. getPage loads each template's raw text once
 * per URL into a static cache shared by all instances, applies the page's configured filters in
 * order, and keeps the result per page name in this instance's table. buildPage then fills the
 * configured insert tags: BODY, NAV and DIALOG get the supplied texts, and QUERY gets the tag
 * followed by a rebuilt query string ending in esp_cid. Fetching tries a direct read first unless
 * the page uses a proxy, and falls back to getFile, which changes process-wide proxy system
 * properties.
 */
package nl.quarara.esp.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import nl.quarara.esp.filter.Filter;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.jeelog.Log;

public class PageHelper {
	/**
	 * Raw template text keyed by URL string, shared across instances; the per-instance table below
	 * holds filtered text keyed by page name.
	 */
	private static Hashtable texts  = new Hashtable();

	private Hashtable pages = new Hashtable();

	private Configuration configuration;
	URLConnection conn;
	URL page;

	public PageHelper(Configuration configuration) {
		this.configuration = configuration;
	}

	/** replace the insert tags of the named page by the given texts
	 *@param pageName the name of the page
	 *@return String the final page as String*/
	public String buildPage (String pageName, String pageText, HttpServletRequest request) {
		return buildPage (pageName, pageText, null, null, request);
	}

	/**
	 * Each insert row holds a tag type and the literal tag text; a null argument leaves its tag in
	 * place.
	 */
	public String buildPage (String pageName, String pageText, String navText, String dialogText, HttpServletRequest request) {
		Log.debug ("pageName = " + pageName);
		String text = getPage(pageName);
		if (text == null || text.equals("")) Log.debug ("mainpage: " + text);
		String[][] inserts = configuration.getInserts(pageName);
		for (int x=0; x<inserts.length; x++) {
			if (inserts[x][0].equals("BODY")) {
				if (pageText != null)
					text = StringManipulations.replace (text, inserts[x][1], pageText);
			} else if (inserts[x][0].equals("NAV")) {
				if (navText != null)
					text = StringManipulations.replace (text, inserts[x][1], navText);
			} else if (inserts[x][0].equals("DIALOG")) {
				if (dialogText != null)
					text = StringManipulations.replace (text, inserts[x][1], dialogText);
			} else if (inserts[x][0].equals("QUERY")) {
				// Pairs come from the current request's parameters (URL-encoded, esp_reroute and
				// esp_insert left out) or, without a query string, from the session's esp_sqs
				// copied as is, also leaving out esp_self. With a=1 and id 7, a tag "x.do?"
				// becomes "x.do?&a=1&esp_cid=7".
				StringBuffer buf = new StringBuffer ();
				String query = request.getQueryString();
				if (query != null) {
					Enumeration keys = request.getParameterNames();
					while (keys.hasMoreElements()) {
						String name = (String) keys.nextElement();
						if (! (name.equals ("esp_reroute") || name.equals ("esp_insert"))) {
							buf.append ("&");
							buf.append (URLEncoder.encode(name));
							buf.append ("=");
							buf.append (URLEncoder.encode(request.getParameter (name)));
						}
					}
				} else {
					String storedQuery = (String) request.getSession ().getAttribute("esp_sqs");
					if (storedQuery != null) {
						StringTokenizer tokenizer = new StringTokenizer (storedQuery, "&");
						while (tokenizer.hasMoreElements()) {
							String token = (String) tokenizer.nextElement();
							// Each stored token must contain '='.
							String name = token.substring (0, token.indexOf ('='));
							if (! (name.equals ("esp_reroute") || name.equals ("esp_insert") || name.equals ("esp_self"))) {
								buf.append ("&");
								buf.append (token);
							}
						}
					}
				}
				buf.append ("&");
				buf.append ("esp_cid");
				buf.append ("=");
				buf.append (configuration.getId());
				Log.debug ("query: " + buf.toString());
				text = StringManipulations.replace (text, inserts[x][1], (inserts[x][1] + buf.toString()));
			}
		}
		return text;
	}

	/**
	 * Null credentials mean no Proxy-Authorization header is sent.
	 */
	private String getFile (URL url) {
		String dummyuser = null;
		String dummypassword = null;
		return getFile (url, dummyuser, dummypassword);
	 
	}
	 
	/**
	 * Reads the response line by line, adding '\n' after each line; any failure is logged and null
	 * is returned so getPage can report the page as missing.
	 */
	private String getFile (URL url, String username, String password) {
		String text = null;
		URLConnection conn = null;
		InputStreamReader in = null;
		StringBuffer buf = new StringBuffer();
		 
		try {
		conn = url.openConnection();
		 
		if (username != null) {
		String userAndPassword = username + ":" + password;
		// Basic scheme: "user:password" is Base64-encoded and sent as Proxy-Authorization.
		String proxyAuthorization = "Basic " + Base64.getEncoder ().encodeToString (userAndPassword.getBytes());
		conn.setRequestProperty ("Proxy-Authorization", proxyAuthorization);
		}
		 
		conn.connect();
		 
		Log.debug("Connection opened ...");
		 
		in = new InputStreamReader (conn.getInputStream());
		BufferedReader data = new BufferedReader (in);
		 
		String line;
		while ((line = data.readLine()) != null) {
			buf.append(line + "\n");
		}
		 
		text = buf.toString();
		 
		} catch (MalformedURLException e) {
			Log.error ("Bad URL: " + url);
		} catch (IOException e) {
			Log.error ("IO Error:" + e.getMessage());
		} catch (Exception e) {
			Log.error ("Exception:" + e.getMessage());
			 e.printStackTrace();
		} finally {
		if (in != null) try { in.close(); } catch (Exception e) { e.printStackTrace(); }
		}
		 
		return text;
	}
	 

	/**
	 * Returns the cached filtered page, loading and filtering it on first request; returns null
	 * while the template cannot be fetched, because failures are not cached.
	 */
	private String getPage (String page) {
		if (Log.debug()) Log.debug ("page=" + page);
		if (! pages.containsKey(page)) {
			boolean useProxy;
			String baseTxt = null;
			String pageTxt;
			String urlString = configuration.getPageURL(page);
			baseTxt = (String) texts.get(urlString);
	 
					// if not currently loaded, read it
			if (baseTxt == null) synchronized (PageHelper.class) {
				// The class-wide lock serializes fetching and changes to the shared proxy
				// properties.
				URL url = configuration.getURL (urlString);
	 
				// readFile drops line separators while getFile keeps them, so the cached text
				// depends on which path loaded it; getFile runs when the direct read fails or a
				// proxy is configured, and only non-null results reach the static cache.
				if (url != null && !"true".equals(configuration.getUseProxy(page))) baseTxt = readFile(url);
	 
				if (baseTxt == null && url != null) {
					useProxy = (configuration.getUseProxy(page).equals("true"));
					// These properties are JVM-wide; they are cleared before every fetch so one
					// page's proxy settings don't carry over to the next.
					Properties prop = System.getProperties();
					prop.remove("proxySet");
					prop.remove("proxyHost");
					prop.remove("proxyPort");
					Log.debug ("use proxy = " + useProxy);
					if (useProxy) {
						prop.put("proxySet", "true");
						prop.put("proxyHost", configuration.getProxyHost());
						prop.put("proxyPort", configuration.getProxyPort());
						if (configuration.getUseProxyAutorisation().equals ("true")) {
								String user = configuration.getProxyUser();
						String password = configuration.getProxyPassword();
	 
						baseTxt = getFile (url, user, password);
						} else {
							baseTxt = getFile (url);
						}
	 
					} else {
	 			prop.put("proxySet", "false");
				baseTxt = getFile (url);
						}
				}
							// if loaded, store it in the shared map
				if (baseTxt != null) texts.put(urlString, baseTxt);
	 
			}
			if (baseTxt != null) {
				Filter filters[] = configuration.getFilters(page);
	 
				pageTxt = baseTxt;
	 
					// apply filters if exists
				for (int x=0; x<filters.length; x++) {
					// Each filter works on the previous filter's output; an empty selectUntil
					// picks the simple replacement, otherwise the range form ending at selectUntil
					// is used.
					if (filters[x].getSelectUntil().equals("")) {
						pageTxt = StringManipulations.replace (pageTxt, filters[x].getOldValue(), filters[x].getNewValue(), filters[x].getExcludes());
					} else {
						pageTxt = StringManipulations.replace (pageTxt, filters[x].getOldValue(), filters[x].getSelectUntil(), filters[x].getNewValue(), filters[x].getExcludes());
					}
				}
	 
					// put page in table

				if (pageTxt != null) {
					pages.put (page, pageTxt);
				}
			} else {
				// Nothing is stored, so the next call tries to fetch the page again.
				Log.error("Page not found: " + page);
			}
		}
		return (String) pages.get(page);
	}


//******************************************************************************
// ******************************* private methods ******************************
//******************************************************************************

	/** read the content of a URL without line separators
	*@param url the URL to read
	*@return String the content, null if it could not be read*/
	private String readFile(URL url) {
		// The stream is closed in the finally block on both success and failure.
		StringBuffer buffer = new StringBuffer();
		String str;
		BufferedReader in = null;
		try {
			in = new BufferedReader (new InputStreamReader (url.openConnection().getInputStream()));
			while ((str = in.readLine()) != null) buffer.append(str);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) try { in.close(); } catch (IOException e) { e.printStackTrace(); }
		}
		return buffer.toString();
	}
}
