package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.FactuurregelManager_Impl;
import nl.quarara.jsql.DBData;

public class FactuurregelManagerFactory {


	/**
	 * This method creates a FactuurregelManager instance in the
	 * default DBdata.
	 *
	 * @return FactuurregelManager 
	 */
	public static FactuurregelManager getInstance() {

		return FactuurregelManager_Impl.getInstance();
	}


	/**
	 * This method creates a FactuurregelManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return FactuurregelManager 
	 */
	public static FactuurregelManager getInstance(DBData dbd) {

		return FactuurregelManager_Impl.getInstance(dbd);
	}


}
