/*
 * Looks up the administration of the current FAK session by its code and reads its numbering
 * setting.
 */
package nl.braravel.billing.dbhelpers;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.verzorgingsgebied.db.Administratie;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;

public class AdministratieHelper {

	public static Administratie getAdministratie() throws Exception {
		return AdministratieManagerFactory.getInstance().findByPrimaryKey(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
	}

	/**
	 * Whether the administration numbers its concept invoices itself ("J").
	 */
	public static boolean getAutomatischNummerenConceptFacturen() throws Exception {
		// Comparing from the literal gives false, not an exception, when the setting is null.
		return "J".equals(getAdministratie().getAdmAutomNumConcept());
	}
}
