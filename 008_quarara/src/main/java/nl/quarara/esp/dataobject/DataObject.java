package nl.quarara.esp.dataobject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Screen;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * What an adapter method gets and gives back: the request of one conversation step and the
 * screen that answers it. ESP hands a DataObject to <code>DataObject method(DataObject)</code>
 * of the adapter and renders the one that comes back.
 *
 * @see nl.quarara.esp.dataobject.SuperDataObject
 * @see nl.quarara.esp.adapter.Adapter
 */
public interface DataObject
{
	/*
	 * The screen
	 */
	public void addUIObject(UIObject obj);

	public void addUIObject(UIObject[] objects);

	public void addUIObject(ArrayList objects);

	public void setUIObject(UIObject obj);

	public Screen getScreen();

	public void clearScreen();

	public void removeMessages();

	public UIObject getRootUIObject(Locale locale);

	public boolean getReloadPage();

	public RedirectAction consumeRedirectAction();

	public Action getExecutedActionObject();

	public String getDialogAnswer();

	/*
	 * The request
	 */
	public String getString(String name);

	public Map getParameterMap();

	public Cookie getCookieFromClient(String name);

	public void setCookieInClient(Cookie cookie);

	/**
	 * The bytes of a file uploaded with the request, by its file name.
	 */
	public byte[] getFile(String fileName);

	/*
	 * The session
	 */
	public Object getSessionAttribute(String key);

	public void setSessionAttribute(String key, Object object);

	public void removeSessionAttribute(String key);

	public ActiveProcesses getActiveProcesses();

	public void killAllProcesses() throws Exception;

	public Configuration getConfiguration();

	public String getApplicationIdentifyingString();

	public void setApplicationIdentifyingString(String applicationIdentifyingString);

	/*
	 * Language
	 */
	public Locale getLocale();

	public String translate(String template);

	public String translate(String template, Locale locale);

	public String translate(String tag, Object langInt, boolean translateParameters, Locale locale);
}
