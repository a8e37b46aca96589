package nl.braravel.fak.algemeen.db;

import nl.braravel.fak.algemeen.db.impl.AutorisatieVerzorgingsgebiedManager_Impl;
import nl.quarara.jsql.DBData;

public class AutorisatieVerzorgingsgebiedManagerFactory {


	/**
	 * This method creates a AutorisatieVerzorgingsgebiedManager instance in the
	 * default DBdata.
	 *
	 * @return AutorisatieVerzorgingsgebiedManager 
	 */
	public static AutorisatieVerzorgingsgebiedManager getInstance() {

		return AutorisatieVerzorgingsgebiedManager_Impl.getInstance();
	}


	/**
	 * This method creates a AutorisatieVerzorgingsgebiedManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return AutorisatieVerzorgingsgebiedManager 
	 */
	public static AutorisatieVerzorgingsgebiedManager getInstance(DBData dbd) {

		return AutorisatieVerzorgingsgebiedManager_Impl.getInstance(dbd);
	}


}
