/*
 * Maps OmschrijvingBoeking records to one database table. It creates, finds and removes them by
 * key, runs bulk updates and deletes, and turns query result sets into business objects, lists,
 * iterators or DOM XML. One manager exists per DBData, held in a static table. Each database call
 * asks DBPersistenceManager for that DBData's ConnectionProvider, builds SQL from the table and
 * column names in the shared metadata, and gives the connection back in a finally block. Key
 * lookups try the persistence cache first, and objects built from rows go through
 * DBPersistenceManager.cache, so a row that is already cached comes back as the same instance.
 */
package nl.braravel.fak.algemeen.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.algemeen.db.OmschrijvingBoeking;
import nl.braravel.fak.algemeen.db.OmschrijvingBoekingDataBean;
import nl.braravel.fak.algemeen.db.OmschrijvingBoekingManager;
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
* <br>OmschrijvingBoeking manager implementation
 */
@SuppressWarnings({"all","static-access"})
public class OmschrijvingBoekingManager_Impl extends BusinessObjectManager implements OmschrijvingBoekingManager {
	// Application name the no-argument getInstance uses to pick the default DBData.
	private static final String APPLICATION = "algemeen";
	// Creates the DOM documents that own every element and fragment produced by the XML result
	// methods.
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	// Shared by all managers and by the static addBOFieldsToElement; it maps attribute names to
	// the table and column names for a given provider.
	private static PersistenceMetaData pmd = PersistenceMetaDataOmschrijvingBoeking.getInstance();
	// One manager per DBData, keyed by DBData itself, so reuse depends on DBData's equals and
	// hashCode.
	private static Hashtable instances = new Hashtable ();
	// Fixed for the manager's lifetime; it selects the connection provider and its DB id is part
	// of every cache key built here.
	private DBData dbd;

	// Private, so instances can only be obtained through getInstance.
	private OmschrijvingBoekingManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	public static OmschrijvingBoekingManager getInstance() {
		return getInstance(DBData.getDefaultDBData( APPLICATION ));
	}

	// A null DBData throws IllegalArgumentException. The first call for a DBData creates and
	// stores a manager, and later calls return that same instance.
	public static OmschrijvingBoekingManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		OmschrijvingBoekingManager_Impl inst = (OmschrijvingBoekingManager_Impl)instances.get(dbd);
		if (inst == null) {
			inst = new OmschrijvingBoekingManager_Impl(dbd);
			instances.put(dbd,inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return this.dbd;
	}

	// The new object is returned only after assureStorage completes; if that throws, the exception
	// propagates and nothing is returned.
	public OmschrijvingBoeking create(OmschrijvingBoekingDataBean bean) throws Exception {
		OmschrijvingBoeking_Impl impl = new OmschrijvingBoeking_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	public OmschrijvingBoeking create(String _volgnummerOmschrijving) throws Exception {
		OmschrijvingBoeking_Impl obj = new OmschrijvingBoeking_Impl(dbd, _volgnummerOmschrijving);
		obj.assureStorage();
		return obj;
	}

	// Reads the key column of the current row, using the column name the metadata gives for this
	// provider.
	private String getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// getDBMapping is called before the metadata name lookups, as it is in every method here
		// that asks pmd for names.
		provider.getDBMapping();
		String inst = rs.getString(pmd.getFieldName("VolgnummerOmschrijving",provider));
		return inst;
	}

	// A FinderException from findByPrimaryKey, which getResultSet throws when no row matches,
	// leads to a create with the same key. Any other exception propagates.
	public OmschrijvingBoeking findOrCreate(String _volgnummerOmschrijving) throws Exception {
		OmschrijvingBoeking obj;
		try {
			obj = findByPrimaryKey(_volgnummerOmschrijving);
		} catch (nl.quarara.jsql.exception.FinderException e) {
			obj = create(_volgnummerOmschrijving);
		}
		return obj;
	}

	// Same steps as create(bean), but the resulting object is not returned.
	public void add(OmschrijvingBoekingDataBean inst) throws Exception {
		OmschrijvingBoeking_Impl impl = new OmschrijvingBoeking_Impl(dbd, inst);
		impl.assureStorage();
	}

	// The cached object is looked up before the delete so that an AtomicDBTransaction can hand out
	// a connection tied to that object. Zero deleted rows throws RemoveException and leaves the
	// cache as it was. SQLExceptions that are not JSQLExceptions are logged, and every
	// SQLException is rethrown. The connection is returned on every path.
	public void removeByPrimaryKey(String _volgnummerOmschrijving) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		OmschrijvingBoeking cachedObject = getCachedObjectByPrimaryKey(_volgnummerOmschrijving);
		DBConnection dbc;
		if ( provider instanceof AtomicDBTransaction ) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// Prepared statements are cached per connection under this key. The SQL is built only the
		// first time, when the lookup returns null, and reused after that.
		String pskey = "nl.braravel.fak.algemeen.db.OmschrijvingBoeking.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement( pskey );
			if ( prep == null ) {
				prep = dbc.getPreparedStatement( pskey, " DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+pmd.getFieldName("VolgnummerOmschrijving",provider)+"=?" );
			}
			prep.setString( 1, _volgnummerOmschrijving );
			int x = prep.executeUpdate();
			if ( x == 0 )
				throw new RemoveException( "Key not found");
			// The entry is evicted only after a successful delete, so a later findByPrimaryKey
			// cannot return the removed object from the cache.
			if ( cachedObject != null ) {
				DBPersistenceManager.removeFromCache( cachedObject );
			}
		} catch (SQLException ex) {
				if ( !(ex instanceof JSQLException)) {
					Log.error(ex.getMessage());
				}
				throw ex;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// A cache hit returns without touching the database. On a miss, getResultSet returns a result
	// set already on the matching row, and getBusinessObject builds or reuses the object. The
	// result set is closed in finally, and a failure to close is logged, not thrown.
	public OmschrijvingBoeking findByPrimaryKey(String _volgnummerOmschrijving) throws Exception {
		OmschrijvingBoeking omschrijvingBoeking = getCachedObjectByPrimaryKey(_volgnummerOmschrijving);
		if (omschrijvingBoeking != null) {
			return omschrijvingBoeking;
		} else {
			// nu kan het datastore deel worden uitgevoerd
			ResultSet rs = null;
			try {
				rs = getResultSet(_volgnummerOmschrijving);
				return (OmschrijvingBoeking)getBusinessObject(rs);
			} finally {
				if (rs != null) {
					try { rs.close(); } catch (Exception e) { Log.error(e.getMessage()); }
				}
			}
		}
	}

	// Returns the result set already advanced to the first matching row, and the caller must close
	// it. When no row matches, the set is closed here and FinderException is thrown. The
	// connection is returned before the result set is handed back.
	public ResultSet getResultSet(String _volgnummerOmschrijving) throws Exception {
		ResultSet rs = null;
		// The appended (1) makes the statement key end in "findByPrimaryKey1".
		String pskey = "nl.braravel.fak.algemeen.db.OmschrijvingBoeking.findByPrimaryKey"+(1);
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement( pskey );
			if ( prep == null )
				prep = dbc.getPreparedStatement( pskey, " SELECT * "+" FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+pmd.getFieldName("VolgnummerOmschrijving",provider)+"=?" );
			prep.setString( 1, _volgnummerOmschrijving );
			prep.executeQuery();
			rs = prep.getResultSet();
			if ( !rs.next() ) {
				rs.close();
				throw new FinderException( "Key not found");
			}
		} catch (SQLException ex) {
			if ( !(ex instanceof JSQLException)) {
				Log.error(ex.getMessage());
			}
			throw ex;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}

	// Returns null when no cache is configured or nothing is cached under the key. The key joins
	// the constant, "_", the DB id, "|" and the key value; with DB id 3 and key "A" it is
	// "-1151141605_3|A". getBusinessObject reads the cache with the same format.
	public OmschrijvingBoeking getCachedObjectByPrimaryKey(String _volgnummerOmschrijving) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		Object o = cache.get((new String(-1151141605+"_"+dbd.getDBId()+ "|" +_volgnummerOmschrijving)));
		return (OmschrijvingBoeking)o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return this.pmd;
	}

	// setClause and whereClause are joined with " WHERE ", and the combined text is translated as
	// a whole. For example, "omschrijving='x'" and "volgnummerOmschrijving='1'" give
	// "omschrijving='x' WHERE volgnummerOmschrijving='1'" before translation. The affected row
	// count is returned. No cache entry is touched here.
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String update = "UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+ QueryTranslator.translateObjectQuery( setClause+" WHERE "+whereClause, pmd, provider );
			return dbc.executeUpdate( update );
		} catch (SQLException ex) {
			Log.error(ex.getMessage());
			throw ex;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// Only the where clause goes through QueryTranslator, and the number of deleted rows is
	// returned. No cache entry is touched here.
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String delete = "DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+ QueryTranslator.translateObjectQuery( whereClause, pmd, provider );
			return dbc.executeUpdate( delete );
		} catch (SQLException ex) {
			Log.error(ex.getMessage());
			throw ex;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// A null query becomes QueryFactory.create(). The limit is set to 1 only for this call and the
	// caller's previous maxObjects is restored in finally, even on failure, so the passed query is
	// unchanged afterwards.
	public OmschrijvingBoeking getFirstObject(Query query) throws Exception {
		if (query == null ) {
			query = QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (OmschrijvingBoeking) ((QueryImplementation)query).execute(this,(short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	// A null query becomes a default query built with this manager and 1000 as its last argument.
	// Mode -1 is passed to execute and the result is cast to Collection.
	public java.util.Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (java.util.Collection)queryImpl.execute(this,(short) -1);
	}

	// Same default as getCollection, but mode -2 is passed and the result is cast to ListIterator.
	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator)queryImpl.execute(this,(short) -2);
	}		
	
 // Mode -3 is passed and the result is cast to a DOM Document.
 public Document getDocument(Query query) throws Exception {
  if ( query == null )
   query = QueryFactory.create(this, null, null, 1000);
  QueryImplementation queryImpl = (QueryImplementation)query;
  return (Document)queryImpl.execute(this, (short) -3);
 }

 // Mode -4 is passed and the result is cast to a DocumentFragment.
 public DocumentFragment getDocumentFragment(Query query) throws Exception {
  if ( query == null )
   query = QueryFactory.create(this, null, null, 1000);
  QueryImplementation queryImpl = (QueryImplementation)query;
  return (DocumentFragment)queryImpl.execute(this, (short) -4);
 }

 // Mode -5 is passed and the result is cast to an ArrayList of fragments.
 public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
  if ( query == null )
   query = QueryFactory.create(this, null, null, 1000);
  QueryImplementation queryImpl = (QueryImplementation)query;
  return (ArrayList)queryImpl.execute(this, (short) -5);
 }

 // Reads from the current position to the end, and each row goes through getBusinessObject, so
 // cached instances are reused.
 protected java.util.Collection getCollection(ResultSet rs) throws Exception {
  ArrayListImpl impl = new ArrayListImpl();
  while(rs.next()) {
   impl.add(getBusinessObject(rs));
  }
  return (java.util.Collection)impl;
 }
 
 // The root element is "data", with one "omschrijvingboeking" child per row.
 protected Document getDocument(ResultSet resultSet) throws Exception {
  Document document = domImplementation.createDocument("","data",null);
  Element root = document.getDocumentElement();
  collectResultElements(resultSet,root,getConnectionProvider());
  return document;
 }

 // The fragment is owned by a new document with root "data" but is not attached to it; rows are
 // appended to the fragment.
 protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
  Document document = domImplementation.createDocument("","data",null);
  DocumentFragment documentFragment = document.createDocumentFragment();
  collectResultElements(resultSet,documentFragment,getConnectionProvider());
  return documentFragment;
 }

 // Each row gets its own fragment holding a single "omschrijvingboeking" element, and all
 // fragments share one owner document.
 protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
  ConnectionProvider provider = getConnectionProvider();
  Document document = domImplementation.createDocument("","data",null);
  ArrayListImpl impl = new ArrayListImpl();
  while(resultSet.next()) {
   DocumentFragment documentFragment = document.createDocumentFragment();
   Node rec = documentFragment.appendChild(document.createElement("omschrijvingboeking"));
   addBOFieldsToElement(resultSet,rec,provider);
   impl.add(documentFragment);
  }
  return (ArrayList)impl;
 }		

	// The pointer is set to 0 after all rows are added so iteration starts at the first object.
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while(rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0;
		return (ListIterator)impl;
	}
	 
	// With a cache, the key column of the current row forms the same cache key as
	// getCachedObjectByPrimaryKey, and a hit is returned as is. Otherwise a new object is built
	// from the row and what DBPersistenceManager.cache returns is the result.
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Object o;
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			o = cache.get((new String(-1151141605+"_"+dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("VolgnummerOmschrijving",provider)))));
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new OmschrijvingBoeking_Impl( dbd, rs );
	}

	// Appends one "omschrijvingboeking" element per remaining row to root, creating it in root's
	// owner document.
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while(rs.next()) {
			Node rec = root.appendChild(doc.createElement("omschrijvingboeking"));
			addBOFieldsToElement(rs,rec,provider);
		}
	}

	// Each of the six columns is read as a string and trimmed. Null or blank values produce no
	// element, and other values go into a lowercase element as CDATA; "  abc " becomes
	// omschrijving containing CDATA "abc". Elements always follow this fixed order.
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if ((s = rs.getString(pmd.getFieldName("OmschrijvingRegel",provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("omschrijvingregel")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("OmschrijvingKorting",provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("omschrijvingkorting")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("OmschrijvingBTW",provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("omschrijvingbtw")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("OmschrijvingDebiteur",provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("omschrijvingdebiteur")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("VolgnummerOmschrijving",provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("volgnummeromschrijving")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("Omschrijving",provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("omschrijving")).appendChild(doc.createCDATASection(s));
	}

	public ExecutableQuery getExecutableQuery() {
		return nl.quarara.jsql.QueryFactory.create(this);
	}


	// The single key attribute name, matching the column used in every WHERE clause here.
	final static String[] keys = new String[] {"volgnummerOmschrijving",};
	   public String[] getKeyNames() {
		return keys;
	}
  

		
	// Metadata for the six String attributes, in the same order as the XML elements; getAttribute
	// searches this array.
	final static AttributeMeta[] attributes = new AttributeMeta [] {
			new FieldMetaImpl("omschrijvingRegel", "omschrijvingRegel", "omschrijvingRegel-short", "omschrijvingRegel-long", "text", String.class, 30, 0, null, "false", "false",  "false", "mixed", false, false, null, null),
			new FieldMetaImpl("omschrijvingKorting", "omschrijvingKorting", "omschrijvingKorting-short", "omschrijvingKorting-long", "text", String.class, 30, 0, null, "false", "false",  "false", "mixed", false, false, null, null),
			new FieldMetaImpl("omschrijvingBTW", "omschrijvingBTW", "omschrijvingBTW-short", "omschrijvingBTW-long", "text", String.class, 30, 0, null, "false", "false",  "false", "mixed", false, false, null, null),
			new FieldMetaImpl("omschrijvingDebiteur", "omschrijvingDebiteur", "omschrijvingDebiteur-short", "omschrijvingDebiteur-long", "text", String.class, 30, 0, null, "false", "false",  "false", "mixed", false, false, null, null),
			new FieldMetaImpl("volgnummerOmschrijving", "volgnummerOmschrijving", "volgnummerOmschrijving-short", "volgnummerOmschrijving-long", "text", String.class, 1, 0, null, "false", "false",  "false", "mixed", false, false, null, null),
			new FieldMetaImpl("omschrijving", "omschrijving", "omschrijving-short", "omschrijving-long", "text", String.class, 30, 0, null, "false", "false",  "false", "mixed", false, false, null, null),
		};
	   public AttributeMeta[] getAttributes() {
		return attributes;
	}		

	   public  Class getClassType() {
		return OmschrijvingBoeking.class;
	}  
			   
	   // The key attribute also serves as the name field.
	   public  String getNameField() {
		   return "volgnummerOmschrijving";
	   }							   
							   
	   // The description field is the key attribute as well.
	   public   String getDescriptionField() {
		   return "volgnummerOmschrijving";
	   }		   
		
	   public   String getTextKey() {
		   return "omschrijving-boeking";
	   }

	   public   String getTextKeyShort() {
		   return "omschrijving-boeking-short";
	   }

	   public String getTextKeyDescription() {
		   return "omschrijving-boeking-description";
		}


	   // Linear search by exact, case-sensitive name. A null name or no match returns null, so
	   // "omschrijving" finds the sixth entry while "Omschrijving" returns null.
	   public AttributeMeta getAttribute(String name) {
		if (attributes == null || name == null) {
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
