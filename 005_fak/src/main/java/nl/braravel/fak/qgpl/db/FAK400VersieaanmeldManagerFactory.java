package nl.braravel.fak.qgpl.db;

import nl.braravel.fak.qgpl.db.impl.FAK400VersieaanmeldManager_Impl;
import nl.quarara.jsql.DBData;

public class FAK400VersieaanmeldManagerFactory {


	/**
	 * This method creates a FAK400VersieaanmeldManager instance in the
	 * default DBdata.
	 *
	 * @return FAK400VersieaanmeldManager 
	 */
	public static FAK400VersieaanmeldManager getInstance() {

		return FAK400VersieaanmeldManager_Impl.getInstance();
	}


	/**
	 * This method creates a FAK400VersieaanmeldManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return FAK400VersieaanmeldManager 
	 */
	public static FAK400VersieaanmeldManager getInstance(DBData dbd) {

		return FAK400VersieaanmeldManager_Impl.getInstance(dbd);
	}


}
