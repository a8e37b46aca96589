/*
 * Maps rows of one table, keyed by an administration-number string and an hst_fNummer string, to
 * HistorieFactuurkop_Impl objects. It also deletes those rows, bulk-updates them and renders them
 * as XML. getInstance keeps one manager per DBData in a static table, and each operation borrows a
 * connection from that DBData's ConnectionProvider and returns it in a finally block. Keyed
 * lookups try the shared DBPersistenceManager cache before running a prepared SELECT; objects
 * built from rows are put into that cache, and a keyed delete evicts them. Query reads pass a
 * Query to QueryImplementation.execute with a short code that chooses the result form, and static
 * metadata describes each field.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManager;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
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

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Instances are obtained only through getInstance because the constructor is private. All SQL text
 * takes the table and column names from pmd and puts provider.getPrefix() in front of the table
 * name, so the same code follows whatever mapping the provider reports for its database.
 */
public class HistorieFactuurkopManager_Impl extends BusinessObjectManager implements HistorieFactuurkopManager
  {
  /**
   * Application name that the no-argument getInstance passes to DBData.getDefaultDBData to find
   * this application's default database.
   */
  private static final String APPLICATION = "verzorgingsgebied";
  /**
   * Factory for the scratch Document objects that getDocument, getDocumentFragment and
   * getDocumentFragmentArrayList build their XML output in; it is shared by all managers of this
   * class.
   */
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();
  /**
   * Translates attribute names such as "hst_fNummer" into the provider's table and column names.
   * Every SQL string and every column read in this class goes through it, and it is static so the
   * static addBOFieldsToElement can use it without a manager.
   */
  private static PersistenceMetaData pmd = PersistenceMetaDataHistorieFactuurkop.getInstance();
  /**
   * Registry of managers keyed by DBData. Hashtable lookups use DBData's equals and hashCode, so
   * two equal DBData values share one manager and one set of cache keys.
   */
  private static Hashtable instances = new Hashtable();
  /**
   * The database this manager serves. It is handed to every HistorieFactuurkop_Impl the manager
   * creates, it selects the ConnectionProvider, and its getDBId() is part of every cache key built
   * here.
   */
  private DBData dbd;

  /**
   * Only stores the DBData; connections are fetched per call through getConnectionProvider, so
   * constructing a manager holds no database resources.
   */
  private HistorieFactuurkopManager_Impl(DBData dbData)
    {  dbd = dbData;  }


  /**
   * Convenience form that resolves the default DBData for this application and then goes through
   * the registry like any other caller.
   */
  public static HistorieFactuurkopManager getInstance()
    {  return getInstance(DBData.getDefaultDBData(APPLICATION));  }


  /**
   * Returns the registered manager for dbd, creating and registering one on the first request;
   * later calls with an equal DBData receive that same object.
   */
  public static HistorieFactuurkopManager getInstance(DBData dbd)
    {
    // A null key is rejected up front with a clear message; Hashtable.get would otherwise fail
    // with a NullPointerException.
    if (dbd == null)
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");

    // The cast is sound because only this method ever puts values into instances, and it puts only
    // HistorieFactuurkop_Impl managers there.
    HistorieFactuurkopManager_Impl inst = (HistorieFactuurkopManager_Impl)instances.get(dbd);

    // First request for this DBData: build the manager and remember it so that later calls reuse
    // it instead of creating another.
    if (inst == null)
      {
      inst = new HistorieFactuurkopManager_Impl(dbd);
      instances.put(dbd, inst);
      }

    return inst;
    }


  public DBData getDBData()
    {  return dbd;  }


  /**
   * Builds an object from a filled data bean and has it make sure its row is stored before
   * returning it. Any exception from assureStorage reaches the caller and no object is returned.
   */
  @Override
  public HistorieFactuurkop create(HistorieFactuurkopDataBean bean) throws Exception
    {
    HistorieFactuurkop_Impl impl = new HistorieFactuurkop_Impl(dbd, bean);
    impl.assureStorage();
    return impl;
    }


  /**
   * Same as the bean form, but the new object starts from just the two key values, given in the
   * order admin number then hst_fNummer, the same order used by the keys array and the keyed SQL.
   */
  @Override
  public HistorieFactuurkop create(java.lang.String  _admAdministratieNummer, java.lang.String _hstFNummer) throws Exception
    {
    HistorieFactuurkop_Impl _impl = new HistorieFactuurkop_Impl(dbd,_admAdministratieNummer, _hstFNummer);
    _impl.assureStorage();
    return (HistorieFactuurkop)_impl;
    }


  /**
   * Builds a primary key from the row the ResultSet currently points at, reading both key columns
   * by their mapped names. The caller must already have moved rs onto a row with next().
   */
  private HistorieFactuurkopPK getPK(ResultSet rs) throws Exception
    {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    HistorieFactuurkopPK inst = new HistorieFactuurkopPK();
    // Key fields are read by mapped column name rather than position, so this works whatever
    // column order the SELECT produced.
    inst.setAdmAdministratieNummer(rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
    inst.setHstFNummer(rs.getString(pmd.getFieldName("hst_fNummer", provider)));
    return inst;
    }


  /**
   * Returns the stored object for key, or creates one from the key's two fields when
   * findByPrimaryKey reports the key as absent. Any exception other than FinderException
   * propagates and nothing is created.
   */
  @Override
  public HistorieFactuurkop findOrCreate(HistorieFactuurkopPK key) throws Exception
    {
    HistorieFactuurkop obj;
    try
      {  obj = (HistorieFactuurkop)findByPrimaryKey(key);  }
    catch(FinderException e)
      {
      // Only a FinderException leads here, which getResultSet throws when the keyed SELECT returns
      // no row; the new object gets just the two key values.
      obj = (HistorieFactuurkop)create(key.getAdmAdministratieNummer(), key.getHstFNummer());

      }
    return obj;
    }


  /**
   * Like create(bean), but the new object is not returned, for callers that need only the stored
   * row.
   */
  @Override
  public void add(HistorieFactuurkopDataBean inst) throws Exception
    {
    HistorieFactuurkop_Impl impl = new HistorieFactuurkop_Impl(dbd,inst);
    impl.assureStorage();
    }

  /**
   * Deletes the row with this key and drops any cached object for it. A delete that matches no row
   * raises RemoveException, and the connection is returned to the provider on every path.
   */
  @Override
  public void removeByPrimaryKey(HistorieFactuurkopPK key  ) throws Exception
    {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    // The cached object is fetched before the delete so that it can be evicted afterwards and,
    // inside an AtomicDBTransaction, used to obtain the connection. It is null when nothing is
    // cached for the key.
    HistorieFactuurkop cachedObject = (HistorieFactuurkop) getCachedObjectByPrimaryKey(key);

    DBConnection dbc;

    // Inside an AtomicDBTransaction the connection comes from getConnectionForUpdate for the
    // cached object, so the delete runs on the connection the transaction hands out for it;
    // otherwise an ordinary connection is borrowed from the provider.
    if (provider instanceof AtomicDBTransaction)
      dbc = (DBConnection)((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    else
      dbc = provider.getConnection();

    // Name under which the DELETE statement is cached on the connection. It must differ from the
    // findByPrimaryKey1 name used in getResultSet, or one method would be handed the other's SQL.
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop" + ".removeByPrimaryKey";

    try
      {
      PreparedStatement prep = (PreparedStatement) dbc.getPreparedStatement(pskey);

      // A null result means no statement is registered yet under pskey on this connection, so the
      // SQL text is built and registered through the two-argument form; later calls reuse it.
      if (prep == null)
        {
        // Example: with prefix "p." and a table T whose key columns are A and N, the text is "
        // DELETE FROM p.T WHERE A=? AND N=?". Parameter 1 takes the admin number and parameter 2
        // the hst_fNummer, matching the setString calls below.
        prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                                        " WHERE " + pmd.getFieldName("adm_AdministratieNummer", provider) + "=? AND " +
                                        pmd.getFieldName("hst_fNummer", provider) + "=?");
        }


      prep.setString(1, key.getAdmAdministratieNummer());
      prep.setString(2, key.getHstFNummer());

      // executeUpdate returns the number of rows deleted. A count of 0 means the key did not
      // exist; the throw then comes before the cache step, so any cached object stays in place.
      int x = prep.executeUpdate();
      if (x == 0) throw new RemoveException("Key not found");

      // Eviction happens only after a delete that removed at least one row, so a failed delete
      // leaves the cache as it was.
      if (cachedObject != null)
        DBPersistenceManager.removeFromCache(cachedObject);
      }
    catch(SQLException e)
      {
      // Plain SQLExceptions are logged before being rethrown; JSQLExceptions are rethrown without
      // a log entry. In both cases the caller receives the original exception.
      if ( !(e instanceof JSQLException))
        Log.error(e.getMessage());
      throw e;
      }
    finally
      {
      // The connection goes back to the provider on every path, including the RemoveException and
      // SQLException ones.
      provider.returnConnection(dbc);
      }
    }


  /**
   * Returns the cached object for key when one exists. Otherwise it runs the keyed SELECT and
   * turns the first row into an object, which getBusinessObject also caches. A missing row
   * surfaces as FinderException from getResultSet.
   */
  @Override
  public HistorieFactuurkop findByPrimaryKey(HistorieFactuurkopPK key) throws Exception
    {
    HistorieFactuurkop historieFactuurkop = getCachedObjectByPrimaryKey(key);

    if (historieFactuurkop != null)
      return historieFactuurkop;

    ResultSet rs = null;

    try
      {
      // getResultSet returns the ResultSet already advanced to its first row, so getBusinessObject
      // reads that row directly without calling next().
      rs = getResultSet(key);
      return (HistorieFactuurkop) getBusinessObject(rs);
      }
    finally
      {
      // The ResultSet is closed here whether or not building the object succeeded. A failure to
      // close is only logged, so it cannot replace the method's own result or exception.
      if (rs != null)
        {
        try
          {  rs.close();  }
        catch (Exception e)
          {  Log.error(e.getMessage());  }
        }
      }
    }

  /**
   * Runs the keyed SELECT and returns its ResultSet positioned on the first matching row; the
   * caller then owns the ResultSet and must close it. When no row matches, the ResultSet is closed
   * here and FinderException is thrown.
   */
  public ResultSet getResultSet(HistorieFactuurkopPK key) throws Exception
    {
    ResultSet rs = null;
    // Name under which the keyed SELECT is cached on each connection; it is kept distinct from the
    // removeByPrimaryKey name.
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop" + ".findByPrimaryKey1";
    Object inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = (DBConnection)provider.getConnection();

    try
      {
      PreparedStatement prep = (PreparedStatement) dbc.getPreparedStatement(pskey);

      if (prep == null)
        {
        // Selects every column, so the row carries each column that getBusinessObject and
        // addBOFieldsToElement read by name. The two ? markers take the admin number and
        // hst_fNummer, in that order.
        prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                                        " WHERE " + pmd.getFieldName("adm_AdministratieNummer", provider) + "=? AND " +
                                        pmd.getFieldName("hst_fNummer", provider) + "=?");
        }

      prep.setString(1, key.getAdmAdministratieNummer());
      prep.setString(2, key.getHstFNummer());

      // The result is taken through getResultSet(), which under JDBC returns the statement's
      // current result, the one that executeQuery has just produced.
      prep.executeQuery();
      rs = prep.getResultSet();

      // next() moves onto the first row. When it returns false the key has no row, so the
      // ResultSet is closed before FinderException leaves, because the caller never receives it to
      // close.
      if(!rs.next())
        {
          rs.close();
          throw new FinderException("Key not found");
        }
      }
    catch(SQLException e)
      {
      if ( !(e instanceof JSQLException))
        Log.error(e.getMessage());
      // The exception is rethrown unchanged after the optional log entry, so findByPrimaryKey and
      // its callers can still tell a SQL failure apart from FinderException.
      throw e;
      }
    finally
      {
      provider.returnConnection(dbc);
      }

    return rs;
    }

  /**
   * Looks up the object for key in the shared DBPersistenceManager cache. A null result means
   * either that no cache is configured or that nothing is cached for this key, and callers treat
   * both as a miss.
   */
  public HistorieFactuurkop getCachedObjectByPrimaryKey(HistorieFactuurkopPK key) throws Exception
    {
    Cache cache = DBPersistenceManager.getCache();

    // With no cache configured, every keyed lookup goes to the database, and getBusinessObject
    // builds a fresh object for each row.
    if (cache == null)
      return null;

    // The cache key is the fixed prefix, the database id and both key fields, each after a "|".
    // getBusinessObject builds the same string from a result row, so the two must stay identical
    // or lookups miss objects already cached.
    Object o = cache.get(new String("558367528_" +  dbd.getDBId() + "|" +
                                    key.getAdmAdministratieNummer() + "|" + key.getHstFNummer()));
    return (HistorieFactuurkop)o;
    }

  /**
   * Connections, the table prefix and the mapping all come from the provider registered for this
   * manager's DBData; each operation fetches it afresh through this method.
   */
  public ConnectionProvider getConnectionProvider() throws Exception
    {  return DBPersistenceManager.getConnectionProvider(dbd);  }


  /**
   * Hands out the same metadata object that supplies the SQL table and column names in this class.
   */
  public PersistenceMetaData getPersistenceMetaData()
    {  return pmd;  }


  /**
   * Applies setClause to every row matching whereClause in one UPDATE and returns the affected row
   * count. Both clauses are object-query text; they are joined as "<set> WHERE <where>" and
   * translated together, so attribute names in either part are mapped to columns. The cache is not
   * touched, so objects cached earlier keep their old field values.
   */
  @Override
  public int generalUpdate(String setClause, String whereClause) throws Exception
    {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = (DBConnection)provider.getConnection();

    try
      {
      // Example: setClause "X = 3" and whereClause "Y = 'AB'" give "UPDATE <prefix><table> SET "
      // followed by the translation of "X = 3 WHERE Y = 'AB'". The clauses are concatenated as
      // text, not bound as parameters, and a null clause becomes the word "null".
      String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
          " SET " + QueryTranslator.translateObjectQuery(
          setClause + " WHERE " + whereClause, pmd, provider);

      // Returns the count reported by executeUpdate on the DBConnection; no prepared statement is
      // cached for these varying texts.
      return dbc.executeUpdate(update);
      }
    catch(SQLException e)
      {
      // Every SQLException is logged here, whereas the keyed methods skip the log entry for
      // JSQLException.
      Log.error(e.getMessage());
      throw e;
      }
    finally
      {  provider.returnConnection(dbc);  }
    }


  /**
   * Deletes all rows matching whereClause after translating it from object-query form into column
   * names, and returns the number of rows removed. Unlike removeByPrimaryKey it does not touch the
   * cache, so objects already cached for the deleted rows stay there.
   */
  @Override
  public int generalDelete(String whereClause) throws Exception
    {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = (DBConnection)provider.getConnection();

    try
      {
      // Example: whereClause "Y = 'AB'" yields "DELETE FROM <prefix><table> WHERE " followed by
      // its translation; the clause goes in as text, not as bound parameters.
      String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
          " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);

      return dbc.executeUpdate(delete);
      }
    catch(SQLException e)
      {
      Log.error(e.getMessage());
      throw e;
      }
    finally
      {  provider.returnConnection(dbc);  }
    }


  /**
   * Returns the first object the query yields. When query is null a fresh QueryFactory query is
   * used; otherwise the caller's query has its maximum object count forced to 1 for the duration
   * of this call.
   */
  @Override
  public HistorieFactuurkop getFirstObject(Query query) throws Exception
    {
    int prevMax;

    if (query == null)
       query = QueryFactory.create();

    // The caller's limit is saved before it is overwritten so that the finally block can restore
    // it.
    prevMax = query.getMaxObjects();
    query.setMaxObjects(1);

    try
      {
      // Mode 0 is the single-object form, so the result is cast to one HistorieFactuurkop. The
      // finally block restores the saved limit whether execute returns or throws, so a Query
      // object that is reused keeps its own setting; the catch only rethrows.
      return (HistorieFactuurkop) ((QueryImplementation)query).execute(this,(short) 0);
      }
    catch(Exception e)
      {  throw e;  }
    finally
      {  query.setMaxObjects(prevMax);   }
    }


  /**
   * Runs the query in Collection form. A null query is replaced by QueryFactory.create(this, null,
   * null, 1000), built for this manager; the other result forms below use the same default.
   */
  @Override
  public java.util.Collection getCollection(Query query) throws Exception
    {
    Object o = query != null ? query : QueryFactory.create(this,null,null,1000);
    QueryImplementation queryImpl = (QueryImplementation) o;
    // The short code chooses the result form: 0 single object, -1 Collection, -2 ListIterator, -3
    // Document, -4 DocumentFragment, -5 list of fragments. Each cast in this group must match the
    // code passed alongside it.
    return (java.util.Collection) queryImpl.execute(this,(short) -1);
    }

  /**
   * ListIterator form, code -2, with the same null-query default as getCollection.
   */
  public ListIterator getListIterator(Query query) throws Exception
    {
    Object o = query != null ? query : QueryFactory.create(this,null,null,1000);
    QueryImplementation queryImpl = (QueryImplementation) o;
    return (ListIterator) queryImpl.execute(this,(short) -2);
    }

  /**
   * Document form, code -3; the result is cast to a DOM Document.
   */
  @Override
  public Document getDocument(Query query) throws Exception
    {
    Object o = query != null ? query : QueryFactory.create(this,null,null,1000);
    QueryImplementation queryImpl = (QueryImplementation) o;
    return (Document) queryImpl.execute(this,(short) -3);
    }

  /**
   * DocumentFragment form, code -4, for results meant to be inserted into a larger document.
   */
  @Override
  public DocumentFragment getDocumentFragment(Query query) throws Exception
    {
    Object o = query != null ? query : QueryFactory.create(this,null,null,1000);
    QueryImplementation queryImpl = (QueryImplementation) o;
    return (DocumentFragment) queryImpl.execute(this,(short) -4);
    }

  /**
   * Form with one fragment per result, code -5; the result is cast to an ArrayList.
   */
  @Override
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
    {
    Object o = query != null ? query : QueryFactory.create(this,null,null,1000);
    QueryImplementation queryImpl = (QueryImplementation) o;
    return (ArrayList) queryImpl.execute(this,(short) -5);
    }

  // hulpmethods Get
  protected Collection getCollection(ResultSet rs) throws Exception
    {
    // Reads from the ResultSet's current position to its end, turning each row into a cached or
    // new object through getBusinessObject. An empty ResultSet gives an empty collection, and the
    // caller still owns and closes rs.
    Collection impl = new ArrayListImpl();

    while (rs.next())
      impl.add(getBusinessObject(rs));

    return impl;
    }

  protected Document getDocument(ResultSet resultSet) throws Exception
    {
    // Wraps all remaining rows in a new Document whose root element is "data", with one
    // "historiefactuurkop" child per row; with no rows the document holds just the empty root.
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    ConnectionProvider provider = getConnectionProvider();
    collectResultElements(resultSet, root, provider);
    return document;
    }

  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
    // The fragment's owner is a fresh Document, so a caller inserting it into another Document
    // must import or adopt it first, because DOM refuses nodes that belong to a different owner.
    Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    ConnectionProvider provider = getConnectionProvider();
    collectResultElements(resultSet, documentFragment, provider);
    return documentFragment;
    }

  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
    {
    ConnectionProvider provider = getConnectionProvider();
    // Gives each row its own DocumentFragment holding one "historiefactuurkop" element. All
    // fragments share this one owner Document, and the list is empty when no rows remain.
    Document document = domImplementation.createDocument("", "data", null);
    ArrayList impl = new ArrayListImpl();

    while (resultSet.next())
      {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("historiefactuurkop"));
      addBOFieldsToElement(resultSet, rec, provider);
      impl.add(documentFragment);
      }

    return impl;
    }

  /**
   * Fills a ListIterator with one object per remaining row. Under the ListIterator contract each
   * add leaves the cursor after the added element, so after the loop pointer is set back to 0,
   * making the first next() return the first row's object.
   */
  protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
    ListIterator impl = new ListIteratorImpl();
    while (rs.next())
      impl.add(getBusinessObject(rs));

    ((ListIteratorImpl)impl).pointer = 0;

    return impl;
    }

  /**
   * Returns the object for the ResultSet's current row, taking it from the cache when one is
   * configured and already holds it. Otherwise it builds a HistorieFactuurkop_Impl from the row
   * and registers it through DBPersistenceManager.cache, whose return value is passed on.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception
    {
    Cache cache = DBPersistenceManager.getCache();

    if (cache != null)
      {
      ConnectionProvider provider = getConnectionProvider();

      // The key columns are read with getObject and joined in the same format that
      // getCachedObjectByPrimaryKey builds from a key object; for example, DBId 7 with key values
      // "001" and "42" gives "558367528_7|001|42".
      Object o = cache.get(new String("558367528_" +
                                      dbd.getDBId() + "|" +
                                       rs.getObject(pmd.getFieldName("adm_AdministratieNummer", provider)) + "|" +
                                      rs.getObject(pmd.getFieldName("hst_fNummer", provider))));

      if (o != null)
        return o;
      }

    // Reached on a cache miss or when no cache exists; the object returned is whatever
    // DBPersistenceManager.cache returns for the new one.
    return DBPersistenceManager.cache(createBusinessObject(rs));
    }

  private Object createBusinessObject(ResultSet rs) throws Exception
    {
    return new HistorieFactuurkop_Impl(dbd,rs);
    }

  /**
   * Appends one "historiefactuurkop" element per remaining row under root, whether root is a
   * Document's root element or a fragment. New elements are created with root's owner document so
   * that they can be appended to it.
   */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {
    Document doc = root.getOwnerDocument();

    while (rs.next())
      {
      Node rec = root.appendChild(doc.createElement("historiefactuurkop"));
      addBOFieldsToElement(rs, rec, provider);
      }
    }

  /**
   * Adds one child element to rec for each non-empty column of the current row. Text columns are
   * trimmed and wrapped in CDATA sections; numeric, decimal, date and time columns become plain
   * text through String.valueOf. A SQL NULL, or a value that trims to nothing, adds no element, so
   * readers must treat a missing element as empty. Being static, it needs only a row, a target
   * node and a provider.
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
    {
    provider.getDBMapping();
    // Elements are created through rec's owner document, the only Document whose nodes rec can
    // accept as children.
    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;

    // Decimal columns are read with getBigDecimal, whose string form keeps the scale, so a value
    // with two decimals such as 12.50 is written as "12.50", not "12.5".
    if ((o = rs.getBigDecimal(pmd.getFieldName("hst_fKred_beperkPerct_", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fkred_beperkperct_"))
          .appendChild(doc.createTextNode(s));

    // Text columns are trimmed on both sides before the emptiness check, e.g. "AB  " is written as
    // <hst_fcms_prssubproj><![CDATA[AB]]>, and a value of only spaces is skipped.
    if ((s = rs.getString(pmd.getFieldName("hst_fCMS_PRSSubproj", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fcms_prssubproj")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fRekening", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_frekening")).appendChild(doc.createCDATASection(s));

    // Columns read with getObject are written through String.valueOf of whatever Java type the
    // driver returns, so their text form depends on that type; an Integer 123, for instance,
    // becomes "123".
    if ((o = rs.getObject(pmd.getFieldName("hst_fBurgerservicenr", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fburgerservicenr"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fFaktuurKortingOpg", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_ffaktuurkortingopg")).appendChild(doc.createCDATASection(s));

    // Like the other decimal columns, this one reaches the text node unformatted, so the number of
    // decimals shown follows the stored scale.
    if ((o = rs.getBigDecimal(pmd.getFieldName("hst_fRelatiekortPerct_", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_frelatiekortperct_"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fPeriodekode", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fperiodekode")).appendChild(doc.createCDATASection(s));

    // Amount columns are written as the raw number the driver returns; no currency formatting or
    // rounding is applied here.
    if ((o = rs.getObject(pmd.getFieldName("hst_fBedrag", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fbedrag"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fDebiteurnummer", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fdebiteurnummer")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fCodeValutaGeboekt", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fcodevalutageboekt")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fBlokkeringskode", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fblokkeringskode")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fBlokkeerAanmaning", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fblokkeeraanmaning")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fKorrektiekodeD_C", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fkorrektiekoded_c")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fCMS_PRSMedewerker", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fcms_prsmedewerker")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fPostcode", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fpostcode")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fBoekjaar", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fboekjaar")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("EFFactuurTypeA", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("effactuurtypea")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fFaktuurkortBer_wyz", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_ffaktuurkortber_wyz")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fKrediettermijn", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fkrediettermijn"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("EFEmailAdresA", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("efemailadresa")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fHerkomst", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fherkomst")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fVerzendomschrijving", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fverzendomschrijving")).appendChild(doc.createCDATASection(s));

    // Element names are the mapped attribute names in lower case. Names containing "-", such as
    // this one, are still valid XML element names because the hyphen is not the first character.
    if ((o = rs.getObject(pmd.getFieldName("hst_fAfw_G-rek_rel_BGVN", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fafw_g-rek_rel_bgvn"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fExt_factuurnummer", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fext_factuurnummer")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fRelatiekortBer_wyz", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_frelatiekortber_wyz")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fGoederenBedragOpg", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fgoederenbedragopg")).appendChild(doc.createCDATASection(s));

    // Date-like columns read through getObject are written exactly as String.valueOf prints the
    // returned object; no date formatting happens here.
    if ((o = rs.getObject(pmd.getFieldName("hst_fKoersdatum", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fkoersdatum"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fFactuurcode", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_ffactuurcode")).appendChild(doc.createCDATASection(s));

    // The key column hst_fNummer is rendered like any other text column, so a blank key value
    // produces no element.
    if ((s = rs.getString(pmd.getFieldName("hst_fNummer", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fnummer")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fAfw_rel_BGVolgnr_", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fafw_rel_bgvolgnr_"))
          .appendChild(doc.createTextNode(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fDatum", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fdatum"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fAktiviteit", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_faktiviteit")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fStamkode", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fstamkode")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getBigDecimal(pmd.getFieldName("hst_fFakt_Perc_2G-rek", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_ffakt_perc_2g-rek"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fBankkode", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fbankkode")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fGoed_bedr_ExclBTW", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fgoed_bedr_exclbtw")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fCMS_PRSWerksoort", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fcms_prswerksoort")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fVervalDatum", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fvervaldatum"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fVerzamelenJ_n", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fverzamelenj_n")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("EFMethodeVerstuurdA", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("efmethodeverstuurda")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fStatistiek3", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fstatistiek3")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fReferentieOmschr_", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_freferentieomschr_")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fFaktuurkortingToer", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_ffaktuurkortingtoer")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fBtwSoort", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fbtwsoort")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fCMS_PRSHoofdproj", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fcms_prshoofdproj")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fVerzamelfaktuurJ_n", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fverzamelfaktuurj_n")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getBigDecimal(pmd.getFieldName("hst_fPercentageG-rek_", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fpercentageg-rek_"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fKostenplaats", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fkostenplaats")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getBigDecimal(pmd.getFieldName("hst_fBetalingskort_Pct", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fbetalingskort_pct"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("EFEmailAdresBccA", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("efemailadresbcca")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fBedragIncl_BtwJn", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fbedragincl_btwjn")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fPrestatie", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fprestatie")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fAcc_RouteCode", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_facc_routecode")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fTotaalFaktuurBedr", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_ftotaalfaktuurbedr"))
          .appendChild(doc.createTextNode(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fPeriode", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fperiode"))
          .appendChild(doc.createTextNode(s));

    // adm_AdministratieNummer, the other key column, appears at this point in the element order
    // rather than first, so readers should look up elements by name and not by position.
    if ((s = rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("adm_administratienummer")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fBankkodeG-rekening", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fbankkodeg-rekening")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fGebruiksgroep_atr_", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fgebruiksgroep_atr_")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fKred_beperkBer_wyz", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fkred_beperkber_wyz")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fKostendrager", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fkostendrager")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fGoederenBedrag", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fgoederenbedrag"))
          .appendChild(doc.createTextNode(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fBedragG-rekening", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fbedragg-rekening"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fDebiteurnaam", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fdebiteurnaam")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fKredietBeperk_Opg", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fkredietbeperk_opg")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fValuta", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fvaluta")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getBigDecimal(pmd.getFieldName("hst_fFaktuurkort_Pct_", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_ffaktuurkort_pct_"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fBlokkeerAuto_bet_", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fblokkeerauto_bet_")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fRelatieKortingOpg", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_frelatiekortingopg")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fFin_mut_bedrag", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_ffin_mut_bedrag"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fToer_Betalingskort", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_ftoer_betalingskort")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("EFEmailAdresCcA", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("efemailadrescca")).appendChild(doc.createCDATASection(s));

    // The tim_ columns are written as whatever String.valueOf gives for the driver's object, with
    // no time or date formatting applied here.
    if ((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("tim_tijd"))
          .appendChild(doc.createTextNode(s));

    if ((o = rs.getObject(pmd.getFieldName("tim_Datum", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("tim_datum"))
          .appendChild(doc.createTextNode(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fRunnummer", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_frunnummer"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fElectr_Verstuurd", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_felectr_verstuurd")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fMethodeVerstuurd", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fmethodeverstuurd")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fOorspr_Conceptnr", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_foorspr_conceptnr")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fIndicatieBijlage", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_findicatiebijlage")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fRedeCrediteren", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fredecrediteren")).appendChild(doc.createCDATASection(s));

    if ((o = rs.getObject(pmd.getFieldName("hst_fBankVolgnrIncas", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("hst_fbankvolgnrincas"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fMandaatID", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fmandaatid")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("hst_fPreNotificatie", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("hst_fprenotificatie")).appendChild(doc.createCDATASection(s));

    if ((s = rs.getString(pmd.getFieldName("EFE-MailVerst_J_NA", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("efe-mailverst_j_na")).appendChild(doc.createCDATASection(s));

    // getDate returns java.sql.Date, whose string form is yyyy-mm-dd.
    if ((o = rs.getDate(pmd.getFieldName("EFDatumE-MailVerst_A", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("efdatume-mailverst_a"))
          .appendChild(doc.createTextNode(s));

    // getTime returns java.sql.Time, which is written in its hh:mm:ss string form.
    if ((o = rs.getTime(pmd.getFieldName("EFTijdE-MailVerst_A", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("eftijde-mailverst_a"))
          .appendChild(doc.createTextNode(s));

    if ((s = rs.getString(pmd.getFieldName("EFEmailAdresB", provider))) != null)
    if ((s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("efemailadresb")).appendChild(doc.createCDATASection(s));

    // EFAantalCCEMails is read as a BigDecimal, so a value with scale 0 appears as plain digits
    // such as "3".
    if ((o = rs.getBigDecimal(pmd.getFieldName("EFAantalCCEMails", provider))) != null)
      if ((s = String.valueOf(o).trim()).length() > 0)
        rec.appendChild(doc.createElement("efaantalccemails"))
          .appendChild(doc.createTextNode(s));

    }

  // definitie ExecutableQuery
  public ExecutableQuery getExecutableQuery()
    {
    // Returns a new query bound only to this manager, built by QueryFactory.create with no other
    // arguments.
    return QueryFactory.create(this);
    }

  // introspection

  static final String[] keys =
  {
  "admAdministratieNummer",
  "hstFNummer"
  };

  /**
   * Returns the attribute names of the two primary-key fields, in the same order as the key
   * columns in the keyed SQL and in the cache key: admin number first, then hstFNummer. The array
   * itself is returned, so every caller shares it.
   */
  public String[] getKeyNames()
    {  return keys;    }

  /**
   * Plain fields are described by FieldMetaImpl entries, followed by two
   * CollectionRelationMetaImpl entries built from HistorieFactuurregelManagerFactory.getInstance()
   * and HistorieBTWManagerFactory.getInstance(). Because this is a static initializer, those
   * factory calls run when this class is initialized, and getAttribute searches all entries,
   * relations included.
   */
  static final AttributeMeta[] attributes =
  {
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFKredBeperkPerct","hstFKredBeperkPerct","hstFKredBeperkPerct-short","hstFKredBeperkPerct-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFCMSPRSSubproj","hstFCMSPRSSubproj","hstFCMSPRSSubproj-short","hstFCMSPRSSubproj-long","text",java.lang.String.class,14,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFRekening","hstFRekening","hstFRekening-short","hstFRekening-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBurgerservicenr","hstFBurgerservicenr","hstFBurgerservicenr-short","hstFBurgerservicenr-long","number",int.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFFaktuurKortingOpg","hstFFaktuurKortingOpg","hstFFaktuurKortingOpg-short","hstFFaktuurKortingOpg-long","text",java.lang.String.class,17,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFRelatiekortPerct","hstFRelatiekortPerct","hstFRelatiekortPerct-short","hstFRelatiekortPerct-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFPeriodekode","hstFPeriodekode","hstFPeriodekode-short","hstFPeriodekode-long","text",java.lang.String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBedrag","hstFBedrag","hstFBedrag-short","hstFBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFDebiteurnummer","hstFDebiteurnummer","hstFDebiteurnummer-short","hstFDebiteurnummer-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFCodeValutaGeboekt","hstFCodeValutaGeboekt","hstFCodeValutaGeboekt-short","hstFCodeValutaGeboekt-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBlokkeringskode","hstFBlokkeringskode","hstFBlokkeringskode-short","hstFBlokkeringskode-long","text",java.lang.String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBlokkeerAanmaning","hstFBlokkeerAanmaning","hstFBlokkeerAanmaning-short","hstFBlokkeerAanmaning-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFKorrektiekodeDC","hstFKorrektiekodeDC","hstFKorrektiekodeDC-short","hstFKorrektiekodeDC-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFCMSPRSMedewerker","hstFCMSPRSMedewerker","hstFCMSPRSMedewerker-short","hstFCMSPRSMedewerker-long","text",java.lang.String.class,8,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFPostcode","hstFPostcode","hstFPostcode-short","hstFPostcode-long","text",java.lang.String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBoekjaar","hstFBoekjaar","hstFBoekjaar-short","hstFBoekjaar-long","text",java.lang.String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFFactuurTypeA","eFFactuurTypeA","eFFactuurTypeA-short","eFFactuurTypeA-long","text",java.lang.String.class,2,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFFaktuurkortBerWyz","hstFFaktuurkortBerWyz","hstFFaktuurkortBerWyz-short","hstFFaktuurkortBerWyz-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFKrediettermijn","hstFKrediettermijn","hstFKrediettermijn-short","hstFKrediettermijn-long","number",int.class,3,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFEmailAdresA","eFEmailAdresA","eFEmailAdresA-short","eFEmailAdresA-long","text",java.lang.String.class,70,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFHerkomst","hstFHerkomst","hstFHerkomst-short","hstFHerkomst-long","text",java.lang.String.class,3,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFVerzendomschrijving","hstFVerzendomschrijving","hstFVerzendomschrijving-short","hstFVerzendomschrijving-long","text",java.lang.String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFAfwGRekRelBGVN","hstFAfwGRekRelBGVN","hstFAfwGRekRelBGVN-short","hstFAfwGRekRelBGVN-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFExtFactuurnummer","hstFExtFactuurnummer","hstFExtFactuurnummer-short","hstFExtFactuurnummer-long","text",java.lang.String.class,20,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFRelatiekortBerWyz","hstFRelatiekortBerWyz","hstFRelatiekortBerWyz-short","hstFRelatiekortBerWyz-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFGoederenBedragOpg","hstFGoederenBedragOpg","hstFGoederenBedragOpg-short","hstFGoederenBedragOpg-long","text",java.lang.String.class,17,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFKoersdatum","hstFKoersdatum","hstFKoersdatum-short","hstFKoersdatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFFactuurcode","hstFFactuurcode","hstFFactuurcode-short","hstFFactuurcode-long","text",java.lang.String.class,5,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFNummer","hstFNummer","hstFNummer-short","hstFNummer-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFAfwRelBGVolgnr","hstFAfwRelBGVolgnr","hstFAfwRelBGVolgnr-short","hstFAfwRelBGVolgnr-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFDatum","hstFDatum","hstFDatum-short","hstFDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFAktiviteit","hstFAktiviteit","hstFAktiviteit-short","hstFAktiviteit-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFStamkode","hstFStamkode","hstFStamkode-short","hstFStamkode-long","text",java.lang.String.class,2,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFFaktPerc2GRek","hstFFaktPerc2GRek","hstFFaktPerc2GRek-short","hstFFaktPerc2GRek-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBankkode","hstFBankkode","hstFBankkode-short","hstFBankkode-long","text",java.lang.String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFGoedBedrExclBTW","hstFGoedBedrExclBTW","hstFGoedBedrExclBTW-short","hstFGoedBedrExclBTW-long","text",java.lang.String.class,17,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFCMSPRSWerksoort","hstFCMSPRSWerksoort","hstFCMSPRSWerksoort-short","hstFCMSPRSWerksoort-long","text",java.lang.String.class,8,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFVervalDatum","hstFVervalDatum","hstFVervalDatum-short","hstFVervalDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFVerzamelenJN","hstFVerzamelenJN","hstFVerzamelenJN-short","hstFVerzamelenJN-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFMethodeVerstuurdA","eFMethodeVerstuurdA","eFMethodeVerstuurdA-short","eFMethodeVerstuurdA-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFStatistiek3","hstFStatitiek3","hstFStatitiek3-short","hstFStatitiek3-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFReferentieOmschr","hstFReferentieOmschr","hstFReferentieOmschr-short","hstFReferentieOmschr-long","text",java.lang.String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFFaktuurkortingToer","hstFFaktuurkortingToer","hstFFaktuurkortingToer-short","hstFFaktuurkortingToer-long","text",java.lang.String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBtwSoort","hstFBtwSoort","hstFBtwSoort-short","hstFBtwSoort-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFCMSPRSHoofdproj","hstFCMSPRSHoofdproj","hstFCMSPRSHoofdproj-short","hstFCMSPRSHoofdproj-long","text",java.lang.String.class,14,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFVerzamelfaktuurJN","hstFVerzamelfaktuurJN","hstFVerzamelfaktuurJN-short","hstFVerzamelfaktuurJN-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFPercentageGRek","hstFPercentageGRek","hstFPercentageGRek-short","hstFPercentageGRek-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFKostenplaats","hstFKostenplaats","hstFKostenplaats-short","hstFKostenplaats-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBetalingskortPct","hstFBetalingskortPct","hstFBetalingskortPct-short","hstFBetalingskortPct-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFEmailAdresBccA","eFEmailAdresBccA","eFEmailAdresBccA-short","eFEmailAdresBccA-long","text",java.lang.String.class,70,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBedragInclBtwJn","hstFBedragInclBtwJn","hstFBedragInclBtwJn-short","hstFBedragInclBtwJn-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFPrestatie","hstFPrestatie","hstFPrestatie-short","hstFPrestatie-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFAccRouteCode","hstFAccRouteCode","hstFAccRouteCode-short","hstFAccRouteCode-long","text",java.lang.String.class,12,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFTotaalFaktuurBedr","hstFTotaalFaktuurBedr","hstFTotaalFaktuurBedr-short","hstFTotaalFaktuurBedr-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFPeriode","hstFPeriode","hstFPeriode-short","hstFPeriode-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("admAdministratieNummer","admAdministratieNummer","admAdministratieNummer-short","admAdministratieNummer-long","text",java.lang.String.class,5,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBankkodeGRekening","hstFBankkodeGRekening","hstFBankkodeGRekening-short","hstFBankkodeGRekening-long","text",java.lang.String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFGebruiksgroepAtr","hstFGebruiksgroepAtr","hstFGebruiksgroepAtr-short","hstFGebruiksgroepAtr-long","text",java.lang.String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFKredBeperkBerWyz","hstFKredBeperkBerWyz","hstFKredBeperkBerWyz-short","hstFKredBeperkBerWyz-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFKostendrager","hstFKostendrager","hstFKostendrager-short","hstFKostendrager-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFGoederenBedrag","hstFGoederenBedrag","hstFGoederenBedrag-short","hstFGoederenBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBedragGRekening","hstFBedragGRekening","hstFBedragGRekening-short","hstFBedragGRekening-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFDebiteurnaam","hstFDebiteurnaam","hstFDebiteurnaam-short","hstFDebiteurnaam-long","text",java.lang.String.class,35,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFKredietBeperkOpg","hstFKredietBeperkOpg","hstFKredietBeperkOpg-short","hstFKredietBeperkOpg-long","text",java.lang.String.class,17,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFValuta","hstFValuta","hstFValuta-short","hstFValuta-long","text",java.lang.String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFFaktuurkortPct","hstFFaktuurkortPct","hstFFaktuurkortPct-short","hstFFaktuurkortPct-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBlokkeerAutoBet","hstFBlokkeerAutoBet","hstFBlokkeerAutoBet-short","hstFBlokkeerAutoBet-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFRelatieKortingOpg","hstFRelatieKortingOpg","hstFRelatieKortingOpg-short","hstFRelatieKortingOpg-long","text",java.lang.String.class,17,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFFinMutBedrag","hstFFinMutBedrag","hstFFinMutBedrag-short","hstFFinMutBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFToerBetalingskort","hstFToerBetalingskort","hstFToerBetalingskort-short","hstFToerBetalingskort-long","text",java.lang.String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFEmailAdresCcA","eFEmailAdresCcA","eFEmailAdresCcA-short","eFEmailAdresCcA-long","text",java.lang.String.class,70,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("timTijd","timTijd","timTijd-short","timTijd-long","number",int.class,6,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("timDatum","timDatum","timDatum-short","timDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFRunnummer","hstFRunnummer","hstFRunnummer-short","hstFRunnummer-long","number",int.class,5,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("timWerkstation","timWerkstation","timWerkstation-short","timWerkstation-long","text",java.lang.String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("timGebruiker","timGebruiker","timGebruiker-short","timGebruiker-long","text",java.lang.String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFElectrVerstuurd","hstFElectrVerstuurd","hstFElectrVerstuurd-short","hstFElectrVerstuurd-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFMethodeVerstuurd","hstFMethodeVerstuurd","hstFMethodeVerstuurd-short","hstFMethodeVerstuurd-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFOorsprConceptnr","hstFOorsprConceptnr","hstFOorsprConceptnr-short","hstFOorsprConceptnr-long","text",java.lang.String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFIndicatieBijlage","hstFIndicatieBijlage","hstFIndicatieBijlage-short","hstFIndicatieBijlage-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFRedeCrediteren","hstFRedeCrediteren","hstFRedeCrediteren-short","hstFRedeCrediteren-long","text",java.lang.String.class,3,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFBankVolgnrIncas","hstFBankVolgnrIncas","hstFBankVolgnrIncas-short","hstFBankVolgnrIncas-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFMandaatID","hstFMandaatID","hstFMandaatID-short","hstFMandaatID-long","text",java.lang.String.class,35,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("hstFPreNotificatie","hstFPreNotificatie","hstFPreNotificatie-short","hstFPreNotificatie-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFEMailVerstJNA","eFEMailVerstJNA","eFEMailVerstJNA-short","eFEMailVerstJNA-long","text",java.lang.String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFDatumEMailVerstA","eFDatumEMailVerstA","eFDatumEMailVerstA-short","eFDatumEMailVerstA-long","date",java.util.Date.class, 10,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFTijdEMailVerstA","eFTijdEMailVerstA","eFTijdEMailVerstA-short","eFTijdEMailVerstA-long","time",java.sql.Time.class,8,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFEmailAdresB","eFEmailAdresB","eFEmailAdresB-short","eFEmailAdresB-long","text",java.lang.String.class,70,0,null,"false","false","false","mixed",false,false,null,null),
  new nl.quarara.vegas.meta.impl.FieldMetaImpl("eFAantalCCEMails","eFAantalCCEMails","eFAantalCCEMails-short","eFAantalCCEMails-long","number",int.class,3,0,null,"false","false","false","mixed",false,false,null,null),
new nl.quarara.vegas.meta.impl.CollectionRelationMetaImpl("historieFactuurregel","historie-factuurregel","historie-factuurregel-short","historie-factuurregel-description",nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManagerFactory.getInstance(),true),
new nl.quarara.vegas.meta.impl.CollectionRelationMetaImpl("historieBTW","historie-b-tw","historie-b-tw-short","historie-b-tw-description",nl.braravel.fak.verzorgingsgebied.db.HistorieBTWManagerFactory.getInstance(),true)
  };

  /**
   * Returns the shared array itself, so changing its elements would change the metadata that every
   * caller sees.
   */
  public AttributeMeta[] getAttributes()
    {  return attributes;    }

  /**
   * The interface type rather than HistorieFactuurkop_Impl, so code driven by this metadata works
   * through the interface's methods.
   */
  public java.lang.Class getClassType()
    {  return nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop.class;  }

  /**
   * Both the name field and the description field are hstFNummer, one of the two key attributes.
   */
  public String getNameField()
    {  return "hstFNummer";  }

  public String getDescriptionField()
    {  return "hstFNummer"; }

  /**
   * Text keys for this type in full, short and description forms, following the same pattern as
   * the relation entries in the attributes array.
   */
  public String getTextKey()
    {  return "historie-factuurkop";  }

  public String getTextKeyShort()
    {  return "historie-factuurkop-short";  }

  public String getTextKeyDescription()
    {  return "historie-factuurkop-description";  }

  /**
   * Linear search by exact, case-sensitive name over all entries, fields and relations alike; it
   * returns the first match. A null name gives null, and so does an unknown one: "hstfnummer" in
   * lower case finds nothing while "hstFNummer" does.
   */
  public AttributeMeta getAttribute(String name)
    {
    if (attributes == null || name == null)
      return null;

    for (int i = 0; i < attributes.length; i++)
      if (name.equals(attributes[i].getName()))
        return attributes[i];

    // Reaching this point means no entry carries that name, so callers must check for null before
    // using the result.
    return null;
    }

  }
