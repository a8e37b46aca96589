/*
 * Maps rows of one database table, keyed by a string user code, to VerwerkingsverslagBoeking
 * objects, and also renders those rows as DOM XML. One manager exists per DBData, held in the
 * static instances table and handed out by getInstance. Key lookups check the shared cache first,
 * then run a prepared SELECT on a connection from the DBData's provider; getBusinessObject reuses
 * a cached object for a row or builds and caches a new one. Query-based getters hand the query to
 * QueryImplementation, and the protected ResultSet converters shape rows into collections,
 * iterators or XML. Every database method returns its connection in a finally block, and the
 * static keys and attributes arrays describe the fields to generic callers.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoeking;
import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingDataBean;
import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingManager;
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
 * All state besides dbd is static and shared by every manager, so table metadata and field
 * descriptions are the same whatever database a manager points at.
 */
public class VerwerkingsverslagBoekingManager_Impl extends BusinessObjectManager implements VerwerkingsverslagBoekingManager {
  /**
   * Application name used only to pick the default DBData when getInstance is called without one.
   */
  private final static String APPLICATION = "verzorgingsgebied";
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();
  private static PersistenceMetaData pmd = PersistenceMetaDataVerwerkingsverslagBoeking.getInstance( );
  /**
   * Maps each DBData to its single manager; lookups depend on DBData's equals and hashCode.
   */
  private static Hashtable instances = new Hashtable();
  private DBData dbd = null;

  /**
   * Private so that managers are only obtained through getInstance and stay one per DBData.
   */
  private VerwerkingsverslagBoekingManager_Impl(DBData dbData) {
    dbd = dbData;
  }

  public static VerwerkingsverslagBoekingManager getInstance() {
    return getInstance(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * The first call with a given DBData creates and stores a manager, and later calls with an equal
   * DBData return that same object; a null DBData is rejected at once instead of being used as a
   * table key.
   */
  public static VerwerkingsverslagBoekingManager getInstance(DBData dbd) {
    if(dbd == null) {
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    }
    VerwerkingsverslagBoekingManager_Impl inst = (VerwerkingsverslagBoekingManager_Impl)instances.get(dbd);
    if(inst == null) {
      inst = new VerwerkingsverslagBoekingManager_Impl(dbd);
      instances.put(dbd, inst);
    }
    return inst;
  }

  public DBData getDBData() {
    return dbd;
  }

  public VerwerkingsverslagBoeking create(VerwerkingsverslagBoekingDataBean bean) throws Exception {
    VerwerkingsverslagBoeking_Impl impl = new VerwerkingsverslagBoeking_Impl(dbd, bean);
    impl.assureStorage();
    return impl;
  }

  /**
   * Builds a new object holding only the key and asks it to assure its storage before returning
   * it, as the bean-based create does.
   */
  public VerwerkingsverslagBoeking create(String _gebruikersCode) throws Exception {
    VerwerkingsverslagBoeking_Impl obj = new VerwerkingsverslagBoeking_Impl(dbd, _gebruikersCode);
    obj.assureStorage();
    return obj;
  }


  /**
   * Reads the key column of the current row, with the column name resolved through the metadata
   * for this provider's mapping.
   */
  private String getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    String inst = null;
    inst = (String)rs.getString(pmd.getFieldName("GebruikersCode", provider));
    return inst;
  }
  
  /**
   * Only a FinderException, thrown when no row matches, leads to creation; any other failure from
   * the lookup propagates unchanged.
   */
  public VerwerkingsverslagBoeking findOrCreate(String _gebruikersCode) throws Exception {
    VerwerkingsverslagBoeking obj = null;
    try {
      obj = findByPrimaryKey(_gebruikersCode);
    } catch (FinderException fe) {
        obj = create(_gebruikersCode);
    }
    return obj;
  }

  public void add(VerwerkingsverslagBoekingDataBean inst) throws Exception {
    VerwerkingsverslagBoeking_Impl impl = new VerwerkingsverslagBoeking_Impl(dbd, inst);
    impl.assureStorage();
  }

  /**
   * The cached object is fetched first for two reasons: inside an AtomicDBTransaction it selects
   * the connection used for the update, and after a successful delete it is evicted so the cache
   * no longer returns a removed row.
   */
  public void removeByPrimaryKey(String _gebruikersCode) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc;
    VerwerkingsverslagBoeking cachedObject = getCachedObjectByPrimaryKey(_gebruikersCode);
    if(provider instanceof AtomicDBTransaction) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    }
    else {
      dbc = provider.getConnection();
    }
    // The key names the prepared statement on the connection, so the DELETE text is built only
    // when the connection has none stored under this key and is reused afterwards.
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoeking.removeByPrimaryKey";
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if(prep == null) {
        prep = dbc.getPreparedStatement(pskey," DELETE FROM " + provider.getPrefix()+ pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("GebruikersCode", provider) +  "=?" );
      }

      prep.setString(1, _gebruikersCode);

      // A count of zero means no row had this key; the RemoveException is thrown before the cache
      // step, so the cache is left as it was.
      int x = prep.executeUpdate();
      if(x == 0) {
        throw new RemoveException("Key not found");
      }
      if ( cachedObject != null ) {
        //remove the object from the cache
        DBPersistenceManager.removeFromCache( cachedObject );
      }
    }
    catch(SQLException sqle) {
      // JSQLException instances are rethrown without logging; other SQL errors are logged, then
      // rethrown unchanged.
      if(!(sqle instanceof JSQLException)) {
        Log.error(sqle.getMessage());
      }
      throw sqle;
    }
    finally {
      // The connection goes back to the provider whether the delete succeeds, finds nothing or
      // fails.
      provider.returnConnection(dbc);
    }
  }

  /**
   * A cache hit returns without touching the database; otherwise the row comes from getResultSet,
   * and the result set is closed in finally, with a failing close only logged so it cannot hide
   * the result or the original exception.
   */
  public VerwerkingsverslagBoeking findByPrimaryKey(String _gebruikersCode) throws Exception {
    VerwerkingsverslagBoeking verwerkingsverslagBoeking = getCachedObjectByPrimaryKey(_gebruikersCode);
    if(verwerkingsverslagBoeking != null) {
      return verwerkingsverslagBoeking;
    }
    ResultSet rs = null;
    try {
      rs = getResultSet(_gebruikersCode );
      return (VerwerkingsverslagBoeking)getBusinessObject(rs);
    }
    finally {
      if(rs != null) {
        try {rs.close();} catch (Exception e) {Log.error(e.getMessage());}
      }
    }
  }

  /**
   * Returns a result set already advanced to the matching row, so callers read the current row and
   * must not call next first; when no row matches, the set is closed and a FinderException is
   * thrown.
   */
  public ResultSet getResultSet(String _gebruikersCode) throws Exception {
    ResultSet rs = null;
    // Statement key distinct from the delete's, so each cached statement keeps its own SQL.
    String pskey = "nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoeking.findByPrimaryKey1";
    VerwerkingsverslagBoeking inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if(prep == null) {
        prep = dbc.getPreparedStatement(pskey," SELECT * " + " FROM " + provider.getPrefix()+ pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("GebruikersCode", provider) + "=?");
      }
      
      prep.setString(1, _gebruikersCode);
      prep.executeQuery();
      rs = prep.getResultSet();
      if(!rs.next()) {
        rs.close();
        throw new FinderException("Key not found");
      }
    }
    catch(SQLException sqle) {
      if(!(sqle instanceof JSQLException)) {
        Log.error(sqle.getMessage());
      }
      throw sqle;
    }
    finally {
      provider.returnConnection(dbc);
    }

    return rs;
  }

  /**
   * With no cache configured this returns null, so every lookup falls through to the database.
   */
  public VerwerkingsverslagBoeking getCachedObjectByPrimaryKey(String _gebruikersCode) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if(cache == null) {
      return null;
    }
    // The cache key is the fixed prefix, "_", the database id and the primary key, with a "|"
    // between the id and the key. getBusinessObject builds the same key from the result row, so
    // both places must change together or lookups will stop matching.
    Object o = cache.get(new String("1933368231" + "_" + dbd.getDBId() + "|" + _gebruikersCode));
    return (VerwerkingsverslagBoeking)o;
  }

  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider( dbd );
  }

  public PersistenceMetaData getPersistenceMetaData() {
  	return pmd;
  }

  /*
   * Manager methods for updating and deleting with more complex Queries
   */
  public int generalUpdate(String setClause, String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      // The set and where clauses are joined with " WHERE " and translated together, then appended
      // to the prefixed table name; e.g. "a = 1" and "b = 2" are translated as "a = 1 WHERE b =
      // 2". Unlike the keyed methods, every SQLException is logged here, JSQLException included.
      String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
      return dbc.executeUpdate(update);
    }
    catch(SQLException sqle) {
      Log.error(sqle.getMessage());
      throw sqle;
    }
    finally {
      provider.returnConnection(dbc);
    }
  }

  public int generalDelete(String whereClause) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      // The whole where clause goes through the translator, and the returned count is the number
      // of rows deleted.
      String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
      return dbc.executeUpdate(delete);
    }
    catch(SQLException sqle) {
      Log.error(sqle.getMessage());
      throw sqle;
    }
    finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   * A null query is replaced by a fresh one; the row limit is set to one for this call and the
   * caller's previous limit is restored in finally, even when execution fails, so the caller's
   * query is unchanged afterwards.
   */
  public VerwerkingsverslagBoeking getFirstObject(Query query) throws Exception {
    if(query == null) {
      query = QueryFactory.create();
    }
    int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    try {
      return (VerwerkingsverslagBoeking)((QueryImplementation)query).execute(this, (short) 0);
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      query.setMaxObjects(prevMax);
    }
  }

  public Collection getCollection(Query query) throws Exception {
    // Each query getter replaces a null query with a default one created for this manager, then
    // passes a short code to execute; each code is paired with the cast on its result: 0 single
    // object, -1 Collection, -2 ListIterator, -3 Document, -4 DocumentFragment, -5 ArrayList of
    // fragments.
    QueryImplementation queryImpl = (query == null ) ? (QueryImplementation)QueryFactory.create(this, null, null, 1000) : (QueryImplementation)query;
    return (Collection)queryImpl.execute(this, (short) -1);
  }

  public ListIterator getListIterator(Query query) throws Exception {
    QueryImplementation queryImpl = (query == null ) ? (QueryImplementation)QueryFactory.create(this, null, null, 1000) : (QueryImplementation)query;
    return (ListIterator)queryImpl.execute(this, (short) -2);
  }

  public Document getDocument(Query query) throws Exception {
    QueryImplementation queryImpl = (query == null ) ? (QueryImplementation)QueryFactory.create(this, null, null, 1000) : (QueryImplementation)query;
    return (Document)queryImpl.execute(this, (short) -3);
  }

  public DocumentFragment getDocumentFragment(Query query) throws Exception {
    QueryImplementation queryImpl = (query == null ) ? (QueryImplementation)QueryFactory.create(this, null, null, 1000) : (QueryImplementation)query;
    return (DocumentFragment)queryImpl.execute(this, (short) -4);
  }

  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
    QueryImplementation queryImpl = (query == null ) ? (QueryImplementation)QueryFactory.create(this, null, null, 1000) : (QueryImplementation)query;
    return (ArrayList)queryImpl.execute(this, (short) -5);
  }

  /*
   * Conversions of a ResultSet into the various result forms
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
    // Advances with next() from the current cursor position, so it expects a cursor before the
    // first row; each row goes through getBusinessObject so cached instances are reused and an
    // empty set gives an empty list.
    ArrayListImpl impl = new ArrayListImpl();
    while(rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    return (Collection)impl;
  }

  protected Document getDocument(ResultSet resultSet) throws Exception {
    // The document's root element is "data", and each row adds one "verwerkingsverslagboeking"
    // child to it.
    Document document = domImplementation.createDocument("","data",null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet, root, getConnectionProvider());
    return document;
  }

  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("","data",null);
    // The fragment belongs to a new document, but the document element itself is not part of the
    // result.
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(resultSet, documentFragment, getConnectionProvider());
    return documentFragment;
  }

  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    // One document owns every fragment, and each fragment holds exactly one record element for one
    // row.
    Document document = domImplementation.createDocument("","data",null);
    ArrayListImpl impl = new ArrayListImpl();
    while(resultSet.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("verwerkingsverslagboeking"));
      VerwerkingsverslagBoekingManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
      impl.add(documentFragment);
    }
    return (ArrayList)impl;
  }

  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIteratorImpl impl = new ListIteratorImpl();
    while(rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    // Adding elements moves the pointer, so it is reset for iteration to start at the first
    // element.
    impl.pointer = 0; // Point to beginning of list
    return (ListIterator)impl;
  }

  /**
  * Returns the cached BusinessObject for the current row of the ResultSet,
  * or creates and caches a new one.
  **/
  protected Object getBusinessObject(ResultSet rs) throws Exception {
    Cache cache = DBPersistenceManager.getCache();
    if(cache != null) {
      ConnectionProvider provider = getConnectionProvider();
      // Builds the same cache key as getCachedObjectByPrimaryKey from the row's key column; on a
      // hit the row's other columns are ignored and the cached object is returned as it is.
      Object o = cache.get(new String("1933368231" + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("GebruikersCode", provider))));
      if(o != null) {
        return o;
      }
    }
    // On a miss the new object is passed to the cache and whatever cache returns is handed back.
    return DBPersistenceManager.cache(createBusinessObject(rs));
  }

  /**
   * All column-to-field mapping of a row happens in the VerwerkingsverslagBoeking_Impl
   * constructor.
   */
  private Object createBusinessObject(ResultSet rs) throws Exception {
    return new VerwerkingsverslagBoeking_Impl(dbd, rs);
  }

  /**
   * Root may be a document element or a fragment; the owner document is taken from it so new
   * elements belong to the same document.
   */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();
    while(rs.next()) {
      Node rec = root.appendChild(doc.createElement("verwerkingsverslagboeking"));
      VerwerkingsverslagBoekingManager_Impl.addBOFieldsToElement(rs, rec, provider);
    }
  }

  /**
   * Every column value is trimmed and skipped when null or blank, so a missing child element means
   * a null or blank column; e.g. "  AB " becomes "AB" and "   " adds nothing. Text columns are
   * read with getString and wrapped in CDATA, and numeric columns are read with getObject and
   * written as plain text; children appear in the order of these checks.
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;
    if((s = rs.getString(pmd.getFieldName("goederenBedragExcl_BTW", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("goederenbedragexcl_btw"))
              .appendChild(doc.createCDATASection(s));
    }
    if((s = rs.getString(pmd.getFieldName("GebruikersCode", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("gebruikerscode"))
              .appendChild(doc.createCDATASection(s));
    }
    // getObject keeps the column's own type, and String.valueOf turns it into text, e.g. an
    // Integer 42 becomes "42".
    if((o = rs.getObject(pmd.getFieldName("VolgnummerVeld", provider))) != null && (s=String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("volgnummerveld"))
              .appendChild(doc.createTextNode(s));
    }
    if((s = rs.getString(pmd.getFieldName("fktConceptNummer", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("fktconceptnummer"))
              .appendChild(doc.createCDATASection(s));
    }
    if((s = rs.getString(pmd.getFieldName("fktStamkode", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("fktstamkode"))
              .appendChild(doc.createCDATASection(s));
    }
    if((o = rs.getObject(pmd.getFieldName("fktDatum", provider))) != null && (s=String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("fktdatum"))
              .appendChild(doc.createTextNode(s));
    }
    if((s = rs.getString(pmd.getFieldName("fktDebiteurnummer", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("fktdebiteurnummer"))
              .appendChild(doc.createCDATASection(s));
    }
    if((o = rs.getObject(pmd.getFieldName("Goed_bedragExcl_BTWNo", provider))) != null && (s=String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("goed_bedragexcl_btwno"))
              .appendChild(doc.createTextNode(s));
    }
    if((o = rs.getObject(pmd.getFieldName("FaktuurBedragNietOpg", provider))) != null && (s=String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("faktuurbedragnietopg"))
              .appendChild(doc.createTextNode(s));
    }
    if((s = rs.getString(pmd.getFieldName("FaktuurBedrag", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("faktuurbedrag"))
              .appendChild(doc.createCDATASection(s));
    }
    if((s = rs.getString(pmd.getFieldName("nawRegel5", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("nawregel5"))
              .appendChild(doc.createCDATASection(s));
    }
    if((s = rs.getString(pmd.getFieldName("nawRegel1", provider))) != null && (s = s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("nawregel1"))
              .appendChild(doc.createCDATASection(s));
    }
  }

  public ExecutableQuery getExecutableQuery() {
    return QueryFactory.create(this);
  }

  /**
   * Names the single key field; returned as the shared array, not a copy.
   */
  final static String[] keys = {
    "gebruikersCode"
  };

  public String[] getKeyNames() {
    return keys;
  }

  /**
   * One entry per field, in the same order as the columns written by addBOFieldsToElement; text
   * fields are typed String and number fields int or long.
   */
  final static AttributeMeta[] attributes = {
    new FieldMetaImpl("goederenBedragExclBTW",	"goederenBedragExclBTW",	"goederenBedragExclBTW-short",	"goederenBedragExclBTW-long",	"text",	String.class,	17,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("gebruikersCode",	"gebruikersCode",	"gebruikersCode-short",	"gebruikersCode-long",	"text",	String.class,	10,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("volgnummerVeld",	"volgnummer5Nbr",	"volgnummer5Nbr-short",	"volgnummer5Nbr-long",	"number",	int.class,	5,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("fktConceptNummer",	"fktConceptNummer",	"fktConceptNummer-short",	"fktConceptNummer-long",	"text",	String.class,	9,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("fktStamkode",	"fktStamkode",	"fktStamkode-short",	"fktStamkode-long",	"text",	String.class,	2,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("fktDatum",	"fktDatum",	"fktDatum-short",	"fktDatum-long",	"number",	int.class,	7,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("fktDebiteurnummer",	"fktDebiteurnummer",	"fktDebiteurnummer-short",	"fktDebiteurnummer-long",	"text",	String.class,	9,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("goedBedragExclBTWNo",	"goedBedragExclBTWNo",	"goedBedragExclBTWNo-short",	"goedBedragExclBTWNo-long",	"number",	long.class,	15,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("faktuurBedragNietOpg",	"faktuurBedragNietOpg",	"faktuurBedragNietOpg-short",	"faktuurBedragNietOpg-long",	"number",	long.class,	15,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("faktuurBedrag",	"faktuurBedrag",	"faktuurBedrag-short",	"faktuurBedrag-long",	"text",	String.class,	17,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("nawRegel5",	"nawRegel5",	"nawRegel5-short",	"nawRegel5-long",	"text",	String.class,	35,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null),
    new FieldMetaImpl("nawRegel1",	"nawRegel1",	"nawRegel1-short",	"nawRegel1-long",	"text",	String.class,	35,	0,	null,	"false",	"false",	"false",	"mixed",	false,	false,	null,	null)

  };

  public AttributeMeta[] getAttributes() {
    return attributes;
  }

  public Class getClassType() {
    return VerwerkingsverslagBoeking.class;
  }

  /**
   * Both the name and the description of an object are taken from the key field, and the text keys
   * below follow one base key with "-short" and "-description" suffixes.
   */
  public String getNameField() {
    return "gebruikersCode" ;
  }

  public String getDescriptionField() {
    return "gebruikersCode" ;
  }

  public String getTextKey() {
    return "verwerkingsverslag--boeking" ;
  }

  public String getTextKeyShort() {
    return "verwerkingsverslag--boeking-short" ;
  }

  public String getTextKeyDescription() {
    return "verwerkingsverslag--boeking-description" ;
  }

  /**
   * Scans the attributes in order and returns the first one whose getName() equals the name
   * exactly, case included; a null name or no match gives null.
   */
  public AttributeMeta getAttribute(String name)
  {
    if (attributes == null || name == null)
      return null;

    for (int i = 0; i < attributes.length; ++i)
    {
      if ( name.equals(attributes[i].getName()) )
        return attributes[i];
    }
    return null;
  }

}
