package nl.quarara.matching.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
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
import nl.quarara.matching.db.GroupingField;
import nl.quarara.matching.db.GroupingFieldDataBean;
import nl.quarara.matching.db.GroupingFieldManager;
import nl.quarara.matching.db.GroupingFieldPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

  /**
  * Class to manage GroupingField objects
  */
public class GroupingFieldManager_Impl extends BusinessObjectManager implements GroupingFieldManager {
  private static final String APPLICATION = "mm";
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();
  private static PersistenceMetaData pmd = PersistenceMetaDataGroupingField.getInstance();
  private static Hashtable<DBData,GroupingFieldManager_Impl> instances = new Hashtable<DBData,GroupingFieldManager_Impl>();
  private DBData dbd;
/**
 * Manager for objects of type GroupingField
 * @param dbData
 */
  private GroupingFieldManager_Impl(DBData dbData){
    dbd  = dbData;
  }

  /**
   * Returns the GroupingFieldManager_Impl for the default DBData
   */
  public static GroupingFieldManager getInstance(){
    return getInstance(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Returns the GroupingFieldManager_Impl
   * @param dbd
   */
  public static GroupingFieldManager getInstance(DBData dbd) {
    // Instances are kept one per DBData in a Hashtable that is never cleared. The get and put are
    // separate calls, so two threads may each create an instance for the same DBData, and the
    // later put wins.
    if (dbd == null)
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    GroupingFieldManager_Impl inst = (GroupingFieldManager_Impl) instances.get(dbd);
    if (inst == null) {
      inst = new GroupingFieldManager_Impl(dbd);
      instances.put(dbd, inst);
    }
    return inst;
  }
  public DBData getDBData(){
    return dbd;
  }
/**
 * Creates a new GroupingField
 * @param bean GroupingFieldDataBean
 * @return GroupingField
 * @throws Exception
 */
@Override
public GroupingField create(GroupingFieldDataBean bean) throws Exception {
    GroupingField_Impl impl = new GroupingField_Impl(dbd,bean);
    impl.assureStorage();
    return impl;
  }
/**
 * Creates a new GroupingField and returns it.
 * @param _matchSourceId       int
 * @param _applicationId       String
 * @param _sourceId            String
 * @param _sourceFieldId       String
 * @param _type                String
 * @return GroupingField
 * @throws Exception
 */
@Override
public GroupingField create(int _matchSourceId,String _applicationId,String _sourceId,String _sourceFieldId,String _type) throws Exception {
    GroupingField_Impl obj = new GroupingField_Impl(dbd,_matchSourceId,_applicationId,_sourceId,_sourceFieldId,_type);
    obj.assureStorage();
    return obj;
  }

  /**
   * Column names come from the persistence metadata for the current provider, because the physical
   * names can differ per database mapping.
   */
  private GroupingFieldPK getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    GroupingFieldPK inst = new GroupingFieldPK();
    inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
    inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
    inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
    inst.setSourceFieldId(rs.getString(pmd.getFieldName("SourceFieldId", provider)));
    inst.setType(rs.getString(pmd.getFieldName("Type", provider)));
    return inst;
  }

/**
 * Finds or creates a Grouping Field
 * @param key GroupingFieldPK
 */
@Override
public GroupingField findOrCreate(GroupingFieldPK key) throws Exception {
    GroupingField obj = null;
    try {
      // A missing row shows up as FinderException, raised by getResultSet. Other exceptions pass
      // through and no object is created.
      obj = findByPrimaryKey(key);
    } catch(FinderException e) { // object does not exists, create
      // The new object is built from the key fields only, so any non-key attributes keep their
      // constructor defaults.
      obj = create(key.getMatchSourceId(), key.getApplicationId(), key.getSourceId(), key.getSourceFieldId(), key.getType());
      }
    return obj;
    }
/**
 * Creates a new GroupingField
 * @param inst GroupingFieldDataBean
 * @throws Exception
 */
@Override
public void add(GroupingFieldDataBean inst) throws Exception {
    GroupingField_Impl impl = new GroupingField_Impl(dbd,inst);
    impl.assureStorage();
  }
/**
 * Remove the GroupingField with the given primary key
 * @param key GroupingFieldPK
 * @exception Exception
 */
@Override
public void removeByPrimaryKey(GroupingFieldPK key) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    GroupingField cachedObject = getCachedObjectByPrimaryKey(key);
    DBConnection dbc;
    // Inside an AtomicDBTransaction the delete runs on the transaction's update connection, so it
    // commits or rolls back together with the other changes. cachedObject may be null here when
    // the row is not cached.
    if (provider instanceof AtomicDBTransaction)
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    else
      dbc = provider.getConnection();
    String pskey = "nl.quarara.matching.db.GroupingField.removeByPrimaryKey";
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep = dbc.getPreparedStatement(pskey, " DELETE"+
                                               " FROM "+provider.getPrefix()+pmd.getTableName(provider)+
                                               " WHERE "+pmd.getFieldName("MatchSourceId", provider)+"=?"+
                                                 " AND "+pmd.getFieldName("ApplicationId", provider)+"=?"+
                                                 " AND "+pmd.getFieldName("SourceId", provider)+"=?"+
                                                 " AND "+pmd.getFieldName("SourceFieldId", provider)+"=?"+
                                                 " AND "+pmd.getFieldName("Type", provider)+"=?");
      }
      prep.setInt(1, key.getMatchSourceId());
      prep.setString(2, key.getApplicationId());
      prep.setString(3, key.getSourceId());
      prep.setString(4, key.getSourceFieldId());
      prep.setString(5, key.getType());
      // Zero affected rows means no row had this key. This is reported as RemoveException instead
      // of succeeding silently.
      int x = prep.executeUpdate();
      if (x == 0) {
        throw new RemoveException("Key not found");
      }
      // The cache entry is dropped only after the delete succeeded, so a failed delete leaves the
      // cached object in place.
      if (cachedObject != null) {
        DBPersistenceManager.removeFromCache(cachedObject);
      }
    } catch(SQLException e) {
        // JSQLException is rethrown without logging. Every other SQLException is logged first and
        // then rethrown unchanged.
        if (!(e instanceof JSQLException))
        Log.error(e.getMessage());
	throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }
/**
 * find the GroupingField with the given primary key
 * @param key GroupingFieldPK
 * @exception Exception
 */
  @Override
  public GroupingField findByPrimaryKey(GroupingFieldPK key) throws Exception {
    GroupingField groupingField  = getCachedObjectByPrimaryKey(key);
    if (groupingField != null)
      return groupingField;
    ResultSet rs = null;
    try {
      rs = getResultSet(key);
      return (GroupingField)getBusinessObject(rs);
    } finally {
      if (rs != null) {try{rs.close();}catch(Exception e){Log.error(e.getMessage());}}
    }
  }
/*
 * Return the result set for a primary key lookup
 */
  public ResultSet getResultSet(GroupingFieldPK key) throws Exception {
    ResultSet rs = null;
    String pskey = "nl.quarara.matching.db.GroupingField.findByPrimaryKey1";
    Object inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep = dbc.getPreparedStatement(pskey, " SELECT *"+
                                               " FROM "+provider.getPrefix()+pmd.getTableName(provider)+
                                               " WHERE "+pmd.getFieldName("MatchSourceId", provider)+"=?"+
                                                 " AND "+pmd.getFieldName("ApplicationId", provider)+"=?"+
                                                 " AND "+pmd.getFieldName("SourceId", provider)+"=?"+
                                                 " AND "+pmd.getFieldName("SourceFieldId", provider)+"=?"+
                                                 " AND "+pmd.getFieldName("Type", provider)+"=?");
      }
      prep.setInt(1, key.getMatchSourceId());
      prep.setString(2, key.getApplicationId());
      prep.setString(3, key.getSourceId());
      prep.setString(4, key.getSourceFieldId());
      prep.setString(5, key.getType());
      // The prepared statement is cached per connection under pskey, so the SQL text is built only
      // on first use and the parameter order below must match the WHERE clause order.
      prep.executeQuery();
      rs = prep.getResultSet();
      // The cursor is left on the first row when the method returns, so callers read that row
      // without calling next() again.
      if (!rs.next()) {
        rs.close();
        throw new FinderException("Key not found");
      }
    } catch(SQLException e) {
        if (!(e instanceof JSQLException))
        Log.error(e.getMessage());
      throw e;
    } finally {
      // The connection is returned to the provider before the open ResultSet is handed to the
      // caller. The caller must close rs. findByPrimaryKey does this in its finally block.
      provider.returnConnection(dbc);
    }
    return rs;
  }


  public GroupingField getCachedObjectByPrimaryKey(GroupingFieldPK key) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if (cache == null)
      return null;
    // Cache key is a fixed prefix, the database id, then the five key parts, each after a "|". It
    // must match the key built in getBusinessObject exactly, or cached objects are never found
    // here. Example: matchSourceId 12, applicationId "AB", sourceId "X" gives "...|12|AB|X...",
    // and matchSourceId 1, applicationId "2AB" gives "...|1|2AB|X...", so two different keys keep
    // two cache entries.
    Object o = cache.get(new String(
			"-225749164_" +
		      dbd.getDBId()+ "|" +
		      key.getMatchSourceId() + "|" +
                      key.getApplicationId() + "|" +
                      key.getSourceId() + "|" +
                      key.getSourceFieldId() + "|" +
                      key.getType()));
    return (GroupingField) o;
  }

  /**
   * Get the connection provider
   */
  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

  /**
   * Get persistence metadata
   */
  @Override
  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  /**
   * generalUpdate
   * Executes an UPDATE query
   * @param setClause           String
   * @param whereClause         String
   * @return int                the number of records changed
   */
  @Override
  public int generalUpdate(String setClause, String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      // setClause and whereClause are object-level expressions. Both are translated together
      // through QueryTranslator, so attribute names in them are mapped to column names. They are
      // not parameterised, and an empty whereClause leaves a bare WHERE.
      String update = "UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+
                      " SET "+QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause, pmd, provider);

      return dbc.executeUpdate(update);
    } catch(SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   * generalDelete
   * Removes all records that fit the where clause
   * @param whereClause         String
   * @return int                The number of records deleted
   */
  @Override
  public int generalDelete(String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      // whereClause is translated the same way as in generalUpdate. Every row it matches is
      // deleted.
      String delete = "DELETE FROM "+provider.getPrefix()+
                      pmd.getTableName(provider)+
                      " WHERE "+
                      QueryTranslator.translateObjectQuery( whereClause, pmd, provider);
      int deletedRows = dbc.executeUpdate(delete);
      // Which cached objects stood for the deleted rows is not known here, so every cached
      // GroupingField of this database leaves the cache; findByPrimaryKey and findOrCreate then
      // read the table again instead of returning a deleted object.
      Cache cache = DBPersistenceManager.getCache();
      if (cache != null && deletedRows > 0) {
        for (Iterator it = cache.values().iterator(); it.hasNext();) {
          Object o = it.next();
          if (o instanceof GroupingField_Impl && ((GroupingField_Impl) o).getDBId() == dbd.getDBId())
            cache.removeFromCache(o);
        }
      }
      return deletedRows;
    } catch(SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }
  /**
   * Get first matching record from the database.
   * @param Query
   * @return GroupingField
   * @throws Exception
   */
  @Override
  public GroupingField getFirstObject(Query query) throws Exception {
    if (query == null)
      query = QueryFactory.create();
    // The caller's limit is saved and restored in finally, so the same query object can be reused
    // after this call with its own maximum.
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try {
      // The short code tells the query which result shape to build: 0 means a single object, -1 a
      // Collection, -2 a ListIterator, -3 a Document, -4 a DocumentFragment and -5 a list of
      // fragments.
      return (GroupingField) ((QueryImplementation) query).execute(this, (short) 0);
    } catch(Exception e) {
      throw e;
    } finally {
      query.setMaxObjects(prevMax);
    }
  }
  /**
   * Execute a query and return the result in an object of type Collection.
   * @param Query
   * @return Collection
   * @throws Exception
   */
  @Override
  public Collection getCollection(Query query) throws Exception {
    if (query == null)
      query = QueryFactory.create(this, (String)null, (AttributeAccessor)null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (Collection) queryImpl.execute(this,(short) -1);
  }
  /**
   * Execute a query and return the result in an object of type ListIterator.
   * @param Query
   * @return ListIterator
   * @throws Exception
   */
  public ListIterator getListIterator(Query query) throws Exception {
    if (query == null)
      query = QueryFactory.create(this, (String)null, (AttributeAccessor)null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (ListIterator) queryImpl.execute(this,(short) -2);
  }
  /**
   * Execute a query and return the result in an object of type Document.
   * @param Query
   * @return Document
   * @throws Exception
   */
  @Override
  public Document getDocument(Query query) throws Exception {
    if (query == null)
      query = QueryFactory.create(this, (String)null, (AttributeAccessor)null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (Document) queryImpl.execute(this,(short) -3);
  }
  /**
   * Execute a query and return the result in an object of type DocumentFragment.
   * @param Query
   * @return DocumentFragment
   * @throws Exception
   */
  @Override
  public DocumentFragment getDocumentFragment(Query query) throws Exception {
    if (query == null)
      query = QueryFactory.create(this, (String)null, (AttributeAccessor)null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (DocumentFragment) queryImpl.execute(this,(short) -4);
  }
  /**
   * Execute a query and return the result in an object of type ArrayList.
   * The ArrayList contains DocumentFragment objects
   * @param Query
   * @return ArrayList
   * @throws Exception
   */
  @Override
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
    if (query == null)
      query = QueryFactory.create(this, (String)null, (AttributeAccessor)null, 1000);
    QueryImplementation queryImpl = (QueryImplementation) query;
    return (ArrayList) queryImpl.execute(this,(short) -5);
  }
/*
 * Create a Collection contain the query result
 */
  protected Collection getCollection(ResultSet rs) throws Exception {
    ArrayListImpl impl = new ArrayListImpl();
    while (rs.next()) {
      ((ArrayList)impl).add(getBusinessObject(rs));
    }
    return impl;
  }

/*
 * Create a XML Document that contain the  query result
 */
  protected Document getDocument(ResultSet resultSet) throws Exception {
    // A new document with root element "data" is created for each call. Each row becomes a
    // "groupingfield" child element.
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet, root, getConnectionProvider());
    return document;
  }

/*
 * Create a XML DocumentFragment that contain the result
 */
  protected  DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(resultSet, documentFragment, getConnectionProvider());
    return documentFragment;
  }
/*
 * Create a XML DocumentFragment  for each tuple in the ResultSet
 */
  protected  ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    ArrayListImpl impl = new ArrayListImpl();

    // All fragments share one owner document, so their nodes can be moved between them without
    // importing.
    while (resultSet.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("groupingfield"));
      addBOFieldsToElement(resultSet, rec, provider);
      ((ArrayList)impl).add(documentFragment);
    }
    return impl;
  }
/*
 * Create a ListIterator containing the query result
 */
  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIteratorImpl impl = new ListIteratorImpl();
    while (rs.next()) {
      ((ListIterator)impl).add(getBusinessObject(rs));
    }
    // add() moves the iterator position forward, so the position is reset to 0 to let the caller
    // iterate from the first element.
    impl.pointer = 0;
    return impl;
  }

/*
 * Cache or Find the BusinessObject for a given ResultSet
 */
  protected Object getBusinessObject(ResultSet rs) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if (cache != null) {
      ConnectionProvider provider = getConnectionProvider();
      // Same key layout as getCachedObjectByPrimaryKey, built from the raw column values. Changing
      // the order or the prefix on only one side splits the cache. Values are taken as returned by
      // the driver, untrimmed, so padded CHAR columns give a different key than trimmed values
      // from a GroupingFieldPK.
      Object o = cache.get(new String("-225749164_"+
                                      dbd.getDBId()+ "|" +
                                      rs.getObject(pmd.getFieldName("MatchSourceId", provider))+ "|" +
                                      rs.getObject(pmd.getFieldName("ApplicationId", provider))+ "|" +
                                      rs.getObject(pmd.getFieldName("SourceId", provider))+ "|" +
                                      rs.getObject(pmd.getFieldName("SourceFieldId", provider))+ "|" +
                                      rs.getObject(pmd.getFieldName("Type", provider))));
      if (o != null)
        return o;
    }
    // On a cache miss the new object is built from the current row and registered in the cache, so
    // later lookups return this same instance.
    return DBPersistenceManager.cache(createBusinessObject(rs));
  }

/*
 * Constructs a new BO with already retrieved data from the resultset
 */
  private Object createBusinessObject(ResultSet rs) throws Exception {
    return new GroupingField_Impl(dbd, rs);
  }


/*
 * Collect data of a ResultSet to a Node
 */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();
    while (rs.next()) {
      Node rec = root.appendChild(doc.createElement("groupingfield"));
      addBOFieldsToElement(rs, rec, provider);
    }
  }
/*
 * Add data of a GroupingField to a Node
 */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;

    // Null or blank values produce no element at all, and values are trimmed. A matchSourceId of 0
    // is still written as "0".
    if ( (o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)
      rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));

    // String key fields go into CDATA sections, so their characters are not escaped as XML text.
    if ( (s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));

    if ( (s = rs.getString(pmd.getFieldName("SourceId", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));

    if ( (s = rs.getString(pmd.getFieldName("SourceFieldId", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("sourcefieldid")).appendChild(doc.createCDATASection(s));

    if ( (s = rs.getString(pmd.getFieldName("Type", provider))) != null && (s = s.trim()).length() > 0)
      rec.appendChild(doc.createElement("type")).appendChild(doc.createCDATASection(s));

  }

  @Override
  public ExecutableQuery getExecutableQuery() {
    return QueryFactory.create(this);
  }

  /**
   * The key names are listed in the same order as the primary key columns used in the SQL above.
   */
  static final String[] keys = {"matchSourceId","applicationId","sourceId","sourceFieldId","type"};
  @Override
  public String[] getKeyNames() {
    return keys;
  }
  /**
   * The type field has default "M" and length 1. The hidden settings are passed to FieldMetaImpl
   * as the strings "true" and "false".
   */
  static final AttributeMeta[] attributes = { 
	  new nl.quarara.vegas.meta.impl.FieldMetaImpl("matchSourceId","Label.match-source-id","Label.match-source-id-short","Label.match-source-id-description", "number", int.class, 3, 0, "0", "false", "false", "true", "",true,false, null, null),
	  new nl.quarara.vegas.meta.impl.FieldMetaImpl("applicationId","Label.application-id","Label.application-id-short","Label.application-id-description", "text", String.class, 3,0,null,"false","false","true","upper",false,false, null, null),
	  new nl.quarara.vegas.meta.impl.FieldMetaImpl("sourceId","Label.source-id","Label.source-id-short","Label.source-id-description","text", String.class, 10,0,null,"false","false","false","mixed",false,false, null, null),
	  new nl.quarara.vegas.meta.impl.FieldMetaImpl("sourceFieldId","Label.source-field-id","Label.source-field-id-short","Label.source-field-id-description", "text",String.class,10,0,null,"false","false","true","mixed",false,false, null, null),
	  new nl.quarara.vegas.meta.impl.FieldMetaImpl("type","Label.type","Label.type-short","Label.type-description","text",String.class,1, 0,"M","false","false","false","mixed",false,false, null, null)};
   
  public AttributeMeta[] getAttributes() {
    return attributes;
  }
  public Class getClassType() {
  	return GroupingField.class;
  }
  public String getNameField() {
  	return "type";
  }
  public String getDescriptionField() {
  	return "type";
  }
  public String getTextKey() {
  	return "Label.grouping-field";
  }
  public String getTextKeyShort() {
  	return "Label.grouping-field-short";
  }
  public String getTextKeyDescription() {
  	return "Label.grouping-field-description";
  }
  public AttributeMeta getAttribute(String name) {
    // A linear search by exact, case-sensitive name. It returns null when the name is unknown or
    // null.
    if (attributes == null || name == null) {
      return null;
    } else {
      for (int i=0;i<attributes.length;i++) {
        if (name.equals(attributes[i].getName())) {
          return attributes[i];
        }
      }
    }
    return null;
  }
}
