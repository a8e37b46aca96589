/*
 * Passes create, update and delete for standard invoice lines to the manager factory or the line
 * record after a cast from Object. StandaardFactuurConnector uses it to delete and recreate an
 * invoice's lines. One instance, created on first use, serves all callers through getInstance.
 */
package nl.braravel.billing.connectors;

import java.util.HashSet;
import java.util.Set;

import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelManagerFactory;

public class StandaardFactuurregelConnector implements Connector
{
	private static final long serialVersionUID = 1L;

	private static StandaardFactuurregelConnector instance = null;

	/**
	 * Static and null until setUsedFieldKeys is called, and kept apart from the set of the same
	 * name in StandaardFactuurConnector.
	 */
	private static HashSet usedFieldKeys = null;

	public static StandaardFactuurregelConnector getInstance()
	{
		if (instance == null)
		{
			instance = new StandaardFactuurregelConnector();
		}
		return instance;
	}

	public Object create(Object newInstance) throws Exception
	{
		return StandaardFactuurregelManagerFactory.getInstance().create((StandaardFactuurregelDataBean)newInstance);
	}

	public void update(Object factuurregel, Object newInstance) throws Exception
	{
		((StandaardFactuurregel)factuurregel).update((StandaardFactuurregelDataBean)newInstance);
	}

	public void delete(Object factuurregel) throws Exception
	{
		((StandaardFactuurregel)factuurregel).delete();
	}

	public static HashSet getUsedFieldKeys()
	{
		return usedFieldKeys;
	}

	public static void setUsedFieldKeys(Set factuurFieldKeySet)
	{
		// A Set that is not a HashSet makes this cast throw ClassCastException.
		usedFieldKeys = (HashSet)factuurFieldKeySet;
	}
}
