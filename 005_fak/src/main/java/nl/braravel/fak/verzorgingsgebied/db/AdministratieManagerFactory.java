package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.AdministratieManager_Impl;
import nl.quarara.jsql.DBData;

public class AdministratieManagerFactory {


	/**
	 * This method creates a AdministratieManager instance in the
	 * default DBdata.
	 *
	 * @return AdministratieManager 
	 */
	public static AdministratieManager getInstance() {

		return AdministratieManager_Impl.getInstance();
	}


	/**
	 * This method creates a AdministratieManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return AdministratieManager 
	 */
	public static AdministratieManager getInstance(DBData dbd) {

		return AdministratieManager_Impl.getInstance(dbd);
	}


}
