/*
 * Supplies table cell values for invoices. For the selection column it shows a status image in
 * place of the usual value, and every other property goes to the generic reader.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.CommonObjectDataReader;

class FactuurDataReader extends CommonObjectDataReader {
	final ConceptFacturenEditor panel;
	
	FactuurDataReader(final ConceptFacturenEditor panel, Class dtoClass) {
		super(dtoClass);
		this.panel = panel;
	}
	
	public Object getValue(Object dto, String logicalPropertyName) throws Exception {
		Factuur factuur = (Factuur)dto;
		if ("fktGeselekteerdVRun".equals(logicalPropertyName)) {
			// A blocked invoice takes precedence: it gets the adapter's blocked-invoice image even
			// when it is also being processed. An invoice that is neither blocked nor in
			// processing falls through to the default value.
			if (FactuurHelper.isGeblokkeerd(factuur)) {
				return panel.adapter.getGeblokkeerdeFactuurImage();
			} else if (FactuurHelper.isInVerwerking(factuur)) {
				// A new image is built on each call and styled with the 16px row class.
				Image inVerwerkingPicture = new Image("in verwerking", "cog_go.png");
				inVerwerkingPicture.setCSSClass("img16pxrow");
				return inVerwerkingPicture;
			}
		}

		return super.getValue(dto, logicalPropertyName);
	}
	
	/**
	 * This only delegates, so column types stay exactly as the base reader reports them.
	 */
	public Class getType(String logicalPropertyName) throws Exception {
		return super.getType(logicalPropertyName);
	}
}
