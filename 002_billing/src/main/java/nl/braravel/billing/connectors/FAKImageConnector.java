/*
 * Adapts FAKImage records to the Connector contract: create passes an FAKImageDataBean to the
 * FAKImageManagerFactory instance, while update and delete cast the object to FAKImage and call it
 * directly.
 */
package nl.braravel.billing.connectors;

import nl.braravel.billing.db.FAKImage;
import nl.braravel.billing.db.FAKImageDataBean;
import nl.braravel.billing.db.FAKImageManagerFactory;

public class FAKImageConnector implements Connector {

	private static final long serialVersionUID = 1L;
	private static FAKImageConnector instance = null;

	/**
	 * Creates the shared instance on the first call and returns it on every later one.
	 */
	public static FAKImageConnector getInstance() {
		if (instance == null) {
			instance = new FAKImageConnector();
		}
		return instance;
	}

	public Object create(Object bean) throws Exception {
		return FAKImageManagerFactory.getInstance().create((FAKImageDataBean) bean);
	}

	public void update(Object image, Object bean) throws Exception {
		((FAKImage) image).update((FAKImageDataBean) bean);
	}

	public void delete(Object image) throws Exception {
		((FAKImage) image).delete();
	}
}
