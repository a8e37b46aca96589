package nl.braravel.fak.algemeen.db;

import nl.braravel.fak.algemeen.db.impl.GebruikerManager_Impl;
import nl.quarara.jsql.DBData;

public class GebruikerManagerFactory {


	/**
	 * This method creates a GebruikerManager instance in the
	 * default DBdata.
	 *
	 * @return GebruikerManager 
	 */
	public static GebruikerManager getInstance() {

		return GebruikerManager_Impl.getInstance();
	}


	/**
	 * This method creates a GebruikerManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return GebruikerManager 
	 */
	public static GebruikerManager getInstance(DBData dbd) {

		return GebruikerManager_Impl.getInstance(dbd);
	}


}
