/*
 * Persists Structure records, each identified by actionId, sequence and type, in a table whose
 * name and column names come from the persistence metadata; one manager is kept per DBData.
 * Primary-key lookups check the shared cache first and fall back to a prepared SELECT, objects
 * built from rows go into that cache, and deletes evict them. Query-based reads pass the query to
 * its implementation together with this manager, and the protected converters turn a ResultSet
 * into business objects, lists, iterators or DOM trees of "structure" elements. Static attribute
 * metadata describes the nine fields for generic callers.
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
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.db.StructureDataBean;
import nl.quarara.emap.db.StructureManager;
import nl.quarara.emap.db.StructurePK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StructureManager_Impl extends BusinessObjectManager implements StructureManager {

	private static final String APPLICATION = "emap";
	/**
	 * Shared by every manager to create the owner documents for the DOM results built below.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Resolves the table name and each logical field name to a column name for a given connection
	 * provider, so SQL here never hard-codes column names.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataStructure.getInstance();
	/**
	 * Maps each DBData to its single manager; filled lazily by getInstance(DBData).
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Every query, cache key and new Structure_Impl made by this manager is tied to this DBData.
	 */
	private DBData dbd;

	private StructureManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "emap" application.
	 */
	public static StructureManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData.
	 */
	public static StructureManager getInstance(DBData dbd) {
		// A null DBData is rejected up front because it would otherwise be used as the Hashtable
		// key.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		StructureManager_Impl inst = (StructureManager_Impl) instances.get(dbd);

		// The first call for a DBData creates the manager, and later calls with an equal DBData
		// return that same instance.
		if (inst == null) {
			// Create manager;
			inst = new StructureManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a Structure from a StructureDataBean
	 */
	public Structure create(StructureDataBean bean) throws Exception {
		// The object is returned only after assureStorage completes; an exception from it
		// propagates and no object is returned.
		Structure_Impl impl = new Structure_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a Structure
	 */
	public Structure create(long _actionId, long _sequence, String _type)
	throws Exception {
		Structure obj = new Structure_Impl(dbd, _actionId, _sequence, _type);

		((Structure_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Gets primarykey.
	 */
	private StructurePK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		StructurePK inst = new StructurePK();
		// Each key column is read by the name the metadata maps it to for this provider, so the
		// same code works with differently named columns.
		inst.setActionId(rs.getLong(pmd.getFieldName("ActionId", provider)));
		inst.setSequence(rs.getLong(pmd.getFieldName("Sequence", provider)));
		inst.setType(rs.getString(pmd.getFieldName("Type", provider)));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation.
	 */
	public Structure findOrCreate(StructurePK key) throws Exception {
		Structure obj = null;
		try {
			// Other exceptions from the lookup, such as SQL errors, propagate unchanged; only a
			// missing key falls through to create with the key's three parts.
			obj = (Structure) findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getActionId(), key.getSequence(), key.getType());
		}
		return obj;
	}

	/**
	 * Add a StructureDataBean
	 */
	public void add(StructureDataBean inst) throws Exception {
		// Same path as create(StructureDataBean), but the new object is not returned.
		Structure_Impl impl = new Structure_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a Structure by primarykey
	 */
	public void removeByPrimaryKey(StructurePK key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached copy is looked up before the delete so that it can be evicted afterwards and,
		// in an atomic transaction, used to pick the update connection.
		Structure cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		String pskey = "nl.quarara.emap.db.Structure.removeByPrimaryKey";
		try {
			// The statement is cached on the connection under pskey and only built the first time
			// it is requested there; later calls reuse it and just rebind the three parameters.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("ActionId", provider) + "=? AND " + pmd.getFieldName("Sequence", provider) + "=? AND " + pmd.getFieldName("Type", provider) + "=?"
					);
			}
			prep.setLong(1, key.getActionId());
			prep.setLong(2, key.getSequence());
			prep.setString(3, key.getType());
			int x = prep.executeUpdate();
			// An update count of zero means no row matched all three key parts, which is reported
			// as RemoveException rather than passing silently.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				// Eviction happens only after a successful delete, so a failed delete leaves the
				// cache as it was.
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// Plain SQLExceptions are logged before rethrowing, while JSQLExceptions are rethrown
			// without logging.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on every path, including the
			// RemoveException above.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a Structure
	 **/
	public Structure findByPrimaryKey(StructurePK key) throws Exception {
		// A cache hit returns the shared instance without touching the database.
		Structure structure = (Structure) getCachedObjectByPrimaryKey(key);
		if (structure != null) {
			return structure;
		} else {
			ResultSet rs = null;
			try {
				rs = getResultSet(key);
				// getResultSet leaves the cursor on the matching row, so getBusinessObject reads
				// that row directly without calling next.
				return (Structure) getBusinessObject(rs);
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception e) {
						// A failure while closing is only logged, so it never hides the result or
						// the original exception.
						Log.error(e.getMessage());
					}
				}
			}
		}
	}

	public ResultSet getResultSet(StructurePK key) throws Exception {
		ResultSet rs = null;
		// This statement key differs from the delete key, so both prepared statements can be held
		// on one connection side by side.
		String pskey = "nl.quarara.emap.db.Structure.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("ActionId", provider) + "=? AND " + pmd.getFieldName("Sequence", provider) + "=? AND " + pmd.getFieldName("Type", provider) + "=?"
					);
			}
			prep.setLong(1, key.getActionId());
			prep.setLong(2, key.getSequence());
			prep.setString(3, key.getType());
			prep.executeQuery();
			rs = prep.getResultSet();
			// An empty result closes the ResultSet and raises FinderException, the case
			// findOrCreate relies on to decide to create; otherwise the cursor stays on the first
			// row.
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
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Look in the cache to find object
	 */
	public Structure getCachedObjectByPrimaryKey(StructurePK key) throws Exception {
		// Without a configured cache every lookup misses and callers fall back to the database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		String staticKey = "596550756";
		// The key is the fixed prefix, "_", the DB id, then the three key parts joined by "|"; for
		// actionId 7, sequence 2 and type "A" it ends in "|7|2|A". getBusinessObject must build
		// exactly the same string.
		Object o =
			cache.get(
			    new String(
			        staticKey + "_" + dbd.getDBId() + "|" + key.getActionId() + "|" + key.getSequence() + "|" + key.getType()
			    )
			);
		return (Structure) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			// The set and where clauses are joined with " WHERE " and translated together from
			// object field names into columns; for setClause "folded=true" and whereClause
			// "actionId=7" the translated text is "folded=true WHERE actionId=7" with mapped
			// names.
			String update =
				"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			// Returns the number of rows the UPDATE changed; any cached objects for those rows are
			// left unchanged.
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			// Only the where clause goes through translation, and the result is the count of
			// deleted rows; cached objects are not evicted here.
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

	public Structure getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		// The caller's limit is saved and restored in finally, so a query passed in with a limit
		// of 50 runs with 1 and comes back with 50 even if execute throws.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// The short argument is passed to execute unchanged and the result is cast to
			// Structure, so the two must match; the public readers below follow the same pattern
			// with their own codes and casts.
			return (Structure) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			// Without a query, a default one is created for this manager, so every record is
			// eligible.
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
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

	protected Collection getCollection(ResultSet rs) throws Exception {
		// Every row is turned into a business object, so rows already cached come back as their
		// cached instances.
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The rows become "structure" children of a "data" root element.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		// The fragment is created by a fresh "data" document but is not attached to it, so callers
		// can import or append it elsewhere.
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		// Each row gets its own fragment holding one "structure" element, and all fragments share
		// one owner document.
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("structure"));
			StructureManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		// All rows are read before the iterator is returned; pointer is then set to 0, the start
		// position.
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0;
		return impl;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception {
		// The cache key is built from the row's own key columns in the same format as
		// getCachedObjectByPrimaryKey, so a row whose object is already cached returns that
		// instance.
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "596550756";
			Object o =
				cache.get(
				    new String(
				        staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("ActionId", provider)) + "|" + rs.getObject(pmd.getFieldName("Sequence", provider)) + "|" + rs.getObject(pmd.getFieldName("Type", provider))
				    )
				);
			if (o != null) {
				return o;
			}
		}
		// On a miss, or when no cache is configured, a new object is built from the current row
		// and passed through DBPersistenceManager.cache, whose return value is what the caller
		// gets.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new Structure_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		// Advances the cursor itself, so the ResultSet must not have been moved past its rows
		// beforehand.
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("structure"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Static and reliant only on the static metadata, so it can fill an element for any provider
	 * without a manager instance.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		// A column is written only if it is non-null and non-empty after trimming; numbers and
		// booleans become text nodes through String.valueOf, while string columns become CDATA
		// sections.
		if ((o = rs.getObject(pmd.getFieldName("ActionId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("actionid")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Sequence", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("sequence")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Type", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("type")).appendChild(doc.createCDATASection(s));
		}
		// For example, a Name of "  Root " yields <name> with CDATA "Root", while a null or blank
		// Path adds no path element at all.
		if ((s = rs.getString(pmd.getFieldName("Name", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("name")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Path", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("path")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Folded", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("folded")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("NotUsed", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("notused")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Selected", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("selected")).appendChild(doc.createTextNode(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * The three key names match the first three entries of attributes, the only ones with true in
	 * the position where all other fields have false.
	 */
	static final String keys[] = new String[]{ "actionId", "sequence", "type" };

	public String[] getKeyNames() {
		// Returns the shared static array itself rather than a copy.
		return keys;
	}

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
		    "sequence",
		    "Label.sequence",
		    "Label.sequence-short",
		    "Label.sequence-description",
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
		    "type",
		    "Label.type",
		    "Label.type-short",
		    "Label.type-description",
		    "text",
		    String.class,
		    10,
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
		), new FieldMetaImpl(
		    "name",
		    "Label.name",
		    "Label.name-short",
		    "Label.name-description",
		    "text",
		    String.class,
		    100,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "path",
		    "Label.path",
		    "Label.path-short",
		    "Label.path-description",
		    "text",
		    String.class,
		    255,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "description",
		    "Label.description",
		    "Label.description-short",
		    "Label.description-description",
		    "text",
		    String.class,
		    255,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "folded",
		    "Label.folded",
		    "Label.folded-short",
		    "Label.folded-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "notUsed",
		    "Label.notUsed",
		    "Label.notUsed-short",
		    "Label.notUsed-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "selected",
		    "Label.selected",
		    "Label.selected-short",
		    "Label.selected-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		)
	};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return Structure.class;
	}

	public String getNameField() {
		// The type key part doubles as the display name and the description field.
		return "type";
	}

	public String getDescriptionField() {
		return "type";
	}

	public String getTextKey() {
		return "Label.structure";
	}

	public String getTextKeyShort() {
		return "Label.structure-short";
	}

	public String getTextKeyDescription() {
		return "Label.structure-description";
	}

	public AttributeMeta getAttribute(String name) {
		// Returns null for a null name; otherwise it does a linear, case-sensitive search, so
		// "notUsed" matches but "notused" does not.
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
