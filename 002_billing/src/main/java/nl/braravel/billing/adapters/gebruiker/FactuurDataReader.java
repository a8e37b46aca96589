/*
 * Data reader for invoice rows that shows a status image in the fktGeselekteerdVRun column. A
 * blocked invoice gets the adapter's blocked image, an invoice in processing gets a cog image, and
 * any other invoice or column gets the normal value from CommonObjectDataReader.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.CommonObjectDataReader;

class FactuurDataReader extends CommonObjectDataReader
{

	FactuurDataReader(ConceptFacturenAdapter$3 panel, Class objectClass)
	{
		super(objectClass);
		this.panel = panel;
	}

	public Object getValue(Object object, String name) throws Exception
	{
		Factuur factuur = (Factuur)object;
		if ("fktGeselekteerdVRun".equals(name))
		{
			// Blocked is checked first, so an invoice that is both blocked and in processing shows
			// the blocked image.
			if (FactuurHelper.isGeblokkeerd(factuur))
				return panel.adapter.getGeblokkeerdeFactuurImage();
			if (FactuurHelper.isInVerwerking(factuur))
			{
				Image inVerwerking = new Image("in verwerking", "cog_go.png");
				// A new image is built on every call and styled with img16pxrow.
				inVerwerking.setCSSClass("img16pxrow");
				return inVerwerking;
			}
		}
		return super.getValue(object, name);
	}

	public Class getType(String name) throws Exception
	{
		return super.getType(name);
	}

	final ConceptFacturenAdapter$3 panel;
}
