package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.RouteLocatieManager_Impl;
import nl.quarara.jsql.DBData;

public class RouteLocatieManagerFactory {


	/**
	 * This method creates a RouteLocatieManager instance in the
	 * default DBdata.
	 *
	 * @return RouteLocatieManager 
	 */
	public static RouteLocatieManager getInstance() {

		return RouteLocatieManager_Impl.getInstance();
	}


	/**
	 * This method creates a RouteLocatieManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return RouteLocatieManager 
	 */
	public static RouteLocatieManager getInstance(DBData dbd) {

		return RouteLocatieManager_Impl.getInstance(dbd);
	}


}
