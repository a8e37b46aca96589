package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.FAKImageManager_Impl;
import nl.quarara.jsql.DBData;

public class FAKImageManagerFactory {


	/**
	 * This method creates a FAKImageManager instance in the
	 * default DBdata.
	 *
	 * @return FAKImageManager 
	 */
	public static FAKImageManager getInstance() {

		return FAKImageManager_Impl.getInstance();
	}


	/**
	 * This method creates a FAKImageManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return FAKImageManager 
	 */
	public static FAKImageManager getInstance(DBData dbd) {

		return FAKImageManager_Impl.getInstance(dbd);
	}


}
