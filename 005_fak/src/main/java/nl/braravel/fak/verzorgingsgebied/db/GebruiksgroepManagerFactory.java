package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.GebruiksgroepManager_Impl;
import nl.quarara.jsql.DBData;

public class GebruiksgroepManagerFactory {


	/**
	 * This method creates a GebruiksgroepManager instance in the
	 * default DBdata.
	 *
	 * @return GebruiksgroepManager 
	 */
	public static GebruiksgroepManager getInstance() {

		return GebruiksgroepManager_Impl.getInstance();
	}


	/**
	 * This method creates a GebruiksgroepManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return GebruiksgroepManager 
	 */
	public static GebruiksgroepManager getInstance(DBData dbd) {

		return GebruiksgroepManager_Impl.getInstance(dbd);
	}


}
