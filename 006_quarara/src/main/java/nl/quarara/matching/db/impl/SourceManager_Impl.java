/*
 * Maps rows of one database table to Source_Impl business objects and back, keeping one manager
 * per DBData in a static table. Primary-key reads first look in the shared DBPersistenceManager
 * cache, using a key string built the same way in getCachedObjectByPrimaryKey and
 * getBusinessObject. On a miss they run a prepared SELECT, and the row becomes a cached object.
 * Table name, prefix and column names come from the static PersistenceMetaData and the current
 * ConnectionProvider, and every connection taken is handed back in a finally block. Query methods
 * pass a QueryImplementation a numeric result-form code, while the protected result-set overloads
 * turn rows into collections, iterators or DOM nodes filled by addBOFieldsToElement.
 */
package nl.quarara.matching.db.impl;

import java.sql.PreparedStatement;
import java.util.Hashtable;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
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
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourcePK;
import nl.quarara.vegas.ExecutableQuery;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Defines a java class "SourceManager" which handles all database access
 * There are basicly three kinds of methods that this class defines: 
 * 1. <em>operational</em>: These are methods specifically designed 
 *    for the bean that this manager handles. For this bean, the operations are:
 *    <strong>create</strong>, <strong>remove</strong> and <strong>findByPrimaryKey</strong>.
 * <br>
 * <br>
 * 2. <em>the find-all-finder</em>: This method enables obtaining all the beans of this
 *    bean from the database.
 * <br>
 * <br>
 * 3. <em>find by expression or non-indexed field(s)</em>: Using a JSQL expression 
 *    beans can be found based on the value of any field defined in the database.
 */
public class SourceManager_Impl extends BusinessObjectManager implements nl.quarara.matching.db.SourceManager {

    /**
    * variables
    */
    private static String APPLICATION = "mm";
    /**
     * Shared by all instances; getDocument, getDocumentFragment and getDocumentFragmentArrayList
     * use it to create each new owner Document.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    /**
     * Read once when the class loads, so later changes to Log's debug setting are not seen here.
     */
    private static boolean verbose = Log.debug();
    /**
     * Static so that the static addBOFieldsToElement can resolve column names without a manager
     * instance.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataSource.getInstance();

    /**
     * Maps each DBData to its single manager, relying on DBData's equals and hashCode to match
     * lookups.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Private, so the only way to get a manager is through getInstance.
     */
    private SourceManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
      * Returns the SourceManager instance for the given DBData, creating it when needed
      * @return SourceManager
      */
    public static nl.quarara.matching.db.SourceManager getInstance() {
        // Uses the default DBData of the application "mm", so every call returns the same manager
        // for that default.
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * A null dbd is rejected with IllegalArgumentException. The first call for a given DBData
     * creates and stores the manager, and later calls with an equal DBData return that same
     * object.
     */
    public static nl.quarara.matching.db.SourceManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        SourceManager_Impl inst = (SourceManager_Impl)instances.get(dbd);
        if (inst == null) {
            inst = new SourceManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    /*
    * dbd contains the default data for calls to the database
    * made by this manager
    */
    private nl.quarara.jsql.DBData dbd;


    public DBData getDBData() {
        return dbd;
    }

    
    // operational methods
    public nl.quarara.matching.db.Source create(nl.quarara.matching.db.SourceDataBean bean) throws Exception {
        
        // The object is returned only after assureStorage completes. An exception from it
        // propagates, and the caller gets no object.
        Source_Impl impl = new Source_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    public nl.quarara.matching.db.Source create(java.lang.String _applicationId, java.lang.String _id) throws Exception {
        
        // Builds the object from the two key parts alone. findOrCreate relies on this overload
        // when no row exists yet.
        Source_Impl obj = new Source_Impl(dbd, _applicationId, _id);
        obj.assureStorage();
        return obj;
    }

    /**
     * Reads both key columns of the row the ResultSet cursor is currently on, so the caller must
     * have already positioned it with next().
     */
    private SourcePK getPK(java.sql.ResultSet rs) throws Exception {

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        SourcePK inst = new SourcePK();
        inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
        inst.setId(rs.getString(pmd.getFieldName("Id", provider)));
        return inst;
    }

    /**
     * findByPrimaryKey signals a missing row with FinderException, which getResultSet throws. Only
     * that exception triggers creation; any other failure propagates unchanged.
     */
    public nl.quarara.matching.db.Source findOrCreate(nl.quarara.matching.db.SourcePK key) throws Exception {
        nl.quarara.matching.db.Source obj;
            try {
                obj = findByPrimaryKey(key);
            } catch (nl.quarara.jsql.exception.FinderException e) {
                obj = create( key.getApplicationId(), key.getId());
            }
        return obj;
    }


    /**
     * Same steps as create(bean), but the stored object is not returned to the caller.
     */
    public void add(nl.quarara.matching.db.SourceDataBean inst) throws Exception {
        Source_Impl impl = new Source_Impl(dbd,inst);
        impl.assureStorage();
    }

    public void removeByPrimaryKey(nl.quarara.matching.db.SourcePK key) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc;

        // Looked up before the connection is chosen, because an atomic transaction takes the
        // cached object, which may be null, when handing out its update connection.
        Source cachedObject = getCachedObjectByPrimaryKey(key);
        
        if (provider instanceof AtomicDBTransaction) {
            // Inside an atomic transaction the connection bound to that transaction is used.
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        } else {
            dbc = provider.getConnection();
        }

        // The connection caches the prepared statement under this name, so the DELETE text is
        // built only the first time a connection is asked for it.
        String pskey = "nl.quarara.matching.db.Source.removeByPrimaryKey";

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(
                    pskey,
                    " DELETE" +
                    " FROM " + provider.getPrefix()  + pmd.getTableName(provider) +
                    " WHERE " + pmd.getFieldName("ApplicationId", provider) + "=?" +
                     " AND " + pmd.getFieldName("Id", provider) + "=?"
                    );
            }
            // Parameter order must match the WHERE clause: 1 is ApplicationId and 2 is Id.
            prep.setString(1, key.getApplicationId());
            prep.setString(2, key.getId());

            // A count of 0 means no row matched and raises RemoveException, leaving the cache
            // alone. Any other count evicts the cached object, if there was one, so the cache no
            // longer returns a deleted row.
            int x = prep.executeUpdate();
            if (x == 0) throw new RemoveException("Key not found");
            else if (cachedObject != null) DBPersistenceManager.removeFromCache(cachedObject);
        
        } catch (java.sql.SQLException e) {
            // JSQLException subclasses of SQLException are rethrown without logging. Every other
            // SQLException is logged first, then rethrown.
            if (!(e instanceof nl.quarara.jsql.exception.JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            // Runs on success and on every exception path, including RemoveException, so the
            // connection always goes back to the provider.
            provider.returnConnection(dbc);
        }
    }

    /**
     * A cache hit returns at once without touching the database. On a miss, getResultSet throws
     * FinderException if no row matches, and that exception reaches the caller.
     */
    public Source findByPrimaryKey(SourcePK key) throws Exception {

        Source source = getCachedObjectByPrimaryKey(key);
        if (source != null) {
            return source;
        }

        java.sql.ResultSet rs = null;
        try {
            rs = getResultSet(key);
            // getResultSet has already called next(), so getBusinessObject reads the first
            // matching row without advancing the cursor.
            return (Source)getBusinessObject(rs);
        } finally {
            if (rs != null) {
                try {
                    // A failure while closing is logged, not thrown, so it cannot hide the result
                    // or an earlier exception.
                    rs.close();
                } catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * On success the ResultSet is returned already positioned on the first matching row. If there
     * is no match, the set is closed and FinderException is thrown.
     */
    public java.sql.ResultSet getResultSet(  nl.quarara.matching.db.SourcePK key ) throws Exception {
        java.sql.ResultSet rs = null;
        // Kept separate from the removeByPrimaryKey statement name because each name caches its
        // own prepared SQL on the connection.
        String pskey = "nl.quarara.matching.db.Source.findByPrimaryKey1";
        Object inst = null;

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if ( prep == null ) {
                prep = dbc.getPreparedStatement( 
                    pskey,
                    " SELECT * " + 
                    " FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                    " WHERE " + pmd.getFieldName("ApplicationId", provider) + "=?" +
                     " AND " + pmd.getFieldName("Id", provider) + "=?"
                );
            }
            prep.setString(1,key.getApplicationId());
            prep.setString(2,key.getId());
            prep.executeQuery(); 
            rs = prep.getResultSet();
            if (!rs.next()) { rs.close(); throw new nl.quarara.jsql.exception.FinderException("Key not found"); }
        } catch (java.sql.SQLException e) {
            if (!(e instanceof nl.quarara.jsql.exception.JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs; 
    }

    public nl.quarara.matching.db.Source getCachedObjectByPrimaryKey(nl.quarara.matching.db.SourcePK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) return null;
        // The cache key joins a fixed prefix, the DBData id and both key parts, each after a "|",
        // so it must be built exactly as in getBusinessObject or cached objects will not be found.
        // With a DBData id of 1, application "MM" and id "X1", the key becomes
        // "572372254_1|MM|X1".
        Object o = cache.get(
            new String("572372254"
                + "_"
                + dbd.getDBId()
                + "|" + key.getApplicationId()
                + "|" + key.getId()
        ));
        return (nl.quarara.matching.db.Source)o;
    }

    /**
     * Resolved again on each call from this manager's DBData. removeByPrimaryKey checks whether
     * the result is an AtomicDBTransaction to decide how to get its connection.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }


    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }


    // ************************************************************
    // query section
    // ************************************************************

    public int generalUpdate(
        String setClause,
        String whereClause
        ) throws Exception {

        // setClause and whereClause are joined with " WHERE " and translated as one string by
        // QueryTranslator. For setClause "descriptionSingle='x'" and whereClause "id='A'", the
        // text "descriptionSingle='x' WHERE id='A'" is translated and placed after "UPDATE
        // <prefix><table> SET".
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
                " SET " + QueryTranslator.translateObjectQuery(
                    setClause + " WHERE " + whereClause,
                    pmd,
                    provider
                );
            // Returns the number of rows changed. Unlike the key-based methods, every SQLException
            // here is logged before it is rethrown.
            return dbc.executeUpdate(update);
        } catch (java.sql.SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    public int generalDelete(
        String whereClause
        ) throws Exception {

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            // Only the WHERE clause is translated. The table part is built from the provider
            // prefix and the metadata table name.
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                " WHERE " + QueryTranslator.translateObjectQuery(
                    whereClause,
                    pmd,
                    provider
                );
            // Returns the number of rows deleted, which may be 0 when nothing matches.
            return dbc.executeUpdate(delete);
        } catch (java.sql.SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }


    /**
     * A null query is replaced by a default from QueryFactory.create() with no arguments, unlike
     * the other query methods.
     */
    public Source getFirstObject(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create();
        }
        // The query's own limit is saved, forced to 1 for this run and restored in finally. A
        // caller's query with limit 1000 becomes 1 during execute and returns to 1000 afterwards,
        // even when execute throws.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            // The short code passed to execute selects the result form, and the cast must match
            // it: 0 here, -1 collection, -2 list iterator, -3 Document, -4 DocumentFragment and -5
            // list of fragments.
            return (Source)(((QueryImplementation)query).execute(this, (short) 0));
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    public java.util.Collection getCollection(Query query) throws Exception {
        if (query == null) {
            // When no query is given, a default is built from this manager with two null arguments
            // and the value 1000. The same default is used by every query method below except
            // getFirstObject.
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)query;
		return (java.util.Collection)queryImpl.execute(this, (short) -1);
    }

    public java.util.ListIterator getListIterator(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (java.util.ListIterator)queryImpl.execute(this, (short) -2);
    }

    public Document getDocument(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (org.w3c.dom.Document)queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (org.w3c.dom.DocumentFragment)queryImpl.execute(this, (short) -4);
    }

    public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (java.util.ArrayList)queryImpl.execute(this, (short) -5);
    }

    /**
     * Reads from the current cursor position to the end. Each row passes through
     * getBusinessObject, so objects already in the cache are reused instead of built again.
     */
    protected java.util.Collection getCollection(java.sql.ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        return (java.util.Collection)impl;
    }

    protected Document getDocument(java.sql.ResultSet resultSet) throws Exception {
        // All rows become "source" children of a single "data" root element. An empty result set
        // yields a document with only the empty root.
        org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
        org.w3c.dom.Element root = document.getDocumentElement();
        
        collectResultElements(
            resultSet, 
            root, 
            getConnectionProvider()
        );
        
        return document;
    }

    protected DocumentFragment getDocumentFragment(java.sql.ResultSet resultSet) throws Exception {
        // The "data" root of this document is never filled; the document only owns the fragment
        // that receives the "source" elements.
        org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
        org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();

        collectResultElements(
            resultSet, 
            documentFragment, 
            getConnectionProvider()
        );

        return documentFragment;
    }

    protected java.util.ArrayList getDocumentFragmentArrayList(java.sql.ResultSet resultSet) throws Exception {

        ConnectionProvider provider = getConnectionProvider();
        // All fragments share this one owner document, and each fragment holds exactly one
        // "source" element for one row.
        org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
        org.w3c.dom.Node rec;
        org.w3c.dom.DocumentFragment documentFragment;
        ArrayListImpl impl = new ArrayListImpl();

        while (resultSet.next()) {
            documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("source"));
            addBOFieldsToElement( resultSet, rec, provider );
            impl.add(documentFragment);
        }
        return (java.util.ArrayList)impl;
    }

    protected java.util.ListIterator getListIterator(java.sql.ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        // pointer is reset to 0 once all rows have been added.
        impl.pointer = 0; 
        return (java.util.ListIterator)impl;
    }

    protected Object getBusinessObject(java.sql.ResultSet rs) throws Exception {

        // With no cache present, every row is built into a new object and passed to
        // DBPersistenceManager.cache.
        Cache  cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            // The key is assembled from the row's own column values, using the same layout as
            // getCachedObjectByPrimaryKey. If the two layouts differ, an object stored by one path
            // cannot be found by the other.
            Object o = cache.get(
                new String("572372254"
                    + "_"
                    + dbd.getDBId()
                    + "|" + rs.getObject(pmd.getFieldName("ApplicationId", provider))
                    + "|" + rs.getObject(pmd.getFieldName("Id", provider))
            ));
            if (o != null) return o;
        }

        // The object returned by DBPersistenceManager.cache is what the caller receives.
        return (DBPersistenceManager.cache((Object)createBusinessObject(rs)));
        
    }

    private Object createBusinessObject(java.sql.ResultSet rs) throws Exception {
        return (Object)new Source_Impl(dbd, rs);
    }
        
    private void collectResultElements(
        java.sql.ResultSet rs, 
        org.w3c.dom.Node root, 
        ConnectionProvider provider
        ) throws Exception {


        // New elements must come from the document that owns root, whether root is an element or a
        // fragment.
        org.w3c.dom.Document doc = root.getOwnerDocument();
        org.w3c.dom.Node rec;

        while (rs.next()) {
            rec = root.appendChild(doc.createElement("source"));
            addBOFieldsToElement( rs, rec, provider );
        }   
    }



    /**
     * Static and stateless apart from pmd, so the fragment and document builders can share it.
     * Each of the four columns is trimmed. A null or blank value adds no child element, and any
     * other value is wrapped in CDATA. For example, ApplicationId "  MM " gives an applicationid
     * element holding "MM", and an Id of "" gives no id element.
     */
    public static void addBOFieldsToElement( 
        java.sql.ResultSet rs, 
        org.w3c.dom.Node rec, 
        ConnectionProvider provider 
        ) throws Exception {

        provider.getDBMapping();
        org.w3c.dom.Document doc = rec.getOwnerDocument();
        org.w3c.dom.Node attr;
        Object o = null;
        String s = null;

        if ((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                attr = rec.appendChild(doc.createElement("applicationid"));
                attr.appendChild(doc.createCDATASection(s));
            }
        }
        
        if ((s = rs.getString(pmd.getFieldName("Id", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                attr = rec.appendChild(doc.createElement("id"));
                attr.appendChild(doc.createCDATASection(s));
            }
        }
        
        if ((s = rs.getString(pmd.getFieldName("DescriptionSingle", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                attr = rec.appendChild(doc.createElement("descriptionsingle"));
                attr.appendChild(doc.createCDATASection(s));
            }
        }
        
        if ((s = rs.getString(pmd.getFieldName("DescriptionMultiple", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                attr = rec.appendChild(doc.createElement("descriptionmultiple"));
                attr.appendChild(doc.createCDATASection(s));
            }
        }
        
    }

    // VEGAS extension 

    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Names the key fields in the same order as the SourcePK parts: applicationId first, then id.
     */
    final static String[] keys = new String[] {
            "applicationId",
            "id",
            };

    public String[] getKeyNames() {
        return keys;
    };

    /**
     * One entry per stored field, in column order. getAttribute searches these entries by their
     * first constructor argument.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes =
           new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("applicationId"
            , "Label.application-id"
            , "Label.application-id-short"
            , "Label.application-id-description"
            , "text", java.lang.String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null,null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("id"
            , "Label.id"
            , "Label.id-short"
            , "Label.id-description"
            , "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null,null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("descriptionSingle"
            , "Label.description-single"
            , "Label.description-single-short"
            , "Label.description-single-description"
            , "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null,null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("descriptionMultiple"
            , "Label.description-multiple"
            , "Label.description-multiple-short"
            , "Label.description-multiple-description"
            , "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null,null)
        };


            
    public nl.quarara.vegas.meta.AttributeMeta[] getAttributes() { return attributes; } 
            
    public Class getClassType() { return nl.quarara.matching.db.Source.class; }
            
    /**
     * The name and description fields both point at "id", so both display the same key value.
     */
    public String getNameField() { return "id"; }
            
    public String getDescriptionField() { return "id"; }
            
    public String getTextKey() { return "Label.source"; } 
            
    public String getTextKeyShort() { return "Label.source-short"; } 
            
    public String getTextKeyDescription() { return "Label.source-description"; } 
            
    


            /**
             * Linear search with an exact, case-sensitive match on the name. "descriptionSingle"
             * returns the third entry, while "DescriptionSingle" or a null name returns null.
             */
            public nl.quarara.vegas.meta.AttributeMeta getAttribute(String name) {
                if (attributes == null || name == null) return null;
                for (int i = 0; i < attributes.length; i++) {
                   if (name.equals(attributes[i].getName())) return attributes[i];
                }
                return null;
            }

}
