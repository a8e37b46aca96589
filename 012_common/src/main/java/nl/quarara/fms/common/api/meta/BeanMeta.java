package nl.quarara.fms.common.api.meta;

/**
 * Describes a bean's fields; lookup by name returns null when no field matches in the
 * implementations here.
 */
public interface BeanMeta {

	/**
	 * Returns the field metadata of the class described.
	 */
	public BeanFieldMeta[] getBeanFieldMeta(); 
	/**
	 * Returns the metadata of a field.
	 * @param fieldname
	 */
	public BeanFieldMeta getBeanFieldMeta(String fieldname); 

}
