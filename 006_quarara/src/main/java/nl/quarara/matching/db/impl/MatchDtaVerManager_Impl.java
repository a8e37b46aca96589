/*
 * Reads and writes rows of one table whose rows are identified by a five-part key, and hands them
 * out as MatchDtaVer objects, DOM documents or fragments. One manager is kept per DBData in a
 * static map. SQL is assembled from the table and column names that PersistenceMetaData gives for
 * the current ConnectionProvider, and keyed statements are prepared once per connection under
 * fixed string keys. Every lookup checks the shared DBPersistenceManager cache before the
 * database, and objects built from rows are passed to that cache. The protected overloads that
 * take a ResultSet turn rows into the forms the Query-based methods return.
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
import nl.quarara.matching.db.MatchDtaVer;
import nl.quarara.matching.db.MatchDtaVerDataBean;
import nl.quarara.matching.db.MatchDtaVerManager;
import nl.quarara.matching.db.MatchDtaVerPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MatchDtaVerManager_Impl extends BusinessObjectManager implements MatchDtaVerManager {
  /**
   * Application name given to DBData.getDefaultDBData by the no-argument getInstance.
   */
  private static final String APPLICATION = "mm";
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();
  /**
   * Maps attribute names such as "MatchSourceId" to the table and column names for a provider;
   * every SQL string and column read in this class goes through it.
   */
  private static PersistenceMetaData pmd = PersistenceMetaDataMatchDtaVer.getInstance();
  /**
   * One manager per DBData, used as the Hashtable key; nothing in this class removes entries.
   */
  private static Hashtable instances = new Hashtable();
  /**
   * Passed to every MatchDtaVer_Impl this manager builds, and its getDBId forms part of each cache
   * key.
   */
  private DBData dbd;

  /**
   * Private, so instances come only from getInstance.
   */
  private MatchDtaVerManager_Impl(DBData dbData) {
    this.dbd = dbData;
  }

  public static MatchDtaVerManager getInstance() {
    return getInstance(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Returns the registered manager for dbd, or creates and registers one on first use; later calls
   * with a DBData equal as a Hashtable key get that same instance. A null argument throws
   * IllegalArgumentException.
   */
  public static MatchDtaVerManager getInstance(DBData dbd) {
    if (dbd == null) {
      throw new java.lang.IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    }
    MatchDtaVerManager_Impl inst = (MatchDtaVerManager_Impl)instances.get(dbd);
    if (inst == null) {
      inst = new MatchDtaVerManager_Impl(dbd);
      instances.put(dbd, inst);
    }
    return inst;
  }

  public DBData getDBData() {
    return this.dbd;
  }

  /**
   * Binds the bean to this manager's DBData and calls assureStorage before returning, so the
   * returned object has already gone through storage.
   */
  public MatchDtaVer create(MatchDtaVerDataBean bean) throws Exception {
    MatchDtaVer_Impl impl = new MatchDtaVer_Impl(this.dbd, bean);
    impl.assureStorage();
    return impl;
  }

  /**
   * Same as the bean variant, but the object starts from the five key values only.
   */
  public MatchDtaVer create(int matchSourceId, String applicationId, String sourceId, String legacyKey, String sourceFieldId) throws Exception {
    MatchDtaVer_Impl obj = new MatchDtaVer_Impl(this.dbd, matchSourceId, applicationId, sourceId, legacyKey, sourceFieldId);
    obj.assureStorage();
    return obj;
  }

  /**
   * Reads the five key columns from the row rs is on, so rs must already be positioned; the int
   * column is read with getInt, the others as strings.
   */
  private MatchDtaVerPK getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    MatchDtaVerPK inst = new MatchDtaVerPK();
    inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
    inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
    inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
    inst.setLegacyKey(rs.getString(pmd.getFieldName("LegacyKey", provider)));
    inst.setSourceFieldId(rs.getString(pmd.getFieldName("SourceFieldId", provider)));
    return inst;
  }

  /**
   * Only a FinderException, meaning no row has this key, leads to creation from the key's five
   * values; any other failure propagates unchanged.
   */
  public MatchDtaVer findOrCreate(MatchDtaVerPK key) throws Exception {
    MatchDtaVer obj;
    try {
      obj = findByPrimaryKey(key);
    } catch (FinderException e) {
      obj = create(key.getMatchSourceId(), key.getApplicationId(), key.getSourceId(), key.getLegacyKey(), key.getSourceFieldId());
    }
    return obj;
  }

  /**
   * Stores the bean like create(bean) but discards the resulting object.
   */
  public void add(MatchDtaVerDataBean inst) throws Exception {
    MatchDtaVer_Impl impl = new MatchDtaVer_Impl(this.dbd, inst);
    impl.assureStorage();
  }

  public void removeByPrimaryKey(MatchDtaVerPK key) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    // The cached object is fetched before the delete so that an AtomicDBTransaction can tie the
    // update connection to it, and so it can be evicted afterwards.
    MatchDtaVer cachedObject = getCachedObjectByPrimaryKey(key);
    DBConnection dbc;
    if ((provider instanceof AtomicDBTransaction)) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    } else {
      dbc = provider.getConnection();
    }
    // The statement is stored on the connection under this key; when the one-argument call finds
    // none, the two-argument call prepares the DELETE and later calls reuse it.
    String pskey = "nl.quarara.matching.db.MatchDtaVer.removeByPrimaryKey";
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("ApplicationId", provider) + "=? AND " + pmd.getFieldName("SourceId", provider) + "=? AND " + pmd.getFieldName("LegacyKey", provider) + "=? AND " + pmd.getFieldName("SourceFieldId", provider) + "=?");
      }
      // Bind order follows the WHERE clause: parameter 1 is the int matchSourceId, 2 to 5 the
      // string parts.
      prep.setInt(1, key.getMatchSourceId());
      prep.setString(2, key.getApplicationId());
      prep.setString(3, key.getSourceId());
      prep.setString(4, key.getLegacyKey());
      prep.setString(5, key.getSourceFieldId());
      int x = prep.executeUpdate();
      // Zero affected rows means the key was absent; the exception is thrown before the cache is
      // touched.
      if (x == 0) {
        throw new RemoveException("Key not found");
      }
      if (cachedObject != null) {
        DBPersistenceManager.removeFromCache(cachedObject);
      }
    } catch (SQLException e) {
      // Only SQLExceptions that are not JSQLExceptions are logged, but both kinds are rethrown.
      if (!(e instanceof JSQLException)) {
        Log.error(e.getMessage());
      }
      throw e;
    } finally {
      // The connection goes back to the provider on success and on every exception.
      provider.returnConnection(dbc);
    }
  }

  /**
   * A cache hit skips the database. On a miss, getResultSet leaves rs on the matching row, so
   * getBusinessObject reads that row directly without calling next.
   */
  public MatchDtaVer findByPrimaryKey(MatchDtaVerPK key) throws Exception {
    MatchDtaVer matchDtaVer = getCachedObjectByPrimaryKey(key);
    if (matchDtaVer != null) {
      return matchDtaVer;
    }
    ResultSet rs = null;
    try {
      rs = getResultSet(key);
      return (MatchDtaVer)getBusinessObject(rs);
    } finally {
      // Close failures are logged rather than thrown, so they neither replace the returned object
      // nor hide an earlier exception.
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
   * Runs the keyed SELECT and returns the ResultSet already advanced to its first row; callers
   * read that row without calling next and must close it. When no row matches, the set is closed
   * and a FinderException is thrown.
   */
  public ResultSet getResultSet(MatchDtaVerPK key) throws Exception {
    ResultSet rs = null;

    String pskey = "nl.quarara.matching.db.MatchDtaVer.findByPrimaryKey1";
    Object inst = null;

    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    DBConnection dbc = provider.getConnection();
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("ApplicationId", provider) + "=? AND " + pmd.getFieldName("SourceId", provider) + "=? AND " + pmd.getFieldName("LegacyKey", provider) + "=? AND " + pmd.getFieldName("SourceFieldId", provider) + "=?");
      }

      prep.setInt(1, key.getMatchSourceId());
      prep.setString(2, key.getApplicationId());
      prep.setString(3, key.getSourceId());
      prep.setString(4, key.getLegacyKey());
      prep.setString(5, key.getSourceFieldId());
      // The result of executeQuery is not kept; the rows are taken from getResultSet on the
      // statement.
      prep.executeQuery();
      rs = prep.getResultSet();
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
   * Returns null both when no cache is configured and when nothing is cached under this key.
   */
  public MatchDtaVer getCachedObjectByPrimaryKey(MatchDtaVerPK key) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if (cache == null) {
      return null;
    }
    // The cache key is a fixed prefix, then the database id, then the five key values, each after
    // a "|", so it matches the key built in getBusinessObject from the same columns in the same
    // order. A row with matchSourceId 7 and applicationId "AB" gives the suffix "|7|AB" followed
    // by the other three values.
    Object o = cache.get(new String("189114132_" + this.dbd.getDBId() + "|" + key.getMatchSourceId() + "|" + key.getApplicationId() + "|" + key.getSourceId() + "|" + key.getLegacyKey() + "|" + key.getSourceFieldId()));

    return (MatchDtaVer)o;
  }

  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(this.dbd);
  }

  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  /**
   * The set clause and the where clause are joined with " WHERE " and translated as one string, so
   * both use attribute names. For example, "value='x'" and "sourceId='S1'" become "value='x' WHERE
   * sourceId='S1'" before translation. Returns the affected row count.
   */
  public int generalUpdate(String setClause, String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    DBConnection dbc = provider.getConnection();
    try {
      String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);

      return dbc.executeUpdate(update);
    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   * Translates the attribute-based where clause to column names and returns the number of rows
   * deleted.
   */
  public int generalDelete(String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    DBConnection dbc = provider.getConnection();
    try {
      String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);

      return dbc.executeUpdate(delete);
    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   * The query's object limit is forced to 1 for mode 0 and restored in finally, so a caller's
   * query keeps its own limit afterwards. A null query is replaced by a default one.
   */
  public MatchDtaVer getFirstObject(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create();
    }
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try {
      QueryImplementation queryImpl = (QueryImplementation)query;
      return (MatchDtaVer)queryImpl.execute(this, (short)0);
    } catch (Exception e) {
      throw e;
    } finally {
      query.setMaxObjects(prevMax);
    }
  }

  /**
   * The short code passed to execute chooses the result form: -1 here, then -2 for the iterator,
   * -3 for a document, -4 for a fragment and -5 for a list of fragments. Each caller casts to
   * match its code. A null query becomes a default query built for this manager.
   */
  public Collection getCollection(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (Collection)queryImpl.execute(this, (short)-1);
  }

  public ListIterator getListIterator(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (ListIterator)queryImpl.execute(this, (short)-2);
  }

  public Document getDocument(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (Document)queryImpl.execute(this, (short)-3);
  }

  public DocumentFragment getDocumentFragment(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (DocumentFragment)queryImpl.execute(this, (short)-4);
  }

  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (ArrayList)queryImpl.execute(this, (short)-5);
  }

  /**
   * Reads from the current position to the end, and each row goes through getBusinessObject, so
   * objects already cached are reused instead of rebuilt.
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
    ArrayList arrayList = new ArrayListImpl();
    while (rs.next()) {
      arrayList.add(getBusinessObject(rs));
    }
    return (ArrayListImpl)arrayList;
  }

  /**
   * Builds a new document with root element "data" holding one "matchdtaver" element per remaining
   * row.
   */
  protected Document getDocument(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet, root, getConnectionProvider());
    return document;
  }

  /**
   * The fragment belongs to a new document that is not returned, so the caller receives only the
   * fragment of row elements.
   */
  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(resultSet, documentFragment, getConnectionProvider());
    return documentFragment;
  }

  /**
   * Each row gets its own fragment holding a single "matchdtaver" element, and all of these
   * fragments share one owner document.
   */
  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    ArrayList arrayList = new ArrayListImpl();
    while (resultSet.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("matchdtaver"));
      addBOFieldsToElement(resultSet, rec, provider);
      arrayList.add(documentFragment);
    }
    return arrayList;
  }

  /**
   * Under the ListIterator contract, add places the cursor after each inserted element. Resetting
   * pointer to 0 makes iteration start at the first row instead of past the last.
   */
  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIterator listIterator = new ListIteratorImpl();
    while (rs.next()) {
      listIterator.add(getBusinessObject(rs));
    }
    ((ListIteratorImpl)listIterator).pointer = 0;
    return listIterator;
  }

  /**
   * The lookup key is built like the one in getCachedObjectByPrimaryKey, but from rs.getObject
   * values. An Integer column holding 7 prints as "7", the same text as the int 7, so the two keys
   * match. On a miss the new object goes through DBPersistenceManager.cache, and what that call
   * returns is the result.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    Object bo;
    if (cache != null) {
      ConnectionProvider provider = getConnectionProvider();
      Object o = cache.get(new String("189114132_" + this.dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("ApplicationId", provider)) + "|" + rs.getObject(pmd.getFieldName("SourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("LegacyKey", provider)) + "|" + rs.getObject(pmd.getFieldName("SourceFieldId", provider)) + ""));

      if (o != null) {
        bo = o;
        return bo;
      }
    }
    return DBPersistenceManager.cache(createBusinessObject(rs));
  }

  private Object createBusinessObject(ResultSet rs) throws Exception {
    return new MatchDtaVer_Impl(this.dbd, rs);
  }

  /**
   * Elements are made by the owner document of root, so the same code serves a document's root
   * element and a fragment.
   */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();
    while (rs.next()) {
      Node rec = root.appendChild(doc.createElement("matchdtaver"));
      addBOFieldsToElement(rs, rec, provider);
    }
  }

  /**
   * Each column is read by the name pmd gives for the provider. An element is added only when the
   * value is non-null and not blank after trimming, and it holds the trimmed value. The numeric
   * column is written as a text node and string columns as CDATA. For example, a sourceId of "S1
   * " yields a sourceid element with CDATA "S1", while a column of only spaces yields no element.
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    String s = null;

    Object o = null;
    // Read through getObject and String.valueOf so the value is printed whatever numeric type the
    // driver returns.
    if (((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0)) {
      rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
    }
    if (((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null) && ((s = s.trim()).length() > 0)) {
      rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
    }
    if (((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null) && ((s = s.trim()).length() > 0)) {
      rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
    }
    if (((s = rs.getString(pmd.getFieldName("AB", provider))) != null) && ((s = s.trim()).length() > 0)) {
      rec.appendChild(doc.createElement("ab")).appendChild(doc.createCDATASection(s));
    }
    if (((s = rs.getString(pmd.getFieldName("LegacyKey", provider))) != null) && ((s = s.trim()).length() > 0)) {
      rec.appendChild(doc.createElement("legacykey")).appendChild(doc.createCDATASection(s));
    }
    if (((s = rs.getString(pmd.getFieldName("SourceFieldId", provider))) != null) && ((s = s.trim()).length() > 0)) {
      rec.appendChild(doc.createElement("sourcefieldid")).appendChild(doc.createCDATASection(s));
    }
    if (((s = rs.getString(pmd.getFieldName("Value", provider))) != null) && ((s = s.trim()).length() > 0))
      rec.appendChild(doc.createElement("value")).appendChild(doc.createCDATASection(s));
  }

  public ExecutableQuery getExecutableQuery() {
    return QueryFactory.create(this);
  }

  /**
   * Attribute names of the five key parts, in the same order as the statement parameters and the
   * cache key.
   */
  static final String[] keys = { "matchSourceId", "applicationId", "sourceId", "legacyKey", "sourceFieldId" };

  public String[] getKeyNames() {
    return keys;
  }

  /**
   * Metadata for all seven attributes, in the order addBOFieldsToElement writes elements;
   * matchSourceId is the only one typed as int, the rest are String.
   */
  static final AttributeMeta[] attributes = { new FieldMetaImpl("matchSourceId", "Label.match-source-id", "Label.match-source-id-short", "Label.match-source-id-description", "number", Integer.TYPE, 3, 0, "0", "false", "false", "true", "", true, false, null, null), new FieldMetaImpl("applicationId", "Label.application-id", "Label.application-id-short", "Label.application-id-description", "text", String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null), new FieldMetaImpl("sourceId", "Label.source-id", "Label.source-id-short", "Label.source-id-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null), new FieldMetaImpl("aB", "Label.ab", "Label.ab-short", "Label.ab-description", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null), new FieldMetaImpl("legacyKey", "Label.legacy-key", "Label.legacy-key-short", "Label.legacy-key-description", "text", String.class, 70, 0, null, "false", "false", "false", "mixed", false, false, null, null), new FieldMetaImpl("sourceFieldId", "Label.source-field-id", "Label.source-field-id-short", "Label.source-field-id-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null), new FieldMetaImpl("value", "Label.value", "Label.value-short", "Label.value-description", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null) };

  public AttributeMeta[] getAttributes()
  {
    return attributes;
  }

  public Class getClassType() {
    return MatchDtaVer.class;
  }

  /**
   * The name and description fields are both the sourceFieldId attribute.
   */
  public String getNameField() {
    return "sourceFieldId";
  }

  public String getDescriptionField() {
    return "sourceFieldId";
  }

  /**
   * The three text keys follow the same "Label." key pattern the attribute metadata uses for its
   * labels.
   */
  public String getTextKey() {
    return "Label.match-dta-ver";
  }

  public String getTextKeyShort() {
    return "Label.match-dta-ver-short";
  }

  public String getTextKeyDescription() {
    return "Label.match-dta-ver-description";
  }

  /**
   * Linear search with a case-sensitive exact match, so "MatchSourceId" returns null while
   * "matchSourceId" finds the first entry. A null name returns null.
   */
  public AttributeMeta getAttribute(String name) {
    if ((this.attributes == null) || (name == null)) {
      return null;
    }
    for (int i = 0; i < this.attributes.length; i++) {
      if (name.equals(this.attributes[i].getName())) {
        return this.attributes[i];
      }
    }
    return null;
  }
}
