package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.HistorieFactuurregelManager_Impl;
import nl.quarara.jsql.DBData;

public class HistorieFactuurregelManagerFactory {


	/**
	 * This method creates a HistorieFactuurregelManager instance in the
	 * default DBdata.
	 *
	 * @return HistorieFactuurregelManager 
	 */
	public static HistorieFactuurregelManager getInstance() {

		return HistorieFactuurregelManager_Impl.getInstance();
	}


	/**
	 * This method creates a HistorieFactuurregelManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return HistorieFactuurregelManager 
	 */
	public static HistorieFactuurregelManager getInstance(DBData dbd) {

		return HistorieFactuurregelManager_Impl.getInstance(dbd);
	}


}
