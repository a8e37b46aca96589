package nl.quarara.oxml;

/**
 * Sets the values parsed from XML on an object.
 */
public interface OXMLParser {

	/**
	 * Returns the type of the named attribute.
	 */
	Class getType(String name) throws Exception;

	/**
	 * True when the named attribute can be set.
	 */
	boolean isSettable(String name) throws Exception;

	void setValue(Object object, String name, Object value) throws Exception;

}
