package nl.braravel.fak.algemeen.db;

import nl.braravel.fak.algemeen.db.impl.OmschrijvingBoekingManager_Impl;
import nl.quarara.jsql.DBData;

public class OmschrijvingBoekingManagerFactory {


	/**
	 * This method creates a OmschrijvingBoekingManager instance in the
	 * default DBdata.
	 *
	 * @return OmschrijvingBoekingManager 
	 */
	public static OmschrijvingBoekingManager getInstance() {

		return OmschrijvingBoekingManager_Impl.getInstance();
	}


	/**
	 * This method creates a OmschrijvingBoekingManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return OmschrijvingBoekingManager 
	 */
	public static OmschrijvingBoekingManager getInstance(DBData dbd) {

		return OmschrijvingBoekingManager_Impl.getInstance(dbd);
	}


}
