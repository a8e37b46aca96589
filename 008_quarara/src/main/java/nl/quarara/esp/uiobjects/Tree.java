package nl.quarara.esp.uiobjects;

/**
 * A tree of nodes; the page can let the user drag the nodes to another place.
 */
public class Tree extends UIObject {
	private static final long serialVersionUID = 2719513357963893007L;
	protected static final String tag = "tree";

	public static final String ATTRIBUTE_EXPAND_ALL = "expand-all";
	public static final String ATTRIBUTE_DRAGGING_ALLOWED = "dragging-allowed";
	public static final String ATTRIBUTE_MOVING_BETWEEN_PARENTS = "moving-between-parents";

	public Tree(String name) {
		setName(name);
	}

	public String getTag() {
		return tag;
	}

	public void addTreeNode(TreeNode node) {
		addUIObject(node);
	}

	/**
	 * Removes all nodes.
	 */
	public void clear() {
		removeAllChildUIObjects();
	}

	/**
	 * The page shows the tree with all nodes opened.
	 */
	public void setExpandAll() {
		setAttribute(ATTRIBUTE_EXPAND_ALL, "true");
	}

	public void setDraggingAllowed(boolean allowed) {
		setAttribute(ATTRIBUTE_DRAGGING_ALLOWED, String.valueOf(allowed));
	}

	public void setMovingBetweenParentsAllowed(boolean allowed) {
		setAttribute(ATTRIBUTE_MOVING_BETWEEN_PARENTS, String.valueOf(allowed));
	}

	public void setHeight(int height) {
		setAttribute(ATTRIBUTE_HEIGHT, String.valueOf(height));
	}
}
