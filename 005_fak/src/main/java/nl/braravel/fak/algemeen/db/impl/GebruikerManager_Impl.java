package nl.braravel.fak.algemeen.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.algemeen.db.GebruikerDataBean;
import nl.braravel.fak.algemeen.db.GebruikerManager;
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
 * The Class GebruikerManager_Impl.
 */
@SuppressWarnings( {"all"} )
public class GebruikerManager_Impl extends BusinessObjectManager implements GebruikerManager
{
	/**
	 * The Constant APPLICATION.
	 */
	private static final String APPLICATION = "algemeen";

	/**
	 * The dom implementation.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();

	/**
	 * The general accessor.
	 */
	private static AttributeAccessor generalAccessor = new AttributeAccessor();

	/**
	 * The verbose.
	 */
	private static boolean verbose = Log.debug();

	/**
	 * The pmd.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataGebruiker.getInstance();

	/**
	 * The instances.
	 */
	@SuppressWarnings("rawtypes")
	private static Hashtable instances = new Hashtable();

	/**
	 * The dbd.
	 */
	private DBData dbd;

	/**
	 * Instantiates a new gebruiker manager_ impl.
	 *
	 * @param dbData the db data
	 */
	@SuppressWarnings("unused")
	private GebruikerManager_Impl( DBData dbData )
	{
		dbd = dbData;
	}

	/**
	 * Gets the single instance of GebruikerManager.
	 *
	 * @return single instance of GebruikerManager
	 */
	public static GebruikerManager getInstance()
	{
		return getInstance( DBData.getDefaultDBData( APPLICATION ) );
	}

	/**
	 * Gets the single instance of GebruikerManager.
	 *
	 * @param dbd the dbd
	 * @return single instance of GebruikerManager
	 */
	public static GebruikerManager getInstance( DBData dbd )
	{
		// A null DBData cannot key the instances table, so it is rejected here.
		if (dbd == null) 
		{
			throw new IllegalArgumentException( "Tried to instantiate a Manager it DBData = null!" );
		}

		// There is one manager per DBData. Repeat calls with an equal DBData return the same
		// instance.
		GebruikerManager_Impl manager = (GebruikerManager_Impl)instances.get(dbd);

		if (manager == null) 
		{
			manager = new GebruikerManager_Impl( dbd );
			instances.put(dbd, manager);
		}

		return manager;
	}

	/**
	 * Gets the db data.
	 *
	 * @return the db data
	 */
	public DBData getDBData()
	{
		return dbd;
	}

	/**
	 * Creates the.
	 *
	 * @param bean the bean
	 * @return gebruiker
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#create(nl.braravel.fak.algemeen.db.GebruikerDataBean)
	 */
	public Gebruiker create( GebruikerDataBean bean ) throws Exception 
	{
		Gebruiker_Impl gebruiker = new Gebruiker_Impl( dbd, bean );
		// assureStorage persists the new object before it is returned; create and add differ only
		// in the return value.
		gebruiker.assureStorage();
		return gebruiker;
	}

	/**
	 * Creates the.
	 *
	 * @param _gebruikersCode the gebruikers code
	 * @return gebruiker
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#create(java.lang.String)
	 */
	public Gebruiker create( String _gebruikersCode ) throws Exception
	{
		Gebruiker_Impl obj = new Gebruiker_Impl( dbd, _gebruikersCode );
		obj.assureStorage();
		return obj;
	}

	/**
	 * Gets the pk.
	 *
	 * @param rs the rs
	 * @return the pk
	 */
	@SuppressWarnings("unused")
	private String getPK( ResultSet rs ) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		String code = null;
		// The column name comes from the mapping of the current provider, so the same attribute
		// can map to different physical columns.
		code = rs.getString( pmd.getFieldName( "GebruikersCode", provider ) );
		return code;
	}

	/**
	 * Find or create.
	 *
	 * @param _gebruikersCode the gebruikers code
	 * @return gebruiker
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#findOrCreate(java.lang.String)
	 */
	public Gebruiker findOrCreate( String _gebruikersCode ) throws Exception 
	{
		Gebruiker gebruiker;

		try 
		{
			// Only FinderException leads to create. Any other failure propagates and nothing is
			// inserted.
			gebruiker = findByPrimaryKey(_gebruikersCode);
		}
		catch (FinderException e) 
		{
			gebruiker = create(_gebruikersCode);
		}

		return gebruiker;
	}

	/**
	 * Adds the.
	 *
	 * @param bean the bean
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#add(nl.braravel.fak.algemeen.db.GebruikerDataBean)
	 */
	public void add( GebruikerDataBean bean ) throws Exception
	{
		Gebruiker_Impl gebruiker = new Gebruiker_Impl(dbd, bean);
		gebruiker.assureStorage();
	}

	/**
	 * Removes the by primary key.
	 *
	 * @param _gebruikersCode the gebruikers code
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#removeByPrimaryKey(java.lang.String)
	 */
	public void removeByPrimaryKey( String _gebruikersCode ) throws Exception 
	{
		ConnectionProvider provider = getConnectionProvider(); 
		provider.getDBMapping();
		// The cached object is looked up before a connection is taken. Inside an
		// AtomicDBTransaction it selects the connection that already holds this object for update,
		// and it may be null there.
		Gebruiker cachedObject = getCachedObjectByPrimaryKey( _gebruikersCode );

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		else 
			dbc = provider.getConnection();

		String pskey = "nl.braravel.fak.algemeen.db.Gebruiker.removeByPrimaryKey";
		PreparedStatement prep;

		try 
		{
			prep = dbc.getPreparedStatement(pskey);

			if (prep == null)
			{
				// The SQL is prepared once per connection under pskey and reused afterwards. The
				// table name carries the provider's prefix.
				prep = dbc.getPreparedStatement( pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName( provider ) + " WHERE " +  pmd.getFieldName( "GebruikersCode", provider ) + "=?" );
			}
			prep.setString( 1, _gebruikersCode );
			int x = prep.executeUpdate();
			// A delete that matches no row is reported as RemoveException instead of returning
			// quietly. The cache entry is left alone in that case.
			if (x == 0) throw new RemoveException( "Key not found" );

			// The cached instance is evicted only after the row is actually deleted. A failed or
			// empty delete keeps the cache consistent with the table.
			if (cachedObject != null) 
			{
				DBPersistenceManager.removeFromCache( cachedObject );
			}
		}
		catch (SQLException e)
		{
			// JSQLException is a SQLException subtype that is rethrown without logging. Only other
			// SQL errors are logged before being rethrown.
			if (!( e instanceof JSQLException))
			{
				Log.error( e.getMessage() );
			}
			throw e;
		}
		finally 
		{
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find by primary key.
	 *
	 * @param _gebruikersCode the gebruikers code
	 * @return gebruiker
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#findByPrimaryKey(java.lang.String)
	 */
	public Gebruiker findByPrimaryKey( String _gebruikersCode ) throws Exception
	{
		// The cache is checked first, so a cached instance is returned without touching the
		// database.
		Gebruiker gebruiker = getCachedObjectByPrimaryKey( _gebruikersCode );
		if (gebruiker != null) 
		{
			return gebruiker;
		}
		ResultSet rs = null;
		
		try 
		{
			rs = getResultSet( _gebruikersCode );
			// getBusinessObject reads the row that getResultSet has already positioned on.
			return (Gebruiker)getBusinessObject( rs );
		}
		finally 
		{
			// Closing errors are logged and swallowed, so they never hide the result or the
			// original exception.
			if (rs != null)
				try 
				{
					rs.close();
				}
				catch (Exception e) 
				{
					Log.error( e.getMessage() );
				}
		}
	}

	/**
	 * Gets the result set.
	 *
	 * @param _gebruikersCode the gebruikers code
	 * @return the result set
	 */
	public ResultSet getResultSet( String _gebruikersCode ) throws Exception
	{
		ResultSet rs = null;
		String pskey = "nl.braravel.fak.algemeen.db.Gebruiker.findByPrimaryKey1";
		Object instance = null;
		
		ConnectionProvider provider = getConnectionProvider(); 
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		
		try 
		{
			PreparedStatement prep = dbc.getPreparedStatement( pskey );
			// All columns are selected, because the row is used both to build the object and to
			// read the key column for the cache key.
			if (prep == null) 
				prep = dbc.getPreparedStatement(pskey," SELECT "+
					"*" + " FROM " +
					provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
					 pmd.getFieldName("GebruikersCode", provider) +
					"=?");
			prep.setString(1, _gebruikersCode);
			prep.executeQuery();
			// The cursor is advanced once to test for existence. Callers read the first row from
			// the current position and must not call next() before reading it.
			rs = prep.getResultSet();
			
			if (!rs.next()) 
			{
				rs.close();
				throw new FinderException("Key not found");
			}
		}
		catch (SQLException e) 
		{
			if (!( e instanceof JSQLException))
			{
				Log.error( e.getMessage() );
			}
			throw e;
		}
		finally 
		{
			// The connection goes back to the provider in every case, including when the key is
			// missing and FinderException is thrown.
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Gets the cached object by primary key.
	 *
	 * @param _gebruikersCode the gebruikers code
	 * @return the cached object by primary key
	 */
	public Gebruiker getCachedObjectByPrimaryKey( String _gebruikersCode ) throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		
		// With caching disabled this always returns null, and every find goes to the database.
		if (cache == null) return null;
		
		// The cache key is the fixed prefix, the database id, "|" and the code. It must match
		// the key built in getBusinessObject exactly, or lookups here will miss objects cached
		// there.
		Object cached = (Gebruiker) cache.get( new String("-1607550041_" + dbd.getDBId() + "|" +  _gebruikersCode ) );
		return (Gebruiker)cached;
	}

	/**
	 * Gets the connection provider.
	 *
	 * @return the connection provider
	 */
	public ConnectionProvider getConnectionProvider() throws Exception
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Gets the persistence meta data.
	 *
	 * @return the persistence meta data
	 */
	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}

	/**
	 * General update.
	 *
	 * @param setClause the set clause
	 * @param whereClause the where clause
	 * @return the int
	 */
	public int generalUpdate( String setClause, String whereClause ) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider(); 
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try 
		{
			// Both clauses go through QueryTranslator together, so they are written in object
			// attribute names and translated to column names. The whereClause is required, since "
			// WHERE " is always appended.
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider );
			return dbc.executeUpdate(update);
		}
		catch (SQLException e) 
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
	 * General delete.
	 *
	 * @param whereClause the where clause
	 * @return the int
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#generalDelete(java.lang.String)
	 */
	public int generalDelete( String whereClause ) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider(); 
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try 
		{
			// The clause is written in attribute terms and translated; an empty clause leaves a
			// bare WHERE.
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate( delete );
		}
		catch (SQLException e) 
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
	 * Gets the first object.
	 *
	 * @param query the query
	 * @return the first object
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#getFirstObject(nl.quarara.jsql.Query)
	 */
	public Gebruiker getFirstObject( Query query ) throws Exception
	{
		if (query == null) 
		{
			query = QueryFactory.create();
		}

		// The caller's row limit is saved and restored in finally. A shared Query object keeps its
		// own limit even though this call forces it to 1.
		int prevMax = query.getMaxObjects();

		query.setMaxObjects( 1 );

		try
		{
			// Mode 0 returns a single object; modes -1 to -5 below select a collection, list
			// iterator, document, fragment or fragment list. Each cast must match the mode passed.
			return (Gebruiker) ((QueryImplementation)query).execute( this, (short) 0 );
		}
		catch ( Exception e )
		{
			throw e;
		}
		finally 
		{
			query.setMaxObjects( prevMax );
		}
	}

	/**
	 * Gets the collection.
	 *
	 * @param query the query
	 * @return the collection
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#getCollection(nl.quarara.jsql.Query)
	 */
	public Collection getCollection( Query query ) throws Exception
	{
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);

		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) -1);
	}
	
	/**
	 * Gets the list iterator.
	 *
	 * @param query the query
	 * @return the list iterator
	 */
	public ListIterator getListIterator( Query query ) throws Exception
	{
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);

		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	/**
	 * Gets the document.
	 *
	 * @param query the query
	 * @return the document
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#getDocument(nl.quarara.jsql.Query)
	 */
	public Document getDocument( Query query ) throws Exception
	{
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);
		
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) -3);
	}

	/**
	 * Gets the document fragment.
	 *
	 * @param query the query
	 * @return the document fragment
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#getDocumentFragment(nl.quarara.jsql.Query)
	 */
	public DocumentFragment getDocumentFragment( Query query ) throws Exception
	{
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);

		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	/**
	 * Gets the document fragment array list.
	 *
	 * @param query the query
	 * @return the document fragment array list
	 * @see nl.braravel.fak.algemeen.db.GebruikerManager#getDocumentFragmentArrayList(nl.quarara.jsql.Query)
	 */
	public ArrayList getDocumentFragmentArrayList( Query query ) throws Exception
	{
		if (query == null) 
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Gets the collection.
	 *
	 * @param rs the rs
	 * @return the collection
	 */
	protected Collection getCollection( ResultSet rs ) throws Exception
	{
		ArrayListImpl list = new ArrayListImpl();
		while (rs.next()) 
		{
			list.add( getBusinessObject( rs ) );
		}
		return (Collection)list;	
	}

	/**
	 * Gets the document.
	 *
	 * @param resultSet the result set
	 * @return the document
	 */
	protected Document getDocument( ResultSet resultSet ) throws Exception
	{
		// Results hang under a single "data" root element, one "gebruiker" element per row.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements( resultSet, root, getConnectionProvider() );
		return document;
	}

	/**
	 * Gets the document fragment.
	 *
	 * @param resultSet the result set
	 * @return the document fragment
	 */
	protected DocumentFragment getDocumentFragment( ResultSet resultSet ) throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements( resultSet, documentFragment, getConnectionProvider() );
		return documentFragment;
	}

	/**
	 * Gets the document fragment array list.
	 *
	 * @param resultSet the result set
	 * @return the document fragment array list
	 */
	protected ArrayList getDocumentFragmentArrayList( ResultSet resultSet ) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider(); 
		// One owner document is shared by all fragments, so the fragments can be imported or
		// appended together.
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl list = new ArrayListImpl();

		Node rec;
		while (resultSet.next()) 
		{
			DocumentFragment documentFragment = document.createDocumentFragment();
			rec = documentFragment.appendChild( document.createElement( "gebruiker" ) );
			addBOFieldsToElement( resultSet, rec, provider );
			list.add(documentFragment);
		}
		return (ArrayList)list;	
	}

	/**
	 * Gets the list iterator.
	 *
	 * @param rs the rs
	 * @return the list iterator
	 */
	protected ListIterator getListIterator( ResultSet rs ) throws Exception
	{
		ListIteratorImpl list = new ListIteratorImpl();
		
		while (rs.next()) 
		{
			list.add( getBusinessObject( rs ) );
		}
		// The pointer is reset so iteration starts at the first element rather than after the last
		// one added.
		list.pointer = 0;		
		return (ListIterator)list;
	}

	/**
	 * Gets the business object.
	 *
	 * @param rs the rs
	 * @return the business object
	 */
	protected Object getBusinessObject( ResultSet rs ) throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		
		if (cache != null) 
		{
			ConnectionProvider provider = getConnectionProvider();
			// This key must match getCachedObjectByPrimaryKey: same prefix, then the database id,
			// "|" and the raw key column value. The value is read untrimmed, so padding in the
			// column ends up in the key.
			Object cached = cache.get( new String( "-1607550041_" + dbd.getDBId() + "|" +  rs.getObject( pmd.getFieldName( "GebruikersCode", provider ) ) ) );
			if (cached != null) 
			{
				return cached;
			}
		}
		// Only objects that are not already cached are built from the row and handed to the cache.
		// Two rows with the same key therefore resolve to one shared instance.
		return DBPersistenceManager.cache( createBusinessObject(rs) );
	}

	/**
	 * Creates the business object.
	 *
	 * @param rs the rs
	 * @return the object
	 */
	@SuppressWarnings("unused")
	private Object createBusinessObject( ResultSet rs ) throws Exception
	{
		return (Object) new Gebruiker_Impl(dbd,rs);
	}

	/**
	 * Collect result elements.
	 *
	 * @param rs the rs
	 * @param root the root
	 * @param provider the provider
	 */
	@SuppressWarnings("unused")
	private void collectResultElements( ResultSet rs, Node root, ConnectionProvider provider ) throws Exception
	{		
		Document doc = root.getOwnerDocument();
		Node rec;

		while (rs.next()) 
		{
			rec = root.appendChild( doc.createElement( "gebruiker" ) );
			addBOFieldsToElement( rs, rec, provider );
		}
	}

	/**
	 * Adds the bo fields to element.
	 *
	 * @param rs the rs
	 * @param rec the rec
	 * @param provider the provider
	 */
	public static void addBOFieldsToElement( ResultSet rs, Node rec, ConnectionProvider provider ) throws Exception
	{		
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		String text = null;
	        Object value = null;
		// Text columns are trimmed, and columns that are null or blank after trimming produce no
		// element. They are wrapped in CDATA so markup characters in the data are kept literally.
		if ((text=rs.getString(pmd.getFieldName("GebruikersNaam",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("gebruikersnaam")).appendChild(doc.createCDATASection(text));
		if ((text=rs.getString(pmd.getFieldName("VorigBoekjaar",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("vorigboekjaar")).appendChild(doc.createCDATASection(text));
		if ((text=rs.getString(pmd.getFieldName("tim_Gebruiker",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(text));
		if ((text=rs.getString(pmd.getFieldName("VorigGebr_Groep",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("voriggebr_groep")).appendChild(doc.createCDATASection(text));
		if ((text=rs.getString(pmd.getFieldName("Gebr_SecurityKontrole",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("gebr_securitykontrole")).appendChild(doc.createCDATASection(text));
	        // Numeric columns are read as objects, converted with String.valueOf and written as
	        // plain text nodes instead of CDATA. Null values produce no element.
	        if ((value=rs.getObject(pmd.getFieldName("tim_Datum",provider))) != null && (text = (String.valueOf(value)).trim()).length() > 0) rec.appendChild( doc.createElement("tim_datum")).appendChild(doc.createTextNode(text));
		if ((text=rs.getString(pmd.getFieldName("groepGebruikersCod12758",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("groepgebruikerscod12758")).appendChild(doc.createCDATASection(text));
		// Element names are the lowercased column keys, for example "GebruikersCode" becomes
		// "gebruikerscode".
		if ((text=rs.getString(pmd.getFieldName("GebruikersCode",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("gebruikerscode")).appendChild(doc.createCDATASection(text));
		if ((text=rs.getString(pmd.getFieldName("tim_Werkstation",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(text));
	        if ((value=rs.getObject(pmd.getFieldName("tim_Tijd",provider))) != null && (text = (String.valueOf(value)).trim()).length() > 0) rec.appendChild( doc.createElement("tim_tijd")).appendChild(doc.createTextNode(text));
		if ((text=rs.getString(pmd.getFieldName("Gebr_IndicatieGroep",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("gebr_indicatiegroep")).appendChild(doc.createCDATASection(text));
		if ((text=rs.getString(pmd.getFieldName("VorigVerz_Gebied",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("vorigverz_gebied")).appendChild(doc.createCDATASection(text));
		if ((text=rs.getString(pmd.getFieldName("Gebr_Aut_Code",provider))) != null && (text = text.trim()).length() > 0) rec.appendChild( doc.createElement("gebr_aut_code")).appendChild(doc.createCDATASection(text));
	}

	/**
	 * Gets the executable query.
	 *
	 * @return the executable query
	 */
	public ExecutableQuery getExecutableQuery()
	{
		return QueryFactory.create( this );
	}

	/**
	 * The Constant keys.
	 */
	final static String[] keys = new String[]{"gebruikersCode"};

	/**
	 * Gets the key names.
	 *
	 * @return the key names
	 */
	public String[] getKeyNames()
	{
		// The only key attribute is gebruikersCode, which matches the single WHERE parameter used
		// in the find and delete statements.
		return keys;
	}

	/**
	 * The Constant attributes.
	 */
	final static AttributeMeta[] attributes = new AttributeMeta[]
	{
		new FieldMetaImpl( "gebruikersNaam", "gebruikersNaam", "gebruikersNaam-short", "gebruikersNaam-long", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "vorigBoekjaar", "vorigBoekjaar", "vorigBoekjaar-short", "vorigBoekjaar-long", "text", java.lang.String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "timGebruiker", "timGebruiker", "timGebruiker-short", "timGebruiker-long", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "vorigGebrGroep", "vorigGebrGroep", "vorigGebrGroep-short", "vorigGebrGroep-long", "text", java.lang.String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "gebrSecurityKontrole", "gebrSecurityKontrole", "gebrSecurityKontrole-short", "gebrSecurityKontrole-long", "text", java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "timDatum", "timDatum", "timDatum-short", "timDatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "groepGebruikersCod12758", "groepGebruikersCod12758", "groepGebruikersCod12758-short", "groepGebruikersCod12758-long", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "gebruikersCode", "gebruikersCode", "gebruikersCode-short", "gebruikersCode-long", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "timWerkstation", "timWerkstation", "timWerkstation-short", "timWerkstation-long", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "timTijd", "timTijd", "timTijd-short", "timTijd-long", "number", int.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "gebrIndicatieGroep", "gebrIndicatieGroep", "gebrIndicatieGroep-short", "gebrIndicatieGroep-long", "text", java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "vorigVerzGebied", "vorigVerzGebied", "vorigVerzGebied-short", "vorigVerzGebied-long", "text", java.lang.String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
		new FieldMetaImpl( "gebrAutCode", "gebrAutCode", "gebrAutCode-short", "gebrAutCode-long", "text", java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null )
	};

	/**
	 * Gets the attributes.
	 *
	 * @return the attributes
	 */
	public AttributeMeta[] getAttributes()
	{
		return attributes;
	}

	/**
	 * Gets the class type.
	 *
	 * @return the class type
	 */
	public Class getClassType()
	{
		return nl.braravel.fak.algemeen.db.Gebruiker.class;
	}

	/**
	 * Gets the name field.
	 *
	 * @return the name field
	 */
	public String getNameField()
	{
		return "gebruikersCode";
	}

	/**
	 * Gets the description field.
	 *
	 * @return the description field
	 */
	public String getDescriptionField()
	{
		return "gebruikersCode" ;
	}

	/**
	 * The Constant textKey.
	 */
	final static String textKey = "gebruiker";

	/**
	 * Gets the text key.
	 *
	 * @return the text key
	 */
	public String getTextKey()
	{
		return textKey;
	}

	/**
	 * The Constant textKeyShort.
	 */
	final static String textKeyShort = "gebruiker-short";

	/**
	 * Gets the text key short.
	 *
	 * @return the text key short
	 */
	public String getTextKeyShort()
	{
		return textKeyShort;
	}

	/**
	 * The Constant textKeyDescription.
	 */
	final static String textKeyDescription = "gebruiker-description";

	/**
	 * Gets the text key description.
	 *
	 * @return the text key description
	 */
	public String getTextKeyDescription()
	{
		return textKeyDescription;
	}

	/**
	 * Gets the attribute.
	 *
	 * @param name the name
	 * @return the attribute
	 */
	public AttributeMeta getAttribute( String name )
	{
		// This is a linear, case-sensitive match on the attribute name. A null name or an unknown
		// name returns null.
		if (attributes != null && name != null)
		{
			for (int i = 0; i < attributes.length; i++)
				if (name.equals(attributes[i].getName())) return attributes[i];
		}
		else
			return null;
	  return null;
	}
}
