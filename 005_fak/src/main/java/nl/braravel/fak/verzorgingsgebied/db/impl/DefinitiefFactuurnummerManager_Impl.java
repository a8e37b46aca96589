package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummer;
import nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummerDataBean;
import nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummerManager;
import nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummerPK;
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
 * This class is used to find DefinitiefFactuurnummer object(s).
 */
public class DefinitiefFactuurnummerManager_Impl extends BusinessObjectManager implements DefinitiefFactuurnummerManager
{
	private static final String APPLICATION = "verzorgingsgebied";

    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    
    private static AttributeAccessor generalAccessor = new AttributeAccessor();

	private static boolean verbose = Log.debug();

	private static PersistenceMetaData pmd = PersistenceMetaDataDefinitiefFactuurnummer.getInstance();

	// ======================================================================================================>

	/**
	 *	DBData this manager works on.
	 */
	private DBData       dbd;

    /**
     *	Cache the instances for each DBData instance
     */
    private static Hashtable instances = new Hashtable();

	/**
	 *	Private constructor to prevent instantiation.
	 *	Use getInstance() instead.
	 *	@param dbData DBData
	 */
	private DefinitiefFactuurnummerManager_Impl(DBData dbData)
	{
		dbd = dbData;
	}

	// ======================================================================================================>

    /**
     *	Create a DefinitiefFactuurnummerManager using default DBData.
     *	return DefinitiefFactuurnummerManager
     */
    public static DefinitiefFactuurnummerManager getInstance()
    {
        return getInstance( DBData.getDefaultDBData( DefinitiefFactuurnummerManager_Impl.APPLICATION ) );
    }

	// ======================================================================================================>

    /**
     *	Create/Retrieve an instance uniquely identified by the DBData instance.
     *	@param dbd DBData
     *	@return DefinitiefFactuurnummerManager
     */
    public static DefinitiefFactuurnummerManager getInstance( DBData dbd )
    {
        // Managers are cached one per DBData in a static Hashtable, so they live as long as the
        // class. The Hashtable makes get and put atomic one at a time.
        if (dbd == null ) throw new IllegalArgumentException( "Tried to instantiate a Manager it DBData = null!");
        // The check and the put are separate steps. Two threads racing can each make a manager,
        // and the last put wins; both work on the same dbd.
        DefinitiefFactuurnummerManager_Impl inst = (DefinitiefFactuurnummerManager_Impl)instances.get( dbd );
        if (inst == null)
        {
            inst = new DefinitiefFactuurnummerManager_Impl( dbd );
            instances.put( dbd, inst);
        }
        return inst;
    }

	/**
	 *	Return DBData belonging to this Manager.
	 *	@return DBData
	 */
	public DBData getDBData()
	{
		return dbd;
	}

	// ======================================================================================================>

    /**
     *	Create a new (persistent) instance of a DefinitiefFactuurnummer_Impl object.
     *	@param bean DefinitiefFactuurnummerDataBean
     *	@return instance of a DefinitiefFactuurnummer
     */
    public DefinitiefFactuurnummer create( DefinitiefFactuurnummerDataBean bean ) throws Exception
    {
        // get instance and store it
        DefinitiefFactuurnummer_Impl impl = new DefinitiefFactuurnummer_Impl( dbd, bean );
        // assureStorage is what makes the new object persistent; leaving it out returns an object
        // with no row behind it.
        impl.assureStorage();
        return impl;
    }

    /**
     *	Create a new (persistent) instance of a DefinitiefFactuurnummer_Impl object.
     *	@param _gebruiksgroepcode String
     *	@param _fktConceptNummer String
     *	@return instance of a DefinitiefFactuurnummer
     */
    public DefinitiefFactuurnummer create( String _gebruiksgroepcode, String _fktConceptNummer ) throws Exception
    {
        // get instance and store it
        DefinitiefFactuurnummer_Impl obj = new DefinitiefFactuurnummer_Impl( dbd, _gebruiksgroepcode, _fktConceptNummer );
        obj.assureStorage();
        return obj;
    }
	
	// ======================================================================================================>

    /**
     *	Construct a DefinitiefFactuurnummerPK instance from a ResultSet instance.
     *	@param rs ResultSet
     *	@return DefinitiefFactuurnummerPK instance
     */
    private DefinitiefFactuurnummerPK getPK( ResultSet rs ) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
        DefinitiefFactuurnummerPK inst = new DefinitiefFactuurnummerPK();

        // Each key part is read by the mapped column name, not by position, so the column order in
        // the SELECT does not matter.
        inst.setGebruiksgroepcode( rs.getString( pmd.getFieldName( "Gebruiksgroepcode", provider) ));

        inst.setFktConceptNummer( rs.getString( pmd.getFieldName( "fktConceptNummer", provider) ));

        return inst;
    }

	// ======================================================================================================>

    /**
     *	Find or create a DefinitiefFactuurnummer instance.
     *	@param key DefinitiefFactuurnummerPK
     *	@return DefinitiefFactuurnummer object
     */
    public DefinitiefFactuurnummer findOrCreate( DefinitiefFactuurnummerPK key ) throws Exception
    {
        DefinitiefFactuurnummer obj; // will get instance from cache

		try
		{
			// A missing key shows up as a FinderException from getResultSet. Any other exception
			// passes through and no row is created.
			obj = findByPrimaryKey( key ); // Read Object by primary key
		}
		catch( FinderException e )
		{
			// Between the failed find and this create, another caller may insert the same key.
			// create then fails in assureStorage instead of returning the existing row.
			obj = create( key.getGebruiksgroepcode(), key.getFktConceptNummer() ); // create a new instance
		}
        return obj;
    }

	// ======================================================================================================>

    /**
     *	Add a DefinitiefFactuurnummer object to backend store.
     *	@param inst DefinitiefFactuurnummerDataBean
     *	@return void
     */
    public void add( DefinitiefFactuurnummerDataBean inst ) throws Exception
    {
        DefinitiefFactuurnummer_Impl impl = new DefinitiefFactuurnummer_Impl( dbd, inst );
        impl.assureStorage();
    }

	// ======================================================================================================>

    /**
     *	Remove a DefinitiefFactuurnummer object from backend store.
     *	@param key DefinitiefFactuurnummerPK
     *	@return void
     */
    public void removeByPrimaryKey( DefinitiefFactuurnummerPK key ) throws Exception
    {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
        DefinitiefFactuurnummer cachedObject = getCachedObjectByPrimaryKey( key ); // get from the cache

        DBConnection dbc;
        // Inside an AtomicDBTransaction the delete runs on the connection tied to the cached
        // object, so it joins that transaction. cachedObject may be null here when the row is not
        // cached.
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate( (BusinessObject_Impl)cachedObject );
        else
            dbc = provider.getConnection();

        // This statement key names the prepared statement cached on the connection. The SQL text
        // is built only the first time, so the key must be unique for each statement shape.
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummer.removeByPrimaryKey";
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement( pskey );
            if( prep == null )
            {
		        prep = dbc.getPreparedStatement( pskey,
                    " DELETE FROM " + provider.getPrefix() + pmd.getTableName( provider )
                    + " WHERE "
                    + pmd.getFieldName( "Gebruiksgroepcode", provider ) + "=?"
                    + " AND " + pmd.getFieldName( "fktConceptNummer", provider ) + "=?" );
            }

		    prep.setString( 1, key.getGebruiksgroepcode() );
		    prep.setString( 2, key.getFktConceptNummer() );

            int x = prep.executeUpdate();
            // A delete that touches no rows counts as failure. The cached object, if any, is then
            // left in the cache.
            if( x == 0 ) throw new RemoveException( "Key not found" );

            // The cache entry is dropped only after the database delete succeeded, so a failed
            // delete never leaves the cache without a row that still exists.
            if( cachedObject != null) DBPersistenceManager.removeFromCache( cachedObject ); // remove from cache as well
        }
        catch (SQLException e)
        {
            // JSQLException is a kind of SQLException. It is not logged here but is rethrown, like
            // every other SQLException.
            if( (Object)e instanceof JSQLException == false) Log.error( e.getMessage() );
            throw e;
        }
        finally
        {
            provider.returnConnection( dbc );
        }
    }

	// ======================================================================================================>

    /**
     *	Find DefinitiefFactuurnummer object in backend DBMS and return reference
     *	to unique active instance.
     *	@param key DefinitiefFactuurnummerPK
     *	@return DefinitiefFactuurnummer object
     */
    public DefinitiefFactuurnummer findByPrimaryKey( DefinitiefFactuurnummerPK key ) throws Exception
    {
        DefinitiefFactuurnummer definitiefFactuurnummer = getCachedObjectByPrimaryKey( key ); // get from the cache
        if( definitiefFactuurnummer != null ) return definitiefFactuurnummer; // Found: return result
 
        ResultSet rs = null;
        try 
        {
            rs = getResultSet( key );
            // getBusinessObject reads the row that getResultSet already moved to with next(). Do
            // not call next() again before this.
            return (DefinitiefFactuurnummer)getBusinessObject( rs );
        }
        finally
        {
            if( rs != null)
            {
                try { rs.close(); }
                catch (Exception e) { Log.error( e.getMessage()); }
            }
        }
	}

    /**
     *	Get resultset with with the specified primary key.
     *	@param key DefinitiefFactuurnummerPK
     *	@return ResultSet
     */
    public ResultSet getResultSet( DefinitiefFactuurnummerPK key ) throws Exception
    {
		ResultSet rs = null;
		// This key is shared by every findByPrimaryKey call through the connection's prepared
		// statement cache. Parameters are bound again on every call.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummer.findByPrimaryKey1";

		DefinitiefFactuurnummer inst = null;

        ConnectionProvider provider = getConnectionProvider();
		// getDBMapping() is called before every getFieldName/getTableName lookup in this class;
		// the return value is not used, only the call itself.
		provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
		try
        {
			PreparedStatement prep = dbc.getPreparedStatement( pskey );
			if( prep == null )
			{
            prep = dbc.getPreparedStatement( pskey,
				" SELECT * "
				+ " FROM " + provider.getPrefix() + pmd.getTableName( provider ) 
				+ " WHERE " 
				+ pmd.getFieldName( "Gebruiksgroepcode", provider ) + "=?"
				+ " AND " + pmd.getFieldName( "fktConceptNummer", provider) + "=?" );
			}

			prep.setString( 1, key.getGebruiksgroepcode() );
			prep.setString( 2, key.getFktConceptNummer() );

			prep.executeQuery();
			rs = prep.getResultSet();
			// On a miss the cursor is closed and FinderException is thrown. On
			// a hit the cursor is left on the first row, which getBusinessObject reads.
			if( rs.next() == false ) { rs.close(); throw new FinderException("Key not found"); }
		}
        catch( SQLException e)
        {
            if( (Object)e instanceof JSQLException == false) Log.error( e.getMessage() );
            throw e;
        }
        finally
        {
            provider.returnConnection( dbc );
        }
		// The connection has already been returned to the provider in the finally block before
		// this result set is handed back. The caller reads it and must close it, as
		// findByPrimaryKey does.
		return rs;
	}

    /**
     *	Get DefinitiefFactuurnummer instance from cache.
     *	@param key DefinitiefFactuurnummerPK
     *	@return DefinitiefFactuurnummer or null
     */
    public DefinitiefFactuurnummer getCachedObjectByPrimaryKey( DefinitiefFactuurnummerPK key ) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if( cache == null)
        {
            return null;
        }
        // The cache key is "-", the fixed number 272749436, "_", the DBData id, then both key
        // parts, each after a "|". With id 3 and key ("AB", "12") the key is
        // "-272749436_3|AB|12". This must stay equal to the key built in getBusinessObject, or
        // cached objects are never found here.
        Object o = cache.get( new String(
            "-" + 272749436
            + "_" + dbd.getDBId()
            + "|" + key.getGebruiksgroepcode() 
			+ "|" + key.getFktConceptNummer()));

        return (DefinitiefFactuurnummer)o;
    }

	// ======================================================================================================>

    /**
	 * Get current ConnectionProvider
	 * @return ConnectionProvider
	 **/
    public ConnectionProvider getConnectionProvider() throws Exception
	{
		return DBPersistenceManager.getConnectionProvider( dbd);
    }

	// ======================================================================================================>

    /**
	 * Get PersitenceMetaData for this class 
	 * @return PersistenceMetaData
	 **/
	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}

	// ======================================================================================================>

    /**
     *	Update a set of fields of a collection of database rows using
	 *	a where clause.
     *	@param setClause String AttributeName1 = value1 [ ,AttributeName2  = value2 ]
     *	@param whereClause String
     *	@return int number of rows updated
     */
	public int generalUpdate( String setClause, String whereClause ) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
        try
        {
			// setClause and whereClause are attribute-level query text. QueryTranslator rewrites
			// both together, so the " WHERE " placed between them is part of the translated text.
			// An empty whereClause leaves a bare WHERE.
			String update = "UPDATE "
				+ provider.getPrefix()
				+ pmd.getTableName( provider )
				+ " SET " 
				+ QueryTranslator.translateObjectQuery( setClause + " WHERE " + whereClause, pmd, provider );

			return dbc.executeUpdate( update );
        }
        catch(SQLException e)
        {
            Log.error( e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection( dbc );
        }
	}

	/**
	 *	Remove set of DefinitiefFactuurnummer instances from backend DBMS
     *	that match the whereClause. 
     *	Currently no validation is performed whether the instances still exist 
	 *	in the backend DBMS.
     *	@param whereClause String
     *	@return number of rows deleted.
	 */
    public int generalDelete( String whereClause ) throws Exception
    {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
        try
        {
			// An empty whereClause yields "... WHERE " with nothing after it. Nothing here limits
			// the number of rows deleted.
			String delete = "DELETE FROM "
				+ provider.getPrefix()
				+ pmd.getTableName( provider )
				+ " WHERE " 
				+ QueryTranslator.translateObjectQuery( whereClause, pmd, provider );

			return dbc.executeUpdate( delete );
        }
        catch(SQLException e)
        {
            Log.error( e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection( dbc );
        }
    }

	/**
	 *	Find the first DefinitiefFactuurnummer instance satisfying the query.
     *	@param query NULL for all objects/empty query instance to find all objects, else query for objects
     *	@return DefinitiefFactuurnummer
	 */
	public DefinitiefFactuurnummer getFirstObject( Query query ) throws Exception
	{
		if( query == null ) query = QueryFactory.create();
		// The caller's maximum is restored in finally, so a query object can be passed in here and
		// reused afterwards with its own limit.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects( 1 );
		try 
		{
			// Mode 0 asks the query for a single object. The other getters use -1 to -5 for
			// Collection, ListIterator, Document, DocumentFragment and a list of fragments; each
			// cast must match its mode.
			return (DefinitiefFactuurnummer)((QueryImplementation)query).execute( this, (short)0 );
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
	 *	Find all DefinitiefFactuurnummer objects satisfying the query.
     *	@param query NULL for all objects/empty query instance to find all objects, else query for objects
     *	@return Collection of DefinitiefFactuurnummer instances
	 */
	public Collection getCollection( Query query ) throws Exception
	{
		// A null query becomes a query of all rows capped at 1000 objects, not an unlimited one.
		QueryImplementation queryImpl = (QueryImplementation)(query == null ? QueryFactory.create( this, null, null, 1000 ) : query);
		return (Collection)queryImpl.execute( this, (short)-1 );
	}

	/**
	 *	Find all DefinitiefFactuurnummer objects satisfying the query.
     *	@param query NULL for all objects/empty query instance to find all objects, else query for objects
     *	@return ListIterator of DefinitiefFactuurnummer instances
	 */
	public ListIterator getListIterator( Query query ) throws Exception
	{
		QueryImplementation queryImpl = (QueryImplementation)(query == null ? QueryFactory.create( this, null, null, 1000 ) : query);
		return (ListIterator)queryImpl.execute( this, (short)-2 );
	}

	public Document getDocument( Query query ) throws Exception
	{
		QueryImplementation queryImpl = (QueryImplementation)(query == null ? QueryFactory.create( this, null, null, 1000 ) : query);
		return (Document)queryImpl.execute( this, (short)-3 );
	}

	public DocumentFragment getDocumentFragment( Query query ) throws Exception
	{
		QueryImplementation queryImpl = (QueryImplementation)(query == null ? QueryFactory.create( this, null, null, 1000 ) : query);
		return (DocumentFragment)queryImpl.execute( this, (short)-4 );
	}
	
	public ArrayList getDocumentFragmentArrayList( Query query ) throws Exception
	{
		QueryImplementation queryImpl = (QueryImplementation)(query == null ? QueryFactory.create( this, null, null, 1000 ) : query);
		return (ArrayList)queryImpl.execute( this, (short)-5 );
	}
	
    /**
     *	Collect all DefinitiefFactuurnummer objects related to result set.
     *	@param rs ResultSet
     *	@return Collection of DefinitiefFactuurnummer instances 
     */
    protected Collection getCollection( ResultSet rs ) throws Exception
    {
		ArrayListImpl impl = new ArrayListImpl(); 
		while( rs.next()) impl.add( getBusinessObject( rs ));
		return impl;
    }

	/** Retrieve Document representation
	 * @param resultSet to deliver document
	 * @return Document in XML
	 **/
	protected Document getDocument( ResultSet resultSet ) throws Exception
	{
		/** Create XML result document */
		Document document = domImplementation.createDocument( "", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements( resultSet, root, getConnectionProvider());
		return document;
	}

	/** Retrieve Document Fragment
	 * @param resultSet to deliver document
	 * @return DocumentFragment in XML
	 **/
	protected DocumentFragment getDocumentFragment( ResultSet resultSet ) throws Exception
	{
		/** Create XML result document */
		Document document = domImplementation.createDocument( "", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements( resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/** Retrieve Document Fragment ArrayList
	 * @param resultSet to deliver document
	 * @return ArrayList of DocumentFragment instances with XML representation.
	 **/
	protected ArrayList getDocumentFragmentArrayList( ResultSet resultSet ) throws Exception
	{
		/** Create XML result document fragment */
		ConnectionProvider provider = getConnectionProvider();
		// One owner document is shared by all fragments in the list, so their nodes can be moved
		// into each other without importing.
		Document document = domImplementation.createDocument( "", "data", null);
		ArrayListImpl impl = new ArrayListImpl(); 
		while( resultSet.next())
		{
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild( document.createElement( "definitieffactuurnummer" ));
			addBOFieldsToElement( resultSet, rec, provider );
			impl.add( documentFragment );
		}
		return impl;
	}
	
	/**
	 * @param rs result set
	 * @return iterator
	 **/
	protected ListIterator getListIterator( ResultSet rs ) throws Exception
	{
		ListIteratorImpl impl = new ListIteratorImpl(); 

		while( rs.next()) impl.add( getBusinessObject( rs ));

		((ListIteratorImpl)impl).pointer = 0;
		return impl;
	}

    /**
     *	Get object in cache if it is in there. Construct a new object otherwise and cache it.
     *	@param rs ResultSet
     *	@return Object to be cast into DefinitiefFactuurnummer object
     */
	protected Object getBusinessObject( ResultSet rs ) throws Exception
	{
		// ======================================================================================================>
		// Get from cache if it is in there
		// ======================================================================================================>
		Cache cache = DBPersistenceManager.getCache();
		if( cache != null )
		{
			ConnectionProvider provider = getConnectionProvider();
			// This must build the same text as getCachedObjectByPrimaryKey: "-272749436" written
			// out here equals "-" + 272749436 there. If either side changes, lookups by primary
			// key miss objects cached from result sets.
			String key = new String
				( "-272749436"
                	+ "_" + dbd.getDBId()
					+ "|" + rs.getObject( pmd.getFieldName( "Gebruiksgroepcode", provider) ) 
					+ "|" + rs.getObject( pmd.getFieldName( "fktConceptNummer", provider) )
			);
			Object o = cache.get( key );
			if( o != null ) return o;
		}

		// Only objects built from a row are added to the cache here. Objects made by create() or
		// add() go through assureStorage() and are not cached by this class.
		return DBPersistenceManager.cache( createBusinessObject( rs ));
	}

    /* Construct a new DefinitiefFactuurnummer instance from the current row.
     * @param rs ResultSet
     */
	private Object createBusinessObject( ResultSet rs ) throws Exception
	{
		return new DefinitiefFactuurnummer_Impl( dbd, rs );
	}

    /* Collect the fields of the Business Object and put in element under root.
     * @param resultSet ResultSet
     * @param root Node
     * @param provider ConnectionProvider
     */
	private void collectResultElements( ResultSet rs, Node root, ConnectionProvider provider ) throws Exception
	{
		Document doc = root.getOwnerDocument();

		while( rs.next())
		{
			Node rec = root.appendChild( doc.createElement( "definitieffactuurnummer" ));
			addBOFieldsToElement( rs, rec, provider );
		}
	}

    /* Add the fields of the Business Object to specified element.
     * @param rs The result set.
     * @param rec Where the object fields are to be added.
     * @param provider ConnectionProvider
     */
	public static void addBOFieldsToElement( ResultSet rs, Node rec, ConnectionProvider provider ) throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();

		Object o = null;
		String s = null;

		// --------------------------------------------------------------------------
		// fktConceptNummer
		// --------------------------------------------------------------------------
		if(( s = rs.getString( pmd.getFieldName( "fktConceptNummer", provider ))) != null && ( s = s.trim()).length() > 0 )
		{
			rec.appendChild( doc.createElement( "fktconceptnummer" )).appendChild( doc.createCDATASection( s ));
		}
		// --------------------------------------------------------------------------
		// Gebruiksgroepcode
		// --------------------------------------------------------------------------
		if(( s = rs.getString( pmd.getFieldName( "Gebruiksgroepcode", provider ))) != null && ( s = s.trim()).length() > 0 )
		{
			rec.appendChild( doc.createElement( "gebruiksgroepcode" )).appendChild( doc.createCDATASection( s ));
		}
		// --------------------------------------------------------------------------
		// Faktuurnummer
		// --------------------------------------------------------------------------
		if(( o = rs.getObject( pmd.getFieldName( "fktFaktuurnummer", provider ))) != null && ( s = String.valueOf( o ).trim()).length() > 0 )
		{
			rec.appendChild( doc.createElement( "fktfaktuurnummer" )).appendChild( doc.createTextNode( s ));
		}
	}

	/**
	 *	Get the SQL query.
	 *	@return ExecutableQuery instance
	 */
	public ExecutableQuery getExecutableQuery()
	{
		return QueryFactory.create( this );
	}

	// ---------------------------------------------------------------------------------------
	// Vegas interface methods
	// ---------------------------------------------------------------------------------------

	static final String [] keys = new String [] {
		"gebruiksgroepcode",
		"fktConceptNummer",
		};

	/**
	 *	Returns an array of key names.
	 *	@return String []
	 */
	public String[] getKeyNames()
	{
		return keys;
	}

  	/**
  	 * Index order here does not follow the keys order. getAttribute searches by name, so callers
  	 * should not depend on positions.
  	 */
  	static final AttributeMeta [] attributes = {
			  	  	  
  		/**
            * Atrribute Meta [0]
				* Name: fktConceptNummer
     	    	* Field Name: fktConceptNummer
     	    	* Field Type: String
            */
		new FieldMetaImpl("fktConceptNummer"
			,"fktConceptNummer"
			,"fktConceptNummer-short"
			,"fktConceptNummer-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		),                                   

  		/**
            * Atrribute Meta [1]
				* Name: gebruiksgroepcode
     	    	* Field Name: gebruiksgroepcode
     	    	* Field Type: String
            */
		new FieldMetaImpl("gebruiksgroepcode"
			,"gebruiksgroepcode"
			,"gebruiksgroepcode-short"
			,"gebruiksgroepcode-long"
			,"text"
			,String.class
			,10
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		),                                   

  		/**
            * Atrribute Meta [2]
				* Name: fktFaktuurnummer
     	    	* Field Name: fktFaktuurnummer
     	    	* Field Type: int
            */
		new FieldMetaImpl("fktFaktuurnummer"
			,"fktFaktuurnummer"
			,"fktFaktuurnummer-short"
			,"fktFaktuurnummer-long"
			,"number"
			,int.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		),                                   

	};

	/**
	 *	Returns an array of attributes.
	 *	@return AttributeMeta []
	 */
	public AttributeMeta[] getAttributes()
	{
		return attributes;
	}

	/**
	 *	Returns the related instance class type.
	 *	@return Class
	 */
	public Class getClassType()
	{
		return DefinitiefFactuurnummer.class;
	}

	/**
	 *	Returns the field that can be used as nameField.
	 *	@return String
	 */
	public String getNameField()
	{
		return "fktConceptNummer";
	}

	/**
	 *	Returns the field that can be used as descriptionField.
	 *	@return String
	 */
	public String getDescriptionField()
	{
		return "fktConceptNummer";
	}

	/**
	 *	Returns the text key
	 *	@return String
	 */
	public String getTextKey()
	{
		return "definitief--factuurnummer";
	}

	/**
	 *	Returns the short text key
	 *	@return String
	 */
	public String getTextKeyShort()
	{
		return "definitief--factuurnummer-short";
	}

	/**
	 *	Returns the description text key
	 *	@return String
	 */
	public String getTextKeyDescription()
	{
		return "definitief--factuurnummer-description";
	}

	/**
	 *	Returns the AttributeMeta for specified field.
	 *	@param name field name
	 *	@return AttributeMeta
	 */
	public AttributeMeta getAttribute( String name )
	{
		if( attributes == null || name == null ) return null;
		for( int i = 0; i < attributes.length; i++ )
		{
			// The name must match exactly, case included. "fktconceptnummer" would return null.
			if( name.equals( attributes[i].getName())) return attributes[i];
		}
		return null; // Instance not found
	}
}
