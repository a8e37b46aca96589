package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.MailTemplateManager_Impl;
import nl.quarara.jsql.DBData;

public class MailTemplateManagerFactory {


	/**
	 * This method creates a MailTemplateManager instance in the
	 * default DBdata.
	 *
	 * @return MailTemplateManager 
	 */
	public static MailTemplateManager getInstance() {

		return MailTemplateManager_Impl.getInstance();
	}


	/**
	 * This method creates a MailTemplateManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return MailTemplateManager 
	 */
	public static MailTemplateManager getInstance(DBData dbd) {

		return MailTemplateManager_Impl.getInstance(dbd);
	}


}
