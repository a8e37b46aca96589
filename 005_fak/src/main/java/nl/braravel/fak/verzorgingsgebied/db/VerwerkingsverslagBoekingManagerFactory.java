package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.VerwerkingsverslagBoekingManager_Impl;
import nl.quarara.jsql.DBData;

public class VerwerkingsverslagBoekingManagerFactory {


	/**
	 * This method creates a VerwerkingsverslagBoekingManager instance in the
	 * default DBdata.
	 *
	 * @return VerwerkingsverslagBoekingManager 
	 */
	public static VerwerkingsverslagBoekingManager getInstance() {

		return VerwerkingsverslagBoekingManager_Impl.getInstance();
	}


	/**
	 * This method creates a VerwerkingsverslagBoekingManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return VerwerkingsverslagBoekingManager 
	 */
	public static VerwerkingsverslagBoekingManager getInstance(DBData dbd) {

		return VerwerkingsverslagBoekingManager_Impl.getInstance(dbd);
	}


}
