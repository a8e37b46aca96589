package nl.quarara.oxml;

/**
 * Converts the objects of one class to and from XML.
 */
public interface OXMLConverter extends OXMLParser {

	/**
	 * The tag of the element of an object.
	 */
	String getXMLTag();

	/**
	 * The names of the attributes that are written.
	 */
	String[] getAttributeNames();

	Object getValue(Object object, String name) throws Exception;

}
