/*
 * Static helpers that create, look up and read pairings between two sources, an A side and a B
 * side, each holding fifteen source field id slots per side. create assigns a new id and stores
 * the pair, and getFirstMatchSourceFor searches the A side before the B side. The field-id readers
 * fill the fifteen slots either from a loaded MatchSource or straight from the MATCHSRC table. The
 * other helpers turn those slots into SourceField objects, editable flags, index maps and value
 * column names, so a slot's position means the same field in every result.
 */
package nl.quarara.matching.boadapters;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceDataBean;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.ui.GeneralHelper;

public abstract class MatchSourceBO extends BOAdapter {
	public static MatchSource create(Source source1, Source source2, DBData dbData) throws Exception {
		MatchSourceDataBean bean = new MatchSourceDataBean();
		// The generator returns a long keyed by the MatchSource class name; intValue narrows it to
		// int, so values above Integer.MAX_VALUE would wrap.
		int msId = new Long(DBObjectIDGenerator.getNewID(MatchSource.class.getName(), DBPersistenceManager.getConnectionProvider(dbData))).intValue();

		bean.setMatchSourceId(msId);

		bean.setApplicationA(source1.getApplicationId());		
		bean.setSourceA(source1.getId());

		bean.setApplicationB(source2.getApplicationId());		
		bean.setSourceB(source2.getId());

		// Every exception from the manager's create is replaced by the duplicate_key user message,
		// so other causes are reported the same way.
		try {
			return MatchSourceManagerFactory.getInstance(dbData).create(bean);
		} catch (Exception e) {
			throw new UserErrorMessage("duplicate_key");
		}
	}

	public static MatchSource get(int msId, DBData dbData) throws Exception {
		return MatchSourceManagerFactory.getInstance(dbData).findByPrimaryKey(msId);
	}
	
	public static MatchSource getFirstMatchSourceFor(Source source) throws Exception {
		ExecutableQuery query = QueryFactory.create(MatchSource.class);

		// Single quotes in the ids are doubled before being placed inside the quoted filter
		// values; only one row is wanted.
		query.setFilter("applicationA" + "=='" + String.valueOf(source.getApplicationId()).replace("'", "''") + "' AND " + "sourceA" + "=='" + String.valueOf(source.getId()).replace("'", "''") + "'");
		query.setMaxObjects(1);
		MatchSource matchSource = MatchSourceManagerFactory.getInstance(source.getDBData()).getFirstObject(query);

		// Not found as primary source: try the secondary side
		if (matchSource == null) {
			// The same query object is reused, with its filter replaced to match the source as the
			// B side.
			query.setFilter("applicationB" + "=='" + String.valueOf(source.getApplicationId()).replace("'", "''") + "' AND " + "sourceB" + "=='" + String.valueOf(source.getId()).replace("'", "''") + "'");
			query.setMaxObjects(1);
			matchSource = MatchSourceManagerFactory.getInstance(source.getDBData()).getFirstObject(query);
		}
		
		return matchSource;
	}
	
	public static SourceField[] getSourceFieldsFor(MatchSource matchSource, boolean primary) throws Exception {
		// The result always has fifteen slots aligned with the field slots; blank ids leave their
		// slot null.
		SourceField sourceField[] = new SourceField[15];
		
		String applicationId = primary ? matchSource.getApplicationA() : matchSource.getApplicationB();
		String sourceId = primary ? matchSource.getSourceA() : matchSource.getSourceB();
		
		String id[] = getSourceFieldIdsFor(matchSource, primary);
		
		for (int i=0; i<id.length; i++) {
			if (id[i].trim().length()>0) {
				// Only the first element of the array returned by SourceFieldBO.get is used.
				sourceField[i] = (SourceField) SourceFieldBO.get(applicationId, sourceId, id[i], matchSource.getDBData())[0];
			}
		}
		
		return sourceField;
	}
	
	public static String[] getSourceFieldIdsFor(int matchSourceId, boolean primary, DBData dbData) throws Exception {
		String[] id = new String[15];
		
		// Column suffix picks the side, so primary reads FLD01A..FLD15A.
		char f = primary ? 'A' : 'B';
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		// Column names FLD01A..FLD15A or FLD01B..FLD15B
		for (int i=1;i<=15;i++) {
			// Zero-pads one-digit numbers, e.g. i=3 gives FLD03A and i=12 gives FLD12A; the last
			// column gets a space instead of a comma.
			sb.append(i<10 ? "FLD0" : "FLD");
			sb.append(i);
			sb.append(f);
			sb.append(i<15 ? ", " : " ");
		}
		sb.append("FROM " + dbData.getSchema() + ".MATCHSRC WHERE MSID=" + matchSourceId);
		// Only the first returned row is read; a null result leaves all fifteen ids null.
		Object obj[][] = GeneralHelper.executeQuery(sb.toString(), dbData);

		if (obj!=null) {
			// Columns are copied into slots in the order they were selected, so column FLD01 lands
			// in slot 0.
			for (int i=0;i<obj[0].length;i++) {
				id[i] = (String) obj[0][i];
			}
		}
		
		return id;
	}

	public static String[] getSourceFieldIdsFor(MatchSource matchSource, boolean primary) throws Exception {
		String[] id = new String[15];
		// A null MatchSource yields fifteen null ids rather than an error.
		if (matchSource==null) {
			return id;
		}
		if (primary) {
			id[0] = matchSource.getField01A();
			id[1] = matchSource.getField02A();
			id[2] = matchSource.getField03A();
			id[3] = matchSource.getField04A();
			id[4] = matchSource.getField05A();
			id[5] = matchSource.getField06A();
			id[6] = matchSource.getField07A();
			id[7] = matchSource.getField08A();
			id[8] = matchSource.getField09A();
			id[9] = matchSource.getField10A();
			id[10] = matchSource.getField11A();
			id[11] = matchSource.getField12A();
			id[12] = matchSource.getField13A();
			id[13] = matchSource.getField14A();
			id[14] = matchSource.getField15A();
		} else {
			id[0] = matchSource.getField01B();
			id[1] = matchSource.getField02B();
			id[2] = matchSource.getField03B();
			id[3] = matchSource.getField04B();
			id[4] = matchSource.getField05B();
			id[5] = matchSource.getField06B();
			id[6] = matchSource.getField07B();
			id[7] = matchSource.getField08B();
			id[8] = matchSource.getField09B();
			id[9] = matchSource.getField10B();
			id[10] = matchSource.getField11B();
			id[11] = matchSource.getField12B();
			id[12] = matchSource.getField13B();
			id[13] = matchSource.getField14B();
			id[14] = matchSource.getField15B();
		}
		return id;
	}
	
	public static boolean[] isSourceFieldEditable(MatchSource matchSource, boolean primary) throws Exception {
		boolean[] edit = new boolean[15];
		
		String[] sourceFieldIds = getSourceFieldIdsFor(matchSource, primary);
		// Fetched once, then scanned again for every slot.
		Collection<?> matchFieldIds = MatchFieldBO.findAll(matchSource, false);
		
		for (int i=0;i<15;i++) {
			String sourceFieldId = sourceFieldIds[i];
			// A fresh iterator per slot, because the previous slot's scan consumed or broke out of
			// the old one.
			Iterator<?> iter = matchFieldIds.iterator();
			while (iter.hasNext()) {
				String matchFieldId = primary ? ((MatchField) iter.next()).getSourceFieldA() : ((MatchField) iter.next()).getSourceFieldB();
				// A slot is editable when some MatchField references the same source field id on
				// the chosen side; otherwise it stays false.
				if (sourceFieldId.equals(matchFieldId)) {
					edit[i] = true;
					break;
				}
			}	
		}
	
		return edit;
	}

	public static HashMap<String, String> getSourceFieldIndexesFor(MatchSource matchSource, boolean primary) throws Exception {
		HashMap<String, String> result = new HashMap<String, String>();
		String[] sourceFieldId = getSourceFieldIdsFor(matchSource, primary);
			
		for (int i=0; i<sourceFieldId.length; i++) {
			if (sourceFieldId[i].trim().length() > 0) {
				// Maps field id to its slot index as a string, e.g. an id in slot 0 maps to "0";
				// if an id appears twice, the later slot wins.
				result.put(sourceFieldId[i], "" + i);
			}
		}		
		
		return result;
	}

	public static HashMap<String, String> getValueFieldNameFor(MatchSource matchSource, boolean primary) throws Exception {
		HashMap<String, String> result = new HashMap<String, String>();
		String[] sourceFieldId = getSourceFieldIdsFor(matchSource, primary);
			
		for (int i=0; i<sourceFieldId.length; i++) {
			// Slot 0 gives value01, slot 8 gives value09 and slot 9 gives value10. Blank and null
			// ids are mapped too, and repeated keys keep the last slot's name.
			if (i < 9) {
				result.put(sourceFieldId[i], "value0" + (i + 1));
			} else {
				result.put(sourceFieldId[i], "value" + (i + 1));
			}
		}		
		
		return result;
	}
}
