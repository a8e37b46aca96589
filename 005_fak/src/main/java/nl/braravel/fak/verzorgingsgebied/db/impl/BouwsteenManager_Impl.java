/*
 * Gives database access to Bouwsteen records, with one manager per DBData kept in a static map and
 * reached through getInstance. Key-based reads check the shared DBPersistenceManager cache first
 * and then run a prepared SELECT. Objects built from rows are handed to DBPersistenceManager.cache
 * under a key made of a fixed prefix, the DBData id and the bouwsteencode, and removeByPrimaryKey
 * evicts that key after a successful DELETE. Query-based reads pass the Query to
 * QueryImplementation.execute with a short code that picks the result shape. The protected
 * ResultSet overloads turn rows into collections, iterators, DOM documents or fragments, all
 * through the same row-to-object and row-to-XML mapping. The static keys and attributes arrays
 * describe the record's fields for metadata lookups.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Bouwsteen;
import nl.braravel.fak.verzorgingsgebied.db.BouwsteenDataBean;
import nl.braravel.fak.verzorgingsgebied.db.BouwsteenManager;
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

public class BouwsteenManager_Impl extends BusinessObjectManager implements BouwsteenManager
{
    /**
     * Application name that the no-argument getInstance uses to fetch the default DBData; changing
     * it points that call at a different datasource.
     */
    private static final String APPLICATION="verzorgingsgebied";
    /**
     * Shared DOM factory taken from DBConfig. Every document-building method creates a fresh
     * "data" document from it, so no DOM state carries over between calls.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    /**
     * Singleton metadata that maps names such as "bouwsteencode" to the table and column names for
     * a given provider. It is static so that the static addBOFieldsToElement can use it without a
     * manager instance.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataBouwsteen.getInstance();
    /**
     * Maps each DBData to its manager, so repeated getInstance calls with an equal DBData return
     * the same object; lookups rely on DBData's equals and hashCode.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Datasource this manager serves, fixed at construction. It selects the ConnectionProvider, is
     * passed to every Bouwsteen_Impl built here and supplies the id used in cache keys.
     */
    private DBData dbd;

    /**
     * Private, so a manager can only be made through getInstance, which registers it in instances.
     */
    private BouwsteenManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }

   /**
    * Get an instance of this BouwsteenManager for the default application datasource
    */
    public static BouwsteenManager getInstance()
    {
        // Delegates with the default DBData for APPLICATION; if that lookup yields null, the
        // overload below throws IllegalArgumentException.
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

   /**
    * Get an instance of this BouwsteenManager. DBData determines the applicatiobn
    * datasource to be used.
    */
    public static BouwsteenManager getInstance(DBData dbd)
    {
        // Rejecting null here gives the caller an IllegalArgumentException instead of the
        // NullPointerException that Hashtable.get raises for a null key.
        if (dbd == null)
        {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }

        // Reuses the manager already registered for this DBData; otherwise it creates one and
        // stores it, so later calls with an equal DBData get the same instance.
        BouwsteenManager_Impl inst = (BouwsteenManager_Impl) instances.get(dbd);
        if (inst == null)
        {
            inst = new BouwsteenManager_Impl(dbd);
            instances.put(dbd, inst);
        }

        return (BouwsteenManager) inst;
    }

    public DBData getDBData()
    {
        return dbd;
    }
    //---------------------------------------------------------------------
    // Standard methods defined in The BouwsteenManager interface
    //---------------------------------------------------------------------

   /**
    * Create an instance of Bouwsteen that is directly inserted in the database.
    *
    * @param   bean   a BouwsteenDataBean instance that holds the data that
    *                 determines the new instance of Bouwsteen
    * @return  a new instance of Bouwsteen.
    */
    public Bouwsteen create(BouwsteenDataBean bean) throws Exception
    {
        // assureStorage runs before the object is returned, so a failure to store surfaces here as
        // an exception and no object is handed out.
        Bouwsteen_Impl impl = new Bouwsteen_Impl (dbd, bean);
        impl.assureStorage();
        return (Bouwsteen) impl;
    }

    /**
     * Same steps as create(bean), but only the key is supplied; the other fields hold whatever the
     * key-only Bouwsteen_Impl constructor gives them.
     */
    public Bouwsteen create(String _bouwsteencode)
    throws Exception
    {
        Bouwsteen_Impl obj = new Bouwsteen_Impl(dbd, _bouwsteencode);
        obj.assureStorage();
        return obj;
    }

   /**
    *  Get the primary key or keys from the ResultSet.
    */
    private String getPK(ResultSet rs) throws Exception
    {
        // Reads the key column of the current row, using pmd to map "bouwsteencode" to this
        // provider's column name, so the ResultSet must already be positioned on a row.
        ConnectionProvider provider = getConnectionProvider();
        // getDBMapping is called before the pmd name lookups, as in the other methods here; its
        // return value is not used.
        provider.getDBMapping();
        String inst;

        inst = rs.getString(pmd.getFieldName("bouwsteencode",provider));

        return inst;
    }

    public Bouwsteen
    findOrCreate(String _bouwsteencode)
    throws Exception
    {
        // Only a FinderException, meaning no cached object and no matching row, leads to creating
        // a new record holding just the key. Any other exception propagates and nothing is
        // created.
        Bouwsteen obj = null;
        try
        {
            obj = findByPrimaryKey(_bouwsteencode);
        }
        catch (FinderException ex)
        {
            obj = create(_bouwsteencode);
        }
        return obj;
    }

   /**
    * Add an instance of Bouwsteen  to an instance of this manager.
    */
    public void add(BouwsteenDataBean inst) throws Exception
    {
        // Same steps as create(bean), but the stored object is not returned; callers that need it
        // should use create.
        Bouwsteen_Impl impl = new Bouwsteen_Impl(dbd, inst);
        impl.assureStorage();
    }

   /**
    * Remove an instance of Bouwsteen, by it primary key or keys!
    *
    * @param _bouwsteencode
    */
    public void removeByPrimaryKey(String _bouwsteencode)
        throws Exception
    {
        DBConnection dbc;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        // Looked up before deleting so that the same instance can steer the choice of update
        // connection and be evicted afterwards. It is null when the object was never loaded or no
        // cache is configured.
        Bouwsteen cachedObject = getCachedObjectByPrimaryKey(_bouwsteencode);

        // Inside an AtomicDBTransaction the transaction picks the connection for this update,
        // given the cached object; outside one, a plain connection from the provider is used.
        if (provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else
        {
            dbc = provider.getConnection();
        }

        // The statement is prepared once per DBConnection under this key. The first call passes
        // the SQL text and later calls get the stored statement back, so the key must stay tied to
        // this one SQL text.
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.Bouwsteen.removeByPrimaryKey";
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if ( prep == null)
            {
                // Example: prefix "P_", table "BWST" and key column "CODE" give " DELETE FROM
                // P_BWST WHERE CODE=?". The key is bound as a parameter, not concatenated into the
                // SQL.
                prep = dbc.getPreparedStatement(pskey,
                 " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                 " WHERE " + pmd.getFieldName("bouwsteencode",provider) + "=?");
            }
            prep.setString(1, _bouwsteencode );

            // executeUpdate returns the number of deleted rows. Zero means no row has this key and
            // is reported as RemoveException, which skips the cache eviction below.
            int x = prep.executeUpdate();
            if (x == 0 )
            {
                throw new RemoveException ("Key not found");
            }

            // The cache entry is dropped only after the row is gone, so a delete that fails or
            // finds nothing leaves the cached object in place.
            if (cachedObject != null) DBPersistenceManager.removeFromCache (cachedObject);
        }
        catch (SQLException e)
        {
            // Exceptions that are already JSQLException are rethrown without logging; any other
            // SQLException is logged and then rethrown unchanged.
            if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // The connection goes back to the provider on every exit, including the
            // RemoveException path.
            provider.returnConnection(dbc);
        }
    }

   /**
    * Find the object with the given primary key, first looking in the cache.
    */
    public Bouwsteen findByPrimaryKey(String _bouwsteencode)
        throws Exception
    {
        // A cache hit returns without touching the database. On a miss, getResultSet either throws
        // FinderException or returns a ResultSet already on the matching row, which
        // getBusinessObject reads without calling next().
        Bouwsteen bouwsteen = getCachedObjectByPrimaryKey(_bouwsteencode);
        if (bouwsteen != null) return bouwsteen;

        ResultSet rs = null;
        try
        {
            rs = getResultSet(_bouwsteencode );
            return (Bouwsteen) getBusinessObject(rs);
        }
        finally
        {
            // Close errors are logged and swallowed, so they cannot replace the found object or an
            // exception already being thrown.
            if (rs != null) try
            {
                rs.close();
            }
            catch (Exception e)
            {
                Log.error(e.getMessage());
            }
        }

    }

    public ResultSet getResultSet(String _bouwsteencode)
        throws Exception
    {
        ResultSet rs = null;
        // This key differs from the DELETE key, so both statements can sit in the same
        // per-connection statement store.
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.Bouwsteen.findByPrimaryKey1";
        Object inst = null;

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if ( prep == null)
            {
                // Selects every column because the row is later handed whole to Bouwsteen_Impl and
                // to the cache-key lookup in getBusinessObject.
                prep = dbc.getPreparedStatement(pskey,
                 " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                 " WHERE " + pmd.getFieldName("bouwsteencode",provider) + "=?");
            }
            prep.setString(1, _bouwsteencode );
            prep.executeQuery();

            // The rows are taken from getResultSet, which gives the result of the executeQuery
            // call just made; the value that executeQuery returns is not used.
            rs = prep.getResultSet();
            // next() is called here, so a returned ResultSet is already on its first row and
            // callers must read it without calling next() first or they skip it. When no row
            // matches, the set is closed and FinderException reports the missing key.
            if ( !rs.next()) { rs.close(); throw new FinderException ("Key not found"); }
        }
        catch (SQLException e)
        {
            if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // Callers close the returned ResultSet themselves, as findByPrimaryKey does in its
            // finally block.
            provider.returnConnection(dbc);
        }

        return rs;
    }


   /**
    * Return  a Bouwsteen if it is found in the cache.
    */
    public Bouwsteen getCachedObjectByPrimaryKey(String _bouwsteencode)
        throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        // With no cache configured this returns null, which every caller in this class treats as a
        // miss.
        if (cache == null) return null;

        // The cache key is the fixed prefix, then the DBData id, "|" and the key;
        // getBusinessObject builds the same key, so a change to either must be made to both or
        // lookups will miss.
        Object o = cache.get(new String("115989597_" + dbd.getDBId() + "|" + _bouwsteencode));
        return (Bouwsteen) o;
    }

    public ConnectionProvider getConnectionProvider() throws Exception
    {
        // Looked up on every call rather than kept in a field, so each operation uses whatever
        // provider DBPersistenceManager holds for this DBData at that moment.
        return (ConnectionProvider) DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }
    /**
    * Update all instances of Bouwsteen  that meet the updateCondition
    * by setting the fields to the given values.
    */
    public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            // The set and where clauses are joined with " WHERE " and translated together using
            // this record's metadata. For example, "a=1" and "b=2" go in as "a=1 WHERE b=2", and
            // the translation is appended after " SET ". A null clause would enter the text as the
            // word "null", since Java string concatenation renders null that way.
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
            " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            // Returns the row count reported by the connection. Cached Bouwsteen objects are
            // neither changed nor evicted here, so cached instances keep the values they were
            // loaded with.
            return dbc.executeUpdate(update);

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
    * Delete all instances of Bouwsteen that meet the delete condition.
    */
    public int generalDelete(java.lang.String whereClause) throws Exception
    {

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            // Only the where clause goes through QueryTranslator; the table part is built from the
            // provider prefix and the pmd table name, as in generalUpdate.
            String delete = "DELETE FROM " +
                provider.getPrefix() + pmd.getTableName(provider) +
                " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            // Returns the number of deleted rows; zero is an ordinary result here, unlike
            // removeByPrimaryKey. No cache entries are evicted, so findByPrimaryKey can still
            // return an already cached instance.
            return dbc.executeUpdate(delete);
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

    //---------------------------------------------------------------------
    // The getFirstObject, getDocument and getCollection methods.
    //---------------------------------------------------------------------

    public Bouwsteen getFirstObject(Query query) throws Exception
    {
        if (query == null)
        {
            // A null query is replaced by a fresh default query from QueryFactory.create().
            query = QueryFactory.create();
        }
        // The caller's limit is saved and restored in finally, so the query keeps its own maximum
        // afterwards even if execution fails; the limit of 1 applies only to this run.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try
        {
            // Short code 0 asks for the single-object result, which is cast to Bouwsteen. The
            // other read methods pass -1 to -5, and each code must stay paired with the cast in
            // its own method or the cast fails.
            return (Bouwsteen) ((QueryImplementation) query).execute(this, (short) 0);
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
    * Find all instances of Bouwsteen that meets the search condition and
    * return a Collection of Bouwsteen.
    */

    public Collection getCollection(Query query) throws Exception
    {
        if (query == null)
        {
            // With no query, a default one is built for this manager from two null arguments and
            // 1000; getListIterator, getDocument and both fragment methods build the same default.
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        // Code -1 is the one whose result is cast to Collection.
        return (Collection) queryImpl.execute(this, (short) -1);
    }

   /**
    * Find all instances of Bouwsteen that meets the search condition and
    * return a ListIterator of Bouwsteen.
    */

    public ListIterator getListIterator(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        // Code -2 is the one whose result is cast to ListIterator.
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    /**
    * Return a Document with an element for each instance of Bouwsteen
    * that meets the search condition.
    */
    public Document getDocument(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        // Code -3 is the one whose result is cast to Document.
        return (Document) queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        // Code -4 is the one whose result is cast to DocumentFragment.
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        // Code -5 is the one whose result is cast to an ArrayList of fragments.
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    //---------------------------------------------------------------------
    // The methods that convert a resultset to a collection or store of
    // businessobjects.
    //---------------------------------------------------------------------

    /**
    * Return a collection of instances of Bouwsteen out of rs.
    */
    protected Collection getCollection(ResultSet rs) throws Exception
    {
        // Reads from the ResultSet's current position to its end and gives an empty collection
        // when no rows remain. Each row goes through getBusinessObject, so an object already in
        // the cache is reused rather than rebuilt.
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next())
        {
            ((ArrayList) (Object) impl).add(getBusinessObject(rs));
        }
        return (Collection) impl;
    }

    /**
    * Return a Document with a bouwsteen element for each row of resultSet.
    */
    protected Document getDocument(ResultSet resultSet) throws Exception
    {
        // Empty namespace and no doctype. Each row becomes a "bouwsteen" child of the "data" root,
        // so an empty result gives a document whose data element has no children.
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        ConnectionProvider provider = getConnectionProvider();

        collectResultElements(resultSet, root, provider);

        return document;
    }

    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);
        // The document serves only as owner and node factory. The fragment is returned without
        // being inserted into it, so the caller can append it into any tree of the same document.
        DocumentFragment documentFragment = document.createDocumentFragment();
        ConnectionProvider provider = getConnectionProvider();

        collectResultElements(resultSet, documentFragment, provider);

        return documentFragment;
    }

    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        // One owner document is shared by every fragment in the list, so their nodes can be
        // combined without importing.
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next())
        {
            DocumentFragment documentFragment = document.createDocumentFragment();
            // Each fragment holds exactly one "bouwsteen" element, filled by the same field
            // mapping as the document forms.
            Node rec = documentFragment.appendChild(document.createElement("bouwsteen"));

            addBOFieldsToElement(resultSet, rec, provider);

            ((ArrayList) (Object) impl).add(documentFragment);
        }

        return (ArrayList) (Object) impl;
    }

    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
        // Rows are added through getBusinessObject, as in getCollection, so cached objects are
        // reused.
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next())
        {
            ((ListIterator) impl).add(getBusinessObject(rs));
        }
        // ListIterator.add leaves the cursor after each inserted element, so after the loop it
        // sits past the last row; resetting pointer to 0 lets the caller start with next() at the
        // first row.
        impl.pointer = 0;
        return (ListIterator) impl;
    }

    protected Object getBusinessObject(ResultSet rs) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null)
        {
            // The key column is read with getObject and concatenated, so its string form must
            // equal the String key that getCachedObjectByPrimaryKey uses. For example, row key
            // "A1" on DBData id 7 looks up "115989597_7|A1", the same key findByPrimaryKey("A1")
            // checks.
            ConnectionProvider provider = getConnectionProvider();
            Object o = cache.get(new String("115989597_" + dbd.getDBId() + "|" +
                    rs.getObject(pmd.getFieldName("bouwsteencode", provider))));
            if (o != null) return o;
        }

        // On a miss, or when there is no cache, a new Bouwsteen_Impl is built from the current row
        // and passed through DBPersistenceManager.cache; the caller receives whatever that call
        // returns.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception
    {
        // Reads the row the ResultSet is on; every caller here has already advanced it with
        // next().
        return new Bouwsteen_Impl(dbd, rs);
    }

    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {
        Node rec;
        // root is an Element or a DocumentFragment, and its owner document creates the row
        // elements, so they belong to the same document as root.
        Document doc = root.getOwnerDocument();
        while (rs.next())
        {
            rec = root.appendChild(doc.createElement("bouwsteen"));

            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Adds the fields to the Element rec
     * @param rs the ResultSet retrieved from the database.
     * @param rec A document element, formatted as :
     * <pre>
     *   &lt;bouwsteen&gt;
     *     ...
     *   &lt;/bouwsteen&gt;
     * </pre>
     * The attributes are added to the indicated element.
     */

    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws java.lang.Exception
    {

        provider.getDBMapping();
        // Element names are separate lower-case literals, so renaming a name passed to
        // getFieldName does not change the element written for it.
        Document doc= rec.getOwnerDocument();
        // o and s are reused by every block, and each block assigns them before use, so no value
        // leaks from one field to the next.
        Object o = null;
        String s = null;

        // Text columns follow one pattern: read with getString, trimmed, and added as a CDATA
        // child only when something remains. "  AB " becomes an element holding CDATA "AB", while
        // null, "" or "   " add no element, so readers must treat a missing element as empty.
        if ((s = rs.getString(pmd.getFieldName("bwst_BouwsteenOmschr_",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_bouwsteenomschr_")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_KorrektiekodeD_C",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_korrektiekoded_c")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Subproject",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_subproject")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("tim_Werkstation",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Individueel5",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_individueel5")).appendChild(doc.createCDATASection(s));
            }
        }


        // The key column is written like any other text field, so a row with a blank key yields a
        // record element without bouwsteencode.
        if ((s = rs.getString(pmd.getFieldName("bouwsteencode",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bouwsteencode")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Hoofdproject",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_hoofdproject")).appendChild(doc.createCDATASection(s));
            }
        }


        // Numeric columns are read with getObject, rendered with String.valueOf and added as a
        // plain text node rather than CDATA. A value of 12 becomes the text "12"; only SQL NULL
        // skips the element, so zero is still written.
        if ((o = rs.getObject(pmd.getFieldName("bwst_Aantal",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_aantal")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Mut_Individueel8",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_mut_individueel8")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("termijnkode",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("termijnkode")).appendChild(doc.createCDATASection(s));
            }
        }


        // Same numeric pattern. The blocks that use getObject are exactly the fields typed
        // "number" in the attributes array.
        if ((o = rs.getObject(pmd.getFieldName("bwst_Prijs",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_prijs")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Kostenplaats",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_kostenplaats")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_AantalDec_Aantal",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_aantaldec_aantal")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Individueel1",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_individueel1")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_ReferentieTeller",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_referentieteller")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_AfwBoekjaar",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_afwboekjaar")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Mut_Individueel6",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_mut_individueel6")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_AfwAdministratie",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_afwadministratie")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Prestatie",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_prestatie")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_BTWToerekeningAtr",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_btwtoerekeningatr")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_PeriodeTot",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_periodetot")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Omschrijving1",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_omschrijving1")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Periodeverdeling",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_periodeverdeling")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_BoekjaarT_m",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_boekjaart_m")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Werksoort",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_werksoort")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_PeriodeT_m",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_periodet_m")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_InvoerVerplicht",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_invoerverplicht")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Rekening",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_rekening")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Mut_Individueel7",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_mut_individueel7")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Dossiernummer",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_dossiernummer")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Kombinatiekode",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_kombinatiekode")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_PrijsPer",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_prijsper")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Omschrijving2",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_omschrijving2")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Kostendrager",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_kostendrager")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_Mut_Individueel1",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_mut_individueel1")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Individueel2",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_individueel2")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_AfwPeriode",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_afwperiode")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Eenheid",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_eenheid")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_FACMut_Ind_",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_facmut_ind_")).appendChild(doc.createCDATASection(s));
            }
        }


        // This element name keeps the hyphen from the mapped name; XML names may contain a hyphen
        // as long as it is not the first character, so createElement accepts it.
        if ((s = rs.getString(pmd.getFieldName("BWST_G-rekeningJ_N",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_g-rekeningj_n")).appendChild(doc.createCDATASection(s));
            }
        }


        // Time and date columns take the numeric path, so their text is whatever String.valueOf
        // gives for the object the driver returns.
        if ((o = rs.getObject(pmd.getFieldName("tim_Tijd",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Mut_Individueel4",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_mut_individueel4")).appendChild(doc.createCDATASection(s));
            }
        }


        // Same as tim_Tijd: the value's string form is written unchanged apart from trimming, with
        // no date formatting applied.
        if ((o = rs.getObject(pmd.getFieldName("tim_Datum",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_ToerekeningKorting",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_toerekeningkorting")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Mut_Individueel3",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_mut_individueel3")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_SoortRegel",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_soortregel")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_BoekjaarTot",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_boekjaartot")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Medewerker",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_medewerker")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Individueel3",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_individueel3")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_Mut_Individueel2",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_mut_individueel2")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Aktiviteit",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_aktiviteit")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Statistiek3",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_statistiek3")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_OmschrijvingKopp",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_omschrijvingkopp")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Artikelnummer",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_artikelnummer")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((o = rs.getObject(pmd.getFieldName("bwst_Datum",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_datum")).appendChild(doc.createTextNode(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Individueel4",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_individueel4")).appendChild(doc.createCDATASection(s));
            }
        }


        if ((s = rs.getString(pmd.getFieldName("bwst_Mut_Individueel5",provider))) != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_mut_individueel5")).appendChild(doc.createCDATASection(s));
            }
        }


        // Last field. The child elements of each record appear in the order of these blocks, which
        // is also the order of the attributes array.
        if ((o = rs.getObject(pmd.getFieldName("bwst_Bedrag",provider))) != null)
        {
            s = String.valueOf(o).trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("bwst_bedrag")).appendChild(doc.createTextNode(s));
            }
        }

    }

    public ExecutableQuery getExecutableQuery()
    {
        // Hands out a new query bound to this manager, so the query can later be executed against
        // it.
        return QueryFactory.create(this);
    }


    /**
     * The only key field, the same name that the find, delete and cache-key code map to a column.
     */
    static final String[] keys = { "bouwsteencode" };

    /**
     * Returns the shared array itself, so a caller that changes an element changes it for every
     * manager.
     */
    public String[] getKeyNames() { return  keys; }

    // The object meta data
    static final AttributeMeta[] attributes =
    {
    new FieldMetaImpl("bwstBouwsteenOmschr","bwstBouwsteenOmschr","bwstBouwsteenOmschr-short","bwstBouwsteenOmschr-long","text",String.class,30,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstKorrektiekodeDC","bwstKorrektiekodeDC","bwstKorrektiekodeDC-short","bwstKorrektiekodeDC-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstSubproject","bwstSubproject","bwstSubproject-short","bwstSubproject-long","text",String.class,14,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("timWerkstation","timWerkstation","timWerkstation-short","timWerkstation-long","text",String.class,10,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstIndividueel5","bwstIndividueel5","bwstIndividueel5-short","bwstIndividueel5-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bouwsteencode","bouwsteencode","bouwsteencode-short","bouwsteencode-long","text",String.class,6,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstHoofdproject","bwstHoofdproject","bwstHoofdproject-short","bwstHoofdproject-long","text",String.class,14,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstAantal","bwstAantal","bwstAantal-short","bwstAantal-long","number",long.class,15,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMutIndividueel8","bwstMutIndividueel8","bwstMutIndividueel8-short","bwstMutIndividueel8-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("termijnkode","termijnkode","termijnkode-short","termijnkode-long","text",String.class,6,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstPrijs","bwstPrijs","bwstPrijs-short","bwstPrijs-long","number",long.class,15,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstKostenplaats","bwstKostenplaats","bwstKostenplaats-short","bwstKostenplaats-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstAantalDecAantal","bwstAantalDecAantal","bwstAantalDecAantal-short","bwstAantalDecAantal-long","number",int.class,2,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstIndividueel1","bwstIndividueel1","bwstIndividueel1-short","bwstIndividueel1-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstReferentieTeller","bwstReferentieTeller","bwstReferentieTeller-short","bwstReferentieTeller-long","number",int.class,5,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstAfwBoekjaar","bwstAfwBoekjaar","bwstAfwBoekjaar-short","bwstAfwBoekjaar-long","text",String.class,4,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMutIndividueel6","bwstMutIndividueel6","bwstMutIndividueel6-short","bwstMutIndividueel6-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstAfwAdministratie","bwstAfwAdministratie","bwstAfwAdministratie-short","bwstAfwAdministratie-long","text",String.class,5,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstPrestatie","bwstPrestatie","bwstPrestatie-short","bwstPrestatie-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstBTWToerekeningAtr","bwstBTWToerekeningAtr","bwstBTWToerekeningAtr-short","bwstBTWToerekeningAtr-long","text",String.class,6,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstPeriodeTot","bwstPeriodeTot","bwstPeriodeTot-short","bwstPeriodeTot-long","number",int.class,2,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstOmschrijving1","bwstOmschrijving1","bwstOmschrijving1-short","bwstOmschrijving1-long","text",String.class,30,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstPeriodeverdeling","bwstPeriodeverdeling","bwstPeriodeverdeling-short","bwstPeriodeverdeling-long","text",String.class,6,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstBoekjaarTM","bwstBoekjaarTM","bwstBoekjaarTM-short","bwstBoekjaarTM-long","text",String.class,4,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstWerksoort","bwstWerksoort","bwstWerksoort-short","bwstWerksoort-long","text",String.class,8,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstPeriodeTM","bwstPeriodeTM","bwstPeriodeTM-short","bwstPeriodeTM-long","number",int.class,2,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstInvoerVerplicht","bwstInvoerVerplicht","bwstInvoerVerplicht-short","bwstInvoerVerplicht-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstRekening","bwstRekening","bwstRekening-short","bwstRekening-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMutIndividueel7","bwstMutIndividueel7","bwstMutIndividueel7-short","bwstMutIndividueel7-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstDossiernummer","bwstDossiernummer","bwstDossiernummer-short","bwstDossiernummer-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstKombinatiekode","bwstKombinatiekode","bwstKombinatiekode-short","bwstKombinatiekode-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstPrijsPer","bwstPrijsPer","bwstPrijsPer-short","bwstPrijsPer-long","number",int.class,5,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstOmschrijving2","bwstOmschrijving2","bwstOmschrijving2-short","bwstOmschrijving2-long","text",String.class,30,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstKostendrager","bwstKostendrager","bwstKostendrager-short","bwstKostendrager-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMutIndividueel1","bwstMutIndividueel1","bwstMutIndividueel1-short","bwstMutIndividueel1-long","number",long.class,15,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstIndividueel2","bwstIndividueel2","bwstIndividueel2-short","bwstIndividueel2-long","text",String.class,3,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstAfwPeriode","bwstAfwPeriode","bwstAfwPeriode-short","bwstAfwPeriode-long","number",int.class,2,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstEenheid","bwstEenheid","bwstEenheid-short","bwstEenheid-long","text",String.class,6,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstFACMutInd","bwstFACMutInd","bwstFACMutInd-short","bwstFACMutInd-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bWSTGRekeningJN","bWSTGRekeningJN","bWSTGRekeningJN-short","bWSTGRekeningJN-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("timTijd","timTijd","timTijd-short","timTijd-long","number",int.class,6,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMutIndividueel4","bwstMutIndividueel4","bwstMutIndividueel4-short","bwstMutIndividueel4-long","text",String.class,15,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("timDatum","timDatum","timDatum-short","timDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstToerekeningKorting","bwstToerekeningKorting","bwstToerekeningKorting-short","bwstToerekeningKorting-long","text",String.class,6,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMutIndividueel3","bwstMutIndividueel3","bwstMutIndividueel3-short","bwstMutIndividueel3-long","text",String.class,15,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstSoortRegel","bwstSoortRegel","bwstSoortRegel-short","bwstSoortRegel-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstBoekjaarTot","bwstBoekjaarTot","bwstBoekjaarTot-short","bwstBoekjaarTot-long","text",String.class,4,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMedewerker","bwstMedewerker","bwstMedewerker-short","bwstMedewerker-long","text",String.class,8,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstIndividueel3","bwstIndividueel3","bwstIndividueel3-short","bwstIndividueel3-long","text",String.class,5,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMutIndividueel2","bwstMutIndividueel2","bwstMutIndividueel2-short","bwstMutIndividueel2-long","number",long.class,15,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstAktiviteit","bwstAktiviteit","bwstAktiviteit-short","bwstAktiviteit-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstStatistiek3","bwstStatistiek3","bwstStatistiek3-short","bwstStatistiek3-long","text",String.class,9,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstOmschrijvingKopp","bwstOmschrijvingKopp","bwstOmschrijvingKopp-short","bwstOmschrijvingKopp-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstArtikelnummer","bwstArtikelnummer","bwstArtikelnummer-short","bwstArtikelnummer-long","text",String.class,15,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstDatum","bwstDatum","bwstDatum-short","bwstDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("timGebruiker","timGebruiker","timGebruiker-short","timGebruiker-long","text",String.class,10,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstIndividueel4","bwstIndividueel4","bwstIndividueel4-short","bwstIndividueel4-long","text",String.class,7,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstMutIndividueel5","bwstMutIndividueel5","bwstMutIndividueel5-short","bwstMutIndividueel5-long","text",String.class,1,0,null,"false","false","false","mixed",false,false, null, null),
            new FieldMetaImpl("bwstBedrag","bwstBedrag","bwstBedrag-short","bwstBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false, null, null),
        };

    /**
     * Returns the shared static field metadata. Entries marked "text" are typed String and entries
     * marked "number" are typed long or int.
     */
    public AttributeMeta[] getAttributes() { return attributes; }

    public java.lang.Class getClassType() { return Bouwsteen.class; }

    /**
     * Both the name field and the description field are the key, so a display that uses either one
     * shows the bouwsteencode.
     */
    public String getNameField() { return "bouwsteencode"; }
    public String getDescriptionField() { return "bouwsteencode"; }

    /**
     * Fixed text keys for this record type; each attribute entry follows the same scheme, with
     * "-short" and "-long" suffixes on its name.
     */
    public String getTextKey() { return "bouwsteen"; }
    public String getTextKeyShort() { return "bouwsteen-short"; }
    public String getTextKeyDescription() { return "bouwsteen-description"; }

   /**
    * Get the attribute with the given name from a list of standard (and available)
    * attributes for this VegasObject.
    *
    * @param  name the name of the requested attribute
    * @return the AttributeMeta with the given (Java) name.
    *         If no such attribute exists null is returnd.
    */
    public AttributeMeta getAttribute(String name)
    {
        // A null name returns null instead of throwing.
        if ( attributes == null || name == null)
        {
            return null;
        }

        // Linear, case-sensitive search that returns the first match. The names written in the
        // array are camel-case forms such as "bwstPrijs", unlike the "bwst_Prijs" form passed to
        // pmd.getFieldName.
        for (int i = 0; i < attributes.length; i++)
        {
            if (name.equals(attributes[i].getName()))
            {
                return attributes[i];
            }
        }

        // No match, including a name that differs only in case, ends here with null.
        return null;
    }


}
