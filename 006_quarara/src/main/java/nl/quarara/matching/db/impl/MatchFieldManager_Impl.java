/*
 * Stores and retrieves MatchField records, each keyed by a source id and two source-field strings,
 * through one manager per DBData. Every SQL statement and column read takes its table and column
 * names from the persistence metadata for the current connection provider. Single-key lookups
 * check the shared cache first, using a string built from a fixed prefix, the database id and the
 * three key values. Rows read from a ResultSet become MatchField_Impl objects and are then cached.
 * Query-based reads pass this manager and a selector to QueryImplementation.execute and cast what
 * it returns. Static metadata describes the eleven properties for callers that need labels and
 * lookups by name.
 */
package nl.quarara.matching.db.impl;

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
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchFieldDataBean;
import nl.quarara.matching.db.MatchFieldManager;
import nl.quarara.matching.db.MatchFieldPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

/**
 * Managers are only obtained through getInstance, because the constructor is private; each
 * instance is bound to one DBData for its whole life.
 */
public class MatchFieldManager_Impl extends nl.quarara.jsql.sql.BusinessObjectManager implements MatchFieldManager {
	private static final String APPLICATION = "mm";
	/**
	 * Creates the owner documents for every XML result built by the getDocument variants and
	 * getDocumentFragmentArrayList.
	 */
	private static org.w3c.dom.DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical names such as "MatchSourceId" to the table and column names for a given
	 * provider; every statement and every column read in this class goes through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataMatchField.getInstance();
	/**
	 * Holds one manager per DBData, keyed by the DBData object, so reuse depends on that object's
	 * equality and hashing. Hashtable rejects null keys, which is one reason getInstance checks
	 * for null first.
	 */
	private static Hashtable instances = new Hashtable();
	private DBData dbd;
	private MatchFieldManager_Impl(DBData dbData) {
		dbd = dbData;
	}
	/**
	 * Uses the default DBData registered for the application name "mm".
	 */
	public static MatchFieldManager getInstance() {
		return getInstance(DBData.getDefaultDBData(nl.quarara.matching.db.impl.MatchFieldManager_Impl.APPLICATION));
	}
	/**
	 * Returns the manager already registered for an equal DBData, or creates and registers one on
	 * the first request. Repeated calls therefore share the same manager.
	 */
	public static MatchFieldManager getInstance(DBData dbd) {
		if(dbd==null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		MatchFieldManager_Impl inst = (MatchFieldManager_Impl) instances.get(dbd);
		if (inst==null) {
			inst = new MatchFieldManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}
	public nl.quarara.jsql.DBData getDBData() {
		return this.dbd;
	}
	
	/**
	 * The new object is bound to this manager's DBData, and assureStorage runs before it is
	 * returned, so the caller receives an object that has already gone through storage.
	 */
	public MatchField create(MatchFieldDataBean bean) throws Exception {
		MatchField_Impl impl = new MatchField_Impl(this.dbd, bean);
		impl.assureStorage();
		return impl;
	}
	public MatchField create(int _matchSourceId, String _sourceFieldA, String _sourceFieldB) throws Exception {
		MatchField_Impl obj = new MatchField_Impl(dbd, _matchSourceId, _sourceFieldA, _sourceFieldB);
		obj.assureStorage();
		return obj;
	}
	/**
	 * Reads the three key columns from the row rs is positioned on, using the provider-specific
	 * column names. Like the other methods here, it calls getDBMapping on the provider before
	 * asking the metadata for names.
	 */
	private nl.quarara.matching.db.MatchFieldPK getPK(ResultSet rs) throws Exception {
		nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		MatchFieldPK inst = new MatchFieldPK();
		inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
		inst.setSourceFieldA(rs.getString(pmd.getFieldName("SourceField_A", provider)));
		inst.setSourceFieldB(rs.getString(pmd.getFieldName("SourceField_B", provider)));
		return inst;
	}
	/**
	 * findByPrimaryKey throws FinderException when no row matches, and getResultSet raises that
	 * exception for an empty result. Only that exception leads to creating a new record from the
	 * key's three values; any other failure propagates.
	 */
	public nl.quarara.matching.db.MatchField findOrCreate(nl.quarara.matching.db.MatchFieldPK key) throws Exception {
		MatchField obj;
		try {
			obj = findByPrimaryKey(key);
		} 
		catch (nl.quarara.jsql.exception.FinderException e) {
			obj = create(key.getMatchSourceId(), key.getSourceFieldA(), key.getSourceFieldB());
		}
		return obj;
	}
	/**
	 * Stores the bean in the same way as create(bean), but does not return the stored object.
	 */
	public void add(MatchFieldDataBean inst) throws Exception {
		MatchField_Impl impl = new MatchField_Impl(this.dbd, inst);
		impl.assureStorage();
	}
	/**
	 * Deletes the single row matching all three key columns and evicts its cached object. If the
	 * row is absent, it throws RemoveException.
	 */
	public void removeByPrimaryKey(MatchFieldPK key) throws Exception {
	    nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
	    provider.getDBMapping();
		// Fetched before the delete so an atomic transaction can be given the object when it
		// supplies the connection, and so it can be evicted afterwards. The value is null when the
		// object is not cached.
		MatchField cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		if(provider instanceof AtomicDBTransaction)  {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} 
		else {
			dbc = provider.getConnection();
		}
	    // Names the prepared statement held by the DBConnection. On the first use on a connection
	    // nothing is registered, so the statement is built and stored under this key.
	    String pskey = "nl.quarara.matching.db.MatchField.removeByPrimaryKey";
	    try {
	        java.sql.PreparedStatement prep = dbc.getPreparedStatement(pskey);
	        if (prep == null) {
prep = dbc.getPreparedStatement(pskey," DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " 
	 + pmd.getFieldName("MatchSourceId", provider) + "=? AND " 
	 + pmd.getFieldName("SourceField_A", provider) + "=? AND " 
	 + pmd.getFieldName("SourceField_B", provider) + "=?");
	        }
	        prep.setInt(1, key.getMatchSourceId());
	        prep.setString(2, key.getSourceFieldA());
	        prep.setString(3, key.getSourceFieldB());
	        // executeUpdate returns the number of rows deleted. Zero means no row matched, so the
	        // cache is evicted only after a row was actually removed.
	        int x = prep.executeUpdate();
	        if (x == 0) {
	            throw new nl.quarara.jsql.exception.RemoveException("Key not found");
	        }
	        if(cachedObject!=null) {
	        	DBPersistenceManager.removeFromCache(cachedObject);
	        }
	    }
        catch (SQLException e) {
            // Exceptions already of the persistence layer's own type are rethrown without logging;
            // other SQL errors are logged first and then rethrown.
            if (!(e instanceof nl.quarara.jsql.exception.JSQLException)) {
                nl.quarara.jeelog.Log.error(e.getMessage());
            }
            throw e;
        }
	    finally {
	        // The connection goes back to the provider on success and on every failure path.
	        provider.returnConnection(dbc);
	    }
	}	
	/**
	 * Returns the cached instance when there is one. Otherwise getResultSet positions on the
	 * matching row and getBusinessObject builds and caches the object. The result set is closed in
	 * finally, and a failure to close is only logged, so it cannot hide the result or the original
	 * exception.
	 */
	public nl.quarara.matching.db.MatchField findByPrimaryKey(MatchFieldPK key) throws Exception {
		MatchField matchField = getCachedObjectByPrimaryKey(key);
		if (matchField!=null) {
			return matchField;
		}
		ResultSet rs = null;
	    try {
			rs = getResultSet(key);
			return (MatchField)getBusinessObject(rs);
	    }
		finally {
		    if (rs != null) {
		        try {
		            rs.close();
		        }
				catch (Exception e) {
		            Log.error(e.getMessage());
		        }
		    }
	    }
	}	
	/**
	 * Returns a result set already positioned on the first matching row, or throws FinderException
	 * when there is none. Closing the result set is left to the caller, as findByPrimaryKey does.
	 */
	public ResultSet getResultSet(MatchFieldPK key) throws Exception {
	    ResultSet rs = null;
	    String pskey = "nl.quarara.matching.db.MatchField.findByPrimaryKey1";
	    Object inst = null;
	    nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
	    provider.getDBMapping();
	    DBConnection dbc = provider.getConnection();
	    try {
	        java.sql.PreparedStatement prep = dbc.getPreparedStatement(pskey);
	        if (prep == null) {
	            prep = dbc.getPreparedStatement(pskey," SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " 
	  + pmd.getFieldName("MatchSourceId", provider) + "=? AND " 
	  + pmd.getFieldName("SourceField_A", provider) + "=? AND " 
	  + pmd.getFieldName("SourceField_B", provider) + "=?");
	        }
	        prep.setInt(1, key.getMatchSourceId());
	        prep.setString(2, key.getSourceFieldA());
	        prep.setString(3, key.getSourceFieldB());
	        prep.executeQuery();
	        rs = prep.getResultSet();
	        if (!rs.next()) {
	            rs.close();
	            throw new nl.quarara.jsql.exception.FinderException("Key not found");
	        }
	    }
        catch (SQLException e) {
            if (!(e instanceof nl.quarara.jsql.exception.JSQLException)) {
                nl.quarara.jeelog.Log.error(e.getMessage());
            }
            throw e;
        }
	    finally {
	        provider.returnConnection(dbc);
	    }
	    return rs;
	}
	/**
	 * Returns null when no cache is configured or the key is absent. With database id 2 and key
	 * (5, "A", "B"), the lookup string is "1947286968_2|5|A|B". getBusinessObject builds the same
	 * string from row values, so the two formats must stay identical for cache hits.
	 */
	public MatchField getCachedObjectByPrimaryKey(MatchFieldPK key) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache==null) {
			return null;
		}
		// Cache key: class id, database id and the primary key values
		Object o = cache.get(new String("1947286968_" + dbd.getDBId() + "|" + key.getMatchSourceId() + "|" + key.getSourceFieldA() + "|" + key.getSourceFieldB()));
		return (MatchField)o;
	}
	/**
	 * Resolves the provider afresh on every call from this manager's DBData.
	 */
	public nl.quarara.jsql.sql.ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(this.dbd);
	}
	public nl.quarara.jsql.sql.PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}
	/**
	 * The set and where clauses are joined with " WHERE " and translated together by
	 * QueryTranslator. For example, "seqNr=1" and "matchSourceId=5" are translated as "seqNr=1
	 * WHERE matchSourceId=5" and placed after SET. Returns the number of rows updated.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
	    provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
	    try {
	        String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + nl.quarara.jsql.sql.QueryTranslator.translateObjectQuery(setClause +" WHERE " +whereClause, pmd, provider);
	        return dbc.executeUpdate(update);
	    } 
	    catch (java.sql.SQLException e) {
	        Log.error(e.getMessage());
	        throw e;
	    } 
	    finally {
	        provider.returnConnection(dbc);
	    }
	}
	/**
	 * Translates the whereClause with the same metadata and provider and deletes every matching
	 * row, returning the count. Unlike removeByPrimaryKey, it does not evict cached objects.
	 */
	public int generalDelete(String whereClause) throws Exception {
		nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
	    provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
	    try {
	        String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + nl.quarara.jsql.sql.QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
	        return dbc.executeUpdate(delete);
	    } 
	    catch (java.sql.SQLException e) {
	        Log.error(e.getMessage());
	        throw e;
	    } 
	    finally {
	        provider.returnConnection(dbc);
	    }
	}
	/**
	 * A null query is replaced by a default from QueryFactory.create(). The query's object limit
	 * is set to 1 only for this call and restored in finally, even on failure, so a caller's query
	 * keeps its own limit.
	 */
	public MatchField getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = nl.quarara.jsql.QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (MatchField) ((nl.quarara.jsql.impl.QueryImplementation) query).execute(this, (short) 0);
		}
		catch(Exception e) {
			throw e;
		}
		finally {
			query.setMaxObjects(prevMax);
		}
	}	
	/**
	 * This method and the four that follow share the same null-query default built from this
	 * manager and the same cast of execute's result. Only the selector and the result type differ.
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
	    return (Collection)queryImpl.execute(this, (short) -1);
	}
	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
	    return (ListIterator)queryImpl.execute(this, (short) -2);
	}
	public org.w3c.dom.Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
	    return (org.w3c.dom.Document)queryImpl.execute(this, (short) -3);
	}
	public org.w3c.dom.DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
	    return (org.w3c.dom.DocumentFragment)queryImpl.execute(this, (short) -4);
	}
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
	    return (ArrayList)queryImpl.execute(this, (short) -5);
	}
	/**
	 * Turns every remaining row, from the current position onward, into a business object through
	 * the cache-aware getBusinessObject. An exhausted or empty result set yields an empty
	 * collection.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			((ArrayList)impl).add(getBusinessObject(rs));
		}
		return (Collection)impl;
	}
	/**
	 * Produces a document with the root element "data" and one "matchfield" child per row.
	 */
	protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception {
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}
	/**
	 * The document serves only as the owner for creating nodes. The row elements are attached to
	 * the fragment, not to the document's root.
	 */
	protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}
	/**
	 * Builds one fragment per row, each holding a single "matchfield" element, and all fragments
	 * share one owner document.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.Node rec;
		org.w3c.dom.DocumentFragment documentFragment;
		ArrayListImpl impl = new ArrayListImpl();
		while(resultSet.next()) {
			documentFragment = document.createDocumentFragment();
			rec = documentFragment.appendChild(document.createElement("matchfield"));
			addBOFieldsToElement(resultSet, rec, provider);
			((ArrayList)impl).add(documentFragment);
		}
		return (ArrayList)impl;
	}
	/**
	 * Each add moves the iterator's position forward, so pointer is reset to 0 afterwards and the
	 * caller's iteration starts at the first row instead of after the last one.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			((ListIterator)impl).add(getBusinessObject(rs));
		}
		impl.pointer=0;
		return (ListIterator)impl;
	}
	/**
	 * On a cache hit this returns the instance already cached, so repeated reads of the same row
	 * share one object. Otherwise it builds a MatchField_Impl from the row and returns whatever
	 * DBPersistenceManager.cache returns. That call is also made when no cache is configured.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if(cache!=null) {
			ConnectionProvider provider = getConnectionProvider();
			// The key parts come from the row via getObject and must render exactly as in
			// getCachedObjectByPrimaryKey for a lookup to hit.
			Object o = cache.get(new String("1947286968_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("SourceField_A", provider)) + "|" + rs.getObject(pmd.getFieldName("SourceField_B", provider))));
			if(o!=null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}
	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new MatchField_Impl(dbd, rs);
	}
	/**
	 * Appends one "matchfield" element per remaining row to root, creating nodes through root's
	 * owner document so a fragment or a document element can both serve as root.
	 */
	private void collectResultElements(ResultSet rs, org.w3c.dom.Node root, ConnectionProvider provider) throws Exception {
		org.w3c.dom.Document doc = root.getOwnerDocument();
		while (rs.next()) {
			org.w3c.dom.Node rec = root.appendChild(doc.createElement("matchfield"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}
	/**
	 * Appends a lowercase child element for each column whose value is non-null and not blank
	 * after trimming. Numeric columns become text nodes via String.valueOf, and string columns
	 * become CDATA sections. For example, a SourceField_A value of "  abc " gives <sourcefield_a>
	 * holding CDATA "abc", while a value of "   " adds no element.
	 */
	public static void addBOFieldsToElement(ResultSet rs, org.w3c.dom.Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		org.w3c.dom.Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// The assignment inside the condition keeps the raw value in o and its trimmed text in s,
		// so the second test only runs for a non-null value.
		if((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider)))!=null && (s = String.valueOf(o).trim()).length()>0) {
			rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
		}
		if((s = rs.getString(pmd.getFieldName("SourceField_A", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("sourcefield_a")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName("SourceField_B", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("sourcefield_b")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName(" SourceField_C", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("sourcefield_c")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName(" SourceField_D", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("sourcefield_d")).appendChild(doc.createCDATASection(s));
		}
		if((o = rs.getObject(pmd.getFieldName("SeqNr", provider)))!=null && (s = String.valueOf(o).trim()).length()>0) {
			rec.appendChild(doc.createElement("seqnr")).appendChild(doc.createTextNode(s));
		}
		if((s = rs.getString(pmd.getFieldName("Translation_A", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("translation_a")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName("SelectionScript_A", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("selectionscript_a")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName("Translation_B", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("translation_b")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName("SelectionScript_B", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("selectionscript_b")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName("ManualMatchComparator", provider)))!=null && (s = s.trim()).length()>0) {
			rec.appendChild(doc.createElement("manualmatchcomparator")).appendChild(doc.createCDATASection(s));
		}
	}
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	/**
	 * Property names of the primary key, in the same order as the three columns read in getPK and
	 * bound in the key statements.
	 */
	static final String[] keys = { "matchSourceId","sourceFieldA","sourceFieldB" };
	public String[] getKeyNames() {
		return keys;
	}
	/**
	 * One metadata entry per property in declared order, read by getAttributes and getAttribute.
	 * The first three entries are the key properties listed in keys.
	 */
	static final AttributeMeta[] attributes = {
	new FieldMetaImpl("matchSourceId", "Label.match-source-id", "Label.match-source-id-short", "Label.match-source-id-description", "number", int.class, 3, 0, "0" , "false" , "false" , "true" , "" , true, false, null, null),
	new FieldMetaImpl("sourceFieldA", "Label.source-field-a", "Label.source-field-a-short", "Label.source-field-a-description", "text", String.class, 10, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null),
	new FieldMetaImpl("sourceFieldB", "Label.source-field-b", "Label.source-field-b-short", "Label.source-field-b-description", "text", String.class, 10, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null),
	new FieldMetaImpl("sourceFieldC", "Label.--source-field-c", "Label.--source-field-c-short", "Label.--source-field-c-description", "text", String.class, 10, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null),
	new FieldMetaImpl("sourceFieldD", "Label.--source-field-d", "Label.--source-field-d-short", "Label.--source-field-d-description", "text", String.class, 10, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null),
	new FieldMetaImpl("seqNr", "Label.seq-nr", "Label.seq-nr-short", "Label.seq-nr-description", "number", int.class, 3, 0, "0" , "false" , "false" , "false" , "" , false, false, null, null),
	new FieldMetaImpl("translationA", "Label.translation-a", "Label.translation-a-short", "Label.translation-a-description", "text", String.class, 10, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null),
	new FieldMetaImpl("selectionScriptA", "Label.selection-script-a", "Label.selection-script-a-short", "Label.selection-script-a-description", "text", String.class, 10, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null),
	new FieldMetaImpl("translationB", "Label.translation-b", "Label.translation-b-short", "Label.translation-b-description", "text", String.class, 10, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null),
	new FieldMetaImpl("selectionScriptB", "Label.selection-script-b", "Label.selection-script-b-short", "Label.selection-script-b-description", "text", String.class, 10, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null),
	new FieldMetaImpl("manualMatchComparator", "Label.manual-match-comparator", "Label.manual-match-comparator-short", "Label.manual-match-comparator-description", "text", String.class, 1, 0, null , "false" , "false" , "false" , "mixed" , false, false, null, null)
	};
	public nl.quarara.vegas.meta.AttributeMeta[] getAttributes() {
		return attributes;
	}
	public Class getClassType() {
		return MatchField.class;
	}
	/**
	 * sourceFieldB serves as both the name field and the description field.
	 */
	public String getNameField() {
		return "sourceFieldB";
	}
	public String getDescriptionField() {
		return "sourceFieldB";	
	}
	public String getTextKey() {
		return "Label.match-field";
	}
	public String getTextKeyShort() {
		return "Label.match-field-short";
	}
	public String getTextKeyDescription() {
		return "Label.match-field-description";
	}
	/**
	 * Searches linearly by exact, case-sensitive property name and returns null for a null name or
	 * when nothing matches. For example, "seqNr" returns the sixth entry, while "SeqNr" returns
	 * null.
	 */
	public nl.quarara.vegas.meta.AttributeMeta getAttribute(String name) {
		if(attributes==null || name==null) {
			return null;
		}
		for(int i=0; i< attributes.length; i++) {
			if(name.equals(attributes[i].getName())) {
				return attributes[i];
			}
		}
		return null;
	}
}
