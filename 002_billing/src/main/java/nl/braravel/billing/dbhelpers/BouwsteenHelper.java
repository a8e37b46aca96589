package nl.braravel.billing.dbhelpers;

import nl.braravel.fak.verzorgingsgebied.db.BloktekstManagerFactory;
import nl.quarara.jsql.QueryFactory;

public class BouwsteenHelper {

	/**
	 * A building block with text blocks linked to it makes text block lines.
	 */
	public static boolean isTekstblokBouwsteen(String bouwsteencode) throws Exception {
		return BloktekstManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals("bouwsteencode", bouwsteencode.trim())).size() > 0;
	}
}
