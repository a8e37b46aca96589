package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.HistorieSluittekstregelManager_Impl;
import nl.quarara.jsql.DBData;

public class HistorieSluittekstregelManagerFactory {


	/**
	 * This method creates a HistorieSluittekstregelManager instance in the
	 * default DBdata.
	 *
	 * @return HistorieSluittekstregelManager 
	 */
	public static HistorieSluittekstregelManager getInstance() {

		return HistorieSluittekstregelManager_Impl.getInstance();
	}


	/**
	 * This method creates a HistorieSluittekstregelManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return HistorieSluittekstregelManager 
	 */
	public static HistorieSluittekstregelManager getInstance(DBData dbd) {

		return HistorieSluittekstregelManager_Impl.getInstance(dbd);
	}


}
