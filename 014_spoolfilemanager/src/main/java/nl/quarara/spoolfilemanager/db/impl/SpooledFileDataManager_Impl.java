/*
 * Gives the SpooledFileData business object its database operations: creating, finding, removing
 * and bulk-updating rows, and turning query results into objects, iterators or DOM nodes. Each
 * manager is bound to one DBData and gets connections from DBPersistenceManager for that DBData,
 * while table and column names always come from the shared PersistenceMetaDataSpooledFileData
 * instance, so runtime renames of the table or its columns are honoured in every SQL string.
 * Lookups by key consult the DBPersistenceManager cache first, and rows read from the database are
 * registered in that cache, so both paths must build the same cache key. Queries run through
 * QueryImplementation, which calls back into the protected ResultSet converters with a short code
 * selecting the result form.
 */
package nl.quarara.spoolfilemanager.db.impl;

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
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.db.SpooledFileDataDataBean;
import nl.quarara.spoolfilemanager.db.SpooledFileDataManager;
import nl.quarara.spoolfilemanager.db.SpooledFileDataPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SpooledFileDataManager_Impl extends BusinessObjectManager implements SpooledFileDataManager {

	/**
	 * Application name whose default DBData backs the no-argument getInstance.
	 */
	private static final String APPLICATION = "sfm";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Shared mapping of business-object field names to table and column names; every SQL string
	 * and every ResultSet column lookup in this class goes through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataSpooledFileData.getInstance();
	/**
	 * Manager cache keyed by DBData, so repeated getInstance calls for an equal DBData return the
	 * same manager.
	 */
	private static Hashtable instances = new Hashtable();

	private DBData dbd;

	private SpooledFileDataManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "sfm" application.
	 */
	public static SpooledFileDataManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData.
	 */
	public static SpooledFileDataManager getInstance(DBData dbd) {
		// Hashtable.get would throw a NullPointerException for a null key anyway; this check
		// replaces it with an IllegalArgumentException carrying a message.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		SpooledFileDataManager_Impl inst = (SpooledFileDataManager_Impl) instances.get(dbd);

		if (inst == null) {
			// Create manager;
			inst = new SpooledFileDataManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a SpooledFileData from a SpooledFileDataDataBean
	 */
	public SpooledFileData create(SpooledFileDataDataBean bean) throws Exception {
		SpooledFileData_Impl impl = new SpooledFileData_Impl(dbd, bean);
		// Storage is ensured before the object is returned, so a failure there surfaces as an
		// exception instead of a half-made object reaching the caller.
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a SpooledFileData
	 */
	public SpooledFileData create(String _jobName, String _jobUser, String _jobNumber, String _spoolfileName, int _spoolfileNumber)
	throws Exception {
		SpooledFileData obj = new SpooledFileData_Impl(dbd, _jobName, _jobUser, _jobNumber, _spoolfileName, _spoolfileNumber);

		((SpooledFileData_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Gets primarykey.
	 */
	private SpooledFileDataPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		SpooledFileDataPK inst = new SpooledFileDataPK();
		// Columns are read by their mapped names, not by position; the spoolfile number is the
		// only key part read as an int.
		inst.setJobName(rs.getString(pmd.getFieldName("JobName", provider)));
		inst.setJobUser(rs.getString(pmd.getFieldName("JobUser", provider)));
		inst.setJobNumber(rs.getString(pmd.getFieldName("JobNumber", provider)));
		inst.setSpoolfileName(rs.getString(pmd.getFieldName("SpoolfileName", provider)));
		inst.setSpoolfileNumber(rs.getInt(pmd.getFieldName("SpoolfileNumber", provider)));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation.
	 */
	public SpooledFileData findOrCreate(SpooledFileDataPK key) throws Exception {
		// A FinderException from findByPrimaryKey means no row exists, so the object is then
		// created from the five key values; any other exception propagates, and the document type
		// is not set by this path.
		SpooledFileData obj = null;
		try {
			obj = (SpooledFileData) findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getJobName(), key.getJobUser(), key.getJobNumber(), key.getSpoolfileName(), key.getSpoolfileNumber());
		}
		return obj;
	}

	/**
	 * Add a SpooledFileDataDataBean
	 */
	public void add(SpooledFileDataDataBean inst) throws Exception {
		SpooledFileData_Impl impl = new SpooledFileData_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a SpooledFileData by primarykey
	 */
	public void removeByPrimaryKey(SpooledFileDataPK key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Looked up before the delete so the cached instance, possibly null, can steer the choice
		// of connection in an atomic transaction and be evicted once the row is gone.
		SpooledFileData cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// The statement key lets the connection reuse the prepared statement; the SQL text is
		// built only the first time a connection is asked for it.
		String pskey = "nl.quarara.spoolfilemanager.db.SpooledFileData.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("JobName", provider) + "=? AND " + pmd.getFieldName("JobUser", provider) + "=? AND " + pmd.getFieldName("JobNumber", provider) + "=? AND " + pmd.getFieldName("SpoolfileName", provider) + "=? AND " + pmd.getFieldName("SpoolfileNumber", provider) + "=?"
					);
			}
			// Parameter positions follow the WHERE clause order: job name, user, number, spoolfile
			// name, spoolfile number.
			prep.setString(1, key.getJobName());
			prep.setString(2, key.getJobUser());
			prep.setString(3, key.getJobNumber());
			prep.setString(4, key.getSpoolfileName());
			prep.setInt(5, key.getSpoolfileNumber());
			int x = prep.executeUpdate();
			// Zero affected rows means the key did not exist; the RemoveException is thrown before
			// the cache is touched, so a cached object stays cached.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException is itself an SQLException; those pass through without logging, while
			// other SQL errors are logged first and then rethrown unchanged.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on success and on every exception path.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a SpooledFileData
	 **/
	public SpooledFileData findByPrimaryKey(SpooledFileDataPK key) throws Exception {
		SpooledFileData spooledFileData = (SpooledFileData) getCachedObjectByPrimaryKey(key);
		if (spooledFileData != null) {
			return spooledFileData;
		} else {
			ResultSet rs = null;
			try {
				// getResultSet leaves the result set on its first row, so getBusinessObject reads
				// that row directly without calling next; a failure to close it is only logged.
				rs = getResultSet(key);
				return (SpooledFileData) getBusinessObject(rs);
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
	}

	/**
	 * Returns the result set already moved to the first matching row; the caller owns it and must
	 * close it, as findByPrimaryKey does.
	 */
	public ResultSet getResultSet(SpooledFileDataPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.spoolfilemanager.db.SpooledFileData.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("JobName", provider) + "=? AND " + pmd.getFieldName("JobUser", provider) + "=? AND " + pmd.getFieldName("JobNumber", provider) + "=? AND " + pmd.getFieldName("SpoolfileName", provider) + "=? AND " + pmd.getFieldName("SpoolfileNumber", provider) + "=?"
					);
			}
			prep.setString(1, key.getJobName());
			prep.setString(2, key.getJobUser());
			prep.setString(3, key.getJobNumber());
			prep.setString(4, key.getSpoolfileName());
			prep.setInt(5, key.getSpoolfileNumber());
			prep.executeQuery();
			rs = prep.getResultSet();
			// An empty result is closed here and reported as FinderException, which findOrCreate
			// relies on to decide to create.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		} catch (SQLException e) {
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Look in the cache to find object
	 */
	public SpooledFileData getCachedObjectByPrimaryKey(SpooledFileDataPK key) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		// Without a cache configured every lookup misses and callers go to the database.
		if (cache == null) {
			return null;
		}
		// The cache key is this fixed prefix, an underscore, the DBData id and the five key values
		// joined by "|", e.g. DB id 2 with key (PRTJOB, USR1, 123456, QSYSPRT, 3) gives
		// "676610636_2|PRTJOB|USR1|123456|QSYSPRT|3"; getBusinessObject must build the identical
		// string from a row.
		String staticKey = "676610636";
		Object o =
			cache.get(
			    new String(
			        staticKey + "_" + dbd.getDBId() + "|" + key.getJobName() + "|" + key.getJobUser() + "|" + key.getJobNumber() + "|" + key.getSpoolfileName() + "|" + key.getSpoolfileNumber()
			    )
			);
		return (SpooledFileData) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Both clauses are written in business-object terms and translated by QueryTranslator into
	 * column names; the result is the number of rows the database reports as updated.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			String update =
				"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * The where clause is translated the same way as in generalUpdate; the return value is the
	 * database's count of deleted rows.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			String delete =
				"DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	public SpooledFileData getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		// The caller's row limit is saved, forced to 1 for this run and restored in finally, so a
		// passed-in query keeps its own limit even when execution fails.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (SpooledFileData) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			// With no query given, a default query is created through QueryFactory with 1000 as
			// its last argument; the short code passed to execute selects the result form and must
			// match the cast on the returned value.
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) - 1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) - 2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) - 3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) - 4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) - 5);
	}

	/**
	 * Reads from the current cursor position onward, one business object per remaining row.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// Builds a document rooted at "data" with one "spooledfiledata" element per row.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// One owner document serves all rows, but each row gets its own fragment, so the list
		// holds one independent fragment per record.
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("spooledfiledata"));
			SpooledFileDataManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// The pointer is reset after filling so iteration starts at the first object, not past the
		// last one added.
		impl.pointer = 0;
		return impl;
	}

	/**
	 * Returns the cached instance for the row's key when present, so the same row always maps to
	 * one object; otherwise a new object is built from the row and registered, and whatever
	 * DBPersistenceManager.cache returns is handed back.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "676610636";
			Object o =
				cache.get(
				    new String(
				        staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("JobName", provider)) + "|" + rs.getObject(pmd.getFieldName("JobUser", provider)) + "|" + rs.getObject(pmd.getFieldName("JobNumber", provider)) + "|" + rs.getObject(pmd.getFieldName("SpoolfileName", provider)) + "|" + rs.getObject(pmd.getFieldName("SpoolfileNumber", provider))
				    )
				);
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new SpooledFileData_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("spooledfiledata"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * String columns are trimmed and written as CDATA, while the spoolfile number is read as an
	 * object and written as a plain text node; null or blank values produce no element, e.g. a job
	 * name "PRTJOB    " gives jobname with PRTJOB, and an empty document type adds nothing.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		if ((s = rs.getString(pmd.getFieldName("JobName", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("jobname")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("JobUser", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("jobuser")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("JobNumber", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("jobnumber")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("SpoolfileName", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("spoolfilename")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("SpoolfileNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("spoolfilenumber")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("DocumentType", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("documenttype")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Key attribute names in the same order as the primary key columns and the statement
	 * parameters above.
	 */
	static final String keys[] = new String[]{ "jobName", "jobUser", "jobNumber", "spoolfileName", "spoolfileNumber" };

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Field metadata for the six attributes; lengths mirror the column definitions (10, 10, 6, 10,
	 * 6 and 10), only spoolfileNumber is numeric with default "0", and the first boolean argument
	 * is true for the five key fields and false for documentType.
	 */
	final
	static AttributeMeta attributes[] =
	{
		new FieldMetaImpl(
		    "jobName",
		    "Label.jobName",
		    "Label.jobName-short",
		    "Label.jobName-description",
		    "text",
		    String.class,
		    10,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "jobUser",
		    "Label.jobUser",
		    "Label.jobUser-short",
		    "Label.jobUser-description",
		    "text",
		    String.class,
		    10,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "jobNumber",
		    "Label.jobNumber",
		    "Label.jobNumber-short",
		    "Label.jobNumber-description",
		    "text",
		    String.class,
		    6,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "spoolfileName",
		    "Label.spoolfileName",
		    "Label.spoolfileName-short",
		    "Label.spoolfileName-description",
		    "text",
		    String.class,
		    10,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "spoolfileNumber",
		    "Label.spoolfileNumber",
		    "Label.spoolfileNumber-short",
		    "Label.spoolfileNumber-description",
		    "number",
		    int.class,
		    6,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "documentType",
		    "Label.documentType",
		    "Label.documentType-short",
		    "Label.documentType-description",
		    "text",
		    String.class,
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
		)
	};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return SpooledFileData.class;
	}

	/**
	 * The spoolfile number serves as both the name field and the description field.
	 */
	public String getNameField() {
		return "spoolfileNumber";
	}

	public String getDescriptionField() {
		return "spoolfileNumber";
	}

	public String getTextKey() {
		return "Label.spooledFileData";
	}

	public String getTextKeyShort() {
		return "Label.spooledFileData-short";
	}

	public String getTextKeyDescription() {
		return "Label.spooledFileData-description";
	}

	/**
	 * Linear, case-sensitive search over the attribute list; a null name or an unknown name yields
	 * null.
	 */
	public AttributeMeta getAttribute(String name) {
		if ((attributes == null) || (name == null)) {
			return null;
		}
		for (int i = 0; i < attributes.length; i++) {
			if (name.equals(attributes[i].getName())) {
				return attributes[i];
			}
		}
		return null;
	}

}
