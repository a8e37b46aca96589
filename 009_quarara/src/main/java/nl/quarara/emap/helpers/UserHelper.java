/*
 * Looks up a user by id with a cacheable query on the "emap" database and derives admin status,
 * registration and group id from that record. Each check does its own lookup and treats a null
 * user as false or an empty group id.
 */
package nl.quarara.emap.helpers;

import nl.quarara.emap.db.User;
import nl.quarara.emap.db.UserManagerFactory;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;

/**
 * Methods to look up a user by user id and read its settings.
 */
public abstract class UserHelper
{
	public static boolean isAdministrator (String activeUser) throws Exception
	{
		User user = UserHelper.getUser(activeUser);
		
		if (user == null)
		{
			return false;
		}
		else
		{
			return user.getAdmin();
		}
	}

	public static boolean isRegistred (String activeUser) throws Exception
	{
		User user = UserHelper.getUser(activeUser);
		
		if (user == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
		
	public static String getUserGroupId (String activeUser) throws Exception
	{
		User user = UserHelper.getUser(activeUser);
		
		if (user == null)
		{
			return "";
		}
		else
		{
			return user.getUserGrpID();
		}
	}
	
	public static User getUser(String userId) throws Exception
	{
		ExecutableQuery query = QueryFactory.create(User.class);
		// Quotes in the id are doubled so it cannot end the SQL string literal; String.valueOf
		// turns a null id into the text "null".
		query.setFilter("userId= '" + String.valueOf(userId).replace("'", "''") + "'");
		query.setCacheable(true);
		return UserManagerFactory.getInstance(DBData.getDefaultDBData("emap")).getFirstObject(query);
	}
	

}
