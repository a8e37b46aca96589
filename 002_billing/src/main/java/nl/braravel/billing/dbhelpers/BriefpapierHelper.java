package nl.braravel.billing.dbhelpers;

import nl.braravel.billing.db.BriefpapierManagerFactory;
import nl.quarara.jsql.exception.FinderException;

public class BriefpapierHelper {

	/**
	 * The PDF of the writing paper with the index, or null when there is none.
	 */
	public static byte[] getBriefpapier(int index) throws Exception {
		if (index <= 0) {
			return null;
		}
		try {
			return BriefpapierManagerFactory.getInstance().findByPrimaryKey(index).getFile();
		} catch (FinderException e) {
			return null;
		}
	}
}
