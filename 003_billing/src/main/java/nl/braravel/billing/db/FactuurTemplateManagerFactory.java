package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.FactuurTemplateManager_Impl;
import nl.quarara.jsql.DBData;

public class FactuurTemplateManagerFactory {


	/**
	 * This method creates a FactuurTemplateManager instance in the
	 * default DBdata.
	 *
	 * @return FactuurTemplateManager 
	 */
	public static FactuurTemplateManager getInstance() {

		return FactuurTemplateManager_Impl.getInstance();
	}


	/**
	 * This method creates a FactuurTemplateManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return FactuurTemplateManager 
	 */
	public static FactuurTemplateManager getInstance(DBData dbd) {

		return FactuurTemplateManager_Impl.getInstance(dbd);
	}


}
