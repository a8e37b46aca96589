package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.StandaardSluittekstManager_Impl;
import nl.quarara.jsql.DBData;

public class StandaardSluittekstManagerFactory {


	/**
	 * This method creates a StandaardSluittekstManager instance in the
	 * default DBdata.
	 *
	 * @return StandaardSluittekstManager 
	 */
	public static StandaardSluittekstManager getInstance() {

		return StandaardSluittekstManager_Impl.getInstance();
	}


	/**
	 * This method creates a StandaardSluittekstManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return StandaardSluittekstManager 
	 */
	public static StandaardSluittekstManager getInstance(DBData dbd) {

		return StandaardSluittekstManager_Impl.getInstance(dbd);
	}


}
