/*
 * Converts existing match data in two independent steps, each guarded by a one-row probe query on
 * MatchDtaHor. First, state codes are renumbered with raw UPDATE statements on MATCHDTAH and
 * MATCHDTAT. Second, empty group keys are filled per MatchSource. For the A side the keys are
 * computed in Java from the source's grouping fields or the legacy key, while for the B side a
 * single SQL UPDATE copies the legacy key. doExecute() always returns true, so convert() always
 * reaches execute().
 */
package nl.quarara.matching.conversion;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.ui.MatchDtaHorHelper;

public class ConvertDataTo201403000 extends ConvertData {
	
	public ConvertDataTo201403000(DBConnectionPool pool) throws Exception {
		super(pool);
	}

	@Override
	protected boolean doExecute() throws Exception {
		return true;
	}

	/**
	 * Update existing records in the MATCHDTAH/MATCHDTAT tables
	 * 1. STATE = 2 => 5; STATE = 8 => 5; STATE = 10 => 99
	 * 2. STATE 1..9 => STATE * 10
	 * Fill the groupKey of MatchDtaHor records that have an empty groupKey
	 */
	@Override
	protected void execute() throws Exception {
		// STATE
		boolean doUpdate = false;
		// Fetching one matching row is enough to decide; only the MatchDtaHor state is probed, yet
		// updateState also rewrites MATCHDTAT.
		Query query = QueryFactory.create("state > 0 AND state < 10 ");
		query.setMaxObjects(1);
		doUpdate = MatchDtaHorManagerFactory.getInstance(dbData).getFirstObject(query) != null;
		if (doUpdate) {
			updateState();
		}
		
		// GROUPKEY
		query = QueryFactory.create("groupKey =''");
		query.setMaxObjects(1);
		doUpdate = MatchDtaHorManagerFactory.getInstance(dbData).getFirstObject(query) != null;
		if (doUpdate) {
			updateGroupKey();
		}
	}

	private void updateState() throws Exception {
		// The remaps must come before the multiplication: 2 and 8 become 5 and then 50, 10 becomes
		// 99, and 3 becomes 30. Multiplying first would turn 1 into 10, which the 10 => 99 rule
		// would then catch.
		executeSQL("UPDATE " + pool.getSchema() + ".MATCHDTAH SET STATE = 5 WHERE STATE = 2");
		executeSQL("UPDATE " + pool.getSchema() + ".MATCHDTAH SET STATE = 5 WHERE STATE = 8");
		executeSQL("UPDATE " + pool.getSchema() + ".MATCHDTAH SET STATE = 99 WHERE STATE = 10");
		
		executeSQL("UPDATE " + pool.getSchema() + ".MATCHDTAH SET STATE = (STATE * 10) WHERE STATE >= 1 AND STATE <= 9");
		
		executeSQL("UPDATE " + pool.getSchema() + ".MATCHDTAT SET STATE = 5 WHERE STATE = 2");
		executeSQL("UPDATE " + pool.getSchema() + ".MATCHDTAT SET STATE = 5 WHERE STATE = 8");
		executeSQL("UPDATE " + pool.getSchema() + ".MATCHDTAT SET STATE = 99 WHERE STATE = 10");
		
		executeSQL("UPDATE " + pool.getSchema() + ".MATCHDTAT SET STATE = (STATE * 10) WHERE STATE >= 1 AND STATE <= 9");
	}

	private void updateGroupKey() throws Exception {
		Iterator iter = MatchSourceManagerFactory.getInstance(dbData).getCollection(null).iterator();
		while (iter.hasNext()) {
			MatchSource matchSource = (MatchSource) iter.next();
			setGroupKey(matchSource, true);
			setGroupKeyB(matchSource, false);
		}
	}

	private void setGroupKey(MatchSource matchSource, boolean primary) throws Exception {
		String[] sourceFieldId = MatchSourceBO.getSourceFieldIdsFor(matchSource, primary);
		List<String> groupingFieldId = Arrays.asList(matchSource.getGroupingFieldIds(primary, "M"));
		boolean hasGroupFld = groupingFieldId.size() > 0;
		// Exactly 15 source field positions are checked, so sourceFieldId needs at least 15
		// non-null entries or this loop throws.
		boolean[] isGroupFld = new boolean[15];
		for (int i = 0; i < isGroupFld.length; i++) {
			isGroupFld[i] = groupingFieldId.contains(sourceFieldId[i].trim());
		}

		
		if (primary) {
			String groupKey = null;
			StringBuilder sb = new StringBuilder();
			sb.append("matchSourceId").append("=").append(matchSource.getMatchSourceId()).append(" AND ");
			sb.append("aB").append("='").append(primary ? "A" : "B").append("' AND ");
			sb.append("groupKey").append("=''");
			Query query = QueryFactory.create(sb.toString());
			Iterator iter = MatchDtaHorManagerFactory.getInstance(dbData).getCollection(query).iterator();
			MatchDtaHor matchDtaHor = null;
			while (iter.hasNext()) {
				matchDtaHor = (MatchDtaHor) iter.next();
				
				// Values of the grouping fields are joined with dots in field order; for example,
				// grouping fields at positions 2 and 5 holding X and Y give X.Y. With no grouping
				// fields the legacy key is used.
				if (hasGroupFld) {
					String[] value = MatchDtaHorHelper.getValues(matchDtaHor);
					StringBuilder sb2 = new StringBuilder();
					for (int i = 0; i < isGroupFld.length; i++) {
						if (isGroupFld[i]) {
							if (sb2.length() > 0) {
								sb2.append(".");
							}
							sb2.append(value[i]);
						}
					}
					groupKey = sb2.toString();
				}
				else {
					groupKey = matchDtaHor.getLegacyKey();
				}
				// Keys are cut to 50 characters, the same length as the SUBSTR(LEGACYKEY, 1, 50)
				// used for the B side.
				if (groupKey.length() > 50) {
					groupKey = groupKey.substring(0, 50);
				}
				matchDtaHor.setGroupKey(groupKey);
			}
		}
	}

	private void setGroupKeyB(MatchSource matchSource, boolean primary) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("UPDATE " + pool.getSchema());
		sb.append(".MATCHDTAH SET GROUPKEY = SUBSTR(LEGACYKEY, 1, 50)");
		sb.append(" WHERE MSID = " + matchSource.getMatchSourceId());
		sb.append(" AND AB = 'B' AND GROUPKEY = ' '");
		executeSQL(sb.toString());
	}
}
