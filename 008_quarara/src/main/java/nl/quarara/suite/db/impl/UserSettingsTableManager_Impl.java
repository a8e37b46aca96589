/*
 * Serves as the per-database entry point for user settings rows. It creates new rows, runs queries
 * and free-form UPDATE or DELETE statements, and turns result sets into business objects, lists,
 * iterators or DOM trees. A static table keeps one manager per DBData, and all instances share the
 * table's metadata and the DOM implementation. Rows become UserSettingsTable_Impl objects through
 * getBusinessObject, which reuses an object the cache already holds under the same key text. The
 * static arrays at the end supply the attribute and key names returned by the VEGAS metadata
 * methods.
 */
package nl.quarara.suite.db.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.suite.db.UserSettingsTable;
import nl.quarara.suite.db.UserSettingsTableDataBean;
import nl.quarara.suite.db.UserSettingsTableManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UserSettingsTableManager_Impl extends BusinessObjectManager implements
		UserSettingsTableManager {

	/**
	 * One factory shared by every DOM document the result-set methods build.
	 */
	private static DOMImplementation domImplementation = DBConfig
			.getDOMImplementation();

	/**
	 * The single metadata instance; the static addBOFieldsToElement uses it as well.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataUserSettingsTable
			.getInstance();
	/**
	 * Keyed by the DBData object itself, so the equals and hashCode of DBData decide whether two
	 * DBData values share a manager.
	 */
	private static Hashtable instances = new Hashtable(); // Managers per DBData
															// are being kept
	private DBData dbd; // The DBData of this Manager instance.

	private UserSettingsTableManager_Impl(DBData dbData) {
		this.dbd = dbData;
	}

	/**
	 * Returns the manager for the given DBData, creating it when needed.
	 */
	public static UserSettingsTableManager getInstance(DBData dbd) {
		// A null DBData is refused up front; Hashtable.get would reject a null key in any case.
		if (dbd == null) {
			throw new IllegalArgumentException(
					"Tried to instantiate a Manager it DBData = null!");
		}
		// The first call for a DBData creates and registers its manager, and later calls get that
		// same manager back.
		UserSettingsTableManager_Impl inst = (UserSettingsTableManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new UserSettingsTableManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	public UserSettingsTable create(UserSettingsTableDataBean bean) throws Exception {
		// The constructor only copies the bean's values. assureStorage then writes the row, unless
		// the save is deferred to the current transaction.
		UserSettingsTable_Impl impl = new UserSettingsTable_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	public ConnectionProvider getConnectionProvider() throws Exception{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * @param setClause
	 *            -- the SQL SET-definition
	 * @param whereClause
	 *            -- the SQL WHERE-clause
	 * @return int -- number of records updated
	 */
	public int generalUpdate(String setClause, String whereClause)
			throws Exception {
		// Each general statement takes its own connection and gives it back in the finally block,
		// also on failure.
		ConnectionProvider provider = getConnectionProvider();
		DBConnection dbc = provider.getConnection();
		try {
			// The SET and WHERE texts are joined with " WHERE " before translation, so the
			// translator sees them as one text; the table name gets the provider's prefix.
			String update = "UPDATE "
					+ provider.getPrefix()
					+ pmd.getTableName(provider)
					+ " SET "
					+ QueryTranslator.translateObjectQuery(setClause + " WHERE "
							+ whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			// Only SQLExceptions are logged here; any other exception passes up unlogged.
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * @param whereClause
	 *            -- the SQL WHERE-clause
	 * @return int -- number of records deleted
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBConnection dbc = provider.getConnection();
		try {
			// The statement always has a WHERE part, built from the translated whereClause.
			String delete = "DELETE FROM "
					+ provider.getPrefix()
					+ pmd.getTableName(provider)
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

	// ******* Here begin the Find methods' implementations ********

	public UserSettingsTable getFirstObject(Query query) throws Exception {
		// A null query is replaced by a new default query.
		if (query == null) {
			query = QueryFactory.create();
		}
		// The caller's limit is saved and restored in finally, so the query object is unchanged
		// afterwards even when execution fails. For example, a limit of 50 becomes 1 during
		// execution and is 50 again afterwards.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1); // make sure only 1 obj in the result
		try {
			// Runs with mode 0, while getCollection passes -1; the result is cast to a single
			// UserSettingsTable.
			return (UserSettingsTable) ((QueryImplementation) query).execute(this, (short) 0);
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000); // NB this might be
																// dangerous!
																// Do only return
																// a max # of
																// objects
		}
		return (Collection) ((QueryImplementation) query).execute(this, (short) -1);
	}

	protected Collection getCollection(ResultSet rs) throws Exception {
		// Reads from the result set's current position to its end. Each row goes through
		// getBusinessObject, so objects already in the cache are reused.
		ArrayList impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The root element is "data" with an empty namespace, and each row adds one
		// "usersettingstable" child.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet)
			throws Exception {
		// A throwaway "data" document owns the fragment; its root stays empty and only the
		// fragment is returned.
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment,
				getConnectionProvider());
		return documentFragment;
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
			throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// All fragments share this one owner document; each fragment holds a single
		// "usersettingstable" element for its row.
		Document document = domImplementation.createDocument("", "data", null);
		ArrayList impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document
					.createDocumentFragment();
			Node rec = documentFragment.appendChild(document
					.createElement("usersettingstable"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0; // Ensure listIterator initialised before first
							// element
		return impl;
	}

	/**
	 * Returns the cached object for the current row, or creates and caches it. The cache key is
	 * the key text the object has (see UserSettingsTable_Impl.getCacheKey).
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		// Without a cache, each row becomes a new object.
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			// The key is built from the row in the same form as
			// UserSettingsTable_Impl.getCacheKey. A SQL NULL reads as null and prints as "null",
			// which matches a null field there. For DB id 3, user "A", context null, function "F",
			// type "T", no keys and sequence 0, the key is
			// "UserSettingsTable_3|A|null|F|T|null|null|null|0". Value, UserType, UserEdit and
			// ExtraInfo are not part of the key.
			Object o = cache.get(new String("UserSettingsTable_" + dbd.getDBId() + "|"
					+ rs.getString(pmd.getFieldName("User", provider)) + "|"
					+ rs.getString(pmd.getFieldName("Context", provider)) + "|"
					+ rs.getString(pmd.getFieldName("Function", provider)) + "|"
					+ rs.getString(pmd.getFieldName("Type", provider)) + "|"
					+ rs.getString(pmd.getFieldName("Key1", provider)) + "|"
					+ rs.getString(pmd.getFieldName("Key2", provider)) + "|"
					+ rs.getString(pmd.getFieldName("Key3", provider)) + "|"
					+ rs.getInt(pmd.getFieldName("SequenceNumber", provider))));
			if (o != null) {
				return o;
			}
		}
		// On a miss, the new object is handed to DBPersistenceManager.cache, and that call's
		// return value is what the caller receives.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new UserSettingsTable_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root,
			ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("usersettingstable"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Used for building a DOM structure directly from a resultset; empty columns are left out.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec,
			ConnectionProvider provider) throws Exception {
		// Static, so rows can be added to a DOM tree without a manager instance; every element
		// comes from rec's owner document.
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// Each column is read as an object, turned to text with String.valueOf and trimmed. A null
		// or blank value adds no element; the element names are the lower-cased Java names.
		if ( ( (o = rs.getObject(pmd.getFieldName("User", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("user")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("Context", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("context")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("Function", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("function")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("Type", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("type")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("Key1", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("key1")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("Key2", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("key2")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("Key3", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("key3")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("Value", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("value")).appendChild(
					doc.createCDATASection(s));
		}
		// A sequence number of 0 prints as "0", which is not blank, so this element is present
		// even at the default.
		if ( ( (o = rs.getObject(pmd.getFieldName("SequenceNumber", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("sequencenumber")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("UserType", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("usertype")).appendChild(
					doc.createCDATASection(s));
		}
		// UserEdit is stored as text, so both "true" and "false" produce an element.
		if ( ( (o = rs.getObject(pmd.getFieldName("UserEdit", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("useredit")).appendChild(
					doc.createCDATASection(s));
		}
		if ( ( (o = rs.getObject(pmd.getFieldName("ExtraInfo", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("extrainfo")).appendChild(
					doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/*********************************************************************
	 * Below the VEGAS meta data methods
	 *********************************************************************/

	static final String[] keys = { "user", "context", "function", "type", "key1", "key2", "key3", "sequenceNumber" };

	/**
	 * Returns the shared array. Its eight names are the fields that getCacheKey and equals in
	 * UserSettingsTable_Impl use; value, userType, userEdit and extraInfo are left out.
	 */
	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * One entry per column in table order. The lengths 10, 10, 128, 2, 128, 128, 128, 1024, 3, 1,
	 * 5 and 512 follow the table definition. userEdit is typed boolean, although its column holds
	 * text.
	 */
	static final AttributeMeta[] attributes = {
			new FieldMetaImpl("user", "Label.user", "Label.user-short", "Label.user-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("context", "Label.context", "Label.context-short", "Label.context-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("function", "Label.function", "Label.function-short", "Label.function-description", "text", String.class, 128, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("type", "Label.type", "Label.type-short", "Label.type-description", "text", String.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("key1", "Label.key1", "Label.key1-short", "Label.key1-description", "text", String.class, 128, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("key2", "Label.key2", "Label.key2-short", "Label.key2-description", "text", String.class, 128, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("key3", "Label.key3", "Label.key3-short", "Label.key3-description", "text", String.class, 128, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("value", "Label.value", "Label.value-short", "Label.value-description", "text", String.class, 1024, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("sequenceNumber", "Label.sequenceNumber", "Label.sequenceNumber-short", "Label.sequenceNumber-description", "number", int.class, 3, 0, null, "false", "false", "false", "mixed", true, false, null, null ),
			new FieldMetaImpl("userType", "Label.userType", "Label.userType-short", "Label.userType-description", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("userEdit", "Label.userEdit", "Label.userEdit-short", "Label.userEdit-description", "boolean", boolean.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null ),
			new FieldMetaImpl("extraInfo", "Label.extraInfo", "Label.extraInfo-short", "Label.extraInfo-description", "text", String.class, 512, 0, null, "false", "false", "false", "mixed", false, false, null, null )
			};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return UserSettingsTable.class;
	}

	public String getNameField() {
		return "function";
	}

	public String getDescriptionField() {
		return "value";
	}

	public String getTextKey() {
		return "Label.usersettingstable";
	}

	public String getTextKeyShort() {
		return "Label.usersettingstable-short";
	}

	public String getTextKeyDescription() {
		return "Label.usersettingstable-description";
	}

	public AttributeMeta getAttribute(String name) {
		if (attributes == null || name == null) {
			return null;
		}
		// A linear, case-sensitive search by Java name: "sequenceNumber" matches, while
		// "SequenceNumber" returns null.
		for (int i = 0; i < attributes.length; i++) {
			if (name.equals(attributes[i].getName())) {
				return attributes[i];
			}
		}
		return null;
	}

}
