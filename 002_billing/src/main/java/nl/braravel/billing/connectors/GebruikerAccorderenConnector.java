/*
 * Maintains the users who take part in approval. create turns any exception from the manager into
 * a "msg-gebruiker-accorderen-bestaat-reeds" message. delete refuses to remove a user who is still
 * listed as a location in any route table.
 */
package nl.braravel.billing.connectors;

import java.util.ArrayList;
import java.util.Iterator;

import nl.braravel.billing.db.GebruikerAccorderen;
import nl.braravel.billing.db.GebruikerAccorderenDataBean;
import nl.braravel.billing.db.GebruikerAccorderenManagerFactory;
import nl.braravel.billing.db.RouteLocatie;
import nl.braravel.billing.db.Routetabel;
import nl.braravel.billing.dbhelpers.RouteLocatieHelper;
import nl.braravel.billing.dbhelpers.RoutetabelHelper;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;

public class GebruikerAccorderenConnector implements Connector {
	private static final long serialVersionUID = 1L;
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static GebruikerAccorderenConnector instance = null;
	
	public static GebruikerAccorderenConnector getInstance(){
		if(instance == null){
			instance = new GebruikerAccorderenConnector();
		}
		return instance;
	}

	@Override
	public Object create(Object bean) throws Exception {
		GebruikerAccorderen gebruikerAccorderen = null;
		try{
			gebruikerAccorderen = GebruikerAccorderenManagerFactory.getInstance().create((GebruikerAccorderenDataBean)bean);
		}catch(Exception e){
			// Every exception, not only a duplicate key, ends up as this one message, and the
			// cause is dropped.
			throw new UserMessageException("msg-gebruiker-accorderen-bestaat-reeds");
		}
		return gebruikerAccorderen;
	}

	@Override
	public void update(Object gebruikerAccorderen, Object dataBean)	throws Exception {
		((GebruikerAccorderen)gebruikerAccorderen).update((GebruikerAccorderenDataBean)dataBean);
	}

	@Override
	public void delete(Object object) throws Exception {
		GebruikerAccorderen gebruikerAccorderen = (GebruikerAccorderen)object;
		
		// Check of gebruiker "nog" in routetabellen wordt gebruikt. 
		// Zo ja, wordt het verwijderen van de gebruiker verhinderd.
		
		ArrayList routetabellen = (ArrayList)RoutetabelHelper.getRouteTabellen();
		// Walks every location of every route table; the first location whose value equals the
		// user's name throws, and the user is then not deleted. The helpers' results must be
		// ArrayLists, or the casts fail.
		Iterator routetabellenIterator = routetabellen.iterator();
		while(routetabellenIterator.hasNext()) {
			Routetabel routeTabel = (Routetabel)routetabellenIterator.next();
			ArrayList locaties = (ArrayList)RouteLocatieHelper.getRouteLocaties(routeTabel);
			Iterator locatiesIterator = locaties.iterator();
			while(locatiesIterator.hasNext()) {
				RouteLocatie routeLocatieInRoutetabel = (RouteLocatie)locatiesIterator.next();
				if (routeLocatieInRoutetabel.getLocatie().equals(gebruikerAccorderen.getGebruiker())) {
					throw new UserErrorMessage("msg-gebruiker-accorderen-nog-in-routetabel-aanwezig");
				}
			}
		}
		// Reached only when no route table has the user as a location.
		gebruikerAccorderen.delete();
	}
}
