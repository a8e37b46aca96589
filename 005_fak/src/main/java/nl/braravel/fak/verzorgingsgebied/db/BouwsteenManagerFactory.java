package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.BouwsteenManager_Impl;
import nl.quarara.jsql.DBData;

public class BouwsteenManagerFactory {


	/**
	 * This method creates a BouwsteenManager instance in the
	 * default DBdata.
	 *
	 * @return BouwsteenManager 
	 */
	public static BouwsteenManager getInstance() {

		return BouwsteenManager_Impl.getInstance();
	}


	/**
	 * This method creates a BouwsteenManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return BouwsteenManager 
	 */
	public static BouwsteenManager getInstance(DBData dbd) {

		return BouwsteenManager_Impl.getInstance(dbd);
	}


}
