package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.InvoiceProcessManager_Impl;
import nl.quarara.jsql.DBData;

public class InvoiceProcessManagerFactory {


	/**
	 * This method creates a InvoiceProcessManager instance in the
	 * default DBdata.
	 *
	 * @return InvoiceProcessManager 
	 */
	public static InvoiceProcessManager getInstance() {

		return InvoiceProcessManager_Impl.getInstance();
	}


	/**
	 * This method creates a InvoiceProcessManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return InvoiceProcessManager 
	 */
	public static InvoiceProcessManager getInstance(DBData dbd) {

		return InvoiceProcessManager_Impl.getInstance(dbd);
	}


}
