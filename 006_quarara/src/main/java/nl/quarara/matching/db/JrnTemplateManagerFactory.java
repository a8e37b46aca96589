package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.JrnTemplateManager_Impl;

/**
 * Static access point for JrnTemplateManager, so callers depend on the interface rather than on
 * the implementation class.
 */
public class JrnTemplateManagerFactory
{

	/**
	 * Returns the static Default instance of JrnTemplateManager.
	 * @return JrnTemplateManager Static instance of JrnTemplateManager.
	 */
	public static JrnTemplateManager getInstance()
	{

		// Delegates to the implementation's shared default instance.
		return JrnTemplateManager_Impl.getInstance();

	}

	/**
	 * Returns the static instance of JrnTemplateManager using the specified dbData.
	 * @param dbd The DBData object to use.
	 * @return JrnTemplateManager Static instance of JrnTemplateManager.
	 */
	public static JrnTemplateManager getInstance( DBData dbd )
	{

		// Uses the given DBData instead of the default connection data.
		return JrnTemplateManager_Impl.getInstance( dbd );

	}

}
