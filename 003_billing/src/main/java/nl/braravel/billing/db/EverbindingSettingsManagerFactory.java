package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.EverbindingSettingsManager_Impl;
import nl.quarara.jsql.DBData;

public class EverbindingSettingsManagerFactory {


	/**
	 * This method creates a EverbindingSettingsManager instance in the
	 * default DBdata.
	 *
	 * @return EverbindingSettingsManager 
	 */
	public static EverbindingSettingsManager getInstance() {

		return EverbindingSettingsManager_Impl.getInstance();
	}


	/**
	 * This method creates a EverbindingSettingsManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return EverbindingSettingsManager 
	 */
	public static EverbindingSettingsManager getInstance(DBData dbd) {

		return EverbindingSettingsManager_Impl.getInstance(dbd);
	}


}
