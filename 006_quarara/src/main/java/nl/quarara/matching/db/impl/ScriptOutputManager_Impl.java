/*
 * Manages ScriptOutput rows for one database, each identified by five string parts: application
 * id, source id, type, id and key. getInstance keeps one manager per DBData in a static table, and
 * each manager uses its DBData to get connections, build cache keys and construct
 * ScriptOutput_Impl objects. Single lookups check the shared cache first and only then run a
 * prepared SELECT. Every row becomes an object through getBusinessObject, which reuses a cached
 * instance or caches a new one. Query methods pass this manager and a mode code to
 * QueryImplementation.execute, and the protected ResultSet overloads and addBOFieldsToElement turn
 * rows into collections, iterators or DOM nodes.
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
import nl.quarara.matching.db.ScriptOutput;
import nl.quarara.matching.db.ScriptOutputDataBean;
import nl.quarara.matching.db.ScriptOutputManager;
import nl.quarara.matching.db.ScriptOutputPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Column and table names are never hard-coded; every SQL statement takes them from pmd for the
 * current ConnectionProvider, together with the provider's prefix.
 */
public class ScriptOutputManager_Impl extends BusinessObjectManager implements ScriptOutputManager {

  /**
   * Application name passed to DBData.getDefaultDBData when getInstance is called without
   * arguments.
   */
  private static final String APPLICATION = "mm";
  private static DOMImplementation domImplementation =
    DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug(); // for DEBUG-level logging
  /**
   * Shared by every manager and by the static addBOFieldsToElement; it maps logical names such as
   * "ApplicationId" and "Value" to column names, and supplies the table name.
   */
  private static PersistenceMetaData pmd =
    PersistenceMetaDataScriptOutput.getInstance();
  /**
   * Maps each DBData to its single manager, so lookups rely on DBData's equals and hashCode.
   */
  private static Hashtable instances = new Hashtable();

  /**
   * Used to reach the connection provider, to supply the database id in cache keys and to
   * construct every ScriptOutput_Impl.
   */
  private DBData dbd;

  /**
   * Private, so managers are obtained only through getInstance, which registers them in instances.
   */
  private ScriptOutputManager_Impl(DBData dbData) {
    this.dbd = dbData;
  }

  public static ScriptOutputManager getInstance() {
    return getInstance(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * A null DBData throws IllegalArgumentException; otherwise repeated calls with an equal DBData
   * return the same manager, creating and registering it on first use.
   */
  public static ScriptOutputManager getInstance(DBData dbd) {
    if (dbd == null) {
      throw new IllegalArgumentException(
        "Tried to instantiate a Manager it DBData = null!");
    }
    ScriptOutputManager_Impl inst =
      (ScriptOutputManager_Impl)instances.get(dbd);
    if (inst == null) {
      inst = new ScriptOutputManager_Impl(dbd);
      instances.put(dbd, inst);
    }
    return inst;
  }

  public DBData getDBData() {
    return dbd;
  }

  /**
   * The new object is passed to assureStorage before it is returned, so callers receive an object
   * that has already gone through that storage step.
   */
  public ScriptOutput create(ScriptOutputDataBean bean) throws Exception {
    ScriptOutput_Impl impl = new ScriptOutput_Impl(dbd, bean);
    impl.assureStorage();
    return impl;
  }

  public ScriptOutput create(String _applicationId,
    String _sourceId,
    String _type,
    String _id,
    String _key) throws Exception {
    ScriptOutput_Impl obj = new ScriptOutput_Impl(dbd, _applicationId, _sourceId, _type, _id, _key);
    obj.assureStorage();
    return obj;
  }

  private ScriptOutputPK getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    ScriptOutputPK inst = new ScriptOutputPK();
    inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
    inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
    inst.setType(rs.getString(pmd.getFieldName("Type", provider)));
    inst.setId(rs.getString(pmd.getFieldName("Id", provider)));
    inst.setKey(rs.getString(pmd.getFieldName("Key", provider)));
    return inst;
  }

  /**
   * Only FinderException, which getResultSet throws when no row matches, leads to creation from
   * the key's five parts; any other failure propagates unchanged.
   */
  public ScriptOutput findOrCreate(ScriptOutputPK key) throws Exception {
    ScriptOutput obj;
    try {
      obj = findByPrimaryKey(key);
    } catch (FinderException e) {
      obj = create(key.getApplicationId(), key.getSourceId(), key.getType(), key.getId(), key.getKey());
    }
    return obj;
  }

  /**
   * Same path as create(bean), but the new object is not returned.
   */
  public void add(ScriptOutputDataBean inst) throws Exception {
    ScriptOutput_Impl impl = new ScriptOutput_Impl(dbd, inst);
    impl.assureStorage();
  }

  /**
   * Deletes the single row whose five key columns all match, then evicts the cached copy. A
   * missing row raises RemoveException and leaves the cache untouched. The connection goes back to
   * the provider in every case.
   */
  public void removeByPrimaryKey(ScriptOutputPK key) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    // Looked up before the connection is taken, because an atomic transaction needs the object to
    // lock; outside the cache it is null.
    ScriptOutput cachedObject = getCachedObjectByPrimaryKey(key);
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction) {
      // Lock in atomic transaction
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    } else {
      dbc = provider.getConnection();
    }
    // Names the statement in the connection's prepared-statement store: the first call builds the
    // SQL, and later calls on that connection reuse it.
    String pskey =
      "nl.quarara.matching.db.ScriptOutput.removeByPrimaryKey";
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep =
            dbc.getPreparedStatement(pskey,
                                     " DELETE FROM " + provider.getPrefix() +
                                     pmd.getTableName(provider) + " WHERE " +
                                     pmd.getFieldName("ApplicationId",
              provider) + "=? AND " + pmd.getFieldName("SourceId",
              provider) + "=? AND " + pmd.getFieldName("Type",
              provider) + "=? AND " + pmd.getFieldName("Id",
              provider) + "=? AND " + pmd.getFieldName("Key",
              provider) + "=?");
      }
      // Parameter positions must follow the column order in the WHERE clause: ApplicationId,
      // SourceId, Type, Id, then Key.
      prep.setString(1, key.getApplicationId());
      prep.setString(2, key.getSourceId());
      prep.setString(3, key.getType());
      prep.setString(4, key.getId());
      prep.setString(5, key.getKey());
      int x = prep.executeUpdate();
      if (x == 0) {
        throw new RemoveException("Key not found");
      }

      if (cachedObject != null) {
        DBPersistenceManager.removeFromCache(cachedObject);
      }

    } catch (SQLException e) {
      // A JSQLException is rethrown without logging; any other SQLException is logged first and
      // then rethrown.
      if (!(e instanceof JSQLException)) {
        Log.error(e.getMessage());
      }
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   * A cache hit returns without touching the database. Otherwise getResultSet leaves the set on
   * the matching row and getBusinessObject converts it. The set is always closed afterwards, and a
   * failure while closing is only logged.
   */
  public ScriptOutput findByPrimaryKey(ScriptOutputPK key) throws Exception {
    ScriptOutput scriptOutput = getCachedObjectByPrimaryKey(key);
    if (scriptOutput != null) {
      return scriptOutput;
    }
    ResultSet rs = null;
    try {
      rs = getResultSet(key);
      return (ScriptOutput)getBusinessObject(rs);
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception closeException) {
          Log.error(closeException.getMessage());
        }
      }
    }
  }

  /**
   * Returns the result set already positioned on the first matching row, so callers read columns
   * without calling next. No match closes the set and throws FinderException.
   */
  public ResultSet getResultSet(ScriptOutputPK key) throws Exception {
    ResultSet rs = null;
    String pskey =
      "nl.quarara.matching.db.ScriptOutput.findByPrimaryKey1";
    Object inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep =
            dbc.getPreparedStatement(pskey,
                                     " SELECT * " + " FROM " +
                                     provider.getPrefix() +
                                     pmd.getTableName(provider) + " WHERE " +
                                     pmd.getFieldName("ApplicationId",
              provider) + "=? AND " + pmd.getFieldName("SourceId",
              provider) + "=? AND " + pmd.getFieldName("Type",
              provider) + "=? AND " + pmd.getFieldName("Id",
              provider) + "=? AND " + pmd.getFieldName("Key",
              provider) + "=?");
      }
      prep.setString(1, key.getApplicationId());
      prep.setString(2, key.getSourceId());
      prep.setString(3, key.getType());
      prep.setString(4, key.getId());
      prep.setString(5, key.getKey());
      prep.executeQuery();
      rs = prep.getResultSet();
      // Advancing here both tests for a match and positions the cursor for the caller.
      if (rs.next()) {} else {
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
   * Returns the object from the cache, or null if it cannot be found.
   */
  public ScriptOutput getCachedObjectByPrimaryKey(ScriptOutputPK key) throws Exception {
    // no cache available: return null
    Cache cache = DBPersistenceManager.getCache();
    // Without a cache every lookup falls through to the database.
    if (cache == null)
      return null;

    // The cache key is the fixed prefix, the database id and the five key parts, each after a
    // "|". It must stay identical to the key built in getBusinessObject, or lookups will miss
    // objects that are already cached.
    Object o =
      cache.get(new String("849547375_" + dbd.getDBId() + "|" + key.getApplicationId() + "|" + key.getSourceId() + "|" + key.getType() + "|" + key.getId() + "|" + key.getKey()));
    return (ScriptOutput)o;
  }

  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  /**
   * setClause and whereClause are joined with " WHERE " and translated as one object-query string
   * before "UPDATE prefix+table SET " is prepended; for example "key='x'" and "id='1'" are
   * translated as "key='x' WHERE id='1'". Returns the affected row count.
   */
  public int generalUpdate(String setClause,
      String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      String update = "UPDATE " +
                      provider.getPrefix() +
                      pmd.getTableName(provider) + " SET " +
                      QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
      return dbc.executeUpdate(update);
    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   * Only the where clause is translated; the result follows "DELETE FROM prefix+table WHERE ".
   * Returns the number of rows deleted.
   */
  public int generalDelete(String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      String delete = "DELETE FROM " +
                      provider.getPrefix() +
                      pmd.getTableName(provider) + " WHERE " +
                      QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
      return dbc.executeUpdate(delete);
    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   * Mode 0 asks execute for a single object. The caller's limit is forced to 1 and restored in
   * finally, even on failure, so a reused query keeps its original limit; a null query is replaced
   * by a fresh default one.
   */
  public ScriptOutput getFirstObject(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create();
    }
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try {
      return (ScriptOutput)((QueryImplementation)query).execute(this, (short)0);
    } catch (Exception e) {
      throw e;
    } finally {
      query.setMaxObjects(prevMax);
    }
  }

  /**
   * Modes passed to execute: -1 Collection, -2 ListIterator, -3 Document, -4 DocumentFragment, -5
   * ArrayList of fragments; the cast in each method must match its mode. A null query becomes a
   * default query on this manager with a limit of 1000.
   */
  public Collection getCollection(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000); // 1000 objects max
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (Collection)queryImpl.execute(this, (short)-1);
  }

  public ListIterator getListIterator(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000); // 1000 objects max
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (ListIterator)queryImpl.execute(this, (short)-2);
  }

  public Document getDocument(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000); // 1000 objects max
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (Document)queryImpl.execute(this, (short)-3);
  }

  public DocumentFragment getDocumentFragment(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000); // 1000 objects max
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (DocumentFragment)queryImpl.execute(this, (short)-4);
  }

  public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000); // 1000 objects max
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (java.util.ArrayList)queryImpl.execute(this, (short)-5);
  }

  /**
   * Reads from the cursor's current position to the end, and each row goes through
   * getBusinessObject, so objects already cached are reused rather than duplicated.
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
    ArrayListImpl impl = new ArrayListImpl();
    while (rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    return impl;
  }

  /**
   * Produces a "data" root element with one "scriptoutput" child per remaining row.
   */
  protected Document getDocument(ResultSet rs) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements(rs, root, getConnectionProvider());
    return document;
  }

  /**
   * The fragment belongs to a fresh "data" document but is not attached to its root; rows are
   * appended to the fragment itself.
   */
  protected DocumentFragment getDocumentFragment(ResultSet rs) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(rs, documentFragment, getConnectionProvider());
    return documentFragment;
  }

  /**
   * Every fragment is created by the same document and holds exactly one "scriptoutput" element,
   * so the list has one entry per row.
   */
  protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);

    ArrayListImpl impl = new ArrayListImpl();
    while (rs.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("scriptoutput"));
      addBOFieldsToElement(rs, rec, provider);
      impl.add(documentFragment);
    }
    return impl;
  }

  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIteratorImpl impl = new ListIteratorImpl();
    while (rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    // Resetting the pointer after the adds makes iteration start at the first row.
    impl.pointer = 0;
    return impl;
  }

  /**
   * Builds the same cache key as getCachedObjectByPrimaryKey, but from the row's key columns. A
   * hit returns the cached instance; otherwise a new ScriptOutput_Impl is built from the current
   * row, and whatever DBPersistenceManager.cache returns for it is returned.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if (cache != null) {
      ConnectionProvider provider = getConnectionProvider();
      // For example, database id 3 and key parts mm, S1, A, 42 and k give
      // "849547375_3|mm|S1|A|42|k". This must match the key format in getCachedObjectByPrimaryKey
      // exactly.
      Object o =
        cache.get(new String("849547375_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("ApplicationId",
          provider)) + "|" + rs.getObject(pmd.getFieldName("SourceId",
          provider)) + "|" + rs.getObject(pmd.getFieldName("Type",
          provider)) + "|" + rs.getObject(pmd.getFieldName("Id",
          provider)) + "|" + rs.getObject(pmd.getFieldName("Key",
          provider))));
      if (o != null) {
        return o;
      }
    }
    return DBPersistenceManager.cache(createBusinessObject(rs));
  }

  private Object createBusinessObject(ResultSet rs) throws Exception {
    return new ScriptOutput_Impl(dbd, rs);
  }

  /**
   * Consumes the result set from its current position to the end, adding one "scriptoutput"
   * element to root per row.
   */
  private void collectResultElements(ResultSet rs,
      Node root,
      ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();
    while (rs.next()) {
      Node rec =
        root.appendChild(doc.createElement("scriptoutput"));
      addBOFieldsToElement(rs, rec, provider);
    }
  }

  /**
   * Static, so it needs only a provider, not a manager. A column that is null or blank after
   * trimming adds no element, so a row can yield fewer than six children. For example, a key value
   * of "  abc " becomes a "key" element containing CDATA "abc".
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;
    if ((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null &&
        (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
    if ((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null &&
        (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
    if ((s = rs.getString(pmd.getFieldName("Type", provider))) != null &&
        (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("type")).appendChild(doc.createCDATASection(s));
    if ((s = rs.getString(pmd.getFieldName("Id", provider))) != null &&
        (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("id")).appendChild(doc.createCDATASection(s));
    if ((s = rs.getString(pmd.getFieldName("Key", provider))) != null &&
        (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("key")).appendChild(doc.createCDATASection(s));
    // Value is read as bytes and decoded with the platform default charset. It goes into a plain
    // text node, unlike the CDATA used for the five key fields.
    if ((o = rs.getBytes(pmd.getFieldName("Value", provider))) != null &&
        (s = new String((byte[])o).trim()).length() > 0)
      rec.appendChild(doc.createElement("value")).appendChild(doc.createTextNode(s));
  }

  public ExecutableQuery getExecutableQuery() {
    return QueryFactory.create(this);
  }

  /**
   * Property names of the five key parts, in the same order as the SQL parameters and the cache
   * key.
   */
  final static String[] keys = new String[]{"applicationId", "sourceId", "type", "id", "key"};

  public String[] getKeyNames() {return keys;}

  /**
   * Six attribute descriptions: the five text key parts, followed by "value" with type "object".
   * getAttribute searches this array.
   */
  final static AttributeMeta[] attributes =
    new AttributeMeta[] {new FieldMetaImpl("applicationId", "Label.application-id", "Label.application-id-short",
                                           "Label.application-id-description", "text", java.lang.String.class, 3, 0,
                                           null, "false", "false", "false", "mixed", false, false, null, null),
      new FieldMetaImpl("sourceId", "Label.source-id", "Label.source-id-short", "Label.source-id-description", "text",
                        java.lang.String.class, 10, 0, null, "false", "false",
                        "false", "mixed", false, false, null, null),
      new FieldMetaImpl("type", "Label.type", "Label.type-short", "Label.type-description", "text",
                        java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null,
                        null),
      new FieldMetaImpl("id", "Label.id", "Label.id-short", "Label.id-description", "text", java.lang.String.class, 10,
                        0, null, "false", "false", "false", "mixed", false, false, null, null),
      new FieldMetaImpl("key", "Label.key", "Label.key-short", "Label.key-description", "text", java.lang.String.class,
                        30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
      new FieldMetaImpl("value", "Label.value", "Label.value-short", "Label.value-description", "object",
                        java.lang.String.class, 0, 0, null, "false", "false",
                        "false", "", false, false, null, null)};

  public AttributeMeta[] getAttributes() {return attributes;}

  public Class getClassType() {return ScriptOutput.class;}

  /**
   * Both the name and the description of an object come from its "key" attribute.
   */
  public String getNameField() {return "key";}

  public String getDescriptionField() {return "key";}

  public String getTextKey() {return "Label.script-output";}

  public String getTextKeyShort() {return "Label.script-output-short";}

  public String getTextKeyDescription() {return "Label.script-output-description";}

  /**
   * Linear, case-sensitive search by attribute name: "key" matches but "Key" returns null, as do a
   * null name and any name not in attributes.
   */
  public AttributeMeta getAttribute(String name) {
    if (attributes == null || name == null)
      return null;
    for (int i = 0; i < attributes.length; i++) {
      if (name.equals(attributes[i].getName())) {
        return attributes[i];
      }
    }
    return null;
  }
}
