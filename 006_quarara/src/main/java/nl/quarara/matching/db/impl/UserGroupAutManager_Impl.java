/*
 * Persists user group authorization rows: one manager per DBData is kept in a static table, and it
 * creates, finds, deletes and queries rows of the table described by the shared
 * PersistenceMetaData. A lookup by key checks the shared cache first and otherwise runs a prepared
 * SELECT. Rows are turned into business objects through getBusinessObject, which reads and fills
 * the cache under the same key format as getCachedObjectByPrimaryKey. Object queries go through
 * QueryImplementation.execute with a short code, and each caller casts the result to the shape it
 * expects: one object, a collection, an iterator, a DOM document, a fragment or a list of
 * fragments. Static metadata (key names, attribute descriptions, label keys) describes the type to
 * ExecutableQuery users.
 */
package nl.quarara.matching.db.impl;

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
import nl.quarara.matching.db.UserGroupAut;
import nl.quarara.matching.db.UserGroupAutDataBean;
import nl.quarara.matching.db.UserGroupAutManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * All state except dbd is static and shared by every instance, so instances differ only in which
 * database (DBData) they address.
 */
public class UserGroupAutManager_Impl extends BusinessObjectManager implements UserGroupAutManager {

	private static final String APPLICATION = "mm";

	/**
	 * Shared by every instance to create the throwaway Documents that hold XML results.
	 */
	private static DOMImplementation	domImplementation	= DBConfig.getDOMImplementation();

	private static AttributeAccessor	generalAccessor		= new AttributeAccessor();

	private static boolean				verbose				= Log.debug();

	/**
	 * Maps logical attribute names such as "UserGroupId" to table and column names for a given
	 * provider. It is static so that the static addBOFieldsToElement can use it without an
	 * instance.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataUserGroupAut.getInstance();

	/**
	 * Keyed by DBData, so whether two DBData values share a manager depends on DBData's equals and
	 * hashCode.
	 */
	private static Hashtable			instances			= new Hashtable();

	private DBData						dbd;

	/**
	 * Private, so getInstance is the only way to obtain a manager.
	 */
	private UserGroupAutManager_Impl(DBData dbData) {
		this.dbd = dbData;
	}

	public static UserGroupAutManager getInstance() {
		// Uses the default DBData registered for application "mm".
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	public static UserGroupAutManager getInstance(DBData dbd) {
		// A null key could not be stored in the Hashtable anyway, so it is rejected with a clearer
		// message.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		// Reuses the manager already registered for this DBData; a new one is created and
		// registered only on the first request.
		UserGroupAutManager_Impl	inst = (UserGroupAutManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new UserGroupAutManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return this.dbd;
	}

	public UserGroupAut create(UserGroupAutDataBean bean) throws Exception {
		// Builds the object from the bean and calls assureStorage on it before handing it out; add
		// does the same but returns nothing.
		UserGroupAut_Impl impl = new UserGroupAut_Impl(this.dbd, bean);
		impl.assureStorage();
		return impl;
	}

	public UserGroupAut create(String _userGroupId) throws Exception {
		UserGroupAut_Impl obj = new UserGroupAut_Impl(this.dbd, _userGroupId);
		obj.assureStorage();
		return obj;
	}

	private String getPK(ResultSet rs) throws Exception {
		ConnectionProvider 	provider = getConnectionProvider();
		provider.getDBMapping();

		// Reads the key column by the provider-specific column name rather than by position.
		String	pk = rs.getString(pmd.getFieldName("UserGroupId", provider));
		return pk;
	}

	public UserGroupAut findOrCreate(String _userGroupId ) throws Exception {
		UserGroupAut obj;
		try {
			// findByPrimaryKey returns a cached object when there is one, so the database is not
			// queried in that case.
			obj = findByPrimaryKey(_userGroupId );
		} catch (FinderException e) {
			obj = create(_userGroupId );
		}
		return obj;
	}

	public void add(UserGroupAutDataBean bean) throws Exception {
		UserGroupAut_Impl impl = new UserGroupAut_Impl(this.dbd, bean);
		impl.assureStorage();
	}

	public void removeByPrimaryKey(String _userGroupId ) throws Exception {
		ConnectionProvider 	provider = getConnectionProvider();
		provider.getDBMapping();

		// Looked up before the delete so it can be passed to the transaction for its connection
		// and be evicted from the cache once the row is gone; it is null when the row is not
		// cached.
		UserGroupAut cachedObject = getCachedObjectByPrimaryKey(_userGroupId );

		DBConnection	dbc;
		// Inside an AtomicDBTransaction the connection is taken from the transaction for the
		// cached object; otherwise a plain connection is taken from the provider.
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}

		String pskey="nl.quarara.matching.db.UserGroupAut.removeByPrimaryKey";
		try {
			PreparedStatement	prep = dbc.getPreparedStatement(pskey);

			// Prepared statements are kept on each connection under pskey, so the DELETE text is
			// built only the first time on that connection. The table name carries the provider
			// prefix.
			if (prep == null) {
				// statement not prepared yet on this connection, create it
				prep = dbc.getPreparedStatement(pskey,
				" DELETE" +
				" FROM " + provider.getPrefix() + pmd.getTableName(provider) +
				" WHERE " +
				pmd.getFieldName("UserGroupId", provider) + "=?");
			}
			prep.setString(1, _userGroupId );
			int x = prep.executeUpdate();
			// Zero affected rows means the key did not exist; the exception is thrown before the
			// cache is touched.
			if (x == 0) {
				 throw new RemoveException("Key not found");
			}

			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException failures are rethrown without logging; other SQL failures are logged
			// and then rethrown.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on every path, success or failure.
			provider.returnConnection(dbc);
		}
	}

	public UserGroupAut findByPrimaryKey(String _userGroupId ) throws Exception {
		UserGroupAut userGroupAut = getCachedObjectByPrimaryKey(_userGroupId );
		if (userGroupAut != null) {
			return userGroupAut;
		}

		ResultSet 			rs = null;
		try {
			// getResultSet has already moved to the matching row, so getBusinessObject reads the
			// current row without calling next.
			rs = getResultSet(_userGroupId );
			return (UserGroupAut) getBusinessObject(rs);

		} finally {
			// The result set from getResultSet is owned by this caller and is closed here whether
			// or not conversion succeeded. A failure to close is only logged, so it cannot hide
			// the object or the original exception.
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
	 * Returns a result set already positioned on the row with this key; the caller must close it.
	 * Like the other methods here, it calls getDBMapping and discards the result before looking up
	 * names.
	 */
	public ResultSet getResultSet(String _userGroupId ) throws Exception {
		ResultSet 			rs = null;
		String pskey="nl.quarara.matching.db.UserGroupAut.findByPrimaryKey1";
		Object key=null;
		ConnectionProvider 	provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection		 dbc = provider.getConnection();

		try {
			PreparedStatement	prep = dbc.getPreparedStatement(pskey);

			if (prep == null) {
				// statement not prepared yet on this connection, create it
				prep = dbc.getPreparedStatement(pskey,
				" SELECT " + " *" +
				" FROM " + provider.getPrefix() + pmd.getTableName(provider) +
				" WHERE " +
				pmd.getFieldName("UserGroupId", provider) + "=?");
			}
			prep.setString(1, _userGroupId );
			prep.executeQuery();
			rs = prep.getResultSet();
			// With no matching row the set is closed and FinderException is thrown; findOrCreate
			// relies on this exception type.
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

	public UserGroupAut getCachedObjectByPrimaryKey(String _userGroupId ) throws Exception {
		Cache				cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// Key format is "-2001036433_" + DB id + "|" + user group id, so DB id 3 and id "ADMIN"
		// give "-2001036433_3|ADMIN". It must stay identical to the key built in
		// getBusinessObject, or cache hits are missed.
		Object	cached = cache.get(new String("-2001036433_"+dbd.getDBId()+ "|" +_userGroupId ));
		return (UserGroupAut) cached;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Both clauses use object attribute names and are translated together as one string. For
	 * example, setClause "a=1" and whereClause "b=2" become "UPDATE " + prefix + table + " SET " +
	 * translate("a=1 WHERE b=2"). Returns the affected row count.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {

		ConnectionProvider 	provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection		 dbc = provider.getConnection();

		try {
			String	update = "UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+
				QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	public int generalDelete(String whereClause) throws Exception {

		ConnectionProvider 	provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection		 dbc = provider.getConnection();

		try {
			// The where clause is translated from attribute names to column names before it is
			// appended; the affected row count is returned.
			String delete = "DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}

	}

	public UserGroupAut getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create();
		}
		// The caller's limit is saved because the query object is changed in place.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);

		try {
			return (UserGroupAut) ((QueryImplementation)query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			// Restoring in finally leaves the caller's query with its original limit even when
			// execution fails.
			query.setMaxObjects(prevMax);
		}

	}

	public Collection getCollection(Query query) throws Exception {
			if (query == null) {
			// With no query, a default one is built for this manager. The short code passed to
			// execute (-1 here, -2 to -5 in the methods below) selects the result shape that each
			// method casts to.
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) -1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) -3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	protected Collection getCollection(ResultSet rs) throws Exception {

		// Adds every remaining row of the result set, each one going through the cache via
		// getBusinessObject.
		ArrayListImpl	impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The root element is "data"; each row becomes a "usergroupaut" child.
		Document 			document = domImplementation.createDocument("", "data", null);
		Element 			root = document.getDocumentElement();

		collectResultElements(resultSet, root, getConnectionProvider());

		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document 			document = domImplementation.createDocument("", "data", null);
		// The fragment belongs to a new Document whose "data" root is left unused; only the
		// fragment is returned.
		DocumentFragment	documentFragment = document.createDocumentFragment();

		collectResultElements(resultSet, documentFragment, getConnectionProvider());

		return documentFragment;
	}

	/**
	 * One fragment per row, all created by the same Document, each holding one "usergroupaut"
	 * element.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider 	provider = getConnectionProvider();
		Document 			document = domImplementation.createDocument("", "data", null);
		ArrayListImpl 		impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment	documentFragment = document.createDocumentFragment();
			Node	 			rec = documentFragment.appendChild(document.createElement("usergroupaut"));

			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl	impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// Set to 0 after filling so iteration starts at the first element.
		impl.pointer = 0;
		return impl;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache				cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider 	provider = getConnectionProvider();
			// Reads the key column of the current row and builds the same key format as
			// getCachedObjectByPrimaryKey, so a hit returns the already cached object instead of a
			// second copy.
			Object	cached = cache.get(new String("-2001036433_"+dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("UserGroupId", provider) )));
			if (cached != null) {
				return cached;
			}
		}

		// On a miss, or with no cache, a new object is built from the current row and passed to
		// DBPersistenceManager.cache, whose return value is handed back.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new UserGroupAut_Impl(this.dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {

		Document doc = root.getOwnerDocument();

		// Walks every remaining row and appends one "usergroupaut" element per row to root, which
		// may be a document element or a fragment.
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("usergroupaut"));

			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Static so callers with only a result set row and a provider can render it. The user group id
	 * is trimmed and added as CDATA only when something is left: "  G1 " becomes "G1", and "   "
	 * adds no element.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document			doc = rec.getOwnerDocument();
		Object              value = null;
		String              s = null;
		if ((s = rs.getString(pmd.getFieldName("UserGroupId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("usergroupid")).appendChild(doc.createCDATASection(s));
		}
		// Each binary column adds an element, its bytes as Base64 text, only when it is non-null
		// and not empty. A missing column produces no empty element.
		if ((value = rs.getBytes(pmd.getFieldName("AutMatchSource", provider))) != null && (s = java.util.Base64.getEncoder().encodeToString((byte[]) value)).length() > 0) {
			rec.appendChild(doc.createElement("autmatchsource")).appendChild(doc.createTextNode(s));
		}
		if ((value = rs.getBytes(pmd.getFieldName("AutMenu", provider))) != null && (s = java.util.Base64.getEncoder().encodeToString((byte[]) value)).length() > 0) {
			rec.appendChild(doc.createElement("autmenu")).appendChild(doc.createTextNode(s));
		}
		if ((value = rs.getBytes(pmd.getFieldName("AutButton", provider))) != null && (s = java.util.Base64.getEncoder().encodeToString((byte[]) value)).length() > 0) {
			rec.appendChild(doc.createElement("autbutton")).appendChild(doc.createTextNode(s));
		}
	}

	/**
	 * For Vegas Usage
	 */

	public ExecutableQuery getExecutableQuery() {
		// Returns a query bound to this manager.
		return QueryFactory.create(this);
	}

	/**
	 * The one key attribute name; it matches the first entry of attributes.
	 */
	static final String[] keys = {"userGroupId"};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Describes the four attributes, one per column that addBOFieldsToElement writes. getAttribute
	 * searches this array by name, so each name must be unique.
	 */
	static final AttributeMeta[] attributes = {
		new FieldMetaImpl(
			"userGroupId" // name
			, "Label.user-group-id" // textKey
			, "Label.user-group-id-short" // shortTextKey
			, "Label.user-group-id-description" // descriptionKey
			, "text" // renderType
			, (Class) java.lang.String.class // clazz
			, 10 // size
			, 0 // span
			, null // parent
			, "false" // mandatory
			, "false" // hidden
			, "false" // repetitive
			, "mixed" // widthType
			, false // freeWidth
			, false // firstPartOfPK
			, null // value
			, null // hyperlink
		)
		,
		new FieldMetaImpl(
			"autMatchSource" // name
			, "Label.aut-match-source" // textKey
			, "Label.aut-match-source-short" // shortTextKey
			, "Label.aut-match-source-description" // descriptionKey
			, "object" // renderType
			, (Class) java.lang.String.class // clazz
			, 0 // size
			, 0 // span
			, null // parent
			, "false" // mandatory
			, "false" // hidden
			, "false" // repetitive
			, "" // widthType
			, false // freeWidth
			, false // firstPartOfPK
			, null // value
			, null // hyperlink
		)
		,
		new FieldMetaImpl(
			"autMenu" // name
			, "Label.aut-menu" // textKey
			, "Label.aut-menu-short" // shortTextKey
			, "Label.aut-menu-description" // descriptionKey
			, "object" // renderType
			, (Class) java.lang.String.class // clazz
			, 0 // size
			, 0 // span
			, null // parent
			, "false" // mandatory
			, "false" // hidden
			, "false" // repetitive
			, "" // widthType
			, false // freeWidth
			, false // firstPartOfPK
			, null // value
			, null // hyperlink
		)
		,
		new FieldMetaImpl(
			"autButton" // name
			, "Label.aut-button" // textKey
			, "Label.aut-button-short" // shortTextKey
			, "Label.aut-button-description" // descriptionKey
			, "object" // renderType
			, (Class) java.lang.String.class // clazz
			, 0 // size
			, 0 // span
			, null // parent
			, "false" // mandatory
			, "false" // hidden
			, "false" // repetitive
			, "" // widthType
			, false // freeWidth
			, false // firstPartOfPK
			, null // value
			, null // hyperlink
		)
	};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return UserGroupAut.class;
	}

	/**
	 * The name field and the description field are both the key attribute.
	 */
	public String getNameField() {
		return "userGroupId";
	}

	public String getDescriptionField() {
		return "userGroupId";
	}

	public String getTextKey() {
		return "Label.user-group-aut";
	}

	public String getTextKeyShort() {
		return "Label.user-group-aut-short";
	}

	public String getTextKeyDescription() {
		return "Label.user-group-aut-description";
	}

	/**
	 * Linear scan with an exact, case-sensitive match on name: "autMenu" returns the third entry
	 * and "AutMenu" returns null. A null name or no match also gives null.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes != null && name != null) {
			for (int i = 0; i < attributes.length; i++) {
				if (name.equals(attributes[i].getName())) {
					return attributes[i];
				}
			}
		} else {
			return null;
		}
		return null;
	}
}
