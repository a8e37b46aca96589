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
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchKeyDataBean;
import nl.quarara.matching.db.MatchKeyManager;
import nl.quarara.matching.db.MatchKeyPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MatchKeyManager_Impl extends BusinessObjectManager
implements nl.quarara.matching.db.MatchKeyManager {

    private static final String APPLICATION 	= "mm";

    private static DOMImplementation domImplementation 	= DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor 	= new AttributeAccessor();
    private static boolean verbose 						= Log.debug();
    private static PersistenceMetaData pmd 				= PersistenceMetaDataMatchKey.getInstance();
    private static Hashtable instances 					= new Hashtable();

    private DBData dbd;

    private MatchKeyManager_Impl (DBData dbData) {
        this.dbd = dbData;
    }

    public DBData getDBData() {
        return this.dbd;
    }

    /**
     * This method returns the MatchKeyManager for the default DBData of the application.
     */
    public static MatchKeyManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * @param dbd - The DBData for the connection.
     * @return The requested implementation.
     */
    public static MatchKeyManager getInstance(DBData dbd) {
        // A null DBData is rejected because it would be used as the Hashtable key, and Hashtable
        // does not accept null keys.
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        // Managers are kept one per DBData in a static Hashtable. The get and the put are separate
        // calls, so two threads starting at the same time may each build an instance, and the
        // later put wins.
        MatchKeyManager inst = (MatchKeyManager) instances.get(dbd);
        if (inst == null) {
            inst = new MatchKeyManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    /**
     * This method instantiates a new MatchKey BusinessObject, initializes the object with the
     * values from the MatchKeyDataBean and stores it.
     *
     */
    public MatchKey create (MatchKeyDataBean bean) throws Exception {
        MatchKey impl = new MatchKey_Impl(dbd, bean);
        ((MatchKey_Impl) impl).assureStorage();
        return impl;
    }

    /**
     * This method instantiates a new MatchKey BusinessObject, initializes the object with the
     * key values from the parameters and stores it.
     *
     */
    public MatchKey create (int _matchSourceId, String _legacyKeyA, String _legacyKeyB) throws Exception {
        MatchKey obj = new MatchKey_Impl(dbd, _matchSourceId, _legacyKeyA, _legacyKeyB);
        ((MatchKey_Impl) obj).assureStorage();
        return obj;
    }

    private MatchKeyPK getPK(ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // The mapping is fetched before any field names are resolved. Every method that uses
        // pmd.getFieldName repeats this call first.
        provider.getDBMapping();
        MatchKeyPK inst = new MatchKeyPK();
        inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
        inst.setLegacyKeyA(rs.getString(pmd.getFieldName("LegacyKey_A", provider)));
        inst.setLegacyKeyB(rs.getString(pmd.getFieldName("LegacyKey_B", provider)));
        return inst;
    }

    /* (non-Javadoc)
     * @see nl.quarara.matching.db.MatchKeyManager#findOrCreate(nl.quarara.matching.db.MatchKeyPK)
     */
    public MatchKey findOrCreate(MatchKeyPK key) throws Exception {
        MatchKey obj = null;
        try {
            obj = findByPrimaryKey(key);
        } catch (FinderException e) {
            // Only FinderException leads to a create. Any other failure of the lookup propagates
            // unchanged. If another thread inserts the same key between the lookup and this
            // create, the storage step may fail.
            obj = create(key.getMatchSourceId(), key.getLegacyKeyA(), key.getLegacyKeyB());
        }
        return obj;
    }

    /* (non-Javadoc)
     * @see nl.quarara.matching.db.MatchKeyManager#add(nl.quarara.matching.db.MatchKeyDataBean)
     */
    public void add(MatchKeyDataBean inst) throws Exception {
        MatchKey_Impl impl = new MatchKey_Impl(dbd, inst);
        impl.assureStorage();
    }

    /* (non-Javadoc)
     * @see nl.quarara.matching.db.MatchKeyManager#removeByPrimaryKey(nl.quarara.matching.db.MatchKeyPK)
     */
    public void removeByPrimaryKey(MatchKeyPK key) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached object is looked up before the delete so that an atomic transaction can hand
        // out the connection tied to it. The same object is evicted only after the delete has
        // removed a row.
        MatchKey cachedObject = getCachedObjectByPrimaryKey(key);

        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }
        String pskey = "nl.quarara.matching.db.MatchKey.removeByPrimaryKey";
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                        " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                        " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " +
                        pmd.getFieldName("LegacyKey_A", provider) + "=? AND " +
                        pmd.getFieldName("LegacyKey_B", provider) + "=?");
            }
            prep.setInt   (1, key.getMatchSourceId());
            prep.setString(2, key.getLegacyKeyA());
            prep.setString(3, key.getLegacyKeyB());
            // A zero row count means no row matched the key. In that case RemoveException is
            // thrown and the cache is left untouched.
            int x = prep.executeUpdate();
            if(x == 0) {
                throw new RemoveException("Key not found");
            }
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        } catch (SQLException e) {
            // JSQLException instances are assumed to be logged already, so only other
            // SQLExceptions are logged here. In every case the exception is rethrown.
            if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            // The connection always goes back to the provider, on success and on failure alike.
            provider.returnConnection(dbc);
        }
    }

    /* (non-Javadoc)
     * @see nl.quarara.matching.db.MatchKeyManager#findByPrimaryKey(nl.quarara.matching.db.MatchKeyPK)
     */
    public MatchKey findByPrimaryKey (MatchKeyPK key) throws Exception {
        MatchKey matchKey = getCachedObjectByPrimaryKey(key);
        if (matchKey != null) {
            return matchKey;
        }

        ResultSet rs = null;
        try {
            rs = getResultSet(key);
            return (MatchKey) getBusinessObject(rs);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    public ResultSet getResultSet (MatchKeyPK key) throws Exception {
        ResultSet rs = null;
        String pskey = "nl.quarara.matching.db.MatchKey.findByPrimaryKey1";

        PreparedStatement prep = null;
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        dbc = provider.getConnection();
        try {
            prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                        " SELECT * " +
                        " FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                        " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " +
                        pmd.getFieldName("LegacyKey_A", provider) + "=? AND " +
                        pmd.getFieldName("LegacyKey_B", provider) + "=?");
            }
            prep.setInt   (1, key.getMatchSourceId());
            prep.setString(2, key.getLegacyKeyA());
            prep.setString(3, key.getLegacyKeyB());
            prep.executeQuery();
            // The ResultSet is returned to the caller after the connection has already gone back
            // to the provider in the finally block. The caller must read it at once and close it,
            // as findByPrimaryKey does.
            rs = prep.getResultSet();
            // The cursor is left on the first row, so getBusinessObject reads that row without
            // calling next(). An empty result raises FinderException, which findOrCreate relies on
            // to decide that it must create the row.
            if (!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }
        } catch (SQLException e) {
            if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    public MatchKey getCachedObjectByPrimaryKey (MatchKeyPK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        // The key values each follow a "|", so different keys produce different strings. For
        // example, legacy keys "AB" + "C" and "A" + "BC" give "...|AB|C" and "...|A|BC" for the
        // same source id.
        Object o = cache.get(new String("-1155509603_" + dbd.getDBId() + "|" +
                key.getMatchSourceId() + "|" + key.getLegacyKeyA() + "|" + key.getLegacyKeyB()));
        return (MatchKey) o;
    }

    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    public int generalUpdate(String setClause, String whereClause) throws Exception {

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();
        try	{
            // The set and where clauses are translated together as object-query text and put
            // straight into the SQL. An empty whereClause leaves a bare WHERE with nothing after
            // it.
            String update = "UPDATE " + provider.getPrefix()+pmd.getTableName(provider) + " SET " +
            QueryTranslator.translateObjectQuery(setClause + " WHERE " +	whereClause, pmd, provider);
            return dbc.executeUpdate(update);
        } catch(SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    public int generalDelete(String whereClause) throws Exception {

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();
        try	{
            // The whereClause is translated from attribute names to column names before it is
            // appended to the statement.
            String delete = "DELETE FROM " + provider.getPrefix()+pmd.getTableName(provider) +
            " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            return dbc.executeUpdate(delete);
        } catch(SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * This method returns the first object it finds in the DataBase
     * matching the Query parameter.
     * If no Query is specified then the first object in the DataBase is returned.
     *
     * @param query may be null
     * @return the first object it finds in the DataBase
     *  matching the Query parameter.
     * @throws Exception
     */
    public MatchKey getFirstObject(Query query) throws Exception {
        // A null query here is replaced by QueryFactory.create() with no arguments, unlike the
        // 1000-object default used by the collection getters.
        if (query==null) { query=QueryFactory.create(); }
        // The caller's maxObjects setting is saved and then restored in the finally block, so the
        // shared Query object comes back unchanged even when execute throws.
        int prevMax=query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            // Mode 0 returns a single business object. The negative modes used by the methods
            // below select a Collection (-1), ListIterator (-2), Document (-3), DocumentFragment
            // (-4) and ArrayList of fragments (-5).
            return (MatchKey)((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * This method returns a java.util.Collection containing all objects
     * that match the Query. If no Query is specified then all objects are returned
     * in the Collection.
     *
     * @param query may be null
     * @return Collection with all objects that matched the Query
     * @throws Exception
     */
    public Collection getCollection(Query query) throws Exception {
        // When no query is given, a default query limited to 1000 objects is used, so "all
        // objects" means at most 1000 rows here. The same applies to the other getters below.
        if (query==null) { query=QueryFactory.create(this, null, null, 1000); }
        QueryImplementation queryImpl = (QueryImplementation)query;
        Collection collection = (Collection)queryImpl.execute(this, (short) -1);
        return collection;
    }

    /**
     * This method returns a java.util.ListIterator containing all objects
     * that match the Query. If no Query is specified then all objects are returned
     * in the ListIterator.
     *
     * @param query may be null
     * @return ListIterator with all objects that matched the Query
     * @throws Exception
     */
    public ListIterator getListIterator(Query query) throws Exception {
        if (query==null) { query=QueryFactory.create(this, null, null, 1000); }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ListIterator)queryImpl.execute(this, (short) -2);
    }

    /**
     * This method returns a org.w3c.dom.Document containing all objects
     * that match the Query. If no Query is specified then all objects are returned
     * in the Document.
     *
     * @param query may be null
     * @return Document with all objects that matched the Query
     * @throws Exception
     */
    public Document getDocument(Query query) throws Exception {
        if (query==null) { query=QueryFactory.create(this, null, null, 1000); }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (Document)queryImpl.execute(this, (short) -3);
    }

    /**
     * This method returns an org.w3c.dom.DocumentFragment containing all
     * objects that match the Query. If no Query is specified then all objects
     * are returned in the DocumentFragment.
     *
     * @param query may be null
     * @return DocumentFragment with all objects matched by the Query
     * @throws Exception
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if (query==null) { query=QueryFactory.create(this, null, null, 1000); }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (DocumentFragment)queryImpl.execute(this, (short) -4);
    }

    /**
     * This method returns a java.util.ArrayList containing an
     * org.w3c.dom.DocumentFragment for every object that matches the Query.
     * If no Query is specified then all objects are returned in the ArrayList.
     *
     * @param query may be null
     * @return ArrayList with a DocumentFragment for every object matched by
     * the Query
     * @throws Exception
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if (query==null) { query=QueryFactory.create(this, null, null, 1000); }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ArrayList)queryImpl.execute(this, (short) -5);
    }

    /**
     * This method returns a java.util.Collection (ArrayListImpl) containing all objects
     * from the ResultSet.
     *
     * @param rs
     * @return Collection (ArrayListImpl) with all objects from the ResultSet
     * @throws Exception
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayList impl = new ArrayListImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        return (Collection)impl;
    }

    protected Document getDocument(ResultSet resultSet) throws Exception {
        // Each call builds a new document with a "data" root element, and every row becomes a
        // "matchkey" child of that root.
        Document document=domImplementation.createDocument("","data",null);
        Element root=document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document=domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document=domImplementation.createDocument("", "data", null);
        ArrayList impl = new ArrayListImpl();

        while(resultSet.next()) {
            // Every row gets its own fragment, but all the fragments belong to one shared
            // document, so they can be imported into that document together.
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("matchkey"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }
        return impl;
    }

    /**
     * This method returns a java.util.ListIterator (ListIteratorImpl) containing all objects
     * from the ResultSet.
     *
     * @param rs
     * @return ListIterator (ListIteratorImpl) with all objects from the ResultSet
     * @throws Exception
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        // The iterator position is reset to 0 after filling, so the caller starts iterating from
        // the first row.
        impl.pointer=0;
        return (ListIterator)impl;
    }

    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            // The cache key is the same string getCachedObjectByPrimaryKey builds: the fixed
            // prefix, the DB id, then the three key values, each after a "|". Both builders
            // must change together, or rows loaded here will never be found by primary-key
            // lookups.
            Object o = cache.get(new String("-1155509603_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" +
                    rs.getObject(pmd.getFieldName("LegacyKey_A", provider)) + "|" + rs.getObject(pmd.getFieldName("LegacyKey_B", provider))));
            if (o != null) {return o;}
        }
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new MatchKey_Impl(dbd, rs);
    }

    /**
     * Appends a "matchkey" element to root for every row of the ResultSet.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();
        while(rs.next()) {
            Node rec = root.appendChild(doc.createElement("matchkey"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Appends a child element to rec for every non-empty field of the current row.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o       = null;
        String s       = null;
        // Fields that are null or blank after trimming are left out of the element. A row with
        // every field empty therefore yields an empty "matchkey" element.
        if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
        // The legacy keys are free text, so they are written as CDATA sections. Numeric and
        // timestamp values go in as plain text nodes.
        if ((s = rs.getString(pmd.getFieldName("LegacyKey_A", provider))) != null && (s=s.trim()).length() > 0)
            rec.appendChild(doc.createElement("legacykey_a")).appendChild(doc.createCDATASection(s));
        if ((s = rs.getString(pmd.getFieldName("LegacyKey_B", provider))) != null && (s=s.trim()).length() > 0)
            rec.appendChild(doc.createElement("legacykey_b")).appendChild(doc.createCDATASection(s));
        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtMatched", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("amtmatched")).appendChild(doc.createTextNode(s));
        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtMatchedF", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("amtmatchedf")).appendChild(doc.createTextNode(s));
        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("amtacceptedprice")).appendChild(doc.createTextNode(s));
        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("amtacceptedrate")).appendChild(doc.createTextNode(s));
        if ((o = rs.getBigDecimal(pmd.getFieldName("Quantity", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("quantity")).appendChild(doc.createTextNode(s));
        if ((o = rs.getBigDecimal(pmd.getFieldName("Price", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("price")).appendChild(doc.createTextNode(s));
        if ((o = rs.getTimestamp(pmd.getFieldName("Timestamp", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("timestamp")).appendChild(doc.createTextNode(s));
        if ((o = rs.getObject(pmd.getFieldName("State", provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
            rec.appendChild(doc.createElement("state")).appendChild(doc.createTextNode(s));
    }

    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * These are the three primary-key attributes, listed in the same order used for the key
     * columns and the cache key.
     */
    static final String[] keys = {"matchSourceId","legacyKeyA","legacyKeyB" };
    public String[] getKeyNames() { return keys; }

    static final AttributeMeta[] attributes = {
        new FieldMetaImpl("matchSourceId", "Label.match-source-id", "Label.match-source-id-short","Label.match-source-id-description", "number", Integer.TYPE, 3, 0, "0", "false", "false", "true","", true, false, null, null),
        new FieldMetaImpl("legacyKeyA", "Label.legacy-key-a", "Label.legacy-key-a-short","Label.legacy-key-a-description", "text", String.class,70, 0, null, "false", "false","false", "mixed", false, false, null, null),
        new FieldMetaImpl("legacyKeyB", "Label.legacy-key-b", "Label.legacy-key-b-short","Label.legacy-key-b-description", "text", String.class,70, 0, null, "false", "false","false", "mixed", false, false, null, null),
        new FieldMetaImpl("amtMatched", "Label.amt-matched", "Label.amt-matched-short","Label.amt-matched-description", "decimal", BigDecimal.class,15, 5, "0.00", "false", "false", "false","", false, false, null, null),
        new FieldMetaImpl("amtMatchedF", "Label.amt-matchedf", "Label.amt-matchedf-short","Label.amt-matchedf-description", "decimal", BigDecimal.class,15, 5, "0.00", "false", "false", "false","", false, false, null, null),
        new FieldMetaImpl("amtAcceptedPrice", "Label.amt-accepted-price", "Label.amt-accepted-price-short","Label.amt-accepted-price-description", "decimal", BigDecimal.class,15, 5, "0.00", "false", "false", "false","", false, false, null, null),
        new FieldMetaImpl("amtAcceptedRate", "Label.amt-accepted-rate", "Label.amt-accepted-rate-short","Label.amt-accepted-rate-description", "decimal", BigDecimal.class,15, 5, "0.00", "false", "false", "false","", false, false, null, null),
        new FieldMetaImpl("quantity", "Label.quantity", "Label.quantity-short","Label.quantity-description", "decimal", BigDecimal.class,15, 5, "0.00", "false", "false", "false","", false, false, null, null),
        new FieldMetaImpl("price", "Label.price", "Label.price-short","Label.price-description", "decimal", BigDecimal.class,15, 5, "0.00", "false", "false", "false","", false, false, null, null),
        new FieldMetaImpl("timestamp", "Label.timestamp", "Label.timestamp-short","Label.timestamp-description", "timestamp", Timestamp.class,0, 0, "2010-01-01 00:00:00", "false", "false", "false","", false, false, null, null),
        new FieldMetaImpl("state", "Label.state", "Label.state-short","Label.state-description", "number", Integer.TYPE, 2, 0, "0", "false", "false","false", "", true, false, null, null) };
    public AttributeMeta[] getAttributes() { return attributes; }
    public Class getClassType() { return MatchKey.class; }
    /**
     * legacyKeyB serves as both the display name and the description of a match key.
     */
    public String getNameField() { return "legacyKeyB"; }
    public String getDescriptionField() { return "legacyKeyB"; }
    public String getTextKey() { return "Label.match-key"; }
    public String getTextKeyShort() { return "Label.match-key-short"; }
    public String getTextKeyDescription() { return "Label.match-key-description"; }
    public AttributeMeta getAttribute(String name) {
        // Lookup is a linear search by exact, case-sensitive attribute name. A null name, or a
        // name that is not found, returns null.
        if (attributes == null || name == null) { return null; }
        for (int i= 0; i<attributes.length; i++) {
            if (name.equals(attributes[i].getName())) { return attributes[i]; }
        }
        return null;
    }


}
