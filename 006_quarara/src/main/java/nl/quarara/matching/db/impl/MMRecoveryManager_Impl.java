/*
 * Stores, finds and deletes MMRecovery rows for one DBData and renders query results as objects or
 * DOM elements. getInstance keeps one manager per DBData in a static table, and every database
 * method gets its connection from DBPersistenceManager for that DBData and returns it in a finally
 * block. Single-row lookups and deletes bind a five-part composite key to prepared statements that
 * are registered on the connection under fixed key strings. getBusinessObject and
 * getCachedObjectByPrimaryKey share DBPersistenceManager's object cache through the same text key.
 * Generic queries go through QueryImplementation.execute with a mode number that picks the result
 * shape, and the protected ResultSet methods here build each shape from rows.
 */
package nl.quarara.matching.db.impl;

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
import nl.quarara.matching.db.MMRecovery;
import nl.quarara.matching.db.MMRecoveryDataBean;
import nl.quarara.matching.db.MMRecoveryManager;
import nl.quarara.matching.db.MMRecoveryPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * MMRecoveryManager_Impl.
 * This implementation is a JSql class
 */
public class MMRecoveryManager_Impl extends BusinessObjectManager implements MMRecoveryManager {

    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
     */
    private static final String APPLICATION = "mm";
    /**
     * Shared DOM factory; every document built from a result set is created through it, with a
     * root element named "data".
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    /**
     * Metadata shared by all instances: it maps logical names such as "MatchSourceId" to the
     * column names and table name of a given provider, so SQL text and ResultSet reads never use
     * column names directly.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataMMRecovery.getInstance();
    /**
     * Holds one manager per DBData, so repeated getInstance calls with an equal DBData return the
     * same object.
     */
    private static Hashtable instances = new Hashtable();
    private DBData dbd;

    /**
     * Private, so managers are only made through getInstance and registered in the instances
     * table.
     */
    private MMRecoveryManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    public static MMRecoveryManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * A null DBData is rejected before the lookup, because Hashtable cannot take a null key. The
     * first call for a DBData creates and stores the manager, and later calls return the stored
     * one.
     */
    public static MMRecoveryManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        MMRecoveryManager_Impl inst = (MMRecoveryManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new MMRecoveryManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * assureStorage on the new object performs the write, so the returned object already has a row
     * behind it, or an exception is thrown.
     */
    public MMRecovery create(MMRecoveryDataBean bean)
            throws Exception {
        MMRecovery_Impl impl = new MMRecovery_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    public MMRecovery create(int _matchSourceId, String _applicationId,
                             String _sourceId, int _type,
                             Timestamp _creationDate)

            throws Exception {
        // The five arguments are the primary key parts; the other columns start with whatever
        // MMRecovery_Impl's constructor gives them.
        MMRecovery_Impl obj = new MMRecovery_Impl(dbd, _matchSourceId, _applicationId, _sourceId, _type, _creationDate);
        obj.assureStorage();
        return obj;
    }

    /**
     * Reads the five key columns of the row the ResultSet is currently on, so the caller must have
     * advanced it with next() first. The getDBMapping result is discarded here, as in the other
     * methods, before field names are resolved.
     */
    private MMRecoveryPK getPK(ResultSet rs)
            throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        MMRecoveryPK inst = new MMRecoveryPK();
        inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
        inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
        inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
        inst.setType(rs.getInt(pmd.getFieldName("Type", provider)));
        inst.setCreationDate(rs.getTimestamp(pmd.getFieldName("CreationDate", provider)));
        return inst;
    }

    /**
     * A missing row shows up as the FinderException thrown from getResultSet, and only then is a
     * row created from the key's parts. Any other exception, such as an SQLException, propagates
     * and nothing is created.
     */
    public MMRecovery findOrCreate(MMRecoveryPK key)
            throws Exception {
        MMRecovery obj;
        try {
            obj = findByPrimaryKey(key);
        } catch (FinderException e) {
            obj = create(key.getMatchSourceId(), key.getApplicationId(), key.getSourceId(), key.getType(), key.getCreationDate());
        }
        return obj;
    }

    /**
     * Creates a new MMRecovery from the given MMRecoveryDataBean and stores it,
     * like create(MMRecoveryDataBean) but without returning the object.
     *
     * @param inst the objectDataBean to be inserted
     * @throws Exception if the object could not be created.
     */
    public void add(MMRecoveryDataBean inst)
            throws Exception {
        MMRecovery_Impl impl = new MMRecovery_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * The cached object is looked up before the delete for two reasons. Under an
     * AtomicDBTransaction it is handed to getConnectionForUpdate, and after a successful delete it
     * is evicted so later finds do not return a deleted object.
     */
    public void removeByPrimaryKey(MMRecoveryPK key)
            throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        MMRecovery cachedObject = getCachedObjectByPrimaryKey(key);
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        } else {
            dbc = provider.getConnection();
        }
        // The statement is built once per connection and stored under this key; later calls reuse
        // it and only rebind the parameters. Parameters 1 to 5 must stay in the same order as the
        // WHERE terms.
        String pskey = "nl.quarara.matching.db.MMRecovery.removeByPrimaryKey";
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
                        + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=?" + " AND " + pmd.getFieldName("ApplicationId", provider) + "=?" + " AND " + pmd.getFieldName("SourceId", provider) + "=?" + " AND " + pmd.getFieldName("Type", provider) + "=?" + " AND " + pmd.getFieldName("CreationDate", provider) + "=?");
            }
            prep.setInt(1, key.getMatchSourceId());
            prep.setString(2, key.getApplicationId());
            prep.setString(3, key.getSourceId());
            prep.setInt(4, key.getType());
            prep.setTimestamp(5, key.getCreationDate());
            // executeUpdate returns the number of deleted rows. Zero means no row matched the full
            // key, and the cache is then left alone.
            int x = prep.executeUpdate();
            if (x == 0) {
                throw new RemoveException("Key not found");
            }
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        } catch (SQLException e) {
            // Every SQLException is rethrown, but only those that are not JSQLException are logged
            // here.
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            // The connection goes back to the provider whether the delete succeeded, found nothing
            // or failed.
            provider.returnConnection(dbc);
        }
    }

    /**
     * The cache is checked first, so a cached object is returned without a query. Otherwise
     * getResultSet returns a result set already on the matching row, getBusinessObject reads that
     * row, and the result set is closed in all cases.
     */
    public MMRecovery findByPrimaryKey(MMRecoveryPK key)
            throws Exception {
        MMRecovery cached = getCachedObjectByPrimaryKey(key);
        if (cached != null) {
            return cached;
        }
        ResultSet rs = null;
        try {
            rs = getResultSet(key);
            //We need at least one row, otherwise -> FinderException
            return (MMRecovery) getBusinessObject(rs);
        } finally {
            if (rs != null) {
                try {
                    // A failure while closing is only logged, so it cannot hide the result or the
                    // exception from the lookup.
                    rs.close();
                } catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * The returned ResultSet has already been advanced onto the first matching row. A caller must
     * read that row before calling next(), or the row is skipped. An empty result closes the set
     * and throws FinderException.
     */
    public java.sql.ResultSet getResultSet(MMRecoveryPK key)
            throws Exception {
        ResultSet rs = null;
        String pskey = "nl.quarara.matching.db.MMRecovery.findByPrimaryKey1";
        java.lang.Object aO = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                // Selects all columns so the same row can feed MMRecovery_Impl's ResultSet
                // constructor. The key string differs from the delete's, so both statements can
                // live on one connection.
                prep = dbc.getPreparedStatement(pskey, " SELECT *" + "  FROM " + provider.getPrefix() + pmd.getTableName(provider)
                        + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=?" + " AND " + pmd.getFieldName("ApplicationId", provider) + "=?" + " AND " + pmd.getFieldName("SourceId", provider) + "=?" + " AND " + pmd.getFieldName("Type", provider) + "=?" + " AND " + pmd.getFieldName("CreationDate", provider) + "=?");
            }
            prep.setInt(1, key.getMatchSourceId());
            prep.setString(2, key.getApplicationId());
            prep.setString(3, key.getSourceId());
            prep.setInt(4, key.getType());
            prep.setTimestamp(5, key.getCreationDate());
            prep.executeQuery();
            rs = prep.getResultSet();
            if (!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }
        } catch (SQLException e) {
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    public MMRecovery getCachedObjectByPrimaryKey(MMRecoveryPK key)
            throws Exception {
        // Without a configured cache this returns null, and callers fall through to a database
        // query.
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        // The cache key is the class prefix, the database id and the five key parts, each after a
        // "|". It must match the key built from ResultSet values in getBusinessObject exactly, or
        // cached objects are never found. For example, matchSourceId 12 with applicationId "3A"
        // gives another text than 1 with "23A".
        java.lang.Object o = cache.get(new String("1985774776_" + dbd.getDBId() + "|" + key.getMatchSourceId() + "|" + key.getApplicationId() + "|" + key.getSourceId() + "|" + key.getType() + "|" + key.getCreationDate()));
        return (MMRecovery) o;
    }

    public ConnectionProvider getConnectionProvider()
            throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * This implementation completes the given WHERE-clause and execute the
     * UPDATE-statement.
     *
     * @return the number of effectively updated rows.
     * @throws SQLException if anything is wrong with database.
     * @throws Exception    if anything is wrong with metadata (invalid SetValue or WhereCriterium).
     */
    public int generalUpdate(String setClause, String whereClause)
            throws Exception {
        // The getDBMapping call runs before the table and field names are resolved, as in the
        // other query methods.
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            // The set and where parts are joined with " WHERE " and translated as one object
            // query. For example, setClause "version='x'" with whereClause "type=1" is translated
            // from "version='x' WHERE type=1" and then prefixed with "UPDATE <prefix><table> SET
            // ". Updated rows are not changed in the cache here.
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            return dbc.executeUpdate(update);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * This implementation completes the given WHERE-clause and execute the DELETE-statement.
     *
     * @return the number of effectively deleted rows.
     * @throws SQLException if anything is wrong with database.
     * @throws Exception    if anything is wrong with metadata (invalid WhereCriterium).
     */
    public int generalDelete(String whereClause)
            throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            // Only the where part is translated into column names; deleted rows are not evicted
            // from the cache here.
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            return dbc.executeUpdate(delete);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * With no query a default one from QueryFactory.create() is used. The limit is set to 1 only
     * for this call and the previous value is restored in finally, so the caller's query keeps its
     * own limit.
     */
    public MMRecovery getFirstObject(Query query)
            throws Exception {
        if (query == null) {
            query = QueryFactory.create();
        }
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            return (MMRecovery) ((QueryImplementation) query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    public Collection getCollection(Query query)
            throws Exception {
        if (query == null) {
            // A missing query is replaced by a default one built for this manager with 1000 as its
            // last argument. In these public methods the mode numbers -1 to -5 each match the cast
            // of the result: a collection, a list iterator, a document, a fragment and a list of
            // fragments.
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query)
            throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    public Document getDocument(Query query)
            throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Document) queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query)
            throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query)
            throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    /**
     * Reads every remaining row. Each row goes through getBusinessObject, so rows already in the
     * cache yield the cached instance rather than a new one.
     */
    protected Collection getCollection(ResultSet rs)
            throws Exception {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        return impl;
    }

    /**
     * Produces a document with a "data" root and one "mmrecovery" child per remaining row.
     */
    protected Document getDocument(ResultSet resultSet)
            throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * Same elements as getDocument, but the rows hang directly in a fragment with no "data"
     * element around them. The owner document is created only to make the fragment and its nodes.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet)
            throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    /**
     * Each row becomes its own fragment holding one "mmrecovery" element, and all fragments share
     * one owner document. An empty result gives an empty list.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
            throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("mmrecovery"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }
        return impl;
    }

    /**
     * Collects business objects for every remaining row, like getCollection, then sets the pointer
     * field to 0 after all rows are added.
     */
    protected ListIterator getListIterator(ResultSet rs)
            throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        ((ListIteratorImpl) impl).pointer = 0;
        return impl;
    }

    /**
     * The cache key is built from the row's own column values and must produce the same text as
     * getCachedObjectByPrimaryKey builds from a key object. An Integer column value 12 prints
     * "12", just as the int 12 does, so both sides meet. On a miss, or when there is no cache, a
     * new object is created from the row and the value returned by DBPersistenceManager.cache is
     * what the caller gets.
     */
    protected java.lang.Object getBusinessObject(ResultSet rs)
            throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            java.lang.Object o = cache.get(new String("1985774776_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("ApplicationId", provider)) + "|" + rs.getObject(pmd.getFieldName("SourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("Type", provider)) + "|" + rs.getObject(pmd.getFieldName("CreationDate", provider))));
            if (o != null) {
                return o;
            }
        }
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private java.lang.Object createBusinessObject(ResultSet rs)
            throws Exception {
        // Reads the current row, so the ResultSet must already be positioned on it.
        return new MMRecovery_Impl(dbd, rs);
    }

    /**
     * Appends one "mmrecovery" element per remaining row under root. Nodes are created through
     * root's owner document, which lets root be either a document element or a fragment.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
            throws Exception {
        Document doc = root.getOwnerDocument();
        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("mmrecovery"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Static, so it can render a row without a manager instance. A column adds a child element
     * only when its value is non-null and its trimmed text is non-empty. For example, an
     * ApplicationId of "  " trims to "" and leaves no applicationid element. Strings go into CDATA
     * sections; numbers and timestamps go into text nodes.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider)
            throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        java.lang.Object o = null;
        String s = null;
        //Object matchSourceId

         {
            // getObject followed by String.valueOf keeps a zero value: 0 becomes "0", which is
            // non-empty, so the element is written.
            if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
                rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
            }
        }
        //String applicationId

         {
            // A CDATA section keeps characters such as "<" or "&" in the stored text as they are.
            if ((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
            }
        }
        //String sourceId

         {
            if ((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
            }
        }
        //Object type

         {
            if ((o = rs.getObject(pmd.getFieldName("Type", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
                rec.appendChild(doc.createElement("type")).appendChild(doc.createTextNode(s));
            }
        }
        //Timestamp creationDate

         {
            // The text comes from Timestamp.toString, so it includes the fractional-seconds part.
            if ((o = rs.getTimestamp(pmd.getFieldName("CreationDate", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
                rec.appendChild(doc.createElement("creationdate")).appendChild(doc.createTextNode(s));
            }
        }
        //Timestamp recoverDate

         {
            if ((o = rs.getTimestamp(pmd.getFieldName("RecoverDate", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
                rec.appendChild(doc.createElement("recoverdate")).appendChild(doc.createTextNode(s));
            }
        }
        //String description

         {
            if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
            }
        }
        //String version

         {
            if ((s = rs.getString(pmd.getFieldName("Version", provider))) != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("version")).appendChild(doc.createCDATASection(s));
            }
        }
        //Object nrOfRecords

         {
            if ((o = rs.getObject(pmd.getFieldName("NrOfRecords", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
                rec.appendChild(doc.createElement("nrofrecords")).appendChild(doc.createTextNode(s));
            }
        }
        //byte[] data

         {
            // The stored bytes go into this element as Base64 text.
            if ((o = rs.getBytes(pmd.getFieldName("Data", provider))) != null && (s = java.util.Base64.getEncoder().encodeToString((byte[]) o)).length() > 0) {
                // An empty byte array encodes to an empty string and so adds no data element.
                rec.appendChild(doc.createElement("data")).appendChild(doc.createTextNode(s));
            }
        }
    }

    // Meta Info:

    public ExecutableQuery getExecutableQuery() {
        // Hands this manager to QueryFactory so the query runs against this table.
        return QueryFactory.create(this);
    }

    /**
     * Names the five primary key attributes in the same order used for SQL parameters,
     * MMRecoveryPK fields and the cache key text.
     */
    static final String[] keys = {"matchSourceId", "applicationId", "sourceId", "type", "creationDate"};

    public String[] getKeyNames() {
        return keys;
    }

    /**
     * One entry per attribute, key attributes first. The first argument is the name getAttribute
     * compares against. The remaining positional values are passed to FieldMetaImpl as they stand,
     * including the type class that matches each column's ResultSet read above.
     */
    static final AttributeMeta[] attributes = {new FieldMetaImpl("matchSourceId", "Label.match-source-id", "Label.match-source-id-short", "Label.match-source-id-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null)

        ,new FieldMetaImpl("applicationId", "Label.application-id", "Label.application-id-short", "Label.application-id-description", "text", String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null)

        ,new FieldMetaImpl("sourceId", "Label.source-id", "Label.source-id-short", "Label.source-id-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null)

        ,new FieldMetaImpl("type", "Label.type", "Label.type-short", "Label.type-description", "number", int.class, 1, 0, "0", "false", "false", "false", "", true, false, null, null)

        ,new FieldMetaImpl("creationDate", "Label.creation-date", "Label.creation-date-short", "Label.creation-date-description", "timestamp", Timestamp.class, 0, 0, "2001-01-01 00:00:00", "false", "false", "false", "", false, false, null, null)

        ,new FieldMetaImpl("recoverDate", "Label.recover-date", "Label.recover-date-short", "Label.recover-date-description", "timestamp", Timestamp.class, 0, 0, "2001-01-01 00:00:00", "false", "false", "false", "", false, false, null, null)

        ,new FieldMetaImpl("description", "Label.description", "Label.description-short", "Label.description-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null)

        ,new FieldMetaImpl("version", "Label.version", "Label.version-short", "Label.version-description", "text", String.class, 12, 0, null, "false", "false", "false", "mixed", false, false, null, null)

        ,new FieldMetaImpl("nrOfRecords", "Label.nr-of-records", "Label.nr-of-records-short", "Label.nr-of-records-description", "number", long.class, 15, 0, "0", "false", "false", "false", "", true, false, null, null)

        ,new FieldMetaImpl("data", "Label.data", "Label.data-short", "Label.data-description", "object", byte[].class, 0, 0, null, "false", "false", "false", "", false, false, null, null)};

    public AttributeMeta[] getAttributes() {
        return attributes;
    }

    public Class getClassType() {
        return MMRecovery.class;
    }

    /**
     * Both the name and the description of a record come from its creationDate attribute.
     */
    public String getNameField() {
        return "creationDate";
    }

    public String getDescriptionField() {
        return "creationDate";
    }

    public String getTextKey() {
        return "Label.m-m-recovery";
    }

    public String getTextKeyShort() {
        return "Label.m-m-recovery-short";
    }

    public String getTextKeyDescription() {
        return "Label.m-m-recovery-description";
    }

    /**
     * Linear, case-sensitive search over the attribute array: "matchSourceId" is found, while
     * "MatchSourceId" and null both give null.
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
}
