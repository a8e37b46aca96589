package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.RedenManager_Impl;
import nl.quarara.jsql.DBData;

public class RedenManagerFactory {


	/**
	 * This method creates a RedenManager instance in the
	 * default DBdata.
	 *
	 * @return RedenManager 
	 */
	public static RedenManager getInstance() {

		return RedenManager_Impl.getInstance();
	}


	/**
	 * This method creates a RedenManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return RedenManager 
	 */
	public static RedenManager getInstance(DBData dbd) {

		return RedenManager_Impl.getInstance(dbd);
	}


}
