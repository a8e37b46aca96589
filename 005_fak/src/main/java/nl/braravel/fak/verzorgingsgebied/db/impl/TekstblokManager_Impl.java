/*
 * Stores and reads Tekstblok rows through a per-DBData singleton that creates, finds, deletes and
 * bulk-changes rows, and turns query results into business objects, collections, iterators or DOM
 * XML. No SQL here names a column or table directly: each statement asks the shared
 * PersistenceMetaData for names under the current ConnectionProvider, with the provider's prefix
 * in front of the table. Key lookups check the DBPersistenceManager cache first, under a string
 * built from the database id and the four key parts. Objects built from rows are handed to
 * DBPersistenceManager.cache, so the two places that build that key must stay in step. Methods
 * that run SQL borrow a connection from the provider and give it back in a finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Tekstblok;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokManager;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokPK;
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

public class TekstblokManager_Impl extends BusinessObjectManager implements TekstblokManager {
    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
     */
    private static final String APPLICATION                        = "verzorgingsgebied";
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();

    /**
     * One metadata object shared by every manager instance; each call resolves table and column
     * names against the given provider, so different DBData settings can still map to different
     * names.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataTekstblok.getInstance();
    /**
     * Maps each DBData to its single manager, using DBData's equals and hashCode as the key.
     */
    private static Hashtable instances = new Hashtable();
    private DBData dbd;

    /**
     * Private so that managers are only obtained through getInstance and the instances map stays
     * the one source of them.
     */
    private TekstblokManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    public static TekstblokManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the manager already stored for this DBData, or creates and stores one. The null
     * check must come first, because Hashtable.get(null) would throw a NullPointerException
     * instead of this clearer message.
     */
    public static TekstblokManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        TekstblokManager_Impl inst = (TekstblokManager_Impl)instances.get(dbd);
        if (inst == null) {
            inst = new TekstblokManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * Builds an object from the bean's values and calls assureStorage on it before returning it.
     * add does the same but returns nothing.
     */
    public Tekstblok create(TekstblokDataBean bean) throws Exception {
        Tekstblok_Impl impl = new Tekstblok_Impl(dbd, bean);
        impl.assureStorage();
        return (Tekstblok)impl;
    }

    /**
     * The four arguments are the primary-key parts, in the same order as the TekstblokPK fields
     * and the SQL WHERE clauses below.
     */
    public  Tekstblok create(String _gebruiksgroepcode, String _fktConceptNummer, String _tekstblokkode, int _regelnummer) throws Exception {
        Tekstblok_Impl obj = new Tekstblok_Impl(dbd, _gebruiksgroepcode, _fktConceptNummer, _tekstblokkode, _regelnummer);
        obj.assureStorage();
        return (Tekstblok)obj;
    }

    /**
     * Reads the four key columns of the current row into a new key, asking pmd for the column name
     * under this provider for each one.
     */
    private TekstblokPK getPK(ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        TekstblokPK inst = new TekstblokPK();
        inst.setGebruiksgroepcode(rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
        inst.setFktConceptNummer(rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
        inst.setTekstblokkode(rs.getString(pmd.getFieldName("Tekstblokkode", provider)));
        inst.setRegelnummer(rs.getInt(pmd.getFieldName("Regelnummer", provider)));
        return inst;
    }

    /**
     * A FinderException from findByPrimaryKey means no row matched, so a new object is created
     * with the same four key parts. Any other exception is passed on unchanged. Example: key
     * ("G1","C7","TB",3) with no stored row leads to create("G1","C7","TB",3).
     */
    public Tekstblok findOrCreate(TekstblokPK key) throws Exception {
        nl.quarara.jsql.BusinessObject obj;
        try {
            obj = findByPrimaryKey(key);
        } catch (FinderException e) {
            obj = create(key.getGebruiksgroepcode(), key.getFktConceptNummer(), key.getTekstblokkode(), key.getRegelnummer());
        }
        return (Tekstblok)obj;
    }

    public void add(TekstblokDataBean inst) throws Exception {
        Tekstblok_Impl impl = new Tekstblok_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes exactly the row with this key. The cached copy is fetched before the delete so it
     * can still be found and evicted after the row is gone.
     */
    public void removeByPrimaryKey(TekstblokPK key) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        Tekstblok cachedObject = getCachedObjectByPrimaryKey(key);
        DBConnection dbc;
        // Inside an AtomicDBTransaction the delete must use the transaction's update connection
        // for this object, so it commits or rolls back with the rest of the transaction.
        if (provider instanceof AtomicDBTransaction) {
            // use update transaction
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        } else {
            dbc = provider.getConnection();
        }
        // The statement is cached on the connection under this name; it is prepared from SQL only
        // the first time getPreparedStatement returns null for it.
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.Tekstblok.removeByPrimaryKey";
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,  " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Gebruiksgroepcode", provider) + "=? AND " + pmd.getFieldName("fktConceptNummer", provider) + "=? AND " + pmd.getFieldName("Tekstblokkode", provider) + "=? AND " + pmd.getFieldName("Regelnummer", provider) + "=?");
            }

            // The parameter indexes 1 to 4 must follow the order of the WHERE columns built above.
            prep.setString(1, key.getGebruiksgroepcode());
            prep.setString(2, key.getFktConceptNummer());
            prep.setString(3, key.getTekstblokkode());
            prep.setInt(4, key.getRegelnummer());

            int x = prep.executeUpdate();
            // Zero affected rows becomes a RemoveException, and the cache is then left untouched.
            if (x == 0) {
                throw new RemoveException("Key not found");
            }
            // remove the object from potential cache
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }

        } catch (SQLException e) {
            // The cast to Object lets this instanceof compile whatever the type relation between
            // SQLException and JSQLException. Exceptions of that type are rethrown without an
            // extra log entry.
            if (! ((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * A cache hit returns at once without SQL. Otherwise getResultSet has already moved to the
     * matching row, and getBusinessObject reads that current row. A missing key surfaces as the
     * FinderException from getResultSet.
     */
    public Tekstblok findByPrimaryKey(TekstblokPK key) throws Exception {
        nl.quarara.jsql.BusinessObject tekstblok = getCachedObjectByPrimaryKey(key);
        if (tekstblok != null) {
            return (Tekstblok)tekstblok;
        }

        ResultSet rs = null;
        try {
            rs = getResultSet(key);
            return (Tekstblok)getBusinessObject(rs);
        } finally {
            // Close errors are only logged, so they never hide the result or the original
            // exception.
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
     * On success the returned ResultSet is already positioned on the first matching row, so
     * callers read it directly instead of calling next first. With no match the set is closed and
     * a FinderException is thrown.
     */
    public ResultSet getResultSet(TekstblokPK key) throws Exception {
        ResultSet rs = null;
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.Tekstblok.findByPrimaryKey1";
        Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey, " SELECT * " + " FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Gebruiksgroepcode", provider) + "=? AND " + pmd.getFieldName("fktConceptNummer", provider) + "=? AND " + pmd.getFieldName("Tekstblokkode", provider) + "=? AND " + pmd.getFieldName("Regelnummer", provider) + "=?");
            }

            prep.setString(1, key.getGebruiksgroepcode());
            prep.setString(2, key.getFktConceptNummer());
            prep.setString(3, key.getTekstblokkode());
            prep.setInt(4, key.getRegelnummer());

            prep.executeQuery();
            rs = prep.getResultSet();
            if (!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }
        } catch (SQLException e) {
            if (! ((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    /**
     * Returns null both when no cache is set up and when the key is not in it, so callers cannot
     * tell these two cases apart.
     */
    public Tekstblok getCachedObjectByPrimaryKey(TekstblokPK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }

        // Cache key is the fixed prefix, the database id, then the four key parts, each after a
        // "|". It must match the key built from a ResultSet in getBusinessObject, or cached
        // objects are never found. Because of the separator, keys such as ("AB","C",..) and
        // ("A","BC",..) produce different strings.
        Object cached = cache.get(new String("1294088960_" + dbd.getDBId() + "|" + key.getGebruiksgroepcode()  + "|" + key.getFktConceptNummer()  + "|" + key.getTekstblokkode() + "|" + key.getRegelnummer()));
        return (Tekstblok)cached;
    }

    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * The set and where clauses are joined with " WHERE " and translated together by
     * QueryTranslator against this table's metadata. Example: setClause "a=1" and whereClause
     * "b=2" give "UPDATE <prefix><table> SET " plus the translation of "a=1 WHERE b=2". Returns
     * the number of updated rows.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
                    + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            int nResult = dbc.executeUpdate(update);
            return nResult;
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * The where clause goes through the same translation as in generalUpdate. Returns the number
     * of deleted rows.
     */
    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            int nResult = dbc.executeUpdate(delete);
            return nResult;
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * The query's limit is set to 1 only for this call, and the finally block restores the
     * caller's earlier limit so a reused query keeps its setting. A null query is replaced by
     * QueryFactory.create().
     */
    public Tekstblok getFirstObject(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create();
        }
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            return (Tekstblok)((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * This and the next four public methods substitute a default query for this manager when none
     * is given. Each passes its own short value to execute and casts the result to its return
     * type, so a mismatch between the two fails with a ClassCastException.
     */
    public Collection getCollection(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this,null,null,1000);
        }
        return (Collection)(( QueryImplementation)query).execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this,null,null,1000);
        }
        return (ListIterator)(( QueryImplementation)query).execute(this, (short) -2);
    }

    public Document getDocument(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this,null,null,1000);
        }
        return (Document)(( QueryImplementation)query).execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this,null,null,1000);
        }
        return (DocumentFragment)(( QueryImplementation)query).execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this,null,null,1000);
        }
        return (ArrayList)(( QueryImplementation)query).execute(this, (short) -5);
    }

    /**
     * Reads rows from the result set's current position to its end. Each row goes through
     * getBusinessObject, so rows already cached come back as the cached instances.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next()) {
            Object _bo = getBusinessObject(rs);
            impl.add(_bo);
        }
        return (Collection)impl;
    }
    /**
     * Produces a document whose root element is "data", with one "tekstblok" child per row.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception{
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        ConnectionProvider provider = getConnectionProvider();
        collectResultElements(resultSet, root, provider);
        return document;
    }
    /**
     * The fragment belongs to a new document that is used only as its owner. Under DOM rules its
     * nodes must be imported before they go into another document.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        ConnectionProvider provider = getConnectionProvider();
        collectResultElements(resultSet, documentFragment, provider);

        return documentFragment;
    }
    /**
     * Each row becomes its own fragment holding one "tekstblok" element. All fragments share one
     * owner document, so they can be moved between one another without importing.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider  provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next()){
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node    rec     = documentFragment.appendChild(document.createElement("tekstblok"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }
        return (ArrayList) impl;
    }

    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            Object _bo = getBusinessObject(rs);
            impl.add(_bo);
        }
        // After the adds the pointer is set back to 0 so iteration starts at the first object.
        impl.pointer = 0;
        return (ListIterator)impl;
    }

    /**
     * With no cache set up, every call builds a new object from the row. On a cache miss the new
     * object is passed to DBPersistenceManager.cache, and whatever that returns is used as the
     * result.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            // Builds the same cache key as getCachedObjectByPrimaryKey, but from rs.getObject
            // values in gebruiksgroepcode, conceptnummer, tekstblokkode, regelnummer order. If the column
            // values stringify differently from the PK getters (for example, with padding), the
            // cached instance is missed and a second object is created.
            Object cached = cache.get(new String("1294088960_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Gebruiksgroepcode", provider)) + "|" + rs.getObject(pmd.getFieldName("fktConceptNummer", provider)) + "|" + rs.getObject(pmd.getFieldName("Tekstblokkode", provider)) + "|" + rs.getObject(pmd.getFieldName("Regelnummer", provider))));
            if (cached != null) {
                return cached;
            }
        }
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }


    private Object createBusinessObject(ResultSet rs) throws Exception{
        return (Object)new Tekstblok_Impl(dbd, rs);
    }

    /**
     * Appends one "tekstblok" element per remaining row directly under the given node, whether
     * that node is an element or a fragment.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();
        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("tekstblok"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Static because it depends only on the shared pmd. Each column value is trimmed, and a null
     * or blank value gets no element at all. Example: TekstRegel "  abc " gives a tekstregel
     * element holding CDATA "abc", while "   " adds nothing. Text columns are written as CDATA
     * sections, and Regelnummer, read with getObject, is written as a plain text node through
     * String.valueOf.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object value = null;
        String text = null;
        if ((text = rs.getString(pmd.getFieldName("fktDebiteurnummer", provider))) != null) {
            if ((text = text.trim()).length() > 0) {
                rec.appendChild(doc.createElement("fktdebiteurnummer")).appendChild(doc.createCDATASection(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("Tekstblokkode", provider))) != null) {
            if ((text = text.trim()).length() > 0) {
                rec.appendChild(doc.createElement("tekstblokkode")).appendChild(doc.createCDATASection(text));
            }
        }
        if ((value = rs.getObject(pmd.getFieldName("Regelnummer", provider))) != null) {
            if ((text = String.valueOf(value).trim()).length() > 0) {
                rec.appendChild(doc.createElement("regelnummer")).appendChild(doc.createTextNode(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("TekstRegel", provider))) != null) {
            if ((text = text.trim()).length() > 0) {
                rec.appendChild(doc.createElement("tekstregel")).appendChild(doc.createCDATASection(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("fktConceptNummer", provider))) != null) {
            if ((text = text.trim()).length() > 0) {
                rec.appendChild(doc.createElement("fktconceptnummer")).appendChild(doc.createCDATASection(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider))) != null) {
            if ((text = text.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebruiksgroepcode")).appendChild(doc.createCDATASection(text));
            }
        }
    }

    /**
     * The query is built for this manager, so executing it returns Tekstblok results.
     */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Key names, in the same order as the TekstblokPK parts and the WHERE clauses. getKeyNames
     * returns this array itself and not a copy, so changes by a caller affect every user.
     */
    final static String[] keys = new String[] {"gebruiksgroepcode","fktConceptNummer","tekstblokkode","regelnummer"};
    public String[] getKeyNames() {
        return keys;
    }

    /**
     * One entry per column, in the same order that addBOFieldsToElement writes the XML elements.
     * Names start in lower case, unlike some of the field names passed to pmd.getFieldName.
     */
    final static AttributeMeta[] attributes = new AttributeMeta[] {
        new FieldMetaImpl("fktDebiteurnummer", "fktDebiteurNummer", "fktDebiteurNummer-short", "fktDebiteurNummer-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("tekstblokkode", "tekstblokkode", "tekstblokkode-short", "tekstblokkode-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("regelnummer", "regelnummer", "regelnummer-short", "regelnummer-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("tekstRegel", "tekstRegel", "tekstRegel-short", "tekstRegel-long", "text", String.class, 198, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("fktConceptNummer", "fktConceptNummer", "fktConceptNummer-short", "fktConceptNummer-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("gebruiksgroepcode", "gebruiksgroepcode", "gebruiksgroepcode-short", "gebruiksgroepcode-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
    };

    public AttributeMeta[] getAttributes() {
        return attributes;
    }

    public Class getClassType(){
        return Tekstblok.class;
    }
    /**
     * Both the name field and the description field use the tekstblokkode attribute.
     */
    public String getNameField() {
        return "tekstblokkode";
    }
    public String getDescriptionField() {
        return "tekstblokkode";
    }
    public String getTextKey(){
        return "tekstblok";
    }

    public String getTextKeyShort(){
        return "tekstblok-short";
    }
    public String getTextKeyDescription() {
        return "tekstblok-description";
    }
    /**
     * Linear search with an exact, case-sensitive name match. Example: "tekstblokkode" finds the
     * second entry, but "Tekstblokkode", the spelling used with pmd, returns null. A null name
     * also returns null.
     */
    public AttributeMeta getAttribute(String name) {
       if (attributes==null ||name ==null)
            return null;
       for (int i = 0; i < attributes.length; i++) {
            if (name.equals(attributes[i].getName())) {
                return attributes[i];
            }
        }
        return null;
       }

}
