/*
 * Stores and reads financial batch rows: one manager per DBData is kept in a static table, and it
 * creates, finds and deletes rows through prepared statements cached on the connection under
 * string keys. Lookups by primary key check the shared DBPersistenceManager cache first, under a
 * key made of a fixed type prefix, the DBData id and the key value. Rows that are read become
 * FinancialBatch_Impl objects, which are added to that cache. Each public query method hands its
 * Query to QueryImplementation.execute with its own short mode code and casts the result to a
 * collection, iterator, DOM document or fragments. Static attribute metadata describes the fields
 * to generic code.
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
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchDataBean;
import nl.quarara.matching.db.FinancialBatchManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FinancialBatchManager_Impl extends BusinessObjectManager implements FinancialBatchManager {

	private final static String APPLICATION = "mm";
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	private static PersistenceMetaData pmd = PersistenceMetaDataFinancialBatch.getInstance();
	/**
	 * Holds the manager for each DBData, found through DBData's equals and hashCode, so equal
	 * DBData values share one manager and its cache keys.
	 */
	private static Hashtable instances	= new Hashtable();

	private DBData dbd;

	/**
	 * Private, so managers are obtained only through getInstance, which keeps one per DBData.
	 */
	private FinancialBatchManager_Impl( DBData dbData ) {
		dbd = dbData;
	}

  /**
   * Uses the default DBData registered for the application name "mm".
   */
  public static FinancialBatchManager getInstance(){
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Rejects a null DBData. Otherwise it returns the registered manager, or builds and registers
	 * one so later calls with an equal DBData get the same instance.
	 */
	public static FinancialBatchManager getInstance(DBData dbd){
    if (dbd == null) {
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    }
    FinancialBatchManager_Impl inst = (FinancialBatchManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new FinancialBatchManager_Impl(dbd);
			instances.put (dbd,inst);
		}
		return inst;
	}

  public DBData getDBData() {
		return dbd;
	}

  @Override
  public FinancialBatch create(FinancialBatchDataBean bean) throws Exception  {
		// Builds the object from the bean and calls assureStorage on it before returning it, so
		// the caller gets the object after that step has run.
		FinancialBatch_Impl impl = new FinancialBatch_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

  @Override
  public FinancialBatch create(long _id) throws Exception
	{
		FinancialBatch_Impl obj = new FinancialBatch_Impl( dbd, _id);
		obj.assureStorage();
		return obj;
	}

	private Long getPK( ResultSet rs) throws Exception
	{
		// getDBMapping is called before metadata lookups in every database method here, so column
		// and table names are resolved against the provider's mapping.
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();


		// The column name comes from the metadata for the logical field "Id", so the same code
		// works with whatever column name the provider maps it to.
		Long inst =  new Long(rs.getLong( pmd.getFieldName("Id",provider)));

		return inst;
	}

  @Override
  public FinancialBatch findOrCreate( long _id) throws Exception {
		FinancialBatch obj;
		try {
			// A missing row makes getResultSet throw FinderException, and that exception is the
			// only one that leads to creating a new object with the same id.
			obj = findByPrimaryKey( _id);
		} catch( FinderException e) {
			obj = create( _id);
		}
		return obj;
	}

  @Override
  public void add(FinancialBatchDataBean inst) throws Exception {
    FinancialBatch_Impl impl = new FinancialBatch_Impl(dbd,inst);
    impl.assureStorage();
	}

	public void removeByPrimaryKey( Long _id) throws Exception {
		// Unboxes the key, so a null Long fails here with a NullPointerException before any
		// database work.
		removeByPrimaryKey( _id.longValue());
	}

  @Override
  public void removeByPrimaryKey(long _id) throws Exception {

		ConnectionProvider provider = getConnectionProvider();
		DBConnection dbc;
		provider.getDBMapping();

		// The cached object is fetched before the delete so it can be passed to
		// getConnectionForUpdate and then evicted once the row is gone.
		FinancialBatch cachedObject = getCachedObjectByPrimaryKey(_id);

		// Use AtomicDBTransaction if possible
		if( provider instanceof AtomicDBTransaction ) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
			dbc = provider.getConnection();
		}


		String pskey = "nl.quarara.matching.db.FinancialBatch.removeByPrimaryKey";
		try{

			// The statement is cached on the connection under pskey. If nothing is cached yet, the
			// two-argument call builds the DELETE from the prefix, table name and mapped Id
			// column.
			PreparedStatement prep = (PreparedStatement) dbc.getPreparedStatement(pskey);
			
				if (prep == null) {
					prep = dbc.getPreparedStatement( pskey
					                               , " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
						                                 " WHERE " + pmd.getFieldName("Id",provider) + "=?");
				}
				

			
			prep.setLong(1,_id);
			
			
			int x = prep.executeUpdate();

			// executeUpdate returns the number of deleted rows. Zero means no row had this key, so
			// it throws RemoveException and the cache is left unchanged.
			if( x == 0) {
	      throw new RemoveException("Key not found");
			} else {
				if( cachedObject != null) {
					DBPersistenceManager.removeFromCache( cachedObject);
				}
			}
		} catch( SQLException e) {
			// JSQLException is a SQLException subtype that is rethrown without logging here; other
			// SQLExceptions are logged first, and both are rethrown.
			if( !(e instanceof JSQLException) ){
  			Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on every path, including RemoveException
			// and SQL errors.
			provider.returnConnection(dbc);
		}
	}

  @Override
  public FinancialBatch findByPrimaryKey( Long _id) throws Exception {
		// A null key returns null rather than throwing, unlike removeByPrimaryKey(Long).
		if( _id == null) {
			return null;
		}

		return findByPrimaryKey( _id.longValue());
	}

  @Override
  public FinancialBatch findByPrimaryKey( long _id) throws Exception {
		FinancialBatch financialBatch;
		// Returns the cached instance when there is one, so repeated finds for the same key give
		// the same object without a query.
		financialBatch = getCachedObjectByPrimaryKey( _id);

		if( financialBatch != null) {
			return financialBatch;
		}
		ResultSet rs = null;
		try {
			rs = getResultSet( _id);
			// getResultSet has already moved to the first row, so getBusinessObject converts that
			// row. The result set is closed in finally, and a failure to close is only logged.
			return (FinancialBatch) getBusinessObject(rs);
    } finally {
			if( rs != null) {
				try {
					rs.close();
				} catch( Exception e) {
  			Log.error(e.getMessage());
				}
			}
		}
	}

	public ResultSet getResultSet( Long _id) throws Exception {
		if( _id == null) {
			return null;
		}

		return getResultSet( _id.longValue());
	}

	/**
	 * Runs SELECT * for one key and returns the ResultSet positioned on its first row. The
	 * connection is returned in finally while the ResultSet is still open, and the caller must
	 * close it. When no row exists, the set is closed and FinderException is thrown.
	 */
	public ResultSet getResultSet( long _id) throws Exception {

		ResultSet rs = null;
		String pskey = "nl.quarara.matching.db.FinancialBatch.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try{

			PreparedStatement prep = (PreparedStatement) dbc.getPreparedStatement(pskey);
			
				if (prep == null) {
					prep = dbc.getPreparedStatement(	pskey
																					, (  " SELECT * "
																						 + " FROM " + provider.getPrefix() + pmd.getTableName(provider)
																						 + " WHERE " + pmd.getFieldName("Id",provider) + "=?")
															);
				}
			
			prep.setLong( 1, _id);

			prep.executeQuery();
			// The ResultSet is taken from the statement with getResultSet; the value returned by
			// executeQuery is not used.
			rs = prep.getResultSet();
			if( !rs.next()) {
        rs.close();
        throw new FinderException("Key not found");
			}
		} catch( SQLException e) {
			if( !(e instanceof JSQLException) ){
  			Log.error(e.getMessage());
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}

	public FinancialBatch getCachedObjectByPrimaryKey( long _id) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		// Returns null when no cache is configured, so findByPrimaryKey then always queries the
		// database.
		if( cache == null) {
			return null;
		}

		// Cache key is the fixed type prefix, then the DBData id, "|" and the key; it must match
		// the key built in getBusinessObject or cached lookups miss.
		Object o = cache.get(new String("143594036_" + dbd.getDBId() + "|" + _id));
		// Example: if getDBId() yields 3, key 42 is looked up as "143594036_3|42". A cached object
		// of another type under that key would fail this cast.
		return (FinancialBatch) o;
	}


  public ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

	@Override
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}


	/**
	 * The caller's set and where clauses are joined with " WHERE " and translated together by
	 * QueryTranslator with this type's metadata, then appended after UPDATE <prefix+table> SET.
	 * Returns the number of rows updated.
	 */
	@Override
	public int generalUpdate(String setClause, String whereClause ) throws Exception {

		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			String update = ("UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
												+ QueryTranslator.translateObjectQuery((setClause + " WHERE " + whereClause),pmd, provider));
			return dbc.executeUpdate( update );
		} catch( SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Same pattern as generalUpdate, but only the where clause is translated. Returns the number
	 * of rows deleted.
	 */
	@Override
	public int generalDelete(String whereClause ) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			String delete = ("DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "
												+ QueryTranslator.translateObjectQuery( whereClause ,pmd, provider));
			return dbc.executeUpdate( delete );
		} catch( SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

  @Override
  public FinancialBatch getFirstObject(Query query) throws Exception {
		if( query == null) {
			query = QueryFactory.create();
		}

		int prevMax = query.getMaxObjects();
		query.setMaxObjects( 1);
		try {
			return (FinancialBatch)	((QueryImplementation)query).execute( this,(short) 0);
		} catch( Exception e) {
			throw e;
		} finally {
			query.setMaxObjects( prevMax);
		}
	}

  @Override
  public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null, null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query ;
		return (Collection)	 queryImpl.execute(this,(short) -1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null, null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query ;
		return (ListIterator)	 queryImpl.execute(this,(short) -2);
	}

  @Override
  public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null, null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query ;
		return (Document)	 queryImpl.execute(this,(short) -3);
	}

  @Override
  public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null, null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query ;
		return (DocumentFragment)	 queryImpl.execute(this,(short) -4);
	}

  @Override
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this,null, null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query ;
		return (ArrayList)	 queryImpl.execute(this,(short) -5);
	}

  /**
   * Reads from the current cursor position to the end. Each row goes through getBusinessObject, so
   * objects already in the cache are reused rather than rebuilt.
   */
  protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl= new ArrayListImpl();
		while( rs.next()) {
			impl.add( getBusinessObject( rs));
		}
		return (Collection)impl;
	}

  protected Document getDocument(ResultSet resultSet) throws Exception {
    // Each call makes a new document with root element "data", which gets one "financialbatch"
    // child per row.
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet, root,getConnectionProvider());
    return document;
  }

  protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    Document document = domImplementation.createDocument("", "data", null);
    // The fragment belongs to a new document but is not attached to it, so the caller receives
    // only the fragment.
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(resultSet, documentFragment,getConnectionProvider());
    return documentFragment;
  }

  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    Document document = domImplementation.createDocument("", "data", null);
    ArrayListImpl impl = new ArrayListImpl();
    // Produces one fragment per row, each holding one "financialbatch" element. All fragments
    // share the same owner document.
    while (resultSet.next()) {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec = documentFragment.appendChild(document.createElement("financialbatch"));
      addBOFieldsToElement(resultSet,rec,provider);
      impl.add(documentFragment);
    }
    return (ArrayList)impl;
  }

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl= new ListIteratorImpl();
		while( rs.next()) {
			impl.add( getBusinessObject( rs));
		}
		// The list is rewound after the adds, so iteration starts at the first object read.
		impl.pointer = 0; 	// Rewind
		return (ListIterator)impl;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if( cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			// The key uses the string form of the Id column's value. It must match the long used
			// in getCachedObjectByPrimaryKey; for example, a value whose string form is "42" finds
			// the object cached for key 42.
			Object o = cache.get(new String("143594036_" + dbd.getDBId() + "|" + rs.getObject( pmd.getFieldName("Id",provider))));
			if( o != null) {
				return o;
			}
		}

		// On a miss, the object is built from the current row, passed to
		// DBPersistenceManager.cache, and that call's return value is returned.
		return DBPersistenceManager.cache( createBusinessObject(rs));


	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new FinancialBatch_Impl(dbd, rs);
	}

  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception{
    // For a DocumentFragment root, getOwnerDocument gives the document that created it, so new
    // elements belong to the same document as root.
    Document doc = root.getOwnerDocument();
    while (rs.next()){
      Node rec = root.appendChild(doc.createElement("financialbatch"));
      addBOFieldsToElement(rs,rec,provider);
    }
  }

  /**
   * Appends one child element per column, named in lower case. A column is added only when its
   * value is non-null and not blank after trimming, so empty columns leave no element at all.
   * Description is written as CDATA, so markup characters in it are kept as they are; the other
   * columns become text nodes of their trimmed string form.
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception{

    provider.getDBMapping();
    Document doc = rec.getOwnerDocument();

    Object o = null;
    String s = null;
		if((o = rs.getObject(pmd.getFieldName("Id",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("id")).appendChild(doc.createTextNode(s));
	  }

	  if((s = rs.getString(pmd.getFieldName("Description",provider))) != null && (s = s.trim()).length() > 0) {
		  rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
	  }

		if((o = rs.getObject(pmd.getFieldName("State",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("state")).appendChild(doc.createTextNode(s));
	  }

		if((o = rs.getObject(pmd.getFieldName("MatchSourceId",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
	  }

		if((o = rs.getObject(pmd.getFieldName("BookYear",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("bookyear")).appendChild(doc.createTextNode(s));
	  }

		if((o = rs.getObject(pmd.getFieldName("BookPeriod",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("bookperiod")).appendChild(doc.createTextNode(s));
	  }

		if((o = rs.getObject(pmd.getFieldName("NrOfJournals",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
      rec.appendChild(doc.createElement("nrofjournals")).appendChild(doc.createTextNode(s));
	  }

  }

	@Override
  public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}


	/**
	 * The single key name "id" matches the first entry of attributes.
	 */
	static final String[] keys = {"id"};

	@Override
  public String[] getKeyNames() { return keys; }

	/**
	 * getAttribute searches this array by name. The names are camelCase, unlike the lower-case
	 * element names written by addBOFieldsToElement.
	 */
	static final AttributeMeta[] attributes = {
		new FieldMetaImpl("id","Label.id","Label.id-short","Label.id-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("description","Label.description","Label.description-short","Label.description-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("state","Label.state","Label.state-short","Label.state-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("matchSourceId","Label.match-source-id","Label.match-source-id-short","Label.match-source-id-description","number",int.class,3,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("bookYear","Label.book-year","Label.book-year-short","Label.book-year-description","number",int.class,4,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("bookPeriod","Label.book-period","Label.book-period-short","Label.book-period-description","number",int.class,2,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("nrOfJournals","Label.nr-of-journals","Label.nr-of-journals-short","Label.nr-of-journals-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null)
	};

  public AttributeMeta[] getAttributes() {
		return attributes;
	}

  public Class getClassType() {
		return FinancialBatch.class;
	}

  /**
   * Both the name and the description field are "id", so the key value is shown for both.
   */
  public String getNameField() {
		return "id";
	}

  public String getDescriptionField() {
		return "id";
	}

  public String getTextKey() {
		return "Label.financial-batch";
	}

  public String getTextKeyShort() {
		return "Label.financial-batch-short";
	}

  public String getTextKeyDescription() {
		return "Label.financial-batch-description";
	}

  /**
   * Linear search using exact, case-sensitive String.equals: "bookYear" matches, but "bookyear"
   * returns null. A null name also returns null.
   */
  public AttributeMeta getAttribute(String name) {
		if (attributes != null && name != null) {
			for (int i = 0; i < attributes.length; i++) {
				if (name.equals(attributes[i].getName())) {
					return attributes[i];
				}
			}
			return null;
		}
		return null;

	}

}
