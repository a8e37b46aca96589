package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.InvoiceAttachmentsManager_Impl;
import nl.quarara.jsql.DBData;

public class InvoiceAttachmentsManagerFactory {


	/**
	 * This method creates a InvoiceAttachmentsManager instance in the
	 * default DBdata.
	 *
	 * @return InvoiceAttachmentsManager 
	 */
	public static InvoiceAttachmentsManager getInstance() {

		return InvoiceAttachmentsManager_Impl.getInstance();
	}


	/**
	 * This method creates a InvoiceAttachmentsManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return InvoiceAttachmentsManager 
	 */
	public static InvoiceAttachmentsManager getInstance(DBData dbd) {

		return InvoiceAttachmentsManager_Impl.getInstance(dbd);
	}


}
