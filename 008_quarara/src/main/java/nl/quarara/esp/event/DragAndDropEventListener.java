package nl.quarara.esp.event;

import java.io.Serializable;

import nl.quarara.esp.util.DragAndDropBean;

/**
 * Listener to the drag and drop events of a UI object: "drop", "remove" and "receive".
 */
public interface DragAndDropEventListener extends Serializable {
	public void event(DragAndDropBean bean, String eventType) throws Exception;
}
