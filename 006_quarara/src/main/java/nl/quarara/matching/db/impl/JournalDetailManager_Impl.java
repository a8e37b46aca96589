/*
 * Maps the JournalDetail table, keyed by match source id, journal id and dissection, to
 * JournalDetail objects, with one manager per DBData. Key lookups check the shared
 * DBPersistenceManager cache, then run a prepared SELECT whose open ResultSet becomes a business
 * object through getBusinessObject, which caches what it builds. Removal deletes by key and evicts
 * the cached object. Query methods pass a Query to QueryImplementation with a short code that
 * picks the result form. The ResultSet helpers build the collection, iterator and XML forms from
 * rows, with addBOFieldsToElement writing one element per non-blank column.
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
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.JournalDetailDataBean;
import nl.quarara.matching.db.JournalDetailManager;
import nl.quarara.matching.db.JournalDetailPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *
 * @see nl.quarara.matching.db.JournalDetail
 */
public class JournalDetailManager_Impl extends BusinessObjectManager implements JournalDetailManager
{
    /**
     * Application name used only by the no-argument getInstance to pick the default DBData.
     */
    private static final String APPLICATION = "mm";

    /**
     * Source of the DOM documents built by the XML result methods.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();

    private static PersistenceMetaData pmd = PersistenceMetaDataJournalDetail.getInstance();

    /**
     * Holds one manager per DBData, keyed through DBData's equals and hashCode, so every
     * getInstance call with an equal DBData gets the same manager.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Database this manager works against: it sets the connection provider, it is passed to every
     * JournalDetail_Impl, and its id goes into the cache keys.
     */
    private DBData dbd;

    private JournalDetailManager_Impl(DBData dbData)
    {
        dbd = dbData;
    } 

    /**
     * Uses the default DBData of the "mm" application.
     */
    public static JournalDetailManager getInstance()
    {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    public static JournalDetailManager getInstance(DBData dbd)
    {
        // A null DBData is rejected here rather than being put in the map.
        if (dbd == null)
        {
            throw new IllegalArgumentException( "Tried to instantiate a Manager it DBData = null!" );
        }

        // Returns the stored manager when there is one; otherwise creates one and stores it for
        // later calls.
        JournalDetailManager_Impl inst = (JournalDetailManager_Impl)instances.get(dbd);
        if (inst == null)
        {
            inst = new JournalDetailManager_Impl(dbd);
            instances.put(dbd,inst);
        }
        return inst;
    }
    public DBData getDBData() { return dbd; }

    /**	 
     * Creates an instance of a new JournalDetail
     *
     * @param bean 
     * @exception Exception when creation fails
     * @return new JournalDetail
     */
    public JournalDetail create(JournalDetailDataBean bean) throws Exception
    {
        // Wraps the bean's values in a new JournalDetail_Impl and calls assureStorage on it before
        // returning it.
        JournalDetail_Impl impl = new JournalDetail_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**	 
     * Creates an instance of a new JournalDetail
     *
     * @param _matchSourceId 
     * @param _journalId 
     * @param _dissection 
     * @exception Exception when creation fails
     * @return new JournalDetail
     */
    public JournalDetail create( int _matchSourceId, long _journalId, int _dissection) throws Exception
    {
        // Builds the object from the three key values alone and calls assureStorage on it before
        // returning it.
        JournalDetail_Impl obj = new JournalDetail_Impl(dbd, _matchSourceId, _journalId, _dissection);
        obj.assureStorage();
        return obj;
    }

    /**
     * Reads the three key columns of the current row, with column names taken from pmd for this
     * provider, into a new JournalDetailPK.
     */
    private JournalDetailPK getPK(ResultSet rs) throws Exception
    {
        ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
        // getDBMapping is called and its result discarded before column names are resolved through
        // pmd; the other methods here do the same.
        provider.getDBMapping();
        JournalDetailPK inst = new JournalDetailPK();
        inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
        inst.setJournalId(rs.getLong(pmd.getFieldName("JournalId", provider)));
        inst.setDissection(rs.getInt(pmd.getFieldName("Dissection", provider)));
        return inst;
    }

    /**	 
     * Creates or finds an existing instance of a new JournalDetail, by the
     * primary key fields in parameter key
     * 
     * @return findOrCreated JournalDetail
     * @param key 
     * @exception Exception when creation fails
     */
    public JournalDetail findOrCreate(JournalDetailPK key) throws Exception
    {
        JournalDetail obj;
        try { 
            // Looks in the cache first, then in the database; getResultSet throws FinderException
            // when no row has this key.
            obj = findByPrimaryKey(key);
        } catch (FinderException e) 
        {
            // Only a FinderException leads here, and the object is then created from the key's
            // three fields; any other failure reaches the caller.
            obj = create(key.getMatchSourceId(),key.getJournalId(),key.getDissection());
        }
        return obj;
    }

    /**	 
     * exception Exception when creation fails
     */
    public void add(JournalDetailDataBean inst) throws Exception
    {
        // Same as create(bean), but the new object is not returned.
        JournalDetail_Impl impl = new JournalDetail_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Removes the JournalDetail with the given primary key
     * @param key
     * @exception Exception when the key is not found or removal fails
     */
    public void removeByPrimaryKey(JournalDetailPK key) throws Exception
    {
        ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc;
        // Looked up before the delete so it can pick the update connection and be evicted from the
        // cache afterwards; it is null when the object is not cached.
        JournalDetail cachedObject = getCachedObjectByPrimaryKey(key);

        // In an atomic transaction the connection is requested for the cached object, which may be
        // null; otherwise a plain connection is taken from the provider.
        if (provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        } else
        {
            dbc = provider.getConnection();
        }
        String pskey = "nl.quarara.matching.db.JournalDetail.removeByPrimaryKey";
        try 
        {
            // Prepared statements are stored on the connection under pskey, so the DELETE text is
            // built only the first time a connection sees this key.
            PreparedStatement prep = (PreparedStatement)dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(
                    pskey,
                    " DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)
                    + " WHERE "
                    + pmd.getFieldName("MatchSourceId", provider)
                    +"=? AND "
                    + pmd.getFieldName("JournalId", provider)
                    +"=? AND "
                    + pmd.getFieldName("Dissection", provider)
                    +"=?");
            }

            // Parameter order must match the WHERE clause: match source id, journal id, then
            // dissection.
            prep.setInt(1, key.getMatchSourceId());
            prep.setLong(2, key.getJournalId());
            prep.setInt(3, key.getDissection());

            int x = prep.executeUpdate();
            // Deleting no rows counts as a failure, so a missing key throws RemoveException and
            // the cache is left untouched.
            if (x==0) throw new RemoveException("Key not found");
            if (cachedObject!=null)
            {
                // Eviction happens only after a delete that removed at least one row.
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        } catch (SQLException e)
        {
            // JSQLException errors are rethrown without logging; other SQL errors are logged
            // first, and all are rethrown.
            if (!((Object) e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        } finally 
        {
            // The connection goes back to the provider on success and on every failure.
            provider.returnConnection(dbc);
        }
    }

    public JournalDetail findByPrimaryKey(JournalDetailPK key) throws Exception 
    {
        JournalDetail journalDetail;
        // A cached object is returned as it is, without reading the database.
        journalDetail = getCachedObjectByPrimaryKey(key);
        if (journalDetail != null) return journalDetail;

        ResultSet rs = null;
        try
        {
            rs = getResultSet(key);
            // getResultSet leaves the cursor on the matching row, which getBusinessObject reads.
            return (JournalDetail)getBusinessObject(rs);
        } finally 
        {
            // rs stays null when getResultSet threw, so there is nothing to close; an error while
            // closing is logged and not thrown, so it cannot hide the result.
            if (rs!=null)
            {
                try 
                { 
                    rs.close(); 
                } catch (Exception e) 
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Runs a SELECT * for the key and returns the ResultSet already advanced to its first row; the
     * caller must close it.
     */
    public ResultSet getResultSet(JournalDetailPK key) throws Exception 
    {
        ResultSet rs = null;
        // Statement key, separate from the delete key, so both statements can be stored on the
        // same connection.
        String pskey = "nl.quarara.matching.db.JournalDetail.findByPrimaryKey1";
        PreparedStatement prep;
        JournalDetail inst = null;
        ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = (DBConnection)provider.getConnection();
        try 
        {
            prep = (PreparedStatement)dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(
                    pskey,
                    " SELECT * "
                    + " FROM "+provider.getPrefix()+pmd.getTableName(provider)
                    + " WHERE "
                    + pmd.getFieldName("MatchSourceId", provider)
                    +"=? AND "
                    + pmd.getFieldName("JournalId", provider)
                    +"=? AND "
                    + pmd.getFieldName("Dissection", provider)
                    +"=?");
            }

            prep.setInt(1, key.getMatchSourceId());
            prep.setLong(2, key.getJournalId());
            prep.setInt(3, key.getDissection());

            prep.executeQuery();
            rs = (ResultSet)prep.getResultSet();
            // No matching row: the result set is closed here and FinderException is thrown, which
            // findOrCreate relies on.
            if (!rs.next()) { rs.close(); throw new FinderException("Key not found"); }
        } catch (SQLException e)
        {
            if (!((Object) e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        } finally 
        {
            // The connection is returned before the ResultSet is returned.
            provider.returnConnection(dbc);
        }
        // On success rs is open and on the found row.
        return rs;
    }

    /**
     * Returns null when no cache is configured or the key is not cached.
     */
    public JournalDetail getCachedObjectByPrimaryKey(JournalDetailPK key) throws Exception 
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) return null;

        // cache key: type id, database id and the primary key fields
        Object o = cache.get(
            new String(
                "1008781317_"
                +dbd.getDBId()
                + "|" +key.getMatchSourceId() + "|" + key.getJournalId() + "|" + key.getDissection()
                ));
        // The key string is the fixed prefix, the database id and the three key values joined by
        // "|"; getBusinessObject builds the same string from row values, and a hit needs both
        // strings to match exactly.
        return (JournalDetail)o;
    }

    /**
     * Looked up anew on each call from DBPersistenceManager for this manager's DBData.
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
     * setClause and whereClause are joined as "setClause WHERE whereClause" and translated as one
     * text; for example "amount=0" and "journalId=5" give "UPDATE <prefix><table> SET " plus the
     * translation of "amount=0 WHERE journalId=5".
     */
    public int generalUpdate( String setClause, String whereClause ) throws Exception 
    {
        ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = (DBConnection)provider.getConnection();
        try 
        {
            String update = "UPDATE "+provider.getPrefix()+pmd.getTableName(provider) 
                + " SET " + QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause,pmd,provider);

            // Returns the count from dbc.executeUpdate; objects already in the cache are not
            // updated here.
            return dbc.executeUpdate(update);
        } catch (SQLException e) 
        {
            // Unlike the key-based methods, every SQLException is logged here before it is
            // rethrown.
            Log.error(e.getMessage());
            throw e;
        } finally
        {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Deletes every row matching the translated whereClause and returns the count from
     * dbc.executeUpdate; cached objects are not evicted.
     */
    public int generalDelete( String whereClause ) throws Exception
    {
        ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = (DBConnection)provider.getConnection();
        try 
        {
            String delete = "DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)
                + " WHERE "+ QueryTranslator.translateObjectQuery(whereClause,pmd,provider);

            return dbc.executeUpdate(delete);
        } catch (SQLException e) 
        {
            Log.error(e.getMessage());
            throw e;
        } finally
        {
            provider.returnConnection(dbc);
        }
    }

    /**
     * A null query becomes a plain QueryFactory query.
     */
    public JournalDetail getFirstObject( Query query) throws Exception 
    {
        if ( query == null ) query = QueryFactory.create();
        int prevMax = query.getMaxObjects();
        // Only one object is requested; the query's previous limit is put back in the finally
        // block, so a query reused by the caller keeps its setting.
        query.setMaxObjects(1);
        try 
        {
            // Code 0 asks for a single object, which the cast to JournalDetail shows.
            return (JournalDetail)((QueryImplementation)query).execute(this, (short) 0 );
        } catch (Exception e){
            throw e;
        } finally 
        {
            query.setMaxObjects(prevMax);
        }
    }

    public Collection getCollection( Query query ) throws Exception 
    {
        // When no query is given, a default one is built for this manager with the value 1000
        // passed to the factory; the same default is used by the other result forms below.
        if ( query == null ) query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;    	
        // Code -1 selects the Collection form; -2 to -5 in the following methods select iterator,
        // Document, DocumentFragment and list-of-fragments forms, matching their casts.
        return (Collection)queryImpl.execute(this, (short) -1 );
    }

    public ListIterator getListIterator( Query query ) throws Exception 
    {
        if ( query == null )  query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;    	
        return (ListIterator)queryImpl.execute(this, (short) -2 );
    }

    public Document getDocument( Query query ) throws Exception
    {
        if ( query == null )  query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;    	
        return (Document)queryImpl.execute(this, (short) -3 );
    }

    public DocumentFragment getDocumentFragment( Query query ) throws Exception 
    {
        if ( query == null )  query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;    	
        return (DocumentFragment)queryImpl.execute(this, (short) -4 );
    }
    public ArrayList getDocumentFragmentArrayList( Query query ) throws Exception
    {
        if ( query == null )  query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;    	
        return (ArrayList)queryImpl.execute(this, (short) -5 );
    }

    protected Collection getCollection( ResultSet rs ) throws Exception 
    {
        // Reads all remaining rows; each goes through getBusinessObject, so a cached instance is
        // reused when one exists.
        ArrayList impl = new ArrayListImpl();
        while(rs.next()){
            impl.add(getBusinessObject(rs));
        }	
        return (Collection) impl;
    }

    protected Document getDocument( ResultSet resultSet ) throws Exception 
    {
        // The root element is "data" with an empty namespace URI and no doctype; each row becomes
        // a "journaldetail" child of it.
        Document document = domImplementation.createDocument("","data",null);
        Element root = document.getDocumentElement(); 
        collectResultElements(resultSet, root, (ConnectionProvider)getConnectionProvider());
        return document;    	
    }

    protected DocumentFragment getDocumentFragment( ResultSet resultSet ) throws Exception 
    {
        // The fragment belongs to a new document but is not attached to its tree, so a caller can
        // import it into its own document.
        Document document = domImplementation.createDocument("","data",null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, (ConnectionProvider)getConnectionProvider());
        return documentFragment;
    }

    /**
     * Gives one fragment per row, each holding a single "journaldetail" element; all fragments
     * share one owner document.
     */
    protected ArrayList getDocumentFragmentArrayList( ResultSet resultSet ) throws Exception
    {
        ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
        Document document = domImplementation.createDocument("","data",null);
        ArrayList impl = new ArrayListImpl();
        while(resultSet.next())
        {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("journaldetail"));
            addBOFieldsToElement(resultSet,rec,provider);
            impl.add(documentFragment);
        }
        return impl;
    }

    protected ListIterator getListIterator( ResultSet rs ) throws Exception
    {
        ListIteratorImpl impl = new ListIteratorImpl();
        while( rs.next()){
            impl.add( getBusinessObject(rs));
        }
        // The pointer is set to 0 after loading, so iteration starts at the first loaded object.
        impl.pointer = 0;
        return impl;
    }

    /**
     * Looks up the cache with a key built from the row's key column values; on a miss it builds a
     * JournalDetail_Impl from the current row and returns what DBPersistenceManager.cache returns
     * for it.
     */
    protected Object getBusinessObject( ResultSet rs ) throws Exception 
    {
        Cache cache = DBPersistenceManager.getCache();
        if ( cache != null ){
            ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
            // The values come from rs.getObject and are turned into text by string concatenation,
            // so they must print as getCachedObjectByPrimaryKey prints its int and long fields for
            // the lookup to hit.
            Object o = cache.get(
                new String(
                    "1008781317_"
                    +dbd.getDBId()
                    + "|" +rs.getObject(pmd.getFieldName("MatchSourceId",provider))
                    + "|" +rs.getObject(pmd.getFieldName("JournalId",provider))
                    + "|" +rs.getObject(pmd.getFieldName("Dissection",provider))
                    ));
            if (o != null) return o; 
        }
        return DBPersistenceManager.cache( createBusinessObject( rs ) );
    }

    private Object createBusinessObject( ResultSet rs ) throws Exception 
    {
        // Reads the object's values from the current row of rs.
        return new JournalDetail_Impl( dbd, rs);
    }

    /**
     * Walks all remaining rows, appending one "journaldetail" element per row under root, whether
     * root is the document element or a fragment.
     */
    private void collectResultElements( ResultSet rs, Node root, ConnectionProvider provider) throws Exception 
    {
        Document doc = root.getOwnerDocument();
        while(rs.next()){
            Node rec = root.appendChild(doc.createElement("journaldetail"));
            addBOFieldsToElement(rs,rec,provider);
        }
    }

    /**
     * Writes one child per column into rec in a fixed order; a column that is null or blank after
     * trimming gets no element. Numeric columns are written as text nodes, while AccountId and
     * Dim1 to Dim5 are written as CDATA sections. For example, an AccountId of "  A1  " gives
     * <accountid><![CDATA[A1]]></accountid>, and a Dim2 of "   " gives no dim2 element.
     */
    public static void addBOFieldsToElement(ResultSet rs,Node rec,ConnectionProvider provider) throws Exception
    {
        provider.getDBMapping();

        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
        // Each test assigns o and s inside the condition, so s holds the trimmed text used by the
        // append below it.
        if (((o = rs.getObject(pmd.getFieldName("MatchSourceId",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
        {	
            rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
        }
        if (((o = rs.getObject(pmd.getFieldName("JournalId",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
        {	
            rec.appendChild(doc.createElement("journalid")).appendChild(doc.createTextNode(s));
        }
        if (((o = rs.getObject(pmd.getFieldName("Dissection",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
        {	
            rec.appendChild(doc.createElement("dissection")).appendChild(doc.createTextNode(s));
        }
        if (((s = rs.getString(pmd.getFieldName("AccountId",provider))) != null) && (s = s.trim()).length() > 0)
        {	
            rec.appendChild(doc.createElement("accountid")).appendChild(doc.createCDATASection(s));
        }
        if (((o = rs.getObject(pmd.getFieldName("AccountType",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
        {	
            rec.appendChild(doc.createElement("accounttype")).appendChild(doc.createTextNode(s));
        }
        // Amount is read as a BigDecimal and written with String.valueOf, which gives BigDecimal's
        // toString form.
        if (((o = rs.getBigDecimal(pmd.getFieldName("Amount",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
        {	
            rec.appendChild(doc.createElement("amount")).appendChild(doc.createTextNode(s));
        }
        if (((o = rs.getObject(pmd.getFieldName("EventType",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
        {	
            rec.appendChild(doc.createElement("eventtype")).appendChild(doc.createTextNode(s));
        }
        if (((s = rs.getString(pmd.getFieldName("Dim1",provider))) != null) && (s = s.trim()).length() > 0)
        {	
            rec.appendChild(doc.createElement("dim1")).appendChild(doc.createCDATASection(s));
        }
        if (((s = rs.getString(pmd.getFieldName("Dim2",provider))) != null) && (s = s.trim()).length() > 0)
        {	
            rec.appendChild(doc.createElement("dim2")).appendChild(doc.createCDATASection(s));
        }
        if (((s = rs.getString(pmd.getFieldName("Dim3",provider))) != null) && (s = s.trim()).length() > 0)
        {	
            rec.appendChild(doc.createElement("dim3")).appendChild(doc.createCDATASection(s));
        }
        if (((s = rs.getString(pmd.getFieldName("Dim4",provider))) != null) && (s = s.trim()).length() > 0)
        {	
            rec.appendChild(doc.createElement("dim4")).appendChild(doc.createCDATASection(s));
        }
        if (((s = rs.getString(pmd.getFieldName("Dim5",provider))) != null) && (s = s.trim()).length() > 0)
        {	
            rec.appendChild(doc.createElement("dim5")).appendChild(doc.createCDATASection(s));
        }
    }

    public ExecutableQuery getExecutableQuery()
    {
        // Returns a fresh query bound to this manager.
        return QueryFactory.create(this);
    }
    /**
     * Names of the three primary key attributes, in the same order as the key columns in the WHERE
     * clauses above.
     */
    static final String[] keys = {
        "matchSourceId",
        "journalId",
        "dissection",
        };

    public String[] getKeyNames()
    {
        return keys;
    }
    /**
     * Metadata for the twelve attributes, one FieldMetaImpl each, in column order; each entry
     * starts with the attribute name, three label keys, a type word and the Java class.
     * getAttribute searches this array.
     */
    static final AttributeMeta[] attributes = {
        new FieldMetaImpl( // 1  
                "matchSourceId",
                "Label.match-source-id",
                "Label.match-source-id-short",
                "Label.match-source-id-description",
                "number", int.class, 3, 0, "0",
                "false",
                "false",
                "false",
                "",
                true,false,null,null),
        new FieldMetaImpl( // 2  
                "journalId",
                "Label.journal-id",
                "Label.journal-id-short",
                "Label.journal-id-description",
                "number", long.class, 15, 0, "-1",
                "false",
                "false",
                "true",
                "",
                true,false,null,null),
        new FieldMetaImpl( // 3  
                "dissection",
                "Label.dissection",
                "Label.dissection-short",
                "Label.dissection-description",
                "number", int.class, 5, 0, "-1",
                "false",
                "false",
                "false",
                "",
                true,false,null,null),
        new FieldMetaImpl( // 4  
                "accountId",
                "Label.account-id",
                "Label.account-id-short",
                "Label.account-id-description",
                "text", String.class, 10, 0, null,
                "false",
                "false",
                "false",
                "mixed",
                false,false,null,null),
        new FieldMetaImpl( // 5  
                "accountType",
                "Label.account-type",
                "Label.account-type-short",
                "Label.account-type-description",
                "number", int.class, 1, 0, "0",
                "false",
                "false",
                "false",
                "",
                true,false,null,null),
        new FieldMetaImpl( // 6  
                "amount",
                "Label.amount",
                "Label.amount-short",
                "Label.amount-description",
                "decimal", BigDecimal.class, 15, 5, "0.00",
                "false",
                "false",
                "false",
                "",
                false,false,null,null),
        new FieldMetaImpl( // 7  
                "eventType",
                "Label.event-type",
                "Label.event-type-short",
                "Label.event-type-description",
                "number", int.class, 2, 0, "-1",
                "false",
                "false",
                "false",
                "",
                true,false,null,null),
        new FieldMetaImpl( // 8  
                "dim1",
                "Label.dim1",
                "Label.dim1-short",
                "Label.dim1-description",
                "text", String.class, 10, 0, null,
                "false",
                "false",
                "false",
                "mixed",
                false,false,null,null),
        new FieldMetaImpl( // 9  
                "dim2",
                "Label.dim2",
                "Label.dim2-short",
                "Label.dim2-description",
                "text", String.class, 10, 0, null,
                "false",
                "false",
                "false",
                "mixed",
                false,false,null,null),
        new FieldMetaImpl( // 10  
                "dim3",
                "Label.dim3",
                "Label.dim3-short",
                "Label.dim3-description",
                "text", String.class, 10, 0, null,
                "false",
                "false",
                "false",
                "mixed",
                false,false,null,null),
        new FieldMetaImpl( // 11  
                "dim4",
                "Label.dim4",
                "Label.dim4-short",
                "Label.dim4-description",
                "text", String.class, 10, 0, null,
                "false",
                "false",
                "false",
                "mixed",
                false,false,null,null),
        new FieldMetaImpl( // 12  
                "dim5",
                "Label.dim5",
                "Label.dim5-short",
                "Label.dim5-description",
                "text", String.class, 10, 0, null,
                "false",
                "false",
                "false",
                "mixed",
                false,false,null,null) };

    /**
     * Returns the shared static array, not a copy, so a change by a caller is seen by every
     * manager.
     */
    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }

    public Class getClassType()
    {
        return JournalDetail.class;
    }

    public String getNameField()
    {
        // Dissection is used both as the name field and as the description field.
        return "dissection";
    }

    public String getDescriptionField()
    {
        return "dissection";
    }

    public String getTextKey()
    {
        return "Label.journal-detail";
    }

    public String getTextKeyShort()
    {
        return "Label.journal-detail-short";
    }

    public String getTextKeyDescription()
    {
        return "Label.journal-detail-description";
    }

    /**
     * Linear, case-sensitive search by attribute name: "journalId" returns the second entry, while
     * "JournalId" or a null name returns null.
     */
    public AttributeMeta getAttribute(String name)
    {
        if (attributes == null || name == null)
        {
            return null;
        } else
        {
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
}
