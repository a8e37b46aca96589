package nl.quarara.esp.layout;

import java.io.Serializable;

/**
 * Where a UI object is placed in the layout of its parent.
 */
public interface LayoutConstraints extends Serializable {
}
