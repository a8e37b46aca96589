/*
 * Saves standard invoices together with their invoice lines and text-block lines. create and the
 * four-argument update first save the invoice itself. When lines are given, they then hand them to
 * setFactuurregels, which clears what was stored for the invoice and recreates every line from the
 * passed data beans. Lookups of saved lines build a query on the invoice number through
 * escapeLiteral. The static usedFieldKeys set is shared by every caller, and this class only
 * stores and returns it.
 */
package nl.braravel.billing.connectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import nl.braravel.billing.dbhelpers.StandaardFactuurregelHelper;
import nl.braravel.billing.validations.TekstblokValidationManager;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelManager;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;

public class StandaardFactuurConnector implements Connector
{
	private static final long serialVersionUID = 1L;

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static StandaardFactuurConnector instance = null;

	/**
	 * Null until setUsedFieldKeys is called, and because it is static, one value is seen by every
	 * user of the class.
	 */
	private static HashSet usedFieldKeys = null;

	public static StandaardFactuurConnector getInstance()
	{
		if (instance == null)
		{
			instance = new StandaardFactuurConnector();
		}
		return instance;
	}

	public Object create(Object newInstance) throws Exception
	{
		Object object=null;
		try
		{
			object=StandaardFactuurManagerFactory.getInstance().create((StandaardFactuurDataBean)newInstance);
		} catch (Exception e)
		{
			// Any failure of the manager create, not only a duplicate, is reported as the
			// already-exists message, and the original exception is dropped.
			throw new UserMessageException("msg-stnd-factuur-bestaat-reeds");
		}
		return object;
	}

	public Object create(Object newInstance,ArrayList factuurRegels,Collection tekstBlokRegels) throws Exception
	{
		StandaardFactuur stdFctuur=(StandaardFactuur)create(newInstance);
		// With a null or empty line list the invoice is saved but setFactuurregels is skipped, so
		// no stored lines are touched.
		if(factuurRegels!=null&&factuurRegels.size()>0){
			setFactuurregels(stdFctuur,factuurRegels,tekstBlokRegels);
		}
		return stdFctuur;
	}

	public void update(StandaardFactuur factuur, StandaardFactuurDataBean newInstance,ArrayList factuurRegels,ArrayList tekstBlokRegels) throws Exception
	{
		// The invoice fields are written before any of its lines is deleted or recreated.
		update(factuur,newInstance);
		if(factuurRegels!=null&&factuurRegels.size()>0){
			setFactuurregels(factuur,factuurRegels,tekstBlokRegels);
		}
	}

	public void update(Object factuur, Object newInstance) throws Exception
	{
		((StandaardFactuur)factuur).update((StandaardFactuurDataBean)newInstance);
	}

	public void delete(Object factuur) throws Exception
	{
		((StandaardFactuur)factuur).delete();
	}

	public Collection getStandaardFactuurregels(String stdFactuurNummer) throws Exception{
	    StandaardFactuurregelManager manager=StandaardFactuurregelManagerFactory.getInstance();
		QueryFactory qf=new QueryFactory();
		// The number is placed inside a quoted SQL literal, and escapeLiteral doubles any quote in
		// it so the quote cannot end the literal early.
		Collection stdFactuurRegelDbObjects=manager.getCollection(qf.create("stdFNummer='"+escapeLiteral(stdFactuurNummer)+"'"));
		return stdFactuurRegelDbObjects;
	}

	public Collection getSavedFactuurregels(StandaardFactuur factuur) throws Exception{
		StandaardFactuurregelManager factuurregelManager = StandaardFactuurregelManagerFactory.getInstance();
		QueryFactory queryFactory=new QueryFactory();
		Collection factuurRegelDbObjects = factuurregelManager.getCollection(queryFactory.create("stdFNummer='"+escapeLiteral(factuur.getStdFNummer())+"'"));
		return factuurRegelDbObjects;
	}

	private static String escapeLiteral(String value)
	{
		// For example, A'B becomes A''B. A null value stays null, and the concatenation then puts
		// the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	// Verwijdert de opgeslagen factuurregels en, als die er waren, de tekstblokregels van de factuur.
	public void removeFactuurregels(StandaardFactuur factuur) throws Exception{
		Collection factuurRegels = getSavedFactuurregels(factuur);
		if (factuurRegels != null && factuurRegels.size() > 0) {
			for (Iterator iterator = factuurRegels.iterator(); iterator.hasNext();) {
				StandaardFactuurregel factuurregel = (StandaardFactuurregel) iterator.next();
				StandaardFactuurregelConnector.getInstance().delete(factuurregel);
			}
			TekstblokConnector.getInstance().deleteTekstblokRegels(factuur);
		}
	}

	public void setFactuurregels(StandaardFactuur factuur,Collection allFactuurRegels,Collection allTekstBlokRegels)throws Exception
	{
		// Every stored line of the invoice is deleted first, so the passed list becomes the
		// complete new set of lines rather than an addition.
		removeFactuurregels(factuur);
		removeTekstblokregels(factuur);
		int hoogsteFactuurRegelNummer = 0;
		long regelBedrag = 0;
		TekstblokConnector tekstblokConnector = TekstblokConnector.getInstance();
		tekstblokConnector.deleteTekstblokRegels(factuur);
		for (Iterator iterator = allFactuurRegels.iterator(); iterator.hasNext();) {
			StandaardFactuurregelDataBean factuurregelDataBean = (StandaardFactuurregelDataBean) iterator.next();
			if(StandaardFactuurregelHelper.isTekstblokRegel(factuurregelDataBean)){
				// A text-block line is matched to text-block beans by comparing its line number
				// with each bean's tekstblokkode. Every match is created before the line itself. A
				// null allTekstBlokRegels throws NullPointerException here.
				for (Iterator tekstblokRegelIterator = allTekstBlokRegels.iterator(); tekstblokRegelIterator.hasNext();) {
					TekstblokDataBean tekstblokDataBean = (TekstblokDataBean) tekstblokRegelIterator.next();
					if(factuurregelDataBean.getStdFrNummer().equals(tekstblokDataBean.getTekstblokkode())){
						// Validation runs per matching bean, so an invalid bean throws after
						// earlier matches have already been created.
						TekstblokValidationManager.getInstance().validateForCreate(tekstblokDataBean);
						tekstblokConnector.create(tekstblokDataBean);
					}
				}
			}

			// Each bean is tied to this invoice by number before creation, whatever invoice number
			// it carried.
			factuurregelDataBean.setStdFNummer(factuur.getStdFNummer());
			StandaardFactuurregelConnector.getInstance().create(factuurregelDataBean);
			regelBedrag += factuurregelDataBean.getStdFrBedrag();

			// The numerically highest line number wins, whatever the list order. For example, numbers 3,
			// 10, 5 give 10. A non-numeric number throws NumberFormatException after the line has
			// been created.
			hoogsteFactuurRegelNummer = Math.max(hoogsteFactuurRegelNummer, Integer.parseInt(factuurregelDataBean.getStdFrNummer().trim()));

		}

		// Bewaar het hoogste factuurregelnummer op de factuur.
		factuur.setStdFHoogsteFaktuurRgl(hoogsteFactuurRegelNummer);

	}

	/**
	 * Deletes only the invoice's text-block lines and leaves its invoice lines alone.
	 * setFactuurregels calls it right after removeFactuurregels.
	 */
	public void removeTekstblokregels(StandaardFactuur factuur) throws Exception{
		TekstblokConnector tekstblokConnector = TekstblokConnector.getInstance();
		tekstblokConnector.deleteTekstblokRegels(factuur);
	}

	public static HashSet getUsedFieldKeys()
	{
		return usedFieldKeys;
	}

	public static void setUsedFieldKeys(Set factuurFieldKeySet)
	{
		// The cast requires a HashSet, so any other Set implementation throws ClassCastException.
		usedFieldKeys = (HashSet)factuurFieldKeySet;
	}
}
