package nl.braravel.billing.connectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.Routetabel;
import nl.braravel.billing.db.RoutetabelDataBean;
import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.braravel.billing.dbhelpers.GebruiksgroepBoekjaarHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.util.helpers.LoginHelper;
import nl.braravel.fak.session.FAKSessionBean;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;

/**
 * Connector for route tables. Delete refuses while any usage group or invoice still refers to the
 * route code.
 */
public class RoutetabelConnector implements Connector
{
	private static final long serialVersionUID = 1L;

	private static RoutetabelConnector instance = null;


	public static RoutetabelConnector getInstance()
	{
		if (instance == null)
		{
			instance = new RoutetabelConnector();
		}
		return instance;
	}

	public Object create(Object newInstance) throws Exception
	{
		RoutetabelDataBean dataBean = (RoutetabelDataBean)newInstance;
		// The data environment always comes from the session, not from the caller's bean.
		dataBean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		return RoutetabelManagerFactory.getInstance().create(dataBean);
	}

	public void update(Object routetabel, Object newInstance) throws Exception
	{
		RoutetabelDataBean dataBean = (RoutetabelDataBean)newInstance;
		dataBean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		((Routetabel)routetabel).update(dataBean);
	}

	public void delete(Object routetabelObject) throws Exception
	{
		Routetabel routetabel = (Routetabel)routetabelObject;

		// Alleen verwijderen als routetabel niet op nog gebruiksgroep is gekoppeld
		ArrayList<Gebruiksgroep> gebruiksgroepen = (ArrayList<Gebruiksgroep>)GebruiksgroepHelper.getGebruiksgroepen();
		// Every usage group is checked; the first match aborts the delete with
		// msg-routetabel-nog-in-gebruik.
		for (Iterator<Gebruiksgroep> iterator = gebruiksgroepen.iterator(); iterator.hasNext();)
        {
            Gebruiksgroep gebruiksgroep = iterator.next();
            // This throws a NullPointerException if a group has no route code.
            if (gebruiksgroep.getGbrGrpRouteCode().equals(routetabel.getRouteCode())) throw new UserMessageException("msg-routetabel-nog-in-gebruik");

            // Controleer daarnaast de facturen van de gebruiksgroep; stel hiervoor de sessie in
            // op de gebruiksgroep en het eerste boekjaar.
            FAKSessionBean fakSession = BillingConnectionHelper.getFAKSessionBean();
            // Invoices are read in the context of this group. The shared session bean is switched
            // to the group and its first book year before querying.
            fakSession.setGebruiksgroepCode(gebruiksgroep.getGebruiksgroepcode());
            Collection boekjaren = GebruiksgroepBoekjaarHelper.getGebruiksgroepBoekjaren(gebruiksgroep.getGebruiksgroepcode());
            // The group needs at least one book year; an empty collection makes next() throw
            // NoSuchElementException.
            GebruiksgroepBoekjaarDataBean boekjaarDataBean = (GebruiksgroepBoekjaarDataBean)boekjaren.iterator().next();
            fakSession.setGebruiksgroepBoekjaar(boekjaarDataBean.getGbrGBoekjaar());
            
            // Applies the switched session so that the invoice query below reads this group's
            // data.
            LoginHelper.setOverrides(fakSession);
            // Zoek vervolgens of er iets in het verzorginsgebied gevonden wordt waar nog deze routecode gebruikt wordt.
            // Dat is het geval als routeCode niet leeg is en als routecode hetzelfde is als de routecode van de te verwijderen routetabel.
            ArrayList<Factuur> facturen = (ArrayList<Factuur>)FactuurManagerFactory.getInstance().getCollection(QueryFactory.create("fktAccRouteCode!=''"));
            for (Iterator<Factuur> iterator2 = facturen.iterator(); iterator2.hasNext();)
            {
                Factuur factuur = iterator2.next();
                if(factuur.getFktAccRouteCode().equals(routetabel.getRouteCode())) throw new UserMessageException("msg-routetabel-nog-in-gebruik");
            }
            // Logout is skipped when a throw leaves the loop early, so the session overrides stay
            // set in that case.
            LoginHelper.logoutFAK();
        }
		
		// Reached only when no group and no invoice uses the route code.
		routetabel.delete();
	}
}
