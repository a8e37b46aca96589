/*
 * Stores and loads Administratie records in a single table, with one manager per DBData kept in a
 * static map and reached through getInstance. Lookups by key check the shared DBPersistenceManager
 * cache first and fall back to a prepared SELECT, and every row turned into an object goes through
 * getBusinessObject, which either reuses the cached instance or caches the new one. Creation,
 * single deletes by key, and bulk UPDATE/DELETE through translated object-query clauses all borrow
 * a connection from the provider and return it in a finally block. Query results can be shaped as
 * an object, a Collection, a ListIterator, or DOM XML with one "administratie" element per row.
 * Static field metadata describes the same eighteen columns for generic callers.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Administratie;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieDataBean;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManager;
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

public class AdministratieManager_Impl 
	extends BusinessObjectManager 
	implements AdministratieManager 
{
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
	 */
	private static final String APPLICATION="verzorgingsgebied";
	/**
	 * Shared DOM factory; each XML-producing call creates its own new "data" document from it.
	 */
	private static DOMImplementation domImplementation=DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps the logical column names used below, such as "adm_AdministratieNummer", to real column
	 * names and gives the table name for a provider; every SQL string in this class is built from
	 * it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataAdministratie.getInstance();
	/**
	 * Holds one manager per DBData, looked up by the DBData's equals/hashCode, so equal DBData
	 * values share a manager.
	 */
	private static Hashtable instances=new Hashtable();
	/**
	 * The database this manager is bound to; it is handed to every Administratie_Impl and is part
	 * of the cache key, so the same key in two databases yields two separate cached objects.
	 */
	private DBData dbd;

	/**
	 * Private so that managers are only obtained through getInstance and its map.
	 */
	private AdministratieManager_Impl( DBData dbData ) {
		dbd = dbData;
	}

	public static AdministratieManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Rejects a null DBData, then returns the registered manager or creates and registers a new
	 * one, so repeated calls with the same DBData return the same instance.
	 */
	public static AdministratieManager getInstance( DBData dbd )
	{
			if( dbd == null )
				throw new IllegalArgumentException( "Tried to instantiate a Manager it DBData = null!" );
			AdministratieManager_Impl inst = (AdministratieManager_Impl)instances.get( dbd );
			if( inst == null )
			{
				inst = new AdministratieManager_Impl( dbd );
				instances.put( dbd, inst );
			}
			return inst;
	}
	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Builds the object from the bean and runs assureStorage on it before returning; an exception
	 * from assureStorage propagates and no object is returned.
	 */
	public Administratie create(AdministratieDataBean bean) throws Exception {
		Administratie_Impl impl = new Administratie_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Same as the bean variant but starts from the key value alone.
	 */
	public Administratie create(String _admAdministratieNummer) throws Exception {
		Administratie_Impl obj = new Administratie_Impl( dbd, _admAdministratieNummer );
		obj.assureStorage();
		return (Administratie)obj;
	}

	/**
	 * Reads the key column of the current row by its mapped name; getDBMapping is called first, as
	 * every query builder here does, and its result is discarded.
	 */
	private String getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		String inst = rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider));
		return inst;
	}

	/**
	 * Only a FinderException, which getResultSet throws when no row matches, leads to create; any
	 * other failure propagates. Example: a key that is neither cached nor stored misses the cache,
	 * the SELECT finds no row, and create(key) builds the object.
	 */
	public Administratie findOrCreate(String _admAdministratieNummer) throws Exception {
		Administratie obj = null;
		try {
			obj = findByPrimaryKey(_admAdministratieNummer);
		} catch (FinderException e) {
			obj = create(_admAdministratieNummer);
		} 
		
		return obj;
	}


	/**
	 * Like create(bean), but the stored object is not returned.
	 */
	public void add(AdministratieDataBean inst) throws Exception {
		Administratie_Impl impl = new Administratie_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Looks up the cached object first so that an AtomicDBTransaction can hand out a connection
	 * tied to it (the argument may be null on a cache miss); other providers give a plain
	 * connection.
	 */
	public void removeByPrimaryKey(String _admAdministratieNummer) throws Exception {
			ConnectionProvider provider = this.getConnectionProvider();
			provider.getDBMapping();
			Administratie cachedObject = this.getCachedObjectByPrimaryKey(_admAdministratieNummer);
			DBConnection dbc;
			if (provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
				dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
			}
			else {
				dbc = provider.getConnection();
			}
		// Key under which the connection keeps this prepared statement; the first call registers
		// the DELETE text and later calls reuse it, so the key must stay unique to this SQL.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.Administratie.removeByPrimaryKey";
	try {
		 	PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
			prep = dbc.getPreparedStatement(pskey, 
			 		" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + 
					" WHERE " + pmd.getFieldName("adm_AdministratieNummer", provider) + "=?");
						}
						prep.setString(1,_admAdministratieNummer);
						int x = prep.executeUpdate();
						
						// Zero affected rows means no such key; throwing here also skips the cache
						// removal below, so the cache only changes after a real delete.
						if (x == 0) {
							throw new RemoveException("Key not found");
						}
						if (cachedObject != null) {
							DBPersistenceManager.removeFromCache(cachedObject);
						}
			}catch (java.sql.SQLException e) {
						// JSQLException instances are rethrown without logging here; other SQL
						// errors are logged, then rethrown.
						if (!(e instanceof JSQLException)) {
							Log.error(e.getMessage());
						}
						throw e;
				}
				finally {
					// The connection is returned on success and on every failure path.
					provider.returnConnection(dbc);
				}
	}

	/**
	 * A cache hit returns the shared instance without touching the database; otherwise the row is
	 * fetched and turned into an object through getBusinessObject, which also caches it.
	 */
	public Administratie findByPrimaryKey(String _admAdministratieNummer) throws Exception {
			Administratie administratie = getCachedObjectByPrimaryKey(_admAdministratieNummer);
			if (administratie != null) {
				return administratie;
			}

			ResultSet rs = null;

			try {
				rs = getResultSet(_admAdministratieNummer);
				return (Administratie)getBusinessObject(rs);
			} finally {
				// The result set is closed here because getResultSet hands ownership to its
				// caller; a close failure is logged and does not hide the result or an earlier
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
	 * Runs SELECT * for one key and returns the result set already positioned on the matching row,
	 * so callers read the current row without calling next. Throws FinderException when no row
	 * matches. The caller must close the returned result set.
	 */
	public ResultSet getResultSet(String _admAdministratieNummer) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.Administratie.findByPrimaryKey1";
		Object inst = null;
		
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
			prep = dbc.getPreparedStatement(pskey, " SELECT " + "*" +
					" FROM " + provider.getPrefix() + pmd.getTableName(provider) +
					" WHERE " + pmd.getFieldName("adm_AdministratieNummer", provider) + "=?");
					} 
				
					prep.setString(1,_admAdministratieNummer);
					prep.executeQuery();
					rs = prep.getResultSet();
				// Advances to the first row; when there is none, the set is closed here because
				// the caller will never receive it.
				if (!rs.next()) {
						try {
							rs.close();
						} catch (SQLException ce) {
							Log.error(ce.getMessage());
						}
						throw new FinderException("Key not found");
				}
			} catch (java.sql.SQLException e) {
				if (!(e instanceof JSQLException)) {
					Log.error(e.getMessage());
				}
				throw e;
			} finally {
				// The connection goes back to the provider before the result set is returned to
				// the caller.
				provider.returnConnection(dbc);
			}

		return rs;
	}

	@SuppressWarnings({ "unchecked" })
	public Administratie getCachedObjectByPrimaryKey( String _admAdministratieNummer ) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
			if (cache==null) return null;
				Object o = cache.get( new String( "-402748571_" + dbd.getDBId() + "|" + _admAdministratieNummer ) );
			return (Administratie)o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public nl.quarara.jsql.sql.PersistenceMetaData getPersistenceMetaData() {
			return pmd;
	}



	/**
	 * Joins the object-query clauses as setClause + " WHERE " + whereClause and translates the
	 * combined text with pmd into column names. Example: "x=1" and "y=2" give "UPDATE
	 * <prefix><table> SET " followed by the translation of "x=1 WHERE y=2". Returns the update
	 * count; this method neither reads nor changes the cache.
	 */
	public int  generalUpdate(String setClause, String whereClause) throws Exception {
				ConnectionProvider provider = getConnectionProvider();
				provider.getDBMapping();
				DBConnection dbc = provider.getConnection();
				try {
					String update = "UPDATE " +	provider.getPrefix() + pmd.getTableName(provider) + " SET " +			
				QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,pmd,provider);
					return dbc.executeUpdate(update);
				} catch (java.sql.SQLException e) {
					Log.error(e.getMessage());
					throw e;
				} finally {
					provider.returnConnection(dbc);
				}
			}

	/**
	 * Translates only the where clause and appends it to a DELETE on the mapped table; returns the
	 * number of deleted rows and does not touch the cache.
	 */
	public int generalDelete(String whereClause) throws Exception {
				ConnectionProvider provider = getConnectionProvider();
				provider.getDBMapping();
				DBConnection dbc = provider.getConnection();
				try {
					String delete = "DELETE FROM " +	provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +			
				QueryTranslator.translateObjectQuery(whereClause,pmd,provider);
					return dbc.executeUpdate(delete);
				} catch (java.sql.SQLException e) {
					Log.error(e.getMessage());
					throw e;
				} finally {
					provider.returnConnection(dbc);
				}
	}



	/**
	 * A null query is replaced by a default one. The query's maximum is forced to 1 for this run
	 * and restored in finally even on failure, so a caller's query set to 50 is back at 50
	 * afterwards.
	 */
	public Administratie getFirstObject(Query query) throws Exception {
		int prevMax;
		if (query == null) {
			query = QueryFactory.create();
		}
		prevMax = query.getMaxObjects();
		
		query.setMaxObjects(1);
		try {
			return (Administratie)((QueryImplementation)query).execute(this, (short)0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	/**
	 * A null query becomes a default query from QueryFactory with the arguments shown. The mode
	 * code passed to execute differs per method, and the result is cast to the shape that method
	 * returns, here a Collection.
	 */
	public Collection getCollection(Query query) throws Exception {
			if (query == null) {
					query = QueryFactory.create(this, null, null, 1000);
			}
			QueryImplementation queryImpl = (QueryImplementation)query;
			return (Collection)queryImpl.execute(this, (short)-1);
	}

	/**
	 * Same pattern as getCollection with its own mode code; the result is cast to a ListIterator.
	 */
	public ListIterator getListIterator(Query query) throws Exception {
			if (query == null) {
					query = QueryFactory.create(this, null, null, 1000);
				}
			QueryImplementation queryImpl = (QueryImplementation)query;
			return (ListIterator)queryImpl.execute(this, (short)-2);
	}

	/**
	 * Same pattern; the result is cast to a DOM Document.
	 */
	public Document getDocument(Query query) throws Exception {
			if (query == null) {
					query = QueryFactory.create(this, null, null, 1000);
				}
			QueryImplementation queryImpl = (QueryImplementation)query;
			return (Document)queryImpl.execute(this, (short)-3);
	}

	/**
	 * Same pattern; the result is cast to a DocumentFragment.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (DocumentFragment)queryImpl.execute(this, (short)-4);
	}

	/**
	 * Same pattern; the result is cast to a list of fragments.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (ArrayList)queryImpl.execute(this, (short)-5);
	}


	/**
	 * Walks every remaining row and builds each object through getBusinessObject, so
	 * already-cached instances are reused; an empty result set gives an empty list.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
			ArrayListImpl impl = new ArrayListImpl();
			while ( rs.next() ) {
				impl.add(getBusinessObject( rs ));
	}
			return (Collection)impl;
	}


	/**
	 * Creates a new document whose root element is "data" and adds one "administratie" child per
	 * row.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document=domImplementation.createDocument("","data",null);
		Element root=document.getDocumentElement();
		collectResultElements(resultSet,root,getConnectionProvider());
		return document;
	}

	/**
	 * The fragment belongs to a new "data" document, but rows are appended to the fragment itself,
	 * not to that document's root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document=domImplementation.createDocument("","data",null);
		DocumentFragment documentFragment=document.createDocumentFragment();
		collectResultElements(resultSet,documentFragment,getConnectionProvider());
		return documentFragment;
	}

	/**
	 * All fragments share one document, and each holds exactly one "administratie" element for one
	 * row; no rows gives an empty list.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider=getConnectionProvider();

		Document document=domImplementation.createDocument("","data",null);
		ArrayListImpl impl = new ArrayListImpl();

		while( resultSet.next() )
		{
			DocumentFragment documentFragment=document.createDocumentFragment();
			org.w3c.dom.Node rec=(org.w3c.dom.Node) documentFragment.appendChild(document.createElement("administratie"));
			addBOFieldsToElement(resultSet,rec,provider);
			impl.add(documentFragment);
		}
		return impl;
	}


	/**
	 * Loads every row into the iterator first, then sets pointer to 0 so that iteration starts at
	 * the first object.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();


		while( rs.next() ) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0;
		return (ListIterator)impl;
	}

	@SuppressWarnings({ "unchecked" })
	protected Object getBusinessObject( ResultSet rs ) throws Exception {
		Cache cache = DBPersistenceManager.getCache();

		if (cache != null) {
			ConnectionProvider provider = this.getConnectionProvider();

			// Same key form as getCachedObjectByPrimaryKey; the key column value is concatenated
			// as text, so a stored key "01" maps to the same entry as a lookup for "01".
			Object o = cache.get(new String("-402748571_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("adm_AdministratieNummer", provider))));
			if (o != null) {
				return o;
			}
		}

		return DBPersistenceManager.cache(createBusinessObject(rs));
	}


	private Object createBusinessObject( ResultSet rs ) throws Exception {
			return new Administratie_Impl( dbd, rs );
	}


	/**
	 * Appends one "administratie" element per remaining row to root, which may be an element or a
	 * fragment; new nodes come from root's owner document so they can be appended to it.
	 */
	private void collectResultElements(ResultSet rs, org.w3c.dom.Node root, ConnectionProvider provider) throws Exception {
		Document doc=root.getOwnerDocument();
		while( rs.next() )
			{
				org.w3c.dom.Node rec=(org.w3c.dom.Node) root.appendChild(doc.createElement("administratie"));
				addBOFieldsToElement(rs,rec,provider);
			}
	}


	/**
	 * Static so it can be used without a manager instance. For each of the eighteen columns, in a
	 * fixed order, it adds a child element named after the lower-cased logical column name, unless
	 * the value is null or empty after trimming. Text columns go in as CDATA, and other columns
	 * are turned into text with String.valueOf.
	 */
	public static void addBOFieldsToElement(ResultSet rs, org.w3c.dom.Node rec, ConnectionProvider provider) throws Exception {
				provider.getDBMapping();
				Document doc=rec.getOwnerDocument();
				Object o=null;
				String s=null;
				   // Text pattern: a value "  AB " is trimmed to "AB" and written as CDATA; a null
				   // value or one that is blank after trimming adds no element.
				   if ((s=(String)rs.getString(pmd.getFieldName("adm_SoortAdm_", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_soortadm_")).appendChild(doc.createCDATASection(s));
				   if ((s=(String)rs.getString(pmd.getFieldName("tim_Werkstation", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
				   if ((s=(String)rs.getString(pmd.getFieldName("adm_Gebr_grp_omsInBoek", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_gebr_grp_omsinboek")).appendChild(doc.createCDATASection(s));
				   // Non-text pattern: an Integer 42 becomes the text node "42"; 0 also produces
				   // an element, and only null is left out.
				   if ((o=(Object)rs.getObject(pmd.getFieldName("tim_Datum", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
				   if ((o=(Object)rs.getObject(pmd.getFieldName("adm_Startconceptnummer", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_startconceptnummer")).appendChild(doc.createTextNode(s));
				   if ((s=(String)rs.getString(pmd.getFieldName("tim_Gebruiker", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
				   if ((s=(String)rs.getString(pmd.getFieldName("adm_HistorieVerwijderen", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_historieverwijderen")).appendChild(doc.createCDATASection(s));
				   if ((o=(Object)rs.getObject(pmd.getFieldName("adm_Volgnum_faktuurlijst", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_volgnum_faktuurlijst")).appendChild(doc.createTextNode(s));
				   if ((o=(Object)rs.getObject(pmd.getFieldName("adm_Startfaktuurnummer", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_startfaktuurnummer")).appendChild(doc.createTextNode(s));
				   if ((o=(Object)rs.getObject(pmd.getFieldName("adm_AantalPosKlantKat", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_aantalposklantkat")).appendChild(doc.createTextNode(s));
				   if ((o=(Object)rs.getObject(pmd.getFieldName("adm_KlantKat_Vanaf", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_klantkat_vanaf")).appendChild(doc.createTextNode(s));
				   if ((s=(String)rs.getString(pmd.getFieldName("adm_PlaatsKlantKateg_", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_plaatsklantkateg_")).appendChild(doc.createCDATASection(s));
				   if ((o=(Object)rs.getObject(pmd.getFieldName("adm_LaatsteFakt_runNr", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_laatstefakt_runnr")).appendChild(doc.createTextNode(s));
				   if ((s=(String)rs.getString(pmd.getFieldName("adm_Autom_num_Def_verw_", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_autom_num_def_verw_")).appendChild(doc.createCDATASection(s));
				   if ((s=(String)rs.getString(pmd.getFieldName("adm_Autom_num_Concept", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_autom_num_concept")).appendChild(doc.createCDATASection(s));
				   if ((o=(Object)rs.getObject(pmd.getFieldName("adm_PeriodeVerwijd_hist", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_periodeverwijd_hist")).appendChild(doc.createTextNode(s));
				   if ((o=(Object)rs.getObject(pmd.getFieldName("tim_Tijd", provider)))!=null)
					  if((s=String.valueOf(o).trim()).length()>0)
						 rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
				   // The key column is added last, so it is the final child of every record
				   // element.
				   if ((s=(String)rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)))!=null)
					  if((s=s.trim()).length()>0)
						 rec.appendChild(doc.createElement("adm_administratienummer")).appendChild(doc.createCDATASection(s));
			}

	/**
	 * Returns a fresh query bound to this manager.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * The single key attribute, named in the camel-case form used by the attribute metadata below,
	 * not in the underscore form used with pmd.
	 */
	final static String[] keys={"admAdministratieNummer"};
	public String[] getKeyNames() { return keys; }

	/**
	 * Eighteen entries in the same order as addBOFieldsToElement; each "text"/String entry
	 * corresponds to a column read there with getString, and each "number"/int entry to one read
	 * with getObject.
	 */
	final static AttributeMeta [] attributes = {
		   new FieldMetaImpl("admSoortAdm", "admSoortAdm", "admSoortAdm-short", "admSoortAdm-long", "text", String.class, 1, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("timWerkstation", "timWerkstation", "timWerkstation-short", "timWerkstation-long", "text", String.class, 10, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admGebrGrpOmsInBoek", "admGebrGrpOmsInBoek", "admGebrGrpOmsInBoek-short", "admGebrGrpOmsInBoek-long", "text", String.class, 1, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("timDatum", "timDatum", "timDatum-short", "timDatum-long", "number", int.class, 7, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admStartconceptnummer", "admStartconceptnummer", "admStartconceptnummer-short", "admStartconceptnummer-long", "number", int.class, 9, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("timGebruiker", "timGebruiker", "timGebruiker-short", "timGebruiker-long", "text", String.class, 10, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admHistorieVerwijderen", "admHistorieVerwijderen", "admHistorieVerwijderen-short", "admHistorieVerwijderen-long", "text", String.class, 1, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admVolgnumFaktuurlijst", "admVolgnumFaktuurlijst", "admVolgnumFaktuurlijst-short", "admVolgnumFaktuurlijst-long", "number", int.class, 5, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admStartfaktuurnummer", "admStartfaktuurnummer", "admStartfaktuurnummer-short", "admStartfaktuurnummer-long", "number", int.class, 9, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admAantalPosKlantKat", "admAantalPosKlantKat", "admAantalPosKlantKat-short", "admAantalPosKlantKat-long", "number", int.class, 2, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admKlantKatVanaf", "admKlantKatVanaf", "admKlantKatVanaf-short", "admKlantKatVanaf-long", "number", int.class, 2, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admPlaatsKlantKateg", "admPlaatsKlantKateg", "admPlaatsKlantKateg-short", "admPlaatsKlantKateg-long", "text", String.class, 1, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admLaatsteFaktRunNr", "admLaatsteFaktRunNr", "admLaatsteFaktRunNr-short", "admLaatsteFaktRunNr-long", "number", int.class, 5, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admAutomNumDefVerw", "admAutomNumDefVerw", "admAutomNumDefVerw-short", "admAutomNumDefVerw-long", "text", String.class, 1, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admAutomNumConcept", "admAutomNumConcept", "admAutomNumConcept-short", "admAutomNumConcept-long", "text", String.class, 1, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admPeriodeVerwijdHist", "admPeriodeVerwijdHist", "admPeriodeVerwijdHist-short", "admPeriodeVerwijdHist-long", "number", int.class, 3, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("timTijd", "timTijd", "timTijd-short", "timTijd-long", "number", int.class, 6, 0, null, "false","false","false","mixed", false, false, null, null)
		  ,new FieldMetaImpl("admAdministratieNummer", "admAdministratieNummer", "admAdministratieNummer-short", "admAdministratieNummer-long", "text", String.class, 5, 0, null, "false","false","false","mixed", false, false, null, null)
	};
	/**
	 * Returns the shared static array itself, so a change made by a caller is seen by every
	 * manager.
	 */
	public AttributeMeta[] getAttributes() { 
		return attributes; 
	}
	public Class getClassType() { 
		return Administratie.class; 
	}
	/**
	 * Both the name and the description field are the key attribute.
	 */
	public String getNameField() { return "admAdministratieNummer"; }
	public String getDescriptionField() { return "admAdministratieNummer"; }
	public String getTextKey() { return "administratie"; }
	public String getTextKeyShort() { return "administratie-short"; }
	public String getTextKeyDescription() { return "administratie-description"; }

	/**
	 * Linear, case-sensitive match on the attribute name; a null name or no match returns null.
	 * Example: "admAdministratieNummer" returns the last entry, while "adm_AdministratieNummer"
	 * returns null.
	 */
	public AttributeMeta getAttribute(String name) {
		if(this.attributes == null || name == null) return null;
		for(int i=0; i<this.attributes.length; i++) {
			if(name.equals(attributes[i].getName()) ) {
				return attributes[i];
			}
		}
		return null;
	}

}
