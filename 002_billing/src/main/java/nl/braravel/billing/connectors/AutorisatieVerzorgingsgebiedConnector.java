/*
 * Adapts authorisation records to the Connector contract: create hands a data bean to the manager
 * factory, while update and delete act on an existing business object. One shared instance comes
 * from getInstance.
 */
package nl.braravel.billing.connectors;

import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebied;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedDataBean;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedManagerFactory;

/**
 * Stores which data environments a user may work in.
 */
public class AutorisatieVerzorgingsgebiedConnector implements Connector {

	private static final long serialVersionUID = 1L;
	private static AutorisatieVerzorgingsgebiedConnector instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later one.
	 */
	public static AutorisatieVerzorgingsgebiedConnector getInstance() {
		if (instance == null) {
			instance = new AutorisatieVerzorgingsgebiedConnector();
		}
		return instance;
	}

	public Object create(Object bean) throws Exception {
		// The bean must be an AutorisatieVerzorgingsgebiedDataBean; any other type fails with
		// ClassCastException before the manager is reached.
		return AutorisatieVerzorgingsgebiedManagerFactory.getInstance().create((AutorisatieVerzorgingsgebiedDataBean) bean);
	}

	public void update(Object autorisatie, Object bean) throws Exception {
		((AutorisatieVerzorgingsgebied) autorisatie).update((AutorisatieVerzorgingsgebiedDataBean) bean);
	}

	public void delete(Object autorisatie) throws Exception {
		((AutorisatieVerzorgingsgebied) autorisatie).delete();
	}
}
