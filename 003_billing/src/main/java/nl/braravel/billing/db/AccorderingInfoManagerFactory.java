package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.AccorderingInfoManager_Impl;
import nl.quarara.jsql.DBData;

public class AccorderingInfoManagerFactory {


	/**
	 * This method creates a AccorderingInfoManager instance in the
	 * default DBdata.
	 *
	 * @return AccorderingInfoManager 
	 */
	public static AccorderingInfoManager getInstance() {

		return AccorderingInfoManager_Impl.getInstance();
	}


	/**
	 * This method creates a AccorderingInfoManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return AccorderingInfoManager 
	 */
	public static AccorderingInfoManager getInstance(DBData dbd) {

		return AccorderingInfoManager_Impl.getInstance(dbd);
	}


}
