package nl.quarara.esp.dataobject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.Cookie;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.helpers.CookieHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.HelpContext;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Screen;
import nl.quarara.esp.uiobjects.Table;
import nl.quarara.esp.uiobjects.TaskBar;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * Super class of all dataobjects. All dataobjects should extend from this
 * object. The primary <I>raison dêtre</I> of this object is to provide dataobjects
 * with an easy way to set and get dialogues (and menubars) without having to
 * worry about getting them in the right place. This is also the place where
 * a developer can add to a dialogue (object).<br>
 * Another functionality is to give dataobjects and adapter specific objects an
 * easy way to get at various kinds of data regarding a certain application.
 * Methods like <I>getRequestDispatcher()</I> and <I>getParameter()</I> are the
 * the reciprocated methods from the ServletRequest, the ServletResponse and the
 * Servlet itself. This implies that a dataobject does not 'know' about
 * underlying layers. This gives a clear view on the architecture.
 *
 * @see nl.quarara.esp.uiobjects.Screen
 * @see nl.quarara.esp.adapter.Adapter
 *
 */
public abstract class SuperDataObject implements DataObject, Serializable {
     /**
     * Interne structuur
     */
	protected Screen screen;
     /**
     * Opslag voor setScreen();
     */
	protected Screen saveScreen;
     /**
     * Geeft aan of de pagina herladen moet worden
     */
	private boolean reloadPage;

	/**
	 * Markeer de pagina om herladen te worden.
	 */
	public void reloadPage() {
		// Nothing in this class clears the flag again once it is set.
		reloadPage = true;
	}

	/**
	 * Geeft aan of de pagina herladen moet worden.
	 */
	public boolean getReloadPage() {
		return reloadPage;
	}

	public void addUIObject(UIObject obj) {
		getScreen().addObject(obj);
	}

	/**
	 * Add array of UIObjects
	 *
	 * @param objects
	 *            De uiobjecten
	 */
	public void addUIObject(UIObject[] objects) {
		for (int i = 0; i < objects.length; i++) {
			getScreen().addObject(objects[i]);
		}
	}

	/**
	 * Add ArrayList of Uiobjects
	 *
	 * @param objects
	 *            UIObjects
	 */
	public void addUIObject(ArrayList objects) {
		for (int i = 0; i < objects.size(); i++) {
			getScreen().addObject((UIObject) objects.get(i));
		}
	}

	/**
	 * Plaats het UIobject in de interne structuur. Alleen als het een
	 * Screen is wordt deze in zijn geheel vervangen.
	 *
	 * @param obj
	 *            UIObject
	 */
	public void setUIObject(UIObject obj) {
		// Als het een Screen is vervangen we alles, anders
		// zetten we het object
		if (obj instanceof Screen) {
			// Only the current screen is replaced; saveScreen keeps what setScreen stored, so
			// restoreScreen still returns to that screen.
			screen = (Screen) obj;
		} else
			getScreen().setObject(obj);
	}

	/**
	 * Koppel naar het root object uit deze dataobject structuur.
	 *
	 * @param locale
	 *            Locale voor de te gebruiken vertaling
	 */

	public UIObject getRootUIObject(Locale locale) {
		// Cells are split before translation so the labels inserted by splitCells are translated
		// too; getScreen() also makes sure the returned screen is never null.
		LanguageHelper.translate(splitCells(getScreen()),locale);
		return screen;
	}

	/**
	 * Zet het scherm en bewaar het voor restoreScreen.
	 *
	 * @param _screen
	 *            Het scherm
	 */
	protected void setScreen(Screen _screen) {
		this.screen = _screen;
		// Bewaar het beeld als het nog herhaald moet worden.
		this.saveScreen = this.screen;
	}

	/**
	 * Resends a page to the client (place the saveScreen structure in the
	 * current uiObjects)
	 */
	public void restoreScreen() {
		// If setScreen was never called, saveScreen is null and the next getScreen() builds an
		// empty screen.
		this.screen = this.saveScreen;
	}

	/**
	 * Verwijder alle dialoog berichten van het scherm. Controleer hierbij zo
	 * min mogelijk de structuur van de te verwijderen objecten.
	 *
	 */
	public void removeMessages() {
		removeMessages(this.screen);
	}

	/*
	 * Verwijder alle berichten van deze structuur
	 */
	private void removeMessages(UIObject object) {
		if (object == null) {
			return;
		} else if (!object.hasUIObjects()) {
			return;
		} else if (object instanceof Action || object instanceof MenuBar
				|| object instanceof Table) {
			// Deze bevatten geen berichten in deze zin, skip
			return;
		}
		// Message children of this node are removed first, then the remaining children are
		// searched. Action, MenuBar and Table subtrees are never entered, and a null node or a
		// leaf ends the search.
		object.removeUIObjects(Message.class, null, false);
		if (object.hasUIObjects()) {
			ArrayList list = object.getUIObjects();
			for (int i = 0; i < list.size(); i++) {
				removeMessages((UIObject) list.get(i));
			}
		}
	}

	/**
	 * Verwijder het huidige scherm.
	 */
	public void removeScreen() {
		this.screen = null;
	}

	public void clearScreen() {
		HelpContext hc = getHelpContext();
		// The help context is read before the screen is dropped; setHelpContext then goes through
		// getScreen, which builds a new screen, so the fresh screen keeps the old help context. A
		// null context leaves the new screen without one.
		this.screen = null; // no need to create new screen object, just removing it will do
	    setHelpContext(hc); // but keep the HelpContext
	}

	/**
	 * Haal een referentie op naar het huidige scherm
	 */
	public Screen getScreen() {
		// Created lazily, so callers never get null from here; the application id comes from the
		// same session key that getApplicationIdentifyingString reads, and it may be null.
		if (this.screen == null) {
			// Creeer het scherm
			String appid = (String)getSessionAttribute("APPL_Identif345678");
			this.screen = new Screen(appid);
		}
		return this.screen;
	}

	/**
	 * Vervang het oude scherm door het nieuwe, met de huidige taskbar.
	 *
	 */
	public void replaceScreen(Screen newScreen) {
		// The taskbar is taken from the current state before the switch. Any taskbars already on
		// the new screen are removed, so it ends up with exactly this one, and setScreen also
		// records the screen for restoreScreen.
		TaskBar tb = Adapter.getTaskBar(this);

		// Verwijder mogelijk bestaande taskbars.
		newScreen.removeUIObjects(TaskBar.class, false);
		// voeg de gevonden taskbar toe
		newScreen.addObject(tb);
		// koppel het nieuwe scherm
		this.setScreen(newScreen);
	}

	/**
	 * Method to implement resend functionality.
	 */
	public boolean resendScreen() {
		// By default resending is not supported; subclasses can return true.
		return false;
	}

	/**
	 * Add an ESP instruction to the UIObject tree. This instruction is handled
	 * during serialization.
	 *
	 * @param name
	 *            The variable name
	 * @param value
	 *            The variable value
	 */
	public void addESPData(String name, String value) {
		getScreen().setESPInstruction(name, value);
	}

	/**
	 * Translate a value of a uiobject with a container that implements
	 * LanguageInterface. The tag of the module to translate is given by the
	 * first parameter.
	 *
	 * @param tag
	 *            The tag of the value to be translated
	 * @param langInt
	 *            Value with LanguageInterface implemented
	 * @param translateParameters
	 *            Translate the parameters using the translation mechanism also?
	 * @param locale
	 *            The locale to use
	 *
	 */
	public String translate(String tag, Object langInt,
			boolean translateParameters, Locale locale) {
		return LanguageHelper.getString(tag, langInt, locale,
				translateParameters);
	}

	/**
	 * Translate a value of a uiobject with a container that implements
	 * LanguageInterface. The tag of the module to translate is given by the
	 * first parameter.
	 *
	 * @param tag
	 *            The tag of the value to be translated
	 * @param langInt
	 *            Value with LanguageInterface implemented
	 * @param locale
	 *            The locale to use
	 *
	 */
	public String translate(String tag, Object langInt, Locale locale) {
		return LanguageHelper.getString(tag, langInt, locale);
	}

	/**
	 * Translate a string
	 *
	 * @param template
	 *            String to be translated
	 * @param locale
	 *            The locale to use
	 *
	 */
	public String translate(String template, Locale locale) {
		return LanguageHelper.getString(template, locale);
	}

	/**
	 * Translate a value of a uiobject with a container that implements
	 * LanguageInterface. The tag of the module to translate is given by the
	 * first parameter.
	 *
	 * @param tag
	 *            The tag of the value to be translated
	 * @param langInt
	 *            Array of values with LanguageInterface implemented
	 * @param translateParameters
	 *            Translate the parameters using the translation mechanism also?
	 * @param locale
	 *            The locale to use
	 *
	 */
	public String translate(String tag, Object[] langInt,
			boolean translateParameters, Locale locale) {
		return LanguageHelper.getString(tag, langInt, locale,
				translateParameters);
	}

	/**
	 * Translate a value of a uiobject with a container that implements
	 * LanguageInterface. The tag of the module to translate is given by the
	 * first parameter.
	 *
	 * @param tag
	 *            The tag of the value to be translated
	 * @param langInt
	 *            Array of values with LanguageInterface implemented
	 * @param locale
	 *            The locale to use
	 *
	 */
	public String translate(String tag, Object[] langInt, Locale locale) {
		return LanguageHelper.getString(tag, langInt, locale);
	}

	/**
	 * Translate a value of a uiobject with a container that implements
	 * LanguageInterface. The tag of the module to translate is given by the
	 * first parameter.
	 *
	 * @param tag
	 *            The tag of the value to be translated
	 * @param langInt
	 *            Value with LanguageInterface implemented
	 * @param translateParameters
	 *            Translate the parameters using the translation mechanism also?
	 *
	 */
	public String translate(String tag, Object langInt,
			boolean translateParameters) {
		return LanguageHelper.getString(tag, langInt, getLocale(),
				translateParameters);
	}

	/**
	 * Translate a value of a uiobject with a container that implements
	 * LanguageInterface. The tag of the module to translate is given by the
	 * first parameter.
	 *
	 * @param tag
	 *            The tag of the value to be translated
	 * @param langInt
	 *            Value with LanguageInterface implemented
	 *
	 */
	public String translate(String tag, Object langInt) {
		return LanguageHelper.getString(tag, langInt, getLocale());
	}

	/**
	 * Translate a string
	 *
	 * @param template
	 *            String to be translated
	 *
	 */
	public String translate(String template) {
		return LanguageHelper.getString(template, getLocale());
	}

	/**
	 * Translate a value of a uiobject with a container that implements
	 * LanguageInterface. The tag of the module to translate is given by the
	 * first parameter.
	 *
	 * @param tag
	 *            The tag of the value to be translated
	 * @param langInt
	 *            Array of values with LanguageInterface implemented
	 * @param translateParameters
	 *            Translate the parameters using the translation mechanism also?
	 *
	 */
	public String translate(String tag, Object[] langInt,
			boolean translateParameters) {
		return LanguageHelper.getString(tag, langInt, getLocale(),
				translateParameters);
	}

	/**
	 * Translate a value of a uiobject with a container that implements
	 * LanguageInterface. The tag of the module to translate is given by the
	 * first parameter.
	 *
	 * @param tag
	 *            The tag of the value to be translated
	 * @param langInt
	 *            Array of values with LanguageInterface implemented
	 *
	 */

	public String translate(String tag, Object[] langInt) {
		return LanguageHelper.getString(tag, langInt, getLocale());
	}

	/**
	 * Get the Locale associated with this request
	 */
	public Locale getLocale() {
		return ESPUserContext.getLocale();
	}

	/**
	 * Set the Locale associated with this request
	 */
	public void setLocale(Locale locale) {
		ESPUserContext.setLocale(locale);
	}


	/**
	 * This method should return the executed action object.
	 * @return The Action object that raised the event.
	 */
	abstract public Action getExecutedActionObject();

	/**
	 * Is the <ENTER> key pressed?
	 */
	public boolean enterKeyPressed() {
		Action a = getExecutedActionObject();
		// Enter is detected when the current page and method equal the esp_spage and esp_saction
		// values. Without an executed action object, the esp_page and esp_action request values
		// are used instead.
		String pageid = (a==null)? getString("esp_page") : a.getPageid();
		String spage = getString("esp_spage");
		if (pageid.equals(spage)) {
			String caction = (a==null)? getString("esp_action") : a.getMethod();
			String saction = getString("esp_saction");
			if (caction.equals(saction)) {
				return true; // its the enter-key click
			}
		}
		return false;
	}

	public Cookie getCookieFromClient(String name) {
		// to be overridden by subclasses
		return null;
	}

	public void setCookieInClient(Cookie cookie) {
		// to be overridden by subclasses
	}

	/**
	 * Get the helpsystem context.
	 * @return the HelpContext of the current screen
	 */
	public HelpContext getHelpContext() {
		return getScreen().getHelpContext();
	}

	/**
	 * Set the helpsystem context; null removes it.
	 * @param helpContext the HelpContext to set
	 */
	public void setHelpContext(HelpContext helpContext) {
		if (helpContext!=null) {
			// The comparison is by reference: the context is only set if this exact instance is
			// not already on the screen under its id. A null argument removes every HelpContext
			// from the screen.
			if (helpContext != getScreen().getUIOBjectById(helpContext.getId()))
				setUIObject(helpContext);
		} else {
			getScreen().removeUIObjects(HelpContext.class, false);
		}
	}

	// Standaard geen bestanden; overschrijven waar nodig.
	public byte[] getFile(String fileName) {
		return new byte[0];
	}

	// Standaard geen bestanden; overschrijven waar nodig.
	public String[] getMultiPartedFormFilenames() {
		return new String[0];
	}

	/**
	 * Splits recursief de cellen van grid-layouts waarvan een veld meer dan
	 * een kolom beslaat in een label en het veld.
	 */
	private UIObject splitCells(UIObject uiObjectRoot) {
		if (uiObjectRoot == null || !uiObjectRoot.hasUIObjects()) {
			return uiObjectRoot;
		}
		String tag = uiObjectRoot.getTag();
		ArrayList objects;
		objects = uiObjectRoot.getUIObjects();
		UIObject label;
		if (objects != null) {
			for (int i = 0; i < objects.size(); i++) {
				UIObject uiObject  = (UIObject) objects.get(i);
				// Only direct children of a grid-layout are split; deeper levels are reached
				// through the recursive call, and each level is checked against its own tag.
				if (tag.equals("grid-layout")) {
					label = splitCell(objects,uiObject);
					if (label!=null) {
						objects.add(i,label);
					}
				}
				// A field that gets a label moves from index i to i+1 and is visited again on the
				// next pass; the discard-label flag set in splitCell stops it being split a second
				// time.
				splitCells(uiObject);
			}
		}
		return uiObjectRoot;
	}

	/**
	 * @param objects the objects of the grid
	 * @param uiObject the object to split
	 * @return the new label, or null if no split took place
	 */
	private UIObject splitCell(	ArrayList objects, UIObject uiObject) {
		UIObject label = null;
		// is het een field die een label nodig heeft?
		String tag = uiObject.getTag();
		if (!uiObject.getDiscardLabel() &&
			(
				tag.equals("field") ||
				tag.equals("output-field") ||
				tag.equals("check-box") ||
				tag.equals("reference-field") ||
				tag.equals("selection-field")
			)
		){
			// is het veld breder dan 1 kolom?
			try {
				// Worked example: a field at column 2 spanning 3 columns gets a label at column 2
				// with span 1, weight 0 and no fill, and the field moves to column 3 with span 2.
				// Both constraints start from the same data container, so the label keeps the
				// field's row.
				ESPGridLayoutConstraints glc = new ESPGridLayoutConstraints(uiObject.getDataContainer());
				if (glc.getColumnSpan()>1) {
					label = new Label(uiObject.getLanguageCode());

					ESPGridLayoutConstraints glcLabel = new ESPGridLayoutConstraints(uiObject.getDataContainer());
					glcLabel.setColumnSpan(1);
					glcLabel.setColumnWeight(0.0);
					glcLabel.setFill(ESPGridLayoutConstraints.GRID_FILL_NONE);

					label.setLayoutConstraints(glcLabel);
					label.setInternalHelpId(uiObject.getHelpId());
					label.setName(uiObject.getName()+"X");
					// From here on the field no longer carries its own label, because the inserted
					// label takes its place.
					uiObject.setDiscardLabel(true);
					glc.setColumn(glc.getColumn()+1);
					glc.setColumnSpan(glc.getColumnSpan()-1);
					uiObject.setLayoutConstraints(glc);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return label;
	}
	/**
	 * returns the application identifying string from the session
	 */
	public String getApplicationIdentifyingString() {
		// This is the same session key getScreen uses for the application id of a new screen.
		return (String)getSessionAttribute("APPL_Identif345678");
	}

	/**
	 * Sets the applicationIdentifyingString to a specific value.
	 * @param applicationIdentifyingString This is the value to be set.
	 */
	public void setApplicationIdentifyingString(String applicationIdentifyingString) {
		setSessionAttribute("APPL_Identif345678", applicationIdentifyingString);
	}


	/**
	 * Returns an answer from a dialog. This method can be overridden by other dataobjects.
	 */
	public String getDialogAnswer(){
		Map p = getParameterMap();
		// Parameter map values are String arrays; only the first value is returned, and null is
		// returned when the parameter is absent.
		Object o = p.get("esp_dialogAnswer");
		if (o==null) return null;
		String[] s = (String[])o;
		return s[0];
	}

	/**
	 * Gets the redirect action from the current screen. After it is
	 * consumed, it's removed from the screen.
	 */
	public RedirectAction consumeRedirectAction() {
		RedirectAction ra = null;
		Screen screen = getScreen();
		// Only the first redirect action is taken and removed; any others stay for later calls. If
		// there is none, null is returned and the screen is left as it was.
		ArrayList al = screen.getUIObjects("redirectAction", false);
		if (al.size() > 0) {
			ra = (RedirectAction) al.get(0);
			screen.removeUIObject(ra, false);
		}
		return ra;
	}

	/**
	 * Destroy all processes on this workstation
	 */
	public void killAllProcesses()
		throws Exception
	{
		ActiveProcesses activeProcesses = this.getActiveProcesses();
		Adapter adapter = null;
		Vector adapters = new Vector();
		// The loop runs over a separate copy, so changes to activeProcesses while adapters are
		// destroyed do not shift it.
		adapters.addAll(activeProcesses.elements());
		for (int i=0; i<adapters.size(); i++){
			adapter = (Adapter) adapters.get(i);
			adapter.destroyAdapter(this);
		}
	}

	/**
	 * Changes the skin in the session and stores it in a cookie.
	 */
	public void changeSkin(String skin) throws Exception {
		String currentSkin = (String) ESPSessionContext.getSessionAttribute("esp_skin");
		// A null skin, or the skin already in the session, leaves both the session and the cookie
		// untouched.
		if (skin != null && !skin.equals(currentSkin)) {
			ESPSessionContext.setSessionAttribute("esp_skin", skin);
			CookieHelper.setUseCookies(true,this);
			CookieHelper.setCookie("esp_skin", skin, this, Integer.MAX_VALUE);
		}
	}

}
