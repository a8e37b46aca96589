/*
 * Maps rows of one table, keyed by MatchSourceId, AB and GroupKey, to MatchDtaTotal objects and
 * back, and keeps one manager per DBData in a static table. Lookups by key check the shared
 * persistence cache before running a prepared SELECT. Removal runs a prepared DELETE and then
 * evicts the cached object. Every database method gets a connection from the provider for its
 * DBData and returns it in a finally block. Query-based reads pass a Query and a numeric call-type
 * code to the query implementation, and the casts show which shape comes back: one object, a
 * collection, a list iterator, an XML document, a fragment or a list of fragments. The ResultSet
 * overloads turn rows into cached business objects or into "matchdtatotal" XML elements, and the
 * lower part holds static attribute metadata, key names and label keys for the same entity.
 */
package nl.quarara.matching.db.impl;

import java.math.BigDecimal;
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
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchDtaTotalDataBean;
import nl.quarara.matching.db.MatchDtaTotalManager;
import nl.quarara.matching.db.MatchDtaTotalPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The MatchDtaTotalManager is the one who is capable of retrieving and creating instances
 * of objects which are capable of persistence.
 * These objects implement the MatchDtaTotal interface
 */
public class MatchDtaTotalManager_Impl extends BusinessObjectManager implements MatchDtaTotalManager
{
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance, so that
	 * call resolves the default database data for "mm".
	 */
	private static final String APPLICATION = "mm";
	/**
	 * One DOM implementation shared by every XML-producing method; each document built in this
	 * class is created through it.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	// Local instance of the PersistenceMetaData for the corresponding BO
	private static PersistenceMetaData pmd = PersistenceMetaDataMatchDtaTotal.getInstance();
	// Object managers
	private static Hashtable instances = new Hashtable();
	// Our DBData
	private DBData dbd;

	// Private constructor
	private MatchDtaTotalManager_Impl (DBData dbData)
	{
		// Private, so instances come only from getInstance, which registers each one in the static
		// table keyed by its DBData.
		dbd = dbData;
	}

	// The business method, to get an manager	
	public static MatchDtaTotalManager getInstance ()
	{
		// Delegates to getInstance(DBData), so the default DBData gets the same registered manager
		// as an explicit call with an equal DBData.
		return getInstance (DBData.getDefaultDBData(APPLICATION));
	}

	// The business method, to get an manager	
	public static MatchDtaTotalManager getInstance (DBData dbd)
	{
		MatchDtaTotalManager_Impl inst;

		// A null DBData is rejected before the lookup because Hashtable does not accept a null
		// key, and the manager needs a DBData for every connection and cache key.
		if (dbd == null)
			throw new IllegalArgumentException ("Tried to instantiate a Manager it DBData = null!");

		// The lookup relies on DBData's equals and hashCode, so two equal DBData values share one
		// manager instance.
		inst = (MatchDtaTotalManager_Impl) instances.get (dbd);
		if (inst == null)
		{
			// The first request for a DBData creates and stores the manager; later requests return
			// that same object.
			inst = new MatchDtaTotalManager_Impl (dbd);
			instances.put (dbd, inst);
		}
		return (MatchDtaTotalManager) inst;
	}

	public DBData getDBData()
	{
		// The DBData fixed at construction; it selects the connection provider and is part of
		// every cache key built here.
		return dbd;
	}	

	public MatchDtaTotal create (MatchDtaTotalDataBean bean) throws Exception
	{
		MatchDtaTotal_Impl impl;

		// The bean supplies the field values. The object goes through assureStorage before it is
		// returned, and an exception from that step propagates, so no object is handed back.
		impl = new MatchDtaTotal_Impl (dbd, bean);
		impl.assureStorage();
		return impl;
	}

    /**
     * Create by primary key
     *
     */
	public MatchDtaTotal create (
		int _matchSourceId, String _aB, String _groupKey)
		throws Exception
	{
		// Only the three key parts are supplied here. As in the bean-based create, assureStorage
		// runs before the object is returned.
		MatchDtaTotal_Impl obj = new MatchDtaTotal_Impl (dbd,
		_matchSourceId, _aB, _groupKey);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Builds a key from the current row only, so the caller must already have positioned the
	 * ResultSet on a row. Column names come from the metadata for this provider.
	 */
	private MatchDtaTotalPK getPK (ResultSet rs) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		MatchDtaTotalPK inst = new MatchDtaTotalPK();

		// rs.getInt returns 0 for an SQL NULL, so a null MatchSourceId column becomes key value 0.
		inst.setMatchSourceId (rs.getInt (pmd.getFieldName ("MatchSourceId", provider)));
		inst.setAB (rs.getString (pmd.getFieldName ("AB", provider)));
		inst.setGroupKey (rs.getString (pmd.getFieldName ("GroupKey", provider)));
		return inst;
	}

    /**
     * Find or create by primary key
     *
     */
	public MatchDtaTotal findOrCreate (MatchDtaTotalPK key) throws Exception
	{
		MatchDtaTotal obj;

		// Only a FinderException, which findByPrimaryKey raises through getResultSet when no row
		// matches, leads to creation; any other failure, including SQL errors, propagates
		// unchanged.
		try
		{
			obj = findByPrimaryKey (key);
		}
		catch (FinderException e)
		{
			obj = create (
				key.getMatchSourceId(), key.getAB(), key.getGroupKey());
		}
		return obj;
	}

    /**
     * Add one object to the database
     *
     */
	public void add (MatchDtaTotalDataBean inst)
		throws Exception
	{
		MatchDtaTotal_Impl impl;

		// Same construction and storage step as create(bean), but the new object is discarded, so
		// callers that need the instance should use create instead.
		impl = new MatchDtaTotal_Impl(dbd, (MatchDtaTotalDataBean) inst);
		impl.assureStorage ();
	}

	public void removeByPrimaryKey (MatchDtaTotalPK key) throws Exception
    {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc;
		String pskey;

		// The cached object is looked up before any connection is taken. An AtomicDBTransaction
		// receives it, possibly null, when choosing the update connection, and after a successful
		// delete it is the object evicted from the cache.
		MatchDtaTotal cachedObject = getCachedObjectByPrimaryKey (key);
		// Get connection
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		else
			dbc = provider.getConnection();
		// Set up the pskey
		pskey = "nl.quarara.matching.db.MatchDtaTotal.removeByPrimaryKey";
		try
		{
			// Get the preparedStatement from the Connection
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// Prepared statements are kept on the connection under the pskey string, so the DELETE
			// text is built only when this connection has none stored under that key.
			if(prep == null) {
				// Prepare the Statement
				prep = dbc.getPreparedStatement(pskey,			" DELETE" +
			" FROM " + provider.getPrefix() + pmd.getTableName(provider) +
			" WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("AB", provider) + "=? AND " + pmd.getFieldName("GroupKey", provider) + "=?");
			}
			// Parameter positions follow the WHERE clause order: 1 is MatchSourceId as an int, 2
			// is AB, 3 is GroupKey.
			prep.setInt(1, key.getMatchSourceId());
			prep.setString(2, key.getAB());
			prep.setString(3, key.getGroupKey());
			int x = prep.executeUpdate ();
			// executeUpdate returns the number of deleted rows. Zero means no row carried this
			// key, which is reported as a RemoveException rather than a silent success. Because
			// the throw comes before the eviction, a cached object stays cached in that case.
			if (x == 0)
			{
				RemoveException e = new RemoveException("Key not found");
				throw e;
			}
			// Remove the deleted object from the cache
			if(cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		}
		catch (SQLException e)
		{
			// Casting to Object lets this instanceof compile whatever JSQLException's relation to
			// SQLException is. Exceptions of that type are rethrown without logging; all others
			// are logged first.
			if (((Object) e instanceof JSQLException) == false)
			{
				Log.error(e.getMessage());
			}

			// The original exception is rethrown, so callers see the driver's exception type and
			// message.
			throw e;
		}
		finally
		{
			// We need to return the connection always
			provider.returnConnection(dbc);
		}
    }

	public MatchDtaTotal findByPrimaryKey (MatchDtaTotalPK key)
		throws Exception
    {
		// Try to get cached object first
    	MatchDtaTotal matchDtaTotal = getCachedObjectByPrimaryKey (key);
    	// A cache hit returns without touching the database, so the object reflects its cached
    	// state rather than a fresh read of the row.
    	if (matchDtaTotal != null) {
    		return matchDtaTotal;
    	}
		// It's not in the cache, so perform a findByPrimaryKey
		ResultSet rs = null;
		try
    	{
			// getResultSet throws FinderException when no row matches. Otherwise it returns the
			// set already on its first row, so getBusinessObject reads that row without calling
			// next itself.
			rs = getResultSet (key);
			// Create the matchDtaTotal
			return (MatchDtaTotal) getBusinessObject (rs);
		}
		finally
		{
			// Close the result set
			if (rs != null)
			{
				// A failure while closing is only logged, so it neither hides an exception already
				// leaving the try block nor replaces the returned object.
				try { rs.close(); } catch (Exception e) { Log.error(e.getMessage()); }
			}
		}
	}

	public ResultSet getResultSet (MatchDtaTotalPK key)
		throws Exception
    {
		// Return the result set
		ResultSet rs = null;
		// A different statement key from the DELETE's, so the SELECT and the DELETE are prepared
		// and reused separately on each connection.
		String pskey = "nl.quarara.matching.db.MatchDtaTotal.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Takes a plain connection even inside an AtomicDBTransaction, unlike removeByPrimaryKey,
		// which asks for an update connection.
		DBConnection dbc = provider.getConnection();
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// Built only when the connection has no statement stored under this key, with the same
			// WHERE clause and parameter order as removeByPrimaryKey.
			if(prep == null) {
				// Prepare the Statement
				prep = dbc.getPreparedStatement(pskey,
			" SELECT * " +
			" FROM " + provider.getPrefix() + pmd.getTableName(provider) +
			" WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("AB", provider) + "=? AND " + pmd.getFieldName("GroupKey", provider) + "=?");
			}
			prep.setInt(1, key.getMatchSourceId());
			prep.setString(2, key.getAB());
			prep.setString(3, key.getGroupKey());
			// check explicitly for the next(), if not present, cause a FinderException!
			prep.executeQuery ();
			// Get the first resultset from the prepared statement here
			rs = prep.getResultSet();
			// The cursor is advanced here to detect a missing key. On success the set stays on the
			// first row, and a caller that calls next before reading would skip that row.
			if(!rs.next())
			{
				// Closing before the throw releases the result set, since no caller receives it on
				// this path.
				rs.close();
				throw new FinderException("Key not found");
			}
		}
		catch (SQLException e)
		{
			if (((Object) e instanceof JSQLException) == false)
			{
				Log.error(e.getMessage());
			}
			throw e;
		}
		finally
		{
			// We need to return the connection always
			provider.returnConnection(dbc);
		}
		// The caller owns the returned ResultSet and must close it, as findByPrimaryKey does.
		return rs;
    }

    public MatchDtaTotal getCachedObjectByPrimaryKey (MatchDtaTotalPK key)
		throws Exception
	{
		// With no cache configured every lookup is a miss, so findByPrimaryKey falls through to
		// the database.
		Cache cache = DBPersistenceManager.getCache();

		// There is no cache's available, so return 'null'
		if(cache == null) {
			return null;
		}
		// From the cache, retrieve the object specified by the PK
		Object o = cache.get(new String ("1348510325_" + dbd.getDBId() + "|" + key.getMatchSourceId() + "|" + key.getAB() + "|" + key.getGroupKey()));
		// The key string above joins the fixed numeric prefix, the DBData id and the three key
		// parts with "|". For a DBData id of 2 and key (7, "A", "G1") it is the prefix followed by
		// "2|7|A|G1". getBusinessObject builds the same shape from row values. The entry is cast
		// directly, so a non-MatchDtaTotal entry under this key fails with ClassCastException.
		return (MatchDtaTotal) o;
	}

	public ConnectionProvider getConnectionProvider () throws Exception
	{
		// Resolved on every call rather than stored, so each database method uses whatever
		// provider DBPersistenceManager currently returns for this DBData.
		return DBPersistenceManager.getConnectionProvider (dbd);
	}

	public PersistenceMetaData getPersistenceMetaData ()
	{
		// Returns the static metadata shared by all managers of this class, whatever their DBData.
		return pmd;
	}

    public int generalUpdate (String setClause, String whereClause)
        throws Exception
    {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try
		{
			// The SET and WHERE parts are joined into one string before translation. For setClause
			// "state=1" and whereClause "groupKey='G1'", QueryTranslator receives "state=1 WHERE
			// groupKey='G1'". Both clauses enter the statement as text, not as bound parameters,
			// so callers must pass valid object-query syntax.
			String update =
				"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + 
				" SET " + QueryTranslator.translateObjectQuery (
					setClause + " WHERE " + whereClause,
					pmd,
					provider);
			// Returns the driver's affected-row count. This method does not touch the cache, so
			// cached objects for the changed rows are not refreshed here.
			return dbc.executeUpdate (update);
		}
		catch (SQLException e)
		{
			// Unlike the key-based methods, every SQLException is logged here, JSQLException
			// included, before it is rethrown.
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			// We need to return the connection always
			provider.returnConnection(dbc);
		}
    }

    public int generalDelete (String whereClause)
        throws Exception
    {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try
		{
			// Only the WHERE clause goes through QueryTranslator, and a clause that matches every
			// row deletes the whole mapped table.
			String delete =
				"DELETE " +
				"FROM " + provider.getPrefix() + pmd.getTableName(provider) + 
				" WHERE " + QueryTranslator.translateObjectQuery (whereClause, pmd, provider);
			// As in generalUpdate, the cache is left untouched, so getCachedObjectByPrimaryKey and
			// findByPrimaryKey can still return objects whose rows were deleted here.
			return dbc.executeUpdate (delete);
		}
		catch (SQLException e)
		{
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			// We need to return the connection always
			provider.returnConnection(dbc);
		}
    }

    public MatchDtaTotal getFirstObject (Query q)
        throws Exception
    {
        // A null query becomes a default QueryFactory query. Unlike in the collection methods, it
        // is created without this manager or a row limit, since the limit is set to 1 below.
        if (q == null)
            q = QueryFactory.create();

        // The caller's limit is saved because setMaxObjects changes the passed Query itself. The
        // finally block restores it even when execution fails, so a shared query is not left
        // capped at one object.
        int prevMax = q.getMaxObjects();

        q.setMaxObjects(1);

        try
        {
            // Call type 0 is read back as a single MatchDtaTotal, the one-object member of the
            // codes used here: 0, -1, -2, -3, -4 and -5.
            return (MatchDtaTotal) ((QueryImplementation)q).execute(this, (short) 0);
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            q.setMaxObjects(prevMax);
        }
    }

	public Collection getCollection (Query q)
		throws Exception
	{
		// There's nothing given, so create an empty query
		// with max objects to return.
		if(q == null)
			q = QueryFactory.create(this, null, null, 1000);
			
		// The cast requires every Query passed in to be a QueryImplementation; any other Query
		// class fails here with ClassCastException.
		QueryImplementation queryImpl = (QueryImplementation) q;
        // Call type -1 is read back as a Collection. Each query method pairs its own code with its
        // own cast, so the two must change together.
        return (Collection)queryImpl.execute(this, (short) -1);
	}
	
	public ListIterator getListIterator (Query q)
		throws Exception
	{
		// There's nothing given, so create an empty query
		// with max objects to return.
		if(q == null)
			q = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) q;
        // Call type -2 is read back as a ListIterator.
        return (ListIterator)queryImpl.execute(this, (short) -2);
	}


	public Document getDocument (Query q)
		throws Exception
	{
		// There's nothing given, so create an empty query
		// with max objects to return.
		if(q == null)
			q = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) q;
        // Call type -3 is read back as a whole DOM Document.
        return (Document) queryImpl.execute(this, (short) -3);
	}

	public DocumentFragment getDocumentFragment (Query q)
		throws Exception
	{
		// There's nothing given, so create an empty query
		// with max objects to return.
		if(q == null)
			q = QueryFactory.create (this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) q;
        // Call type -4 is read back as a DocumentFragment.
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}


	public ArrayList getDocumentFragmentArrayList (Query q)
		throws Exception
	{
		// There's nothing given, so create an empty query
		// with max objects to return.
		if(q == null)
			q = QueryFactory.create (this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) q;
        // Call type -5 is read back as an ArrayList of fragments.
        return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/*
		Implementatie van de CALL_TYPE methodes.
	*/

	/**
	* Returns a Collection object containing result rows of the general query,
	* @param rs the resultset
	* @return the result
	*/
	protected Collection getCollection (ResultSet rs)
		throws Exception
	{
		// Reads from the current cursor position onward, so rows the caller has already consumed
		// are skipped, and an empty result gives an empty list. Each row goes through
		// getBusinessObject, so rows already in the cache come back as the cached instances.
		ArrayListImpl impl = new ArrayListImpl();

		while (rs.next())
		{
			impl.add(getBusinessObject(rs));
		}
		return (Collection)impl;
	}

	/**
	* Return a xml document with all tuples contained in the Resultset.
	*
	*/
	protected Document getDocument (ResultSet resultSet)
		throws Exception
	{
		// create a document, add the root element, and add the fieldNames text nodes to the root element.
		Document document = domImplementation.createDocument ("", "data", null);
		// Each row becomes one "matchdtatotal" child of the root "data" element; with no rows the
		// document holds only the empty root.
		Element root = document.getDocumentElement();
		// Fill the document
		collectResultElements (resultSet, root, getConnectionProvider());
		// return the document
		return document;
	}

	/**
	* Return a xml documentFragment with all tuples contained in the Resultset.
	*
	*/
	protected DocumentFragment getDocumentFragment (ResultSet resultSet)
		throws Exception
	{
		// We construct a 'Document' anyway because we do have to create nodes somehow
		Document document = domImplementation.createDocument ("", "data", null);
		// The fragment is owned by this document, which is never returned; DOM nodes can only be
		// created through an owner document.
		DocumentFragment documentFragment = document.createDocumentFragment();

		collectResultElements (resultSet, documentFragment, getConnectionProvider());

		return (DocumentFragment) documentFragment;
	}


	/**
	* This method returns the representation of the resultset as a ArrayList of XML documentfragments
	*/
	protected ArrayList getDocumentFragmentArrayList (ResultSet resultSet)
		throws Exception
	{
		// One provider and one owner document serve all rows. Each fragment gets exactly one
		// "matchdtatotal" element, so list index i holds the i-th row read.
		ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument ("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next())
		{
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement ("matchdtatotal"));
			addBOFieldsToElement(resultSet, rec, provider);
			((ArrayList)impl).add(documentFragment);
		}
		return (ArrayList) impl;
    }

	protected ListIterator getListIterator (ResultSet rs)
		throws Exception
	{
		// ListIterator.add inserts before the cursor and moves it past the new element, so after
		// the loop the cursor sits at the end. The pointer field is then reset to 0 before the
		// iterator is returned.
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next())
		{
			((ListIterator)impl).add(getBusinessObject(rs));
		}

		((ListIteratorImpl)impl).pointer = 0;
		return (ListIterator)impl;
	}

	/**
	* This method returns a specific MatchDtaTotal object, based upon the values of the current record.
	*
	*/
	protected Object getBusinessObject (ResultSet rs)
		throws Exception
	{
		// Try to get a hit from the cache
		Cache cache = DBPersistenceManager.getCache();
		// Without a cache, every row creates a new object and passes it to
		// DBPersistenceManager.cache.
		if (cache != null)
		{
			ConnectionProvider provider = getConnectionProvider();
			// Key columns are read with getObject and turned into text by string concatenation, in
			// the same shape as getCachedObjectByPrimaryKey. A row and a key lookup meet in the
			// cache only when the column values print the same as the key's int and strings.
			Object o = cache.get(new String ("1348510325_" + dbd.getDBId() + "|" +
				rs.getObject(pmd.getFieldName ("MatchSourceId", provider)) + "|" +
				rs.getObject(pmd.getFieldName ("AB", provider)) + "|" +
				rs.getObject(pmd.getFieldName ("GroupKey", provider))));
			if (o != null) {
				// The cached instance is returned as is. The row's other columns are not read, so
				// a cache hit ignores any newer values in this row.
				return o;
			}
		}
		// The cache did not contain the object, create a new business object
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject (ResultSet rs)
		throws Exception
	{
		// Reached only on a cache miss in getBusinessObject; callers receive whatever
		// DBPersistenceManager.cache returns for this new object.
		return new MatchDtaTotal_Impl(dbd, rs);
	}

	private void collectResultElements (ResultSet rs, Node root, ConnectionProvider provider)
		throws Exception
	{
		// New elements must belong to the document that owns root, so it is taken from root. That
		// lets root be either a document element or a fragment.
		Document doc = root.getOwnerDocument();

		// Consumes the rest of the ResultSet; on return the cursor is past the last row.
		while (rs.next())
		{
			// The element name is the same fixed "matchdtatotal" used by
			// getDocumentFragmentArrayList.
			Node rec = root.appendChild (doc.createElement ("matchdtatotal"));
			addBOFieldsToElement (rs, rec, provider);
		}
	}

	/**
	 * Static, so it needs no manager instance. It uses the shared metadata and the given provider
	 * and reads only the row the cursor is on.
	 */
	public static void addBOFieldsToElement (ResultSet rs, Node rec, ConnectionProvider provider)
		throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		// Every column follows the same rule: the child element is added only when the value is
		// non-null and not blank after trimming. A consumer therefore sees a missing element for
		// NULL, empty and all-space values alike. Text columns go into CDATA sections, while the
		// int key, decimals, Changed and State go into plain text nodes.
		if ((o = rs.getObject (pmd.getFieldName ("MatchSourceId", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("matchsourceid")).appendChild (
				doc.createTextNode (s));
		}

		// AB is trimmed before output, so a stored "A " appears as "A".
		if ((s = rs.getString (pmd.getFieldName ("AB", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("ab")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("GroupKey", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("groupkey")).appendChild (
				doc.createCDATASection (s));
		}

		// value01 through value15 repeat the same CDATA pattern, and each element name is the
		// logical column name in lower case.
		if ((s = rs.getString (pmd.getFieldName ("Value01", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value01")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value02", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value02")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value03", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value03")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value04", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value04")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value05", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value05")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value06", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value06")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value07", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value07")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value08", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value08")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value09", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value09")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value10", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value10")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value11", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value11")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value12", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value12")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value13", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value13")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value14", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value14")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("Value15", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("value15")).appendChild (
				doc.createCDATASection (s));
		}

		if ((s = rs.getString (pmd.getFieldName ("DocumentId", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("documentid")).appendChild (
				doc.createCDATASection (s));
		}

		// Decimal columns are read with getBigDecimal and printed with BigDecimal.toString, which
		// keeps the scale the driver returns; with a scale of 5, 12.5 prints as "12.50000".
		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtToMatch", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amttomatch")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtToMatchF", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amttomatchf")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtMatched", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtmatched")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtMatchedF", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtmatchedf")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtSettled", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtsettled")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtSettledF", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtsettledf")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtMatchable", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtmatchable")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtMatchableF", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtmatchablef")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtAccepted", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtaccepted")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtAcceptedF", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtacceptedf")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtAcceptedPrice", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtacceptedprice")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtAcceptedRate", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtacceptedrate")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtWrittenOff", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtwrittenoff")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("AmtWrittenOffF", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("amtwrittenofff")).appendChild (
				doc.createTextNode (s));
		}

		// Quantity columns use the same BigDecimal rendering as the amounts.
		if ((o = rs.getBigDecimal (pmd.getFieldName ("QtyToMatch", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("qtytomatch")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("QtyMatched", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("qtymatched")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getBigDecimal (pmd.getFieldName ("QtyMatchable", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("qtymatchable")).appendChild (
				doc.createTextNode (s));
		}

		// Currency is text, so it is wrapped in CDATA like the other string columns.
		if ((s = rs.getString (pmd.getFieldName ("Currency", provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild (doc.createElement ("currency")).appendChild (
				doc.createCDATASection (s));
		}

		// Changed and State are read with getObject, so their text is whatever the driver's object
		// prints, for example "true" for a Boolean or "3" for an Integer.
		if ((o = rs.getObject (pmd.getFieldName ("Changed", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("changed")).appendChild (
				doc.createTextNode (s));
		}

		if ((o = rs.getObject (pmd.getFieldName ("State", provider))) != null && (s = (String.valueOf(o).trim())).length() > 0)
		{
			rec.appendChild (doc.createElement ("state")).appendChild (
				doc.createTextNode (s));
		}

	}

	public ExecutableQuery getExecutableQuery()
	{
		// Creates a query bound to this manager and casts it to ExecutableQuery; the cast fails if
		// QueryFactory returns another type.
		return (ExecutableQuery) QueryFactory.create (this);
	}

	// static array containing the names of all the primary key fields.
	final static String keys[] = {
		"matchSourceId", 
		"aB", 
		"groupKey"
	};

/*
		- The next part contains the implementation for the meta data of this class
*/
	public String[] getKeyNames()
  	{
		// Returns the static array itself, so changing an element changes the key names for every
		// caller. The order matches the key parameter order in the prepared statements.
		return keys;
	}
		
	/**
	 * Entries 00 to 38 describe 39 attributes in a fixed order. getAttribute scans this array
	 * front to back, so an earlier entry wins if two share a name.
	 */
	final static AttributeMeta attributes[] = 
	{
/*00*/		new FieldMetaImpl("matchSourceId",
							  "Label.match-source-id",
							  "Label.match-source-id-short",
							  "Label.match-source-id-description",
							  "number",
							  int.class,
							  3,
							  0,
							  "0",
							  "false",
							  "false",
							  "true",
							  "",
							  true,
							  false, 
							  null, 
							  null
							  ),

/*01*/		new FieldMetaImpl("aB",
							  "Label.ab",
							  "Label.ab-short",
							  "Label.ab-description",
							  "text",
							  String.class,
							  1,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*02*/		new FieldMetaImpl("groupKey",
							  "Label.group-key",
							  "Label.group-key-short",
							  "Label.group-key-description",
							  "text",
							  String.class,
							  50,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*03*/		new FieldMetaImpl("value01",
							  "Label.value01",
							  "Label.value01-short",
							  "Label.value01-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*04*/		new FieldMetaImpl("value02",
							  "Label.value02",
							  "Label.value02-short",
							  "Label.value02-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*05*/		new FieldMetaImpl("value03",
							  "Label.value03",
							  "Label.value03-short",
							  "Label.value03-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*06*/		new FieldMetaImpl("value04",
							  "Label.value04",
							  "Label.value04-short",
							  "Label.value04-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*07*/		new FieldMetaImpl("value05",
							  "Label.value05",
							  "Label.value05-short",
							  "Label.value05-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*08*/		new FieldMetaImpl("value06",
							  "Label.value06",
							  "Label.value06-short",
							  "Label.value06-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*09*/		new FieldMetaImpl("value07",
							  "Label.value07",
							  "Label.value07-short",
							  "Label.value07-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*10*/		new FieldMetaImpl("value08",
							  "Label.value08",
							  "Label.value08-short",
							  "Label.value08-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*11*/		new FieldMetaImpl("value09",
							  "Label.value09",
							  "Label.value09-short",
							  "Label.value09-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*12*/		new FieldMetaImpl("value10",
							  "Label.value10",
							  "Label.value10-short",
							  "Label.value10-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*13*/		new FieldMetaImpl("value11",
							  "Label.value11",
							  "Label.value11-short",
							  "Label.value11-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*14*/		new FieldMetaImpl("value12",
							  "Label.value12",
							  "Label.value12-short",
							  "Label.value12-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*15*/		new FieldMetaImpl("value13",
							  "Label.value13",
							  "Label.value13-short",
							  "Label.value13-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*16*/		new FieldMetaImpl("value14",
							  "Label.value14",
							  "Label.value14-short",
							  "Label.value14-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*17*/		new FieldMetaImpl("value15",
							  "Label.value15",
							  "Label.value15-short",
							  "Label.value15-description",
							  "text",
							  String.class,
							  30,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*18*/		new FieldMetaImpl("documentId",
							  "Label.document-id",
							  "Label.document-id-short",
							  "Label.document-id-description",
							  "text",
							  String.class,
							  32,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*19*/		new FieldMetaImpl("amtToMatch",
							  "Label.amt-to-match",
							  "Label.amt-to-match-short",
							  "Label.amt-to-match-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*20*/		new FieldMetaImpl("amtToMatchF",
							  "Label.amt-to-matchf",
							  "Label.amt-to-matchf-short",
							  "Label.amt-to-matchf-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*21*/		new FieldMetaImpl("amtMatched",
							  "Label.amt-matched",
							  "Label.amt-matched-short",
							  "Label.amt-matched-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*22*/		new FieldMetaImpl("amtMatchedF",
							  "Label.amt-matchedf",
							  "Label.amt-matchedf-short",
							  "Label.amt-matchedf-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*23*/		new FieldMetaImpl("amtSettled",
							  "Label.amt-settled",
							  "Label.amt-settled-short",
							  "Label.amt-settled-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*24*/		new FieldMetaImpl("amtSettledF",
							  "Label.amt-settledf",
							  "Label.amt-settledf-short",
							  "Label.amt-settledf-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*25*/		new FieldMetaImpl("amtMatchable",
							  "Label.amt-matchable",
							  "Label.amt-matchable-short",
							  "Label.amt-matchable-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*26*/		new FieldMetaImpl("amtMatchableF",
							  "Label.amt-matchablef",
							  "Label.amt-matchablef-short",
							  "Label.amt-matchablef-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*27*/		new FieldMetaImpl("amtAccepted",
							  "Label.amt-accepted",
							  "Label.amt-accepted-short",
							  "Label.amt-accepted-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*28*/		new FieldMetaImpl("amtAcceptedF",
							  "Label.amt-acceptedf",
							  "Label.amt-acceptedf-short",
							  "Label.amt-acceptedf-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*29*/		new FieldMetaImpl("amtAcceptedPrice",
							  "Label.amt-accepted-price",
							  "Label.amt-accepted-price-short",
							  "Label.amt-accepted-price-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*30*/		new FieldMetaImpl("amtAcceptedRate",
							  "Label.amt-accepted-rate",
							  "Label.amt-accepted-rate-short",
							  "Label.amt-accepted-rate-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*31*/		new FieldMetaImpl("amtWrittenOff",
							  "Label.amt-written-off",
							  "Label.amt-written-off-short",
							  "Label.amt-written-off-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*32*/		new FieldMetaImpl("amtWrittenOffF",
							  "Label.amt-written-offf",
							  "Label.amt-written-offf-short",
							  "Label.amt-written-offf-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*33*/		new FieldMetaImpl("qtyToMatch",
							  "Label.qty-to-match",
							  "Label.qty-to-match-short",
							  "Label.qty-to-match-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*34*/		new FieldMetaImpl("qtyMatched",
							  "Label.qty-matched",
							  "Label.qty-matched-short",
							  "Label.qty-matched-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*35*/		new FieldMetaImpl("qtyMatchable",
							  "Label.qty-matchable",
							  "Label.qty-matchable-short",
							  "Label.qty-matchable-description",
							  "decimal",
							  BigDecimal.class,
							  15,
							  5,
							  "0.00",
							  "false",
							  "false",
							  "false",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*36*/		new FieldMetaImpl("currency",
							  "Label.currency",
							  "Label.currency-short",
							  "Label.currency-description",
							  "text",
							  String.class,
							  5,
							  0,
							  null,
							  "false",
							  "false",
							  "false",
							  "mixed",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*37*/		new FieldMetaImpl("changed",
							  "Label.changed",
							  "Label.changed-short",
							  "Label.changed-description",
							  "boolean",
							  boolean.class,
							  0,
							  0,
							  "false",
							  "false",
							  "false",
							  "",
							  "",
							  false,
							  false, 
							  null, 
							  null
							  ),

/*38*/		new FieldMetaImpl("state",
							  "Label.state",
							  "Label.state-short",
							  "Label.state-description",
							  "number",
							  int.class,
							  2,
							  0,
							  "0",
							  "false",
							  "false",
							  "false",
							  "",
							  true,
							  false, 
							  null, 
							  null
							  )
	};

	public AttributeMeta[] getAttributes()
  	{
		// Returns the static array itself, not a copy.
		return attributes;
	}

	public Class getClassType()
  	{
  		// The interface, not MatchDtaTotal_Impl, is reported as the class type.
  		return MatchDtaTotal.class;
	}
	public String getNameField()
  	{
		// getNameField and getDescriptionField both return groupKey.
		return "groupKey";
	}
	public String getDescriptionField()
  	{
		return "groupKey";
	}
	public String getTextKey()
  	{
		// Label keys follow the same Label.* pattern as the attribute metadata, with -short and
		// -description variants.
		return "Label.match-dta-total";
	}
	public String getTextKeyShort()
  	{
		return "Label.match-dta-total-short";
	}
	public String getTextKeyDescription()
  	{
		return "Label.match-dta-total-description";
	}

	public AttributeMeta getAttribute(String name)
	{
		// A null name returns null instead of throwing, as does any name that is not found.
		if ((attributes == null) || (name == null) )
		{
			return null;
		}
 		// Linear search with String.equals, so matching is exact and case-sensitive. The names in
 		// this array start in lower case, such as "amtToMatch", unlike the "AmtToMatch" form
 		// passed to pmd.getFieldName.
 		for (int i = 0; i < attributes.length; i++)
		{
			if ( name.equals(attributes[i].getName()))
			{
				return attributes[i];
			}
		}

		return null;
	}
}
