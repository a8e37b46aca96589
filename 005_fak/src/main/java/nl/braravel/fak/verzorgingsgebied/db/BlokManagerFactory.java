package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.BlokManager_Impl;
import nl.quarara.jsql.DBData;

public class BlokManagerFactory {


	/**
	 * This method creates a BlokManager instance in the
	 * default DBdata.
	 *
	 * @return BlokManager 
	 */
	public static BlokManager getInstance() {

		return BlokManager_Impl.getInstance();
	}


	/**
	 * This method creates a BlokManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return BlokManager 
	 */
	public static BlokManager getInstance(DBData dbd) {

		return BlokManager_Impl.getInstance(dbd);
	}


}
