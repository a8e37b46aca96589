/*
 * Manages persistence of FAK400Versieaanmeld records, one row per user code, in a single table
 * whose table and column names come from the shared PersistenceMetaData pmd. There is one manager
 * per DBData, and each database operation borrows a connection from that DBData's
 * ConnectionProvider and returns it in a finally block. Key lookups check the DBPersistenceManager
 * cache first and fall back to a prepared SELECT. Every row read becomes a business object through
 * getBusinessObject, so a cached instance is reused. Query-based reads pass a Query to
 * QueryImplementation.execute with a result-type code, and the protected ResultSet overloads turn
 * rows into collections, iterators or DOM XML.
 */
package nl.braravel.fak.qgpl.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.qgpl.db.FAK400Versieaanmeld;
import nl.braravel.fak.qgpl.db.FAK400VersieaanmeldDataBean;
import nl.braravel.fak.qgpl.db.FAK400VersieaanmeldManager;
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
* Implementation of the interface FAK400VersieaanmeldManager, a generated funactory.
*/
public class FAK400VersieaanmeldManager_Impl extends BusinessObjectManager implements FAK400VersieaanmeldManager
{
    /**
     * Application name used to pick the default DBData when getInstance is called without one.
     */
    private static final String APPLICATION = "qgpl";

    /**
     * Shared DOM factory for the XML results; each XML-producing call creates its own fresh
     * Document from it.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();    
    private static AttributeAccessor generalAccessor = new AttributeAccessor();

    private static boolean verbose = Log.debug();

    /**
     * Shared table and column mapping; every SQL string and column read resolves its names through
     * it with the current provider.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataFAK400Versieaanmeld.getInstance();

    /**
     * Maps each DBData to its single manager; getInstance fills it lazily, and no method here
     * removes entries.
     */
    private static Hashtable instances = new Hashtable();
    
    /**
     * The database this manager serves; it is passed to every business object created here and is
     * part of every cache key.
     */
    private DBData dbd;

    private FAK400VersieaanmeldManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }

    /**
     * Uses the default DBData for APPLICATION, so repeated calls return the same manager.
     */
    public static FAK400VersieaanmeldManager getInstance()
    {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the manager stored for this DBData, creating and storing one on first request; a
     * later call with an equal DBData gets the same instance. A null DBData is rejected before the
     * map is touched.
     */
    public static FAK400VersieaanmeldManager getInstance(DBData dbd)
    {
        if (dbd == null) throw new IllegalArgumentException("Tried to " +
            "instantiate a Manager it DBData = null!");
        
        FAK400VersieaanmeldManager_Impl inst = (FAK400VersieaanmeldManager_Impl)instances.get(dbd);   
        if (inst == null)
        {
            inst = new FAK400VersieaanmeldManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        
        return inst;
    }

    public DBData getDBData()
    { 
        return dbd; 
    }

        
    /**
     * Builds a new object from the bean and calls assureStorage before returning it; exceptions
     * from storing propagate to the caller.
     */
    public FAK400Versieaanmeld create(FAK400VersieaanmeldDataBean bean)
                                throws Exception
    {                        
        FAK400Versieaanmeld_Impl impl = new FAK400Versieaanmeld_Impl(dbd, bean);        
        impl.assureStorage();
        
        return impl;
    }
                
    /**
     * Same steps as the bean form, but the new object starts from only the user code.
     */
    public FAK400Versieaanmeld create(String _gebruikersCode)
                                throws Exception
    {
        FAK400Versieaanmeld_Impl obj = new FAK400Versieaanmeld_Impl(dbd, _gebruikersCode);                       
        obj.assureStorage();
        
        return obj;
    }

    /**
     * Reads the key column of the current row by its mapped name; the caller must already have
     * moved the cursor onto a row.
     */
    private String getPK(ResultSet rs) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        
        
        String inst = // keytype 10
        (String)rs.getString(pmd.getFieldName("GebruikersCode", provider));
        
        return inst;
    }

    /**
     * Only a FinderException, meaning no row for the key, leads to a create; any other failure
     * from the lookup propagates. A cached object is returned without touching the database.
     */
    public FAK400Versieaanmeld findOrCreate(String _gebruikersCode)
                                      throws Exception
    {
        FAK400Versieaanmeld obj = null;
        try
        { 
            obj = findByPrimaryKey(_gebruikersCode);
        }
        catch (FinderException e)
        { 
            obj = create(_gebruikersCode);
        }

        return obj;
    }
    
    /**
     * Stores the bean the same way as create(bean) but does not return the new object.
     */
    public void add(FAK400VersieaanmeldDataBean inst) throws Exception
    {
        FAK400Versieaanmeld_Impl impl = new FAK400Versieaanmeld_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes the row with this key. The cached object is looked up first so that inside an
     * AtomicDBTransaction the connection for updating that object is used; outside one a plain
     * connection is taken. A delete that affects zero rows throws RemoveException, and the cache
     * entry is dropped only after a delete that removed a row.
     */
    public void removeByPrimaryKey(String _gebruikersCode) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        PreparedStatement prep = null;
        DBConnection dbc = null;

        FAK400Versieaanmeld cachedObject = getCachedObjectByPrimaryKey(_gebruikersCode);
        if (provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction)provider).
                getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        }
        else
        {
            dbc = provider.getConnection();
        }
            
        // Key under which the connection keeps the prepared DELETE; the SQL is built and
        // registered only when no statement is stored under that key yet.
        String pskey = 
            "nl.braravel.fak.qgpl.db.FAK400Versieaanmeld.removeByPrimaryKey";
        
        try
        {
            prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
            {
                prep = dbc.getPreparedStatement(pskey, "" +
                    " DELETE FROM " 
                    + provider.getPrefix()
                    + pmd.getTableName(provider)
                    + " WHERE " 
                    + pmd.getFieldName("GebruikersCode", provider)
                    + "=?");
            }

            prep.setString(1, _gebruikersCode);
                
            //Execute update
            int x = prep.executeUpdate();
            // Throwing here skips the cache removal below, so a delete that found no row leaves
            // any cached object in place.
            if (x == 0) throw new RemoveException("Key not found");
            
            if (cachedObject != null)
            {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e)
        {
            // JSQLException is passed on without logging; other SQL errors are logged, and both
            // kinds are rethrown.
            if (!(e instanceof JSQLException)) //Don't log system exceptions
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {                
            // Runs on success and on failure, so the connection goes back to the provider either
            // way.
            provider.returnConnection(dbc);
        }
    }
        
    /**
     * Returns the cached object for the key when one is present. Otherwise getResultSet positions
     * a cursor on the matching row and getBusinessObject turns that row into an object. The result
     * set is closed in finally, with close errors logged rather than thrown, and a missing key
     * surfaces as the FinderException from getResultSet.
     */
    public FAK400Versieaanmeld findByPrimaryKey(String _gebruikersCode)
                                         throws Exception
    {
        FAK400Versieaanmeld fAK400Versieaanmeld = 
            getCachedObjectByPrimaryKey(_gebruikersCode);
             
        if (fAK400Versieaanmeld != null)
        { 
            return fAK400Versieaanmeld;
        }
        
        ResultSet rs = null;
        try 
        { 
            rs = getResultSet(_gebruikersCode);
            
            return (FAK400Versieaanmeld)getBusinessObject(rs);
        }
        finally
        {
            if (rs != null)
            {
                try { rs.close(); }
                catch (Exception e)
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }                        

    
    /**
     * Runs the prepared SELECT for the key and returns the result set already advanced onto its
     * first row, so callers read that row without calling next. When no row matches, the set is
     * closed and FinderException is thrown instead.
     */
    public ResultSet getResultSet(String _gebruikersCode)
                                    throws Exception
    {
        ResultSet rs = null;
        
        // A separate key from the DELETE's, so each statement is cached on the connection under
        // its own name.
        String pskey = 
            "nl.braravel.fak.qgpl.db.FAK400Versieaanmeld.findByPrimaryKey1";
        PreparedStatement prep = null;
        DBConnection dbc = null;
        FAK400Versieaanmeld inst = null;
        
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();     

        dbc = provider.getConnection();
        try
        {
            prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
            {
                prep = dbc.getPreparedStatement(pskey, "" +
                        " SELECT *" 
                        + "  FROM " 
                        + provider.getPrefix()
                        + pmd.getTableName(provider)
                        + " WHERE " 
                        + pmd.getFieldName("GebruikersCode", provider)
                        + "=?");
            }

            prep.setString(1, _gebruikersCode);
                    
            //Execute Query
            prep.executeQuery();
                    
            rs = prep.getResultSet();
            // Moving onto the first row here is what lets findByPrimaryKey read the row directly.
            if (!rs.next())
            {
                try { rs.close(); }
                catch (Exception ce)
                {
                    Log.error(ce.getMessage());
                }
                throw new FinderException("Key not found");
            }
        }
        catch (SQLException e)
        {
            if (!(e instanceof JSQLException)) //Don't log system exceptions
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
                                    
    /**
     * Returns null when no cache is configured or the key is absent; it never queries the
     * database.
     */
    public FAK400Versieaanmeld getCachedObjectByPrimaryKey(String _gebruikersCode) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null)
        {
            return null;
        }
        // The cache key is the fixed prefix, the database id, "|" and the key. For DB id 7 and
        // code "BC" this gives "172330455_7|BC". getBusinessObject builds the same string, so the
        // two must stay in step or cached objects will not be found.
        Object o = cache.get(new String("172330455_" + dbd.getDBId() + "|" + _gebruikersCode));
        return (FAK400Versieaanmeld)o;
    }
        
    /**
     * Looks up the provider for this manager's DBData on every call instead of holding one.
     */
    public ConnectionProvider getConnectionProvider() throws Exception
    {
        return (ConnectionProvider)DBPersistenceManager.getConnectionProvider(dbd);
    }
    
    public PersistenceMetaData getPersistenceMetaData() 
    {
        return pmd;
    }

    /**
     * Both clauses are joined with WHERE and translated together by QueryTranslator using this
     * table's metadata, then run as one UPDATE. For example, setClause versieIndicatie='J' and
     * whereClause gebruikersCode='BC' give UPDATE, the prefix and table name, SET, then the
     * translation of versieIndicatie='J' WHERE gebruikersCode='BC'. Returns the update count.
     * Unlike the key-based methods, it logs every SQLException, and it does not touch the cache.
     */
    public int generalUpdate(
        String setClause, String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();        
        DBConnection dbc = provider.getConnection();
        
        try
        {
            String update = "UPDATE " + provider.getPrefix() + 
            pmd.getTableName(provider) + " SET " +
            QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            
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
     * Deletes every row matching the translated where clause and returns the count; this method
     * does not evict cached objects for the deleted rows.
     */
    public int generalDelete(
        String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();        
        DBConnection dbc = provider.getConnection();
        
        try
        {
            String delete = "DELETE FROM " + provider.getPrefix() +  
            pmd.getTableName(provider) + " WHERE " +
            QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            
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
    
    /**
     * A null query becomes a fresh one. The maximum is forced to 1 for this run and restored in
     * finally, so a query limited to 50 runs with 1 and comes back set to 50, even if execute
     * throws.
     */
    public FAK400Versieaanmeld getFirstObject(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create();
        }
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try
        {
            // The cast pairs code 0 with a single object; the query methods below use -1 to -5 for
            // a collection, list iterator, document, fragment and fragment list.
            return (FAK400Versieaanmeld)((QueryImplementation)query).execute(this, (short) 0);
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
     * A null query is replaced by a new one built for this manager with the fixed arguments shown;
     * code -1 is paired with a Collection result.
     */
    public java.util.Collection getCollection(Query query) throws Exception
    {
        Object o = query;
        if (o == null)
        {
            o = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)o;
        return (java.util.Collection)queryImpl.execute(this, (short) -1);
    }
    
    /**
     * Same null handling as getCollection; code -2 is paired with a ListIterator.
     */
    public ListIterator getListIterator(Query query) throws Exception
    {
        Object o = query;
        if (o == null)
        {
            o = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)o;
        return (ListIterator)queryImpl.execute(this, (short) -2);
    }

    /**
     * Same null handling; code -3 is paired with a whole Document.
     */
    public Document getDocument(Query query) throws Exception
    {
        Object o = query;
        if (o == null)
        {
            o = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)o;
        return (Document)queryImpl.execute(this, (short) -3);
    }
    
    /**
     * Same null handling; code -4 is paired with a DocumentFragment.
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception
    {
        Object o = query;
        if (o == null)
        {
            o = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)o;
        return (DocumentFragment)queryImpl.execute(this, (short) -4);
    }
    
    /**
     * Same null handling; code -5 is paired with a list of fragments, one per record.
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
    {
        Object o = query;
        if (o == null)
        {
            o = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)o;
        return (ArrayList)queryImpl.execute(this, (short) -5);
    }
    
    /**
     * Reads from the cursor's current position to the end, so rows already consumed are skipped.
     * Each row goes through getBusinessObject, so a row whose key is cached yields the cached
     * instance.
     */
    protected java.util.Collection getCollection(ResultSet rs) throws Exception
    {
        java.util.ArrayList collection = new ArrayListImpl();
    
        while (rs.next())
        {
            collection.add(getBusinessObject(rs));
        }
        
        return collection;
    }
    
    /**
     * Returns a document whose root element is data, holding one fak400versieaanmeld element per
     * remaining row; an empty result gives an empty data element.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }
    
    /**
     * Appends the same rows as getDocument to a fragment instead; the owner document is created
     * here only so the fragment's nodes can be made.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    /**
     * Produces one fragment per row, each holding a single fak400versieaanmeld element. All
     * fragments share one owner document, and an empty result gives an empty list.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayList collection = new ArrayListImpl();
        
        while (resultSet.next())
        {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("fak400versieaanmeld"));
            addBOFieldsToElement(resultSet, rec, provider);
            collection.add(documentFragment);
        }
        return collection;
    }
    
    /**
     * Fills the iterator with one object per remaining row. Under the ListIterator contract each
     * add moves the cursor past the added element, so pointer is set back to 0 before returning,
     * and iteration then starts at the first object.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
        ListIterator li = new ListIteratorImpl();
        while (rs.next())
        {
            li.add(getBusinessObject(rs));
        }
        ((ListIteratorImpl)li).pointer = 0;
        return li;
    }

    /**
     * Builds the cache key from the current row's user code and returns the cached object when one
     * exists, so two reads of the same row give the same instance. On a miss, or with no cache, a
     * new object is built from the row and handed to DBPersistenceManager.cache, whose return
     * value becomes the result.
     */
    protected Object getBusinessObject(ResultSet rs)
        throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null)
        {
            ConnectionProvider provider = getConnectionProvider();
            Object o = cache.get(
                new String("172330455" + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("GebruikersCode", provider))));
            if ((o != null))
            {  
                return o; // Already exists
            }
        }
        
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }
    
    /**
     * Passes the current row to the FAK400Versieaanmeld_Impl constructor; no cache lookup happens
     * here, because getBusinessObject does that first.
     */
    private Object createBusinessObject(ResultSet rs)
        throws Exception
    {
        return new FAK400Versieaanmeld_Impl(dbd, rs);        
    }
    
    
    /**
     * Appends one fak400versieaanmeld element per remaining row under root, creating the nodes
     * with root's owner document so they can be attached to it.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {
        Document doc = root.getOwnerDocument();
        while (rs.next())
        {
            Node rec = root.appendChild(doc.createElement("fak400versieaanmeld"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    
    /**
     * Static, so it can fill a record element from any cursor. Each of the two columns is trimmed
     * and written as a CDATA child only if something is left. A code of BC with trailing spaces
     * becomes a gebruikerscode element holding BC, while a null or all-space value adds no element
     * at all.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
    {
        provider.getDBMapping();
            
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
            
        s = (String)rs.getString(pmd.getFieldName("GebruikersCode", provider));
        if (s != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("gebruikerscode")).appendChild(doc.createCDATASection(s));
            }
        }
        s = (String)rs.getString(pmd.getFieldName("VersieIndicatie", provider));
        if (s != null)
        {
            s = s.trim();
            if (s.length() > 0)
            {
                rec.appendChild(doc.createElement("versieindicatie")).appendChild(doc.createCDATASection(s));
            }
        }
    }
         
    /**
     * Returns a new query bound to this manager.
     */
    public ExecutableQuery getExecutableQuery()
    {
        return QueryFactory.create(this);
    }
    
    /**
     * Key attribute names, in the lowercase-initial form used by the attribute metadata rather
     * than the GebruikersCode form passed to pmd.
     */
    static final String[] keys = new String[] {"gebruikersCode"};
    public String[] getKeyNames()
    {
        return keys;
    }
    
    /**
     * Metadata for the two fields in declared order, with the key first; getAttribute searches
     * this array.
     */
    static final AttributeMeta[] attributes = new AttributeMeta[] 
    {
        new FieldMetaImpl("gebruikersCode", "gebruikersCode", "gebruikersCode-short", "gebruikersCode-long", "text", String.class, 
            10, 0, null, 
            "false", "false", "false", "mixed",
            false, false, null, null),
        new FieldMetaImpl("versieIndicatie", "versieIndicatie", "versieIndicatie-short", "versieIndicatie-long", "text", String.class, 
            1, 0, null, 
            "false", "false", "false", "mixed",
            false, false, null, null)
    };
    
    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }

    public Class getClassType()
    {
        return FAK400Versieaanmeld.class;
    }
        
    /**
     * The name field and the description field both point to the key attribute.
     */
    public String getNameField()
    {
        return "gebruikersCode";
    }

    public String getDescriptionField()
    {
        return "gebruikersCode";
    }
    
    /**
     * Fixed text keys for this record type; the other two forms add the -short and -description
     * suffixes.
     */
    public String getTextKey()
    {
        return "f-a-k400--versieaanmeld";
    }

    public String getTextKeyShort()
    {
        return "f-a-k400--versieaanmeld-short";
    }

    public String getTextKeyDescription()
    {
        return "f-a-k400--versieaanmeld-description";
    }
    
    /**
     * Linear, case-sensitive search by attribute name: versieIndicatie matches but VersieIndicatie
     * does not, and a null name or no match gives null.
     */
    public AttributeMeta getAttribute(String name)
    {
        if (attributes == null || name == null)
        {
            return null;
        }
        for (int i = 0; i < attributes.length; i++)
        {
            if (name.equals(attributes[i].getName()))
            {
                return attributes[i];
            }
        }
        return null;
    }      
}
