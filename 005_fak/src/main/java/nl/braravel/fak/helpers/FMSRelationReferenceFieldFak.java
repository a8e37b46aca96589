/*
 * Builds a relation reference field for relations by passing the superclass "R ", "Relatie" and
 * other fixed texts.
 */
package nl.braravel.fak.helpers;

import nl.quarara.fms.common.uiobjects.referencefields.FMSRelatieAllReferenceField;

public class FMSRelationReferenceFieldFak extends FMSRelatieAllReferenceField {		
	public FMSRelationReferenceFieldFak(String type) throws Exception {
		super("text", "R " ,"Relatie", "woonplaats", "BSN-nummer", "KVK-nummer", true);
	}
}
