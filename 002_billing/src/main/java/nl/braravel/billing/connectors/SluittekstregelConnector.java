/*
 * Passes create, update and delete for closing-text lines straight through to the manager factory
 * or the record. The only extra step is a cast from Object, which throws ClassCastException when a
 * caller passes another type. One instance, created on first use, is shared through getInstance.
 */
package nl.braravel.billing.connectors;

import nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelManagerFactory;

public class SluittekstregelConnector implements Connector
{
	private static final long serialVersionUID = 1L;

	private static SluittekstregelConnector instance = null;


	public static SluittekstregelConnector getInstance()
	{
		if (instance == null)
		{
			instance = new SluittekstregelConnector();
		}
		return instance;
	}

	public Object create(Object newInstance) throws Exception
	{
		return SluittekstregelManagerFactory.getInstance().create((SluittekstregelDataBean)newInstance);
	}

	public void update(Object sluittekstregel, Object newInstance) throws Exception
	{
		((Sluittekstregel)sluittekstregel).update((SluittekstregelDataBean)newInstance);
	}

	public void delete(Object sluittekstregel) throws Exception
	{
		((Sluittekstregel)sluittekstregel).delete();
	}
}
