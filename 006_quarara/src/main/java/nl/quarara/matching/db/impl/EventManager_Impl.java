/*
 * Reads and writes event rows, each identified by a four-part key (match source id, two legacy
 * keys, timestamp), for one database per manager instance. It hands out managers per DBData,
 * creates, finds and deletes rows through pooled connections and per-connection prepared
 * statements, and turns result sets into business objects, lists, iterators or DOM nodes. Finders
 * check the shared cache first, using a string key built from the database id and the four key
 * values, and getBusinessObject stores newly built objects through DBPersistenceManager so later
 * lookups reuse them. Table and column names are always resolved through the persistence metadata
 * against the current connection provider, and static attribute metadata describes every field for
 * generic callers.
 */
package nl.quarara.matching.db.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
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
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.EventDataBean;
import nl.quarara.matching.db.EventManager;
import nl.quarara.matching.db.EventPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EventManager_Impl
    extends BusinessObjectManager
    implements nl.quarara.matching.db.EventManager
{
    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
     */
    private static final String APPLICATION  = "mm";
    /**
     * Shared by all managers to build the owner documents used by the getDocument,
     * getDocumentFragment and getDocumentFragmentArrayList variants.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = nl.quarara.jeelog.Log.debug();
    /**
     * Metadata shared by every instance and by the static addBOFieldsToElement; it maps logical
     * field names such as "MatchSourceId" to the real table and column names for a given provider.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataEvent.getInstance();
    /**
     * One manager per DBData, filled lazily by getInstance(DBData); Hashtable lookups use the
     * DBData's equals and hashCode.
     */
    private static Hashtable instances = new Hashtable();
    /**
     * Database this manager works on; it is handed to every Event_Impl built here and its
     * getDBId() is part of every cache key.
     */
    private DBData dbd = null;

    /**
     * Private so that instances only come from getInstance, which keeps one manager per DBData.
     */
    private EventManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }

    public static EventManager getInstance()
    {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * A null DBData is rejected with IllegalArgumentException; otherwise the stored manager is
     * returned, so two calls with the same DBData yield the same object and only the first call
     * constructs one.
     */
    public static EventManager getInstance(DBData dbd)
    {
        if (dbd == null)
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");

        EventManager_Impl inst = (EventManager_Impl) instances.get(dbd);

        if (inst == null)
        {
            inst = new EventManager_Impl(dbd);
            instances.put(dbd, inst);
        }

        return inst;
    }

    public DBData getDBData()
    {
        return dbd;
    }

    /** @see nl.quarara.matching.db.EventManager#create */
    public Event create(EventDataBean bean)
        throws Exception
    {
        // The object is returned only after assureStorage has completed; if it throws, the caller
        // gets the exception and no Event.
        Event_Impl impl = new Event_Impl(dbd, bean);

        impl.assureStorage();

        return impl;
    }

    /** @see nl.quarara.matching.db.EventManager#create */
    public Event create(int _key_matchSourceId, java.lang.String _key_legacyKeyA, java.lang.String _key_legacyKeyB, Timestamp _key_timestamp)
        throws Exception
    {
        // Same as the bean variant, but the new object starts from the four key values alone.
        Event_Impl obj = new Event_Impl(dbd, _key_matchSourceId, _key_legacyKeyA, _key_legacyKeyB, _key_timestamp);

        obj.assureStorage();

        return obj;
    }

    /** Utility method for creating Primary Keys. */
    private EventPK getPK(ResultSet rs)
        throws Exception
    {
        // Builds a key from the row the ResultSet is currently on, so rs.next() must already have
        // returned true; the four columns are read in the same order used by the SQL and cache
        // keys.
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        EventPK inst = new EventPK();
        inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
        inst.setLegacyKeyA(rs.getString(pmd.getFieldName("LegacyKey_A", provider)));
        inst.setLegacyKeyB(rs.getString(pmd.getFieldName("LegacyKey_B", provider)));
        inst.setTimestamp(rs.getTimestamp(pmd.getFieldName("Timestamp", provider)));

        return inst;
    }

    /** @see nl.quarara.matching.db.EventManager#findOrCreate */
    public Event findOrCreate(nl.quarara.matching.db.EventPK _key)
        throws Exception
    {
        // A cache hit or a database row is returned as it is; only a FinderException, which
        // getResultSet throws when no row matches, leads to creating a new event from the key
        // parts, while any other failure propagates.
        Event obj;

        try
        {
            obj = (this).findByPrimaryKey(_key);
        }
        catch (nl.quarara.jsql.exception.FinderException e)
        {
            obj = create(_key.getMatchSourceId(), _key.getLegacyKeyA(), _key.getLegacyKeyB(), _key.getTimestamp());
        }

        return obj;
    }

    /** @see nl.quarara.matching.db.EventManager#add */
    public void add(EventDataBean inst)
        throws Exception
    {
        // Same storage path as create(EventDataBean), but the created object is not returned to
        // the caller.
        Event_Impl impl = new Event_Impl(dbd, inst);
        impl.assureStorage();
    }

    /** @see nl.quarara.matching.db.EventManager#removeByPrimaryKey */
    public void removeByPrimaryKey(nl.quarara.matching.db.EventPK _key)
        throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // Looked up before the delete so that it can be handed to the transaction for its update
        // connection and evicted from the cache once the row is gone; it is null when caching is
        // off or the event isn't cached.
        Event cachedObject = getCachedObjectByPrimaryKey(_key);
        /* Retrieve the DBConnection. Within a transaction, ask for a
        connection meant for updating this object. */
        DBConnection dbc;

        // Inside an AtomicDBTransaction the delete must run on the connection the transaction
        // assigns to this object, so it takes part in that transaction; outside one any pooled
        // connection will do.
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction) provider)
                .getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        else
            dbc = provider.getConnection();

        // Name under which the DELETE statement is kept on the connection, so the SQL is built and
        // prepared only the first time a given connection runs it.
        String pskey = "nl.quarara.matching.db.Event.removeByPrimaryKey";

        try
        {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null)
            {
                prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("LegacyKey_A", provider) + "=? AND " + pmd.getFieldName("LegacyKey_B", provider) + "=? AND " + pmd.getFieldName("Timestamp", provider) + "=?");
            }

            // Parameter positions follow the placeholders in the SQL above: 1 source id, 2 legacy
            // key A, 3 legacy key B, 4 timestamp; changing the WHERE clause order means changing
            // these too.
            prep.setInt(1, _key.getMatchSourceId());
            prep.setString(2, _key.getLegacyKeyA());
            prep.setString(3, _key.getLegacyKeyB());
            prep.setTimestamp(4, _key.getTimestamp());

            int x = prep.executeUpdate();

            // No affected row means the key did not exist; RemoveException is thrown before the
            // cache step, so a cached object is left in place in that case.
            if (x == 0)
            {
                throw new RemoveException("Key not found");
            }

            // Eviction happens only after a successful delete, so a failed statement never drops a
            // still-existing object from the cache.
            if (cachedObject != null)
                DBPersistenceManager.removeFromCache(cachedObject);
        }
        catch (SQLException e)
        {
            // Only exceptions that aren't JSQLException are logged here; every SQLException is
            // rethrown unchanged.
            if (!(e instanceof JSQLException))
                Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // Put the connection back.
            provider.returnConnection(dbc);
        }
    }

    /** @see nl.quarara.matching.db.EventManager#findByPrimaryKey */
    public Event findByPrimaryKey(nl.quarara.matching.db.EventPK _key)
        throws Exception
    {
        // If possible, return cached instances
        Event event = getCachedObjectByPrimaryKey(_key);

        // A cache hit avoids the database entirely, which is also why findOrCreate can return
        // without a query.
        if (event != null)
            return event;

        ResultSet rs = null;

        try
        {
            // Retrieve the ResultSet using the primary key attributes.
            rs = getResultSet(_key);

            // Create the Business Object using the ResultSet
            return (Event) getBusinessObject(rs);
        }
        finally
        {
            // Closing errors are only logged, so they never replace the returned object or the
            // exception thrown by the lookup.
            if (rs != null)
                try
                {
                    rs.close();
                }
                catch (Exception e)
                {
                    Log.error(e.getMessage());
                }
        }
    }

    /** Utility method for the finder method. This method accepts a primary key
     * and returns a ResultSet positioned on the matching record, that can
     * be used to create a Business Object. */
    public ResultSet getResultSet(nl.quarara.matching.db.EventPK _key)
        throws Exception
    {
        // Returns a ResultSet already advanced onto the first matching row; the caller must close
        // it, as findByPrimaryKey does.
        ResultSet rs = null;

        // Statement name distinct from the delete statement's, so both can be prepared on the same
        // connection.
        String pskey = "nl.quarara.matching.db.Event.findByPrimaryKey1";

        Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try
        {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null)
            {
                prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("LegacyKey_A", provider) + "=? AND " + pmd.getFieldName("LegacyKey_B", provider) + "=? AND " + pmd.getFieldName("Timestamp", provider) + "=?");
            }

            // Bound in the same order as the placeholders: source id, key A, key B, timestamp.
            prep.setInt(1, _key.getMatchSourceId());
            prep.setString(2, _key.getLegacyKeyA());
            prep.setString(3, _key.getLegacyKeyB());
            prep.setTimestamp(4, _key.getTimestamp());

            prep.executeQuery();
            rs = prep.getResultSet();

            // An empty result closes the set and throws FinderException, the signal findOrCreate
            // relies on to create a missing event.
            if (!rs.next())
            {
                rs.close();
                throw new FinderException("Key not found");
            }
        }
        catch (SQLException e)
        {
            if (!(e instanceof JSQLException))
                Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // Put the connection back.
            provider.returnConnection(dbc);
        }

        return rs;
    }

    /**
     * Returns null when caching is switched off or nothing is stored under the key. Example: DB id
     * 3 and key (7, "A1", "B2", 2010-01-01 00:00:00) give the key "1252653367_3|7|A1|B2|2010-01-01
     * 00:00:00.0", using Timestamp.toString; a null legacy key becomes the text "null" through
     * string concatenation.
     */
    public Event getCachedObjectByPrimaryKey(nl.quarara.matching.db.EventPK _key)
        throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();

        if (cache == null)
            return null;

        // The cache key is the fixed prefix, the database id and the four key parts, each after a
        // "|", in the order MatchSourceId, LegacyKey_A, LegacyKey_B, Timestamp. getBusinessObject
        // builds the same string from a result row, so the prefix and the order must stay
        // identical in both places or lookups will miss objects that are already cached.
        Object o = cache.get(new String("1252653367_" + dbd.getDBId() + "|" + _key.getMatchSourceId() + "|" + _key.getLegacyKeyA() + "|" + _key.getLegacyKeyB() + "|" + _key.getTimestamp()));

        return (Event) o;
    }

    /**
     * Resolved on every call from DBPersistenceManager for this manager's DBData rather than
     * stored, so each operation uses whatever provider it supplies at that moment.
     */
    public ConnectionProvider getConnectionProvider()
        throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    /**
     * The set and where clauses are joined with " WHERE " and translated together, so both are
     * written in object attribute terms. Example: "type=2" and "bookYear=2010" produce "UPDATE " +
     * prefix + table + " SET " + the translation of "type=2 WHERE bookYear=2010"; the affected row
     * count is returned and the connection is always given back.
     */
    public int generalUpdate(String setClause, String whereClause)
        throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try
        {
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            return dbc.executeUpdate(update);
        }
        catch (SQLException e)
        {
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // Put the connection back.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Deletes every row matching the translated where clause and returns the count; rows are
     * removed in the database only, with no cache step as in removeByPrimaryKey.
     */
    public int generalDelete(String whereClause)
        throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try
        {
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            return dbc.executeUpdate(delete);
        }
        catch (SQLException e)
        {
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // Put the connection back.
            provider.returnConnection(dbc);
        }
    }

    /**
     * A null query is replaced by a default from QueryFactory; the query must be a
     * QueryImplementation or the cast fails.
     */
    public Event getFirstObject(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create();

        // Limit the query
        int prevMax = query.getMaxObjects();
        // The caller's limit is saved, forced to a single object for this execution and restored
        // in the finally block, so the passed query is unchanged afterwards even when execute
        // throws; a limit of 50 becomes 1 during the call and 50 again after it.
        query.setMaxObjects(1);

        try
        {
            return (Event) ((QueryImplementation) query).execute(this, (short) 0);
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
     * A null query is replaced by a default bound to this manager; each public getter passes its
     * own short value to execute and casts the result to the type it returns.
     */
    public Collection getCollection(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (Collection) queryImpl.execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    public Document getDocument(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (Document) queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    /**
     * Reads from the current position to the end; every row goes through getBusinessObject, so
     * already cached events are reused, and an empty set yields an empty list.
     */
    protected Collection getCollection(ResultSet rs)
        throws Exception
    {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * Produces a document whose root "data" element holds one "event" element per row, filled by
     * collectResultElements.
     */
    protected Document getDocument(ResultSet resultSet)
        throws Exception
    {
        Document resultDocument = domImplementation.createDocument("", "data", null);
        Element root = resultDocument.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());

        return resultDocument;
    }

    /**
     * The owner document exists only to create nodes; the returned fragment is never attached to
     * it, and each row becomes an "event" element inside the fragment.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet)
        throws Exception
    {
        Document resultDocument = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = resultDocument.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());

        return documentFragment;
    }

    /**
     * Unlike getDocumentFragment, each row gets its own fragment holding one "event" element,
     * while all fragments share one owner document and one provider lookup.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
        throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        Document resultDocument = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();

        while (resultSet.next())
        {
            DocumentFragment documentFragment = resultDocument.createDocumentFragment();
            Node rec = documentFragment.appendChild(resultDocument.createElement("event"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }

        return impl;
    }

    /**
     * Filled like getCollection; the pointer is set back to 0 after all adds so the returned
     * iterator starts at the first element.
     */
    protected ListIterator getListIterator(ResultSet rs)
        throws Exception
    {
        ListIteratorImpl impl = new ListIteratorImpl();

        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }

        impl.pointer = 0;

        return impl;
    }

    /**
     * With caching on, the key is rebuilt from the row's key columns and must match the string
     * from getCachedObjectByPrimaryKey character for character. Key columns are read with
     * getObject, so their text comes from the driver's objects' toString.
     */
    protected Object getBusinessObject(ResultSet rs)
         throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();

        // If caching is switched on
        if (cache != null)
        {
            ConnectionProvider provider = getConnectionProvider();
            Object o = cache.get(
                new String("1252653367_" + dbd.getDBId()
                    + "|" + rs.getObject(pmd.getFieldName("MatchSourceId", provider))
                    + "|" + rs.getObject(pmd.getFieldName("LegacyKey_A", provider))                    + "|" + rs.getObject(pmd.getFieldName("LegacyKey_B", provider))
                    + "|" + rs.getObject(pmd.getFieldName("Timestamp", provider))
                    ));

            // if an object with this primary key was already instantiated,
            // the object in the cache can be returned.
            if (o != null)
                return o;
        }


        // If the object wasn't in the cache, create a new instance and return it.
        Object nonCachedObject = createBusinessObject(rs);

        // The value returned by DBPersistenceManager.cache is what the caller gets, not
        // necessarily the freshly built object.
        return DBPersistenceManager.cache(nonCachedObject);
    }

    /**
     * Event_Impl reads its state from the row the ResultSet is on, so this must run before
     * rs.next() is called again.
     */
    private Object createBusinessObject(ResultSet rs)
        throws Exception
    {
        return new Event_Impl(dbd, rs);
    }

    /**
     * Works for both a document element and a fragment, since the owner document is taken from the
     * given root node.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
        throws Exception
    {
        Document doc = root.getOwnerDocument();

        while (rs.next())
        {
            Node rec = root.appendChild(doc.createElement("event"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Each column becomes a lowercase child element only when its value is non-null and not blank
     * after trimming; text columns go into CDATA sections, while numbers and timestamps go into
     * plain text nodes. Example: an Amount of 12.50000 gives <amount>12.50000</amount>, and a
     * LegacyKey_A of "   " adds no element.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider)
        throws Exception
    {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


        if (((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));

        if (((s = rs.getString(pmd.getFieldName("LegacyKey_A", provider))) != null) && ((s = s.trim()).length() > 0))
            rec.appendChild(doc.createElement("legacykey_a")).appendChild(doc.createCDATASection(s));

        if (((s = rs.getString(pmd.getFieldName("LegacyKey_B", provider))) != null) && ((s = s.trim()).length() > 0))
            rec.appendChild(doc.createElement("legacykey_b")).appendChild(doc.createCDATASection(s));

        if (((o = rs.getTimestamp(pmd.getFieldName("Timestamp", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("timestamp")).appendChild(doc.createTextNode(s));

        if (((s = rs.getString(pmd.getFieldName("UserId", provider))) != null) && ((s = s.trim()).length() > 0))
            rec.appendChild(doc.createElement("userid")).appendChild(doc.createCDATASection(s));

        if (((o = rs.getObject(pmd.getFieldName("Type", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("type")).appendChild(doc.createTextNode(s));

        if (((o = rs.getBigDecimal(pmd.getFieldName("Amount", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("amount")).appendChild(doc.createTextNode(s));

        if (((o = rs.getBigDecimal(pmd.getFieldName("AmountF", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("amountf")).appendChild(doc.createTextNode(s));

        if (((o = rs.getObject(pmd.getFieldName("ProcessCode", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("processcode")).appendChild(doc.createTextNode(s));

        // The note is stored as bytes; decode them to text
        if (((o = rs.getBytes(pmd.getFieldName("ProcessNote", provider))) != null) && ((s = new String((byte[]) o).trim()).length() > 0))
            rec.appendChild(doc.createElement("processnote")).appendChild(doc.createTextNode(s));

        if (((o = rs.getObject(pmd.getFieldName("BookYear", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("bookyear")).appendChild(doc.createTextNode(s));

        if (((o = rs.getObject(pmd.getFieldName("BookPeriod", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("bookperiod")).appendChild(doc.createTextNode(s));

        if (((o = rs.getObject(pmd.getFieldName("Journal3", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0))
            rec.appendChild(doc.createElement("journal3")).appendChild(doc.createTextNode(s));

    }

    /**
     * Each call yields a new query bound to this manager.
     */
    public ExecutableQuery getExecutableQuery()
    {
        return QueryFactory.create(this);
    }

    /**
     * Attribute names of the four key parts, in the same order as the key columns in the SQL and
     * the cache key, and matching the first four entries of attributes.
     */
    final static String keys[] = {
        "matchSourceId",
        "legacyKeyA",
        "legacyKeyB",
        "timestamp"
    };

    public String[] getKeyNames()
    {
        return keys;
    }

    /**
     * One metadata entry per field, in the same order as addBOFieldsToElement writes them, with
     * the four key fields first; getAttribute searches this array.
     */
    final static AttributeMeta attributes[] = {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "matchSourceId",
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
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "legacyKeyA",
            "Label.legacy-key-a",
            "Label.legacy-key-a-short",
            "Label.legacy-key-a-description",
            "text",
            String.class,
            70,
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
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "legacyKeyB",
            "Label.legacy-key-b",
            "Label.legacy-key-b-short",
            "Label.legacy-key-b-description",
            "text",
            String.class,
            70,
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
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "timestamp",
            "Label.timestamp",
            "Label.timestamp-short",
            "Label.timestamp-description",
            "timestamp",
            Timestamp.class,
            0,
            0,
            "2010-01-01 00:00:00",
            "false",
            "false",
            "false",
            "",
            false,
            false,
            null,
            null
        ),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "userId",
            "Label.user-id",
            "Label.user-id-short",
            "Label.user-id-description",
            "text",
            String.class,
            10,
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
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "type",
            "Label.type",
            "Label.type-short",
            "Label.type-description",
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
        ),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "amount",
            "Label.amount",
            "Label.amount-short",
            "Label.amount-description",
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
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "amountF",
            "Label.amountf",
            "Label.amountf-short",
            "Label.amountf-description",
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
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "processCode",
            "Label.process-code",
            "Label.process-code-short",
            "Label.process-code-description",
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
        ),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "processNote",
            "Label.process-note",
            "Label.process-note-short",
            "Label.process-note-description",
            "object",
            String.class,
            0,
            0,
            null,
            "false",
            "false",
            "false",
            "",
            false,
            false,
            null,
            null
        ),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "bookYear",
            "Label.book-year",
            "Label.book-year-short",
            "Label.book-year-description",
            "number",
            int.class,
            4,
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
        ),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "bookPeriod",
            "Label.book-period",
            "Label.book-period-short",
            "Label.book-period-description",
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
        ),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "journal3",
            "Label.journal3",
            "Label.journal3-short",
            "Label.journal3-description",
            "number",
            long.class,
            15,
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

    /**
     * The static array itself is returned, so changing its elements affects every manager.
     */
    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }

    public Class getClassType()
    {
        return Event.class;
    }

    /**
     * Both the name and the description field point at the timestamp attribute.
     */
    public String getNameField()
    {
        return "timestamp";
    }

    public String getDescriptionField()
    {
        return "timestamp";
    }

    public String getTextKey()
    {
        return "Label.event";
    }

    public String getTextKeyShort()
    {
        return "Label.event-short";
    }

    public String getTextKeyDescription()
    {
        return "Label.event-description";
    }

    /**
     * Linear search with exact, case-sensitive matching: "amountF" finds its entry, while
     * "amountf", an unknown name or null returns null.
     */
    public AttributeMeta getAttribute(String name)
    {
        if (attributes != null && name != null)
        {
            for (int i = 0; i < attributes.length; i++)
                if (name.equals(attributes[i].getName()))
                    return attributes[i];
            return null;
        }
        else
            return null;
    }
}
