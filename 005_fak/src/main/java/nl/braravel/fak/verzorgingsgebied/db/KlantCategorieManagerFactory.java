package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.KlantCategorieManager_Impl;
import nl.quarara.jsql.DBData;

public class KlantCategorieManagerFactory {


	/**
	 * This method creates a KlantCategorieManager instance in the
	 * default DBdata.
	 *
	 * @return KlantCategorieManager 
	 */
	public static KlantCategorieManager getInstance() {

		return KlantCategorieManager_Impl.getInstance();
	}


	/**
	 * This method creates a KlantCategorieManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return KlantCategorieManager 
	 */
	public static KlantCategorieManager getInstance(DBData dbd) {

		return KlantCategorieManager_Impl.getInstance(dbd);
	}


}
