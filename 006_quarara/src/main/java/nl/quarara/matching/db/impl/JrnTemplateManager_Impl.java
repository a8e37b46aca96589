/*
 * Stores and loads JrnTemplate records, each identified by the pair MatchSourceId and EventType,
 * and turns them into business objects, DOM trees and field metadata. There is one manager per
 * DBData. A key lookup checks the cache first, then runs a prepared SELECT, and getBusinessObject
 * turns the row into an object and caches it. A removal deletes by the same two columns and evicts
 * the cached object. The query methods pass a Query to QueryImplementation.execute with this
 * manager, and the protected ResultSet methods build lists, iterators and XML from rows. Each SQL
 * method gets a connection from the provider for this DBData and returns it in a finally block.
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
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.JrnTemplateDataBean;
import nl.quarara.matching.db.JrnTemplateManager;
import nl.quarara.matching.db.JrnTemplatePK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JrnTemplateManager_Impl extends BusinessObjectManager implements JrnTemplateManager
{
	/**
	 * Application name the no-argument getInstance uses to pick the default DBData.
	 */
	private static final String APPLICATION = "mm";
	/**
	 * Shared by the DOM-building methods; each call to them creates a new document whose root
	 * element is named data.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Source of the table name and physical column names. Every SQL string and every ResultSet
	 * read turns a logical name such as MatchSourceId into a column through it, together with the
	 * current provider.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataJrnTemplate.getInstance();
	/**
	 * Holds one manager per DBData, so DBData values that are equal by equals and hashCode share a
	 * single instance.
	 */
	private static Hashtable instances = new Hashtable();
	/**
	 * The database this manager works on. It is passed to every JrnTemplate_Impl built here and is
	 * part of every cache key.
	 */
	private DBData dbd;

	// Don't allow but singleton-property
	private JrnTemplateManager_Impl(DBData dbData)
	{
		dbd = dbData;
	}

	/**
	 * Looks up the default DBData for the mm application and delegates, so repeated calls get the
	 * same registered manager.
	 */
	public static JrnTemplateManager getInstance()
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns the manager registered for dbd, creating and registering it on first use. A null dbd
	 * is rejected before the Hashtable lookup, because Hashtable does not accept null keys.
	 */
	public static JrnTemplateManager getInstance(DBData dbd)
	{
		if (dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		JrnTemplateManager_Impl inst = (JrnTemplateManager_Impl) instances.get(dbd);
		if (inst == null)
		{
			inst = new JrnTemplateManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData()
	{
		return dbd;
	}

	/**
	 * Builds an object from the bean and calls assureStorage on it before handing it out.
	 */
	public JrnTemplate create(JrnTemplateDataBean bean) throws Exception
	{
		JrnTemplate_Impl impl = new JrnTemplate_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Creates and stores a template from only its two key values; findOrCreate falls back to this
	 * when the lookup fails.
	 */
	public JrnTemplate create(int _matchSourceId, int _eventType)
			throws Exception
	{
		JrnTemplate_Impl obj = new JrnTemplate_Impl(dbd, _matchSourceId, _eventType);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Copies the two key columns of the current row into a new key; rs must already be on a row.
	 */
	private JrnTemplatePK getPK(ResultSet rs) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		JrnTemplatePK inst = new JrnTemplatePK();
		inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
		inst.setEventType(rs.getInt(pmd.getFieldName("EventType", provider)));
		return inst;
	}

	/**
	 * Only a FinderException, raised when no row matches, leads to creation; any other failure
	 * propagates. Example: key (12, 3) with no stored row creates and stores a template with
	 * MatchSourceId 12 and EventType 3.
	 */
	public JrnTemplate findOrCreate(JrnTemplatePK key) throws Exception
	{
		JrnTemplate obj;
		try
		{
			obj = findByPrimaryKey(key);
		}
		catch (FinderException e)
		{
			obj = create(key.getMatchSourceId(), key.getEventType());
		}
		return obj;
	}

	/**
	 * Same steps as create(bean), but the stored object is not returned.
	 */
	public void add(JrnTemplateDataBean inst) throws Exception
	{
		JrnTemplate_Impl impl = new JrnTemplate_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Deletes the row with the given key and evicts its cached copy. The cache lookup comes first
	 * so that an AtomicDBTransaction provider can hand out a connection tied to that object; any
	 * other provider gives a plain connection. Zero deleted rows raise RemoveException, and the
	 * cache is cleared only after rows were deleted.
	 */
	public void removeByPrimaryKey(JrnTemplatePK key) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		JrnTemplate cachedObject = getCachedObjectByPrimaryKey(key);

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
		{
			// cachedObject is null here when caching is off or the template is not in the cache.
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		}
		else
		{
			dbc = provider.getConnection();
		}

		// Prepared statements are kept on the connection under this key. The DELETE text is built
		// and registered only when the connection has none stored under it yet.
		String pskey = "nl.quarara.matching.db.JrnTemplate.removeByPrimaryKey";
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
						" WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("EventType", provider) + "=?");
			}

			// Parameter order must follow the WHERE clause: MatchSourceId first, EventType second.
			prep.setInt(1, key.getMatchSourceId());
			prep.setInt(2, key.getEventType());
			// Any count other than zero counts as success; zero becomes a RemoveException and the
			// cache is left alone.
			int count = prep.executeUpdate();
			if (count == 0)
				throw new RemoveException("Key not found");

			if (cachedObject != null)
			{
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		}
		catch (SQLException e)
		{
			// JSQLExceptions pass through without logging; any other SQLException is logged and
			// then rethrown unchanged.
			if (!(e instanceof JSQLException))
			{
				Log.error(e.getMessage());
			}
			throw e;
		}
		finally
		{
			// Runs after success and failure alike, so the connection goes back to the provider on
			// both paths.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Returns the cached object when there is one. Otherwise it loads the row and
	 * getBusinessObject builds and caches the object. A missing key shows up as the
	 * FinderException thrown by getResultSet.
	 */
	public JrnTemplate findByPrimaryKey(JrnTemplatePK key)
			throws Exception
	{
		JrnTemplate jrnTemplate = getCachedObjectByPrimaryKey(key);

		if (jrnTemplate != null)
		{
			return jrnTemplate;
		}
		ResultSet rs = null;

		try
		{
			// getResultSet leaves rs on the matching row, so getBusinessObject reads it directly
			// without calling next.
			rs = getResultSet(key);
			return ((JrnTemplate) getBusinessObject(rs));
		}
		finally
		{
			// rs stays null when getResultSet throws. A failure while closing is only logged, so
			// it cannot replace the result or the exception already in flight.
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
	 * Runs the key SELECT and returns the open ResultSet already moved to its first row; closing
	 * it is left to the caller. When no row matches, the set is closed here and FinderException is
	 * thrown.
	 */
	public ResultSet getResultSet(JrnTemplatePK key) throws Exception
	{
		ResultSet rs = null;
		// Name under which this SELECT is stored on the connection, following the same reuse
		// scheme as the DELETE in removeByPrimaryKey.
		String pskey = "nl.quarara.matching.db.JrnTemplate.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();

		try
		{

			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) +
						" WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("EventType", provider) + "=?");
			}

			// Same binding order as in removeByPrimaryKey: MatchSourceId, then EventType.
			prep.setInt(1, key.getMatchSourceId());
			prep.setInt(2, key.getEventType());
			prep.executeQuery();
			rs = prep.getResultSet();
			// The single next call both checks for a match and places the cursor on the row that
			// callers read.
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
			provider.returnConnection(dbc);
		}

		return rs;
	}


	/**
	 * Returns null when caching is off or nothing is stored under the key; this method never
	 * queries the database.
	 */
	public JrnTemplate getCachedObjectByPrimaryKey(JrnTemplatePK key) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}

		// The key is the fixed prefix, the DB id, then both key values, each after a "|"; it
		// must be built exactly as in getBusinessObject, or lookups here miss objects cached
		// there.
		Object cached = cache.get(new String("-1665358947_" + dbd.getDBId() + "|" + key.getMatchSourceId() + "|" + key.getEventType()));

		return (JrnTemplate) cached;
	}

	/**
	 * Looks up the provider for this manager's DBData again on every call.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}

	/**
	 * Joins setClause and whereClause with WHERE and passes the whole text through QueryTranslator
	 * with pmd and the provider, then puts the result after SET. Returns the driver's count of
	 * updated rows. Example: "x = 1" and "y = 2" are translated as one string, "x = 1 WHERE y =
	 * 2".
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try
		{
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " +
					QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);

			return dbc.executeUpdate(update);
		}
		catch (SQLException e)
		{
			// Unlike removeByPrimaryKey, this logs every SQLException, JSQLException included,
			// before rethrowing.
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Translates only the where clause and returns the number of deleted rows reported by the
	 * driver.
	 */
	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try
		{
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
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
	 * Limits the query to one object for this call and puts the caller's limit back in finally,
	 * even when execution fails, so a passed-in query keeps its setting. A null query is replaced
	 * by a fresh QueryFactory query. Mode 0 and the cast give a single JrnTemplate.
	 */
	public JrnTemplate getFirstObject(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try
		{
			return (JrnTemplate) ((QueryImplementation) query).execute(this, (short) 0);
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
	 * A null query is replaced by a default QueryFactory query bound to this manager. Each public
	 * query method passes its own mode code to execute and casts to its own return type; here -1
	 * gives a Collection.
	 */
	public Collection getCollection(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return ((Collection) queryImpl.execute(this, (short) -1));
	}

	/**
	 * Same null handling as getCollection; mode -2 and the cast give a ListIterator.
	 */
	public ListIterator getListIterator(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return ((ListIterator) queryImpl.execute(this, (short) -2));
	}

	/**
	 * Same null handling; mode -3 and the cast give a whole DOM Document.
	 */
	public Document getDocument(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return ((Document) queryImpl.execute(this, (short) -3));
	}

	/**
	 * Same null handling; mode -4 and the cast give a DocumentFragment.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return ((DocumentFragment) queryImpl.execute(this, (short) -4));
	}

	/**
	 * Same null handling; mode -5 and the cast give a list of fragments, one per record.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		if (query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return ((ArrayList) queryImpl.execute(this, (short) -5));
	}

	/**
	 * Reads every remaining row into a list, reusing cached objects where present; an exhausted or
	 * empty set gives an empty list.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception
	{
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next())
		{
			impl.add(getBusinessObject(rs));
		}
		return (Collection) impl;
	}

	/**
	 * Adds one jrntemplate element per remaining row under the data root of a new document.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, (Node) root, getConnectionProvider());
		return document;
	}

	/**
	 * Like getDocument, but the records go into a fragment. The fragment's owner document keeps
	 * its empty data root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, (Node) documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Gives each row its own fragment holding one jrntemplate element. All fragments share one
	 * owner document, so they can be inserted into that document without importing them first.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();

		while (resultSet.next())
		{
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("jrntemplate"));
			JrnTemplateManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return (ArrayList) impl;
	}

	/**
	 * Loads every row's object first, then sets pointer to 0 after the adds so that iteration
	 * starts at the first element.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception
	{
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next())
		{
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0;
		return (ListIterator) impl;
	}

	/**
	 * Returns the cached object for the current row when there is one. Otherwise it builds one
	 * from the row and returns what DBPersistenceManager.cache gives back. The key must match
	 * getCachedObjectByPrimaryKey; here the values come from getObject and become text through
	 * concatenation. Example: DB id 7 and row (12, 3) give "-1665358947_7|12|3".
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		/* Check if present in cache */
		Cache cache = DBPersistenceManager.getCache();

		if (cache != null)
		{
			ConnectionProvider provider = getConnectionProvider();
			Object cached = cache.get(new String("-1665358947_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("EventType", provider))));
			if (cached != null)
			{
				return cached;
			}
		}

		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	/**
	 * The JrnTemplate_Impl ResultSet constructor reads the fields, so rs must be on the row to
	 * load.
	 */
	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return (new JrnTemplate_Impl(dbd, rs));
	}

	/**
	 * Moves rs through all remaining rows and appends one jrntemplate element per row under root,
	 * which may be an element or a fragment.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();

		while (rs.next())
		{
			Node rec = root.appendChild(doc.createElement("jrntemplate"));
			JrnTemplateManager_Impl.addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Writes one child element per non-blank column, with lower-case tag names. The two key
	 * columns are read as objects and written as text nodes; the account columns are read as
	 * strings and written as CDATA sections. Null or blank values produce no element, so readers
	 * must treat a missing child as empty. Example: AccountDebit "  4000 " gives an accountdebit
	 * element holding CDATA "4000".
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object value = null;
		String text = null;

		// The assignment inside the condition both tests the trimmed text and keeps it for the
		// node, so leading and trailing spaces never reach the output.
		if ((value = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null && (text = String.valueOf(value).trim()).length() > 0)
			rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(text));

		if ((value = rs.getObject(pmd.getFieldName("EventType", provider))) != null && (text = String.valueOf(value).trim()).length() > 0)
			rec.appendChild(doc.createElement("eventtype")).appendChild(doc.createTextNode(text));

		// From here on, each column is fetched with getString and trimmed in place before the
		// blank check.
		if ((text = rs.getString(pmd.getFieldName("AccountDebit", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountdebit")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountDebitDim1", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountdebitdim1")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountDebitDim2", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountdebitdim2")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountDebitDim3", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountdebitdim3")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountDebitDim4", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountdebitdim4")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountDebitDim5", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountdebitdim5")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountCredit", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountcredit")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountCreditDim1", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountcreditdim1")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountCreditDim2", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountcreditdim2")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountCreditDim3", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountcreditdim3")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountCreditDim4", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountcreditdim4")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountCreditDim5", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountcreditdim5")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAccept", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountaccept")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptDim1", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptdim1")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptDim2", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptdim2")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptDim3", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptdim3")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptDim4", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptdim4")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptDim5", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptdim5")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptPrice", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptprice")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptPriceDim1", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptpricedim1")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptPriceDim2", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptpricedim2")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptPriceDim3", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptpricedim3")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptPriceDim4", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptpricedim4")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptPriceDim5", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptpricedim5")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptRate", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptrate")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptRateDim1", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptratedim1")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptRateDim2", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptratedim2")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptRateDim3", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptratedim3")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptRateDim4", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptratedim4")).appendChild(doc.createCDATASection(text));

		if ((text = rs.getString(pmd.getFieldName("AccountAcceptRateDim5", provider))) != null && (text = text.trim()).length() > 0)
			rec.appendChild(doc.createElement("accountacceptratedim5")).appendChild(doc.createCDATASection(text));
	}

	/**
	 * Returns a new QueryFactory query bound to this manager, for callers that build their own
	 * criteria.
	 */
	public ExecutableQuery getExecutableQuery()
	{
		return QueryFactory.create(this);
	}

	/**
	 * Attribute names of the primary key, in the same order the key columns are bound in the SQL
	 * above.
	 */
	final static String[] keys =
	{
			"matchSourceId", "eventType"
	};

	/**
	 * Returns the static array shared by all managers, not a copy.
	 */
	public String[] getKeyNames()
	{
		return keys;
	}

	/**
	 * Metadata for all 32 attributes, in the order addBOFieldsToElement writes them. The two int
	 * key entries differ from the 30 text entries in class, size arguments, default "0", an empty
	 * rather than "mixed" string, and the first trailing boolean.
	 */
	final static AttributeMeta[] attributes =
	{
			new FieldMetaImpl("matchSourceId", "Label.match-source-id", "Label.match-source-id-short", "Label.match-source-id-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("eventType", "Label.event-type", "Label.event-type-short", "Label.event-type-description", "number", int.class, 2, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("accountDebit", "Label.account-debit", "Label.account-debit-short", "Label.account-debit-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountDebitDim1", "Label.account-debit-dim1", "Label.account-debit-dim1-short", "Label.account-debit-dim1-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountDebitDim2", "Label.account-debit-dim2", "Label.account-debit-dim2-short", "Label.account-debit-dim2-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountDebitDim3", "Label.account-debit-dim3", "Label.account-debit-dim3-short", "Label.account-debit-dim3-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountDebitDim4", "Label.account-debit-dim4", "Label.account-debit-dim4-short", "Label.account-debit-dim4-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountDebitDim5", "Label.account-debit-dim5", "Label.account-debit-dim5-short", "Label.account-debit-dim5-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountCredit", "Label.account-credit", "Label.account-credit-short", "Label.account-credit-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountCreditDim1", "Label.account-credit-dim1", "Label.account-credit-dim1-short", "Label.account-credit-dim1-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountCreditDim2", "Label.account-credit-dim2", "Label.account-credit-dim2-short", "Label.account-credit-dim2-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountCreditDim3", "Label.account-credit-dim3", "Label.account-credit-dim3-short", "Label.account-credit-dim3-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountCreditDim4", "Label.account-credit-dim4", "Label.account-credit-dim4-short", "Label.account-credit-dim4-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountCreditDim5", "Label.account-credit-dim5", "Label.account-credit-dim5-short", "Label.account-credit-dim5-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAccept", "Label.account-accept", "Label.account-accept-short", "Label.account-accept-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptDim1", "Label.account-accept-dim1", "Label.account-accept-dim1-short", "Label.account-accept-dim1-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptDim2", "Label.account-accept-dim2", "Label.account-accept-dim2-short", "Label.account-accept-dim2-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptDim3", "Label.account-accept-dim3", "Label.account-accept-dim3-short", "Label.account-accept-dim3-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptDim4", "Label.account-accept-dim4", "Label.account-accept-dim4-short", "Label.account-accept-dim4-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptDim5", "Label.account-accept-dim5", "Label.account-accept-dim5-short", "Label.account-accept-dim5-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptPrice", "Label.account-accept-price", "Label.account-accept-price-short", "Label.account-accept-price-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptPriceDim1", "Label.account-accept-price-dim1", "Label.account-accept-price-dim1-short", "Label.account-accept-price-dim1-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptPriceDim2", "Label.account-accept-price-dim2", "Label.account-accept-price-dim2-short", "Label.account-accept-price-dim2-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptPriceDim3", "Label.account-accept-price-dim3", "Label.account-accept-price-dim3-short", "Label.account-accept-price-dim3-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptPriceDim4", "Label.account-accept-price-dim4", "Label.account-accept-price-dim4-short", "Label.account-accept-price-dim4-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptPriceDim5", "Label.account-accept-price-dim5", "Label.account-accept-price-dim5-short", "Label.account-accept-price-dim5-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptRate", "Label.account-accept-rate", "Label.account-accept-rate-short", "Label.account-accept-rate-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptRateDim1", "Label.account-accept-rate-dim1", "Label.account-accept-rate-dim1-short", "Label.account-accept-rate-dim1-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptRateDim2", "Label.account-accept-rate-dim2", "Label.account-accept-rate-dim2-short", "Label.account-accept-rate-dim2-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptRateDim3", "Label.account-accept-rate-dim3", "Label.account-accept-rate-dim3-short", "Label.account-accept-rate-dim3-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptRateDim4", "Label.account-accept-rate-dim4", "Label.account-accept-rate-dim4-short", "Label.account-accept-rate-dim4-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("accountAcceptRateDim5", "Label.account-accept-rate-dim5", "Label.account-accept-rate-dim5-short", "Label.account-accept-rate-dim5-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null)
	};

	/**
	 * Returns the shared static array, in the same order as the field list above.
	 */
	public AttributeMeta[] getAttributes()
	{
		return attributes;
	}

	public Class getClassType()
	{
		return JrnTemplate.class;
	}

	/**
	 * The name field and the description field both resolve to eventType.
	 */
	public String getNameField()
	{
		return "eventType";
	}

	public String getDescriptionField()
	{
		return "eventType";
	}

	public String getTextKey()
	{
		return "Label.jrn-template";
	}

	public String getTextKeyShort()
	{
		return "Label.jrn-template-short";
	}

	public String getTextKeyDescription()
	{
		return "Label.jrn-template-description";
	}

	/**
	 * Linear, case-sensitive search by attribute name. A null name or no match returns null.
	 * Example: "eventType" returns the second entry, while "EventType" returns null.
	 */
	public AttributeMeta getAttribute(String name)
	{
		if (attributes != null && name != null)
		{
			for (int i = 0; i < attributes.length; i++)
			{
				if (name.equals(attributes[i].getName()))
				{
					return attributes[i];
				}
			}
			return null;
		}
		return null;
	}
}
