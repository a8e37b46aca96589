/*
 * Stores the lines of a standard closing text, found by the text's standaardSluittxtCode. Besides
 * single-record create, update and delete, static helpers read all saved lines of a text with a
 * query on that code, delete them one by one, or replace them with a new collection.
 * saveStandaardSluittekstRegelsCollection runs removeSluittekstregels first, so the passed
 * collection becomes the full new set. StandaardSluittekstConnector calls removeSluittekstregels
 * before deleting a text.
 */
package nl.braravel.billing.connectors;

import java.util.Collection;
import java.util.Iterator;

import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelManager;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelManagerFactory;
import nl.quarara.jsql.QueryFactory;

public class StandaardSluittekstRegelConnector implements Connector
{
	private static final long serialVersionUID = 1L;

	private static StandaardSluittekstRegelConnector instance = null;


	public static StandaardSluittekstRegelConnector getInstance()
	{
		if (instance == null)
		{
			instance = new StandaardSluittekstRegelConnector();
		}
		return instance;
	}

	public Object create(Object newInstance) throws Exception
	{
		return StandaardSluittekstRegelManagerFactory.getInstance().create((StandaardSluittekstRegelDataBean)newInstance);
	}

	public void update(Object sluittekstregel, Object newInstance) throws Exception
	{
		((StandaardSluittekstRegel)sluittekstregel).update((StandaardSluittekstRegelDataBean)newInstance);
	}

	public void delete(Object sluittekstregel) throws Exception
	{
		((StandaardSluittekstRegel)sluittekstregel).delete();
	}


	public static void saveStandaardSluittekstRegelsCollection(StandaardSluittekst standaardSluittekst,Collection standaardsluittekstregels) throws Exception{
		// Saved lines are cleared before any line is created, so the method replaces rather than
		// appends. For example, two saved lines and three passed items leave three lines.
		removeSluittekstregels(standaardSluittekst);
		for (Iterator iterator = standaardsluittekstregels.iterator(); iterator.hasNext();) {
			Object standaardsluittrgl = iterator.next();
			StandaardSluittekstRegelDataBean standaardsluittekstDataBean=null;
			if(standaardsluittrgl instanceof StandaardSluittekstRegelDataBean){
				standaardsluittekstDataBean=(StandaardSluittekstRegelDataBean)standaardsluittrgl;
				// A data bean is tied to this text by copying the text's code into it.
				standaardsluittekstDataBean.setStandaardSluittxtCode(standaardSluittekst.getStandaardSluittxtCode());
			}else if(standaardsluittrgl instanceof StandaardSluittekstRegel){
				StandaardSluittekstRegel standaardsluittekst=(StandaardSluittekstRegel)standaardsluittrgl;
				// A line record is recreated from its own data bean, and that bean's code is not
				// overwritten with this text's code.
				standaardsluittekstDataBean=standaardsluittekst.getStandaardSluittekstRegelDataBean();
			}
			// An item of any other type leaves the bean null, and null is then passed to create.
			getInstance().create(standaardsluittekstDataBean);
		}
	}

	public static Collection getSavedStandaardSluittekstRegels(StandaardSluittekst standaardSluittekst) throws Exception{
		StandaardSluittekstRegelManager standaardSluittekstRegelManager = StandaardSluittekstRegelManagerFactory.getInstance();
		QueryFactory factory = new QueryFactory();
		// The code is quoted in the query after escapeLiteral doubles any single quote in it.
		Collection standaardSluittkstStandaardSluittekstRegelDbObjecten = standaardSluittekstRegelManager.getCollection(factory.create("standaardSluittxtCode='"+escapeLiteral(standaardSluittekst.getStandaardSluittxtCode())+"'"));
		return standaardSluittkstStandaardSluittekstRegelDbObjecten;
	}

	private static String escapeLiteral(String value)
	{
		// For example, A'B becomes A''B. A null value stays null and ends up as the text null
		// inside the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	public static void removeSluittekstregels(StandaardSluittekst standaardSluittekst) throws Exception{
		Collection standaardSluittkstStandaardSluittekstRegelDbObjecten = getSavedStandaardSluittekstRegels(standaardSluittekst);
		// A null or empty result deletes nothing.
		if (standaardSluittkstStandaardSluittekstRegelDbObjecten != null && standaardSluittkstStandaardSluittekstRegelDbObjecten.size() > 0) {
			for (Iterator iterator = standaardSluittkstStandaardSluittekstRegelDbObjecten.iterator(); iterator.hasNext();) {
				StandaardSluittekstRegel standaardSluittekstregel = (StandaardSluittekstRegel) iterator.next();
				getInstance().delete(standaardSluittekstregel);
			}
		}
	}
}
