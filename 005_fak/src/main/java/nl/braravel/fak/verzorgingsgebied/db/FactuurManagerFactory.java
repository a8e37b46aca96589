package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.FactuurManager_Impl;
import nl.quarara.jsql.DBData;

public class FactuurManagerFactory {


	/**
	 * This method creates a FactuurManager instance in the
	 * default DBdata.
	 *
	 * @return FactuurManager 
	 */
	public static FactuurManager getInstance() {

		return FactuurManager_Impl.getInstance();
	}


	/**
	 * This method creates a FactuurManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return FactuurManager 
	 */
	public static FactuurManager getInstance(DBData dbd) {

		return FactuurManager_Impl.getInstance(dbd);
	}


}
