package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.CompanyDataManager_Impl;
import nl.quarara.jsql.DBData;

public class CompanyDataManagerFactory {


	/**
	 * This method creates a CompanyDataManager instance in the
	 * default DBdata.
	 *
	 * @return CompanyDataManager 
	 */
	public static CompanyDataManager getInstance() {

		return CompanyDataManager_Impl.getInstance();
	}


	/**
	 * This method creates a CompanyDataManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return CompanyDataManager 
	 */
	public static CompanyDataManager getInstance(DBData dbd) {

		return CompanyDataManager_Impl.getInstance(dbd);
	}


}
