package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.HistorieBTWManager_Impl;
import nl.quarara.jsql.DBData;

public class HistorieBTWManagerFactory {


	/**
	 * This method creates a HistorieBTWManager instance in the
	 * default DBdata.
	 *
	 * @return HistorieBTWManager 
	 */
	public static HistorieBTWManager getInstance() {

		return HistorieBTWManager_Impl.getInstance();
	}


	/**
	 * This method creates a HistorieBTWManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return HistorieBTWManager 
	 */
	public static HistorieBTWManager getInstance(DBData dbd) {

		return HistorieBTWManager_Impl.getInstance(dbd);
	}


}
