/*
 * Stores, finds and deletes StandaardSluittekstRegel rows keyed by a code and a line number, and
 * keeps one manager per DBData in a static table. Key lookups try the shared cache first, then run
 * a prepared SELECT, and turn the row into a business object that is cached on creation. Deletes
 * by key also evict the cached object. Query-based methods pass a Query to
 * QueryImplementation.execute with a mode number that picks the result shape. Protected overloads
 * that take a ResultSet build collections, iterators or DOM output, and addBOFieldsToElement maps
 * one row's columns to XML elements.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelManager;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelPK;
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

public class StandaardSluittekstRegelManager_Impl extends BusinessObjectManager implements StandaardSluittekstRegelManager {


  /**
   * Application name that the no-argument getInstance uses to fetch the default DBData.
   */
  private static final String APPLICATION 					       = "verzorgingsgebied";
  private static DOMImplementation domImplementation   = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor     = new AttributeAccessor();
  /**
   * Read once when the class is loaded, so later changes to the debug setting are not seen here.
   */
  private static boolean           verbose 		        = Log.debug();
  /**
   * Maps logical attribute names to the table and column names for a given provider; every SQL
   * string in this class resolves its names through it.
   */
  private static PersistenceMetaData pmd         	    = PersistenceMetaDataStandaardSluittekstRegel.getInstance();
  /**
   * One manager per DBData, looked up through DBData's equals and hashCode, so repeated
   * getInstance calls for the same database share one object.
   */
  private static Hashtable instances                   = new Hashtable();
  /**
   * The database this manager works on; it is given to every object it creates and its getDBId is
   * part of every cache key.
   */
  private DBData 					       dbd 	 = null;



  /**
   * Private, so managers come only from getInstance and the one-per-DBData table stays complete.
   */
  private  StandaardSluittekstRegelManager_Impl(DBData dbData) {
    this.dbd = dbData;
  }



  public  static StandaardSluittekstRegelManager getInstance() {

    return getInstance(DBData.getDefaultDBData(APPLICATION));
  }



  /**
   * Returns the registered manager for dbd, or creates and registers one on first use; a null dbd
   * is rejected with IllegalArgumentException.
   */
  public static StandaardSluittekstRegelManager getInstance(DBData dbd) {

    if (dbd == null) {
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    }

    StandaardSluittekstRegelManager_Impl inst = (StandaardSluittekstRegelManager_Impl) instances.get(dbd);
    if (inst == null) {
      inst = new StandaardSluittekstRegelManager_Impl(dbd);
      instances.put(dbd,inst);
    }

    return inst;
  }




  public DBData getDBData() {
    return this.dbd;
  }



  /**
   * Builds the object for this manager's database from the bean and calls assureStorage before
   * returning it; any exception from either step reaches the caller.
   */
  public StandaardSluittekstRegel create(StandaardSluittekstRegelDataBean bean) throws Exception {
    StandaardSluittekstRegel_Impl impl = new StandaardSluittekstRegel_Impl(dbd,bean);
    impl.assureStorage();
    return impl;
  }



  /**
   * Same as the bean form, but the new object starts from just the two key values.
   */
  public StandaardSluittekstRegel create(String _standaardSluittxtCode, int _standaardSluittxtRglnr) throws Exception {
     StandaardSluittekstRegel_Impl obj = new StandaardSluittekstRegel_Impl(dbd,
              _standaardSluittxtCode, _standaardSluittxtRglnr);
      obj.assureStorage();
     return obj;
  }



  /**
   * Reads both key columns from the row the result set is on now, so the caller must already have
   * moved rs onto a row.
   */
  private StandaardSluittekstRegelPK getPK(ResultSet rs) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    StandaardSluittekstRegelPK inst = new StandaardSluittekstRegelPK();

    inst.setStandaardSluittxtCode(rs.getString(pmd.getFieldName("standaardSluittxtCode",provider)));
    inst.setStandaardSluittxtRglnr(rs.getInt(pmd.getFieldName("standaardSluittxtRglnr",provider)));
    return inst;
  }



  /**
   * Depends on findByPrimaryKey throwing FinderException when no row matches, which getResultSet
   * does on an empty result; any other exception propagates and nothing is created.
   */
  public StandaardSluittekstRegel findOrCreate(StandaardSluittekstRegelPK key) throws Exception {
    StandaardSluittekstRegel obj = null;
    try {
      obj = this.findByPrimaryKey(key);
    }catch(FinderException e) {
      obj = this.create(key.getStandaardSluittxtCode(),key.getStandaardSluittxtRglnr() );
    }
    return obj;
  }



  /**
   * Same storage path as create(bean), but the new object is not returned.
   */
  public void add(StandaardSluittekstRegelDataBean inst) throws Exception {
    StandaardSluittekstRegel_Impl impl = new StandaardSluittekstRegel_Impl(dbd, inst);
    impl.assureStorage();
  }



  /**
   * Deletes one row by key, then evicts the cached object only if the delete touched a row.
   */
  public void removeByPrimaryKey(StandaardSluittekstRegelPK key) throws Exception {
    DBConnection dbc      = null;
    PreparedStatement prep= null;
    // Name under which the connection keeps this prepared statement, so the DELETE text is built
    // once per connection and reused after that.
    String pskey          = "nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegel.removeByPrimaryKey";
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    // Looked up before the connection so that, in an atomic transaction, the update connection is
    // asked for with this object; it is null when nothing is cached, and then null is passed on.
    StandaardSluittekstRegel cachedObject = this.getCachedObjectByPrimaryKey(key);
    if (provider instanceof AtomicDBTransaction) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    } else {
      dbc = provider.getConnection();
    }

    try{
      prep = dbc.getPreparedStatement(pskey);
      if (prep == null) {
        prep = dbc.getPreparedStatement(pskey,
          " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
          " WHERE "+pmd.getFieldName("standaardSluittxtCode",provider)+"=? AND "+pmd.getFieldName("standaardSluittxtRglnr",provider)+"=?"
               );
      }
      prep.setString(1,key.getStandaardSluittxtCode());
      prep.setInt(2,key.getStandaardSluittxtRglnr());
      int x = prep.executeUpdate();
      // No row deleted means the key was absent: RemoveException is thrown and the cache is left
      // alone.
      if (x==0) {
        throw new nl.quarara.jsql.exception.RemoveException("Key not found");
      }
      if (cachedObject != null) {
        DBPersistenceManager.removeFromCache(cachedObject);
      }
    } catch (SQLException e) {
      // Plain SQLExceptions are logged before they are rethrown; JSQLException subclasses pass
      // through without a log line here.
      if (!(e instanceof JSQLException)) { Log.error(e.getMessage()); }
      throw e;
    } finally {
       // The connection goes back to the provider on every path, whether the delete succeeded or
       // failed.
       provider.returnConnection(dbc);
    }
  }



  /**
   * A cache hit returns at once without touching the database. Otherwise getResultSet positions on
   * the row and getBusinessObject builds and caches the object. The result set is closed in
   * finally, and close errors are only logged.
   */
  public StandaardSluittekstRegel findByPrimaryKey(StandaardSluittekstRegelPK key) throws Exception {
    StandaardSluittekstRegel standaardSluittekstRegel = getCachedObjectByPrimaryKey(key);
    if ( standaardSluittekstRegel!= null ) {
      return standaardSluittekstRegel;
    }

    ResultSet rs = null;
    try {
      rs = getResultSet(key);
      return (StandaardSluittekstRegel) getBusinessObject(rs);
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
   * Returns a result set already moved onto the first matching row by rs.next(), so callers read
   * it directly without calling next. An empty result is closed and raises FinderException. On
   * success the caller owns rs and must close it.
   */
  public ResultSet getResultSet( StandaardSluittekstRegelPK key ) throws Exception {
  	ResultSet  rs         = null;
   PreparedStatement prep= null;
   String pskey          = "nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegel.findByPrimaryKey1";
   StandaardSluittekstRegel inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
   DBConnection dbc   =  provider.getConnection();
   try {
     // Reuses the connection's prepared statement under pskey when it exists; only the first use
     // on a connection builds the SELECT text.
     prep = dbc.getPreparedStatement(pskey);
     if (prep == null) {
  		 prep = dbc.getPreparedStatement(pskey," SELECT "+"*"+
  												  "  FROM " + provider.getPrefix() + pmd.getTableName(provider) +
  												  " WHERE "+pmd.getFieldName("standaardSluittxtCode",provider)+"=? AND "+pmd.getFieldName("standaardSluittxtRglnr",provider)+"=?"
              );
  	   }
  	   prep.setString(1,key.getStandaardSluittxtCode());
  	   prep.setInt(2,key.getStandaardSluittxtRglnr());
  	   // The boolean from executeQuery is ignored; the rows are fetched through getResultSet
  	   // instead.
  	   prep.executeQuery();
  	   rs = prep.getResultSet();
  	   if (rs.next() == false) {
  		 rs.close();
  		 throw new nl.quarara.jsql.exception.FinderException("Key not found");
  	   }

   } catch (SQLException e) {
     if (!(e instanceof JSQLException)) { Log.error(e.getMessage()); }
     throw e;
   } finally {
     provider.returnConnection(dbc);
   }
  	return rs;
  }



  /**
   * Builds the cache key from the fixed prefix, the database id, the code and the line number,
   * each separated by "|". Returns null when no cache is configured or nothing is stored under
   * that key.
   */
  public StandaardSluittekstRegel getCachedObjectByPrimaryKey(StandaardSluittekstRegelPK key) throws Exception {

    Cache cache = DBPersistenceManager.getCache();

    if (cache == null) {
      return null;
     }

    Object o = cache.get("1223665824_"+dbd.getDBId()
                                                                 + "|" + key.getStandaardSluittxtCode()
                                                                 + "|" + key.getStandaardSluittxtRglnr()
                                                                 );

    return (StandaardSluittekstRegel)o;
  }



  /**
   * Asks DBPersistenceManager for a provider for this manager's DBData on every call rather than
   * holding one.
   */
  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(this.dbd);
  }



  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }



  /**
   * setClause and whereClause are object-query text; they are joined with " WHERE " and translated
   * together, so "a=1" and "b=2" become the translation of "a=1 WHERE b=2" after "UPDATE
   * prefix+table SET ". The return value is the count of rows changed.
   */
  public int generalUpdate(String setClause, String whereClause) throws Exception {

    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc            = provider.getConnection();
    try {

      String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
                      + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
      return dbc.executeUpdate(update);

    } catch (SQLException e) {
      // Unlike the key-based methods, every SQLException is logged here before it is rethrown.
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }



  /**
   * Translates whereClause into column terms, deletes the matching rows and returns how many were
   * removed.
   */
  public int generalDelete(String whereClause) throws Exception {

    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc            = provider.getConnection();
    try {
      String delete =  "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
      return dbc.executeUpdate(delete);

    } catch (SQLException e) {
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }



  /**
   * Temporarily limits the caller's query to one object and runs it in mode 0; the old limit is
   * restored in finally, so a passed-in Query is left as it was even when execute throws. A null
   * query is replaced by a fresh default one.
   */
  public StandaardSluittekstRegel getFirstObject(Query query) throws Exception {
      if (query == null) {
        query = QueryFactory.create();
      }

      int prevMax = query.getMaxObjects();
      query.setMaxObjects(1);
      try {
          return  (StandaardSluittekstRegel)((QueryImplementation)query).execute(this,(short) 0);
      } catch (Exception e) {
          throw e;
      } finally {
          query.setMaxObjects(prevMax);
      }
  }


  /**
   * A null query is replaced by QueryFactory.create(this, null, null, 1000). Mode -1 asks execute
   * for a Collection, matching the cast.
   */
  public Collection getCollection(Query query) throws Exception {
  		Object o = (Object)query;
  		if (query == null)
  			o = QueryFactory.create(this,null,null,1000);
  		QueryImplementation queryImpl = (QueryImplementation)o;
  		return (Collection) queryImpl.execute(this,(short) -1);

  }



  /**
   * Same fallback as getCollection; mode -2 returns a ListIterator.
   */
  public ListIterator getListIterator(Query query) throws Exception {
  		Object o = (Object)query;
  		if (query == null)
  			o = QueryFactory.create(this,null,null,1000);
  		QueryImplementation queryImpl = (QueryImplementation)o;
  		return (ListIterator)((QueryImplementation)queryImpl).execute(this,(short) -2);

  }



  /**
   * Mode -3 returns a whole DOM Document.
   */
  public Document getDocument(Query query) throws Exception {

          Object o = (Object)query;
  		if (query == null)
  			o = QueryFactory.create(this,null,null,1000);
  		QueryImplementation queryImpl = (QueryImplementation)o;
  		return (Document) queryImpl.execute(this,(short) -3);
  }



  /**
   * Mode -4 returns a DocumentFragment.
   */
  public DocumentFragment getDocumentFragment(Query query) throws Exception {

          Object o = (Object)query;
  		if (query == null)
  			o = QueryFactory.create(this,null,null,1000);
  		QueryImplementation queryImpl = (QueryImplementation)o;
  		return (DocumentFragment) queryImpl.execute(this,(short) -4);
  }



  /**
   * Mode -5 returns a list with one DocumentFragment per row.
   */
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
      Object o = (Object)query;
      if (query == null)
        o = QueryFactory.create(this,null,null,1000);
      QueryImplementation queryImpl = (QueryImplementation)o;
      return (ArrayList) queryImpl.execute(this,(short) -5);
  }



  /**
   * Reads from the current position to the end; each row goes through getBusinessObject, so
   * objects already cached are reused rather than rebuilt.
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
    ArrayListImpl impl = new ArrayListImpl();

    while(rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    return impl;
  }



  /**
   * Creates a new document whose root element is "data" and appends one "standaardsluittekstregel"
   * element per row under it.
   */
  protected Document getDocument(ResultSet resultSet) throws Exception {

     Document        document          = domImplementation.createDocument("","data",null);
     Element         root              = document.getDocumentElement();
     collectResultElements(resultSet,root,getConnectionProvider());
     return document;
  }



  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {

     // The document only supplies an owner for the fragment; the fragment itself is never attached
     // to it.
     Document         document          = domImplementation.createDocument("","data",null);
     DocumentFragment documentFragment  = document.createDocumentFragment();
     collectResultElements(resultSet,documentFragment, getConnectionProvider());
     return documentFragment;
  }



  /**
   * All fragments share one owner document, and each holds a single "standaardsluittekstregel"
   * element for one row.
   */
  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {

     ConnectionProvider provider        = getConnectionProvider();
     Document         document          = domImplementation.createDocument("","data",null);
     ArrayListImpl    impl              = new ArrayListImpl();

     while(resultSet.next()) {

       DocumentFragment documentFragment  = document.createDocumentFragment();
       Node rec                           = documentFragment.appendChild(document.createElement("standaardsluittekstregel"));
       addBOFieldsToElement(resultSet, rec, provider);
       impl.add(documentFragment);
    }
    return impl;

  }



  protected ListIterator getListIterator(ResultSet rs) throws Exception {
    ListIteratorImpl impl = new ListIteratorImpl();

    while(rs.next()) {
      impl.add(getBusinessObject(rs));
    }
    // The pointer is set back to 0 after all rows are added, so the iterator is handed out at its
    // start.
    impl.pointer=0;
    return impl;
  }



  /**
   * Checks the cache by the row's key values before building anything. The key parts come from
   * rs.getObject, so their string form must match the key values used in
   * getCachedObjectByPrimaryKey. A new object is passed through DBPersistenceManager.cache, and
   * whatever that returns is handed back.
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception {
     Cache cache = DBPersistenceManager.getCache();

     if (cache != null) {
       ConnectionProvider provider = getConnectionProvider();
       // This key must be built exactly as in getCachedObjectByPrimaryKey: prefix, database id,
       // code, then line number, each after a "|". Code "AB" with line 12 and code "AB1" with
       // line 2 give "...AB|12" and "...AB1|2", so the two lookups keep apart.
       Object o = cache.get("1223665824_"+dbd.getDBId()
                                                                  + "|" +rs.getObject(pmd.getFieldName("standaardSluittxtCode",provider))
                                                                  + "|" +rs.getObject(pmd.getFieldName("standaardSluittxtRglnr",provider))
                                                                  );
        if (o != null) {
          return o;
        }
     }

     return DBPersistenceManager.cache(createBusinessObject(rs));
  }



  /**
   * Builds the object from the current row for this manager's database, without looking at the
   * cache.
   */
  private Object createBusinessObject(ResultSet rs) throws Exception {
    StandaardSluittekstRegel_Impl impl = new StandaardSluittekstRegel_Impl(this.dbd,rs);
    return impl;
  }



  /**
   * Works for both an element and a fragment as root, because the owner document used to create
   * child elements is taken from root itself.
   */
  private void collectResultElements(ResultSet rs,Node root, ConnectionProvider provider) throws Exception {
    Document doc = root.getOwnerDocument();

    while(rs.next()) {
        Node rec = root.appendChild(doc.createElement("standaardsluittekstregel"));
        addBOFieldsToElement(rs,rec,provider);
    }
  }



  /**
   * Static and public, so it can be called without a manager. A column is written only when it is
   * non-null and not blank after trimming. Text columns go in CDATA sections; the others are read
   * with getObject and written as plain text. For example, a text of "  Hi " becomes Hi in CDATA,
   * a line number of 0 is kept as "0", and a null date adds no element.
   */
  public static void addBOFieldsToElement(ResultSet rs,Node rec, ConnectionProvider provider) throws Exception {
    provider.getDBMapping();

    Document doc = rec.getOwnerDocument();
    Object o        = null;
    String s        = null;

    if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker",provider))) != null && (s=s.trim()).length()>0) {
      rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
    }
    if ((o = rs.getObject(pmd.getFieldName("tim_Datum",provider))) != null && (s = String.valueOf(o).trim()).length()>0) {
      rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
    }
    if ((o = rs.getObject(pmd.getFieldName("tim_Tijd",provider))) != null && (s = String.valueOf(o).trim()).length()>0) {
      rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
    }
    if ((s = rs.getString(pmd.getFieldName("standaardSluittxtTekst",provider))) != null && (s=s.trim()).length()>0) {
      rec.appendChild(doc.createElement("standaardsluittxttekst")).appendChild(doc.createCDATASection(s));
    }
    if ((s = rs.getString(pmd.getFieldName("tim_Werkstation",provider))) != null && (s=s.trim()).length()>0) {
      rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
    }
    if ((o = rs.getObject(pmd.getFieldName("standaardSluittxtRglnr",provider))) != null && (s = String.valueOf(o).trim()).length()>0) {
      rec.appendChild(doc.createElement("standaardsluittxtrglnr")).appendChild(doc.createTextNode(s));
    }
    if ((s = rs.getString(pmd.getFieldName("standaardSluittxtCode",provider))) != null && (s=s.trim()).length() > 0) {
      rec.appendChild(doc.createElement("standaardsluittxtcode")).appendChild(doc.createCDATASection(s));
    }
  }



  /**
   * Returns a new query bound to this manager, for callers that build their own conditions.
   */
  public ExecutableQuery getExecutableQuery() {
    return QueryFactory.create(this);
  }



  /**
   * Key attribute names in the same order as the primary key's parts: code first, then line
   * number.
   */
  final static String keys[] =    { "standaardSluittxtCode", "standaardSluittxtRglnr" };
  public String[] getKeyNames() { return keys; }



  /**
   * Metadata for the seven persistent fields: the five plain fields first, then the two key
   * fields. getAttribute searches this array by name.
   */
  static final AttributeMeta attributes[] = {
    // persistent parameters

    new FieldMetaImpl("timGebruiker","timGebruiker","timGebruiker-short","timGebruiker-long","text",String.class		,10,0,null,"false","false","false","mixed",false,false,null,null), // simple
    new FieldMetaImpl("timDatum","timDatum","timDatum-short","timDatum-long","number",int.class		,7,0,null,"false","false","false","mixed",false,false,null,null), // simple
    new FieldMetaImpl("timTijd","timTijd","timTijd-short","timTijd-long","number",int.class		,6,0,null,"false","false","false","mixed",false,false,null,null), // simple
    new FieldMetaImpl("standaardSluittxtTekst","standaardSluittxtTekst","standaardSluittxtTekst-short","standaardSluittxtTekst-long","text",String.class		,72,0,null,"false","false","false","mixed",false,false,null,null), // simple
    new FieldMetaImpl("timWerkstation","timWerkstation","timWerkstation-short","timWerkstation-long","text",String.class		,10,0,null,"false","false","false","mixed",false,false,null,null), // simple
    // persistent key fields
    new FieldMetaImpl("standaardSluittxtRglnr","standaardSluittxtRglnr","standaardSluittxtRglnr-short","standaardSluittxtRglnr-long","number",int.class		,5,0,null,"false","false","false","mixed",false,false,null,null), // simple
    new FieldMetaImpl("standaardSluittxtCode","standaardSluittxtCode","standaardSluittxtCode-short","standaardSluittxtCode-long","text",String.class		,6,0,null,"false","false","","",false,false,null,null), // simple
  };
  public AttributeMeta[] getAttributes() { return attributes; }


  public Class getClassType() { return StandaardSluittekstRegel.class; }


  /**
   * The line number serves as both the name field and the description field.
   */
  public String getNameField() { return "standaardSluittxtRglnr"; }


  public String getDescriptionField() { return "standaardSluittxtRglnr"; }


  /**
   * Lookup keys for this entity's display texts in their long, short and description forms.
   */
  public String getTextKey() { return "standaard-sluittekst-regel"; }


  public String getTextKeyShort() { return "standaard-sluittekst-regel-short"; }


  public String getTextKeyDescription() { return "standaard-sluittekst-regel-description"; }


  /**
   * Linear search by exact name where the first match wins; a null name or no match returns null.
   */
  public AttributeMeta getAttribute(String name) {
    if (attributes == null || name == null) return null;
    for (int i = 0;i < attributes.length; ++i) {
      if (name.equals(attributes[i].getName())) return attributes[i];
    }
    return null;
  }

}
