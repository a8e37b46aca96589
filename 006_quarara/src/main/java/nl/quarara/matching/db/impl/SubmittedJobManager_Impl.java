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
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.SubmittedJobDataBean;
import nl.quarara.matching.db.SubmittedJobManager;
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
 * SubmittedJobManager_Impl implements database persistence
 * for class SubmittedJob.
 */
public class SubmittedJobManager_Impl extends BusinessObjectManager implements SubmittedJobManager {
    private static final String APPLICATION = "mm";

    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();

    private static AttributeAccessor generalAccessor = new AttributeAccessor();

    private static boolean verbose = Log.debug();
    private static PersistenceMetaData pmd = PersistenceMetaDataSubmittedJob.getInstance();

    private static Hashtable instances = new Hashtable();



    private DBData dbd;


    // constructors

    /**
     * @see SubmittedJobManager_Impl#getInstance
     */
    private SubmittedJobManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Get the instance of this BusinessObjectManager that is configured to use the default DBData
     *
     * @return the instance of this BusinessObjectManager
     */
    public static SubmittedJobManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }
    /**
     * Get the instance of this BusinessObjectManager that is configured to use certain DBData
     *
     * @see DBData
     * @param dbd the DBData to use with the returned instance of this BusinessObjectManager
     * @return the instance of this BusinessObjectManager
     */
    public static SubmittedJobManager getInstance(DBData dbd) {
       // One manager exists per DBData, kept in instances keyed by that DBData, so repeated calls
       // with an equal DBData share a manager.
       if (dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
       // Hashtable makes get and put each atomic, but the check and put are separate steps, so two
       // threads can each build a manager for the same DBData; the last put is the one kept.
       SubmittedJobManager_Impl inst = (SubmittedJobManager_Impl) instances.get(dbd);
       if (inst == null) {
           inst = new SubmittedJobManager_Impl(dbd);
           instances.put(dbd, inst);
       }
       return inst;
    }
    /**
     * Get the DBData instance that is used by this BusinessObjectManager instance
     *
     * @see DBData
     * @return the DBData instance that is used by this SubmittedJobManager instance
     */
    public DBData getDBData() {
        return dbd;
    }

    // create methods
    /**
     * Create a new instance of class SubmittedJob from a data bean.
     *
     * @param bean
     * @return an instance of class SubmittedJob.
     * @throws Exception
     */
    public SubmittedJob create(SubmittedJobDataBean bean) throws Exception {
        SubmittedJob_Impl impl = new SubmittedJob_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }
    /**
     * Create a new instance of class SubmittedJob.
     *
     * @param _jobNumber
     * @return an instance of class SubmittedJob.
     * @throws Exception
     */
    public SubmittedJob create(long _jobNumber) throws Exception {
        SubmittedJob_Impl obj = new SubmittedJob_Impl(dbd, _jobNumber);
        obj.assureStorage();
        return obj;
    }

    /**
     * Reads the primary key column, named through the provider's mapping, from the current row of
     * rs.
     */
    private Long getPK(ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
            provider.getDBMapping();
            Long inst = new Long(rs.getLong(pmd.getFieldName("JobNumber", provider)));
        return inst;
    }

    /**
     * Find an instance of class SubmittedJob that is identified by primary key.
     * If an instance of SubmittedJob with the given primary key does not exist,
     * an instance of SubmittedJob is created.
     *
     * @param _jobNumber
     * @return an instance of class SubmittedJob
     * @throws Exception
     */
    public SubmittedJob findOrCreate(long _jobNumber) throws Exception {
        // A missing row shows up as FinderException, which triggers create; any other exception
        // passes to the caller and no row is created.
        SubmittedJob obj;
        try {
            obj =  findByPrimaryKey(_jobNumber);
        }
        catch(FinderException e) {
          obj = create(_jobNumber);
       }
      return obj;
    }

    public void add(SubmittedJobDataBean inst) throws Exception {
        SubmittedJob_Impl impl = new SubmittedJob_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Remove class SubmittedJob with given primary key
     *
     * @param _jobNumber
     * @throws Exception
     */
    public void removeByPrimaryKey(Long _jobNumber) throws Exception {
        removeByPrimaryKey(_jobNumber.longValue());
    }

    /**
     * Remove class SubmittedJob with given primary key
     *
     * @param _jobNumber
     * @throws Exception
     */
    public void removeByPrimaryKey(long _jobNumber) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
            // The cached object is looked up before the delete so it can be evicted afterwards,
            // and so an atomic transaction can pick the connection tied to that object. It may be
            // null when the row was never loaded.
            SubmittedJob cachedObject = getCachedObjectByPrimaryKey(_jobNumber);
            DBConnection dbc;
        // Inside an AtomicDBTransaction the delete must run on the transaction's update connection
        // so it commits or rolls back with the rest of the transaction.
        if(provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction)provider)
            .getConnectionForUpdate(
            (BusinessObject_Impl)cachedObject
            );
        }
        else {
            dbc = provider.getConnection();
        }
        String pskey = new String("nl.quarara.matching.db.SubmittedJob.removeByPrimaryKey");
        try {
            PreparedStatement prep = (PreparedStatement) dbc.getPreparedStatement(pskey);
            // The statement is prepared once per connection under pskey and reused after that; the
            // key string must stay unique per SQL text.
            if (prep == null) {
                prep = (PreparedStatement) dbc.getPreparedStatement(pskey," DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("JobNumber", provider) +"=?");
            }
            prep.setLong(1, _jobNumber);
            int x = prep.executeUpdate();
            // Deleting a key that has no row is reported as RemoveException instead of passing
            // silently; the cache is then left untouched.
            if (x == 0) {
                throw new RemoveException("Key not found");
           }
            // Eviction happens only after a successful delete, so a failed delete leaves the
            // cached object in place.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        } catch (SQLException e) {
             // JSQLException is not logged again here, only plain SQLException; both are rethrown.
             if (!(((Object) e) instanceof JSQLException))
             Log.error(e.getMessage());
            throw e;
       } finally {
                provider.returnConnection(dbc);
        }

    }

    /**
     * Find an instance of class SubmittedJob that is identified by primary key.
     *
     * @param _jobNumber
     * @return an instance of class SubmittedJob, or null if the key is null
     * @throws Exception
     */
    public SubmittedJob findByPrimaryKey(Long _jobNumber) throws Exception {
        if (_jobNumber == null) return null;
        return findByPrimaryKey(_jobNumber.longValue());
    }

    /**
     * Find an instance of class SubmittedJob that is identified by primary key.
     *
     * @param _jobNumber
     * @return an instance of class SubmittedJob
     * @throws Exception
     */
    public SubmittedJob findByPrimaryKey(long _jobNumber) throws Exception {
        // A cache hit skips the database, so a row changed outside this cache is not re-read while
        // its object is cached.
        SubmittedJob submittedJob = getCachedObjectByPrimaryKey(_jobNumber);
        if (submittedJob != null) return  submittedJob;

        ResultSet rs = null;
        try {
            rs = getResultSet(_jobNumber);
            return (SubmittedJob) getBusinessObject(rs);
        } finally {
            // Close failures are logged and swallowed so they never hide the result or the
            // original exception.
            if(rs != null) try {rs.close();} catch (Exception e) {Log.error(e.getMessage()); }
        }
    }

    /**
     * Get a ResultSet positioned on the record of class SubmittedJob that is identified by primary key.
     *
     * @param _jobNumber
     * @return a ResultSet with the record specified by primary key, or null if the key is null.
     * @throws Exception
     */
    public ResultSet getResultSet(Long _jobNumber) throws Exception {
        if (_jobNumber == null) return null;
        return getResultSet(_jobNumber.longValue());
    }

    /**
     * Get a ResultSet positioned on the record of class SubmittedJob that is identified by primary key.
     *
     * @param _jobNumber
     * @return a ResultSet with the record specified by primary key.
     * @throws Exception FinderException if no record with the given key exists
     */
    public ResultSet getResultSet(long _jobNumber) throws Exception {
        // The connection is returned in the finally block before the ResultSet is handed back, so
        // the caller reads rs after its connection has been given back to the provider. The caller
        // must close rs, as findByPrimaryKey does.
        ResultSet rs = null;
        String pskey = new String("nl.quarara.matching.db.SubmittedJob.findByPrimaryKey1");
        Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            PreparedStatement prep = (PreparedStatement) dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = (PreparedStatement) dbc.getPreparedStatement(pskey," SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("JobNumber", provider) +"=?");
            }
            prep.setLong(1, _jobNumber);
            prep.executeQuery();
            rs = prep.getResultSet();

            // The cursor is left on the matching row, so callers read it without calling next()
            // again. An unknown key raises FinderException, which findOrCreate relies on to fall
            // through to create.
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

    public SubmittedJob getCachedObjectByPrimaryKey(long _jobNumber) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) return null;
        // The key joins the fixed prefix, the DBData id, "|" and the job number, so it must be
        // built exactly the same way in getBusinessObject for cache hits to line up.
        Object o = cache.get(new String("507777925_" + dbd.getDBId() + "|" + _jobNumber));
        return (SubmittedJob) o;
    }

    /**
     * Get the ConnectionProvider that is used by this BusinessObjectManager instance.
     *
     * @return the ConnectionProvider that is used by this BusinessObjectManager.
     * @throws Exception
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     *
     * Get the PersistenceMetaData instance that contains persistence meta data
     * for class SubmittedJob
     *
     * @return the PersistenceMetaData instance that is used by this BusinessObjectManager.
     */
    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }



    /**
     * Updates records with a single SQL update statement.
     *
     * @param setClause the part of the SQL UPDATE after the SET keyword.
     * @param whereClause the part of the SQL UPDATE after the WHERE keyword.
     * @return the number of records affected.
     * @throws Exception
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception {

        int result = 0;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
        // setClause and whereClause are joined before translation, so both are written in object
        // attribute names and translated together into column names; an empty whereClause yields a
        // trailing WHERE with no condition.
        String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
        result = dbc.executeUpdate(update);
        } catch (SQLException e) {
        Log.error(e.getMessage());
        throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return result;
    }



    /**
     * Delete records with a single SQL delete statement.
     *
     * @param whereClause the part of the SQL DELETE after the WHERE keyword.
     * @return the number of records affected.
     * @throws Exception
     */
    public int generalDelete(String whereClause) throws Exception {

        int result = 0;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
        // whereClause is translated from attribute names to column names; the caller must supply a
        // condition, as the WHERE keyword is always emitted.
        String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
        result = dbc.executeUpdate(delete);
        } catch (SQLException e) {
        Log.error(e.getMessage());
        throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return result;
    }



    public SubmittedJob getFirstObject(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create();
        }
        // The caller's limit is saved and restored in finally, so a shared Query keeps its setting
        // even if execute throws.
        int prevMax = ((Query)query).getMaxObjects();
        query.setMaxObjects(1);
        try {
            // Result mode 0 asks for a single object; the other getters pass -1 to -5 for
            // collection, list iterator, document, fragment and fragment list.
            return (SubmittedJob) ((QueryImplementation) query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    public Collection getCollection(Query query) throws Exception {
      if (query == null) {
          // With no query given, a default one is built with a limit of 1000 objects, so larger
          // tables come back truncated.
          query = QueryFactory.create(this, null, null, 1000);
      }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query) throws Exception {
      if (query == null) {
          query = QueryFactory.create(this, null, null, 1000);
      }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    public Document getDocument(Query query) throws Exception {
        if (query == null) {
          query = QueryFactory.create(this, null, null, 1000);
      }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Document) queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if (query == null) {
          query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if (query == null) {
          query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }


    protected Collection getCollection(ResultSet rs) throws Exception {
          ArrayListImpl coll = new ArrayListImpl();
          while (rs.next()) {
                ((ArrayList) (Object) coll).add(getBusinessObject(rs));
          }
          return (Collection) coll;
    }

     protected Document getDocument(ResultSet resultSet) throws Exception {
        // Every document gets a root element named data, with one submittedjob child per row.
        Document document = domImplementation.createDocument("","data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("","data", null);
        ArrayListImpl coll = new ArrayListImpl();
        DocumentFragment documentFragment;
        Node rec;
        while (resultSet.next()) {
            // Each row gets its own fragment, all from one owner document, so the fragments can be
            // imported or appended separately.
            documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("submittedjob"));
            addBOFieldsToElement(resultSet, rec, provider);
            ((ArrayList) (Object) coll).add(documentFragment);
        }
        return (ArrayList) (Object) coll;
    }

    protected ListIterator getListIterator(ResultSet rs) throws Exception {
          ListIteratorImpl coll = new ListIteratorImpl();
          while (rs.next()) {
                ((ListIterator) coll).add(getBusinessObject(rs));
          }
          // Adding moves the pointer forward, so it is reset to 0 to make iteration start at the
          // first element.
          coll.pointer = 0;
          return (ListIterator)coll;
    }


    /**
     * A cache hit is returned as-is, so a cached object wins over the row just read; fresh column
     * values are used only when the key is not cached. The key must match the one built in
     * getCachedObjectByPrimaryKey, prefix plus DB id plus job number, or lookups will miss.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if(cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            // The job number is read with getObject here but concatenated as a long in
            // getCachedObjectByPrimaryKey; both must render the same text for a given key, or the
            // same row is cached twice.
            Object o = cache.get(new String("507777925_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("JobNumber", provider))));
            if (o != null)
               return o;
        }
        // Only a newly built object is passed to the cache, so every later lookup by the same key
        // returns this instance.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new SubmittedJob_Impl(dbd, rs);
    }


    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {

        Document doc = root.getOwnerDocument();
        Node rec;
        while (rs.next()) {
            rec = root.appendChild(doc.createElement("submittedjob"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }


    /**
     * A column is written only when it is non-null and non-blank after trimming; a missing element
     * therefore means null or blank, not zero.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
          if ((o = rs.getObject(pmd.getFieldName("JobNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)   rec.appendChild(doc.createElement("jobnumber")).appendChild(doc.createTextNode(s));
          if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)   rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
          if ((o = rs.getObject(pmd.getFieldName("Type", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)   rec.appendChild(doc.createElement("type")).appendChild(doc.createTextNode(s));
          // The stored bytes of these two columns go into their elements as Base64 text.
          if ((o = rs.getBytes(pmd.getFieldName("Parameters", provider))) != null && (s = java.util.Base64.getEncoder().encodeToString((byte[]) o)).length() > 0)   rec.appendChild(doc.createElement("parameters")).appendChild(doc.createTextNode(s));
          if ((o = rs.getBytes(pmd.getFieldName("RunSchedule", provider))) != null && (s = java.util.Base64.getEncoder().encodeToString((byte[]) o)).length() > 0)   rec.appendChild(doc.createElement("runschedule")).appendChild(doc.createTextNode(s));
          if ((o = rs.getTimestamp(pmd.getFieldName("RunTime", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)   rec.appendChild(doc.createElement("runtime")).appendChild(doc.createTextNode(s));
           // Text columns go into CDATA sections so markup characters in the value need no
           // escaping; other columns use plain text nodes.
           if ((s = rs.getString(pmd.getFieldName("UserId", provider))) != null && (s = s.trim()).length() > 0)   rec.appendChild(doc.createElement("userid")).appendChild(doc.createCDATASection(s));
           if ((s = rs.getString(pmd.getFieldName("Locale", provider))) != null && (s = s.trim()).length() > 0)   rec.appendChild(doc.createElement("locale")).appendChild(doc.createCDATASection(s));
          if ((o = rs.getObject(pmd.getFieldName("Blocked", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)   rec.appendChild(doc.createElement("blocked")).appendChild(doc.createTextNode(s));

    }


    /**
     * Get an instance of ExecutableQuery that is associated with this BusinessObjectManager.
     *
     * @see ExecutableQuery
     * @return an instance of ExecutableQuery that is associated with this BusinessObjectManager.
     */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Holds the single primary key attribute; the shared array is returned directly, so callers
     * must not change it.
     */
    static final String [] keys = new String [] {
        "jobNumber",
    };

    /**
     * Gets an array containing the primary key names of class SubmittedJob.
      *
     * @return array with primary key names of class SubmittedJob.
     */
    public String[] getKeyNames() {
        return keys;
    }

    /**
     * The order here is the order callers get from getAttributes, and the names must match those
     * used by getAttribute and getKeyNames.
     */
    static final AttributeMeta [] attributes = new AttributeMeta [] {
            new FieldMetaImpl("jobNumber",
                "Label.job-number",
                "Label.job-number-short",
                "Label.job-number-description",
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
            ),
            new FieldMetaImpl("matchSourceId",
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
                "false",
                "",
                true,
                false,
                null,
                null
            ),
            new FieldMetaImpl("type",
                "Label.type",
                "Label.type-short",
                "Label.type-description",
                "number",
                int.class,
                3,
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
            new FieldMetaImpl("parameters",
                "Label.parameters",
                "Label.parameters-short",
                "Label.parameters-description",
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
            new FieldMetaImpl("runSchedule",
                "Label.run-schedule",
                "Label.run-schedule-short",
                "Label.run-schedule-description",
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
            new FieldMetaImpl("runTime",
                "Label.run-time",
                "Label.run-time-short",
                "Label.run-time-description",
                "timestamp",
                Timestamp.class,
                0,
                0,
                "0000-00-00 00:00:00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null
            ),
            new FieldMetaImpl("userId",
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
            new FieldMetaImpl("locale",
                "Label.locale",
                "Label.locale-short",
                "Label.locale-description",
                "text",
                String.class,
                5,
                0,
                "nl_NL",
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null
            ),
            new FieldMetaImpl("blocked",
                "Label.blocked",
                "Label.blocked-short",
                "Label.blocked-description",
                "boolean",
                boolean.class,
                0,
                0,
                "false",
                "false",
                "false",
                "",
                "",
                false,
                false,
                null,
                null
            ),
    };
    /**
     * Gets the meta data for the persistent attributes of class SubmittedJob.
     *
     * @return an array with AttributeMeta objects of the persistent attributes of class SubmittedJob.
     */
    public AttributeMeta[] getAttributes() { return attributes; }


    /**
     * Gets the class of which instances are managed by this BusinessObjectManager.
     *
     * @return the class of which instances are managed by this BusinessObjectManager.
     */
    public Class getClassType() { return SubmittedJob.class; }

    /**
     * Get the name of the attribute that should be used as the name for class SubmittedJob.
     *
     * @return the attribute to use as name.
     */
    public String getNameField() { return "jobNumber"; }
    /**
     * Get the name of the attribute that should be used as the description for class SubmittedJob.
     *
     * @return the attribute to use as description.
     */
    public String getDescriptionField() { return "jobNumber"; }

    /**
     * Get the resource bundle key to be used for the name of the class SubmittedJob and
     * its attributes.
     *
     * @see ResourceBundle
     * @return the resource bundle key to be used for class SubmittedJob.
     */
    public String getTextKey() { return "Label.submitted-job"; }

    /**
     * Get the resource bundle key to be used for the short name of the class SubmittedJob and
     * its attributes.
     *
     * @see ResourceBundle
     * @return the resource bundle key to be used for class SubmittedJob.
     */
    public String getTextKeyShort() { return "Label.submitted-job-short"; }

    /**
     * Get the resource bundle key to be used for the description of the class SubmittedJob and
     * its attributes.
     *
     * @see ResourceBundle
     * @return the resource bundle key to be used for class SubmittedJob.
     */
    public String getTextKeyDescription() { return "Label.submitted-job-description"; }

    /**
     * Gets the meta data for the persistent attribute of class SubmittedJob with the given name.
     *
     * @return the AttributeMeta object of the named attribute, or null if there is none.
     */
    public AttributeMeta getAttribute(String name) {
    // Returns null for a null name or an unknown attribute; matching is exact and case-sensitive.
    if ((attributes == null) || (name == null)) {
        return null;
    }
        for (int i=0;i<attributes.length;i++) {
            if (name.equals(attributes[i].getName())) {
                return attributes[i];
            }
        }
        return null;
    }



}
