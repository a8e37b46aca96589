/*
 * Stores and retrieves Bloktekst records, each keyed by a blokcode string. It finds, creates,
 * deletes and bulk-updates rows in one table, and turns query results into business objects,
 * collections, list iterators or DOM XML. There is one manager per DBData, kept in a static table,
 * so every caller passing an equal DBData shares the same instance. Lookups check the persistence
 * cache first, using a key built from the database id and the blokcode; objects built from rows
 * are added to that cache, and removing a record by key evicts its cached object. Table and column
 * names come from the shared persistence metadata through the current connection provider, and the
 * static attribute metadata at the end describes the seven fields to generic tools.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Bloktekst;
import nl.braravel.fak.verzorgingsgebied.db.BloktekstDataBean;
import nl.braravel.fak.verzorgingsgebied.db.BloktekstManager;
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
import org.w3c.dom.Node;

public class BloktekstManager_Impl extends BusinessObjectManager implements BloktekstManager
{
	private static final String APPLICATION = "verzorgingsgebied";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Shared by all managers; it maps logical field names such as "blokcode" to the table and
	 * column names for a given connection provider.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataBloktekst.getInstance();
	/**
	 * Maps each DBData to its single manager; getInstance fills it lazily and no code here ever
	 * removes entries.
	 */
	private static Hashtable instances = new Hashtable();
	/**
	 * The database this manager works against; it selects the connection provider, forms part of
	 * every cache key and is handed to each Bloktekst_Impl built here.
	 */
	private DBData dbd = null;

	/**
	 * Makes a new instance of BloktekstManager_Impl for the given DBData.
	 * Do NOT use this constructor directly, use getInstance();
	 */
	private BloktekstManager_Impl(DBData dbData)
	{
		dbd = dbData;
	}

	public static BloktekstManager getInstance()
	{
		// Uses the default DBData registered for the application name "verzorgingsgebied".
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	public static BloktekstManager getInstance(DBData dbd)
	{
		if (dbd==null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		// The DBData is the lookup key, so two DBData objects that compare equal share one
		// manager.
		BloktekstManager_Impl inst = (BloktekstManager_Impl)instances.get(dbd);

		if(inst == null) {
			inst = new BloktekstManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData()
	{
		return dbd;
	}

	public Bloktekst create(BloktekstDataBean bean)
	throws Exception
	{
		Bloktekst_Impl impl = new Bloktekst_Impl(dbd, bean);
		// The new object is returned only after assureStorage has finished without throwing.
		impl.assureStorage();
		return impl;
	}

	public Bloktekst create(String _blokcode)
	throws Exception
	{
		Bloktekst_Impl obj = new Bloktekst_Impl(dbd, _blokcode);
		obj.assureStorage();
		return obj;
	}

	private String getPK(ResultSet rs) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		String inst = rs.getString(pmd.getFieldName("blokcode",provider));

		return inst;
	}

	public Bloktekst findOrCreate(String _blokcode) throws Exception
	{
		Bloktekst obj = null;

		try
		{
			// This may return an already cached object rather than reading the database.
			obj = findByPrimaryKey(_blokcode);
		}
		catch(FinderException e)
		{
			// Only a FinderException, meaning no row, leads to creation; every other failure
			// propagates unchanged.
			obj = create(_blokcode);
		}

		return obj;
	}

	public void add(BloktekstDataBean inst) throws Exception
	{
		Bloktekst_Impl impl = new Bloktekst_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * @throws RemoveException if the primary key was not found
	 */
	public void removeByPrimaryKey(String _blokcode)
	throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Fetched before the delete so the stale cached copy can be evicted afterwards; it is null
		// when nothing is cached.
		Bloktekst cachedObject = getCachedObjectByPrimaryKey(_blokcode);
		DBConnection dbc;

		// Inside an AtomicDBTransaction the connection comes from the transaction and is tied to
		// the cached object, which may be null; otherwise a plain pooled connection is used.
		if(provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// The key names the prepared statement on the connection, so later calls can reuse it; on
		// a miss, the two-argument call builds it from the SQL and registers it under this key.
		String pskey="nl.braravel.fak.verzorgingsgebied.db.Bloktekst.removeByPrimaryKey";
		try
		{
			//prepare statement
			PreparedStatement prep;
			prep = dbc.getPreparedStatement(pskey);
			if (prep==null) {
				prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "+	pmd.getFieldName("blokcode",provider) + "=?");
			}
			prep.setString(1,_blokcode);
			int x = prep.executeUpdate();

			// A count of zero means no row matched, so the caller gets a RemoveException and the
			// cache is left alone.
			if(x == 0)
			{
				throw new RemoveException("Key not found");
			}

			// immediately remove cached object
			if(cachedObject != null)
			{
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		}
		catch (SQLException e)
		{
			// JSQLException is a subtype of SQLException; only other SQL errors are logged here,
			// and all of them are rethrown.
			if (!(e instanceof JSQLException)) Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			// The connection goes back to the provider whether the delete succeeded or failed.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * @throws FinderException if not a single record will be found.
	 */
	public Bloktekst findByPrimaryKey(String _blokcode)
	throws Exception
	{
		//see if we already have the object cached
		Bloktekst bloktekst = getCachedObjectByPrimaryKey(_blokcode);
		// A cache hit returns at once, without any database query.
		if(bloktekst != null) return bloktekst;

		ResultSet rs = null;
		try
		{
			// The result set arrives already positioned on the first matching row, which
			// getBusinessObject reads.
			rs = getResultSet(_blokcode);
			return (Bloktekst)getBusinessObject(rs);
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					// A failure while closing is only logged, so it cannot replace the object
					// being returned or an earlier exception.
					rs.close();
				}
				catch(Exception e)
				{
					Log.error(e.getMessage());
				}
			}
		}
	}

	public ResultSet getResultSet(String _blokcode)
	throws Exception
	{
		ResultSet rs = null;
		String pskey="nl.braravel.fak.verzorgingsgebied.db.Bloktekst.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try
		{
			//prepare statement
			PreparedStatement prep;
			prep = dbc.getPreparedStatement(pskey);
			if (prep==null) {
				// Selects every column so that Bloktekst_Impl can be built from the row.
				prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "+ pmd.getFieldName("blokcode",provider) + "=?");
			}

			//set the variables
			prep.setString(1,_blokcode);
			prep.executeQuery();
			//get result set
			rs = prep.getResultSet();

			//place the cursor on the results
			if(!rs.next())
			{
				rs.close();
				throw new FinderException("Key not found");
			}
		}

		//catch exceptions, finally return the results
		catch (SQLException e)
		{
			if (!(e instanceof JSQLException)) Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}

		// Returned still positioned on the matched row; the caller must close it, as
		// findByPrimaryKey does.
		return rs;
	}

	public Bloktekst getCachedObjectByPrimaryKey(String _blokcode)
	throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		// Without a configured cache this reports a miss, and callers fall back to the database.
		if (cache==null) return null;
		// The cache key is the fixed prefix, then the database id, "|" and the key;
		// getBusinessObject builds the same string, so the two must change together or cached
		// objects will never be found.
		Object o = cache.get(new String("2104371444_"+dbd.getDBId()+ "|" +_blokcode));
		return (Bloktekst)o;
	}

	public ConnectionProvider getConnectionProvider()
	throws Exception
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}

	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try
		{
			// The set and where clauses are joined and translated together from object terms; for
			// example, setClause "a=1" and whereClause "b=2" become the translated text of "a=1
			// WHERE b=2" after SET. The number of updated rows is returned.
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update );
		}
		catch(SQLException e)
		{
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try
		{
			// The where clause is translated from object terms before use; the return value is the
			// number of deleted rows.
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		}
		catch(SQLException e)
		{
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	public Bloktekst getFirstObject(Query query) throws Exception
	{
		// A null query is replaced by a fresh one, which would match any row.
		if (query==null) {
			query = QueryFactory.create();
		}
		// The caller's limit is saved, forced to 1 for this call and restored in the finally
		// block, so the caller's query is left unchanged.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Execution mode 0 yields a single object, which is cast to Bloktekst.
			return (Bloktekst)((QueryImplementation)query).execute(this,(short)0);
		} catch(Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	public Collection getCollection(Query query) throws Exception
	{
		Query q=query;
		if (q==null) {
			// With no query given, a default one is built for this manager with 1000 as its last
			// argument; the short passed to execute selects the result shape that this method
			// casts to.
			q = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)q;
		return (Collection)queryImpl.execute(this,(short)-1);
	}
	
	public ListIterator getListIterator(Query query) throws Exception
	{
		Query q=query;
		if (q==null) {
			q = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)q;
		return (ListIterator)queryImpl.execute(this,(short)-2);
	}

	public Document getDocument(Query query) throws Exception
	{
		Query q=query;
		if (q==null) {
			q = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)q;
		return (Document)queryImpl.execute(this,(short)-3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		Query q=query;
		if (q==null) {
			q = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)q;
		return (DocumentFragment)queryImpl.execute(this,(short)-4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		Query q=query;
		if (q==null) {
			q = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)q;
		return (ArrayList)queryImpl.execute(this,(short)-5);
	}



	protected Collection getCollection(ResultSet rs) throws Exception
	{
		ArrayListImpl impl = new ArrayListImpl();
		// Reads every remaining row; each goes through getBusinessObject, so instances already
		// cached are reused and not duplicated.
		while(rs.next())
		{
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception
	{
		// The root element is "data", and collectResultElements adds one "bloktekst" child per
		// row.
		org.w3c.dom.Document document = domImplementation.createDocument("","data",null);
		org.w3c.dom.Element root = document.getDocumentElement();
		collectResultElements(resultSet,root,getConnectionProvider());
		return document;
	}

	protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		org.w3c.dom.Document document = domImplementation.createDocument("","data",null);
		// The fragment belongs to a new document but is never attached to it; the rows become its
		// top-level children.
		org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet,documentFragment,getConnectionProvider());
		return documentFragment;
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider dbPart = getConnectionProvider();
		org.w3c.dom.Document document = domImplementation.createDocument("","data",null);
		ArrayListImpl impl = new ArrayListImpl();
		// Each row gets its own fragment holding one "bloktekst" element, and all fragments share
		// one owner document.
		while(resultSet.next()) {
			org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();

			Node rec = documentFragment.appendChild(document.createElement("bloktekst"));
			addBOFieldsToElement(resultSet,rec,dbPart);
			impl.add(documentFragment);
		}
		return (ArrayList)impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception
	{
		ListIteratorImpl impl = new ListIteratorImpl();
		while(rs.next())
		{
			impl.add(getBusinessObject(rs));
		}
		// The pointer is reset after filling, so iteration starts at the first element.
		impl.pointer=0;
		return impl;
	}

	protected Object getBusinessObject(ResultSet rs)
	throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		if (cache!=null) {
			//try to find object in cache
			ConnectionProvider provider = getConnectionProvider();
			// The blokcode is read from the current row, and its string form must match the key
			// built in getCachedObjectByPrimaryKey.
			Object o = cache.get(new String("2104371444_"+dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("blokcode",provider))));
			if (o!=null) return o;
		}
		// On a miss, a new object is built from the current row and passed to
		// DBPersistenceManager.cache, and whatever that call returns is what the caller gets.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs)
	throws Exception
	{

		return new Bloktekst_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs,org.w3c.dom.Node root,ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();

		// Consumes rows from the current cursor position to the end of the result set.
		while(rs.next()) {
			Node rec = root.appendChild(doc.createElement("bloktekst"));
			addBOFieldsToElement(rs,rec,provider);
		}
	}

	public static void addBOFieldsToElement(ResultSet rs,org.w3c.dom.Node rec,ConnectionProvider provider) throws Exception
	{
		// Called for every row, so the mapping is refreshed before any column names are looked up.
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		// Each column is written only when it is non-null and not blank after trimming. Numeric
		// columns become text nodes through String.valueOf, and text columns become CDATA
		// sections. For example, a blokcode of "AB  " gives a blokcode element holding CDATA "AB",
		// and a null tim_Datum gives no element at all.
		if ((o=rs.getObject(pmd.getFieldName("txtblokVolgnummer",provider)))!=null && (s=String.valueOf(o).trim()).length()>0) rec.appendChild(doc.createElement("txtblokvolgnummer")).appendChild(doc.createTextNode(s));
		if ((s=rs.getString(pmd.getFieldName("tim_Werkstation",provider)))!=null && (s=s.trim()).length()>0)  rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
		if ((o=rs.getObject(pmd.getFieldName("tim_Datum",provider)))!=null && (s=String.valueOf(o).trim()).length()>0) rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
		if ((s=rs.getString(pmd.getFieldName("bouwsteencode",provider)))!=null && (s=s.trim()).length()>0) rec.appendChild(doc.createElement("bouwsteencode")).appendChild(doc.createCDATASection(s));
		if ((s=rs.getString(pmd.getFieldName("blokcode",provider)))!=null && (s=s.trim()).length()>0) rec.appendChild(doc.createElement("blokcode")).appendChild(doc.createCDATASection(s));
		if ((o=rs.getObject(pmd.getFieldName("tim_Tijd",provider)))!=null && (s=String.valueOf(o).trim()).length()>0) rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
		if ((s=rs.getString(pmd.getFieldName("tim_Gebruiker",provider)))!=null && (s=s.trim()).length()>0) rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}


	//***
	//Meta data
    static final String[] keys = new String[]{"blokcode"};

 	public String[] getKeyNames() { return keys; }
		// Metaclass
    static final AttributeMeta[] attributes = new AttributeMeta[7];
	static {
		attributes[0]= new FieldMetaImpl("txtblokVolgnummer","txtblokVolgnummer","txtblokVolgnummer-short","txtblokVolgnummer-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null);
		attributes[1]= new FieldMetaImpl("timWerkstation","timWerkstation","timWerkstation-short","timWerkstation-long","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null);
		attributes[2]= new FieldMetaImpl("timDatum","timDatum","timDatum-short","timDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null);
		attributes[3]= new FieldMetaImpl("bouwsteencode","bouwsteencode","bouwsteencode-short","bouwsteencode-long","text",String.class,6,0,null,"false","false","false","mixed",false,false,null,null);
		attributes[4]= new FieldMetaImpl("blokcode","blokcode","blokcode-short","blokcode-long","text",String.class,5,0,null,"false","false","false","mixed",false,false,null,null);
		attributes[5]= new FieldMetaImpl("timTijd","timTijd","timTijd-short","timTijd-long","number",int.class,6,0,null,"false","false","false","mixed",false,false,null,null);
		attributes[6]= new FieldMetaImpl("timGebruiker","timGebruiker","timGebruiker-short","timGebruiker-long","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null);
	}

  	/**
  	 * Returns the shared static array itself, not a copy.
  	 */
  	public AttributeMeta[] getAttributes() { return attributes; }
  	public Class getClassType() { return Bloktekst.class; }
  	/**
  	 * The name field and the description field are both the primary key, blokcode.
  	 */
  	public String getNameField() { return "blokcode"; }
  	public String getDescriptionField() { return "blokcode"; }
  	public String getTextKey() { return "bloktekst"; }
	public String getTextKeyShort() { return "bloktekst-short"; }
	public String getTextKeyDescription() { return "bloktekst-description"; }
  	/**
  	 * A linear search for an exact, case-sensitive name match among the attribute names, such as
  	 * "timDatum"; a null name or no match returns null.
  	 */
  	public AttributeMeta getAttribute(String name) {
	  	if (attributes!=null && name!=null) {
	   		for (int i=0; i<attributes.length; i++) {
	   			if (name.equals(attributes[i].getName())) {
					return attributes[i];
	    		}
	    	}
	   	}
	   return null;
	}
}
