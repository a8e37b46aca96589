/*
 * Keeps NAW records in one table whose primary key is a concept number plus a kind, and maps each
 * row to a cached NAW_Impl object or to DOM elements. Managers are made lazily, one per DBData,
 * and kept in a static Hashtable. Key lookups check the shared DBPersistenceManager cache first
 * and only then run a prepared SELECT. The public query methods hand themselves and a mode code to
 * QueryImplementation.execute, while the protected ResultSet methods build the matching result
 * form row by row. Table and column names come from PersistenceMetaData for the current connection
 * provider, and each method that borrows a connection returns it in a finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.NAW;
import nl.braravel.fak.verzorgingsgebied.db.NAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWManager;
import nl.braravel.fak.verzorgingsgebied.db.NAWPK;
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
 * Manager for NAW objects bound to one DBData; it supplies lookup, removal, bulk update and query
 * results, plus the attribute metadata describing the NAW columns.
 */
public class NAWManager_Impl extends BusinessObjectManager implements
    NAWManager
{
  /**
   * Application name used to pick the default DBData when getInstance is called without one.
   */
  private static final String APPLICATION = "verzorgingsgebied";
  
    private   static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private     static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    /**
     * Shared metadata that maps attribute names such as "fktConceptNummer" to the table and column
     * names of the current provider.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataNAW.getInstance();
    /**
     * Registry from DBData to its manager, so getInstance hands out the same manager for equal
     * DBData values.
     */
    private static Hashtable instances = new Hashtable();
    /**
     * Database this manager serves; it is passed to every NAW_Impl built here and is part of every
     * cache key through getDBId.
     */
    private DBData dbd;

    /**
     * Private so managers only come from getInstance, which keeps one per DBData.
     */
    private NAWManager_Impl( DBData dbData ) {
        dbd = dbData;
    }

    public static NAWManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }
    
    /**
     * A null DBData is rejected with IllegalArgumentException; otherwise the first call stores a
     * new manager and later calls with an equal DBData return that same one.
     */
    public static NAWManager getInstance( DBData dbd ) {
        if ( dbd == null ) {
            throw new IllegalArgumentException( "Tried to instantiate a Manager it DBData = null!" );
        }
        NAWManager_Impl inst = (NAWManager_Impl) instances.get(dbd);
        if ( inst == null ) {
            inst = new NAWManager_Impl( dbd );
            instances.put( dbd, inst );
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }
    
    
            /**
             * Builds the object from the bean and has NAW_Impl.assureStorage run before the object
             * is returned.
             */
            public NAW create( NAWDataBean bean ) throws Exception {
            NAW_Impl impl = new NAW_Impl(dbd, bean );
            impl.assureStorage();            
            return impl;
            }
            
            /**
             * Builds a NAW from the two primary-key parts alone; assureStorage runs before the
             * object is returned.
             */
            public NAW create( 
                    java.lang.String   _fktConceptNummer ,
                    java.lang.String   _nawSoortVG 
             ) throws Exception
            
            {
                NAW_Impl obj = new NAW_Impl(dbd, _fktConceptNummer ,
                    _nawSoortVG);
                obj.assureStorage();
                return obj;
            }
            
    /**
     * Reads the two key columns of the current row, so the ResultSet must already be positioned on
     * a row; the kind column is looked up under the metadata name "nawSoortV_g".
     */
    private NAWPK getPK( ResultSet rs ) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        NAWPK inst = new NAWPK();
              inst.setFktConceptNummer((java.lang.String)rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
          inst.setNawSoortVG((java.lang.String)rs.getString(pmd.getFieldName("nawSoortV_g", provider)));
                  return inst;
    }

    /**
     * Looks up the object with the primary key, if primary key is not found, create object 
     * @param key
     */    
    public NAW findOrCreate( NAWPK key ) throws Exception {
        NAW obj;
        try { 
            // Only a FinderException, which getResultSet throws when no row matches, leads to
            // creation with the same key parts; any other exception propagates.
            obj = findByPrimaryKey(key);
        } catch ( FinderException e) {
                  obj = create(
                      key.getFktConceptNummer(),
                      key.getNawSoortVG()            
              );
            }
        return obj;
    }

    /**
     * Same as create(bean) but the stored object is not returned.
     */
    public void add(NAWDataBean inst) throws Exception {
        NAW_Impl impl = new NAW_Impl(dbd, inst );
        impl.assureStorage(); 
    }

    public void removeByPrimaryKey( NAWPK key ) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // Looked up before the connection is taken, because an AtomicDBTransaction is given this
        // object to hand out its update connection; it is null when the object is not cached.
        NAW cachedObject = getCachedObjectByPrimaryKey(key);
  
        DBConnection dbc = null;
        if (provider instanceof AtomicDBTransaction) {
          dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        } else {
          dbc = provider.getConnection();
        }

        // Name under which the prepared DELETE is kept on the connection; the SQL is built only
        // the first time the connection has no statement by that name.
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.NAW.removeByPrimaryKey";
        try { 
            PreparedStatement prep = dbc.getPreparedStatement( pskey );
            if ( prep == null ) {
                prep = dbc.getPreparedStatement(pskey," DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+ pmd.getFieldName("fktConceptNummer",provider)+"=? AND "+pmd.getFieldName("nawSoortV_g",provider)+"=?");
            }
            
            prep.setString(1,key.getFktConceptNummer());
            prep.setString(2,key.getNawSoortVG());
            
            int x = prep.executeUpdate();
            // Zero deleted rows means the key did not exist, and the cache is then left as it was.
            if ( x == 0 ) {
               throw new RemoveException("Key not found");
            }
            
            // The cached copy is evicted only after a successful delete, so later lookups cannot
            // return the removed row.
            if ( cachedObject != null ) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
            
        } catch ( SQLException e ) {
              // Only SQL errors that are not JSQLException are logged, and every one is rethrown.
              if ( !((Object) e instanceof JSQLException) ) {
                        Log.error(e.getMessage());
                      }
            throw e;
        } finally {            
            // Runs on success, on RemoveException and on SQL errors, so the connection is always
            // given back.
            provider.returnConnection(dbc);
        }
    }


    public NAW findByPrimaryKey(NAWPK key ) throws Exception {
        NAW nAW = (NAW)getCachedObjectByPrimaryKey(key);
        // A cache hit returns the shared instance without touching the database.
        if ( nAW != null ) return nAW; 
        ResultSet rs= null;
        try {
        rs = getResultSet(key);
        // getResultSet leaves the cursor on the matching row, which getBusinessObject reads; the
        // ResultSet is closed in finally, and a failure while closing is only logged.
        return (NAW)getBusinessObject(rs);
        } finally {
          if ( rs != null ) {
              try {
              rs.close();
              } catch ( Exception e ) {
                Log.error( e.getMessage() );
              }
          }
        }
    }        
    /**
     * Runs a SELECT * for both key columns and returns the ResultSet already moved to its first
     * row; if no row matches, it closes the set and throws FinderException. The caller must close
     * the returned set.
     */
    public ResultSet getResultSet(NAWPK key ) throws Exception 
    {
        ResultSet rs = null;
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.NAW.findByPrimaryKey1";
        Object inst = null;
        
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
  DBConnection dbc = provider.getConnection();
  try { 
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if ( prep == null ) {
        prep = dbc.getPreparedStatement(pskey," SELECT *  FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+ pmd.getFieldName("fktConceptNummer",provider)+"=? AND "+pmd.getFieldName("nawSoortV_g",provider)+"=?");
      }
      
      prep.setString(1,key.getFktConceptNummer());
      prep.setString(2,key.getNawSoortVG());
      
      prep.executeQuery();
      // The result of executeQuery is ignored; the rows are taken from the statement instead.
      rs = prep.getResultSet();
      // This call both tests for a match and positions the cursor on the row that callers read.
      if ( !rs.next() ) {
         rs.close();
         throw new FinderException("Key not found");
      }
      
  } catch ( SQLException e ) {
       if ( !((Object) e instanceof JSQLException) ) {
          Log.error(e.getMessage());
        }
      throw e;
  } finally {
      provider.returnConnection(dbc);
  }

  return rs;

    }

    /**
     * Returns null when no cache is configured or nothing is cached under the key; only the cache
     * is consulted, never the database.
     */
    public NAW getCachedObjectByPrimaryKey( NAWPK key ) throws Exception 
    {
        Cache cache = DBPersistenceManager.getCache();
        if ( cache == null ) return null;
        // Cache key is the constant 42715459, an underscore, the DB id, then both key parts, each
        // after a "|"; it must match the key built in getBusinessObject or cached objects are
        // missed. Because of the separator, concept number "AB" with kind "C" and "A" with "BC"
        // produce different keys.
        Object o =cache.get(new String(42715459+"_"+dbd.getDBId()+ "|" +key.getFktConceptNummer()+ "|" +key.getNawSoortVG()));
        return (NAW)o;
    }

  public ConnectionProvider getConnectionProvider() throws Exception {
    // Provider for this manager's DBData; every method here takes connections, prefix and table
    // mapping from it.
    return DBPersistenceManager.getConnectionProvider(dbd);
  }


  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  /**
   * Joins setClause and whereClause as "<set> WHERE <where>" and lets QueryTranslator turn
   * attribute names into columns before prefixing the UPDATE with the mapped table. For example, a
   * setClause "a='1'" with whereClause "b='2'" is translated as "a='1' WHERE b='2'". It returns
   * the number of affected rows, and errors are logged and rethrown.
   */
  public int generalUpdate(String setClause,String whereClause) throws Exception {
  ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
  DBConnection dbc = provider.getConnection();
  try {
  String update = "UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause,pmd,provider);
  return dbc.executeUpdate(update);
  } catch ( SQLException e ) {
        Log.error(e.getMessage());
      throw e;
  } finally {
      provider.returnConnection(dbc);
  }
  }
  /**
   * Deletes every row matching the translated where clause and returns the count; errors are
   * logged and rethrown.
   */
  public int generalDelete(String whereClause) throws Exception {
  ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
  DBConnection dbc = provider.getConnection();
  try {
  String delete = "DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+QueryTranslator.translateObjectQuery(whereClause,pmd,provider);
  return dbc.executeUpdate(delete);
  } catch ( SQLException e ) {
        Log.error(e.getMessage());
      throw e;
  } finally {
      provider.returnConnection(dbc);
  }
  }


public NAW getFirstObject( Query query ) throws Exception {
  if ( query == null ) {
    // A null query becomes a default query from QueryFactory.
    query = QueryFactory.create();
  }
  int prevMax = query.getMaxObjects();
  // The limit is forced to 1 for this call and put back in finally, so a caller's query keeps its
  // own limit even when execution fails.
  query.setMaxObjects(1);
  try {
    // Mode 0 asks execute for a single object.
    return (NAW)((QueryImplementation)query).execute(this,(short)0);
  } catch ( Exception e ) {
    throw e;
  } finally {
    query.setMaxObjects(prevMax);
  }
  }

/**
 * Each query method passes a different mode: -1 here for a Collection, -2 for a ListIterator, -3
 * for a Document, -4 for a DocumentFragment and -5 for a list of fragments. A null query is
 * replaced by a default query that QueryFactory builds for this manager.
 */
public Collection getCollection(Query query) throws Exception {
    Object o = query;
    if ( o == null ) {
      o = QueryFactory.create(this,null,null,1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)o;    
    return (java.util.Collection)queryImpl.execute(this,(short)-1);    
  }

public ListIterator getListIterator(Query query) throws Exception {
    Object o = query;
    if ( o == null ) {
      o = QueryFactory.create(this,null,null,1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)o;    
    return (ListIterator)queryImpl.execute(this,(short)-2);    
  }
  public Document getDocument(Query query) throws Exception {
    Object o = query;
    if ( o == null ) {
      o = QueryFactory.create(this,null,null,1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)o;    
    return (Document)queryImpl.execute(this,(short)-3);    
  }

  public DocumentFragment getDocumentFragment(Query query) throws Exception {
    Object o = query;
    if ( o == null ) {
      o = QueryFactory.create(this,null,null,1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)o;    
    return (DocumentFragment)queryImpl.execute(this,(short)-4);    
  }

  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
    Object o = query;
    if ( o == null ) {
      o = QueryFactory.create(this,null,null,1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)o;    
    return (ArrayList)queryImpl.execute(this,(short)-5);
  }

////////////////////////////////////////////////////////////////////////////////
//
//  Internal implementation of queries
//
////////////////////////////////////////////////////////////////////////////////
protected Collection getCollection(ResultSet rs) throws Exception {
  // Reads every remaining row through getBusinessObject, so objects already cached are reused; an
  // empty ResultSet gives an empty list.
  ArrayListImpl impl = new ArrayListImpl();
      while (rs.next()) {
          impl.add(getBusinessObject(rs));
      }
      return impl;  
}

  protected Document getDocument(ResultSet resultSet) throws Exception {
    // The root element is "data", with one "naw" child per row.
    Document document = domImplementation.createDocument("","data",null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet,root,getConnectionProvider());
    return document;
  }
  
  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    // The fragment belongs to a new document but is not attached to it; its children are the "naw"
    // elements of each row.
    Document document = domImplementation.createDocument("","data",null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(resultSet,documentFragment,getConnectionProvider());
    return documentFragment;
  }

  /**
   * Builds one fragment per row, each holding a single "naw" element, and all of them are owned by
   * the same new document.
   */
  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("","data",null);
    ArrayListImpl impl = new ArrayListImpl();
      while (resultSet.next()) {
        DocumentFragment documentFragment = document.createDocumentFragment();
        Node rec = documentFragment.appendChild(document.createElement("naw"));
        addBOFieldsToElement(resultSet,rec,provider);
      impl.add(documentFragment);
      }
      return impl;
    }

  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIteratorImpl impl = new ListIteratorImpl();
      while (rs.next()) {
          impl.add(getBusinessObject(rs));
      }
      // Filling the iterator moves its pointer, so it is reset to 0 so that iteration starts at
      // the first row.
      impl.pointer=0;
      return impl;  
  }


/**
 * Builds the cache key from the current row the same way getCachedObjectByPrimaryKey builds it
 * from a key; with DB id 7, concept "123" and kind "A" that is "42715459_7|123|A". A hit returns
 * the cached instance; a miss makes a NAW_Impl from the row and returns the value
 * DBPersistenceManager.cache gives back.
 */
protected Object getBusinessObject(ResultSet rs) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if ( cache != null ) {
      ConnectionProvider provider = getConnectionProvider();
            Object o =cache.get(new String(42715459+"_"+dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("fktConceptNummer",provider))+ "|" +rs.getObject(pmd.getFieldName("nawSoortV_g",provider))));
            if ( o != null ) {
              return o;
            }
      }
      return DBPersistenceManager.cache(createBusinessObject(rs));
}
  private Object createBusinessObject( ResultSet rs ) throws Exception {
  // Builds the object from the row the cursor is on now.
  return new NAW_Impl(dbd, rs );
  }

/**
 * Appends one "naw" element under root for each remaining row, in ResultSet order.
 */
private void collectResultElements(ResultSet rs,Node root,ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();
    while (rs.next()) {
        Node rec = root.appendChild(doc.createElement("naw"));
      addBOFieldsToElement(rs,rec,provider);
    }
  }

  /**
   * For each of eight columns it reads the value as a string and trims it; only non-empty values
   * become a lowercase child element holding the value as CDATA, so null or blank columns are left
   * out. A postcode of " 1234AB " gives nawpostcode with CDATA "1234AB".
   */
  public static void addBOFieldsToElement( ResultSet rs, Node rec, ConnectionProvider provider ) throws Exception {
  provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;
    if ( (s = (String)rs.getString(pmd.getFieldName("nawPostcode",provider))) != null && (s=s.trim()).length()>0) {
          rec.appendChild(doc.createElement("nawpostcode")).appendChild(doc.createCDATASection(s));
        }
        if ( (s = (String)rs.getString(pmd.getFieldName("nawRegel2",provider))) != null && (s=s.trim()).length()>0) {
          rec.appendChild(doc.createElement("nawregel2")).appendChild(doc.createCDATASection(s));
        }
        if ( (s = (String)rs.getString(pmd.getFieldName("nawRegel4",provider))) != null && (s=s.trim()).length()>0) {
          rec.appendChild(doc.createElement("nawregel4")).appendChild(doc.createCDATASection(s));
        }
        if ( (s = (String)rs.getString(pmd.getFieldName("nawRegel3",provider))) != null && (s=s.trim()).length()>0) {
          rec.appendChild(doc.createElement("nawregel3")).appendChild(doc.createCDATASection(s));
        }
        if ( (s = (String)rs.getString(pmd.getFieldName("fktConceptNummer",provider))) != null && (s=s.trim()).length()>0) {
          rec.appendChild(doc.createElement("fktconceptnummer")).appendChild(doc.createCDATASection(s));
        }
        if ( (s = (String)rs.getString(pmd.getFieldName("nawRegel5",provider))) != null && (s=s.trim()).length()>0) {
          rec.appendChild(doc.createElement("nawregel5")).appendChild(doc.createCDATASection(s));
        }
        if ( (s = (String)rs.getString(pmd.getFieldName("nawRegel1",provider))) != null && (s=s.trim()).length()>0) {
          rec.appendChild(doc.createElement("nawregel1")).appendChild(doc.createCDATASection(s));
        }
        if ( (s = (String)rs.getString(pmd.getFieldName("nawSoortV_g",provider))) != null && (s=s.trim()).length()>0) {
          rec.appendChild(doc.createElement("nawsoortv_g")).appendChild(doc.createCDATASection(s));
        }
      }
  public ExecutableQuery getExecutableQuery() {
      return QueryFactory.create(this);
  }

  /**
   * Attribute names of the primary key, in the same order as the key parts bound to the prepared
   * statements.
   */
  final static String[] keys = {
      "fktConceptNummer",
      "nawSoortVG",
      };

  public String[] getKeyNames() {
    return keys;
  }

  /**
   * Field metadata for each of the eight columns, which getAttribute searches by name; the kind is
   * listed here as "nawSoortVG".
   */
  final static AttributeMeta[] attributes = {
            new FieldMetaImpl("nawPostcode","nawPostcode","nawPostcode-short","nawPostcode-long","text",  String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
            new FieldMetaImpl("nawRegel2","nawRegel2","nawRegel2-short","nawRegel2-long","text",  String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null),
            new FieldMetaImpl("nawRegel4","nawRegel4","nawRegel4-short","nawRegel4-long","text",  String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null),
            new FieldMetaImpl("nawRegel3","nawRegel3","nawRegel3-short","nawRegel3-long","text",  String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null),
            new FieldMetaImpl("fktConceptNummer","fktConceptNummer","fktConceptNummer-short","fktConceptNummer-long","text",  String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
            new FieldMetaImpl("nawRegel5","nawRegel5","nawRegel5-short","nawRegel5-long","text",  String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null),
            new FieldMetaImpl("nawRegel1","nawRegel1","nawRegel1-short","nawRegel1-long","text",  String.class, 35, 0, null, "false", "false", "false", "mixed", false, false, null, null),
            new FieldMetaImpl("nawSoortVG","nawSoortVG","nawSoortVG-short","nawSoortVG-long","text",  String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
    };

  public AttributeMeta[] getAttributes() {
    return attributes;
  }

  public Class getClassType() {
    return NAW.class;
  }

  /**
   * Returns the field name that is used to name the 
   * objects of this type in a textual manner.
   * @return  nameField
   */
  public String getNameField() {   
    // The kind attribute names the objects of this type, and getDescriptionField returns the same
    // attribute.
    return "nawSoortVG";
  }

  /**
   * Returns the field name that describes the objects
   * of this type in plain text.
   * @return  descriptionField
   */
  public String getDescriptionField() {
    return "nawSoortVG";
    }

  /**
   * Returns the text key of this type.
   * @return  key
   */  
  public String getTextKey() {
    // Base text key; the short and description keys add the suffixes "-short" and "-description"
    // to it.
    return "n-aw";
  }
  
  public String getTextKeyShort() {
    return "n-aw" + "-short";
  }
  
  /**
   * Returns the text key of the description of this type.
   */
  public String getTextKeyDescription() {
    return "n-aw" + "-description";
    }
    
/**
 * Does a linear, case-sensitive search on getName; it returns null for a null name or when no
 * attribute matches, so "nawSoortV_g" finds nothing here.
 */
public  AttributeMeta getAttribute(String name) {
    if ( attributes == null || name == null ) return null;
    for ( int i = 0 ; i < attributes.length ; i++ ) {
      if (   name.equals(attributes[i].getName()) ) {
        return attributes[i];
      }
    }
    return null;
  }



}
