/*
 * Maps LevelBreak records, keyed by five columns (ActionId, MappingId, LevelId, FieldId and
 * Field), to objects, DOM output and metadata for one database at a time. A manager per DBData is
 * created lazily and reused. Single-key lookups check the shared persistence cache first and fall
 * back to a prepared SELECT. Each row read from a result set goes through getBusinessObject, which
 * reuses a cached object or builds and caches a new one. Query-based methods hand the query back
 * to QueryImplementation.execute, which calls the protected ResultSet overloads here to shape the
 * rows. Table and column names always come from the persistence metadata for the current
 * connection provider.
 */
package nl.quarara.emap.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.emap.db.LevelBreak;
import nl.quarara.emap.db.LevelBreakDataBean;
import nl.quarara.emap.db.LevelBreakManager;
import nl.quarara.emap.db.LevelBreakPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LevelBreakManager_Impl extends BusinessObjectManager implements LevelBreakManager {

	private static final String APPLICATION = "emap";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	private static PersistenceMetaData pmd = PersistenceMetaDataLevelBreak.getInstance();
	/**
	 * Managers already created, keyed by DBData through its equals and hashCode; getInstance fills
	 * it and never removes entries.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Database this manager works on; it picks the connection provider and is part of every cache
	 * key.
	 */
	private DBData dbd;

	private LevelBreakManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "emap" application.
	 */
	public static LevelBreakManager getInstance() {
		// Resolves the application's default DBData and delegates, so it returns the same manager
		// as passing that DBData directly.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData.
	 */
	public static LevelBreakManager getInstance(DBData dbd) {
		// Rejecting null here keeps a null key out of the Hashtable, which would throw on get.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		// A second call with an equal DBData returns the manager stored by the first call, not a
		// new one.
		LevelBreakManager_Impl inst = (LevelBreakManager_Impl) instances.get(dbd);

		if (inst == null) {
			// Create manager;
			inst = new LevelBreakManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a LevelBreak from a LevelBreakDataBean
	 */
	public LevelBreak create(LevelBreakDataBean bean) throws Exception {
		// The object is only built from the bean; assureStorage is what makes it persistent before
		// it is returned.
		LevelBreak_Impl impl = new LevelBreak_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a LevelBreak
	 */
	public LevelBreak create(long _actionId, long _mappingId, long _levelId, long _fieldId, String _field)
	throws Exception {
		// Same steps as the bean variant, with the five key values passed directly.
		LevelBreak obj = new LevelBreak_Impl(dbd, _actionId, _mappingId, _levelId, _fieldId, _field);

		((LevelBreak_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Gets primarykey.
	 */
	private LevelBreakPK getPK(ResultSet rs) throws Exception {
		// Reads the five key columns of the result set's current row, so the caller must already
		// have moved the cursor onto a row.
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		LevelBreakPK inst = new LevelBreakPK();
		inst.setActionId(rs.getLong(pmd.getFieldName("ActionId", provider)));
		inst.setMappingId(rs.getLong(pmd.getFieldName("MappingId", provider)));
		inst.setLevelId(rs.getLong(pmd.getFieldName("LevelId", provider)));
		inst.setFieldId(rs.getLong(pmd.getFieldName("FieldId", provider)));
		inst.setField(rs.getString(pmd.getFieldName("Field", provider)));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation.
	 */
	public LevelBreak findOrCreate(LevelBreakPK key) throws Exception {
		// Only a FinderException leads to creation. Any other failure, such as an SQLException,
		// propagates and nothing is created.
		LevelBreak obj = null;
		try {
			obj = (LevelBreak) findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getActionId(), key.getMappingId(), key.getLevelId(), key.getFieldId(), key.getField());
		}
		return obj;
	}

	/**
	 * Add a LevelBreakDataBean
	 */
	public void add(LevelBreakDataBean inst) throws Exception {
		LevelBreak_Impl impl = new LevelBreak_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a LevelBreak by primarykey
	 */
	public void removeByPrimaryKey(LevelBreakPK key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Looked up before the delete so the cached copy can be evicted afterwards; inside an
		// atomic transaction it also selects the update connection.
		LevelBreak cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// The statement is cached on the connection under this key, so the DELETE text is built
		// only the first time that connection needs it.
		String pskey = "nl.quarara.emap.db.LevelBreak.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("ActionId", provider) + "=? AND " + pmd.getFieldName("MappingId", provider) + "=? AND " + pmd.getFieldName("LevelId", provider) + "=? AND " + pmd.getFieldName("FieldId", provider) + "=? AND " + pmd.getFieldName("Field", provider) + "=?"
					);
			}
			// Parameter positions follow the WHERE clause order: ActionId, MappingId, LevelId,
			// FieldId, then Field.
			prep.setLong(1, key.getActionId());
			prep.setLong(2, key.getMappingId());
			prep.setLong(3, key.getLevelId());
			prep.setLong(4, key.getFieldId());
			prep.setString(5, key.getField());
			int x = prep.executeUpdate();
			// Zero affected rows means no row matched the key; the cache is then left untouched.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				// Eviction runs only after a successful delete, so a failed delete keeps the
				// cached object.
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException subclasses pass through without logging; other SQL errors are logged,
			// and all of them are rethrown.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on every path, including the
			// RemoveException path.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a LevelBreak
	 **/
	public LevelBreak findByPrimaryKey(LevelBreakPK key) throws Exception {
		// A cache hit skips the database entirely.
		LevelBreak levelBreak = (LevelBreak) getCachedObjectByPrimaryKey(key);
		if (levelBreak != null) {
			return levelBreak;
		} else {
			ResultSet rs = null;
			try {
				// getResultSet leaves the cursor on the matching row, which getBusinessObject
				// reads without calling next.
				rs = getResultSet(key);
				return (LevelBreak) getBusinessObject(rs);
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception e) {
						Log.error(e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Runs the keyed SELECT and returns the result set still open, with the cursor on the first
	 * matching row. The caller owns it and must close it, as findByPrimaryKey does. No match
	 * closes the set and throws FinderException.
	 */
	public ResultSet getResultSet(LevelBreakPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.emap.db.LevelBreak.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("ActionId", provider) + "=? AND " + pmd.getFieldName("MappingId", provider) + "=? AND " + pmd.getFieldName("LevelId", provider) + "=? AND " + pmd.getFieldName("FieldId", provider) + "=? AND " + pmd.getFieldName("Field", provider) + "=?"
					);
			}
			prep.setLong(1, key.getActionId());
			prep.setLong(2, key.getMappingId());
			prep.setLong(3, key.getLevelId());
			prep.setLong(4, key.getFieldId());
			prep.setString(5, key.getField());
			prep.executeQuery();
			rs = prep.getResultSet();
			// With the key fully bound, at most one row is expected; only the first is ever used.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		} catch (SQLException e) {
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection is returned before the result set is handed to the caller.
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Look in the cache to find object
	 */
	public LevelBreak getCachedObjectByPrimaryKey(LevelBreakPK key) throws Exception {
		// Without a configured cache every lookup misses, so callers go to the database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// Fixed prefix of every LevelBreak cache key. It must match the prefix and format in
		// getBusinessObject: prefix, underscore, DB id, then the five key values separated by "|".
		// For example, DB id 3 with key 1,2,4,5,"x" gives prefix_3|1|2|4|5|x.
		String staticKey = "92712288";
		Object o =
			cache.get(
			    new String(
			        staticKey + "_" + dbd.getDBId() + "|" + key.getActionId() + "|" + key.getMappingId() + "|" + key.getLevelId() + "|" + key.getFieldId() + "|" + key.getField()
			    )
			);
		return (LevelBreak) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Both clauses are object-query text. They are joined with " WHERE " and translated together
	 * into column names, then run as one UPDATE. Returns the affected row count.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			// A blank whereClause still yields a trailing " WHERE " before translation.
			String update =
				"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Translates the where clause and deletes the matching rows directly; cached objects for those
	 * rows are not evicted here.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			String delete =
				"DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A null query becomes a default query from QueryFactory.create().
	 */
	public LevelBreak getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		// The caller's limit is saved so that the temporary limit of 1 can be undone in finally,
		// even when execute throws.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (LevelBreak) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	/**
	 * A null query is replaced by a default one with a limit of 1000; the same default applies to
	 * the other query-based getters below.
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// The mode code tells execute which result shape to build; the result is cast to
		// Collection, so the code and the cast must stay paired.
		return (Collection) queryImpl.execute(this, (short) - 1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) - 2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) - 3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) - 4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) - 5);
	}

	/**
	 * Consumes the rest of the result set; each row is resolved through getBusinessObject, so
	 * cached instances are reused.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// Each call builds a new Document with root "data" and adds one "levelbreak" element per
		// row under it.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * All fragments share one owner document, so nodes can move between them without importing.
	 * Each fragment holds a single "levelbreak" element for one row.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("levelbreak"));
			LevelBreakManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// Rewinds the iterator after filling it, so iteration starts at the first row.
		impl.pointer = 0;
		return impl;
	}

	/**
	 * Builds the same cache key as getCachedObjectByPrimaryKey, but from the current row's column
	 * values. On a miss, the new object is stored through DBPersistenceManager.cache and the value
	 * that call returns is used.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "92712288";
			Object o =
				cache.get(
				    new String(
				        staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("ActionId", provider)) + "|" + rs.getObject(pmd.getFieldName("MappingId", provider)) + "|" + rs.getObject(pmd.getFieldName("LevelId", provider)) + "|" + rs.getObject(pmd.getFieldName("FieldId", provider)) + "|" + rs.getObject(pmd.getFieldName("Field", provider))
				    )
				);
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new LevelBreak_Impl(dbd, rs);
	}

	/**
	 * Appends one "levelbreak" element per remaining row under root; root may be an element or a
	 * fragment, and its owner document creates the nodes.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("levelbreak"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Writes the current row's non-empty columns as child elements. A null or whitespace-only
	 * column produces no element at all. For example, FieldId 7 gives fieldid with text 7, while a
	 * Field of "   " adds nothing.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		if ((o = rs.getObject(pmd.getFieldName("ActionId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("actionid")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("MappingId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("mappingid")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("LevelId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("levelid")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("FieldId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fieldid")).appendChild(doc.createTextNode(s));
		}
		// Field is written as a CDATA section, so its text is kept literally; the numeric columns
		// use plain text nodes.
		if ((s = rs.getString(pmd.getFieldName("Field", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("field")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Attribute names of the primary key, in the same order as the query parameters and cache key
	 * parts.
	 */
	static final String keys[] = new String[]{ "actionId", "mappingId", "levelId", "fieldId", "field" };

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * One metadata entry per key attribute, in the same order as keys. The first argument is the
	 * name that getAttribute matches, and the Java type given is long for the ids and String for
	 * field.
	 */
	final
	static AttributeMeta attributes[] =
	{
		new FieldMetaImpl(
		    "actionId",
		    "Label.actionId",
		    "Label.actionId-short",
		    "Label.actionId-description",
		    "number",
		    long.class,
		    15,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "mappingId",
		    "Label.mappingId",
		    "Label.mappingId-short",
		    "Label.mappingId-description",
		    "number",
		    long.class,
		    15,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "levelId",
		    "Label.levelId",
		    "Label.levelId-short",
		    "Label.levelId-description",
		    "number",
		    long.class,
		    15,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "fieldId",
		    "Label.fieldId",
		    "Label.fieldId-short",
		    "Label.fieldId-description",
		    "number",
		    long.class,
		    15,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "field",
		    "Label.field",
		    "Label.field-short",
		    "Label.field-description",
		    "text",
		    String.class,
		    100,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    true,
		    false,
		    null,
		    null
		)
	};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return LevelBreak.class;
	}

	public String getNameField() {
		return "field";
	}

	public String getDescriptionField() {
		return "field";
	}

	public String getTextKey() {
		return "Label.levelBreak";
	}

	public String getTextKeyShort() {
		return "Label.levelBreak-short";
	}

	public String getTextKeyDescription() {
		return "Label.levelBreak-description";
	}

	/**
	 * Linear scan with a case-sensitive exact match on the name; a null name or no match returns
	 * null.
	 */
	public AttributeMeta getAttribute(String name) {
		if ((attributes == null) || (name == null)) {
			return null;
		}
		for (int i = 0; i < attributes.length; i++) {
			if (name.equals(attributes[i].getName())) {
				return attributes[i];
			}
		}
		return null;
	}

}
