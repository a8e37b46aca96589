/*
 * Fetches rows through ODBQueryImpl and, for non-admin users, removes every row whose key is not
 * among the user's authorised match sources. The authorised keys and the admin flag are read once
 * in the constructor. Counting goes to an ODBCounterImpl on the same manager.
 */
package nl.quarara.matching.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.esp.uiobjects.ODBQueryImpl;
import nl.quarara.esp.util.ODBCounter;
import nl.quarara.esp.util.ODBCounterImpl;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.ui.UserAutHelper;
import nl.quarara.vegas.persistence.Manager;

public class MMQuery extends ODBQueryImpl implements ODBCounter {
	private static final long serialVersionUID = 8899838135097630985L;
	private Collection<?> authorisedKeys;
	private boolean isAdmin;
	private ODBCounter counter;
	private String sql;
	
	public MMQuery(MMUser user, Manager manager, DBData dbData) throws Exception {
		super(manager.getExecutableQuery());
		try {
			this.authorisedKeys = UserAutHelper.getAuthorisedMatchSources(user, dbData);
		} catch (Exception e) {
			// If the lookup fails, a non-admin user is authorised for nothing and every fetched
			// row is dropped.
			authorisedKeys = new ArrayList<Object>();
		}
		this.isAdmin = user.isAdmin();
		this.counter = new ODBCounterImpl(manager);
		this.sql = "";
	}
	
	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		Collection col = super.fetchData(filter, order, parameters, maxObjects);
		// Rows are removed after the fetch, so a page can hold fewer than maxObjects rows, and
		// count is not reduced by this check.
		if (!isAdmin) {
			Iterator<?> iter = col.iterator();
			while (iter.hasNext()) {
				if (!authorisedKeys.contains(UserAutHelper.getKey(iter.next()))) {
					// This needs the collection returned by super.fetchData to support removal
					// through its iterator.
					iter.remove();
				}
			}
		}
		return col;
	}

 	public long count(String filter, Map parameters) throws Exception { 
		// sql is set to "" in the constructor, so a blank filter counts with an empty filter and
		// any other filter is passed on alone.
		if (filter == null || filter.trim().length() <= 0) {
			return counter.count(sql, parameters);
		} 
		if (sql.length() == 0) {
			return counter.count(filter, parameters);
		}
		return counter.count(sql + " AND " + filter, parameters); 
	} 

}
