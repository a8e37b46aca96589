package nl.quarara.vegas.meta;

/**
 * Describes one attribute of a business object: a field or a relation.
 */
public interface AttributeMeta {

	String getName();

	String getTextKey();

	String getTextKeyShort();

	String getTextKeyDescription();

}
