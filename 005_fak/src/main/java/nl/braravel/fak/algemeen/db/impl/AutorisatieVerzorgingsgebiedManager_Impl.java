/*
 * Stores, finds and deletes rows of one table keyed by a user code (GebruikersCode) and a region
 * name (VerzorgingsgebiedNaam), and turns them into business objects, collections, iterators or
 * DOM nodes. Each DBData gets one shared manager from getInstance, and every method then works
 * against that DBData's connection provider and the column names resolved through pmd. Key lookups
 * check the shared DBPersistenceManager cache first and fall back to a prepared SELECT. Rows go
 * through getBusinessObject, so each key maps to one cached instance. Query-based getters hand the
 * query to QueryImplementation.execute with a mode code that selects the result shape.
 */
package nl.braravel.fak.algemeen.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebied;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedDataBean;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedManager;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedPK;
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
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Manager for the authorisation-per-region table; it holds no per-call state apart from the DBData
 * it was created for, so one instance is shared by all callers of that DBData.
 */
@SuppressWarnings("all")
public class AutorisatieVerzorgingsgebiedManager_Impl extends BusinessObjectManager implements
		AutorisatieVerzorgingsgebiedManager {
	/**
	 * Application name used by the no-argument getInstance to pick the default DBData.
	 */
	private static final String APPLICATION = "algemeen";

	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();

	private static boolean verbose = Log.debug();
	/**
	 * Source of the table name and mapped column names; every SQL statement and result-set read in
	 * this class resolves names through it with the current provider.
	 */
	private static PersistenceMetaData pmd =
			(PersistenceMetaData) PersistenceMetaDataAutorisatieVerzorgingsgebied.getInstance();

	/**
	 * One manager per DBData; lookups rely on DBData's equals and hashCode, so equal DBData values
	 * share a manager.
	 */
	private static Hashtable<DBData, AutorisatieVerzorgingsgebiedManager_Impl> instances = new Hashtable<DBData, AutorisatieVerzorgingsgebiedManager_Impl>();

	private DBData dbd;

	/**
	 * Private, so instances come only from getInstance and stay unique per DBData.
	 */
	private AutorisatieVerzorgingsgebiedManager_Impl(DBData dbData) {
		dbd = dbData;
	}

	public static AutorisatieVerzorgingsgebiedManager getInstance() {
		return (AutorisatieVerzorgingsgebiedManager) getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * A null DBData is rejected with IllegalArgumentException; the first call for a given DBData
	 * creates and registers the manager, and later calls return that same object.
	 */
	public static AutorisatieVerzorgingsgebiedManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		AutorisatieVerzorgingsgebiedManager_Impl inst = (AutorisatieVerzorgingsgebiedManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new AutorisatieVerzorgingsgebiedManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * The bean's values are wrapped in an object bound to this manager's DBData, and assureStorage
	 * writes it before it is returned.
	 */
	public AutorisatieVerzorgingsgebied create(AutorisatieVerzorgingsgebiedDataBean bean) throws Exception {
		AutorisatieVerzorgingsgebied_Impl impl = new AutorisatieVerzorgingsgebied_Impl(dbd, bean);
		impl.assureStorage();
		return (AutorisatieVerzorgingsgebied) impl;
	}

	/**
	 * Same as the bean variant, but only the two key fields are supplied.
	 */
	public AutorisatieVerzorgingsgebied create(String _gebruikersCode, String _verzorgingsgebiedNaam)
			throws Exception {
		AutorisatieVerzorgingsgebied_Impl obj =
				new AutorisatieVerzorgingsgebied_Impl(dbd, _gebruikersCode, _verzorgingsgebiedNaam);
		obj.assureStorage();
		return (AutorisatieVerzorgingsgebied) obj;
	}

	/**
	 * Builds a key from the current row by reading both key columns under their mapped names; the
	 * row must already be positioned by the caller.
	 */
	private AutorisatieVerzorgingsgebiedPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		AutorisatieVerzorgingsgebiedPK inst = new AutorisatieVerzorgingsgebiedPK();
		inst.setGebruikersCode(rs.getString(pmd.getFieldName("GebruikersCode", provider)));
		inst.setVerzorgingsgebiedNaam(rs.getString(pmd.getFieldName("VerzorgingsgebiedNaam", provider)));
		return inst;
	}

	/**
	 * Only a FinderException, meaning no cached object and no row, leads to creation from the
	 * key's two fields; any other exception propagates. For key ("ABC","Noord") with no row, a new
	 * object with those two values is stored and returned.
	 */
	public AutorisatieVerzorgingsgebied findOrCreate(AutorisatieVerzorgingsgebiedPK key) throws Exception {
		AutorisatieVerzorgingsgebied obj;
		try {
			obj = findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getGebruikersCode(), key.getVerzorgingsgebiedNaam());
		}
		return obj;
	}

	/**
	 * Like create with a bean, but the stored object is not returned.
	 */
	public void add(AutorisatieVerzorgingsgebiedDataBean inst) throws Exception {
		AutorisatieVerzorgingsgebied_Impl impl = new AutorisatieVerzorgingsgebied_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * The cached object is fetched before the delete. Under an AtomicDBTransaction it is passed
	 * when asking for an update connection, and it may be null if the key was never cached.
	 */
	public void removeByPrimaryKey(AutorisatieVerzorgingsgebiedPK key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		AutorisatieVerzorgingsgebied cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		String pskey = "nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebied.removeByPrimaryKey";
		try {
			// The prepared statement is cached on the connection under pskey and built from
			// prefix, table and mapped key columns only when none exists yet.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
						dbc.getPreparedStatement(pskey,
								" DELETE FROM "
										+ provider.getPrefix()
										+ pmd.getTableName(provider)
										+ " WHERE "
										+ pmd.getFieldName("GebruikersCode", provider)
										+ "=? AND "
										+ pmd.getFieldName("VerzorgingsgebiedNaam", provider)
										+ "=?");
			}
			prep.setString(1, key.getGebruikersCode());
			prep.setString(2, key.getVerzorgingsgebiedNaam());

			// A count of zero means no row matched, reported as RemoveException; the cached object
			// is evicted only after a delete that removed at least one row.
			int x = prep.executeUpdate();
			if (x == 0) {
				throw new RemoveException("Key not found");
			} else {
				if (cachedObject != null) {
					DBPersistenceManager.removeFromCache(cachedObject);
				}
			}
		} catch (SQLException e) {
			// JSQLException instances are rethrown without logging; other SQL errors are logged
			// first and then rethrown unchanged.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection is handed back on success and on every exception path.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A cache hit returns immediately without touching the database. Otherwise the row is read
	 * through getResultSet and converted by getBusinessObject, which also caches it. The result
	 * set is closed in finally, and a failing close is only logged.
	 */
	public AutorisatieVerzorgingsgebied findByPrimaryKey(AutorisatieVerzorgingsgebiedPK key) throws Exception {
		AutorisatieVerzorgingsgebied autorisatieVerzorgingsgebied = getCachedObjectByPrimaryKey(key);
		if (autorisatieVerzorgingsgebied != null) {
			return autorisatieVerzorgingsgebied;
		}

		ResultSet rs = null;
		try {
			rs = getResultSet(key);
			return (AutorisatieVerzorgingsgebied) getBusinessObject(rs);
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

	/**
	 * Returns the result set already advanced to the matching row, so callers read columns without
	 * calling next. With no match the set is closed and FinderException is thrown.
	 */
	public ResultSet getResultSet(AutorisatieVerzorgingsgebiedPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebied.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
						dbc.getPreparedStatement(pskey,
								" SELECT *  FROM "
										+ provider.getPrefix()
										+ pmd.getTableName(provider)
										+ " WHERE "
										+ pmd.getFieldName("GebruikersCode", provider)
										+ "=? AND "
										+ pmd.getFieldName("VerzorgingsgebiedNaam", provider)
										+ "=?");
			}
			prep.setString(1, key.getGebruikersCode());
			prep.setString(2, key.getVerzorgingsgebiedNaam());

			prep.executeQuery();
			rs = prep.getResultSet();
			if (rs.next() == false) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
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
	 * Returns null when no cache is configured or the key is absent; the cast assumes the cache
	 * stores only objects of this type under this key.
	 */
	public AutorisatieVerzorgingsgebied getCachedObjectByPrimaryKey(AutorisatieVerzorgingsgebiedPK key)
			throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// The cache key is the fixed prefix, the database id, the user code and the region name,
		// each after a "|". getBusinessObject builds the same key from a result row, so both
		// places must change together or lookups will miss.
		Object o = cache.get(new String("748197493_"
				+ dbd.getDBId()
				+ "|" + key.getGebruikersCode()
				+ "|" + key.getVerzorgingsgebiedNaam()));
		return (AutorisatieVerzorgingsgebied) o;
	}

	/**
	 * The provider is looked up from DBData on each call rather than held in a field.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * The set and where clauses are joined with " WHERE " and translated as one object query
	 * against pmd and the provider, then appended after the prefixed table name; the affected row
	 * count is returned.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {

		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String update =
					"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
							+ QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * The where clause alone is translated and appended to a DELETE on the prefixed table; the
	 * deleted row count is returned.
	 */
	public int generalDelete(String whereClause) throws Exception {

		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String delete =
					"DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "
							+ QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A null query is replaced by a fresh default query. The maximum is forced to 1 for this run
	 * and restored in finally, so a caller's query keeps its own limit even when execution fails.
	 * Mode 0 yields a single object.
	 */
	public AutorisatieVerzorgingsgebied getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create();
		}

		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);

		try {
			return (AutorisatieVerzorgingsgebied) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	/**
	 * A null query is replaced by one created for this manager with 1000 as its last argument.
	 * Mode -1 yields a Collection, and the sibling methods use -2 iterator, -3 Document, -4
	 * fragment and -5 list of fragments.
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		return (Collection) ((QueryImplementation) query).execute(this, (short) -1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		return (ListIterator) ((QueryImplementation) query).execute(this, (short) -2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		return (Document) ((QueryImplementation) query).execute(this, (short) -3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		return (DocumentFragment) ((QueryImplementation) query).execute(this, (short) -4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		return (ArrayList) ((QueryImplementation) query).execute(this, (short) -5);
	}

	/**
	 * Reads every remaining row; each passes through getBusinessObject, so rows already cached
	 * come back as the cached instances.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	/**
	 * Builds a new document whose root is "data", with one child element per row appended under
	 * it.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	/**
	 * The fragment belongs to a new "data" document, but rows are appended to the fragment, not to
	 * that document's root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Each row gets its own fragment holding one record element; all fragments share one owner
	 * document.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {

		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("autorisatieverzorgingsgebied"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return (ArrayList) impl;
	}

	/**
	 * The pointer is reset to 0 after filling, so iteration starts at the first row.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0;

		return (ListIterator) impl;
	}

	/**
	 * The cache key is built from the row's key columns in the same format as
	 * getCachedObjectByPrimaryKey. On a hit the cached object is returned and the other columns
	 * are not read. On a miss a new object is built from the row, and whatever
	 * DBPersistenceManager.cache returns is returned.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			Object o = cache.get(new String("748197493_"
					+ dbd.getDBId()
					+ "|" + rs.getObject(pmd.getFieldName("GebruikersCode", provider))
					+ "|" + rs.getObject(pmd.getFieldName("VerzorgingsgebiedNaam", provider))));
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new AutorisatieVerzorgingsgebied_Impl(dbd, rs);
	}

	/**
	 * Appends one "autorisatieverzorgingsgebied" element per remaining row to the given root,
	 * which can be a document element or a fragment.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("autorisatieverzorgingsgebied"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Each column becomes a child element only when it is non-null and non-blank after trimming; a
	 * user code of "  " yields no gebruikerscode element. Text columns go into CDATA sections,
	 * while tim_Datum and tim_Tijd are turned into text with String.valueOf. Elements always
	 * appear in the fixed order: region name, user code, date, user, time, workstation.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();

		Object o = null;
		String s = null;

		if ((s = rs.getString(pmd.getFieldName("VerzorgingsgebiedNaam", provider))) != null
				&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("verzorgingsgebiednaam")).appendChild(
					doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("GebruikersCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("gebruikerscode")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("tim_Datum", provider))) != null
				&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider))) != null
				&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(
					doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider))) != null
				&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider))) != null
				&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_werkstation")).appendChild(
					doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Attribute names of the primary key, in the order user code, region name.
	 */
	final static String[] keys = new String[] {
			"gebruikersCode", "verzorgingsgebiedNaam"
	};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Field metadata for the six attributes. timDatum and timTijd are declared as "number" with
	 * int type, and the rest as "text" with String type.
	 */
	final static AttributeMeta[] attributes = new AttributeMeta[] {
			new FieldMetaImpl("verzorgingsgebiedNaam",
					"verzorgingsgebiedNaam",
					"verzorgingsgebiedNaam-short",
					"verzorgingsgebiedNaam-long", "text",
					java.lang.String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null,
					null),
			new FieldMetaImpl("gebruikersCode",
					"gebruikersCode",
					"gebruikersCode-short",
					"gebruikersCode-long", "text",
					java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null,
					null),
			new FieldMetaImpl("timDatum",
					"timDatum",
					"timDatum-short",
					"timDatum-long", "number", int.class, 7, 0,
					null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("timGebruiker",
					"timGebruiker",
					"timGebruiker-short",
					"timGebruiker-long", "text",
					java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null,
					null),
			new FieldMetaImpl("timTijd",
					"timTijd",
					"timTijd-short",
					"timTijd-long", "number", int.class, 6, 0,
					null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("timWerkstation",
					"timWerkstation",
					"timWerkstation-short",
					"timWerkstation-long", "text",
					java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null,
					null),

	};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return AutorisatieVerzorgingsgebied.class;
	}

	/**
	 * The region name serves as both the display name field and the description field.
	 */
	public String getNameField() {
		return "verzorgingsgebiedNaam";
	}

	public String getDescriptionField() {
		return "verzorgingsgebiedNaam";
	}

	public String getTextKey() {
		return "autorisatie-verzorgingsgebied";
	}

	public String getTextKeyShort() {
		return "autorisatie-verzorgingsgebied-short";
	}

	public String getTextKeyDescription() {
		return "autorisatie-verzorgingsgebied-description";
	}

	/**
	 * Linear search by exact, case-sensitive name; a null name or an unknown name gives null. For
	 * example, "timTijd" returns the fifth entry.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes == null || (name == null)) {
			return null;
		}
		for (int i = 0; i < attributes.length; i++) {
			if (name.equals(attributes[i].getName()))
				return attributes[i];
		}
		return null;
	}
}
