/*
 * Stores, loads and deletes invoice-line rows, and turns query results into business objects,
 * lists and XML. Each row is found by a three-part key: concept number, R number and subnumber.
 * There is one manager per DBData, kept in a static table. The single-row methods first look in
 * the shared DBPersistenceManager cache. On a miss they run a prepared statement, which each
 * connection keeps under a fixed string key, then build the object from the row and put it in the
 * cache. The query methods hand a Query to QueryImplementation.execute with a mode code per
 * method. The static field and attribute tables tell the query layer which columns and key names
 * exist.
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

import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManager;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelPK;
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
 * Manager for Factuurregel rows. It builds SQL from the logical field names in the shared
 * PersistenceMetaData, so the real table and column names come from the ConnectionProvider mapping
 * and prefix, not from this class.
 */
public class FactuurregelManager_Impl extends BusinessObjectManager implements
		FactuurregelManager {

	/** Application this Manager belongs to */
	private final static String APPLICATION = "verzorgingsgebied";
	
    /** DOMImplementation singleton for XML support. */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();

    /** DOM convenience attribute accessor helper */
    private static AttributeAccessor generalAccessor = new AttributeAccessor();

    /** Check if debug messages are generated */
    private static boolean verbose = Log.debug();

    /** Meta data specifying data storage details */
	private static PersistenceMetaData pmd = PersistenceMetaDataFactuurregel.getInstance();

	/** Singleton administration, stored by DBData */
	private static Hashtable instances = new Hashtable();
	
	/** DBData administration bean */
	private DBData dbd;
	
	/** Common constructor */
	private FactuurregelManager_Impl(DBData dbData) {
		// The constructor is private, so getInstance is the only way to obtain a manager, and each
		// instance is bound to one DBData for its whole life.
		this.dbd = dbData;
	}

	/** Obtain singleton based on default DBData */
	public static FactuurregelManager getInstance() {
		// Uses the default DBData registered for the application name "verzorgingsgebied", so
		// callers that pass no DBData share that single manager.
		DBData dbd = DBData.getDefaultDBData(APPLICATION);
		return getInstance(dbd);
	}

	/** Obtain singleton based on supplied DBData */
	public static FactuurregelManager getInstance(DBData dbd) {
		// A null DBData is rejected here with a clear message. If it got past this check,
		// Hashtable.get would throw a NullPointerException instead, because Hashtable does not
		// accept null keys.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		// The lookup uses DBData's equals and hashCode. Two equal DBData objects get the same
		// manager, while a new, unequal DBData adds a new entry that stays in the static table.
		FactuurregelManager_Impl inst = (FactuurregelManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new FactuurregelManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		// Returns the manager that was already stored, or the one just created for this DBData.
		return inst;		
	}

	/** Return relevant DBData */
	public DBData getDBData() {
		return this.dbd;
	}
	
	/**
	 * Builds the object from the bean and writes it to storage before returning. Any failure while
	 * storing reaches the caller, and no object is returned in that case.
	 */
	public Factuurregel create(FactuurregelDataBean bean) throws Exception {
		Factuurregel_Impl impl = new Factuurregel_Impl(dbd, bean);
		impl.assureStorage(); // immediately stored in database
		return impl;
	}
	/**
	 * The three parameters are the same key parts that removeByPrimaryKey and getResultSet bind:
	 * concept number, R number and subnumber.
	 */
	public Factuurregel create(String _fktConceptNummer, String _fktRNummer, int _fktRSubnummer) throws Exception {
		Factuurregel_Impl obj = new Factuurregel_Impl(dbd, _fktConceptNummer, _fktRNummer, _fktRSubnummer);
		obj.assureStorage();
		return obj;
	}

    /** Convenience method to construct a primary key from a JDBC result set. */
	private FactuurregelPK getPK(ResultSet rs) throws Exception {
		// getDBMapping is called before any field-name lookup, as in the other database methods
		// here, and its return value is not used.
		ConnectionProvider c = this.getConnectionProvider();
		c.getDBMapping();
		// Reads the key columns from the row the result set currently points at, so the caller
		// must have called next() already. The column names come from pmd, and the subnumber is
		// read as an int.
		FactuurregelPK inst = new FactuurregelPK();
		inst.setFktConceptNummer(rs.getString(pmd.getFieldName("fktConceptNummer", c)));
		inst.setFktRNummer(rs.getString(pmd.getFieldName("fkt_rNummer", c)));
		inst.setFktRSubnummer(rs.getInt(pmd.getFieldName("fkt_rSubnummer", c)));
		return inst;
	}
	/**
	 * Finds a row or creates a new one. A FinderException, which getResultSet throws when no row
	 * matches, is the only thing that triggers creation. Any other failure propagates unchanged.
	 */
	public Factuurregel findOrCreate(FactuurregelPK key) throws Exception {
		Factuurregel obj;
		try {
			obj = this.findByPrimaryKey(key);
		}
		catch(nl.quarara.jsql.exception.FinderException e) {
			// The new object gets exactly the parts of the key that was not found, so a second
			// findOrCreate with the same key will find it.
			obj = this.create(key.getFktConceptNummer(), key.getFktRNummer(), key.getFktRSubnummer());
		}
		return obj;		
	}
	/**
	 * Behaves like create(bean) but discards the object. The row is still written right away by
	 * assureStorage.
	 */
	public void add(FactuurregelDataBean inst) throws Exception {
		Factuurregel_Impl impl = new Factuurregel_Impl(dbd, inst);
		impl.assureStorage();
	}
	public void removeByPrimaryKey(FactuurregelPK key) throws Exception {
		// Deletes one row by its full key and evicts the matching cached object. Nothing is
		// evicted when the delete fails or hits no row.
		ConnectionProvider c = this.getConnectionProvider();
		c.getDBMapping();

		// The cached object is read before the delete for two reasons: it can be passed to a
		// transactional connection, and it can be evicted afterwards. It is null when the object
		// is not cached or no cache is set up.
		Factuurregel cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Inside an AtomicDBTransaction the connection comes from getConnectionForUpdate with the
		// cached object, which may be null. Otherwise a plain connection is taken from the
		// provider.
		if (c instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) c).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		else
			dbc = c.getConnection();

		// The connection keeps prepared statements under this key. It must differ from the lookup
		// key in getResultSet, or the DELETE and SELECT texts would be mixed up.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.Factuurregel.removeByPrimaryKey";

        try {
			// On the first call on a connection no statement exists yet under this key, so one is
			// prepared from the SQL text. Later calls reuse it.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey,
						" DELETE FROM " + c.getPrefix() + pmd.getTableName(c) + " WHERE " + pmd.getFieldName("fktConceptNummer", c) + "=? AND " + pmd.getFieldName("fkt_rNummer", c) + "=? AND " + pmd.getFieldName("fkt_rSubnummer", c) + "=?");
			}
			// The bind order must match the WHERE clause: concept number, then R number, then the
			// int subnumber.
			prep.setString(1, key.getFktConceptNummer());
			prep.setString(2, key.getFktRNummer());
			prep.setInt(3, key.getFktRSubnummer());

			// executeUpdate returns the number of deleted rows. A count of 0 means the key matched
			// nothing.
			int rowCount = prep.executeUpdate();
			if(rowCount == 0) {
				// Removing a key that does not exist is an error here, not a silent no-op. The
				// cache is left untouched in that case.
				throw new RemoveException("Key not found");
			}

			// deleted, so drop it from the cache as well
			if(cachedObject != null) {
				// Eviction happens only after a delete that hit at least one row. This keeps later
				// findByPrimaryKey calls from returning a stale object from the cache.
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		}
        catch (SQLException e) {
        	// SQLExceptions that are also JSQLExceptions are rethrown without logging. All others
        	// are logged with their message first, and then both kinds are rethrown.
        	if(!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
			}
            throw e;
        }
		finally {
            // The connection goes back to the provider on every path, including a missing key and
            // SQL errors.
            c.returnConnection(dbc);
        }
	}
	public Factuurregel findByPrimaryKey(FactuurregelPK key) throws Exception {
		// A cache hit returns at once without touching the database, so a cached object wins over
		// any newer database contents.
		Factuurregel factuurregel = getCachedObjectByPrimaryKey(key);

		if (factuurregel != null)
			return factuurregel;

		ResultSet rs = null;

		try {
			// getResultSet throws FinderException when no row matches. That exception passes
			// through here, and findOrCreate depends on it.
			rs = this.getResultSet(key);
			// getResultSet has already moved to the first row, so getBusinessObject reads that
			// row. It may still return an object cached in the meantime.
			return (Factuurregel) getBusinessObject(rs);
		} finally {
			// The result set is always closed here. A failure while closing is only logged, so it
			// can neither hide the returned object nor replace an exception already being thrown.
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
	 * Runs the key lookup and returns an open result set that already points at the matching row.
	 * The caller must close it. The connection goes back to the provider in the finally block
	 * before the result set is returned.
	 */
	public ResultSet getResultSet(FactuurregelPK key) throws Exception {

		ResultSet rs = null;
		// This statement-cache key belongs to the SELECT by full key. It must stay different from
		// the key used for the DELETE.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.Factuurregel.findByPrimaryKey1";
		PreparedStatement prep;
		// Declared but never read in this method.
		Object inst = null;

		ConnectionProvider c = getConnectionProvider();
		c.getDBMapping();
		DBConnection dbc = c.getConnection();

		try {
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey,
						" SELECT *  FROM " + c.getPrefix() + pmd.getTableName(c) + " WHERE " + pmd.getFieldName("fktConceptNummer", c) + "=? AND " + pmd.getFieldName("fkt_rNummer", c) + "=? AND " + pmd.getFieldName("fkt_rSubnummer", c) + "=?");
			}
			// Binds in the same order as the WHERE clause of the SELECT text: two strings, then
			// the int subnumber.
			prep.setString(1, key.getFktConceptNummer());
			prep.setString(2, key.getFktRNummer());
			prep.setInt(3, key.getFktRSubnummer());

			// The boolean result of executeQuery is ignored. The result set is fetched separately
			// through getResultSet on the statement.
			prep.executeQuery();
			rs = prep.getResultSet();

			// Moves to the first row. With no rows the result set is closed here, because the
			// caller gets no handle to close it, and a FinderException reports the missing key.
			if (rs.next() == false) {
				rs.close();
				throw new nl.quarara.jsql.exception.FinderException("Key not found");
			}
		} catch (SQLException e) {
        	// Logging follows the same rule as in removeByPrimaryKey: JSQLExceptions are rethrown
        	// silently, other SQLExceptions are logged and then rethrown.
        	if(!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection is returned even on success, while the result set it produced is
			// handed back to the caller.
			c.returnConnection(dbc);
		}
		// The result set is never null here: the query either produced one positioned on a row, or
		// an exception was thrown.
		return rs;
	}
	
	public Factuurregel getCachedObjectByPrimaryKey(FactuurregelPK key)
			throws Exception {
		// When DBPersistenceManager has no cache, the method returns null. findByPrimaryKey and
		// removeByPrimaryKey then go straight to the database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// The cache key is the fixed prefix, the DB id and the three key parts, each after a "|".
		// For example, DB id 7 with key ("C1", "R2", 3) gives "-1266895146_7|C1|R2|3".
		// getBusinessObject builds the same string from a row, so both places must keep this exact
		// format or cached objects will no longer be found.
		Object cached = cache.get(new String("-1266895146_" + dbd.getDBId()+ "|" + key.getFktConceptNummer()+ "|" + key.getFktRNummer()+ "|" + key.getFktRSubnummer()));
		// The cast assumes that only Factuurregel objects are stored under keys with this class's
		// prefix.
		return (Factuurregel) cached;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		// A provider is fetched for each call, based on this manager's DBData. The methods here
		// use it for every connection and every column-name lookup.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		// Returns the shared static metadata, so all managers give the same table and field
		// mapping whatever their DBData.
		return pmd;
	}
	
	
	/**
	 * Updates every row that matches whereClause and returns the number of rows changed. The SET
	 * and WHERE parts are joined and translated as one object query, so setClause "a=1" and
	 * whereClause "b=2" become the translation of "a=1 WHERE b=2". The object cache is not
	 * touched, so cached objects keep their old values.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider c = getConnectionProvider();
		c.getDBMapping();
		
        DBConnection dbc = c.getConnection();

        try {
        	String update = "UPDATE "+c.getPrefix() + pmd.getTableName(c) + " SET "
        		+ QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause, pmd, c);

            // The UPDATE runs directly on the connection without a prepared statement, since its
            // text changes with every call.
            return dbc.executeUpdate(update);
        } catch (SQLException e) {
            // Here every SQLException is logged, unlike the key-based methods, which skip
            // JSQLExceptions.
            Log.error(e.getMessage());
            throw e;
        } finally {
        	c.returnConnection(dbc);
        }
    }
	/**
	 * Deletes every row that matches the translated whereClause and returns the count. Unlike
	 * removeByPrimaryKey, it neither evicts cached objects nor fails when no row matches.
	 */
	public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider c = getConnectionProvider();
		c.getDBMapping();
        DBConnection dbc = c.getConnection();

        try {
        	String delete = "DELETE FROM "+c.getPrefix() + pmd.getTableName(c) + " WHERE "
        		+ QueryTranslator.translateObjectQuery(whereClause, pmd, c);

            // The table prefix and name come from the provider mapping, just as in the key-based
            // DELETE.
            return dbc.executeUpdate(delete);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
        	c.returnConnection(dbc);
        }
    }
	
	/**
	 * Returns the first object a query yields. A null query is replaced by a fresh default query
	 * from QueryFactory.create().
	 */
	public Factuurregel getFirstObject(Query query) throws Exception {
        if(query == null) {
        	query = QueryFactory.create();
        }
        // The caller's limit is saved so it can be restored. For the duration of the call the
        // query is capped at one object.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
			// Mode code 0 asks execute for a single object, which is cast to Factuurregel.
			return (Factuurregel) ((QueryImplementation)query).execute(this, (short) 0);
		} catch (Exception e) {
			// Rethrows unchanged. The catch exists only alongside the finally block that restores
			// the limit.
			throw e;
		} finally {
			// The limit is restored on success and on failure, so a Query object the caller reuses
			// keeps its original maximum.
			query.setMaxObjects(prevMax);
		}
	}
	
	/**
	 * With a null query, a default query is built for this manager with null for both middle
	 * arguments and 1000 as the last one.
	 */
	public Collection getCollection(Query query) throws Exception {
		Object queryObj = query;
		if (queryObj == null) {
			queryObj = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) queryObj;
		// Mode code -1 makes execute return a Collection. A non-null query must be a
		// QueryImplementation, or the cast fails.
		return (Collection) queryImpl.execute(this, (short) -1);
	}

	/**
	 * Same null-query default as getCollection.
	 */
	public ListIterator getListIterator(Query query) throws Exception {
		Object queryObj = query;
		if (queryObj == null) {
			queryObj = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) queryObj;
		// Mode code -2 makes execute return a ListIterator.
		return (ListIterator) queryImpl.execute(this,
				(short) -2);
	}
	
    /**
     * Same null-query default as the other query methods.
     */
    public Document getDocument (Query query) throws Exception {
      Object queryObj= query;

	  if (queryObj == null) {
            queryObj = QueryFactory.create(this, null, null, 1000);
      }
	  QueryImplementation queryImpl = (QueryImplementation) queryObj;
      // Mode code -3 makes execute return a DOM Document.
      return (Document) queryImpl.execute(this, 
							(short) -3);
    }

    /**
     * Same null-query default as the other query methods.
     */
    public DocumentFragment getDocumentFragment (Query query) throws Exception {
      Object queryObj= query;
      
	  if (queryObj == null) {
            queryObj = QueryFactory.create(this, null, null, 1000);
      }
	  QueryImplementation queryImpl = (QueryImplementation) queryObj;
      // Mode code -4 makes execute return a DocumentFragment.
      return (DocumentFragment) queryImpl.execute(this, 
							(short) -4);
    }

    /**
     * Same null-query default as the other query methods.
     */
    public ArrayList getDocumentFragmentArrayList (Query query) throws Exception {
      Object queryObj= query;

	  if (queryObj == null) {
            queryObj = QueryFactory.create(this, null, null, 1000);
      }
	  QueryImplementation queryImpl = (QueryImplementation) queryObj;
      // Mode code -5 makes execute return an ArrayList of fragments.
      return (ArrayList) queryImpl.execute(this,
							(short) -5);
    }
	/**
	 * Convert JDBC result set to Collection of businessobjects.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		// Reads from the current cursor position to the end. Each row goes through
		// getBusinessObject, so cached instances are reused, and an empty result set gives an
		// empty list.
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	/**
	 * Convert JDBC result set to DOM Document.
	 */
    protected Document getDocument (ResultSet resultSet) throws Exception {
		// create empty document
		Document document = domImplementation.createDocument("", "data", null);
		// The document starts with an empty root element named "data", and each row becomes one
		// "factuurregel" child of it.
		Element root = document.getDocumentElement();
		// fill document with elements converted from resultSet
		collectResultElements(resultSet, root, this.getConnectionProvider());

		return document;
    }

    /**
     * Convert JDBC result set to DOM document fragment.
     */
	protected DocumentFragment getDocumentFragment (ResultSet resultSet)
	  throws Exception
	{
		// create document room to create fragment
		Document document = domImplementation.createDocument("", "data", null);

		// create empty document fragment
		DocumentFragment documentFragment = document.createDocumentFragment();

		// Rows are added directly into the fragment. The temporary document only owns the nodes
		// and never holds the fragment.
		collectResultElements(resultSet, documentFragment, this.getConnectionProvider());

		return documentFragment;
	}
	
	/**
     * Convert JDBC result set to Array of seperate document fragments.
     */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception{

	   	// All fragments share one owner document, so their nodes can be moved between them without
	   	// importNode.
	   	ConnectionProvider c = this.getConnectionProvider();
	   	// create empty document fragment
		Document doc = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();

		while (resultSet.next()) {
			// Each row gets its own fragment holding exactly one "factuurregel" element. Three
			// rows therefore give a list of three fragments.
			DocumentFragment documentFragment = doc.createDocumentFragment();
			Node bo = documentFragment.appendChild(doc.createElement("factuurregel"));
			addBOFieldsToElement(resultSet, bo, c);
			impl.add(documentFragment);
		}
		
		return impl;
	}
	
	/**
	 * Convert JDBC result set to ListIterator of businessobjects.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		// Fills the iterator with one object per row, in the same way getCollection fills its
		// list.
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// The pointer field is set to 0 only after every row has been added.
		impl.pointer = 0;
		return impl;
	}	

	/**
	 * Instantiate businessobject from current row in the result set.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Object inst;
		// The cache key is built from the row, in the same format getCachedObjectByPrimaryKey
		// builds from a key object. For DB id 2 and a row with "K9", "R5" and 12, the key is
		// "-1266895146_2|K9|R5|12". Both formats must stay the same, or rows read by queries will
		// never find objects cached by key.
		Cache cache = DBPersistenceManager.getCache();  
		if (cache != null) {
			ConnectionProvider c = this.getConnectionProvider();
			Object cached = cache.get(
				new String(			
					"-1266895146_" + dbd.getDBId() + "|" + 
					rs.getObject(pmd.getFieldName("fktConceptNummer", c)) + "|" + 
					rs.getObject(pmd.getFieldName("fkt_rNummer", c)) + "|" + 
					rs.getObject(pmd.getFieldName("fkt_rSubnummer", c))
				));
			// A cached object is returned as it is, even if the row just read holds newer values.
			if (cached != null) return cached;
		}
		// On a cache miss, or when there is no cache at all, a new object is built from the
		// current row.
		inst = this.createBusinessObject(rs);
		// The caller gets whatever DBPersistenceManager.cache returns, not necessarily the object
		// just built.
		return DBPersistenceManager.cache(inst);
	}
	
	/**
	 * Method to instantiate the businessobject 
	 */	
	private Object createBusinessObject(ResultSet rs) throws Exception {
		// All column reading for the object happens in the Factuurregel_Impl constructor, from the
		// current row.
		return new Factuurregel_Impl(dbd, rs);
	}
   

	/**
	 * Helper method map current row in the result set to XML element as child
	 * of the supplied root element node.
	 */
    private void collectResultElements (ResultSet rs, Node root,
    									ConnectionProvider c) throws Exception
	{
		// The owner document is the one that created root. That is true for both callers, so new
		// elements can be attached to root without importing.
		Document doc = root.getOwnerDocument();
		// Consumes the result set up to its end. Afterwards the cursor is after the last row, so
		// the same result set cannot be converted twice.
		while (rs.next()) {
			Node bo = root.appendChild (
						doc.createElement ("factuurregel")
					);
			// Fields are added only after the element is attached, so each element ends up as a
			// direct child of root.
			addBOFieldsToElement(rs, bo, c);
		}
	}
    
	/**
	 * Helper method convert rs-fields to XMl elements.
	 */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider c) 
   		throws Exception 
   	{
		// The method is static and uses the static pmd, so any manager instance gives the same
		// mapping. Only the provider argument decides the real column names.
		c.getDBMapping();

		// The owner document of rec creates all child elements and text nodes, so rec must already
		// belong to a document.
		Document doc = rec.getOwnerDocument();

		Object value = null;
		String s = null;

		// Every text column follows one pattern: it is read with getString, trimmed, and skipped
		// when null or blank. For example, "  AB " gives a CDATA section "AB", while "   " gives
		// no element. Each element is named after the field-name key in lower case.
		if( (s = rs.getString (pmd.getFieldName("fkt_rPeriodeverdeling", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rperiodeverdeling"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rKostenplaats", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rkostenplaats"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("bouwsteencode", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("bouwsteencode"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rMutatieIndiv_3", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rmutatieindiv_3"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rAktiviteit", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_raktiviteit"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rOmschrijving2", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_romschrijving2"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rIndividueel1", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rindividueel1"))
				.appendChild(doc.createCDATASection(s));
		}
		// Numeric columns are read with getObject, turned into a string with String.valueOf, and
		// written as plain text nodes instead of CDATA. For example, an Integer 3 gives text "3".
		if( (value = rs.getObject (pmd.getFieldName("fkt_rAfwPeriode", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rafwperiode"))
				.appendChild(doc.createTextNode(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rBerekendBedrag", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rberekendbedrag"))
				.appendChild(doc.createTextNode(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rAantalDec_Aantal", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_raantaldec_aantal"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rIndividueel3", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rindividueel3"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rBoekjaarT_m", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rboekjaart_m"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rDossiernummer", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rdossiernummer"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rPrijs", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rprijs"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rStatusGecumuleerd", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rstatusgecumuleerd"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rArtikelnummer", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rartikelnummer"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rStatus", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rstatus"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rKorrektiekodeD_C", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rkorrektiekoded_c"))
				.appendChild(doc.createCDATASection(s));
		}
		// The subnumber is also a key part, so every row that can be loaded by key has this
		// element.
		if( (value = rs.getObject (pmd.getFieldName("fkt_rSubnummer", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rsubnummer"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("CMS_PRSMedewerker", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("cms_prsmedewerker"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rRekening", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rrekening"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rMutatieIndiv_1", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rmutatieindiv_1"))
				.appendChild(doc.createTextNode(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rPeriodeTot", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rperiodetot"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("CMS_PRSSubproject", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("cms_prssubproject"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rStatistiekkode3", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rstatistiekkode3"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rAfwBoekjaar", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rafwboekjaar"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rIndividueel4", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rindividueel4"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rOmschrijving1", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_romschrijving1"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rStatusTermijnregel", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rstatustermijnregel"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("CMS_PRSWerksoort", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("cms_prswerksoort"))
				.appendChild(doc.createCDATASection(s));
		}
		// The concept number key part is written as CDATA like any other text column, only
		// trimmed.
		if( (s = rs.getString (pmd.getFieldName("fktConceptNummer", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktconceptnummer"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rEenheid", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_reenheid"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rMutatieIndiv_6", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rmutatieindiv_6"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rFakt_AfgedruktJ_n", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rfakt_afgedruktj_n"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rMutatieIndiv_7", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rmutatieindiv_7"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rIndividueel2", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rindividueel2"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rToerekeningKorting", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rtoerekeningkorting"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rBedrag", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rbedrag"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rFoutcode", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rfoutcode"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rMutatieIndiv_2", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rmutatieindiv_2"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rPrestatie", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rprestatie"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rHernummeringsHulp", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rhernummeringshulp"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rKostendrager", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rkostendrager"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rMutatieIndiv_4", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rmutatieindiv_4"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rAfwAdministratie", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rafwadministratie"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rBoekjaarTot", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rboekjaartot"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rIndividueel5", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rindividueel5"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rMutatieIndiv_5", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rmutatieindiv_5"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rPrijsPer", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rprijsper"))
				.appendChild(doc.createTextNode(s));
		}
		// The date column is written as the string form of whatever JDBC object getObject returns
		// for it, with no date formatting.
		if( (value = rs.getObject (pmd.getFieldName("fkt_rDatum", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rdatum"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("termijnkode", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("termijnkode"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rSoortRegel", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rsoortregel"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rReserveStatus2", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rreservestatus2"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("CMS_PRSHoofdproject", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("cms_prshoofdproject"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rOmschrijvingKoppel", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_romschrijvingkoppel"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rTekstregelJ_n", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rtekstregelj_n"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rBTWToerekeningAtr", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rbtwtoerekeningatr"))
				.appendChild(doc.createCDATASection(s));
		}
		// The element name "fkt_rg-rekeningj_n" contains a hyphen, which an XML name allows after
		// its first character, so createElement accepts it.
		if( (s = rs.getString (pmd.getFieldName("fkt_rG-rekeningJ_n", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rg-rekeningj_n"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rBtwBedrag", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rbtwbedrag"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rGewijzigdJ_n", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rgewijzigdj_n"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rPeriodeT_m", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rperiodet_m"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rKombinatiekode", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rkombinatiekode"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rFACMutatieIndicat", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rfacmutatieindicat"))
				.appendChild(doc.createCDATASection(s));
		}
		// Percentage columns are read with getBigDecimal, and String.valueOf keeps their scale. A
		// stored 21.00 is written as "21.00", not "21".
		if( (value = rs.getBigDecimal (pmd.getFieldName("fkt_rKortingspercentage", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rkortingspercentage"))
				.appendChild(doc.createTextNode(s));
		}
		// The R number key part, written as CDATA like the other text columns.
		if( (s = rs.getString (pmd.getFieldName("fkt_rNummer", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rnummer"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getObject (pmd.getFieldName("fkt_rAantal", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_raantal"))
				.appendChild(doc.createTextNode(s));
		}
		if( (s = rs.getString (pmd.getFieldName("fkt_rMutatieIndiv_8", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rmutatieindiv_8"))
				.appendChild(doc.createCDATASection(s));
		}
		if( (value = rs.getBigDecimal (pmd.getFieldName("fkt_rBTWPercentage", c))) != null &&
		       (s = String.valueOf(value).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_rbtwpercentage"))
				.appendChild(doc.createTextNode(s));
		}
		// The last field written. Elements appear in the order of these checks, and any column
		// that is null or blank simply has no element.
		if( (s = rs.getString (pmd.getFieldName("fkt_rOmschrijvingLang", c))) != null &&
		       (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkt_romschrijvinglang"))
				.appendChild(doc.createCDATASection(s));
		}
   	}
   
   	public ExecutableQuery getExecutableQuery() {
   	    // Builds an executable query bound to this manager, with no other settings applied.
   	    return QueryFactory.create(this);
    }

	/**
	 * The key names use the attribute spelling, such as "fktRNummer". The field-name lookups in
	 * this class use "fkt_rNummer" for the same key part. The order matches the key parts bound
	 * everywhere else: concept number, R number, subnumber.
	 */
	final static String[] keys = {
		"fktConceptNummer",
		"fktRNummer",
		"fktRSubnummer",
	};

	public String[] getKeyNames() {
		// Returns the shared static array itself, so a change by any caller would be seen by all
		// managers.
		return keys;
	}

	/**
	 * One FieldMetaImpl per column, in camel-case attribute names with no underscores. The entries
	 * cover the same columns that addBOFieldsToElement writes. Only the fktConceptNummer entry
	 * passes empty strings where every other entry passes "false" and "mixed".
	 */
	final static AttributeMeta[] attributes = {
		new FieldMetaImpl("fktRPeriodeverdeling", "fktRPeriodeverdeling", "fktRPeriodeverdeling-short", "fktRPeriodeverdeling-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRKostenplaats", "fktRKostenplaats", "fktRKostenplaats-short", "fktRKostenplaats-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bouwsteencode", "bouwsteencode", "bouwsteencode-short", "bouwsteencode-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRMutatieIndiv3", "fktRMutatieIndiv3", "fktRMutatieIndiv3-short", "fktRMutatieIndiv3-long", "text", String.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRAktiviteit", "fktRAktiviteit", "fktRAktiviteit-short", "fktRAktiviteit-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktROmschrijving2", "fktROmschrijving2", "fktROmschrijving2-short", "fktROmschrijving2-long", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRIndividueel1", "fktRIndividueel1", "fktRIndividueel1-short", "fktRIndividueel1-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRAfwPeriode", "fktRAfwPeriode", "fktRAfwPeriode-short", "fktRAfwPeriode-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRBerekendBedrag", "fktRBerekendBedrag", "fktRBerekendBedrag-short", "fktRBerekendBedrag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRAantalDecAantal", "fktRAantalDecAantal", "fktRAantalDecAantal-short", "fktRAantalDecAantal-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRIndividueel3", "fktRIndividueel3", "fktRIndividueel3-short", "fktRIndividueel3-long", "text", String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRBoekjaarTM", "fktRBoekjaarTM", "fktRBoekjaarTM-short", "fktRBoekjaarTM-long", "text", String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRDossiernummer", "fktRDossiernummer", "fktRDossiernummer-short", "fktRDossiernummer-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRPrijs", "fktRPrijs", "fktRPrijs-short", "fktRPrijs-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRStatusGecumuleerd", "fktRStatusGecumuleerd", "fktRStatusGecumuleerd-short", "fktRStatusGecumuleerd-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRArtikelnummer", "fktRArtikelnummer", "fktRArtikelnummer-short", "fktRArtikelnummer-long", "text", String.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRStatus", "fktRStatus", "fktRStatus-short", "fktRStatus-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRKorrektiekodeDC", "fktRKorrektiekodeDC", "fktRKorrektiekodeDC-short", "fktRKorrektiekodeDC-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRSubnummer", "fktRSubnummer", "fktRSubnummer-short", "fktRSubnummer-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("cMSPRSMedewerker", "cMSPRSMedewerker", "cMSPRSMedewerker-short", "cMSPRSMedewerker-long", "text", String.class, 8, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRRekening", "fktRRekening", "fktRRekening-short", "fktRRekening-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRMutatieIndiv1", "fktRMutatieIndiv1", "fktRMutatieIndiv1-short", "fktRMutatieIndiv1-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRPeriodeTot", "fktRPeriodeTot", "fktRPeriodeTot-short", "fktRPeriodeTot-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("cMSPRSSubproject", "cMSPRSSubproject", "cMSPRSSubproject-short", "cMSPRSSubproject-long", "text", String.class, 14, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRStatistiekkode3", "fktRStatistiekkode3", "fktRStatistiekkode3-short", "fktRStatistiekkode3-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRAfwBoekjaar", "fktRAfwBoekjaar", "fktRAfwBoekjaar-short", "fktRAfwBoekjaar-long", "text", String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRIndividueel4", "fktRIndividueel4", "fktRIndividueel4-short", "fktRIndividueel4-long", "text", String.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktROmschrijving1", "fktROmschrijving1", "fktROmschrijving1-short", "fktROmschrijving1-long", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRStatusTermijnregel", "fktRStatusTermijnregel", "fktRStatusTermijnregel-short", "fktRStatusTermijnregel-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("cMSPRSWerksoort", "cMSPRSWerksoort", "cMSPRSWerksoort-short", "cMSPRSWerksoort-long", "text", String.class, 8, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktConceptNummer", "fktConceptNummer", "fktConceptNummer-short", "fktConceptNummer-long", "text", String.class, 9, 0, null, "false", "false", "", "", false, false, null, null),
		new FieldMetaImpl("fktREenheid", "fktREenheid", "fktREenheid-short", "fktREenheid-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRMutatieIndiv6", "fktRMutatieIndiv6", "fktRMutatieIndiv6-short", "fktRMutatieIndiv6-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRFaktAfgedruktJN", "fktRFaktAfgedruktJN", "fktRFaktAfgedruktJN-short", "fktRFaktAfgedruktJN-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRMutatieIndiv7", "fktRMutatieIndiv7", "fktRMutatieIndiv7-short", "fktRMutatieIndiv7-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRIndividueel2", "fktRIndividueel2", "fktRIndividueel2-short", "fktRIndividueel2-long", "text", String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRToerekeningKorting", "fktRToerekeningKorting", "fktRToerekeningKorting-short", "fktRToerekeningKorting-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRBedrag", "fktRBedrag", "fktRBedrag-short", "fktRBedrag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRFoutcode", "fktRFoutcode", "fktRFoutcode-short", "fktRFoutcode-long", "text", String.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRMutatieIndiv2", "fktRMutatieIndiv2", "fktRMutatieIndiv2-short", "fktRMutatieIndiv2-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRPrestatie", "fktRPrestatie", "fktRPrestatie-short", "fktRPrestatie-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRHernummeringsHulp", "fktRHernummeringsHulp", "fktRHernummeringsHulp-short", "fktRHernummeringsHulp-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRKostendrager", "fktRKostendrager", "fktRKostendrager-short", "fktRKostendrager-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRMutatieIndiv4", "fktRMutatieIndiv4", "fktRMutatieIndiv4-short", "fktRMutatieIndiv4-long", "text", String.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRAfwAdministratie", "fktRAfwAdministratie", "fktRAfwAdministratie-short", "fktRAfwAdministratie-long", "text", String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRBoekjaarTot", "fktRBoekjaarTot", "fktRBoekjaarTot-short", "fktRBoekjaarTot-long", "text", String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRIndividueel5", "fktRIndividueel5", "fktRIndividueel5-short", "fktRIndividueel5-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRMutatieIndiv5", "fktRMutatieIndiv5", "fktRMutatieIndiv5-short", "fktRMutatieIndiv5-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRPrijsPer", "fktRPrijsPer", "fktRPrijsPer-short", "fktRPrijsPer-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRDatum", "fktRDatum", "fktRDatum-short", "fktRDatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("termijnkode", "termijnkode", "termijnkode-short", "termijnkode-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRSoortRegel", "fktRSoortRegel", "fktRSoortRegel-short", "fktRSoortRegel-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRReserveStatus2", "fktRReserveStatus2", "fktRReserveStatus2-short", "fktRReserveStatus2-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("cMSPRSHoofdproject", "cMSPRSHoofdproject", "cMSPRSHoofdproject-short", "cMSPRSHoofdproject-long", "text", String.class, 14, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktROmschrijvingKoppel", "fktROmschrijvingKoppel", "fktROmschrijvingKoppel-short", "fktROmschrijvingKoppel-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRTekstregelJN", "fktRTekstregelJN", "fktRTekstregelJN-short", "fktRTekstregelJN-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRBTWToerekeningAtr", "fktRBTWToerekeningAtr", "fktRBTWToerekeningAtr-short", "fktRBTWToerekeningAtr-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRGRekeningJN", "fktRGRekeningJN", "fktRGRekeningJN-short", "fktRGRekeningJN-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRBtwBedrag", "fktRBtwBedrag", "fktRBtwBedrag-short", "fktRBtwBedrag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRGewijzigdJN", "fktRGewijzigdJN", "fktRGewijzigdJN-short", "fktRGewijzigdJN-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRPeriodeTM", "fktRPeriodeTM", "fktRPeriodeTM-short", "fktRPeriodeTM-long", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRKombinatiekode", "fktRKombinatiekode", "fktRKombinatiekode-short", "fktRKombinatiekode-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRFACMutatieIndicat", "fktRFACMutatieIndicat", "fktRFACMutatieIndicat-short", "fktRFACMutatieIndicat-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRKortingspercentage", "fktRKortingspercentage", "fktRKortingspercentage-short", "fktRKortingspercentage-long", "decimal", BigDecimal.class, 5, 2, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRNummer", "fktRNummer", "fktRNummer-short", "fktRNummer-long", "text", String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRAantal", "fktRAantal", "fktRAantal-short", "fktRAantal-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRMutatieIndiv8", "fktRMutatieIndiv8", "fktRMutatieIndiv8-short", "fktRMutatieIndiv8-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRBTWPercentage", "fktRBTWPercentage", "fktRBTWPercentage-short", "fktRBTWPercentage-long", "decimal", BigDecimal.class, 5, 2, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktROmschrijvingLang", "fktROmschrijvingLang", "fktROmschrijvingLang-short", "fktROmschrijvingLang-long", "text", String.class, 100, 0, null, "false", "false", "false", "mixed", false, false, null, null),
	};

	public AttributeMeta[] getAttributes() {
		// Returns the shared static array, not a copy.
		return attributes;
	}

	public Class getClassType() {
		// Reports the interface type, not this class or Factuurregel_Impl, as the class of the
		// managed objects.
		return nl.braravel.fak.verzorgingsgebied.db.Factuurregel.class;
	}

	public String getNameField() {
		// The subnumber attribute serves as the name field, and getDescriptionField also returns
		// it.
		return "fktRSubnummer";
	}

	public String getDescriptionField() {
		// Returns the same attribute as getNameField, so name and description show the same value.
		return "fktRSubnummer";
	}

	public String getTextKey() {
		// The base text key. The short key and description key below add "-short" and
		// "-description" to it.
		return "factuurregel";
	}

	public String getTextKeyShort() {
		// The base key with "-short" added.
		return "factuurregel-short";
	}

	public String getTextKeyDescription() {
		// The base key with "-description" added.
		return "factuurregel-description";
	}

	public AttributeMeta getAttribute(String name) {
		// Searches the attributes by exact, case-sensitive name and returns the first match. For
		// example, "fktRNummer" finds its entry, while "fkt_rNummer" returns null, because
		// attribute names have no underscore.
		if(attributes != null && name != null) {
			for(int i = 0; i < attributes.length; i++) {
				// Compares against the attribute name, the first constructor argument of each
				// entry.
				if(name.equals(attributes[i].getName())) {
					return attributes[i];
				}
			}
			// Returned when no attribute has the given name.
			return null;
		} else {
			// A null name always gives null without searching.
			return null;
		}

	}

}
