/*
 * Serves as the persistence manager for SourceField records: it creates, finds, deletes and
 * bulk-updates rows in the table that PersistenceMetaDataSourceField maps, using a three-part
 * string key of application id, source id and id. One manager exists per DBData, kept in a static
 * table, and each instance routes its SQL through the ConnectionProvider for that DBData. Lookups
 * check the shared DBPersistenceManager cache first and cache every object they build from a row.
 * Query methods hand a Query to QueryImplementation.execute, which calls back into the protected
 * ResultSet methods here to build objects, lists, iterators or DOM output. Static metadata (key
 * names, attribute descriptions, label keys) describes the entity to generic callers.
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
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldPK;
import nl.quarara.vegas.ExecutableQuery;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public class SourceFieldManager_Impl extends BusinessObjectManager implements SourceFieldManager
{
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
	 */
	private static final String APPLICATION = "mm";
	private static org.w3c.dom.DOMImplementation domImplementation = DBConfig
			.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical attribute names such as "ApplicationId" to the table and column names for a
	 * given provider; every SQL string and column read in this class goes through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataSourceField.getInstance();
	/**
	 * Holds one manager per DBData. Lookup relies on DBData's equals and hashCode, so two equal
	 * DBData values share a single manager.
	 */
	private static Hashtable instances = new Hashtable();
	private DBData dbd;

	/**
	 * Private, so instances come only from getInstance and the per-DBData table stays the single
	 * source of managers.
	 */
	private SourceFieldManager_Impl(DBData dbData)
	{
		dbd = dbData;
	}

	public static SourceFieldManager getInstance()
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns the stored manager for dbd, creating and storing one on first use. A null dbd is
	 * rejected up front because Hashtable cannot take a null key.
	 */
	public static SourceFieldManager getInstance(DBData dbd)
	{
		if (dbd == null)
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		SourceFieldManager_Impl inst = (SourceFieldManager_Impl) instances.get(dbd);
		if (inst == null)
		{
			inst = new SourceFieldManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData()
	{
		return dbd;
	}

	/**
	 * Builds a SourceField from the bean's values and calls assureStorage on it before returning,
	 * so the record is stored by the time the caller gets it.
	 */
	public SourceField create(SourceFieldDataBean bean) throws Exception
	{
		SourceField_Impl impl = new SourceField_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Same as the bean form, but starts from just the three key parts, leaving the other
	 * attributes at whatever SourceField_Impl gives them.
	 */
	public SourceField create(String _applicationId, String _sourceId, String _id) throws Exception
	{
		SourceField_Impl obj = new SourceField_Impl(dbd, _applicationId, _sourceId, _id);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the three key columns of the current row into a new key object; the caller must
	 * already have moved the result set onto a row.
	 */
	private SourceFieldPK getPK(ResultSet rs) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		SourceFieldPK inst = new SourceFieldPK();
		inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
		inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
		inst.setId(rs.getString(pmd.getFieldName("Id", provider)));
		return inst;
	}

	/**
	 * Tries the cache and then the database through findByPrimaryKey; only a FinderException (no
	 * row) leads to create with the same three key parts. Any other exception reaches the caller
	 * unchanged.
	 */
	public SourceField findOrCreate(SourceFieldPK key) throws Exception
	{
		SourceField obj = null;
		try
		{
			obj = findByPrimaryKey(key);
		}
		catch (FinderException e)
		{
			obj = create(key.getApplicationId(), key.getSourceId(), key.getId());
		}
		return obj;
	}

	/**
	 * Does the same work as create(bean) but discards the new object.
	 */
	public void add(SourceFieldDataBean inst) throws Exception
	{
		SourceField_Impl impl = new SourceField_Impl(dbd, inst);
		impl.assureStorage();
		return;
	}

	/**
	 * Deletes exactly the row matching all three key parts, then removes the matching object from
	 * the cache if one was cached.
	 */
	public void removeByPrimaryKey(SourceFieldPK key) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		SourceField cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Inside an atomic transaction the connection is obtained for the cached object, which may
		// be null when nothing was cached; outside one, any connection from the provider is used.
		if (provider instanceof AtomicDBTransaction)
		{
			dbc = ((AtomicDBTransaction) provider)
					.getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		}
		else
		{
			dbc = provider.getConnection();
		}
		String pskey = "nl.quarara.matching.db.SourceField.removeByPrimaryKey";
		try
		{
			// Statements are kept on the connection under pskey, so the DELETE text is built only
			// the first time this connection runs it.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				prep = dbc
						.getPreparedStatement(
								pskey,
								" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
										+ " WHERE " + pmd.getFieldName("ApplicationId", provider)
										+ "=? AND " + pmd.getFieldName("SourceId", provider) + "=? AND "
										+ pmd.getFieldName("Id", provider) + "=?");
			}
			prep.setString(1, key.getApplicationId());
			prep.setString(2, key.getSourceId());
			prep.setString(3, key.getId());
			// The update count tells whether a row matched. With 0 rows a RemoveException is
			// thrown and the cache is left as it was.
			int x = prep.executeUpdate();
			if (x == 0)
				throw new RemoveException("Key not found");
			else
			{
				// The cache entry is dropped only after the DELETE removed a row, so a later find
				// cannot return an object whose row is gone.
				if (cachedObject != null)
				{
					DBPersistenceManager.removeFromCache(cachedObject);
				}
			}
		}
		catch (SQLException e)
		{
			// Plain SQLExceptions are logged here; JSQLExceptions are rethrown without logging.
			// Both kinds reach the caller.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			// Runs on success and on every exception, so the connection always goes back to the
			// provider.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A cached object wins over the database. On a cache miss the row is read, turned into an
	 * object by getBusinessObject (which also caches it), and the result set is closed.
	 */
	public SourceField findByPrimaryKey(SourceFieldPK key) throws Exception
	{
		SourceField sourceField = getCachedObjectByPrimaryKey(key);
		if (sourceField != null)
			return sourceField;
		ResultSet rs = null;
		try
		{
			rs = getResultSet(key);
			return (SourceField) getBusinessObject(rs);
		}
		finally
		{
			// Any failure while closing is logged and dropped, so it cannot replace the method's
			// own result or exception.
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
	 * Runs a SELECT on the three key columns and returns the result set already on the found row.
	 * When no row matches, it closes the set and throws FinderException instead of returning an
	 * empty one.
	 */
	public ResultSet getResultSet(SourceFieldPK key) throws Exception
	{
		ResultSet rs = null;
		// Statement-cache key; it must stay distinct from the one in removeByPrimaryKey because
		// each key holds different SQL.
		String pskey = "nl.quarara.matching.db.SourceField.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				prep = dbc
						.getPreparedStatement(
								pskey,
								" SELECT * " + " FROM " + provider.getPrefix() + pmd.getTableName(provider)
										+ " WHERE " + pmd.getFieldName("ApplicationId", provider)
										+ "=? AND " + pmd.getFieldName("SourceId", provider) + "=? AND "
										+ pmd.getFieldName("Id", provider) + "=?");
			}
			prep.setString(1, key.getApplicationId());
			prep.setString(2, key.getSourceId());
			prep.setString(3, key.getId());
			prep.executeQuery();
			rs = prep.getResultSet();
			// the returned result set is left positioned on the matching row
			if (rs.next())
			{
			}
			else
			{
				// Closed here because no result set will be returned for the caller to close.
				rs.close();
				throw new FinderException("Key not found");
			}
		}
		catch (SQLException e)
		{
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			// The connection goes back to the provider here, before the caller reads the returned
			// result set.
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Returns null when no cache is configured or when nothing is stored under this key. It never
	 * queries the database.
	 */
	public SourceField getCachedObjectByPrimaryKey(SourceFieldPK key) throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null)
			return null;
		else
		{
			// Cache key is the fixed prefix, the DB id and the three key parts, each after a "|",
			// so ("ab","c") and ("a","bc") map to different entries; it must match the key built
			// in getBusinessObject.
			Object o = cache.get(new String("-1134002564_" + dbd.getDBId() + "|" + key.getApplicationId()
					+ "|" + key.getSourceId() + "|" + key.getId()));
			return (SourceField) o;
		}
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
	 * The set clause and where clause are joined with " WHERE " and translated as one object
	 * query. For example, setClause "description='x'" and whereClause "id='A'" become the
	 * translation of "description='x' WHERE id='A'", placed after "UPDATE <prefix><table> SET ".
	 * Returns the row count and does not touch cached objects.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try
		{
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
					+ QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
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
	 * Translates the object-level where clause to column names and deletes every matching row,
	 * returning the count. Cached objects for those rows stay in the cache.
	 */
	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try
		{
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
					+ " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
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
	 * A null query is replaced by a fresh default one. Its object limit is set to 1 for this run
	 * and restored in finally, so a query passed in by the caller ends with its original limit
	 * even when execute throws.
	 */
	public SourceField getFirstObject(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try
		{
			// Mode 0 makes execute return a single object, matching the SourceField cast.
			return (SourceField) ((QueryImplementation) query).execute(this,
					(short) 0);
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			query.setMaxObjects(prevMax);
		}
	}

	/**
	 * A null query becomes a default query for this manager. Mode -1 makes execute return a
	 * Collection, which it builds through getCollection(ResultSet).
	 */
	public Collection getCollection(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) -1);
	}

	/**
	 * Like getCollection, but mode -2 yields a ListIterator built by getListIterator(ResultSet).
	 */
	public ListIterator getListIterator(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	/**
	 * Mode -3 yields a whole DOM Document with a "data" root, built by getDocument(ResultSet).
	 */
	public Document getDocument(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) -3);
	}

	/**
	 * Mode -4 yields one fragment holding all rows.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	/**
	 * Mode -5 yields a list with one fragment per row.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Walks the rest of the result set from its current position and adds one object per row,
	 * reusing cached objects through getBusinessObject.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception
	{
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next())
		{
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	/**
	 * Every row becomes a "sourcefield" element under the "data" root.
	 */
	protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception
	{
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		// The document only owns the nodes; the rows go into a fragment that is never attached to
		// the document's root.
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * All fragments share one owner document, and each holds a single "sourcefield" element. Three
	 * rows give a list of three fragments.
	 */
	protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next())
		{
			org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
			org.w3c.dom.Node rec = documentFragment.appendChild(document.createElement("sourcefield"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception
	{
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next())
		{
			impl.add(getBusinessObject(rs));
		}
		// Adding entries moves the iterator's position, so it is reset to 0 here so that callers
		// start at the first object.
		impl.pointer = 0;
		return impl;
	}

	/**
	 * Builds the same cache key as getCachedObjectByPrimaryKey from the row's key columns. On a
	 * hit, the cached object is returned and the row's other columns are ignored.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null)
		{
			ConnectionProvider provider = getConnectionProvider();
			Object o = cache.get(new String("-1134002564_" + dbd.getDBId()
					+ "|" + rs.getObject(pmd.getFieldName("ApplicationId", provider))
					+ "|" + rs.getObject(pmd.getFieldName("SourceId", provider))
					+ "|" + rs.getObject(pmd.getFieldName("Id", provider))));
			if (o != null)
				return o;
		}
		// On a miss, or when there is no cache, a new object is made from the row and the value
		// that DBPersistenceManager.cache returns is what the caller gets.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return new SourceField_Impl(dbd, rs);
	}

	/**
	 * Appends one "sourcefield" element per remaining row to root, which may be an element or a
	 * fragment; elements are created by root's owner document.
	 */
	private void collectResultElements(ResultSet rs, org.w3c.dom.Node root, ConnectionProvider provider)
			throws Exception
	{
		org.w3c.dom.Document doc = root.getOwnerDocument();
		while (rs.next())
		{
			org.w3c.dom.Node rec = root.appendChild(doc.createElement("sourcefield"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Copies each non-empty column of the current row into a child element of rec. Columns that
	 * are null, or blank after trimming, get no element at all.
	 */
	public static void addBOFieldsToElement(ResultSet rs, org.w3c.dom.Node rec, ConnectionProvider provider)
			throws Exception
	{
		provider.getDBMapping();
		org.w3c.dom.Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// String columns are trimmed and written as CDATA, so text such as "a<b" needs no
		// escaping. A value of "  abc " becomes <applicationid> holding "abc".
		if ((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null
				&& (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("Id", provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("id")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null
				&& (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("DescriptionShort", provider))) != null
				&& (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("descriptionshort")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("Type", provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("type")).appendChild(doc.createCDATASection(s));
		// Number and boolean columns are read as objects and written as plain text. Zero is still
		// written, because String.valueOf gives "0", which is not empty. A null column is skipped.
		if ((o = rs.getObject(pmd.getFieldName("Length", provider))) != null
				&& (s = String.valueOf(o).trim()).length() > 0)
			rec.appendChild(doc.createElement("length")).appendChild(doc.createTextNode(s));
		if ((o = rs.getObject(pmd.getFieldName("Decimals", provider))) != null
				&& (s = String.valueOf(o).trim()).length() > 0)
			rec.appendChild(doc.createElement("decimals")).appendChild(doc.createTextNode(s));
		if ((o = rs.getObject(pmd.getFieldName("ReturnValue", provider))) != null
				&& (s = String.valueOf(o).trim()).length() > 0)
			rec.appendChild(doc.createElement("returnvalue")).appendChild(doc.createTextNode(s));
		if ((s = rs.getString(pmd.getFieldName("ReturnField", provider))) != null
				&& (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("returnfield")).appendChild(doc.createCDATASection(s));
	}

	public ExecutableQuery getExecutableQuery()
	{
		return QueryFactory.create(this);
	}

	/**
	 * Key attribute names, in the same order as the key columns bound in the SQL statements above.
	 */
	final static String[] keys =
	{ "applicationId", "sourceId", "id" };

	public String[] getKeyNames()
	{
		return keys;
	}

	/**
	 * One description per attribute, in column order. The first three entries are the key
	 * attributes listed in keys; the class given in each entry matches how addBOFieldsToElement
	 * reads the column.
	 */
	final static nl.quarara.vegas.meta.AttributeMeta attributes[] =
	{ new nl.quarara.vegas.meta.impl.FieldMetaImpl("applicationId", "Label.application-id",
			"Label.application-id-short", "Label.application-id-description", "text", java.lang.String.class,
			3, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("sourceId", "Label.source-id", "Label.source-id-short",
					"Label.source-id-description", "text", java.lang.String.class, 10, 0, null, "false",
					"false", "false", "mixed", false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("id", "Label.id", "Label.id-short",
					"Label.id-description", "text", java.lang.String.class, 10, 0, null, "false", "false",
					"false", "mixed", false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("description", "Label.description",
					"Label.description-short", "Label.description-description", "text", java.lang.String.class,
					30, 0, null, "false", "false", "", "", false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("descriptionShort", "Label.description-short",
					"Label.description-short-short", "Label.description-short-description", "text",
					java.lang.String.class, 10, 0, null, "false", "false", "", "", false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("type", "Label.type", "Label.type-short",
					"Label.type-description", "text", java.lang.String.class, 1, 0, null, "false", "false", "",
					"", false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("length", "Label.length", "Label.length-short",
					"Label.length-description", "number", int.class, 3, 0, "0", "false", "false", "", "",
					false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("decimals", "Label.decimals", "Label.decimals-short",
					"Label.decimals-description", "number", int.class, 2, 0, "0", "false", "false", "", "",
					false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("returnValue", "Label.return-value",
					"Label.return-value-short", "Label.return-value-description", "boolean", boolean.class, 0,
					0, "false", "false", "false", "", "", false, false, null, null),
			new nl.quarara.vegas.meta.impl.FieldMetaImpl("returnField", "Label.return-field",
					"Label.return-field-short", "Label.return-field-description", "text", java.lang.String.class,
					10, 0, null, "false", "false", "false", "mixed", false, false, null, null) };

	public nl.quarara.vegas.meta.AttributeMeta[] getAttributes()
	{
		return attributes;
	}

	public Class getClassType()
	{
		return SourceField.class;
	}

	/**
	 * The name field and the description field are both the "id" attribute.
	 */
	public String getNameField()
	{
		return "id";
	}

	public String getDescriptionField()
	{
		return "id";
	}

	/**
	 * These return message keys for labels, not display text.
	 */
	public String getTextKey()
	{
		return "Label.source-field";
	}

	public String getTextKeyShort()
	{
		return "Label.source-field-short";
	}

	public String getTextKeyDescription()
	{
		return "Label.source-field-description";
	}

	/**
	 * Linear, case-sensitive search by attribute name, so "ID" finds nothing. Returns null for a
	 * null name or an unknown name.
	 */
	public nl.quarara.vegas.meta.AttributeMeta getAttribute(String name)
	{
		if (attributes != null && name != null)
		{
			for (int i = 0; i < attributes.length; i++)
				if (name.equals(attributes[i].getName()))
					return attributes[i];
			return null;
		}
		return null;
	}

}
