package nl.quarara.matching.db.impl;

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
import nl.quarara.matching.db.MMUserGroup;
import nl.quarara.matching.db.MMUserGroupDataBean;
import nl.quarara.matching.db.MMUserGroupManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Business object manager for MMUserGroup operations.
 *
 * @see nl.quarara.matching.db.MMUserGroup
 * @see nl.quarara.matching.db.impl.MMUserGroup_Impl
 * @see nl.quarara.matching.db.MMUserGroupManager
 */
public class MMUserGroupManager_Impl extends BusinessObjectManager implements MMUserGroupManager {

    /**
     * Application name used to look up the default database.
     */
    private static final String APPLICATION = "mm";
    /**
     * Used to create new XML documents.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();

    /**
     * Attribute accessor for reflection.
     */
    private static AttributeAccessor generalAccessor = new AttributeAccessor();

    /**
     * Verbose or not.
     */
    private static boolean verbose = Log.debug();

    /**
     * Persistence Meta Data.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataMMUserGroup.getInstance();

    /**
     * lookup table for managers.
     */
    private static Hashtable instances = new Hashtable();

    private DBData dbd;

    /**
     * Constructor.
     *
     * @param dbData DB to use.
     */
    private MMUserGroupManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * This method returns an instance of the manager class for the default database.
     *
     * @return MMUserGroupManager, an interface class for database access.
     */
    public static MMUserGroupManager
    getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * This method returns an instance of the manager class for the specified database.
     *
     * @return MMUserGroupManager, an interface class for database access.
     */
    public static MMUserGroupManager
    getInstance(DBData dbd) {
        // A null DBData is rejected here because it would otherwise be used as a Hashtable key,
        // which does not accept null.
        if (dbd == null)
            throw new IllegalArgumentException(
                    "Tried to instantiate a Manager it DBData = null!");

        // There is one manager per DBData, and repeated calls with the same DBData return the same
        // instance.
        MMUserGroupManager_Impl manager = (MMUserGroupManager_Impl) instances
                                                  .get(dbd);

        if (manager == null) {
            manager = new MMUserGroupManager_Impl(dbd);
            instances.put(dbd, manager);
        }

        return manager;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * This method creates a new MMUserGroup object.
     *
     * @return MMUserGroup, interface for data access.
     * @param bean holding MMUserGroup info.
     * @exception Exception if something went wrong.
     */
    public MMUserGroup
    create(MMUserGroupDataBean bean) throws Exception {
        MMUserGroup_Impl impl =
        new MMUserGroup_Impl(dbd, bean);

        // The object is written to the database before it is returned.
        impl.assureStorage();

        return (MMUserGroup) impl;
    }

    /**
     * This method creates an empty new MMUserGroup object with a given primary key.
     *
     * @return MMUserGroup, interface for data access.
     * @param _id.
     * @exception Exception if something went wrong.
     */
    public MMUserGroup
    create(String _id) throws Exception {
        MMUserGroup_Impl obj = new MMUserGroup_Impl(dbd, _id);

        obj.assureStorage();

        return (MMUserGroup) obj;
    }

    /**
     * This method is used to get the Primary key of the data in the resultset.
     *
     * @return String, String object representating of the primary key in the current resultset.
     * @param rs, a resultset with a record representing an MMUserGroup.
     */
    private String
    getPK(ResultSet rs) throws Exception {
        // Field names are resolved through the provider, so the Id column name can differ per
        // database mapping.
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        String pk = rs.getString(pmd.getFieldName("Id", provider));
        return pk;
    }

    /**
     * This method returns an MMUserGroup with a given primary key. If no data was found, a new object
     * will be created and stored in the DB.
     *
     * @return MMUserGroup, interface for data access.
     * @param _id.
     * @exception Exception if something went wrong.
     */
    public MMUserGroup
    findOrCreate(String _id) throws Exception {
        MMUserGroup obj;

        try {
            // A FinderException from the lookup means no row exists, so a new object with this key
            // is created and stored. Other exceptions pass through unchanged.
            obj = findByPrimaryKey(_id);
        } catch (FinderException e) {
            obj = create(_id);
        }
        return (obj);
    }

    /**
     * This method stores an MMUserGroupDataBean in the DB.
     *
     * @param inst MMUserGroupDataBean to be stored.
     * @exception Exception if something went wrong.
     */
    public void
    add(MMUserGroupDataBean inst) throws Exception {
        MMUserGroup_Impl impl = new MMUserGroup_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * This method removes a MMUserGroup object from the DB and the cache.
     *
     * @param _id.
     * @exception Exception if something went wrong.
     */
    public void
    removeByPrimaryKey(String _id) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        MMUserGroup cachedObject = getCachedObjectByPrimaryKey(_id);

        DBConnection dbc;
        // Inside an atomic transaction the connection is requested for update of the cached
        // object, which may be null when the object is not cached. Otherwise a plain connection
        // from the provider is used.
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction) provider)
                          .getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        else
            dbc = provider.getConnection();

        String pskey = "nl.quarara.matching.db.MMUserGroup.removeByPrimaryKey";
        try {
            // Prepared statements are kept on the connection under pskey. The SQL text is supplied
            // only the first time, when no statement exists yet under that key, and is reused
            // afterwards.
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
                prep = dbc.getPreparedStatement(pskey,
                                                " DELETE FROM " +
                                                   provider.getPrefix() + pmd.getTableName(provider) +
                                                   " WHERE " +
                                                   pmd.getFieldName("Id", provider) + "=?");
            prep.setString(1, _id);

            int count = prep.executeUpdate();
            // Zero deleted rows means the key did not exist. The cache is then left unchanged, and
            // the caller gets a RemoveException.
            if (count == 0)
                throw new RemoveException("Key not found");

            // The cache entry is dropped only after the delete succeeded. A failed delete
            // therefore keeps the cached object.
            if (cachedObject != null)
                DBPersistenceManager.removeFromCache(cachedObject);
        } catch (SQLException e) {
            // JSQLException subclasses are rethrown without logging; only other SQL errors are
            // logged before being rethrown.
            if (!(((Object) e) instanceof JSQLException))
                Log.error(e.getMessage());
            throw e;
        } finally {
            // The connection goes back to the provider on every path, including when
            // RemoveException or an SQL error is thrown.
            provider.returnConnection(dbc);
        }
    }

    /**
     * This method find a BO based on a primary key.
     *
     * @return MMUserGroup, interface for data access.
     * @param _id.
     * @exception Exception if something went wrong.
     */
    public MMUserGroup
    findByPrimaryKey(String _id) throws Exception {
        ResultSet rs = null;

        /*
         * FIRST lookup in object cache
         */
        MMUserGroup mMUserGroup = getCachedObjectByPrimaryKey(_id);
        // A cache hit returns without touching the database.
        if (mMUserGroup != null)
            return mMUserGroup;

        /*
         * Get resultset
         */
        try {
            rs = getResultSet(_id);
            // The row is turned into a business object via getBusinessObject, which prefers a
            // cached instance for the same key.
            return (MMUserGroup) getBusinessObject(rs);
        } finally {
            // The result set is closed even when building the object fails. A close error is only
            // logged, so it cannot hide the original outcome.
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
     * This method retrieves the record for a primary key, positioned on that record.
     *
     * @return ResultSet, positioned on the found record.
     * @param _id.
     * @exception Exception if something went wrong.
     */
    public ResultSet
    getResultSet(String _id) throws Exception {
        ResultSet rs = null;

        String pskey = "nl.quarara.matching.db.MMUserGroup.findByPrimaryKey1";
        MMUserGroup obj = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        /*
         * Retrieve data from database
         */
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
                prep = dbc.getPreparedStatement(pskey,
                                                " SELECT * " +
                                                   " FROM " +
                                                   provider.getPrefix() + pmd.getTableName(provider) +
                                                   " WHERE " +
                                                   pmd.getFieldName("Id", provider) + "=?");

            prep.setString(1, _id);

            prep.executeQuery();
            rs = prep.getResultSet();

            // The returned result set is already positioned on the found row, so callers must read
            // it without calling next() first. A missing key raises FinderException, which
            // findOrCreate relies on.
            if (!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }
        } catch (SQLException e) {
            if (!(((Object) e) instanceof JSQLException))
                Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    /**
     * This method looks up a BO in the object cache based on a primary key.
     *
     * @return MMUserGroup, interface for data access, or null if not cached.
     * @param _id.
     * @exception Exception if something went wrong.
     */
    public MMUserGroup
    getCachedObjectByPrimaryKey(String _id) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null)
            return null;
        // The cache key is the fixed prefix, then the database id, "|" and the primary key. It
        // must match the key built in getBusinessObject, or lookups by primary key will miss
        // objects cached from query results. Including the database id keeps equal keys from
        // different databases apart in the shared cache.
        Object cached = cache.get(
        new String("749494449_" + dbd.getDBId() + "|" +
        _id));
        return (MMUserGroup) cached;
    }

    /**
     * This method returns the connection provider.
     *
     * @return nl.quarara.jsql.sql.ConnectionProvider, the implementation of a Connectionprovider.
     * @exception Exception if something went wrong.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * This method returns the PersistenceMetaData for this BO.
     *
     * @return PersistenceMetaData, The PersistenceMetaData of the corresponding BO.
     */
    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     *
     * @return int, the nr of records updated.
     * @param setClause, right hand clause of used fields (the "SET" part).
     * @param whereClause, right hand clause of used fields (the "WHERE" part).
     * @exception Exception if something went wrong.
     */
    public int generalUpdate(String setClause, String whereClause)
            throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();

        try {
            // Only the clauses are translated from object attribute names to column names. The
            // table name and prefix come from the provider, and " WHERE " joins the two clauses
            // before translation.
            String update = "UPDATE " + provider.getPrefix() +
                               pmd.getTableName(provider) + " SET " +
                               QueryTranslator
                                 .translateObjectQuery(setClause + " WHERE " +
                                                       whereClause, pmd,
                                                       provider);
            return dbc.executeUpdate(update);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     *
     * @return int, the nr of records deleted.
     * @param whereClause, right hand clause of used fields (the "WHERE" part).
     * @exception Exception if something went wrong.
     */
    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();

        try {
            // The whereClause is translated from attribute names to column names. It is used as
            // given, so an empty clause leaves "WHERE" with nothing after it.
            String delete = "DELETE FROM " + provider.getPrefix() +
                               pmd.getTableName(provider) + " WHERE " +
                               QueryTranslator
                                 .translateObjectQuery(whereClause, pmd,
                                                       provider);
            return dbc.executeUpdate(delete);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * This method executes a query and returns the first object.
     *
     * @return Object, the first object returned by the query.
     * @param query, l_filters to be used.
     * @exception Exception if something went wrong.
     */
    public MMUserGroup getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();

        // The query's own limit is saved and restored in finally. The caller's query object is
        // therefore unchanged after this call, whether or not it throws.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);

        try {
            return (MMUserGroup) ((QueryImplementation) query)
                   .execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * This method executes a query with given l_filters.
     *
     * @return Collection objects, from an implementation of a Collection (ArrayList).
     * @param query, l_filters to be used.
     * @exception Exception if something went wrong.
     */
    public Collection
    getCollection(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation) query;
        // The short argument selects the result shape: 0 is a single object, -1 a Collection, -2 a
        // ListIterator, -3 a Document, -4 a DocumentFragment and -5 a list of fragments. The cast
        // must match the value passed.
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    /**
     *
     * @return collection of requested objects. However, the Iterator is of type ListIterator, which enables bidirectional scrolling through a collection.
     * @param query, contains the l_filters to be used.
     * @exception Exception if something went wrong.
     */
    public ListIterator
    getListIterator(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    /**
     * This method executes a query with given l_filters.
     *
     * @return Document XML object, native W3C DOM format.
     * @param query, l_filters to be used.
     * @exception Exception if something went wrong.
     */
    public Document
    getDocument(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Document) queryImpl.execute(this, (short) -3);
    }

    /**
     * This method executes a query with given l_filters.
     *
     * @return DocumentFragment, native W3C DOM format.
     * @param query, l_filters to be used.
     * @exception Exception if something went wrong.
     */
    public DocumentFragment
    getDocumentFragment(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (DocumentFragment) queryImpl
               .execute(this, (short) -4);
    }

    /**
     * This method executes a query with given l_filters.
     *
     * @return ArrayList contains DocumentFragments, native W3C DOM format.
     * @param query, l_filters to be used.
     * @exception Exception if something went wrong.
     */
    public ArrayList
    getDocumentFragmentArrayList(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ArrayList) queryImpl
               .execute(this, (short) -5);
    }

    /**
     * This method converts a resultset into an array list containing MMUserGroup objects.
     *
     * @return collection of MMUserGroup objects.
     * @param rs, a resultset containing MMUserGroup data.
     * @exception Exception if something went wrong.
     */
    protected Collection
    getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next()) {
            impl.add((Object) getBusinessObject(rs));
        }
        return (Collection) impl;
    }

    /**
     * This method converts a result set into a XML Document.
     *
     * @return Document XML object, native W3C DOM format.
     * @param resultSet, a resultset containing MMUserGroup data.
     * @exception Exception if something went wrong.
     */
    protected Document
    getDocument(ResultSet resultSet) throws Exception {
        // Each result row becomes one "mmusergroup" element under the "data" root.
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        ConnectionProvider provider = getConnectionProvider();
        collectResultElements(resultSet, root, provider);
        return document;
    }

    /**
     * This method converts a result set into a XML DocumentFragment.
     *
     * @return DocumentFragment, native W3C DOM format.
     * @param resultSet, a resultset containing MMUserGroup data.
     * @exception Exception if something went wrong.
     */
    protected DocumentFragment
    getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        // The fragment is owned by a document with a "data" root, but rows are appended only to
        // the fragment, not to that root.
        DocumentFragment documentFragment = document.createDocumentFragment();
        ConnectionProvider provider = getConnectionProvider();
        collectResultElements(resultSet, documentFragment, provider);

        return (DocumentFragment) documentFragment;
    }

    /**
     * This method converts a result set into a ArrayList, containing 1-N XML DocumentFragments.
     *
     * @return ArrayList, object containing DocumentFragments.
     * @param resultSet, a resultset containing MMUserGroup data.
     * @exception Exception if something went wrong.
     */
    protected ArrayList
    getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next()) {
            // Every row gets its own fragment, all created from one shared owner document.
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("mmusergroup"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add((Object) documentFragment);
        }

        return (ArrayList) impl;
    }

    /**
     * This method converts a resultSet into a ListIterator containing MMUserGroup objects.
     * which enables bidirectional scrolling through a collection.
     *
     * @return ListIterator iterator containing MMUserGroup objects.
     * @param rs, a resultset containing MMUserGroup data.
     * @exception Exception if something went wrong.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add((Object) getBusinessObject(rs));
        }
        // The iterator is reset to the start after being filled, so the first next() returns the
        // first row.
        impl.pointer = 0;
        return (ListIterator) impl;
    }

    /**
     * This method returns the MMUserGroup for the current row of a resultset,
     * taken from the cache when present, otherwise created and cached.
     *
     * @return Object, actual business object represents an object of class MMUserGroup.
     * @param rs, a resultset containing MMUserGroup data.
     * @exception Exception if something went wrong.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider2 = getConnectionProvider();
            // Builds the same key as getCachedObjectByPrimaryKey, using the Id column of the
            // current row. A cached instance is returned in place of a new one, so each row maps
            // to a single in-memory object per database and key.
            Object cached = cache.get(
            new String("749494449_" + dbd.getDBId() + "|" +
            rs.getObject(pmd.getFieldName("Id", provider2))));
            if (cached != null)
                return cached;
        }

        // On a cache miss, the new object is built from the current row and registered in the
        // cache, so later lookups for the same key return this instance.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * This method creates an MMUserGroup object from the current row of a result set.
     *
     * @return Object, return type is class MMUserGroup but it will be returned as object.
     * @param rs, a resultset containing MMUserGroup data.
     * @exception Exception if something went wrong.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return (Object) new MMUserGroup_Impl(dbd, rs);
    }

    /**
     * This method appends data from a Resultset to an generic Node.
     *
     * @param rs, a resultset containing MMUserGroup data.
     * @param root, an object extending Node, to which one or more MMUserGroup objects are appended.
     * @param provider, a valid ConnectionProvider object.
     * @exception Exception if something went wrong.
     */
    private void collectResultElements(ResultSet rs,
                                       Node root,
                                       ConnectionProvider provider)
            throws Exception {
        Document doc = root.getOwnerDocument();
        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("mmusergroup"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * This method appends data from a Resultset to an generic Node.
     *
     * @param rs, a resultset containing MMUserGroup data.
     * @param rec, an object extending Node, to which a MMUserGroup objects is appended.
     * @param provider, a valid ConnectionProvider object.
     * @exception Exception if something went wrong.
     */
    public static void
    addBOFieldsToElement(ResultSet rs,
                         Node rec,
                         ConnectionProvider provider) throws Exception {
        // This is called for its effect on the provider before any field names are resolved. The
        // same call precedes field name lookups elsewhere in this class.
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object bytes = null;
        String value = null;
        // A column is emitted only when it is non-null and not blank after trimming. The trimmed
        // value is what gets written, so empty columns produce no element at all.
        if ((value =rs.getString(pmd.getFieldName("Id", provider))) !=
          null &&
          (value = value.trim()).length() > 0)
            rec.appendChild(doc.createElement("id")).
              appendChild(doc.createCDATASection(value));
        if ((value =rs.getString(pmd.getFieldName("Description", provider))) !=
          null &&
          (value = value.trim()).length() > 0)
            rec.appendChild(doc.createElement("description")).
              appendChild(doc.createCDATASection(value));
    if ((bytes =rs.getBytes(pmd.getFieldName("AutEnvironment", provider))) !=
      null &&
      (value = java.util.Base64.getEncoder().encodeToString((byte[]) bytes)).length() > 0)
        rec.appendChild(doc.createElement("autenvironment")).
          appendChild(doc.createTextNode(value));
    }

    /**
     * This method implements the BusinessObjectManager interface.
     *
     * @return ExecutableQuery, containing a query for this object type.
     */
    public ExecutableQuery getExecutableQuery() {
        return (ExecutableQuery) QueryFactory.create(this);
    }

    /**
     * This method implements the BusinessObjectManager interface.
     *
     * @return String array, containing the key attributes names of this type of object.
     */
    static final String keys[] =
    {
        "id"
    };

    public String[] getKeyNames() {
        return keys;
    }

    /**
     * This method implements the BusinessObjectManager interface.
     *
     * @return AttributeMeta array, containing METADATA for the fields used in this type of object.
     */
    static final AttributeMeta attributes[] =
    {
        new FieldMetaImpl("id",
                      "Label.id","Label.id-short","Label.id-description",
                      "text",String.class,
                      10,0,null,"false","false","false","mixed",false,false,null,null),
        new FieldMetaImpl("description",
                      "Label.description","Label.description-short","Label.description-description",
                      "text",String.class,
                      50,0,null,"false","false","false","mixed",false,false,null,null),
        new FieldMetaImpl("autEnvironment",
                      "Label.aut-environment","Label.aut-environment-short","Label.aut-environment-description",
                      "object",String.class,
                      0,0,null,"false","false","false","",false,false,null,null)
    };

    public AttributeMeta[] getAttributes() {
        return attributes;
    }

    public Class getClassType() {
        return nl.quarara.matching.db.MMUserGroup.class;
    }

    public String getNameField() {
        return "id";
    }

    public String getDescriptionField() {
        // The description field is also "id", so name and description both show the key.
        return "id";
    }

    public String getTextKey() {
        return "Label.m-m-user-group";
    }

    public String getTextKeyShort() {
        return "Label.m-m-user-group-short";
    }

    public String getTextKeyDescription() {
        return "Label.m-m-user-group-description";
    }

    public AttributeMeta getAttribute(String name) {
        // A linear search over three entries; a null or unknown name yields null.
        if (attributes != null && name != null)
            for (int i = 0; i < attributes.length; i++)
                if (name.equals(attributes[i].getName()))
                    return attributes[i];
        return null;
    }
}
