package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

/**
 * A node of a {@link Tree}: a label, an icon, the UI object it stands for and its child nodes.
 */
public class TreeNode extends UIObject {
	private static final long serialVersionUID = -1305016698262733066L;
	protected static final String tag = "tree-node";

	public static final String ATTRIBUTE_ICON = "icon";

	private Tree tree;
	private TreeNode parent;
	private UIObject object;

	public TreeNode(Tree tree, TreeNode parent) {
		this.tree = tree;
		this.parent = parent;
	}

	public TreeNode(Tree tree, TreeNode parent, String label) {
		super(label);
		this.tree = tree;
		this.parent = parent;
	}

	public TreeNode(Tree tree, TreeNode parent, String label, UIObject object) {
		this(tree, parent, label);
		this.object = object;
	}

	public String getTag() {
		return tag;
	}

	public Tree getTree() {
		return tree;
	}

	public TreeNode setIcon(String icon) {
		setAttribute(ATTRIBUTE_ICON, icon);
		return this;
	}

	public TreeNode getParent() {
		return parent;
	}

	public void setParent(TreeNode parent) {
		this.parent = parent;
	}

	public UIObject getUIObject() {
		return object;
	}

	public void setUIObject(UIObject object) {
		this.object = object;
	}

	public void add(TreeNode node) {
		node.setParent(this);
		addUIObject(node);
	}

	/**
	 * Adds the node, standing for the UI object, to the parent node.
	 */
	public void add(TreeNode parent, TreeNode node, UIObject object) {
		node.setUIObject(object);
		parent.add(node);
	}

	/**
	 * @return The child nodes, in their order
	 */
	public ArrayList getTreeNodes() {
		return getUIObjects(TreeNode.class, false);
	}
}
