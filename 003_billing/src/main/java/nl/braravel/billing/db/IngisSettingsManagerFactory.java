package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.IngisSettingsManager_Impl;
import nl.quarara.jsql.DBData;

public class IngisSettingsManagerFactory {


	/**
	 * This method creates a IngisSettingsManager instance in the
	 * default DBdata.
	 *
	 * @return IngisSettingsManager 
	 */
	public static IngisSettingsManager getInstance() {

		return IngisSettingsManager_Impl.getInstance();
	}


	/**
	 * This method creates a IngisSettingsManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return IngisSettingsManager 
	 */
	public static IngisSettingsManager getInstance(DBData dbd) {

		return IngisSettingsManager_Impl.getInstance(dbd);
	}


}
