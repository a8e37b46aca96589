package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.StandaardFactuurManager_Impl;
import nl.quarara.jsql.DBData;

public class StandaardFactuurManagerFactory {


	/**
	 * This method creates a StandaardFactuurManager instance in the
	 * default DBdata.
	 *
	 * @return StandaardFactuurManager 
	 */
	public static StandaardFactuurManager getInstance() {

		return StandaardFactuurManager_Impl.getInstance();
	}


	/**
	 * This method creates a StandaardFactuurManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return StandaardFactuurManager 
	 */
	public static StandaardFactuurManager getInstance(DBData dbd) {

		return StandaardFactuurManager_Impl.getInstance(dbd);
	}


}
