package nl.braravel.billing.dbhelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.fak.verzorgingsgebied.db.BlokManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Bloktekst;
import nl.braravel.fak.verzorgingsgebied.db.BloktekstManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.quarara.jsql.QueryFactory;

public class TekstblokHelper {

	/**
	 * The text lines of the text block of a building block, as new text block lines for an
	 * invoice line: the building block names its blocks in order (Bloktekst), each block gives a
	 * line with its description.
	 */
	public static Collection getTekstblokCollectionAsDataBeans(String bouwsteencode) throws Exception {
		ArrayList beans = new ArrayList();
		Collection teksten = BloktekstManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals(
				"bouwsteencode", bouwsteencode.trim(), "txtblokVolgnummer"));
		int regelnummer = 1;
		for (Iterator iterator = teksten.iterator(); iterator.hasNext();) {
			Bloktekst bloktekst = (Bloktekst) iterator.next();
			TekstblokDataBean bean = new TekstblokDataBean();
			bean.setRegelnummer(regelnummer++);
			bean.setTekstRegel(BlokManagerFactory.getInstance().findByPrimaryKey(bloktekst.getBlokcode()).getBlokOmschrijving());
			beans.add(bean);
		}
		return beans;
	}
}
