/*
 * Stores, finds, removes and exports HistorieNAW records identified by three string key parts, for
 * one database configuration per manager object. Managers are created lazily by getInstance and
 * kept in a static table keyed by DBData. Key lookups check the shared DBPersistenceManager cache
 * first and fall back to a prepared SELECT. Rows are turned into HistorieNAW_Impl objects and
 * cached under a key string built the same way in two places. Query-based reads hand a short mode
 * code to QueryImplementation.execute. The ResultSet overloads turn rows into lists, iterators or
 * DOM trees with one "historienaw" element per row. Column and table names are always resolved
 * through the shared PersistenceMetaData for the current ConnectionProvider.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.HistorieNAW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWManager;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWPK;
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
 * Each instance is bound to one DBData and gets its connections, mapping and cache through
 * DBPersistenceManager.
 */
public class HistorieNAWManager_Impl extends BusinessObjectManager implements HistorieNAWManager {
  /**
   * Application name used by the no-argument getInstance to look up the default DBData.
   */
  private static final String APPLICATION = "verzorgingsgebied";
  /**
   * Used to create the throwaway "data" documents that the DOM export methods build their nodes
   * in.
   */
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();

  /**
   * Maps logical field names such as "hst_fNummer" to real column and table names for a given
   * provider; shared by all manager instances.
   */
  private static PersistenceMetaData pmd = PersistenceMetaDataHistorieNAW.getInstance();
  /**
   * DBData to manager map, so repeated getInstance calls with an equal DBData return the same
   * manager.
   */
  private static Hashtable instances = new Hashtable();
  private DBData dbd;

  /**
   * Private, so managers can only be obtained through getInstance and stay one per DBData.
   */
  private HistorieNAWManager_Impl(DBData dbData) {
    this.dbd = dbData;
  }

  public static HistorieNAWManager getInstance() {
    return getInstance(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * A null DBData is rejected at once; otherwise the cached manager is returned, or a new one is
   * created and stored on first use.
   */
  public static HistorieNAWManager getInstance(DBData dbd) {
    if (dbd == null)
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    HistorieNAWManager_Impl inst = (HistorieNAWManager_Impl)instances.get(dbd);
    if (inst == null) {
      inst = new HistorieNAWManager_Impl(dbd);
      instances.put(dbd, inst);
    }
    return (HistorieNAWManager)inst;
  }

  public DBData getDBData() {
    return this.dbd;
  }

  /**
   * Builds an object from the bean for this manager's DBData and calls assureStorage before
   * returning it.
   */
  public HistorieNAW create(HistorieNAWDataBean bean) throws Exception {
    HistorieNAW_Impl impl = new HistorieNAW_Impl(this.dbd, bean);
    impl.assureStorage();
    return (HistorieNAW)impl;
  }

  /**
   * Same as the bean variant, but the object is built from only the three key parts.
   */
  public HistorieNAW create(String _admAdministratieNummer, String _hstFNummer, String _hstNSoortVGF) throws Exception {
    HistorieNAW_Impl impl = new HistorieNAW_Impl(this.dbd, _admAdministratieNummer, _hstFNummer, _hstNSoortVGF);
    impl.assureStorage();
    return (HistorieNAW)impl;
  }

  /**
   * Reads the three key columns of the current row by their mapped names; the row must already be
   * positioned.
   */
  private HistorieNAWPK getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    HistorieNAWPK inst = new HistorieNAWPK();
    inst.setAdmAdministratieNummer(rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
    inst.setHstFNummer(rs.getString(pmd.getFieldName("hst_fNummer", provider)));
    inst.setHstNSoortVGF(rs.getString(pmd.getFieldName("hst_nSoortV_g_f", provider)));
    return inst;
  }

  /**
   * Only a FinderException, which getResultSet throws when no row matches, leads to creation; any
   * other failure propagates.
   */
  public HistorieNAW findOrCreate(HistorieNAWPK key) throws Exception {
    HistorieNAW obj = null;
    try {
      obj = findByPrimaryKey(key);
    } catch (FinderException e) {
      obj = create(key.getAdmAdministratieNummer(), key.getHstFNummer(), key.getHstNSoortVGF());
    } 
    return obj;
  }

  /**
   * Like create(bean), but the stored object is not returned.
   */
  public void add(HistorieNAWDataBean inst) throws Exception {
    HistorieNAW_Impl impl = new HistorieNAW_Impl(this.dbd, inst);
    impl.assureStorage();
  }

  /**
   * Looks up the cached object first so that an AtomicDBTransaction can hand out the connection
   * used for updating that object. The lookup may give null. The connection is returned in the
   * finally block on every path.
   */
  public void removeByPrimaryKey(HistorieNAWPK key) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    HistorieNAW cachedObject = getCachedObjectByPrimaryKey(key);
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    } else {
      dbc = provider.getConnection();
    } 
    // The prepared statement is kept on the connection under this key, so the SQL text is built
    // only when none is stored yet.
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieNAW.removeByPrimaryKey";
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        // With an empty prefix, table T and key columns A, B, C this gives " DELETE FROM T WHERE
        // A=? AND B=? AND C=?"; parameters 1 to 3 must follow that column order.
        prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("adm_AdministratieNummer", provider) + "=? AND " + pmd.getFieldName("hst_fNummer", provider) + "=? AND " + pmd.getFieldName("hst_nSoortV_g_f", provider) + "=?");
      }
      prep.setString(1, key.getAdmAdministratieNummer());
      prep.setString(2, key.getHstFNummer());
      prep.setString(3, key.getHstNSoortVGF());
      int rowCount = prep.executeUpdate();
      // Zero affected rows means the key was absent; the cache is left as it was in that case.
      if (rowCount == 0)
        throw new RemoveException("Key not found"); 
      // The cache entry is dropped only after the delete succeeded.
      if (cachedObject != null)
        DBPersistenceManager.removeFromCache(cachedObject); 
    } catch (SQLException e) {
      // JSQLException errors are rethrown without logging; other SQL errors are logged and then
      // rethrown.
      if (!((Object)e instanceof JSQLException))
        Log.error(e.getMessage()); 
      throw e;
    } finally {
      provider.returnConnection(dbc);
    } 
  }

  /**
   * A cache hit avoids the database entirely. On a miss, the row is converted through
   * getBusinessObject, which also caches it. The result set is closed afterwards, and a failing
   * close is only logged.
   */
  public HistorieNAW findByPrimaryKey(HistorieNAWPK key) throws Exception {
    HistorieNAW historieNAW = getCachedObjectByPrimaryKey(key);
    if (historieNAW != null)
      return historieNAW; 
    ResultSet rs = null;
    try {
      rs = getResultSet(key);
      return (HistorieNAW)getBusinessObject(rs);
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
   * Returns a result set already advanced to the matching row, so callers must read it without
   * calling next() first and must close it themselves. When no row matches, the set is closed and
   * FinderException is thrown.
   */
  public ResultSet getResultSet(HistorieNAWPK key) throws Exception {
    ResultSet rs = null;
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieNAW.findByPrimaryKey1";
    Object inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("adm_AdministratieNummer", provider) + "=? AND " + pmd.getFieldName("hst_fNummer", provider) + "=? AND " + pmd.getFieldName("hst_nSoortV_g_f", provider) + "=?");
      }
      prep.setString(1, key.getAdmAdministratieNummer());
      prep.setString(2, key.getHstFNummer());
      prep.setString(3, key.getHstNSoortVGF());
      // The boolean result of executeQuery is not used; the rows are fetched from the statement
      // afterwards.
      prep.executeQuery();
      rs = prep.getResultSet();
      if (!rs.next()) {
        rs.close();
        throw new FinderException("Key not found");
      }
    } catch (SQLException e) {
      if (!((Object)e instanceof JSQLException))
        Log.error(e.getMessage()); 
      throw e;
    } finally {
      provider.returnConnection(dbc);
    } 
    return rs;
  }

  /**
   * Returns null when no cache is configured.
   */
  public HistorieNAW getCachedObjectByPrimaryKey(HistorieNAWPK key) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if (cache == null)
      return null; 
    // The key is the fixed prefix, the DB id, then the three key parts separated by "|". For DB id
    // 7 and key ("00012", "F1", "V") it reads "-2138001886_7|00012|F1|V". It must match the string
    // built in getBusinessObject.
    Object o = cache.get(new String("-2138001886_" + this.dbd.getDBId() + "|" + key.getAdmAdministratieNummer() + "|" + key.getHstFNummer() + "|" + key.getHstNSoortVGF()));
    return (HistorieNAW)o;
  }

  /**
   * The provider is resolved per call from this manager's DBData.
   */
  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(this.dbd);
  }

  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  /**
   * setClause and whereClause are joined with " WHERE " and translated together. For example,
   * "hstNLand='NL'" and "hstFNummer='1'" become SET plus the translated "hstNLand='NL' WHERE
   * hstFNummer='1'". The affected row count is returned.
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
   * The object-level where clause is translated into column terms through pmd for this provider;
   * the number of deleted rows is returned.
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
   * A null query is replaced by a default one. The row limit is forced to 1 for this call and put
   * back in the finally block, so the caller's query keeps its own limit even when execution
   * fails. Mode 0 yields a single object.
   */
  public HistorieNAW getFirstObject(Query query) throws Exception {
    if (query == null)
      query = QueryFactory.create(); 
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try {
      return (HistorieNAW)((QueryImplementation)query).execute(this, (short)0);
    } catch (Exception e) {
      throw e;
    } finally {
      query.setMaxObjects(prevMax);
    } 
  }

  /**
   * A null query becomes a default query for this manager. Modes -1 to -5 in this method and the
   * next four select the result shape that each method casts to.
   */
  public Collection getCollection(Query query) throws Exception {
    Object queryImpl = query;
    if (queryImpl == null)
      queryImpl = QueryFactory.create(this, null, null, 1000); 
    return (Collection)((QueryImplementation)queryImpl).execute(this, (short)-1);
  }

  public ListIterator getListIterator(Query query) throws Exception {
    Object queryImpl = query;
    if (queryImpl == null)
      queryImpl = QueryFactory.create(this, null, null, 1000); 
    return (ListIterator)((QueryImplementation)queryImpl).execute(this, (short)-2);
  }

  public Document getDocument(Query query) throws Exception {
    Object queryImpl = query;
    if (queryImpl == null)
      queryImpl = QueryFactory.create(this, null, null, 1000); 
    return (Document)((QueryImplementation)queryImpl).execute(this, (short)-3);
  }

  public DocumentFragment getDocumentFragment(Query query) throws Exception {
    Object queryImpl = query;
    if (queryImpl == null)
      queryImpl = QueryFactory.create(this, null, null, 1000); 
    return (DocumentFragment)((QueryImplementation)queryImpl).execute(this, (short)-4);
  }

  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
    Object queryImpl = query;
    if (queryImpl == null)
      queryImpl = QueryFactory.create(this, null, null, 1000); 
    return (ArrayList)((QueryImplementation)queryImpl).execute(this, (short)-5);
  }

  /**
   * Reads from the current position with next(), so an empty result gives an empty list. Every row
   * goes through getBusinessObject, so cached instances are reused.
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
    ArrayListImpl impl = new ArrayListImpl();
    while (rs.next())
      ((ArrayList)(Object)impl).add(getBusinessObject(rs)); 
    return (Collection)(Object)impl;
  }

  /**
   * Builds a document with root element "data" and one "historienaw" child per row.
   */
  protected Document getDocument(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet, (Node)root, getConnectionProvider());
    return document;
  }

  /**
   * The fragment belongs to a new "data" document, but only the row elements are appended to the
   * fragment itself.
   */
  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(resultSet, (Node)documentFragment, getConnectionProvider());
    return documentFragment;
  }

  /**
   * Each row gets its own fragment holding a single "historienaw" element; all fragments share one
   * owner document.
   */
  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    ArrayListImpl impl = new ArrayListImpl();
    while (resultSet.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("historienaw"));
      addBOFieldsToElement(resultSet, rec, provider);
      ((ArrayList)(Object)impl).add(documentFragment);
    } 
    return (ArrayList)(Object)impl;
  }

  /**
   * Adding through ListIterator.add moves the cursor past each new element. Resetting pointer to 0
   * lets iteration start at the first row.
   */
  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIteratorImpl impl = new ListIteratorImpl();
    while (rs.next())
      ((ListIterator)impl).add(getBusinessObject(rs)); 
    impl.pointer = 0;
    return (ListIterator)impl;
  }

  /**
   * Builds the same cache key as getCachedObjectByPrimaryKey from the current row's key columns. A
   * hit returns the existing instance, so equal rows map to one object. On a miss, or without a
   * cache, a new object is built and passed through DBPersistenceManager.cache, whose return value
   * is returned.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if (cache != null) {
      ConnectionProvider provider = getConnectionProvider();
      Object o = cache.get(new String("-2138001886_" + this.dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("adm_AdministratieNummer", provider)) + "|" + rs.getObject(pmd.getFieldName("hst_fNummer", provider)) + "|" + rs.getObject(pmd.getFieldName("hst_nSoortV_g_f", provider))));
      if (o != null)
        return o; 
    } 
    return DBPersistenceManager.cache(createBusinessObject(rs));
  }

  private Object createBusinessObject(ResultSet rs) throws Exception {
    return new HistorieNAW_Impl(this.dbd, rs);
  }

  /**
   * Appends one "historienaw" element under root for each remaining row; root may be a document
   * element or a fragment.
   */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();
    while (rs.next()) {
      Node rec = root.appendChild(doc.createElement("historienaw"));
      addBOFieldsToElement(rs, rec, provider);
    } 
  }

  /**
   * Static, so rows can be exported without a manager instance. Each column is read by its mapped
   * name and trimmed. Null or blank values produce no element at all, so a missing element means
   * null or whitespace. Element names are the lower-cased field names.
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;
    // For example, a value of "  ab " becomes a "hst_nland" element holding the CDATA section
    // "ab".
    if ((s = rs.getString(pmd.getFieldName("hst_nLand", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nland")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("adm_administratienummer")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nSoortV_g_f", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nsoortv_g_f")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nStraat", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nstraat")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nPostcode", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_npostcode")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nHuisnummerToev", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nhuisnummertoev")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nProvincie", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nprovincie")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nRegel3", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nregel3")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nRegel4", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nregel4")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nWoonplaats", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nwoonplaats")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nRegel2", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nregel2")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nRegel5", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nregel5")).appendChild(doc.createCDATASection(s)); 
    // The only numeric column is read as an Object and rendered with String.valueOf into a plain
    // text node rather than CDATA; an Integer 12 yields "12".
    if ((o = rs.getObject(pmd.getFieldName("hst_nHuisnummer", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nhuisnummer")).appendChild(doc.createTextNode(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_fNummer", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fnummer")).appendChild(doc.createCDATASection(s)); 
    if ((s = rs.getString(pmd.getFieldName("hst_nRegel1", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_nregel1")).appendChild(doc.createCDATASection(s)); 
  }

  public ExecutableQuery getExecutableQuery() {
    return QueryFactory.create((BusinessObjectManager)this);
  }

  /**
   * Key names in the same order as the key parts used in the SQL parameters and the cache key.
   */
  static final String[] keys = new String[] { "admAdministratieNummer", "hstFNummer", "hstNSoortVGF" };

  public String[] getKeyNames() {
    return keys;
  }

  /**
   * Fifteen field descriptions, one per exported column; all are "text" with String except
   * hstNHuisnummer, which is "number" with int.
   */
  static final AttributeMeta[] attributes = new AttributeMeta[] { 
      new FieldMetaImpl("hstNLand", "hstNLand", "hstNLand-short", "hstNLand-long", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("admAdministratieNummer", "admAdministratieNummer", "admAdministratieNummer-short", "admAdministratieNummer-long", "text", String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNSoortVGF", "hstNSoortVGF", "hstNSoortVGF-short", "hstNSoortVGF-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNStraat", "hstNStraat", "hstNStraat-short", "hstNStraat-long", "text", String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNPostcode", "hstNPostcode", "hstNPostcode-short", "hstNPostcode-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNHuisnummerToev", "hstNHuisnummerToev", "hstNHuisnummerToev-short", "hstNHuisnummerToev-long", "text", String.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNProvincie", "hstNProvincie", "hstNProvincie-short", "hstNProvincie-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNRegel3", "hstNRegel3", "hstNRegel3-short", "hstNRegel3-long", "text", String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNRegel4", "hstNRegel4", "hstNRegel4-short", "hstNRegel4-long", "text", String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNWoonplaats", "hstNWoonplaats", "hstNWoonplaats-short", "hstNWoonplaats-long", "text", String.class, 26, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNRegel2", "hstNRegel2", "hstNRegel2-short", "hstNRegel2-long", "text", String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNRegel5", "hstNRegel5", "hstNRegel5-short", "hstNRegel5-long", "text", String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNHuisnummer", "hstNHuisnummer", "hstNHuisnummer-short", "hstNHuisnummer-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstFNummer", "hstFNummer", "hstFNummer-short", "hstFNummer-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null), 
      new FieldMetaImpl("hstNRegel1", "hstNRegel1", "hstNRegel1-short", "hstNRegel1-long", "text", String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null) };
  /**
   * Returns the shared static array itself, so changes made by a caller are seen by every manager.
   */
  public AttributeMeta[] getAttributes() {
    return attributes;
  }

  public Class getClassType() {
    return HistorieNAW.class;
  }

  /**
   * Both the name field and the description field are hstNSoortVGF.
   */
  public String getNameField() {
    return "hstNSoortVGF";
  }

  public String getDescriptionField() {
    return "hstNSoortVGF";
  }

  /**
   * The three text keys share the base "historie--n-aw", with "-short" and "-description"
   * variants.
   */
  public String getTextKey() {
    return "historie--n-aw";
  }

  public String getTextKeyShort() {
    return "historie--n-aw-short";
  }

  public String getTextKeyDescription() {
    return "historie--n-aw-description";
  }

  /**
   * Linear, case-sensitive search on the camel-case attribute names such as "hstNLand", not on the
   * column-style names given to pmd; a null name or no match gives null.
   */
  public AttributeMeta getAttribute(String name) {
    if (attributes == null || name == null)
      return null; 
    for (int i = 0; i < attributes.length; i++) {
      if (name.equals(attributes[i].getName()))
        return attributes[i]; 
    } 
    return null;
  }
}
