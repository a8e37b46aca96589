/*
 * Manages standard closing texts and removes their lines when a text is deleted. create turns a
 * database error into a user message, and update passes the data bean to the record. delete first
 * removes every saved line of the text through StandaardSluittekstRegelConnector and only then
 * deletes the text itself. One instance, created on first use, is shared through getInstance.
 */
package nl.braravel.billing.connectors;

import java.sql.SQLException;

import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstManagerFactory;
import nl.quarara.esp.uiobjects.UserMessageException;

public class StandaardSluittekstConnector  implements Connector
{
	private static final long serialVersionUID = 1L;

	private static StandaardSluittekstConnector instance = null;


	public static StandaardSluittekstConnector  getInstance()
	{
		if (instance == null)
		{
			instance = new StandaardSluittekstConnector ();
		}
		return instance;
	}

	public Object create(Object newInstance) throws Exception
	{
		try{
			return StandaardSluittekstManagerFactory.getInstance().create((StandaardSluittekstDataBean)newInstance);
		}catch(SQLException e){
			throw new UserMessageException("msg-object-bestaat-reeds");
		}
	}

	public void update(Object standaardSluittekst, Object newInstance) throws Exception
	{
		((StandaardSluittekst)standaardSluittekst).update((StandaardSluittekstDataBean)newInstance);
	}

	public void delete(Object standaardSluittekst) throws Exception
	{
		// Lines are removed before the text, so a failing line deletion ends the method before the
		// text is deleted.
		StandaardSluittekstRegelConnector.removeSluittekstregels((StandaardSluittekst)standaardSluittekst);
		((StandaardSluittekst)standaardSluittekst).delete();
	}
}
