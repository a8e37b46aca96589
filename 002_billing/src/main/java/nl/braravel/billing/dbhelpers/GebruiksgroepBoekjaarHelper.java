/*
 * Reads the book years stored for one usage group and returns them as data beans. The query comes
 * from QueryHelper.fieldEquals, which binds the code as a parameter instead of pasting it into the
 * filter, and orders on gbrGBoekjaar descending.
 */
package nl.braravel.billing.dbhelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManagerFactory;
import nl.quarara.jsql.QueryFactory;

public class GebruiksgroepBoekjaarHelper {

	/**
	 * The book years of the usage group as data beans, the latest first.
	 */
	public static Collection getGebruiksgroepBoekjaren(String gebruiksgroepcode) throws Exception {
		ArrayList beans = new ArrayList();
		Collection boekjaren = GebruiksgroepBoekjaarManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals("gebruiksgroepcode", gebruiksgroepcode, "gbrGBoekjaar descending"));
		for (Iterator iterator = boekjaren.iterator(); iterator.hasNext();) {
			// Callers receive the data bean of each stored object rather than the object itself;
			// when no book years match, the list is simply empty.
			beans.add(((GebruiksgroepBoekjaar) iterator.next()).getGebruiksgroepBoekjaarDataBean());
		}
		return beans;
	}
}
