package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManager;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarPK;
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

public class GebruiksgroepBoekjaarManager_Impl extends BusinessObjectManager implements GebruiksgroepBoekjaarManager
{
  private static final String APPLICATION = "verzorgingsgebied";
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose;
  /**
   * Shared metadata for table and column names, used by every manager instance and by the static
   * addBOFieldsToElement.
   */
  private static PersistenceMetaData pmd = PersistenceMetaDataGebruiksgroepBoekjaar.getInstance();
  private static Hashtable instances = new Hashtable();
  private DBData dbd;

  private GebruiksgroepBoekjaarManager_Impl( DBData dbData )
  {
    dbd = dbData;
  }

/**
* get an instance of the Manager using the Framework default DBData
* @return the newly created instance, a previously instantiated if there is one
*/
  public static GebruiksgroepBoekjaarManager getInstance()
  {
    return getInstance( DBData.getDefaultDBData(APPLICATION) );
  }

/**
* get an instance of the manager a specified <CODE>DBData</CODE> object
* @return the newly created instance, a previously instantiated if there is one
*/
  public static GebruiksgroepBoekjaarManager getInstance( DBData dbd )
  {
    // A null DBData is rejected because it would be the key in the instances table.
    if( dbd == null )
      throw( new java.lang.IllegalArgumentException( "Tried to instantiate a Manager it DBData = null!" ) );
    // One manager per DBData, kept in a synchronized Hashtable; the check and the put are two
    // separate steps, so two threads can both create a manager, and the last put wins.
    GebruiksgroepBoekjaarManager_Impl inst = (GebruiksgroepBoekjaarManager_Impl)instances.get( dbd );
    if( inst == null )
    {
      inst = new GebruiksgroepBoekjaarManager_Impl( dbd );
      instances.put( dbd, inst );
    }
    return inst;
  }

  public DBData getDBData()
  {
    return dbd;
  }

/**
* create business object and make it persistent
* @param bean business objects data
* @return the newly created instance
*/
  public GebruiksgroepBoekjaar create( GebruiksgroepBoekjaarDataBean bean ) throws Exception
  {
    // assureStorage makes the new object persistent before it is returned; add does the same but
    // does not return the object.
    GebruiksgroepBoekjaar_Impl impl = new GebruiksgroepBoekjaar_Impl( dbd, bean );
    impl.assureStorage();
    return impl;
  }

/**
* create business object and make it persistent
* @param _gebruiksgroepcode
* @param _gbrGBoekjaar
* @return the newly created instance
*/
  public GebruiksgroepBoekjaar create( String _gebruiksgroepcode, String _gbrGBoekjaar ) throws Exception
  {
    GebruiksgroepBoekjaar_Impl obj = new GebruiksgroepBoekjaar_Impl (dbd, _gebruiksgroepcode, _gbrGBoekjaar);
    obj.assureStorage();
    return obj;
  }

/**
* set primary key attributes from resultset.
* @throws Exception
* @return PK
* @param rs
*/
  private GebruiksgroepBoekjaarPK getPK( ResultSet rs ) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    GebruiksgroepBoekjaarPK inst = new GebruiksgroepBoekjaarPK();
    // Key columns are looked up by attribute name through the metadata, so the physical column
    // names may differ per provider.
    inst.setGebruiksgroepcode( rs.getString( pmd.getFieldName( "Gebruiksgroepcode", provider ) ) );
    inst.setGbrGBoekjaar( rs.getString( pmd.getFieldName( "gbr_gBoekjaar", provider ) ) );
    return inst;
  }

/**
* find or create an object by key by using <code>findByPrimaryKey</code>
* if no entity could be found then a new entity is created
* @param key primary key of the object
* @return the object
*/
  public GebruiksgroepBoekjaar findOrCreate( GebruiksgroepBoekjaarPK key ) throws Exception
  {
    GebruiksgroepBoekjaar obj;
    try
    {
      // A FinderException means no row for the key; the object is then created with only its key
      // fields filled.
      obj = this.findByPrimaryKey( key );
    }
    catch( FinderException e )
    {
     obj = this.create( key.getGebruiksgroepcode(), key.getGbrGBoekjaar() );
    }
    return obj;
  }

  public void add( GebruiksgroepBoekjaarDataBean inst ) throws Exception
  {
    GebruiksgroepBoekjaar_Impl impl = new GebruiksgroepBoekjaar_Impl( dbd, inst );
    impl.assureStorage();
  }

/**
* remove instance using primary key
* @param key primary key of the object
*/
  public void removeByPrimaryKey( GebruiksgroepBoekjaarPK key ) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    GebruiksgroepBoekjaar cachedObject = (GebruiksgroepBoekjaar)getCachedObjectByPrimaryKey( key );
    //Determine which type of connection to retrieve.
    //In a transaction the connection is retrieved for update of the cached object.
    DBConnection dbc;
    // Inside an AtomicDBTransaction the connection is taken for update of the cached object, which
    // may be null when nothing is cached; otherwise a plain connection from the provider is used.
    if( provider instanceof AtomicDBTransaction )
      dbc = ( (AtomicDBTransaction)provider ).getConnectionForUpdate( (BusinessObject_Impl)cachedObject );
    else
      dbc = provider.getConnection();
    final String pskey = "nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar.removeByPrimaryKey";
    int x;
    try
    {
      // The prepared statement is cached on the connection under pskey, so the SQL text is built
      // only the first time per connection; table and field names come from the persistence
      // metadata for this provider.
      PreparedStatement prep = dbc.getPreparedStatement( pskey );
      if( prep == null )
      {
        prep = dbc.getPreparedStatement( pskey, 
            " DELETE"+ 
            " FROM "+provider.getPrefix()+ pmd.getTableName( provider )+ 
            " WHERE "+pmd.getFieldName( "Gebruiksgroepcode", provider )+ "=? AND "+pmd.getFieldName( "gbr_gBoekjaar", provider )+ "=?" ); 
      }
      prep.setString( 1, key.getGebruiksgroepcode() );
      prep.setString( 2, key.getGbrGBoekjaar() );
      x = prep.executeUpdate();
      // Zero deleted rows is reported as a RemoveException; the cache entry is only evicted after
      // a row was actually deleted.
      if( x == 0 ) throw( new RemoveException( "Key not found" ) );
      if( cachedObject != null )
      	DBPersistenceManager.removeFromCache( cachedObject );
    }
    catch( SQLException e )
    {
      // JSQLException is a subclass of SQLException and is rethrown without logging; every other
      // SQLException is logged before being rethrown.
      if( !( e instanceof JSQLException ) )
        Log.error( e.getMessage() );
      throw e;
    }
    finally
    {
      // The connection goes back to the provider on every path, including the RemoveException
      // thrown when no row matched.
      provider.returnConnection( dbc );
    }
  }

/**
* find a GebruiksgroepBoekjaar instance by primary key<BR>
* the cache is searched first
* @param key primary key of the object
* @return instance of GebruiksgroepBoekjaar
*/
  public GebruiksgroepBoekjaar findByPrimaryKey( GebruiksgroepBoekjaarPK key ) throws Exception
  {
    GebruiksgroepBoekjaar gebruiksgroepBoekjaar = (GebruiksgroepBoekjaar)getCachedObjectByPrimaryKey( key );
    if( gebruiksgroepBoekjaar != null )
      return gebruiksgroepBoekjaar;
    // A cache hit returns without any database access; otherwise the row is read and the new
    // object is put in the cache by getBusinessObject.
    ResultSet rs = null;
    try
    {
      rs = getResultSet( key );
      return (GebruiksgroepBoekjaar)getBusinessObject( rs );
    }
    finally
    {
      // Errors on closing the result set are only logged, so they never hide the result or an
      // exception thrown earlier.
      if( rs != null )
        try
        {
          rs.close();
        }
        catch( Exception e )
        {
          Log.error( e.getMessage() );
        }
    }
  }

/**
* find GebruiksgroepBoekjaar and get the resultset
* This resultset is used within the find methods (like findByPrimaryKey)
*/
  public ResultSet getResultSet( GebruiksgroepBoekjaarPK key ) throws Exception
  {
    ResultSet rs = null;
    final String pskey = "nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar.findByPrimaryKey1";
    Object inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement( pskey );
      if( prep == null )
      {
        prep = dbc.getPreparedStatement( pskey, 
            " SELECT "+ 
            "* "+ 
            " FROM "+provider.getPrefix()+ pmd.getTableName( provider )+ 
            " WHERE "+pmd.getFieldName( "Gebruiksgroepcode", provider )+ "=? AND "+pmd.getFieldName( "gbr_gBoekjaar", provider )+ "=?" ); 
      }
      prep.setString( 1, key.getGebruiksgroepcode() );
      prep.setString( 2, key.getGbrGBoekjaar() );
      prep.executeQuery();
      rs = prep.getResultSet();
        // The result set is returned open and positioned on the matching row, although its
        // connection is already handed back in the finally block; callers read the current row
        // without calling next() and must close the result set themselves.
        if( !rs.next() )
        {
          rs.close();
          throw( new FinderException( "Key not found" ) );
        }
    }
    catch( SQLException e )
    {
      if( !( e instanceof JSQLException ) )
        Log.error( e.getMessage() );
      throw e;
    }
    finally
    {
      provider.returnConnection( dbc );
    }
    return rs;
  }

/**
* Get the business object from cache by primary key or return <code>null</code>
* @param key primary key
* @return business object or null
* @throws Exception
*/
  public GebruiksgroepBoekjaar getCachedObjectByPrimaryKey( GebruiksgroepBoekjaarPK key ) throws Exception
  {
    Cache cache = DBPersistenceManager.getCache();
    if( cache == null )
      return null;
    // Keeps this key format in step with getBusinessObject; changing one without the other makes
    // cached objects unreachable by primary key.
    Object o = cache.get( new String ("-838594945_" + dbd.getDBId ()+ "|" + 
        key.getGebruiksgroepcode()+ "|" + key.getGbrGBoekjaar()) );
    return (GebruiksgroepBoekjaar)o;
  }

/**
* Get the connection provider needed for retrieving a connection
* @return the connectionprovider
* @throws Exception
*/
  public ConnectionProvider getConnectionProvider() throws Exception
  {
    return DBPersistenceManager.getConnectionProvider( dbd );
  }

/**
* Get the persistence meta data required for saving this instance in the database
* @return the persistence metadata
*/
  public PersistenceMetaData getPersistenceMetaData()
  {
    return pmd;
  }

/**
* execute a 'generalUpdate' statement by providing a set- and where-part
* @param setClause
* @param whereClause
* @return the number of updated rows
* @throws Exception
*/
  public int generalUpdate( String setClause, String whereClause ) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try
  	{
    	// The set and where parts are given in object terms and translated together to column
    	// names; both end up in the SQL unescaped, so they must be composed by code, not from free
    	// input.
    	String update = "UPDATE " +
	                  provider.getPrefix()+ pmd.getTableName(provider) + " SET " +
	                  QueryTranslator.translateObjectQuery( setClause + " WHERE " + whereClause, pmd, provider );
      return dbc.executeUpdate( update );
    } 
  	catch( SQLException e )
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
* execute a 'generalDelete' statement by providing a where part
* @param whereClause
* @return the number of rows deleted
* @throws Exception
*/
  public int generalDelete( String whereClause ) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try
  	{
      // An empty whereClause leaves a dangling WHERE; this method cannot delete the whole table
      // without a condition.
      String delete = "DELETE " +
                    "FROM " +
                    provider.getPrefix()+ pmd.getTableName(provider) + " " + 
                    "WHERE " +
                    QueryTranslator.translateObjectQuery( whereClause, pmd, provider );
      return dbc.executeUpdate( delete );
    } 
  	catch( SQLException e )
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
* Get the first instance.
* @param  query JSQL query
* @return the object or <CODE>null</CODE> if no instance is found
*/
  public GebruiksgroepBoekjaar getFirstObject( Query query ) throws Exception
  {
    if( query == null ) query=QueryFactory.create();
    // The caller's maximum is restored in finally, so the query object can be reused after this
    // call whether or not it succeeded.
    int prevMax = query.getMaxObjects();
    // Limits the fetch to one row; execute with mode 0 returns a single object, or null when
    // nothing matches.
    query.setMaxObjects( 1 );
    try
    {
      return (GebruiksgroepBoekjaar) ( (QueryImplementation)query ).execute( this, (short)0 );
    }
    catch( Exception e )
    {
      throw e;
    }
    finally
    {
      query.setMaxObjects( prevMax );
    }
  }

/**
* Get all objects by query
* @param  query JSQL query
* @return the instances as a <CODE>Collection</CODE>
*/
  public Collection getCollection( Query query ) throws Exception
  {
    // Without a query every row is selected, limited to 1000 objects. Mode -1 yields a Collection,
    // -2 a ListIterator, -3 a Document, -4 a DocumentFragment and -5 a list of fragments, matching
    // the protected ResultSet overloads below.
    if( query == null ) query=QueryFactory.create( this, null, null, 1000 );
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (Collection)queryImpl.execute( this, (short)-1 );
  }

/**
* Get all objects by query using a <CODE>ListIterator</CODE>
* @param  query JSQL query
* @return the instances as a <CODE>ListIterator</CODE> object
*/
  public ListIterator getListIterator( Query query ) throws Exception
  {
    if( query == null ) query=QueryFactory.create( this, null, null, 1000 );
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (ListIterator)queryImpl.execute( this, (short)-2 );
  }

/**
* Get all objects by query as an XML document.
* @param  query JSQL query
* @return the instances as an XML document
*/
  public org.w3c.dom.Document getDocument( Query query ) throws Exception
  {
    if( query == null ) query=QueryFactory.create( this, null, null, 1000 );
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (org.w3c.dom.Document)queryImpl.execute( this, (short)-3 );
  }

/**
  * Get all objects by query as an XML document-fragment.
  * @param  query JSQL query
  * @return the instances as an XML documentfragment
  */
  public org.w3c.dom.DocumentFragment getDocumentFragment( Query query ) throws Exception
  {
    if( query == null ) query=QueryFactory.create( this, null, null, 1000 );
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (org.w3c.dom.DocumentFragment)queryImpl.execute( this, (short)-4 );
  }

/**
  * Get all objects by query as a list of XML document-fragments.
  * @param  query JSQL query
  * @return the instances as a list of XML documentfragments
  */
  public java.util.ArrayList getDocumentFragmentArrayList( Query query ) throws Exception
  {
    if( query == null ) query=QueryFactory.create( this, null, null, 1000 );
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (java.util.ArrayList)queryImpl.execute( this, (short)-5 );
  }

  protected Collection getCollection( ResultSet rs ) throws Exception
  {
    ArrayListImpl impl = new ArrayListImpl();
    while( rs.next() )
      impl.add( getBusinessObject( rs ) );
    return impl;
  }

  protected org.w3c.dom.Document getDocument( ResultSet resultSet ) throws Exception
  {
    // Every row becomes a "gebruiksgroepboekjaar" element under the root element "data".
    org.w3c.dom.Document document = domImplementation.createDocument( "", "data", null );
    org.w3c.dom.Element root = document.getDocumentElement();
    collectResultElements( resultSet, root, getConnectionProvider() );
    return document;
  }

  protected org.w3c.dom.DocumentFragment getDocumentFragment( ResultSet resultSet ) throws Exception
  {
    org.w3c.dom.Document document = domImplementation.createDocument( "", "data", null );
    org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements( resultSet, documentFragment, getConnectionProvider() );
    return documentFragment;
  }

  protected java.util.ArrayList getDocumentFragmentArrayList( ResultSet resultSet ) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // All fragments belong to one owner document, one fragment with one record element per row.
    org.w3c.dom.Document document = domImplementation.createDocument( "", "data", null );
    ArrayListImpl impl = new ArrayListImpl();
    while( resultSet.next() )
    {
      org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
      org.w3c.dom.Node rec = documentFragment.appendChild( document.createElement( "gebruiksgroepboekjaar" ) );
      addBOFieldsToElement( resultSet, rec, provider );
      impl.add( documentFragment );
    }
    return impl;
  }

  protected ListIterator getListIterator( ResultSet rs ) throws Exception
  {
    ListIteratorImpl impl = new ListIteratorImpl();
    while( rs.next() )
      impl.add( getBusinessObject( rs ) );
    // The iterator is filled completely first, then set back to the start.
    impl.pointer = 0;
    return impl;
  }

  protected Object getBusinessObject( ResultSet rs ) throws Exception
  {
    Cache cache = DBPersistenceManager.getCache();
    if( cache != null )
    {
      ConnectionProvider provider = getConnectionProvider();
      // The lookup key must match the one built in getCachedObjectByPrimaryKey, the fixed class
      // prefix plus the DB id plus both key values, each after a "|", so a row read here and an
      // object looked up by key share one cache entry, while keys such as "AB"+"C" and "A"+"BC"
      // keep apart.
      Object o = cache.get( new String( "-838594945_" + dbd.getDBId ()+ "|" + 
          rs.getObject( pmd.getFieldName( "Gebruiksgroepcode", provider ) ) + "|" + 
          rs.getObject( pmd.getFieldName( "gbr_gBoekjaar", provider ) ) ) );
      if( o != null )
       return o;
    }
    return DBPersistenceManager.cache( createBusinessObject( rs ) );
  }

  private Object createBusinessObject( ResultSet rs ) throws Exception
  {
      return new GebruiksgroepBoekjaar_Impl( dbd, rs );
  }

  private void collectResultElements( ResultSet rs, org.w3c.dom.Node root, ConnectionProvider provider ) throws Exception
  {
    org.w3c.dom.Document doc = root.getOwnerDocument();
    while( rs.next() )
    {
      org.w3c.dom.Node rec = root.appendChild( doc.createElement( "gebruiksgroepboekjaar" ) );
    	addBOFieldsToElement( rs, rec, provider );
    }
  }
  public static void addBOFieldsToElement( ResultSet rs, org.w3c.dom.Node rec, ConnectionProvider provider ) throws Exception
  {
    provider.getDBMapping();
    org.w3c.dom.Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;
    // A column that is null or only whitespace gets no element; values are trimmed. The numeric
    // date and time columns become plain text nodes, text columns become CDATA sections.
    if( ( o = rs.getObject( pmd.getFieldName( "tim_Datum", provider ) ) ) != null && ( (s = String.valueOf( o ).trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "tim_datum" ) ).appendChild( doc.createTextNode( s ) );
    if( (s = rs.getString( pmd.getFieldName( "tim_Werkstation", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "tim_werkstation" ) ).appendChild( doc.createCDATASection( s ) );
    if( (s = rs.getString( pmd.getFieldName( "gbr_gCreditBlancoAcc__", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "gbr_gcreditblancoacc__" ) ).appendChild( doc.createCDATASection( s ) );
    if( (s = rs.getString( pmd.getFieldName( "gbr_gRekening", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "gbr_grekening" ) ).appendChild( doc.createCDATASection( s ) );
    if( (s = rs.getString( pmd.getFieldName( "gbr_gAcceptgiro_sRetour", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "gbr_gacceptgiro_sretour" ) ).appendChild( doc.createCDATASection( s ) );
    if( (s = rs.getString( pmd.getFieldName( "gbr_gDagboek", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "gbr_gdagboek" ) ).appendChild( doc.createCDATASection( s ) );
    if( (s = rs.getString( pmd.getFieldName( "Gebruiksgroepcode", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "gebruiksgroepcode" ) ).appendChild( doc.createCDATASection( s ) );
    if( ( o = rs.getObject( pmd.getFieldName( "tim_Tijd", provider ) ) ) != null && ( (s = String.valueOf( o ).trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "tim_tijd" ) ).appendChild( doc.createTextNode( s ) );
    if( (s = rs.getString( pmd.getFieldName( "tim_Gebruiker", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "tim_gebruiker" ) ).appendChild( doc.createCDATASection( s ) );
    if( (s = rs.getString( pmd.getFieldName( "gbr_gIncasBetaaltStor_", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "gbr_gincasbetaaltstor_" ) ).appendChild( doc.createCDATASection( s ) );
    if( (s = rs.getString( pmd.getFieldName( "gbr_gBoekjaar", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "gbr_gboekjaar" ) ).appendChild( doc.createCDATASection( s ) );
    if( (s = rs.getString( pmd.getFieldName( "gbr_gFormuliercode", provider ) ) ) != null && ( (s = s.trim()).length() > 0 ) )
      rec.appendChild( doc.createElement( "gbr_gformuliercode" ) ).appendChild( doc.createCDATASection( s ) );
  }


/**
* Get a new instance of <CODE>ExecutableQuery</CODE> for this manager.
* @return ExecutableQuery
*/
  public ExecutableQuery getExecutableQuery()
  {
    return QueryFactory.create( this );
  }

  /**
   * Property names of the primary key, in the same order as the parameters of create and the WHERE
   * placeholders.
   */
  static final String[] keys ={
                                  "gebruiksgroepcode"
                                , "gbrGBoekjaar"
                              };
    public String[] getKeyNames()
    {
      return keys;
    }

  /**
   * Attribute metadata; the seventh argument matches the column width, e.g. 4 for gbrGBoekjaar and
   * 10 for gebruiksgroepcode.
   */
  static final AttributeMeta[] attributes = 
  {
    //Attribute: timDatum
    new FieldMetaImpl( "timDatum", "timDatum", "timDatum-short", "timDatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: timWerkstation
    new FieldMetaImpl( "timWerkstation", "timWerkstation", "timWerkstation-short", "timWerkstation-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: gbrGCreditBlancoAcc
    new FieldMetaImpl( "gbrGCreditBlancoAcc", "gbrGCreditBlancoAcc", "gbrGCreditBlancoAcc-short", "gbrGCreditBlancoAcc-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: gbrGRekening
    new FieldMetaImpl( "gbrGRekening", "gbrGRekening", "gbrGRekening-short", "gbrGRekening-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: gbrGAcceptgiroSRetour
    new FieldMetaImpl( "gbrGAcceptgiroSRetour", "gbrGAcceptgiroSRetour", "gbrGAcceptgiroSRetour-short", "gbrGAcceptgiroSRetour-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: gbrGDagboek
    new FieldMetaImpl( "gbrGDagboek", "gbrGDagboek", "gbrGDagboek-short", "gbrGDagboek-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: gebruiksgroepcode
    new FieldMetaImpl( "gebruiksgroepcode", "gebruiksgroepcode", "gebruiksgroepcode-short", "gebruiksgroepcode-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: timTijd
    new FieldMetaImpl( "timTijd", "timTijd", "timTijd-short", "timTijd-long", "number", int.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: timGebruiker
    new FieldMetaImpl( "timGebruiker", "timGebruiker", "timGebruiker-short", "timGebruiker-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: gbrGIncasBetaaltStor
    new FieldMetaImpl( "gbrGIncasBetaaltStor", "gbrGIncasBetaaltStor", "gbrGIncasBetaaltStor-short", "gbrGIncasBetaaltStor-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: gbrGBoekjaar
    new FieldMetaImpl( "gbrGBoekjaar", "gbrGBoekjaar", "gbrGBoekjaar-short", "gbrGBoekjaar-long", "text", String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
    //Attribute: gbrGFormuliercode
    new FieldMetaImpl( "gbrGFormuliercode", "gbrGFormuliercode", "gbrGFormuliercode-short", "gbrGFormuliercode-long", "text", String.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null )
  };
  public AttributeMeta[] getAttributes()
  {
    return attributes;
  }

  public Class getClassType()
  {
    return GebruiksgroepBoekjaar.class;
  }

  public String getNameField()
  {
    return "gbrGBoekjaar";
  }

  public String getDescriptionField()
  {
    return "gbrGBoekjaar";
  }

  /**
  * Get the textkey for the class.
  * This can be e.g. used to key into the resource bundle to get a nicely displayable description
  * @return the class resource bundle descriptor
  */
  public String getTextKey()
  {
    return "gebruiksgroep-boekjaar";
  }
  
  /**
  * Get the textkey short description for the class.
  * This can be e.g. used to key into the resource bundle to get a nicely displayable short description
  * @return the class resource bundle descriptor for short description
  */
  public String getTextKeyShort()
  {
    return "gebruiksgroep-boekjaar-short";
  }
  
  /**
  * Get the textkey description for the class.
  * This can be e.g. used to key into the resource bundle to get a nicely displayable description
  * @return the class resource bundle descriptor for description
  */
  public String getTextKeyDescription()
  {
    return "gebruiksgroep-boekjaar-description";
  }
  
  /**
   * Linear search by exact, case-sensitive name; a null name or an unknown name returns null.
   */
  public AttributeMeta getAttribute( String name )
  {
    if( attributes != null && name != null )
    {
      for( int i = 0; i < attributes.length; i++ )
  	   if( name.equals( attributes[i].getName() ) )
  	     return attributes[i];
      return null;
    }
    else
      return null;
  }

  static
  {
    // Set once at class load, so later changes to the debug level are not picked up.
    verbose = Log.debug();
  }
}
