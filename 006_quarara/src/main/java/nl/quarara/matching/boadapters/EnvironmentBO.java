package nl.quarara.matching.boadapters;

import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.EnvironmentManagerFactory;

/**
 * The environments (data libraries) of the central library.
 */
public abstract class EnvironmentBO extends BOAdapter
{
	/**
	 * The environment of the data library in slot 0, or null with "key_not_found" in slot 1.
	 */
	public static Object[] get(String mMDtaLib) throws Exception
	{
		Object[] result = new Object[2];
		try
		{
			result[0] = EnvironmentManagerFactory.getInstance().findByPrimaryKey(mMDtaLib);
		}
		catch (FinderException e)
		{
			result[1] = "key_not_found";
		}
		return result;
	}
}
