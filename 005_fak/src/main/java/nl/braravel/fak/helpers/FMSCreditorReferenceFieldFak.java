/*
 * Builds a relation reference field for creditors by passing the superclass "C ", "Crediteur" and
 * other fixed texts.
 */
package nl.braravel.fak.helpers;

import nl.quarara.fms.common.uiobjects.referencefields.FMSRelatieAllReferenceField;

public class FMSCreditorReferenceFieldFak extends FMSRelatieAllReferenceField{
	public FMSCreditorReferenceFieldFak(String type) throws Exception {
		super("text", "C ", "Crediteur", "woonplaats", "BSN-nummer", "KVK-nummer", true);
	}
}
