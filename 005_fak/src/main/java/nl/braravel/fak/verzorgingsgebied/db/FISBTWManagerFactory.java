package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.FISBTWManager_Impl;
import nl.quarara.jsql.DBData;

public class FISBTWManagerFactory {


	/**
	 * This method creates a FISBTWManager instance in the
	 * default DBdata.
	 *
	 * @return FISBTWManager 
	 */
	public static FISBTWManager getInstance() {

		return FISBTWManager_Impl.getInstance();
	}


	/**
	 * This method creates a FISBTWManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return FISBTWManager 
	 */
	public static FISBTWManager getInstance(DBData dbd) {

		return FISBTWManager_Impl.getInstance(dbd);
	}


}
