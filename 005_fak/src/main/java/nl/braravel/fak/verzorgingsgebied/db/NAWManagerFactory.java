package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.NAWManager_Impl;
import nl.quarara.jsql.DBData;

public class NAWManagerFactory {


	/**
	 * This method creates a NAWManager instance in the
	 * default DBdata.
	 *
	 * @return NAWManager 
	 */
	public static NAWManager getInstance() {

		return NAWManager_Impl.getInstance();
	}


	/**
	 * This method creates a NAWManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return NAWManager 
	 */
	public static NAWManager getInstance(DBData dbd) {

		return NAWManager_Impl.getInstance(dbd);
	}


}
