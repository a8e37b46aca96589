/*
 * Stores and loads Script records kept in one database table keyed by four string fields, and
 * turns query results into Script objects or XML. One manager is kept per DBData in a static
 * table. Each database call gets a ConnectionProvider for that DBData, builds its SQL from the
 * table and column names in PersistenceMetaData, and hands the connection back in a finally block.
 * Key lookups check the shared object cache first, using a key string made from the DB id and the
 * four key fields, and objects built from result rows are put into that cache. The public query
 * methods pass the query to QueryImplementation.execute with a mode code and cast the result to
 * the type they return.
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
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptDataBean;
import nl.quarara.matching.db.ScriptManager;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ScriptManager_Impl extends BusinessObjectManager implements ScriptManager {

  /**
   * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
   */
  private static final String APPLICATION = "mm";

  /**
   * Factory for the documents that hold the XML built by getDocument, getDocumentFragment and
   * getDocumentFragmentArrayList.
   */
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();

  /**
   * Maps attribute names such as "ApplicationId" to the table and column names used for a given
   * provider; it is static so the static addBOFieldsToElement can use it too.
   */
  private static PersistenceMetaData pmd = PersistenceMetaDataScript.getInstance();

  private DBData dbd;
  /**
   * Holds one manager per DBData, so lookups depend on DBData's equals and hashCode.
   */
  private static final Hashtable instances = new Hashtable();

  /**
   * Private, so managers can only be obtained through getInstance, which reuses them per DBData.
   */
  private ScriptManager_Impl(DBData dbData) {
    dbd = dbData;
  }

  public static ScriptManager getInstance() {
    return getInstance(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Rejects a null DBData, then creates and stores a manager on the first call for that DBData and
   * returns the stored one after that.
   */
  public static ScriptManager getInstance(DBData dbd) {
    if (dbd == null) {
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    }

    ScriptManager_Impl inst = (ScriptManager_Impl) instances.get(dbd);
    if (inst == null) {
      inst = new ScriptManager_Impl(dbd);
      instances.put(dbd, inst);
    }
    return inst;
  }

  public DBData getDBData() {
    return dbd;
  }

  @Override
  public Script create(ScriptDataBean bean) throws Exception {
    // Wraps the bean's values in a Script_Impl bound to this manager's DBData and calls
    // assureStorage on it before returning it.
    Script_Impl impl = new Script_Impl(dbd, bean);
    ((BusinessObject_Impl)impl).assureStorage();
    return impl;
  }

  @Override
  public Script create(String _applicationId, String _sourceId, String _type, String _id) throws Exception {

    Script_Impl obj = new Script_Impl(dbd, _applicationId, _sourceId, _type, _id);
    obj.assureStorage();
    return obj;
  }

  /**
   * Reads the four key columns of the ResultSet's current row into a ScriptPK; the caller must
   * already have positioned the row.
   */
  private ScriptPK getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    // Called for its effect before any field names are resolved; the returned mapping is not used
    // here, and the same call opens the other database methods.
    provider.getDBMapping();

    ScriptPK inst = new ScriptPK();
        inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
        inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
        inst.setType(rs.getString(pmd.getFieldName("Type", provider)));
        inst.setId(rs.getString(pmd.getFieldName("Id", provider)));
       return inst;
  }

  @Override
  public Script findOrCreate(ScriptPK key) throws Exception {
    Script obj;
    try {
      obj = findByPrimaryKey(key);
    } catch (FinderException e) {
      obj = create(key.getApplicationId(), key.getSourceId(), key.getType(), key.getId());
    }
    return obj;
  }

  @Override
  public void add(ScriptDataBean inst) throws Exception {
    Script_Impl impl = new Script_Impl(dbd, inst);
      impl.assureStorage();

  }

  /**
   * Remove by primary key.
   *
   * @param key the key
   * @throws Exception the exception
   */
  @Override
  public void removeByPrimaryKey(ScriptPK key) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    // The cached copy is looked up before a connection is taken, because a transactional provider
    // gets it when asked for an update connection; it is null when the object is not cached.
    Script cachedObject = getCachedObjectByPrimaryKey(key);
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction) {
      dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
    } else {
      dbc = provider.getConnection();
    }
    // Names the prepared statement kept on each connection, so the DELETE text is built only the
    // first time a connection needs it.
    String pskey = "nl.quarara.matching.db.Script.removeByPrimaryKey";

    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);

      if (prep == null) {
        prep = dbc.getPreparedStatement(
            pskey
                , " DELETE FROM "
                + provider.getPrefix()
                + pmd.getTableName(provider)
                + " WHERE "
                + pmd.getFieldName("ApplicationId", provider)
                + "=? AND "
            + pmd.getFieldName("SourceId", provider)
            + "=? AND "
            + pmd.getFieldName("Type", provider)
            + "=? AND "
            + pmd.getFieldName("Id", provider)
                + "=?"
        );
      }

      // Parameter order must follow the column order of the WHERE clause: application id, source
      // id, type, id.
      prep.setString(1, key.getApplicationId());
      prep.setString(2, key.getSourceId());
      prep.setString(3, key.getType());
      prep.setString(4, key.getId());

      int x = prep.executeUpdate();

      // No deleted row means the key was absent, so the call fails with a RemoveException and the
      // cache is left alone.
      if (x == 0) {
        throw new RemoveException("Key not found");
      }
      // The cache entry is dropped only after the row was really deleted, so a failed delete keeps
      // the cached object.
      if (cachedObject != null) {
        DBPersistenceManager.removeFromCache(cachedObject);
      }
    } catch (SQLException e) {
      // Every SQLException is rethrown, but those that are JSQLException instances are not logged
      // here.
      if (!((Object) e instanceof JSQLException)) {
        Log.error(e.getMessage());
      }
      throw e;

    } finally {
      // Runs on success and on failure alike, so the connection always goes back to the provider.
      provider.returnConnection(dbc);
    }
  }

  @Override
  public Script findByPrimaryKey(ScriptPK key) throws Exception {
    Script script = getCachedObjectByPrimaryKey(key);

    if (script != null) {
      return script;
    }

    ResultSet rs = null;
    try {
      rs = getResultSet(key);
      return (Script) getBusinessObject(rs);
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
   * Create a ResultSet that contains the fields of the business object identified by key. The ResultSet
   * is positioned on the found record; a FinderException is thrown if no record exists.
   *
   * @param key the key
   * @return the ResultSet
   * @throws Exception the exception
   */
  public ResultSet getResultSet(ScriptPK key) throws Exception {
    ResultSet rs = null;
    String pskey = "nl.quarara.matching.db.Script.findByPrimaryKey1";

    Object inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    DBConnection dbc = provider.getConnection();

    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);

      if (prep == null) {
        prep = dbc.getPreparedStatement(
            pskey
                ,
                " SELECT *  FROM "
                    + provider.getPrefix()
                    + pmd.getTableName(provider)
                    + " WHERE "
                    + pmd.getFieldName("ApplicationId", provider)
                    + "=? AND "
                + pmd.getFieldName("SourceId", provider)
                + "=? AND "
                + pmd.getFieldName("Type", provider)
                + "=? AND "
                + pmd.getFieldName("Id", provider)
                    + "=?"
        );
      }

      prep.setString(1, key.getApplicationId());
      prep.setString(2, key.getSourceId());
      prep.setString(3, key.getType());
      prep.setString(4, key.getId());

      // The return value of executeQuery is not used; the rows are read back through getResultSet.
      prep.executeQuery();
      rs = prep.getResultSet();

      // Moves to the first row so the caller can read it; when there is none the set is closed and
      // a FinderException reports the missing key.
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

    return rs;
  }

  public Script getCachedObjectByPrimaryKey(ScriptPK key) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if (cache == null) {
      return null;
    }

    // This cache key must be built exactly like the one in getBusinessObject. Otherwise cached
    // objects are never found here, and removeByPrimaryKey leaves stale entries in the cache. The
    // key is the fixed prefix, the DB id and the four key fields in key order, each after a "|".
    Object o = cache.get(new String("561192398_" + dbd.getDBId() + "|" +key.getApplicationId()+ "|" +key.getSourceId()+ "|" +key.getType()+ "|" +key.getId()));
    // A hit is cast to Script, so only Script objects may be stored under this key format.
    return (Script)o;
  }

  /**
   * Each call asks DBPersistenceManager for the provider of this manager's DBData.
   */
  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

  @Override
  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  @Override
  public int generalUpdate(String setClause, String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();

    String update = null;
    try {
      update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider)
          + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
      return dbc.executeUpdate(update);
    } catch (SQLException e) {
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

    String delete = null;
    try {
      delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
          + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
      return dbc.executeUpdate(delete);
    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  @Override
  public Script getFirstObject(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create();
    }
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try {
      return (Script) ((QueryImplementation) query).execute(this, (short) 0);
    } catch (Exception e) {
      throw e;
    } finally {
      query.setMaxObjects(prevMax);
    }
  }

  @Override
  public Collection getCollection(Query query) throws Exception {
    if (query == null) {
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

  @Override
  public Document getDocument(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }

    QueryImplementation queryImpl = (QueryImplementation) query;
    return (Document) queryImpl.execute(this, (short) -3);
  }

  @Override
  public DocumentFragment getDocumentFragment(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }

    QueryImplementation queryImpl = (QueryImplementation) query;
    return (DocumentFragment) queryImpl.execute(this, (short) -4);
  }

  @Override
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
    if (query == null) {
      query = QueryFactory.create(this, null, null, 1000);
    }

    QueryImplementation queryImpl = (QueryImplementation) query;
    return (ArrayList) queryImpl.execute(this, (short) -5);
  }

  /**
   * This method gets a nl.quarara.jsql.impl.ArrayList with Script objects built from the remaining
   * records of the ResultSet.
   *
   * @param rs The ResultSet
   * @return A nl.quarara.jsql.impl.ArrayList with Objects
   * @throws Exception The exception
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
    ArrayListImpl impl = new ArrayListImpl();

    // Each row goes through getBusinessObject, so a Script already in the cache is reused rather
    // than built again.
    while (rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    return (Collection) impl;
  }

  /**
   * Builds a document whose "data" root holds one "script" element for each remaining row.
   */
  protected Document getDocument(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();

    collectResultElements(resultSet, root, getConnectionProvider());
    return document;
  }

  /**
   * The fragment belongs to a new document with a "data" root, but it is not attached to it; the
   * "script" elements go into the fragment itself.
   */
  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();

    collectResultElements(resultSet, documentFragment, getConnectionProvider());
    return documentFragment;
  }

  /**
   * This method gets a nl.quarara.jsql.impl.ArrayList with enumerated Script-DocumentFragment objects.
   *
   * @param resultSet The ResultSet
   * @return A nl.quarara.jsql.impl.ArrayList with DocumentFragment-objects
   * @throws Exception The exception
   */
  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    // All fragments share one owner document, and each holds exactly one "script" element for one
    // row.
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    ArrayListImpl impl = new ArrayListImpl();

    while (resultSet.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("script"));

      addBOFieldsToElement(resultSet, rec, provider);
      impl.add((DocumentFragment) documentFragment);
    }
    return (ArrayList) impl;
  }

  /**
   * This method gets a nl.quarara.jsql.impl.ListIterator with Script-objects built from the remaining
   * records of the ResultSet. The iterator is positioned at its start.
   *
   * @param rs The ResultSet
   * @return A nl.quarara.jsql.impl.ListIterator with objects
   * @throws Exception The exception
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
   * Returns the cached Script for the current record of the ResultSet, or creates a new one
   * from that record and caches it.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception {
    // Builds the same key format as getCachedObjectByPrimaryKey from the row's values. For
    // example, DB id 7 and key values mm, src1, A and 42 give "561192398_7|mm|src1|A|42"; a null
    // column becomes the text "null" in both places.
    Cache cache = DBPersistenceManager.getCache();
    if (cache != null) {
      ConnectionProvider provider = getConnectionProvider();
      Object o = cache.get(new String("561192398_" + dbd.getDBId()
          + "|" +  rs.getObject(pmd.getFieldName("ApplicationId", provider))
          + "|" +  rs.getObject(pmd.getFieldName("SourceId", provider))
          + "|" +  rs.getObject(pmd.getFieldName("Type", provider))
          + "|" +  rs.getObject(pmd.getFieldName("Id", provider))));
      if (o != null) {
        return o;
      }
    }

    // Reached on a cache miss or when there is no cache. The new object is passed through
    // DBPersistenceManager.cache, and whatever that returns is the result.
    return DBPersistenceManager.cache(createBusinessObject(rs));
  }

  /**
   * Builds a new Script from the current record of the ResultSet.
   */
  private Object createBusinessObject(ResultSet rs) throws Exception {
    return new Script_Impl(dbd, rs);
  }


  /**
   * Appends one "script" element under root for each row left in the ResultSet, starting from its
   * current position.
   */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();

    while (rs.next()) {
      Node rec = root.appendChild(doc.createElement("script"));
      addBOFieldsToElement(rs, rec, provider);
    }
  }

  /**
   * Adds one child element per field, named in lower case. A column that is null, or empty after
   * trimming, produces no element, and stored values are trimmed. The string fields go into CDATA
   * sections; Command is read as bytes, decoded with the platform default charset and added as a
   * text node.
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;

    if ((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
    }
    if ((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
    }
    if ((s = rs.getString(pmd.getFieldName("Type", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("type")).appendChild(doc.createCDATASection(s));
    }
    if ((s = rs.getString(pmd.getFieldName("Id", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("id")).appendChild(doc.createCDATASection(s));
    }
    if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
    }     if ((o = rs.getBytes(pmd.getFieldName("Command", provider))) != null && (s = new String((byte[]) o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("command")).appendChild(doc.createTextNode(s));
    }  }

  @Override
  public ExecutableQuery getExecutableQuery()
  {
    // Creates an executable query bound to this manager.
    return QueryFactory.create(this);
  }

  @Override
  public String[] getKeyNames() {
    return keys;
  }

  final static String[] keys = {"applicationId","sourceId","type","id"};

  /**
   * Field metadata used by getAttribute.
   */
  public AttributeMeta[] getAttributes() {
    return attributes;
  }

  public Class getClassType() {
    return Script.class;
  }

  /**
   * Both the name field and the description field are "id".
   */
  public String getNameField() {
    return "id";
  }

  public String getDescriptionField() {
    return "id";
  }

  /**
   * Resource keys for the labels of this type.
   */
  public String getTextKey() {
    return "Label.script";
  }

  public String getTextKeyShort() {
    return "Label.script-short";
  }

  public String getTextKeyDescription() {
    return "Label.script-description";
  }

  /**
   * Returns null for a null name or a name that matches none of the entries; the match is exact
   * and case-sensitive.
   */
  public AttributeMeta getAttribute(String name) {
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

  /**
   * One entry for each field: the four key fields in key order, then description and command.
   */
  final static AttributeMeta[] attributes = {
      new FieldMetaImpl("applicationId","Label.application-id","Label.application-id-short","Label.application-id-description","text",String.class,3,0,null,"false","false","false","mixed",false,false,null,null),
      new FieldMetaImpl("sourceId","Label.source-id","Label.source-id-short","Label.source-id-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
      new FieldMetaImpl("type","Label.type","Label.type-short","Label.type-description","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
      new FieldMetaImpl("id","Label.id","Label.id-short","Label.id-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
      new FieldMetaImpl("description","Label.description","Label.description-short","Label.description-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
      new FieldMetaImpl("command","Label.command","Label.command-short","Label.command-description","object",String.class,0,0,null,"false","false","false","",false,false,null,null)  };
}
