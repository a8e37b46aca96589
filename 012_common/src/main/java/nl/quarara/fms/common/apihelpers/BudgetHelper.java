/*
 * Builds a BudgetBean from the administration's Setting, which holds up to eight column codes. For
 * each non-blank code it calls RetrieveBudget once, in the session's book year, with every
 * dimension's from and to set to the same given code.
 */
package nl.quarara.fms.common.apihelpers;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveBudget;
import nl.quarara.fms.common.api.RetrieveBudgetFactory;
import nl.quarara.fms.common.beans.BudgetBean;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManagerFactory;

/**
 * The budget of a set of dimensions in the book year of the session, for each of the eight column
 * codes of the settings of the administration.
 */
public class BudgetHelper {

	public static BudgetBean getBudget(String d1, String d2, String d3, String d4, String d5) throws Exception {
		Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(FMSConnectionHelper.getAdministration());
		String[] columnCodes = new String[] { setting.getColumnCode01(), setting.getColumnCode02(), setting.getColumnCode03(), setting.getColumnCode04(),
				setting.getColumnCode05(), setting.getColumnCode06(), setting.getColumnCode07(), setting.getColumnCode08() };
		BudgetBean budget = new BudgetBean();
		for (int i = 0; i < columnCodes.length; i++) {
			// A blank or null column code is skipped, and that slot of the bean is left unset.
			if (columnCodes[i] == null || columnCodes[i].trim().length() == 0) {
				continue;
			}
			RetrieveBudget api = RetrieveBudgetFactory.getInstance();
			api.setBoekjaar(FMSConnectionHelper.getBookyear());
			api.setD1Van(d1);
			api.setD1TM(d1);
			api.setD2Van(d2);
			api.setD2TM(d2);
			api.setD3Van(d3);
			api.setD3TM(d3);
			api.setD4Van(d4);
			api.setD4TM(d4);
			api.setD5Van(d5);
			api.setD5TM(d5);
			api.setCol1KLDFKolomKode(columnCodes[i].trim());
			api.invoke(null);
			// Slots are 1-based, so column code 01 fills amount 1. A null amount is stored as "0".
			budget.setAmount(i + 1, api.getBedrag() == null ? "0" : api.getBedrag().toPlainString());
		}
		return budget;
	}
}
