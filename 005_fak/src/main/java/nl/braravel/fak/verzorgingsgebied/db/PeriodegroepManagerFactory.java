package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.PeriodegroepManager_Impl;
import nl.quarara.jsql.DBData;

public class PeriodegroepManagerFactory {


	/**
	 * This method creates a PeriodegroepManager instance in the
	 * default DBdata.
	 *
	 * @return PeriodegroepManager 
	 */
	public static PeriodegroepManager getInstance() {

		return PeriodegroepManager_Impl.getInstance();
	}


	/**
	 * This method creates a PeriodegroepManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return PeriodegroepManager 
	 */
	public static PeriodegroepManager getInstance(DBData dbd) {

		return PeriodegroepManager_Impl.getInstance(dbd);
	}


}
