package nl.quarara.esp.uiobjects;

/**
 * Compares objects on their keys.
 */
public interface KeyComperator {
	/**
	 * @return Whether the two objects have the same key
	 */
	public boolean compare(Object a, Object b);
}
