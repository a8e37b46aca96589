/*
 * Manages HistorieBTW records, each keyed by three strings: administration number, F number and
 * BTW toerekening. It keeps one manager per DBData and builds every SQL table and column name
 * through the shared PersistenceMetaData for the current ConnectionProvider. Create, find and
 * remove run prepared statements that are cached on the connection under fixed string keys.
 * Finders first check the persistence cache, using a key string that getCachedObjectByPrimaryKey
 * and getBusinessObject must build the same way. The query methods hand a Query to
 * QueryImplementation with a mode code, and the protected overloads turn a ResultSet into objects,
 * a DOM document, fragments or an iterator.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWManager;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWPK;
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

/**
 * All state except dbd is static and shared by every manager, so two managers for different
 * databases differ only in the DBData they pass to connections, objects and cache keys.
 */
public class HistorieBTWManager_Impl extends BusinessObjectManager implements HistorieBTWManager
{
/**
 * Application name used to look up the default DBData when getInstance is called without one.
 */
private static final String APPLICATION = "verzorgingsgebied";
/**
 * Single DOM implementation used to create the owner documents for all XML results.
 */
private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
private static AttributeAccessor generalAccessor = new AttributeAccessor();
private static boolean verbose = Log.debug();
/**
 * Metadata that maps attribute names such as "hst_fNummer" to the real table and column names for
 * a given provider; every query here goes through it.
 */
private static PersistenceMetaData pmd = PersistenceMetaDataHistorieBTW.getInstance();
/**
 * Registry of managers keyed by DBData, filled lazily by getInstance.
 */
private static Hashtable<DBData,HistorieBTWManager_Impl> instances = new Hashtable<DBData,HistorieBTWManager_Impl>();
private DBData dbd;
 
//********************************************************************************
// constructors
//********************************************************************************
private HistorieBTWManager_Impl(DBData _dbd)
{
    dbd = _dbd;
}
 
//********************************************************************************
// singleton (manager per dbconnectie)
//********************************************************************************
public static HistorieBTWManager getInstance ()
{
    return getInstance(DBData.getDefaultDBData(APPLICATION));
}
 
public static HistorieBTWManager getInstance(DBData dbd)
{
        // Checked up front because Hashtable rejects null keys, which would otherwise surface as a
        // NullPointerException from the lookup below.
        if (dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
 
        HistorieBTWManager_Impl inst = (HistorieBTWManager_Impl) instances.get(dbd);
        // First request for this DBData creates and registers the manager; later calls with an
        // equal DBData get the same instance back.
        if (inst == null)
        {
            inst = new HistorieBTWManager_Impl(dbd);
            instances.put(dbd, inst);
        }
 
        return inst;
}
 
public DBData getDBData()
{
        return dbd;
}
 
//********************************************************************************
// Maintenance methods
//********************************************************************************
public HistorieBTW create(HistorieBTWDataBean bean) throws Exception
{
    // The new object is bound to this manager's DBData and assureStorage is called before it is
    // returned.
    HistorieBTW_Impl impl = new HistorieBTW_Impl(dbd,bean);
    impl.assureStorage();
    return impl;
}
 
public HistorieBTW create(
        java.lang.String _admAdministratieNummer, java.lang.String _hstFNummer, java.lang.String _hstBBTWToerekening
) throws Exception
{
    // Builds the object from just the three key values; assureStorage is called before returning,
    // as in the bean variant.
    HistorieBTW_Impl obj = new HistorieBTW_Impl(dbd,_admAdministratieNummer, _hstFNummer, _hstBBTWToerekening);
    obj.assureStorage();
    return (HistorieBTW)obj;
}
/**
 * Builds a key from the current row by reading the three key columns through their mapped names;
 * the row must already be positioned.
 */
private HistorieBTWPK getPK(ResultSet rs) throws Exception
{
    ConnectionProvider provider = this.getConnectionProvider();
    provider.getDBMapping();
    HistorieBTWPK inst = new HistorieBTWPK();
    inst.setAdmAdministratieNummer(rs.getString(pmd.getFieldName("adm_AdministratieNummer",provider)));
    inst.setHstFNummer(rs.getString(pmd.getFieldName("hst_fNummer",provider)));
    inst.setHstBBTWToerekening(rs.getString(pmd.getFieldName("hst_bBTWToerekening",provider)));
    return inst;
}
 
public HistorieBTW findOrCreate(HistorieBTWPK key) throws Exception
{
    HistorieBTW obj;
    try
    {
        // A missing row shows up as a FinderException from getResultSet; any other exception
        // passes through without a create.
        obj = findByPrimaryKey(key);
    } catch (FinderException e) {
        // Creates a record holding only the three key values taken from the requested key.
        obj = create(key.getAdmAdministratieNummer(), key.getHstFNummer(), key.getHstBBTWToerekening());
    }
 
    return obj;
}
 
public void add(HistorieBTWDataBean inst) throws Exception
{
    // Same steps as create(bean) but discards the object.
    HistorieBTW_Impl impl = new HistorieBTW_Impl(dbd,inst);
    impl.assureStorage();
}
 
public void removeByPrimaryKey(HistorieBTWPK key) throws Exception
{
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
 
    DBConnection dbc;
    // The cached object is fetched before the connection so an AtomicDBTransaction can choose a
    // connection for updating that object; it is null when nothing is cached.
    HistorieBTW cachedObject = getCachedObjectByPrimaryKey(key);
    if (provider instanceof AtomicDBTransaction)
        dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    else
        dbc = provider.getConnection();
 
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieBTW.removeByPrimaryKey";
 
    try
    {
        PreparedStatement prep = dbc.getPreparedStatement(pskey);
        // The statement is prepared once per connection and reused afterwards under pskey; the
        // three parameters below must follow the column order of this WHERE clause.
        if(prep==null)
           prep = dbc.getPreparedStatement(pskey," DELETE FROM " + provider.getPrefix()+ pmd.getTableName(provider) + " WHERE " +pmd.getFieldName("adm_AdministratieNummer",provider)+"=? AND " +pmd.getFieldName("hst_fNummer",provider)+"=? AND " +pmd.getFieldName("hst_bBTWToerekening",provider)+"=?" );
        prep.setString(1,key.getAdmAdministratieNummer());
        prep.setString(2,key.getHstFNummer());
        prep.setString(3,key.getHstBBTWToerekening());
        int x = prep.executeUpdate();
        // Zero deleted rows means the key did not exist, so the cache is left alone and
        // RemoveException is thrown.
        if(x==0)throw new RemoveException("Key not found");
        // The cached copy is dropped only after a successful delete, so later finders cannot
        // return the deleted record.
        if(cachedObject!=null)DBPersistenceManager.removeFromCache(cachedObject);
 
    } catch (SQLException e)
    {
        // Exceptions of type JSQLException are rethrown without logging; other SQL errors are
        // logged first.
        if(! (e instanceof JSQLException))Log.error(e.getMessage());
        throw e;
    } finally
    {
        // The connection goes back to the provider on every path, including the not-found case.
        provider.returnConnection(dbc);
    }
}
 
//********************************************************************************
// Finder methods
//********************************************************************************
public HistorieBTW findByPrimaryKey(HistorieBTWPK key) throws Exception
{
    // A cache hit avoids the database entirely.
    HistorieBTW historieBTW = getCachedObjectByPrimaryKey(key);
    if(historieBTW!=null)
        return historieBTW;
 
    ResultSet rs = null;
    try
    {
        rs = getResultSet(key);
        // getResultSet leaves the cursor on the first matching row, which is the row
        // getBusinessObject reads; getBusinessObject checks the cache again and caches the new
        // object.
        return (HistorieBTW)getBusinessObject(rs);
    } finally
    {
        // Close failures are only logged so they do not hide the found object or the original
        // exception.
        if (rs!=null){try{rs.close();}catch (Exception e){Log.error(e.getMessage());}}
    }
}
 
/**
 * Returns a result set already advanced to the first row matching the key; the caller must read
 * that row without calling next and must close the set.
 */
public ResultSet getResultSet(HistorieBTWPK key) throws Exception
{
    ResultSet rs = null;
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieBTW.findByPrimaryKey1";
    HistorieBTW inst = null;
    ConnectionProvider provider = this.getConnectionProvider();
 
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try
    {
        PreparedStatement prep = dbc.getPreparedStatement(pskey);
        if(prep==null)
           prep = dbc.getPreparedStatement(pskey," SELECT * "+" FROM " + provider.getPrefix()+ pmd.getTableName(provider) + " WHERE " +pmd.getFieldName("adm_AdministratieNummer",provider)+"=? AND " +pmd.getFieldName("hst_fNummer",provider)+"=? AND " +pmd.getFieldName("hst_bBTWToerekening",provider)+"=?");
        prep.setString(1,key.getAdmAdministratieNummer());
        prep.setString(2,key.getHstFNummer());
        prep.setString(3,key.getHstBBTWToerekening());
        // The result is retrieved separately with getResultSet on the next line.
        prep.executeQuery();
        rs = prep.getResultSet();
        // No row for the key: the set is closed here and FinderException is thrown, which
        // findOrCreate relies on.
        if(rs.next()==false){rs.close();throw new FinderException("Key not found");}
    } catch (SQLException e)
    {
        if(! (e instanceof JSQLException))Log.error(e.getMessage());
        throw e;
    } finally
    {
        provider.returnConnection(dbc);
    }
    return rs;
}
 
public HistorieBTW getCachedObjectByPrimaryKey(HistorieBTWPK key) throws Exception
{
    Cache cache = DBPersistenceManager.getCache();
    // Without a configured cache every lookup misses and callers go to the database.
    if(cache==null)return null;
 
    // The cache key is the fixed numeric prefix, an underscore, the database id and the three key
    // values, each after a "|". It must be built exactly as in getBusinessObject, or cached
    // objects are never found here.
    return (HistorieBTW)cache.get(new String(-2138012829+"_"+dbd.getDBId() + "|" + key.getAdmAdministratieNummer() + "|" + key.getHstFNummer() + "|" + key.getHstBBTWToerekening()));
}
 
public ConnectionProvider getConnectionProvider() throws Exception
{
        // Resolved on each call from DBPersistenceManager for this manager's DBData.
        return (ConnectionProvider)DBPersistenceManager.getConnectionProvider(dbd);
}
 
public PersistenceMetaData getPersistenceMetaData()
{
        return pmd;
}
// ******************* special query methods *******************
 
public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception
{
    ConnectionProvider provider = this.getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try
    {
        // Set and where clauses are joined with " WHERE " and translated together, so both may use
        // object attribute names; the result is the number of updated rows.
        String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
        return dbc.executeUpdate(update);
    } catch (SQLException e)
    {
        // Unlike the finders, every SQLException is logged here, JSQLException included.
        Log.error(e.getMessage());
        throw e;
    } finally
    {
        provider.returnConnection(dbc);
    }
 }
 
public int generalDelete(java.lang.String whereClause) throws Exception
{
        ConnectionProvider provider = this.getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            // Only the where clause is translated; the method returns the number of deleted rows.
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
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
 
 
//********************************************************************************
// Query Methods
//********************************************************************************
public HistorieBTW getFirstObject(Query query) throws Exception
{
// A null query is replaced by a fresh default query from QueryFactory.
if(query==null)query=QueryFactory.create();
int prevMax = query.getMaxObjects();
// The limit is forced to one row and restored in finally; for example a query with a limit of 50
// runs with 1 and is back at 50 afterwards, even when execute throws.
query.setMaxObjects(1);
try
{   return (HistorieBTW)((QueryImplementation)query).execute((BusinessObjectManager)this,(short)0);}
catch (Exception e)        {throw e;}
finally        {query.setMaxObjects(prevMax);}
}
 
public Collection  getCollection (Query query) throws Exception
{
    // A null query is replaced by a default query created for this manager; each public query
    // method passes its own mode code and casts the result to its own return type.
    if(query==null){query = (Query)QueryFactory.create(this,null,null,1000);}
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (Collection)queryImpl.execute(this,(short)-1);
}
 
public ListIterator getListIterator(Query query) throws Exception
{
    if(query==null){query = (Query)QueryFactory.create(this,null,null,1000);}
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (ListIterator)queryImpl.execute(this,(short)-2);
}
public Document getDocument(Query query) throws Exception
{
    if(query==null){query = (Query)QueryFactory.create(this,null,null,1000);}
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (Document)queryImpl.execute(this,(short)-3);
}
public DocumentFragment getDocumentFragment(Query query) throws Exception
{
    if(query==null){query = (Query)QueryFactory.create(this,null,null,1000);}
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (DocumentFragment)queryImpl.execute(this,(short)-4);
}
 
public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
{
    if(query==null){query = (Query)QueryFactory.create(this,null,null,1000);}
    QueryImplementation queryImpl = (QueryImplementation)query;
    return (ArrayList)queryImpl.execute(this,(short)-5);
}
 
 
 
protected Collection getCollection(ResultSet rs) throws Exception
{
        // Reads every remaining row; each goes through getBusinessObject, so rows already in the
        // cache yield the existing instance.
        ArrayListImpl impl = new ArrayListImpl();
 
        while(rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        return impl;
}
 
protected Document getDocument(ResultSet resultSet) throws Exception
{
    // The document root is a "data" element with one "historiebtw" child per row.
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet,root,getConnectionProvider());
    return document;
}
 
protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
{
    Document document = domImplementation.createDocument("", "data", null);
    // The fragment belongs to a new document but is not attached to it; the caller must import or
    // adopt it to use it elsewhere.
    DocumentFragment root = document.createDocumentFragment();
    collectResultElements(resultSet,root,this.getConnectionProvider());
    return root;
}
 
protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
{
    // Provider is fetched once for all rows; every row gets its own fragment, and all fragments
    // share one owner document.
    ConnectionProvider provider = this.getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    ArrayListImpl result = new ArrayListImpl();
    while(resultSet.next())
    {
        DocumentFragment documentFragment = document.createDocumentFragment();
        Node rec = documentFragment.appendChild(document.createElement("historiebtw"));
        addBOFieldsToElement(resultSet,rec,provider);
        result.add(documentFragment);
    }
    return result;
}
 
protected ListIterator getListIterator(ResultSet rs) throws Exception
{
        ListIteratorImpl impl = new ListIteratorImpl();
 
        while(rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
 
        // The pointer is reset after filling so iteration starts at the first object.
        impl.pointer = 0;
        return impl;
}
 
/**
 * Reads the current row without moving the cursor; callers do the advancing.
 */
protected Object getBusinessObject(ResultSet rs) throws Exception
{
    Cache cache = DBPersistenceManager.getCache();
    if(cache!=null)
    {
        // haal de sleutelvelden op uit de resultset
        ConnectionProvider provider = this.getConnectionProvider();
        Object _admAdministratieNummer = rs.getObject(pmd.getFieldName("adm_AdministratieNummer",provider));
        Object _hstFNummer = rs.getObject(pmd.getFieldName("hst_fNummer",provider));
        Object _hstBBTWToerekening = rs.getObject(pmd.getFieldName("hst_bBTWToerekening",provider));
        // Key values come from getObject, so their string form must equal the key strings used in
        // getCachedObjectByPrimaryKey; with database id 3 and key "01", "F1", "H" both build
        // "-2138012829_3|01|F1|H", and a null column becomes "null".
        Object instance = cache.get(new String(-2138012829+"_"+dbd.getDBId() + "|" + _admAdministratieNummer + "|" + _hstFNummer + "|" + _hstBBTWToerekening));
        if(instance!=null)
            return instance;
    }
    // On a miss, or when no cache exists, a new object is built from the row and whatever
    // DBPersistenceManager.cache returns is handed back.
    return DBPersistenceManager.cache(createBusinessObject(rs));
}
 
private Object createBusinessObject(ResultSet rs) throws Exception
{
        return new HistorieBTW_Impl(dbd, rs);
}
 
private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
{
 
    // Using the root's owner document lets the same code fill both a document element and a
    // fragment.
    Document doc = root.getOwnerDocument();
 
    while (rs.next())
    {
        Node rec = root.appendChild(doc.createElement("historiebtw"));
        addBOFieldsToElement(rs,rec,provider);
    }
}
 
/**
 * Static and public, so any code holding a positioned row can render it; a column is written only
 * when it is non-null and not blank after trimming.
 */
public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
{
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object value = null;
    String text = null;
    // Numeric columns are written as the trimmed text of whatever getObject returns; a value of 0
    // still yields "0" and is written.
    if ((value = rs.getObject(pmd.getFieldName("hst_bNettoRegelBedrag",provider)))!=null && (text = String.valueOf(value).trim()).length()>0)
     rec.appendChild(doc.createElement("hst_bnettoregelbedrag")).appendChild(doc.createTextNode(text));
    if ((value = rs.getObject(pmd.getFieldName("hst_bBedrag",provider)))!=null && (text = String.valueOf(value).trim()).length()>0)
     rec.appendChild(doc.createElement("hst_bbedrag")).appendChild(doc.createTextNode(text));
    if ((value = rs.getObject(pmd.getFieldName("hst_bGoed_bedr_exclBTW",provider)))!=null && (text = String.valueOf(value).trim()).length()>0)
     rec.appendChild(doc.createElement("hst_bgoed_bedr_exclbtw")).appendChild(doc.createTextNode(text));
    // The percentage is read with getBigDecimal, so its text keeps the scale returned by the
    // driver, for example "21.00".
    if ((value = rs.getBigDecimal(pmd.getFieldName("hst_bBTWPercentage",provider)))!=null && (text = String.valueOf(value).trim()).length()>0)
     rec.appendChild(doc.createElement("hst_bbtwpercentage")).appendChild(doc.createTextNode(text));
    // Key text columns are trimmed and wrapped in CDATA; for example "  F12 " becomes the section
    // "F12", while an all-blank value produces no element at all.
    if ((text = rs.getString(pmd.getFieldName("adm_AdministratieNummer",provider)))!=null && (text = text.trim()).length()>0)
     rec.appendChild(doc.createElement("adm_administratienummer")).appendChild(doc.createCDATASection(text));
    if ((text = rs.getString(pmd.getFieldName("hst_fNummer",provider)))!=null && (text = text.trim()).length()>0)
     rec.appendChild(doc.createElement("hst_fnummer")).appendChild(doc.createCDATASection(text));
    if ((text = rs.getString(pmd.getFieldName("hst_bBTWToerekening",provider)))!=null && (text = text.trim()).length()>0)
     rec.appendChild(doc.createElement("hst_bbtwtoerekening")).appendChild(doc.createCDATASection(text));
    if ((value = rs.getObject(pmd.getFieldName("hst_bBTWGronslag",provider)))!=null && (text = String.valueOf(value).trim()).length()>0)
     rec.appendChild(doc.createElement("hst_bbtwgronslag")).appendChild(doc.createTextNode(text));
}
 
//********************************************************************************
// meta-vegas
//********************************************************************************
 
public ExecutableQuery getExecutableQuery()

{
    return QueryFactory.create(this);
}
 
/**
 * Key attribute names in the same order as the key's getters and the SQL parameters.
 */
final static String [] keys = {
"admAdministratieNummer","hstFNummer","hstBBTWToerekening"
 
};
public String[] getKeyNames()
{
    // Returns the shared static array itself, so changes made by a caller affect every manager.
    return keys;
};
 
/**
 * Field metadata, one entry per column written by addBOFieldsToElement; only the percentage entry
 * is "decimal" with BigDecimal and 5,2, which matches its getBigDecimal read, while the key fields
 * are "text" with String.
 */
final static AttributeMeta [] attributes={
new FieldMetaImpl("hstBNettoRegelBedrag","hstBNettoRegelBedrag","hstBNettoRegelBedrag-short","hstBNettoRegelBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
new FieldMetaImpl("hstBBedrag","hstBBTWBedrag","hstBBTWBedrag-short","hstBBTWBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
new FieldMetaImpl("hstBGoedBedrExclBTW","hstBGoedBedrExclBTW","hstBGoedBedrExclBTW-short","hstBGoedBedrExclBTW-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
new FieldMetaImpl("hstBBTWPercentage","hstBBTWPercentage","hstBBTWPercentage-short","hstBBTWPercentage-long","decimal",BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
new FieldMetaImpl("admAdministratieNummer","admAdministratieNummer","admAdministratieNummer-short","admAdministratieNummer-long","text",String.class,5,0,null,"false","false","","",false,false,null,null),
new FieldMetaImpl("hstFNummer","hstFNummer","hstFNummer-short","hstFNummer-long","text",String.class,9,0,null,"false","false","","",false,false,null,null),
new FieldMetaImpl("hstBBTWToerekening","hstBBTWToerekening","hstBBTWToerekening-short","hstBBTWToerekening-long","text",String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
new FieldMetaImpl("hstBBTWGronslag","hstBBTWGronslag","hstBBTWGronslag-short","hstBBTWGronslag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null)
};
 
public AttributeMeta[] getAttributes()
{
    return attributes;
}
 
public Class getClassType()
{
    // Returns the business interface, not the implementation class.
    return nl.braravel.fak.verzorgingsgebied.db.HistorieBTW.class;
}
 
 
public String getNameField()
{
    // The third key field serves as both the name field and the description field.
    return "hstBBTWToerekening";
};
 
public String getDescriptionField()
{
    return "hstBBTWToerekening";
};
 
public String getTextKey()
{
    // Text keys for the entity's full, short and description labels.
    return "historie--b-tw";
};
 
public String getTextKeyShort()
{
    return "historie--b-tw-short";
};
 
public String getTextKeyDescription()
{
    return "historie--b-tw-description";
};
 
public AttributeMeta getAttribute(String name)
{
    // Linear search by getName; a null name or a name with no match returns null, and the first
    // matching entry wins.
    if(attributes == null || name == null)return null;
 
    for(int i=0;i<attributes.length;i++)
    {
        if(name.equals(attributes[i].getName()))
            return attributes[i];
    }
    return null;
};
 
}
