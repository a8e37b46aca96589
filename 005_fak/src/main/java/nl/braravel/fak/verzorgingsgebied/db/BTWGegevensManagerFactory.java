package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.BTWGegevensManager_Impl;
import nl.quarara.jsql.DBData;

public class BTWGegevensManagerFactory {


	/**
	 * This method creates a BTWGegevensManager instance in the
	 * default DBdata.
	 *
	 * @return BTWGegevensManager 
	 */
	public static BTWGegevensManager getInstance() {

		return BTWGegevensManager_Impl.getInstance();
	}


	/**
	 * This method creates a BTWGegevensManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return BTWGegevensManager 
	 */
	public static BTWGegevensManager getInstance(DBData dbd) {

		return BTWGegevensManager_Impl.getInstance(dbd);
	}


}
