package nl.quarara.esp.uiobjects;

import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;

/**
 * A button, menu item or link. Clicking it posts the form with the id of the action; ESP then
 * runs {@link #execute(DataObject)} and, when that does not handle the click itself, the method
 * (esp_action) of the adapter (esp_page) that the action names. An action is an input component
 * of its form, one without a value of its own.
 */
public class Action extends InputComponent {
	private static final long serialVersionUID = -5069386385727452617L;
	protected static final String tag = "action";

	public static final String ATTRIBUTE_PAGE = "page";
	public static final String ATTRIBUTE_METHOD = "method";
	public static final String ATTRIBUTE_ICON = "icon";
	public static final String ATTRIBUTE_DEFAULT = "default";
	public static final String ATTRIBUTE_VALIDATION = "validation";
	public static final String ATTRIBUTE_DOWNLOAD = "download";
	public static final String ATTRIBUTE_CONFIRMATION = "confirmation";
	public static final String ATTRIBUTE_JAVASCRIPT = "javascript";
	public static final String ATTRIBUTE_URL = "url";

	/** Objects the action carries for the code that executes it. */
	private HashMap objects = null;
	private boolean removeScreenMessagesOnExecution = true;

	public Action() {
	}

	/**
	 * The name of the action is its label, unless another name is set.
	 */
	public Action(String label) {
		super(label);
		setName(label);
	}

	/**
	 * An action that calls the method of the adapter that shows the screen.
	 */
	public Action(String label, String method) {
		super(label);
		setName(label);
		setMethod(method);
	}

	public Action(String label, String page, String method) {
		super(label);
		setName(label);
		setAdapter(page);
		setMethod(method);
	}

	/**
	 * @param label The label
	 * @param type The type, e.g. "link" for an action that opens the url
	 * @param page The page (adapter) to call
	 * @param method The method of the adapter
	 * @param url The address a link opens
	 */
	public Action(String label, String type, String page, String method, String url) {
		super(label, type);
		setName(label);
		setAdapter(page);
		setMethod(method);
		setAttribute(ATTRIBUTE_URL, url);
	}

	public Action(String label, Adapter adapter, String method) {
		super(label);
		setName(label);
		setAdapter(adapter);
		setMethod(method);
	}

	public Action(Adapter adapter, String method) {
		this(null, adapter, method);
	}

	/**
	 * An action that calls the method of the adapter of the class.
	 */
	public Action(Class adapterClass, String method) {
		this(null, adapterClass, method);
	}

	public Action(String label, Class adapterClass) {
		super(label);
		setName(label);
		setAdapter(adapterClass.getName());
	}

	public Action(String label, Class adapterClass, String method) {
		super(label);
		setName(label);
		setAdapter(adapterClass.getName());
		setMethod(method);
	}

	public String getTag() {
		return tag;
	}

	/**
	 * @param page The page (esp_page) of the adapter the action calls
	 */
	public Action setAdapter(String page) {
		setAttribute(ATTRIBUTE_PAGE, page == null || page.length() == 0 ? null : page);
		return this;
	}

	public Action setAdapter(Adapter adapter) {
		return setAdapter(adapter == null ? null : adapter.getPageName());
	}

	public String getPageid() {
		return getAttribute(ATTRIBUTE_PAGE);
	}

	public Action setMethod(String method) {
		setAttribute(ATTRIBUTE_METHOD, method == null || method.length() == 0 ? null : method);
		return this;
	}

	public String getMethod() {
		return getAttribute(ATTRIBUTE_METHOD);
	}

	public String getUrl() {
		return getAttribute(ATTRIBUTE_URL);
	}

	public Action setIcon(String icon) {
		setAttribute(ATTRIBUTE_ICON, icon);
		return this;
	}

	public String getIcon() {
		return getAttribute(ATTRIBUTE_ICON);
	}

	/**
	 * The default action runs when the user presses enter.
	 */
	public Action setDefault(boolean isDefault) {
		setAttribute(ATTRIBUTE_DEFAULT, isDefault ? "true" : null);
		return this;
	}

	public boolean isDefault() {
		return "true".equals(getAttribute(ATTRIBUTE_DEFAULT));
	}

	public Action setEnabled(boolean enabled) {
		setDisabled(!enabled);
		return this;
	}

	public boolean isEnabled() {
		return !isDisabled();
	}

	public void setHeight(int height) {
		setAttribute(ATTRIBUTE_HEIGHT, String.valueOf(height));
	}

	public Action setWidth(int width) {
		setAttribute(ATTRIBUTE_WIDTH, String.valueOf(width));
		return this;
	}

	/**
	 * When enabled, the values of the screen are validated before the action runs; a wrong
	 * value stops it with its message.
	 */
	public Action setValidationEnabled(boolean enabled) {
		setAttribute(ATTRIBUTE_VALIDATION, enabled ? "true" : null);
		return this;
	}

	public boolean isValidationEnabled() {
		return "true".equals(getAttribute(ATTRIBUTE_VALIDATION));
	}

	/**
	 * A download action answers with a file; the page stays as it is.
	 */
	public Action setIsDownloadAction(boolean download) {
		setAttribute(ATTRIBUTE_DOWNLOAD, download ? "true" : null);
		return this;
	}

	public boolean isDownloadAction() {
		return "true".equals(getAttribute(ATTRIBUTE_DOWNLOAD));
	}

	/**
	 * @param message The text code of the question the page asks before the action runs
	 */
	public Action setConfirmationMessage(String message) {
		setAttribute(ATTRIBUTE_CONFIRMATION, message);
		return this;
	}

	public String getConfirmationMessage() {
		return getAttribute(ATTRIBUTE_CONFIRMATION);
	}

	/**
	 * @param instruction Script the page runs when the action is clicked
	 */
	public Action setJavaScriptInstruction(String instruction) {
		setAttribute(ATTRIBUTE_JAVASCRIPT, instruction);
		return this;
	}

	public String getJavaScriptInstruction() {
		return getAttribute(ATTRIBUTE_JAVASCRIPT);
	}

	public void setRemoveScreenMessagesOnExecution(boolean remove) {
		removeScreenMessagesOnExecution = remove;
	}

	public boolean isRemoveScreenMessagesOnExecution() {
		return removeScreenMessagesOnExecution;
	}

	public void putObject(String key, Object object) {
		if (objects == null)
			objects = new HashMap(2);
		objects.put(key, object);
	}

	public Object getObject(String key) {
		return objects == null ? null : objects.get(key);
	}

	/**
	 * The page posts the id of a clicked action as esp_aid; an action takes no value.
	 */
	protected void updateField(Map parameterMap) {
	}

	/**
	 * Runs the action: the default runs executeNow. When it returns false ESP calls the method of
	 * the adapter; a subclass that handles the click itself returns true.
	 *
	 * @param object The data object of the request
	 * @return true when the click has been handled
	 */
	public boolean execute(DataObject object) throws Exception {
		return executeNow(object);
	}

	/**
	 * The work of the click, run by execute before the method of the adapter. The default does
	 * nothing and returns false.
	 *
	 * @return true when the click has been handled
	 */
	public boolean executeNow(DataObject object) throws Exception {
		return false;
	}
}
