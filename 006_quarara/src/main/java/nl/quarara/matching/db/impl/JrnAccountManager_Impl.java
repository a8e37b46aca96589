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
import nl.quarara.matching.db.JrnAccount;
import nl.quarara.matching.db.JrnAccountDataBean;
import nl.quarara.matching.db.JrnAccountManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JrnAccountManager_Impl extends BusinessObjectManager implements JrnAccountManager {

	// Private constants
	private static final String APPLICATION = "mm";

	private static DOMImplementation domImplementation  = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();  
	private static PersistenceMetaData pmd = PersistenceMetaDataJrnAccount.getInstance();

	
	private static Hashtable instances = new Hashtable();

	private DBData dbd;
	/**
	 * Private constructor.
	 *
	 * @param	dbData					DBData object.
	 */
	private JrnAccountManager_Impl(DBData dbData) {
		this.dbd = dbData;
	}

	/**
	 * Returns (a reference to) an instance of this manager, using the default connection.
	 *
	 * @return	JrnAccountManager
	 */
	public static JrnAccountManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns (a reference to) an instance of this manager, using connection data from the specified DBData object
	 *
	 * @param	dbd					DBData object.
	 * @return	JrnAccountManager
	 */
	public static JrnAccountManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		} else {
			// One manager per DBData, keyed by the DBData object itself; Hashtable keeps
			// concurrent get and put individually synchronized, though two threads may still each
			// create an instance for a new key.
			JrnAccountManager_Impl inst = (JrnAccountManager_Impl) instances.get(dbd);
			if (inst == null) {
				inst = new JrnAccountManager_Impl(dbd);
				instances.put(dbd, inst);
			}
			return inst;
		}
	}

	/**
		* Returns the DBData object associated with this Manager
		*
		* @return DBData
		*/
	public DBData getDBData() {
		return this.dbd;
	}

	/**
	 * Creates and returns a persistent instance of JrnAccount based on a data bean, ie instance of JrnAccountDataBean.
	 *
	 * @param	bean					The data bean
	 * @return	JrnAccount				Reference to the newly created bo.
	 * @exception	Exception
	 */
	public JrnAccount create(JrnAccountDataBean bean)
	throws Exception
	{
		JrnAccount_Impl impl = new JrnAccount_Impl(dbd, bean);
		impl.assureStorage();
		return (JrnAccount) impl;
	}
	/**
	 * Creates and returns a persistent instance of JrnAccount 
	 *
	 * @param	_id		Id 
	 * @return	JrnAccount				Reference to the newly created bo.
	 * @exception	Exception
	 */
	public JrnAccount create(String _id)
	throws Exception
	{
		JrnAccount_Impl obj = new JrnAccount_Impl(dbd, _id);
		obj.assureStorage();
		return (JrnAccount)obj;
	}

	
	private String getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		String inst = rs.getString(pmd.getFieldName("Id", provider));
		return inst;
	}
	/**
	 * Returns the JrnAccount having the specified primary key, creating it if it does not exist.
	 *
	 * @param	_id		Id 
	 * @return	JrnAccount				Reference to the found or newly created bo.
	 * @exception	Exception
	 */
	public JrnAccount findOrCreate(String _id)
	throws Exception
	{
		JrnAccount obj = null;
		try  {
			// Any FinderException, not only a missing key, leads to a create attempt; other
			// exceptions propagate unchanged.
			obj = findByPrimaryKey(_id);
		}
		catch (FinderException e) {
			obj =  create(_id);
		}
		return obj;
	}
	/**
	 * Creates a persistent instance of JrnAccount using a data bean.
	 *
	 * @param	inst		The data bean.
	 * @exception	Exception
	 */
	public void add(JrnAccountDataBean inst) throws Exception {
		JrnAccount_Impl impl = new JrnAccount_Impl(dbd, inst);
		impl.assureStorage();
}

	/**
	 * Removes the JrnAccount having the specified primary key.
	 *
	 * @param	_id	String
	 *
	 * @exception	Exception
	 */
	public void removeByPrimaryKey(String _id)
	throws Exception	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		JrnAccount cachedObject = getCachedObjectByPrimaryKey(_id);


		DBConnection dbc;
		// Inside an atomic transaction the delete must run on the connection that holds the
		// transaction, so the cached object is passed to pick it; otherwise any pooled connection
		// is used.
		if(provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		String pskey ="nl.quarara.matching.db.JrnAccount.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// Prepared statements are cached per connection under pskey, so the SQL text is only
			// built the first time this connection runs the statement.
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey, " DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+ " WHERE " +pmd.getFieldName("Id", provider)+"=?");
			}
			prep.setString(1, _id);
			int x = prep.executeUpdate();
			// Zero affected rows means no record had this key, reported as a RemoveException
			// rather than a silent no-op.
			if (x==0) {
				throw new RemoveException("Key not found");
			}
			// The cached instance is evicted only after the delete succeeded, so a failed delete
			// leaves the cache consistent with the table.
			if(cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException is a SQLException subtype already reported by the framework, so only
			// plain driver errors are logged before rethrowing.
			if (!((Object) e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection is returned on every path, including the RemoveException thrown
			// above.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Returns (a reference to) the JrnAccount having the specified primary key
	 *
	 * @param	_id	String
	 *
	 * @return	JrnAccount		Reference to the JrnAccount.
	 *
	 * @exception	Exception
	 */
	public JrnAccount findByPrimaryKey(String _id)
	throws Exception	{
		JrnAccount jrnAccount = getCachedObjectByPrimaryKey(_id);
		if (jrnAccount != null) {
			return jrnAccount;
		}
		ResultSet rs = null;
		try {
			rs = getResultSet(_id);
			return (JrnAccount) getBusinessObject(rs);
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

	public ResultSet getResultSet(String _id) throws Exception {
		ResultSet rs = null;
		String pskey ="nl.quarara.matching.db.JrnAccount.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM "+provider.getPrefix()+pmd.getTableName(provider)+ " WHERE " +pmd.getFieldName("Id", provider)+"=?");
			}
			prep.setString(1, _id);
			prep.executeQuery();
			rs = prep.getResultSet();
			// A missing row surfaces as FinderException, which findOrCreate relies on to decide to
			// create the record.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}



		} catch (SQLException e) {
			if (!((Object) e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		// The result set is returned after its connection has been handed back to the provider, so
		// callers must read and close it promptly; the row cursor is already on the matching
		// record because next() was called here.
		return rs;
	}

	/*
	 * Returns the JrnAccount_Impl from the cache, if present
	 */
	public JrnAccount getCachedObjectByPrimaryKey(String _id) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// The cache key must match the one built in getBusinessObject: type prefix, database
		// id, "|" and primary key, so a key "A1" in database 3 gives "-218578262_3|A1".
		// Changing either format makes lookups miss and creates duplicate objects.
		Object o = cache.get(new String("-218578262_"+dbd.getDBId()+ "|" +_id));
		return (JrnAccount) o;
	}

	/*
	 * Returns the ConnectionProvider
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}
	/*
	 * Returns the PersistenceMetaData
	 */
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			// The set and where clauses are object-level expressions translated together into
			// column names; whereClause is always appended, so callers must supply one.
			String update = "UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		}
		finally {
			provider.returnConnection(dbc);
		}
	}

	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String delete = "DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		}
		finally {
			provider.returnConnection(dbc);
		}
	}

	public JrnAccount getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create();
		}
		// The caller's query is temporarily limited to one object and its previous limit restored
		// in finally, so the same query can be reused afterwards.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// The short code selects the result form: 0 single object, -1 collection, -2 list
			// iterator, -3 document, -4 fragment, -5 list of fragments.
			return (JrnAccount)  ((QueryImplementation) query).execute(this, (short) 0);
		} catch(Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	public Collection getCollection(Query query) throws Exception {
		Collection result = null;
		if (query == null) {
			// Without a query every record is fetched, in pages of at most 1000 objects as passed
			// to the factory.
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		result = (Collection) queryImpl.execute(this, (short) -1);
		return result;
	}

	public ListIterator getListIterator(Query query) throws Exception {
		ListIterator result = null;
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		result = (ListIterator) queryImpl.execute(this, (short) -2);
		return (ListIterator) result;
	}

	public Document getDocument(Query query) throws Exception {
		Document result = null;
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		result = (Document) queryImpl.execute(this, (short) -3);
		return result;
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		DocumentFragment result = null;
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		result = (DocumentFragment) queryImpl.execute(this, (short) -4);
		return result;
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		ArrayList result = null;
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		result = (ArrayList) queryImpl.execute(this, (short) -5);
		return result;
	}

	/**
	 * Returns a collection of JrnAccount impl objects for the specified
	 * result set.
	 *
	 * @param	rs						The ResultSet to get the data from.
	 *
	 * @return	Collection				The collection of objects
	 *
	 * @exception	Exception
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return (Collection) impl;
	}

	/**
	 * Returns a document containing nodes for the specified
	 * result set.
	 *
	 * @param	resultSet				The ResultSet to get the data from.
	 *
	 * @return	Document				The document with a node per record
	 *
	 * @exception	Exception
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	/**
	 * Returns a document fragment containing nodes for the specified
	 * result set.
	 *
	 * @param	resultSet				The ResultSet to get the data from.
	 *
	 * @return	DocumentFragment		The fragment with a node per record
	 *
	 * @exception	Exception
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Returns an arraylist of documentfragments for the specified
	 * result set, one fragment per record.
	 *
	 * @param	resultSet				The ResultSet to get the data from.
	 *
	 * @return	ArrayList				The list of document fragments
	 *
	 * @exception	Exception
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			// Each record gets its own fragment, but all fragments share one owner document so
			// their nodes stay compatible.
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("jrnaccount"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return (ArrayList) impl;
	}

	/**
	 * Returns a list iterator of JrnAccount impl objects for the specified
	 * result set.
	 *
	 * @param	rs						The ResultSet to get the data from.
	 *
	 * @return	ListIterator			The ListIterator of JrnAccount objects.
	 *
	 * @exception	Exception
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// The iterator is filled through add, which moves its position, so it is reset to the
		// start before being handed out.
		impl.pointer = 0;
		return (ListIterator) impl;
	}

	/**
	 * Returns a JrnAccount object, either through a constructor based on the current resultset,
	 * or using the cache.
	 *
	 * @param   rs					The ResultSet to get data from
	 *
	 * @return	JrnAccount			Reference to the JrnAccount object.
	 * @exception	Exception
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			// Cache key: type prefix, database id and primary key of the current record
			ConnectionProvider provider = getConnectionProvider();
			// Same key layout as getCachedObjectByPrimaryKey; the id is read with getObject here
			// and getString there, so both must render the key identically for cached objects to
			// be found.
			Object o = cache.get(new String("-218578262_"+dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("Id", provider))));
			if (o != null) {
				return o;
			}
		}
		// A freshly built object is put in the cache so that later reads of the same record, in
		// this or another query, return this same instance.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	/**
	 * Returns a JrnAccount object, using the resultset as input for the jdbcImpl class
	 *
	 * @param   rs					The ResultSet to get data from
	 *
	 * @return	JrnAccount			Reference to the JrnAccount object.
	 * @exception	Exception
	 */
	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new JrnAccount_Impl(dbd, rs);
	}

	/**
	 * Adds the result from the current record for each business object to the root
	 *
	 * @param	rs					The ResultSet to get data from
	 * @param   root				The Node to add the records to.
	 * @param   provider			The ConnectionProvider used for the field mapping.
	 *
	 * @exception	Exception
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("jrnaccount"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		// Local variables
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		//First Id
		if ((s = rs.getString(pmd.getFieldName("Id", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("id")).appendChild(doc.createCDATASection(s));
		}

		// Then Description
		if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
		}

	}	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	static final String[] keys = {"id"};
	public String[] getKeyNames() {
		return keys;
	} 
	static final AttributeMeta[] attributes = {
		new FieldMetaImpl("id", "Label.id", "Label.id-short", "Label.id-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),new FieldMetaImpl("description", "Label.description", "Label.description-short", "Label.description-description", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null)
	};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}
	public Class getClassType() {
		return JrnAccount.class;
	} 

	public String getNameField() {
		return "id";
	}
	/**
	 * The id doubles as the description field, so displays show the key rather than the
	 * description column.
	 */
	public String getDescriptionField() {
		return "id";
	}

	public String getTextKey() {
		return "Label.jrn-account";
	}
	public String getTextKeyShort() {
		return "Label.jrn-account-short";
	}
	public String getTextKeyDescription() {
		return "Label.jrn-account-description";
	}
 
	public AttributeMeta getAttribute(String name) {
		// Returns null for an unknown or null name instead of throwing.
		if (attributes == null || name == null) {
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
