/*
 * Represents one page as a tree of UI objects and records what kind of change has happened to it
 * since the last reset. Adding, setting for a new id, or removing a child updates three flags:
 * window changes, other changes, and content changes. Message, MenuBar, TaskBar, ESPInstructionSet
 * and HelpContext children change the collection without counting as content. An instruction set
 * is shared per frame through the session, attached as a child on first use, and filled from
 * client state parameters in updateFields. The constructor defaults the form to GET with
 * url-encoding; the multipart setters switch it to POST.
 */
package nl.quarara.esp.uiobjects;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.esp.servlet.ESPSessionContext;

public class Screen extends UIObject {
	private static final long serialVersionUID = 8500840825952174708L;
	/**
	 * Request parameter names whose values updateFields copies into the instruction set; a present
	 * but blank value is stored as "0".
	 */
	private static final String[] stateKeys = new String[] {
			"content-area_scrollTop",
			"content-area_scrollLeft",
			"esp_workBench_height",
			"esp_focus"	
	};
	public static final String ENCODING_MULTI = "multipart/form-data";
	public static final String ENCODING_APP = "application/x-www-form-urlencoded";
	protected static final String tag = "screen";
	public static final String MULTIPART = "multipart";
	public static final String METHOD = "method";
	public static final String METHOD_POST = "POST";
	public static final String METHOD_GET = "GET";
	/*
	 * Set when the content of the screen is modified by the program.
	 */
	public boolean screenContentModified;
	/**
	 * Together with nonWindowCollectionChanged this is all isModified reports;
	 * screenContentModified does not affect it.
	 */
	public boolean windowCollectionChanged;
	public boolean nonWindowCollectionChanged;
	/**
	 * Suffix of the value getSid returns; only getNewSid advances it.
	 */
	public int screenId;
	/**
	 * Selects the session key "esp-instruction-set-<frameId>"; it must be set before the first
	 * setESPInstruction, since esp is cached on this screen afterwards.
	 */
	public int frameId;
	/**
	 * Filled lazily by setESPInstruction or copied by getClone; when set through setESPInstruction
	 * it is also a child of this screen.
	 */
	private ESPInstructionSet esp;
	private boolean resumed;

	/**
	 * Creates a Screen.
	 *
	 * @param indentString
	 *            A string which will be reproduced upon return of the screen.
	 */
	public Screen(String indentString) {
		// set multipart to x-www-form-urlencoded
		setAttribute(MULTIPART, ENCODING_APP);

		// default - method = get.
		setMethod(Screen.METHOD_GET);

		// A null string adds no AppString child; getClone passes "" instead of null, so a clone
		// always gets one.
		if (indentString != null)
			addUIObject(new AppString(indentString, "Application_String"));
	}

	// Sets or removes the application identifying string of the screen
	public void setApplicationIdentifyingString(String appString) {
		// Only the first AppString among the direct children is considered.
		AppString ps = null;

		if (uiObjects != null) {
			for (int i = 0; i < uiObjects.size(); i++) {
				if (uiObjects.get(i) instanceof AppString) {
					ps = (AppString) uiObjects.get(i);
					break;
				}
			}
		}

		// Null, empty or whitespace-only input such as "  " removes the existing string; an
		// unchanged value does nothing, so no flag is raised.
		if (appString == null || appString.trim().length() == 0) {
			if (ps != null) {
				removeUIObject(ps, false);
			}
		} else {
			if (ps == null || !appString.equals(ps.getString())) {
				setUIObject(new AppString(appString, "Application_String"), true, true);
			}
		}
	}

	public void clearESPInstructions() {
		if (esp != null) {
			esp.clearInstructions();
		}
	}

	public void addObject(UIObject object) {
		if (object == null) {
			return;
		}

		// Flags are raised on every add, even when a child with the same id already exists.
		updateModificationState(object);
		super.addUIObject(object);
	}

	private void updateModificationState(final UIObject object) {
		if (object instanceof Window) {
			windowCollectionChanged = true;
			// The window itself is marked modified as well as the collection.
			object.modified = true;
		} else {
			nonWindowCollectionChanged = true;
			/*
			 * Do not set screenContentModified when added object is Message, MenuBar, TaskBar, ESPInstructionSet or
			 * HelpContext.
			 */
			if (!(object instanceof MenuBar || object instanceof TaskBar || object instanceof ESPInstructionSet || object instanceof Message
					|| object instanceof HelpContext)) {
				screenContentModified = true;
			}
		}
	}

	public void setObject(UIObject object) {
		if (object == null) {
			return;
		}
		// Only an id not yet present counts as a collection change; replacing an existing id
		// leaves all flags as they are.
		if (getUIOBjectById(object.getId(), false) == null) {
			updateModificationState(object);
		}
		super.setUIObject(object, true, false);
	}

	@Override
	public void removeUIObject(final UIObject object, final boolean recursive) {
		if (object == null) {
			return;
		}
		// Removing an object whose id is not a direct child leaves the flags untouched.
		if (getUIOBjectById(object.getId(), false) != null) {
			updateModificationState(object);
		}
		super.removeUIObject(object, recursive);
	}

	public boolean getWindowCollectionChanged() {
		return windowCollectionChanged;
	}

	public void resetWindowCollectionChanged() {
		this.windowCollectionChanged = false;
	}

	public boolean getNonWindowCollectionChanged() {
		return nonWindowCollectionChanged;
	}

	public void resetNonWindowCollectionChanged() {
		this.nonWindowCollectionChanged = false;
	}

	public boolean getScreenContentModified() {
		return screenContentModified;
	}

	public void resetScreenContentModified() {
		this.screenContentModified = false;
	}

	public ESPInstructionSet getESPInstructionSet() {
		return esp;
	}

	public void setESPInstruction(String instruction, String value) {
		if (esp == null) {
			// Reusing the session copy lets later screens of the same frame continue with the same
			// instructions; a new set is stored so they can find it.
			esp = (ESPInstructionSet) ESPSessionContext.getSessionAttribute("esp-instruction-set-" + frameId);
			if (esp == null) {
				esp = new ESPInstructionSet();
				ESPSessionContext.setSessionAttribute("esp-instruction-set-" + frameId, esp);
			}
			// Because ESPInstructionSet is excluded, attaching it raises only
			// nonWindowCollectionChanged, and only if its id is new.
			setObject(esp);
		}
		esp.setInstruction(instruction, value);
	}

	public String getTag() {
		return tag;
	}

	public String getSid() {
		// With id "main" and screenId 3 this gives "main_3".
		return getId() + "_" + screenId;
	}

	public String getNewSid() {
		// Increments first, so from screenId 3 it returns "main_4" and getSid returns that from
		// then on.
		screenId++;
		return getId() + "_" + screenId;
	}

	public void setMultipartScreen() {
		setMultipartScreen(true);
	}

	/**
	 * Both branches switch to POST; passing false sets the encoding attribute to null instead of
	 * restoring url-encoding.
	 */
	public void setMultipartScreen(boolean multi) {
		if (multi) {
			setAttribute(MULTIPART, ENCODING_MULTI);
		} else {
			setAttribute(MULTIPART, null);
		}
		setMethod(Screen.METHOD_POST);
	}

	public boolean isMultipartScreen() {
		return getAttribute(MULTIPART) != null && getAttribute(MULTIPART).equals(ENCODING_MULTI);
	}

	public void setMethod(String method) {
		setAttribute(METHOD, method);
	}

	public Screen getClone(String appString) {
		// The clone gets the frame id and then the cloned data, and it references the same
		// instruction set object as this screen.
		Screen screen = new Screen(appString == null ? "" : appString);
		screen.setFrameId(frameId);
		super.cloneDataWithID(screen);
		screen.setEsp(esp);
		return screen;
	}

	public void setEsp(ESPInstructionSet esp) {
		this.esp = esp;
	}

	public void updateFields(Map parameter) throws Exception {
		super.updateFields(parameter);
		String v[];
		for (int i = 0; i < stateKeys.length; i++) {
			v = (String[]) parameter.get(stateKeys[i]);
			if (v != null) {
				// For a present key, {"field1"} stores "field1", while {"  "} or an empty array
				// stores "0". A missing key is skipped. The first stored value may create and
				// attach the instruction set.
				setESPInstruction(stateKeys[i], v.length > 0 && v[0] != null && v[0].trim().length() > 0 ? v[0] : "0");
			}
		}
	}

	public void clear() {
		// Only children, attributes and elements are cleared; the flags, screenId, frameId and esp
		// keep their values.
		removeAllChildUIObjects();

		if (hasAttributes()) {
			getAttributes().clear();
		}

		if (hasElements()) {
			getElements().clear();
		}
	}

	@Override
	public boolean isModified() {
		return windowCollectionChanged || nonWindowCollectionChanged;
	}

	@Override
	public void resetModified() {
		windowCollectionChanged = false;
		nonWindowCollectionChanged = false;
		screenContentModified = false;
		// The three own flags are cleared before the inherited state.
		super.resetModified();
	}

	@Override
	public void removeUIObjects(Class theClass, String tag, boolean recurse) {

		// A drop in the child count is the only sign that something was removed.
		final int preSize = getUIObjects().size();
		super.removeUIObjects(theClass, tag, recurse);

		if (preSize > getUIObjects().size()) {
			// Classification uses the requested class, not the removed instances, so a Window
			// subclass counts as a window change.
			if (Window.class.isAssignableFrom(theClass)) {
				windowCollectionChanged = true;
			} else {
				nonWindowCollectionChanged = true;
			}
			// Same as above, do not set screenContentModified when removed object is Message, MenuBar, TaskBar,
			// ESPInstructionSet or HelpContext.
			if (!(Message.class.isAssignableFrom(theClass) || Window.class.isAssignableFrom(theClass)
					|| MenuBar.class.isAssignableFrom(theClass) || TaskBar.class.isAssignableFrom(theClass)
					|| ESPInstructionSet.class.isAssignableFrom(theClass) || HelpContext.class.isAssignableFrom(theClass))) {
				screenContentModified = true;
			}
		} else {
			super.removeUIObjects(theClass, tag, recurse);
		}

	}

	@Override
	public void validateAll() throws UserMessageCollection, Exception {
		// When the screen holds windows, each window is validated instead of the screen itself
		Collection windows = getUIObjects(Window.class, false);
		if (!windows.isEmpty()) {
			for (Iterator iterator = windows.iterator(); iterator.hasNext();) {
				Window window = (Window) iterator.next();
				// An exception from one window propagates immediately, so the windows after it are
				// not validated.
				window.validateAll();
			}
		} else {
			super.validateAll();
		}
	}

	public int getFrameId() {
		return frameId;
	}

	public void setFrameId(int frameId) {
		this.frameId = frameId;
	}

	public void setResumed() {
		this.resumed = true;
	}

	public boolean isResumed() {
		return resumed;
	}

	public void resetResumed() {
		resumed = false;
	}

	public MainBar getMainBar() {
		return (MainBar) getFirstUIObject(MainBar.class, null, false);
	}

	public MenuBar getMenuBar() {
		return (MenuBar) getFirstUIObject(MenuBar.class, null, false);
	}

	public TaskBar getTaskBar() {
		return (TaskBar) getFirstUIObject(TaskBar.class, null, false);
	}

	public void setScreenContentModified() {
		screenContentModified = true;
	}

	public HelpContext getHelpContext() {
		return (HelpContext) getFirstChildWithTag("help-context");
	}

	/**
	 * Walks getUIObjects(true) and clears the help id on every object except Header instances.
	 */
	public void setHelpIdToNull() throws Exception {
		Iterator iterator = this.getUIObjects(true).iterator();
		while (iterator.hasNext()) {
			UIObject uio = (UIObject) iterator.next();
			// headers keep their help id
			if (uio instanceof Header)
				;
			else
				uio.setHelpId(null);
		}
	}
}
