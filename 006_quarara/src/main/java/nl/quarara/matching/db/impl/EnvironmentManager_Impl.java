/*
 * Stores and loads Environment rows keyed by a single string column, MMDtaLib, and keeps one
 * manager for each DBData in a static table. A lookup by key first tries the shared cache under a
 * key made of a fixed id, the database id and the key value. On a miss it runs a prepared SELECT,
 * turns the row into an Environment_Impl and passes it through DBPersistenceManager.cache.
 * Query-based reads hand the Query to QueryImplementation.execute with a mode code, and the
 * protected ResultSet methods build the matching object lists or DOM "environment" elements. Each
 * database call takes a connection from the provider and returns it in a finally block.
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
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentDataBean;
import nl.quarara.matching.db.EnvironmentManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EnvironmentManager_Impl extends BusinessObjectManager implements EnvironmentManager {
  private static final String APPLICATION = "mm";
  /**
   * Shared by all managers; it builds the Document objects for the DOM-shaped results.
   */
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();
  /**
   * Maps logical names such as "MMDtaLib" to table and column names for a given provider; it is
   * shared across every DBData.
   */
  private static PersistenceMetaData pmd = PersistenceMetaDataEnvironment.getInstance();
  /**
   * Maps each DBData to its manager, so whether two callers share a manager depends on how DBData
   * compares as a Hashtable key.
   */
  private static Hashtable instances = new Hashtable();
  private DBData dbd;
  private EnvironmentManager_Impl(DBData dbData) {
    this.dbd = dbData;
  }
  /**
   * Uses the default DBData for the "mm" application.
   */
  public static EnvironmentManager getInstance() {
    return EnvironmentManager_Impl.getInstance(DBData.getDefaultDBData(APPLICATION));
  }
  /**
   * A null DBData is rejected. The first call for a DBData creates and registers its manager, and
   * later calls get that same manager back.
   */
  public static EnvironmentManager getInstance(DBData _dbd) {
    if (_dbd == null) {
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    }
    EnvironmentManager_Impl inst = (EnvironmentManager_Impl) instances.get(_dbd);
    if (inst == null) {
      inst = new EnvironmentManager_Impl(_dbd);
      instances.put(_dbd, inst);
    }
    return inst;
  }
  public DBData getDBData() {
    return (this.dbd);
  }
  /**
   * The object is returned only after assureStorage completes; if assureStorage throws, the
   * exception propagates and nothing is returned.
   */
  public Environment create(EnvironmentDataBean inst) throws Exception {
    Environment_Impl obj = new Environment_Impl(this.dbd, inst);
    obj.assureStorage();
    return ((Environment) obj);
  }
  public Environment create(String _mMDtaLib
  ) throws Exception {
    Environment_Impl obj = new Environment_Impl(this.dbd, _mMDtaLib
    );
    obj.assureStorage();
    return ((Environment) obj);
  }
  /**
   * getDBMapping is called before resolving a column name through pmd, as in every method here
   * that uses pmd with a provider; its return value is ignored.
   */
  private String getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    String _mMDtaLib = rs.getString(pmd.getFieldName("MMDtaLib", provider));
    return _mMDtaLib;
  }
  /**
   * findByPrimaryKey throws FinderException when no row matches, and only that exception leads to
   * create; any other exception propagates. A cache hit returns without touching the database.
   */
  public Environment findOrCreate(String _mMDtaLib)
      throws Exception {
    Environment obj;
    try {
      obj = findByPrimaryKey(_mMDtaLib);
    } catch (FinderException e) {
      obj = create(_mMDtaLib);
    }
    return (obj);
  }
  public void add(EnvironmentDataBean inst) throws Exception {
    Environment_Impl obj = new Environment_Impl(this.dbd, inst);
    obj.assureStorage();
  }
  /**
   * The cached object is looked up before the delete for two reasons: under an AtomicDBTransaction
   * the update connection is requested for it (it may be null if not cached), and after a
   * successful delete it is evicted from the cache.
   */
  public void removeByPrimaryKey(String _mMDtaLib
  ) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    Environment cachedObject = getCachedObjectByPrimaryKey(_mMDtaLib
    );
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction) {
      dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
    } else {
      dbc = provider.getConnection();
    }
    int x = 0;
    // The key names a prepared statement kept on the connection; only the first use on a
    // connection supplies the SQL text.
    String pskey = "nl.quarara.matching.db.Environment.removeByPrimaryKey";
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep = dbc.getPreparedStatement(
                pskey,
                " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MMDtaLib", provider) + "=?");
      }
      prep.setString(1, _mMDtaLib);
      x = prep.executeUpdate();
      // No deleted row means the key did not exist, so RemoveException is thrown and the cache is
      // left as it was.
      if (x == 0) {
        throw new RemoveException("Key not found");
      }
      if (cachedObject != null) {
        DBPersistenceManager.removeFromCache(cachedObject);
      }
    } catch (SQLException e) {
      // Every SQLException is rethrown, but only those that are not JSQLException are logged here.
      if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }
  /**
   * After a cache miss, getResultSet returns a result set already positioned on the matching row,
   * and getBusinessObject reads that row. The finally block closes the result set; a failure while
   * closing is logged and does not replace the result.
   */
  public Environment findByPrimaryKey(String _mMDtaLib
  ) throws Exception {
    Environment environment = getCachedObjectByPrimaryKey(_mMDtaLib
    );
    if (environment != null) {
      return environment;
    }
    ResultSet rs = null;
    try {
      rs = getResultSet(_mMDtaLib
      );
      return (Environment) getBusinessObject(rs);
    } finally {
      if (rs != null)
        try {
          rs.close();
        } catch (Exception e) {
          Log.error(e.getMessage());
        }
    }
  }
  /**
   * Returns the result set already moved to its first row, so callers must read the current row
   * rather than call next first. When nothing matches, the result set is closed and
   * FinderException is thrown. The connection goes back to the provider before the result set is
   * returned.
   */
  public ResultSet getResultSet(String _mMDtaLib
  ) throws Exception {
    ResultSet rs = null;
    String pskey = "nl.quarara.matching.db.Environment.findByPrimaryKey1";
    Object placeholder = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep = dbc.getPreparedStatement(
                pskey,
                " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MMDtaLib", provider) + "=?");
      }
      prep.setString(1, _mMDtaLib);
      prep.executeQuery();
      rs = prep.getResultSet();
      if (!rs.next()) {
        rs.close();
        throw new FinderException("Key not found");
      }
    } catch (SQLException e) {
      if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
    return rs;
  }
  public Environment getCachedObjectByPrimaryKey(String _mMDtaLib
  ) throws Exception {
    // Returns null when no cache is configured, which makes callers query the database.
    Cache cache = DBPersistenceManager.getCache();
    Object cached;
    if (cache == null) {
      return null;
    }
    // cache key: metadata id, database id and primary key
    cached = cache.get(new String("-1111847184_" + this.dbd.getDBId() + "|" + _mMDtaLib
    ));
    return (Environment) cached;
  }
  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(this.dbd);
  }
  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }
  /**
   * The set and where clauses are joined as "<set> WHERE <where>" and translated together, so both
   * may use object attribute names. For example, "description='x'" and "mMDtaLib='A'" become
   * "description='x' WHERE mMDtaLib='A'" before translation. Returns the number of affected rows.
   */
  public int generalUpdate(String setClause, String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
      int res = dbc.executeUpdate(update);
      return res;
    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }
  /**
   * The where clause is translated from attribute names to column names before it is appended;
   * returns the number of deleted rows.
   */
  public int generalDelete(String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
      int res = dbc.executeUpdate(delete);
      return res;
    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }
  /**
   * A null query is replaced with a default one. The limit is set to 1 only for this call and
   * restored in finally, so a caller's query keeps its own limit even if execute throws. Mode 0
   * asks for a single object.
   */
  public Environment getFirstObject(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create();
    }
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try {
      return (Environment) ((QueryImplementation) query).execute(this, (short) 0);
    } catch (Exception e) {
      throw e;
    } finally {
      query.setMaxObjects(prevMax);
    }
  }
  /**
   * Mode -1 gives a Collection; the sibling methods use -2 ListIterator, -3 Document, -4
   * DocumentFragment and -5 ArrayList of fragments, and each cast must match its mode. A null
   * query gets a default built with this manager and 1000.
   */
  public Collection getCollection(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (Collection) queryImpl.execute(this, (short) -1);
  }
  public ListIterator getListIterator(Query query)
      throws Exception {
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
  /**
   * These ResultSet builders read with next until the rows run out, so they expect a result set
   * positioned before its first row.
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
    ArrayListImpl impl = new ArrayListImpl();
    while (rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    return (Collection) impl;
  }
  /**
   * Returns a document with a "data" root holding one "environment" element per row.
   */
  protected Document getDocument(ResultSet resultSet) throws Exception {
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
   * All fragments come from one shared Document, but each row gets its own fragment, so the list
   * holds one fragment per row.
   */
  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    ArrayListImpl impl = new ArrayListImpl();
    while (resultSet.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("environment"));
      EnvironmentManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
      impl.add(documentFragment);
    }
    return impl;
  }
  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIteratorImpl impl = new ListIteratorImpl();
    while (rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    // The pointer is reset after filling, so iteration starts at the first element.
    impl.pointer = 0;
    return (ListIterator) impl;
  }
  /**
   * The cache key is built from the row's key column with the same format as
   * getCachedObjectByPrimaryKey, so an object already cached is reused rather than built again. On
   * a miss, or when there is no cache, a new Environment_Impl is built from the current row and
   * whatever DBPersistenceManager.cache returns is handed back.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    Object cached;
    if (cache != null) {
      ConnectionProvider provider = getConnectionProvider();
      cached = cache.get(new String("-1111847184_" + this.dbd.getDBId() + "|" +
              rs.getObject(pmd.getFieldName("MMDtaLib", provider)))
      );
      if (cached != null) {
        return cached;
      }
    }
    return DBPersistenceManager.cache(createBusinessObject(rs));
  }
  private Object createBusinessObject(ResultSet rs) throws Exception {
    return new Environment_Impl(dbd, rs);
  }
  /**
   * The owner document is taken from root, so this works both for a document's root element and
   * for a fragment.
   */
  private void collectResultElements(ResultSet rs, Node root,
                                     ConnectionProvider provider) throws Exception {
    Node rec;
    Document doc = root.getOwnerDocument();
    while (rs.next()) {
      rec = root.appendChild(doc.createElement("environment"));
      EnvironmentManager_Impl.addBOFieldsToElement(rs, rec, provider);
    }
  }
  /**
   * Each value is trimmed, and null or blank values add no element. For example, "  AB " produces
   * an "mmdtalib" element with CDATA "AB", while an all-space description produces no
   * "description" element.
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec,
                                          ConnectionProvider provider) throws Exception {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object obj = null;
    String s = null;
    if ((s = rs.getString(pmd.getFieldName("MMDtaLib", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("mmdtalib")).appendChild(doc.createCDATASection(s));
    }
    if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
    }
  }
  public ExecutableQuery getExecutableQuery() {
    return QueryFactory.create(this);
  }
  /**
   * Holds the single key attribute, which matches the first entry of attributes.
   */
  static final String[] keys = {
      "mMDtaLib"
  };
  public String[] getKeyNames() {
    return keys;
  }
  /**
   * Lists the key attribute first and description second; getAttribute searches them in this
   * order.
   */
  static final AttributeMeta[] attributes = {
      new FieldMetaImpl("mMDtaLib", "Label.m-m-dta-lib",
      "Label.m-m-dta-lib-short", "Label.m-m-dta-lib-description",
      "text", String.class, 10, 0, null, "false", "false", "false",
      "mixed", false, false, null, null),
      new FieldMetaImpl("description", "Label.description",
      "Label.description-short", "Label.description-description",
      "text", String.class, 50, 0, null, "false", "false", "false",
      "mixed", false, false, null, null)
  };
  public AttributeMeta[] getAttributes() {
    return attributes;
  }
  public Class getClassType() {
    return Environment.class;
  }
  public String getNameField() {
    return "mMDtaLib";
  }
  /**
   * Returns the same field as getNameField.
   */
  public String getDescriptionField() {
    return "mMDtaLib";
  }
  public String getTextKey() {
    return "Label.environment";
  }
  public String getTextKeyShort() {
    return "Label.environment-short";
  }
  public String getTextKeyDescription() {
    return "Label.environment-description";
  }
  /**
   * Does a linear search with an exact, case-sensitive match, so "mMDtaLib" is found but
   * "MMDtaLib" is not. A null name or no match returns null.
   */
  public AttributeMeta getAttribute(String name) {
    if (attributes == null || name == null) return null;
    for (int i = 0; i < attributes.length; i++) {
      if (name.equals(attributes[i].getName())) return attributes[i];
    }
    return null;
  }
}
