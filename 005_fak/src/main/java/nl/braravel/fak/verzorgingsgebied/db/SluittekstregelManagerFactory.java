package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.SluittekstregelManager_Impl;
import nl.quarara.jsql.DBData;

public class SluittekstregelManagerFactory {


	/**
	 * This method creates a SluittekstregelManager instance in the
	 * default DBdata.
	 *
	 * @return SluittekstregelManager 
	 */
	public static SluittekstregelManager getInstance() {

		return SluittekstregelManager_Impl.getInstance();
	}


	/**
	 * This method creates a SluittekstregelManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return SluittekstregelManager 
	 */
	public static SluittekstregelManager getInstance(DBData dbd) {

		return SluittekstregelManager_Impl.getInstance(dbd);
	}


}
