/*
 * Maps the rows of one table to StandaardFactuur objects for a given DBData and serves them in
 * several shapes. getInstance keeps one manager per DBData, and that DBData picks the connection
 * provider and forms part of the cache key. Key lookups try the shared DBPersistenceManager cache
 * first and only then run a prepared SELECT, while removal runs a prepared DELETE and then evicts
 * the cached object. Query-based getters hand a Query to QueryImplementation.execute with a short
 * code that fixes the result type, and addBOFieldsToElement renders one row as XML. Each method
 * that takes a connection calls getDBMapping before building SQL and returns the connection in a
 * finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurManager;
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
 * Manager for StandaardFactuur business objects of application verzorgingsgebied.
 */
public class StandaardFactuurManager_Impl extends BusinessObjectManager implements StandaardFactuurManager
{

// <editor-fold defaultstate="collapsed" desc=" Static Fields "> //GEN-BEGIN:variables
	/**
	 * Participating application of the BOM (Business Object Model).
	 */
    private static final String APPLICATION = "verzorgingsgebied";
    /**
     * Shared DOM factory. Each call to getDocument, getDocumentFragment or
     * getDocumentFragmentArrayList uses it to build a new document whose root element is "data",
     * so results never share a document.
     */
    static private DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    static private AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
    /**
     * Table and column metadata, shared by every manager instance whatever its DBData. It is
     * static so that the static addBOFieldsToElement can use it too. Logical names such as
     * "std_fNummer" are turned into real table and column names per provider by getTableName and
     * getFieldName.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataStandaardFactuur.getInstance();
    /**
     * One manager per DBData, keyed by the DBData object itself, so two DBData values that are
     * equal under equals and hashCode share a manager.
     */
    private static Hashtable instances = new Hashtable();
// </editor-fold>
    private DBData dbd;

    /** Creates new Manager Object for StandaardFactuur */
    private StandaardFactuurManager_Impl (DBData dbData) {
		// The constructor is private, so every instance comes from getInstance and is registered
		// in the instances map.
		dbd = dbData;
    }

    public static StandaardFactuurManager getInstance () {
		// Uses the default DBData of the "verzorgingsgebied" application and goes through the same
		// registry, so repeated calls return one shared manager.
		return StandaardFactuurManager_Impl.getInstance (DBData.getDefaultDBData (APPLICATION));
    }

    public static StandaardFactuurManager getInstance (DBData dbd) {
		// Rejected up front because Hashtable.get throws a NullPointerException for a null key,
		// which would give a less clear failure.
		if (dbd == null) throw new IllegalArgumentException ("Tried to instantiate a Manager it DBData = null!");
		// Lazy creation: the first call for a DBData builds the manager and stores it, and later
		// calls return that same instance.
		StandaardFactuurManager_Impl inst = (StandaardFactuurManager_Impl) instances.get (dbd);
		if (inst == null) {
		    inst = new StandaardFactuurManager_Impl (dbd);
		    instances.put (dbd, inst);
		}
		return inst;
    }
    
    /**
     * Returns the DBData this manager was created for. It fixes the connection provider and the DB
     * id used in cache keys.
     */
    public DBData getDBData () {
		return dbd;
    }

// <editor-fold defaultstate="collapsed" desc=" create... "> //GEN-BEGIN:create

    /**
	 * Creates an instance of StandaardFactuur using the StandaardFactuurDataBean
	 */
    public StandaardFactuur create (StandaardFactuurDataBean bean) throws Exception
    {
        // The bean's values go into a new StandaardFactuur_Impl tied to this manager's DBData, and
        // assureStorage runs before the object is returned. add does the same steps but returns
        // nothing.
        StandaardFactuur_Impl impl = new StandaardFactuur_Impl (dbd, bean);
        impl.assureStorage ();
        return impl;
    }
    /**
	 * Creates an instance of StandaardFactuur using the primary key Fields.
	 */
    public StandaardFactuur create (String _stdFNummer) throws Exception
    {
        // Only the key value is given, so the other fields keep whatever the StandaardFactuur_Impl
        // key constructor sets. findOrCreate relies on this overload when no row exists.
        StandaardFactuur_Impl obj = new StandaardFactuur_Impl (dbd, _stdFNummer);
        obj.assureStorage ();
        return obj;
    }

// </editor-fold>

// <editor-fold defaultstate="collapsed" desc=" getPK ">

    private String getPK (ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider ();
        provider.getDBMapping ();
        
        //If compound key (key on multiple columns) a (AttributeAccessor (Class attributeAccessor)) should be used!
        Object inst = rs.getString (pmd.getFieldName ("std_fNummer",provider));
        return (String) inst;
    }
// </editor-fold>    

// <editor-fold defaultstate="collapsed" desc=" find... "> //GEN-BEGIN:find0

    /**
	 * Finds an instance by PrimaryKey; when no instance exists,
	 * an instance will be created AND directly added to the DB.
	 */
    public StandaardFactuur findOrCreate (/*key field::*/String _stdFNummer) throws Exception
	{
        // Returns a cached or stored instance when one exists. Only a FinderException, which
        // getResultSet throws when the key matches no row, leads to create. Any other failure
        // propagates unchanged.
        StandaardFactuur obj;		
        try {
            obj = findByPrimaryKey (_stdFNummer);
        } catch (FinderException e) {
            obj = create (_stdFNummer);
        }
        return obj;
    }
    /**
	 * Basic add method for StandaardFactuur
	 */
	public void add(StandaardFactuurDataBean inst) throws Exception
	{
		// Same path as create(bean), but the new object is not returned to the caller.
		StandaardFactuur_Impl impl = new StandaardFactuur_Impl(dbd, inst);
        impl.assureStorage ();
	}
// </editor-fold>
	
// <editor-fold defaultstate="collapsed" desc=" remove... "> //GEN-BEGIN:remove

    /**
	 * Remove method for the StandaardFactuur instances using the key fields
	 */
    public void removeByPrimaryKey (String _stdFNummer) throws Exception
	{
        // Resolves the provider and its mapping first, because the table and column names in the
        // DELETE statement come from pmd through this provider.
        ConnectionProvider provider = getConnectionProvider ();
        provider.getDBMapping ();
        // The cached object is looked up before deleting for two reasons: an AtomicDBTransaction
        // gets it when handing out the update connection, and it is evicted from the cache once
        // the row is gone. It is null when the key is not cached or caching is off.
        StandaardFactuur cachedObject = getCachedObjectByPrimaryKey (_stdFNummer);
        DBConnection dbc;
        // Inside an atomic transaction the delete must run on the transaction's update connection;
        // otherwise a plain pooled connection is used.
        if (provider instanceof AtomicDBTransaction) {
	        dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate ((BusinessObject_Impl) cachedObject);
        } else {
        	dbc = provider.getConnection ();
		}
		// The statement key names a prepared statement held by the connection. The one-argument
		// lookup returns null when it has not been prepared yet, and the two-argument form then
		// prepares it from the SQL text under that key.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement (pskey);
			if (prep == null) {
				// Builds "DELETE FROM <prefix><table> WHERE <key column>=?", with the single key
				// value bound as parameter 1.
				prep = dbc.getPreparedStatement (pskey, " DELETE FROM " + provider.getPrefix () + pmd.getTableName (provider)
						+ " WHERE "+pmd.getFieldName ("std_fNummer",provider)+"=?");
			}
			prep.setString (1, (String) _stdFNummer);
			int x = prep.executeUpdate ();
			// Zero affected rows means no row had this key, so a RemoveException is thrown before
			// eviction and any cached object stays in the cache.
			if (x == 0) throw new RemoveException ("Key not found");
		    if (cachedObject != null) {
		    	// Eviction happens only after a delete that removed at least one row, so the cache
		    	// never drops an object whose row still exists because of a failed delete.
		    	DBPersistenceManager.removeFromCache (cachedObject);
		    }
		} catch (SQLException e) {
			// Exceptions that are also JSQLException instances are rethrown without logging here;
			// any other SQLException is logged first and then rethrown.
			if (!((Object) e instanceof JSQLException)) Log.error (e.getMessage ());
			throw e;
		} finally {
            // The connection is handed back on every path, including the RemoveException for a
            // missing key.
            provider.returnConnection (dbc);
        }
    }
	/**
	 * Retrieve method for StandaardFactuur instances using the key fields
	 */
    public StandaardFactuur findByPrimaryKey (	/*key field::*/String _stdFNummer) throws Exception
	{
        // A cache hit returns at once without touching the database, so a cached object is
        // returned even if its row has since been changed by other means.
        StandaardFactuur obj = getCachedObjectByPrimaryKey (_stdFNummer);
        if (obj != null) return obj;
        ResultSet rs = null;
        try {
			// getResultSet leaves the result set positioned on the matching row, or throws
			// FinderException when there is none.
			rs = getResultSet (_stdFNummer);
            // getBusinessObject reads the current row, checks the cache again under that row's key
            // value, and otherwise builds and caches a new instance.
            return (StandaardFactuur) getBusinessObject (rs);
        } finally {
            // The result set is always closed. A failure while closing is only logged, so it
            // cannot replace the returned object or the original exception.
            if (rs != null) try {
                rs.close ();
            } catch (Exception e) {
				Log.error (e.getMessage ());
            }
        }
    }
    public ResultSet getResultSet (	/*key field::*/String _stdFNummer) throws Exception
    {
        ResultSet rs = null;
		// Uses a statement key different from removeByPrimaryKey, so the SELECT and the DELETE are
		// prepared and held separately on the same connection.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur.findByPrimaryKey1";
        Object inst = null;
        ConnectionProvider provider = getConnectionProvider ();
        provider.getDBMapping ();
        // A plain connection is used even inside an atomic transaction, because this is a read.
        DBConnection dbc = provider.getConnection ();
		try{
			PreparedStatement prep = dbc.getPreparedStatement (pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement (pskey, " SELECT *  FROM " + provider.getPrefix () + pmd.getTableName(provider)
						+ " WHERE "+pmd.getFieldName ("std_fNummer",provider)+"=?");
			}
			prep.setString (1, _stdFNummer);
			// The query is executed and its result set is then fetched from the statement, not
			// taken from the return value of executeQuery.
			prep.executeQuery ();
			rs = prep.getResultSet ();
			// next() moves to the first row, which callers read directly. An empty result is
			// closed and reported as FinderException("Key not found"); for example, key "F100"
			// with no such row ends here.
			if (!rs.next ()) { rs.close(); throw new FinderException ("Key not found"); }
			
		} catch (SQLException e) {
			if (!((Object) e instanceof JSQLException)) Log.error (e.getMessage ());
			throw e;
		} finally {
            // The connection goes back to the provider on every path, whether a row was found, the
            // key was missing or the SQL failed.
            provider.returnConnection (dbc);
        }
        // Method ends here, Resultset is forwarded at the first record.
        return rs;
    }
    /**
	 * Checks if a cached object is present when managing cache.
	 */
    public StandaardFactuur getCachedObjectByPrimaryKey (String _stdFNummer) throws Exception
    {
		// A null cache means caching is off. Returning null then makes findByPrimaryKey and
		// removeByPrimaryKey fall back to the database.
		Cache cache = DBPersistenceManager.getCache ();
		if (cache == null) return null;
		// Key layout must stay identical to getBusinessObject. The DB id and the number are
		// joined with a "|", so ids 1 and 12 with numbers "2F" and "F" give "...1|2F" and
		// "...12|F"; keep that in mind when changing either part.
		Object o =  cache.get (new String ("1302842847_"+dbd.getDBId()+ "|" +_stdFNummer));
		// A miss returns null. Whatever is stored under this key is returned as a
		// StandaardFactuur.
		return (StandaardFactuur) o;
    }
// </editor-fold>
    
    public ConnectionProvider getConnectionProvider() throws Exception
	{
		// The provider is looked up on each call, not stored, so every operation uses whatever
		// provider DBPersistenceManager currently holds for this DBData.
		return DBPersistenceManager.getConnectionProvider (dbd);
    }
/** Returns persistence meta data for BusinessObject */
	public PersistenceMetaData getPersistenceMetaData()
	{
		// The same static metadata object is returned for every DBData.
		return pmd;
	}
	
// <editor-fold defaultstate="collapsed" desc=" generalUpdate... "> //GEN-BEGIN:executeQuery

	/**
	 * Update of fields, see Vegas.
	 */
	public int generalUpdate (String setClause, String whereClause) throws Exception
	{
		// The mapping is loaded before building the statement so that pmd can resolve the table
		// name for this provider.
		ConnectionProvider provider = getConnectionProvider ();
		provider.getDBMapping ();
		DBConnection dbc = provider.getConnection ();
		try {
			// Only the text after SET is translated: setClause and whereClause are joined with "
			// WHERE " and passed to QueryTranslator.translateObjectQuery as one string. For
			// setClause "a=1" and whereClause "b=2", the translator receives "a=1 WHERE b=2" and
			// its result follows "UPDATE <prefix><table> SET ".
			String update = "UPDATE " + provider.getPrefix () + pmd.getTableName (provider)
					+ " SET " +	QueryTranslator.translateObjectQuery (setClause + " WHERE " + whereClause, pmd, provider);
			// The statement runs as plain SQL, not as a prepared statement, and the int from
			// executeUpdate is returned to the caller.
			return dbc.executeUpdate (update);
		} catch (SQLException e) {
			// Unlike the key-based methods, every SQLException here is logged before it is
			// rethrown.
			Log.error (e.getMessage ());
			throw e;
		} finally {
			// The connection is returned even when translation or execution fails.
			provider.returnConnection (dbc);
		}
	}
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="generalDelete... ">
	/**
	 * Delete of records, see Vegas.
	 */
	public int generalDelete (String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider ();
		provider.getDBMapping ();
		DBConnection dbc = provider.getConnection ();
		try {
			// Only whereClause is translated. The result is appended after "DELETE FROM
			// <prefix><table> WHERE ".
			String delete = "DELETE FROM " + provider.getPrefix () + pmd.getTableName (provider)
					+ " WHERE " + QueryTranslator.translateObjectQuery (whereClause, pmd, provider);
			// The delete runs as plain SQL and does not touch the cache, so objects whose rows it
			// removes stay cached.
			return dbc.executeUpdate (delete);
		} catch (SQLException e) {
			Log.error (e.getMessage ());
			throw e;
		} finally {
			// The connection is returned on every path.
			provider.returnConnection (dbc);
		}
	}
// </editor-fold>
	
// <editor-fold defaultstate="collapsed" desc="getFirstObject... "> //GEN-BEGIN:getter
	
	public StandaardFactuur getFirstObject (Query query) throws Exception
	{
        // A null query is replaced by a fresh query from the no-argument factory, unlike the other
        // getters, which use the manager-bound factory with 1000.
        if (query == null) query = QueryFactory.create ();
		// The caller's limit is saved and temporarily set to 1, so at most one object is fetched.
		// The finally block restores the saved value, so a reused query keeps its own limit
		// afterwards.
		int prevMax = query.getMaxObjects ();
		query.setMaxObjects (1);
        try {
            // The short code passed to execute selects the result type that the cast expects: 0 a
            // single object, -1 a Collection, -2 a ListIterator, -3 a Document, -4 a
            // DocumentFragment and -5 an ArrayList.
            return (StandaardFactuur)((QueryImplementation) query).execute (this, (short) 0);
        }
        catch (Exception e) {
            throw e;
        }
        finally {
        	query.setMaxObjects (prevMax);
        }
	}

	public Collection getCollection (Query query) throws Exception
	{
		Object o = query;
		// With no query, a default is built by QueryFactory for this manager with two null
		// arguments and 1000. getListIterator, getDocument, getDocumentFragment and
		// getDocumentFragmentArrayList build the same default.
		if (o==null) o = QueryFactory.create (this, null, null, 1000);
		return (Collection) ((QueryImplementation) o).execute (this, (short) -1);
	}

	public ListIterator getListIterator (Query query) throws Exception
	{
		Object o = query;
		if (o==null) o = QueryFactory.create (this, null, null, 1000);
		// Code -2 makes execute return a ListIterator, which the cast relies on.
		return (ListIterator) ((QueryImplementation) o).execute (this, (short) -2);
	}
     
	public Document getDocument(Query query) throws Exception {

		Object o = query;
		if (o==null) o = QueryFactory.create (this, null, null, 1000);
		// Code -3 asks for a whole DOM Document.
		return (Document) ((QueryImplementation) o).execute (this, (short) -3);
    }

	public DocumentFragment getDocumentFragment(Query query) throws Exception {

		Object o = query;
		if (o==null) o = QueryFactory.create (this, null, null, 1000);
		// Code -4 asks for a DocumentFragment in place of a Document.
		return (DocumentFragment)((QueryImplementation) o).execute (this, (short) -4);
    }

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {

		Object o = query;
		if (o==null) o = QueryFactory.create (this, null, null, 1000);
		// Code -5 asks for an ArrayList of per-row fragments.
		return (ArrayList)((QueryImplementation) o).execute (this, (short) -5);
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc=" getters... "> //GEN-BEGIN:setter
    /**
	 * Builds a collection of business objects from the result set.
	 */
	protected Collection getCollection (ResultSet rs) throws Exception
	{
		// The loop starts with next(), so the result set must be positioned before its first row,
		// or that row is skipped. Every row goes through getBusinessObject, so a row whose key is
		// already cached yields the cached instance.
		ArrayList list = new ArrayListImpl ();
		while (rs.next ()) {
			list.add (getBusinessObject (rs));
		}
		return list;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception
	{
        // Creates a document with an empty namespace, a "data" root element and no doctype. Each
        // row becomes one "standaardfactuur" element under that root.
        Document document = domImplementation.createDocument ("", "data", null);
        Element root = document.getDocumentElement();
		collectResultElements (resultSet, root, getConnectionProvider ());
        return document;
    }

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		// A fragment needs an owner document to create nodes. Rows are attached only to the
		// fragment, so the document's own "data" root stays empty.
		Document document = domImplementation.createDocument ("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements (resultSet, documentFragment, getConnectionProvider ());
        return documentFragment;
    }

	protected ArrayList getDocumentFragmentArrayList (ResultSet resultSet) throws Exception
	{
		// The provider is fetched once and reused for every row. All fragments share one owner
		// document but are separate list entries, each holding a single "standaardfactuur"
		// element.
		ConnectionProvider provider = getConnectionProvider ();
		Document document = domImplementation.createDocument ("", "data", null);
        ArrayList arraylist = new ArrayListImpl ();
		while (resultSet.next ()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild (document.createElement ("standaardfactuur"));
            addBOFieldsToElement (resultSet, rec, provider);
            arraylist.add (documentFragment);
        }
        return arraylist;
    }

	protected ListIterator getListIterator (ResultSet rs) throws Exception
	{
		// add() on the iterator moves its pointer forward, so after the loop the pointer is set
		// back to 0, making the first next() return the first row. An empty result gives an empty
		// iterator.
		ListIterator la = new ListIteratorImpl ();
		while (rs.next ()) {
			la.add (getBusinessObject (rs));
		}
		((ListIteratorImpl) la).pointer = 0;
		return la;
	}
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="manage... "> //GEN-BEGIN:manager
	protected Object getBusinessObject (ResultSet rs) throws Exception
	{
		// With a cache, the key column of the current row is read first and the cache key is built
		// from it. On a hit, the existing instance is returned and the row's other columns are not
		// read.
		Cache cache = DBPersistenceManager.getCache ();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider ();
			// The cache key is the fixed prefix, the DB id, "|" and the key column value, and it
			// has to match the key built in getCachedObjectByPrimaryKey or rows loaded here will
			// never be found by key lookups. With DB id 3 and key "F100", both produce
			// "1302842847_3|F100".
			Object bo = cache.get (new String ("1302842847_"+dbd.getDBId()+ "|" +rs.getObject (pmd.getFieldName ("std_fNummer", provider))));
			if (bo != null) return bo;
		}
		// On a miss, or when caching is off, a new instance is built from the current row and
		// passed through DBPersistenceManager.cache, whose result is returned.
		return DBPersistenceManager.cache (createBusinessObject(rs));
	}
    private Object createBusinessObject (ResultSet rs) throws Exception
    {
		// The constructor reads the current row of the result set, so the caller must have moved
		// it onto a row first.
		return new StandaardFactuur_Impl (dbd, rs);
    }
	private void collectResultElements (ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
    	// Elements are created through the root's owner document, because DOM does not allow nodes
    	// from another document to be appended. The root may be the "data" element or a fragment.
    	Document doc = root.getOwnerDocument ();
    	while (rs.next ()) {
            Node rec = root.appendChild (doc.createElement ("standaardfactuur"));
            addBOFieldsToElement (rs, rec, provider);
        }
    }
    /**
	 * Appends every non-empty field of the current row as a child element.
	 */
	public static void addBOFieldsToElement (ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
        // The mapping is loaded before the many getFieldName calls below. Columns are read by
        // their pmd names, and the element names are those names in lower case.
        provider.getDBMapping ();
        Document doc = rec.getOwnerDocument ();
        Object o = null;
        String s = null;
		// The rules for each column: a null, empty or all-whitespace value produces no element, so
		// a missing element means null or blank. Values read with getString are trimmed and stored
		// as CDATA sections, so any characters they contain stay literal.
		if ((s = rs.getString(pmd.getFieldName("std_fPrestatie", provider))) != null && (s = s.trim()).length() > 0 ) {
			rec.appendChild(doc.createElement("std_fprestatie")).appendChild(doc.createCDATASection(s));
		}
		
		// Columns read with getObject or getBigDecimal are turned into text with String.valueOf,
		// trimmed, and stored as text nodes, not CDATA.
		if (( o = rs.getObject(pmd.getFieldName("std_fTotaalFaktuurBdr_", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_ftotaalfaktuurbdr_")).appendChild(doc.createTextNode(s));
		}
		
		// Columns appear in the same sequence as in the attributes array, so the child element
		// order is fixed by this method.
		if ((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
		}
		
		if (( o = rs.getObject(pmd.getFieldName("std_fVervalDatum", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fvervaldatum")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fStatistiek3", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fstatistiek3")).appendChild(doc.createCDATASection(s));
		}
		
		// Hyphens in a pmd name carry over into the element name, for example
		// "std_fBedragG-rekening" becomes "std_fbedragg-rekening".
		if ((o = rs.getObject(pmd.getFieldName("std_fBedragG-rekening", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fbedragg-rekening")).appendChild(doc.createTextNode(s));
		}
		
		if ((o = rs.getObject(pmd.getFieldName("std_fKrediettermijn", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fkrediettermijn")).appendChild(doc.createTextNode(s));
		}
		
		// getBigDecimal keeps the column's scale in the text, so a stored value of 12.50 becomes
		// "12.50", not "12.5".
		if (( o = rs.getBigDecimal(pmd.getFieldName("std_fBetalingskort_Pct", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fbetalingskort_pct")).appendChild(doc.createTextNode(s));
		}
		
		if ((o = rs.getObject(pmd.getFieldName("std_fAfw_G-rek_relBGVN", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fafw_g-rek_relbgvn")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fKombinatiekode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fkombinatiekode")).appendChild(doc.createCDATASection(s));
		}
		
		// Trimming happens before the length check, so " J " is written as "J", and a value of
		// three spaces adds no element.
		if ((s = rs.getString(pmd.getFieldName("std_fHistorieBewarenJ_N", provider))) != null && (s = s.trim()).length() > 0 ) {
			rec.appendChild(doc.createElement("std_fhistoriebewarenj_n")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fVerzendcode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fverzendcode")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fMedewerker", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fmedewerker")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fBankkode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fbankkode")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fToer_Betalingskort", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_ftoer_betalingskort")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fHerkomst", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fherkomst")).appendChild(doc.createCDATASection(s));
		}
		
		// The second decimal column follows the same rule: the value's own string form is written
		// unchanged.
		if ((o = rs.getBigDecimal(pmd.getFieldName("std_fFakt_Perc_2G-rek", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_ffakt_perc_2g-rek")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fToerekeningFak_krt", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_ftoerekeningfak_krt")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fBoekjaar", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fboekjaar")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fEl_factuurAfdr_", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fel_factuurafdr_")).appendChild(doc.createCDATASection(s));
		}
		
		// An int-typed column is written with String.valueOf, so 0 gives "0". Zero is therefore
		// not treated as blank and still produces an element.
		if ((o = rs.getObject(pmd.getFieldName("std_fHoogsteFaktuurRgl", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fhoogstefaktuurrgl")).appendChild(doc.createTextNode(s));
		}
		
		if ((o = rs.getBigDecimal(pmd.getFieldName("std_fPct_G-rekening", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fpct_g-rekening")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fAktiviteit", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_faktiviteit")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fBlokkeerAanmaning", provider))) != null && (s = s.trim()).length() > 0 ) {
			rec.appendChild(doc.createElement("std_fblokkeeraanmaning")).appendChild(doc.createCDATASection(s));
		}
		
		// The key column is written like any other text column, so a row whose key is null or
		// blank gives an element without "std_fnummer".
		if ((s = rs.getString(pmd.getFieldName("std_fNummer", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fnummer")).appendChild(doc.createCDATASection(s));
		}
		
		if (( o = rs.getObject(pmd.getFieldName("std_fAfw_Rel_BGVolgnr", provider))) != null && (s = String.valueOf(o).trim()).length() > 0 ) {
			rec.appendChild(doc.createElement("std_fafw_rel_bgvolgnr")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fFactuurcode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_ffactuurcode")).appendChild(doc.createCDATASection(s));
		}
		
		// Numeric columns with a value of 0 still get an element, since only null and empty text
		// are skipped.
		if ((o = rs.getObject(pmd.getFieldName("std_fPeriode", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fperiode")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fBedragIncl_BTWJn", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fbedragincl_btwjn")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fExternFact_nummer", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fexternfact_nummer")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fTermijnfaktuurJ_n", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_ftermijnfaktuurj_n")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fReferentieOmschr_", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_freferentieomschr_")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fRekening", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frekening")).appendChild(doc.createCDATASection(s));
		}
		
		if ((o = rs.getObject(pmd.getFieldName("std_fGoederenBedrag", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fgoederenbedrag")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fKorrektiekodeD_C", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fkorrektiekoded_c")).appendChild(doc.createCDATASection(s));
		}
		
		// Columns whose metadata type is "number" are written as the value String.valueOf prints,
		// with no date or time formatting.
		if ((o = rs.getObject(pmd.getFieldName("tim_Datum", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fVerzendomschrijving", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fverzendomschrijving")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fKostendrager", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fkostendrager")).appendChild(doc.createCDATASection(s));
		}
		
		if ((o = rs.getObject(pmd.getFieldName("std_fFin_mut_Bedrag", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_ffin_mut_bedrag")).appendChild(doc.createTextNode(s));
		}
		
		// The same numeric rule applies here: whatever getObject returns is written as its
		// String.valueOf form.
		if ((o = rs.getObject(pmd.getFieldName("std_fDatum", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fdatum")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fBlokkeringskode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fblokkeringskode")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fKostenplaats", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fkostenplaats")).appendChild(doc.createCDATASection(s));
		}
		
		// Its pmd name has no "std_f" prefix, so its element is named "periodegroepcode".
		if ((s = rs.getString(pmd.getFieldName("periodegroepCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("periodegroepcode")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fValuta", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fvaluta")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fHoofdproject", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fhoofdproject")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fBtwSoort", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fbtwsoort")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fStamkode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fstamkode")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fDebiteurnummer", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fdebiteurnummer")).appendChild(doc.createCDATASection(s));
		}
		
		// Read with getObject like the other "number" columns, so the element text depends on the
		// Java type the JDBC driver returns for this column.
		if ((o = rs.getObject(pmd.getFieldName("std_fBurgerservicenr_", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fburgerservicenr_")).appendChild(doc.createTextNode(s));
		}
		
		if ((o = rs.getObject(pmd.getFieldName("std_fKoersdatum", provider))) != null && (s =	String.valueOf(o).trim ()).length () > 0) {
			rec.appendChild(doc.createElement("std_fkoersdatum")).appendChild(doc.createTextNode(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fVerzamelenJ_n", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fverzamelenj_n")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fBlokkeerAuto_bet", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fblokkeerauto_bet")).appendChild(doc.createCDATASection(s));
		}
		
		// A text column: trimmed and written as CDATA under "standaardsluittxtcode".
		if ((s = rs.getString(pmd.getFieldName("standaardSluittxtCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("standaardsluittxtcode")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fBankkodeG-rekening", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fbankkodeg-rekening")).appendChild(doc.createCDATASection(s));
		}
		
		if ((s = rs.getString(pmd.getFieldName("std_fWerksoort", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fwerksoort")).appendChild(doc.createCDATASection(s));
		}
		
		// The last column in the sequence. Nothing else is added after it, and rec is returned to
		// the caller with only the elements that passed the checks.
		if ((s = rs.getString(pmd.getFieldName("std_fSubproject", provider))) != null && (s = s.trim()).length() > 0 ) {
			rec.appendChild(doc.createElement("std_fsubproject")).appendChild(doc.createCDATASection(s));
		}
	}
// </editor-fold>


// <editor-fold defaultstate="collapsed" desc="BusinessObject interface... ">
	public ExecutableQuery getExecutableQuery() {
		// Each call returns a new query bound to this manager, so callers do not share query
		// state.
		return QueryFactory.create (this);
    }

	/**
	 * The single key attribute, named the way the attributes array names it. The SQL paths refer
	 * to the same column as "std_fNummer" through pmd.
	 */
	static final String[] keys = {"stdFNummer"};
	/**
	 * Returns an array containing all key attributes,
	 * in correct order.
	 */
	public String[] getKeyNames() {
		// The static array itself is returned, so a caller that changes its contents changes them
		// for every manager.
		return keys;
    }
	/**
	 * Every entry repeats its attribute name in the first four arguments, with "-short" and
	 * "-long" suffixes on the third and fourth, then a type word and a Java class. "text" entries
	 * use String.class, "number" entries int or long, and "decimal" entries BigDecimal. The order
	 * matches addBOFieldsToElement.
	 */
	static final AttributeMeta[] attributes = {
			new FieldMetaImpl ("stdFPrestatie","stdFPrestatie","stdFPrestatie-short","stdFPrestatie-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFTotaalFaktuurBdr","stdFTotaalFaktuurBdr","stdFTotaalFaktuurBdr-short","stdFTotaalFaktuurBdr-long","number",long.class, 15,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("timTijd","timTijd","timTijd-short","timTijd-long","number",int.class, 6,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFVervalDatum","stdFVervalDatum","stdFVervalDatum-short","stdFVervalDatum-long","number",int.class, 7,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFStatistiek3","stdFStatistiek3","stdFStatistiek3-short","stdFStatistiek3-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBedragGRekening","stdFBedragGRekening","stdFBedragGRekening-short","stdFBedragGRekening-long","number",long.class, 15,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFKrediettermijn","stdFKrediettermijn","stdFKrediettermijn-short","stdFKrediettermijn-long","number",int.class, 3,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBetalingskortPct","stdFBetalingskortPct","stdFBetalingskortPct-short","stdFBetalingskortPct-long","decimal",BigDecimal.class, 5,2,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFAfwGRekRelBGVN","stdFAfwGRekRelBGVN","stdFAfwGRekRelBGVN-short","stdFAfwGRekRelBGVN-long","number",int.class, 2,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("timGebruiker","timGebruiker","timGebruiker-short","timGebruiker-long","text",String.class, 10,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFKombinatiekode","stdFKombinatiekode","stdFKombinatiekode-short","stdFKombinatiekode-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFHistorieBewarenJN","stdFHistorieBewarenJN","stdFHistorieBewarenJN-short","stdFHistorieBewarenJN-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFVerzendcode","stdFVerzendcode","stdFVerzendcode-short","stdFVerzendcode-long","text",String.class, 6,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFMedewerker","stdFMedewerker","stdFMedewerker-short","stdFMedewerker-long","text",String.class, 8,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBankkode","stdFBankkode","stdFBankkode-short","stdFBankkode-long","text",String.class, 4,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFToerBetalingskort","stdFToerBetalingskort","stdFToerBetalingskort-short","stdFToerBetalingskort-long","text",String.class, 6,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFHerkomst","stdFHerkomst","stdFHerkomst-short","stdFHerkomst-long","text",String.class, 3,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFFaktPerc2GRek","stdFFaktPerc2GRek","stdFFaktPerc2GRek-short","stdFFaktPerc2GRek-long","decimal",BigDecimal.class, 5,2,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFToerekeningFakKrt","stdFToerekeningFakKrt","stdFToerekeningFakKrt-short","stdFToerekeningFakKrt-long","text",String.class, 6,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBoekjaar","stdFBoekjaar","stdFBoekjaar-short","stdFBoekjaar-long","text",String.class, 4,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFElFactuurAfdr","stdFElFactuurAfdr","stdFElFactuurAfdr-short","stdFElFactuurAfdr-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFHoogsteFaktuurRgl","stdFHoogsteFaktuurRgl","stdFHoogsteFaktuurRgl-short","stdFHoogsteFaktuurRgl-long","number",int.class, 5,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFPctGRekening","stdFPctGRekening","stdFPctGRekening-short","stdFPctGRekening-long","decimal",BigDecimal.class, 5,2,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFAktiviteit","stdFAktiviteit","stdFAktiviteit-short","stdFAktiviteit-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBlokkeerAanmaning","stdFBlokkeerAanmaning","stdFBlokkeerAanmaning-short","stdFBlokkeerAanmaning-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFNummer","stdFNummer","stdFNummer-short","stdFNummer-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFAfwRelBGVolgnr","stdFAfwRelBGVolgnr","stdFAfwRelBGVolgnr-short","stdFAfwRelBGVolgnr-long","number",int.class, 2,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("timWerkstation","timWerkstation","timWerkstation-short","timWerkstation-long","text",String.class, 10,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFFactuurcode","stdFFactuurcode","stdFFactuurcode-short","stdFFactuurcode-long","text",String.class, 5,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFPeriode","stdFPeriode","stdFPeriode-short","stdFPeriode-long","number",int.class, 2,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBedragInclBTWJn","stdFBedragInclBTWJn","stdFBedragInclBTWJn-short","stdFBedragInclBTWJn-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFExternFactNummer","stdFExternFactNummer","stdFExternFactNummer-short","stdFExternFactNummer-long","text",String.class, 20,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFTermijnfaktuurJN","stdFTermijnfaktuurJN","stdFTermijnfaktuurJN-short","stdFTermijnfaktuurJN-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFReferentieOmschr","stdFReferentieOmschr","stdFReferentieOmschr-short","stdFReferentieOmschr-long","text",String.class, 30,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFRekening","stdFRekening","stdFRekening-short","stdFRekening-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFGoederenBedrag","stdFGoederenBedrag","stdFGoederenBedrag-short","stdFGoederenBedrag-long","number",long.class, 15,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFKorrektiekodeDC","stdFKorrektiekodeDC","stdFKorrektiekodeDC-short","stdFKorrektiekodeDC-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("timDatum","timDatum","timDatum-short","timDatum-long","number",int.class, 7,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFVerzendomschrijving","stdFVerzendomschrijving","stdFVerzendomschrijving-short","stdFVerzendomschrijving-long","text",String.class, 30,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFKostendrager","stdFKostendrager","stdFKostendrager-short","stdFKostendrager-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFFinMutBedrag","stdFFinMutBedrag","stdFFinMutBedrag-short","stdFFinMutBedrag-long","number",long.class, 15,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFDatum","stdFDatum","stdFDatum-short","stdFDatum-long","number",int.class, 7,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBlokkeringskode","stdFBlokkeringskode","stdFBlokkeringskode-short","stdFBlokkeringskode-long","text",String.class, 4,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFKostenplaats","stdFKostenplaats","stdFKostenplaats-short","stdFKostenplaats-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("periodegroepCode","periodegroepCode","periodegroepCode-short","periodegroepCode-long","text",String.class, 6,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFValuta","stdFValuta","stdFValuta-short","stdFValuta-long","text",String.class, 4,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFHoofdproject","stdFHoofdproject","stdFHoofdproject-short","stdFHoofdproject-long","text",String.class, 14,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBtwSoort","stdFBtwSoort","stdFBtwSoort-short","stdFBtwSoort-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFStamkode","stdFStamkode","stdFStamkode-short","stdFStamkode-long","text",String.class, 2,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFDebiteurnummer","stdFDebiteurnummer","stdFDebiteurnummer-short","stdFDebiteurnummer-long","text",String.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBurgerservicenr","stdFBurgerservicenr","stdFBurgerservicenr-short","stdFBurgerservicenr-long","number",int.class, 9,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFKoersdatum","stdFKoersdatum","stdFKoersdatum-short","stdFKoersdatum-long","number",int.class, 7,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFVerzamelenJN","stdFVerzamelenJN","stdFVerzamelenJN-short","stdFVerzamelenJN-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBlokkeerAutoBet","stdFBlokkeerAutoBet","stdFBlokkeerAutoBet-short","stdFBlokkeerAutoBet-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("standaardSluittxtCode","standaardSluittxtCode","standaardSluittxtCode-short","standaardSluittxtCode-long","text",String.class, 6,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFBankkodeGRekening","stdFBankkodeGRekening","stdFBankkodeGRekening-short","stdFBankkodeGRekening-long","text",String.class, 4,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFWerksoort","stdFWerksoort","stdFWerksoort-short","stdFWerksoort-long","text",String.class, 8,0,null,"false","false","false","mixed",false,false,null,null),
			new FieldMetaImpl ("stdFSubproject","stdFSubproject","stdFSubproject-short","stdFSubproject-long","text",String.class, 14,0,null,"false","false","false","mixed",false,false,null,null)};

	/**
	 * Returns the shared static metadata array; it is not copied.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
    }

    /**
     * The interface type, not the implementation class, is reported.
     */
    public Class getClassType() {
		return StandaardFactuur.class;
    }
	/**
	 * Both the name field and the description field are the key attribute, so a factuur is
	 * labelled by its number.
	 */
	public String getNameField () {
		return "stdFNummer";
    }
	/**
	 * Same attribute as getNameField.
	 */
	public String getDescriptionField () {
		return "stdFNummer";
    }
	/**
	 * The three text keys share the base "standaard-factuur"; the short and description variants
	 * add a suffix.
	 */
	public String getTextKey () {
		return "standaard-factuur";
    }
	public String getTextKeyShort () {
		return "standaard-factuur-short";
    }
	public String getTextKeyDescription () {
		return "standaard-factuur-description";
    }

    /**
     * Linear, case-sensitive search by attribute name that returns the first match. "stdFValuta"
     * finds its entry, while the pmd-style "std_fValuta" or a null name returns null.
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
// </editor-fold>
}
