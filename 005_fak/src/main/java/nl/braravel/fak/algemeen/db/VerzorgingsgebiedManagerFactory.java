package nl.braravel.fak.algemeen.db;

import nl.braravel.fak.algemeen.db.impl.VerzorgingsgebiedManager_Impl;
import nl.quarara.jsql.DBData;

public class VerzorgingsgebiedManagerFactory {


	/**
	 * This method creates a VerzorgingsgebiedManager instance in the
	 * default DBdata.
	 *
	 * @return VerzorgingsgebiedManager 
	 */
	public static VerzorgingsgebiedManager getInstance() {

		return VerzorgingsgebiedManager_Impl.getInstance();
	}


	/**
	 * This method creates a VerzorgingsgebiedManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return VerzorgingsgebiedManager 
	 */
	public static VerzorgingsgebiedManager getInstance(DBData dbd) {

		return VerzorgingsgebiedManager_Impl.getInstance(dbd);
	}


}
