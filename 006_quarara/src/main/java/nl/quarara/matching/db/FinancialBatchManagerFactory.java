/*
 * Hands out FinancialBatchManager objects by delegating to FinancialBatchManager_Impl, either with
 * no argument or with a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.FinancialBatchManager_Impl;

public class FinancialBatchManagerFactory
{
	public static FinancialBatchManager getInstance()
	{
		return FinancialBatchManager_Impl.getInstance();
	}

	public static FinancialBatchManager getInstance(DBData dbd)
	{
		return FinancialBatchManager_Impl.getInstance(dbd);
	}
}
