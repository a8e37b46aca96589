/*
 * Persists Application records, with one manager per logical database. getInstance hands out a
 * single manager for each DBData, and each manager reads, deletes and bulk-updates rows through
 * the table and column names that PersistenceMetaDataApplication resolves for the current
 * connection provider. Key lookups check the shared DBPersistenceManager cache before querying,
 * and in this class every row turned into an object goes through getBusinessObject, so an instance
 * cached under the same key is reused. The Query finders hand the query to
 * QueryImplementation.execute with a mode code and cast the result; the protected ResultSet
 * helpers build the same object, collection, iterator and DOM shapes from a result set.
 */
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
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationDataBean;
import nl.quarara.matching.db.ApplicationManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Implementation of Application manager
 */

public class ApplicationManager_Impl
       extends BusinessObjectManager
    implements ApplicationManager {

    /**
     * Logical database name; getInstance() without arguments uses the default DBData registered
     * under it.
     */
    private static final String APPLICATION = "mm";

    /**
     * Shared by every manager instance to create the documents that the DOM helpers fill with one
     * "application" element per row.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();

    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    /**
     * Maps the logical names "Id", "Description" and "DescriptionShort" to table and column names
     * for a given ConnectionProvider. It is static so that the static addBOFieldsToElement can use
     * it without a manager.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataApplication.getInstance();
    /**
     * One manager per DBData key, filled lazily by getInstance(DBData). Two DBData objects that
     * are equal under equals and hashCode share the same manager.
     */
    private static Hashtable instances = new Hashtable();
    /**
     * Set once by the constructor. Every connection, cache key and new Application_Impl made by
     * this manager uses it.
     */
    private DBData dbd = null;

    /**
     * Private, so managers are made only through getInstance(DBData), which keeps one per DBData.
     */
    private ApplicationManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Gets the unique instance of the class for the <code>DBData</code> object associated with the <code>"mm"</code> logical database.
     * @return The unique instance for the logical database.
     */
    public static ApplicationManager getInstance() {
        return (ApplicationManager)getInstance(DBData.getDefaultDBData( APPLICATION));
    }

    /**
     * Gets the unique instance of the class for the <code>DBData</code> object specified.
     * @param dbd A <code>DBData</code> object, containing connection information.
     * @return The unique instance for the logical database.
     */
    public static ApplicationManager getInstance(DBData dbd) {
        // A null DBData is rejected up front, because a Hashtable cannot take a null key and every
        // later operation depends on it.
        if( dbd == null)
            throw new IllegalArgumentException ("Tried to instantiate a Manager it DBData = null!");

        // The first request for a DBData creates the manager and stores it; later requests return
        // the stored one.
        ApplicationManager_Impl inst = (ApplicationManager_Impl)instances.get(dbd);
        if (inst == null) {
            inst = new ApplicationManager_Impl(dbd);
            instances.put (dbd, inst);
        }
        return (ApplicationManager)inst;
    }

    /**
     * @see nl.quarara.jsql.sql.BusinessObjectManager#getDBData()
     * @return The DBData object
     */
    public DBData getDBData() {
        return dbd;
    }

    /**
     * Create a new object in the persistent store
     * @param data - An <code>ApplicationDataBean</code> object containing the pre-initialized
     *           attributes .
     *
     * @return The created Application
     *
     * @exception Exception - thrown by the objects it self.
     */
    public Application create( ApplicationDataBean data )
                             throws Exception {
        // create(data) and add(inst) take the same steps; create returns the new object, while add
        // discards it.
        Application_Impl impl = new Application_Impl(dbd, data);
        impl.assureStorage();
        return (Application)impl;
    }

    /**
     * Create a new object.
     * @param id:  Primary Key
     * @return Application
     */
    public Application create( String id )
                             throws Exception {
        // Only the primary key is supplied here; no other attribute values are passed in.
        Application_Impl obj = new Application_Impl(dbd, id);
        obj.assureStorage();
        return (Application)obj;
    }

    /**
     * Retrieve the primary key of the result of the query.
     * @param rs the <code>ResultSet</code> object, after the query was performed against the database.
     * @return A <code>String</code> representing the primary key of the object retrieved by the query.
     * @exception Exception - thrown by the objects it self.
     */
    private String getPK(ResultSet rs) throws Exception  {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        // Reads the key from the current row, under the column name pmd resolves for "Id" with
        // this manager's provider, so rs must already sit on a row.
        return rs.getString(pmd.getFieldName("Id", provider));
    }
    /**
     * Find the object in the persistent store or create a new object.
     * If the object can not be found,
     * a new object will be created
     * @param id:  Primary Key
     * @return Application
     */
    public Application findOrCreate(String id) throws Exception {
        Application obj = null;
        try {
            // Only a FinderException, which getResultSet throws when no row has the key, leads to
            // creation; any other exception, such as an SQL failure, reaches the caller. Example:
            // findOrCreate("XYZ") with no matching row and no cached entry creates a new
            // Application with id "XYZ".
            obj = findByPrimaryKey(id);
        }
        catch( FinderException e )
        {
            obj = create( id );
        }
        return obj;
    }

    /**
     * Add the object  to the persistent store
     * @param inst: DataBean instance
     */
    public void add(ApplicationDataBean inst)
    throws Exception
    {
        Application_Impl impl = new Application_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Removes the object from the database
     * @param pk: Primary Key
     */
    public  void  removeByPrimaryKey(String pk) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        // The cached object is fetched before the delete so it can be handed to an atomic
        // transaction when choosing the connection, and evicted afterwards. It is null when the
        // cache is off or the key is not cached.
        Application cachedObject = getCachedObjectByPrimaryKey(pk);


        DBConnection dbc = null;
        // Inside an AtomicDBTransaction the delete must run on the connection that the transaction
        // assigns for updating this object; otherwise the provider's ordinary connection is used.
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        else
            dbc = provider.getConnection();

        String pskey = "nl.quarara.matching.db.Application.removeByPrimaryKey";
        try {
            PreparedStatement prep = dbc.getPreparedStatement( pskey );
            // getPreparedStatement(pskey) gives null until a statement has been registered under
            // that key on this connection. The two-argument call then builds and registers the
            // DELETE, with table and Id column names from pmd.
            if( prep == null ){
                prep = dbc.getPreparedStatement(
                    pskey,
                    " DELETE FROM " +
                    provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
                    pmd.getFieldName("Id", provider) + "=?"
                );
            }

            // The one placeholder is the Id column, bound to pk as a string.
            prep.setString( 1, pk );
            int x = prep.executeUpdate();
            // A delete that removes no row means the key did not exist, so a RemoveException is
            // thrown and the cache is left unchanged.
            if( x == 0 ){
                throw new  RemoveException ("Key not found");
            }

            // Eviction happens only after the row is gone, so a failed delete never drops a cached
            // object whose row still exists.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch( SQLException e ){
            // A JSQLException is rethrown without logging; other SQL errors are logged first. Both
            // propagate unchanged.
            if( !((Object) e instanceof JSQLException) )
                Log.error( e.getMessage() );

            throw e;
        }
        finally {
            // The connection goes back to the provider on every path, including a RemoveException
            // or an SQL error.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Finds the object by the primary key
     * @param pk: Primary Key
     */
    public Application findByPrimaryKey(String pk) throws Exception {
        // A cache hit returns the shared instance without touching the database.
        Application application = getCachedObjectByPrimaryKey(pk);
        if (application != null) {
            return application;
        }

        ResultSet rs=null;
        try {
            // getResultSet leaves the result set on the matching row, or throws FinderException
            // when there is none. That is why getBusinessObject can read the current row without
            // calling next.
            rs = getResultSet(pk);
            return (Application)getBusinessObject(rs);
        }finally{
            // The result set is closed whether conversion succeeded or not. A failure while
            // closing is only logged, so it cannot replace the returned object or the original
            // exception.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ex) {
                    Log.error( ex.getMessage() );
                }
            }
        }
    }

    /**
     * Queries the object by primary key and returns the ResultSet positioned on the found row.
     * @param pk: Primary Key
     * @return java.sql.ResultSet object.
     * @exception Exception - FinderException if the key is not found, or thrown by the objects it self.
     */
    public ResultSet getResultSet(String pk) throws Exception  {
        ResultSet rs = null;
        // Key under which this SELECT is registered on the connection, separate from the key that
        // removeByPrimaryKey uses for its DELETE.
        String pskey = "nl.quarara.matching.db.Application.findByPrimaryKey1";
        Object inst = null;

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();

        try {

            PreparedStatement prep = dbc.getPreparedStatement( pskey );
            if( prep == null ){
                prep = dbc.getPreparedStatement(
                    pskey,
                    " SELECT * " +
                    " FROM " +
    provider.getPrefix() + pmd.getTableName( provider ) +
    " WHERE " +
                    pmd.getFieldName("Id", provider) + "=?"
                );
            }

            // The Id column is the only condition, bound to pk as a string.
            prep.setString(1,pk);
            prep.executeQuery();
            rs = prep.getResultSet();

            // next() moves onto the first matching row. When there is none, the result set is
            // closed before the FinderException that findOrCreate treats as "not found".
            if ( !rs.next() ) {
                rs.close();
                throw new  FinderException ("Key not found");
            }
        }
        catch( SQLException e ){
            if ( !((Object) e instanceof JSQLException) )
                Log.error( e.getMessage() );

            throw e;
        }
        finally {
            // The connection is returned on success, on FinderException and on SQL errors alike.
            provider.returnConnection(dbc);
        }

        // On success the result set is still open and positioned on the found row, and closing it
        // is the caller's job, as findByPrimaryKey does.
        return rs;
    }

    public Application getCachedObjectByPrimaryKey(String pk) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        // A null cache means caching is not in use, so every lookup counts as a miss.
        if (cache == null) {
            return null;
        }

        // Cache key is a fixed type prefix, then the database id, "|" and the primary key, e.g.
        // "528310829_" + "7" + "|" + "ABC" gives "528310829_7|ABC"; getBusinessObject must build
        // the same form.
        Object o = cache.get(new String("528310829_"+dbd.getDBId()+ "|" +pk));
        return (Application)o;
    }

    /**
     * Gets the connection.
     * @return The connection provider.
     */



    public ConnectionProvider getConnectionProvider()
    throws Exception
    {
        // Each call asks DBPersistenceManager for the provider tied to this manager's DBData.
        // Every method here hands its connection back to that same provider in a finally block.
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * Gets the datbase meta info.
     * @return The persistence meta data.
     */
    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();

        try {
            // The set and where clauses are joined first and translated as one string. Example:
            // setClause "description = 'New'" and whereClause "id = 'ABC'" become "description =
            // 'New' WHERE id = 'ABC'" before QueryTranslator maps the names using pmd and the
            // provider. An empty whereClause still leaves a trailing " WHERE ".
            String update =
                "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " +
                QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);

            // Returns the row count from executeUpdate. Cached Application objects are neither
            // refreshed nor evicted here.
            int ret = dbc.executeUpdate(update);
            return ret;
        } catch (SQLException e) {
            // Every SQLException is logged before it is rethrown; there is no JSQLException check
            // here, unlike in the key-based methods.
            Log.error( e.getMessage() );
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();

        try {
            // Only the where clause goes through QueryTranslator; the table name comes from pmd
            // with the provider prefix. Deleted rows are not removed from the cache, and the
            // result is the executeUpdate row count.
            String delete =
                "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
                QueryTranslator.translateObjectQuery(whereClause, pmd, provider);

            int ret = dbc.executeUpdate(delete);
            return ret;
        } catch (SQLException e) {
            Log.error( e.getMessage() );
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    // -------------------------------------------------------------------------
    // finder methods for Query objects
    // -------------------------------------------------------------------------
    public Application getFirstObject(Query query) throws Exception {
        // A null query is replaced by the default from QueryFactory.create(), so a null argument
        // returns the first object that default query yields.
        if( query == null) {
            query = QueryFactory.create();
        }
        int prevMax = query.getMaxObjects();
        // The limit is forced to 1 for this execution only. The finally block restores the
        // caller's value, so a query whose limit was 50 is back at 50 afterwards, even if execute
        // throws.
        query.setMaxObjects(1);

        try {
            // Each finder passes its own short mode code to execute and casts the result to match:
            // 0 here for an Application, -1 for a Collection, -2 for a ListIterator, -3 for a
            // Document, -4 for a DocumentFragment and -5 for an ArrayList. A code and its cast
            // must change together.
            return (Application)((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    public Collection getCollection(Query query) throws Exception {
        if( query == null) {
            // A null query is replaced by one that QueryFactory builds for this manager, with null
            // for the two middle arguments; the finders below use the same default.
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation)query;
        return (Collection)queryImpl.execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query) throws Exception {
        if( query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ListIterator)queryImpl.execute(this, (short) -2);
    }

    public Document getDocument(Query query) throws Exception {
        if( query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation)query;
        return (Document)queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if( query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation)query;
        return (DocumentFragment)queryImpl.execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if( query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ArrayList)queryImpl.execute(this, (short) -5);
    }
    // -------------------------------------------------------------------------
    // Helper methods: collection from resultSet and xml document from resultSet
    // -------------------------------------------------------------------------
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayList result = new ArrayListImpl();
        // Rows are read from the result set's current position with next(). Each becomes an object
        // through getBusinessObject, so an object already cached under its key is reused rather
        // than rebuilt.
        while ( rs.next() ) {
            result.add(getBusinessObject(rs));
        }
        return (Collection)result;
    }

    protected Document getDocument(ResultSet resultSet) throws Exception  {
        // A fresh document with an empty namespace and a "data" root; collectResultElements
        // appends one "application" element per row under that root.
        Document document = domImplementation.createDocument( "", "data", null );
        Element root =  document.getDocumentElement();

        collectResultElements( resultSet, root, getConnectionProvider() );
        return document;
    }

    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception  {
        Document document = domImplementation.createDocument( "", "data", null );
        // The fragment belongs to a new "data" document but is not attached to it.
        DocumentFragment documentFragment = document.createDocumentFragment();

        collectResultElements( resultSet, documentFragment, getConnectionProvider() );
        return documentFragment;
    }

    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception  {
        ConnectionProvider provider = getConnectionProvider();
    // One document owns all the fragments. Each row gets its own fragment holding a single
    // "application" element, so the list has one entry per row and is empty when there are no
    // rows.
    Document document = domImplementation.createDocument( "", "data", null );
        ArrayList result = new ArrayListImpl();
        while( resultSet.next() ){
        DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild( document.createElement( "application" ) );
            addBOFieldsToElement( resultSet, rec, provider );
            result.add( documentFragment );
        }
        return result;
    }

    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        // Objects are added while walking the rows, then pointer is set back to 0, so the caller's
        // iteration starts at the first object.
        ListIterator result = new ListIteratorImpl();
        while ( rs.next() ) {
            result.add(getBusinessObject(rs));
        }
        ((ListIteratorImpl)result).pointer = 0;
        return result;
    }

    // -------------------------------------------------------------------------
    // Get instance(s) of BusinessObjects
    // for normal usage and for factory purposes when constructing objects
    // -------------------------------------------------------------------------
    protected Object getBusinessObject(ResultSet rs)
    throws Exception
    {
        // The row's Id value is looked up in the cache under the same key form as in
        // getCachedObjectByPrimaryKey, and a hit returns the cached instance.
        Cache cache = DBPersistenceManager.getCache();

        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            Object o = cache.get(new String("528310829_"+dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("Id", provider))));
            if (o != null)
                return o;
        }
        // On a miss, or with no cache, a new Application_Impl is built from the current row and
        // passed through DBPersistenceManager.cache; its return value is what callers receive.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs)
    throws Exception
    {
        // Builds the object from the row rs is on, so the caller must have advanced rs first.
        return new Application_Impl(dbd, rs);
    }

    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception{
    // Elements are created by the document that owns root, which works whether root is a
    // document's root element or a DocumentFragment.
    Document doc = root.getOwnerDocument();
        while( rs.next() ){
            Node rec = root.appendChild( doc.createElement( "application" ) );
            addBOFieldsToElement( rs, rec, provider );
        }
    }

    public static void addBOFieldsToElement( ResultSet rs, Node rec, ConnectionProvider provider )
       throws Exception{

        // Uses only the static pmd and the given provider, so it can turn a row into XML without a
        // manager instance.
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;

            // Each column is read as a string and trimmed, and an element with a CDATA child is
            // added only if the value is non-null and not blank. Example: an Id of "  ABC " gives
            // an id element holding "ABC", while an Id of "   " or null adds no id element.
            if( (s = (String)(o=rs.getString(pmd.getFieldName( "Id" , provider) ))) != null && ((s=s.trim()).length()> 0 )) {
                rec.appendChild
                (doc.createElement( "id"
                )).appendChild(doc.createCDATASection(s));
            }

            if( (s = (String)(o=rs.getString(pmd.getFieldName( "Description" , provider) ))) != null && ((s=s.trim()).length()> 0 )) {
                rec.appendChild
                (doc.createElement( "description"
                )).appendChild(doc.createCDATASection(s));
            }

            // The element name is the all-lowercase "descriptionshort", unlike the logical column
            // name "DescriptionShort" and the attribute name "descriptionShort".
            if( (s = (String)(o=rs.getString(pmd.getFieldName( "DescriptionShort" , provider) ))) != null && ((s=s.trim()).length()> 0 )) {
                rec.appendChild
                (doc.createElement( "descriptionshort"
                )).appendChild(doc.createCDATASection(s));
            }

    }

    /**
    * Returns an ExecutableQuery object targeted at the Application type.
    *
    * @return an ExecutableQuery object targeted at the Application type..
    */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    //---------------------- Meta methods ---------------------------------------

    final static String[] keys = new String[] { "id" };

    /**
     * The single key name "id" matches getNameField and the first entry in attributes.
     */
    public String[] getKeyNames() {
        return keys;
    }

    /**
     * Three String fields, each with edit type "text": id of size 3, description of size 30 and
     * descriptionShort of size 10. getAttribute searches them in this order.
     */
    final static AttributeMeta[] attributes = {
                                                  new FieldMetaImpl(
                                                      "id", // name
                                                      "Label.id", // textKey
                                                      "Label.id-short", // textKeyShort
                                                      "Label.id-description", // textKeyDescription
                                                      "text", // editType
                                                      java.lang.String.class, // type
                                                      3, // size
                                                      0, // precision
                                                      null, // extra
                                                      "false", // nullValue
                                                      "false", // persistent
                                                      "false", // lazy load
                                                      "mixed", // fieldgroup
                                                      false, // export
                                                      false, // sortable
                                                      null, // sortCriterium
                                                      null
                                                  ),
                                                  new FieldMetaImpl(
                                                      "description", // name
                                                      "Label.description", // textKey
                                                      "Label.description-short", // textKeyShort
                                                      "Label.description-description", // textKeyDescription
                                                      "text", // editType
                                                      java.lang.String.class, // type
                                                      30, // size
                                                      0, // precision
                                                      null, // extra
                                                      "false", // nullValue
                                                      "false", // persistent
                                                      "", // lazy load
                                                      "", // fieldgroup
                                                      false, // export
                                                      false, // sortable
                                                      null, // sortCriterium
                    null
                                                  ),
                                                  new FieldMetaImpl(
                                                      "descriptionShort", // name
                                                      "Label.description-short", // textKey
                                                      "Label.description-short-short", // textKeyShort
                                                      "Label.description-short-description", // textKeyDescription
                                                      "text", // editType
                                                      java.lang.String.class, // type
                                                      10, // size
                                                      0, // precision
                                                      null, // extra
                                                      "false", // nullValue
                                                      "false", // persistent
                                                      "", // lazy load
                                                      "", // fieldgroup
                                                      false, // export
                                                      false, // sortable
                                                      null, // sortCriterium
                    null
                                                  ),
                                              };

    public AttributeMeta[] getAttributes() {
       // Returns the shared static array itself; every manager instance returns the same array.
       return attributes;
    }

    public Class getClassType() {
        return Application.class;
    }

    public String getNameField() {
        return "id";
    }

    public String getDescriptionField() {
        // The description field is "id" as well, the same as the name field.
        return "id";
    }

    public String getTextKey() {
        // These text keys name the whole type, alongside the per-field "Label." keys given in
        // attributes.
        return "Label.application";
    }

    public String getTextKeyShort() {
        return "Label.application-short";
    }

    public String getTextKeyDescription() {
        return "Label.application-description";
    }

    public AttributeMeta getAttribute(String name) {
        if (attributes == null){
            return null;
        }
        if (name == null) {
            return null;
        }
        // A linear search on the exact, case-sensitive name: "description" returns the second
        // entry, while "Description", null or an unknown name returns null.
        for (int i=0; i<attributes.length; i++){
            if (name.equals(attributes[i].getName())) {
                return attributes[i];
            }
        }
        return null;
    }

    //---------------------End Meta methods ---------------------------------------
}
