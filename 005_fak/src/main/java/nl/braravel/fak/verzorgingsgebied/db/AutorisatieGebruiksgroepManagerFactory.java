package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.AutorisatieGebruiksgroepManager_Impl;
import nl.quarara.jsql.DBData;

public class AutorisatieGebruiksgroepManagerFactory {


	/**
	 * This method creates a AutorisatieGebruiksgroepManager instance in the
	 * default DBdata.
	 *
	 * @return AutorisatieGebruiksgroepManager 
	 */
	public static AutorisatieGebruiksgroepManager getInstance() {

		return AutorisatieGebruiksgroepManager_Impl.getInstance();
	}


	/**
	 * This method creates a AutorisatieGebruiksgroepManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return AutorisatieGebruiksgroepManager 
	 */
	public static AutorisatieGebruiksgroepManager getInstance(DBData dbd) {

		return AutorisatieGebruiksgroepManager_Impl.getInstance(dbd);
	}


}
