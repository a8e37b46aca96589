/*
 * Builds a relation reference field for debtors by passing the superclass "D ", "Debiteur" and
 * other fixed texts.
 */
package nl.braravel.fak.helpers;

import nl.quarara.fms.common.uiobjects.referencefields.FMSRelatieAllReferenceField;

public class FMSDebtorReferenceFieldFak extends FMSRelatieAllReferenceField {
	public FMSDebtorReferenceFieldFak(String type) throws Exception {
		super("text", "D ","Debiteur", "woonplaats", "BSN-nummer", "KVK-nummer", true);
	}
}
