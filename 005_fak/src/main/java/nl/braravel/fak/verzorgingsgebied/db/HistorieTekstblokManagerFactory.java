package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.HistorieTekstblokManager_Impl;
import nl.quarara.jsql.DBData;

public class HistorieTekstblokManagerFactory {


	/**
	 * This method creates a HistorieTekstblokManager instance in the
	 * default DBdata.
	 *
	 * @return HistorieTekstblokManager 
	 */
	public static HistorieTekstblokManager getInstance() {

		return HistorieTekstblokManager_Impl.getInstance();
	}


	/**
	 * This method creates a HistorieTekstblokManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return HistorieTekstblokManager 
	 */
	public static HistorieTekstblokManager getInstance(DBData dbd) {

		return HistorieTekstblokManager_Impl.getInstance(dbd);
	}


}
