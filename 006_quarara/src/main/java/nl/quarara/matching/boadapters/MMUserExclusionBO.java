/*
 * Tells whether a user is excluded from a match field by looking up an exclusion row keyed on
 * match source, sequence number and user id.
 */
package nl.quarara.matching.boadapters;

import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.MMUserExclusionManagerFactory;
import nl.quarara.matching.db.MMUserExclusionPK;
import nl.quarara.matching.db.MatchField;

abstract public class MMUserExclusionBO extends BOAdapter
{
	public static boolean isUserExcludedForMatchField(MatchField matchField, String userId) throws Exception
	{
		MMUserExclusionPK key = new MMUserExclusionPK();
		key.setMatchSourceId(matchField.getMatchSourceId());
		key.setSeqNr(matchField.getSeqNr());
		key.setUserId(userId);

		try
		{
			MMUserExclusionManagerFactory.getInstance(matchField.getDBData()).findByPrimaryKey(key);

			return true;
		}
		catch(FinderException e)
		{
			// Only a FinderException means there is no row; any other exception reaches the
			// caller.
			return false;
		}
	}
}
