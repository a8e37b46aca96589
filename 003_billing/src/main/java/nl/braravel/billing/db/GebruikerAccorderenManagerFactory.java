package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.GebruikerAccorderenManager_Impl;
import nl.quarara.jsql.DBData;

public class GebruikerAccorderenManagerFactory {


	/**
	 * This method creates a GebruikerAccorderenManager instance in the
	 * default DBdata.
	 *
	 * @return GebruikerAccorderenManager 
	 */
	public static GebruikerAccorderenManager getInstance() {

		return GebruikerAccorderenManager_Impl.getInstance();
	}


	/**
	 * This method creates a GebruikerAccorderenManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return GebruikerAccorderenManager 
	 */
	public static GebruikerAccorderenManager getInstance(DBData dbd) {

		return GebruikerAccorderenManager_Impl.getInstance(dbd);
	}


}
