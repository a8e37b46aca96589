/*
 * Lists Environment records, limited to the environments the user's group is authorised for. The
 * authorisation filter is built once in the constructor and then ANDed with each caller filter in
 * fetchData.
 */
package nl.quarara.matching.query;

import java.util.Collection;
import java.util.Map;

import nl.quarara.esp.uiobjects.ODBQuery;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManager;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.ui.UserAutHelper;

public class EnvironmentQuery implements ODBQuery {
	private static final long serialVersionUID = -6271117058326762664L;
	private ExecutableQuery qry;
	private EnvironmentManager manager = EnvironmentManagerFactory.getInstance();
	private String authFilter;
	
	public EnvironmentQuery(MMUser user) throws Exception {
		authFilter = createFilterFor(user);
		qry = QueryFactory.create(Environment.class, authFilter,"mMDtaLib");
        qry.setCacheable(true);
	}

	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		// A null filter leaves whatever filter was set last on qry, which starts as authFilter
		// alone.
		if (filter != null) {
			// For example, an authFilter of "mMDtaLib='A'" and a filter of "x=1" give
			// "(mMDtaLib='A') AND (x=1)".
			qry.setFilter(authFilter == null ? filter : "(" + authFilter + ") AND (" + filter + ")");
		}
		qry.setMaxObjects(maxObjects);
		qry.setOrdering(order);
		return manager.getCollection(qry);
	}

	private String createFilterFor(MMUser user)	throws Exception {
		// A null user or an admin gets no restriction, so the caller's filter is used unchanged.
		if (user == null || user.isAdmin()) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		String[] environments = null;
		String autEnvironment = UserAutHelper.getUserGroupFor(user).getAutEnvironment();
		// For example, "L1=First##L2=Second" yields "mMDtaLib='L1' OR mMDtaLib='L2'", because only
		// the part before "=" is used.
		environments = (autEnvironment == null) ? null : autEnvironment.split("##");
		if (environments != null && environments.length != 0) {
			for (int i = 0; i < environments.length; i++) {
				if (i > 0) {
					sb.append(" OR ");
				}
				sb.append("mMDtaLib='" + environments[i].split("=")[0] + "'");
			}
		}else {
			// no authorised environments: filter that matches nothing
			sb.append("mMDtaLib='@#@DUMMY@#@'");
		}
		return sb.toString();
	}
}
