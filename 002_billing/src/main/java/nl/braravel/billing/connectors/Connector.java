package nl.braravel.billing.connectors;

import java.io.Serializable;

/**
 * How an editor stores what the user entered: the connector creates the business object from a
 * data bean, updates an object with a data bean, and deletes an object.
 */
public interface Connector extends Serializable {

	public Object create(Object bean) throws Exception;

	public void update(Object object, Object bean) throws Exception;

	public void delete(Object object) throws Exception;
}
