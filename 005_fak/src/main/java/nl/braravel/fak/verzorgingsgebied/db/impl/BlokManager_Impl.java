/*
 * Manages the Blok records of one database, with one manager per DBData. It finds, creates and
 * removes records by blokcode, and runs general updates and deletes. Lookups check the persistence
 * cache first, and rows read from the database go through getBusinessObject, which returns the
 * cached instance when one exists and otherwise builds and caches a new Blok_Impl. Queries are
 * handed to QueryImplementation.execute, which is given a different selector per method, and the
 * result is cast to a Blok, a Collection, a ListIterator, a DOM Document, a DocumentFragment or a
 * list of fragments. The static metadata describes the record's key and attributes to the query
 * layer.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Blok;
import nl.braravel.fak.verzorgingsgebied.db.BlokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.BlokManager;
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
 * @see nl.braravel.fak.verzorgingsgebied.db
 */
public class BlokManager_Impl extends BusinessObjectManager implements BlokManager
{
  /**
   * Application name that the no-argument getInstance passes to DBData.getDefaultDBData to pick
   * the default database.
   */
  private final static String APPLICATION = "verzorgingsgebied";
  
  /**
   * Shared factory for the DOM documents built by the XML result methods.
   */
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  
  private static boolean verbose = Log.debug();
  
  /**
   * Shared metadata that resolves the table name and the column names for the current provider,
   * used in every SQL string and column read in this class.
   */
  private static PersistenceMetaData pmd = PersistenceMetaDataBlok.getInstance();
  
  /**
   * Registry of managers keyed by DBData, filled lazily by getInstance.
   */
  private static Hashtable instances = new Hashtable();
  
  /**
   * Database this manager works on; it is given to every Blok_Impl, used to find the connection
   * provider and made part of every cache key.
   */
  private DBData dbd;
  
  /**
   * Private, so managers are only obtained through getInstance, which keeps one per DBData.
   */
  private BlokManager_Impl( DBData dbData )
  {
    dbd = dbData;
  }
  
  public static BlokManager getInstance()
  {
    return getInstance( DBData.getDefaultDBData( APPLICATION ));
  }
  
  /**
   * A null DBData is rejected with IllegalArgumentException before the registry is touched,
   * because Hashtable does not accept null keys.
   */
  public static BlokManager getInstance( DBData dbd )
  {
    if ( dbd == null )
      throw new java.lang.IllegalArgumentException( "Tried to instantiate a Manager it DBData = null!" );
    
    // A DBData seen before returns the same manager, so state tied to dbd is shared by all callers
    // for that database.
    BlokManager_Impl inst = ( BlokManager_Impl )instances.get( dbd );
    if ( inst == null )
    {
      inst = new BlokManager_Impl( dbd );
      instances.put( dbd, inst );
    }
    return inst;
  }
  
    
  public DBData getDBData()
  {
    return dbd;
  }
  
  
  /**
   * Create Blok by BlokDataBean
   * @param bean BlokDataBean
   * @return Blok
   * @throws Exception
   */
  @Override
  public Blok create( BlokDataBean bean ) throws Exception
  {
    // Wraps the bean in a Blok_Impl for this database and calls assureStorage before handing it
    // back; add does the same steps but returns nothing.
    Blok_Impl impl = new Blok_Impl( dbd, bean );
      impl.assureStorage();
    return impl;
  }

  
  /**
   * Creates the object Blok
   * @param _blokcode String
   * @return Blok
   * @throws Exception
   */
  @Override
  public Blok create
  ( 
    String _blokcode
  )
  throws Exception
  {
    // Builds a Blok_Impl from the key alone, and assureStorage runs before the object is returned.
    Blok_Impl obj = new Blok_Impl( dbd, _blokcode );
    obj.assureStorage();
    return obj;
  }
  
  /**
   * Reads the blokcode of the current row, looking up the column name through pmd for this
   * provider.
   */
  private String getPK( ResultSet rs )
  throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    String inst = rs.getString( pmd.getFieldName("blokcode", provider ));
    return inst;
  }
  
  
  /**
   * Find Blok by blokcode if found, otherwise create it.
   * @see nl.braravel.fak.verzorgingsgebied.db
   * @return Blok
   * @throws Exception
   */
  @Override
  public Blok findOrCreate
  (
      String _blokcode 
      )
  throws Exception
  {
    Blok obj;
    // findByPrimaryKey throws FinderException when getResultSet finds no row, and that case falls
    // through to create; other exceptions propagate.
    try { obj = findByPrimaryKey( _blokcode ); }
    catch ( FinderException e )
    {
      obj = create( _blokcode );
    }
    return obj;
  }
  
  
  /**
   * Add BlokDataBean to database
   * @param inst BlokDataBean
   * @throws Exception
   */
  @Override
  public void add ( BlokDataBean inst )
  throws Exception
  {
    Blok_Impl impl = new Blok_Impl( dbd, inst );
      impl.assureStorage();
  }
  
 
  /**
   * Delete Blok from database by Primary Key
   * @see nl.braravel.fak.verzorgingsgebied.db
   * @param _blokcode String
   * @throws Exception
   * @throws RemoveException
   */
  @Override
  public void removeByPrimaryKey
  ( 
    String _blokcode
  ) 
  throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    // The cached instance, which may be null, is fetched first so that an atomic transaction can
    // hand out the connection tied to that object, and so that it can be evicted after the delete.
    Blok cachedObject = getCachedObjectByPrimaryKey( _blokcode );
    DBConnection dbc;
    if ( provider instanceof AtomicDBTransaction )
      dbc = (( AtomicDBTransaction )provider ).getConnectionForUpdate(( BusinessObject_Impl ) cachedObject );
    else
      dbc = provider.getConnection();

    String pskey = "nl.braravel.fak.verzorgingsgebied.db.Blok.removeByPrimaryKey";

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement( pskey );
      if ( prep == null )
      {
        // The statement is looked up by key first; only when that yields null is the DELETE text
        // built and registered under the same key, so later calls on this connection can reuse it.
        prep = dbc.getPreparedStatement( pskey,
        	" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
        	
            + " WHERE " + pmd.getFieldName("blokcode", provider) + "=?" );
      }
      prep.setString( 1, _blokcode );
      // executeUpdate returns the count of deleted rows; zero means no row had this blokcode,
      // which is reported as RemoveException and leaves the cache untouched.
      int x = prep.executeUpdate();
      if ( x == 0 )
        throw new RemoveException( "Key not found" );
      else if ( cachedObject != null )
      {
        // Eviction happens only after a successful delete, so the cache does not keep returning a
        // removed Blok.
        DBPersistenceManager.removeFromCache( cachedObject );
      }
    }

    catch ( SQLException e )
    {
      // JSQLException errors are rethrown without logging, while other SQL errors are logged
      // first; both reach the caller.
      if ( ! ( e instanceof JSQLException ))
        Log.error( e.getMessage() );
     throw e;

    }
    finally
    {
      // The connection goes back to the provider on success, on the missing-key case and on SQL
      // errors alike.
      provider.returnConnection( dbc );
    }
  }
  
  
  /**
   * Find Blok by Primary Key 
   * @param _blokcode String
   * @return Blok
   * @throws Exception
   * @throws FinderException
   */
  @Override
  public Blok findByPrimaryKey
  ( 
    String _blokcode
  ) 
  throws Exception
  {
    /**
     * We eerst nog even controleren of
     * De gevraagde businessobject al in de persistence manager zit?
     */
    
    Blok blok = getCachedObjectByPrimaryKey( _blokcode );
    // A cache hit skips the database completely.
    if ( blok != null )
      return blok;
    
    ResultSet rs = null;
    try
    {
      rs = getResultSet( _blokcode );
      // getResultSet has already moved the cursor onto the matching row, so getBusinessObject
      // reads that row without calling next.
      return ( Blok )getBusinessObject( rs );
    }
    finally
    {
      // The result set is closed even when conversion fails; a failure while closing is only
      // logged, so it does not hide the original outcome.
      if ( rs != null )
      try
      {
        rs.close();
      }
      catch ( Exception e )
      {
        Log.error( e.getMessage() );
      }
    }
  }
  
  
  /**
   * Get Resultset from Database by Primary Key
   * @param _blokcode String
   * @return ResultSet
   * @throws Exception
   * @throws FinderException
   */
  public ResultSet getResultSet
  ( 
    String _blokcode
  ) 
  throws Exception
  {
    ResultSet rs = null;
    PreparedStatement prep;
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.Blok.findByPrimaryKey1";
    Object inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    DBConnection dbc = provider.getConnection();
    try 
    {
      prep = dbc.getPreparedStatement( pskey );
      if ( prep == null )
      {
        // Same lookup-then-prepare pattern as removeByPrimaryKey, under its own key, selecting
        // every column of the row whose blokcode matches.
        prep = dbc.getPreparedStatement( pskey,
        			 " SELECT *"
        			
        			+ "  FROM " + provider.getPrefix() + pmd.getTableName(provider)
        			
        			+ " WHERE " + pmd.getFieldName("blokcode", provider) + "=?" );
      }
      prep.setString( 1, _blokcode );
      prep.executeQuery();
      rs = prep.getResultSet();
      // On a match the returned set is left positioned on that row; with no match the set is
      // closed and FinderException is thrown, which findOrCreate relies on.
      if ( ! rs.next())
      {
        rs.close();
        throw new FinderException( "Key not found" );
      }
    }
    catch ( SQLException e )
    {
      if ( ! ( e instanceof JSQLException ))
        Log.error( e.getMessage() );
     throw e;
    }
    finally
    {
      provider.returnConnection( dbc );
    }
    return rs;
  }
  
  // Find by Primary Key, inclusief naar de persistence manager keken of de
  // gevraagde businessobject al voorhanden is, zo ja, die direct teruggeven!
  public Blok getCachedObjectByPrimaryKey( String _blokcode ) throws Exception
  {
    // Without a cache this returns null, so callers fall back to the database.
    Cache cache = DBPersistenceManager.getCache();
    if ( cache == null )
      return null;
    // The key is the fixed prefix, then dbd.getDBId(), "|" and the blokcode. Because the DB id is
    // part of the key, equal blokcodes in different databases do not share a cached object. Keep
    // this format in step with getBusinessObject.
    Object o = cache.get( new String( "1323863911_" + dbd.getDBId() + "|" + _blokcode ));
    return ( Blok )o;
  }
  
  public ConnectionProvider getConnectionProvider()
  throws Exception
  {
    // The provider is resolved anew on each call from dbd, so every method uses whatever provider
    // DBPersistenceManager currently holds for this database.
    return DBPersistenceManager.getConnectionProvider( dbd );
  }
  
  public PersistenceMetaData getPersistenceMetaData()
  {
    return pmd;
  }
  
  
  /**
   *
   * General updates
   *
   **/
  @Override
  public int generalUpdate
  (
    String setClause,
    String whereClause
  )
  throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try
    {
      // The set and where clauses are joined first and translated together from object terms into
      // SQL by QueryTranslator; for example the clauses "a = 1" and "b = 2" become UPDATE, the
      // prefixed table, SET and then the translation of "a = 1 WHERE b = 2".
      String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
    		               + QueryTranslator.translateObjectQuery( setClause + " WHERE " + whereClause, pmd, provider );
      // Returns the count of updated rows; unlike removeByPrimaryKey, every SQLException is logged
      // before being rethrown.
      return dbc.executeUpdate( update );
    }
    catch ( SQLException e )
    {
      Log.error( e.getMessage() );
      throw e;
    }
    finally
    {
      provider.returnConnection( dbc );
    }
  }
  
  
  /**
   *
   * General deletes
   * @param whereClause
   * @return the number of records deleted
   * @throws Exception
   *
   **/
  @Override
  public int generalDelete
  (
    String whereClause
  )
  throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try
    {
      // Only the where clause is translated; the result is the count of deleted rows.
      String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "
                      + QueryTranslator.translateObjectQuery( whereClause, pmd, provider );
      return dbc.executeUpdate( delete );
    }
    catch ( SQLException e )
    {
      Log.error( e.getMessage() );
      throw e;
    }
    finally
    {
      provider.returnConnection( dbc );
    }
  }
  
  /**
   * Get the first object by Query
   * @param query Query
   * @return Blok
   * @throws Exception
   */
  @Override
  public Blok getFirstObject( Query query )
  throws Exception
  {
    // A null query is replaced by a fresh one; a caller's query has its maximum forced to 1 for
    // this call only.
    if ( query == null ) query = QueryFactory.create();
    int prevMax = query.getMaxObjects();
    query.setMaxObjects( 1 );
    try
    {
      return ( Blok )(( QueryImplementation )query ).execute( this, ( short ) 0 );
    }
    catch ( Exception e )
    {
      throw e;
    }
    finally
    {
      // The previous maximum is put back in finally, so the caller's query is unchanged whether
      // execute succeeds or throws.
      query.setMaxObjects( prevMax );
    }
  }
  
 
  
  /**
   * Get Collection of Blok
   * @param query Query
   * @return Collection of Blok
   * @throws Exception
   */
  @Override
  public Collection getCollection
  (
    Query query)
  throws Exception
  {
    Query q;
    // A null query becomes a default query built for this manager; a given query must be a
    // QueryImplementation, or the cast throws ClassCastException.
    if ( query == null )
    q = QueryFactory.create( this, null, null, 1000 );
    else q = query;
    
    QueryImplementation queryImpl = ( QueryImplementation ) q;
    // Selector -1 makes execute produce the collection; the list iterator, document, fragment and
    // fragment-list methods below pass -2 to -5 and cast to their own types in the same way.
    return ( Collection )queryImpl.execute( this, ( short ) -1 );
  }
  
  
  /**
   * Get ListIterator 
   * @return ListIterator of Blok objects
   * @throws Exception
   */
  public ListIterator getListIterator(Query query)
  throws Exception
  {
	  Query q;
	    if ( query == null )
	    q = QueryFactory.create( this, null, null, 1000 );
	    else q = query;
	    
	    QueryImplementation queryImpl = ( QueryImplementation ) q;
	    return ( ListIterator )queryImpl.execute( this, ( short ) -2 );
  }
  
  
  /**
   * Get Document on given Query
   * @param query Query
   * @return Document
   * @throws Exception
   */
  @Override
  public Document getDocument( Query query )
  throws Exception
  {
    Query q;
    if ( query == null )
    q = QueryFactory.create( this, null, null, 1000 );
    else q = query;
    
    QueryImplementation queryImpl = ( QueryImplementation ) q;
    return ( Document )queryImpl.execute( this, ( short ) -3 );
  }
  
  
  /**
   * Get DocumentFragment
   * @param query Query
   * @return DocumentFragment
   * @throws Exception
   */
  @Override
  public DocumentFragment getDocumentFragment( Query query )
  throws Exception
  {
    Query q;
    if ( query == null )
    q = QueryFactory.create( this, null, null, 1000 );
    else q = query;
    
    QueryImplementation queryImpl = ( QueryImplementation ) q;
    return ( DocumentFragment )queryImpl.execute( this, ( short ) -4 );
  }
  
  
  /**
   * Get DocumentFragment list
   * @param query Query
   * @return DocumentFragment list
   * @throws Exception
   */
  @Override
  public ArrayList getDocumentFragmentArrayList(Query query)
  throws Exception
  {
	Query q;
    if ( query == null )
    q = QueryFactory.create( this, null, null, 1000 );
    else q = query;
    
	QueryImplementation queryImpl = ( QueryImplementation ) q;
    return ( ArrayList )queryImpl.execute( this, ( short ) -5 );
  }
  
  
  protected Collection getCollection( ResultSet rs )
  throws Exception
  {
    // One Blok per row, each passed through getBusinessObject so cached instances are reused; an
    // empty result set gives an empty list.
    ArrayListImpl impl = new ArrayListImpl();
    while ( rs.next() )
      (( ArrayList )impl ).add( getBusinessObject( rs ));
    return ( Collection )impl;
  }

  
  protected Document getDocument( ResultSet resultSet )
  throws Exception
  {
    // Each row becomes a blok element under the root element named data.
    Document document = domImplementation.createDocument( "", "data", null );
    Element root = document.getDocumentElement(); 
    collectResultElements( resultSet, root, getConnectionProvider() );
    return document;
  }

  
  protected DocumentFragment getDocumentFragment( ResultSet resultSet )
  throws Exception
  {
    Document document = domImplementation.createDocument( "", "data", null );
    // The fragment's owner document has its own data root, but the rows are appended to the
    // fragment, not to that root.
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements( resultSet, documentFragment, getConnectionProvider() );
    return documentFragment;
  }
  
  
  protected ArrayList getDocumentFragmentArrayList( ResultSet resultSet )
  throws Exception
  {
	ConnectionProvider provider = getConnectionProvider();
	Document document = domImplementation.createDocument( "", "data", null );
    ArrayListImpl impl = new ArrayListImpl();
    // Each row gets its own fragment holding one blok element, and all fragments share one owner
    // document.
    while( resultSet.next() )
    {
    	DocumentFragment documentFragment = document.createDocumentFragment();
    	Node rec = documentFragment.appendChild( document.createElement( "blok" ));
    	addBOFieldsToElement( resultSet, rec, provider );
    	(( ArrayList )impl).add( documentFragment );
    }
    return ( ArrayList )impl;
  }
  
  
  protected ListIterator getListIterator( ResultSet rs )
  throws Exception
  {
    ListIteratorImpl impl = new ListIteratorImpl();
    // The ListIterator add contract moves the cursor past each added object, so the pointer is set
    // back to 0 afterwards and iteration starts at the first row.
    while ( rs.next() )
    	(( ListIterator )impl ).add( getBusinessObject( rs ));
    
    (( ListIteratorImpl )impl ).pointer = 0;
    return ( ListIterator )impl;
  }
  
  
  protected Object getBusinessObject
  ( 
    ResultSet rs
  ) 
  throws Exception
  {
    Cache cache = DBPersistenceManager.getCache();
    // The key is built from the row's blokcode column in the same form as in
    // getCachedObjectByPrimaryKey, so a row whose object is already cached yields that same
    // instance.
    if ( cache != null )
    {
      ConnectionProvider provider = getConnectionProvider();
      Object o = cache.get( new String( "1323863911_" + dbd.getDBId() + "|" + rs.getObject( pmd.getFieldName("blokcode",provider) )));
      if ( o != null )
        return o;
    }
    // Only on a miss is a new Blok_Impl built from the current row and handed to
    // DBPersistenceManager.cache, whose result is what is returned.
    return DBPersistenceManager.cache( createBusinessObject( rs ));
  }
  
  
  private Object createBusinessObject( ResultSet rs )
  throws Exception
  {
    return new Blok_Impl( dbd, rs );
  }
  
  
  private void collectResultElements
  (
    ResultSet rs,
    Node root,
    ConnectionProvider provider
  )
  throws Exception
  {
    Document doc = root.getOwnerDocument();
    while ( rs.next())
    {
      // Rows are read from the set's current position to its end, each one becoming a blok child
      // of root.
      Node rec = root.appendChild( doc.createElement( "blok" ));
      addBOFieldsToElement( rs, rec, provider );
    }
  }
  
  
  public static void addBOFieldsToElement( ResultSet rs, Node rec, ConnectionProvider provider )
  throws Exception
  {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    
    Object o = null;
    String s = null;
    
    // A column becomes a child element only when it is non-null and not blank after trimming, so a
    // description of "  " is left out; text columns are wrapped in CDATA sections.
    if ( (( s = rs.getString( pmd.getFieldName("tim_Werkstation", provider ))) != null ) && (( s = s.trim()).length() > 0 ))
      rec.appendChild( doc.createElement( "tim_werkstation" )).appendChild( doc.createCDATASection( s ));
    
    // Numeric and date-like columns are read as objects and written through String.valueOf as
    // plain text nodes; for example a blokAantalRegels of 3 gives a blokaantalregels element
    // containing 3.
    if ( (( o = rs.getObject( pmd.getFieldName("tim_Datum", provider ))) != null ) && (( s = String.valueOf( o ).trim()).length() > 0 ))
      rec.appendChild( doc.createElement( "tim_datum" )).appendChild( doc.createTextNode( s ));
    
    if ( (( s = rs.getString( pmd.getFieldName("tim_Gebruiker", provider ))) != null ) && (( s = s.trim()).length() > 0 ))
      rec.appendChild( doc.createElement( "tim_gebruiker" )).appendChild( doc.createCDATASection( s ));
    
    if ( (( s = rs.getString( pmd.getFieldName("blokcode", provider))) != null ) && (( s = s.trim()).length() > 0 ))
      rec.appendChild( doc.createElement( "blokcode" )).appendChild( doc.createCDATASection( s ));
    
    if ( (( o = rs.getObject( pmd.getFieldName("tim_Tijd", provider ))) != null ) && (( s = String.valueOf( o ).trim()).length() > 0 ))
      rec.appendChild( doc.createElement( "tim_tijd" )).appendChild( doc.createTextNode( s ));
    
    if ( (( s = rs.getString( pmd.getFieldName("blokOmschrijving", provider))) != null ) && (( s = s.trim()).length() > 0 ))
      rec.appendChild( doc.createElement( "blokomschrijving" )).appendChild( doc.createCDATASection( s ));
    
    if ( (( o = rs.getObject( pmd.getFieldName("blokAantalRegels", provider ))) != null ) && (( s = String.valueOf( o ).trim()).length() > 0 ))
      rec.appendChild( doc.createElement( "blokaantalregels" )).appendChild( doc.createTextNode( s ));
    
  }
  
  
  public ExecutableQuery getExecutableQuery()
  {
	// Creates a query bound to this manager.
	return QueryFactory.create(this);
  }
  
  /**
   * blokcode is the single key field, the same column the find and remove statements filter on.
   */
  final static String[] keys =
  {				"blokcode"
  			
  };
  
  /**
   * Get KeyNames
   * @return String[]
   
   */
  public String[] getKeyNames()
  {
    return keys;
  }
  
  
  /**
   * Seven field descriptions with their display keys, type kind and Java type, given to the query
   * layer through getAttributes and getAttribute.
   */
  final static AttributeMeta[] attributes =
  {				new FieldMetaImpl("timWerkstation", "timWerkstation", "timWerkstation-short", "timWerkstation-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ), 
    			new FieldMetaImpl("timDatum", "timDatum", "timDatum-short", "timDatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null ), 
    			new FieldMetaImpl("timGebruiker", "timGebruiker", "timGebruiker-short", "timGebruiker-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ), 
    			new FieldMetaImpl("blokcode", "blokcode", "blokcode-short", "blokcode-long", "text", String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null ), 
    			new FieldMetaImpl("timTijd", "timTijd", "timTijd-short", "timTijd-long", "number", int.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null ), 
    			new FieldMetaImpl("blokOmschrijving", "blokOmschrijving", "blokOmschrijving-short", "blokOmschrijving-long", "text", String.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null ), 
    			new FieldMetaImpl("blokAantalRegels", "blokAantalRegels", "blokAantalRegels-short", "blokAantalRegels-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null )
  			
  };
  
  public AttributeMeta[] getAttributes()
  {
    return attributes;
  }
  
  public Class getClassType()
  {
    return Blok.class;
  }
  
  /**
   * blokcode also serves as both the name and the description field.
   */
  public String getNameField()
  {
    return "blokcode";
  }
  
  public String getDescriptionField()
  {
    return "blokcode";
  }
  
  public String getTextKey()
  {
    return "blok";
  }
  
  public String getTextKeyShort()
  {
    return "blok-short";
  }
  
  public String getTextKeyDescription()
  {
    return "blok-description";
  }
  
  public AttributeMeta getAttribute( String name )
  {
    // A null name gives null instead of a NullPointerException.
    if ( attributes == null || name == null )
      return null;
    for ( int i = 0; i < attributes.length; i++ )
    {
      // The match is exact and case sensitive, so "blokcode" finds the fourth entry while
      // "BLOKCODE" gives null.
      if ( name.equals( attributes[i].getName()))
        return attributes[i];
    }
    return null;
  }
}
