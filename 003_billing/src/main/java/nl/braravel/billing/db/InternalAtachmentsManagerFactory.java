package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.InternalAtachmentsManager_Impl;
import nl.quarara.jsql.DBData;

public class InternalAtachmentsManagerFactory {


	/**
	 * This method creates a InternalAtachmentsManager instance in the
	 * default DBdata.
	 *
	 * @return InternalAtachmentsManager 
	 */
	public static InternalAtachmentsManager getInstance() {

		// Uses the manager bound to the default DBData.
		return InternalAtachmentsManager_Impl.getInstance();
	}


	/**
	 * This method creates a InternalAtachmentsManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return InternalAtachmentsManager 
	 */
	public static InternalAtachmentsManager getInstance(DBData dbd) {

		// Uses the manager bound to the given DBData context.
		return InternalAtachmentsManager_Impl.getInstance(dbd);
	}


}
