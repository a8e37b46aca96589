package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.TekstblokManager_Impl;
import nl.quarara.jsql.DBData;

public class TekstblokManagerFactory {


	/**
	 * This method creates a TekstblokManager instance in the
	 * default DBdata.
	 *
	 * @return TekstblokManager 
	 */
	public static TekstblokManager getInstance() {

		return TekstblokManager_Impl.getInstance();
	}


	/**
	 * This method creates a TekstblokManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return TekstblokManager 
	 */
	public static TekstblokManager getInstance(DBData dbd) {

		return TekstblokManager_Impl.getInstance(dbd);
	}


}
