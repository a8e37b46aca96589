/*
 * Persists and retrieves history text-block rows that are identified by a four-part key
 * (administration number, F number, text-block code, line number), with one manager per DBData
 * kept in a static table. Single-row lookups check the shared DBPersistenceManager cache first,
 * then run a prepared SELECT, and turn rows into cached HistorieTekstblok_Impl objects through
 * getBusinessObject. Query-based reads hand a Query to QueryImplementation.execute with a numeric
 * mode that picks the result shape: one object, a Collection, a ListIterator, a DOM Document, a
 * fragment or a list of fragments. Removal, general updates and general deletes build SQL from the
 * logical-to-column mapping in PersistenceMetaData, and every method returns its connection in a
 * finally block. Static field metadata and key names describe the entity to generic callers.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokManager;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokPK;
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
 * Instances come only from getInstance, so each DBData maps to exactly one manager and all of that
 * manager's SQL and cache keys use its DBData.
 */
public class HistorieTekstblokManager_Impl extends BusinessObjectManager implements HistorieTekstblokManager
{
    private static final String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared factory for the DOM documents that the XML result methods build.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical field names such as "hst_fNummer" to the physical column names for a given
	 * ConnectionProvider, and supplies the table name.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataHistorieTekstblok.getInstance();
	private DBData dbd;
	/**
	 * Keyed by DBData, so lookup uses DBData's equals and hashCode, and each stored value is the
	 * manager built for that key.
	 */
	private static Hashtable instances = new Hashtable();
	
	
	/**
	 * Private so that getInstance is the only way to obtain a manager.
	 */
	private HistorieTekstblokManager_Impl(DBData dbd)
	{
		this.dbd = dbd;
	}
	
	public static HistorieTekstblokManager getInstance()
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}
	
	
	/**
	 * A DBData that is not yet in the table gets a new manager, which is stored and then returned
	 * on every later call with an equal DBData.
	 */
	public static HistorieTekstblokManager getInstance(DBData dbd)
	{
		if (dbd == null)
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		
		HistorieTekstblokManager_Impl inst = (HistorieTekstblokManager_Impl)instances.get(dbd);
		
		if (inst == null)
		{
			inst = new HistorieTekstblokManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	
	public DBData getDBData()
	{
		return dbd;
	}
	
	
	/**
	 * The object is built from the bean's values, and assureStorage on the implementation is
	 * called before it is returned.
	 */
	public HistorieTekstblok create(HistorieTekstblokDataBean bean) throws Exception
	{
		HistorieTekstblok_Impl impl = new HistorieTekstblok_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}
	
	
	
	/**
	 * Same as the bean variant, but the new object gets only the four key values.
	 */
	public HistorieTekstblok create(String _admAdministratieNummer, String _hstFNummer,String _hstTTekstblokkode, int _hstTRegelnummer) throws Exception
	{
		HistorieTekstblok_Impl obj = new HistorieTekstblok_Impl(dbd, _admAdministratieNummer, _hstFNummer,_hstTTekstblokkode, _hstTRegelnummer);
		obj.assureStorage();
		return obj;

	}
	
	
	
	
	
	
	/**
	 * Reads the four key columns of the current row, in the same order as the SQL parameters, and
	 * resolves each column name through pmd for the current provider.
	 */
	private HistorieTekstblokPK getPK(ResultSet rs) throws Exception
	{
		// getDBMapping is called here and its result is discarded, the same step every
		// SQL-building method takes before resolving names.
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		HistorieTekstblokPK inst = new HistorieTekstblokPK();		
		inst.setAdmAdministratieNummer(rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		inst.setHstFNummer(rs.getString(pmd.getFieldName("hst_fNummer", provider)));
		inst.setHstTTekstblokkode(rs.getString(pmd.getFieldName("hst_tTekstblokkode", provider)));
		inst.setHstTRegelnummer(rs.getInt(pmd.getFieldName("hst_tRegelnummer", provider)));
		return inst;
	}
	
		
	
	
	
	
	/**
	 * A FinderException from the lookup leads to a create with only the four key fields; any
	 * other exception passes through to the caller.
	 */
	public HistorieTekstblok findOrCreate(HistorieTekstblokPK key) throws Exception
	{
		HistorieTekstblok obj;
		try
		{
			obj = findByPrimaryKey(key);
		}
		catch (FinderException e)
		{
			obj = create(key.getAdmAdministratieNummer(), key.getHstFNummer(), key.getHstTTekstblokkode(), key.getHstTRegelnummer());
		}
		return obj;
	}
	
	public void add(HistorieTekstblokDataBean inst) throws Exception
	{
		HistorieTekstblok_Impl impl = new HistorieTekstblok_Impl(dbd, inst);
		impl.assureStorage();
	}
	
	/**
	 * Deletes one row by its full key and drops any cached copy; a key that matches no row throws
	 * RemoveException.
	 */
	public void removeByPrimaryKey(HistorieTekstblokPK key) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is looked up before the delete so that an AtomicDBTransaction can
		// reserve it; it is null when nothing is cached.
		HistorieTekstblok cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		
		if (provider instanceof AtomicDBTransaction)
		{
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject); // Reserve object.
		}
		else
		{
            dbc = provider.getConnection();
		}
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok.removeByPrimaryKey";
		try
		{
			// The statement is cached on the connection under pskey, so the DELETE text is built
			// only the first time this connection runs it.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				prep = dbc.getPreparedStatement(
					pskey, 
					" DELETE" +
					" FROM " + provider.getPrefix() + pmd.getTableName(provider) + 
					" WHERE " 
					+ pmd.getFieldName("adm_AdministratieNummer", provider) + "=?" + " AND " 
					+ pmd.getFieldName("hst_fNummer", provider) + "=?" + " AND " 
					+ pmd.getFieldName("hst_tTekstblokkode", provider) + "=?" + " AND " 
					+ pmd.getFieldName("hst_tRegelnummer", provider) + "=?"
				);		
			}
			// Parameter positions 1 to 4 must follow the order of the WHERE clause above.
			prep.setString(1, key.getAdmAdministratieNummer());
			prep.setString(2, key.getHstFNummer());
			prep.setString(3, key.getHstTTekstblokkode());
			prep.setInt(4, key.getHstTRegelnummer());
			int x = prep.executeUpdate();
			// Zero affected rows means no row matched all four key parts; the row is removed from
			// the cache only after a delete that succeeded.
			if (x == 0)
			{
				throw new RemoveException("Key not found");
			}
			else
			{
				if (cachedObject != null)
					DBPersistenceManager.removeFromCache(cachedObject);
			}
		}
		catch (SQLException e)
		{
			// Exceptions that are not JSQLExceptions are logged; every SQLException is then
			// rethrown unchanged.
			if (!(e instanceof JSQLException))
			{
				Log.error(e.getMessage());
			}
			throw e;
		}
		finally
		{
			// Runs on success, on RemoveException and on SQL errors, so the connection is always
			// handed back.
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * Returns the cached instance when there is one; otherwise getResultSet throws FinderException
	 * for a missing key, or returns a result set already on the matched row, which
	 * getBusinessObject turns into an object.
	 */
	public HistorieTekstblok findByPrimaryKey(HistorieTekstblokPK key) throws Exception
	{
			HistorieTekstblok historieTekstblok = getCachedObjectByPrimaryKey(key);
			if (historieTekstblok != null)
				return historieTekstblok;

			ResultSet rs = null;

			try
			{
				rs = getResultSet(key);
				return (HistorieTekstblok)getBusinessObject(rs);
			}
			finally
			{
				// The result set is closed even when building the object fails; a failure to close
				// is only logged, so it never hides the original exception.
				if (rs != null)
				{
					try
					{
						rs.close();
					}
					catch (Exception e)
					{
						Log.error(e.getMessage());
					}
				}
			}
	}
		
	
	
	/**
	 * Returns a result set positioned on the first matching row, so the caller reads it without
	 * calling next() first and must close it.
	 */
	public ResultSet getResultSet(HistorieTekstblokPK key) throws Exception 
	{
		ResultSet rs = null;
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				prep = dbc.getPreparedStatement(
					pskey,
					" SELECT * " +
					" FROM " + provider.getPrefix() + pmd.getTableName(provider) +
					" WHERE " 
					+ pmd.getFieldName("adm_AdministratieNummer", provider) + "=?" + " AND " 
					+ pmd.getFieldName("hst_fNummer", provider) + "=?" + " AND " 
					+ pmd.getFieldName("hst_tTekstblokkode", provider) + "=?" + " AND " 
					+ pmd.getFieldName("hst_tRegelnummer", provider) + "=?"
				);		
			}
			prep.setString(1, key.getAdmAdministratieNummer());
			prep.setString(2, key.getHstFNummer());
			prep.setString(3, key.getHstTTekstblokkode());
			prep.setInt(4, key.getHstTRegelnummer());

			prep.executeQuery();
			rs = prep.getResultSet();
			// With no match, the result set is closed before FinderException is thrown, so the
			// caller gets no result set to close.
			if (!rs.next())
			{
				rs.close();
				throw new FinderException("Key not found");
			}
		}
		catch (SQLException e)
		{
			if (!(e instanceof JSQLException))
			{
				Log.error(e.getMessage());
			}
			throw e;
		}
		finally
		{
			// The connection goes back to the provider before the caller reads the returned result
			// set.
			provider.returnConnection(dbc);
		}
		return rs;
	}

	
	public HistorieTekstblok getCachedObjectByPrimaryKey(HistorieTekstblokPK key) throws Exception 
	{
		// A null cache means caching is off, so this returns null and findByPrimaryKey falls
		// through to the database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null)
			return null;
			
		// The cache key is the literal prefix, an underscore, the DBId, then the four key parts,
		// each after a "|", so it must stay identical to the key built in getBusinessObject; if
		// the two differ, lookups miss and duplicate objects get cached. Because of the
		// separator, keys such as ("12","3",...) and ("1","23",...) yield different strings.
		Object o = cache.get(new String(""+"1501150367"+"_" + dbd.getDBId() + "|" + key.getAdmAdministratieNummer()+ "|" +key.getHstFNummer()+ "|" +key.getHstTTekstblokkode()+ "|" +key.getHstTRegelnummer()));
		return (HistorieTekstblok)o;
	}

	
	public ConnectionProvider getConnectionProvider() throws Exception
	{	
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	
	public PersistenceMetaData getPersistenceMetaData()
	{	
		return pmd;
	}	
	
	/**
	 * The set and where clauses are joined with " WHERE " and translated in one piece; for
	 * example, setClause "a=1" and whereClause "b=2" become "UPDATE " + prefix + table + " SET " +
	 * translate("a=1 WHERE b=2"), and the number of affected rows is returned.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
	
		try
		{
			String update = 
					"UPDATE " + 
					provider.getPrefix() + pmd.getTableName(provider) + 
					" SET " +
					QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			// This method runs the statement directly and does not touch the object cache.
			return dbc.executeUpdate(update);
		}
		catch (SQLException e)
		{
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}


	/**
	 * The where clause is translated from logical names to columns, and the number of deleted rows
	 * is returned; this method does not touch the cache.
	 */
	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
	
		try
		{
			String delete =
					"DELETE FROM " +
					provider.getPrefix() + pmd.getTableName(provider) +
					" WHERE " +
					QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		}
		catch (SQLException e)
		{
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}


	/**
	 * A null query is replaced by QueryFactory.create(); the limit is set to 1 for mode 0 and
	 * restored afterwards, so with a limit of 1000 the query runs with 1 and returns to 1000 even
	 * when execute throws.
	 */
	public HistorieTekstblok getFirstObject(Query query) throws Exception
	{ 
		if (query == null)
			query = QueryFactory.create();
		
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try
		{
			return (HistorieTekstblok)(((QueryImplementation)query).execute(this, (short) 0));
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// restore original value
			query.setMaxObjects(prevMax);
		}
	}
	
	
	/**
	 * A null query becomes a default query built from this manager; mode -1 asks
	 * QueryImplementation for a Collection.
	 */
	public Collection getCollection(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this, null, null, 1000);

		QueryImplementation queryImpl = (QueryImplementation) query;

		return (Collection)queryImpl.execute(this, (short) -1);
    }	
    
    
	/**
	 * Mode -2 selects a ListIterator result; the same default applies to a null query.
	 */
	public ListIterator getListIterator(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this, null, null, 1000);

		QueryImplementation queryImpl = (QueryImplementation) query;

		return (ListIterator)queryImpl.execute(this, (short) -2);
    }
    
    	
	/**
	 * Mode -3 selects a whole DOM Document result.
	 */
	public Document getDocument(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this, null, null, 1000);

		QueryImplementation queryImpl = (QueryImplementation) query;

		return (Document)queryImpl.execute(this, (short) -3);
    }	


	/**
	 * Mode -4 selects a DocumentFragment result.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this, null, null, 1000);

		QueryImplementation queryImpl = (QueryImplementation) query;

		return (DocumentFragment)queryImpl.execute(this, (short) -4);
    }	
    
    	
	/**
	 * Mode -5 selects a list that holds one fragment per row.
	 */
	public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this, null, null, 1000);

		QueryImplementation queryImpl = (QueryImplementation) query;

		return (java.util.ArrayList)queryImpl.execute(this, (short) -5);
    }	
    
 	
	
	/**
	 * Reads from the current cursor position to the end, and passes each row through
	 * getBusinessObject so cached instances are reused; an exhausted result set gives an empty
	 * list.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception
	{
		ArrayListImpl impl = new ArrayListImpl();
		
		while (rs.next())
			impl.add(getBusinessObject(rs));
			
		return impl;
	}	
	
	
	/**
	 * Builds a document with root element "data" and one "historietekstblok" child per remaining
	 * row.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, (Node)root, getConnectionProvider());
		return document;
	}

	
	/**
	 * The fragment belongs to a new document, whose "data" root stays empty; rows are appended to
	 * the fragment instead.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, (Node)documentFragment, getConnectionProvider());
		return documentFragment;
	}

	
	/**
	 * Each row becomes its own fragment with one "historietekstblok" element, and all fragments
	 * share a single owner document.
	 */
	protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		
		while (resultSet.next())
		{
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("historietekstblok"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		
		return impl;
	}	

	
	protected ListIterator getListIterator(ResultSet rs) throws Exception
	{
		ListIteratorImpl impl = new ListIteratorImpl();
		
		while (rs.next())
			impl.add(getBusinessObject(rs));

		// The pointer field is reset to 0 after all adds.
		impl.pointer = 0;
		return impl;
	}	


	/**
	 * Builds the same cache key as getCachedObjectByPrimaryKey, but from the row's column values;
	 * a hit returns the cached object, and a miss, or no cache at all, builds a new object from
	 * the row.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		Object o;
		
		if (cache != null)
		{
			ConnectionProvider provider = getConnectionProvider();
			o = cache.get(new String(""+"1501150367"+"_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("adm_AdministratieNummer", provider))+ "|" +rs.getObject(pmd.getFieldName("hst_fNummer", provider))+ "|" +rs.getObject(pmd.getFieldName("hst_tTekstblokkode", provider))+ "|" +rs.getObject(pmd.getFieldName("hst_tRegelnummer", provider))));

			if (o != null)
				return o;
		}
		
		// The value returned by DBPersistenceManager.cache is used as the result, not the newly
		// built object itself.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}	
	
	
	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return new HistorieTekstblok_Impl(dbd, rs);
	}
	
	

	/**
	 * Appends one "historietekstblok" element under root for each row left in the result set,
	 * using root's owner document to create the elements.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();
		while (rs.next())
		{
			Node rec = root.appendChild(doc.createElement("historietekstblok"));
			addBOFieldsToElement(rs, rec, provider);
		}

	}


	/**
	 * Each column is trimmed and added only when it is non-null and not blank; text columns are
	 * wrapped in CDATA and the line number goes into a plain text node, so a text line "  abc  "
	 * becomes a hst_ttekstregel element holding CDATA "abc".
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		if( ( s = rs.getString(pmd.getFieldName("hst_tTekstblokkode", provider)) ) != null && ( s = s.trim() ).length() > 0 )
			rec.appendChild(doc.createElement("hst_ttekstblokkode")).appendChild(doc.createCDATASection(s));

		// The line number is read with getObject so that a null column yields no element, where
		// getInt would give 0.
		if( ( o = rs.getObject(pmd.getFieldName("hst_tRegelnummer", provider)) ) != null && ( s = String.valueOf( o ).trim() ).length() > 0 )
			rec.appendChild(doc.createElement("hst_tregelnummer")).appendChild(doc.createTextNode(s));

		if( ( s = rs.getString(pmd.getFieldName("hst_tTekstRegel", provider)) ) != null && ( s = s.trim() ).length() > 0 )
			rec.appendChild(doc.createElement("hst_ttekstregel")).appendChild(doc.createCDATASection(s));

		if( ( s = rs.getString(pmd.getFieldName("hst_fGebruiksgroep_atr_", provider)) ) != null && ( s = s.trim() ).length() > 0 )
			rec.appendChild(doc.createElement("hst_fgebruiksgroep_atr_")).appendChild(doc.createCDATASection(s));

		if( ( s = rs.getString(pmd.getFieldName("hst_fDebiteurnummer", provider)) ) != null && ( s = s.trim() ).length() > 0 )
			rec.appendChild(doc.createElement("hst_fdebiteurnummer")).appendChild(doc.createCDATASection(s));

		if( ( s = rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)) ) != null && ( s = s.trim() ).length() > 0 )
			rec.appendChild(doc.createElement("adm_administratienummer")).appendChild(doc.createCDATASection(s));

		if( ( s = rs.getString(pmd.getFieldName("hst_fNummer", provider)) ) != null && ( s = s.trim() ).length() > 0 )
			rec.appendChild(doc.createElement("hst_fnummer")).appendChild(doc.createCDATASection(s));


	}


    public nl.quarara.vegas.ExecutableQuery getExecutableQuery()
    {
        return QueryFactory.create(this);
    }

	/**
	 * Logical names of the four key parts, in the same order as the key setters and SQL
	 * parameters.
	 */
	static final String[] keys =
		{		
			"admAdministratieNummer","hstFNummer","hstTTekstblokkode","hstTRegelnummer"};
	
	public String[] getKeyNames()
	{
		return keys;
	}




	/**
	 * Field metadata for the seven attributes, returned by getAttributes and searched by
	 * getAttribute.
	 */
	static final AttributeMeta[] attributes = new AttributeMeta[]{
	new FieldMetaImpl(
	"hstTTekstblokkode", 
	"hstTTekstblokkode", 
	"hstTTekstblokkode-short", 
	"hstTTekstblokkode-long", 
	"text",
	java.lang.String.class, 
	6,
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
	new FieldMetaImpl(
	"hstTRegelnummer", 
	"hstFRegelnummer", 
	"hstFRegelnummer-short", 
	"hstFRegelnummer-long", 
	"number",
	int.class, 
	5,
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
	new FieldMetaImpl(
	"hstTTekstRegel", 
	"hstTTekstRegel", 
	"hstTTekstRegel-short", 
	"hstTTekstRegel-long", 
	"text",
	java.lang.String.class, 
	198,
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
	new FieldMetaImpl(
	"hstFGebruiksgroepAtr", 
	"hstFGebruiksgroepAtr", 
	"hstFGebruiksgroepAtr-short", 
	"hstFGebruiksgroepAtr-long", 
	"text",
	java.lang.String.class, 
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
	new FieldMetaImpl(
	"hstFDebiteurnummer", 
	"hstFDebiteurnummer", 
	"hstFDebiteurnummer-short", 
	"hstFDebiteurnummer-long", 
	"text",
	java.lang.String.class, 
	9,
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
	new FieldMetaImpl(
	"admAdministratieNummer", 
	"admAdministratieNummer", 
	"admAdministratieNummer-short", 
	"admAdministratieNummer-long", 
	"text",
	java.lang.String.class, 
	5,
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
	new FieldMetaImpl(
	"hstFNummer", 
	"hstFNummer", 
	"hstFNummer-short", 
	"hstFNummer-long", 
	"text",
	java.lang.String.class, 
	9,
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
)
};

	public AttributeMeta[] getAttributes()
	{
		return attributes;
	}

	public Class getClassType()
	{
		return nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok.class;
	}

	/**
	 * Both the display-name and description lookups use the text-block code.
	 */
	public String getNameField()
	{
		return "hstTTekstblokkode";
	}

	public String getDescriptionField()
	{
		return "hstTTekstblokkode";
	}

    public String getTextKey()
    {
    	return "historie--tekstblok";
    }

    public String getTextKeyShort()
    {
    	return "historie--tekstblok-short";
    }

    public String getTextKeyDescription()
    {
    	return "historie--tekstblok-description";
    }

    /**
     * Linear search that returns the first attribute whose getName equals s; a null name or an
     * unknown name gives null.
     */
    public AttributeMeta getAttribute(String s)
    {
        if( attributes == null || s == null ) return null;

        for( int i=0; i<attributes.length; i++ )
        {
            if( s.equals( attributes[i].getName() ) ) return attributes[i];
        }
        return null;
    }
}
