package nl.quarara.esp.uiobjects;

import java.util.Map;

import nl.quarara.esp.adapter.Adapter;

/**
 * An item of a context menu. The page posts the id of the object the menu was opened on in the
 * parameter "esp_context"; the target tells what the action works on.
 */
public class ContextAction extends Action {
	private static final long serialVersionUID = -2993604837932924913L;

	public static final String PARAMETER_CONTEXT = "esp_context";
	public static final String ATTRIBUTE_CONTEXT_TARGET = "context-target";
	/** The action works on the row (object) the menu was opened on. */
	public static final int TARGET_ROW = 1;
	/** The action works on the whole table. */
	public static final int TARGET_TABLE = 2;

	private String contextId;
	/** The menu that holds this action. */
	private ContextMenu contextMenu;

	public ContextAction(String label) {
		super(label);
	}

	public ContextAction(String label, int contextTarget) {
		super(label);
		setContextTarget(contextTarget);
	}

	public ContextAction(String label, Adapter adapter, String method) {
		super(label, adapter, method);
	}

	public Action setContextTarget(int contextTarget) {
		setAttribute(ATTRIBUTE_CONTEXT_TARGET, String.valueOf(contextTarget));
		return this;
	}

	public int getContextTarget() {
		return getAttributeAsInteger(ATTRIBUTE_CONTEXT_TARGET, TARGET_TABLE);
	}

	/**
	 * Keeps the id of the object the menu was opened on, when this action was clicked.
	 */
	protected void updateField(Map parameterMap) {
		if (getId().equals(getParameter(parameterMap, "esp_aid")))
			contextId = getParameter(parameterMap, PARAMETER_CONTEXT);
		super.updateField(parameterMap);
	}

	/**
	 * @return The object the context menu was opened on: the row of a table, or the object that
	 *         holds the menu
	 */
	public UIObject getContextedUIObject() {
		UIObject owner = contextMenu == null ? null : contextMenu.getOwner();
		if (owner == null)
			return null;
		if (contextId == null || contextId.equals(owner.getId()))
			return owner;
		UIObject object = owner.getUIOBjectById(contextId);
		return object == null ? owner : object;
	}

	void setContextMenu(ContextMenu contextMenu) {
		this.contextMenu = contextMenu;
	}
}
