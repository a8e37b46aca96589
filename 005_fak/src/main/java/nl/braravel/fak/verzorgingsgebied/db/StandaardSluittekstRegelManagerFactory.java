package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.StandaardSluittekstRegelManager_Impl;
import nl.quarara.jsql.DBData;

public class StandaardSluittekstRegelManagerFactory {


	/**
	 * This method creates a StandaardSluittekstRegelManager instance in the
	 * default DBdata.
	 *
	 * @return StandaardSluittekstRegelManager 
	 */
	public static StandaardSluittekstRegelManager getInstance() {

		return StandaardSluittekstRegelManager_Impl.getInstance();
	}


	/**
	 * This method creates a StandaardSluittekstRegelManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return StandaardSluittekstRegelManager 
	 */
	public static StandaardSluittekstRegelManager getInstance(DBData dbd) {

		return StandaardSluittekstRegelManager_Impl.getInstance(dbd);
	}


}
