/*
 * Persists KlantCategorie rows, keyed by the single string column kategorie, with one manager per
 * DBData held in a static table. Single-row lookups first check DBPersistenceManager's cache under
 * a key built from a fixed prefix, the database id and the kategorie value, and otherwise run a
 * prepared SELECT. Each row read becomes a KlantCategorie_Impl and is registered in that cache, so
 * later lookups share the instance. The Query-based getters pass a short code to
 * QueryImplementation.execute and cast the result to a collection, an iterator or DOM nodes. The
 * ResultSet overloads build those same shapes, with one "klantcategorie" element per row.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.KlantCategorie;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorieDataBean;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorieManager;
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

public class KlantCategorieManager_Impl extends BusinessObjectManager implements KlantCategorieManager  {

	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance().
	 */
	private static final String APPLICATION = "verzorgingsgebied";

	
	/**
	 * Shared by every instance to create the "data" documents that the XML result methods fill.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation() ;
	private static AttributeAccessor generalAccessor   = new AttributeAccessor() ;
	
	private static boolean verbose = Log.debug();

	/**
	 * Maps logical attribute names such as "kategorie" to the table and column names in effect for
	 * a given provider; every SQL string and column read here goes through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataKlantCategorie.getInstance();

	/**
	 * The database this manager is bound to; it chooses the connection provider and is part of
	 * every cache key.
	 */
	private DBData dbd;

	/**
	 * Private so that instances come only from getInstance, which keeps one manager per DBData.
	 */
	private KlantCategorieManager_Impl(DBData dbd)
  {
    this.dbd = dbd;
  }

  /**
   * Maps each DBData to its manager, so lookup depends on DBData's equals and hashCode.
   */
  private static Hashtable instances = new Hashtable();

	public static KlantCategorieManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

  /**
   * Returns the registered manager for dbd, creating and storing one on first use, so repeated
   * calls with an equal DBData give the same object. A null dbd throws IllegalArgumentException.
   */
  public static KlantCategorieManager getInstance(DBData dbd) {
		if (dbd != null) {
			KlantCategorieManager_Impl inst = (KlantCategorieManager_Impl) instances.get(dbd);
			if (inst == null) {
				inst = new KlantCategorieManager_Impl(dbd);
				instances.put(dbd, inst);
			}
			return (KlantCategorieManager) inst;
		} else {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
  }

  public DBData getDBData() {
    return dbd;
  }

	/**
	 * Wraps the bean in a new KlantCategorie_Impl for this database and calls assureStorage on it
	 * before handing it back.
	 */
	public KlantCategorie create(KlantCategorieDataBean bean) throws Exception {
		KlantCategorie_Impl impl = new KlantCategorie_Impl(dbd,bean);
		impl.assureStorage();
		return impl;
	}

	public KlantCategorie create(String _kategorie) throws Exception {
		KlantCategorie_Impl obj = new KlantCategorie_Impl(dbd,  _kategorie);
		obj.assureStorage();
		return obj;
	}
	/**
	 * Reads the kategorie value of the current row through the mapped column name; getDBMapping is
	 * called first, as in addBOFieldsToElement.
	 */
	private String getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		String inst = rs.getString( pmd.getFieldName("kategorie",provider));
		return inst;
	}

	/**
	 * Only a FinderException, which getResultSet throws when no row matches, leads to
	 * create(_kategorie); any other failure of the lookup propagates unchanged.
	 */
	public KlantCategorie findOrCreate(String _kategorie) throws Exception {
		KlantCategorie obj = null;
		try {
			obj = this.findByPrimaryKey(  _kategorie);
		} catch (FinderException e) {
			obj = this.create(  _kategorie);
		}
		return obj;
	}


	/**
	 * Same steps as create(bean) but returns nothing to the caller.
	 */
	public void add(KlantCategorieDataBean inst)throws Exception {
		KlantCategorie_Impl impl = new KlantCategorie_Impl(dbd,inst);
		impl.assureStorage();
	}


	/**
	 * Fetches the cached object before deleting for two reasons: an AtomicDBTransaction provider
	 * needs it to hand out its update connection, and it must be evicted once the row is gone.
	 * Without a cache entry, null is passed to getConnectionForUpdate.
	 */
	public void removeByPrimaryKey(String _kategorie) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		KlantCategorie cachedObject = (KlantCategorie)getCachedObjectByPrimaryKey(  _kategorie);
		DBConnection dbc = null;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
			dbc = provider.getConnection();
		}

		// The statement is cached on the connection under this key, so the DELETE text is built
		// only when the connection has none yet.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.KlantCategorie.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
				prep = dbc.getPreparedStatement(pskey," DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "

			+ pmd.getFieldName("kategorie",provider) + "=?");

			prep.setString(1,  _kategorie);

			int x = prep.executeUpdate() ;
			// A count of zero means no row had this key and raises RemoveException. The cache is
			// touched only after a delete that removed a row.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException instances are rethrown without logging; other SQL errors are logged
			// first and then rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// Runs on success and on every exception, so the connection always goes back to the
			// provider.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Returns the cached instance when one exists. Otherwise it reads the row that getResultSet
	 * has already positioned and turns it into a cached object, then closes the result set. Errors
	 * while closing are only logged, and a missing key surfaces as FinderException.
	 */
	public KlantCategorie findByPrimaryKey( String _kategorie ) throws Exception {
		KlantCategorie businessObject = null;
		businessObject = (KlantCategorie)getCachedObjectByPrimaryKey(  _kategorie);
		if (businessObject != null)
			return businessObject;

		ResultSet rs = null;
		try {
			rs = getResultSet( _kategorie);
			businessObject = (KlantCategorie)getBusinessObject(rs);
			return businessObject;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch(Exception e) {
					Log.error(e.getMessage());
				}
			}
		}
	}


	/**
	 * Returns a result set already advanced to the first matching row, so callers read it without
	 * calling next(). With no match the set is closed and FinderException is thrown. The caller
	 * must close a returned set.
	 */
	public ResultSet getResultSet( String _kategorie) throws Exception {
		ResultSet rs = null ;
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.KlantCategorie.findByPrimaryKey1";
		Object inst = null;

		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
					prep = dbc.getPreparedStatement(pskey," SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "
					+ pmd.getFieldName("kategorie",provider) + "=?");
			}

			prep.setString(1,  _kategorie);
			// The return value is not used; the rows are taken from getResultSet() on the next
			// line.
			prep.executeQuery();

			rs = prep.getResultSet();
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}

		} catch (SQLException e) {
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	return rs;
	}
	/**
	 * Builds the same key format that getBusinessObject uses, for example "1050091890_" + 3 + "|"
	 * + "AB" gives "1050091890_3|AB" when getDBId() yields 3. Returns null when no cache is
	 * configured or nothing is stored under that key.
	 */
	public KlantCategorie getCachedObjectByPrimaryKey(  String _kategorie ) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null)
			return null;
		
		Object o = cache.get(new String() + "1050091890_" + dbd.getDBId() + "|" + _kategorie);
		return (KlantCategorie)o;
	}

  public ConnectionProvider getConnectionProvider() throws Exception {
    return (ConnectionProvider)DBPersistenceManager.getConnectionProvider(dbd);
  }

	public PersistenceMetaData getPersistenceMetaData() {
		return this.pmd;
	}
	
	/**
	 * The set and where clauses are joined with " WHERE " and translated together, so attribute
	 * names in both are mapped to columns through pmd. Returns the number of rows updated.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
			              + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,pmd,provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * Translates only the where clause and returns the number of rows deleted.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "
	  		            + QueryTranslator.translateObjectQuery(whereClause,pmd,provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	

	/**
	 * A null query is replaced by a fresh default one. The limit is forced to 1 for this call and
	 * restored in finally, so the caller's query keeps its own limit even when execution fails.
	 */
	public KlantCategorie getFirstObject(Query q) throws Exception {
		if (q == null)
			q = QueryFactory.create();

		int prevMax = q.getMaxObjects();
		q.setMaxObjects(1);
    	try {
			return (KlantCategorie)((QueryImplementation)q).execute(this,(short)0);
		} catch (Exception e) {
			throw e;
		} finally {
			q.setMaxObjects(prevMax);
		}
	}

	/**
	 * A null query is replaced by QueryFactory.create(this,null,null,1000). Code -1 asks execute
	 * for the result that is cast to a Collection; the getters below use -2 to -5 in the same way.
	 */
	public Collection getCollection(Query q) throws Exception {
		if (q == null)
			q = QueryFactory.create(this,null,null, 1000);
		return (Collection)((QueryImplementation)q).execute(this,(short)-1);
	}

	public ListIterator getListIterator(Query q) throws Exception {
		if (q == null)
			q = QueryFactory.create(this,null,null, 1000);
		return (ListIterator)((QueryImplementation)q).execute(this,(short)-2);
	}

	public Document getDocument(Query q) throws Exception {
		if (q == null)
			q = QueryFactory.create(this,null,null, 1000);
		return (Document)((QueryImplementation)q).execute(this,(short)-3);
	}

	public DocumentFragment getDocumentFragment(Query q) throws Exception {
		if (q == null)
			q = QueryFactory.create(this,null,null, 1000);
		return (DocumentFragment)((QueryImplementation)q).execute(this,(short)-4);
	}

	public ArrayList getDocumentFragmentArrayList(Query q) throws Exception {
		if (q == null)
			q = QueryFactory.create(this,null,null, 1000);
		return (ArrayList)((QueryImplementation)q).execute(this,(short)-5);
	}

	/**
	 * Reads every remaining row, going through getBusinessObject so already cached instances are
	 * reused rather than duplicated.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayList result = new ArrayListImpl();
		while (rs.next())
			result.add(getBusinessObject(rs));
		return result;
	}

	/**
	 * Produces a document whose "data" root holds one "klantcategorie" element per remaining row.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("","data" , null);
		Element root = document.getDocumentElement();

		collectResultElements(resultSet,root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("","data" , null);
		DocumentFragment documentFragment = document.createDocumentFragment();

		collectResultElements(resultSet,documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Each row gets its own fragment, all created by one shared document, so the list holds one
	 * entry per row in result order.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("","data" , null);
		ArrayList result = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = (Element)documentFragment.appendChild(document.createElement("klantcategorie"));
			addBOFieldsToElement(resultSet,rec, provider);
			result.add(documentFragment);
		}
		return result;
	}
	
	/**
	 * ListIterator.add moves the cursor past each inserted element, so the pointer is reset to 0
	 * to start iteration at the first row.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIterator result = new ListIteratorImpl();
		while (rs.next())
			result.add(getBusinessObject(rs));
		((ListIteratorImpl)result).pointer = 0;
		return result;
	}

	/**
	 * Looks up the current row's kategorie through the same key format as
	 * getCachedObjectByPrimaryKey, so both paths share instances. On a miss, the object built from
	 * the row is passed to DBPersistenceManager.cache and that call's return value is handed back.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			Object o = cache.get(new String() + "1050091890_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("kategorie",provider)));
			if (o != null)
				return o;
		}
		return (Object)DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new KlantCategorie_Impl(dbd,rs);
	}

	/**
	 * Appends one "klantcategorie" child to root for each remaining row, using root's owner
	 * document to create the nodes.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = (Element)root.appendChild(doc.createElement("klantcategorie"));
			addBOFieldsToElement(rs,rec, provider);
		}
	}

	/**
	 * Each column is read through its mapped name and trimmed, and null or blank values add no
	 * element. Strings go into CDATA sections, while tim_Datum and tim_Tijd are read with
	 * getObject and written as text via String.valueOf. For example, kategorie "  AB " becomes
	 * <kategorie> holding CDATA "AB", and a tim_Gebruiker of "   " adds nothing.
	 */
	public static void addBOFieldsToElement(java.sql.ResultSet rs, Node rec, ConnectionProvider provider ) throws Exception {
		provider.getDBMapping(); // just to assure that the DBMapping is loaded
		Document doc = rec.getOwnerDocument();
		Object o = null; String s = null;
		
		if ((s = rs.getString(pmd.getFieldName("kat_ToerekeningRel_kort",provider))) != null && (s=s.trim()).length() > 0)
			rec.appendChild(doc.createElement("kat_toerekeningrel_kort")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("periodegroepCode",provider))) != null && (s=s.trim()).length() > 0)
			rec.appendChild(doc.createElement("periodegroepcode")).appendChild(doc.createCDATASection(s));
		if ((o = rs.getObject(pmd.getFieldName("tim_Datum",provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
			rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
		if ((s = rs.getString(pmd.getFieldName("kat_ToerekeningKred_bep",provider))) != null && (s=s.trim()).length() > 0)
			rec.appendChild(doc.createElement("kat_toerekeningkred_bep")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker",provider))) != null && (s=s.trim()).length() > 0)
			rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("kat_VerzamelenJ_n",provider))) != null && (s=s.trim()).length() > 0)
			rec.appendChild(doc.createElement("kat_verzamelenj_n")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("kategorie",provider))) != null && (s=s.trim()).length() > 0)
			rec.appendChild(doc.createElement("kategorie")).appendChild(doc.createCDATASection(s));
		if ((o = rs.getObject(pmd.getFieldName("tim_Tijd",provider))) != null && (s=String.valueOf(o).trim()).length() > 0)
			rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
		if ((s = rs.getString(pmd.getFieldName("tim_Werkstation",provider))) != null && (s=s.trim()).length() > 0)
			rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
	}

  public ExecutableQuery getExecutableQuery()
  {
    return QueryFactory.create(this);
  }


	/**
	 * The only key attribute; it matches the column used in every WHERE clause and cache key
	 * above.
	 */
	final static String[] keys = {"kategorie", };

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Nine entries, one per field that addBOFieldsToElement writes. Their names are written
	 * without underscores, for example "timDatum" against the column key "tim_Datum".
	 */
	final static AttributeMeta[] attributes = {
		new FieldMetaImpl("katToerekeningRelKort","katToerekeningRelKort","katToerekeningRelKort-short","katToerekeningRelKort-long","text",String.class, 6,0,null,"false","false","false","mixed",false,false,(String)null,null),
		new FieldMetaImpl("periodegroepCode","periodegroepCode","periodegroepCode-short","periodegroepCode-long","text",String.class, 6,0,null,"false","false","false","mixed",false,false,(String)null,null),
		new FieldMetaImpl("timDatum","timDatum","timDatum-short","timDatum-long","number",int.class, 7,0,null,"false","false","false","mixed",false,false,(String)null,null),
		new FieldMetaImpl("katToerekeningKredBep","katToerekeningKredBep","katToerekeningKredBep-short","katToerekeningKredBep-long","text",String.class, 6,0,null,"false","false","false","mixed",false,false,(String)null,null),
		new FieldMetaImpl("timGebruiker","timGebruiker","timGebruiker-short","timGebruiker-long","text",String.class, 10,0,null,"false","false","false","mixed",false,false,(String)null,null),
		new FieldMetaImpl("katVerzamelenJN","katVerzamelenJN","katVerzamelenJN-short","katVerzamelenJN-long","text",String.class, 1,0,null,"false","false","false","mixed",false,false,(String)null,null),
		new FieldMetaImpl("kategorie","kategorie","kategorie-short","kategorie-long","text",String.class, 12,0,null,"false","false","false","mixed",false,false,(String)null,null),
		new FieldMetaImpl("timTijd","timTijd","timTijd-short","timTijd-long","number",int.class, 6,0,null,"false","false","false","mixed",false,false,(String)null,null),
		new FieldMetaImpl("timWerkstation","timWerkstation","timWerkstation-short","timWerkstation-long","text",String.class, 10,0,null,"false","false","false","mixed",false,false,(String)null,null),
	};
    
	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	/**
	 * Both the name and the description of a record are taken from its key attribute.
	 */
	public String getNameField() {
		return "kategorie";
	}

	public String getDescriptionField() {
		return "kategorie";
	}

	public String getTextKey() {
		return "klant-categorie";
	}

	public String getTextKeyShort() {
		return "klant-categorie-short";
	}

	public String getTextKeyDescription() {
		return "klant-categorie-description";
	} 
	public Class getClassType() {
		return nl.braravel.fak.verzorgingsgebied.db.KlantCategorie.class;
	}
	
	/**
	 * Scans the attributes in order and returns the first whose getName() equals name exactly, so
	 * "timDatum" matches but "tim_Datum" does not. A null name or no match yields null.
	 */
	public AttributeMeta getAttribute(String name)
	{
		if (attributes != null &&  name != null)
		{
			for (int i = 0; i < attributes.length; i++)
				if (name.equals(attributes[i].getName()))
					return attributes[i];
			return null;
		}
		else
			return null;
	}
	
}
