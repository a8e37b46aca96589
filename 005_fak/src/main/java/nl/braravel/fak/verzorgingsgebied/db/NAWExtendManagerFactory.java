package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.NAWExtendManager_Impl;
import nl.quarara.jsql.DBData;

public class NAWExtendManagerFactory {


	/**
	 * This method creates a NAWExtendManager instance in the
	 * default DBdata.
	 *
	 * @return NAWExtendManager 
	 */
	public static NAWExtendManager getInstance() {

		return NAWExtendManager_Impl.getInstance();
	}


	/**
	 * This method creates a NAWExtendManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return NAWExtendManager 
	 */
	public static NAWExtendManager getInstance(DBData dbd) {

		return NAWExtendManager_Impl.getInstance(dbd);
	}


}
