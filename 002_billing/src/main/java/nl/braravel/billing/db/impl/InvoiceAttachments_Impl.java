/*
 * Maps one invoice attachment row to an object and writes its changes back to the database. The
 * row holds a Conceptfactuurnummer value, name, path, size, raw bytes and an intern flag. Setters
 * drop unchanged values, call preSet to check the transaction and snapshot the key, then call
 * autoUpdate. autoUpdate queues the object with the transaction, waits while set() copies a bean,
 * or saves at once, inserting the first time and updating after that. currentDBImage keeps the key
 * last written, and transactionImage keeps the committed key and flags. commit refreshes that
 * snapshot, and rollback copies it back.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.billing.db.InvoiceAttachmentsDataBean;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;

import org.w3c.dom.DOMImplementation;

public class InvoiceAttachments_Impl implements InvoiceAttachments, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "billing";
	private static final PersistenceMetaData pmd = PersistenceMetaDataInvoiceAttachments.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Configuration switch read at class load. When on and the provider is a transaction, writes
	 * wait for the transaction instead of running per setter.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set when the object has been handed to the transaction for a later write. save, commit,
	 * rollback and a transactional delete clear it, and assureStorage does not insert while it is
	 * set.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * True only while the bean constructor fills fields, so setters neither check the transaction
	 * nor write a row.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily computed hash; 0 marks it as not yet computed, so a key hashing to 0 is recomputed
	 * each time.
	 */
	protected int hashCode;
	/**
	 * Relation name to cached related object or list. Transient, so it is lost on serialization
	 * and rebuilt when needed.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Committed key and stored/deleted flags, created only for transactional providers.
	 */
	private TransactionImage transactionImage;
	/**
	 * The key the row currently has in the database; updates use it in their WHERE clause.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: ObjId
	protected long objId;
	// Fieldname: Conceptfactuurnummer
	protected long conceptfactuurnummer;
	// Fieldname: Name
	protected String name;
	// Fieldname: Path
	protected String path;
	// Fieldname: Filesize
	protected long filesize;
	// Fieldname: Attachment
	protected byte[] attachment;
	// Fieldname: Intern
	protected boolean intern;

	// Constructor for business logic
	protected InvoiceAttachments_Impl() throws Exception {
		// Falls back to the default database data of the application, which then draws a fresh id
		// in the next constructor.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected InvoiceAttachments_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
		// Exactly this class draws an id from the generator; a subclass is left with objId 0 from
		// the initializer.
		if (getClass() == nl.braravel.billing.db.impl.InvoiceAttachments_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.billing.db.InvoiceAttachments", getConnectionProvider());
	}

	// Constructor with corresponding Data Bean
	protected InvoiceAttachments_Impl(DBData _dbd, InvoiceAttachmentsDataBean bean) throws Exception {
		dbd = _dbd;

		// The exact class name must match, so even a subclass of the bean is refused.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.InvoiceAttachmentsDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate InvoiceAttachments with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.InvoiceAttachmentsDataBean instead !");
		this.initializeTheImplementationClass();
		if (getClass() == nl.braravel.billing.db.impl.InvoiceAttachments_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.billing.db.InvoiceAttachments", getConnectionProvider());
		// While underConstruction is set, the setters just assign. The flag is reset in finally if
		// a setter throws, and nothing is stored until save or getObjId.
		try {
			underConstruction = true;
			this.setConceptfactuurnummer(bean.getConceptfactuurnummer());
			this.setName(bean.getName());
			this.setPath(bean.getPath());
			this.setFilesize(bean.getFilesize());
			this.setAttachment(bean.getAttachment());
			this.setIntern(bean.getIntern());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public InvoiceAttachments_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// After the columns are read the object counts as stored, so its first save issues an
		// UPDATE.
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		objId = (rs.getLong(pmd.getFieldName("objId", provider)));
		conceptfactuurnummer = (rs.getLong(pmd.getFieldName("Conceptfactuurnummer", provider)));
		name = (rs.getString(pmd.getFieldName("Name", provider)));
		path = (rs.getString(pmd.getFieldName("Path", provider)));
		filesize = (rs.getLong(pmd.getFieldName("Filesize", provider)));
		attachment = (rs.getBytes(pmd.getFieldName("Attachment", provider)));
		intern = (rs.getBoolean(pmd.getFieldName("intern", provider)));
		// The old image is discarded. If a transaction snapshot exists, it is rebuilt from the
		// loaded objId so later updates target the reloaded row; without a snapshot it waits for
		// the next preSet.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Leaves null untouched; getters return trimmed text, e.g. a stored "doc " is returned as
		// "doc".
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this InvoiceAttachments
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Boxes getObjId, so requesting the key of an unsaved object inserts it first.
		return new Long(getObjId());
	}

	/**
	 * Returns the value of the ObjId field.
	 * 
	 * @return the value
	 */
	public long getObjId() throws Exception {
		// An object that is neither stored nor deferred is inserted first, so callers never get an
		// id without a row.
		assureStorage();
		return (objId);
	}

	/**
	 * Returns the value of the Conceptfactuurnummer field.
	 * 
	 * @return the value
	 */
	public long getConceptfactuurnummer() throws Exception {
		return (conceptfactuurnummer);
	}

	/**
	 * Returns the value of the Name field.
	 * 
	 * @return the value
	 */
	public String getName() throws Exception {
		return trim(name);
	}

	/**
	 * Returns the value of the Path field.
	 * 
	 * @return the value
	 */
	public String getPath() throws Exception {
		return trim(path);
	}

	/**
	 * Returns the value of the Filesize field.
	 * 
	 * @return the value
	 */
	public long getFilesize() throws Exception {
		return (filesize);
	}

	/**
	 * Returns the value of the Attachment field.
	 * 
	 * @return the value
	 */
	public byte[] getAttachment() throws Exception {
		return (attachment);
	}

	/**
	 * Returns the value of the Intern field.
	 * 
	 * @return the value
	 */
	public boolean getIntern() throws Exception {
		return (intern);
	}

	/**
	 * Sets the value of the Conceptfactuurnummer field.
	 */
	public void setConceptfactuurnummer(long _conceptfactuurnummer) throws Exception {
		// The same value returns early, so nothing is marked dirty and no SQL runs.
		if (_conceptfactuurnummer == getConceptfactuurnummer())
			return;
		preSet();
		conceptfactuurnummer = _conceptfactuurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the Name field.
	 */
	public void setName(String _name) throws Exception {
		// Null becomes "" and the comparison is made against the trimmed getter. A stored "" with
		// null input is therefore a no-op, while " a" against a stored "a" is written.
		if (_name == null)
			_name = "";
		if (_name.equals(getName()))
			return;
		preSet();
		name = _name;
		autoUpdate();
	}

	/**
	 * Sets the value of the Path field.
	 */
	public void setPath(String _path) throws Exception {
		if (_path == null)
			_path = "";
		if (_path.equals(getPath()))
			return;
		preSet();
		path = _path;
		autoUpdate();
	}

	/**
	 * Sets the value of the Filesize field.
	 */
	public void setFilesize(long _filesize) throws Exception {
		if (_filesize == getFilesize())
			return;
		preSet();
		filesize = _filesize;
		autoUpdate();
	}

	/**
	 * Sets the value of the Attachment field.
	 */
	public void setAttachment(byte[] _attachment) throws Exception {
		// Compares byte contents, with two nulls counting as equal, so an identical copy is not
		// written.
		if (java.util.Arrays.equals(_attachment, getAttachment()))
			return;
		preSet();
		attachment = _attachment;
		autoUpdate();
	}

	/**
	 * Sets the value of the Intern field.
	 */
	public void setIntern(boolean _intern) throws Exception {
		// An unchanged flag returns before preSet, so toggling to the current value costs nothing.
		if (_intern == getIntern())
			return;
		preSet();
		intern = _intern;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Numbers start at zero, text at "", the attachment at null and the intern flag at false.
		objId = (0);
		conceptfactuurnummer = (0);
		name = ("");
		path = ("");
		filesize = (0);
		attachment = null;
		intern = (false);

	}

	protected void updateDBImage() throws Exception {
		// Stores the current objId as the written key and seeds the transaction snapshot the first
		// time.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.objId = objId;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Construction skips writing and deletion forbids changes. Deferral is tested before
		// holdUpdate, so a deferred object is not saved here even without a hold.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("InvoiceAttachments is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Lifts holdUpdate just for this insert, so even inside set() the row is created; the
		// caller's hold is put back afterwards.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		if (deleted)
			return;
		// An unsaved object is just flagged deleted. A stored one in a transaction snapshots its
		// state and registers first, so rollback can restore stored=true. The manager then removes
		// the row by objId.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			InvoiceAttachmentsManager_Impl mgr = (InvoiceAttachmentsManager_Impl) InvoiceAttachmentsManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getObjId());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// save runs before reloading so pending edits are not lost by loadData. A FinderException
		// becomes DeletedException, and a failed close is only logged.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			InvoiceAttachmentsManager_Impl famHome = (InvoiceAttachmentsManager_Impl) InvoiceAttachmentsManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getObjId());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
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

	public int hashCode() {
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Fixed prefix, database id, "|" and objId; database id 4 with objId 9 gives the prefix
		// followed by "4|9". The field is read directly, so no insert happens.
		return "696877819_" + dbd.getDBId() + "|" + objId;
	}

	public InvoiceAttachmentsDataBean getDataBean() throws Exception {
		return getDataBean((InvoiceAttachmentsDataBean) null);
	}

	public InvoiceAttachmentsDataBean getInvoiceAttachmentsDataBean() throws Exception {
		return getDataBean((InvoiceAttachmentsDataBean) null);
	}

	/**
	 * Fills the six bean values through the getters, so name and path are trimmed; objId is left
	 * out.
	 */
	private InvoiceAttachmentsDataBean getDataBean(InvoiceAttachmentsDataBean bean) throws Exception {
		if (bean == null)
			bean = new InvoiceAttachmentsDataBean();
		bean.setConceptfactuurnummer(this.getConceptfactuurnummer());
		bean.setName(this.getName());
		bean.setPath(this.getPath());
		bean.setFilesize(this.getFilesize());
		bean.setAttachment(this.getAttachment());
		bean.setIntern(this.getIntern());

		return bean;
	}

	/**
	 * Compares two PO's. They are considered equal if all primary key values are equal !
	 * 
	 * @param object
	 *            Object to compare
	 * 
	 * @return The outcome of the comparison
	 */

	public boolean equals(Object object) {
		try {
			// objId is compared through getObjId, which may insert either object. Then the class
			// must match exactly and the database ids must be equal, so identical ids in two
			// databases compare unequal.
			if (object == null || !(object instanceof InvoiceAttachments_Impl))
				return (false);
			InvoiceAttachments_Impl bo = (InvoiceAttachments_Impl) object;

			if (bo.getObjId() != this.getObjId())
				return (false);

			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(InvoiceAttachmentsDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(InvoiceAttachmentsDataBean bean) throws Exception {
		// preSet runs once, then holdUpdate is forced on so every setter only marks dirty. The
		// finally block restores the earlier hold, and the closing autoUpdate writes all six
		// values in one statement.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setConceptfactuurnummer(bean.getConceptfactuurnummer());
			this.setName(bean.getName());
			this.setPath(bean.getPath());
			this.setFilesize(bean.getFilesize());
			this.setAttachment(bean.getAttachment());
			this.setIntern(bean.getIntern());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		// A deleted object throws. Otherwise an unstored object is inserted, a dirty stored one is
		// updated, and a clean one triggers nothing. The deferral flag is cleared in every
		// non-throwing case.
		if (deleted)
			throw new InvalidStateException(-1, "InvoiceAttachments is deleted!");
		
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// A transaction hands out a connection tied to this object, other providers a plain one.
		// The finally block returns it.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The WHERE key comes from the image, so the row is found under its old key even if objId
		// has been changed.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.InvoiceAttachments.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// Built once per connection and then fetched again by the cache key.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("objId", provider) + " = ? , "
										+ pmd.getFieldName("Conceptfactuurnummer", provider) + " = ? , "
										+ pmd.getFieldName("Name", provider) + " = ? , "
										+ pmd.getFieldName("Path", provider) + " = ? , "
										+ pmd.getFieldName("Filesize", provider) + " = ? , "
										+ pmd.getFieldName("Attachment", provider) + " = ? , "
										+ pmd.getFieldName("intern", provider) + " = ?  WHERE "
										+ pmd.getFieldName("objId", provider) + " = ? ");

			int parmIndex = 1;

			prep.setObject(parmIndex++, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.conceptfactuurnummer), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.name, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.path, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.filesize), mapping.getJDBCTypeFor("long"));
			if (this.attachment == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
			else
				prep.setObject(parmIndex++, this.attachment, mapping.getJDBCTypeFor("byte[]"));
			// The boolean is bound with the JDBC type the mapping gives for "boolean".
			prep.setObject(parmIndex++, new Boolean(this.intern), mapping.getJDBCTypeFor("boolean"));

			// Eighth parameter: the old key, after the seven SET values.
			prep.setObject(parmIndex++, new Long(image.objId), mapping.getJDBCTypeFor("long"));

			int n = prep.executeUpdate();
			// No matching row means the key in the table changed or the row is gone.
			// rollback(true) returns fields and flags to the snapshot before throwing.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("InvoiceAttachments modified by other user!", this);
			}
			
			// After success the image holds the new key, dirty is cleared, and the object joins
			// the transaction once.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Library exceptions pass through unlogged; others are logged before being rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// The snapshot is seeded while stored is still false, so rolling back this insert leaves
		// the object unstored and out of the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement runs; each catch branch sets it back to false when the insert
		// fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.InvoiceAttachments.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.InvoiceAttachments.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("objId", provider) + ", "
						+ pmd.getFieldName("Conceptfactuurnummer", provider) + ", "
						+ pmd.getFieldName("Name", provider) + ", "
						+ pmd.getFieldName("Path", provider) + ", "
						+ pmd.getFieldName("Filesize", provider) + ", "
						+ pmd.getFieldName("Attachment", provider) + ", "
						+ pmd.getFieldName("intern", provider)
						+ ") VALUES (?,?,?,?,?,?,?)");
			}

			prep.setObject(1, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(2, new Long(this.conceptfactuurnummer), mapping.getJDBCTypeFor("long"));
			prep.setObject(3, this.name, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.path, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, new Long(this.filesize), mapping.getJDBCTypeFor("long"));
			if (this.attachment == null)
				prep.setNull(6, mapping.getJDBCTypeFor("byte[]"));
			else
				prep.setObject(6, this.attachment, mapping.getJDBCTypeFor("byte[]"));
			prep.setObject(7, new Boolean(this.intern), mapping.getJDBCTypeFor("boolean"));
			
			// The returned row count is ignored here, unlike in update.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Caching and transaction registration happen only once the insert succeeded.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			stored = false;
			throw e;
		} catch (Exception e) {
			stored = false;
			Log.error(e.getMessage()); 
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	public void preSet() throws Exception {
		// Skipped while constructing. A transactional provider must be active. The first change to
		// a stored object records its key, and unstored objects get an image only on insert.
		if (underConstruction)
			return;
		validateProvider();
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Without force the snapshot is created only once; commit forces a refresh. It reads the
		// key from currentDBImage, which updateDBImage fills before calling here.
		// Non-transactional providers keep no snapshot.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.objId = currentDBImage.objId;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations and deferral are dropped even without a snapshot. With one, the image
		// key, the stored and deleted flags, and with includeBOFields also objId, are restored. An
		// object left unstored is removed from the cache.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.objId = transactionImage.dbImage.objId;

		if (includeBOFields) {
			this.objId = transactionImage.dbImage.objId;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object is evicted from the cache; a live one refreshes its snapshot so later
		// rollbacks return to this state.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return (pmd);
	}

	public boolean isDeleted() {
		return deleted;
	}

	public int getDBId() {
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	protected boolean deferUpdate() throws Exception {
		// Deferral needs the configuration switch and a transactional provider. Registration
		// happens once, and true is returned until save, commit or rollback resets the flag.
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// If relation caching is off, the object is returned but not kept; lists are fixated
		// before being kept.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached object is hidden once deleted. A list is copied and deleted entries dropped,
		// with x-- re-checking the shifted slot; e.g. [deleted p, q] gives [q]. A missing relation
		// gives null.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * The key the row currently has in the table.
	 */
	private static final class DBImage implements Serializable {
		private long objId;
	}

	/**
	 * The committed key and flags that rollback restores.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
