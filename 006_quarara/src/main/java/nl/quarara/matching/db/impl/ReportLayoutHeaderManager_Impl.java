/*
 * Stores, finds and removes report layout header rows keyed by matchSourceId, type and layout,
 * with one manager per DBData held in a static table. Table and column names come from the shared
 * persistence metadata for the current connection provider. Single-key lookups check the shared
 * object cache first, then the database through getResultSet, and turn the row into an object
 * through getBusinessObject, which reuses or registers cached instances. Query methods hand a
 * Query to QueryImplementation, which calls back into the protected ResultSet overloads to build
 * collections, iterators or DOM XML. Every database method borrows a connection and returns it in
 * a finally block, and static attribute metadata describes the six fields.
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
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.ReportLayoutHeaderDataBean;
import nl.quarara.matching.db.ReportLayoutHeaderManager;
import nl.quarara.matching.db.ReportLayoutHeaderPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReportLayoutHeaderManager_Impl extends BusinessObjectManager implements ReportLayoutHeaderManager
{

// Fields ----------------------------------------------------------------------------------------
	private static final String APPLICATION = "mm";
	/**
	 * Creates every DOM document built by the XML result methods, so all records share this
	 * implementation.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical field names such as "MatchSourceId" to the table and column names for a given
	 * provider, and is shared by all instances.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataReportLayoutHeader.getInstance();
	/**
	 * Registry of one manager per DBData, filled lazily by getInstance(DBData).
	 */
	private static Hashtable instances = new Hashtable();

// Transient Fields ------------------------------------------------------------------------------
    private DBData dbd = null;

// Constructor(s) --------------------------------------------------------------------------------

    private ReportLayoutHeaderManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }

// Methods ---------------------------------------------------------------------------------------
	public static ReportLayoutHeaderManager getInstance()
    {
      return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the same manager for equal DBData keys: the first call creates and registers it, and
     * later calls return the stored one. A null DBData is rejected before the lookup, because
     * Hashtable would throw on a null key.
     */
    public static ReportLayoutHeaderManager getInstance(DBData dbd)
    {
        if (dbd == null)
        {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        ReportLayoutHeaderManager_Impl inst = (ReportLayoutHeaderManager_Impl)instances.get(dbd);
        if (inst == null)
        {
            inst = new ReportLayoutHeaderManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData()
    {
        return dbd ;
    }

    /**
     * The object is built from the bean and made persistent through assureStorage before it is
     * returned, so callers never receive an unsaved instance.
     */
    public ReportLayoutHeader create(ReportLayoutHeaderDataBean bean) throws Exception
    {
        ReportLayoutHeader_Impl impl = new ReportLayoutHeader_Impl(dbd, bean);
        impl.assureStorage();
        return impl ;
    }

    public ReportLayoutHeader create(int _matchSourceId, int _type, String _layout)  throws Exception
    {
        ReportLayoutHeader_Impl obj = new ReportLayoutHeader_Impl(dbd , _matchSourceId, _type, _layout);
        obj.assureStorage();
        return obj;
    }


    /**
     * Reads the three key columns of the current row into a new key object. getDBMapping is called
     * before the column names are resolved, as in every method here that resolves them.
     */
    private ReportLayoutHeaderPK getPK(ResultSet rs) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        ReportLayoutHeaderPK inst = new ReportLayoutHeaderPK();
        inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
        inst.setType(rs.getInt(pmd.getFieldName("Type", provider)));
        inst.setLayout(rs.getString(pmd.getFieldName("Layout", provider)));     
        return (inst);
    }

    /**
     * Only a FinderException, which getResultSet throws when no row matches, leads to creation
     * from the key's three values. Any other failure propagates and nothing is created.
     */
    public ReportLayoutHeader findOrCreate(ReportLayoutHeaderPK key) throws Exception
    {
        ReportLayoutHeader obj;
        try
        {
            obj = findByPrimaryKey(key);
        }
        catch(FinderException e)
        {
			obj = create(key.getMatchSourceId(), key.getType(), key.getLayout());
        }
        return obj;
    }

    /**
     * Same as create(bean), but the new object is not returned.
     */
    public void add(ReportLayoutHeaderDataBean inst) throws Exception
    {
        ReportLayoutHeader_Impl impl = new ReportLayoutHeader_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes one row by its three key values. The cached object is fetched first, because an
     * AtomicDBTransaction needs it to hand out a connection for update. It may be null here if the
     * row was never cached.
     */
    public void removeByPrimaryKey(ReportLayoutHeaderPK key) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        ReportLayoutHeader cachedObject = getCachedObjectByPrimaryKey(key);
        DBConnection dbc; 
        if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)(cachedObject));
        else
			dbc = provider.getConnection();
        String pskey = "nl.quarara.matching.db.ReportLayoutHeader.removeByPrimaryKey";
        try
        {
			// The statement is cached on the connection under pskey, so the SQL text is built only
			// the first time this connection runs the delete.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				prep = dbc.getPreparedStatement(pskey,
					" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("Type", provider) + "=? AND " + pmd.getFieldName("Layout", provider) + "=?");
			}

			prep.setInt(1, key.getMatchSourceId());			
			prep.setInt(2, key.getType());			
			prep.setString(3, key.getLayout());			


			// An update count of 0 means no row matched, which is reported as RemoveException. The
			// cache entry is evicted only after a row was actually deleted.
			int x = prep.executeUpdate();
			if (x == 0) throw new RemoveException("Key not found") ;
			if (cachedObject != null)
				DBPersistenceManager.removeFromCache(cachedObject);
        }
		catch (SQLException e)
		{
			// Only errors that are not JSQLException are logged here. Every SQLException is still
			// rethrown unchanged.
			if (!((Object) e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		}
        finally
        {
			provider.returnConnection(dbc);
        }

    }


    /**
     * A cache hit returns without touching the database. On a miss, getResultSet leaves the cursor
     * on the matching row, and getBusinessObject reads that row without calling next again.
     */
    public ReportLayoutHeader findByPrimaryKey(ReportLayoutHeaderPK key) throws Exception
    {
		ReportLayoutHeader reportLayoutHeader = getCachedObjectByPrimaryKey(key);
		if (reportLayoutHeader != null)
			return reportLayoutHeader;
	
        ResultSet rs = null;
        try
        {
            rs = getResultSet(key);
            return (ReportLayoutHeader)getBusinessObject(rs);
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    // Errors while closing are logged and not thrown, so they cannot hide the
                    // result or the original exception.
                    rs.close();
                }
                catch(Exception e)
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Runs the key SELECT and calls next once, so the returned set is already positioned on its
     * first row, and callers must read it before advancing. If no row matches, the set is closed
     * and FinderException is thrown.
     */
    public ResultSet getResultSet(ReportLayoutHeaderPK key) throws Exception
    {
        ResultSet rs = null;
        String pskey = "nl.quarara.matching.db.ReportLayoutHeader.findByPrimaryKey1";
		ReportLayoutHeader reportLayoutHeader = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				prep = dbc.getPreparedStatement(pskey,
					" SELECT * " + " FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("Type", provider) + "=? AND " + pmd.getFieldName("Layout", provider) + "=?");
			}

			prep.setInt(1, key.getMatchSourceId());			
			prep.setInt(2, key.getType());			
			prep.setString(3, key.getLayout());			

			prep.executeQuery();

			rs = prep.getResultSet();
			if (!rs.next()) { rs.close(); throw new FinderException("Key not found") ; }
	    }
		catch (SQLException e)
		{
			if (!((Object) e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;

		}
        finally
        {
			provider.returnConnection(dbc);
        }
        return rs;
    }


	/**
	 * Returns null when no cache is configured or nothing is stored under the key. The cached
	 * object is cast without any further database check.
	 */
	public ReportLayoutHeader getCachedObjectByPrimaryKey(ReportLayoutHeaderPK key) throws Exception
	{
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) return null;
        // The cache key is the prefix, then the DB id, then the three key values, each after a
        // "|". For example, DB id 1 with key 12, 3, "A" gives "-1321558482_1|12|3|A". Key 1,
        // 23, "A" gives "-1321558482_1|1|23|A". getBusinessObject builds the identical format,
        // so both must change together.
        Object o = cache.get(new String("-1321558482_" + dbd.getDBId() + "|" + key.getMatchSourceId() + "|" + key.getType() + "|" + key.getLayout() ));
        return (ReportLayoutHeader)o;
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
     * The set clause and the where clause are joined with " WHERE " and translated together. For
     * example, setClause "description='x'" and whereClause "type=3" are translated as
     * "description='x' WHERE type=3" and appended after SET. The result is the affected row count.
     */
    public  int generalUpdate(String setClause, String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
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
     * The where clause is translated from field names to column names through the metadata before
     * it is appended. The result is the number of rows deleted.
     */
    public int generalDelete(String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider) ;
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
     * The caller's maximum is lowered to 1 only for this call and restored in finally, even if
     * execute throws. For example, a query limited to 1000 runs with 1 and is back at 1000
     * afterwards. A null query is replaced by a default one.
     */
    public ReportLayoutHeader getFirstObject(Query query) throws Exception
    {
		if (query == null) query = QueryFactory.create();
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
        try
        {
            return (ReportLayoutHeader)((QueryImplementation)query).execute(this, (short) 0);
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
			query.setMaxObjects(prevMax);
        }
    }

    /**
     * Returns a Collection of ReportLayoutHeaders
     */
    public Collection getCollection(Query query) throws Exception
    {
		// A null query is replaced by a default query built for this manager with 1000 as its last
		// argument. The short code passed to execute selects the result form that is cast to the
		// return type, and the public result methods below use the same pattern.
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (Collection)queryImpl.execute(this, (short) -1);
    }

    /**
     * Returns a ListIterator of ReportLayoutHeaders
     */
    public ListIterator getListIterator(Query query) throws Exception
    {
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ListIterator)queryImpl.execute(this, (short) -2);
    }

    /**
     * Returns a Document with ReportLayoutHeaders XML data
     */
    public Document getDocument(Query query) throws Exception
    {
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (Document)queryImpl.execute(this, (short) -3);
    }

    /**
     * Returns a DocumentFragment containing ReportLayoutHeaders XML data
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception
    {
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (DocumentFragment)queryImpl.execute(this, (short) -4);
    }

    /**
     * Returns an ArrayList of DocumentFragments
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
    {
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ArrayList)queryImpl.execute(this, (short) -5);
    }


    /**
     * Reads from the current cursor position to the end. Each row passes through
     * getBusinessObject, so rows already cached yield the cached instance instead of a new one.
     */
    protected Collection getCollection(ResultSet rs) throws Exception
    {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next())
        {
			((ArrayList)(Object)impl).add(getBusinessObject(rs));
        }
        return (Collection)impl;
    }

    /**
     * Each row becomes a "reportlayoutheader" element under the single "data" root element.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, (Node)root, getConnectionProvider());
        return document;
    }

    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, (Node)documentFragment,getConnectionProvider());
        return documentFragment;
    }

    /**
     * All fragments are created from one shared document, so they have the same owner document.
     * Each fragment holds exactly one record element.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
    {
		ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while(resultSet.next())
        {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("reportlayoutheader"));
            addBOFieldsToElement(resultSet, (Node)rec, provider);
            ((ArrayList)(Object)impl).add(documentFragment);
        }

        return (ArrayList)(Object)impl;
    }

    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next())
        {
			((ListIterator)impl).add(getBusinessObject(rs));
        }
        // Each ListIterator add moves the cursor past the inserted element, so the pointer is
        // reset to 0 and the caller's iteration starts at the first object.
        impl.pointer = 0;
        return (ListIterator)impl;
    }

    /**
     * Builds the same cache key format as getCachedObjectByPrimaryKey, but from the row's column
     * values. A cache hit returns the existing instance. Otherwise a new object is created from
     * the row and passed to DBPersistenceManager.cache, whose return value is the result. The
     * cache call is made even when no cache is configured.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception
    {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null)
		{
			ConnectionProvider provider = getConnectionProvider();
	        Object o = cache.get(new String("-1321558482_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("MatchSourceId",provider)) + "|" + rs.getObject(pmd.getFieldName("Type",provider)) + "|" + rs.getObject(pmd.getFieldName("Layout",provider)) ));
	        if (o != null) return o;
	    }
		return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception
    {
		return new ReportLayoutHeader_Impl(dbd, rs);
    }


    /**
     * Appends one record element per remaining row, under either a document root or a fragment.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {
		Document doc = root.getOwnerDocument();
		while (rs.next())
		{
			Node rec = root.appendChild(doc.createElement("reportlayoutheader"));
			addBOFieldsToElement(rs, rec, provider);
		}
    }

	/**
	 * Static so that code holding only a ResultSet and a provider can reuse it. A column is
	 * written only when it is non-null and non-blank after trimming. For example, a description of
	 * "   " produces no description element. Layout and description go into CDATA sections, and
	 * the other columns go into text nodes. The child elements always appear in the same order.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
	    provider.getDBMapping();
	    Document doc = rec.getOwnerDocument();
	    Object o=null;
	    String s = null;
	    if (((o=rs.getObject(pmd.getFieldName("MatchSourceId",provider))) != null) && (s=String.valueOf(o).trim()).length()>0)
	        rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));

	    if (((o=rs.getObject(pmd.getFieldName("Type",provider))) != null) && (s=String.valueOf(o).trim()).length()>0)
	        rec.appendChild(doc.createElement("type")).appendChild(doc.createTextNode(s));

	    if ((s=rs.getString(pmd.getFieldName("Layout",provider))) != null && (s=s.trim()).length()>0)
	        rec.appendChild(doc.createElement("layout")).appendChild(doc.createCDATASection(s));

	    if ((s=rs.getString(pmd.getFieldName("Description",provider))) != null && (s=s.trim()).length()>0)
	        rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));

	    if (((o=rs.getObject(pmd.getFieldName("Landscape",provider))) != null) && (s=String.valueOf(o).trim()).length()>0)
	        rec.appendChild(doc.createElement("landscape")).appendChild(doc.createTextNode(s));

	    if (((o=rs.getObject(pmd.getFieldName("PrintTotal",provider))) != null) && (s=String.valueOf(o).trim()).length()>0)
	        rec.appendChild(doc.createElement("printtotal")).appendChild(doc.createTextNode(s));

	}

// Methods for Query Execution ----------------------------------------------------------------

	public ExecutableQuery getExecutableQuery() {
		// Gives generic query code a query bound to this manager, so execution calls back into the
		// methods above.
		return QueryFactory.create(this);
	}


// MetaData Implementation -------------------------------------------------------------------------------

	static final String[] keys = {"matchSourceId", "type", "layout"};
	/**
	 * The names follow the same order as the key object's fields and the SQL placeholders:
	 * matchSourceId, type, layout. The shared array itself is returned.
	 */
	public String[] getKeyNames(){ return keys; }

	/**
	 * One entry per field, in the same order as the columns written by addBOFieldsToElement. The
	 * first three entries are the key fields.
	 */
	static final AttributeMeta[] attributes =
	{
		new FieldMetaImpl("matchSourceId", "Label.match-source-id", "Label.match-source-id-short", "Label.match-source-id-description", "number", int.class, 3, 0, "0", "false", "false", "true", "", true, false, null, null),
		new FieldMetaImpl("type", "Label.type", "Label.type-short", "Label.type-description", "number", int.class, 3, 0, "0", "false", "false", "true", "", true, false, null, null),
		new FieldMetaImpl("layout", "Label.layout", "Label.layout-short", "Label.layout-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("description", "Label.description", "Label.description-short", "Label.description-description", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("landscape", "Label.landscape", "Label.landscape-short", "Label.landscape-description", "boolean", boolean.class, 0, 0, "false", "false", "false", "", "", false, false, null, null),
		new FieldMetaImpl("printTotal", "Label.print-total", "Label.print-total-short", "Label.print-total-description", "boolean", boolean.class, 0, 0, "true", "false", "false", "", "", false, false, null, null)
	};
	public AttributeMeta[] getAttributes(){ return attributes; }
	public Class getClassType(){ return ReportLayoutHeader.class; }

	/**
	 * The name and description fields are both the layout key column.
	 */
	public String getNameField(){ return "layout";	}
	public String getDescriptionField(){ return "layout";	}
	public String getTextKey(){ return "Label.report-layout-header";	}
	public String getTextKeyShort(){ return "Label.report-layout-header-short";	}
	public String getTextKeyDescription(){ return "Label.report-layout-header-description";	}
	/**
	 * Linear, case-sensitive search over the six entries. For example, "printTotal" matches, but
	 * the XML element name "printtotal" returns null. A null name also gives null.
	 */
	public AttributeMeta getAttribute(String name)
	{
		if (attributes == null || name == null) return null;
		for (int i=0; i < attributes.length; i++)
		{
			if (name.equals(attributes[i].getName())) return attributes[i];
		}
		return null;
	}
}
