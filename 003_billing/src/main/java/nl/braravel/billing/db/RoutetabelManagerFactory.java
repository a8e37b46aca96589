package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.RoutetabelManager_Impl;
import nl.quarara.jsql.DBData;

public class RoutetabelManagerFactory {


	/**
	 * This method creates a RoutetabelManager instance in the
	 * default DBdata.
	 *
	 * @return RoutetabelManager 
	 */
	public static RoutetabelManager getInstance() {

		return RoutetabelManager_Impl.getInstance();
	}


	/**
	 * This method creates a RoutetabelManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return RoutetabelManager 
	 */
	public static RoutetabelManager getInstance(DBData dbd) {

		return RoutetabelManager_Impl.getInstance(dbd);
	}


}
