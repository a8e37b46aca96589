/*
 * Manages the persistence of Verzorgingsgebied business objects in one database table, with one
 * shared manager for each DBData. Callers get the manager through getInstance, then create, look
 * up, remove or query objects. Primary-key lookups check the shared cache first and fall back to a
 * prepared SELECT. Query methods hand the work to QueryImplementation, which calls back into the
 * protected ResultSet converters here to build objects, lists, iterators or DOM output. Each SQL
 * statement gets its table and column names from the PersistenceMetaData pmd, and the static
 * attribute array describes the object's fields to generic code.
 */
package nl.braravel.fak.algemeen.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.algemeen.db.Verzorgingsgebied;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedDataBean;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedManager;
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
 * Manager class for persistent class Verzorgingsgebied
 */

public class VerzorgingsgebiedManager_Impl extends BusinessObjectManager implements VerzorgingsgebiedManager
{
  /**
   * Application name the no-argument getInstance uses to pick the default DBData.
   */
  private static final String APPLICATION = "algemeen";
  /**
   * One DOM implementation shared by every manager; each XML result method builds a fresh Document
   * from it.
   */
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();
  /**
   * Maps logical attribute names to the table and column names a given provider uses; every SQL
   * string and column read in this class resolves its names through it.
   */
  private static PersistenceMetaData pmd = (PersistenceMetaData)PersistenceMetaDataVerzorgingsgebied.getInstance();

  /**
   * Registry of managers keyed by DBData, so lookups depend on DBData's equals and hashCode;
   * shared by all threads through the static field.
   */
  private static Hashtable instances = new Hashtable();
  /**
   * The DBData this manager was built for; it selects the connection provider and is part of every
   * cache key.
   */
  private DBData dbd;

  /**
   * Private constructor. <br/>
   * Use the static methods <code>getInstance</code> to construct.
   * 
   * @param dbData
   */
  private VerzorgingsgebiedManager_Impl(DBData dbData)
  {
    dbd = dbData;
  }


  /**
   * Return one instance of this Manager. If it has been constructed with the same
   * application parameter, the same instance is returned.
   * 
   * @return VerzorgingsgebiedManager
   */
  public static VerzorgingsgebiedManager getInstance()
  {
    return getInstance( DBData.getDefaultDBData(APPLICATION) );
  }
  
  /**
   * Return one instance of this Manager. If it has been constructed with the same
   * DBData, the same instance is returned.
   * 
   * @return VerzorgingsgebiedManager_Impl
   */

  public static VerzorgingsgebiedManager getInstance( DBData dbd )
  {
    // Hashtable rejects null keys with a NullPointerException, so a null DBData is reported here
    // with a clearer IllegalArgumentException instead.
    if( dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it " +
    		"DBData = null!" );
    // The first call for a given DBData builds and stores a manager; later calls with an equal
    // DBData get that same stored instance.
    VerzorgingsgebiedManager_Impl inst = (VerzorgingsgebiedManager_Impl)instances.get(dbd);
    if ( inst == null ) 
    {
      inst = new VerzorgingsgebiedManager_Impl(dbd);
      instances.put( dbd, inst );
    }
    return inst;
  }

  public DBData getDBData()
  {
    return dbd;
  }

  /**
   * Create a new Verzorgingsgebied (Business object)
   * 
   * @param bean The DataBean that provides the data of the
   * new object
   * 
   * @return a new instance
   */
  public Verzorgingsgebied create( VerzorgingsgebiedDataBean bean ) throws Exception
  {
    // The object is built from the bean and assureStorage is called on it before it is returned;
    // this method does not pass it to DBPersistenceManager.cache.
    Verzorgingsgebied_Impl impl = new Verzorgingsgebied_Impl(getDBData(), bean);
    impl.assureStorage();
    return (Verzorgingsgebied) impl;    
  }

  /**
   * Create a new Verzorgingsgebied (Business object)
   * @param _verzorgingsgebiedNaam Primary Key value 
   * 
   * @return a new instance with given primary key
   */
  public Verzorgingsgebied create(String _verzorgingsgebiedNaam) throws Exception 
  {
    // Same as the bean variant, except only the primary key is supplied to the new object.
    Verzorgingsgebied_Impl obj = new 
    Verzorgingsgebied_Impl(getDBData(), _verzorgingsgebiedNaam);
    obj.assureStorage();
    return (Verzorgingsgebied)obj;
  }


  /**
   * Reads the primary key column of the current row, looking up the column name through pmd for
   * the current provider.
   */
  private String getPK(ResultSet rs) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // As in every method here that resolves column names, getDBMapping is called first and its
    // return value is ignored.
    provider.getDBMapping(); 
    String inst = rs.getString
        (pmd.getFieldName("VerzorgingsgebiedNaam",provider));
 
    return inst;
  }

  /**
   * A FinderException, which getResultSet throws when no row matches, is the only failure that
   * leads to creation; any other exception propagates. For example, an unknown key "AB" ends in
   * create("AB"), while an existing one is returned from cache or database.
   */
  public Verzorgingsgebied findOrCreate(String _verzorgingsgebiedNaam) throws Exception
  {
    Verzorgingsgebied obj;
    try 
    {
      obj = findByPrimaryKey(_verzorgingsgebiedNaam);
    } 
    catch (FinderException e) 
    {
      obj = create(_verzorgingsgebiedNaam);
    }
    return obj;
  }

  /**
   * Add a new Verzorgingsgebied
   */

  public void add(VerzorgingsgebiedDataBean inst) throws Exception  
  {
      /*
       * Create persistent object. No caching.
       */
    Verzorgingsgebied_Impl impl = new Verzorgingsgebied_Impl(getDBData(), inst);
    // Unlike create, nothing is returned to the caller.
    impl.assureStorage();
  }
  /**
   * Remove a Verzorgingsgebied instance given it's primary key
   * @param _verzorgingsgebiedNaam primary key of the Verzorgingsgebied to remove 
   */  

  public void removeByPrimaryKey(String _verzorgingsgebiedNaam) throws Exception  
  {
    // The provider is fetched and mapped before the cached object is looked up, because a
    // transactional provider needs that object to hand out its connection.
    ConnectionProvider provider = getConnectionProvider();
     provider.getDBMapping();
     Verzorgingsgebied cachedObject = 
      getCachedObjectByPrimaryKey(_verzorgingsgebiedNaam);
    DBConnection dbc;
    // An AtomicDBTransaction receives the cached object, which is null when the key is not in the
    // cache, so it can supply a connection for updating it; other providers just give a plain
    // connection.
    if (provider instanceof AtomicDBTransaction)
    {  
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    }
    else
    {
      dbc = provider.getConnection();
    }
    // Statements are kept on each connection under this key; the first use on a connection
    // prepares the DELETE text, and later uses take the stored statement.
    String pskey = "nl.braravel.fak.algemeen.db.Verzorgingsgebied.removeByPrimaryKey";
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);

      if( prep == null )
      {
        prep = dbc.getPreparedStatement(pskey, 
          " DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+
          " WHERE "+pmd.getFieldName("VerzorgingsgebiedNaam",provider)+
          "=?" ); 
      }

      prep.setString(1, _verzorgingsgebiedNaam);
      // x is the number of rows deleted; zero means no row held this key, which is reported as
      // RemoveException.
      int x = prep.executeUpdate();

      if( x == 0 ) throw new RemoveException("Key not found");  
      // The cache entry is dropped only after a successful delete, so a failed or empty delete
      // leaves the cache as it was.
      if (cachedObject != null)
      {
        DBPersistenceManager.removeFromCache(cachedObject);      
      }

    }
    catch( SQLException e )
    {
      // JSQLException is the library's own subclass and is rethrown without logging; other SQL
      // errors are logged first, and both are rethrown unchanged.
      if( !( e instanceof JSQLException ) )
      {
        Log.error(e.getMessage());
      }
      throw e;
    }
    finally
    {
      // The connection goes back to the provider on every path, including a RemoveException.
      provider.returnConnection(dbc);
    }

  }
  /**
   * Find a Verzorgingsgebied instance given it's primary key
   * @param _verzorgingsgebiedNaam primary key of the Verzorgingsgebied to find
   * @return Verzorgingsgebied instance; a FinderException is thrown if not found 
   */  

  public Verzorgingsgebied findByPrimaryKey(String _verzorgingsgebiedNaam) throws Exception  
  {
    // A cache hit returns the shared instance without touching the database.
    Verzorgingsgebied verzorgingsgebied = getCachedObjectByPrimaryKey(_verzorgingsgebiedNaam);
    if (verzorgingsgebied != null)
    {
      return verzorgingsgebied;
    }  
    ResultSet rs = null;
    try
    {
      // getResultSet either throws FinderException or returns a set already positioned on the
      // matching row, so getBusinessObject reads that row without calling next.
      rs = getResultSet(_verzorgingsgebiedNaam);
      return (Verzorgingsgebied)getBusinessObject(rs);
    }
    finally
    {
      // The result set is closed after the object is built or building fails; a close error is
      // only logged, so it cannot replace the result or the original exception.
      if (rs != null)
      {
        try
        { 
          rs.close(); 
        }
        catch(Exception e){Log.error(e.getMessage());}
      }
    }
  }
  /**
   * Runs SELECT * for one primary key and returns the set positioned on its first row; the
   * statement key differs from the removal key so the two statements are stored separately.
   */
  public ResultSet getResultSet(String _verzorgingsgebiedNaam) throws Exception
  {
    ResultSet rs = null;
    String pskey = "nl.braravel.fak.algemeen.db.Verzorgingsgebied.findByPrimaryKey"
      + "1";
    PreparedStatement prep = null;
    DBConnection dbc = null;
    Object inst  = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    dbc = provider.getConnection();
    try
    {
      prep = ((DBConnection)dbc).getPreparedStatement(pskey);

      if( prep == null )
      {
        prep = dbc.getPreparedStatement(pskey, 
          " SELECT *  FROM "+provider.getPrefix()+pmd.getTableName(provider)+
          " WHERE "+pmd.getFieldName("VerzorgingsgebiedNaam",provider)+
          "=?" ); 
      }
      prep.setString(1, _verzorgingsgebiedNaam);

      // The result set returned by executeQuery is not kept; the current result is fetched from
      // the statement on the next line.
      prep.executeQuery();


      rs = prep.getResultSet();
      // Moving to the first row both checks that the key exists and positions the set for the
      // caller; an empty result closes the set and throws the FinderException that findOrCreate
      // relies on.
      if( !rs.next() ) { rs.close(); throw new FinderException("Key not found"); }
      }
    catch( SQLException e )
    {
      if( !( e instanceof JSQLException ) )
      {  
        Log.error(e.getMessage());
      }  
      throw e;
    }
    finally
    {                     
      provider.returnConnection(dbc);
    }
    return rs;
  }
  public  Verzorgingsgebied getCachedObjectByPrimaryKey(String _verzorgingsgebiedNaam) throws Exception 
  {
    // Without a configured cache every key lookup counts as a miss, so callers go to the database.
    Cache cache =  DBPersistenceManager.getCache();
    if (cache == null)
    {
      return null;
    }
    else
    {
      // The key is the fixed prefix, then the DBId of this manager's DBData, "|" and the primary
      // key. getBusinessObject builds the same string, so the two must change together or cached
      // objects will stop being found.
      Object o = cache.get( new String("-843760781_" + dbd.getDBId()
        + "|" + _verzorgingsgebiedNaam) );
  
      // Whatever is stored under the key is cast, so the cache must hold a Verzorgingsgebied under
      // this key form.
      return (Verzorgingsgebied)o;
    }
  }

  /**
   * The provider is looked up from DBPersistenceManager on each call instead of being stored in
   * the manager.
   */
  public ConnectionProvider getConnectionProvider() throws Exception
  {  
    return DBPersistenceManager.getConnectionProvider(dbd);
  }  


  public PersistenceMetaData getPersistenceMetaData()
  {
    return pmd;
  }

  /**
   * The SET and WHERE parts are joined and translated in one pass, so attribute names in both
   * become column names. For example setClause "a=1" and whereClause "b=2" are translated as "a=1
   * WHERE b=2" and appended after "UPDATE prefix+table SET "; the affected row count is returned.
   */
  public int generalUpdate( String setClause, String whereClause ) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping(); 
    String update;
    int result;
    DBConnection dbc = provider.getConnection();
    try
    {
      update = "UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+
        QueryTranslator.translateObjectQuery( setClause+" WHERE "+whereClause, pmd, provider );

      result = dbc.executeUpdate( update );
      return result;
    } 
    catch( SQLException e )
    {
      Log.error(e.getMessage());
      throw e;
    }
    finally
    {
      provider.returnConnection(dbc);
    }
  }

  /**
   * Only the WHERE part is translated; the result is the number of rows removed.
   */
  public int generalDelete( String whereClause ) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping(); 
    String delete;
    int result;
    DBConnection dbc = provider.getConnection();
    try
    {
      delete = "DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+
        QueryTranslator.translateObjectQuery( whereClause, pmd, provider );

      result = dbc.executeUpdate( delete );
      return result;
    } 
    catch( SQLException e )
    {
      Log.error(e.getMessage());
      throw e;
    }
    finally
    {
      provider.returnConnection(dbc);
    }
  }


  /**
   * A null query is replaced by a default one. The limit is set to one object for this call and
   * restored in finally, so the caller's query keeps its own limit even on failure; with a
   * previous limit of 50 it runs with 1 and is back to 50 afterwards.
   */
  public Verzorgingsgebied getFirstObject(Query query)throws Exception
  {
    if (query==null)
    {
      query = QueryFactory.create();
    }
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try
    {
      // Execution mode 0 is passed and the single result is cast to the business interface.
      Object o =  ((QueryImplementation) query).execute( this, (short) 0 );
      return (Verzorgingsgebied) o;
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      query.setMaxObjects(prevMax);
    }
  }


  /**
   * Each public query method below turns a null query into a default one built for this manager,
   * passes its own mode code to execute, and casts the result to the type it declares.
   */
  public Collection getCollection(Query query) throws Exception
  {
    if ( query==null)
    {  
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    Object o = queryImpl.execute( this, (short) -1 );
    return (Collection) o; 
  }


  public ListIterator getListIterator(Query query) throws Exception
  {
    if ( query==null)
    {  
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    Object o = queryImpl.execute( this, (short) -2 );
    return (ListIterator) o; 
  }


  public Document getDocument(Query query) throws Exception
  {
    if ( query==null)
    {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    Object o = queryImpl.execute( this, (short) -3 );
    return (Document) o; 
  }


  public DocumentFragment getDocumentFragment(Query query) throws Exception
  {
    if ( query==null)
    {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    Object o = queryImpl.execute( this, (short) -4 );
    return (DocumentFragment) o; 
  }


  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
  {
    if ( query==null)
    {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;
    Object o = queryImpl.execute( this, (short) -5 );
    return (ArrayList) o; 
  }


  /**
   * Called with a result set before its first row; each row goes through getBusinessObject, so
   * cached instances are reused rather than duplicated. An empty set gives an empty list.
   */
  protected Collection getCollection(ResultSet rs) throws Exception 
  {
    nl.quarara.jsql.impl.ArrayListImpl impl = new nl.quarara.jsql.impl.ArrayListImpl();
    while( rs.next() ) 
    {
      ((java.util.ArrayList)(Object)impl).add(getBusinessObject(rs));
    }
    return (Collection)impl; 
  }


  /**
   * Builds a new document with root element "data" holding one "verzorgingsgebied" element per
   * row.
   */
  protected Document getDocument(ResultSet resultSet) throws Exception
  {
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements( resultSet, root, getConnectionProvider() );
    return document;
  }

  /**
   * The fragment belongs to a fresh document whose "data" root is not used; rows are appended
   * straight into the fragment.
   */
  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
  {
    Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements( resultSet, documentFragment, getConnectionProvider() );
    return documentFragment;
  }

  /**
   * Makes one fragment per row, each holding a single "verzorgingsgebied" element; all fragments
   * come from the same document, and the provider is looked up once for all rows.
   */
  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    nl.quarara.jsql.impl.ArrayListImpl impl = new nl.quarara.jsql.impl.ArrayListImpl();
    while( resultSet.next() )
    { 
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild( document.createElement("verzorgingsgebied"));
      addBOFieldsToElement( resultSet, rec, provider );
      ((java.util.ArrayList)(Object)impl).add(documentFragment);
    }
    return (ArrayList)(Object)impl;
  }


  /**
   * Fills the iterator by add for each row through getBusinessObject, so cached instances are
   * shared.
   */
  protected ListIterator getListIterator(ResultSet rs) throws Exception
  {
    nl.quarara.jsql.impl.ListIteratorImpl impl = new nl.quarara.jsql.impl.ListIteratorImpl();
    while( rs.next() ) 
    {
      ((java.util.ListIterator)impl).add( getBusinessObject(rs) );
    }
    // Under the ListIterator add contract the cursor ends up past the last added element, so the
    // pointer is set back to the start before the iterator is handed out.
    impl.pointer = 0;
    return (ListIterator) impl;
  }

  /**
   * Builds the cache key from the current row's primary key column in the same form
   * getCachedObjectByPrimaryKey uses, and returns a cached instance when there is one. On a miss,
   * or with no cache, a new object is built from the row and the return value of
   * DBPersistenceManager.cache is handed back.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception
  {
    Cache cache = DBPersistenceManager.getCache();
    Object o;
    if ( cache != null )
    {
      ConnectionProvider provider = getConnectionProvider();
      o = cache.get(new String("-843760781_" + dbd.getDBId() 
      + "|" + rs.getObject(pmd.getFieldName("VerzorgingsgebiedNaam",provider))));
      if ( o != null )
      {
        return o;
      }
    }
    return DBPersistenceManager.cache( createBusinessObject(rs) );
  }

  /**
   * The Verzorgingsgebied_Impl constructor reads its values from the row the set is currently on.
   */
  private Object createBusinessObject(ResultSet rs) throws Exception 
  {
    Verzorgingsgebied_Impl impl = new Verzorgingsgebied_Impl(getDBData(), rs);
    return (Object)impl;
  }

  /**
   * root may be an Element or a DocumentFragment; elements are made with its owner document so
   * they can be appended to it, and each row adds one "verzorgingsgebied" child.
   */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider ) throws Exception 
  {
    Document doc = root.getOwnerDocument();
    while( rs.next() ) 
    {
      Node rec = root.appendChild( doc.createElement("verzorgingsgebied"));
      addBOFieldsToElement( rs, rec, provider );
    }
  }


  /**
   * Adds one child element per column of the current row, in a fixed order; each value is trimmed,
   * and a null or blank column adds no element at all. Text columns become CDATA sections, while
   * tim_Tijd and tim_Datum become plain text. For example, a key value of "  ABC " becomes
   * <verzorgingsgebiednaam> holding CDATA "ABC".
   */
  public static void addBOFieldsToElement( ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
  {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object o=null;
    String s=null;
    if( ((s=rs.getString(pmd.getFieldName("Verz_GebiedBibliotheek",provider)))!=null)&& ((s=s.trim()).length()>0) ) 
      rec.appendChild(doc.createElement("verz_gebiedbibliotheek")).appendChild(doc.createCDATASection(s));

    // Numeric columns are read as objects and turned into text with String.valueOf, so an Integer
    // 1200 becomes "1200".
    if( ((o=rs.getObject(pmd.getFieldName("tim_Tijd",provider)))!=null)&& ((s=String.valueOf(o).trim()).length()>0) ) 
      rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));

    if( ((s=rs.getString(pmd.getFieldName("tim_Gebruiker",provider)))!=null)&& ((s=s.trim()).length()>0) ) 
      rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));

    if( ((s=rs.getString(pmd.getFieldName("tim_Werkstation",provider)))!=null)&& ((s=s.trim()).length()>0) ) 
      rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));

    if( ((s=rs.getString(pmd.getFieldName("Verz_GebiedCMS_PRS",provider)))!=null)&& ((s=s.trim()).length()>0) ) 
      rec.appendChild(doc.createElement("verz_gebiedcms_prs")).appendChild(doc.createCDATASection(s));

    if( ((s=rs.getString(pmd.getFieldName("Verz_GebiedTekst",provider)))!=null)&& ((s=s.trim()).length()>0) ) 
      rec.appendChild(doc.createElement("verz_gebiedtekst")).appendChild(doc.createCDATASection(s));

    if( ((o=rs.getObject(pmd.getFieldName("tim_Datum",provider)))!=null)&& ((s=String.valueOf(o).trim()).length()>0) ) 
      rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));

    if( ((s=rs.getString(pmd.getFieldName("VerzorgingsgebiedNaam",provider)))!=null)&& ((s=s.trim()).length()>0) ) 
      rec.appendChild(doc.createElement("verzorgingsgebiednaam")).appendChild(doc.createCDATASection(s));

    if( ((s=rs.getString(pmd.getFieldName("Verz_Gebied",provider)))!=null)&& ((s=s.trim()).length()>0) ) 
      rec.appendChild(doc.createElement("verz_gebied")).appendChild(doc.createCDATASection(s));

  }

  /**
   * Gives an executable query bound to this manager.
   */
  public ExecutableQuery getExecutableQuery()
  {
    return QueryFactory.create(this);
  }

  /**
   * Lists the primary key attribute's name as it appears in attributes, not its column name.
   */
  static final String [] keys = {"verzorgingsgebiedNaam"};

  public String [] getKeyNames()
  {
    return keys;
  }

  /**
   * Nine field descriptions given in the same order as addBOFieldsToElement writes the columns;
   * each argument's meaning is given by the trailing comments, such as a length of 3 for the
   * primary key.
   */
  static final AttributeMeta [] attributes =
  { 
new FieldMetaImpl
(  "verzGebiedBibliotheek",                     // name: String
  "verzGebiedBibliotheek",                     // property: String
  "verzGebiedBibliotheek-short",               // textKeyShort: String
  "verzGebiedBibliotheek-long",                // textKeyLong: String
  "text",                                      // type: String
  String.class,                                // classType: Class
  10,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
, new FieldMetaImpl
(  "timTijd",                     // name: String
  "timTijd",                     // property: String
  "timTijd-short",               // textKeyShort: String
  "timTijd-long",                // textKeyLong: String
  "number",                                      // type: String
  int.class,                                // classType: Class
  6,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
, new FieldMetaImpl
(  "timGebruiker",                     // name: String
  "timGebruiker",                     // property: String
  "timGebruiker-short",               // textKeyShort: String
  "timGebruiker-long",                // textKeyLong: String
  "text",                                      // type: String
  String.class,                                // classType: Class
  10,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
, new FieldMetaImpl
(  "timWerkstation",                     // name: String
  "timWerkstation",                     // property: String
  "timWerkstation-short",               // textKeyShort: String
  "timWerkstation-long",                // textKeyLong: String
  "text",                                      // type: String
  String.class,                                // classType: Class
  10,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
, new FieldMetaImpl
(  "verzGebiedCMSPRS",                     // name: String
  "verzGebiedCMSPRS",                     // property: String
  "verzGebiedCMSPRS-short",               // textKeyShort: String
  "verzGebiedCMSPRS-long",                // textKeyLong: String
  "text",                                      // type: String
  String.class,                                // classType: Class
  10,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
, new FieldMetaImpl
(  "verzGebiedTekst",                     // name: String
  "verzGebiedTekst",                     // property: String
  "verzGebiedTekst-short",               // textKeyShort: String
  "verzGebiedTekst-long",                // textKeyLong: String
  "text",                                      // type: String
  String.class,                                // classType: Class
  30,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
, new FieldMetaImpl
(  "timDatum",                     // name: String
  "timDatum",                     // property: String
  "timDatum-short",               // textKeyShort: String
  "timDatum-long",                // textKeyLong: String
  "number",                                      // type: String
  int.class,                                // classType: Class
  7,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
, new FieldMetaImpl
(  "verzorgingsgebiedNaam",                     // name: String
  "verzorgingsgebiedNaam",                     // property: String
  "verzorgingsgebiedNaam-short",               // textKeyShort: String
  "verzorgingsgebiedNaam-long",                // textKeyLong: String
  "text",                                      // type: String
  java.lang.String.class,                                // classType: Class
  3,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
, new FieldMetaImpl
(  "verzGebied",                     // name: String
  "verzGebied",                     // property: String
  "verzGebied-short",               // textKeyShort: String
  "verzGebied-long",                // textKeyLong: String
  "text",                                      // type: String
  java.lang.String.class,                                // classType: Class
  3,           // length: int
  0,           // precision:int
  null,                 // audience: String
  "false",                                    // hidden: String
  "false",                                    // readOnly: String
  "false",                                    // required: String
  "mixed",                               // userRole: String
  false,                                    // searchable: boolean
  false,                                    // printable: boolean
  null,                            // searchField: String
  null)
  };

  /**
   * The static array itself is returned, so any change a caller makes to it is seen by every
   * manager.
   */
  public AttributeMeta [] getAttributes()
  {
    return attributes;
  }

  public Class getClassType()
  {
    return Verzorgingsgebied.class;
  }

  /**
   * Name and description fields both point at the primary key attribute.
   */
  public String getNameField()
  {
    return "verzorgingsgebiedNaam";
  }

  public String getDescriptionField()
  {
    return "verzorgingsgebiedNaam";
  }

  public String getTextKey()
  {
     return "verzorgingsgebied";
  }

  public String getTextKeyShort()
  {
     return "verzorgingsgebied-short";
  }

  public String getTextKeyDescription()
  {
     return "verzorgingsgebied-description";
  }

  /**
   * Linear, case-sensitive match on attribute name: "timTijd" is found, but "timtijd" or the
   * column form "tim_Tijd" gives null, as does a null name.
   */
  public AttributeMeta getAttribute(String name)
  {
    if( attributes==null || name==null ) return null;
    for( int i=0; i<attributes.length;i++)
    {
      if( name.equals(attributes[i].getName()) ) return attributes[i];
    }
    return null;
  }


 }
