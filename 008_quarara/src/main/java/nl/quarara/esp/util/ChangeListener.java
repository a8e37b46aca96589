package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * A UIObject that implements ChangeListener is told by its ChangeNotifier children when their
 * state changed.
 */
public interface ChangeListener extends Serializable {

	public void stateChanged();
}
