/*
 * Maps rows of one database table to ExterneMutatie business objects and keeps one manager per
 * DBData. A primary-key lookup first checks the shared DBPersistenceManager cache, using a key
 * built from a fixed prefix, the DBData id and the objId. On a miss it runs a prepared SELECT, and
 * new objects go into that cache. Query-based reads pass a Query to QueryImplementation.execute
 * with a short mode code and cast the result. Protected overloads turn a ResultSet into a
 * collection, list iterator, DOM document, fragment or list of fragments. Table and column names
 * come from the PersistenceMetaData and the provider prefix. Every method that borrows a
 * connection hands it back in a finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie;
import nl.braravel.fak.verzorgingsgebied.db.ExterneMutatieDataBean;
import nl.braravel.fak.verzorgingsgebied.db.ExterneMutatieManager;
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
 * Manager for one DBData. Instances are reached only through getInstance, which is why the
 * constructor is private. The static metadata, attribute list and key names are the same for every
 * instance; only dbd differs.
 */
public class ExterneMutatieManager_Impl extends BusinessObjectManager implements ExterneMutatieManager {
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance, so it
	 * selects the default database for this manager.
	 */
	private static final String APPLICATION="verzorgingsgebied";
	/**
	 * One DOM implementation shared by getDocument, getDocumentFragment and
	 * getDocumentFragmentArrayList. Each of those creates a new "data" document from it per call.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Table and column metadata shared by all instances. Every SQL string and every column lookup
	 * in addBOFieldsToElement resolves names through it, together with the provider.
	 */
	private static PersistenceMetaData pmd=PersistenceMetaDataExterneMutatie.getInstance();
	/**
	 * Registry of managers keyed by DBData. Lookups depend on DBData's equals and hashCode, so two
	 * equal DBData objects share one manager.
	 */
	private static Hashtable instances=new Hashtable();
	/**
	 * Database this manager works against. It picks the connection provider and is passed into
	 * every ExterneMutatie_Impl created here. It is also part of the cache key.
	 */
	private DBData dbd;
	
	/**
	 * Only getInstance calls this, after rejecting a null DBData, so dbd is never null once an
	 * instance exists.
	 */
	private ExterneMutatieManager_Impl(DBData dbData) {
		dbd=dbData;
	}

	/**
	 * Shortcut for the default DBData of the "verzorgingsgebied" application. Repeated calls
	 * return the same manager as long as the default DBData stays equal.
	 */
	public static ExterneMutatieManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Lazily creates and registers the manager for dbd on first request and returns the registered
	 * one afterwards. A null argument throws IllegalArgumentException before the registry is
	 * consulted.
	 */
	public static ExterneMutatieManager getInstance(DBData dbd) {
		if (dbd==null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		Object inst=instances.get(dbd);
		if (inst==null) {
			inst=new ExterneMutatieManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return (ExterneMutatieManager) inst;
	}
	
	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Wraps the given data bean in a new ExterneMutatie_Impl bound to this manager's DBData.
	 * assureStorage is called before the object is returned, so any failure there surfaces as an
	 * exception and no object is handed out.
	 */
	public ExterneMutatie create(ExterneMutatieDataBean inst) throws Exception {
		ExterneMutatie_Impl impl=new  ExterneMutatie_Impl(dbd,inst);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Same as the bean variant, but the new ExterneMutatie_Impl is built from the DBData alone,
	 * with no initial field values supplied.
	 */
	public ExterneMutatie create() throws Exception {
		ExterneMutatie_Impl obj=new  ExterneMutatie_Impl(dbd);
		obj.assureStorage();
		return (ExterneMutatie)obj;
	}

	/**
	 * Reads the objId column of the current row as a long and boxes it. A SQL NULL key comes back
	 * as Long 0, because ResultSet.getLong returns 0 for NULL.
	 */
	private Long getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider=getConnectionProvider();
		// The returned mapping is discarded here and in the other methods. Each method calls it
		// before resolving names through pmd, so keep it ahead of those lookups.
		provider.getDBMapping();
		Long inst=new Long(rs.getLong(pmd.getFieldName("objId",provider)));
	
		return inst;
	}

	/**
	 * Does the same work as create(ExterneMutatieDataBean) but returns nothing. Use it when the
	 * caller does not need the resulting object.
	 */
	public void add(ExterneMutatieDataBean inst1) throws Exception {
		ExterneMutatie_Impl inst=new ExterneMutatie_Impl(dbd,inst1);
		inst.assureStorage();
	}

	/**
	 * Unboxes and delegates. A null key throws NullPointerException here, unlike
	 * findByPrimaryKey(Long), which returns null.
	 */
	public void removeByPrimaryKey(Long _objId) throws Exception {
		removeByPrimaryKey(_objId.longValue());
	}
	
	/**
	 * Deletes one row by objId and evicts the cached object only when a row was actually deleted.
	 * The cached object is looked up before a connection is chosen, because an AtomicDBTransaction
	 * picks its update connection from that object. The object is null when nothing is cached.
	 */
	public void removeByPrimaryKey(long _objId) throws Exception {
		ConnectionProvider provider=getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc=null;
		// BusinessObject ophalen uit cache
		ExterneMutatie cachedObject=getCachedObjectByPrimaryKey(_objId);	
		// Inside an atomic transaction the delete must run on the connection that transaction
		// assigns. Any other provider just hands out an ordinary connection.
		if (provider instanceof AtomicDBTransaction) {
			dbc=((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
			dbc=provider.getConnection();
		}	
		// Key under which the connection keeps this prepared statement. The first call on a
		// connection builds the SQL and registers it under the key; later calls reuse it. With
		// prefix P, table T and key column K the SQL is " DELETE FROM PT WHERE K=?".
		String pskey="nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie.removeByPrimaryKey";
		try {
		PreparedStatement prep = dbc.getPreparedStatement(pskey);
		if (prep == null) {
			prep = dbc.getPreparedStatement(pskey, " DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+pmd.getFieldName("objId",provider)+"=?");
		}
		prep.setLong(1, _objId);
	
			int x = prep.executeUpdate();

			// Zero affected rows means the key did not exist. RemoveException is thrown before the
			// cache step, so a cached object for that key stays in the cache.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// BusinessObject verwijderen uit cache
			if (cachedObject != null) {
				// Eviction happens only after the delete succeeded, so a failed delete leaves
				// cache and table in agreement.
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException instances are rethrown without logging here. Other SQLExceptions are
			// logged first, then rethrown unchanged.
			if (!(e instanceof JSQLException)) Log.error(e.getMessage());
			throw e;
		} finally {
			// Runs on success, on RemoveException and on SQL errors alike, so the connection is
			// always handed back to the provider that issued it.
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * A null key yields null instead of an exception, so callers can pass an optional reference
	 * straight through.
	 */
	public ExterneMutatie findByPrimaryKey(Long _objId) throws Exception {
		if (_objId==null) return null;
		return findByPrimaryKey(_objId.longValue());
	}
	
	public ExterneMutatie findByPrimaryKey(long _objId) throws Exception {
		// objId 0 is treated as "no object": null is returned and neither the cache nor the
		// database is consulted.
		if (_objId == 0) return null;

		// A cache hit returns the shared instance without touching the database. Two finds for the
		// same key and DBData therefore give the same object while it stays cached.
		ExterneMutatie o = getCachedObjectByPrimaryKey(_objId);
		if (o != null) {
			return o;
		}
		ResultSet rs = null;
		try {
			// getResultSet either returns a result set already positioned on the matching row or
			// throws FinderException. A missing key therefore ends as an exception here, not as
			// null.
			rs = getResultSet(_objId);
			// getBusinessObject checks the cache again using the row's objId, then builds and
			// caches a new object if needed. It reads the current row, so no extra next() is
			// called.
			return (ExterneMutatie)getBusinessObject(rs);
		} finally {
			// The result set is closed whether or not building the object succeeded. A failing
			// close is only logged, so it cannot hide the returned object or the original
			// exception.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception xx) {
					Log.error(xx.getMessage());
				}
			}
		}
	}

	/**
	 * Null maps to a null result set without any query.
	 */
	public ResultSet getResultSet(Long _objId) throws Exception {
		if (_objId==null) return null;
		return getResultSet(_objId.longValue());
	}

	/**
	 * Runs the key SELECT and returns the result set already moved to its first row; the caller
	 * reads it without calling next and must close it. The connection is handed back in finally
	 * before the result set is returned. When no row matches, the set is closed and
	 * FinderException is thrown.
	 */
	public ResultSet getResultSet(long _objId) throws Exception {
		ResultSet rs = null;
		// Statement key distinct from the delete key, so the SELECT and DELETE statements are kept
		// apart on the same connection.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie.findByPrimaryKey1";
		Long inst=null;
		ConnectionProvider provider=getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc=provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey, " SELECT * "+" FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+pmd.getFieldName("objId",provider)+"=?");
			}
			prep.setLong(1, _objId);
			// The boolean result of executeQuery is not used; the rows are fetched through
			// getResultSet on the same statement.
			prep.executeQuery();
			rs = prep.getResultSet();
			// This first next() is what leaves the returned set on the matching row;
			// findByPrimaryKey depends on that position.
			boolean res = rs.next();
			if (res == false) {
				rs.close();
				throw new FinderException("Key not found");
			}
		} catch (SQLException e) {
			if (!(e instanceof JSQLException)) Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Returns the cached ExterneMutatie for this DBData and key, or null when there is no cache or
	 * no entry. For DBData id 3 and objId 42 the lookup key is "587827287_3|42".
	 */
	public ExterneMutatie getCachedObjectByPrimaryKey(long _objId) throws Exception {
		Cache c = DBPersistenceManager.getCache();
		if (c == null) {
			return null;
		} 
		// The cache key is the fixed prefix, then the DBData id, "|" and the primary key;
		// getBusinessObject builds the same key, so both must change together or cached
		// lookups stop matching.
		Object o = c.get(new String("587827287_" +dbd.getDBId()+ "|" + _objId));
		// Whatever is stored under that key is cast to ExterneMutatie. An entry of another type
		// would raise ClassCastException here.
		return (ExterneMutatie)o;
	}

	/**
	 * Looked up on every call rather than stored, so each operation uses the provider
	 * DBPersistenceManager currently returns for this DBData.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Runs a bulk UPDATE and returns the affected row count. setClause and whereClause are joined
	 * with " WHERE " and the combined text is passed to QueryTranslator.translateObjectQuery with
	 * the metadata and provider. This method does not touch the object cache.
	 */
	public int generalUpdate(String setClause,String whereClause) throws Exception {
		ConnectionProvider provider=getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc=provider.getConnection();
		try {	
			// For setClause "a=1" and whereClause "b=2" the translated text is "a=1 WHERE b=2". It
			// is appended after "UPDATE <prefix><table> SET ".
			String update="UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause, pmd,provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			// Unlike removeByPrimaryKey and getResultSet, every SQLException is logged here,
			// JSQLException included, before it is rethrown.
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Bulk DELETE with a translated condition that returns the affected row count. The object
	 * cache is not touched. An empty whereClause leaves the statement ending in "WHERE", so always
	 * pass a real condition.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider=getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc=provider.getConnection();
		try {
			String delete="DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+QueryTranslator.translateObjectQuery(whereClause, pmd,provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Returns at most one object for the query, using mode 0. A null query is replaced by
	 * QueryFactory.create(). The caller's own max-objects setting is saved, forced to 1 for the
	 * run and restored in finally, so a query limited to 50 is back at 50 afterwards, even when
	 * execute throws.
	 */
	public ExterneMutatie getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Mode 0 is used only here, and its result is cast to ExterneMutatie. Changing the
			// mode without the cast would fail with ClassCastException.
			return (ExterneMutatie) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}
	
	/**
	 * Mode -1 is cast to Collection. A null query is replaced by QueryFactory.create(this, null,
	 * null, 1000), the same default used by the other multi-row readers.
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) -1);
	}
	
	/**
	 * Same default query as getCollection. Mode -2 is cast to ListIterator.
	 */
	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl=(QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	/**
	 * Same default query. Mode -3 is cast to a DOM Document.
	 */
	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) -3);
	}
	
	/**
	 * Same default query. Mode -4 is cast to a DocumentFragment.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	/**
	 * Same default query. Mode -5 is cast to an ArrayList of fragments; each mode code must stay
	 * paired with the cast in its method.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Walks the remaining rows from the current cursor position, so the set must not have been
	 * advanced past rows that should be included. Each row goes through getBusinessObject, so
	 * cached instances are reused. An empty set gives an empty collection.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		Collection col = new ArrayListImpl();
		while (rs.next() == true) {
			Object o = getBusinessObject(rs);
			col.add(o);
		}
		return col;
	}
	
	/**
	 * Wraps every row in an "externemutatie" element under a new "data" root element. An empty
	 * result gives a document whose root has no children.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}
	
	/**
	 * The fragment belongs to a new "data" document but is not attached to it. Rows are appended
	 * to the fragment, and the document's root element stays empty.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}
	
	/**
	 * Builds one fragment per row, each holding a single "externemutatie" element, and all share
	 * one owner document. The ArrayListImpl is cast to ArrayList on return. An empty set gives an
	 * empty list.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider=getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		Collection arrayList = new ArrayListImpl();
		while (resultSet.next())  {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("externemutatie"));
			addBOFieldsToElement(resultSet, rec, provider);
			arrayList.add(documentFragment);
		}
		return (ArrayList)arrayList;
	}
	
	/**
	 * Fills the iterator through add, just as getCollection fills its collection. Each row is
	 * resolved through getBusinessObject.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIterator col = new ListIteratorImpl();
		while (rs.next() == true) {
			Object o = getBusinessObject(rs);
			col.add(o);
		}
		((ListIteratorImpl)col).pointer = 0;
		return col;
	}

	/**
	 * Returns the cached instance for the current row when one exists; otherwise it builds and
	 * caches a new one. The key uses the objId column value's string form, whereas
	 * getCachedObjectByPrimaryKey uses the long. The two only meet when that string is plain
	 * digits such as "42".
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache c = DBPersistenceManager.getCache();
		if (c != null) {
			/* BusinessObject ophalen uit cache, indien deze bestaat */
			ConnectionProvider provider=getConnectionProvider();
			Object o = c.get(new String("587827287_" +dbd.getDBId()+ "|" + rs.getObject(pmd.getFieldName("objId",provider))));
			if (o != null) {
				return o;
			}	
		}
		// Reached when there is no cache or on a miss. The object handed back is whatever
		// DBPersistenceManager.cache returns for the new instance.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}
	
	// instantieable businessobject creeeren
	private Object createBusinessObject(ResultSet rs) throws Exception {
		// ExterneMutatie_Impl reads its fields from the row the result set currently points at, so
		// callers must have positioned the cursor first.
		return new ExterneMutatie_Impl(dbd,rs);
 	}
	
	/**
	 * Works for both an Element and a DocumentFragment root. getOwnerDocument supplies the
	 * document used to create elements, so they can be appended to that root. One "externemutatie"
	 * child is added per remaining row.
	 */
	private void collectResultElements(ResultSet rs, Node root,ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next() == true) {
			Node rec = root.appendChild(doc.createElement("externemutatie"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}
	
	/**
	 * Writes the current row's columns as children of rec, one element per column, named after the
	 * column in lower case. A column is skipped when its value is NULL or blank after trim. Text
	 * columns read with getString go into CDATA sections; the others go through String.valueOf
	 * into text nodes. For example, "  abc " in EM_Omschrijving gives <em_omschrijving> holding
	 * CDATA "abc", and a NULL EM_Bedrag gives no element at all.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec,ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o=null;
		String s=null;
	

		// objId is written first, so it is the first child whenever it is present. Element order
		// follows the order of these statements, not the column order of the table.
		if ((o=rs.getObject(pmd.getFieldName("objId",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("objid")).appendChild(doc.createTextNode(s));}

	
		if ((o=rs.getObject(pmd.getFieldName("EM_Individueel2",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_individueel2")).appendChild(doc.createTextNode(s));}

		// Read with getString and trimmed before the emptiness test, so a value of only spaces
		// produces no element.
		if ((s=rs.getString(pmd.getFieldName("EM_Stuknummer",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_stuknummer")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Fakt_Afw_Vervaldatum",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_fakt_afw_vervaldatum")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Afw_Toerek_Bedrag",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_afw_toerek_bedrag")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_TellingKostendrager",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_tellingkostendrager")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Aantal",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_aantal")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_TellingKostenplaats",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_tellingkostenplaats")).appendChild(doc.createTextNode(s));}
	
		if ((s=rs.getString(pmd.getFieldName("EM_Individueel3",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_individueel3")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Individueel5",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_individueel5")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_BlokkeerAanmaning",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_blokkeeraanmaning")).appendChild(doc.createCDATASection(s));}
	
		// The element name keeps the hyphen from the column name, giving "em_afw_g-rek_rel_bgvn";
		// readers must look for that exact spelling.
		if ((o=rs.getObject(pmd.getFieldName("EM_Afw_G-rek_Rel_BGVN",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_afw_g-rek_rel_bgvn")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_TellingRekening",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_tellingrekening")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Omschrijving",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_omschrijving")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Periodeverdeling",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_periodeverdeling")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_TellingAktiviteit",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_tellingaktiviteit")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("__EM_Dagboek",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("__em_dagboek")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("__EM_Bedragsteken",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("__em_bedragsteken")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Rekening",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_rekening")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Omrekeneenheid",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_omrekeneenheid")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Prestatie",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_prestatie")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_BoekjaarVerdelenT_M",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_boekjaarverdelent_m")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Aktiviteit",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_aktiviteit")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Blokkeringskode",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_blokkeringskode")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_RelatieStamkode",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_relatiestamkode")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Toerekening",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_toerekening")).appendChild(doc.createCDATASection(s));}
	
		// Read with getBigDecimal, so the text is BigDecimal.toString and keeps the scale the
		// driver returns; 12.5 stored with two decimals appears as "12.50".
		if ((o=rs.getBigDecimal(pmd.getFieldName("EM_Fakt_Perc_1G-rek_",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_fakt_perc_1g-rek_")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Fakt_Nummer",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_fakt_nummer")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_TellingPrestatie",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_tellingprestatie")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Afw_Toerek_Rekening",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_afw_toerek_rekening")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Toerek_Grondslag",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_toerek_grondslag")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_Dagboektelling",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_dagboektelling")).appendChild(doc.createTextNode(s));}
	
		// Non-text columns such as this one go through getObject, so the text is whatever the
		// driver's object produces for String.valueOf.
		if ((o=rs.getObject(pmd.getFieldName("EM_Boekdatum",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_boekdatum")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("__EM_Boekjaar",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("__em_boekjaar")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_TellingBedrag",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_tellingbedrag")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Bedrag",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_bedrag")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Kombinatie",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_kombinatie")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getBigDecimal(pmd.getFieldName("EM_Fakt_Perc_2G-rek_",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_fakt_perc_2g-rek_")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Faktuurkode",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_faktuurkode")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_KorrektiekodeD_C",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_korrektiekoded_c")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("__EM_Administratie",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("__em_administratie")).appendChild(doc.createCDATASection(s));}
	
		// Same BigDecimal handling as the percentage columns above; the text keeps every decimal
		// place the driver returns.
		if ((o=rs.getBigDecimal(pmd.getFieldName("EM_AfwijkendeKoers",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_afwijkendekoers")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Afw_Rel_BGVolgnr_",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_afw_rel_bgvolgnr_")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_AfwijkendePeriode",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_afwijkendeperiode")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Fakt_Datum",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_fakt_datum")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Individueel8",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_individueel8")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_Volgnummer",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_volgnummer")).appendChild(doc.createTextNode(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_PeriodeVerdelenT_M",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_periodeverdelent_m")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Afw_Administratie",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_afw_administratie")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Kostendrager",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_kostendrager")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_TellingAantal",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_tellingaantal")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_MutatieBlokkade",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_mutatieblokkade")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Individueel7",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_individueel7")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Individueel1",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_individueel1")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Fakt_AanduidingExt_",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_fakt_aanduidingext_")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Individueel6",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_individueel6")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_AfwijkendBoekjaar",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_afwijkendboekjaar")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_BedragVreemdGeld",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_bedragvreemdgeld")).appendChild(doc.createTextNode(s));}
	
		// Percentage column read as BigDecimal like the two EM_Fakt_Perc columns, so its text
		// keeps the returned scale.
		if ((o=rs.getBigDecimal(pmd.getFieldName("EM_Afw_Toerek_Perc_",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_afw_toerek_perc_")).appendChild(doc.createTextNode(s));}

		if ((o=rs.getObject(pmd.getFieldName("EM_Transaktienummer",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_transaktienummer")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("__EM_Schermnummer",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("__em_schermnummer")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Valuta",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_valuta")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Kostenplaats",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_kostenplaats")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("__EM_Boekingsperiode",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("__em_boekingsperiode")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Koersverschil",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_koersverschil")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Bankkode",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_bankkode")).appendChild(doc.createCDATASection(s));}
	
		if ((o=rs.getObject(pmd.getFieldName("EM_Valutadatum",provider))) != null && (s=String.valueOf(o).trim()).length()>0) {rec.appendChild(doc.createElement("em_valutadatum")).appendChild(doc.createTextNode(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_BlokkeerAuto_bet_",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_blokkeerauto_bet_")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Individueel4",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_individueel4")).appendChild(doc.createCDATASection(s));}

		if ((s=rs.getString(pmd.getFieldName("EM_Relatie",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_relatie")).appendChild(doc.createCDATASection(s));}

		// Last column written; rec stays empty only when every column, objId included, is NULL or
		// blank.
		if ((s=rs.getString(pmd.getFieldName("EM_Reserve",provider)))!=null&& (s=s.trim()).length()>0) {rec.appendChild(doc.createElement("em_reserve")).appendChild(doc.createCDATASection(s));}
	}
	


	/**
	 * Builds an executable query bound to this manager, so it runs against this manager's DBData
	 * when executed.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	
	/**
	 * Single-column key. It matches the objId column used in every SQL statement and cache key in
	 * this class.
	 */
	static final String[] keys={"objId" };
	
	/**
	 * Returns the static array itself, so callers that change it change it for every manager
	 * instance.
	 */
	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Field metadata in camelCase names such as "eMAfwGRekRelBGVN", not the column names such as
	 * "EM_Afw_G-rek_Rel_BGVN" used in addBOFieldsToElement. objId has no entry here; it appears
	 * only in keys, and getAttribute("objId") returns null. Entries pair a "number", "text" or
	 * "decimal" kind with long/int, String or BigDecimal.
	 */
	static final AttributeMeta[] attributes = {
			new FieldMetaImpl("eMIndividueel2", "eMIndividueel2", "eMIndividueel2-short", "eMIndividueel2-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMStuknummer", "eMStuknummer", "eMStuknummer-short", "eMStuknummer-long", "text", String.class,12, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMFaktAfwVervaldatum", "eMFaktAfwVervaldatum", "eMFaktAfwVervaldatum-short", "eMFaktAfwVervaldatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwToerekBedrag", "eMAfwToerekBedrag", "eMAfwToerekBedrag-short", "eMAfwToerekBedrag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMTellingKostendrager", "eMTellingKostendrager", "eMTellingKostendrager-short", "eMTellingKostendrager-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAantal", "eMAantal", "eMAantal-short", "eMAantal-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMTellingKostenplaats", "eMTellingKostenplaats", "eMTellingKostenplaats-short", "eMTellingKostenplaats-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMIndividueel3", "eMIndividueel3", "eMIndividueel3-short", "eMIndividueel3-long", "text", String.class,15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMIndividueel5", "eMIndividueel5", "eMIndividueel5-short", "eMIndividueel5-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBlokkeerAanmaning", "eMBlokkeerAanmaning", "eMBlokkeerAanmaning-short", "eMBlokkeerAanmaning-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwGRekRelBGVN", "eMAfwGRekRelBGVN", "eMAfwGRekRelBGVN-short", "eMAfwGRekRelBGVN-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMTellingRekening", "eMTellingRekening", "eMTellingRekening-short", "eMTellingRekening-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMOmschrijving", "eMOmschrijving", "eMOmschrijving-short", "eMOmschrijving-long", "text", String.class,25, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMPeriodeverdeling", "eMPeriodeverdeling", "eMPeriodeverdeling-short", "eMPeriodeverdeling-long", "text", String.class,6, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMTellingAktiviteit", "eMTellingAktiviteit", "eMTellingAktiviteit-short", "eMTellingAktiviteit-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMDagboek", "eMDagboek", "eMDagboek-short", "eMDagboek-long", "text", String.class,9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBedragsteken", "eMBedragsteken", "eMBedragsteken-short", "eMBedragsteken-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMRekening", "eMRekening", "eMRekening-short", "eMRekening-long", "text", String.class,9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMOmrekeneenheid", "eMOmrekeneenheid", "eMOmrekeneenheid-short", "eMOmrekeneenheid-long", "text", String.class,4, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMPrestatie", "eMPrestatie", "eMPrestatie-short", "eMPrestatie-long", "text", String.class,9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBoekjaarVerdelenTM", "eMBoekjaarVerdelenTM", "eMBoekjaarVerdelenTM-short", "eMBoekjaarVerdelenTM-long", "text", String.class,4, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAktiviteit", "eMAktiviteit", "eMAktiviteit-short", "eMAktiviteit-long", "text", String.class,9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBlokkeringskode", "eMBlokkeringskode", "eMBlokkeringskode-short", "eMBlokkeringskode-long", "text", String.class,4, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMRelatieStamkode", "eMRelatieStamkode", "eMRelatieStamkode-short", "eMRelatieStamkode-long", "text", String.class,2, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMToerekening", "eMToerekening", "eMToerekening-short", "eMToerekening-long", "text", String.class,6, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMFaktPerc1GRek", "eMFaktPerc1GRek", "eMFaktPerc1GRek-short", "eMFaktPerc1GRek-long", "decimal", BigDecimal.class,5, 2, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMFaktNummer", "eMFaktNummer", "eMFaktNummer-short", "eMFaktNummer-long", "number", int.class, 9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMTellingPrestatie", "eMTellingPrestatie", "eMTellingPrestatie-short", "eMTellingPrestatie-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwToerekRekening", "eMAfwToerekRekening", "eMAfwToerekRekening-short", "eMAfwToerekRekening-long", "text", String.class,9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMToerekGrondslag", "eMToerekGrondslag", "eMToerekGrondslag-short", "eMToerekGrondslag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMDagboektelling", "eMDagboektelling", "eMDagboektelling-short", "eMDagboektelling-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBoekdatum", "eMBoekdatum", "eMBoekdatum-short", "eMBoekdatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBoekjaar", "eMBoekjaar", "eMBoekjaar-short", "eMBoekjaar-long", "text", String.class,4, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMTellingBedrag", "eMTellingBedrag", "eMTellingBedrag-short", "eMTellingBedrag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBedrag", "eMBedrag", "eMBedrag-short", "eMBedrag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMKombinatie", "eMKombinatie", "eMKombinatie-short", "eMKombinatie-long", "text", String.class,6, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMFaktPerc2GRek", "eMFaktPerc2GRek", "eMFaktPerc2GRek-short", "eMFaktPerc2GRek-long", "decimal", BigDecimal.class,5, 2, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMFaktuurkode", "eMFaktuurkode", "eMFaktuurkode-short", "eMFaktuurkode-long", "text", String.class,5, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMKorrektiekodeDC", "eMKorrektiekodeDC", "eMKorrektiekodeDC-short", "eMKorrektiekodeDC-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAdministratie", "eMAdministratie", "eMAdministratie-short", "eMAdministratie-long", "text", String.class,5, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwijkendeKoers", "eMAfwijkendeKoers", "eMAfwijkendeKoers-short", "eMAfwijkendeKoers-long", "decimal", BigDecimal.class,10, 6, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwRelBGVolgnr", "eMAfwRelBGVolgnr", "eMAfwRelBGVolgnr-short", "eMAfwRelBGVolgnr-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwijkendePeriode", "eMAfwijkendePeriode", "eMAfwijkendePeriode-short", "eMAfwijkendePeriode-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMFaktDatum", "eMFaktDatum", "eMFaktDatum-short", "eMFaktDatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMIndividueel8", "eMIndividueel8", "eMIndividueel8-short", "eMIndividueel8-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMVolgnummer", "eMVolgnummer", "eMVolgnummer-short", "eMVolgnummer-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMPeriodeVerdelenTM", "eMPeriodeVerdelenTM", "eMPeriodeVerdelenTM-short", "eMPeriodeVerdelenTM-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwAdministratie", "eMAfwAdministratie", "eMAfwAdministratie-short", "eMAfwAdministratie-long", "text", String.class,5, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMKostendrager", "eMKostendrager", "eMKostendrager-short", "eMKostendrager-long", "text", String.class,9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMTellingAantal", "eMTellingAantal", "eMTellingAantal-short", "eMTellingAantal-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMMutatieBlokkade", "eMMutatieBlokkade", "eMMutatieBlokkade-short", "eMMutatieBlokkade-long", "text", String.class,4, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMIndividueel7", "eMIndividueel7", "eMIndividueel7-short", "eMIndividueel7-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMIndividueel1", "eMIndividueel1", "eMIndividueel1-short", "eMIndividueel1-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMFaktAanduidingExt", "eMFaktAanduidingExt", "eMFaktAanduidingExt-short", "eMFaktAanduidingExt-long", "text", String.class,12, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMIndividueel6", "eMIndividueel6", "eMIndividueel6-short", "eMIndividueel6-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwijkendBoekjaar", "eMAfwijkendBoekjaar", "eMAfwijkendBoekjaar-short", "eMAfwijkendBoekjaar-long", "text", String.class,4, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBedragVreemdGeld", "eMBedragVreemdGeld", "eMBedragVreemdGeld-short", "eMBedragVreemdGeld-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMAfwToerekPerc", "eMAfwToerekPerc", "eMAfwToerekPerc-short", "eMAfwToerekPerc-long", "decimal", BigDecimal.class,5, 2, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMTransaktienummer", "eMTransaktienummer", "eMTransaktienummer-short", "eMTransaktienummer-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMSchermnummer", "eMSchermnummer", "eMSchermnummer-short", "eMSchermnummer-long", "text", String.class,2, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMValuta", "eMValuta", "eMValuta-short", "eMValuta-long", "text", String.class,4, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMKostenplaats", "eMKostenplaats", "eMKostenplaats-short", "eMKostenplaats-long", "text", String.class,9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBoekingsperiode", "eMBoekingsperiode", "eMBoekingsperiode-short", "eMBoekingsperiode-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMKoersverschil", "eMKoersverschil", "eMKoersverschil-short", "eMKoersverschil-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBankkode", "eMBankkode", "eMBankkode-short", "eMBankkode-long", "text", String.class,4, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMValutadatum", "eMValutadatum", "eMValutadatum-short", "eMValutadatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMBlokkeerAutoBet", "eMBlokkeerAutoBet", "eMBlokkeerAutoBet-short", "eMBlokkeerAutoBet-long", "text", String.class,1, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMIndividueel4", "eMIndividueel4", "eMIndividueel4-short", "eMIndividueel4-long", "text", String.class,15, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMRelatie", "eMRelatie", "eMRelatie-short", "eMRelatie-long", "text", String.class,9, 0, null, "false", "false", "false", "mixed",false, false, null,null),
			new FieldMetaImpl("eMReserve", "eMReserve", "eMReserve-short", "eMReserve-long", "text", String.class,30, 0, null, "false", "false", "false", "mixed",false, false, null,null),
		};
		
	/**
	 * Returns the shared static array without a copy; changes made by callers would be seen by
	 * every instance.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}
	
	public Class getClassType() {
		return ExterneMutatie.class;
	}

	/**
	 * Name and description both point to objId, which is the key rather than an entry in
	 * attributes, so generic code labels objects by their key value.
	 */
	public String getNameField() {
		return "objId";
	}

	public String getDescriptionField() {
		return "objId";
	}

	/**
	 * Text keys for the entity label and its short and description forms; they follow the same
	 * "-short" and "-description" suffix pattern as the field keys.
	 */
	public String getTextKey() {
		return "externe--mutatie";
	}
	
	public String getTextKeyShort() {
		return "externe--mutatie-short";
	}
	
	public String getTextKeyDescription() {
		return "externe--mutatie-description";
	}
	
	/**
	 * Linear, case-sensitive search on getName over attributes, returning the first match. A null
	 * name or an unknown name gives null. For example, "eMBedrag" finds the long entry, while
	 * "EM_Bedrag" and "objId" return null.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes == null|| name == null) return null;
		for (int i = 0; i < attributes.length; i++) {
			if (name.equals(attributes[i].getName())) {
				return attributes[i];
			}
		}
		return null;
	}
	
}
