package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.HistorieFactuurkopManager_Impl;
import nl.quarara.jsql.DBData;

public class HistorieFactuurkopManagerFactory {


	/**
	 * This method creates a HistorieFactuurkopManager instance in the
	 * default DBdata.
	 *
	 * @return HistorieFactuurkopManager 
	 */
	public static HistorieFactuurkopManager getInstance() {

		return HistorieFactuurkopManager_Impl.getInstance();
	}


	/**
	 * This method creates a HistorieFactuurkopManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return HistorieFactuurkopManager 
	 */
	public static HistorieFactuurkopManager getInstance(DBData dbd) {

		return HistorieFactuurkopManager_Impl.getInstance(dbd);
	}


}
