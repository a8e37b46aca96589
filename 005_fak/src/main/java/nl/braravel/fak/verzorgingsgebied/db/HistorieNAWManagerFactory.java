package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.HistorieNAWManager_Impl;
import nl.quarara.jsql.DBData;

public class HistorieNAWManagerFactory {


	/**
	 * This method creates a HistorieNAWManager instance in the
	 * default DBdata.
	 *
	 * @return HistorieNAWManager 
	 */
	public static HistorieNAWManager getInstance() {

		return HistorieNAWManager_Impl.getInstance();
	}


	/**
	 * This method creates a HistorieNAWManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return HistorieNAWManager 
	 */
	public static HistorieNAWManager getInstance(DBData dbd) {

		return HistorieNAWManager_Impl.getInstance(dbd);
	}


}
