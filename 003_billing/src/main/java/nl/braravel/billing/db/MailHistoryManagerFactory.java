package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.MailHistoryManager_Impl;
import nl.quarara.jsql.DBData;

public class MailHistoryManagerFactory {


	/**
	 * This method creates a MailHistoryManager instance in the
	 * default DBdata.
	 *
	 * @return MailHistoryManager 
	 */
	public static MailHistoryManager getInstance() {

		return MailHistoryManager_Impl.getInstance();
	}


	/**
	 * This method creates a MailHistoryManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return MailHistoryManager 
	 */
	public static MailHistoryManager getInstance(DBData dbd) {

		return MailHistoryManager_Impl.getInstance(dbd);
	}


}
