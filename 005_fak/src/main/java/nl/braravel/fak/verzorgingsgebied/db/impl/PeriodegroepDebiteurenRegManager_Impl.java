/*
 * Manages rows of one table as business objects, with one manager per DBData. Lookups and deletes
 * by objId run through prepared statements that each connection keeps under a fixed key, and they
 * stay in step with a shared object cache keyed on the database id and objId. Query-based reads go
 * through QueryImplementation.execute with a small mode code that picks the result form. The
 * protected ResultSet overloads turn rows into objects, a list iterator or DOM nodes, and the
 * static metadata describes each field and the single key. Every method that borrows a connection
 * hands it back to the provider in a finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenRegDataBean;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenRegManager;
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
 * Only one manager exists per DBData, and callers reach it through getInstance. Each instance
 * carries only its DBData. The metadata, DOM factory and instance map are static and shared by all
 * instances.
 */
public class PeriodegroepDebiteurenRegManager_Impl extends BusinessObjectManager implements PeriodegroepDebiteurenRegManager {

  /**
   * getInstance() passes this application name to DBData.getDefaultDBData to pick the database it
   * uses when the caller gives none.
   */
  private static final String APPLICATION = "verzorgingsgebied";

  /**
   * Every DOM method below creates its owner document from this implementation, with an empty
   * namespace and root element "data".
   */
  private static DOMImplementation domImplementation   = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor     = new AttributeAccessor();
  private static boolean           verbose             = Log.debug();
  /**
   * Maps attribute names such as "objId" to the column names and table name for a given provider.
   * All instances share it, so the mapping does not depend on which DBData a manager serves.
   */
  private static PersistenceMetaData pmd               = PersistenceMetaDataPeriodegroepDebiteurenReg.getInstance();
  /**
   * The database this manager works on. It selects the connection provider, supplies the database
   * id in cache keys, and is handed to every PeriodegroepDebiteurenReg_Impl this manager creates.
   */
  private        DBData            dbd;

  /**
   * Private, so the singleton-per-DBData rule in getInstance cannot be bypassed by other classes.
   */
  private PeriodegroepDebiteurenRegManager_Impl(DBData dbData) {
    dbd = dbData;
  }

  /**
   * Keyed by DBData through its equals and hashCode, so two equal DBData values share one manager.
   * Nothing in this class removes entries, so a manager lives as long as the class.
   */
  private static Hashtable instances = new Hashtable();

  /**
   * Shortcut that resolves the default DBData for the "verzorgingsgebied" application and
   * delegates to the keyed overload.
   */
  public static PeriodegroepDebiteurenRegManager getInstance() {
    return getInstance(DBData.getDefaultDBData(APPLICATION));
  } 

  /**
   * A null DBData is rejected at once with IllegalArgumentException. Otherwise the map is checked
   * first, and a manager is built and stored only on the first request for that DBData. Later
   * calls with an equal DBData get the same object back.
   */
  public static PeriodegroepDebiteurenRegManager getInstance(DBData dbd) {
    if (dbd == null) {
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    } else {
      PeriodegroepDebiteurenRegManager_Impl inst = (PeriodegroepDebiteurenRegManager_Impl)instances.get(dbd); 
      if (inst == null) { 
	inst = new PeriodegroepDebiteurenRegManager_Impl(dbd);
	instances.put(dbd, inst); 
      } 
      return inst; 
    }
  }

  public DBData getDBData() {
    return dbd;
  }

  @Override
  public PeriodegroepDebiteurenReg create(PeriodegroepDebiteurenRegDataBean bean) throws Exception {
    PeriodegroepDebiteurenReg_Impl impl = new PeriodegroepDebiteurenReg_Impl(dbd, (PeriodegroepDebiteurenRegDataBean)bean);
    impl.assureStorage();
    return impl;
  }

  @Override
  public PeriodegroepDebiteurenReg create() throws Exception {
    PeriodegroepDebiteurenReg_Impl obj = new PeriodegroepDebiteurenReg_Impl(dbd);
    obj.assureStorage();
    return obj;
  }

  /**
   * Reads the current row's objId through the column name the metadata gives for this provider.
   * Per JDBC, getLong yields 0 for an SQL NULL, so a null key comes back as 0L rather than null.
   */
  private Long getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    Long inst;
    inst = new Long((long)rs.getLong(pmd.getFieldName("objId", provider)));
    return inst;
  }

  @Override
  public void add(PeriodegroepDebiteurenRegDataBean inst) throws Exception {
    PeriodegroepDebiteurenReg_Impl impl = new PeriodegroepDebiteurenReg_Impl(dbd, inst);
    impl.assureStorage();
  }

  /**
   * Unboxes and delegates to the long overload. A null argument therefore fails with
   * NullPointerException, unlike findByPrimaryKey(Long), which returns null.
   */
  public void removeByPrimaryKey(Long _objId) throws Exception {
    removeByPrimaryKey(_objId.longValue());
  } 

  @Override
  public void removeByPrimaryKey(long _objId) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    PeriodegroepDebiteurenReg cachedObject = getCachedObjectByPrimaryKey(
      _objId
    );
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    } else {
      dbc = provider.getConnection();
    }
    // Each connection caches its prepared statement under this key. The first call on a connection
    // prepares the SQL below and later calls reuse it, so the key must stay distinct from every
    // other statement key, such as the findByPrimaryKey1 key used for the SELECT.
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg.removeByPrimaryKey";
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
	// Builds " DELETE FROM <prefix><table> WHERE <objId column>=?" with prefix, table and column
	// taken from the provider and metadata. For example, prefix "X." and table "T" give " DELETE
	// FROM X.T WHERE <col>=?".
	prep = dbc.getPreparedStatement(
	  pskey, 
	  " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
	  pmd.getFieldName("objId", provider) + "=?") ;
      }
      prep.setLong(1,_objId);
      int x  = prep.executeUpdate();
      // An update count of 0 means no row had that objId. RemoveException is thrown before the
      // cache is touched, so a cached object for a missing row stays cached.
      if (x == 0) {
        throw new RemoveException("Key not found");
      }         
      // Eviction happens only after the row is really gone, so a failed DELETE leaves the cache as
      // it was.
      if (cachedObject != null) {
        DBPersistenceManager.removeFromCache(cachedObject);
      }          
    } catch (SQLException e) {
      // JSQLException instances are rethrown without being logged here. Any other SQLException is
      // logged with its message first. Both are rethrown unchanged.
      if (!(e instanceof JSQLException)) Log.error(e.getMessage());
      throw e;
    } finally {
      // Runs on success and on every exception, so the borrowed connection always goes back to the
      // provider.
      provider.returnConnection(dbc);
    }
  }

  @Override
  public PeriodegroepDebiteurenReg findByPrimaryKey(Long _objId) throws Exception {
    if (_objId == null) return null;
    return findByPrimaryKey(_objId.longValue());
  } 

  @Override
  public PeriodegroepDebiteurenReg findByPrimaryKey(long _objId) throws Exception {
    if (_objId == (long)0) return null;
    PeriodegroepDebiteurenReg periodegroepDebiteurenReg = getCachedObjectByPrimaryKey(
      _objId
    );
    if (periodegroepDebiteurenReg != null) return periodegroepDebiteurenReg;
    ResultSet rs = null;
    try {
      rs = getResultSet(
	_objId
      );
      // getResultSet has already called next(), so the result set sits on the matching row and
      // getBusinessObject reads that row directly.
      return (PeriodegroepDebiteurenReg)getBusinessObject(rs);
    } finally {
      // A failure while closing is logged and swallowed, so it cannot replace the returned object
      // or the exception already thrown.
      if (rs != null) { try { rs.close(); } catch (Exception e) { Log.error(e.getMessage()); }}
    }
  }

  /**
   * A null key yields a null result set rather than a query.
   */
  public ResultSet getResultSet(Long _objId) throws Exception {
    if (_objId == null) return null;
    return getResultSet(_objId.longValue());
  }

  /**
   * Returns the result set already advanced to the first row whose objId matches, so callers read
   * it without calling next(). The caller must close it, as findByPrimaryKey does in its finally
   * block.
   */
  public ResultSet getResultSet(long _objId) throws Exception {
    ResultSet rs = null;
    // Uses its own statement key, separate from the remove key, so the SELECT and DELETE
    // statements are cached side by side on the same connection.
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg.findByPrimaryKey1";
    PreparedStatement prep;
    Object inst;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
	// Builds " SELECT *  FROM <prefix><table> WHERE <objId column>=?". Selecting every column is
	// what lets createBusinessObject and addBOFieldsToElement read any mapped field from the row.
	prep = dbc.getPreparedStatement(
	  pskey, 
	  " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
	  pmd.getFieldName("objId", provider) + "=?") ;
      }
      prep.setLong(1,_objId);
      // The boolean from executeQuery is ignored. The rows are fetched through getResultSet on the
      // statement on the next line.
      prep.executeQuery();
      rs = prep.getResultSet();
      // With no matching row the result set is closed here, because the caller never receives it,
      // and FinderException reports the missing key.
      if (!rs.next()) {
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

  public PeriodegroepDebiteurenReg getCachedObjectByPrimaryKey(
        long _objId
  ) throws Exception {
    // Without a configured cache the method returns null, so every lookup falls through to the
    // database.
    Cache cache = DBPersistenceManager.getCache();
    if (cache == null) return null;
    // The cache key is the fixed number, an underscore, the database id, "|" and the objId.
    // For example, db id 7 and objId 42 give "1848006633_7|42". It must stay identical to
    // the key built in getBusinessObject, or lookups and stored entries stop matching.
    Object o = cache.get(new String(1848006633 + "_" + dbd.getDBId() + "|" + _objId));
    return (PeriodegroepDebiteurenReg)o;
  }

  /**
   * Looks the provider up for this manager's DBData on each call instead of keeping it in a field.
   */
  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  @Override
  public int generalUpdate(String setClause, String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      String update = 
	"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + 
        QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
      return dbc.executeUpdate(update);
    } catch (SQLException e) {
      // Unlike removeByPrimaryKey, this logs every SQLException, including JSQLException, before
      // rethrowing it.
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  @Override
  public int generalDelete(String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      String delete = 
	"DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
        QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
      return dbc.executeUpdate(delete);
    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  @Override
  public PeriodegroepDebiteurenReg getFirstObject(Query query) throws Exception {
    if (query == null) query = QueryFactory.create();
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try {
      return (PeriodegroepDebiteurenReg)((QueryImplementation)query).execute(this, (short) 0);
    } catch (Exception e) {
      // The exception passes through unchanged. The finally block, not this catch, is what
      // restores the maximum.
      throw e;
    } finally {
      query.setMaxObjects(prevMax);
    }
  } 

  @Override
  public Collection getCollection(Query query) throws Exception {
    if (query == null) query = QueryFactory.create(this, null, null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (Collection)queryImpl.execute(this, (short) -1);
  }

  /**
   * Same default-query rule as getCollection, with mode -2 so the result is a ListIterator.
   */
  public ListIterator getListIterator(Query query) throws Exception {
    if (query == null) query = QueryFactory.create(this, null, null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (ListIterator)queryImpl.execute(this, (short) -2);
  }

  @Override
  public org.w3c.dom.Document getDocument(Query query) throws Exception {
    // Mode -3 asks execute for a whole DOM document. A null query gets the same default as the
    // other readers.
    if (query == null) query = QueryFactory.create(this, null, null, 1000);
      QueryImplementation queryImpl = (QueryImplementation) query;
      return (org.w3c.dom.Document)queryImpl.execute(this, (short) -3);
  }

  @Override
  public org.w3c.dom.DocumentFragment getDocumentFragment(Query query) throws Exception {
    // Mode -4 returns a DocumentFragment instead of a full document, using the same default query
    // when none is given.
    if (query == null) query = QueryFactory.create(this, null, null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (org.w3c.dom.DocumentFragment)queryImpl.execute(this, (short) -4);
  }

  @Override
  public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
    // Mode -5 returns a list holding one fragment per row. A null query falls back to the same
    // default.
    if (query == null) query = QueryFactory.create(this, null, null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (java.util.ArrayList)queryImpl.execute(this, (short) -5);
  }

  /**
   * Reads from the result set's current position to its end, turning each row into an object
   * through getBusinessObject so instances already cached are reused. An exhausted or empty result
   * set gives an empty list.
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
    ArrayListImpl impl = new ArrayListImpl();
    while (rs.next()) impl.add(getBusinessObject(rs));
    return impl;
  }

  /**
   * Produces a document whose root "data" holds one "periodegroepdebiteurenreg" element per
   * remaining row. Each element has one child per non-blank column, such as
   * <data><periodegroepdebiteurenreg><objid>42</objid>…</periodegroepdebiteurenreg></data>.
   */
  protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception {
    org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet, root, getConnectionProvider());
    return document;
  }

  /**
   * The document is created only to own the new nodes. Rows are collected into a fragment that is
   * never attached to that document's tree.
   */
  protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(resultSet, documentFragment, getConnectionProvider());
    return documentFragment;
  }

  /**
   * Unlike getDocumentFragment, each row gets its own fragment holding a single
   * "periodegroepdebiteurenreg" element. All fragments share one owner document, so they can be
   * moved into another tree from that document together.
   */
  protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    ArrayListImpl impl = new ArrayListImpl();
    Node rec;
    while (resultSet.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      rec = documentFragment.appendChild(document.createElement(
	"periodegroepdebiteurenreg"
      ));
      addBOFieldsToElement(resultSet, rec, provider);
      impl.add(documentFragment);
    }
    return impl;
  }

  /**
   * Collects every remaining row first, then sets pointer to 0 so iteration begins at the first
   * object added. Objects come from getBusinessObject, so cached instances are reused here too.
   */
  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIteratorImpl impl = new ListIteratorImpl();
    while (rs.next()) impl.add(getBusinessObject(rs));
    impl.pointer = 0;
    return impl;
  }

  /**
   * The cache key is built from the string form of the objId column value, so it matches the key
   * in getCachedObjectByPrimaryKey only when that form equals the decimal long. For example, a
   * value 42 gives "…|42". On a miss, the object built from the row is passed to
   * DBPersistenceManager.cache, and the value that call returns is handed back.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if (cache != null) {
      ConnectionProvider provider  = getConnectionProvider();
      Object o = cache.get(new String(1848006633 + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("objId", provider))));
      if (o != null) return o; 
    }
    return DBPersistenceManager.cache(createBusinessObject(rs));
  } 

  /**
   * Builds a new object from the row the result set is currently on, bound to this manager's
   * DBData.
   */
  private Object createBusinessObject(ResultSet rs) throws Exception {
    return new PeriodegroepDebiteurenReg_Impl(dbd, rs);
  } 

  /**
   * root may be a document element or a fragment. New elements are created by the root's owner
   * document, because DOM only allows nodes created by the document that owns the tree. Each call
   * to next() consumes a row, so the result set ends up exhausted.
   */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();
    Node rec;
    while(rs.next()) {
      rec = root.appendChild(doc.createElement("periodegroepdebiteurenreg"));
      addBOFieldsToElement(rs, rec, provider);
    }
  }

  /**
   * Appends one child element per column, named by the lowercased column name and placed in a
   * fixed order. A column whose value is null or blank after trimming is left out, and the text
   * that is kept is trimmed, so leading and trailing spaces are lost. Static, so it needs no
   * manager instance, only a provider to resolve column names.
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;

    // The key column is read with getObject and written as a plain text node. For example, 42
    // becomes <objid>42</objid>.
    if (((o = rs.getObject(pmd.getFieldName("objId", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("objid")).appendChild(doc.createTextNode(s));


    // Text columns use getString and a CDATA section, so characters like "<" or "&" need no
    // escaping. For example, "  K1 " becomes
    // <fkt_rkostendrager><![CDATA[K1]]></fkt_rkostendrager>.
    if (((s = rs.getString(pmd.getFieldName("fkt_rFACMutatieIndicat", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rfacmutatieindicat")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rKostendrager", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rkostendrager")).appendChild(doc.createCDATASection(s));


    // Columns the attribute metadata marks as "number" are read with getObject and written as a
    // text node holding String.valueOf of the value, not as CDATA.
    if (((o = rs.getObject(pmd.getFieldName("fkt_rAantalDec_Aantal", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_raantaldec_aantal")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("termijnkode", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("termijnkode")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rRekening", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rrekening")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rBoekjaarT_m", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rboekjaart_m")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("BouwsteencodeAtr", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("bouwsteencodeatr")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rSoortRegel", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rsoortregel")).appendChild(doc.createCDATASection(s));


    // Although its name suggests a date, this column is typed "number" with int.class in the
    // metadata, so it follows the numeric text-node path.
    if (((o = rs.getObject(pmd.getFieldName("fkt_rDatum", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rdatum")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rBoekjaarTot", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rboekjaartot")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rPrestatie", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rprestatie")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("gebruiksgroepcode")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_4", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rmutatieindiv_4")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_6", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rmutatieindiv_6")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rKostenplaats", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rkostenplaats")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rEenheid", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_reenheid")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rToerekeningKorting", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rtoerekeningkorting")).appendChild(doc.createCDATASection(s));


    if (((o = rs.getObject(pmd.getFieldName("fkt_rMutatieIndiv_2", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rmutatieindiv_2")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));


    if (((o = rs.getObject(pmd.getFieldName("fkt_rPeriodeT_m", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rperiodet_m")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("CMS_PRSMedewerker", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("cms_prsmedewerker")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rAktiviteit", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_raktiviteit")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_8", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rmutatieindiv_8")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rKombinatiekode", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rkombinatiekode")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));


    if (((o = rs.getObject(pmd.getFieldName("tim_Datum", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rStatistiekkode3", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rstatistiekkode3")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rIndividueel2", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rindividueel2")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rBTWToerekeningAtr", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rbtwtoerekeningatr")).appendChild(doc.createCDATASection(s));


    // The metadata calls this attribute "volgnummer", while the column lookup uses "Volgnummer".
    // The element is lowercased to "volgnummer" either way.
    if (((o = rs.getObject(pmd.getFieldName("Volgnummer", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("volgnummer")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("CMS_PRSHoofdproject", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("cms_prshoofdproject")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("DebiteurnummerCDE", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("debiteurnummercde")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rIndividueel4", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rindividueel4")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rOmschrijving2", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_romschrijving2")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("gewijzigdJ_n", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("gewijzigdj_n")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rIndividueel5", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rindividueel5")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rAfwAdministratie", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rafwadministratie")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rDossiernummer", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rdossiernummer")).appendChild(doc.createCDATASection(s));


    // The hyphen is kept in both the column lookup name and the element name "fkt_rg-rekeningj_n".
    // That is valid because XML names may contain hyphens after the first character.
    if (((s = rs.getString(pmd.getFieldName("fkt_rG-rekeningJ_n", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rg-rekeningj_n")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rAfwBoekjaar", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rafwboekjaar")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rPeriodeverdeling", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rperiodeverdeling")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rOmschrijving1", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_romschrijving1")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("CMS_PRSWerksoort", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("cms_prswerksoort")).appendChild(doc.createCDATASection(s));


    if (((o = rs.getObject(pmd.getFieldName("fkt_rAfwPeriode", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rafwperiode")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_5", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rmutatieindiv_5")).appendChild(doc.createCDATASection(s));


    // One of the few columns whose lookup name matches its metadata name exactly,
    // "periodegroepCode". Most others differ by underscores or prefixes.
    if (((s = rs.getString(pmd.getFieldName("periodegroepCode", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("periodegroepcode")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rKorrektiekodeD_C", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rkorrektiekoded_c")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rIndividueel3", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rindividueel3")).appendChild(doc.createCDATASection(s));


    if (((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_3", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rmutatieindiv_3")).appendChild(doc.createCDATASection(s));


    if (((o = rs.getObject(pmd.getFieldName("fkt_rPrijsPer", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rprijsper")).appendChild(doc.createTextNode(s));


    if (((o = rs.getObject(pmd.getFieldName("fkt_rMutatieIndiv_1", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rmutatieindiv_1")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rArtikelnummer", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rartikelnummer")).appendChild(doc.createCDATASection(s));


    if (((o = rs.getObject(pmd.getFieldName("fkt_rPeriodeTot", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rperiodetot")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_7", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rmutatieindiv_7")).appendChild(doc.createCDATASection(s));


    if (((o = rs.getObject(pmd.getFieldName("fkt_rBedrag", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rbedrag")).appendChild(doc.createTextNode(s));


    if (((o = rs.getObject(pmd.getFieldName("fkt_rPrijs", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rprijs")).appendChild(doc.createTextNode(s));


    if (((s = rs.getString(pmd.getFieldName("fkt_rIndividueel1", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_rindividueel1")).appendChild(doc.createCDATASection(s));


    if (((s = rs.getString(pmd.getFieldName("CMS_PRSSubproject", provider))) != null) && 
        (s = s.trim()).length() > 0)
	rec.appendChild(doc.createElement("cms_prssubproject")).appendChild(doc.createCDATASection(s));


    // Last column written. A column missing from this sequence would never appear in the XML
    // output, even if the metadata lists it.
    if (((o = rs.getObject(pmd.getFieldName("fkt_rAantal", provider))) != null) && 
        (s = String.valueOf(o).trim()).length() > 0)
	rec.appendChild(doc.createElement("fkt_raantal")).appendChild(doc.createTextNode(s));




  }

  /**
   * Returns a new query bound to this manager, which callers can refine before passing it to the
   * reader methods above.
   */
  public ExecutableQuery getExecutableQuery() {
    return QueryFactory.create(this);
  }

  /**
   * Returns the shared static array itself, not a copy, so a change made by a caller would be seen
   * by every manager.
   */
  public String[] getKeyNames() {
    return keys;
  }

  /**
   * objId is the only key field, matching the single-column WHERE clause of the find and remove
   * statements.
   */
  final static String[] keys = {"objId"};

  /**
   * One entry per mapped field, in the same order as addBOFieldsToElement, with objId absent.
   * Attribute names drop underscores and hyphens (for example "fktRGRekeningJN" against the column
   * name "fkt_rG-rekeningJ_n"), so column-style names passed to getAttribute find nothing. Entries
   * typed "number" have int.class or long.class, and the rest are "text" with String.class. This
   * matches the getObject and getString split used when building XML.
   */
  final static AttributeMeta[] attributes = { 
    new FieldMetaImpl("fktRFACMutatieIndicat",
      "fktRFACMutatieIndicat",
      "fktRFACMutatieIndicat-short",
      "fktRFACMutatieIndicat-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRKostendrager",
      "fktRKostendrager",
      "fktRKostendrager-short",
      "fktRKostendrager-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRAantalDecAantal",
      "fktRAantalDecAantal",
      "fktRAantalDecAantal-short",
      "fktRAantalDecAantal-long",
      "number",
      int.class,
      2,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("termijnkode",
      "termijnkode",
      "termijnkode-short",
      "termijnkode-long",
      "text",
      java.lang.String.class,
      6,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRRekening",
      "fktRRekening",
      "fktRRekening-short",
      "fktRRekening-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRBoekjaarTM",
      "fktRBoekjaarTM",
      "fktRBoekjaarTM-short",
      "fktRBoekjaarTM-long",
      "text",
      java.lang.String.class,
      4,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("bouwsteencodeAtr",
      "bouwsteencodeAtr",
      "bouwsteencodeAtr-short",
      "bouwsteencodeAtr-long",
      "text",
      java.lang.String.class,
      6,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRSoortRegel",
      "fktRSoortRegel",
      "fktRSoortRegel-short",
      "fktRSoortRegel-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRDatum",
      "fktRDatum",
      "fktRDatum-short",
      "fktRDatum-long",
      "number",
      int.class,
      7,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRBoekjaarTot",
      "fktRBoekjaarTot",
      "fktRBoekjaarTot-short",
      "fktRBoekjaarTot-long",
      "text",
      java.lang.String.class,
      4,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRPrestatie",
      "fktRPrestatie",
      "fktRPrestatie-short",
      "fktRPrestatie-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("gebruiksgroepcode",
      "gebruiksgroepcode",
      "gebruiksgroepcode-short",
      "gebruiksgroepcode-long",
      "text",
      java.lang.String.class,
      10,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRMutatieIndiv4",
      "fktRMutatieIndiv4",
      "fktRMutatieIndiv4-short",
      "fktRMutatieIndiv4-long",
      "text",
      java.lang.String.class,
      15,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRMutatieIndiv6",
      "fktRMutatieIndiv6",
      "fktRMutatieIndiv6-short",
      "fktRMutatieIndiv6-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRKostenplaats",
      "fktRKostenplaats",
      "fktRKostenplaats-short",
      "fktRKostenplaats-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktREenheid",
      "fktREenheid",
      "fktREenheid-short",
      "fktREenheid-long",
      "text",
      java.lang.String.class,
      6,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRToerekeningKorting",
      "fktRToerekeningKorting",
      "fktRToerekeningKorting-short",
      "fktRToerekeningKorting-long",
      "text",
      java.lang.String.class,
      6,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRMutatieIndiv2",
      "fktRMutatieIndiv2",
      "fktRMutatieIndiv2-short",
      "fktRMutatieIndiv2-long",
      "number",
      long.class,
      15,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("timWerkstation",
      "timWerkstation",
      "timWerkstation-short",
      "timWerkstation-long",
      "text",
      java.lang.String.class,
      10,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRPeriodeTM",
      "fktRPeriodeTM",
      "fktRPeriodeTM-short",
      "fktRPeriodeTM-long",
      "number",
      int.class,
      2,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("cMSPRSMedewerker",
      "cMSPRSMedewerker",
      "cMSPRSMedewerker-short",
      "cMSPRSMedewerker-long",
      "text",
      java.lang.String.class,
      8,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRAktiviteit",
      "fktRAktiviteit",
      "fktRAktiviteit-short",
      "fktRAktiviteit-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRMutatieIndiv8",
      "fktRMutatieIndiv8",
      "fktRMutatieIndiv8-short",
      "fktRMutatieIndiv8-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRKombinatiekode",
      "fktRKombinatiekode",
      "fktRKombinatiekode-short",
      "fktRKombinatiekode-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("timGebruiker",
      "timGebruiker",
      "timGebruiker-short",
      "timGebruiker-long",
      "text",
      java.lang.String.class,
      10,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("timDatum",
      "timDatum",
      "timDatum-short",
      "timDatum-long",
      "number",
      int.class,
      7,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRStatistiekkode3",
      "fktRStatistiekkode3",
      "fktRStatistiekkode3-short",
      "fktRStatistiekkode3-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRIndividueel2",
      "fktRIndividueel2",
      "fktRIndividueel2-short",
      "fktRIndividueel2-long",
      "text",
      java.lang.String.class,
      3,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRBTWToerekeningAtr",
      "fktRBTWToerekeningAtr",
      "fktRBTWToerekeningAtr-short",
      "fktRBTWToerekeningAtr-long",
      "text",
      java.lang.String.class,
      6,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("volgnummer",
      "volgnummer",
      "volgnummer-short",
      "volgnummer-long",
      "number",
      int.class,
      5,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("cMSPRSHoofdproject",
      "cMSPRSHoofdproject",
      "cMSPRSHoofdproject-short",
      "cMSPRSHoofdproject-long",
      "text",
      java.lang.String.class,
      14,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("debiteurnummerCDE",
      "debiteurnummerCDE",
      "debiteurnummerCDE-short",
      "debiteurnummerCDE-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRIndividueel4",
      "fktRIndividueel4",
      "fktRIndividueel4-short",
      "fktRIndividueel4-long",
      "text",
      java.lang.String.class,
      7,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktROmschrijving2",
      "fktROmschrijving2",
      "fktROmschrijving2-short",
      "fktROmschrijving2-long",
      "text",
      java.lang.String.class,
      30,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("gewijzigdJN",
      "gewijzigdJN",
      "gewijzigdJN-short",
      "gewijzigdJN-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRIndividueel5",
      "fktRIndividueel5",
      "fktRIndividueel5-short",
      "fktRIndividueel5-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRAfwAdministratie",
      "fktRAfwAdministratie",
      "fktRAfwAdministratie-short",
      "fktRAfwAdministratie-long",
      "text",
      java.lang.String.class,
      5,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRDossiernummer",
      "fktRDossiernummer",
      "fktRDossiernummer-short",
      "fktRDossiernummer-long",
      "text",
      java.lang.String.class,
      9,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRGRekeningJN",
      "fktRGRekeningJN",
      "fktRGRekeningJN-short",
      "fktRGRekeningJN-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRAfwBoekjaar",
      "fktRAfwBoekjaar",
      "fktRAfwBoekjaar-short",
      "fktRAfwBoekjaar-long",
      "text",
      java.lang.String.class,
      4,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRPeriodeverdeling",
      "fktRPeriodeverdeling",
      "fktRPeriodeverdeling-short",
      "fktRPeriodeverdeling-long",
      "text",
      java.lang.String.class,
      6,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktROmschrijving1",
      "fktROmschrijving1",
      "fktROmschrijving1-short",
      "fktROmschrijving1-long",
      "text",
      java.lang.String.class,
      30,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("cMSPRSWerksoort",
      "cMSPRSWerksoort",
      "cMSPRSWerksoort-short",
      "cMSPRSWerksoort-long",
      "text",
      java.lang.String.class,
      8,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRAfwPeriode",
      "fktRAfwPeriode",
      "fktRAfwPeriode-short",
      "fktRAfwPeriode-long",
      "number",
      int.class,
      2,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRMutatieIndiv5",
      "fktRMutatieIndiv5",
      "fktRMutatieIndiv5-short",
      "fktRMutatieIndiv5-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("periodegroepCode",
      "periodegroepCode",
      "periodegroepCode-short",
      "periodegroepCode-long",
      "text",
      java.lang.String.class,
      6,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRKorrektiekodeDC",
      "fktRKorrektiekodeDC",
      "fktRKorrektiekodeDC-short",
      "fktRKorrektiekodeDC-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRIndividueel3",
      "fktRIndividueel3",
      "fktRIndividueel3-short",
      "fktRIndividueel3-long",
      "text",
      java.lang.String.class,
      5,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("timTijd",
      "timTijd",
      "timTijd-short",
      "timTijd-long",
      "number",
      int.class,
      6,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRMutatieIndiv3",
      "fktRMutatieIndiv3",
      "fktRMutatieIndiv3-short",
      "fktRMutatieIndiv3-long",
      "text",
      java.lang.String.class,
      15,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRPrijsPer",
      "fktRPrijsPer",
      "fktRPrijsPer-short",
      "fktRPrijsPer-long",
      "number",
      int.class,
      5,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRMutatieIndiv1",
      "fktRMutatieIndiv1",
      "fktRMutatieIndiv1-short",
      "fktRMutatieIndiv1-long",
      "number",
      long.class,
      15,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRArtikelnummer",
      "fktRArtikelnummer",
      "fktRArtikelnummer-short",
      "fktRArtikelnummer-long",
      "text",
      java.lang.String.class,
      15,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRPeriodeTot",
      "fktRPeriodeTot",
      "fktRPeriodeTot-short",
      "fktRPeriodeTot-long",
      "number",
      int.class,
      2,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRMutatieIndiv7",
      "fktRMutatieIndiv7",
      "fktRMutatieIndiv7-short",
      "fktRMutatieIndiv7-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRBedrag",
      "fktRBedrag",
      "fktRBedrag-short",
      "fktRBedrag-long",
      "number",
      long.class,
      15,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRPrijs",
      "fktRPrijs",
      "fktRPrijs-short",
      "fktRPrijs-long",
      "number",
      long.class,
      15,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRIndividueel1",
      "fktRIndividueel1",
      "fktRIndividueel1-short",
      "fktRIndividueel1-long",
      "text",
      java.lang.String.class,
      1,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("cMSPRSSubproject",
      "cMSPRSSubproject",
      "cMSPRSSubproject-short",
      "cMSPRSSubproject-long",
      "text",
      java.lang.String.class,
      14,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null),
    new FieldMetaImpl("fktRAantal",
      "fktRAantal",
      "fktRAantal-short",
      "fktRAantal-long",
      "number",
      long.class,
      15,
      0,
      null,
      "false",
      "false",
      "false", "mixed", false, false,null,null)    };

  /**
   * Hands out the shared static array directly, so callers see and share the same entries.
   */
  public AttributeMeta[] getAttributes() {
    return attributes;
  }

  /**
   * Reports the business interface rather than the implementation class, so callers work only
   * against PeriodegroepDebiteurenReg.
   */
  public Class getClassType() {
    return PeriodegroepDebiteurenReg.class;
  }

  /**
   * The key field doubles as the display name, because the table has no other field chosen for
   * that role.
   */
  public String getNameField() {
    return "objId";
  }

  /**
   * Returns the same "objId" as getNameField, so description and name show the same value.
   */
  public String getDescriptionField() {
    return "objId";
  }

  /**
   * Base text key. The short and description variants below append "-short" and "-description" to
   * this same string.
   */
  public String getTextKey() {
    return "periodegroep--debiteuren-reg";
  }

  /**
   * Base text key with the "-short" suffix appended.
   */
  public String getTextKeyShort() {
    return "periodegroep--debiteuren-reg-short";
  }

  /**
   * Base text key with the "-description" suffix appended.
   */
  public String getTextKeyDescription() {
    return "periodegroep--debiteuren-reg-description";
  }

  /**
   * Linear, case-sensitive search on getName. A null name or no match returns null. For example,
   * "fktRKostendrager" finds its entry, while "fkt_rKostendrager" or "objId" returns null.
   */
  public AttributeMeta getAttribute(String name) {
    if (attributes != null && name != null) {
      for (int i=0; i < attributes.length; i++) {
        if (name.equals(attributes[i].getName()))
          return attributes[i];
      }
      return null;
    } 
    return null;
  }

}
