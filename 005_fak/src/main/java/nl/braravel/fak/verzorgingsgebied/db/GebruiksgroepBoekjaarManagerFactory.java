package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.GebruiksgroepBoekjaarManager_Impl;
import nl.quarara.jsql.DBData;

public class GebruiksgroepBoekjaarManagerFactory {


	/**
	 * This method creates a GebruiksgroepBoekjaarManager instance in the
	 * default DBdata.
	 *
	 * @return GebruiksgroepBoekjaarManager 
	 */
	public static GebruiksgroepBoekjaarManager getInstance() {

		return GebruiksgroepBoekjaarManager_Impl.getInstance();
	}


	/**
	 * This method creates a GebruiksgroepBoekjaarManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return GebruiksgroepBoekjaarManager 
	 */
	public static GebruiksgroepBoekjaarManager getInstance(DBData dbd) {

		return GebruiksgroepBoekjaarManager_Impl.getInstance(dbd);
	}


}
