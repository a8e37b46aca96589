package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.RoutetabelFactuurManager_Impl;
import nl.quarara.jsql.DBData;

public class RoutetabelFactuurManagerFactory {


	/**
	 * This method creates a RoutetabelFactuurManager instance in the
	 * default DBdata.
	 *
	 * @return RoutetabelFactuurManager 
	 */
	public static RoutetabelFactuurManager getInstance() {

		return RoutetabelFactuurManager_Impl.getInstance();
	}


	/**
	 * This method creates a RoutetabelFactuurManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return RoutetabelFactuurManager 
	 */
	public static RoutetabelFactuurManager getInstance(DBData dbd) {

		return RoutetabelFactuurManager_Impl.getInstance(dbd);
	}


}
