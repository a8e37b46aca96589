package nl.quarara.esp.util;

import java.io.Serializable;

import nl.quarara.esp.uiobjects.UIObject;

/**
 * What a drag and drop on the page did: which object was dragged from where to where, and the
 * page positions (in pixels) of the dragged object and of the target.
 */
public class DragAndDropBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public UIObject draggedObject;

	public UIObject sourceObject;

	public UIObject targetObject;

	public int draggedObjectX;

	public int draggedObjectY;

	public int targetX;

	public int targetY;

	public int targetBorderLeft;

	public int targetBorderTop;
}
