package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.RedeCrediterenManager_Impl;
import nl.quarara.jsql.DBData;

public class RedeCrediterenManagerFactory {


	/**
	 * This method creates a RedeCrediterenManager instance in the
	 * default DBdata.
	 *
	 * @return RedeCrediterenManager 
	 */
	public static RedeCrediterenManager getInstance() {

		return RedeCrediterenManager_Impl.getInstance();
	}


	/**
	 * This method creates a RedeCrediterenManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return RedeCrediterenManager 
	 */
	public static RedeCrediterenManager getInstance(DBData dbd) {

		return RedeCrediterenManager_Impl.getInstance(dbd);
	}


}
