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
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserDataBean;
import nl.quarara.matching.db.MMUserManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MMUserManager_Impl extends BusinessObjectManager implements MMUserManager {

    private static final String APPLICATION = "mm";
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    private static PersistenceMetaData pmd = PersistenceMetaDataMMUser.getInstance();
    private static Hashtable instances = new Hashtable();
    private DBData dbd;

    private MMUserManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Returns the manager instance for the default DBData of this application.
     */
    public static MMUserManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the manager instance for the given DBData; one instance is kept per DBData.
     */
    public static MMUserManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        // Reuse the instance already created for this DBData, if any.
        MMUserManager_Impl inst = (MMUserManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new MMUserManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    /**
     * @return the dbd
     */
    public DBData getDBData() {
        return dbd;
    }

    /**
     * Creates a MMUser from the given bean and assures it is stored.
     */
    public MMUser create(MMUserDataBean bean) throws Exception {
        MMUser_Impl impl = new MMUser_Impl(dbd, bean);

        impl.assureStorage();
        return impl;
    }

    /**
     * Creates a MMUser with the given primary key and assures it is stored.
     */
    public MMUser create(String _id) throws Exception {
        MMUser_Impl obj = new MMUser_Impl(dbd, _id);

        obj.assureStorage();
        return obj;
    }

    private String getPK(ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();

        // The result of getDBMapping is ignored; it is called only for whatever it does before the
        // field names are resolved.
        provider.getDBMapping();
        String pk = rs.getString(pmd.getFieldName("Id", provider));
        return pk;
    }

    /**
     * Finds the MMUser with the given key, or creates it if it does not exist.
     */
    public MMUser findOrCreate(String _id) throws Exception {
        MMUser obj;

        // A FinderException means the key was not found, so only that case falls back to create;
        // any other exception is passed to the caller.
        try {
            obj = findByPrimaryKey(_id);
        } catch (FinderException e) {
            obj = create(_id);
        }

        return obj;
    }

    public void add(MMUserDataBean inst) throws Exception {
        MMUser_Impl impl = new MMUser_Impl(dbd, inst);

        impl.assureStorage();
    }

    public void removeByPrimaryKey(String _id) throws Exception {
        ConnectionProvider provider = getConnectionProvider();

        provider.getDBMapping();

        MMUser cachedObject = getCachedObjectByPrimaryKey(_id);

        DBConnection dbc;

        // Inside an AtomicDBTransaction the delete asks for an update connection tied to the
        // cached object, so it takes part in that transaction. The cached object may be null here.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        } else {
            dbc = provider.getConnection();
        }

        // The statement is prepared once per connection under this key and reused on later calls,
        // so the SQL text is built only on the first call.
        String pskey = "nl.quarara.matching.db.MMUser.removeByPrimaryKey";

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Id", provider) + "=?");
            }
            prep.setString(1, _id);
            int updated = prep.executeUpdate();

            // A delete that touches no row is reported as a RemoveException, and the cache is left
            // untouched.
            if (updated == 0) {
                throw new RemoveException("Key not found");
            }

            // The cache entry is dropped only after the delete succeeds, so a failed delete keeps
            // the cached object.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        } catch (SQLException e) {
            // JSQLExceptions are passed on without being logged here; only other SQLExceptions are
            // logged before being rethrown.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            // The connection is returned on every path, including when the key is not found.
            provider.returnConnection(dbc);
        }

    }

    /**
     * Finds the instance that matches the given primary key, or throws a FinderException if no instance matches.
     * If a primary key is found, findByPrimaryKey returns the instance of class MMUser.
     */
    public MMUser findByPrimaryKey(String _id) throws Exception {
        // A cached object is returned without reading the database, so changes made to the table
        // outside this layer are not seen.
        MMUser mMUser = getCachedObjectByPrimaryKey(_id);
        if (mMUser != null) {
            return mMUser;
        }

        ResultSet rs = null;
        try {
            // If the key is not found, getResultSet throws a FinderException, and findByPrimaryKey
            // passes it on.
            rs = getResultSet(_id);
            return (MMUser) getBusinessObject(rs);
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

    /**
     * @param _id The primary key to look for.
     * @return ResultSet positioned on the matching row; a FinderException is thrown if the key was not found.
     * The caller must close the returned ResultSet.
     */
    public ResultSet getResultSet(String _id) throws Exception {
        ResultSet rs = null;
        String pskey = "nl.quarara.matching.db.MMUser.findByPrimaryKey1";
        Object inst = null;

        ConnectionProvider provider = getConnectionProvider();

        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey, " SELECT * " + " FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Id", provider) + "=?");
            }
            prep.setString(1, _id);
            prep.executeQuery();
            rs = prep.getResultSet();

            // The cursor is advanced once here, so callers read the first row straight away
            // without calling next().
            if (!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }
        } catch (SQLException e) {
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            // The connection goes back to the provider before the ResultSet is handed out. Whether
            // that ResultSet stays readable depends on the provider.
            provider.returnConnection(dbc);
        }
        return rs;
    }

    /**
     * Returns the object with specified key from the current cache.
     * If no object with specified key is found, null is returned.
     * @param _id The primary key to look for.
     */
    public MMUser getCachedObjectByPrimaryKey(String _id) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        Object o = cache.get(new String("368245358_" + dbd.getDBId() + "|" + _id));
        return (MMUser) o;
    }

    /**
     * @return the ConnectionProvider for this manager's DBData
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return this.pmd;
    }

    /**
     * Both clauses go through QueryTranslator as one text joined by " WHERE ". The set and where
     * parts use object field names, not column names.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();

        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();

        try {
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
     * An empty whereClause still produces a "WHERE" keyword, with nothing after it.
     */
    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();

        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();

        try {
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
     * Executes the query and returns the first matching object.
     */
    public MMUser getFirstObject(Query query) throws Exception {

        // A null query is replaced by a default query. The caller's maxObjects limit is set to 1
        // for this call only, and the finally block puts the previous value back even if execute
        // fails.
        if (query == null) {
            query = QueryFactory.create();
        }
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            // The short value passed to execute picks the result form: 0 for a single object, -1
            // for a Collection, -2 for a ListIterator, -3 for a Document, -4 for a
            // DocumentFragment and -5 for an ArrayList of fragments.
            return (MMUser) ((QueryImplementation) query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Executes the query and returns the matching objects as a Collection.
     */
    public Collection getCollection(Query query) throws Exception {
        if (query == null) {
            // With no query given, the default query is limited to 1000 objects.
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    /**
     * Executes the query and returns the matching objects as a ListIterator.
     */
    public ListIterator getListIterator(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    /**
     * Calling this method will force the management object to search
     * on the query and return a Document-tree object,
     * which reflects the XML representation of the business objects fields in the following form
     * <mmuser>
     * <id>....</id>
     * <description>....</description>
     * <usergroup>....</usergroup>
     * <defaultenvironment>....</defaultenvironment>
     * <admin>....</admin>
     * <changejrn>....</changejrn>
     * <showdoc>....</showdoc>
     * <hidecreatefilter>....</hidecreatefilter>
     * </mmuser>
     */
    public Document getDocument(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Document) queryImpl.execute(this, (short) -3);
    }

    /**
     * Calling this method will force the management object to search
     * on the query and return a DocumentFragment,
     * containing the different business objects in a DOM tree form
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    /**
     * Method with the similar result as getDocumentFragment,
     * but which returns the results available in a ArrayList.
     * Every element of this ArrayList is a separate DocumentFragment,
     * with the same structure as return by getDocumentFragment
     * (and Document)
     *
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    /**
     * Collects the business objects of all remaining rows of the result set.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        // The loop starts with next(), so it reads only the rows after the current cursor
        // position.
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        return impl;
    }

    /**
     * Returns a XML representation of the records in a org.w3c.dom.Document structure.
     * The XML representation is in the form
     * <data>
     * <mmuser>
     * <id>....</id>
     * <description>....</description>
     * <usergroup>....</usergroup>
     * <defaultenvironment>....</defaultenvironment>
     * <admin>....</admin>
     * <changejrn>....</changejrn>
     * <showdoc>....</showdoc>
     * <hidecreatefilter>....</hidecreatefilter>
     * </mmuser>
     * </data>
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        // The document root is "data", and each row becomes an "mmuser" element beneath it.
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();

        collectResultElements(resultSet, (Node) root, getConnectionProvider());
        return document;
    }

    /**
     * Returns a DocumentFragment collecting all Document representations of the fetched records.
     * The XML representation is in the form:
     * <mmuser>
     * <id>....</id>
     * <description>....</description>
     * <usergroup>....</usergroup>
     * <defaultenvironment>....</defaultenvironment>
     * <admin>....</admin>
     * <changejrn>....</changejrn>
     * <showdoc>....</showdoc>
     * <hidecreatefilter>....</hidecreatefilter>
     * </mmuser>
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        // This Document is created only to own the fragment's nodes. The fragment is not attached
        // to it.
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();

        collectResultElements(resultSet, (Node) documentFragment, getConnectionProvider());

        return documentFragment;
    }

    /**
     * Returns the records in a ArrayList, one DocumentFragment per record,
     * each with a XML representation in the form:
     * <mmuser>
     * <id>....</id>
     * <description>....</description>
     * <usergroup>....</usergroup>
     * <defaultenvironment>....</defaultenvironment>
     * <admin>....</admin>
     * <changejrn>....</changejrn>
     * <showdoc>....</showdoc>
     * <hidecreatefilter>....</hidecreatefilter>
     * </mmuser>
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();

        while (resultSet.next()) {
            // All fragments share one owner Document, but each row gets its own fragment.
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("mmuser"));

            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }
        return (ArrayList) impl;
    }

    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        // After the list is filled the pointer is set back to 0, so iteration starts at the first
        // object.
        impl.pointer = 0;
        return impl;
    }

    /**
     * Returns the cached object for the current row, or creates and caches a new one.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            // check if cached
            ConnectionProvider provider = getConnectionProvider();
            // This builds the same cache key as getCachedObjectByPrimaryKey, but takes the id from
            // the current row. A cached instance is returned as is, so values just read from the
            // row do not overwrite it.
            Object o = cache.get(new String("368245358_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Id", provider))));
            if (o != null) {
                return o;
            }
        }
        // Only a row whose key is not yet cached creates a new MMUser_Impl, and that object is put
        // in the cache before it is returned.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new MMUser_Impl(dbd, rs);
    }

    /**
     * Adds an element with the record fields under the given node for every remaining row.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("mmuser"));

            addBOFieldsToElement(rs, rec, provider);
        }
    }

    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;

        // Text values are trimmed, and a null or blank value leaves out its element altogether.
        // Text columns are written as CDATA, so markup characters in them need no escaping.
        if (((s = rs.getString(pmd.getFieldName("Id", provider))) != null) && ((s = s.trim()).length() > 0)) {
            rec.appendChild(doc.createElement("id")).appendChild(doc.createCDATASection(s));
        }

        if (((s = rs.getString(pmd.getFieldName("Description", provider))) != null) && ((s = s.trim()).length() > 0)) {
            rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
        }

        if (((s = rs.getString(pmd.getFieldName("UserGroup", provider))) != null) && ((s = s.trim()).length() > 0)) {
            rec.appendChild(doc.createElement("usergroup")).appendChild(doc.createCDATASection(s));
        }

        if (((s = rs.getString(pmd.getFieldName("DefaultEnvironment", provider))) != null) && ((s = s.trim()).length() > 0)) {
            rec.appendChild(doc.createElement("defaultenvironment")).appendChild(doc.createCDATASection(s));
        }

        // Boolean and other object columns are written as text nodes holding String.valueOf of the
        // value. A null value leaves out the element.
        if (((o = rs.getObject(pmd.getFieldName("Admin", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0)) {
            rec.appendChild(doc.createElement("admin")).appendChild(doc.createTextNode(s));
        }

        if (((o = rs.getObject(pmd.getFieldName("ChangeJrn", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0)) {
            rec.appendChild(doc.createElement("changejrn")).appendChild(doc.createTextNode(s));
        }

        if (((o = rs.getObject(pmd.getFieldName("ShowDoc", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0)) {
            rec.appendChild(doc.createElement("showdoc")).appendChild(doc.createTextNode(s));
        }

        if (((o = rs.getObject(pmd.getFieldName("HideCreateFilter", provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0)) {
            rec.appendChild(doc.createElement("hidecreatefilter")).appendChild(doc.createTextNode(s));
        }
    }

    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * The primary key is only "id", which matches the "Id" column used in the SQL in this class.
     */
    static final String[] keys = {"id",};

    public String[] getKeyNames() {
        return keys;
    }

    /**
     * The order of this array is the order getAttributes returns. getAttribute looks names up in
     * it by a case-sensitive match, so "userGroup" is found but "usergroup" is not.
     */
    static final AttributeMeta[] attributes = {
        new FieldMetaImpl("id", "Label.id", "Label.id-short", "Label.id-description", "text", String.class, 10, 0, null, "false", "false", "false", "upper", false, false, null, null),
        new FieldMetaImpl("description", "Label.description", "Label.description-short", "Label.description-description", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("userGroup", "Label.user-group", "Label.user-group-short", "Label.user-group-description", "text", String.class, 10, 0, null, "false", "false", "true", "mixed", false, false, null, null),
        new FieldMetaImpl("defaultEnvironment", "Label.default-environment", "Label.default-environment-short", "Label.default-environment-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("admin", "Label.admin", "Label.admin-short", "Label.admin-description", "boolean", boolean.class, 0, 0, "false", "false", "false", "", "", false, false, null, null),
        new FieldMetaImpl("changeJrn", "Label.change-jrn", "Label.change-jrn-short", "Label.change-jrn-description", "boolean", boolean.class, 0, 0, "false", "false", "false", "", "", false, false, null, null),
        new FieldMetaImpl("showDoc", "Label.show-doc", "Label.show-doc-short", "Label.show-doc-description", "boolean", boolean.class, 0, 0, "false", "false", "false", "", "", false, false, null, null),
        new FieldMetaImpl("hideCreateFilter", "Label.hide-create-filter", "Label.hide-create-filter-short", "Label.hide-create-filter-description", "boolean", boolean.class, 0, 0, "false", "false", "false", "", "", false, false, null, null),};

    public AttributeMeta[] getAttributes() {
        return attributes;
    }

    public Class getClassType() {
        return MMUser.class;
    }

    public String getNameField() {
        return "id";
    }

    public String getDescriptionField() {
        return "id";
    }

    public String getTextKey() {
        return "Label.m-m-user";
    }

    public String getTextKeyShort() {
        return "Label.m-m-user-short";
    }

    public String getTextKeyDescription() {
        return "Label.m-m-user-description";
    }

    /**
     * This returns null for a null name or a name that is not in the array.
     */
    public AttributeMeta getAttribute(String name) {
        if (attributes != null && name != null) {
            for (int i = 0; i < attributes.length; i++) {
                if (name.equals(attributes[i].getName())) {
                    return attributes[i];
                }
            }
        } else {
            return null;
        }
        return null;
    }
}
