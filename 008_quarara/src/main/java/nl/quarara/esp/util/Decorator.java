package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * Adjusts a UIObject built elsewhere, e.g. hides menu items. UIObject.decorate hands the object
 * and, if asked, each of its children to decorate.
 */
public interface Decorator extends Serializable {

	public void decorate(Object object);
}
