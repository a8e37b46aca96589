package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.BriefpapierManager_Impl;
import nl.quarara.jsql.DBData;

public class BriefpapierManagerFactory {


	/**
	 * This method creates a BriefpapierManager instance in the
	 * default DBdata.
	 *
	 * @return BriefpapierManager 
	 */
	public static BriefpapierManager getInstance() {

		return BriefpapierManager_Impl.getInstance();
	}


	/**
	 * This method creates a BriefpapierManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return BriefpapierManager 
	 */
	public static BriefpapierManager getInstance(DBData dbd) {

		return BriefpapierManager_Impl.getInstance(dbd);
	}


}
