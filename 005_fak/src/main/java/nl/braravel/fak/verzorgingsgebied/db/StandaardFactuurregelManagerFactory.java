package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.StandaardFactuurregelManager_Impl;
import nl.quarara.jsql.DBData;

public class StandaardFactuurregelManagerFactory {


	/**
	 * This method creates a StandaardFactuurregelManager instance in the
	 * default DBdata.
	 *
	 * @return StandaardFactuurregelManager 
	 */
	public static StandaardFactuurregelManager getInstance() {

		return StandaardFactuurregelManager_Impl.getInstance();
	}


	/**
	 * This method creates a StandaardFactuurregelManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return StandaardFactuurregelManager 
	 */
	public static StandaardFactuurregelManager getInstance(DBData dbd) {

		return StandaardFactuurregelManager_Impl.getInstance(dbd);
	}


}
