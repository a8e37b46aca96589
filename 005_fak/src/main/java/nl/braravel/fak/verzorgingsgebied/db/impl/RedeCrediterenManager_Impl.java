/*
 * Stores and loads RedeCrediteren records, keyed by the pair Gebruiksgroepcode and rcCodeTekst,
 * through the jsql persistence layer, with one manager per DBData handed out by getInstance.
 * Single-record reads check the shared cache first and otherwise run a prepared SELECT. Rows
 * become business objects in getBusinessObject, which caches them under the same key string that
 * getCachedObjectByPrimaryKey builds, so the two must stay in step. The query methods pass a Query
 * to QueryImplementation.execute with a mode code, while the protected ResultSet overloads turn
 * rows into lists, iterators or DOM nodes. The remaining methods return fixed key, attribute and
 * text-key metadata.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.RedeCrediteren;
import nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenDataBean;
import nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenManager;
import nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenPK;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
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
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RedeCrediterenManager_Impl extends BusinessObjectManager implements nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenManager {
    /**
     * Application name that the no-argument getInstance passes to DBData.getDefaultDBData.
     */
    private static final String APPLICATION = "verzorgingsgebied";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical field names to column and table names per connection provider; every SQL string
	 * in this class is built from its answers.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataRedeCrediteren.getInstance();
	/**
	 * Registry of managers keyed by DBData, filled lazily by getInstance.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Database this manager works against; it is handed to every business object it creates and
	 * its getDBId value is part of every cache key.
	 */
	private DBData dbd;

	// Constructor
	private RedeCrediterenManager_Impl(DBData dbData) {
		dbd = dbData;
	}

	public static RedeCrediterenManager getInstance() {
		return getInstance(
			DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns the manager registered for dbd, or creates and registers one on first request. Later
	 * calls with an equal DBData, by Hashtable equals and hashCode, return that same instance, and
	 * a null DBData is rejected before any lookup.
	 */
	public static RedeCrediterenManager getInstance(DBData dbd) {
		if (dbd == null)
			throw new IllegalArgumentException(
				"Tried to instantiate a Manager it DBData = null!");

		RedeCrediterenManager_Impl inst =
			(RedeCrediterenManager_Impl) instances.get(dbd);

		if (inst == null) {
			inst = new RedeCrediterenManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	// *** C-create
	public RedeCrediteren create(RedeCrediterenDataBean bean) throws Exception {
		RedeCrediteren_Impl obj;
		// set values from bean
		obj = new RedeCrediteren_Impl(dbd, bean);
		obj.assureStorage(); // store business object
		return obj;
	}

	/**
	 * Same as the bean variant but built from just the two key values, then stored at once.
	 */
	public RedeCrediteren create(String _gebruiksgroepcode, String _rcCodeTekst) throws Exception {
		RedeCrediteren_Impl obj;
		obj = new RedeCrediteren_Impl(dbd, _gebruiksgroepcode, _rcCodeTekst);
		obj.assureStorage(); // store business object
		return obj;
	}

	// Primary key from the current row of a ResultSet
	private RedeCrediterenPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		RedeCrediterenPK inst = new RedeCrediterenPK();
		inst.setGebruiksgroepcode(rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
		inst.setRcCodeTekst(rs.getString(pmd.getFieldName("rcCodeTekst", provider)));
		return inst;
	}

	/**
	 * Any FinderException from the lookup, such as the one getResultSet throws when no row
	 * matches, leads to a create with the key's two parts; other exceptions propagate unchanged.
	 */
	public RedeCrediteren findOrCreate(RedeCrediterenPK key) throws Exception {
		RedeCrediteren obj = null;
		try {
			obj = findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getGebruiksgroepcode(),key.getRcCodeTekst());
		}
		return obj;
	}

	// *** Extra
	public void add(RedeCrediterenDataBean inst) throws Exception {
		RedeCrediteren_Impl obj = new RedeCrediteren_Impl(dbd, inst);
		obj.assureStorage(); // store business object
	}

	// *** D-delete
	// delete by primary key
	public void removeByPrimaryKey(RedeCrediterenPK key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		RedeCrediteren cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc =
				((AtomicDBTransaction) provider).getConnectionForUpdate(
					(BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		String pskey =
			"nl.braravel.fak.verzorgingsgebied.db.RedeCrediteren.removeByPrimaryKey";
		PreparedStatement prep = null;
		try {
			// Statements are looked up by pskey on the connection and only built on a miss, so the
			// SQL text for one key is prepared once per connection and then reused.
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
						pskey,
						" DELETE"
                        + " FROM "+provider.getPrefix()+pmd.getTableName(provider)
						+ " WHERE "+pmd.getFieldName("Gebruiksgroepcode",provider) + "=?" 
						+ " AND "   +pmd.getFieldName("rcCodeTekst",provider) + "=?");
			}
            
            
            prep.setString(1, key.getGebruiksgroepcode());
			prep.setString(2, key.getRcCodeTekst());

			// executeUpdate returns the affected row count, and zero means no row had this key
			// pair.
			int x = prep.executeUpdate();
			if (x == 0)
				throw new RemoveException("Key not found");

			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);

			}
		} catch (SQLException e) {
			// Only plain SQLExceptions are logged here; JSQLExceptions pass through unlogged, and
			// both are rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// *** R-read
	public RedeCrediteren findByPrimaryKey(RedeCrediterenPK key) throws Exception {
		RedeCrediteren redeCrediteren = getCachedObjectByPrimaryKey(key);

		if (redeCrediteren != null)
			return redeCrediteren;

		ResultSet rs = null;

		try {
			rs = getResultSet(key);
			return (RedeCrediteren) getBusinessObject(rs);

		} finally {
			if (rs != null)
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				};

		}
	}

	/**
	 * Returns a ResultSet already advanced onto the first matching row, so callers read that row
	 * directly without calling next() first and must close the set themselves.
	 */
	public ResultSet getResultSet(RedeCrediterenPK key) throws Exception {
		ResultSet rs = null;
		String pskey =
			"nl.braravel.fak.verzorgingsgebied.db.RedeCrediteren.findByPrimaryKey1";
		Object inst = null;
		PreparedStatement prep = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
						pskey,
						" SELECT * "
						+ " FROM "+provider.getPrefix()+pmd.getTableName(provider)
						+ " WHERE "+pmd.getFieldName("Gebruiksgroepcode",provider) + "=?" 
						+ " AND "   +pmd.getFieldName("rcCodeTekst",provider) + "=?");
			}

			prep.setString(1, key.getGebruiksgroepcode());
			prep.setString(2, key.getRcCodeTekst());

			prep.executeQuery();
			rs = prep.getResultSet();
			// An empty result is closed at once and reported as FinderException, which
			// findOrCreate depends on.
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
	 * Returns null when no cache is configured or nothing is stored under the key. For DB id 3 and
	 * key ("A1", "X") the looked-up string is "-1874468828_3|A1|X".
	 */
	public RedeCrediteren getCachedObjectByPrimaryKey(RedeCrediterenPK key) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null)
			return null;

		// Cache key format: the fixed prefix, an underscore, the database id, then both key
		// parts, each after a "|". It must match the key built in getBusinessObject, or cached
		// objects are never found.
		Object o =
			cache.get(
				new String(
					"-1874468828"
						+ "_"
						+ dbd.getDBId()
						+ "|" + key.getGebruiksgroepcode()
						+ "|" + key.getRcCodeTekst()));

		return (RedeCrediteren) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public nl.quarara.jsql.sql.PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * The set and where clauses are joined with " WHERE " and translated as one string by
	 * QueryTranslator using pmd and the provider, then prefixed with the prefixed table name.
	 * Returns the number of rows updated; SQL errors are logged and rethrown.
	 */
	public int generalUpdate(String setClause, String whereClause)
		throws Exception {

		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		String update = null;
		try {
			update =
                "UPDATE "
                    +provider.getPrefix()+pmd.getTableName(provider)
                    + " SET "
                    + QueryTranslator
                        .translateObjectQuery(
                            setClause + " WHERE " + whereClause,
                            pmd,
                            provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * The statement always carries a WHERE, so whereClause has to be given; the result is the
	 * deleted row count.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		String delete = null;
		try {
			delete =
				"DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)
					+ " WHERE "
					+ QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A null query is replaced by a default one. The row limit is forced to 1 for this call and
	 * restored in finally, so the caller's query keeps its own limit even when execute fails, and
	 * mode 0 yields a single object.
	 */
	public RedeCrediteren getFirstObject(nl.quarara.jsql.Query query) throws Exception {
		if (query == null)
			query = QueryFactory.create();

		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);

		try {
			return (RedeCrediteren) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

    /**
     * A null query is replaced by QueryFactory.create(this, null, null, 1000). Modes -1 to -5 in
     * this and the next four methods choose the result shape, and each cast must match the code
     * passed.
     */
    public Collection getCollection(nl.quarara.jsql.Query query)
        throws Exception {
        Object o = query;
        if (o == null)
            o = QueryFactory.create(
                    this,
                    null,
                    null,
                    1000);

        QueryImplementation queryImpl = (QueryImplementation) o;
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    /**
     * Mode -2 gives the rows as a ListIterator; the null-query default matches getCollection.
     */
    public ListIterator getListIterator(nl.quarara.jsql.Query query)
        throws Exception {
        Object o = query;
        if (o == null)
            o = QueryFactory.create(
                    this,
                    null,
                    null,
                    1000);

        QueryImplementation queryImpl = (QueryImplementation) o;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    /**
     * Mode -3 gives the rows as a DOM Document.
     */
    public Document getDocument(nl.quarara.jsql.Query query) throws Exception {
        Object o = query;
        if (o == null)
            o = QueryFactory.create(
                    this,
                    null,
                    null,
                    1000);

        QueryImplementation queryImpl = (QueryImplementation) o;
        return (Document) queryImpl.execute(this, (short) -3);
    }

    /**
     * Mode -4 gives the rows inside one DocumentFragment.
     */
    public DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception {
        Object o = query;
        if (o == null)
            o = QueryFactory.create(
                    this,
                    null,
                    null,
                    1000);

        QueryImplementation queryImpl = (QueryImplementation) o;
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    /**
     * Mode -5 gives a list with one DocumentFragment per row.
     */
    public ArrayList getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception {
        Object o = query;
        if (o == null)
            o = QueryFactory.create(
                    this,
                    null,
                    null,
                    1000);

        QueryImplementation queryImpl = (QueryImplementation) o;
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    // *** Hulp
	protected Collection getCollection(ResultSet rs)
		throws Exception {
		ArrayList result = new ArrayListImpl();
		while (rs.next())
			result.add(getBusinessObject(rs));

		return result;
	}
    
    /**
     * Produces a document whose root element "data" gets one "redecrediteren" child per row.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(
            resultSet,
            root,
            getConnectionProvider());
    
        
        return document;
    }
    
    /**
     * The fragment is owned by a fresh document built only to create nodes; rows become its direct
     * children.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(
            resultSet,
            documentFragment,
            getConnectionProvider());
        
        return documentFragment;
    }
    
    /**
     * All fragments share one owner document, and each holds exactly one "redecrediteren" element
     * with the fields of its row.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayList result = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("redecrediteren"));
            addBOFieldsToElement(
                resultSet,
                rec,
                provider);
                
            result.add(documentFragment);
        }

        return result;
    }

	/**
	 * After the adds the cursor sits behind the last element, as ListIterator.add moves it
	 * forward; resetting pointer to 0 lets the caller iterate from the first row.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIterator result = new ListIteratorImpl();
		while (rs.next())
			result.add(getBusinessObject(rs));

		((ListIteratorImpl) result).pointer = 0;

		return result;
	}

		/**
		 * Builds the same cache key as getCachedObjectByPrimaryKey from the row's two key columns
		 * via getObject, where a null column becomes the text "null". On a hit the cached object
		 * is returned; otherwise a new object is built from the row and the result of
		 * DBPersistenceManager.cache is returned, even when no cache exists.
		 */
		protected Object getBusinessObject(ResultSet rs)
		throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			Object o =
				cache.get(
					new String(
						"-1874468828"
							+ "_"
							+ dbd.getDBId()
							+ "|" + rs.getObject(pmd.getFieldName("Gebruiksgroepcode",provider))
							+ "|" + rs.getObject(pmd.getFieldName("rcCodeTekst",provider))));
			if (o != null)
				return o;
		}

		Object obj = createBusinessObject(rs);
		return DBPersistenceManager.cache(obj);
	}

	/**
	 * Builds the object from the current row of rs; the cursor is not moved here.
	 */
	private Object createBusinessObject 	(ResultSet rs) throws Exception {
		Object obj;
		obj =
			new RedeCrediteren_Impl(
				dbd,
				rs);

		return obj;
	}
    
    /**
     * Uses the root's owner document to create elements, so it works for both a document element
     * and a fragment root.
     */
    private void collectResultElements(
        ResultSet rs,
        Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();
        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("redecrediteren"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    
    /**
     * For each of the four columns in a fixed order, the trimmed value becomes a CDATA child of a
     * lower-case element; null or blank values add no element. For example a rcCodeTekst of "  AB
     * " yields rccodetekst holding the CDATA text "AB".
     */
    public static void addBOFieldsToElement(
        ResultSet rs,
        Node rec, ConnectionProvider provider) throws Exception {
        
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
            
                    if ((s = rs.getString(pmd.getFieldName("rcCodeTekst",provider))) != null && (s = s.trim()).length() > 0)
                        rec.appendChild(doc.createElement("rccodetekst")).appendChild(doc.createCDATASection(s));
                    if ((s = rs.getString(pmd.getFieldName("Gebruiksgroepcode",provider))) != null && (s = s.trim()).length() > 0)
                        rec.appendChild(doc.createElement("gebruiksgroepcode")).appendChild(doc.createCDATASection(s));
                    if ((s = rs.getString(pmd.getFieldName("rcTekst1",provider))) != null && (s = s.trim()).length() > 0)
                        rec.appendChild(doc.createElement("rctekst1")).appendChild(doc.createCDATASection(s));
                    if ((s = rs.getString(pmd.getFieldName("rcTekst2",provider))) != null && (s = s.trim()).length() > 0)
                        rec.appendChild(doc.createElement("rctekst2")).appendChild(doc.createCDATASection(s));
        
    }
    
    // **********************************************************************************************
    // ***                                                                                        ***
    // ***                                                                                        ***
    // ***     Interface meta
    // ***                                                                                        ***
    // ***                                                                                        ***
    // **********************************************************************************************

    public nl.quarara.vegas.ExecutableQuery getExecutableQuery() {
        // Returns a fresh query bound to this manager on each call.
        return QueryFactory.create(this);
    }
        
    // *** Keys
    
    final static String[] keys = {"gebruiksgroepcode","rcCodeTekst"};
    
    public String[] getKeyNames() {
        return keys;
    }
    // *** Attributes

    final static AttributeMeta[] attributes = {
        new FieldMetaImpl("rcCodeTekst", "rcCodeTekst", "rcCodeTekst-short", "rcCodeTekst-long", "text", String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("gebruiksgroepcode", "gebruiksgroepcode", "gebruiksgroepcode-short", "gebruiksgroepcode-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("rcTekst1", "rcTekst1", "rcTekst1-short", "rcTekst1-long", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("rcTekst2", "rcTekst2", "rcTekst2-short", "rcTekst2-long", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null)
    };
    
    public AttributeMeta[] getAttributes() {
        return attributes;
    }

    public Class getClassType() {
        return RedeCrediteren.class;
    }

    /**
     * Name and description both use the rcCodeTekst attribute.
     */
    public String getNameField(){
        return "rcCodeTekst";
    }
    
    public String getDescriptionField() {
        return "rcCodeTekst";
    }
    
    /**
     * Text keys for the entity's label, short label and description, sharing the
     * "rede--crediteren" stem.
     */
    public String getTextKey() {
        return "rede--crediteren";
    }
    
    public String getTextKeyShort() {
        return "rede--crediteren-short";
    }
    
    public String getTextKeyDescription() {
        return "rede--crediteren-description";
    }
    
	/**
	 * Linear, case-sensitive search by attribute name; a null name or no match gives null. For
	 * example "rcTekst1" returns the third entry while "RCTEKST1" returns null.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes == null || name == null) {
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
