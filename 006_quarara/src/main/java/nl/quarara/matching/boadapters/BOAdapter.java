package nl.quarara.matching.boadapters;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.matching.Constants;
import nl.quarara.matching.language.LanguageHelper;

/**
 * Base of the business object adapters: the database of a data library, transactions and the
 * message for a failed change.
 */
public abstract class BOAdapter
{
	protected static final BigDecimal ZERO = Constants.ZERO;

	/**
	 * One DBData per data library (by name), so that the managers (kept per DBData) are shared.
	 */
	private static Map<String, DBData> dbDatas = new HashMap<String, DBData>();

	/**
	 * The database of the application "mm" with the given library as schema; the driver, URL,
	 * user and password are those of the application's default database.
	 */
	public static synchronized DBData getDBData(String library)
	{
		DBData general = DBData.getDefaultDBData(Constants.APPLICATION);
		String name = general.getName() + "_" + library.trim();
		DBData dbData = dbDatas.get(name);
		if (dbData == null)
		{
			dbData = new DBData(Constants.APPLICATION, name, general.getDriver(), general.getURL(), library.trim(),
					general.getUser(), general.getPassword());
			dbDatas.put(name, dbData);
		}
		return dbData;
	}

	/**
	 * Translates an ordering such as "legacyKey,amtToMatch descending" into its labels.
	 */
	public static String transLateOrderBy(String orderBy)
	{
		if (orderBy == null)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();
		String[] fields = orderBy.split(",");
		for (int i = 0; i < fields.length; i++)
		{
			String[] words = fields[i].trim().split(" +");
			if (i > 0)
			{
				sb.append(", ");
			}
			sb.append(LanguageHelper.getString("Label." + words[0]));
			for (int w = 1; w < words.length; w++)
			{
				sb.append(" ").append(LanguageHelper.getString(words[w]));
			}
		}
		return sb.toString();
	}

	/**
	 * Orders the query by the "orderBy" entry of the map, or else by the given default.
	 */
	protected static void addOrdering(ExecutableQuery query, Map<?, ?> map, String defaultOrdering) throws Exception
	{
		Object ordering = map == null ? null : map.get("orderBy");
		query.setOrdering(ordering == null ? defaultOrdering : ordering.toString());
	}

	/**
	 * Starts the transaction of this thread unless it is active; returns whether it was active.
	 */
	protected static boolean beginTransaction() throws Exception
	{
		DBTransaction transaction = DBPersistenceManager.getCurrentTransaction();
		boolean previouslyActive = transaction.isActive();
		if (!previouslyActive)
		{
			transaction.begin();
		}
		return previouslyActive;
	}

	/**
	 * Commits the transaction of this thread when beginTransaction started it.
	 */
	protected static void commitTransaction(boolean previouslyActive) throws Exception
	{
		if (!previouslyActive)
		{
			DBPersistenceManager.getCurrentTransaction().commit();
		}
	}

	/**
	 * Rolls the given transaction back (when active) and returns the message for the failure.
	 */
	protected static String investigate(Exception e, DBTransaction transaction) throws Exception
	{
		if (transaction != null && transaction.isActive())
		{
			transaction.rollback();
		}
		if (e instanceof CreateException)
		{
			return "duplicate_key";
		}
		if (e instanceof UpdateException)
		{
			return "record_modified";
		}
		if (e instanceof RemoveException || e instanceof DeletedException)
		{
			return "record_deleted";
		}
		return e.getMessage();
	}

	/**
	 * Whether the failure is a duplicate key on an insert: the DB2 for i message SQL0803, or the
	 * SQL state 23505 that other databases (the local H2) give for it, in the exception or one of
	 * its causes.
	 */
	public static boolean isDuplicateKey(Throwable e)
	{
		for (Throwable t = e; t != null; t = t.getCause())
		{
			if (t.getMessage() != null && t.getMessage().indexOf("SQL0803") >= 0)
				return true;
			if (t instanceof java.sql.SQLException && "23505".equals(((java.sql.SQLException) t).getSQLState()))
				return true;
		}
		return false;
	}
}
