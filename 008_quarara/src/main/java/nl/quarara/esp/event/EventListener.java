package nl.quarara.esp.event;

import java.io.Serializable;

import nl.quarara.esp.uiobjects.UIObject;

/**
 * Listener to the events of a UI object, e.g. "onChange" of an input component. The listener is
 * kept with the screen in the session.
 */
public interface EventListener extends Serializable {
	public void event(UIObject object, String eventType) throws Exception;
}
