package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.BloktekstManager_Impl;
import nl.quarara.jsql.DBData;

public class BloktekstManagerFactory {


	/**
	 * This method creates a BloktekstManager instance in the
	 * default DBdata.
	 *
	 * @return BloktekstManager 
	 */
	public static BloktekstManager getInstance() {

		return BloktekstManager_Impl.getInstance();
	}


	/**
	 * This method creates a BloktekstManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return BloktekstManager 
	 */
	public static BloktekstManager getInstance(DBData dbd) {

		return BloktekstManager_Impl.getInstance(dbd);
	}


}
